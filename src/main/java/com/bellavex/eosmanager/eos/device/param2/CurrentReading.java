/*
 * Describes each live reading a device reports as an EosParameter constant, with a label, a unit
 * string, a size and the fixed DEVICE_CURR category. Three parallel arrays hold the data for each
 * constant, and every getter reads them at ordinal(), so array position, not a name lookup, ties
 * an entry to its constant. getIndex returns that same ordinal, which makes declaration order part
 * of what callers see. No reading has an icon, because getIconResId returns 0 for all of them.
 */
package com.bellavex.eosmanager.eos.device.param2;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Declaration order is the index into valueSizes, labels and units. A constant added or moved here
 * must be added or moved at the same position in all three arrays. Otherwise its getters return a
 * neighbour's data, or throw ArrayIndexOutOfBoundsException when an array is shorter than the
 * constant list.
 */
public enum CurrentReading implements EosParameter {
    CURR_OUTPUT_POWER_PERC,
    CURR_TIME_SINCE_MOTION_S_LOCAL,
    CURR_LUX_ADC_LOCAL,
    CURR_LLTEMP_AVAILABLE,
    CURR_LLTEMP_CELCIUS,
    CURR_LCTEMP_CELCIUS,
    CURR_LIGHT_NORMALIZED_PERC,
    CURR_TEST_MODE_USED,
    CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S,
    CURR_TIME_SINCE_LAST_FALLBACK_USED_S,
    CURR_FALLBACK_TIME_SINCE_FALLBACK_S,
    CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S,
    DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED,
    /**
     * Its size entry is 4, the widest here; every other reading has size 1 or 2.
     */
    DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED_AT_UPTIME;

    /**
     * Instance field initializers run once per constant, so each of the 14 constants builds its
     * own copy of this array and of labels and units. The getters only ever read the entry at the
     * constant's own ordinal.
     */
    private int[] valueSizes = new int[] {
            1,      //      CURR_OUTPUT_POWER_PERC;
            2,      //      CURR_TIME_SINCE_MOTION_S_LOCAL;
            2,      //      CURR_LUX_ADC_LOCAL;
            1,      //      CURR_LLTEMP_AVAILABLE;
            1,      //      CURR_LLTEMP_CELCIUS;
            1,      //      CURR_LCTEMP_CELCIUS;
            1,      //      CURR_LIGHT_NORMALIZED_PERC;
            1,      //      CURR_TEST_MODE_USED;
            2,      //      CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S;
            2,      //      CURR_TIME_SINCE_LAST_FALLBACK_USED_S;
            2,      //      CURR_FALLBACK_TIME_SINCE_FALLBACK_S;
            2,      //      CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S;
            1,      //      DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED;
            4,      //      DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED_AT_UPTIME;
    };

    private String[] labels = new String[] {
            "Current output percentage (incl. light-normalizer)",               // CURR_OUTPUT_POWER_PERC
            "Time since last motion detection",                                 // CURR_TIME_SINCE_MOTION_S_LOCAL
            "Current light level",                                              // CURR_LUX_ADC_LOCAL
            "Led-board temperature available",                                  // CURR_LLTEMP_AVAILABLE
            "Current led-board temperature",                                    // CURR_LLTEMP_CELCIUS
            "Current control-board temperature",                                // CURR_LCTEMP_CELCIUS
            "Current light-normalizer percentage",                              // CURR_LIGHT_NORMALIZED_PERC
            "Test mode used",                                                   // CURR_TEST_MODE_USED

            "Time since fallback shared",                                       // CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S
            "Time since fallback used",                                         // CURR_TIME_SINCE_LAST_FALLBACK_USED_S
            "Time since fallback",                                              // CURR_FALLBACK_TIME_SINCE_FALLBACK_S
            "Time since forced fallback",                                       // CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S
            "Scene last received",                                              // DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED
            "Scene last received at up-time",                                   // DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED_AT_UPTIME
    };

    /**
     * Readings without a unit hold an empty string rather than null, so getUnit returns non-null
     * text for every constant. The last two entries have no trailing comment; by position they
     * belong to DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED and
     * DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED_AT_UPTIME.
     */
    private String[] units = new String[] {
            "%",                                                                // CURR_OUTPUT_POWER_PERC
            "",                                                                 // CURR_TIME_SINCE_MOTION_S_LOCAL
            "",                                                                 // CURR_LUX_ADC_LOCAL
            "",                                                                 // CURR_LLTEMP_AVAILABLE
            "\u2103",                                                           // CURR_LLTEMP_CELCIUS
            "\u2103",                                                           // CURR_LCTEMP_CELCIUS
            "%",                                                                // CURR_LIGHT_NORMALIZED_PERC
            "",                                                                 // CURR_TEST_MODE_USED

            "s",                                                                // CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S
            "s",                                                                // CURR_TIME_SINCE_LAST_FALLBACK_USED_S
            "s",                                                                // CURR_FALLBACK_TIME_SINCE_FALLBACK_S
            "s",                                                                // CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S
            "",
            "m",
    };

    @Override
    public String getLabel() {
        // Worked example: CURR_LUX_ADC_LOCAL has ordinal 2, so this returns labels[2], "Current
        // light level", while getSize returns 2 and getUnit returns an empty string.
        return labels[this.ordinal()];
    }

    @Override
    public String getUnit() {
        return units[this.ordinal()];
    }

    @Override
    public int getSize() {
        return valueSizes[this.ordinal()];
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public int getIndex() {
        // Ordinals restart at 0 in each of these enums, so CURR_OUTPUT_POWER_PERC and
        // DeviceInfoField.INFO_LL_SERIAL_NR both report index 0, and only getCategory tells them
        // apart.
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_CURR;
    }

}
