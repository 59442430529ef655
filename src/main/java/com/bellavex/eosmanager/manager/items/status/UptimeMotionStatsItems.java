/*
 * Builds the ordered display items for uptime and motion statistics: "Uptime" with total and
 * since-startup minutes typed STAT_TIME_MIN, "Startups" with the startup count, and "Motion" with
 * the seconds since local motion typed CURR_TIME_SEC plus PIR event counts, total and since
 * startup. Entries draw on three parameter sources, EosStatField, SensorCurrent and SensorStat,
 * all at UserLevel.BEVER. createItems configures the nine entries by index and copies them into an
 * array of hard-coded size.
 */
package com.bellavex.eosmanager.manager.items.status;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.light.SensorCurrent;
import com.bellavex.eosmanager.eos.light.SensorStat;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class UptimeMotionStatsItems {

    public static Items.Item[] createItems() {
        //create an item to represent each node to display.
        Items.Item[] ITEMS = {
                new Items.Item(), //label
                new Items.Item(), //stat
                new Items.Item(), //stat

                new Items.Item(), //label
                new Items.Item(), //stat
                new Items.Item(), //label
                new Items.Item(), //current
                new Items.Item(), //stat
                new Items.Item(), //stat
        };

        ITEMS[0].setLabel("Uptime");
        ITEMS[1].configure(
                EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN,
                Items.ItemType.STAT_TIME_MIN,
                UserLevel.BEVER);
        ITEMS[2].configure(
                EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN,
                Items.ItemType.STAT_TIME_MIN,
                UserLevel.BEVER);

        ITEMS[3].setLabel("Startups");
        ITEMS[4].configure(
                EosStatField.EOS_STAT_NR_STARTUPS,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);

        ITEMS[5].setLabel("Motion");
        // The motion section mixes one current value in slot 6 with two statistics in slots 7 and
        // 8.
        ITEMS[6].configure(
                SensorCurrent.CURR_TIME_SINCE_MOTION_S_LOCAL,
                Items.ItemType.CURR_TIME_SEC,
                UserLevel.BEVER);
        ITEMS[7].configure(
                SensorStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        ITEMS[8].configure(
                SensorStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);

        // The count must equal ITEMS.length, 9 here; a smaller value throws
        // ArrayIndexOutOfBoundsException in the loop at index itemCount, and a larger one leaves
        // null slots after index 8.
        int itemCount = 0;
        itemCount += 9; //not pretty but OK

        //prepare a properly sized array to create the data into
        Items.Item[] MY_ITEMS = new Items.Item[itemCount];

        int itemCounter = 0;
        for (Items.Item item:ITEMS) {
            MY_ITEMS[itemCounter]=item;
            itemCounter++;
        }
        return MY_ITEMS;
    }
}
