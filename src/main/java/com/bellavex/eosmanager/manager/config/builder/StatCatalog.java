/*
 * Builds the fixed, ordered list of statistic entries that the manager displays, as a fresh array
 * on each call, with no state shared between calls. Each slot receives a new Item, which is then
 * configured in one of two ways. setHeader marks a section label. setup binds the slot to an
 * EosStatField with the STAT_NORMAL type and the BEVER user level. The array order is the display
 * order: a Connectivity header with ten neighbour triples, then an Authentication header with
 * device counters and ten auth results.
 */
package com.bellavex.eosmanager.manager.config.builder;

import static com.bellavex.eosmanager.main.UserLevel.BEVER;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatCatalog {

    //
    // Item Catalog builder
    //
    public static Item[] buildItems() {

        // The size must match the number of entries written below: 1 header + 10 neighbours × 3
        // fields + 1 header + 4 counters + 10 results = 46. Adding an entry without raising this
        // throws ArrayIndexOutOfBoundsException. Removing one leaves a null slot at the end of the
        // returned array.
        Item[] itemList = new Item[46];

        // EOS STAT
        int index = 0;
        // Each entry takes two statements, and their order matters. The first stores a new Item at
        // the current index. The second configures that same slot and then advances index through
        // the post-increment. If the increment moved to the first statement, the configure call
        // would land on the next slot, which is still null, and throw NullPointerException.
        itemList[index] = new Item();
        // The first header sits at index 0 and carries only a label, not a stat field.
        itemList[index++].setHeader("Connectivity");
        itemList[index] = new Item();
        // Neighbour fields come in triples ordered device id, average RSSI, packets received.
        // Neighbour n fills indices 3n+1 to 3n+3. For example, neighbour 0 uses 1–3 and neighbour
        // 9 uses 28–30.
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        // After the 30 neighbour entries, this second header lands at index 31.
        itemList[index++].setHeader("Authentication");
        itemList[index] = new Item();
        // The four device and authorization counters occupy indices 32–35.
        itemList[index++].setup(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        // Auth results 0 through 9 take indices 36–45. Result 9 fills the last slot, so index ends
        // at 46, equal to the array size.
        itemList[index++].setup(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, BEVER);
        itemList[index] = new Item();
        itemList[index++].setup(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, BEVER);

        // At this point length is 46, the same value that index reaches after the last entry, so
        // every slot has been filled.
        int length = itemList.length;

        // Return catalog
        return itemList;

    }

}
