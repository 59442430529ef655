/*
 * Builds a fixed, ordered table of 111 status items for the EOS manager, returned as an array in
 * one pass. Entries made with setLabel act as group headings, and each is followed by the field
 * entries that setField binds to it. Each field entry pairs an EOS field constant with a value
 * kind and with BEVER. Array order is the only grouping, so the position of an entry decides which
 * heading it sits under.
 */
package com.bellavex.eosmanager.manager.configuration;

import static com.bellavex.eosmanager.eos.config2.CurrentValue.*;
import static com.bellavex.eosmanager.eos.config2.EosStatField.*;
import static com.bellavex.eosmanager.main.UserLevel.BEVER;
import static com.bellavex.eosmanager.manager.items3.Items.ItemType.*;

import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.manager.items3.Items.Item;

/**
 * Holds no state and no fields; its only member is the static builder below, so each call yields a
 * new, independent table.
 */
public class StatusItemTable {
    /**
     * Fills a new array slot by slot in source order and returns it; no caller input changes what
     * is built. Ends with n at 111, the exact array length, so every slot holds a non-null Item.
     */
    public static Item[] buildItems() {
        // The size must match the number of entries added below. Adding an entry without raising
        // 111 makes the final i[n] = new Item() throw ArrayIndexOutOfBoundsException. Removing one
        // leaves a null slot at the end.
        Item i[] = new Item[111];
        // Next free slot. It is read twice per entry: once to store the new Item and once,
        // post-incremented, to configure it.
        int n = 0;

        // Each entry takes two statements. i[n] stores a fresh Item, then i[n++] calls the setter
        // on that same slot and only then advances n. Moving the increment to the first statement
        // would call the setter on the still-empty next slot and fail with a NullPointerException.
        // This heading lands at index 0 and its four fields at 1 to 4.
        i[n] = new Item();
        i[n++].setLabel("Authentication");
        i[n] = new Item();
        // The first two fields use the EOS_CURR_ constants with CURR_ kinds (CURR_TIME_MIN here),
        // while the next two use EOS_STAT_ constants with STAT_NORMAL. The value kind is chosen to
        // match the family of the field beside it.
        i[n++].setField(EOS_CURR_TIME_AUTHORIZED, CURR_TIME_MIN, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_CURR_AUTHORIZED_DEVICE_ID, CURR_NORMAL, BEVER);
        i[n] = new Item();
        // Written with the EosStatField qualifier, although the static import of EosStatField.*
        // would also resolve the bare name; both forms refer to the same constant.
        i[n++].setField(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, STAT_NORMAL, BEVER);

        i[n] = new Item();
        // Heading at index 5, followed by 30 fields at indexes 6 to 35. These are ten neighbour
        // slots, 0 to 9, each contributing device id, average RSSI and packets received, always in
        // that order.
        i[n++].setLabel("Connectivity");
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR0_DEVICE_ID, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR0_AVG_RSSI, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR1_DEVICE_ID, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR1_AVG_RSSI, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR2_DEVICE_ID, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR2_AVG_RSSI, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR3_DEVICE_ID, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR3_AVG_RSSI, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR4_DEVICE_ID, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR4_AVG_RSSI, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR5_DEVICE_ID, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR5_AVG_RSSI, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR6_DEVICE_ID, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR6_AVG_RSSI, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR7_DEVICE_ID, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR7_AVG_RSSI, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR8_DEVICE_ID, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR8_AVG_RSSI, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR9_DEVICE_ID, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR9_AVG_RSSI, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, STAT_NORMAL, BEVER);

