/*
 * Builds the configuration menu as a flat array of Item objects in display order. A label item
 * opens each group, and the parameter items after it belong to that group by position alone. Each
 * parameter item pairs a key with an ItemType and the UserLevel ADVANCED. Every call allocates a
 * new array and new items, so one caller changing its result does not affect later calls.
 */
package com.bellavex.eosmanager.manager.menu3;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device.params.DeviceConfParam;
import com.bellavex.eosmanager.eos.device.params.DeviceCurrentParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class ConfigMenu {

    public static Item[] buildConfigItems() {

        // The size must equal the number of items added below, 13 here: EOS 3, Output 4 and LIPS
        // 6, each count including its label. Adding an item without raising this size throws
        // ArrayIndexOutOfBoundsException at the assignment.
        Item[] items = new Item[13];
        int i = 0;

        // GROUP EOS

        items[i] = new Item();
        items[i++].setLabel("EOS");

        items[i] = new Item();
        items[i++].setParameter(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);

        items[i] = new Item();
        items[i++].setParameter(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        // GROUP OUTPUT

        items[i] = new Item();
        items[i++].setLabel("Output");

        items[i] = new Item();
        items[i++].setParameter(DeviceConfParam.CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN, UserLevel.ADVANCED);

        items[i] = new Item();
        items[i++].setParameter(DeviceConfParam.CONF_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);

        items[i] = new Item();
        items[i++].setParameter(DeviceConfParam.CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);

        // GROUP LIPS

        items[i] = new Item();
        items[i++].setLabel("LIPS");

        items[i] = new Item();
        items[i++].setParameter(DeviceConfParam.CONF_COLDSTART_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[i] = new Item();
        items[i++].setParameter(DeviceConfParam.CONF_LIGHT_NORMALIZER_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[i] = new Item();
        items[i++].setParameter(DeviceConfParam.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);

        items[i] = new Item();
        items[i++].setParameter(DeviceConfParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);

        items[i] = new Item();
        items[i++].setParameter(DeviceCurrentParam.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);


        // This check runs only when assertions are enabled; otherwise a lower count would return
        // an array with null slots at its end.
        assert i == items.length;

        return items;
    }

}
