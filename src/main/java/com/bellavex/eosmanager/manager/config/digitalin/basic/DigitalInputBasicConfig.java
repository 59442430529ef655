/*
 * Builds the fixed, ordered list of 19 entries for the basic settings of the
 * DEVICE_CONF_DIGITALIN0_ keys. Four entries are label-only items, at indices 0, 7, 10 and 15, and
 * each one is followed by the parameter items of its group. The other 15 entries each bind one
 * DeviceConfKey to an ItemType and to UserLevel.BASIC. The entries are returned in array order, so
 * moving an assignment moves that entry in the list.
 */
package com.bellavex.eosmanager.manager.config.digitalin.basic;

import com.bellavex.eosmanager.eos.c.a.device.DeviceConfKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DigitalInputBasicConfig {

	/**
	 * Creates a new array and new Item objects on every call, so results from separate calls never
	 * share instances.
	 */
	public static Items.Item[] buildItems() {
		
		// The size must be the highest index used plus one, so 18 + 1 = 19. Adding an entry
		// without raising the size throws ArrayIndexOutOfBoundsException, and any slot left
		// unfilled stays null.
		Items.Item[] items = new Items.Item[19];
		
		items[0] = new Items.Item();
		// A label item is set with setLabel instead of setParameter and carries no DeviceConfKey;
		// this one comes before the usage group at indices 1 to 6.
		items[0].setLabel("Usage");

		items[1] = new Items.Item();
		items[1].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		
		items[2] = new Items.Item();
		items[2].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		
		items[3] = new Items.Item();
		items[3].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
		
		items[4] = new Items.Item();
		items[4].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);
		
		items[5] = new Items.Item();
		items[5].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);
		
		items[6] = new Items.Item();
		items[6].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.BASIC);
				
		items[7] = new Items.Item();
		// Comes before the light-response group, which has two items at indices 8 and 9.
		items[7].setLabel("Light response");
		
		items[8] = new Items.Item();
		items[8].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
		
		items[9] = new Items.Item();
		items[9].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);
		
		items[10] = new Items.Item();
		items[10].setLabel("Level response");
		
		items[11] = new Items.Item();
		items[11].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
		
		items[12] = new Items.Item();
		items[12].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
		
		items[13] = new Items.Item();
		items[13].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

		items[14] = new Items.Item();
		items[14].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);
		
		items[15] = new Items.Item();
		// Comes before the last group, indices 16 to 18, which ends the array.
		items[15].setLabel("Special inform");
		
		items[16] = new Items.Item();
		items[16].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		
		items[17] = new Items.Item();
		items[17].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);
		
		items[18] = new Items.Item();
		items[18].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		
		int length = items.length;
		
		return items;
		
	}	
	
}
