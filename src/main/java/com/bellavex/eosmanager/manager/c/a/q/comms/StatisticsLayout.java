/*
 * Builds the fixed list of rows for a device statistics view as an array of Item objects. Each
 * slot is either a section heading created with setLabel, or a value row created with
 * setParameter. A value row binds a current-value key (EosCurr) or a statistic key (StatType) to
 * an ItemType and a UserLevel. The array index is the only ordering the result carries, so each
 * heading comes directly before the rows that belong under it. Nothing is cached: each call
 * creates new Item instances, so callers never share state through this class.
 */
package com.bellavex.eosmanager.manager.c.a.q.comms;

import com.bellavex.eosmanager.eos.parameters2.EosCurr;
import com.bellavex.eosmanager.eos.parameters2.StatType;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no fields and only one static factory, so it needs no instance and has no setup or call
 * order to respect.
 */
public class StatisticsLayout {

	/**
	 * Fills every slot from 0 to 102 in one pass, with literal indices, and returns the array.
	 * Adding, removing or moving a row means renumbering every later index and keeping the array
	 * length in step. A slot left unassigned stays null, and an index of 103 or above throws
	 * ArrayIndexOutOfBoundsException as soon as the method runs.
	 */
	public static Item[] buildItems() {
		// The length must equal the highest assigned index plus one. Rows run from 0 to 102, which
		// gives 103.
		Item[] items = new Item[103];

		// Heading rows get only a label and no parameter, ItemType or UserLevel. The label text
		// here is what separates them from value rows.
		items[0] = new Item();
		items[0].setLabel("Authentication");
		// The first section mixes live EosCurr values with stored StatType values. The ItemType
		// family matches the key family: CURR_* goes with EosCurr and STAT_* goes with StatType.
		items[1] = new Item();
		// Uses the minutes-based time type, CURR_TIME_MIN, rather than CURR_NORMAL. It is paired
		// with the STAT_TIME_MIN row a few slots below, so the current and the last-stored
		// authorization time are shown the same way.
		items[1].setParameter(EosCurr.CURR_TIME_AUTHORIZED,
				ItemType.CURR_TIME_MIN,
				UserLevel.BEVER);
		// Every parameter row in this method passes UserLevel.BEVER, so all rows get the same
		// level and none is set apart from the others by it.
		items[2] = new Item();
		items[2].setParameter(EosCurr.CURR_AUTHORIZED_DEVICE_ID,
				ItemType.CURR_NORMAL,
				UserLevel.BEVER);
		items[3] = new Item();
		// Statistic counterpart of the current authorization time, and it also uses a time type.
		// All the other StatType rows in this method use STAT_NORMAL.
		items[3].setParameter(StatType.STAT_LAST_TIME_AUTHORIZED,
				ItemType.STAT_TIME_MIN,
				UserLevel.BEVER);
		items[4] = new Item();
		items[4].setParameter(
				StatType.STAT_LAST_AUTHORIZED_DEVICE_ID,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[5] = new Item();
		items[5].setParameter(
				EosCurr.CURR_SEC_CHALLENGE_TO_APP,
				ItemType.CURR_NORMAL,
				UserLevel.BEVER);
		items[6] = new Item();
		items[6].setParameter(
				EosCurr.CURR_TEST_MODE_USED,
				ItemType.CURR_NORMAL,
				UserLevel.BEVER);

		// From this heading on, every row is a StatType with STAT_NORMAL. Only the first section
		// uses EosCurr keys or time types.
		items[7] = new Item();
		items[7].setLabel("Connectivity");
		// Neighbours 0 to 9 each take three rows in a fixed order: device id, average RSSI, then
		// packets received. Neighbour n starts at index 8 + 3n. For example, neighbour 4 starts at
		// 8 + 12 = 20 and fills 20, 21 and 22, and neighbour 9 ends at 8 + 27 + 2 = 37.
		items[8] = new Item();
		items[8].setParameter(
				StatType.STAT_NEIGHBOUR0_DEVICE_ID,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[9] = new Item();
		items[9].setParameter(
				StatType.STAT_NEIGHBOUR0_AVG_RSSI,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[10] = new Item();
		items[10].setParameter(
				StatType.STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[11] = new Item();
		items[11].setParameter(
				StatType.STAT_NEIGHBOUR1_DEVICE_ID,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[12] = new Item();
		items[12].setParameter(
				StatType.STAT_NEIGHBOUR1_AVG_RSSI,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[13] = new Item();
		items[13].setParameter(
				StatType.STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[14] = new Item();
		items[14].setParameter(
				StatType.STAT_NEIGHBOUR2_DEVICE_ID,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[15] = new Item();
		items[15].setParameter(
				StatType.STAT_NEIGHBOUR2_AVG_RSSI,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[16] = new Item();
		items[16].setParameter(
				StatType.STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[17] = new Item();
		items[17].setParameter(
				StatType.STAT_NEIGHBOUR3_DEVICE_ID,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[18] = new Item();
		items[18].setParameter(
				StatType.STAT_NEIGHBOUR3_AVG_RSSI,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[19] = new Item();
		items[19].setParameter(
				StatType.STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[20] = new Item();
		items[20].setParameter(
				StatType.STAT_NEIGHBOUR4_DEVICE_ID,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[21] = new Item();
		items[21].setParameter(
				StatType.STAT_NEIGHBOUR4_AVG_RSSI,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[22] = new Item();
		items[22].setParameter(
				StatType.STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[23] = new Item();
		items[23].setParameter(
				StatType.STAT_NEIGHBOUR5_DEVICE_ID,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[24] = new Item();
		items[24].setParameter(
				StatType.STAT_NEIGHBOUR5_AVG_RSSI,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[25] = new Item();
		items[25].setParameter(
				StatType.STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[26] = new Item();
		items[26].setParameter(
				StatType.STAT_NEIGHBOUR6_DEVICE_ID,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[27] = new Item();
		items[27].setParameter(
				StatType.STAT_NEIGHBOUR6_AVG_RSSI,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[28] = new Item();
		items[28].setParameter(
				StatType.STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[29] = new Item();
		items[29].setParameter(
				StatType.STAT_NEIGHBOUR7_DEVICE_ID,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[30] = new Item();
		items[30].setParameter(
				StatType.STAT_NEIGHBOUR7_AVG_RSSI,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[31] = new Item();
		items[31].setParameter(
				StatType.STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);

		// Continues the same three-row stride with no heading in between, so neighbours 8 and 9
		// sit in the same Connectivity section as neighbours 0 to 7.
		items[32] = new Item();
		items[32].setParameter(
				StatType.STAT_NEIGHBOUR8_DEVICE_ID,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[33] = new Item();
		items[33].setParameter(
				StatType.STAT_NEIGHBOUR8_AVG_RSSI,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[34] = new Item();
		items[34].setParameter(
				StatType.STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[35] = new Item();
		items[35].setParameter(
				StatType.STAT_NEIGHBOUR9_DEVICE_ID,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[36] = new Item();
		items[36].setParameter(
				StatType.STAT_NEIGHBOUR9_AVG_RSSI,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[37] = new Item();
		items[37].setParameter(
				StatType.STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);

		// Opens the packet-handling section right after the last neighbour row at index 37.
		items[38] = new Item();
		items[38].setLabel("EOS Packet handling");
		items[39] = new Item();
		items[39].setParameter(
				StatType.STAT_BLE_PACKETS_HANDLED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[40] = new Item();
		items[40].setParameter(
				StatType.STAT_BLE_PACKETS_FORWARDED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[41] = new Item();
		items[41].setParameter(
				StatType.STAT_BLE_PACKETS_FORME,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[42] = new Item();
		items[42].setParameter(
				StatType.STAT_BLE_PACKETS_SEND,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[43] = new Item();
		items[43].setParameter(
				StatType.STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[44] = new Item();
		items[44].setParameter(
				StatType.STAT_BLE_BROADCAST_STOPPED_FOR_FLASH,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		// The not-direct packet counts run from 1 hop to 4 hops, and then one catch-all row for
		// more than four hops. Keep that order if a hop bucket is added.
		items[45] = new Item();
		items[45].setParameter(
				StatType.STAT_BLE_PACKETS_NOT_DIRECT_1HOP,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[46] = new Item();
		items[46].setParameter(
				StatType.STAT_BLE_PACKETS_NOT_DIRECT_2HOP,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[47] = new Item();
		items[47].setParameter(
				StatType.STAT_BLE_PACKETS_NOT_DIRECT_3HOP,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[48] = new Item();
		items[48].setParameter(
				StatType.STAT_BLE_PACKETS_NOT_DIRECT_4HOP,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[49] = new Item();
		items[49].setParameter(
				StatType.STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		// Ends the packet-handling section. The next slot is a heading, so any new packet counter
		// has to go before it, and everything after must shift by one.
		items[50] = new Item();
		items[50].setParameter(
				StatType.STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		// Buffer rows come in pairs, an overall maximum followed by a startup maximum, for forward
		// TX, TX and RX in that order.
		items[51] = new Item();
		items[51].setLabel("EOS Buffers");
		items[52] = new Item();
		items[52].setParameter(
				StatType.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[53] = new Item();
		items[53].setParameter(
				StatType.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[54] = new Item();
		items[54].setParameter(
				StatType.STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[55] = new Item();
		items[55].setParameter(
				StatType.STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[56] = new Item();
		items[56].setParameter(
				StatType.STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[57] = new Item();
		items[57].setParameter(
				StatType.STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);

		// The last-error code, line number and file name rows are adjacent, so all three can be
		// read together as one error record.
		items[58] = new Item();
		items[58].setLabel("Errors");
		items[59] = new Item();
		items[59].setParameter(
				StatType.STAT_DEBUG_NR_HARDFAULTS,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[60] = new Item();
		items[60].setParameter(
				StatType.STAT_DEBUG_NR_APP_ERRORS,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[61] = new Item();
		items[61].setParameter(
				StatType.STAT_DEBUG_NR_SD_ASSERTS,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[62] = new Item();
		items[62].setParameter(
				StatType.STAT_DEBUG_LAST_ERROR_CODE,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[63] = new Item();
		items[63].setParameter(
				StatType.STAT_DEBUG_LAST_ERROR_LINE_NR,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[64] = new Item();
		items[64].setParameter(
				StatType.STAT_DEBUG_LAST_ERROR_FILE_NAME,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);

		// Opens a section of flash and voltage-drop counters taken from the debug group of
		// StatType keys.
		items[65] = new Item();
		items[65].setLabel("Flash");
		items[66] = new Item();
		items[66].setParameter(
				StatType.STAT_DEBUG_NR_VDROPS,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[67] = new Item();
		items[67].setParameter(
				StatType.STAT_DEBUG_NR_FLASH_CONF,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[68] = new Item();
		items[68].setParameter(
				StatType.STAT_DEBUG_NR_FLASH_INFO,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[69] = new Item();
		items[69].setParameter(
				StatType.STAT_DEBUG_NR_FLASH_STAT_TIMED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[70] = new Item();
		items[70].setParameter(
				StatType.STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[71] = new Item();
		items[71].setParameter(
				StatType.STAT_DEBUG_NR_FLASH_SENS,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);

		// Reuses the "Authentication" label already used at index 0, so heading text does not have
		// to be unique. Code that looks up a section by its label would find two matches.
		items[72] = new Item();
		items[72].setLabel("Authentication");
		items[73] = new Item();
		items[73].setParameter(
				StatType.STAT_DEBUG_SEC_NR_DEVICES_ADDED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[74] = new Item();
		items[74].setParameter(
				StatType.STAT_DEBUG_SEC_NR_DEVICES_REMOVED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[75] = new Item();
		items[75].setParameter(
				StatType.STAT_DEBUG_SEC_NR_AUTHORIZED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[76] = new Item();
		items[76].setParameter(
				StatType.STAT_DEBUG_SEC_NR_UNAUTHORIZE,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[77] = new Item();
		items[77].setParameter(
				StatType.STAT_DEBUG_SEC_NR_SUPER_SECRET,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		// The ten auth-result rows use keys suffixed 0 to 9 at consecutive indices 78 to 87, so
		// suffix k sits at index 78 + k.
		items[78] = new Item();
		items[78].setParameter(
				StatType.STAT_DEBUG_SEC_AUTH_RESULT0,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[79] = new Item();
		items[79].setParameter(
				StatType.STAT_DEBUG_SEC_AUTH_RESULT1,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[80] = new Item();
		items[80].setParameter(
				StatType.STAT_DEBUG_SEC_AUTH_RESULT2,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[81] = new Item();
		items[81].setParameter(
				StatType.STAT_DEBUG_SEC_AUTH_RESULT3,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[82] = new Item();
		items[82].setParameter(
				StatType.STAT_DEBUG_SEC_AUTH_RESULT4,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[83] = new Item();
		items[83].setParameter(
				StatType.STAT_DEBUG_SEC_AUTH_RESULT5,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[84] = new Item();
		items[84].setParameter(
				StatType.STAT_DEBUG_SEC_AUTH_RESULT6,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[85] = new Item();
		items[85].setParameter(
				StatType.STAT_DEBUG_SEC_AUTH_RESULT7,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[86] = new Item();
		items[86].setParameter(
				StatType.STAT_DEBUG_SEC_AUTH_RESULT8,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[87] = new Item();
		items[87].setParameter(
				StatType.STAT_DEBUG_SEC_AUTH_RESULT9,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);

		// Last heading. Every row from here to the end of the array belongs to the Sensors
		// section.
		items[88] = new Item();
		items[88].setLabel("Sensors");
		items[89] = new Item();
		items[89].setParameter(
				StatType.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[90] = new Item();
		items[90].setParameter(
				StatType.STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		// Each sensor source shown here (DLS ADC, LLTEMP, LCTEMP) has three rows in the same
		// order: readings, failed readings, then external groups informed.
		items[91] = new Item();
		items[91].setParameter(
				StatType.STAT_DEBUG_NR_DLS_ADC_READINGS,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[92] = new Item();
		items[92].setParameter(
				StatType.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[93] = new Item();
		items[93].setParameter(
				StatType.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[94] = new Item();
		items[94].setParameter(
				StatType.STAT_DEBUG_NR_LLTEMP_READINGS,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[95] = new Item();
		items[95].setParameter(
				StatType.STAT_DEBUG_NR_LLTEMP_READINGS_FAILED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[96] = new Item();
		items[96].setParameter(
				StatType.STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[97] = new Item();
		items[97].setParameter(
				StatType.STAT_DEBUG_NR_LCTEMP_READINGS,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[98] = new Item();
		items[98].setParameter(
				StatType.STAT_DEBUG_NR_LCTEMP_READINGS_FAILED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[99] = new Item();
		items[99].setParameter(
				StatType.STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[100] = new Item();
		items[100].setParameter(
				StatType.STAT_DEBUG_NR_POWER_MANAGER_UDPATES,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		items[101] = new Item();
		items[101].setParameter(
				StatType.STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);
		// The final row fills index 102, which is the array length minus one, so no slot in the
		// returned array is null.
		items[102] = new Item();
		items[102].setParameter(
				StatType.STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,
				ItemType.STAT_NORMAL,
				UserLevel.BEVER);

		int count = 0;
		for (Item item : items) {
			count++;
		}
		// Returns the array itself, with no copy or wrapper, so a caller can change its Items or
		// slots without affecting later calls.
		return items;
	}
}
