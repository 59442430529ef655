/*
 * Builds an eighteen-entry item array grouped under three labels, Device, Controller and Sensor
 * sharing capabilities, with each label slot followed by the parameter entries set after it. Every
 * parameter entry uses UserLevel.BEVER. Most use INFO_NORMAL; one entry has the production-date
 * type and four are NO_VIEW_ITEM, and these five are drawn from SensorInfo rather than InfoParam.
 */
package com.bellavex.eosmanager.manager.menu.settings2;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.light.SensorInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {

    public static Item[] createItems() {
        // The initializer's size must equal the highest index set below plus one, so eighteen
        // slots cover indices 0 to 17. A set on index 18 would throw
        // ArrayIndexOutOfBoundsException, and a spare slot would stay an unconfigured Item.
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
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item()
        };

        items[0].setLabel("Device");
        items[1].setItem(InfoParam.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[2].setItem(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[3].setItem(SensorInfo.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);

        // The minute, hour, month and year fields sit right after the day field and use
        // NO_VIEW_ITEM instead of INFO_PRODUCTION_DATE, so only items[3] carries the
        // production-date type.
        items[4].setItem(SensorInfo.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[5].setItem(SensorInfo.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[6].setItem(SensorInfo.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[7].setItem(SensorInfo.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[8].setLabel("Controller");
        items[9].setItem(InfoParam.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10].setItem(InfoParam.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[11].setLabel("Sensor sharing capabilities");
        // The six capabilities come in CAN_USE_EXT then CAN_SHARE pairs for motion, light and
        // level, in that order.
        items[12].setItem(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[13].setItem(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[14].setItem(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[15].setItem(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[16].setItem(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[17].setItem(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return items;
    }

}
