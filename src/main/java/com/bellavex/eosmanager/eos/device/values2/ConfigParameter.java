/*
 * Describes each configurable device setting as an EosParameter by pairing the enum constants with
 * parallel lookup arrays. Every getter indexes those arrays by the constant's ordinal, so a
 * constant's position in the declaration is the only link to its size, display label and icon. The
 * category is fixed to EosCategory.DEVICE_CONF, and the unit is always empty.
 */
package com.bellavex.eosmanager.eos.device.values2;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum ConfigParameter implements EosParameter {
    /**
     * Declaration order is significant: inserting, removing or reordering a constant shifts every
     * later ordinal, so the matching entry must be moved at the same position in sizes, names and
     * iconIds, or later constants read another setting's data.
     */
    CONF_STARTUP_OUTPUT_PERC,
    CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS,
    CONF_STARTUP_MIN_TIME_S,
    CONF_COLDSTART_USED,
    CONF_COLDSTART_TEMPERATURE_CELCIUS,
    CONF_COLDSTART_SPEED_DS,
    CONF_COLDSTART_MIN_TIME_S,
    CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,
    CONF_TESTMODE_FADE_IN_SPEED_DS,
    CONF_TESTMODE_FADE_OUT_SPEED_DS,
    CONF_POWER_LEVEL_PERC,
    CONF_FADE_IN_SPEED_DS,
    CONF_FADE_OUT_SPEED_DS,
    CONF_ATTENDED_TIMEOUT_MIN,
    CONF_LOCAL_PIR_DETECTION_INTERVAL_S,
    CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,
    CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S,
    CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT,
    CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
    CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S,
    CONF_MOTION_OWN_PIR_USED,
    CONF_MOTION_PRIORITY,
    CONF_MOTION_TIME_TO_DIM_S,
    CONF_MOTION_DIM_PERC,
    CONF_MOTION_USE_DEEPDIM,
    CONF_MOTION_TIME_TO_DEEPDIM_S,
    CONF_MOTION_DEEPDIM_PERC,
    CONF_TEMP_USED,
    CONF_TEMP_SAMPLING_INT_S,
    CONF_TEMP_NR_SAMPLING_FOR_AVG,
    CONF_TEMP_START_DIM_CELCIUS,
    CONF_TEMP_STOP_LL_CELCIUS,
    CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, //bool
    CONF_FLICKER_ON_SELECT_PERC,
    CONF_FLICKER_ON_TIME_100MS,
    CONF_FLICKER_OFF_TIME_100MS,
    CONF_FLICKER_TIME_100MS,
    CONF_LIGHT_NORMALIZER_USED, //bool
    CONF_LIGHT_NORMALIZER_USER_MAX_PERC,
    CONF_OUTPUT_PWM_PRESCALER,
    CONF_OUTPUT_DAC_PRESCALER,
    CONF_OUTPUT_TURNAROUND_PROMILLE,
    CONF_OUTPUT_DAC_LOW_PWM_VALUE,
    CONF_OUTPUT_DAC_HIGH_PWM_VALUE,
    CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR,
    CONF_FALLBACK_SEND_KEEP_ALIVE,
    CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S,
    CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, // long
    CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, // long
    CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS,
    CONF_FALLBACK_USE, //bool
    CONF_FALLBACK_TIME_UNTIL_FALLBACK_M,
    CONF_FALLBACK_EXT_GROUPS_USED, //long
    CONF_FALLBACK_TYPE,
    CONF_FALLBACK_VALUE,
    CONF_FALLBACK_OVERRULE_TEMP,
    CONF_FALLBACK_BOOT_IN_FALLBACK,
    CONF_USE_FORCED_FALLBACK_PERC,
    CONF_KEEP_ALIVE_OVERRULE_FALLBACK,
    CONF_VDROP_FALLBACK_INFORM,
    CONF_VDROP_FALLBACK_START_AFTER_TIME_S,
    CONF_VDROP_FALLBACK_NETWORK_TO_INFORM,
    CONF_VDROP_FALLBACK_GROUPS_TO_INFORM, //long
    CONF_VDROP_FALLBACK_PRIO,
    CONF_VDROP_FALLBACK_TYPE,
    CONF_VDROP_FALLBACK_VALUE,
    CONF_VDROP_FALLBACK_LENGTH_MIN,
    CONF_STAT_BROADCAST_USE,
    CONF_STAT_BROADCAST_INTERVAL_M,
    CONF_STAT_BROADCAST_TARGET_DEVICE_ID, //long
    CONF_STAT_BROADCAST_HOPS,
    CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE,
    CONF_MOTION_EXTERNAL_MOTION_PERC,
    CONF_EXT_LEVEL_ALWAYS_USE_LATEST, //bool
    CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE,
    CONF_FALLBACK_TIME_WINDOW_S;

    /**
     * One size per constant in declaration order, 76 entries for 76 constants. The constants
     * marked long get 4: CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM has ordinal 47 and reads
     * sizes[47] = 4, while CONF_STARTUP_OUTPUT_PERC has ordinal 0 and reads 1. Because this is an
     * instance field initializer, each constant builds its own copy of the array.
     */
    private int[] sizes = new int[]{1, 2, 1, 1, 1, 2, 1, 1, 2 , 2, 1, 2 , 2, 2, 1, 1, 1, 1, 1, 2, 1, 1, 2, 1, 1, 2, 1, 1, 2, 1, 1, 1, 1,
                                    1, 1, 1, 2, 1, 1, 1, 1, 2, 2, 2, 1, 1, 2, 4, 4, 1, 1, 2, 4, 1, 1, 1, 1, 1, 1, 1, 2,
                                    1, 4, 1, 1, 1, 2, 1, 2, 4, 1, 1, 1, 1, 1, 2};
    /**
     * Labels are not unique. "Output percentage" appears at ordinal 0 and ordinal 10, and "Fade-in
     * speed" at 1 and 11, so a label alone does not identify a constant. Some labels carry the
     * meaning of coded values in parentheses.
     */
    private String[] names = new String[]{"Output percentage", "Fade-in speed", "Startup time", "Handle cold-start", "Coldstart temperature", "Coldstart speed", "Coldstart minimum time", "Test mode before uptime",
            "Test mode fade in speed", "Test mode fade out speed", "Output percentage", "Fade-in speed", "Fade-out speed", "Attended timeout", "Detection interval", "Detection amount", "Minimum inform interval",
            "Broadcast hopcount", "Minimum time between informing groups", "Time to inform after motion", "Use PIR", "Motion detection priority", "Time to dim", "Dim saving", "Use deep-dimming", "Time to deep-dim",
            "Deep-dim saving", "Use module temp detection", "Sampling interval", "Number of samples for averaging", "Start dimming temperature", "Stop output temperature", "Use max for same prio set-to",
            "Max flicker percentage", "On-time flicker", "Off-time flicker", "Total time flicker", "Use light-normalizer", "Light-normalizer maximum percentage", "PWM prescaler (3:2khz, 6:250hz)",
            "DAC prescaler (3:2khz, 6:250hz)", "Turnaround promille", "Lowest DAC PWM value (0-1000)", "Highest DAC PWM value (0-1000)", "Same prio level handling (1: Min, 2: Max, else Min/Max)",
            "Continuous presence reporting", "Report interval", "External networks to report", "Groups to report", "Number of hops", "Use emergency fallback", "Time until fallback", "External group reports used", "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)",
            "Fallback value", "Ignore overheat protection in fallback", "Boot in fallback", "Use externally forced fallback approach", "Presence report overrules forced fallback", "Inform fallback on power down",
            "Start fallback after", "Network to inform (0: Own, 31: All)", "Groups to inform", "Priority", "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)","Fallback value",
            "Fallback length", "Use stat broadcast", "Stat broadcast interval", "Stat broadcast target", "Broadcast number of hops", "Use different percentage external motion", "External motion percentage",
            "Use latest external level (ignore priority)", "Number of forced fallbacks before response", "Forced fallback window"};
    /**
     * Drawable resource ids where a setting has an icon, and 0 elsewhere. For example,
     * CONF_COLDSTART_USED (ordinal 3) gets coldstart_icon, and CONF_POWER_LEVEL_PERC (ordinal 10)
     * gets output_icon.
     */
    private int[] iconIds = new int[]{0, 0, 0, R.drawable.coldstart_icon, 0, 0, 0, 0, 0, 0, R.drawable.output_icon, R.drawable.fadein_icon, R.drawable.fadeout_icon,
                                      R.drawable.attended_timout_icon, 0, 0, 0, 0, 0, 0, R.drawable.motion_icon, 0, R.drawable.time_dim_icon, R.drawable.dim_perc_icon, R.drawable.deepdimming_icon,
            R.drawable.timetodeepdim_icon, R.drawable.deepdim_perc_icon, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, R.drawable.normalizer_icon, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0};

    /**
     * Takes no arguments; per-constant data comes only from the ordinal-indexed arrays.
     */
    ConfigParameter(){ }

    @Override
    public String getLabel() {
        // If an ordinal lies past the end of names, this throws ArrayIndexOutOfBoundsException, so
        // the array needs an entry for every constant.
        return names[this.ordinal()];
    }
    @Override
    public String getUnit() {
        // Empty for every config parameter. Where a unit or value meaning is shown at all, it sits
        // inside the label text.
        return "";
    }
    @Override
    public int getSize() {
        // For example, CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS has ordinal 1, so this returns
        // sizes[1] = 2.
        return sizes[this.ordinal()];
    }
    @Override
    public int getIconResId() {
        return iconIds[this.ordinal()];
    }
    @Override
    public int getIndex() {
        // The index is the ordinal itself, the same number used to read the arrays, so changing
        // the constant order also changes what callers get here.
        return this.ordinal();
    }
    @Override
    public EosCategory getCategory() { return EosCategory.DEVICE_CONF; }
}
