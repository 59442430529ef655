/*
 * Describes every configurable device setting as an EosParameter constant in the DEVICE_CONF
 * category, grouped by the section comments from startup through fallback, statistics and scenes.
 * Size, label and icon ID come from three arrays read at ordinal(), and getIndex returns that
 * ordinal. The order of constants is therefore the shared key for the arrays and for callers. Icon
 * entries hold Android drawable resource IDs from R.drawable for some settings and 0 for the rest.
 * getUnit returns an empty string for every setting, and several labels carry value codes or
 * ranges in their own text instead.
 */
package com.bellavex.eosmanager.eos.device.param2;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Each of the 105 constants must sit at the same position as its entries in valueSizes, labels and
 * iconIds. The trailing comment on each array entry names its constant, which is the quickest
 * check after inserting, removing or moving one. A misplaced entry shifts the label, size and icon
 * of every later setting by one, and a short array makes the getters throw
 * ArrayIndexOutOfBoundsException for the last constants.
 */
public enum DeviceSetting implements EosParameter {
    // Startup
    CONF_STARTUP_OUTPUT_PERC,
    /**
     * Its label "Fade-in speed" is the same text as CONF_FADE_IN_SPEED_DS in the normal mode
     * block, and both have size 2. The section a setting sits in is the only thing that separates
     * the two in the UI text.
     */
    CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS,
    CONF_STARTUP_MIN_TIME_S,
    // Coldstart
    CONF_COLDSTART_USED,
    CONF_COLDSTART_TEMPERATURE_CELCIUS,
    /**
     * The only coldstart setting with size 2; the other three coldstart settings have size 1.
     */
    CONF_COLDSTART_SPEED_DS,
    CONF_COLDSTART_MIN_TIME_S,
    // Test mode
    CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,
    /**
     * Both test mode fade speeds have size 2, like the normal mode fade speeds, but neither has an
     * icon.
     */
    CONF_TESTMODE_FADE_IN_SPEED_DS,
    CONF_TESTMODE_FADE_OUT_SPEED_DS,
    // Normal mode
    CONF_POWER_LEVEL_PERC,
    /**
     * CONF_POWER_LEVEL_PERC, this constant and CONF_FADE_OUT_SPEED_DS are the only normal mode
     * settings with drawables apart from CONF_ATTENDED_TIMEOUT_MIN. CONF_POWER_LEVEL_PERC shares
     * the label "Output percentage" with CONF_STARTUP_OUTPUT_PERC, so a lookup by label text
     * cannot tell the two apart.
     */
    CONF_FADE_IN_SPEED_DS,
    CONF_FADE_OUT_SPEED_DS,
    CONF_USE_INTERNAL_POWER_LEVEL_SCALING,
    CONF_INTERNAL_POWER_LEVEL_MAX_PERC,
    /**
     * Size 2, with the drawable R.drawable.attended_timout_icon, spelled as the resource is named.
     */
    CONF_ATTENDED_TIMEOUT_MIN,
    CONF_LOCAL_PIR_DETECTION_INTERVAL_S,
    CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,
    /**
     * The labels "Minimum inform interval" and "Broadcast hop-count" of this and the next constant
     * are reused by CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S and
     * CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT. All four have size 1.
     */
    CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S,
    CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT,
    CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
    /**
     * The only setting in the PIR group with size 2; the other five PIR settings have size 1.
     */
    CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S,
    // Motion detection
    CONF_MOTION_OWN_PIR_USED,
    /**
     * The one motion detection setting without a drawable. Every constant from
     * CONF_MOTION_TIME_TO_DIM_S down to CONF_MOTION_DEEPDIM_PERC has its own icon, as does
     * CONF_MOTION_OWN_PIR_USED above.
     */
    CONF_MOTION_PRIORITY,
    /**
     * The two time settings in this group have size 2, while the percentages and the deep-dim
     * switch have size 1.
     */
    CONF_MOTION_TIME_TO_DIM_S,
    CONF_MOTION_DIM_PERC,
    CONF_MOTION_USE_DEEPDIM,
    CONF_MOTION_TIME_TO_DEEPDIM_S,
    CONF_MOTION_DEEPDIM_PERC,
    // Daylight save configuration
    CONF_LOCAL_DLS_SAMPLING_INT_S,
    CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG,
    CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S,
    CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT,
    /**
     * Size 2, labelled "Broadcast value validity"; no icon.
     */
    CONF_LOCAL_DLS_VALUE_VALIDITY_S,
    /**
     * This threshold and CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC have size 2 and the labels "Off above"
     * and "On below". The two DIM_PERC settings paired with them have size 1 and the labels "Off
     * level saving" and "On level saving". All four have their own drawable.
     */
    CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC,
    CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC,
    CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC,
    CONF_LOCAL_DLS_LOW_LUX_DIM_PERC,
    /**
     * Its label lists the accepted codes: 0 for Linear, 1 for Hysteresis and 2 for No DLS. The
     * size is 1, and no icon is set.
     */
    CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS,
    /**
     * Size 1, labelled "Light scaling factor"; the label does not state the one-tenth divider that
     * the name carries.
     */
    CONF_LOCAL_DLS_SCALING_FACTOR_DIVIDER_ONETENTH,
    /**
     * Has R.drawable.light_icon, the only icon in the daylight block apart from the four threshold
     * settings.
     */
    CONF_LIGHT_OWN_DLS_USED,
    // LC sensor
    CONF_LCTEMP_USED,
    /**
     * The LC and LL temperature blocks match entry for entry: sizes 1, 2, 1, 1 and 1, the same
     * labels after the first, and no icons. Only the first labels differ, naming controller and
     * led-board detection.
     */
    CONF_LCTEMP_SAMPLING_INT_S,
    CONF_LCTEMP_NR_SAMPLING_FOR_AVG,
    CONF_LCTEMP_START_DIM_CELCIUS,
    CONF_LCTEMP_STOP_LL_CELCIUS,
    // LL sensor
    CONF_LLTEMP_USED,
    /**
     * A change to one of the LL sampling settings usually needs the matching LC entry checked as
     * well. The identical labels mean the UI separates them only by the section they appear in.
     */
    CONF_LLTEMP_SAMPLING_INT_S,
    CONF_LLTEMP_NR_SAMPLING_FOR_AVG,
    CONF_LLTEMP_START_DIM_CELCIUS,
    CONF_LLTEMP_STOP_LL_CELCIUS,
    // Sensors & override
    CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,
    CONF_FLICKER_ON_SELECT_PERC,
    /**
     * Both flicker times here have size 1, while CONF_FLICKER_TIME_100MS, labelled "Total time
     * flicker", has size 2.
     */
    CONF_FLICKER_ON_TIME_100MS,
    CONF_FLICKER_OFF_TIME_100MS,
    CONF_FLICKER_TIME_100MS,
    /**
     * Has R.drawable.normalizer_icon, the only drawable from the sensors and override block
     * onward. Every later setting has icon 0.
     */
    CONF_LIGHT_NORMALIZER_USED,
    CONF_LIGHT_NORMALIZER_USER_MAX_PERC,
    // Output voltages
    CONF_OUTPUT_PWM_PRESCALER,
    /**
     * Both prescaler labels, this one and CONF_OUTPUT_PWM_PRESCALER, give the codes 3 for 2khz and
     * 6 for 250hz, and both have size 1.
     */
    CONF_OUTPUT_DAC_PRESCALER,
    /**
     * The three remaining output settings all have size 2.
     */
    CONF_OUTPUT_TURNAROUND_PROMILLE,
    /**
     * The labels of this and CONF_OUTPUT_DAC_HIGH_PWM_VALUE give a range of 0 to 1000.
     */
    CONF_OUTPUT_DAC_LOW_PWM_VALUE,
    CONF_OUTPUT_DAC_HIGH_PWM_VALUE,
    // External levels
    CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR,
    // Continuous fallback message
    CONF_FALLBACK_SEND_KEEP_ALIVE,
    /**
     * The keep-alive block sizes run 1, 2, 4, 4 and 1 in order. The network and group settings are
     * two of the five size-4 settings in this enum.
     */
    CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S,
    CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM,
    CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS,
    CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS,
    // Emergency Fallback
    CONF_FALLBACK_USE,
    CONF_FALLBACK_TIME_UNTIL_FALLBACK_M,
    /**
     * Size 4, labelled "External group reports used". Worked example: this constant has ordinal
     * 71, so getSize returns valueSizes[71] = 4 and getIconResId returns 0.
     */
    CONF_FALLBACK_EXT_GROUPS_USED,
    /**
     * Its label lists the codes 0 for Absolute, 1 for Dimming and 2 for Watt;
     * CONF_VDROP_FALLBACK_TYPE repeats the same text. Both have size 1, as do both fallback
     * values, which share the label "Fallback value".
     */
    CONF_FALLBACK_TYPE,
    CONF_FALLBACK_VALUE,
    CONF_FALLBACK_OVERRULE_TEMP,
    CONF_FALLBACK_BOOT_IN_FALLBACK,
    /**
     * Labelled "Use externally forced fallback approach". The next constant is labelled "Presence
     * report overrules forced fallback".
     */
    CONF_USE_FORCED_FALLBACK_PERC,
    CONF_KEEP_ALIVE_OVERRULE_FALLBACK,
    CONF_VDROP_FALLBACK_INFORM,
    CONF_VDROP_FALLBACK_START_AFTER_TIME_S,
    /**
     * Its label lists 0 for the own network and 31 for all; the size is 1.
     */
    CONF_VDROP_FALLBACK_NETWORK_TO_INFORM,
    /**
     * Size 4, another of the group settings held in four units of size.
     */
    CONF_VDROP_FALLBACK_GROUPS_TO_INFORM,
    CONF_VDROP_FALLBACK_PRIO,
    CONF_VDROP_FALLBACK_TYPE,
    CONF_VDROP_FALLBACK_VALUE,
    /**
     * The only VDROP setting besides CONF_VDROP_FALLBACK_START_AFTER_TIME_S with size 2.
     */
    CONF_VDROP_FALLBACK_LENGTH_MIN,
    // Statistics broadcast
    CONF_STAT_BROADCAST_USE,
    CONF_STAT_BROADCAST_INTERVAL_M,
    /**
     * Size 4, the fifth and last size-4 setting; the interval before it has size 2 and the hop
     * count after it has size 1.
     */
    CONF_STAT_BROADCAST_TARGET_DEVICE_ID,
    CONF_STAT_BROADCAST_HOPS,
    // External motion
    CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE,
    CONF_MOTION_EXTERNAL_MOTION_PERC,
    CONF_EXT_LEVEL_ALWAYS_USE_LATEST,
    /**
     * Sits in the External motion section, although its label is "Number of forced fallbacks
     * before response". CONF_FALLBACK_TIME_WINDOW_S, labelled "Forced fallback window", follows it
     * with size 2.
     */
    CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE,
    CONF_FALLBACK_TIME_WINDOW_S,
    // Scene configuration
    DEVICE_CONF_SCENE0_PERC,
    /**
     * The ten scene settings hold ordinals 95 to 104, each with size 1, label "Scene n Percentage"
     * and icon 0. Worked example: DEVICE_CONF_SCENE3_PERC has ordinal 98, so getLabel returns
     * "Scene 3 Percentage" and getSize returns 1.
     */
    DEVICE_CONF_SCENE1_PERC,
    DEVICE_CONF_SCENE2_PERC,
    DEVICE_CONF_SCENE3_PERC,
    DEVICE_CONF_SCENE4_PERC,
    DEVICE_CONF_SCENE5_PERC,
    DEVICE_CONF_SCENE6_PERC,
    DEVICE_CONF_SCENE7_PERC,
    DEVICE_CONF_SCENE8_PERC,
    DEVICE_CONF_SCENE9_PERC;

