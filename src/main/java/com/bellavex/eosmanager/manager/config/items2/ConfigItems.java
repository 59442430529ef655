/*
 * Builds the list of expert-level settings as a fixed array of 39 Item entries, where array
 * position is the only ordering. Six titled separator entries split the array into sections, and
 * each separator comes just before the parameters of its section. Every other entry pairs a config
 * parameter with an item type that sets how its value is shaped, such as a group or network set, a
 * bounded number, a time unit or a yes/no flag.
 */
package com.bellavex.eosmanager.manager.config.items2;

import static com.bellavex.eosmanager.eos.config2.ConfigParam.*;
import static com.bellavex.eosmanager.main.UserLevel.EXPERT;
import static com.bellavex.eosmanager.manager.items3.Items.ItemType.*;

import com.bellavex.eosmanager.manager.items3.Items.Item;

public class ConfigItems {
	
	// Builds the expert settings list: header items followed by their parameters.
	public static Item[] createItems(){
		// The size must equal the highest index used plus one. Adding an entry without raising it
		// throws ArrayIndexOutOfBoundsException, and a larger size leaves unfilled slots null.
		Item[] items = new Item[39];
		items[0] = new Item();
		items[0].setSeparator("Sensor sharing");
		items[1] = new Item();
		// The motion, light and level sensors each get the same three parameters in the same
		// order: external groups used, networks to inform and groups shared to. Group parameters
		// use BITS_GROUPS and network parameters use BITS_NETWORKS.
		items[1].configure(EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, BITS_GROUPS, EXPERT);
		items[2] = new Item();
		items[2].configure(EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, BITS_NETWORKS, EXPERT);
		items[3] = new Item();
		items[3].configure(EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, BITS_GROUPS, EXPERT);
		items[4] = new Item();
		items[4].configure(EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, BITS_GROUPS, EXPERT);
		items[5] = new Item();
		items[5].configure(EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, BITS_NETWORKS, EXPERT);
		items[6] = new Item();
		items[6].configure(EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, BITS_GROUPS, EXPERT);
		items[7] = new Item();
		items[7].configure(EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, BITS_GROUPS, EXPERT);
		items[8] = new Item();
		items[8].configure(EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, BITS_NETWORKS, EXPERT);
		items[9] = new Item();
		items[9].configure(EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, BITS_GROUPS, EXPERT);
		items[10] = new Item();
		items[10].setSeparator("Misc");
		items[11] = new Item();
		// The device map id and the site id share the NP_AMOUNT0_100 type.
		items[11].configure(EOS_CONF_DEVICE_MAP_ID, NP_AMOUNT0_100, EXPERT);
		items[12] = new Item();
		items[12].configure(EOS_CONF_SITE_ID, NP_AMOUNT0_100, EXPERT);
		items[13] = new Item();
		items[13].configure(EOS_CONF_DEVICE_PART_OF_GROUPS, BITS_GROUPS, EXPERT);
		items[14] = new Item();
		// The X and Y coordinates both use NP_PERC_ONLY.
		items[14].configure(EOS_CONF_DEVICE_COORDINATES_X, NP_PERC_ONLY, EXPERT);
		items[15] = new Item();
		items[15].configure(EOS_CONF_DEVICE_COORDINATES_Y, NP_PERC_ONLY, EXPERT);
		items[16] = new Item();
		items[16].configure(EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, NP_TIMEHOUR, EXPERT);
		items[17] = new Item();
		items[17].setSeparator("EOS Registration");
		items[18] = new Item();
		items[18].configure(EOS_CONF_BLE_STORE_DEVICES, BOOLEAN_ITEM,EXPERT);
		items[19] = new Item();
		items[19].configure(EOS_CONF_BLE_RECORD_RSSI, BOOLEAN_ITEM,EXPERT);
		items[20] = new Item();
		items[20].setSeparator("EOS Broadcaster");
		items[21] = new Item();
		// The time type follows the unit in each parameter's suffix. The presence report ends in
		// 100MS and uses NP_TIME100MS, while the two advertisement intervals end in 10MS and use
		// NP_TIME10MS.
		items[21].configure(EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, NP_TIME100MS,EXPERT);
		items[22] = new Item();
		items[22].configure(EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, NP_TIME10MS,EXPERT);
		items[23] = new Item();
		items[23].configure(EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, NP_TIME10MS,EXPERT);
		items[24] = new Item();
		// The remaining broadcaster counts and the power level all use NP_AMOUNT0_20.
		items[24].configure(EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, NP_AMOUNT0_20,EXPERT);
		items[25] = new Item();
		items[25].configure(EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, NP_AMOUNT0_20,EXPERT);
		items[26] = new Item();
		items[26].configure(EOS_CONF_BLE_BROADCAST_POWER_LEVEL, NP_AMOUNT0_20,EXPERT);
		items[27] = new Item();
		items[27].configure(EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, NP_AMOUNT0_20,EXPERT);
		items[28] = new Item();
		items[28].configure(EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, NP_AMOUNT0_20,EXPERT);
		items[29] = new Item();
		items[29].configure(EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, NP_AMOUNT0_20,EXPERT);
		items[30] = new Item();
		items[30].configure(EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, NP_AMOUNT0_20,EXPERT);
		items[31] = new Item();
		items[31].setSeparator("EOS Scanner");
		items[32] = new Item();
		// The scan window and scan interval are both set in milliseconds through NP_TIMEMS.
		items[32].configure(EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, NP_TIMEMS,EXPERT);
		items[33] = new Item();
		items[33].configure(EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, NP_TIMEMS,EXPERT);
		items[34] = new Item();
		items[34].setSeparator("Power Amplifier");
		items[35] = new Item();
		items[35].configure(EOS_CONF_PA_USE_EXTERNAL_ANT, BOOLEAN_ITEM,EXPERT);
		items[36] = new Item();
		items[36].configure(EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, BOOLEAN_ITEM,EXPERT);
		items[37] = new Item();
		items[37].setSeparator("Authentication security");
		items[38] = new Item();
		// Index 38 is the last slot, which is items.length minus one.
		items[38].configure(EOS_CONF_AUTH_FIXED_CHALLENGE, BOOLEAN_ITEM,EXPERT);
		
		int length = items.length;
		
		// Each call allocates a new array and new Item objects, so changes a caller makes to the
		// result do not reach later calls.
		return items;
	}

}
