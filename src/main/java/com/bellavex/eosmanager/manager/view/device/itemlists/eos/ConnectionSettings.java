/*
 * Builds a new three-entry Item array for one settings group. It holds an EOS label entry followed
 * by two configuration parameters, the network ID and whether EOS connections are allowed. Both
 * parameters are tied to UserLevel.ADVANCED.
 */
package com.bellavex.eosmanager.manager.view.device.itemlists.eos;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class ConnectionSettings {
    public static Item[] createItems() {

        Item[] items = new Item[3];

        items[0] = new Item();
        items[0].setLabel("EOS");

        items[1] = new Item();
        items[1].setParameter(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);

        items[2] = new Item();
        items[2].setParameter(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        return items;
    }
}
