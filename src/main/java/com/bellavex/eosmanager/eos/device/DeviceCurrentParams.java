package com.bellavex.eosmanager.eos.device;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Parameters of the DEVICE_CURR category. Each constant's ordinal indexes the sizes and
 * descriptions arrays, so constants and array entries must stay in the same order. The arrays must
 * hold exactly one entry per constant, or getSize and getLabel throw
 * ArrayIndexOutOfBoundsException. The 29 sizes add up to 49 bytes.
 */
public enum  DeviceCurrentParams implements EosParameter {
    DEVICE_CURR_INPUT0_STATE, // uint8
    DEVICE_CURR_INPUT1_STATE, // uint8
    DEVICE_CURR_INPUT2_STATE, // uint8
    DEVICE_CURR_INPUT3_STATE, // uint8
    DEVICE_CURR_INPUT4_STATE, // uint8
    DEVICE_CURR_ANALOGIN_LAST_CALCULATED_PERC, // uint8
    DEVICE_CURR_ANALOGIN_LAST_REPORTED_PERC, // uint8
    DEVICE_CURR_NTW_COMPLETE_FAILURE, //uint8
    DEVICE_CURR_NTW_NR_DEVICES_LAST_CHECK, // uint8
    DEVICE_CURR_RELAY_CURRENT_PIN_STATE, // uint8
    /**
     * These three time counters are the first relay's only four-byte fields. A change of width on
     * the device side has to be matched in sizes.
     */
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_MOTION_USED_S, // uint32
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_LIGHT_USED_S, // uint32
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_LEVEL_USED_S, //uint32
    DEVICE_CURR_RELAY_VALUE_LAST_LIGHT_USED, // uint8
    DEVICE_CURR_RELAY_VALUE_LAST_LEVEL_USED, // uint8
    /**
     * DIGITAL0 and DIGITAL1 times are two bytes each, so a value above 65535 does not fit.
     */
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL0_S, // uint16
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL1_S, // uint16
    DEVICE_CURR_INPUT_0_CANCELSTATE, // uint8
    DEVICE_CURR_INPUT_1_CANCELSTATE, // uint8
    DEVICE_CURR_INPUT_2_CANCELSTATE, // uint8
    DEVICE_CURR_INPUT_3_CANCELSTATE, // uint8
    DEVICE_CURR_INPUT_4_CANCELSTATE, // uint8
    DEVICE_CURR_NEUTRAL_CANCELSTATE, // uint8

    /**
     * The RELAY1 block repeats the first relay's fields with the same sizes (1, 4, 4, 4, 1, 1) and
     * starts at ordinal 23. Its labels are the same strings as the first relay's, so getLabel
     * alone does not tell the two relays apart.
     */
    DEVICE_CURR_RELAY1_CURRENT_PIN_STATE, // uint8
    DEVICE_CURR_RELAY1_TIME_SINCE_LAST_MOTION_USED_S, // uint32
    DEVICE_CURR_RELAY1_TIME_SINCE_LAST_LIGHT_USED_S, // uint32
    DEVICE_CURR_RELAY1_TIME_SINCE_LAST_LEVEL_USED_S, //uint32
    DEVICE_CURR_RELAY1_VALUE_LAST_LIGHT_USED, // uint8
    DEVICE_CURR_RELAY1_VALUE_LAST_LEVEL_USED // uint8
    ;

    // Sizes for each Enum, same order
    private int[] sizes = {
            1, // DEVICE_CURR_INPUT0_STATE, bool
            1, // DEVICE_CURR_INPUT1_STATE, bool
            1, // DEVICE_CURR_INPUT2_STATE, bool
            1, // DEVICE_CURR_INPUT3_STATE, bool
            1, // DEVICE_CURR_INPUT4_STATE, bool
            1, // DEVICE_CURR_ANALOGIN_LAST_CALCULATED_PERC, uint8_t
            1, // DEVICE_CURR_ANALOGIN_LAST_REPORTED_PERC, uint8_t
            1, // DEVICE_CURR_NTW_COMPLETE_FAILURE, bool
            1, // DEVICE_CURR_NTW_NR_DEVICES_LAST_CHECK, uint8_t
            1, // DEVICE_CURR_RELAY_CURRENT_PIN_STATE, bool
            4, // DEVICE_CURR_RELAY_TIME_SINCE_LAST_MOTION_USED_S, uint32_t
            4, // DEVICE_CURR_RELAY_TIME_SINCE_LAST_LIGHT_USED_S, uint32_t
            4, // DEVICE_CURR_RELAY_TIME_SINCE_LAST_LEVEL_USED_S, uint32_t
            1, // DEVICE_CURR_RELAY_VALUE_LAST_LIGHT_USED, uint8_t
            1, // DEVICE_CURR_RELAY_VALUE_LAST_LEVEL_USED, uint8_t
            2, // DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL0_S, uint16_t
            2, // DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL1_S, uint16_t
            1, // DEVICE_CURR_INPUT_0_CANCELSTATE, bool
            1, // DEVICE_CURR_INPUT_1_CANCELSTATE, bool
            1, // DEVICE_CURR_INPUT_2_CANCELSTATE, bool
            1, // DEVICE_CURR_INPUT_3_CANCELSTATE, bool
            1, // DEVICE_CURR_INPUT_4_CANCELSTATE, bool
            1, // DEVICE_CURR_NEUTRAL_CANCELSTATE, bool

            1, // DEVICE_CURR_RELAY1_CURRENT_PIN_STATE, bool
            4, // DEVICE_CURR_RELAY1_TIME_SINCE_LAST_MOTION_USED_S, uint32_t
            4, // DEVICE_CURR_RELAY1_TIME_SINCE_LAST_LIGHT_USED_S, uint32_t
            4, // DEVICE_CURR_RELAY1_TIME_SINCE_LAST_LEVEL_USED_S, uint32_t
            1, // DEVICE_CURR_RELAY1_VALUE_LAST_LIGHT_USED, uint8_t
            1, // DEVICE_CURR_RELAY1_VALUE_LAST_LEVEL_USED, uint8_t
    };

