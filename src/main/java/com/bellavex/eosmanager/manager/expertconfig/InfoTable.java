/*
 * Builds, on each call, a fresh array of 39 display items for the EOS info view. The array holds
 * two heading labels, each followed by a run of info fields. Every field entry is bound to an
 * InfoParam key with item type INFO_NORMAL and user level BEVER, so all fields in this table share
 * one type and one level. Array position is the only ordering, so callers receive headings
 * directly before the fields they group.
 */
package com.bellavex.eosmanager.manager.expertconfig;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/*EOS info table. It lists the feature and authorization range info fields of the EOS*/
public class InfoTable {

    /**
     * Fills the array with explicit index assignments, so each InfoParam constant appears once and
     * its index fixes its place in the returned sequence.
     */
    public static Items.Item[] buildInfoItems() {
        // The size must equal the last index used plus one, and every slot from 0 to 38 is filled
        // below, so the caller gets no null entries. Adding an entry means raising this count, or
        // the new assignment throws ArrayIndexOutOfBoundsException. Raising it without filling the
        // new slot leaves a null in the result.
        Items.Item itemList[] = new Items.Item[39];

        // Index 0 holds only a label and no InfoParam key, and it starts the features group, whose
        // fields run from index 1 through 33.
        itemList[0] = new Items.Item();//Features
        itemList[0].setLabel("Features");

        // The two summary fields sit at indexes 1 and 2, ahead of the per-feature entries.
        itemList[1] = new Items.Item();
        itemList[1].setField(InfoParam.EOS_INFO_FEATURES_ENABLED, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[2] = new Items.Item();
        itemList[2].setField(InfoParam.EOS_INFO_FEATURES_TRIAL_USED, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Per-feature entries run from feature 0 at index 3 to feature 30 at index 33, so feature
        // n sits at index n + 3; for example, feature 12 is at index 15. Inserting an entry
        // anywhere in this run shifts every later index by one and requires a larger array.
        itemList[3] = new Items.Item();
        itemList[3].setField(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[4] = new Items.Item();
        itemList[4].setField(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[5] = new Items.Item();
        itemList[5].setField(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[6] = new Items.Item();
        itemList[6].setField(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[7] = new Items.Item();
        itemList[7].setField(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[8] = new Items.Item();
        itemList[8].setField(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[9] = new Items.Item();
        itemList[9].setField(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[10] = new Items.Item();
        itemList[10].setField(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[11] = new Items.Item();
        itemList[11].setField(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[12] = new Items.Item();
        itemList[12].setField(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[13] = new Items.Item();
        itemList[13].setField(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[14] = new Items.Item();
        itemList[14].setField(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[15] = new Items.Item();
        itemList[15].setField(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[16] = new Items.Item();
        itemList[16].setField(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[17] = new Items.Item();
        itemList[17].setField(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[18] = new Items.Item();
        itemList[18].setField(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[19] = new Items.Item();
        itemList[19].setField(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[20] = new Items.Item();
        itemList[20].setField(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[21] = new Items.Item();
        itemList[21].setField(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[22] = new Items.Item();
        itemList[22].setField(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[23] = new Items.Item();
        itemList[23].setField(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[24] = new Items.Item();
        itemList[24].setField(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[25] = new Items.Item();
        itemList[25].setField(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[26] = new Items.Item();
        itemList[26].setField(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[27] = new Items.Item();
        itemList[27].setField(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[28] = new Items.Item();
        itemList[28].setField(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[29] = new Items.Item();
        itemList[29].setField(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[30] = new Items.Item();
        itemList[30].setField(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[31] = new Items.Item();
        itemList[31].setField(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[32] = new Items.Item();
        itemList[32].setField(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[33] = new Items.Item();
        itemList[33].setField(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Second heading label, at index 34, directly after the last feature entry at 33. The four
        // range fields that follow are grouped under it.
        itemList[34] = new Items.Item();
        itemList[34].setLabel("Authorization range");

        // Each range is stored as its min entry followed by its max entry: allowed IDs at 35 and
        // 36, installer IDs at 37 and 38.
        itemList[35] = new Items.Item();
        itemList[35].setField(InfoParam.EOS_INFO_ALLOWED_IDS_MIN, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[36] = new Items.Item();
        itemList[36].setField(InfoParam.EOS_INFO_ALLOWED_IDS_MAX, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[37] = new Items.Item();
        itemList[37].setField(InfoParam.EOS_INFO_INSTALLER_IDS_MIN, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemList[38] = new Items.Item();
        itemList[38].setField(InfoParam.EOS_INFO_INSTALLER_IDS_MAX, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        int length = itemList.length;
        // Each call allocates a new array and new Item objects, so a caller that changes an entry
        // does not affect the array returned to any other caller.
        return itemList;
    }
}
