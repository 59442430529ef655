/*
 * Builds a fixed, ordered array of 53 expert-level configuration entries, mixing section headings
 * with parameter entries. A heading is an Items.Item given only a label with setLabel. A parameter
 * entry is given a parameter constant, an Items.ItemType and UserLevel.EXPERT with setParameter.
 * Grouping comes only from array position: each heading is followed by the parameters under it, up
 * to the next heading. The first two sections use BridgeMultipleIOSecondGenSetting constants and
 * all later ones use ConfigParam constants. Nothing is shared between calls, and no call order is
 * required.
 */
package com.bellavex.eosmanager.manager.expertconfig;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device.BridgeMultipleIOSecondGenSetting;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class ExpertConfigList {
    /**
     * The constructor does nothing; getExpertItems is static, so no instance is needed to get the
     * list.
     */
    public ExpertConfigList() {
    }

    /**
     * Every call allocates new Item objects, so a caller may change the returned array or its
     * items without affecting later calls.
     */
    public static Items.Item[] getExpertItems() {

        // The size must equal the highest index used plus one, here 52 + 1. Writing past 52 throws
        // ArrayIndexOutOfBoundsException, and a skipped index leaves a null element in the result.
        // A new entry therefore means raising this number and shifting every later index.
        Items.Item[] expertConfigList = new Items.Item[53];

        // Index 0 is a heading, so the list opens with a label rather than a parameter. There are
        // 11 headings in all, at indexes 0, 2, 8, 11, 21, 28, 33, 42, 45, 47 and 51.
        expertConfigList[0] = new Items.Item();
        expertConfigList[0].setLabel("Network completeness");
        expertConfigList[1] = new Items.Item();
        expertConfigList[1].setParameter( BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NTW_COMPLETE_MIN_TO_SEC, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        expertConfigList[2] = new Items.Item();
        expertConfigList[2].setLabel("Inputs: Signal");
        expertConfigList[3] = new Items.Item();
        // The five digital-input entries, numbered 0 to 4 in the constant names, take indexes 3 to
        // 7 and all use NP_AMOUNT0_20.
        expertConfigList[3].setParameter( BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_INPUT_PULL, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        expertConfigList[4] = new Items.Item();
        expertConfigList[4].setParameter( BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_INPUT_PULL, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        expertConfigList[5] = new Items.Item();
        expertConfigList[5].setParameter( BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN2_INPUT_PULL, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        expertConfigList[6] = new Items.Item();
        expertConfigList[6].setParameter( BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN3_INPUT_PULL, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        expertConfigList[7] = new Items.Item();
        expertConfigList[7].setParameter( BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN4_INPUT_PULL, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);


        expertConfigList[8] = new Items.Item();
        expertConfigList[8].setLabel("Output control");
        expertConfigList[9] = new Items.Item();
        // These two relay output entries are the last ones taken from
        // BridgeMultipleIOSecondGenSetting; from index 12 onward every parameter is a ConfigParam
        // constant.
        expertConfigList[9].setParameter( BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY_DIGITALOUT_TO_USE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        expertConfigList[10] = new Items.Item();
        expertConfigList[10].setParameter( BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY1_DIGITALOUT_TO_USE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        expertConfigList[11] = new Items.Item();
        expertConfigList[11].setLabel("Sensor sharing");
        expertConfigList[12] = new Items.Item();
        // Sensor sharing holds three triples: motion at 12 to 14, light at 15 to 17 and level at
        // 18 to 20. Each triple is ordered as groups used (BITS_GROUPS), networks to inform
        // (BITS_NETWORKS), then shared-to groups (BITS_GROUPS).
        expertConfigList[12].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        expertConfigList[13] = new Items.Item();
        expertConfigList[13].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        expertConfigList[14] = new Items.Item();
        expertConfigList[14].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);

        // No heading separates the light and level triples, so all nine entries fall under the
        // "Sensor sharing" label at index 11.
        expertConfigList[15] = new Items.Item();
        expertConfigList[15].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        expertConfigList[16] = new Items.Item();
        expertConfigList[16].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        expertConfigList[17] = new Items.Item();
        expertConfigList[17].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);

        expertConfigList[18] = new Items.Item();
        expertConfigList[18].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        expertConfigList[19] = new Items.Item();
        expertConfigList[19].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        expertConfigList[20] = new Items.Item();
        expertConfigList[20].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);

        expertConfigList[21] = new Items.Item();
        expertConfigList[21].setLabel("Misc");
        expertConfigList[22] = new Items.Item();
        // With no heading between them, indexes 22 to 27 (site id, group membership, map id, both
        // coordinates and the stat backup interval) all sit under "Misc".
        expertConfigList[22].setParameter(ConfigParam.EOS_CONF_SITE_ID, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        expertConfigList[23] = new Items.Item();
        expertConfigList[23].setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        expertConfigList[24] = new Items.Item();
        expertConfigList[24].setParameter(ConfigParam.EOS_CONF_DEVICE_MAP_ID, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);


        expertConfigList[25] = new Items.Item();
        // Both coordinate entries use NP_PERC_ONLY, so X and Y share one item type.
        expertConfigList[25].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        expertConfigList[26] = new Items.Item();
        expertConfigList[26].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);


        expertConfigList[27] = new Items.Item();
        // The item type follows the unit suffix in the constant name here and below. Examples are
        // _H with NP_TIMEHOUR, _MIN or _M with TIME_MIN, _10MS with NP_TIME10MS, _MS with
        // NP_TIMEMS, and _100MS with NP_TIME100MS. A new timed parameter should keep that pairing
        // so its type and name agree.
        expertConfigList[27].setParameter(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, Items.ItemType.NP_TIMEHOUR, UserLevel.EXPERT);


        expertConfigList[28] = new Items.Item();
        expertConfigList[28].setLabel("EOS Registration");
        expertConfigList[29] = new Items.Item();
        // Both time-limit registration entries use TIME_MIN; the two flags after them use
        // BOOLEAN_ITEM.
        expertConfigList[29].setParameter(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        expertConfigList[30] = new Items.Item();
        expertConfigList[30].setParameter(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        expertConfigList[31] = new Items.Item();
        expertConfigList[31].setParameter(ConfigParam.EOS_CONF_BLE_STORE_DEVICES, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        expertConfigList[32] = new Items.Item();
        expertConfigList[32].setParameter(ConfigParam.EOS_CONF_BLE_RECORD_RSSI, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);


        expertConfigList[33] = new Items.Item();
        expertConfigList[33].setLabel("EOS Broadcaster");
        expertConfigList[34] = new Items.Item();
        // The broadcaster section spans indexes 34 to 41. Apart from the 10 ms interval at 34, all
        // of them use NP_AMOUNT0_20, including the power level.
        expertConfigList[34].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, Items.ItemType.NP_TIME10MS, UserLevel.EXPERT);
        expertConfigList[35] = new Items.Item();
        expertConfigList[35].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        expertConfigList[36] = new Items.Item();
        expertConfigList[36].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        expertConfigList[37] = new Items.Item();
        expertConfigList[37].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        expertConfigList[38] = new Items.Item();
        expertConfigList[38].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        expertConfigList[39] = new Items.Item();
        expertConfigList[39].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        expertConfigList[40] = new Items.Item();
        expertConfigList[40].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        expertConfigList[41] = new Items.Item();
        expertConfigList[41].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);


        expertConfigList[42] = new Items.Item();
        expertConfigList[42].setLabel("EOS Scanner");
        expertConfigList[43] = new Items.Item();
        // Scan window and scan interval are both NP_TIMEMS entries and are the only two items
        // under "EOS Scanner".
        expertConfigList[43].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, Items.ItemType.NP_TIMEMS, UserLevel.EXPERT);
        expertConfigList[44] = new Items.Item();
        expertConfigList[44].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, Items.ItemType.NP_TIMEMS, UserLevel.EXPERT);


        expertConfigList[45] = new Items.Item();
        expertConfigList[45].setLabel("Power Amplifier");
        expertConfigList[46] = new Items.Item();
        // Index 46 is the only entry under "Power Amplifier" and is a boolean.
        expertConfigList[46].setParameter(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);


        expertConfigList[47] = new Items.Item();
        expertConfigList[47].setLabel("EOS compatibility");
        expertConfigList[48] = new Items.Item();
        // The compatibility section mixes three time types: NP_TIME100MS at 48, TIME_MIN at 49 and
        // NP_TIME10MS at 50.
        expertConfigList[48].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, Items.ItemType.NP_TIME100MS, UserLevel.EXPERT);
        expertConfigList[49] = new Items.Item();
        expertConfigList[49].setParameter(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        expertConfigList[50] = new Items.Item();
        // This constant is a separate CONNECT parameter from the broadcaster interval at index 34,
        // although both use NP_TIME10MS.
        expertConfigList[50].setParameter(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, Items.ItemType.NP_TIME10MS, UserLevel.EXPERT);



        expertConfigList[51] = new Items.Item();
        expertConfigList[51].setLabel("Authentication");
        expertConfigList[52] = new Items.Item();
        // Index 52 is the last slot the allocation allows, so the "Authentication" section ends
        // the list.
        expertConfigList[52].setParameter(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, Items.ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);


        int xx = expertConfigList.length;
        // Each index from 0 to 52 is assigned exactly once above, so the returned array contains
        // no null elements.
        return expertConfigList;

    }
}
