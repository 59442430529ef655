/*
 * Builds the fixed, ordered set of entries for an info menu. Section headings made with setLabel
 * alternate with rows bound to device parameters through setParameter. Rows using CurrentParameter
 * get ItemType.CURR_NORMAL and rows using InfoParam get ItemType.INFO_NORMAL, and every row is
 * tied to UserLevel.BEVER. The single static method keeps no state, so each call builds a new
 * array of new Item objects that the caller may change freely.
 */
package com.bellavex.eosmanager.manager.menu.info.items;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.deviceinfo.CurrentParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no fields and is used only through its static builder, so creating an instance gives
 * nothing beyond what buildItems already provides.
 */
public class MenuItemsBuilder {

	/**
	 * Fills every one of the 76 slots in a fixed sequence: five headings at indexes 0, 32, 34, 37
	 * and 71, each followed by the parameter rows of its section. A caller walking the array in
	 * index order therefore meets each heading before the rows it introduces.
	 */
	static public Item[] buildItems() {

		// The size must equal the highest index written plus one. The count is 5 headings, plus 31
		// group rows, 1 communication row, 2 authorization rows, 33 feature rows and 4 range rows,
		// which gives 76. Adding an entry without raising this number throws
		// ArrayIndexOutOfBoundsException. Raising it without filling the new slot leaves a null
		// element that callers would have to handle.
		Item[] items = new Item[76];

		// A heading item gets only a label and no parameter, type or user level. That difference
		// is what separates it from the data rows that follow.
		items[0] = new Item();
		items[0].setLabel("Dali groups");

		items[1] = new Item();
		// The group rows run from index 1 to 31 and cover logical devices 0 to 30, so each index
		// is the device number plus one. For example, items[11] holds
		// DEVICE_CURR_LOGDEVICE10_GROUPS and items[31] holds DEVICE_CURR_LOGDEVICE30_GROUPS.
		items[1].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE0_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[2] = new Item();
		items[2].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE1_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[3] = new Item();
		items[3].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE2_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[4] = new Item();
		items[4].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE3_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[5] = new Item();
		items[5].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE4_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[6] = new Item();
		items[6].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE5_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[7] = new Item();
		items[7].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE6_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[8] = new Item();
		items[8].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE7_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[9] = new Item();
		items[9].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE8_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[10] = new Item();
		items[10].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE9_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[11] = new Item();
		items[11].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE10_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[12] = new Item();
		items[12].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE11_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[13] = new Item();
		items[13].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE12_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[14] = new Item();
		items[14].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE13_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[15] = new Item();
		items[15].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE14_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[16] = new Item();
		items[16].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE15_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[17] = new Item();
		items[17].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE16_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[18] = new Item();
		items[18].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE17_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[19] = new Item();
		items[19].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE18_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[20] = new Item();
		items[20].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE19_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[21] = new Item();
		items[21].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE20_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[22] = new Item();
		items[22].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE21_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[23] = new Item();
		items[23].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE22_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[24] = new Item();
		items[24].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE23_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[25] = new Item();
		items[25].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE24_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[26] = new Item();
		items[26].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE25_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[27] = new Item();
		items[27].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE26_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[28] = new Item();
		items[28].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE27_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[29] = new Item();
		items[29].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE28_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[30] = new Item();
		items[30].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE29_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[31] = new Item();
		items[31].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE30_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[32] = new Item();
		// Only a single parameter row, the company code at index 33, follows this heading before
		// the next section starts.
		items[32].setLabel("EOS Communication");

		items[33] = new Item();
		// From here to the end, every row takes its parameter from InfoParam instead of
		// CurrentParameter, and its type switches to INFO_NORMAL to match.
		items[33].setParameter(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[34] = new Item();
		// This section holds two rows: the forced restart uptime at index 35 and the device ID to
		// authorize at index 36.
		items[34].setLabel("EOS Authorization");

		items[35] = new Item();
		items[35].setParameter(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[36] = new Item();
		items[36].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[37] = new Item();
		// The features section opens with two summary rows, enabled features and trial used. These
		// are followed by one end-uptime row for each of the features 0 to 30.
		items[37].setLabel("Features");

		items[38] = new Item();
		items[38].setParameter(InfoParam.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[39] = new Item();
		items[39].setParameter(InfoParam.EOS_INFO_FEATURES_TRIAL_USED, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[40] = new Item();
		// The per-feature rows span indexes 40 to 70, so each index is the feature number plus 40.
		// For example, items[50] holds FEATURE_10 and items[70] holds FEATURE_30. Adding or
		// removing a feature shifts every later index and also changes the array size.
		items[40].setParameter(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[41] = new Item();
		items[41].setParameter(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[42] = new Item();
		items[42].setParameter(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[43] = new Item();
		items[43].setParameter(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[44] = new Item();
		items[44].setParameter(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[45] = new Item();
		items[45].setParameter(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[46] = new Item();
		items[46].setParameter(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[47] = new Item();
		items[47].setParameter(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[48] = new Item();
		items[48].setParameter(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[49] = new Item();
		items[49].setParameter(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[50] = new Item();
		items[50].setParameter(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[51] = new Item();
		items[51].setParameter(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[52] = new Item();
		items[52].setParameter(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[53] = new Item();
		items[53].setParameter(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[54] = new Item();
		items[54].setParameter(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[55] = new Item();
		items[55].setParameter(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[56] = new Item();
		items[56].setParameter(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[57] = new Item();
		items[57].setParameter(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[58] = new Item();
		items[58].setParameter(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[59] = new Item();
		items[59].setParameter(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[60] = new Item();
		items[60].setParameter(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[61] = new Item();
		items[61].setParameter(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[62] = new Item();
		items[62].setParameter(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[63] = new Item();
		items[63].setParameter(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[64] = new Item();
		items[64].setParameter(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[65] = new Item();
		items[65].setParameter(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[66] = new Item();
		items[66].setParameter(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[67] = new Item();
		items[67].setParameter(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[68] = new Item();
		items[68].setParameter(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[69] = new Item();
		items[69].setParameter(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[70] = new Item();
		items[70].setParameter(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[71] = new Item();
		// The final heading introduces two min/max pairs, allowed IDs at indexes 72 and 73 and
		// installer IDs at indexes 74 and 75. Each pair keeps its minimum directly before its
		// maximum.
		items[71].setLabel("Authorization range");

		items[72] = new Item();
		items[72].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[73] = new Item();
		items[73].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[74] = new Item();
		items[74].setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[75] = new Item();
		items[75].setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

		int x = items.length;
		// Index 75 is the last slot of the 76-element array, so the returned array contains no
		// null entries.
		return items;
	}

}
