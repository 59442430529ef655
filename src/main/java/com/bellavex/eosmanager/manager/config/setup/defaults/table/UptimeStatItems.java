/*
 * Builds a new five-slot Item array of uptime statistics keyed by EosStatStatus constants, all at
 * UserLevel.BEVER. An Uptime label is followed by two minute-valued entries, then a Startups label
 * by the startup count.
 */
package com.bellavex.eosmanager.manager.config.setup.defaults.table;

import com.bellavex.eosmanager.eos.stats.EosStatStatus;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class UptimeStatItems {

    public static Item[] createItems() {

        Item items[] = new Item[5];
        int i = 0;

        items[i] = new Item();
        items[i++].setLabel("Uptime");

        items[i] = new Item();
        items[i++].setParameter(EosStatStatus.STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(EosStatStatus.STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setLabel("Startups");

        items[i] = new Item();
        items[i++].setParameter(EosStatStatus.STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);


        // Two labels plus three parameters bring i to 5, the array length, so no null slot is
        // returned.
        if (items.length != i){
            // SET LENGTH
        }
        return items;
    }
}
