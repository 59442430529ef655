/*
 * Returns a new 18-entry array of sensor device information at BEVER level, in three label-headed
 * groups. The groups are device identity and production date, controller serial and unique ID, and
 * six sensor-sharing capability flags. The production date spans five step-5 fields: the day entry
 * has the production-date type, and the minute, hour, month and year entries follow it as
 * NO_VIEW_ITEM.
 */
package com.bellavex.eosmanager.manager.items.sensor;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.light.SensorInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {

	public static Item[] buildItems() {
		// Length 18 is hard-coded. An index past 17 below would throw
		// ArrayIndexOutOfBoundsException, and any slot left unfilled would be returned as null.
		Item[] items = new Item[18];
		items[0] = new Item();
		items[0].setLabel("Device");	
		items[1] = new Item();
		items[1].init(InfoParam.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[2] = new Item();
		items[2].init(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[3] = new Item();
		// Keep the four NO_VIEW_ITEM date parts directly after this day entry, like the
		// major/minor version pairs in the controller info items.
		items[3].init(SensorInfo.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);
		items[4] = new Item();
		items[4].init(SensorInfo.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		items[5] = new Item();
		items[5].init(SensorInfo.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		items[6] = new Item();
		items[6].init(SensorInfo.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		items[7] = new Item();
		items[7].init(SensorInfo.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		items[8] = new Item();
		items[8].setLabel("Controller");		
		items[9] = new Item();
		items[9].init(InfoParam.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[10] = new Item();
		items[10].init(InfoParam.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[11] = new Item();
		items[11].setLabel("Sensor sharing capabilities");		
		items[12] = new Item();
		// Capability flags come in use/share pairs for motion, light and level, each typed
		// INFO_NORMAL.
		items[12].init(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);		
		items[13] = new Item();
		items[13].init(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);		
		items[14] = new Item();
		items[14].init(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);		
		items[15] = new Item();
		items[15].init(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);		
		items[16] = new Item();
		items[16].init(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);		
		items[17] = new Item();
		items[17].init(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);		
		int size = items.length;
		return items;
	}
	
}
