/*
 * Mutable holder for a reference string and a count, with a Location that stays null until it is
 * set.
 */
package com.bellavex.eosmanager.main;

import android.location.Location;

public class LocationInfo {
	public String reference;
	
	public int count;

	public Location location = null;
	
}
