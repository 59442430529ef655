/*
 * Builds a fixed, ordered array of configuration layout entries: heading labels, each followed by
 * the parameter entries of its group. buildLayout() holds no state between calls and returns a new
 * array each time. It creates every entry with new Items.Item() and fills it with either setLabel
 * or setParameter. Parameter entries pair a constant from ConfigParameter or ConfigParam with an
 * Items.ItemType and a UserLevel. All 56 parameter entries shown use UserLevel.EXPERT. The array
 * size must equal the number of entries written, because the index only ever moves forward.
 */
package com.bellavex.eosmanager.manager.config.layout;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device.values2.ConfigParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class ConfigLayout {

    /**
     * Fills the array strictly in sequence, so an entry's index is fixed by how many entries come
     * before it. Thirteen label entries and fifty-six parameter entries give 69 in all.
     */
    public static Items.Item[] buildLayout() {
        // The size 69 must match the entries below exactly. One extra entry throws
        // ArrayIndexOutOfBoundsException at the first write past index 68. One entry fewer leaves
        // the last slot null for whoever walks the result.
        Items.Item[] items = new Items.Item[69];

        // Every block below writes items[i] and then increments i, so i always points at the next
        // free slot. It ends at 69, the array length.
        int i = 0;
        // Label entries only get text from setLabel and no parameter. "Startup behaviour" sits at
        // index 0 and its six parameters at 1 to 6.
        items[i] = new Items.Item();
        items[i].setLabel("Startup behaviour");
        i++;
        items[i] = new Items.Item();
        // The item type is chosen per entry, separately from the parameter constant, so the same
        // constant could be shown with a different type by changing only the second argument.
        items[i].setParameter(ConfigParameter.CONF_STARTUP_OUTPUT_PERC, Items.ItemType.NP_PERC_WITH_W_EXACT, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS, Items.ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_STARTUP_MIN_TIME_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_COLDSTART_MIN_TIME_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_COLDSTART_TEMPERATURE_CELCIUS, Items.ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_COLDSTART_SPEED_DS, Items.ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        i++;

        // Because the startup group used indices 0 to 6, this label lands at index 7, and its
        // three parameters take 8 to 10.
        items[i] = new Items.Item();
        items[i].setLabel("Test mode Behaviour");
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_TESTMODE_FADE_IN_SPEED_DS, Items.ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_TESTMODE_FADE_OUT_SPEED_DS, Items.ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        i++;

        items[i] = new Items.Item();
        items[i].setLabel("Motion behaviour");
        i++;
        items[i] = new Items.Item();
        // The motion group is just its label at index 11 and this one entry at index 12.
        items[i].setParameter(ConfigParameter.CONF_MOTION_PRIORITY, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        i++;

        items[i] = new Items.Item();
        items[i].setLabel("Temperature Behaviour");
        i++;
        items[i] = new Items.Item();
        // The temperature group spans indices 13 to 17: its label, two entries typed
        // NP_SIGNED_TEMP, one TIME_SEC and one NP_AMOUNT0_20.
        items[i].setParameter(ConfigParameter.CONF_TEMP_START_DIM_CELCIUS, Items.ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_TEMP_STOP_LL_CELCIUS, Items.ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_TEMP_SAMPLING_INT_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_TEMP_NR_SAMPLING_FOR_AVG, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        i++;

        items[i] = new Items.Item();
        // This label is at index 18. The sensor sharing block repeats one triple for motion, light
        // and level, in that order: BITS_GROUPS, BITS_NETWORKS, BITS_GROUPS.
        items[i].setLabel("Sensor sharing");
        i++;
        items[i] = new Items.Item();
        // From here the constants come from ConfigParam instead of ConfigParameter, and
        // setParameter takes both kinds in the same call shape.
        items[i].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        i++;

        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        i++;

        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        i++;

        items[i] = new Items.Item();
        // This boolean closes the sensor sharing group at index 28. It has no label of its own and
        // follows the nine bitmask entries at 19 to 27.
        items[i].setParameter(ConfigParameter.CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        i++;

        items[i] = new Items.Item();
        // The Misc label takes index 29, and its six entries fill 30 to 35.
        items[i].setLabel("Misc");
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_DEVICE_MAP_ID, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_SITE_ID, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        // The X and Y coordinates both use NP_PERC_ONLY. The map and site IDs above use
        // NP_AMOUNT0_100.
        items[i].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, Items.ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
        i++;

        items[i] = new Items.Item();
        // The registration group takes index 36 for the label and 37 to 38 for its two booleans.
        items[i].setLabel("EOS Registration");
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_BLE_STORE_DEVICES, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_BLE_RECORD_RSSI, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        i++;

        items[i] = new Items.Item();
        // The broadcaster group is the largest. Its label is at 39, followed by ten entries at 40
        // to 49.
        items[i].setLabel("EOS Broadcaster");
        i++;
        items[i] = new Items.Item();
        // The time entries here pick their item type to match the unit suffix of the constant:
        // NP_TIME100MS for the _100MS constant, NP_TIME10MS for the two _10MS constants.
        items[i].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, Items.ItemType.NP_TIME100MS, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, Items.ItemType.NP_TIME10MS, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, Items.ItemType.NP_TIME10MS, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        i++;

        items[i] = new Items.Item();
        // The scanner label is at 50. Its window and interval both use NP_TIMEMS, at 51 and 52.
        items[i].setLabel("EOS Scanner");
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, Items.ItemType.NP_TIMEMS, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, Items.ItemType.NP_TIMEMS, UserLevel.EXPERT);
        i++;

        items[i] = new Items.Item();
        // The label is at index 53, with two booleans at 54 and 55.
        items[i].setLabel("Power Amplifier");
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        i++;

        items[i] = new Items.Item();
        // This group runs from index 56 to 61. It holds two prescalers typed NP_AMOUNT0_20 and
        // three values typed NP_PROMILLE.
        items[i].setLabel("Led board output behaviour");
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_OUTPUT_PWM_PRESCALER, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_OUTPUT_DAC_PRESCALER, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_OUTPUT_TURNAROUND_PROMILLE, Items.ItemType.NP_PROMILLE, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_OUTPUT_DAC_LOW_PWM_VALUE, Items.ItemType.NP_PROMILLE, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_OUTPUT_DAC_HIGH_PWM_VALUE, Items.ItemType.NP_PROMILLE, UserLevel.EXPERT);
        i++;

        items[i] = new Items.Item();
        // The label is at index 62, with its single boolean at 63.
        items[i].setLabel("Authentication security");
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        i++;

        items[i] = new Items.Item();
        // This last group runs from index 64 to 68. Its fourth parameter is written to index 68,
        // the final slot, after which i reaches 69.
        items[i].setLabel("Stat broadcaster");
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_STAT_BROADCAST_USE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_STAT_BROADCAST_INTERVAL_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_STAT_BROADCAST_TARGET_DEVICE_ID, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        i++;
        items[i] = new Items.Item();
        items[i].setParameter(ConfigParameter.CONF_STAT_BROADCAST_HOPS, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        i++;

        int length = items.length;

        // The caller receives the whole array with every slot filled, in exactly the order written
        // above.
        return items;
    }

}
