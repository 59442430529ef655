package com.bellavex.eosmanager.eos.parameters2;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Configuration parameters in the EOS_CONF category. getSize, getLabel and getIconResId index
 * sizes, descriptions and icons by ordinal(), so all three arrays must list their 96 entries in
 * the same order as the constants. Inserting a constant in the middle without inserting a row in
 * each array shifts every later constant onto the wrong size, label and icon. A constant with no
 * row at all throws ArrayIndexOutOfBoundsException. The sizes add up to 144 bytes.
 */
public enum EosConf implements EosParameter {
    CONF_STARTUP_OUTPUT_PERC,
    CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS,
    CONF_STARTUP_MIN_TIME_S,
    /**
     * Cold-start group, with sizes 1, 2, 2 and 1 bytes. The temperature ADC value and the fade-in
     * speed need two bytes each.
     */
    CONF_COLDSTART_USED,
    CONF_COLDSTART_TEMPERATURE_ADC,
    CONF_COLDSTART_SPEED_DS,
    CONF_COLDSTART_MIN_TIME_S,
    /**
     * The test-mode fade speeds carry the same labels as the normal fade speeds below ("Fade-in
     * speed", "Fade-out speed"). Only the constant tells them apart.
     */
    CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,
    CONF_TESTMODE_FADE_IN_SPEED_DS,
    CONF_TESTMODE_FADE_OUT_SPEED_DS,
    /**
     * Shares the label "Output percentage" with CONF_STARTUP_OUTPUT_PERC, but only this one has an
     * icon. DeviceConf has a constant with the same name at ordinal 0, while this one is ordinal
     * 10.
     */
    CONF_POWER_LEVEL_PERC,
    CONF_FADE_IN_SPEED_DS,
    CONF_FADE_OUT_SPEED_DS,
    CONF_USE_INTERNAL_POWER_LEVEL_SCALING,
    CONF_INTERNAL_POWER_LEVEL_MAX_PERC,
    CONF_ATTENDED_TIMEOUT_MIN,

    /**
     * PIR group. The two *_TO_INFORM entries are 4 bytes each, the time to inform after motion is
     * 2 bytes, and the rest are 1 byte. That gives 15 bytes, against 8 bytes for the matching
     * DeviceConf group, which has no *_TO_INFORM entries.
     */
    CONF_LOCAL_PIR_DETECTION_INTERVAL_S,
    CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,
    CONF_LOCAL_PIR_NETWORKS_TO_INFORM,
    CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM,
    CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S,
    CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT,
    CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
    CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S,

    /**
     * Motion group. All entries except CONF_MOTION_PRIORITY and CONF_MOTION_EXTERNAL_GROUPS_USED
     * have an icon. The external groups entry is 4 bytes, and the two times are 2 bytes each.
     */
    CONF_MOTION_OWN_PIR_USED,
    CONF_MOTION_PRIORITY,
    CONF_MOTION_EXTERNAL_GROUPS_USED,
    CONF_MOTION_TIME_TO_DIM_S,
    CONF_MOTION_DIM_PERC,
    CONF_MOTION_USE_DEEPDIM,
    CONF_MOTION_TIME_TO_DEEPDIM_S,
    CONF_MOTION_DEEPDIM_PERC,

    /**
     * DLS group. Its labels begin with "Luci DLS", while the same entries in DeviceConf are
     * labelled "DLS …", so labels differ between the two enums.
     */
    CONF_LOCAL_DLS_SAMPLING_INT_S,
    CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG,
    CONF_LOCAL_DLS_NETWORKS_TO_INFORM,
    CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM,
    CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S,
    CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT,
    CONF_LOCAL_DLS_VALUE_VALIDITY_S,

    /**
     * Each threshold pair is a 2-byte ADC value followed by a 1-byte percentage, and all four
     * entries have an icon.
     */
    CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC,
    CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC,
    CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC,
    CONF_LOCAL_DLS_LOW_LUX_DIM_PERC,
    CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS,

    CONF_LIGHT_OWN_DLS_USED,
    CONF_LIGHT_EXTERNAL_GROUPS_USED,

