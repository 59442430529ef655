/*
 * Returns six advanced-settings menu entries: three heading labels, each followed by one
 * ConfigParam setting shown at UserLevel.ADVANCED. The two flags are boolean items, and the
 * network ID uses the NP_NETWORKID item type.
 */
package com.bellavex.eosmanager.manager.menu.settings;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class AdvancedMenuItems {

    public static Item[] getMenuItems() {
        // The size 6 must match the indexes filled, 0 to 5, or the array gets a null slot or an
        // out-of-bounds write.
        Item[] item = new Item[6];

        item[0] = new Item();
        item[0].setLabel("LIPS");

        item[1] = new Item();
        item[1].setParameter(ConfigParam.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        item[2] = new Item();
        item[2].setLabel("Power Amplifier");

        item[3] = new Item();
        item[3].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        item[4] = new Item();
        item[4].setLabel("EOS");
        item[5] = new Item();
        item[5].setParameter(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        int length = item.length;

        return item;
    }
}
