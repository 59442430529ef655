/*
 * Defines the configuration parameters, all in category EOS_CONF, and gives each one a size, label
 * and icon through parallel arrays indexed by the constant's ordinal. Every getter reads its table
 * at ordinal(), and getIndex exposes that same ordinal. The declaration order of the constants is
 * therefore the one key that ties names, table entries and index together. Units are not tracked
 * here, and getUnit yields an empty string for every constant.
 */
package com.bellavex.eosmanager.eos.parameter.definition;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Order matters: inserting, removing or moving a constant shifts the ordinal of every later one.
 * The matching entry must go in at the same position in sizes, labels and iconResIds, each of
 * which holds 93 entries, one per constant.
 */
public enum ConfigParameter implements EosParameter {
	CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,
	CONF_TESTMODE_FADE_IN_SPEED_DS,
	CONF_TESTMODE_FADE_OUT_SPEED_DS,
	CONF_POWER_LEVEL_PERC,
	CONF_FADE_IN_SPEED_DS,
	CONF_FADE_OUT_SPEED_DS,

	CONF_USE_INTERNAL_POWER_LEVEL_SCALING,
	CONF_INTERNAL_POWER_LEVEL_MAX_PERC,

	CONF_ATTENDED_TIMEOUT_MIN,

	CONF_MOTION_PRIORITY,
	CONF_MOTION_EXTERNAL_GROUPS_USED,
	CONF_MOTION_TIME_TO_DIM_S,
	CONF_MOTION_DIM_PERC,

	CONF_MOTION_USE_DEEPDIM,
	CONF_MOTION_TIME_TO_DEEPDIM_S,
	CONF_MOTION_DEEPDIM_PERC,

	CONF_PLB_DLS_SAMPLING_INT_S,
	CONF_PLB_DLS_NETWORKS_TO_INFORM,
	CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM,
	CONF_PLB_DLS_MIN_INFORM_INTERVAL_S,
	CONF_PLB_DLS_BLE_BROADCAST_HOPCOUNT,

	CONF_PLB_DLS_VALUE_VALIDITY_S,

	CONF_PLB_DLS_HIGH_LUX_VALUE,
	CONF_PLB_DLS_HIGH_LUX_DIM_PERC,
	CONF_PLB_DLS_LOW_LUX_VALUE,
	CONF_PLB_DLS_LOW_LUX_DIM_PERC,
	CONF_PLB_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS,

	CONF_LIGHT_OWN_DLS_USED,
	CONF_LIGHT_EXTERNAL_GROUPS_USED,

	CONF_PLB_TEMP_SAMPLING_INT_S,

	CONF_EXT_LEVEL_SENSORS_GROUPS_USED,
	CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,

	CONF_DIGITALIN_USE_AS_PIR,
	CONF_DIGITALIN_PIR_DETECTION_INTERVAL_S,
	CONF_DIGITALIN_PIR_DETECTION_AMOUNT_PIR,

	CONF_DIGITALIN_PIR_NETWORKS_TO_INFORM,
	CONF_DIGITALIN_PIR_EXTERNAL_GROUPS_TO_INFORM,
	CONF_DIGITALIN_PIR_MIN_INFORM_INTERVAL_S,
	CONF_DIGITALIN_PIR_BLE_BROADCAST_HOPCOUNT,
	CONF_DIGITALIN_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
	CONF_DIGITALIN_PIR_TIME_TO_INFORM_AFTER_MOTION_S,

	CONF_STATUS_IND_USED,

	CONF_FLICKER_ON_SELECT_PERC,

	CONF_LIGHT_NORMALIZER_USED,
	CONF_LIGHT_NORMALIZER_USER_MAX_PERC,

	CONF_DEVICE_NETWORK_ID,
	CONF_DEVICE_PART_OF_GROUPS,
	CONF_DEVICE_MAP_ID,
	CONF_DEVICE_COORDINATES_X,
	CONF_DEVICE_COORDINATES_Y,

	CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,
	CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
	CONF_BLE_FORCED_RESTART_WITHIN_MIN,
	CONF_BLE_STORE_DEVICES,
	CONF_BLE_RECORD_RSSI,
	CONF_BLE_SECRET_HANDSHAKE,
	CONF_BLE_HARDCODED_SECRET_USED_BEFORE,
	CONF_BLE_USE_CONNECTABLE_PACKETS,
	CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,
	CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,
	CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,
	CONF_BLE_BROADCAST_POWER_LEVEL,
	CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,
	NOT_USED_CONF_BLE_BROADCAST_HOPS_OWN_PACKETS,
	CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,
	CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,
	CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,
	CONF_BLE_SCANNER_SCAN_WINDOW_MS,
	CONF_BLE_SCANNER_SCAN_INTERVAL_MS,
	CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS,

