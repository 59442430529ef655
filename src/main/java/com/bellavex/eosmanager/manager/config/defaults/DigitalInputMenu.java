/*
 * Builds the default menu for digital input sensor settings. Six label items head the light
 * response, level response, end of continuous event, inform config, event behaviour and EOS
 * groups, and each label is followed by that group's config parameters. createItems fills a
 * pre-sized array strictly in order. Every parameter is set at UserLevel.ADVANCED and paired with
 * an ItemType such as NP_PERC_ONLY, NP_AMOUNT0_20, TIME_SEC, BOOLEAN_ITEM, BITS_NETWORKS or
 * NP_NETWORKID.
 */
package com.bellavex.eosmanager.manager.config.defaults;

import com.bellavex.eosmanager.eos.c.a.stat.EosConfigParams;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no state and serves only as a holder for the static factory below.
 */
public class DigitalInputMenu {

	/**
	 * Builds a new array on each call with 34 items, made of 6 labels and 28 parameters. Callers
	 * get them in array order, so each label comes right before the parameters of its group.
	 */
	public static Item[] createItems(){
		// The literal's rows hold 5+5+2+5+4+5+6+2 = 34 Items, matching the indices 0 to 33 in the
		// comments below. This count must stay equal to the number of setter calls: one extra call
		// throws ArrayIndexOutOfBoundsException, and one call too few leaves an unconfigured Item
		// at the end of the array.
		Item menu[] = {
				new Item(),new Item(),new Item(),new Item(),new Item(),
				new Item(),new Item(),new Item(),new Item(),new Item(),
				new Item(),new Item(),
				new Item(),new Item(),new Item(),new Item(),new Item(),
				new Item(),new Item(),new Item(),new Item(),
				new Item(),new Item(),new Item(),new Item(),new Item(),
				new Item(),new Item(),new Item(),new Item(),new Item(),new Item(),
				new Item(),new Item()
		};
		// Pre-incrementing from -1 makes the first call fill slot 0. Inserting an item anywhere
		// shifts every later slot, so the index comments below must be renumbered along with the
		// array size.
		int i = -1;
		
		// 0
		menu[++i].setLabel("Digital input sensor (Light response)");
		// 1
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX, 
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		// 2
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_LIGHT_TYPE, 
				ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		// 3
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_LIGHT_VALIDITY_S, 
				ItemType.TIME_SEC, UserLevel.ADVANCED);
		
		// 4
		menu[++i].setLabel("Digital input sensor (Level response)");
		// 5
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_LEVEL_MIN_PERC, 
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		// 6
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_LEVEL_MAX_PERC, 
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		// 7
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_LEVEL_SETTO_PERC, 
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		// 8
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_LEVEL_SETTO_PRIO, 
				ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		// 9
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_LEVEL_TYPE, 
				ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		// 10
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_LEVEL_VALIDITY_S, 
				ItemType.TIME_SEC, UserLevel.ADVANCED);

		// 11
		menu[++i].setLabel("Report end of continuous event");
		// 12
		menu[++i].setParameter(EosConfigParams.CONF_HANDLE_END_OF_CONTINOUS_EVENT, 
				ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		// 13
		menu[++i].setParameter(EosConfigParams.CONF_CONTINOUS_END_LEVEL_MIN_PERC, 
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		// 14
		menu[++i].setParameter(EosConfigParams.CONF_CONTINOUS_END_LEVEL_MAX_PERC, 
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		// 15
		menu[++i].setParameter(EosConfigParams.CONF_CONTINOUS_END_LEVEL_SETTO_PERC, 
				ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		// 16
		menu[++i].setParameter(EosConfigParams.CONF_CONTINOUS_END_LEVEL_SETTO_PRIO, 
				ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		// 17
		menu[++i].setParameter(EosConfigParams.CONF_CONTINOUS_END_LEVEL_TYPE, 
				ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		// 18
		menu[++i].setParameter(EosConfigParams.CONF_CONTINOUS_END_LEVEL_VALIDITY_S, 
				ItemType.TIME_SEC, UserLevel.ADVANCED);
		
		// 19
		menu[++i].setLabel("Digital input sensor (Inform config)");
		// 20
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_NETWORKS_TO_INFORM, 
				ItemType.BITS_NETWORKS, UserLevel.ADVANCED);
		// 21
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S, 
				ItemType.TIME_SEC, UserLevel.ADVANCED);
		// 22
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_BLE_BROADCAST_HOPCOUNT, 
				ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		// 23
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC, 
				ItemType.TIME_SEC, UserLevel.ADVANCED);
		// 24
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_TIME_TO_INFORM_AFTER_EVENT_S, 
				ItemType.TIME_SEC, UserLevel.ADVANCED);
		
		//25
		menu[++i].setLabel("Digital input sensor (Event behaviour)");
		//26
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_DETECTION_INTERVAL_S, 
				ItemType.TIME_SEC, UserLevel.ADVANCED);
		//27
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_DETECTION_AMOUNT_EVENTS, 
				ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		//28
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_USE_LOWTOHIGH_FOR_DETECTION, 
				ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		//29
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_USE_HIGHTOLOW_FOR_DETECTION, 
				ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		//30
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_STAYSHIGHWITHEVENT, 
				ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		//31
		menu[++i].setParameter(EosConfigParams.CONF_DIGITALIN0_STAYSLOWWITHEVENT, 
				ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		
		//32
		menu[++i].setLabel("EOS");
		//33
		menu[++i].setParameter(EosConfigParams.CONF_DEVICE_NETWORK_ID, 
				ItemType.NP_NETWORKID, UserLevel.ADVANCED);

		// The end of continuous event group repeats the shape of the level response group: min,
		// max, set-to percentage, set-to priority, type and validity. It also adds a BOOLEAN_ITEM
		// flag in front. The network id item is the last slot, 33.
		return menu;
	}
}
