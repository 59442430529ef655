package com.bellavex.eosmanager.manager.items.setup2;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class ConnectionSettingsItems {

    /**
     * Returns the connection settings page as a label item followed by the one config item that
     * falls under it.
     */
    public static Items.Item[] createItems() {
        //create an item to represent each node to display.
        Items.Item[] ITEMS = {
                new Items.Item(), //label
                new Items.Item(), //config
        };

        ITEMS[0].setLabel("EOS");
        ITEMS[1].configure(
                ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION,
                Items.ItemType.BOOLEAN_ITEM,
                UserLevel.ADVANCED);

        // Must equal ITEMS.length (2). A smaller count makes the copy loop throw
        // ArrayIndexOutOfBoundsException, and a larger one leaves null slots at the end.
        int itemCount = 0;
        itemCount += 2; //not pretty but OK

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
