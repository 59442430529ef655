/*
 * Builds the ordered list of items that describe a device's identity and its sensor-sharing
 * capabilities. Label items head the Device, LED board, Controller and sensor sharing sections,
 * and each label is followed by items bound to information parameters from InfoParam or
 * DeviceInfo. Every parameter item uses UserLevel.BEVER, and most use ItemType.INFO_NORMAL. Slot
 * positions come from a chain of local indices, and the array is sized from the last one. Each
 * call returns a new array of new items.
 */
package com.bellavex.eosmanager.manager.c.a.y.eosconfig;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device4.DeviceInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {

    public static Item[] createDeviceInfoItems() {

        Item [] items;

        // Each index is the previous one plus one, which gives contiguous slots 0 to 19. To insert
        // an entry, add a constant to the chain and point the next constant at it; every later
        // slot then moves up by one.
        int DEVICE_HEADER = 0 ;
        int COMPANY_ID = DEVICE_HEADER + 1;
        int SERIAL_NR = COMPANY_ID + 1 ;
        int STEP5_PROD_YEAR = SERIAL_NR + 1 ;
        int LED_LEDBOARD_HEADER = STEP5_PROD_YEAR + 1 ;
        int LL_SERIAL_NR = LED_LEDBOARD_HEADER + 1;
        int CONTROLLER_HEADER = LL_SERIAL_NR + 1;
        int CO_BOARD_SERIAL_NR = CONTROLLER_HEADER+ 1 ;
        int UNIQUE_ID_NR =  CO_BOARD_SERIAL_NR + 1 ;
        int STEP5_MIN = UNIQUE_ID_NR + 1;
        int STEP5_HOUR = STEP5_MIN + 1 ;
        int STEP5_MONTH = STEP5_HOUR + 1;
        int STEP5_YEAR  = STEP5_MONTH + 1 ;
        int SENSOR_SHARE_HEADER = STEP5_YEAR + 1;
        int CAN_USE_EXT_MOTION = SENSOR_SHARE_HEADER + 1;
        int CAN_SHARE_MOTION  = CAN_USE_EXT_MOTION + 1;
        int CAN_USE_EXT_LIGHT = CAN_SHARE_MOTION + 1;
        int CAN_SHARE_LIGHT = CAN_USE_EXT_LIGHT + 1;
        int CAN_USE_EXT_LEVEL = CAN_SHARE_LIGHT + 1;
        int CAN_SHARE_LEVEL = CAN_USE_EXT_LEVEL + 1;


        // CAN_SHARE_LEVEL is the last index (19), so the array holds 19 + 1 = 20 slots, and all of
        // them are assigned below.
        items = new Item[CAN_SHARE_LEVEL + 1 ];

        items [DEVICE_HEADER] = new Item();
        items [DEVICE_HEADER].setLabel("Device");

        items [COMPANY_ID] = new Item();
        items[COMPANY_ID].setParameter(InfoParam.EOS_INFO_COMPANY_ID,
                                 ItemType.INFO_NORMAL,
                                 UserLevel.BEVER);

        items [SERIAL_NR] = new Item();
        items[SERIAL_NR].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR,
                                ItemType.INFO_NORMAL,
                                UserLevel.BEVER);

        // The slot named STEP5_PROD_YEAR holds DeviceInfo.INFO_STEP5_DAY with type
        // INFO_PRODUCTION_DATE. The minute, hour, month and year parts come later in their own
        // slots.
        items [STEP5_PROD_YEAR] = new Item();
        items [STEP5_PROD_YEAR] .setParameter(DeviceInfo.INFO_STEP5_DAY,
                                        ItemType.INFO_PRODUCTION_DATE,
                                        UserLevel.BEVER);

        items [LED_LEDBOARD_HEADER] = new Item();
        items [LED_LEDBOARD_HEADER] .setLabel("LED board");

        items [LL_SERIAL_NR] = new Item();
        items[LL_SERIAL_NR].setParameter(DeviceInfo.INFO_LL_SERIAL_NR,
                              ItemType.INFO_NORMAL,
                              UserLevel.BEVER);
        // The Controller section holds the board serial number and the unique id, followed by the
        // four STEP5 time parts.
        items[CONTROLLER_HEADER] = new Item();
        items[CONTROLLER_HEADER].setLabel("Controller") ;

        items[CO_BOARD_SERIAL_NR] = new Item();
        items[CO_BOARD_SERIAL_NR].setParameter(InfoParam.EOS_INFO_BOARD_SERIAL_NR,
                                     ItemType.INFO_NORMAL,
                                     UserLevel.BEVER);

        items [UNIQUE_ID_NR] =  new Item();
        items [UNIQUE_ID_NR].setParameter(InfoParam.EOS_INFO_DEVICE_UNIQUE_ID,
                                    ItemType.INFO_NORMAL,
                                    UserLevel.BEVER);

        // The four STEP5 time parts use NO_VIEW_ITEM, unlike the INFO_NORMAL items around them.
        // They stay in the order minute, hour, month, year, as slots 9 to 12.
        items [STEP5_MIN] = new Item();
        items [STEP5_MIN].setParameter(DeviceInfo.INFO_STEP5_MIN,
                                ItemType.NO_VIEW_ITEM,
                                UserLevel.BEVER);


        items[STEP5_HOUR] = new Item();
        items[STEP5_HOUR].setParameter(DeviceInfo.INFO_STEP5_HOUR,
                                 ItemType.NO_VIEW_ITEM,
                                 UserLevel.BEVER);

        items[STEP5_MONTH] = new Item();
        items[STEP5_MONTH].setParameter(DeviceInfo.INFO_STEP5_MONTH,
                                  ItemType.NO_VIEW_ITEM,
                                  UserLevel.BEVER);


        items[STEP5_YEAR]= new Item();
        items[STEP5_YEAR].setParameter(DeviceInfo.INFO_STEP5_YEAR,
                                 ItemType.NO_VIEW_ITEM,
                                 UserLevel.BEVER);

        items[SENSOR_SHARE_HEADER] = new Item();
        items[SENSOR_SHARE_HEADER].setLabel("Sensor sharing capabilities");

        // Six capability items follow in pairs, one pair each for motion, light and level. In each
        // pair the can-use-external item comes before the can-share item, and the six fill slots
        // 14 to 19.
        items[CAN_USE_EXT_MOTION] = new Item();
        items[CAN_USE_EXT_MOTION].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION,
                                        ItemType.INFO_NORMAL,
                                        UserLevel.BEVER ) ;

        items[CAN_SHARE_MOTION ] = new Item();
        items[CAN_SHARE_MOTION].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION,
                                         ItemType.INFO_NORMAL,
                                         UserLevel.BEVER);

        items[CAN_USE_EXT_LIGHT] = new Item();
        items[CAN_USE_EXT_LIGHT].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT,
                                        ItemType.INFO_NORMAL,
                                        UserLevel.BEVER);
        items[CAN_SHARE_LIGHT] =  new Item();
        items[CAN_SHARE_LIGHT].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT,
                                         ItemType.INFO_NORMAL,
                                         UserLevel.BEVER);

        items[CAN_USE_EXT_LEVEL] =  new Item();
        items[CAN_USE_EXT_LEVEL].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL,
                                        ItemType.INFO_NORMAL,
                                        UserLevel.BEVER);

        items[CAN_SHARE_LEVEL] =  new Item();
        items[CAN_SHARE_LEVEL].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL,
                                         ItemType.INFO_NORMAL,
                                         UserLevel.BEVER);

        int a = items.length ;

        return items;
    }


}
