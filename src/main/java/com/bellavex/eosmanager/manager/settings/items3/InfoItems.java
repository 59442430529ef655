/*
 * Builds the fixed list of read-only information entries for a settings screen, as one array of
 * Item objects in display order. The array mixes section headers, which carry only a label, with
 * parameter entries, each bound to a parameter constant, shown as ItemType.INFO_NORMAL and tied to
 * UserLevel.BEVER. Parameters come from two sources: InfoParam constants for the features and
 * authorization range sections, and DeviceInfo constants for the production test section. The
 * method keeps no state and needs no other call first. Each call creates a new array and new Item
 * objects.
 */
package com.bellavex.eosmanager.manager.settings.items3;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device4.DeviceInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds only the static builder below and no fields, so there is nothing to set up or share
 * between calls.
 */
public class InfoItems
{
	/**
	 * Builds the array by hand with a running index, one entry at a time. Each call returns a
	 * separate array, so a caller can change its copy without affecting arrays returned by other
	 * calls.
	 */
	public static Item[] buildInfoItems ()
	{
		// The size 46 must equal the number of entries created below: 1 label, 2 feature flags, 31
		// per-feature entries (0 to 30), 1 label, 4 range bounds, 1 label and 6 test values, which
		// gives 1+2+31+1+4+1+6 = 46. Adding an entry without raising this size throws
		// ArrayIndexOutOfBoundsException on the 47th store. Removing one leaves a null slot at the
		// end of the returned array.
		Item[] items = new Item[46];
		// Holds the index of the most recently filled slot. Every entry after the first does
		// itemNo++ before it stores, so the index always points at the slot just written.
		int itemNo;

		//*****************************************************
		// BEVER NON-EDITABLE PARAMETERS
		//*****************************************************
		//---

		//[Features]
		itemNo = 0; items[itemNo] = new Item ();
		// Header entries get a label and no parameter binding. This one fills slot 0.
		items[itemNo].setLabel ("Features");


		//EOS_INFO_FEATURES_ENABLED
		//EOS_INFO_FEATURES_TRIAL_USED
		//EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M
		//EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M

		itemNo++; items[itemNo] = new Item ();
		// The two feature flags fill slots 1 and 2. The 31 per-feature entries that follow take
		// slots 3 to 33, so feature n ends up at index n + 3.
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURES_TRIAL_USED, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		// Feature 30 fills slot 3 + 30 = 33, the last slot of the features section.
		items[itemNo].setParameter (InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

		//---

		//[Authorization range]
		itemNo++; items[itemNo] = new Item ();
		// The second section header lands at slot 34, right after the last feature entry.
		items[itemNo].setLabel ("Authorization range");

		
		//EOS_INFO_ALLOWED_IDS_MIN
		//EOS_INFO_ALLOWED_IDS_MAX
		//EOS_INFO_INSTALLER_IDS_MIN
		//EOS_INFO_INSTALLER_IDS_MAX

		itemNo++; items[itemNo] = new Item ();
		// The allowed and installer bounds fill slots 35 to 38 in min, max, min, max order. Each
		// max entry follows its min, so they appear as adjacent pairs in the display order.
		items[itemNo].setParameter (InfoParam.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (InfoParam.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

		//---

		//[Production test information]
		itemNo++; items[itemNo] = new Item ();
		// The third section header takes slot 39. The entries after it bind DeviceInfo constants
		// instead of InfoParam ones, through the same setParameter call with the same type and
		// user level.
		items[itemNo].setLabel ("Production test information");

		
		//INFO_STEP4_PAT_SAFETY_CHECK
		//INFO_STEP4_FT_MIN_POWER
		//INFO_STEP4_FT_MAX_POWER

		itemNo++; items[itemNo] = new Item ();
		// The step 4 safety check and its minimum and maximum power fill slots 40, 41 and 42.
		items[itemNo].setParameter (DeviceInfo.INFO_STEP4_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (DeviceInfo.INFO_STEP4_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (DeviceInfo.INFO_STEP4_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		//INFO_STEP5_PAT_SAFETY_CHECK
		//INFO_STEP5_FT_MIN_POWER
		//INFO_STEP5_FT_MAX_POWER

		itemNo++; items[itemNo] = new Item ();
		// The step 5 group repeats the step 4 layout in slots 43, 44 and 45. Slot 45 is the last
		// one in the 46-slot array, so itemNo ends at 45 and itemNo + 1 equals the array length.
		items[itemNo].setParameter (DeviceInfo.INFO_STEP5_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (DeviceInfo.INFO_STEP5_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
		itemNo++; items[itemNo] = new Item ();
		items[itemNo].setParameter (DeviceInfo.INFO_STEP5_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);

		//*****************************************************

		int maxItems = itemNo + 1;

		// Every index from 0 to 45 was assigned above, so no slot in the returned array is null.
		// Callers can walk the whole array in order to get headers and their parameters in display
		// sequence.
		return items;
	}
	
}
