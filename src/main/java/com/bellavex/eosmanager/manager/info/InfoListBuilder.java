/*
 * Builds a fixed, ordered array of items that describe one group of info parameters, for callers
 * that need the list as a flat array. The work is done by a single static method that fills a
 * preallocated array slot by slot. A shared index counter moves one step after each entry, so an
 * item's place in the array is set only by the order of the blocks. Label items open each section,
 * and the parameter items that follow belong to that section by position alone, since no link
 * between them is stored.
 */
package com.bellavex.eosmanager.manager.info;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class InfoListBuilder
{
    /**
     * Builds a new array on every call, with 39 non-null entries in the order they are written.
     * Index 0 holds the "Features" label, indexes 1 to 33 hold feature parameters, index 34 holds
     * the "Authorization range" label and indexes 35 to 38 hold the range parameters.
     */
    public static Item[] buildInfoItems()
    {
        // The length must equal the number of blocks below. One block too many throws
        // ArrayIndexOutOfBoundsException on the last write, and one too few leaves a null at the
        // end of the returned array.
        Item[] items = new Item[39];

        // Each index is computed from this counter rather than written as a literal. Blocks can be
        // moved or added without renumbering, and only the array length needs to be kept in step.
        int icount = 0;

        // Each slot starts as null after allocation, so it needs a new Item before any setter is
        // called on it, or the call throws NullPointerException.
        items[icount] = new Item();
        items[icount].setLabel("Features");
        icount++;

            // Every parameter here uses the same item type and user level, and only the InfoParam
            // constant changes between entries. The deeper indentation only shows grouping under
            // the label above and has no effect on behaviour.
            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURES_ENABLED,              ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURES_TRIAL_USED,           ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            // Numbered feature entries follow a fixed offset, so FEATURE_n lands at index n + 3.
            // FEATURE_0 takes index 3, because the label and the two general feature entries fill
            // indexes 0 to 2.
            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M,  ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M,  ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M,  ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M,  ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M,  ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M,  ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M,  ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M,  ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M,  ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M,  ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            // FEATURE_30 is the last feature entry and fills index 33, leaving icount at 34 for
            // the next section label.
            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

        // Adding or removing a feature entry above shifts this label, and every entry after it, by
        // the same number of slots.
        items[icount] = new Item();
        items[icount].setLabel("Authorization range");
        icount++;

            // The min and max entries of each range are placed next to each other: allowed IDs at
            // 35 and 36, installer IDs at 37 and 38.
            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MIN,               ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MAX,               ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            // This is the last section, so any entry added after it must also raise the array
            // length set at the start of the method.
            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MIN,             ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

            items[icount] = new Item();
            items[icount].setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MAX,             ItemType.INFO_NORMAL, UserLevel.BEVER);
            icount++;

        // At this point icount is 39, the number of slots written, which matches the array length.
        int fsize = icount;

        // The whole array is returned, with no trimming to the count. Any gap between the written
        // blocks and the allocated length would reach callers as trailing null entries.
        return items;
    }
}
