/*
 * Builds a one-item array whose only entry is labelled "Test header"; nothing is configured.
 */
package com.bellavex.eosmanager.manager.content.settings.device.network;

import com.bellavex.eosmanager.manager.items3.Items.Item;

public class TestHeaderItems {
	public static Item[] buildItems() {
		Item[] items = {
				new Item(),
		};
		items[0].setLabel("Test header");
		return items;
	}
}
