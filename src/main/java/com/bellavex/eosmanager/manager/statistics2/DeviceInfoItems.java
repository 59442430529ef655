/*
 * Builds a new array of 19 Item objects for device information on each call, keyed by EosInfo
 * constants rather than EosConf settings. Three label-only entries, at indices 0, 3 and 10, each
 * start a group, and the configured entries of that group fill the slots up to the next label.
 * Every configured entry uses UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.statistics2;

import com.bellavex.eosmanager.eos.eoscontrol.EosInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {

    public static Item[] buildDeviceInfoItems() {
        // The size must match the 19 indices assigned below. An entry added at index 19 without
        // raising it throws ArrayIndexOutOfBoundsException.
        Item[] items = new Item[19];

        items[0] = new Item(); items[0].setLabel("Device");
        items[1] = new Item(); items[1].configure(EosInfo.INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        // The unique ID here and the board values at 4 and 5 use the generic INFO_NORMAL type. The
        // other entries from 1 to 12 each get a type named after their own field.
        items[2] = new Item(); items[2].configure(EosInfo.INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[3] = new Item(); items[3].setLabel("Led board");
        items[4] = new Item(); items[4].configure(EosInfo.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[5] = new Item(); items[5].configure(EosInfo.INFO_NR_LEDS, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[6] = new Item(); items[6].configure(EosInfo.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE, UserLevel.BEVER);
        items[7] = new Item(); items[7].configure(EosInfo.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY, UserLevel.BEVER);
        items[8] = new Item(); items[8].configure(EosInfo.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP, UserLevel.BEVER);
        items[9] = new Item(); items[9].configure(EosInfo.INFO_LED_TYPE, ItemType.INFO_LEDTYPE, UserLevel.BEVER);

        items[10] = new Item(); items[10].setLabel("Controller");
        items[11] = new Item(); items[11].configure(EosInfo.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);
        items[12] = new Item(); items[12].configure(EosInfo.INFO_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
        // Each major version key gets its own type: INFO_VERSION_APP here, then INFO_VERSION_BL
        // and INFO_VERSION_SD. Their minor counterparts follow at 16 to 18 in the same order.
        items[13] = new Item(); items[13].configure(EosInfo.INFO_LC_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        items[14] = new Item(); items[14].configure(EosInfo.INFO_LC_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        items[15] = new Item(); items[15].configure(EosInfo.INFO_LC_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        // Minor version parts are not shown as separate rows
        items[16] = new Item(); items[16].configure(EosInfo.INFO_LC_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[17] = new Item(); items[17].configure(EosInfo.INFO_LC_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[18] = new Item(); items[18].configure(EosInfo.INFO_LC_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        int length = items.length;
        return items;
    }

}
