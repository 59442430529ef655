/*
 * Builds the fixed, ordered list of device configuration entries for the settings screen as one
 * flat array of Items.Item. Each group starts with a label entry, followed by that group's
 * parameter entries. Each parameter entry ties a constant from DeviceConfig or ConfigParam to an
 * Items.ItemType and to UserLevel.EXPERT, which every parameter entry here uses. Grouping exists
 * only through order: a parameter belongs to the nearest label above it. The array has a fixed
 * capacity and is filled through one running index, so the entry count and the capacity must stay
 * in step.
 */
package com.bellavex.eosmanager.manager.settings.items3;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device4.DeviceConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds no state; its only member is a static factory, so each call builds a new array of new Item
 * objects.
 */
public class SettingsListBuilder {

    /**
     * Returns 80 entries, 13 labels and 67 parameters, written in the order the sections appear
     * below; each entry records which parameter it stands for and how it is typed.
     */
    public static Items.Item[] createSettingsList() {
        // Next free slot; after each create-and-configure pair it points one past the last filled
        // entry, and it ends at 80.
        int pos = 0;

        // Capacity matches the entry count exactly: the sections below add 7, 4, 6, 7, 11, 11, 7,
        // 3, 11, 3, 3, 2 and 5 entries, which sum to 80. Adding an entry without raising this size
        // throws ArrayIndexOutOfBoundsException at the extra write, and removing one leaves a null
        // slot at the end of the returned array.
        Items.Item[] items = new Items.Item[80];

        //Config: Startup:
            items[pos] = new Items.Item();
            // Each entry takes two steps: create the Item at pos, then configure it through pos++.
            // The post-increment indexes first and advances afterwards, so the setter reaches the
            // Item just created. Moving the increment to the creating line would call the setter
            // on the next slot, which is still null, and throw NullPointerException.
            items[pos++].setLabel("Startup behaviour");
            items[pos] = new Items.Item();
            // Throughout the list the item type follows the unit in the constant name: _S pairs
            // with TIME_SEC, _M with TIME_MIN, _DS with NP_SPEED_DS, _MS with NP_TIMEMS, _10MS
            // with NP_TIME10MS, _100MS with NP_TIME100MS and _H with NP_TIMEHOUR. Keep that
            // pairing when adding a parameter.
            items[pos++].setParameter(DeviceConfig.CONF_STARTUP_OUTPUT_SETTING, Items.ItemType.CP_RGB, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS, Items.ItemType.NP_SPEED_DS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_STARTUP_MIN_TIME_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_COLDSTART_MIN_TIME_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            // Uses NP_SIGNED_TEMP, the same type given to the four temperature thresholds further
            // down.
            items[pos++].setParameter(DeviceConfig.CONF_COLDSTART_TEMPERATURE_CELCIUS, Items.ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_COLDSTART_SPEED_DS, Items.ItemType.NP_SPEED_DS, UserLevel.EXPERT);

        //Config: Test mode:
            items[pos] = new Items.Item();
            items[pos++].setLabel("Test mode Behaviour");
            items[pos] = new Items.Item();
            // This limit is typed in minutes (TIME_MIN), unlike the second-based startup times
            // above.
            items[pos++].setParameter(DeviceConfig.CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_TESTMODE_FADE_IN_SPEED_DS, Items.ItemType.NP_SPEED_DS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_TESTMODE_FADE_OUT_SPEED_DS, Items.ItemType.NP_SPEED_DS, UserLevel.EXPERT);

        //Config: Internal PIR:
            items[pos] = new Items.Item();
            items[pos++].setLabel("Internal PIR behaviour");
            items[pos] = new Items.Item();
            // Priorities, hop counts and sample counts across the list share NP_AMOUNT0_20, while
            // the map, site and target device IDs use NP_AMOUNT0_100.
            items[pos++].setParameter(DeviceConfig.CONF_MOTION_PRIORITY, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);

        //Config: Internal DLS:
            items[pos] = new Items.Item();
            items[pos++].setLabel("Internal DLS behaviour");
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LOCAL_DLS_SAMPLING_INT_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LOCAL_DLS_VALUE_VALIDITY_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);

        //Config: Temperature:
            items[pos] = new Items.Item();
            items[pos++].setLabel("Temperature Behaviour");
            items[pos] = new Items.Item();
            // The section holds two blocks with the same five-entry shape, one for the LCTEMP
            // parameters and one for the LLTEMP parameters: a BOOLEAN_ITEM flag, two
            // NP_SIGNED_TEMP thresholds, a TIME_SEC interval and an NP_AMOUNT0_20 count. Keep the
            // blocks parallel when adding to either one.
            items[pos++].setParameter(DeviceConfig.CONF_LCTEMP_USED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LCTEMP_START_DIM_CELCIUS, Items.ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LCTEMP_STOP_LL_CELCIUS, Items.ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LCTEMP_SAMPLING_INT_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LCTEMP_NR_SAMPLING_FOR_AVG, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LLTEMP_USED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LLTEMP_START_DIM_CELCIUS, Items.ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LLTEMP_STOP_LL_CELCIUS, Items.ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LLTEMP_SAMPLING_INT_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_LLTEMP_NR_SAMPLING_FOR_AVG, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        //Config: Sensor sharing
            items[pos] = new Items.Item();
            items[pos++].setLabel("Sensor sharing");
            items[pos] = new Items.Item();
            // Motion, light and level each get three entries in the same order: external groups
            // used, networks to inform, and groups shared to. The two group entries use
            // BITS_GROUPS and the network entry uses BITS_NETWORKS, so group and network
            // selections keep distinct types across all nine.
            items[pos++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            // This is the only entry in the section taken from DeviceConfig, while the other nine
            // come from ConfigParam. Constants from both sources are set on Items in the same way.
            items[pos++].setParameter(DeviceConfig.CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        //Config: Misc
            items[pos] = new Items.Item();
            items[pos++].setLabel("Misc");
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_DEVICE_MAP_ID, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_SITE_ID, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            // Group membership reuses BITS_GROUPS, the same type as the sensor sharing group sets.
            items[pos++].setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            // X and Y share NP_PERC_ONLY, so both coordinates are typed alike.
            items[pos++].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, Items.ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        //Config: EOS Registration
            items[pos] = new Items.Item();
            items[pos++].setLabel("EOS Registration");
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_BLE_STORE_DEVICES, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_BLE_RECORD_RSSI, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        //Config: EOS Broadcaster
            items[pos] = new Items.Item();
            items[pos++].setLabel("EOS Broadcaster");
            items[pos] = new Items.Item();
            // The first two intervals differ in step size by the unit in their names and types.
            // The presence report uses 100 ms steps (NP_TIME100MS) and the advertisement interval
            // uses 10 ms steps (NP_TIME10MS), so a stored 5 would mean 500 ms in the first and 50
            // ms in the second.
            items[pos++].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, Items.ItemType.NP_TIME100MS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, Items.ItemType.NP_TIME10MS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, Items.ItemType.NP_TIME10MS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        //Config: EOS Scanner
            items[pos] = new Items.Item();
            items[pos++].setLabel("EOS Scanner");
            items[pos] = new Items.Item();
            // Window and interval both use NP_TIMEMS, so the two values are in the same unit and
            // can be compared directly.
            items[pos++].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, Items.ItemType.NP_TIMEMS, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, Items.ItemType.NP_TIMEMS, UserLevel.EXPERT);

        //Config: Power Amplifier
            items[pos] = new Items.Item();
            items[pos++].setLabel("Power Amplifier");
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        //Config: Authentication security
            items[pos] = new Items.Item();
            items[pos++].setLabel("Authentication security");
            items[pos] = new Items.Item();
            // A section may hold a single parameter. Its label entry is still needed so this
            // parameter is not grouped with the power amplifier entries above.
            items[pos++].setParameter(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        //Config: Statistics Broadcaster
            items[pos] = new Items.Item();
            items[pos++].setLabel("Stat broadcaster");
            items[pos] = new Items.Item();
            // This is the last section: its final write uses slot 79 and leaves pos at 80, equal
            // to items.length.
            items[pos++].setParameter(DeviceConfig.CONF_STAT_BROADCAST_USE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_STAT_BROADCAST_INTERVAL_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_STAT_BROADCAST_TARGET_DEVICE_ID, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
            items[pos] = new Items.Item();
            items[pos++].setParameter(DeviceConfig.CONF_STAT_BROADCAST_HOPS, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // Reads the array capacity, which is 80 whatever pos reached.
        int length = items.length;

        // The caller gets the array itself, fully filled, with array position equal to the order
        // in which the sections and entries are written above.
        return items;
    }
}
