/*
 * Describes each statistics value of an EOS device as an enum constant that carries its byte size,
 * UI label, unit and icon id, and exposes them through EosParameter. The index is the ordinal and
 * the category is always EOS_STAT, so the declaration order of the 95 constants fixes every index
 * from 0 to 94. Adding a constant in the middle shifts the index of every later statistic. Sizes
 * are 1, 2 or 4 bytes and are reported per constant through getSize. The unit and icon id passed
 * to the constructor are the same for every constant.
 */
package com.bellavex.eosmanager.eos.config2;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Statistics fields of an EOS device, with their byte size and label.
 */
public enum EosStatField implements EosParameter {
    /**
     * Start-up and uptime counters, four bytes each, at indices 0 to 2.
     */
    EOS_STAT_TOTAL_UP_TIME_MIN(4, "Uptime", "", 0),
    EOS_STAT_TIME_SINCE_STARTUP_MIN(4, "Time since last start-up", "", 0),
    EOS_STAT_NR_STARTUPS(4, "Start-ups", "", 0),

    /**
     * Ten neighbours of three fields each occupy indices 3 to 32. Neighbour k has its device id at
     * 3+3k, its RSSI at 4+3k and its packet count at 5+3k; for neighbour 9 these are 30, 31 and
     * 32.
     */
    EOS_STAT_NEIGHBOUR0_DEVICE_ID(4, "Neighbour 0 device id", "", 0),
    /**
     * The average RSSI fields are the only one-byte statistics; every other constant is two or
     * four bytes.
     */
    EOS_STAT_NEIGHBOUR0_AVG_RSSI(1, "Neighbour 0 average RSSI", "", 0),
    EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED(4, "Neighbour 0 number of packets received", "", 0),
    EOS_STAT_NEIGHBOUR1_DEVICE_ID(4, "Neighbour 1 device id", "", 0),
    EOS_STAT_NEIGHBOUR1_AVG_RSSI(1, "Neighbour 1 average RSSI", "", 0),
    EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED(4, "Neighbour 1 number of packets received", "", 0),
    EOS_STAT_NEIGHBOUR2_DEVICE_ID(4, "Neighbour 2 device id", "", 0),
    EOS_STAT_NEIGHBOUR2_AVG_RSSI(1, "Neighbour 2 average RSSI", "", 0),
    EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED(4, "Neighbour 2 number of packets received", "", 0),
    EOS_STAT_NEIGHBOUR3_DEVICE_ID(4, "Neighbour 3 device id", "", 0),
    EOS_STAT_NEIGHBOUR3_AVG_RSSI(1, "Neighbour 3 average RSSI", "", 0),
    EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED(4, "Neighbour 3 number of packets received", "", 0),
    EOS_STAT_NEIGHBOUR4_DEVICE_ID(4, "Neighbour 4 device id", "", 0),
    EOS_STAT_NEIGHBOUR4_AVG_RSSI(1, "Neighbour 4 average RSSI", "", 0),
    EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED(4, "Neighbour 4 number of packets received", "", 0),
    EOS_STAT_NEIGHBOUR5_DEVICE_ID(4, "Neighbour 5 device id", "", 0),
    EOS_STAT_NEIGHBOUR5_AVG_RSSI(1, "Neighbour 5 average RSSI", "", 0),
    EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED(4, "Neighbour 5 number of packets received", "", 0),
    EOS_STAT_NEIGHBOUR6_DEVICE_ID(4, "Neighbour 6 device id", "", 0),
    EOS_STAT_NEIGHBOUR6_AVG_RSSI(1, "Neighbour 6 average RSSI", "", 0),
    EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED(4, "Neighbour 6 number of packets received", "", 0),
    EOS_STAT_NEIGHBOUR7_DEVICE_ID(4, "Neighbour 7 device id", "", 0),
    EOS_STAT_NEIGHBOUR7_AVG_RSSI(1, "Neighbour 7 average RSSI", "", 0),
    EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED(4, "Neighbour 7 number of packets received", "", 0),
    EOS_STAT_NEIGHBOUR8_DEVICE_ID(4, "Neighbour 8 device id", "", 0),
    EOS_STAT_NEIGHBOUR8_AVG_RSSI(1, "Neighbour 8 average RSSI", "", 0),
    EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED(4, "Neighbour 8 number of packets received", "", 0),
    EOS_STAT_NEIGHBOUR9_DEVICE_ID(4, "Neighbour 9 device id", "", 0),
    EOS_STAT_NEIGHBOUR9_AVG_RSSI(1, "Neighbour 9 average RSSI", "", 0),
    EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED(4, "Neighbour 9 number of packets received", "", 0),

