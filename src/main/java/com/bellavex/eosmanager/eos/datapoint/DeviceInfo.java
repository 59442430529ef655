/*
 * Lists the fixed identification and production values of the EOS device as an enum, where each
 * constant's ordinal is both its index and its row in parallel sizes, descriptions and units
 * tables. Every constant has icon id 0 and category DEVICE_INFO.
 */
package com.bellavex.eosmanager.eos.datapoint;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DeviceInfo implements EosParameter {
    // List with device info parameters:
    INFO_PLB_SERIAL_NR,
    /**
     * Ordinal 1. The serial number before it is the only 4-byte entry, and every other constant
     * here takes 1 byte.
     */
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
    /**
     * Ordinals 12 to 16 split a date and time into one-byte minute, hour, day, month and year
     * fields, and only the day at 14 has the label "Production date".
     */
    INFO_STEP5_MIN,
    INFO_STEP5_HOUR,
    INFO_STEP5_DAY,
    INFO_STEP5_MONTH,
    INFO_STEP5_YEAR,
    INFO_STEP5_FT_MAX_POWER,
    INFO_STEP5_FT_MIN_POWER,
    /**
     * Ordinals 19 and 20 share the label "Led-board version", so the label alone cannot tell the
     * two parts apart.
     */
    INFO_PLB_SW_VERSION_MAYOR,
    INFO_PLB_SW_VERSION_MINOR;

    // List with byte sizes corresponding to the above defined settings:
    private int[] sizes = {
            4,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1
    };

    // List with descriptions of the above defined settings:
    private String[] descriptions = {
            "Serial number",
            "Maximum output power",
            "Number of LED's",
            "Type of optic",
            "Symmetry",
            "Color temperature",
            "LED type",
            "PIR type",
            "Step 4 PAT safety check",
            "Step 4 FT Max power",
            "Step 4 FT Min power",
            "Step 5 PAT safety check",
            "Step 5 min",
            "Step 5 hour",
            "Production date",
            "Step 5 month",
            "Step 5 year",
            "Step 5 FT Max power",
            "Step 5 FT Min power",
            "Led-board version",
            "Led-board version"
    };

    // List with units of the above defined settings:
    private String[] units = {
            "",
            "W",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "W",
            "W",
            "",
            "",
            "",
            "",
            "",
            "",
            "W",
            "W",
            "",
            ""
    };

    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }

    @Override
    public String getUnit() {
        // Reads the unit by ordinal: "W" for the power values at ordinals 1, 9, 10, 17 and 18, and
        // an empty string for all others.
        return units[ordinal()];
    }

    @Override
    public int getSize() {
        return sizes[ordinal()];
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public int getIndex() {
        // The index is the ordinal, from 0 for the serial number to 20 for the minor version part.
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_INFO;
    }
}
