/*
 * Builds the statistics menu as a flat array of Item objects grouped under label items for uptime,
 * startups, power, board temperature and the light normalizer. Groups place DeviceCurrentParam
 * keys with CURR_ item types alongside EosStatField and StatKey keys with STAT_ item types, all at
 * UserLevel BEVER. The order in the array is the display order. Each call builds new items.
 */
package com.bellavex.eosmanager.manager.menu3;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device.params.DeviceCurrentParam;
import com.bellavex.eosmanager.eos.device.params.StatKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatMenu {

    public static Item[] buildStatItems() {

        // Holds 24 entries: Uptime 3, Startups 3, Power 8, Temperature 8 and Light Normalizer 2,
        // each count including its label. One extra item without resizing throws
        // ArrayIndexOutOfBoundsException at the assignment.
        Item[] items = new Item[24];
        int i = 0;

        // GROUP UPTIME

        items[i] = new Item();
        items[i++].setLabel("Uptime");

        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        // GROUP STARTUP

        items[i] = new Item();
        items[i++].setLabel("Startups");

        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(StatKey.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // GROUP POWER

        items[i] = new Item();
        items[i++].setLabel("Power");

        items[i] = new Item();
        // The current output value comes first, followed by the total and since-startup average,
        // minimum and maximum. The temperature group repeats the same layout.
        items[i++].setParameter(DeviceCurrentParam.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(StatKey.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(StatKey.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(StatKey.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(StatKey.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // GROUP TEMP

        items[i] = new Item();
        items[i++].setLabel("Control-board Temperature");

        items[i] = new Item();
        // Temperature keys use the SIGNED_TEMP item types, while the power values use the NORMAL
        // ones.
        items[i++].setParameter(DeviceCurrentParam.CURR_TEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(StatKey.STAT_AVERAGE_TEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(StatKey.STAT_MIN_TEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(StatKey.STAT_MAX_TEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(StatKey.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(StatKey.STAT_MIN_TEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(StatKey.STAT_MAX_TEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        // GROUP LIGHT NORMALIZER

        items[i] = new Item();
        items[i++].setLabel("Light Normalizer");

        items[i] = new Item();
        // CURR_LIGHT_NORMALIZED_PERC also appears in the configuration menu as NO_VIEW_ITEM; here
        // it carries CURR_NORMAL.
        items[i++].setParameter(DeviceCurrentParam.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);


        // After the last post-increment, i points one past the last filled slot, so equality means
        // every slot was filled. A miscount is caught only when the JVM runs with assertions
        // enabled.
        assert i == items.length;

        return items;
    }

}
