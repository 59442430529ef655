/*
 * Builds a fixed list of 52 items describing device info values for display. The list has three
 * header entries, at indices 0, 2 and 18. Each header is followed by the InfoParam entries that
 * belong under it. Every non-header entry is a new Item configured by setInfo with INFO_NORMAL and
 * UserLevel.BEVER. The class keeps no state, so each call returns a freshly built array and needs
 * no setup or call order.
 */
package com.bellavex.eosmanager.manager.inputitems;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds no fields, so callers use the static builder directly without creating an instance.
 */
public class InfoListBuilder {

    // Builds the list of read-only info items, grouped under header items
    public static Items.Item[] buildInfoList() {

        // The size must match the highest index assigned plus one. There are 3 headers, 1
        // communication entry, 15 authorization entries and 33 feature entries, and 3 + 1 + 15 +
        // 33 = 52. Adding an entry without enlarging the array throws
        // ArrayIndexOutOfBoundsException. Enlarging it without filling the new slots leaves
        // trailing nulls in the returned array.
        Items.Item[] infoItems = new Items.Item[52];
        // Communication
        infoItems[0] = new Items.Item();
        // Header entries get only a label through setHeader and are given no InfoParam, item type
        // or user level here.
        infoItems[0].setHeader("EOS Communication");
        infoItems[1] = new Items.Item();
        // setInfo receives the parameter to show, the item type and the user level. Every info
        // entry in this method passes the same type and level, so only the parameter differs from
        // row to row.
        infoItems[1].setInfo(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // Authorization
        infoItems[2] = new Items.Item();
        // The authorization block starts right after the single communication entry. Its header is
        // therefore at index 2 and its info entries run from index 3 to index 17.
        infoItems[2].setHeader("EOS Authorization");
        infoItems[3] = new Items.Item();
        // The ten stored-device slots DEVICE0 to DEVICE9 fill indices 3 to 12, with slot n at
        // index n + 3. For example, DEVICE7 lands at 7 + 3 = 10.
        infoItems[3].setInfo(InfoParam.EOS_INFO_BLE_STORED_DEVICE0, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[4] = new Items.Item();
        infoItems[4].setInfo(InfoParam.EOS_INFO_BLE_STORED_DEVICE1, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[5] = new Items.Item();
        infoItems[5].setInfo(InfoParam.EOS_INFO_BLE_STORED_DEVICE2, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[6] = new Items.Item();
        infoItems[6].setInfo(InfoParam.EOS_INFO_BLE_STORED_DEVICE3, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[7] = new Items.Item();
        infoItems[7].setInfo(InfoParam.EOS_INFO_BLE_STORED_DEVICE4, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[8] = new Items.Item();
        infoItems[8].setInfo(InfoParam.EOS_INFO_BLE_STORED_DEVICE5, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[9] = new Items.Item();
        infoItems[9].setInfo(InfoParam.EOS_INFO_BLE_STORED_DEVICE6, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[10] = new Items.Item();
        infoItems[10].setInfo(InfoParam.EOS_INFO_BLE_STORED_DEVICE7, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[11] = new Items.Item();
        infoItems[11].setInfo(InfoParam.EOS_INFO_BLE_STORED_DEVICE8, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[12] = new Items.Item();
        infoItems[12].setInfo(InfoParam.EOS_INFO_BLE_STORED_DEVICE9, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[13] = new Items.Item();
        // The entries after the stored-device slots continue the authorization block without a
        // header of their own, filling indices 13 to 17.
        infoItems[13].setInfo(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[14] = new Items.Item();
        infoItems[14].setInfo(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[15] = new Items.Item();
        infoItems[15].setInfo(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[16] = new Items.Item();
        // The allowed-ids minimum and maximum sit in adjacent slots 16 and 17, so they appear
        // together as the last two rows before the Features header.
        infoItems[16].setInfo(InfoParam.EOS_INFO_ALLOWED_IDS_MIN, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[17] = new Items.Item();
        infoItems[17].setInfo(InfoParam.EOS_INFO_ALLOWED_IDS_MAX, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        // Features
        infoItems[18] = new Items.Item();
        // The Features header takes index 18, directly after the last authorization entry at 17,
        // so the block indices stay contiguous.
        infoItems[18].setHeader("Features");
        infoItems[19] = new Items.Item();
        // The enabled and trial-used entries take indices 19 and 20 and come before the
        // per-feature entries.
        infoItems[19].setInfo(InfoParam.EOS_INFO_FEATURES_ENABLED, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[20] = new Items.Item();
        infoItems[20].setInfo(InfoParam.EOS_INFO_FEATURES_TRIAL_USED, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[21] = new Items.Item();
        // Per-feature entries run from FEATURE_0 to FEATURE_30, which is 31 entries, with feature
        // n at index n + 21. For example, FEATURE_12 lands at 12 + 21 = 33.
        infoItems[21].setInfo(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[22] = new Items.Item();
        infoItems[22].setInfo(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[23] = new Items.Item();
        infoItems[23].setInfo(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[24] = new Items.Item();
        infoItems[24].setInfo(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[25] = new Items.Item();
        infoItems[25].setInfo(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[26] = new Items.Item();
        infoItems[26].setInfo(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[27] = new Items.Item();
        infoItems[27].setInfo(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[28] = new Items.Item();
        infoItems[28].setInfo(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[29] = new Items.Item();
        infoItems[29].setInfo(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[30] = new Items.Item();
        infoItems[30].setInfo(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[31] = new Items.Item();
        infoItems[31].setInfo(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[32] = new Items.Item();
        infoItems[32].setInfo(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[33] = new Items.Item();
        infoItems[33].setInfo(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[34] = new Items.Item();
        infoItems[34].setInfo(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[35] = new Items.Item();
        infoItems[35].setInfo(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[36] = new Items.Item();
        infoItems[36].setInfo(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[37] = new Items.Item();
        infoItems[37].setInfo(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[38] = new Items.Item();
        infoItems[38].setInfo(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[39] = new Items.Item();
        infoItems[39].setInfo(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[40] = new Items.Item();
        infoItems[40].setInfo(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[41] = new Items.Item();
        infoItems[41].setInfo(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[42] = new Items.Item();
        infoItems[42].setInfo(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[43] = new Items.Item();
        infoItems[43].setInfo(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[44] = new Items.Item();
        infoItems[44].setInfo(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[45] = new Items.Item();
        infoItems[45].setInfo(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[46] = new Items.Item();
        infoItems[46].setInfo(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[47] = new Items.Item();
        infoItems[47].setInfo(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[48] = new Items.Item();
        infoItems[48].setInfo(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[49] = new Items.Item();
        infoItems[49].setInfo(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[50] = new Items.Item();
        infoItems[50].setInfo(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[51] = new Items.Item();
        // FEATURE_30 lands at 30 + 21 = 51, which is the last slot of the 52-element array. Any
        // further feature entry would need a larger array.
        infoItems[51].setInfo(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        int length = infoItems.length;

        // Each of the 52 slots holds a non-null Item at this point. The array is created inside
        // this call, so a caller that reorders or replaces elements does not affect the array
        // returned by later calls.
        return infoItems;

    }

}
