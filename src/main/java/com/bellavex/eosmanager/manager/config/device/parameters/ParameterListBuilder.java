/*
 * Builds the fixed, ordered array of Item entries that make up a device parameter list. Heading
 * entries are made with setLabel, and the parameter entries under each heading are made with
 * setParameter. A single cursor, position, walks the array from index 0. Each entry is allocated
 * and then configured at the same index, so the order of the statements below is the order of the
 * returned array. Every parameter entry pairs a key from DeviceConfKey or ConfigParam with an
 * ItemType and UserLevel.EXPERT. The array size is hard-coded to the exact entry count, so any
 * added or removed entry must be matched by a change to that size.
 */
package com.bellavex.eosmanager.manager.config.device.parameters;

import com.bellavex.eosmanager.eos.c.a.device.DeviceConfKey;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Declares no fields and no constructor, so the class is used through the static
 * buildParameterList alone, without creating an instance.
 */
public class ParameterListBuilder {

    /**
     * Returns 147 entries in two layers: ten general sections at indices 0 to 46, then four
     * per-input blocks of 25 entries each, at 47 to 71, 72 to 96, 97 to 121 and 122 to 146. Every
     * slot is written exactly once, and none is left null.
     */
    public static Item[] buildParameterList() {

        // The size must equal the number of entries written below. One extra entry throws
        // ArrayIndexOutOfBoundsException at the first write past index 146, and one missing entry
        // leaves the last slot null. The general sections add up to 6+10+7+3+9+3+3+2+2+2 = 47, and
        // each input block is 6+3+5+5+2+4 = 25, giving 47 + 4 × 25 = 147.
        Item[] list = new Item[147];

        // Index of the next free slot. It only ever grows, by exactly one per entry, and ends at
        // 147 once the list is full.
        int position = 0;

        // Each entry takes two statements. The first stores a new Item at position. The second
        // reads list[position++], which uses the current index before advancing it, so both
        // statements touch the same slot. Swapping the two statements, or writing ++position,
        // would call the setter on a slot that is still null and throw NullPointerException.
        // Heading entries such as this one get only a label and no parameter key.
        list[position] = new Item();
        list[position++].setLabel("Inputs: Signal");

        list[position] = new Item();
        // This group holds the DIGITALIN0 to DIGITALIN4 INPUT_PULL keys at indices 1 to 5, all
        // typed NP_AMOUNT0_20. Pull settings are placed here rather than inside the per-input
        // blocks further down.
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        list[position] = new Item();
        // Sensor sharing occupies indices 6 to 15. After the label come three keys each for
        // motion, light and level, always in the order EXT_GROUPS_USED, EXT_NETWORKS_TO_INFORM,
        // SHARED_TO_EXT_GROUPS.
        list[position++].setLabel("Sensor sharing");

        list[position] = new Item();
        // Keys that name groups are typed ItemType.BITS_GROUPS, and keys that name networks are
        // typed ItemType.BITS_NETWORKS. The same pairing holds for all three sensor kinds here and
        // for the NETWORKS_TO_INFORM and EXT_GROUPS_TO_INFORM keys in every input block.
        list[position++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        list[position] = new Item();
        // Misc spans indices 16 to 22: the label plus six ConfigParam keys of mixed item types.
        list[position++].setLabel("Misc");
        list[position] = new Item();
        // The site id at index 17 and the map id at index 19 both use NP_AMOUNT0_100. The group
        // membership key between them, at index 18, uses BITS_GROUPS.
        list[position++].setParameter(ConfigParam.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        list[position] = new Item();
        // The X and Y coordinate keys sit next to each other at indices 20 and 21 and share the
        // NP_PERC_ONLY type.
        list[position++].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        // Index 22 is the only entry in the list typed NP_TIMEHOUR and closes the Misc section.
        list[position++].setParameter(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        list[position] = new Item();
        // EOS Registration covers indices 23 to 25: the label and two BOOLEAN_ITEM keys.
        list[position++].setLabel("EOS Registration");
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        list[position] = new Item();
        // EOS Broadcaster covers indices 26 to 34. The label is followed by one NP_TIME10MS
        // interval at index 27, then seven keys all typed NP_AMOUNT0_20 at indices 28 to 34.
        list[position++].setLabel("EOS Broadcaster");
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        list[position] = new Item();
        // EOS Scanner covers indices 35 to 37. The scan window and scan interval are both typed
        // NP_TIMEMS.
        list[position++].setLabel("EOS Scanner");
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        list[position] = new Item();
        // Power Amplifier covers indices 38 to 40 and holds two BOOLEAN_ITEM keys.
        list[position++].setLabel("Power Amplifier");
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        list[position] = new Item();
        // EOS compatibility covers indices 41 and 42.
        list[position++].setLabel("EOS compatibility");
        list[position] = new Item();
        // This key is distinct from the broadcaster interval at index 27, although both are typed
        // NP_TIME10MS.
        list[position++].setParameter(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);

        list[position] = new Item();
        // Authentication takes indices 43 and 44, a label and one BOOLEAN_ITEM key.
        list[position++].setLabel("Authentication");
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        list[position] = new Item();
        // LIPS takes indices 45 and 46, the last of the general sections, so the per-input blocks
        // start at index 47.
        list[position++].setLabel("LIPS");
        list[position] = new Item();
        list[position++].setParameter(ConfigParam.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);


        // Inputs
        list[position] = new Item();
        // The per-input blocks start here. Inputs 1 to 4 each get the same 25 entries in the same
        // order, and only the DIGITALINn part of each key changes. The blocks stay parallel only
        // if an edit is repeated in all four, and each entry added per block raises the array size
        // by four. Within a block, the Usage label is at offset 0, so for input 1 it sits at index
        // 47.
        list[position++].setLabel("Input 1: Usage");
        list[position] = new Item();
        // The five Usage keys sit at offsets 1 to 5 (indices 48 to 52 for input 1). They mix
        // BOOLEAN_ITEM, NP_AMOUNT0_20, BITS_NETWORKS and BITS_GROUPS.
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        list[position] = new Item();
        // Light response is at offset 6 (index 53 for input 1). It is followed by the wanted
        // maximum as NP_PERC_ONLY and the validity time as TIME_SEC.
        list[position++].setLabel("Input 1: Light response");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        list[position] = new Item();
        // Level response is at offset 9 (index 56 for input 1). MIN, MAX and SETTO are all
        // NP_PERC_ONLY, and VALIDITY_S is TIME_SEC, at indices 57 to 60.
        list[position++].setLabel("Input 1: Level response");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);


        list[position] = new Item();
        // Inform behaviour is at offset 14 (index 61 for input 1). It holds four keys at indices
        // 62 to 65: an interval in TIME_SEC, two BOOLEAN_ITEM flags and an NP_AMOUNT0_100 count.
        list[position++].setLabel("Input 1: Inform behaviour");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        list[position] = new Item();
        // This heading has the same text as the one at offset 14 but starts a separate one-entry
        // section at offset 19 (index 66 for input 1). Its only entry is HOPCOUNT at index 67. The
        // two headings become two distinct Item objects.
        list[position++].setLabel("Input 1: Inform behaviour");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        list[position] = new Item();
        // Response type is at offset 21 (index 68 for input 1). It holds three NP_AMOUNT0_20 keys
        // at indices 69 to 71, and the last of these ends the block at offset 24.
        list[position++].setLabel("Input 1: Response type");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN1_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);


        list[position] = new Item();
        // Input 2 starts at 47 + 25 = 72 and repeats the same offsets. Light response falls at 78,
        // Level response at 81, the two Inform behaviour headings at 86 and 91, and Response type
        // at 93, with its keys at 94 to 96.
        list[position++].setLabel("Input 2: Usage");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        list[position] = new Item();
        list[position++].setLabel("Input 2: Light response");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        list[position] = new Item();
        list[position++].setLabel("Input 2: Level response");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);


        list[position] = new Item();
        list[position++].setLabel("Input 2: Inform behaviour");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        list[position] = new Item();
        list[position++].setLabel("Input 2: Inform behaviour");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        list[position] = new Item();
        list[position++].setLabel("Input 2: Response type");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN2_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);


