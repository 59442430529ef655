/*
 * Builds the ordered list of entries for the input, output and network settings of a
 * BridgeMultipleIOSecondGenSetting device. Twelve label entries open sections for input 0 and
 * input 1 (usage, light response, level response, special inform), analog input dimming, network
 * completeness and the two outputs. Each label is followed by the setting entries it heads. A
 * running index places each new Item in the next slot, so array position is the display order.
 * Every setting entry binds a BridgeMultipleIOSecondGenSetting constant to an ItemType and to
 * UserLevel.BASIC.
 */
package com.bellavex.eosmanager.manager.device.items;

import com.bellavex.eosmanager.eos.device.BridgeMultipleIOSecondGenSetting;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DigitalIoItems {

    public static Item[] buildItems() {
        // The capacity equals the entry count. Input 0 and input 1 take 19 each (four labels plus
        // 6, 2, 4 and 3 settings), analog input takes 4, network completeness 7 and each output 5,
        // so 19 + 19 + 4 + 7 + 5 + 5 = 59. Adding or removing an entry requires changing this
        // number. Otherwise the fill overruns the array with ArrayIndexOutOfBoundsException, or
        // leaves null slots at the end that callers would receive.
        Item[] items = new Item[59];
        // i is advanced after every entry, label or setting alike. It therefore always points at
        // the next free slot and equals the number of entries placed so far; after the last block
        // it is 59.
        int i = 0;
        items[i] = new Item();
        items[i].setLabel("Input 0: Usage");
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        // The response type is given NP_AMOUNT0_20, the same item type used further down for the
        // network completeness output number and the relay sensor source and output state.
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        // The inform targets use the bitmask item types BITS_NETWORKS and BITS_GROUPS. The analog
        // input block reuses both of these, and the relay blocks reuse BITS_GROUPS for their
        // external groups.
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.BASIC);
        i++;

        items[i] = new Item();
        items[i].setLabel("Input 0: Light response");
        i++;
        items[i] = new Item();
        // Light and level response values are all NP_PERC_ONLY, while how long each response stays
        // valid is a TIME_SEC entry placed after the values.
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);
        i++;

        items[i] = new Item();
        items[i].setLabel("Input 0: Level response");
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);
        i++;

        items[i] = new Item();
        items[i].setLabel("Input 0: Special inform");
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        // The number of inform intervals after an event uses NP_AMOUNT0_100, the wider range type.
        // The usage block's response type uses NP_AMOUNT0_20 instead.
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        i++;



        // Input 1 repeats the input 0 layout entry for entry, with DIGITALIN1 constants in place
        // of DIGITALIN0. Keeping the two blocks aligned keeps both at 19 entries, which the array
        // size relies on.
        items[i] = new Item();
        items[i].setLabel("Input 1: Usage");
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.BASIC);
        i++;

        items[i] = new Item();
        items[i].setLabel("Input 1: Light response");
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);
        i++;

        items[i] = new Item();
        items[i].setLabel("Input 1: Level response");
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);
        i++;

        items[i] = new Item();
        items[i].setLabel("Input 1: Special inform");
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_NRINFORMINTERVALS_AFTER_EVENT,  ItemType.NP_AMOUNT0_100, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        i++;

        // The analog input section has only an enable flag and its network and group targets, with
        // no response or validity settings, giving 4 entries.
        items[i] = new Item();
        items[i].setLabel("Analog input dimming");
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_USE_ANALOGIN, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);
        i++;

        // Device count and failures before report use NP_AMOUNT0_100. The time between checks uses
        // TIME_MIN, the only minute-based entry in this list. The output number uses
        // NP_AMOUNT0_20, followed by a boolean for its high state on failure.
        items[i] = new Item();
        items[i].setLabel("Network completeness");
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NTW_COMPLETE_USE_NETWORK_COMPLETENESS_CHECKING, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NTW_COMPLETE_NR_DEVICES_TO_DETECT, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NTW_COMPLETE_TIME_BETWEEN_CHECKS_MIN, ItemType.TIME_MIN, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NTW_COMPLETE_FAILURES_BEFORE_REPORT, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NTW_COMPLETE_DIGITALOUT_TO_USE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NTW_COMPLETE_DIGITALOUT_HIGH_ON_FAILURE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        i++;

        items[i] = new Item();
        // Output 0 is backed by the unsuffixed DEVICE_CONF_RELAY_ constants, while output 1 below
        // uses the RELAY1 variants. Both blocks list the same four settings with the same item
        // types in the same order.
        items[i].setLabel("Output 0: Control");
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY_USE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY_USE_EXTERNAL_GROUPS, ItemType.BITS_GROUPS, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY_SENSOR_SOURCE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY_OUTPUT_STATE_ABOVE_THRESHOLD, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        i++;

        items[i] = new Item();
        items[i].setLabel("Output 1: Control");
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY1_USE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY1_USE_EXTERNAL_GROUPS, ItemType.BITS_GROUPS, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY1_SENSOR_SOURCE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        i++;
        items[i] = new Item();
        items[i].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY1_OUTPUT_STATE_ABOVE_THRESHOLD, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        i++;
        int length = items.length;
        // Every one of the 59 slots is filled by this point, in the order built above.
        return items;
    }
}
