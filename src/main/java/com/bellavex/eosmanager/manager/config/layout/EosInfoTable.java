/*
 * Builds the fixed list of rows for a read-only info table of device parameters. A single static
 * factory creates 46 blank Item objects and then configures each one by index. Three rows become
 * plain subtitles through setLabel: "Features", "Authorization range" and "Production test
 * information". Every other row is bound through setup to one parameter, with ItemType.INFO_NORMAL
 * and UserLevel.BEVER. The features and authorization rows take their constants from InfoParam,
 * and the production test rows take theirs from InfoParameter, so setup accepts values of both
 * types.
 */
package com.bellavex.eosmanager.manager.config.layout;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device.values2.InfoParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no fields or instance state, so the only thing it provides is the static createInfoItems
 * factory, and calling that factory needs no setup beforehand.
 */
public class EosInfoTable {

    /**
     * Each call allocates a new array and new Item objects, so a caller can change the rows it
     * gets back without affecting the rows from any other call. Nothing is cached between calls.
     */
    public static Item[] createInfoItems() {
        // The literal has exactly 46 elements, indices 0 to 45, and each index below is configured
        // by hand. Adding a row means adding one more new Item() here and shifting every later
        // index by one. If the literal has too few elements, the last assignment throws
        // ArrayIndexOutOfBoundsException. If it has too many, the extra Items stay unconfigured
        // because nothing ever calls setLabel or setup on them. The rows are grouped as follows.
        // The subtitle at 0 is followed by 33 parameter rows at 1 to 33: enabled, trial used, and
        // features 0 to 30. The subtitle at 34 is followed by four ID range rows at 35 to 38. The
        // subtitle at 39 is followed by six step 4 and step 5 test rows at 40 to 45, which gives 3
        // + 33 + 4 + 6 = 46. The feature index in each constant name is always two less than its
        // array slot; for example, FEATURE_0 sits at items[3] and FEATURE_30 at items[33].
        Item[] items = { new Item(), new Item(), new Item(), new Item(), new Item(), new Item(), new Item(),
                new Item(), new Item(), new Item(), new Item(), new Item(), new Item(), new Item(), new Item(),
                new Item(), new Item(), new Item(), new Item(), new Item(), new Item(), new Item(), new Item(),
                new Item(), new Item(), new Item(), new Item(), new Item(), new Item(), new Item(), new Item(),
                new Item(), new Item(), new Item(), new Item(), new Item(), new Item(), new Item(), new Item(),
                new Item(), new Item(), new Item(), new Item(), new Item(), new Item(), new Item() };

        // Features subtitle
        items[0].setLabel("Features");

        // EOS_INFO_FEATURES_ENABLED
        items[1].setup(InfoParam.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURES_TRIAL_USED
        items[2].setup(InfoParam.EOS_INFO_FEATURES_TRIAL_USED, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M
        items[3].setup(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M
        items[4].setup(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M
        items[5].setup(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M
        items[6].setup(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M
        items[7].setup(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M
        items[8].setup(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M
        items[9].setup(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M
        items[10].setup(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M
        items[11].setup(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M
        items[12].setup(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M
        items[13].setup(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M
        items[14].setup(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M
        items[15].setup(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M
        items[16].setup(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M
        items[17].setup(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M
        items[18].setup(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M
        items[19].setup(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M
        items[20].setup(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M
        items[21].setup(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M
        items[22].setup(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M
        items[23].setup(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M
        items[24].setup(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M
        items[25].setup(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M
        items[26].setup(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M
        items[27].setup(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M
        items[28].setup(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M
        items[29].setup(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M
        items[30].setup(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M
        items[31].setup(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M
        items[32].setup(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M
        items[33].setup(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Authorization range subtitle
        items[34].setLabel("Authorization range");

        // EOS_INFO_ALLOWED_IDS_MIN
        items[35].setup(InfoParam.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_ALLOWED_IDS_MAX
        items[36].setup(InfoParam.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_INSTALLER_IDS_MIN
        items[37].setup(InfoParam.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // EOS_INFO_INSTALLER_IDS_MAX
        items[38].setup(InfoParam.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Production test information subtitle
        items[39].setLabel("Production test information");

        // INFO_STEP4_PAT_SAFETY_CHECK
        items[40].setup(InfoParameter.INFO_STEP4_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // INFO_STEP4_FT_MIN_POWER
        items[41].setup(InfoParameter.INFO_STEP4_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // INFO_STEP4_FT_MAX_POWER
        items[42].setup(InfoParameter.INFO_STEP4_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // INFO_STEP5_PAT_SAFETY_CHECK
        items[43].setup(InfoParameter.INFO_STEP5_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // INFO_STEP5_FT_MIN_POWER
        items[44].setup(InfoParameter.INFO_STEP5_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // INFO_STEP5_FT_MAX_POWER
        items[45].setup(InfoParameter.INFO_STEP5_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        int itemsCount = items.length;

        // The returned array keeps the index order set above. The three subtitle rows are always
        // at positions 0, 34 and 39, and each parameter row follows the subtitle of its group. A
        // caller that looks up rows by position depends on these exact indices, so any insertion
        // above must be matched in that caller.
        return items;
    }

}
