/*
 * Builds a fixed, ordered array of 55 items made of three label rows, each followed by the
 * statistic rows that belong under it: ten neighbour triples, then authentication counters and
 * results, then summed debug values. Every entry is created and filled in a single pass, with
 * nothing shared between calls, so each call returns a fresh array. Order is carried only by array
 * position, so whoever reads the result sees labels and stats exactly in index order. Every stat
 * row uses the BEVER user level, and all but two use the STAT_NORMAL item type.
 */
package com.bellavex.eosmanager.manager.settings.items3;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device4.EosExtendedStatIds;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds no fields or state, so buildStatItems can be called any number of times and from anywhere
 * without setup.
 */
public class StatListBuilder {


    /**
     * Fills every one of the 55 slots, so the returned array holds no null entries. Adding or
     * removing a row means changing the array size and shifting every later index by hand.
     */
    public static Items.Item[] buildStatItems() {
        // The size 55 comes from the rows below: 1 label + 10 neighbours × 3 stats (30) + 1 label
        // + 14 authentication stats + 1 label + 8 debug stats = 55. A size too small throws
        // ArrayIndexOutOfBoundsException at the first extra index, and a size too large leaves
        // trailing nulls.
        Items.Item[] item = new Items.Item[55];

        // Index 0 is a label-only item with no stat attached here, so it sits above the neighbour
        // rows that follow.
        item[0] = new Items.Item();
        item[0].setLabel("Connectivity");

        item[1]  = new Items.Item();
        // Each neighbour n from 0 to 9 takes three consecutive slots: device id at 1+3n, average
        // RSSI at 2+3n, and packets received at 3+3n. For example, neighbour 4 lands at 13, 14 and
        // 15, and neighbour 9 ends at 30.
        item[1].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[2]  = new Items.Item();
        item[2].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[3]  = new Items.Item();
        item[3].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[4]  = new Items.Item();
        item[4].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[5]  = new Items.Item();
        item[5].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[6]  = new Items.Item();
        item[6].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[7]  = new Items.Item();
        item[7].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[8]  = new Items.Item();
        item[8].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[9]  = new Items.Item();
        item[9].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[10]  = new Items.Item();
        item[10].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[11]  = new Items.Item();
        item[11].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[12]  = new Items.Item();
        item[12].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[13]  = new Items.Item();
        item[13].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[14]  = new Items.Item();
        item[14].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[15]  = new Items.Item();
        item[15].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[16]  = new Items.Item();
        item[16].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[17]  = new Items.Item();
        item[17].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[18]  = new Items.Item();
        item[18].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[19]  = new Items.Item();
        item[19].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[20]  = new Items.Item();
        item[20].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[21]  = new Items.Item();
        item[21].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[22]  = new Items.Item();
        item[22].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[23]  = new Items.Item();
        item[23].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[24]  = new Items.Item();
        item[24].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[25]  = new Items.Item();
        item[25].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[26]  = new Items.Item();
        item[26].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[27]  = new Items.Item();
        item[27].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[28]  = new Items.Item();
        item[28].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[29]  = new Items.Item();
        item[29].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[30]  = new Items.Item();
        item[30].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);


        // ----------------------------- Authentication ---------------------------------------- //

        item[31] = new Items.Item();
        // The second label sits at 31, directly after the last neighbour slot at 30, so the
        // neighbour block must keep exactly 30 rows for this to stay contiguous.
        item[31].setLabel("Authentication");

        item[32] = new Items.Item();
        // Slots 32 to 35 hold the four security counters (devices added, devices removed,
        // authorized, unauthorize), in that order.
        item[32].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[33] = new Items.Item();
        item[33].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[34] = new Items.Item();
        item[34].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[35] = new Items.Item();
        item[35].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[36] = new Items.Item();
        // Authentication result k from 0 to 9 is placed at index 36+k, so result 9 ends the block
        // at 45.
        item[36].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[37] = new Items.Item();
        item[37].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[38] = new Items.Item();
        item[38].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[39] = new Items.Item();
        item[39].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[40] = new Items.Item();
        item[40].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[41] = new Items.Item();
        item[41].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[42] = new Items.Item();
        item[42].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[43] = new Items.Item();
        item[43].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[44] = new Items.Item();
        item[44].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[45] = new Items.Item();
        item[45].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        // ----------------------------- Debug ---------------------------------------- //

        item[46] = new Items.Item();
        // The third label at 46 follows the last authentication result at 45.
        item[46].setLabel("Debug stats");

        item[47] = new Items.Item();
        // This block takes its ids from EosExtendedStatIds rather than EosStatField, and they are
        // passed to the same setStat call. The eight rows come in pairs, each with a total value
        // and a since-startup value, at 47/48, 49/50, 51/52 and 53/54.
        item[47].setStat(EosExtendedStatIds.STAT_SUM_OUTPUT_PERC_TOTAL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[48] = new Items.Item();
        item[48].setStat(EosExtendedStatIds.STAT_SUM_OUTPUT_PERC_SINCE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[49] = new Items.Item();
        // Only the two light-level rows at 49 and 50 use the STAT_LUX item type. Every other stat
        // row in the array uses STAT_NORMAL.
        item[49].setStat(EosExtendedStatIds.STAT_SUM_LIGHT_LEVEL_ADC_TOTAL, Items.ItemType.STAT_LUX, UserLevel.BEVER);
        item[50] = new Items.Item();
        item[50].setStat(EosExtendedStatIds.STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP, Items.ItemType.STAT_LUX, UserLevel.BEVER);
        item[51] = new Items.Item();
        item[51].setStat(EosExtendedStatIds.STAT_SUM_LLTEMP_CELCIUS_TOTAL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[52] = new Items.Item();
        item[52].setStat(EosExtendedStatIds.STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[53] = new Items.Item();
        item[53].setStat(EosExtendedStatIds.STAT_SUM_LCTEMP_CELCIUS_TOTAL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[54] = new Items.Item();
        item[54].setStat(EosExtendedStatIds.STAT_SUM_LCTEMP_CELCIUS_SINCE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);


        final int length = item.length;
        // Returns the array that was just filled. Its length is always 55, and its row order
        // matches the index order above, with labels at 0, 31 and 46.
        return item;
    }
}
