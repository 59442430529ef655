/*
 * Builds the fixed, ordered list of items for the motion settings screen: a motion groups entry,
 * the times before dimming and deep dimming, then three blocks (motion, dim, deepdim). Each block
 * holds a direct colour mixing switch, a Kelvin value and six channel percentages. buildItems
 * first allocates default Items and then fills them in sequence, so the array order is the display
 * order. Every configured entry uses the BASIC user level.
 */
package com.bellavex.eosmanager.manager.content.settings.device.motion;

import static com.bellavex.eosmanager.eos.params.dimming.DimmingConfig.*;
import static com.bellavex.eosmanager.main.UserLevel.BASIC;
import static com.bellavex.eosmanager.manager.items3.Items.ItemType.*;

import com.bellavex.eosmanager.manager.items3.Items.Item;

public class MotionSettingsItems {
	public static Item[] buildItems() {
		// The array holds exactly 33 Items, one per setLabel or configure call below (2 + 4 + 9 +
		// 9 + 9). A call added without a matching Item here throws ArrayIndexOutOfBoundsException,
		// and a spare Item is returned without ever being set.
		Item[] items = {
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
				new Item(),
		};
		
		// c is the running slot index: each call takes the next slot, so moving a line moves that
		// entry in the list.
		int c = 0;
		items[c++].setLabel("Motion groups");
		items[c++].configure(CONF_MOTION_EXTERNAL_GROUPS_USED, BITS_GROUPS, BASIC);
		
		items[c++].setLabel("Motion behaviour");
		items[c++].configure(CONF_MOTION_TIME_TO_DIM_S, TIME_SEC, BASIC);
		items[c++].configure(CONF_MOTION_USE_DEEPDIM, BOOLEAN_ITEM, BASIC);
		items[c++].configure(CONF_MOTION_TIME_TO_DEEPDIM_S, TIME_SEC, BASIC);
		
		items[c++].setLabel("Motion reponse");
		// The Motion, Dim and Deepdim blocks repeat the same eight-entry layout and differ only in
		// the parameter prefix, so edit them in step; each added line needs one more Item in the
		// array above.
		items[c++].configure(CONF_MOTION_USE_DIRECT_COLOR_MIXING, BOOLEAN_ITEM, BASIC);
		items[c++].configure(CONF_MOTION_KELVIN, NP_KELVIN, BASIC);
		items[c++].configure(CONF_MOTION_RED_PERC, NP_PERC_ONLY, BASIC);
		items[c++].configure(CONF_MOTION_GREEN_PERC, NP_PERC_ONLY, BASIC);
		items[c++].configure(CONF_MOTION_BLUE_PERC, NP_PERC_ONLY, BASIC);
		items[c++].configure(CONF_MOTION_AMBER_PERC, NP_PERC_ONLY, BASIC);
		items[c++].configure(CONF_MOTION_WARM2700_PERC, NP_PERC_ONLY, BASIC);
		items[c++].configure(CONF_MOTION_COLD4000_PERC, NP_PERC_ONLY, BASIC);
		
		items[c++].setLabel("Dim response");
		items[c++].configure(CONF_DIM_USE_DIRECT_COLOR_MIXING, BOOLEAN_ITEM, BASIC);
		items[c++].configure(CONF_DIM_KELVIN, NP_KELVIN, BASIC);
		items[c++].configure(CONF_DIM_RED_PERC, NP_PERC_ONLY, BASIC);
		items[c++].configure(CONF_DIM_GREEN_PERC, NP_PERC_ONLY, BASIC);
		items[c++].configure(CONF_DIM_BLUE_PERC, NP_PERC_ONLY, BASIC);
		items[c++].configure(CONF_DIM_AMBER_PERC, NP_PERC_ONLY, BASIC);
		items[c++].configure(CONF_DIM_WARM2700_PERC, NP_PERC_ONLY, BASIC);
		items[c++].configure(CONF_DIM_COLD4000_PERC, NP_PERC_ONLY, BASIC);
		
		items[c++].setLabel("Deepdim response");
		items[c++].configure(CONF_DEEPDIM_USE_DIRECT_COLOR_MIXING, BOOLEAN_ITEM, BASIC);
		items[c++].configure(CONF_DEEPDIM_KELVIN, NP_KELVIN, BASIC);
		items[c++].configure(CONF_DEEPDIM_RED_PERC, NP_PERC_ONLY, BASIC);
		items[c++].configure(CONF_DEEPDIM_GREEN_PERC, NP_PERC_ONLY, BASIC);
		items[c++].configure(CONF_DEEPDIM_BLUE_PERC, NP_PERC_ONLY, BASIC);
		items[c++].configure(CONF_DEEPDIM_AMBER_PERC, NP_PERC_ONLY, BASIC);
		items[c++].configure(CONF_DEEPDIM_WARM2700_PERC, NP_PERC_ONLY, BASIC);
		items[c++].configure(CONF_DEEPDIM_COLD4000_PERC, NP_PERC_ONLY, BASIC);

		return items;
	}
}
