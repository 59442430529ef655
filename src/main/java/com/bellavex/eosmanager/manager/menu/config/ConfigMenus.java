/*
 * Builds the fixed, ordered list of menu items for the device configuration screen, where each
 * entry is either a section heading made with setLabel or a parameter row made with setParameter.
 * A parameter row ties a config key to an ItemType, which sets how the value is shown or edited,
 * and to the UserLevel ADVANCED. The entries sit in the array in the order they are assigned
 * below.
 */
package com.bellavex.eosmanager.manager.menu.config;

import com.bellavex.eosmanager.eos.device2.DeviceConf;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class ConfigMenus {
	public static Item[] createConfigItems(EosManagerMainActivity activity) {
		// Sized to exactly 20 entries: two headings plus eighteen parameter rows. Adding a block
		// without growing the array throws ArrayIndexOutOfBoundsException, and growing it without
		// filling it leaves null slots at the end.
		Item configItems[] = new Item[20];
		// i is the next free slot: each block creates an Item, sets it up, then advances i, so a
		// dropped increment makes the next block overwrite the previous entry.
		int i=0;
    	configItems[i] = new Item();
    	configItems[i].setLabel("EOS");
    	i++;
    	configItems[i] = new Item();
    	// The EOS section uses ConfigParam keys, while every row after the second heading uses
    	// DeviceConf keys.
    	configItems[i].setParameter(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	configItems[i].setParameter(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	configItems[i].setLabel("Digitnet Writeprices");
    	i++;
    	configItems[i] = new Item();
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_WRITEPRICES_NR_PRICES, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	// Five character/dot pairs fill indices 5 to 14, alternating NP_DIGITNET_CHAR with
    	// BOOLEAN_ITEM so that each character is directly followed by its dot flag.
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_1, ItemType.NP_DIGITNET_CHAR, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_WRITEPRICES_DOT_1, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_2, ItemType.NP_DIGITNET_CHAR, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_WRITEPRICES_DOT_2, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_3, ItemType.NP_DIGITNET_CHAR, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_WRITEPRICES_DOT_3, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_4, ItemType.NP_DIGITNET_CHAR, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_WRITEPRICES_DOT_4, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_5, ItemType.NP_DIGITNET_CHAR, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_WRITEPRICES_DOT_5, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	// The three interval rows at indices 15 to 17 all use TIME_SEC.
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_SEND_ADDRESSES_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_SEND_PRICES_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_SEND_BRIGHTNESS_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_FORCE_BRIGHTNESS, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
    	i++;
    	configItems[i] = new Item();
    	// This is index 19, the last slot, so no increment follows before the array is returned.
    	configItems[i].setParameter(DeviceConf.DEVICE_CONF_BRIGHTNESS_PERC, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
    	return configItems;
    }
}
