/*
 * Builds a new ordered array of 13 settings entries, all at user level ADVANCED. Three text labels
 * each head the parameter entries placed after them. The parameters are drawn from ConfigParam,
 * ConfigParameter and CurrentParameter, and the item type is chosen per entry: network ID,
 * boolean, minutes, speed or NO_VIEW_ITEM.
 */
package com.bellavex.eosmanager.manager.items;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device.values2.ConfigParameter;
import com.bellavex.eosmanager.eos.device.values2.CurrentParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class SettingsItems {

    public static Item[] createSettingsItems() {
        // The size 13 matches the entries written below exactly, so adding or removing an entry
        // means changing this size too.
        Item[] items = new Item[13];

        int i = 0;
        items[i] = new Item();
        items[i++].setLabel("EOS");
        items[i] = new Item();
        items[i++].setParameter(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        items[i] = new Item();
        items[i++].setParameter(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[i] = new Item();
        items[i++].setLabel("Output");
        items[i] = new Item();
        items[i++].setParameter(ConfigParameter.CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN, UserLevel.ADVANCED);
        items[i] = new Item();
        items[i++].setParameter(ConfigParameter.CONF_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        items[i] = new Item();
        items[i++].setParameter(ConfigParameter.CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        items[i] = new Item();
        items[i++].setLabel("LIPS");
        items[i] = new Item();
        items[i++].setParameter(ConfigParameter.CONF_COLDSTART_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[i] = new Item();
        // CONF_LIGHT_NORMALIZER_USED is listed twice, here as BOOLEAN_ITEM and in the next entry
        // as NO_VIEW_ITEM, so the array holds it under two item types.
        items[i++].setParameter(ConfigParameter.CONF_LIGHT_NORMALIZER_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[i] = new Item();
        items[i++].setParameter(ConfigParameter.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        items[i] = new Item();
        // The last three entries all use NO_VIEW_ITEM, including CURR_LIGHT_NORMALIZED_PERC from
        // CurrentParameter, the only CurrentParameter constant in this list.
        items[i++].setParameter(ConfigParameter.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        items[i] = new Item();
        items[i++].setParameter(CurrentParameter.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);

        int length = items.length;
        return items;
    }
}
