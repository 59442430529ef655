/*
 * Builds, on every call, a fresh 29-element array of menu Item objects for output settings,
 * ordered by the index each entry is assigned to. Label-only entries made with setLabel mark the
 * Output, LIPS, Power Amplifier and EOS sections. Each entry after a label uses setParameter to
 * bind one parameter to an ItemType and a UserLevel. The Output section draws on
 * OutputPromilleConfigParameter, and the three later sections draw on ConfigParam. Every slot from
 * 0 to 28 is filled, so the returned array holds no nulls.
 */
package com.bellavex.eosmanager.manager.menu.output;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.parameters.OutputPromilleConfigParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class OutputMenuItems2
{
    /**
     * Every Item is constructed here, so each call returns new objects and a caller that changes
     * one entry does not affect arrays returned by other calls.
     */
    public static Item[] buildOutputItems()
    {
        // The size must equal the highest index used plus one. Adding an entry without raising 29
        // throws ArrayIndexOutOfBoundsException, while raising it without filling the new slot
        // leaves a null at the end.
        Item[] result = new Item[29];

        //----------------------------------------------------------------------------------------------------------
        // Output
        //----------------------------------------------------------------------------------------------------------
        result[0] = new Item();
        result[0].setLabel("Output");
        result[1] = new Item();
        // Of the twenty-one Output parameters, only the DAC set-to value at index 2 uses
        // UserLevel.BASIC; the rest use ADVANCED.
        result[1].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_USE_DAC_CONTROL, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        result[2] = new Item();
        result[2].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_DAC_SETTO_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[3] = new Item();
        result[3].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_USE_PWM_CONTROL, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        result[4] = new Item();
        // The fade-in and fade-out speeds at indices 4 and 5 share the NP_PROMILLE type with the
        // DAC set-to value at index 2.
        result[4].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_DAC_FADEIN_SPEED_PROMILLE, ItemType.NP_PROMILLE, UserLevel.ADVANCED);
        result[5] = new Item();
        result[5].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_DAC_FADEOUT_SPEED_PROMILLE, ItemType.NP_PROMILLE, UserLevel.ADVANCED);
        result[6] = new Item();
        // The sixteen board address entries run from BOARD0 at index 6 to BOARD15 at index 21, so
        // board n sits at index n + 6; for example, BOARD9 is at 15. All of them share the
        // NP_AMOUNT0_20 item type.
        result[6].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD0_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        result[7] = new Item();
        result[7].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD1_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        result[8] = new Item();
        result[8].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD2_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        result[9] = new Item();
        result[9].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD3_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        result[10] = new Item();
        result[10].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD4_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        result[11] = new Item();
        result[11].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD5_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        result[12] = new Item();
        result[12].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD6_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        result[13] = new Item();
        result[13].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD7_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        result[14] = new Item();
        result[14].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD8_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        result[15] = new Item();
        result[15].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD9_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        result[16] = new Item();
        result[16].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD10_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        result[17] = new Item();
        result[17].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD11_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        result[18] = new Item();
        result[18].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD12_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        result[19] = new Item();
        result[19].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD13_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        result[20] = new Item();
        result[20].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD14_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        result[21] = new Item();
        result[21].setParameter(OutputPromilleConfigParameter.CONF_OUTPUT_BOARD15_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        //----------------------------------------------------------------------------------------------------------
        // LIPS
        //----------------------------------------------------------------------------------------------------------
        result[22] = new Item();
        // Each later section is a single label followed by its ConfigParam entries, so LIPS spans
        // indices 22 to 23, Power Amplifier 24 to 25 and EOS 26 to 28.
        result[22].setLabel("LIPS");
        result[23] = new Item();
        result[23].setParameter(ConfigParam.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        //----------------------------------------------------------------------------------------------------------
        // Power Amplifier
        //----------------------------------------------------------------------------------------------------------
        result[24] = new Item();
        result[24].setLabel("Power Amplifier");
        result[25] = new Item();
        result[25].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        //----------------------------------------------------------------------------------------------------------
        // EOS
        //----------------------------------------------------------------------------------------------------------
        result[26] = new Item();
        result[26].setLabel("EOS");
        result[27] = new Item();
        result[27].setParameter(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        result[28] = new Item();
        // The final entry, at index 28, is the only one with NP_NETWORKID and fills the last slot
        // of the 29-element array.
        result[28].setParameter(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);

        int length = result.length;
        return result;
    }
}
