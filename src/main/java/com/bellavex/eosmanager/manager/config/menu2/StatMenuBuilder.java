/*
 * Builds the fixed list of statistic menu entries for a device as one array of Items.Item objects,
 * in three sections that each start with a label-only item: "Connectivity", "Authentication" and
 * "Debug stats". Each stat entry is filled through setStat with a stat identifier, an ItemType
 * that selects how the value is shown, and a UserLevel. Every entry here uses UserLevel.BEVER. The
 * class keeps no state, and each call to buildStatItems creates a new array with new Item objects,
 * so a caller can change the result without affecting later calls.
 */
package com.bellavex.eosmanager.manager.config.menu2;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device4.EosExtendedStatIds;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Only a static builder method; there are no fields or instances to set up before calling it.
 */
public class StatMenuBuilder
{
    /**
     * Fills every slot by fixed index, with no loops, so the order of the lines sets the position
     * of each entry in the returned array. Stat entries come from EosStatField for the first two
     * sections and from EosExtendedStatIds for the last.
     */
    public static Items.Item[] buildStatItems()
    {
        // The size 55 is the exact count of entries: 1 label plus 30 neighbour stats, 1 label plus
        // 14 authentication stats, and 1 label plus 8 debug stats. Adding an entry means raising
        // this number and shifting every later index, or an ArrayIndexOutOfBoundsException is
        // thrown. A size larger than the count leaves null slots at the end.
        Items.Item[] items = new Items.Item[55];
        // A label item is built with setLabel and not setStat. It heads the neighbour block that
        // fills indices 1 to 30.
        items[0] = new Items.Item(); items[0].setLabel("Connectivity");

        // neighbour 0
        items[1] = new Items.Item(); items[1].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Each neighbour n (0 to 9) takes three slots: device id at 1+3n, average RSSI at 2+3n and
        // packets received at 3+3n. For example, neighbour 4 lands at 13, 14 and 15, and neighbour
        // 9 at 28, 29 and 30.
        items[2] = new Items.Item(); items[2].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[3] = new Items.Item(); items[3].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // neighbour 1
        items[4] = new Items.Item(); items[4].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[5] = new Items.Item(); items[5].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[6] = new Items.Item(); items[6].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // neighbour 2
        items[7] = new Items.Item(); items[7].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[8] = new Items.Item(); items[8].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[9] = new Items.Item(); items[9].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // neighbour 3
        items[10] = new Items.Item(); items[10].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[11] = new Items.Item(); items[11].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[12] = new Items.Item(); items[12].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // neighbour 4
        items[13] = new Items.Item(); items[13].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[14] = new Items.Item(); items[14].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[15] = new Items.Item(); items[15].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // neighbour 5
        items[16] = new Items.Item(); items[16].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[17] = new Items.Item(); items[17].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[18] = new Items.Item(); items[18].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // neighbour 6
        items[19] = new Items.Item(); items[19].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[20] = new Items.Item(); items[20].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[21] = new Items.Item(); items[21].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // neighbour 7
        items[22] = new Items.Item(); items[22].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[23] = new Items.Item(); items[23].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[24] = new Items.Item(); items[24].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // neighbour 8
        items[25] = new Items.Item(); items[25].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[26] = new Items.Item(); items[26].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[27] = new Items.Item(); items[27].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // neighbour 9
        items[28] = new Items.Item(); items[28].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[29] = new Items.Item(); items[29].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[30] = new Items.Item(); items[30].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // authentication stats:
        items[31] = new Items.Item(); items[31].setLabel("Authentication");
        // These four counters sit at 32 to 35, directly after the "Authentication" label at index
        // 31.
        items[32] = new Items.Item(); items[32].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[33] = new Items.Item(); items[33].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[34] = new Items.Item(); items[34].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[35] = new Items.Item(); items[35].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Authentication result k (0 to 9) is stored at index 36+k, so RESULT0 is at 36 and
        // RESULT9 is at 45.
        items[36] = new Items.Item(); items[36].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[37] = new Items.Item(); items[37].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[38] = new Items.Item(); items[38].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[39] = new Items.Item(); items[39].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[40] = new Items.Item(); items[40].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[41] = new Items.Item(); items[41].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[42] = new Items.Item(); items[42].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[43] = new Items.Item(); items[43].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[44] = new Items.Item(); items[44].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[45] = new Items.Item(); items[45].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // The third label sits at 46, right after the last authentication result.
        items[46] = new Items.Item(); items[46].setLabel("Debug stats");
        // The debug stats come in total and since-startup pairs. Totals sit at the odd indices 47,
        // 49, 51 and 53, and the matching since-startup values sit one slot later.
        items[47] = new Items.Item(); items[47].setStat(EosExtendedStatIds.STAT_SUM_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[48] = new Items.Item(); items[48].setStat(EosExtendedStatIds.STAT_SUM_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // The two light-level entries, at 49 and 50, are the only ones given ItemType.STAT_LUX.
        // Every other stat entry uses STAT_NORMAL.
        items[49] = new Items.Item(); items[49].setStat(EosExtendedStatIds.STAT_SUM_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        items[50] = new Items.Item(); items[50].setStat(EosExtendedStatIds.STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        items[51] = new Items.Item(); items[51].setStat(EosExtendedStatIds.STAT_SUM_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[52] = new Items.Item(); items[52].setStat(EosExtendedStatIds.STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[53] = new Items.Item(); items[53].setStat(EosExtendedStatIds.STAT_SUM_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[54] = new Items.Item(); items[54].setStat(EosExtendedStatIds.STAT_SUM_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        int length = items.length;
        // At this point all 55 slots hold a new item, with labels at 0, 31 and 46 and stat entries
        // everywhere else, so a caller does not meet null entries.
        return items;
    }
}
