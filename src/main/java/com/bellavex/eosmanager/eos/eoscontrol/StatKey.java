/*
 * Describes every statistic a device can report as one enum constant, and gives each one a
 * position, a byte width and a display label. The position comes only from declaration order.
 * getIndex returns the ordinal, and getSize and getLabel read the sizes and descriptions arrays at
 * that same ordinal, so the constant list and both arrays must stay aligned entry for entry. All
 * 159 constants return the same category, unit and icon value, so only the index tells two keys
 * apart. Both arrays are instance fields, so every constant builds its own full copy when the enum
 * is initialized and reads only its own slot.
 */
package com.bellavex.eosmanager.eos.eoscontrol;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Statistics of a device, each with its size in bytes and its label.
 */
public enum StatKey implements EosParameter {
    /**
     * Declaration order is the contract of this enum: constant k pairs with entry k of sizes and
     * entry k of descriptions, and its ordinal is what getIndex returns. Adding, removing or
     * moving a constant without the same edit at the same position in both arrays shifts every
     * later size and label by one. If an array ends up shorter than the constant list, the last
     * constants throw ArrayIndexOutOfBoundsException from getSize or getLabel. This first group
     * covers ordinals 0 to 20. Its widths are 4 bytes for the counters, times and identifiers, 1
     * byte for the six output-percentage values and 2 bytes for the six LCTEMP ADC values.
     */
    STAT_TOTAL_UP_TIME_MIN,
    STAT_NR_STARTUPS,
    STAT_TIME_SINCE_STARTUP_MIN,
    STAT_LAST_AUTHORIZED_DEVICE_ID,
    STAT_LAST_TIME_AUTHORIZED,
    STAT_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_MIN_OUTPUT_PERC_TOTAL,
    STAT_MAX_OUTPUT_PERC_TOTAL,
    STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_MAX_OUTPUT_PERC_SINCE_STARTUP,
    STAT_AVERAGE_OUTPUT_KWH_TOTAL,
    STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP,
    STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL,
    STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP,
    STAT_AVERAGE_LCTEMP_ADC_TOTAL,
    STAT_MIN_LCTEMP_ADC_TOTAL,
    STAT_MAX_LCTEMP_ADC_TOTAL,
    STAT_AVERAGE_LCTEMP_ADC_SINCE_STARTUP,
    STAT_MIN_LCTEMP_ADC_SINCE_STARTUP,
    STAT_MAX_LCTEMP_ADC_SINCE_STARTUP,

    /**
     * Twelve time counters for the total period, ordinals 21 to 32, each 4 bytes wide. Their
     * descriptions entries are empty strings, so getLabel gives no text for any of them.
     */
    STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN,

    /**
     * Twelve since-startup counters, ordinals 33 to 44, also 4 bytes each and with empty labels.
     * The block repeats the order of the block above, so the key at ordinal n there and the one at
     * n + 12 here share the same bucket part of their names.
     */
    STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN,

    /**
     * Fifteen time counters for the total period, ordinals 45 to 59, 4 bytes each and with empty
     * labels. They run from the HIGHER894 name down to the LOWER201 name, and the since-startup
     * block below keeps the same order.
     */
    STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN,
    STAT_TEMP_841_894ADC_TOTAL_TIME_MIN,
    STAT_TEMP_788_841ADC_TOTAL_TIME_MIN,
    STAT_TEMP_734_788ADC_TOTAL_TIME_MIN,
    STAT_TEMP_681_734ADC_TOTAL_TIME_MIN,
    STAT_TEMP_628_681ADC_TOTAL_TIME_MIN,
    STAT_TEMP_575_628ADC_TOTAL_TIME_MIN,
    STAT_TEMP_521_575ADC_TOTAL_TIME_MIN,
    STAT_TEMP_468_521ADC_TOTAL_TIME_MIN,
    STAT_TEMP_415_468ADC_TOTAL_TIME_MIN,
    STAT_TEMP_361_415ADC_TOTAL_TIME_MIN,
    STAT_TEMP_308_361ADC_TOTAL_TIME_MIN,
    STAT_TEMP_255_308ADC_TOTAL_TIME_MIN,
    STAT_TEMP_201_255ADC_TOTAL_TIME_MIN,
    STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN,

