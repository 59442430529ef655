/*
 * Builds the fixed list of statistic rows shown for a device, as one flat array of Item objects
 * split into three sections by label rows: "Connectivity", "Authentication" and "Debug stats". The
 * first two sections take their fields from EosStatField and the third from DeviceStat. Each
 * parameter row is tagged with an ItemType and with UserLevel.BEVER, and each call creates a fresh
 * array. The array order is the display order, so section labels must sit directly before the rows
 * they head.
 */
package com.bellavex.eosmanager.manager.info.features;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device.param2.DeviceStat;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatCatalog {
    /**
     * Fills the table top to bottom with a single running index, then returns it. The result holds
     * 55 entries: 1 label plus 30 neighbour rows, 1 label plus 14 authentication rows, and 1 label
     * plus 8 debug rows.
     */
    public static Item[] buildStatItems() {
        int ti = 0;     // Array index for Item table
        // The size must match the number of entries written below exactly. One entry too many
        // throws ArrayIndexOutOfBoundsException at the extra write. One entry too few leaves a
        // null in the last slot, so change this number whenever a row is added or removed.
        Item table[] = new Item[55];

        // Each entry is two statements: the first puts a new Item at slot ti, and the second
        // configures that same Item and then advances ti through the post-increment. Keep the
        // increment only on the second line, or the setter will land on the next, still-null slot.
        table[ti] = new Item();
        table[ti++].setLabel("Connectivity");
        table[ti] = new Item();
        // Neighbour N takes three consecutive slots, 1+3N to 3+3N, in the order device ID, average
        // RSSI, packets received. For example, neighbour 0 fills slots 1 to 3 and neighbour 9
        // fills 28 to 30.
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // The second section label lands at slot 31, directly after the last neighbour row at slot
        // 30.
        table[ti] = new Item();
        table[ti++].setLabel("Authentication");
        table[ti] = new Item();
        // The four device counters fill slots 32 to 35, in the order added, removed, authorized,
        // unauthorize.
        table[ti++].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        // The ten authentication results follow in numeric order: result 0 at slot 36 through
        // result 9 at slot 45.
        table[ti++].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // The third label lands at slot 46. From here the fields come from DeviceStat instead of
        // EosStatField, and the rows fill slots 47 to 54.
        table[ti] = new Item();
        table[ti++].setLabel("Debug stats");
        table[ti] = new Item();
        // Each measured quantity appears as a pair: a TOTAL value first, then a SINCE_STARTUP
        // value.
        table[ti++].setParameter(DeviceStat.STAT_SUM_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(DeviceStat.STAT_SUM_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        // The two light-level ADC rows are the only entries tagged ItemType.STAT_LUX; every other
        // parameter row uses STAT_NORMAL.
        table[ti++].setParameter(DeviceStat.STAT_SUM_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(DeviceStat.STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(DeviceStat.STAT_SUM_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(DeviceStat.STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        table[ti++].setParameter(DeviceStat.STAT_SUM_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        table[ti] = new Item();
        // This write fills slot 54, the last index of a 55-slot array, so ti ends at 55, equal to
        // the array length.
        table[ti++].setParameter(DeviceStat.STAT_SUM_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        int length = table.length;

        // The caller receives the filled array in display order, with labels and parameter rows
        // interleaved. Each call builds new Item instances, so changes a caller makes do not
        // affect later calls.
        return table;
    }
}
