/*
 * Produces a fixed, ordered array of 65 configuration entries. Plain label items mark where each
 * section starts, and the entries after a label, up to the next label, are parameter items. Each
 * parameter item binds one parameter constant to an ItemType and to UserLevel.EXPERT, so every
 * parameter here carries the same level. The output section draws its constants from
 * OutputPromilleConfigParameter and all later sections draw from ConfigParam. Nothing is cached or
 * shared: each call to buildItems creates new Item objects and a new array.
 */
package com.bellavex.eosmanager.manager.configuration;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.parameters.OutputPromilleConfigParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no state; its only member is the static builder below.
 */
public class ConfigItemList {

    // Builds the expert configuration list: section labels followed by their parameter items.
    public static Item[] buildItems() {

        // The array length must equal the number of slots filled below. Adding an entry without
        // raising 65 throws ArrayIndexOutOfBoundsException at the new index, and raising it
        // without filling the slot leaves a trailing null that callers would receive. Indices run
        // without gaps from 0 to 64, so the index in each assignment fixes that entry's place in
        // the result.
        final Item[] mItems = new Item[65];

        // Index 0 is a label, so the list opens with a section heading rather than a parameter.
        // Each label is set through setLabel alone, with no parameter, type or user level passed.
        mItems[0] = new Item();
        mItems[0].setLabel("Output PWM");

        mItems[1] = new Item();
        mItems[1].setParameter( OutputPromilleConfigParameter.CONF_OUTPUT_PWM_PRESCALE , ItemType.NP_AMOUNT0_100 , UserLevel.EXPERT );
        mItems[2] = new Item();
        mItems[2].setParameter( OutputPromilleConfigParameter.CONF_OUTPUT_MIN_DAC_PWM_PROMILLE , ItemType.NP_PROMILLE , UserLevel.EXPERT );
        mItems[3] = new Item();
        mItems[3].setParameter( OutputPromilleConfigParameter.CONF_OUTPUT_MAX_DAC_PWM_PROMILLE , ItemType.NP_PROMILLE , UserLevel.EXPERT );

        // Sixteen per-board minimum entries follow in board order, with board n at index n + 4.
        // Board 0 lands at 4, board 7 at 11 and board 15 at 19, the last slot before the next
        // label. Inserting or removing a board entry shifts every later index, including the label
        // at 20.
        mItems[4] = new Item();
        mItems[4].setParameter( OutputPromilleConfigParameter.CONF_OUTPUT_BOARD0_PWM_MIN_VALUE_PROMILLE , ItemType.NP_PROMILLE , UserLevel.EXPERT );
        mItems[5] = new Item();
        mItems[5].setParameter( OutputPromilleConfigParameter.CONF_OUTPUT_BOARD1_PWM_MIN_VALUE_PROMILLE , ItemType.NP_PROMILLE , UserLevel.EXPERT );
        mItems[6] = new Item();
        mItems[6].setParameter( OutputPromilleConfigParameter.CONF_OUTPUT_BOARD2_PWM_MIN_VALUE_PROMILLE , ItemType.NP_PROMILLE , UserLevel.EXPERT );
        mItems[7] = new Item();
        mItems[7].setParameter( OutputPromilleConfigParameter.CONF_OUTPUT_BOARD3_PWM_MIN_VALUE_PROMILLE , ItemType.NP_PROMILLE , UserLevel.EXPERT );
        mItems[8] = new Item();
        mItems[8].setParameter( OutputPromilleConfigParameter.CONF_OUTPUT_BOARD4_PWM_MIN_VALUE_PROMILLE , ItemType.NP_PROMILLE , UserLevel.EXPERT );
        mItems[9] = new Item();
        mItems[9].setParameter( OutputPromilleConfigParameter.CONF_OUTPUT_BOARD5_PWM_MIN_VALUE_PROMILLE , ItemType.NP_PROMILLE , UserLevel.EXPERT );
        mItems[10] = new Item();
        mItems[10].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD6_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        mItems[11] = new Item();
        mItems[11].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD7_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        mItems[12] = new Item();
        mItems[12].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD8_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        mItems[13] = new Item();
        mItems[13].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD9_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        mItems[14] = new Item();
        mItems[14].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD10_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        mItems[15] = new Item();
        mItems[15].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD11_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        mItems[16] = new Item();
        mItems[16].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD12_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        mItems[17] = new Item();
        mItems[17].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD13_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        mItems[18] = new Item();
        mItems[18].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD14_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        mItems[19] = new Item();
        mItems[19].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD15_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);

