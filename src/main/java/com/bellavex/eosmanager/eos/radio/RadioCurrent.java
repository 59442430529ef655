/*
 * Describes the single current radio state, whether the radio is in AT mode, with size 1 and
 * category DEVICE_CURR.
 */
package com.bellavex.eosmanager.eos.radio;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum RadioCurrent implements EosParameter {
	DEVICE_CURR_IN_AT_MODE;

	/**
	 * Each array holds one entry because ordinal 0 is the only index ever used; a second constant
	 * needs a second entry in each array.
	 */
	private int lengths[] = {
			1
	};


	private String[] descriptions = {
			"In AT mode",
	};


	private String[] notes = {
			"",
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
