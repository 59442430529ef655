/*
 * Builds a new array of nineteen information entries on each call. Items given only a label split
 * it into groups, and every other item is bound to one InfoParam with ItemType.INFO_NORMAL and
 * UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.settings4;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class EosInfoItems {
    public static Item[] getInfoItems() {
        // The length must match the highest index plus one, here 18 + 1. A new entry needs this
        // raised, or the store throws ArrayIndexOutOfBoundsException; a larger length without a
        // matching entry leaves a null slot.
        final Item[] items = new Item[19];

        // Device to device authorization
        items[0] = new Item();
        items[0].setLabel("Device to device authorization");
        items[1] = new Item();
        items[1].setInfoParam(InfoParam.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS Communication
        items[2] = new Item();
        items[2].setLabel("EOS Communication");
        items[3] = new Item();
        items[3].setInfoParam(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS Authorization
        items[4] = new Item();
        items[4].setLabel("EOS Authorization");
        items[5] = new Item();
        items[5].setInfoParam(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[6] = new Item();
        items[6].setInfoParam(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // This label repeats the text of the one at index 4, so the labels alone do not tell the
        // two groups apart. It heads the ten stored-device entries and the write pointer.
        items[7] = new Item();
        items[7].setLabel("EOS Authorization");
        items[8] = new Item();
        // Stored devices 0 to 9 fill indices 8 to 17 in order, so a device's index is 8 plus its
        // number; device 5, for example, sits at 13.
        items[8].setInfoParam(InfoParam.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[9] = new Item();
        items[9].setInfoParam(InfoParam.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10] = new Item();
        items[10].setInfoParam(InfoParam.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[11] = new Item();
        items[11].setInfoParam(InfoParam.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[12] = new Item();
        items[12].setInfoParam(InfoParam.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[13] = new Item();
        items[13].setInfoParam(InfoParam.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[14] = new Item();
        items[14].setInfoParam(InfoParam.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[15] = new Item();
        items[15].setInfoParam(InfoParam.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[16] = new Item();
        items[16].setInfoParam(InfoParam.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[17] = new Item();
        items[17].setInfoParam(InfoParam.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[18] = new Item();
        // The write pointer follows the last stored device at the final index, 18, which is why
        // the array holds 19 items.
        items[18].setInfoParam(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Each call creates all its items afresh, so callers never share an array or an Item with
        // one another.
        return items;
    }
}
