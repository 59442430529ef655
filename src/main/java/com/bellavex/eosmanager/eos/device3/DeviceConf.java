/*
 * Describes 19 device configuration parameters as enum constants that implement EosParameter.
 * Every getter looks up its value by ordinal() in a private array whose entries follow the
 * declaration order of the constants. The constants and the sizes, descriptions and defaults
 * arrays must therefore stay in the same order and length.
 */
package com.bellavex.eosmanager.eos.device3;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * The arrays are instance fields, so each constant builds its own copy when the enum initializes.
 * A constant added without a matching entry in every array makes its getters throw
 * ArrayIndexOutOfBoundsException.
 */
public enum DeviceConf implements EosParameter {
    CONF_POWER_LEVEL_PERC,

    CONF_LOCAL_PIR_DETECTION_INTERVAL_S,
    CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,
    CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S,
    CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT,
    CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
    /**
     * Ordinal 6 is the only 2-byte entry in this PIR group: sizes[6] is 2.
     */
    CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S,

    CONF_LOCAL_DLS_SAMPLING_INT_S,
    CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG,
    CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S,
    CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT,
    CONF_LOCAL_DLS_VALUE_VALIDITY_S,

    /**
     * Ordinal 12 has the label "Off above" and a size of 2 bytes, as does the low-lux value at
     * ordinal 14.
     */
    CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC,
    CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC,
    CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC,
    CONF_LOCAL_DLS_LOW_LUX_DIM_PERC,
    CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, // 0: linear, 1: hyst, 2: no_dls

    CONF_LOCAL_DLS_SCALING_FACTOR_DIVIDER_ONETENTH,

    /**
     * This is the last constant, ordinal 18, so each array needs 19 entries; the byte sizes add up
     * to 24.
     */
    CONF_RGB_ON_WITH_NO_MOTION;


    // Size in bytes of each parameter
    private int[] sizes = new int[] {
            1,                                          // Output percentage
            1,                                          // Luci PIR detection interval
            1,                                          // Luci PIRs before motion
            1,                                          // Minimum inform interval
            1,                                          // Broadcast hop-count
            1,                                          // Minimum time between informing external groups
            2,                                          // Time to inform groups after motion

            2,                                          // DLS sampling interval
            1,                                          // DLS samples for averaging
            1,                                          // Minimum inform interval

            1,                                          // Broadcast hop-count
            2,                                          // Broadcast value validity

            2,                                          // Off above
            1,                                          // Off level saving
            2,                                          // On below
            1,                                          // On level saving

            1,                                          // Behaviour between thresholds

            1,                                          // Light scaling factor

            1,                                          // Show no motion
    };

    /**
     * Labels are indexed by ordinal, and index 16 spells out the behaviour codes given on that
     * constant.
     */
    private String [] descriptions = {
            "Output percentage",
            "Luci PIR detection interval",
            "Luci PIRs before motion",
            "Minimum inform interval",
            "Broadcast hop-count",
            "Minimum time between informing external groups",
            "Time to inform groups after motion",
            "DLS sampling interval",
            "DLS samples for averaging",
            "Minimum inform interval",
            "Broadcast hop-count",
            "Broadcast value validity",
            "Off above",
            "Off level saving",
            "On below",
            "On level saving",
            "Behaviour between thresholds (0: Linear, 1: Hysteresis, 2: No DLS)",
            "Light scaling factor",
            "Show no motion"
    };

    /**
     * All 19 entries are 0, and getIconResId returns this array's entry, so it yields 0 for every
     * constant.
     */
    private int[] defaults = new int[] {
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
        // For example, CONF_LOCAL_DLS_SAMPLING_INT_S is ordinal 7 and gets sizes[7] = 2.
        return sizes[ordinal()];
    }

    @Override
    public int getIconResId() {
        return defaults[ordinal()];
    }

    @Override
    public int getIndex() {
        // This returns ordinal(), so reordering the constants changes each parameter's index as
        // well as its array lookups.
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_CONF;
    }
}
