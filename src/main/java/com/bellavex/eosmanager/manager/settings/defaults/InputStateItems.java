/*
 * Builds a fixed, ordered list of display entries for input states. Heading labels are interleaved
 * with parameter entries: one current-state value followed by device statistics, all at user level
 * BEVER. Each call returns a new array, filled in order through a single running index.
 */
package com.bellavex.eosmanager.manager.settings.defaults;

import com.bellavex.eosmanager.eos.c.a.device.DeviceCurrentState;
import com.bellavex.eosmanager.eos.c.a.device.DeviceStat;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class InputStateItems {
	
	
	public static Item[] getItems() {
						
		// The length 9 must equal the number of entries written below. An extra entry would throw
		// ArrayIndexOutOfBoundsException, and a missing one would leave a null slot at the end.
		Item[] items = new Item[9];
				
		int counter = 0;	
								
		items[counter] = new Item();
		items[counter].setLabel("Input states");

		// Each entry increments counter before allocating, so the positions stay contiguous and
		// the array order is the order written here.
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceCurrentState.DEVICE_CURR_INPUT0_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);
		
		
		counter++;		
		items[counter] = new Item();
		items[counter].setLabel("Input");
		
		
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceStat.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT0, ItemType.STAT_NORMAL, UserLevel.BEVER);

		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceStat.DEVICE_STAT_NR_POTENTIAL_INFORMS_NEUTRAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceStat.DEVICE_STAT_INPUT0_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceStat.DEVICE_STAT_INPUT0_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		
		
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceStat.DEVICE_STAT_NEUTRALSTATE_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(DeviceStat.DEVICE_STAT_NEUTRALSTATE_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		
		
		
		return items;
				
	}

}
