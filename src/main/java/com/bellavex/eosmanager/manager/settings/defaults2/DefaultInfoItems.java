/*
 * Builds a fresh array of 19 Item entries for device information values. Label-only entries are
 * placed between parameter entries bound to InfoParam keys. Every parameter entry uses
 * ItemType.INFO_NORMAL and UserLevel.BEVER. The fill pattern matches the config list: each braced
 * block writes the slot at counter i and then advances it, so array order is block order.
 */
package com.bellavex.eosmanager.manager.settings.defaults2;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DefaultInfoItems {

	//------------------------------------------------------------------------------------------------
	public static Item[] getInfoItems() {
		// 19 must equal the block count: 4 label-only entries plus 15 parameter entries. One extra
		// block throws ArrayIndexOutOfBoundsException, and one fewer leaves a trailing null slot.
		Item [] itemArray = new Item[19];
		int i = 0;

		{
			// Index 0 is label-only, and the handshake parameter follows at index 1.
			itemArray[i] = new Item();
			itemArray[i].setLabel("Device to device authorization");
			i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(InfoParam.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER);
		    i++;
		}
		{
			itemArray[i] = new Item();
			// Label at index 2, with a single parameter entry at 3.
			itemArray[i].setLabel("EOS Communication");
			i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    // Label at index 4. The forced-restart and device-ID parameters follow at 5 and 6. The
		    // next label-only entry, at index 7, carries the same label text.
		    itemArray[i].setLabel("EOS Authorization");
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setLabel("EOS Authorization");
		    i++;
		}
		{
			itemArray[i] = new Item();
		    // Indices 8 to 17 hold the stored-device parameters 0 through 9 in numeric order, so
		    // stored device n sits at index n + 8. For example, STORED_DEVICE9 is at 17.
		    itemArray[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    itemArray[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
		    i++;
		}
		{
			itemArray[i] = new Item();
		    // This block fills index 18, the last slot, so i ends at 19, the array length.
		    itemArray[i].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);
		    i++;
		}
		int length = itemArray.length;
		// The array and its Item objects are created on each call and are not shared between
		// callers.
		return itemArray;
	}
	
}
