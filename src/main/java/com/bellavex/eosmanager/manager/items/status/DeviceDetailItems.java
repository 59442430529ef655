/*
 * Builds the ordered display items for a device detail status view: a "Device" section with device
 * type, company id and serial number, and a "Controller" section with antenna type, PIR type and
 * the app, core, BL and SD versions. createItems configures the fourteen entries by index and
 * copies them into an array sized by a hard-coded count; every configured entry uses
 * UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.items.status;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.light.SensorInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class DeviceDetailItems {

    public static Items.Item[] createItems() {
        //create an item to represent each node to display.
        Items.Item[] ITEMS = {
                new Items.Item(), //label
                new Items.Item(), //info
                new Items.Item(), //info
                new Items.Item(), //info

                new Items.Item(), //label
                new Items.Item(), //info
                new Items.Item(), //info

                new Items.Item(), //info
                new Items.Item(), //info
                new Items.Item(), //info
                new Items.Item(), //info
                new Items.Item(), //info
                new Items.Item(), //info
                new Items.Item(), //info
        };

        ITEMS[0].setLabel("Device");
        ITEMS[1].configure(
                InfoParam.EOS_INFO_DEVICE_TYPE,
                Items.ItemType.INFO_DEVICETYPE,
                UserLevel.BEVER);
        // Here the company id is configured as NO_VIEW_ITEM, while the device-info setup list
        // configures the same parameter as INFO_NORMAL.
        ITEMS[2].configure(
                InfoParam.EOS_INFO_COMPANY_ID,
                Items.ItemType.NO_VIEW_ITEM,
                UserLevel.BEVER);
        ITEMS[3].configure(
                InfoParam.EOS_INFO_DEVICE_SERIAL_NR,
                Items.ItemType.INFO_NORMAL,
                UserLevel.BEVER);

        // The "Controller" label is at slot 4, so every controller entry starts at index 5.
        ITEMS[4].setLabel("Controller");
        ITEMS[5].configure(
                InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE,
                Items.ItemType.INFO_ANTENNATYPE,
                UserLevel.BEVER);
        ITEMS[6].configure(
                SensorInfo.INFO_PIR_TYPE,
                Items.ItemType.INFO_PIRTYPE,
                UserLevel.BEVER);
        // Each version is a MAYOR entry typed INFO_VERSION_APP, INFO_VERSION_BL or
        // INFO_VERSION_SD, followed directly by its MINOR entry typed NO_VIEW_ITEM, in slot pairs
        // 7-8, 10-11 and 12-13; the core version is a single INFO_NORMAL entry at slot 9 between
        // the app and BL pairs.
        ITEMS[7].configure(
                InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR,
                Items.ItemType.INFO_VERSION_APP,
                UserLevel.BEVER);
        ITEMS[8].configure(
                InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR,
                Items.ItemType.NO_VIEW_ITEM,
                UserLevel.BEVER);
        ITEMS[9].configure(
                InfoParam.EOS_INFO_CORE_VERSION,
                Items.ItemType.INFO_NORMAL,
                UserLevel.BEVER);
        ITEMS[10].configure(
                InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR,
                Items.ItemType.INFO_VERSION_BL,
                UserLevel.BEVER);
        ITEMS[11].configure(
                InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR,
                Items.ItemType.NO_VIEW_ITEM,
                UserLevel.BEVER);
        ITEMS[12].configure(
                InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR,
                Items.ItemType.INFO_VERSION_SD,
                UserLevel.BEVER);
        ITEMS[13].configure(
                InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR,
                Items.ItemType.NO_VIEW_ITEM,
                UserLevel.BEVER);
        // The count must equal ITEMS.length, 14 here; a smaller value throws
        // ArrayIndexOutOfBoundsException in the loop and a larger one leaves null entries after
        // index 13.
        int itemCount = 0;
        itemCount += 14; //not pretty but OK

        //prepare a properly sized array to create the data into
        Items.Item[] MY_ITEMS = new Items.Item[itemCount];

        int itemCounter = 0;
        // References are copied in order, so MY_ITEMS[i] is the same object as ITEMS[i].
        for (Items.Item item:ITEMS) {
            MY_ITEMS[itemCounter]=item;
            itemCounter++;
        }
        return MY_ITEMS;
    }
}
