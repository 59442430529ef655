/*
 * Builds the fixed array of menu entries for expert-level device configuration: section labels,
 * each followed by the configuration parameters grouped under it. Every entry is a fresh
 * Items.Item, filled either through setLabel or through setParameter, which pairs a parameter
 * constant from DeviceConfig or ConfigParam with an Items.ItemType and UserLevel.EXPERT. A single
 * running index, nrItems, both picks the slot and counts the entries, so the array's order is
 * exactly the order of the statements below.
 */
package com.bellavex.eosmanager.manager.menu6;

import com.bellavex.eosmanager.eos.device4.DeviceConfig;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds only a static factory and stores nothing between calls, so each call returns a newly built
 * array.
 */
public class ExpertConfigItems {

    /**
     * Returns an array of MAX_NR_ITEMS slots with slot 0 holding a label and the rest filled in
     * statement order; no reference to the array is kept here, so the caller owns it.
     */
    public static Items.Item[] createExpertItems() {
        // Must equal the number of entries built below, 49 now: 10 labels plus 39 parameters.
        // Adding an entry without raising it throws ArrayIndexOutOfBoundsException at the 50th
        // assignment; removing one leaves a null slot at the end that only the closing assert
        // reports.
        final int MAX_NR_ITEMS = 49;
        Items.Item[] items = new Items.Item[MAX_NR_ITEMS];
        int nrItems = 0;

        // Device to Device
        items[nrItems] = new Items.Item();
        // The post-increment happens after indexing, so setLabel fills the Item just created in
        // slot nrItems and only then advances the counter; every pair of statements below repeats
        // this create-then-fill step.
        items[nrItems++].setLabel("Device to device authorization");

        items[nrItems] = new Items.Item();
        // Parameter entries pass the parameter constant, an Items.ItemType and a UserLevel; each
        // one in this method uses UserLevel.EXPERT, and this section mixes ConfigParam constants
        // with the DeviceConfig ones used further down.
        items[nrItems++].setParameter( ConfigParam.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( ConfigParam.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // Keep Alive
        items[nrItems] = new Items.Item();
        items[nrItems++].setLabel("Power presence monitoring");

        items[nrItems] = new Items.Item();
        // The five parameters after this label belong to its section only by position: nothing
        // ties them to the label except that they follow it in the array.
        items[nrItems++].setParameter( DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // Shutdown fallback behaviour
        items[nrItems] = new Items.Item();
        // Seven parameters follow, mixing booleans, second and minute times and bounded amounts,
        // each shape chosen by its ItemType.
        items[nrItems++].setLabel("Shutdown fallback inform");
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_VDROP_FALLBACK_INFORM, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_VDROP_FALLBACK_START_AFTER_TIME_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_VDROP_FALLBACK_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_VDROP_FALLBACK_VALUE, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_VDROP_FALLBACK_LENGTH_MIN, Items.ItemType.TIME_MIN, UserLevel.EXPERT);

        // Fallback
        items[nrItems] = new Items.Item();
        // Largest section: eleven parameter entries follow this label, from CONF_FALLBACK_USE
        // through CONF_FALLBACK_TIME_WINDOW_S.
        items[nrItems++].setLabel("Emergency lighting");
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_FALLBACK_USE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_FALLBACK_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_FALLBACK_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_FALLBACK_VALUE, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_FALLBACK_OVERRULE_TEMP, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_USE_FORCED_FALLBACK_PERC, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_KEEP_ALIVE_OVERRULE_FALLBACK, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_FALLBACK_BOOT_IN_FALLBACK, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_FALLBACK_TIME_WINDOW_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);

        // Motion detection
        items[nrItems] = new Items.Item();
        items[nrItems++].setLabel("External motion detection");
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_MOTION_EXTERNAL_MOTION_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        // External levels
        items[nrItems] = new Items.Item();
        items[nrItems++].setLabel("External level detection");
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_EXT_LEVEL_ALWAYS_USE_LATEST, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // Pir detection
        items[nrItems] = new Items.Item();
        items[nrItems++].setLabel("PIR behaviour");
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_LOCAL_PIR_DETECTION_INTERVAL_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);

        // Light normalizer
        items[nrItems] = new Items.Item();
        items[nrItems++].setLabel("Light normalizer");
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        // Misc
        items[nrItems] = new Items.Item();
        items[nrItems++].setLabel("Misc");
        items[nrItems] = new Items.Item();
        // Misc holds a single entry, the ConfigParam status indicator flag.
        items[nrItems++].setParameter( ConfigParam.EOS_CONF_STATUS_IND_USED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );

        // BLE Forced communication with eos
        items[nrItems] = new Items.Item();
        items[nrItems++].setLabel("EOS");
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter(  ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter(  ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter(  ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter(  ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);

        items[nrItems] = new Items.Item();
        // No label precedes this pair, so these two entries fall under the EOS section started
        // above; a new section would need its own setLabel entry and a larger MAX_NR_ITEMS.
        items[nrItems++].setParameter(  ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, Items.ItemType.NP_TIME100MS, UserLevel.EXPERT );
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter(  ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);


        // Checked only when the JVM runs with assertions enabled (-ea); otherwise a count below 49
        // goes unnoticed and the caller receives trailing null entries.
        assert nrItems == MAX_NR_ITEMS : "ExpertConfigItems assert";

        return items;
    }
}
