/*
 * Builds a fixed, ordered list of 17 Item entries for lighting settings, all at UserLevel.BASIC,
 * grouped under three label entries: base output level, motion dimming with deep-dim timing, and
 * daylight sensor thresholds. Most entries bind DeviceConfig parameters, but the list also pulls
 * one value from DeviceCurrent and one from DeviceInfo. Each call creates a new array and new Item
 * objects.
 */
package com.bellavex.eosmanager.manager.statistics4;

import com.bellavex.eosmanager.eos.device4.DeviceConfig;
import com.bellavex.eosmanager.eos.device4.DeviceCurrent;
import com.bellavex.eosmanager.eos.device4.DeviceInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class LightingItems {


    public static Item[] createLightingItems(){

        // Indices 0 through 16 are each assigned below, so the array holds no nulls. Changing the
        // number of entries requires changing this size too.
        Item[] items = new Item[17];

        items[0] = new Item();{
            items[0].setLabel("Base Output");
        }

        items[1] = new Item();{
            items[1].setParameter(DeviceConfig.CONF_POWER_LEVEL_SETTING, ItemType.CP_RGB, UserLevel.BASIC);
        }

        items[2] = new Item();{
            items[2].setLabel("Motion detection");
        }

        items[3] = new Item();{
            items[3].setParameter(DeviceConfig.CONF_MOTION_OWN_PIR_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        }

        items[4] = new Item();{
            // The two motion timers use TIME_SEC, while the dim levels they lead to use CP_RGB,
            // the same type as the base output level.
            items[4].setParameter(DeviceConfig.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        }

        items[5] = new Item();{
            items[5].setParameter(DeviceConfig.CONF_MOTION_DIM_SETTING, ItemType.CP_RGB, UserLevel.BASIC);
        }

        items[6] = new Item();{
            items[6].setParameter(DeviceConfig.CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        }

        items[7] = new Item();{
            items[7].setParameter(DeviceConfig.CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        }

        items[8] = new Item();{
            items[8].setParameter(DeviceConfig.CONF_MOTION_DEEPDIM_SETTING, ItemType.CP_RGB, UserLevel.BASIC);
        }

        items[9] = new Item();{
            items[9].setLabel("Light detection");
        }

        items[10] = new Item();{
            items[10].setParameter(DeviceConfig.CONF_LIGHT_OWN_DLS_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        }

        items[11] = new Item();{
            items[11].setParameter(DeviceConfig.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);
        }

        items[12] = new Item();{
            items[12].setParameter(DeviceConfig.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);
        }

        // The last four entries are typed NO_VIEW_ITEM, unlike the settings above them. They
        // include the live normalized percentage and the maximum output power that is also listed
        // in the device info items.
        items[13] = new Item();{
            items[13].setParameter(DeviceConfig.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        }

        items[14] = new Item();{
            items[14].setParameter(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        }

        items[15] = new Item();{
            items[15].setParameter(DeviceCurrent.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        }

        items[16] = new Item();{
            items[16].setParameter(DeviceInfo.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        }

        int foo = items.length;

        return items;

    }

}
