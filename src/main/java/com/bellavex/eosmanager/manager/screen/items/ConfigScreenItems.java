/*
 * Builds the fixed, ordered row list for the configuration screen. Each call returns a new array
 * of 17 Items: label rows head the output, motion and light sections, and every other row binds a
 * device parameter to a display type and the BASIC user level. Rows sit in the array in section
 * order, so adding a row means growing the array and shifting every later index.
 */
package com.bellavex.eosmanager.manager.screen.items;

import com.bellavex.eosmanager.eos.device.param2.CurrentReading;
import com.bellavex.eosmanager.eos.device.param2.DeviceInfoField;
import com.bellavex.eosmanager.eos.device.param2.DeviceSetting;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class ConfigScreenItems {
    // Rows of the configuration screen; label rows start a new section.
    public static Item[] createConfigItems() {
        // The size must equal the last index plus one. An index past 16 throws
        // ArrayIndexOutOfBoundsException, and any slot left unset would be returned as null.
        Item[] items = new Item[17];
        items[0] = new Item();
        items[0].setLabel("Base Output");
        items[1] = new Item();
        items[1].setParameter(DeviceSetting.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC);
        items[2] = new Item();
        items[2].setLabel("Motion detection");
        items[3] = new Item();
        // Each boolean switch here is followed by its time in seconds and its dim percentage: rows
        // 3 to 5 for dimming, rows 6 to 8 for deep dimming.
        items[3].setParameter(DeviceSetting.CONF_MOTION_OWN_PIR_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[4] = new Item();
        items[4].setParameter(DeviceSetting.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        items[5] = new Item();
        items[5].setParameter(DeviceSetting.CONF_MOTION_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);
        items[6] = new Item();
        items[6].setParameter(DeviceSetting.CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[7] = new Item();
        items[7].setParameter(DeviceSetting.CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        items[8] = new Item();
        items[8].setParameter(DeviceSetting.CONF_MOTION_DEEPDIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);
        items[9] = new Item();
        items[9].setLabel("Light detection");
        items[10] = new Item();
        items[10].setParameter(DeviceSetting.CONF_LIGHT_OWN_DLS_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[11] = new Item();
        // The high and low daylight-sensor thresholds share the NP_LUX_ADC display type.
        items[11].setParameter(DeviceSetting.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);
        items[12] = new Item();
        items[12].setParameter(DeviceSetting.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);
        items[13] = new Item();
        // Rows 13 to 16 all use NO_VIEW_ITEM and mix a device setting, a current reading and a
        // device info field, so setParameter accepts all three parameter kinds.
        items[13].setParameter(DeviceSetting.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        items[14] = new Item();
        items[14].setParameter(DeviceSetting.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        items[15] = new Item();
        items[15].setParameter(CurrentReading.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        items[16] = new Item();
        items[16].setParameter(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        int length = items.length;
        return items;
    }
}
