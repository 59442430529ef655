package com.bellavex.eosmanager.manager.statistics;

import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.parameter.definition.InfoParameter;
import com.bellavex.eosmanager.eos.parameter.definition.StatKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;

/** 
 * List adapter for the statistics report of a module.
 */
public class ReportExporter extends BaseListAdapter {

	private enum ItemType {
		HEADER_ITEM,
		OVERVIEW_ITEM,
		GRAPH_ITEM;
	}


	/**
	 * Used only to read the current user level when counting rows.
	 */
	private EosManagerMainActivity activity;
	/**
	 * Its length sets the number of rows for users other than observers.
	 */
	private StatKey[] items;




	/**
	 * Returns whether the device holds every value the given report row needs.
	 */
	public boolean isRowAvailable(Device device, int row){

		// Long.MAX_VALUE counts here as "value not known". Each row's block checks its full list
		// on its own and returns false at the first value still unknown. A device missing only the
		// deep dim level therefore fails every row 0 to 5.
		if(row == 0){
			// Overview Stats
			if(device.getStatValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			// Every one of the twelve total output buckets (100, then the 10% bands from 90-100
			// down to 0-10, then 0) must be known. A device that has sent eleven of them still
			// fails this row.
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			// check for power level
			if(device.getConfigValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE)
				return false;
			// check for dimm level
			if(device.getConfigValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE)
				return false;
			// check for deep dimm level
			if(device.getConfigValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE)
				return false;
			// check for max output power
			if(device.getInfoValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE)
				return false;
			// check for average output
			if(device.getStatValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE)
				return false;
		}
		
		// Row 1 needs everything row 0 needs, plus the time since startup and the average output
		// since startup.
		if(row == 1){
			// Output Stats
			// total runtime
			if(device.getStatValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE)
				return false;
			// total runtime since start
			if(device.getStatValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			// output 100% total
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			// average output since start
			if(device.getStatValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP) == Long.MAX_VALUE)
				return false;
			// power level
			if(device.getConfigValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE)
				return false;
			// dim level
			if(device.getConfigValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE)
				return false;
			// deep dim level
			if(device.getConfigValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE)
				return false;
			// max output in W
			if(device.getInfoValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE)
				return false;
			// average output
			if(device.getStatValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE)
				return false;
		}
		
		// Row 2 checks the same values as row 1, except the average output since startup.
		if(row == 2){
			// Output graph total
			// total runtime
			if(device.getStatValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE)
				return false;
			// total runtime since start
			if(device.getStatValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			// graph output total
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			// power level
			if(device.getConfigValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE)
				return false;
			// dim level
			if(device.getConfigValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE)
				return false;
			// deep dim level
			if(device.getConfigValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE)
				return false;
			// max output in W
			if(device.getInfoValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE)
				return false;
			// average output
			if(device.getStatValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE)
				return false;
		}
		
		// Row 3 checks everything row 2 checks, plus the twelve output buckets counted since
		// startup. That makes 31 values in all.
		if(row == 3){
			// Output graph since startup
			// total runtime
			if(device.getStatValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE)
				return false;
			// total runtime since start
			if(device.getStatValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			// graph output total
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			// graph output since startup
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			// The since-startup buckets are checked from 0 upward, the reverse of the totals
			// above. The order does not change the result, because any unknown value returns
			// false.
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			// power level
			if(device.getConfigValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE)
				return false;
			// dim level
			if(device.getConfigValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE)
				return false;
			// deep dim level
			if(device.getConfigValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE)
				return false;
			// max output in W
			if(device.getInfoValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE)
				return false;
			// average output
			if(device.getStatValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE)
				return false;
		}
		
		// Row 4 checks the row 2 values, plus thirteen total light buckets and the total average
		// light level. That makes 33 values in all.
		if(row == 4){
			// Sensor Total stats
			// check for total runtime
			if(device.getStatValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE)
				return false;
			// check for runtime since start
			if(device.getStatValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			// measured sensor values
			if(device.getStatValue(StatKey.STAT_LIGHT_0_100LUX_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			// The light buckets run from 0 lux to above 5000 lux with no gap: 100, then steps of
			// 50 up to 400, then 500, 750, 1000, 2500, 5000. Adding or removing a bucket here must
			// be mirrored in row 5.
			if(device.getStatValue(StatKey.STAT_LIGHT_100_150LUX_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_150_200LUX_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_200_250LUX_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_250_300LUX_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_300_350LUX_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_350_400LUX_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_400_500LUX_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_500_750LUX_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_750_1000LUX_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_1000_2500LUX_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_2500_5000LUX_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_HIGHER5000LUX_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			// average light level total
			if(device.getStatValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL) == Long.MAX_VALUE)
				return false;
			// power level
			if(device.getConfigValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE)
				return false;
			// dim level
			if(device.getConfigValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE)
				return false;
			// deep dim level
			if(device.getConfigValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE)
				return false;
			// max output in W
			if(device.getInfoValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE)
				return false;
			// average output
			if(device.getStatValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE)
				return false;
		}
		
		// Row 5 uses the since-startup light buckets and average, but it still requires the total
		// output buckets, not the since-startup ones.
		if(row == 5){
			// Sensor since startup stats
			// check for total runtime
			if(device.getStatValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE)
				return false;
			// check for runtime since start
			if(device.getStatValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE)
				return false;
			// measured sensor values since startup
			if(device.getStatValue(StatKey.STAT_LIGHT_0_100LUX_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
		
			if(device.getStatValue(StatKey.STAT_LIGHT_100_150LUX_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_150_200LUX_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_200_250LUX_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_250_300LUX_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_300_350LUX_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_350_400LUX_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_400_500LUX_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_500_750LUX_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
		
			// This list matches row 4 bucket for bucket, so rows 4 and 5 need the same number of
			// light values.
			if(device.getStatValue(StatKey.STAT_LIGHT_750_1000LUX_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_1000_2500LUX_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_2500_5000LUX_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			
			if(device.getStatValue(StatKey.STAT_LIGHT_HIGHER5000LUX_SINCE_STARTUP_MIN) == Long.MAX_VALUE)
				return false;
			// average light level since startup
			if(device.getStatValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP) == Long.MAX_VALUE)
				return false;
			// power level
			if(device.getConfigValue(ConfigParameter.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE)
				return false;
			// dim level
			if(device.getConfigValue(ConfigParameter.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE)
				return false;
			// deep dim level
			if(device.getConfigValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE)
				return false;
			// max output in W
			if(device.getInfoValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE)
				return false;
			// average output
			if(device.getStatValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE)
				return false;
		}
		// A row outside 0 to 5 has no block, so it is reported as available without any check.
		return true;
	}
	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, so the row index also picks the layout for that row.
		return position;
	}
	@Override
	public int getCount() {
		// For every user level except observer, there is one row per entry in items.
		int ret = items.length;

		// observers get a shorter report
		if ( this.activity.getMainController().getUserInfo().userLevel == UserLevel.OBSERVER) {
			// An observer always gets exactly two rows, positions 0 and 1, whatever the length of
			// items. Only the first two availability blocks matter for observers.
			ret = 2;
		}

		return ret;
	}
	@Override
	public Object getItem(int position) {
		// The row index is the only item identity this adapter hands out.
		return position;
	}
	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they stay stable only while the row order stays fixed.
		return position;
	}
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}
	@Override
	public boolean hasChanges() {
		// This adapter always reports that nothing is pending.
		return false;
	}
	@Override
	public void refresh() {
	
	}
	@Override
	public void release() {

	}
}
