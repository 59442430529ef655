/*
 * Builds a one-element item array whose single entry is a label item reading "Test header".
 */
package com.bellavex.eosmanager.manager.c.a.x.stub;

import com.bellavex.eosmanager.manager.items3.Items.Item;

public class HeaderStub4
{
    public static Item[] createPlaceholderItems()
    {
        Item items[] = new Item[1];

        items[0]= new Item();
        items[0].setLabel("Test header");


        return items;

    }


}
