/*
 * Builds a new 24-slot Item array of configuration settings keyed by ConfigKey constants, all at
 * UserLevel.BASIC. The entries fall into five sections, each opened by a setLabel entry and
 * followed by its parameters: two digital inputs, analog input, network completeness and relay
 * control. Nothing ties a parameter to its label except its position after that label in the
 * array, so reordering lines moves settings between sections. Each call creates fresh Item objects
 * and shares no state.
 */
package com.bellavex.eosmanager.manager.settings2;

import com.bellavex.eosmanager.eos.stats.ConfigKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class ConfigItems {


    public static Item[] createItems() {

        // The size must equal the number of entries written below. If it is too small, the extra
        // slot throws ArrayIndexOutOfBoundsException; if it is too large, the returned array ends
        // in null slots.
        Item[] items3_config_items = new Item[24];
        int i = 0;


        /*
         * DIGITALIN0_USE
         */
        items3_config_items[i] = new Item();
        // The slot was created on the line above. i++ makes this setter act on that same index and
        // only then advance, so each entry spans exactly one slot.
        items3_config_items[i++].setLabel("Digital input 0 sensor");

        items3_config_items[i] = new Item();
        // Both digital input sections follow the same three-setting pattern: a BOOLEAN_ITEM USE
        // flag, an NP_AMOUNT0_20 response type and a BITS_GROUPS set of external groups. The
        // analog section below has no response type.
        items3_config_items[i++].setParameter(ConfigKey.CONF_DIGITALIN0_USE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_DIGITALIN0_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_DIGITALIN0_EXTERNAL_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);


        /*
         * DIGITALIN1_USE
         */
        items3_config_items[i] = new Item();
        items3_config_items[i++].setLabel("Digital input 1 sensor");

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_DIGITALIN1_USE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_DIGITALIN1_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_DIGITALIN1_EXTERNAL_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);


        /*
         * ANALOGIN_USE
         */
        items3_config_items[i] = new Item();
        items3_config_items[i++].setLabel("Analog input dimming");

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_ANALOGIN_USE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_ANALOGIN_EXTERNAL_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);


        /*
         * CONF_NTW_COMPLETE_USE_NETWORK_COMPLETENESS_CHECKING
         */
        items3_config_items[i] = new Item();
        items3_config_items[i++].setLabel("Network completeness");

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_NTW_COMPLETE_USE_NETWORK_COMPLETENESS_CHECKING, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items3_config_items[i] = new Item();
        // The network section mixes types. It uses NP_AMOUNT0_100 for the device count and failure
        // count, TIME_MIN for the check interval, and NP_AMOUNT0_20 for the two digital output
        // settings.
        items3_config_items[i++].setParameter(ConfigKey.CONF_NTW_COMPLETE_NR_DEVICES_TO_DETECT, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_NTW_COMPLETE_TIME_BETWEEN_CHECKS_MIN, ItemType.TIME_MIN, UserLevel.BASIC);

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_NTW_COMPLETE_FAILURES_BEFORE_REPORT, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_NTW_COMPLETE_DIGITALOUT_TO_USE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_NTW_COMPLETE_DIGITALOUT_HIGH_ON_FAILURE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);


        /*
         * RELAY
         */
        items3_config_items[i] = new Item();
        items3_config_items[i++].setLabel("Relay control");

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_RELAY_USE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_RELAY_USE_EXTERNAL_GROUPS, ItemType.BITS_GROUPS, UserLevel.BASIC);

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_RELAY_SENSOR_SOURCE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_RELAY_DIGITALOUT_TO_USE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items3_config_items[i] = new Item();
        items3_config_items[i++].setParameter(ConfigKey.CONF_RELAY_OUTPUT_STATE_ABOVE_THRESHOLD, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);


        // Counted section by section, 4 + 4 + 3 + 7 + 6 gives i = 24, the array length, so the
        // block is not entered.
        if (items3_config_items.length != i){
            // SET LENGTH
        }
        return items3_config_items;
    }
}
