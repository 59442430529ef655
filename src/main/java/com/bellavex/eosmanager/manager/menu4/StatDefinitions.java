/*
 * Builds the fixed, ordered list of entries for a statistics menu as one flat array of Items.Item.
 * Each entry is either a plain heading, set with setLabel, or a value entry, set with setParameter
 * from a field constant, an item type and a user level. Grouping comes only from order: each value
 * entry belongs to the heading written before it, up to the next heading. The class holds no
 * state, so each call creates a new array and new items that the caller owns.
 */
package com.bellavex.eosmanager.manager.menu4;

import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.light.SensorStat;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Has no fields or instance methods; callers use the static builder directly without creating an
 * instance.
 */
public class StatDefinitions {

    /**
     * Build the stat tree structure
     *
     * @return Items array of the stats;
     */
    public static Items.Item[] buildStatDefinitions() {
        // The size 70 must equal the number of entries written below: nine headings plus sixty-one
        // value entries, with the last write at index 69. One entry more would throw
        // ArrayIndexOutOfBoundsException and one fewer would leave a null in the last slot, so
        // change this number whenever an entry is added or removed.
        Items.Item[] statItems = new Items.Item[70];
        //AUTHENTICATION
        int counter = 0;
        statItems[counter] = new Items.Item();
        // A heading entry gets only a label and no parameter, field type or user level.
        statItems[counter].setLabel("Authentication");

        statItems[++counter] = new Items.Item();
        // Current values come from CurrentValue and take a CURR_* item type; this is the only
        // entry using CURR_TIME_MIN, while the time-since entries further down use CURR_TIME_SEC.
        statItems[counter].setParameter(CurrentValue.EOS_CURR_TIME_AUTHORIZED,
                Items.ItemType.CURR_TIME_MIN, UserLevel.BEVER);
        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID,
                Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
        statItems[++counter] = new Items.Item();
        // Counters from EosStatField take STAT_NORMAL, and every entry in this list, of any kind,
        // uses UserLevel.BEVER.
        statItems[counter].setParameter(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        // After the four authentication entries counter is 4, so this heading lands at index 5 and
        // its twelve entries fill indices 6 to 17.
        statItems[++counter] = new Items.Item();
        statItems[counter].setLabel("EOS Packet handling");
        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORME,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_SEND,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        // The hop entries run 1HOP, 2HOP, 3HOP, 4HOP, then MORE4HOP; nothing here sorts the array,
        // so they appear in exactly this written order.
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        // Last entry of the packet group, at index 17; the next heading follows directly, which
        // closes this group.
        statItems[counter].setParameter(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);


        // Heading at index 18; its six entries at indices 19 to 24 pair each OVERALL field with
        // its STARTUP counterpart, forward TX first, then TX, then RX.
        statItems[++counter] = new Items.Item();
        statItems[counter].setLabel("EOS Buffers");
        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Heading at index 25, followed by six error entries at indices 26 to 31.
        statItems[++counter] = new Items.Item();
        statItems[counter].setLabel("Errors");
        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        // Heading at index 32, with five entries at indices 33 to 37.
        statItems[counter].setLabel("Sensors");
        statItems[++counter] = new Items.Item();
        // SensorStat constants take the same STAT_NORMAL type as the EosStatField counters.
        statItems[counter].setParameter(SensorStat.STAT_DEBUG_NR_DLS_ADC_READINGS,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(SensorStat.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(SensorStat.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(SensorStat.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        // This entry reads an EosStatField constant yet falls in the Sensors group, because group
        // membership comes only from position after a heading.
        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        // Heading at index 38; its ten entries at indices 39 to 48 all read CurrentValue fields.
        statItems[counter].setLabel("Sensor Sharing");
        statItems[++counter] = new Items.Item();
        // Fields ending in _S use CURR_TIME_SEC and the matching VALUE fields use CURR_NORMAL; for
        // light and level each time entry comes directly before its value entry, while motion has
        // only the two time entries.
        statItems[counter].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S,
                Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S,
                Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S,
                Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED,
                Items.ItemType.CURR_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S,
                Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED,
                Items.ItemType.CURR_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S,
                Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED,
                Items.ItemType.CURR_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S,
                Items.ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED,
                Items.ItemType.CURR_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        // Heading at index 49; its fourteen entries at indices 50 to 63 are two failure counters,
        // then six FLASHED counters, then six TO_DEFAULT counters.
        statItems[counter].setLabel("Flash");
        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DATA_ERASE_FAILED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DATA_STORE_FAILED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        // The FLASHED run and the TO_DEFAULT run list the same six blocks in the same order,
        // EOSCONF, EOSINFO, EOSSTAT, DEVICECONF, DEVICEINFO, DEVICESTAT, so a block added to one
        // run has no partner in the other unless it is added there too.
        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_FLASHED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_FLASHED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_FLASHED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        // First of the six TO_DEFAULT entries, at index 58, directly after the last FLASHED entry
        // at index 57.
        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_TO_DEFAULT,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_TO_DEFAULT,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        // Heading at index 64, with three entries at indices 65 to 67.
        statItems[counter].setLabel("Sensor administration");
        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        statItems[++counter] = new Items.Item();
        // Last heading, at index 68; its single entry at index 69 fills the final slot of the
        // 70-element array, so any entry appended after it needs the array size raised first.
        statItems[counter].setLabel("EOS Ble Service");
        statItems[++counter] = new Items.Item();
        statItems[counter].setParameter(EosStatField.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED,
                Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        int test = statItems.length;
        // The returned array has no null slots, since indices 0 through 69 are each written
        // exactly once above.
        return statItems;
    }
}
