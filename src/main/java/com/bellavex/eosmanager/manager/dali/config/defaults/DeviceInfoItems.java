/*
 * Builds a fixed, ordered array of device-information item descriptors, with fresh Item objects on
 * each call. Entries either carry only a label or bind a parameter constant to an ItemType and a
 * UserLevel through setParameter. Label-only entries open the Device, Controller and DALI Core
 * groups. Every parameter entry uses the same UserLevel, and array order is the only grouping the
 * code expresses.
 */
package com.bellavex.eosmanager.manager.dali.config.defaults;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.deviceinfo.DaliCoreVersion;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {

	public static Item[] buildDeviceInfoItems() {

		// The array holds 16 entries, indices 0 to 15. Adding an entry needs a larger size here,
		// or the assignment throws ArrayIndexOutOfBoundsException, and any index left unassigned
		// stays null.
		Item[] infoItems = new Item[16]; 
		infoItems[0] = new Item();
		infoItems[0].setLabel("Device");
							
		infoItems[1] = new Item();
		infoItems[1].setParameter( 
		InfoParam.EOS_INFO_DEVICE_TYPE, 
		ItemType.INFO_DEVICETYPE, 
		UserLevel.BEVER 
		);
		
		// The company ID is typed NO_VIEW_ITEM like the MINOR entries below, but it has no MAYOR
		// partner before it.
		infoItems[2] = new Item();
		infoItems[2].setParameter( 
		InfoParam.EOS_INFO_COMPANY_ID,  
		ItemType.NO_VIEW_ITEM, 
		UserLevel.BEVER 
		);	
		
		infoItems[3] = new Item();
		infoItems[3].setParameter( 
		InfoParam.EOS_INFO_DEVICE_SERIAL_NR, 
		ItemType.INFO_NORMAL, 
		UserLevel.BEVER 			
		); 
		
		// CONTROLLER
		infoItems[4] = new Item();
		infoItems[4].setLabel("Controller");
		
		infoItems[5] = new Item();
		infoItems[5].setParameter( 
		InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE, 
		ItemType.INFO_ANTENNATYPE, 
		UserLevel.BEVER 
		);		
		
		// Application, bootloader, SD and DALI core versions each take two consecutive slots. The
		// MAYOR or MAJOR parameter gets a version ItemType, and the MINOR parameter right after it
		// is typed NO_VIEW_ITEM.
		infoItems[6] = new Item();
		infoItems[6].setParameter( 
		InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, 
		ItemType.INFO_VERSION_APP, 
		UserLevel.BEVER 			
		);
		infoItems[7] = new Item();
		infoItems[7].setParameter( 
		InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, 
		ItemType.NO_VIEW_ITEM, 
		UserLevel.BEVER 			
		);		
		
		infoItems[8] = new Item();
		infoItems[8].setParameter( 
		InfoParam.EOS_INFO_CORE_VERSION, 
		ItemType.INFO_NORMAL, 
		UserLevel.BEVER 		
		);

		infoItems[9] = new Item();
		infoItems[9].setParameter( 
		InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR, 
		ItemType.INFO_VERSION_BL, 
		UserLevel.BEVER 		
		);
		infoItems[10] = new Item();
		infoItems[10].setParameter( 
		InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR, 
		ItemType.NO_VIEW_ITEM, 
		UserLevel.BEVER 		
		);		
	
		infoItems[11] = new Item();
		infoItems[11].setParameter( 
		InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR, 
		ItemType.INFO_VERSION_SD, 
		UserLevel.BEVER 		
		);
		infoItems[12] = new Item();
		infoItems[12].setParameter( 
		InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR, 
		ItemType.NO_VIEW_ITEM, 
		UserLevel.BEVER 		
		);	
		
		infoItems[13] = new Item();
		infoItems[13].setLabel("DALI Core");
				
		infoItems[14] = new Item();
		infoItems[14].setParameter( 
		DaliCoreVersion.DEVICE_INFO_DALI_CORE_VERSION_MAJOR, 
		ItemType.INFO_VERSION_DALI, 
		UserLevel.BEVER 		
		);
		
		infoItems[15] = new Item();
		infoItems[15].setParameter( 
		DaliCoreVersion.DEVICE_INFO_DALI_CORE_VERSION_MINOR, 
		ItemType.NO_VIEW_ITEM, 
		UserLevel.BEVER 		
		);

		int length = infoItems.length;
		
		return infoItems;
	
	}
	
}
