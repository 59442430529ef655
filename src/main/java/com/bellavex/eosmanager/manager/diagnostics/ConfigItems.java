/*
 * Builds a new array of 42 Item objects for the device configuration settings on each call, split
 * into seven groups. Each label-only entry is set through setLabel and is followed by the entries
 * of its group. Each of those entries is tied through configure to one EosConf setting, an
 * ItemType and a UserLevel. Every configured entry here uses UserLevel.EXPERT, and order in the
 * array is the only thing that places an entry in its group.
 */
package com.bellavex.eosmanager.manager.diagnostics;

import com.bellavex.eosmanager.eos.eoscontrol.EosConf;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class ConfigItems {

    /**
     * The label entries sit at indices 0, 7, 14, 20, 25, 35 and 39. Each group's settings fill the
     * slots up to the next label, or up to the end of the array for the last group.
     */
    public static Item[] buildConfigItems() {
        // The size must equal the highest index written plus one. A write at index 42 without
        // raising it throws ArrayIndexOutOfBoundsException, and a larger size leaves null slots at
        // the end of the returned array.
        Item[] items = new Item[42];

        // Label entries get no configure call, so this method gives them no EosConf key, ItemType
        // or UserLevel.
        items[0] = new Item(); items[0].setLabel("Motion detection");

        items[1] = new Item(); items[1].configure(EosConf.CONF_LOCAL_PIR_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[2] = new Item(); items[2].configure(EosConf.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[3] = new Item(); items[3].configure(EosConf.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[4] = new Item(); items[4].configure(EosConf.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[5] = new Item(); items[5].configure(EosConf.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[6] = new Item(); items[6].configure(EosConf.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        items[7] = new Item(); items[7].setLabel("Temperature Behaviour");

        // The two ADC thresholds at 9 and 10 share NP_TEMP_ADC, while the sensor type at 13 uses
        // the same NP_AMOUNT0_20 type as the averaging count at 12.
        items[8] = new Item(); items[8].configure(EosConf.CONF_LOCAL_TEMP_OWN_LCTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[9] = new Item(); items[9].configure(EosConf.CONF_LOCAL_TEMP_START_DIM_ADC, ItemType.NP_TEMP_ADC, UserLevel.EXPERT);
        items[10] = new Item(); items[10].configure(EosConf.CONF_LOCAL_TEMP_STOP_LL_ADC, ItemType.NP_TEMP_ADC, UserLevel.EXPERT);
        items[11] = new Item(); items[11].configure(EosConf.CONF_LOCAL_TEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[12] = new Item(); items[12].configure(EosConf.CONF_LOCAL_TEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[13] = new Item(); items[13].configure(EosConf.CONF_LCTEMPSENSOR_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[14] = new Item(); items[14].setLabel("Misc");

        // The X and Y coordinates at 17 and 18 both use NP_PERC_ONLY. The backup interval at 19 is
        // the only entry using NP_TIMEHOUR, beside the TIME_SEC and TIME_MIN types used elsewhere.
        items[15] = new Item(); items[15].configure(EosConf.CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[16] = new Item(); items[16].configure(EosConf.CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[17] = new Item(); items[17].configure(EosConf.CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[18] = new Item(); items[18].configure(EosConf.CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[19] = new Item(); items[19].configure(EosConf.CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        items[20] = new Item(); items[20].setLabel("EOS Registration");

        items[21] = new Item(); items[21].configure(EosConf.CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[22] = new Item(); items[22].configure(EosConf.CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[23] = new Item(); items[23].configure(EosConf.CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[24] = new Item(); items[24].configure(EosConf.CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[25] = new Item(); items[25].setLabel("EOS Broadcaster");

        items[26] = new Item(); items[26].configure(EosConf.CONF_BLE_USE_CONNECTABLE_PACKETS, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // This is the only entry using NP_TIME10MS; the seven broadcaster counts that follow, at
        // 28 to 34, all use NP_AMOUNT0_20.
        items[27] = new Item(); items[27].configure(EosConf.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        items[28] = new Item(); items[28].configure(EosConf.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[29] = new Item(); items[29].configure(EosConf.CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[30] = new Item(); items[30].configure(EosConf.CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[31] = new Item(); items[31].configure(EosConf.CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[32] = new Item(); items[32].configure(EosConf.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[33] = new Item(); items[33].configure(EosConf.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[34] = new Item(); items[34].configure(EosConf.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[35] = new Item(); items[35].setLabel("EOS Scanner");

        items[36] = new Item(); items[36].configure(EosConf.CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[37] = new Item(); items[37].configure(EosConf.CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[38] = new Item(); items[38].configure(EosConf.CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        // Index 39 is the last label, and its two BOOLEAN_ITEM entries at 40 and 41 fill the array
        // to its declared size.
        items[39] = new Item(); items[39].setLabel("Power Amplifier");

        items[40] = new Item(); items[40].configure(EosConf.CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[41] = new Item(); items[41].configure(EosConf.CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        int length = items.length;
        // Every index from 0 to 41 is assigned above, so the returned array has no null slots.
        return items;
    }

}