    /**
     * Two-byte security counters and results occupy indices 33 to 48, with the ten authorization
     * results at 39 to 48.
     */
    EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED(2, "Devices removed", "", 0),
    EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE(2, "Devices unauthorized", "", 0),
    EOS_STAT_DEBUG_SEC_NR_AUTHORIZED(2, "Devices authorized", "", 0),
    EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED(2, "Devices added", "", 0),
    /**
     * Also two bytes, the same as the other members of this group.
     */
    EOS_STAT_LAST_AUTHORIZED_DEVICE_ID(2, "Last authorized device identifier", "", 0),
    EOS_STAT_LAST_TIME_AUTHORIZED(2, "Last time device authorized", "", 0),
    EOS_STAT_DEBUG_SEC_AUTH_RESULT0(2, "Authorization result 0", "", 0),
    EOS_STAT_DEBUG_SEC_AUTH_RESULT1(2, "Authorization result 1", "", 0),
    EOS_STAT_DEBUG_SEC_AUTH_RESULT2(2, "Authorization result 2", "", 0),
    EOS_STAT_DEBUG_SEC_AUTH_RESULT3(2, "Authorization result 3", "", 0),
    EOS_STAT_DEBUG_SEC_AUTH_RESULT4(2, "Authorization result 4", "", 0),
    EOS_STAT_DEBUG_SEC_AUTH_RESULT5(2, "Authorization result 5", "", 0),
    EOS_STAT_DEBUG_SEC_AUTH_RESULT6(2, "Authorization result 6", "", 0),
    EOS_STAT_DEBUG_SEC_AUTH_RESULT7(2, "Authorization result 7", "", 0),
    EOS_STAT_DEBUG_SEC_AUTH_RESULT8(2, "Authorization result 8", "", 0),
    EOS_STAT_DEBUG_SEC_AUTH_RESULT9(2, "Authorization result 9", "", 0),

    /**
     * Flash erase, store and reset-to-default counters, four bytes each, at indices 49 to 62.
     */
    EOS_STAT_DATA_ERASE_FAILED(4, "Flash erase failed", "", 0),
    EOS_STAT_DATA_STORE_FAILED(4, "Flash store failed", "", 0),
    EOS_STAT_DATA_EOSCONF_FLASHED(4, "EOS conf flashed", "", 0),
    EOS_STAT_DATA_EOSINFO_FLASHED(4, "EOS info flashed", "", 0),
    EOS_STAT_DATA_EOSSTAT_FLASHED(4, "EOS stat flashed", "", 0),
    EOS_STAT_DATA_DEVICECONF_FLASHED(4, "Device conf flashed", "", 0),
    EOS_STAT_DATA_DEVICEINFO_FLASHED(4, "Device info flashed", "", 0),
    EOS_STAT_DATA_DEVICESTAT_FLASHED(4, "Device stat flashed", "", 0),
    EOS_STAT_DATA_EOSCONF_TO_DEFAULT(4, "EOS conf default", "", 0),
    EOS_STAT_DATA_EOSINFO_TO_DEFAULT(4, "EOS info default", "", 0),
    EOS_STAT_DATA_EOSSTAT_TO_DEFAULT(4, "EOS stat default", "", 0),
    EOS_STAT_DATA_DEVICECONF_TO_DEFAULT(4, "Device conf default", "", 0),
    EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT(4, "Device info default", "", 0),
    EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT(4, "Device stat default", "", 0),

