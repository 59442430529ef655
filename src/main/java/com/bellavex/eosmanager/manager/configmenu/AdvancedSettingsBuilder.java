/*
 * Builds a fixed, ordered array of 70 Items.Item entries for an advanced configuration menu,
 * grouped into titled sections. Each section starts with a label entry, followed by setting
 * entries that each pair a parameter constant with an Items.ItemType and UserLevel.ADVANCED. The
 * first three settings use ConfigParam constants and every later one uses a
 * BridgeMultipleIOSecondGenSetting constant. The single static method keeps no state between
 * calls, so each call builds a new array filled with newly constructed items, in the same order as
 * the code.
 */
package com.bellavex.eosmanager.manager.configmenu;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device.BridgeMultipleIOSecondGenSetting;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds only the static builder below, so callers never need an instance of this class.
 */
public class AdvancedSettingsBuilder {
    /**
     * Fills the array by walking the index itemLine upward from 0: for each entry it constructs an
     * Item, applies exactly one setter (setLabel, setEosConfigItem, setConfigItem or
     * setDeviceConfigItem), then increments the index. The array position of every entry therefore
     * follows its order in this method, and moving a block of lines moves those items in the
     * result.
     */
    public static Items.Item[] createAdvancedItems() {
        // The size must equal the number of entries written below, which is 12 labels plus 58
        // settings, or 70. If entries are added without raising this value, the write past index
        // 69 throws ArrayIndexOutOfBoundsException. If it is raised without adding entries, the
        // extra trailing slots stay null in the returned array.
        int itemCount = 70; //update here to increase list
        Items.Item[] advancedItems = new Items.Item[itemCount]; //update here to increase list
        // Always points at the next free slot. Each entry relies on the increment after the
        // previous entry, so a missing increment makes the next entry overwrite the previous one
        // and leaves a null slot at the end.
        int itemLine = 0;
        // Index 0 is a label entry heading the first group, whose two settings occupy indices 1
        // and 2.
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setLabel("EOS");
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        // Both entries in this group are built with setEosConfigItem and take ConfigParam
        // constants rather than device settings.
        advancedItems[itemLine].setEosConfigItem(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, Items.ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setEosConfigItem(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        // Label at index 3. Its single setting at index 4 is built with setConfigItem, a different
        // setter from the two entries above, even though its constant also comes from ConfigParam.
        advancedItems[itemLine].setLabel("External antenna");
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setConfigItem(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        // Label at index 5 opens the first group of device settings. From here on every setting
        // uses setDeviceConfigItem with a BridgeMultipleIOSecondGenSetting constant. This group
        // covers indices 6 to 11.
        advancedItems[itemLine].setLabel("Neutral: Usage");
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_USE_NEUTRAL_STATE, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_START_NEUTRAL_AFTER_BOOT, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_RESPONSE_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        // Uses the item type BITS_NETWORKS. The next entry uses BITS_GROUPS, so these two adjacent
        // settings take different types.
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_EXT_GROUPS_TO_INFORM, Items.ItemType.BITS_GROUPS, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_MIN_INFORM_INTERVAL_S, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        // Label at index 12. Its two settings at indices 13 and 14 use NP_PERC_ONLY and TIME_SEC.
        advancedItems[itemLine].setLabel("Neutral: Light response");
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_LIGHT_RESPONSE_WANTED_MAX, Items.ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_LIGHT_VALIDITY_S, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        // Label at index 15 with four settings at indices 16 to 19. Three percentage-typed entries
        // are followed by a TIME_SEC entry.
        advancedItems[itemLine].setLabel("Neutral: Level response");
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_LEVEL_MIN, Items.ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_LEVEL_MAX, Items.ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_LEVEL_SETTO, Items.ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_LEVEL_VALIDITY_S, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        // Label at index 20 with three settings at indices 21 to 23.
        advancedItems[itemLine].setLabel("Neutral: Special inform");
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_USE_LIMITED_TIME_INFORM, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        // The only entry in the list that uses NP_AMOUNT0_100. Every other numeric amount here
        // uses NP_AMOUNT0_20.
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_NRINFORMINTERVALS_AFTER_EVENT, Items.ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_CONTINUE_SEND_DISABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        // Label at index 24 with five ANALOGIN settings at indices 25 to 29. The first two use
        // TIME_SEC and the last three use NP_AMOUNT0_20.
        advancedItems[itemLine].setLabel("Analog input dimming: value derivation");
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_STARTUP_DELAY_S, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_SAMPLING_INTERVAL_S, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_NR_SAMPLES_FOR_AVERAGE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_INPUT_V_0PERC, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_INPUT_V_100PERC, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        // Label at index 30 opens the second ANALOGIN group, which holds seven settings at indices
        // 31 to 37.
        advancedItems[itemLine].setLabel("Analog input dimming: inform config");
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_REPORT_INTERVAL_S, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_REPORT_LOWER_THAN_0PERC, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_MIN_PERC_DIFFERCE_DIRECT_REPORT, Items.ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_RESPONSE_PERC_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_LEVEL_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_LEVEL_VALIDITY_S, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        // Label at index 38 with seven NTW_COMPLETE settings at indices 39 to 45.
        advancedItems[itemLine].setLabel("Network completeness");
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NTW_COMPLETE_NR_REQUESTS_PER_CHECK, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NTW_COMPLETE_TIME_BETWEEN_REQUESTS_SEC, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NTW_COMPLETE_HANDLE_EMPTY_NETWORK_AS_FAILURE, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NTW_COMPLETE_DEVICETYPE_TO_DETECT, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NTW_COMPLETE_COMPANYID_TO_DETECT, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        // Another BITS_NETWORKS entry, the second setting in the list built with that type.
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NTW_COMPLETE_NETWORKS_TO_DETECT, Items.ItemType.BITS_NETWORKS, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NTW_COMPLETE_NR_HOPS_REQUEST, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        // Label at index 46 heads seven settings at indices 47 to 53, taken from the RELAY_
        // constants that carry no digit in their names.
        advancedItems[itemLine].setLabel("Output 0: Control");
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY_INCORRECT_VALUE_IS_ABOVE, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY_TIME_SINCE_MOTION_S_THRESHOLD, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY_LIGHT_PERC_THRESHOLD, Items.ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY_LEVEL_PERC_THRESHOLD, Items.ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY_LEVEL_PERC_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY_DIGITAL0_S_THRESHOLD, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY_DIGITAL1_S_THRESHOLD, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        // Label at index 54 heads seven settings at indices 55 to 61. They follow the block above
        // entry for entry, using RELAY1_ constants in the same order and with the same item types,
        // so a change to one block usually needs a matching change here.
        advancedItems[itemLine].setLabel("Output 1: Control");
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY1_INCORRECT_VALUE_IS_ABOVE, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY1_TIME_SINCE_MOTION_S_THRESHOLD, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY1_LIGHT_PERC_THRESHOLD, Items.ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY1_LEVEL_PERC_THRESHOLD, Items.ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY1_LEVEL_PERC_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY1_DIGITAL0_S_THRESHOLD, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_RELAY1_DIGITAL1_S_THRESHOLD, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        // Label at index 62 opens the last group. Its seven settings fill indices 63 to 69, which
        // ends exactly at itemCount minus one.
        advancedItems[itemLine].setLabel("Input cancelling");
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_CANCEL_DIGITALIN0_ALLOWED, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_CANCEL_DIGITALIN1_ALLOWED, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_CANCEL_DIGITALIN_TIME_AFTER_EVENT_S, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_CANCEL_DIGITALIN_TIME_AFTER_CANCEL_S, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_CANCEL_DIGITALIN_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        itemLine++;
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_CANCEL_DIGITALIN_PERC_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        itemLine++;
        // Last entry, written at index 69. No increment follows, so itemLine finishes at 69 rather
        // than 70. An entry added after this one needs its own preceding increment as well as a
        // larger itemCount.
        advancedItems[itemLine] = new Items.Item();
        advancedItems[itemLine].setDeviceConfigItem(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_CANCEL_DIGITALIN_PERC_VALIDITY_S, Items.ItemType.TIME_SEC, UserLevel.ADVANCED);
        int length = advancedItems.length;
        // With 70 entries written into a 70-slot array, every slot holds a constructed item, so
        // callers get no null elements as long as itemCount and the entry count stay equal.
        return advancedItems;
    }
}
