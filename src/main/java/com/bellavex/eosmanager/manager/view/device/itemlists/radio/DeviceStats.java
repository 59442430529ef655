/*
 * Builds a new sixteen-entry Item array of runtime statistics for a radio device, grouped under
 * four labels: Uptime, Startups, AT Mode and UART. The first five entries repeat UptimeStats
 * exactly. The remaining entries draw from RadioCurrent and RadioStat rather than EosStatField,
 * and all of them sit at UserLevel.BEVER.
 */
package com.bellavex.eosmanager.manager.view.device.itemlists.radio;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.radio.RadioCurrent;
import com.bellavex.eosmanager.eos.radio.RadioStat;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceStats {
    public static Item[] createItems() {

        // 16 slots hold 4 labels plus 12 parameters. Inserting an entry means raising this size
        // and shifting every later index.
        Item[] items = new Item[16];

        items[0] = new Item();
        items[0].setLabel("Uptime");
        items[1] = new Item();
        items[1].setParameter(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[2] = new Item();
        items[2].setParameter(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[3] = new Item();
        items[3].setLabel("Startups");
        items[4] = new Item();
        items[4].setParameter(EosStatField.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[5] = new Item();
        items[5].setLabel("AT Mode");
        items[6] = new Item();
        // This is the only current-value entry, typed ItemType.CURR_NORMAL, while every other
        // parameter here uses a STAT_ type.
        items[6].setParameter(RadioCurrent.DEVICE_CURR_IN_AT_MODE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[7] = new Item();
        items[7].setParameter(RadioStat.DEVICE_STAT_NR_OF_TIMES_IN_AT_MODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[8] = new Item();
        // The packet counters from here through index 11 follow the AT Mode label, since no new
        // label is inserted before them.
        items[8].setParameter(RadioStat.DEVICE_STAT_NR_OF_BNET_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[9] = new Item();
        items[9].setParameter(RadioStat.DEVICE_STAT_NR_OF_BNET_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[10] = new Item();
        items[10].setParameter(RadioStat.DEVICE_STAT_NR_OF_BNET_PACKETS_RECEIVED_FOR_ME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[11] = new Item();
        items[11].setParameter(RadioStat.DEVICE_STAT_NR_OF_BNET_PACKETS_RECEIVED_FOR_ME_DROPPED_AT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[12] = new Item();
        items[12].setLabel("UART");
        items[13] = new Item();
        // Three UART counters follow, all typed ItemType.STAT_NORMAL.
        items[13].setParameter(RadioStat.DEVICE_STAT_UART_COMM_ERROR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[14] = new Item();
        items[14].setParameter(RadioStat.DEVICE_STAT_UART_FIFO_ERROR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[15] = new Item();
        items[15].setParameter(RadioStat.DEVICE_STAT_UART_TX_EMPTY, ItemType.STAT_NORMAL, UserLevel.BEVER);

        return items;
    }
}
