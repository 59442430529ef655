/*
 * Builds a new 13-entry array of info items, where each parameter entry binds an InfoParam
 * constant with type INFO_NORMAL and user level BEVER. Label entries at indices 0, 3 and 6 open
 * three groups: two device identifiers, two controller identifiers, and six sensor-sharing flags.
 */
package com.bellavex.eosmanager.manager.item.config;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class DeviceInfoItems {

    public static Items.Item [] getDeviceInfoItems() {
        // Thirteen slots cover indices 0 through 12. The size must follow the highest index plus
        // one, or an assignment throws or nulls are left at the end.
        Items.Item []items = new Items.Item[13];
        items[0] = new Items.Item();
        items[0].setLabel("Device");
        items[1] = new Items.Item();
        items[1].setParameter(InfoParam.EOS_INFO_COMPANY_ID, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[2] = new Items.Item();
        items[2].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[3] = new Items.Item();
        items[3].setLabel("Controller");
        items[4] = new Items.Item();
        items[4].setParameter(InfoParam.EOS_INFO_BOARD_SERIAL_NR, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[5] = new Items.Item();
        items[5].setParameter(InfoParam.EOS_INFO_DEVICE_UNIQUE_ID, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[6] = new Items.Item();
        items[6].setLabel("Sensor sharing capabilities");
        // The six sharing entries come in pairs, a use-external entry and then a share entry, for
        // motion, light and level in that order across indices 7 to 12.
        items[7] = new Items.Item();
        items[7].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[8] = new Items.Item();
        items[8].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[9] = new Items.Item();
        items[9].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10] = new Items.Item();
        items[10].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[11] = new Items.Item();
        items[11].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[12] = new Items.Item();
        items[12].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        int length = items.length;

        return items;
    }

}
