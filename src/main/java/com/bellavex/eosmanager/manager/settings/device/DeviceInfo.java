/*
 * Builds a new 15-entry array of device information, split into three labelled groups. The groups
 * are device identity, LED board power, and controller antenna and firmware versions. Every
 * parameter entry uses UserLevel.BEVER. Most keys come from InfoParam; the power rating comes from
 * MaxOutputInfo.
 */
package com.bellavex.eosmanager.manager.settings.device;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.params.device.MaxOutputInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class DeviceInfo {

    /**
     * Assigns indices 0 to 14 once each, in display order. Changing the number of entries means
     * changing the array size as well. Otherwise the method throws an
     * ArrayIndexOutOfBoundsException or leaves a null slot.
     */
    public static Items.Item[] getDeviceInfoItems() {
        // 15 = 3 label entries + 12 parameter entries, counted per group as 3 + 1 + 8.
        Items.Item[] items = new Items.Item[15];

        items[0] = new Items.Item();
        items[0].setLabel("Device");
        items[1] = new Items.Item();
        items[1].setParameter(
                InfoParam.EOS_INFO_DEVICE_TYPE,
                Items.ItemType.INFO_DEVICETYPE,
                UserLevel.BEVER
        );
        // The company id sits inside the device group but is typed NO_VIEW_ITEM, unlike its INFO_*
        // neighbours.
        items[2] = new Items.Item();
        items[2].setParameter(
                InfoParam.EOS_INFO_COMPANY_ID,
                Items.ItemType.NO_VIEW_ITEM,
                UserLevel.BEVER
        );
        items[3] = new Items.Item();
        items[3].setParameter(
                InfoParam.EOS_INFO_DEVICE_SERIAL_NR,
                Items.ItemType.INFO_NORMAL,
                UserLevel.BEVER
        );

        items[4] = new Items.Item();
        items[4].setLabel("Led board");
        items[5] = new Items.Item();
        items[5].setParameter(
                MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W,
                Items.ItemType.INFO_NORMAL,
                UserLevel.BEVER
        );

        items[6] = new Items.Item();
        items[6].setLabel("Controller");
        items[7] = new Items.Item();
        items[7].setParameter(
                InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE,
                Items.ItemType.INFO_ANTENNATYPE,
                UserLevel.BEVER
        );
        // The app, BL and SD versions share one pattern: the MAYOR key has its own INFO_VERSION_*
        // type and is followed directly by the same component's MINOR key typed NO_VIEW_ITEM. This
        // order keeps each pair adjacent.
        items[8] = new Items.Item();
        items[8].setParameter(
                InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR,
                Items.ItemType.INFO_VERSION_APP,
                UserLevel.BEVER
        );
        items[9] = new Items.Item();
        items[9].setParameter(
                InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR,
                Items.ItemType.NO_VIEW_ITEM,
                UserLevel.BEVER
        );
        // The core version has no MAYOR/MINOR split. It sits between the app and BL pairs as a
        // single INFO_NORMAL entry.
        items[10] = new Items.Item();
        items[10].setParameter(
                InfoParam.EOS_INFO_CORE_VERSION,
                Items.ItemType.INFO_NORMAL,
                UserLevel.BEVER
        );
        items[11] = new Items.Item();
        items[11].setParameter(
                InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR,
                Items.ItemType.INFO_VERSION_BL,
                UserLevel.BEVER
        );
        items[12] = new Items.Item();
        items[12].setParameter(
                InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR,
                Items.ItemType.NO_VIEW_ITEM,
                UserLevel.BEVER
        );
        items[13] = new Items.Item();
        items[13].setParameter(
                InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR,
                Items.ItemType.INFO_VERSION_SD,
                UserLevel.BEVER
        );
        items[14] = new Items.Item();
        items[14].setParameter(
                InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR,
                Items.ItemType.NO_VIEW_ITEM,
                UserLevel.BEVER
        );

        final int amountItems = items.length;

        return items;
    }

}
