package com.bellavex.eosmanager.manager.settings.defaults;

import com.bellavex.eosmanager.eos.c.a.device.DeviceConfKey;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Builds the fixed item list for the EOS config settings. Label-only items act as section
 * headings. Every other item binds one configuration key, its item type and the user level it
 * requires.
 */
public class EosConfigTable {
	/**
	 * A new array and new Item objects are created on every call, so a caller may change the
	 * result without affecting later calls.
	 */
	public static Item[] buildConfigItems() {
		// The length is fixed here. Every entry below must be followed by index++, and writing
		// past this length throws ArrayIndexOutOfBoundsException, so this number has to grow with
		// the list. Any slot left unassigned stays null.
		Item[] list = new Item[58];
		int index = 0;

		// EOS Header
		list[index] = new Item();
		// Entries are returned in the order written, and each label comes directly before the keys
		// it groups. Moving a key therefore moves it under another heading.
		list[index].setLabel("EOS");
		index++;

		// Config: Network ID
		list[index] = new Item();
		// Only the first two settings use setConfigParam with a ConfigParam. All later settings
		// use setDeviceKey with a DeviceConfKey, so a new key must go through the setter matching
		// its own type.
		list[index].setConfigParam(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID,
				ItemType.NP_NETWORKID, UserLevel.ADVANCED);
		index++;

		// Config: Allow EOS Connection
		list[index] = new Item();
		list[index].setConfigParam(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION,
				ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		index++;

//--------------------------------------------------------------------------------------------------------------------
// Neutral Config (Device Config)
		// Neutral Header
		list[index] = new Item();
		list[index].setLabel("Neutral: Usage");
		index++;

		// Config: use neutral
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_NEUTRAL_USE_NEUTRAL_STATE,
				ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		index++;

		// Config: start neutral after reboot
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_NEUTRAL_START_NEUTRAL_AFTER_BOOT,
				ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		index++;

		// Config: NP Type to use
		list[index] = new Item();
		// The response type uses NP_AMOUNT0_20, the same item type as each input's setto prio, not
		// a boolean or percentage type.
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_NEUTRAL_RESPONSE_TYPE,
				ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		index++;

		// Config: networks to inform
		list[index] = new Item();
		// Networks and external groups use the BITS_NETWORKS and BITS_GROUPS item types. The same
		// pair appears again in every input section below.
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_NEUTRAL_NETWORKS_TO_INFORM,
				ItemType.BITS_NETWORKS, UserLevel.ADVANCED);
		index++;

		// Config: external groups to inform
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_NEUTRAL_EXT_GROUPS_TO_INFORM,
				ItemType.BITS_GROUPS, UserLevel.ADVANCED);
		index++;

		// Config: min inform interval
		list[index] = new Item();
		// Keys ending in _S are always paired with TIME_SEC here. A key held in another unit would
		// need a different item type.
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_NEUTRAL_MIN_INFORM_INTERVAL_S,
				ItemType.TIME_SEC, UserLevel.ADVANCED);
		index++;

//--------------------------------------------------------------------------------------------------------------------
// Neutral Config: Light response
		// Light response Header
		list[index] = new Item();
		list[index].setLabel("Neutral: Light response");
		index++;

		// Config: max light response wanted
		list[index] = new Item();
		// NP_PERC_ONLY is used for every max, min and setto level in this table.
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_NEUTRAL_LIGHT_RESPONSE_WANTED_MAX,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: light validity
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_NEUTRAL_LIGHT_VALIDITY_S,
				ItemType.TIME_SEC, UserLevel.ADVANCED);
		index++;

//--------------------------------------------------------------------------------------------------------------------
// Neutral Config: Level response
		// Level response Header
		list[index] = new Item();
		list[index].setLabel("Neutral: Level response");
		index++;

		// Config: Min level response wanted
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_NEUTRAL_LEVEL_MIN,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: Max level response wanted
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_NEUTRAL_LEVEL_MAX,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: Neutral setto
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_NEUTRAL_LEVEL_SETTO,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: Neutral validity
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_NEUTRAL_LEVEL_VALIDITY_S,
				ItemType.TIME_SEC, UserLevel.ADVANCED);
		index++;

//--------------------------------------------------------------------------------------------------------------------
// Neutral Config: Special inform
		// Special inform Header
		list[index] = new Item();
		list[index].setLabel("Neutral: Special inform");
		index++;

		// Config: Use limited time inform
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_NEUTRAL_USE_LIMITED_TIME_INFORM,
				ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		index++;

		// Config: # inform intervals after event
		list[index] = new Item();
		// This is the only entry using NP_AMOUNT0_100. The other numeric amounts use
		// NP_AMOUNT0_20.
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_NEUTRAL_NRINFORMINTERVALS_AFTER_EVENT,
				ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);
		index++;

		// Config: Continue to send/route after x informs disabled
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_NEUTRAL_CONTINUE_SEND_DISABLED,
				ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		index++;

