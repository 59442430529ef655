/*
 * Builds a fixed, ordered list of 49 display items for device statistics, made of three text label
 * entries, each followed by the stat entries placed after it: 30 neighbour entries, 14
 * authentication entries and 2 light level entries. The only method fills one array slot at a time
 * through a running index and returns the array. It keeps no state between calls, so each call
 * returns a new array of new items. Callers get the entries in the order they are written here.
 */
package com.bellavex.eosmanager.manager.config.settings.parameter.defaults;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.light.SensorStat;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds no fields and is never instantiated by its own code; the static builder is its whole use.
 */
public class StatsListBuilder {

    /**
     * Returns a new array on every call, so a caller may change its items without touching the
     * list another caller received. The slots are filled strictly in source order, which is the
     * order the entries come out in.
     */
    public static Items.Item[] buildStats() {
        // The size must equal the number of entries below: 1 + 30 + 1 + 4 + 10 + 1 + 2 = 49.
        // Adding an entry without raising this number throws ArrayIndexOutOfBoundsException when
        // the run of entries reaches index 49. Removing one leaves the last slot null for the
        // caller.
        Items.Item [] stats_anomalies = new Items.Item[49];
        // The running slot index. Each entry advances it by exactly one, so after the last entry
        // it equals 49.
        int i = 0;
        // Each entry takes two steps: create the item at slot i, then configure it and advance i.
        // The creation must come first, because the next line reads slot i before the
        // post-increment moves on. A setter called on a slot not yet filled would throw
        // NullPointerException.
        stats_anomalies[i] = new Items.Item();
        // A label entry carries only text and no stat. Slot 0 holds this one, and the neighbour
        // entries follow in slots 1 to 30.
        stats_anomalies[i++].setLabel("Connectivity");

        stats_anomalies[i] = new Items.Item();
        // Every neighbour from 0 to 9 gets three entries in the same order: device id, average
        // RSSI and received packet count. Neighbour n's device id therefore lands at slot 1 + 3n;
        // for example, neighbour 4 takes slots 13, 14 and 15. Every entry in this list uses the
        // same user level, UserLevel.BEVER.
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        // This is neighbour 9's last entry, in slot 30, which puts the next label at slot 31.
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats_anomalies[i] = new Items.Item();
        // This label sits at slot 31, so the four device and authorization counters take slots 32
        // to 35.
        stats_anomalies[i++].setLabel("Authentication");

        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);


        stats_anomalies[i] = new Items.Item();
        // The ten auth result entries take slots 36 to 45, with result k at slot 36 + k.
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        stats_anomalies[i] = new Items.Item();
        // This label sits at slot 46, and the two light level entries that follow fill the last
        // slots, 47 and 48.
        stats_anomalies[i++].setLabel("Debug stats");

        stats_anomalies[i] = new Items.Item();
        // These two entries use SensorStat fields instead of EosStatField, so setStat accepts both
        // kinds of field here. They are typed STAT_LUX, where every other stat entry uses
        // STAT_NORMAL.
        stats_anomalies[i++].setStat(SensorStat.STAT_SUM_LIGHT_LEVEL_ADC_TOTAL, Items.ItemType.STAT_LUX, UserLevel.BEVER);
        stats_anomalies[i] = new Items.Item();
        stats_anomalies[i++].setStat(SensorStat.STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP, Items.ItemType.STAT_LUX, UserLevel.BEVER);

        int items_len = stats_anomalies.length;
        // At this point every one of the 49 slots holds an item.
        return  stats_anomalies;

    }
}