    /**
     * Packet handling counters and buffer maxima occupy indices 63 to 78.
     */
    EOS_STAT_BLE_PACKETS_FORME(4, "Packets for me", "", 0),
    EOS_STAT_BLE_PACKETS_SEND(4, "Packets send", "", 0),
    EOS_STAT_BLE_PACKETS_FORWARDED(4, "Packets forwarded", "", 0),
    EOS_STAT_BLE_PACKETS_HANDLED(4, "Packets handled", "", 0),
    EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE(4, "Duplicate packets", "", 0),
    EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED(4, "Packets while wrong id", "", 0),
    EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP(4, "Non-direct Non-duplicate packets handled (1hop)", "", 0),
    EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP(4, "Non-direct Non-duplicate packets handled (2hop)", "", 0),
    EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP(4, "Non-direct Non-duplicate packets handled (3hop)", "", 0),
    EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP(4, "Non-direct Non-duplicate packets handled (4hop)", "", 0),
    EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP(4, "Non-direct Non-duplicate packets handled (>4hop)", "", 0),
    EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS(4, "Packet filter number of senders", "", 0),
    /**
     * The TX buffer maxima take two bytes, while the RX buffer maxima at indices 83 and 84 take
     * four.
     */
    EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL(2, "Maximum size of TX buffer overall", "", 0),
    EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP(2, "Maximum size of TX buffer since start-up", "", 0),
    EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL(2, "Maximum size of TX forward buffer overall", "", 0),
    EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP(2, "Maximum size of TX forward buffer since start-up", "", 0),

    /**
     * Broadcaster counters at indices 79 to 81, followed by scanner values at 82 to 84.
     */
    EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH(4, "Broadcaster stopped for flash", "", 0),
    EOS_STAT_BLE_BROADCAST_POSTPONED(4, "Broadcast postponed", "", 0),
    EOS_STAT_BLE_BROADCAST_NR_PERIODIC_PRESENCE(4, "Periodic presence reported", "", 0),

    EOS_STAT_BLE_SCANNER_STOPPED_FOR_FLASH(4, "Scanner stopped for flash", "", 0),
    EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL(4, "Maximum size of RX buffer overall", "", 0),
    EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP(4, "Maximum size of RX buffer since start-up", "", 0),

    /**
     * Counters for external sensor input, at indices 85 to 87.
     */
    EOS_STAT_SENSOR_ADM_EXT_MOTION_USED(4, "External motion used", "", 0),
    EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED(4, "External light used", "", 0),
    EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED(4, "External level used", "", 0),

    /**
     * Fault and error values at indices 88 to 93, each four bytes, including the last error's file
     * name field.
     */
    EOS_STAT_DEBUG_NR_HARDFAULTS(4, "Hard-faults", "", 0),
    EOS_STAT_DEBUG_NR_APP_ERRORS(4, "App errors", "", 0),
    EOS_STAT_DEBUG_NR_SD_ASSERTS(4, "SD asserts", "", 0),
    EOS_STAT_DEBUG_LAST_ERROR_CODE(4, "Last error code", "", 0),
    EOS_STAT_DEBUG_LAST_ERROR_LINE_NR(4, "Last error line number", "", 0),
    EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME(4, "Last error file name", "", 0),

    /**
     * Last constant, at index 94; a statistic appended after it gets index 95.
     */
    EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED(4, "Ble service false packets received", "", 0);

    /**
     * Assigned only by the constructor and read through the getters below.
     */
    private int byteSize;
    private String label;
    private String unit;
    private int iconResId;

    /**
     * Runs once per constant when the enum class initializes, and stores the four arguments
     * unchanged.
     */
    EosStatField(int byteSize, String label, String unit, int iconResId) {
        this.byteSize = byteSize;
        this.label = label;
        this.unit = unit;
        this.iconResId = iconResId;
    }

    /**
     * Get label for use in ui.
     */
    @Override
    public String getLabel() {
        return this.label;
    }

    /**
     * Get unit
     */
    @Override
    public String getUnit() {
        return this.unit;
    }

    /**
     * Get required number of bytes to store the content of the parameter.
     */
    @Override
    public int getSize() {
        return this.byteSize;
    }

    /**
     * Get icon resource identifier.
     */
    @Override
    public int getIconResId() {
        return this.iconResId;
    }

    /**
     * Get parameter index within category.
     */
    @Override
    public int getIndex() {
        // Follows declaration order: EOS_STAT_TOTAL_UP_TIME_MIN is 0,
        // EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED is 33 and
        // EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED is 94.
        return ordinal();
    }

    /**
     * Get category identifier.
     */
    @Override
    public EosCategory getCategory() {
        // Every constant reports this same category, so the index alone tells the statistics
        // apart.
        return EosCategory.EOS_STAT;
    }
}
