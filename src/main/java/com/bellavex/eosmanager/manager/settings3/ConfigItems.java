/*
 * Builds the fixed, ordered list of expert configuration entries as one flat array in which
 * section labels and parameter entries are interleaved. createItems allocates a new array and new
 * Items.Item objects on every call, so callers share no state and each may change its own copy.
 * Each parameter entry ties a ConfigParam constant to an Items.ItemType that describes the kind of
 * value it holds, and to a UserLevel. The constants come from two classes named ConfigParam: the
 * imported one in eos.device.values, and the one in eos.config2, which is always written fully
 * qualified.
 */
package com.bellavex.eosmanager.manager.settings3;

import com.bellavex.eosmanager.eos.device.values.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds only the static factory and has no fields or instance state.
 */
public class ConfigItems
{
    /**
     * Returns 49 entries in array order. A label entry carries only its text, while a parameter
     * entry carries a parameter, an item type and a level. Every parameter entry in this list uses
     * UserLevel.EXPERT.
     */
    public static Items.Item[] createItems()
    {
        // The array is sized 48 + 1 because the highest index written is 48. Adding an entry means
        // raising the 48 as well, or the new assignment throws ArrayIndexOutOfBoundsException. Any
        // slot left unassigned would stay null.
        Items.Item lItems[] = new Items.Item[ 48 + 1 ];
        // [0]
        lItems[ 0 ] = new Items.Item();
        // Label entries have no parameter. Each one sits in front of the parameter entries that
        // follow it, up to the next label; here those are indices 1 and 2.
        lItems[ 0 ].setLabel("Device to device authorization");
    
        // [1]
        lItems[ 1 ] = new Items.Item();
        // The fully qualified eos.config2.ConfigParam is needed because the import binds the short
        // name ConfigParam to the eos.device.values class. Mixing constants from both classes in
        // one array compiles, so setParameter accepts both.
        lItems[ 1 ].setParameter(com.bellavex.eosmanager.eos.config2.ConfigParam.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // [2]
        lItems[ 2 ] = new Items.Item();
        lItems[ 2 ].setParameter(com.bellavex.eosmanager.eos.config2.ConfigParam.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        // [3]
        lItems[ 3 ] = new Items.Item();
        // The next group, indices 4 to 8, switches to the imported ConfigParam and keeps using it
        // until the "Misc" label at index 40.
        lItems[ 3 ].setLabel("Power presence monitoring");
    
        // [4]
        lItems[ 4 ] = new Items.Item();
        lItems[ 4 ].setParameter(ConfigParam.CONF_FALLBACK_SEND_KEEP_ALIVE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // [5]
        lItems[ 5 ] = new Items.Item();
        // Item types follow the unit suffix in the parameter name. A name ending in _S, such as
        // this interval, gets TIME_SEC, while _M or _MIN names, such as
        // CONF_FALLBACK_TIME_UNTIL_FALLBACK_M at index 19, get TIME_MIN.
        lItems[ 5 ].setParameter(ConfigParam.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
        // [6]
        lItems[ 6 ] = new Items.Item();
        // Selections of groups and networks use the BITS_ item types. BITS_GROUPS also appears at
        // indices 7, 13 and 20.
        lItems[ 6 ].setParameter(ConfigParam.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        // [7]
        lItems[ 7 ] = new Items.Item();
        lItems[ 7 ].setParameter(ConfigParam.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        // [8]
        lItems[ 8 ] = new Items.Item();
        lItems[ 8 ].setParameter(ConfigParam.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        // [9]
        lItems[ 9 ] = new Items.Item();
        lItems[ 9 ].setLabel("Shutdown fallback inform");
    
        // [10]
        lItems[ 10 ] = new Items.Item();
        lItems[ 10 ].setParameter(ConfigParam.CONF_VDROP_FALLBACK_INFORM, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // [11]
        lItems[ 11 ] = new Items.Item();
        lItems[ 11 ].setParameter(ConfigParam.CONF_VDROP_FALLBACK_START_AFTER_TIME_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
        // [12]
        lItems[ 12 ] = new Items.Item();
        lItems[ 12 ].setParameter(ConfigParam.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        // [13]
        lItems[ 13 ] = new Items.Item();
        lItems[ 13 ].setParameter(ConfigParam.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        // [14]
        lItems[ 14 ] = new Items.Item();
        lItems[ 14 ].setParameter(ConfigParam.CONF_VDROP_FALLBACK_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        // [15]
        lItems[ 15 ] = new Items.Item();
        lItems[ 15 ].setParameter(ConfigParam.CONF_VDROP_FALLBACK_VALUE, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        // [16]
        lItems[ 16 ] = new Items.Item();
        lItems[ 16 ].setParameter(ConfigParam.CONF_VDROP_FALLBACK_LENGTH_MIN, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        // [17]
        lItems[ 17 ] = new Items.Item();
        // The emergency lighting group is the largest, running from index 18 to 28 before the next
        // label at index 29.
        lItems[ 17 ].setLabel("Emergency lighting");
    
        // [18]
        lItems[ 18 ] = new Items.Item();
        lItems[ 18 ].setParameter(ConfigParam.CONF_FALLBACK_USE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // [19]
        lItems[ 19 ] = new Items.Item();
        lItems[ 19 ].setParameter(ConfigParam.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        // [20]
        lItems[ 20 ] = new Items.Item();
        lItems[ 20 ].setParameter(ConfigParam.CONF_FALLBACK_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        // [21]
        lItems[ 21 ] = new Items.Item();
        lItems[ 21 ].setParameter(ConfigParam.CONF_FALLBACK_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        // [22]
        lItems[ 22 ] = new Items.Item();
        lItems[ 22 ].setParameter(ConfigParam.CONF_FALLBACK_VALUE, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        // [23]
        lItems[ 23 ] = new Items.Item();
        lItems[ 23 ].setParameter(ConfigParam.CONF_FALLBACK_OVERRULE_TEMP, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // [24]
        lItems[ 24 ] = new Items.Item();
        lItems[ 24 ].setParameter(ConfigParam.CONF_USE_FORCED_FALLBACK_PERC, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // [25]
        lItems[ 25 ] = new Items.Item();
        lItems[ 25 ].setParameter(ConfigParam.CONF_KEEP_ALIVE_OVERRULE_FALLBACK, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // [26]
        lItems[ 26 ] = new Items.Item();
        lItems[ 26 ].setParameter(ConfigParam.CONF_FALLBACK_BOOT_IN_FALLBACK, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // [27]
        lItems[ 27 ] = new Items.Item();
        lItems[ 27 ].setParameter(ConfigParam.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        // [28]
        lItems[ 28 ] = new Items.Item();
        lItems[ 28 ].setParameter(ConfigParam.CONF_FALLBACK_TIME_WINDOW_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
        // [29]
        lItems[ 29 ] = new Items.Item();
        lItems[ 29 ].setLabel("External motion detection");
    
        // [30]
        lItems[ 30 ] = new Items.Item();
        lItems[ 30 ].setParameter(ConfigParam.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // [31]
        lItems[ 31 ] = new Items.Item();
        // Percentage values use NP_PERC_ONLY. This entry follows the boolean at index 30 within
        // the same label group.
        lItems[ 31 ].setParameter(ConfigParam.CONF_MOTION_EXTERNAL_MOTION_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        // [32]
        lItems[ 32 ] = new Items.Item();
        lItems[ 32 ].setLabel("External level detection");
    
        // [33]
        lItems[ 33 ] = new Items.Item();
        lItems[ 33 ].setParameter(ConfigParam.CONF_EXT_LEVEL_ALWAYS_USE_LATEST, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // [34]
        lItems[ 34 ] = new Items.Item();
        lItems[ 34 ].setParameter(ConfigParam.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        // [35]
        lItems[ 35 ] = new Items.Item();
        lItems[ 35 ].setLabel("PIR behaviour");
    
        // [36]
        lItems[ 36 ] = new Items.Item();
        lItems[ 36 ].setParameter(ConfigParam.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        // [37]
        lItems[ 37 ] = new Items.Item();
        lItems[ 37 ].setParameter(ConfigParam.CONF_LOCAL_PIR_DETECTION_INTERVAL_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
        // [38]
        lItems[ 38 ] = new Items.Item();
        lItems[ 38 ].setLabel("Light normalizer");
    
        // [39]
        lItems[ 39 ] = new Items.Item();
        lItems[ 39 ].setParameter(ConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        // [40]
        lItems[ 40 ] = new Items.Item();
        lItems[ 40 ].setLabel("Misc");
    
        // [41]
        lItems[ 41 ] = new Items.Item();
        // From this point on, every parameter comes from eos.config2.ConfigParam again, written
        // fully qualified.
        lItems[ 41 ].setParameter(com.bellavex.eosmanager.eos.config2.ConfigParam.EOS_CONF_STATUS_IND_USED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // [42]
        lItems[ 42 ] = new Items.Item();
        lItems[ 42 ].setLabel("EOS");
    
        // [43]
        lItems[ 43 ] = new Items.Item();
        lItems[ 43 ].setParameter(com.bellavex.eosmanager.eos.config2.ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        // [44]
        lItems[ 44 ] = new Items.Item();
        lItems[ 44 ].setParameter(com.bellavex.eosmanager.eos.config2.ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        // [45]
        lItems[ 45 ] = new Items.Item();
        lItems[ 45 ].setParameter(com.bellavex.eosmanager.eos.config2.ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // [46]
        lItems[ 46 ] = new Items.Item();
        lItems[ 46 ].setParameter(com.bellavex.eosmanager.eos.config2.ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
        // [47]
        lItems[ 47 ] = new Items.Item();
        // The _100MS suffix maps to NP_TIME100MS, and this is the only entry in the list with that
        // item type.
        lItems[ 47 ].setParameter(com.bellavex.eosmanager.eos.config2.ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, Items.ItemType.NP_TIME100MS, UserLevel.EXPERT);
        // [48]
        lItems[ 48 ] = new Items.Item();
        lItems[ 48 ].setParameter(com.bellavex.eosmanager.eos.config2.ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
    
        int aLength = lItems.length;
        // All 49 slots, 0 to 48, are assigned above, so the caller gets an array with no null
        // entries.
        return lItems;
    }
}
