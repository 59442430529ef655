/*
 * Names the per-board output-percentage statistics, 16 boards with six values each, and supplies
 * each one's label, size, category and index through the EosParameter methods. Every lookup works
 * purely by position: a constant's ordinal picks its row in the two parallel arrays and is also
 * returned as its index. Constants and array rows therefore stay matched only while they are added
 * in the same place. The unit and icon answers are the same for every statistic.
 */
package com.bellavex.eosmanager.eos.parameters;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Statistics of the leaf carrier, one set of output statistics per board, all in the DEVICE_STAT
 * category. getIndex is the ordinal, so the declaration order is the index the device reports.
 * sizes and descriptions hold one entry per constant, in the same order.
 */
public enum ConfigValue implements EosParameter {
    /**
     * Board 0 holds indexes 0 to 5. Each board repeats the same six-slot pattern, so a statistic's
     * index is 6 × board + slot: slots 0 to 2 are average, min and max overall, and slots 3 to 5
     * are the same three since the last start-up.
     */
    STAT_BOARD0_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD0_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD0_MAX_OUTPUT_PERC_TOTAL,
    /**
     * Slot 3 opens the since-start-up half of each board; on board 0 it is index 3.
     */
    STAT_BOARD0_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD0_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD0_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Board 1 spans indexes 6 to 11; e.g. its min overall is 6 × 1 + 1 = 7.
     */
    STAT_BOARD1_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD1_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD1_MAX_OUTPUT_PERC_TOTAL,
    STAT_BOARD1_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD1_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD1_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Board 2 spans indexes 12 to 17; e.g. its max since start-up is 6 × 2 + 5 = 17.
     */
    STAT_BOARD2_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD2_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD2_MAX_OUTPUT_PERC_TOTAL,
    STAT_BOARD2_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD2_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD2_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Board 3 spans indexes 18 to 23; e.g. its average since start-up is 18 + 3 = 21.
     */
    STAT_BOARD3_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD3_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD3_MAX_OUTPUT_PERC_TOTAL,
    STAT_BOARD3_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD3_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD3_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Board 4 spans indexes 24 to 29; e.g. its max overall is 24 + 2 = 26.
     */
    STAT_BOARD4_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD4_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD4_MAX_OUTPUT_PERC_TOTAL,
    STAT_BOARD4_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD4_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD4_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Board 5 spans indexes 30 to 35; e.g. its min since start-up is 30 + 4 = 34.
     */
    STAT_BOARD5_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD5_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD5_MAX_OUTPUT_PERC_TOTAL,
    STAT_BOARD5_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD5_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD5_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Board 6 spans indexes 36 to 41, starting with its average overall at 36.
     */
    STAT_BOARD6_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD6_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD6_MAX_OUTPUT_PERC_TOTAL,
    STAT_BOARD6_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD6_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD6_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Board 7 spans indexes 42 to 47; its max since start-up is the last slot, 42 + 5 = 47.
     */
    STAT_BOARD7_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD7_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD7_MAX_OUTPUT_PERC_TOTAL,
    STAT_BOARD7_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD7_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD7_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Board 8 spans indexes 48 to 53; e.g. its min overall is 48 + 1 = 49.
     */
    STAT_BOARD8_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD8_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD8_MAX_OUTPUT_PERC_TOTAL,
    STAT_BOARD8_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD8_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD8_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Board 9 spans indexes 54 to 59; e.g. its average since start-up is 54 + 3 = 57.
     */
    STAT_BOARD9_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD9_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD9_MAX_OUTPUT_PERC_TOTAL,
    STAT_BOARD9_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD9_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD9_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Board 10 spans indexes 60 to 65, and its labels carry a two-digit board number; e.g. its max
     * overall is 60 + 2 = 62.
     */
    STAT_BOARD10_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD10_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD10_MAX_OUTPUT_PERC_TOTAL,
    STAT_BOARD10_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD10_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD10_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Board 11 spans indexes 66 to 71; e.g. its min since start-up is 66 + 4 = 70.
     */
    STAT_BOARD11_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD11_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD11_MAX_OUTPUT_PERC_TOTAL,
    STAT_BOARD11_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD11_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD11_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Board 12 spans indexes 72 to 77; e.g. its max since start-up is 72 + 5 = 77.
     */
    STAT_BOARD12_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD12_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD12_MAX_OUTPUT_PERC_TOTAL,
    STAT_BOARD12_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD12_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD12_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Board 13 spans indexes 78 to 83, starting with its average overall at 78.
     */
    STAT_BOARD13_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD13_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD13_MAX_OUTPUT_PERC_TOTAL,
    STAT_BOARD13_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD13_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD13_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Board 14 spans indexes 84 to 89; e.g. its max overall is 84 + 2 = 86.
     */
    STAT_BOARD14_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD14_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD14_MAX_OUTPUT_PERC_TOTAL,
    STAT_BOARD14_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD14_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD14_MAX_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * Board 15 spans indexes 90 to 95, the last group. Constants added after it keep every
     * existing index, while constants added anywhere earlier shift every board that follows.
     */
    STAT_BOARD15_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_BOARD15_MIN_OUTPUT_PERC_TOTAL,
    STAT_BOARD15_MAX_OUTPUT_PERC_TOTAL,
    STAT_BOARD15_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_BOARD15_MIN_OUTPUT_PERC_SINCE_STARTUP,
    /**
     * The semicolon closes the constant list at 96 entries (16 × 6), the length both arrays below
     * must match.
     */
    STAT_BOARD15_MAX_OUTPUT_PERC_SINCE_STARTUP;

