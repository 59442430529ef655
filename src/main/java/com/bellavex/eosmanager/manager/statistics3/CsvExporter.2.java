package com.bellavex.eosmanager.manager.statistics3;

import android.app.Fragment;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.data.util.LightConverter;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.parameters2.EosConf;
import com.bellavex.eosmanager.eos.parameters2.EosInfo;
import com.bellavex.eosmanager.eos.parameters2.StatType;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Computes one statistic per device and writes it into the device's stat value, label and summary.
 * Each show method handles one statistic and ends by refreshing the device list.
 */
public class CsvExporter extends BaseListAdapter {
	
	private EosManagerMainActivity activity;
	private int mode = 0;
	private ArrayList<Device> devices = new ArrayList<Device>();
	
	private enum ItemType {
		HEADER_ITEM,	
		OVERVIEW_ITEM,
		GRAPH_ITEM
	}
	
	/**
	 * Total energy per device. When hasRequiredValues(device, 0) fails, the value and summary
	 * become "N/A" with no unit.
	 */
	private void showTotalKwh() {
		Iterator<Device> iterator = activity.getController().getDeviceList().getDevices().iterator();
		Device device;
		double kwh = 0.0d;
		String kwhValue = null;
		
		while(iterator.hasNext()) {
			device = iterator.next();
			// The second argument selects the statistic being checked. Each show method passes its
			// own index, 0 to 5.
			if(!hasRequiredValues(device, 0)) {
				kwhValue = "N/A";
				device.setStatValue(kwhValue);
				device.setStatLabel("kWh (Total):");
			} else {
				// Weighted output percentage over all output buckets, weighted by the time spent in each
				long time_atenpercentage_ltZZZ = 0;
				
				long atendimPercentage;
				long ltdimPercentage;
				long ltdimdimPercentage;
				atendimPercentage = device.getValue(EosConf.CONF_POWER_LEVEL_PERC);
				// Dim and deep-dim levels are scaled down from the power level with integer
				// division. For example, power 80 and dim 50 give (100 - 50) * 80 / 100 = 40.
				ltdimPercentage = (100 - device.getValue(EosConf.CONF_MOTION_DIM_PERC)) * atendimPercentage/100;
				ltdimdimPercentage = (100 - device.getValue(EosConf.CONF_MOTION_DEEPDIM_PERC)) * atendimPercentage/100;
				
				
				time_atenpercentage_ltZZZ = device.getValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;   // 100%
				
				// Each output bucket is weighted by the first of power level, dim level or
				// deep-dim level that falls inside it, checked in that order. If none does, the
				// bucket midpoint is used. Bounds are half-open, so a level of exactly 90 counts
				// in 90-100, not 80-90.
				if (atendimPercentage >=90 && atendimPercentage < 100) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=90 && ltdimPercentage < 100) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=90 && ltdimdimPercentage < 100) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * 95;
				}
				
