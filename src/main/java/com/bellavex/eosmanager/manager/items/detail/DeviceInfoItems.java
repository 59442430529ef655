/*
 * Builds a fixed, ordered array of twelve device-information descriptors. Label entries serve as
 * headings ("Device", "Controller"), and every other entry binds an InfoParam to an ItemType and
 * UserLevel.BEVER through setParameter. Each call allocates a new array with every slot filled, so
 * no entry is null.
 */
package com.bellavex.eosmanager.manager.items.detail;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {
	
	public static Item[] createItems() {
		
		// The size must equal the last index plus one (11 + 1); adding an entry without raising it
		// makes the new assignment throw ArrayIndexOutOfBoundsException.
		Item[] items = new Item[12];
		
		items[0] = new Item();
		items[0].setLabel("Device");
		
		items[1] = new Item();
		items[1].setParameter(InfoParam.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, 
								UserLevel.BEVER);	
		
		items[2] = new Item();
		items[2].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, 
								UserLevel.BEVER);
		
		items[3] = new Item();
		items[3].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, 
								UserLevel.BEVER);
		
		items[4] = new Item();
		items[4].setLabel("Controller");
		
		items[5] = new Item();
		// The _MAYOR parameter gets a version-specific ItemType, and its _MINOR partner directly
		// after it gets NO_VIEW_ITEM; the BL and SD pairs below repeat this pairing.
		items[5].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP,
								UserLevel.BEVER);
		
		items[6] = new Item();
		items[6].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, 
								UserLevel.BEVER);
	
		items[7] = new Item();
		items[7].setParameter(InfoParam.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, 
								UserLevel.BEVER);
		
		items[8] = new Item();
		items[8].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, 
								UserLevel.BEVER);
		
		items[9] = new Item();
		items[9].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, 
								UserLevel.BEVER);
		
		items[10] = new Item();
		items[10].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, 
								UserLevel.BEVER);
		
		items[11] = new Item();
		items[11].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, 
								UserLevel.BEVER);
	
		return items;
	}

}
