/*
 * Lists the live readings of a device, one enum constant each, with size, label and unit held in
 * parallel arrays read at the constant's ordinal. The four size-1 readings come first and the four
 * time-since-fallback readings of size 2 follow. No reading has an icon, and the index is the
 * ordinal.
 */
package com.bellavex.eosmanager.eos.device.params;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DeviceCurrentParam implements EosParameter {
    CURR_OUTPUT_POWER_PERC,
    CURR_TEMP_CELCIUS,
    CURR_LIGHT_NORMALIZED_PERC,
    CURR_TEST_MODE_USED,
    CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S,
    CURR_TIME_SINCE_LAST_FALLBACK_USED_S,
    CURR_FALLBACK_TIME_SINCE_FALLBACK_S,
    CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S;

    private int[] sizes = {1, 1, 1, 1,
                                2, 2, 2, 2};
    private String[] labels = {"Current output percentage (incl. light-normalizer)", "Current control-board temperature", "Current light-normalizer percentage", "Test mode used",
                                "Time since fallback shared", "Time since fallback used", "Time since fallback", "Time since forced fallback"};
    /**
     * Units line up by position with the constants. The four time readings all use "s", and the
     * test-mode flag has no unit.
     */
    private String[] units = {"%", "\u2103", "%", "",
                              "s", "s", "s", "s"};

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
        return EosCategory.DEVICE_CURR;
    }
}