        mItems[20] = new Item();
        mItems[20].setLabel( "Sensor sharing" );

        // Motion, light and level each get three consecutive entries in the same pattern: groups
        // used, networks to inform, shared to groups, typed BITS_GROUPS, BITS_NETWORKS and
        // BITS_GROUPS. Kind k (0 motion, 1 light, 2 level) starts at index 21 + 3k, so level
        // begins at 27 and ends at 29, just before the Misc label.
        mItems[21] = new Item();
        mItems[21].setParameter( ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED , ItemType.BITS_GROUPS , UserLevel.EXPERT );
        mItems[22] = new Item();
        mItems[22].setParameter( ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM , ItemType.BITS_NETWORKS , UserLevel.EXPERT );
        mItems[23] = new Item();
        mItems[23].setParameter( ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS , ItemType.BITS_GROUPS , UserLevel.EXPERT );

        mItems[24] = new Item();
        mItems[24].setParameter( ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED , ItemType.BITS_GROUPS , UserLevel.EXPERT );
        mItems[25] = new Item();
        mItems[25].setParameter( ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM , ItemType.BITS_NETWORKS , UserLevel.EXPERT );
        mItems[26] = new Item();
        mItems[26].setParameter( ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS , ItemType.BITS_GROUPS , UserLevel.EXPERT );

        mItems[27] = new Item();
        mItems[27].setParameter( ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED , ItemType.BITS_GROUPS , UserLevel.EXPERT );
        mItems[28] = new Item();
        mItems[28].setParameter( ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM , ItemType.BITS_NETWORKS , UserLevel.EXPERT );
        mItems[29] = new Item();
        mItems[29].setParameter( ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS , ItemType.BITS_GROUPS , UserLevel.EXPERT );

        mItems[30] = new Item();
        mItems[30].setLabel( "Misc" );

        // Misc mixes types. Site and map IDs use NP_AMOUNT0_100, group membership uses the same
        // BITS_GROUPS type as the sharing masks, and the X and Y coordinates use NP_PERC_ONLY.
        mItems[31] = new Item();
        mItems[31].setParameter( ConfigParam.EOS_CONF_SITE_ID , ItemType.NP_AMOUNT0_100 , UserLevel.EXPERT );
        mItems[32] = new Item();
        mItems[32].setParameter( ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS , ItemType.BITS_GROUPS , UserLevel.EXPERT );
        mItems[33] = new Item();
        mItems[33].setParameter( ConfigParam.EOS_CONF_DEVICE_MAP_ID , ItemType.NP_AMOUNT0_100 , UserLevel.EXPERT );
        mItems[34] = new Item();
        mItems[34].setParameter( ConfigParam.EOS_CONF_DEVICE_COORDINATES_X , ItemType.NP_PERC_ONLY , UserLevel.EXPERT );
        mItems[35] = new Item();
        mItems[35].setParameter( ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y , ItemType.NP_PERC_ONLY , UserLevel.EXPERT );

        // The statistics backup interval is the only NP_TIMEHOUR entry in the list and closes the
        // Misc section before the label at 37.
        mItems[36] = new Item();
        mItems[36].setParameter( ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H , ItemType.NP_TIMEHOUR , UserLevel.EXPERT );

        mItems[37] = new Item();
        mItems[37].setLabel( "EOS Registration" );

        // Registration holds two TIME_MIN entries followed by two BOOLEAN_ITEM flags. TIME_MIN is
        // used once more, at index 61 in the connectability section.
        mItems[38] = new Item();
        mItems[38].setParameter( ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN , ItemType.TIME_MIN , UserLevel.EXPERT );
        mItems[39] = new Item();
        mItems[39].setParameter( ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN , ItemType.TIME_MIN , UserLevel.EXPERT );

