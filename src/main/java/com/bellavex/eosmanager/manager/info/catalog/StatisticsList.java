/*
 * Builds the fixed, ordered list of items for a statistics view: three header labels, each
 * followed by the statistic entries that belong to it. A single static method creates a new array
 * on every call, fills each slot in order and returns it, so the list position is the display
 * order. No state is shared between calls. Connectivity and authentication entries use
 * EosStatField constants, while the closing debug section uses EosSensorStatId constants. Each
 * entry pairs a statistic with an ItemType and the access level UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.info.catalog;

import com.bellavex.eosmanager.eos.device.values.EosSensorStatId;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no fields or instance state; the class serves only as a home for the static builder below.
 */
public class StatisticsList {

    /**
     * Returns a newly allocated array each time, so a caller may reorder or edit the result
     * without affecting later calls. Slots are written by hand-coded index, so inserting an entry
     * means shifting every later index and the array size together.
     */
    public static Item[] buildStats()
    {
        // The length must equal the number of slots filled below: 3 labels + 30 neighbour entries
        // + 14 authentication entries + 8 debug entries = 55. A larger size leaves null trailing
        // slots, and a smaller one makes the higher assignments throw
        // ArrayIndexOutOfBoundsException.
        Item[] items = new Item[55];

        // A label item carries only text and no statistic, so it acts as a section header for the
        // entries that follow it until the next label.
        items[0] = new Item();
        items[0].setLabel("Connectivity");

        // Neighbours 0 through 9 each get three consecutive slots in the same order: device id,
        // average RSSI, then packets received. Neighbour n therefore starts at index 1 + 3n, so
        // neighbour 9 starts at 28 and the block ends at 30.
        items[1] = new Item();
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

        // Second header, placed directly after the last neighbour slot at 30.
        items[31] = new Item();
        items[31].setLabel("Authentication");

        // Four counters come first, in the order added, removed, authorized, unauthorized, filling
        // slots 32 to 35.
        items[32] = new Item();
        items[32].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[33] = new Item();
        items[33].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[34] = new Item();
        items[34].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[35] = new Item();
        items[35].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // The ten authentication results 0 through 9 take consecutive slots, so result n sits at
        // index 36 + n, ending at 45 just before the next label.
        items[36] = new Item();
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

        // Third header; the remaining eight slots, 47 to 54, take their statistic ids from
        // EosSensorStatId rather than EosStatField.
        items[46] = new Item();
        items[46].setLabel("Debug stats");

        // Each debug quantity appears as a pair, a total value followed by the value since
        // startup, and the same total-then-startup order repeats for all four quantities.
        items[47] = new Item();
        items[47].setStat(EosSensorStatId.STAT_SUM_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[48] = new Item();
        items[48].setStat(EosSensorStatId.STAT_SUM_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // These two light level entries use ItemType.STAT_LUX instead of STAT_NORMAL, the only
        // entries in the list with a different item type.
        items[49] = new Item();
        items[49].setStat(EosSensorStatId.STAT_SUM_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

        items[50] = new Item();
        items[50].setStat(EosSensorStatId.STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        // The two temperature quantities each follow the same total-then-since-startup pairing,
        // filling slots 51 to 54.
        items[51] = new Item();
        items[51].setStat(EosSensorStatId.STAT_SUM_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[52] = new Item();
        items[52].setStat(EosSensorStatId.STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[53] = new Item();
        items[53].setStat(EosSensorStatId.STAT_SUM_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[54] = new Item();
        items[54].setStat(EosSensorStatId.STAT_SUM_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        int itemsCount = items.length;

        // Every slot from 0 to 54 has been assigned by this point, so the returned array contains
        // no null entries.
        return items;
    }
}
