/*
 * Builds the fixed list of read-only device information items, grouped under two text labels:
 * feature status first, then ID authorization ranges. The only method creates a fresh 39-element
 * array on each call. Every slot is filled in a set order, with a label-only item starting each
 * group and the parameter items following it. Every parameter item uses the same item type and
 * user level, so they differ only in which info parameter they carry.
 */
package com.bellavex.eosmanager.manager.eosinfo;

import static com.bellavex.eosmanager.eos.config2.InfoParam.*;

import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/*
 * List of EOS Device Information Items.
 */
public class EosInfoList {

    /**
     * Create information items.
     *
     * @return Information items list.
     */
    public static Item[] createInfoItems() {
        // The size must equal the last index used plus one. Adding an item without raising it
        // throws ArrayIndexOutOfBoundsException. Raising it without filling the new slots leaves
        // null entries at the end of the returned array.
        Item[] items = new Item[39];

        // This is a label-only item, built with setLabel and no parameter. It marks the start of
        // the feature entries at indexes 1 to 33.
        items[ 0] = new Item(); items[ 0].setLabel("Features");
        // Every parameter item is built from three values: an info parameter constant,
        // ItemType.INFO_NORMAL and UserLevel.BEVER. To change the type or level, each line has to
        // be edited separately.
        items[ 1] = new Item(); items[ 1].set(EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[ 2] = new Item(); items[ 2].set(EOS_INFO_FEATURES_TRIAL_USED, ItemType.INFO_NORMAL, UserLevel.BEVER);
        // Feature numbers 0 to 30 sit at index feature + 3. For example, feature 0 is at index 3
        // and feature 30 at index 33, which gives 31 feature entries after the two general feature
        // items.
        items[ 3] = new Item(); items[ 3].set(EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[ 4] = new Item(); items[ 4].set(EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[ 5] = new Item(); items[ 5].set(EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[ 6] = new Item(); items[ 6].set(EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[ 7] = new Item(); items[ 7].set(EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[ 8] = new Item(); items[ 8].set(EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[ 9] = new Item(); items[ 9].set(EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10] = new Item(); items[10].set(EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[11] = new Item(); items[11].set(EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[12] = new Item(); items[12].set(EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[13] = new Item(); items[13].set(EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[14] = new Item(); items[14].set(EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[15] = new Item(); items[15].set(EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[16] = new Item(); items[16].set(EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[17] = new Item(); items[17].set(EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[18] = new Item(); items[18].set(EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[19] = new Item(); items[19].set(EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[20] = new Item(); items[20].set(EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[21] = new Item(); items[21].set(EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[22] = new Item(); items[22].set(EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[23] = new Item(); items[23].set(EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[24] = new Item(); items[24].set(EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[25] = new Item(); items[25].set(EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[26] = new Item(); items[26].set(EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[27] = new Item(); items[27].set(EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[28] = new Item(); items[28].set(EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[29] = new Item(); items[29].set(EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[30] = new Item(); items[30].set(EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[31] = new Item(); items[31].set(EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[32] = new Item(); items[32].set(EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[33] = new Item(); items[33].set(EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // The second label directly follows the last feature entry at index 33. Inserting a
        // feature above this point means renumbering every index from here down and growing the
        // array.
        items[34] = new Item(); items[34].setLabel("Authorization range");
        // The four ID bounds fill indexes 35 to 38, with each range's minimum placed just before
        // its maximum.
        items[35] = new Item(); items[35].set(EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[36] = new Item(); items[36].set(EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[37] = new Item(); items[37].set(EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[38] = new Item(); items[38].set(EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

        int length = items.length;
        // Each call constructs new Item objects, so a caller can change the returned items without
        // affecting arrays returned by other calls.
        return items;
    }

}
