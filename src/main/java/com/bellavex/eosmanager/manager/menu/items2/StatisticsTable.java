/*
 * Builds the ordered list of entries for a statistics page. A single static method fills a
 * fixed-size array with Item objects, putting group labels between the parameter entries shown
 * under them. Each parameter entry pairs an id from EosCurr or StatType with an ItemType, and
 * every entry gets UserLevel.BEVER. The class holds no state, and each call builds and returns a
 * new array.
 */
package com.bellavex.eosmanager.manager.menu.items2;

import com.bellavex.eosmanager.eos.parameters2.EosCurr;
import com.bellavex.eosmanager.eos.parameters2.StatType;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatisticsTable {

	// Statistics page layout: each group label is followed by its parameter entries
	public static Item[] buildItems() {
		// The size 46 has to match the slots assigned below, 0 to 45. Adding an entry without
		// growing the array throws ArrayIndexOutOfBoundsException, and growing it without filling
		// the new slot leaves a null element.
		Item[] result = new Item[46];
		// Each slot gets its own Item instance. Label slots only call setLabel, while parameter
		// slots only call setParameter.
		result[0] = new Item(); result[0].setLabel("Uptime");
		// Both uptime entries use STAT_TIME_MIN. The only seconds-based time type here is
		// CURR_TIME_SEC, at slot 15.
		result[1] = new Item(); result[1].setParameter(StatType.STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		result[2] = new Item(); result[2].setParameter(StatType.STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		result[3] = new Item(); result[3].setLabel("Startups");
		result[4] = new Item(); result[4].setParameter(StatType.STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		result[5] = new Item(); result[5].setParameter(StatType.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		result[6] = new Item(); result[6].setLabel("Power");
		// The Power group starts with one EosCurr value, followed by the StatType average, minimum
		// and maximum, first for the total and then since startup. Light and both temperature
		// groups keep this current, total, since-startup order.
		result[7] = new Item(); result[7].setParameter(EosCurr.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
		result[8] = new Item(); result[8].setParameter(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		result[9] = new Item(); result[9].setParameter(StatType.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		result[10] = new Item(); result[10].setParameter(StatType.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		result[11] = new Item(); result[11].setParameter(StatType.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		result[12] = new Item(); result[12].setParameter(StatType.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		result[13] = new Item(); result[13].setParameter(StatType.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		result[14] = new Item(); result[14].setLabel("Motion");
		// Motion has one EosCurr value and two event counts, total and since startup, so it has no
		// average, minimum or maximum.
		result[15] = new Item(); result[15].setParameter(EosCurr.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		result[16] = new Item(); result[16].setParameter(StatType.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		result[17] = new Item(); result[17].setParameter(StatType.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		result[18] = new Item(); result[18].setLabel("Light");
		// Light entries use the CURR_LUX and STAT_LUX item types, so the ADC-based light values
		// are given a different display type from the STAT_NORMAL entries.
		result[19] = new Item(); result[19].setParameter(EosCurr.CURR_LUX_ADC_LOCAL, ItemType.CURR_LUX, UserLevel.BEVER);
		result[20] = new Item(); result[20].setParameter(StatType.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
		result[21] = new Item(); result[21].setParameter(StatType.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
		result[22] = new Item(); result[22].setParameter(StatType.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
		result[23] = new Item(); result[23].setParameter(StatType.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
		result[24] = new Item(); result[24].setParameter(StatType.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
		result[25] = new Item(); result[25].setParameter(StatType.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
		result[26] = new Item(); result[26].setLabel("LED Board Temperature");
		// Each temperature group puts an availability entry, shown as CURR_NORMAL, ahead of the
		// ADC reading and its six statistics, which use the ADCTEMP item types.
		result[27] = new Item(); result[27].setParameter(EosCurr.CURR_LLTEMP_AVAILABLE, ItemType.CURR_NORMAL, UserLevel.BEVER);
		result[28] = new Item(); result[28].setParameter(EosCurr.CURR_LL_TEMP_ADC, ItemType.CURR_ADCTEMP, UserLevel.BEVER);
		result[29] = new Item(); result[29].setParameter(StatType.STAT_AVERAGE_LLTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
		result[30] = new Item(); result[30].setParameter(StatType.STAT_MIN_LLTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
		result[31] = new Item(); result[31].setParameter(StatType.STAT_MAX_LLTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
		result[32] = new Item(); result[32].setParameter(StatType.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
		result[33] = new Item(); result[33].setParameter(StatType.STAT_MIN_LLTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
		result[34] = new Item(); result[34].setParameter(StatType.STAT_MAX_LLTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
		result[35] = new Item(); result[35].setLabel("Controller Temperature");
		// Controller Temperature mirrors LED Board Temperature one for one using the LC
		// parameters. Each group has nine slots including its label (26 to 34 and 35 to 43).
		result[36] = new Item(); result[36].setParameter(EosCurr.CURR_LCTEMP_AVAILABLE, ItemType.CURR_NORMAL, UserLevel.BEVER);
		result[37] = new Item(); result[37].setParameter(EosCurr.CURR_LC_TEMP_ADC, ItemType.CURR_ADCTEMP, UserLevel.BEVER);
		result[38] = new Item(); result[38].setParameter(StatType.STAT_AVERAGE_LCTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
		result[39] = new Item(); result[39].setParameter(StatType.STAT_MIN_LCTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
		result[40] = new Item(); result[40].setParameter(StatType.STAT_MAX_LCTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
		result[41] = new Item(); result[41].setParameter(StatType.STAT_AVERAGE_LCTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
		result[42] = new Item(); result[42].setParameter(StatType.STAT_MIN_LCTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
		result[43] = new Item(); result[43].setParameter(StatType.STAT_MAX_LCTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
		result[44] = new Item(); result[44].setLabel("Light Normalizer");
		// The Light Normalizer group holds a single entry, which fills index 45, the last slot of
		// the 46-element array.
		result[45] = new Item(); result[45].setParameter(EosCurr.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
		int length = result.length;
		// The caller receives the array itself, and the class keeps no reference to it.
		return result;
	}
	
}
