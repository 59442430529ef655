/*
 * Builds a fixed list of fourteen entries for communication and production-test data. Label-only
 * entries at indices 0, 2 and 11 each come before the parameter entries grouped under them. Every
 * parameter entry reads an EosInfo value as ItemType.INFO_NORMAL at UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.c.a.q.comms;

import com.bellavex.eosmanager.eos.parameters2.EosInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class CommunicationItems {

    /**
     * Each call returns a new array of new Item objects, so callers never share entries between
     * calls.
     */
    public static Item[] buildItems() {
        // The size must equal the number of slots filled below. A slot left unassigned stays null,
        // and adding an entry without raising the size throws ArrayIndexOutOfBoundsException.
        Item[] items = new Item[14];
        items[0] = new Item();
        items[0].setLabel("EOS communication");
        items[1] = new Item();
        items[1].setParameter(EosInfo.INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[2] = new Item();
        items[2].setLabel("Production test information");
        items[3] = new Item();
        // Indices 3–5 and 6–8 hold the step-4 and step-5 values as matching triples: safety check,
        // then minimum power, then maximum power.
        items[3].setParameter(EosInfo.INFO_STEP4_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[4] = new Item();
        items[4].setParameter(EosInfo.INFO_STEP4_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[5] = new Item();
        items[5].setParameter(EosInfo.INFO_STEP4_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[6] = new Item();
        items[6].setParameter(EosInfo.INFO_STEP5_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[7] = new Item();
        items[7].setParameter(EosInfo.INFO_STEP5_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[8] = new Item();
        items[8].setParameter(EosInfo.INFO_STEP5_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[9] = new Item();
        items[9].setParameter(EosInfo.INFO_HW_UNIQUE_ID0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10] = new Item();
        items[10].setParameter(EosInfo.INFO_HW_UNIQUE_ID1, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[11] = new Item();
        items[11].setLabel("EOS authentication");
        items[12] = new Item();
        items[12].setParameter(EosInfo.INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[13] = new Item();
        items[13].setParameter(EosInfo.INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        int length = items.length;
        return items;
    }

}
