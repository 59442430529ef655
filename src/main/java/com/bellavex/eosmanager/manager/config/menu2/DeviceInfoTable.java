/*
 * Builds the fixed row list for a device information table as an array of 46 Item objects, filled
 * in one pass by a single static method. The rows fall into three sections: feature state,
 * authorization ranges and production test results. Each section opens with a heading row made by
 * setLabel, followed by info rows made by setInfo. Every info row uses ItemType.INFO_NORMAL and
 * UserLevel.BEVER. No state is kept between calls, so each call returns a freshly allocated array.
 */
package com.bellavex.eosmanager.manager.config.menu2;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device4.DeviceInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoTable {
	/**
	 * Returns the rows in the order they are appended, so moving a block here moves it in the
	 * result.
	 */
	public static Item[] buildInfoRows()
	{
		// The size must equal the number of rows appended below: 3 headings plus 2 + 31 + 4 + 6
		// info rows gives 46. Adding a row without raising this throws
		// ArrayIndexOutOfBoundsException. Removing a row leaves a null in the last slot.
		Item[] ret = new Item[46];
		// Write cursor; after the final row it equals the count of rows filled.
		int i = 0;
	
		// Each row takes two statements: the first stores a new Item at slot i, and the second
		// configures that same slot and only then advances i. Moving the increment into the first
		// statement would configure the following, still empty, slot.
		ret[i] = new Item();
		ret[i++].setLabel("Features");
		
		ret[i] = new Item();
		// The first two feature rows come from separately named parameters, ahead of the numbered
		// run.
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURES_TRIAL_USED, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		// Thirty-one numbered parameters follow, indexes 0 through 30, one row each, placed in
		// rows 4 through 34.
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		// The second heading sits at index 34, right after the last numbered feature row at index
		// 33.
		ret[i++].setLabel("Authorization range");
		
		ret[i] = new Item();
		// Rows come in min/max pairs, first for the allowed IDs and then for the installer IDs.
		ret[i++].setInfo(InfoParam.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(InfoParam.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
			
		ret[i] = new Item();
		// The third heading sits at index 39, and its six rows fill indexes 40 to 45.
		ret[i++].setLabel("Production test information");
		
		ret[i] = new Item();
		// These rows take their parameter from DeviceInfo rather than InfoParam, three per step
		// for steps 4 and 5.
		ret[i++].setInfo(DeviceInfo.INFO_STEP4_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(DeviceInfo.INFO_STEP4_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(DeviceInfo.INFO_STEP4_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
	
		ret[i] = new Item();
		ret[i++].setInfo(DeviceInfo.INFO_STEP5_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(DeviceInfo.INFO_STEP5_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ret[i] = new Item();
		ret[i++].setInfo(DeviceInfo.INFO_STEP5_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		// This check only runs when the JVM has assertions enabled. It catches an array that is
		// sized too large, because an array sized too small has already failed at an earlier
		// store.
		assert ret.length == i;
		
		// No slot is null as long as the row count above matches the array size.
		return ret;
	}


}
