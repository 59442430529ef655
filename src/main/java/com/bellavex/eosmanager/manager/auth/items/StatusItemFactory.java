/*
 * Builds the fixed, ordered list of rows for a device status view. Ten label-only rows act as
 * section headings, and the other 67 rows each bind one device value through setParameter. Those
 * values are either live readings from CurrentStatus and CurrentValue, or stored counters from
 * EosStatField and EosFallbackStatId. Each row is given an ItemType and UserLevel.BEVER.
 * buildItems allocates a new array on every call, fills slots 0 through 76 in display order, and
 * keeps no state between calls.
 */
package com.bellavex.eosmanager.manager.auth.items;

import com.bellavex.eosmanager.eos.params.device.CurrentStatus;
import com.bellavex.eosmanager.eos.params.device.EosFallbackStatId;
import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds only the static factory method and no fields, so callers use
 * StatusItemFactory.buildItems() without creating an instance.
 */
public class StatusItemFactory {

    /**
     * Fills every index from 0 to 76, so the returned array has no null slots. The array position
     * is the display position, so inserting a row means shifting the index of every row after it.
     */
    public static Item[] buildItems() {
        // The size 77 is the highest assigned index plus one. Adding a row without raising it
        // throws ArrayIndexOutOfBoundsException, and raising it without assigning the new slot
        // leaves a null in the result.
        Item[] statusitems = new Item[77];

        // A row with only setLabel called is a section heading. The parameter rows after it, up to
        // the next label-only row, belong to that section.
        statusitems[0] = new Item();
        statusitems[0].setLabel("Vout reading");

        statusitems[1] = new Item();
        // ItemType follows the source enum: CurrentStatus and CurrentValue fields get a CURR_
        // type, while EosStatField and EosFallbackStatId fields get a STAT_ type. Keep that
        // pairing when adding rows.
        statusitems[1].setParameter(CurrentStatus.CURR_VOUT_VOLTAGETIMES1000, ItemType.CURR_NORMAL, UserLevel.BEVER);

        statusitems[2] = new Item();
        statusitems[2].setLabel("Authentication");

        statusitems[3] = new Item();
        // CURR_TIME_MIN appears only on this row. Every other time-since reading in the list uses
        // CURR_TIME_SEC.
        statusitems[3].setParameter(CurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);

        statusitems[4] = new Item();
        statusitems[4].setParameter(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);

        statusitems[5] = new Item();
        statusitems[5].setParameter(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[6] = new Item();
        statusitems[6].setParameter(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[7] = new Item();
        statusitems[7].setParameter(CurrentStatus.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        statusitems[8] = new Item();
        // The packet handling section runs from index 9 to 20, which is eleven counter rows.
        statusitems[8].setLabel("EOS Packet handling");

        statusitems[9] = new Item();
        statusitems[9].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[10] = new Item();
        statusitems[10].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[11] = new Item();
        statusitems[11].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[12] = new Item();
        statusitems[12].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[13] = new Item();
        statusitems[13].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[14] = new Item();
        statusitems[14].setParameter(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[15] = new Item();
        // Indirect packets are split by hop count into separate counters for 1, 2, 3 and 4 hops,
        // plus one counter for more than 4.
        statusitems[15].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[16] = new Item();
        statusitems[16].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[17] = new Item();
        statusitems[17].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[18] = new Item();
        statusitems[18].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[19] = new Item();
        statusitems[19].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[20] = new Item();
        statusitems[20].setParameter(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[21] = new Item();
        statusitems[21].setLabel("EOS Buffers");

        statusitems[22] = new Item();
        // The buffer rows come in OVERALL/STARTUP pairs, in the order forward TX, TX and RX, which
        // gives six rows at indices 22 to 27.
        statusitems[22].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[23] = new Item();
        statusitems[23].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[24] = new Item();
        statusitems[24].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[25] = new Item();
        statusitems[25].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[26] = new Item();
        statusitems[26].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[27] = new Item();
        statusitems[27].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[28] = new Item();
        statusitems[28].setLabel("Errors");

        statusitems[29] = new Item();
        // The error section covers indices 29 to 34 and uses only EosStatField counters with
        // STAT_NORMAL.
        statusitems[29].setParameter(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[30] = new Item();
        statusitems[30].setParameter(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[31] = new Item();
        statusitems[31].setParameter(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[32] = new Item();
        statusitems[32].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[33] = new Item();
        statusitems[33].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[34] = new Item();
        statusitems[34].setParameter(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[35] = new Item();
        statusitems[35].setLabel("Sensor Sharing");

        statusitems[36] = new Item();
        // In this section, each light and level time row is followed by its value row, in the
        // pattern time shared, value shared, time used, value used. Motion has only the two time
        // rows. Time rows use CURR_TIME_SEC and value rows use CURR_NORMAL.
        statusitems[36].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statusitems[37] = new Item();
        statusitems[37].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statusitems[38] = new Item();
        statusitems[38].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statusitems[39] = new Item();
        statusitems[39].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        statusitems[40] = new Item();
        statusitems[40].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statusitems[41] = new Item();
        statusitems[41].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        statusitems[42] = new Item();
        statusitems[42].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statusitems[43] = new Item();
        statusitems[43].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        statusitems[44] = new Item();
        statusitems[44].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statusitems[45] = new Item();
        statusitems[45].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        statusitems[46] = new Item();
        statusitems[46].setLabel("Flash");

        statusitems[47] = new Item();
        // The flash section starts with the erase and store failure counters. Then come six
        // FLASHED counters and six TO_DEFAULT counters, both in the same order: EOSCONF, EOSINFO,
        // EOSSTAT, DEVICECONF, DEVICEINFO, DEVICESTAT. That gives fourteen rows at indices 47 to
        // 60.
        statusitems[47].setParameter(EosStatField.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[48] = new Item();
        statusitems[48].setParameter(EosStatField.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[49] = new Item();
        statusitems[49].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[50] = new Item();
        statusitems[50].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[51] = new Item();
        statusitems[51].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[52] = new Item();
        statusitems[52].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[53] = new Item();
        statusitems[53].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[54] = new Item();
        statusitems[54].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[55] = new Item();
        statusitems[55].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[56] = new Item();
        statusitems[56].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[57] = new Item();
        statusitems[57].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[58] = new Item();
        statusitems[58].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[59] = new Item();
        statusitems[59].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[60] = new Item();
        statusitems[60].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[61] = new Item();
        statusitems[61].setLabel("Sensor administration");

        statusitems[62] = new Item();
        // Index 62 to 64 hold one external sensor counter each for motion, light and level, the
        // same order the sensor sharing section uses.
        statusitems[62].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[63] = new Item();
        statusitems[63].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[64] = new Item();
        statusitems[64].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[65] = new Item();
        statusitems[65].setLabel("EOS Ble Service");

        statusitems[66] = new Item();
        // This section has a single row, so the next heading follows at index 67.
        statusitems[66].setParameter(EosStatField.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[67] = new Item();
        statusitems[67].setLabel("Fallback");

        statusitems[68] = new Item();
        // The fallback section mixes sources. CurrentStatus readings use CURR_TIME_SEC, and
        // EosFallbackStatId counters use STAT_NORMAL.
        statusitems[68].setParameter(CurrentStatus.CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statusitems[69] = new Item();
        statusitems[69].setParameter(CurrentStatus.CURR_TIME_SINCE_LAST_FALLBACK_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statusitems[70] = new Item();
        statusitems[70].setParameter(EosFallbackStatId.STAT_FALLBACK_NR_NETWORKS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[71] = new Item();
        statusitems[71].setParameter(EosFallbackStatId.STAT_FALLBACK_NR_FALLBACK_RESETS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[72] = new Item();
        statusitems[72].setParameter(EosFallbackStatId.STAT_FALLBACK_NR_FALLBACK_FORCED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[73] = new Item();
        // These two counters have seconds in their names but are shown with STAT_NORMAL, like the
        // other EosFallbackStatId rows. Only the CurrentStatus fallback rows at indices 68, 69, 75
        // and 76 get a time type.
        statusitems[73].setParameter(EosFallbackStatId.STAT_FALLBACK_NR_FALLBACK_TIME_IN_S, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusitems[74] = new Item();
        statusitems[74].setParameter(EosFallbackStatId.STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S, ItemType.STAT_NORMAL, UserLevel.BEVER);


        statusitems[75] = new Item();
        // These two CurrentStatus readings come after the fallback statistics and fill the final
        // slots. Index 76 is the last one the array size of 77 allows.
        statusitems[75].setParameter(CurrentStatus.CURR_FALLBACK_TIME_SINCE_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statusitems[76] = new Item();
        statusitems[76].setParameter(CurrentStatus.CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        int length = statusitems.length;

        // Returns the array that was just filled, holding new Item objects from this call, so
        // changes a caller makes do not carry into the next call to buildItems.
        return statusitems;
    }
}
