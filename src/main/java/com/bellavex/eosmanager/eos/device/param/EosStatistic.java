/*
 * Describes each statistic a device can report, one enum constant per value, and answers the
 * EosParameter queries for it purely from the constant's ordinal. getSize and getLabel index two
 * parallel arrays, valueSizes and labels, with that ordinal. getIndex returns the ordinal itself,
 * and getCategory puts every constant in EosCategory.EOS_STAT. The declaration order is therefore
 * the contract: the nth constant, the nth byte size and the nth label belong together, and callers
 * using getIndex see that same position.
 */
package com.bellavex.eosmanager.eos.device.param;

import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.field.EosCategory;

/**
 * Constants take no constructor arguments, so the ordinal is the only link between a constant and
 * its size and label.
 */
public enum EosStatistic implements EosParameter {
    /**
     * Ordinals start here at 0. There are 159 constants in all, so the last one,
     * STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, has ordinal 158.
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

    /**
     * These six constants are ordinals 15 to 20, and valueSizes gives each of them 2 bytes. For
     * example, getSize on STAT_AVERAGE_LCTEMP_ADC_TOTAL reads valueSizes[15], which is 2.
     */
    STAT_AVERAGE_LCTEMP_ADC_TOTAL,
    STAT_MIN_LCTEMP_ADC_TOTAL,
    STAT_MAX_LCTEMP_ADC_TOTAL,
    STAT_AVERAGE_LCTEMP_ADC_SINCE_STARTUP,
    STAT_MIN_LCTEMP_ADC_SINCE_STARTUP,
    STAT_MAX_LCTEMP_ADC_SINCE_STARTUP,

    //total time
    STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN,
    /**
     * This histogram and the three below, with twelve, twelve, fifteen and fifteen buckets, span
     * ordinals 21 to 74. Every one of them has an empty string in labels, so getLabel returns ""
     * for all 54 buckets.
     */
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

    //since startup
    STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN,
    /**
     * Bucket order mirrors the total-time block above one for one, so each since-startup bucket
     * sits exactly twelve ordinals after its total-time counterpart.
     */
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

    //total time
    STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN,
    /**
     * Temperature buckets run from the highest range down to the lowest, fifteen per block, and
     * the since-startup block repeats the same order fifteen ordinals later.
     */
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

    //since startup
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

    //BLE0
    STAT_NEIGHBOUR0_DEVICE_ID,
    /**
     * The ten neighbour groups of three constants each cover ordinals 75 to 104. Their labels
     * follow the same device id, average RSSI and packets-received order for every group.
     */
    STAT_NEIGHBOUR0_AVG_RSSI,
    STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED,

    //BLE1
    STAT_NEIGHBOUR1_DEVICE_ID,
    STAT_NEIGHBOUR1_AVG_RSSI,
    STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED,

    //BLE2
    STAT_NEIGHBOUR2_DEVICE_ID,
    STAT_NEIGHBOUR2_AVG_RSSI,
    STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED,

    //BLE3
    STAT_NEIGHBOUR3_DEVICE_ID,
    STAT_NEIGHBOUR3_AVG_RSSI,
    STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED,

    //BLE4
    STAT_NEIGHBOUR4_DEVICE_ID,
    STAT_NEIGHBOUR4_AVG_RSSI,
    STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED,

    //BLE5
    STAT_NEIGHBOUR5_DEVICE_ID,
    STAT_NEIGHBOUR5_AVG_RSSI,
    STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED,

    //BLE6
    STAT_NEIGHBOUR6_DEVICE_ID,
    STAT_NEIGHBOUR6_AVG_RSSI,
    STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED,

    //BLE7
    STAT_NEIGHBOUR7_DEVICE_ID,
    STAT_NEIGHBOUR7_AVG_RSSI,
    STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED,

    //BLE8
    STAT_NEIGHBOUR8_DEVICE_ID,
    STAT_NEIGHBOUR8_AVG_RSSI,
    STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED,

    //BLE9
    STAT_NEIGHBOUR9_DEVICE_ID,
    STAT_NEIGHBOUR9_AVG_RSSI,
    STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED,

    //packets
    STAT_BLE_PACKETS_HANDLED,
    STAT_BLE_PACKETS_FORWARDED,
    STAT_BLE_PACKETS_FORME,
    STAT_BLE_PACKETS_SEND,
    STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE,
    STAT_BLE_BROADCAST_STOPPED_FOR_FLASH,

