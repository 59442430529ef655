/*
 * Builds the fixed, ordered list of rows for a statistics display. The single static method
 * allocates 45 entries and fills every index in display order. A row given only a label acts as a
 * section heading. Each row after a heading is bound through setParameter to a field id, an
 * ItemType that selects how the value is shown, and UserLevel.BEVER. The sections from Power
 * onward begin with a live DeviceCurrent value typed CURR_*, and every section except Light
 * Normalizer also carries stored statistics typed STAT_*.
 */
package com.bellavex.eosmanager.manager.c.a.y.eosconfig;

import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device4.DeviceCurrent;
import com.bellavex.eosmanager.eos.device4.EosExtendedStatIds;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/**
 * Rows of the statistics list: each section label is followed by the values shown in that section.
 */
public class StatisticsRows {

    /**
     * Returns a new array on each call, so a caller can change the rows it receives without
     * affecting later calls. Array order is display order, so each heading must sit directly
     * before the value rows of its section.
     */
    public static Item[] createRows() {

        // The size must equal the last index plus one (44 + 1 = 45). Adding a row means raising
        // this count and shifting every later index; otherwise an ArrayIndexOutOfBoundsException
        // is thrown, or unassigned trailing slots are returned as null.
        final Item[] rows = new Item[45];

        //Sections
        rows[0] = new Item();
        // Label-only rows have no parameter set; this one heads the two uptime rows below it.
        rows[0].setLabel("Uptime");
        rows[1] = new Item();
        // Both the field and its ItemType carry a minutes unit. Rows in this section use STAT_
        // types only and have no live CURR_ row.
        rows[1].setParameter(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        rows[2] = new Item();
        rows[2].setParameter(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        rows[3] = new Item();
        rows[3].setLabel("Startups");
        rows[4] = new Item();
        rows[4].setParameter(EosStatField.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[5] = new Item();
        // One section can mix EosStatField and EosExtendedStatIds ids, since setParameter is
        // called with ids from both sources.
        rows[5].setParameter(EosExtendedStatIds.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        rows[6] = new Item();
        rows[6].setLabel("Power");
        rows[7] = new Item();
        // This live reading is typed CURR_NORMAL, while the stored figures below it use
        // STAT_NORMAL. The type is chosen per row and is not inferred from the id.
        rows[7].setParameter(DeviceCurrent.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        rows[8] = new Item();
        // Average, minimum and maximum over the total come first, then the same three since
        // startup. The Light and both temperature sections repeat this six-row pattern, at rows
        // 20–25, 29–34 and 37–42.
        rows[8].setParameter(EosExtendedStatIds.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[9] = new Item();
        rows[9].setParameter(EosExtendedStatIds.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[10] = new Item();
        rows[10].setParameter(EosExtendedStatIds.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[11] = new Item();
        rows[11].setParameter(EosExtendedStatIds.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[12] = new Item();
        rows[12].setParameter(EosExtendedStatIds.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[13] = new Item();
        rows[13].setParameter(EosExtendedStatIds.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        rows[14] = new Item();
        rows[14].setLabel("Motion");
        rows[15] = new Item();
        // Unlike the minute-based rows in Uptime, this live value uses CURR_TIME_SEC.
        rows[15].setParameter(DeviceCurrent.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        rows[16] = new Item();
        rows[16].setParameter(EosExtendedStatIds.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[17] = new Item();
        rows[17].setParameter(EosExtendedStatIds.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        rows[18] = new Item();
        rows[18].setLabel("Light");
        rows[19] = new Item();
        // Both the live reading and the six stored figures in this section use LUX item types,
        // CURR_LUX and STAT_LUX.
        rows[19].setParameter(DeviceCurrent.CURR_LUX_ADC_LOCAL, ItemType.CURR_LUX, UserLevel.BEVER);
        rows[20] = new Item();
        rows[20].setParameter(EosExtendedStatIds.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        rows[21] = new Item();
        rows[21].setParameter(EosExtendedStatIds.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        rows[22] = new Item();
        rows[22].setParameter(EosExtendedStatIds.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        rows[23] = new Item();
        rows[23].setParameter(EosExtendedStatIds.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        rows[24] = new Item();
        rows[24].setParameter(EosExtendedStatIds.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        rows[25] = new Item();
        rows[25].setParameter(EosExtendedStatIds.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        rows[26] = new Item();
        rows[26].setLabel("LED Board Temperature");
        rows[27] = new Item();
        // An availability value precedes the temperature rows of this section and is shown with
        // the plain CURR_NORMAL type, not a temperature type.
        rows[27].setParameter(DeviceCurrent.CURR_LLTEMP_AVAILABLE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        rows[28] = new Item();
        // Temperatures use SIGNED_TEMP types, CURR_SIGNED_TEMP for the live value and
        // STAT_SIGNED_TEMP for the stored ones.
        rows[28].setParameter(DeviceCurrent.CURR_LLTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);
        rows[29] = new Item();
        rows[29].setParameter(EosExtendedStatIds.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        rows[30] = new Item();
        rows[30].setParameter(EosExtendedStatIds.STAT_MIN_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        rows[31] = new Item();
        rows[31].setParameter(EosExtendedStatIds.STAT_MAX_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        rows[32] = new Item();
        rows[32].setParameter(EosExtendedStatIds.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        rows[33] = new Item();
        rows[33].setParameter(EosExtendedStatIds.STAT_MIN_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        rows[34] = new Item();
        rows[34].setParameter(EosExtendedStatIds.STAT_MAX_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        rows[35] = new Item();
        // This section has no availability row, so its live value follows the heading directly at
        // index 36.
        rows[35].setLabel("Controller Temperature");
        rows[36] = new Item();
        rows[36].setParameter(DeviceCurrent.CURR_LCTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);
        rows[37] = new Item();
        rows[37].setParameter(EosExtendedStatIds.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        rows[38] = new Item();
        rows[38].setParameter(EosExtendedStatIds.STAT_MIN_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        rows[39] = new Item();
        rows[39].setParameter(EosExtendedStatIds.STAT_MAX_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        rows[40] = new Item();
        rows[40].setParameter(EosExtendedStatIds.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        rows[41] = new Item();
        rows[41].setParameter(EosExtendedStatIds.STAT_MIN_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        rows[42] = new Item();
        rows[42].setParameter(EosExtendedStatIds.STAT_MAX_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        rows[43] = new Item();
        rows[43].setLabel("Light Normalizer");
        rows[44] = new Item();
        // The only value row of the last section; index 44 is the final slot of the 45-entry
        // array.
        rows[44].setParameter(DeviceCurrent.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        int length = rows.length;
        return rows;
    }

}
