/*
 * Builds the ordered list of descriptors used to show device statistics, grouped into labelled
 * sections. Each section is one label item followed by its status items. A status item pairs a
 * status key with an item type and a user level. The single static method keeps no state between
 * calls: every call makes a fresh array of new Item objects and fills it in the order written
 * here, so array order is section order.
 */
package com.bellavex.eosmanager.manager.info.items;

import com.bellavex.eosmanager.eos.stats.EosCurrentStatus;
import com.bellavex.eosmanager.eos.stats.EosStatStatus;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no fields and exposes only the static factory below; nothing needs to be created or set up
 * before calling it.
 */
public class StatsDescriptors {

	/**
	 * Returns exactly 93 items: nine section labels and 84 status items. Every slot is filled, so
	 * callers get no null entries as long as the size expression and the filled slots stay in
	 * step.
	 */
	public static Item[] createDescriptors() {
		// Every item from the Connectivity section onward uses this STAT_NORMAL type. The first
		// section names its types one by one instead, because it mixes EosCurrentStatus and
		// EosStatStatus keys and also uses the time variants.
		ItemType normalItem = ItemType.STAT_NORMAL;
		
		// each section: one label item followed by its status items
		Item[] myItems = new Item[1 + 6 + 1 + 30 + 1 + 12 + 1 + 6 + 1 + 6 + 1 + 5 + 1 + 15 + 1 + 3 + 1 + 1];
		// Write cursor into myItems. The size terms sum to 7+31+13+7+7+6+16+4+2 = 93, and i ends
		// at 93 after the last section. Adding an item without raising its term throws
		// ArrayIndexOutOfBoundsException at that slot. Dropping one without lowering its term
		// leaves a null at the end of the array.
		int i = 0;

		// Authentication
		myItems[i] = new Item();
		// The post-increment belongs on the setter line. The Item is created at slot i, configured
		// there, and only then does i move on. Moving the ++ to the creation line would call the
		// setter on the next, still-null slot and throw a NullPointerException.
		myItems[i++].setLabel("Authentication");
		myItems[i] = new Item();
		// The two time items keep key and type in the same family: current-status keys get CURR_
		// types and stat keys get STAT_ types. The stat pair at the next two positions follows the
		// same rule with STAT_TIME_MIN and STAT_NORMAL.
		myItems[i++].setStatus(EosCurrentStatus.CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosCurrentStatus.CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_TIME_MIN,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosCurrentStatus.CURR_SEC_CHALLENGE_TO_APP, ItemType.CURR_NORMAL,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosCurrentStatus.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL,  UserLevel.BEVER);
		
		// Connectivity
		myItems[i] = new Item();
		// The Connectivity label sits at index 7. Ten neighbour slots, numbered 0 to 9, follow
		// with three stats each, which gives the 30 term of the size. Each group is written in the
		// same order: device id, average RSSI, packets received.
		myItems[i++].setLabel("Connectivity");
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR0_DEVICE_ID, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR0_AVG_RSSI, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, normalItem,  UserLevel.BEVER);
		
