/*
 * Builds a new ordered array of device-information entries: four text labels interleaved with
 * eleven parameter entries, all typed INFO_NORMAL at user level BEVER. Each label is followed by
 * the parameter entries placed after it, up to the next label. Every call allocates a fresh array
 * and fresh Item objects.
 */
package com.bellavex.eosmanager.manager.items;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device.values2.InfoParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {

    public static Item[] createDeviceInfoItems() {
        // The size 15 must equal the number of entries written below. One entry more throws
        // ArrayIndexOutOfBoundsException, and one fewer leaves the last slot null.
        Item[] items = new Item[15];

        int i = 0;
        // Each pair stores a new Item at index i, then calls a setter on items[i++]. The index is
        // read before the increment, so the setter reaches the Item just created. For example,
        // with i = 0, items[0] is created and labelled, and i becomes 1.
        items[i] = new Item();
        items[i++].setLabel("Device");
        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setLabel("LED board");
        items[i] = new Item();
        // This constant comes from InfoParameter while its neighbours come from InfoParam, so the
        // list passes constants of two types to setParameter.
        items[i++].setParameter(InfoParameter.INFO_LL_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setLabel("Controller");
        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setLabel("Sensor sharing capabilities");
        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new Item();
        items[i++].setParameter(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        int length = items.length;
        return items;
    }
}
