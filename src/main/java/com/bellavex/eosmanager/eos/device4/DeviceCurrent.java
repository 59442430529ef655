package com.bellavex.eosmanager.eos.device4;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Live readings of a device. byteSizes and names are read by ordinal, so each must keep one entry
 * per constant in declaration order. The sizes add up to 18 bytes: CURR_OUTPUT_POWER_PERC takes 1
 * byte, and the four fallback timers take 2 each.
 */
public enum DeviceCurrent implements EosParameter {
    CURR_OUTPUT_POWER_PERC,  // header "Current output percentage (incl. light-normalizer)",
    CURR_TIME_SINCE_MOTION_S_LOCAL, // header "Time since last motion detection",
    CURR_LUX_ADC_LOCAL, // header "Current light level",
    CURR_LLTEMP_AVAILABLE, // header "Led-board temperature available",
    CURR_LLTEMP_CELCIUS, // header  "Current led-board temperature",
    CURR_LCTEMP_CELCIUS, // header "Current control-board temperature",
    CURR_LIGHT_NORMALIZED_PERC, // header "Current light-normalizer percentage",
    CURR_TEST_MODE_USED, // header  "Test mode used",
    CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, // header "Time since fallback shared",
    CURR_TIME_SINCE_LAST_FALLBACK_USED_S, // header  "Time since fallback used",
    CURR_FALLBACK_TIME_SINCE_FALLBACK_S, // header "Time since fallback",
    CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S; // header "Time since forced fallback"

    /**
     * Twelve entries, matching the twelve constants; the 2-byte fields are the motion timer, the
     * light level and the four fallback timers.
     */
    private int[] byteSizes = {1, 2, 2, 1, 1, 1, 1, 1, 2, 2, 2, 2};

    private String[] names = {"Current output percentage (incl. light-normalizer)",
            "Time since last motion detection", "Current light level",
            "Led-board temperature available", "Current led-board temperature",
            "Current control-board temperature", "Current light-normalizer percentage",
            "Test mode used", "Time since fallback shared", "Time since fallback used",
            "Time since fallback", "Time since forced fallback"};

    private String[] units = {"%", "", "", "", "℃", "℃", "%", "", "s", "s", "s", "s"};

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
        return EosCategory.DEVICE_CURR;
    }
}
