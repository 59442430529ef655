/*
 * Describes each device configuration value as an EosParameter: its display label, byte width,
 * optional icon and position, all in the DEVICE_CONF category. Every getter reads a table at the
 * constant's ordinal, so the constant list and the byteSizes, descriptions and iconResIds tables
 * form one parallel layout. Callers can read a value's width from getSize and its position from
 * getIndex without any per-constant code. Inserting, removing or reordering a constant shifts
 * every later ordinal, so each table must be edited at the same position in the same change.
 */
package com.bellavex.eosmanager.eos.device.values;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Declaration order is the layout: CONF_STARTUP_OUTPUT_PERC is ordinal 0 and
 * CONF_FALLBACK_TIME_WINDOW_S is ordinal 94. A constant added without matching entries in all
 * three tables makes its getters throw ArrayIndexOutOfBoundsException.
 */
public enum ConfigParam implements EosParameter {

    /**
     * Ordinal 0 reads entry 0 of each table, so its width is byteSizes[0] = 1 and its label is
     * "Output percentage".
     */
    CONF_STARTUP_OUTPUT_PERC,                       // 1
    CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS,           // 2
    CONF_STARTUP_MIN_TIME_S,                        // 1
    CONF_COLDSTART_USED,                            // 1
    CONF_COLDSTART_TEMPERATURE_CELCIUS,             // 1
    CONF_COLDSTART_SPEED_DS,                        // 2
    CONF_COLDSTART_MIN_TIME_S,                      // 1
    CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,          // 1
    CONF_TESTMODE_FADE_IN_SPEED_DS,                 // 2
    CONF_TESTMODE_FADE_OUT_SPEED_DS,                // 2
    CONF_POWER_LEVEL_PERC,                          // 1
    /**
     * Ordinal 11 has the label "Fade-in speed", the same text as ordinal 1, so a label alone does
     * not identify a constant; use the constant itself or getIndex as the key.
     */
    CONF_FADE_IN_SPEED_DS,                          // 2
    CONF_FADE_OUT_SPEED_DS,                         // 2
    CONF_USE_INTERNAL_POWER_LEVEL_SCALING,          // 1
    CONF_INTERNAL_POWER_LEVEL_MAX_PERC,             // 1
    CONF_ATTENDED_TIMEOUT_MIN,                      // 2
    CONF_LOCAL_PIR_DETECTION_INTERVAL_S,            // 1
    CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,            // 1
    CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S,           // 1
    CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT,          // 1
    CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,  // 1
    CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S,   // 2
    CONF_MOTION_OWN_PIR_USED,                       // 1
    CONF_MOTION_PRIORITY,                           // 1
    CONF_MOTION_TIME_TO_DIM_S,                      // 2
    CONF_MOTION_DIM_PERC,                           // 1
    CONF_MOTION_USE_DEEPDIM,                        // 1
    CONF_MOTION_TIME_TO_DEEPDIM_S,                  // 2
    CONF_MOTION_DEEPDIM_PERC,                       // 1
    CONF_LOCAL_DLS_SAMPLING_INT_S,                  // 2
    CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG,             // 1
    CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S,           // 1
    CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT,          // 1
    CONF_LOCAL_DLS_VALUE_VALIDITY_S,                // 2
    CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC,              // 2
    CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC,               // 1
    CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC,               // 2
    CONF_LOCAL_DLS_LOW_LUX_DIM_PERC,                // 1
    /**
     * Per its label, this one-byte value selects 0 for linear, 1 for hysteresis or 2 for no DLS
     * handling between the two lux thresholds; the enum itself does not check the range.
     */
    CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS,    // 1
    CONF_LOCAL_DLS_SCALING_FACTOR_DIVIDER_ONETENTH, // 1
    CONF_LIGHT_OWN_DLS_USED,                        // 1
    CONF_LCTEMP_USED,                               // 1
    CONF_LCTEMP_SAMPLING_INT_S,                     // 2
    CONF_LCTEMP_NR_SAMPLING_FOR_AVG,                // 1
    CONF_LCTEMP_START_DIM_CELCIUS,                  // 1
    CONF_LCTEMP_STOP_LL_CELCIUS,                    // 1
    CONF_LLTEMP_USED,                               // 1
    CONF_LLTEMP_SAMPLING_INT_S,                     // 2
    CONF_LLTEMP_NR_SAMPLING_FOR_AVG,                // 1
    CONF_LLTEMP_START_DIM_CELCIUS,                  // 1
    CONF_LLTEMP_STOP_LL_CELCIUS,                    // 1
    CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,           // 1
    CONF_FLICKER_ON_SELECT_PERC,                    // 1
    CONF_FLICKER_ON_TIME_100MS,                     // 1
    CONF_FLICKER_OFF_TIME_100MS,                    // 1
    CONF_FLICKER_TIME_100MS,                        // 2
    CONF_LIGHT_NORMALIZER_USED,                     // 1
    CONF_LIGHT_NORMALIZER_USER_MAX_PERC,            // 1
    /**
     * The label gives code 3 for 2 kHz and 6 for 250 Hz; CONF_OUTPUT_DAC_PRESCALER on the next
     * line uses the same codes.
     */
    CONF_OUTPUT_PWM_PRESCALER,                      // 1
    CONF_OUTPUT_DAC_PRESCALER,                      // 1
    CONF_OUTPUT_TURNAROUND_PROMILLE,                // 2
    /**
     * Two bytes wide, which holds the 0 to 1000 range named in its label; a single byte would stop
     * at 255. The next constant has the same width and range.
     */
    CONF_OUTPUT_DAC_LOW_PWM_VALUE,                  // 2
    CONF_OUTPUT_DAC_HIGH_PWM_VALUE,                 // 2
    /**
     * The label gives 1 for min, 2 for max and any other value for min/max handling of
     * same-priority levels.
     */
    CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR,             // 1
    CONF_FALLBACK_SEND_KEEP_ALIVE,                  // 1
    CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S,       // 2
    /**
     * Ordinal 66 is a four-byte field: getSize returns byteSizes[66] = 4. Ordinals 67, 71, 81 and
     * 88 are the other four-byte fields.
     */
    CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, // 4
    CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS,  // 4
    CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS,             // 1
    CONF_FALLBACK_USE,                              // 1
    CONF_FALLBACK_TIME_UNTIL_FALLBACK_M,            // 2
    CONF_FALLBACK_EXT_GROUPS_USED,                  // 4
    /**
     * Labelled with codes 0 Absolute, 1 Dimming, 2 Watt; CONF_VDROP_FALLBACK_TYPE at ordinal 83
     * carries the identical label text.
     */
    CONF_FALLBACK_TYPE,                             // 1
    CONF_FALLBACK_VALUE,                            // 1
    CONF_FALLBACK_OVERRULE_TEMP,                    // 1
    CONF_FALLBACK_BOOT_IN_FALLBACK,                 // 1
    CONF_USE_FORCED_FALLBACK_PERC,                  // 1
    CONF_KEEP_ALIVE_OVERRULE_FALLBACK,              // 1
    CONF_VDROP_FALLBACK_INFORM,                     // 1
    CONF_VDROP_FALLBACK_START_AFTER_TIME_S,         // 2
    /**
     * One byte; its label gives 0 for the own network and 31 for all networks.
     */
    CONF_VDROP_FALLBACK_NETWORK_TO_INFORM,          // 1
    CONF_VDROP_FALLBACK_GROUPS_TO_INFORM,           // 4
    CONF_VDROP_FALLBACK_PRIO,                       // 1
    CONF_VDROP_FALLBACK_TYPE,                       // 1
    CONF_VDROP_FALLBACK_VALUE,                      // 1
    CONF_VDROP_FALLBACK_LENGTH_MIN,                 // 2
    CONF_STAT_BROADCAST_USE,                        // 1
    CONF_STAT_BROADCAST_INTERVAL_M,                 // 2
    CONF_STAT_BROADCAST_TARGET_DEVICE_ID,           // 4
    CONF_STAT_BROADCAST_HOPS,                       // 1
    CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE,     // 1
    CONF_MOTION_EXTERNAL_MOTION_PERC,               // 1
    CONF_EXT_LEVEL_ALWAYS_USE_LATEST,               // 1
    CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, // 1
    /**
     * Last constant, ordinal 94, with byteSizes[94] = 2; a constant added after it needs entry 95
     * in every table.
     */
    CONF_FALLBACK_TIME_WINDOW_S;                    // 2

