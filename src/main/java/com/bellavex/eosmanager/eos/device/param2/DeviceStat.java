/*
 * Describes every statistic the second-generation device reports through the EosParameter
 * interface, giving each one a byte size, a display label, a numeric index and a fixed category.
 * Each constant answers getSize and getLabel by using its own ordinal as a position in two
 * parallel arrays. It answers getIndex with that same ordinal, so a constant's place in the list
 * drives all three lookups at once. Nothing changes after the enum class initializes: the arrays
 * are built once per constant and afterwards only read. Unit and icon are the same blank values
 * for every statistic, so only size, label and index differ between constants.
 */
package com.bellavex.eosmanager.eos.device.param2;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Device statistics of the second-generation Luci, all in the DEVICE_STAT category, each with
 * its size in bytes and its label. getIndex is the ordinal, so the declaration order is the
 * index the device reports. The second-generation statistics enums share one order for the names
 * they have in common. sizes and descriptions hold one entry per constant, in the same order.
 */
public enum DeviceStat implements EosParameter {
    /**
     * Ordinal 0, so getIndex returns 0, getSize reads sizes[0] = 4 and getLabel reads
     * descriptions[0], "Number of cold-starts". Each constant below has an ordinal one higher than
     * the constant above it, and the comments further down give ordinals counted this way.
     */
    STAT_NR_COLDSTARTS,
    /**
     * The overall average, min and max output percentages take 1 byte each in sizes, and so does
     * the since-startup trio at ordinals 5 to 7. The kWh average between the two trios, at ordinal
     * 4, takes 4 bytes.
     */
    STAT_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_MIN_OUTPUT_PERC_TOTAL,
    STAT_MAX_OUTPUT_PERC_TOTAL,
    STAT_AVERAGE_OUTPUT_KWH_TOTAL,
    STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Twelve output band counters run from 0% to 100% at ordinals 8 to 19, and each takes 4 bytes.
     * The since-startup set that follows repeats the same twelve bands in the same order at
     * ordinals 20 to 31, so matching bands of the two sets are always exactly twelve positions
     * apart.
     */
    STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN,
    /**
     * The first since-startup output band, ordinal 20, pairs with ordinal 8 above; its label swaps
     * "overall" for "since start-up" and its size is the same 4 bytes.
     */
    STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN,
    /**
     * Thirteen light band counters at ordinals 32 to 44, each 4 bytes, with the ADC boundaries 422
     * through 780 written into the names. The labels repeat the same boundaries, and the last band
     * is open-ended above 780.
     */
    STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN,
    STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN,
    STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN,
    STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN,
    STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN,
    STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN,
    STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN,
    STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN,
    STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN,
    STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN,
    STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN,
    STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN,
    STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN,
    /**
     * The light level average, min and max, here and in the since-startup trio at ordinals 48 to
     * 50, are the only 2-byte entries in the light group; this constant is ordinal 45, and
     * sizes[45] = 2. Unlike the output group, both light trios sit between the two band sets
     * rather than before them.
     */
    STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL,
    STAT_MIN_LIGHT_LEVEL_ADC_TOTAL,
    STAT_MAX_LIGHT_LEVEL_ADC_TOTAL,
    STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP,
    STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP,
    STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP,
    /**
     * The since-startup light bands at ordinals 51 to 63 use the same thirteen ADC boundaries as
     * the overall set at 32 to 44. Because both trios sit between the two sets, matching bands are
     * nineteen positions apart rather than thirteen; for example, 0 to 422 is at 32 and at 51.
     */
    STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN,
    STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN,
    STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN,
    STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN,
    STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN,
    STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN,
    STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN,
    STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN,
    STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN,
    STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN,
    STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN,
    STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN,
    STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN,
    /**
     * Fifteen temperature band counters in Celsius at ordinals 64 to 78, each 4 bytes. In these
     * names MIN marks a negative bound, as the labels show: LESSMIN30 is labelled below -30 C, and
     * MIN30_MIN20 is labelled -30 to -20 C.
     */
    STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN,
    STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN,
    STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN,
    STAT_TEMP_MIN10_0_TOTAL_TIME_MIN,
    STAT_TEMP_0_10_TOTAL_TIME_MIN,
    STAT_TEMP_10_20_TOTAL_TIME_MIN,
    STAT_TEMP_20_30_TOTAL_TIME_MIN,
    STAT_TEMP_30_40_TOTAL_TIME_MIN,
    STAT_TEMP_40_50_TOTAL_TIME_MIN,
    STAT_TEMP_50_60_TOTAL_TIME_MIN,
    STAT_TEMP_60_70_TOTAL_TIME_MIN,
    STAT_TEMP_70_80_TOTAL_TIME_MIN,
    STAT_TEMP_80_90_TOTAL_TIME_MIN,
    STAT_TEMP_90_100_TOTAL_TIME_MIN,
    STAT_TEMP_HIGHER100_TOTAL_TIME_MIN,
    /**
     * Six 1-byte entries at ordinals 79 to 84: average, min and max for LLTEMP, then the same
     * three for LCTEMP. Their labels read led-board and control-board temperature.
     */
    STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL,
    STAT_MIN_LLTEMP_CELCIUS_TOTAL,
    STAT_MAX_LLTEMP_CELCIUS_TOTAL,
    STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL,
    STAT_MIN_LCTEMP_CELCIUS_TOTAL,
    STAT_MAX_LCTEMP_CELCIUS_TOTAL,
    /**
     * The since-startup temperature bands at ordinals 85 to 99 mirror the fifteen overall bands at
     * 64 to 78 in the same order, so matching bands are twenty-one positions apart.
     */
    STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN,
    STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN,
    STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN,
    STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN,
    STAT_TEMP_0_10_SINCE_STARTUP_MIN,
    STAT_TEMP_10_20_SINCE_STARTUP_MIN,
    STAT_TEMP_20_30_SINCE_STARTUP_MIN,
    STAT_TEMP_30_40_SINCE_STARTUP_MIN,
    STAT_TEMP_40_50_SINCE_STARTUP_MIN,
    STAT_TEMP_50_60_SINCE_STARTUP_MIN,
    STAT_TEMP_60_70_SINCE_STARTUP_MIN,
    STAT_TEMP_70_80_SINCE_STARTUP_MIN,
    STAT_TEMP_80_90_SINCE_STARTUP_MIN,
    STAT_TEMP_90_100_SINCE_STARTUP_MIN,
    STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN,
    /**
     * The since-startup LLTEMP and LCTEMP trios at ordinals 100 to 105 follow the since-startup
     * bands. They are 1 byte each, like their overall counterparts at 79 to 84.
     */
    STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP,
    STAT_MIN_LLTEMP_CELCIUS_SINCE_STARTUP,
    STAT_MAX_LLTEMP_CELCIUS_SINCE_STARTUP,
    STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP,
    STAT_MIN_LCTEMP_CELCIUS_SINCE_STARTUP,
    STAT_MAX_LCTEMP_CELCIUS_SINCE_STARTUP,
    /**
     * The PIR detection counts sit at ordinal 106 (overall) and 107 (since start-up), 4 bytes
     * each.
     */
    STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL,
    STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP,
    /**
     * Debug counters run from ordinal 108 to 120 and are 4 bytes each, with two exceptions: sizes
     * lists the LLTEMP and LCTEMP READINGS_FAILED counters, at ordinals 114 and 117, as 2 bytes.
     * The DLS_ADC_READINGS_FAILED counter at 111 stays at 4 bytes.
     */
    STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES,
    STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES,
    STAT_DEBUG_NR_DLS_ADC_READINGS,
    STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED,
    STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED,
    STAT_DEBUG_NR_LLTEMP_READINGS,
    STAT_DEBUG_NR_LLTEMP_READINGS_FAILED,
    STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED,
    STAT_DEBUG_NR_LCTEMP_READINGS,
    STAT_DEBUG_NR_LCTEMP_READINGS_FAILED,
    STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED,
    STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED,
    STAT_DEBUG_NR_POWER_MANAGER_UDPATES,
    /**
     * Fallback counters at ordinals 121 to 125, all 4 bytes. The labels of the last two give their
     * values in seconds.
     */
    STAT_FALLBACK_NR_NETWORKS_INFORMED,
    STAT_FALLBACK_NR_FALLBACK_RESETS,
    STAT_FALLBACK_NR_FALLBACK_FORCED,
    STAT_FALLBACK_NR_FALLBACK_TIME_IN_S,
    STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S,
    /**
     * Running sums at ordinals 126 to 133, each 4 bytes even where the matching average is 1 or 2
     * bytes. They come in pairs, overall then since start-up, for output, light, LLTEMP and LCTEMP
     * in that order.
     */
    STAT_SUM_OUTPUT_PERC_TOTAL,
    STAT_SUM_OUTPUT_PERC_SINCE_STARTUP,
    STAT_SUM_LIGHT_LEVEL_ADC_TOTAL,
    STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP,
    STAT_SUM_LLTEMP_CELCIUS_TOTAL,
    STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP,
    STAT_SUM_LCTEMP_CELCIUS_TOTAL,
    /**
     * This last constant is ordinal 133, so the enum has 134 constants and each array needs
     * exactly 134 entries. A constant added after it needs a matching final entry in both sizes
     * and descriptions; without one, getSize and getLabel throw ArrayIndexOutOfBoundsException for
     * the new constant.
     */
    STAT_SUM_LCTEMP_CELCIUS_SINCE_STARTUP;

