/*
 * Returns a new two-entry array: an "EOS" label followed by the allow-EOS-connection flag. The
 * flag is a boolean item at ADVANCED user level rather than the BASIC or BEVER levels the other
 * builders use.
 */
package com.bellavex.eosmanager.manager.items.sensor;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class EosConnectionItems {
	
	public static Item[] buildItems() {
		Item[] items = new Item[2];
		items[0] = new Item();
		items[0].setLabel("EOS");	
		items[1] = new Item();
		items[1].init(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		int size = items.length;
		return items;
	}

}
