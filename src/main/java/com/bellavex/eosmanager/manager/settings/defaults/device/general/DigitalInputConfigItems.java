/*
 * Builds the configuration entries for digital input 0, grouped under four labels: usage, light
 * response, level response and special inform. Every parameter is a DeviceConfKey at user level
 * BASIC, and each entry carries its own ItemType: booleans for switches, percent-only for light
 * and level values, seconds for intervals and validity periods, bit types for networks and groups,
 * and bounded amounts. One counter fills a new array of nineteen entries in order on each call.
 */
package com.bellavex.eosmanager.manager.settings.defaults.device.general;

import com.bellavex.eosmanager.eos.c.a.device.DeviceConfKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DigitalInputConfigItems {
	
	
	public static Item[] getItems() {
						
		// 19 is four labels plus fifteen parameters (6 + 2 + 4 + 3), and it must track any entry
		// added or removed below.
		Item[] items = new Item[19];
				
		int counter = 0;	
								
		items[counter] = new Item();
		items[counter].setLabel("Usage");

		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		
		counter++;		
		items[counter] = new Item();
		// The response type uses NP_AMOUNT0_20, from the same amount family as the NP_AMOUNT0_100
		// used for the interval count further down.
		items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
		
		counter++;		
		items[counter] = new Item();
		// Networks and external groups use bit item types, BITS_NETWORKS and BITS_GROUPS, instead
		// of a plain amount.
		items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.BASIC);
				
		
		
		
		counter++;		
		items[counter] = new Item();
		items[counter].setLabel("Light response");
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);
		
		
		
		counter++;		
		items[counter] = new Item();		
		items[counter].setLabel("Level response");

		counter++;		
		items[counter] = new Item();	
		// The minimum, maximum and set-to levels are separate percent entries, and nothing here
		// relates their values to each other, such as requiring the minimum to stay below the
		// maximum.
		items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);
		
		
		
		
		counter++;		
		items[counter] = new Item();
		items[counter].setLabel("Special inform");
		
		counter++;		
		items[counter] = new Item();
		// The limited-time inform switch is placed first in its group, ahead of the interval count
		// and the continue-send flag.
		items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		
		
				
		return items;
				
	}

}
