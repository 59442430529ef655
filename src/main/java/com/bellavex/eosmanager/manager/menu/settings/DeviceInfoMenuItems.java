/*
 * Builds a device information menu: a company ID under "Device", a board serial number under
 * "Controller", and six sensor-sharing capability values. Every entry is an InfoParam shown as
 * ItemType.INFO_NORMAL at UserLevel.BEVER. A new array of new Item objects is built on each call.
 */
package com.bellavex.eosmanager.manager.menu.settings;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoMenuItems {
    public static Item[] getMenuItems() {
        // The size 11 covers indexes 0 to 10, so three labels and eight parameters fill it with no
        // null slot.
        Item[] item = new Item[11];

        item[0] = new Item();
        item[0].setLabel("Device");
        item[1] = new Item();
        item[1].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[2] = new Item();
        item[2].setLabel("Controller");
        item[3] = new Item();
        item[3].setParameter(InfoParam.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[4] = new Item();
        item[4].setLabel("Sensor sharing capabilities");
        item[5] = new Item();
        // The six capability entries come in use-external/share pairs for motion, light and level,
        // in that order, at indexes 5 to 10.
        item[5].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[6] = new Item();
        item[6].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[7] = new Item();
        item[7].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[8] = new Item();
        item[8].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[9] = new Item();
        item[9].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[10] = new Item();
        item[10].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        int length = item.length;

        return item;
    }

}
