/*
 * Builds the ordered list of configuration menu entries as a fixed-size array of Items.Item. Each
 * call allocates a new array and new items, fills them slot by slot with a running index, and
 * returns the array. Text label items are interleaved with parameter items, so each label is
 * followed by the parameters set up after it, up to the next label. Every parameter item pairs a
 * ConfigParam or DeviceConfig constant with an Items.ItemType and UserLevel.EXPERT.
 */
package com.bellavex.eosmanager.manager.menu2;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.datapoint.DeviceConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

@SuppressWarnings({"WeakerAccess", "UnusedAssignment"})
public class ConfigMenuItems {
    // The entries come back in the order they are assigned below, and array position is the only
    // ordering the result carries, so moving a block of assignments moves those entries in the
    // returned array.
    public static Items.Item[] buildItems() {

        // The size must match the assignments below exactly: 47 slots hold 9 labels and 38
        // parameters. Adding an item without raising this number throws
        // ArrayIndexOutOfBoundsException at the new slot. Removing one without lowering it leaves
        // a null at the end of the returned array.
        Items.Item[] configItems = new Items.Item[47];
        // Running slot index. Each block reads it for its new Item and advances it once, so until
        // the final block it equals the number of slots filled so far.
        int i = 0;
        // Each slot gets a new Item before a setter is called on it, because a fresh object array
        // holds nulls and calling a setter on an empty slot would throw NullPointerException.
        configItems[i] = new Items.Item();
        // The post-increment applies the setter to the current slot and only then advances. Here
        // the label lands in slot 0 and i becomes 1, so the next new Item goes into slot 1.
        configItems[i++].setLabel("Device to device authorization");

        configItems[i] = new Items.Item();
        // Parameter items take three arguments: the parameter constant, the item type used for it,
        // and the user level. Constants from ConfigParam and from DeviceConfig are both passed to
        // this same call throughout the list.
        configItems[i++].setParameter(ConfigParam.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH,
                Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(ConfigParam.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS,
                Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        // This label goes into slot 3, after the first label in slot 0 and its two parameters in
        // slots 1 and 2.
        configItems[i++].setLabel("Power presence monitoring");

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE,
                Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S,
                Items.ItemType.TIME_SEC, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM,
                Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS,
                Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS,
                Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        // This label takes slot 9, after the five parameters in slots 4 to 8.
        configItems[i++].setLabel("Shutdown fallback inform");

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_VDROP_FALLBACK_INFORM,
                Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_VDROP_FALLBACK_START_AFTER_TIME_S,
                Items.ItemType.TIME_SEC, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM,
                Items.ItemType.NP_AMOUNT0_100,  UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM,
                Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_VDROP_FALLBACK_TYPE,
                Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_VDROP_FALLBACK_VALUE,
                Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_VDROP_FALLBACK_LENGTH_MIN,
                Items.ItemType.TIME_MIN, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        // The emergency lighting group is the largest. Its label sits in slot 17, and the eleven
        // parameter blocks that follow fill slots 18 to 28.
        configItems[i++].setLabel("Emergency lighting");

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_FALLBACK_USE,
                Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M,
                Items.ItemType.TIME_MIN, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_FALLBACK_EXT_GROUPS_USED,
                Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_FALLBACK_TYPE,
                Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_FALLBACK_VALUE,
                Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_FALLBACK_OVERRULE_TEMP,
                Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_USE_FORCED_FALLBACK_PERC,
                Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_KEEP_ALIVE_OVERRULE_FALLBACK,
                Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_FALLBACK_BOOT_IN_FALLBACK,
                Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE,
                Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_FALLBACK_TIME_WINDOW_S,
                Items.ItemType.TIME_SEC, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        // This label is slot 29. The two parameters after it take slots 30 and 31.
        configItems[i++].setLabel("External level detection");

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_EXT_LEVEL_ALWAYS_USE_LATEST,
                Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR,
                Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setLabel("Light normalizer");

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC,
                Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setLabel("Status indicator");

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(ConfigParam.EOS_CONF_STATUS_IND_USED,
                Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        // This label is slot 36. The six parameter blocks up to the next label fill slots 37 to
        // 42.
        configItems[i++].setLabel("EOS");

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
                Items.ItemType.TIME_MIN, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN,
                Items.ItemType.TIME_MIN, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        configItems[i++].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES,
                Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[i] = new  Items.Item();
        configItems[i++].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M,
                Items.ItemType.TIME_MIN, UserLevel.EXPERT);

        configItems[i] = new  Items.Item();
        configItems[i++].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS,
                Items.ItemType.NP_TIME100MS, UserLevel.EXPERT);

        configItems[i] = new  Items.Item();
        configItems[i++].setParameter(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M,
                Items.ItemType.TIME_MIN, UserLevel.EXPERT);

        configItems[i] = new  Items.Item();
        // The last group starts at slot 43, and its three parameters occupy slots 44, 45 and 46.
        configItems[i++].setLabel("Dynadim");

        configItems[i] = new  Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_DYNADIM_PERC_TYPE,
                Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configItems[i] = new  Items.Item();
        configItems[i++].setParameter(DeviceConfig.CONF_DYNADIM_OUTPUT_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configItems[i] = new Items.Item();
        // This block indexes with i instead of i++. Here i is 46, the final index of the 47-slot
        // array, so there is no later slot to advance to. An item appended after this one needs
        // i++ on this line and a larger array size.
        configItems[i].setParameter(DeviceConfig.CONF_DYNADIM_OUTPUT_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        int length = configItems.length;

        // The array is created inside this call, so a caller that changes its entries affects only
        // the array it received.
        return configItems;

    }
}
