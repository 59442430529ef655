/*
 * Builds a four-row statistics list for the devices currently selected on the EOS network: an
 * overview row that totals estimated energy, uptime and savings, and a graph row that charts one
 * per-device statistic chosen in a spinner. The graphIndex field ties the parts together. It picks
 * the parameters loadStatistics requests, the charts getView draws, the refresh method the show
 * button runs and the CSV layout writeGraphCsv writes. Long.MAX_VALUE from Device.getValue is
 * treated as not yet read. Missing data blanks figures and blocks export, and export also needs
 * every selected device to support the export capability.
 */
package com.bellavex.eosmanager.manager.settings.device;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.device5.Capability;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.packages.ConfigSupport;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.params.device.EosFallbackStatId;
import com.bellavex.eosmanager.eos.params.device.MaxOutputInfo;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.StoragePaths;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;
import com.bellavex.eosmanager.manager.control.ControlDeviceGroupFeatureDialog;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory.ChartInput;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory.ChartSeries;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Extends BaseListAdapter. The ListView drives it through getCount, getViewTypeCount,
 * getItemViewType and getView. loadStatistics asks the readout manager for fresh values, and its
 * results arrive through readoutListener.
 */
public class StatsAdapter extends BaseListAdapter {
	/**
	 * Fixes the row order as overview header, overview, graph header, graph. rowViews holds only
	 * nulls and is read just for its length, which gives both the row count and the view type
	 * count, so it has to grow or shrink together with rowTypes.
	 */
	public StatsAdapter(EosManagerMainActivity activity) {
		this.activity = activity;
		rowTypes = new ItemType[] { ItemType.HEADER_ITEM, ItemType.OVERVIEW_ITEM, ItemType.HEADER_ITEM, ItemType.GRAPH_ITEM };
		rowViews = new EosFallbackStatId[] { null, null, null, null };
		boolean beverSwitch[] = new boolean[] { false, false, false, false };
		if (activity.getUserInfo().level == UserLevel.BEVER) {
			beverSwitch = new boolean[] { true, true, true, false, false };
		}
	}

	/**
	 * Position of the chart picked in the spinner, starting at the first entry. getView,
	 * loadStatistics, the show button and writeGraphCsv all branch on this value, so adding a
	 * chart needs a matching branch in each of them. The spinner listener is the only place that
	 * changes it, and it then calls notifyDataSetChanged so the row is rebuilt for the new value.
	 */
	int graphIndex = 0;
	/**
	 * Layout kind per list position. getView indexes it directly by position, so it must hold an
	 * entry for every position getCount can report.
	 */
	private ItemType[] rowTypes;
	/**
	 * Only the length of this array is used, as the number of rows and the number of view types.
	 */
	private EosFallbackStatId[] rowViews;
	private EosManagerMainActivity activity;
	/**
	 * Selection list seen by the previous getView call. getView compares against it to detect a
	 * changed selection. loadStatistics passes this list to the readout manager, so a readout
	 * covers the devices last bound rather than a fresh query of the selection.
	 */
	private ArrayList<Device> devices = new ArrayList<Device>();

	/**
	 * Writes the overview figures as a semicolon-separated file: a title block, one header row,
	 * one value row and then the ids of the selected devices. It returns the file, or null when no
	 * directory is available or writing fails. The click handlers pass these arguments by
	 * position: total kWh, uptime in hours, dimming saving percent, kWh saved by dimming, the
	 * reference watt value from the edit field, the percent saved against that reference and the
	 * kWh saved against it.
	 */
	private File writeOverviewCsv(double kwhTotal, double uptime,long percDimming, double percDimmingEuros, double referenceKwh, long referenceKwhEuros, double referenceKwhEuros2) {
		File targetDir = null;
		// The readouts directory is used only when external storage reports MEDIA_MOUNTED, and it
		// is created on demand. A failed mkdirs resets targetDir to null, so the method shows a
		// toast and returns null before any writer is opened.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			targetDir = activity.getStorage().readoutsDirectory;
			if (!targetDir.exists()) {
				if (!targetDir.mkdirs()) {
					targetDir = null;
				}
			}
		}
		if (targetDir == null) {
			Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
			return null;
		}

