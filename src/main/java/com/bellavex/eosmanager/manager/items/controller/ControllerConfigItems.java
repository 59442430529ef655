/*
 * Builds, on each call, a new five-entry Item array: an "EOS" label before the network ID, then a
 * "Status indicator" label before two boolean flags, all at BASIC user level.
 */
package com.bellavex.eosmanager.manager.items.controller;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.light.SensorConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class ControllerConfigItems {

	public static Item[] buildItems() {
		// The length 5 must equal the last index filled plus one, or the method throws or returns
		// null slots.
		Item[] items = new Item[5];
		
		items[0] = new Item();
		items[0].setLabel("EOS");		
		items[1] = new Item();		
		items[1].init(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.BASIC);		
		items[2] = new Item();
		items[2].setLabel("Status indicator");		
		items[3] = new Item();		
		items[3].init(ConfigParam.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);		
		items[4] = new Item();		
		items[4].init(SensorConfig.CONF_RGB_ON_WITH_NO_MOTION, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);		
		int size = items.length;
		return items;
	}

}
