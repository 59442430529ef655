/*
 * Builds a fixed, ordered catalog of 90 statistics items for an EOS device and returns it as an
 * array. Each group starts with a header item that carries only a text label, set through
 * setLabel. The header is followed by parameter items, set through setParameter, that bind a value
 * identifier to an ItemType and a UserLevel. The identifiers come from four sources: CurrentValue
 * and DeviceCurrent ids always get a CURR_ item type, while EosStatField and EosExtendedStatIds
 * ids always get STAT_NORMAL. Every parameter item uses UserLevel.BEVER. Nothing is cached or
 * shared: each call builds a fresh array of new Item objects.
 */
package com.bellavex.eosmanager.manager.settings.defaults2;

import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device4.DeviceCurrent;
import com.bellavex.eosmanager.eos.device4.EosExtendedStatIds;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds only the static factory below and keeps no fields, so there is no instance or static state
 * for callers to set up first.
 */
public class StatisticsCatalog {
    /**
     * Fills every slot from 0 to 89 exactly once, so the returned array has no null entries. There
     * are 10 headers, at indexes 0, 6, 19, 26, 33, 48, 59, 74, 78 and 80, and 80 parameter items.
     * A new entry needs both a larger array size and shifted indexes after it. Writing past index
     * 89 throws ArrayIndexOutOfBoundsException, and any slot left unfilled stays null.
     */
    public static Item[] createItems() {
        // The local variable has the same name as the class, so inside this method the simple name
        // refers to the array, as in the length read at the end.
        Item[] StatisticsCatalog = new Item[90];

        //Authorization
        StatisticsCatalog[0] = new Item();
        // A header item only gets a label. No identifier, ItemType or UserLevel is set on it.
        StatisticsCatalog[0].setLabel("Authentication");
        StatisticsCatalog[1] = new Item();
        // This is the only item in the catalog that uses ItemType.CURR_TIME_MIN. Every other time
        // item uses CURR_TIME_SEC.
        StatisticsCatalog[1].setParameter(CurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
        StatisticsCatalog[2] = new Item();
        StatisticsCatalog[2].setParameter(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);

        StatisticsCatalog[3] = new Item();
        // The same authentication facts appear twice in this group: as live values read through
        // CurrentValue (indexes 1 and 2) and as stored statistics read through EosStatField
        // (indexes 3 and 4). The item types follow that split.
        StatisticsCatalog[3].setParameter(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[4] = new Item();
        StatisticsCatalog[4].setParameter(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[5] = new Item();
        // A group can mix identifier sources. This DeviceCurrent value sits under the
        // authentication header next to CurrentValue and EosStatField items.
        StatisticsCatalog[5].setParameter(DeviceCurrent.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        //EosParameter
        StatisticsCatalog[6] = new Item();
        // The packet handling group runs from index 7 to index 18. Its next header is at index 19.
        StatisticsCatalog[6].setLabel("EOS Packet handling");
        StatisticsCatalog[7] = new Item();
        StatisticsCatalog[7].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[8] = new Item();
        StatisticsCatalog[8].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[9] = new Item();
        StatisticsCatalog[9].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[10] = new Item();
        StatisticsCatalog[10].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);

        StatisticsCatalog[11] = new Item();
        StatisticsCatalog[11].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        StatisticsCatalog[12] = new Item();
        StatisticsCatalog[12].setParameter(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);

        StatisticsCatalog[13] = new Item();
        // Indexes 13 to 17 are a graded series: one-hop to four-hop counters, then one catch-all
        // counter for more than four hops, five items in all.
        StatisticsCatalog[13].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[14] = new Item();
        StatisticsCatalog[14].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[15] = new Item();
        StatisticsCatalog[15].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[16] = new Item();
        StatisticsCatalog[16].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[17] = new Item();
        StatisticsCatalog[17].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        StatisticsCatalog[18] = new Item();
        // This is the last item before the buffers header. Its index, 18, is what puts the next
        // header at 19.
        StatisticsCatalog[18].setParameter(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        //EosBuffers
        StatisticsCatalog[19] = new Item();
        // The buffer statistics come in OVERALL/STARTUP pairs for forward TX, TX and RX, always
        // with OVERALL first, for six items at indexes 20 to 25.
        StatisticsCatalog[19].setLabel("EOS Buffers");
        StatisticsCatalog[20] = new Item();
        StatisticsCatalog[20].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[21] = new Item();
        StatisticsCatalog[21].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        StatisticsCatalog[22] = new Item();
        StatisticsCatalog[22].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[23] = new Item();
        StatisticsCatalog[23].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[24] = new Item();
        StatisticsCatalog[24].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[25] = new Item();
        StatisticsCatalog[25].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);


        //EosDebugInfo
        StatisticsCatalog[26] = new Item();
        // The "Errors" header leads the EOS_STAT_DEBUG_* counters, indexes 27 to 32.
        StatisticsCatalog[26].setLabel("Errors");
        StatisticsCatalog[27] = new Item();
        StatisticsCatalog[27].setParameter(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[28] = new Item();
        StatisticsCatalog[28].setParameter(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[29] = new Item();
        StatisticsCatalog[29].setParameter(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[30] = new Item();
        // Indexes 30 to 32 belong together: the last error's code, its line number and its file
        // name.
        StatisticsCatalog[30].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[31] = new Item();
        StatisticsCatalog[31].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[32] = new Item();
        StatisticsCatalog[32].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        //Sensors
        StatisticsCatalog[33] = new Item();
        // The Sensors group mostly uses EosExtendedStatIds (indexes 34 to 46) but ends with one
        // EosStatField item at index 47.
        StatisticsCatalog[33].setLabel("Sensors");
        StatisticsCatalog[34] = new Item();
        StatisticsCatalog[34].setParameter(EosExtendedStatIds.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[35] = new Item();
        StatisticsCatalog[35].setParameter(EosExtendedStatIds.STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);

        StatisticsCatalog[36] = new Item();
        // DLS ADC, LLTEMP and LCTEMP each get the same triplet in the same order: readings, failed
        // readings, external groups informed. These are indexes 36 to 38, 39 to 41 and 42 to 44.
        StatisticsCatalog[36].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_DLS_ADC_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[37] = new Item();
        StatisticsCatalog[37].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[38] = new Item();
        StatisticsCatalog[38].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        StatisticsCatalog[39] = new Item();
        StatisticsCatalog[39].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_LLTEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[40] = new Item();
        StatisticsCatalog[40].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_LLTEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[41] = new Item();
        StatisticsCatalog[41].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        StatisticsCatalog[42] = new Item();
        StatisticsCatalog[42].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_LCTEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[43] = new Item();
        StatisticsCatalog[43].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_LCTEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[44] = new Item();
        StatisticsCatalog[44].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        StatisticsCatalog[45] = new Item();
        // PIR has no reading counters here, only the external-groups-informed counter.
        StatisticsCatalog[45].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        StatisticsCatalog[46] = new Item();
        // The identifier is used as declared in EosExtendedStatIds. Changing the spelling here
        // alone would not compile.
        StatisticsCatalog[46].setParameter(EosExtendedStatIds.STAT_DEBUG_NR_POWER_MANAGER_UDPATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[47] = new Item();
        // This EosStatField identifier lives in the sensors group, but it keeps the STAT_NORMAL
        // type like every other EosStatField item.
        StatisticsCatalog[47].setParameter(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        //SensorSharing
        StatisticsCatalog[48] = new Item();
        StatisticsCatalog[48].setLabel("Sensor Sharing");
        StatisticsCatalog[49] = new Item();
        // In this group, identifiers ending in _S get CURR_TIME_SEC and the VALUE identifiers get
        // CURR_NORMAL. Motion has only the two time items (indexes 49 and 50).
        StatisticsCatalog[49].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        StatisticsCatalog[50] = new Item();
        StatisticsCatalog[50].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        StatisticsCatalog[51] = new Item();
        // Light and level follow the same four-item pattern: time since shared, value shared, time
        // since used, value used. That gives indexes 51 to 54 for light and 55 to 58 for level.
        StatisticsCatalog[51].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        StatisticsCatalog[52] = new Item();
        StatisticsCatalog[52].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[53] = new Item();
        StatisticsCatalog[53].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        StatisticsCatalog[54] = new Item();
        StatisticsCatalog[54].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        StatisticsCatalog[55] = new Item();
        StatisticsCatalog[55].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        StatisticsCatalog[56] = new Item();
        StatisticsCatalog[56].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[57] = new Item();
        StatisticsCatalog[57].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        StatisticsCatalog[58] = new Item();
        StatisticsCatalog[58].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);


        //Flash
        StatisticsCatalog[59] = new Item();
        // The Flash group has two failure counters (60, 61), then six FLASHED counters (62 to 67),
        // then six TO_DEFAULT counters (68 to 73). Both blocks list EOSCONF, EOSINFO, EOSSTAT,
        // DEVICECONF, DEVICEINFO and DEVICESTAT in that order.
        StatisticsCatalog[59].setLabel("Flash");
        StatisticsCatalog[60] = new Item();
        StatisticsCatalog[60].setParameter(EosStatField.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[61] = new Item();
        StatisticsCatalog[61].setParameter(EosStatField.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        StatisticsCatalog[62] = new Item();
        // The index of each FLASHED item plus 6 gives the TO_DEFAULT item for the same data block.
        // For example, EOSCONF is at 62 and 68, and DEVICESTAT is at 67 and 73.
        StatisticsCatalog[62].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[63] = new Item();
        StatisticsCatalog[63].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[64] = new Item();
        StatisticsCatalog[64].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[65] = new Item();
        StatisticsCatalog[65].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[66] = new Item();
        StatisticsCatalog[66].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[67] = new Item();
        StatisticsCatalog[67].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        StatisticsCatalog[68] = new Item();
        StatisticsCatalog[68].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[69] = new Item();
        StatisticsCatalog[69].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[70] = new Item();
        StatisticsCatalog[70].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[71] = new Item();
        StatisticsCatalog[71].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[72] = new Item();
        StatisticsCatalog[72].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[73] = new Item();
        StatisticsCatalog[73].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        //EosSensorAdministration
        StatisticsCatalog[74] = new Item();
        // This header leads three EXT_*_USED counters, for motion, light and level, at indexes 75
        // to 77. That matches the order of the sensor sharing group.
        StatisticsCatalog[74].setLabel("Sensor administration");
        StatisticsCatalog[75] = new Item();
        StatisticsCatalog[75].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[76] = new Item();
        StatisticsCatalog[76].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[77] = new Item();
        StatisticsCatalog[77].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);


        StatisticsCatalog[78] = new Item();
        // This header has a single item, at index 79, before the next header at index 80.
        StatisticsCatalog[78].setLabel("EOS Ble Service");
        StatisticsCatalog[79] = new Item();
        StatisticsCatalog[79].setParameter(EosStatField.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[80] = new Item();
        // The Fallback group is the last one and fills the array up to its final index, 89. It
        // mixes DeviceCurrent live values with EosExtendedStatIds counters.
        StatisticsCatalog[80].setLabel("Fallback");
        StatisticsCatalog[81] = new Item();
        // The two DeviceCurrent time values at the start of this group use CURR_TIME_SEC, like the
        // shared and used times in the sensor sharing group.
        StatisticsCatalog[81].setParameter(DeviceCurrent.CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        StatisticsCatalog[82] = new Item();
        StatisticsCatalog[82].setParameter(DeviceCurrent.CURR_TIME_SINCE_LAST_FALLBACK_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        StatisticsCatalog[83] = new Item();
        StatisticsCatalog[83].setParameter(EosExtendedStatIds.STAT_FALLBACK_NR_NETWORKS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[84] = new Item();
        StatisticsCatalog[84].setParameter(EosExtendedStatIds.STAT_FALLBACK_NR_FALLBACK_RESETS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[85] = new Item();
        StatisticsCatalog[85].setParameter(EosExtendedStatIds.STAT_FALLBACK_NR_FALLBACK_FORCED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[86] = new Item();
        // These fallback durations come from EosExtendedStatIds, so they get STAT_NORMAL rather
        // than a time item type, even though their names end in seconds.
        StatisticsCatalog[86].setParameter(EosExtendedStatIds.STAT_FALLBACK_NR_FALLBACK_TIME_IN_S, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[87] = new Item();
        StatisticsCatalog[87].setParameter(EosExtendedStatIds.STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S, ItemType.STAT_NORMAL, UserLevel.BEVER);
        StatisticsCatalog[88] = new Item();
        // Indexes 88 and 89 go back to DeviceCurrent live values and so to CURR_TIME_SEC. Index 89
        // is the last slot the array can hold.
        StatisticsCatalog[88].setParameter(DeviceCurrent.CURR_FALLBACK_TIME_SINCE_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        StatisticsCatalog[89] = new Item();
        StatisticsCatalog[89].setParameter(DeviceCurrent.CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        int size = StatisticsCatalog.length;
        // Returns the array built in this call. Other callers never see changes made to it,
        // because each call creates new Item objects.
        return StatisticsCatalog;
    }
}
