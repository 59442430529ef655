/*
 * Contract shared by the parameter enums, exposing per-parameter metadata and its category.
 */
package com.bellavex.eosmanager.eos.field;

public interface EosParameter {
	
	public String getLabel();
	public String getUnit();
	public int getSize();
	public int getIconResId();
	public int getIndex();
	public EosCategory getCategory();
}
