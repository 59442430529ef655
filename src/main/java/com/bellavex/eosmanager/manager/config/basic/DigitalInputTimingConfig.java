/*
 * Returns a two-entry array: a "Digital input" label and the time since the digital input 0 event,
 * shown as CURR_TIME_SEC at UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.config.basic;

import com.bellavex.eosmanager.eos.c.a.stat.EosCurrentParams;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DigitalInputTimingConfig {

    public static Item[] getDigitalInputTimingItems() {
        Item[] items = new Item[2];
        items[0] = new Item();
        items[0].setLabel("Digital input");
        items[1] = new Item();
        // This value comes from EosCurrentParams, not EosConfigParams like the sensor settings.
        items[1].setParameter(EosCurrentParams.CURR_TIME_SINCE_EVENT_S_DIGITALIN0, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        int length = items.length;
        return items;
    }
}
