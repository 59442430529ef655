/*
 * Builds the ordered list of information entries, mixing section labels with InfoParam parameter
 * entries in one flat array. createItems allocates a fresh array and fresh Items.Item objects on
 * each call, so callers share no state. Every parameter entry uses Items.ItemType.INFO_NORMAL and
 * UserLevel.BEVER, unlike the EXPERT level used in ConfigItems in the same package.
 */
package com.bellavex.eosmanager.manager.settings3;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class InfoItems
{
    public static Items.Item[] createItems()
    {
        // The array is sized 18 + 1 because the highest index is 18. A new entry needs the 18
        // raised, or the write throws ArrayIndexOutOfBoundsException.
        Items.Item lItems[] = new Items.Item[ 18 + 1 ];
        // [0]
        lItems[ 0 ] = new Items.Item();
        lItems[ 0 ].setLabel("Device to device authorization");
    
        // [1]
        lItems[ 1 ] = new Items.Item();
        lItems[ 1 ].setParameter(InfoParam.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // [2]
        lItems[ 2 ] = new Items.Item();
        lItems[ 2 ].setLabel("EOS Communication");
    
        // [3]
        lItems[ 3 ] = new Items.Item();
        lItems[ 3 ].setParameter(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // [4]
        lItems[ 4 ] = new Items.Item();
        lItems[ 4 ].setLabel("EOS Authorization");
    
        // [5]
        lItems[ 5 ] = new Items.Item();
        lItems[ 5 ].setParameter(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // [6]
        lItems[ 6 ] = new Items.Item();
        lItems[ 6 ].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // [7]
        lItems[ 7 ] = new Items.Item();
        // This label text repeats the one at index 4, so two groups carry the same heading and can
        // be told apart only by their position.
        lItems[ 7 ].setLabel("EOS Authorization");
    
        // [8]
        lItems[ 8 ] = new Items.Item();
        // Ten stored-device entries, at indices 8 to 17, use the numbered constants DEVICE0
        // through DEVICE9, one per slot in ascending order.
        lItems[ 8 ].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE0, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // [9]
        lItems[ 9 ] = new Items.Item();
        lItems[ 9 ].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE1, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // [10]
        lItems[ 10 ] = new Items.Item();
        lItems[ 10 ].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE2, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // [11]
        lItems[ 11 ] = new Items.Item();
        lItems[ 11 ].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE3, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // [12]
        lItems[ 12 ] = new Items.Item();
        lItems[ 12 ].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE4, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // [13]
        lItems[ 13 ] = new Items.Item();
        lItems[ 13 ].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE5, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // [14]
        lItems[ 14 ] = new Items.Item();
        lItems[ 14 ].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE6, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // [15]
        lItems[ 15 ] = new Items.Item();
        lItems[ 15 ].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE7, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // [16]
        lItems[ 16 ] = new Items.Item();
        lItems[ 16 ].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE8, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // [17]
        lItems[ 17 ] = new Items.Item();
        lItems[ 17 ].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE9, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // [18]
        lItems[ 18 ] = new Items.Item();
        lItems[ 18 ].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
    
        int aLength = lItems.length;
        // All 19 slots, 0 to 18, are assigned above, so the returned array has no null entries.
        return lItems;
    }
}
