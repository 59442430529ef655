/*
 * Defines the device statistics parameters in the EOS_STAT category. They cover uptime and
 * start-up counters, the last authorization, ten neighbour slots of device id, average RSSI and
 * packet count, BLE packet and buffer counters, debug and security counters, hop counts and
 * digital-input event counts. As in the device enums, each constant finds its byte size and label
 * by ordinal in two parallel arrays, so the constant list and both arrays must stay in the same
 * order. Sizes vary between 1, 2 and 4 bytes; the unit is empty, the icon id is 0 and the index is
 * the ordinal.
 */
package com.bellavex.eosmanager.eos.c.a.stat;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Ordinals run from 0 for STAT_TOTAL_UP_TIME_MIN to 87 for
 * STAT_AMOUNT_DIGITALIN0_EVENTS_DETECTED_SINCE_STARTUP, and getSize, getLabel and getIndex all
 * depend on these positions.
 */
public enum Statistic implements EosParameter {
    /**
     * Ordinals 0 to 2, together with the authorization pair at 3 and 4, are 4 bytes each.
     */
    STAT_TOTAL_UP_TIME_MIN,
    STAT_NR_STARTUPS,
    STAT_TIME_SINCE_STARTUP_MIN,

    STAT_LAST_AUTHORIZED_DEVICE_ID,
    STAT_LAST_TIME_AUTHORIZED,

    /**
     * Neighbour slot k occupies ordinals 5+3k to 7+3k: device id (4 bytes), average RSSI (1 byte)
     * and packets received (4 bytes). For slot 0 that gives ordinals 5, 6 and 7, so getSize on
     * STAT_NEIGHBOUR0_AVG_RSSI reads valueSizes[6], which is 1.
     */
    STAT_NEIGHBOUR0_DEVICE_ID,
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

    /**
     * Slot 9 ends the neighbour block at ordinal 34, and STAT_BLE_PACKETS_HANDLED follows at 35.
     */
    STAT_NEIGHBOUR9_DEVICE_ID,
    STAT_NEIGHBOUR9_AVG_RSSI,
    STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED,

    STAT_BLE_PACKETS_HANDLED,

    /**
     * Ordinals 36 to 40, 4 bytes each.
     */
    STAT_BLE_PACKETS_FORWARDED,
    STAT_BLE_PACKETS_FORME,
    STAT_BLE_PACKETS_SEND,
    STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE,
    STAT_BLE_BROADCAST_STOPPED_FOR_FLASH,

    /**
     * The six maximum-buffer-size entries, ordinals 41 to 46, are 2 bytes each. They alternate
     * overall, then since start-up, for forward TX, TX and RX.
     */
    STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL,
    STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP,

    STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL,
    STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP,

    STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL,
    STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP,

    /**
     * The debug block at ordinals 47 to 57 uses 4 bytes per entry, except
     * STAT_DEBUG_LAST_ERROR_LINE_NR at ordinal 51, which uses 2.
     */
    STAT_DEBUG_NR_HARDFAULTS,
    STAT_DEBUG_NR_APP_ERRORS,
    STAT_DEBUG_NR_SD_ASSERTS,
    STAT_DEBUG_LAST_ERROR_CODE,
    STAT_DEBUG_LAST_ERROR_LINE_NR,
    STAT_DEBUG_LAST_ERROR_FILE_NAME,
    /**
     * The five flash counters take ordinals 53 to 57.
     */
    STAT_DEBUG_NR_FLASH_CONF,
    STAT_DEBUG_NR_FLASH_INFO,
    STAT_DEBUG_NR_FLASH_STAT_TIMED,
    STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN,
    STAT_DEBUG_NR_FLASH_SENS,

    /**
     * The five security counters at ordinals 58 to 62 are 2 bytes each.
     */
    STAT_DEBUG_SEC_NR_DEVICES_ADDED,
    STAT_DEBUG_SEC_NR_DEVICES_REMOVED,
    STAT_DEBUG_SEC_NR_AUTHORIZED,
    STAT_DEBUG_SEC_NR_UNAUTHORIZE,
    STAT_DEBUG_SEC_NR_SUPER_SECRET,

