/*
 * Builds a fixed list of twenty expert-level menu entries. Label-only entries are interleaved with
 * entries that bind a sensor or device configuration parameter to an item type and
 * UserLevel.EXPERT. createItems allocates a new array on each call, fills it in one pass using the
 * running index i, and returns it, so no state carries over between calls.
 */
package com.bellavex.eosmanager.manager.menu4;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.light.SensorConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class ExpertMenu {

    public static Item[] createItems() {
        // The capacity of 20 equals the number of blocks below, so every slot ends up non-null.
        // Adding a block without raising this size makes items[i] throw
        // ArrayIndexOutOfBoundsException, and removing one leaves a null in the last slot.
        Item[] items = new Item[20];
        // i is the next free slot: each block creates an Item at items[i], configures it and then
        // increments i, so block order is array order.
        int i = 0;

            // Label-only entry with no parameter; the parameter entries up to the next label
            // follow it in the array.
            items[i] = new Item();
            items[i].setLabel("Base Output");
            i++;

            items[i] = new Item();
            // This percentage uses the exact variant, while the two dim percentages further down
            // use NP_PERC_WITH_W_DIM.
            items[i].set(SensorConfig.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.EXPERT);
            i++;

            items[i] = new Item();
            items[i].setLabel("Light detection");
            i++;

            items[i] = new Item();
            // Both lux thresholds carry the ADC suffix and share NP_LUX_ADC.
            items[i].set(SensorConfig.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.EXPERT);
            i++;

            items[i] = new Item();
            items[i].set(SensorConfig.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.EXPERT);
            i++;

            items[i] = new Item();
            items[i].set(SensorConfig.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.EXPERT);
            i++;

            items[i] = new Item();
            items[i].set(SensorConfig.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.EXPERT);
            i++;

            items[i] = new Item();
            items[i].setLabel("Device to device authorization");
            i++;

            items[i] = new Item();
            items[i].set(ConfigParam.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            i++;

            items[i] = new Item();
            items[i].set(ConfigParam.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            i++;

            items[i] = new Item();
            items[i].setLabel("PIR behaviour");
            i++;

            items[i] = new Item();
            items[i].set(SensorConfig.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            i++;

            items[i] = new Item();
            items[i].set(SensorConfig.CONF_LOCAL_PIR_DETECTION_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
            i++;

            items[i] = new Item();
            items[i].setLabel("Lumio");
            i++;

            items[i] = new Item();
            items[i].set(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
            i++;

            items[i] = new Item();
            items[i].set(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
            i++;

            items[i] = new Item();
            items[i].set(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            i++;

            items[i] = new Item();
            items[i].set(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);
            i++;

            items[i] = new Item();
            // Only this entry uses NP_TIME100MS, which matches its parameter's _100MS suffix; the
            // other durations here use TIME_SEC or TIME_MIN.
            items[i].set(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);
            i++;

            items[i] = new Item();
            items[i].set(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, ItemType.TIME_MIN, UserLevel.EXPERT);
            i++;

        int length = items.length;
        // The last entry sat at index 19, so i equals items.length here.
        return items;
    }

}
