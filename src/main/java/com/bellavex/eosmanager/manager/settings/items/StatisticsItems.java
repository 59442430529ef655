/*
 * Builds the ordered statistics list: six text labels (Uptime, Startups, Power, Motion,
 * Temperature, Light Normalizer), each followed by its parameter entries, all tagged
 * UserLevel.BEVER. Keys come from EosStatField, LightStatKeys and DeviceCurrent, and each is
 * paired with STAT_TIME_MIN, STAT_NORMAL or CURR_NORMAL. A fresh array and fresh Item objects are
 * built on every call.
 */
package com.bellavex.eosmanager.manager.settings.items;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.datapoint.DeviceCurrent;
import com.bellavex.eosmanager.eos.datapoint.LightStatKeys;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatisticsItems
{
    public static Item[] getStatisticsItems()
    {
        // 21 slots = 6 labels + 15 parameters; the size must equal the highest index used plus
        // one, or assignments throw or null slots remain.
        Item[] statisticsItems = new Item[21];
        statisticsItems[0] = new Item();
        statisticsItems[0].setLabel("Uptime");
        statisticsItems[1] = new Item();
        statisticsItems[1].setParameter(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        statisticsItems[2] = new Item();
        statisticsItems[2].setParameter(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        statisticsItems[3] = new Item();
        statisticsItems[3].setLabel("Startups");
        statisticsItems[4] = new Item();
        statisticsItems[4].setParameter(EosStatField.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[5] = new Item();
        statisticsItems[5].setLabel("Power");
        statisticsItems[6] = new Item();
        // The Power group starts with one DeviceCurrent value typed CURR_NORMAL, followed by six
        // LightStatKeys entries typed STAT_NORMAL: average, min and max over the total, then the
        // same three since startup.
        statisticsItems[6].setParameter(DeviceCurrent.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        statisticsItems[7] = new Item();
        statisticsItems[7].setParameter(LightStatKeys.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[8] = new Item();
        statisticsItems[8].setParameter(LightStatKeys.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[9] = new Item();
        statisticsItems[9].setParameter(LightStatKeys.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[10] = new Item();
        statisticsItems[10].setParameter(LightStatKeys.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[11] = new Item();
        statisticsItems[11].setParameter(LightStatKeys.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[12] = new Item();
        statisticsItems[12].setParameter(LightStatKeys.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[13] = new Item();
        statisticsItems[13].setLabel("Motion");
        statisticsItems[14] = new Item();
        // Motion follows the same total-then-since-startup order as the Power statistics above.
        statisticsItems[14].setParameter(LightStatKeys.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[15] = new Item();
        statisticsItems[15].setParameter(LightStatKeys.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[16] = new Item();
        statisticsItems[16].setLabel("Temperature");
        statisticsItems[17] = new Item();
        // These two DeviceCurrent keys are typed STAT_NORMAL, whereas the DeviceCurrent entries at
        // indices 6 and 20 use CURR_NORMAL.
        statisticsItems[17].setParameter(DeviceCurrent.CURR_PLB_TEMP_OVERHEATED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[18] = new Item();
        statisticsItems[18].setParameter(DeviceCurrent.CURR_PLB_TEMP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[19] = new Item();
        statisticsItems[19].setLabel("Light Normalizer");
        statisticsItems[20] = new Item();
        // CURR_LIGHT_NORMALIZED_PERC also appears in the advanced-settings list as NO_VIEW_ITEM at
        // ADVANCED level; here it is CURR_NORMAL at BEVER level.
        statisticsItems[20].setParameter(DeviceCurrent.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        int length = statisticsItems.length;
        
        return statisticsItems;
    }
}
