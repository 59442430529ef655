/*
 * Builds the fixed list of fifteen items for the device info view. A "Device" label sits at index
 * 0 and a "Controller" label at index 6, and each is followed by parameter items that bind an info
 * parameter to a display type and to the BEVER user level. Items typed NO_VIEW_ITEM get no row of
 * their own. Each minor version entry sits right after its major entry, and the major entry
 * carries the version display type.
 */
package com.bellavex.eosmanager.manager.digitnet;

import com.bellavex.eosmanager.eos.device2.DeviceInfo;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {

    public static Item[] createInfoItems() {
        // The size must equal the highest index filled below plus one, or an unfilled slot stays
        // null.
        Item[] items = new Item[15];

        items[0] = new Item();
        items[0].setLabel("Device");
        items[1] = new Item();
        items[1].setParameter(InfoParam.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        items[2] = new Item();
        items[2].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER); // Not shown as own item
        items[3] = new Item();
        items[3].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[4] = new Item();
        items[4].setParameter(DeviceInfo.DEVICE_INFO_BOARD_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[5] = new Item();
        items[5].setParameter(DeviceInfo.DEVICE_INFO_DISPLAY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[6] = new Item();
        items[6].setLabel("Controller");
        items[7] = new Item();
        items[7].setParameter(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

        items[8] = new Item();
        items[8].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        items[9] = new Item();
        items[9].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[10] = new Item();
        // The core version is the only version stored as a single normal item; the app, bootloader
        // and SD versions are split into major and minor parameters.
        items[10].setParameter(InfoParam.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[11] = new Item();
        items[11].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        items[12] = new Item();
        items[12].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[13] = new Item();
        items[13].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        items[14] = new Item();
        items[14].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        int length = items.length;
        return items;
    }

}
