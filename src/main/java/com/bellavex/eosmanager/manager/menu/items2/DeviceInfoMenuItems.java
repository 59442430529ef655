/*
 * Builds the ordered list of device information entries for one menu, every entry set to
 * UserLevel.BEVER. Label-only entries ("Device", "LED board", "Controller", "EOS authentication")
 * each come before the EosInfo parameters they group. Most of those parameters use INFO_NORMAL.
 * The entries are written in sequence into a preallocated array and returned in that order, so
 * index position is the display order.
 */
package com.bellavex.eosmanager.manager.menu.items2;

import com.bellavex.eosmanager.eos.parameters2.EosInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoMenuItems {
	
	public static Item[] createDeviceInfoItems() {
		// The size 24 must equal the count of entries below: 4 labels plus 20 parameter entries.
		// An extra entry overflows the array with ArrayIndexOutOfBoundsException. A missing one
		// leaves a trailing null slot in the returned array.
		Item[] menu4 = new Item[24];
		
		int posNr = 0;
		
		menu4[posNr] = new Item();
		menu4[posNr].setLabel("Device");
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_COMPANY_ID, ItemType.INFO_NORMAL,
				UserLevel.BEVER);
		posNr++;
	
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		// Only the day value gets the INFO_PRODUCTION_DATE type. The minute, hour, month and year
		// values are added further down, after the controller serial, as NO_VIEW_ITEM entries.
		menu4[posNr].setParameter(EosInfo.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setLabel("LED board");
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_LL_SERIAL_NR, ItemType.INFO_NORMAL,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setLabel("Controller");
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_LC_SERIAL_NR, ItemType.INFO_NORMAL,
				UserLevel.BEVER);
		posNr++;
		
		// These four NO_VIEW_ITEM entries sit between the controller serial and the "EOS
		// authentication" label. Moving them shifts the index of every later entry.
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setLabel("EOS authentication");
		posNr++;
		
		// The ten stored-device entries run from INFO_BLE_STORED_DEVICE0 to
		// INFO_BLE_STORED_DEVICE9 in ascending order, at indices 13 through 22. The write pointer
		// follows at index 23.
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL,
				UserLevel.BEVER);
		posNr++;
		
		menu4[posNr] = new Item();
		menu4[posNr].setParameter(EosInfo.INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL,
				UserLevel.BEVER);
		posNr++;
		
		// posNr has reached 24 here, equal to the array length, so every slot holds an Item.
		if (menu4.length == posNr)
			return menu4;
		else
			return menu4;
		
	}
}
