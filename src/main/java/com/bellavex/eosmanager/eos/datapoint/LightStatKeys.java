/*
 * Lists the DEVICE_STAT statistics, each answering EosParameter through its ordinal. getIndex
 * returns the ordinal, getSize and getLabel index the two parallel tables with it, and getCategory
 * is the same for every constant. The constants fall into runs: output percentages and energy, lux
 * averages, output-level bins, light-level bins, PIR counts and debug counters. Each run gives the
 * total first and then the value since start-up. Adding, removing or moving a constant changes the
 * index of every later one and must be matched in both tables at the same position.
 */
package com.bellavex.eosmanager.eos.datapoint;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Device statistics of the second-generation Ambiente, all in the DEVICE_STAT category, each with
 * its size in bytes and its label. getIndex is the ordinal, so the declaration order is the
 * index the device reports. The second-generation statistics enums share one order for the names
 * they have in common. sizes and descriptions hold one entry per constant, in the same order.
 */
public enum LightStatKeys implements EosParameter {
    /**
     * Ordinals 0-2 and 5-7 are the one-byte output percentages. Ordinals 3 and 4 are four bytes
     * wide.
     */
    STAT_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_MIN_OUTPUT_PERC_TOTAL,
    STAT_MAX_OUTPUT_PERC_TOTAL,
    STAT_AVERAGE_OUTPUT_KWH_TOTAL,
    STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP,
    STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Ordinals 8 and 9 are the only two-byte values in this first run.
     */
    STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL,
    STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP,
    /**
     * Twelve output bins at ordinals 10-21, totals only. Each bin is four bytes and is named in
     * minutes.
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
     * The same twelve output bins since start-up, at ordinals 22-33, in the same bin order as the
     * totals.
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
     * Thirteen light-level bins at ordinals 34-46, totals only. For example,
     * STAT_LIGHT_HIGHER5000LUX_TOTAL_TIME_MIN is ordinal 46.
     */
    STAT_LIGHT_0_100LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_100_150LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_150_200LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_200_250LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_250_300LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_300_350LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_350_400LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_400_500LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_500_750LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_750_1000LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_1000_2500LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_2500_5000LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_HIGHER5000LUX_TOTAL_TIME_MIN,
    /**
     * The same thirteen light bins since start-up, at ordinals 47-59.
     */
    STAT_LIGHT_0_100LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_100_150LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_150_200LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_200_250LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_250_300LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_300_350LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_350_400LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_400_500LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_500_750LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_750_1000LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_1000_2500LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_2500_5000LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_HIGHER5000LUX_SINCE_STARTUP_MIN,
    /**
     * The PIR counts are ordinals 60 and 61, both four bytes.
     */
    STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL,
    STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP,
    /**
     * Debug counters at ordinals 62-67. All are four bytes except ordinal 66,
     * STAT_DEBUG_NR_PLBTEMP_READINGS_FAILED, which is two.
     */
    STAT_DEBUG_NR_PLB_DLS_READINGS,
    STAT_DEBUG_NR_PLB_DLS_READINGS_FAILED,
    STAT_DEBUG_NR_PLB_DLS_EXTERNAL_GROUPS_INFORMED,
    STAT_DEBUG_NR_PLBTEMP_READINGS_OVERHEATED,
    STAT_DEBUG_NR_PLBTEMP_READINGS_FAILED,
    STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED;

    /**
     * Read only through getSize as sizes[ordinal()]; for example, STAT_AVERAGE_OUTPUT_KWH_TOTAL,
     * ordinal 3, gives 4. The entries add up to 248 bytes over the 68 constants. Being an instance
     * field, the array is built once for each constant. A constant added without an entry here
     * makes getSize throw ArrayIndexOutOfBoundsException.
     */
    private int[] sizes = new int[] {
            1,	// STAT_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_MAX_OUTPUT_PERC_TOTAL
            4,	// STAT_AVERAGE_OUTPUT_KWH_TOTAL
            4,	// STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP
            1,	// STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_MAX_OUTPUT_PERC_SINCE_STARTUP
            2,	// STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL
            2,	// STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP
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
            4,	// STAT_LIGHT_0_100LUX_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_100_150LUX_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_150_200LUX_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_200_250LUX_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_250_300LUX_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_300_350LUX_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_350_400LUX_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_400_500LUX_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_500_750LUX_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_750_1000LUX_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_1000_2500LUX_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_2500_5000LUX_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_HIGHER5000LUX_TOTAL_TIME_MIN
            4,	// STAT_LIGHT_0_100LUX_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_100_150LUX_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_150_200LUX_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_200_250LUX_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_250_300LUX_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_300_350LUX_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_350_400LUX_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_400_500LUX_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_500_750LUX_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_750_1000LUX_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_1000_2500LUX_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_2500_5000LUX_SINCE_STARTUP_MIN
            4,	// STAT_LIGHT_HIGHER5000LUX_SINCE_STARTUP_MIN
            4,	// STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL
            4,	// STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP
            4,	// STAT_DEBUG_NR_PLB_DLS_READINGS
            4,	// STAT_DEBUG_NR_PLB_DLS_READINGS_FAILED
            4,	// STAT_DEBUG_NR_PLB_DLS_EXTERNAL_GROUPS_INFORMED
            4,	// STAT_DEBUG_NR_PLBTEMP_READINGS_OVERHEATED
            2,	// STAT_DEBUG_NR_PLBTEMP_READINGS_FAILED
            4,	// STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED
    };

