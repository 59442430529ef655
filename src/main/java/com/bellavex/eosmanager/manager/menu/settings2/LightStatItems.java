/*
 * Builds an eight-entry item array for light readings: a Light label, one current lux entry from
 * SensorCurrent, then average, minimum and maximum entries from SensorStat, all at
 * UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.menu.settings2;

import com.bellavex.eosmanager.eos.light.SensorStat;
import com.bellavex.eosmanager.eos.light.SensorCurrent;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class LightStatItems {

    public static Item[] createItems() {
        Item[] items = {
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item()
        };

        items[0].setLabel("Light");
        items[1].setItem(SensorCurrent.CURR_LUX_ADC_LOCAL, ItemType.CURR_LUX, UserLevel.BEVER);

        // Statistics come as two triples in the same average, minimum, maximum order: indices 2 to
        // 4 hold the TOTAL fields and 5 to 7 the SINCE_STARTUP fields, all typed STAT_LUX, while
        // the current reading at index 1 is typed CURR_LUX.
        items[2].setItem(SensorStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        items[3].setItem(SensorStat.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        items[4].setItem(SensorStat.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

        items[5].setItem(SensorStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        items[6].setItem(SensorStat.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        items[7].setItem(SensorStat.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        return items;
    }

}
