/*
 * Builds the item list for a statistics menu as a fixed array of Items.Item. Section labels are
 * interleaved with value entries, and each label sits directly before the entries it groups. An
 * entry is either a live current value, built with initCurrent from a CurrentValue, or a stored
 * statistic, built with initStat from an EosStatField. Every entry gets an Items.ItemType and
 * UserLevel.BEVER. The class keeps no state, so each call builds and returns a new array and new
 * Item objects.
 */
package com.bellavex.eosmanager.manager.settings.menu;

import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds only the static factory below; nothing needs to be instantiated or set up before calling
 * it.
 */
public class StatisticsTable {

	/**
	 * Fills all 65 slots in order and returns the array, so none of its entries is null. Because
	 * each call allocates fresh Items.Item objects, a caller that changes an item affects only its
	 * own copy of the table.
	 */
	public static Items.Item[] createStatisticsTable() {
		// The length must be exactly one more than the highest index written. There are 8 labels
		// (slots 0, 5, 18, 25, 33, 44, 59, 63) and 57 value entries, and 8 + 57 = 65. Adding an
		// entry without raising this number throws ArrayIndexOutOfBoundsException, while raising
		// it without filling the new slot leaves a null at the end.
		Items.Item statisticsTable[] = new Items.Item[65];

		// Label
		statisticsTable[0] = new Items.Item();
		// A label is given only its text, with no value source, item type or user level, unlike
		// every other entry in the table.
		statisticsTable[0].initLabel("Authentication");
		statisticsTable[1] = new Items.Item();
		// The authentication group mixes sources: slots 1 and 2 read live values through
		// initCurrent, while slots 3 and 4 read stored statistics through initStat. The item type
		// follows the source, with CURR_* types for current values and STAT_* types for
		// statistics, and slot 1 is the only CURR_TIME_MIN entry in the table.
		statisticsTable[1].initCurrent(CurrentValue.EOS_CURR_TIME_AUTHORIZED,           Items.ItemType.CURR_TIME_MIN, UserLevel.BEVER);
		statisticsTable[2] = new Items.Item();
		statisticsTable[2].initCurrent(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID,      Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
		statisticsTable[3] = new Items.Item();
		statisticsTable[3].initStat(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[4] = new Items.Item();
		statisticsTable[4].initStat(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID,      Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

		statisticsTable[5] = new Items.Item();
		statisticsTable[5].initLabel("EOS Packet handling");
		statisticsTable[6] = new Items.Item();
		// Slots 6 to 17 all use STAT_NORMAL and stay under the "EOS Packet handling" label,
		// because the next label only appears at slot 18.
		statisticsTable[6].initStat(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED,          Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[7] = new Items.Item();
		statisticsTable[7].initStat(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED,        Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[8] = new Items.Item();
		statisticsTable[8].initStat(EosStatField.EOS_STAT_BLE_PACKETS_FORME,            Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[9] = new Items.Item();
		statisticsTable[9].initStat(EosStatField.EOS_STAT_BLE_PACKETS_SEND,             Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[10] = new Items.Item();
		statisticsTable[10].initStat(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[11] = new Items.Item();
		statisticsTable[11].initStat(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

		statisticsTable[12] = new Items.Item();
		// The hop-count statistics follow one another from 1HOP to MORE4HOP in slots 12 to 16.
		// Inserting an entry inside this run means renumbering every later index by hand, up to
		// slot 64.
		statisticsTable[12].initStat(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[13] = new Items.Item();
		statisticsTable[13].initStat(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[14] = new Items.Item();
		statisticsTable[14].initStat(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[15] = new Items.Item();
		statisticsTable[15].initStat(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[16] = new Items.Item();
		statisticsTable[16].initStat(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

		statisticsTable[17] = new Items.Item();
		// Slot 17 is the last entry of the packet group; slot 18 starts the buffer section.
		statisticsTable[17].initStat(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

		statisticsTable[18] = new Items.Item();
		statisticsTable[18].initLabel("EOS Buffers");
		statisticsTable[19] = new Items.Item();
		// Each buffer statistic comes as an OVERALL and STARTUP pair, and the three pairs fill
		// slots 19 to 24.
		statisticsTable[19].initStat(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[20] = new Items.Item();
		statisticsTable[20].initStat(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[21] = new Items.Item();
		statisticsTable[21].initStat(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL,         Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[22] = new Items.Item();
		statisticsTable[22].initStat(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP,         Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[23] = new Items.Item();
		statisticsTable[23].initStat(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL,         Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[24] = new Items.Item();
		statisticsTable[24].initStat(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP,         Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

		statisticsTable[25] = new Items.Item();
		statisticsTable[25].initLabel("Errors");
		statisticsTable[26] = new Items.Item();
		// The "Errors" section runs from slot 26 to slot 32. It includes the packet-filtering
		// sender count at slot 32, which has no label of its own.
		statisticsTable[26].initStat(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS,           Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[27] = new Items.Item();
		statisticsTable[27].initStat(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS,           Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[28] = new Items.Item();
		statisticsTable[28].initStat(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS,           Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[29] = new Items.Item();
		statisticsTable[29].initStat(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE,         Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[30] = new Items.Item();
		statisticsTable[30].initStat(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR,      Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[31] = new Items.Item();
		statisticsTable[31].initStat(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME,    Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

		statisticsTable[32] = new Items.Item();
		statisticsTable[32].initStat(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

		statisticsTable[33] = new Items.Item();
		statisticsTable[33].initLabel("Sensor Sharing");
		statisticsTable[34] = new Items.Item();
		// Sensor Sharing is the only section built entirely from initCurrent. For light and level,
		// a CURR_TIME_SEC "time since" entry is followed by a CURR_NORMAL "value" entry, for
		// example slot 36 then slot 37. Motion has only the two time entries at slots 34 and 35.
		statisticsTable[34].initCurrent(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S,  Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		statisticsTable[35] = new Items.Item();
		statisticsTable[35].initCurrent(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S,    Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		statisticsTable[36] = new Items.Item();
		statisticsTable[36].initCurrent(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S,   Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		statisticsTable[37] = new Items.Item();
		statisticsTable[37].initCurrent(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED,          Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
		statisticsTable[38] = new Items.Item();
		statisticsTable[38].initCurrent(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S,     Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		statisticsTable[39] = new Items.Item();
		statisticsTable[39].initCurrent(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED,            Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
		statisticsTable[40] = new Items.Item();
		statisticsTable[40].initCurrent(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S,   Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		statisticsTable[41] = new Items.Item();
		statisticsTable[41].initCurrent(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED,          Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
		statisticsTable[42] = new Items.Item();
		statisticsTable[42].initCurrent(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S,     Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		statisticsTable[43] = new Items.Item();
		statisticsTable[43].initCurrent(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED,            Items.ItemType.CURR_NORMAL, UserLevel.BEVER);

		statisticsTable[44] = new Items.Item();
		statisticsTable[44].initLabel("Flash");
		statisticsTable[45] = new Items.Item();
		// The Flash section holds 14 statistics. Two failure counts come first (slots 45 and 46),
		// then six FLASHED counters (slots 47 to 52), then six TO_DEFAULT counters (slots 53 to
		// 58). Both runs of six cover the same targets in the same order: EOSCONF, EOSINFO,
		// EOSSTAT, DEVICECONF, DEVICEINFO, DEVICESTAT.
		statisticsTable[45].initStat(EosStatField.EOS_STAT_DATA_ERASE_FAILED,        Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[46] = new Items.Item();
		statisticsTable[46].initStat(EosStatField.EOS_STAT_DATA_STORE_FAILED,        Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[47] = new Items.Item();
		statisticsTable[47].initStat(EosStatField.EOS_STAT_DATA_EOSCONF_FLASHED,     Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[48] = new Items.Item();
		statisticsTable[48].initStat(EosStatField.EOS_STAT_DATA_EOSINFO_FLASHED,     Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[49] = new Items.Item();
		statisticsTable[49].initStat(EosStatField.EOS_STAT_DATA_EOSSTAT_FLASHED,     Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[50] = new Items.Item();
		statisticsTable[50].initStat(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[51] = new Items.Item();
		statisticsTable[51].initStat(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[52] = new Items.Item();
		statisticsTable[52].initStat(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[53] = new Items.Item();
		statisticsTable[53].initStat(EosStatField.EOS_STAT_DATA_EOSCONF_TO_DEFAULT,     Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[54] = new Items.Item();
		statisticsTable[54].initStat(EosStatField.EOS_STAT_DATA_EOSINFO_TO_DEFAULT,     Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[55] = new Items.Item();
		statisticsTable[55].initStat(EosStatField.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT,     Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[56] = new Items.Item();
		statisticsTable[56].initStat(EosStatField.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[57] = new Items.Item();
		statisticsTable[57].initStat(EosStatField.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[58] = new Items.Item();
		statisticsTable[58].initStat(EosStatField.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

		statisticsTable[59] = new Items.Item();
		statisticsTable[59].initLabel("Sensor administration");
		statisticsTable[60] = new Items.Item();
		// The sensor administration section has three statistics in motion, light, level order,
		// the same order the Sensor Sharing section uses.
		statisticsTable[60].initStat(EosStatField.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[61] = new Items.Item();
		statisticsTable[61].initStat(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED,   Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		statisticsTable[62] = new Items.Item();
		statisticsTable[62].initStat(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED,   Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

		statisticsTable[63] = new Items.Item();
		// This last label and its single entry use the final two slots, 63 and 64. Anything
		// appended after them needs the array size at the top raised to match.
		statisticsTable[63].initLabel("EOS Ble Service");
		statisticsTable[64] = new Items.Item();
		statisticsTable[64].initStat(EosStatField.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED,  Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

		final int SIZE = statisticsTable.length;

        // The returned array has length 65, and its order is the order in which the entries were
        // assigned above.
        return statisticsTable;
    }
}
