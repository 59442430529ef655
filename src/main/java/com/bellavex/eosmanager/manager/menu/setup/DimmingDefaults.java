/*
 * Builds the default rows for a dimming settings menu: one label row followed by one row per
 * output board, each bound to that board's maximum PWM value in promille. Each call creates new
 * Item objects, so edits to a returned array do not carry over to the next call. Every parameter
 * row uses the promille item type and the basic user level.
 */
package com.bellavex.eosmanager.manager.menu.setup;

import com.bellavex.eosmanager.eos.parameters.OutputPromilleConfigParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DimmingDefaults {

    /**
     * Returns 17 items in a fixed order. Index 0 is the heading, and index i (for i from 1 to 16)
     * holds the parameter for board i - 1, so board 5 sits at index 6. Any code that finds a
     * board's row by its position depends on this offset of one.
     */
    public static Item[] createDefaultSettings() {
        // The size must equal the last assigned index plus one. Adding a board means raising this
        // count, or the new assignment throws ArrayIndexOutOfBoundsException.
        Item[] items = new Item[17];
        // This entry has only a label and no parameter, so it serves as a heading above the board
        // rows.
        items[0] = new Item();
        items[0].setLabel("Leaf dimming");

        items[1] = new Item();
        items[1].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD0_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);

        items[2] = new Item();
        items[2].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD1_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);

        items[3] = new Item();
        items[3].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD2_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);

        items[4] = new Item();
        items[4].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD3_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);

        items[5] = new Item();
        items[5].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD4_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);

        items[6] = new Item();
        items[6].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD5_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);

        items[7] = new Item();
        items[7].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD6_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);

        items[8] = new Item();
        items[8].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD7_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);

        items[9] = new Item();
        items[9].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD8_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);

        items[10] = new Item();
        items[10].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD9_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);

        items[11] = new Item();
        items[11].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD10_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);

        items[12] = new Item();
        items[12].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD11_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);

        items[13] = new Item();
        items[13].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD12_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);

        items[14] = new Item();
        items[14].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD13_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);

        items[15] = new Item();
        items[15].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD14_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);

        // The last row covers board 15, giving sixteen boards numbered 0 to 15.
        items[16] = new Item();
        items[16].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD15_PWM_MAX_VALUE_PROMILLE,
                ItemType.NP_PROMILLE, UserLevel.BASIC);
        int length = items.length;
        return items;
    }

}