        mItems[40] = new Item();
        mItems[40].setParameter( ConfigParam.EOS_CONF_BLE_STORE_DEVICES , ItemType.BOOLEAN_ITEM , UserLevel.EXPERT );
        mItems[41] = new Item();
        mItems[41].setParameter( ConfigParam.EOS_CONF_BLE_RECORD_RSSI , ItemType.BOOLEAN_ITEM , UserLevel.EXPERT );

        mItems[42] = new Item();
        mItems[42].setLabel( "EOS Broadcaster" );

        // The broadcaster section spans indices 43 to 50. The advertisement interval is typed
        // NP_TIME10MS, and the seven entries after it, power level included, all share
        // NP_AMOUNT0_20.
        mItems[43] = new Item();
        mItems[43].setParameter( ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS , ItemType.NP_TIME10MS , UserLevel.EXPERT );
        mItems[44] = new Item();
        mItems[44].setParameter( ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET , ItemType.NP_AMOUNT0_20 , UserLevel.EXPERT );
        mItems[45] = new Item();
        mItems[45].setParameter( ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET , ItemType.NP_AMOUNT0_20 , UserLevel.EXPERT );

        mItems[46] = new Item();
        mItems[46].setParameter( ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL , ItemType.NP_AMOUNT0_20 , UserLevel.EXPERT );
        mItems[47] = new Item();
        mItems[47].setParameter( ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE , ItemType.NP_AMOUNT0_20 , UserLevel.EXPERT );

        mItems[48] = new Item();
        mItems[48].setParameter( ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE , ItemType.NP_AMOUNT0_20 , UserLevel.EXPERT );
        mItems[49] = new Item();
        mItems[49].setParameter( ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET , ItemType.NP_AMOUNT0_20 , UserLevel.EXPERT );

        mItems[50] = new Item();
        mItems[50].setParameter( ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO , ItemType.NP_AMOUNT0_20 , UserLevel.EXPERT );

        mItems[51] = new Item();
        mItems[51].setLabel( "EOS Scanner" );

        mItems[52] = new Item();
        // Scan window and scan interval are both NP_TIMEMS, the only millisecond-typed entries in
        // the list.
        mItems[52].setParameter( ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS , ItemType.NP_TIMEMS , UserLevel.EXPERT );
        mItems[53] = new Item();
        mItems[53].setParameter( ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS , ItemType.NP_TIMEMS , UserLevel.EXPERT );

        mItems[54] = new Item();
        mItems[54].setLabel( "Power Amplifier" );

        mItems[55] = new Item();
        mItems[55].setParameter( ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT , ItemType.BOOLEAN_ITEM , UserLevel.EXPERT );
        mItems[56] = new Item();
        mItems[56].setParameter( ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX , ItemType.BOOLEAN_ITEM , UserLevel.EXPERT );

        mItems[57] = new Item();
        mItems[57].setLabel( "Authentication" );

        mItems[58] = new Item();
        mItems[58].setParameter( ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE , ItemType.BOOLEAN_ITEM , UserLevel.EXPERT );

        mItems[59] = new Item();
        mItems[59].setLabel( "Connectability" );

        // Connectability uses three different time types: the presence report period in
        // NP_TIME100MS, the delay after boot in TIME_MIN, and its own advertisement interval in
        // NP_TIME10MS. That last one is the same type as the broadcaster interval at 43.
        mItems[60] = new Item();
        mItems[60].setParameter( ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS , ItemType.NP_TIME100MS , UserLevel.EXPERT );
        mItems[61] = new Item();
        mItems[61].setParameter( ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M , ItemType.TIME_MIN , UserLevel.EXPERT );
        mItems[62] = new Item();
        mItems[62].setParameter( ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS , ItemType.NP_TIME10MS , UserLevel.EXPERT );

        mItems[63] = new Item();
        mItems[63].setLabel( "Authentication security" );

        // Index 64 is the last slot the 65-element array allows, so any entry appended after it
        // needs the array size raised first.
        mItems[64] = new Item();
        mItems[64].setParameter( ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE , ItemType.BOOLEAN_ITEM , UserLevel.EXPERT );

        final int total = mItems.length;

        // The caller receives the array itself. Because it is built fresh on each call, changes a
        // caller makes to it or to its items do not reach later calls.
        return mItems;
    }

}
