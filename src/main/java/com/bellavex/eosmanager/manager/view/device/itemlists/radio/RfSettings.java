/*
 * Builds a new seven-entry Item array of radio configuration. The hop count sits under an RF
 * Characteristics label, and four RadioConfig values follow under an RF Details label.
 */
package com.bellavex.eosmanager.manager.view.device.itemlists.radio;

import com.bellavex.eosmanager.eos.radio.RadioConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class RfSettings {
    public static Item[] createItems() {

        // Seven slots hold two labels plus five parameters.
        Item[] items = new Item[7];

        items[0] = new Item();
        items[0].setLabel("RF Characteristics");

        items[1] = new Item();
        // This is the only entry at UserLevel.BASIC and is typed ItemType.NP_AMOUNT0_20. The
        // details below use ItemType.INFO_NORMAL at UserLevel.BEVER.
        items[1].setParameter(RadioConfig.DEVICE_CONF_RF_HOPS_TO_SEND, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items[2] = new Item();
        items[2].setLabel("RF Details");

        items[3] = new Item();
        items[3].setParameter(RadioConfig.DEVICE_CONF_RF_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[4] = new Item();
        items[4].setParameter(RadioConfig.DEVICE_CONF_RF_AT_CH, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[5] = new Item();
        items[5].setParameter(RadioConfig.DEVICE_CONF_RF_AT_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[6] = new Item();
        items[6].setParameter(RadioConfig.DEVICE_CONF_RF_AT_PL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return items;
    }
}
