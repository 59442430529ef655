/*
 * Builds a fixed 65-slot array of display items for one device's statistics and current values,
 * grouped into sections. Each section starts with a label item that carries only a heading,
 * followed by items bound through setField to a CurrentValue or EosStatField constant. Each bound
 * item also gets an ItemType that pairs with its source and a UserLevel. Nothing is cached or
 * shared, so every call builds and returns a new array.
 */
package com.bellavex.eosmanager.manager.settings4;

import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class EosStatEntries {
    /**
     * Fills every index from 0 to 64 exactly once, so the returned array has no null slots as long
     * as the size and the highest index stay in step; an index left unassigned would come back as
     * null.
     */
    public static Item[] buildStatEntries(){
        // The size is the highest index plus one (64 + 1 = 65); adding an entry in the middle
        // means raising this size and renumbering every index after it, or the last entries throw
        // ArrayIndexOutOfBoundsException.
        Item[] entries = new Item[65];
        entries[0] = new Item();
        // Label items get no field, type or level here, only heading text.
        entries[0].setLabel("Authentication");
        entries[1] = new Item();
        // CurrentValue constants are paired with CURR_* item types and EosStatField constants with
        // STAT_NORMAL; this one uses the minutes variant, while the sensor-sharing times below use
        // CURR_TIME_SEC.
        entries[1].setField(CurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
        entries[2] = new Item();
        entries[2].setField(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
        entries[3] = new Item();
        // From here the authentication section switches from current values to stored statistics
        // for the same two facts, time and device id.
        entries[3].setField(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[4] = new Item();
        entries[4].setField(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        //BLE packet handling
        entries[5] = new Item();
        // Second section heading; entries 6 to 17 all sit under it because no label item is
        // created until index 18.
        entries[5].setLabel("EOS Packet handling");
        entries[6] = new Item();
        entries[6].setField(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[7] = new Item();
        entries[7].setField(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[8] = new Item();
        entries[8].setField(EosStatField.EOS_STAT_BLE_PACKETS_FORME,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[9] = new Item();
        entries[9].setField(EosStatField.EOS_STAT_BLE_PACKETS_SEND,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[10] = new Item();
        entries[10].setField(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[11] = new Item();
        entries[11].setField(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
        //Packet distances
        entries[12] = new Item();
        // These six distance and device-id counters get no label item of their own, so they
        // continue the packet-handling section rather than starting a new one.
        entries[12].setField(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[13] = new Item();
        entries[13].setField(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[14] = new Item();
        entries[14].setField(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[15] = new Item();
        entries[15].setField(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[16] = new Item();
        entries[16].setField(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[17] = new Item();
        entries[17].setField(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED,ItemType.STAT_NORMAL, UserLevel.BEVER);
        //Buffers
        entries[18] = new Item();
        // Each buffer size appears twice, as an overall maximum and a startup maximum, in
        // forward-TX, TX and RX order.
        entries[18].setLabel("EOS Buffers");
        entries[19] = new Item();
        entries[19].setField(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[20] = new Item();
        entries[20].setField(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[21] = new Item();
        entries[21].setField(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[22] = new Item();
        entries[22].setField(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[23] = new Item();
        entries[23].setField(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[24] = new Item();
        entries[24].setField(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP,ItemType.STAT_NORMAL, UserLevel.BEVER);
        //Errors
        entries[25] = new Item();
        // The errors section runs from index 26 to 32 and also holds the packet-filtering sender
        // count at 32.
        entries[25].setLabel("Errors");
        entries[26] = new Item();
        entries[26].setField(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[27] = new Item();
        entries[27].setField(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[28] = new Item();
        entries[28].setField(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[29] = new Item();
        entries[29].setField(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[30] = new Item();
        entries[30].setField(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[31] = new Item();
        entries[31].setField(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME,ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[32] = new Item();
        entries[32].setField(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,ItemType.STAT_NORMAL, UserLevel.BEVER);


        //Sensor sharing
        entries[33] = new Item();
        // Sensor sharing is the one section built entirely from CurrentValue constants, so none of
        // its entries use STAT_NORMAL.
        entries[33].setLabel("Sensor Sharing");
        entries[34] = new Item();
        // Motion has only shared and used times, while light and level each add a value entry
        // right after their time entry, giving ten entries from 34 to 43.
        entries[34].setField(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        entries[35] = new Item();
        entries[35].setField(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S,ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        entries[36] = new Item();
        entries[36].setField(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S,ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        entries[37] = new Item();
        // Value entries use CURR_NORMAL because they are not durations, unlike the _S time fields
        // around them.
        entries[37].setField(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED,ItemType.CURR_NORMAL, UserLevel.BEVER);
        entries[38] = new Item();
        entries[38].setField(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S,ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        entries[39] = new Item();
        entries[39].setField(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED,ItemType.CURR_NORMAL, UserLevel.BEVER);
        entries[40] = new Item();
        entries[40].setField(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S,ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        entries[41] = new Item();
        entries[41].setField(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED,ItemType.CURR_NORMAL, UserLevel.BEVER);
        entries[42] = new Item();
        entries[42].setField(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S,ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        entries[43] = new Item();
        entries[43].setField(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED,ItemType.CURR_NORMAL, UserLevel.BEVER);
        // Flash memory usage
        entries[44] = new Item();
        // The flash section holds fourteen counters from 45 to 58: two failure counts, then six
        // FLASHED and six TO_DEFAULT counters.
        entries[44].setLabel("Flash");
        entries[45] = new Item();
        entries[45].setField(EosStatField.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[46] = new Item();
        entries[46].setField(EosStatField.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[47] = new Item();
        // The six FLASHED counters follow EOSCONF, EOSINFO, EOSSTAT, DEVICECONF, DEVICEINFO,
        // DEVICESTAT, and the TO_DEFAULT counters from 53 repeat that same order.
        entries[47].setField(EosStatField.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[48] = new Item();
        entries[48].setField(EosStatField.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[49] = new Item();
        entries[49].setField(EosStatField.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[50] = new Item();
        entries[50].setField(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[51] = new Item();
        entries[51].setField(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[52] = new Item();
        entries[52].setField(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[53] = new Item();
        entries[53].setField(EosStatField.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[54] = new Item();
        entries[54].setField(EosStatField.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[55] = new Item();
        entries[55].setField(EosStatField.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[56] = new Item();
        entries[56].setField(EosStatField.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[57] = new Item();
        entries[57].setField(EosStatField.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[58] = new Item();
        entries[58].setField(EosStatField.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // SensorAdm stats
        entries[59] = new Item();
        // Three counters follow for external motion, light and level, matching the three kinds
        // tracked under sensor sharing.
        entries[59].setLabel("Sensor administration");
        entries[60] = new Item();
        entries[60].setField(EosStatField.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[61] = new Item();
        entries[61].setField(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        entries[62] = new Item();
        entries[62].setField(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        //Ble service info
        entries[63] = new Item();
        // The last section has a single entry, so index 64 is both its only item and the final
        // slot the array size allows.
        entries[63].setLabel("EOS Ble Service");
        entries[64] = new Item();
        entries[64].setField(EosStatField.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        int length = entries.length;
        // The array is returned as built, with label and field items mixed in index order.
        return entries;
    }
}