		// Neighbour 1 repeats neighbour 0's three-stat pattern. The groups go in ascending
		// neighbour number, so neighbour n's device id lands at index 8 + 3n.
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR1_DEVICE_ID, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR1_AVG_RSSI, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, normalItem,  UserLevel.BEVER);

		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR2_DEVICE_ID, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR2_AVG_RSSI, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, normalItem,  UserLevel.BEVER);
		
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR3_DEVICE_ID, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR3_AVG_RSSI, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, normalItem,  UserLevel.BEVER);
		
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR4_DEVICE_ID, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR4_AVG_RSSI, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, normalItem,  UserLevel.BEVER);
		
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR5_DEVICE_ID, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR5_AVG_RSSI, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, normalItem,  UserLevel.BEVER);
		
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR6_DEVICE_ID, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR6_AVG_RSSI, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, normalItem,  UserLevel.BEVER);
		
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR7_DEVICE_ID, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR7_AVG_RSSI, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, normalItem,  UserLevel.BEVER);
		
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR8_DEVICE_ID, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR8_AVG_RSSI, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, normalItem,  UserLevel.BEVER);
		
		myItems[i] = new Item();
		// Last neighbour group, at indexes 35 to 37. After this block i is 38, which is the slot
		// for the next label.
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR9_DEVICE_ID, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR9_AVG_RSSI, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, normalItem,  UserLevel.BEVER);
		
		// EOS Packet handling
		myItems[i] = new Item();
		// Label at index 38, followed by 12 packet counters at 39 to 50. This matches the 1 + 12
		// terms of the size.
		myItems[i++].setLabel("EOS Packet handling");
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_PACKETS_HANDLED, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_PACKETS_FORWARDED, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_PACKETS_FORME, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_PACKETS_SEND, normalItem,  UserLevel.BEVER);
		
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		// These five counters split the not-direct packets into buckets of one, two, three and
		// four hops, then more than four.
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_PACKETS_NOT_DIRECT_1HOP, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_PACKETS_NOT_DIRECT_2HOP, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_PACKETS_NOT_DIRECT_3HOP, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_PACKETS_NOT_DIRECT_4HOP, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		// Last packet-handling item, at index 50.
		myItems[i++].setStatus(EosStatStatus.STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, normalItem,  UserLevel.BEVER);
		
		// Buffers
		myItems[i] = new Item();
		// Label at 51 and six items at 52 to 57. The items are maximum buffer sizes for forward
		// TX, TX and RX, each given as an overall value followed by a startup value.
		myItems[i++].setLabel("EOS Buffers");
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, normalItem,  UserLevel.BEVER);

		// Errors
		myItems[i] = new Item();
		// Label at 58 and six items at 59 to 64. The items are three fault counters followed by
		// the last error's code, line number and file name.
		myItems[i++].setLabel("Errors");
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_NR_HARDFAULTS, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_NR_APP_ERRORS, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_NR_SD_ASSERTS, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_LAST_ERROR_CODE, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_LAST_ERROR_LINE_NR, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_LAST_ERROR_FILE_NAME, normalItem,  UserLevel.BEVER);

		// Flash
		myItems[i] = new Item();
		// Label at 65 and five flash counters at 66 to 70, for the 1 + 5 terms.
		myItems[i++].setLabel("Flash");
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_NR_FLASH_CONF, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_NR_FLASH_INFO, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_NR_FLASH_STAT_TIMED, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_NR_FLASH_SENS, normalItem,  UserLevel.BEVER);

		// Authentication
		myItems[i] = new Item();
		// Same label text as the first section, so the label alone does not tell the two sections
		// apart. This one sits at index 71 and holds 15 stat counters at 72 to 86: five security
		// counts, then ten result slots.
		myItems[i++].setLabel("Authentication");
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_SEC_NR_DEVICES_ADDED, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_SEC_NR_DEVICES_REMOVED, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_SEC_NR_AUTHORIZED, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_SEC_NR_UNAUTHORIZE, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_SEC_NR_SUPER_SECRET, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		// The auth result slots run 0 to 9 in ascending order, each with the STAT_NORMAL type.
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_SEC_AUTH_RESULT0, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_SEC_AUTH_RESULT1, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_SEC_AUTH_RESULT2, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_SEC_AUTH_RESULT3, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_SEC_AUTH_RESULT4, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_SEC_AUTH_RESULT5, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_SEC_AUTH_RESULT6, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_SEC_AUTH_RESULT7, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_SEC_AUTH_RESULT8, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_SEC_AUTH_RESULT9, normalItem,  UserLevel.BEVER);

		// Sensors
		myItems[i] = new Item();
		// Label at 87 and three items at 88 to 90, for the 1 + 3 terms.
		myItems[i++].setLabel("Sensors");
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_NR_POWER_MANAGER_UDPATES, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER, normalItem,  UserLevel.BEVER);
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, normalItem,  UserLevel.BEVER);

		// Bootload trigger
		myItems[i] = new Item();
		// Final section: label at 91 and its one item at 92, the last index of the 93-slot array.
		myItems[i++].setLabel("Bootload trigger");
		myItems[i] = new Item();
		myItems[i++].setStatus(EosStatStatus.STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR, normalItem,  UserLevel.BEVER);

		// At this point i equals myItems.length. The array and every Item in it were created
		// during this call, so a caller may change them without affecting what later calls return.
		return myItems;
	}
	
}