    /**
     * Fifteen since-startup counters, ordinals 60 to 74, mirroring the block above at an offset of
     * 15. For example, STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN at 45 pairs with this block's first
     * key at 60. Like the four blocks from ordinal 21 on, all of them have empty labels.
     */
    STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN,
    STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN,
    STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN,
    STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN,
    STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN,
    STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN,
    STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN,
    STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN,
    STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN,
    STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN,
    STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN,
    STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN,
    STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN,
    STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN,
    STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN,

    // Neighbours
    STAT_NEIGHBOUR0_DEVICE_ID,
    /**
     * The neighbour block starts one line up at ordinal 75 and holds ten groups of three keys,
     * through ordinal 104. Neighbour n has its device id at 75 + 3n, its RSSI at 76 + 3n and its
     * packet count at 77 + 3n, with widths 4, 1 and 4. Example: STAT_NEIGHBOUR3_AVG_RSSI is 75 + 9
     * + 1 = 85, and sizes[85] is 1 while descriptions[85] is "Neighbour 3 average RSSI". Growing
     * the table past ten neighbours means inserting three entries per neighbour in all three lists
     * at once.
     */
    STAT_NEIGHBOUR0_AVG_RSSI,
    STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR1_DEVICE_ID,
    STAT_NEIGHBOUR1_AVG_RSSI,
    STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR2_DEVICE_ID,
    STAT_NEIGHBOUR2_AVG_RSSI,
    STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR3_DEVICE_ID,
    STAT_NEIGHBOUR3_AVG_RSSI,
    STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR4_DEVICE_ID,
    STAT_NEIGHBOUR4_AVG_RSSI,
    STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR5_DEVICE_ID,
    STAT_NEIGHBOUR5_AVG_RSSI,
    STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR6_DEVICE_ID,
    STAT_NEIGHBOUR6_AVG_RSSI,
    STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR7_DEVICE_ID,
    STAT_NEIGHBOUR7_AVG_RSSI,
    STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR8_DEVICE_ID,
    STAT_NEIGHBOUR8_AVG_RSSI,
    STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR9_DEVICE_ID,
    STAT_NEIGHBOUR9_AVG_RSSI,
    STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED,

    /**
     * Ordinals 105 to 116. The first six keys are 4-byte packet counters. The last six are 2-byte
     * buffer maxima that alternate between an overall value and a since-startup value for the
     * forward TX, TX and RX buffers.
     */
    STAT_BLE_PACKETS_HANDLED,
    STAT_BLE_PACKETS_FORWARDED,
    STAT_BLE_PACKETS_FORME,
    STAT_BLE_PACKETS_SEND,
    STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE,
    STAT_BLE_BROADCAST_STOPPED_FOR_FLASH,
    STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL,
    STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP,
    STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL,
    STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP,
    STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL,
    STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP,

    /**
     * Ordinals 117 to 150, thirty-four keys, most of them 4 bytes wide. The 2-byte exceptions are
     * the last error line number at 120, the fifteen SEC keys from 129 to 143, LCTEMP readings
     * failed at 146 and the packet-filtering sender count at 150. A width change here must stay at
     * the matching slot in sizes.
     */
    STAT_DEBUG_NR_HARDFAULTS,
    STAT_DEBUG_NR_APP_ERRORS,
    STAT_DEBUG_NR_SD_ASSERTS,
    STAT_DEBUG_LAST_ERROR_CODE,
    STAT_DEBUG_LAST_ERROR_LINE_NR,
    STAT_DEBUG_LAST_ERROR_FILE_NAME,
    STAT_DEBUG_NR_VDROPS,
    STAT_DEBUG_NR_FLASH_CONF,
    STAT_DEBUG_NR_FLASH_INFO,
    STAT_DEBUG_NR_FLASH_STAT_TIMED,
    STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN,
    STAT_DEBUG_NR_FLASH_SENS,
    STAT_DEBUG_SEC_NR_DEVICES_ADDED,
    STAT_DEBUG_SEC_NR_DEVICES_REMOVED,
    STAT_DEBUG_SEC_NR_AUTHORIZED,
    STAT_DEBUG_SEC_NR_UNAUTHORIZE,
    STAT_DEBUG_SEC_NR_SUPER_SECRET,
    STAT_DEBUG_SEC_AUTH_RESULT0,
    STAT_DEBUG_SEC_AUTH_RESULT1,
    STAT_DEBUG_SEC_AUTH_RESULT2,
    STAT_DEBUG_SEC_AUTH_RESULT3,
    STAT_DEBUG_SEC_AUTH_RESULT4,
    STAT_DEBUG_SEC_AUTH_RESULT5,
    STAT_DEBUG_SEC_AUTH_RESULT6,
    STAT_DEBUG_SEC_AUTH_RESULT7,
    STAT_DEBUG_SEC_AUTH_RESULT8,
    STAT_DEBUG_SEC_AUTH_RESULT9,
    STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES,
    STAT_DEBUG_NR_LCTEMP_READINGS,
    STAT_DEBUG_NR_LCTEMP_READINGS_FAILED,
    STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED,
    STAT_DEBUG_NR_POWER_MANAGER_UDPATES,
    STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER,
    STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,

