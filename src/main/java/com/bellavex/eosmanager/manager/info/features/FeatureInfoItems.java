/*
 * Builds a fixed, ordered array of 46 Items.Item entries covering feature state, ID ranges and
 * production test values. Label-only entries start each group, and every parameter entry is given
 * Items.ItemType.INFO_NORMAL and UserLevel.BEVER. Parameters come from InfoParam, except the
 * production test group, which passes DeviceInfoField constants to the same setParameter call.
 * Each call to getItems returns a new array of new items, filled entirely through a single running
 * index.
 */
package com.bellavex.eosmanager.manager.info.features;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device.param2.DeviceInfoField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class FeatureInfoItems {
  /**
   * Every slot is written through items[i++], so the array position is simply the sequence of the
   * blocks below. Moving a block reorders the result without any index edits.
   */
  public static Items.Item[] getItems(){
    Items.Item item = null;
    // len must match the number of blocks exactly. The count is 3 at the start, 31 feature end
    // values, 5 for the authorization range and 7 for production test, which gives 46. A surplus
    // block throws ArrayIndexOutOfBoundsException, and a missing one leaves a null at the end of
    // the array.
    int len = 46;
    Items.Item[] items = new Items.Item[len];

    // Unlike the device list, the index starts at 0, so no slot is hard-coded.
    int i = 0;
    item = new Items.Item();
    // The label-only entry takes slot 0 and carries no parameter.
    item.setLabel("Features");
    items[i++] = item;

    item = new Items.Item();
    // Slots 1 and 2 hold the enabled and trial-used parameters, ahead of the per-feature values.
    item.setParameter(InfoParam.EOS_INFO_FEATURES_ENABLED, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURES_TRIAL_USED, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    // FEATURE_0 through FEATURE_30 take slots 3 to 33, so feature n sits at slot n + 3. For
    // example, FEATURE_10 is at slot 13. Adding FEATURE_31 would need len raised to 47.
    item.setParameter(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    // This is the last feature entry, at slot 33, leaving i at 34.
    items[i++] = item;
// <  ---end FEATURES

    item = new Items.Item();
    // The label at slot 34 starts the ID range group.
    item.setLabel("Authorization range");
    items[i++] = item;

    item = new Items.Item();
    // The allowed-ID minimum and maximum take slots 35 and 36 as a min-then-max pair.
    item.setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MIN, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MAX, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    // The installer-ID minimum and maximum follow at slots 37 and 38, in the same min-then-max
    // order.
    item.setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MIN, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MAX, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    // The label at slot 39 starts the group that uses DeviceInfoField rather than InfoParam
    // constants.
    item.setLabel("Production test information");
    items[i++] = item;

    item = new Items.Item();
    // The step 4 entries take slots 40 to 42 as safety check, minimum power and maximum power.
    item.setParameter(DeviceInfoField.INFO_STEP4_PAT_SAFETY_CHECK, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(DeviceInfoField.INFO_STEP4_FT_MIN_POWER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(DeviceInfoField.INFO_STEP4_FT_MAX_POWER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    // The step 5 entries repeat the step 4 pattern in slots 43 to 45.
    item.setParameter(DeviceInfoField.INFO_STEP5_PAT_SAFETY_CHECK, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    item.setParameter(DeviceInfoField.INFO_STEP5_FT_MIN_POWER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    item = new Items.Item();
    // This final entry fills slot 45, leaving i at 46, which equals len, so no slot stays null.
    item.setParameter(DeviceInfoField.INFO_STEP5_FT_MAX_POWER, Items.ItemType.INFO_NORMAL, UserLevel.BEVER );
    items[i++] = item;

    int leng = items.length;
    return items;
  }
}
