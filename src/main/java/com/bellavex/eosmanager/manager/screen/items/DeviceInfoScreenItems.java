/*
 * Builds the fixed, ordered row list for the device information screen. Each call returns a new
 * array of 21 Items: label rows head the device, LED board and controller sections, and every
 * other row binds an info parameter to a display type and the BEVER user level. Parameters come
 * from both InfoParam and DeviceInfoField. Rows sit in the array in section order, so adding a row
 * means growing the array and shifting every later index.
 */
package com.bellavex.eosmanager.manager.screen.items;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device.param2.DeviceInfoField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoScreenItems {
    // Rows of the device information screen; label rows start a new section.
    public static Item[] createDeviceInfoItems() {
        // Indices run from 0 to 20. A mismatch between this size and the highest index either
        // throws ArrayIndexOutOfBoundsException or leaves a null slot in the returned array.
        Item[] items = new Item[21];
        items[0] = new Item();
        items[0].setLabel("Device");
        items[1] = new Item();
        items[1].setParameter(InfoParam.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        items[2] = new Item();
        // The company ID is listed with NO_VIEW_ITEM, unlike the type and serial number rows
        // around it.
        items[2].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[3] = new Item();
        items[3].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[4] = new Item();
        items[4].setLabel("Led board");
        items[5] = new Item();
        // The configuration screen lists this same maximum-output-power field as NO_VIEW_ITEM,
        // while this screen gives it INFO_NORMAL.
        items[5].setParameter(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[6] = new Item();
        items[6].setParameter(DeviceInfoField.INFO_NR_LEDS, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[7] = new Item();
        items[7].setParameter(DeviceInfoField.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE, UserLevel.BEVER);
        items[8] = new Item();
        items[8].setParameter(DeviceInfoField.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY, UserLevel.BEVER);
        items[9] = new Item();
        items[9].setParameter(DeviceInfoField.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP, UserLevel.BEVER);
        items[10] = new Item();
        items[10].setParameter(DeviceInfoField.INFO_LED_TYPE, ItemType.INFO_LEDTYPE, UserLevel.BEVER);
        items[11] = new Item();
        items[11].setLabel("Controller");
        items[12] = new Item();
        items[12].setParameter(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
        items[13] = new Item();
        items[13].setParameter(DeviceInfoField.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);
        items[14] = new Item();
        // The APP, BL and SD versions each take two rows: a MAYOR row with its own version type,
        // then a MINOR row with NO_VIEW_ITEM. The core version at row 16 sits between the APP and
        // BL pairs as a single INFO_NORMAL row.
        items[14].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        items[15] = new Item();
        items[15].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[16] = new Item();
        items[16].setParameter(InfoParam.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[17] = new Item();
        items[17].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        items[18] = new Item();
        items[18].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[19] = new Item();
        items[19].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        items[20] = new Item();
        items[20].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        int length = items.length;
        return items;
    }
}