    /**
     * Byte width of each value, one entry per constant in ordinal order; only 1, 2 and 4 occur.
     * The FIELDS tags count from 1, so tag n is ordinal n - 1. Because this is an instance field,
     * each constant builds its own copy of the table.
     */
    private int[] byteSizes = new int[]{1, 2, 1, 1, 1, 2, 1, 1, 2, 2, 1,     // FIELDS 1 - 11
            2, 2, 1, 1, 2, 1, 1, 1, 1, 1,                                   // FIELDS 12 - 21
            2, 1, 1, 2, 1, 1, 2, 1, 2, 1,                                   // FIELDS 22 - 31
            1, 1, 2, 2, 1, 2, 1, 1, 1, 1,                                   // FIELDS 32 - 41
            1, 2, 1, 1, 1, 1, 2, 1, 1, 1,                                   // FIELDS 42 - 51
            1, 1, 1, 1, 2, 1, 1, 1, 1, 2,                                   // FIELDS 52 - 61
            2, 2, 1, 1, 2, 4, 4, 1, 1, 2,                                   // FIELDS 62 - 71
            4, 1, 1, 1, 1, 1, 1, 1, 2, 1,                                   // FIELDS 72 - 81
            4, 1, 1, 1, 2, 1, 2, 4, 1, 1, 1, 1, 1, 2                        // FIELDS 82 - 95
    };

