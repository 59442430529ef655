/*
 * Builds the device-information list as an array of 21 Item objects, filled in place by index.
 * Indices 0, 4 and 11 are plain labels that begin the Device, Led board and Controller groups.
 * Every other entry is bound with setParameter to an info parameter, a display type and the BEVER
 * user level. Each call creates fresh Item objects and keeps no state.
 */
package com.bellavex.eosmanager.manager.itemlists;

import com.bellavex.eosmanager.eos.device.values.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems
{
	public static Item[] buildDeviceInfoItems()
	{
		// The initializer holds exactly 21 Items, indices 0 to 20. Any new setLabel or
		// setParameter line needs another new Item() here, or its index throws
		// ArrayIndexOutOfBoundsException.
		Item[] items = {
            new Item(),
            new Item(),
            new Item(),
            new Item(),
            
            new Item(),
            new Item(),
            new Item(),
            new Item(),
            new Item(),
            new Item(),
            new Item(),
            
            new Item(),
            new Item(),
            new Item(),
            
            new Item(),
            new Item(),
            new Item(),
            new Item(),
            
            new Item(),
            new Item(),
            new Item()
        };  
		
            items[0].setLabel("Device");
            // Entries mix the imported InfoParam with the fully qualified config2 InfoParam. The
            // full name is needed because the simple name already refers to the imported type.
            items[1].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_DEVICE_TYPE, 	ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
            // Company ID is bound as NO_VIEW_ITEM, so it is the one hidden entry in the Device
            // group.
            items[2].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_COMPANY_ID, 	ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
            items[3].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_DEVICE_SERIAL_NR, 	ItemType.INFO_NORMAL, UserLevel.BEVER);
            
            items[4].setLabel("Led board");
            items[5].setParameter(InfoParam.INFO_MAX_OUTPUT_POWER_W, 	ItemType.INFO_NORMAL, UserLevel.BEVER);
            items[6].setParameter(InfoParam.INFO_NR_LEDS, 	ItemType.INFO_NORMAL, UserLevel.BEVER);
            items[7].setParameter(InfoParam.INFO_OPTIC_TYPE, 	ItemType.INFO_OPTICTYPE, UserLevel.BEVER);
            items[8].setParameter(InfoParam.INFO_OPTIC_SYMMETRY, 	ItemType.INFO_SYMMETRY, UserLevel.BEVER);
            items[9].setParameter(InfoParam.INFO_COLOR_TEMP, 	ItemType.INFO_COLORTEMP, UserLevel.BEVER);
            items[10].setParameter(InfoParam.INFO_LED_TYPE, 	ItemType.INFO_LEDTYPE, UserLevel.BEVER);
            
            items[11].setLabel("Controller");
            items[12].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE, 	ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
            items[13].setParameter(InfoParam.INFO_PIR_TYPE, 	ItemType.INFO_PIRTYPE, UserLevel.BEVER);
            
            // minor version items are hidden; the major version item shows the version
            items[14].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, 	ItemType.INFO_VERSION_APP, UserLevel.BEVER);
            // Versions come as major/minor pairs at adjacent indices 14-15, 17-18 and 19-20. The
            // core version at 16 is a single INFO_NORMAL entry placed between the pairs.
            items[15].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, 	ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
            items[16].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_CORE_VERSION, 	ItemType.INFO_NORMAL, UserLevel.BEVER);
            items[17].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR, 	ItemType.INFO_VERSION_BL, UserLevel.BEVER);
            items[18].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR, 	ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
            items[19].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR, 	ItemType.INFO_VERSION_SD, UserLevel.BEVER);
            items[20].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR, 		ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        int length = items.length;
        return items;
	}
}
