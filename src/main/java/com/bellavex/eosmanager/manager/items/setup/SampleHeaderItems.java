/*
 * Returns a new one-element array holding a single label item reading "Test header".
 */
package com.bellavex.eosmanager.manager.items.setup;

import com.bellavex.eosmanager.manager.items3.Items.Item;

public class SampleHeaderItems {
	
	public static Item[] createItems() {
		
		Item[] items = new Item[1];
		
		items[0] = new Item();
		items[0].setLabel("Test header");	
		
		return items;
	}

}
