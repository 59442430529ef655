/*
 * Builds a fixed, ordered list of 52 read-only information entries for a configuration screen,
 * split into three titled sections. Plain entries are created first, then configured by index:
 * three become section titles through setLabel, and the rest are bound through setParameter to one
 * InfoParam each. Every bound entry gets the type INFO_NORMAL and the user level BEVER. No state
 * is kept between calls, so each call returns a new array of new items.
 */
package com.bellavex.eosmanager.manager.c.a.m.config;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds no fields and only one static factory method, so callers never need an instance.
 */
public class InfoListBuilder {

	/**
	 * Returns a new array on each call, so a caller may change its items without touching a list
	 * that another caller got. The position of each item in the array is the order in which it
	 * appears in the returned list.
	 */
	public static Items.Item[] createInfoItems() {
		// The array size is set by this literal, with 52 entries at indexes 0 to 51. To add an
		// entry, add an element here as well as a setter call below; a setter call on index 52
		// without a new element throws ArrayIndexOutOfBoundsException. An element added without a
		// setter call stays an unconfigured default item.
		Items.Item[] items = {
				new Items.Item(), // [0]
				new Items.Item(), // [1]
				new Items.Item(), // [2]
				new Items.Item(), // [3]
				new Items.Item(), // [4]
				new Items.Item(), // [5]
				new Items.Item(), // [6]
				new Items.Item(), // [7]
				new Items.Item(), // [8]
				new Items.Item(), // [9]
				new Items.Item(), // [10]
				new Items.Item(), // [11]
				new Items.Item(), // [12]
				new Items.Item(), // [13]
				new Items.Item(), // [14]
				new Items.Item(), // [15]
				new Items.Item(), // [16]
				new Items.Item(), // [17]
				new Items.Item(), // [18]
				new Items.Item(), // [19]
				new Items.Item(), // [20]
				new Items.Item(), // [21]
				new Items.Item(), // [22]
				new Items.Item(), // [23]
				new Items.Item(), // [24]
				new Items.Item(), // [25]
				new Items.Item(), // [26]
				new Items.Item(), // [27]
				new Items.Item(), // [28]
				new Items.Item(), // [29]
				new Items.Item(), // [30]
				new Items.Item(), // [31]
				new Items.Item(), // [32]
				new Items.Item(), // [33]
				new Items.Item(), // [34]
				new Items.Item(), // [35]
				new Items.Item(), // [36]
				new Items.Item(), // [37]
				new Items.Item(), // [38]
				new Items.Item(), // [39]
				new Items.Item(), // [40]
				new Items.Item(), // [41]
				new Items.Item(), // [42]
				new Items.Item(), // [43]
				new Items.Item(), // [44]
				new Items.Item(), // [45]
				new Items.Item(), // [46]
				new Items.Item(), // [47]
				new Items.Item(), // [48]
				new Items.Item(), // [49]
				new Items.Item(), // [50]
				new Items.Item()  // [51]
		};


		// Items 0, 2 and 18 carry only a label and no parameter, so they act as section titles.
		// Each bound item under a title runs up to the next label.
		items[0].setLabel("EOS Communication");
		// The communication section holds only this single parameter, at index 1.
		items[1].setParameter(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

		// This authorization section spans indexes 3 to 17, the largest run of parameters apart
		// from the feature timers.
		items[2].setLabel("EOS Authorization");
		// Stored-device slot n sits at index 3 + n, for example slot 9 at index 12. The ten slots
		// take indexes 3 to 12, in slot order.
		items[3].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE0,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[4].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE1,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[5].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE2,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[6].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE3,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[7].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE4,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[8].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE5,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[9].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE6,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[10].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE7,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[11].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE8,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[12].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE9,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		// The write pointer comes right after the ten device slots, at index 13, so inserting a
		// slot here would shift it and every later entry by one.
		items[13].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

		// Indexes 14 to 17 follow the device slots inside the same authorization section, because
		// no label sits between them.
		items[14].setParameter(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[15].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[16].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MIN,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[17].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MAX,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		// The features section runs from this title at index 18 to the last entry at index 51.
		items[18].setLabel("Features");
		// The two general feature entries at indexes 19 and 20 come before the per-feature
		// entries.
		items[19].setParameter(InfoParam.EOS_INFO_FEATURES_ENABLED,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[20].setParameter(InfoParam.EOS_INFO_FEATURES_TRIAL_USED,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		// Feature n sits at index 21 + n. For example, feature 0 is at 21, feature 10 at 31 and
		// feature 30 at 51. That gives 31 per-feature entries, numbered 0 to 30.
		items[21].setParameter(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[22].setParameter(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[23].setParameter(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[24].setParameter(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[25].setParameter(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[26].setParameter(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[27].setParameter(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[28].setParameter(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[29].setParameter(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[30].setParameter(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[31].setParameter(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[32].setParameter(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[33].setParameter(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[34].setParameter(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[35].setParameter(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[36].setParameter(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[37].setParameter(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[38].setParameter(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[39].setParameter(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[40].setParameter(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[41].setParameter(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[42].setParameter(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[43].setParameter(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[44].setParameter(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[45].setParameter(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[46].setParameter(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[47].setParameter(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[48].setParameter(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[49].setParameter(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[50].setParameter(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
		// Feature 30 fills the last slot. Index 51 is the highest index the 52-element array
		// allows, so a feature 31 needs a larger array first.
		items[51].setParameter(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M,
				Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

		int length = items.length;
		// The caller gets the array itself, not a copy, so changes it makes are seen by anyone who
		// shares this same array.
		return items;
	}
}
