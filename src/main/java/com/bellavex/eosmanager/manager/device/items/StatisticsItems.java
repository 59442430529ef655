/*
 * Builds the statistics list as a fixed array of five items: two headings, each followed by the
 * counters shown under it, all at user level BEVER. Each call returns a new array.
 */
package com.bellavex.eosmanager.manager.device.items;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class StatisticsItems {


  public static Items.Item[] createStatistics() {
    Items.Item[] configItems = {
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),

    };

    int itemCount = 0;
    configItems[itemCount].setLabel("Uptime");
    configItems[++itemCount].setParameter(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, Items.ItemType.STAT_TIME_MIN, UserLevel.BEVER);
    configItems[++itemCount].setParameter(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, Items.ItemType.STAT_TIME_MIN, UserLevel.BEVER);
    configItems[++itemCount].setLabel("Startups");
    configItems[++itemCount].setParameter(EosStatField.EOS_STAT_NR_STARTUPS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

    // Each of the five slots is written once, so the index ends at 4. The check runs only when
    // assertions are enabled, so a list that is too short goes unreported otherwise.
    assert (itemCount == configItems.length - 1);

    return configItems;
  }
}
