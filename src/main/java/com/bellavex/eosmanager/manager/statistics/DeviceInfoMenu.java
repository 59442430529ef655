/*
 * Builds a new array of 20 menu items for device information. Three labelled sections, "Device",
 * "Led board" and "Controller", are each followed by the info parameters listed under them, and
 * every parameter uses user level BEVER. Each slot gets a fresh Item that is set up either with a
 * label only or with a parameter, an item type and a user level. The four major-version parameters
 * use version-specific item types. Their four minor parts sit at the end of the array with type
 * NO_VIEW_ITEM.
 */
package com.bellavex.eosmanager.manager.statistics;

import com.bellavex.eosmanager.eos.parameter.definition.InfoParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoMenu {

    /**
     * Each call makes a new array and fills every slot from 0 to 19, so the result has no null
     * entries and callers never share an instance.
     */
    public static Item[] createItems() {
        // The length must equal the highest index used plus one. Adding an item without raising
        // this throws ArrayIndexOutOfBoundsException, and raising it without filling the new slot
        // leaves a null.
        Item[] items = new Item[20];


        /* Device section */
        items[0] = new Item();
        // Label entries get no parameter, item type or user level; only the text is set.
        items[0].setLabel("Device");

        items[1] = new Item();
        // This entry and the other info entries pair a parameter with its own item type, for
        // example INFO_DEVICETYPE here.
        items[1].setParameter(InfoParameter.INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);

        items[2] = new Item();
        items[2].setParameter(InfoParameter.INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);


        /* Led section */
        items[3] = new Item();
        items[3].setLabel("Led board");

        items[4] = new Item();
        items[4].setParameter(InfoParameter.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[5] = new Item();
        items[5].setParameter(InfoParameter.INFO_NR_LEDS, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[6] = new Item();
        items[6].setParameter(InfoParameter.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE, UserLevel.BEVER);

        items[7] = new Item();
        items[7].setParameter(InfoParameter.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY, UserLevel.BEVER);

        items[8] = new Item();
        items[8].setParameter(InfoParameter.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP, UserLevel.BEVER);

        items[9] = new Item();
        items[9].setParameter(InfoParameter.INFO_LED_TYPE, ItemType.INFO_LEDTYPE, UserLevel.BEVER);

        items[10] = new Item();
        items[10].setParameter(InfoParameter.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);


        /* Controller section */
        items[11] = new Item();
        items[11].setLabel("Controller");

        items[12] = new Item();
        // The minor part of this version, INFO_AC_APP_VERSION_MINOR, is kept at index 17 below and
        // not next to this entry.
        items[12].setParameter(InfoParameter.INFO_AC_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);

        items[13] = new Item();
        items[13].setParameter(InfoParameter.INFO_AC_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);

        items[14] = new Item();
        items[14].setParameter(InfoParameter.INFO_AC_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);

        items[15] = new Item();
        items[15].setParameter(InfoParameter.INFO_PLB_SW_VERSION_MAYOR, ItemType.INFO_VERSION_PLB, UserLevel.BEVER);


        /* Hidden minor version parts */
        items[16] = new Item();
        // These four minor parameters are in a different order from their majors: PLB comes first
        // here but last among the majors.
        items[16].setParameter(InfoParameter.INFO_PLB_SW_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[17] = new Item();
        items[17].setParameter(InfoParameter.INFO_AC_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[18] = new Item();
        items[18].setParameter(InfoParameter.INFO_AC_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[19] = new Item();
        items[19].setParameter(InfoParameter.INFO_AC_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);


        // The array order follows the indices, so sections and their entries come out in the order
        // assigned above.
        return items;
    }

}