				if (atendimPercentage >=80 && atendimPercentage < 90) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=80 && ltdimPercentage < 90) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=80 && ltdimdimPercentage < 90) {	
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * 85;
				}
				
				if (atendimPercentage >=70 && atendimPercentage < 80) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=70 && ltdimPercentage < 80) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=70 && ltdimdimPercentage < 80) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * 75;
				}
				
				if (atendimPercentage >=60 && atendimPercentage < 70) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=60 && ltdimPercentage < 70) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=60 && ltdimdimPercentage < 70) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * 65;
				}
				
				if (atendimPercentage >=50 && atendimPercentage < 60) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=50 && ltdimPercentage < 60) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * ltdimPercentage;	
				} else if (ltdimdimPercentage >=50 && ltdimdimPercentage < 60) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * 55;
				}

				if (atendimPercentage >=40 && atendimPercentage < 50) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * atendimPercentage;			
				} else if (ltdimPercentage >=40 && ltdimPercentage < 50) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=40 && ltdimdimPercentage < 50) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * 45;
				}
				
				if (atendimPercentage >=30 && atendimPercentage < 40) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=30 && ltdimPercentage < 40) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=30 && ltdimdimPercentage < 40) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * 35;
				}
				
				if (atendimPercentage >=20 && atendimPercentage < 30) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=20 && ltdimPercentage < 30) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=20 && ltdimdimPercentage < 30) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * 25;
				} 
				
				if (atendimPercentage >=10 && atendimPercentage < 20) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=10 && ltdimPercentage < 20) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=10 && ltdimdimPercentage < 20) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * 15;
				}	
				
				// With a lower bound of 0, a negative level matches none of the three branches
				// here and the bucket takes the midpoint 5.
				if (atendimPercentage >=0 && atendimPercentage < 10) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=0 && ltdimPercentage < 10) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=0 && ltdimdimPercentage < 10) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * 5;
				}
				
				// Calculate VOLTAGE * CURRENT * TIME(min)
				long currentAverage = time_atenpercentage_ltZZZ/device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN);
				// The division above is long division. The average is truncated to whole percent,
				// so 8150 over 100 min gives 81, and a total up-time of 0 throws
				// ArithmeticException.
				long kwhTime = device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN);
				long maxLight = device.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W) - 2;  // the fixed 2 W are added back below
				// Power in watts is a fixed 2 W plus the remaining power scaled by the average.
				// For example, 52 W max at 50 % gives 2 + 50 * 50 / 100 = 27 W. maxLight *
				// currentAverage is multiplied as long before the double division.
				kwh = 2.0d + maxLight * currentAverage / 100.0d;
				// Dividing by 60.0d keeps fractional hours. 600 min is 10 h, so 27 W gives 270 Wh,
				// and the next line turns that into 0.27 kWh, shown as "0.3".
				kwh = kwh * (kwhTime / 60.0d);
				kwh = kwh / 1000.0d;

				double cValue = 0;
				// Same formula, but driven by the device-reported average instead of the bucket
				// estimate.
				currentAverage = device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
				cValue = 2.0d + currentAverage * maxLight / 100.0d;
				cValue = cValue * (kwhTime / 60.0d);
				cValue = cValue / 1000.0d;
				// Only statistics source 1 shows the device-reported figure. Any other source
				// shows the bucket-derived kwh.
				if(activity.getController().getSettings().getStatisticsSource() != 1) {
					cValue = kwh;
				}

				// String.format uses the default locale, so the decimal separator may be a comma.
				kwhValue = String.format("%.1f", cValue);
			
				device.setStatValue(kwhValue);
				device.setStatLabel("kWh (Total):");
				// The stat value keeps the bare number; only the summary carries the unit.
				kwhValue = kwhValue + " kWh";
			}
			device.setStatSummary(kwhValue);
		}
		
		// Refresh runs after every device has been updated, so the list picks up all new values at
		// once.
		activity.getController().refreshDevices();
		
		// The panel is only collapsed when the content frame holds a SliderFragment; any other
		// fragment is left as is.
		Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(currentFragment instanceof SliderFragment) {
			((SliderFragment) currentFragment).collapsePanel();
		}
	}
	
	/**
	 * Energy since startup, from the device-reported average only. The statistics source setting
	 * is not consulted and no bucket estimate is made.
	 */
	private void showKwhSinceStartup() {
		Iterator<Device> iterator = activity.getController().getDeviceList().getDevices().iterator();
		Device device;
		double kwh = 0.0d;
		String kwhValue = null;

		while(iterator.hasNext()) {
			device = iterator.next();
			if(!hasRequiredValues(device, 1)) {
				kwhValue = "N/A";
				device.setStatValue(kwhValue);
				device.setStatLabel("kWh (Since startup):");
			} else {
				// Calculate VOLTAGE * CURRENT * TIME(min)
				long currentAverage = device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
				long maxLight = device.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);
				long kwhTime = device.getValue(StatType.STAT_TIME_SINCE_STARTUP_MIN);
				// For example, 50 % average, 52 W max and 120 min give (2 + 50 * 50 / 100) W * 2 h
				// = 54 Wh = 0.054 kWh, shown as "0.1".
				kwh = 2.0d + currentAverage * (maxLight - 2) / 100.0d;
				kwh = kwh * (kwhTime / 60.0d);
				kwh = kwh / 1000.0d;

				kwhValue = String.format ("%.1f", kwh);
				device.setStatValue(kwhValue);
				device.setStatLabel("kWh (Since startup):");
				kwhValue = kwhValue + " kWh";
			}

			device.setStatSummary(kwhValue);
		}

		activity.getController().refreshDevices();

		Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(currentFragment instanceof SliderFragment) {
			((SliderFragment) currentFragment).collapsePanel();
		}
	}

	/**
	 * Average output percent over the device's total up-time, using the same bucket estimate as
	 * showTotalKwh.
	 */
	private void showOutputTotal() {
		Iterator<Device> iterator = activity.getController().getDeviceList().getDevices().iterator();
		Device device;
		String kwhValue = null;
		
		while(iterator.hasNext()) {
			device = iterator.next();
			if(!hasRequiredValues(device, 2)) {
				kwhValue = "N/A";
				device.setStatValue(kwhValue);
				device.setStatLabel("Output % (Total):");
			} else {
				// Weighted output percentage over all output buckets, weighted by the time spent in each
				long time_atenpercentage_ltZZZ = 0;
				
				long atendimPercentage;
				long ltdimPercentage;
				long ltdimdimPercentage;
				atendimPercentage = device.getValue(EosConf.CONF_POWER_LEVEL_PERC);
				ltdimPercentage = (100 - device.getValue(EosConf.CONF_MOTION_DIM_PERC)) * atendimPercentage/100;
				ltdimdimPercentage = (100 - device.getValue(EosConf.CONF_MOTION_DEEPDIM_PERC)) * atendimPercentage/100;
				
				
				time_atenpercentage_ltZZZ = device.getValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;   // 100%
				
				if (atendimPercentage >=90 && atendimPercentage < 100) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=90 && ltdimPercentage < 100) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=90 && ltdimdimPercentage < 100) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * 95;
				}
				
				if (atendimPercentage >=80 && atendimPercentage < 90) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=80 && ltdimPercentage < 90) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=80 && ltdimdimPercentage < 90) {	
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * 85;
				}
				
				if (atendimPercentage >=70 && atendimPercentage < 80) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=70 && ltdimPercentage < 80) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=70 && ltdimdimPercentage < 80) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * 75;
				}
				
				if (atendimPercentage >=60 && atendimPercentage < 70) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=60 && ltdimPercentage < 70) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=60 && ltdimdimPercentage < 70) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * 65;
				}
				
				if (atendimPercentage >=50 && atendimPercentage < 60) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=50 && ltdimPercentage < 60) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * ltdimPercentage;	
				} else if (ltdimdimPercentage >=50 && ltdimdimPercentage < 60) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * 55;
				}

				if (atendimPercentage >=40 && atendimPercentage < 50) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * atendimPercentage;			
				} else if (ltdimPercentage >=40 && ltdimPercentage < 50) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=40 && ltdimdimPercentage < 50) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * 45;
				}
				
				if (atendimPercentage >=30 && atendimPercentage < 40) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=30 && ltdimPercentage < 40) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=30 && ltdimdimPercentage < 40) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * 35;
				}
				
				if (atendimPercentage >=20 && atendimPercentage < 30) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=20 && ltdimPercentage < 30) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=20 && ltdimdimPercentage < 30) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * 25;
				} 
				
				if (atendimPercentage >=10 && atendimPercentage < 20) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=10 && ltdimPercentage < 20) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=10 && ltdimdimPercentage < 20) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * 15;
				}	
				
				if (atendimPercentage >=0 && atendimPercentage < 10) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=0 && ltdimPercentage < 10) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=0 && ltdimdimPercentage < 10) {
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					time_atenpercentage_ltZZZ += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * 5;
				}
				
				// Long division truncates to whole percent and throws ArithmeticException when
				// total up-time is 0.
				long calculatedAverage = time_atenpercentage_ltZZZ/device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN);
			
				long currentAverage = device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
				// As in showTotalKwh, source 1 keeps the device-reported average; any other source
				// uses the bucket estimate.
				if(activity.getController().getSettings().getStatisticsSource() != 1) {
					currentAverage = calculatedAverage;
				}
				
				// Whole percent with no decimals. The summary gets a "%" suffix, the stat value
				// does not.
				kwhValue = Long.toString(currentAverage);
			
				device.setStatValue(kwhValue);
				device.setStatLabel("Output % (Total):");
				kwhValue = kwhValue + "%";
			}			
			device.setStatSummary(kwhValue);
		}
		
		activity.getController().refreshDevices();
		
		Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(currentFragment instanceof SliderFragment) {
			((SliderFragment) currentFragment).collapsePanel();
		}
	}

	/**
	 * Shows the device-reported average output since startup unchanged, with no estimate and no
	 * source setting.
	 */
	private void showOutputSinceStartup() {
		Iterator<Device> iterator = activity.getController().getDeviceList().getDevices().iterator();
		Device device;
		String kwhValue = null;

		while(iterator.hasNext()) {
			device = iterator.next();
			if(!hasRequiredValues(device, 3)) {
				kwhValue = "N/A";
				device.setStatValue(kwhValue);
				device.setStatLabel("Output % (Since startup):");
			} else {
				long currentAverage = device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			
				kwhValue = Long.toString(currentAverage);
				device.setStatValue(kwhValue);
				device.setStatLabel("Output % (Since startup):");
				kwhValue = kwhValue + "%";
			}

			device.setStatSummary(kwhValue);
		}

		activity.getController().refreshDevices();

		Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(currentFragment instanceof SliderFragment) {
			((SliderFragment) currentFragment).collapsePanel();
		}
	}
	

	/**
	 * Light level over total time, from the averaged ADC value passed through LightConverter.
	 */
	private void showLightTotal() {
		Iterator<Device> iterator = activity.getController().getDeviceList().getDevices().iterator();
		Device device;
		String kwhValue = null;
		
		while(iterator.hasNext()) {
			device = iterator.next();
			if(!hasRequiredValues(device, 4)) {
				kwhValue = "N/A";
				device.setStatValue(kwhValue);
				device.setStatLabel("Light (Total):");
			} else {
				// Convert the averaged ADC reading to a light level
				long currentAverage = LightConverter.adcToLightLevel(device.getValue(StatType.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL));
				kwhValue = Long.toString(currentAverage);
	
				
				device.setStatValue(kwhValue);
				device.setStatLabel("Light (Total):");

				// The summary equals the stat value; no unit is appended for light.
				kwhValue = "" + kwhValue;
			}			
			device.setStatSummary(kwhValue);
		}
		
		activity.getController().refreshDevices();
	
		Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(currentFragment instanceof SliderFragment) {
			((SliderFragment) currentFragment).collapsePanel();
		}
	}
	

	/**
	 * Same as showLightTotal, but for the since-startup ADC average.
	 */
	private void showLightSinceStartup() {
		Iterator<Device> iterator = activity.getController().getDeviceList().getDevices().iterator();
		Device device;
		String kwhValue = null;

		while(iterator.hasNext()) {
			device = iterator.next();
			if(!hasRequiredValues(device, 5)) {
				kwhValue = "N/A";
				device.setStatValue(kwhValue);
				device.setStatLabel("Light (Since startup):");
			} else {
				// Convert the averaged ADC reading to a light level
				long currentAverage = LightConverter.adcToLightLevel(device.getValue(StatType.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP));

				kwhValue = Long.toString(currentAverage);
				device.setStatValue(kwhValue);
				device.setStatLabel("Light (Since startup):");
				kwhValue = "" + kwhValue;
			}

			device.setStatSummary(kwhValue);
		}

		activity.getController().refreshDevices();

		Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(currentFragment instanceof SliderFragment) {
			((SliderFragment) currentFragment).collapsePanel();
		}
	}

}
