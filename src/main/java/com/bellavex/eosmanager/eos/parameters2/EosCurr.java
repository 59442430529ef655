/*
 * Describes 12 current-state values as enum constants for the EosParameter interface. Each getter
 * returns the entry at the constant's ordinal() from parallel arrays of byte sizes, labels and
 * units. The category is always EOS_CURR and the icon resource id is always 0, so the constants,
 * sizes, descriptions and units must stay in the same order and length.
 */
package com.bellavex.eosmanager.eos.parameters2;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum EosCurr implements EosParameter {
    CURR_OUTPUT_POWER_PERC,
    CURR_TIME_SINCE_MOTION_S_LOCAL, // 2 bytes
    CURR_LUX_ADC_LOCAL,
    /**
     * At ordinal 3, getSize gives 2, getLabel gives "Current led-board temperature" and getUnit
     * gives "℃"; ordinal 4 matches with the control-board label.
     */
    CURR_LL_TEMP_ADC,
    CURR_LC_TEMP_ADC,
    CURR_LIGHT_NORMALIZED_PERC,
    /**
     * Ordinals 6 to 8 are each 4 bytes wide, the largest entries here.
     */
    CURR_SEC_CHALLENGE_TO_APP,
    CURR_AUTHORIZED_DEVICE_ID,
    CURR_TIME_AUTHORIZED,
    CURR_TEST_MODE_USED,
    CURR_LLTEMP_AVAILABLE,
    /**
     * Ordinal 11 is last, so each array holds 12 entries; the sizes add up to 25 bytes.
     */
    CURR_LCTEMP_AVAILABLE;


    private int[] sizes = new int[] {                                                            // BYTES   PARAMETER
            1,                                          //  1     Current output percentage (incl. light-normalizer)
            2,                                          //  2     Time since last motion detection
            2,                                          //  2     Current light level
            2,                                          //  2     Current led-board temperature
            2,                                          //  2     Current control-board temperature
            1,                                          //  1     Current light-normalizer percentage
            4,                                          //  4     Current security challenge to app
            4,                                          //  4     Current device id authorized
            4,                                          //  4     Current device id authorization time
            1,                                          //  1     Test mode used
            1,                                          //  1     Led-board temp sensor present
            1                                           //  1     Controller temp sensor present
    };

    private String [] descriptions = {
            "Current output percentage (incl. light-normalizer)",
            "Time since last motion detection",
            "Current light level",
            "Current led-board temperature",
            "Current control-board temperature",
            "Current light-normalizer percentage",
            "Current security challenge to app",
            "Current device id authorized",
            "Current device id authorization time",
            "Test mode used",
            "Led-board temp sensor present",
            "Controller temp sensor present"
    };

    /**
     * Only ordinals 0 and 5 carry "%" and only 3 and 4 carry "℃"; the rest return an empty string
     * rather than null.
     */
    private String [] units = {
            "%",
            "",
            "",
            "℃",
            "℃",
            "%",
            "",
            "",
            "",
            "",
            "",
            ""
    };

    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }

    @Override
    public String getUnit() {
        return units[ordinal()];
    }

    @Override
    public int getSize() {
        return sizes[ordinal()];
    }

    @Override
    public int getIconResId() {
        // There is no lookup array here: every constant returns 0.
        return 0;
    }

    @Override
    public int getIndex() {
        // This returns ordinal(), so inserting a constant shifts the index of every later one.
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.EOS_CURR;
    }
}
