/*
 * Builds a fixed, ordered list of configuration entries for a device settings screen, grouped into
 * nine titled sections. Each section starts with a label item, followed by parameter items that
 * each pair a config key from SensorConfig or ConfigParam with an ItemType and a UserLevel. The
 * single static method fills a new array on every call, so callers get fresh Item objects they can
 * modify without affecting later calls. Every parameter entry is tagged UserLevel.EXPERT.
 */
package com.bellavex.eosmanager.manager.config.settings.parameter.defaults;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.light.SensorConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no state; the only member is the static factory below.
 */
public class ParameterDefaults {


    /**
     * Returns entries in display order: a heading label, then its parameters, then the next
     * heading. Inserting an entry means adding a new/set pair at the right point and raising the
     * array size to match.
     */
    public static Item[] createDefaults()
    {
        // The size must equal the number of entries written below: 9 labels plus 42 parameters
        // gives 51. One more entry than the size throws ArrayIndexOutOfBoundsException. One fewer
        // leaves a trailing null slot that callers would receive.
        Item defaults[] = new Item[51];

        // Shared write cursor. Each entry uses it twice: once to store a new Item and once,
        // post-incremented, to configure that same Item before moving to the next slot.
        int i = 0;

        defaults[i] = new Item();
        // A label item carries only heading text and no config key. Here i is 0, so slot 0 becomes
        // the heading and i moves to 1 for the first parameter.
        defaults[i++].setLabel("Internal PIR behaviour");

        defaults[i] = new Item();
        // The item type follows the unit suffix in the key name. Keys ending in _S use TIME_SEC,
        // _MS uses NP_TIMEMS, _10MS uses NP_TIME10MS, _100MS uses NP_TIME100MS and _H uses
        // NP_TIMEHOUR.
        defaults[i++].setParameter(SensorConfig.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(SensorConfig.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(SensorConfig.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(SensorConfig.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        defaults[i] = new Item();
        // The second heading lands in slot 5, after the first label and its four parameters.
        defaults[i++].setLabel("Internal DLS behaviour");

        defaults[i] = new Item();
        defaults[i++].setParameter(SensorConfig.CONF_LOCAL_DLS_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(SensorConfig.CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(SensorConfig.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(SensorConfig.CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(SensorConfig.CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(SensorConfig.CONF_LOCAL_DLS_VALUE_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        defaults[i] = new Item();
        // This section covers three sensor kinds (motion, light, level), each with the same three
        // keys in the same order.
        defaults[i++].setLabel("Sensor sharing");

        defaults[i] = new Item();
        // Keys about groups use BITS_GROUPS and keys about networks use BITS_NETWORKS, so each
        // value is handled as a bit set rather than a single number.
        defaults[i++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);


        // The level triple mirrors the motion and light triples above, including which item type
        // each of its three keys uses.
        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setLabel("Misc");

        defaults[i] = new Item();
        // The map and site identifiers share the NP_AMOUNT0_100 type, unlike the counters
        // elsewhere, which use NP_AMOUNT0_20.
        defaults[i++].setParameter(ConfigParam.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        defaults[i] = new Item();
        // Group membership uses the same BITS_GROUPS type as the sensor-sharing group keys.
        defaults[i++].setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        defaults[i] = new Item();
        // X and Y coordinates use the same NP_PERC_ONLY type, so both axes are entered the same
        // way.
        defaults[i++].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setLabel("EOS Registration");

        defaults[i] = new Item();
        // On/off settings use BOOLEAN_ITEM. This section and the power amplifier and
        // authentication sections hold only such switches.
        defaults[i++].setParameter(ConfigParam.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setLabel("EOS Broadcaster");

        defaults[i] = new Item();
        // The connect presence report is measured in 100 ms steps, while the two advertisement
        // intervals below are in 10 ms steps. Each has its own item type so the value is read in
        // the right unit.
        defaults[i++].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setLabel("EOS Scanner");

        defaults[i] = new Item();
        // The scan window and scan interval share NP_TIMEMS.
        defaults[i++].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setLabel("Power Amplifier");

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        defaults[i] = new Item();
        defaults[i++].setParameter(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        defaults[i] = new Item();
        // The last heading fills slot 49, leaving slot 50 for the final parameter.
        defaults[i++].setLabel("Authentication security");

        defaults[i] = new Item();
        // After this entry i reaches 51, which equals the array length, so every slot has been
        // filled.
        defaults[i++].setParameter(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // The caller receives the array directly.
        return defaults;
    }


}
