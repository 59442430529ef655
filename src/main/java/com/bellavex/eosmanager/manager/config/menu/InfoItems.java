/*
 * Builds the fixed list of entries for the information menu as a 19-slot array of label-only
 * entries and InfoParam entries. Every parameter entry uses ItemType.INFO_NORMAL and
 * UserLevel.BEVER. The static buildItems method fills each index in order and returns a new array
 * on every call.
 */
package com.bellavex.eosmanager.manager.config.menu;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class InfoItems {
	public static Item[] buildItems(){
		// The length 19 must match the highest index written plus one, so inserting an entry means
		// renumbering the later indices and raising this size.
		Item[] items = new Item[19];
		items[0]=new Item();items[0].setLabel("Device to device authorization");
		items[1]=new Item();items[1].setParameter(InfoParam.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[2]=new Item();items[2].setLabel("EOS Communication");
		items[3]=new Item();items[3].setParameter(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL , UserLevel.BEVER);
		items[4]=new Item();items[4].setLabel("EOS Authorization");
		items[5]=new Item();items[5].setParameter(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[6]=new Item();items[6].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[7]=new Item();items[7].setLabel("EOS Authorization");
		// Indices 8 to 17 hold the ten stored-device constants 0 through 9 in order, so the entry
		// index minus 8 gives the device number; for example, index 12 holds STORED_DEVICE4.
		items[8]=new Item();items[8].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[9]=new Item();items[9].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[10]=new Item();items[10].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[11]=new Item();items[11].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[12]=new Item();items[12].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[13]=new Item();items[13].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[14]=new Item();items[14].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[15]=new Item();items[15].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[16]=new Item();items[16].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[17]=new Item();items[17].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		// Index 18 comes after the last stored-device entry and falls under the same label as the
		// device slots.
		items[18]=new Item();items[18].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		final int length = items.length;
		
		return items;
	}
}
