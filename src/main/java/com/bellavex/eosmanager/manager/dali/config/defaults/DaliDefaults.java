/*
 * Builds a fixed, ordered table of DALI bridge settings as an array of Items.Item entries,
 * returned from a single call. Each entry is one of two kinds: an entry given only a label, or an
 * entry configured with a DeviceConfigKey, an Items.ItemType and a UserLevel. Each labelled entry
 * is followed by the configured entries of its section, so the position of an entry in the array
 * carries the grouping. The table opens with 24 slots for bridge-wide sections, followed by 30
 * three-slot blocks for devices 1 to 30. No state is kept between calls, and no call order is
 * required.
 */
package com.bellavex.eosmanager.manager.dali.config.defaults;

import com.bellavex.eosmanager.eos.deviceinfo.DeviceConfigKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Declares no fields and keeps no instance state. Its one static method is the only entry point,
 * so callers use it without creating an instance.
 */
public class DaliDefaults
{
    /**
     * Returns a new 114-slot array on every call, filled by plain sequential assignment with no
     * loop, lookup or branch. Every Items.Item is created inside the call, so two calls never
     * share entry objects, and a caller may change what it receives without affecting other
     * callers. The method takes no input, so it has no null, empty or out-of-range case to handle,
     * and its result depends only on the constants used below.
     */
    public static Items.Item[] buildDefaults()
    {
        // The length must match the number of slots filled below. Java fills a new object array
        // with null, so a slot left unassigned would reach the caller as null, and assigning index
        // 114 or higher throws ArrayIndexOutOfBoundsException. The count splits as 24 header slots
        // plus 30 device blocks of 3 slots, 24 + 30 × 3 = 114. Adding one setting to every device
        // block would make it 24 + 30 × 4 = 144.
        Items.Item [] items = new Items.Item[114];

        // Slot 0 is a label-only entry that opens the bridge mode section. That section has
        // exactly one configured entry after it.
        items[0] = new Items.Item();
        items[0].setLabel("Dali Bridge Mode");

        items[1] = new Items.Item();
        // This is the only entry in the table given UserLevel.BEVER. Every other configured entry
        // uses UserLevel.BASIC, so changing the level of this one setting does not affect the
        // rest.
        items[1].configure( DeviceConfigKey.DEVICE_CONF_BRIDGE_MODE_CONTROL_DEVICE, Items.ItemType.BOOLEAN_ITEM, UserLevel.BEVER );

        // Slots 2 to 5 form the EOS to Dali section: a label followed by three configured entries,
        // each of a different item type.
        items[2] = new Items.Item();
        items[2].setLabel("EOS to Dali");

        items[3] = new Items.Item();
        // Uses the group bitmask type. The Dali to EOS section at slot 17 uses the network bitmask
        // type in the matching position.
        items[3].configure( DeviceConfigKey.DEVICE_CONF_EOS_TO_DALI_GROUPS_TO_INFORM, Items.ItemType.BITS_GROUPS, UserLevel.BASIC );

        items[4] = new Items.Item();
        items[4].configure( DeviceConfigKey.DEVICE_CONF_EOS_TO_DALI_REPEAT_COMMAND, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[5] = new Items.Item();
        items[5].configure( DeviceConfigKey.DEVICE_CONF_EOS_TO_DALI_LEVEL_LOGARITHMIC, Items.ItemType.BOOLEAN_ITEM, UserLevel.BASIC );

        items[6] = new Items.Item();
        // The base output section is a label plus a single percentage entry, so it spans only
        // slots 6 and 7.
        items[6].setLabel("EOS to Dali: Base output");

        items[7] = new Items.Item();
        items[7].configure( DeviceConfigKey.DEVICE_CONF_POWER_LEVEL_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.BASIC );

        items[8] = new Items.Item();
        // Slots 8 to 13 are a label followed by five entries. The time and percentage pairs at
        // 9–10 and 12–13 have the same two types in the same order, with the boolean at 11 placed
        // between them.
        items[8].setLabel("EOS to Dali: External motion interpretation");

        items[9] = new Items.Item();
        items[9].configure( DeviceConfigKey.DEVICE_CONF_MOTION_TIME_TO_DIM_S, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[10] = new Items.Item();
        items[10].configure( DeviceConfigKey.DEVICE_CONF_MOTION_DIM_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.BASIC );

        items[11] = new Items.Item();
        items[11].configure( DeviceConfigKey.DEVICE_CONF_MOTION_USE_DEEPDIM, Items.ItemType.BOOLEAN_ITEM, UserLevel.BASIC );

        items[12] = new Items.Item();
        items[12].configure( DeviceConfigKey.DEVICE_CONF_MOTION_TIME_TO_DEEPDIM_S, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[13] = new Items.Item();
        items[13].configure( DeviceConfigKey.DEVICE_CONF_MOTION_DEEPDIM_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.BASIC );

        items[14] = new Items.Item();
        // Slots 14 to 19 open the Dali to EOS direction. After the label come five configured
        // entries of five different item types.
        items[14].setLabel("Dali to EOS");

        items[15] = new Items.Item();
        items[15].configure( DeviceConfigKey.DEVICE_CONF_STARTUP_PERC, Items.ItemType.NP_PERC_ONLY, UserLevel.BASIC );

        items[16] = new Items.Item();
        items[16].configure( DeviceConfigKey.DEVICE_CONF_DALI_TO_EOS_LEVEL_LOGARITHMIC, Items.ItemType.BOOLEAN_ITEM, UserLevel.BASIC );

        items[17] = new Items.Item();
        items[17].configure( DeviceConfigKey.DEVICE_CONF_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.BASIC );

        items[18] = new Items.Item();
        // Unlike the TIME_SEC entries elsewhere in the table, this interval uses NP_TIME100MS, so
        // its unit differs from the other time entries.
        items[18].configure( DeviceConfigKey.DEVICE_CONF_SEND_NEW_PERC_INTERVAL_100MS, Items.ItemType.NP_TIME100MS, UserLevel.BASIC );

        items[19] = new Items.Item();
        items[19].configure( DeviceConfigKey.DEVICE_CONF_NR_HOPS, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[20] = new Items.Item();
        // The broadcast block takes four slots, 20 to 23, because it has an enabled flag before
        // its validity and maintain-frequency entries. None of the numbered blocks after it has
        // that flag. Its label names it device 0, so numbering for the blocks that follow starts
        // at device 1.
        items[20].setLabel("Dali to EOS Broadcast (Device 0)");

        items[21] = new Items.Item();
        items[21].configure( DeviceConfigKey.DEVICE_CONF_BROADCAST_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.BASIC );

        items[22] = new Items.Item();
        items[22].configure( DeviceConfigKey.DEVICE_CONF_BROADCAST_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[23] = new Items.Item();
        items[23].configure( DeviceConfigKey.DEVICE_CONF_BROADCAST_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[24] = new Items.Item();
        // From here on, every block uses three slots: a label, a TIME_SEC validity entry and an
        // NP_AMOUNT0_20 maintain-frequency entry. For device n the label sits at index 21 + 3n,
        // validity at 22 + 3n and frequency at 23 + 3n. For n = 1 that gives 24, 25 and 26.
        items[24].setLabel("Dali to EOS Group 1 (Device 1)");

        items[25] = new Items.Item();
        // The key names carry the device number. Each key used here is a valid constant, so the
        // compiler cannot catch a block copied with the wrong number. Only the label text, the key
        // suffix and the index formula keep a block consistent.
        items[25].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE1_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[26] = new Items.Item();
        items[26].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE1_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[27] = new Items.Item();
        items[27].setLabel("Dali to EOS Group 2 (Device 2)");

        items[28] = new Items.Item();
        items[28].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE2_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[29] = new Items.Item();
        items[29].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE2_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[30] = new Items.Item();
        items[30].setLabel("Dali to EOS Group 3 (Device 3)");

        items[31] = new Items.Item();
        items[31].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE3_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[32] = new Items.Item();
        items[32].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE3_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[33] = new Items.Item();
        items[33].setLabel("Dali to EOS Group 4 (Device 4)");

        items[34] = new Items.Item();
        items[34].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE4_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[35] = new Items.Item();
        items[35].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE4_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[36] = new Items.Item();
        items[36].setLabel("Dali to EOS Group 5 (Device 5)");

        items[37] = new Items.Item();
        items[37].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE5_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[38] = new Items.Item();
        items[38].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE5_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[39] = new Items.Item();
        // Worked check for device 6: 21 + 3 × 6 = 39, so the label is at 39, validity at 40 and
        // frequency at 41, matching the assignments here.
        items[39].setLabel("Dali to EOS Group 6 (Device 6)");

        items[40] = new Items.Item();
        items[40].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE6_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[41] = new Items.Item();
        items[41].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE6_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[42] = new Items.Item();
        items[42].setLabel("Dali to EOS Group 7 (Device 7)");

        items[43] = new Items.Item();
        items[43].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE7_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[44] = new Items.Item();
        items[44].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE7_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[45] = new Items.Item();
        items[45].setLabel("Dali to EOS Group 8 (Device 8)");

        items[46] = new Items.Item();
        items[46].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE8_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[47] = new Items.Item();
        items[47].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE8_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[48] = new Items.Item();
        items[48].setLabel("Dali to EOS Group 9 (Device 9)");

        items[49] = new Items.Item();
        items[49].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE9_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[50] = new Items.Item();
        items[50].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE9_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[51] = new Items.Item();
        // Device 10 follows the same layout: 21 + 30 = 51 for the label, with its two settings at
        // 52 and 53.
        items[51].setLabel("Dali to EOS Group 10 (Device 10)");

        items[52] = new Items.Item();
        items[52].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE10_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[53] = new Items.Item();
        items[53].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE10_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[54] = new Items.Item();
        items[54].setLabel("Dali to EOS Group 11 (Device 11)");

        items[55] = new Items.Item();
        items[55].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE11_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[56] = new Items.Item();
        items[56].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE11_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[57] = new Items.Item();
        items[57].setLabel("Dali to EOS Group 12 (Device 12)");

        items[58] = new Items.Item();
        items[58].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE12_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[59] = new Items.Item();
        items[59].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE12_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[60] = new Items.Item();
        items[60].setLabel("Dali to EOS Group 13 (Device 13)");

        items[61] = new Items.Item();
        items[61].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE13_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[62] = new Items.Item();
        items[62].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE13_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[63] = new Items.Item();
        // Device 14 has its label at 21 + 42 = 63. The group number and the device number in each
        // label are always equal in this table.
        items[63].setLabel("Dali to EOS Group 14 (Device 14)");

        items[64] = new Items.Item();
        items[64].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE14_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[65] = new Items.Item();
        items[65].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE14_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[66] = new Items.Item();
        items[66].setLabel("Dali to EOS Group 15 (Device 15)");

        items[67] = new Items.Item();
        items[67].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE15_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[68] = new Items.Item();
        items[68].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE15_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[69] = new Items.Item();
        // Device 16 falls at 21 + 48 = 69. Inserting a new entry anywhere above this point would
        // shift every later index by hand, because each position is written out rather than
        // computed.
        items[69].setLabel("Dali to EOS Group 16 (Device 16)");

        items[70] = new Items.Item();
        items[70].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE16_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[71] = new Items.Item();
        items[71].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE16_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[72] = new Items.Item();
        items[72].setLabel("Dali to EOS Group 17 (Device 17)");

        items[73] = new Items.Item();
        items[73].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE17_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[74] = new Items.Item();
        items[74].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE17_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[75] = new Items.Item();
        items[75].setLabel("Dali to EOS Group 18 (Device 18)");

        items[76] = new Items.Item();
        items[76].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE18_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[77] = new Items.Item();
        items[77].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE18_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[78] = new Items.Item();
        items[78].setLabel("Dali to EOS Group 19 (Device 19)");

        items[79] = new Items.Item();
        items[79].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE19_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[80] = new Items.Item();
        items[80].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE19_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[81] = new Items.Item();
        // Device 20 starts at 21 + 60 = 81, so its settings occupy 82 and 83.
        items[81].setLabel("Dali to EOS Group 20 (Device 20)");

        items[82] = new Items.Item();
        items[82].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE20_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[83] = new Items.Item();
        items[83].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE20_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[84] = new Items.Item();
        items[84].setLabel("Dali to EOS Group 21 (Device 21)");

        items[85] = new Items.Item();
        items[85].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE21_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[86] = new Items.Item();
        items[86].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE21_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[87] = new Items.Item();
        items[87].setLabel("Dali to EOS Group 22 (Device 22)");

        items[88] = new Items.Item();
        items[88].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE22_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[89] = new Items.Item();
        items[89].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE22_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[90] = new Items.Item();
        items[90].setLabel("Dali to EOS Group 23 (Device 23)");

        items[91] = new Items.Item();
        items[91].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE23_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[92] = new Items.Item();
        items[92].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE23_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[93] = new Items.Item();
        // Device 24 starts at 21 + 72 = 93. Its validity and frequency entries use the LOGDEVICE24
        // keys at 94 and 95.
        items[93].setLabel("Dali to EOS Group 24 (Device 24)");

        items[94] = new Items.Item();
        items[94].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE24_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[95] = new Items.Item();
        items[95].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE24_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[96] = new Items.Item();
        items[96].setLabel("Dali to EOS Group 25 (Device 25)");

        items[97] = new Items.Item();
        items[97].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE25_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[98] = new Items.Item();
        items[98].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE25_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[99] = new Items.Item();
        items[99].setLabel("Dali to EOS Group 26 (Device 26)");

        items[100] = new Items.Item();
        items[100].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE26_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[101] = new Items.Item();
        items[101].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE26_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[102] = new Items.Item();
        items[102].setLabel("Dali to EOS Group 27 (Device 27)");

        items[103] = new Items.Item();
        items[103].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE27_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[104] = new Items.Item();
        items[104].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE27_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[105] = new Items.Item();
        // Device 28 starts at 21 + 84 = 105. Only two blocks remain after this one.
        items[105].setLabel("Dali to EOS Group 28 (Device 28)");

        items[106] = new Items.Item();
        items[106].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE28_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[107] = new Items.Item();
        items[107].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE28_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[108] = new Items.Item();
        items[108].setLabel("Dali to EOS Group 29 (Device 29)");

        items[109] = new Items.Item();
        items[109].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE29_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[110] = new Items.Item();
        items[110].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE29_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        items[111] = new Items.Item();
        // The last block, device 30, starts at 21 + 90 = 111. Its frequency entry at 23 + 90 = 113
        // fills the final slot, which is length − 1.
        items[111].setLabel("Dali to EOS Group 30 (Device 30)");

        items[112] = new Items.Item();
        items[112].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE30_VALIDITY_SEC, Items.ItemType.TIME_SEC, UserLevel.BASIC );

        items[113] = new Items.Item();
        // This assignment fills index 113, the last valid index. Any further entry needs the array
        // length above raised first.
        items[113].configure( DeviceConfigKey.DEVICE_CONF_LOGDEVICE30_MAINTAIN_PERC_FREQ, Items.ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        int nrItems = items.length;

        // The array is returned as built, with no copy, filter or reordering. The caller therefore
        // receives the entries in exactly the slot order assigned above, with every slot non-null.
        return items;

    }
}