		try {
			Calendar cal = Calendar.getInstance();
			// sdf puts a second-resolution timestamp in the file name, so each export normally
			// gets its own file. Two exports in the same second get the same name, and FileWriter
			// then replaces the earlier file. sdf2 gives the readable readout time written inside
			// the file.
			SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
			SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
			String fileName = "Power consumption total overview-" + sdf.format(cal.getTime()) + ".csv";
			File csvFile = new File(targetDir, fileName);
			FileWriter w = new FileWriter(csvFile);
			w.append("Power consumption overview").append("\n");
			// The device count here, and the id list at the end, are read from the selection at
			// write time. The figures were computed when the row was bound, so the two match only
			// while the selection stays unchanged in between.
			w.append("Number of devices: ").append(";").append(Integer.toString(activity.getEosNetwork().getSelection().getDeviceCount())).append("\n");
			w.append("Time of readout: ").append(";").append(sdf2.format(cal.getTime())).append("\n").append("\n");
			w.append("Combined Average Consumption (Watt)").append(";");
			w.append("Total Uptime (h)").append(";");
			w.append("Total power consumption (kWh)").append(";");
			w.append("Saved by dimming (%)").append(";");
			w.append("CO2 reduction by dimming (kg)").append(";");
			w.append("Money saved by dimming, 12 cent/kWh (euro)").append(";");
			// The referenceKwh parameter carries the reference watt value. Double.toString prints
			// it with a decimal part, so the default 400 appears as 400.0 in these three headers.
			w.append("Saved vs ").append(Double.toString(referenceKwh)).append("W (%)").append(";");
			w.append("CO2 reduction vs ").append(Double.toString(referenceKwh)).append(" W (kg)").append(";");
			w.append("Money saved vs ").append(Double.toString(referenceKwh)).append("W, 12 cent/kWh (euro)").append(";");
			w.append("\n");
			// Average power is recovered from energy over time. For example, 0.52 kWh over 10 h is
			// 0.052 kW, which times 1000 gives 52.0. With zero uptime the double division gives
			// infinity or NaN, and String.format prints that as text instead of throwing. The
			// format uses the default locale, so the decimal mark may be a comma.
			w.append(String.format("%.1f", (kwhTotal / uptime * 1000))).append(";");
			w.append(String.format("%.1f", (uptime))).append(";");
			w.append(String.format("%.1f", (kwhTotal))).append(";");
			// percDimming is already a whole percent, computed and truncated in getView.
			w.append(Long.toString(percDimming)).append(";");
			// The kWh saved by dimming is multiplied by fixed factors and cast to long, which
			// truncates toward zero. For example, 0.5 kWh saved becomes (long) 0.06 in the money
			// column, which is 0.
			w.append(Long.toString((long) (percDimmingEuros * 0.689551))).append(";");
			w.append(Long.toString((long) (percDimmingEuros * 0.12))).append(";");
			// This parameter receives the whole percent saved against the reference. It is written
			// as computed, so values below 0 or above 100 reach the file, while the screen shows
			// them clamped.
			w.append(Long.toString(referenceKwhEuros)).append(";");
			// This parameter receives the raw kWh difference against the reference. A negative
			// difference therefore gives negative numbers in these two columns, where the overview
			// row would show zero.
			w.append(Long.toString((long) (referenceKwhEuros2 * 0.689551))).append(";");
			w.append(Long.toString((long) (referenceKwhEuros2 * 0.12))).append(";");
			w.append("\n");
			w.append("\n");
			w.append("List of devices: ").append("\n");
			// This local list shadows the field of the same name and re-reads the current
			// selection for the id list.
			ArrayList<Device> devices = activity.getEosNetwork().getSelection().getDevices();
			for (final Device device : devices) {
				w.append(Long.toString(device.getId())).append("\n");
			}
			w.flush();
			w.close();
			return csvFile;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Writes the chart data built for graphIndex to a semicolon-separated file and returns it, or
	 * null on missing storage, a write error or an index with no branch. deviceLabels and
	 * deviceSeries are getView's per-device chart inputs, in the same order, and each series holds
	 * one value. binLabels and binSeries are the bin chart inputs, where
	 * binSeries.get(j).values.get(i) is bin j of device i. The index 0, 1, 8 and 9 layouts read
	 * only the device lists.
	 */
	private File writeGraphCsv(int graphIndex, ArrayList<String> deviceLabels, ArrayList<ChartSeries> deviceSeries, ArrayList<String> binLabels, ArrayList<ChartSeries> binSeries) {
		File csvFile = null;

		File targetDir = null;
		// Same storage rule as writeOverviewCsv: external storage must be mounted, and the
		// readouts directory must exist or be creatable.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			targetDir = activity.getStorage().readoutsDirectory;
			if (!targetDir.exists()) {
				if (!targetDir.mkdirs()) {
					targetDir = null;
				}
			}
		}
		if (targetDir == null) {
			Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
			return csvFile;
		}

		try {

			Calendar cal = Calendar.getInstance();

			SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
			SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
			String fileName;
			// w stays null when graphIndex matches no branch. Nothing is then written, and the
			// still-null csvFile is returned.
			FileWriter w = null;
			// Each row holds the device id, the whole-kWh value drawn in the chart, and the uptime
			// minutes that value was computed from, read again from the device.
			if (graphIndex == 0) {
				fileName = "Power consumption total-" + sdf.format(cal.getTime()) + ".csv";
				csvFile = new File(targetDir, fileName);
				w = new FileWriter(csvFile);
				w.append("Power consumption (Total uptime)").append("\n");
				w.append("Time of readout: ").append(";").append(sdf2.format(cal.getTime())).append("\n").append("\n");
				w.append("Device id").append(";");
				w.append("Power consumption total (kWh)").append(";");
				w.append("Total uptime (min)").append("\n");
				for (int i = 0; i < deviceLabels.size(); i++) {
					w.append(deviceLabels.get(i)).append(";");
					w.append(Long.toString(deviceSeries.get(i).values.get(0))).append(";");
					// Labels are Long.toString of device ids, so parsing a label recovers the id.
					// A device that left the selection after the chart was built comes back null
					// and gets the prompt text instead of its minutes.
					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(i)));
					if (device == null) {
						w.append("Unknown. Please readout using app.");
					} else {
						long temp2 = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
						// Long.MAX_VALUE marks an unread value, so a prompt to read out is written
						// in its place rather than the number.
						if (temp2 == Long.MAX_VALUE) {
							w.append("Unknown. Please readout using app.");
						} else {
							w.append(Long.toString(temp2));
						}
					}
					w.append("\n");
				}
			} else if (graphIndex == 1) {
				fileName = "Power consumption since last startup-" + sdf.format(cal.getTime()) + ".csv";
				csvFile = new File(targetDir, fileName);
				w = new FileWriter(csvFile);
				w.append("Power consumption (Since last startup)").append("\n");
				w.append("Time of readout: ").append(";").append(sdf2.format(cal.getTime())).append("\n").append("\n");
				w.append("Device id").append(";");
				w.append("Power consumption total (kWh)").append(";");
				w.append("Time since startup (min)").append("\n");
				for (int i = 0; i < deviceLabels.size(); i++) {
					w.append(deviceLabels.get(i)).append(";");
					w.append(Long.toString(deviceSeries.get(i).values.get(0))).append(";");
					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(i)));
					if (device == null) {
						w.append("Unknown. Please readout using app.");
					} else {
						long temp2 = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
						if (temp2 == Long.MAX_VALUE) {
							w.append("Unknown. Please readout using app.");
						} else {
							w.append(Long.toString(temp2));
						}
					}
					w.append("\n");
				}
			} else if (graphIndex == 2) {
				fileName = "Output percentage total-" + sdf.format(cal.getTime()) + ".csv";
				csvFile = new File(targetDir, fileName);
				w = new FileWriter(csvFile);
				w.append("Output percentage (Total uptime)").append("\n");
				w.append("Time of readout: ").append(";").append(sdf2.format(cal.getTime())).append("\n").append("\n");
				w.append("Device id").append(";");
				w.append("Average output total (%)").append(";");
				w.append("Total uptime (min)").append(";;");
				for (int i = 0; i < binLabels.size(); i++) {
					// Each bin label is written as the quoted formula ="label". Spreadsheet
					// programs then show a text such as 1-10 literally instead of reading it as a
					// number or date.
					w.append("\"=\"\"").append(binLabels.get(i)).append("\"\"\"").append(";");
				}
				w.append("\n");
				for (int i = 0; i < deviceLabels.size(); i++) {
					w.append(deviceLabels.get(i)).append(";");
					w.append(Long.toString(deviceSeries.get(i).values.get(0))).append(";");
					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(i)));
					if (device == null) {
						w.append("Unknown. Please readout using app.");
					} else {
						long temp2 = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
						if (temp2 == Long.MAX_VALUE) {
							w.append("Unknown. Please readout using app.");
						} else {
							w.append(Long.toString(temp2));
						}
					}
					// The double separator leaves the same empty column as in the header row, so
					// the bin values line up under their labels.
					w.append(";;");
					for (int j = 0; j < binLabels.size(); j++) {
						// Values are the whole percentages of uptime computed in getView, capped
						// at 100. Each one is written with a percent sign.
						w.append(Long.toString(binSeries.get(j).values.get(i))).append("%").append(";");
					}
					w.append("\n");
				}
			} else if (graphIndex == 3) {
				fileName = "Output percentage startup-" + sdf.format(cal.getTime()) + ".csv";
				csvFile = new File(targetDir, fileName);
				w = new FileWriter(csvFile);
				w.append("Output percentage (Since startup)").append("\n");
				w.append("Time of readout: ").append(";").append(sdf2.format(cal.getTime())).append("\n").append("\n");
				w.append("Device id").append(";");
				w.append("Average output total (%)").append(";");
				w.append("Time since last start (min)").append(";;");
				for (int i = 0; i < binLabels.size(); i++) {
					w.append("\"=\"\"").append(binLabels.get(i)).append("\"\"\"").append(";");
				}
				w.append("\n");
				for (int i = 0; i < deviceLabels.size(); i++) {
					w.append(deviceLabels.get(i)).append(";");
					w.append(Long.toString(deviceSeries.get(i).values.get(0))).append(";");
					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(i)));
					if (device == null) {
						w.append("Unknown. Please readout using app.");
					} else {
						long temp2 = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
						if (temp2 == Long.MAX_VALUE) {
							w.append("Unknown. Please readout using app.");
						} else {
							w.append(Long.toString(temp2));
						}
					}
					w.append(";;");
					for (int j = 0; j < binLabels.size(); j++) {
						w.append(Long.toString(binSeries.get(j).values.get(i))).append("%").append(";");
					}
					w.append("\n");
				}
			} else if (graphIndex == 4) {
				fileName = "Output percentage connected total-" + sdf.format(cal.getTime()) + ".csv";
				csvFile = new File(targetDir, fileName);
				w = new FileWriter(csvFile);
				w.append("Output percentage while connected (Total uptime)").append("\n");
				w.append("Time of readout: ").append(";").append(sdf2.format(cal.getTime())).append("\n").append("\n");
				w.append("Device id").append(";");
				w.append("Average output while connected total (%)").append(";");
				w.append("Total uptime while connected (min)").append(";;");
				for (int i = 0; i < binLabels.size(); i++) {
					w.append("\"=\"\"").append(binLabels.get(i)).append("\"\"\"").append(";");
				}
				w.append("\n");
				for (int i = 0; i < deviceLabels.size(); i++) {
					w.append(deviceLabels.get(i)).append(";");
					w.append(Long.toString(deviceSeries.get(i).values.get(0))).append(";");
					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(i)));
					if (device == null) {
						w.append("Unknown. Please readout using app.");
					} else {
						long temp2 = device.getValue(EosFallbackStatId.STAT_TOTAL_UP_TIME_MIN_CONNECTED);
						if (temp2 == Long.MAX_VALUE) {
							w.append("Unknown. Please readout using app.");
						} else {
							w.append(Long.toString(temp2));
						}
					}
					w.append(";;");
					for (int j = 0; j < binLabels.size(); j++) {
						w.append(Long.toString(binSeries.get(j).values.get(i))).append("%").append(";");
					}
					w.append("\n");
				}
			} else if (graphIndex == 5) {
				fileName = "Output percentage connected startup-" + sdf.format(cal.getTime()) + ".csv";
				csvFile = new File(targetDir, fileName);
				w = new FileWriter(csvFile);
				w.append("Output percentage while connected (Since last startup)").append("\n");
				w.append("Time of readout: ").append(";").append(sdf2.format(cal.getTime())).append("\n").append("\n");
				w.append("Device id").append(";");
				w.append("Average output while connected since startup (%)").append(";");
				w.append("Time since last startup while connected (min)").append(";;");
				for (int i = 0; i < binLabels.size(); i++) {
					w.append("\"=\"\"").append(binLabels.get(i)).append("\"\"\"").append(";");
				}
				w.append("\n");
				for (int i = 0; i < deviceLabels.size(); i++) {
					w.append(deviceLabels.get(i)).append(";");
					w.append(Long.toString(deviceSeries.get(i).values.get(0))).append(";");
					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(i)));
					if (device == null) {
						w.append("Unknown. Please readout using app.");
					} else {
						long temp2 = device.getValue(EosFallbackStatId.STAT_TIME_SINCE_STARTUP_MIN_CONNECTED);
						if (temp2 == Long.MAX_VALUE) {
							w.append("Unknown. Please readout using app.");
						} else {
							w.append(Long.toString(temp2));
						}
					}
					w.append(";;");
					for (int j = 0; j < binLabels.size(); j++) {
						w.append(Long.toString(binSeries.get(j).values.get(i))).append("%").append(";");
					}
					w.append("\n");
				}
			} else if (graphIndex == 6) {
				fileName = "Temperature total-" + sdf.format(cal.getTime()) + ".csv";
				csvFile = new File(targetDir, fileName);
				w = new FileWriter(csvFile);
				w.append("Temperature (Total uptime)").append("\n");
				w.append("Time of readout: ").append(";").append(sdf2.format(cal.getTime())).append("\n").append("\n");
				w.append("Device id").append(";");
				w.append("Average temperature total (Celcius)").append(";");
				w.append("Total uptime (min)").append(";;");
				for (int i = 0; i < binLabels.size(); i++) {
					w.append("\"=\"\"").append(binLabels.get(i)).append("\"\"\"").append(";");
				}
				w.append("\n");
				for (int i = 0; i < deviceLabels.size(); i++) {
					w.append(deviceLabels.get(i)).append(";");
					w.append(Long.toString(deviceSeries.get(i).values.get(0))).append(";");
					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(i)));
					if (device == null) {
						w.append("Unknown. Please readout using app.");
					} else {
						long temp2 = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
						if (temp2 == Long.MAX_VALUE) {
							w.append("Unknown. Please readout using app.");
						} else {
							w.append(Long.toString(temp2));
						}
					}
					w.append(";;");
					for (int j = 0; j < binLabels.size(); j++) {
						w.append(Long.toString(binSeries.get(j).values.get(i))).append("%").append(";");
					}
					w.append("\n");
				}
			} else if (graphIndex == 7) {
				fileName = "Temperature startup-" + sdf.format(cal.getTime()) + ".csv";
				csvFile = new File(targetDir, fileName);
				w = new FileWriter(csvFile);
				w.append("Temperature (Since last startup)").append("\n");
				w.append("Time of readout: ").append(";").append(sdf2.format(cal.getTime())).append("\n").append("\n");
				w.append("Device id").append(";");
				w.append("Average temperature since startup (Celcius)").append(";");
				w.append("Time since last startup (min)").append(";;");
				for (int i = 0; i < binLabels.size(); i++) {
					w.append("\"=\"\"").append(binLabels.get(i)).append("\"\"\"").append(";");
				}
				w.append("\n");
				for (int i = 0; i < deviceLabels.size(); i++) {
					w.append(deviceLabels.get(i)).append(";");
					w.append(Long.toString(deviceSeries.get(i).values.get(0))).append(";");
					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(i)));
					if (device == null) {
						w.append("Unknown. Please readout using app.");
					} else {
						long temp2 = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
						if (temp2 == Long.MAX_VALUE) {
							w.append("Unknown. Please readout using app.");
						} else {
							w.append(Long.toString(temp2));
						}
					}
					w.append(";;");
					for (int j = 0; j < binLabels.size(); j++) {
						w.append(Long.toString(binSeries.get(j).values.get(i))).append("%").append(";");
					}
					w.append("\n");
				}
			}
			else if (graphIndex == 8) {
				fileName = "PIR detections total-" + sdf.format(cal.getTime()) + ".csv";
				csvFile = new File(targetDir, fileName);
				w = new FileWriter(csvFile);
				w.append("PIR detections (Total uptime)").append("\n");
				w.append("Time of readout: ").append(";").append(sdf2.format(cal.getTime())).append("\n").append("\n");
				w.append("Device id").append(";");
				w.append("PIR detections total (x)").append(";");
				w.append("Total uptime (min)").append("\n");
				for (int i = 0; i < deviceLabels.size(); i++) {
					w.append(deviceLabels.get(i)).append(";");
					w.append(Long.toString(deviceSeries.get(i).values.get(0))).append(";");
					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(i)));
					if (device == null) {
						w.append("Unknown. Please readout using app.");
					} else {
						long temp2 = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
						if (temp2 == Long.MAX_VALUE) {
							w.append("Unknown. Please readout using app.");
						} else {
							w.append(Long.toString(temp2));
						}
					}
					w.append("\n");
				}
			} else if (graphIndex == 9) {
				fileName = "PIR detections startup-" + sdf.format(cal.getTime()) + ".csv";
				csvFile = new File(targetDir, fileName);
				w = new FileWriter(csvFile);
				w.append("PIR detections (Since last startup)").append("\n");
				w.append("Time of readout: ").append(";").append(sdf2.format(cal.getTime())).append("\n").append("\n");
				w.append("Device id").append(";");
				w.append("PIR detections since last startup (x)").append(";");
				w.append("Time since last startup (min)").append("\n");
				for (int i = 0; i < deviceLabels.size(); i++) {
					w.append(deviceLabels.get(i)).append(";");
					w.append(Long.toString(deviceSeries.get(i).values.get(0))).append(";");
					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(i)));
					if (device == null) {
						w.append("Unknown. Please readout using app.");
					} else {
						long temp2 = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
						if (temp2 == Long.MAX_VALUE) {
							w.append("Unknown. Please readout using app.");
						} else {
							w.append(Long.toString(temp2));
						}
					}
					w.append("\n");
				}
			}
			// The writer is flushed and closed only after a branch has opened it.
			if (w != null) {
				w.flush();
				w.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return csvFile;
	}

	/**
	 * Forwards readout outcomes to readoutCallback, and only when one is set. Per-item and
	 * progress events are dropped, so this adapter hears only failure, completion, cancellation
	 * and idle.
	 */
	private SyncManager.Listener readoutListener = new SyncManager.Listener() {
		@Override
		public void onItemDone(Device device, int eventTime) {}

		@Override
		public void onFailed(ArrayList<Long> failures) {
			if (readoutCallback != null) {
				readoutCallback.onFailed(failures);
			}
		}

		@Override
		public void onProgress(int eventTime) {}

		@Override
		public void onFinished() {
			if (readoutCallback != null) {
				readoutCallback.onFinished();
			}
		}

		@Override
		public void onCancelled() {
			if (readoutCallback != null) {
				readoutCallback.onCancelled();
			}
		}

		@Override
		public void onIdle() {
			if (readoutCallback != null) {
				readoutCallback.onIdle();
			}
		}
	};

	/**
	 * Puts an estimated total kWh on every selected device for display in device views.
	 * setStatValue gets the bare number, setStatLabel the caption and setStatText the number with
	 * its unit. A device missing any of the three inputs gets N/A as both value and text. After
	 * the loop, notifyDevicesChanged lets listeners reread the fields, and the slider panel is
	 * collapsed when it is the fragment in the content frame.
	 */
	private void refreshKwhTotal() {
		ArrayList<Device> devices = activity.getEosNetwork().getSelection().getDevices();
		for (final Device device : devices) {
			String persistValue = "N/A";
			String viewValue = "N/A";
			long uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			long percPower = device.getValue(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			long maxOutputW = device.getValue(MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W);
			if ((percPower != Long.MAX_VALUE) && (uptime != Long.MAX_VALUE) && (maxOutputW != Long.MAX_VALUE)) {
				// Estimated power: 2 W base load plus the output share of the remaining maximum power
				long watt = ((2 + (percPower * (maxOutputW - 2)) / 100));
				// watt is already rounded down by integer division. For example, 50 % of 102 W
				// gives 2 + 5000 / 100 = 52 W, and 600 minutes then gives 52 × 10 h / 1000 = 0.52,
				// formatted as 0.5.
				persistValue = String.format("%.1f", watt * (uptime / 60.0) / 1000);
				device.setStatValue(persistValue);
				device.setStatLabel("kWh (Total):");
				viewValue = String.format("%.1f", watt * (uptime / 60.0) / 1000) + " kWh";
			} else {
				device.setStatValue(persistValue);
				device.setStatLabel("kWh (Total):");
			}
			device.setStatText(viewValue);
		}

		// Runs once after every device has been updated, instead of once per device.
		activity.getEosNetwork().notifyDevicesChanged();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		// The instanceof test also fails on a null result from findFragmentById, so nothing is
		// collapsed when the frame holds another fragment or none at all.
		if (frag instanceof SliderFragment) {
			((SliderFragment) frag).collapsePanel();
		}
	}

	/**
	 * Same estimate as refreshKwhTotal, but over the minutes since the last startup and the
	 * average output since then. The caption marks the figure as since startup.
	 */
	private void refreshKwhSinceStartup() {
		ArrayList<Device> devices = activity.getEosNetwork().getSelection().getDevices();
		for (final Device device : devices) {
			String persistValue = "N/A";
			String viewValue = "N/A";
			long maxOutputW = device.getValue(MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W);
			long uptime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			long percPower = device.getValue(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			if ((percPower != Long.MAX_VALUE) && (uptime != Long.MAX_VALUE) && (maxOutputW != Long.MAX_VALUE)) {
				// The same integer rounding applies here. For example, 25 % of 42 W gives 2 + 1000
				// / 100 = 12 W, and 120 minutes then gives 0.024, formatted as 0.0.
				long watt = ((2 + (percPower * (maxOutputW - 2)) / 100));
				persistValue = String.format("%.1f", watt * (uptime / 60.0) / 1000);
				device.setStatValue(persistValue);
				device.setStatLabel("kWh (Since startup):");
				viewValue = String.format("%.1f", watt * (uptime / 60.0) / 1000) + " kWh";
			} else {
				device.setStatValue(persistValue);
				device.setStatLabel("kWh (Since startup):");
			}
			device.setStatText(viewValue);
		}

		activity.getEosNetwork().notifyDevicesChanged();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if (frag instanceof SliderFragment) {
			((SliderFragment) frag).collapsePanel();
		}
	}

	/**
	 * Shows each device's average output percentage over total uptime. The stored value is the
	 * bare number and the text adds a percent sign, as in 37 and 37%. Unread devices get N/A in
	 * both.
	 */
	private void refreshOutputTotal() {
		ArrayList<Device> devices = activity.getEosNetwork().getSelection().getDevices();
		for (final Device device : devices) {
			String persistValue = "N/A";
			String viewValue = "N/A";
			long percPower = device.getValue(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			if (percPower == Long.MAX_VALUE) {
				device.setStatValue(persistValue);
				device.setStatLabel("Output % (Total):");
			} else {
				persistValue = Long.toString(percPower);
				device.setStatValue(persistValue);
				device.setStatLabel("Output % (Total):");
				viewValue = Long.toString(percPower) + "%";
			}
			device.setStatText(viewValue);
		}

		activity.getEosNetwork().notifyDevicesChanged();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if (frag instanceof SliderFragment) {
			((SliderFragment) frag).collapsePanel();
		}
	}

	/**
	 * Since-startup counterpart of refreshOutputTotal, reading the average output since the last
	 * startup.
	 */
	private void refreshOutputSinceStartup() {
		ArrayList<Device> devices = activity.getEosNetwork().getSelection().getDevices();
		for (final Device device : devices) {
			String persistValue = "N/A";
			String viewValue = "N/A";
			long percPower = device.getValue(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			if (percPower == Long.MAX_VALUE) {
				device.setStatValue(persistValue);
				device.setStatLabel("Output % (Since startup):");
			} else {
				persistValue = Long.toString(percPower);
				device.setStatValue(persistValue);
				device.setStatLabel("Output % (Since startup):");
				viewValue = Long.toString(percPower) + "%";
			}
			device.setStatText(viewValue);
		}

		activity.getEosNetwork().notifyDevicesChanged();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if (frag instanceof SliderFragment) {
			((SliderFragment) frag).collapsePanel();
		}
	}

	/**
	 * Reads the average output kept for connected time and stores it the same way as
	 * refreshOutputTotal.
	 */
	private void refreshOutputConnectedTotal() {
		ArrayList<Device> devices = activity.getEosNetwork().getSelection().getDevices();
		for (final Device device : devices) {
			String persistValue = "N/A";
			String viewValue = "N/A";
			long percPower = device.getValue(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL_CONNECTED);
			if (percPower == Long.MAX_VALUE) {
				device.setStatValue(persistValue);
				device.setStatLabel("Output % (Total):");
			} else {
				persistValue = Long.toString(percPower);
				device.setStatValue(persistValue);
				device.setStatLabel("Output % (Total):");
				viewValue = Long.toString(percPower) + "%";
			}
			device.setStatText(viewValue);
		}

		activity.getEosNetwork().notifyDevicesChanged();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if (frag instanceof SliderFragment) {
			((SliderFragment) frag).collapsePanel();
		}
	}

	/**
	 * Reads the average output kept for connected time since startup and stores it the same way as
	 * refreshOutputSinceStartup.
	 */
	private void refreshOutputConnectedSinceStartup() {
		ArrayList<Device> devices = activity.getEosNetwork().getSelection().getDevices();
		for (final Device device : devices) {
			String persistValue = "N/A";
			String viewValue = "N/A";
			long percPower = device.getValue(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP_CONNECTED);
			if (percPower == Long.MAX_VALUE) {
				device.setStatValue(persistValue);
				device.setStatLabel("Output % (Since startup):");
			} else {
				persistValue = Long.toString(percPower);
				device.setStatValue(persistValue);
				device.setStatLabel("Output % (Since startup):");
				viewValue = Long.toString(percPower) + "%";
			}
			device.setStatText(viewValue);
		}

		activity.getEosNetwork().notifyDevicesChanged();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if (frag instanceof SliderFragment) {
			((SliderFragment) frag).collapsePanel();
		}
	}

	/**
	 * Shows each device's average temperature over total uptime. The stored value is the signed
	 * number and the text adds the unit. Unread devices get N/A.
	 */
	private void refreshTempTotal() {
		ArrayList<Device> devices = activity.getEosNetwork().getSelection().getDevices();
		for (final Device device : devices) {
			String persistValue = "N/A";
			String viewValue = "N/A";
			long percTemp = device.getValue(EosFallbackStatId.STAT_AVERAGE_TEMP_CELCIUS_TOTAL);
			if (percTemp == Long.MAX_VALUE) {
				device.setStatValue(persistValue);
				device.setStatLabel("Temperature (Total):");
			} else {
				// Temperature is stored as an unsigned byte; convert to signed
				if (percTemp > 127) {
					// Worked example: a raw 250 becomes -6, while raw values of 127 and below pass
					// unchanged. The stored value and the text both use the signed number.
					percTemp = percTemp - 256;
				}
				persistValue = Long.toString(percTemp);
				device.setStatValue(persistValue);
				device.setStatLabel("Temperature (Total):");
				viewValue = Long.toString(percTemp) + " (Celcius)";
			}
			device.setStatText(viewValue);
		}

		activity.getEosNetwork().notifyDevicesChanged();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if (frag instanceof SliderFragment) {
			((SliderFragment) frag).collapsePanel();
		}
	}

	/**
	 * Since-startup counterpart of refreshTempTotal, with the same signed conversion.
	 */
	private void refreshTempSinceStartup() {
		ArrayList<Device> devices = activity.getEosNetwork().getSelection().getDevices();
		for (final Device device : devices) {
			String persistValue = "N/A";
			String viewValue = "N/A";
			long percTemp = device.getValue(EosFallbackStatId.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP);
			if (percTemp == Long.MAX_VALUE) {
				device.setStatValue(persistValue);
				device.setStatLabel("Temperature (Since startup):");
			} else {
				// Temperature is stored as an unsigned byte; convert to signed
				if (percTemp > 127) {
					percTemp = percTemp - 256;
				}
				persistValue = Long.toString(percTemp);
				device.setStatValue(persistValue);
				device.setStatLabel("Temperature (Since startup):");
				viewValue = Long.toString(percTemp) + " (Celcius)";
			}
			device.setStatText(viewValue);
		}

		activity.getEosNetwork().notifyDevicesChanged();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if (frag instanceof SliderFragment) {
			((SliderFragment) frag).collapsePanel();
		}
	}

	@Override
	public int getSectionCount() {
		int result = 0;
		return result;
	}

	/**
	 * Starts a readout, for the devices last bound, of the parameters the current graph needs.
	 * Users whose level is ordered before OBSERVER get a toast instead. Every branch from 0 to 7
	 * requests maximum power, total uptime and average output, the three values the overview row
	 * needs, so a readout for any chart also fills the overview. showMessages is passed to the
	 * readout manager unchanged.
	 */
	@Override
	public void loadStatistics(boolean showMessages) {
		// Check user level
		UserLevel level = activity.getUserInfo().level;
		// The check compares enum ordinals, so it depends on the declaration order of UserLevel.
		if (level.ordinal() < UserLevel.OBSERVER.ordinal()) {
			Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
		} else {
			// Get up-to-date data for all devices
			ArrayList<EosParameter> items = new ArrayList<EosParameter>();

			if (graphIndex == 0) {
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
				items.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
				items.add(MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W);
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			}

			// Index 1 adds the since-startup minutes and average output that getView and
			// refreshKwhSinceStartup use.
			if (graphIndex == 1) {
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
				items.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
				items.add(MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W);
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
				items.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			}

			// Index 2 requests the twelve output bins over total time, in the order getView reads
			// them.
			if (graphIndex == 2) {
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
				items.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
				items.add(MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W);
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
			}

			// Index 3 requests the since-startup divisor, the since-startup average and the twelve
			// since-startup output bins.
			if (graphIndex == 3) {
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
				items.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
				items.add(MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W);
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
				items.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
			}

			// Index 4 requests the connected average, the connected uptime that getView divides
			// by, and the twelve connected bins.
			if (graphIndex == 4) {
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
				items.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
				items.add(MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W);
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL_CONNECTED);
				items.add(EosFallbackStatId.STAT_TOTAL_UP_TIME_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN_CONNECTED);
			}

			// Index 5 requests the connected since-startup time, the connected since-startup
			// average and the twelve matching bins.
			if (graphIndex == 5) {
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
				items.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
				items.add(MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W);
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP_CONNECTED);
				items.add(EosFallbackStatId.STAT_TIME_SINCE_STARTUP_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN_CONNECTED);
				items.add(EosFallbackStatId.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN_CONNECTED);
			}

			// Index 6 requests the temperature bins over total time and the average temperature
			// shown as the per-device column.
			if (graphIndex == 6) {
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
				items.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
				items.add(MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W);
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
				items.add(EosFallbackStatId.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_0_10_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_10_20_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_20_30_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_30_40_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_30_40_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_40_50_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_50_60_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_60_70_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_70_80_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_80_90_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_90_100_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);
				items.add(EosFallbackStatId.STAT_AVERAGE_TEMP_CELCIUS_TOTAL);
			}

			// Index 7 requests the since-startup divisor, the since-startup temperature bins and
			// the average temperature since startup.
			if (graphIndex == 7) {
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
				items.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
				items.add(MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W);
				items.add(EosFallbackStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
				items.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);
				items.add(EosFallbackStatId.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP);
			}

			// Reached for every permitted level. For an index with no branch, items is empty when
			// it is passed on.
			activity.getEosNetwork().getReadoutManager().start(devices, items, activity, activity.getEosNetwork(), readoutListener, showMessages);
		}
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	/**
	 * One view type per row. Because getItemViewType returns the position, ListView only hands
	 * back a recycled view that was built for the same position. getView can therefore cast child
	 * views without checking which layout it received.
	 */
	@Override
	public int getViewTypeCount() {
		return rowViews.length;
	}

	/**
	 * Reports all four rows, or only the first two (overview header and overview). Only two are
	 * shown for OBSERVER users, or when any selected device lacks the extended statistics
	 * capability. BEVER users skip the capability check. An empty selection keeps all four rows
	 * for every level except OBSERVER.
	 */
	@Override
	public int getCount() {
		int result = rowViews.length;
		UserLevel level = activity.getUserInfo().level;
		if (level == UserLevel.OBSERVER) {
			result = 2;
		}
		ArrayList<Device> devices = activity.getEosNetwork().getSelection().getDevices();
		for (final Device device : devices) {
			// The empty branch means the device qualifies. The first device that does not qualify
			// cuts the count to two and ends the scan.
			if ((ConfigSupport.isFeatureSupported(device, Capability.EXT_STATS))||(level == UserLevel.BEVER)) {
			} else {
				result = 2;
				break;
			}
		}
		return result;
	}

	/**
	 * Rows carry no model objects, so the position itself is returned as both item and id.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public void onRefresh() {}

	@Override
	public void resetItems() {}

	@Override
	public boolean isModified() {
		return false;
	}

	/**
	 * Binds the row kind stored for the position. A graph row rebuilds both charts from current
	 * device values on every bind. An overview row recomputes totals and savings. A header row
	 * sets its title only when it is first inflated. Every bind re-attaches the click listeners,
	 * which replace those from the previous bind of a recycled view.
	 */
	@Override
	public View getView(int position, final View listItemView, ViewGroup parent) {
		View view = listItemView;

		// Reset items stats when devices list has changed
		ArrayList<Device> newDevices = activity.getEosNetwork().getSelection().getDevices();
		// resetItems runs only when the current selection differs by equals from the list seen on
		// the previous call. The field is then replaced, so the next comparison is against this
		// call's list.
		if ((devices == null) || (!devices.equals(newDevices))) {
			resetItems();
		}
		devices = newDevices;

		// Create a new view for the item
		ItemType rowType = rowTypes[position];
		switch (rowType) {
		case GRAPH_ITEM:
			if (view == null) {
				view = activity.getLayoutInflater().inflate(R.layout.listview_item_graph, parent, false);
			}
			((Button) view.findViewById(R.id.item_graph_show)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (graphIndex == 0) {
						refreshKwhTotal();
					}
					if (graphIndex == 1) {
						refreshKwhSinceStartup();
					}
					if (graphIndex == 2) {
						refreshOutputTotal();
					}
					if (graphIndex == 3) {
						refreshOutputSinceStartup();
					}
					if (graphIndex == 4) {
						refreshOutputConnectedTotal();
					}
					if (graphIndex == 5) {
						refreshOutputConnectedSinceStartup();
					}
					if (graphIndex == 6) {
						refreshTempTotal();
					}
					if (graphIndex == 7) {
						refreshTempSinceStartup();
					}
				}
			});
			RelativeLayout graphLayout = (RelativeLayout) view.findViewById(R.id.item_graph_layout);
			// Both chart containers are emptied before new charts are added, so a recycled row
			// does not stack charts. kWh graphs leave graphLayout empty.
			graphLayout.removeAllViews();
			RelativeLayout graphLayout2 = (RelativeLayout) view.findViewById(R.id.item_graph2_layout);
			graphLayout2.removeAllViews();

			final ImageView databaseButton2 = (ImageView) view.findViewById(R.id.graph_export_disk);
			databaseButton2.setVisibility(View.VISIBLE);
			final ImageView emailButton2 = (ImageView) view.findViewById(R.id.graph_export_email);
			emailButton2.setVisibility(View.VISIBLE);

			Spinner spinner = (Spinner) view.findViewById(R.id.graph_spinner);
			// Entry order must match graphIndex values 0 to 7, because the selected position is
			// stored directly as the index.
			String[] items = new String[] { "kWh (Total)", "kWh (Startup)", "Output % (Total)", "Output % (Startup)", "Output % Connected (Total)", "Output % Connected (Startup)",
					"Temperature  (Total)", "Temperature  (Startup)" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_layout, items);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);
			// setSelection is skipped for the first entry, which a newly set adapter already
			// shows.
			if (graphIndex != 0) {
				spinner.setSelection(graphIndex);
			}
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
					// The spinner reports its current item after the adapter is set. When that
					// item equals graphIndex nothing happens, which keeps notifyDataSetChanged
					// from rebinding in a loop. A real change rebinds the list so the new chart
					// and export data are built.
					if (position != graphIndex) {
						graphIndex = position;
						notifyDataSetChanged();
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

			// Colors come from a resource array and wrap around, so with five colors the sixth
			// device reuses the first.
			int[] colors = activity.getResources().getIntArray(R.array.colorsForItems);

			// The first pair of lists feeds the per-device chart in graphLayout2. The second pair
			// is filled only by bin graphs and feeds graphLayout. Both pairs are later handed to
			// writeGraphCsv.
			ArrayList<String> GraphHorizontalLabels = new ArrayList<String>();
			ArrayList<ChartSeries> GraphSeries = new ArrayList<ChartSeries>();

			ArrayList<String> GraphHorizontalLabels2 = new ArrayList<String>();
			ArrayList<ChartSeries> GraphSeries2 = new ArrayList<ChartSeries>();

			// Set whenever a value the current graph needs is unread, or a divisor uptime is zero.
			// Further down it decides whether the export buttons write files or ask for a readout.
			boolean newDataNeeded = false;

			if (graphIndex == 0) {
				int nextColor = 0;
				for (final Device device : activity.getEosNetwork().getSelection().getDevices()) {
					long stat_watt = device.getValue(MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W);
					long stat_time1 = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
					long stat_time2 = device.getValue(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
					boolean valid = false;
					long temp = 0;
					// The flag named valid is set when an input is missing. It zeroes the column
					// and marks that new data is needed.
					if ((stat_time2 == Long.MAX_VALUE) || (stat_watt == Long.MAX_VALUE) || (stat_time1 == Long.MAX_VALUE)) {
						valid = true;
						newDataNeeded = true;
					} else {
						// Same estimate as refreshKwhTotal, but divided as a double and then
						// truncated to whole kWh. For example, 50 % of 102 W over 6000 minutes is
						// 52 W × 100 h / 1000 = 5.2, drawn as 5, while 600 minutes gives 0.52,
						// drawn as 0.
						temp = (long) (((2 + (stat_time2 * (stat_watt - 2)) / 100.0) * stat_time1 / 60.0) / 1000);
					}
					if (valid == true) {
						temp = 0;
					}
					ChartSeries series = new ChartSeries();
					series.colors.add(colors[nextColor]);
					series.values.add(temp);
					// The device id becomes the column label. writeGraphCsv later parses the label
					// back to look the device up again.
					GraphHorizontalLabels.add(Long.toString(device.getId()));
					GraphSeries.add(series);
					nextColor++;
					if (nextColor >= colors.length) {
						nextColor = 0;
					}
				}
				ChartInput input = new ChartInput();
				input.xAxisName = "Selected Devices";
				input.yAxisName = "Power Consumption (KwH)";
				input.labels = GraphHorizontalLabels;
				input.series = GraphSeries;
				ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);
				graphLayout2.removeAllViews();
				graphLayout2.addView(chart);
			}
			if (graphIndex == 1) {
				int nextColor = 0;
				for (final Device device : activity.getEosNetwork().getSelection().getDevices()) {
					long stat_watt = device.getValue(MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W);
					long stat_time1 = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					long stat_time2 = device.getValue(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
					boolean valid = false;
					long temp = 0;
					if ((stat_time2 == Long.MAX_VALUE) || (stat_watt == Long.MAX_VALUE) || (stat_time1 == Long.MAX_VALUE)) {
						valid = true;
						newDataNeeded = true;
					} else {
						// Since-startup version of the estimate. For example, 25 % of 42 W over
						// 1200 minutes is 12 W × 20 h / 1000 = 0.24, drawn as 0.
						temp = (long) (((2 + (stat_time2 * (stat_watt - 2)) / 100.0) * stat_time1 / 60.0) / 1000);
					}
					if (valid == true) {
						temp = 0;
					}
					ChartSeries series = new ChartSeries();
					series.colors.add(colors[nextColor]);
					series.values.add(temp);
					GraphHorizontalLabels.add(Long.toString(device.getId()));
					GraphSeries.add(series);
					nextColor++;
					if (nextColor >= colors.length) {
						nextColor = 0;
					}
				}
				ChartInput input = new ChartInput();
				input.xAxisName = "Selected Devices";
				input.yAxisName = "Power Consumption (KwH)";
				input.labels = GraphHorizontalLabels;
				input.series = GraphSeries;
				ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);
				graphLayout2.removeAllViews();
				graphLayout2.addView(chart);
			}

			if (graphIndex == 2) {
				// Twelve empty series, one per output bin, are created first so each device can
				// append a value to every bin. Series j then holds one value per device, in device
				// order.
				for (int dimCounter = 0; dimCounter < 12; dimCounter++) {
					ChartSeries series = new ChartSeries();
					GraphSeries2.add(series);
				}
				int nextColor = 0;
				for (final Device device : activity.getEosNetwork().getSelection().getDevices()) {
					long uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
					boolean invalid = false;
					// Zero uptime counts as missing because it is the divisor for every bin of the
					// device.
					if ((uptime == Long.MAX_VALUE) || (uptime == 0)) {
						invalid = true;
						newDataNeeded = true;
					}
					// dimCounter picks the bin parameter in the same order as the labels added at
					// the end of this branch, from the 0 bin to the 100 bin.
					for (int dimCounter = 0; dimCounter < 12; dimCounter++) {
						long frameTime = 0;
						if (dimCounter == 0) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
						}
						if (dimCounter == 1) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
						}
						if (dimCounter == 2) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
						}
						if (dimCounter == 3) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
						}
						if (dimCounter == 4) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
						}
						if (dimCounter == 5) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
						}
						if (dimCounter == 6) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
						}
						if (dimCounter == 7) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
						}
						if (dimCounter == 8) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
						}
						if (dimCounter == 9) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
						}
						if (dimCounter == 10) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
						}
						if (dimCounter == 11) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
						}
						long temp = 0;
						// Share of uptime spent in the bin, truncated. For example, 300 of 1200
						// minutes gives 25. Once invalid is set for a device it stays set, so a
						// missing bin zeroes that bin and every later bin of the same device,
						// while earlier bins keep their values.
						if (((frameTime != Long.MAX_VALUE) && (invalid == false))) {
							temp = (long) (((double) (frameTime) / (double) (uptime)) * 100);
						} else {
							invalid = true;
							newDataNeeded = true;
						}
						if (invalid == true) {
							temp = 0;
						}
						// The cap keeps a bin whose minutes exceed the uptime from drawing past
						// 100.
						if (temp > 100) {
							temp = 100;
						}
						// The device's color is added to every bin series. In the bin chart, each
						// bin then shows one bar per device, in the same color as that device's
						// column in the device chart.
						GraphSeries2.get(dimCounter).colors.add(colors[nextColor]);
						GraphSeries2.get(dimCounter).values.add(temp);
					}
					ChartSeries series = new ChartSeries();
					series.colors.add(colors[nextColor]);
					// The column value is the device's average output percentage, drawn as 0 when
					// unread. This case alone does not set newDataNeeded.
					long stat_time2 = device.getValue(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
					if (stat_time2 == Long.MAX_VALUE) {
						stat_time2 = 0;
					}
					series.values.add(stat_time2);
					GraphHorizontalLabels.add(Long.toString(device.getId()));
					GraphSeries.add(series);
					nextColor++;
					if (nextColor >= colors.length) {
						nextColor = 0;
					}
				}
				ChartInput input = new ChartInput();
				input.xAxisName = "Selected Devices";
				input.yAxisName = "Average Output (%)";
				input.labels = GraphHorizontalLabels;
				input.series = GraphSeries;
				ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);
				// The device chart goes into graphLayout2 and the bin chart into graphLayout.
				graphLayout2.removeAllViews();
				graphLayout2.addView(chart);

				ChartInput binInput = new ChartInput();
				binInput.xAxisName = "Output (%)";
				binInput.yAxisName = "Percentage of Total Time (%)";
				// Label order must follow dimCounter, since series j is drawn under label j.
				GraphHorizontalLabels2.add("0");
				GraphHorizontalLabels2.add("1-10");
				GraphHorizontalLabels2.add("10-20");
				GraphHorizontalLabels2.add("20-30");
				GraphHorizontalLabels2.add("30-40");
				GraphHorizontalLabels2.add("40-50");
				GraphHorizontalLabels2.add("50-60");
				GraphHorizontalLabels2.add("60-70");
				GraphHorizontalLabels2.add("70-80");
				GraphHorizontalLabels2.add("80-90");
				GraphHorizontalLabels2.add("90-100");
				GraphHorizontalLabels2.add("100");
				binInput.labels = GraphHorizontalLabels2;
				binInput.series = GraphSeries2;
				ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, binInput);
				graphLayout.removeAllViews();
				graphLayout.addView(chart2);
			}
			// Since-startup output bins, divided by the minutes since the last startup.
			if (graphIndex == 3) {
				for (int dimCounter = 0; dimCounter < 12; dimCounter++) {
					ChartSeries series = new ChartSeries();
					GraphSeries2.add(series);
				}
				int nextColor = 0;
				for (final Device device : activity.getEosNetwork().getSelection().getDevices()) {
					long uptime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					boolean invalid = false;
					if ((uptime == Long.MAX_VALUE) || (uptime == 0)) {
						invalid = true;
						newDataNeeded = true;
					}
					for (int dimCounter = 0; dimCounter < 12; dimCounter++) {
						long frameTime = 0;
						if (dimCounter == 0) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 1) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 2) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 3) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 4) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 5) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 6) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 7) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 8) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 9) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 10) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 11) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
						}
						long temp = 0;
						if (((frameTime != Long.MAX_VALUE) && (invalid == false))) {
							temp = (long) (((double) (frameTime) / (double) (uptime)) * 100);
						} else {
							invalid = true;
							newDataNeeded = true;
						}
						if (invalid == true) {
							temp = 0;
						}
						if (temp > 100) {
							temp = 100;
						}
						GraphSeries2.get(dimCounter).colors.add(colors[nextColor]);
						GraphSeries2.get(dimCounter).values.add(temp);
					}
					ChartSeries series = new ChartSeries();
					series.colors.add(colors[nextColor]);
					long stat_time2 = device.getValue(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
					if (stat_time2 == Long.MAX_VALUE) {
						stat_time2 = 0;
					}
					series.values.add(stat_time2);
					GraphHorizontalLabels.add(Long.toString(device.getId()));
					GraphSeries.add(series);
					nextColor++;
					if (nextColor >= colors.length) {
						nextColor = 0;
					}
				}
				ChartInput input = new ChartInput();
				input.xAxisName = "Selected Devices";
				input.yAxisName = "Average Output (%)";
				input.labels = GraphHorizontalLabels;
				input.series = GraphSeries;
				ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);
				graphLayout2.removeAllViews();
				graphLayout2.addView(chart);
				ChartInput binInput = new ChartInput();
				binInput.xAxisName = "Output (%)";
				binInput.yAxisName = "Percentage of Time Since Startup (%)";
				GraphHorizontalLabels2.add("0");
				GraphHorizontalLabels2.add("1-10");
				GraphHorizontalLabels2.add("10-20");
				GraphHorizontalLabels2.add("20-30");
				GraphHorizontalLabels2.add("30-40");
				GraphHorizontalLabels2.add("40-50");
				GraphHorizontalLabels2.add("50-60");
				GraphHorizontalLabels2.add("60-70");
				GraphHorizontalLabels2.add("70-80");
				GraphHorizontalLabels2.add("80-90");
				GraphHorizontalLabels2.add("90-100");
				GraphHorizontalLabels2.add("100");
				binInput.labels = GraphHorizontalLabels2;
				binInput.series = GraphSeries2;
				ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, binInput);
				graphLayout.removeAllViews();
				graphLayout.addView(chart2);
			}

			// Connected output bins, divided by the connected uptime. A zero connected uptime
			// zeroes every bin of the device and blocks export.
			if (graphIndex == 4) {
				for (int dimCounter = 0; dimCounter < 12; dimCounter++) {
					ChartSeries series = new ChartSeries();
					GraphSeries2.add(series);
				}
				int nextColor = 0;
				for (final Device device : activity.getEosNetwork().getSelection().getDevices()) {
					long uptime = device.getValue(EosFallbackStatId.STAT_TOTAL_UP_TIME_MIN_CONNECTED);
					boolean invalid = false;
					if ((uptime == Long.MAX_VALUE) || (uptime == 0)) {
						invalid = true;
						newDataNeeded = true;
					}
					for (int dimCounter = 0; dimCounter < 12; dimCounter++) {
						long frameTime = 0;
						if (dimCounter == 0) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN_CONNECTED);
						}
						if (dimCounter == 1) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN_CONNECTED);
						}
						if (dimCounter == 2) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN_CONNECTED);
						}
						if (dimCounter == 3) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN_CONNECTED);
						}
						if (dimCounter == 4) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN_CONNECTED);
						}
						if (dimCounter == 5) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN_CONNECTED);
						}
						if (dimCounter == 6) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN_CONNECTED);
						}
						if (dimCounter == 7) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN_CONNECTED);
						}
						if (dimCounter == 8) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN_CONNECTED);
						}
						if (dimCounter == 9) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN_CONNECTED);
						}
						if (dimCounter == 10) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN_CONNECTED);
						}
						if (dimCounter == 11) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN_CONNECTED);
						}
						long temp = 0;
						if (((frameTime != Long.MAX_VALUE) && (invalid == false))) {
							temp = (long) (((double) (frameTime) / (double) (uptime)) * 100);
						} else {
							invalid = true;
							newDataNeeded = true;
						}
						if (invalid == true) {
							temp = 0;
						}
						if (temp > 100) {
							temp = 100;
						}
						GraphSeries2.get(dimCounter).colors.add(colors[nextColor]);
						GraphSeries2.get(dimCounter).values.add(temp);
					}
					ChartSeries series = new ChartSeries();
					series.colors.add(colors[nextColor]);
					long stat_time2 = device.getValue(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL_CONNECTED);
					if (stat_time2 == Long.MAX_VALUE) {
						stat_time2 = 0;
					}
					series.values.add(stat_time2);
					GraphHorizontalLabels.add(Long.toString(device.getId()));
					GraphSeries.add(series);
					nextColor++;
					if (nextColor >= colors.length) {
						nextColor = 0;
					}
				}
				ChartInput input = new ChartInput();
				input.xAxisName = "Selected Devices";
				input.yAxisName = "Average Output while connected(%)";
				input.labels = GraphHorizontalLabels;
				input.series = GraphSeries;
				ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);
				graphLayout2.removeAllViews();
				graphLayout2.addView(chart);
				ChartInput binInput = new ChartInput();
				binInput.xAxisName = "Output (%)";
				binInput.yAxisName = "Percentage of Total Time while connected (%)";
				GraphHorizontalLabels2.add("0");
				GraphHorizontalLabels2.add("1-10");
				GraphHorizontalLabels2.add("10-20");
				GraphHorizontalLabels2.add("20-30");
				GraphHorizontalLabels2.add("30-40");
				GraphHorizontalLabels2.add("40-50");
				GraphHorizontalLabels2.add("50-60");
				GraphHorizontalLabels2.add("60-70");
				GraphHorizontalLabels2.add("70-80");
				GraphHorizontalLabels2.add("80-90");
				GraphHorizontalLabels2.add("90-100");
				GraphHorizontalLabels2.add("100");
				binInput.labels = GraphHorizontalLabels2;
				binInput.series = GraphSeries2;
				ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, binInput);
				graphLayout.removeAllViews();
				graphLayout.addView(chart2);
			}
			// Connected since-startup output bins, divided by the connected time since startup.
			if (graphIndex == 5) {
				for (int dimCounter = 0; dimCounter < 12; dimCounter++) {
					ChartSeries series = new ChartSeries();
					GraphSeries2.add(series);
				}
				int nextColor = 0;
				for (final Device device : activity.getEosNetwork().getSelection().getDevices()) {
					long uptime = device.getValue(EosFallbackStatId.STAT_TIME_SINCE_STARTUP_MIN_CONNECTED);
					boolean invalid = false;
					if ((uptime == Long.MAX_VALUE) || (uptime == 0)) {
						invalid = true;
						newDataNeeded = true;
					}
					for (int dimCounter = 0; dimCounter < 12; dimCounter++) {
						long frameTime = 0;
						if (dimCounter == 0) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN_CONNECTED);
						}
						if (dimCounter == 1) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN_CONNECTED);
						}
						if (dimCounter == 2) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN_CONNECTED);
						}
						if (dimCounter == 3) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN_CONNECTED);
						}
						if (dimCounter == 4) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN_CONNECTED);
						}
						if (dimCounter == 5) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN_CONNECTED);
						}
						if (dimCounter == 6) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN_CONNECTED);
						}
						if (dimCounter == 7) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN_CONNECTED);
						}
						if (dimCounter == 8) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN_CONNECTED);
						}
						if (dimCounter == 9) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN_CONNECTED);
						}
						if (dimCounter == 10) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN_CONNECTED);
						}
						if (dimCounter == 11) {
							frameTime = device.getValue(EosFallbackStatId.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN_CONNECTED);
						}
						long temp = 0;
						if (((frameTime != Long.MAX_VALUE) && (invalid == false))) {
							temp = (long) (((double) (frameTime) / (double) (uptime)) * 100);
						} else {
							invalid = true;
							newDataNeeded = true;
						}
						if (invalid == true) {
							temp = 0;
						}
						if (temp > 100) {
							temp = 100;
						}
						GraphSeries2.get(dimCounter).colors.add(colors[nextColor]);
						GraphSeries2.get(dimCounter).values.add(temp);
					}
					ChartSeries series = new ChartSeries();
					series.colors.add(colors[nextColor]);
					long stat_time2 = device.getValue(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP_CONNECTED);
					if (stat_time2 == Long.MAX_VALUE) {
						stat_time2 = 0;
					}
					series.values.add(stat_time2);
					GraphHorizontalLabels.add(Long.toString(device.getId()));
					GraphSeries.add(series);
					nextColor++;
					if (nextColor >= colors.length) {
						nextColor = 0;
					}
				}
				ChartInput input = new ChartInput();
				input.xAxisName = "Selected Devices";
				input.yAxisName = "Average Output while connected (%)";
				input.labels = GraphHorizontalLabels;
				input.series = GraphSeries;
				ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);
				graphLayout2.removeAllViews();
				graphLayout2.addView(chart);
				ChartInput binInput = new ChartInput();
				binInput.xAxisName = "Output (%)";
				binInput.yAxisName = "Percentage of Time Since Startup while connected (%)";
				GraphHorizontalLabels2.add("0");
				GraphHorizontalLabels2.add("1-10");
				GraphHorizontalLabels2.add("10-20");
				GraphHorizontalLabels2.add("20-30");
				GraphHorizontalLabels2.add("30-40");
				GraphHorizontalLabels2.add("40-50");
				GraphHorizontalLabels2.add("50-60");
				GraphHorizontalLabels2.add("60-70");
				GraphHorizontalLabels2.add("70-80");
				GraphHorizontalLabels2.add("80-90");
				GraphHorizontalLabels2.add("90-100");
				GraphHorizontalLabels2.add("100");
				binInput.labels = GraphHorizontalLabels2;
				binInput.series = GraphSeries2;
				ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, binInput);
				graphLayout.removeAllViews();
				graphLayout.addView(chart2);
			}

			if (graphIndex == 6) {
				// Temperature graphs use fifteen bins, from below -30 to above 100 degrees,
				// matching the label list added at the end of this branch.
				for (int dimCounter = 0; dimCounter < 15; dimCounter++) {
					ChartSeries series = new ChartSeries();
					GraphSeries2.add(series);
				}
				int nextColor = 0;
				for (final Device device : activity.getEosNetwork().getSelection().getDevices()) {
					long uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
					boolean invalid = false;
					if ((uptime == Long.MAX_VALUE) || (uptime == 0)) {
						invalid = true;
						newDataNeeded = true;
					}
					for (int dimCounter = 0; dimCounter < 15; dimCounter++) {
						long frameTime = 0;
						if (dimCounter == 0) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
						}
						if (dimCounter == 1) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
						}
						if (dimCounter == 2) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
						}
						if (dimCounter == 3) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
						}
						if (dimCounter == 4) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_0_10_TOTAL_TIME_MIN);
						}
						if (dimCounter == 5) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_10_20_TOTAL_TIME_MIN);
						}
						if (dimCounter == 6) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_20_30_TOTAL_TIME_MIN);
						}
						if (dimCounter == 7) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_30_40_TOTAL_TIME_MIN);
						}
						if (dimCounter == 8) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_40_50_TOTAL_TIME_MIN);
						}
						if (dimCounter == 9) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_50_60_TOTAL_TIME_MIN);
						}
						if (dimCounter == 10) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_60_70_TOTAL_TIME_MIN);
						}
						if (dimCounter == 11) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_70_80_TOTAL_TIME_MIN);
						}
						if (dimCounter == 12) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_80_90_TOTAL_TIME_MIN);
						}
						if (dimCounter == 13) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_90_100_TOTAL_TIME_MIN);
						}
						if (dimCounter == 14) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);
						}
						long temp = 0;
						if (((frameTime != Long.MAX_VALUE) && (invalid == false))) {
							temp = (long) (((double) (frameTime) / (double) (uptime)) * 100);
						} else {
							invalid = true;
							newDataNeeded = true;
						}
						if (invalid == true) {
							temp = 0;
						}
						if (temp > 100) {
							temp = 100;
						}
						GraphSeries2.get(dimCounter).colors.add(colors[nextColor]);
						GraphSeries2.get(dimCounter).values.add(temp);
					}
					ChartSeries series = new ChartSeries();
					series.colors.add(colors[nextColor]);
					long stat_time2 = device.getValue(EosFallbackStatId.STAT_AVERAGE_TEMP_CELCIUS_TOTAL);
					// An unread average temperature is drawn as 0, without setting newDataNeeded.
					// A readable one is converted to signed before it is drawn.
					if (stat_time2 == Long.MAX_VALUE) {
						stat_time2 = 0;
					} else {
						// Temperature is stored as an unsigned byte; convert to signed
						if (stat_time2 > 127) {
							stat_time2 = stat_time2 - 256;
						}
					}
					series.values.add(stat_time2);
					GraphHorizontalLabels.add(Long.toString(device.getId()));
					GraphSeries.add(series);
					nextColor++;
					if (nextColor >= colors.length) {
						nextColor = 0;
					}
				}
				ChartInput input = new ChartInput();
				input.xAxisName = "Selected Devices";
				input.yAxisName = "Average Temperature (Celcius)";
				input.labels = GraphHorizontalLabels;
				input.series = GraphSeries;
				ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);
				graphLayout2.removeAllViews();
				graphLayout2.addView(chart);
				ChartInput binInput = new ChartInput();
				binInput.xAxisName = "Temperature (Celcius)";
				binInput.yAxisName = "Percentage of Total Time (%)";
				GraphHorizontalLabels2.add("-30-");
				GraphHorizontalLabels2.add("-30 - -20");
				GraphHorizontalLabels2.add("-20 - -10");
				GraphHorizontalLabels2.add("-10 - 0");
				GraphHorizontalLabels2.add("0 - 10");
				GraphHorizontalLabels2.add("10 - 20");
				GraphHorizontalLabels2.add("20 - 30");
				GraphHorizontalLabels2.add("30 - 40");
				GraphHorizontalLabels2.add("40 - 50");
				GraphHorizontalLabels2.add("50 - 60");
				GraphHorizontalLabels2.add("60 - 70");
				GraphHorizontalLabels2.add("70 - 80");
				GraphHorizontalLabels2.add("80 - 90");
				GraphHorizontalLabels2.add("90 - 100");
				GraphHorizontalLabels2.add("100+");
				binInput.labels = GraphHorizontalLabels2;
				binInput.series = GraphSeries2;
				ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, binInput);
				graphLayout.removeAllViews();
				graphLayout.addView(chart2);
			}

			// Since-startup temperature bins, divided by the minutes since the last startup.
			if (graphIndex == 7) {
				for (int dimCounter = 0; dimCounter < 15; dimCounter++) {
					ChartSeries series = new ChartSeries();
					GraphSeries2.add(series);
				}
				int nextColor = 0;
				for (final Device device : activity.getEosNetwork().getSelection().getDevices()) {
					long uptime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					boolean invalid = false;
					if ((uptime == Long.MAX_VALUE) || (uptime == 0)) {
						invalid = true;
						newDataNeeded = true;
					}
					for (int dimCounter = 0; dimCounter < 15; dimCounter++) {
						long frameTime = 0;
						if (dimCounter == 0) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 1) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 2) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 3) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 4) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 5) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 6) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 7) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 8) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 9) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 10) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 11) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 12) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 13) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
						}
						if (dimCounter == 14) {
							frameTime = device.getValue(EosFallbackStatId.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);
						}
						long temp = 0;
						if (((frameTime != Long.MAX_VALUE) && (invalid == false))) {
							temp = (long) (((double) (frameTime) / (double) (uptime)) * 100);
						} else {
							invalid = true;
							newDataNeeded = true;
						}
						if (invalid == true) {
							temp = 0;
						}
						if (temp > 100) {
							temp = 100;
						}
						GraphSeries2.get(dimCounter).colors.add(colors[nextColor]);
						GraphSeries2.get(dimCounter).values.add(temp);
					}
					ChartSeries series = new ChartSeries();
					series.colors.add(colors[nextColor]);
					long stat_time2 = device.getValue(EosFallbackStatId.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP);
					if (stat_time2 == Long.MAX_VALUE) {
						stat_time2 = 0;
					} else {
						// Temperature is stored as an unsigned byte; convert to signed
						if (stat_time2 > 127) {
							stat_time2 = stat_time2 - 256;
						}
					}
					series.values.add(stat_time2);
					GraphHorizontalLabels.add(Long.toString(device.getId()));
					GraphSeries.add(series);
					nextColor++;
					if (nextColor >= colors.length) {
						nextColor = 0;
					}
				}
				ChartInput input = new ChartInput();
				input.xAxisName = "Selected Devices";
				input.yAxisName = "Average Temperature (Celcius)";
				input.labels = GraphHorizontalLabels;
				input.series = GraphSeries;
				ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);
				graphLayout2.removeAllViews();
				graphLayout2.addView(chart);
				ChartInput binInput = new ChartInput();
				binInput.xAxisName = "Temperature (Celcius)";
				binInput.yAxisName = "Percentage of Time Since Startup (%)";
				GraphHorizontalLabels2.add("-30-");
				GraphHorizontalLabels2.add("-30 - -20");
				GraphHorizontalLabels2.add("-20 - -10");
				GraphHorizontalLabels2.add("-10 - 0");
				GraphHorizontalLabels2.add("0 - 10");
				GraphHorizontalLabels2.add("10 - 20");
				GraphHorizontalLabels2.add("20 - 30");
				GraphHorizontalLabels2.add("30 - 40");
				GraphHorizontalLabels2.add("40 - 50");
				GraphHorizontalLabels2.add("50 - 60");
				GraphHorizontalLabels2.add("60 - 70");
				GraphHorizontalLabels2.add("70 - 80");
				GraphHorizontalLabels2.add("80 - 90");
				GraphHorizontalLabels2.add("90 - 100");
				GraphHorizontalLabels2.add("100+");
				binInput.labels = GraphHorizontalLabels2;
				binInput.series = GraphSeries2;
				ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, binInput);
				graphLayout.removeAllViews();
				graphLayout.addView(chart2);
			}

			// Add button events
			if (newDataNeeded == false) {
				// These final aliases let the click listeners keep this bind's chart inputs, so an
				// export writes what was drawn rather than a fresh read. graphIndex, by contrast,
				// is read from the field at click time.
				final ArrayList<String> GraphHorizontalLabels4 = GraphHorizontalLabels;
				final ArrayList<ChartSeries> GraphSeries4 = GraphSeries;
				final ArrayList<String> GraphHorizontalLabels5 = GraphHorizontalLabels2;
				final ArrayList<ChartSeries> GraphSeries5 = GraphSeries2;
				databaseButton2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						boolean result = true;
						// Export requires every selected device to support the export capability,
						// and an empty selection passes. A single device without it blocks the
						// whole export.
						ArrayList<Device> devices = activity.getEosNetwork().getSelection().getDevices();
						for (final Device device : devices) {
							if (ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
							} else {
								result = false;
								break;
							}
						}

						if (result == true) {
							// A null file covers missing storage, write errors and indexes without
							// a CSV layout.
							File csvFile = writeGraphCsv(graphIndex, GraphHorizontalLabels4, GraphSeries4, GraphHorizontalLabels5, GraphSeries5);
							if (csvFile != null) {
								Toast.makeText(activity, "Graph details written to " + activity.getStorage().readoutsPathPrefix, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
							}
						} else {
							// The dialog's Ok button opens the group feature dialog. Cancel only
							// closes the dialog.
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							builder.setTitle("Statistics package missing.").setMessage("Please enable the statistics package for all devices.")
									.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											FragmentManager fragmentManager = activity.getFragmentManager();
											ControlDeviceGroupFeatureDialog luciDialog = new ControlDeviceGroupFeatureDialog();
											luciDialog.show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
										}
									}).setNeutralButton("Cancel", null).show();
						}
					}
				});

				emailButton2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						boolean result = true;
						ArrayList<Device> devices = activity.getEosNetwork().getSelection().getDevices();
						for (final Device device : devices) {
							if (ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
							} else {
								result = false;
								break;
							}
						}

						if (result == true) {
							File csvFile = writeGraphCsv(graphIndex, GraphHorizontalLabels4, GraphSeries4, GraphHorizontalLabels5, GraphSeries5);
							if (csvFile != null) {
								// The file is attached as a content URI from StoragePaths, with a
								// read grant for the app picked in the chooser.
								Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
								emailIntent.setType("message/rfc822");
								String emailSubject = "[EOS Manager] Statistics Read-out ";
								emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
								emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
								emailIntent.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, csvFile));
								emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								try {
									activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
								} catch (ActivityNotFoundException ex) {
									Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
							}
						} else {
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							builder.setTitle("Statistics package missing.").setMessage("Please enable the statistics package for all devices.")
									.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											FragmentManager fragmentManager = activity.getFragmentManager();
											ControlDeviceGroupFeatureDialog luciDialog = new ControlDeviceGroupFeatureDialog();
											luciDialog.show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
										}
									}).setNeutralButton("Cancel", null).show();
						}
					}
				});
			} else {
				// While data is missing, both export buttons only ask for a readout, so no file is
				// written from zero-filled chart data.
				databaseButton2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();

					}
				});
				emailButton2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
					}
				});
			}
			break;
		case OVERVIEW_ITEM:
			if (view == null) {
				view = activity.getLayoutInflater().inflate(R.layout.listview_item_stats, parent, false);
			}
			((RelativeLayout) view.findViewById(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					refreshKwhTotal();
				}
			});

			EditText wattEdit = (EditText) view.findViewById(R.id.stat_kwh_compare_edit);
			// Reference wattage for the savings comparison, read from the edit field on every
			// bind. Text that is not an integer resets the field to 400, uses 400 and shows a
			// toast once per bind.
			int wattRef = 400;
			try {
				wattRef = Integer.parseInt(wattEdit.getText().toString());
			} catch (NumberFormatException e) {
				wattEdit.setText((Integer.toString(400)));
				e.printStackTrace();
				Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
			}

			ImageView watView = (ImageView) view.findViewById(R.id.stat_watt_image);
			ImageView timeView = (ImageView) view.findViewById(R.id.stat_uptime_image);
			ImageView kwhView = (ImageView) view.findViewById(R.id.stat_kwh_reduction_image);
			ImageView c02View = (ImageView) view.findViewById(R.id.stat_c02_reduction_image);
			ImageView moneyView = (ImageView) view.findViewById(R.id.stat_money_reduction_image);
			
			final ImageView databaseButton = (ImageView) view.findViewById(R.id.graph_export_disk);
			databaseButton.setVisibility(View.VISIBLE);
			final ImageView emailButton = (ImageView) view.findViewById(R.id.graph_export_email);
			emailButton.setVisibility(View.VISIBLE);

			// Load proper icon
			watView.setImageResource(R.drawable.total_kwh);
			timeView.setImageResource(R.drawable.total_uptime);
			kwhView.setImageResource(R.drawable.kwh_reduction);
			c02View.setImageResource(R.drawable.co2_reduction);
			moneyView.setImageResource(R.drawable.money_reduction);

			// Load proper info
			TextView watViewText = (TextView) view.findViewById(R.id.stat_watt_value);
			TextView timeViewText = (TextView) view.findViewById(R.id.stat_uptime_value);
			TextView kwhText = (TextView) view.findViewById(R.id.stat_kwh_value);
			TextView kwhReductionText = (TextView) view.findViewById(R.id.stat_kwh_reduction_value);
			TextView c02ReductionText = (TextView) view.findViewById(R.id.stat_c02_reduction_value);
			TextView moneyReductionText = (TextView) view.findViewById(R.id.stat_money_reduction_value);

			// failure is set at the first device missing uptime, maximum power or average output,
			// and the loop stops there. All figures then show N/A and export is blocked.
			boolean failure = false;
			ArrayList<Device> temp = (activity.getEosNetwork().getSelection().getDevices());
			double totalKwh = 0;
			double referenceKwh = 0;
			double maxKwh = 0;
			double totalUptime = 0;
			for (final Device s3item : temp) {
				long stat_time = s3item.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
				long stat_watt = s3item.getValue(MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W);
				long stat_time3 = s3item.getValue(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
				if ((stat_time3 == Long.MAX_VALUE) || (stat_time == Long.MAX_VALUE) || (stat_watt == Long.MAX_VALUE)) {
					failure = true;
					break;
				} else {
					// Per-device sums in hours and kWh. For one device with 600 minutes, 102 W
					// maximum and 50 % output: uptime is 10 h. totalKwh is (2 + 50) / 1000 × 10 =
					// 0.52. maxKwh is 0.102 × 10 = 1.02. With the 400 W reference, referenceKwh is
					// 0.4 × 10 = 4.0. The output share is divided as a double here, so watts are
					// not rounded down.
					totalUptime = totalUptime + stat_time / 60.0;
					totalKwh = totalKwh + (2 + ((stat_time3 * (stat_watt - 2)) / 100.0)) / 1000.0 * (stat_time / 60.0);
					maxKwh = maxKwh + (stat_watt / 1000.0) * (stat_time / 60.0);
					referenceKwh = referenceKwh + (wattRef / 1000.0) * (stat_time / 60.0);
				}
			}

			if (failure == false) {
				// Set info
				watViewText.setText(String.format("%.1f", totalKwh / totalUptime * 1000) + " W");
				timeViewText.setText(String.format("%.1f", totalUptime) + " h");
				kwhText.setText("=  " + String.format("%.1f", totalKwh) + " kWh");
				// The dimming saving compares against running every device at maximum power. For
				// example, 1.02 - 0.52 = 0.5 kWh, which is 49 % of 1.02 after truncation. Zero
				// maximum energy gives 0 instead of a division.
				double dimmingSavingsKwh = maxKwh - totalKwh;
				long dimmingSavingsPercent;
				if (maxKwh == 0) {
					dimmingSavingsPercent = 0;
				} else {
					dimmingSavingsPercent = (long) (dimmingSavingsKwh / maxKwh * 100);
				}

				// Saving against the reference wattage, for example 4.0 - 0.52 = 3.48 kWh, which
				// is 87 % of 4.0 after truncation. Zero reference energy gives 0. The text clamps
				// the percent to 0 through 100, so running above the reference shows 0 %.
				double result = referenceKwh - totalKwh;
				long result2;
				if (referenceKwh == 0) {
					result2 = 0;
				} else {
					result2 = (long) (result / referenceKwh * 100);
				}

				String result3 = "";
				if (result2 < 0) {
					result3 = "0 %";
				} else if (result2 > 100) {
					result3 = "100 %";
				} else {
					result3 = Long.toString(result2) + " %";
				}
				kwhReductionText.setText(result3);

				String result4 = "";
				// A negative saving shows 0 and one above 10000000 kWh shows a fixed text.
				// Otherwise the kWh saving is scaled by a fixed factor and truncated to whole
				// kilograms.
				if (result < 0) {
					result4 = "0 kg";
				} else if (result > 10000000) {
					result4 = " A lot of kg";
				} else {
					result4 = Long.toString((long) (result * 0.689551)) + " kg";
				}
				c02ReductionText.setText(result4);

				String result5 = "";
				// Money uses 0.12 per kWh, the rate named in the CSV header. For example, 3.48 kWh
				// gives 0.4176, which truncates to € 0.
				if (result < 0) {
					result5 = "\u20ac 0";
				} else if (result > 10000000) {
					result5 = "A lot of \u20ac";
				} else {
					result5 = "\u20ac " + Long.toString((long) (result * 0.12)) + "";
				}
				moneyReductionText.setText(result5);

				// These final copies give the export listeners this bind's figures. Their order in
				// the writeOverviewCsv call must follow that method's parameter order.
				// dimmingSavingsKwh is captured directly because it is never reassigned.
				final double tempf = totalUptime;
				final long tempf2 = dimmingSavingsPercent;
				final long tempf3 = result2;
				final double tempf4 = totalKwh;
				final int tempf5 = wattRef;
				final double tempf6 = result;
				databaseButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						boolean result = true;
						ArrayList<Device> devices = activity.getEosNetwork().getSelection().getDevices();
						for (final Device device : devices) {
							if (ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
							} else {
								result = false;
								break;
							}
						}
						if (result == true) {
							// The arguments are passed in the parameter order listed at
							// writeOverviewCsv.
							File csvFile = writeOverviewCsv(tempf4, tempf, tempf2, dimmingSavingsKwh, tempf5, tempf3, tempf6);
							if (csvFile != null) {
								Toast.makeText(activity, "Graph details written to " + activity.getStorage().readoutsPathPrefix, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
							}
						} else {
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							builder.setTitle("Statistics package missing.").setMessage("Please enable the statistics package for all devices.")
									.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											FragmentManager fragmentManager = activity.getFragmentManager();
											ControlDeviceGroupFeatureDialog luciDialog = new ControlDeviceGroupFeatureDialog();
											luciDialog.show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
										}
									}).setNeutralButton("Cancel", null).show();
						}
					}
				});

				emailButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						boolean result = true;
						ArrayList<Device> devices = activity.getEosNetwork().getSelection().getDevices();
						for (final Device device : devices) {
							if (ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
							} else {
								result = false;
								break;
							}
						}
						if (result == true) {
							File csvFile = writeOverviewCsv(tempf4, tempf, tempf2, dimmingSavingsKwh, tempf5, tempf3, tempf6);
							if (csvFile != null) {
								// Same mail flow as the graph row, attaching the overview file
								// instead.
								Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
								emailIntent.setType("message/rfc822");
								String emailSubject = "[EOS Manager] Statistics Read-out ";
								emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
								emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
								emailIntent.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, csvFile));
								emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								try {
									activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
								} catch (ActivityNotFoundException ex) {
									Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
							}
						} else {
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							builder.setTitle("Statistics package missing.").setMessage("Please enable the statistics package for all devices.")
									.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											FragmentManager fragmentManager = activity.getFragmentManager();
											ControlDeviceGroupFeatureDialog luciDialog = new ControlDeviceGroupFeatureDialog();
											luciDialog.show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
										}
									}).setNeutralButton("Cancel", null).show();
						}
					}
				});
			} else {
				// Set N/As

				watViewText.setText("N/A");
				timeViewText.setText("N/A");
				kwhText.setText("N/A");
				kwhReductionText.setText("N/A");
				c02ReductionText.setText("N/A");
				moneyReductionText.setText("N/A");
				
				databaseButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();

					}
				});
				emailButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
					}
				});
			}
			break;

		case HEADER_ITEM:
			// The title is set only when the header is inflated. A recycled header keeps its text
			// because, with one view type per position, it only returns to the position that built
			// it.
			if (view == null) {
				view = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
				String name = "";
				// Position 2 is the graph header and position 0 the overview header, matching
				// rowTypes. Any other header position would get an empty title.
				if (position == 2) {
					name = "Graphs";
				} else {
					if (position == 0) {
						name = "Overview";
					}
				}
				((TextView) view.findViewById(R.id.lv_item_header)).setText(name);
			}
			break;
		}
		return view;
	}

	/**
	 * The three row layouts getView can produce. rowTypes maps each list position to one of them.
	 */
	private enum ItemType {
		HEADER_ITEM, OVERVIEW_ITEM, GRAPH_ITEM
	}
}
