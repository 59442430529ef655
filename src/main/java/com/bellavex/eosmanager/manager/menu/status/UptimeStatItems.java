/*
 * Builds a nine-entry item array under three labels, Uptime, Startups and Motion, drawing from
 * EosStatField, SensorCurrent and SensorStat, all at UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.menu.status;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.light.SensorCurrent;
import com.bellavex.eosmanager.eos.light.SensorStat;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class UptimeStatItems {

    public static Item[] createItems() {
        Item[] items = {
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item()
        };

        items[0].setLabel("Uptime");
        // Both uptime fields are in minutes and typed STAT_TIME_MIN: the first is a total and the
        // second counts since startup.
        items[1].setItem(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[2].setItem(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[3].setLabel("Startups");
        items[4].setItem(EosStatField.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[5].setLabel("Motion");
        // Time since motion is a current reading in seconds, typed CURR_TIME_SEC, unlike the
        // minute-based stat fields above.
        items[6].setItem(SensorCurrent.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        // The PIR event counts follow the same total-then-since-startup order as the uptime pair.
        items[7].setItem(SensorStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[8].setItem(SensorStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        return items;
    }

}
