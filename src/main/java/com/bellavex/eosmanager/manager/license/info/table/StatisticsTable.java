/*
 * Builds the fixed, ordered rows of a statistics table as an array of Items.Item, in which heading
 * rows mark where a section starts and stat rows are each bound to one EosStatField. The single
 * static method fills the array slot by slot with hard-coded indices, so the array size and the
 * index layout must be kept in step by hand. Every stat row is given the same item type,
 * STAT_NORMAL, and the same level, UserLevel.BEVER. No state is shared between calls, because each
 * call builds new objects.
 */
package com.bellavex.eosmanager.manager.license.info.table;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Serves only as a holder for the static factory below; it has no fields, and nothing in it needs
 * an instance.
 */
public class StatisticsTable {
    /**
     * Builds the statistics rows: a "Connectivity" section with the stats of
     * neighbours 0 to 9, followed by an "Authentication" section.
     * @return the rows in display order
     */
    public static Items.Item[] createItems(){
        // The size 46 is 1 heading, plus 10 neighbours times 3 stats (30), plus 1 heading, plus 4
        // counters, plus 10 auth results: 1 + 30 + 1 + 4 + 10 = 46. If a row is added without
        // raising this size, the write throws ArrayIndexOutOfBoundsException. If a slot is left
        // unassigned, that slot stays null in the returned array.
        Items.Item[] items = new Items.Item[46];

        // Slot 0 calls only setLabel and never setStat, which turns it into the heading for the
        // rows that follow.
        items[0] = new Items.Item();
        items[0].setLabel("Connectivity");

        items[1] = new Items.Item();
        // Neighbour n fills slots 1+3n to 3+3n, always in the order device id, average RSSI,
        // packets received. For example, neighbour 4 gives 1+12 = 13, 14 and 15, which match the
        // slots used further down.
        items[1].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[2] = new Items.Item();
        items[2].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[3] = new Items.Item();
        items[3].setStat(EosStatField.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[4] = new Items.Item();
        items[4].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[5] = new Items.Item();
        items[5].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[6] = new Items.Item();
        items[6].setStat(EosStatField.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[7] = new Items.Item();
        items[7].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[8] = new Items.Item();
        items[8].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[9] = new Items.Item();
        items[9].setStat(EosStatField.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[10] = new Items.Item();
        // Neighbour 3 follows the same rule as the other neighbours: 1+9 = 10, then 11 and 12.
        items[10].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[11] = new Items.Item();
        items[11].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[12] = new Items.Item();
        items[12].setStat(EosStatField.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[13] = new Items.Item();
        items[13].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[14] = new Items.Item();
        items[14].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[15] = new Items.Item();
        items[15].setStat(EosStatField.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[16] = new Items.Item();
        items[16].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[17] = new Items.Item();
        items[17].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[18] = new Items.Item();
        items[18].setStat(EosStatField.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[19] = new Items.Item();
        items[19].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[20] = new Items.Item();
        items[20].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[21] = new Items.Item();
        items[21].setStat(EosStatField.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[22] = new Items.Item();
        items[22].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[23] = new Items.Item();
        items[23].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[24] = new Items.Item();
        items[24].setStat(EosStatField.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[25] = new Items.Item();
        items[25].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[26] = new Items.Item();
        items[26].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[27] = new Items.Item();
        items[27].setStat(EosStatField.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[28] = new Items.Item();
        // Neighbour 9 ends at slot 3+27 = 30, the last slot before the second heading. Adding an
        // eleventh neighbour would move every later index up by three.
        items[28].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[29] = new Items.Item();
        items[29].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[30] = new Items.Item();
        items[30].setStat(EosStatField.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);



        // The second heading sits at 31, directly after the last neighbour row, and starts the
        // authentication group.
        items[31] = new Items.Item();
        items[31].setLabel("Authentication");

        items[32] = new Items.Item();
        // The four SEC counters take slots 32 to 35, in the order added, removed, authorized, then
        // EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE.
        items[32].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[33] = new Items.Item();
        items[33].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[34] = new Items.Item();
        items[34].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[35] = new Items.Item();
        items[35].setStat(EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[36] = new Items.Item();
        // Auth result k is placed at slot 36+k. For example, result 0 lands at 36 and result 9
        // lands at 45, the final slot of the 46-element array, so this group fills the array
        // exactly.
        items[36].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[37] = new Items.Item();
        items[37].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[38] = new Items.Item();
        items[38].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[39] = new Items.Item();
        items[39].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[40] = new Items.Item();
        items[40].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[41] = new Items.Item();
        items[41].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[42] = new Items.Item();
        items[42].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[43] = new Items.Item();
        items[43].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[44] = new Items.Item();
        items[44].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[45] = new Items.Item();
        items[45].setStat(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        int length = items.length;
        // No array is cached, so each call returns new Item objects. A caller can change the rows
        // it receives without affecting what later calls return.
        return items;
    }

}
