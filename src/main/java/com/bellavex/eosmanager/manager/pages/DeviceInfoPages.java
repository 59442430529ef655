/*
 * Builds the fixed, ordered list of items for a device information page. Label-only entries head
 * three groups (device, LED board, controller), and each following entry binds one info parameter
 * to an item type that selects how it is shown, all at user level BEVER. The array is filled
 * through a running index, so an entry's position in the code is its position on the page.
 */
package com.bellavex.eosmanager.manager.pages;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device.values2.InfoParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoPages
{
	public static Item[] buildItems()
	{		
		// The size must equal the number of entries added below, now 20. Adding an entry without
		// raising it throws ArrayIndexOutOfBoundsException at that assignment; removing one leaves
		// a trailing null slot.
		Item[] arItems = new Item[20];
		
		
		int i = 0;

		arItems[i] = new Item(); // intro
		arItems[i].setLabel("Device");
		i++;
		
		arItems[i] = new Item();
		arItems[i].setParameter(InfoParam.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
		i++;
		
		arItems[i] = new Item();
		// Company ID is bound with NO_VIEW_ITEM, so it is registered for the page without a
		// visible row of its own.
		arItems[i].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		i++;
		

		arItems[i] = new Item();
		arItems[i].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
		i++;
		
		arItems[i] = new Item(); // intro
		arItems[i].setLabel("Led board");
		i++;

		// LED board values come from the InfoParameter constants, while the device and controller
		// entries use InfoParam constants.
		arItems[i] = new Item();
		arItems[i].setParameter(InfoParameter.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);
		i++;

		arItems[i] = new Item();
		arItems[i].setParameter(InfoParameter.INFO_NR_LEDS, ItemType.INFO_NORMAL, UserLevel.BEVER);
		i++;

		arItems[i] = new Item();
		arItems[i].setParameter(InfoParameter.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE, UserLevel.BEVER);
		i++;
		
		arItems[i] = new Item();
		arItems[i].setParameter(InfoParameter.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY, UserLevel.BEVER);
		i++;
		
		arItems[i] = new Item();
		arItems[i].setParameter(InfoParameter.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP, UserLevel.BEVER);
		i++;
		
		arItems[i] = new Item();
		arItems[i].setParameter(InfoParameter.INFO_LED_TYPE, ItemType.INFO_LEDTYPE, UserLevel.BEVER);
		i++;		

		arItems[i] = new Item(); // intro
		arItems[i].setLabel("Controller");
		i++;
		
		arItems[i] = new Item();
		arItems[i].setParameter(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
		i++;		
		
		arItems[i] = new Item();
		arItems[i].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
		i++;
		
		// Each MINOR version entry directly follows its MAYOR entry and is bound with
		// NO_VIEW_ITEM. The same pair pattern repeats below for the bootloader and SD versions.
		arItems[i] = new Item();
		arItems[i].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		i++;		
		
		arItems[i] = new Item();
		arItems[i].setParameter(InfoParam.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);
		i++;				
		
		arItems[i] = new Item();
		arItems[i].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
		i++;
		
		arItems[i] = new Item();
		arItems[i].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		i++;		
		
		arItems[i] = new Item();
		arItems[i].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
		i++;
		
		arItems[i] = new Item();
		arItems[i].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		i++;		

		// now check
		assert i == arItems.length;
		
		// The assert above runs only when assertions are enabled with -ea. Without it, a count
		// below 20 goes unnoticed and the caller receives null entries at the end of the array.
		return arItems;
	}
}
