/*
 * Builds a fresh two-entry item array on each call: a label entry "EOS" followed by one
 * BOOLEAN_ITEM entry for the allow-EOS-connection parameter at ADVANCED level.
 */
package com.bellavex.eosmanager.manager.menu.settings2;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class ConnectionSettingsItems {

    public static Item[] createItems() {
        Item[] items = {
                new Item(),
                new Item()
        };

        items[0].setLabel("EOS");
        items[1].setItem(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        return items;
    }

}
