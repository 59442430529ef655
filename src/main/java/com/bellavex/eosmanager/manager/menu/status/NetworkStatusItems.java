/*
 * Builds a five-entry item array with two labelled groups, all at UserLevel.BASIC: the network ID
 * under EOS, and two BOOLEAN_ITEM entries under Status indicator.
 */
package com.bellavex.eosmanager.manager.menu.status;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.light.SensorConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class NetworkStatusItems {

    public static Item[] createItems() {
        Item[] items = {
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item()
        };

        items[0].setLabel("EOS");
        items[1].setItem(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.BASIC);

        items[2].setLabel("Status indicator");
        items[3].setItem(ConfigParam.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        // This flag comes from SensorConfig while the one above comes from ConfigParam, yet both
        // sit under the same label.
        items[4].setItem(SensorConfig.CONF_RGB_ON_WITH_NO_MOTION, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        return items;
    }

}