    /**
     * Every entry is 1, 2 or 4. The five entries of 4 are the two keep-alive network and group
     * settings, CONF_FALLBACK_EXT_GROUPS_USED, CONF_VDROP_FALLBACK_GROUPS_TO_INFORM and
     * CONF_STAT_BROADCAST_TARGET_DEVICE_ID. Each constant builds its own copy of this array and of
     * the other two arrays.
     */
    private int[] valueSizes = new int[] {
            1,          // CONF_STARTUP_OUTPUT_PERC;
            2,          // CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS;
            1,          // CONF_STARTUP_MIN_TIME_S;
            1,          // CONF_COLDSTART_USED;
            1,          // CONF_COLDSTART_TEMPERATURE_CELCIUS;
            2,          // CONF_COLDSTART_SPEED_DS;
            1,          // CONF_COLDSTART_MIN_TIME_S;
            1,          // CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M;
            2,          // CONF_TESTMODE_FADE_IN_SPEED_DS;
            2,          // CONF_TESTMODE_FADE_OUT_SPEED_DS;
            1,          // CONF_POWER_LEVEL_PERC;
            2,          // CONF_FADE_IN_SPEED_DS;
            2,          // CONF_FADE_OUT_SPEED_DS;
            1,          // CONF_USE_INTERNAL_POWER_LEVEL_SCALING;
            1,          // CONF_INTERNAL_POWER_LEVEL_MAX_PERC;
            2,          // CONF_ATTENDED_TIMEOUT_MIN;
            1,          // CONF_LOCAL_PIR_DETECTION_INTERVAL_S;
            1,          // CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR;
            1,          // CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S;
            1,          // CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT;
            1,          // CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC;
            2,          // CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S;
            1,          // CONF_MOTION_OWN_PIR_USED;
            1,          // CONF_MOTION_PRIORITY;
            2,          // CONF_MOTION_TIME_TO_DIM_S;
            1,          // CONF_MOTION_DIM_PERC;
            1,          // CONF_MOTION_USE_DEEPDIM;
            2,          // CONF_MOTION_TIME_TO_DEEPDIM_S;
            1,          // CONF_MOTION_DEEPDIM_PERC;
            2,          // CONF_LOCAL_DLS_SAMPLING_INT_S;
            1,          // CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG;
            1,          // CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S;
            1,          // CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT;
            2,          // CONF_LOCAL_DLS_VALUE_VALIDITY_S;
            2,          // CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC;
            1,          // CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC;
            2,          // CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC;
            1,          // CONF_LOCAL_DLS_LOW_LUX_DIM_PERC;
            1,          // CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS;
            1,          // CONF_LOCAL_DLS_SCALING_FACTOR_DIVIDER_ONETENTH;
            1,          // CONF_LIGHT_OWN_DLS_USED;
            1,          // CONF_LCTEMP_USED;
            2,          // CONF_LCTEMP_SAMPLING_INT_S;
            1,          // CONF_LCTEMP_NR_SAMPLING_FOR_AVG;
            1,          // CONF_LCTEMP_START_DIM_CELCIUS;
            1,          // CONF_LCTEMP_STOP_LL_CELCIUS;
            1,          // CONF_LLTEMP_USED;
            2,          // CONF_LLTEMP_SAMPLING_INT_S;
            1,          // CONF_LLTEMP_NR_SAMPLING_FOR_AVG;
            1,          // CONF_LLTEMP_START_DIM_CELCIUS;
            1,          // CONF_LLTEMP_STOP_LL_CELCIUS;
            1,          // CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO;
            1,          // CONF_FLICKER_ON_SELECT_PERC;
            1,          // CONF_FLICKER_ON_TIME_100MS;
            1,          // CONF_FLICKER_OFF_TIME_100MS;
            2,          // CONF_FLICKER_TIME_100MS;
            1,          // CONF_LIGHT_NORMALIZER_USED;
            1,          // CONF_LIGHT_NORMALIZER_USER_MAX_PERC;
            1,          // CONF_OUTPUT_PWM_PRESCALER;
            1,          // CONF_OUTPUT_DAC_PRESCALER;
            2,          // CONF_OUTPUT_TURNAROUND_PROMILLE;
            2,          // CONF_OUTPUT_DAC_LOW_PWM_VALUE;
            2,          // CONF_OUTPUT_DAC_HIGH_PWM_VALUE;
            1,          // CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR;
            1,          // CONF_FALLBACK_SEND_KEEP_ALIVE;
            2,          // CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S;
            4,          // CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM;
            4,          // CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS;
            1,          // CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS;
            1,          // CONF_FALLBACK_USE;
            2,          // CONF_FALLBACK_TIME_UNTIL_FALLBACK_M;
            4,          // CONF_FALLBACK_EXT_GROUPS_USED;
            1,          // CONF_FALLBACK_TYPE;
            1,          // CONF_FALLBACK_VALUE;
            1,          // CONF_FALLBACK_OVERRULE_TEMP;
            1,          // CONF_FALLBACK_BOOT_IN_FALLBACK;
            1,          // CONF_USE_FORCED_FALLBACK_PERC;
            1,          // CONF_KEEP_ALIVE_OVERRULE_FALLBACK;
            1,          // CONF_VDROP_FALLBACK_INFORM;
            2,          // CONF_VDROP_FALLBACK_START_AFTER_TIME_S;
            1,          // CONF_VDROP_FALLBACK_NETWORK_TO_INFORM;
            4,          // CONF_VDROP_FALLBACK_GROUPS_TO_INFORM;
            1,          // CONF_VDROP_FALLBACK_PRIO;
            1,          // CONF_VDROP_FALLBACK_TYPE;
            1,          // CONF_VDROP_FALLBACK_VALUE;
            2,          // CONF_VDROP_FALLBACK_LENGTH_MIN;
            1,          // CONF_STAT_BROADCAST_USE;
            2,          // CONF_STAT_BROADCAST_INTERVAL_M;
            4,          // CONF_STAT_BROADCAST_TARGET_DEVICE_ID;
            1,          // CONF_STAT_BROADCAST_HOPS;
            1,          // CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE;
            1,          // CONF_MOTION_EXTERNAL_MOTION_PERC;
            1,          // CONF_EXT_LEVEL_ALWAYS_USE_LATEST;
            1,          // CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE;
            2,          // CONF_FALLBACK_TIME_WINDOW_S;
            1,          // DEVICE_CONF_SCENE0_PERC;
            1,          // DEVICE_CONF_SCENE1_PERC;
            1,          // DEVICE_CONF_SCENE2_PERC;
            1,          // DEVICE_CONF_SCENE3_PERC;
            1,          // DEVICE_CONF_SCENE4_PERC;
            1,          // DEVICE_CONF_SCENE5_PERC;
            1,          // DEVICE_CONF_SCENE6_PERC;
            1,          // DEVICE_CONF_SCENE7_PERC;
            1,          // DEVICE_CONF_SCENE8_PERC;
            1,          // DEVICE_CONF_SCENE9_PERC;
    };

