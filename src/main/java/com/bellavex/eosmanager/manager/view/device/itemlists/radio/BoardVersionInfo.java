/*
 * Builds a new thirteen-entry Item array of board and firmware information under a Device label
 * and a Controller label. Every parameter comes from InfoParam at UserLevel.BEVER. Version numbers
 * are split into MAYOR and MINOR parameters. Each MAYOR entry carries a version-specific type
 * (APP, BL or SD), while the MINOR entry placed directly after it uses ItemType.NO_VIEW_ITEM.
 */
package com.bellavex.eosmanager.manager.view.device.itemlists.radio;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class BoardVersionInfo {
    public static Item[] createItems() {

        // 13 slots hold 2 labels plus 11 parameters, and adding an entry means raising this size.
        Item[] items = new Item[13];

        items[0] = new Item();
        items[0].setLabel("Device");

        items[1] = new Item();
        items[1].setParameter(InfoParam.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);

        items[2] = new Item();
        // Company ID is present but typed ItemType.NO_VIEW_ITEM, whereas DeviceInfo lists it as
        // ItemType.INFO_NORMAL.
        items[2].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[3] = new Item();
        items[3].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[4] = new Item();
        items[4].setLabel("Controller");

        items[5] = new Item();
        items[5].setParameter(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

        items[6] = new Item();
        items[6].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);

        items[7] = new Item();
        items[7].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[8] = new Item();
        // The core version has no paired minor entry here, so it uses ItemType.INFO_NORMAL.
        items[8].setParameter(InfoParam.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[9] = new Item();
        items[9].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);

        items[10] = new Item();
        items[10].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[11] = new Item();
        items[11].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);

        items[12] = new Item();
        items[12].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        return items;
    }
}
