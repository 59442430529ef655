/*
 * Builds a fixed, ordered array of 19 Items.Item entries for device information. Label-only
 * entries are interleaved with parameter entries, each of which binds an InfoParam constant to
 * Items.ItemType.INFO_NORMAL and UserLevel.BEVER. Each call to getItems creates a new array and
 * new items, so one result can be changed without affecting later calls.
 */
package com.bellavex.eosmanager.manager.info.device;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class DeviceInfoItems {
  /**
   * The result is filled strictly by array index, and the filling order is the order in which
   * entries appear in the returned array.
   */
  public static Items.Item[] getItems(){
    Items.Item item = null;
    // len must equal the number of assignments below: five at fixed indexes plus fourteen through
    // i, giving 19. One more entry would throw ArrayIndexOutOfBoundsException, and one fewer would
    // leave the last slot null.
    int len = 19;
    Items.Item[] items = new Items.Item[len];

    item = new Items.Item();
    item.setLabel("Device to device authorization");
    items[0] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[1] = item;

    item = new Items.Item();
    item.setLabel("EOS Communication");
    items[2] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[3] = item;

    item = new Items.Item();

    item.setLabel("EOS Authorization");
    items[4] = item;

    // i starts at 5 so that it continues after the hard-coded indexes 0 to 4. From here every
    // entry uses i++, so adding an entry also means raising len.
    int i = 5;
    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();

    // This label repeats the text used at slot 4 and occupies slot 7, between the two parameters
    // above and the stored-device parameters below.
    item.setLabel("EOS Authorization");
    items[i++] = item;

    item = new Items.Item();
    // DEVICE0 to DEVICE9 fill slots 8 to 17 in numeric order.
    item.setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE0, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE1, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE2, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE3, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE4, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE5, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE6, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE7, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE8, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE9, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    // This final entry lands in slot 18, leaving i at 19, which equals len.
    item.setParameter(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    int leng = items.length;
    return items;
  }
}
