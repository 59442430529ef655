/*
 * Describes the live status values a device reports, as EosParameter constants in the DEVICE_CURR
 * category. Each accessor takes the constant's ordinal and reads the matching entry from parallel
 * arrays for size, label and unit.
 */
package com.bellavex.eosmanager.eos.params.device;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum CurrentStatus implements EosParameter {
    CURR_OUTPUT_POWER_PERC,
    CURR_TEMP_CELCIUS,
    CURR_TEST_MODE_USED,
    CURR_VOUT_VOLTAGETIMES1000,
    CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S,
    CURR_TIME_SINCE_LAST_FALLBACK_USED_S,
    CURR_FALLBACK_TIME_SINCE_FALLBACK_S,
    CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S;

    /**
     * Entry i belongs to the i-th declared constant, so adding or reordering constants needs
     * matching edits in all three arrays.
     */
    private int[] sizes = {1, 1, 1, 2, 2, 2, 2, 2};
    private String[] labels = {"Current output percentage (incl. light-normalizer)", "Current power-supply temperature",
            "Test mode used", "Vout Voltage detected (x1000)", "Time since fallback shared",
            "Time since fallback used", "Time since fallback", "Time since forced fallback"};
    private String[] units = {"%", "\u2103", "", "", "s", "s", "s", "s"};

    @Override
    public String getLabel() {
        return labels[ordinal()];
    }

    @Override
    public String getUnit() {
        return units[ordinal()];
    }

    @Override
    public int getSize() {
        // For example, CURR_VOUT_VOLTAGETIMES1000 has ordinal 3, so this returns sizes[3] = 2.
        return sizes[ordinal()];
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public int getIndex() {
        // The index is the declaration position, so reordering constants changes it.
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_CURR;
    }
}
