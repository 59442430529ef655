/*
 * Lists the device's current readings as EosParameters in the DEVICE_CURR category; label, unit
 * and byte width are read by ordinal from three parallel tables, and none of the readings has an
 * icon. Changing the constant order means editing all three tables at the same position.
 */
package com.bellavex.eosmanager.eos.device.values;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum CurrentParam implements EosParameter {
    CURR_OUTPUT_POWER_PERC,                 // 1
    CURR_TIME_SINCE_MOTION_S_LOCAL,         // 2
    CURR_LUX_ADC_LOCAL,                     // 2
    CURR_LLTEMP_AVAILABLE,                  // 1
    CURR_LLTEMP_CELCIUS,                    // 1
    CURR_LCTEMP_CELCIUS,                    // 1
    CURR_LIGHT_NORMALIZED_PERC,             // 1
    CURR_TEST_MODE_USED,                    // 1
    CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, // 2
    CURR_TIME_SINCE_LAST_FALLBACK_USED_S,   // 2
    CURR_FALLBACK_TIME_SINCE_FALLBACK_S,    // 2
    CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S; // 2

    /**
     * One entry per constant in ordinal order, each 1 or 2 bytes; for example, the fallback timers
     * at ordinals 8 to 11 are each two bytes.
     */
    private int[] byteSizes = new int[]{1, 2, 2, 1, 1, 1, 1, 1, 2, 2,
            2, 2};
    private String[] descriptions = new String[]{"Current output percentage (incl. light-normalizer)",
            "Time since last motion detection",
            "Current light level",
            "Led-board temperature available",
            "Current led-board temperature",
            "Current control-board temperature",
            "Current light-normalizer percentage",
            "Test mode used",
            "Time since fallback shared",
            "Time since fallback used",

            "Time since fallback",
            "Time since forced fallback"

    };
    /**
     * Unit text per ordinal, empty when a reading has none; for example, CURR_LLTEMP_CELCIUS,
     * ordinal 4, gets "℃" with the label "Current led-board temperature".
     */
    private String[] units = new String[]{"%", "", "", "", "℃", "℃", "%", "",
            "s", "s", "s", "s"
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
        // No reading has an icon, so 0 is returned for every constant.
        return 0;
    }

    @Override
    public int getIndex() {
        return this.ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_CURR;
    }
}
