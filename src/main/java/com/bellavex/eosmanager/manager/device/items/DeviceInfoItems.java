/*
 * Builds the fixed, ordered list of entries for the device information view: three label entries,
 * each followed by the parameter entries under it, fourteen in all. Every parameter entry pairs an
 * InfoParam with an ItemType and the access level UserLevel.BEVER. A new array is filled slot by
 * slot on each call and returned in that order.
 */
package com.bellavex.eosmanager.manager.device.items;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {

    public static Item[] buildItems() {

        // The size must match the number of entries filled below: 4 + 8 + 2 = 14. Adding an entry
        // without raising it throws ArrayIndexOutOfBoundsException, and a larger size leaves
        // trailing null slots that callers would receive.
        Item[] items = new Item[14];
        int i = 0;
        items[i] = new Item();
        items[i].setLabel("Device");
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        // The company id is set up as a parameter but given NO_VIEW_ITEM, as are the three minor
        // version entries below.
        items[i].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        items[i] = new Item();
        items[i].setLabel("Controller");
        i++;
        items[i] = new Item();
        // Each major version entry gets its own version display type (app, bootloader, SD), and
        // its minor counterpart follows directly after it with NO_VIEW_ITEM.
        items[i].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        i++;

        items[i] = new Item();
        items[i].setLabel("Board configuration");
        i++;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
        i++;

        int length = items.length;
        return items;
    }
}
