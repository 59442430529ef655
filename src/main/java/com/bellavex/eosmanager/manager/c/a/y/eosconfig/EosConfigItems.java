/*
 * Builds the ordered list of EOS network and light-detection items: two label items, each followed
 * by two parameter items, with every parameter item at UserLevel.ADVANCED. The network id and the
 * connection permission come from ConfigParam, and the two lux dim percentages come from
 * DeviceConfig.
 */
package com.bellavex.eosmanager.manager.c.a.y.eosconfig;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device4.DeviceConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class EosConfigItems {


    public static Item [] createEosConfigItems()   {

        Item [] items;

        int EOS_HEADER= 0;
        int DEVICE_NETWORK_ID = EOS_HEADER + 1;
        int ALLOW_CONNECT_TYPE = DEVICE_NETWORK_ID  + 1;
        int LIGHT_DETECTION = ALLOW_CONNECT_TYPE + 1;
        int HIGH_LUX_PERC   = LIGHT_DETECTION + 1 ;
        int LOW_LUX_PERC    = HIGH_LUX_PERC + 1;
        // MAX_ITEMS is a count, not a slot: it is one past the last index (5), so the array is
        // sized with it directly and gets 6 slots, 0 to 5.
        int MAX_ITEMS       = LOW_LUX_PERC + 1;

        items = new Item [MAX_ITEMS];
        items [EOS_HEADER] =new Item();
        items [EOS_HEADER].setLabel("EOS");

        items [DEVICE_NETWORK_ID] = new Item();
        items [DEVICE_NETWORK_ID].setParameter(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID,
                                         ItemType.NP_NETWORKID,
                                         UserLevel.ADVANCED );

        items [ALLOW_CONNECT_TYPE] = new Item();
        items [ALLOW_CONNECT_TYPE].setParameter(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION,
                                         ItemType.BOOLEAN_ITEM,
                                         UserLevel.ADVANCED);

        items [LIGHT_DETECTION]=new Item();
        items [LIGHT_DETECTION].setLabel("Light detection");

        // Both lux entries use NP_PERC_WITH_W_DIM, with the high-lux percentage placed before the
        // low-lux one.
        items [HIGH_LUX_PERC] = new Item();
        items [HIGH_LUX_PERC].setParameter(
                    DeviceConfig.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC,
                    ItemType.NP_PERC_WITH_W_DIM ,
                    UserLevel.ADVANCED );

        items [LOW_LUX_PERC] = new Item();
        items [LOW_LUX_PERC].setParameter(
                    DeviceConfig.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC,
                    ItemType.NP_PERC_WITH_W_DIM ,
                    UserLevel.ADVANCED );

        int a = items.length;
        return items;
    }

}
