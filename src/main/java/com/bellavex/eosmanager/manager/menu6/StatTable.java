/*
 * Builds the fixed list of entries for a statistics menu as one array of Items.Item objects. The
 * single static method fills a new 90-slot array in a set order. Each section starts with a
 * heading entry made through setLabel. The entries after it are made through setParameter, which
 * ties a value id to an Items.ItemType and to UserLevel.BEVER. Ids come from CurrentValue,
 * DeviceCurrent, EosStatField and EosExtendedStatIds, and the item type follows the source:
 * CurrentValue and DeviceCurrent ids get a CURR_ type, and the two stat sources get STAT_NORMAL.
 * No state is shared between calls, and each call creates all of its items anew.
 */
package com.bellavex.eosmanager.manager.menu6;

import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device4.DeviceCurrent;
import com.bellavex.eosmanager.eos.device4.EosExtendedStatIds;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Table referring statistics
 */

public class StatTable {


    /**************/
    /* PUBLIC API */
    /**************/

    /**
     * Build the table with stat fields
     *
     * @return array with all stat pages, each page is an item
     */
    public static Items.Item[] buildStatTable() {
        // Add all the stat pages
        Items.Item[] statPages = new Items.Item[90];

        // i is both the write index and the running count of entries. It starts at 0, and each
        // block creates the item at slot i, configures it, then advances i by one. The last block
        // leaves i at 90, equal to the array length, so every slot holds an item and none is null.
        // Adding an entry without enlarging the array makes the 91st assignment throw
        // ArrayIndexOutOfBoundsException. Removing one without shrinking the array leaves the last
        // slot null in the returned array.
        int i = 0;

        // Authentication
        statPages[i] = new Items.Item();
        // A heading entry carries only a label, with no id, ItemType or UserLevel. This one lands
        // at index 0, so the returned array starts with a heading rather than a value.
        statPages[i].setLabel("Authentication");
        i += 1;

        // Current values for status information
        statPages[i] = new Items.Item();
        // First value entry, at index 1. It is the only entry in the table typed CURR_TIME_MIN,
        // while the later timed current values use CURR_TIME_SEC, so the type has to be chosen per
        // id rather than copied from a neighbouring block.
        statPages[i].setParameter(CurrentValue.EOS_CURR_TIME_AUTHORIZED,
                Items.ItemType.CURR_TIME_MIN,
                UserLevel.BEVER);
        // Each block repeats the same three steps: create, configure, increment. Skipping the
        // increment would let the next block overwrite this slot and leave a null slot at the end
        // of the array.
        i += 1;

        statPages[i] = new Items.Item();
        // CurrentValue ids without a time unit in their name take CURR_NORMAL.
        statPages[i].setParameter(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID,
                Items.ItemType.CURR_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        // EosStatField ids are paired with STAT_NORMAL, while the two entries above use
        // CurrentValue ids with CURR_ types, so this section mixes both sources.
        statPages[i].setParameter(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        // Test mode status
        statPages[i] = new Items.Item();
        // The test mode entry has no heading of its own, so it ends the Authentication section at
        // index 5, just before the next heading.
        statPages[i].setParameter(DeviceCurrent.CURR_TEST_MODE_USED,
                Items.ItemType.CURR_NORMAL,
                UserLevel.BEVER);
        i += 1;

        // EOS Packet Handling
        statPages[i] = new Items.Item();
        // Second heading, at index 6. The eleven BLE packet counters after it occupy indexes 7 to
        // 17.
        statPages[i].setLabel("EOS Packet handling");
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORME,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_SEND,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        // The NOT_DIRECT counters run in ascending hop order: 1, 2, 3, 4, then more than 4.
        // Keeping the blocks adjacent keeps that sequence together in the returned array.
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        // PACKET related statistics
        statPages[i] = new Items.Item();
        // Only a source comment marks this as a separate group, and no heading entry is created.
        // It therefore appears as the last entry under the EOS Packet handling heading, at index
        // 18.
        statPages[i].setParameter(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;


        // EOS BUFFER STATS
        statPages[i] = new Items.Item();
        // Heading at index 19, followed by six buffer statistics at indexes 20 to 25.
        statPages[i].setLabel("EOS Buffers");
        i += 1;

        statPages[i] = new Items.Item();
        // Each buffer size appears as an OVERALL and STARTUP pair, OVERALL first, in the order
        // forward TX, TX, RX.
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        // ERROR CODE & DEBUG INFO
        statPages[i] = new Items.Item();
        // Heading at index 26. The six error statistics follow at indexes 27 to 32.
        statPages[i].setLabel("Errors");
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        // SENSOR RELATED DEBUG INFO
        statPages[i] = new Items.Item();
        // Heading at index 32. The entries at indexes 34 to 46 all use EosExtendedStatIds rather
        // than EosStatField, yet they keep the STAT_NORMAL type.
        statPages[i].setLabel("Sensors");
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosExtendedStatIds.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosExtendedStatIds.STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        // Three sensor names, DLS_ADC, LLTEMP and LCTEMP, each get a triple of counters: readings,
        // failed readings, external groups informed. PIR gets only the external-groups counter.
        statPages[i].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_DLS_ADC_READINGS,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_LLTEMP_READINGS,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_LLTEMP_READINGS_FAILED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_LCTEMP_READINGS,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_LCTEMP_READINGS_FAILED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_POWER_MANAGER_UDPATES,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        // Filtering packets
        statPages[i] = new Items.Item();
        // This EosStatField entry has no heading, so it ends the Sensors section at index 47,
        // directly before the Sensor Sharing heading.
        statPages[i].setParameter(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        // SENSOR SHARING
        statPages[i] = new Items.Item();
        // Heading at index 48. The ten entries after it, at indexes 49 to 58, all use CurrentValue
        // ids.
        statPages[i].setLabel("Sensor Sharing");
        i += 1;

        statPages[i] = new Items.Item();
        // Ids ending in _S are typed CURR_TIME_SEC, and the matching VALUE ids are typed
        // CURR_NORMAL. For light and level, each time entry is followed by its value entry. Motion
        // has only the two time entries.
        statPages[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S,
                Items.ItemType.CURR_TIME_SEC,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S,
                Items.ItemType.CURR_TIME_SEC,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S,
                Items.ItemType.CURR_TIME_SEC,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED,
                Items.ItemType.CURR_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S,
                Items.ItemType.CURR_TIME_SEC,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED,
                Items.ItemType.CURR_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S,
                Items.ItemType.CURR_TIME_SEC,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED,
                Items.ItemType.CURR_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S,
                Items.ItemType.CURR_TIME_SEC,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED,
                Items.ItemType.CURR_NORMAL,
                UserLevel.BEVER);
        i += 1;

        // FLASH related statistics
        statPages[i] = new Items.Item();
        // Heading at index 59, followed by fourteen statistics at indexes 60 to 73. First come two
        // failure counters. Then come six FLASHED counters and six TO_DEFAULT counters, each set
        // in the order EOSCONF, EOSINFO, EOSSTAT, DEVICECONF, DEVICEINFO, DEVICESTAT.
        statPages[i].setLabel("Flash");
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DATA_ERASE_FAILED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DATA_STORE_FAILED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_FLASHED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_FLASHED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_FLASHED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_TO_DEFAULT,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_TO_DEFAULT,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        // EXT Sensor administration config
        statPages[i] = new Items.Item();
        // Heading at index 74, with three EXT counters at indexes 75 to 77, in the order motion,
        // light, level. The Sensor Sharing section uses the same order.
        statPages[i].setLabel("Sensor administration");
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        // EOS Ble SERVICE STATISTICS
        statPages[i] = new Items.Item();
        // Heading at index 78, with a single statistic at index 79. A heading is added even when
        // its section holds only one entry.
        statPages[i].setLabel("EOS Ble Service");
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosStatField.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        // Fallback debug info
        statPages[i] = new Items.Item();
        // Last heading, at index 80. Its nine entries at indexes 81 to 89 fill the array to the
        // end.
        statPages[i].setLabel("Fallback");
        i += 1;

        statPages[i] = new Items.Item();
        // DeviceCurrent ids take CURR_ types, just as CurrentValue ids do; here the type is
        // CURR_TIME_SEC.
        statPages[i].setParameter(DeviceCurrent.CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S,
                Items.ItemType.CURR_TIME_SEC,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(DeviceCurrent.CURR_TIME_SINCE_LAST_FALLBACK_USED_S,
                Items.ItemType.CURR_TIME_SEC,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        // Here the fallback section switches from DeviceCurrent ids to EosExtendedStatIds ids,
        // which take STAT_NORMAL.
        statPages[i].setParameter(EosExtendedStatIds.STAT_FALLBACK_NR_NETWORKS_INFORMED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosExtendedStatIds.STAT_FALLBACK_NR_FALLBACK_RESETS,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosExtendedStatIds.STAT_FALLBACK_NR_FALLBACK_FORCED,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        // This id names a time in seconds, but it comes from EosExtendedStatIds and so is typed
        // STAT_NORMAL, not CURR_TIME_SEC. The type follows the id's source, not the unit in its
        // name.
        statPages[i].setParameter(EosExtendedStatIds.STAT_FALLBACK_NR_FALLBACK_TIME_IN_S,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(EosExtendedStatIds.STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S,
                Items.ItemType.STAT_NORMAL,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        // The section ends by switching back to DeviceCurrent ids, so a single section can mix
        // stat and current sources.
        statPages[i].setParameter(DeviceCurrent.CURR_FALLBACK_TIME_SINCE_FALLBACK_S,
                Items.ItemType.CURR_TIME_SEC,
                UserLevel.BEVER);
        i += 1;

        statPages[i] = new Items.Item();
        statPages[i].setParameter(DeviceCurrent.CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S,
                Items.ItemType.CURR_TIME_SEC,
                UserLevel.BEVER);
        // After this increment i equals 90, the array length. The count is not returned, so
        // callers get it only from the array's length.
        i += 1;

        // The array is returned as built. Because all 90 slots are filled, a caller can walk its
        // full length and meet no null entry.
        return statPages;
    }

}
