/*
 * Builds a new array of menu items for the device information menu on each call, so callers never
 * share item objects. Heading labels are interleaved with parameter items, and each heading groups
 * the entries that follow it until the next label. Every parameter item uses the INFO_NORMAL item
 * type and the BEVER user level.
 */
package com.bellavex.eosmanager.manager.configmenu;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoList {

    /*
     * Returns the list of menu items for the Eos Menu.
     */
    public static Items.Item[] getDeviceItems(){

        /******************      Information      *********************************/
        final Items.Item[] menuItems = new Items.Item[11];
        // Each pair of lines creates an Item at the current slot and then configures it with a
        // post-increment. After the last item, menuIndex holds the total count.
        int menuIndex = 0;

        menuItems[menuIndex] = new Items.Item();
        // A label-only item acts as a section heading rather than showing a parameter value.
        menuItems[menuIndex++].setLabel("Device");

        menuItems[menuIndex] = new Items.Item();
        // Binds the item to an info parameter, with the item type choosing how it is shown and the
        // user level gating it.
        menuItems[menuIndex++].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setLabel("Controller");

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(InfoParam.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setLabel("Sensor sharing capabilities");

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);


        // Checks that every slot was filled, for example 11 == 11. The check runs only when the
        // JVM has assertions enabled.
        assert(menuItems.length == menuIndex);
        return menuItems;
    }

}