    /**
     * Label texts repeat across sections, for example "Output percentage", "Fade-in speed",
     * "Sampling interval" and "Fallback value". Code that must identify a setting has to use the
     * constant or its ordinal, not the label. Several labels embed value codes or ranges in
     * parentheses, and those are the only code tables this enum carries.
     */
    private String[] labels = new String[] {
            "Output percentage",                                                // CONF_STARTUP_OUTPUT_PERC
            "Fade-in speed",                                                    // CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS
            "Startup time",                                                     // CONF_STARTUP_MIN_TIME_S
            "Handle cold-start",                                                // CONF_COLDSTART_USED
            "Coldstart temperature",                                            // CONF_COLDSTART_TEMPERATURE_CELCIUS
            "Coldstart speed",                                                  // CONF_COLDSTART_SPEED_DS
            "Coldstart minimum time",                                           // CONF_COLDSTART_MIN_TIME_S
            "Test mode before uptime",                                          // CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M
            "Test mode fade in speed",                                          // CONF_TESTMODE_FADE_IN_SPEED_DS
            "Test mode fade out speed",                                         // CONF_TESTMODE_FADE_OUT_SPEED_DS
            "Output percentage",                                                // CONF_POWER_LEVEL_PERC
            "Fade-in speed",                                                    // CONF_FADE_IN_SPEED_DS
            "Fade-out speed",                                                   // CONF_FADE_OUT_SPEED_DS
            "Use internal power scaling",                                       // CONF_USE_INTERNAL_POWER_LEVEL_SCALING
            "Power scaling max percentage",                                     // CONF_INTERNAL_POWER_LEVEL_MAX_PERC
            "Attended timeout",                                                 // CONF_ATTENDED_TIMEOUT_MIN
            "Luci PIR detection interval",                                      // CONF_LOCAL_PIR_DETECTION_INTERVAL_S
            "Luci PIRs before motion",                                          // CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR
            "Minimum inform interval",                                          // CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S
            "Broadcast hop-count",                                              // CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT
            "Minimum time between informing external groups",                   // CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC
            "Time to inform groups after motion",                               // CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S
            "Use own PIR",                                                      // CONF_MOTION_OWN_PIR_USED
            "Motion detection priority",                                        // CONF_MOTION_PRIORITY
            "Time to dim",                                                      // CONF_MOTION_TIME_TO_DIM_S
            "Dim saving",                                                       // CONF_MOTION_DIM_PERC
            "Use deep-dimming",                                                 // CONF_MOTION_USE_DEEPDIM
            "Time to deep-dim",                                                 // CONF_MOTION_TIME_TO_DEEPDIM_S
            "Deep-dim saving",                                                  // CONF_MOTION_DEEPDIM_PERC
            "Luci DLS sampling interval",                                       // CONF_LOCAL_DLS_SAMPLING_INT_S
            "Luci DLS number of samples for averaging",                         // CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG
            "Minimum inform interval",                                          // CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S
            "Broadcast hop-count",                                              // CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT
            "Broadcast value validity",                                         // CONF_LOCAL_DLS_VALUE_VALIDITY_S
            "Off above",                                                        // CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC
            "Off level saving",                                                 // CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC
            "On below",                                                         // CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC
            "On level saving",                                                  // CONF_LOCAL_DLS_LOW_LUX_DIM_PERC
            "Behaviour between thresholds (0: Linear, 1: Hysteresis, 2: No DLS)",// CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS
            "Light scaling factor",                                             // CONF_LOCAL_DLS_SCALING_FACTOR_DIVIDER_ONETENTH
            "Use own DLS",                                                      // CONF_LIGHT_OWN_DLS_USED
            "Use Luci controller temp detection",                               // CONF_LCTEMP_USED
            "Sampling interval",                                                // CONF_LCTEMP_SAMPLING_INT_S
            "Number of samples for averaging",                                  // CONF_LCTEMP_NR_SAMPLING_FOR_AVG
            "Start dimming temperature",                                        // CONF_LCTEMP_START_DIM_CELCIUS
            "Stop output temperature",                                          // CONF_LCTEMP_STOP_LL_CELCIUS
            "Use Luci led-board temp detection",                                // CONF_LLTEMP_USED
            "Sampling interval",                                                // CONF_LLTEMP_SAMPLING_INT_S
            "Number of samples for averaging",                                  // CONF_LLTEMP_NR_SAMPLING_FOR_AVG
            "Start dimming temperature",                                        // CONF_LLTEMP_START_DIM_CELCIUS
            "Stop output temperature",                                          // CONF_LLTEMP_STOP_LL_CELCIUS
            "Use max for same prio set-to",                                     // CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO
            "Max flicker percentage",                                           // CONF_FLICKER_ON_SELECT_PERC
            "On-time flicker",                                                  // CONF_FLICKER_ON_TIME_100MS
            "Off-time flicker",                                                 // CONF_FLICKER_OFF_TIME_100MS
            "Total time flicker",                                               // CONF_FLICKER_TIME_100MS
            "Use light-normalizer",                                             // CONF_LIGHT_NORMALIZER_USED
            "Light-normalizer maximum percentage",                              // CONF_LIGHT_NORMALIZER_USER_MAX_PERC
            "PWM prescaler (3:2khz, 6:250hz)",                                  // CONF_OUTPUT_PWM_PRESCALER
            "DAC prescaler (3:2khz, 6:250hz)",                                  // CONF_OUTPUT_DAC_PRESCALER
            "Turnaround promille",                                              // CONF_OUTPUT_TURNAROUND_PROMILLE
            "Lowest DAC PWM value (0-1000)",                                                     // CONF_OUTPUT_DAC_LOW_PWM_VALUE
            "Highest DAC PWM value (0-1000)",                                                     // CONF_OUTPUT_DAC_HIGH_PWM_VALUE
            "Same prio level handling (1: Min, 2: Max, else Min/Max)",           // CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR
            "Continuous presence reporting",                                    // CONF_FALLBACK_SEND_KEEP_ALIVE
            "Report interval",                                                  // CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S
            "External networks to report",                                      // CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM
            "Groups to report",                                                 // CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS
            "Number of hops",                                                   // CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS
            "Use emergency fallback",                                           // CONF_FALLBACK_USE
            "Time until fallback",                                              // CONF_FALLBACK_TIME_UNTIL_FALLBACK_M
            "External group reports used",                                      // CONF_FALLBACK_EXT_GROUPS_USED
            "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)",           // CONF_FALLBACK_TYPE
            "Fallback value",                                                   // CONF_FALLBACK_VALUE
            "Ignore overheat protection in fallback",                           // CONF_FALLBACK_OVERRULE_TEMP
            "Boot in fallback",                                                 // CONF_FALLBACK_BOOT_IN_FALLBACK
            "Use externally forced fallback approach",                          // CONF_USE_FORCED_FALLBACK_PERC
            "Presence report overrules forced fallback",                        // CONF_KEEP_ALIVE_OVERRULE_FALLBACK
            "Inform fallback on power down",                                    // CONF_VDROP_FALLBACK_INFORM
            "Start fallback after",                                             // CONF_VDROP_FALLBACK_START_AFTER_TIME_S
            "Network to inform (0: Own, 31: All)",                              // CONF_VDROP_FALLBACK_NETWORK_TO_INFORM
            "Groups to inform",                                                 // CONF_VDROP_FALLBACK_GROUPS_TO_INFORM
            "Priority",                                                         // CONF_VDROP_FALLBACK_PRIO
            "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)",           // CONF_VDROP_FALLBACK_TYPE
            "Fallback value",                                                   // CONF_VDROP_FALLBACK_VALUE
            "Fallback length",                                                  // CONF_VDROP_FALLBACK_LENGTH_MIN
            "Use stat broadcast",                                               // CONF_STAT_BROADCAST_USE
            "Stat broadcast interval",                                          // CONF_STAT_BROADCAST_INTERVAL_M
            "Stat broadcast target",                                            // CONF_STAT_BROADCAST_TARGET_DEVICE_ID
            "Broadcast number of hops",                                         // CONF_STAT_BROADCAST_HOPS
            "Use different percentage external motion",                         // CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE
            "External motion percentage",                                       // CONF_MOTION_EXTERNAL_MOTION_PERC
            "Use latest external level (ignore priority)",                       // CONF_EXT_LEVEL_ALWAYS_USE_LATEST
            "Number of forced fallbacks before response",                       // CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE
            "Forced fallback window",                                           // CONF_FALLBACK_TIME_WINDOW_S
            "Scene 0 Percentage",                                               // DEVICE_CONF_SCENE0_PERC
            "Scene 1 Percentage",                                               // DEVICE_CONF_SCENE1_PERC
            "Scene 2 Percentage",                                               // DEVICE_CONF_SCENE2_PERC
            "Scene 3 Percentage",                                               // DEVICE_CONF_SCENE3_PERC
            "Scene 4 Percentage",                                               // DEVICE_CONF_SCENE4_PERC
            "Scene 5 Percentage",                                               // DEVICE_CONF_SCENE5_PERC
            "Scene 6 Percentage",                                               // DEVICE_CONF_SCENE6_PERC
            "Scene 7 Percentage",                                               // DEVICE_CONF_SCENE7_PERC
            "Scene 8 Percentage",                                               // DEVICE_CONF_SCENE8_PERC
            "Scene 9 Percentage",                                               // DEVICE_CONF_SCENE9_PERC
    };

