/*
 * Builds the item list for an expert settings menu. getConfigItems allocates 43 blank Items and
 * fills each one in place. An Item becomes either a section label or a parameter entry that binds
 * a ConfigParam or DeviceConfParam constant to an item type and UserLevel.EXPERT. Each label sits
 * directly before the parameters of its section. Nothing is shared between calls, because every
 * call builds new objects.
 */
package com.bellavex.eosmanager.manager.settings;

import com.bellavex.eosmanager.eos.device.params.DeviceConfParam;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;

import static com.bellavex.eosmanager.manager.items3.Items.ItemType.BITS_GROUPS;
import static com.bellavex.eosmanager.manager.items3.Items.ItemType.BITS_NETWORKS;
import static com.bellavex.eosmanager.manager.items3.Items.ItemType.BOOLEAN_ITEM;
import static com.bellavex.eosmanager.manager.items3.Items.ItemType.NP_AMOUNT0_100;
import static com.bellavex.eosmanager.manager.items3.Items.ItemType.NP_AMOUNT0_20;
import static com.bellavex.eosmanager.manager.items3.Items.ItemType.NP_PERC_ONLY;
import static com.bellavex.eosmanager.manager.items3.Items.ItemType.NP_TIME100MS;
import static com.bellavex.eosmanager.manager.items3.Items.ItemType.TIME_MIN;
import static com.bellavex.eosmanager.manager.items3.Items.ItemType.TIME_SEC;

public class ConfigMenu {

