/*
 * Builds the fixed, ordered list of device configuration entries from a single static factory that
 * fills a 78-slot array with Items.Item objects. Entries come in two kinds: heading items that
 * carry only a label set through setLabel, and parameter items that bind a ConfigParameter to an
 * Items.ItemType and a UserLevel through setParameter. A heading applies to every parameter item
 * after it up to the next heading, so the array order is the grouping and display order. No state
 * is shared between calls, because each call allocates a new array and new items, and every
 * parameter item here is bound to UserLevel.EXPERT.
 */
package com.bellavex.eosmanager.manager.item.communication;

import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds no fields; the only member shown is the static builder, so callers need no instance.
 */
public class DefaultConfig {

    /**
     * Fills each index from 0 to 77 exactly once, so the returned array has no null slots: 16
     * heading items and 62 parameter items.
     */
    public static Items.Item[] buildParameters() {
	// The size must equal the highest assigned index plus one. Inserting an entry means raising 78
	// and renumbering every later index. A slot left unassigned stays null, and writing to index
	// 78 or above throws ArrayIndexOutOfBoundsException on every call. Reusing an index silently
	// overwrites the earlier item.
	Items.Item[] d = new Items.Item[78];

	// Heading pattern: a fresh item that only gets a label. Index 0 is a heading, so the list
	// opens with a section title rather than a bare parameter.
	d[0] = new Items.Item();
	d[0].setLabel("Test Mode Behaviour");
	// Parameter pattern: a fresh item bound to one ConfigParameter, an item type and a user level.
	// Throughout this method the item type follows the unit suffix of the parameter name: _M pairs
	// with TIME_MIN, _S with TIME_SEC and _DS with NP_SPEED_DS.
	d[1] = new Items.Item();
	d[1].setParameter(ConfigParameter.CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,
		Items.ItemType.TIME_MIN, UserLevel.EXPERT);
	d[2] = new Items.Item();
	d[2].setParameter(ConfigParameter.CONF_TESTMODE_FADE_IN_SPEED_DS,
		Items.ItemType.NP_SPEED_DS, UserLevel.EXPERT);
	d[3] = new Items.Item();
	d[3].setParameter(ConfigParameter.CONF_TESTMODE_FADE_OUT_SPEED_DS,
		Items.ItemType.NP_SPEED_DS, UserLevel.EXPERT);

	d[4] = new Items.Item();
	d[4].setLabel("Output");
	d[5] = new Items.Item();
	d[5].setParameter(ConfigParameter.CONF_MOTION_PRIORITY,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	d[6] = new Items.Item();
	// Parameters whose names end in GROUPS_USED or GROUPS_TO_INFORM take BITS_GROUPS, and those
	// ending in NETWORKS_TO_INFORM take BITS_NETWORKS (see indices 11, 12, 21 and 22).
	d[6].setParameter(ConfigParameter.CONF_MOTION_EXTERNAL_GROUPS_USED,
		Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);

	d[7] = new Items.Item();
	d[7].setLabel("Digital input PIR behaviour");
	d[8] = new Items.Item();
	d[8].setParameter(ConfigParameter.CONF_DIGITALIN_USE_AS_PIR,
		Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
	d[9] = new Items.Item();
	d[9].setParameter(
		ConfigParameter.CONF_DIGITALIN_PIR_DETECTION_INTERVAL_S,
		Items.ItemType.TIME_SEC, UserLevel.EXPERT);
	d[10] = new Items.Item();
	d[10].setParameter(
		ConfigParameter.CONF_DIGITALIN_PIR_DETECTION_AMOUNT_PIR,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	d[11] = new Items.Item();
	d[11].setParameter(
		ConfigParameter.CONF_DIGITALIN_PIR_NETWORKS_TO_INFORM,
		Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
	d[12] = new Items.Item();
	d[12].setParameter(
		ConfigParameter.CONF_DIGITALIN_PIR_EXTERNAL_GROUPS_TO_INFORM,
		Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
	d[13] = new Items.Item();
	d[13].setParameter(
		ConfigParameter.CONF_DIGITALIN_PIR_MIN_INFORM_INTERVAL_S,
		Items.ItemType.TIME_SEC, UserLevel.EXPERT);
	d[14] = new Items.Item();
	d[14].setParameter(
		ConfigParameter.CONF_DIGITALIN_PIR_BLE_BROADCAST_HOPCOUNT,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	d[15] = new Items.Item();
	d[15].setParameter(
		ConfigParameter.CONF_DIGITALIN_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
		Items.ItemType.TIME_SEC, UserLevel.EXPERT);
	d[16] = new Items.Item();
	d[16].setParameter(
		ConfigParameter.CONF_DIGITALIN_PIR_TIME_TO_INFORM_AFTER_MOTION_S,
		Items.ItemType.TIME_SEC, UserLevel.EXPERT);

	// This section runs from index 18 to 25. Index 20 (CONF_LIGHT_EXTERNAL_GROUPS_USED) lacks the
	// PLB_DLS prefix but falls under this heading purely by its position.
	d[17] = new Items.Item();
	d[17].setLabel("Internal DLS behaviour");
	d[18] = new Items.Item();
	d[18].setParameter(ConfigParameter.CONF_PLB_DLS_SAMPLING_INT_S,
		Items.ItemType.TIME_SEC, UserLevel.EXPERT);
	d[19] = new Items.Item();
	d[19].setParameter(
		ConfigParameter.CONF_PLB_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	d[20] = new Items.Item();
	d[20].setParameter(ConfigParameter.CONF_LIGHT_EXTERNAL_GROUPS_USED,
		Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
	d[21] = new Items.Item();
	d[21].setParameter(
		ConfigParameter.CONF_PLB_DLS_NETWORKS_TO_INFORM,
		Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
	d[22] = new Items.Item();
	d[22].setParameter(
		ConfigParameter.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM,
		Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
	d[23] = new Items.Item();
	d[23].setParameter(
		ConfigParameter.CONF_PLB_DLS_MIN_INFORM_INTERVAL_S,
		Items.ItemType.TIME_SEC, UserLevel.EXPERT);
	d[24] = new Items.Item();
	d[24].setParameter(
		ConfigParameter.CONF_PLB_DLS_BLE_BROADCAST_HOPCOUNT,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	d[25] = new Items.Item();
	d[25].setParameter(
		ConfigParameter.CONF_PLB_DLS_VALUE_VALIDITY_S,
		Items.ItemType.TIME_SEC, UserLevel.EXPERT);

	// A heading can cover a single parameter: this section holds only index 27 before the next
	// heading at 28.
	d[26] = new Items.Item();
	d[26].setLabel("Temperature Behaviour");
	d[27] = new Items.Item();
	d[27].setParameter(ConfigParameter.CONF_PLB_TEMP_SAMPLING_INT_S,
		Items.ItemType.TIME_SEC, UserLevel.EXPERT);

	// Covers indices 29 to 34, three NP_AMOUNT0_20 entries followed by three TIME_MIN entries.
	d[28] = new Items.Item();
	d[28].setLabel("Night-time Dimming");
	d[29] = new Items.Item();
	d[29].setParameter(ConfigParameter.CONF_DYNADIM_PERC_TYPE,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	d[30] = new Items.Item();
	d[30].setParameter(ConfigParameter.CONF_DYNADIM_OUTPUT_TYPE,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	d[31] = new Items.Item();
	d[31].setParameter(ConfigParameter.CONF_DYNADIM_OUTPUT_SETTO_PRIO,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	d[32] = new Items.Item();
	d[32].setParameter(ConfigParameter.CONF_DYNADIM_VALID_ONTIME_MIN_M,
		Items.ItemType.TIME_MIN, UserLevel.EXPERT);
	d[33] = new Items.Item();
	d[33].setParameter(ConfigParameter.CONF_DYNADIM_VALID_ONTIME_MAX_M,
		Items.ItemType.TIME_MIN, UserLevel.EXPERT);
	d[34] = new Items.Item();
	d[34].setParameter(
		ConfigParameter.CONF_DYNADIM_MAX_TIME_BETWEEN_ONTIMES_M,
		Items.ItemType.TIME_MIN, UserLevel.EXPERT);

	d[35] = new Items.Item();
	d[35].setLabel("Level Sensor behaviour");
	d[36] = new Items.Item();
	d[36].setParameter(
		ConfigParameter.CONF_EXT_LEVEL_SENSORS_GROUPS_USED,
		Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
	d[37] = new Items.Item();
	d[37].setParameter(
		ConfigParameter.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

	d[38] = new Items.Item();
	d[38].setLabel("Sensor handling behaviour");
	d[39] = new Items.Item();
	d[39].setParameter(
		ConfigParameter.CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,
		Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

	// Indices 41, 48 and 73 take NP_PERC_ONLY, which is used only for parameters ending in _PERC.
	d[40] = new Items.Item();
	d[40].setLabel("LIPS");
	d[41] = new Items.Item();
	d[41].setParameter(ConfigParameter.CONF_LIGHT_NORMALIZER_USER_MAX_PERC,
		Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

	// Covers indices 43 to 48. The blank line before index 47 starts no new section, because only
	// a setLabel call does that.
	d[42] = new Items.Item();
	d[42].setLabel("Misc");
	d[43] = new Items.Item();
	d[43].setParameter(ConfigParameter.CONF_DEVICE_MAP_ID,
		Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
	d[44] = new Items.Item();
	d[44].setParameter(ConfigParameter.CONF_DEVICE_PART_OF_GROUPS,
		Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
	d[45] = new Items.Item();
	d[45].setParameter(ConfigParameter.CONF_DEVICE_COORDINATES_X,
		Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
	d[46] = new Items.Item();
	d[46].setParameter(ConfigParameter.CONF_DEVICE_COORDINATES_Y,
		Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

	// The _H suffix pairs with NP_TIMEHOUR; index 47 is the only hour-based entry.
	d[47] = new Items.Item();
	d[47].setParameter(
		ConfigParameter.CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,
		Items.ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
	d[48] = new Items.Item();
	d[48].setParameter(ConfigParameter.CONF_FLICKER_ON_SELECT_PERC,
		Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

	// Covers indices 50 to 53: two minute durations followed by two BOOLEAN_ITEM switches.
	d[49] = new Items.Item();
	d[49].setLabel("EOS Registration");
	d[50] = new Items.Item();
	d[50].setParameter(
		ConfigParameter.CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
		Items.ItemType.TIME_MIN, UserLevel.EXPERT);
	d[51] = new Items.Item();
	d[51].setParameter(ConfigParameter.CONF_BLE_FORCED_RESTART_WITHIN_MIN,
		Items.ItemType.TIME_MIN, UserLevel.EXPERT);
	d[52] = new Items.Item();
	d[52].setParameter(ConfigParameter.CONF_BLE_STORE_DEVICES,
		Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
	d[53] = new Items.Item();
	d[53].setParameter(ConfigParameter.CONF_BLE_RECORD_RSSI,
		Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

	d[54] = new Items.Item();
	d[54].setLabel("EOS Broadcaster");
	d[55] = new Items.Item();
	d[55].setParameter(ConfigParameter.CONF_BLE_USE_CONNECTABLE_PACKETS,
		Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
	d[56] = new Items.Item();
	// The _10MS suffix pairs with NP_TIME10MS, so this entry uses a different item type from the
	// _MS scanner entries at 65 to 67.
	d[56].setParameter(
		ConfigParameter.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,
		Items.ItemType.NP_TIME10MS, UserLevel.EXPERT);
	d[57] = new Items.Item();
	d[57].setParameter(
		ConfigParameter.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	d[58] = new Items.Item();
	d[58].setParameter(
		ConfigParameter.CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	d[59] = new Items.Item();
	d[59].setParameter(
		ConfigParameter.CONF_BLE_BROADCAST_POWER_LEVEL,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	d[60] = new Items.Item();
	d[60].setParameter(
		ConfigParameter.CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	d[61] = new Items.Item();
	d[61].setParameter(
		ConfigParameter.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	d[62] = new Items.Item();
	d[62].setParameter(
		ConfigParameter.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	d[63] = new Items.Item();
	d[63].setParameter(
		ConfigParameter.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

	d[64] = new Items.Item();
	d[64].setLabel("EOS Scanner");
	d[65] = new Items.Item();
	// Scanner timings ending in _MS take NP_TIMEMS; all three entries in this section use it.
	d[65].setParameter(ConfigParameter.CONF_BLE_SCANNER_SCAN_WINDOW_MS,
		Items.ItemType.NP_TIMEMS, UserLevel.EXPERT);
	d[66] = new Items.Item();
	d[66].setParameter(ConfigParameter.CONF_BLE_SCANNER_SCAN_INTERVAL_MS,
		Items.ItemType.NP_TIMEMS, UserLevel.EXPERT);
	d[67] = new Items.Item();
	d[67].setParameter(
		ConfigParameter.CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS,
		Items.ItemType.NP_TIMEMS, UserLevel.EXPERT);

	d[68] = new Items.Item();
	d[68].setLabel("Power Amplifier");
	d[69] = new Items.Item();
	d[69].setParameter(ConfigParameter.CONF_PA_USE_EXTERNAL_ANT,
		Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
	d[70] = new Items.Item();
	d[70].setParameter(
		ConfigParameter.CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,
		Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

	// Index 72 is a BOOLEAN_ITEM switch and index 73 a percentage, both under this heading until
	// index 74.
	d[71] = new Items.Item();
	d[71].setLabel("Internal output scaling");
	d[72] = new Items.Item();
	d[72].setParameter(
		ConfigParameter.CONF_USE_INTERNAL_POWER_LEVEL_SCALING,
		Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
	d[73] = new Items.Item();
	d[73].setParameter(
		ConfigParameter.CONF_INTERNAL_POWER_LEVEL_MAX_PERC,
		Items.ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

	d[74] = new Items.Item();
	d[74].setLabel("Bootloader trigger");
	d[75] = new Items.Item();
	d[75].setParameter(
		ConfigParameter.CONF_USE_RESTART_BOOTLOADER_TRIGGER,
		Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

	// Still grouped under the bootloader heading at index 74. Indices 76 and 77 are the final
	// slots, so index 77 equals the array length minus one.
	d[76] = new Items.Item();
	d[76].setParameter(
		ConfigParameter.CONF_NR_TRIGGERS_BEFORE_BOOTLOAD,
		Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	d[77] = new Items.Item();
	d[77].setParameter(ConfigParameter.CONF_MAX_TIME_BEFORE_TRIGGER_S,
		Items.ItemType.TIME_SEC, UserLevel.EXPERT);

	int length = d.length;
	// Returns the populated array directly; it contains the 78 items in heading order.
	return d;
    }

}
