/*
 * Builds the flat, fixed-size array of entries for a statistics menu: plain label entries that
 * head each group, each followed by parameter entries that bind a device value key to a display
 * type and the UserLevel.BEVER access level. buildMenu fills the array with a running index i that
 * is advanced before every new slot, so an entry's array position is its place in the menu.
 * Nothing is kept between calls; each call creates a new array of new Item objects.
 */
package com.bellavex.eosmanager.manager.settings3;

import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device.values.CurrentParam;
import com.bellavex.eosmanager.eos.device.values.EosSensorStatId;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds only the static builder, so there is no instance state to share or initialise before use.
 */
public class StatisticsMenu {

    /**
     * Returns the 90 entries in menu order: labels created with setLabel and parameters created
     * with setParameter. Keys from four sources (CurrentValue, EosStatField, CurrentParam,
     * EosSensorStatId) all go through the same setParameter call, and every parameter here uses
     * UserLevel.BEVER.
     */
    public static Items.Item[] buildMenu() {

        // Index of the slot being filled; it is incremented once before every entry after the
        // first, so after the last entry it equals the number of entries written.
        int i = 0;
        // The size must match the entry count exactly. Adding a line beyond 90 entries throws
        // ArrayIndexOutOfBoundsException at that assignment, while removing one leaves trailing
        // null slots that callers receive as they are.
        Items.Item[] statTree = new Items.Item[90];

        // Statistics - Authentication.
        statTree[i] = new Items.Item();
        // Group heading at index 0; the Authentication group takes slots 0 to 5.
        statTree[i].setLabel("Authentication");
        i += 1;
        statTree[i] = new Items.Item();
        // The two CurrentValue keys use CURR_* display types, while the EosStatField keys below
        // use STAT_NORMAL; only this entry uses CURR_TIME_MIN.
        statTree[i].setParameter(CurrentValue.EOS_CURR_TIME_AUTHORIZED, Items.ItemType.CURR_TIME_MIN, UserLevel.BEVER);
        i += 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
        i += 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i += 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i += 1;
        statTree[i] = new Items.Item();
        // A CurrentParam key grouped under Authentication. It ends this group at index 5; the next
        // heading goes to index 6.
        statTree[i].setParameter(CurrentParam.CURR_TEST_MODE_USED, Items.ItemType.CURR_NORMAL, UserLevel.BEVER);

        // Statistics - packet handling.
        i += 1;
        // The packet handling group is the heading plus twelve counters, at indices 6 to 18.
        statTree[i] = new Items.Item();
        statTree[i].setLabel("EOS Packet handling");
        i+= 1;
        statTree[i] = new Items.Item();
        // Each entry needs its own i += 1 before the new Item; dropping one would overwrite the
        // previous slot and shift every later index down by one.
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORME, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_SEND, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        // The four NOT_DIRECT hop counters run 1HOP to 4HOP and then MORE4HOP, keeping them in
        // ascending order in the menu.
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        // Last packet handling entry at index 18.
        statTree[i].setParameter(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Statistics - Buffer sizes.
        i += 1;
        // The buffers heading sits at index 19, and its six entries fill indices 20 to 25.
        statTree[i] = new Items.Item();
        statTree[i].setLabel("EOS Buffers");
        i+= 1;
        statTree[i] = new Items.Item();
        // The buffer maxima come in OVERALL/STARTUP pairs, in the order forward TX, TX, then RX.
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Statistics - Error counters.
        i += 1;
        // The errors group covers indices 26 to 32: the heading, three counters and three
        // last-error fields.
        statTree[i] = new Items.Item();
        statTree[i].setLabel("Errors");
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        // The last-error code, line number and file name all use STAT_NORMAL, the same display
        // type as the numeric counters around them.
        statTree[i].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Statistics - Sensors.
        i += 1;
        // The sensors heading goes at index 33, and its thirteen EosSensorStatId entries fill
        // indices 34 to 46.
        statTree[i] = new Items.Item();
        statTree[i].setLabel("Sensors");
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosSensorStatId.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosSensorStatId.STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        // The DLS ADC, LLTEMP and LCTEMP keys each appear as a triple: readings, failed readings,
        // external groups informed.
        statTree[i].setParameter(EosSensorStatId.STAT_DEBUG_NR_DLS_ADC_READINGS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosSensorStatId.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosSensorStatId.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosSensorStatId.STAT_DEBUG_NR_LLTEMP_READINGS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosSensorStatId.STAT_DEBUG_NR_LLTEMP_READINGS_FAILED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosSensorStatId.STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosSensorStatId.STAT_DEBUG_NR_LCTEMP_READINGS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosSensorStatId.STAT_DEBUG_NR_LCTEMP_READINGS_FAILED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosSensorStatId.STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        // PIR has only the external-groups counter here, with no readings or failed readings
        // entries.
        statTree[i].setParameter(EosSensorStatId.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosSensorStatId.STAT_DEBUG_NR_POWER_MANAGER_UDPATES, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Statistics - Packet filtering.
        i+= 1;
        // Has no heading of its own, so at index 47 it follows straight after the last Sensors
        // entry in the array.
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Statistics - Sharing of Sensors.
        i += 1;
        // The sensor sharing heading goes at index 48, with ten CurrentValue entries at indices 49
        // to 58.
        statTree[i] = new Items.Item();
        statTree[i].setLabel("Sensor Sharing");
        i+= 1;
        statTree[i] = new Items.Item();
        // The motion keys have only time entries, both shown with CURR_TIME_SEC.
        statTree[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        // The light and level entries alternate between a time-since key (CURR_TIME_SEC) and the
        // matching value key (CURR_NORMAL).
        statTree[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
        // Statistics - Flash storage counters.
        i += 1;
        // The flash heading goes at index 59, and its fourteen counters fill indices 60 to 73.
        statTree[i] = new Items.Item();
        statTree[i].setLabel("Flash");
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DATA_ERASE_FAILED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DATA_STORE_FAILED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        // The six FLASHED counters come in the order EOSCONF, EOSINFO, EOSSTAT, DEVICECONF,
        // DEVICEINFO, DEVICESTAT.
        statTree[i].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_FLASHED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_FLASHED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_FLASHED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        // The TO_DEFAULT counters repeat the same six-name order as the FLASHED block above.
        statTree[i].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);


        // Statistics - Sensor administration.
        i += 1;
        // The sensor administration heading goes at index 74, with the motion, light and level
        // entries at 75 to 77.
        statTree[i] = new Items.Item();
        statTree[i].setLabel("Sensor administration");
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);


        // Statistics - BLE service.
        i += 1;
        // The BLE service heading sits at index 78, with its single entry at 79.
        statTree[i] = new Items.Item();
        statTree[i].setLabel("EOS Ble Service");
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosStatField.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Statistics - Fallback mechanism.
        i += 1;
        // The fallback heading goes at index 80, and its nine entries fill indices 81 to 89, the
        // last slot of the 90-element array.
        statTree[i] = new Items.Item();
        statTree[i].setLabel("Fallback");
        i+= 1;
        statTree[i] = new Items.Item();
        // This group mixes CurrentParam keys, shown with CURR_TIME_SEC, and EosSensorStatId keys,
        // shown with STAT_NORMAL.
        statTree[i].setParameter(CurrentParam.CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(CurrentParam.CURR_TIME_SINCE_LAST_FALLBACK_USED_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosSensorStatId.STAT_FALLBACK_NR_NETWORKS_INFORMED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosSensorStatId.STAT_FALLBACK_NR_FALLBACK_RESETS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosSensorStatId.STAT_FALLBACK_NR_FALLBACK_FORCED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        // Both fallback time counters carry seconds in their names but use STAT_NORMAL, not a
        // CURR_TIME type.
        statTree[i].setParameter(EosSensorStatId.STAT_FALLBACK_NR_FALLBACK_TIME_IN_S, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(EosSensorStatId.STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        statTree[i].setParameter(CurrentParam.CURR_FALLBACK_TIME_SINCE_FALLBACK_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        i+= 1;
        statTree[i] = new Items.Item();
        // Final entry, written to index 89.
        statTree[i].setParameter(CurrentParam.CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S, Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        // This turns the last written index into a count: 89 + 1 = 90 entries.
        i += 1;
        // With exactly 90 entries, 90 <= 90 holds and the filled array is returned. The null
        // branch is only taken when i is larger than the array length.
        if (i <= statTree.length)
            return statTree;
        else
            return null;
    }

}
