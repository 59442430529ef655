/*
 * Builds one fixed, ordered catalogue of device configuration entries grouped under section
 * headings. The static method fills an array of Item objects in sections. Each section opens with
 * an Item that only carries a label set through setLabel. The settings that follow are Items bound
 * through setItem to a configuration parameter, an ItemType and a UserLevel, and every bound entry
 * here uses UserLevel.EXPERT. The parameter constants come from two wildcard static imports of
 * ConfigParam classes, so a constant name defined in both would be ambiguous and fail to compile.
 */
package com.bellavex.eosmanager.manager.info.catalog;

import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

import static com.bellavex.eosmanager.eos.device.values.ConfigParam.*;
import static com.bellavex.eosmanager.eos.config2.ConfigParam.*;

/**
 * Holds no fields; the catalogue exists only in the local array, so each call to
 * createDefaultItems builds a new array of new Item objects.
 */
public class DefaultSettings {
    //each section starts with a label item, followed by its settings
    public static Item[] createDefaultItems(){
        // The capacity must equal the number of entries written below: 14 labels plus 72 settings
        // give 86, and the last write lands at index 85. Adding an entry without raising this
        // number makes the extra items[itemnr] assignment throw ArrayIndexOutOfBoundsException,
        // while removing one leaves a null slot at the end of the returned array.
        int DEFAULTSETTINGS_MAXNROFITEMS = 3 + 83;
        Item []items = new Item[DEFAULTSETTINGS_MAXNROFITEMS];
        // itemnr is the next free index. Each block creates an Item, configures it and then
        // increments itemnr, so the order of the blocks is the order of the returned array.
        int itemnr = 0;

        // A label entry has only its text set, and it marks where the startup section begins in
        // the array.
        items[itemnr] = new Item();
        items[itemnr].setLabel("Startup behaviour");
        itemnr++;
        items[itemnr] = new Item();
        // setItem takes the parameter constant, the ItemType and the UserLevel. Throughout the
        // method the ItemType tracks the unit in the parameter name: _DS constants take
        // NP_SPEED_DS, _S and _SEC constants take TIME_SEC, and _M constants take TIME_MIN.
        items[itemnr].setItem(CONF_STARTUP_OUTPUT_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS,UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_STARTUP_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_COLDSTART_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_COLDSTART_TEMPERATURE_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_COLDSTART_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        itemnr++;

        // Nothing but a label marks a section boundary. Each new label therefore closes the
        // previous section, and entries keep belonging to the last label written before them.
        items[itemnr] = new Item();
        items[itemnr].setLabel("Test mode Behaviour");
        itemnr++;
        items[itemnr] = new Item();
        // The one _M entry here uses TIME_MIN, and the two fade speeds that follow use NP_SPEED_DS
        // like the startup fade speeds above.
        items[itemnr].setItem(CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_TESTMODE_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_TESTMODE_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        itemnr++;


        items[itemnr] = new Item();
        items[itemnr].setLabel("Internal PIR behaviour");
        itemnr++;
        items[itemnr] = new Item();
        // Priority and hop count use NP_AMOUNT0_20, the same ItemType used further down for sample
        // counts, prescalers and broadcaster counters.
        items[itemnr].setItem(CONF_MOTION_PRIORITY, ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        itemnr++;

        items[itemnr] = new Item();
        items[itemnr].setLabel("Internal DLS behaviour");
        itemnr++;
        items[itemnr] = new Item();
        // The DLS section mirrors the PIR one, with an interval and a hop count, and adds a
        // sampling interval, a sample count, a between-thresholds behaviour value and a validity
        // time.
        items[itemnr].setItem(CONF_LOCAL_DLS_SAMPLING_INT_S, ItemType.TIME_SEC,  UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20,  UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, ItemType.NP_AMOUNT0_20,  UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC,  UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20,  UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LOCAL_DLS_VALUE_VALIDITY_S, ItemType.TIME_SEC,  UserLevel.EXPERT);
        itemnr++;

        items[itemnr] = new Item();
        items[itemnr].setLabel("Temperature Behaviour");
        itemnr++;
        items[itemnr] = new Item();
        // The temperature section holds two parallel blocks of five, one for the CONF_LCTEMP_
        // prefix and one for CONF_LLTEMP_. Each block opens with a BOOLEAN_ITEM, followed by two
        // NP_SIGNED_TEMP thresholds, a sampling interval in seconds and a sample count.
        items[itemnr].setItem(CONF_LCTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LCTEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LCTEMP_STOP_LL_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LCTEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LCTEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LLTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LLTEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LLTEMP_STOP_LL_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LLTEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_LLTEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        itemnr++;

        items[itemnr] = new Item();
        items[itemnr].setLabel("Sensor sharing");
        itemnr++;
        items[itemnr] = new Item();
        // Sharing is configured for motion, light and level, each with three entries in the same
        // order. Groups used and groups shared to take BITS_GROUPS, and networks to inform takes
        // BITS_NETWORKS.
        items[itemnr].setItem(EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        itemnr++;

        // No label precedes this entry, so in the array it falls within the Sensor sharing
        // section. A label inserted above it would move it into a separate section.
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        itemnr++;

        items[itemnr] = new Item();
        items[itemnr].setLabel("Misc");
        itemnr++;
        items[itemnr] = new Item();
        // In Misc, the two ids use NP_AMOUNT0_100, group membership uses BITS_GROUPS and both
        // coordinates use NP_PERC_ONLY. The backup interval uses NP_TIMEHOUR, matching its _H
        // suffix.
        items[itemnr].setItem(EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
        itemnr++;


        items[itemnr] = new Item();
        items[itemnr].setLabel("EOS Registration");
        itemnr++;
        items[itemnr] = new Item();
        // Both registration switches are BOOLEAN_ITEM entries.
        items[itemnr].setItem(EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        itemnr++;


        items[itemnr] = new Item();
        items[itemnr].setLabel("EOS Broadcaster");
        itemnr++;
        items[itemnr] = new Item();
        // Broadcaster timing follows the unit suffixes: _100MS pairs with NP_TIME100MS and both
        // _10MS intervals with NP_TIME10MS. The per-packet counts and the power level use
        // NP_AMOUNT0_20.
        items[itemnr].setItem(EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS,UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem( EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        itemnr++;

        // These four entries are still under the EOS Broadcaster label, because a blank line does
        // not start a section. They follow the six entries above in the same group.
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        itemnr++;


        items[itemnr] = new Item();
        items[itemnr].setLabel("EOS Scanner");
        itemnr++;
        items[itemnr] = new Item();
        // Both scanner values carry an _MS suffix and use NP_TIMEMS.
        items[itemnr].setItem(EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        itemnr++;

        items[itemnr] = new Item();
        items[itemnr].setLabel("Power Amplifier");
        itemnr++;
        items[itemnr] = new Item();
        // The power amplifier section consists of two BOOLEAN_ITEM switches.
        items[itemnr].setItem(EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        itemnr++;

        items[itemnr] = new Item();
        items[itemnr].setLabel("Led board output behaviour");
        itemnr++;
        items[itemnr] = new Item();
        // The two prescalers take NP_AMOUNT0_20. The turnaround value and the two DAC PWM values
        // use NP_PROMILLE.
        items[itemnr].setItem(CONF_OUTPUT_PWM_PRESCALER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_OUTPUT_DAC_PRESCALER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_OUTPUT_TURNAROUND_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_OUTPUT_DAC_LOW_PWM_VALUE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_OUTPUT_DAC_HIGH_PWM_VALUE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        itemnr++;

        items[itemnr] = new Item();
        items[itemnr].setLabel("Authentication security");
        itemnr++;
        items[itemnr] = new Item();
        // This section holds a single BOOLEAN_ITEM entry, so its label is followed by exactly one
        // setting.
        items[itemnr].setItem(EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        itemnr++;

        items[itemnr] = new Item();
        items[itemnr].setLabel("Stat broadcaster");
        itemnr++;
        items[itemnr] = new Item();
        // The final section puts the enable flag first. It is followed by the interval in minutes
        // (TIME_MIN), the target device id (NP_AMOUNT0_100) and the hop count (NP_AMOUNT0_20).
        items[itemnr].setItem(CONF_STAT_BROADCAST_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_STAT_BROADCAST_INTERVAL_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_STAT_BROADCAST_TARGET_DEVICE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        itemnr++;
        items[itemnr] = new Item();
        items[itemnr].setItem(CONF_STAT_BROADCAST_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        itemnr++;
        // At this point itemnr is 86, equal to the array length, which shows every index from 0 to
        // 85 was written. The method returns only the array, so callers take the size from
        // items.length.
        int count = itemnr;
        // The array is returned with no trimming. Its length is the fixed capacity, so callers
        // find no null slots only while that capacity matches the number of entries written.
        return items;
    }



}
