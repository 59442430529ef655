/*
 * Builds a flat, fixed-length array of configuration menu entries. Plain label entries act as
 * section headings. Each entry after a heading binds a configuration key to an item type and a
 * required user level. The single static method keeps no state and creates fresh Items.Item
 * objects on each call, so every caller gets its own array. Grouping exists only through array
 * position: nothing links a parameter to its heading, so a consumer must walk the array in index
 * order. Keys come from two sources, DeviceConfig and ConfigParam, and the sections switch between
 * them freely.
 */
package com.bellavex.eosmanager.manager.license.info.table;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.datapoint.DeviceConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Has no fields, so the result of createItems depends only on the constants it reads and is the
 * same on every call.
 */
public class ConfigMenuBuilder {

    /**
     * Fills every slot from 0 to 77 exactly once, so the returned array holds no null entries and
     * can be iterated without null checks. Each call allocates 78 new items, so changing an item
     * in one returned array does not affect arrays returned by other calls.
     */
    public static Items.Item[] createItems(){
        // The length must equal the highest index used plus one: 77 + 1 = 78. Inserting an entry
        // means raising this number and shifting every later index by one. If the size is not
        // raised, the last assignment throws ArrayIndexOutOfBoundsException. If the later indices
        // are not shifted, an existing entry is silently overwritten.
        Items.Item[] items = new Items.Item[78];

        // A label-only item opens a section. The parameters that follow belong to it until the
        // next label, so here indices 1 and 2 fall under this heading and index 3 starts the next
        // one.
        items[0] = new Items.Item();
        items[0].setLabel("Output scaling");
        items[1] = new Items.Item();
        // Every parameter entry in this method passes UserLevel.EXPERT, so the whole menu shares
        // one access level. Changing access for a single row means editing only that row's third
        // argument.
        items[1].setParameter(DeviceConfig.CONF_USE_INTERNAL_POWER_LEVEL_SCALING, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[2] = new Items.Item();
        items[2].setParameter(DeviceConfig.CONF_INTERNAL_POWER_LEVEL_MAX_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[3] = new Items.Item();
        items[3].setLabel("Motion");
        items[4] = new Items.Item();
        items[4].setParameter(DeviceConfig.CONF_MOTION_PRIORITY, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[5] = new Items.Item();
        items[5].setLabel("Test mode behaviour");
        items[6] = new Items.Item();
        // The unit suffix of each key lines up with the item type it is paired with: _M with
        // TIME_MIN here, and _DS with NP_SPEED_DS on the next two rows. Keep such pairs matched
        // when swapping one key for another.
        items[6].setParameter(DeviceConfig.CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        items[7] = new Items.Item();
        items[7].setParameter(DeviceConfig.CONF_TESTMODE_FADE_IN_SPEED_DS, Items.ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        items[8] = new Items.Item();
        items[8].setParameter(DeviceConfig.CONF_TESTMODE_FADE_OUT_SPEED_DS, Items.ItemType.NP_SPEED_DS, UserLevel.EXPERT);

        items[9] = new Items.Item();
        items[9].setLabel("Identification flicker");
        items[10] = new Items.Item();
        // This section spans indices 10 to 13. The first entry is a percentage and the remaining
        // three all use NP_TIME100MS, matching the _100MS suffix on their keys.
        items[10].setParameter(DeviceConfig.CONF_FLICKER_ON_SELECT_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[11] = new Items.Item();
        items[11].setParameter(DeviceConfig.CONF_FLICKER_ON_TIME_100MS, Items.ItemType.NP_TIME100MS, UserLevel.EXPERT);
        items[12] = new Items.Item();
        items[12].setParameter(DeviceConfig.CONF_FLICKER_OFF_TIME_100MS, Items.ItemType.NP_TIME100MS, UserLevel.EXPERT);
        items[13] = new Items.Item();
        items[13].setParameter(DeviceConfig.CONF_FLICKER_TIME_100MS, Items.ItemType.NP_TIME100MS, UserLevel.EXPERT);

        items[14] = new Items.Item();
        items[14].setLabel("Sensor sharing");
        items[15] = new Items.Item();
        // Sensor sharing holds nine entries, 15 to 23, in three triples for motion, light and
        // level. Each triple follows the same pattern of groups used, networks to inform and
        // groups shared to, typed BITS_GROUPS, BITS_NETWORKS and BITS_GROUPS. Keeping that order
        // lets a reader match rows across the three triples.
        items[15].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[16] = new Items.Item();
        items[16].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[17] = new Items.Item();
        items[17].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[18] = new Items.Item();
        items[18].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[19] = new Items.Item();
        items[19].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[20] = new Items.Item();
        items[20].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[21] = new Items.Item();
        items[21].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[22] = new Items.Item();
        items[22].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[23] = new Items.Item();
        items[23].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[24] = new Items.Item();
        // Misc spans indices 25 to 31, seven entries, which puts the next heading at 32. A new row
        // here pushes every later heading and parameter down by one.
        items[24].setLabel("Misc");
        items[25] = new Items.Item();
        items[25].setParameter(ConfigParam.EOS_CONF_STATUS_IND_USED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[26] = new Items.Item();
        items[26].setParameter(ConfigParam.EOS_CONF_SITE_ID, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[27] = new Items.Item();
        // This row and the one at 27 use the same item type as the sensor-sharing group fields, so
        // group membership is edited the same way in both places.
        items[27].setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[28] = new Items.Item();
        items[28].setParameter(ConfigParam.EOS_CONF_DEVICE_MAP_ID, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[29] = new Items.Item();
        items[29].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[30] = new Items.Item();
        items[30].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[31] = new Items.Item();
        items[31].setParameter(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, Items.ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        items[32] = new Items.Item();
        items[32].setLabel("EOS Registration");
        items[33] = new Items.Item();
        // Registration entries run from 33 to 36: two minute-based times followed by two boolean
        // switches.
        items[33].setParameter(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        items[34] = new Items.Item();
        items[34].setParameter(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        items[35] = new Items.Item();
        items[35].setParameter(ConfigParam.EOS_CONF_BLE_STORE_DEVICES, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[36] = new Items.Item();
        items[36].setParameter(ConfigParam.EOS_CONF_BLE_RECORD_RSSI, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[37] = new Items.Item();
        items[37].setLabel("EOS Broadcaster");
        items[38] = new Items.Item();
        // Broadcaster is the longest section, with nine parameters from 38 to 46. Most of them are
        // typed NP_AMOUNT0_20, so they share one item type even though the keys describe
        // intervals, counts, hops and power.
        items[38].setParameter(ConfigParam.EOS_CONF_DO_NOT_RELAY, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[39] = new Items.Item();
        items[39].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, Items.ItemType.NP_TIME10MS, UserLevel.EXPERT);
        items[40] = new Items.Item();
        items[40].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[41] = new Items.Item();
        items[41].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[42] = new Items.Item();
        items[42].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[43] = new Items.Item();
        items[43].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[44] = new Items.Item();
        items[44].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[45] = new Items.Item();
        items[45].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[46] = new Items.Item();
        items[46].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[47] = new Items.Item();
        items[47].setLabel("EOS Scanner");
        items[48] = new Items.Item();
        // The scanner window and interval both use NP_TIMEMS, matching the _MS suffix on their
        // keys.
        items[48].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, Items.ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[49] = new Items.Item();
        items[49].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, Items.ItemType.NP_TIMEMS, UserLevel.EXPERT);

        items[50] = new Items.Item();
        items[50].setLabel("Power Amplifier");
        items[51] = new Items.Item();
        items[51].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[52] = new Items.Item();
        items[52].setParameter(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[53] = new Items.Item();
        items[53].setLabel("EOS compatibility");
        items[54] = new Items.Item();
        // The compatibility rows mix three time types, NP_TIME100MS, TIME_MIN and NP_TIME10MS,
        // each chosen to match its key's suffix.
        items[54].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, Items.ItemType.NP_TIME100MS, UserLevel.EXPERT);
        items[55] = new Items.Item();
        items[55].setParameter(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        items[56] = new Items.Item();
        items[56].setParameter(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, Items.ItemType.NP_TIME10MS, UserLevel.EXPERT);

        items[57] = new Items.Item();
        items[57].setLabel("Authentication");
        items[58] = new Items.Item();
        // Sections can be a single row long. Authentication has its heading at 57 and one
        // parameter at 58, so the next heading follows directly at 59.
        items[58].setParameter(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[59] = new Items.Item();
        items[59].setLabel("Light Detection");
        items[60] = new Items.Item();
        // From here the keys switch back to DeviceConfig. The rows from 61 to 64 are ordered high
        // before low, first for the lux values and then for the matching dim percentages.
        items[60].setParameter(DeviceConfig.CONF_LIGHT_OWN_DLS_USED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[61] = new Items.Item();
        items[61].setParameter(DeviceConfig.CONF_PLB_DLS_HIGH_LUX_VALUE, Items.ItemType.NP_LUX_NOADC, UserLevel.EXPERT);
        items[62] = new Items.Item();
        items[62].setParameter(DeviceConfig.CONF_PLB_DLS_LOW_LUX_VALUE, Items.ItemType.NP_LUX_NOADC, UserLevel.EXPERT);
        items[63] = new Items.Item();
        items[63].setParameter(DeviceConfig.CONF_PLB_DLS_HIGH_LUX_DIM_PERC, Items.ItemType.NP_PERC_WITH_W_DIM, UserLevel.EXPERT);
        items[64] = new Items.Item();
        items[64].setParameter(DeviceConfig.CONF_PLB_DLS_LOW_LUX_DIM_PERC, Items.ItemType.NP_PERC_WITH_W_DIM, UserLevel.EXPERT);

        items[65] = new Items.Item();
        items[65].setLabel("Light sensor");
        items[66] = new Items.Item();
        // Both _S keys in this section use TIME_SEC. Between them sits a hop count typed
        // NP_AMOUNT0_20.
        items[66].setParameter(DeviceConfig.CONF_PLB_DLS_MIN_INFORM_INTERVAL_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
        items[67] = new Items.Item();
        items[67].setParameter(DeviceConfig.CONF_PLB_DLS_BLE_BROADCAST_HOPCOUNT, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[68] = new Items.Item();
        items[68].setParameter(DeviceConfig.CONF_PLB_DLS_VALUE_VALIDITY_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
        items[69] = new Items.Item();
        items[69].setParameter(DeviceConfig.CONF_PLB_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[70] = new Items.Item();
        items[70].setLabel("Invisibility");
        items[71] = new Items.Item();
        items[71].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[72] = new Items.Item();
        // The visibility switch at 71 is followed by its delay at 72, which is in minutes.
        items[72].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);

        items[73] = new Items.Item();
        items[73].setLabel("Stat broadcaster");
        items[74] = new Items.Item();
        items[74].setParameter(DeviceConfig.CONF_STAT_BROADCAST_USE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[75] = new Items.Item();
        items[75].setParameter(DeviceConfig.CONF_STAT_BROADCAST_INTERVAL_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        items[76] = new Items.Item();
        items[76].setParameter(DeviceConfig.CONF_STAT_BROADCAST_TARGET_DEVICE_ID, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[77] = new Items.Item();
        // Index 77 is the last slot. Adding a section after it needs the array size raised first,
        // with one extra slot for the heading and one for each parameter.
        items[77].setParameter(DeviceConfig.CONF_STAT_BROADCAST_HOPS, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        if (items.length == 78) {
            return items;
        }
        else{
            return items;
        }
    }
}
