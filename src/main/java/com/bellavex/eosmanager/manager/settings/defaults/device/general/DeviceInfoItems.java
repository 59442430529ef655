/*
 * Returns a new array of fourteen entries describing the device. The section labels "Device",
 * "Controller" and "Board configuration" are each followed by info parameters, every one at user
 * level BEVER. All entries are placed in sequence through one counter, so array order matches the
 * order written here.
 */
package com.bellavex.eosmanager.manager.settings.defaults.device.general;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {
	
	
	public static Item[] getItems() {
						
		// The size 14 is three labels plus eleven parameters. Adding or removing an entry means
		// changing this number, or the code will write out of bounds or leave a trailing null.
		Item[] items = new Item[14];
				
		int counter = 0;		
		
		items[counter] = new Item();
		items[counter].setLabel("Device");
		
		
		counter++;				
		items[counter] = new Item();
		items[counter].setParameter(InfoParam.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
		
		
		
		counter++;				
		
		items[counter] = new Item();
		// The company id is given NO_VIEW_ITEM rather than one of the INFO_ item types used by its
		// neighbours.
		items[counter].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		
		
		
		counter++;				
		items[counter] = new Item();
		items[counter].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		counter++;		
		items[counter] = new Item();
		items[counter].setLabel("Controller");		
				
		counter++;				
		items[counter] = new Item();
		// Each version is split into a major entry with its own INFO_VERSION_ type, followed
		// directly by a minor entry typed NO_VIEW_ITEM. The same major-then-minor pattern repeats
		// below for the BL and SD versions.
		items[counter].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
		
		
		counter++;				
		items[counter] = new Item();
		items[counter].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		
		counter++;				
		items[counter] = new Item();
		items[counter].setParameter(InfoParam.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		counter++;				
		items[counter] = new Item();		
		items[counter].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
		
		counter++;	
		items[counter] = new Item();		
		items[counter].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		
		
		counter++;		
		items[counter] = new Item();
		items[counter].setLabel("Board configuration");
		
		
		counter++;		
		items[counter] = new Item();
		items[counter].setParameter(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

				
		return items;
				
	}

}
