/*
 * Builds the fixed, ordered list of 52 Items that makes up a settings screen: 10 label Items act
 * as group headers, and each is followed by the parameter Items of its group until the next label.
 * Each parameter Item binds one configuration key, taken from DeviceConfig or ConfigParam, to an
 * ItemType and to UserLevel.EXPERT, which every parameter entry here uses. Each call creates a new
 * array and new Item objects. Every Item is constructed before its setLabel or setParameter call.
 */
package com.bellavex.eosmanager.manager.info;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.params.device.DeviceConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class SettingsListFactory {
	
	//create a list with all settings, grouped under label items
	public static Item[] createSettingsList() {
		// The size must equal the last index used plus one (51 + 1 = 52). Adding an entry without
		// raising it throws ArrayIndexOutOfBoundsException. Raising it without filling the new
		// slot leaves a null in the returned array.
		Item[] settings = new Item[52];
		int i=0;		
		
		// Index 0 is a label, so the list opens with a header. Grouping comes only from position:
		// an Item belongs to the nearest label above it.
		settings[0] = new Item();
		settings[0].setLabel("Internal PIR behaviour");	
		settings[1] = new Item();
		// This group holds just this one DeviceConfig parameter.
		settings[1].setParameter(DeviceConfig.DEVICE_CONF_MOTION_PRIORITY, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);	
		settings[2] = new Item();
		settings[2].setLabel("Temperature Behaviour");	
		settings[3] = new Item();
		// The temperature group spans indices 3 to 7. The boolean that turns temperature use on
		// comes before the four values it governs.
		settings[3].setParameter(DeviceConfig.DEVICE_CONF_TEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);	
		settings[4] = new Item();
		settings[4].setParameter(DeviceConfig.DEVICE_CONF_TEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);	
		settings[5] = new Item();
		settings[5].setParameter(DeviceConfig.DEVICE_CONF_TEMP_STOP_OUTPUT_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);	
		settings[6] = new Item();
		settings[6].setParameter(DeviceConfig.DEVICE_CONF_TEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);	
		settings[7] = new Item();
		settings[7].setParameter(DeviceConfig.DEVICE_CONF_TEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		settings[8] = new Item();
		settings[8].setLabel("Vout reading");	
		settings[9] = new Item();
		// Indices 35 and 36 use two different ConfigParam keys that share the NP_TIME10MS type, so
		// both appear as separate editable entries.
		settings[9].setParameter(DeviceConfig.DEVICE_CONF_VOUT_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);	
		settings[10] = new Item();
		settings[10].setParameter(DeviceConfig.DEVICE_CONF_VOUT_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);	
		settings[11] = new Item();
		settings[11].setParameter(DeviceConfig.DEVICE_CONF_VOUT_DISCONNECT_VOLTAGETIMES1000, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);	
		settings[12] = new Item();
		settings[12].setLabel("Sensor sharing");	
		settings[13] = new Item();
		// Indices 13 to 21 form three triples, for motion, light and level. Each triple keeps the
		// same order: groups used (BITS_GROUPS), networks to inform (BITS_NETWORKS), shared to
		// groups (BITS_GROUPS).
		settings[13].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);		
		settings[14] = new Item();
		settings[14].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);		
		settings[15] = new Item();
		settings[15].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
		settings[16] = new Item();
		settings[16].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);		
		settings[17] = new Item();
		settings[17].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);		
		settings[18] = new Item();
		settings[18].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);		
		settings[19] = new Item();
		settings[19].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);		
		settings[20] = new Item();
		settings[20].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);		
		settings[21] = new Item();
		settings[21].setParameter(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);		
		settings[22] = new Item();
		// This key comes from DeviceConfig rather than ConfigParam, yet it still sits under the
		// "Sensor sharing" label because it comes before the "Misc" label at index 23.
		settings[22].setParameter(DeviceConfig.DEVICE_CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		settings[23] = new Item();
		settings[23].setLabel("Misc");
		settings[24] = new Item();
		// The Misc group spans indices 24 to 29. It mixes identifiers, a group bit mask, two
		// coordinates typed NP_PERC_ONLY and an hour-based interval.
		settings[24].setParameter(ConfigParam.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
		settings[25] = new Item();
		settings[25].setParameter(ConfigParam.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
		settings[26] = new Item();
		settings[26].setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
		settings[27] = new Item();
		settings[27].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
		settings[28] = new Item();
		settings[28].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
		settings[29] = new Item();
		settings[29].setParameter(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
		
		settings[30] = new Item();
		// The registration group holds two boolean parameters, at indices 31 and 32.
		settings[30].setLabel("EOS Registration");
		settings[31] = new Item();
		settings[31].setParameter(ConfigParam.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		settings[32] = new Item();
		settings[32].setParameter(ConfigParam.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);		
		settings[33] = new Item();
		// The broadcaster group is the largest, with ten parameters at indices 34 to 43. Most of
		// them use NP_AMOUNT0_20, and the first two are timing values.
		settings[33].setLabel("EOS Broadcaster");
		settings[34] = new Item();
		settings[34].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);
		settings[35] = new Item();
		settings[35].setParameter(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);	
		settings[36] = new Item();
		settings[36].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);	
		settings[37] = new Item();
		settings[37].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		settings[38] = new Item();
		settings[38].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		settings[39] = new Item();
		settings[39].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		settings[40] = new Item();
		settings[40].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		settings[41] = new Item();
		settings[41].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		settings[42] = new Item();
		settings[42].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		settings[43] = new Item();
		settings[43].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		
		settings[44] = new Item();
		// The scanner window and interval both use NP_TIMEMS, so they are handled with the same
		// type.
		settings[44].setLabel("EOS Scanner");
		settings[45] = new Item();
		settings[45].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
		settings[46] = new Item();
		settings[46].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
		
		settings[47] = new Item();
		// The power amplifier group holds two boolean parameters.
		settings[47].setLabel("Power Amplifier");
		settings[48] = new Item();
		settings[48].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
		settings[49] = new Item();
		settings[49].setParameter(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		
		settings[50] = new Item();
		// This last label sits at index 50, and its single parameter takes index 51, the final
		// slot, so the array is completely filled.
		settings[50].setLabel("Authentication security");
		settings[51] = new Item();
		settings[51].setParameter(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		
		i = settings.length;
		
		// The returned array and its Items are newly created by this call. Changes a caller makes
		// to them do not carry into the list built by a later call.
		return settings;
	}
}