	CONF_PA_USE_EXTERNAL_ANT,
	CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,

	CONF_USE_RESTART_BOOTLOADER_TRIGGER,
	CONF_NR_TRIGGERS_BEFORE_BOOTLOAD,
	CONF_MAX_TIME_BEFORE_TRIGGER_S,

	CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR,

	CONF_DYNADIM_VALID_ONTIME_MIN_M,
	CONF_DYNADIM_VALID_ONTIME_MAX_M,
	CONF_DYNADIM_MAX_TIME_BETWEEN_ONTIMES_M,
	CONF_DYNADIM_PERIOD0_LENGTH_MIN,
	CONF_DYNADIM_PERIOD0_OUTPUT_PERC,
	CONF_DYNADIM_PERIOD1_LENGTH_MIN,
	CONF_DYNADIM_PERIOD1_OUTPUT_PERC,
	CONF_DYNADIM_PERIOD2_LENGTH_MIN,
	CONF_DYNADIM_PERIOD2_OUTPUT_PERC,
	CONF_DYNADIM_PERIOD3_LENGTH_MIN,
	CONF_DYNADIM_PERIOD3_OUTPUT_PERC,
	CONF_DYNADIM_PERIOD4_OUTPUT_PERC,
	CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN,
	CONF_DYNADIM_USE,
	CONF_DYNADIM_PERC_TYPE,
	CONF_DYNADIM_OUTPUT_TYPE,
	CONF_DYNADIM_OUTPUT_SETTO_PRIO;

