package com.bellavex.eosmanager.eos.device;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Statistics counters of the DEVICE_STAT category. Each ordinal indexes sizes and descriptions, so
 * order and count must match. There are 27 constants of four bytes each, 108 bytes in total.
 */
public enum  DeviceStatParams implements EosParameter {

    /**
     * Ordinals 0 to 5 cover inputs 0 to 4 and then the neutral state. The ENABLED and DISABLED
     * groups that follow keep the same input order.
     */
    DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT0, // uint32
    DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT1, // uint32
    DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT2, // uint32
    DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT3, // uint32
    DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT4, // uint32
    DEVICE_STAT_NR_POTENTIAL_INFORMS_NEUTRAL, // uint32
    DEVICE_STAT_INPUT0_ENABLED, // uint32
    DEVICE_STAT_INPUT1_ENABLED, // uint32
    DEVICE_STAT_INPUT2_ENABLED, // uint32
    DEVICE_STAT_INPUT3_ENABLED, // uint32
    DEVICE_STAT_INPUT4_ENABLED, // uint32
    DEVICE_STAT_INPUT0_DISABLED, // uint32
    DEVICE_STAT_INPUT1_DISABLED, // uint32
    DEVICE_STAT_INPUT2_DISABLED, // uint32
    DEVICE_STAT_INPUT3_DISABLED, // uint32
    DEVICE_STAT_INPUT4_DISABLED, // uint32
    /**
     * The neutral pair sits at ordinals 16 and 17, after all per-input ENABLED and DISABLED
     * counters.
     */
    DEVICE_STAT_NEUTRALSTATE_ENABLED, // uint32
    DEVICE_STAT_NEUTRALSTATE_DISABLED, // uint32
    /**
     * Ordinals 18 to 20 form the network completeness group.
     */
    DEVICE_STAT_NTW_COMPLETE_LAST_TIME_SINCE_FAILURE_M, // uint32
    DEVICE_STAT_NTW_COMPLETE_DEVICE_ADD_ERROR, // uint32
    DEVICE_STAT_NTW_COMPLETE_NR_REQUESTS_DONE, // uint32
    /**
     * Ordinals 21 to 23 belong to the first relay and 24 to 26 to RELAY1, both in motion, light,
     * level order.
     */
    DEVICE_STAT_RELAY_EXT_MOTION_USED, // uint32
    DEVICE_STAT_RELAY_EXT_LIGHT_USED, // uint32
    DEVICE_STAT_RELAY_EXT_LEVEL_USED, // uint32
    DEVICE_STAT_RELAY1_EXT_MOTION_USED, // uint32
    DEVICE_STAT_RELAY1_EXT_LIGHT_USED, // uint32
    DEVICE_STAT_RELAY1_EXT_LEVEL_USED // uint32
    ;


    // Sizes for each Enum, same order
    private int[] sizes = {
            4, // DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT0, uint32_t
            4, // DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT1, uint32_t
            4, // DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT2, uint32_t
            4, // DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT3, uint32_t
            4, // DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT4, uint32_t
            4, // DEVICE_STAT_NR_POTENTIAL_INFORMS_NEUTRAL, uint32_t
            4, // DEVICE_STAT_INPUT0_ENABLED, uint32_t
            4, // DEVICE_STAT_INPUT1_ENABLED, uint32_t
            4, // DEVICE_STAT_INPUT2_ENABLED, uint32_t
            4, // DEVICE_STAT_INPUT3_ENABLED, uint32_t
            4, // DEVICE_STAT_INPUT4_ENABLED, uint32_t
            4, // DEVICE_STAT_INPUT0_DISABLED, uint32_t
            4, // DEVICE_STAT_INPUT1_DISABLED, uint32_t
            4, // DEVICE_STAT_INPUT2_DISABLED, uint32_t
            4, // DEVICE_STAT_INPUT3_DISABLED, uint32_t
            4, // DEVICE_STAT_INPUT4_DISABLED, uint32_t
            4, // DEVICE_STAT_NEUTRALSTATE_ENABLED, uint32_t
            4, // DEVICE_STAT_NEUTRALSTATE_DISABLED, uint32_t
            4, // DEVICE_STAT_NTW_COMPLETE_LAST_TIME_SINCE_FAILURE_M, uint32_t
            4, // DEVICE_STAT_NTW_COMPLETE_DEVICE_ADD_ERROR, uint32_t
            4, // DEVICE_STAT_NTW_COMPLETE_NR_REQUESTS_DONE, uint32_t
            4, // DEVICE_STAT_RELAY_EXT_MOTION_USED, uint32_t
            4, // DEVICE_STAT_RELAY_EXT_LIGHT_USED, uint32_t
            4, // DEVICE_STAT_RELAY_EXT_LEVEL_USED, uint32_t
            4, // DEVICE_STAT_RELAY1_EXT_MOTION_USED, uint32_t
            4, // DEVICE_STAT_RELAY1_EXT_LIGHT_USED, uint32_t
            4, // DEVICE_STAT_RELAY1_EXT_LEVEL_USED, uint32_t
    };

