/*
 * Builds a new array of 24 menu items for the input/output status menu. It groups live and
 * statistics parameters under six headings: digital inputs, dimming, network completeness, two
 * output controls and input cancelling. Items are added in display order through a single running
 * index. The count has to match the allocated array length, which the closing assertion checks.
 * Each parameter item is set to the BEVER user level. The item type decides which parameter family
 * the value comes from and whether it is formatted as plain, seconds or minutes.
 */
package com.bellavex.eosmanager.manager.configmenu;

import com.bellavex.eosmanager.eos.device.DeviceCurrentParams;
import com.bellavex.eosmanager.eos.device.DeviceStatParams;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class IoInfoList {

    /*
     * Returns the list of menu items for the Eos Menu.
     */
    public static Items.Item[] getIoItems(){

        // 24 is the exact count of the calls below: 6 headings plus 18 parameter items. Adding or
        // removing an item requires changing this size too.
        final Items.Item[] menuItems = new Items.Item[24];


        // Post-increment in each setLabel or setParameter line moves to the next slot after
        // configuring the current one.
        int menuIndex = 0;

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setLabel("Digital input");

        menuItems[menuIndex] = new Items.Item();
        // The digital inputs use STAT_NORMAL even though they are current-state parameters, so
        // their display follows the stat item type.
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_INPUT0_STATE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_INPUT1_STATE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setLabel("Dimming");

        menuItems[menuIndex] = new Items.Item();
        // CURR_NORMAL shows the raw current value of the parameter, here the last calculated and
        // last reported dimming percentages.
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_ANALOGIN_LAST_CALCULATED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_ANALOGIN_LAST_REPORTED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setLabel("Network completeness");

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_NTW_NR_DEVICES_LAST_CHECK, ItemType.CURR_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_NTW_COMPLETE_FAILURE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        // This is the only statistics parameter in the list. STAT_TIME_MIN marks its value as
        // minutes, matching the _M suffix.
        menuItems[menuIndex++].setParameter(DeviceStatParams.DEVICE_STAT_NTW_COMPLETE_LAST_TIME_SINCE_FAILURE_M, ItemType.STAT_TIME_MIN, UserLevel.BEVER);


        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setLabel("Output 0 control");

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY_CURRENT_PIN_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        // CURR_TIME_SEC marks these elapsed-time values as seconds, matching the _S suffix.
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL0_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL1_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);



        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setLabel("Output 1 control");

        menuItems[menuIndex] = new Items.Item();
        // The pin state here uses the RELAY1 parameter, while the two time entries below use the
        // same parameters as the output 0 group.
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY1_CURRENT_PIN_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL0_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL1_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);


        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setLabel("Input cancelling");

        menuItems[menuIndex] = new Items.Item();
        // One entry per cancel state, for inputs 0 through 4. That is five entries, unlike the two
        // digital input entries at the top.
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_INPUT_0_CANCELSTATE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_INPUT_1_CANCELSTATE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_INPUT_2_CANCELSTATE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_INPUT_3_CANCELSTATE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        menuItems[menuIndex] = new Items.Item();
        menuItems[menuIndex++].setParameter(DeviceCurrentParams.DEVICE_CURR_INPUT_4_CANCELSTATE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        // This holds when all 24 slots were filled. It is checked only when assertions are
        // enabled, so without them a size mismatch leaves nulls or fails earlier with an index
        // exception.
        assert(menuItems.length == menuIndex);
        return menuItems;
    }

}
