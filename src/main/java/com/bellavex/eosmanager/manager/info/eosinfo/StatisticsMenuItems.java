/*
 * Builds the fixed list of 49 entries for a statistics menu as one flat array, with three
 * label-only headers each followed by the stat entries of its group. The connectivity group holds
 * three stats for each of ten neighbours (0 to 9), the authentication group holds four counters
 * and ten numbered auth results, and the debug group holds two light-level sums. All stat entries
 * are given UserLevel.BEVER, and each call creates a new array of new Item objects.
 */
package com.bellavex.eosmanager.manager.info.eosinfo;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.light.SensorStat;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatisticsMenuItems
{
    /**
     * Fills each slot by explicit index rather than by appending, so array position alone fixes
     * the order of entries, with every header sitting directly before the stats of its group. Each
     * call builds fresh objects, so a caller that changes an Item changes only its own copy.
     */
    public static Item[] buildItems()
    {
        // The size must equal the last index plus one (48 + 1 = 49). Adding an entry means raising
        // this size and shifting every later index. Otherwise the extra write throws
        // ArrayIndexOutOfBoundsException, or a slot stays null.
        Item[] items = new Item[49];

        // Category: connectivity
        items[0] = new Item();
        // A header is an Item given only a label and no setStat call, so it carries no stat field,
        // type or user level.
        items[0].setLabel("Connectivity");
        items[1] = new Item();
        // Neighbour n takes indices 3n+1 to 3n+3 in the order device id, average RSSI, packets
        // received. For example, neighbour 4 gives 3·4+1 = 13, so it fills 13, 14 and 15, and
        // neighbour 9 ends at 30.
        items[1].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[2] = new Item();
        items[2].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[3] = new Item();
        items[3].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[4] = new Item();
        items[4].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[5] = new Item();
        items[5].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[6] = new Item();
        items[6].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[7] = new Item();
        items[7].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[8] = new Item();
        items[8].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[9] = new Item();
        items[9].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[10] = new Item();
        items[10].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[11] = new Item();
        items[11].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[12] = new Item();
        items[12].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[13] = new Item();
        items[13].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[14] = new Item();
        items[14].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[15] = new Item();
        items[15].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[16] = new Item();
        items[16].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[17] = new Item();
        items[17].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[18] = new Item();
        items[18].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[19] = new Item();
        items[19].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[20] = new Item();
        items[20].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[21] = new Item();
        items[21].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[22] = new Item();
        items[22].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[23] = new Item();
        items[23].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[24] = new Item();
        items[24].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[25] = new Item();
        items[25].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[26] = new Item();
        items[26].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[27] = new Item();
        items[27].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[28] = new Item();
        items[28].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[29] = new Item();
        items[29].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[30] = new Item();
        items[30].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        // Category: authentication
        items[31] = new Item();
        // This header sits at 31, right after the last neighbour slot at 30, so the authentication
        // entries start at 32.
        items[31].setLabel("Authentication");
        items[32] = new Item();
        // The four counters fill 32 to 35 in the order added, removed, authorized, unauthorize.
        items[32].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[33] = new Item();
        items[33].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[34] = new Item();
        items[34].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[35] = new Item();
        items[35].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[36] = new Item();
        // AUTH_RESULTk sits at index 36 + k, so RESULT0 is at 36 and RESULT9 is at 36 + 9 = 45.
        items[36].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[37] = new Item();
        items[37].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[38] = new Item();
        items[38].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[39] = new Item();
        items[39].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[40] = new Item();
        items[40].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[41] = new Item();
        items[41].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[42] = new Item();
        items[42].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[43] = new Item();
        items[43].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[44] = new Item();
        items[44].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[45] = new Item();
        items[45].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Category: debugging
        items[46] = new Item();
        // This header takes 46, the slot after the last auth result, which leaves 47 and 48 for
        // its two entries.
        items[46].setLabel("Debug stats");
        items[47] = new Item();
        // Unlike the rest, these two entries take SensorStat constants instead of EosStatField
        // ones and use ItemType.STAT_LUX instead of STAT_NORMAL, so setStat is called here with a
        // second kind of stat constant.
        items[47].setStat(SensorStat.STAT_SUM_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        items[48] = new Item();
        items[48].setStat(SensorStat.STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        int length = items.length;
        // Every index from 0 to 48 has been assigned above, so the returned array holds no null
        // slots.
        return items;
    }
}
