/*
 * Describes the device configuration settings as EosParameter constants in the DEVICE_CONF
 * category. These settings cover startup, fading, flicker, PWM thresholds, output-voltage and
 * temperature sampling, motion dimming, presence reporting and the fallback rules. Size, label and
 * icon come from three parallel arrays indexed by the constant's ordinal, and that same ordinal is
 * returned as the index. The unit is empty for every constant.
 */
package com.bellavex.eosmanager.eos.params.device;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DeviceConfig implements EosParameter {
    DEVICE_CONF_STARTUP_OUTPUT_PERC,
    DEVICE_CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS,
    DEVICE_CONF_STARTUP_MIN_TIME_S,
    DEVICE_CONF_POWER_LEVEL_PERC,
    DEVICE_CONF_FADE_IN_SPEED_DS,
    DEVICE_CONF_FADE_OUT_SPEED_DS,
    DEVICE_CONF_ATTENDED_TIMEOUT_MIN,
    DEVICE_CONF_FLICKER_ON_SELECT_PERC,
    DEVICE_CONF_FLICKER_ON_TIME_100MS,
    DEVICE_CONF_FLICKER_OFF_TIME_100MS,
    DEVICE_CONF_FLICKER_TIME_100MS,
    DEVICE_CONF_PWM_CHANNEL_SWITCH_PROMILLE,
    DEVICE_CONF_LOW_PWM_PERC0_PWM_PROMILLE,
    DEVICE_CONF_LOW_PWM_SWITCH_PWM_PROMILLE,
    DEVICE_CONF_HIGH_PWM_SWITCH_PWM_PROMILLE,
    DEVICE_CONF_HIGH_PWM_PERC100_PWM_PROMILLE,
    DEVICE_CONF_VOUT_SAMPLING_INT_S,
    DEVICE_CONF_VOUT_NR_SAMPLING_FOR_AVG,
    DEVICE_CONF_VOUT_DISCONNECT_VOLTAGETIMES1000,
    DEVICE_CONF_MOTION_PRIORITY,
    DEVICE_CONF_MOTION_TIME_TO_DIM_S,
    DEVICE_CONF_MOTION_DIM_PERC,
    DEVICE_CONF_MOTION_USE_DEEPDIM,
    DEVICE_CONF_MOTION_TIME_TO_DEEPDIM_S,
    DEVICE_CONF_MOTION_DEEPDIM_PERC,
    DEVICE_CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR,
    DEVICE_CONF_EXT_LEVEL_ALWAYS_USE_LATEST,
    DEVICE_CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,
    DEVICE_CONF_TEMP_USED,
    DEVICE_CONF_TEMP_SAMPLING_INT_S,
    DEVICE_CONF_TEMP_NR_SAMPLING_FOR_AVG,
    DEVICE_CONF_TEMP_START_DIM_CELCIUS,
    DEVICE_CONF_TEMP_STOP_OUTPUT_CELCIUS,
    DEVICE_CONF_FALLBACK_SEND_KEEP_ALIVE,
    DEVICE_CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S,
    DEVICE_CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM,
    DEVICE_CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS,
    DEVICE_CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS,
    DEVICE_CONF_FALLBACK_USE,
    DEVICE_CONF_FALLBACK_TIME_UNTIL_FALLBACK_M,
    DEVICE_CONF_FALLBACK_EXT_GROUPS_USED,
    DEVICE_CONF_FALLBACK_TYPE,
    DEVICE_CONF_FALLBACK_VALUE,
    DEVICE_CONF_FALLBACK_OVERRULE_TEMP,
    DEVICE_CONF_FALLBACK_BOOT_IN_FALLBACK,
    DEVICE_CONF_USE_FORCED_FALLBACK_PERC,
    DEVICE_CONF_KEEP_ALIVE_OVERRULE_FALLBACK,
    DEVICE_CONF_VDROP_FALLBACK_INFORM,
    DEVICE_CONF_VDROP_FALLBACK_START_AFTER_TIME_S,
    DEVICE_CONF_VDROP_FALLBACK_NETWORK_TO_INFORM,
    DEVICE_CONF_VDROP_FALLBACK_GROUPS_TO_INFORM,
    DEVICE_CONF_VDROP_FALLBACK_PRIO,
    DEVICE_CONF_VDROP_FALLBACK_TYPE,
    DEVICE_CONF_VDROP_FALLBACK_VALUE,
    DEVICE_CONF_VDROP_FALLBACK_LENGTH_MIN,
    DEVICE_CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE,
    DEVICE_CONF_FALLBACK_TIME_WINDOW_S;

    /**
     * Each array entry i pairs with the i-th constant. Each of the three arrays holds one entry
     * per constant, so inserting a constant means inserting a value at the same position in each
     * array. Otherwise every later constant reads its neighbour's values, and a constant past an
     * array's end throws ArrayIndexOutOfBoundsException. For example,
     * DEVICE_CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM has ordinal 35 and size 4.
     */
    private int[] sizes = {1, 2, 1, 1, 2, 2, 2, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 1, 2, 1,
            2, 1, 1, 2, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1,
            2, 4, 4, 1, 1, 2, 4, 1,
            1, 1, 1, 1, 1, 1, 2, 1,
            4, 1, 1, 1, 2, 1, 2};
    /**
     * Some labels carry the meaning of their coded values, such as "(0: Absolute, 1: Dimming, 2:
     * Watt)" for both fallback value types. Two labels repeat, "Sampling interval" and "Number of
     * samples for averaging", once for voltage and once for temperature. A label alone therefore
     * does not always identify a constant.
     */
    private String[] labels = {"Startup percentage", "Startup fade-in", "Minimum startup time",
            "Output percentage", "Fade-in speed", "Fade-out speed", "Attended timeout",
            "Max flicker percentage", "On-time flicker", "Off-time flicker", "Total time flicker",
            "PWM Switch promille", "Low PWM perc0 promille", "Low PWM switch promille",
            "High PWM switch promille", "High PWM perc100 promille", "Sampling interval",
            "Number of samples for averaging", "Disconnect voltage detection (x1000)",
            "Motion detection priority", "Time to dim", "Dim saving", "Use deep-dimming",
            "Time to deep-dim", "Deep-dim saving",
            "Same prio level handling (1: Min, 2: Max, else Min/Max)",
            "Use latest external level (ignore priority)", "Use max for same prio set-to",
            "Use power supply temp detection", "Sampling interval",
            "Number of samples for averaging", "Start dimming temperature",
            "Stop output temperature", "Continuous presence reporting", "Report interval",
            "External networks to report", "Groups to report", "Number of hops",
            "Use emergency fallback", "Time until fallback", "External group reports used",
            "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)", "Fallback value",
            "Ignore overheat protection in fallback", "Boot in fallback",
            "Use externally forced fallback approach",
            "Presence report overrules forced fallback", "Inform fallback on power down",
            "Start fallback after", "Network to inform (0: Own, 31: All)",
            "Groups to inform", "Priority", "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)",
            "Fallback value", "Fallback length", "Number of forced fallbacks before response",
            "Forced fallback window"};
    /**
     * Only eight entries name a drawable: positions 3 to 5, for output power and the fade-in and
     * fade-out speeds, and positions 20 to 24, for the motion dim and deep-dim settings. Every
     * other constant gets 0.
     */
    private int[] icons = {0, 0, 0,
            R.drawable.output_icon, R.drawable.fadein_icon, R.drawable.fadeout_icon, 0,
            0, 0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            R.drawable.time_dim_icon, R.drawable.dim_perc_icon, R.drawable.deepdimming_icon,
            R.drawable.timetodeepdim_icon, R.drawable.deepdim_perc_icon,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0,
            0, 0, 0, 0};

    @Override
    public String getLabel() {
        return labels[ordinal()];
    }

    @Override
    public String getUnit() {
        // The unit is the empty string for every configuration constant; any unit shows up only in
        // the label text.
        return "";
    }

    @Override
    public int getSize() {
        return sizes[ordinal()];
    }

    @Override
    public int getIconResId() {
        // For example, DEVICE_CONF_MOTION_TIME_TO_DIM_S has ordinal 20 and resolves to
        // R.drawable.time_dim_icon, while DEVICE_CONF_STARTUP_OUTPUT_PERC has ordinal 0 and gets
        // 0.
        return icons[ordinal()];
    }

    @Override
    public int getIndex() {
        // The index equals the declaration position, so moving a constant changes the index it
        // reports.
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_CONF;
    }
}
