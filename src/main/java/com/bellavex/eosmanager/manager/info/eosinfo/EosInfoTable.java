/*
 * Builds a fixed, ordered table of info rows for display, in which label rows act as section
 * headings and parameter rows show one value each. The single static method allocates the array,
 * fills it front to back with a running index, and returns it. Every parameter row gets the same
 * item type and user level. Each call creates a new array and new Item objects, and the array
 * order is the row order.
 */
package com.bellavex.eosmanager.manager.info.eosinfo;

import static com.bellavex.eosmanager.eos.config2.InfoParam.*;
import static com.bellavex.eosmanager.main.UserLevel.BEVER;
import static com.bellavex.eosmanager.manager.items3.Items.ItemType.INFO_NORMAL;

import com.bellavex.eosmanager.manager.items3.Items.Item;

public class EosInfoTable {
    /**
     * Returns 39 rows: a "Features" heading, two feature fields, 31 per-feature uptime fields, an
     * "Authorization range" heading and four min/max fields.
     */
    public static Item[] buildInfoItems() {
    	// The size must match the number of rows added below: 1 + 2 + 31 + 1 + 4 = 39. One more
    	// row without raising this throws ArrayIndexOutOfBoundsException, and one fewer leaves a
    	// null slot at the end.
    	Item info[] = new Item[39];
    	// i is always the next free slot. It advances once per row, never on the line that creates
    	// the Item.
    	int i=0;
        	// Each row follows the same two-step pattern. First a new Item is stored at info[i].
        	// Then info[i++] evaluates to that same slot before i advances, so the setter
        	// configures the item just created.
        	info[i] = new Item();
        	info[i++].setLabel("Features");
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURES_ENABLED, INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURES_TRIAL_USED, INFO_NORMAL,BEVER);
        	// Features 0 through 30 take slots 3 to 33, one row per index in ascending order.
        	// Inserting or removing one shifts every later row and changes the count that the
        	// array size depends on.
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
        	info[i] = new Item(); info[i++].setParameter(EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M,INFO_NORMAL,BEVER);
            // The second heading lands in slot 34, directly after feature 30.
            info[i] = new Item();
            info[i++].setLabel("Authorization range");
            // Slots 35 to 38 hold two min/max pairs. In each pair the minimum comes first, so the
            // two bounds of a range appear together.
            info[i] = new Item();
            info[i++].setParameter(EOS_INFO_ALLOWED_IDS_MIN, INFO_NORMAL, BEVER);
            info[i] = new Item();
            info[i++].setParameter(EOS_INFO_ALLOWED_IDS_MAX, INFO_NORMAL, BEVER);
            info[i] = new Item();
            info[i++].setParameter(EOS_INFO_INSTALLER_IDS_MIN, INFO_NORMAL, BEVER);
            info[i] = new Item();
            info[i++].setParameter(EOS_INFO_INSTALLER_IDS_MAX, INFO_NORMAL, BEVER);
        int length = info.length;
        // After the last row, i equals 39 and every slot is filled, so the returned array holds no
        // nulls.
        return info;
    }
}