    /**
     * Display labels indexed by ordinal, like byteSizes. Some texts repeat, such as "Minimum
     * inform interval" at ordinals 18 and 31, so a label does not identify a constant.
     */
    private String[] descriptions = new String[]{ "Output percentage",              // FIELDS 1 - 11
            "Fade-in speed",
            "Startup time",
            "Handle cold-start",
            "Coldstart temperature",
            "Coldstart speed",
            "Coldstart minimum time",
            "Test mode before uptime",
            "Test mode fade in speed",
            "Test mode fade out speed",
            "Output power",

            "Fade-in speed",                                // FIELDS 12 - 21
            "Fade-out speed",
            "Use internal power scaling",
            "Power scaling max percentage",
            "Attended timeout",
            "Luci PIR detection interval",
            "Luci PIRs before motion",
            "Minimum inform interval",
            "Broadcast hop-count",
            "Minimum time between informing external groups",

            "Time to inform groups after motion",           // FIELDS 22 - 31
            "Use own PIR",
            "Motion detection priority",
            "Time to dim",
            "Dim saving",
            "Use deep-dimming",
            "Time to deep-dim",
            "Deep-dim saving",
            "Luci DLS sampling interval",
            "Luci DLS number of samples for averaging",

            "Minimum inform interval",                      // FIELDS 32 - 41
            "Broadcast hop-count",
            "Broadcast value validity",
            "Off above",
            "Off level saving",
            "On below",
            "On level saving",
            "Behaviour between thresholds (0: Linear, 1: Hysteresis, 2: No DLS)",
            "Light scaling factor",
            "Use own DLS",

            "Use Luci controller temp detection",           // FIELDS 42 - 51
            "Sampling interval",
            "Number of samples for averaging",
            "Start dimming temperature",
            "Stop output temperature",
            "Use Luci led-board temp detection",
            "Sampling interval",
            "Number of samples for averaging",
            "Start dimming temperature",
            "Stop output temperature",

            "Use max for same prio set-to",                 // FIELDS 52 - 61
            "Max flicker percentage",
            "On-time flicker",
            "Off-time flicker",
            "Total time flicker",
            "Use light-normalizer",
            "Light-normalizer maximum percentage",
            "PWM prescaler (3:2khz, 6:250hz)",
            "DAC prescaler (3:2khz, 6:250hz)",
            "Turnaround promille",

            "Lowest DAC PWM value (0-1000)",                // FIELDS 62 - 71
            "Highest DAC PWM value (0-1000)",
            "Same prio level handling (1: Min, 2: Max, else Min/Max)",
            "Continuous presence reporting",
            "Report interval",
            "External networks to report",
            "Groups to report",
            "Number of hops",
            "Use emergency fallback",
            "Time until fallback",

            "External group reports used",                  // FIELDS 72 - 81
            "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)",
            "Fallback value",
            "Ignore overheat protection in fallback",
            "Boot in fallback",
            "Use externally forced fallback approach",
            "Presence report overrules forced fallback",
            "Inform fallback on power down",
            "Start fallback after",
            "Network to inform (0: Own, 31: All)",

            "Groups to inform",                             // FIELDS 82 - 95
            "Priority",
            "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)",
            "Fallback value",
            "Fallback length",
            "Use stat broadcast",
            "Stat broadcast interval",
            "Stat broadcast target",
            "Broadcast number of hops",
            "Use different percentage external motion",
            "External motion percentage",
            "Use latest external level (ignore priority)",
            "Number of forced fallbacks before response",
            "Forced fallback window"
    };

