/*
 * Builds the ordered entries of a license information table as one array of 39 Item objects. Two
 * entries carry only a text label, "Features" and "Authorization range", and every other entry
 * binds one InfoParam value with ItemType.INFO_NORMAL and UserLevel.BEVER. Each parameter entry
 * sits after the label of its group, so the array order keeps the grouping. The class keeps no
 * state, and every call returns a new array of new items.
 */
package com.bellavex.eosmanager.manager.license.info.table;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds only the static builder; nothing here is instantiated or cached.
 */
public class InfoItems {
    /**
     * Fills every slot from 0 to 38 before returning, so a caller can walk the array without null
     * checks. The positions are hard-coded, so adding an entry means raising the size on the next
     * line and shifting each later index by hand.
     */
    public static Item[] buildInfoItems() {
        // The size must equal the highest index used plus one: 38 + 1 = 39. A smaller size throws
        // ArrayIndexOutOfBoundsException at the first assignment past the end, and a larger one
        // leaves trailing null slots.
        Item items[] = new Item[39];
        
        // Label-only entry that opens the feature group; setParameter is never called on it,
        // unlike the entries after it.
        items[0] = new Item();
        items[0].setLabel("Features");
        // The two feature summary entries use the same item type and user level as every other
        // parameter entry here.
        items[1] = new Item();
        items[1].setParameter(InfoParam.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[2] = new Item();
        items[2].setParameter(InfoParam.EOS_INFO_FEATURES_TRIAL_USED, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Per-feature entries run from feature 0 to feature 30, so feature n lands at index n + 3.
        // For example, feature 30 goes to 30 + 3 = 33, the last slot before the next label.
        // Skipping or reordering a feature changes every index after it.
        items[3] = new Item();
        items[3].setParameter(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[4] = new Item();
        items[4].setParameter(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[5] = new Item();
        items[5].setParameter(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[6] = new Item();
        items[6].setParameter(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[7] = new Item();
        items[7].setParameter(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[8] = new Item();
        items[8].setParameter(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[9] = new Item();
        items[9].setParameter(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10] = new Item();
        items[10].setParameter(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[11] = new Item();
        items[11].setParameter(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[12] = new Item();
        items[12].setParameter(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[13] = new Item();
        items[13].setParameter(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[14] = new Item();
        items[14].setParameter(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[15] = new Item();
        items[15].setParameter(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[16] = new Item();
        items[16].setParameter(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[17] = new Item();
        items[17].setParameter(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[18] = new Item();
        items[18].setParameter(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[19] = new Item();
        items[19].setParameter(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[20] = new Item();
        items[20].setParameter(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[21] = new Item();
        items[21].setParameter(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[22] = new Item();
        items[22].setParameter(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[23] = new Item();
        items[23].setParameter(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[24] = new Item();
        items[24].setParameter(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[25] = new Item();
        items[25].setParameter(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[26] = new Item();
        items[26].setParameter(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[27] = new Item();
        items[27].setParameter(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[28] = new Item();
        items[28].setParameter(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[29] = new Item();
        items[29].setParameter(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[30] = new Item();
        items[30].setParameter(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[31] = new Item();
        items[31].setParameter(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[32] = new Item();
        items[32].setParameter(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[33] = new Item();
        items[33].setParameter(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Second label entry, at index 34 because the feature entries end at 33. The four entries
        // after it fill 35 to 38, which is why the array needs 39 slots.
        items[34] = new Item();
        items[34].setLabel("Authorization range");
        // Allowed ids and installer ids each come as a min and max pair, with min first in each
        // pair.
        items[35] = new Item();
        items[35].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[36] = new Item();
        items[36].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[37] = new Item();
        items[37].setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[38] = new Item();
        items[38].setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

        int length = items.length;
        // Returns the array itself; the caller owns it and may change its items without affecting
        // later calls.
        return items;
    }
}
