/*
 * Builds a fixed, ordered list of items: section headings, each followed by the device fields
 * listed under it. One static method fills a 70-slot array in place with a pre-incremented index,
 * so each entry's position follows from its line order and every slot ends up filled. The fields
 * come from three sources (CurrentValue, EosStatField and SensorStat), and each is paired with an
 * ItemType and UserLevel.BEVER. The class keeps no state, so every call builds and returns a new
 * array.
 */
package com.bellavex.eosmanager.manager.menu5;

import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.light.SensorStat;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds only the static factory below and no fields, so callers never create or share an instance
 * to get the list.
 */
public class StatisticsCatalog {

    /**
     * Returns a new array on each call, so a caller can change its items without affecting arrays
     * returned by earlier or later calls.
     */
    public static Item[] createEntries (){
        // The size must match the number of entries below exactly: there are 9 labels and 61
        // parameters, 70 in all. One more entry would throw ArrayIndexOutOfBoundsException, and
        // one fewer would leave a trailing null slot.
        Item[] statistics = new Item[70];

        // The index starts at -1 because every line uses ++i before indexing, so the first entry
        // lands at 0 and the last at 69.
        int i = -1;
        // A new array holds only nulls, so the null test is true on every line and each slot gets
        // a new Item. Label entries get only text, with no field, ItemType or user level, and they
        // open each section at indices 0, 5, 18, 25, 32, 38, 49, 64 and 68.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setLabel("Authentication");
        // CurrentValue fields are tagged with a CURR_* ItemType. This one uses CURR_TIME_MIN,
        // while the sensor-sharing times further down use CURR_TIME_SEC, so the type picked must
        // match the field's unit.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(CurrentValue.EOS_CURR_TIME_AUTHORIZED,                 ItemType.CURR_TIME_MIN,   UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID,          ItemType.CURR_NORMAL,     UserLevel.BEVER);
        // The stored counterparts of the two current values above use EosStatField with
        // STAT_NORMAL, so this section pairs live and stored authorization data at indices 1 to 4.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED,                      ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID,               ItemType.STAT_NORMAL,     UserLevel.BEVER);
        // Packet-handling counters fill indices 6 to 17. The four fixed hop-count fields plus a
        // "more than four" field split the count of packets that were not direct into five
        // buckets.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setLabel("EOS Packet handling");
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED,                      ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED,                    ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORME,                        ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_SEND,                         ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE,        ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH,          ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP,              ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP,              ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP,              ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP,              ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP,          ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED,  ItemType.STAT_NORMAL,     UserLevel.BEVER);
        // Buffer peaks come in OVERALL and STARTUP pairs for forward TX, TX and RX, six fields at
        // indices 19 to 24.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setLabel("EOS Buffers");
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL,    ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP,    ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL,            ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP,            ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL,            ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP,            ItemType.STAT_NORMAL,     UserLevel.BEVER);
        // The error section takes indices 26 to 31, three fault counters followed by the last
        // error's code, line number and file name.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setLabel("Errors");
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS,                      ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS,                       ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS,                       ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE,                      ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR,                   ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME,                 ItemType.STAT_NORMAL,     UserLevel.BEVER);
        // This section covers indices 33 to 37.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setLabel("Sensors");
        // These entries pass SensorStat constants to the same setParameter used for EosStatField
        // and CurrentValue, with STAT_NORMAL.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(SensorStat.STAT_DEBUG_NR_DLS_ADC_READINGS,                          ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(SensorStat.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED,                   ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(SensorStat.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED,            ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(SensorStat.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED,                ItemType.STAT_NORMAL,     UserLevel.BEVER);
        // This entry uses EosStatField, not SensorStat, yet sits under the Sensors heading because
        // grouping depends only on line order.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,           ItemType.STAT_NORMAL,     UserLevel.BEVER);
        // The sharing section fills indices 39 to 48. Motion has only two time entries, while
        // light and level each pair a time with a value.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setLabel("Sensor Sharing");
        // CURR_TIME_SEC matches the _S suffix of these time fields. Using CURR_TIME_MIN here would
        // tag a seconds value as minutes.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S,     ItemType.CURR_TIME_SEC,   UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S,       ItemType.CURR_TIME_SEC,   UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S,      ItemType.CURR_TIME_SEC,   UserLevel.BEVER);
        // Value fields use CURR_NORMAL rather than a time type, even though they sit between time
        // entries.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED,              ItemType.CURR_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S,        ItemType.CURR_TIME_SEC,   UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED,              ItemType.CURR_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S,       ItemType.CURR_TIME_SEC,   UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED,              ItemType.CURR_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S,         ItemType.CURR_TIME_SEC,   UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED,              ItemType.CURR_NORMAL,     UserLevel.BEVER);
        // Flash statistics fill indices 50 to 63: two failure counters, then six FLASHED and six
        // TO_DEFAULT counters.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setLabel("Flash");
        // The erase and store failure counters come first in this section, at indices 50 and 51.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DATA_ERASE_FAILED,                           ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DATA_STORE_FAILED,                           ItemType.STAT_NORMAL,     UserLevel.BEVER);
        // The FLASHED and TO_DEFAULT runs list their six data sets in the same order: EOS conf,
        // info and stat, then device conf, info and stat.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_FLASHED,                         ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_FLASHED,                         ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_FLASHED,                         ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED,                      ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED,                      ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED,                      ItemType.STAT_NORMAL,     UserLevel.BEVER);
        // This begins the TO_DEFAULT run at index 56, which mirrors the FLASHED run at indices 52
        // to 57.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_TO_DEFAULT,                       ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_TO_DEFAULT,                       ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT,                       ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT,                    ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT,                    ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT,                    ItemType.STAT_NORMAL,     UserLevel.BEVER);
        // Three external sensor usage counters for motion, light and level follow at indices 65 to
        // 67.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setLabel("Sensor administration");
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED,                    ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED,                     ItemType.STAT_NORMAL,     UserLevel.BEVER);
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED,                     ItemType.STAT_NORMAL,     UserLevel.BEVER);
        // The last section has one field.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setLabel("EOS Ble Service");
        // This entry lands at index 69, the last slot, so any new entry needs the array size
        // raised to match.
        if (statistics[++i] == null) {statistics[i] = new Item();} statistics[i].setParameter(EosStatField.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED,            ItemType.STAT_NORMAL,     UserLevel.BEVER);

        int length = statistics.length;
        // By this point all 70 slots hold an Item, so callers get no null entries.
        return statistics;
    }
}