    /**
     * Temperature group, with sizes 1, 1, 2, 1, 2 and 2 bytes. The two ADC limits need two bytes
     * each.
     */
    CONF_LOCAL_TEMP_OWN_LLTEMP_USED,
    CONF_LOCAL_TEMP_OWN_LCTEMP_USED,
    CONF_LOCAL_TEMP_SAMPLING_INT_S,
    CONF_LOCAL_TEMP_NR_SAMPLING_FOR_AVG,
    CONF_LOCAL_TEMP_START_DIM_ADC,
    CONF_LOCAL_TEMP_STOP_LL_ADC,

    /**
     * One of three 4-byte "Use external groups" entries. All three share that label.
     */
    CONF_EXT_LEVEL_SENSORS_GROUPS_USED,
    CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,

    CONF_STATUS_IND_USED,
    CONF_FLICKER_ON_SELECT_PERC,

    CONF_LIGHT_NORMALIZER_USED,
    CONF_LIGHT_NORMALIZER_USER_MAX_PERC,

    /**
     * Device identity. The network id is 1 byte, the groups 4 bytes and the map id 2 bytes. The x
     * and y coordinates are 1 byte each, so each can take at most 256 distinct values.
     */
    CONF_DEVICE_NETWORK_ID,
    CONF_DEVICE_PART_OF_GROUPS,
    CONF_DEVICE_MAP_ID,
    CONF_DEVICE_COORDINATES_X,
    CONF_DEVICE_COORDINATES_Y,

    CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,
    CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
    CONF_BLE_FORCED_RESTART_WITHIN_MIN,
    CONF_BLE_STORE_DEVICES,
    CONF_BLE_RECORD_RSSI,
    CONF_BLE_SECRET_HANDSHAKE,
    CONF_BLE_HARDCODED_SECRET_USED_BEFORE,
    CONF_BLE_USE_CONNECTABLE_PACKETS,

    /**
     * All nine broadcast entries are 1 byte each, so every value is limited to 256 distinct
     * values.
     */
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,
    CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,
    CONF_BLE_BROADCAST_POWER_LEVEL, // 2 (-20dBm) to 7 (0dBm)
    CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,
    /**
     * Still occupies ordinal 75 and a 1-byte row in every array. Removing or moving it would shift
     * the index, size, label and icon of every later constant.
     */
    NOT_USED_CONF_BLE_BROADCAST_HOPS_OWN_PACKETS,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,

    /**
     * Scanner timings are 1 byte each, so each can take at most 256 distinct values.
     */
    CONF_BLE_SCANNER_SCAN_WINDOW_MS,
    CONF_BLE_SCANNER_SCAN_INTERVAL_MS,
    CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS,

    CONF_PA_USE_EXTERNAL_ANT,
    CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,

    CONF_LLTEMPSENSOR_TYPE,
    CONF_LCTEMPSENSOR_TYPE,
    CONF_OUTPUT_PWM_PRESCALER,
    CONF_OUTPUT_DAC_PRESCALER,
    /**
     * Two bytes are needed because a promille value can reach 1000, which does not fit in one
     * byte.
     */
    CONF_OUTPUT_TURNAROUND_PROMILLE,
    /**
     * Both DAC PWM bounds are 2 bytes because their range goes up to 1000, which is above 255.
     */
    CONF_OUTPUT_DAC_LOW_PWM_VALUE,
    CONF_OUTPUT_DAC_HIGH_PWM_VALUE,

    /**
     * Bootload trigger group, three 1-byte entries.
     */
    CONF_USE_RESTART_BOOTLOADER_TRIGGER,
    CONF_NR_TRIGGERS_BEFORE_BOOTLOAD,
    CONF_MAX_TIME_BEFORE_TRIGGER_S,

    /**
     * This is the last constant (ordinal 95). Appending new constants after it keeps the indices
     * of all existing parameters stable.
     */
    CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR;