    /**
     * Five 4-byte counters at ordinals 151 to 155. Their labels run from 1hop through 4hop and end
     * with a >4hop entry for the MORE4HOP key.
     */
    STAT_BLE_PACKETS_NOT_DIRECT_1HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_2HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_3HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_4HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP,

    //More debug
    STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED,

    /**
     * The PIR key just above sits at ordinal 156, this one at 157 and the last at 158, so the enum
     * holds 159 keys. Each of these three is 4 bytes wide. In descriptions, the two empty strings
     * written on one line cover 156 and 157, so only 158 has label text.
     */
    STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR,
    STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED;

    // Size in bytes of each statistic, indexed by ordinal
    private int[] sizes = {
            // Statistics
            /*STAT_TOTAL_UP_TIME_MIN*/4,
            /*STAT_NR_STARTUPS*/4,
            /*STAT_TIME_SINCE_STARTUP_MIN*/4,
            /*STAT_LAST_AUTHORIZED_DEVICE_ID*/4,
            /*STAT_LAST_TIME_AUTHORIZED*/4,
            /*STAT_AVERAGE_OUTPUT_PERC_TOTAL*/1,
            /*STAT_MIN_OUTPUT_PERC_TOTAL*/1,
            /*STAT_MAX_OUTPUT_PERC_TOTAL*/1,
            /*STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP*/1,
            /*STAT_MIN_OUTPUT_PERC_SINCE_STARTUP*/1,
            /*STAT_MAX_OUTPUT_PERC_SINCE_STARTUP*/1,
            /*STAT_AVERAGE_OUTPUT_KWH_TOTAL*/4,
            /*STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP*/4,
            /*STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL*/4,
            /*STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP*/4,
            /*STAT_AVERAGE_LCTEMP_ADC_TOTAL*/2,
            /*STAT_MIN_LCTEMP_ADC_TOTAL*/2,
            /*STAT_MAX_LCTEMP_ADC_TOTAL*/2,
            /*STAT_AVERAGE_LCTEMP_ADC_SINCE_STARTUP*/2,
            /*STAT_MIN_LCTEMP_ADC_SINCE_STARTUP*/2,
            /*STAT_MAX_LCTEMP_ADC_SINCE_STARTUP*/2,

            /*STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN*/4,
            /*STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN*/4,
            /*STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN*/4,
            /*STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN*/4,
            /*STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN*/4,
            /*STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN*/4,
            /*STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN*/4,
            /*STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN*/4,
            /*STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN*/4,
            /*STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN*/4,
            /*STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN*/4,
            /*STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN*/4,

            /*STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN*/4,
            /*STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN*/4,
            /*STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN*/4,
            /*STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN*/4,
            /*STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN*/4,
            /*STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN*/4,
            /*STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN*/4,
            /*STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN*/4,
            /*STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN*/4,
            /*STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN*/4,
            /*STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN*/4,
            /*STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN*/4,

            /*STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN*/4,
            /*STAT_TEMP_841_894ADC_TOTAL_TIME_MIN*/4,
            /*STAT_TEMP_788_841ADC_TOTAL_TIME_MIN*/4,
            /*STAT_TEMP_734_788ADC_TOTAL_TIME_MIN*/4,
            /*STAT_TEMP_681_734ADC_TOTAL_TIME_MIN*/4,
            /*STAT_TEMP_628_681ADC_TOTAL_TIME_MIN*/4,
            /*STAT_TEMP_575_628ADC_TOTAL_TIME_MIN*/4,
            /*STAT_TEMP_521_575ADC_TOTAL_TIME_MIN*/4,
            /*STAT_TEMP_468_521ADC_TOTAL_TIME_MIN*/4,
            /*STAT_TEMP_415_468ADC_TOTAL_TIME_MIN*/4,
            /*STAT_TEMP_361_415ADC_TOTAL_TIME_MIN*/4,
            /*STAT_TEMP_308_361ADC_TOTAL_TIME_MIN*/4,
            /*STAT_TEMP_255_308ADC_TOTAL_TIME_MIN*/4,
            /*STAT_TEMP_201_255ADC_TOTAL_TIME_MIN*/4,
            /*STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN*/4,

            /*STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN*/4,
            /*STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN*/4,
            /*STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN*/4,
            /*STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN*/4,
            /*STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN*/4,
            /*STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN*/4,
            /*STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN*/4,
            /*STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN*/4,
            /*STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN*/4,
            /*STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN*/4,
            /*STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN*/4,
            /*STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN*/4,
            /*STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN*/4,
            /*STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN*/4,
            /*STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN*/4,

            // Neighbours
            /*STAT_NEIGHBOUR0_DEVICE_ID*/4,
            /*STAT_NEIGHBOUR0_AVG_RSSI*/1,
            /*STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED*/4,
            /*STAT_NEIGHBOUR1_DEVICE_ID*/4,
            /*STAT_NEIGHBOUR1_AVG_RSSI*/1,
            /*STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED*/4,
            /*STAT_NEIGHBOUR2_DEVICE_ID*/4,
            /*STAT_NEIGHBOUR2_AVG_RSSI*/1,
            /*STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED*/4,
            /*STAT_NEIGHBOUR3_DEVICE_ID*/4,
            /*STAT_NEIGHBOUR3_AVG_RSSI*/1,
            /*STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED*/4,
            /*STAT_NEIGHBOUR4_DEVICE_ID*/4,
            /*STAT_NEIGHBOUR4_AVG_RSSI*/1,
            /*STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED*/4,
            /*STAT_NEIGHBOUR5_DEVICE_ID*/4,
            /*STAT_NEIGHBOUR5_AVG_RSSI*/1,
            /*STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED*/4,
            /*STAT_NEIGHBOUR6_DEVICE_ID*/4,
            /*STAT_NEIGHBOUR6_AVG_RSSI*/1,
            /*STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED*/4,
            /*STAT_NEIGHBOUR7_DEVICE_ID*/4,
            /*STAT_NEIGHBOUR7_AVG_RSSI*/1,
            /*STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED*/4,
            /*STAT_NEIGHBOUR8_DEVICE_ID*/4,
            /*STAT_NEIGHBOUR8_AVG_RSSI*/1,
            /*STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED*/4,
            /*STAT_NEIGHBOUR9_DEVICE_ID*/4,
            /*STAT_NEIGHBOUR9_AVG_RSSI*/1,
            /*STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED*/4,

            /*STAT_BLE_PACKETS_HANDLED*/4,
            /*STAT_BLE_PACKETS_FORWARDED*/4,
            /*STAT_BLE_PACKETS_FORME*/4,
            /*STAT_BLE_PACKETS_SEND*/4,
            /*STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE*/4,
            /*STAT_BLE_BROADCAST_STOPPED_FOR_FLASH*/4,
            /*STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL*/2,
            /*STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP*/2,
            /*STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL*/2,
            /*STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP*/2,
            /*STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL*/2,
            /*STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP*/2,

            /*STAT_DEBUG_NR_HARDFAULTS*/4,
            /*STAT_DEBUG_NR_APP_ERRORS*/4,
            /*STAT_DEBUG_NR_SD_ASSERTS*/4,
            /*STAT_DEBUG_LAST_ERROR_CODE*/4,
            /*STAT_DEBUG_LAST_ERROR_LINE_NR*/2,
            /*STAT_DEBUG_LAST_ERROR_FILE_NAME*/4,
            /*STAT_DEBUG_NR_VDROPS*/4,
            /*STAT_DEBUG_NR_FLASH_CONF*/4,
            /*STAT_DEBUG_NR_FLASH_INFO*/4,
            /*STAT_DEBUG_NR_FLASH_STAT_TIMED*/4,
            /*STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN*/4,
            /*STAT_DEBUG_NR_FLASH_SENS*/4,
            /*STAT_DEBUG_SEC_NR_DEVICES_ADDED*/2,
            /*STAT_DEBUG_SEC_NR_DEVICES_REMOVED*/2,
            /*STAT_DEBUG_SEC_NR_AUTHORIZED*/2,
            /*STAT_DEBUG_SEC_NR_UNAUTHORIZE*/2,
            /*STAT_DEBUG_SEC_NR_SUPER_SECRET*/2,
            /*STAT_DEBUG_SEC_AUTH_RESULT0*/2,
            /*STAT_DEBUG_SEC_AUTH_RESULT1*/2,
            /*STAT_DEBUG_SEC_AUTH_RESULT2*/2,
            /*STAT_DEBUG_SEC_AUTH_RESULT3*/2,
            /*STAT_DEBUG_SEC_AUTH_RESULT4*/2,
            /*STAT_DEBUG_SEC_AUTH_RESULT5*/2,
            /*STAT_DEBUG_SEC_AUTH_RESULT6*/2,
            /*STAT_DEBUG_SEC_AUTH_RESULT7*/2,
            /*STAT_DEBUG_SEC_AUTH_RESULT8*/2,
            /*STAT_DEBUG_SEC_AUTH_RESULT9*/2,
            /*STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES*/4,
            /*STAT_DEBUG_NR_LCTEMP_READINGS*/4,
            /*STAT_DEBUG_NR_LCTEMP_READINGS_FAILED*/2,
            /*STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED*/4,
            /*STAT_DEBUG_NR_POWER_MANAGER_UDPATES*/4,
            /*STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER*/4,
            /*STAT_DEBUG_PACKET_FILTERING_NR_SENDERS*/2,

            /*STAT_BLE_PACKETS_NOT_DIRECT_1HOP*/4,
            /*STAT_BLE_PACKETS_NOT_DIRECT_2HOP*/4,
            /*STAT_BLE_PACKETS_NOT_DIRECT_3HOP*/4,
            /*STAT_BLE_PACKETS_NOT_DIRECT_4HOP*/4,
            /*STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP*/4,

            //More debug
            /*STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED*/4,

            /*STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR*/4,
            /*STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED*/4,
    };

