/*
 * Builds a new ordered array of 28 statistics entries at user level BEVER. Six text labels each
 * head the parameter entries placed after them, up to the next label. Parameters mix three
 * sources, EosStatField, FallbackStatCode and CurrentParameter. The item type follows the source:
 * CurrentParameter constants always get a CURR_ type and the others a STAT_ type, with signed
 * temperature types for every Celsius value.
 */
package com.bellavex.eosmanager.manager.items;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device.values2.CurrentParameter;
import com.bellavex.eosmanager.eos.device.values2.FallbackStatCode;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatisticsItems {

    public static Item[] createStatisticsItems() {
        // The size 28 equals the six labels plus the 22 parameter entries below. Adding an entry
        // without raising it throws ArrayIndexOutOfBoundsException at that assignment, and
        // removing one leaves items[27] null.
        Item[] items = new Item[28];

        int i = 0;
        // The index is read before i++ advances it, so each setter acts on the Item created on the
        // line just above.
        items[i] = new Item();
        items[i++].setLabel("Uptime");
        items[i] = new Item();
        // The two uptime values are the only entries typed STAT_TIME_MIN. The other EosStatField
        // constant, the startup count, uses STAT_NORMAL.
        items[i++].setParameter(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setLabel("Startups");
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(FallbackStatCode.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setLabel("Output percentage");
        items[i] = new Item();
        // The output, temperature and motion groups each open with a CurrentParameter value, then
        // FallbackStatCode totals, then since-startup values. For output and temperature that
        // means average, minimum and maximum for each span.
        items[i++].setParameter(CurrentParameter.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(FallbackStatCode.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(FallbackStatCode.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(FallbackStatCode.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(FallbackStatCode.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setLabel("Temperature");
        items[i] = new Item();
        // Temperatures use signed types: CURR_SIGNED_TEMP for the current reading and
        // STAT_SIGNED_TEMP for the six statistics that follow.
        items[i++].setParameter(CurrentParameter.CURR_TEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(FallbackStatCode.STAT_AVERAGE_TEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(FallbackStatCode.STAT_MIN_TEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(FallbackStatCode.STAT_MAX_TEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(FallbackStatCode.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(FallbackStatCode.STAT_MIN_TEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(FallbackStatCode.STAT_MAX_TEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setLabel("Internal Motion Detection");
        items[i] = new Item();
        items[i++].setParameter(CurrentParameter.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(FallbackStatCode.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(FallbackStatCode.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setLabel("Light Normalizer");
        items[i] = new Item();
        // This entry fills the last slot, index 27, as CURR_NORMAL, while SettingsItems lists the
        // same constant as NO_VIEW_ITEM.
        items[i++].setParameter(CurrentParameter.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        int length = items.length;
        return items;
    }
}
