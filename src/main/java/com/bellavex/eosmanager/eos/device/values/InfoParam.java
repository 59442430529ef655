/*
 * Lists fixed device information fields as EosParameters in the DEVICE_INFO category; label, unit
 * and byte width come from parallel tables indexed by ordinal, and no field has an icon. Every
 * field is one byte wide except INFO_LL_SERIAL_NR, which takes four.
 */
package com.bellavex.eosmanager.eos.device.values;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum InfoParam implements EosParameter {
    INFO_LL_SERIAL_NR,              // 4
    INFO_MAX_OUTPUT_POWER_W,        // 1
    INFO_NR_LEDS,                   // 1
    INFO_OPTIC_TYPE,                // 1
    INFO_OPTIC_SYMMETRY,            // 1
    INFO_COLOR_TEMP,                // 1
    INFO_LED_TYPE,                  // 1
    INFO_PIR_TYPE,                  // 1
    INFO_STEP4_PAT_SAFETY_CHECK,    // 1
    INFO_STEP4_FT_MAX_POWER,        // 1
    INFO_STEP4_FT_MIN_POWER,        // 1
    INFO_STEP5_PAT_SAFETY_CHECK,    // 1
    INFO_STEP5_MIN,                 // 1
    INFO_STEP5_HOUR,                // 1
    INFO_STEP5_DAY,                 // 1
    INFO_STEP5_MONTH,               // 1
    INFO_STEP5_YEAR,                // 1
    INFO_STEP5_FT_MAX_POWER,        // 1
    INFO_STEP5_FT_MIN_POWER,        // 1
    /**
     * The trailing comma before this semicolon is legal Java, so a constant can be added after
     * INFO_STEP5_FT_MIN_POWER without editing that line; its table entries then go at ordinal 19.
     */
    ;

    private int[] byteSizes = new int[]{4, 1, 1, 1, 1, 1, 1, 1,
            1, 1, 1, 1, 1, 1, 1, 1, 1,
            1, 1};
    private String[] descriptions = new String[]{"Serial number",
            "Maximum output power",
            "Number of LED's",
            "Type of optic",
            "Optic symmetry",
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
            "Step 5 FT Min power"
    };
    /**
     * Only the power fields carry "W": ordinals 1, 9, 10, 17 and 18, which are
     * INFO_MAX_OUTPUT_POWER_W and the four FT power fields; every other entry is empty.
     */
    private String[] units = new String[]{"", "W", "", "", "", "", "", "",
            "", "W", "W", "", "", "", "", "", "", "W", "W"
    };

    @Override
    public String getLabel() {
        return descriptions[this.ordinal()];
    }

    @Override
    public String getUnit() {
        return units[this.ordinal()];
    }

    @Override
    public int getSize() {
        return byteSizes[this.ordinal()];
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public int getIndex() {
        // Declaration position; INFO_LL_SERIAL_NR is 0 and INFO_STEP5_FT_MIN_POWER is 18.
        return this.ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_INFO;
    }
}
