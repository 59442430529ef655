/*
 * Builds the table of configuration items, grouped under section titles, that a caller receives as
 * one array. A single static method creates a new 51-slot array and fills every index from 0 to 50
 * in order, as either a title entry or a setting entry. Each setting entry binds a parameter
 * constant to the item type used for its value and to a user level. The array order is the only
 * thing that ties a setting to its section, because each title is followed by the settings it
 * heads. There are nine titles and forty-two settings, and every setting uses UserLevel.EXPERT.
 */
package com.bellavex.eosmanager.manager.info.eosinfo;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.light.SensorConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Has no fields or instance state, so calls to its only method share nothing and need no set-up or
 * call order.
 */
public class DefaultSettings
{
  /**
   * Allocates a new array and new Item objects on every call, so a caller that changes an entry
   * does not affect what a later call returns.
   */
  public static Items.Item[] getDefaultSettings()
  {
    // The size must equal the highest index used plus one. The last entry is written at index 50,
    // so the size is 51. Adding an item at index 51 without raising this would throw
    // ArrayIndexOutOfBoundsException, and an index left unassigned would stay null.
    Items.Item[] DEFAULT_SETTINGS = new Items.Item[51];

    // Section headers are items that only carry a title
    DEFAULT_SETTINGS[0] = new Items.Item();
    // Index 0 opens the first of nine sections. Each later title sits at the slot right after the
    // previous section's last setting: 5, 12, 22, 29, 32, 43, 46 and 49.
    DEFAULT_SETTINGS[0].initTitle("Internal PIR behaviour");
    DEFAULT_SETTINGS[1] = new Items.Item();
    // Setting entries take the parameter, the value type and the user level, in that order. The
    // two internal sensor sections, indices 1 to 11, take their parameters from SensorConfig.
    // Every later setting takes its parameter from ConfigParam.
    DEFAULT_SETTINGS[1].init(SensorConfig.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
    DEFAULT_SETTINGS[2] = new Items.Item();
    DEFAULT_SETTINGS[2].init(SensorConfig.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    DEFAULT_SETTINGS[3] = new Items.Item();
    DEFAULT_SETTINGS[3].init(SensorConfig.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
    DEFAULT_SETTINGS[4] = new Items.Item();
    DEFAULT_SETTINGS[4].init(SensorConfig.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);

    DEFAULT_SETTINGS[5] = new Items.Item();
    DEFAULT_SETTINGS[5].initTitle("Internal DLS behaviour");
    DEFAULT_SETTINGS[6] = new Items.Item();
    DEFAULT_SETTINGS[6].init(SensorConfig.CONF_LOCAL_DLS_SAMPLING_INT_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
    DEFAULT_SETTINGS[7] = new Items.Item();
    DEFAULT_SETTINGS[7].init(SensorConfig.CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    DEFAULT_SETTINGS[8] = new Items.Item();
    DEFAULT_SETTINGS[8].init(SensorConfig.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    DEFAULT_SETTINGS[9] = new Items.Item();
    DEFAULT_SETTINGS[9].init(SensorConfig.CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
    DEFAULT_SETTINGS[10] = new Items.Item();
    DEFAULT_SETTINGS[10].init(SensorConfig.CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    DEFAULT_SETTINGS[11] = new Items.Item();
    DEFAULT_SETTINGS[11].init(SensorConfig.CONF_LOCAL_DLS_VALUE_VALIDITY_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);

    DEFAULT_SETTINGS[12] = new Items.Item();
    DEFAULT_SETTINGS[12].initTitle("Sensor sharing");
    DEFAULT_SETTINGS[13] = new Items.Item();
    // The sharing block repeats one pattern three times, for motion, light and level. Each group
    // is used-groups, then networks-to-inform, then shared-to-groups. Group parameters get
    // BITS_GROUPS and the network parameter gets BITS_NETWORKS, so the nine entries run from 13 to
    // 21.
    DEFAULT_SETTINGS[13].init(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
    DEFAULT_SETTINGS[14] = new Items.Item();
    DEFAULT_SETTINGS[14].init(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
    DEFAULT_SETTINGS[15] = new Items.Item();
    DEFAULT_SETTINGS[15].init(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
    DEFAULT_SETTINGS[16] = new Items.Item();
    DEFAULT_SETTINGS[16].init(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
    DEFAULT_SETTINGS[17] = new Items.Item();
    DEFAULT_SETTINGS[17].init(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
    DEFAULT_SETTINGS[18] = new Items.Item();
    DEFAULT_SETTINGS[18].init(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
    DEFAULT_SETTINGS[19] = new Items.Item();
    DEFAULT_SETTINGS[19].init(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
    DEFAULT_SETTINGS[20] = new Items.Item();
    DEFAULT_SETTINGS[20].init(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
    DEFAULT_SETTINGS[21] = new Items.Item();
    DEFAULT_SETTINGS[21].init(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);

    DEFAULT_SETTINGS[22] = new Items.Item();
    DEFAULT_SETTINGS[22].initTitle("Misc");
    DEFAULT_SETTINGS[23] = new Items.Item();
    // The two identifier settings use the 0 to 100 amount type, while most counts elsewhere use
    // the 0 to 20 type.
    DEFAULT_SETTINGS[23].init(ConfigParam.EOS_CONF_DEVICE_MAP_ID, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
    DEFAULT_SETTINGS[24] = new Items.Item();
    DEFAULT_SETTINGS[24].init(ConfigParam.EOS_CONF_SITE_ID, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
    DEFAULT_SETTINGS[25] = new Items.Item();
    DEFAULT_SETTINGS[25].init(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
    DEFAULT_SETTINGS[26] = new Items.Item();
    // Both coordinate settings, X at 26 and Y at 27, share the percentage-only type.
    DEFAULT_SETTINGS[26].init(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
    DEFAULT_SETTINGS[27] = new Items.Item();
    DEFAULT_SETTINGS[27].init(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
    DEFAULT_SETTINGS[28] = new Items.Item();
    // The item type follows the unit suffix of the parameter name: _H gets NP_TIMEHOUR here,
    // _100MS gets NP_TIME100MS at 33, _10MS gets NP_TIME10MS at 34 and 35, and _MS gets NP_TIMEMS
    // at 44 and 45.
    DEFAULT_SETTINGS[28].init(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, Items.ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

    DEFAULT_SETTINGS[29] = new Items.Item();
    DEFAULT_SETTINGS[29].initTitle("EOS Registration");
    DEFAULT_SETTINGS[30] = new Items.Item();
    // The two registration flags at 30 and 31 are on or off values, so they use BOOLEAN_ITEM.
    DEFAULT_SETTINGS[30].init(ConfigParam.EOS_CONF_BLE_STORE_DEVICES, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
    DEFAULT_SETTINGS[31] = new Items.Item();
    DEFAULT_SETTINGS[31].init(ConfigParam.EOS_CONF_BLE_RECORD_RSSI, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

    DEFAULT_SETTINGS[32] = new Items.Item();
    DEFAULT_SETTINGS[32].initTitle("EOS Broadcaster");
    DEFAULT_SETTINGS[33] = new Items.Item();
    // The broadcaster section has the most entries, ten in all from index 33 to 42. No title is
    // inserted among them, even where blank lines separate the statements.
    DEFAULT_SETTINGS[33].init(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, Items.ItemType.NP_TIME100MS, UserLevel.EXPERT);

    DEFAULT_SETTINGS[34] = new Items.Item();
    DEFAULT_SETTINGS[34].init(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, Items.ItemType.NP_TIME10MS, UserLevel.EXPERT);

    DEFAULT_SETTINGS[35] = new Items.Item();
    DEFAULT_SETTINGS[35].init(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, Items.ItemType.NP_TIME10MS, UserLevel.EXPERT);

    DEFAULT_SETTINGS[36] = new Items.Item();
    DEFAULT_SETTINGS[36].init(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

    DEFAULT_SETTINGS[37] = new Items.Item();
    DEFAULT_SETTINGS[37].init(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

    DEFAULT_SETTINGS[38] = new Items.Item();
    DEFAULT_SETTINGS[38].init(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

    DEFAULT_SETTINGS[39] = new Items.Item();
    DEFAULT_SETTINGS[39].init(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    DEFAULT_SETTINGS[40] = new Items.Item();
    DEFAULT_SETTINGS[40].init(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    DEFAULT_SETTINGS[41] = new Items.Item();
    DEFAULT_SETTINGS[41].init(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    DEFAULT_SETTINGS[42] = new Items.Item();
    DEFAULT_SETTINGS[42].init(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

    DEFAULT_SETTINGS[43] = new Items.Item();
    DEFAULT_SETTINGS[43].initTitle("EOS Scanner");
    DEFAULT_SETTINGS[44] = new Items.Item();
    // The scan window at 44 and the scan interval at 45 are kept next to each other under the
    // scanner title and use the same millisecond type.
    DEFAULT_SETTINGS[44].init(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, Items.ItemType.NP_TIMEMS, UserLevel.EXPERT);
    DEFAULT_SETTINGS[45] = new Items.Item();
    DEFAULT_SETTINGS[45].init(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, Items.ItemType.NP_TIMEMS, UserLevel.EXPERT);

    DEFAULT_SETTINGS[46] = new Items.Item();
    DEFAULT_SETTINGS[46].initTitle("Power Amplifier");
    DEFAULT_SETTINGS[47] = new Items.Item();
    // Both power amplifier options are switches. They fill indices 47 and 48 right after the title
    // at 46.
    DEFAULT_SETTINGS[47].init(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
    DEFAULT_SETTINGS[48] = new Items.Item();
    DEFAULT_SETTINGS[48].init(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

    DEFAULT_SETTINGS[49] = new Items.Item();
    DEFAULT_SETTINGS[49].initTitle("Authentication security");
    DEFAULT_SETTINGS[50] = new Items.Item();
    // Index 50 is the final slot, one less than the size of 51, which is why the array must be
    // exactly that long.
    DEFAULT_SETTINGS[50].init(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

    int length = DEFAULT_SETTINGS.length;
    // The returned array has no null slots, since each index from 0 to 50 was assigned above.
    return DEFAULT_SETTINGS;
  }
}
