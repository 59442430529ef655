/*
 * Builds a new eight-entry array of light-level items under a "Light" label, all at BEVER level.
 * The current local ADC reading comes first, followed by average, minimum and maximum levels as a
 * total set and then as a since-startup set.
 */
package com.bellavex.eosmanager.manager.items.sensor;

import com.bellavex.eosmanager.eos.light.SensorStat;
import com.bellavex.eosmanager.eos.light.SensorCurrent;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class LightItems {

	public static Item[] buildItems() {
		Item[] items = new Item[8];
		items[0] = new Item();
		items[0].setLabel("Light");
		items[1] = new Item();
		// The live reading uses CURR_LUX while each statistic below uses STAT_LUX, keeping the
		// current value typed apart from the aggregates.
		items[1].init(SensorCurrent.CURR_LUX_ADC_LOCAL, ItemType.CURR_LUX, UserLevel.BEVER);
		items[2] = new Item();
		items[2].init(SensorStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
		items[3] = new Item();
		items[3].init(SensorStat.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
		items[4] = new Item();
		items[4].init(SensorStat.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
		items[5] = new Item();
		items[5].init(SensorStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
		items[6] = new Item();
		items[6].init(SensorStat.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
		items[7] = new Item();
		items[7].init(SensorStat.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
		int size = items.length;
		return items;
	}
	
}
