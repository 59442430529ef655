/*
 * Builds the ordered list of base output items. Label-only items start the motion and light
 * groups, and every other slot binds one device parameter to a display item type, all at
 * UserLevel.BASIC. Slot positions come from a chain of local indices, so the array order is
 * exactly the order set up here. The parameters come from EosConfig, EosCurrent and EosInfo. Each
 * call returns a new array of new Item objects.
 */
package com.bellavex.eosmanager.manager.c.a.x.output;

import com.bellavex.eosmanager.eos.field.param.eos.EosConfig;
import com.bellavex.eosmanager.eos.field.param.eos.EosCurrent;
import com.bellavex.eosmanager.eos.field.param.eos.EosInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class BaseOutputItems
{
    public static Item [] createBaseOutputItems()    {


        Item [] items;
        // Each index is the one before it plus one, so slots stay contiguous from 0. To add an
        // entry, insert a constant in the chain and point its successor at it, which moves every
        // later slot up by one.
        int INIT_OUTPUT = 0;
        int BASE_OUT    = INIT_OUTPUT ;
        int POWER_LEVEL = BASE_OUT + 1 ;
        int MOTION      = POWER_LEVEL + 1 ;
        int OWN_PIR     = MOTION + 1 ;
        int TIME_DIM    = OWN_PIR + 1;
        int DIM_SETTING = TIME_DIM + 1;
        int DEEPDIM_USE = DIM_SETTING + 1;
        int TIME_DEEP_DIM = DEEPDIM_USE + 1 ;
        int DEEP_DIM_SETTING = TIME_DEEP_DIM + 1;
        int LIGHT = DEEP_DIM_SETTING  + 1;
        int OWN_DLS_USE = LIGHT + 1;
        int HI_LUX = OWN_DLS_USE + 1;
        int LOW_LUX = HI_LUX + 1;
        int LIGHT_NORMALizER_USE = LOW_LUX + 1;
        int LIGHT_NORMALIZER_USER_MAX_PERCENTAGE = LIGHT_NORMALizER_USE + 1;
        int CURR_LIGHT_NORMALIZED_PERCENTAGE = LIGHT_NORMALIZER_USER_MAX_PERCENTAGE + 1;
        // MAX_OUTPUT is both the last index (16) and a real item that holds the maximum output
        // power; it is not a count.
        int MAX_OUTPUT = CURR_LIGHT_NORMALIZED_PERCENTAGE + 1;

        // The size is the last index plus one: 16 + 1 = 17 slots, indices 0 to 16, and each of
        // them is filled below, so none stays null.
        items = new Item[MAX_OUTPUT + 1 ];

        // Label items carry only text and no parameter; this one opens the list, and the Motion
        // and Light labels further down each start their own group.
        items[BASE_OUT ] = new Item();
        items [BASE_OUT].setLabel("Base Output");

        items[POWER_LEVEL ] = new Item();
        // Power level and both dim settings use CP_RGB, the two delay times use TIME_SEC and the
        // two lux thresholds use NP_LUX_ADC.
        items[POWER_LEVEL ].setParameter(EosConfig.CONF_POWER_LEVEL_SETTING, ItemType.CP_RGB, UserLevel.BASIC);

        items[MOTION ] = new Item();
        items[MOTION].setLabel("Motion detection");

        items[OWN_PIR ] = new Item();
        items[OWN_PIR].setParameter(EosConfig.CONF_MOTION_OWN_PIR_USED , ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[TIME_DIM ] = new Item();
        items[TIME_DIM ].setParameter(EosConfig.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC );

        items[DIM_SETTING ] = new Item();
        items[DIM_SETTING ].setParameter(EosConfig.CONF_MOTION_DIM_SETTING, ItemType.CP_RGB, UserLevel.BASIC);

        items[DEEPDIM_USE] = new Item();
        items[DEEPDIM_USE ].setParameter(EosConfig.CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[TIME_DEEP_DIM]  = new Item();
        items[TIME_DEEP_DIM].setParameter(EosConfig.CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[DEEP_DIM_SETTING ] = new Item();
        items[DEEP_DIM_SETTING ].setParameter(EosConfig.CONF_MOTION_DEEPDIM_SETTING, ItemType.CP_RGB, UserLevel.BASIC);

        items[LIGHT] = new Item();
        items[LIGHT].setLabel("Light detection");

        items[OWN_DLS_USE] = new Item();
        items[OWN_DLS_USE].setParameter(EosConfig.CONF_LIGHT_OWN_DLS_USED , ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[HI_LUX] = new Item();
        items[HI_LUX].setParameter(EosConfig.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);

        items[LOW_LUX ] = new Item();
        items[LOW_LUX ].setParameter(EosConfig.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);

        items[LIGHT_NORMALizER_USE] = new Item();
        // The last four entries all use NO_VIEW_ITEM: two normalizer settings from EosConfig, the
        // current normalized percentage from EosCurrent, and the maximum output power from
        // EosInfo.
        items[LIGHT_NORMALizER_USE].setParameter(EosConfig.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        items[LIGHT_NORMALIZER_USER_MAX_PERCENTAGE] = new Item();
        items[LIGHT_NORMALIZER_USER_MAX_PERCENTAGE].setParameter(EosConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        items[CURR_LIGHT_NORMALIZED_PERCENTAGE] = new Item();
        items[CURR_LIGHT_NORMALIZED_PERCENTAGE].setParameter(EosCurrent.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        items[MAX_OUTPUT] = new Item();
        items[MAX_OUTPUT].setParameter(EosInfo.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        int a = items.length;

        return items;
    }

}
