/*
 * Describes each configuration parameter of the EOS device as an enum constant, using the
 * constant's position as its parameter index. Three parallel tables hold each constant's byte
 * size, label and icon resource id, and getSize, getLabel and getIconResId read them by ordinal,
 * so list position is the only link between a constant and its row. getIndex exposes that ordinal,
 * getCategory tags every constant as DEVICE_CONF, and no constant has a unit. Adding, removing or
 * reordering a constant changes the index of every later one, so the same edit must be made in all
 * three tables.
 */
package com.bellavex.eosmanager.eos.datapoint;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Enum with elements supported by the EOS device.
 * <p>
 * The ordinal of each element is used as its parameter index.
 */
public enum DeviceConfig implements EosParameter {
    // List with device configuration parameters:
    CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,
    /**
     * Ordinal 1. For every constant, its position fixes the index from getIndex and the slot read
     * from sizes, descriptions and iconIds, which gives 2 bytes and the label "Fade-in speed"
     * here.
     */
    CONF_TESTMODE_FADE_IN_SPEED_DS,
    CONF_TESTMODE_FADE_OUT_SPEED_DS,
    CONF_POWER_LEVEL_PERC,
    CONF_FADE_IN_SPEED_DS,
    CONF_FADE_OUT_SPEED_DS,
    CONF_USE_INTERNAL_POWER_LEVEL_SCALING,
    CONF_INTERNAL_POWER_LEVEL_MAX_PERC,
    CONF_ATTENDED_TIMEOUT_MIN,
    CONF_MOTION_PRIORITY,
    /**
     * Still occupies ordinal 10, with a size of 4 bytes. Dropping it would shift every later
     * constant down by one and break the match with the tables.
     */
    NOT_USED_CONF_MOTION_EXTERNAL_GROUPS_USED,
    CONF_MOTION_TIME_TO_DIM_S,
    CONF_MOTION_DIM_PERC,
    CONF_MOTION_USE_DEEPDIM,
    CONF_MOTION_TIME_TO_DEEPDIM_S,
    CONF_MOTION_DEEPDIM_PERC,
    CONF_PLB_DLS_SAMPLING_INT_S,
    /**
     * Ordinal 17, one of the 4-byte entries, as are ordinal 18 after it and the PIR network and
     * group fields at ordinals 35 and 36.
     */
    CONF_PLB_DLS_NETWORKS_TO_INFORM,
    NOT_USED_CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM,
    CONF_PLB_DLS_MIN_INFORM_INTERVAL_S,
    CONF_PLB_DLS_BLE_BROADCAST_HOPCOUNT,
    CONF_PLB_DLS_VALUE_VALIDITY_S,
    CONF_PLB_DLS_HIGH_LUX_VALUE,
    CONF_PLB_DLS_HIGH_LUX_DIM_PERC,
    CONF_PLB_DLS_LOW_LUX_VALUE,
    CONF_PLB_DLS_LOW_LUX_DIM_PERC,
    /**
     * Ordinal 26, a one-byte value whose label lists the choices 0 linear, 1 hysteresis and 2 no
     * DLS.
     */
    CONF_PLB_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS,
    CONF_LIGHT_OWN_DLS_USED,
    NOT_USED_CONF_LIGHT_EXTERNAL_GROUPS_USED,
    CONF_PLB_TEMP_SAMPLING_INT_S,
    NOT_USED_CONF_EXT_LEVEL_SENSORS_GROUPS_USED,
    CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,
    CONF_DIGITALIN_USE_AS_PIR,
    CONF_DIGITALIN_PIR_DETECTION_INTERVAL_S,
    CONF_DIGITALIN_PIR_DETECTION_AMOUNT_PIR,
    CONF_DIGITALIN_PIR_NETWORKS_TO_INFORM,
    CONF_DIGITALIN_PIR_EXTERNAL_GROUPS_TO_INFORM,
    CONF_DIGITALIN_PIR_MIN_INFORM_INTERVAL_S,
    CONF_DIGITALIN_PIR_BLE_BROADCAST_HOPCOUNT,
    CONF_DIGITALIN_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
    CONF_DIGITALIN_PIR_TIME_TO_INFORM_AFTER_MOTION_S,
    CONF_FLICKER_ON_SELECT_PERC,
    CONF_FLICKER_ON_TIME_100MS,
    CONF_FLICKER_OFF_TIME_100MS,
    CONF_FLICKER_TIME_100MS,
    CONF_LIGHT_NORMALIZER_USED,
    CONF_LIGHT_NORMALIZER_USER_MAX_PERC,
    CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR,
    CONF_DYNADIM_VALID_ONTIME_MIN_M,
    CONF_DYNADIM_VALID_ONTIME_MAX_M,
    CONF_DYNADIM_MAX_TIME_BETWEEN_ONTIMES_M,
    CONF_DYNADIM_PERIOD0_LENGTH_MIN,
    CONF_DYNADIM_PERIOD0_OUTPUT_PERC,
    CONF_DYNADIM_PERIOD1_LENGTH_MIN,
    CONF_DYNADIM_PERIOD1_OUTPUT_PERC,
    CONF_DYNADIM_PERIOD2_LENGTH_MIN,
    CONF_DYNADIM_PERIOD2_OUTPUT_PERC,
    CONF_DYNADIM_PERIOD3_LENGTH_MIN,
    CONF_DYNADIM_PERIOD3_OUTPUT_PERC,
    /**
     * Ordinal 59. Periods 0 to 3 each have a length and an output entry, but period 4 has only
     * this output percentage.
     */
    CONF_DYNADIM_PERIOD4_OUTPUT_PERC,
    CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN,
    CONF_DYNADIM_USE,
    CONF_DYNADIM_PERC_TYPE,
    CONF_DYNADIM_OUTPUT_TYPE,
    CONF_DYNADIM_OUTPUT_SETTO_PRIO,
    CONF_FALLBACK_SEND_KEEP_ALIVE,
    CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S,
    CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM,
    CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS,
    CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS,
    CONF_FALLBACK_USE,
    CONF_FALLBACK_TIME_UNTIL_FALLBACK_M,
    CONF_FALLBACK_EXT_GROUPS_USED,
    /**
     * Ordinal 73. The blank lines that follow only group the list and do not change ordinals, so
     * CONF_FALLBACK_VALUE below is ordinal 74, with a 1-byte size and the label "Fallback value".
     */
    CONF_FALLBACK_TYPE,

