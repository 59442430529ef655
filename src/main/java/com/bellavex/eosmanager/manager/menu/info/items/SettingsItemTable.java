/*
 * Builds a fixed, ordered table of 136 menu entries in one pass. Each entry is a fresh Item given
 * either heading text through setLabel or a parameter binding through setParameter. A binding
 * pairs a key with an ItemType and a UserLevel, and the keys come from three sources:
 * DeviceConfigKey, CurrentParameter and ConfigParam, all accepted by the same setParameter name.
 * Sections are not separate structures: a label entry sits directly before the parameter entries
 * it heads, so grouping exists only through array position. The table holds 37 label entries and
 * 99 parameter entries, and nothing is shared between calls because each call allocates a new
 * array and new items.
 */
package com.bellavex.eosmanager.manager.menu.info.items;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.deviceinfo.CurrentParameter;
import com.bellavex.eosmanager.eos.deviceinfo.DeviceConfigKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Item table for the device settings: DALI group mapping, DALI short addresses,
 * misc, registration, broadcaster, scanner and power amplifier settings.
 */
public class SettingsItemTable {

    /**
     * Returns a newly allocated array whose 136 slots, indices 0 to 135, are all filled; callers
     * can modify it without affecting later calls. The slot numbers are hard-coded, so inserting
     * an entry means raising the array size and renumbering every later slot. An index past 135
     * throws ArrayIndexOutOfBoundsException, and a skipped slot stays null in the returned array.
     * Each slot receives exactly one setter call, either setLabel or setParameter, never both.
     */
    public static Item[] createItems() {
        // The table is assembled in a local array and returned only at the end, so no partly built
        // table is visible outside this method.
        Item[] lItemTable;
        // The size must equal the highest index used plus one; the last assignment is at slot 135,
        // which gives 136. Counting by section: 1 label plus 15 DALI group entries makes 16, 31
        // devices times 3 entries makes 93, and the misc, registration, broadcaster, scanner and
        // power amplifier sections take 7, 5, 9, 3 and 3 slots including their labels, which is
        // 27. That sums to 16 + 93 + 27 = 136.
        lItemTable = new Item[136];

        // Heading for slots 1 to 15; a label entry carries only text, with no key, ItemType or
        // UserLevel.
        lItemTable[0] = new Item();
        lItemTable[0].setLabel("EOS to DALI");

        // Slots 1 to 15 map keys GROUP1 to GROUP15 one to one, with slot n holding GROUPn and all
        // of them using NP_AMOUNT0_20 at EXPERT level. A sixteenth group key would push every
        // following slot up by one, starting with the device 0 label at 16.
        lItemTable[1] = new Item();
        lItemTable[1].setParameter(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP1, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[2] = new Item();
        lItemTable[2].setParameter(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP2, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[3] = new Item();
        lItemTable[3].setParameter(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP3, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[4] = new Item();
        lItemTable[4].setParameter(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP4, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[5] = new Item();
        lItemTable[5].setParameter(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP5, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[6] = new Item();
        lItemTable[6].setParameter(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP6, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[7] = new Item();
        lItemTable[7].setParameter(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP7, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[8] = new Item();
        lItemTable[8].setParameter(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP8, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[9] = new Item();
        lItemTable[9].setParameter(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP9, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[10] = new Item();
        lItemTable[10].setParameter(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP10, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[11] = new Item();
        lItemTable[11].setParameter(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP11, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[12] = new Item();
        lItemTable[12].setParameter(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP12, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[13] = new Item();
        lItemTable[13].setParameter(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP13, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[14] = new Item();
        lItemTable[14].setParameter(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP14, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[15] = new Item();
        lItemTable[15].setParameter(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP15, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // From here to slot 108 the table repeats a three-slot pattern for devices 0 to 30: for
        // device n the label is at 16 + 3n, the current value at 17 + 3n and the configured value
        // at 18 + 3n. For device 5 this gives 16 + 15 = 31 for the label, 32 for its
        // CurrentParameter entry and 33 for its DeviceConfigKey entry, matching the slots below;
        // device 30 ends at 18 + 90 = 108.
        lItemTable[16] = new Item();
        lItemTable[16].setLabel("Dali short address: Device 0");

        // The current-value entries are the only ones bound to UserLevel.BEVER, the only ones
        // using ItemType.CURR_NORMAL and the only ones with a CurrentParameter key; every other
        // parameter entry in the table uses EXPERT.
        lItemTable[17] = new Item();
        lItemTable[17].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE0_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        // This configured counterpart uses the same device number in a DeviceConfigKey key with
        // type NP_AMOUNT0_100, so each device's CurrentParameter entry and DeviceConfigKey entry
        // always sit in adjacent slots under the same label.
        lItemTable[18] = new Item();
        lItemTable[18].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE0_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[19] = new Item();
        lItemTable[19].setLabel("Dali short address: Device 1");

        lItemTable[20] = new Item();
        lItemTable[20].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE1_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[21] = new Item();
        lItemTable[21].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE1_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[22] = new Item();
        lItemTable[22].setLabel("Dali short address: Device 2");

        lItemTable[23] = new Item();
        lItemTable[23].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE2_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[24] = new Item();
        lItemTable[24].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE2_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[25] = new Item();
        lItemTable[25].setLabel("Dali short address: Device 3");

        lItemTable[26] = new Item();
        lItemTable[26].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE3_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[27] = new Item();
        lItemTable[27].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE3_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[28] = new Item();
        // Device 30 is the last of the 31 repeated triples; a device 31 would need slots 109 to
        // 111 and would shift the Misc label and everything after it by three.
        lItemTable[28].setLabel("Dali short address: Device 4");

        lItemTable[29] = new Item();
        // The Misc section spans slots 110 to 115; from here on, every key except the one at 110
        // comes from ConfigParam rather than DeviceConfigKey.
        lItemTable[29].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE4_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        // ConfigParam here and DeviceConfigKey for the short addresses share the NP_AMOUNT0_100
        // type, so the ItemType alone does not show which key source an entry uses.
        lItemTable[30] = new Item();
        lItemTable[30].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE4_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[31] = new Item();
        // Slot 115 closes the Misc section, and the registration label at 116 follows directly, so
        // no slot is left empty between sections.
        lItemTable[31].setLabel("Dali short address: Device 5");

        lItemTable[32] = new Item();
        lItemTable[32].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE5_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[33] = new Item();
        // The broadcaster section covers slots 122 to 129: eight ConfigParam keys, all with the
        // EOS_CONF_BLE_BROADCAST_ prefix.
        lItemTable[33].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE5_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        // Slots 123 to 129 all use NP_AMOUNT0_20, the same type as the DALI group entries at 1 to
        // 15.
        lItemTable[34] = new Item();
        lItemTable[34].setLabel("Dali short address: Device 6");

        lItemTable[35] = new Item();
        lItemTable[35].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE6_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[36] = new Item();
        // The scanner section holds two entries, the window at 131 and the interval at 132, both
        // millisecond keys typed NP_TIMEMS.
        lItemTable[36].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE6_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[37] = new Item();
        // The Power Amplifier section covers the last two slots, 134 and 135, both BOOLEAN_ITEM
        // flags at EXPERT level.
        lItemTable[37].setLabel("Dali short address: Device 7");

        // Slot 135 is the highest index written and must stay one below the array size set at the
        // top; adding an entry here means growing that size to 137.
        lItemTable[38] = new Item();
        lItemTable[38].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE7_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[39] = new Item();
        lItemTable[39].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE7_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[40] = new Item();
        lItemTable[40].setLabel("Dali short address: Device 8");

        lItemTable[41] = new Item();
        lItemTable[41].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE8_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[42] = new Item();
        lItemTable[42].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE8_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[43] = new Item();
        lItemTable[43].setLabel("Dali short address: Device 9");

        lItemTable[44] = new Item();
        lItemTable[44].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE9_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[45] = new Item();
        lItemTable[45].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE9_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[46] = new Item();
        lItemTable[46].setLabel("Dali short address: Device 10");

        lItemTable[47] = new Item();
        lItemTable[47].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE10_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[48] = new Item();
        lItemTable[48].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE10_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[49] = new Item();
        lItemTable[49].setLabel("Dali short address: Device 11");

        lItemTable[50] = new Item();
        lItemTable[50].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE11_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[51] = new Item();
        lItemTable[51].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE11_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[52] = new Item();
        lItemTable[52].setLabel("Dali short address: Device 12");

        lItemTable[53] = new Item();
        lItemTable[53].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE12_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[54] = new Item();
        lItemTable[54].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE12_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[55] = new Item();
        lItemTable[55].setLabel("Dali short address: Device 13");

        lItemTable[56] = new Item();
        lItemTable[56].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE13_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[57] = new Item();
        lItemTable[57].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE13_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[58] = new Item();
        lItemTable[58].setLabel("Dali short address: Device 14");

        lItemTable[59] = new Item();
        lItemTable[59].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE14_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[60] = new Item();
        lItemTable[60].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE14_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[61] = new Item();
        lItemTable[61].setLabel("Dali short address: Device 15");

        lItemTable[62] = new Item();
        lItemTable[62].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE15_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[63] = new Item();
        lItemTable[63].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE15_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[64] = new Item();
        lItemTable[64].setLabel("Dali short address: Device 16");

        lItemTable[65] = new Item();
        lItemTable[65].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE16_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[66] = new Item();
        lItemTable[66].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE16_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[67] = new Item();
        lItemTable[67].setLabel("Dali short address: Device 17");

        lItemTable[68] = new Item();
        lItemTable[68].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE17_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[69] = new Item();
        lItemTable[69].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE17_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[70] = new Item();
        lItemTable[70].setLabel("Dali short address: Device 18");

        lItemTable[71] = new Item();
        lItemTable[71].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE18_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[72] = new Item();
        lItemTable[72].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE18_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[73] = new Item();
        lItemTable[73].setLabel("Dali short address: Device 19");

        lItemTable[74] = new Item();
        lItemTable[74].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE19_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[75] = new Item();
        lItemTable[75].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE19_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[76] = new Item();
        lItemTable[76].setLabel("Dali short address: Device 20");

        lItemTable[77] = new Item();
        lItemTable[77].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE20_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[78] = new Item();
        lItemTable[78].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE20_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[79] = new Item();
        lItemTable[79].setLabel("Dali short address: Device 21");

        lItemTable[80] = new Item();
        lItemTable[80].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE21_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[81] = new Item();
        lItemTable[81].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE21_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[82] = new Item();
        lItemTable[82].setLabel("Dali short address: Device 22");

        lItemTable[83] = new Item();
        lItemTable[83].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE22_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[84] = new Item();
        lItemTable[84].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE22_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[85] = new Item();
        lItemTable[85].setLabel("Dali short address: Device 23");

        lItemTable[86] = new Item();
        lItemTable[86].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE23_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[87] = new Item();
        lItemTable[87].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE23_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[88] = new Item();
        lItemTable[88].setLabel("Dali short address: Device 24");

        lItemTable[89] = new Item();
        lItemTable[89].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE24_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[90] = new Item();
        lItemTable[90].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE24_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[91] = new Item();
        lItemTable[91].setLabel("Dali short address: Device 25");

        lItemTable[92] = new Item();
        lItemTable[92].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE25_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[93] = new Item();
        lItemTable[93].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE25_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[94] = new Item();
        lItemTable[94].setLabel("Dali short address: Device 26");

        lItemTable[95] = new Item();
        lItemTable[95].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE26_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[96] = new Item();
        lItemTable[96].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE26_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[97] = new Item();
        lItemTable[97].setLabel("Dali short address: Device 27");

        lItemTable[98] = new Item();
        lItemTable[98].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE27_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[99] = new Item();
        lItemTable[99].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE27_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[100] = new Item();
        lItemTable[100].setLabel("Dali short address: Device 28");

        lItemTable[101] = new Item();
        lItemTable[101].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE28_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[102] = new Item();
        lItemTable[102].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE28_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[103] = new Item();
        lItemTable[103].setLabel("Dali short address: Device 29");

        lItemTable[104] = new Item();
        lItemTable[104].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE29_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[105] = new Item();
        lItemTable[105].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE29_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[106] = new Item();
        lItemTable[106].setLabel("Dali short address: Device 30");

        lItemTable[107] = new Item();
        lItemTable[107].setParameter(CurrentParameter.DEVICE_CURR_LOGDEVICE30_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);

        lItemTable[108] = new Item();
        lItemTable[108].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE30_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[109] = new Item();
        lItemTable[109].setLabel("Misc");

        lItemTable[110] = new Item();
        lItemTable[110].setParameter(DeviceConfigKey.DEVICE_CONF_UART_HANDLER_GET_STAT_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        lItemTable[111] = new Item();
        lItemTable[111].setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[112] = new Item();
        lItemTable[112].setParameter(ConfigParam.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        lItemTable[113] = new Item();
        lItemTable[113].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        lItemTable[114] = new Item();
        lItemTable[114].setParameter(ConfigParam.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        lItemTable[115] = new Item();
        lItemTable[115].setParameter(ConfigParam.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        lItemTable[116] = new Item();
        lItemTable[116].setLabel("EOS Registration");

        lItemTable[117] = new Item();
        lItemTable[117].setParameter(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        lItemTable[118] = new Item();
        lItemTable[118].setParameter(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        lItemTable[119] = new Item();
        lItemTable[119].setParameter(ConfigParam.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        lItemTable[120] = new Item();
        lItemTable[120].setParameter(ConfigParam.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        lItemTable[121] = new Item();
        lItemTable[121].setLabel("EOS Broadcaster");

        lItemTable[122] = new Item();
        lItemTable[122].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);

        lItemTable[123] = new Item();
        lItemTable[123].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[124] = new Item();
        lItemTable[124].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[125] = new Item();
        lItemTable[125].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[126] = new Item();
        lItemTable[126].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[127] = new Item();
        lItemTable[127].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[128] = new Item();
        lItemTable[128].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[129] = new Item();
        lItemTable[129].setParameter(ConfigParam.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        lItemTable[130] = new Item();
        lItemTable[130].setLabel("EOS Scanner");

        lItemTable[131] = new Item();
        lItemTable[131].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        lItemTable[132] = new Item();
        lItemTable[132].setParameter(ConfigParam.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        lItemTable[133] = new Item();
        lItemTable[133].setLabel("Power Amplifier");

        lItemTable[134] = new Item();
        lItemTable[134].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        lItemTable[135] = new Item();
        lItemTable[135].setParameter(ConfigParam.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        int length = lItemTable.length;

        // The array is returned as built, with all 136 slots non-null and the sections in fixed
        // order: DALI groups, device short addresses, misc, registration, broadcaster, scanner,
        // power amplifier.
        return lItemTable;
    }
}
