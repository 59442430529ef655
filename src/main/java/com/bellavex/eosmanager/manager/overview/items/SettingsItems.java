/*
 * Builds the ordered 6-slot settings list. An "EOS" label is followed by the network-id and
 * EOS-connection parameters, then a "Light detection" label by the high-lux and low-lux dimming
 * percentages. Every parameter item here uses UserLevel.ADVANCED, and each call returns new Item
 * objects.
 */
package com.bellavex.eosmanager.manager.overview.items;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device4.DeviceConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class SettingsItems {
    public static Item[] buildItems(){
        // Adding an entry means raising this size of 6 as well, or the new index throws
        // ArrayIndexOutOfBoundsException.
        Item[] items = new Item[6];

        items[0] = new Item();
        items[0].setLabel("EOS");

        items[1] = new Item();
        items[1].setParameter(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);

        items[2] = new Item();
        items[2].setParameter(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[3] = new Item();
        items[3].setLabel("Light detection");

        items[4] = new Item();
        items[4].setParameter(DeviceConfig.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);

        items[5] = new Item();
        items[5].setParameter(DeviceConfig.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);

        int length = items.length;
        return items;
    }
}
