/*
 * Builds the fixed, ordered list of statistics items for the manager: heading entries created with
 * setLabel, each followed by the parameter entries of its group, created with setParameter. Each
 * parameter entry ties one device value (an EosStatField, DeviceStat or CurrentReading constant)
 * to an ItemType and a UserLevel. The array order is the grouping: a parameter entry belongs to
 * the nearest label before it. The 45 entries form 8 labels and 37 parameters, and every parameter
 * uses UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.defaults;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device.param2.CurrentReading;
import com.bellavex.eosmanager.eos.device.param2.DeviceStat;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no state; its only member is the static builder below.
 */
public class StatisticsItems {

	/**
	 * Fills every slot by a hard-coded index, so adding or removing an entry means renumbering the
	 * following indices and changing the array size together. An index past the size throws
	 * ArrayIndexOutOfBoundsException, and a slot that is never assigned stays null in the returned
	 * array.
	 */
	public static Items.Item[] buildStatItems() {

		// 45 is the highest index used (44) plus one: 8 label slots and 37 parameter slots.
		Items.Item[] statItems = new Items.Item[45];

		// Label-only entry with no parameter; it opens the Uptime group, which holds indices 1 and
		// 2.
		statItems[0] = new Items.Item();
		statItems[0].setLabel("Uptime");

		statItems[1] = new Items.Item();
		// The uptime values are read as EosStatField constants rather than DeviceStat, and both
		// use the minutes time type.
		statItems[1].setParameter(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

		statItems[2] = new Items.Item();
		statItems[2].setParameter(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

		statItems[3] = new Items.Item();
		statItems[3].setLabel("Startups");

		statItems[4] = new Items.Item();
		statItems[4].setParameter(EosStatField.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);

		statItems[5] = new Items.Item();
		// The cold-start count comes from DeviceStat even though the entry above, in the same
		// group, uses EosStatField.
		statItems[5].setParameter(DeviceStat.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

		statItems[6] = new Items.Item();
		statItems[6].setLabel("Power");

		statItems[7] = new Items.Item();
		// Power shows the common group pattern: one live CurrentReading with a CURR_ type, then
		// average, min and max over the total, then the same three since startup, all with STAT_
		// types.
		statItems[7].setParameter(CurrentReading.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

		statItems[8] = new Items.Item();
		statItems[8].setParameter(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

		statItems[9] = new Items.Item();
		statItems[9].setParameter(DeviceStat.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

		statItems[10] = new Items.Item();
		statItems[10].setParameter(DeviceStat.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

		statItems[11] = new Items.Item();
		statItems[11].setParameter(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

		statItems[12] = new Items.Item();
		statItems[12].setParameter(DeviceStat.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

		statItems[13] = new Items.Item();
		statItems[13].setParameter(DeviceStat.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

		statItems[14] = new Items.Item();
		statItems[14].setLabel("Motion");

		statItems[15] = new Items.Item();
		// Seconds-based time type, unlike the minutes type used in the Uptime group.
		statItems[15].setParameter(CurrentReading.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

		statItems[16] = new Items.Item();
		statItems[16].setParameter(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

		statItems[17] = new Items.Item();
		statItems[17].setParameter(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

		statItems[18] = new Items.Item();
		statItems[18].setLabel("Light");

		statItems[19] = new Items.Item();
		// The live value and all six light statistics use the lux item types, CURR_LUX and
		// STAT_LUX, for ADC-based fields.
		statItems[19].setParameter(CurrentReading.CURR_LUX_ADC_LOCAL, ItemType.CURR_LUX, UserLevel.BEVER);

		statItems[20] = new Items.Item();
		statItems[20].setParameter(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

		statItems[21] = new Items.Item();
		statItems[21].setParameter(DeviceStat.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

		statItems[22] = new Items.Item();
		statItems[22].setParameter(DeviceStat.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

		statItems[23] = new Items.Item();
		statItems[23].setParameter(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

		statItems[24] = new Items.Item();
		statItems[24].setParameter(DeviceStat.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

		statItems[25] = new Items.Item();
		statItems[25].setParameter(DeviceStat.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

		statItems[26] = new Items.Item();
		statItems[26].setLabel("LED Board Temperature");

		statItems[27] = new Items.Item();
		// The LED board group adds an availability reading with CURR_NORMAL before its
		// temperature, giving it 8 parameter entries against the controller group's 7.
		statItems[27].setParameter(CurrentReading.CURR_LLTEMP_AVAILABLE, ItemType.CURR_NORMAL, UserLevel.BEVER);

		statItems[28] = new Items.Item();
		// Every temperature entry from here to index 42 uses a signed temperature type,
		// CURR_SIGNED_TEMP or STAT_SIGNED_TEMP.
		statItems[28].setParameter(CurrentReading.CURR_LLTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);

		statItems[29] = new Items.Item();
		statItems[29].setParameter(DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

		statItems[30] = new Items.Item();
		statItems[30].setParameter(DeviceStat.STAT_MIN_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

		statItems[31] = new Items.Item();
		statItems[31].setParameter(DeviceStat.STAT_MAX_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

		statItems[32] = new Items.Item();
		statItems[32].setParameter(DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

		statItems[33] = new Items.Item();
		statItems[33].setParameter(DeviceStat.STAT_MIN_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

		statItems[34] = new Items.Item();
		statItems[34].setParameter(DeviceStat.STAT_MAX_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

		statItems[35] = new Items.Item();
		statItems[35].setLabel("Controller Temperature");

		statItems[36] = new Items.Item();
		// The controller group follows the live-plus-six pattern with no availability entry before
		// it.
		statItems[36].setParameter(CurrentReading.CURR_LCTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);

		statItems[37] = new Items.Item();
		statItems[37].setParameter(DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

		statItems[38] = new Items.Item();
		statItems[38].setParameter(DeviceStat.STAT_MIN_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

		statItems[39] = new Items.Item();
		statItems[39].setParameter(DeviceStat.STAT_MAX_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

		statItems[40] = new Items.Item();
		statItems[40].setParameter(DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

		statItems[41] = new Items.Item();
		statItems[41].setParameter(DeviceStat.STAT_MIN_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

		statItems[42] = new Items.Item();
		statItems[42].setParameter(DeviceStat.STAT_MAX_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

		statItems[43] = new Items.Item();
		statItems[43].setLabel("Light Normalizer");

		statItems[44] = new Items.Item();
		// Index 44 is the last slot, so this group holds a single live reading and no statistics.
		statItems[44].setParameter(CurrentReading.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

		final int numItems = statItems.length;

		// A new array is built on each call, so a caller changing entries does not affect later
		// calls.
		return statItems;
	}

}
