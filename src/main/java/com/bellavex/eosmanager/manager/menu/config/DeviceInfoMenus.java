/*
 * Builds the read-only device information menu, with headings made via setLabel and InfoParam rows
 * shown as INFO_NORMAL. Every parameter row requires UserLevel BEVER.
 */
package com.bellavex.eosmanager.manager.menu.config;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoMenus {
	public static Item[] createDeviceInfoItems() {
		// Exactly 13 entries: three headings plus two, two and six parameter rows. The count must
		// track the blocks below or indexing fails or leaves null entries.
		Item infoItems[] = new Item[13];
		int i=0;
    	infoItems[i] = new Item();
    	infoItems[i].setLabel("Device");
    	i++;
    	infoItems[i] = new Item();
    	infoItems[i].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i++;
    	infoItems[i] = new Item();
    	infoItems[i].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i++;
    	infoItems[i] = new Item();
    	infoItems[i].setLabel("Controller");
    	i++;
    	infoItems[i] = new Item();
    	infoItems[i].setParameter(InfoParam.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i++;
    	infoItems[i] = new Item();
    	infoItems[i].setParameter(InfoParam.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i++;
    	infoItems[i] = new Item();
    	infoItems[i].setLabel("Sensor sharing capabilities");
    	i++;
    	infoItems[i] = new Item();
    	// The six sensor-sharing rows come in use-external/can-share pairs for motion, light and
    	// level, at indices 7 to 12.
    	infoItems[i].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i++;
    	infoItems[i] = new Item();
    	infoItems[i].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i++;
    	infoItems[i] = new Item();
    	infoItems[i].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i++;
    	infoItems[i] = new Item();
    	infoItems[i].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i++;
    	infoItems[i] = new Item();
    	infoItems[i].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i++;
    	infoItems[i] = new Item();
    	// Index 12 fills the final slot, so i is not advanced before returning.
    	infoItems[i].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	return infoItems;
    }
}
