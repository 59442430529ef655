package com.bellavex.eosmanager.manager.settings.defaults;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Builds the device info list: three label headings and nine InfoParam entries, all INFO_NORMAL at
 * UserLevel.BEVER.
 */
public class DeviceInfoTable {
	public static Item[] buildInfoItems() {
		// 3 labels + 9 info params = 12, matching this length, so every slot is filled. Adding an
		// entry means raising this number.
		Item[] list = new Item[12];
		int index = 0;

		// Device Header
		list[index] = new Item();
		list[index].setLabel("Device");
		index++;

		// Company ID
		list[index] = new Item();
		list[index].setInfoParam(InfoParam.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
		index++;

		// Controller Header
		list[index] = new Item();
		list[index].setLabel("Controller");
		index++;

		// Board Serial Number
		list[index] = new Item();
		list[index].setInfoParam(InfoParam.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
		index++;

		// Device Unique ID
		list[index] = new Item();
		list[index].setInfoParam(InfoParam.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
		index++;

		// Sharing capabilities Header
		list[index] = new Item();
		list[index].setLabel("Sensor sharing capabilities");
		index++;

		// Sensor Sharing: Can use External Motion
		list[index] = new Item();
		list[index].setInfoParam(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
		index++;

		// Sensor Sharing: Can share motion data to other networks
		list[index] = new Item();
		list[index].setInfoParam(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
		index++;

		// Sensor Sharing: Can use external light response
		list[index] = new Item();
		list[index].setInfoParam(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
		index++;

		// Sensor Sharing: Can share light data to other networks
		list[index] = new Item();
		list[index].setInfoParam(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
		index++;

		// Sensor Sharing: Can use external level response
		list[index] = new Item();
		list[index].setInfoParam(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
		index++;

		// Sensor Sharing: Can share level data to other networks
		list[index] = new Item();
		list[index].setInfoParam(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
		index++;

		// With all 12 entries written, index equals 12 at this point.
		if (index != list.length) {
			// Error, not all info carefully filled
			// SHOULD NOT BE USED!!
		}

		return list;
	}
}
