/*
 * Builds the info menu as a fixed array of nineteen entries, using the same fill pattern as the
 * configuration menu. Label-only entries head groups of InfoParam entries. Each InfoParam entry is
 * shown with the INFO_NORMAL type and limited to the BEVER user level. One running index fills the
 * slots in order, and a closing assertion ties the final index to the array size.
 */
package com.bellavex.eosmanager.manager.settings.menu;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class EosInfoMenu {
    public static Item[] createInfoItems() {
        // The size counts every entry: 4 labels plus 15 parameter entries make 19. It must change
        // whenever an entry is added or removed, or the fill overruns the array or leaves null
        // slots.
        Item[] items = new Item[19];
        // i is the slot being filled and advances after each entry, which keeps the displayed
        // order equal to the written order.
        int i = 0;
        items[i] = new Item();
        items[i].setLabel("Device to device authorization");
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setLabel("EOS Communication");
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setLabel("EOS Authorization");
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setLabel("EOS Authorization");
        i++;
        items[i] = new Item();
        // Ten stored-device entries follow, indices 0 through 9. Each has its own InfoParam key,
        // and they are listed in index order.
        items[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        // This final entry has no i++ after it, so i ends at 18, the index of the last slot.
        items[i].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // This checks 18 + 1 == 19 and is evaluated only with assertions enabled. It confirms that
        // every slot was written exactly once.
        assert items.length == i + 1;
        return items;
    }
}
