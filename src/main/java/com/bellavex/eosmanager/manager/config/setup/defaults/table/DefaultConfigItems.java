/*
 * Builds the fixed table of device configuration entries that the configuration setup screens
 * start from. One static method fills a 78-slot array of Item objects in index order and returns
 * it. Label entries act as section headings (digital inputs 0 and 1, analog input dimming, network
 * completeness, relay control and network ID), and each is followed by the config entries for its
 * group. Every config entry pairs a ConfigKey with an ItemType that matches its kind of value, and
 * every one is marked UserLevel.ADVANCED. No state is kept between calls, so each call yields new
 * Item objects.
 */
package com.bellavex.eosmanager.manager.config.setup.defaults.table;

import com.bellavex.eosmanager.eos.stats.ConfigKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Holds no fields and only a static factory, so callers never need an instance.
 */
public class DefaultConfigItems {

    /**
     * Returns the default entries in display-group order: each label at the index just before the
     * config entries it heads. A call creates new Item objects each time, so one caller's changes
     * to an entry do not reach another caller's array.
     */
    public static Item[] defaultItems(){
        // The length 78 must equal the highest index used plus one. The table has 13 labels and 65
        // config entries, giving 78. Writing past index 77 throws ArrayIndexOutOfBoundsException,
        // and any slot left unassigned stays null. Inserting an entry in the middle means raising
        // this size and shifting every later index by hand.
        Item items[] = new Item[78];

// Digital input 0
        items[0] = new Item();
        // A label-only Item gets text but no ConfigKey; the config entries after it, up to the
        // next label, form its group.
        items[0].setLabel("Digital input 0: Level response");

        items[1] = new Item();
        // The ItemType follows the kind of value. Percentages use NP_PERC_ONLY, durations in
        // seconds use TIME_SEC, on/off flags use BOOLEAN_ITEM, and small counts, priorities and
        // type codes use NP_AMOUNT0_20.
        items[1].setConfig(ConfigKey.CONF_DIGITALIN0_LEVEL_MIN_PERC, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED );

        items[2] = new Item();
        items[2].setConfig(ConfigKey.CONF_DIGITALIN0_LEVEL_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        items[3] = new Item();
        items[3].setConfig(ConfigKey.CONF_DIGITALIN0_LEVEL_SETTO_PERC, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        items[4] = new Item();
        items[4].setConfig(ConfigKey.CONF_DIGITALIN0_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[5] = new Item();
        items[5].setConfig(ConfigKey.CONF_DIGITALIN0_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[6] = new Item();
        items[6].setConfig(ConfigKey.CONF_DIGITALIN0_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[7] = new Item();
        items[7].setLabel("Digital input 0: Inform config");

        items[8] = new Item();
        // The set of networks to inform is a bit field, so it uses BITS_NETWORKS instead of a
        // numeric or boolean type.
        items[8].setConfig(ConfigKey.CONF_DIGITALIN0_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.ADVANCED);

        items[9] = new Item();
        items[9].setConfig(ConfigKey.CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[10] = new Item();
        items[10].setConfig(ConfigKey.CONF_DIGITALIN0_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[11] = new Item();
        items[11].setConfig(ConfigKey.CONF_DIGITALIN0_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[12] = new Item();
        items[12].setConfig(ConfigKey.CONF_DIGITALIN0_TIME_TO_INFORM_AFTER_EVENT_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[13] = new Item();
        items[13].setLabel("Digital input 0: Push to cancel");

        items[14] = new Item();
        // The push-to-cancel group opens with a boolean that allows cancelling. The two entries
        // after it are second-based times measured after the event and after the cancel.
        items[14].setConfig(ConfigKey.CONF_CANCEL_DIGITALIN0_ALLOWED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[15] = new Item();
        items[15].setConfig(ConfigKey.CONF_CANCEL_DIGITALIN0_TIME_AFTER_EVENT_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[16] = new Item();
        items[16].setConfig(ConfigKey.CONF_CANCEL_DIGITALIN0_TIME_AFTER_CANCEL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[17] = new Item();
        items[17].setLabel("Digital input 0: Event behaviour");

        items[18] = new Item();
        // The four event-behaviour flags are separate booleans, one per edge (low-to-high,
        // high-to-low) and one per held level (stays high, stays low), so each one can be set on
        // its own.
        items[18].setConfig(ConfigKey.CONF_DIGITALIN0_USE_LOWTOHIGH_FOR_DETECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[19] = new Item();
        items[19].setConfig(ConfigKey.CONF_DIGITALIN0_USE_HIGHTOLOW_FOR_DETECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[20] = new Item();
        items[20].setConfig(ConfigKey.CONF_DIGITALIN0_STAYSHIGHWITHEVENT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[21] = new Item();
        items[21].setConfig(ConfigKey.CONF_DIGITALIN0_STAYSLOWWITHEVENT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

// Digital input 1

        items[22] = new Item();
        // The digital input 1 block copies input 0 entry for entry, offset by 22. For example,
        // items[1] is DIGITALIN0_LEVEL_MIN_PERC and items[23] is DIGITALIN1_LEVEL_MIN_PERC, and
        // the heading at items[7] matches the one at items[29]. Each block has 4 labels and 18
        // config entries. Keep the two blocks aligned when adding to either.
        items[22].setLabel("Digital input 1: Level response");

        items[23] = new Item();
        items[23].setConfig(ConfigKey.CONF_DIGITALIN1_LEVEL_MIN_PERC, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED );

        items[24] = new Item();
        items[24].setConfig(ConfigKey.CONF_DIGITALIN1_LEVEL_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        items[25] = new Item();
        items[25].setConfig(ConfigKey.CONF_DIGITALIN1_LEVEL_SETTO_PERC, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        items[26] = new Item();
        items[26].setConfig(ConfigKey.CONF_DIGITALIN1_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[27] = new Item();
        items[27].setConfig(ConfigKey.CONF_DIGITALIN1_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[28] = new Item();
        items[28].setConfig(ConfigKey.CONF_DIGITALIN1_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[29] = new Item();
        items[29].setLabel("Digital input 1: Inform config");

        items[30] = new Item();
        items[30].setConfig(ConfigKey.CONF_DIGITALIN1_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.ADVANCED);

        items[31] = new Item();
        items[31].setConfig(ConfigKey.CONF_DIGITALIN1_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[32] = new Item();
        items[32].setConfig(ConfigKey.CONF_DIGITALIN1_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[33] = new Item();
        items[33].setConfig(ConfigKey.CONF_DIGITALIN1_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[34] = new Item();
        items[34].setConfig(ConfigKey.CONF_DIGITALIN1_TIME_TO_INFORM_AFTER_EVENT_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[35] = new Item();
        items[35].setLabel("Digital input 1: Push to cancel");

        items[36] = new Item();
        items[36].setConfig(ConfigKey.CONF_CANCEL_DIGITALIN1_ALLOWED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[37] = new Item();
        items[37].setConfig(ConfigKey.CONF_CANCEL_DIGITALIN1_TIME_AFTER_EVENT_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[38] = new Item();
        items[38].setConfig(ConfigKey.CONF_CANCEL_DIGITALIN1_TIME_AFTER_CANCEL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[39] = new Item();
        items[39].setLabel("Digital input 1: Event behaviour");

        items[40] = new Item();
        items[40].setConfig(ConfigKey.CONF_DIGITALIN1_USE_LOWTOHIGH_FOR_DETECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[41] = new Item();
        items[41].setConfig(ConfigKey.CONF_DIGITALIN1_USE_HIGHTOLOW_FOR_DETECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[42] = new Item();
        items[42].setConfig(ConfigKey.CONF_DIGITALIN1_STAYSHIGHWITHEVENT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[43] = new Item();
        items[43].setConfig(ConfigKey.CONF_DIGITALIN1_STAYSLOWWITHEVENT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

// Analog input dimming

        items[44] = new Item();
        // The analog block has two headings. Index 44 opens the sampling group (startup delay,
        // sampling interval, sample count). Index 48 opens the reporting and response group, which
        // runs through index 57.
        items[44].setLabel("Analog input dimming: value derivation");

        items[45] = new Item();
        items[45].setConfig(ConfigKey.CONF_ANALOGIN_STARTUP_DELAY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[46] = new Item();
        items[46].setConfig(ConfigKey.CONF_ANALOGIN_SAMPLING_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[47] = new Item();
        items[47].setConfig(ConfigKey.CONF_ANALOGIN_NR_SAMPLES_FOR_AVERAGING, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[48] = new Item();
        items[48].setLabel("Analog input dimming: inform config");

        items[49] = new Item();
        items[49].setConfig(ConfigKey.CONF_ANALOGIN_NR_SAMPLES_FOR_AVERAGING, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[50] = new Item();
        items[50].setConfig(ConfigKey.CONF_ANALOGIN_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[51] = new Item();
        items[51].setConfig(ConfigKey.CONF_ANALOGIN_REPORT_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[52] = new Item();
        // The minimum change for a direct report is a percentage, so it uses NP_PERC_ONLY. The
        // report interval and report validity around it are in seconds.
        items[52].setConfig(ConfigKey.CONF_ANALOGIN_MIN_DIF_PERC_FOR_DIRECT_REPORT, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        items[53] = new Item();
        items[53].setConfig(ConfigKey.CONF_ANALOGIN_REPORT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[54] = new Item();
        items[54].setConfig(ConfigKey.CONF_ANALOGIN_INPUT_REPORT_LOWER_THAN_OPERC, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[55] = new Item();
        items[55].setConfig(ConfigKey.CONF_ANALOGIN_RESPONSE_PERC_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[56] = new Item();
        items[56].setConfig(ConfigKey.CONF_ANALOGIN_RESPONSE_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[57] = new Item();
        items[57].setConfig(ConfigKey.CONF_ANALOGIN_RESPONSE_VALUE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[58] = new Item();
        // This heading covers indices 59 through 67, up to the relay heading. That range also
        // includes the two ANALOGIN_DIGITALOUT entries at 65 and 66.
        items[58].setLabel("Network completeness");

        items[59] = new Item();
        items[59].setConfig(ConfigKey.CONF_NTW_COMPLETE_NR_REQUESTS_PER_CHECK, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[60] = new Item();
        items[60].setConfig(ConfigKey.CONF_NTW_COMPLETE_TIME_BETWEEN_REQUESTS_SEC, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[61] = new Item();
        items[61].setConfig(ConfigKey.CONF_NTW_COMPLETE_HANDLE_EMPTY_NETWORK_AS_FAILURE, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[62] = new Item();
        // The device type, company ID and network ID to detect are entered as NP_AMOUNT0_20
        // values, the same type used for the counts in this group.
        items[62].setConfig(ConfigKey.CONF_NTW_COMPLETE_DEVICETYPE_TO_DETECT, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[63] = new Item();
        items[63].setConfig(ConfigKey.CONF_NTW_COMPLETE_COMPANYID_TO_DETECT, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[64] = new Item();
        items[64].setConfig(ConfigKey.CONF_NTW_COMPLETE_NETWORKID_TO_DETECT, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[65] = new Item();
        items[65].setConfig(ConfigKey.CONF_ANALOGIN_DIGITALOUT_PULLUP_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[66] = new Item();
        items[66].setConfig(ConfigKey.CONF_ANALOGIN_DIGITALOUT_USE_HIGH_DRIVE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[67] = new Item();
        items[67].setConfig(ConfigKey.CONF_NTW_COMPLETE_NR_HOPS_REQUEST, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

//Relay
        items[68] = new Item();
        // The relay group mixes thresholds of three kinds. There are seconds since motion and
        // per-input times for digital inputs 0 and 1 (TIME_SEC), light and level percentages
        // (NP_PERC_ONLY), and an incorrect-value flag (BOOLEAN_ITEM).
        items[68].setLabel("Relay control");

        items[69] = new Item();
        items[69].setConfig(ConfigKey.CONF_RELAY_INCORRECT_VALUE_IS_ABOVE, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[70] = new Item();
        items[70].setConfig(ConfigKey.CONF_RELAY_TIME_SINCE_MOTION_S_THRESHOLD, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[71] = new Item();
        items[71].setConfig(ConfigKey.CONF_RELAY_LIGHT_PERC_THRESHOLD, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        items[72] = new Item();
        items[72].setConfig(ConfigKey.CONF_RELAY_LEVEL_PERC_THRESHOLD, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        items[73] = new Item();
        items[73].setConfig(ConfigKey.CONF_RELAY_LEVEL_PERC_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[74] = new Item();
        items[74].setConfig(ConfigKey.CONF_RELAY_DIGITALIN0_THRESHOLD_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[75] = new Item();
        items[75].setConfig(ConfigKey.CONF_RELAY_DIGITALIN1_THRESHOLD_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

//network ID

        items[76] = new Item();
        // The last group has a single config entry, the device network ID, under its own heading.
        items[76].setLabel("EOS");

        items[77] = new Item();
        // The network ID is the only entry that uses NP_NETWORKID, and it fills the last slot,
        // index 77.
        items[77].setConfig(ConfigKey.CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);

        // nrItems is items.length, which is 78 here; the method returns the array itself, not this
        // count.
        int nrItems = items.length;

        // Returned in the same order as the assignments above, so position in the array is the
        // group order: headings come before their members, and input 0 comes before input 1, then
        // analog, network completeness, relay and network ID.
        return items;
    }
}
