/*
 * Builds the nineteen entries that describe a device, all reading EosInfo values at
 * UserLevel.BEVER. Label-only entries at indices 0, 3 and 10 start the device, led-board and
 * controller groups, and the parameter entries after each label belong to that group. Most entries
 * carry an ItemType named for the kind of value they hold, such as device type, optic, symmetry,
 * colour temperature, led type, PIR, antenna or version. The last three entries use NO_VIEW_ITEM.
 */
package com.bellavex.eosmanager.manager.statistics3;

import com.bellavex.eosmanager.eos.parameters2.EosInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {

    /**
     * Each call creates a new array and new Item objects.
     */
    public static Item[] buildItems() {
        // The size must match the highest index assigned plus one. With 19 slots, indices 0–18 are
        // all filled; an unfilled slot would stay null.
        Item[] items = new Item[19];
        items[0] = new Item();
        items[0].setLabel("Device");
        items[1] = new Item();
        items[1].setParameter(EosInfo.INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        items[2] = new Item();
        items[2].setParameter(EosInfo.INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[3] = new Item();
        items[3].setLabel("Led board");
        items[4] = new Item();
        items[4].setParameter(EosInfo.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[5] = new Item();
        items[5].setParameter(EosInfo.INFO_NR_LEDS, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[6] = new Item();
        items[6].setParameter(EosInfo.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE, UserLevel.BEVER);
        items[7] = new Item();
        items[7].setParameter(EosInfo.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY, UserLevel.BEVER);
        items[8] = new Item();
        items[8].setParameter(EosInfo.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP, UserLevel.BEVER);
        items[9] = new Item();
        items[9].setParameter(EosInfo.INFO_LED_TYPE, ItemType.INFO_LEDTYPE, UserLevel.BEVER);

        items[10] = new Item();
        items[10].setLabel("Controller");
        items[11] = new Item();
        items[11].setParameter(EosInfo.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);
        items[12] = new Item();
        items[12].setParameter(EosInfo.INFO_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
        items[13] = new Item();
        // The MAYOR version entries at 13–15 each use their own version type. Their MINOR
        // counterparts at 16–18 follow the same app, BL, SD order.
        items[13].setParameter(EosInfo.INFO_LC_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        items[14] = new Item();
        items[14].setParameter(EosInfo.INFO_LC_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        items[15] = new Item();
        items[15].setParameter(EosInfo.INFO_LC_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);

        //HiddenControllerVersions
        items[16] = new Item();
        items[16].setParameter(EosInfo.INFO_LC_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[17] = new Item();
        items[17].setParameter(EosInfo.INFO_LC_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[18] = new Item();
        items[18].setParameter(EosInfo.INFO_LC_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        int length = items.length;
        return items;
    }

}
