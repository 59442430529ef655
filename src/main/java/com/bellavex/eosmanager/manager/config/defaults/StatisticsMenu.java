/*
 * Builds the statistics menu: an "Uptime" label with two STAT_TIME_MIN items, then a "Startups"
 * label with the startup count, all at UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.config.defaults;

import com.bellavex.eosmanager.eos.c.a.stat.Statistic;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatisticsMenu {

	public static Item[] createItems(){
		Item menu[] = {
				new Item(),new Item(),new Item(),new Item(),new Item()				
		};
		// There are five slots and five calls, and starting at -1 puts "Uptime" at slot 0.
		int i = -1;
		
		menu[++i].setLabel("Uptime");
		menu[++i].setParameter(Statistic.STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		menu[++i].setParameter(Statistic.STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
				
		menu[++i].setLabel("Startups");
		menu[++i].setParameter(Statistic.STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		
		return menu;
	}
}