    /**
     * The forward buffer pair and the four TX/RX buffer constants below are ordinals 111 to 116,
     * and valueSizes gives all six 2 bytes.
     */
    STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL,
    STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP,

    STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL,
    STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP,
    STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL,
    STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP,

    //error debug
    STAT_DEBUG_NR_HARDFAULTS,
    STAT_DEBUG_NR_APP_ERRORS,
    STAT_DEBUG_NR_SD_ASSERTS,
    STAT_DEBUG_LAST_ERROR_CODE,
    /**
     * STAT_DEBUG_LAST_ERROR_LINE_NR is ordinal 121 and reads 2 bytes from valueSizes. The other
     * error and flash counters, ordinals 117 to 128, read 4.
     */
    STAT_DEBUG_LAST_ERROR_LINE_NR,
    STAT_DEBUG_LAST_ERROR_FILE_NAME,
    STAT_DEBUG_NR_VDROPS,

    //flash debug
    STAT_DEBUG_NR_FLASH_CONF,
    STAT_DEBUG_NR_FLASH_INFO,
    STAT_DEBUG_NR_FLASH_STAT_TIMED,
    STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN,
    STAT_DEBUG_NR_FLASH_SENS,

    //security
    STAT_DEBUG_SEC_NR_DEVICES_ADDED,
    /**
     * All fifteen security counters, ordinals 129 to 143, including the ten authorization result
     * slots, read 2 bytes each from valueSizes.
     */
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

    //sensor
    STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES,
    /**
     * This sensor block and the packet filtering constant are ordinals 144 to 150.
     * STAT_DEBUG_NR_LCTEMP_READINGS_FAILED (146) and STAT_DEBUG_PACKET_FILTERING_NR_SENDERS (150)
     * read 2 bytes; the rest read 4.
     */
    STAT_DEBUG_NR_LCTEMP_READINGS,
    STAT_DEBUG_NR_LCTEMP_READINGS_FAILED,
    STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED,
    STAT_DEBUG_NR_POWER_MANAGER_UDPATES,
    STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER,

    //packet filtering
    STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,

    //non-direct packets by hop count
    STAT_BLE_PACKETS_NOT_DIRECT_1HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_2HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_3HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_4HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP,

    //sensor
    STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED,

    /**
     * The last two constants are ordinals 157 and 158, and valueSizes ends with eight 4-byte
     * entries covering ordinals 151 to 158. In labels, ordinals 156 and 157 hold empty strings, so
     * getLabel returns "" for STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED and for this constant.
     */
    STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR,
    /**
     * Adding a constant after this one needs a matching entry appended to both valueSizes and
     * labels. Otherwise getSize and getLabel throw ArrayIndexOutOfBoundsException for the new
     * ordinal.
     */
    STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED;

    // value size in bytes, indexed by ordinal
    private int[] valueSizes = new int[]{
            4, 4, 4, 4, 4,
            1, 1, 1, 1, 1,
            1, 4, 4, 4, 4,
            2, 2, 2, 2, 2,
            2, 4,

            4, 4, 4, 4, 4,
            4, 4, 4, 4, 4,
            4, 4, 4, 4, 4,
            4, 4, 4, 4, 4,
            4, 4, 4, 4, 4,
            4, 4,

            4, 4, 4, 4, 4,
            4, 4, 4, 4, 4,
            4, 4, 4, 4, 4,
            4, 4, 4, 4, 4,
            4, 4, 4, 4, 4,
            4, 4,

            1, 4, 4,
            1, 4, 4,
            1, 4, 4,
            1, 4, 4,
            1, 4, 4,
            1, 4, 4,
            1, 4, 4,
            1, 4, 4,
            1, 4, 4,
            1, 4, 4,

            4, 4, 4, 4, 4,

            2, 2, 2, 2, 2, 2,

            4, 4, 4, 4,
            2,
            4, 4, 4, 4, 4, 4, 4,

            2, 2, 2, 2, 2,
            2, 2, 2, 2, 2,
            2, 2, 2, 2, 2,

            4, 4,
            2,
            4, 4, 4,
            2,

            4, 4, 4, 4, 4, 4, 4, 4
    };

