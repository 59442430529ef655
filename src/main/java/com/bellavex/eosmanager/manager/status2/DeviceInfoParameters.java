/*
 * Builds the five Item entries for device info: a Device label over the company id and device
 * serial number, then a Controller label over the controller serial number. All three keys use
 * INFO_NORMAL at UserLevel.ADVANCED.
 */
package com.bellavex.eosmanager.manager.status2;

import com.bellavex.eosmanager.eos.eoscontrol.EosInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoParameters {

    public static Item[] getParameters(){
        int counter = 0;

        // Size 5 equals 2 labels plus 3 parameters. The final entry at index 4 leaves counter
        // unincremented.
        Item[] items = new Item[5];

        items[counter] = new Item();
        items[counter].setLabel("Device");
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(EosInfo.INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.ADVANCED);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(EosInfo.INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.ADVANCED);
        counter++;

        items[counter] = new Item();
        items[counter].setLabel("Controller");
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(EosInfo.INFO_LC_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.ADVANCED);

        return items;
    }

}
