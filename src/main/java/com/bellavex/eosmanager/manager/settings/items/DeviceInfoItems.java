/*
 * Builds the ordered device-information list: three text labels, each followed by the InfoParam
 * entries grouped under it, all typed INFO_NORMAL and tagged UserLevel.BEVER. Each call creates a
 * fresh array and fresh Item objects.
 */
package com.bellavex.eosmanager.manager.settings.items;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems
{
    public static Item[] getDeviceInfoItems()
    {
        // Twelve slots hold three labels and nine parameters; adding or removing an entry means
        // changing this size to match, or the method throws on an out-of-range index or returns
        // trailing nulls.
        Item[] deviceInfoItems = new Item[12];
        deviceInfoItems[0] = new Item();
        deviceInfoItems[0].setLabel("Device");
        deviceInfoItems[1] = new Item();
        deviceInfoItems[1].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItems[2] = new Item();
        deviceInfoItems[2].setLabel("Controller");
        deviceInfoItems[3] = new Item();
        deviceInfoItems[3].setParameter(InfoParam.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItems[4] = new Item();
        deviceInfoItems[4].setParameter(InfoParam.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItems[5] = new Item();
        deviceInfoItems[5].setLabel("Sensor sharing capabilities");
        deviceInfoItems[6] = new Item();
        // The six sensor-sharing entries come in use-external/share pairs for motion, then light,
        // then level.
        deviceInfoItems[6].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItems[7] = new Item();
        deviceInfoItems[7].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItems[8] = new Item();
        deviceInfoItems[8].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItems[9] = new Item();
        deviceInfoItems[9].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItems[10] = new Item();
        deviceInfoItems[10].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItems[11] = new Item();
        deviceInfoItems[11].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        int length = deviceInfoItems.length;
        
        return deviceInfoItems;
    }
}
