/*
 * Builds a fixed, ordered table of settings entries by filling a 51-slot array of Item objects.
 * Label entries and parameter entries are interleaved, and the array index is the only thing that
 * fixes their order. Each parameter entry links a SensorConfig or ConfigParam key to an ItemType
 * and a UserLevel. Every call builds a new array of new Item objects, so callers do not share
 * state between calls.
 */
package com.bellavex.eosmanager.manager.eosinfo;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.light.SensorConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds only the static factory below and keeps no fields or state of its own.
 */
public class SettingsDefaults {

    /**
     * Fills each slot in index order and returns the array. Nine slots (0, 5, 12, 22, 29, 32, 43,
     * 46, 49) get only a label. The other 42 get a parameter entry, and all 42 use
     * UserLevel.EXPERT.
     */
    public static Item[] createDefaultItems() {

        // The size must match the highest index used plus one. A smaller size throws
        // ArrayIndexOutOfBoundsException at the first slot past the end. A larger size leaves null
        // entries at the tail for callers to handle. Adding an entry in the middle means raising
        // this number and shifting every later index by one.
        Item[] defaultItems = new Item[51];

        // Each label slot calls only setLabel, with no parameter. Every parameter slot after it
        // belongs under that label until the next label slot.
        defaultItems[0] = new Item();
        defaultItems[0].setLabel("Internal PIR behaviour");

        // The ItemType is chosen to match the unit suffix in the key name. Keys ending in _S pair
        // with TIME_SEC, here and at slots 4, 6, 9 and 11.
        defaultItems[1] = new Item();
        defaultItems[1].setParameter(SensorConfig.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        defaultItems[2] = new Item();
        defaultItems[2].setParameter(SensorConfig.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaultItems[3] = new Item();
        defaultItems[3].setParameter(SensorConfig.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);

        defaultItems[4] = new Item();
        defaultItems[4].setParameter(SensorConfig.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        defaultItems[5] = new Item();
        defaultItems[5].setLabel("Internal DLS behaviour");

        defaultItems[6] = new Item();
        defaultItems[6].setParameter(SensorConfig.CONF_LOCAL_DLS_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        defaultItems[7] = new Item();
        defaultItems[7].setParameter(SensorConfig.CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaultItems[8] = new Item();
        defaultItems[8].setParameter(SensorConfig.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaultItems[9] = new Item();
        defaultItems[9].setParameter(SensorConfig.CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        defaultItems[10] = new Item();
        defaultItems[10].setParameter(SensorConfig.CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaultItems[11] = new Item();
        defaultItems[11].setParameter(SensorConfig.CONF_LOCAL_DLS_VALUE_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);


        // The sensor sharing block repeats one pattern three times: motion at slots 13 to 15,
        // light at 16 to 18, and level at 19 to 21.
        defaultItems[12] = new Item();
        defaultItems[12].setLabel("Sensor sharing");

        // Within each triple, the first and third keys use BITS_GROUPS and the middle key uses
        // BITS_NETWORKS. Keeping that order makes the three triples line up with each other.
        defaultItems[13] = new Item();
        defaultItems[13].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        defaultItems[14] = new Item();
        defaultItems[14].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        defaultItems[15] = new Item();
        defaultItems[15].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);


        defaultItems[16] = new Item();
        defaultItems[16].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        defaultItems[17] = new Item();
        defaultItems[17].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        defaultItems[18] = new Item();
        defaultItems[18].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);


        defaultItems[19] = new Item();
        defaultItems[19].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        defaultItems[20] = new Item();
        defaultItems[20].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        defaultItems[21] = new Item();
        defaultItems[21].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);


        defaultItems[22] = new Item();
        defaultItems[22].setLabel("Misc");

        // The map and site ID keys use the NP_AMOUNT0_100 range, unlike the hop count and count
        // keys elsewhere, which use NP_AMOUNT0_20.
        defaultItems[23] = new Item();
        defaultItems[23].setParameter(ConfigParam.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        defaultItems[24] = new Item();
        defaultItems[24].setParameter(ConfigParam.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        defaultItems[25] = new Item();
        defaultItems[25].setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        defaultItems[26] = new Item();
        // Both coordinate keys, X here and Y at slot 27, use NP_PERC_ONLY.
        defaultItems[26].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        defaultItems[27] = new Item();
        defaultItems[27].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        defaultItems[28] = new Item();
        // The _H suffix on this key pairs with NP_TIMEHOUR, keeping the unit matching used
        // throughout the table.
        defaultItems[28].setParameter(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);


        defaultItems[29] = new Item();
        defaultItems[29].setLabel("EOS Registration");

        // Both registration flags here use BOOLEAN_ITEM, as do the power amplifier and
        // authentication flags further down.
        defaultItems[30] = new Item();
        defaultItems[30].setParameter(ConfigParam.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        defaultItems[31] = new Item();
        defaultItems[31].setParameter(ConfigParam.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);


        defaultItems[32] = new Item();
        defaultItems[32].setLabel("EOS Broadcaster");

        defaultItems[33] = new Item();
        // Interval keys follow their suffix: _100MS pairs with NP_TIME100MS, and the two _10MS
        // keys at slots 34 and 35 pair with NP_TIME10MS.
        defaultItems[33].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);

        defaultItems[34] = new Item();
        defaultItems[34].setParameter(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);

        defaultItems[35] = new Item();
        defaultItems[35].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);

        defaultItems[36] = new Item();
        // Slots 36 to 42 are counts, power levels and hop settings, and all of them share the
        // NP_AMOUNT0_20 range.
        defaultItems[36].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaultItems[37] = new Item();
        defaultItems[37].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaultItems[38] = new Item();
        defaultItems[38].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaultItems[39] = new Item();
        defaultItems[39].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaultItems[40] = new Item();
        defaultItems[40].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaultItems[41] = new Item();
        defaultItems[41].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaultItems[42] = new Item();
        defaultItems[42].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);


        defaultItems[43] = new Item();
        defaultItems[43].setLabel("EOS Scanner");

        defaultItems[44] = new Item();
        // The _MS suffix here and at slot 45 pairs with NP_TIMEMS, which differs from the 10 ms
        // and 100 ms types used for the broadcaster keys.
        defaultItems[44].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        defaultItems[45] = new Item();
        defaultItems[45].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        defaultItems[46] = new Item();
        defaultItems[46].setLabel("Power Amplifier");

        defaultItems[47] = new Item();
        defaultItems[47].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        defaultItems[48] = new Item();
        defaultItems[48].setParameter(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);


        defaultItems[49] = new Item();
        // This label sits at slot 49, so its single parameter at slot 50 is the last index that
        // the size of 51 allows.
        defaultItems[49].setLabel("Authentication security");

        defaultItems[50] = new Item();
        defaultItems[50].setParameter(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);


        final int nrOfDefaultItems = defaultItems.length;
        // Returns the new array to the caller, who gets each entry in index order with labels
        // already placed.
        return defaultItems;
    }
}
