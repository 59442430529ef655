/*
 * Builds a new 9-entry array of basic output settings. It lists the base power level, then the
 * motion detection dim and deep-dim timings and levels, then a MaxOutputInfo power entry. Every
 * parameter uses UserLevel.BASIC, and array order with the two label-only entries defines the
 * grouping.
 */
package com.bellavex.eosmanager.manager.settings.device;

import com.bellavex.eosmanager.eos.params.device.DeviceConfig;
import com.bellavex.eosmanager.eos.params.device.MaxOutputInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class OutputSettings {

    public static Items.Item[] getOutputItems() {
        // 9 = 2 label entries + 7 parameter entries. Indices 0 to 8 are all filled, so the size
        // must change with any added or removed entry.
        Items.Item[] items = new Items.Item[9];

        items[0] = new Items.Item();
        items[0].setLabel("Base Output");
        items[1] = new Items.Item();
        items[1].setParameter(
                DeviceConfig.DEVICE_CONF_POWER_LEVEL_PERC,
                Items.ItemType.NP_PERC_WITH_W_EXACT,
                UserLevel.BASIC);

        items[2] = new Items.Item();
        items[2].setLabel("Motion detection");
        items[3] = new Items.Item();
        items[3].setParameter(
                DeviceConfig.DEVICE_CONF_MOTION_TIME_TO_DIM_S,
                Items.ItemType.TIME_SEC,
                UserLevel.BASIC);
        items[4] = new Items.Item();
        // The dim and deep-dim percentages use NP_PERC_WITH_W_DIM, while the base level at index 1
        // uses NP_PERC_WITH_W_EXACT.
        items[4].setParameter(
                DeviceConfig.DEVICE_CONF_MOTION_DIM_PERC,
                Items.ItemType.NP_PERC_WITH_W_DIM,
                UserLevel.BASIC);
        items[5] = new Items.Item();
        items[5].setParameter(
                DeviceConfig.DEVICE_CONF_MOTION_USE_DEEPDIM,
                Items.ItemType.BOOLEAN_ITEM,
                UserLevel.BASIC);
        items[6] = new Items.Item();
        items[6].setParameter(
                DeviceConfig.DEVICE_CONF_MOTION_TIME_TO_DEEPDIM_S,
                Items.ItemType.TIME_SEC,
                UserLevel.BASIC);
        items[7] = new Items.Item();
        items[7].setParameter(
                DeviceConfig.DEVICE_CONF_MOTION_DEEPDIM_PERC,
                Items.ItemType.NP_PERC_WITH_W_DIM,
                UserLevel.BASIC);

        // This entry follows the motion group with no label of its own and is typed NO_VIEW_ITEM.
        // The same key appears as an INFO_NORMAL entry in the device information list.
        items[8] = new Items.Item();
        items[8].setParameter(
                MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W,
                Items.ItemType.NO_VIEW_ITEM,
                UserLevel.BASIC
        );

        final int amountItems = items.length;

        return items;
    }

}
