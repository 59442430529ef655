/*
 * Builds the ordered list of items for a device status screen, as one flat array in which section
 * header items carry only a label and are followed by the items of that section. Each non-header
 * item is bound to a CurrentParameter or StatKey constant, together with an ItemType and a
 * UserLevel. The class holds no fields and shares no state, so the only entry point can be called
 * at any time and in any order. Each call creates new Item objects, so the array's index order is
 * exactly the order in which the sections and their rows are laid out.
 */
package com.bellavex.eosmanager.manager.item.communication;

import com.bellavex.eosmanager.eos.parameter.definition.CurrentParameter;
import com.bellavex.eosmanager.eos.parameter.definition.StatKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * <b>StatusTable</b> collects all status items into one overview, grouped under section labels.
 */
public class StatusTable
{
    /**
     * Returns 101 items, and every slot from 0 to 100 is assigned before the return, so the result
     * holds no null entries. The nine header items sit at indices 0, 7, 38, 51, 58, 65, 71, 87 and
     * 99, and every other index is a parameter item. Each call builds a new array of new Item
     * objects, so a caller may change the returned items without affecting the result of a later
     * call.
     */
    public static Item[] buildStatusItems()
    {
            // The size 101 is hard-coded and must equal the highest index used plus one. Adding a
            // row means raising this size and renumbering every later index. If the size is not
            // raised, the last assignments throw ArrayIndexOutOfBoundsException; if it is raised
            // too far, the array ends in null slots.
            Item[] i = new Item[101];
            // A header item gets only setLabel and never setParameter, which is how it differs
            // from the rows that follow it.
            i[0] = new Item();
            i[0].setLabel("Authentication");
            i[1] = new Item();
            // Throughout the method the ItemType prefix follows the class of the key:
            // CurrentParameter constants get CURR_ types and StatKey constants get STAT_ types.
            // Every row in the method passes UserLevel.BEVER.
            i[1].setParameter(CurrentParameter.CURR_TIME_AUTHORIZED               , ItemType.CURR_TIME_MIN, UserLevel.BEVER);
            i[2] = new Item();
            i[2].setParameter(CurrentParameter.CURR_AUTHORIZED_DEVICE_ID          , ItemType.CURR_NORMAL, UserLevel.BEVER);
            i[3] = new Item();
            // Indices 1 and 3 are the only rows that use a TIME_MIN item type. All other rows use
            // CURR_NORMAL or STAT_NORMAL.
            i[3].setParameter(StatKey.STAT_LAST_TIME_AUTHORIZED                  , ItemType.STAT_TIME_MIN, UserLevel.BEVER);
            i[4] = new Item();
            i[4].setParameter(StatKey.STAT_LAST_AUTHORIZED_DEVICE_ID             , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[5] = new Item();
            // The first Authentication section covers indices 1 to 6, with four CurrentParameter
            // rows (1, 2, 5, 6) and two StatKey rows (3, 4).
            i[5].setParameter(CurrentParameter.CURR_SEC_CHALLENGE_TO_APP         , ItemType.CURR_NORMAL, UserLevel.BEVER);
            i[6] = new Item();
            i[6].setParameter(CurrentParameter.CURR_TEST_MODE_USED               , ItemType.CURR_NORMAL, UserLevel.BEVER);

            // The Connectivity section holds ten neighbour slots of three rows each, 30 rows from
            // index 8 to 37. Neighbour n takes indices 8+3n to 10+3n in the order device id,
            // average RSSI, packets received; for example, neighbour 4 uses 20, 21 and 22.
            i[7] = new Item();
            i[7].setLabel("Connectivity");
            i[8] = new Item();
            i[8].setParameter(StatKey.STAT_NEIGHBOUR0_DEVICE_ID                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[9] = new Item();
            i[9].setParameter(StatKey.STAT_NEIGHBOUR0_AVG_RSSI                   , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[10] = new Item();
            i[10].setParameter(StatKey.STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED       , ItemType.STAT_NORMAL, UserLevel.BEVER);

            // Neighbour 1 starts at 8+3·1 = 11 and keeps the same three-row order as neighbour 0.
            i[11] = new Item();
            i[11].setParameter(StatKey.STAT_NEIGHBOUR1_DEVICE_ID                 , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[12] = new Item();
            i[12].setParameter(StatKey.STAT_NEIGHBOUR1_AVG_RSSI                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[13] = new Item();
            i[13].setParameter(StatKey.STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED       , ItemType.STAT_NORMAL, UserLevel.BEVER);

            i[14] = new Item();
            i[14].setParameter(StatKey.STAT_NEIGHBOUR2_DEVICE_ID                 , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[15] = new Item();
            i[15].setParameter(StatKey.STAT_NEIGHBOUR2_AVG_RSSI                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[16] = new Item();
            i[16].setParameter(StatKey.STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED       , ItemType.STAT_NORMAL, UserLevel.BEVER);

            i[17] = new Item();
            i[17].setParameter(StatKey.STAT_NEIGHBOUR3_DEVICE_ID                 , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[18] = new Item();
            i[18].setParameter(StatKey.STAT_NEIGHBOUR3_AVG_RSSI                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[19] = new Item();
            i[19].setParameter(StatKey.STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED       , ItemType.STAT_NORMAL, UserLevel.BEVER);

            // Neighbour 4 uses indices 20 to 22.
            i[20] = new Item();
            i[20].setParameter(StatKey.STAT_NEIGHBOUR4_DEVICE_ID                 , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[21] = new Item();
            i[21].setParameter(StatKey.STAT_NEIGHBOUR4_AVG_RSSI                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[22] = new Item();
            i[22].setParameter(StatKey.STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED       , ItemType.STAT_NORMAL, UserLevel.BEVER);

            i[23] = new Item();
            i[23].setParameter(StatKey.STAT_NEIGHBOUR5_DEVICE_ID                 , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[24] = new Item();
            i[24].setParameter(StatKey.STAT_NEIGHBOUR5_AVG_RSSI                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[25] = new Item();
            i[25].setParameter(StatKey.STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED       , ItemType.STAT_NORMAL, UserLevel.BEVER);

            i[26] = new Item();
            i[26].setParameter(StatKey.STAT_NEIGHBOUR6_DEVICE_ID                 , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[27] = new Item();
            i[27].setParameter(StatKey.STAT_NEIGHBOUR6_AVG_RSSI                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[28] = new Item();
            i[28].setParameter(StatKey.STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED       , ItemType.STAT_NORMAL, UserLevel.BEVER);

            i[29] = new Item();
            i[29].setParameter(StatKey.STAT_NEIGHBOUR7_DEVICE_ID                 , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[30] = new Item();
            i[30].setParameter(StatKey.STAT_NEIGHBOUR7_AVG_RSSI                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[31] = new Item();
            i[31].setParameter(StatKey.STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED       , ItemType.STAT_NORMAL, UserLevel.BEVER);

            i[32] = new Item();
            i[32].setParameter(StatKey.STAT_NEIGHBOUR8_DEVICE_ID                 , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[33] = new Item();
            i[33].setParameter(StatKey.STAT_NEIGHBOUR8_AVG_RSSI                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[34] = new Item();
            i[34].setParameter(StatKey.STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED       , ItemType.STAT_NORMAL, UserLevel.BEVER);

            // Neighbour 9 is the last slot, at 8+3·9 = 35 to 37, which ends the Connectivity
            // section right before the next header at 38.
            i[35] = new Item();
            i[35].setParameter(StatKey.STAT_NEIGHBOUR9_DEVICE_ID                 , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[36] = new Item();
            i[36].setParameter(StatKey.STAT_NEIGHBOUR9_AVG_RSSI                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[37] = new Item();
            i[37].setParameter(StatKey.STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED       , ItemType.STAT_NORMAL, UserLevel.BEVER);

            // The packet handling section runs from index 39 to 50, twelve StatKey rows.
            i[38] = new Item();
            i[38].setLabel("EOS Packet handling");
            i[39] = new Item();
            i[39].setParameter(StatKey.STAT_BLE_PACKETS_HANDLED                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[40] = new Item();
            i[40].setParameter(StatKey.STAT_BLE_PACKETS_FORWARDED                , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[41] = new Item();
            i[41].setParameter(StatKey.STAT_BLE_PACKETS_FORME                    , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[42] = new Item();
            i[42].setParameter(StatKey.STAT_BLE_PACKETS_SEND                     , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[43] = new Item();
            i[43].setParameter(StatKey.STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE     , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[44] = new Item();
            i[44].setParameter(StatKey.STAT_BLE_BROADCAST_STOPPED_FOR_FLASH      , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[45] = new Item();
            // Indices 45 to 49 form one group split by hop count: 1, 2, 3 and 4 hops, then more
            // than 4 hops.
            i[45].setParameter(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_1HOP          , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[46] = new Item();
            i[46].setParameter(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_2HOP          , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[47] = new Item();
            i[47].setParameter(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_3HOP          , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[48] = new Item();
            i[48].setParameter(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_4HOP          , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[49] = new Item();
            i[49].setParameter(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP      , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[50] = new Item();
            // This key is longer than the column alignment used by the other rows, which only
            // affects spacing.
            i[50].setParameter(StatKey.STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

            // The buffer section covers indices 52 to 57 as three pairs, forward TX, TX and RX.
            // Each pair lists the OVERALL maximum before the STARTUP maximum.
            i[51] = new Item();
            i[51].setLabel("EOS Buffers");
            i[52] = new Item();
            i[52].setParameter(StatKey.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[53] = new Item();
            i[53].setParameter(StatKey.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[54] = new Item();
            i[54].setParameter(StatKey.STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL        , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[55] = new Item();
            i[55].setParameter(StatKey.STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP        , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[56] = new Item();
            i[56].setParameter(StatKey.STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL        , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[57] = new Item();
            i[57].setParameter(StatKey.STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP        , ItemType.STAT_NORMAL, UserLevel.BEVER);

            // The Errors section covers indices 59 to 64: three counters first, then the last
            // error's code, line number and file name.
            i[58] = new Item();
            i[58].setLabel("Errors");
            i[59] = new Item();
            i[59].setParameter(StatKey.STAT_DEBUG_NR_HARDFAULTS                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[60] = new Item();
            i[60].setParameter(StatKey.STAT_DEBUG_NR_APP_ERRORS                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[61] = new Item();
            i[61].setParameter(StatKey.STAT_DEBUG_NR_SD_ASSERTS                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[62] = new Item();
            i[62].setParameter(StatKey.STAT_DEBUG_LAST_ERROR_CODE                , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[63] = new Item();
            i[63].setParameter(StatKey.STAT_DEBUG_LAST_ERROR_LINE_NR             , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[64] = new Item();
            i[64].setParameter(StatKey.STAT_DEBUG_LAST_ERROR_FILE_NAME           , ItemType.STAT_NORMAL, UserLevel.BEVER);

            // The Flash section covers indices 66 to 70, five StatKey counters.
            i[65] = new Item();
            i[65].setLabel("Flash");
            i[66] = new Item();
            i[66].setParameter(StatKey.STAT_DEBUG_NR_FLASH_CONF                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[67] = new Item();
            i[67].setParameter(StatKey.STAT_DEBUG_NR_FLASH_INFO                  , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[68] = new Item();
            i[68].setParameter(StatKey.STAT_DEBUG_NR_FLASH_STAT_TIMED            , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[69] = new Item();
            i[69].setParameter(StatKey.STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN         , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[70] = new Item();
            i[70].setParameter(StatKey.STAT_DEBUG_NR_FLASH_SENS                  , ItemType.STAT_NORMAL, UserLevel.BEVER);

            // This header reuses the label text from index 0, so label text is not unique in this
            // list. A section is identified by its position, not by its label.
            i[71] = new Item();
            i[71].setLabel("Authentication");
            // The second Authentication section covers indices 72 to 86. It holds five counters at
            // 72 to 76, then AUTH_RESULT0 to AUTH_RESULT9 at 77 to 86, so result n is at index
            // 77+n.
            i[72] = new Item();
            i[72].setParameter(StatKey.STAT_DEBUG_SEC_NR_DEVICES_ADDED           , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[73] = new Item();
            i[73].setParameter(StatKey.STAT_DEBUG_SEC_NR_DEVICES_REMOVED         , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[74] = new Item();
            i[74].setParameter(StatKey.STAT_DEBUG_SEC_NR_AUTHORIZED              , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[75] = new Item();
            i[75].setParameter(StatKey.STAT_DEBUG_SEC_NR_UNAUTHORIZE             , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[76] = new Item();
            i[76].setParameter(StatKey.STAT_DEBUG_SEC_NR_SUPER_SECRET            , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[77] = new Item();
            i[77].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT0               , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[78] = new Item();
            i[78].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT1               , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[79] = new Item();
            i[79].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT2               , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[80] = new Item();
            i[80].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT3               , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[81] = new Item();
            i[81].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT4               , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[82] = new Item();
            i[82].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT5               , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[83] = new Item();
            i[83].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT6               , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[84] = new Item();
            i[84].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT7               , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[85] = new Item();
            i[85].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT8               , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[86] = new Item();
            i[86].setParameter(StatKey.STAT_DEBUG_SEC_AUTH_RESULT9               , ItemType.STAT_NORMAL, UserLevel.BEVER);

            // The Sensors section covers indices 88 to 98, eleven StatKey rows.
            i[87] = new Item();
            i[87].setLabel("Sensors");
            i[88] = new Item();
            i[88].setParameter(StatKey.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[89] = new Item();
            i[89].setParameter(StatKey.STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[90] = new Item();
            i[90].setParameter(StatKey.STAT_DEBUG_NR_PLB_DLS_READINGS            , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[91] = new Item();
            i[91].setParameter(StatKey.STAT_DEBUG_NR_PLB_DLS_READINGS_FAILED     , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[92] = new Item();
            i[92].setParameter(StatKey.STAT_DEBUG_NR_PLB_DLS_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[93] = new Item();
            // Indices 93 and 94 are each given STAT_DEBUG_NR_PLBTEMP_READINGS_FAILED, so that key
            // appears on two rows.
            i[93].setParameter(StatKey.STAT_DEBUG_NR_PLBTEMP_READINGS_FAILED     , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[94] = new Item();
            i[94].setParameter(StatKey.STAT_DEBUG_NR_PLBTEMP_READINGS_FAILED     , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[95] = new Item();
            i[95].setParameter(StatKey.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[96] = new Item();
            i[96].setParameter(StatKey.STAT_DEBUG_NR_POWER_MANAGER_UDPATES       , ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[97] = new Item();
            i[97].setParameter(StatKey.STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER, ItemType.STAT_NORMAL, UserLevel.BEVER);
            i[98] = new Item();
            i[98].setParameter(StatKey.STAT_DEBUG_PACKET_FILTERING_NR_SENDERS    , ItemType.STAT_NORMAL, UserLevel.BEVER);

            // The last section has one row. Its item at index 100 fills the final slot of the
            // 101-element array.
            i[99] = new Item();
            i[99].setLabel("Bootload trigger");
            i[100] = new Item();
            i[100].setParameter(StatKey.STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR       , ItemType.STAT_NORMAL, UserLevel.BEVER);

            int length = i.length;
        // Returns the array the caller now owns. Its length is the fixed 101 set at creation, and
        // its order is the display order described above.
        return i;
    }

}
