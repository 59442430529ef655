/*
 * Builds a one-entry array holding a single label-only Item with no parameter bound.
 */
package com.bellavex.eosmanager.manager.c.a.m.info;

import com.bellavex.eosmanager.manager.items3.Items.Item;

public class TestHeaderMenu {

    public static Item[] createTestHeaderItems() {

        Item[] items = new Item[1];

        items[0] = new Item();
        items[0].setLabel("Test header");

        int count = items.length;

        return items;

    }

}
