/*
 * Builds the seventeen entries for output settings, all at UserLevel.BASIC. Label-only entries at
 * indices 0, 2 and 9 start the base-output, motion-detection and light-detection groups. Unlike
 * the other two item lists, it mixes EosConf settings with one EosCurr value and one EosInfo
 * value. Its last four entries use NO_VIEW_ITEM.
 */
package com.bellavex.eosmanager.manager.statistics3;

import com.bellavex.eosmanager.eos.parameters2.EosConf;
import com.bellavex.eosmanager.eos.parameters2.EosCurr;
import com.bellavex.eosmanager.eos.parameters2.EosInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class OutputItems {

    public static Item[] buildItems() {
        // The size must match the seventeen slots filled below. A slot left unassigned stays null,
        // and an extra entry without a larger size throws ArrayIndexOutOfBoundsException.
        Item[] items = new Item[17];
        items[0] = new Item();
        items[0].setLabel("Base Output");
        items[1] = new Item();
        items[1].setParameter(EosConf.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC);

        items[2] = new Item();
        items[2].setLabel("Motion detection");
        items[3] = new Item();
        items[3].setParameter(EosConf.CONF_MOTION_OWN_PIR_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[4] = new Item();
        items[4].setParameter(EosConf.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        items[5] = new Item();
        // The dim and deep-dim percentages both use NP_PERC_WITH_W_DIM, while the base level at
        // index 1 uses NP_PERC_WITH_W_EXACT.
        items[5].setParameter(EosConf.CONF_MOTION_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);
        items[6] = new Item();
        items[6].setParameter(EosConf.CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[7] = new Item();
        items[7].setParameter(EosConf.CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        items[8] = new Item();
        items[8].setParameter(EosConf.CONF_MOTION_DEEPDIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);

        items[9] = new Item();
        items[9].setLabel("Light detection");
        items[10] = new Item();
        items[10].setParameter(EosConf.CONF_LIGHT_OWN_DLS_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[11] = new Item();
        items[11].setParameter(EosConf.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);
        items[12] = new Item();
        items[12].setParameter(EosConf.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);
        items[13] = new Item();
        // Indices 13–15 hold the light-normalizer flag, its user maximum and the current
        // normalized percentage, all marked NO_VIEW_ITEM.
        items[13].setParameter(EosConf.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        items[14] = new Item();
        items[14].setParameter(EosConf.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        items[15] = new Item();
        items[15].setParameter(EosCurr.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        items[16] = new Item();
        // INFO_MAX_OUTPUT_POWER_W is also listed in DeviceInfoItems at index 4 with INFO_NORMAL.
        // Here it is marked NO_VIEW_ITEM.
        items[16].setParameter(EosInfo.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        int length = items.length;
        return items;
    }

}
