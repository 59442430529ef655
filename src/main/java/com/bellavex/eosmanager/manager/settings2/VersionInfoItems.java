/*
 * Builds a new 11-slot Item array of version and type information keyed by EosInfoStatus
 * constants, all at UserLevel.BEVER. The entries sit under a Device label and a Controller label.
 * Each call returns fresh Item objects in the written order.
 */
package com.bellavex.eosmanager.manager.settings2;

import com.bellavex.eosmanager.eos.stats.EosInfoStatus;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class VersionInfoItems {


    public static Item[] createItems() {

        Item[] items3_version_items = new Item[11];
        int i = 0;

        /*
         * INFO_DEVICE_TYPE
         */
        items3_version_items[i] = new Item();
        items3_version_items[i++].setLabel("Device");

        items3_version_items[i] = new Item();
        // The two type fields use their own item types, INFO_DEVICETYPE and INFO_ANTENNATYPE,
        // while the unique id uses INFO_NORMAL.
        items3_version_items[i++].setParameter(EosInfoStatus.INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);

        items3_version_items[i] = new Item();
        items3_version_items[i++].setParameter(EosInfoStatus.INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        /*
         * INFO_ANTENNA_TYPE
         */
        items3_version_items[i] = new Item();
        items3_version_items[i++].setLabel("Controller");

        items3_version_items[i] = new Item();
        items3_version_items[i++].setParameter(EosInfoStatus.INFO_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

        items3_version_items[i] = new Item();
        // Each MAYOR key gets a type naming its component (APP, BL, SD). The three matching MINOR
        // keys that follow all get NO_VIEW_ITEM, so the components differ only in the type of
        // their MAYOR entry.
        items3_version_items[i++].setParameter(EosInfoStatus.INFO_AC_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);

        items3_version_items[i] = new Item();
        items3_version_items[i++].setParameter(EosInfoStatus.INFO_AC_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);

        items3_version_items[i] = new Item();
        items3_version_items[i++].setParameter(EosInfoStatus.INFO_AC_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);

        items3_version_items[i] = new Item();
        items3_version_items[i++].setParameter(EosInfoStatus.INFO_AC_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items3_version_items[i] = new Item();
        items3_version_items[i++].setParameter(EosInfoStatus.INFO_AC_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items3_version_items[i] = new Item();
        items3_version_items[i++].setParameter(EosInfoStatus.INFO_AC_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        // Three entries in the Device section and eight in the Controller section bring i to 11,
        // the array length, so the block is not entered.
        if (items3_version_items.length != i){
            // SET LENGTH
        }
        return items3_version_items;
    }
}
