/*
 * Builds a new 7-entry array with label entries at indices 0 and 3. Under the first label come two
 * ConfigParam entries and under the second three DeviceConfig entries, all at user level ADVANCED
 * and each with its own item type.
 */
package com.bellavex.eosmanager.manager.item.config;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.params.device.DeviceConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class ConfigItems {

    public static Items.Item [] getConfigItems() {
        // The size 7 is the last index used, 6, plus one. An entry at index 7 or higher would
        // throw when it is assigned.
        Items.Item []items = new Items.Item[7];
        items[0] = new Items.Item();
        items[0].setLabel("EOS");
        items[1] = new Items.Item();
        items[1].setParameter(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, Items.ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        items[2] = new Items.Item();
        items[2].setParameter(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[3] = new Items.Item();
        items[3].setLabel("Output");
        items[4] = new Items.Item();
        items[4].setParameter(DeviceConfig.DEVICE_CONF_ATTENDED_TIMEOUT_MIN, Items.ItemType.TIME_MIN, UserLevel.ADVANCED);
        items[5] = new Items.Item();
        items[5].setParameter(DeviceConfig.DEVICE_CONF_FADE_IN_SPEED_DS, Items.ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        items[6] = new Items.Item();
        items[6].setParameter(DeviceConfig.DEVICE_CONF_FADE_OUT_SPEED_DS, Items.ItemType.NP_SPEED_DS, UserLevel.ADVANCED);

        int length = items.length;

        return items;
    }

}
