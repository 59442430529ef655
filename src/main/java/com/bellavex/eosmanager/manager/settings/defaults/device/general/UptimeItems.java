/*
 * Returns five display entries in two labelled groups: "Uptime" with the total and since-startup
 * minutes, and "Startups" with the startup count. All of them are statistics at user level BEVER.
 */
package com.bellavex.eosmanager.manager.settings.defaults.device.general;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class UptimeItems {
	
	
	public static Item[] getItems() {
						
		// The length 5 has to match the two labels and three parameters written below.
		Item[] items = new Item[5];
				
		int counter = 0;	
								
		items[counter] = new Item();
		items[counter].setLabel("Uptime");

		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		
		counter++;		
		items[counter] = new Item();
		items[counter].setLabel("Startups");
		
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(EosStatField.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		
		return items;
				
	}

}
