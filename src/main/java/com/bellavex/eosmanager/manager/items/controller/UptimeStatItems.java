/*
 * Builds a new nine-entry array of runtime statistics under the labels "Uptime", "Startups" and
 * "Motion", all at BEVER user level. It mixes EOS stat fields with sensor current and sensor stat
 * values. The item types separate minute-based uptimes, a second-based time since motion, and
 * plain counters.
 */
package com.bellavex.eosmanager.manager.items.controller;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.light.SensorCurrent;
import com.bellavex.eosmanager.eos.light.SensorStat;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class UptimeStatItems {

	public static Item[] buildItems() {
		// The fixed length 9 must track the highest index used below.
		Item[] items = new Item[9];
		items[0] = new Item();
		items[0].setLabel("Uptime");
		items[1] = new Item();
		items[1].init(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		items[2] = new Item();
		items[2].init(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		items[3] = new Item();
		items[3].setLabel("Startups");		
		items[4] = new Item();
		items[4].init(EosStatField.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[5] = new Item();
		items[5].setLabel("Motion");		
		items[6] = new Item();
		// This is the only entry taken from SensorCurrent rather than a stat source, hence
		// CURR_TIME_SEC instead of a STAT type.
		items[6].init(SensorCurrent.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		items[7] = new Item();
		items[7].init(SensorStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[8] = new Item();
		items[8].init(SensorStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		int size = items.length;
		return items;
	}
	
}
