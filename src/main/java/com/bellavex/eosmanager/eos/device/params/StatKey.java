/*
 * Describes each statistic the device reports through EosParameter's getters: a byte width, a
 * label, a fixed category and an index. Every getter that varies per constant reads a parallel
 * array at ordinal(), and getIndex returns ordinal() itself. The constant list, sizes and
 * descriptions therefore act as three tables that must stay aligned one for one. EosSensorStatId
 * answers the same getters with a longer list, so the two enums differ only in constants, order
 * and widths.
 */
package com.bellavex.eosmanager.eos.device.params;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Device statistics of the second-generation Luci Avio, all in the DEVICE_STAT category, each with
 * its size in bytes and its label. getIndex is the ordinal, so the declaration order is the
 * index the device reports. The second-generation statistics enums share one order for the names
 * they have in common. sizes and descriptions hold one entry per constant, in the same order.
 */
public enum StatKey implements EosParameter {
    /**
     * Ordinal 0 and 4 bytes wide. The same holds in EosSensorStatId, and ordinals 0 to 3 are
     * identical in both enums.
     */
    STAT_NR_COLDSTARTS,
    STAT_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_MIN_OUTPUT_PERC_TOTAL,
    STAT_MAX_OUTPUT_PERC_TOTAL,
    /**
     * Ordinal 4 here but 5 in EosSensorStatId, which declares STAT_AVERAGE_OUTPUT_KWH_TOTAL before
     * it, so a shared name does not give a shared index across the two enums.
     */
    STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_MAX_OUTPUT_PERC_SINCE_STARTUP,
    STAT_AVERAGE_TEMP_CELCIUS_TOTAL,
    STAT_MIN_TEMP_CELCIUS_TOTAL,
    STAT_MAX_TEMP_CELCIUS_TOTAL,
    STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP,
    STAT_MIN_TEMP_CELCIUS_SINCE_STARTUP,
    STAT_MAX_TEMP_CELCIUS_SINCE_STARTUP,
    /**
     * Ordinal 13 here against 108 in EosSensorStatId.
     */
    STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES,
    STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES,
    STAT_DEBUG_NR_LLTEMP_READINGS,
    /**
     * Ordinal 16 and the only 2-byte entry in this enum: getSize reads sizes[16] and returns 2,
     * while the counters around it are 4 bytes.
     */
    STAT_DEBUG_NR_LLTEMP_READINGS_FAILED,
    STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED,
    STAT_DEBUG_NR_POWER_MANAGER_UDPATES,
    /**
     * Ordinal 19 here against 121 in EosSensorStatId. The fallback group keeps the same internal
     * order in both enums, offset by 102.
     */
    STAT_FALLBACK_NR_NETWORKS_INFORMED,
    STAT_FALLBACK_NR_FALLBACK_RESETS,
    STAT_FALLBACK_NR_FALLBACK_FORCED,
    STAT_FALLBACK_NR_FALLBACK_TIME_IN_S,
    STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S,
    STAT_SUM_OUTPUT_PERC_TOTAL,
    STAT_SUM_OUTPUT_PERC_SINCE_STARTUP,
    STAT_SUM_LLTEMP_CELCIUS_TOTAL,
    /**
     * Last constant, ordinal 27, so both arrays need exactly 28 entries. A constant appended
     * without matching entries makes getSize and getLabel throw ArrayIndexOutOfBoundsException.
     */
    STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP;

    /**
     * Byte width per statistic, read only through getSize. There are 12 one-byte entries (the
     * output and temperature averages, mins and maxes), one two-byte entry and 15 four-byte
     * entries, 74 bytes in all. As an instance field initializer it runs once per constant, and
     * each constant reads only its own slot.
     */
    private int[] sizes = new int[] {
            4,	// STAT_NR_COLDSTARTS
            1,	// STAT_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_AVERAGE_TEMP_CELCIUS_TOTAL
            1,	// STAT_MIN_TEMP_CELCIUS_TOTAL
            1,	// STAT_MAX_TEMP_CELCIUS_TOTAL
            1,	// STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP
            1,	// STAT_MIN_TEMP_CELCIUS_SINCE_STARTUP
            1,	// STAT_MAX_TEMP_CELCIUS_SINCE_STARTUP
            4,	// STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES
            4,	// STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES
            4,	// STAT_DEBUG_NR_LLTEMP_READINGS
            2,	// STAT_DEBUG_NR_LLTEMP_READINGS_FAILED
            4,	// STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED
            4,	// STAT_DEBUG_NR_POWER_MANAGER_UDPATES
            4,	// STAT_FALLBACK_NR_NETWORKS_INFORMED
            4,	// STAT_FALLBACK_NR_FALLBACK_RESETS
            4,	// STAT_FALLBACK_NR_FALLBACK_FORCED
            4,	// STAT_FALLBACK_NR_FALLBACK_TIME_IN_S
            4,	// STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S
            4,	// STAT_SUM_OUTPUT_PERC_TOTAL
            4,	// STAT_SUM_OUTPUT_PERC_SINCE_STARTUP
            4,	// STAT_SUM_LLTEMP_CELCIUS_TOTAL
            4,	// STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP
    };

