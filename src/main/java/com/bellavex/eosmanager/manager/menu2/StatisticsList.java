/*
 * Builds the fixed list of entries for a statistics menu as one array of Items.Item, in the order
 * they are written. Nine section headings are made with setLabel, and each heading is followed by
 * entries that setParameter binds to a key from CurrentValue, DeviceCurrent, EosStatField or
 * LightStatKeys, with a display type and UserLevel.BEVER. The single static method keeps no state
 * and allocates new Item objects on every call.
 */
package com.bellavex.eosmanager.manager.menu2;

import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.datapoint.DeviceCurrent;
import com.bellavex.eosmanager.eos.datapoint.LightStatKeys;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class StatisticsList {
	/**
	 * Uses one running index: the first entry is written at item[0], then each later entry is
	 * created with item[++i] and configured through item[i] on the next line, so each
	 * create/configure pair must stay together and in this order.
	 */
	public static Items.Item[] createStatisticItems(){

		// The size 73 equals exactly the 9 headings plus 64 parameter entries
		// (5+12+6+6+7+10+14+3+1), so the final ++i reaches 72, the last slot. Adding an entry
		// without raising this number makes item[++i] throw ArrayIndexOutOfBoundsException, and
		// removing one leaves a null slot at the end.
		Items.Item item[] = new Items.Item[73];
		int i = 0;
		// Index 0 is filled without incrementing, so the first heading occupies slot 0 and i
		// already points at it when setLabel runs.
		item[i] = new Items.Item();
		item[i].setLabel("Authentication");
		item[++i] = new Items.Item();
		// The type prefix follows the key's class throughout this list: CurrentValue and
		// DeviceCurrent keys get CURR_ types, while EosStatField and LightStatKeys keys get STAT_
		// types. This is the only entry using CURR_TIME_MIN.
		item[i].setParameter(CurrentValue.EOS_CURR_TIME_AUTHORIZED, 
				Items.ItemType.CURR_TIME_MIN, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, 
				Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		// This key comes from DeviceCurrent rather than CurrentValue but is still paired with
		// CURR_NORMAL, like the other current-value entries.
		item[i].setParameter(DeviceCurrent.CURR_TEST_MODE_USED, 
				Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		// Heading entries get only a label with no key, type or user level. By the running index,
		// the headings land at slots 0, 6, 19, 26, 33, 41, 52, 67 and 71.
		item[i].setLabel("EOS Packet handling");
		item[++i] = new Items.Item();
		// The twelve packet-handling counters occupy slots 7 to 18, including the five hop-count
		// buckets from 1 hop up to more than 4 hops.
		item[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORME, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_SEND, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setLabel("EOS Buffers");
		item[++i] = new Items.Item();
		// Buffer sizes come in OVERALL/STARTUP pairs for the forward TX, TX and RX buffers,
		// filling slots 20 to 25.
		item[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		// error
		item[++i] = new Items.Item();
		item[i].setLabel("Errors");
		item[++i] = new Items.Item();
		// The six error entries fill slots 27 to 32: three counters followed by the last error's
		// code, line number and file name.
		item[i].setParameter(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		// sensors
		item[++i] = new Items.Item();
		item[i].setLabel("Sensors");
		item[++i] = new Items.Item();
		// Most sensor entries use LightStatKeys rather than EosStatField keys, yet they take the
		// same STAT_NORMAL type.
		item[i].setParameter(LightStatKeys.STAT_DEBUG_NR_PLB_DLS_READINGS, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(LightStatKeys.STAT_DEBUG_NR_PLB_DLS_READINGS_FAILED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(LightStatKeys.STAT_DEBUG_NR_PLB_DLS_EXTERNAL_GROUPS_INFORMED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(LightStatKeys.STAT_DEBUG_NR_PLBTEMP_READINGS_OVERHEATED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(LightStatKeys.STAT_DEBUG_NR_PLBTEMP_READINGS_FAILED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(LightStatKeys.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		// This EosStatField key is placed after the Sensors heading only because of its position
		// in the array; it is the last entry in that group, at slot 40.
		item[i].setParameter(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		// sensor sharing
		item[++i] = new Items.Item();
		item[i].setLabel("Sensor Sharing");
		item[++i] = new Items.Item();
		// In Sensor Sharing, times since an event use CURR_TIME_SEC and the matching values use
		// CURR_NORMAL. Motion has two time entries and no value entry, while light and level each
		// have shared/used time and value entries, giving 10 entries in slots 42 to 51.
		item[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, 
				Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, 
				Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, 
				Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED,
				Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S,
				Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED,
				Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S,
				Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED,
				Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S,
				Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED,
				Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
		// flash
		item[++i] = new Items.Item();
		item[i].setLabel("Flash");
		item[++i] = new Items.Item();
		// The Flash group has 14 entries in slots 53 to 66: two failure counters, then six FLASHED
		// counters and six TO_DEFAULT counters. Both runs list the record kinds in the same order:
		// EOSCONF, EOSINFO, EOSSTAT, DEVICECONF, DEVICEINFO, DEVICESTAT.
		item[i].setParameter(EosStatField.EOS_STAT_DATA_ERASE_FAILED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DATA_STORE_FAILED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_FLASHED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_FLASHED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_FLASHED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);	
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);		
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

		item[++i] = new Items.Item();
		item[i].setLabel("Sensor administration");
		item[++i] = new Items.Item();
		// The three external-sensor usage counters for motion, light and level fill slots 68 to 70
		// under the Sensor administration heading at 67.
		item[i].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		item[++i] = new Items.Item();
		item[i].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		item[++i] = new Items.Item();
		item[i].setLabel("EOS Ble Service");
		item[++i] = new Items.Item();
		// This entry takes slot 72, the last one the 73-element array provides, so anything added
		// after it needs a larger array size.
		item[i].setParameter(EosStatField.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, 
				Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		int length = item.length;
		// Returns the newly allocated array. Because each call builds fresh Item objects, changes
		// a caller makes to the returned entries do not carry over into the next call's list.
		return item;
	}	 
}
