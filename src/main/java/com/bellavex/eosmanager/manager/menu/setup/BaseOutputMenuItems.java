/*
 * Builds a fresh 19-element array of menu Item objects for base output settings, using only
 * OutputConfigParameter values. Every parameter entry uses ItemType.NP_PERC_ONLY and
 * UserLevel.BASIC. A "Base Output" label heads the DAC percent entry, and a "Leaf dimming" label
 * heads one PWM maximum-percentage entry per board. Indices 0 through 18 are all assigned, so no
 * slot is null.
 */
package com.bellavex.eosmanager.manager.menu.setup;

import com.bellavex.eosmanager.eos.parameters.OutputConfigParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class BaseOutputMenuItems
{
    /**
     * New Item objects are created on every call, so callers may change them without touching
     * other results.
     */
    public static Item[] buildBaseOutputItems()
    {
        // The size 19 is two labels plus one DAC entry plus sixteen board entries. A new entry
        // needs this size raised, or its assignment throws ArrayIndexOutOfBoundsException.
        Item[] result = new Item[19];

        //----------------------------------------------------------------------------------------------------------
        // Base Output
        //----------------------------------------------------------------------------------------------------------
        result[0] = new Item();
        result[0].setLabel("Base Output");
        result[1] = new Item();
        result[1].setParameter(OutputConfigParameter.CONF_OUTPUT_DAC_SETTO_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        result[2] = new Item();
        // Unlike the first label, this one follows a parameter entry rather than starting the
        // array; the board entries after it fill indices 3 to 18.
        result[2].setLabel("Leaf dimming");
        result[3] = new Item();
        // Board n sits at index n + 3, so BOARD0 is at 3 and BOARD15 is at 18, the last slot of
        // the array. Inserting an entry above this point shifts every board index by one.
        result[3].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD0_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[4] = new Item();
        result[4].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD1_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[5] = new Item();
        result[5].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD2_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[6] = new Item();
        result[6].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD3_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[7] = new Item();
        result[7].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD4_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[8] = new Item();
        result[8].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD5_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[9] = new Item();
        result[9].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD6_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[10] = new Item();
        result[10].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD7_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[11] = new Item();
        result[11].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD8_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[12] = new Item();
        result[12].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD9_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[13] = new Item();
        result[13].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD10_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[14] = new Item();
        result[14].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD11_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[15] = new Item();
        result[15].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD12_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[16] = new Item();
        result[16].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD13_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[17] = new Item();
        result[17].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD14_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[18] = new Item();
        result[18].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD15_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        int length = result.length;
        return result;
    }
}