//--------------------------------------------------------------------------------------------------------------------
// Digital INPUT 1 Config
		// Digital Input 1 Header
		list[index] = new Item();
		// The four input sections are identical apart from the DIGITALINn number in their keys.
		// Each has one label plus seven keys, which is 8 entries per input and 32 for all four. A
		// further input would need 8 more slots in the array.
		list[index].setLabel("Input 1: Usage");
		index++;

		// Config: use input
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN1_USE_INPUT,
				ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		index++;

		// Config: networks to inform
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN1_NETWORKS_TO_INFORM,
				ItemType.BITS_NETWORKS, UserLevel.ADVANCED);
		index++;

		// Config: external groups to inform
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN1_EXT_GROUPS_TO_INFORM,
				ItemType.BITS_GROUPS, UserLevel.ADVANCED);
		index++;

		// Config: Min level response wanted
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN1_LEVEL_MIN,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: Max level response wanted
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN1_LEVEL_MAX,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: Setto level
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: Setto level validity
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN1_LEVEL_VALIDITY_S,
				ItemType.TIME_SEC, UserLevel.ADVANCED);
		index++;

		// Config: Setto level prio
		list[index] = new Item();
		// Prio is the only input setting typed NP_AMOUNT0_20. The level settings above it stay
		// NP_PERC_ONLY.
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO_PRIO,
				ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		index++;

//--------------------------------------------------------------------------------------------------------------------
// Digital INPUT 2 Config
		// Digital Input 2 Header
		list[index] = new Item();
		list[index].setLabel("Input 2: Usage");
		index++;

		// Config: use input
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN2_USE_INPUT,
				ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		index++;

		// Config: networks to inform
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN2_NETWORKS_TO_INFORM,
				ItemType.BITS_NETWORKS, UserLevel.ADVANCED);
		index++;

		// Config: external groups to inform
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN2_EXT_GROUPS_TO_INFORM,
				ItemType.BITS_GROUPS, UserLevel.ADVANCED);
		index++;

		// Config: Min level response wanted
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN2_LEVEL_MIN,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: Max level response wanted
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN2_LEVEL_MAX,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: Setto level
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN2_LEVEL_SETTO,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: Setto level validity
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN2_LEVEL_VALIDITY_S,
				ItemType.TIME_SEC, UserLevel.ADVANCED);
		index++;

		// Config: Setto level prio
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN2_LEVEL_SETTO_PRIO,
				ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		index++;

//--------------------------------------------------------------------------------------------------------------------
// Digital INPUT 3 Config
		// Digital Input 3 Header
		list[index] = new Item();
		list[index].setLabel("Input 3: Usage");
		index++;

		// Config: use input
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN3_USE_INPUT,
				ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		index++;

		// Config: networks to inform
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN3_NETWORKS_TO_INFORM,
				ItemType.BITS_NETWORKS, UserLevel.ADVANCED);
		index++;

		// Config: external groups to inform
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN3_EXT_GROUPS_TO_INFORM,
				ItemType.BITS_GROUPS, UserLevel.ADVANCED);
		index++;

		// Config: Min level response wanted
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN3_LEVEL_MIN,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: Max level response wanted
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN3_LEVEL_MAX,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: Setto level
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN3_LEVEL_SETTO,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: Setto level validity
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN3_LEVEL_VALIDITY_S,
				ItemType.TIME_SEC, UserLevel.ADVANCED);
		index++;

		// Config: Setto level prio
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN3_LEVEL_SETTO_PRIO,
				ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		index++;

//--------------------------------------------------------------------------------------------------------------------
// Digital INPUT 4 Config
		// Digital Input 4 Header
		list[index] = new Item();
		list[index].setLabel("Input 4: Usage");
		index++;

		// Config: use input
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN4_USE_INPUT,
				ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		index++;

		// Config: networks to inform
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN4_NETWORKS_TO_INFORM,
				ItemType.BITS_NETWORKS, UserLevel.ADVANCED);
		index++;

		// Config: external groups to inform
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN4_EXT_GROUPS_TO_INFORM,
				ItemType.BITS_GROUPS, UserLevel.ADVANCED);
		index++;

		// Config: Min level response wanted
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN4_LEVEL_MIN,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: Max level response wanted
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN4_LEVEL_MAX,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: Setto level
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN4_LEVEL_SETTO,
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		index++;

		// Config: Setto level validity
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN4_LEVEL_VALIDITY_S,
				ItemType.TIME_SEC, UserLevel.ADVANCED);
		index++;

		// Config: Setto level prio
		list[index] = new Item();
		list[index].setDeviceKey(DeviceConfKey.DEVICE_CONF_DIGITALIN4_LEVEL_SETTO_PRIO,
				ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		index++;

		if (index != list.length) {
			// Error, not all info carefully filled
			// SHOULD NOT BE USED!!
		}

		return list;
	}
}
