/*
 * Builds the fixed list of expert-level device configuration entries as a fresh array of 49 Item
 * objects. Each braced block creates one Item at the slot counter i and then advances i, so array
 * order follows block order. Some entries get only a label. Each of these is followed by the
 * parameter entries that come before the next label-only entry. Parameter entries bind a
 * ConfigParam or DeviceConfig key to an ItemType and UserLevel.EXPERT.
 */
package com.bellavex.eosmanager.manager.settings.defaults2;

import com.bellavex.eosmanager.eos.device4.DeviceConfig;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DefaultConfigItems {

	//------------------------------------------------------------------------------------------------
	public static Item[] getConfigItems() {
		// 49 must equal the number of blocks below: 12 label-only entries plus 37 parameter
		// entries. Adding a block without raising it throws ArrayIndexOutOfBoundsException at the
		// extra assignment. Removing a block leaves a null in the last slot, and the caller
		// receives that null.
		Item [] itemArray = new Item[49];
		// i is the next free slot and is advanced only at the end of each block, so an entry's
		// index is its block's position in this method.
		int i = 0;
		//D2D Item init
		{
			// Index 0 gets an Item with only a label and no parameter. Every label-only entry in
			// this method is built the same way.
			itemArray[i] = new Item();
			itemArray[i].setLabel("Device to device authorization");
			i++;
		}
		{
			itemArray[i] = new Item();
		    // setParameter takes the key, the ItemType for the value, and the user level. Every
		    // parameter entry here uses UserLevel.EXPERT.
		    itemArray[i].setParameter(ConfigParam.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    // Keys come from two sources: ConfigParam for these first two entries and for the Misc
		    // and EOS groups, and DeviceConfig for everything in between. Both kinds share one
		    // array.
		    itemArray[i].setParameter(ConfigParam.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		    i++;
		}
		//Power presence monitoring
		{
			// Label at index 3. Its five parameter entries take indices 4 to 8.
			itemArray[i] = new Item();
			itemArray[i].setLabel("Power presence monitoring");
			i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    // Time values follow the key's unit suffix. Keys ending in _S use TIME_SEC, keys
		    // ending in _M or _MIN use TIME_MIN, and the _100MS key at index 47 uses NP_TIME100MS.
		    // A new time key needs the type that matches its suffix.
		    itemArray[i].setParameter(DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		    i++;
		}
		//Shutdown fallback inform
		{
			// Label at index 9. Its seven parameter entries take indices 10 to 16.
			itemArray[i] = new Item();
			itemArray[i].setLabel("Shutdown fallback inform");
			i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_VDROP_FALLBACK_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_VDROP_FALLBACK_START_AFTER_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_VDROP_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_VDROP_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_VDROP_FALLBACK_LENGTH_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
		    i++;
		}
		//Emergency lighting
		{
			// Label at index 17 starts the largest group: eleven parameter entries at indices 18
			// to 28.
			itemArray[i] = new Item();
			itemArray[i].setLabel("Emergency lighting");
			i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_FALLBACK_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M, ItemType.TIME_MIN, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_FALLBACK_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
		   i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_FALLBACK_OVERRULE_TEMP, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_USE_FORCED_FALLBACK_PERC, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_KEEP_ALIVE_OVERRULE_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_FALLBACK_BOOT_IN_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_FALLBACK_TIME_WINDOW_S, ItemType.TIME_SEC, UserLevel.EXPERT);
		    i++;
		}
		//External motion detection
		{
			// Label at index 29. Its two parameter entries take indices 30 and 31, and the second
			// uses NP_PERC_ONLY.
			itemArray[i] = new Item();
			itemArray[i].setLabel("External motion detection");
			i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_MOTION_EXTERNAL_MOTION_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
		    i++;
		}
		//External level detection
		{
			// Label at index 32, with parameter entries at 33 and 34.
			itemArray[i] = new Item();
			itemArray[i].setLabel("External level detection");
			i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_EXT_LEVEL_ALWAYS_USE_LATEST, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		    i++;
		}
		//PIR behaviour
		{
			// Label at index 35, with parameter entries at 36 and 37.
			itemArray[i] = new Item();
			itemArray[i].setLabel("PIR behaviour");
			i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_LOCAL_PIR_DETECTION_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
		    i++;
		}
		//Light Normalizer
		{
			// Label at index 38. Its single parameter entry at 39 uses NP_PERC_ONLY, like the
			// percentage at index 31.
			itemArray[i] = new Item();
			itemArray[i].setLabel("Light normalizer");
			i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
		    i++;
		}
		//Misc
		{
			// Label at index 40, with one ConfigParam entry at 41.
			itemArray[i] = new Item();
			itemArray[i].setLabel("Misc");
			i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(ConfigParam.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		    i++;
		}
		//EOS Connect
		{
			// Label at index 42. Its six parameter entries fill 43 to 48, the last slot, so i
			// finishes at 49, the array length.
			itemArray[i] = new Item();
			itemArray[i].setLabel("EOS");
			i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, ItemType.TIME_MIN, UserLevel.EXPERT);
		    i++;	    
		}
		int length = itemArray.length;
		// Every call allocates a new array and new Item objects, so a caller that changes the
		// returned entries does not affect later calls.
		return itemArray;
	}
	
}
