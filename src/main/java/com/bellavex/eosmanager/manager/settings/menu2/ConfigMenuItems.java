/*
 * Builds the flat list of menu entries for the device configuration settings by filling a fixed
 * 46-slot Item array in statement order. Each section opens with a label-only Item, followed by
 * Items that each bind one configuration parameter to an ItemType and UserLevel.EXPERT. A single
 * counter, nr, walks the array, so an entry's position in the result is exactly the order of its
 * statements. Parameters come from two sources, ConfigParam for the EOS_CONF_ entries and
 * ConfigParameter for the CONF_ entries, and both go through the same setParameter call.
 */
package com.bellavex.eosmanager.manager.settings.menu2;

import com.bellavex.eosmanager.eos.device.values2.ConfigParameter;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class ConfigMenuItems {

    /**
     * Returns a newly built array on every call. The size 46 must equal the number of entries
     * written below: one extra entry without raising it throws ArrayIndexOutOfBoundsException at
     * that write, and one entry fewer leaves the last slot null.
     */
    public static Item[] buildItems() {
        // Index of the next free slot, which is always one past the last filled Item.
        int nr = 0;
        Item[] items = new Item[46];

        //device to device
        items[nr] = new Item();
        // The Item must be stored at items[nr] first, because new array slots are null and calling
        // the setter on an empty slot would throw NullPointerException. The post-increment takes
        // effect only after the setter has run on that same Item, so nr moves on once the slot is
        // filled.
        items[nr++].setLabel("Device to device authorization");
        items[nr] = new Item();
        // With the label above, this section takes slots 0 to 2.
        items[nr++].setParameter(ConfigParam.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParam.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        //keep alive
        items[nr] = new Item();
        // This label sits at slot 3, and the five parameters after it take slots 4 to 8.
        items[nr++].setLabel("Power presence monitoring");
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_FALLBACK_SEND_KEEP_ALIVE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        //shutdown fallback inform
        items[nr] = new Item();
        // This label sits at slot 9, and the parameters after it take slots 10 to 13.
        items[nr++].setLabel("Shutdown fallback inform");
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_VDROP_FALLBACK_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_VDROP_FALLBACK_START_AFTER_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[nr] = new Item();
        // These three entries get no label of their own, so in the array they directly follow slot
        // 13 under the label at slot 9, taking slots 14 to 16.
        items[nr++].setParameter(ConfigParameter.CONF_VDROP_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_VDROP_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_VDROP_FALLBACK_LENGTH_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        //fallback
        items[nr] = new Item();
        // This label sits at slot 17, and the eleven parameters after it take slots 18 to 28, the
        // largest section.
        items[nr++].setLabel("Emergency lighting");
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_FALLBACK_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_FALLBACK_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_FALLBACK_OVERRULE_TEMP, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_USE_FORCED_FALLBACK_PERC, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_KEEP_ALIVE_OVERRULE_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_FALLBACK_BOOT_IN_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_FALLBACK_TIME_WINDOW_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        //external motion
        items[nr] = new Item();
        // Label at slot 29, with its two parameters at slots 30 and 31.
        items[nr++].setLabel("External motion detection");
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_MOTION_EXTERNAL_MOTION_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        //external level
        items[nr] = new Item();
        // Label at slot 32, with its two parameters at slots 33 and 34.
        items[nr++].setLabel("External level detection");
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_EXT_LEVEL_ALWAYS_USE_LATEST, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        //light normalizer
        items[nr] = new Item();
        // Label at slot 35, with the single parameter at slot 36.
        items[nr++].setLabel("Light normalizer");
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParameter.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        //misc
        items[nr] = new Item();
        // Label at slot 37, with the single parameter at slot 38.
        items[nr++].setLabel("Misc");
        items[nr] = new Item();
        items[nr++].setParameter(ConfigParam.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        //EOS
        items[nr] = new Item();
        // Label at slot 39; the six EOS_CONF_ parameters below fill slots 40 to 45, the end of the
        // array.
        items[nr++].setLabel("EOS");

        items[nr] = new Item();
        items[nr++].setParameter(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        items[nr] = new Item();
        items[nr++].setParameter(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        items[nr] = new Item();
        items[nr++].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[nr] = new Item();
        items[nr++].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        items[nr] = new Item();
        // This is the only entry using ItemType.NP_TIME100MS, paired with a parameter whose name
        // ends in _100MS, while the other time entries use TIME_MIN or TIME_SEC.
        items[nr++].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);

        items[nr] = new Item();
        // This is the final write, at slot 45, after which nr is 46.
        items[nr++].setParameter(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        // Once every write has gone through, nr equals the count of entries, 46 for the current
        // list, so the comparison finds no difference when the size and the writes agree.
        if (items.length != nr) {
            // a count mismatch is not handled
        }

        return items;
    }
}