    /**
     * getSize reads this array at the constant's ordinal. The trailing comments name the constant
     * each entry belongs to, but the code ignores them and only position counts. Dropping or
     * inserting one entry therefore moves every later constant onto its neighbour's size without
     * any error. Because this is an instance field, each of the 134 constants builds its own array
     * when the enum class initializes.
     */
    private int[] sizes = new int[] {
            4,	// STAT_NR_COLDSTARTS
            1,	// STAT_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_MAX_OUTPUT_PERC_TOTAL
            4,	// STAT_AVERAGE_OUTPUT_KWH_TOTAL
            1,	// STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_MAX_OUTPUT_PERC_SINCE_STARTUP
            4,	// STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN
            4,	// STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN
            4,	// STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN
            4,	// STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN
            4,	// STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN
            4,	// STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN
            4,	// STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN
            4,	// STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN
            4,	// STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN
            4,	// STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN
            4,	// STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN
            4,	// STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN
            4,	// STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN
            4,	// STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN
            4,	// STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN
            4,	// STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN
            4,	// STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN
            4,	// STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN
            4,	// STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN
            4,	// STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN
            4,	// STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN
            4,	// STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN
            4,	// STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN
            4,	// STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN
            2,	// STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL
            2,	// STAT_MIN_LIGHT_LEVEL_ADC_TOTAL
            2,	// STAT_MAX_LIGHT_LEVEL_ADC_TOTAL
            2,	// STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP
            2,	// STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP
            2,	// STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP
            4,	// STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN
            4,	// STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN
            4,	// STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN
            4,	// STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN
            4,	// STAT_TEMP_MIN10_0_TOTAL_TIME_MIN
            4,	// STAT_TEMP_0_10_TOTAL_TIME_MIN
            4,	// STAT_TEMP_10_20_TOTAL_TIME_MIN
            4,	// STAT_TEMP_20_30_TOTAL_TIME_MIN
            4,	// STAT_TEMP_30_40_TOTAL_TIME_MIN
            4,	// STAT_TEMP_40_50_TOTAL_TIME_MIN
            4,	// STAT_TEMP_50_60_TOTAL_TIME_MIN
            4,	// STAT_TEMP_60_70_TOTAL_TIME_MIN
            4,	// STAT_TEMP_70_80_TOTAL_TIME_MIN
            4,	// STAT_TEMP_80_90_TOTAL_TIME_MIN
            4,	// STAT_TEMP_90_100_TOTAL_TIME_MIN
            4,	// STAT_TEMP_HIGHER100_TOTAL_TIME_MIN
            1,	// STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL
            1,	// STAT_MIN_LLTEMP_CELCIUS_TOTAL
            1,	// STAT_MAX_LLTEMP_CELCIUS_TOTAL
            1,	// STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL
            1,	// STAT_MIN_LCTEMP_CELCIUS_TOTAL
            1,	// STAT_MAX_LCTEMP_CELCIUS_TOTAL
            4,	// STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN
            4,	// STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN
            4,	// STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN
            4,	// STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN
            4,	// STAT_TEMP_0_10_SINCE_STARTUP_MIN
            4,	// STAT_TEMP_10_20_SINCE_STARTUP_MIN
            4,	// STAT_TEMP_20_30_SINCE_STARTUP_MIN
            4,	// STAT_TEMP_30_40_SINCE_STARTUP_MIN
            4,	// STAT_TEMP_40_50_SINCE_STARTUP_MIN
            4,	// STAT_TEMP_50_60_SINCE_STARTUP_MIN
            4,	// STAT_TEMP_60_70_SINCE_STARTUP_MIN
            4,	// STAT_TEMP_70_80_SINCE_STARTUP_MIN
            4,	// STAT_TEMP_80_90_SINCE_STARTUP_MIN
            4,	// STAT_TEMP_90_100_SINCE_STARTUP_MIN
            4,	// STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN
            1,	// STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP
            1,	// STAT_MIN_LLTEMP_CELCIUS_SINCE_STARTUP
            1,	// STAT_MAX_LLTEMP_CELCIUS_SINCE_STARTUP
            1,	// STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP
            1,	// STAT_MIN_LCTEMP_CELCIUS_SINCE_STARTUP
            1,	// STAT_MAX_LCTEMP_CELCIUS_SINCE_STARTUP
            4,	// STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL
            4,	// STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP
            4,	// STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES
            4,	// STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES
            4,	// STAT_DEBUG_NR_DLS_ADC_READINGS
            4,	// STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED
            4,	// STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED
            4,	// STAT_DEBUG_NR_LLTEMP_READINGS
            2,	// STAT_DEBUG_NR_LLTEMP_READINGS_FAILED
            4,	// STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED
            4,	// STAT_DEBUG_NR_LCTEMP_READINGS
            2,	// STAT_DEBUG_NR_LCTEMP_READINGS_FAILED
            4,	// STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED
            4,	// STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED
            4,	// STAT_DEBUG_NR_POWER_MANAGER_UDPATES
            4,	// STAT_FALLBACK_NR_NETWORKS_INFORMED
            4,	// STAT_FALLBACK_NR_FALLBACK_RESETS
            4,	// STAT_FALLBACK_NR_FALLBACK_FORCED
            4,	// STAT_FALLBACK_NR_FALLBACK_TIME_IN_S
            4,	// STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S
            4,	// STAT_SUM_OUTPUT_PERC_TOTAL
            4,	// STAT_SUM_OUTPUT_PERC_SINCE_STARTUP
            4,	// STAT_SUM_LIGHT_LEVEL_ADC_TOTAL
            4,	// STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP
            4,	// STAT_SUM_LLTEMP_CELCIUS_TOTAL
            4,	// STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP
            4,	// STAT_SUM_LCTEMP_CELCIUS_TOTAL
            4,	// STAT_SUM_LCTEMP_CELCIUS_SINCE_STARTUP
    };

