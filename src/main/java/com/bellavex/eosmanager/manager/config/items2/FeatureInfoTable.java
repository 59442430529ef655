/*
 * Builds the fixed, ordered list of display items for a device's feature information. The list has
 * a "Features" heading, two summary parameters and one parameter per feature slot numbered 0 to
 * 30. It ends with an "Authorization range" heading and two minimum/maximum pairs. Each entry is a
 * new Items.Item that is set up either as a plain label or as a device info parameter, and every
 * parameter uses the same item type and user level. The static method keeps no state, so each call
 * builds a new array with new items, and the array order is the order in which entries are
 * inserted.
 */
package com.bellavex.eosmanager.manager.config.items2;

import com.bellavex.eosmanager.eos.field.DeviceFields;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class FeatureInfoTable {
    /**
     * Fills a presized array in place using one running index and returns it. Callers get the
     * items in a fixed display order, with no sorting or filtering applied.
     */
    public static Items.Item[] getFeatureInfoItems() {
        // The length must equal the number of entries written below: 3 opening entries plus 31
        // feature slots plus 5 closing entries gives 39. Adding an entry without raising this
        // number throws ArrayIndexOutOfBoundsException. Removing one leaves a null in the last
        // slot.
        Items.Item[] deviceInfoItemsAll = new Items.Item[39];
        // Always points at the next free slot. It reaches 39 exactly when the method returns.
        int index = 0;

        // Each entry takes two statements. The first stores a new Item at the current index. The
        // second configures that same Item and then advances the index through the post-increment
        // in its subscript. If the increment moved to the first statement, the setter would be
        // called on an empty slot and throw NullPointerException.
        deviceInfoItemsAll[index] = new Items.Item();
        // A label-only entry, used here as a heading, so it gets no parameter, type or level.
        deviceInfoItemsAll[index++].setLabel("Features");
        deviceInfoItemsAll[index] = new Items.Item();
        // Two summary parameters follow the heading, at indices 1 and 2.
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURES_ENABLED, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURES_TRIAL_USED, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        deviceInfoItemsAll[index] = new Items.Item();
        // Feature slots 0 through 30 are listed in ascending order, one entry each, so they take
        // indices 3 to 33. For example, slot 0 lands at index 3 and slot 30 at 3 + 30 = 33.
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Slot 22 continues the same sequence at index 25, and the blank line before it changes
        // nothing.
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        deviceInfoItemsAll[index] = new Items.Item();
        // Slot 30 is the last feature entry, at index 33. Any new slot must go after it and must
        // raise the array length by one.
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        // The second heading lands at index 34 and begins the closing group of five entries.
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setLabel("Authorization range");
        deviceInfoItemsAll[index] = new Items.Item();
        // Two ranges follow, each written as a minimum directly followed by its maximum, at
        // indices 35 to 38. The "ALLOWED" pair comes first and the "INSTALLER" pair second.
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_ALLOWED_IDS_MIN, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_ALLOWED_IDS_MAX, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_INSTALLER_IDS_MIN, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);
        deviceInfoItemsAll[index] = new Items.Item();
        deviceInfoItemsAll[index++].setParameter(DeviceFields.InfoParam.EOS_INFO_INSTALLER_IDS_MAX, Items.ItemType.INFO_NORMAL, UserLevel.BEVER);

        // By this point all 39 slots hold a configured Item and the index equals the array length,
        // so the array has no null entries.
        return deviceInfoItemsAll;
    }
}
