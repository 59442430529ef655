/*
 * Describes each device-level configuration parameter as an enum constant, and its position in the
 * declaration drives every lookup. getIndex returns the ordinal, and getLabel, getSize and
 * getIconResId each read the entry at that ordinal from a parallel array. So the three arrays must
 * list their entries in the same order as the constants. Every constant reports the DEVICE_CONF
 * category.
 */
package com.bellavex.eosmanager.eos.field.param.device;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DeviceConfig implements EosParameter {

    /**
     * Order matters here: inserting or moving a constant shifts the ordinal of every later
     * constant, and with it that constant's index and the array entries it reads.
     */
    CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,
    CONF_TESTMODE_FADE_IN_SPEED_DS,
    CONF_TESTMODE_FADE_OUT_SPEED_DS,
    CONF_POWER_LEVEL_SETTING,
    CONF_FADE_IN_SPEED_DS,
    CONF_FADE_OUT_SPEED_DS,
    CONF_ATTENDED_TIMEOUT_MIN,
    CONF_MOTION_PRIORITY,
    CONF_MOTION_TIME_TO_DIM_S,
    CONF_MOTION_DIM_SETTING,
    CONF_MOTION_USE_DEEPDIM,
    CONF_MOTION_TIME_TO_DEEPDIM_S,
    CONF_MOTION_DEEPDIM_SETTING,
    CONF_PLB_TEMP_SAMPLING_INT_S,
    CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,
    CONF_FLICKER_ON_SELECT_SETTING,
    CONF_FLICKER_ON_TIME_100MS,
    CONF_FLICKER_OFF_TIME_100MS,
    CONF_FLICKER_TIME_100MS;

    /**
     * Holds a width of 1, 2 or 4 for each ordinal. For example, CONF_MOTION_DIM_SETTING has
     * ordinal 9, so getSize returns byteSizes[9] = 4.
     */
    private int[] byteSizes = new int[] {1,2,2,4,2,2,2,1,2,4,1,2,4,2,1,4,1,1,2};
    private String[] labels = new String[] {"Test mode before uptime", "Test mode fade in speed", "Test mode fade out speed", "Output color", "Fade-in speed", "Fade-out speed", "Attended timeout", "Motion detection priority", "Time to dim", "Dim color", "Use deep-dimming", "Time to deep-dim", "Deep-dim color", "DLS sampling interval", "Use max for same prio set-to", "Max flicker color", "On-time flicker", "Off-time flicker", "Total time flicker"};
    /**
     * A 0 stands where a constant has no drawable resource. Ordinal 9 maps to
     * R.drawable.dim_perc_icon, while ordinals 0 to 2 map to 0.
     */
    private int[] iconIds = new int[] {0,0,0, R.drawable.output_icon, R.drawable.fadein_icon, R.drawable.fadeout_icon,
            R.drawable.attended_timout_icon, 0, R.drawable.time_dim_icon, R.drawable.dim_perc_icon,
            R.drawable.deepdimming_icon, R.drawable.timetodeepdim_icon, R.drawable.deepdim_perc_icon,
            0,0,0,0,0,0};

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
        return iconIds[this.ordinal()];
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
