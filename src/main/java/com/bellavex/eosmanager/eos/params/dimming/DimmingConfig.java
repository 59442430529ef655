/*
 * Describes the colour and dimming settings as EosParameter constants reported under the
 * DEVICE_CONF category. There are three blocks of colour settings, for the motion, dim and
 * deep-dim states, each repeating the same labels. Size is read by ordinal from valueSizes, and
 * the icon value is read by ordinal from defaultValues.
 */
package com.bellavex.eosmanager.eos.params.dimming;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DimmingConfig implements EosParameter {

    CONF_MOTION_EXTERNAL_GROUPS_USED,
    CONF_MOTION_TIME_TO_DIM_S,
    CONF_MOTION_USE_DEEPDIM,
    CONF_MOTION_TIME_TO_DEEPDIM_S,
    CONF_MOTION_USE_DIRECT_COLOR_MIXING,
    CONF_MOTION_KELVIN,
    CONF_MOTION_RED_PERC,
    CONF_MOTION_GREEN_PERC,
    CONF_MOTION_BLUE_PERC,
    CONF_MOTION_AMBER_PERC,
    CONF_MOTION_WARM2700_PERC,
    CONF_MOTION_COLD4000_PERC,
    CONF_DIM_USE_DIRECT_COLOR_MIXING,
    CONF_DIM_KELVIN,
    CONF_DIM_RED_PERC,
    CONF_DIM_GREEN_PERC,
    CONF_DIM_BLUE_PERC,
    CONF_DIM_AMBER_PERC,
    CONF_DIM_WARM2700_PERC,
    CONF_DIM_COLD4000_PERC,
    CONF_DEEPDIM_USE_DIRECT_COLOR_MIXING,
    CONF_DEEPDIM_KELVIN,
    CONF_DEEPDIM_RED_PERC,
    CONF_DEEPDIM_GREEN_PERC,
    CONF_DEEPDIM_BLUE_PERC,
    CONF_DEEPDIM_AMBER_PERC,
    CONF_DEEPDIM_WARM2700_PERC,
    CONF_DEEPDIM_COLD4000_PERC;

    /**
     * The sizes line up with the constants. For example, CONF_MOTION_EXTERNAL_GROUPS_USED at
     * ordinal 0 has size 4, and each Kelvin entry, at ordinals 5, 13 and 21, has size 2.
     */
    private int[] valueSizes = {4, 2, 1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1};
    /**
     * The three colour blocks share identical label text, so callers need the category or index to
     * tell the motion, dim and deep-dim settings apart.
     */
    private String[] labels = {"External groups used", "Time to dim", "Use deepdim", "Time to deepdim",
            "Use color mixing", "Kelvin", "Red", "Green", "Blue", "Amber", "Warm2700", "Cold4000",
            "Use color mixing", "Kelvin", "Red", "Green", "Blue", "Amber", "Warm2700", "Cold4000",
            "Use color mixing", "Kelvin", "Red", "Green", "Blue", "Amber", "Warm2700", "Cold4000"};
    private int[] defaultValues = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Override
    public String getLabel() {
        return labels[ordinal()];
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public int getSize() {
        return valueSizes[ordinal()];
    }

    @Override
    public int getIconResId() {
        // Every entry in defaultValues is 0, so this yields 0 for each constant.
        return defaultValues[ordinal()];
    }

    @Override
    public int getIndex() {
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        // These constants report DEVICE_CONF, the same category DeviceConfig uses, and their
        // indexes start again at 0.
        return EosCategory.DEVICE_CONF;
    }
}
