/*
 * Builds a new, fixed-order array of 41 settings entries. The entries cover device-to-device
 * authorization, keep-alive power presence reporting, shutdown inform, emergency lighting,
 * external level detection and a few general EOS options. Array order is the only grouping: each
 * label-only entry is followed by the parameter entries up to the next label. Every parameter
 * entry binds a ConfigParam or DeviceConfig key to an Items.ItemType at UserLevel.EXPERT.
 */
package com.bellavex.eosmanager.manager.auth.items;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.params.device.DeviceConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds no state. Its one static method creates a new array and new Item objects on each call, so
 * changes a caller makes to the result do not reach later calls.
 */
public class FallbackSettings {

    /**
     * Fills every index from 0 to 40 exactly once, in display order. Adding or removing an entry
     * means changing the array size and renumbering the later indices. Otherwise the method throws
     * an ArrayIndexOutOfBoundsException, or leaves a null slot at the end.
     */
    public static Items.Item[] getFallbackItems() {
        // 41 = 7 label entries + 34 parameter entries, counted per group as 2 + 5 + 7 + 11 + 2 + 1
        // + 6.
        Items.Item[] items = new Items.Item[41];

        // This group takes its keys from ConfigParam rather than DeviceConfig, as the Misc and EOS
        // groups do later.
        items[0] = new Items.Item();
        items[0].setLabel("Device to device authorization");
        items[1] = new Items.Item();
        items[1].setParameter(
                ConfigParam.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH,
                Items.ItemType.BOOLEAN_ITEM,
                UserLevel.EXPERT);
        // The hop count uses NP_AMOUNT0_20, the same type as the keep-alive hop count at index 8.
        items[2] = new Items.Item();
        items[2].setParameter(
                ConfigParam.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS,
                Items.ItemType.NP_AMOUNT0_20,
                UserLevel.EXPERT);

        // Like most groups here, it opens with its BOOLEAN_ITEM switch, followed by the values
        // that belong with it.
        items[3] = new Items.Item();
        items[3].setLabel("Power presence monitoring");
        items[4] = new Items.Item();
        items[4].setParameter(
                DeviceConfig.DEVICE_CONF_FALLBACK_SEND_KEEP_ALIVE,
                Items.ItemType.BOOLEAN_ITEM,
                UserLevel.EXPERT);
        // Time entries keep the item type's unit in step with the key's suffix: _S keys use
        // TIME_SEC, _M and _MIN keys use TIME_MIN, and the _100MS key at index 39 uses
        // NP_TIME100MS.
        items[5] = new Items.Item();
        items[5].setParameter(
                DeviceConfig.DEVICE_CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S,
                Items.ItemType.TIME_SEC,
                UserLevel.EXPERT);
        items[6] = new Items.Item();
        items[6].setParameter(
                DeviceConfig.DEVICE_CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM,
                Items.ItemType.BITS_NETWORKS,
                UserLevel.EXPERT);
        items[7] = new Items.Item();
        items[7].setParameter(
                DeviceConfig.DEVICE_CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS,
                Items.ItemType.BITS_GROUPS,
                UserLevel.EXPERT);
        items[8] = new Items.Item();
        items[8].setParameter(
                DeviceConfig.DEVICE_CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS,
                Items.ItemType.NP_AMOUNT0_20,
                UserLevel.EXPERT);

        // The group draws on the VDROP_FALLBACK_ keys. It pairs TYPE with NP_AMOUNT0_20 and VALUE
        // with NP_AMOUNT0_100, the same pairing used for the emergency lighting TYPE and VALUE at
        // indices 21 and 22.
        items[9] = new Items.Item();
        items[9].setLabel("Shutdown fallback inform");
        items[10] = new Items.Item();
        items[10].setParameter(
                DeviceConfig.DEVICE_CONF_VDROP_FALLBACK_INFORM,
                Items.ItemType.BOOLEAN_ITEM,
                UserLevel.EXPERT);
        items[11] = new Items.Item();
        items[11].setParameter(
                DeviceConfig.DEVICE_CONF_VDROP_FALLBACK_START_AFTER_TIME_S,
                Items.ItemType.TIME_SEC,
                UserLevel.EXPERT);
        items[12] = new Items.Item();
        items[12].setParameter(
                DeviceConfig.DEVICE_CONF_VDROP_FALLBACK_NETWORK_TO_INFORM,
                Items.ItemType.NP_AMOUNT0_100,
                UserLevel.EXPERT);
        items[13] = new Items.Item();
        items[13].setParameter(
                DeviceConfig.DEVICE_CONF_VDROP_FALLBACK_GROUPS_TO_INFORM,
                Items.ItemType.BITS_GROUPS,
                UserLevel.EXPERT);
        items[14] = new Items.Item();
        items[14].setParameter(
                DeviceConfig.DEVICE_CONF_VDROP_FALLBACK_TYPE,
                Items.ItemType.NP_AMOUNT0_20,
                UserLevel.EXPERT);
        items[15] = new Items.Item();
        items[15].setParameter(
                DeviceConfig.DEVICE_CONF_VDROP_FALLBACK_VALUE,
                Items.ItemType.NP_AMOUNT0_100,
                UserLevel.EXPERT);
        items[16] = new Items.Item();
        items[16].setParameter(
                DeviceConfig.DEVICE_CONF_VDROP_FALLBACK_LENGTH_MIN,
                Items.ItemType.TIME_MIN,
                UserLevel.EXPERT);

        // This is the largest group, with 11 parameters at indices 18 to 28. It also holds
        // DEVICE_CONF_USE_FORCED_FALLBACK_PERC and DEVICE_CONF_KEEP_ALIVE_OVERRULE_FALLBACK, so
        // both appear under this label rather than under power presence monitoring.
        items[17] = new Items.Item();
        items[17].setLabel("Emergency lighting");
        items[18] = new Items.Item();
        items[18].setParameter(
                DeviceConfig.DEVICE_CONF_FALLBACK_USE,
                Items.ItemType.BOOLEAN_ITEM,
                UserLevel.EXPERT);
        items[19] = new Items.Item();
        items[19].setParameter(
                DeviceConfig.DEVICE_CONF_FALLBACK_TIME_UNTIL_FALLBACK_M,
                Items.ItemType.TIME_MIN,
                UserLevel.EXPERT);
        items[20] = new Items.Item();
        items[20].setParameter(
                DeviceConfig.DEVICE_CONF_FALLBACK_EXT_GROUPS_USED,
                Items.ItemType.BITS_GROUPS,
                UserLevel.EXPERT);
        items[21] = new Items.Item();
        items[21].setParameter(
                DeviceConfig.DEVICE_CONF_FALLBACK_TYPE,
                Items.ItemType.NP_AMOUNT0_20,
                UserLevel.EXPERT);
        items[22] = new Items.Item();
        items[22].setParameter(
                DeviceConfig.DEVICE_CONF_FALLBACK_VALUE,
                Items.ItemType.NP_AMOUNT0_100,
                UserLevel.EXPERT);
        items[23] = new Items.Item();
        items[23].setParameter(
                DeviceConfig.DEVICE_CONF_FALLBACK_OVERRULE_TEMP,
                Items.ItemType.BOOLEAN_ITEM,
                UserLevel.EXPERT);
        items[24] = new Items.Item();
        items[24].setParameter(
                DeviceConfig.DEVICE_CONF_USE_FORCED_FALLBACK_PERC,
                Items.ItemType.BOOLEAN_ITEM,
                UserLevel.EXPERT);
        items[25] = new Items.Item();
        items[25].setParameter(
                DeviceConfig.DEVICE_CONF_KEEP_ALIVE_OVERRULE_FALLBACK,
                Items.ItemType.BOOLEAN_ITEM,
                UserLevel.EXPERT);
        items[26] = new Items.Item();
        items[26].setParameter(
                DeviceConfig.DEVICE_CONF_FALLBACK_BOOT_IN_FALLBACK,
                Items.ItemType.BOOLEAN_ITEM,
                UserLevel.EXPERT);
        items[27] = new Items.Item();
        items[27].setParameter(
                DeviceConfig.DEVICE_CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE,
                Items.ItemType.NP_AMOUNT0_20,
                UserLevel.EXPERT);
        items[28] = new Items.Item();
        items[28].setParameter(
                DeviceConfig.DEVICE_CONF_FALLBACK_TIME_WINDOW_S,
                Items.ItemType.TIME_SEC,
                UserLevel.EXPERT);

        // Two DeviceConfig EXT_LEVEL keys at indices 30 and 31: a BOOLEAN_ITEM switch and an
        // NP_AMOUNT0_20 value.
        items[29] = new Items.Item();
        items[29].setLabel("External level detection");
        items[30] = new Items.Item();
        items[30].setParameter(
                DeviceConfig.DEVICE_CONF_EXT_LEVEL_ALWAYS_USE_LATEST,
                Items.ItemType.BOOLEAN_ITEM,
                UserLevel.EXPERT);
        items[31] = new Items.Item();
        items[31].setParameter(
                DeviceConfig.DEVICE_CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR,
                Items.ItemType.NP_AMOUNT0_20,
                UserLevel.EXPERT);

        // Holds a single ConfigParam flag between the DeviceConfig groups and the EOS group.
        items[32] = new Items.Item();
        items[32].setLabel("Misc");
        items[33] = new Items.Item();
        items[33].setParameter(
                ConfigParam.EOS_CONF_STATUS_IND_USED,
                Items.ItemType.BOOLEAN_ITEM,
                UserLevel.EXPERT);

        // The only group whose first parameter is not a BOOLEAN_ITEM, and the only place in this
        // array that uses NP_TIME100MS.
        items[34] = new Items.Item();
        items[34].setLabel("EOS");
        items[35] = new Items.Item();
        items[35].setParameter(
                ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
                Items.ItemType.TIME_MIN,
                UserLevel.EXPERT);
        items[36] = new Items.Item();
        items[36].setParameter(
                ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN,
                Items.ItemType.TIME_MIN,
                UserLevel.EXPERT);
        items[37] = new Items.Item();
        items[37].setParameter(
                ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES,
                Items.ItemType.BOOLEAN_ITEM,
                UserLevel.EXPERT);
        items[38] = new Items.Item();
        items[38].setParameter(
                ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M,
                Items.ItemType.TIME_MIN,
                UserLevel.EXPERT);
        items[39] = new Items.Item();
        items[39].setParameter(
                ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS,
                Items.ItemType.NP_TIME100MS,
                UserLevel.EXPERT);
        items[40] = new Items.Item();
        items[40].setParameter(
                ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M,
                Items.ItemType.TIME_MIN,
                UserLevel.EXPERT);

        final int amountItems = items.length;

        // No slot is null, since every index was assigned above.
        return items;
    }

}
