/*
 * Builds a new array of 28 output and connection configuration menu entries, all at
 * UserLevel.ADVANCED. Label-only items act as section headings, and every other item binds one
 * parameter to an editor ItemType. Indices 1 to 20 take OutputConfigParameter constants, while the
 * LIPS, Power Amplifier and EOS sections take ConfigParam constants, so one array mixes two
 * parameter types through the same setParameter call. Slots are filled by explicit index, which
 * alone fixes the order of headings and entries.
 */
package com.bellavex.eosmanager.manager.menu.output;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.parameters.OutputConfigParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;
import com.bellavex.eosmanager.manager.items3.Items.Item;

public class OutputMenuItems {

    public static Item[] build() {
        // 28 is made up of 4 headings (0, 21, 23, 25), 4 general output items, 16 board addresses
        // and 4 items in the last three sections. Adding an entry needs this size raised and later
        // indices shifted; otherwise writes past 27 throw ArrayIndexOutOfBoundsException, and
        // skipped slots stay null.
        Item[] items = new Item[28];

        items[0] = new Item();
        items[0].setLabel("Output");

        items[1] = new Item();
        // The DAC and PWM control switches use BOOLEAN_ITEM, while the two DAC fade speeds after
        // them use NP_PROMILLE.
        items[1].setParameter(OutputConfigParameter.CONF_OUTPUT_USE_DAC_CONTROL, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[2] = new Item();
        items[2].setParameter(OutputConfigParameter.CONF_OUTPUT_USE_PWM_CONTROL, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[3] = new Item();
        items[3].setParameter(OutputConfigParameter.CONF_OUTPUT_DAC_FADEIN_SPEED_PROMILLE, ItemType.NP_PROMILLE, UserLevel.ADVANCED);
        items[4] = new Item();
        items[4].setParameter(OutputConfigParameter.CONF_OUTPUT_DAC_FADEOUT_SPEED_PROMILLE, ItemType.NP_PROMILLE, UserLevel.ADVANCED);

        // PWM LED address for each board
        items[5] = new Item();
        // Board N sits at index N + 5, so board 0 is at 5 and board 15 at 20, filling the 16 slots
        // from 5 to 20 with no gaps; all of them use NP_AMOUNT0_20.
        items[5].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD0_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[6] = new Item();
        items[6].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD1_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[7] = new Item();
        items[7].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD2_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[8] = new Item();
        items[8].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD3_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[9] = new Item();
        items[9].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD4_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[10] = new Item();
        items[10].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD5_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[11] = new Item();
        items[11].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD6_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[12] = new Item();
        items[12].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD7_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[13] = new Item();
        items[13].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD8_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[14] = new Item();
        items[14].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD9_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[15] = new Item();
        items[15].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD10_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[16] = new Item();
        items[16].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD11_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[17] = new Item();
        items[17].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD12_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[18] = new Item();
        items[18].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD13_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[19] = new Item();
        items[19].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD14_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[20] = new Item();
        items[20].setParameter(OutputConfigParameter.CONF_OUTPUT_BOARD15_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[21] = new Item();
        // From this heading on, entries take ConfigParam constants instead of
        // OutputConfigParameter. Each of the last three headings is directly followed by its own
        // items.
        items[21].setLabel("LIPS");
        items[22] = new Item();
        items[22].setParameter(ConfigParam.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[23] = new Item();
        items[23].setLabel("Power Amplifier");
        items[24] = new Item();
        items[24].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[25] = new Item();
        items[25].setLabel("EOS");
        items[26] = new Item();
        items[26].setParameter(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[27] = new Item();
        // This is the last slot, index 27, and the only item typed NP_NETWORKID. Together with the
        // connection switch above, it makes up the EOS section.
        items[27].setParameter(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);

        int i = items.length;

        // The result is the same on every call, since nothing here depends on arguments or shared
        // state.
        return items;
    }
}
