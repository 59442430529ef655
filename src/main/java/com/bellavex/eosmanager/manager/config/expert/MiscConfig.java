/*
 * Builds the expert-level list of miscellaneous device settings as one ordered array of 32 Item
 * entries. Six label entries split it into sections, each followed by its parameters: Misc, EOS
 * Registration, EOS Broadcaster, EOS Scanner, Power Amplifier and Bootloader trigger. Every
 * parameter is an EosConfigParams setting tied to UserLevel.EXPERT. Its ItemType fixes its unit or
 * kind: hours, minutes, seconds, milliseconds, 10 ms steps, booleans, group bits, or numbers of
 * the 0 to 20 or 0 to 100 types.
 */
package com.bellavex.eosmanager.manager.config.expert;

import com.bellavex.eosmanager.eos.c.a.stat.EosConfigParams;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class MiscConfig {

    public static Item[] getMiscConfigItems() {
        // The 32 is 26 parameters plus 6 labels. Inserting an entry inside a section shifts every
        // later index, so the size and all following indices must move together.
        Item[] items = new Item[32];
        items[0] = new Item();
        items[0].setLabel("Misc");
        items[1] = new Item();
        // Map id and the x and y coordinates all use NP_AMOUNT0_100, while group membership
        // between them uses BITS_GROUPS.
        items[1].setParameter(EosConfigParams.CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[2] = new Item();
        items[2].setParameter(EosConfigParams.CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[3] = new Item();
        items[3].setParameter(EosConfigParams.CONF_DEVICE_COORDINATES_X, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[4] = new Item();
        items[4].setParameter(EosConfigParams.CONF_DEVICE_COORDINATES_Y, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[5] = new Item();
        // The statistics backup interval uses NP_TIMEHOUR, in line with the _H suffix of its
        // parameter.
        items[5].setParameter(EosConfigParams.CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
        items[6] = new Item();
        items[6].setLabel("EOS Registration");
        items[7] = new Item();
        // Both registration timers use TIME_MIN, in line with their _MIN suffix; the two flags
        // after them are booleans.
        items[7].setParameter(EosConfigParams.CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[8] = new Item();
        items[8].setParameter(EosConfigParams.CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[9] = new Item();
        items[9].setParameter(EosConfigParams.CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[10] = new Item();
        items[10].setParameter(EosConfigParams.CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[11] = new Item();
        items[11].setLabel("EOS Broadcaster");
        items[12] = new Item();
        items[12].setParameter(EosConfigParams.CONF_BLE_USE_CONNECTABLE_PACKETS, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[13] = new Item();
        // The advertisement interval is the only NP_TIME10MS entry in this list, in line with the
        // _10MS suffix of its parameter.
        items[13].setParameter(EosConfigParams.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        items[14] = new Item();
        // Indices 14 to 20 all share NP_AMOUNT0_20, including the power level, so they are edited
        // with the same numeric item type.
        items[14].setParameter(EosConfigParams.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[15] = new Item();
        items[15].setParameter(EosConfigParams.CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[16] = new Item();
        items[16].setParameter(EosConfigParams.CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[17] = new Item();
        items[17].setParameter(EosConfigParams.CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[18] = new Item();
        items[18].setParameter(EosConfigParams.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[19] = new Item();
        items[19].setParameter(EosConfigParams.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[20] = new Item();
        items[20].setParameter(EosConfigParams.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[21] = new Item();
        items[21].setLabel("EOS Scanner");
        items[22] = new Item();
        // All three scanner timings use NP_TIMEMS, in line with their _MS suffix.
        items[22].setParameter(EosConfigParams.CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[23] = new Item();
        items[23].setParameter(EosConfigParams.CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[24] = new Item();
        items[24].setParameter(EosConfigParams.CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[25] = new Item();
        items[25].setLabel("Power Amplifier");
        items[26] = new Item();
        // The amplifier section holds only two boolean options.
        items[26].setParameter(EosConfigParams.CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[27] = new Item();
        items[27].setParameter(EosConfigParams.CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[28] = new Item();
        items[28].setLabel("Bootloader trigger");
        items[29] = new Item();
        // This section pairs an enable flag with a trigger count of the 0 to 20 type and a maximum
        // time in seconds, and the array ends with it.
        items[29].setParameter(EosConfigParams.CONF_USE_RESTART_BOOTLOADER_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[30] = new Item();
        items[30].setParameter(EosConfigParams.CONF_NR_TRIGGERS_BEFORE_BOOTLOAD, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[31] = new Item();
        items[31].setParameter(EosConfigParams.CONF_MAX_TIME_BEFORE_TRIGGER_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        int length = items.length;
        return items;
    }
}
