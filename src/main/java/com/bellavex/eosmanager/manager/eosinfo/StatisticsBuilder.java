/*
 * Builds a fixed, ordered array of statistic items split into three sections, each opened by a
 * label-only item. The first section has three stats for each of neighbours 0 to 9, the second has
 * authentication counters and results, and the last has two light-level sums. Each item is created
 * empty, appended, then fetched back by a hard-coded index to be configured, so list position and
 * index must stay in step. Nothing is shared between calls, and every call returns a newly built
 * array of 49 items.
 */
package com.bellavex.eosmanager.manager.eosinfo;

import java.util.ArrayList;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.light.SensorStat;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatisticsBuilder {

    /**
     * Takes no input and reads no state, so repeated calls give arrays with the same layout: 1
     * label, 30 neighbour stats, 1 label, 14 authentication stats, 1 label and 2 light stats, 49
     * in all.
     */
    public static Item[] buildStatItems() {
        ArrayList<Item> items = new ArrayList<>();
        // This label is set through a local reference instead of by index, but it still lands at
        // index 0, which every later hard-coded index counts from.
        Item item0 = new Item();
        item0.setLabel("Connectivity");
        items.add(item0);
        items.add(new Item());
        // Each items.get(n) must name the item added on the line just above. Inserting or removing
        // an entry earlier in the list shifts every later position, so all following indices must
        // be renumbered, or a stat would be set on the wrong item or the call would throw for an
        // index not yet added.
        items.get(1).setStat(EosStatField.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(2).setStat(EosStatField.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(3).setStat(EosStatField.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Neighbour k's three stats take indices 1+3k, 2+3k and 3+3k, always in the order device
        // id, average RSSI, packets received. For example, neighbour 4 gives 13, 14 and 15, which
        // matches the indices below.
        items.add(new Item());
        items.get(4).setStat(EosStatField.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(5).setStat(EosStatField.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(6).setStat(EosStatField.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items.add(new Item());
        items.get(7).setStat(EosStatField.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(8).setStat(EosStatField.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(9).setStat(EosStatField.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items.add(new Item());
        items.get(10).setStat(EosStatField.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(11).setStat(EosStatField.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(12).setStat(EosStatField.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items.add(new Item());
        items.get(13).setStat(EosStatField.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(14).setStat(EosStatField.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(15).setStat(EosStatField.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items.add(new Item());
        items.get(16).setStat(EosStatField.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(17).setStat(EosStatField.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(18).setStat(EosStatField.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items.add(new Item());
        items.get(19).setStat(EosStatField.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(20).setStat(EosStatField.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(21).setStat(EosStatField.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items.add(new Item());
        items.get(22).setStat(EosStatField.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(23).setStat(EosStatField.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(24).setStat(EosStatField.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items.add(new Item());
        items.get(25).setStat(EosStatField.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(26).setStat(EosStatField.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(27).setStat(EosStatField.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items.add(new Item());
        items.get(28).setStat(EosStatField.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(29).setStat(EosStatField.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(30).setStat(EosStatField.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // After the first label and ten groups of three neighbour stats, the next free position is
        // 1 + 10*3 = 31, so the second section's label goes here.
        items.add(new Item());
        items.get(31).setLabel("Authentication");
        items.add(new Item());
        // The four add/remove/authorize counters take indices 32 to 35, ahead of the ten numbered
        // authentication results.
        items.get(32).setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(33).setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(34).setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(35).setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        // Authentication result n goes to index 36+n, so result 0 is at 36 and result 9 is at 45.
        items.get(36).setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(37).setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(38).setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(39).setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(40).setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(41).setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(42).setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(43).setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(44).setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items.add(new Item());
        items.get(45).setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items.add(new Item());
        // The third section's label lands at 46, one past the last authentication result.
        items.get(46).setLabel("Debug stats");
        items.add(new Item());
        // Only these two entries use ItemType.STAT_LUX, and only they take their field from
        // SensorStat instead of EosStatField. All other stats in the list use STAT_NORMAL.
        items.get(47).setStat(SensorStat.STAT_SUM_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        items.add(new Item());
        items.get(48).setStat(SensorStat.STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        // Passing an array of exactly items.size() lets toArray fill and return that same array.
        // It keeps the list's order, so the section labels stay directly before the stats that
        // belong to them.
        return items.toArray(new Item[items.size()]);
    }
}
