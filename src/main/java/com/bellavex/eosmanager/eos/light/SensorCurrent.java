/*
 * Describes the two live sensor readings, each with size 2, the DEVICE_CURR category, icon 0 and
 * an empty unit read from the ordinal-indexed arrays, with the ordinal as its index.
 */
package com.bellavex.eosmanager.eos.light;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum SensorCurrent implements EosParameter {
	CURR_TIME_SINCE_MOTION_S_LOCAL,
	CURR_LUX_ADC_LOCAL;

	/**
	 * Each entry matches the constant at the same ordinal.
	 */
	private int lengths[] = {
			2, 2
	};


	private String[] descriptions = {
			"Time since last motion detection",
			"Current light level"
	};


	private String[] notes = {
			"",
			""
	};


	@Override
	public String getLabel() {
		return descriptions[ordinal()];
	}


	@Override
	public String getUnit() {
		return notes[ordinal()];
	}


	@Override
	public int getSize() {
		return lengths[ordinal()];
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
		return EosCategory.DEVICE_CURR;
	}
}
