/*
 * Builds the ordered list of advanced-settings entries, where text labels sit between groups of
 * parameter entries and each parameter is paired with an ItemType and UserLevel.ADVANCED. Every
 * call allocates a new array and new Item objects, so separate callers never share instances.
 * Array position is the order in which the caller receives the entries.
 */
package com.bellavex.eosmanager.manager.settings.items;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.datapoint.DeviceConfig;
import com.bellavex.eosmanager.eos.datapoint.DeviceCurrent;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class AdvancedSettingsItems
{
    public static Item[] getAdvancedItems()
    {
        // The size 14 must equal the number of slots filled below: a smaller size throws
        // ArrayIndexOutOfBoundsException at the first extra assignment, and a larger one leaves
        // null entries at the end.
        Item[] advancedItems = new Item[14];
        advancedItems[0] = new Item();
        advancedItems[0].setLabel("EOS");
        advancedItems[1] = new Item();
        advancedItems[1].setParameter(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        advancedItems[2] = new Item();
        advancedItems[2].setParameter(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        advancedItems[3] = new Item();
        advancedItems[3].setLabel("Output");
        advancedItems[4] = new Item();
        advancedItems[4].setParameter(DeviceConfig.CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN, UserLevel.ADVANCED);
        advancedItems[5] = new Item();
        advancedItems[5].setParameter(DeviceConfig.CONF_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        advancedItems[6] = new Item();
        advancedItems[6].setParameter(DeviceConfig.CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        advancedItems[7] = new Item();
        advancedItems[7].setLabel("LIPS");
        advancedItems[8] = new Item();
        advancedItems[8].setParameter(DeviceConfig.CONF_LIGHT_NORMALIZER_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        advancedItems[9] = new Item();
        advancedItems[9].setLabel("Night-time dimming");
        advancedItems[10] = new Item();
        // Unlike the other parameter keys here, this one comes from ConfigParameter, not
        // ConfigParam, DeviceConfig or DeviceCurrent.
        advancedItems[10].setParameter(ConfigParameter.CONF_DYNADIM_USE, ItemType.DYNADIM_CONFIG, UserLevel.ADVANCED);
        advancedItems[11] = new Item();
        // CONF_LIGHT_NORMALIZER_USED is added a second time, now as NO_VIEW_ITEM rather than the
        // BOOLEAN_ITEM at index 8, so the array holds two entries for the same key.
        advancedItems[11].setParameter(DeviceConfig.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        advancedItems[12] = new Item();
        advancedItems[12].setParameter(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        advancedItems[13] = new Item();
        advancedItems[13].setParameter(DeviceCurrent.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        int length = advancedItems.length;
        
        // Every slot from 0 to 13 is assigned above, so the returned array has no null entries.
        return advancedItems;
    }
}
