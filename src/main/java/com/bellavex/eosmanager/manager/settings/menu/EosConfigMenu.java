/*
 * Builds the settings menu as a fixed array of sixteen entries, in the order they are listed.
 * Label-only entries group the parameter entries that follow them. Each parameter entry pairs a
 * DeviceConf or ConfigParam key with an input type and the EXPERT user level. One running index
 * fills the slots in turn, so the array size must equal the number of entries written.
 */
package com.bellavex.eosmanager.manager.settings.menu;

import com.bellavex.eosmanager.eos.device2.DeviceConf;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class EosConfigMenu {
    public static Item[] createConfigItems() {
        // The size is a hand-kept count: 4 labels plus 12 parameters make 16. Adding an entry
        // without raising it throws ArrayIndexOutOfBoundsException, and removing one leaves a null
        // slot at the end.
        Item[] items = new Item[16];
        // i is the slot being filled. It is incremented after each entry except the last, so the
        // entries keep their written order.
        int i = 0;
        items[i] = new Item();
        items[i].setLabel("Display updating");
        i++;
        items[i] = new Item();
        items[i].setParameter(DeviceConf.DEVICE_CONF_DIGITNET_TO_DIGITS_REQUEST_UPDATE_CONF, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        i++;
        items[i] = new Item();
        items[i].setParameter(DeviceConf.DEVICE_CONF_EXT_MOTION_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        i++;
        items[i] = new Item();
        items[i].setParameter(DeviceConf.DEVICE_CONF_DIGIT_VOLTAGE_CONFIG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        i++;
        items[i] = new Item();
        items[i].setLabel("Device to device authorization");
        i++;
        items[i] = new Item();
        items[i].setParameter(ConfigParam.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        i++;
        items[i] = new Item();
        items[i].setParameter(ConfigParam.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        i++;
        items[i] = new Item();
        items[i].setLabel("Misc");
        i++;
        items[i] = new Item();
        items[i].setParameter(ConfigParam.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        i++;
        items[i] = new Item();
        items[i].setLabel("EOS");
        i++;
        items[i] = new Item();
        items[i].setParameter(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        i++;
        items[i] = new Item();
        items[i].setParameter(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        i++;
        items[i] = new Item();
        items[i].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        i++;
        items[i] = new Item();
        items[i].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        i++;
        items[i] = new Item();
        // Unlike its neighbours, which take minutes, this entry uses the NP_TIME100MS type to
        // match the 100 ms unit of its key.
        items[i].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);
        i++;
        items[i] = new Item();
        // There is no i++ after this final entry, so i stays at 15, the index of the last slot.
        items[i].setParameter(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        // This checks 15 + 1 == 16 and runs only when the JVM has assertions enabled (-ea).
        // Without it, a shortfall would leave null slots unnoticed.
        assert items.length == i + 1;
        return items;
    }
}
