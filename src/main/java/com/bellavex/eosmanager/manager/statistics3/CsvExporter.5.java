package com.bellavex.eosmanager.manager.statistics3;

import com.bellavex.eosmanager.eos.device.EosDevice;
import com.bellavex.eosmanager.eos.protocol.data.parameters.ConfigParameter;
import com.bellavex.eosmanager.eos.protocol.data.parameters.InfoParameter;
import com.bellavex.eosmanager.eos.protocol.data.parameters.StatParameter;
import com.bellavex.eosmanager.main.UserRole;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.views.base.ManagerListAdapter;

// This part decides whether a device holds all the stat values a given graph needs,
// and provides the basic list adapter methods.
@SuppressWarnings("FieldCanBeLocal")
public class CsvExporter extends ManagerListAdapter {

    @SuppressWarnings("unused")
    private enum ItemType {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM
    }

    /**
     * Used to reach the network session whose role decides the row count.
     */
    private EosManagerMainActivity activity;
    /**
     * One row per entry for every role except OBSERVER; only the length is read here.
     */
    private StatParameter[] statKeys;

    // Long.MAX_VALUE as value means it is not filled
    public boolean hasRequiredValues(EosDevice device, int graphNumber) {

        // Each block is a separate if, but graphNumber can equal only one of them, so at most one
        // list is checked per call. A value counts as missing only when it equals Long.MAX_VALUE
        // exactly; 0, negative numbers and every other value count as filled. The else-if chain
        // returns at the first missing value. The order of the checks changes how many getValue
        // calls run, never the result.
        if (graphNumber == 0) {
            // Graph 0 is the only list without STAT_TIME_SINCE_STARTUP_MIN. It needs 18 values:
            // total up time, the twelve total output buckets, the three config percentages, the
            // max output power and the total output average. For example, a device with those 18
            // filled but no time since startup passes graph 0 and fails graphs 1 to 9.
            if (device.getValue(StatParameter.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 1 is the only block that also requires STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
        // giving 20 checks. Apart from that one value it asks for the same set as graph 2. A
        // device missing only the since-startup average therefore passes graph 2 and fails graph
        // 1.
        if (graphNumber == 1) {
            if (device.getValue(StatParameter.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 2 is graph 0's list plus STAT_TIME_SINCE_STARTUP_MIN, 19 checks in all. Every
        // block from 1 to 9 starts from these same 19 checks and adds its own group. A value added
        // to the shared part has to be added to each block by hand, because nothing here shares
        // the list between blocks.
        if (graphNumber == 2) {
            if (device.getValue(StatParameter.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 3 adds the twelve SINCE_STARTUP output buckets to the 19 shared checks, 31 in all.
        // The since-startup buckets run from 0 upward, while the total buckets above run from 100
        // downward. Both runs name the same twelve ranges, so comparing the two lists means
        // reading one of them backwards.
        if (graphNumber == 3) {
            if (device.getValue(StatParameter.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 4 adds the thirteen total-time light buckets, 0_422 through HIGHER780, and the
        // total average light level to the 19 shared checks, 33 in all. The bucket names run in
        // ascending order, and graph 5 checks the same ranges under their SINCE_STARTUP names.
        if (graphNumber == 4) {
            if (device.getValue(StatParameter.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 5 checks the same thirteen light ranges as graph 4, in their SINCE_STARTUP form,
        // plus the since-startup light average. It still requires STAT_AVERAGE_OUTPUT_PERC_TOTAL,
        // not a since-startup output average, and it still requires the twelve total output
        // buckets.
        if (graphNumber == 5) {
            if (device.getValue(StatParameter.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 6 adds the fifteen total-time temperature buckets, LOWER201 through HIGHER894, and
        // STAT_AVERAGE_LLTEMP_ADC_TOTAL to the 19 shared checks, 35 in all. It has the longest
        // list. A device missing only the highest temperature bucket fails here after 34
        // successful lookups.
        if (graphNumber == 6) {
            if (device.getValue(StatParameter.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AVERAGE_LLTEMP_ADC_TOTAL) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 7 checks the same fifteen temperature ranges as graph 6, in their SINCE_STARTUP
        // form, plus the since-startup temperature average. Like graph 5 it keeps the total output
        // buckets and STAT_AVERAGE_OUTPUT_PERC_TOTAL, not their since-startup counterparts.
        if (graphNumber == 7) {
            if (device.getValue(StatParameter.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 8 adds only the total PIR event count to the 19 shared checks, 20 in all. A count
        // of 0 detected events is a filled value and passes; only Long.MAX_VALUE fails it.
        if (graphNumber == 8) {
            if (device.getValue(StatParameter.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 9 adds only the since-startup PIR event count to the 19 shared checks. Like the
        // other since-startup graphs it still requires the total output buckets and
        // STAT_AVERAGE_OUTPUT_PERC_TOTAL.
        if (graphNumber == 9) {
            if (device.getValue(StatParameter.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatParameter.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Reached when the one matching block finds every value present. It is also reached for
        // any graphNumber outside 0 to 9, negatives included, because no block matches such a
        // number. So an unknown graph number is reported as having all required values, even for a
        // device with nothing filled.
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Every row is reported as enabled, so the list treats all of them as selectable.
        return true;
    }

    /**
     * Left empty: nothing is cached here apart from activity and statKeys, so there is nothing to
     * reload.
     */
    @Override
    public void refresh() {
    }

    /**
     * Left empty: nothing is opened or registered here, so there is nothing to let go.
     */
    @Override
    public void release() {
    }

    @Override
    public boolean hasPendingChanges() {
        // Constant false: this adapter makes no edits of its own, so it has no unsaved changes to
        // report.
        return false;
    }


    /**
     * Row count for the list. It reads statKeys, activity and the network session on every call,
     * so all three must be set before the list first asks for its count.
     */
    @Override
    public int getCount() {

        int amount = statKeys.length;
        // The role is read on each call and not stored, so a role change shows up the next time
        // the list asks for its count.
        UserRole mode = activity.getEosNetwork().getSession().role;

        // OBSERVER gets exactly 2 however many keys statKeys holds; every other role gets one row
        // per key. The result is the same when statKeys holds fewer or more than two entries.
        if (mode == UserRole.OBSERVER) {
            // Observer mode only shows the first two items
            amount = 2;
        }

        return amount;
    }

    @Override
    public Object getItem(int position) {
        // The item is just the position, boxed to an Integer; no key or device object is returned
        // from here.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids follow row order and do not stay with a key if
        // statKeys is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Because no two rows share a type, a recycled row view is only handed back for the same
        // position.
        return position; // Each position has its own view type
    }



}
