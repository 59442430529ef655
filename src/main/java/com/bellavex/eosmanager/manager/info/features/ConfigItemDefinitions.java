/*
 * Builds the ordered list of configuration entries as an array of 86 Item objects, split into
 * sections that each start with a heading entry. A heading entry only gets a text via setLabel.
 * The entries after it each bind one setting key to an ItemType and a UserLevel via setParameter.
 * Keys come from both DeviceSetting and ConfigParam, sometimes mixed inside one section, and every
 * parameter entry here is given UserLevel.EXPERT. Each call creates new Item objects, so two calls
 * never hand back the same instances.
 */
package com.bellavex.eosmanager.manager.info.features;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device.param2.DeviceSetting;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no fields and no state; its only member is the static builder below, so it can be called
 * at any time without setup.
 */
public class ConfigItemDefinitions {

    /**
     * Returns the entries in display order, headings included, with indexes written out by hand.
     * Inserting an entry means raising the array size and shifting every later index by one. For
     * example, adding a setting after index 6 moves "Test mode Behaviour" from 7 to 8 and the last
     * entry from 85 to 86, so the size must become 87. If an index is missed, the call throws
     * ArrayIndexOutOfBoundsException or leaves a null slot.
     */
    public static Item[] buildItems() {

        // The size must equal the highest index used plus one: 85 + 1 = 86. A larger size would
        // return null entries at the end, and a smaller one fails at the first index past the end.
        Item[] items = new Item[86];

        // Heading entries carry a label and no parameter, so code that reads the array has to tell
        // headings apart from setting entries.
        items[0] = new Item();
        items[0].setLabel("Startup behaviour");
        items[1] = new Item();
        // The ItemType argument matches the unit suffix in the key name throughout the list. Keys
        // ending in _DS get NP_SPEED_DS, _S gets TIME_SEC, _M gets TIME_MIN and _CELCIUS gets
        // NP_SIGNED_TEMP. A new key should follow the same pairing.
        items[1].setParameter(DeviceSetting.CONF_STARTUP_OUTPUT_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.EXPERT);
        items[2] = new Item();
        items[2].setParameter(DeviceSetting.CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        items[3] = new Item();
        items[3].setParameter(DeviceSetting.CONF_STARTUP_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[4] = new Item();
        items[4].setParameter(DeviceSetting.CONF_COLDSTART_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[5] = new Item();
        items[5].setParameter(DeviceSetting.CONF_COLDSTART_TEMPERATURE_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        items[6] = new Item();
        items[6].setParameter(DeviceSetting.CONF_COLDSTART_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);

        // Each heading index is the previous heading index plus that section's setting count plus
        // one. Here 0 + 6 + 1 = 7, and the next heading is 7 + 3 + 1 = 11.
        items[7] = new Item();
        items[7].setLabel("Test mode Behaviour");
        items[8] = new Item();
        items[8].setParameter(DeviceSetting.CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[9] = new Item();
        items[9].setParameter(DeviceSetting.CONF_TESTMODE_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        items[10] = new Item();
        items[10].setParameter(DeviceSetting.CONF_TESTMODE_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);

        // Heading index 11. Its five settings take 12 to 16, so the next heading lands at 11 + 5 +
        // 1 = 17.
        items[11] = new Item();
        items[11].setLabel("Internal PIR behaviour");
        items[12] = new Item();
        items[12].setParameter(DeviceSetting.CONF_MOTION_PRIORITY, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[13] = new Item();
        items[13].setParameter(DeviceSetting.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[14] = new Item();
        items[14].setParameter(DeviceSetting.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[15] = new Item();
        items[15].setParameter(DeviceSetting.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[16] = new Item();
        items[16].setParameter(DeviceSetting.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        // Heading at 17 with six settings, 18 to 23. Hop counts and sample counts use
        // NP_AMOUNT0_20, intervals and validity use TIME_SEC.
        items[17] = new Item();
        items[17].setLabel("Internal DLS behaviour");
        items[18] = new Item();
        items[18].setParameter(DeviceSetting.CONF_LOCAL_DLS_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[19] = new Item();
        items[19].setParameter(DeviceSetting.CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[20] = new Item();
        items[20].setParameter(DeviceSetting.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[21] = new Item();
        items[21].setParameter(DeviceSetting.CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[22] = new Item();
        items[22].setParameter(DeviceSetting.CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[23] = new Item();
        items[23].setParameter(DeviceSetting.CONF_LOCAL_DLS_VALUE_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        // Heading at 24 with ten settings, giving the next heading at 24 + 10 + 1 = 35. The LCTEMP
        // keys at 25 to 29 and the LLTEMP keys at 30 to 34 follow the same five-step order: used
        // flag, start-dim temperature, stop temperature, sampling interval, sample count.
        items[24] = new Item();
        items[24].setLabel("Temperature Behaviour");
        items[25] = new Item();
        items[25].setParameter(DeviceSetting.CONF_LCTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[26] = new Item();
        items[26].setParameter(DeviceSetting.CONF_LCTEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        items[27] = new Item();
        items[27].setParameter(DeviceSetting.CONF_LCTEMP_STOP_LL_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        items[28] = new Item();
        items[28].setParameter(DeviceSetting.CONF_LCTEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[29] = new Item();
        items[29].setParameter(DeviceSetting.CONF_LCTEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[30] = new Item();
        items[30].setParameter(DeviceSetting.CONF_LLTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[31] = new Item();
        items[31].setParameter(DeviceSetting.CONF_LLTEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        items[32] = new Item();
        items[32].setParameter(DeviceSetting.CONF_LLTEMP_STOP_LL_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        items[33] = new Item();
        items[33].setParameter(DeviceSetting.CONF_LLTEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[34] = new Item();
        items[34].setParameter(DeviceSetting.CONF_LLTEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // Heading at 35. Motion, light and level each get the same triple: groups used, networks
        // to inform, shared to groups. Group keys use BITS_GROUPS and network keys use
        // BITS_NETWORKS. All nine are ConfigParam keys.
        items[35] = new Item();
        items[35].setLabel("Sensor sharing");
        items[36] = new Item();
        items[36].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[37] = new Item();
        items[37].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[38] = new Item();
        items[38].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[39] = new Item();
        items[39].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[40] = new Item();
        items[40].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[41] = new Item();
        items[41].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[42] = new Item();
        items[42].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[43] = new Item();
        items[43].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[44] = new Item();
        items[44].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        // The last entry of the sharing section is a DeviceSetting key, so a section's keys do not
        // all have to come from one class.
        items[45] = new Item();
        items[45].setParameter(DeviceSetting.CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // Heading at 35 + 10 + 1 = 46. Misc mixes IDs (NP_AMOUNT0_100), group membership bits, X
        // and Y coordinates as NP_PERC_ONLY, and an hour-based interval.
        items[46] = new Item();
        items[46].setLabel("Misc");
        items[47] = new Item();
        items[47].setParameter(ConfigParam.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[48] = new Item();
        items[48].setParameter(ConfigParam.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[49] = new Item();
        items[49].setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[50] = new Item();
        items[50].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[51] = new Item();
        items[51].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[52] = new Item();
        items[52].setParameter(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        // Heading at 46 + 6 + 1 = 53, followed by two boolean ConfigParam settings at 54 and 55.
        items[53] = new Item();
        items[53].setLabel("EOS Registration");
        items[54] = new Item();
        items[54].setParameter(ConfigParam.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[55] = new Item();
        items[55].setParameter(ConfigParam.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // Heading at 53 + 2 + 1 = 56. The _100MS key takes NP_TIME100MS, the two _10MS keys take
        // NP_TIME10MS, and the counts and power level use NP_AMOUNT0_20.
        items[56] = new Item();
        items[56].setLabel("EOS Broadcaster");
        items[57] = new Item();
        items[57].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);
        items[58] = new Item();
        items[58].setParameter(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        items[59] = new Item();
        items[59].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        items[60] = new Item();
        items[60].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[61] = new Item();
        items[61].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[62] = new Item();
        items[62].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[63] = new Item();
        items[63].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[64] = new Item();
        items[64].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[65] = new Item();
        items[65].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[66] = new Item();
        items[66].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // Heading at 56 + 10 + 1 = 67. Both scanner keys end in _MS and use NP_TIMEMS.
        items[67] = new Item();
        items[67].setLabel("EOS Scanner");
        items[68] = new Item();
        items[68].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[69] = new Item();
        items[69].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        // Heading at 67 + 2 + 1 = 70, with two boolean settings at 71 and 72.
        items[70] = new Item();
        items[70].setLabel("Power Amplifier");
        items[71] = new Item();
        items[71].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[72] = new Item();
        items[72].setParameter(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // Heading at 70 + 2 + 1 = 73. The two prescalers use NP_AMOUNT0_20, and the three
        // remaining output values use NP_PROMILLE.
        items[73] = new Item();
        items[73].setLabel("Led board output behaviour");
        items[74] = new Item();
        items[74].setParameter(DeviceSetting.CONF_OUTPUT_PWM_PRESCALER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[75] = new Item();
        items[75].setParameter(DeviceSetting.CONF_OUTPUT_DAC_PRESCALER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[76] = new Item();
        items[76].setParameter(DeviceSetting.CONF_OUTPUT_TURNAROUND_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        items[77] = new Item();
        items[77].setParameter(DeviceSetting.CONF_OUTPUT_DAC_LOW_PWM_VALUE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        items[78] = new Item();
        items[78].setParameter(DeviceSetting.CONF_OUTPUT_DAC_HIGH_PWM_VALUE, ItemType.NP_PROMILLE, UserLevel.EXPERT);

        // Heading at 73 + 5 + 1 = 79, followed by a single boolean setting at 80.
        items[79] = new Item();
        items[79].setLabel("Authentication security");
        items[80] = new Item();
        items[80].setParameter(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // Heading at 79 + 1 + 1 = 81. Its four settings fill 82 to 85, and 81 + 4 + 1 = 86 matches
        // the array size, so 85 is the last valid slot.
        items[81] = new Item();
        items[81].setLabel("Stat broadcaster");
        items[82] = new Item();
        items[82].setParameter(DeviceSetting.CONF_STAT_BROADCAST_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[83] = new Item();
        items[83].setParameter(DeviceSetting.CONF_STAT_BROADCAST_INTERVAL_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[84] = new Item();
        items[84].setParameter(DeviceSetting.CONF_STAT_BROADCAST_TARGET_DEVICE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[85] = new Item();
        items[85].setParameter(DeviceSetting.CONF_STAT_BROADCAST_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        int tester = items.length;
        // Every slot from 0 to 85 is assigned exactly once above, so the returned array holds no
        // null entries as long as size and indexes stay in step.
        return items;
    }
}