    /**
     * Label per statistic, read only through getLabel. An entry inserted or removed in the middle
     * moves every later label onto the wrong constant without any error, because only the array
     * length is checked at run time.
     */
    private String[] descriptions = new String[] {
            "Number of cold-starts",	// STAT_NR_COLDSTARTS
            "Average output percentage overall",	// STAT_AVERAGE_OUTPUT_PERC_TOTAL
            "Min output percentage overall",	// STAT_MIN_OUTPUT_PERC_TOTAL
            "Max output percentage overall",	// STAT_MAX_OUTPUT_PERC_TOTAL
            "Average output percentage since last start-up",	// STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Min output percentage since last start-up",	// STAT_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Max output percentage since last start-up",	// STAT_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Average temperature overall",	// STAT_AVERAGE_TEMP_CELCIUS_TOTAL
            "Min temperature overall",	// STAT_MIN_TEMP_CELCIUS_TOTAL
            "Max temperature overall",	// STAT_MAX_TEMP_CELCIUS_TOTAL
            "Average temperature since start-up",	// STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP
            "Min temperature since start-up",	// STAT_MIN_TEMP_CELCIUS_SINCE_STARTUP
            "Max temperature since start-up",	// STAT_MAX_TEMP_CELCIUS_SINCE_STARTUP
            "Internal sensor updates",	// STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES
            "External sensor updates",	// STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES
            "Number of led-board temperature readings",	// STAT_DEBUG_NR_LLTEMP_READINGS
            "Number of led-board temperature readings failed",	// STAT_DEBUG_NR_LLTEMP_READINGS_FAILED
            "Number of led-board temperature external groups informed",	// STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED
            "Power manager updates",	// STAT_DEBUG_NR_POWER_MANAGER_UDPATES
            "Fallback number of networks informed",	// STAT_FALLBACK_NR_NETWORKS_INFORMED
            "Fallback number of fallback resets",	// STAT_FALLBACK_NR_FALLBACK_RESETS
            "Fallback number of fallback forced",	// STAT_FALLBACK_NR_FALLBACK_FORCED
            "Fallback number of fallback time in (s)",	// STAT_FALLBACK_NR_FALLBACK_TIME_IN_S
            "Fallback number of fallback time in forced (s)",	// STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S
            "Sum output percentage overall",	// STAT_SUM_OUTPUT_PERC_TOTAL
            "Sum output percentage since start-up",	// STAT_SUM_OUTPUT_PERC_SINCE_STARTUP
            "Sum led-board temperature overall",	// STAT_SUM_LLTEMP_CELCIUS_TOTAL
            "Sum led-board temperature since start-up",	// STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP
    };

    @Override
    public String getLabel() {
        // For STAT_NR_COLDSTARTS, ordinal 0 gives "Number of cold-starts".
        return descriptions[ordinal()];
    }

    @Override
    public String getUnit() {
        // Every constant returns the same empty unit, independent of its ordinal.
        return "";
    }

    @Override
    public int getSize() {
        // For STAT_SUM_OUTPUT_PERC_TOTAL, ordinal 24 gives sizes[24] = 4.
        return sizes[ordinal()];
    }

    @Override
    public int getIconResId() {
        // Every constant returns icon id 0, regardless of its ordinal.
        return 0;
    }

    /**
     * The index is the ordinal, so inserting a constant before an existing one shifts the index of
     * every constant after it.
     */
    @Override
    public int getIndex() {
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        // Both statistics enums return DEVICE_STAT, so the category alone does not tell which enum
        // a parameter belongs to.
        return EosCategory.DEVICE_STAT;
    }
}
