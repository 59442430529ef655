/*
 * Builds the network settings items: an "EOS" label followed by the device network ID parameter,
 * shown with the network ID item type at the ADVANCED user level.
 */
package com.bellavex.eosmanager.manager.content.settings.device.network;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class NetworkSettingsItems {
	public static Item[] buildItems() {
		Item[] items = {
				new Item(),
				new Item(),
		};
		items[0].setLabel("EOS");
		items[1].configure(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
		return items;
	}
}
