/*
 * Describes the fixed identity and production data of a device as EosParameter constants. Size,
 * label and unit come from parallel arrays indexed by ordinal, so those arrays must keep one entry
 * per constant in declaration order. Icons are always 0, and the category is
 * EosCategory.DEVICE_INFO.
 */
package com.bellavex.eosmanager.eos.device.values2;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum InfoParameter implements EosParameter {
    INFO_LL_SERIAL_NR, //long
    INFO_MAX_OUTPUT_POWER_W,
    INFO_NR_LEDS,
    INFO_OPTIC_TYPE,
    INFO_OPTIC_SYMMETRY,
    INFO_COLOR_TEMP,
    INFO_LED_TYPE,
    INFO_STEP4_PAT_SAFETY_CHECK,
    INFO_STEP4_FT_MAX_POWER,
    INFO_STEP4_FT_MIN_POWER,
    INFO_STEP5_PAT_SAFETY_CHECK, //bool
    INFO_STEP5_MIN,
    INFO_STEP5_HOUR,
    INFO_STEP5_DAY,
    INFO_STEP5_MONTH,
    INFO_STEP5_YEAR,
    INFO_STEP5_FT_MAX_POWER,
    INFO_STEP5_FT_MIN_POWER;

    /**
     * Only INFO_LL_SERIAL_NR, the constant marked long, has size 4; the other seventeen entries
     * are 1.
     */
    private int[] sizes = new int[]{4, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    /**
     * Labels follow the ordinal, so INFO_STEP5_DAY at ordinal 13 reads "Production date" from
     * names[13].
     */
    private String[] names = new String[]{"Serial number", "Maximum output power", "Number of LED's", "Type of optic", "Optic symmetry",
            "Color temperature", "LED type", "Step 4 PAT safety check", "Step 4 FT Max power", "Step 4 FT Min power",
            "Step 5 PAT safety check", "Step 5 min", "Step 5 hour", "Production date", "Step 5 month",
            "Step 5 year", "Step 5 FT Max power", "Step 5 FT Min power"};
    /**
     * "W" sits only at the four power entries: ordinals 1, 8, 9, 16 and 17. For example,
     * INFO_STEP4_FT_MAX_POWER at ordinal 8 gets "W".
     */
    private String[] units = new String[]{"", "W", "", "", "", "", "", "", "W", "W", "", "", "", "", "", "", "W", "W"};

    InfoParameter(){ }

    @Override
    public String getLabel() {
        return names[this.ordinal()];
    }
    @Override
    public String getUnit() {
        return units[this.ordinal()];
    }
    @Override
    public int getSize() {
        return sizes[this.ordinal()];
    }
    @Override
    public int getIconResId() {
        // Always 0; no info parameter has an icon.
        return 0;
    }
    @Override
    public int getIndex() {
        return this.ordinal();
    }
    @Override
    public EosCategory getCategory() { return EosCategory.DEVICE_INFO; }
}