    /**
     * Android drawable id per ordinal; 0 marks a value with no icon, and 0 is never a valid
     * Android resource id, so callers can test for it. Example: CONF_COLDSTART_USED is ordinal 3
     * and gets R.drawable.coldstart_icon.
     */
    private int[] iconResIds = new int[]{ 0,                // FIELDS 1 - 11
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

            R.drawable.fadein_icon,                         // FIELDS 12 - 21
            R.drawable.fadeout_icon,
            0,
            0,
            R.drawable.attended_timout_icon,
            0,
            0,
            0,
            0,
            0,

            0,                                              // FIELDS 22 - 31
            R.drawable.motion_icon,
            0,
            R.drawable.time_dim_icon,
            R.drawable.dim_perc_icon,
            R.drawable.deepdimming_icon,
            R.drawable.timetodeepdim_icon,
            R.drawable.deepdim_perc_icon,
            0,
            0,

            0,                                              // FIELDS 32 - 41
            0,
            0,
            R.drawable.highlux_threshold_icon,
            R.drawable.highlux_dimperc_icon,
            R.drawable.lowlux_threshold_icon,
            R.drawable.lowlux_dimperc_icon,
            0,
            0,
            R.drawable.light_icon,

            0,                                              // FIELDS 42 - 51
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,

            0,                                              // FIELDS 52 - 61
            0,
            0,
            0,
            0,
            R.drawable.normalizer_icon,
            0,
            0,
            0,
            0,

            0,                                              // FIELDS 62 - 71
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,

            0,                                              // FIELDS 72 - 81
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,

            0,                                              // FIELDS 82 - 95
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
            0
    };

    @Override
    public String getLabel() {
        // Reads the label at this constant's ordinal; for example, CONF_COLDSTART_SPEED_DS,
        // ordinal 5, returns "Coldstart speed".
        return descriptions[this.ordinal()];
    }

    @Override
    public String getUnit() {
        // No configuration value carries unit text, so every constant returns the empty string,
        // not null.
        return "";
    }

    @Override
    public int getSize() {
        // Width in bytes from byteSizes; for example, ordinal 66 returns 4 and ordinal 1 returns
        // 2.
        return byteSizes[this.ordinal()];
    }

    @Override
    public int getIconResId() {
        // Returns 0 when iconResIds has no drawable for this ordinal.
        return iconResIds[this.ordinal()];
    }

    @Override
    public int getIndex() {
        // The index is the declaration position, so it shifts whenever a constant is inserted or
        // removed above this one.
        return this.ordinal();
    }

    @Override
    public EosCategory getCategory() {
        // Every constant returns the same category, so the category, not the index, tells a config
        // value apart from a CurrentParam or InfoParam value with the same ordinal.
        return EosCategory.DEVICE_CONF;
    }
}
