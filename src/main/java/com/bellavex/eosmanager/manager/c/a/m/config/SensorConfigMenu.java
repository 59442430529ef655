/*
 * Builds the ordered list of configuration menu entries as a fixed array of Item objects. Eight
 * entries carry only a label, and each opens a group. The parameter entries after a label, up to
 * the next label, each bind a ConfigParam to an ItemType and UserLevel.EXPERT. The single static
 * factory allocates the array, fills every index from 0 to 43 in order and returns it. Each call
 * creates new Item objects, so no state is shared between callers.
 */
package com.bellavex.eosmanager.manager.c.a.m.config;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class SensorConfigMenu {

    public static Item[] createSensorConfigItems() {

        // The size must equal the last index used plus one, so 44 covers indices 0 to 43. Adding
        // items[44] without raising this to 45 throws ArrayIndexOutOfBoundsException. Raising it
        // without filling the new slot leaves a null at the end of the returned array.
        Item[] items = new Item[44];

        // Array position is the only ordering here. Index 0, a label with no parameter, comes
        // before the nine sensor-sharing parameters at indices 1 to 9.
        items[0] = new Item();
        items[0].setLabel("Sensor sharing");

        items[1] = new Item();
        // Sensor sharing has three sets of three: motion at 1 to 3, light at 4 to 6 and level at 7
        // to 9. Each set keeps the same order: groups used, networks to inform, shared-to groups.
        // Only the middle entry of each set takes BITS_NETWORKS; the other two take BITS_GROUPS.
        items[1].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[2] = new Item();
        items[2].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        items[3] = new Item();
        items[3].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[4] = new Item();
        items[4].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[5] = new Item();
        items[5].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        items[6] = new Item();
        items[6].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[7] = new Item();
        items[7].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[8] = new Item();
        items[8].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        items[9] = new Item();
        items[9].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[10] = new Item();
        // The Misc group runs from items[11] to items[16]. It mixes NP_AMOUNT0_100 for the site
        // and map IDs, BITS_GROUPS for group membership, and NP_PERC_ONLY for both coordinates.
        items[10].setLabel("Misc");

        items[11] = new Item();
        items[11].setParameter(ConfigParam.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        items[12] = new Item();
        items[12].setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[13] = new Item();
        items[13].setParameter(ConfigParam.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        items[14] = new Item();
        items[14].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[15] = new Item();
        items[15].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[16] = new Item();
        // Each time parameter's ItemType matches its unit suffix. _H takes NP_TIMEHOUR, _MIN and
        // _M take TIME_MIN, _10MS takes NP_TIME10MS, _100MS takes NP_TIME100MS and _MS takes
        // NP_TIMEMS. A new time parameter should follow the same pairing.
        items[16].setParameter(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        items[17] = new Item();
        items[17].setLabel("EOS Registration");

        items[18] = new Item();
        items[18].setParameter(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        items[19] = new Item();
        items[19].setParameter(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        items[20] = new Item();
        items[20].setParameter(ConfigParam.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[21] = new Item();
        items[21].setParameter(ConfigParam.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[22] = new Item();
        items[22].setLabel("EOS Broadcaster");

        items[23] = new Item();
        // In the broadcaster group, only items[23] uses a time type. Indices 24 to 30 all use
        // NP_AMOUNT0_20.
        items[23].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);

        items[24] = new Item();
        items[24].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[25] = new Item();
        items[25].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[26] = new Item();
        items[26].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[27] = new Item();
        items[27].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[28] = new Item();
        items[28].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[29] = new Item();
        items[29].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[30] = new Item();
        items[30].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[31] = new Item();
        items[31].setLabel("EOS Scanner");

        // The scanner window and interval, at items[32] and items[33], both use NP_TIMEMS.
        items[32] = new Item();
        items[32].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        items[33] = new Item();
        items[33].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        items[34] = new Item();
        items[34].setLabel("Power Amplifier");

        items[35] = new Item();
        // Both power-amplifier settings are BOOLEAN_ITEM entries, as are the registration flags at
        // items[20] and items[21] and the flags at items[38] and items[43].
        items[35].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[36] = new Item();
        items[36].setParameter(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[37] = new Item();
        items[37].setLabel("EOS compatibility");

        items[38] = new Item();
        items[38].setParameter(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[39] = new Item();
        items[39].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);

        items[40] = new Item();
        items[40].setParameter(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        items[41] = new Item();
        // items[41] reuses NP_TIME10MS, the type of items[23], for a separate CONNECT-prefixed
        // parameter.
        items[41].setParameter(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);

        items[42] = new Item();
        // This is the last label. Its single parameter, items[43], fills the final slot allowed by
        // the size of 44.
        items[42].setLabel("Authentication");

        items[43] = new Item();
        items[43].setParameter(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        int count = items.length;

        // Every slot from 0 to 43 has been assigned, so the caller receives no null entries.
        return items;
    }
}
