/*
 * Builds one fixed, ordered array of 83 Items.Item entries from a single static method. Seven
 * entries carry only a label, two bind a CurrentValue constant and the other 74 bind an
 * EosStatField constant. Every bound entry gets the same UserLevel.BEVER level, and every
 * statistic entry uses STAT_NORMAL. Array position is the only structure: each data entry follows
 * the label entry before it, so inserting, removing or reordering entries means renumbering every
 * later index and changing the array length to match. The class keeps no state, so each call
 * returns new, independent objects.
 */
package com.bellavex.eosmanager.manager.config.device.parameters;

import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds no fields and creates no instances of its own; its only declared member is the static
 * builder below.
 */
public class StatisticsList {

    /**
     * Returns a newly allocated array on every call, filled by hard-coded index from 0 to 82. A
     * caller that edits an item or the array does not affect later calls. Nothing is cached, so a
     * caller that needs the list repeatedly can keep the returned array instead of paying for 83
     * new items each time.
     */
    public static Items.Item[] buildStatistics() {

        // Items with only a label act as section headers
        Items.Item[] longItems = new Items.Item[83];

        // The array length 83 must equal the highest index used plus one. A slot left unassigned
        // stays null, and writing longItems[83] throws ArrayIndexOutOfBoundsException, so grow the
        // size with any added entry. Index 0 opens the first section, and the same label text
        // appears again at index 67.
        longItems[0] = new Items.Item();
        longItems[0].setLabel("Authentication");
        longItems[1] = new Items.Item();
        // Only indices 1 and 2 use setCurrentValue with CurrentValue constants and CURR_ item
        // types. Every later data entry uses setStatField with an EosStatField constant and
        // STAT_NORMAL. Index 1 is the only entry typed CURR_TIME_MIN instead of a NORMAL variant.
        longItems[1].setCurrentValue(
                CurrentValue.EOS_CURR_TIME_AUTHORIZED,
                Items.ItemType.CURR_TIME_MIN,
                UserLevel.BEVER);
        longItems[2] = new Items.Item();
        longItems[2].setCurrentValue(
                CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID,
                Items.ItemType.CURR_NORMAL,
                UserLevel.BEVER);
        longItems[3] = new Items.Item();
        // Indices 3 and 4 switch to setStatField inside the same first section, so one header
        // groups entries bound through both setters.
        longItems[3].setStatField(
                EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[4] = new Items.Item();
        longItems[4].setStatField(
                EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);

        // Second header. Its block of neighbour statistics runs from index 6 to 35, up to the next
        // label at 36.
        longItems[5] = new Items.Item();
        longItems[5].setLabel("Connectivity");
        // Neighbours 0 through 9 each take three consecutive slots in the fixed order device ID,
        // average RSSI, packets received. Neighbour n therefore starts at index 6 + 3n: neighbour
        // 4 occupies 18, 19 and 20, and neighbour 9 ends at 6 + 27 + 2 = 35. Adding a field per
        // neighbour breaks this stride for every later neighbour and shifts all later sections.
        longItems[6] = new Items.Item();
        longItems[6].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR0_DEVICE_ID,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[7] = new Items.Item();
        longItems[7].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR0_AVG_RSSI,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[8] = new Items.Item();
        longItems[8].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[9] = new Items.Item();
        longItems[9].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR1_DEVICE_ID,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[10] = new Items.Item();
        longItems[10].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR1_AVG_RSSI,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[11] = new Items.Item();
        longItems[11].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[12] = new Items.Item();
        longItems[12].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR2_DEVICE_ID,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[13] = new Items.Item();
        longItems[13].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR2_AVG_RSSI,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[14] = new Items.Item();
        longItems[14].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[15] = new Items.Item();
        longItems[15].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR3_DEVICE_ID,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[16] = new Items.Item();
        longItems[16].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR3_AVG_RSSI,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[17] = new Items.Item();
        longItems[17].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        // Neighbour 4 starts at 6 + 3 × 4 = 18, and its average RSSI and packet count follow at 19
        // and 20.
        longItems[18] = new Items.Item();
        longItems[18].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR4_DEVICE_ID,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[19] = new Items.Item();
        longItems[19].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR4_AVG_RSSI,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[20] = new Items.Item();
        longItems[20].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[21] = new Items.Item();
        longItems[21].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR5_DEVICE_ID,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[22] = new Items.Item();
        longItems[22].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR5_AVG_RSSI,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[23] = new Items.Item();
        longItems[23].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[24] = new Items.Item();
        longItems[24].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR6_DEVICE_ID,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[25] = new Items.Item();
        longItems[25].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR6_AVG_RSSI,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[26] = new Items.Item();
        longItems[26].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[27] = new Items.Item();
        longItems[27].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR7_DEVICE_ID,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[28] = new Items.Item();
        longItems[28].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR7_AVG_RSSI,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[29] = new Items.Item();
        longItems[29].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[30] = new Items.Item();
        longItems[30].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR8_DEVICE_ID,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[31] = new Items.Item();
        longItems[31].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR8_AVG_RSSI,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[32] = new Items.Item();
        longItems[32].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[33] = new Items.Item();
        longItems[33].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR9_DEVICE_ID,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[34] = new Items.Item();
        longItems[34].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR9_AVG_RSSI,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        // Last slot of the neighbour block: 10 neighbours × 3 fields = 30 entries, indices 6
        // through 35.
        longItems[35] = new Items.Item();
        longItems[35].setStatField(
                EosStatField.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);

        // Third header. The packet-handling block after it spans indices 37 to 48, which is twelve
        // statistic entries.
        longItems[36] = new Items.Item();
        longItems[36].setLabel("EOS Packet handling");
        // The first five entries of this block are the handled, forwarded, FORME, sent and
        // duplicate-not-handled packet counters. Each is bound through the same setter, type and
        // level as the rest.
        longItems[37] = new Items.Item();
        longItems[37].setStatField(
                EosStatField.EOS_STAT_BLE_PACKETS_HANDLED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[38] = new Items.Item();
        longItems[38].setStatField(
                EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[39] = new Items.Item();
        longItems[39].setStatField(
                EosStatField.EOS_STAT_BLE_PACKETS_FORME,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[40] = new Items.Item();
        longItems[40].setStatField(
                EosStatField.EOS_STAT_BLE_PACKETS_SEND,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[41] = new Items.Item();
        longItems[41].setStatField(
                EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[42] = new Items.Item();
        longItems[42].setStatField(
                EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        // Indices 43 to 47 form a contiguous hop-count series named 1, 2, 3, 4 and more than 4, in
        // ascending order. Position is the only ordering the array carries, so a new bucket placed
        // elsewhere would break that sequence.
        longItems[43] = new Items.Item();
        longItems[43].setStatField(
                EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[44] = new Items.Item();
        longItems[44].setStatField(
                EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[45] = new Items.Item();
        longItems[45].setStatField(
                EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[46] = new Items.Item();
        longItems[46].setStatField(
                EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[47] = new Items.Item();
        longItems[47].setStatField(
                EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        // Closes the packet-handling block. The label at 49 begins the next section.
        longItems[48] = new Items.Item();
        longItems[48].setStatField(
                EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);

        // Fourth header, over six entries at indices 50 to 55.
        longItems[49] = new Items.Item();
        longItems[49].setLabel("EOS Buffers");
        // Buffer statistics come in OVERALL/STARTUP pairs for forward TX, TX and RX. OVERALL is
        // always at the even index: 50/51, 52/53, 54/55.
        longItems[50] = new Items.Item();
        longItems[50].setStatField(
                EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[51] = new Items.Item();
        longItems[51].setStatField(
                EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[52] = new Items.Item();
        longItems[52].setStatField(
                EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[53] = new Items.Item();
        longItems[53].setStatField(
                EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[54] = new Items.Item();
        longItems[54].setStatField(
                EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[55] = new Items.Item();
        longItems[55].setStatField(
                EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);

        // Fifth header. Six error statistics follow at 57 to 62.
        longItems[56] = new Items.Item();
        longItems[56].setLabel("Errors");
        // Counters named for hard faults, app errors and SD asserts fill 57 to 59, ahead of the
        // last-error details.
        longItems[57] = new Items.Item();
        longItems[57].setStatField(
                EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[58] = new Items.Item();
        longItems[58].setStatField(
                EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[59] = new Items.Item();
        longItems[59].setStatField(
                EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        // Indices 60, 61 and 62 are named as the code, line number and file name of the last
        // error. They sit together after the three counters.
        longItems[60] = new Items.Item();
        longItems[60].setStatField(
                EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[61] = new Items.Item();
        longItems[61].setStatField(
                EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[62] = new Items.Item();
        longItems[62].setStatField(
                EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);

        // Sixth header, with only three entries at 64 to 66: one each for the DEVICECONF,
        // DEVICEINFO and DEVICESTAT constants.
        longItems[63] = new Items.Item();
        longItems[63].setLabel("Flash");
        longItems[64] = new Items.Item();
        longItems[64].setStatField(
                EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[65] = new Items.Item();
        longItems[65].setStatField(
                EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[66] = new Items.Item();
        longItems[66].setStatField(
                EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);

        // Seventh and last header; it repeats the text of index 0. A lookup by label string would
        // match two entries, so the index is the only unique identifier of a header.
        longItems[67] = new Items.Item();
        longItems[67].setLabel("Authentication");
        // Four counters at 68 to 71 come before the ten result slots.
        longItems[68] = new Items.Item();
        longItems[68].setStatField(
                EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[69] = new Items.Item();
        longItems[69].setStatField(
                EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[70] = new Items.Item();
        longItems[70].setStatField(
                EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[71] = new Items.Item();
        longItems[71].setStatField(
                EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        // Result constants 0 through 9 go to index 72 + n, so RESULT0 is at 72 and RESULT9 at 72 +
        // 9 = 81. A RESULT10 would need index 82, which the entry below already uses.
        longItems[72] = new Items.Item();
        longItems[72].setStatField(
                EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT0,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[73] = new Items.Item();
        longItems[73].setStatField(
                EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT1,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[74] = new Items.Item();
        longItems[74].setStatField(
                EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT2,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[75] = new Items.Item();
        longItems[75].setStatField(
                EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT3,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[76] = new Items.Item();
        longItems[76].setStatField(
                EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT4,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[77] = new Items.Item();
        longItems[77].setStatField(
                EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT5,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[78] = new Items.Item();
        longItems[78].setStatField(
                EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT6,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[79] = new Items.Item();
        longItems[79].setStatField(
                EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT7,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[80] = new Items.Item();
        longItems[80].setStatField(
                EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT8,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        longItems[81] = new Items.Item();
        longItems[81].setStatField(
                EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT9,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);

        // Last slot, index 82, which is the length 83 minus one. No label comes before it after
        // the blank line, so in array order it falls under the second Authentication header at 67.
        // Giving it its own section would need a label entry and a length of 84.
        longItems[82] = new Items.Item();
        longItems[82].setStatField(
                EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);

        int nrItems = longItems.length;

        // Every index from 0 to 82 has been assigned above, so the returned array holds no null
        // slots. Any edit that skips an index breaks that guarantee.
        return longItems;
    }

}
