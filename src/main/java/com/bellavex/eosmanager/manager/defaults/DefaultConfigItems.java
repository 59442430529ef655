/*
 * Builds a fixed, ordered array of sixteen configuration items. Entries given only a text label
 * are interleaved with entries bound to a parameter, an ItemType and a UserLevel, so each label
 * comes before the parameter entries that follow it up to the next label. Each call creates new
 * Item objects, so every caller gets its own array. All parameter entries here use
 * UserLevel.ADVANCED.
 */
package com.bellavex.eosmanager.manager.defaults;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device.param2.CurrentReading;
import com.bellavex.eosmanager.eos.device.param2.DeviceSetting;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DefaultConfigItems {

    /**
     * Returns the items in a fixed order, with every slot from 0 to 15 filled, so callers never
     * see a null entry.
     */
    public static Item[] buildConfigItems() {
        // The size must match the highest index used plus one: adding a seventeenth entry at index
        // 16 without raising this to 17 throws ArrayIndexOutOfBoundsException.
        Item[] configItems = new Item[16];

        configItems[0] = new Item();
        configItems[0].setLabel("EOS");
        configItems[1] = new Item();
        // configure takes constants from ConfigParam, DeviceSetting and CurrentReading alike, so
        // entries from different parameter groups can sit in one array.
        configItems[1].configure(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);

        configItems[2] = new Item();
        configItems[2].configure(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        configItems[3] = new Item();
        configItems[3].setLabel("Output");

        configItems[4] = new Item();
        configItems[4].configure(DeviceSetting.CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN, UserLevel.ADVANCED);

        configItems[5] = new Item();
        configItems[5].configure(DeviceSetting.CONF_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);

        configItems[6] = new Item();
        configItems[6].configure(DeviceSetting.CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);

        configItems[7] = new Item();
        configItems[7].setLabel("LIPS");

        configItems[8] = new Item();
        configItems[8].configure(DeviceSetting.CONF_COLDSTART_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        configItems[9] = new Item();
        configItems[9].configure(DeviceSetting.CONF_LIGHT_NORMALIZER_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        configItems[10] = new Item();
        configItems[10].setLabel("Light detection");

        configItems[11] = new Item();
        configItems[11].configure(DeviceSetting.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);

        configItems[12] = new Item();
        configItems[12].configure(DeviceSetting.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);

        configItems[13] = new Item();
        // The last three entries use ItemType.NO_VIEW_ITEM instead of a display type, unlike the
        // entries that come before them.
        configItems[13].configure(DeviceSetting.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);

        configItems[14] = new Item();
        configItems[14].configure(DeviceSetting.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);

        configItems[15] = new Item();
        configItems[15].configure(CurrentReading.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);

        // This local is assigned but never read, so the returned array is the same with or without
        // it.
        int length = configItems.length;
        return configItems;
    }
}
