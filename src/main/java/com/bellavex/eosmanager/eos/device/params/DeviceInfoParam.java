/*
 * Lists the fixed information fields of a device as enum constants: serial number, output power,
 * LED and optic data, and per-step check results. Each constant's size, label and unit are read
 * from parallel arrays at its ordinal. The serial number is the only size-4 field and every other
 * field has size 1. All constants report the DEVICE_INFO category, no icon, and their ordinal as
 * index.
 */
package com.bellavex.eosmanager.eos.device.params;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DeviceInfoParam implements EosParameter {
    INFO_LL_SERIAL_NR, // 4 bytes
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
    INFO_STEP5_DAY,
    INFO_STEP5_MONTH,
    INFO_STEP5_YEAR,
    INFO_STEP5_FT_MAX_POWER,
    INFO_STEP5_FT_MIN_POWER;

    /**
     * The trailing comma after the last 1 is legal Java and adds no element, so the array still
     * holds nineteen entries, one per constant.
     */
    private int[] sizes = {4, 1, 1, 1, 1, 1, 1, 1,
            1, 1, 1,
            1, 1, 1, 1, 1, 1, 1, 1,
    };
    /**
     * INFO_STEP5_DAY is shown as "Production date", while its minute, hour, month and year
     * neighbours keep their step labels.
     */
    private String[] labels = {"Serial number",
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
            "Step 5 FT Min power"};

    /**
     * Only the maximum output power and the four FT power fields carry "W"; every other entry is
     * empty.
     */
    private String[] units = {"",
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
            "W"};

    @Override
    public String getLabel() {
        return labels[this.ordinal()];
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
        return 0;
    }

    @Override
    public int getIndex() {
        return this.ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_INFO;
    }
}
