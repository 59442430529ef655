/*
 * Builds a fixed list of menu items for device statistics, in three groups: neighbour
 * connectivity, authentication counters and fallback debug sums. A single static method fills a
 * 51-slot array in order, using a running index. Each group starts with a plain label item,
 * followed by stat items that each bind one stat id to ItemType.STAT_NORMAL and UserLevel.BEVER.
 * The class holds no state, so each call returns a newly allocated array and items.
 */
package com.bellavex.eosmanager.manager.info;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.params.device.EosFallbackStatId;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatMenuFactory
{

    /**
     * Returns the array completely filled. By group the slots add up as 1 + 30 + 1 + 14 + 1 + 4 =
     * 51, and i ends at 51, so no slot is left null. Adding or removing an item means changing the
     * size on the next line too. One item too many throws ArrayIndexOutOfBoundsException. One too
     * few leaves a null at the end for callers to handle.
     */
    public static Item[] createStatItems()
    {
        // The size must equal the exact number of items created below; nothing trims or grows the
        // array afterwards.
        Item[] stats = new Item[51];
        // The running write index. Each pair of lines uses slot i and then advances it, so
        // reordering groups only changes positions, not the count.
        int i = 0;

        // Each slot is first given a new Item, and then the same slot is configured. i is only
        // incremented after setLabel or setStat runs, so both lines touch the same index. Moving
        // the ++ to the first line would leave the configured item one slot off and the next slot
        // null.
        stats[i] = new Item();
        // Slot 0 is the Connectivity label, and the 30 neighbour stats follow it.
        stats[i++].setLabel("Connectivity");

        stats[i] = new Item();
        // Each neighbour n from 0 to 9 takes three consecutive slots in the same field order:
        // device id, average RSSI, packets received. They land at slots 1+3n through 3+3n. For
        // example, neighbour 0 uses slots 1 to 3.
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        // Last neighbour field: neighbour 9 ends at slot 1+3*9+2 = 30, so i is 31 here afterwards.
        stats[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        // The Authentication label sits at slot 31. Its 14 stats take slots 32 to 45.
        stats[i++].setLabel("Authentication");

        stats[i] = new Item();
        // Four security counters come first: devices added, devices removed, authorized and
        // unauthorize. They fill slots 32 to 35.
        stats[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        // Authentication results 0 to 9 follow in index order, so result k is at slot 36+k. For
        // example, result 9 is at slot 45.
        stats[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        // The Debug stats label is at slot 46, leaving exactly slots 47 to 50 for the four stats
        // below.
        stats[i++].setLabel("Debug stats");

        stats[i] = new Item();
        // From here setStat takes EosFallbackStatId values instead of EosStatField ones. Both
        // kinds go into the same Item array with the same type and user level.
        stats[i++].setStat(EosFallbackStatId.STAT_SUM_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosFallbackStatId.STAT_SUM_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosFallbackStatId.STAT_SUM_TEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats[i] = new Item();
        stats[i++].setStat(EosFallbackStatId.STAT_SUM_TEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // At this point i equals stats.length, 51, confirming the size matches the number of items
        // written.
        return stats;

    }

}
