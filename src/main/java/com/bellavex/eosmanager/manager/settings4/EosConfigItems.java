/*
 * Builds a new array of twelve configuration entries on every call, split into three groups. Each
 * group starts with an item given only a label, followed by items each bound to one ConfigParam,
 * an ItemType and UserLevel.EXPERT.
 */
package com.bellavex.eosmanager.manager.settings4;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class EosConfigItems {
    public static Item[] getConfigItems() {
        // The length must equal the highest index used plus one. Adding an entry without raising
        // it throws ArrayIndexOutOfBoundsException, and raising it without filling the new slot
        // leaves a null at the end.
        final Item[] items = new Item[12];

        // Device to device authorization
        items[0] = new Item();
        items[0].setLabel("Device to device authorization");
        items[1] = new Item();
        items[1].setConfigParam(ConfigParam.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[2] = new Item();
        items[2].setConfigParam(ConfigParam.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // Misc
        items[3] = new Item();
        items[3].setLabel("Misc");
        items[4] = new Item();
        items[4].setConfigParam(ConfigParam.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // EOS
        items[5] = new Item();
        items[5].setLabel("EOS");
        items[6] = new Item();
        // The groups hold one, one and six parameters, so the label items sit at indices 0, 3 and
        // 5. Inserting an entry shifts every later index by one.
        items[6].setConfigParam(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[7] = new Item();
        items[7].setConfigParam(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[8] = new Item();
        items[8].setConfigParam(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[9] = new Item();
        items[9].setConfigParam(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[10] = new Item();
        items[10].setConfigParam(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);
        items[11] = new Item();
        items[11].setConfigParam(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        // Every Item is created inside this call, so each caller gets its own array and objects,
        // and changes to them do not reach later calls.
        return items;
    }
}
