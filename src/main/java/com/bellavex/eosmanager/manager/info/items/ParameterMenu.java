/*
 * Builds the ordered list of expert configuration entries for a device. buildMenuItems fills a
 * fixed 77-slot Item array in which heading items carrying only a text label are followed by runs
 * of parameter items. Each parameter item binds one ConfigKey to an ItemType and to
 * UserLevel.EXPERT, which every parameter entry here uses. The ItemType matches the unit or kind
 * of value the key holds. Nothing is kept between calls: each call allocates new Item objects, so
 * changes to one returned array never reach the result of a later call.
 */
package com.bellavex.eosmanager.manager.info.items;

import com.bellavex.eosmanager.eos.stats.ConfigKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Has no fields, and its single static method is the only entry point, so callers never need an
 * instance.
 */
public class ParameterMenu {
    /**
     * Fills every index from 0 to 76 in ascending order, so the result has no null slots. Each
     * group is a label item followed directly by the parameters it heads. For example, the label
     * at 0 heads indices 1 to 3, and the next label sits at 4.
     */
    public static Item[] buildMenuItems() {
        // The size 77 must equal the highest assigned index plus one. Adding an entry without
        // raising it throws ArrayIndexOutOfBoundsException at the new index. Raising it without
        // filling the new slot leaves a null at the end of the result. Inserting in the middle
        // means renumbering every later index by hand.
        final Item[] values = new Item[77];
        values[0] = new Item();
        // Heading items get only a label and no ConfigKey, which is how 14 of the 77 slots differ
        // from the 63 parameter slots.
        values[0].setLabel("Digital input 0: Light response");
        values[1] = new Item();
        // Percentage keys take NP_PERC_ONLY. The pairing follows the key's unit, not the group, as
        // the analog report margin at 34 and the flicker percentage at 50 also show.
        values[1].setParameter(ConfigKey.CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX,
                ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        values[2] = new Item();
        values[2].setParameter(ConfigKey.CONF_DIGITALIN0_LIGHT_TYPE,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[3] = new Item();
        values[3].setParameter(ConfigKey.CONF_DIGITALIN0_LIGHT_VALIDITY_S,
                ItemType.TIME_SEC, UserLevel.EXPERT);
        // Keys ending in _S take TIME_SEC. The same suffix-to-type pairing holds at 3, 7, 9, 18,
        // 22, 26, 28 and 76.
        values[4] = new Item();
        values[4].setLabel("Digital input 0: Push to cancel");
        values[5] = new Item();
        values[5].setParameter(ConfigKey.CONF_CANCEL_DIGITALIN0_PERC,
                ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        values[6] = new Item();
        values[6].setParameter(ConfigKey.CONF_CANCEL_DIGITALIN0_PERC_PRIO,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[7] = new Item();
        values[7].setParameter(ConfigKey.CONF_CANCEL_DIGITALIN0_PERC_VALIDITY_S,
                ItemType.TIME_SEC, UserLevel.EXPERT);
        values[8] = new Item();
        values[8].setLabel("Digital input 0: Event behaviour");
        values[9] = new Item();
        values[9].setParameter(ConfigKey.CONF_DIGITALIN0_DETECTION_INTERVAL_S,
                ItemType.TIME_SEC, UserLevel.EXPERT);
        values[10] = new Item();
        values[10].setParameter(ConfigKey.CONF_DIGITALIN0_DETECTION_AMOUNT_EVENTS,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[11] = new Item();
        values[11].setLabel("Digital input 0: Report end of continuous event");
        values[12] = new Item();
        // On/off keys take BOOLEAN_ITEM. This is the first of seven such entries, at 12, 54, 55,
        // 57, 71, 72 and 74.
        values[12].setParameter(ConfigKey.CONF_HANDLE_END_OF_CONTINOUS_EVENT,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        values[13] = new Item();
        values[13].setParameter(ConfigKey.CONF_CONTINOUS_END_LEVEL_MIN_PERC,
                ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        values[14] = new Item();
        values[14].setParameter(ConfigKey.CONF_CONTINOUS_END_LEVEL_MAX_PERC,
                ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        values[15] = new Item();
        values[15].setParameter(ConfigKey.CONF_CONTINOUS_END_LEVEL_SETTO_PERC,
                ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        values[16] = new Item();
        values[16].setParameter(ConfigKey.CONF_CONTINOUS_END_LEVEL_SETTO_PRIO,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[17] = new Item();
        values[17].setParameter(ConfigKey.CONF_CONTINOUS_END_LEVEL_TYPE,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[18] = new Item();
        values[18].setParameter(ConfigKey.CONF_CONTINOUS_END_LEVEL_VALIDITY_S,
                ItemType.TIME_SEC, UserLevel.EXPERT);
        values[19] = new Item();
        // Digital input 1 repeats input 0's light response, push-to-cancel and event-behaviour
        // groups key for key at indices 19 to 29. Matching entries are therefore 19 apart, for
        // example 1 and 20, 5 and 24, 9 and 28.
        values[19].setLabel("Digital input 1: Light response");
        values[20] = new Item();
        values[20].setParameter(ConfigKey.CONF_DIGITALIN1_LIGHT_RESPONSE_WANTED_MAX,
                ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        values[21] = new Item();
        values[21].setParameter(ConfigKey.CONF_DIGITALIN1_LIGHT_TYPE,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[22] = new Item();
        values[22].setParameter(ConfigKey.CONF_DIGITALIN1_LIGHT_VALIDITY_S,
                ItemType.TIME_SEC, UserLevel.EXPERT);
        values[23] = new Item();
        values[23].setLabel("Digital input 1: Push to cancel");
        values[24] = new Item();
        values[24].setParameter(ConfigKey.CONF_CANCEL_DIGITALIN1_PERC,
                ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        values[25] = new Item();
        values[25].setParameter(ConfigKey.CONF_CANCEL_DIGITALIN1_PERC_PRIO,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[26] = new Item();
        values[26].setParameter(ConfigKey.CONF_CANCEL_DIGITALIN1_PERC_VALIDITY_S,
                ItemType.TIME_SEC, UserLevel.EXPERT);
        values[27] = new Item();
        values[27].setLabel("Digital input 1: Event behaviour");
        values[28] = new Item();
        values[28].setParameter(ConfigKey.CONF_DIGITALIN1_DETECTION_INTERVAL_S,
                ItemType.TIME_SEC, UserLevel.EXPERT);
        values[29] = new Item();
        values[29].setParameter(ConfigKey.CONF_DIGITALIN1_DETECTION_AMOUNT_EVENTS,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[30] = new Item();
        // This is the longest run under one label: thirteen parameters from 31 to 43. All of them
        // are typed NP_AMOUNT0_20 except the report margin at 34, which is a percentage.
        values[30].setLabel("Analog input dimming");
        values[31] = new Item();
        values[31].setParameter(ConfigKey.CONF_ANALOGIN_INPUT_VOLTAGE_100PERC,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[32] = new Item();
        values[32].setParameter(ConfigKey.CONF_ANALOGIN_INPUT_VOLTAGE_0PERC,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[33] = new Item();
        values[33].setParameter(ConfigKey.CONF_ANALOGIN_INPUT_ADC_INPUT_VOLTAGE_100PERC,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[34] = new Item();
        values[34].setParameter(ConfigKey.CONF_ANALOGIN_INPUT_REPORT_MARGIN_PERC,
                ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        values[35] = new Item();
        values[35].setParameter(ConfigKey.CONF_ANALOGIN_ADC_REFERENCE,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[36] = new Item();
        values[36].setParameter(ConfigKey.CONF_ANALOGIN_ADC_REFERENCE_EXT_VOLTAGE_TIMES10,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[37] = new Item();
        values[37].setParameter(ConfigKey.CONF_ANALOGIN_ADC_INPUT_SCALING,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[38] = new Item();
        values[38].setParameter(ConfigKey.CONF_ANALOGIN_MAX_ALLOWED_ADC_VALUE,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[39] = new Item();
        values[39].setParameter(ConfigKey.CONF_ANALOGIN_ERROR_BELOW_ADC,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[40] = new Item();
        values[40].setParameter(ConfigKey.CONF_ANALOGIN_DIGITALOUT_TO_USE,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[41] = new Item();
        values[41].setParameter(ConfigKey.CONF_ANALOGIN_DIGITALOUT_PULLUP_TYPE,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[42] = new Item();
        values[42].setParameter(ConfigKey.CONF_ANALOGIN_DIGITALOUT_USE_HIGH_DRIVE,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[43] = new Item();
        values[43].setParameter(ConfigKey.CONF_ANALOGIN_DIGITALOUT_HIGH_ON_ERROR,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[44] = new Item();
        values[44].setLabel("Misc");
        values[45] = new Item();
        // The map id here and both coordinates at 47 and 48 are the only entries typed
        // NP_AMOUNT0_100.
        values[45].setParameter(ConfigKey.CONF_DEVICE_MAP_ID,
                ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        values[46] = new Item();
        // The group-membership key is the only entry typed BITS_GROUPS.
        values[46].setParameter(ConfigKey.CONF_DEVICE_PART_OF_GROUPS,
                ItemType.BITS_GROUPS, UserLevel.EXPERT);
        values[47] = new Item();
        values[47].setParameter(ConfigKey.CONF_DEVICE_COORDINATES_X,
                ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        values[48] = new Item();
        values[48].setParameter(ConfigKey.CONF_DEVICE_COORDINATES_Y,
                ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        values[49] = new Item();
        // The _H suffix pairs with NP_TIMEHOUR, and this is the only hour-based entry.
        values[49].setParameter(ConfigKey.CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,
                ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
        values[50] = new Item();
        values[50].setParameter(ConfigKey.CONF_FLICKER_ON_SELECT_PERC,
                ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        values[51] = new Item();
        values[51].setLabel("EOS Registration");
        values[52] = new Item();
        // Keys ending in _MIN take TIME_MIN, here and at 53.
        values[52].setParameter(ConfigKey.CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
                ItemType.TIME_MIN, UserLevel.EXPERT);
        values[53] = new Item();
        values[53].setParameter(ConfigKey.CONF_BLE_FORCED_RESTART_WITHIN_MIN,
                ItemType.TIME_MIN, UserLevel.EXPERT);
        values[54] = new Item();
        values[54].setParameter(ConfigKey.CONF_BLE_STORE_DEVICES,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        values[55] = new Item();
        values[55].setParameter(ConfigKey.CONF_BLE_RECORD_RSSI,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        values[56] = new Item();
        values[56].setLabel("EOS Broadcaster");
        values[57] = new Item();
        values[57].setParameter(ConfigKey.CONF_BLE_USE_CONNECTABLE_PACKETS,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        values[58] = new Item();
        // The _10MS suffix pairs with NP_TIME10MS rather than NP_TIMEMS, so each time type tracks
        // the unit named in its key.
        values[58].setParameter(ConfigKey.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,
                ItemType.NP_TIME10MS, UserLevel.EXPERT);
        values[59] = new Item();
        values[59].setParameter(ConfigKey.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[60] = new Item();
        values[60].setParameter(ConfigKey.CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[61] = new Item();
        values[61].setParameter(ConfigKey.CONF_BLE_BROADCAST_POWER_LEVEL,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[62] = new Item();
        values[62].setParameter(ConfigKey.CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[63] = new Item();
        values[63].setParameter(ConfigKey.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[64] = new Item();
        values[64].setParameter(ConfigKey.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[65] = new Item();
        values[65].setParameter(ConfigKey.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[66] = new Item();
        values[66].setLabel("EOS Scanner");
        values[67] = new Item();
        // All three scanner keys, at 67 to 69, end in _MS and take NP_TIMEMS.
        values[67].setParameter(ConfigKey.CONF_BLE_SCANNER_SCAN_WINDOW_MS,
                ItemType.NP_TIMEMS, UserLevel.EXPERT);
        values[68] = new Item();
        values[68].setParameter(ConfigKey.CONF_BLE_SCANNER_SCAN_INTERVAL_MS,
                ItemType.NP_TIMEMS, UserLevel.EXPERT);
        values[69] = new Item();
        values[69].setParameter(ConfigKey.CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS,
                ItemType.NP_TIMEMS, UserLevel.EXPERT);
        values[70] = new Item();
        // The power amplifier group holds only two boolean entries, at 71 and 72, before the next
        // label at 73.
        values[70].setLabel("Power Amplifier");
        values[71] = new Item();
        values[71].setParameter(ConfigKey.CONF_PA_USE_EXTERNAL_ANT,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        values[72] = new Item();
        values[72].setParameter(ConfigKey.CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        values[73] = new Item();
        // This last group fills indices 74 to 76, and 76 is the final slot the array size allows.
        values[73].setLabel("Bootloader trigger");
        values[74] = new Item();
        values[74].setParameter(ConfigKey.CONF_USE_RESTART_BOOTLOADER_TRIGGER,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        values[75] = new Item();
        values[75].setParameter(ConfigKey.CONF_NR_TRIGGERS_BEFORE_BOOTLOAD,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        values[76] = new Item();
        values[76].setParameter(ConfigKey.CONF_MAX_TIME_BEFORE_TRIGGER_S,
                ItemType.TIME_SEC, UserLevel.EXPERT);
        int length = values.length;

        // Returns the array itself without copying, since each call allocates a new array and new
        // Item objects.
        return values;
    }
}
