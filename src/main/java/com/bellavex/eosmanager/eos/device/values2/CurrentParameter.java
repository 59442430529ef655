/*
 * Describes the live readings of a device as EosParameter constants. Each getter looks up size,
 * label or unit by ordinal in parallel arrays, icons are always 0, and the category is
 * EosCategory.DEVICE_CURR.
 */
package com.bellavex.eosmanager.eos.device.values2;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum CurrentParameter implements EosParameter {
    CURR_OUTPUT_POWER_PERC,
    CURR_TIME_SINCE_MOTION_S_LOCAL,
    CURR_TEMP_CELCIUS,
    CURR_LIGHT_NORMALIZED_PERC,
    CURR_TEST_MODE_USED, //bool
    CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, // 2
    CURR_TIME_SINCE_LAST_FALLBACK_USED_S, // 2
    CURR_FALLBACK_TIME_SINCE_FALLBACK_S, // 2
    CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S; // 2

    /**
     * One entry per constant in declaration order. The four fallback timers marked 2 read 2 here.
     */
    private int[] sizes = new int[]{1, 2, 1, 1, 1, 2, 2, 2, 2};
    private String[] names = new String[]{"Current", "Time since detected motion", "Current module temperature", "Current light-normalizer percentage", "Test mode used",
            "Time since fallback shared", "Time since fallback used", "Time since fallback",
            "Time since forced fallback"};
    /**
     * Units are indexed like names. CURR_TEMP_CELCIUS has ordinal 2 and gets the degree Celsius
     * sign, while CURR_TEST_MODE_USED (ordinal 4) gets an empty unit.
     */
    private String[] units = new String[]{"%", "s", "\u2103", "%", "", "s", "s", "s", "s"};

    CurrentParameter(){ }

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
        // Always 0; no current reading has an icon.
        return 0;
    }
    @Override
    public int getIndex() {
        // Equals the ordinal, so reordering the constants changes both this value and every array
        // lookup.
        return this.ordinal();
    }
    @Override
    public EosCategory getCategory() { return EosCategory.DEVICE_CURR; }
}
