/*
 * Builds a fixed, ordered table of device debug items for display: section headers with the
 * entries listed under them. The single static method allocates an array of 93 slots and fills
 * each slot with a fresh Item. Each Item is either a header, set from a title string, or an entry,
 * set from a key plus an ItemType and a UserLevel. Keys come from four sources (CurrentValue,
 * EosStatField, CurrentReading and DeviceStat), and sections may mix them. The class keeps no
 * state, so each call returns a new array of new Items.
 */
package com.bellavex.eosmanager.manager.info.device;

import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device.param2.CurrentReading;
import com.bellavex.eosmanager.eos.device.param2.DeviceStat;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no fields or instances; all work happens in the static factory below, so callers never
 * need to construct or initialise this class first.
 */
public class StatCatalog {

    // Builds the list of debug statistics shown for a device: section headers followed by their values.
    public static Item[] createCatalog() {
        Item[] catalog;
        // The size must match the highest index used plus one: slots 0 to 92 are filled here, 11
        // headers and 82 entries. To insert an entry after index 5, raise the size to 94 and shift
        // every later index up by one (6 becomes 7, 92 becomes 93). Otherwise the last assignment
        // throws ArrayIndexOutOfBoundsException, or an unassigned slot stays null.
        catalog = new Item[93];
        // Every slot follows the same two-step pattern: create the Item, then call exactly one
        // setter on it. Calling the setter on a slot that was never assigned would throw a
        // NullPointerException.
        catalog[0] = new Item();
        // Header items take only a title and no key, type or user level. Each header sits directly
        // before the entries it introduces, so array position alone decides which section an entry
        // belongs to.
        catalog[0].setHeader("Authentication");
        catalog[1] = new Item();
        // The arguments to setEntry are the value key, the display type, and the user level the
        // item is tied to. This is the only item in the table that uses CURR_TIME_MIN; the others
        // use CURR_NORMAL, STAT_NORMAL or CURR_TIME_SEC.
        catalog[1].setEntry(CurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
        catalog[2] = new Item();
        catalog[2].setEntry(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
        catalog[3] = new Item();
        // Keys from CurrentValue and CurrentReading are paired with CURR_ item types, and keys
        // from EosStatField and DeviceStat with STAT_ item types. This holds for every entry in
        // the table, so a new entry should follow the same pairing.
        catalog[3].setEntry(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[4] = new Item();
        catalog[4].setEntry(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[5] = new Item();
        // A CurrentReading key sits in the same section as CurrentValue and EosStatField keys.
        // setEntry accepts keys from all four sources, so grouping is free of source.
        catalog[5].setEntry(CurrentReading.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        catalog[6] = new Item();
        catalog[6].setHeader("Scene information");
        catalog[7] = new Item();
        catalog[7].setEntry(CurrentReading.DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        catalog[8] = new Item();
        catalog[8].setEntry(CurrentReading.DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED_AT_UPTIME, ItemType.CURR_NORMAL, UserLevel.BEVER);
        catalog[9] = new Item();
        // This section spans indices 10 to 21. It holds packet counters followed by a hop-distance
        // breakdown from 1 hop through 4 hops and then more than 4, in ascending order.
        catalog[9].setHeader("EOS Packet handling");
        catalog[10] = new Item();
        catalog[10].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[11] = new Item();
        catalog[11].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[12] = new Item();
        catalog[12].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[13] = new Item();
        catalog[13].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[14] = new Item();
        catalog[14].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[15] = new Item();
        catalog[15].setEntry(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[16] = new Item();
        catalog[16].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[17] = new Item();
        catalog[17].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[18] = new Item();
        catalog[18].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[19] = new Item();
        catalog[19].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[20] = new Item();
        catalog[20].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[21] = new Item();
        catalog[21].setEntry(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[22] = new Item();
        // Buffer maxima come in OVERALL/STARTUP pairs for forward-TX, TX and RX, in that order,
        // over indices 23 to 28.
        catalog[22].setHeader("EOS Buffers");
        catalog[23] = new Item();
        catalog[23].setEntry(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[24] = new Item();
        catalog[24].setEntry(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[25] = new Item();
        catalog[25].setEntry(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[26] = new Item();
        catalog[26].setEntry(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[27] = new Item();
        catalog[27].setEntry(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[28] = new Item();
        catalog[28].setEntry(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[29] = new Item();
        catalog[29].setHeader("Errors");
        catalog[30] = new Item();
        catalog[30].setEntry(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[31] = new Item();
        catalog[31].setEntry(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[32] = new Item();
        catalog[32].setEntry(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[33] = new Item();
        catalog[33].setEntry(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[34] = new Item();
        catalog[34].setEntry(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[35] = new Item();
        catalog[35].setEntry(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[36] = new Item();
        // The Sensors section runs from index 37 to 50. It is mostly DeviceStat keys, but index 50
        // uses an EosStatField key. Readings for each sensor type appear as a count, a failure
        // count and an informed-groups count, in that order.
        catalog[36].setHeader("Sensors");
        catalog[37] = new Item();
        catalog[37].setEntry(DeviceStat.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[38] = new Item();
        catalog[38].setEntry(DeviceStat.STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[39] = new Item();
        catalog[39].setEntry(DeviceStat.STAT_DEBUG_NR_DLS_ADC_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[40] = new Item();
        catalog[40].setEntry(DeviceStat.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[41] = new Item();
        catalog[41].setEntry(DeviceStat.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[42] = new Item();
        catalog[42].setEntry(DeviceStat.STAT_DEBUG_NR_LLTEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[43] = new Item();
        catalog[43].setEntry(DeviceStat.STAT_DEBUG_NR_LLTEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[44] = new Item();
        catalog[44].setEntry(DeviceStat.STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[45] = new Item();
        catalog[45].setEntry(DeviceStat.STAT_DEBUG_NR_LCTEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[46] = new Item();
        catalog[46].setEntry(DeviceStat.STAT_DEBUG_NR_LCTEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[47] = new Item();
        catalog[47].setEntry(DeviceStat.STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[48] = new Item();
        catalog[48].setEntry(DeviceStat.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[49] = new Item();
        catalog[49].setEntry(DeviceStat.STAT_DEBUG_NR_POWER_MANAGER_UDPATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[50] = new Item();
        catalog[50].setEntry(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[51] = new Item();
        // Motion has only two timing entries here, one for shared and one for used. Light and
        // level each have a time-since item with CURR_TIME_SEC followed by a value item with
        // CURR_NORMAL, first for shared and then for used. That gives 10 entries across indices 52
        // to 61.
        catalog[51].setHeader("Sensor Sharing");
        catalog[52] = new Item();
        catalog[52].setEntry(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        catalog[53] = new Item();
        catalog[53].setEntry(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        catalog[54] = new Item();
        catalog[54].setEntry(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        catalog[55] = new Item();
        catalog[55].setEntry(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        catalog[56] = new Item();
        catalog[56].setEntry(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        catalog[57] = new Item();
        catalog[57].setEntry(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        catalog[58] = new Item();
        catalog[58].setEntry(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        catalog[59] = new Item();
        catalog[59].setEntry(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        catalog[60] = new Item();
        catalog[60].setEntry(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        catalog[61] = new Item();
        catalog[61].setEntry(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        catalog[62] = new Item();
        // Indices 63 to 76 hold two failure counters, then six FLASHED counters, then six
        // TO_DEFAULT counters. Both groups list the data blocks in the same order: EOSCONF,
        // EOSINFO, EOSSTAT, DEVICECONF, DEVICEINFO, DEVICESTAT.
        catalog[62].setHeader("Flash");
        catalog[63] = new Item();
        catalog[63].setEntry(EosStatField.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[64] = new Item();
        catalog[64].setEntry(EosStatField.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[65] = new Item();
        catalog[65].setEntry(EosStatField.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[66] = new Item();
        catalog[66].setEntry(EosStatField.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[67] = new Item();
        catalog[67].setEntry(EosStatField.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[68] = new Item();
        catalog[68].setEntry(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[69] = new Item();
        catalog[69].setEntry(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[70] = new Item();
        catalog[70].setEntry(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[71] = new Item();
        catalog[71].setEntry(EosStatField.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[72] = new Item();
        catalog[72].setEntry(EosStatField.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[73] = new Item();
        catalog[73].setEntry(EosStatField.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[74] = new Item();
        catalog[74].setEntry(EosStatField.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[75] = new Item();
        catalog[75].setEntry(EosStatField.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[76] = new Item();
        catalog[76].setEntry(EosStatField.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[77] = new Item();
        // Three entries at indices 78 to 80 cover the external motion, light and level sensors,
        // matching the three kinds in the sharing section above.
        catalog[77].setHeader("Sensor administration");
        catalog[78] = new Item();
        catalog[78].setEntry(EosStatField.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[79] = new Item();
        catalog[79].setEntry(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[80] = new Item();
        catalog[80].setEntry(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[81] = new Item();
        // This section and the one after it start on consecutive headers at indices 81 and 83,
        // with a single entry between them.
        catalog[81].setHeader("EOS Ble Service");
        catalog[82] = new Item();
        catalog[82].setEntry(EosStatField.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[83] = new Item();
        // The last section runs from index 84 to 92 and ends the array. It mixes CurrentReading
        // time items shown as CURR_TIME_SEC with DeviceStat counters shown as STAT_NORMAL. The two
        // CurrentReading items at indices 91 and 92 are the final slots, so anything appended
        // after them needs a larger array.
        catalog[83].setHeader("Fallback");
        catalog[84] = new Item();
        // Fallback times come first as shared then used, which is the same order as the sensor
        // sharing section uses.
        catalog[84].setEntry(CurrentReading.CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        catalog[85] = new Item();
        catalog[85].setEntry(CurrentReading.CURR_TIME_SINCE_LAST_FALLBACK_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        catalog[86] = new Item();
        catalog[86].setEntry(DeviceStat.STAT_FALLBACK_NR_NETWORKS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[87] = new Item();
        catalog[87].setEntry(DeviceStat.STAT_FALLBACK_NR_FALLBACK_RESETS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[88] = new Item();
        catalog[88].setEntry(DeviceStat.STAT_FALLBACK_NR_FALLBACK_FORCED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[89] = new Item();
        catalog[89].setEntry(DeviceStat.STAT_FALLBACK_NR_FALLBACK_TIME_IN_S, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[90] = new Item();
        catalog[90].setEntry(DeviceStat.STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S, ItemType.STAT_NORMAL, UserLevel.BEVER);
        catalog[91] = new Item();
        catalog[91].setEntry(CurrentReading.CURR_FALLBACK_TIME_SINCE_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        catalog[92] = new Item();
        catalog[92].setEntry(CurrentReading.CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        int length = catalog.length;
        // The array goes back in slot order with every position filled. Because it is built fresh
        // on each call, a caller can change its Items without affecting later calls.
        return catalog;
    }
}
