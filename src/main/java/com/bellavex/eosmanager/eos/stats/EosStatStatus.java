/*
 * Describes 94 statistics counters as EOS_STAT parameters. They cover uptime and start-ups, ten
 * neighbour records, BLE packet and buffer counters, debug and security counters, hop counts, and
 * analog-in, network and digital-in counters. Each constant passes its ordinal() as an index into
 * two parallel arrays to get its label and size, and getIndex returns that same ordinal, so
 * declaration order is the shared key. Unit is always empty and icon id always 0.
 */
package com.bellavex.eosmanager.eos.stats;

import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.field.EosCategory;

public enum EosStatStatus implements EosParameter {
    /**
     * Ordinals 0 to 4 hold the start-up and authorization values, each of size 4.
     */
    STAT_TOTAL_UP_TIME_MIN, //UINT32
    STAT_NR_STARTUPS, //UINT32
    STAT_TIME_SINCE_STARTUP_MIN, //UINT32
    STAT_LAST_AUTHORIZED_DEVICE_ID, //UINT32
    STAT_LAST_TIME_AUTHORIZED, //UINT32
    /**
     * Each neighbour record is three consecutive constants: device id, average RSSI and packet
     * count. The records for neighbours 0 to 9 fill ordinals 5 to 34, and neighbour n starts at
     * ordinal 5 + 3n, so neighbour 3 starts at 14.
     */
    STAT_NEIGHBOUR0_DEVICE_ID, //UINT32
    STAT_NEIGHBOUR0_AVG_RSSI, //UINT8
    STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, //UINT32
    STAT_NEIGHBOUR1_DEVICE_ID, //UINT32
    STAT_NEIGHBOUR1_AVG_RSSI, //UINT8
    STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, //UINT32
    STAT_NEIGHBOUR2_DEVICE_ID, //UINT32
    STAT_NEIGHBOUR2_AVG_RSSI, //UINT8
    STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, //UINT32
    STAT_NEIGHBOUR3_DEVICE_ID, //UINT32
    STAT_NEIGHBOUR3_AVG_RSSI, //UINT8
    STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, //UINT32
    STAT_NEIGHBOUR4_DEVICE_ID, //UINT32
    STAT_NEIGHBOUR4_AVG_RSSI, //UINT8
    STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, //UINT32
    STAT_NEIGHBOUR5_DEVICE_ID, //UINT32
    STAT_NEIGHBOUR5_AVG_RSSI, //UINT8
    STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, //UINT32
    STAT_NEIGHBOUR6_DEVICE_ID, //UINT32
    STAT_NEIGHBOUR6_AVG_RSSI, //UINT8
    STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, //UINT32
    STAT_NEIGHBOUR7_DEVICE_ID, //UINT32
    STAT_NEIGHBOUR7_AVG_RSSI, //UINT8
    STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, //UINT32
    STAT_NEIGHBOUR8_DEVICE_ID, //UINT32
    STAT_NEIGHBOUR8_AVG_RSSI, //UINT8
    STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, //UINT32
    STAT_NEIGHBOUR9_DEVICE_ID, //UINT32
    STAT_NEIGHBOUR9_AVG_RSSI, //UINT8
    STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, //UINT32
    /**
     * BLE packet counters fill ordinals 35 to 40, all of size 4.
     */
    STAT_BLE_PACKETS_HANDLED, //UINT32
    STAT_BLE_PACKETS_FORWARDED, //UINT32
    STAT_BLE_PACKETS_FORME, //UINT32
    STAT_BLE_PACKETS_SEND, //UINT32
    STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE,
    STAT_BLE_BROADCAST_STOPPED_FOR_FLASH,
    /**
     * The six buffer maxima at ordinals 41 to 46 each have size 2, matching their UINT16 notes.
     */
    STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, //UINT16
    STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, //UINT16
    STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, //UINT16
    STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, //UINT16
    STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, //UINT16
    STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, //UINT16
    STAT_DEBUG_NR_HARDFAULTS, //UINT32
    STAT_DEBUG_NR_APP_ERRORS, //UINT32
    STAT_DEBUG_NR_SD_ASSERTS, //UINT32
    /**
     * The last-error trio at ordinals 50 to 52 has sizes 4, 2 and 4, so the line number is
     * narrower than the values on either side of it.
     */
    STAT_DEBUG_LAST_ERROR_CODE, //UINT4
    STAT_DEBUG_LAST_ERROR_LINE_NR, //UINT2
    STAT_DEBUG_LAST_ERROR_FILE_NAME,
    STAT_DEBUG_NR_FLASH_CONF, //UINT4
    STAT_DEBUG_NR_FLASH_INFO, //UINT4
    STAT_DEBUG_NR_FLASH_STAT_TIMED, //UINT4
    STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN, //UINT4
    STAT_DEBUG_NR_FLASH_SENS, //UINT4
    /**
     * The security counters and the ten authorization results fill ordinals 58 to 72, all of size
     * 2.
     */
    STAT_DEBUG_SEC_NR_DEVICES_ADDED, //UINT2
    STAT_DEBUG_SEC_NR_DEVICES_REMOVED, //UINT2
    STAT_DEBUG_SEC_NR_AUTHORIZED, //UINT2
    STAT_DEBUG_SEC_NR_UNAUTHORIZE, //UINT2
    STAT_DEBUG_SEC_NR_SUPER_SECRET, //UINT2
    STAT_DEBUG_SEC_AUTH_RESULT0, //UINT2
    STAT_DEBUG_SEC_AUTH_RESULT1, //UINT2
    STAT_DEBUG_SEC_AUTH_RESULT2, //UINT2
    STAT_DEBUG_SEC_AUTH_RESULT3, //UINT2
    STAT_DEBUG_SEC_AUTH_RESULT4, //UINT2
    STAT_DEBUG_SEC_AUTH_RESULT5, //UINT2
    STAT_DEBUG_SEC_AUTH_RESULT6, //UINT2
    STAT_DEBUG_SEC_AUTH_RESULT7, //UINT2
    STAT_DEBUG_SEC_AUTH_RESULT8, //UINT2
    STAT_DEBUG_SEC_AUTH_RESULT9, //UINT2
    STAT_DEBUG_NR_POWER_MANAGER_UDPATES, //UINT4
    STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER, //UINT4
    /**
     * At ordinal 75 this counter has size 2, while the power manager and overflow counters just
     * before it have 4.
     */
    STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, //UINT2
    /**
     * Hop counters fill ordinals 76 to 80, each of size 4.
     */
    STAT_BLE_PACKETS_NOT_DIRECT_1HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_2HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_3HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_4HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP,
    /**
     * At ordinal 81 this is the only size-1 entry outside the ten neighbour RSSI fields.
     */
    STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR,
    STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, //UINT4
    STAT_ANALOGIN_WRONG_ADC_READINGS,
    STAT_ANALOGIN_EXTERNAL_GROUPS_INFORMED,
    STAT_NTW_COMPLETE_LAST_TIME_SINCE_FAILURE_M,
    STAT_NTW_COMPLETE_DEVICE_ADD_ERROR,
    STAT_NTW_COMPLETE_NR_REQUESTS_DONE,
    /**
     * Ordinals 88 to 91 alternate between digital input 0 and input 1, with the total counts
     * before the counts since start-up; all have size 4.
     */
    STAT_AMOUNT_DIGITALIN0_EVENTS_DETECTED_TOTAL, //UINT4
    STAT_AMOUNT_DIGITALIN1_EVENTS_DETECTED_TOTAL, //UINT4
    STAT_AMOUNT_DIGITALIN0_EVENTS_DETECTED_SINCE_STARTUP, //UINT4
    STAT_AMOUNT_DIGITALIN1_EVENTS_DETECTED_SINCE_STARTUP, //UINT4
    STAT_DEBUG_NR_DIGITALIN0_EXTERNAL_GROUPS_INFORMED,
    STAT_DEBUG_NR_DIGITALIN1_EXTERNAL_GROUPS_INFORMED;

