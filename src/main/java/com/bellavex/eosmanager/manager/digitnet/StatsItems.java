/*
 * Builds the five items of the statistics view. An "Uptime" label is followed by total uptime and
 * time since startup, both shown as minute values, then a "Startups" label is followed by the
 * startup count, all at BEVER user level.
 */
package com.bellavex.eosmanager.manager.digitnet;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatsItems {

    public static Item[] createStatsItems() {
        // Five slots hold two labels, at 0 and 3, and three parameter items.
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

        int length = items.length;
        return items;
    }
}
