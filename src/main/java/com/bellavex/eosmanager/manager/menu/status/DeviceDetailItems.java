/*
 * Builds a fourteen-entry item array under two labels, Device and Controller, with every parameter
 * entry at UserLevel.BEVER. Version parameters come as MAYOR/MINOR pairs for APP, BL and SD. In
 * each pair the MAYOR entry carries a version-specific item type and the MINOR entry right after
 * it is typed NO_VIEW_ITEM.
 */
package com.bellavex.eosmanager.manager.menu.status;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.light.SensorInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceDetailItems {

    public static Item[] createItems() {
        Item[] items = {
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item()
        };

        items[0].setLabel("Device");
        items[1].setItem(InfoParam.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        // The company ID here is typed NO_VIEW_ITEM, unlike in DeviceInfoItems, where the same
        // parameter uses INFO_NORMAL.
        items[2].setItem(InfoParam.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[3].setItem(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[4].setLabel("Controller");
        items[5].setItem(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
        // The PIR type comes from SensorInfo, not InfoParam, yet sits in the Controller group with
        // the antenna type.
        items[6].setItem(SensorInfo.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);

        items[7].setItem(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        items[8].setItem(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        // The core version is a single INFO_NORMAL entry with no MINOR companion.
        items[9].setItem(InfoParam.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[10].setItem(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);;
        items[11].setItem(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[12].setItem(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);;
        items[13].setItem(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        return items;
    }

}
