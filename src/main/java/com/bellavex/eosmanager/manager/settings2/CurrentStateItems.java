/*
 * Builds a new 12-slot Item array of live state readings at UserLevel.BEVER, in four label-headed
 * sections: digital input timers, dimming percentages, network completeness and relay pin state.
 * Most entries are keyed by EosCurrentStatus constants. One network entry is keyed by an
 * EosStatStatus constant instead, so the array mixes two key types.
 */
package com.bellavex.eosmanager.manager.settings2;

import com.bellavex.eosmanager.eos.stats.EosCurrentStatus;
import com.bellavex.eosmanager.eos.stats.EosStatStatus;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class CurrentStateItems {


    public static Item[] createItems() {

        Item[] items3_current_state_items = new Item[12];
        int i = 0;

        /*
         * CURR_TIME_SINCE_EVENT_S_DIGITALIN0
         */
        items3_current_state_items[i] = new Item();
        // As in the other lists, i++ on the setter line fills the slot just created and then moves
        // to the next one.
        items3_current_state_items[i++].setLabel("Digital input");

        items3_current_state_items[i] = new Item();
        items3_current_state_items[i++].setParameter(EosCurrentStatus.CURR_TIME_SINCE_EVENT_S_DIGITALIN0, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        items3_current_state_items[i] = new Item();
        items3_current_state_items[i++].setParameter(EosCurrentStatus.CURR_TIME_SINCE_EVENT_S_DIGITALIN1, ItemType.CURR_TIME_SEC, UserLevel.BEVER);


        /*
         * CURR_ANALOGIN_LAST_CALCULATED_PERC
         */
        items3_current_state_items[i] = new Item();
        items3_current_state_items[i++].setLabel("Dimming");

        items3_current_state_items[i] = new Item();
        items3_current_state_items[i++].setParameter(EosCurrentStatus.CURR_ANALOGIN_LAST_CALCULATED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items3_current_state_items[i] = new Item();
        items3_current_state_items[i++].setParameter(EosCurrentStatus.CURR_ANALOGIN_LAST_REPORTED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);


        /*
         * CURR_NTW_NR_DEVICES_LAST_CHECK
         * CURR_NTW_COMPLETE_FAILURE
         * STAT_NTW_COMPLETE_LAST_TIME_SINCE_FAILURE_M
         */
        items3_current_state_items[i] = new Item();
        items3_current_state_items[i++].setLabel("Network completeness");

        items3_current_state_items[i] = new Item();
        items3_current_state_items[i++].setParameter(EosCurrentStatus.CURR_NTW_NR_DEVICES_LAST_CHECK, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items3_current_state_items[i] = new Item();
        items3_current_state_items[i++].setParameter(EosCurrentStatus.CURR_NTW_COMPLETE_FAILURE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items3_current_state_items[i] = new Item();
        // This entry is keyed by a statistic rather than a current value, and it takes the
        // STAT_TIME_MIN type instead of the CURR_ types used by its neighbours.
        items3_current_state_items[i++].setParameter(EosStatStatus.STAT_NTW_COMPLETE_LAST_TIME_SINCE_FAILURE_M, ItemType.STAT_TIME_MIN, UserLevel.BEVER);


        /*
         * CURR_RELAY_CURRENT_PIN_STATE
         */
        items3_current_state_items[i] = new Item();
        items3_current_state_items[i++].setLabel("Relay control");

        items3_current_state_items[i] = new Item();
        items3_current_state_items[i++].setParameter(EosCurrentStatus.CURR_RELAY_CURRENT_PIN_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);


        // The sections hold 3 + 3 + 4 + 2 entries, which brings i to 12, the array length, so the
        // block is not entered and no slot is null.
        if (items3_current_state_items.length != i){
            // SET LENGTH
        }
        return items3_current_state_items;
    }
}
