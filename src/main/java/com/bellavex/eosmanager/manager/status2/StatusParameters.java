/*
 * Builds the 26 status items grouped under five labels: uptime, startups, power, motion and
 * controller temperature, all at UserLevel.BEVER. Entries mix live values keyed by EosCurr with
 * CURR_ item types and accumulated values keyed by StatKey with STAT_ item types, so each key's
 * source matches its item type family. Most accumulated values come in pairs, one over the total
 * lifetime and one since the last startup.
 */
package com.bellavex.eosmanager.manager.status2;

import com.bellavex.eosmanager.eos.eoscontrol.EosCurr;
import com.bellavex.eosmanager.eos.eoscontrol.StatKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatusParameters {

    public static Item[] getParameters(){
        int counter = 0;

        // Size 26 equals 5 labels plus 2, 1, 7, 3 and 8 parameters. Adding an entry without
        // raising it throws ArrayIndexOutOfBoundsException, and dropping one leaves a trailing
        // null.
        Item[] items = new Item[26];

        items[counter] = new Item();
        items[counter].setLabel("Uptime");
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setLabel("Startups");
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setLabel("Power");
        counter++;

        items[counter] = new Item();
        // The power group opens with the current output percentage. It is followed by average,
        // minimum and maximum over the total lifetime, then the same three since startup.
        items[counter].setParameter(EosCurr.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setLabel("Motion");
        counter++;

        items[counter] = new Item();
        // The time since the last local motion is a live value in seconds. It is followed by PIR
        // event counts for the total lifetime and since startup.
        items[counter].setParameter(EosCurr.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_NORMAL, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setLabel("Controller Temperature");
        counter++;

        items[counter] = new Item();
        // CURR_LCTEMP_AVAILABLE uses the plain CURR_NORMAL type. The seven temperature entries
        // after it use CURR_ADCTEMP and STAT_ADCTEMP instead, keeping the same
        // total-then-since-startup average, minimum and maximum order as the power group.
        items[counter].setParameter(EosCurr.CURR_LCTEMP_AVAILABLE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(EosCurr.CURR_LC_TEMP_ADC, ItemType.CURR_ADCTEMP, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_AVERAGE_LCTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_MIN_LCTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_MAX_LCTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_AVERAGE_LCTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(StatKey.STAT_MIN_LCTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        counter++;

        items[counter] = new Item();
        // Last slot, index 25, so no increment follows. A new entry here needs both the increment
        // and a larger array.
        items[counter].setParameter(StatKey.STAT_MAX_LCTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);

        return items;
    }

}
