/*
 * Builds a new six-entry Item array of output settings. Two label-only entries each lead their
 * group of EosConf-backed entries, and every configured entry uses UserLevel.BASIC.
 */
package com.bellavex.eosmanager.manager.statistics2;

import com.bellavex.eosmanager.eos.eoscontrol.EosConf;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class OutputItems {

    public static Item[] buildOutputItems() {
        Item[] items = new Item[6];

        items[0] = new Item(); items[0].setLabel("Base output");
        // The base power level and the motion dim level at index 5 use different percentage types:
        // NP_PERC_WITH_W_EXACT here and NP_PERC_WITH_W_DIM there.
        items[1] = new Item(); items[1].configure(EosConf.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC);

        items[2] = new Item(); items[2].setLabel("Motion detection");
        items[3] = new Item(); items[3].configure(EosConf.CONF_MOTION_OWN_PIR_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[4] = new Item(); items[4].configure(EosConf.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        items[5] = new Item(); items[5].configure(EosConf.CONF_MOTION_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);

        int length = items.length;
        return items;
    }

}
