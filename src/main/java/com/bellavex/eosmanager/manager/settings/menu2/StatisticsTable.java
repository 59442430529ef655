/*
 * Builds the fixed, ordered table of statistics entries as an array of 83 Item objects. Ten
 * entries are plain labels that head sections. Each of the other 73 binds one value key to an
 * ItemType and a user level, with the key drawn from one of four sources: CurrentValue,
 * EosStatField, CurrentParameter or FallbackStatCode. Each label is followed by the run of keyed
 * entries up to the next label, so array position alone decides which section a row belongs to.
 * Every call creates a new array and new Items, and no state is kept between calls.
 */
package com.bellavex.eosmanager.manager.settings.menu2;

import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device.values2.CurrentParameter;
import com.bellavex.eosmanager.eos.device.values2.FallbackStatCode;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds only the static builder, so callers never need an instance.
 */
public class StatisticsTable {
   /**
    * Returns a new, fully populated array on each call, with each slot's content fixed by the
    * index it is assigned to below.
    */
   public static Item[] buildStatistics() {
        // The size must equal the highest index used plus one, and every slot starts as null. For
        // example, inserting a row after index 5 means raising the size to 84 and shifting indices
        // 6 through 82 to 7 through 83. A skipped index leaves a null slot in the result, and
        // writing index 83 without resizing throws ArrayIndexOutOfBoundsException.
        Item[] items = new Item[83];

        // Each slot gets its own Item before it is configured, so no two slots share an object.
        items[0] = new Item();
        // A label entry gets only text, with no key, ItemType or user level, and marks the start
        // of the Authentication rows at indices 1 to 5.
        items[0].setLabel("Authentication");

        items[1] = new Item();
        // Throughout the table the ItemType prefix follows the key source: CurrentValue and
        // CurrentParameter keys get a CURR_ type, while EosStatField and FallbackStatCode keys get
        // STAT_NORMAL. This row is the only one that uses CURR_TIME_MIN.
        items[1].setParameter(CurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);

        items[2] = new Item();
        items[2].setParameter(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[3] = new Item();
        // Every keyed row in the table passes UserLevel.BEVER, so all entries share one level.
        items[3].setParameter(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[4] = new Item();
        items[4].setParameter(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[5] = new Item();
        // A CurrentParameter key appears in the Authentication section, and like the CurrentValue
        // rows above it takes a CURR_ type.
        items[5].setParameter(CurrentParameter.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[6] = new Item();
        // Heads the twelve packet rows at indices 7 to 18.
        items[6].setLabel("EOS Packet handling");

        items[7] = new Item();
        items[7].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[8] = new Item();
        items[8].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[9] = new Item();
        items[9].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[10] = new Item();
        items[10].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[11] = new Item();
        items[11].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[12] = new Item();
        items[12].setParameter(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[13] = new Item();
        // Indices 13 to 17 run in ascending hop order: one, two, three and four hops, then more
        // than four.
        items[13].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[14] = new Item();
        items[14].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[15] = new Item();
        items[15].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[16] = new Item();
        items[16].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[17] = new Item();
        items[17].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[18] = new Item();
        items[18].setParameter(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[19] = new Item();
        // Heads six buffer rows at indices 20 to 25, arranged as overall and startup pairs for
        // forward TX, TX and RX, in that order.
        items[19].setLabel("EOS Buffers");

        items[20] = new Item();
        items[20].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[21] = new Item();
        items[21].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[22] = new Item();
        items[22].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[23] = new Item();
        items[23].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[24] = new Item();
        items[24].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[25] = new Item();
        items[25].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[26] = new Item();
        // Heads the six error rows at indices 27 to 32: three counts, then the last error code,
        // line number and file name.
        items[26].setLabel("Errors");

        items[27] = new Item();
        items[27].setParameter(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[28] = new Item();
        items[28].setParameter(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[29] = new Item();
        items[29].setParameter(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[30] = new Item();
        items[30].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[31] = new Item();
        items[31].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[32] = new Item();
        items[32].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[33] = new Item();
        items[33].setLabel("Sensors");

        items[34] = new Item();
        // The Sensors section takes indices 34 to 39 from FallbackStatCode and index 40 from
        // EosStatField. All seven use STAT_NORMAL, in line with the source-to-type rule.
        items[34].setParameter(FallbackStatCode.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[35] = new Item();
        items[35].setParameter(FallbackStatCode.STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[36] = new Item();
        items[36].setParameter(FallbackStatCode.STAT_DEBUG_NR_TEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[37] = new Item();
        items[37].setParameter(FallbackStatCode.STAT_DEBUG_NR_TEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[38] = new Item();
        items[38].setParameter(FallbackStatCode.STAT_DEBUG_NR_TEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[39] = new Item();
        items[39].setParameter(FallbackStatCode.STAT_DEBUG_NR_POWER_MANAGER_UDPATES, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[40] = new Item();
        items[40].setParameter(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[41] = new Item();
        items[41].setLabel("Sensor Sharing");

        items[42] = new Item();
        // In Sensor Sharing, rows keyed as times use CURR_TIME_SEC and rows keyed as values use
        // CURR_NORMAL. Motion has only the two time rows, 42 and 43. Light and level each have a
        // shared time and value, then a used time and value.
        items[42].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        items[43] = new Item();
        items[43].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        items[44] = new Item();
        items[44].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        items[45] = new Item();
        items[45].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[46] = new Item();
        items[46].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        items[47] = new Item();
        items[47].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[48] = new Item();
        items[48].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        items[49] = new Item();
        items[49].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[50] = new Item();
        items[50].setParameter(CurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        items[51] = new Item();
        items[51].setParameter(CurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[52] = new Item();
        items[52].setLabel("Flash");

        items[53] = new Item();
        // After the two failure counts at 53 and 54, the Flash section holds two runs of six keys
        // in matching order: EOS conf, info and stat, then device conf, info and stat. The flashed
        // counts sit at 55 to 60 and the reset-to-default counts at 61 to 66.
        items[53].setParameter(EosStatField.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[54] = new Item();
        items[54].setParameter(EosStatField.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[55] = new Item();
        items[55].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[56] = new Item();
        items[56].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[57] = new Item();
        items[57].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[58] = new Item();
        items[58].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[59] = new Item();
        items[59].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[60] = new Item();
        items[60].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[61] = new Item();
        items[61].setParameter(EosStatField.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[62] = new Item();
        items[62].setParameter(EosStatField.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[63] = new Item();
        items[63].setParameter(EosStatField.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[64] = new Item();
        items[64].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[65] = new Item();
        items[65].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[66] = new Item();
        items[66].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[67] = new Item();
        items[67].setLabel("Sensor administration");

        items[68] = new Item();
        // Indices 68 to 70 list motion, light and level, the same order the Sensor Sharing section
        // uses.
        items[68].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[69] = new Item();
        items[69].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[70] = new Item();
        items[70].setParameter(EosStatField.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[71] = new Item();
        items[71].setLabel("EOS Ble Service");

        // This section holds this single row, so the next label follows straight after at index
        // 73.
        items[72] = new Item();
        items[72].setParameter(EosStatField.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[73] = new Item();
        items[73].setLabel("Fallback");

        items[74] = new Item();
        // The Fallback section mixes sources. The CurrentParameter keys at 74, 75, 81 and 82 take
        // CURR_TIME_SEC, while the FallbackStatCode keys at 76 to 80 take STAT_NORMAL.
        items[74].setParameter(CurrentParameter.CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        items[75] = new Item();
        items[75].setParameter(CurrentParameter.CURR_TIME_SINCE_LAST_FALLBACK_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        items[76] = new Item();
        items[76].setParameter(FallbackStatCode.STAT_FALLBACK_NR_NETWORKS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[77] = new Item();
        items[77].setParameter(FallbackStatCode.STAT_FALLBACK_NR_FALLBACK_RESETS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[78] = new Item();
        items[78].setParameter(FallbackStatCode.STAT_FALLBACK_NR_FALLBACK_FORCED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[79] = new Item();
        items[79].setParameter(FallbackStatCode.STAT_FALLBACK_NR_FALLBACK_TIME_IN_S, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[80] = new Item();
        items[80].setParameter(FallbackStatCode.STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[81] = new Item();
        items[81].setParameter(CurrentParameter.CURR_FALLBACK_TIME_SINCE_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        items[82] = new Item();
        // Index 82 is the last slot, equal to the array size minus one, so any row added at the
        // end needs the size raised first.
        items[82].setParameter(CurrentParameter.CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        int test = items.length;
       // By this point every one of the 83 slots holds an Item. The array is not kept anywhere, so
       // changes a caller makes to it do not reach later calls.
       return items;

    }
}