    CONF_FALLBACK_VALUE,
    CONF_FALLBACK_OVERRULE_TEMP,
    CONF_FALLBACK_BOOT_IN_FALLBACK,

    CONF_USE_FORCED_FALLBACK_PERC,
    CONF_KEEP_ALIVE_OVERRULE_FALLBACK,

    /**
     * The CONF_VDROP_FALLBACK entries run from ordinal 79 to 86, with sizes 1, 2, 1, 4, 1, 1, 1, 2
     * in table order.
     */
    CONF_VDROP_FALLBACK_INFORM,
    CONF_VDROP_FALLBACK_START_AFTER_TIME_S,
    CONF_VDROP_FALLBACK_NETWORK_TO_INFORM,
    CONF_VDROP_FALLBACK_GROUPS_TO_INFORM,
    CONF_VDROP_FALLBACK_PRIO,
    CONF_VDROP_FALLBACK_TYPE,
    CONF_VDROP_FALLBACK_VALUE,
    CONF_VDROP_FALLBACK_LENGTH_MIN,

    /**
     * The stat broadcast group covers ordinals 87 to 91, and only the target device id at 89 takes
     * 4 bytes.
     */
    CONF_STAT_BROADCAST_USE,
    CONF_STAT_BROADCAST_INTERVAL_M,
    CONF_STAT_BROADCAST_TARGET_DEVICE_ID,
    CONF_STAT_BROADCAST_HOPS,
    CONF_EXT_LEVEL_ALWAYS_USE_LATEST,

    CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE,
    /**
     * Last constant, ordinal 93, which reads the final entry of each table: 2 bytes, "Forced
     * fallback window" and icon id 0. A constant appended after it needs a new last entry in all
     * three tables.
     */
    CONF_FALLBACK_TIME_WINDOW_S;

    // List with byte sizes corresponding to the above defined settings:
    private int[] sizes = {
            1,     // Allow test before startup time in minutes
            2,
            2,
            1,
            2,     // Fade in speed in deci-seconds
            2,
            1,
            1,
            2,     // Attended time-out
            1,
            4,
            2,
            1,
            1,     // Use deep dimming
            2,
            1,
            2,
            4,
            4,
            1,
            1,
            2,
            2,
            1,
            2,
            1,
            1,
            1,
            4,
            2,
            4,
            1,
            1,
            1,
            1,
            4,
            4,
            1,
            1,
            1,
            2,
            1,
            1,
            1,
            2,
            1,
            1,
            1,
            2,
            2,
            2,
            2,
            1,
            2,
            1,
            2,
            1,
            2,
            1,
            1,
            2,
            1,
            1,
            1,      // Output type
            1,      // SetTo priority
            1,      // Continuous presence reporting
            2,      // Presence report interval
            4,
            4,
            1,
            1,
            2,      // Time until fallback
            4,
            1,      // Fallback value type: absolute, dimming or watt
            1,      // Fallback value
            1,
            1,     // Boot in fallback mode
            1,     // Use forced fallback approach
            1,     // Presence report overrules forced fallback
            1,     // Inform fallback on power down
            2,     // Start fallback after ..
            1,     // Network to inform on fallback
            4,     // Groups to inform on fallback
            1,     // Fallback priority
            1,     // Fallback value type: absolute, dimming or watt
            1,     // Fallback value
            2,     // Fallback length
            1,
            2,
            4,
            1,
            1,
            1,
            2
    };


