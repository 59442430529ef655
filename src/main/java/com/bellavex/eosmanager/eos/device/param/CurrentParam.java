/*
 * Lists the current-state fields of an EOS device, mapping each constant's ordinal to a width and
 * a label in two parallel tables. Each field reports the EOS_CURR category, its ordinal as index,
 * no unit and no icon.
 */
package com.bellavex.eosmanager.eos.device.param;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum CurrentParam implements EosParameter {
    CURR_OUTPUT_POWER_PERC,
    CURR_TIME_SINCE_MOTION_S_LOCAL,
    CURR_LC_TEMP_ADC,
    CURR_SEC_CHALLENGE_TO_APP,
    CURR_AUTHORIZED_DEVICE_ID,
    CURR_TIME_AUTHORIZED,
    CURR_TEST_MODE_USED,
    CURR_LCTEMP_AVAILABLE;

    /**
     * One width per constant in declaration order; for example, CURR_SEC_CHALLENGE_TO_APP at
     * ordinal 3 reads 4. The trailing comma adds no entry.
     */
    private int[] lengths = {
            1, 2, 2, 4,
            4, 4, 1, 1,
    };

    private String[] descriptions = {
            "Current output percentage (incl. light-normalizer)",
            "Time since last motion detection",
            "Current control-board temperature",
            "Current security challenge to app",
            "Current device id authorized",
            "Current device id authorization time",
            "Test mode used",
            "Controller temp sensor present"
    };

    @Override
    public String getLabel() {
        return descriptions[this.ordinal()];
    }

    @Override
    public String getUnit(){
        return "";
    }

    @Override
    public int getSize() {
        return lengths[this.ordinal()];
    }

    @Override
    public int getIconResId() {
        // No current field has an icon, so 0 is returned for all of them.
        return 0;
    }

    @Override
    public int getIndex() {
        return this.ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.EOS_CURR;
    }
}