	/**
	 * Size per constant, using only the values 1, 2 and 4; for example CONF_POWER_LEVEL_PERC at
	 * ordinal 3 maps to 1 and CONF_MOTION_EXTERNAL_GROUPS_USED at ordinal 10 maps to 4. As an
	 * instance field of the enum, each constant builds its own copy of this table and reads only
	 * its own slot.
	 */
	private int[] sizes = {
		1, 2, 2, 1, 2, 2, 1, 1, 2, 1, 4, 2, 1, 1, 2, 1, 2, 4, 4, 1, 1, 2, 2, 1, 2, 1, 1, 1, 4, 2, 4, 1,
		1, 1, 1, 4, 4, 1, 1, 1, 2, 1, 1, 1, 1, 1, 4, 2, 1, 1, 1, 2, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 1, 2, 1, 2, 1, 2, 1, 1, 2, 1, 1, 1, 1
	};
	/**
	 * Display labels by ordinal. Labels repeat, such as "Fade-in speed" at ordinals 1 and 4, so a
	 * label alone cannot identify a constant. Some labels spell out the meaning of numeric
	 * settings in parentheses.
	 */
	private String[] labels = {
		"Time to test", 
		"Fade-in speed",
		"Fade-out speed",
		"Output percentage",
		"Fade-in speed",
		"Fade-out speed",

		"Use internal power scaling",
		"Internal power scaling max percentage",

		"Attended time-out",

		"Motion detection priority",
		"Use external groups",
		"Time to dim",
		"Dim saving",

		"Use deep-dimming",
		"Time to deep-dim",
		"Deep-dim saving",

		"DLS sampling interval",
		"Network to inform",
		"Groups to inform",
		"Minimum inform interval",
		"Broadcast hop-count",

		"Validity",

		"High dim above",
		"High dim saving",
		"Low dim below",
		"Low dim saving",
		"Behaviour between thresholds (0: linear, 1: hysteresis, 2: No DLS)",

		"Use own DLS",
		"External groups used",

		"Led-board temp sampling interval",

		"Use external groups",
		"Use max with same priority sensors",

		"Use Digital-in as PIR",
		"Detection interval",
		"PIRs before motion",

		"Networks to inform",
		"External groups to inform",
		"Minimum inform interval",
		"Broadcast hop-count",
		"Minimum time between informing external groups",
		"Time to inform groups after motion",

		"Use status indicator",

		"Max flicker percentage",

		"Use light-normalizer",
		"Light-normalizer maximum percentage",

		"Device network identifier",
		"Device part of groups",

		"Device map identifier",
		"Device map x-coordinate",
		"Device map y-coordinate",

		"Time between statistics backups in flash",

		"First start configuration time",
		"Time for forced restart",
		"Store devices",
		"Record RSSI",
		"Used secret handshake",
		"Hardcoded secret used before",
		"Use connectable packets",
		"Broadcast advertisement interval",
		"Number of intervals per packet",
		"Minimum number of packets before own packet",
		"Broadcast power level (2:-20dBm, 7:0dBm)",
		"Broadcast extra hops in response",
		"Broadcast hops for own packets",
		"Number of intervals for first response",
		"Number of intervals for last packet",
		"Number of intervals for last sensor info packet",
		"Scan window length",
		"Scan interval",
		"First window time-out",

		"Use external antenna",
		"Use High IDQ TX, Low current RX",

		"Use bootload trigger",
		"Number of triggers before bootload",
		"Max time before trigger",

		"Level sensor same prio behaviour (1: min, 2: max, else min/max)",

		"Minimum on-time",
		"Maximum on-time",
		"Maximum difference on-time",
		"Period 0 length",
		"Period 0 output percentage",
		"Period 1 length",
		"Period 1 output percentage",
		"Period 2 length",
		"Period 2 output percentage",
		"Period 3 length",
		"Period 3 output percentage",
		"Period 4 output percentage",
		"Midpoint shift",
		"Use night-time dimming",
		"Percentage type (1: absolute, else: relative)",
		"Output type (1: min, 2: setto, 3: max)",
		"Setto priority (if used)"
	};
	/**
	 * Drawable resource ids by ordinal, where 0 marks a constant without an icon. For example
	 * CONF_POWER_LEVEL_PERC at ordinal 3 gets output_icon, while the test-mode fade speeds at
	 * ordinals 1 and 2 get 0 and their normal counterparts at 4 and 5 get fadein_icon and
	 * fadeout_icon.
	 */
	private int[] iconResIds = {
		0,
		0,
		0,
		R.drawable.output_icon,
		R.drawable.fadein_icon,
		R.drawable.fadeout_icon,

		0,
		0,

		R.drawable.attended_timout_icon,

		0,
		0,
		R.drawable.time_dim_icon,
		R.drawable.dim_perc_icon,

		R.drawable.deepdimming_icon,
		R.drawable.timetodeepdim_icon,
		R.drawable.deepdim_perc_icon,

		0,
		0,
		0,
		0,
		0,

		0,
		R.drawable.highlux_threshold_icon,
		R.drawable.highlux_dimperc_icon,
		R.drawable.lowlux_threshold_icon,
		R.drawable.lowlux_dimperc_icon,		
		0,

		R.drawable.light_icon,
		0,

		0,

		R.drawable.external_level_sensors_icon,
		0,

		0,
		0,
		0,

		0,
		0,
		0,
		0,
		0,
		0,

		R.drawable.status_indicator_icon,

		0,

		R.drawable.normalizer_icon,
		R.drawable.normalizer_perc_icon,

		R.drawable.network_identifier_icon,
		0,

		0,
		0,
		0,

		0,

		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,

		0,
		0,

		0,
		0,
		0,

		0,

		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		R.drawable.dynadimming_icon,
		0,
		0,
		0
	};
	
	@Override
	public String getLabel() {
		// Looks the label up by ordinal; a constant without a matching entry would throw
		// ArrayIndexOutOfBoundsException here, not when the enum loads.
		return labels[ordinal()];
	}

	@Override
	public String getUnit() {
		// Configuration values carry no unit string, unlike the current and info parameters, which
		// keep a units table.
		return "";
	}

	@Override
	public int getSize() {
		// Returns this constant's table entry, e.g. 4 for CONF_PLB_DLS_NETWORKS_TO_INFORM at
		// ordinal 17.
		return sizes[this.ordinal()];
	}

	@Override
	public int getIconResId() {
		// A result of 0 carries no drawable and is not a usable resource id.
		return iconResIds[this.ordinal()];
	}

	@Override
	public int getIndex() {
		// The index is the ordinal, so it stays stable only while the declaration order is
		// unchanged.
		return this.ordinal();
	}

	@Override
	public EosCategory getCategory() {
		// Fixed for every constant of this enum.
		return EosCategory.EOS_CONF;
	}
}
