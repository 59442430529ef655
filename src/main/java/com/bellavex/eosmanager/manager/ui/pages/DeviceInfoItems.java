/*
 * Builds a fixed array of twelve Item entries describing device information, mixing label-only
 * entries with InfoParameter entries set through setParameter, all at UserLevel.BEVER. The visible
 * entries come first under their labels, and four STEP5 entries with NO_VIEW_ITEM follow at the
 * end.
 */
package com.bellavex.eosmanager.manager.ui.pages;

import com.bellavex.eosmanager.eos.parameter.definition.InfoParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems
{
    public static Item[] buildDeviceInfoItems()
    {
        // Size 12 must match indices 0 to 11, so changing the entry count means updating this size
        // as well.
        Item[] items = new Item[12];

        items[0] = new Item();
        items[0].setLabel("Device");
        
        items[1] = new Item();
        items[1].setParameter(InfoParameter.INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        items[2] = new Item();
        items[2].setParameter(InfoParameter.INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        items[3] = new Item();
        // Of the STEP5 parameters only the day is given the INFO_PRODUCTION_DATE type. Minute,
        // hour, month and year are added later at indices 8 to 11 with NO_VIEW_ITEM.
        items[3].setParameter(InfoParameter.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);
        
        items[4] = new Item();
        items[4].setLabel("Led board");
        
        items[5] = new Item();
        items[5].setParameter(InfoParameter.INFO_PLB_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        items[6] = new Item();
        items[6].setLabel("Controller");
        
        items[7] = new Item();
        items[7].setParameter(InfoParameter.INFO_AC_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        items[8] = new Item();
        items[8].setParameter(InfoParameter.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER); // not shown
        
        items[9] = new Item();
        items[9].setParameter(InfoParameter.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER); // not shown
        
        items[10] = new Item();
        items[10].setParameter(InfoParameter.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER); // not shown
        
        items[11] = new Item();
        items[11].setParameter(InfoParameter.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER); // not shown
        
        int length = items.length;
        return items;
    }
}
