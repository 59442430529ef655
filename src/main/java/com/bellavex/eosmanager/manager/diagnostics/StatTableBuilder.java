/*
 * Builds the fixed 99-entry item table for the statistics screen. Section headers are interleaved
 * with parameter rows, and each parameter row binds a key to a display ItemType and a user level.
 * Keys come from EosCurr or StatKey. The single static method fills slots 0 through 98 strictly in
 * order, so an entry's array index is its position in the table. Each header sits directly before
 * the rows it groups. Every parameter row uses UserLevel.BEVER. Each call allocates and fills a
 * new array, so callers never share entries between calls.
 */
package com.bellavex.eosmanager.manager.diagnostics;

import com.bellavex.eosmanager.eos.eoscontrol.EosCurr;
import com.bellavex.eosmanager.eos.eoscontrol.StatKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Stateless holder with no fields; its only member is the static builder, so it is used without
 * creating an instance.
 */
public class StatTableBuilder {

    /**
     * Assigns every index from 0 to 98, so the returned array never contains null slots. Header
     * entries get only setLabel. Parameter entries get only setParameter with a key, an ItemType
     * and a UserLevel. Section bounds are fixed by index: Authentication 0–6, Connectivity 7–37,
     * Packet handling 38–50, Buffers 51–57, Errors 58–64, Flash 65–71, second Authentication
     * 72–87, Sensors 88–96 and Bootload trigger 97–98.
     */
    public static Item[] buildStatTable()
    {
        // The size must equal the highest index assigned plus one, which is 98 + 1 = 99. Assigning
        // index 99 without growing the array throws ArrayIndexOutOfBoundsException. Growing it
        // without filling the new slot leaves a null entry at the end.
        Item[] table = new Item[99];
        // A header row carries a label and no key. Here it opens the first section, which runs
        // through index 6.
        table[0] = new Item();
        table[0].setLabel("Authentication");

        table[1] = new Item();
        // The key's source class matches the ItemType prefix. EosCurr keys are paired with CURR_*
        // types, while StatKey keys are paired with STAT_* types. Mixing a key from one class with
        // the other prefix breaks that pattern, which every row in this table follows.
        table[1].setParameter(EosCurr.CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);

        table[2] = new Item();
        // Rows 1–2 and rows 3–4 read the same pair of quantities twice. The first pair comes from
        // EosCurr and the second from StatKey under the matching STAT_* types.
        table[2].setParameter(EosCurr.CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);

        table[3] = new Item();
        // Uses STAT_TIME_MIN as the StatKey counterpart of the CURR_TIME_MIN used at index 1.
        // These two are the only rows in the table that use a *_TIME_MIN type; every other
        // parameter row uses CURR_NORMAL or STAT_NORMAL.
        table[3].setParameter(StatKey.STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        table[4] = new Item();
        table[4].setParameter(StatKey.STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[5] = new Item();
        // Indices 5 and 6 are the last rows of the first Authentication section. Both use EosCurr
        // keys with CURR_NORMAL.
        table[5].setParameter(EosCurr.CURR_SEC_CHALLENGE_TO_APP, ItemType.CURR_NORMAL, UserLevel.BEVER);

        table[6] = new Item();
        table[6].setParameter(EosCurr.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        table[7] = new Item();
        // Opens the Connectivity section, which holds ten neighbour slots of three rows each, from
        // index 8 through 37.
        table[7].setLabel("Connectivity");

        /* Neighbours */
        table[8] = new Item();
        // Neighbour n occupies indices 8 + 3n to 10 + 3n, always in the order device id, average
        // RSSI, packets received. For example, neighbour 4 lands at 20, 21 and 22, and neighbour 9
        // at 35, 36 and 37. Inserting a row here shifts every later index.
        table[8].setParameter(StatKey.STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[9] = new Item();
        table[9].setParameter(StatKey.STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[10] = new Item();
        table[10].setParameter(StatKey.STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[11] = new Item();
        table[11].setParameter(StatKey.STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[12] = new Item();
        table[12].setParameter(StatKey.STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[13] = new Item();
        table[13].setParameter(StatKey.STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[14] = new Item();
        table[14].setParameter(StatKey.STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[15] = new Item();
        table[15].setParameter(StatKey.STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[16] = new Item();
        table[16].setParameter(StatKey.STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[17] = new Item();
        table[17].setParameter(StatKey.STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[18] = new Item();
        table[18].setParameter(StatKey.STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[19] = new Item();
        table[19].setParameter(StatKey.STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[20] = new Item();
        table[20].setParameter(StatKey.STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[21] = new Item();
        table[21].setParameter(StatKey.STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[22] = new Item();
        table[22].setParameter(StatKey.STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[23] = new Item();
        table[23].setParameter(StatKey.STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[24] = new Item();
        table[24].setParameter(StatKey.STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[25] = new Item();
        table[25].setParameter(StatKey.STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[26] = new Item();
        table[26].setParameter(StatKey.STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[27] = new Item();
        table[27].setParameter(StatKey.STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[28] = new Item();
        table[28].setParameter(StatKey.STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[29] = new Item();
        table[29].setParameter(StatKey.STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[30] = new Item();
        table[30].setParameter(StatKey.STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[31] = new Item();
        table[31].setParameter(StatKey.STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[32] = new Item();
        table[32].setParameter(StatKey.STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[33] = new Item();
        table[33].setParameter(StatKey.STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[34] = new Item();
        table[34].setParameter(StatKey.STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[35] = new Item();
        table[35].setParameter(StatKey.STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[36] = new Item();
        table[36].setParameter(StatKey.STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[37] = new Item();
        table[37].setParameter(StatKey.STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[38] = new Item();
        // Opens the packet-handling section, whose rows run from index 39 through 50.
        table[38].setLabel("EOS Packet handling");

        table[39] = new Item();
        // Indices 39–44 are single counters. The hop-count rows follow as a block of five.
        table[39].setParameter(StatKey.STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[40] = new Item();
        table[40].setParameter(StatKey.STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[41] = new Item();
        table[41].setParameter(StatKey.STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[42] = new Item();
        table[42].setParameter(StatKey.STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[43] = new Item();
        table[43].setParameter(StatKey.STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[44] = new Item();
        table[44].setParameter(StatKey.STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[45] = new Item();
        // Indices 45–49 split the NOT_DIRECT packets by hop count: 1, 2, 3 and 4 hops, with the
        // final row at 49 covering more than 4 hops.
        table[45].setParameter(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[46] = new Item();
        table[46].setParameter(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[47] = new Item();
        table[47].setParameter(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[48] = new Item();
        table[48].setParameter(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[49] = new Item();
        table[49].setParameter(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[50] = new Item();
        // Index 50 is the last row of the packet-handling section, which is why the Buffers header
        // follows at 51.
        table[50].setParameter(StatKey.STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[51] = new Item();
        // Opens the Buffers section. It holds three buffers (forward TX, TX and RX), each as an
        // OVERALL row immediately followed by a STARTUP row, at 52–57.
        table[51].setLabel("EOS Buffers");

        table[52] = new Item();
        table[52].setParameter(StatKey.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[53] = new Item();
        table[53].setParameter(StatKey.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[54] = new Item();
        table[54].setParameter(StatKey.STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[55] = new Item();
        table[55].setParameter(StatKey.STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[56] = new Item();
        table[56].setParameter(StatKey.STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[57] = new Item();
        table[57].setParameter(StatKey.STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[58] = new Item();
        // Opens the Errors section at 58. Three counters at 59–61 are followed by three LAST_ERROR
        // rows at 62–64: code, line number and file name.
        table[58].setLabel("Errors");

        table[59] = new Item();
        table[59].setParameter(StatKey.STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[60] = new Item();
        table[60].setParameter(StatKey.STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[61] = new Item();
        table[61].setParameter(StatKey.STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[62] = new Item();
        table[62].setParameter(StatKey.STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[63] = new Item();
        table[63].setParameter(StatKey.STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[64] = new Item();
        table[64].setParameter(StatKey.STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[65] = new Item();
        // Opens the Flash section at 65. Its rows at 66–71 all use StatKey.STAT_DEBUG_NR_*
        // counters.
        table[65].setLabel("Flash");

        table[66] = new Item();
        table[66].setParameter(StatKey.STAT_DEBUG_NR_VDROPS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[67] = new Item();
        table[67].setParameter(StatKey.STAT_DEBUG_NR_FLASH_CONF, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[68] = new Item();
        table[68].setParameter(StatKey.STAT_DEBUG_NR_FLASH_INFO, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[69] = new Item();
        table[69].setParameter(StatKey.STAT_DEBUG_NR_FLASH_STAT_TIMED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[70] = new Item();
        table[70].setParameter(StatKey.STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[71] = new Item();
        table[71].setParameter(StatKey.STAT_DEBUG_NR_FLASH_SENS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[72] = new Item();
        // Reuses the label text from index 0, so label text alone cannot identify a section; only
        // the index tells the two Authentication headers apart. This section holds StatKey
        // STAT_DEBUG_SEC_* counters from 73 to 87.
        table[72].setLabel("Authentication");

        table[73] = new Item();
        table[73].setParameter(StatKey.STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[74] = new Item();
        table[74].setParameter(StatKey.STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[75] = new Item();
        table[75].setParameter(StatKey.STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[76] = new Item();
        table[76].setParameter(StatKey.STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[77] = new Item();
        table[77].setParameter(StatKey.STAT_DEBUG_SEC_NR_SUPER_SECRET, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[78] = new Item();
        // The ten AUTH_RESULT keys fill indices 78–87 in order, so result n sits at 78 + n. For
        // example, RESULT5 is at 83.
        table[78].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[79] = new Item();
        table[79].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[80] = new Item();
        table[80].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[81] = new Item();
        table[81].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[82] = new Item();
        table[82].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[83] = new Item();
        table[83].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[84] = new Item();
        table[84].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[85] = new Item();
        table[85].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[86] = new Item();
        table[86].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[87] = new Item();
        table[87].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);


        table[88] = new Item();
        // Opens the Sensors section at 88. Its rows run through index 96 and include counters that
        // are not sensor-specific, such as power manager updates and packet filtering.
        table[88].setLabel("Sensors");

        table[89] = new Item();
        // The argument list wraps onto a second line because of length. The call is the same
        // three-argument setParameter used elsewhere, and its level is still UserLevel.BEVER.
        table[89].setParameter(StatKey.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL,
                        UserLevel.BEVER);

        table[90] = new Item();
        table[90].setParameter(StatKey.STAT_DEBUG_NR_LCTEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[91] = new Item();
        table[91].setParameter(StatKey.STAT_DEBUG_NR_LCTEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[92] = new Item();
        table[92].setParameter(StatKey.STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL,
                        UserLevel.BEVER);

        table[93] = new Item();
        table[93].setParameter(StatKey.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL,
                        UserLevel.BEVER);

        table[94] = new Item();
        table[94].setParameter(StatKey.STAT_DEBUG_NR_POWER_MANAGER_UDPATES, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[95] = new Item();
        table[95].setParameter(StatKey.STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER, ItemType.STAT_NORMAL,
                        UserLevel.BEVER);

        table[96] = new Item();
        table[96].setParameter(StatKey.STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        table[97] = new Item();
        // Last header, at index 97. It heads the single row at 98, which is the highest index the
        // array holds.
        table[97].setLabel("Bootload trigger");

        table[98] = new Item();
        // This is the final slot. Appending a new entry after it requires raising the size set
        // when the array is created, or the assignment fails at run time.
        table[98].setParameter(StatKey.STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR, ItemType.STAT_NORMAL, UserLevel.BEVER);

        int length = table.length;

        // Returns the array that was just built. Because each call creates its own array and
        // items, a caller can change or reorder its copy without affecting the tables returned to
        // other callers.
        return table;
    }
}
