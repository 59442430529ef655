/*
 * Builds a fixed, ordered array of 128 descriptor items that a caller can walk in sequence. Four
 * label-only items head four groups, and every other item binds one device value to an item type
 * and the user level UserLevel.BEVER. The single static method creates every Item itself, fills it
 * through setLabel or setParameter, and advances one shared index, so an entry's position depends
 * only on the order of the statements. Three groups take their values from CurrentParameter with
 * ItemType.CURR_NORMAL, and the last group takes three statistics for each of ten neighbours from
 * EosStatField with ItemType.STAT_NORMAL. No state survives between calls, and each call returns a
 * new array.
 */
package com.bellavex.eosmanager.manager.config.items;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.deviceinfo.CurrentParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no fields and no instance logic; the class only contains the static table builder, so
 * nothing needs to be constructed before calling buildDescriptors.
 */
public class DescriptorTable {

	/**
	 * Returns a new array with freshly created Item objects on every call, so a caller that
	 * changes one item does not affect the array from another call. The layout is: index 0 label,
	 * 1 to 31 send values for devices 0 to 30; index 32 label, 33 to 63 target values for devices
	 * 0 to 30; index 64 label, 65 broadcast, 66 to 96 level values for devices 0 to 30; index 97
	 * label, 98 to 127 three statistics for each of neighbours 0 to 9.
	 */
	public static Item[] buildDescriptors() {
		// The size 128 must equal the number of entries written below: 4 labels + 31 + 31 + 32 +
		// 30 = 128. Writing one more entry throws ArrayIndexOutOfBoundsException at table[i] = new
		// Item(). Writing one fewer leaves the last slot null, because Java fills a new object
		// array with nulls.
		Item table[] = new Item[128];
		// Running write position shared by every entry; after each setter it points at the next
		// free slot, and at the end it holds the count of entries written, 128 when the table is
		// full.
		int i = 0;

		// ****** ITEM: 0 *******
		table[i] = new Item();
		// This label-only entry receives no parameter and opens the first group. Because i++ is a
		// post-increment, the setter acts on slot 0, the Item created on the line before, and only
		// then moves i to 1.
		table[i++].setLabel("DALI to EOS perc send");

		// ****** ITEM: 1 *******
		table[i] = new Item();
		// Within this group, device n lands at index 1 + n, so device 0 is at 1 and device 30 at
		// 31. Inserting or removing a line shifts every later index, and the ITEM numbers in the
		// banner comments do not follow such a change on their own.
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_0,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 2 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_1,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 3 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_2,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 4 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_3,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 5 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_4,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 6 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_5,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 7 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_6,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 8 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_7,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 9 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_8,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 10 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_9,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 11 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_10,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 12 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_11,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 13 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_12,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 14 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_13,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 15 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_14,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 16 *******
		table[i] = new Item();
		// Device 15 falls at 1 + 15 = 16, the midpoint of the send group.
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_15,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 17 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_16,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 18 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_17,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 19 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_18,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 20 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_19,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 21 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_20,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 22 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_21,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 23 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_22,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 24 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_23,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 25 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_24,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 26 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_25,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 27 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_26,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 28 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_27,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 29 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_28,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 30 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_29,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 31 *******
		table[i] = new Item();
		// Device 30 closes the send group at index 31, so the group holds 31 values and has no
		// broadcast entry, unlike the level group further down.
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_30,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 32 *******
		table[i] = new Item();
		// Second heading at index 32, reached because the 31 device entries after slot 0 left i at
		// 32.
		table[i++].setLabel("DALI to EOS perc target");

		// ****** ITEM: 33 *******
		table[i] = new Item();
		// Target values follow the send pattern shifted by 33: device n sits at 33 + n, so device
		// 7 is at 40 and device 30 at 63.
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_0,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 34 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_1,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 35 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_2,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 36 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_3,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 37 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_4,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 38 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_5,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 39 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_6,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 40 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_7,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 41 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_8,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 42 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_9,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 43 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_10,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 44 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_11,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 45 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_12,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 46 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_13,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 47 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_14,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 48 *******
		table[i] = new Item();
		// Device 15 of the target group lands at 33 + 15 = 48.
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_15,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 49 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_16,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 50 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_17,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 51 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_18,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 52 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_19,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 53 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_20,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 54 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_21,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 55 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_22,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 56 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_23,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 57 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_24,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 58 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_25,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 59 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_26,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 60 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_27,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 61 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_28,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 62 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_29,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 63 *******
		table[i] = new Item();
		// Device 30 closes the target group at index 63, so the next label lands at 64.
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_30,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 64 *******
		table[i] = new Item();
		// Third heading at index 64, opening the only group that has an extra broadcast entry
		// before its per-device values.
		table[i++].setLabel("DALI to EOS level send");

		// ****** ITEM: 65 *******
		table[i] = new Item();
		// The broadcast value comes first, at 65, which pushes every device entry in this group
		// one slot further: device n sits at 66 + n, so device 7 is at 73 rather than 72.
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_SEND_BROADCAST,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 66 *******
		table[i] = new Item();
		// Device 0 at 66 is the first of the 31 per-device level values, which run up to index 96.
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_0,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 67 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_1,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 68 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_2,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 69 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_3,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 70 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_4,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 71 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_5,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 72 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_6,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 73 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_7,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 74 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_8,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 75 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_9,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 76 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_10,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 77 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_11,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 78 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_12,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 79 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_13,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 80 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_14,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 81 *******
		table[i] = new Item();
		// Device 15 of the level group lands at 66 + 15 = 81.
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_15,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 82 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_16,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 83 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_17,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 84 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_18,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 85 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_19,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 86 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_20,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 87 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_21,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 88 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_22,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 89 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_23,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 90 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_24,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 91 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_25,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 92 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_26,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 93 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_27,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 94 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_28,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 95 *******
		table[i] = new Item();
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_29,ItemType.CURR_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 96 *******
		table[i] = new Item();
		// Device 30 ends the level group at 96; with the broadcast entry this group has 32 items,
		// one more than each of the first two groups.
		table[i++].setParameter(CurrentParameter.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_30,ItemType.CURR_NORMAL,UserLevel.BEVER);
	
		// ****** ITEM: 97 *******
		table[i] = new Item();
		// Fourth and last heading at index 97. The entries under it switch from CurrentParameter
		// to EosStatField constants, and their item type switches with them from CURR_NORMAL to
		// STAT_NORMAL. Every entry in the table keeps that pairing, so a new entry should take the
		// type that matches its constant's source.
		table[i++].setLabel("Connectivity");

		// ****** ITEM: 98 *******
		table[i] = new Item();
		// Each neighbour takes three consecutive slots in the fixed order device id, average RSSI,
		// packets received, so neighbour k starts at 98 + 3k; for neighbour 0 that gives 98, 99
		// and 100.
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR0_DEVICE_ID,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 99 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR0_AVG_RSSI,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 100 *******
		table[i] = new Item();
		// The packet count of neighbour 0 takes slot 100, the third of its trio. The three fields
		// are separate items, so a caller reading one neighbour must take three consecutive
		// entries.
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 101 *******
		table[i] = new Item();
		// Neighbour 1 starts at 98 + 3 = 101 and keeps the same three-field order as neighbour 0.
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR1_DEVICE_ID,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 102 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR1_AVG_RSSI,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 103 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 104 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR2_DEVICE_ID,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 105 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR2_AVG_RSSI,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 106 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 107*******
		table[i] = new Item();
		// Neighbour 3 starts at 98 + 3 * 3 = 107, with its average RSSI at 108 and its packet
		// count at 109.
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR3_DEVICE_ID,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 108 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR3_AVG_RSSI,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 109 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 110 *******
		table[i] = new Item();
		// Neighbour 4 starts at 98 + 12 = 110, so its three entries occupy 110, 111 and 112.
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR4_DEVICE_ID,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 111 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR4_AVG_RSSI,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 112 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 113 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR5_DEVICE_ID,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 114 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR5_AVG_RSSI,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 115 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 116 *******
		table[i] = new Item();
		// Neighbour 6 starts at 98 + 18 = 116, so its average RSSI entry is at 117 and its packet
		// count at 118.
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR6_DEVICE_ID,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 117*******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR6_AVG_RSSI,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 118 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 119 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR7_DEVICE_ID,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 120 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR7_AVG_RSSI,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 121 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 122 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR8_DEVICE_ID,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 123 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR8_AVG_RSSI,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 124 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 125 *******
		table[i] = new Item();
		// Neighbour 9, the last one, starts at 98 + 27 = 125.
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR9_DEVICE_ID,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 126 *******
		table[i] = new Item();
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR9_AVG_RSSI,ItemType.STAT_NORMAL,UserLevel.BEVER);
		// ****** ITEM: 127 *******
		table[i] = new Item();
		// The packet count of neighbour 9 fills index 127, the final slot, and leaves i equal to
		// 128, the array length. An eleventh neighbour would need the array created at the top
		// enlarged by 3.
		table[i++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL,UserLevel.BEVER);

		
		
		if( i != table.length ) {
			// a size mismatch is not reported
		}
		// Hands back the filled array itself without copying it, so the caller owns it and may
		// keep or change it without affecting later calls, which each build a new one.
		return( table );
	}
		
}
