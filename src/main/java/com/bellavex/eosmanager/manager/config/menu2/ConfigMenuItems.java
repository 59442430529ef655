/*
 * Builds the expert configuration menu as a flat array of items. Each call creates new Item
 * objects. Section headings, made with setLabel, are mixed with the parameter items that follow
 * them, made with setParameter. Parameters come from two constant sources, DeviceConfig and
 * ConfigParam, and each is paired with an ItemType and a UserLevel. Array position alone decides
 * display order and which heading a parameter sits under.
 */
package com.bellavex.eosmanager.manager.config.menu2;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device4.DeviceConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no state; its single static factory method is the only member.
 */
public class ConfigMenuItems {



    /**
     * Returns 80 items, indices 0 to 79, all filled. Thirteen are headings (0, 7, 11, 17, 24, 35,
     * 46, 53, 56, 67, 70, 73, 75) and the other 67 are parameters, each with UserLevel.EXPERT.
     * Nothing is cached, so every call allocates new items and callers can change what they get
     * without affecting later calls.
     */
    public static Item[] getConfigMenu () {


        // The size must match the highest index used plus one. To add an entry, grow this number
        // and renumber every later index. A slot that is never assigned stays null in the returned
        // array, and a too-small size throws ArrayIndexOutOfBoundsException when the menu is
        // built.
        Item [] item = new Item[80];




        // A heading item only sets a label and carries no parameter. Everything up to the next
        // setLabel item, here indices 1 to 6, belongs under this heading purely by position.
        item[0] = new Item();
        item[0].setLabel("Startup behaviour");

        item[1] = new Item();
        // setParameter takes the parameter constant, the ItemType that decides how the value is
        // shown or edited, and the minimum user level. This first parameter uses CP_RGB, unlike
        // the numeric types used further down.
        item[1].setParameter(DeviceConfig.CONF_STARTUP_OUTPUT_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);

        item[2] = new Item();
        item[2].setParameter(DeviceConfig.CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);

        item[3] = new Item();
        // Each unit suffix in a constant name is matched by its ItemType. For example, names
        // ending in _S use TIME_SEC, those ending in _M use TIME_MIN and those ending in _DS use
        // NP_SPEED_DS. Keep that pairing when adding parameters so the unit shown matches the
        // stored value.
        item[3].setParameter(DeviceConfig.CONF_STARTUP_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        item[4] = new Item();
        item[4].setParameter(DeviceConfig.CONF_COLDSTART_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        item[5] = new Item();
        // Temperature parameters use NP_SIGNED_TEMP rather than an unsigned amount type, so values
        // below zero can be entered. The same type is used for the start and stop temperatures at
        // 26, 27, 31 and 32.
        item[5].setParameter(DeviceConfig.CONF_COLDSTART_TEMPERATURE_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);

        item[6] = new Item();
        item[6].setParameter(DeviceConfig.CONF_COLDSTART_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);



        item[7] = new Item();
        item[7].setLabel("Test mode Behaviour");

        item[8] = new Item();
        // This is a minute value, so it uses TIME_MIN, unlike the second-based timings in the
        // startup section.
        item[8].setParameter(DeviceConfig.CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        item[9] = new Item();
        item[9].setParameter(DeviceConfig.CONF_TESTMODE_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);

        item[10] = new Item();
        item[10].setParameter(DeviceConfig.CONF_TESTMODE_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);



        item[11] = new Item();
        item[11].setLabel("Internal PIR behaviour");

        item[12] = new Item();
        // Counts, priorities and hop counts throughout the menu use NP_AMOUNT0_20. Ids that can be
        // larger, at 47, 48 and 78, use NP_AMOUNT0_100 instead.
        item[12].setParameter(DeviceConfig.CONF_MOTION_PRIORITY, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        item[13] = new Item();
        item[13].setParameter(DeviceConfig.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        item[14] = new Item();
        item[14].setParameter(DeviceConfig.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        item[15] = new Item();
        item[15].setParameter(DeviceConfig.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);

        item[16] = new Item();
        item[16].setParameter(DeviceConfig.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);





        item[17] = new Item();
        item[17].setLabel("Internal DLS behaviour");

        item[18] = new Item();
        item[18].setParameter(DeviceConfig.CONF_LOCAL_DLS_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        item[19] = new Item();
        item[19].setParameter(DeviceConfig.CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        item[20] = new Item();
        item[20].setParameter(DeviceConfig.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        item[21] = new Item();
        item[21].setParameter(DeviceConfig.CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        item[22] = new Item();
        item[22].setParameter(DeviceConfig.CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        item[23] = new Item();
        item[23].setParameter(DeviceConfig.CONF_LOCAL_DLS_VALUE_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);





        item[24] = new Item();
        item[24].setLabel("Temperature Behaviour");

        item[25] = new Item();
        // Each of the two temperature groups starts with a BOOLEAN_ITEM use flag, followed by its
        // start and stop thresholds, sampling interval and averaging count.
        item[25].setParameter(DeviceConfig.CONF_LCTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        item[26] = new Item();
        item[26].setParameter(DeviceConfig.CONF_LCTEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);

        item[27] = new Item();
        item[27].setParameter(DeviceConfig.CONF_LCTEMP_STOP_LL_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);

        item[28] = new Item();
        item[28].setParameter(DeviceConfig.CONF_LCTEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        item[29] = new Item();
        item[29].setParameter(DeviceConfig.CONF_LCTEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);








        // No heading comes before this second temperature group. Its five items, 30 to 34,
        // therefore appear under the "Temperature Behaviour" heading at index 24, together with
        // the group at 25 to 29.
        item[30] = new Item();
        item[30].setParameter(DeviceConfig.CONF_LLTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        item[31] = new Item();
        item[31].setParameter(DeviceConfig.CONF_LLTEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);

        item[32] = new Item();
        item[32].setParameter(DeviceConfig.CONF_LLTEMP_STOP_LL_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);

        item[33] = new Item();
        item[33].setParameter(DeviceConfig.CONF_LLTEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        item[34] = new Item();
        item[34].setParameter(DeviceConfig.CONF_LLTEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);







        item[35] = new Item();
        item[35].setLabel("Sensor sharing");

        item[36] = new Item();
        // From here on most parameters come from ConfigParam rather than DeviceConfig. Both
        // sources are passed to the same setParameter call. The sensor sharing entries repeat a
        // three-item pattern for motion, light and level: groups used, networks to inform and
        // groups shared.
        item[36].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        item[37] = new Item();
        // Network selections use BITS_NETWORKS, while group selections use BITS_GROUPS. The two
        // are kept apart so each bitmask is edited against the right kind of target.
        item[37].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        item[38] = new Item();
        item[38].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        item[39] = new Item();
        item[39].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        item[40] = new Item();
        item[40].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        item[41] = new Item();
        item[41].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        item[42] = new Item();
        item[42].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        item[43] = new Item();
        item[43].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        item[44] = new Item();
        item[44].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        item[45] = new Item();
        // This boolean closes the sensor sharing section and is the only DeviceConfig parameter in
        // it.
        item[45].setParameter(DeviceConfig.CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);




        item[46] = new Item();
        item[46].setLabel("Misc");

        item[47] = new Item();
        item[47].setParameter(ConfigParam.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        item[48] = new Item();
        item[48].setParameter(ConfigParam.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        item[49] = new Item();
        item[49].setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        item[50] = new Item();
        // The X and Y coordinates both use NP_PERC_ONLY, so each is entered as a percentage.
        item[50].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        item[51] = new Item();
        item[51].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        item[52] = new Item();
        // This hour-based interval uses NP_TIMEHOUR, the only hour type in the menu.
        item[52].setParameter(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);


        item[53] = new Item();
        item[53].setLabel("EOS Registration");

        item[54] = new Item();
        item[54].setParameter(ConfigParam.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        item[55] = new Item();
        item[55].setParameter(ConfigParam.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);









        item[56] = new Item();
        item[56].setLabel("EOS Broadcaster");

        item[57] = new Item();
        // The units in these broadcaster names are matched by type: the _100MS value uses
        // NP_TIME100MS, and the two _10MS values at 58 and 59 use NP_TIME10MS. Swapping them would
        // scale the shown value by a factor of ten.
        item[57].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);

        item[58] = new Item();
        item[58].setParameter(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);

        item[59] = new Item();
        item[59].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);

        item[60] = new Item();
        item[60].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        item[61] = new Item();
        item[61].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        item[62] = new Item();
        item[62].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        item[63] = new Item();
        item[63].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        item[64] = new Item();
        item[64].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        item[65] = new Item();
        item[65].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        item[66] = new Item();
        item[66].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        item[67] = new Item();
        item[67].setLabel("EOS Scanner");

        item[68] = new Item();
        // Scan window and scan interval both use NP_TIMEMS, so they share a unit and can be
        // compared directly.
        item[68].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        item[69] = new Item();
        item[69].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        item[70] = new Item();
        item[70].setLabel("Power Amplifier");

        item[71] = new Item();
        // Both power amplifier settings are plain on or off flags.
        item[71].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        item[72] = new Item();
        item[72].setParameter(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);




        item[73] = new Item();
        item[73].setLabel("Authentication security");

        item[74] = new Item();
        // This single boolean is the only item under the "Authentication security" heading at 73.
        item[74].setParameter(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);



        item[75] = new Item();
        item[75].setLabel("Stat broadcaster");

        item[76] = new Item();
        // The stat broadcaster section ends the menu. It has a use flag, a minute interval, a
        // target device id up to 100 and a hop count up to 20.
        item[76].setParameter(DeviceConfig.CONF_STAT_BROADCAST_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        item[77] = new Item();
        item[77].setParameter(DeviceConfig.CONF_STAT_BROADCAST_INTERVAL_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        item[78] = new Item();
        item[78].setParameter(DeviceConfig.CONF_STAT_BROADCAST_TARGET_DEVICE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        item[79] = new Item();
        item[79].setParameter(DeviceConfig.CONF_STAT_BROADCAST_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);




        int length = item.length;


        // The array is returned as built, with headings and parameters in one sequence. Callers
        // that show only parameters must skip the label items themselves.
        return item;
    }

}
