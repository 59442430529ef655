/*
 * Builds a fixed array of 73 Item objects that lists device settings in order, mixing heading
 * entries with editable parameter entries. A heading is an Item that only gets a label. A
 * parameter entry is configured with a parameter constant, an ItemType and a UserLevel. The
 * constants come from two sources, DeviceConfParam and ConfigParam, and both go through the same
 * configure call. One running index fills the array front to back, so position alone ties each
 * setting to the heading before it, and each call builds new objects with no state kept between
 * calls.
 */
package com.bellavex.eosmanager.manager.config.settings;

import com.bellavex.eosmanager.eos.device.params.DeviceConfParam;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no fields, so the one static method is the whole catalog and no instance is ever needed.
 */
public class SettingsCatalog{
	
	/**
	 * Builds the setting items. Each item represents a setting
	 * @return Array of Items describing the available setting in an EOS Device
	 */
	public static Item[] buildSettingItems(){
		// The size is hard-coded and must equal the number of entries written below. There are
		// exactly 73, at indices 0 to 72, so every slot is filled and none is left null. Adding an
		// entry without raising this number makes the last write throw
		// ArrayIndexOutOfBoundsException. Removing one without lowering it leaves a null in the
		// final slot of the returned array.
		Item[] items=new Item[73];
		
		// Running write position. Each entry is stored at its current value, and it is advanced
		// before the next new Item, so the order of the blocks below is exactly the order of the
		// returned array.
		int childIndex=0;
		
/******************************Behaviour Settings*********************************/
		
		items[childIndex]=new Item();
		items[childIndex].setLabel("Output behaviour");
		childIndex++;
		items[childIndex]=new Item();
		// The configure arguments are always the parameter constant, the ItemType and the
		// UserLevel, in that order. The six parameter items under this first heading (indices 1 to
		// 6) are the only ones given UserLevel.BEVER.
		items[childIndex].configure(DeviceConfParam.CONF_BASE_OUTPUT_MIN_PERC,ItemType.NP_PERC_ONLY,UserLevel.BEVER);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_BASE_OUTPUT_MAX_PERC,ItemType.NP_PERC_ONLY,UserLevel.BEVER);	
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_BASE_OUTPUT_ALLOW_0PERC,ItemType.BOOLEAN_ITEM,UserLevel.BEVER);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_BASE_OUTPUT_MIN_PERC_TO_OUTPUT,ItemType.NP_PERC_ONLY,UserLevel.BEVER);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_USE_INTERNAL_POWER_LEVEL_SCALING,ItemType.BOOLEAN_ITEM,UserLevel.BEVER);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_INTERNAL_POWER_LEVEL_MAX_PERC,ItemType.NP_PERC_ONLY,UserLevel.BEVER);
		childIndex++;
		items[childIndex]=new Item();
		// Heading for six entries at indices 8 to 13.
		items[childIndex].setLabel("Startup behaviour");
		childIndex++;
		items[childIndex]=new Item();
		// The only entry typed NP_PERC_WITH_W_EXACT. From here to the end of the array every
		// parameter item is given UserLevel.EXPERT, so moving a setting to another level means
		// editing that entry's own call.
		items[childIndex].configure(DeviceConfParam.CONF_STARTUP_OUTPUT_PERC,ItemType.NP_PERC_WITH_W_EXACT,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS,ItemType.NP_SPEED_DS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_STARTUP_MIN_TIME_S,ItemType.TIME_SEC,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_COLDSTART_MIN_TIME_S,ItemType.TIME_SEC,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		// This and the two temperature entries in the Temperature Behaviour group are the only
		// three using NP_SIGNED_TEMP.
		items[childIndex].configure(DeviceConfParam.CONF_COLDSTART_TEMPERATURE_CELCIUS,ItemType.NP_SIGNED_TEMP,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_COLDSTART_SPEED_DS,ItemType.NP_SPEED_DS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].setLabel("Test mode Behaviour");
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,ItemType.TIME_MIN,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_TESTMODE_FADE_IN_SPEED_DS,ItemType.NP_SPEED_DS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_TESTMODE_FADE_OUT_SPEED_DS,ItemType.NP_SPEED_DS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].setLabel("Internal PIR behaviour");
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_MOTION_PRIORITY,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].setLabel("Temperature Behaviour");
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_LLTEMP_USED,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_LLTEMP_START_DIM_CELCIUS,ItemType.NP_SIGNED_TEMP,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_LLTEMP_STOP_LL_CELCIUS,ItemType.NP_SIGNED_TEMP,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_LLTEMP_SAMPLING_INT_S,ItemType.TIME_SEC,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_LLTEMP_NR_SAMPLING_FOR_AVG,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].setLabel("Sensor sharing");
		childIndex++;
		items[childIndex]=new Item();
		// Sensor sharing switches to ConfigParam constants. The motion, light and level sets each
		// come as three entries in the same order: external groups used, networks to inform,
		// groups shared to. The networks entry is typed BITS_NETWORKS and the two group entries
		// BITS_GROUPS.
		items[childIndex].configure(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED,ItemType.BITS_GROUPS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM,ItemType.BITS_NETWORKS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS,ItemType.BITS_GROUPS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED,ItemType.BITS_GROUPS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM,ItemType.BITS_NETWORKS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS,ItemType.BITS_GROUPS,UserLevel.EXPERT);
		
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED,ItemType.BITS_GROUPS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM,ItemType.BITS_NETWORKS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS,ItemType.BITS_GROUPS,UserLevel.EXPERT);
				
		
		childIndex++;
		items[childIndex]=new Item();
		// Belongs under the Sensor sharing heading with the nine ConfigParam entries before it,
		// because no label comes between them, even though it draws on DeviceConfParam.
		items[childIndex].configure(DeviceConfParam.CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].setLabel("Misc");
		childIndex++;
		items[childIndex]=new Item();
		// Map id and site id use NP_AMOUNT0_100, while the counts in the broadcaster group use
		// NP_AMOUNT0_20. The X and Y coordinates below reuse NP_PERC_ONLY, the same type as the
		// output percentages.
		items[childIndex].configure(ConfigParam.EOS_CONF_DEVICE_MAP_ID,ItemType.NP_AMOUNT0_100,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_SITE_ID,ItemType.NP_AMOUNT0_100,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS,ItemType.BITS_GROUPS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,ItemType.NP_TIMEHOUR,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		// The EOS Registration, EOS Broadcaster, EOS Scanner and Power Amplifier groups hold only
		// ConfigParam constants. DeviceConfParam entries appear again under the Led board heading.
		items[childIndex].setLabel("EOS Registration");
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_BLE_STORE_DEVICES,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_BLE_RECORD_RSSI,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].setLabel("EOS Broadcaster");
		childIndex++;
		items[childIndex]=new Item();
		// Each timing entry's item type matches the unit suffix of its constant: _100MS with
		// NP_TIME100MS, the two _10MS intervals with NP_TIME10MS, and the scanner's _MS entries
		// with NP_TIMEMS.
		items[childIndex].configure(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS,ItemType.NP_TIME100MS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,ItemType.NP_TIME10MS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		// Sits next to the CONNECT_ interval above. These are two separate constants that share
		// one item type, and each gets its own entry.
		items[childIndex].configure(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,ItemType.NP_TIME10MS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		// Heading for two entries at indices 59 and 60, the scan window and the scan interval.
		items[childIndex].setLabel("EOS Scanner");
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS,ItemType.NP_TIMEMS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS,ItemType.NP_TIMEMS,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].setLabel("Power Amplifier");
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
		
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].setLabel("Led board output behaviour");
		childIndex++;
		items[childIndex]=new Item();
		// Only entry in the Led board group, at index 65. The next heading follows directly after
		// it.
		items[childIndex].configure(DeviceConfParam.CONF_OUTPUT_PWM_PRESCALER,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);		
		
		childIndex++;
		items[childIndex]=new Item();
		// Heading at index 66 for a single boolean entry at index 67.
		items[childIndex].setLabel("Authentication security");
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		// Last group: the heading at index 68 and four DeviceConfParam entries at indices 69 to
		// 72, which close the array.
		items[childIndex].setLabel("Stat broadcaster");
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_STAT_BROADCAST_USE,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);	
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_STAT_BROADCAST_INTERVAL_M,ItemType.TIME_MIN,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		items[childIndex].configure(DeviceConfParam.CONF_STAT_BROADCAST_TARGET_DEVICE_ID,ItemType.NP_AMOUNT0_100,UserLevel.EXPERT);
		childIndex++;
		items[childIndex]=new Item();
		// Index 72 fills the final slot, and childIndex is not advanced after it. Appending
		// another entry therefore needs an increment before it and a matching rise in the array
		// size above.
		items[childIndex].configure(DeviceConfParam.CONF_STAT_BROADCAST_HOPS,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
		
		int length=items.length;
		// The array is returned as built. Each call creates new Item objects, none of them shared
		// with an earlier result, so a caller changing its items leaves other results as they
		// were.
		return items;
	}
}
