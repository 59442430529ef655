/*
 * Builds the fixed, ordered list of configuration entries as an array of Item objects. Plain label
 * items act as section headings, and each is followed by the parameter items that belong under it
 * until the next label. Each parameter item binds a ConfigParam to an ItemType, which sets how its
 * value is represented (group or network bits, bounded amount, time unit, boolean), and to a
 * UserLevel. Every parameter here uses EXPERT. There is no shared state: each call creates new
 * Item objects.
 */
package com.bellavex.eosmanager.manager.config.builder;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class ConfigListBuilder {


    /**
     * The array's order is the order of the assignments below. The first label lands at index 0
     * and the final authentication parameter at index 38.
     */
    public static Item[] buildConfigItems() {
        // The size 39 must equal the exact number of entries: 7 labels plus 32 parameters. Adding
        // an entry without raising it throws ArrayIndexOutOfBoundsException. Removing one without
        // lowering it leaves a null slot at the end.
        Item[] items = new Item[39];

        // i holds the index of the last filled slot. Every later ++i advances it before use, so
        // each new Item goes into the next free slot and the following setter call configures that
        // same Item.
        int i = 0;
        // The literal 0 matches i here only because i was just set to 0.
        items[0] = new Item();
        items[i].setLabel("Sensor sharing");
        items[++i] = new Item();
        // Motion, light and level sharing each get three parameters: groups used, networks to
        // inform and groups shared to. Group masks use BITS_GROUPS, while the networks-to-inform
        // mask uses BITS_NETWORKS.
        items[i].setConfigParam(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        // This label lands at index 10, after the nine sensor-sharing parameters at indices 1 to
        // 9.
        items[++i] = new Item();
        items[i].setLabel("Misc");
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[++i] = new Item();
        // No label comes before this entry, so it stays in the Misc section.
        items[i].setConfigParam(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        items[++i] = new Item();
        items[i].setLabel("EOS Registration");
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM,UserLevel.EXPERT );
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM ,UserLevel.EXPERT);

        items[++i] = new Item();
        items[i].setLabel("EOS Broadcaster");
        items[++i] = new Item();
        // Time types follow the unit suffix of each parameter: _100MS maps to NP_TIME100MS and
        // _10MS to NP_TIME10MS. The count, level and hop parameters below use NP_AMOUNT0_20.
        items[i].setConfigParam(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[++i] = new Item();
        items[i].setLabel("EOS Scanner");
        items[++i] = new Item();
        // Both scanner timings end in _MS and so use NP_TIMEMS.
        items[i].setConfigParam(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        items[++i] = new Item();
        items[i].setLabel("Power Amplifier");
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[++i] = new Item();
        items[i].setConfigParam(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[++i] = new Item();
        items[i].setLabel("Authentication security");
        items[++i] = new Item();
        // This is the last entry, at index 38, and it fills the final slot of the 39-element
        // array.
        items[i].setConfigParam(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        int length = items.length;
        // When this line is reached, every slot from 0 to 38 has been assigned.
        return items;

    }




}