    /**
     * Labels are plain strings, not string resources, and some repeat, such as "Fade-in speed" at
     * ordinals 1 and 4 and "Minimum inform interval" at 19 and 37, so a label alone cannot
     * identify a parameter.
     */
    private String[] descriptions = {
            "Time to test",
            "Fade-in speed",
            "Fade-out speed",
            "Output percentage",
            "Fade-in speed",
            "Fade-out speed",
            "Use internal power scaling",
            "Internal power scaling max percentage",
            "Attended time-out",
            "Motion detection priority",
            "Use external groups",
            "Time to dim",
            "Dim saving",
            "Use deep-dimming",
            "Time to deep-dim",
            "Deep-dim saving",
            "DLS sampling interval",
            "Network to inform",
            "Groups to inform",
            "Minimum inform interval",
            "Broadcast hop-count",
            "Validity",
            "High dim above",
            "High dim saving",
            "Low dim below",
            "Low dim saving",
            "Behaviour between thresholds (0: linear, 1: hysteresis, 2: No DLS)",
            "Use own DLS",
            "External groups used",
            "Led-board temp sampling interval",
            "Use external groups",
            "Use max with same priority sensors",
            "Use Digital-in as PIR",
            "Detection interval",
            "PIRs before motion",
            "Networks to inform",
            "External groups to inform",
            "Minimum inform interval",
            "Broadcast hop-count",
            "Minimum time between informing external groups",
            "Time to inform groups after motion",
            "Max flicker percentage",
            "On-time flicker",
            "Off-time flicker",
            "Total time flicker",
            "Use light-normalizer",
            "Light-normalizer maximum percentage",
            "Level sensor same prio behaviour (1: min, 2: max, else min/max)",
            "Minimum on-time",
            "Maximum on-time",
            "Maximum difference on-time",
            "Period 0 length",
            "Period 0 output percentage",
            "Period 1 length",
            "Period 1 output percentage",
            "Period 2 length",
            "Period 2 output percentage",
            "Period 3 length",
            "Period 3 output percentage",
            "Period 4 output percentage",
            "Midpoint shift",
            "Use night-time dimming",
            "Percentage type (1: absolute, else: relative)",
            "Output type (1: min, 2: setto, 3: max)",
            "Setto priority (if used)",
            "Continuous presence reporting",
            "Report interval",
            "External networks to report",
            "Groups to report",
            "Number of hops",
            "Use emergency fallback",
            "Time until fallback",
            "External group reports used",
            "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)",
            "Fallback value",
            "Ignore overheat protection in fallback",
            "Boot in fallback",
            "Use externally forced fallback approach",
            "Presence report overrules forced fallback",
            "Inform fallback on power down",
            "Start fallback after",
            "Network to inform (0: Own, 31: All)",
            "Groups to inform",
            "Priority",
            "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)",
            "Fallback value",
            "Fallback length",

            "Use stat broadcast",
            "Stat broadcast interval",
            "Stat broadcast target",
            "Broadcast number of hops",

            "Use latest external level (ignore priority)",

            "Number of forced fallbacks before response",
            "Forced fallback window"
    };

    // Corresponding icons
    private int[] iconIds = {
            0,
            0,
            0,
            R.drawable.output_icon,
            R.drawable.fadein_icon,
            R.drawable.fadeout_icon,
            0,
            0,
            R.drawable.attended_timout_icon,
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
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            R.drawable.external_level_sensors_icon,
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
            R.drawable.normalizer_icon,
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
            R.drawable.dynadimming_icon,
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
            0
    };

    /*
     * Method: getLabel()
     * Returns: the description of the current index
     */
    @Override
    public String getLabel() {
        // Reads the label at this constant's ordinal, so CONF_MOTION_PRIORITY at 9 gives "Motion
        // detection priority". A table shorter than the constant list would throw
        // ArrayIndexOutOfBoundsException here for the later constants.
        return descriptions[ordinal()];
    }

    @Override
    public String getUnit() {
        // There is no unit table for configuration parameters, so every constant returns the same
        // empty string.
        return "";
    }

    /*
     * Method: getSize()
     * Returns: the size of the current index
     */
    @Override
    public int getSize() {
        // Looks up the byte width by ordinal from the sizes table, which holds only 1, 2 or 4. For
        // example, CONF_ATTENDED_TIMEOUT_MIN at ordinal 8 gives 2 and
        // CONF_PLB_DLS_NETWORKS_TO_INFORM at 17 gives 4.
        return sizes[ordinal()];
    }

    /* Getter to retrieve contained icon */
    @Override
    public int getIconResId() {
        // Returns the iconIds entry at this ordinal. Twelve constants have a drawable, such as
        // CONF_POWER_LEVEL_PERC at 3 with output_icon and CONF_DYNADIM_USE at 61 with
        // dynadimming_icon, and all the others get 0.
        return iconIds[ordinal()];
    }

    @Override
    public int getIndex() {
        // The index is the ordinal itself, so indices run from 0 to 93 with no gaps, the NOT_USED
        // entries included.
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        // Every constant reports DEVICE_CONF, so within this enum the index alone tells parameters
        // apart.
        return EosCategory.DEVICE_CONF;
    }
}