    // Descriptions for each Enum, same order
    private String[] descriptions = {
            "Input 0: number of informs", // DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT0,
            "Input 1: number of informs", // DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT1,
            "Input 2: number of informs", // DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT2,
            "Input 3: number of informs", // DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT3,
            "Input 4: number of informs", // DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT4,
            "Neutral state: number of informs", // DEVICE_STAT_NR_POTENTIAL_INFORMS_NEUTRAL,
            "Input 0 enabled", // DEVICE_STAT_INPUT0_ENABLED,
            "Input 1 enabled", // DEVICE_STAT_INPUT1_ENABLED,
            "Input 2 enabled", // DEVICE_STAT_INPUT2_ENABLED,
            "Input 3 enabled", // DEVICE_STAT_INPUT3_ENABLED,
            "Input 4 enabled", // DEVICE_STAT_INPUT4_ENABLED,
            "Input 0 disabled", // DEVICE_STAT_INPUT0_DISABLED,
            "Input 1 disabled", // DEVICE_STAT_INPUT1_DISABLED,
            "Input 2 disabled", // DEVICE_STAT_INPUT2_DISABLED,
            "Input 3 disabled", // DEVICE_STAT_INPUT3_DISABLED,
            "Input 4 disabled", // DEVICE_STAT_INPUT4_DISABLED,
            "Neutral state enabled", // DEVICE_STAT_NEUTRALSTATE_ENABLED,
            "Neutral state disabled", // DEVICE_STAT_NEUTRALSTATE_DISABLED,
            "Time since failure", // DEVICE_STAT_NTW_COMPLETE_LAST_TIME_SINCE_FAILURE_M,
            "Device add error", // DEVICE_STAT_NTW_COMPLETE_DEVICE_ADD_ERROR,
            "Number of requests", // DEVICE_STAT_NTW_COMPLETE_NR_REQUESTS_DONE,
            "Times external motion used", // DEVICE_STAT_RELAY_EXT_MOTION_USED,
            "Times external light used", // DEVICE_STAT_RELAY_EXT_LIGHT_USED,
            "Times external level used", // DEVICE_STAT_RELAY_EXT_LEVEL_USED,
            "Times external motion1 used", // DEVICE_STAT_RELAY1_EXT_MOTION_USED,
            "Times external light1 used", // DEVICE_STAT_RELAY1_EXT_LIGHT_USED,
            "Times external level1 used", // DEVICE_STAT_RELAY1_EXT_LEVEL_USED,
    };

    /**
     * The label is looked up by ordinal. A descriptions array shorter than the constant list fails
     * here first.
     */
    @Override
    public String getLabel() {
        return descriptions[this.ordinal()];
    }

    @Override
    public String getUnit() {
        return "";
    }

    /**
     * Always 4 for every constant in this enum.
     */
    @Override
    public int getSize() {
        return sizes[this.ordinal()];
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    /**
     * The index is the declaration position. Adding a constant anywhere but at the end changes the
     * index of every later constant.
     */
    @Override
    public int getIndex() {
        return ordinal();
    }


    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_STAT;
    }
}