    /**
     * getLabel reads this array at the ordinal, with the same positional rule as sizes: it must
     * stay in step with both the constant list and sizes. Labels of total counters mostly end in
     * "overall" and those of since-startup counters in "since start-up", but no code depends on
     * that wording.
     */
    private String[] descriptions = new String[] {
            "Number of cold-starts",	// STAT_NR_COLDSTARTS
            "Average output percentage overall",	// STAT_AVERAGE_OUTPUT_PERC_TOTAL
            "Min output percentage overall",	// STAT_MIN_OUTPUT_PERC_TOTAL
            "Max output percentage overall",	// STAT_MAX_OUTPUT_PERC_TOTAL
            "Average power consumption overall",	// STAT_AVERAGE_OUTPUT_KWH_TOTAL
            "Average output percentage since last start-up",	// STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Min output percentage since last start-up",	// STAT_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Max output percentage since last start-up",	// STAT_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Output 0% overall",	// STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN
            "Output 0-10% overall",	// STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN
            "Output 10-20% overall",	// STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN
            "Output 20-30% overall",	// STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN
            "Output 30-40% overall",	// STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN
            "Output 40-50% overall",	// STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN
            "Output 50-60% overall",	// STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN
            "Output 60-70% overall",	// STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN
            "Output 70-80% overall",	// STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN
            "Output 80-90% overall",	// STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN
            "Output 90-100% overall",	// STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN
            "Output 100% overall",	// STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN
            "Output 0% since start-up",	// STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN
            "Output 0-10% since start-up",	// STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN
            "Output 10-20% since start-up",	// STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN
            "Output 20-30% since start-up",	// STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN
            "Output 30-40% since start-up",	// STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN
            "Output 40-50% since start-up",	// STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN
            "Output 50-60% since start-up",	// STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN
            "Output 60-70% since start-up",	// STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN
            "Output 70-80% since start-up",	// STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN
            "Output 80-90% since start-up",	// STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN
            "Output 90-100% since start-up",	// STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN
            "Output 100% since start-up",	// STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN
            "Light 0 to 422 ADC overall",	// STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN
            "Light 422 to 459 ADC overall",	// STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN
            "Light 459 to 485 ADC overall",	// STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN
            "Light 485 to 505 ADC overall",	// STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN
            "Light 505 to 522 ADC overall",	// STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN
            "Light 522 to 536 ADC overall",	// STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN
            "Light 536 to 549 ADC overall",	// STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN
            "Light 549 to 569 ADC overall",	// STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN
            "Light 569 to 606 ADC overall",	// STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN
            "Light 606 to 632 ADC overall",	// STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN
            "Light 632 to 716 ADC overall",	// STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN
            "Light 716 to 780 ADC overall",	// STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN
            "Light above 780 ADC overall",	// STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN
            "Average light level overall",	// STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL
            "Min light level overall",	// STAT_MIN_LIGHT_LEVEL_ADC_TOTAL
            "Max light level overall",	// STAT_MAX_LIGHT_LEVEL_ADC_TOTAL
            "Average light level since last start-up",	// STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP
            "Min light level since last start-up",	// STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP
            "Max light level since last start-up",	// STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP
            "Light 0 to 422 ADC since start-up",	// STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN
            "Light 422 to 459 ADC since start-up",	// STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN
            "Light 459 to 485 ADC since start-up",	// STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN
            "Light 485 to 505 ADC since start-up",	// STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN
            "Light 505 to 522 ADC since start-up",	// STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN
            "Light 522 to 536 ADC since start-up",	// STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN
            "Light 536 to 549 ADC since start-up",	// STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN
            "Light 549 to 569 ADC since start-up",	// STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN
            "Light 569 to 606 ADC since start-up",	// STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN
            "Light 606 to 632 ADC since start-up",	// STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN
            "Light 632 to 716 ADC since start-up",	// STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN
            "Light 716 to 780 ADC since start-up",	// STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN
            "Light above 780 ADC since start-up",	// STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN
            "Temperature below -30 C overall",	// STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN
            "Temperature -30 to -20 C overall",	// STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN
            "Temperature -20 to -10 C overall",	// STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN
            "Temperature -10 to 0 C overall",	// STAT_TEMP_MIN10_0_TOTAL_TIME_MIN
            "Temperature 0 to 10 C overall",	// STAT_TEMP_0_10_TOTAL_TIME_MIN
            "Temperature 10 to 20 C overall",	// STAT_TEMP_10_20_TOTAL_TIME_MIN
            "Temperature 20 to 30 C overall",	// STAT_TEMP_20_30_TOTAL_TIME_MIN
            "Temperature 30 to 40 C overall",	// STAT_TEMP_30_40_TOTAL_TIME_MIN
            "Temperature 40 to 50 C overall",	// STAT_TEMP_40_50_TOTAL_TIME_MIN
            "Temperature 50 to 60 C overall",	// STAT_TEMP_50_60_TOTAL_TIME_MIN
            "Temperature 60 to 70 C overall",	// STAT_TEMP_60_70_TOTAL_TIME_MIN
            "Temperature 70 to 80 C overall",	// STAT_TEMP_70_80_TOTAL_TIME_MIN
            "Temperature 80 to 90 C overall",	// STAT_TEMP_80_90_TOTAL_TIME_MIN
            "Temperature 90 to 100 C overall",	// STAT_TEMP_90_100_TOTAL_TIME_MIN
            "Temperature above 100 C overall",	// STAT_TEMP_HIGHER100_TOTAL_TIME_MIN
            "Average led-board temperature overall",	// STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL
            "Min led-board temperature overall",	// STAT_MIN_LLTEMP_CELCIUS_TOTAL
            "Max led-board temperature overall",	// STAT_MAX_LLTEMP_CELCIUS_TOTAL
            "Average control-board temperature overall",	// STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL
            "Min control-board temperature overall",	// STAT_MIN_LCTEMP_CELCIUS_TOTAL
            "Max control-board temperature overall",	// STAT_MAX_LCTEMP_CELCIUS_TOTAL
            "Temperature below -30 C since start-up",	// STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN
            "Temperature -30 to -20 C since start-up",	// STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN
            "Temperature -20 to -10 C since start-up",	// STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN
            "Temperature -10 to 0 C since start-up",	// STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN
            "Temperature 0 to 10 C since start-up",	// STAT_TEMP_0_10_SINCE_STARTUP_MIN
            "Temperature 10 to 20 C since start-up",	// STAT_TEMP_10_20_SINCE_STARTUP_MIN
            "Temperature 20 to 30 C since start-up",	// STAT_TEMP_20_30_SINCE_STARTUP_MIN
            "Temperature 30 to 40 C since start-up",	// STAT_TEMP_30_40_SINCE_STARTUP_MIN
            "Temperature 40 to 50 C since start-up",	// STAT_TEMP_40_50_SINCE_STARTUP_MIN
            "Temperature 50 to 60 C since start-up",	// STAT_TEMP_50_60_SINCE_STARTUP_MIN
            "Temperature 60 to 70 C since start-up",	// STAT_TEMP_60_70_SINCE_STARTUP_MIN
            "Temperature 70 to 80 C since start-up",	// STAT_TEMP_70_80_SINCE_STARTUP_MIN
            "Temperature 80 to 90 C since start-up",	// STAT_TEMP_80_90_SINCE_STARTUP_MIN
            "Temperature 90 to 100 C since start-up",	// STAT_TEMP_90_100_SINCE_STARTUP_MIN
            "Temperature above 100 C since start-up",	// STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN
            "Average led-board temperature since start-up",	// STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP
            "Min led-board temperature since start-up",	// STAT_MIN_LLTEMP_CELCIUS_SINCE_STARTUP
            "Max led-board temperature since start-up",	// STAT_MAX_LLTEMP_CELCIUS_SINCE_STARTUP
            "Average control-board temperature since start-up",	// STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP
            "Min control-board temperature since start-up",	// STAT_MIN_LCTEMP_CELCIUS_SINCE_STARTUP
            "Max control-board temperature since start-up",	// STAT_MAX_LCTEMP_CELCIUS_SINCE_STARTUP
            "PIR detections overall",	// STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL
            "PIR detections since start-up",	// STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP
            "Internal sensor updates",	// STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES
            "External sensor updates",	// STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES
            "DLS readings",	// STAT_DEBUG_NR_DLS_ADC_READINGS
            "DLS readings failed",	// STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED
            "DLS external groups informed",	// STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED
            "Number of led-board temperature readings",	// STAT_DEBUG_NR_LLTEMP_READINGS
            "Number of led-board temperature readings failed",	// STAT_DEBUG_NR_LLTEMP_READINGS_FAILED
            "Number of led-board temperature external groups informed",	// STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED
            "Control-board temperature readings",	// STAT_DEBUG_NR_LCTEMP_READINGS
            "Control-board temperature readings failed",	// STAT_DEBUG_NR_LCTEMP_READINGS_FAILED
            "Control-board temperature external groups informed",	// STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED
            "PIR external groups informed",	// STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED
            "Power manager updates",	// STAT_DEBUG_NR_POWER_MANAGER_UDPATES
            "Fallback number of networks informed",	// STAT_FALLBACK_NR_NETWORKS_INFORMED
            "Fallback number of fallback resets",	// STAT_FALLBACK_NR_FALLBACK_RESETS
            "Fallback number of fallback forced",	// STAT_FALLBACK_NR_FALLBACK_FORCED
            "Fallback number of fallback time in (s)",	// STAT_FALLBACK_NR_FALLBACK_TIME_IN_S
            "Fallback number of fallback time in forced (s)",	// STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S
            "Sum output percentage overall",	// STAT_SUM_OUTPUT_PERC_TOTAL
            "Sum output percentage since start-up",	// STAT_SUM_OUTPUT_PERC_SINCE_STARTUP
            "Sum light total",	// STAT_SUM_LIGHT_LEVEL_ADC_TOTAL
            "Sum light startup",	// STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP
            "Sum led-board temperature overall",	// STAT_SUM_LLTEMP_CELCIUS_TOTAL
            "Sum led-board temperature since start-up",	// STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP
            "Sum control-board temperature overall",	// STAT_SUM_LCTEMP_CELCIUS_TOTAL
            "Sum control-board temperature since start-up",	// STAT_SUM_LCTEMP_CELCIUS_SINCE_STARTUP
    };