        list[position] = new Item();
        // Input 3 starts at 72 + 25 = 97. By the same offsets, Light response falls at 103, Level
        // response at 106, the Inform behaviour headings at 111 and 116, and Response type at 118,
        // with its keys at 119 to 121.
        list[position++].setLabel("Input 3: Usage");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        list[position] = new Item();
        list[position++].setLabel("Input 3: Light response");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        list[position] = new Item();
        list[position++].setLabel("Input 3: Level response");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);


        list[position] = new Item();
        list[position++].setLabel("Input 3: Inform behaviour");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        list[position] = new Item();
        list[position++].setLabel("Input 3: Inform behaviour");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        list[position] = new Item();
        list[position++].setLabel("Input 3: Response type");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN3_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);


        list[position] = new Item();
        // Input 4 starts at 97 + 25 = 122 and is the last block. Light response falls at 128,
        // Level response at 131, the Inform behaviour headings at 136 and 141, and Response type
        // at 143.
        list[position++].setLabel("Input 4: Usage");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        list[position] = new Item();
        list[position++].setLabel("Input 4: Light response");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        list[position] = new Item();
        list[position++].setLabel("Input 4: Level response");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);


        list[position] = new Item();
        list[position++].setLabel("Input 4: Inform behaviour");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        list[position] = new Item();
        list[position++].setLabel("Input 4: Inform behaviour");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        list[position] = new Item();
        list[position++].setLabel("Input 4: Response type");
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        list[position] = new Item();
        // This write fills index 146, the final slot, and leaves position at 147, equal to the
        // allocated size.
        list[position++].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN4_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);


        // list.length is the fixed 147 from the allocation, not a count of filled slots. It equals
        // position here only because every slot was written above.
        int length = list.length;

        // Each call allocates a new array and new Item objects, so successive calls never hand out
        // the same array instance.
        return list;
    }
}