    /**
     * Authorization results occupy ordinals 63 to 72. Results 0 to 7 are 2 bytes, but results 8
     * and 9, at ordinals 71 and 72, are 4 bytes, so sizes cannot be assumed uniform within a
     * group.
     */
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

    /**
     * Ordinals 73 and 74, 4 bytes each.
     */
    STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES,
    STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES,

    /**
     * STAT_DEBUG_NR_POWER_MANAGER_UDPATES at ordinal 75 is 2 bytes. The overflow counter and the
     * packet-filtering sender count, at 76 and 77, are 4 bytes each.
     */
    STAT_DEBUG_NR_POWER_MANAGER_UDPATES,
    STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER,
    /**
     * In the size table this entry is grouped with the hop counters rather than with the overflow
     * counter. Only its position, ordinal 77, decides which size and label it gets.
     */
    STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,

    /**
     * Hop counters occupy ordinals 78 to 82, 4 bytes each. The last one is labelled ">4hop".
     */
    STAT_BLE_PACKETS_NOT_DIRECT_1HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_2HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_3HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_4HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP,

    /**
     * Ordinals 83 and 84, 4 bytes each.
     */
    STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR,
    STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED,

    /**
     * Ordinal 85, 4 bytes, labelled "External groups informed".
     */
    STAT_DEBUG_NR_DIGITALIN0_EXTERNAL_GROUPS_INFORMED,

    /**
     * The last two constants, ordinals 86 and 87, match the last entries of both arrays. A
     * constant added after them needs a size and a label appended at the end of each array.
     */
    STAT_AMOUNT_DIGITALIN0_EVENTS_DETECTED_TOTAL,
    STAT_AMOUNT_DIGITALIN0_EVENTS_DETECTED_SINCE_STARTUP,

    /**
     * Any constant inserted before this point shifts the size and label lookup of every constant
     * after it, unless both arrays get an entry at the same position.
     */
    ;

