/*
 * Builds a new array of 24 read-only device information menu entries on every call, with nothing
 * carried over between calls. Label-only items act as section headings. Each item after a heading
 * binds one InfoParam with ItemType.INFO_NORMAL at UserLevel.BEVER. Each slot is filled by
 * explicit index, so array position alone fixes the order of headings and entries.
 */
package com.bellavex.eosmanager.manager.menu.output;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;
import com.bellavex.eosmanager.manager.items3.Items.Item;

public class DeviceMenuItems {

    public static Item[] build() {
        // 24 is made up of 4 headings (indices 0, 2, 5 and 12) plus 20 parameter items. To add an
        // entry, raise this size and shift the later indices; otherwise a write past index 23
        // throws ArrayIndexOutOfBoundsException, and a skipped index stays null.
        Item[] items = new Item[24];

        // A heading is made with setLabel only and has no parameter, unlike the items that follow
        // it.
        items[0] = new Item();
        items[0].setLabel("Device");

        items[1] = new Item();
        items[1].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[2] = new Item();
        items[2].setLabel("Controller");

        items[3] = new Item();
        items[3].setParameter(InfoParam.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[4] = new Item();
        items[4].setParameter(InfoParam.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[5] = new Item();
        items[5].setLabel("Sensor sharing capabilities");
        // Six sensor-sharing flags follow, in use/share pairs for motion, light and level.
        items[6] = new Item();
        items[6].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[7] = new Item();
        items[7].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[8] = new Item();
        items[8].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[9] = new Item();
        items[9].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10] = new Item();
        items[10].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[11] = new Item();
        items[11].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[12] = new Item();
        items[12].setLabel("EOS Authorization");
        items[13] = new Item();
        // Stored devices 0 to 9 sit at indices 13 to 22 (device N at index N + 13), and the write
        // pointer comes last at 23.
        items[13].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[14] = new Item();
        items[14].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[15] = new Item();
        items[15].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[16] = new Item();
        items[16].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[17] = new Item();
        items[17].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[18] = new Item();
        items[18].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[19] = new Item();
        items[19].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[20] = new Item();
        items[20].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[21] = new Item();
        items[21].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[22] = new Item();
        items[22].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[23] = new Item();
        items[23].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        int i = items.length;

        // Every Item in the returned array was created in this call, so changes a caller makes do
        // not reach later builds.
        return items;
    }
}
