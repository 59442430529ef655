/*
 * Builds the fixed, ordered list of rows for a device statistics page, with one static factory
 * filling a 70-slot Item array with section label rows and parameter rows. Each parameter row
 * binds one field constant from CurrentValue, EosStatField or SensorStat to an ItemType and a
 * UserLevel. A running index places each row directly after the previous one, so the array holds
 * groups and fields in the order they are written. No state is kept between calls.
 */
package com.bellavex.eosmanager.manager.config.device.pages.statistics;

import com.bellavex.eosmanager.eos.light.SensorStat;
import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Has no fields, and its only member is a static factory, so callers need no instance.
 */
public class StatisticsTable {

    /**
     * Returns a newly allocated array on every call, so changing the returned items does not
     * affect later calls. The content is fully fixed: nothing depends on input or device state,
     * and reordering the blocks below reorders the rows in the result.
     */
    public static Item[] createItems() {
        // The size must equal the number of rows created below, currently 70: 1+4 authentication,
        // 1+12 packet handling, 1+6 buffers, 1+6 errors, 1+5 sensors, 1+10 sharing, 1+14 flash,
        // 1+3 sensor administration and 1+1 BLE service. Adding a row without raising this size
        // throws ArrayIndexOutOfBoundsException at the first write past index 69. Removing a row
        // leaves a null in the last slot.
        Item items[] = new Item[70];

        // Running write position. After each row it points at the next empty slot, and it ends
        // equal to the array length when the size above matches.
        int i = 0;

        // Every row takes two statements. The first stores a fresh Item at slot i. The second uses
        // items[i++], which reads slot i before incrementing, so the setter reaches the item just
        // stored. Moving the increment into the first statement would make the setter dereference
        // the still-null next slot and throw NullPointerException.
        items[i] = new Item();
        // Label rows carry only text and mark where a group starts, and a group runs until the
        // next label.
        items[i++].setLabel("Authentication");
        items[i] = new Item();
        // CurrentValue fields are paired with CURR_ item types and statistics fields with STAT_
        // types throughout. This one uses CURR_TIME_MIN, whereas the time values under Sensor
        // Sharing use CURR_TIME_SEC.
        items[i++].setParameter(CurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        // The last two authentication rows come from EosStatField rather than CurrentValue, so
        // this group mixes both sources under one label.
        items[i++].setParameter(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setLabel("EOS Packet handling");
        items[i] = new Item();
        // Every parameter row in this method passes UserLevel.BEVER as its third argument, so all
        // rows share one level.
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        // The five hop-count rows run from 1HOP to MORE4HOP in ascending order. Keep them adjacent
        // so they read as one sequence.
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setLabel("EOS Buffers");
        items[i] = new Item();
        // Each buffer field appears as an OVERALL row followed by its STARTUP row, in forward TX,
        // TX, RX order.
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setLabel("Errors");
        items[i] = new Item();
        // The error group lists three counters, followed by the last error code, line number and
        // file name, which stay together in that order.
        items[i++].setParameter(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setLabel("Sensors");
        items[i] = new Item();
        // The first four sensor rows use SensorStat constants and are still typed STAT_NORMAL like
        // the EosStatField rows.
        items[i++].setParameter(SensorStat.STAT_DEBUG_NR_DLS_ADC_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(SensorStat.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(SensorStat.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(SensorStat.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        // This EosStatField row sits under the Sensors label only because of its position. Group
        // membership comes from array order, not from the enum the field belongs to.
        items[i++].setParameter(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setLabel("Sensor Sharing");
        items[i] = new Item();
        // Each sharing topic has a CURR_TIME_SEC elapsed-time row. For light and level, each time
        // row is followed by a CURR_NORMAL value row, but the two motion rows have no value
        // partner.
        items[i++].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setLabel("Flash");
        items[i] = new Item();
        // The flash group has two failure counters, then six FLASHED rows and six TO_DEFAULT rows,
        // both listing EOSCONF, EOSINFO, EOSSTAT, DEVICECONF, DEVICEINFO, DEVICESTAT in the same
        // order.
        items[i++].setParameter(EosStatField.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setLabel("Sensor administration");
        items[i] = new Item();
        // The three external-use rows follow the motion, light, level order also used in the
        // Sensor Sharing group.
        items[i++].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setLabel("EOS Ble Service");
        items[i] = new Item();
        // The final row fills index 69, the last slot, so after this statement i equals 70.
        items[i++].setParameter(EosStatField.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        int nrOfExpectedItems = items.length;

        // The array is returned as built. No slot is null as long as the number of rows matches
        // the size set at the top.
        return items;
    }
}
