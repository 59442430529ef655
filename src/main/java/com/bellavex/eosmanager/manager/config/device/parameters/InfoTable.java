/*
 * Builds a fixed, ordered table of 52 Item entries that mixes section headings with device info
 * parameters. Heading entries carry only a label, set with setLabel. Every other entry is bound
 * through setParameter to one InfoParam constant, always with ItemType.INFO_NORMAL and
 * UserLevel.BEVER. The array index is the only ordering, so each heading sits directly before the
 * entries it groups: one communication entry, fifteen authorization entries and thirty-three
 * feature entries. Nothing is shared between calls, because each call constructs new Item objects.
 */
package com.bellavex.eosmanager.manager.config.device.parameters;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Has no fields, so the single static builder is its whole behavior.
 */
public class InfoTable {
    /**
     * Returns a newly allocated array on each call, so a caller may change the returned items
     * without affecting later calls. All 52 slots are filled: 3 heading items at indices 0, 2 and
     * 18, and 49 parameter items.
     */
    public static Item[] buildInfoItems() {
        // The size must equal the highest index used plus one (51 + 1 = 52). Writing past it
        // throws ArrayIndexOutOfBoundsException, and any slot left unassigned stays null in the
        // returned array.
        Item[] infoItems = new Item[52];

        //EOS Communication
        infoItems[0] = new Item();
        // Heading items get a label but no parameter, which is what sets them apart from the
        // entries below them.
        infoItems[0].setLabel("EOS Communication");

        // Each slot must be constructed before its setter is called, since calling a setter on an
        // unassigned slot would throw NullPointerException.
        infoItems[1] = new Item();
        infoItems[1].setParameter(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        // Slot 2 is created here, ahead of the section comment, and gets its heading label in the
        // next statement.
        infoItems[2] = new Item();

        //EOS Authorization
        infoItems[2].setLabel("EOS Authorization");

        // The ten stored-device entries map to indices as device number plus 3, so device 0 is at
        // index 3 and device 9 is at index 12.
        infoItems[3] = new Item();
        infoItems[3].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[4] = new Item();
        infoItems[4].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[5] = new Item();
        infoItems[5].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[6] = new Item();
        infoItems[6].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[7] = new Item();
        infoItems[7].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[8] = new Item();
        infoItems[8].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[9] = new Item();
        infoItems[9].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[10] = new Item();
        infoItems[10].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[11] = new Item();
        infoItems[11].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[12] = new Item();
        infoItems[12].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[13] = new Item();
        // The write pointer, forced restart, device-to-authorize and allowed-ID range entries
        // follow the stored devices at indices 13 through 17, still under the authorization
        // heading.
        infoItems[13].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[14] = new Item();
        infoItems[14].setParameter(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[15] = new Item();
        infoItems[15].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[16] = new Item();
        infoItems[16].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[17] = new Item();
        infoItems[17].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

        //Features
        infoItems[18] = new Item();
        // The features heading at index 18 starts the last section, which runs to the end of the
        // array.
        infoItems[18].setLabel("Features");
        infoItems[19] = new Item();
        // The two summary entries, for enabled features and used trials, come before the
        // per-feature entries.
        infoItems[19].setParameter(InfoParam.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[20] = new Item();
        infoItems[20].setParameter(InfoParam.EOS_INFO_FEATURES_TRIAL_USED, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[21] = new Item();
        // Per-feature entries map to indices as feature number plus 21, so feature 0 is at index
        // 21 and feature 30 is at index 51. Inserting an entry in the middle shifts every later
        // index and requires a larger array size.
        infoItems[21].setParameter(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[22] = new Item();
        infoItems[22].setParameter(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[23] = new Item();
        infoItems[23].setParameter(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[24] = new Item();
        infoItems[24].setParameter(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[25] = new Item();
        infoItems[25].setParameter(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[26] = new Item();
        infoItems[26].setParameter(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[27] = new Item();
        infoItems[27].setParameter(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[28] = new Item();
        infoItems[28].setParameter(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[29] = new Item();
        infoItems[29].setParameter(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[30] = new Item();
        infoItems[30].setParameter(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[31] = new Item();
        infoItems[31].setParameter(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[32] = new Item();
        infoItems[32].setParameter(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[33] = new Item();
        infoItems[33].setParameter(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[34] = new Item();
        infoItems[34].setParameter(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[35] = new Item();
        infoItems[35].setParameter(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[36] = new Item();
        infoItems[36].setParameter(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[37] = new Item();
        infoItems[37].setParameter(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[38] = new Item();
        infoItems[38].setParameter(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[39] = new Item();
        infoItems[39].setParameter(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[40] = new Item();
        infoItems[40].setParameter(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[41] = new Item();
        infoItems[41].setParameter(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[42] = new Item();
        infoItems[42].setParameter(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[43] = new Item();
        infoItems[43].setParameter(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[44] = new Item();
        infoItems[44].setParameter(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[45] = new Item();
        infoItems[45].setParameter(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[46] = new Item();
        infoItems[46].setParameter(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[47] = new Item();
        infoItems[47].setParameter(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[48] = new Item();
        infoItems[48].setParameter(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[49] = new Item();
        infoItems[49].setParameter(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[50] = new Item();
        infoItems[50].setParameter(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[51] = new Item();
        // Feature 30 fills the final slot, index 51, so any entry appended after it needs the
        // array size raised first.
        infoItems[51].setParameter(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        int length = infoItems.length;

        // The caller receives the array itself, in the index order above, with no copying and no
        // filtering by user level.
        return infoItems;
    }
}
