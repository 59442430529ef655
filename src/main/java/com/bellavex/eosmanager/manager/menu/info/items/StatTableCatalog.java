/*
 * Builds the fixed, ordered list of rows for a device statistics table, as an array of 82 Item
 * objects whose positions set the display order. The array is first filled with
 * default-constructed items, then each slot is filled in by index: a section heading through
 * setLabel, or a data row through setEntry with a value source, a display type and a user level.
 * Rows draw on three sources: CurrentValue, EosStatField and CurrentParameter. No state is kept
 * between calls; each call returns a new array of new items.
 */
package com.bellavex.eosmanager.manager.menu.info.items;

import com.bellavex.eosmanager.eos.deviceinfo.CurrentParameter;
import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds only a static factory, so it is used without creating an instance.
 */
public class StatTableCatalog {

    /**
     * Builds a new array on every call, so each caller can change its items without affecting
     * another caller's copy. The blank-line groups in the literal match the sections filled in
     * below, heading included: 6, 13, 7, 7, 15, 2, 11, 15, 4 and 2 items, which sum to 82. The
     * last index written is 81.
     */
    public static Item[] buildEntries() {
       // The literal's length and the hard-coded indices below must agree. Adding a row means
       // adding a new Item() here and shifting every later index by one. Writing past index 81
       // throws ArrayIndexOutOfBoundsException. A slot that is never written keeps whatever a
       // no-argument Item holds.
       Item[] entries = new Item[] {
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),

               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),

               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),

               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),

               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),

               new Item(),
               new Item(),

               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),

               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),
               new Item(),

               new Item(),
               new Item(),
               new Item(),
               new Item(),

               new Item(),
               new Item(),
       };
        int size = entries.length;

       // Each section starts with a heading item that carries only a caption. The rows after it,
       // up to the next heading, form that section.
       entries[0].setLabel("Authentication");
       // The value source and the display type are chosen as a pair. CurrentValue and
       // CurrentParameter fields take CURR_* types, and EosStatField fields take STAT_NORMAL. The
       // fields whose names end in _S, further down, are paired with CURR_TIME_SEC. This one uses
       // CURR_TIME_MIN. Every row in the method passes UserLevel.BEVER.
       entries[1].setEntry(CurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
       entries[2].setEntry(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
       entries[3].setEntry(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[4].setEntry(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
       // This is the only row that reads from CurrentParameter rather than CurrentValue or
       // EosStatField. It still uses the CURR_NORMAL display type.
       entries[5].setEntry(CurrentParameter.DEVICE_CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

       // The heading sits at index 6 and is followed by twelve counters at 7 through 18. This
       // matches the 13-item block in the literal (6 + 13 = 19, where the next heading starts).
       entries[6].setLabel("EOS Packet handling");
       entries[7].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[8].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[9].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[10].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[11].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[12].setEntry(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[13].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[14].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[15].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[16].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[17].setEntry(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[18].setEntry(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

       // Six buffer rows at 20 through 25 follow the heading at 19, alternating OVERALL and
       // STARTUP variants of the same three buffers.
       entries[19].setLabel("EOS Buffers");
       entries[20].setEntry(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[21].setEntry(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[22].setEntry(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[23].setEntry(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[24].setEntry(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[25].setEntry(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

       // Heading at 26 and six error rows at 27 through 32. These three fields describe the last
       // error recorded: code, line number and file name. They are kept next to each other in that
       // order.
       entries[26].setLabel("Errors");
       entries[27].setEntry(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[28].setEntry(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[29].setEntry(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[30].setEntry(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[31].setEntry(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[32].setEntry(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);

       // This caption repeats the one at index 0. Here it heads a second, separate section of
       // fourteen EosStatField counters (34 through 47), so the two sections are told apart only
       // by position. The ten AUTH_RESULT rows run from 0 to 9 in ascending index order, at slots
       // 38 through 47.
       entries[33].setLabel("Authentication");
       entries[34].setEntry(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[35].setEntry(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[36].setEntry(EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[37].setEntry(EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[38].setEntry(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[39].setEntry(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[40].setEntry(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[41].setEntry(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[42].setEntry(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[43].setEntry(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[44].setEntry(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[45].setEntry(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[46].setEntry(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[47].setEntry(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);

       // A section with a single row. The heading at 48 and the row at 49 form the 2-item block in
       // the literal.
       entries[48].setLabel("Sensors");
       entries[49].setEntry(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);

       // Heading at 50 and ten CurrentValue rows at 51 through 60. The motion fields have only
       // time rows. For light and level, each time row is followed by the value row for the same
       // event, so a time and its value appear side by side.
       entries[50].setLabel("Sensor Sharing");
       // Time-since fields use CURR_TIME_SEC, and the value rows between them use CURR_NORMAL.
       // Swapping the two types would put a plain value in a time column or the reverse.
       entries[51].setEntry(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
       entries[52].setEntry(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
       entries[53].setEntry(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
       entries[54].setEntry(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
       entries[55].setEntry(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
       entries[56].setEntry(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
       entries[57].setEntry(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
       entries[58].setEntry(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
       entries[59].setEntry(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
       entries[60].setEntry(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

       // Heading at 61 and fourteen counters at 62 through 75. The counters are two failure
       // counts, then six FLASHED and six TO_DEFAULT counts, each listed in the same order:
       // EOSCONF, EOSINFO, EOSSTAT, DEVICECONF, DEVICEINFO, DEVICESTAT.
       entries[61].setLabel("Flash");
       entries[62].setEntry(EosStatField.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[63].setEntry(EosStatField.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[64].setEntry(EosStatField.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[65].setEntry(EosStatField.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[66].setEntry(EosStatField.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[67].setEntry(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[68].setEntry(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[69].setEntry(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[70].setEntry(EosStatField.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[71].setEntry(EosStatField.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[72].setEntry(EosStatField.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[73].setEntry(EosStatField.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[74].setEntry(EosStatField.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[75].setEntry(EosStatField.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

       // Heading at 76 and three EXT_*_USED counters at 77 through 79, for motion, light and level
       // in the same order as the Sensor Sharing section.
       entries[76].setLabel("Sensor administration");
       entries[77].setEntry(EosStatField.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[78].setEntry(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
       entries[79].setEntry(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

       // The final section, with its heading at 80 and one row at 81, the last slot of the 82-item
       // array.
       entries[80].setLabel("EOS Ble Service");
       entries[81].setEntry(EosStatField.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

       // The caller receives the array itself. The order of its items is the order in which the
       // rows and headings are listed.
       return entries;
   }


}
