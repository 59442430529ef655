/*
 * Builds a new five-entry Item array of statistics. An Uptime label comes first, with total uptime
 * and time since startup typed ItemType.STAT_TIME_MIN. A Startups label follows, with the startup
 * count typed ItemType.STAT_NORMAL.
 */
package com.bellavex.eosmanager.manager.view.device.itemlists.eos;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class UptimeStats {
    public static Item[] createItems() {

        // Five slots hold two labels and three parameters, and the size must match the filled
        // slots.
        Item[] items = new Item[5];

        items[0] = new Item();
        items[0].setLabel("Uptime");
        items[1] = new Item();
        items[1].setParameter(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[2] = new Item();
        items[2].setParameter(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[3] = new Item();
        items[3].setLabel("Startups");
        items[4] = new Item();
        items[4].setParameter(EosStatField.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        return items;
    }
}
