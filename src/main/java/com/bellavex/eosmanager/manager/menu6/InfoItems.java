/*
 * Builds the fixed array of information entries: labels interleaved with InfoParam parameters, all
 * of type INFO_NORMAL at UserLevel.BEVER. It uses the same create-then-fill pattern as the expert
 * menu, where nrItems picks each slot and counts the entries, so array order follows statement
 * order.
 */
package com.bellavex.eosmanager.manager.menu6;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class InfoItems {

    public static Items.Item[] createInfoItems() {

        // 19 entries: 4 labels and 15 parameters. Going over it throws
        // ArrayIndexOutOfBoundsException; falling short leaves null slots at the end.
        final int MAX_NR_ITEMS = 19;
        Items.Item[] items = new Items.Item[MAX_NR_ITEMS];
        int nrItems = 0;

        // Device to Device
        items[nrItems] = new Items.Item();
        items[nrItems++].setLabel("Device to device authorization");
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( InfoParam.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE , Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS
        items[nrItems] = new Items.Item();
        items[nrItems++].setLabel("EOS Communication");
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE , Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[nrItems] = new Items.Item();
        items[nrItems++].setLabel("EOS Authorization");
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME , Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE , Items.ItemType.INFO_NORMAL, UserLevel.BEVER);


        // EOS
        items[nrItems] = new Items.Item();
        // Same text as the label above, yet still a separate entry that counts toward
        // MAX_NR_ITEMS, so the ten stored-device slots and the write pointer follow a second label
        // with identical text.
        items[nrItems++].setLabel("EOS Authorization");
        items[nrItems] = new Items.Item();
        // Ten numbered slots, DEVICE0 through DEVICE9, each its own entry; listing more or fewer
        // means changing MAX_NR_ITEMS by the same amount.
        items[nrItems++].setParameter( InfoParam.EOS_INFO_BLE_STORED_DEVICE0 , Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( InfoParam.EOS_INFO_BLE_STORED_DEVICE1 , Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( InfoParam.EOS_INFO_BLE_STORED_DEVICE2 , Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( InfoParam.EOS_INFO_BLE_STORED_DEVICE3 , Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( InfoParam.EOS_INFO_BLE_STORED_DEVICE4 , Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( InfoParam.EOS_INFO_BLE_STORED_DEVICE5 , Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( InfoParam.EOS_INFO_BLE_STORED_DEVICE6 , Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( InfoParam.EOS_INFO_BLE_STORED_DEVICE7 , Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( InfoParam.EOS_INFO_BLE_STORED_DEVICE8 , Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( InfoParam.EOS_INFO_BLE_STORED_DEVICE9 , Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[nrItems] = new Items.Item();
        items[nrItems++].setParameter( InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER , Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        // As in the expert list, checked only with assertions enabled; with them off a short list
        // returns with null entries at the end.
        assert nrItems == MAX_NR_ITEMS : "InfoItems assert";

        return items;
    }
}