    // value size in bytes, indexed by ordinal
    private int[] valueSizes = new int[]{
            4,	// STAT_TOTAL_UP_TIME_MIN
            4,	// STAT_NR_STARTUPS
            4,	// STAT_TIME_SINCE_STARTUP_MIN

            4,	// STAT_LAST_AUTHORIZED_DEVICE_ID
            4,	// STAT_LAST_TIME_AUTHORIZED


            4,	// STAT_NEIGHBOUR0_DEVICE_ID
            1,	// STAT_NEIGHBOUR0_AVG_RSSI
            4,	// STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED

            4,	// STAT_NEIGHBOUR1_DEVICE_ID
            1,	// STAT_NEIGHBOUR1_AVG_RSSI
            4,	// STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED

            4,	// STAT_NEIGHBOUR2_DEVICE_ID
            1,	// STAT_NEIGHBOUR2_AVG_RSSI
            4,	// STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED

            4,	// STAT_NEIGHBOUR3_DEVICE_ID
            1,	// STAT_NEIGHBOUR3_AVG_RSSI
            4,	// STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED

            4,	// STAT_NEIGHBOUR4_DEVICE_ID
            1,	// STAT_NEIGHBOUR4_AVG_RSSI
            4,	// STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED

            4,	// STAT_NEIGHBOUR5_DEVICE_ID
            1,	// STAT_NEIGHBOUR5_AVG_RSSI
            4,	// STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED

            4,	// STAT_NEIGHBOUR6_DEVICE_ID
            1,	// STAT_NEIGHBOUR6_AVG_RSSI
            4,	// STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED

            4,	// STAT_NEIGHBOUR7_DEVICE_ID
            1,	// STAT_NEIGHBOUR7_AVG_RSSI
            4,	// STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED

            4,	// STAT_NEIGHBOUR8_DEVICE_ID
            1,	// STAT_NEIGHBOUR8_AVG_RSSI
            4,	// STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED

            4,	// STAT_NEIGHBOUR9_DEVICE_ID
            1,	// STAT_NEIGHBOUR9_AVG_RSSI
            4,	// STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED

            4,	// STAT_BLE_PACKETS_HANDLED

            4,	// STAT_BLE_PACKETS_FORWARDED
            4,	// STAT_BLE_PACKETS_FORME
            4,	// STAT_BLE_PACKETS_SEND
            4,	// STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE
            4,	// STAT_BLE_BROADCAST_STOPPED_FOR_FLASH

            2,	// STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL
            2,	// STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP
            2,	// STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL
            2,	// STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP
            2,	// STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL
            2,	// STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP

            4,	// STAT_DEBUG_NR_HARDFAULTS
            4,	// STAT_DEBUG_NR_APP_ERRORS
            4,	// STAT_DEBUG_NR_SD_ASSERTS
            4,	// STAT_DEBUG_LAST_ERROR_CODE
            2,	// STAT_DEBUG_LAST_ERROR_LINE_NR
            4,	// STAT_DEBUG_LAST_ERROR_FILE_NAME

            4,	// STAT_DEBUG_NR_FLASH_CONF
            4,	// STAT_DEBUG_NR_FLASH_INFO
            4,	// STAT_DEBUG_NR_FLASH_STAT_TIMED
            4,	// STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN
            4,	// STAT_DEBUG_NR_FLASH_SENS

            2,	// STAT_DEBUG_SEC_NR_DEVICES_ADDED
            2,	// STAT_DEBUG_SEC_NR_DEVICES_REMOVED
            2,	// STAT_DEBUG_SEC_NR_AUTHORIZED
            2,	// STAT_DEBUG_SEC_NR_UNAUTHORIZE
            2,	// STAT_DEBUG_SEC_NR_SUPER_SECRET

            2,	// STAT_DEBUG_SEC_AUTH_RESULT0
            2,	// STAT_DEBUG_SEC_AUTH_RESULT1
            2,	// STAT_DEBUG_SEC_AUTH_RESULT2
            2,	// STAT_DEBUG_SEC_AUTH_RESULT3
            2,	// STAT_DEBUG_SEC_AUTH_RESULT4
            2,	// STAT_DEBUG_SEC_AUTH_RESULT5
            2,	// STAT_DEBUG_SEC_AUTH_RESULT6
            2,	// STAT_DEBUG_SEC_AUTH_RESULT7
            4,	// STAT_DEBUG_SEC_AUTH_RESULT8
            4,	// STAT_DEBUG_SEC_AUTH_RESULT9

            4,	// STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES
            4,	// STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES

            2,	// STAT_DEBUG_NR_POWER_MANAGER_UDPATES
            4,	// STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER

            4,	// STAT_DEBUG_PACKET_FILTERING_NR_SENDERS
            4,	// STAT_BLE_PACKETS_NOT_DIRECT_1HOP
            4,	// STAT_BLE_PACKETS_NOT_DIRECT_2HOP
            4,	// STAT_BLE_PACKETS_NOT_DIRECT_3HOP
            4,	// STAT_BLE_PACKETS_NOT_DIRECT_4HOP
            4,	// STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP

            4,      // STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR
            4,      // STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED

            4,      // STAT_DEBUG_NR_DIGITALIN0_EXTERNAL_GROUPS_INFORMED

            4,      // STAT_AMOUNT_DIGITALIN0_EVENTS_DETECTED_TOTAL
            4,      // STAT_AMOUNT_DIGITALIN0_EVENTS_DETECTED_SINCE_STARTUP
    };

