/*
 * Builds the fixed list of expert-level device settings as an array of Item entries. Label-only
 * entries start groups, and each following entry binds one configuration key to an item type and
 * UserLevel.EXPERT. Keys come from two sources: DeviceConfKey for the input, neutral,
 * reporting-delay and fallback groups, and ConfigParam for the EOS group. getParameters is static
 * and keeps no state, so every call builds new Item objects.
 */
package com.bellavex.eosmanager.manager.settings.device2;

import com.bellavex.eosmanager.eos.c.a.device.DeviceConfKey;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceParameters {

    /**
     * Writes the entries in a fixed order, each label directly before the parameter items of its
     * group, and returns all 31 slots filled: 5 labels plus 4, 4, 6, 6 and 6 parameters.
     */
    public static Item[] getParameters(){
        // The size must equal the number of entries written below. Adding an entry without raising
        // it throws ArrayIndexOutOfBoundsException, and removing one leaves a null slot at the end
        // of the returned array.
        Item[] items = new Item[31];

        // counter is the next free slot. Each block writes items[counter] and then advances it, so
        // a whole block can be moved to reorder entries without renumbering.
        int counter = 0;

        items[counter] = new Item();
        items[counter].setLabel("Input: Inform behaviour");
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_DIGITALIN0_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setLabel("Neutral: Inform behaviour");
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setLabel("Reporting delays");
        counter++;

        items[counter] = new Item();
        // Six delay entries, one per trigger source: inputs IN0 to IN4 and the neutral, all using
        // the seconds-based TIME_SEC type.
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN0_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN1_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN2_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN3_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN4_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_REPORT_DELAY_TRIGGER_NEUTRAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setLabel("Emergency fallback response (all inputs)");
        counter++;

        items[counter] = new Item();
        // The fallback group mixes item types: a boolean switch, a start time in seconds, two 0-20
        // amounts, a 0-100 value and a length in minutes.
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_FALLBACK_START, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_FALLBACK_START_AFTER_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_FALLBACK_INFO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(DeviceConfKey.DEVICE_CONF_FALLBACK_LENGTH_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setLabel("EOS");
        counter++;

        items[counter] = new Item();
        // From here the keys come from ConfigParam instead of DeviceConfKey, but they are wrapped
        // with the same Item, ItemType and UserLevel.EXPERT layout.
        items[counter].setParameter(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        // This key is counted in 100 ms steps and so uses NP_TIME100MS, unlike the minute-based
        // TIME_MIN entries around it.
        items[counter].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);
        counter++;

        items[counter] = new Item();
        // The last entry skips counter++ because index 30 is the final slot. A new entry after it
        // needs that increment restored as well as a larger array.
        items[counter].setParameter(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        return items;
    }

}
