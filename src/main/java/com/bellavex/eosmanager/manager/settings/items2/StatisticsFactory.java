/*
 * Builds the fixed list of items for a statistics screen as one flat array. Each section heading
 * is an item that only has a label, and the value items under it follow directly after it. Each
 * value item pairs a field id with an ItemType chosen per group, such as STAT_TIME_MIN for the
 * uptime entries or STAT_SIGNED_TEMP for temperature statistics, and every one of them uses
 * UserLevel.BEVER. Slots are filled strictly in order through a single running index, so an item's
 * array position is its display position, and the trailing index comments must stay in step with
 * it.
 */
package com.bellavex.eosmanager.manager.settings.items2;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device.values.CurrentParam;
import com.bellavex.eosmanager.eos.device.values.EosSensorStatId;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatisticsFactory {

	/**
	 * Returns a newly allocated array on every call, so callers can change the items without
	 * affecting later calls. The class keeps no fields or cache.
	 */
	public static Item[] createStatItems() {
		
		// The size 45 must equal the number of items added: 8 headings plus 37 values fill indexes
		// 0 to 44. Adding an item without raising this size throws ArrayIndexOutOfBoundsException
		// at the new slot. Removing one leaves a trailing null slot that callers would receive.
		Item[] mSettings = new Item[45];
		// count is the next free slot. Each item takes two statements, and both use the same value
		// of count before it advances.
		int count = 0;
		
		mSettings[count] = new Item(); // 0
		// The post-increment makes setLabel act on the Item created just above, and only then
		// moves count on. Writing ++count here would call into the still-null next slot and throw
		// NullPointerException. For example, with count at 0, slot 0 is created, labelled
		// "Uptime", and count becomes 1.
		mSettings[count++].setLabel("Uptime");
		
		mSettings[count] = new Item(); // 1
		// The uptime entries and the first startup entry take EosStatField ids, while the later
		// statistics take EosSensorStatId ids, so setParameter accepts ids from both sources. Keep
		// each id with the ItemType family used beside it.
		mSettings[count++].setParameter(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 2
		mSettings[count++].setParameter(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		
		
		mSettings[count] = new Item(); // 3
		mSettings[count++].setLabel("Startups");
		
		mSettings[count] = new Item(); // 4
		mSettings[count++].setParameter(EosStatField.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 5
		mSettings[count++].setParameter(EosSensorStatId.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		
		mSettings[count] = new Item(); // 6
		mSettings[count++].setLabel("Power");
		
		mSettings[count] = new Item(); // 7
		// Each measurement section opens with a live CurrentParam value typed CURR_*. It is
		// followed by STAT_* figures for the total and then since startup, each in the order
		// average, minimum, maximum.
		mSettings[count++].setParameter(CurrentParam.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 8
		mSettings[count++].setParameter(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 9
		mSettings[count++].setParameter(EosSensorStatId.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 10
		mSettings[count++].setParameter(EosSensorStatId.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 11
		mSettings[count++].setParameter(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 12
		mSettings[count++].setParameter(EosSensorStatId.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 13
		mSettings[count++].setParameter(EosSensorStatId.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		
		mSettings[count] = new Item(); // 14
		mSettings[count++].setLabel("Motion");
		
		mSettings[count] = new Item(); // 15
		mSettings[count++].setParameter(CurrentParam.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 16
		mSettings[count++].setParameter(EosSensorStatId.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 17
		mSettings[count++].setParameter(EosSensorStatId.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		
		mSettings[count] = new Item(); // 18
		mSettings[count++].setLabel("Light");
		
		mSettings[count] = new Item(); // 19
		mSettings[count++].setParameter(CurrentParam.CURR_LUX_ADC_LOCAL, ItemType.CURR_LUX, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 20
		mSettings[count++].setParameter(EosSensorStatId.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 21
		mSettings[count++].setParameter(EosSensorStatId.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 22
		mSettings[count++].setParameter(EosSensorStatId.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 23
		mSettings[count++].setParameter(EosSensorStatId.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 24
		mSettings[count++].setParameter(EosSensorStatId.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 25
		mSettings[count++].setParameter(EosSensorStatId.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
		
		
		mSettings[count] = new Item(); // 26
		mSettings[count++].setLabel("LED Board Temperature");
		
		mSettings[count] = new Item(); // 27
		// In the LED board section an availability value comes first, ahead of the current
		// temperature and its statistics.
		mSettings[count++].setParameter(CurrentParam.CURR_LLTEMP_AVAILABLE, ItemType.CURR_NORMAL, UserLevel.BEVER);

		mSettings[count] = new Item(); // 28
		// Temperatures use the signed item types, while the counts and output values above use the
		// plain ones.
		mSettings[count++].setParameter(CurrentParam.CURR_LLTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 29
		mSettings[count++].setParameter(EosSensorStatId.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 30
		mSettings[count++].setParameter(EosSensorStatId.STAT_MIN_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 31
		mSettings[count++].setParameter(EosSensorStatId.STAT_MAX_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 32
		mSettings[count++].setParameter(EosSensorStatId.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 33
		mSettings[count++].setParameter(EosSensorStatId.STAT_MIN_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 34
		mSettings[count++].setParameter(EosSensorStatId.STAT_MAX_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		
		
		mSettings[count] = new Item(); // 35
		mSettings[count++].setLabel("Controller Temperature");

		mSettings[count] = new Item(); // 36
		mSettings[count++].setParameter(CurrentParam.CURR_LCTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 37
		mSettings[count++].setParameter(EosSensorStatId.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 38
		mSettings[count++].setParameter(EosSensorStatId.STAT_MIN_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 39
		mSettings[count++].setParameter(EosSensorStatId.STAT_MAX_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 40
		mSettings[count++].setParameter(EosSensorStatId.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 41
		mSettings[count++].setParameter(EosSensorStatId.STAT_MIN_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		
		mSettings[count] = new Item(); // 42
		mSettings[count++].setParameter(EosSensorStatId.STAT_MAX_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		
		
		// Light Normalizer
		mSettings[count] = new Item(); // 43
		mSettings[count++].setLabel("Light Normalizer");
		
		mSettings[count] = new Item(); // 44
		// This is the last slot, index 44. count reaches 45 here, equal to the array length, so
		// the array is completely filled when returned.
		mSettings[count++].setParameter(CurrentParam.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
		int length = mSettings.length;
		return mSettings;
	}
	

	
}
