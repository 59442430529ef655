/*
 * Builds a fresh array of 13 Item entries for device information, split into three groups. Each
 * group opens with a label entry: "Device" with two InfoParam values, "Controller" with two, and
 * "Sensor sharing capabilities" with six. Every parameter entry uses ItemType.INFO_NORMAL and
 * UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.columns;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoColumns {

    public static Item[] getColumns() {
        // Thirteen default Items, one for each index from 0 to 12 set below. This count must grow
        // with any added entry, or the new index fails at runtime.
        Item columns[] = {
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
        };
        columns[0].setLabel("Device");
        columns[1].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        columns[2].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        columns[3].setLabel("Controller");
        columns[4].setParameter(InfoParam.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        columns[5].setParameter(InfoParam.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // The label at index 6 is followed by six entries, indices 7 to 12, which fill the array
        // to its end.
        columns[6].setLabel("Sensor sharing capabilities");

        columns[7].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        columns[8].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        columns[9].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        columns[10].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        columns[11].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        columns[12].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return columns;
    }

}
