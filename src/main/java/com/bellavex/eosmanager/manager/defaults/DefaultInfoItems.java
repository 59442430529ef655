/*
 * Builds a fixed, ordered array of twenty device information items. Entries given only a text
 * label are interleaved with entries that each bind an InfoParam or DeviceInfoField constant to an
 * ItemType and UserLevel.BEVER. A label applies by position to the parameter entries after it, up
 * to the next label. Each call creates new Item objects, so every caller gets its own array.
 */
package com.bellavex.eosmanager.manager.defaults;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device.param2.DeviceInfoField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DefaultInfoItems {

    /**
     * Every slot from 0 to 19 is assigned before returning, so the result holds no null entries.
     */
    public static Item[] buildInfoItems() {

        // The size must equal the highest index plus one: an entry written at index 20 without
        // raising this to 21 throws ArrayIndexOutOfBoundsException.
        Item[] infoItems = new Item[20];

        infoItems[0] = new Item();
        infoItems[0].setLabel("Device");

        infoItems[1] = new Item();
        infoItems[1].configure(InfoParam.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[2] = new Item();
        infoItems[2].configure(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[3] = new Item();
        // Only the day field of the STEP5 group gets ItemType.INFO_PRODUCTION_DATE. The minute,
        // hour, month and year fields of that group are added later, at indices 9 to 12, with
        // NO_VIEW_ITEM.
        infoItems[3].configure(DeviceInfoField.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);

        infoItems[4] = new Item();
        infoItems[4].setLabel("LED board");

        infoItems[5] = new Item();
        infoItems[5].configure(DeviceInfoField.INFO_LL_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[6] = new Item();
        infoItems[6].setLabel("Controller");

        infoItems[7] = new Item();
        infoItems[7].configure(InfoParam.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[8] = new Item();
        infoItems[8].configure(InfoParam.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // These four STEP5 entries come after the Controller label and before the sensor sharing
        // label. Because they use NO_VIEW_ITEM rather than INFO_NORMAL, they are not marked as
        // normal info entries under that label.
        infoItems[9] = new Item();
        infoItems[9].configure(DeviceInfoField.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        infoItems[10] = new Item();
        infoItems[10].configure(DeviceInfoField.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        infoItems[11] = new Item();
        infoItems[11].configure(DeviceInfoField.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        infoItems[12] = new Item();
        infoItems[12].configure(DeviceInfoField.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        infoItems[13] = new Item();
        infoItems[13].setLabel("Sensor sharing capabilities");

        // Three pairs follow, for motion, light and level, in that order. In each pair the
        // CAN_USE_EXT entry comes first and the CAN_SHARE entry second.
        infoItems[14] = new Item();
        infoItems[14].configure(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[15] = new Item();
        infoItems[15].configure(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[16] = new Item();
        infoItems[16].configure(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[17] = new Item();
        infoItems[17].configure(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[18] = new Item();
        infoItems[18].configure(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[19] = new Item();
        infoItems[19].configure(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // This local is assigned but never read. The method returns the array it built.
        int length = infoItems.length;
        return infoItems;
    }
}
