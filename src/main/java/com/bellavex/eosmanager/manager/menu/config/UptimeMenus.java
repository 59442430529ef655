/*
 * Builds the statistics menu: an uptime heading with two minute-based rows, then a startup heading
 * with one count row. All rows require BEVER.
 */
package com.bellavex.eosmanager.manager.menu.config;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class UptimeMenus {
	public static Item[] createUptimeItems() {
		// Five slots, matching two headings plus three rows.
		Item statItems[] = new Item[5];
		int i=0;
    	statItems[i] = new Item();
    	statItems[i].setLabel("Uptime");
    	i++;
    	statItems[i] = new Item();
    	statItems[i].setParameter(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
    	i++;
    	statItems[i] = new Item();
    	statItems[i].setParameter(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
    	i++;
    	statItems[i] = new Item();
    	statItems[i].setLabel("Startups");
    	i++;
    	statItems[i] = new Item();
    	// STAT_NORMAL, not STAT_TIME_MIN, because this row holds a startup count rather than
    	// minutes.
    	statItems[i].setParameter(EosStatField.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
    	return statItems;
    }
}
