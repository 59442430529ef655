/*
 * Builds a new array of device-information entries on each call. The entries fall into three
 * label-headed groups: device, LED board and controller. Every parameter entry is bound to
 * UserLevel.BEVER. Version numbers are split into a major and a minor parameter, which sit in
 * adjacent slots. The major parameter has a version-specific ItemType and the minor one has
 * ItemType.NO_VIEW_ITEM.
 */
package com.bellavex.eosmanager.manager.devicedetail.items;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device4.DeviceInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class InfoItems {

	public static Item [] create()

	{
		// Indices 0 to 20 are all filled, so the length of 21 must change together with any added
		// or removed entry.
		Item [] list = new Item[21];
		
		list[0] = new Item();
		list[0].setLabel("Device");

		list[1] = new Item();
		// Every parameter entry in this method passes UserLevel.BEVER, so the same user level
		// applies to the whole list.
		list[1].setParameter(InfoParam.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE,UserLevel.BEVER);

		list[2] = new Item();
		// The company id is included with ItemType.NO_VIEW_ITEM, unlike the serial number after
		// it.
		list[2].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM,UserLevel.BEVER);
		
		list[3] = new Item();
		list[3].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL,UserLevel.BEVER);

		list[4] = new Item();
		list[4].setLabel("Led board");
		
		list[5] = new Item();
		list[5].setParameter(DeviceInfo.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL,UserLevel.BEVER);
		
		list[6] = new Item();
		list[6].setParameter(DeviceInfo.INFO_NR_LEDS, ItemType.INFO_NORMAL,UserLevel.BEVER);
		
		list[7] = new Item();
		list[7].setParameter(DeviceInfo.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE,UserLevel.BEVER);
		
		list[8] = new Item();
		list[8].setParameter(DeviceInfo.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY,UserLevel.BEVER);	
		
		list[9] = new Item();
		list[9].setParameter(DeviceInfo.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP,UserLevel.BEVER);

		list[10] = new Item();					
		list[10].setParameter(DeviceInfo.INFO_LED_TYPE, ItemType.INFO_LEDTYPE,UserLevel.BEVER);
			
		list[11] = new Item();
		list[11].setLabel("Controller");
				
		list[12] = new Item();
		list[12].setParameter(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE,UserLevel.BEVER);

		list[13] = new Item();
		list[13].setParameter(DeviceInfo.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE,UserLevel.BEVER);	
		
		list[14] = new Item();
		// The app version is split into MAYOR and MINOR parameters. Only the MAYOR entry uses
		// INFO_VERSION_APP, and the MINOR entry follows it directly at index 15.
		list[14].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP,UserLevel.BEVER);
		
		list[15] = new Item();
		list[15].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM,UserLevel.BEVER);
		
		list[16] = new Item();
		list[16].setParameter(InfoParam.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL,UserLevel.BEVER);
		
		list[17] = new Item();
		// The BL version follows the same MAYOR/MINOR split, with INFO_VERSION_BL on the MAYOR
		// entry.
		list[17].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL,UserLevel.BEVER);
		
		list[18] = new Item();
		list[18].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM,UserLevel.BEVER);
		
		list[19] = new Item();
		list[19].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD,UserLevel.BEVER);
		
		list[20] = new Item();
		// This is the last slot, index 20, which matches the array length of 21.
		list[20].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM,UserLevel.BEVER);
		
		int length = list.length;
		return list;
	}

}
