/*
 * Builds the ordered list of info menu entries the same way the configuration list is built: a
 * fixed array filled through a running index and returned fresh on each call. Label items are
 * followed by the parameter items assigned after them. Each parameter item pairs an InfoParam
 * constant with Items.ItemType.INFO_NORMAL and UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.menu2;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

@SuppressWarnings("WeakerAccess")
public class InfoMenuItems {
    /**
     * Every parameter entry here uses the same item type and user level, so only the InfoParam
     * constant and its position differ between entries.
     */
    public static Items.Item[] buildItems() {

        // The 17 slots cover 3 labels and 14 parameters. The count must move with the assignments:
        // an extra item overflows the array, and a missing one leaves a trailing null.
        Items.Item[] infoItems = new Items.Item[17];
        int i = 0;
        infoItems[i] = new Items.Item();
        // As in the configuration list, the post-increment fills slot 0 and leaves i at 1 for the
        // next block.
        infoItems[i++].setLabel("EOS Communication");

        infoItems[i] = new  Items.Item();
        infoItems[i++].setParameter(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[i] = new  Items.Item();
        infoItems[i++].setLabel("EOS Authorization");

        infoItems[i] = new  Items.Item();
        infoItems[i++].setParameter(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[i] = new  Items.Item();
        infoItems[i++].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[i] = new  Items.Item();
        // This label is slot 5, and it is followed by the ten stored-device entries in slots 6 to
        // 15.
        infoItems[i++].setLabel("EOS Authorization");

        infoItems[i] = new  Items.Item();
        infoItems[i++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE0,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[i] = new  Items.Item();
        infoItems[i++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE1,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[i] = new  Items.Item();
        infoItems[i++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE2,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[i] = new  Items.Item();
        infoItems[i++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE3,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[i] = new  Items.Item();
        infoItems[i++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE4,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[i] = new  Items.Item();
        infoItems[i++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE5,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[i] = new  Items.Item();
        infoItems[i++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE6,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[i] = new  Items.Item();
        infoItems[i++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE7,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[i] = new  Items.Item();
        infoItems[i++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE8,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[i] = new  Items.Item();
        infoItems[i++].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE9,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[i] = new  Items.Item();
        // This is the final slot, index 16, so it is set without advancing i. An item appended
        // after it needs i++ here and a larger array.
        infoItems[i].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);


        int length = infoItems.length;

        // The array and every item in it are created in this call.
        return infoItems;
    }
}