    /**
     * Read only through getLabel as descriptions[ordinal()]. A missing entry throws in the same
     * way as in sizes, and an entry out of place gives neighbouring statistics each other's labels
     * without any error.
     */
    private String[] descriptions = new String[] {
            "Average output percentage overall",	// STAT_AVERAGE_OUTPUT_PERC_TOTAL
            "Min output percentage overall",	// STAT_MIN_OUTPUT_PERC_TOTAL
            "Max output percentage overall",	// STAT_MAX_OUTPUT_PERC_TOTAL
            "Average power consumption overall",	// STAT_AVERAGE_OUTPUT_KWH_TOTAL
            "Average power consumption since last start-up",	// STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP
            "Average output percentage since last start-up",	// STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Min output percentage since last start-up",	// STAT_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Max output percentage since last start-up",	// STAT_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Average light level lux overall",	// STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL
            "Average light level lux since start-up",	// STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP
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
            "Light 0 to 100 lux overall",	// STAT_LIGHT_0_100LUX_TOTAL_TIME_MIN
            "Light 100 to 150 lux overall",	// STAT_LIGHT_100_150LUX_TOTAL_TIME_MIN
            "Light 150 to 200 lux overall",	// STAT_LIGHT_150_200LUX_TOTAL_TIME_MIN
            "Light 200 to 250 lux overall",	// STAT_LIGHT_200_250LUX_TOTAL_TIME_MIN
            "Light 250 to 300 lux overall",	// STAT_LIGHT_250_300LUX_TOTAL_TIME_MIN
            "Light 300 to 350 lux overall",	// STAT_LIGHT_300_350LUX_TOTAL_TIME_MIN
            "Light 350 to 400 lux overall",	// STAT_LIGHT_350_400LUX_TOTAL_TIME_MIN
            "Light 400 to 500 lux overall",	// STAT_LIGHT_400_500LUX_TOTAL_TIME_MIN
            "Light 500 to 750 lux overall",	// STAT_LIGHT_500_750LUX_TOTAL_TIME_MIN
            "Light 750 to 1000 lux overall",	// STAT_LIGHT_750_1000LUX_TOTAL_TIME_MIN
            "Light 1000 to 2500 lux overall",	// STAT_LIGHT_1000_2500LUX_TOTAL_TIME_MIN
            "Light 2500 to 5000 lux overall",	// STAT_LIGHT_2500_5000LUX_TOTAL_TIME_MIN
            "Light above 5000 lux overall",	// STAT_LIGHT_HIGHER5000LUX_TOTAL_TIME_MIN
            "Light 0 to 100 lux since start-up",	// STAT_LIGHT_0_100LUX_SINCE_STARTUP_MIN
            "Light 100 to 150 lux since start-up",	// STAT_LIGHT_100_150LUX_SINCE_STARTUP_MIN
            "Light 150 to 200 lux since start-up",	// STAT_LIGHT_150_200LUX_SINCE_STARTUP_MIN
            "Light 200 to 250 lux since start-up",	// STAT_LIGHT_200_250LUX_SINCE_STARTUP_MIN
            "Light 250 to 300 lux since start-up",	// STAT_LIGHT_250_300LUX_SINCE_STARTUP_MIN
            "Light 300 to 350 lux since start-up",	// STAT_LIGHT_300_350LUX_SINCE_STARTUP_MIN
            "Light 350 to 400 lux since start-up",	// STAT_LIGHT_350_400LUX_SINCE_STARTUP_MIN
            "Light 400 to 500 lux since start-up",	// STAT_LIGHT_400_500LUX_SINCE_STARTUP_MIN
            "Light 500 to 750 lux since start-up",	// STAT_LIGHT_500_750LUX_SINCE_STARTUP_MIN
            "Light 750 to 1000 lux since start-up",	// STAT_LIGHT_750_1000LUX_SINCE_STARTUP_MIN
            "Light 1000 to 2500 lux since start-up",	// STAT_LIGHT_1000_2500LUX_SINCE_STARTUP_MIN
            "Light 2500 to 5000 lux since start-up",	// STAT_LIGHT_2500_5000LUX_SINCE_STARTUP_MIN
            "Light above 5000 lux since start-up",	// STAT_LIGHT_HIGHER5000LUX_SINCE_STARTUP_MIN
            "PIR detections overall",	// STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL
            "PIR detections since start-up",	// STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP
            "Number of PLB DLS readings",	// STAT_DEBUG_NR_PLB_DLS_READINGS
            "Number of PLB DLS readings failed",	// STAT_DEBUG_NR_PLB_DLS_READINGS_FAILED
            "Number of PLB DLS external groups informed",	// STAT_DEBUG_NR_PLB_DLS_EXTERNAL_GROUPS_INFORMED
            "Number of PLB temperature readings overheated",	// STAT_DEBUG_NR_PLBTEMP_READINGS_OVERHEATED
            "Number of PLB temperature readings failed",	// STAT_DEBUG_NR_PLBTEMP_READINGS_FAILED
            "PIR external groups informed",	// STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED
    };

    @Override
    public String getLabel() {
        // Example: ordinal 46 gives "Light above 5000 lux overall".
        return descriptions[ordinal()];
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public int getSize() {
        // Bytes the device uses for this statistic, for example 2 for ordinal 66.
        return sizes[ordinal()];
    }

    @Override
    public int getIconResId() {
        // 0 is not a valid Android resource id, and every constant returns it.
        return 0;
    }

    /**
     * The index is the ordinal, so inserting a constant before an existing one shifts the index of
     * every constant after it.
     */
    @Override
    public int getIndex() {
        // For example, the last constant, STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED, reports
        // index 67.
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        // Every constant is in DEVICE_STAT, so within this enum the index alone tells the
        // statistics apart.
        return EosCategory.DEVICE_STAT;
    }
}
