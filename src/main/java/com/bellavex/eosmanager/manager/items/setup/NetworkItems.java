/*
 * Builds two network-setup descriptors: an "EOS" heading, then the device network ID setting,
 * typed NP_NETWORKID and tagged UserLevel.ADVANCED.
 */
package com.bellavex.eosmanager.manager.items.setup;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class NetworkItems {
	
	public static Item[] createItems() {
		
		Item[] items = new Item[2];
		
		items[0] = new Item();
		items[0].setLabel("EOS");	
		
		items[1] = new Item();
		items[1].setParameter(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, 
								ItemType.NP_NETWORKID, UserLevel.ADVANCED);	
		
		return items;
	}

}
