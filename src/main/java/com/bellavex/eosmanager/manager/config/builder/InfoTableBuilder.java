/*
 * Builds a fixed table of 39 items describing device info fields, in two groups each led by a
 * header item: "Features", with 33 parameters, and "Authorization range", with 4. Every parameter
 * row uses ItemType.INFO_NORMAL and UserLevel.BEVER. The class keeps no state, so each call
 * returns a new array of new Item objects in a fixed slot order.
 */
package com.bellavex.eosmanager.manager.config.builder;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds only a static factory method, so there is nothing to construct or share between calls.
 */
public class InfoTableBuilder {

	/**
	 * Fills each slot by hand at a hard-coded index. Adding or removing a row means changing the
	 * array size and shifting every later index, or a slot is left null or an assignment throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Item[] buildInfoTable() {
		// The size 39 breaks down as 1 header, 2 general feature rows, 31 per-feature rows
		// (features 0 to 30), 1 header and 4 range rows: 1 + 2 + 31 + 1 + 4 = 39.
		Item[] array = new Item[39];
		array[0] = new Item();
		// Header items are set with text only and carry no InfoParam, unlike the parameter rows
		// that follow.
		array[0].setHeader("Features");
		array[1] = new Item();
		// Every parameter row passes the same item type and user level, so changing who may see
		// these fields means editing each setParameter call.
		array[1].setParameter(InfoParam.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[2] = new Item();
		array[2].setParameter(InfoParam.EOS_INFO_FEATURES_TRIAL_USED, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[3] = new Item();
		// Per-feature rows sit at index feature number + 3. For example, feature 0 is at 3 and
		// feature 30 is at 33, the last row of the first group.
		array[3].setParameter(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[4] = new Item();
		array[4].setParameter(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[5] = new Item();
		array[5].setParameter(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[6] = new Item();
		array[6].setParameter(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[7] = new Item();
		array[7].setParameter(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[8] = new Item();
		array[8].setParameter(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[9] = new Item();
		array[9].setParameter(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[10] = new Item();
		array[10].setParameter(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[11] = new Item();
		array[11].setParameter(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[12] = new Item();
		array[12].setParameter(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[13] = new Item();
		array[13].setParameter(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[14] = new Item();
		array[14].setParameter(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[15] = new Item();
		array[15].setParameter(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[16] = new Item();
		array[16].setParameter(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[17] = new Item();
		array[17].setParameter(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[18] = new Item();
		array[18].setParameter(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[19] = new Item();
		array[19].setParameter(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[20] = new Item();
		array[20].setParameter(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[21] = new Item();
		array[21].setParameter(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[22] = new Item();
		array[22].setParameter(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[23] = new Item();
		array[23].setParameter(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[24] = new Item();
		array[24].setParameter(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[25] = new Item();
		array[25].setParameter(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[26] = new Item();
		array[26].setParameter(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[27] = new Item();
		array[27].setParameter(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[28] = new Item();
		array[28].setParameter(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[29] = new Item();
		array[29].setParameter(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[30] = new Item();
		array[30].setParameter(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[31] = new Item();
		array[31].setParameter(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[32] = new Item();
		array[32].setParameter(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[33] = new Item();
		array[33].setParameter(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[34] = new Item();
		// The second header takes slot 34, immediately after the last per-feature row, so it must
		// move if the feature count changes.
		array[34].setHeader("Authorization range");
		array[35] = new Item();
		// Each range is stored as a min row followed by its max row: allowed IDs at 35 and 36,
		// installer IDs at 37 and 38.
		array[35].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[36] = new Item();
		array[36].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[37] = new Item();
		array[37].setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
		array[38] = new Item();
		array[38].setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
		int length = array.length;
		// Every index from 0 to 38 has been assigned above, so the returned array holds no null
		// entries.
		return array;
	}
}
