/*
 * Builds a flat, ordered array of 83 Item entries that lays out device statistics under named
 * section headers. Section header entries come from setCategory and data entries from setField.
 * Each header is followed by the data entries meant to sit under it, so position in the array
 * carries the grouping. Two data entries bind live current values and all others bind stored
 * statistic fields. Every data entry gets the same UserLevel.BEVER. Every call builds a new array
 * holding new Item objects.
 */
package com.bellavex.eosmanager.manager.c.a.m.config;

import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Has no fields and no instance methods, so buildItems needs no setup and keeps no state between
 * calls.
 */
public class StatisticsTreeFactory {

	/**
	 * Fills the array by fixed index, one new Item per slot, with each slot set up once by
	 * setCategory or setField. The order of the slots is the order of the sections and of the
	 * entries inside them, so moving a block moves it in that layout.
	 */
	public static Item[] buildItems() {
		// The length must equal the highest index used plus one, here 82 + 1. Writing an extra
		// index without enlarging the array throws ArrayIndexOutOfBoundsException. Any index below
		// the length left unassigned stays null in the returned array.
		Item[] leafs = new Item[83];
		/** Authorization */
		leafs[0] = new Item();
		// Header for the first group, which holds the entries at indices 1 to 4. The same label is
		// used again at index 67, so the label alone does not mark a unique section.
		leafs[0].setCategory("Authentication");
		leafs[1] = new Item();
		// Indices 1 and 2 bind constants from CurrentValue paired with CURR_ item types, unlike
		// the EosStatField constants with STAT_NORMAL used at every later index. This one uses
		// CURR_TIME_MIN while index 2 uses CURR_NORMAL.
		leafs[1].setField(CurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
		leafs[2] = new Item();
		leafs[2].setField(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
		leafs[3] = new Item();
		// Indices 3 and 4 are the stored statistic counterparts of the two current values just
		// above, bound with STAT_NORMAL.
		leafs[3].setField(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[4] = new Item();
		leafs[4].setField(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		/** Neighbours */
		leafs[5] = new Item();
		// Indices 6 to 35 hold ten neighbour slots numbered 0 to 9, each with three entries in the
		// same order: device id, average RSSI, packets received. Neighbour n's device id is at 6 +
		// 3n, its RSSI at 7 + 3n and its packet count at 8 + 3n. For n = 4 that gives 18, 19 and
		// 20, matching the lines below.
		leafs[5].setCategory("Connectivity");
		leafs[6] = new Item();
		leafs[6].setField(EosStatField.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[7] = new Item();
		leafs[7].setField(EosStatField.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[8] = new Item();
		leafs[8].setField(EosStatField.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[9] = new Item();
		leafs[9].setField(EosStatField.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[10] = new Item();
		leafs[10].setField(EosStatField.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[11] = new Item();
		leafs[11].setField(EosStatField.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[12] = new Item();
		leafs[12].setField(EosStatField.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[13] = new Item();
		leafs[13].setField(EosStatField.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[14] = new Item();
		leafs[14].setField(EosStatField.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[15] = new Item();
		leafs[15].setField(EosStatField.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[16] = new Item();
		leafs[16].setField(EosStatField.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[17] = new Item();
		leafs[17].setField(EosStatField.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[18] = new Item();
		leafs[18].setField(EosStatField.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[19] = new Item();
		leafs[19].setField(EosStatField.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[20] = new Item();
		leafs[20].setField(EosStatField.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[21] = new Item();
		leafs[21].setField(EosStatField.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[22] = new Item();
		leafs[22].setField(EosStatField.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[23] = new Item();
		leafs[23].setField(EosStatField.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[24] = new Item();
		leafs[24].setField(EosStatField.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[25] = new Item();
		leafs[25].setField(EosStatField.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[26] = new Item();
		leafs[26].setField(EosStatField.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[27] = new Item();
		leafs[27].setField(EosStatField.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[28] = new Item();
		leafs[28].setField(EosStatField.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[29] = new Item();
		leafs[29].setField(EosStatField.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[30] = new Item();
		leafs[30].setField(EosStatField.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[31] = new Item();
		leafs[31].setField(EosStatField.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[32] = new Item();
		leafs[32].setField(EosStatField.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[33] = new Item();
		leafs[33].setField(EosStatField.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[34] = new Item();
		leafs[34].setField(EosStatField.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[35] = new Item();
		leafs[35].setField(EosStatField.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		/** EOS Packet Handling */
		leafs[36] = new Item();
		// Header for indices 37 to 48. The broadcast stopped for flash counter at index 42 sits in
		// this group, not under the Flash header at index 63.
		leafs[36].setCategory("EOS Packet handling");
		leafs[37] = new Item();
		leafs[37].setField(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[38] = new Item();
		leafs[38].setField(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[39] = new Item();
		leafs[39].setField(EosStatField.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[40] = new Item();
		leafs[40].setField(EosStatField.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[41] = new Item();
		leafs[41].setField(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[42] = new Item();
		leafs[42].setField(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[43] = new Item();
		// Indices 43 to 47 are a ladder of hop counts: 1, 2, 3 and 4 hops, then more than 4 in the
		// last slot.
		leafs[43].setField(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[44] = new Item();
		leafs[44].setField(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[45] = new Item();
		leafs[45].setField(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[46] = new Item();
		leafs[46].setField(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[47] = new Item();
		leafs[47].setField(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[48] = new Item();
		leafs[48].setField(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		/** EOS Buffers */
		leafs[49] = new Item();
		// Header for indices 50 to 55, which pair each buffer's overall maximum with its startup
		// maximum, forward TX first, then TX, then RX.
		leafs[49].setCategory("EOS Buffers");
		leafs[50] = new Item();
		leafs[50].setField(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[51] = new Item();
		leafs[51].setField(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[52] = new Item();
		leafs[52].setField(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[53] = new Item();
		leafs[53].setField(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[54] = new Item();
		leafs[54].setField(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[55] = new Item();
		leafs[55].setField(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		/** Errors */
		leafs[56] = new Item();
		// Header for indices 57 to 62: three error counters, then the last error's code, line
		// number and file name.
		leafs[56].setCategory("Errors");
		leafs[57] = new Item();
		leafs[57].setField(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[58] = new Item();
		leafs[58].setField(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[59] = new Item();
		leafs[59].setField(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[60] = new Item();
		leafs[60].setField(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[61] = new Item();
		leafs[61].setField(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[62] = new Item();
		leafs[62].setField(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);
		/** Flash */
		leafs[63] = new Item();
		// Header for indices 64 to 66, one entry each for the device configuration, device info
		// and device statistics flash records.
		leafs[63].setCategory("Flash");
		leafs[64] = new Item();
		leafs[64].setField(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[65] = new Item();
		leafs[65].setField(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[66] = new Item();
		leafs[66].setField(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		/** Authorization & Authentication */
		leafs[67] = new Item();
		// Second header with the same label as index 0, opening indices 68 to 81.
		leafs[67].setCategory("Authentication");
		leafs[68] = new Item();
		leafs[68].setField(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[69] = new Item();
		leafs[69].setField(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[70] = new Item();
		leafs[70].setField(EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[71] = new Item();
		leafs[71].setField(EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[72] = new Item();
		// Indices 72 to 81 hold auth results 0 to 9 in order, so result k sits at 72 + k; for
		// example, result 5 is at 77.
		leafs[72].setField(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[73] = new Item();
		leafs[73].setField(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[74] = new Item();
		leafs[74].setField(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[75] = new Item();
		leafs[75].setField(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[76] = new Item();
		leafs[76].setField(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[77] = new Item();
		leafs[77].setField(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[78] = new Item();
		leafs[78].setField(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[79] = new Item();
		leafs[79].setField(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[80] = new Item();
		leafs[80].setField(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
		leafs[81] = new Item();
		leafs[81].setField(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);
		/** Packet Filtering */
		leafs[82] = new Item();
		// The last slot has no header item of its own right before it. In array order the nearest
		// earlier header is the one at index 67, so it follows the auth result entries.
		leafs[82].setField(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);

		int offset = leafs.length;

		// Returns the array as filled, with every slot from 0 to 82 set.
		return leafs;
	}

}
