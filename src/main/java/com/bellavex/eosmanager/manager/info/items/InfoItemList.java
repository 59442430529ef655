/*
 * Builds a fixed, ordered array of info items: three label items head groups of parameter items,
 * and each parameter item binds one EosInfoStatus entry with ItemType.INFO_NORMAL and
 * UserLevel.BEVER. The array index sets the order, so each label is followed by the parameter
 * items that come before the next label. A fresh array and fresh Item objects are created on every
 * call.
 */
package com.bellavex.eosmanager.manager.info.items;

import com.bellavex.eosmanager.eos.stats.EosInfoStatus;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no state; its only member is the static factory below.
 */
public class InfoItemList {


    /**
     * Returns a new array on each call, so callers that change an Item do not affect later
     * results.
     */
    public static Item[] createInfoItems() {
        // The size must equal the highest index used plus one: writing items[25] without enlarging
        // it throws ArrayIndexOutOfBoundsException, and an unused slot stays null.
        Item[] items = new Item[25];

        // Label items get only setLabel and no status parameter, unlike every other slot.
        items[0] = new Item();
        items[0].setLabel("EOS communication");

        items[1] = new Item();
        items[1].setParameter(EosInfoStatus.INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[2] = new Item();
        // Second label, so index 1 is the only parameter under the first label.
        items[2].setLabel("Production test information");

        items[3] = new Item();
        items[3].setParameter(EosInfoStatus.INFO_STEP4_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[4] = new Item();
        items[4].setParameter(EosInfoStatus.INFO_STEP4_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[5] = new Item();
        items[5].setParameter(EosInfoStatus.INFO_STEP4_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[6] = new Item();
        items[6].setParameter(EosInfoStatus.INFO_STEP5_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[7] = new Item();
        items[7].setParameter(EosInfoStatus.INFO_STEP5_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[8] = new Item();
        items[8].setParameter(EosInfoStatus.INFO_STEP5_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[9] = new Item();
        // The two unique-id halves sit in consecutive slots 9 and 10, before the third label at
        // index 11.
        items[9].setParameter(EosInfoStatus.INFO_HW_UNIQUE_ID0, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[10] = new Item();
        items[10].setParameter(EosInfoStatus.INFO_HW_UNIQUE_ID1, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[11] = new Item();
        items[11].setLabel("EOS authentication");

        items[12] = new Item();
        // The ten stored-device entries run in order from DEVICE0 at index 12 to DEVICE9 at index
        // 21, under the label at index 11.
        items[12].setParameter(EosInfoStatus.INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[13] = new Item();
        items[13].setParameter(EosInfoStatus.INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[14] = new Item();
        items[14].setParameter(EosInfoStatus.INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[15] = new Item();
        items[15].setParameter(EosInfoStatus.INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[16] = new Item();
        items[16].setParameter(EosInfoStatus.INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[17] = new Item();
        items[17].setParameter(EosInfoStatus.INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[18] = new Item();
        items[18].setParameter(EosInfoStatus.INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[19] = new Item();
        items[19].setParameter(EosInfoStatus.INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[20] = new Item();
        items[20].setParameter(EosInfoStatus.INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[21] = new Item();
        items[21].setParameter(EosInfoStatus.INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[22] = new Item();
        items[22].setParameter(EosInfoStatus.INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[23] = new Item();
        items[23].setParameter(EosInfoStatus.INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[24] = new Item();
        items[24].setParameter(EosInfoStatus.INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);


        final int len = items.length;

        // All 25 slots are filled at this point, so the returned array holds no nulls.
        return items;
    }
}
