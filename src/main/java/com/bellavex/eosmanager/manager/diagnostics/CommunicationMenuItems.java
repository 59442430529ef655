/*
 * Builds the ordered list of entries for an EOS communication diagnostics menu, read-only at
 * UserLevel.BEVER. Label-only entries mark section headings, and each is directly followed by the
 * EosInfo values it groups, all shown as ItemType.INFO_NORMAL. getMenuItems is static and creates
 * new Item objects on each call, so callers never share one array or its entries.
 */
package com.bellavex.eosmanager.manager.diagnostics;

import com.bellavex.eosmanager.eos.eoscontrol.EosInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class CommunicationMenuItems {
    public static Item[] getMenuItems() {
        // The size 19 must equal the highest index filled plus one. Adding an entry without
        // raising it throws ArrayIndexOutOfBoundsException, and raising it without filling the new
        // slot returns an array with a null element.
        Item[] item = new Item[19];

        item[0] = new Item();
        item[0].setLabel("EOS communication");
        item[1] = new Item();
        item[1].setParameter(EosInfo.INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[2] = new Item();
        item[2].setLabel("Production test information");
        item[3] = new Item();
        item[3].setParameter(EosInfo.INFO_HW_UNIQUE_ID0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[4] = new Item();
        item[4].setParameter(EosInfo.INFO_HW_UNIQUE_ID1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[5] = new Item();
        item[5].setLabel("EOS authentication");
        item[6] = new Item();
        // The ten stored-device slots take indexes 6 to 15 and use constants numbered 0 to 9, so
        // device n is at index n + 6; device 9, for example, is at 15.
        item[6].setParameter(EosInfo.INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[7] = new Item();
        item[7].setParameter(EosInfo.INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[8] = new Item();
        item[8].setParameter(EosInfo.INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[9] = new Item();
        item[9].setParameter(EosInfo.INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[10] = new Item();
        item[10].setParameter(EosInfo.INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[11] = new Item();
        item[11].setParameter(EosInfo.INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[12] = new Item();
        item[12].setParameter(EosInfo.INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[13] = new Item();
        item[13].setParameter(EosInfo.INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[14] = new Item();
        item[14].setParameter(EosInfo.INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[15] = new Item();
        item[15].setParameter(EosInfo.INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[16] = new Item();
        // The write pointer, restart-at-uptime and authorize entries come right after the stored
        // devices and stay under the "EOS authentication" heading, since no further label comes
        // before them.
        item[16].setParameter(EosInfo.INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[17] = new Item();
        item[17].setParameter(EosInfo.INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        item[18] = new Item();
        item[18].setParameter(EosInfo.INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        int length = item.length;

        return item;
    }
}
