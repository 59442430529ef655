/*
 * Builds the light-settings menu as a fixed 15-slot array of new Item objects. It has two
 * label-only section headers, "Base Output" and "Motion detection", each followed by parameter
 * items. Each parameter item binds a device conf, current or info parameter to an ItemType and a
 * UserLevel. Slot order defines the order returned.
 */
package com.bellavex.eosmanager.manager.menu.items;

import com.bellavex.eosmanager.eos.device.params.DeviceConfParam;
import com.bellavex.eosmanager.eos.device.params.DeviceCurrentParam;
import com.bellavex.eosmanager.eos.device.params.DeviceInfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class LightSettingsItems {
    public static Item[] createItems() {
        // Indices 0 to 14 are all assigned, so this size must track any added or removed entry to
        // avoid an out-of-bounds write or a null slot.
        Item[] items = new Item[15];

        items[0] = new Item();
        items[0].setLabel("Base Output");
        items[1] = new Item();
        items[1].setParameter(DeviceConfParam.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC);
        items[2] = new Item();
        // The min, max and allow-0% entries, items 2 to 4, are the only ones here bound at
        // UserLevel.BEVER; every other parameter uses BASIC. All three use NO_VIEW_ITEM, while the
        // power level in item 1 has its own display type.
        items[2].setParameter(DeviceConfParam.CONF_BASE_OUTPUT_MIN_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[3] = new Item();
        items[3].setParameter(DeviceConfParam.CONF_BASE_OUTPUT_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[4] = new Item();
        items[4].setParameter(DeviceConfParam.CONF_BASE_OUTPUT_ALLOW_0PERC, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[5] = new Item();
        items[5].setLabel("Motion detection");
        items[6] = new Item();
        items[6].setParameter(DeviceConfParam.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        items[7] = new Item();
        items[7].setParameter(DeviceConfParam.CONF_MOTION_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);
        items[8] = new Item();
        items[8].setParameter(DeviceConfParam.CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[9] = new Item();
        items[9].setParameter(DeviceConfParam.CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        items[10] = new Item();
        items[10].setParameter(DeviceConfParam.CONF_MOTION_DEEPDIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);


        // Items 11 to 14 sit after the motion group with no header and are all NO_VIEW_ITEM. Item
        // 14 binds the same INFO_MAX_OUTPUT_POWER_W used in the device-info menu, here at
        // UserLevel.BASIC rather than BEVER.
        items[11] = new Item();
        items[11].setParameter(DeviceConfParam.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        items[12] = new Item();
        items[12].setParameter(DeviceConfParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM , UserLevel.BASIC);
        items[13] = new Item();
        items[13].setParameter(DeviceCurrentParam.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM , UserLevel.BASIC);
        items[14] = new Item();
        items[14].setParameter(DeviceInfoParam.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM , UserLevel.BASIC);

        int length = items.length;

        return items;
    }
}
