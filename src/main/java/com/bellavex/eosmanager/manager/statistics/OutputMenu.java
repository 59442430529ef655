/*
 * Builds a new array of 18 menu items for output settings, all at user level BASIC. Four labelled
 * sections (base output, motion detection, light detection and night-time dimming) hold
 * configuration parameters with item types for percentages, seconds, booleans and lux values.
 * After them come four NO_VIEW_ITEM entries taken from current, info and config parameters. These
 * carry values in the array without a visible item type of their own.
 */
package com.bellavex.eosmanager.manager.statistics;

import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.parameter.definition.CurrentParameter;
import com.bellavex.eosmanager.eos.parameter.definition.InfoParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class OutputMenu {

    public static Item[] createItems() {
        // The size 18 must match the highest index plus one. Inserting a new item shifts every
        // later index, and this length has to grow to match.
        Item[] items = new Item[18];

        /* Base output */
        items[0] = new Item();
        items[0].setLabel("Base Output");

        items[1] = new Item();
        // The exact-power percentage type is used only for the base level. Both dim levels below
        // use the NP_PERC_WITH_W_DIM variant.
        items[1].setParameter(ConfigParameter.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC);


        /* Motion detection */
        items[2] = new Item();
        items[2].setLabel("Motion Detection");

        items[3] = new Item();
        items[3].setParameter(ConfigParameter.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[4] = new Item();
        items[4].setParameter(ConfigParameter.CONF_MOTION_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);

        items[5] = new Item();
        // The deep-dim switch comes before its time and percentage entries, in the same order as
        // the first dim step: time, then percentage.
        items[5].setParameter(ConfigParameter.CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[6] = new Item();
        items[6].setParameter(ConfigParameter.CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[7] = new Item();
        items[7].setParameter(ConfigParameter.CONF_MOTION_DEEPDIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);


        /* Light detection */
        items[8] = new Item();
        items[8].setLabel("Light Detection");

        items[9] = new Item();
        items[9].setParameter(ConfigParameter.CONF_LIGHT_OWN_DLS_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[10] = new Item();
        // The high and low lux thresholds share the NP_LUX_ADC type, with the high value placed
        // first.
        items[10].setParameter(ConfigParameter.CONF_PLB_DLS_HIGH_LUX_VALUE, ItemType.NP_LUX_ADC, UserLevel.BASIC);

        items[11] = new Item();
        items[11].setParameter(ConfigParameter.CONF_PLB_DLS_LOW_LUX_VALUE, ItemType.NP_LUX_ADC, UserLevel.BASIC);


        /* Night time dimming */
        items[12] = new Item();
        items[12].setLabel("Night-time Dimming");

        items[13] = new Item();
        items[13].setParameter(ConfigParameter.CONF_DYNADIM_USE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);


        /* Invisible */
        items[14] = new Item();
        // This entry is a current reading, not a configuration value, and it is included here only
        // as a NO_VIEW_ITEM.
        items[14].setParameter(CurrentParameter.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        items[15] = new Item();
        // INFO_MAX_OUTPUT_POWER_W is also a visible item in the device info menu. Here it is
        // present without being shown.
        items[15].setParameter(InfoParameter.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        /* Light Normalization */
        items[16] = new Item();
        items[16].setParameter(ConfigParameter.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        items[17] = new Item();
        items[17].setParameter(ConfigParameter.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);


        // Each call returns a new array with all 18 slots filled.
        return items;
    }

}
