/*
 * Describes the fixed identity and production fields a device exposes, one EosParameter constant
 * each, all in the DEVICE_INFO category. Label, unit and size come from three arrays read at
 * ordinal(), and getIndex returns that same ordinal, so declaration order is the lookup key for
 * data and callers alike. Every unit is either "W" or an empty string, and getIconResId returns 0
 * for every field.
 */
package com.bellavex.eosmanager.eos.device.param2;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Each constant's position must match its entries in valueSizes, labels and units. Inserting or
 * moving one without doing the same in all three arrays shifts every later label, unit and size by
 * one. If an array becomes shorter than the constant list, the getters throw
 * ArrayIndexOutOfBoundsException.
 */
public enum DeviceInfoField implements EosParameter {
    /**
     * INFO_LL_SERIAL_NR is the only field with a size of 4; all 18 others have size 1.
     */
    INFO_LL_SERIAL_NR,
    INFO_MAX_OUTPUT_POWER_W,
    INFO_NR_LEDS,
    INFO_OPTIC_TYPE,
    INFO_OPTIC_SYMMETRY,
    INFO_COLOR_TEMP,
    INFO_LED_TYPE,
    INFO_PIR_TYPE,
    INFO_STEP4_PAT_SAFETY_CHECK,
    INFO_STEP4_FT_MAX_POWER,
    INFO_STEP4_FT_MIN_POWER,
    INFO_STEP5_PAT_SAFETY_CHECK,
    INFO_STEP5_MIN,
    INFO_STEP5_HOUR,
    /**
     * Its label is "Production date", not a "Step 5" label like those of the four time parts
     * around it, so the label text does not show which part it holds.
     */
    INFO_STEP5_DAY,
    INFO_STEP5_MONTH,
    INFO_STEP5_YEAR,
    INFO_STEP5_FT_MAX_POWER,
    INFO_STEP5_FT_MIN_POWER;

    /**
     * As an instance field, this array is built once for each of the 19 constants, as are labels
     * and units. The getters only read the entry at the constant's own ordinal.
     */
    private int[] valueSizes = new int[] {
            4,      //      INFO_LL_SERIAL_NR;
            1,      //      INFO_MAX_OUTPUT_POWER_W;
            1,      //      INFO_NR_LEDS;
            1,      //      INFO_OPTIC_TYPE;
            1,      //      INFO_OPTIC_SYMMETRY;
            1,      //      INFO_COLOR_TEMP;
            1,      //      INFO_LED_TYPE;
            1,      //      INFO_PIR_TYPE;
            1,      //      INFO_STEP4_PAT_SAFETY_CHECK;
            1,      //      INFO_STEP4_FT_MAX_POWER;
            1,      //      INFO_STEP4_FT_MIN_POWER;
            1,      //      INFO_STEP5_PAT_SAFETY_CHECK;
            1,      //      INFO_STEP5_MIN;
            1,      //      INFO_STEP5_HOUR;
            1,      //      INFO_STEP5_DAY;
            1,      //      INFO_STEP5_MONTH;
            1,      //      INFO_STEP5_YEAR;
            1,      //      INFO_STEP5_FT_MAX_POWER;
            1,      //      INFO_STEP5_FT_MIN_POWER;
    };

    private String[] labels = new String[] {
            "Serial number",                                            // INFO_LL_SERIAL_NR
            "Maximum output power",                                     // INFO_MAX_OUTPUT_POWER_W
            "Number of LED's",                                          // INFO_NR_LEDS
            "Type of optic",                                            // INFO_OPTIC_TYPE
            "Optic symmetry",                                           // INFO_OPTIC_SYMMETRY
            "Color temperature",                                        // INFO_COLOR_TEMP
            "LED type",                                                 // INFO_LED_TYPE
            "PIR type",                                                 // INFO_PIR_TYPE
            "Step 4 PAT safety check",                                  // INFO_STEP4_PAT_SAFETY_CHECK
            "Step 4 FT Max power",                                      // INFO_STEP4_FT_MAX_POWER
            "Step 4 FT Min power",                                      // INFO_STEP4_FT_MIN_POWER
            "Step 5 PAT safety check",                                  // INFO_STEP5_PAT_SAFETY_CHECK
            "Step 5 min",                                               // INFO_STEP5_MIN
            "Step 5 hour",                                              // INFO_STEP5_HOUR
            "Production date",                                          // INFO_STEP5_DAY
            "Step 5 month",                                             // INFO_STEP5_MONTH
            "Step 5 year",                                              // INFO_STEP5_YEAR
            "Step 5 FT Max power",                                      // INFO_STEP5_FT_MAX_POWER
            "Step 5 FT Min power",                                      // INFO_STEP5_FT_MIN_POWER
    };

    /**
     * Only the max output power and the four FT max/min power fields carry "W". Every other entry
     * is an empty string rather than null, so getUnit returns non-null text for every field.
     */
    private String[] units = new String[] {
            "",                     //      INFO_LL_SERIAL_NR;
            "W",                    //      INFO_MAX_OUTPUT_POWER_W;
            "",                     //      INFO_NR_LEDS;
            "",                     //      INFO_OPTIC_TYPE;
            "",                     //      INFO_OPTIC_SYMMETRY;
            "",                     //      INFO_COLOR_TEMP;
            "",                     //      INFO_LED_TYPE;
            "",                     //      INFO_PIR_TYPE;
            "",                     //      INFO_STEP4_PAT_SAFETY_CHECK;
            "W",                    //      INFO_STEP4_FT_MAX_POWER;
            "W",                    //      INFO_STEP4_FT_MIN_POWER;
            "",                     //      INFO_STEP5_PAT_SAFETY_CHECK;
            "",                     //      INFO_STEP5_MIN;
            "",                     //      INFO_STEP5_HOUR;
            "",                     //      INFO_STEP5_DAY;
            "",                     //      INFO_STEP5_MONTH;
            "",                     //      INFO_STEP5_YEAR;
            "W",                    //      INFO_STEP5_FT_MAX_POWER;
            "W",                    //      INFO_STEP5_FT_MIN_POWER;
    };

    @Override
    public String getLabel() {
        // Worked example: INFO_MAX_OUTPUT_POWER_W has ordinal 1, so this returns "Maximum output
        // power", getUnit returns "W" and getSize returns 1.
        return labels[this.ordinal()];
    }

    @Override
    public String getUnit() {
        return units[this.ordinal()];
    }

    @Override
    public int getSize() {
        return valueSizes[this.ordinal()];
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public int getIndex() {
        // Ordinals restart at 0 in each of these enums, so this index collides with the indexes of
        // CurrentReading and DeviceSetting constants. getCategory returning DEVICE_INFO is what
        // separates them.
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_INFO;
    }
}