    /**
     * Only 17 entries hold an R.drawable ID: coldstart, output, both fades, attended timeout, the
     * six motion entries from own PIR to deep-dim percentage, the four daylight thresholds, own
     * DLS and the light-normalizer switch. Every other entry is 0, which Android never assigns as
     * a resource ID.
     */
    private int[] iconIds = new int[] {
            0,                              // CONF_STARTUP_OUTPUT_PERC;
            0,                              // CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS;
            0,                              // CONF_STARTUP_MIN_TIME_S;
            R.drawable.coldstart_icon,      // CONF_COLDSTART_USED;
            0,                              // CONF_COLDSTART_TEMPERATURE_CELCIUS;
            0,                              // CONF_COLDSTART_SPEED_DS;
            0,                              // CONF_COLDSTART_MIN_TIME_S;
            0,                              // CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M;
            0,                              // CONF_TESTMODE_FADE_IN_SPEED_DS;
            0,                              // CONF_TESTMODE_FADE_OUT_SPEED_DS;
            R.drawable.output_icon,         // CONF_POWER_LEVEL_PERC;
            R.drawable.fadein_icon,         // CONF_FADE_IN_SPEED_DS;
            R.drawable.fadeout_icon,        // CONF_FADE_OUT_SPEED_DS;
            0,                              // CONF_USE_INTERNAL_POWER_LEVEL_SCALING;
            0,                              // CONF_INTERNAL_POWER_LEVEL_MAX_PERC;
            R.drawable.attended_timout_icon,// CONF_ATTENDED_TIMEOUT_MIN;
            0,                              // CONF_LOCAL_PIR_DETECTION_INTERVAL_S;
            0,                              // CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR;
            0,                              // CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S;
            0,                              // CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT;
            0,                              // CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC;
            0,                              // CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S;
            R.drawable.motion_icon,         // CONF_MOTION_OWN_PIR_USED;
            0,                              // CONF_MOTION_PRIORITY;
            R.drawable.time_dim_icon,       // CONF_MOTION_TIME_TO_DIM_S;
            R.drawable.dim_perc_icon,       // CONF_MOTION_DIM_PERC;
            R.drawable.deepdimming_icon,    // CONF_MOTION_USE_DEEPDIM;
            R.drawable.timetodeepdim_icon,  // CONF_MOTION_TIME_TO_DEEPDIM_S;
            R.drawable.deepdim_perc_icon,   // CONF_MOTION_DEEPDIM_PERC;
            0,                              // CONF_LOCAL_DLS_SAMPLING_INT_S;
            0,                              // CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG;
            0,                              // CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S;
            0,                              // CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT;
            0,                              // CONF_LOCAL_DLS_VALUE_VALIDITY_S;
            R.drawable.highlux_threshold_icon, // CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC;
            R.drawable.highlux_dimperc_icon, // CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC;
            R.drawable.lowlux_threshold_icon, // CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC;
            R.drawable.lowlux_dimperc_icon, // CONF_LOCAL_DLS_LOW_LUX_DIM_PERC;
            0,                              // CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS;
            0,                              // CONF_LOCAL_DLS_SCALING_FACTOR_DIVIDER_ONETENTH;
            R.drawable.light_icon,          // CONF_LIGHT_OWN_DLS_USED;
            0,                              // CONF_LCTEMP_USED;
            0,                              // CONF_LCTEMP_SAMPLING_INT_S;
            0,                              // CONF_LCTEMP_NR_SAMPLING_FOR_AVG;
            0,                              // CONF_LCTEMP_START_DIM_CELCIUS;
            0,                              // CONF_LCTEMP_STOP_LL_CELCIUS;
            0,                              // CONF_LLTEMP_USED;
            0,                              // CONF_LLTEMP_SAMPLING_INT_S;
            0,                              // CONF_LLTEMP_NR_SAMPLING_FOR_AVG;
            0,                              // CONF_LLTEMP_START_DIM_CELCIUS;
            0,                              // CONF_LLTEMP_STOP_LL_CELCIUS;
            0,                              // CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO;
            0,                              // CONF_FLICKER_ON_SELECT_PERC;
            0,                              // CONF_FLICKER_ON_TIME_100MS;
            0,                              // CONF_FLICKER_OFF_TIME_100MS;
            0,                              // CONF_FLICKER_TIME_100MS;
            R.drawable.normalizer_icon,     // CONF_LIGHT_NORMALIZER_USED;
            0,                              // CONF_LIGHT_NORMALIZER_USER_MAX_PERC;
            0,                              // CONF_OUTPUT_PWM_PRESCALER;
            0,                              // CONF_OUTPUT_DAC_PRESCALER;
            0,                              // CONF_OUTPUT_TURNAROUND_PROMILLE;
            0,                              // CONF_OUTPUT_DAC_LOW_PWM_VALUE;
            0,                              // CONF_OUTPUT_DAC_HIGH_PWM_VALUE;
            0,                              // CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR;
            0,                              // CONF_FALLBACK_SEND_KEEP_ALIVE;
            0,                              // CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S;
            0,                              // CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM;
            0,                              // CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS;
            0,                              // CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS;
            0,                              // CONF_FALLBACK_USE;
            0,                              // CONF_FALLBACK_TIME_UNTIL_FALLBACK_M;
            0,                              // CONF_FALLBACK_EXT_GROUPS_USED;
            0,                              // CONF_FALLBACK_TYPE;
            0,                              // CONF_FALLBACK_VALUE;
            0,                              // CONF_FALLBACK_OVERRULE_TEMP;
            0,                              // CONF_FALLBACK_BOOT_IN_FALLBACK;
            0,                              // CONF_USE_FORCED_FALLBACK_PERC;
            0,                              // CONF_KEEP_ALIVE_OVERRULE_FALLBACK;
            0,                              // CONF_VDROP_FALLBACK_INFORM;
            0,                              // CONF_VDROP_FALLBACK_START_AFTER_TIME_S;
            0,                              // CONF_VDROP_FALLBACK_NETWORK_TO_INFORM;
            0,                              // CONF_VDROP_FALLBACK_GROUPS_TO_INFORM;
            0,                              // CONF_VDROP_FALLBACK_PRIO;
            0,                              // CONF_VDROP_FALLBACK_TYPE;
            0,                              // CONF_VDROP_FALLBACK_VALUE;
            0,                              // CONF_VDROP_FALLBACK_LENGTH_MIN;
            0,                              // CONF_STAT_BROADCAST_USE;
            0,                              // CONF_STAT_BROADCAST_INTERVAL_M;
            0,                              // CONF_STAT_BROADCAST_TARGET_DEVICE_ID;
            0,                              // CONF_STAT_BROADCAST_HOPS;
            0,                              // CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE;
            0,                              // CONF_MOTION_EXTERNAL_MOTION_PERC;
            0,                              // CONF_EXT_LEVEL_ALWAYS_USE_LATEST;
            0,                              // CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE;
            0,                              // CONF_FALLBACK_TIME_WINDOW_S;
            0,                              // DEVICE_CONF_SCENE0_PERC;
            0,                              // DEVICE_CONF_SCENE1_PERC;
            0,                              // DEVICE_CONF_SCENE2_PERC;
            0,                              // DEVICE_CONF_SCENE3_PERC;
            0,                              // DEVICE_CONF_SCENE4_PERC;
            0,                              // DEVICE_CONF_SCENE5_PERC;
            0,                              // DEVICE_CONF_SCENE6_PERC;
            0,                              // DEVICE_CONF_SCENE7_PERC;
            0,                              // DEVICE_CONF_SCENE8_PERC;
            0,                              // DEVICE_CONF_SCENE9_PERC;
    };

    @Override
    public String getLabel() {
        return labels[this.ordinal()];
    }

    @Override
    public String getUnit() {
        // The result is the same empty string for every constant, since this enum has no units
        // array; the labels that name a range or code put it in their own text.
        return "";
    }

    @Override
    public int getSize() {
        // Worked example: CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS has ordinal 38, so this
        // returns valueSizes[38] = 1.
        return valueSizes[this.ordinal()];
    }

    @Override
    public int getIconResId() {
        // The result is 0 for the 88 settings without a drawable. Otherwise it is the R.drawable
        // ID at the constant's position, for example R.drawable.output_icon for
        // CONF_POWER_LEVEL_PERC at ordinal 10.
        return iconIds[ordinal()];
    }

    @Override
    public int getIndex() {
        // Ordinals restart at 0 in each of these enums, so CONF_STARTUP_OUTPUT_PERC shares index 0
        // with the first CurrentReading and DeviceInfoField constants. The DEVICE_CONF category
        // below is what separates them.
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_CONF;
    }
}