    // Size in bytes of each parameter
    private int[] sizes = new int[] {
            1,                                          // Output percentage
            2,                                          // Fade-in speed
            1,                                          // Minimum startup time

            1,                                          // Use cold-start
            2,                                          // Cold-start temperature
            2,                                          // Cold-start fade-in speed
            1,                                          // Minimum cold-start time

            1,                                          // Time to test
            2,                                          // Fade-in speed
            2,                                          // Fade-out speed

            1,                                          // Output percentage
            2,                                          // Fade-in speed
            2,                                          // Fade-out speed

            1,                                          // Use internal power scaling
            1,                                          // Internal power scaling max percentage
            2,                                          // Attended time-out

            1,                                          // Luci PIR detection interval
            1,                                          // Luci PIRs before motion
            4,                                          // Networks to inform
            4,                                          // External groups to inform
            1,                                          // Minimum inform interval
            1,                                          // Broadcast hop-count
            1,                                          // Minimum time between informing external groups
            2,                                          // Time to inform groups after motion

            1,                                          // Use own PIR
            1,                                          // Motion detection priority
            4,                                          // Use external groups
            2,                                          // Time to dim
            1,                                          // Dim saving
            1,                                          // Use deep-dimming
            2,                                          // Time to deep-dim
            1,                                          // Deep-dim saving

            2,                                          // DLS sampling interval
            1,                                          // DLS samples for averaging
            4,                                          // Networks to inform
            4,                                          // External groups to inform
            1,                                          // Minimum inform interval
            1,                                          // Broadcast hop-count
            2,                                          // Broadcast value validity

            2,                                          // Off above
            1,                                          // Off level saving
            2,                                          // On below
            1,                                          // On level saving

            1,                                          // Behaviour between thresholds

            1,                                          // Use own DLS
            4,                                          // Use external groups

            1,                                          // Use Luci led-board temp detection
            1,                                          // Use Luci controller temp detection
            2,                                          // Sampling interval
            1,                                          // Number of samples for averaging
            2,                                          // Start dimming temperature
            2,                                          // Stop output temperature

            4,                                          // Use external groups
            1,                                          // Use max with same priority sensors

            1,                                          // Use status indicator
            1,                                          // Max flicker percentage

            1,                                          // Use light-normalizer
            1,                                          // Light-normalizer maximum percentage

            1,                                          // Device network identifier
            4,                                          // Device part of groups
            2,                                          // Device map identifier
            1,                                          // Device map x-coordinate
            1,                                          // Device map y-coordinate

            1,                                          // Time between statistics backups in flash
            2,                                          // First start configuration time
            1,                                          // Time for forced restart
            1,                                          // Store devices
            1,                                          // Record RSSI
            2,                                          // Used secret handshake
            1,                                          // Hardcoded secret used before
            1,                                          // Use connectable packets

            1,                                          // Broadcast advertisement interval
            1,                                          // Number of intervals per packet
            1,                                          // Minimum number of packets before own packet
            1,                                          // Broadcast power level (2:-20dBm, 7:0dBm)
            1,                                          // Broadcast extra hops in response
            1,                                          // Broadcast hops for own packets
            1,                                          // Number of intervals for first response
            1,                                          // Number of intervals for last packet
            1,                                          // Number of intervals for last sensor info packet

            1,                                          // Scan window length
            1,                                          // Scan interval
            1,                                          // First window time-out

            1,                                          // Use external antenna
            1,                                          // Use High IDQ TX, Low current RX mode

            1,                                          // Ledboard temp sensor type
            1,                                          // Controller temp sensor type
            1,                                          // PWM prescaler (3:2khz, 6:250hz)
            1,                                          // DAC prescaler (3:2khz, 6:250hz)
            2,                                          // Turnaround promille
            2,                                          // Lowest DAC PWM value (0-1000)
            2,                                          // Highest DAC PWM value (0-1000)

            1,                                          // Use bootload trigger
            1,                                          // Number of triggers before bootload
            1,                                          // Max time before trigger
            1,                                          // Level sensor same prio behaviour
    };

