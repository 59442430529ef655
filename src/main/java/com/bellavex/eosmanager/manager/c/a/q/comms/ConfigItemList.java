/*
 * Builds a fixed, ordered list of entries for a configuration layout. A single static factory
 * fills an 88-slot array of Item objects. Heading entries are made with setLabel and parameter
 * entries with setParameter. Each parameter ties a CONF_ constant, reached through the static
 * import of EosConf, to an ItemType and to UserLevel.EXPERT. Sixteen headings split the 72
 * parameters into consecutive groups, so each parameter belongs to the nearest label before it in
 * the array. No state is kept between calls, because every call allocates a new array and new
 * Items.
 */
package com.bellavex.eosmanager.manager.c.a.q.comms;

import static com.bellavex.eosmanager.eos.parameters2.EosConf.*;

import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Has no fields and only the static createConfigItems method, so it carries no state and never
 * needs to be instantiated.
 */
public class ConfigItemList {

    /**
     * Every index from 0 through 87 is assigned, so the returned array has no null slots. Index 0
     * is a label, so a caller walking from the start always meets a heading before any parameter.
     * The order of the result is set only by the literal indices below, not by the order of the
     * statements.
     */
    public static Item[] createConfigItems(){
        // The size 88 must equal the highest index used plus one. Inserting an entry means raising
        // this size and renumbering every later index. For example, adding a parameter after index
        // 3 moves CONF_COLDSTART_MIN_TIME_S from 4 to 5 and the size to 89. An index past the size
        // throws ArrayIndexOutOfBoundsException, and a size raised without a matching assignment
        // leaves a trailing null.
        Item[] configScreenLayout = new Item[88];

        // Each slot needs its own new Item before a setter is called. Array elements start as
        // null, so calling setLabel or setParameter on an unfilled slot would throw
        // NullPointerException.
        configScreenLayout[0] = new Item();
        // Index 0 is the only heading without a section comment above it. Its group is the six
        // startup and coldstart parameters at indices 1 to 6.
        configScreenLayout[0].setLabel("Startup behaviour");

        // startup behaviour
        configScreenLayout[1] = new Item();
        // The arguments to setParameter are always in the same order: the CONF_ constant, the
        // ItemType, then the UserLevel. All 72 parameter entries pass UserLevel.EXPERT.
        // NP_PERC_WITH_W_EXACT appears only at this index.
        configScreenLayout[1].setParameter(
                CONF_STARTUP_OUTPUT_PERC,
                ItemType.NP_PERC_WITH_W_EXACT,
                UserLevel.EXPERT );

        configScreenLayout[2] = new Item();
        configScreenLayout[2].setParameter(
                CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS,
                ItemType.NP_SPEED_DS ,
                UserLevel.EXPERT );

        configScreenLayout[3] = new Item();
        configScreenLayout[3].setParameter(
                CONF_STARTUP_MIN_TIME_S,
                ItemType.TIME_SEC ,
                UserLevel.EXPERT );

        configScreenLayout[4] = new Item();
        configScreenLayout[4].setParameter(
                CONF_COLDSTART_MIN_TIME_S,
                ItemType.TIME_SEC ,
                UserLevel.EXPERT );

        configScreenLayout[5] = new Item();
        configScreenLayout[5].setParameter(
                CONF_COLDSTART_TEMPERATURE_ADC,
                ItemType.NP_TEMP_ADC ,
                UserLevel.EXPERT );

        configScreenLayout[6] = new Item();
        configScreenLayout[6].setParameter(
                CONF_COLDSTART_SPEED_DS,
                ItemType.NP_SPEED_DS ,
                UserLevel.EXPERT );

        // test mode behaviour
        configScreenLayout[7] = new Item();
        // This group covers indices 8 to 10. The two fade entries reuse NP_SPEED_DS, the same type
        // as the startup fade at index 2 and the coldstart entry at index 6, which all share the
        // _DS suffix.
        configScreenLayout[7].setLabel("Test mode Behaviour");

        configScreenLayout[8] = new Item();
        configScreenLayout[8].setParameter(
                CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M ,
                ItemType.TIME_MIN ,
                UserLevel.EXPERT );

        configScreenLayout[9] = new Item();
        configScreenLayout[9].setParameter(
                CONF_TESTMODE_FADE_IN_SPEED_DS ,
                ItemType.NP_SPEED_DS ,
                UserLevel.EXPERT );

        configScreenLayout[10] = new Item();
        configScreenLayout[10].setParameter(
                CONF_TESTMODE_FADE_OUT_SPEED_DS ,
                ItemType.NP_SPEED_DS ,
                UserLevel.EXPERT );

        // motion PIR
        configScreenLayout[11] = new Item();
        // This group runs from index 12 to 19 and ends just before the next heading at 20.
        configScreenLayout[11].setLabel("Internal PIR behaviour");

        configScreenLayout[12] = new Item();
        configScreenLayout[12].setParameter(
                CONF_MOTION_PRIORITY,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[13] = new Item();
        // Constants whose names mention GROUPS are paired with BITS_GROUPS, here and at indices
        // 15, 24, 26, 40 and 48. Constants that mention NETWORKS use BITS_NETWORKS instead, as at
        // indices 14 and 25.
        configScreenLayout[13].setParameter(
                CONF_MOTION_EXTERNAL_GROUPS_USED,
                ItemType.BITS_GROUPS ,
                UserLevel.EXPERT );

        configScreenLayout[14] = new Item();
        configScreenLayout[14].setParameter(
                CONF_LOCAL_PIR_NETWORKS_TO_INFORM,
                ItemType.BITS_NETWORKS ,
                UserLevel.EXPERT );

        configScreenLayout[15] = new Item();
        configScreenLayout[15].setParameter(
                CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM,
                ItemType.BITS_GROUPS ,
                UserLevel.EXPERT );

        configScreenLayout[16] = new Item();
        // The ItemType follows the unit suffix of the constant name across the list. _S goes with
        // TIME_SEC, _M and _MIN with TIME_MIN, _DS with NP_SPEED_DS, _ADC with NP_TEMP_ADC, _MS
        // with NP_TIMEMS, _10MS with NP_TIME10MS and _H with NP_TIMEHOUR. A new timed setting
        // keeps this pairing by choosing the type that matches its suffix.
        configScreenLayout[16].setParameter(
                CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S,
                ItemType.TIME_SEC ,
                UserLevel.EXPERT );

        configScreenLayout[17] = new Item();
        configScreenLayout[17].setParameter(
                CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[18] = new Item();
        configScreenLayout[18].setParameter(
                CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
                ItemType.TIME_SEC ,
                UserLevel.EXPERT );

        configScreenLayout[19] = new Item();
        configScreenLayout[19].setParameter(
                CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S,
                ItemType.TIME_SEC ,
                UserLevel.EXPERT );

        // DLS
        configScreenLayout[20] = new Item();
        // This group covers indices 21 to 29. Indices 24 to 28 repeat, in the same order, five
        // kinds of setting found in the previous group at 13 to 17: groups used, networks to
        // inform, groups to inform, minimum inform interval and broadcast hop count.
        configScreenLayout[20].setLabel("Internal DLS behaviour");

        configScreenLayout[21] = new Item();
        configScreenLayout[21].setParameter(
                CONF_LOCAL_DLS_SAMPLING_INT_S,
                ItemType.TIME_SEC ,
                UserLevel.EXPERT );

        configScreenLayout[22] = new Item();
        configScreenLayout[22].setParameter(
                CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[23] = new Item();
        // Many settings of different kinds share NP_AMOUNT0_20, including the sensor types at 37
        // and 38, the power level at 63 and the prescalers at 79 and 80. Only the CONF_ constant
        // tells these entries apart.
        configScreenLayout[23].setParameter(
                CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[24] = new Item();
        configScreenLayout[24].setParameter(
                CONF_LIGHT_EXTERNAL_GROUPS_USED,
                ItemType.BITS_GROUPS ,
                UserLevel.EXPERT );

        configScreenLayout[25] = new Item();
        configScreenLayout[25].setParameter(
                CONF_LOCAL_DLS_NETWORKS_TO_INFORM,
                ItemType.BITS_NETWORKS ,
                UserLevel.EXPERT );

        configScreenLayout[26] = new Item();
        configScreenLayout[26].setParameter(
                CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM,
                ItemType.BITS_GROUPS ,
                UserLevel.EXPERT );

        configScreenLayout[27] = new Item();
        configScreenLayout[27].setParameter(
                CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S,
                ItemType.TIME_SEC ,
                UserLevel.EXPERT );

        configScreenLayout[28] = new Item();
        configScreenLayout[28].setParameter(
                CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[29] = new Item();
        configScreenLayout[29].setParameter(
                CONF_LOCAL_DLS_VALUE_VALIDITY_S,
                ItemType.TIME_SEC ,
                UserLevel.EXPERT );

        // Temperature behaviour
        configScreenLayout[30] = new Item();
        // This group covers indices 31 to 38. It starts with two BOOLEAN_ITEM flags, then two ADC
        // thresholds typed NP_TEMP_ADC, the same type as the coldstart threshold at index 5.
        configScreenLayout[30].setLabel("Temperature Behaviour");

        configScreenLayout[31] = new Item();
        configScreenLayout[31].setParameter(
                CONF_LOCAL_TEMP_OWN_LLTEMP_USED,
                ItemType.BOOLEAN_ITEM ,
                UserLevel.EXPERT );

        configScreenLayout[32] = new Item();
        configScreenLayout[32].setParameter(
                CONF_LOCAL_TEMP_OWN_LCTEMP_USED,
                ItemType.BOOLEAN_ITEM ,
                UserLevel.EXPERT );

        configScreenLayout[33] = new Item();
        configScreenLayout[33].setParameter(
                CONF_LOCAL_TEMP_START_DIM_ADC,
                ItemType.NP_TEMP_ADC ,
                UserLevel.EXPERT );

        configScreenLayout[34] = new Item();
        configScreenLayout[34].setParameter(
                CONF_LOCAL_TEMP_STOP_LL_ADC,
                ItemType.NP_TEMP_ADC ,
                UserLevel.EXPERT );

        configScreenLayout[35] = new Item();
        configScreenLayout[35].setParameter(
                CONF_LOCAL_TEMP_SAMPLING_INT_S,
                ItemType.TIME_SEC ,
                UserLevel.EXPERT );

        configScreenLayout[36] = new Item();
        configScreenLayout[36].setParameter(
                CONF_LOCAL_TEMP_NR_SAMPLING_FOR_AVG,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[37] = new Item();
        configScreenLayout[37].setParameter(
                CONF_LLTEMPSENSOR_TYPE,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[38] = new Item();
        configScreenLayout[38].setParameter(
                CONF_LCTEMPSENSOR_TYPE,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        // Level sensor behaviour
        configScreenLayout[39] = new Item();
        // Each heading takes its own slot even for a small group. This one covers only indices 40
        // and 41, and the next heading at 42 has the single parameter at 43.
        configScreenLayout[39].setLabel("Level Sensor behaviour");

        configScreenLayout[40] = new Item();
        configScreenLayout[40].setParameter(
                CONF_EXT_LEVEL_SENSORS_GROUPS_USED,
                ItemType.BITS_GROUPS ,
                UserLevel.EXPERT );

        configScreenLayout[41] = new Item();
        configScreenLayout[41].setParameter(
                CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        // Sensor handling
        configScreenLayout[42] = new Item();
        configScreenLayout[42].setLabel("Sensor handling behaviour");

        configScreenLayout[43] = new Item();
        configScreenLayout[43].setParameter(
                CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,
                ItemType.BOOLEAN_ITEM ,
                UserLevel.EXPERT );

        // LIPS NORMALIZER
        configScreenLayout[44] = new Item();
        // This heading covers only index 45. The Misc heading follows directly at index 46.
        configScreenLayout[44].setLabel("LIPS");

        configScreenLayout[45] = new Item();
        configScreenLayout[45].setParameter(
                CONF_LIGHT_NORMALIZER_USER_MAX_PERC,
                ItemType.NP_PERC_ONLY ,
                UserLevel.EXPERT );

        configScreenLayout[46] = new Item();
        // This heading has no section comment above it. Its group covers indices 47 to 52.
        configScreenLayout[46].setLabel("Misc");

        configScreenLayout[47] = new Item();
        // NP_AMOUNT0_100 appears only at this index.
        configScreenLayout[47].setParameter(
                CONF_DEVICE_MAP_ID,
                ItemType.NP_AMOUNT0_100 ,
                UserLevel.EXPERT );

        configScreenLayout[48] = new Item();
        configScreenLayout[48].setParameter(
                CONF_DEVICE_PART_OF_GROUPS,
                ItemType.BITS_GROUPS ,
                UserLevel.EXPERT );

        configScreenLayout[49] = new Item();
        // The X and Y coordinates at 49 and 50 both use NP_PERC_ONLY. That type is shared with
        // indices 45, 52 and 77.
        configScreenLayout[49].setParameter(
                CONF_DEVICE_COORDINATES_X,
                ItemType.NP_PERC_ONLY ,
                UserLevel.EXPERT );

        configScreenLayout[50] = new Item();
        configScreenLayout[50].setParameter(
                CONF_DEVICE_COORDINATES_Y,
                ItemType.NP_PERC_ONLY ,
                UserLevel.EXPERT );

        configScreenLayout[51] = new Item();
        // NP_TIMEHOUR appears only at this index, matching the _H suffix of the constant.
        configScreenLayout[51].setParameter(
                CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,
                ItemType.NP_TIMEHOUR ,
                UserLevel.EXPERT );

        configScreenLayout[52] = new Item();
        configScreenLayout[52].setParameter(
                CONF_FLICKER_ON_SELECT_PERC,
                ItemType.NP_PERC_ONLY ,
                UserLevel.EXPERT );

        // EOS Registration
        configScreenLayout[53] = new Item();
        // This group covers indices 54 to 57: two TIME_MIN entries followed by two BOOLEAN_ITEM
        // flags.
        configScreenLayout[53].setLabel("EOS Registration");

        configScreenLayout[54] = new Item();
        configScreenLayout[54].setParameter(
                CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
                ItemType.TIME_MIN ,
                UserLevel.EXPERT );

        configScreenLayout[55] = new Item();
        configScreenLayout[55].setParameter(
                CONF_BLE_FORCED_RESTART_WITHIN_MIN,
                ItemType.TIME_MIN ,
                UserLevel.EXPERT );

        configScreenLayout[56] = new Item();
        configScreenLayout[56].setParameter(
                CONF_BLE_STORE_DEVICES,
                ItemType.BOOLEAN_ITEM ,
                UserLevel.EXPERT );

        configScreenLayout[57] = new Item();
        configScreenLayout[57].setParameter(
                CONF_BLE_RECORD_RSSI,
                ItemType.BOOLEAN_ITEM ,
                UserLevel.EXPERT );

        // BLE Broadcaster
        configScreenLayout[58] = new Item();
        // This group covers indices 59 to 67. One BOOLEAN_ITEM comes first, then one timed
        // interval, then seven NP_AMOUNT0_20 entries.
        configScreenLayout[58].setLabel("EOS Broadcaster");

        configScreenLayout[59] = new Item();
        configScreenLayout[59].setParameter(
                CONF_BLE_USE_CONNECTABLE_PACKETS,
                ItemType.BOOLEAN_ITEM ,
                UserLevel.EXPERT );

        configScreenLayout[60] = new Item();
        // NP_TIME10MS appears only at this index. It stays separate from the NP_TIMEMS entries at
        // 69 to 71 because the suffix of this constant is _10MS rather than _MS.
        configScreenLayout[60].setParameter(
                CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,
                ItemType.NP_TIME10MS ,
                UserLevel.EXPERT );

        configScreenLayout[61] = new Item();
        configScreenLayout[61].setParameter(
                CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[62] = new Item();
        configScreenLayout[62].setParameter(
                CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[63] = new Item();
        configScreenLayout[63].setParameter(
                CONF_BLE_BROADCAST_POWER_LEVEL,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[64] = new Item();
        configScreenLayout[64].setParameter(
                CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[65] = new Item();
        configScreenLayout[65].setParameter(
                CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[66] = new Item();
        configScreenLayout[66].setParameter(
                CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[67] = new Item();
        configScreenLayout[67].setParameter(
                CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        // BLE Scanner
        configScreenLayout[68] = new Item();
        // This group covers indices 69 to 71, all typed NP_TIMEMS.
        configScreenLayout[68].setLabel("EOS Scanner");

        configScreenLayout[69] = new Item();
        configScreenLayout[69].setParameter(
                CONF_BLE_SCANNER_SCAN_WINDOW_MS,
                ItemType.NP_TIMEMS ,
                UserLevel.EXPERT );

        configScreenLayout[70] = new Item();
        configScreenLayout[70].setParameter(
                CONF_BLE_SCANNER_SCAN_INTERVAL_MS,
                ItemType.NP_TIMEMS ,
                UserLevel.EXPERT );

        configScreenLayout[71] = new Item();
        configScreenLayout[71].setParameter(
                CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS,
                ItemType.NP_TIMEMS ,
                UserLevel.EXPERT );

        // PA settings
        configScreenLayout[72] = new Item();
        // This group holds two BOOLEAN_ITEM flags at indices 73 and 74.
        configScreenLayout[72].setLabel("Power Amplifier");

        configScreenLayout[73] = new Item();
        configScreenLayout[73].setParameter(
                CONF_PA_USE_EXTERNAL_ANT,
                ItemType.BOOLEAN_ITEM ,
                UserLevel.EXPERT );

        configScreenLayout[74] = new Item();
        configScreenLayout[74].setParameter(
                CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,
                ItemType.BOOLEAN_ITEM ,
                UserLevel.EXPERT );

        // Output scaling
        configScreenLayout[75] = new Item();
        // This group covers indices 76 and 77: a BOOLEAN_ITEM flag followed by an NP_PERC_ONLY
        // entry.
        configScreenLayout[75].setLabel("Internal output scaling");

        configScreenLayout[76] = new Item();
        configScreenLayout[76].setParameter(
                CONF_USE_INTERNAL_POWER_LEVEL_SCALING,
                ItemType.BOOLEAN_ITEM ,
                UserLevel.EXPERT );

        configScreenLayout[77] = new Item();
        configScreenLayout[77].setParameter(
                CONF_INTERNAL_POWER_LEVEL_MAX_PERC,
                ItemType.NP_PERC_ONLY ,
                UserLevel.EXPERT );

        // Led board output
        configScreenLayout[78] = new Item();
        // This group covers indices 79 to 83. NP_PROMILLE appears only at 81 to 83, although the
        // constants at 82 and 83 end in _VALUE rather than _PROMILLE.
        configScreenLayout[78].setLabel("Led board output behaviour");

        configScreenLayout[79] = new Item();
        configScreenLayout[79].setParameter(
                CONF_OUTPUT_PWM_PRESCALER,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[80] = new Item();
        configScreenLayout[80].setParameter(
                CONF_OUTPUT_DAC_PRESCALER,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[81] = new Item();
        configScreenLayout[81].setParameter(
                CONF_OUTPUT_TURNAROUND_PROMILLE,
                ItemType.NP_PROMILLE ,
                UserLevel.EXPERT );

        configScreenLayout[82] = new Item();
        configScreenLayout[82].setParameter(
                CONF_OUTPUT_DAC_LOW_PWM_VALUE,
                ItemType.NP_PROMILLE ,
                UserLevel.EXPERT );

        configScreenLayout[83] = new Item();
        configScreenLayout[83].setParameter(
                CONF_OUTPUT_DAC_HIGH_PWM_VALUE,
                ItemType.NP_PROMILLE ,
                UserLevel.EXPERT );

        // trigger bootloader behaviour
        configScreenLayout[84] = new Item();
        // This is the last group, covering indices 85 to 87. Index 87 is the final slot, which is
        // why the array size is 88.
        configScreenLayout[84].setLabel("Bootloader trigger");

        configScreenLayout[85] = new Item();
        configScreenLayout[85].setParameter(
                CONF_USE_RESTART_BOOTLOADER_TRIGGER,
                ItemType.BOOLEAN_ITEM ,
                UserLevel.EXPERT );

        configScreenLayout[86] = new Item();
        configScreenLayout[86].setParameter(
                CONF_NR_TRIGGERS_BEFORE_BOOTLOAD,
                ItemType.NP_AMOUNT0_20 ,
                UserLevel.EXPERT );

        configScreenLayout[87] = new Item();
        configScreenLayout[87].setParameter(
                CONF_MAX_TIME_BEFORE_TRIGGER_S,
                ItemType.TIME_SEC ,
                UserLevel.EXPERT );

        int length = configScreenLayout.length;
        // The array is returned directly. It and all its Items are built fresh on each call, so a
        // caller can change the returned entries without affecting the result of a later call.
        return configScreenLayout;
    }
}