    /**
     * Both arrays are instance fields, so each of the 159 constants builds and keeps its own copy
     * when the enum is initialised. Each array has exactly 159 entries, one per ordinal, and only
     * an entry's position ties it to a constant.
     */
    private String[] labels = new String[]{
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


        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "", "", "",

        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "", "", "",

        //BLE0
        "Neighbour 0 device id", "Neighbour 0 average RSSI", "Neighbour 0 number of packets received",
        //BLE1
        "Neighbour 1 device id", "Neighbour 1 average RSSI", "Neighbour 1 number of packets received",
        //BLE2
        "Neighbour 2 device id", "Neighbour 2 average RSSI", "Neighbour 2 number of packets received",
        //BLE3
        "Neighbour 3 device id", "Neighbour 3 average RSSI", "Neighbour 3 number of packets received",
        //BLE4
        "Neighbour 4 device id", "Neighbour 4 average RSSI", "Neighbour 4 number of packets received",
        //BLE5
        "Neighbour 5 device id", "Neighbour 5 average RSSI", "Neighbour 5 number of packets received",
        //BLE6
        "Neighbour 6 device id", "Neighbour 6 average RSSI", "Neighbour 6 number of packets received",
        //BLE7
        "Neighbour 7 device id", "Neighbour 7 average RSSI", "Neighbour 7 number of packets received",
        //BLE8
        "Neighbour 8 device id", "Neighbour 8 average RSSI", "Neighbour 8 number of packets received",
        //BLE9
        "Neighbour 9 device id", "Neighbour 9 average RSSI", "Neighbour 9 number of packets received",

        "Packets handled", "Packets forwarded", "Packets for me", "Packets send", "Duplicate packets", "Times stopped for flash",

        "Maximum size of TX forward buffer overall", "Maximum size of TX forward buffer since start-up",

        "Maximum size of TX buffer overall", "Maximum size of TX buffer since start-up",
        "Maximum size of RX buffer overall", "Maximum size of RX buffer since start-up",

        "Hard-faults", "App errors", "SD asserts", "Last error code", "Last error line number", "Last error file name", "Voltage drops",

        "Conf flash", "Info flash", "Stat timed flash", "Stat shutdown flash", "Sens flash",

        "Devices added", "Devices removed", "Devices authorized", "Devices unauthorized", "Super secrets",

        "Authorization result 0", "Authorization result 1", "Authorization result 2", "Authorization result 3", "Authorization result 4",
        "Authorization result 5", "Authorization result 6", "Authorization result 7", "Authorization result 8", "Authorization result 9",

        "Internal sensor updates", "Control-board temperature readings", "Control-board temperature readings failed", "Control-board temperature external groups informed",
        "Power manager updates", "Number of overflows prevented", "Packet filter number of senders", "Non-direct Non-duplicate packets handled (1hop)", "Non-direct Non-duplicate packets handled (2hop)",
        "Non-direct Non-duplicate packets handled (3hop)", "Non-direct Non-duplicate packets handled (4hop)", "Non-direct Non-duplicate packets handled (>4hop)",

        "", "",
        "Nr packets while incorrect HW id"
    };

    @Override
    public String getLabel()
    {
        // Looks the label up by ordinal. For example, STAT_NR_STARTUPS has ordinal 1 and returns
        // "Start-ups".
        return labels[this.ordinal()];
    }

    @Override
    public String getUnit()
    {
        // Every constant returns the same empty unit, because no per-constant unit table exists in
        // this enum.
        return "";
    }
    @Override
    public int getSize()
    {
        // Reads the byte width by ordinal. STAT_TOTAL_UP_TIME_MIN at ordinal 0 gives 4, and
        // STAT_AVERAGE_OUTPUT_PERC_TOTAL at ordinal 5 gives 1.
        return valueSizes[this.ordinal()];
    }

    @Override
    public int getIconResId()
    {
        // Every constant returns 0 here; nothing is looked up per constant.
        return 0;
    }

    @Override
    public int getIndex() {
        // Exposes the declaration position directly. Reordering or inserting constants shifts the
        // index callers see, along with the size and label each constant reads.
        return this.ordinal();
    }

    @Override
    public EosCategory getCategory() {
        // The category is fixed rather than derived from the constant, so every statistic reports
        // EosCategory.EOS_STAT.
        return EosCategory.EOS_STAT;
    }

}