    /**
     * Labels are not unique: "Output percentage" appears twice, and "Fade-in speed" and "Use
     * external groups" three times each. Never look up a constant by its label.
     */
    private String [] descriptions = {
            "Output percentage",
            "Fade-in speed",
            "Minimum startup time",
            "Use cold-start",
            "Cold-start temperature",
            "Cold-start fade-in speed",
            "Minimum cold-start time",
            "Time to test",
            "Fade-in speed",
            "Fade-out speed",
            "Output percentage",
            "Fade-in speed",
            "Fade-out speed",
            "Use internal power scaling",
            "Internal power scaling max percentage",
            "Attended time-out",
            "Luci PIR detection interval",
            "Luci PIRs before motion",
            "Networks to inform",
            "External groups to inform",
            "Minimum inform interval",
            "Broadcast hop-count",
            "Minimum time between informing external groups",
            "Time to inform groups after motion",
            "Use own PIR",
            "Motion detection priority",
            "Use external groups",
            "Time to dim",
            "Dim saving",
            "Use deep-dimming",
            "Time to deep-dim",
            "Deep-dim saving",
            "Luci DLS sampling interval",
            "Luci DLS number of samples for averaging",
            "Networks to inform",
            "External groups to inform",
            "Minimum inform interval",
            "Broadcast hop-count",
            "Broadcast value validity",
            "Off above",
            "Off level saving",
            "On below",
            "On level saving",
            "Behaviour between thresholds (0: linear, 1: hysteresis, 2: No DLS)",
            "Use own DLS",
            "Use external groups",
            "Use Luci led-board temp detection",
            "Use Luci controller temp detection",
            "Sampling interval",
            "Number of samples for averaging",
            "Start dimming temperature",
            "Stop output temperature",
            "Use external groups",
            "Use max with same priority sensors",
            "Use status indicator",
            "Max flicker percentage",
            "Use light-normalizer",
            "Light-normalizer maximum percentage",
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
            "Use external antenna",
            "Use High IDQ TX, Low current RX mode",
            "Ledboard temp sensor type",
            "Controller temp sensor type",
            "PWM prescaler (3:2khz, 6:250hz)",
            "DAC prescaler (3:2khz, 6:250hz)",
            "Turnaround promille",
            "Lowest DAC PWM value (0-1000)",
            "Highest DAC PWM value (0-1000)",
            "Use bootload trigger",
            "Number of triggers before bootload",
            "Max time before trigger",
            "Level sensor same prio behaviour"
    };

    // 0: no icon
    private int [] icons = {
            0,
            0,
            0,
            R.drawable.coldstart_icon,
            0,
            0,
            0,
            0,
            0,
            0,
            R.drawable.output_icon,
            R.drawable.fadein_icon,
            R.drawable.fadeout_icon,
            0,
            0,
            R.drawable.attended_timout_icon,
            R.drawable.pir_detection_interval_icon,
            R.drawable.pir_before_motion_icon,
            0,
            0,
            0,
            0,
            0,
            0,
            R.drawable.motion_icon,
            0,
            0,
            R.drawable.time_dim_icon,
            R.drawable.dim_perc_icon,
            R.drawable.deepdimming_icon,
            R.drawable.timetodeepdim_icon,
            R.drawable.deepdim_perc_icon,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            R.drawable.highlux_threshold_icon,
            R.drawable.highlux_dimperc_icon,
            R.drawable.lowlux_threshold_icon,
            R.drawable.lowlux_dimperc_icon,
            0,
            R.drawable.light_icon,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            R.drawable.status_indicator_icon,
            0,
            R.drawable.normalizer_icon,
            0,
            R.drawable.network_identifier_icon,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
    };

    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }

    /**
     * Configuration parameters carry no unit text, so this is empty for all 96.
     */
    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public int getSize() {
        return sizes[ordinal()];
    }

    /**
     * 75 of the 96 entries are 0. Callers must treat 0 as "no icon" and not pass it on as a
     * drawable resource.
     */
    @Override
    public int getIconResId() {
        return icons[ordinal()];
    }

    /**
     * The index is the ordinal within this enum only, so reordering constants changes it.
     */
    @Override
    public int getIndex() {
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.EOS_CONF;
    }
}
