/*
 * Builds a fixed, ordered array of eleven Item entries for device information. Two label entries,
 * "Device" and "Controller", are each followed by the parameters grouped under them, and three
 * minor-version parameters typed NO_VIEW_ITEM come last. Every parameter comes from EosInfoParams
 * and is tied to UserLevel.BEVER. Index order sets the sequence, so each label sits just before
 * its own parameters.
 */
package com.bellavex.eosmanager.manager.config.basic;

import com.bellavex.eosmanager.eos.c.a.stat.EosInfoParams;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoConfig {

    public static Item[] getDeviceInfoItems() {
        // The size must equal the highest index used plus one. Adding an entry means raising 11,
        // or the new assignment throws ArrayIndexOutOfBoundsException; leaving a slot unassigned
        // returns a null element.
        Item[] items = new Item[11];
        items[0] = new Item();
        items[0].setLabel("Device");
        items[1] = new Item();
        items[1].setParameter(EosInfoParams.INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        items[2] = new Item();
        items[2].setParameter(EosInfoParams.INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[3] = new Item();
        items[3].setLabel("Controller");
        items[4] = new Item();
        items[4].setParameter(EosInfoParams.INFO_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
        items[5] = new Item();
        // Only the major version parts get a visible version type (APP, BL, SD); the matching
        // minor parts sit at indices 8 to 10 in the same APP, BL, SD order.
        items[5].setParameter(EosInfoParams.INFO_AC_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        items[6] = new Item();
        items[6].setParameter(EosInfoParams.INFO_AC_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        items[7] = new Item();
        items[7].setParameter(EosInfoParams.INFO_AC_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        // Minor version parts are loaded but not shown on their own
        items[8] = new Item();
        items[8].setParameter(EosInfoParams.INFO_AC_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[9] = new Item();
        items[9].setParameter(EosInfoParams.INFO_AC_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[10] = new Item();
        items[10].setParameter(EosInfoParams.INFO_AC_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        int length = items.length;
        return items;
    }
}
