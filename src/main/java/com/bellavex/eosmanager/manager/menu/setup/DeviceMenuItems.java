/*
 * Builds a fresh 14-element array of menu Item objects for device information. Every entry is
 * drawn from InfoParam and registered at UserLevel.BEVER. Labels split the array into Device,
 * Controller and Board configuration sections, and every index from 0 to 13 is filled.
 */
package com.bellavex.eosmanager.manager.menu.setup;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceMenuItems
{
    public static Item[] buildDeviceItems()
    {
        Item[] result = new Item[14];

        //----------------------------------------------------------------------------------------------------------
        // Device
        //----------------------------------------------------------------------------------------------------------
        result[0] = new Item();
        result[0].setLabel("Device");
        result[1] = new Item();
        result[1].setParameter(InfoParam.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        result[2] = new Item();
        // The company id uses NO_VIEW_ITEM, as do the three MINOR version entries below.
        result[2].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        result[3] = new Item();
        result[3].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        //----------------------------------------------------------------------------------------------------------
        // Controller
        //----------------------------------------------------------------------------------------------------------
        result[4] = new Item();
        result[4].setLabel("Controller");
        result[5] = new Item();
        // Each MAYOR version entry has a version-specific item type and is followed at the next
        // index by its MINOR partner with NO_VIEW_ITEM: application at 5 and 6, BL at 8 and 9, and
        // SD at 10 and 11.
        result[5].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        result[6] = new Item();
        result[6].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        result[7] = new Item();
        // The core version sits between the application and BL pairs as a single INFO_NORMAL entry
        // with no MINOR partner.
        result[7].setParameter(InfoParam.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        result[8] = new Item();
        result[8].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        result[9] = new Item();
        result[9].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        result[10] = new Item();
        result[10].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        result[11] = new Item();
        result[11].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        //----------------------------------------------------------------------------------------------------------
        // Board configuration
        //----------------------------------------------------------------------------------------------------------
        result[12] = new Item();
        result[12].setLabel("Board configuration");
        result[13] = new Item();
        // Index 13 is the last slot of the 14-element array, so another entry needs the size
        // raised or its assignment throws ArrayIndexOutOfBoundsException.
        result[13].setParameter(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

        int length = result.length;
        return result;
    }
}
