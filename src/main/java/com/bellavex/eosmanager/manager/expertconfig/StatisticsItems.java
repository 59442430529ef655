/*
 * Builds a fixed table of 87 entries that mixes section headings with statistics and current-value
 * parameters for a device. The single static method allocates the array, fills every slot in index
 * order with a fresh item, and returns it. There are no fields, so nothing is shared between calls
 * and no call order is required. Eight slots carry only a label set through setLabel. The other 79
 * each bind one field constant to an item type and a user level through setParameter. Each heading
 * is followed by the parameter items up to the next heading, so the array order alone expresses
 * the grouping.
 */
package com.bellavex.eosmanager.manager.expertconfig;

import com.bellavex.eosmanager.eos.device.DeviceCurrentParams;
import com.bellavex.eosmanager.eos.config2.CurrentValue;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Holds no state and is used only through its static factory; a new array of new items is built on
 * each call rather than cached.
 */
public class StatisticsItems {
    /**
     * Creates and returns the item table for statistics
     *
     * @return the created item table
     */
    public static Items.Item[] createItems() {
        // The method has no inputs or branches, so its only failure point is an index that does
        // not fit this size. The length 87 must equal the highest index written plus one: every
        // slot from 0 to 86 is assigned below, so the returned array has no null entries. Adding
        // an entry means raising this number and shifting the indices after the insertion point.
        // Writing index 87 without that throws ArrayIndexOutOfBoundsException, and leaving a slot
        // unwritten leaves a null in the table.
        Items.Item[] items = new Items.Item[87];
        // Slots 0, 4, 9, 40, 53, 60, 67 and 71 are heading items that get a label and no
        // parameter. Each of these eight headings owns the parameter slots up to the next one; for
        // example "Digital input" at 0 covers slots 1 to 3.
        items[0] = new Items.Item();
        items[0].setLabel("Digital input");
        items[1] = new Items.Item();
        // The three digital-input slots use DeviceCurrentParams constants numbered INPUT2 to
        // INPUT4, so input k sits at slot k minus 1. They are typed STAT_NORMAL, the same item
        // type as the EosStatField entries.
        items[1].setParameter(DeviceCurrentParams.DEVICE_CURR_INPUT2_STATE, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[2] = new Items.Item();
        items[2].setParameter(DeviceCurrentParams.DEVICE_CURR_INPUT3_STATE, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[3] = new Items.Item();
        items[3].setParameter(DeviceCurrentParams.DEVICE_CURR_INPUT4_STATE, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[4] = new Items.Item();
        items[4].setLabel("Authentication");
        items[5] = new Items.Item();
        // Slots 5 and 6 are the only ones that draw on CurrentValue and the only ones not typed
        // STAT_NORMAL: slot 5 uses CURR_TIME_MIN and slot 6 uses CURR_NORMAL. A change to how
        // either item type is handled therefore affects just these two entries in this table.
        items[5].setParameter(CurrentValue.EOS_CURR_TIME_AUTHORIZED, Items.ItemType.CURR_TIME_MIN, UserLevel.BEVER);
        items[6] = new Items.Item();
        items[6].setParameter(CurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, Items.ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[7] = new Items.Item();
        // Slots 7 and 8 pair with 5 and 6: the same two quantities, with LAST in their names, read
        // from EosStatField instead of from CurrentValue.
        items[7].setParameter(EosStatField.EOS_STAT_LAST_TIME_AUTHORIZED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[8] = new Items.Item();
        items[8].setParameter(EosStatField.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[9] = new Items.Item();
        items[9].setLabel("Connectivity");
        // Ten neighbour groups of three fields each (device id, average RSSI and packets received)
        // fill slots 10 to 39. Neighbour n starts at slot 10 plus 3 times n, so neighbour 4 starts
        // at 22 and neighbour 9 ends at 39, just before the next heading at 40.
        items[10] = new Items.Item();
        items[10].setParameter(EosStatField.EOS_STAT_NEIGHBOUR0_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[11] = new Items.Item();
        items[11].setParameter(EosStatField.EOS_STAT_NEIGHBOUR0_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[12] = new Items.Item();
        items[12].setParameter(EosStatField.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[13] = new Items.Item();
        items[13].setParameter(EosStatField.EOS_STAT_NEIGHBOUR1_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[14] = new Items.Item();
        items[14].setParameter(EosStatField.EOS_STAT_NEIGHBOUR1_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[15] = new Items.Item();
        items[15].setParameter(EosStatField.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[16] = new Items.Item();
        items[16].setParameter(EosStatField.EOS_STAT_NEIGHBOUR2_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[17] = new Items.Item();
        items[17].setParameter(EosStatField.EOS_STAT_NEIGHBOUR2_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[18] = new Items.Item();
        items[18].setParameter(EosStatField.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[19] = new Items.Item();
        items[19].setParameter(EosStatField.EOS_STAT_NEIGHBOUR3_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[20] = new Items.Item();
        items[20].setParameter(EosStatField.EOS_STAT_NEIGHBOUR3_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[21] = new Items.Item();
        items[21].setParameter(EosStatField.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[22] = new Items.Item();
        items[22].setParameter(EosStatField.EOS_STAT_NEIGHBOUR4_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[23] = new Items.Item();
        items[23].setParameter(EosStatField.EOS_STAT_NEIGHBOUR4_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[24] = new Items.Item();
        items[24].setParameter(EosStatField.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[25] = new Items.Item();
        items[25].setParameter(EosStatField.EOS_STAT_NEIGHBOUR5_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[26] = new Items.Item();
        items[26].setParameter(EosStatField.EOS_STAT_NEIGHBOUR5_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[27] = new Items.Item();
        items[27].setParameter(EosStatField.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[28] = new Items.Item();
        items[28].setParameter(EosStatField.EOS_STAT_NEIGHBOUR6_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[29] = new Items.Item();
        items[29].setParameter(EosStatField.EOS_STAT_NEIGHBOUR6_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[30] = new Items.Item();
        items[30].setParameter(EosStatField.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[31] = new Items.Item();
        items[31].setParameter(EosStatField.EOS_STAT_NEIGHBOUR7_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[32] = new Items.Item();
        items[32].setParameter(EosStatField.EOS_STAT_NEIGHBOUR7_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[33] = new Items.Item();
        items[33].setParameter(EosStatField.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[34] = new Items.Item();
        items[34].setParameter(EosStatField.EOS_STAT_NEIGHBOUR8_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[35] = new Items.Item();
        items[35].setParameter(EosStatField.EOS_STAT_NEIGHBOUR8_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[36] = new Items.Item();
        items[36].setParameter(EosStatField.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[37] = new Items.Item();
        items[37].setParameter(EosStatField.EOS_STAT_NEIGHBOUR9_DEVICE_ID, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[38] = new Items.Item();
        items[38].setParameter(EosStatField.EOS_STAT_NEIGHBOUR9_AVG_RSSI, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[39] = new Items.Item();
        items[39].setParameter(EosStatField.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[40] = new Items.Item();
        items[40].setLabel("EOS Packet handling");
        items[41] = new Items.Item();
        // The packet-handling section runs from slot 41 to 52. It holds six packet counters, then
        // five hop-count entries at 47 to 51, then one entry at 52 for packets counted while a
        // wrong device id was stored.
        items[41].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_HANDLED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[42] = new Items.Item();
        items[42].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORWARDED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[43] = new Items.Item();
        items[43].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_FORME, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[44] = new Items.Item();
        items[44].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_SEND, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[45] = new Items.Item();
        items[45].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[46] = new Items.Item();
        items[46].setParameter(EosStatField.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[47] = new Items.Item();
        // The hop-count entries step from 1HOP to 4HOP at slots 47 to 50, and slot 51 holds
        // MORE4HOP, so hop count h up to 4 sits at slot 46 plus h.
        items[47].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[48] = new Items.Item();
        items[48].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[49] = new Items.Item();
        items[49].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[50] = new Items.Item();
        items[50].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[51] = new Items.Item();
        items[51].setParameter(EosStatField.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[52] = new Items.Item();
        items[52].setParameter(EosStatField.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[53] = new Items.Item();
        items[53].setLabel("EOS Buffers");
        items[54] = new Items.Item();
        // Buffer entries come in OVERALL and STARTUP pairs for forward TX, TX and RX, filling
        // slots 54 to 59 with the OVERALL field first in each pair.
        items[54].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[55] = new Items.Item();
        items[55].setParameter(EosStatField.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[56] = new Items.Item();
        items[56].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[57] = new Items.Item();
        items[57].setParameter(EosStatField.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[58] = new Items.Item();
        items[58].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[59] = new Items.Item();
        items[59].setParameter(EosStatField.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[60] = new Items.Item();
        items[60].setLabel("Errors");
        items[61] = new Items.Item();
        // The six error entries at 61 to 66 are three counters followed by three LAST_ERROR
        // fields: code, line number and file name.
        items[61].setParameter(EosStatField.EOS_STAT_DEBUG_NR_HARDFAULTS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[62] = new Items.Item();
        items[62].setParameter(EosStatField.EOS_STAT_DEBUG_NR_APP_ERRORS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[63] = new Items.Item();
        items[63].setParameter(EosStatField.EOS_STAT_DEBUG_NR_SD_ASSERTS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[64] = new Items.Item();
        items[64].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_CODE, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[65] = new Items.Item();
        items[65].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[66] = new Items.Item();
        items[66].setParameter(EosStatField.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[67] = new Items.Item();
        items[67].setLabel("Flash");
        items[68] = new Items.Item();
        // The flash section has three entries at slots 68 to 70, one each for device
        // configuration, device info and device statistics.
        items[68].setParameter(EosStatField.EOS_STAT_DATA_DEVICECONF_FLASHED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[69] = new Items.Item();
        items[69].setParameter(EosStatField.EOS_STAT_DATA_DEVICEINFO_FLASHED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[70] = new Items.Item();
        items[70].setParameter(EosStatField.EOS_STAT_DATA_DEVICESTAT_FLASHED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[71] = new Items.Item();
        // This is the second heading with the text "Authentication"; the first is at slot 4. The
        // label text alone therefore does not identify one section, but the slot index does. This
        // section runs from 72 to 86.
        items[71].setLabel("Authentication");
        items[72] = new Items.Item();
        items[72].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[73] = new Items.Item();
        items[73].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[74] = new Items.Item();
        items[74].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[75] = new Items.Item();
        items[75].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[76] = new Items.Item();
        // The ten AUTH_RESULT fields are numbered 0 to 9 and fill slots 76 to 85, so result k sits
        // at slot 76 plus k; for example, result 9 is at 85.
        items[76].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[77] = new Items.Item();
        items[77].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[78] = new Items.Item();
        items[78].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[79] = new Items.Item();
        items[79].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[80] = new Items.Item();
        items[80].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[81] = new Items.Item();
        items[81].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[82] = new Items.Item();
        items[82].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[83] = new Items.Item();
        items[83].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[84] = new Items.Item();
        items[84].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[85] = new Items.Item();
        items[85].setParameter(EosStatField.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[86] = new Items.Item();
        // Slot 86 is the last index an array of 87 can hold. It carries the packet-filtering
        // sender count and sits after the authentication results under the same heading.
        items[86].setParameter(EosStatField.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, Items.ItemType.STAT_NORMAL, UserLevel.BEVER);

        int length = items.length;
        // The returned array is fully filled with eight label items and 79 parameter items, and
        // every parameter item is given UserLevel.BEVER.
        return items;
    }
}
