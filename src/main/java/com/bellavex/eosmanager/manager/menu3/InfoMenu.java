/*
 * Builds the read-only information menu as a flat array of Item objects in display order. Each
 * label item heads the parameter items that follow it. Entries mix InfoParam and DeviceInfoParam
 * keys, and all of them require UserLevel BEVER. Each call produces a new array of new items.
 */
package com.bellavex.eosmanager.manager.menu3;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device.params.DeviceInfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class InfoMenu {

    public static Item[] buildInfoItems() {

        // Holds exactly 20 entries, labels included: Device 4, LED board 2, Controller 3, the four
        // unlabelled items 4 and Sensor sharing 7. The count must follow any item that is added or
        // removed.
        Item[] items = new Item[20];
        int i = 0;

        // GROUP DEVICE

        items[i] = new Item();
        items[i++].setLabel("Device");

        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        // Only the day field of the STEP5 keys gets INFO_PRODUCTION_DATE. Its minute, hour, month
        // and year fields appear further down as NO_VIEW_ITEM.
        items[i++].setParameter(DeviceInfoParam.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);

        // LED BOARD

        items[i] = new Item();
        items[i++].setLabel("LED board");

        items[i] = new Item();
        items[i++].setParameter(DeviceInfoParam.INFO_LL_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // CONTROLLER

        items[i] = new Item();
        items[i++].setLabel("Controller");

        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // PARAM ONLY

        items[i] = new Item();
        // No label precedes these four items, so by position they follow the Controller group's
        // items. Like the rest of the menu, they carry UserLevel BEVER.
        items[i++].setParameter(DeviceInfoParam.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(DeviceInfoParam.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(DeviceInfoParam.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(DeviceInfoParam.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        // SENSOR SHARING

        items[i] = new Item();
        items[i++].setLabel("Sensor sharing capabilities");

        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // With assertions disabled this check is skipped, so a short fill would return an array
        // with trailing nulls.
        assert i == items.length;

        return items;
    }

}
