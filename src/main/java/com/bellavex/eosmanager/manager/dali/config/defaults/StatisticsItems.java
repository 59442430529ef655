/*
 * Builds a fixed array of five statistics item descriptors, with label-only entries each followed
 * by parameter entries for uptime and startup count, all at one UserLevel.
 */
package com.bellavex.eosmanager.manager.dali.config.defaults;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatisticsItems {

	public static Item[] buildStatisticsItems() {

		// Size 5 must equal the highest index used plus one.
		Item[] statItems = new Item[5]; 
		
		statItems[0] = new Item();
		statItems[0].setLabel("Uptime");							
		// Both time statistics use STAT_TIME_MIN, while the startup count at index 4 uses
		// STAT_NORMAL.
		statItems[1] = new Item();
		statItems[1].setParameter( 
		EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, 
		ItemType.STAT_TIME_MIN, 
		UserLevel.BEVER);
	
		statItems[2] = new Item();
		statItems[2].setParameter( 
		EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, 
		ItemType.STAT_TIME_MIN , 
		UserLevel.BEVER );

		statItems[3] = new Item();
		statItems[3].setLabel("Startups");							
		statItems[4] = new Item();
		statItems[4].setParameter( 
		EosStatField.EOS_STAT_NR_STARTUPS, 
        ItemType.STAT_NORMAL ,
		UserLevel.BEVER );

		int length = statItems.length;

		return statItems;
		
	}
	
}
