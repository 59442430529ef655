/*
 * Builds the configuration item list as a fixed-size array. Each slot holds either a section label
 * or a parameter entry that binds a datapoint constant to an item type and to UserLevel.BASIC. The
 * IDX constants fix the position of every entry, so the array runs label, its parameters, next
 * label, and so on. Each call creates a new array and new Items.Item objects, so callers never
 * share instances between calls.
 */
package com.bellavex.eosmanager.manager.menu;

import com.bellavex.eosmanager.eos.datapoint.DeviceConfig;
import com.bellavex.eosmanager.eos.datapoint.DeviceCurrent;
import com.bellavex.eosmanager.eos.datapoint.DeviceInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class ConfigMenuItems {
    /**
     * Must equal the highest IDX value plus one (13 + 1 = 14). A larger value leaves trailing null
     * slots in the returned array, and a smaller one makes the assignment at the highest index
     * throw ArrayIndexOutOfBoundsException.
     */
    private static final int NR_ITEMS = 14;
    private static final int IDX_0_LABEL_BASE_OUTPUT = 0;
    private static final int IDX_1_BASE_OUTPUT_PERC = 1;
    private static final int IDX_2_LABEL_MOTION_DETECTION = 2;
    private static final int IDX_3_TIME_TO_DIM = 3;
    private static final int IDX_4_DIM_LEVEL = 4;
    private static final int IDX_5_USE_DEEPDIM = 5;
    private static final int IDX_6_TIME_TO_DEEPDIM = 6;
    private static final int IDX_7_DEEPDIM_LEVEL = 7;
    private static final int IDX_8_LABEL_NIGHT_TIME_DIMMING = 8;
    private static final int IDX_9_ACTIVE_DYNADIM = 9;
    private static final int IDX_10_CURRENT_MAX = 10;
    private static final int IDX_11_DEVICE_MAX = 11;
    private static final int IDX_12_MAX_NORMALIZE = 12;
    private static final int IDX_13_USER_MAX_NORMALIZE = 13;

    /**
     * Fills every slot from 0 to 13 exactly once. Adding an entry means adding an IDX constant,
     * raising NR_ITEMS and assigning the slot here; a slot that is skipped stays null in the
     * array.
     */
    public static Items.Item[] buildConfigItems() {
        Items.Item[] items = new Items.Item[NR_ITEMS];

        items[IDX_0_LABEL_BASE_OUTPUT] = new Items.Item();
        items[IDX_0_LABEL_BASE_OUTPUT].setLabel("Base Output");

        items[IDX_1_BASE_OUTPUT_PERC] = new Items.Item();
        items[IDX_1_BASE_OUTPUT_PERC].setParam(DeviceConfig.CONF_POWER_LEVEL_PERC,
                Items.ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC);

        items[IDX_2_LABEL_MOTION_DETECTION] = new Items.Item();
        items[IDX_2_LABEL_MOTION_DETECTION].setLabel("Motion Detection");

        items[IDX_3_TIME_TO_DIM] = new Items.Item();
        items[IDX_3_TIME_TO_DIM].setParam(DeviceConfig.CONF_MOTION_TIME_TO_DIM_S,
                Items.ItemType.TIME_SEC, UserLevel.BASIC);

        items[IDX_4_DIM_LEVEL] = new Items.Item();
        items[IDX_4_DIM_LEVEL].setParam(DeviceConfig.CONF_MOTION_DIM_PERC,
                Items.ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);

        // Deep-dim is set up as a BOOLEAN_ITEM switch followed by its own time and level entries,
        // the same TIME_SEC and NP_PERC_WITH_W_DIM types used for the pair in slots 3 and 4.
        items[IDX_5_USE_DEEPDIM] = new Items.Item();
        items[IDX_5_USE_DEEPDIM].setParam(DeviceConfig.CONF_MOTION_USE_DEEPDIM,
               Items.ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[IDX_6_TIME_TO_DEEPDIM] = new Items.Item();
        items[IDX_6_TIME_TO_DEEPDIM].setParam(DeviceConfig.CONF_MOTION_TIME_TO_DEEPDIM_S,
                Items.ItemType.TIME_SEC, UserLevel.BASIC);

        items[IDX_7_DEEPDIM_LEVEL] = new Items.Item();
        items[IDX_7_DEEPDIM_LEVEL].setParam(DeviceConfig.CONF_MOTION_DEEPDIM_PERC,
                Items.ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);

        items[IDX_8_LABEL_NIGHT_TIME_DIMMING] = new Items.Item();
        items[IDX_8_LABEL_NIGHT_TIME_DIMMING].setLabel("Night-time Dimming");

        items[IDX_9_ACTIVE_DYNADIM] = new Items.Item();
        items[IDX_9_ACTIVE_DYNADIM].setParam(DeviceConfig.CONF_DYNADIM_USE,
                Items.ItemType.BOOLEAN_ITEM, UserLevel.BASIC);


        // The last four entries use NO_VIEW_ITEM instead of a display type and mix sources: one
        // reads DeviceCurrent, one DeviceInfo and two DeviceConfig, while every earlier parameter
        // comes from DeviceConfig.
        items[IDX_10_CURRENT_MAX] = new Items.Item();
        items[IDX_10_CURRENT_MAX].setParam(DeviceCurrent.CURR_LIGHT_NORMALIZED_PERC,
                Items.ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        items[IDX_11_DEVICE_MAX] = new Items.Item();
        items[IDX_11_DEVICE_MAX].setParam(DeviceInfo.INFO_MAX_OUTPUT_POWER_W,
                Items.ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        items[IDX_12_MAX_NORMALIZE] = new Items.Item();
        items[IDX_12_MAX_NORMALIZE].setParam(DeviceConfig.CONF_LIGHT_NORMALIZER_USED,
                Items.ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        items[IDX_13_USER_MAX_NORMALIZE] = new Items.Item();
        items[IDX_13_USER_MAX_NORMALIZE].setParam(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC,
                Items.ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        int length = items.length;

        return items;
    }

}
