/*
 * Lists the live values read from the EOS device as an enum, where each constant's ordinal serves
 * as its index and selects its entry in parallel sizes, descriptions and units tables. Every
 * constant is in category DEVICE_CURR and has icon id 0.
 */
package com.bellavex.eosmanager.eos.datapoint;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DeviceCurrent implements EosParameter {
    // List with current device values:
    CURR_OUTPUT_POWER_PERC,
    CURR_PLB_LUX,
    CURR_PLB_TEMP_OVERHEATED,
    CURR_LIGHT_NORMALIZED_PERC,
    /**
     * Ordinal 4, one of only two 4-byte entries, along with CURR_DYNADIM_ONTIME_M at ordinal 7.
     */
    CURR_SEC_CHALLENGE_TO_APP,
    CURR_TEST_MODE_USED,
    CURR_TIME_SINCE_MOTION_S_DIGITALIN,
    CURR_DYNADIM_ONTIME_M,
    CURR_DYNADIM_LAST_CALC_PERC,
    CURR_PLB_TEMP;

    // List with byte sizes corresponding to the above defined settings:
    private int[] sizes = {
            1,
            2,
            1,
            1,
            4,
            1,
            2,
            4,
            1,
            1
    };

    // List with descriptions of the above defined settings:
    private String[] descriptions = {
            "Current output percentage (including light-normalizer)",
            "Current light level",
            "Current temp overheated",
            "Current light-normalizer percentage",
            "Current security challenge to app",
            "Test mode used",
            "Time since last motion digital-in PIR",
            "Night-time dimming on-time",
            "Last calculated percentage",
            "Current led-board temperature"
    };

    // List with units of the above defined settings:
    private String[] units = {
            "%",
            "",
            "",
            "%",
            "",
            "",
            "s",
            "",
            "%",
            "\u2103"
    };

    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }

    @Override
    public String getUnit() {
        // Reads the unit by ordinal, for example "%" for CURR_OUTPUT_POWER_PERC at 0 and "s" for
        // CURR_TIME_SINCE_MOTION_S_DIGITALIN at 6. Several entries have an empty unit.
        return units[ordinal()];
    }

    @Override
    public int getSize() {
        return sizes[ordinal()];
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public int getIndex() {
        // Indices run from 0 to 9, so inserting a constant shifts all later indices and needs
        // matching entries in all three tables.
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_CURR;
    }
}
