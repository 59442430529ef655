/*
 * Builds a fixed, ordered table of 46 info entries split into three groups, each opened by a text
 * label: feature state, authorization ID ranges and production test results. Each call allocates a
 * fresh array and fresh Items.Item objects, so no state is shared between calls. Every parameter
 * entry uses the same item type and user level. Only the parameter source differs: the first two
 * groups draw on the config2 InfoParam, the last on the imported device values InfoParam.
 */
package com.bellavex.eosmanager.manager.info.catalog;

import com.bellavex.eosmanager.eos.device.values.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds no state and has a single static factory method, so it is used without creating an
 * instance.
 */
public class InfoCatalog {

    /**
     * Fills each slot by creating an Item, then calling either setLabel for a label entry or
     * setParameter with a parameter, Items.ItemType.INFO_NORMAL and UserLevel.BEVER. Every index
     * from 0 to 45 is assigned exactly once, so the returned array has no null slots.
     */
    public static Items.Item[] buildInfoItems() {

        // The length must equal the highest index used plus one: the last slot is index 45, so the
        // size is 46. Adding an entry without raising it throws ArrayIndexOutOfBoundsException.
        // Raising it without filling the new slot leaves a null at the end that callers would
        // receive.
        Items.Item[] items = new Items.Item[46];

        items[0] = new Items.Item();  // "Features"
        // Only setLabel is called on this entry, so it holds text and no parameter. The parameter
        // entries after it, up to index 33, make up its group.
        items[0].setLabel("Features");

        // The config2 InfoParam is written out in full here because the simple name InfoParam
        // already refers to the imported device.values type, and Java resolves the short name to
        // that import.
        items[1] = new Items.Item();
        items[1].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURES_ENABLED, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[2] = new Items.Item();
        items[2].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURES_TRIAL_USED, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[3] = new Items.Item();
        // Entries for features 0 to 30 follow in sequence, 31 in all, so the slot is the feature
        // number plus 3. Feature 0 sits at index 3 and feature 30 at index 33. Inserting or
        // removing one shifts every later index, including the labels at 34 and 39.
        items[3].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[4] = new Items.Item();
        items[4].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[5] = new Items.Item();
        items[5].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[6] = new Items.Item();
        items[6].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[7] = new Items.Item();
        items[7].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[8] = new Items.Item();
        items[8].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[9] = new Items.Item();
        items[9].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10] = new Items.Item();
        items[10].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[11] = new Items.Item();
        items[11].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[12] = new Items.Item();
        items[12].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[13] = new Items.Item();
        items[13].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[14] = new Items.Item();
        items[14].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[15] = new Items.Item();
        items[15].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[16] = new Items.Item();
        items[16].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[17] = new Items.Item();
        items[17].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[18] = new Items.Item();
        items[18].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[19] = new Items.Item();
        items[19].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[20] = new Items.Item();
        items[20].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[21] = new Items.Item();
        items[21].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[22] = new Items.Item();
        items[22].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[23] = new Items.Item();
        items[23].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[24] = new Items.Item();
        items[24].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[25] = new Items.Item();
        items[25].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[26] = new Items.Item();
        items[26].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[27] = new Items.Item();
        items[27].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[28] = new Items.Item();
        items[28].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[29] = new Items.Item();
        items[29].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[30] = new Items.Item();
        items[30].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[31] = new Items.Item();
        items[31].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[32] = new Items.Item();
        items[32].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[33] = new Items.Item();
        items[33].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Starts the second group at index 34, directly after the last feature entry at 33.
        items[34] = new Items.Item(); // "Authorization range"
        items[34].setLabel("Authorization range");
        items[35] = new Items.Item();
        // Min and max constants come in adjacent pairs: allowed IDs at 35 and 36, installer IDs at
        // 37 and 38. Each minimum is therefore directly followed by its maximum in the returned
        // order.
        items[35].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_ALLOWED_IDS_MIN, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[36] = new Items.Item();
        items[36].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_ALLOWED_IDS_MAX, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[37] = new Items.Item();
        items[37].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_INSTALLER_IDS_MIN, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[38] = new Items.Item();
        items[38].setParameter(com.bellavex.eosmanager.eos.config2.InfoParam.EOS_INFO_INSTALLER_IDS_MAX, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[39] = new Items.Item(); // "Production test information"
        // Starts the third and final group at index 39.
        items[39].setLabel("Production test information");
        items[40] = new Items.Item();
        // From here on, the unqualified InfoParam resolves through the import to
        // com.bellavex.eosmanager.eos.device.values.InfoParam, not to the config2 type used above.
        items[40].setParameter(InfoParam.INFO_STEP4_PAT_SAFETY_CHECK, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[41] = new Items.Item();
        items[41].setParameter(InfoParam.INFO_STEP4_FT_MIN_POWER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[42] = new Items.Item();
        items[42].setParameter(InfoParam.INFO_STEP4_FT_MAX_POWER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[43] = new Items.Item();
        // Step 5 repeats the step 4 triple of safety check, minimum power and maximum power. Each
        // step 5 entry therefore sits three slots after its step 4 counterpart, for example 41 and
        // 44 for minimum power.
        items[43].setParameter(InfoParam.INFO_STEP5_PAT_SAFETY_CHECK, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[44] = new Items.Item();
        items[44].setParameter(InfoParam.INFO_STEP5_FT_MIN_POWER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[45] = new Items.Item();
        items[45].setParameter(InfoParam.INFO_STEP5_FT_MAX_POWER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        int x = items.length;

        // Returns the array itself. Nothing keeps a reference to it after the method ends, so the
        // caller owns it and may change it without affecting later calls.
        return items;
    }

}
