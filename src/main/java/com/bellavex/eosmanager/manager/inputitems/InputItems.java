/*
 * Builds a fresh, fixed-order array of 25 item descriptors for device inputs. The array opens with
 * a label and five current-state entries for inputs 0 to 4. A second label follows, then statistic
 * entries for those inputs and the neutral state. Every variable entry uses the BEVER user level.
 */
package com.bellavex.eosmanager.manager.inputitems;

import com.bellavex.eosmanager.eos.c.a.device.DeviceCurrentState;
import com.bellavex.eosmanager.eos.c.a.device.DeviceStat;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class InputItems {

    /**
     * Each call creates a new array and new Item objects, so a caller can change what it gets back
     * without affecting the results of other calls.
     */
    public static Item[] createInputItems() {

        // The length 25 is the highest index used (24) plus one; assigning index 25 without
        // raising it throws ArrayIndexOutOfBoundsException, and any index left unassigned stays
        // null.
        Item[] inOutItems = new Item[25];


        // Index 0 is set only through setLabel and carries no variable; it heads the current-state
        // group at indices 1 to 5.
        inOutItems[0] = new Item();
        inOutItems[0].setLabel("Input states");
        inOutItems[1] = new Item();
        // A current-state key is paired with CURR_NORMAL here, while the DeviceStat keys further
        // down use STAT_NORMAL, so a new entry's type should match its key's class.
        inOutItems[1].setVariable(DeviceCurrentState.DEVICE_CURR_INPUT0_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        inOutItems[2] = new Item();
        inOutItems[2].setVariable(DeviceCurrentState.DEVICE_CURR_INPUT1_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        inOutItems[3] = new Item();
        inOutItems[3].setVariable(DeviceCurrentState.DEVICE_CURR_INPUT2_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        inOutItems[4] = new Item();
        inOutItems[4].setVariable(DeviceCurrentState.DEVICE_CURR_INPUT3_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        inOutItems[5] = new Item();
        inOutItems[5].setVariable(DeviceCurrentState.DEVICE_CURR_INPUT4_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        inOutItems[6] = new Item();
        // The second label, at index 6, divides the current-state group from the statistic entries
        // at indices 7 to 24.
        inOutItems[6].setLabel("Input");


        inOutItems[7] = new Item();
        // Indices 7 to 11 hold the potential-inform counts for inputs 0 to 4, and index 12 holds
        // the neutral count.
        inOutItems[7].setVariable(DeviceStat.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        inOutItems[8] = new Item();
        inOutItems[8].setVariable(DeviceStat.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        inOutItems[9] = new Item();
        inOutItems[9].setVariable(DeviceStat.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        inOutItems[10] = new Item();
        inOutItems[10].setVariable(DeviceStat.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        inOutItems[11] = new Item();
        inOutItems[11].setVariable(DeviceStat.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT4, ItemType.STAT_NORMAL, UserLevel.BEVER);

        inOutItems[12] = new Item();
        inOutItems[12].setVariable(DeviceStat.DEVICE_STAT_NR_POTENTIAL_INFORMS_NEUTRAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        inOutItems[13] = new Item();
        // Indices 13 to 17 are the enabled statistics and 18 to 22 the disabled statistics, both
        // in input order 0 to 4.
        inOutItems[13].setVariable(DeviceStat.DEVICE_STAT_INPUT0_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        inOutItems[14] = new Item();
        inOutItems[14].setVariable(DeviceStat.DEVICE_STAT_INPUT1_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        inOutItems[15] = new Item();
        inOutItems[15].setVariable(DeviceStat.DEVICE_STAT_INPUT2_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        inOutItems[16] = new Item();
        inOutItems[16].setVariable(DeviceStat.DEVICE_STAT_INPUT3_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        inOutItems[17] = new Item();
        inOutItems[17].setVariable(DeviceStat.DEVICE_STAT_INPUT4_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);


        inOutItems[18] = new Item();
        inOutItems[18].setVariable(DeviceStat.DEVICE_STAT_INPUT0_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        inOutItems[19] = new Item();
        inOutItems[19].setVariable(DeviceStat.DEVICE_STAT_INPUT1_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        inOutItems[20] = new Item();
        inOutItems[20].setVariable(DeviceStat.DEVICE_STAT_INPUT2_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        inOutItems[21] = new Item();
        inOutItems[21].setVariable(DeviceStat.DEVICE_STAT_INPUT3_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        inOutItems[22] = new Item();
        inOutItems[22].setVariable(DeviceStat.DEVICE_STAT_INPUT4_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        inOutItems[23] = new Item();
        // Indices 23 and 24 hold the neutral-state enabled and disabled statistics; 24 is the last
        // valid slot.
        inOutItems[23].setVariable(DeviceStat.DEVICE_STAT_NEUTRALSTATE_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        inOutItems[24] = new Item();
        inOutItems[24].setVariable(DeviceStat.DEVICE_STAT_NEUTRALSTATE_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Every index from 0 to 24 has been assigned, so the returned array contains no null
        // entries.
        return inOutItems;


    }
}
