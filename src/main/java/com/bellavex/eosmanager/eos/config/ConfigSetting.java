/*
 * Describes the 19 configuration settings as EosParameter values. Each constant passes its
 * ordinal() as an index into the parallel arrays below to get its label, size and icon id, and
 * every constant reports the DEVICE_CONF category. getIndex returns that same ordinal, so
 * declaration order is the key shared by all lookups. The constants and all three arrays must
 * therefore be edited together, position for position.
 */
package com.bellavex.eosmanager.eos.config;

import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.field.EosCategory;

/**
 * Class containing all available Configuration settings in the EOS system
 */
public enum  ConfigSetting implements EosParameter {
    CONF_MOTION_EXTERNAL_GROUPS_USED,
    CONF_MOTION_TIME_TO_DIM_S, // UINT16
    CONF_USE_DEEPDIM, // bool
    CONF_MOTION_TIME_TO_DEEPDIM_S, // UINT16
    CONF_MOTION_KELVIN, // UINT16
    CONF_MOTION_KELVIN_INTENSITY_PROMILLE, // UINT16
    CONF_DIM_KELVIN, // UINT16
    CONF_DIM_KELVIN_INTENSITY_PROMILLE, // UINT16
    CONF_DEEPDIM_KELVIN, // UINT16
    CONF_DEEPDIM_KELVIN_INTENSITY_PROMILLE, // UINT16
    CONF_FADE_IN_SPEED_DS, // UINT16
    CONF_FADE_OUT_SPEED_DS, // UINT16
    CONF_FLICKER_ON_SELECT_KELVIN, // UINT2
    CONF_FLICKER_ON_SELECT_INTENSITY_PROMILLE, // UINT2
    DEVICE_CONF_EXT_LEVEL_SENSORS_GROUPS_USED,
    DEVICE_CONF_KELVIN_0PERC_LEVEL, // UINT16
    DEVICE_CONF_KELVIN_100PERC_LEVEL, // UINT16
    DEVICE_CONF_INTENSITY_0PERC_LEVEL, // UINT16
    DEVICE_CONF_INTENSITY_100PERC_LEVEL; // UINT16

    /**
     * One size per constant in declaration order; CONF_USE_DEEPDIM at ordinal 2 reads lengths[2] =
     * 1, and the two GROUPS_USED constants at ordinals 0 and 14 read 4.
     */
    private int[] lengths = {4, 2, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 4, 2, 2, 2, 2};
    /**
     * Labels such as "Kelvin" and "Intensity" repeat three times each, so only the ordinal, not
     * the label, tells those settings apart.
     */
    private String[] descriptions = {"External motion groups",
        "Time to dim",
        "Use deepdim",
        "Time to deepdim",
        "Kelvin",
        "Intensity",
        "Kelvin",
        "Intensity",
        "Kelvin",
        "Intensity",
        "Fade-in speed",
        "Fade-out speed",
        "Kelvin",
        "Intensity",
        "Groups used",
        "Kelvin 0 Perc Level",
        "Kelvin 100 Perc Level",
        "Intensity 0 Perc Level",
        "Intensity 100 Perc Level"};


    /**
     * Read by getIconResId; each of the 19 entries is 0.
     */
    private int[] defaults = {0, 0, 0, 0,
                              0, 0, 0, 0,
                              0, 0, 0, 0,
                              0, 0, 0, 0,
                              0, 0, 0};

    @Override
    public String getLabel(){
        return descriptions[this.ordinal()];
    }

    @Override
    public String getUnit() {
        return ""; //no unit
    }

    @Override
    public int getSize() {
        return lengths[this.ordinal()];
    }

    /**
     * Looks up the defaults array by ordinal, so every constant returns 0 here.
     */
    @Override
    public int getIconResId() {
        return defaults[this.ordinal()];
    }

    @Override
    public int getIndex() {
        return this.ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_CONF;
    }

}
