/*
 * Builds the fixed table of rows for an info screen and hands it back as an array of Item. Three
 * rows are section labels, and every other row binds one info parameter, always shown as
 * INFO_NORMAL at the BEVER user level. Slots 0 to 33 hold features, 34 to 38 hold authorization ID
 * ranges, and 39 to 45 hold production test results for steps 4 and 5. Each call builds a fresh
 * array, so no state is shared between callers.
 */
package com.bellavex.eosmanager.manager.config.settings;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device.params.DeviceInfoParam;
import com.bellavex.eosmanager.manager.items3.Items.Item;

import static com.bellavex.eosmanager.main.UserLevel.BEVER;
import static com.bellavex.eosmanager.manager.items3.Items.ItemType.INFO_NORMAL;

public
class EosInfoList {

    /**
     * Fills every slot by a hard-coded index, so row order on screen is the index order. Adding a
     * row means raising the array size and shifting every later index by hand. A slot that is
     * skipped stays null, and writing past the last slot throws ArrayIndexOutOfBoundsException.
     */
    public static Item[] buildInfoList() {
        // The size must equal the highest assigned index plus one: the last write is to slot 45,
        // so 46.
        Item infoList[] = new Item[46];

        // Features

        infoList[0] = new Item();
        // A label-only row carries no parameter and heads the section of rows that follow it.
        infoList[0].setLabel("Features");

        infoList[1] = new Item();
        // The two summary rows, features enabled and trial used, sit in slots 1 and 2, ahead of
        // the per-feature rows.
        infoList[1].setInfo(InfoParam.EOS_INFO_FEATURES_ENABLED, INFO_NORMAL, BEVER);

        infoList[2] = new Item();
        infoList[2].setInfo(InfoParam.EOS_INFO_FEATURES_TRIAL_USED, INFO_NORMAL, BEVER);

        infoList[3] = new Item();
        // Per-feature rows run from feature 0 to feature 30, and each sits at slot feature number
        // plus 3. For example, feature 10 lands in slot 13 and feature 30 in slot 33, which is the
        // last feature slot before the next label.
        infoList[3].setInfo(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[4] = new Item();
        infoList[4].setInfo(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[5] = new Item();
        infoList[5].setInfo(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[6] = new Item();
        infoList[6].setInfo(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[7] = new Item();
        infoList[7].setInfo(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[8] = new Item();
        infoList[8].setInfo(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[9] = new Item();
        infoList[9].setInfo(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[10] = new Item();
        infoList[10].setInfo(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[11] = new Item();
        infoList[11].setInfo(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[12] = new Item();
        infoList[12].setInfo(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[13] = new Item();
        infoList[13].setInfo(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[14] = new Item();
        infoList[14].setInfo(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[15] = new Item();
        infoList[15].setInfo(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[16] = new Item();
        infoList[16].setInfo(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[17] = new Item();
        infoList[17].setInfo(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[18] = new Item();
        infoList[18].setInfo(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[19] = new Item();
        infoList[19].setInfo(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[20] = new Item();
        infoList[20].setInfo(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[21] = new Item();
        infoList[21].setInfo(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[22] = new Item();
        infoList[22].setInfo(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[23] = new Item();
        infoList[23].setInfo(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[24] = new Item();
        infoList[24].setInfo(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[25] = new Item();
        infoList[25].setInfo(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[26] = new Item();
        infoList[26].setInfo(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[27] = new Item();
        infoList[27].setInfo(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[28] = new Item();
        infoList[28].setInfo(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[29] = new Item();
        infoList[29].setInfo(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[30] = new Item();
        infoList[30].setInfo(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[31] = new Item();
        infoList[31].setInfo(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[32] = new Item();
        infoList[32].setInfo(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        infoList[33] = new Item();
        infoList[33].setInfo(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, INFO_NORMAL, BEVER);

        // Authorization

        infoList[34] = new Item();
        // Second section label, at slot 34, right after the last feature row. The four rows below
        // it are two min/max pairs, one for allowed IDs and one for installer IDs.
        infoList[34].setLabel("Authorization range");

        infoList[35] = new Item();
        // Each pair keeps min directly before max, so the allowed range fills slots 35 and 36 and
        // the installer range fills 37 and 38.
        infoList[35].setInfo(InfoParam.EOS_INFO_ALLOWED_IDS_MIN, INFO_NORMAL, BEVER);

        infoList[36] = new Item();
        infoList[36].setInfo(InfoParam.EOS_INFO_ALLOWED_IDS_MAX, INFO_NORMAL, BEVER);

        infoList[37] = new Item();
        infoList[37].setInfo(InfoParam.EOS_INFO_INSTALLER_IDS_MIN, INFO_NORMAL, BEVER);

        infoList[38] = new Item();
        infoList[38].setInfo(InfoParam.EOS_INFO_INSTALLER_IDS_MAX, INFO_NORMAL, BEVER);

        // Production information

        infoList[39] = new Item();
        // Third section label, at slot 39. Its rows come from DeviceInfoParam instead of
        // InfoParam, and both kinds are passed to the same setInfo call.
        infoList[39].setLabel("Production test information");

        infoList[40] = new Item();
        // Step 4 rows fill slots 40 to 42 in the order safety check, minimum power, maximum power.
        infoList[40].setInfo(DeviceInfoParam.INFO_STEP4_PAT_SAFETY_CHECK, INFO_NORMAL, BEVER);

        infoList[41] = new Item();
        infoList[41].setInfo(DeviceInfoParam.INFO_STEP4_FT_MIN_POWER, INFO_NORMAL, BEVER);

        infoList[42] = new Item();
        infoList[42].setInfo(DeviceInfoParam.INFO_STEP4_FT_MAX_POWER, INFO_NORMAL, BEVER);


        infoList[43] = new Item();
        // Step 5 repeats the step 4 order three slots later, so each step 5 row sits at its step 4
        // counterpart's slot plus 3. For example, the minimum power row moves from 41 to 44.
        infoList[43].setInfo(DeviceInfoParam.INFO_STEP5_PAT_SAFETY_CHECK, INFO_NORMAL, BEVER);

        infoList[44] = new Item();
        infoList[44].setInfo(DeviceInfoParam.INFO_STEP5_FT_MIN_POWER, INFO_NORMAL, BEVER);

        infoList[45] = new Item();
        infoList[45].setInfo(DeviceInfoParam.INFO_STEP5_FT_MAX_POWER, INFO_NORMAL, BEVER);

        int length = infoList.length;

        // With every index from 0 to 45 assigned above, the returned array has no null slots.
        return infoList;
    }
}