    /**
     * Row n is the size of the constant with ordinal n; every statistic has size 1 here. getSize
     * indexes this array by ordinal, so an array shorter than 96 makes getSize throw
     * ArrayIndexOutOfBoundsException for the trailing constants. As an instance field, it is built
     * again for each constant when the enum initializes.
     */
    private int[] sizes = new int[] {
            1,	// STAT_BOARD0_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD0_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD0_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD0_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD0_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD0_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD1_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD1_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD1_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD1_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD1_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD1_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD2_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD2_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD2_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD2_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD2_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD2_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD3_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD3_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD3_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD3_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD3_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD3_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD4_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD4_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD4_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD4_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD4_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD4_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD5_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD5_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD5_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD5_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD5_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD5_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD6_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD6_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD6_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD6_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD6_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD6_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD7_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD7_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD7_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD7_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD7_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD7_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD8_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD8_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD8_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD8_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD8_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD8_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD9_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD9_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD9_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD9_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD9_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD9_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD10_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD10_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD10_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD10_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD10_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD10_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD11_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD11_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD11_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD11_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD11_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD11_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD12_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD12_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD12_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD12_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD12_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD12_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD13_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD13_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD13_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD13_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD13_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD13_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD14_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD14_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD14_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD14_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD14_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD14_MAX_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD15_AVERAGE_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD15_MIN_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD15_MAX_OUTPUT_PERC_TOTAL
            1,	// STAT_BOARD15_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD15_MIN_OUTPUT_PERC_SINCE_STARTUP
            1,	// STAT_BOARD15_MAX_OUTPUT_PERC_SINCE_STARTUP
    };

