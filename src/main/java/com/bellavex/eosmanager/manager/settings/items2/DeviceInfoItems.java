/*
 * Builds, on each call, a new fixed array of twenty device-information items, all at the BEVER
 * user level. Label entries are each followed by the parameters listed under them. Most parameters
 * use INFO_NORMAL, but the production day uses INFO_PRODUCTION_DATE. Its minute, hour, month and
 * year parts are NO_VIEW_ITEM entries placed inside the Controller section. Index order is the
 * order of the returned array.
 */
package com.bellavex.eosmanager.manager.settings.items2;

import com.bellavex.eosmanager.eos.device.values.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {

	public static Item[] createInfoItems() {
		// The size must match the twenty slots assigned below. Adding an entry without raising it
		// throws ArrayIndexOutOfBoundsException, and raising it without filling the slot leaves a
		// null at the end.
		Item[] items = new Item[20]; 
		
		items[0] = new Item();
		items[0].setLabel("Device");

		items[1] = new Item();
		// Entries from the config2 InfoParam are written fully qualified, while the STEP5 and LL
		// entries use the imported device.values InfoParam.
		items[1].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_COMPANY_ID , 
				ItemType.INFO_NORMAL 	,
				UserLevel.BEVER);

		items[2] = new Item();
		items[2].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_DEVICE_SERIAL_NR 		, 
				ItemType.INFO_NORMAL 	, 
				UserLevel.BEVER);

		items[3] = new Item();
		// INFO_STEP5_DAY is the only STEP5 part given a visible type. The MIN, HOUR, MONTH and
		// YEAR parts appear only at indices 9 to 12 as NO_VIEW_ITEM.
		items[3].setParameter(InfoParam.INFO_STEP5_DAY , 
				ItemType.INFO_PRODUCTION_DATE 		, 
				UserLevel.BEVER);

		items[4] = new Item();
		items[4].setLabel("LED board");

		items[5] = new Item();
		items[5].setParameter(InfoParam.INFO_LL_SERIAL_NR , 
				ItemType.INFO_NORMAL		, 
				UserLevel.BEVER);

		items[6] = new Item();
		items[6].setLabel("Controller");

		items[7] = new Item();
		items[7].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_BOARD_SERIAL_NR , 
				ItemType.INFO_NORMAL		, 
				UserLevel.BEVER);

		items[8] = new Item();
		items[8].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_DEVICE_UNIQUE_ID , 
				ItemType.INFO_NORMAL		, 
				UserLevel.BEVER);

		items[9] = new Item();
		// These four hidden entries sit before the Sensor sharing label rather than at the end, so
		// every later index shifts if they are moved or removed.
		items[9].setParameter(InfoParam.INFO_STEP5_MIN		, 
				ItemType.NO_VIEW_ITEM , 
				UserLevel.BEVER);
		
		items[10] = new Item();
		items[10].setParameter(InfoParam.INFO_STEP5_HOUR , 
				ItemType.NO_VIEW_ITEM		, 
				UserLevel.BEVER);

		items[11] = new Item();
		items[11].setParameter(InfoParam.INFO_STEP5_MONTH , 
				ItemType.NO_VIEW_ITEM		, 
				UserLevel.BEVER);

		items[12] = new Item();
		items[12].setParameter(InfoParam.INFO_STEP5_YEAR , 
				ItemType.NO_VIEW_ITEM		, 
				UserLevel.BEVER);

		items[13] = new Item();
		items[13].setLabel("Sensor sharing capabilities");

		items[14] = new Item();
		// The six sensor-sharing entries alternate between a can-use-external and a can-share
		// parameter for motion, then light, then level.
		items[14].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION , 
				ItemType.INFO_NORMAL		, 
				UserLevel.BEVER);

		items[15] = new Item();
		items[15].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION , 
				ItemType.INFO_NORMAL		, 
				UserLevel.BEVER);

		items[16] = new Item();
		items[16].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT , 
				ItemType.INFO_NORMAL		, 
				UserLevel.BEVER);

		items[17] = new Item();
		items[17].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT , 
				ItemType.INFO_NORMAL		, 
				UserLevel.BEVER);

		items[18] = new Item();
		items[18].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL , 
				ItemType.INFO_NORMAL		, 
				UserLevel.BEVER);

		items[19] = new Item();
		items[19].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL , 
				ItemType.INFO_NORMAL		, 
				UserLevel.BEVER);

		int length = items.length;
		// The result is a fresh array of fresh Item objects, so changes a caller makes do not
		// carry over to later calls.
		return items;
	}
}
