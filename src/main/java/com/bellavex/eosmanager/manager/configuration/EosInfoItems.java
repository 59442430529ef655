/*
 * Builds a fixed, ordered array of 44 items for read-only information entries: four text labels
 * mixed with forty parameter items. Each parameter item binds one InfoParam to
 * ItemType.INFO_NORMAL and UserLevel.BEVER. The one static method fills every index in sequence
 * and returns the array, so a caller gets no null slots. Array order is the only grouping: each
 * label heads the parameter items that follow it, up to the next label.
 */
package com.bellavex.eosmanager.manager.configuration;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no state, and each call creates new Item objects, so separate callers never share item
 * instances.
 */
public class EosInfoItems {

	/**
	 * Labels sit at indices 0, 2, 5 and 39; every other index holds a parameter item. Moving an
	 * entry changes which label it appears under.
	 */
	public static Item[] buildInfoItems()
	{
		// The size must equal the highest index used plus one. Writing to index 44 without raising
		// it throws ArrayIndexOutOfBoundsException. Raising it without filling the new slot leaves
		// a trailing null that a caller would meet when it iterates.
		Item[] items = new Item[44];
		
		// A label item gets only setLabel and no parameter, so it carries a heading text rather
		// than a value.
		items[0] = new Item();
		items[0].setLabel("EOS Communication");
		
		items[1] = new Item();
		// A parameter item gets setParameter with the info parameter, the display type and the
		// user level. Here all forty use the same type and level.
		items[1].setParameter(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[2] = new Item();
		items[2].setLabel("EOS Authorization");
		
		// This heading covers two parameter items, at indices 3 and 4.
		items[3] = new Item();
		items[3].setParameter(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[4] = new Item();
		items[4].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		// This heading covers indices 6 through 38: two summary entries, then the per-feature
		// entries.
		items[5] = new Item();
		items[5].setLabel("Features");
		
		items[6] = new Item();
		items[6].setParameter(InfoParam.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[7] = new Item();
		items[7].setParameter(InfoParam.EOS_INFO_FEATURES_TRIAL_USED, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[8] = new Item();
		// Per-feature entries run from feature 0 at index 8 to feature 30 at index 38. Each index
		// is the feature number plus 8, for example feature 12 at index 20, which gives 31 entries
		// in all.
		items[8].setParameter(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[9] = new Item();
		items[9].setParameter(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[10] = new Item();
		items[10].setParameter(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[11] = new Item();
		items[11].setParameter(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[12] = new Item();
		items[12].setParameter(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[13] = new Item();
		items[13].setParameter(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[14] = new Item();
		items[14].setParameter(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[15] = new Item();
		items[15].setParameter(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[16] = new Item();
		items[16].setParameter(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[17] = new Item();
		items[17].setParameter(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[18] = new Item();
		items[18].setParameter(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[19] = new Item();
		items[19].setParameter(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[20] = new Item();
		items[20].setParameter(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[21] = new Item();
		items[21].setParameter(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[22] = new Item();
		items[22].setParameter(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[23] = new Item();
		items[23].setParameter(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[24] = new Item();
		items[24].setParameter(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[25] = new Item();
		items[25].setParameter(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[26] = new Item();
		items[26].setParameter(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[27] = new Item();
		items[27].setParameter(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[28] = new Item();
		items[28].setParameter(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[29] = new Item();
		items[29].setParameter(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[30] = new Item();
		items[30].setParameter(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[31] = new Item();
		items[31].setParameter(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[32] = new Item();
		items[32].setParameter(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[33] = new Item();
		items[33].setParameter(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[34] = new Item();
		items[34].setParameter(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[35] = new Item();
		items[35].setParameter(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[36] = new Item();
		items[36].setParameter(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[37] = new Item();
		items[37].setParameter(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[38] = new Item();
		items[38].setParameter(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[39] = new Item();
		// This last heading covers the four range parameters at indices 40 to 43.
		items[39].setLabel("Authorization range");
		
		items[40] = new Item();
		// The range parameters come in pairs, each minimum placed directly before its matching
		// maximum.
		items[40].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[41] = new Item();
		items[41].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[42] = new Item();
		items[42].setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[43] = new Item();
		items[43].setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		int length = items.length;
		// Returns the same array instance filled above, with all 44 slots set.
		return items;
	}
	
}
