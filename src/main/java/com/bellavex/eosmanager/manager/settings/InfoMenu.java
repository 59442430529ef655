/*
 * Builds the item list for an information menu. getInfoItems allocates 19 blank Items and fills
 * them in place as four section labels and 15 entries. Each entry binds an InfoParam constant to
 * INFO_NORMAL and UserLevel.BEVER. Each call returns a new array with the same contents.
 */
package com.bellavex.eosmanager.manager.settings;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;

import static com.bellavex.eosmanager.manager.items3.Items.ItemType.INFO_NORMAL;

public class InfoMenu {

    /**
     * Indices are hard-coded against the 19-slot initializer. To add an entry, grow the
     * initializer and renumber every later setter, or the array index goes out of bounds.
     */
    public static Item[] getInfoItems() {
        Item[] items = new Item[]{
                new Item(), // 0
                new Item(), // 1
                new Item(), // 2
                new Item(), // 3
                new Item(), // 4
                new Item(), // 5
                new Item(), // 6
                new Item(), // 7
                new Item(), // 8
                new Item(), // 9
                new Item(), // 10
                new Item(), // 11
                new Item(), // 12
                new Item(), // 13
                new Item(), // 14
                new Item(), // 15
                new Item(), // 16
                new Item(), // 17
                new Item()  // 18
        };

        // Device to device authorization

        items[0].setLabel("Device to device authorization");
        // Every info entry uses INFO_NORMAL and UserLevel.BEVER, unlike the EXPERT level used
        // throughout the config menu.
        items[1].setParameter(InfoParam.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, INFO_NORMAL, UserLevel.BEVER);


        // EOS Communication

        items[2].setLabel("EOS Communication");
        items[3].setParameter(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, INFO_NORMAL, UserLevel.BEVER);


        // EOS Authorization

        items[4].setLabel("EOS Authorization");
        // The label at index 4 heads two entries, at indices 5 and 6.
        items[5].setParameter(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, INFO_NORMAL, UserLevel.BEVER);
        items[6].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, INFO_NORMAL, UserLevel.BEVER);


        // EOS Authorization

        items[7].setLabel("EOS Authorization");
        // Indices 8 to 17 map the consecutive EOS_INFO_BLE_STORED_DEVICE0 to 9 constants in order,
        // giving ten slots. They sit under the label at index 7, which repeats the label text used
        // at index 4.
        items[8].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE0, INFO_NORMAL, UserLevel.BEVER);
        items[9].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE1, INFO_NORMAL, UserLevel.BEVER);
        items[10].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE2, INFO_NORMAL, UserLevel.BEVER);
        items[11].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE3, INFO_NORMAL, UserLevel.BEVER);
        items[12].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE4, INFO_NORMAL, UserLevel.BEVER);
        items[13].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE5, INFO_NORMAL, UserLevel.BEVER);
        items[14].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE6, INFO_NORMAL, UserLevel.BEVER);
        items[15].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE7, INFO_NORMAL, UserLevel.BEVER);
        items[16].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE8, INFO_NORMAL, UserLevel.BEVER);
        items[17].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE9, INFO_NORMAL, UserLevel.BEVER);
        // The write-pointer entry closes the list at index 18, the last slot of the array.
        items[18].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, INFO_NORMAL, UserLevel.BEVER);

        int length = items.length;
        return items;
    }
}
