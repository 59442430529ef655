/*
 * Builds a new thirteen-entry Item array of read-only device information. Three label-only entries
 * each precede a group of InfoParam parameters. Every parameter is typed ItemType.INFO_NORMAL and
 * tied to UserLevel.BEVER. Callers get the entries in array order, so each label's position
 * relative to the parameters after it is fixed here.
 */
package com.bellavex.eosmanager.manager.view.device.itemlists.eos;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfo {
    public static Item[] createItems() {

        // The size must equal the number of filled slots: 13 here is 3 labels plus 10 parameters.
        // A smaller size throws ArrayIndexOutOfBoundsException, and a larger one leaves trailing
        // null entries.
        Item[] items = new Item[13];

        items[0] = new Item();
        items[0].setLabel("Device");

        items[1] = new Item();
        items[1].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[2] = new Item();
        items[2].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[3] = new Item();
        items[3].setLabel("Controller");

        items[4] = new Item();
        items[4].setParameter(InfoParam.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[5] = new Item();
        items[5].setParameter(InfoParam.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[6] = new Item();
        // Six capability flags follow, in use/share pairs for motion, light and level.
        items[6].setLabel("Sensor sharing capabilities");

        items[7] = new Item();
        items[7].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[8] = new Item();
        items[8].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[9] = new Item();
        items[9].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[10] = new Item();
        items[10].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[11] = new Item();
        items[11].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[12] = new Item();
        items[12].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return items;
    }
}
