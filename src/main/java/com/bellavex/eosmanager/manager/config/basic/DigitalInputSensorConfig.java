/*
 * Returns a four-entry array for digital input 0: a "Digital input sensor" label followed by its
 * use flag, response type and external groups to inform. All three are EosConfigParams settings at
 * UserLevel.BASIC.
 */
package com.bellavex.eosmanager.manager.config.basic;

import com.bellavex.eosmanager.eos.c.a.stat.EosConfigParams;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DigitalInputSensorConfig {

    public static Item[] getDigitalInputSensorItems() {
        // Each call allocates fresh Item objects, so changing the returned entries does not affect
        // later calls.
        Item[] items = new Item[4];
        items[0] = new Item();
        items[0].setLabel("Digital input sensor");
        items[1] = new Item();
        items[1].setParameter(EosConfigParams.CONF_DIGITALIN0_USE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[2] = new Item();
        items[2].setParameter(EosConfigParams.CONF_DIGITALIN0_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        items[3] = new Item();
        items[3].setParameter(EosConfigParams.CONF_DIGITALIN0_EXTERNAL_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);
        int length = items.length;
        return items;
    }
}
