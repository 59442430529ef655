/*
 * Builds a fresh 25-slot array of Items.Item entries in display order. Label entries at indices 0,
 * 2 and 11 open three groups, and the other 22 entries each bind one InfoParameter constant with
 * item type INFO_NORMAL and user level BEVER. The groups are a company-code entry, then production
 * test results for two steps plus a two-part unique ID, then ten stored-device slots followed by
 * write-pointer, forced-restart and device-to-authorize entries. Each call allocates new Item
 * objects, so callers share no state between calls.
 */
package com.bellavex.eosmanager.manager.item.communication;

import com.bellavex.eosmanager.eos.parameter.definition.InfoParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class CommunicationInfoItems {

    /**
     * The position of each entry in the returned array is the index it is assigned to below, so
     * moving an entry means renumbering every index after it.
     */
    public static Items.Item [] getCommunicationItems() {
        // The length 25 must equal the highest index used plus one. Adding an entry without
        // growing the array throws ArrayIndexOutOfBoundsException, and growing it without filling
        // the new slot leaves a null at the end.
        Items.Item []items = new Items.Item[25];
        items[0] = new Items.Item();
        items[0].setLabel("EOS communication");
        items[1] = new Items.Item();
        items[1].setParameter(InfoParameter.INFO_BLE_BEVER_COMPANY_CODE, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[2] = new Items.Item();
        items[2].setLabel("Production test information");
        // Steps 4 and 5 each add the same trio in the same order (safety check, then minimum
        // power, then maximum power), so indices 3 to 5 mirror indices 6 to 8.
        items[3] = new Items.Item();
        items[3].setParameter(InfoParameter.INFO_STEP4_PAT_SAFETY_CHECK, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[4] = new Items.Item();
        items[4].setParameter(InfoParameter.INFO_STEP4_FT_MIN_POWER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[5] = new Items.Item();
        items[5].setParameter(InfoParameter.INFO_STEP4_FT_MAX_POWER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[6] = new Items.Item();
        items[6].setParameter(InfoParameter.INFO_STEP5_PAT_SAFETY_CHECK, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[7] = new Items.Item();
        items[7].setParameter(InfoParameter.INFO_STEP5_FT_MIN_POWER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[8] = new Items.Item();
        items[8].setParameter(InfoParameter.INFO_STEP5_FT_MAX_POWER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // The unique ID is split across two parameters, ID0 and ID1, which sit next to each other
        // at indices 9 and 10.
        items[9] = new Items.Item();
        items[9].setParameter(InfoParameter.INFO_HW_UNIQUE_ID0, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10] = new Items.Item();
        items[10].setParameter(InfoParameter.INFO_HW_UNIQUE_ID1, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[11] = new Items.Item();
        items[11].setLabel("EOS authentication");
        // The ten stored-device slots, DEVICE0 to DEVICE9, fill indices 12 through 21 in numeric
        // order. The write-pointer entry follows directly after them.
        items[12] = new Items.Item();
        items[12].setParameter(InfoParameter.INFO_BLE_STORED_DEVICE0, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[13] = new Items.Item();
        items[13].setParameter(InfoParameter.INFO_BLE_STORED_DEVICE1, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[14] = new Items.Item();
        items[14].setParameter(InfoParameter.INFO_BLE_STORED_DEVICE2, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[15] = new Items.Item();
        items[15].setParameter(InfoParameter.INFO_BLE_STORED_DEVICE3, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[16] = new Items.Item();
        items[16].setParameter(InfoParameter.INFO_BLE_STORED_DEVICE4, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[17] = new Items.Item();
        items[17].setParameter(InfoParameter.INFO_BLE_STORED_DEVICE5, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[18] = new Items.Item();
        items[18].setParameter(InfoParameter.INFO_BLE_STORED_DEVICE6, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[19] = new Items.Item();
        items[19].setParameter(InfoParameter.INFO_BLE_STORED_DEVICE7, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[20] = new Items.Item();
        items[20].setParameter(InfoParameter.INFO_BLE_STORED_DEVICE8, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[21] = new Items.Item();
        items[21].setParameter(InfoParameter.INFO_BLE_STORED_DEVICE9, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[22] = new Items.Item();
        items[22].setParameter(InfoParameter.INFO_BLE_DEVICE_WRITE_POINTER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[23] = new Items.Item();
        items[23].setParameter(InfoParameter.INFO_BLE_FORCED_RESTART_AT_UPTIME, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[24] = new Items.Item();
        items[24].setParameter(InfoParameter.INFO_BLE_DEVICE_ID_TO_AUTHORIZE, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        int length = items.length;

        // Every index from 0 to 24 is assigned above, so the returned array holds no null slots.
        return items;
    }
}
