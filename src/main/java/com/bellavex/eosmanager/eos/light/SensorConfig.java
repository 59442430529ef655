/*
 * Describes each sensor configuration parameter for the EosParameter interface. Every constant
 * looks up its label, size and an integer from parallel arrays using its own ordinal, so array
 * position i belongs to the i-th declared constant. All constants report the DEVICE_CONF category
 * and an empty unit, and getIndex exposes the ordinal as the parameter's position.
 */
package com.bellavex.eosmanager.eos.light;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum SensorConfig implements EosParameter {
	CONF_POWER_LEVEL_PERC,
	CONF_LOCAL_PIR_DETECTION_INTERVAL_S,
	CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,
	CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S,
	CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT,
	CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
	CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S,
	CONF_LOCAL_DLS_SAMPLING_INT_S,
	CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG,
	CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S,
	CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT,
	CONF_LOCAL_DLS_VALUE_VALIDITY_S,
	CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC,
	CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC,
	CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC,
	CONF_LOCAL_DLS_LOW_LUX_DIM_PERC,
	CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS,
	CONF_LOCAL_DLS_SCALING_FACTOR_DIVIDER_ONETENTH,
	CONF_RGB_ON_WITH_NO_MOTION;

	/**
	 * Sizes are indexed by ordinal, so inserting or reordering constants must be mirrored here and
	 * in the other arrays, or lookups shift or throw ArrayIndexOutOfBoundsException. For example,
	 * CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S is ordinal 6, so getSize returns 2.
	 */
	private int lengths[] = {
			1, 1, 1, 1, 1, 1, 2, 2,
			1, 1, 1, 2, 2, 1, 2, 1,
			1, 1, 1
	};


	private String[] descriptions = {
			"Output percentage",
			"Luci PIR detection interval",
			"Luci PIRs before motion",
			"Minimum inform interval",
			"Broadcast hop-count",
			"Minimum time between informing external groups",
			"Time to inform groups after motion",
			"DLS sampling interval",
			"DLS samples for averaging",
			"Minimum inform interval",
			"Broadcast hop-count",
			"Broadcast value validity",
			"Off above",
			"Off level saving",
			"On below",
			"On level saving",
			"Behaviour between thresholds (0: Linear, 1: Hysteresis, 2: No DLS)",
			"Light scaling factor",
			"Show no motion"
	};

	private int defaults[] = {
			0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0
	};


	@Override
	public String getLabel() {
		return descriptions[ordinal()];
	}


	@Override
	public String getUnit() {
		return "";
	}


	@Override
	public int getSize() {
		return lengths[ordinal()];
	}


	@Override
	public int getIconResId() {
		// Returns the defaults entry at the ordinal, which is 0 for every constant.
		return defaults[ordinal()];
	}


	@Override
	public int getIndex() {
		return ordinal();
	}


	@Override
	public EosCategory getCategory() {
		return EosCategory.DEVICE_CONF;
	}
}
