/*
 * Describes a single radio information field labelled "Dummy" in the DEVICE_INFO category, with
 * size 1, icon 0 and an empty unit.
 */
package com.bellavex.eosmanager.eos.radio;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum RadioInfo implements EosParameter {
	DEVICE_INFO_DUMMY;

	/**
	 * Indexed by ordinal, so this single entry serves the only constant; adding constants requires
	 * matching entries in each array.
	 */
	private int lengths[] = {
			1
	};


	private String[] descriptions = {
			"Dummy",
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
		return EosCategory.DEVICE_INFO;
	}
}
