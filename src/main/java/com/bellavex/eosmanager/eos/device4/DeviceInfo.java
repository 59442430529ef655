package com.bellavex.eosmanager.eos.device4;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Fixed device and production data. Entries in byteSizes and names follow declaration order and
 * are read by ordinal. A new constant needs an entry at the same position in each array.
 */
public enum DeviceInfo implements EosParameter {
    INFO_LL_SERIAL_NR, // "Serial number"
    INFO_MAX_OUTPUT_POWER_W, // "Maximum output power"
    INFO_NR_LEDS, // "Number of LED's"
    INFO_OPTIC_TYPE, // "Type of optic"
    INFO_OPTIC_SYMMETRY, // "Optic symmetry"
    INFO_COLOR_TEMP, // "Color temperature"
    INFO_LED_TYPE, // "LED type"
    INFO_PIR_TYPE, // "PIR type"
    INFO_STEP4_PAT_SAFETY_CHECK, // "Step 4 PAT safety check"
    INFO_STEP4_FT_MAX_POWER, // "Step 4 FT Max power"
    INFO_STEP4_FT_MIN_POWER, // "Step 4 FT Min power"
    INFO_STEP5_PAT_SAFETY_CHECK, // "Step 5 PAT safety check"
    INFO_STEP5_MIN, // "Step 5 min"
    INFO_STEP5_HOUR, // "Step 5 hour"
    INFO_STEP5_DAY, // "Production date"
    INFO_STEP5_MONTH, // "Step 5 month"
    INFO_STEP5_YEAR, // "Step 5 year"
    INFO_STEP5_FT_MAX_POWER, // "Step 5 FT Max power"
    INFO_STEP5_FT_MIN_POWER; // "Step 5 FT Min power"

    /**
     * Only INFO_LL_SERIAL_NR is 4 bytes; the other 18 fields are 1 byte each, 22 bytes in total.
     */
    private int[] byteSizes = {4, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

    private String[] names = {"Serial number", "Maximum output power", "Number of LED's",
            "Type of optic", "Optic symmetry", "Color temperature", "LED type", "PIR type",
            "Step 4 PAT safety check", "Step 4 FT Max power", "Step 4 FT Min power",
            "Step 5 PAT safety check", "Step 5 min", "Step 5 hour", "Production date",
            "Step 5 month", "Step 5 year", "Step 5 FT Max power", "Step 5 FT Min power"};

    private String[] units = {"", "W", "", "", "", "",
            "", "", "", "W", "W", "", "", "", "", "", "", "W", "W"};

    @Override
    public String getLabel() {
        return names[ordinal()];
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public int getSize() {
        return byteSizes[ordinal()];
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
        return EosCategory.DEVICE_INFO;
    }
}
