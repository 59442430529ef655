package com.bellavex.eosmanager.manager.statistics;

import android.widget.Toast;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.parameter.definition.InfoParameter;
import com.bellavex.eosmanager.eos.parameter.definition.StatKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;
import java.util.ArrayList;

// Loads the statistics values of the selected report mode for the listed devices,
// checking read permission before collecting the keys.
public class ReportExporter extends BaseListAdapter {

    private int mode = 0; // selects which set of statistics keys is requested (0..5)

    @Override
    public void loadData(boolean refresh) {

        // Access depends on the declaration order of UserLevel: any level declared before OBSERVER
        // fails this check. Reordering that enum changes who may read.
        if (activity.getEosCore().getCurrentUser().userLevel.ordinal() < UserLevel.OBSERVER.ordinal()) {
            // Returns before any key list is built, so readParameters is not called and nothing is
            // requested for a user below OBSERVER.
            Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
            return;
        }

        // Keys are passed to readParameters in the order they are added here. Each mode block
        // builds one complete list.
        ArrayList<EosParameter> parameters = new ArrayList<>();

        // Mode 0 is the shortest list, with 18 keys. Output-level buckets run from 100 % down to 0
        // %, followed by the configured dim levels and the overall average.
        if (mode == 0) {
            parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            parameters.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
            parameters.add(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            parameters.add(ConfigParameter.CONF_POWER_LEVEL_PERC);
            parameters.add(ConfigParameter.CONF_MOTION_DIM_PERC);
            parameters.add(ConfigParameter.CONF_MOTION_DEEPDIM_PERC);
            parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
        }


        // Mode 1 is mode 0 with STAT_TIME_SINCE_STARTUP_MIN inserted after the total up time,
        // giving 19 keys.
        if (mode == 1) {
            parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            parameters.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
            parameters.add(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            parameters.add(ConfigParameter.CONF_POWER_LEVEL_PERC);
            parameters.add(ConfigParameter.CONF_MOTION_DIM_PERC);
            parameters.add(ConfigParameter.CONF_MOTION_DEEPDIM_PERC);
            parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
        }


        // Mode 2 has the same 19 keys as mode 1. The output buckets and configured levels come
        // first, and the up-time and power keys move to the end, just before the overall average.
        if (mode == 2) {
            parameters.add(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            parameters.add(ConfigParameter.CONF_POWER_LEVEL_PERC);
            parameters.add(ConfigParameter.CONF_MOTION_DIM_PERC);
            parameters.add(ConfigParameter.CONF_MOTION_DEEPDIM_PERC);
            parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            parameters.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
            parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
        }

        // Mode 3 puts a since-startup block of 14 keys first: the startup time, the buckets from 0
        // % up to 100 % and the since-startup average. The mode 1 list follows, for 33 keys in
        // all.
        if (mode == 3) {
            // The since-startup block runs in ascending bucket order, while the total-time block
            // below runs in descending order.
            parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            // From here down the list matches mode 1 key for key. This is why
            // STAT_TIME_SINCE_STARTUP_MIN appears twice in this mode.
            parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            parameters.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
            parameters.add(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            parameters.add(ConfigParameter.CONF_POWER_LEVEL_PERC);
            parameters.add(ConfigParameter.CONF_MOTION_DIM_PERC);
            parameters.add(ConfigParameter.CONF_MOTION_DEEPDIM_PERC);
            parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
        }

        // Mode 4 puts a total-time light block first: the up time, 13 lux buckets from 0 to above
        // 5000 lux and the average lux. The mode 1 list follows, for 34 keys in all.
        if (mode == 4) {
            parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            // The lux bucket edges are not evenly spaced. Steps are 50 lux up to 400, then widen
            // to 100, 250, 250, 1500 and 2500, with one open-ended bucket above 5000.
            parameters.add(StatKey.STAT_LIGHT_0_100LUX_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_LIGHT_100_150LUX_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_LIGHT_150_200LUX_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_LIGHT_200_250LUX_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_LIGHT_250_300LUX_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_LIGHT_300_350LUX_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_LIGHT_350_400LUX_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_LIGHT_400_500LUX_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_LIGHT_500_750LUX_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_LIGHT_750_1000LUX_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_LIGHT_1000_2500LUX_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_LIGHT_2500_5000LUX_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_LIGHT_HIGHER5000LUX_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL);
            // From here down the list matches mode 1. This is why STAT_TOTAL_UP_TIME_MIN is also
            // added at the top of this mode.
            parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            parameters.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
            parameters.add(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            parameters.add(ConfigParameter.CONF_POWER_LEVEL_PERC);
            parameters.add(ConfigParameter.CONF_MOTION_DIM_PERC);
            parameters.add(ConfigParameter.CONF_MOTION_DEEPDIM_PERC);
            parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
        }

        // Mode 5 is mode 4 with the light block counted since startup instead of in total. It
        // starts with STAT_TIME_SINCE_STARTUP_MIN rather than the total up time, and it also has
        // 34 keys.
        if (mode == 5) {
            parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_LIGHT_0_100LUX_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_LIGHT_100_150LUX_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_LIGHT_150_200LUX_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_LIGHT_200_250LUX_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_LIGHT_250_300LUX_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_LIGHT_300_350LUX_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_LIGHT_350_400LUX_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_LIGHT_400_500LUX_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_LIGHT_500_750LUX_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_LIGHT_750_1000LUX_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_LIGHT_1000_2500LUX_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_LIGHT_2500_5000LUX_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_LIGHT_HIGHER5000LUX_SINCE_STARTUP_MIN);
            parameters.add(StatKey.STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP);
            // From here down the list matches mode 1, as in modes 3 to 5.
            parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            parameters.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
            parameters.add(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            parameters.add(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            parameters.add(ConfigParameter.CONF_POWER_LEVEL_PERC);
            parameters.add(ConfigParameter.CONF_MOTION_DIM_PERC);
            parameters.add(ConfigParameter.CONF_MOTION_DEEPDIM_PERC);
            parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
        }


        // If mode is outside 0..5, no block matches and this is reached with an empty key list.
        // The refresh flag is passed through unchanged.
        activity.getEosCore().getParameterReader().readParameters(devices, parameters, activity, activity.getEosCore(), callback, refresh);

    }

    private enum ItemType {
        HEADER_ITEM, OVERVIEW_ITEM, GRAPH_ITEM
    }

    private EosManagerMainActivity activity;
    /**
     * These devices are the ones passed to readParameters. Every key in the selected list is
     * requested for each of them.
     */
    private ArrayList<Device> devices = new ArrayList<>();

}
