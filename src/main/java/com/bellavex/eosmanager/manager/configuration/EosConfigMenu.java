/*
 * Builds the ordered list of entries for the device configuration menu as a fixed array of 65
 * items. Label-only items act as section headings, and each following parameter item pairs a
 * configuration constant with an item type and a user level. Grouping exists only through array
 * position: everything after a heading belongs to it until the next heading. Nothing is cached, so
 * each call returns a newly built array.
 */
package com.bellavex.eosmanager.manager.configuration;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.parameters.OutputConfigParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no fields or state; the single static builder is the whole class, so nothing needs to be
 * initialised before calling it.
 */
public class EosConfigMenu {
    /**
     * Every slot from 0 to 64 is assigned before returning, so callers get no null entries. Ten
     * slots are headings and 55 are parameters, and every parameter item is registered with
     * UserLevel.EXPERT. Because a new array and new Item objects are built on each call, a caller
     * that edits the result does not affect later calls.
     */
    public static Item[] buildConfigItems() {

        // The size is fixed, so adding an entry means raising this count and keeping indices
        // contiguous. Assigning index 65 or above throws ArrayIndexOutOfBoundsException, and any
        // slot left unassigned stays null in the returned array.
        Item configMenuItems[] = new Item[65];


        // A heading item gets only a label and no parameter; this one opens the section covering
        // indices 1 to 19.
        configMenuItems[0] = new Item();
        configMenuItems[0].setLabel("Output PWM");

        configMenuItems[1] = new Item();
        // Entries 1 to 19 take their constants from OutputConfigParameter, and all later parameter
        // entries use ConfigParam, so the builder mixes two parameter sources in one array.
        configMenuItems[1].setParameter(OutputConfigParameter.CONF_OUTPUT_PWM_PRESCALE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        configMenuItems[2] = new Item();
        configMenuItems[2].setParameter(OutputConfigParameter.CONF_OUTPUT_MIN_DAC_PWM_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);

        configMenuItems[3] = new Item();
        configMenuItems[3].setParameter(OutputConfigParameter.CONF_OUTPUT_MAX_DAC_PWM_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);

        configMenuItems[4] = new Item();
        // The per-board minimum percentages run from board 0 to board 15, giving 16 entries at
        // indices 4 to 19. Board n sits at index n + 4, so board 7 is at 11 and board 15 at 19.
        configMenuItems[4].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD0_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[5] = new Item();
        configMenuItems[5].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD1_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[6] = new Item();
        configMenuItems[6].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD2_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[7] = new Item();
        configMenuItems[7].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD3_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[8] = new Item();
        configMenuItems[8].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD4_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[9] = new Item();
        configMenuItems[9].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD5_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[10] = new Item();
        configMenuItems[10].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD6_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[11] = new Item();
        configMenuItems[11].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD7_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[12] = new Item();
        configMenuItems[12].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD8_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[13] = new Item();
        configMenuItems[13].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD9_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[14] = new Item();
        configMenuItems[14].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD10_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[15] = new Item();
        configMenuItems[15].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD11_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[16] = new Item();
        configMenuItems[16].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD12_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[17] = new Item();
        configMenuItems[17].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD13_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[18] = new Item();
        configMenuItems[18].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD14_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[19] = new Item();
        configMenuItems[19].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD15_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);


        // Sensor sharing is laid out as three triples in the same order: motion at 21–23, light at
        // 24–26 and level at 27–29. Each triple holds external groups used, networks to inform,
        // and groups shared to. Only the networks entry uses BITS_NETWORKS; the two group entries
        // use BITS_GROUPS.
        configMenuItems[20] = new Item();
        configMenuItems[20].setLabel("Sensor sharing");

        configMenuItems[21] = new Item();
        configMenuItems[21].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        configMenuItems[22] = new Item();
        configMenuItems[22].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        configMenuItems[23] = new Item();
        configMenuItems[23].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        configMenuItems[24] = new Item();
        configMenuItems[24].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        configMenuItems[25] = new Item();
        configMenuItems[25].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        configMenuItems[26] = new Item();
        configMenuItems[26].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);


