/*
 * Builds a fixed list of nineteen information entries, grouped under label-only entries. Every
 * parameter entry uses item type INFO_NORMAL and UserLevel.BEVER. createItems returns a new array
 * on each call, filled in one pass by the running index i.
 */
package com.bellavex.eosmanager.manager.menu4;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class InfoMenu {
    public static Item[] createItems() {
        // 19 is exactly the number of entries filled below, so adding an entry without raising it
        // throws ArrayIndexOutOfBoundsException, and dropping one leaves a null in slot 18.
        Item[] items = new Item[19];
        int i = 0;

        // Each label-only entry is followed in the array by the parameter entries placed after it,
        // up to the next label.
        items[i] = new Item();
        items[i].setLabel("Device to device authorization");
        i++;

        items[i] = new Item();
        items[i].set(InfoParam.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        items[i] = new Item();
        items[i].setLabel("Lumio Communication");
        i++;

        items[i] = new Item();
        items[i].set(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        items[i] = new Item();
        items[i].setLabel("Lumio Authorization");
        i++;

        items[i] = new Item();
        items[i].set(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        items[i] = new Item();
        items[i].set(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        items[i] = new Item();
        items[i].setLabel("Lumio Authorization");
        i++;

        // The ten stored-device entries, DEVICE0 through DEVICE9, occupy consecutive slots 8 to
        // 17; changing their number means changing the array size too.
        items[i] = new Item();
        items[i].set(InfoParam.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        items[i] = new Item();
        items[i].set(InfoParam.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        items[i] = new Item();
        items[i].set(InfoParam.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        items[i] = new Item();
        items[i].set(InfoParam.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        items[i] = new Item();
        items[i].set(InfoParam.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        items[i] = new Item();
        items[i].set(InfoParam.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        items[i] = new Item();
        items[i].set(InfoParam.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        items[i] = new Item();
        items[i].set(InfoParam.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        items[i] = new Item();
        items[i].set(InfoParam.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        items[i] = new Item();
        items[i].set(InfoParam.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        // This entry fills the final slot, index 18, after which i reaches 19 and equals
        // items.length.
        items[i] = new Item();
        items[i].set(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        int length = items.length;
        return items;
    }
}
