/*
 * Describes each configuration parameter of a device as an enum constant. Each constant's size,
 * display label and icon sit in three parallel arrays. Every accessor reads its array at the
 * constant's ordinal, so a constant's place in the declaration ties it to one slot in each array.
 * All constants report the DEVICE_CONF category and an empty unit. The index they report is that
 * same ordinal.
 */
package com.bellavex.eosmanager.eos.device.params;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DeviceConfParam implements EosParameter {
    /**
     * The number after each constant repeats its entry in sizes. A new constant needs its sizes,
     * labels and iconIds entries at the same position; otherwise every later constant reads its
     * neighbour's values.
     */
    CONF_STARTUP_OUTPUT_PERC,                   // 1
    CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS,       // 2
    CONF_STARTUP_MIN_TIME_S,                    // 1

    CONF_COLDSTART_USED,                        // 1
    CONF_COLDSTART_TEMPERATURE_CELCIUS,         // 1
    CONF_COLDSTART_SPEED_DS,                    // 2
    CONF_COLDSTART_MIN_TIME_S,                  // 1

    CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,      // 1
    CONF_TESTMODE_FADE_IN_SPEED_DS,             // 2
    CONF_TESTMODE_FADE_OUT_SPEED_DS,            // 2

    CONF_POWER_LEVEL_PERC,                      // 1
    CONF_FADE_IN_SPEED_DS,                      // 2
    CONF_FADE_OUT_SPEED_DS,                     // 2
    CONF_ATTENDED_TIMEOUT_MIN,                  // 2

    CONF_MOTION_PRIORITY,                       // 1
    CONF_MOTION_TIME_TO_DIM_S,                  // 2
    CONF_MOTION_DIM_PERC,                       // 1
    CONF_MOTION_USE_DEEPDIM,                    // 1
    CONF_MOTION_TIME_TO_DEEPDIM_S,              // 2
    CONF_MOTION_DEEPDIM_PERC,                   // 1

    CONF_LLTEMP_USED,                           // 1
    CONF_LLTEMP_SAMPLING_INT_S,                 // 2
    CONF_LLTEMP_NR_SAMPLING_FOR_AVG,            // 1
    CONF_LLTEMP_START_DIM_CELCIUS,              // 1
    CONF_LLTEMP_STOP_LL_CELCIUS,                // 1

    CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,       // 1

    CONF_FLICKER_ON_SELECT_PERC,                // 1
    CONF_FLICKER_ON_TIME_100MS,                 // 1
    CONF_FLICKER_OFF_TIME_100MS,                // 1
    CONF_FLICKER_TIME_100MS,                    // 2

    CONF_LIGHT_NORMALIZER_USED,                 // 1
    CONF_LIGHT_NORMALIZER_USER_MAX_PERC,        // 1

    CONF_OUTPUT_PWM_PRESCALER,                  // 1
    CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR,         // 1

    /**
     * This fallback group has sixteen constants, matching the sixteen-entry row in sizes and the
     * sixteen zeros in iconIds.
     */
    CONF_FALLBACK_SEND_KEEP_ALIVE,                  // 1
    CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S,       // 2
    CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM,// 4
    CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS,  // 4
    CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS,             // 1
    CONF_FALLBACK_USE,                              // 1
    CONF_FALLBACK_TIME_UNTIL_FALLBACK_M,            // 2
    CONF_FALLBACK_EXT_GROUPS_USED,                  // 4
    CONF_FALLBACK_TYPE,                             // 1
    CONF_FALLBACK_VALUE,                            // 1
    CONF_FALLBACK_OVERRULE_TEMP,                    // 1
    CONF_FALLBACK_BOOT_IN_FALLBACK,                 // 1
    CONF_USE_FORCED_FALLBACK_PERC,                  // 1
    CONF_KEEP_ALIVE_OVERRULE_FALLBACK,              // 1
    CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, // 1
    CONF_FALLBACK_TIME_WINDOW_S,                    // 2

    CONF_VDROP_FALLBACK_INFORM,                 // 1
    CONF_VDROP_FALLBACK_START_AFTER_TIME_S,     // 2
    CONF_VDROP_FALLBACK_NETWORK_TO_INFORM,      // 1
    CONF_VDROP_FALLBACK_GROUPS_TO_INFORM,       // 4
    CONF_VDROP_FALLBACK_PRIO,                   // 1
    CONF_VDROP_FALLBACK_TYPE,                   // 1
    CONF_VDROP_FALLBACK_VALUE,                  // 1
    CONF_VDROP_FALLBACK_LENGTH_MIN,             // 2

    CONF_STAT_BROADCAST_USE,                    // 1
    CONF_STAT_BROADCAST_INTERVAL_M,             // 2
    CONF_STAT_BROADCAST_TARGET_DEVICE_ID,       // 4
    CONF_STAT_BROADCAST_HOPS,                   // 1

    CONF_EXT_LEVEL_ALWAYS_USE_LATEST,           // 1

    CONF_BASE_OUTPUT_MIN_PERC,                  // 1
    CONF_BASE_OUTPUT_MAX_PERC,                  // 1
    CONF_BASE_OUTPUT_ALLOW_0PERC,               // 1
    CONF_BASE_OUTPUT_MIN_PERC_TO_OUTPUT,        // 1
    CONF_USE_INTERNAL_POWER_LEVEL_SCALING,      // 1
    /**
     * The semicolon after the last constant ends the constant list so the per-constant fields
     * below can follow.
     */
    CONF_INTERNAL_POWER_LEVEL_MAX_PERC          // 1
    ;

    /**
     * Each row matches one blank-line group of constants above. For example, the first row 1, 2, 1
     * covers the three startup entries, so CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS at ordinal 1 gets
     * size 2. As an instance field, each constant builds its own copy but reads only its own slot.
     */
    private int[] sizes = {1, 2, 1,
                           1, 1, 2, 1,
                           1, 2, 2,
                           1, 2, 2, 2,
                           1, 2, 1, 1, 2, 1,
                           1, 2, 1, 1, 1,
                           1,
                           1, 1, 1, 2,
                           1, 1,
                           1, 1,
                           1, 2, 4, 4, 1, 1, 2, 4, 1, 1, 1, 1, 1, 1, 1, 2,
                           1, 2, 1, 4, 1, 1, 1, 2,
                           1, 2, 4, 1,
                           1,
                           1, 1, 1, 1, 1, 1};

    /**
     * Labels are not unique. "Output percentage" and "Fade-in speed" appear at ordinals 0 and 10
     * and at 1 and 11, and the CONF_FALLBACK_ and CONF_VDROP_FALLBACK_ type and value entries
     * share the same two labels. A label alone therefore cannot identify the parameter. Value
     * codes written inside some labels, such as the PWM prescaler choices, are display text only;
     * nothing here checks a value against them.
     */
    private String[] labels = {"Output percentage", "Fade-in speed", "Startup time",
                               "Handle cold-start", "Coldstart temperature", "Coldstart speed", "Coldstart minimum time",
                               "Test mode before uptime", "Test mode fade in speed", "Test mode fade out speed",
                               "Output percentage", "Fade-in speed", "Fade-out speed", "Attended timeout",
                               "Motion detection priority", "Time to dim", "Dim saving", "Use deep-dimming",
                               "Time to deep-dim", "Deep-dim saving", "Use Avio led-board temp detection",
                               "Sampling interval", "Number of samples for averaging", "Start dimming temperature", "Stop output temperature",
                               "Use max for same prio set-to",
                               "Max flicker percentage", "On-time flicker", "Off-time flicker", "Total time flicker",
                               "Use light-normalizer", "Light-normalizer maximum percentage",
                               "PWM prescaler (3:2khz, 6:250hz)", "Same prio level handling (1: Min, 2: Max, else Min/Max)",
                               "Continuous presence reporting", "Report interval", "External networks to report", "Groups to report",
                               "Number of hops", "Use emergency fallback", "Time until fallback", "External group reports used",
                               "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)", "Fallback value", "Ignore overheat protection in fallback",
                               "Boot in fallback", "Use externally forced fallback approach", "Presence report overrules forced fallback",
                               "Number of forced fallbacks before response", "Forced fallback window", "Inform fallback on power down",
                               "Start fallback after", "Network to inform (0: Own, 31: All)", "Groups to inform",
                               "Priority", "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)", "Fallback value",
                               "Fallback length", "Use stat broadcast", "Stat broadcast interval",
                               "Stat broadcast target", "Broadcast number of hops", "Use latest external level (ignore priority)",
                               "Minimum allowed output percentage (without power scaling!)", "Maximum allowed output percentage (without power scaling!)",
                               "Allow 0% as output", "Minimum power supply percentage (without power scaling!)",
                               "Use internal power scaling", "Power scaling maximum percentage"};

    /**
     * Holds drawable resource ids from the app's R class. Entries without an icon hold 0, which
     * Android never assigns as a resource id. Eleven slots carry a drawable: the cold-start flag,
     * the output, fade and attended-timeout group, the motion group except its priority, and the
     * normalizer flag.
     */
    private int[] iconIds = {0, 0, 0,
                             R.drawable.coldstart_icon, 0, 0, 0,
                             0, 0, 0,
                             R.drawable.output_icon, R.drawable.fadein_icon, R.drawable.fadeout_icon,
                             R.drawable.attended_timout_icon,
                             0, R.drawable.time_dim_icon, R.drawable.dim_perc_icon, R.drawable.deepdimming_icon, R.drawable.timetodeepdim_icon,
                             R.drawable.deepdim_perc_icon,
                             0, 0, 0, 0, 0,
                             0,
                             0, 0, 0, 0,
                             R.drawable.normalizer_icon, 0,
                             0, 0,
                             0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                             0, 0, 0, 0, 0, 0, 0, 0,
                             0, 0, 0, 0,
                             0,
                             0, 0, 0, 0, 0, 0};

    @Override
    public String getLabel() {
        // If labels is shorter than the constant list, for example after a constant is added
        // without a label, this throws ArrayIndexOutOfBoundsException for the last constants.
        return labels[this.ordinal()];
    }

    @Override
    public String getUnit() {
        // Every configuration parameter gets an empty unit string, unlike the current and info
        // enums, which keep a units array.
        return "";
    }

    @Override
    public int getSize() {
        // Returns the entry from the sizes row for the constant's group. For example,
        // CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM is ordinal 36, the third entry of the
        // fallback row, so it returns 4.
        return sizes[this.ordinal()];
    }

    @Override
    public int getIconResId() {
        return iconIds[this.ordinal()];
    }

    @Override
    public int getIndex() {
        // The index is the declaration position, so inserting or reordering constants shifts the
        // index of every later constant.
        return this.ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_CONF;
    }

}
