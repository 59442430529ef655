/*
 * Builds a fixed ten-slot array of Item entries for device information, all at UserLevel.BEVER and
 * keyed by EosInfoStatus constants. The array has two text labels, each followed by its parameter
 * entries. createItems is static and keeps no state, so each call returns a new array of new Item
 * objects in the order written here.
 */
package com.bellavex.eosmanager.manager.config.setup.defaults.table;

import com.bellavex.eosmanager.eos.stats.EosInfoStatus;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {

    public static Item[] createItems(){


        Item items3_normal1[] = new Item[10];
        int i = 0;

        // Each entry takes two statements on the same slot. The first creates the Item at index i,
        // and the second uses i++ so the setter acts on that same slot before i moves on. Adding
        // an entry needs both lines and a larger array size.
        items3_normal1[i] = new Item();
        items3_normal1[i++].setLabel("Device");

        items3_normal1[i] = new Item();
        items3_normal1[i++].setParameter(EosInfoStatus.INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items3_normal1[i] = new Item();
        items3_normal1[i++].setParameter(EosInfoStatus.INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items3_normal1[i] = new Item();
        items3_normal1[i++].setParameter(EosInfoStatus.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);

        items3_normal1[i] = new Item();
        items3_normal1[i++].setLabel("Controller");

        items3_normal1[i] = new Item();
        items3_normal1[i++].setParameter(EosInfoStatus.INFO_AC_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items3_normal1[i] = new Item();
        // Only the day field carries INFO_PRODUCTION_DATE. The minute, hour, month and year fields
        // that follow are stored with NO_VIEW_ITEM.
        items3_normal1[i++].setParameter(EosInfoStatus.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items3_normal1[i] = new Item();
        items3_normal1[i++].setParameter(EosInfoStatus.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items3_normal1[i] = new Item();
        items3_normal1[i++].setParameter(EosInfoStatus.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items3_normal1[i] = new Item();
        items3_normal1[i++].setParameter(EosInfoStatus.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        // i ends at 10 here, matching the array length, so every slot is filled and the block is
        // not entered.
        if (items3_normal1.length != i){
            // SET LENGTH
        }
        return items3_normal1;
    }
}
