/*
 * Builds a fixed, ordered array of items in which label-only items are interleaved with parameter
 * items. Each parameter item shows one device info value with the normal info type at the BEVER
 * user level. Every call creates new Item objects, so each caller gets its own array to change.
 */
package com.bellavex.eosmanager.manager.auth.items;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class AuthInfoItems {
    /**
     * The array size of 19 must equal the highest index filled plus one. To add an item, raise the
     * size and shift the later indices; otherwise the new entry throws
     * ArrayIndexOutOfBoundsException or leaves a null slot.
     */
    public static Item[] buildInfoItems() {
        Item[] contentItems = new Item[19];

        // Index order is the order in which the items are returned, and each label item sits
        // before the parameter items that follow it.
        contentItems[0] = new Item();
        contentItems[0].setLabel("Device to device authorization");

        contentItems[1] = new Item();
        contentItems[1].setParameter(InfoParam.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        contentItems[2] = new Item();
        contentItems[2].setLabel("EOS Communication");

        contentItems[3] = new Item();
        contentItems[3].setParameter(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        contentItems[4] = new Item();
        contentItems[4].setLabel("EOS Authorization");

        contentItems[5] = new Item();
        contentItems[5].setParameter(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);

        contentItems[6] = new Item();
        contentItems[6].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        contentItems[7] = new Item();
        contentItems[7].setLabel("EOS Authorization");

        contentItems[8] = new Item();
        // Ten stored-device slots, numbered 0 through 9, take indices 8 to 17, so slot n sits at
        // index n + 8; for example, slot 3 is at index 11.
        contentItems[8].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);

        contentItems[9] = new Item();
        contentItems[9].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);

        contentItems[10] = new Item();
        contentItems[10].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);

        contentItems[11] = new Item();
        contentItems[11].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);

        contentItems[12] = new Item();
        contentItems[12].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);

        contentItems[13] = new Item();
        contentItems[13].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);

        contentItems[14] = new Item();
        contentItems[14].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);

        contentItems[15] = new Item();
        contentItems[15].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);

        contentItems[16] = new Item();
        contentItems[16].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);

        contentItems[17] = new Item();
        contentItems[17].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);

        contentItems[18] = new Item();
        // The write-pointer item comes last, at index 18, directly after the final stored-device
        // slot.
        contentItems[18].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        int length = contentItems.length;
        // All 19 slots are filled above, so the returned array holds no null entries.
        return contentItems;
    }
}
