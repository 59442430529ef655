/*
 * Builds a fixed, ordered array of table rows for device statistics, in three labelled sections.
 * Each section starts with a label-only Item, followed by Items bound to one statistic each.
 * Connectivity gives ten neighbour slots with three fields each. Authentication gives four
 * counters and ten result fields. Debug stats gives four summary statistics keyed by StatKey
 * rather than EosStatField. Every stat row uses ItemType.STAT_NORMAL and UserLevel.BEVER, and each
 * call allocates and fills a new array, so no state is kept between calls.
 */
package com.bellavex.eosmanager.manager.config.settings;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device.params.StatKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Has no fields or instance methods; the table is produced only by the static builder below.
 */
public class StatTable {

    /**
     * Fills every slot from 0 to 50 exactly once, so the returned array has no null entries. A
     * slot holds either a label, set with setLabel, or one statistic, set with setStat or
     * setSumStat. Array position alone fixes the order of rows, so section labels must sit
     * directly before their rows.
     */
    public static Item [] buildStatTable() {

        // The size must match the number of slots filled: 1 + 30 + 1 + 14 + 1 + 4 = 51. Adding a
        // row without raising it throws ArrayIndexOutOfBoundsException, and raising it without
        // filling the new slot leaves a trailing null.
        Item[] header = new Item[51];
        header[0] = new Item();
        // Label rows carry text only and are given no stat field, type or user level.
        header[0].setLabel("Connectivity");

        // Neighbour slots take three consecutive indices each, in the order device id, average
        // RSSI, packets received. Neighbour n's field f is at index 1 + 3*n + f, so neighbour 4's
        // RSSI is at 1 + 12 + 1 = 14.
        header[1] = new Item();
        header[1].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[2] = new Item();
        header[2].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[3] = new Item();
        header[3].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[4] = new Item();
        header[4].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[5] = new Item();
        header[5].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[6] = new Item();
        header[6].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[7] = new Item();
        header[7].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[8] = new Item();
        header[8].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[9] = new Item();
        header[9].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[10] = new Item();
        header[10].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[11] = new Item();
        header[11].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[12] = new Item();
        header[12].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[13] = new Item();
        header[13].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[14] = new Item();
        header[14].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[15] = new Item();
        header[15].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[16] = new Item();
        header[16].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[17] = new Item();
        header[17].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[18] = new Item();
        header[18].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[19] = new Item();
        header[19].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[20] = new Item();
        header[20].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[21] = new Item();
        header[21].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[22] = new Item();
        header[22].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[23] = new Item();
        header[23].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[24] = new Item();
        header[24].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[25] = new Item();
        header[25].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[26] = new Item();
        header[26].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[27] = new Item();
        header[27].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // The last neighbour, number 9, fills indices 28 to 30, which ends the Connectivity
        // section just before the next label.
        header[28] = new Item();
        header[28].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[29] = new Item();
        header[29].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[30] = new Item();
        header[30].
                setStat(EosStatField.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);



        // The Authentication label goes at 31, the first index after the thirty neighbour rows at
        // 1 to 30.
        header[31] = new Item();
        header[31].setLabel("Authentication");

        // Four counters, at indices 32 to 35, come before the numbered result fields.
        header[32] = new Item();
        header[32].
                setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[33] = new Item();
        header[33].
                setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[34] = new Item();
        header[34].
                setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[35] = new Item();
        header[35].
                setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Authentication result k sits at index 36 + k, so RESULT0 is at 36 and RESULT9 at 45.
        header[36] = new Item();
        header[36].
                setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[37] = new Item();
        header[37].
                setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[38] = new Item();
        header[38].
                setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[39] = new Item();
        header[39].
                setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[40] = new Item();
        header[40].
                setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[41] = new Item();
        header[41].
                setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[42] = new Item();
        header[42].
                setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[43] = new Item();
        header[43].
                setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[44] = new Item();
        header[44].
                setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[45] = new Item();
        header[45].
                setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);


        // The Debug stats label takes index 46, right after the last authentication result.
        header[46] = new Item();
        header[46].setLabel("Debug stats");

        // These rows use setSumStat with a StatKey instead of setStat with an EosStatField. They
        // come in pairs, a total followed by a since-startup value, for indices 47 to 50.
        header[47] = new Item();
        header[47].
                setSumStat(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[48] = new Item();
        header[48].
                setSumStat(StatKey.STAT_SUM_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // The second pair repeats the total then since-startup order, so index 49 is the total and
        // 50 the since-startup value.
        header[49] = new Item();
        header[49].
                setSumStat(StatKey.STAT_SUM_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        header[50] = new Item();
        header[50].
                setSumStat(StatKey.STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);


        int count = header.length;

       // Returns the array that was just built; callers that change its entries affect only their
       // own copy of the table.
       return header;
    }




}
