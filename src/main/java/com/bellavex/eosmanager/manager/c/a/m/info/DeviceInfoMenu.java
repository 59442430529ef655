/*
 * Builds the ordered device-information menu as a fixed array of 14 Item objects. Indices 0, 4 and
 * 12 carry only a label and open groups. Every other entry binds an InfoParam to an ItemType, all
 * at UserLevel.BEVER. Each call creates new objects and fills every index.
 */
package com.bellavex.eosmanager.manager.c.a.m.info;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoMenu {

    public static Item[] createDeviceInfoItems() {

        // The size of 14 is the last index, 13, plus one. Adding an entry means raising this as
        // well.
        Item[] items = new Item[14];

        items[0] = new Item();
        items[0].setLabel("Device");

        items[1] = new Item();
        items[1].setParameter(InfoParam.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);

        items[2] = new Item();
        // The company ID is typed NO_VIEW_ITEM, while the serial number next to it is INFO_NORMAL.
        items[2].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[3] = new Item();
        items[3].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[4] = new Item();
        items[4].setLabel("Controller");

        items[5] = new Item();
        // There are three version pairs: app, BL and SD. Each pair puts the MAYOR entry, with its
        // own INFO_VERSION_* type, first and the MINOR entry, typed NO_VIEW_ITEM, directly after
        // it. items[7] sits between the app and BL pairs as INFO_NORMAL.
        items[5].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);

        items[6] = new Item();
        items[6].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[7] = new Item();
        items[7].setParameter(InfoParam.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[8] = new Item();
        items[8].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);

        items[9] = new Item();
        items[9].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[10] = new Item();
        items[10].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);

        items[11] = new Item();
        items[11].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[12] = new Item();
        items[12].setLabel("Board configuration");

        items[13] = new Item();
        items[13].setParameter(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

        int count = items.length;

        return items;

    }
}
