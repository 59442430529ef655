/*
 * Builds a one-item array labelled "Test header", the same content as TestHeaderItems in this
 * package.
 */
package com.bellavex.eosmanager.manager.content.settings.device.network;

import com.bellavex.eosmanager.manager.items3.Items.Item;

public class TestHeaderItemsAlt {
	public static Item[] buildItems() {
		Item[] items = {
				new Item(),
		};
		items[0].setLabel("Test header");
		return items;
	}
}
