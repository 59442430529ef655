/*
 * Builds the fixed, ordered catalogue of descriptor entries for the expert configuration package.
 * Label entries split the list into named groups, and each following entry binds one
 * EosCurrentParams or Statistic constant to an ItemType and a UserLevel. The single static method
 * fills a 93-slot array by explicit index and returns it, so array position is the only ordering
 * it conveys. Every slot from 0 to 92 is assigned, and each call makes a new array of new Item
 * objects, so separate callers never share entries.
 */
package com.bellavex.eosmanager.manager.config.expert;

import com.bellavex.eosmanager.eos.c.a.stat.EosCurrentParams;
import com.bellavex.eosmanager.eos.c.a.stat.Statistic;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Has no fields or instance state; callers use only the static factory below.
 */
public class DescriptorCatalog {

	/**
	 * Returns 93 entries: nine labels (indices 0, 7, 38, 51, 58, 65, 71, 87 and 91) and 84
	 * parameter entries, every one of which passes UserLevel.BEVER. Indices are written by hand.
	 * Adding or removing an entry means changing the array size and renumbering every later index.
	 * A skipped index leaves a null slot in the result, and an index of 93 or more throws
	 * ArrayIndexOutOfBoundsException at that assignment.
	 */
	public static Item[] createDescriptors() {
		// The size must equal the highest assigned index plus one; here 92 + 1 = 93.
		Item[] arr = new Item[93];
		// The first group mixes current-parameter and statistic entries. The same label text
		// appears again at index 71, so a label string does not uniquely identify a group.
		arr[0] = new Item();
		arr[0].setLabel("Authentication");
		arr[1] = new Item();
		// Throughout this method, EosCurrentParams constants are paired with CURR_ item types and
		// Statistic constants with STAT_ types. Keep that pairing when adding entries. Time-valued
		// entries use the _TIME_MIN variant.
		arr[1].setParameter(EosCurrentParams.CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
		arr[2] = new Item();
		arr[2].setParameter(EosCurrentParams.CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
		arr[3] = new Item();
		// This entry and the next are the statistic counterparts of the two current entries at
		// indices 1 and 2, using STAT_ types.
		arr[3].setParameter(Statistic.STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		arr[4] = new Item();
		arr[4].setParameter(Statistic.STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[5] = new Item();
		arr[5].setParameter(EosCurrentParams.CURR_SEC_CHALLENGE_TO_APP, ItemType.CURR_NORMAL, UserLevel.BEVER);
		arr[6] = new Item();
		arr[6].setParameter(EosCurrentParams.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
		
		arr[7] = new Item();
		// Everything from here up to the next label at index 38 belongs to this group by position
		// alone.
		arr[7].setLabel("Connectivity");
		arr[8] = new Item();
		// Neighbour slots 0 through 9 each take three consecutive entries: device id, average
		// RSSI, then packets received. Neighbour n therefore starts at index 8 + 3n. For example,
		// neighbour 4 occupies 20, 21 and 22, and neighbour 9 ends at 8 + 27 + 2 = 37, just before
		// the next label.
		arr[8].setParameter(Statistic.STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[9] = new Item();
		arr[9].setParameter(Statistic.STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[10] = new Item();
		arr[10].setParameter(Statistic.STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[11] = new Item();
		arr[11].setParameter(Statistic.STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[12] = new Item();
		arr[12].setParameter(Statistic.STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[13] = new Item();
		arr[13].setParameter(Statistic.STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[14] = new Item();
		arr[14].setParameter(Statistic.STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[15] = new Item();
		arr[15].setParameter(Statistic.STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[16] = new Item();
		arr[16].setParameter(Statistic.STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[17] = new Item();
		arr[17].setParameter(Statistic.STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[18] = new Item();
		arr[18].setParameter(Statistic.STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[19] = new Item();
		arr[19].setParameter(Statistic.STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[20] = new Item();
		arr[20].setParameter(Statistic.STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[21] = new Item();
		arr[21].setParameter(Statistic.STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[22] = new Item();
		arr[22].setParameter(Statistic.STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[23] = new Item();
		arr[23].setParameter(Statistic.STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[24] = new Item();
		arr[24].setParameter(Statistic.STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[25] = new Item();
		arr[25].setParameter(Statistic.STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[26] = new Item();
		arr[26].setParameter(Statistic.STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[27] = new Item();
		arr[27].setParameter(Statistic.STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[28] = new Item();
		arr[28].setParameter(Statistic.STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[29] = new Item();
		arr[29].setParameter(Statistic.STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[30] = new Item();
		arr[30].setParameter(Statistic.STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[31] = new Item();
		arr[31].setParameter(Statistic.STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[32] = new Item();
		arr[32].setParameter(Statistic.STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[33] = new Item();
		arr[33].setParameter(Statistic.STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[34] = new Item();
		arr[34].setParameter(Statistic.STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[35] = new Item();
		arr[35].setParameter(Statistic.STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[36] = new Item();
		arr[36].setParameter(Statistic.STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[37] = new Item();
		arr[37].setParameter(Statistic.STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		arr[38] = new Item();
		arr[38].setLabel("EOS Packet handling");
		arr[39] = new Item();
		// These six packet counters fill indices 39 to 44.
		arr[39].setParameter(Statistic.STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[40] = new Item();
		arr[40].setParameter(Statistic.STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[41] = new Item();
		arr[41].setParameter(Statistic.STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[42] = new Item();
		arr[42].setParameter(Statistic.STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[43] = new Item();
		arr[43].setParameter(Statistic.STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[44] = new Item();
		arr[44].setParameter(Statistic.STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		arr[45] = new Item();
		// The hop-count breakdown runs 1, 2, 3, 4 and more than 4 hops at indices 45 to 49. No
		// label sits between it and the counters above, so it stays in the "EOS Packet handling"
		// group.
		arr[45].setParameter(Statistic.STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[46] = new Item();
		arr[46].setParameter(Statistic.STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[47] = new Item();
		arr[47].setParameter(Statistic.STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[48] = new Item();
		arr[48].setParameter(Statistic.STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[49] = new Item();
		arr[49].setParameter(Statistic.STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

		arr[50] = new Item();
		// This single entry at index 50 is also still under "EOS Packet handling", because the
		// next label only comes at 51.
		arr[50].setParameter(Statistic.STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		arr[51] = new Item();
		arr[51].setLabel("EOS Buffers");
		arr[52] = new Item();
		// The forward TX, TX and RX buffers each appear as an OVERALL entry followed by a STARTUP
		// entry, giving three pairs at indices 52 to 57.
		arr[52].setParameter(Statistic.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[53] = new Item();
		arr[53].setParameter(Statistic.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[54] = new Item();
		arr[54].setParameter(Statistic.STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[55] = new Item();
		arr[55].setParameter(Statistic.STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[56] = new Item();
		arr[56].setParameter(Statistic.STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[57] = new Item();
		arr[57].setParameter(Statistic.STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

		arr[58] = new Item();
		arr[58].setLabel("Errors");
		arr[59] = new Item();
		// The error group holds three counters at 59 to 61, followed by three last-error entries
		// at 62 to 64.
		arr[59].setParameter(Statistic.STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[60] = new Item();
		arr[60].setParameter(Statistic.STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[61] = new Item();
		arr[61].setParameter(Statistic.STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[62] = new Item();
		// The code, line number and file name of the last error are kept adjacent, at 62, 63 and
		// 64.
		arr[62].setParameter(Statistic.STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[63] = new Item();
		arr[63].setParameter(Statistic.STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[64] = new Item();
		arr[64].setParameter(Statistic.STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		arr[65] = new Item();
		arr[65].setLabel("Flash");
		arr[66] = new Item();
		// The five flash counters fill indices 66 to 70.
		arr[66].setParameter(Statistic.STAT_DEBUG_NR_FLASH_CONF, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[67] = new Item();
		arr[67].setParameter(Statistic.STAT_DEBUG_NR_FLASH_INFO, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[68] = new Item();
		arr[68].setParameter(Statistic.STAT_DEBUG_NR_FLASH_STAT_TIMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[69] = new Item();
		arr[69].setParameter(Statistic.STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[70] = new Item();
		arr[70].setParameter(Statistic.STAT_DEBUG_NR_FLASH_SENS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		arr[71] = new Item();
		arr[71].setLabel("Authentication");
		// This second "Authentication" group holds only Statistic debug counters with STAT_NORMAL,
		// unlike the first group at index 0, which also uses current parameters and time types.
		arr[72] = new Item();
		arr[72].setParameter(Statistic.STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[73] = new Item();
		arr[73].setParameter(Statistic.STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[74] = new Item();
		arr[74].setParameter(Statistic.STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[75] = new Item();
		arr[75].setParameter(Statistic.STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[76] = new Item();
		arr[76].setParameter(Statistic.STAT_DEBUG_SEC_NR_SUPER_SECRET, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		arr[77] = new Item();
		// Authentication result k sits at index 77 + k. For example, RESULT5 is at 82, and RESULT9
		// closes the run at 86, right before the "Sensors" label at 87.
		arr[77].setParameter(Statistic.STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[78] = new Item();
		arr[78].setParameter(Statistic.STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[79] = new Item();
		arr[79].setParameter(Statistic.STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[80] = new Item();
		arr[80].setParameter(Statistic.STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[81] = new Item();
		arr[81].setParameter(Statistic.STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[82] = new Item();
		arr[82].setParameter(Statistic.STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[83] = new Item();
		arr[83].setParameter(Statistic.STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[84] = new Item();
		arr[84].setParameter(Statistic.STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[85] = new Item();
		arr[85].setParameter(Statistic.STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[86] = new Item();
		arr[86].setParameter(Statistic.STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		arr[87] = new Item();
		arr[87].setLabel("Sensors");
		arr[88] = new Item();
		// The "Sensors" group has three statistic entries at indices 88 to 90.
		arr[88].setParameter(Statistic.STAT_DEBUG_NR_POWER_MANAGER_UDPATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[89] = new Item();
		arr[89].setParameter(Statistic.STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER, ItemType.STAT_NORMAL, UserLevel.BEVER);
		arr[90] = new Item();
		arr[90].setParameter(Statistic.STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		arr[91] = new Item();
		arr[91].setLabel("Bootload trigger");
		// This is the last entry, at index 92, the highest index a 93-slot array allows. Appending
		// after it requires growing the size at the top of the method.
		arr[92] = new Item();
		arr[92].setParameter(Statistic.STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR, ItemType.STAT_NORMAL, UserLevel.BEVER);

		int length = arr.length;
		// Hands back the array it built. Changes a caller makes to it or to its Items affect only
		// that call's result, since the next call builds everything anew.
		return arr;
	}

}
