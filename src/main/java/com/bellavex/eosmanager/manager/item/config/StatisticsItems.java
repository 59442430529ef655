/*
 * Builds a new 25-entry statistics array from three parameter sources: EosStatField counters,
 * CurrentStatus readings and EosFallbackStatId values, all at user level BEVER. Label entries at
 * indices 0, 7, 9 and 17 open the uptime, startups, power and temperature groups. The item type
 * follows the source: STAT_TIME_MIN for minute counters, STAT_NORMAL for plain statistics,
 * CURR_NORMAL for the current power entry, and CURR_SIGNED_TEMP or STAT_SIGNED_TEMP for
 * temperatures.
 */
package com.bellavex.eosmanager.manager.item.config;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.params.device.CurrentStatus;
import com.bellavex.eosmanager.eos.params.device.EosFallbackStatId;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class StatisticsItems {

    public static Items.Item[] getStatisticsItems() {
        // The size 25 covers indices 0 to 24. Keep it equal to the last index plus one whenever
        // entries are added or removed.
        Items.Item[] items = new Items.Item[25];

        items[0] = new Items.Item();
        items[0].setLabel("Uptime");
        items[1] = new Items.Item();
        items[1].setParameter(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, Items.ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[2] = new Items.Item();
        items[2].setParameter(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, Items.ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        // The four fallback uptime entries repeat the two minute counters above, split by
        // connected and not-connected state, with the total value first and then the since-startup
        // value for each state.
        items[3] = new Items.Item();
        items[3].setParameter(EosFallbackStatId.STAT_TOTAL_UP_TIME_MIN_CONNECTED, Items.ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[4] = new Items.Item();
        items[4].setParameter(EosFallbackStatId.STAT_TIME_SINCE_STARTUP_MIN_CONNECTED, Items.ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[5] = new Items.Item();
        items[5].setParameter(EosFallbackStatId.STAT_TOTAL_UP_TIME_MIN_NOTCONNECTED, Items.ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[6] = new Items.Item();
        items[6].setParameter(EosFallbackStatId.STAT_TIME_SINCE_STARTUP_MIN_NOTCONNECTED, Items.ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[7] = new Items.Item();
        items[7].setLabel("Startups");
        items[8] = new Items.Item();
        items[8].setParameter(EosStatField.EOS_STAT_NR_STARTUPS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[9] = new Items.Item();
        items[9].setLabel("Power");
        // The power group opens with the current output percentage at index 10. Six statistics
        // follow: average, minimum and maximum over the total, then the same three since startup.
        items[10] = new Items.Item();
        items[10].setParameter(CurrentStatus.CURR_OUTPUT_POWER_PERC, Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[11] = new Items.Item();
        items[11].setParameter(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[12] = new Items.Item();
        items[12].setParameter(EosFallbackStatId.STAT_MIN_OUTPUT_PERC_TOTAL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[13] = new Items.Item();
        items[13].setParameter(EosFallbackStatId.STAT_MAX_OUTPUT_PERC_TOTAL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[14] = new Items.Item();
        items[14].setParameter(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[15] = new Items.Item();
        items[15].setParameter(EosFallbackStatId.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[16] = new Items.Item();
        items[16].setParameter(EosFallbackStatId.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[17] = new Items.Item();
        items[17].setLabel("Power supply Temperature");
        // The temperature group mirrors the power layout. Index 18 uses CURR_SIGNED_TEMP, and
        // indices 19 to 24 use STAT_SIGNED_TEMP in the same order of average, minimum and maximum,
        // total first and then since startup.
        items[18] = new Items.Item();
        items[18].setParameter(CurrentStatus.CURR_TEMP_CELCIUS, Items.ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);
        items[19] = new Items.Item();
        items[19].setParameter(EosFallbackStatId.STAT_AVERAGE_TEMP_CELCIUS_TOTAL, Items.ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[20] = new Items.Item();
        items[20].setParameter(EosFallbackStatId.STAT_MIN_TEMP_CELCIUS_TOTAL, Items.ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[21] = new Items.Item();
        items[21].setParameter(EosFallbackStatId.STAT_MAX_TEMP_CELCIUS_TOTAL, Items.ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[22] = new Items.Item();
        items[22].setParameter(EosFallbackStatId.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP, Items.ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[23] = new Items.Item();
        items[23].setParameter(EosFallbackStatId.STAT_MIN_TEMP_CELCIUS_SINCE_STARTUP, Items.ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[24] = new Items.Item();
        items[24].setParameter(EosFallbackStatId.STAT_MAX_TEMP_CELCIUS_SINCE_STARTUP, Items.ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        int length = items.length;

        // All 25 slots are assigned above, so callers receive no null entries.
        return items;
    }
}
