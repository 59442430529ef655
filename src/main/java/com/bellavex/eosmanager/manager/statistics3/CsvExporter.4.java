package com.bellavex.eosmanager.manager.statistics3;

import android.widget.Toast;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.parameters2.EosConf;
import com.bellavex.eosmanager.eos.parameters2.EosInfo;
import com.bellavex.eosmanager.eos.parameters2.StatType;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;
import java.util.ArrayList;

/**
 * List adapter whose updateStats picks a set of device parameters according to mode. It hands that
 * set, together with the devices list, to the network's statistics reader.
 */
public class CsvExporter extends BaseListAdapter {
    /**
     * Serves three roles below: the source of the network and current user, the context for the
     * toast, and an argument to the reader.
     */
    private EosManagerMainActivity activity;

    /**
     * Selects which parameter list updateStats builds. Values 0 to 9 are handled and 0 is the
     * default. Any other value leaves the list empty.
     */
    private int mode = 0;
    private ArrayList<Device> devices = new ArrayList<>();

    private enum ItemType {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM
    }

    // For each mode different variables are used
    @Override
    public void updateStats(boolean loading) {
        // This compares enum ordinals, so the rule depends on the declaration order of UserLevel.
        // Any level declared before OBSERVER is refused. Reordering or inserting levels there
        // changes who may read, with no error here.
        if (activity.getEosNetwork().getCurrentUser().userLevel.ordinal() < UserLevel.OBSERVER.ordinal()) {
            Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
            // Returning here means no read is started and the loading flag is never used. The
            // caller only sees the toast.
            return;
        }

        // A new list is built on each call, so changing mode between calls never carries over
        // entries from the previous mode. Each if below tests a different value, so at most one
        // block adds entries.
        ArrayList<EosParameter> variables = new ArrayList<>();

        // Mode 0 holds 18 entries. It covers only total figures, with no time since startup and no
        // since-startup average.
        if (mode == 0) {
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

        }

        // Mode 1 is mode 0 with two additions, 20 entries in all. Time since startup comes second
        // and the average output since startup comes last.
        if (mode == 1) {
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);


        }

        // Mode 2 has the same 19 entries as the shared tail of modes 3 to 9. Here the 12 output
        // bins and the three CONF percentages come before up time, time since startup and max
        // power.
        if (mode == 2) {
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);


        }

        // Mode 3 lists the since-startup output bins from 0 up to 100. The total-time bins in the
        // shared tail run the other way, from 100 down to 0. Mode 3 holds 14 + 19 = 33 entries.
        if (mode == 3) {
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            // From here on, modes 3 to 9 all append the same 19 entries. These are total up time,
            // time since startup, max output power, the 12 total-time output bins from 100 down to
            // 0, the three CONF percentages and the total average output. The seven copies only
            // stay identical if they are edited together.
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

        }

        // Modes 4 and 5 put light-level bins ahead of the shared tail. These are 13 adjacent ADC
        // ranges, from 0 to 422 up to above 780, followed by the average light level. Mode 4 uses
        // the total-time counters and starts with total up time, giving 15 + 19 = 34 entries.
        if (mode == 4) {
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

        }

        // Mode 5 matches mode 4 but uses since-startup light counters and starts with time since
        // startup. It also holds 34 entries.
        if (mode == 5) {
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

        }

        // Modes 6 and 7 do the same for temperature. There are 15 ADC ranges, from below 201 to
        // above 894, and the inner ones are 53 or 54 counts wide, for example 201 to 255 and then
        // 255 to 308. The average follows the ranges. Mode 6 uses total-time counters, giving 17 +
        // 19 = 36 entries.
        if (mode == 6) {
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_AVERAGE_LLTEMP_ADC_TOTAL);
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

        }

        // Mode 7 matches mode 6 but uses since-startup temperature counters and starts with time
        // since startup. It also holds 36 entries.
        if (mode == 7) {
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP);
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
        }

        // Modes 8 and 9 put a single PIR event count ahead of the shared tail, 20 entries in all.
        // Mode 8 uses the total count.
        if (mode == 8) {
            variables.add(StatType.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

        }

        // Mode 9 uses the PIR event count since startup. Everything after it matches mode 8.
        if (mode == 9) {
            variables.add(StatType.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

        }

        // The reader is started even when mode matched none of 0 to 9. The list is then empty and
        // the reader is handed no parameters. Entries reach the reader in the order they were
        // added above, so moving a line changes the order it receives them.
        activity.getEosNetwork().getStatisticsReader().start(devices, variables, activity, activity.getEosNetwork(), listener, loading);
    }
}
