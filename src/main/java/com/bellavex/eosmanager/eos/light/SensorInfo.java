/*
 * Describes the six sensor information fields in the DEVICE_INFO category; label, size and unit
 * come from arrays indexed by the constant's ordinal, and the icon is always 0.
 */
package com.bellavex.eosmanager.eos.light;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum SensorInfo implements EosParameter {
	INFO_PIR_TYPE,
	INFO_STEP5_MIN,
	INFO_STEP5_HOUR,
	INFO_STEP5_DAY,
	INFO_STEP5_MONTH,
	INFO_STEP5_YEAR;

	private int lengths[] = {
			1, 1, 1, 1, 1, 1
	};


	/**
	 * The five STEP5 fields share one label, so callers cannot tell them apart by getLabel alone;
	 * getIndex distinguishes them.
	 */
	private String[] descriptions = {
			"Pir type",
			"Production date",
			"Production date",
			"Production date",
			"Production date",
			"Production date"
	};


	private String[] notes = {
			"",
			"",
			"",
			"",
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
		return EosCategory.DEVICE_INFO;
	}
}
