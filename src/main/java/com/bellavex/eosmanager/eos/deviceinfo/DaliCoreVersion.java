/*
 * Exposes the major and minor parts of the DALI core version as two DEVICE_INFO parameters, each
 * of size 1. Both share the label "Dali core version", so only the ordinal, 0 for major and 1 for
 * minor, tells them apart.
 */
package com.bellavex.eosmanager.eos.deviceinfo;

import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.field.EosCategory;

public enum DaliCoreVersion implements EosParameter{
	DEVICE_INFO_DALI_CORE_VERSION_MAJOR,
	DEVICE_INFO_DALI_CORE_VERSION_MINOR;
	
	private int[] lengths ={1,1};
	
	private String[] descriptions = {"Dali core version", "Dali core version"};

	@Override
	public String getLabel() {		
		return descriptions[this.ordinal()];
	}

	@Override
	public String getUnit() {
		return ""; //no unit
	}

	@Override
	public int getSize() {		
		return lengths[this.ordinal()];
	}

	@Override
	public int getIconResId() {		
		return 0;//no icon id
	}

	@Override
	public int getIndex() {	
		return this.ordinal();
	}

	@Override
	public EosCategory getCategory() {
		return EosCategory.DEVICE_INFO;
	}

}