    /**
     * Each row follows one group of constants: five start-up and authorization values, ten
     * neighbour rows of 4,1,4, then the BLE, buffer, debug, security, hop, analog, network and
     * digital-in groups. For example, STAT_NEIGHBOUR3_AVG_RSSI has ordinal 5 + 3·3 + 1 = 15, and
     * lengths[15] = 1.
     */
    private int[] lengths = {4,4,4,4,4,
                             4,1,4,
                             4,1,4,
                             4,1,4,
                             4,1,4,
                             4,1,4,
                             4,1,4,
                             4,1,4,
                             4,1,4,
                             4,1,4,
                             4,1,4,
                             4,4,4,4,
                             4,4,
                             2,2,2,
                             2,2,2,
                             4,4,4,
                             4,2,4,
                             4,4,4,4,4,
                             2,2,2,2,2,
                             2,2,2,2,2,
                             2,2,2,2,2,
                             4,4,2,
                             4,4,4,4,4,
                             1,4,
                             4,4,4,4,4,
                             4,4,4,4,
                             4,4};
    /**
     * Several labels repeat, such as "Events detected total" for both digital inputs and "Groups
     * informed" for the last two constants, so the label alone does not say which input a value
     * belongs to; the ordinal does.
     */
    private String[] descriptions = {
                "Uptime",
                "Start-ups",
                "Time since last start-up",
                "Last authorized device identifier",
                "Last time device authorized",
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
                "Power manager updates",
                "Number of overflows prevented",
                "Packet filter number of senders",
                "Non-direct Non-duplicate packets handled (1hop)",
                "Non-direct Non-duplicate packets handled (2hop)",
                "Non-direct Non-duplicate packets handled (3hop)",
                "Non-direct Non-duplicate packets handled (4hop)",
                "Non-direct Non-duplicate packets handled (>4hop)",
                "Bootload triggers so far",
                "Nr packets while incorrect HW id",
                "Wrong ADC readings",
                "External groups informed", //AnalogIn
                "Time since failure",
                "Device add error",
                "Number of requests",
                "Events detected total",
                "Events detected total",
                "Events detected startup",
                "Events detected startup",
                "Groups informed", // DigitalIn0
                "Groups informed" //DigitalIn1
    };

    @Override
    public String getLabel(){
        return descriptions[this.ordinal()];
    }

    @Override
    public String getUnit() {
        return ""; //no unit
    }

    /**
     * Because the lookup is by position, a constant added without a matching lengths entry makes
     * this call throw ArrayIndexOutOfBoundsException, and a misplaced entry silently gives every
     * later constant its neighbour's size.
     */
    @Override
    public int getSize() {
        return lengths[this.ordinal()];
    }

    @Override
    public int getIconResId() {
        return 0; //no icon
    }

    @Override
    public int getIndex() {
        return this.ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.EOS_STAT;
    }

}