    /**
     * Gives callers the display text for the statistic, taken from descriptions by position.
     */
    @Override
    public String getLabel() {
        // For example, STAT_MIN_LIGHT_LEVEL_ADC_TOTAL has ordinal 46, so this returns
        // descriptions[46], "Min light level overall".
        return descriptions[ordinal()];
    }

    /**
     * No statistic carries its own unit, so units such as C or (s) appear only inside the label
     * text.
     */
    @Override
    public String getUnit() {
        return "";
    }

    /**
     * Gives callers the byte count of the statistic, taken from sizes by position.
     */
    @Override
    public int getSize() {
        // STAT_NR_COLDSTARTS gives 4, STAT_AVERAGE_OUTPUT_PERC_TOTAL gives 1 and
        // STAT_MAX_LIGHT_LEVEL_ADC_TOTAL (ordinal 47) gives 2. Every value in sizes is 1, 2 or 4.
        return sizes[ordinal()];
    }

    /**
     * Every constant returns the same value, so no statistic can be told apart by its icon.
     */
    @Override
    public int getIconResId() {
        return 0;
    }

    /**
     * The index is the ordinal, so inserting a constant before an existing one shifts the index of
     * every constant after it.
     */
    @Override
    public int getIndex() {
        // For example, STAT_AVERAGE_OUTPUT_KWH_TOTAL returns 4 and
        // STAT_SUM_LCTEMP_CELCIUS_SINCE_STARTUP returns 133, the same positions that getSize and
        // getLabel use.
        return ordinal();
    }

    /**
     * Every constant reports DEVICE_STAT, so the category groups these statistics together, and
     * only getIndex tells them apart.
     */
    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_STAT;
    }
}
