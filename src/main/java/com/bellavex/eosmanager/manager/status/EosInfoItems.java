/*
 * Builds a sixteen-entry array for the EOS info screen, filled top to bottom. A communication
 * heading comes first with one value, then an authorization heading with the remaining fourteen
 * values, ten of them the numbered STORED_DEVICE slots 0 to 9. Every value uses
 * ItemType.INFO_NORMAL and user level BEVER, and each call creates new Item objects.
 */
package com.bellavex.eosmanager.manager.status;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Builds the list of EOS info items.
 */
public class EosInfoItems {

  public static Items.Item[] createEosInfo() {
    // The array length fixes how many entries the code below may write, so adding a row means
    // adding one more Item here as well.
    Items.Item[] configItems = {
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item()
    };

    // The first entry is written at index 0 and every later one with ++itemCount, so each line
    // takes the next slot. For example, the heading EOS Authorization lands at index 2.
    int itemCount = 0;
    configItems[itemCount].setLabel("EOS Communication");
    configItems[++itemCount].setParameter(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
    configItems[++itemCount].setLabel("EOS Authorization");
    configItems[++itemCount].setParameter(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
    configItems[++itemCount].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
    configItems[++itemCount].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE0, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
    configItems[++itemCount].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE1, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
    configItems[++itemCount].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE2, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
    configItems[++itemCount].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE3, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
    configItems[++itemCount].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE4, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
    configItems[++itemCount].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE5, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
    configItems[++itemCount].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE6, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
    configItems[++itemCount].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE7, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
    configItems[++itemCount].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE8, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
    configItems[++itemCount].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE9, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
    configItems[++itemCount].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

    // After the sixteenth write the index is 15, which matches length - 1. This runs only with
    // assertions enabled. A seventeenth write would instead throw ArrayIndexOutOfBoundsException
    // whether or not assertions are on.
    assert (itemCount == configItems.length - 1);

    return configItems;
  }
}
