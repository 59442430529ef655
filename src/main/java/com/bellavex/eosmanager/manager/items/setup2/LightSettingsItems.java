/*
 * Builds the ordered display items for a light section: a "Light" label, the current local lux
 * reading typed CURR_LUX, then six light-level statistics typed STAT_LUX. createItems configures
 * the eight entries by index and copies them into an array sized by a hard-coded count, with
 * UserLevel.BEVER on every configured entry.
 */
package com.bellavex.eosmanager.manager.items.setup2;

import com.bellavex.eosmanager.eos.light.SensorCurrent;
import com.bellavex.eosmanager.eos.light.SensorStat;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class LightSettingsItems {

    public static Items.Item[] createItems() {
        //create an item to represent each node to display.
        Items.Item[] ITEMS = {
                new Items.Item(), //label
                new Items.Item(), //current

                new Items.Item(), //stat
                new Items.Item(), //stat

                new Items.Item(), //stat

                new Items.Item(), //stat
                new Items.Item(), //stat
                new Items.Item(), //stat

        };

        ITEMS[0].setLabel("Light");
        ITEMS[1].configure(
                SensorCurrent.CURR_LUX_ADC_LOCAL,
                Items.ItemType.CURR_LUX,
                UserLevel.BEVER);
        // The statistics come in two triples of average, minimum and maximum: slots 2 to 4 hold
        // the totals and slots 5 to 7 the values since startup.
        ITEMS[2].configure(
                SensorStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL,
                Items.ItemType.STAT_LUX,
                UserLevel.BEVER);
        ITEMS[3].configure(
                SensorStat.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL,
                Items.ItemType.STAT_LUX,
                UserLevel.BEVER);
        ITEMS[4].configure(
                SensorStat.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL,
                Items.ItemType.STAT_LUX,
                UserLevel.BEVER);

        ITEMS[5].configure(
                SensorStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP,
                Items.ItemType.STAT_LUX,
                UserLevel.BEVER);
        ITEMS[6].configure(
                SensorStat.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP,
                Items.ItemType.STAT_LUX,
                UserLevel.BEVER);
        ITEMS[7].configure(
                SensorStat.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP,
                Items.ItemType.STAT_LUX,
                UserLevel.BEVER);

        // The count must stay equal to ITEMS.length, 8 here; a smaller count throws
        // ArrayIndexOutOfBoundsException in the copy loop and a larger one leaves trailing nulls.
        int itemCount = 0;
        itemCount += 8; //not pretty but OK

        //prepare a properly sized array to create the data into
        Items.Item[] MY_ITEMS = new Items.Item[itemCount];

        int itemCounter = 0;
        // Copies each reference in initializer order, so slot 0 of the result is the "Light"
        // label.
        for (Items.Item item:ITEMS) {
            MY_ITEMS[itemCounter]=item;
            itemCounter++;
        }
        return MY_ITEMS;
    }
}