    /**
     * One label per constant, in the same order as the declarations and the sizes array. The runs
     * of empty strings line up with ordinals 21 to 74 and with 156 to 157. The comma after the
     * last entry is legal Java and adds no element, so the length stays 159, the same as sizes.
     * When a block of keys is edited, count the strings here against the constants, because
     * nothing checks the two lengths against each other.
     */
    private String[] descriptions = new String[]{
            // Statistics
            "Uptime",
            "Start-ups",
            "Time since last start-up",
            "Last authorized device identifier",
            "Last time device authorized",
            "Average output percentage overall",
            "Min output percentage overall",
            "Max output percentage overall",
            "Average output percentage since last start-up",
            "Min output percentage since last start-up",
            "Max output percentage since last start-up",
            "Average power consumption overall",
            "Average power consumption since last start-up",
            "PIR detections overall",
            "PIR detections since start-up",
            "Average control-board temperature overall",
            "Min control-board temperature overall",
            "Max control-board temperature overall",
            "Average control-board temperature since last start-up",
            "Min control-board temperature since last start-up",
            "Max control-board temperature since last start-up",

            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",

            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",

            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",

            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",

            // Neighbours
            "Neighbour 0 device id",
            "Neighbour 0 average RSSI",
            "Neighbour 0 number of packets received",
            "Neighbour 1 device id",
            "Neighbour 1 average RSSI",
            "Neighbour 1 number of packets received",
            "Neighbour 2 device id",
            "Neighbour 2 average RSSI",
            "Neighbour 2 number of packets received",
            "Neighbour 3 device id",
            "Neighbour 3 average RSSI",
            "Neighbour 3 number of packets received",
            "Neighbour 4 device id",
            "Neighbour 4 average RSSI",
            "Neighbour 4 number of packets received",
            "Neighbour 5 device id",
            "Neighbour 5 average RSSI",
            "Neighbour 5 number of packets received",
            "Neighbour 6 device id",
            "Neighbour 6 average RSSI",
            "Neighbour 6 number of packets received",
            "Neighbour 7 device id",
            "Neighbour 7 average RSSI",
            "Neighbour 7 number of packets received",
            "Neighbour 8 device id",
            "Neighbour 8 average RSSI",
            "Neighbour 8 number of packets received",
            "Neighbour 9 device id",
            "Neighbour 9 average RSSI",
            "Neighbour 9 number of packets received",

            "Packets handled",
            "Packets forwarded",
            "Packets for me",
            "Packets send",
            "Duplicate packets",
            "Times stopped for flash",
            "Maximum size of TX forward buffer overall",
            "Maximum size of TX forward buffer since start-up",
            "Maximum size of TX buffer overall",
            "Maximum size of TX buffer since start-up",
            "Maximum size of RX buffer overall",
            "Maximum size of RX buffer since start-up",

            "Hard-faults",
            "App errors",
            "SD asserts",
            "Last error code",
            "Last error line number",
            "Last error file name",
            "Voltage drops",
            "Conf flash",
            "Info flash",
            "Stat timed flash",
            "Stat shutdown flash",
            "Sens flash",
            "Devices added",
            "Devices removed",
            "Devices authorized",
            "Devices unauthorized",
            "Super secrets",
            "Authorization result 0",
            "Authorization result 1",
            "Authorization result 2",
            "Authorization result 3",
            "Authorization result 4",
            "Authorization result 5",
            "Authorization result 6",
            "Authorization result 7",
            "Authorization result 8",
            "Authorization result 9",
            "Internal sensor updates",
            "Control-board temperature readings",
            "Control-board temperature readings failed",
            "Control-board temperature external groups informed",
            "Power manager updates",
            "Number of overflows prevented",
            "Packet filter number of senders",

            "Non-direct Non-duplicate packets handled (1hop)",
            "Non-direct Non-duplicate packets handled (2hop)",
            "Non-direct Non-duplicate packets handled (3hop)",
            "Non-direct Non-duplicate packets handled (4hop)",
            "Non-direct Non-duplicate packets handled (>4hop)",

            "", "",

            "Nr packets while incorrect HW id",
    };

