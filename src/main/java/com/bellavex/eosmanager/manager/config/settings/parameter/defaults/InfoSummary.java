/*
 * Builds a fixed, ordered list of display entries for read-only info parameters, grouped under two
 * text headings. buildEntries is static and keeps no state: each call allocates a fresh array,
 * fills it slot by slot with a running index, and returns it, so separate calls never share Item
 * objects. Each slot gets a new Item that is either given heading text through setLabel or bound
 * to one InfoParam constant with ItemType.INFO_NORMAL and UserLevel.BEVER through setParameter.
 * Array order is display order, with each heading placed before the entries of its group.
 */
package com.bellavex.eosmanager.manager.config.settings.parameter.defaults;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Has no fields; its only member is the static factory below.
 */
public class InfoSummary {
    
    /**
     * Returns 39 entries: index 0 is the Features heading, 1 and 2 are the enabled and trial-used
     * values, 3 to 33 are the thirty-one per-feature values for features 0 through 30, 34 is the
     * Authorization range heading, and 35 to 38 are the allowed and installer min/max pairs.
     */
    public static Item[] buildEntries() {
        Item[] items;
        // Write cursor into items; each block fills slot i and then advances it, so after the last
        // block i equals 39, the array length.
        int i = 0;
        
        // This size must match the number of blocks exactly: one block fewer leaves a trailing
        // null slot, and one block more throws ArrayIndexOutOfBoundsException at the extra
        // assignment. Adding or removing an entry means changing this number as well.
        items = new Item[39];
        
        // A heading entry is given only text through setLabel and no parameter.
        items[i] = new Item();
        items[i].setLabel("Features");
        ++i;
        items[i] = new Item();
        // Every parameter entry in this list uses the same item type and user level; only the
        // InfoParam differs.
        items[i].setParameter(InfoParam.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURES_TRIAL_USED, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        // Feature blocks run from 0 to 30 in numeric order, and feature n lands at index n + 3;
        // for example, feature 30 lands at index 33.
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        // The second heading sits at index 34, right after the last feature entry.
        items[i] = new Item();
        items[i].setLabel("Authorization range");
        ++i;
        items[i] = new Item();
        // Within each range, min is listed before max, with the allowed IDs first and the
        // installer IDs after them.
        items[i].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
        items[i] = new Item();
        items[i].setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        ++i;
    
        int length = items.length;
        // Returns the freshly built array; all 39 slots are non-null because every index from 0 to
        // 38 is assigned exactly once above.
        return items;
    }
    
}
