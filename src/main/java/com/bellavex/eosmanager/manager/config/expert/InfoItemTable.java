/*
 * Builds the info entries for one settings table as a 25-slot array of Items.Item, filled in order
 * with plain text labels and with entries that each bind one EosInfoParams value. Labels at
 * indexes 0, 2 and 11 come before the runs of parameter entries that follow them. Every parameter
 * entry uses the same item type INFO_NORMAL and the same UserLevel.BEVER, so only the parameter
 * differs from entry to entry.
 */
package com.bellavex.eosmanager.manager.config.expert;

import static com.bellavex.eosmanager.manager.items3.Items.ItemType.INFO_NORMAL;

import com.bellavex.eosmanager.eos.c.a.stat.EosInfoParams;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class InfoItemTable
{
    /**
     * Creates new items on every call, so a caller can change the returned array or its items
     * without affecting another caller's copy; every slot from 0 to 24 is assigned, so no entry is
     * null.
     */
    public static Items.Item[] createInfoItems()
    {
        // The size must equal the highest index used plus one: an item added at index 25 would
        // throw ArrayIndexOutOfBoundsException, and a larger size would leave trailing null slots.
        Items.Item[] itemTable = new Items.Item[25];

        itemTable[0] = new Items.Item();
        // A label item gets only text and no parameter.
        itemTable[0].setLabel("EOS communication");
        itemTable[1] = new Items.Item();
        itemTable[1].setParameter(EosInfoParams.INFO_BLE_BEVER_COMPANY_CODE, INFO_NORMAL, UserLevel.BEVER);

        itemTable[2] = new Items.Item();
        itemTable[2].setLabel("Production test information");
        // The step 4 and step 5 groups list the same three checks in the same order: safety check,
        // minimum power, maximum power.
        itemTable[3] = new Items.Item();
        itemTable[3].setParameter(EosInfoParams.INFO_STEP4_PAT_SAFETY_CHECK, INFO_NORMAL, UserLevel.BEVER);
        itemTable[4] = new Items.Item();
        itemTable[4].setParameter(EosInfoParams.INFO_STEP4_FT_MIN_POWER, INFO_NORMAL, UserLevel.BEVER);
        itemTable[5] = new Items.Item();
        itemTable[5].setParameter(EosInfoParams.INFO_STEP4_FT_MAX_POWER, INFO_NORMAL, UserLevel.BEVER);
        itemTable[6] = new Items.Item();
        itemTable[6].setParameter(EosInfoParams.INFO_STEP5_PAT_SAFETY_CHECK, INFO_NORMAL, UserLevel.BEVER);
        itemTable[7] = new Items.Item();
        itemTable[7].setParameter(EosInfoParams.INFO_STEP5_FT_MIN_POWER, INFO_NORMAL, UserLevel.BEVER);
        itemTable[8] = new Items.Item();
        itemTable[8].setParameter(EosInfoParams.INFO_STEP5_FT_MAX_POWER, INFO_NORMAL, UserLevel.BEVER);
        itemTable[9] = new Items.Item();
        itemTable[9].setParameter(EosInfoParams.INFO_HW_UNIQUE_ID0, INFO_NORMAL, UserLevel.BEVER);
        itemTable[10] = new Items.Item();
        itemTable[10].setParameter(EosInfoParams.INFO_HW_UNIQUE_ID1, INFO_NORMAL, UserLevel.BEVER);
        itemTable[11] = new Items.Item();
        itemTable[11].setLabel("EOS authentication");
        // The ten stored-device slots 0 through 9 sit at indexes 12 through 21, so each slot's
        // index is its device number plus 12; for example, device 3 is at index 15.
        itemTable[12] = new Items.Item();
        itemTable[12].setParameter(EosInfoParams.INFO_BLE_STORED_DEVICE0, INFO_NORMAL, UserLevel.BEVER);
        itemTable[13] = new Items.Item();
        itemTable[13].setParameter(EosInfoParams.INFO_BLE_STORED_DEVICE1, INFO_NORMAL, UserLevel.BEVER);
        itemTable[14] = new Items.Item();
        itemTable[14].setParameter(EosInfoParams.INFO_BLE_STORED_DEVICE2, INFO_NORMAL, UserLevel.BEVER);
        itemTable[15] = new Items.Item();
        itemTable[15].setParameter(EosInfoParams.INFO_BLE_STORED_DEVICE3, INFO_NORMAL, UserLevel.BEVER);
        itemTable[16] = new Items.Item();
        itemTable[16].setParameter(EosInfoParams.INFO_BLE_STORED_DEVICE4, INFO_NORMAL, UserLevel.BEVER);
        itemTable[17] = new Items.Item();
        itemTable[17].setParameter(EosInfoParams.INFO_BLE_STORED_DEVICE5, INFO_NORMAL, UserLevel.BEVER);
        itemTable[18] = new Items.Item();
        itemTable[18].setParameter(EosInfoParams.INFO_BLE_STORED_DEVICE6, INFO_NORMAL, UserLevel.BEVER);
        itemTable[19] = new Items.Item();
        itemTable[19].setParameter(EosInfoParams.INFO_BLE_STORED_DEVICE7, INFO_NORMAL, UserLevel.BEVER);
        itemTable[20] = new Items.Item();
        itemTable[20].setParameter(EosInfoParams.INFO_BLE_STORED_DEVICE8, INFO_NORMAL, UserLevel.BEVER);
        itemTable[21] = new Items.Item();
        itemTable[21].setParameter(EosInfoParams.INFO_BLE_STORED_DEVICE9, INFO_NORMAL, UserLevel.BEVER);
        itemTable[22] = new Items.Item();
        itemTable[22].setParameter(EosInfoParams.INFO_BLE_DEVICE_WRITE_POINTER, INFO_NORMAL, UserLevel.BEVER);
        itemTable[23] = new Items.Item();
        itemTable[23].setParameter(EosInfoParams.INFO_BLE_FORCED_RESTART_AT_UPTIME, INFO_NORMAL, UserLevel.BEVER);
        itemTable[24] = new Items.Item();
        itemTable[24].setParameter(EosInfoParams.INFO_BLE_DEVICE_ID_TO_AUTHORIZE, INFO_NORMAL, UserLevel.BEVER);

        int length = itemTable.length;

        return itemTable;
    }
}
