/*
 * Builds the 22 ordered entries of the advanced settings: an EOS group of two ConfigParam-based
 * items, then four neutral groups built from DEVICE_CONF_NEUTRAL_ keys. Five entries are
 * label-only items, at indices 0, 3, 10, 13 and 18. Every parameter entry is given
 * UserLevel.ADVANCED, whether it is set with setEosParameter or setParameter. From index 4 on, the
 * neutral groups use the same ItemType sequence as the digital-input basic list, so the two lists
 * line up group for group.
 */
package com.bellavex.eosmanager.manager.config.neutral.advanced;

import com.bellavex.eosmanager.eos.c.a.device.DeviceConfKey;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class NeutralAdvancedConfig {

	public static Items.Item[] buildItems() {
		
		// The size is the last index plus one, so 21 + 1 = 22. Inserting an item means shifting
		// every later index and raising this size; otherwise an entry is overwritten or the write
		// goes out of bounds.
		Items.Item[] items = new Items.Item[22];
		
		items[0] = new Items.Item();
		items[0].setLabel("EOS");
		
		items[1] = new Items.Item();
		// setEosParameter takes a ConfigParam rather than a DeviceConfKey, so the two EOS items at
		// indices 1 and 2 use a different key set from the neutral items below them.
		items[1].setEosParameter(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
		
		items[2] = new Items.Item();
		items[2].setEosParameter(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		
		items[3] = new Items.Item();
		// The "Neutral: " prefix sets these group labels apart from the "EOS" label at index 0.
		items[3].setLabel("Neutral: Usage");
		
		items[4] = new Items.Item();
		items[4].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_USE_NEUTRAL_STATE, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		
		items[5] = new Items.Item();
		items[5].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_START_NEUTRAL_AFTER_BOOT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		
		items[6] = new Items.Item();
		items[6].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		
		items[7] = new Items.Item();
		items[7].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.ADVANCED);
		
		items[8] = new Items.Item();
		items[8].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.ADVANCED);
		
		items[9] = new Items.Item();
		items[9].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
				
		items[10] = new Items.Item();
		items[10].setLabel("Neutral: Light response");
		
		items[11] = new Items.Item();
		items[11].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		
		items[12] = new Items.Item();
		items[12].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
		
		items[13] = new Items.Item();
		// Comes before the level-response group, indices 14 to 17, which holds three percentage
		// items followed by one time item.
		items[13].setLabel("Neutral: Level response");
		
		items[14] = new Items.Item();
		items[14].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		
		items[15] = new Items.Item();
		items[15].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		
		items[16] = new Items.Item();
		items[16].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

		items[17] = new Items.Item();
		items[17].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
		
		items[18] = new Items.Item();
		// Comes before the last group, indices 19 to 21, which ends the array.
		items[18].setLabel("Neutral: Special inform");
		
		items[19] = new Items.Item();
		items[19].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		
		items[20] = new Items.Item();
		items[20].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);
		
		items[21] = new Items.Item();
		items[21].setParameter(DeviceConfKey.DEVICE_CONF_NEUTRAL_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		
		int length = items.length;
		
		return items;
		
	}	
	
}
