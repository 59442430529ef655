/*
 * Builds the fixed list of 40 items shown on the Status page. They fall into four sections:
 * status, network completeness and two output channels. Each section starts with one item that
 * only gets a label, followed by items bound to a device parameter through setParameter, with a
 * display type and the user level UserLevel.BEVER. Every item is first created blank in an array
 * literal and only then configured by its hard-coded index, so the literal's length and the setter
 * indices must stay in step.
 */
package com.bellavex.eosmanager.manager.status;

import com.bellavex.eosmanager.eos.device.DeviceCurrentParams;
import com.bellavex.eosmanager.eos.device.DeviceStatParams;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Class with a static method to setup the correct items for the Status page
 */
public class StatusItemList {

    /**
     * Each call creates a new array and new Item objects, so callers never share instances between
     * calls. Inserting an item in the middle means adding a new Item() at the matching spot in the
     * literal and renumbering every later index, or items end up in the wrong section or
     * unconfigured.
     */
    public static Item[] buildStatusItems() {
        // The literal holds 19 status, 3 completeness and 9 items per channel, giving 19 + 3 + 9 +
        // 9 = 40 slots, indices 0 to 39. The label-only header items sit at 0, 19, 22 and 31, the
        // first slot of each section.
        Item[] items = {

                //status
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
                //completeness
                new Item(),
                new Item(),
                new Item(),
                //channel 1
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                //channel 2
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item(),
                new Item()
        };

        //status
        items[0].setLabel("Input");
        // Items 1 to 18 all use ItemType.STAT_NORMAL and take their values from DeviceStatParams.
        // In order they are six potential-inform counts (inputs 0 to 4, then neutral), five
        // enabled entries, five disabled entries and the neutral-state enabled/disabled pair.
        items[1].setParameter(DeviceStatParams.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[2].setParameter(DeviceStatParams.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[3].setParameter(DeviceStatParams.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[4].setParameter(DeviceStatParams.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[5].setParameter(DeviceStatParams.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[6].setParameter(DeviceStatParams.DEVICE_STAT_NR_POTENTIAL_INFORMS_NEUTRAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[7].setParameter(DeviceStatParams.DEVICE_STAT_INPUT0_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[8].setParameter(DeviceStatParams.DEVICE_STAT_INPUT1_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[9].setParameter(DeviceStatParams.DEVICE_STAT_INPUT2_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[10].setParameter(DeviceStatParams.DEVICE_STAT_INPUT3_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[11].setParameter(DeviceStatParams.DEVICE_STAT_INPUT4_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[12].setParameter(DeviceStatParams.DEVICE_STAT_INPUT0_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[13].setParameter(DeviceStatParams.DEVICE_STAT_INPUT1_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[14].setParameter(DeviceStatParams.DEVICE_STAT_INPUT2_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[15].setParameter(DeviceStatParams.DEVICE_STAT_INPUT3_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[16].setParameter(DeviceStatParams.DEVICE_STAT_INPUT4_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[17].setParameter(DeviceStatParams.DEVICE_STAT_NEUTRALSTATE_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[18].setParameter(DeviceStatParams.DEVICE_STAT_NEUTRALSTATE_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        //completeness
        items[19].setLabel("Network completeness");
        // This section has only two parameter items, at 20 and 21, after its label at 19. So the
        // first channel header lands at 19 + 3 = 22.
        items[20].setParameter(DeviceStatParams.DEVICE_STAT_NTW_COMPLETE_DEVICE_ADD_ERROR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[21].setParameter(DeviceStatParams.DEVICE_STAT_NTW_COMPLETE_NR_REQUESTS_DONE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        //channel 1
        items[22].setLabel("Output 0 control");
        // Each channel section mixes two parameter sources. The three time-since entries come from
        // DeviceCurrentParams and use CURR_TIME_SEC. The two last-value entries use CURR_NORMAL.
        // The three EXT entries come from DeviceStatParams and use STAT_NORMAL, so the ItemType
        // must match the params class the constant comes from.
        items[23].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[24].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[25].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[26].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[27].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[28].setParameter(DeviceStatParams.DEVICE_STAT_RELAY_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[29].setParameter(DeviceStatParams.DEVICE_STAT_RELAY_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[30].setParameter(DeviceStatParams.DEVICE_STAT_RELAY_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        //channel 2
        items[31].setLabel("Output 1 control");
        // This section mirrors output 0 entry for entry with the RELAY1 constants at the same
        // offset. For example, item 32 (31 + 1) corresponds to item 23 (22 + 1), and item 39
        // corresponds to item 30. A change to one channel's layout needs the same change here.
        items[32].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY1_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[33].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY1_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[34].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY1_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[35].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY1_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[36].setParameter(DeviceCurrentParams.DEVICE_CURR_RELAY1_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[37].setParameter(DeviceStatParams.DEVICE_STAT_RELAY1_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[38].setParameter(DeviceStatParams.DEVICE_STAT_RELAY1_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[39].setParameter(DeviceStatParams.DEVICE_STAT_RELAY1_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        int length = items.length;
        // The caller receives the items in index order: header, then that section's parameters,
        // for each of the four sections in turn.
        return items;
    }
}