        configMenuItems[27] = new Item();
        configMenuItems[27].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        configMenuItems[28] = new Item();
        configMenuItems[28].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        configMenuItems[29] = new Item();
        configMenuItems[29].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);


        configMenuItems[30] = new Item();
        // The Misc section covers indices 31 to 36, mixing counters, a group bitmask, coordinates
        // and an hourly interval.
        configMenuItems[30].setLabel("Misc");

        configMenuItems[31] = new Item();
        configMenuItems[31].setParameter(ConfigParam.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        configMenuItems[32] = new Item();
        configMenuItems[32].setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        configMenuItems[33] = new Item();
        configMenuItems[33].setParameter(ConfigParam.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        configMenuItems[34] = new Item();
        // Both coordinate entries use NP_PERC_ONLY, the same item type as the per-board minimum
        // percentages earlier in the array.
        configMenuItems[34].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[35] = new Item();
        configMenuItems[35].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configMenuItems[36] = new Item();
        configMenuItems[36].setParameter(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        configMenuItems[37] = new Item();
        // The registration section spans indices 38 to 41: two minute-based times followed by two
        // boolean switches.
        configMenuItems[37].setLabel("EOS Registration");

        configMenuItems[38] = new Item();
        configMenuItems[38].setParameter(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        configMenuItems[39] = new Item();
        configMenuItems[39].setParameter(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        configMenuItems[40] = new Item();
        configMenuItems[40].setParameter(ConfigParam.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configMenuItems[41] = new Item();
        configMenuItems[41].setParameter(ConfigParam.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configMenuItems[42] = new Item();
        // The broadcaster section spans indices 43 to 50. The advertisement interval is kept in
        // units of 10 ms and uses NP_TIME10MS, while the seven count and level entries after it
        // all share NP_AMOUNT0_20.
        configMenuItems[42].setLabel("EOS Broadcaster");

        configMenuItems[43] = new Item();
        configMenuItems[43].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);

        configMenuItems[44] = new Item();
        configMenuItems[44].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configMenuItems[45] = new Item();
        configMenuItems[45].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configMenuItems[46] = new Item();
        configMenuItems[46].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configMenuItems[47] = new Item();
        configMenuItems[47].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configMenuItems[48] = new Item();
        configMenuItems[48].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configMenuItems[49] = new Item();
        configMenuItems[49].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configMenuItems[50] = new Item();
        configMenuItems[50].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configMenuItems[51] = new Item();
        // The scanner section has two entries at 52 and 53, and both use the millisecond item type
        // NP_TIMEMS.
        configMenuItems[51].setLabel("EOS Scanner");

        configMenuItems[52] = new Item();
        configMenuItems[52].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        configMenuItems[53] = new Item();
        configMenuItems[53].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        configMenuItems[54] = new Item();
        // The power amplifier section holds two boolean switches at indices 55 and 56.
        configMenuItems[54].setLabel("Power Amplifier");

        configMenuItems[55] = new Item();
        configMenuItems[55].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);


        configMenuItems[56] = new Item();
        configMenuItems[56].setParameter(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);



        configMenuItems[57] = new Item();
        // This heading covers only index 58; the next heading follows immediately at 59.
        configMenuItems[57].setLabel("Authentication");

        configMenuItems[58] = new Item();
        configMenuItems[58].setParameter(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);


        configMenuItems[59] = new Item();
        // The connectability section spans 60 to 62 and uses three different time units. The
        // presence report is in 100 ms steps, the delay after boot is in minutes, and the
        // advertisement interval is in 10 ms steps, so each entry is paired with a matching item
        // type.
        configMenuItems[59].setLabel("Connectability");

        configMenuItems[60] = new Item();
        configMenuItems[60].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);


        configMenuItems[61] = new Item();
        configMenuItems[61].setParameter(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, ItemType.TIME_MIN, UserLevel.EXPERT);


        configMenuItems[62] = new Item();
        configMenuItems[62].setParameter(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);


        configMenuItems[63] = new Item();
        // The last heading covers the final slot, 64, which is registered with the same
        // ConfigParam constant as index 58. The menu therefore shows that one parameter under two
        // headings.
        configMenuItems[63].setLabel("Authentication security");

        configMenuItems[64] = new Item();
        configMenuItems[64].setParameter(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        int length = configMenuItems.length;

        // Returns the array in insertion order, which is the only record of which heading each
        // parameter falls under.
        return configMenuItems;

    }
}
