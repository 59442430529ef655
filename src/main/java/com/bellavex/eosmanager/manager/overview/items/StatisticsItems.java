/*
 * Builds the ordered 45-slot statistics list under eight labels: uptime, startups, power, motion,
 * light, LED board temperature, controller temperature and light normalizer. EosStatField and
 * EosExtendedStatIds values are paired with STAT_ item types, while DeviceCurrent values are
 * paired with CURR_ item types. In the power, motion, light and both temperature groups, a current
 * reading comes first, then the TOTAL figures, then the SINCE_STARTUP figures. Every parameter
 * item uses UserLevel.BEVER, and each call creates new Item objects.
 */
package com.bellavex.eosmanager.manager.overview.items;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device4.DeviceCurrent;
import com.bellavex.eosmanager.eos.device4.EosExtendedStatIds;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatisticsItems {
    public static Item[] buildItems(){
        // The size 45 must equal the highest assigned index plus one, and it is made up of 8
        // labels plus 37 parameter items. A mismatch either throws ArrayIndexOutOfBoundsException
        // or leaves null slots.
        Item[] items = new Item[45];

        items[0] = new Item();
        items[0].setLabel("Uptime");

        items[1] = new Item();
        // Both uptime values use STAT_TIME_MIN, matching the _MIN suffix of their identifiers. The
        // motion timer at index 15 instead pairs an _S_ identifier with CURR_TIME_SEC.
        items[1].setParameter(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[2] = new Item();
        items[2].setParameter(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[3] = new Item();
        items[3].setLabel("Startups");

        items[4] = new Item();
        items[4].setParameter(EosStatField.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[5] = new Item();
        // The cold-start count comes from EosExtendedStatIds, while the startup count beside it
        // comes from EosStatField. Both use STAT_NORMAL.
        items[5].setParameter(EosExtendedStatIds.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[6] = new Item();
        items[6].setLabel("Power");

        items[7] = new Item();
        // The power group sets the pattern repeated for light and for both temperatures: one
        // DeviceCurrent reading, then average, minimum and maximum over TOTAL, then the same three
        // SINCE_STARTUP. Keep this order when adding a statistic so the groups stay parallel.
        items[7].setParameter(DeviceCurrent.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[8] = new Item();
        items[8].setParameter(EosExtendedStatIds.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[9] = new Item();
        items[9].setParameter(EosExtendedStatIds.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[10] = new Item();
        items[10].setParameter(EosExtendedStatIds.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[11] = new Item();
        items[11].setParameter(EosExtendedStatIds.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[12] = new Item();
        items[12].setParameter(EosExtendedStatIds.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[13] = new Item();
        items[13].setParameter(EosExtendedStatIds.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[14] = new Item();
        items[14].setLabel("Motion");

        items[15] = new Item();
        items[15].setParameter(DeviceCurrent.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        items[16] = new Item();
        items[16].setParameter(EosExtendedStatIds.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[17] = new Item();
        items[17].setParameter(EosExtendedStatIds.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[18] = new Item();
        items[18].setLabel("Light");

        items[19] = new Item();
        // The light values carry ADC identifiers but use the LUX item types: CURR_LUX for the
        // current reading and STAT_LUX for all six statistics.
        items[19].setParameter(DeviceCurrent.CURR_LUX_ADC_LOCAL, ItemType.CURR_LUX, UserLevel.BEVER);

        items[20] = new Item();
        items[20].setParameter(EosExtendedStatIds.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

        items[21] = new Item();
        items[21].setParameter(EosExtendedStatIds.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

        items[22] = new Item();
        items[22].setParameter(EosExtendedStatIds.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

        items[23] = new Item();
        items[23].setParameter(EosExtendedStatIds.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        items[24] = new Item();
        items[24].setParameter(EosExtendedStatIds.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        items[25] = new Item();
        items[25].setParameter(EosExtendedStatIds.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        items[26] = new Item();
        items[26].setLabel("LED Board Temperature");

        items[27] = new Item();
        // Only the LED board group starts with an availability entry, typed CURR_NORMAL, before
        // its temperature reading. The controller group at index 36 has no such entry.
        items[27].setParameter(DeviceCurrent.CURR_LLTEMP_AVAILABLE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[28] = new Item();
        // Both temperature groups use the signed temperature types: CURR_SIGNED_TEMP for the
        // current reading and STAT_SIGNED_TEMP for the six statistics.
        items[28].setParameter(DeviceCurrent.CURR_LLTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);

        items[29] = new Item();
        items[29].setParameter(EosExtendedStatIds.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[30] = new Item();
        items[30].setParameter(EosExtendedStatIds.STAT_MIN_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[31] = new Item();
        items[31].setParameter(EosExtendedStatIds.STAT_MAX_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[32] = new Item();
        items[32].setParameter(EosExtendedStatIds.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[33] = new Item();
        items[33].setParameter(EosExtendedStatIds.STAT_MIN_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[34] = new Item();
        items[34].setParameter(EosExtendedStatIds.STAT_MAX_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[35] = new Item();
        items[35].setLabel("Controller Temperature");

        items[36] = new Item();
        items[36].setParameter(DeviceCurrent.CURR_LCTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);

        items[37] = new Item();
        items[37].setParameter(EosExtendedStatIds.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[38] = new Item();
        items[38].setParameter(EosExtendedStatIds.STAT_MIN_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[39] = new Item();
        items[39].setParameter(EosExtendedStatIds.STAT_MAX_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[40] = new Item();
        items[40].setParameter(EosExtendedStatIds.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[41] = new Item();
        items[41].setParameter(EosExtendedStatIds.STAT_MIN_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[42] = new Item();
        items[42].setParameter(EosExtendedStatIds.STAT_MAX_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[43] = new Item();
        items[43].setLabel("Light Normalizer");

        items[44] = new Item();
        // Light normalizer is the only group with a single entry, a current percentage typed
        // CURR_NORMAL.
        items[44].setParameter(DeviceCurrent.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        int length = items.length;
        return items;
    }
}
