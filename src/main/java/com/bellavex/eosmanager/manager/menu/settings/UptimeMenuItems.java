/*
 * Returns five statistics menu entries: two uptime values in minutes under "Uptime" and the
 * startup count under "Startups", all at UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.menu.settings;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class UptimeMenuItems {
    public static Item[] getMenuItems() {
        Item[] item = new Item[5];

        item[0] = new Item();
        item[0].setLabel("Uptime");
        item[1] = new Item();
        // Both time fields use STAT_TIME_MIN, while the startup count at index 4 is a plain
        // STAT_NORMAL value.
        item[1].setParameter(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        item[2] = new Item();
        item[2].setParameter(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        item[3] = new Item();
        item[3].setLabel("Startups");
        item[4] = new Item();
        item[4].setParameter(EosStatField.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        int length = item.length;

        return item;
    }
}