    // Descriptions for each Enum, same order
    private String[] descriptions = {
            "Input 0 state", // DEVICE_CURR_INPUT0_STATE,
            "Input 1 state", // DEVICE_CURR_INPUT1_STATE,
            "Input 2 state", // DEVICE_CURR_INPUT2_STATE,
            "Input 3 state", // DEVICE_CURR_INPUT3_STATE,
            "Input 4 state", // DEVICE_CURR_INPUT4_STATE,
            "Last calculated perc", // DEVICE_CURR_ANALOGIN_LAST_CALCULATED_PERC,
            "Last reported perc", // DEVICE_CURR_ANALOGIN_LAST_REPORTED_PERC,
            "Network completeness failure", // DEVICE_CURR_NTW_COMPLETE_FAILURE,
            "Nr devices last check", // DEVICE_CURR_NTW_NR_DEVICES_LAST_CHECK,
            "Current relay pin state", // DEVICE_CURR_RELAY_CURRENT_PIN_STATE,
            "Time since last motion used", // DEVICE_CURR_RELAY_TIME_SINCE_LAST_MOTION_USED_S,
            "Time since last light used", // DEVICE_CURR_RELAY_TIME_SINCE_LAST_LIGHT_USED_S,
            "Time since last level used", // DEVICE_CURR_RELAY_TIME_SINCE_LAST_LEVEL_USED_S,
            "Last light percentage used", // DEVICE_CURR_RELAY_VALUE_LAST_LIGHT_USED,
            "Last level percentage used", // DEVICE_CURR_RELAY_VALUE_LAST_LEVEL_USED,
            "Time since digital 0", // DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL0_S,
            "Time since digital 1", // DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL1_S,
            "Input 0 Cancel state", // DEVICE_CURR_INPUT_0_CANCELSTATE,
            "Input 1 Cancel state", // DEVICE_CURR_INPUT_1_CANCELSTATE,
            "Input 2 Cancel state", // DEVICE_CURR_INPUT_2_CANCELSTATE,
            "Input 3 Cancel state", // DEVICE_CURR_INPUT_3_CANCELSTATE,
            "Input 4 Cancel state", // DEVICE_CURR_INPUT_4_CANCELSTATE,
            "Neutral Cancel state", // DEVICE_CURR_NEUTRAL_CANCELSTATE,

            "Current relay pin state", // DEVICE_CURR_RELAY1_CURRENT_PIN_STATE,
            "Time since last motion used", // DEVICE_CURR_RELAY1_TIME_SINCE_LAST_MOTION_USED_S,
            "Time since last light used", // DEVICE_CURR_RELAY1_TIME_SINCE_LAST_LIGHT_USED_S,
            "Time since last level used", // DEVICE_CURR_RELAY1_TIME_SINCE_LAST_LEVEL_USED_S,
            "Last light percentage used", // DEVICE_CURR_RELAY1_VALUE_LAST_LIGHT_USED,
            "Last level percentage used", // DEVICE_CURR_RELAY1_VALUE_LAST_LEVEL_USED,
    };

    /**
     * The label is looked up by ordinal. The arrays are instance fields, so every constant builds
     * its own copy when the enum initializes.
     */
    @Override
    public String getLabel() {
        return descriptions[this.ordinal()];
    }

    /**
     * No parameter in this category has a unit.
     */
    @Override
    public String getUnit() {
        return "";
    }

    /**
     * Byte width of the value, for example 4 for DEVICE_CURR_RELAY_TIME_SINCE_LAST_MOTION_USED_S
     * at ordinal 10.
     */
    @Override
    public int getSize() {
        return sizes[this.ordinal()];
    }

    /**
     * No constant here has an icon, so 0 is returned for all.
     */
    @Override
    public int getIconResId() {
        return 0;
    }

    /**
     * The index is the declaration position. Inserting or reordering constants shifts the index of
     * every later constant.
     */
    @Override
    public int getIndex() {
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_CURR;
    }

}