    /**
     * Labels follow the same ordinal order as valueSizes. For example, ordinal 50,
     * STAT_DEBUG_LAST_ERROR_CODE, reads "Last error code". A missing entry shifts the labels after
     * it and makes getLabel throw ArrayIndexOutOfBoundsException for the highest ordinal.
     */
    private String[] descriptions = new String[] {
            "Uptime",	// STAT_TOTAL_UP_TIME_MIN
            "Start-ups",	// STAT_NR_STARTUPS
            "Time since last start-up",	// STAT_TIME_SINCE_STARTUP_MIN

            "Last authorized device identifier",	// STAT_LAST_AUTHORIZED_DEVICE_ID
            "Last time device authorized",	// STAT_LAST_TIME_AUTHORIZED

            "Neighbour 0 device id",	// STAT_NEIGHBOUR0_DEVICE_ID
            "Neighbour 0 average RSSI",	// STAT_NEIGHBOUR0_AVG_RSSI
            "Neighbour 0 number of packets received",	// STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED
            "Neighbour 1 device id",	// STAT_NEIGHBOUR1_DEVICE_ID
            "Neighbour 1 average RSSI",	// STAT_NEIGHBOUR1_AVG_RSSI
            "Neighbour 1 number of packets received",	// STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED
            "Neighbour 2 device id",	// STAT_NEIGHBOUR2_DEVICE_ID
            "Neighbour 2 average RSSI",	// STAT_NEIGHBOUR2_AVG_RSSI
            "Neighbour 2 number of packets received",	// STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED
            "Neighbour 3 device id",	// STAT_NEIGHBOUR3_DEVICE_ID
            "Neighbour 3 average RSSI",	// STAT_NEIGHBOUR3_AVG_RSSI
            "Neighbour 3 number of packets received",	// STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED
            "Neighbour 4 device id",	// STAT_NEIGHBOUR4_DEVICE_ID
            "Neighbour 4 average RSSI",	// STAT_NEIGHBOUR4_AVG_RSSI
            "Neighbour 4 number of packets received",	// STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED
            "Neighbour 5 device id",	// STAT_NEIGHBOUR5_DEVICE_ID
            "Neighbour 5 average RSSI",	// STAT_NEIGHBOUR5_AVG_RSSI
            "Neighbour 5 number of packets received",	// STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED
            "Neighbour 6 device id",	// STAT_NEIGHBOUR6_DEVICE_ID
            "Neighbour 6 average RSSI",	// STAT_NEIGHBOUR6_AVG_RSSI
            "Neighbour 6 number of packets received",	// STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED
            "Neighbour 7 device id",	// STAT_NEIGHBOUR7_DEVICE_ID
            "Neighbour 7 average RSSI",	// STAT_NEIGHBOUR7_AVG_RSSI
            "Neighbour 7 number of packets received",	// STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED
            "Neighbour 8 device id",	// STAT_NEIGHBOUR8_DEVICE_ID
            "Neighbour 8 average RSSI",	// STAT_NEIGHBOUR8_AVG_RSSI
            "Neighbour 8 number of packets received",	// STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED
            "Neighbour 9 device id",	// STAT_NEIGHBOUR9_DEVICE_ID
            "Neighbour 9 average RSSI",	// STAT_NEIGHBOUR9_AVG_RSSI
            "Neighbour 9 number of packets received",	// STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED

            "Packets handled",	// STAT_BLE_PACKETS_HANDLED

            "Packets forwarded",	// STAT_BLE_PACKETS_FORWARDED
            "Packets for me",	// STAT_BLE_PACKETS_FORME
            "Packets send",	// STAT_BLE_PACKETS_SEND
            "Duplicate packets",	// STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE
            "Times stopped for flash",	// STAT_BLE_BROADCAST_STOPPED_FOR_FLASH

            "Maximum size of TX forward buffer overall",	// STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL
            "Maximum size of TX forward buffer since start-up",	// STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP
            "Maximum size of TX buffer overall",	// STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL
            "Maximum size of TX buffer since start-up",	// STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP
            "Maximum size of RX buffer overall",	// STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL
            "Maximum size of RX buffer since start-up",	// STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP

            "Hard-faults",	// STAT_DEBUG_NR_HARDFAULTS
            "App errors",	// STAT_DEBUG_NR_APP_ERRORS
            "SD asserts",	// STAT_DEBUG_NR_SD_ASSERTS
            "Last error code",	// STAT_DEBUG_LAST_ERROR_CODE
            "Last error line number",	// STAT_DEBUG_LAST_ERROR_LINE_NR
            "Last error file name",	// STAT_DEBUG_LAST_ERROR_FILE_NAME

            "Conf flash",	// STAT_DEBUG_NR_FLASH_CONF
            "Info flash",	// STAT_DEBUG_NR_FLASH_INFO
            "Stat timed flash",	// STAT_DEBUG_NR_FLASH_STAT_TIMED
            "Stat shutdown flash",	// STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN
            "Sens flash",	// STAT_DEBUG_NR_FLASH_SENS

            "Devices added",	// STAT_DEBUG_SEC_NR_DEVICES_ADDED
            "Devices removed",	// STAT_DEBUG_SEC_NR_DEVICES_REMOVED
            "Devices authorized",	// STAT_DEBUG_SEC_NR_AUTHORIZED
            "Devices unauthorized",	// STAT_DEBUG_SEC_NR_UNAUTHORIZE
            "Super secrets",	// STAT_DEBUG_SEC_NR_SUPER_SECRET

            "Authorization result 0",	// STAT_DEBUG_SEC_AUTH_RESULT0
            "Authorization result 1",	// STAT_DEBUG_SEC_AUTH_RESULT1
            "Authorization result 2",	// STAT_DEBUG_SEC_AUTH_RESULT2
            "Authorization result 3",	// STAT_DEBUG_SEC_AUTH_RESULT3
            "Authorization result 4",	// STAT_DEBUG_SEC_AUTH_RESULT4
            "Authorization result 5",	// STAT_DEBUG_SEC_AUTH_RESULT5
            "Authorization result 6",	// STAT_DEBUG_SEC_AUTH_RESULT6
            "Authorization result 7",	// STAT_DEBUG_SEC_AUTH_RESULT7
            "Authorization result 8",	// STAT_DEBUG_SEC_AUTH_RESULT8
            "Authorization result 9",	// STAT_DEBUG_SEC_AUTH_RESULT9

            "Internal sensor updates",	// STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES
            "External sensor updates",	// STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES

            "Power manager updates",	// STAT_DEBUG_NR_POWER_MANAGER_UDPATES
            "Number of overflows prevented",	// STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER

            "Packet filter number of senders",	// STAT_DEBUG_PACKET_FILTERING_NR_SENDERS
            "Non-direct Non-duplicate packets handled (1hop)",	// STAT_BLE_PACKETS_NOT_DIRECT_1HOP
            "Non-direct Non-duplicate packets handled (2hop)",	// STAT_BLE_PACKETS_NOT_DIRECT_2HOP
            "Non-direct Non-duplicate packets handled (3hop)",	// STAT_BLE_PACKETS_NOT_DIRECT_3HOP
            "Non-direct Non-duplicate packets handled (4hop)",	// STAT_BLE_PACKETS_NOT_DIRECT_4HOP
            "Non-direct Non-duplicate packets handled (>4hop)",	// STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP

            "Bootload triggers so far",   // STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR
            "Nr packets while incorrect HW id",      // STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED

            "External groups informed",   // STAT_DEBUG_NR_DIGITALIN0_EXTERNAL_GROUPS_INFORMED

            "Events detected total",   // STAT_AMOUNT_DIGITALIN0_EVENTS_DETECTED_TOTAL
            "Events detected startup",   // STAT_AMOUNT_DIGITALIN0_EVENTS_DETECTED_SINCE_STARTUP

    };



    /**
     * Each constant builds its own copy of both arrays when it is constructed, but reads only the
     * entry at its own ordinal.
     */
    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }

    @Override
    public String getUnit() {
        // Empty for every constant, so no unit text comes from this enum.
        return "";
    }

    @Override
    public int getSize() {
        // Returns 1, 2 or 4 depending on the constant. For example, STAT_DEBUG_SEC_AUTH_RESULT8 at
        // ordinal 71 gives 4, while STAT_DEBUG_SEC_AUTH_RESULT7 at ordinal 70 gives 2.
        return valueSizes[ordinal()];
    }

    @Override
    public int getIconResId() {
        // 0 for every constant.
        return 0;
    }

    @Override
    public int getIndex() {
        // The index is the declaration position, so inserting or removing a constant changes it
        // for every later constant.
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        // Every constant reports EOS_STAT, whereas each device enum reports its own DEVICE_
        // category.
        return EosCategory.EOS_STAT;
    }

}
