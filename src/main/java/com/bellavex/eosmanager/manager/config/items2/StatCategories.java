/*
 * Builds the fixed, ordered list of entries for a stats view: two category headers ("Connectivity"
 * and "Authentication"), each followed by the stat fields listed after it. Each entry is a fresh
 * Item. A header is set up with a title through setupCategory. A stat is set up through setupStat
 * with an EosStatField, ItemType.STAT_NORMAL and UserLevel.BEVER. Array position is the only link
 * between a header and the stats after it, so the order of the calls is the order of the result.
 */
package com.bellavex.eosmanager.manager.config.items2;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no state; its one static method builds a new array and new Item objects on every call, so
 * callers each get their own set.
 */
public class StatCategories {

    public static Item[] buildCategories() {

        // Write cursor into the array, starting at slot 0 and ending at 46 once every entry is
        // written.
        int x = 0;
        // The size must match the number of entries written below: 2 headers + 30 neighbour stats
        // + 14 authentication stats = 46. An extra entry without a larger size throws
        // ArrayIndexOutOfBoundsException, and dropping an entry leaves a null in the last slot.
        Item[] categories = new Item[46];

        // Each entry takes two lines. The first line stores a new Item at slot x. The second uses
        // x++, which reads the old index before incrementing, so the setup call configures that
        // same Item and then moves the cursor on. This header lands at index 0 and x becomes 1.
        categories[x] = new Item();
        categories[x++].setupCategory("Connectivity");
        categories[x] = new Item();
        // Neighbours 0 to 9 each get three stats in the order device id, average RSSI and packets
        // received, at indexes 1 to 30. The field k (0 to 2) of neighbour n sits at index 1 + 3n +
        // k.
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        // Worked example of that formula: neighbour 6 device id is at 1 + 3·6 + 0 = 19.
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        // Last neighbour stat, at index 1 + 3·9 + 2 = 30; x becomes 31.
        categories[x++].setupStat(EosStatField.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Second header, at index 31; every entry after it up to the end is an authentication
        // stat.
        categories[x] = new Item();
        categories[x++].setupCategory("Authentication");
        categories[x] = new Item();
        // Four counter stats for devices added, devices removed, authorized and the UNAUTHORIZE
        // field, at indexes 32 to 35.
        categories[x++].setupStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        // Ten auth result stats, numbered 0 to 9, follow at indexes 36 to 45, so AUTH_RESULT0 is
        // at 36.
        categories[x++].setupStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        categories[x++].setupStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        categories[x] = new Item();
        // Final entry, at index 45. After it x equals 46, the array length, so every slot has been
        // filled.
        categories[x++].setupStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);

        int length = categories.length;
        // The caller receives all 46 entries in build order, with no null slots, as long as the
        // size and the number of entries stay in step.
        return categories;

    }

}
