/*
 * Builds the seven LIPS status items: three labels, LIPS, Motion detection and EOS, each followed
 * by the parameters of its group. All keys come from EosConf at UserLevel.ADVANCED, and each call
 * makes new Item objects without keeping state.
 */
package com.bellavex.eosmanager.manager.status2;

import com.bellavex.eosmanager.eos.eoscontrol.EosConf;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Note: some of these items are heading items.
 */
public class LipsParameters {

    /**
     * @return All parameters in the right item layout type.
     */
    public static Item[] getParameters(){
        int counter = 0;

        // Size 7 must match the entries written: 3 labels plus 1, 2 and 1 parameters. The last
        // entry, at index 6, skips the increment, and an extra entry would throw
        // ArrayIndexOutOfBoundsException.
        Item[] items = new Item[7];

        items[counter] = new Item();
        items[counter].setLabel("LIPS");
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(EosConf.CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        counter++;

        items[counter] = new Item();
        items[counter].setLabel("Motion detection");
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(EosConf.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        counter++;

        items[counter] = new Item();
        items[counter].setParameter(EosConf.CONF_LOCAL_PIR_DETECTION_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
        counter++;

        items[counter] = new Item();
        items[counter].setLabel("EOS");
        counter++;

        items[counter] = new Item();
        // The network id uses its own NP_NETWORKID item type rather than one of the numeric amount
        // types.
        items[counter].setParameter(EosConf.CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);

        return items;
    }

}
