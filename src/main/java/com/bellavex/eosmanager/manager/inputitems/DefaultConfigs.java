/*
 * Builds the default list of expert-level settings entries as a fixed array of 31 Item objects.
 * Label entries open each group, and the parameter entries that follow belong to it. Each
 * parameter entry binds a configuration key to an ItemType value kind and UserLevel.EXPERT. Groups
 * run in order: input, neutral, reporting delays, emergency fallback, then EOS settings.
 */
package com.bellavex.eosmanager.manager.inputitems;

import com.bellavex.eosmanager.eos.c.a.device.DeviceConfKey;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no state; its only member is the static factory below.
 */
public class DefaultConfigs {

    /**
     * Each call creates a new array and new Item objects, so a caller can edit the result without
     * affecting other callers. The size 31 must equal the highest index used (30) plus one. Adding
     * an entry means raising the size and renumbering, or the assignment throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Item[] buildDefaultConfig() {
        Item[] configItems = new Item[31];
        // Index 0 only gets setLabel and no setParameter, which makes it the header for entries 1
        // to 4.
        configItems[0] = new Item();
        configItems[0].setLabel("Input: Inform behaviour");
        configItems[1] = new Item();
        // The four parameters under this header all use input 0 keys and the same ItemType,
        // NP_AMOUNT0_20.
        configItems[1].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[2] = new Item();
        configItems[2].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[3] = new Item();
        configItems[3].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[4] = new Item();
        configItems[4].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);


        // Entries 5 to 9 repeat the input group's layout: the same four key suffixes and item
        // types, but with neutral keys.
        configItems[5] = new Item();
        configItems[5].setLabel("Neutral: Inform behaviour");
        configItems[6] = new Item();
        configItems[6].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[7] = new Item();
        configItems[7].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[8] = new Item();
        configItems[8].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[9] = new Item();
        configItems[9].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);


        // Entries 10 to 16 hold six delays, one for each trigger input IN0 to IN4 plus neutral.
        // All of them are TIME_SEC values.
        configItems[10] = new Item();
        configItems[10].setLabel("Reporting delays");
        configItems[11] = new Item();
        configItems[11].setParameter(DeviceConfKey.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN0_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[12] = new Item();
        configItems[12].setParameter(DeviceConfKey.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN1_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[13] = new Item();
        configItems[13].setParameter(DeviceConfKey.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN2_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[14] = new Item();
        configItems[14].setParameter(DeviceConfKey.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN3_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[15] = new Item();
        configItems[15].setParameter(DeviceConfKey.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN4_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[16] = new Item();
        configItems[16].setParameter(DeviceConfKey.DEVICE_CONF_REPORT_DELAY_TRIGGER_NEUTRAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        // Entries 17 to 23 mix value kinds: one boolean, then seconds, two amount types and
        // minutes.
        configItems[17] = new Item();
        configItems[17].setLabel("Emergency fallback response (all inputs)");
        configItems[18] = new Item();
        configItems[18].setParameter(DeviceConfKey.DEVICE_CONF_FALLBACK_START, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[19] = new Item();
        configItems[19].setParameter(DeviceConfKey.DEVICE_CONF_FALLBACK_START_AFTER_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[20] = new Item();
        configItems[20].setParameter(DeviceConfKey.DEVICE_CONF_FALLBACK_INFO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[21] = new Item();
        configItems[21].setParameter(DeviceConfKey.DEVICE_CONF_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[22] = new Item();
        // This is the only entry that uses NP_AMOUNT0_100; the other amounts use NP_AMOUNT0_20.
        configItems[22].setParameter(DeviceConfKey.DEVICE_CONF_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        configItems[23] = new Item();
        configItems[23].setParameter(DeviceConfKey.DEVICE_CONF_FALLBACK_LENGTH_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        // Entries 24 to 30 take ConfigParam keys instead of DeviceConfKey, so setParameter accepts
        // keys from both enums.
        configItems[24] = new Item();
        configItems[24].setLabel("EOS");
        configItems[25] = new Item();
        configItems[25].setParameter(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        configItems[26] = new Item();
        configItems[26].setParameter(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        configItems[27] = new Item();
        configItems[27].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[28] = new Item();
        configItems[28].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        configItems[29] = new Item();
        // This is the only entry that uses NP_TIME100MS.
        configItems[29].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);
        configItems[30] = new Item();
        configItems[30].setParameter(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        final int len = configItems.length;
        // Every index from 0 to 30 is assigned above, so the returned array has no null slots.
        return configItems;
    }
}
