/*
 * Builds the list of read-only information entries in the same way as the configuration menu: one
 * counter fills a 19-slot Item array in statement order. Label-only Items open each section, and
 * every parameter Item uses an InfoParam value, ItemType.INFO_NORMAL and UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.settings.menu2;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class InfoMenuItems {

    /**
     * The size 19 must match the entries written, which are 4 labels and 15 parameters. Too small
     * a size throws ArrayIndexOutOfBoundsException, and too large a size leaves null slots at the
     * end.
     */
    public static Item[] buildItems() {
        int nr = 0;
        Item[] items = new Item[19];

        //device to device
        items[nr] = new Item();
        // As in every pair here, the Item is created before the setter runs, and the
        // post-increment advances nr only after that Item is filled.
        items[nr++].setLabel("Device to device authorization");
        items[nr] = new Item();
        items[nr++].setParameter(InfoParam.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        //EOS communication
        items[nr] = new Item();
        items[nr++].setLabel("EOS Communication");
        items[nr] = new Item();
        items[nr++].setParameter(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        //EOS
        items[nr] = new Item();
        items[nr++].setLabel("EOS Authorization");
        items[nr] = new Item();
        items[nr++].setParameter(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nr] = new Item();
        items[nr++].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        //Auth
        items[nr] = new Item();
        // This label takes slot 7; the entries below continue in order from there.
        items[nr++].setLabel("EOS Authorization");
        items[nr] = new Item();
        // The ten stored-device entries, DEVICE0 to DEVICE9, take slots 8 to 17 in index order, so
        // slot number minus 8 gives the device index.
        items[nr++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nr] = new Item();
        items[nr++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nr] = new Item();
        items[nr++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nr] = new Item();
        items[nr++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nr] = new Item();
        items[nr++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nr] = new Item();
        items[nr++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nr] = new Item();
        items[nr++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nr] = new Item();
        items[nr++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nr] = new Item();
        items[nr++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nr] = new Item();
        items[nr++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nr] = new Item();
        // This is the last write, at slot 18, after which nr becomes 19.
        items[nr++].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // When all writes succeed, nr is 19 here and equals the array length.
        if (items.length != nr) {
            // a count mismatch is not handled
        }

        return items;
    }
}
