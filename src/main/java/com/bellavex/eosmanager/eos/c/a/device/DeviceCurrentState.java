/*
 * Describes eleven one-byte device-state parameters in the DEVICE_CURR category: five input
 * states, five input cancel states and one neutral cancel state. Each constant answers the
 * EosParameter queries by looking up its ordinal in two parallel tables, one of byte sizes and one
 * of display labels, and reports its ordinal as its index.
 */
package com.bellavex.eosmanager.eos.c.a.device;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DeviceCurrentState implements EosParameter {

    DEVICE_CURR_INPUT0_STATE,
    DEVICE_CURR_INPUT1_STATE,
    DEVICE_CURR_INPUT2_STATE,
    DEVICE_CURR_INPUT3_STATE,
    DEVICE_CURR_INPUT4_STATE,

    DEVICE_CURR_INPUT_0_CANCELSTATE,
    DEVICE_CURR_INPUT_1_CANCELSTATE,
    DEVICE_CURR_INPUT_2_CANCELSTATE,
    DEVICE_CURR_INPUT_3_CANCELSTATE,
    DEVICE_CURR_INPUT_4_CANCELSTATE,

    DEVICE_CURR_NEUTRAL_CANCELSTATE,
    ;

    /**
     * Every entry is 1, so getSize returns 1 for every constant. The table must keep one entry per
     * constant, in declaration order.
     */
    private int[] valueSizes = new int[]{
            1,	// DEVICE_CURR_INPUT0_STATE,
            1,	// DEVICE_CURR_INPUT1_STATE,
            1,	// DEVICE_CURR_INPUT2_STATE,
            1,	// DEVICE_CURR_INPUT3_STATE,
            1,	// DEVICE_CURR_INPUT4_STATE,

            1,	// DEVICE_CURR_INPUT_0_CANCELSTATE,
            1,	// DEVICE_CURR_INPUT_1_CANCELSTATE,
            1,	// DEVICE_CURR_INPUT_2_CANCELSTATE,
            1,	// DEVICE_CURR_INPUT_3_CANCELSTATE,
            1,	// DEVICE_CURR_INPUT_4_CANCELSTATE,

            1,	// DEVICE_CURR_NEUTRAL_CANCELSTATE;
};

    private String[] descriptions = new String[] {
            "Input 0 state",	// DEVICE_CURR_INPUT0_STATE,
            "Input 1 state",	// DEVICE_CURR_INPUT1_STATE,
            "Input 2 state",	// DEVICE_CURR_INPUT2_STATE,
            "Input 3 state",	// DEVICE_CURR_INPUT3_STATE,
            "Input 4 state",	// DEVICE_CURR_INPUT4_STATE,

            "Input 0 cancel state",	// DEVICE_CURR_INPUT_0_CANCELSTATE,
            "Input 1 cancel state",	// DEVICE_CURR_INPUT_1_CANCELSTATE,
            "Input 2 cancel state",	// DEVICE_CURR_INPUT_2_CANCELSTATE,
            "Input 3 cancel state",	// DEVICE_CURR_INPUT_3_CANCELSTATE,
            "Input 4 cancel state",	// DEVICE_CURR_INPUT_4_CANCELSTATE,

            "Neutral cancel state",	// DEVICE_CURR_NEUTRAL_CANCELSTATE;
    };



    @Override
    public String getLabel() {
        // Indexing by ordinal ties each label to a position. For example,
        // DEVICE_CURR_INPUT_0_CANCELSTATE has ordinal 5 and reads "Input 0 cancel state".
        return descriptions[ordinal()];
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public int getSize() {
        return valueSizes[ordinal()];
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    /**
     * The index equals the ordinal, so inserting a constant shifts the index of every constant
     * after it.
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
