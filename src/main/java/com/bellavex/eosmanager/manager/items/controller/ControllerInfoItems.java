/*
 * Returns a fresh 14-entry array of device and controller information parameters, grouped under
 * the labels "Device" and "Controller", all at BEVER user level. Version parameters come as
 * major/minor pairs: each major entry carries a version-specific type (app, bootloader, SD), and
 * the minor entry right after it is typed NO_VIEW_ITEM. The company ID is also typed NO_VIEW_ITEM.
 */
package com.bellavex.eosmanager.manager.items.controller;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.light.SensorInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class ControllerInfoItems {

	public static Item[] buildItems() {
		// The length 14 equals the last index written plus one. If the two disagree, the method
		// either throws ArrayIndexOutOfBoundsException or returns trailing null slots.
		Item[] items = new Item[14];
		items[0] = new Item();
		items[0].setLabel("Device");
		items[1] = new Item();
		items[1].init(InfoParam.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);		
		items[2] = new Item();
		items[2].init(InfoParam.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);		
		items[3] = new Item();
		items[3].init(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);		
		items[4] = new Item();
		items[4].setLabel("Controller");		
		items[5] = new Item();
		items[5].init(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);		
		items[6] = new Item();
		items[6].init(SensorInfo.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);		
		items[7] = new Item();
		// Keep this major entry directly before its NO_VIEW_ITEM minor entry, matching the
		// bootloader and SD pairs below.
		items[7].init(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);		
		items[8] = new Item();
		items[8].init(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);		
		items[9] = new Item();
		items[9].init(InfoParam.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);		
		items[10] = new Item();
		items[10].init(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);		
		items[11] = new Item();
		items[11].init(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);		
		items[12] = new Item();
		items[12].init(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);		
		items[13] = new Item();
		items[13].init(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);		
		int size = items.length;
		return items;
	}

}