    /**
     * Row n is the label of the constant with ordinal n. "Overall" here stands for the _TOTAL
     * constants and "since last start-up" for the _SINCE_STARTUP ones; e.g. row 34 is the Board 5
     * min since start-up text. Like sizes, it is an instance field, so each constant holds its own
     * copy.
     */
    private String[] descriptions = new String[] {
            "Board 0: Average output percentage overall",	// STAT_BOARD0_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 0: Min output percentage overall",	// STAT_BOARD0_MIN_OUTPUT_PERC_TOTAL
            "Board 0: Max output percentage overall",	// STAT_BOARD0_MAX_OUTPUT_PERC_TOTAL
            "Board 0: Average output percentage since last start-up",	// STAT_BOARD0_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 0: Min output percentage since last start-up",	// STAT_BOARD0_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 0: Max output percentage since last start-up",	// STAT_BOARD0_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Board 1: Average output percentage overall",	// STAT_BOARD1_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 1: Min output percentage overall",	// STAT_BOARD1_MIN_OUTPUT_PERC_TOTAL
            "Board 1: Max output percentage overall",	// STAT_BOARD1_MAX_OUTPUT_PERC_TOTAL
            "Board 1: Average output percentage since last start-up",	// STAT_BOARD1_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 1: Min output percentage since last start-up",	// STAT_BOARD1_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 1: Max output percentage since last start-up",	// STAT_BOARD1_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Board 2: Average output percentage overall",	// STAT_BOARD2_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 2: Min output percentage overall",	// STAT_BOARD2_MIN_OUTPUT_PERC_TOTAL
            "Board 2: Max output percentage overall",	// STAT_BOARD2_MAX_OUTPUT_PERC_TOTAL
            "Board 2: Average output percentage since last start-up",	// STAT_BOARD2_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 2: Min output percentage since last start-up",	// STAT_BOARD2_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 2: Max output percentage since last start-up",	// STAT_BOARD2_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Board 3: Average output percentage overall",	// STAT_BOARD3_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 3: Min output percentage overall",	// STAT_BOARD3_MIN_OUTPUT_PERC_TOTAL
            "Board 3: Max output percentage overall",	// STAT_BOARD3_MAX_OUTPUT_PERC_TOTAL
            "Board 3: Average output percentage since last start-up",	// STAT_BOARD3_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 3: Min output percentage since last start-up",	// STAT_BOARD3_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 3: Max output percentage since last start-up",	// STAT_BOARD3_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Board 4: Average output percentage overall",	// STAT_BOARD4_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 4: Min output percentage overall",	// STAT_BOARD4_MIN_OUTPUT_PERC_TOTAL
            "Board 4: Max output percentage overall",	// STAT_BOARD4_MAX_OUTPUT_PERC_TOTAL
            "Board 4: Average output percentage since last start-up",	// STAT_BOARD4_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 4: Min output percentage since last start-up",	// STAT_BOARD4_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 4: Max output percentage since last start-up",	// STAT_BOARD4_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Board 5: Average output percentage overall",	// STAT_BOARD5_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 5: Min output percentage overall",	// STAT_BOARD5_MIN_OUTPUT_PERC_TOTAL
            "Board 5: Max output percentage overall",	// STAT_BOARD5_MAX_OUTPUT_PERC_TOTAL
            "Board 5: Average output percentage since last start-up",	// STAT_BOARD5_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 5: Min output percentage since last start-up",	// STAT_BOARD5_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 5: Max output percentage since last start-up",	// STAT_BOARD5_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Board 6: Average output percentage overall",	// STAT_BOARD6_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 6: Min output percentage overall",	// STAT_BOARD6_MIN_OUTPUT_PERC_TOTAL
            "Board 6: Max output percentage overall",	// STAT_BOARD6_MAX_OUTPUT_PERC_TOTAL
            "Board 6: Average output percentage since last start-up",	// STAT_BOARD6_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 6: Min output percentage since last start-up",	// STAT_BOARD6_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 6: Max output percentage since last start-up",	// STAT_BOARD6_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Board 7: Average output percentage overall",	// STAT_BOARD7_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 7: Min output percentage overall",	// STAT_BOARD7_MIN_OUTPUT_PERC_TOTAL
            "Board 7: Max output percentage overall",	// STAT_BOARD7_MAX_OUTPUT_PERC_TOTAL
            "Board 7: Average output percentage since last start-up",	// STAT_BOARD7_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 7: Min output percentage since last start-up",	// STAT_BOARD7_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 7: Max output percentage since last start-up",	// STAT_BOARD7_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Board 8: Average output percentage overall",	// STAT_BOARD8_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 8: Min output percentage overall",	// STAT_BOARD8_MIN_OUTPUT_PERC_TOTAL
            "Board 8: Max output percentage overall",	// STAT_BOARD8_MAX_OUTPUT_PERC_TOTAL
            "Board 8: Average output percentage since last start-up",	// STAT_BOARD8_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 8: Min output percentage since last start-up",	// STAT_BOARD8_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 8: Max output percentage since last start-up",	// STAT_BOARD8_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Board 9: Average output percentage overall",	// STAT_BOARD9_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 9: Min output percentage overall",	// STAT_BOARD9_MIN_OUTPUT_PERC_TOTAL
            "Board 9: Max output percentage overall",	// STAT_BOARD9_MAX_OUTPUT_PERC_TOTAL
            "Board 9: Average output percentage since last start-up",	// STAT_BOARD9_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 9: Min output percentage since last start-up",	// STAT_BOARD9_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 9: Max output percentage since last start-up",	// STAT_BOARD9_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Board 10: Average output percentage overall",	// STAT_BOARD10_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 10: Min output percentage overall",	// STAT_BOARD10_MIN_OUTPUT_PERC_TOTAL
            "Board 10: Max output percentage overall",	// STAT_BOARD10_MAX_OUTPUT_PERC_TOTAL
            "Board 10: Average output percentage since last start-up",	// STAT_BOARD10_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 10: Min output percentage since last start-up",	// STAT_BOARD10_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 10: Max output percentage since last start-up",	// STAT_BOARD10_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Board 11: Average output percentage overall",	// STAT_BOARD11_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 11: Min output percentage overall",	// STAT_BOARD11_MIN_OUTPUT_PERC_TOTAL
            "Board 11: Max output percentage overall",	// STAT_BOARD11_MAX_OUTPUT_PERC_TOTAL
            "Board 11: Average output percentage since last start-up",	// STAT_BOARD11_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 11: Min output percentage since last start-up",	// STAT_BOARD11_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 11: Max output percentage since last start-up",	// STAT_BOARD11_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Board 12: Average output percentage overall",	// STAT_BOARD12_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 12: Min output percentage overall",	// STAT_BOARD12_MIN_OUTPUT_PERC_TOTAL
            "Board 12: Max output percentage overall",	// STAT_BOARD12_MAX_OUTPUT_PERC_TOTAL
            "Board 12: Average output percentage since last start-up",	// STAT_BOARD12_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 12: Min output percentage since last start-up",	// STAT_BOARD12_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 12: Max output percentage since last start-up",	// STAT_BOARD12_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Board 13: Average output percentage overall",	// STAT_BOARD13_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 13: Min output percentage overall",	// STAT_BOARD13_MIN_OUTPUT_PERC_TOTAL
            "Board 13: Max output percentage overall",	// STAT_BOARD13_MAX_OUTPUT_PERC_TOTAL
            "Board 13: Average output percentage since last start-up",	// STAT_BOARD13_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 13: Min output percentage since last start-up",	// STAT_BOARD13_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 13: Max output percentage since last start-up",	// STAT_BOARD13_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Board 14: Average output percentage overall",	// STAT_BOARD14_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 14: Min output percentage overall",	// STAT_BOARD14_MIN_OUTPUT_PERC_TOTAL
            "Board 14: Max output percentage overall",	// STAT_BOARD14_MAX_OUTPUT_PERC_TOTAL
            "Board 14: Average output percentage since last start-up",	// STAT_BOARD14_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 14: Min output percentage since last start-up",	// STAT_BOARD14_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 14: Max output percentage since last start-up",	// STAT_BOARD14_MAX_OUTPUT_PERC_SINCE_STARTUP
            "Board 15: Average output percentage overall",	// STAT_BOARD15_AVERAGE_OUTPUT_PERC_TOTAL
            "Board 15: Min output percentage overall",	// STAT_BOARD15_MIN_OUTPUT_PERC_TOTAL
            "Board 15: Max output percentage overall",	// STAT_BOARD15_MAX_OUTPUT_PERC_TOTAL
            "Board 15: Average output percentage since last start-up",	// STAT_BOARD15_AVERAGE_OUTPUT_PERC_SINCE_STARTUP
            "Board 15: Min output percentage since last start-up",	// STAT_BOARD15_MIN_OUTPUT_PERC_SINCE_STARTUP
            "Board 15: Max output percentage since last start-up",	// STAT_BOARD15_MAX_OUTPUT_PERC_SINCE_STARTUP
    };

    @Override
    public String getLabel() {
        // Label by ordinal; e.g. STAT_BOARD2_MAX_OUTPUT_PERC_TOTAL has ordinal 6 × 2 + 2 = 14 and
        // gets "Board 2: Max output percentage overall".
        return descriptions[ordinal()];
    }

    @Override
    public String getUnit() {
        // Every statistic returns the same empty unit, although each label speaks of a percentage.
        return "";
    }

    @Override
    public int getSize() {
        // As the sizes array stands, this returns 1 for every constant.
        return sizes[ordinal()];
    }

    @Override
    public int getIconResId() {
        // Returns 0 for every statistic, which is not a valid Android resource id, so none carries
        // an icon.
        return 0;
    }

    /**
     * The index is the ordinal, so inserting a constant before an existing one shifts the index of
     * every constant after it.
     */
    @Override
    public int getIndex() {
        // E.g. STAT_BOARD15_MAX_OUTPUT_PERC_SINCE_STARTUP returns 6 × 15 + 5 = 95, the highest
        // index.
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        // All 96 constants share DEVICE_STAT, so the category does not tell boards apart; only the
        // index does.
        return EosCategory.DEVICE_STAT;
    }
}
