/*
 * Lists the current-value parameters of the EOS_CURR category, pairing each constant through its
 * ordinal with a byte size and a label. getUnit returns an empty string and getIconResId returns 0
 * for every constant.
 */
package com.bellavex.eosmanager.eos.eoscontrol;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum EosCurr implements EosParameter {
    CURR_OUTPUT_POWER_PERC,
    CURR_TIME_SINCE_MOTION_S_LOCAL,
    /**
     * Two bytes wide (sizes[2]). getLabel returns "Current control-board temperature" and getUnit
     * returns an empty string, so no scaling of this value happens in this enum.
     */
    CURR_LC_TEMP_ADC,
    /**
     * Ordinals 3 to 5 are the only four-byte fields here. The test mode and temperature sensor
     * entries after them take one byte each.
     */
    CURR_SEC_CHALLENGE_TO_APP,
    CURR_AUTHORIZED_DEVICE_ID,
    CURR_TIME_AUTHORIZED,
    CURR_TEST_MODE_USED,
    CURR_LCTEMP_AVAILABLE;

    private int[] sizes = new int[]{
            1,
            2,
            2,
            4,
            4,
            4,
            1,
            1
    };

    private String [] descriptions = new String[]{
            "Current output percentage (incl. light-normalizer)",
            "Time since last motion detection",
            "Current control-board temperature",
            "Current security challenge to app",
            "Current device id authorized",
            "Current device id authorization time",
            "Test mode used",
            "Controller temp sensor present"
    };


    /* Do not change these methods. They are added to each enum to realize the EosParameter interface */
    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public int getSize() {
        return sizes[ordinal()];
    }
    @Override
    public int getIconResId() {return 0;}
    @Override
    public int getIndex() {return ordinal();}
    @Override
    public EosCategory getCategory() {return EosCategory.EOS_CURR;}

}
