/*
 * Builds the fixed list of settings entries as an array of 134 Items.Item objects. Each entry is
 * either a section heading set with setLabel or a parameter entry set with setParameter from a
 * configuration key, an Items.ItemType and a UserLevel. The order is: an "EOS" heading with two
 * ConfigParam entries, an "EOS to Dali" heading with six DeviceConfigKey entries, a broadcast
 * heading with three, then thirty numbered groups of one heading and three entries each. The
 * single static method keeps no state, and every call builds a new array of new items, so what one
 * caller does to its result cannot reach what a later call returns.
 */
package com.bellavex.eosmanager.manager.columns;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.deviceinfo.DeviceConfigKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds only the static builder and declares no fields, so nothing is shared between calls or
 * threads through this class.
 */
public class DefaultSettings {



    /**
     * Fills every slot from 0 to 133 in ascending order and returns the array, so no slot is left
     * null. Each item gets exactly one setter call after construction. Headings and parameter
     * entries share one type and differ only in which setter was called, so code reading the array
     * must tell them apart by that and not by a fixed position.
     */
    public static Items.Item[] buildDefaultSettings() {

        // The size must match the slots filled below. The first three sections take 1 + 2, 1 + 6
        // and 1 + 3 slots, giving 14, and thirty groups of 4 give 120, for 134 in all. If a group
        // is added without raising this by 4, the first new index throws
        // ArrayIndexOutOfBoundsException. If the size is raised without filling the new slots, the
        // array ends with null entries.
        Items.Item[] items = new Items.Item[134];

        // EOS
        items[0] = new Items.Item();
        // Index 0 is a heading only and carries a label but no configuration key, item type or
        // user level.
        items[0].setLabel("EOS");

        // Network ID
        items[1] = new Items.Item();
        // Indices 1 and 2 are the only entries keyed by ConfigParam, and every later parameter
        // entry passes a DeviceConfigKey. So setParameter is called with keys of both kinds, and
        // moving an entry between sections may mean changing which key type it uses.
        items[1].setParameter(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, Items.ItemType.NP_NETWORKID, UserLevel.ADVANCED);

        // External Antenna
        items[2] = new Items.Item();
        // Every parameter entry in the array passes UserLevel.ADVANCED and none uses another
        // level, so giving a single entry a different level means editing only its own call.
        items[2].setParameter(ConfigParam.EOS_CONF_PA_USE_EXTERNAL_ANT, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        // EOS to Dali
        items[3] = new Items.Item();
        items[3].setLabel("EOS to Dali");

        // Attended Timeout
        items[4] = new Items.Item();
        // Index 4 is the only entry that uses Items.ItemType.TIME_MIN. The other parameter entries
        // use NP_NETWORKID at index 1, BOOLEAN_ITEM at indices 2, 6, 8 and 9, or NP_AMOUNT0_20
        // everywhere else.
        items[4].setParameter(DeviceConfigKey.DEVICE_CONF_ATTENDED_TIMEOUT_MIN, Items.ItemType.TIME_MIN, UserLevel.ADVANCED);

        // Motion Priority
        items[5] = new Items.Item();
        // In this section the item type alternates: indices 5 and 7 use NP_AMOUNT0_20, and indices
        // 6, 8 and 9 use BOOLEAN_ITEM. A new entry placed here has to pick its type by hand rather
        // than by following one pattern.
        items[5].setParameter(DeviceConfigKey.DEVICE_CONF_MOTION_PRIORITY, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Sensors use max with equal priority
        items[6] = new Items.Item();
        items[6].setParameter(DeviceConfigKey.DEVICE_CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        // External Level Same Priority Behaviour
        items[7] = new Items.Item();
        items[7].setParameter(DeviceConfigKey.DEVICE_CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Always use latest
        items[8] = new Items.Item();
        items[8].setParameter(DeviceConfigKey.DEVICE_CONF_EXT_LEVEL_ALWAYS_USE_LATEST, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        // Ignore Mapping IE Broadcast
        items[9] = new Items.Item();
        items[9].setParameter(DeviceConfigKey.DEVICE_CONF_IGNORE_MAPPING_IE_BROADCAST, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        // Dali to EOS (Broadcast)
        items[10] = new Items.Item();
        // Index 10 opens the broadcast section. Its entries at 11, 12 and 13 use the BROADCAST
        // keys in the same order that every numbered group below repeats: inform type, then set-to
        // priority, then level type.
        items[10].setLabel("Dali to EOS (Broadcast)");

        // Broadcast Inform Type
        items[11] = new Items.Item();
        items[11].setParameter(DeviceConfigKey.DEVICE_CONF_BROADCAST_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Broadcast SetTo Priority
        items[12] = new Items.Item();
        items[12].setParameter(DeviceConfigKey.DEVICE_CONF_BROADCAST_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Broadcast Level Type
        items[13] = new Items.Item();
        items[13].setParameter(DeviceConfigKey.DEVICE_CONF_BROADCAST_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 1
        items[14] = new Items.Item();
        // Group headings sit at index 14 + 4 × (n − 1). Group 1 is at 14, group 2 at 18 and group
        // 30 at 14 + 116 = 130. The key number in LOGDEVICEn and the number in the heading text
        // are written by hand in each block, so the two must be kept in step when blocks are
        // copied or reordered.
        items[14].setLabel("Dali to EOS Group 1");

        // Inform Type
        items[15] = new Items.Item();
        // Within a group, offset 1 from the heading holds INFORM_TYPE, offset 2 SETTO_PRIO and
        // offset 3 LEVEL_TYPE. For group 1 the heading is at 14, so these are indices 15, 16 and
        // 17.
        items[15].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE1_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[16] = new Items.Item();
        items[16].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE1_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[17] = new Items.Item();
        items[17].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE1_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 2
        items[18] = new Items.Item();
        items[18].setLabel("Dali to EOS Group 2");

        // Inform Type
        items[19] = new Items.Item();
        items[19].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE2_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[20] = new Items.Item();
        items[20].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE2_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[21] = new Items.Item();
        items[21].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE2_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 3
        items[22] = new Items.Item();
        items[22].setLabel("Dali to EOS Group 3");

        // Inform Type
        items[23] = new Items.Item();
        items[23].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE3_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[24] = new Items.Item();
        items[24].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE3_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[25] = new Items.Item();
        items[25].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE3_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 4
        items[26] = new Items.Item();
        items[26].setLabel("Dali to EOS Group 4");

        // Inform Type
        items[27] = new Items.Item();
        items[27].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE4_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[28] = new Items.Item();
        items[28].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE4_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[29] = new Items.Item();
        items[29].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE4_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 5
        items[30] = new Items.Item();
        // Group 5 starts at 14 + 4 × 4 = 30. Its LOGDEVICE5 entries fill indices 31 to 33, and the
        // next heading falls at 34.
        items[30].setLabel("Dali to EOS Group 5");

        // Inform Type
        items[31] = new Items.Item();
        items[31].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE5_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[32] = new Items.Item();
        items[32].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE5_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[33] = new Items.Item();
        items[33].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE5_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 6
        items[34] = new Items.Item();
        items[34].setLabel("Dali to EOS Group 6");

        // Inform Type
        items[35] = new Items.Item();
        items[35].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE6_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[36] = new Items.Item();
        items[36].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE6_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[37] = new Items.Item();
        items[37].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE6_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 7
        items[38] = new Items.Item();
        items[38].setLabel("Dali to EOS Group 7");

        // Inform Type
        items[39] = new Items.Item();
        items[39].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE7_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[40] = new Items.Item();
        items[40].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE7_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[41] = new Items.Item();
        items[41].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE7_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 8
        items[42] = new Items.Item();
        // Group 8 starts at 14 + 4 × 7 = 42, with its LOGDEVICE8 entries at indices 43 to 45.
        items[42].setLabel("Dali to EOS Group 8");

        // Inform Type
        items[43] = new Items.Item();
        items[43].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE8_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[44] = new Items.Item();
        items[44].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE8_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[45] = new Items.Item();
        items[45].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE8_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 9
        items[46] = new Items.Item();
        items[46].setLabel("Dali to EOS Group 9");

        // Inform Type
        items[47] = new Items.Item();
        items[47].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE9_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[48] = new Items.Item();
        items[48].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE9_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[49] = new Items.Item();
        items[49].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE9_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 10
        items[50] = new Items.Item();
        // Group 10 starts at 14 + 4 × 9 = 50, with its LOGDEVICE10 entries at indices 51 to 53.
        // From here the key names carry two-digit numbers, but the index rule does not change.
        items[50].setLabel("Dali to EOS Group 10");

        // Inform Type
        items[51] = new Items.Item();
        items[51].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE10_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[52] = new Items.Item();
        items[52].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE10_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[53] = new Items.Item();
        items[53].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE10_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 11
        items[54] = new Items.Item();
        items[54].setLabel("Dali to EOS Group 11");

        // Inform Type
        items[55] = new Items.Item();
        items[55].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE11_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[56] = new Items.Item();
        items[56].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE11_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[57] = new Items.Item();
        items[57].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE11_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 12
        items[58] = new Items.Item();
        items[58].setLabel("Dali to EOS Group 12");

        // Inform Type
        items[59] = new Items.Item();
        items[59].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE12_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[60] = new Items.Item();
        items[60].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE12_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[61] = new Items.Item();
        items[61].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE12_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 13
        items[62] = new Items.Item();
        // Group 13 starts at 14 + 4 × 12 = 62, with its LOGDEVICE13 entries at indices 63 to 65.
        items[62].setLabel("Dali to EOS Group 13");

        // Inform Type
        items[63] = new Items.Item();
        items[63].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE13_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[64] = new Items.Item();
        items[64].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE13_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[65] = new Items.Item();
        items[65].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE13_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 14
        items[66] = new Items.Item();
        items[66].setLabel("Dali to EOS Group 14");

        // Inform Type
        items[67] = new Items.Item();
        items[67].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE14_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[68] = new Items.Item();
        items[68].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE14_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[69] = new Items.Item();
        items[69].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE14_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 15
        items[70] = new Items.Item();
        // Group 15 starts at 14 + 4 × 14 = 70. It is the midpoint of the thirty groups, with
        // fifteen blocks filled before it and fifteen including it to the end.
        items[70].setLabel("Dali to EOS Group 15");

        // Inform Type
        items[71] = new Items.Item();
        items[71].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE15_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[72] = new Items.Item();
        items[72].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE15_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[73] = new Items.Item();
        items[73].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE15_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 16
        items[74] = new Items.Item();
        items[74].setLabel("Dali to EOS Group 16");

        // Inform Type
        items[75] = new Items.Item();
        items[75].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE16_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[76] = new Items.Item();
        items[76].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE16_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[77] = new Items.Item();
        items[77].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE16_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 17
        items[78] = new Items.Item();
        items[78].setLabel("Dali to EOS Group 17");

        // Inform Type
        items[79] = new Items.Item();
        items[79].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE17_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[80] = new Items.Item();
        items[80].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE17_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[81] = new Items.Item();
        items[81].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE17_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 18
        items[82] = new Items.Item();
        // Group 18 starts at 14 + 4 × 17 = 82, with its LOGDEVICE18 entries at indices 83 to 85.
        items[82].setLabel("Dali to EOS Group 18");

        // Inform Type
        items[83] = new Items.Item();
        items[83].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE18_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[84] = new Items.Item();
        items[84].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE18_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[85] = new Items.Item();
        items[85].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE18_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 19
        items[86] = new Items.Item();
        items[86].setLabel("Dali to EOS Group 19");

        // Inform Type
        items[87] = new Items.Item();
        items[87].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE19_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[88] = new Items.Item();
        items[88].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE19_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[89] = new Items.Item();
        items[89].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE19_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 20
        items[90] = new Items.Item();
        // Group 20 starts at 14 + 4 × 19 = 90, with its LOGDEVICE20 entries at indices 91 to 93.
        items[90].setLabel("Dali to EOS Group 20");

        // Inform Type
        items[91] = new Items.Item();
        items[91].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE20_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[92] = new Items.Item();
        items[92].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE20_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[93] = new Items.Item();
        items[93].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE20_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 21
        items[94] = new Items.Item();
        items[94].setLabel("Dali to EOS Group 21");

        // Inform Type
        items[95] = new Items.Item();
        items[95].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE21_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[96] = new Items.Item();
        items[96].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE21_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[97] = new Items.Item();
        items[97].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE21_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 22
        items[98] = new Items.Item();
        items[98].setLabel("Dali to EOS Group 22");

        // Inform Type
        items[99] = new Items.Item();
        items[99].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE22_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[100] = new Items.Item();
        items[100].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE22_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[101] = new Items.Item();
        items[101].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE22_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 23
        items[102] = new Items.Item();
        // Group 23 starts at 14 + 4 × 22 = 102, with its LOGDEVICE23 entries at indices 103 to
        // 105.
        items[102].setLabel("Dali to EOS Group 23");

        // Inform Type
        items[103] = new Items.Item();
        items[103].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE23_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[104] = new Items.Item();
        items[104].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE23_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[105] = new Items.Item();
        items[105].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE23_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 24
        items[106] = new Items.Item();
        items[106].setLabel("Dali to EOS Group 24");

        // Inform Type
        items[107] = new Items.Item();
        items[107].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE24_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[108] = new Items.Item();
        items[108].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE24_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[109] = new Items.Item();
        items[109].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE24_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 25
        items[110] = new Items.Item();
        // Group 25 starts at 14 + 4 × 24 = 110, with its LOGDEVICE25 entries at indices 111 to
        // 113.
        items[110].setLabel("Dali to EOS Group 25");

        // Inform Type
        items[111] = new Items.Item();
        // This is offset 1 in group 25, so 110 + 1 = 111. Like every inform-type entry in the
        // groups, it uses NP_AMOUNT0_20 with ADVANCED.
        items[111].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE25_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[112] = new Items.Item();
        items[112].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE25_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[113] = new Items.Item();
        items[113].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE25_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 26
        items[114] = new Items.Item();
        items[114].setLabel("Dali to EOS Group 26");

        // Inform Type
        items[115] = new Items.Item();
        items[115].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE26_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[116] = new Items.Item();
        items[116].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE26_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[117] = new Items.Item();
        items[117].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE26_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 27
        items[118] = new Items.Item();
        items[118].setLabel("Dali to EOS Group 27");

        // Inform Type
        items[119] = new Items.Item();
        items[119].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE27_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[120] = new Items.Item();
        items[120].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE27_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[121] = new Items.Item();
        items[121].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE27_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 28
        items[122] = new Items.Item();
        // Group 28 starts at 14 + 4 × 27 = 122, with its LOGDEVICE28 entries at indices 123 to
        // 125.
        items[122].setLabel("Dali to EOS Group 28");

        // Inform Type
        items[123] = new Items.Item();
        items[123].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE28_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[124] = new Items.Item();
        items[124].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE28_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[125] = new Items.Item();
        items[125].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE28_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 29
        items[126] = new Items.Item();
        items[126].setLabel("Dali to EOS Group 29");

        // Inform Type
        items[127] = new Items.Item();
        items[127].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE29_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[128] = new Items.Item();
        items[128].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE29_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[129] = new Items.Item();
        items[129].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE29_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Dali to EOS Group 30
        items[130] = new Items.Item();
        // Group 30 is the last block and starts at 14 + 4 × 29 = 130. Its three entries take
        // indices 131 to 133, which uses up the array exactly.
        items[130].setLabel("Dali to EOS Group 30");

        // Inform Type
        items[131] = new Items.Item();
        items[131].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE30_INFORM_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // SetTo Prio
        items[132] = new Items.Item();
        items[132].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE30_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Level Type
        items[133] = new Items.Item();
        // Index 133 is length − 1 for the 134-slot array, so this is the final slot. Any further
        // entry needs a larger array above.
        items[133].setParameter(DeviceConfigKey.DEVICE_CONF_LOGDEVICE30_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        int length = items.length;
        // The caller receives the same array object that was filled here, with all 134 slots set.
        // Because a new array is built on each call, changing an element in one result does not
        // affect the result of another call.
        return items;
    }
}
