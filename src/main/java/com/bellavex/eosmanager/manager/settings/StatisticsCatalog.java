/*
 * Builds a fixed, ordered catalog of statistics entries as one array of Items.Item, made of ten
 * heading entries set with setLabel and 73 value entries set with init. Each value entry ties a
 * key from one of four key sets (CurrentValue, EosStatField, DeviceCurrentParam, StatKey) to an
 * Items.ItemType and the level UserLevel.BEVER. A single running index fills the slots in order,
 * so the array order is the order of the code and each heading sits directly before the entries of
 * its group.
 */
package com.bellavex.eosmanager.manager.settings;

import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device.params.DeviceCurrentParam;
import com.bellavex.eosmanager.eos.device.params.StatKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Has no fields; its only member is the static builder below, so callers use
 * StatisticsCatalog.getStatistics() without an instance.
 */
public class StatisticsCatalog {

    // ==================================================================================================
    // Public Functions
    // ==================================================================================================

    public static Items.Item[] getStatistics() {

        // The size must equal the number of entries written below: ten headings plus 73 values
        // gives 83. Adding an entry without raising it makes the write past the end throw
        // ArrayIndexOutOfBoundsException, and removing one without lowering it leaves null slots
        // at the tail. A new array is made on each call, so changing the returned items does not
        // affect what the next call returns.
        Items.Item[] values = new Items.Item[83];

        // Next free slot; it moves on once per entry, only after that entry has been both created
        // and filled, and ends at 83.
        int i = 0;

        //////////////////////
        // Authentication   //
        //////////////////////
        values[i] = new Items.Item();
        // Each entry takes two steps on the same slot: the first line stores a new Item at
        // values[i], and the second reads that slot and only then advances i. Moving the ++ to the
        // first line would make the second line act on the next, still null slot and throw
        // NullPointerException. A heading gets a label and no key, type or user level.
        values[i++].setLabel("Authentication");

        values[i] = new Items.Item();
        // This is the only entry typed CURR_TIME_MIN; every current-value key named with an _S
        // suffix uses CURR_TIME_SEC instead.
        values[i++].init(CurrentValue.EOS_CURR_TIME_AUTHORIZED, Items.ItemType.CURR_TIME_MIN, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, Items.ItemType.CURR_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        // Keys from EosStatField and StatKey are always paired with STAT_NORMAL, and keys from
        // CurrentValue and DeviceCurrentParam always with a CURR_ type, so the key's set decides
        // the family of item type.
        values[i++].init(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        // A group may mix key sets: this DeviceCurrentParam key sits under the same heading as
        // CurrentValue and EosStatField keys.
        values[i++].init(DeviceCurrentParam.CURR_TEST_MODE_USED, Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
        //////////////////////
        // BLE Packet       //
        //////////////////////
        values[i] = new Items.Item();
        // The string passed to setLabel, not the block comment above it, is what the heading item
        // holds.
        values[i++].setLabel("EOS Packet handling");

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_PACKETS_FORME, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_PACKETS_SEND, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        // The hop counters run in ascending order 1, 2, 3, 4 and more than 4; adding another
        // bucket means raising the array size by one.
        values[i++].init(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        // Last entry of the packet group, slot 18; the buffer heading takes slot 19.
        values[i++].init(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);


        //////////////////////
        // Buffers  Buffers //
        //////////////////////
        values[i] = new Items.Item();
        values[i++].setLabel("EOS Buffers");

        values[i] = new Items.Item();
        // Buffer entries come in OVERALL and STARTUP pairs for forward TX, TX and RX, six in all,
        // slots 20 to 25.
        values[i++].init(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);


        //////////////////////
        // Debug app        //
        //////////////////////
        values[i] = new Items.Item();
        values[i++].setLabel("Errors");

        values[i] = new Items.Item();
        // The last-error code, line number and file name get STAT_NORMAL just like the plain
        // counters; no separate item type is chosen for them here.
        values[i++].init(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);


        //////////////////////
        // EventStats       //
        //////////////////////
        values[i] = new Items.Item();
        values[i++].setLabel("Sensors");

        values[i] = new Items.Item();
        // The Sensors group uses StatKey for its first six entries and EosStatField for the
        // seventh, slots 34 to 40.
        values[i++].init(StatKey.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(StatKey.STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(StatKey.STAT_DEBUG_NR_LLTEMP_READINGS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(StatKey.STAT_DEBUG_NR_LLTEMP_READINGS_FAILED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(StatKey.STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(StatKey.STAT_DEBUG_NR_POWER_MANAGER_UDPATES, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        //////////////////////
        // Sensor Sharing   //
        //////////////////////
        values[i] = new Items.Item();
        values[i++].setLabel("Sensor Sharing");

        values[i] = new Items.Item();
        // Time-since keys here are typed CURR_TIME_SEC and last-value keys CURR_NORMAL; motion has
        // only its shared and used times, while light and level each have time and value for both
        // shared and used, giving ten entries.
        values[i++].init(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, Items.ItemType.CURR_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, Items.ItemType.CURR_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, Items.ItemType.CURR_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, Items.ItemType.CURR_NORMAL, UserLevel.BEVER);


        //////////////////////
        // Flash            //
        //////////////////////
        values[i] = new Items.Item();
        values[i++].setLabel("Flash");

        values[i] = new Items.Item();
        // Two failure counters, then six _FLASHED and six _TO_DEFAULT counters, each run in the
        // order EOSCONF, EOSINFO, EOSSTAT, DEVICECONF, DEVICEINFO, DEVICESTAT, making 14 entries
        // in slots 53 to 66.
        values[i++].init(EosStatField.EOS_STAT_DATA_ERASE_FAILED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DATA_STORE_FAILED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DATA_EOSCONF_FLASHED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DATA_EOSINFO_FLASHED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DATA_EOSSTAT_FLASHED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);



        //////////////////////
        // Sensor Administration //
        //////////////////////
        values[i] = new Items.Item();
        // Three external-sensor counters follow, one each for motion, light and level, the same
        // three kinds listed under Sensor Sharing.
        values[i++].setLabel("Sensor administration");


        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);


        //////////////////////
        // EOS Ble Service  //
        //////////////////////
        values[i] = new Items.Item();
        // This group holds a single value entry in slot 72; a heading with one item still takes
        // two slots of the array size.
        values[i++].setLabel("EOS Ble Service");

        values[i] = new Items.Item();
        values[i++].init(EosStatField.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);


        //////////////////////
        // Sensor Fallback  //
        //////////////////////
        values[i] = new Items.Item();
        values[i++].setLabel("Fallback");

        values[i] = new Items.Item();
        // Fallback mixes both families: DeviceCurrentParam keys typed CURR_TIME_SEC and StatKey
        // keys typed STAT_NORMAL, nine entries in slots 74 to 82.
        values[i++].init(DeviceCurrentParam.CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(DeviceCurrentParam.CURR_TIME_SINCE_LAST_FALLBACK_USED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(StatKey.STAT_FALLBACK_NR_NETWORKS_INFORMED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(StatKey.STAT_FALLBACK_NR_FALLBACK_RESETS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(StatKey.STAT_FALLBACK_NR_FALLBACK_FORCED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        // Although these StatKey names end in _S, they take STAT_NORMAL, because in this catalog
        // only current-value keys get a time type.
        values[i++].init(StatKey.STAT_FALLBACK_NR_FALLBACK_TIME_IN_S, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(StatKey.STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        values[i] = new Items.Item();
        values[i++].init(DeviceCurrentParam.CURR_FALLBACK_TIME_SINCE_FALLBACK_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        values[i] = new Items.Item();
        // Last value entry, slot 82; after it i is 83, equal to the array size.
        values[i++].init(DeviceCurrentParam.CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);


        // With the current 83 entries i equals values.length and the condition is false; it can
        // only be true when fewer entries are written than slots, since writing more throws at the
        // assignment first.
        if (values.length != i) {
            int dbgi = 1;
        }

        // The caller gets the whole array, headings included, in slot order, and with size and
        // entries in step no slot is null.
        return values;
    }

}
