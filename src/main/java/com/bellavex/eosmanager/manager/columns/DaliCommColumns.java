/*
 * Builds a fresh array of 28 Item entries for showing current-parameter values in two groups: a
 * "Dali communication" label followed by six UART-related counters, then an "EOS Communication"
 * label followed by twenty more parameters. Each entry is created empty and then set up in place,
 * either with a label text or with a CurrentParameter, an item type and a user level. The array
 * order is the display order. Every call creates new Item objects, so callers never share
 * instances and may change them freely.
 */
package com.bellavex.eosmanager.manager.columns;

import com.bellavex.eosmanager.eos.deviceinfo.CurrentParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DaliCommColumns {

    /**
     * The length of the returned array is fixed by the initializer below, so every index written
     * in this method must stay below 28.
     */
    public static Item [] getColumns() {
        // One default Item per slot, for indices 0 to 27. Adding a parameter below also means
        // adding another new Item() here. Otherwise the extra index throws
        // ArrayIndexOutOfBoundsException each time this method runs.
        Item [] columns = {
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                };

        // Index 0 carries only a label and no parameter. It opens the first group, which runs
        // through index 6.
        columns[0].setLabel("Dali communication");
        // Every parameter entry in this method uses ItemType.CURR_NORMAL and UserLevel.BEVER. Only
        // the CurrentParameter differs from slot to slot, so changing the visibility level or item
        // type means editing each line.
        columns[1].setParameter(CurrentParameter.DEVICE_CURR_UART_RX_BYTES, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[2].setParameter(CurrentParameter.DEVICE_CURR_UART_TX_BYTES, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[3].setParameter(CurrentParameter.DEVICE_CURR_UART_FRAMING_ERRORS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[4].setParameter(CurrentParameter.DEVICE_CURR_UART_TIMING_ERRORS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[5].setParameter(CurrentParameter.DEVICE_CURR_UART_COLLISIONS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[6].setParameter(CurrentParameter.DEVICE_CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        // The second group label sits at index 7. Its parameters fill indices 8 to 27, which is
        // the last slot of the array, so there is no spare room for more entries.
        columns[7].setLabel("EOS Communication");
        columns[8].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_ENABLE_DALI_DEVICE_SEND, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[9].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_DISABLE_DALI_DEVICE_SEND, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[10].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_READ_COUNTERS_SEND, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[11].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_READ_SHORT_ADDRESS_SEND, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[12].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_SET_SHORT_SEND, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[13].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_READ_GROUPS_SEND, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[14].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_SET_GROUPS_SEND, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[15].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_SET_BRIDGE_MODE_SEND, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[16].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_TRANSMIT_DALI_PACKET_SEND, ItemType.CURR_NORMAL, UserLevel.BEVER);
        // Unlike the send counters just before it, this entry and the following ones up to index
        // 26 carry parsed or received counts. Index 27 holds the parsing-reset counter.
        columns[17].setParameter(CurrentParameter.DEVICE_CURR_UART_PACKETS_PARSED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[18].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_SET_LEVEL_DIRECT_BROADCAST_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[19].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_SET_LEVEL_DIRECT_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[20].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_GET_COUNTERS_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[21].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_GET_SHORT_ADDRESS_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[22].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_GET_GROUPS_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[23].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_ENABLE_DEVICE_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[24].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_DISABLE_DEVICE_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[25].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_UART_ERROR_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[26].setParameter(CurrentParameter.DEVICE_CURR_UART_NR_SET_BRIDGE_MODE_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        columns[27].setParameter(CurrentParameter.DEVICE_CURR_NR_UART_PARSING_RESETS, ItemType.CURR_NORMAL, UserLevel.BEVER);

        return columns;
    }
}
