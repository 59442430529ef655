/*
 * Builds the ordered display items for a network status view: an "EOS" label with the network id
 * typed NP_NETWORKID, then a "Status indicator" label with two boolean settings for indicator use
 * and RGB on with no motion. Unlike the other lists, every configured entry here uses
 * UserLevel.BASIC. createItems configures the five entries by index and copies them into an array
 * of hard-coded size.
 */
package com.bellavex.eosmanager.manager.items.status;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.light.SensorConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class NetworkStatusItems {

    public static Items.Item[] createItems() {
        //create an item to represent each node to display.
        Items.Item[] ITEMS = {
                new Items.Item(), //label
                new Items.Item(), //config

                new Items.Item(), //label

                new Items.Item(), //config

                new Items.Item(), //config
        };

        ITEMS[0].setLabel("EOS");
        ITEMS[1].configure(
                ConfigParam.EOS_CONF_DEVICE_NETWORK_ID,
                Items.ItemType.NP_NETWORKID,
                UserLevel.BASIC);

        ITEMS[2].setLabel("Status indicator");
        ITEMS[3].configure(
                ConfigParam.EOS_CONF_STATUS_IND_USED,
                Items.ItemType.BOOLEAN_ITEM,
                UserLevel.BASIC);
        // This flag comes from SensorConfig rather than ConfigParam, so one section mixes
        // parameter sources.
        ITEMS[4].configure(
                SensorConfig.CONF_RGB_ON_WITH_NO_MOTION,
                Items.ItemType.BOOLEAN_ITEM,
                UserLevel.BASIC);

        // The count must equal ITEMS.length, 5 here; otherwise the copy loop throws
        // ArrayIndexOutOfBoundsException or leaves trailing nulls.
        int itemCount = 0;
        itemCount += 5; //not pretty but OK

        //prepare a properly sized array to create the data into
        Items.Item[] MY_ITEMS = new Items.Item[itemCount];

        int itemCounter = 0;
        for (Items.Item item:ITEMS) {
            MY_ITEMS[itemCounter]=item;
            itemCounter++;
        }
        return MY_ITEMS;
    }
}
