/*
 * Builds the fixed list of entries for a statistics menu: three heading labels and 115 parameter
 * entries, written one by one into a 118-slot array in the order the statements appear. Uptime and
 * startup counts come from EosStatField, the live output power of each of 16 boards comes from
 * CurrentOutputParameter, and the stored average, minimum and maximum output figures come from
 * ConfigValue. Each parameter entry also carries an ItemType and the UserLevel BEVER. A single
 * counter walks the array, so every entry's position is set by statement order, and each call
 * builds a new array of new Items.
 */
package com.bellavex.eosmanager.manager.menu.output;

import com.bellavex.eosmanager.eos.parameters.ConfigValue;
import com.bellavex.eosmanager.eos.parameters.CurrentOutputParameter;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Declares no fields and keeps no state; its one declared member is the static factory below, so
 * it is used as StatisticsCatalog.createStatistics() without creating an instance.
 */
public class StatisticsCatalog
{
    /**
     * Returns an array in which every slot is set, because the counter ends at 118, equal to the
     * array size. Positions are fixed: slots 0 to 5 hold the uptime and startup section and the
     * output heading, and each board b from 0 to 15 takes seven slots starting at 6 + 7 × b, so
     * board 3 fills 27 to 33. If entries are ever picked by position, those positions shift
     * whenever a statement here is added or removed.
     */
    public static Item[] createStatistics()
    {
        // The size is written by hand and must equal the number of entries filled in below. Adding
        // an entry without raising it throws ArrayIndexOutOfBoundsException on the 119th write,
        // and removing one leaves the last slot null. Worked count: 3 labels + 2 uptime fields + 1
        // startup count + 16 boards × 7 entries = 118.
        final Item[] statistics = new Item[118];

        // The counter names the next free slot: each block creates the Item at slot i, configures
        // it, then increments. The trailing number after each increment is the value i now holds,
        // which is the slot the following block writes, not the slot just written.
        int i = 0;
        // ------------------------- 0 # ------------------------------------------
        statistics[i] = new Item();
        // Slot 0 gets only a label and no parameter. That sets it apart from the value entries
        // after it, and slots 3 and 5 are built the same way.
        statistics[i].setLabel("Uptime");
        i++; // 1

        statistics[i] = new Item();
        // Slot 1 is the lifetime uptime total. It and slot 2 are the only entries typed
        // STAT_TIME_MIN, matching the _MIN suffix of both fields, while every other value entry
        // uses STAT_NORMAL or CURR_NORMAL.
        statistics[i].setParameter(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        i++; // 2

        statistics[i] = new Item();
        // Slot 2 puts the time since the last startup right after the lifetime total. Both read
        // EosStatField values rather than ConfigValue ones.
        statistics[i].setParameter(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        i++; // 3

        statistics[i] = new Item();
        // Slot 3 opens the startup section with a second label-only item.
        statistics[i].setLabel("Startups");
        i++; // 4

        statistics[i] = new Item();
        // Slot 4 is the startup count, a plain STAT_NORMAL value from EosStatField and the last
        // entry before the per-board output section.
        statistics[i].setParameter(EosStatField.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 5

        statistics[i] = new Item();
        // Slot 5 heads the 112 board entries that fill slots 6 to 117. No label follows, so each
        // board block is set apart only by where it sits.
        statistics[i].setLabel("Output statistics");
        i++; // 6

        // Board 0, slots 6 to 12, sets the pattern every board repeats. First comes one
        // CURR_NORMAL entry from CurrentOutputParameter for the present output power. Then come
        // three ConfigValue lifetime figures (average, minimum, maximum) and three ConfigValue
        // figures since startup in the same order.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD0, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 7

        // Slots 7 to 9 hold the lifetime average, minimum and maximum. The order average, then
        // minimum, then maximum holds in every board block, which is what makes the offsets 1 to 3
        // the same for each board.
        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD0_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 8

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD0_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 9

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD0_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 10

        // Slots 10 to 12 repeat the three figures limited to the time since startup. They mirror
        // slots 7 to 9, so offset k + 3 always holds the since-startup match of offset k.
        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD0_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 11

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD0_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 12

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD0_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 13

        // Board 1, slots 13 to 19: current power at 6 + 7 × 1 = 13, lifetime figures at 14 to 16,
        // since-startup figures at 17 to 19.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD1, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 14

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD1_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 15

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD1_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 16

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD1_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 17

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD1_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 18

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD1_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 19

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD1_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 20

        // Board 2 starts at 6 + 7 × 2 = 20. Every constant in the block must carry the same board
        // number, because the constants differ only in that digit and a mismatch would still
        // compile.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD2, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 21

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD2_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 22

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD2_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 23

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD2_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 24

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD2_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 25

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD2_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 26

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD2_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 27

        // Board 3, slots 27 to 33. Its lifetime maximum is at 27 + 3 = 30 and its maximum since
        // startup at 27 + 6 = 33.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD3, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 28

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD3_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 29

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD3_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 30

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD3_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 31

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD3_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 32

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD3_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 33

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD3_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 34

        // Board 4 begins at slot 34. Any field's slot is the block start plus its offset, so its
        // minimum since startup is at 34 + 5 = 39.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD4, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 35

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD4_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 36

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD4_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 37

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD4_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 38

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD4_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 39

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD4_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 40

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD4_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 41

        // Board 5, slots 41 to 47. Its lifetime minimum sits at 41 + 2 = 43, and its average since
        // startup at 41 + 4 = 45.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD5, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 42

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD5_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 43

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD5_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 44

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD5_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 45

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD5_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 46

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD5_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 47

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD5_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 48

        // Board 6 fills 48 to 54. By this point 6 headings and uptime entries plus 6 × 7 = 42
        // board entries are written, so i is 48.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD6, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 49

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD6_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 50

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD6_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 51

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD6_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 52

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD6_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 53

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD6_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 54

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD6_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 55

        // Board 7, slots 55 to 61. After it, the first eight boards hold 8 × 7 = 56 slots, ending
        // at 6 + 56 − 1 = 61.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD7, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 56

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD7_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 57

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD7_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 58

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD7_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 59

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD7_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 60

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD7_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 61

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD7_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 62

        // Board 8 starts at 6 + 7 × 8 = 62 and runs to 68, again led by its CURR_NORMAL entry.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD8, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 63

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD8_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 64

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD8_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 65

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD8_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 66

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD8_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 67

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD8_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 68

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD8_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 69

        // Board 9, slots 69 to 75. Its average since startup lands at 69 + 4 = 73.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD9, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 70

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD9_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 71

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD9_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 72

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD9_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 73

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD9_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 74

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD9_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 75

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD9_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 76

        // Board 10 begins at 76 and runs to 82. From here the board number in the constant names
        // has two digits, but the seven-entry layout does not change.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD10, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 77

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD10_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 78

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD10_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 79

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD10_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 80

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD10_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 81

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD10_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 82

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD10_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 83

        // Board 11, slots 83 to 89. Its lifetime average is at 84 and its lifetime maximum at 86.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD11, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 84

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD11_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 85

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD11_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 86

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD11_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 87

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD11_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 88

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD11_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 89

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD11_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 90

        // Board 12, slots 90 to 96. Counting from one, its current power entry is the 91st element
        // of the array.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD12, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 91

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD12_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 92

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD12_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 93

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD12_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 94

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD12_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 95

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD12_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 96

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD12_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 97

        // Board 13 starts at 6 + 7 × 13 = 97 and ends at 103.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD13, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 98

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD13_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 99

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD13_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 100

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD13_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 101

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD13_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 102

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD13_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 103

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD13_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 104

        // Board 14, slots 104 to 110, the second to last block. Its maximum since startup is at
        // 104 + 6 = 110.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD14, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 105

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD14_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 106

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD14_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 107

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD14_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 108

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD14_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 109

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD14_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 110

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD14_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 111

        // Board 15 is the last block, starting at 6 + 7 × 15 = 111. Its seventh entry lands in
        // slot 117, the final index of the 118-slot array.
        statistics[i] = new Item();
        statistics[i].setParameter(CurrentOutputParameter.CURR_OUTPUT_POWER_PERC_BOARD15, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++; // 112

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD15_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 113

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD15_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 114

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD15_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 115

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD15_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 116

        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD15_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++; // 117

        // Writing slot 117 fills the array completely. An entry added after this one needs the
        // array size raised first, or the write throws.
        statistics[i] = new Item();
        statistics[i].setParameter(ConfigValue.STAT_BOARD15_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // After this increment i equals 118, the array length, so the blocks above have written
        // exactly one entry into each slot from 0 to 117.
        i++; // 118

        int length = statistics.length;
        // The caller gets the array built in this call, with new Items in every slot. Changes it
        // makes to those entries therefore stay out of the arrays that later calls build.
        return statistics;
    }
}