    /**
     * Returns the ordinal, so the index ranges from 0 for STAT_TOTAL_UP_TIME_MIN to 158 for
     * STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED. It changes whenever a constant above the key
     * is inserted, removed or reordered.
     */
    @Override
    public int getIndex() {
        return ordinal();
    }

    /**
     * Every constant returns EOS_STAT, so the category groups all statistics together and gives no
     * way to tell one key from another.
     */
    @Override
    public EosCategory getCategory() {
        return EosCategory.EOS_STAT;
    }

    /**
     * Looks up the label by ordinal in this constant's own copy of descriptions. Example:
     * STAT_BLE_PACKETS_FORME is ordinal 107, so it returns "Packets for me". The 54 keys from
     * ordinal 21 to 74 and the two at 156 and 157 return an empty string. The lookup throws
     * ArrayIndexOutOfBoundsException if descriptions is ever shorter than the constant list.
     */
    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }

    /**
     * Returns the same empty unit string for every key, so no unit can be looked up per statistic.
     */
    @Override
    public String getUnit() {
        return "";
    }

    /**
     * Returns the byte width by ordinal from sizes. Every entry there is 1, 2 or 4. Example:
     * STAT_AVERAGE_OUTPUT_PERC_TOTAL at ordinal 5 gives 1, and STAT_DEBUG_LAST_ERROR_LINE_NR at
     * ordinal 120 gives 2. A wrong width shifts or truncates whatever the caller reads with it, so
     * sizes must stay in step with the declarations.
     */
    @Override
    public int getSize() {
        return sizes[ordinal()];
    }

    /**
     * Returns 0 for every constant, so no key carries an icon value of its own.
     */
    @Override
    public int getIconResId() {
        return 0;
    }
}
