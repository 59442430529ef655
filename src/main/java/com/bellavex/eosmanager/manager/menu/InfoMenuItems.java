/*
 * Builds the info item list: a 24-slot array of section labels and parameters drawn from two
 * sources, InfoParam for device and controller-board values and DeviceInfo for led-board values,
 * every parameter at UserLevel.BEVER. The four labels split the array at indices 0, 4, 14 and 22,
 * and the IDX constants fix each entry's slot. Version numbers are stored as pairs: the major half
 * carries a version item type and the minor half, in the next slot, is NO_VIEW_ITEM. Each call
 * returns a new array with new items.
 */
package com.bellavex.eosmanager.manager.menu;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.datapoint.DeviceInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class InfoMenuItems {
    /**
     * Must equal the highest IDX value plus one (23 + 1 = 24). Any index left unassigned below it
     * stays null in the returned array, and an index at or above it throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int NR_ITEMS = 24;
    private static final int IDX_0_LABEL_DEVICE = 0;
    private static final int IDX_1_DEVICE_TYPE = 1;
    private static final int IDX_2_COMPANY_ID = 2;
    private static final int IDX_3_DEVICE_SERIAL = 3;
    private static final int IDX_4_LABEL_LEDBOARD = 4;
    private static final int IDX_5_MAX_OUTPUT_POWER_W = 5;
    private static final int IDX_6_NR_LEDS = 6;
    private static final int IDX_7_OPTIC_TYPE = 7;
    private static final int IDX_8_OPTIC_SYMMETRY = 8;
    private static final int IDX_9_COLOR_TEMP = 9;
    private static final int IDX_10_LED_TYPE = 10;
    private static final int IDX_11_PIR_TYPE = 11;
    private static final int IDX_12_PLB_SW_VERSION_MAYOR = 12;
    private static final int IDX_13_PLB_SW_VERSION_MINOR = 13;
    private static final int IDX_14_LABEL_CONTROLLER = 14;
    private static final int IDX_15_CONTROLLER_SW_APP_V_MAYOR = 15;
    private static final int IDX_16_CONTROLLER_SW_APP_V_MINOR = 16;
    private static final int IDX_17_CONTROLLER_SW_CORE_V = 17;
    private static final int IDX_18_CONTROLLER_SW_BL_V_MAYOR = 18;
    private static final int IDX_19_CONTROLLER_SW_BL_V_MINOR = 19;
    private static final int IDX_20_CONTROLLER_SW_SD_V_MAYOR = 20;
    private static final int IDX_21_CONTROLLER_SW_SD_V_MINOR = 21;
    private static final int IDX_22_LABEL_BOARD_CONFIGURATION = 22;
    private static final int IDX_23_ANTENNA_TYPE = 23;


    /**
     * Assigns each slot 0 through 23 exactly once, in index order. Inserting an entry in the
     * middle means renumbering every later IDX constant and raising NR_ITEMS so the slots stay
     * contiguous.
     */
    public static Items.Item[] buildInfoItems(){
        Items.Item[] items = new Items.Item[NR_ITEMS]; // nr of info item params

        items[IDX_0_LABEL_DEVICE] = new Items.Item();
        items[IDX_0_LABEL_DEVICE].setLabel("Device");

        items[IDX_1_DEVICE_TYPE] = new Items.Item();
        items[IDX_1_DEVICE_TYPE].setParam(InfoParam.EOS_INFO_DEVICE_TYPE,
                Items.ItemType.INFO_DEVICETYPE, UserLevel.BEVER);

        // The company id is read as a parameter but given NO_VIEW_ITEM, unlike the serial number
        // after it, which uses INFO_NORMAL.
        items[IDX_2_COMPANY_ID] = new Items.Item();
        items[IDX_2_COMPANY_ID].setParam(InfoParam.EOS_INFO_COMPANY_ID,
                Items.ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[IDX_3_DEVICE_SERIAL] = new Items.Item();
        items[IDX_3_DEVICE_SERIAL].setParam(InfoParam.EOS_INFO_DEVICE_SERIAL_NR,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[IDX_4_LABEL_LEDBOARD] = new Items.Item();
        items[IDX_4_LABEL_LEDBOARD].setLabel("Led board");

        // The led board entries switch source from InfoParam to DeviceInfo. Power and led count
        // use INFO_NORMAL, while the following five each get their own type: INFO_OPTICTYPE,
        // INFO_SYMMETRY, INFO_COLORTEMP, INFO_LEDTYPE and INFO_PIRTYPE.
        items[IDX_5_MAX_OUTPUT_POWER_W] = new Items.Item();
        items[IDX_5_MAX_OUTPUT_POWER_W].setParam(DeviceInfo.INFO_MAX_OUTPUT_POWER_W,
                Items.ItemType.INFO_NORMAL,UserLevel.BEVER );

        items[IDX_6_NR_LEDS] = new Items.Item();
        items[IDX_6_NR_LEDS].setParam(DeviceInfo.INFO_NR_LEDS,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[IDX_7_OPTIC_TYPE] = new Items.Item();
        items[IDX_7_OPTIC_TYPE].setParam(DeviceInfo.INFO_OPTIC_TYPE,
                Items.ItemType.INFO_OPTICTYPE, UserLevel.BEVER);

        items[IDX_8_OPTIC_SYMMETRY] = new Items.Item();
        items[IDX_8_OPTIC_SYMMETRY].setParam(DeviceInfo.INFO_OPTIC_SYMMETRY,
                Items.ItemType.INFO_SYMMETRY, UserLevel.BEVER);

        items[IDX_9_COLOR_TEMP] = new Items.Item();
        items[IDX_9_COLOR_TEMP].setParam(DeviceInfo.INFO_COLOR_TEMP,
                Items.ItemType.INFO_COLORTEMP, UserLevel.BEVER);

        items[IDX_10_LED_TYPE] = new Items.Item();
        items[IDX_10_LED_TYPE].setParam(DeviceInfo.INFO_LED_TYPE,
                Items.ItemType.INFO_LEDTYPE, UserLevel.BEVER);

        items[IDX_11_PIR_TYPE] = new Items.Item();
        items[IDX_11_PIR_TYPE].setParam(DeviceInfo.INFO_PIR_TYPE,
                Items.ItemType.INFO_PIRTYPE, UserLevel.BEVER);

        // Major and minor halves of the led board software version sit in adjacent slots 12 and
        // 13; only the major half carries INFO_VERSION_PLB.
        items[IDX_12_PLB_SW_VERSION_MAYOR] = new Items.Item();
        items[IDX_12_PLB_SW_VERSION_MAYOR].setParam(DeviceInfo.INFO_PLB_SW_VERSION_MAYOR,
                Items.ItemType.INFO_VERSION_PLB, UserLevel.BEVER);

        items[IDX_13_PLB_SW_VERSION_MINOR] = new Items.Item();
        items[IDX_13_PLB_SW_VERSION_MINOR].setParam(DeviceInfo.INFO_PLB_SW_VERSION_MINOR,
                Items.ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[IDX_14_LABEL_CONTROLLER] = new Items.Item();
        items[IDX_14_LABEL_CONTROLLER].setLabel("Controller");

        // Controller versions follow the same pair pattern for APP, BL and SD (slots 15/16, 18/19,
        // 20/21), while the core version at slot 17 is a single INFO_NORMAL entry between them.
        items[IDX_15_CONTROLLER_SW_APP_V_MAYOR] = new Items.Item();
        items[IDX_15_CONTROLLER_SW_APP_V_MAYOR].setParam(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR,
                Items.ItemType.INFO_VERSION_APP, UserLevel.BEVER);

        items[IDX_16_CONTROLLER_SW_APP_V_MINOR] = new Items.Item();
        items[IDX_16_CONTROLLER_SW_APP_V_MINOR].setParam(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR,
                Items.ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[IDX_17_CONTROLLER_SW_CORE_V] = new Items.Item();
        items[IDX_17_CONTROLLER_SW_CORE_V].setParam(InfoParam.EOS_INFO_CORE_VERSION ,
                Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[IDX_18_CONTROLLER_SW_BL_V_MAYOR] = new Items.Item();
        items[IDX_18_CONTROLLER_SW_BL_V_MAYOR].setParam(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR,
                Items.ItemType.INFO_VERSION_BL, UserLevel.BEVER);

        items[IDX_19_CONTROLLER_SW_BL_V_MINOR] = new Items.Item();
        items[IDX_19_CONTROLLER_SW_BL_V_MINOR].setParam(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR,
                Items.ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[IDX_20_CONTROLLER_SW_SD_V_MAYOR] = new Items.Item();
        items[IDX_20_CONTROLLER_SW_SD_V_MAYOR].setParam(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR,
                Items.ItemType.INFO_VERSION_SD, UserLevel.BEVER);

        items[IDX_21_CONTROLLER_SW_SD_V_MINOR] = new Items.Item();
        items[IDX_21_CONTROLLER_SW_SD_V_MINOR].setParam(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR,
                Items.ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[IDX_22_LABEL_BOARD_CONFIGURATION] = new Items.Item();
        items[IDX_22_LABEL_BOARD_CONFIGURATION].setLabel("Board configuration");

        // The antenna type is the only entry under the Board configuration label and fills the
        // last slot of the array.
        items[IDX_23_ANTENNA_TYPE] = new Items.Item();
        items[IDX_23_ANTENNA_TYPE].setParam(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE,
                Items.ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

        int length = items.length;
        return items;
    }
}
