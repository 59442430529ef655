/*
 * Builds the ordered item list for an output settings page at user level BASIC. A base power
 * percentage sits under one label, followed by motion detection settings for the PIR, dim and
 * deep-dim stages under a second label. The trailing four entries are hidden with NO_VIEW_ITEM and
 * draw on config, current and info parameter sources.
 */
package com.bellavex.eosmanager.manager.pages;

import com.bellavex.eosmanager.eos.device.values2.ConfigParameter;
import com.bellavex.eosmanager.eos.device.values2.CurrentParameter;
import com.bellavex.eosmanager.eos.device.values2.InfoParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class OutputPages
{
	public static Item[] buildItems()
	{
		// This must match the 13 entries added below, which are 2 labels plus 11 parameters; the
		// assert at the end checks it only when assertions are enabled.
		Item[] arItems = new Item[ 13 ];
		int i = 0;

		arItems[ i ] = new Item();
		arItems[ i ].setLabel( "Base Output" );
		i++;

		arItems[ i ] = new Item();
		arItems[ i ].setParameter( ConfigParameter.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT,
				UserLevel.BASIC );
		i++;

		arItems[ i ] = new Item();
		arItems[ i ].setLabel( "Motion detection" );
		i++;

		arItems[ i ] = new Item();
		arItems[ i ].setParameter( ConfigParameter.CONF_MOTION_OWN_PIR_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC );
		i++;

		arItems[ i ] = new Item();
		arItems[ i ].setParameter( ConfigParameter.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC );
		i++;

		arItems[ i ] = new Item();
		// Dim and deep-dim percentages use NP_PERC_WITH_W_DIM, while the base level uses
		// NP_PERC_WITH_W_EXACT, so the two kinds of percentage go through different item types.
		arItems[ i ].setParameter( ConfigParameter.CONF_MOTION_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC );
		i++;

		arItems[ i ] = new Item();
		arItems[ i ].setParameter( ConfigParameter.CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC );
		i++;

		arItems[ i ] = new Item();
		arItems[ i ].setParameter( ConfigParameter.CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC );
		i++;

		arItems[ i ] = new Item();
		arItems[ i ].setParameter( ConfigParameter.CONF_MOTION_DEEPDIM_PERC, ItemType.NP_PERC_WITH_W_DIM,
				UserLevel.BASIC );
		i++;

		// light normalization values, not shown
		arItems[ i ] = new Item();
		arItems[ i ].setParameter( ConfigParameter.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.BASIC );
		i++;

		arItems[ i ] = new Item();
		arItems[ i ].setParameter( ConfigParameter.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM,
				UserLevel.BASIC );
		i++;

		arItems[ i ] = new Item();
		arItems[ i ].setParameter( CurrentParameter.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM,
				UserLevel.BASIC );
		i++;

		arItems[ i ] = new Item();
		// Max output power is added here as a hidden item; DeviceInfoPages binds the same
		// InfoParameter with INFO_NORMAL.
		arItems[ i ].setParameter( InfoParameter.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM, UserLevel.BASIC );
		i++;

		assert i == arItems.length;

		// If assertions are off and fewer entries were added, the returned array ends in nulls.
		return arItems;
	}
}
