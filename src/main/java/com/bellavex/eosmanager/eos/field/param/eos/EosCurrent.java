/*
 * Enumerates the live readings of an EOS device and gives each one a label, a width and a fixed
 * index. The label and width are taken from parallel arrays at the constant's ordinal, and
 * getIndex returns that ordinal. No constant has an icon, and all of them report the EOS_CURR
 * category.
 */
package com.bellavex.eosmanager.eos.field.param.eos;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum EosCurrent implements EosParameter {

    CURR_OUTPUT_POWER_PERC,
    CURR_TIME_SINCE_MOTION_S_LOCAL,
    CURR_LUX_ADC_LOCAL,
    CURR_LL_TEMP_ADC,
    CURR_LC_TEMP_ADC,
    CURR_LIGHT_NORMALIZED_PERC,
    CURR_SEC_CHALLENGE_TO_APP,
    CURR_AUTHORIZED_DEVICE_ID,
    CURR_TIME_AUTHORIZED,
    CURR_TEST_MODE_USED,
    CURR_LLTEMP_AVAILABLE,
    CURR_LCTEMP_AVAILABLE;

    /**
     * Holds one width per constant in declaration order. For example, CURR_SEC_CHALLENGE_TO_APP
     * has ordinal 6, so getSize returns 4, while CURR_TEST_MODE_USED has ordinal 9 and returns 1.
     */
    private int[] byteSizes = new int[] {1, 2, 2, 2, 2, 1, 4, 4, 4, 1, 1, 1};
    private String[] labels = new String[] {"Current output percentage (incl. light-normalizer)", "Time since last motion detection", "Current light level", "Current led-board temperature", "Current control-board temperature", "Current light-normalizer percentage", "Current security challenge to app", "Current device id authorized", "Current device id authorization time", "Test mode used", "Led-board temp sensor present", "Controller temp sensor present"};

    @Override
    public String getLabel() {
        return labels[this.ordinal()];
    }

    @Override
    public String getUnit()
    {
        return "";
    }

    @Override
    public int getSize() {
        return byteSizes[this.ordinal()];
    }

    @Override
    public int getIconResId()
    {
        // Always returns 0, because this enum has no icon table, so callers see no icon for any
        // reading.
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
