/*
 * Builds the device information menu: a "Device" label with company id, device serial number and
 * the INFO_STEP5_DAY production date, then a "Controller" label with INFO_AC_SERIAL_NR and the
 * remaining INFO_STEP5 fields, all at UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.config.defaults;

import com.bellavex.eosmanager.eos.c.a.stat.EosInfoParams;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoMenu {
	
	public static Item[] createItems(){
		Item menu[] = {
				new Item(),new Item(),new Item(),new Item(),new Item(),new Item(),new Item(),
				new Item(),new Item(),new Item()
		};
		// There are ten slots and ten calls, and starting i at -1 puts the label at slot 0. Only
		// the day field uses INFO_PRODUCTION_DATE, while the minute, hour, month and year fields
		// are registered as NO_VIEW_ITEM.
		int i = -1;
		
		//0
		menu[++i].setLabel("Device");
		//1
		menu[++i].setParameter(EosInfoParams.INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
		//2
		menu[++i].setParameter(EosInfoParams.INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
		//3
		menu[++i].setParameter(EosInfoParams.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);

		//4
		menu[++i].setLabel("Controller");
		//5
		menu[++i].setParameter(EosInfoParams.INFO_AC_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
		//6
		menu[++i].setParameter(EosInfoParams.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		//7
		menu[++i].setParameter(EosInfoParams.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		//8
		menu[++i].setParameter(EosInfoParams.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		//9
		menu[++i].setParameter(EosInfoParams.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		
		return menu;
	}
}