    /**
     * Returns a newly built array on every call, so a caller can change its Items without
     * affecting later calls. Indices are hard-coded. To insert an entry, add an Item to the
     * initializer and shift every later index; otherwise the last setter throws
     * ArrayIndexOutOfBoundsException or an Item is left unset.
     */
    public static Item[] getConfigItems() {
        // The 43 slots, indices 0 to 42, hold exactly the eight labels and 35 parameters set
        // below. The trailing index comments are the only guide to which slot is which.
        Item[] items = new Item[]{
                new Item(), // 0
                new Item(), // 1
                new Item(), // 2
                new Item(), // 3
                new Item(), // 4
                new Item(), // 5
                new Item(), // 6
                new Item(), // 7
                new Item(), // 8
                new Item(), // 9
                new Item(), // 10
                new Item(), // 11
                new Item(), // 12
                new Item(), // 13
                new Item(), // 14
                new Item(), // 15
                new Item(), // 16
                new Item(), // 17
                new Item(), // 18
                new Item(), // 19
                new Item(), // 20
                new Item(), // 21
                new Item(), // 22
                new Item(), // 23
                new Item(), // 24
                new Item(), // 25
                new Item(), // 26
                new Item(), // 27
                new Item(), // 28
                new Item(), // 29
                new Item(), // 30
                new Item(), // 31
                new Item(), // 32
                new Item(), // 33
                new Item(), // 34
                new Item(), // 35
                new Item(), // 36
                new Item(), // 37
                new Item(), // 38
                new Item(), // 39
                new Item(), // 40
                new Item(), // 41
                new Item()  // 42
        };

        // Device to device authorization

        items[0].setLabel("Device to device authorization");
        // One array mixes ConfigParam and DeviceConfParam constants, and setParameter accepts
        // both. Every entry in this menu uses UserLevel.EXPERT.
        items[1].setParameter(ConfigParam.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, BOOLEAN_ITEM, UserLevel.EXPERT);
        // This hop count uses NP_AMOUNT0_20, the same item type as the keep-alive hop setting at
        // index 8.
        items[2].setParameter(ConfigParam.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, NP_AMOUNT0_20, UserLevel.EXPERT);


        // Power presence monitoring

        items[3].setLabel("Power presence monitoring");
        items[4].setParameter(DeviceConfParam.CONF_FALLBACK_SEND_KEEP_ALIVE, BOOLEAN_ITEM, UserLevel.EXPERT);
        items[5].setParameter(DeviceConfParam.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S, TIME_SEC, UserLevel.EXPERT);
        // The networks and groups to inform here use BITS_NETWORKS and BITS_GROUPS. By contrast,
        // the shutdown section gives its network to inform at index 12 as an NP_AMOUNT0_100 item.
        items[6].setParameter(DeviceConfParam.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, BITS_NETWORKS, UserLevel.EXPERT);
        items[7].setParameter(DeviceConfParam.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, BITS_GROUPS, UserLevel.EXPERT);
        items[8].setParameter(DeviceConfParam.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS, NP_AMOUNT0_20, UserLevel.EXPERT);


        // Shutdown fallback inform

        items[9].setLabel("Shutdown fallback inform");
        // This section runs from index 9 to 16. Its start time uses TIME_SEC, while its length at
        // index 16 uses TIME_MIN, matching the _S and _MIN suffixes of the parameter names.
        items[10].setParameter(DeviceConfParam.CONF_VDROP_FALLBACK_INFORM, BOOLEAN_ITEM, UserLevel.EXPERT);
        items[11].setParameter(DeviceConfParam.CONF_VDROP_FALLBACK_START_AFTER_TIME_S, TIME_SEC, UserLevel.EXPERT);
        items[12].setParameter(DeviceConfParam.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM, NP_AMOUNT0_100, UserLevel.EXPERT);
        items[13].setParameter(DeviceConfParam.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM, BITS_GROUPS, UserLevel.EXPERT);
        items[14].setParameter(DeviceConfParam.CONF_VDROP_FALLBACK_TYPE, NP_AMOUNT0_20, UserLevel.EXPERT);
        items[15].setParameter(DeviceConfParam.CONF_VDROP_FALLBACK_VALUE, NP_AMOUNT0_100, UserLevel.EXPERT);
        items[16].setParameter(DeviceConfParam.CONF_VDROP_FALLBACK_LENGTH_MIN, TIME_MIN, UserLevel.EXPERT);


        // Emergency lighting

        items[17].setLabel("Emergency lighting");
        // This is the largest section, indices 17 to 28: one label plus eleven parameters. The
        // time until fallback at 19 is in minutes, and the window at 28 is in seconds.
        items[18].setParameter(DeviceConfParam.CONF_FALLBACK_USE, BOOLEAN_ITEM, UserLevel.EXPERT);
        items[19].setParameter(DeviceConfParam.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M, TIME_MIN, UserLevel.EXPERT);
        items[20].setParameter(DeviceConfParam.CONF_FALLBACK_EXT_GROUPS_USED, BITS_GROUPS, UserLevel.EXPERT);
        items[21].setParameter(DeviceConfParam.CONF_FALLBACK_TYPE, NP_AMOUNT0_20, UserLevel.EXPERT);
        items[22].setParameter(DeviceConfParam.CONF_FALLBACK_VALUE, NP_AMOUNT0_100, UserLevel.EXPERT);
        items[23].setParameter(DeviceConfParam.CONF_FALLBACK_OVERRULE_TEMP, BOOLEAN_ITEM, UserLevel.EXPERT);
        items[24].setParameter(DeviceConfParam.CONF_USE_FORCED_FALLBACK_PERC, BOOLEAN_ITEM, UserLevel.EXPERT);
        items[25].setParameter(DeviceConfParam.CONF_KEEP_ALIVE_OVERRULE_FALLBACK, BOOLEAN_ITEM, UserLevel.EXPERT);
        items[26].setParameter(DeviceConfParam.CONF_FALLBACK_BOOT_IN_FALLBACK, BOOLEAN_ITEM, UserLevel.EXPERT);
        items[27].setParameter(DeviceConfParam.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, NP_AMOUNT0_20, UserLevel.EXPERT);
        items[28].setParameter(DeviceConfParam.CONF_FALLBACK_TIME_WINDOW_S, TIME_SEC, UserLevel.EXPERT);


        // External level detection

        items[29].setLabel("External level detection");
        // A two-entry section, indices 29 to 31, pairing a boolean with an NP_AMOUNT0_20 value.
        items[30].setParameter(DeviceConfParam.CONF_EXT_LEVEL_ALWAYS_USE_LATEST, BOOLEAN_ITEM, UserLevel.EXPERT);
        items[31].setParameter(DeviceConfParam.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, NP_AMOUNT0_20, UserLevel.EXPERT);


        // Light normalizer

        items[32].setLabel("Light normalizer");
        // This is the only entry that uses NP_PERC_ONLY.
        items[33].setParameter(DeviceConfParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, NP_PERC_ONLY, UserLevel.EXPERT);


        // The label at 34 heads a one-parameter section that ends at index 35.
        items[34].setLabel("Misc");
        items[35].setParameter(ConfigParam.EOS_CONF_STATUS_IND_USED, BOOLEAN_ITEM, UserLevel.EXPERT);


        // EOS

        items[36].setLabel("EOS");
        // The final section spans indices 36 to 42 and is the only one built entirely from
        // ConfigParam constants.
        items[37].setParameter(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, TIME_MIN, UserLevel.EXPERT);
        items[38].setParameter(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, TIME_MIN, UserLevel.EXPERT);
        items[39].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, BOOLEAN_ITEM, UserLevel.EXPERT);
        items[40].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, TIME_MIN, UserLevel.EXPERT);
        // This is the only NP_TIME100MS entry, matching the _100MS suffix of its parameter.
        items[41].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, NP_TIME100MS, UserLevel.EXPERT);
        // Index 42 is the last slot. Another entry after this one needs a 44th Item in the
        // initializer.
        items[42].setParameter(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, TIME_MIN, UserLevel.EXPERT);

        int length = items.length;
        return items;
    }
}