        i[n] = new Item();
        // Heading at index 36 with 12 packet counters at 37 to 48, including the per-hop counts
        // from 1 hop up to more than 4 hops.
        i[n++].setLabel("EOS Packet handling");
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_PACKETS_HANDLED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_PACKETS_FORWARDED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_PACKETS_FORME, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_PACKETS_SEND, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, STAT_NORMAL, BEVER);

        i[n] = new Item();
        // Heading at index 49 with six fields at 50 to 55. These are three buffer maxima (forward
        // TX, TX, RX), each listed as an OVERALL value followed by its STARTUP value.
        i[n++].setLabel("EOS Buffers");
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, STAT_NORMAL, BEVER);

        i[n] = new Item();
        // Heading at index 56 with six fields at 57 to 62: three fault counts followed by the last
        // error's code, line number and file name.
        i[n++].setLabel("Errors");
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_NR_HARDFAULTS, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_NR_APP_ERRORS, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_NR_SD_ASSERTS, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_LAST_ERROR_CODE, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, STAT_NORMAL, BEVER);


        i[n] = new Item();
        // Reuses the heading text from index 0, so label text is not unique in the table and
        // cannot be used to find a group. This heading sits at index 63, with 15 security fields
        // at 64 to 78.
        i[n++].setLabel("Authentication");
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, STAT_NORMAL, BEVER);
        i[n] = new Item();
        // Ten auth result slots, 0 to 9, each a single STAT_NORMAL field, occupying indexes 68 to
        // 77.
        i[n++].setField(EOS_STAT_DEBUG_SEC_AUTH_RESULT0, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_SEC_AUTH_RESULT1, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_SEC_AUTH_RESULT2, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_SEC_AUTH_RESULT3, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_SEC_AUTH_RESULT4, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_SEC_AUTH_RESULT5, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_SEC_AUTH_RESULT6, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_SEC_AUTH_RESULT7, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_SEC_AUTH_RESULT8, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_SEC_AUTH_RESULT9, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, STAT_NORMAL, BEVER);

        i[n] = new Item();
        // Heading at index 79 with ten CURR_ fields at 80 to 89. Elapsed-time fields ending in _S
        // use CURR_TIME_SEC. The light and level value fields use CURR_NORMAL, each placed after
        // its matching time field.
        i[n++].setLabel("Sensor Sharing");
        i[n] = new Item();
        i[n++].setField(EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, CURR_TIME_SEC, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, CURR_TIME_SEC, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, CURR_TIME_SEC, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_CURR_VALUE_LAST_LIGHT_SHARED, CURR_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, CURR_TIME_SEC, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_CURR_VALUE_LAST_LIGHT_USED, CURR_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, CURR_TIME_SEC, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_CURR_VALUE_LAST_LEVEL_SHARED, CURR_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, CURR_TIME_SEC, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_CURR_VALUE_LAST_LEVEL_USED, CURR_NORMAL, BEVER);

        i[n] = new Item();
        // Heading at index 90 with 14 fields at 91 to 104. The two failure counters come first.
        i[n++].setLabel("Flash");
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DATA_ERASE_FAILED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DATA_STORE_FAILED, STAT_NORMAL, BEVER);

        // Six flashed counters, in the order EOSCONF, EOSINFO, EOSSTAT, DEVICECONF, DEVICEINFO,
        // DEVICESTAT. The to-default block that follows repeats the same order.
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DATA_EOSCONF_FLASHED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DATA_EOSINFO_FLASHED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DATA_EOSSTAT_FLASHED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DATA_DEVICECONF_FLASHED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DATA_DEVICEINFO_FLASHED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DATA_DEVICESTAT_FLASHED, STAT_NORMAL, BEVER);

        i[n] = new Item();
        i[n++].setField(EOS_STAT_DATA_EOSCONF_TO_DEFAULT, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DATA_EOSINFO_TO_DEFAULT, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, STAT_NORMAL, BEVER);

        i[n] = new Item();
        // Heading at index 105 with three fields at 106 to 108, covering external motion, light
        // and level.
        i[n++].setLabel("Sensor administration");
        i[n] = new Item();
        i[n++].setField(EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, STAT_NORMAL, BEVER);
        i[n] = new Item();
        i[n++].setField(EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, STAT_NORMAL, BEVER);

        i[n] = new Item();
        // Last group: heading at index 109 and its single field at 110, the final slot of the 111.
        i[n++].setLabel("EOS Ble Service");
        i[n] = new Item();
        i[n++].setField(EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, STAT_NORMAL, BEVER);

        if(n != i.length) { }

        // Returns the new array; each call builds fresh Item objects, so one caller's changes do
        // not reach another caller's table.
        return i;
    }
}
