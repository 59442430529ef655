/*
 * Describes the radio configuration parameters in the DEVICE_CONF category, with label and size
 * taken from arrays at each constant's ordinal and an empty unit.
 */
package com.bellavex.eosmanager.eos.radio;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum RadioConfig implements EosParameter {
	DEVICE_CONF_RF_HOPS_TO_SEND,
	DEVICE_CONF_RF_ID,
	DEVICE_CONF_RF_AT_CH,
	DEVICE_CONF_RF_AT_ID,
	DEVICE_CONF_RF_AT_PL;

	/**
	 * DEVICE_CONF_RF_ID is ordinal 1, so its size is 4; DEVICE_CONF_RF_AT_ID at ordinal 3 has size
	 * 2.
	 */
	private int lengths[] = {
			1, 4, 1, 2, 1
	};


	private String[] descriptions = {
			"Hops to send",
			"RF id",
			"AT CH",
			"AT ID",
			"AT PL"
	};


	private int defaults[] = {
			0, 0, 0, 0, 0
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
