/*
 * Defines eighteen four-byte statistics parameters in the DEVICE_STAT category. They cover
 * per-input and neutral counts of informs, then enabled and disabled entries for inputs 0 to 4 and
 * for the neutral state. Label and size come from two parallel arrays indexed by the constant's
 * ordinal, so declaration order is the only link between a constant and its entries. The unit is
 * empty, the icon id is 0 and the index equals the ordinal for every constant.
 */
package com.bellavex.eosmanager.eos.c.a.device;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DeviceStat implements EosParameter {

    /**
     * The neutral informs entry sits at ordinal 5, after the five inputs, which moves the enabled
     * block to start at ordinal 6.
     */
    DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT0,
    DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT1,
    DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT2,
    DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT3,
    DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT4,
    DEVICE_STAT_NR_POTENTIAL_INFORMS_NEUTRAL,

    DEVICE_STAT_INPUT0_ENABLED,
    DEVICE_STAT_INPUT1_ENABLED,
    DEVICE_STAT_INPUT2_ENABLED,
    DEVICE_STAT_INPUT3_ENABLED,
    DEVICE_STAT_INPUT4_ENABLED,

    DEVICE_STAT_INPUT0_DISABLED,
    DEVICE_STAT_INPUT1_DISABLED,
    DEVICE_STAT_INPUT2_DISABLED,
    DEVICE_STAT_INPUT3_DISABLED,
    DEVICE_STAT_INPUT4_DISABLED,

    /**
     * The neutral enabled and disabled pair come last, at ordinals 16 and 17, rather than after
     * the per-input blocks.
     */
    DEVICE_STAT_NEUTRALSTATE_ENABLED,
    DEVICE_STAT_NEUTRALSTATE_DISABLED,
    ;

    /**
     * All eighteen sizes are 4, so getSize returns 4 for every constant. A constant added to the
     * list needs an entry here and in descriptions at the same position; otherwise later entries
     * shift, and the lookups for the highest ordinal run past the end and throw
     * ArrayIndexOutOfBoundsException.
     */
    private int[] valueSizes = new int[]{
            4,	// DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT0,
            4,	// DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT1,
            4,	// DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT2,
            4,	// DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT3,
            4,	// DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT4,
            4,	// DEVICE_STAT_NR_POTENTIAL_INFORMS_NEUTRAL,

            4,	// DEVICE_STAT_INPUT0_ENABLED,
            4,	// DEVICE_STAT_INPUT1_ENABLED,
            4,	// DEVICE_STAT_INPUT2_ENABLED,
            4,	// DEVICE_STAT_INPUT3_ENABLED,
            4,	// DEVICE_STAT_INPUT4_ENABLED,

            4,	// DEVICE_STAT_INPUT0_DISABLED,
            4,	// DEVICE_STAT_INPUT1_DISABLED,
            4,	// DEVICE_STAT_INPUT2_DISABLED,
            4,	// DEVICE_STAT_INPUT3_DISABLED,
            4,	// DEVICE_STAT_INPUT4_DISABLED,

            4,	// DEVICE_STAT_NEUTRALSTATE_ENABLED,
            4,	// DEVICE_STAT_NEUTRALSTATE_DISABLED
};

    private String[] descriptions = new String[] {
            "Input 0: number of informs",	// DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT0,
            "Input 1: number of informs",	// DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT1,
            "Input 2: number of informs",	// DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT2,
            "Input 3: number of informs",	// DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT3,
            "Input 4: number of informs",	// DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT4,
            "Neutral state: number of informs",	// DEVICE_STAT_NR_POTENTIAL_INFORMS_NEUTRAL,

            "Input 0 enabled",	// DEVICE_STAT_INPUT0_ENABLED,
            "Input 1 enabled",	// DEVICE_STAT_INPUT1_ENABLED,
            "Input 2 enabled",	// DEVICE_STAT_INPUT2_ENABLED,
            "Input 3 enabled",	// DEVICE_STAT_INPUT3_ENABLED,
            "Input 4 enabled",	// DEVICE_STAT_INPUT4_ENABLED,

            "Input 0 disabled",	// DEVICE_STAT_INPUT0_DISABLED,
            "Input 1 disabled",	// DEVICE_STAT_INPUT1_DISABLED,
            "Input 2 disabled",	// DEVICE_STAT_INPUT2_DISABLED,
            "Input 3 disabled",	// DEVICE_STAT_INPUT3_DISABLED,
            "Input 4 disabled",	// DEVICE_STAT_INPUT4_DISABLED,

            "Neutral state enabled",	// DEVICE_STAT_NEUTRALSTATE_ENABLED,
            "Neutral state disabled",	// DEVICE_STAT_NEUTRALSTATE_DISABLED

    };

    @Override
    public String getLabel() {
        // For example, DEVICE_STAT_INPUT2_DISABLED has ordinal 13 and reads descriptions[13],
        // "Input 2 disabled".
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

    @Override
    public int getIndex() {
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_STAT;
    }

}
