/*
 * Builds the fixed list of menu entries for a device's expert configuration settings and returns
 * it as one array. Section labels and parameter entries are placed in a single flat sequence. Each
 * label is followed by the parameter entries listed after it, up to the next label. Every
 * parameter entry pairs a setting constant from ConfigParam or DeviceSetting with an
 * Items.ItemType and UserLevel.EXPERT. Keeps no state, so the array's order is the only thing that
 * sets the layout.
 */
package com.bellavex.eosmanager.manager.info.device;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device.param2.DeviceSetting;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds only a static factory method and no fields, so calls need no instance and no setup order.
 */
public class ConfigMenuBuilder {

    /**
     * Each call creates a new array and new Item objects, so one caller's changes to the entries
     * do not reach another caller. The array is filled slot by slot from index 0. Its order is 11
     * labels and 49 parameter entries, mixed as written.
     */
    public static Items.Item[] buildMenuItems() {
        // The size of 60 equals the exact number of entries below (11 labels plus 49 parameters).
        // An added entry without a larger size throws ArrayIndexOutOfBoundsException at the 61st
        // write. A removed entry leaves a null slot at the end.
        Items.Item[] rootItems = new Items.Item[60];

        // idx is both the write position and the count of entries filled so far.
        int idx = 0;
        // Every slot gets a fresh Item before its setter is called, because a slot in a new array
        // starts out null.
        rootItems[idx] = new Items.Item();
        // idx++ is evaluated after the index is read, so the setter configures the Item just
        // stored in slot idx, and the next pair writes to the following slot. For example, this
        // label goes into slot 0 and the next parameter goes into slot 1.
        rootItems[idx++].setLabel("Device to device authorization");

        rootItems[idx] = new Items.Item();
        // setParameter accepts constants from both ConfigParam and DeviceSetting. The ItemType
        // given with each one follows the value's kind: a boolean toggle here, and elsewhere time
        // types for names ending in _S, _M or _MIN.
        rootItems[idx++].setParameter(ConfigParam.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(ConfigParam.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setLabel("Power presence monitoring");

        rootItems[idx] = new Items.Item();
        // The five entries under the power presence label are slots 4 to 8, in this order.
        rootItems[idx++].setParameter(DeviceSetting.CONF_FALLBACK_SEND_KEEP_ALIVE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        // A constant ending in _S is paired with TIME_SEC, and one ending in _M or _MIN with
        // TIME_MIN. A new entry should keep that pairing so the item type matches the unit in the
        // name.
        rootItems[idx++].setParameter(DeviceSetting.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setLabel("Shutdown fallback inform");

        rootItems[idx] = new Items.Item();
        // The seven entries for this section fill slots 10 to 16. Their order is the display
        // order, because nothing later sorts the array.
        rootItems[idx++].setParameter(DeviceSetting.CONF_VDROP_FALLBACK_INFORM, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_VDROP_FALLBACK_START_AFTER_TIME_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_VDROP_FALLBACK_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_VDROP_FALLBACK_VALUE, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_VDROP_FALLBACK_LENGTH_MIN, Items.ItemType.TIME_MIN, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setLabel("Emergency lighting");

        rootItems[idx] = new Items.Item();
        // The emergency lighting section is the largest, with eleven parameters in slots 18 to 28.
        rootItems[idx++].setParameter(DeviceSetting.CONF_FALLBACK_USE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_FALLBACK_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_FALLBACK_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_FALLBACK_VALUE, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_FALLBACK_OVERRULE_TEMP, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_USE_FORCED_FALLBACK_PERC, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_KEEP_ALIVE_OVERRULE_FALLBACK, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_FALLBACK_BOOT_IN_FALLBACK, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_FALLBACK_TIME_WINDOW_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setLabel("Scene information");

        rootItems[idx] = new Items.Item();
        // Ten scene entries follow in order, SCENE0 to SCENE9, in slots 30 to 39, each as an
        // NP_PERC_ONLY item.
        rootItems[idx++].setParameter(DeviceSetting.DEVICE_CONF_SCENE0_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.DEVICE_CONF_SCENE1_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.DEVICE_CONF_SCENE2_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.DEVICE_CONF_SCENE3_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.DEVICE_CONF_SCENE4_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.DEVICE_CONF_SCENE5_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.DEVICE_CONF_SCENE6_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.DEVICE_CONF_SCENE7_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.DEVICE_CONF_SCENE8_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.DEVICE_CONF_SCENE9_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setLabel("External motion detection");

        rootItems[idx] = new Items.Item();
        // The entries for external motion, external level, PIR and light normalizer each start
        // with a label, followed by one or two parameters.
        rootItems[idx++].setParameter(DeviceSetting.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_MOTION_EXTERNAL_MOTION_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setLabel("External level detection");

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_EXT_LEVEL_ALWAYS_USE_LATEST, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setLabel("PIR behaviour");

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_LOCAL_PIR_DETECTION_INTERVAL_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setLabel("Light normalizer");

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(DeviceSetting.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setLabel("Misc");

        rootItems[idx] = new Items.Item();
        // This section switches back to ConfigParam constants. The type of the constant does not
        // set the section, only its position in the array does.
        rootItems[idx++].setParameter(ConfigParam.EOS_CONF_STATUS_IND_USED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setLabel("EOS");

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, Items.ItemType.TIME_MIN, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, Items.ItemType.TIME_MIN, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        rootItems[idx++].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        // A constant ending in _100MS is paired with NP_TIME100MS, so its value is in steps of 100
        // milliseconds.
        rootItems[idx++].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, Items.ItemType.NP_TIME100MS, UserLevel.EXPERT);

        rootItems[idx] = new Items.Item();
        // This is the last write, at slot 59, and it leaves idx at 60, the array's length.
        rootItems[idx++].setParameter(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        int length = rootItems.length;
        // Because idx reached the array size, no slot is null, and callers can loop over the full
        // length without checking for null.
        return rootItems;
    }
}
