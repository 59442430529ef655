/*
 * Defines the live current-state parameters in category EOS_CURR, giving each a size, label and
 * unit through parallel arrays read at ordinal(). getIndex returns that ordinal, so the twelve
 * constants and the three twelve-entry tables must keep the same order. Icons are not tracked, and
 * getIconResId always returns 0.
 */
package com.bellavex.eosmanager.eos.parameter.definition;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum CurrentParameter implements EosParameter {
	CURR_OUTPUT_POWER_PERC,
	CURR_PLB_LUX,
	CURR_PLB_TEMP_OVERHEATED,
	CURR_LIGHT_NORMALIZED_PERC,
	CURR_SEC_CHALLENGE_TO_APP,
	CURR_AUTHORIZED_DEVICE_ID,
	CURR_TIME_AUTHORIZED,
	CURR_TEST_MODE_USED,
	CURR_TIME_SINCE_MOTION_S_DIGITALIN,
	CURR_DYNADIM_ONTIME_M,
	CURR_DYNADIM_LAST_CALC_PERC,
	CURR_PLB_TEMP;

	private int[] sizes = {
			1, 2, 1, 1, 4, 4, 4, 1, 2, 4, 1, 1
	};
	private String[] labels = {
			"Current output percentage (including light-normalizer)",
			"Current light level",
			"Current temp overheated",
			"Current light-normalizer percentage",
			"Current security challenge to app",
			"Current device id authorized",
			"Current device id authorization time",
			"Test mode used",
			"Time since last motion digital-in PIR",
			"Night-time dimming on-time",
			"Last calculated percentage",
			"Current led-board temperature"
	};
	/**
	 * Units by ordinal, empty where none applies; for example CURR_TIME_SINCE_MOTION_S_DIGITALIN
	 * at ordinal 8 has size 2 and unit "s".
	 */
	private String[] units = {
			"%",
			"",
			"",
			"%",
			"",
			"",
			"",
			"",
			"s",
			"",
			"%",
			"℃"
	};

	@Override
	public String getLabel() {
		return labels[ordinal()];
	}

	@Override
	public String getUnit() {
		return units[ordinal()];
	}

	@Override
	public int getSize() {
		return sizes[ordinal()];
	}

	@Override
	public int getIconResId() {
		return 0;
	}

	@Override
	public int getIndex() {
		return ordinal();
	}

	@Override
	public EosCategory getCategory() {
		return EosCategory.EOS_CURR;
	}
}
