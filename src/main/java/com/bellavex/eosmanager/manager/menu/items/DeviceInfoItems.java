/*
 * Builds the device-information menu as a fixed 21-slot array of fresh Item objects, with a new
 * set created on each call. Section headers are label-only items ("Device", "Led board",
 * "Controller"), and each is followed by the parameter items of that section. Each parameter item
 * binds an InfoParam or DeviceInfoParam constant to an ItemType and a UserLevel. Every entry here
 * uses UserLevel.BEVER. Array position is the only ordering information, so the index order is the
 * order the caller receives.
 */
package com.bellavex.eosmanager.manager.menu.items;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device.params.DeviceInfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {

    public static Item[] createItems() {
        // The size must equal the number of slots filled below: 0 through 20. Adding an entry
        // without raising it throws ArrayIndexOutOfBoundsException, and a larger size leaves
        // trailing null slots.
        Item[] items = new Item[21];
        items[0] = new Item();
        items[0].setLabel("Device");

        items[1] = new Item();
        items[1].setParameter(InfoParam.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        items[2] = new Item();
        // The company ID is bound with ItemType.NO_VIEW_ITEM, unlike its neighbours in the
        // "Device" group, which use display types.
        items[2].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[3] = new Item();
        items[3].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);


        items[4] = new Item();
        items[4].setLabel("Led board");

        items[5] = new Item();
        items[5].setParameter(DeviceInfoParam.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[6] = new Item();
        items[6].setParameter(DeviceInfoParam.INFO_NR_LEDS, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[7] = new Item();
        items[7].setParameter(DeviceInfoParam.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE, UserLevel.BEVER);
        items[8] = new Item();
        items[8].setParameter(DeviceInfoParam.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY, UserLevel.BEVER);
        items[9] = new Item();
        items[9].setParameter(DeviceInfoParam.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP, UserLevel.BEVER);
        items[10] = new Item();
        items[10].setParameter(DeviceInfoParam.INFO_LED_TYPE, ItemType.INFO_LEDTYPE, UserLevel.BEVER);


        items[11] = new Item();
        items[11].setLabel("Controller");

        items[12] = new Item();
        items[12].setParameter(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
        items[13] = new Item();
        items[13].setParameter(DeviceInfoParam.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);
        items[14] = new Item();
        // Version numbers come in major/minor pairs on consecutive indices: 14/15 for app, 17/18
        // for BL and 19/20 for SD. The major carries a specific display type and the minor carries
        // NO_VIEW_ITEM, so reordering may separate a pair.
        items[14].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        items[15] = new Item();
        items[15].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);


        items[16] = new Item();
        // The core version is a single INFO_NORMAL entry with no label of its own. It still falls
        // under the "Controller" header, because no new label precedes it.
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
