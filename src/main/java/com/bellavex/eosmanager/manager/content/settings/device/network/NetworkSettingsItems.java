package com.bellavex.eosmanager.manager.content.settings.device.network;

import com.bellavex.eosmanager.eos.config.params.network.NetworkParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Item;
import com.bellavex.eosmanager.manager.content.list.items.ItemViewType;

public class NetworkSettingsItems {
	/**
	 * The array length must equal the number of rows configured below, because each index gets
	 * exactly one call.
	 */
	public static Item[] buildItems() {
		Item[] items = {
				new Item(),
				new Item(),
		};
		items[0].setLabel("EOS");
		items[1].configure(NetworkParam.EOS_CONF_DEVICE_NETWORK_ID, ItemViewType.NP_NETWORKID, UserLevel.ADVANCED);
		return items;
	}
}
