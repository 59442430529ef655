/*
 * Builds the ordered device-information list for an overview as a 20-slot Item array. Four section
 * labels (Device, LED board, Controller, Sensor sharing capabilities) are each followed by the
 * parameter items placed after them. Each parameter item binds an InfoParam or DeviceInfo
 * identifier to an ItemType and to UserLevel.BEVER. Every call creates new Item objects, so
 * changing the returned items does not affect later calls.
 */
package com.bellavex.eosmanager.manager.overview.items;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device4.DeviceInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {
    /**
     * The array size and the assigned indices must stay in step. An index of 20 or more throws
     * ArrayIndexOutOfBoundsException, and any slot left unassigned stays null in the returned
     * array.
     */
    public static Item[] buildItems(){
        Item[] items = new Item[20];

        items[0] = new Item();
        items[0].setLabel("Device");

        items[1] = new Item();
        items[1].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[2] = new Item();
        items[2].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[3] = new Item();
        // The day field is the only STEP5 field typed INFO_PRODUCTION_DATE. The minute, hour,
        // month and year fields of the same group come later, at indices 9 to 12.
        items[3].setParameter(DeviceInfo.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);

        items[4] = new Item();
        items[4].setLabel("LED board");

        items[5] = new Item();
        items[5].setParameter(DeviceInfo.INFO_LL_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[6] = new Item();
        items[6].setLabel("Controller");

        items[7] = new Item();
        items[7].setParameter(InfoParam.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[8] = new Item();
        items[8].setParameter(InfoParam.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[9] = new Item();
        // These four STEP5 fields are typed NO_VIEW_ITEM, unlike every other parameter entry here.
        // They still sit in the list, after the Controller entries.
        items[9].setParameter(DeviceInfo.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[10] = new Item();
        items[10].setParameter(DeviceInfo.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[11] = new Item();
        items[11].setParameter(DeviceInfo.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[12] = new Item();
        items[12].setParameter(DeviceInfo.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[13] = new Item();
        items[13].setLabel("Sensor sharing capabilities");

        items[14] = new Item();
        items[14].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[15] = new Item();
        items[15].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[16] = new Item();
        items[16].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[17] = new Item();
        items[17].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[18] = new Item();
        items[18].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[19] = new Item();
        items[19].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        int length = items.length;
        return items;
    }
}
