/*
 * Builds the fixed, ordered list of display items for a device and controller information screen:
 * a "Device" section with company id, serial number and production date fields, a "Controller"
 * section with board serial number and unique id, and a "Sensor sharing capabilities" section of
 * six flags. createItems allocates the items in an array initializer, configures each one by index
 * with a parameter, an item type and a user level, then copies them into a second array of
 * hard-coded size and returns it. Every configured entry uses UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.items.setup2;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.light.SensorInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class DeviceControllerInfoItems {

    /**
     * Each call creates new Item objects, so callers never share instances between calls; the
     * returned array keeps the order of the initializer.
     */
    public static Items.Item[] createItems() {
        //create an item to represent each node to display.
        Items.Item[] ITEMS = {
                new Items.Item(), //label
                new Items.Item(), //info
                new Items.Item(), //info

                new Items.Item(), //info

                new Items.Item(), //info
                new Items.Item(), //info
                new Items.Item(), //info
                new Items.Item(), //info

                new Items.Item(), //label
                new Items.Item(), //info
                new Items.Item(), //info

                new Items.Item(), //label
                new Items.Item(), //info
                new Items.Item(), //info
                new Items.Item(), //info
                new Items.Item(), //info
                new Items.Item(), //info
                new Items.Item(), //info
        };

        // The indices used below must match positions in the initializer, which holds 18 entries
        // numbered 0 to 17; an index past 17 throws ArrayIndexOutOfBoundsException.
        ITEMS[0].setLabel("Device");
        ITEMS[1].configure(
                InfoParam.EOS_INFO_COMPANY_ID,
                Items.ItemType.INFO_NORMAL,
                UserLevel.BEVER);
        ITEMS[2].configure(
                InfoParam.EOS_INFO_DEVICE_SERIAL_NR,
                Items.ItemType.INFO_NORMAL,
                UserLevel.BEVER);

        // Only the day field gets INFO_PRODUCTION_DATE; the minute, hour, month and year fields
        // that follow are configured as NO_VIEW_ITEM, so the five production-date fields sit
        // together in slots 3 to 7.
        ITEMS[3].configure(
                SensorInfo.INFO_STEP5_DAY,
                Items.ItemType.INFO_PRODUCTION_DATE,
                UserLevel.BEVER);
        ITEMS[4].configure(
                SensorInfo.INFO_STEP5_MIN,
                Items.ItemType.NO_VIEW_ITEM,
                UserLevel.BEVER);
        ITEMS[5].configure(
                SensorInfo.INFO_STEP5_HOUR,
                Items.ItemType.NO_VIEW_ITEM,
                UserLevel.BEVER);
        ITEMS[6].configure(
                SensorInfo.INFO_STEP5_MONTH,
                Items.ItemType.NO_VIEW_ITEM,
                UserLevel.BEVER);
        ITEMS[7].configure(
                SensorInfo.INFO_STEP5_YEAR,
                Items.ItemType.NO_VIEW_ITEM,
                UserLevel.BEVER);

        ITEMS[8].setLabel("Controller");
        ITEMS[9].configure(
                InfoParam.EOS_INFO_BOARD_SERIAL_NR,
                Items.ItemType.INFO_NORMAL,
                UserLevel.BEVER);
        ITEMS[10].configure(
                InfoParam.EOS_INFO_DEVICE_UNIQUE_ID,
                Items.ItemType.INFO_NORMAL,
                UserLevel.BEVER);

        // The six flags come as a use-external and share pair for motion, then light, then level,
        // in slots 12 to 17.
        ITEMS[11].setLabel("Sensor sharing capabilities");
        ITEMS[12].configure(
                InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION,
                Items.ItemType.INFO_NORMAL,
                UserLevel.BEVER);
        ITEMS[13].configure(
                InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION,
                Items.ItemType.INFO_NORMAL,
                UserLevel.BEVER);
        ITEMS[14].configure(
                InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT,
                Items.ItemType.INFO_NORMAL,
                UserLevel.BEVER);
        ITEMS[15].configure(
                InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT,
                Items.ItemType.INFO_NORMAL,
                UserLevel.BEVER);
        ITEMS[16].configure(
                InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL,
                Items.ItemType.INFO_NORMAL,
                UserLevel.BEVER);
        ITEMS[17].configure(
                InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL,
                Items.ItemType.INFO_NORMAL,
                UserLevel.BEVER);

        // The count must equal ITEMS.length, 18 here: a smaller value makes the loop throw
        // ArrayIndexOutOfBoundsException at MY_ITEMS[itemCount], and a larger one leaves null
        // entries at the end of the returned array.
        int itemCount = 0;
        itemCount += 18; //not pretty but OK

        //prepare a properly sized array to create the data into
        Items.Item[] MY_ITEMS = new Items.Item[itemCount];

        int itemCounter = 0;
        // References are copied, not Items, so MY_ITEMS[i] is the same object as ITEMS[i] for each
        // i from 0 to 17.
        for (Items.Item item:ITEMS) {
            MY_ITEMS[itemCounter]=item;
            itemCounter++;
        }
        return MY_ITEMS;
    }
}
