/*
 * Describes every configuration parameter of the EOS_CONF category through parallel arrays indexed
 * by the constant's ordinal. sizes gives the byte width: 1 for the 8-bit fields, 4 for the 32-bit
 * ones, and 2 for some others. descriptions gives the label, and icons gives an Android drawable
 * id or 0. getIndex also returns the ordinal, so the constant order binds all four getters
 * together. Each of the three arrays needs exactly one entry per constant, 46 in all, in that
 * order.
 */
package com.bellavex.eosmanager.eos.eoscontrol;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum EosConf implements EosParameter {
    // 8 bit
    CONF_POWER_LEVEL_PERC,

    /**
     * The PIR detection settings are one byte each. For example,
     * CONF_LOCAL_PIR_DETECTION_INTERVAL_S at ordinal 1 reads sizes[1] = 1 and icons[1] =
     * pir_detection_interval_icon.
     */
    CONF_LOCAL_PIR_DETECTION_INTERVAL_S,
    CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,

    // 32 bit
    CONF_LOCAL_PIR_NETWORKS_TO_INFORM,
    /**
     * A four-byte value like the networks field above it. Ordinals 3 and 4 are the only 32-bit
     * entries before CONF_DEVICE_PART_OF_GROUPS at ordinal 20, the third and last one.
     */
    CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM,

    /**
     * Ordinals 5 to 12 mix widths: the time to inform after motion (8) and the time to dim (10)
     * take two bytes, and the rest take one.
     */
    CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S,
    CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT,
    CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
    CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S,
    CONF_MOTION_OWN_PIR_USED,
    /**
     * At ordinal 10, getSize returns 2, getLabel returns "Time to dim" and getIconResId returns
     * time_dim_icon. getUnit returns an empty string, as it does for every constant here.
     */
    CONF_MOTION_TIME_TO_DIM_S,
    CONF_MOTION_DIM_PERC,
    CONF_LCTEMPSENSOR_TYPE,

    /**
     * The temperature block runs from ordinal 13 to 17. The sampling interval and both ADC
     * thresholds are two bytes, while the flag and the sample count are one byte each.
     */
    CONF_LOCAL_TEMP_OWN_LCTEMP_USED,
    CONF_LOCAL_TEMP_SAMPLING_INT_S, //sampling interval between temperature measurements in seconds
    CONF_LOCAL_TEMP_NR_SAMPLING_FOR_AVG, // total number of temperature measurements for averaging
    CONF_LOCAL_TEMP_START_DIM_ADC, // ADC value for starting of the dimming
    CONF_LOCAL_TEMP_STOP_LL_ADC, // ADC value for complete stop of dimming

    CONF_STATUS_IND_USED,

    /**
     * The device identity fields run from ordinal 19 to 23. Part-of-groups (20) is four bytes and
     * the map id (21) is two, while the network id and both coordinates are one byte.
     */
    CONF_DEVICE_NETWORK_ID,
    CONF_DEVICE_PART_OF_GROUPS,
    CONF_DEVICE_MAP_ID,
    CONF_DEVICE_COORDINATES_X,
    CONF_DEVICE_COORDINATES_Y,

    // configuration for the BLE module:
    CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,
    /**
     * The BLE settings run from ordinal 25 to 43. Only the first start configuration time (25) and
     * the secret handshake (29) are two bytes wide; the other seventeen are one byte.
     */
    CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
    CONF_BLE_FORCED_RESTART_WITHIN_MIN,
    CONF_BLE_STORE_DEVICES,
    CONF_BLE_RECORD_RSSI,
    CONF_BLE_SECRET_HANDSHAKE,
    CONF_BLE_HARDCODED_SECRET_USED_BEFORE,
    CONF_BLE_USE_CONNECTABLE_PACKETS,
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,
    CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,
    CONF_BLE_BROADCAST_POWER_LEVEL,
    CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,
    /**
     * This constant still holds ordinal 37, with a one-byte size and the label "Broadcast hops for
     * own packets". Removing it would shift the index and every array lookup of each constant
     * declared after it.
     */
    NOT_USED_CONF_BLE_BROADCAST_HOPS_OWN_PACKETS,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,
    /**
     * The three scanner timing values, ordinals 41 to 43, are one byte each, like the other BLE
     * values from ordinal 30 on.
     */
    CONF_BLE_SCANNER_SCAN_WINDOW_MS,
    CONF_BLE_SCANNER_SCAN_INTERVAL_MS,
    CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS,

    // usage of PA module
    CONF_PA_USE_EXTERNAL_ANT,
    /**
     * The last constant, ordinal 45, so each array has to end with its entry for the lookups to
     * stay aligned.
     */
    CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX
    ;

    /**
     * Widths in bytes by ordinal, built once per constant as an instance field. The trailing names
     * keep each position checkable against the declaration order. The entries are 35 one-byte, 8
     * two-byte and 3 four-byte values, 63 bytes in total. For example, getSize returns 4 at
     * ordinal 20 for CONF_DEVICE_PART_OF_GROUPS.
     */
    private int[] sizes = new int[]{
            1,      // CONF_POWER_LEVEL_PERC
            1,      // CONF_LOCAL_PIR_DETECTION_INTERVAL_S
            1,      // CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR
            4,      // CONF_LOCAL_PIR_NETWORKS_TO_INFORM
            4,      // CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM
            1,      // CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S
            1,      // CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT
            1,      // CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC
            2,      // CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S
            1,      // CONF_MOTION_OWN_PIR_USED
            2,      // CONF_MOTION_TIME_TO_DIM_S
            1,      // CONF_MOTION_DIM_PERC
            1,      // CONF_LCTEMPSENSOR_TYPE

            1,      // CONF_LOCAL_TEMP_OWN_LCTEMP_USED
            2,      // CONF_LOCAL_TEMP_SAMPLING_INT_S
            1,      // CONF_LOCAL_TEMP_NR_SAMPLING_FOR_AVG
            2,      // CONF_LOCAL_TEMP_START_DIM_ADC
            2,      // CONF_LOCAL_TEMP_STOP_LL_ADC

            1,      // CONF_STATUS_IND_USED

            1,      // CONF_DEVICE_NETWORK_ID
            4,     // CONF_DEVICE_PART_OF_GROUPS
            2,      // CONF_DEVICE_MAP_ID
            1,      // CONF_DEVICE_COORDINATES_X
            1,      // CONF_DEVICE_COORDINATES_Y

            1,      // CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H
            2,      // CONF_BLE_FIRST_START_CONFIG_TIME_MIN
            1,      // CONF_BLE_FORCED_RESTART_WITHIN_MIN
            1,      // CONF_BLE_STORE_DEVICES

            1,      // CONF_BLE_RECORD_RSSI
            2,      // CONF_BLE_SECRET_HANDSHAKE
            1,      // CONF_BLE_HARDCODED_SECRET_USED_BEFORE

            1,      // CONF_BLE_USE_CONNECTABLE_PACKETS
            1,      // CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS
            1,      // CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET
            1,      // CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET
            1,      // CONF_BLE_BROADCAST_POWER_LEVEL
            1,      // CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE
            1,      // NOT_USED_CONF_BLE_BROADCAST_HOPS_OWN_PACKETS
            1,      // CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE
            1,      // CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET
            1,      // CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO

            1,      // CONF_BLE_SCANNER_SCAN_WINDOW_MS
            1,      // CONF_BLE_SCANNER_SCAN_INTERVAL_MS
            1,      // CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS

            1,      // CONF_PA_USE_EXTERNAL_ANT
            1       // CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX
    };

    /**
     * Labels by ordinal. Unlike sizes and icons, this array has no per-entry names, so its
     * alignment can only be checked by counting. For example, entry 35 is the broadcast power
     * level label and entry 37 the hops label of the unused constant.
     */
    private String [] descriptions = new String[]{
            "Output percentage",
            "PIR detection interval",
            "PIRs before motion",
            "PIR networks to inform",
            "PIR external groups to inform",
            "PIR minimum inform interval",
            "PIR broadcast hop-count",
            "Minimum time between informing external groups",
            "Time to inform groups after motion",
            "Use PIR",
            "Time to dim",
            "Dim saving",
            "LC temp sensor type",
            "Use Elena controller temp detection",
            "temp sampling interval",
            "temp number of samples for averaging",
            "temp start dimming",
            "temp stop",
            "Use status indicator",
            "Device network identifier",
            "Device part of groups",
            "Device map identifier",
            "Device map x-coordinate",
            "Device map y-coordinate",
            "Time between statistics backups in flash",
            "First start configuration time",
            "Time for forced restart",
            "Store devices",
            "Record RSSI",
            "Used secret handshake",
            "Hardcoded secret used before",
            "Use connectable packets",
            "Broadcast advertisement interval",
            "Number of intervals per packet",
            "Minimum number of packets before own packet",
            "Broadcast power level (2:-20dBm, 7:0dBm)",
            "Broadcast extra hops in response",
            "Broadcast hops for own packets",
            "Number of intervals for first response",
            "Number of intervals for last packet",
            "Number of intervals for last sensor info packet",
            "Scan window length",
            "Scan interval",
            "First window time-out",
            "PA Use external antenna",
            "PA Use High IDQ TX, Low current RX"};

    /**
     * Android drawable ids for the settings that have an icon, and 0 for the rest. Ten entries
     * have a drawable: ordinals 0, 1, 2, 9, 10, 11, 16, 17, 18 and 19.
     */
    private int[] icons = new int[]{
            R.drawable.output_icon,                 // CONF_POWER_LEVEL_PERC
            R.drawable.pir_detection_interval_icon, // CONF_LOCAL_PIR_DETECTION_INTERVAL_S
            R.drawable.pir_before_motion_icon,      // CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR
            0,  // CONF_LOCAL_PIR_NETWORKS_TO_INFORM
            0,   // CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM
            0,   // CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S
            0,   // CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT
            0,   // CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC
            0,   // CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S
            R.drawable.motion_icon,     // CONF_MOTION_OWN_PIR_USED
            R.drawable.time_dim_icon,   // CONF_MOTION_TIME_TO_DIM_S
            R.drawable.dim_perc_icon,   // CONF_MOTION_DIM_PERC
            0,   // CONF_LCTEMPSENSOR_TYPE

            0,   // CONF_LOCAL_TEMP_OWN_LCTEMP_USED
            0,   // CONF_LOCAL_TEMP_SAMPLING_INT_S
            0,   // CONF_LOCAL_TEMP_NR_SAMPLING_FOR_AVG
            R.drawable.temp_dim_icon,    // CONF_LOCAL_TEMP_START_DIM_ADC
            R.drawable.temp_stop_icon,    // CONF_LOCAL_TEMP_STOP_LL_ADC

            R.drawable.status_indicator_icon,   // CONF_STATUS_IND_USED

            R.drawable.network_identifier_icon,// CONF_DEVICE_NETWORK_ID
            0,   // CONF_DEVICE_PART_OF_GROUPS
            0,   // CONF_DEVICE_MAP_ID
            0,   // CONF_DEVICE_COORDINATES_X
            0,   // CONF_DEVICE_COORDINATES_Y

            0,   // CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H
            0,   // CONF_BLE_FIRST_START_CONFIG_TIME_MIN
            0,   // CONF_BLE_FORCED_RESTART_WITHIN_MIN
            0,   // CONF_BLE_STORE_DEVICES
            0,   // CONF_BLE_RECORD_RSSI
            0,   // CONF_BLE_SECRET_HANDSHAKE
            0,   // CONF_BLE_HARDCODED_SECRET_USED_BEFORE
            0,   // CONF_BLE_USE_CONNECTABLE_PACKETS
            0,   // CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS
            0,   // CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET
            0,   // CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET
            0,   // CONF_BLE_BROADCAST_POWER_LEVEL
            0,   // CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE
            0,   // NOT_USED_CONF_BLE_BROADCAST_HOPS_OWN_PACKETS
            0,   // CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE
            0,   // CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET
            0,   // CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO
            0,   // CONF_BLE_SCANNER_SCAN_WINDOW_MS
            0,   // CONF_BLE_SCANNER_SCAN_INTERVAL_MS
            0,   // CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS
            0,   // CONF_PA_USE_EXTERNAL_ANT
            0   // CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX
    };

    /* Do not change these methods. They are added to each enum to realize the EosParameter interface */
    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public int getSize() {
        return sizes[ordinal()];
    }
    /**
     * Returns 0 for 36 of the 46 constants, the ones listed without a drawable.
     */
    @Override
    public int getIconResId() {return icons[ordinal()];}
    /**
     * The ordinal doubles as the parameter index, so it moves whenever a constant is inserted or
     * removed above it.
     */
    @Override
    public int getIndex() {return ordinal();}
    @Override
    public EosCategory getCategory() {return EosCategory.EOS_CONF;}


}
