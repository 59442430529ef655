/*
 * Builds the fixed list of read-only info entries as an Item array: section-label items followed
 * by the parameter items they head, in array order. Each parameter item binds one InfoParam
 * constant with ItemType.INFO_NORMAL and UserLevel.BEVER. There are four sections: "EOS
 * Communication" with 1 parameter, "EOS Authorization" with 13, "Features" with 33, and
 * "Authorization range" with 4. The class keeps no state, so every call builds and returns a new
 * array.
 */
package com.bellavex.eosmanager.manager.config.items;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds only the static factory below and has no fields, so calls share nothing.
 */
public class InfoTable {

  /** Builds the info items, grouped under section labels. */
  public static Item[] buildInfoItems() {
    // The size must equal the highest index used plus one. Four labels plus 1 + 13 + 33 + 4
    // parameters gives 4 + 51 = 55, so indices run 0 to 54. To insert an entry, grow this size and
    // shift every later index. An index past the size throws ArrayIndexOutOfBoundsException. A
    // slot that is never filled stays null in the returned array.
    Item[] itemsInfo = new Item[55];
    // A new Item array holds only nulls, so each slot needs its own Item before a setter is called
    // on it. Calling setLabel or setParameter on an empty slot would throw NullPointerException.
    itemsInfo[0] = new Item();
    itemsInfo[0].setLabel("EOS Communication");
    itemsInfo[1] = new Item();
    // Every parameter item in this method uses the same two arguments, INFO_NORMAL and BEVER.
    // Changing the type or level for one entry means editing only that call.
    itemsInfo[1].setParameter(InfoParam.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL,
        UserLevel.BEVER);

    itemsInfo[2] = new Item();
    itemsInfo[2].setLabel("EOS Authorization");
    itemsInfo[3] = new Item();
    // The ten stored-device parameters, numbered 0 to 9, sit at index 3 plus the device number.
    // For example, device 5 lands at index 8 and device 9 at index 12.
    itemsInfo[3].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[4] = new Item();
    itemsInfo[4].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[5] = new Item();
    itemsInfo[5].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[6] = new Item();
    itemsInfo[6].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[7] = new Item();
    itemsInfo[7].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[8] = new Item();
    itemsInfo[8].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[9] = new Item();
    itemsInfo[9].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[10] = new Item();
    itemsInfo[10].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[11] = new Item();
    itemsInfo[11].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[12] = new Item();
    itemsInfo[12].setParameter(InfoParam.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[13] = new Item();
    // Indices 13 to 15 complete the authorization section with three single parameters after the
    // device list. Index 15 is the section's last slot.
    itemsInfo[13].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[14] = new Item();
    itemsInfo[14].setParameter(InfoParam.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[15] = new Item();
    itemsInfo[15].setParameter(InfoParam.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL,
        UserLevel.BEVER);


    itemsInfo[16] = new Item();
    // The Features label takes index 16, directly after the authorization section ends at 15. This
    // keeps the array contiguous with no empty slots.
    itemsInfo[16].setLabel("Features");
    itemsInfo[17] = new Item();
    // The two feature-wide parameters at indices 17 and 18 come before the per-feature entries.
    itemsInfo[17].setParameter(InfoParam.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[18] = new Item();
    itemsInfo[18].setParameter(InfoParam.EOS_INFO_FEATURES_TRIAL_USED, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[19] = new Item();
    // Each per-feature parameter n, from 0 to 30, is stored at index 19 plus n. For example,
    // feature 10 is at index 29, and feature 30 is at index 49. The 31 per-feature parameters plus
    // the two above make the section's 33.
    itemsInfo[19].setParameter(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[20] = new Item();
    itemsInfo[20].setParameter(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[21] = new Item();
    itemsInfo[21].setParameter(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[22] = new Item();
    itemsInfo[22].setParameter(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[23] = new Item();
    itemsInfo[23].setParameter(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[24] = new Item();
    itemsInfo[24].setParameter(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[25] = new Item();
    itemsInfo[25].setParameter(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[26] = new Item();
    itemsInfo[26].setParameter(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[27] = new Item();
    itemsInfo[27].setParameter(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[28] = new Item();
    itemsInfo[28].setParameter(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[29] = new Item();
    itemsInfo[29].setParameter(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[30] = new Item();
    itemsInfo[30].setParameter(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[31] = new Item();
    itemsInfo[31].setParameter(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[32] = new Item();
    itemsInfo[32].setParameter(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[33] = new Item();
    itemsInfo[33].setParameter(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[34] = new Item();
    itemsInfo[34].setParameter(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[35] = new Item();
    itemsInfo[35].setParameter(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[36] = new Item();
    itemsInfo[36].setParameter(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[37] = new Item();
    itemsInfo[37].setParameter(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[38] = new Item();
    itemsInfo[38].setParameter(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[39] = new Item();
    itemsInfo[39].setParameter(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[40] = new Item();
    itemsInfo[40].setParameter(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[41] = new Item();
    itemsInfo[41].setParameter(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[42] = new Item();
    itemsInfo[42].setParameter(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[43] = new Item();
    itemsInfo[43].setParameter(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[44] = new Item();
    itemsInfo[44].setParameter(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[45] = new Item();
    itemsInfo[45].setParameter(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[46] = new Item();
    itemsInfo[46].setParameter(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[47] = new Item();
    itemsInfo[47].setParameter(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[48] = new Item();
    itemsInfo[48].setParameter(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[49] = new Item();
    itemsInfo[49].setParameter(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M, ItemType.INFO_NORMAL,
        UserLevel.BEVER);

    itemsInfo[50] = new Item();
    // The last label sits at index 50, right after feature 30 at index 49. Its four parameters
    // fill indices 51 to 54.
    itemsInfo[50].setLabel("Authorization range");
    itemsInfo[51] = new Item();
    // The range values come in min/max pairs: the allowed-ID pair first, then the installer-ID
    // pair.
    itemsInfo[51].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[52] = new Item();
    itemsInfo[52].setParameter(InfoParam.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[53] = new Item();
    itemsInfo[53].setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    itemsInfo[54] = new Item();
    // Index 54 is the last valid slot of the 55-element array, so appending here requires a larger
    // size.
    itemsInfo[54].setParameter(InfoParam.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL,
        UserLevel.BEVER);
    int length = itemsInfo.length;
    // The array is created inside this method on each call. A caller that changes its copy does
    // not affect the result of any other call.
    return itemsInfo;
  }
}
