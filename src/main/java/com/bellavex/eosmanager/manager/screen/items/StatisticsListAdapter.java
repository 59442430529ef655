/*
 * Builds the statistics list: a fixed run of header, overview and graph rows that sum up readings
 * held on the devices of the current network selection. fetchStatistics picks parameters from
 * graphIndex and hands them to the sync manager along with the devices list that getView last
 * stored. Results come back through statsCallback and go on to the adapter's listener. getView
 * then works out energy totals and savings for the overview row and builds one or two column
 * charts for the graph row. Both rows can write their figures to a semicolon-separated CSV file or
 * mail it. A Long.MAX_VALUE from Device.getValue means the value is not read out yet.
 */
package com.bellavex.eosmanager.manager.screen.items;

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
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.device.param2.CurrentReading;
import com.bellavex.eosmanager.eos.device.param2.DeviceInfoField;
import com.bellavex.eosmanager.eos.device.param2.DeviceStat;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.StoragePaths;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;
import com.bellavex.eosmanager.manager.control.ControlDeviceGroupFeatureDialog;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Each of the four rows has its own view type, because getItemViewType returns the position. A
 * recycled convertView handed to getView therefore always comes from the same row and already has
 * that row's layout, so getView never has to check what kind of view it received.
 */
public class StatisticsListAdapter extends BaseListAdapter {
	/**
	 * Kind of row at each list position. rowTypes maps positions to these values, and getView
	 * switches on them to choose which layout to inflate and how to fill it.
	 */
	private enum RowType {
		HEADER_ITEM,
		OVERVIEW_ITEM,
		GRAPH_ITEM,
	}

	/**
	 * Only the length of this array is read. It sets the full row count in getCount and the number
	 * of view types; the slots themselves are never filled and stay null.
	 */
	private DeviceStat[] statSlots;
	/**
	 * Layout of the list by position: Overview header, overview row, Graphs header, graph row.
	 * getCount may cut the list down to the first two entries, so the overview must stay in front
	 * of the graph.
	 */
	private RowType[] rowTypes;

	/**
	 * Selected spinner entry, 0 to 9, in the order of the graph_items array in getView. It decides
	 * which parameters fetchStatistics requests, which chart getView draws, which update method
	 * the Show button runs and which layout writeGraphCsv writes. All four places must keep the
	 * same numbering.
	 */
	int graphIndex=0;

	/**
	 * Host activity. It supplies the user level, storage paths, the EOS network and its selection,
	 * the layout inflater, the fragment manager and the context for toasts and dialogs.
	 */
	private EosManagerMainActivity activity;

	// Data Members
	private ArrayList<Device> devices = new ArrayList<>();


	/**
	 * Sets up the fixed four-row layout. The number of rows actually shown can still drop to two
	 * when getCount runs, depending on the user level and on what the selected devices support.
	 */
	public StatisticsListAdapter(EosManagerMainActivity activity) {
		super();
		this.activity = activity;

		rowTypes = new RowType[]{
				RowType.HEADER_ITEM,
				RowType.OVERVIEW_ITEM,
				RowType.HEADER_ITEM,
				RowType.GRAPH_ITEM,
		};
		// Four placeholders to match the four rows in rowTypes. Keep both arrays the same length:
		// getCount returns this length and getView then indexes rowTypes by position.
		statSlots = new DeviceStat[] {
				null,
				null,
				null,
				null,
		};
		boolean[] expanded = new boolean[] { false, false, false, false };

		if (activity.getUserInfo().level == UserLevel.BEVER)
			expanded = new boolean[] { true, true, true, false, false};
	}


	/**
	 * Writes the overview row's figures to a new timestamped CSV in the readouts directory and
	 * returns the file. It returns null if storage is not mounted, the directory cannot be made or
	 * writing throws. kwh and uptime are totals in kWh and hours. percent and percentCompared are
	 * saving percentages already worked out. kwhSaved and kwhSavedCompared are saved kWh.
	 * kwhCompared is the comparison wattage typed on screen and is used only in the column
	 * headings.
	 */
	private File writeOverviewCsv(double kwh, double uptime, long percent, double kwhSaved, double kwhCompared, long percentCompared, double kwhSavedCompared) {

		File filepath = null;
		// Only the mounted state counts as usable storage. Any other state leaves filepath null,
		// and the method reports failure through the single check below.
		if ("mounted".equals(Environment.getExternalStorageState())) {
			filepath = activity.getStorage().readoutsDirectory;
			// If mkdirs fails, the path is set to null too, so one null check covers every storage
			// problem before any file is opened.
			if (!filepath.exists())
				if (!filepath.mkdirs())
					filepath = null;
		}

		// Something is wrong...
		if (filepath == null) {
			// The caller also shows its own error toast when this returns null, so the user sees
			// two messages for one storage failure.
			Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
			return null;
		}

		// Write over-view
		try {
			Calendar c = Calendar.getInstance();
			// The compact pattern goes into the file name and the dotted pattern into the file
			// body; both use the device locale. The name is exact only to the second, and
			// FileWriter truncates an existing file, so two exports in the same second overwrite
			// each other.
			SimpleDateFormat df1 = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
			SimpleDateFormat df2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
			String nameDate = df1.format(c.getTime());
			File file = new File(filepath, "Power consumption total overview-" + nameDate + ".csv");

			FileWriter filewriter = new FileWriter(file);
			filewriter.append("Power consumption overview").append("\n");
			// The device count here and the id list at the end are read from the live selection at
			// write time, not taken from the figures passed in.
			filewriter.append("Number of devices: ").append(";").append(Integer.toString(activity.getEosNetwork().getSelection().getDeviceCount())).append("\n");
			filewriter.append("Time of readout: ").append(";").append(df2.format(c.getTime())).append("\n").append("\n");

			// Heading row. Every cell ends with a semicolon, so a spreadsheet import sees one
			// trailing empty column. kwhCompared is printed as a double, so an entered 400 appears
			// as 400.0 in three headings.
			filewriter.append("Combined Average Consumption (Watt)")
					.append(";")
					.append("Total Uptime (h)")
					.append(";")
					.append("Total power consumption (kWh)")
					.append(";")
					.append("Saved by dimming (%)")
					.append(";")
					.append("CO2 reduction by dimming (kg)")
					.append(";")
					.append("Money saved by dimming, 12 cent/kWh (euro)")
					.append(";")
					.append("Saved vs ")
					.append(Double.toString(kwhCompared))
					.append("W (%)")
					.append(";")
					.append("CO2 reduction vs ")
					.append(Double.toString(kwhCompared))
					.append(" W (kg)")
					.append(";")
					.append("Money saved vs ")
					.append(Double.toString(kwhCompared))
					.append("W, 12 cent/kWh (euro)")
					.append(";")
					.append("\n");

			// Data row in the same order as the headings. Average watts are kwh / uptime * 1000:
			// 0.51 kWh over 10 h gives 51.0. The CO2 and money cells multiply saved kWh by the
			// fixed factors and truncate, so 3.49 kWh gives 2 kg and 0 euro. percentCompared is
			// written as passed, without the 0 to 100 limit that getView applies on screen.
			filewriter.append(String.format("%.1f", kwh / uptime * 1000)).append(";").append(String.format("%.1f", uptime)).append(";")
					.append(String.format("%.1f", kwh)).append(";")
					.append(Long.toString(percent)).append(";")
					.append(Long.toString((long)(kwhSaved * 0.689551))).append(";")
					.append(Long.toString((long)(kwhSaved * 0.12))).append(";")
					.append(Long.toString(percentCompared)).append(";")
					.append(Long.toString((long)((kwhSavedCompared) * 0.689551))).append(";")
					.append(Long.toString((long)((kwhSavedCompared) * 0.12))).append(";")
					.append("\n").append("\n");


			filewriter.append("List of devices: ").append("\n");
			// One device id per line, in selection order, after a heading line.
			for(Device device : activity.getEosNetwork().getSelection().getDevices())
				filewriter.append(Long.toString(device.getId())).append("\n");

			// Flush
			filewriter.flush();
			// The writer is closed before the file is returned, so a caller that attaches it to a
			// mail sends the complete content.
			filewriter.close();
			return file;
		} catch (IOException e) {
			// An IO failure is logged and turned into a null return; the caller then shows the
			// error toast.
			e.printStackTrace();
			return null;
		}
	}


	/**
	 * Writes the graph now shown to a timestamped CSV whose layout depends on index, and returns
	 * the file. It returns null on storage or IO failure, or when index is outside 0 to 9.
	 * deviceLabels and chartSeries hold one device id and one bar value per device, in the same
	 * order. xLabels and xSeries hold the distribution buckets, where
	 * xSeries.get(bucket).values.get(device) is that device's share of time. Uptime columns are
	 * read again from the live device, not from the chart data.
	 */
	private File writeGraphCsv(int index, ArrayList<String> deviceLabels, ArrayList<ColumnChartFactory.ChartSeries> chartSeries, ArrayList<String> xLabels, ArrayList<ColumnChartFactory.ChartSeries> xSeries) {

		File filepath = null;
		// Same storage checks as writeOverviewCsv: storage must be mounted and the readouts
		// directory must exist or be created.
		if ("mounted".equals(Environment.getExternalStorageState())) {
			filepath = activity.getStorage().readoutsDirectory;
			if (!filepath.exists())
				if (!filepath.mkdirs())
					filepath = null;
		}

		// Something is wrong...
		if (filepath == null) {
			Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
			return null;
		}

		// Write over-view
		try {
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df1 = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
			SimpleDateFormat df2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
			String nameDate = df1.format(c.getTime());

			// Both stay null when index matches no branch. The flush is then skipped and null is
			// returned, which the caller reports as a file error.
			FileWriter filewriter = null;
			File file = null;
			// kWh Total
			if (index == 0) {
				// kWh total. The device value is the bar height, already truncated to whole kWh in
				// getView, so 0.51 kWh is written as 0.
				file = new File(filepath, "Power consumption total-" + nameDate + ".csv");
				filewriter = new FileWriter(file);
				filewriter.append("Power consumption (Total uptime)").append("\n");
				filewriter.append("Time of readout: ").append(";").append(df2.format(c.getTime())).append("\n").append("\n");

				filewriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Total uptime (min)").append("\n");
				for(int deviceIndex=0; deviceIndex<deviceLabels.size(); deviceIndex++) {
					filewriter.append(deviceLabels.get(deviceIndex)).append(";");

					// values.get(0) is the single bar value that each device series holds.
					filewriter.append(Long.toString(chartSeries.get(deviceIndex).values.get(0))).append(";");

					// Labels were built from Long.toString(device.getId()) in getView, so parsing
					// one gives the id back. A device no longer in the selection returns null and
					// gets the placeholder text instead of an uptime.
					Device curDevice = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(deviceIndex)));
					if(curDevice == null) {
						filewriter.append("Unknown. Please readout using app.");
					} else {
						long uptime = curDevice.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
						// Long.MAX_VALUE means the uptime was never read out, so the row gets the
						// same placeholder as a missing device.
						if(uptime == Long.MAX_VALUE)
							filewriter.append("Unknown. Please readout using app.");
						else
							filewriter.append(Long.toString(uptime));
					}
					filewriter.append("\n");
				}
			} else if (index == 8) {
				// PIR total: detection count per device, then total uptime in minutes.
				file = new File(filepath, "PIR detections total-" + nameDate + ".csv");
				filewriter = new FileWriter(file);
				filewriter.append("PIR detections (Total uptime)").append("\n");
				filewriter.append("Time of readout: ").append(";").append(df2.format(c.getTime())).append("\n").append("\n");

				filewriter.append("Device id").append(";").append("PIR detections total (x)").append(";").append("Total uptime (min)").append("\n");
				for(int deviceIndex=0; deviceIndex<deviceLabels.size(); deviceIndex++) {
					filewriter.append(deviceLabels.get(deviceIndex)).append(";");

					filewriter.append(Long.toString(chartSeries.get(deviceIndex).values.get(0))).append(";");

					Device curDevice = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(deviceIndex)));
					if(curDevice == null) {
						filewriter.append("Unknown. Please readout using app.");
					} else {
						long uptime = curDevice.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
						if(uptime == Long.MAX_VALUE)
							filewriter.append("Unknown. Please readout using app.");
						else
							filewriter.append(Long.toString(uptime));
					}
					filewriter.append("\n");
				}
			} else if (index == 9) {
				// PIR since startup uses minutes since the last startup as its third column
				// instead of total uptime.
				file = new File(filepath, "PIR detections startup-" + nameDate + ".csv");
				filewriter = new FileWriter(file);
				filewriter.append("PIR detections (Since last startup)").append("\n");
				filewriter.append("Time of readout: ").append(";").append(df2.format(c.getTime())).append("\n").append("\n");

				filewriter.append("Device id").append(";").append("PIR detections since last startup (x)").append(";").append("Time since last startup (min)").append("\n");
				for(int deviceIndex=0; deviceIndex<deviceLabels.size(); deviceIndex++) {
					filewriter.append(deviceLabels.get(deviceIndex)).append(";");

					filewriter.append(Long.toString(chartSeries.get(deviceIndex).values.get(0))).append(";");

					Device curDevice = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(deviceIndex)));
					if(curDevice == null) {
						filewriter.append("Unknown. Please readout using app.");
					} else {
						long sinceStartup = curDevice.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
						if(sinceStartup == Long.MAX_VALUE)
							filewriter.append("Unknown. Please readout using app.");
						else
							filewriter.append(Long.toString(sinceStartup));
					}
					filewriter.append("\n");
				}
			} else if (index == 1) {
				// Power since startup. Bars are whole kWh worked out from since-startup values,
				// and the third column is minutes since startup.
				file = new File(filepath, "Power consumption since last startup-" + nameDate + ".csv");
				filewriter = new FileWriter(file);
				filewriter.append("Power consumption (Since last startup)").append("\n");
				filewriter.append("Time of readout: ").append(";").append(df2.format(c.getTime())).append("\n").append("\n");

				filewriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Time since startup (min)").append("\n");
				for(int deviceIndex=0; deviceIndex<deviceLabels.size(); deviceIndex++) {
					filewriter.append(deviceLabels.get(deviceIndex)).append(";");

					filewriter.append(Long.toString(chartSeries.get(deviceIndex).values.get(0))).append(";");

					Device curDevice = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(deviceIndex)));
					if(curDevice == null) {
						filewriter.append("Unknown. Please readout using app.");
					} else {
						long sinceStartup = curDevice.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
						if(sinceStartup == Long.MAX_VALUE)
							filewriter.append("Unknown. Please readout using app.");
						else
							filewriter.append(Long.toString(sinceStartup));
					}
					filewriter.append("\n");
				}

				// b) Output % (Total)
			} else if (index == 2) {
				// Output distribution. After the device id, average output and uptime columns, an
				// empty cell separates the fixed part from the per-bucket columns.
				file = new File(filepath, "Output percentage total-" + nameDate + ".csv");
				filewriter = new FileWriter(file);
				filewriter.append("Output percentage (Total uptime)").append("\n");
				filewriter.append("Time of readout: ").append(";").append(df2.format(c.getTime())).append("\n").append("\n");

				// Two separators end the fixed headings, leaving one empty column before the
				// bucket headings. Data rows below add the same two separators so the columns line
				// up.
				filewriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Total uptime (min)").append(";").append(";");
				for(int xIndex=0; xIndex<xLabels.size(); xIndex++) {
					// Each bucket heading is wrapped as a quoted formula that evaluates to the
					// label text. Spreadsheets then show labels such as 1-10 as written rather
					// than converting them.
					filewriter.append("\"=\"\"").append(xLabels.get(xIndex)).append("\"\"\"").append(";");
				}
				filewriter.append("\n");

				for(int curDevice=0; curDevice<deviceLabels.size(); curDevice++) {
					filewriter.append(deviceLabels.get(curDevice)).append(";");

					// Average output percent per device, as drawn on the big chart. An unknown
					// average was stored as 0 there and is written as 0.
					filewriter.append(Long.toString(chartSeries.get(curDevice).values.get(0))).append(";");

					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(curDevice)));
					if(device == null) {
						filewriter.append("Unknown. Please readout using app.");
					} else {
						long uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
						if(uptime == Long.MAX_VALUE)
							filewriter.append("Unknown. Please readout using app.");
						else
							filewriter.append(Long.toString(uptime));
					}
					filewriter.append(";").append(";");

					for(int xIndex=0; xIndex<xLabels.size(); xIndex++) {
						// xSeries is ordered by bucket: one series per bucket with one value per
						// device in selection order, so curDevice picks the device inside each
						// bucket. Every bucket cell gets a percent sign, since each is a share of
						// time.
						filewriter.append(Long.toString(xSeries.get(xIndex).values.get(curDevice))).append("%").append(";");
					}
					filewriter.append("\n");
				}

			} else if (index == 3) {
				// Same layout as index 2, with since-startup bucket shares and minutes since the
				// last startup.
				file = new File(filepath, "Output percentage startup-" + nameDate + ".csv");
				filewriter = new FileWriter(file);
				filewriter.append("Output percentage (Since startup)").append("\n");
				filewriter.append("Time of readout: ").append(";").append(df2.format(c.getTime())).append("\n").append("\n");
				filewriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Time since last start (min)").append(";").append(";");
				for(int xIndex=0; xIndex<xLabels.size(); xIndex++) {
					filewriter.append("\"=\"\"").append(xLabels.get(xIndex)).append("\"\"\"").append(";");
				}
				filewriter.append("\n");

				for(int curDevice=0; curDevice<deviceLabels.size(); curDevice++) {
					filewriter.append(deviceLabels.get(curDevice)).append(";");

					filewriter.append(Long.toString(chartSeries.get(curDevice).values.get(0))).append(";");

					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(curDevice)));
					if(device == null) {
						filewriter.append("Unknown. Please readout using app.");
					} else {
						long sinceStartup = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
						if(sinceStartup == Long.MAX_VALUE)
							filewriter.append("Unknown. Please readout using app.");
						else
							filewriter.append(Long.toString(sinceStartup));
					}
					filewriter.append(";").append(";");

					for(int xIndex=0; xIndex<xLabels.size(); xIndex++) {
						filewriter.append(Long.toString(xSeries.get(xIndex).values.get(curDevice))).append("%").append(";");
					}
					filewriter.append("\n");
				}

			} else if (index == 4) {
				// Light distribution. The bar column holds the average light value after
				// curveToPercent, or 0 when unknown.
				file = new File(filepath, "Light level total-" + nameDate + ".csv");
				filewriter = new FileWriter(file);
				filewriter.append("Light level (Total uptime)").append("\n");
				filewriter.append("Time of readout: ").append(";").append(df2.format(c.getTime())).append("\n").append("\n");
				filewriter.append("Device id").append(";").append("Average light total").append(";").append("Total uptime (min)").append(";").append(";");
				for(int xIndex=0; xIndex<xLabels.size(); xIndex++) {
					filewriter.append("\"=\"\"").append(xLabels.get(xIndex)).append("\"\"\"").append(";");
				}
				filewriter.append("\n");

				for(int curDevice=0; curDevice<deviceLabels.size(); curDevice++) {
					filewriter.append(deviceLabels.get(curDevice)).append(";");

					filewriter.append(Long.toString(chartSeries.get(curDevice).values.get(0))).append(";");

					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(curDevice)));
					if(device == null) {
						filewriter.append("Unknown. Please readout using app.");
					} else {
						long uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
						if(uptime == Long.MAX_VALUE)
							filewriter.append("Unknown. Please readout using app.");
						else
							filewriter.append(Long.toString(uptime));
					}
					filewriter.append(";").append(";");

					for(int xIndex=0; xIndex<xLabels.size(); xIndex++) {
						filewriter.append(Long.toString(xSeries.get(xIndex).values.get(curDevice))).append("%").append(";");
					}
					filewriter.append("\n");
				}
			} else if (index == 5) {
				// Light since startup. Same columns as index 4, with minutes since startup in the
				// uptime column.
				file = new File(filepath, "Light level startup-" + nameDate + ".csv");
				filewriter = new FileWriter(file);
				filewriter.append("Light level (Since last startup)").append("\n");
				filewriter.append("Time of readout: ").append(";").append(df2.format(c.getTime())).append("\n").append("\n");
				filewriter.append("Device id").append(";").append("Average light total").append(";").append("Time since last startup (min)").append(";").append(";");
				for(int xIndex=0; xIndex<xLabels.size(); xIndex++) {
					filewriter.append("\"=\"\"").append(xLabels.get(xIndex)).append("\"\"\"").append(";");
				}
				filewriter.append("\n");

				for(int curDevice=0; curDevice<deviceLabels.size(); curDevice++) {
					filewriter.append(deviceLabels.get(curDevice)).append(";");

					filewriter.append(Long.toString(chartSeries.get(curDevice).values.get(0))).append(";");

					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(curDevice)));
					if(device == null) {
						filewriter.append("Unknown. Please readout using app.");
					} else {
						long sinceStartup = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
						if(sinceStartup == Long.MAX_VALUE)
							filewriter.append("Unknown. Please readout using app.");
						else
							filewriter.append(Long.toString(sinceStartup));
					}
					filewriter.append(";").append(";");

					for(int xIndex=0; xIndex<xLabels.size(); xIndex++) {
						filewriter.append(Long.toString(xSeries.get(xIndex).values.get(curDevice))).append("%").append(";");
					}
					filewriter.append("\n");
				}
			} else if (index == 6) {
				// Temperature distribution. The bar column holds the signed average in Celsius
				// chosen in getView, or 0 when unknown.
				file = new File(filepath, "Temperature total-" + nameDate + ".csv");
				filewriter = new FileWriter(file);
				filewriter.append("Temperature (Total uptime)").append("\n");
				filewriter.append("Time of readout: ").append(";").append(df2.format(c.getTime())).append("\n").append("\n");
				filewriter.append("Device id").append(";").append("Average temperature total (Celcius)").append(";").append("Total uptime (min)").append(";").append(";");
				for(int xIndex=0; xIndex<xLabels.size(); xIndex++) {
					filewriter.append("\"=\"\"").append(xLabels.get(xIndex)).append("\"\"\"").append(";");
				}
				filewriter.append("\n");

				for(int curDevice=0; curDevice<deviceLabels.size(); curDevice++) {
					filewriter.append(deviceLabels.get(curDevice)).append(";");

					filewriter.append(Long.toString(chartSeries.get(curDevice).values.get(0))).append(";");

					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(curDevice)));

					if(device == null) {
						filewriter.append("Unknown. Please readout using app.");
					} else {
						long uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
						if(uptime == Long.MAX_VALUE)
							filewriter.append("Unknown. Please readout using app.");
						else
							filewriter.append(Long.toString(uptime));
					}
					filewriter.append(";").append(";");

					for(int xIndex=0; xIndex<xLabels.size(); xIndex++) {
						filewriter.append(Long.toString(xSeries.get(xIndex).values.get(curDevice))).append("%").append(";");
					}
					filewriter.append("\n");
				}
			} else if (index == 7) {
				// Temperature since startup. Same columns as index 6, with minutes since startup.
				file = new File(filepath, "Temperature startup-" + nameDate + ".csv");
				filewriter = new FileWriter(file);
				filewriter.append("Temperature (Since last startup)").append("\n");
				filewriter.append("Time of readout: ").append(";").append(df2.format(c.getTime())).append("\n").append("\n");
				filewriter.append("Device id").append(";").append("Average temperature since startup (Celcius)").append(";").append("Time since last startup (min)").append(";").append(";");
				for(int xIndex=0; xIndex<xLabels.size(); xIndex++) {
					filewriter.append("\"=\"\"").append(xLabels.get(xIndex)).append("\"\"\"").append(";");
				}
				filewriter.append("\n");

				for(int curDevice=0; curDevice<deviceLabels.size(); curDevice++) {
					filewriter.append(deviceLabels.get(curDevice)).append(";");

					filewriter.append(Long.toString(chartSeries.get(curDevice).values.get(0))).append(";");

					Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(deviceLabels.get(curDevice)));
					if(device == null) {
						filewriter.append("Unknown. Please readout using app.");
					} else {
						long sinceStartup = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
						if(sinceStartup == Long.MAX_VALUE)
							filewriter.append("Unknown. Please readout using app.");
						else
							filewriter.append(Long.toString(sinceStartup));
					}
					filewriter.append(";").append(";");

					for(int xIndex=0; xIndex<xLabels.size(); xIndex++) {
						filewriter.append(Long.toString(xSeries.get(xIndex).values.get(curDevice))).append("%").append(";");
					}
					filewriter.append("\n");
				}
			}

			// Flush
			if (filewriter != null) {
				filewriter.flush();
				filewriter.close();
			}

			// Null when no branch matched; the caller then shows its could-not-create-file toast.
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}


	/// View utils

	private void updateKwhTotal() {
		// Writes each selected device's total energy onto the device as label text, then refreshes
		// the network and collapses the slider panel. Power is estimated as a linear step from a
		// fixed 2 W floor up to the device's maximum power, by average output percent. The maths
		// uses whole numbers: 100 W max at 50 % gives 2 + 98*50/100 = 51 W, and 600 minutes at 51
		// W gives 0.51, shown as 0.5 kWh.
		for(Device device : activity.getEosNetwork().getSelection().getDevices()) {
			// a) kWh Total
			long uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			long percentage = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			long maxpower = device.getValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);

			String valueLabel;
			// Any unknown input makes the whole entry N/A. The label is set in both branches, so
			// the device text always names the statistic shown.
			if((percentage == Long.MAX_VALUE) || (uptime == Long.MAX_VALUE) || (maxpower == Long.MAX_VALUE)) {
				valueLabel = "N/A";

				device.setStatValue("N/A");
				device.setStatLabel("kWh (Total):");
			} else {
				// a) kWh Total
				long minpower = 2;
				// Whole-number arithmetic: the product is divided by 100 and truncated before the
				// floor is added, so 33 % of 98 W gives 32, not 32.34.
				long watt = minpower + ((maxpower-minpower) * percentage) / 100;
				double kwh = ((double)uptime / 60.0) * watt / 1000;

				valueLabel = String.format("%.1f", kwh) + " kWh";
				device.setStatValue(String.format("%.1f", kwh));
				device.setStatLabel("kWh (Total):");
			}

			// setStatText gets the value with its unit, while setStatValue keeps the bare number
			// or N/A.
			device.setStatText(valueLabel);
		}

		// Refresh runs once, after all selected devices are updated, not once per device.
		activity.getEosNetwork().refresh();

		// Get ContentFragment and collapse manually
		Fragment contentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		// Only a SliderFragment in the content frame is collapsed. Any other fragment, or none, is
		// left alone.
		if(contentFragment instanceof SliderFragment) {
			((SliderFragment)contentFragment).collapsePanel();
		}
	}

	/**
	 * Same estimate as updateKwhTotal, using minutes and average output since the last startup,
	 * with a since-startup label.
	 */
	private void updateKwhSinceStartup() {

		for(Device device : activity.getEosNetwork().getSelection().getDevices()) {
			// b) kWh Since Startup
			long uptime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			long percentage = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			long maxpower = device.getValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);

			String valueLabel;
			if((percentage == Long.MAX_VALUE) || (uptime == Long.MAX_VALUE) || (maxpower == Long.MAX_VALUE)) {
				valueLabel = "N/A";
				device.setStatValue("N/A");
				device.setStatLabel("kWh (Since startup):");
			} else {
				// b) kWh Since Startup
				long minpower = 2;
				long watt = minpower + ((maxpower-minpower) * percentage) / 100;
				double kwh = ((double)uptime / 60.0) * watt / 1000;

				valueLabel = String.format("%.1f", kwh) + " kWh";
				device.setStatValue(String.format("%.1f", kwh));
				device.setStatLabel("kWh (Since startup):");
			}

			device.setStatText(valueLabel);
		}

		activity.getEosNetwork().refresh();

		// Get ContentFragment and collapse manually
		Fragment contentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(contentFragment instanceof SliderFragment) {
			((SliderFragment)contentFragment).collapsePanel();
		}
	}

	/**
	 * Puts the average output percent over total uptime on each device, with a percent sign in the
	 * text. Unknown values give N/A.
	 */
	private void updateOutputTotal() {

		for(Device device : activity.getEosNetwork().getSelection().getDevices()) {
			// c) Output % (Total)
			long percentage = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

			String valueLabel, totalLabel;
			if(percentage == Long.MAX_VALUE) {
				valueLabel = "N/A";
				totalLabel = "N/A";

				device.setStatValue("N/A");
				device.setStatLabel("Output % (Total):");
			} else {
				valueLabel = Long.toString(percentage);
				totalLabel = "" + valueLabel + "%";

				device.setStatValue(Long.toString(percentage));
				device.setStatLabel("Output % (Total):");
			}

			device.setStatText(totalLabel);
		}

		activity.getEosNetwork().refresh();

		// Get ContentFragment and collapse manually
		Fragment contentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(contentFragment instanceof SliderFragment) {
			((SliderFragment)contentFragment).collapsePanel();
		}
	}

	/**
	 * Since-startup counterpart of updateOutputTotal, reading the since-startup average.
	 */
	private void updateOutputSinceStartup() {

		for(Device device : activity.getEosNetwork().getSelection().getDevices()) {
			// d) Output % (Startup)
			long percentage = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

			String totalLabel, valueLabel;
			if (percentage == Long.MAX_VALUE) {
				valueLabel = "N/A";
				totalLabel = "N/A";

				device.setStatValue("N/A");
				device.setStatLabel("Output % (Since startup):");
			} else {
				valueLabel = Long.toString(percentage);
				totalLabel = "" + valueLabel + "%";

				device.setStatValue(Long.toString(percentage));
				device.setStatLabel("Output % (Since startup):");
			}

			device.setStatText(totalLabel);
		}

		activity.getEosNetwork().refresh();

		// Get ContentFragment and collapse manually
		Fragment contentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(contentFragment instanceof SliderFragment) {
			((SliderFragment)contentFragment).collapsePanel();
		}
	}

	/**
	 * Puts the average total light level on each device after converting the raw reading with
	 * ValueConverter.curveToPercent. The text carries no unit.
	 */
	private void updateLightTotal() {

		for(Device device : activity.getEosNetwork().getSelection().getDevices()) {
			// e) Light Level Average (Total)
			long light = device.getValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);

			String valueLabel, totalLabel;
			if(light == Long.MAX_VALUE) {
				valueLabel = "N/A";
				totalLabel = "N/A";

				device.setStatValue("N/A");
				device.setStatLabel("Light (Total):");
			} else {
				// The conversion runs only for known readings, so the MAX_VALUE marker is never
				// passed to the converter.
				light = ValueConverter.curveToPercent(light);
				valueLabel = Long.toString(light);
				totalLabel = "" + valueLabel;
				device.setStatValue(Long.toString(light));
				device.setStatLabel("Light (Total):");
			}

			device.setStatText(totalLabel);
		}

		activity.getEosNetwork().refresh();

		// Get ContentFragment and collapse manually
		Fragment contentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(contentFragment instanceof SliderFragment) {
			((SliderFragment)contentFragment).collapsePanel();
		}
	}

	/**
	 * Since-startup counterpart of updateLightTotal, with the same conversion and N/A handling.
	 */
	private void updateLightSinceStartup() {

		for(Device device : activity.getEosNetwork().getSelection().getDevices()) {
			// f) Light Level Average (Startup)
			long light = device.getValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);

			String valueLabel, totalLabel;
			if(light == Long.MAX_VALUE) {
				valueLabel = "N/A";
				totalLabel = "N/A";
				device.setStatValue("N/A");
				device.setStatLabel("Light (Since startup):");
			} else {
				light = ValueConverter.curveToPercent(light);
				valueLabel = Long.toString(light);
				totalLabel = "" + valueLabel;

				device.setStatValue(Long.toString(light));
				device.setStatLabel("Light (Since startup):");
			}

			device.setStatText(totalLabel);
		}

		activity.getEosNetwork().refresh();

		// Get ContentFragment and collapse manually
		Fragment contentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(contentFragment instanceof SliderFragment) {
			((SliderFragment)contentFragment).collapsePanel();
		}
	}

	/**
	 * Puts the average total temperature on each device. The CURR_LLTEMP_AVAILABLE reading picks
	 * the source: 1 selects the LLTEMP average, any other known value selects the LCTEMP average,
	 * and an unknown reading leaves the result N/A.
	 */
	private void updateTempTotal() {

		for(Device device : activity.getEosNetwork().getSelection().getDevices()) {
			// g) Temp Level Average (Total)
			String valueLabel, totalLabel;

			long temp = device.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE);
			if(temp == Long.MAX_VALUE) {
				// Keeps the unknown marker so the N/A branch below handles it.
				temp = Long.MAX_VALUE;
			} else {
				if(device.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE) == 1)
					temp = device.getValue(DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);
				else
					temp = device.getValue(DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);
			}

			if(temp == Long.MAX_VALUE) {
				valueLabel = "N/A";
				totalLabel = "N/A";
				device.setStatValue("N/A");
				device.setStatLabel("Temperature (Total):");
			} else {
				// Values above 127 are read as a signed byte: 250 becomes 250 - 256 = -6, while
				// 127 stays 127.
				if(temp > 127)
					temp = temp - 256;
				valueLabel = Long.toString(temp);
				totalLabel = "" + valueLabel + " (Celcius)";

				device.setStatValue(Long.toString(temp));
				device.setStatLabel("Temperature (Total):");
			}

			device.setStatText(totalLabel);
		}

		activity.getEosNetwork().refresh();

		// Get ContentFragment and collapse manually
		Fragment contentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(contentFragment instanceof SliderFragment) {
			((SliderFragment)contentFragment).collapsePanel();
		}
	}

	/**
	 * Since-startup counterpart of updateTempTotal, with the same source choice and sign handling.
	 */
	private void updateTempSinceStartup() {

		for(Device device : activity.getEosNetwork().getSelection().getDevices()) {
			// h) Temp Level Average (Startup)
			String valueLabel, totalLabel;

			long temp = device.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE);
			if(temp == Long.MAX_VALUE) {
				temp = Long.MAX_VALUE;
			} else {
				if(device.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE) == 1)
					temp = device.getValue(DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);
				else
					temp = device.getValue(DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);
			}

			if(temp == Long.MAX_VALUE) {
				valueLabel = "N/A";
				totalLabel = "N/A";
				device.setStatValue("N/A");
				device.setStatLabel("Temperature (Since startup):");
			} else {
				if(temp > 127)
					temp = temp - 256;
				valueLabel = Long.toString(temp);
				totalLabel = "" + valueLabel + " (Celcius)";

				device.setStatValue(Long.toString(temp));
				device.setStatLabel("Temperature (Since startup):");
			}

			device.setStatText(totalLabel);
		}

		activity.getEosNetwork().refresh();

		// Get ContentFragment and collapse manually
		Fragment contentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(contentFragment instanceof SliderFragment) {
			((SliderFragment)contentFragment).collapsePanel();
		}
	}

	/**
	 * Puts the total PIR detection count on each device, followed by x. Unknown counts give N/A.
	 */
	private void updatePirTotal() {

		for(Device device : activity.getEosNetwork().getSelection().getDevices()) {
			// i) PIR Detections Amount (Total)
			long amount = device.getValue(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

			String valueLabel, totalLabel;
			if(amount == Long.MAX_VALUE) {
				valueLabel = "N/A";
				totalLabel = "N/A";

				device.setStatValue("N/A");
				device.setStatLabel("PIR detections (Total):");
			} else {
				valueLabel = Long.toString(amount);
				totalLabel = "" + valueLabel + "x";

				device.setStatValue(Long.toString(amount));
				device.setStatLabel("PIR detections (Total):");
			}

			device.setStatText(totalLabel);
		}

		activity.getEosNetwork().refresh();

		// Get ContentFragment and collapse manually
		Fragment contentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(contentFragment instanceof SliderFragment) {
			((SliderFragment)contentFragment).collapsePanel();
		}
	}

	/**
	 * Since-startup counterpart of updatePirTotal.
	 */
	private void updatePirSinceStartup() {

		for(Device device : activity.getEosNetwork().getSelection().getDevices()) {
			// j) PIR Detections Amount (Startup)
			long amount = device.getValue(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

			String valueLabel, totalLabel;
			if(amount == Long.MAX_VALUE) {
				valueLabel = "N/A";
				totalLabel = "N/A";

				device.setStatValue("N/A");
				device.setStatLabel("PIR detections (Since startup):");
			} else {
				valueLabel = Long.toString(amount);
				totalLabel = "" + valueLabel + "x";

				device.setStatValue(Long.toString(amount));
				device.setStatLabel("PIR detections (Since startup):");
			}

			device.setStatText(totalLabel);
		}

		activity.getEosNetwork().refresh();

		// Get ContentFragment and collapse manually
		Fragment contentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(contentFragment instanceof SliderFragment) {
			((SliderFragment)contentFragment).collapsePanel();
		}
	}


	/**
	 * No sections: the list is the flat row sequence from rowTypes.
	 */
	@Override
	public int getSectionCount() {
		return 0;
	}

	// Statistics view utility
	@Override
	public void fetchStatistics(boolean forceFetch) {
		// Levels are compared by enum order, so every level declared before OBSERVER is refused
		// before any request is sent.
		if(activity.getUserInfo().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
			Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
			return;
		}

		// Every branch starts with the four values the overview row needs, so the overview can be
		// recomputed whatever graph is selected; the rest are the inputs of that graph. The list
		// is sent with the devices field last set by getView, so a fetch before the list has been
		// drawn sends the empty starting list.
		ArrayList<EosParameter> parameters = new ArrayList<>();

		//graphIndex refers to the selected value from the spinner.
		if (graphIndex == 0) {
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			parameters.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
		}
		// Since-startup kWh adds time since startup and the since-startup average to the base set.
		if (graphIndex == 1) {
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			parameters.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			parameters.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
		}
		// The twelve output buckets, in the order getView reads and labels them.
		if (graphIndex == 2) {
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			parameters.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			// Output % (Total)
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
		}
		if (graphIndex == 3) {
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			parameters.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			parameters.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			// Output % (Since Startup)
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);

		}
		// Thirteen light buckets plus the total average light level.
		if (graphIndex == 4) {
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			parameters.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			// Light Level % (Total)
			parameters.add(DeviceStat.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);
			// Light Level (Total)
			parameters.add(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);

		}
		if (graphIndex == 5) {
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			parameters.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			// Light Level % (Since Startup)
			parameters.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
			parameters.add(DeviceStat.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);
		}
		// Temperature buckets, both average temperatures, and the reading that chooses between
		// them in getView.
		if (graphIndex == 6) {
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			parameters.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			// Temperature Level % (Total)
			parameters.add(DeviceStat.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_TEMP_0_10_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_TEMP_10_20_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_TEMP_20_30_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_TEMP_30_40_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_TEMP_30_40_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_TEMP_40_50_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_TEMP_50_60_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_TEMP_60_70_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_TEMP_70_80_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_TEMP_80_90_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_TEMP_90_100_TOTAL_TIME_MIN);
			parameters.add(DeviceStat.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);
			// Temperature Level Average (Total)
			parameters.add(DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);
			parameters.add(DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);
			parameters.add(CurrentReading.CURR_LLTEMP_AVAILABLE);
		}
		if (graphIndex == 7) {
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			parameters.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			// Temperature Level % (Since Startup)
			parameters.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);
			// Temperature Level Average (Since Startup)
			parameters.add(DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);
			parameters.add(DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);
			parameters.add(CurrentReading.CURR_LLTEMP_AVAILABLE);
		}
		// Total uptime, needed for the PIR export's third column, is already in the base set.
		if (graphIndex == 8) {
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			parameters.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			parameters.add(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
		}
		// Time since startup is added for the since-startup PIR export's third column.
		if (graphIndex == 9) {
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			parameters.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
			parameters.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			parameters.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
		}

		// Start requesting
		activity.getEosNetwork().getSyncManager().start(devices, parameters, activity, activity.getEosNetwork(), statsCallback, forceFetch);
	}

	// Stats callback listener
	private SyncManager.Listener statsCallback = new SyncManager.Listener() {
		// Progress and per-device results are not shown by this adapter. Only completion, failure,
		// cancellation and idle are passed on.
		@Override
		public void onProgress(int percentage) {
		}

		@Override
		public void onItemDone(Device device, int errorCode) {
		}

		@Override
		public void onFinished() {

			// Forwarding is skipped when no listener is registered.
			if(listener != null)
				listener.onFinished();
		}

		@Override
		public void onFailed(ArrayList<Long> failedDevices) {

			if(listener != null) {
				// failedDevices is passed on unchanged for the listener to report.
				listener.onFailed(failedDevices);
			}
		}

		@Override
		public void onCancelled() {
			if(listener != null) {
				listener.onCancelled();
			}
		}

		@Override
		public void onIdle() {
			if(listener != null) {
				listener.onIdle();
			}
		}
	};

	/**
	 * Headers are clickable too; isEnabled agrees by returning true for every position.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	/**
	 * Both load hooks are empty. getView still calls onLoadFinished when the selection list
	 * changes, which does nothing here.
	 */
	@Override
	public void onLoadStarted() {
	}

	@Override
	public void onLoadFinished() {
	}

	/**
	 * The adapter tracks no load of its own, so this is always false.
	 */
	@Override
	public boolean hasPendingLoad() {
		return false;
	}



	/**
	 * Four rows normally. Two rows, the Overview header and the overview, for observers, and for
	 * any user other than BEVER when at least one selected device lacks EXT_STATS.
	 */
	@Override
	public int getCount() {
		int count = statSlots.length;

		if(activity.getUserInfo().level == UserLevel.OBSERVER) {
			count = 2;
		}

		for(Device device : activity.getEosNetwork().getSelection().getDevices()) {
			// One unsupported device is enough; the loop stops at the first one found.
			if(!ConfigSupport.isFeatureSupported(device, Capability.EXT_STATS) && activity.getUserInfo().level != UserLevel.BEVER) {
				count = 2;
				break;
			}
		}

		return count;
	}

	/**
	 * Rows carry no data object, so the position serves as both item and id.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * One view type per row, matching getItemViewType below.
	 */
	@Override
	public int getViewTypeCount() {
		return statSlots.length;
	}

	/**
	 * Returning the position keeps the list from handing a header view to the overview or graph
	 * row.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	/**
	 * Binds the row at position. The overview and graph rows are recomputed from the devices'
	 * stored values on every bind, so notifyDataSetChanged is enough to show new readings or a new
	 * graph choice.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Get device list from upper class
		ArrayList<Device> newList = activity.getEosNetwork().getSelection().getDevices();

		// Check differences
		if((devices == null) || (!devices.equals(newList))) {
			// Runs the empty load hook when the selection list differs, by equals, from the last
			// one seen.
			onLoadFinished();
		}
		// Stored for fetchStatistics, which requests data for exactly this list.
		devices = newList;

		// View to return in the end
		View theView = null;
		// position must be inside rowTypes; getCount never goes above its length.
		RowType type = rowTypes[position];

		switch(type) {

		// List header
		case HEADER_ITEM:
			// The title is set only when the view is inflated. A recycled header keeps its text,
			// which is right because each header position has its own view type.
			if(convertView == null) {
				theView = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);

				TextView headerText = ((TextView)theView.findViewById(R.id.lv_item_header));
				// Position 0 is Overview and 2 is Graphs; no other position is a header.
				headerText.setText((position == 2) ? "Graphs" : ((position == 0) ? "Overview" : ""));
			} else {
				theView = convertView;
			}
			break;
		case OVERVIEW_ITEM:
			if(convertView == null)
				theView = activity.getLayoutInflater().inflate(R.layout.listview_item_stats, parent, false);
			else
				theView = convertView;

			RelativeLayout overview_header = (RelativeLayout)theView.findViewById(R.id.item_layout);
			// Tapping the overview row writes total kWh onto each device, as the Show button does
			// for graph 0.
			overview_header.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					updateKwhTotal();
				}
			});

			//Lookup EditText in List-view:
			EditText kwhEdit = (EditText)theView.findViewById(R.id.stat_kwh_compare_edit);
			int kwhCompare;
			try {
				// The comparison wattage is read from the field on every bind. Anything that is
				// not a whole number, including an empty field, is replaced with 400 and a toast
				// is shown.
				kwhCompare = Integer.parseInt(kwhEdit.getText().toString());
			} catch (NumberFormatException e) {
				kwhEdit.setText("400");
				kwhCompare = 400;
				e.printStackTrace();
				Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
			}

			//Lookup images in List-view
			ImageView watImage = (ImageView)theView.findViewById(R.id.stat_watt_image);
			ImageView uptimeImage = (ImageView)theView.findViewById(R.id.stat_uptime_image);
			ImageView red_kwh = (ImageView)theView.findViewById(R.id.stat_kwh_reduction_image);
			ImageView red_co2 = (ImageView)theView.findViewById(R.id.stat_c02_reduction_image);
			ImageView red_money = (ImageView)theView.findViewById(R.id.stat_money_reduction_image);
			ImageView export = (ImageView)theView.findViewById(R.id.graph_export_disk);
			// Export icons are made visible on every bind; their click handlers are replaced below
			// depending on whether all data is present.
			export.setVisibility(View.VISIBLE);
			ImageView export_mail = (ImageView)theView.findViewById(R.id.graph_export_email);
			export_mail.setVisibility(View.VISIBLE);
			watImage.setImageResource(R.drawable.total_kwh);
			uptimeImage.setImageResource(R.drawable.total_uptime);
			red_kwh.setImageResource(R.drawable.kwh_reduction);
			red_co2.setImageResource(R.drawable.co2_reduction);
			red_money.setImageResource(R.drawable.money_reduction);

			//Lookup textviews in List-view
			TextView avg_watt = (TextView)theView.findViewById(R.id.stat_watt_value);
			TextView uptime_ = (TextView)theView.findViewById(R.id.stat_uptime_value);
			TextView total_kwh = (TextView)theView.findViewById(R.id.stat_kwh_value);
			TextView saved_kwh = (TextView)theView.findViewById(R.id.stat_kwh_reduction_value);
			TextView saved_co2 = (TextView)theView.findViewById(R.id.stat_c02_reduction_value);
			TextView saved_money = (TextView)theView.findViewById(R.id.stat_money_reduction_value);

			//Logic for calculating the overview.
			//The total kWh consumption is the dimmed power multiplied by the uptime.
			//If the uptime, maxpower, or percentage is equal to MAX-value the column will be set to N/A.
			double avgWatt = 0;
			// Sums over all selected devices: hours of uptime, estimated kWh, kWh at full power
			// and kWh at the comparison wattage. The first device with an unknown input stops the
			// summing and switches the row to N/A.
			double totalKwh = 0;
			double kwhWithoutDimming = 0;
			double uptimeTotal = 0;
			double kwhCompareTotal = 0;
			boolean allAvailable = true;
			for(Device device : activity.getEosNetwork().getSelection().getDevices()) {
				// Once a device is missing data, the remaining devices are skipped.
				if (allAvailable) {
					// kWh Total
					long uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
					long maxpower = device.getValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
					long percentage = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

					if ((percentage == Long.MAX_VALUE) || (uptime == Long.MAX_VALUE) || (maxpower == Long.MAX_VALUE)) {
						allAvailable = false;
					} else {
						long minpower = 2;
						uptimeTotal += (double) uptime / 60.0;
						// Same linear power estimate as the update methods, but in floating point:
						// 100 W max at 50 % over 600 minutes adds 10 h * 51 W / 1000 = 0.51 kWh.
						totalKwh += ((double)uptime / 60.0) * (minpower + ((double)(maxpower-minpower) * (double)percentage) / 100) / 1000;
						// The no-dimming reference assumes the device ran at its full maximum
						// power for the same time: 100 W for 10 h adds 1.0 kWh.
						kwhWithoutDimming += ((double)maxpower / 1000.0) * ((double)uptime / 60.0);
						// Same uptime at the entered comparison wattage: 400 W for 10 h adds 4.0
						// kWh.
						kwhCompareTotal += (kwhCompare/1000.0) * ((double)uptime / 60.0);
					}
				}
			}
			if(allAvailable) {
				// Average power over all devices' combined hours: 0.51 kWh over 10 h gives 51.0 W.
				// With an empty selection or zero total uptime this divides 0 by 0, and the text
				// shows NaN.
				avgWatt = totalKwh/uptimeTotal*1000;
				// Make total kWh and uptime values with one number after the comma
				avg_watt.setText(String.format("%.1f",(avgWatt)) + " W");
				uptime_.setText(String.format("%.1f", uptimeTotal) + " h");
				total_kwh.setText("=  " + String.format("%.1f", totalKwh) + " kWh");
				//Dimming and No Dimming is stored in "long", so no 1 number after the comma.
				long savedByDimming = (long) (kwhWithoutDimming == 0 ? 0 : (kwhWithoutDimming-totalKwh)/kwhWithoutDimming *100);
				// kWh saved against full power; only exported.
				double savedByGraph = kwhWithoutDimming-totalKwh;
				// Percent saved against the comparison wattage: (4.0 - 0.51) / 4.0 * 100 = 87.25,
				// truncated to 87. This is the figure shown in the kWh reduction field.
				long savedWithoutDimming = (long) (kwhCompareTotal == 0 ? 0 :(kwhCompareTotal-totalKwh)/kwhCompareTotal *100);
				double savedWithoutDimming2 = kwhCompareTotal-totalKwh;
				//Make sure the percentage is between 0 and 100.
				if (savedWithoutDimming<0) {
					// A negative value means more energy than the comparison, so the display is
					// held at 0 %; anything above 100 is held at 100 %.
					saved_kwh.setText("0 %");
				} else if (savedWithoutDimming>100){
					saved_kwh.setText("100 %");
				} else {
					saved_kwh.setText(Long.toString(savedWithoutDimming) + " %");
				}

				// Saved kWh against the comparison drives the CO2 and money fields. Below zero
				// shows zero, above ten million shows a fixed text, and otherwise the fixed
				// factors are applied and truncated, so 3.49 kWh gives 2 kg and 0 euro.
				if(savedWithoutDimming2 < 0.0){
					saved_co2.setText("0 kg");
					saved_money.setText("\u20ac 0");
				} else if(savedWithoutDimming2 > 1E07) {
					saved_co2.setText(" A lot of kg");
					saved_money.setText("A lot of \u20ac");
				} else {
					saved_co2.setText(Long.toString((long) (savedWithoutDimming2 * 0.689551)) + " kg");
					saved_money.setText("\u20ac " + Long.toString((long) (savedWithoutDimming2 * 0.12)));

				}
				//When the export button is clicked.
				final double tempKwh = totalKwh;
				// Copied into finals so the click handlers export the figures of this bind, not
				// values worked out later.
				final double tempUptime = uptimeTotal;
				final long tempSavedByDimming = savedByDimming;
				final double tempSavedByGraph = savedByGraph;
				final int tempKwhCompare = kwhCompare;
				final long tempPercentageUsedForCompare = savedWithoutDimming;
				final double tempSavedWithoutDimming2 = savedWithoutDimming2;
				// Export to file first checks EXPORT_STATS on every selected device, at click
				// time.
				export.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						boolean checkAllDevices = true;
						for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
							// The first device without it shows one dialog whose Ok opens the
							// group feature dialog. The loop stops, so only one dialog appears and
							// nothing is written.
							if(!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
								new AlertDialog.Builder(activity).setTitle("Statistics package missing.").
										setMessage("Please enable the statistics package for all devices.").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										FragmentManager fragmentManager = activity.getFragmentManager();
										ControlDeviceGroupFeatureDialog dialog2 = new ControlDeviceGroupFeatureDialog();
										dialog2.show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
									}}).setNeutralButton("Cancel", null ).show();
								checkAllDevices = false;
								break;
							}
						}
						if (checkAllDevices) {
							// Writes the figures captured at bind time. A null result means
							// writeOverviewCsv failed, and the toast below reports it.
							File fileSent = writeOverviewCsv(tempKwh, tempUptime, tempSavedByDimming, tempSavedByGraph, tempKwhCompare, tempPercentageUsedForCompare, tempSavedWithoutDimming2);
							if(fileSent != null) {
								Toast.makeText(activity, "Graph details written to " + activity.getStorage().readoutsPathPrefix, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
				//When clicking the send email button.
				export_mail.setOnClickListener(new View.OnClickListener() {
					// Mail export repeats the same capability check and file write, then shares
					// the file.
					@Override
					public void onClick(View v) {
						boolean checkAllDevices = true;
						for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
							if(!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
								new AlertDialog.Builder(activity).setTitle("Statistics package missing.").
										setMessage("Please enable the statistics package for all devices.").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										FragmentManager fragmentManager = activity.getFragmentManager();
										ControlDeviceGroupFeatureDialog dialog2 = new ControlDeviceGroupFeatureDialog();
										dialog2.show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");

									}}).setNeutralButton("Cancel", null ).show();
								checkAllDevices = false;
								break;
							}
						}
						if (checkAllDevices) {
							File filePath = writeOverviewCsv(tempKwh, tempUptime, tempSavedByDimming, tempSavedByGraph, tempKwhCompare, tempPercentageUsedForCompare, tempSavedWithoutDimming2);
							if(filePath != null) {
								// ACTION_SEND with the message/rfc822 type offers mail apps in the
								// chooser. The file is attached as a content URI from
								// StoragePaths, and the read-permission flag lets the chosen app
								// open it.
								Intent emailIntent = new Intent(Intent.ACTION_SEND);
								emailIntent.setType("message/rfc822");
								emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
								emailIntent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
								emailIntent.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, filePath));
								emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

								try {
									activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
								} catch (ActivityNotFoundException ex) {
									// Thrown when no installed app can handle the chooser intent.
									Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
			}else{
				// With missing data, all six figures show N/A and both export icons only show a
				// toast. This also replaces any handlers left from an earlier bind of this
				// recycled view.
				avg_watt.setText("N/A");
				uptime_.setText("N/A");
				total_kwh.setText("N/A");
				saved_kwh.setText("N/A");
				saved_co2.setText("N/A");
				saved_money.setText("N/A");
				export.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
					}
				});
				export_mail.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
					}
				});

			}
			break;
		case GRAPH_ITEM:

			if(convertView == null)
				theView = activity.getLayoutInflater().inflate(R.layout.listview_item_graph, parent, false);
			else
				theView = convertView;

			Button show_graph = (Button)theView.findViewById(R.id.item_graph_show);
			// Show writes the selected statistic onto each device as label text through the
			// matching update method. An index outside 0 to 9 does nothing.
			show_graph.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//The user clicks on the show button.
					if (graphIndex == 0) updateKwhTotal();
					if (graphIndex == 1) updateKwhSinceStartup();
					if (graphIndex == 2) updateOutputTotal();
					if (graphIndex == 3) updateOutputSinceStartup();
					if (graphIndex == 4) updateLightTotal();
					if (graphIndex == 5) updateLightSinceStartup();
					if (graphIndex == 6) updateTempTotal();
					if (graphIndex == 7) updateTempSinceStartup();
					if (graphIndex == 8) updatePirTotal();
					if (graphIndex == 9) updatePirSinceStartup();
				}
			});

			//Calculate graphical data
			RelativeLayout mediumGraphLayout = (RelativeLayout)theView.findViewById(R.id.item_graph_layout);
			// Both chart containers are emptied first, because a recycled view still holds the
			// charts from its previous bind.
			mediumGraphLayout.removeAllViews();
			RelativeLayout bigGraphLayout = (RelativeLayout)theView.findViewById(R.id.item_graph2_layout);
			bigGraphLayout.removeAllViews();

			//Export to File
			ImageView debug_file1 = (ImageView)theView.findViewById(R.id.graph_export_disk);
			debug_file1.setVisibility(View.VISIBLE);
			//Export to mail
			ImageView export_mail1 = (ImageView)theView.findViewById(R.id.graph_export_email);
			export_mail1.setVisibility(View.VISIBLE);
			//Spinner menu.
			Spinner spinner = (Spinner)theView.findViewById(R.id.graph_spinner);
			String[] graph_items = new String[] {"kWh (Total)", "kWh (Startup)", "Output % (Total)", "Output % (Startup)", "Light Level (Total)", "Light Level (Startup)", "Temperature  (Total)", "Temperature  (Startup)", "PIR Detections  (Total)", "PIR Detections  (Startup)"};
			// A new spinner adapter is created on every bind, and its entry order defines
			// graphIndex.
			final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_layout, graph_items);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);
			// Restores the stored choice, since the new adapter starts at entry 0.
			if (graphIndex != 0) spinner.setSelection(graphIndex);
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {
					// Only a real change updates graphIndex and rebinds the list. The callback
					// fired for the entry already selected is ignored, which stops
					// notifyDataSetChanged from looping back through getView.
					if (position != graphIndex) {
						graphIndex = position;
						notifyDataSetChanged();
					}
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});


			// Which colors to use - from resources
			final int[] colors = activity.getResources().getIntArray(R.array.colorsForItems);

			//Data for selected device ID
			ArrayList<String> labels = new ArrayList<>();
			// labels and series hold one device id and one single-value bar per device for the big
			// chart. xLabel and seriesColumn hold one series per bucket for the medium chart, each
			// with one value per device.
			ArrayList<ColumnChartFactory.ChartSeries> series = new ArrayList<>();
			//Data for figure
			ArrayList<String> xLabel = new ArrayList<>();
			ArrayList<ColumnChartFactory.ChartSeries> seriesColumn = new ArrayList<>();

			// Temp variables
			long uptime;
			long watt;
			long percentage;
			long maxpower;
			long amount;
			long temp;
			long light;

			// Set when any value shown was unknown; it disables both export buttons for this bind.
			boolean hasFailed = false;

			//Initialize variables for calculation
			ColumnChartFactory.ChartInput chartInput = null;
			ColumnChartView graph = null;
			double kwh;
			// Steps through the resource color array and wraps to 0 at its end, so the same color
			// marks a device's bar and its column in every bucket.
			int colorIndex = 0;
			int index;

			if (graphIndex == 0) {
				// a) kWh Total
				for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
					uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
					maxpower = device.getValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
					percentage = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

					//Check if values are not set to MAX_VALUE.
					if ((percentage == Long.MAX_VALUE) || (maxpower == Long.MAX_VALUE) || (uptime == Long.MAX_VALUE)) {
						// Unknown inputs draw a zero bar and block export.
						hasFailed = true;
						watt = 0;
					} else {
						// Total kWh
						long minpower = 2;
						// Floating-point estimate, then truncated to whole kWh for the bar: 0.51
						// kWh draws 0 and is exported as 0.
						kwh = (percentage * (maxpower - minpower) / 100.0 + minpower) * uptime / 60.0 / 1000.0;
						watt = (long)kwh;
					}

					//Fill data into the graph
					ColumnChartFactory.ChartSeries deviceSeries = new ColumnChartFactory.ChartSeries();
					deviceSeries.colors.add(colors[colorIndex]);
					deviceSeries.values.add(watt);
					labels.add(Long.toString(device.getId()));
					series.add(deviceSeries);

					// Scale colorIndex
					colorIndex++;
					if(colorIndex >= colors.length)
						colorIndex = 0;
				}
				//Add parameters to the chart.
				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Selected Devices";
				chartInput.yAxisName = "Power Consumption (KwH)";
				chartInput.labels = labels;
				chartInput.series = series;
				// createColumnChart builds a new chart view on each bind, which replaces whatever
				// the big container held.
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				bigGraphLayout.removeAllViews();
				bigGraphLayout.addView(graph);
			}

			if (graphIndex == 1) {
				// b) kWh Since Startup
				for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
					// Get function from Devices uptime, maxpower and duty percentage.

					maxpower = device.getValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
					uptime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					percentage = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
					if ((percentage == Long.MAX_VALUE) || (maxpower == Long.MAX_VALUE) || (uptime == Long.MAX_VALUE)) {
						hasFailed = true;
						watt = 0;
					} else {
						// b) Total kWh
						long minpower = 2;
						// Same estimate as graph 0, using minutes and average output since
						// startup.
						kwh = ((maxpower - minpower) * percentage / 100.0 + minpower) * uptime / 60.0 / 1000.0;
						watt = (long) kwh;
					}

					ColumnChartFactory.ChartSeries deviceSeries = new ColumnChartFactory.ChartSeries();
					deviceSeries.colors.add(colors[colorIndex]);
					deviceSeries.values.add(watt);
					labels.add(Long.toString(device.getId()));
					series.add(deviceSeries);
					// Scale colorIndex
					colorIndex++;
					if(colorIndex >= colors.length)
						colorIndex = 0;
				}
				//Add parameters to graph
				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Selected Devices";
				chartInput.yAxisName = "Power Consumption (KwH)";
				chartInput.labels = labels;
				chartInput.series = series;
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				bigGraphLayout.removeAllViews();
				bigGraphLayout.addView(graph);
			}

			if (graphIndex == 2) {
				// c) Output % (Total)
				for(index=0; index<12; index++) {
					// One empty series per output bucket, twelve in all, so
					// seriesColumn.get(index) exists before any device values are added.
					seriesColumn.add(new ColumnChartFactory.ChartSeries());
				}
				for (Device device : activity.getEosNetwork().getSelection().getDevices()) {

					// Temporary total uptime and check if the value is set.
					long tmpUptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
					// Zero or unknown uptime gives no usable divisor, so every bucket of this
					// device is drawn as 0 and export is blocked.
					boolean valueNotSet = ((tmpUptime == Long.MAX_VALUE) || ((tmpUptime == 0))) ? true : false;

					//The data is given as time for each step. The new parameter for dimming percentage must be calculated based on uptime.
					long i =0;
					// index picks the bucket parameter in the same order as the x labels added
					// after the loop.
					for(index=0; index<12; index++) {
						if (index == 0) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
						if (index == 1) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
						if (index == 2) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
						if (index == 3) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
						if (index == 4) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
						if (index == 5) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
						if (index == 6) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
						if (index == 7) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
						if (index == 8) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
						if (index == 9) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
						if (index == 10) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
						if (index == 11)	i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);


						//If values are set and uptime is not 0, calculate new perc value. Otherwise set values to 0.
						if ((i == Long.MAX_VALUE) || valueNotSet) {
							hasFailed = true;
							// Once one bucket is unknown, the later buckets of this device are
							// zeroed too.
							valueNotSet = true;
							i = 0;
						} else {
							// Share of uptime spent in this bucket: 90 of 600 minutes gives 15.
							// The cast rounds down.
							i = (long) (100 * ((double) i / (double) tmpUptime));
						}
						// Total Output Percentages, make sure the values are below 100%
						if (i>100) i =100;
						//Add parameters for chart-view.
						seriesColumn.get(index).colors.add(colors[colorIndex]);
						// Values above 100 were capped just above. Each bucket gets one value per
						// device, added in selection order.
						seriesColumn.get(index).values.add(i);
					}
					//Set new device to illustrate choosen percentages.
					ColumnChartFactory.ChartSeries deviceSeries = new ColumnChartFactory.ChartSeries();
					deviceSeries.colors.add(colors[colorIndex]);
					long avgPerc = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
					// An unknown average draws 0 but, unlike the buckets, does not set hasFailed.
					avgPerc = (avgPerc == Long.MAX_VALUE) ? 0 : avgPerc;
					deviceSeries.values.add(avgPerc);
					labels.add(Long.toString(device.getId()));
					series.add(deviceSeries);
					// Scale colorIndex
					colorIndex++;
					if(colorIndex >= colors.length)
						colorIndex = 0;
				}
				//Set up illustration for devices and time percentage illustration.
				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Selected Devices";
				chartInput.yAxisName = "Average Output (%)";
				chartInput.labels = labels;
				chartInput.series = series;
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				bigGraphLayout.removeAllViews();
				bigGraphLayout.addView(graph);

				// Second chart: buckets along the x axis, with each device's share of time as a
				// colored column inside a bucket.
				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Output (%)";
				chartInput.yAxisName = "Percentage of Total Time (%)";
				// Twelve labels for the twelve buckets, in parameter order.
				xLabel.add("0");
				xLabel.add("1-10");
				xLabel.add("10-20");
				xLabel.add("20-30");
				xLabel.add("30-40");
				xLabel.add("40-50");
				xLabel.add("50-60");
				xLabel.add("60-70");
				xLabel.add("70-80");
				xLabel.add("80-90");
				xLabel.add("90-100");
				xLabel.add("100");
				chartInput.labels = xLabel;
				chartInput.series = seriesColumn;
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				mediumGraphLayout.removeAllViews();
				mediumGraphLayout.addView(graph);
			}

			// Since-startup version of the output distribution, dividing by minutes since startup.
			if (graphIndex == 3) {
				// d) Output % (Startup)
				for(index=0; index<12; index++) {
					seriesColumn.add(new ColumnChartFactory.ChartSeries());
				}
				for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
					long tmpUptime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					boolean valueNotSet = ((tmpUptime == Long.MAX_VALUE) || ((tmpUptime == 0))) ? true : false;

					long i = 0;
					for(index=0; index<12; index++) {
						if (index == 0) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
						if (index == 1) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
						if (index == 2) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
						if (index == 3) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
						if (index == 4) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
						if (index == 5) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
						if (index == 6) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
						if (index == 7) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
						if (index == 8) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
						if (index == 9) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
						if (index == 10) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
						if (index == 11) i = device.getValue(DeviceStat.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);

						if ((i == Long.MAX_VALUE) || valueNotSet) {
							hasFailed = true;
							valueNotSet = true;
							i = 0;
						} else {
							i = (long) (100 * ((double) i / (double) tmpUptime));
						}
						if (i>100) i =100;
						seriesColumn.get(index).colors.add(colors[colorIndex]);
						seriesColumn.get(index).values.add(i);
					}

					ColumnChartFactory.ChartSeries deviceSeries = new ColumnChartFactory.ChartSeries();
					deviceSeries.colors.add(colors[colorIndex]);
					long avgPerc = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
					avgPerc = (avgPerc == Long.MAX_VALUE) ? 0 : avgPerc;
					deviceSeries.values.add(avgPerc);
					labels.add(Long.toString(device.getId()));
					series.add(deviceSeries);
					// Scale colorIndex
					colorIndex++;
					if(colorIndex >= colors.length)
						colorIndex = 0;
				}

				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Selected Devices";
				chartInput.yAxisName = "Average Output (%)";
				chartInput.labels = labels;
				chartInput.series = series;
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				bigGraphLayout.removeAllViews();
				bigGraphLayout.addView(graph);

				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Output (%)";
				chartInput.yAxisName = "Percentage of Time Since Startup (%)";
				xLabel.add("0");
				xLabel.add("1-10");
				xLabel.add("10-20");
				xLabel.add("20-30");
				xLabel.add("30-40");
				xLabel.add("40-50");
				xLabel.add("50-60");
				xLabel.add("60-70");
				xLabel.add("70-80");
				xLabel.add("80-90");
				xLabel.add("90-100");
				xLabel.add("100");
				chartInput.labels = xLabel;
				chartInput.series = seriesColumn;
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				mediumGraphLayout.removeAllViews();
				mediumGraphLayout.addView(graph);
			}

			// Light distribution over thirteen buckets; the bar is the average level passed
			// through curveToPercent.
			if (graphIndex == 4) {
				// e) Light Level % (Total)
				for(index=0; index<13; index++) {
					seriesColumn.add(new ColumnChartFactory.ChartSeries());
				}
				for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
					long tmpUptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
					boolean valueNotSet = ((tmpUptime == Long.MAX_VALUE) || ((tmpUptime == 0))) ? true : false;

					long i=0;
					for(index=0; index<13; index++) {
						if (index == 0) i = device.getValue(DeviceStat.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
						if (index == 1) i = device.getValue(DeviceStat.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
						if (index == 2) i = device.getValue(DeviceStat.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
						if (index == 3) i = device.getValue(DeviceStat.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
						if (index == 4) i = device.getValue(DeviceStat.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
						if (index == 5) i = device.getValue(DeviceStat.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
						if (index == 6) i = device.getValue(DeviceStat.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
						if (index == 7) i = device.getValue(DeviceStat.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
						if (index == 8) i = device.getValue(DeviceStat.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
						if (index == 9) i = device.getValue(DeviceStat.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
						if (index == 10) i = device.getValue(DeviceStat.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
						if (index == 11) i = device.getValue(DeviceStat.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
						if (index == 12) i = device.getValue(DeviceStat.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);

						if ((i == Long.MAX_VALUE) || valueNotSet) {
							hasFailed = true;
							valueNotSet = true;
							i = 0;
						} else {
							i = (long)(100*((double)i/(double)tmpUptime));
						}
						if (i>100) i =100;
						seriesColumn.get(index).colors.add(colors[colorIndex]);
						seriesColumn.get(index).values.add(i);
					}

					ColumnChartFactory.ChartSeries deviceSeries = new ColumnChartFactory.ChartSeries();
					deviceSeries.colors.add(colors[colorIndex]);
					light = device.getValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
					// The converter runs only for known readings. Unknown ones draw 0 without
					// setting hasFailed.
					light = (light == Long.MAX_VALUE) ? 0 : ValueConverter.curveToPercent(light);
					deviceSeries.values.add(light);
					labels.add(Long.toString(device.getId()));
					series.add(deviceSeries);
					// Scale colorIndex
					colorIndex++;
					if(colorIndex >= colors.length)
						colorIndex = 0;
				}


				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Selected Devices";
				chartInput.yAxisName = "Average Light";
				chartInput.labels = labels;
				chartInput.series = series;
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				bigGraphLayout.removeAllViews();
				bigGraphLayout.addView(graph);

				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Light level";
				chartInput.yAxisName = "Percentage of Total Time (%)";
				// Thirteen display ranges, matched by position to the thirteen bucket parameters
				// read above.
				xLabel.add("0-100");
				xLabel.add("100-150");
				xLabel.add("150-200");
				xLabel.add("200-250");
				xLabel.add("250-300");
				xLabel.add("300-350");
				xLabel.add("350-400");
				xLabel.add("400-500");
				xLabel.add("500-750");
				xLabel.add("750-1000");
				xLabel.add("1000-2500");
				xLabel.add("2500-5000");
				xLabel.add("5000+");
				chartInput.labels = xLabel;
				chartInput.series = seriesColumn;
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				mediumGraphLayout.removeAllViews();
				mediumGraphLayout.addView(graph);
			}


			// Since-startup version of the light distribution, dividing by minutes since startup.
			if (graphIndex == 5) {
				// f) Light Level % (Since Startup)
				for(index=0; index<13; index++) {
					seriesColumn.add(new ColumnChartFactory.ChartSeries());
				}
				for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
					long tmpUptime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					boolean valueNotSet = ((tmpUptime == Long.MAX_VALUE) || ((tmpUptime == 0))) ? true : false;

					long i=0;
					for(index=0; index<13; index++) {
						if (index == 0) i = device.getValue(DeviceStat.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
						if (index == 1) i = device.getValue(DeviceStat.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
						if (index == 2) i = device.getValue(DeviceStat.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
						if (index == 3) i = device.getValue(DeviceStat.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
						if (index == 4) i = device.getValue(DeviceStat.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
						if (index == 5) i = device.getValue(DeviceStat.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
						if (index == 6) i = device.getValue(DeviceStat.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
						if (index == 7) i = device.getValue(DeviceStat.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
						if (index == 8) i = device.getValue(DeviceStat.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
						if (index == 9) i = device.getValue(DeviceStat.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
						if (index == 10) i = device.getValue(DeviceStat.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
						if (index == 11) i = device.getValue(DeviceStat.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
						if (index == 12) i = device.getValue(DeviceStat.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);

						if ((i == Long.MAX_VALUE) || valueNotSet) {
							hasFailed = true;
							valueNotSet = true;
							i = 0;
						} else {
							i = (long)(100*((double)i/(double)tmpUptime));
						}
						if (i>100) i =100;
						seriesColumn.get(index).colors.add(colors[colorIndex]);
						seriesColumn.get(index).values.add(i);
					}

					ColumnChartFactory.ChartSeries deviceSeries = new ColumnChartFactory.ChartSeries();
					deviceSeries.colors.add(colors[colorIndex]);
					light = device.getValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
					light = (light == Long.MAX_VALUE) ? 0 : ValueConverter.curveToPercent(light);
					deviceSeries.values.add(light);
					labels.add(Long.toString(device.getId()));
					series.add(deviceSeries);
					// Scale colorIndex
					colorIndex++;
					if(colorIndex >= colors.length)
						colorIndex = 0;
				}

				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Selected Devices";
				chartInput.yAxisName = "Average Light";
				chartInput.labels = labels;
				chartInput.series = series;
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				bigGraphLayout.removeAllViews();
				bigGraphLayout.addView(graph);

				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Light level";
				chartInput.yAxisName = "Percentage of Time Since Startup (%)";
				xLabel.add("0-100");
				xLabel.add("100-150");
				xLabel.add("150-200");
				xLabel.add("200-250");
				xLabel.add("250-300");
				xLabel.add("300-350");
				xLabel.add("350-400");
				xLabel.add("400-500");
				xLabel.add("500-750");
				xLabel.add("750-1000");
				xLabel.add("1000-2500");
				xLabel.add("2500-5000");
				xLabel.add("5000+");
				chartInput.labels = xLabel;
				chartInput.series = seriesColumn;
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				mediumGraphLayout.removeAllViews();
				mediumGraphLayout.addView(graph);
			}

			// Temperature distribution over fifteen buckets.
			if (graphIndex == 6) {
				// g) Temp Level % (Total)
				for(index=0; index<15; index++) {
					seriesColumn.add(new ColumnChartFactory.ChartSeries());
				}
				for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
					long tmpUptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
					boolean valueNotSet = ((tmpUptime == Long.MAX_VALUE) || ((tmpUptime == 0))) ? true : false;

					long i=0;
					for(index=0; index<15; index++) {
						if (index == 0) i = device.getValue(DeviceStat.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
						if (index == 1) i = device.getValue(DeviceStat.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
						if (index == 2) i = device.getValue(DeviceStat.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
						if (index == 3) i = device.getValue(DeviceStat.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
						if (index == 4) i = device.getValue(DeviceStat.STAT_TEMP_0_10_TOTAL_TIME_MIN);
						if (index == 5) i = device.getValue(DeviceStat.STAT_TEMP_10_20_TOTAL_TIME_MIN);
						if (index == 6) i = device.getValue(DeviceStat.STAT_TEMP_20_30_TOTAL_TIME_MIN);
						if (index == 7) i = device.getValue(DeviceStat.STAT_TEMP_30_40_TOTAL_TIME_MIN);
						if (index == 8) i = device.getValue(DeviceStat.STAT_TEMP_40_50_TOTAL_TIME_MIN);
						if (index == 9)	i = device.getValue(DeviceStat.STAT_TEMP_50_60_TOTAL_TIME_MIN);
						if (index == 10) i = device.getValue(DeviceStat.STAT_TEMP_60_70_TOTAL_TIME_MIN);
						if (index == 11) i = device.getValue(DeviceStat.STAT_TEMP_70_80_TOTAL_TIME_MIN);
						if (index == 12) i = device.getValue(DeviceStat.STAT_TEMP_80_90_TOTAL_TIME_MIN);
						if (index == 13) i = device.getValue(DeviceStat.STAT_TEMP_90_100_TOTAL_TIME_MIN);
						if (index == 14) i = device.getValue(DeviceStat.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);

						if ((i == Long.MAX_VALUE) || valueNotSet) {
							hasFailed = true;
							valueNotSet = true;
							i = 0;
						} else {
							i = (long)(100*((double)i/(double)tmpUptime));
						}
						if (i>100) i =100;
						seriesColumn.get(index).colors.add(colors[colorIndex]);
						seriesColumn.get(index).values.add(i);
					}


					ColumnChartFactory.ChartSeries deviceSeries = new ColumnChartFactory.ChartSeries();
					deviceSeries.colors.add(colors[colorIndex]);
					// The average temperature source is chosen as in updateTempTotal. Unknown
					// draws 0, and readings above 127 become negative, so 250 draws -6.
					temp = device.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE);
					if(temp == Long.MAX_VALUE) {
						temp = Long.MAX_VALUE;
					} else {
						if(device.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE) == 1)
							temp = device.getValue(DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);
						else
							temp = device.getValue(DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);
					}
					temp = (temp == Long.MAX_VALUE) ? 0 : ((temp > 127)  ? (temp - 256) : (temp));
					deviceSeries.values.add(temp);
					labels.add(Long.toString(device.getId()));
					series.add(deviceSeries);
					// Scale colorIndex
					colorIndex++;
					if(colorIndex >= colors.length)
						colorIndex = 0;
				}

				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Selected Devices";
				chartInput.yAxisName = "Average Temperature (Celcius)";
				chartInput.labels = labels;
				chartInput.series = series;
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				bigGraphLayout.removeAllViews();
				bigGraphLayout.addView(graph);

				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Temperature (Celcius)";
				chartInput.yAxisName = "Percentage of Total Time (%)";
				// Fifteen labels, from below minus 30 up to above 100 Celsius, matched by position
				// to the bucket parameters.
				xLabel.add("-30-");
				xLabel.add("-30 - -20");
				xLabel.add("-20 - -10");
				xLabel.add("-10 - 0");
				xLabel.add("0 - 10");
				xLabel.add("10 - 20");
				xLabel.add("20 - 30");
				xLabel.add("30 - 40");
				xLabel.add("40 - 50");
				xLabel.add("50 - 60");
				xLabel.add("60 - 70");
				xLabel.add("70 - 80");
				xLabel.add("80 - 90");
				xLabel.add("90 - 100");
				xLabel.add("100+");
				chartInput.labels = xLabel;
				chartInput.series = seriesColumn;
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				mediumGraphLayout.removeAllViews();
				mediumGraphLayout.addView(graph);

			}

			// Since-startup version of the temperature distribution.
			if (graphIndex == 7) {
				// h) Temp Level % (Startup)
				for(index=0; index<15; index++) {
					seriesColumn.add(new ColumnChartFactory.ChartSeries());
				}
				for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
					long tmpUptime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					boolean valueNotSet = ((tmpUptime == Long.MAX_VALUE) || ((tmpUptime == 0))) ? true : false;

					long i=0;
					for(index=0; index<15; index++) {
						if (index == 0) i= device.getValue(DeviceStat.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
						if (index == 1) i= device.getValue(DeviceStat.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
						if (index == 2) i= device.getValue(DeviceStat.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
						if (index == 3) i= device.getValue(DeviceStat.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
						if (index == 4) i= device.getValue(DeviceStat.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
						if (index == 5) i= device.getValue(DeviceStat.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
						if (index == 6) i= device.getValue(DeviceStat.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
						if (index == 7) i= device.getValue(DeviceStat.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
						if (index == 8) i= device.getValue(DeviceStat.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
						if (index == 9)	i= device.getValue(DeviceStat.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
						if (index == 10) i= device.getValue(DeviceStat.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
						if (index == 11) i= device.getValue(DeviceStat.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
						if (index == 12) i= device.getValue(DeviceStat.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
						if (index == 13) i= device.getValue(DeviceStat.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
						if (index == 14) i= device.getValue(DeviceStat.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);

						if ((i == Long.MAX_VALUE) || valueNotSet) {
							hasFailed = true;
							valueNotSet = true;
							i = 0;
						} else {
							i = (long)(100*((double)i/(double)tmpUptime));
						}
						if (i>100) i =100;
						seriesColumn.get(index).colors.add(colors[colorIndex]);
						seriesColumn.get(index).values.add(i);
					}


					ColumnChartFactory.ChartSeries deviceSeries = new ColumnChartFactory.ChartSeries();
					deviceSeries.colors.add(colors[colorIndex]);
					temp = device.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE);
					if(temp == Long.MAX_VALUE) {
						temp = Long.MAX_VALUE;
					} else {
						if(device.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE) == 1)
							temp = device.getValue(DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);
						else
							temp = device.getValue(DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);
					}
					temp = (temp == Long.MAX_VALUE) ? 0 : ((temp > 127) ? (temp - 256) : (temp));
					deviceSeries.values.add(temp);
					labels.add(Long.toString(device.getId()));
					series.add(deviceSeries);
					// Scale colorIndex
					colorIndex++;
					if(colorIndex >= colors.length)
						colorIndex = 0;
				}


				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Selected Devices";
				chartInput.yAxisName = "Average Temperature (Celcius)";
				chartInput.labels = labels;
				chartInput.series = series;
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				bigGraphLayout.removeAllViews();
				bigGraphLayout.addView(graph);

				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Temperature (Celcius)";
				chartInput.yAxisName = "Percentage of Time Since Startup (%)";
				xLabel.add("-30-");
				xLabel.add("-30 - -20");
				xLabel.add("-20 - -10");
				xLabel.add("-10 - 0");
				xLabel.add("0 - 10");
				xLabel.add("10 - 20");
				xLabel.add("20 - 30");
				xLabel.add("30 - 40");
				xLabel.add("40 - 50");
				xLabel.add("50 - 60");
				xLabel.add("60 - 70");
				xLabel.add("70 - 80");
				xLabel.add("80 - 90");
				xLabel.add("90 - 100");
				xLabel.add("100+");
				chartInput.labels = xLabel;
				chartInput.series = seriesColumn;
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				mediumGraphLayout.removeAllViews();
				mediumGraphLayout.addView(graph);

			}

			// PIR counts use only the big chart; xLabel and seriesColumn stay empty.
			if (graphIndex == 8) {
				// i) PIR Detections Amount (Total)

				for (Device device : activity.getEosNetwork().getSelection().getDevices()) {

					amount = device.getValue(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

					if(amount == Long.MAX_VALUE) {
						hasFailed = true;
						amount = 0;
					}

					ColumnChartFactory.ChartSeries deviceSeries = new ColumnChartFactory.ChartSeries();
					deviceSeries.colors.add(colors[colorIndex]);
					deviceSeries.values.add(amount);
					labels.add(Long.toString(device.getId()));
					series.add(deviceSeries);
					// Scale colorIndex
					colorIndex++;
					if(colorIndex >= colors.length)
						colorIndex = 0;
				}
				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Selected Devices";
				chartInput.yAxisName = "PIR Detections (x)";
				chartInput.labels = labels;
				chartInput.series = series;
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				bigGraphLayout.removeAllViews();
				bigGraphLayout.addView(graph);
			}

			// Since-startup PIR counts, with the same chart layout.
			if (graphIndex == 9) {
				// j) PIR Detections Amount (Startup)

				for (Device device : activity.getEosNetwork().getSelection().getDevices()) {

					amount = device.getValue(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

					if(amount == Long.MAX_VALUE) {
						hasFailed = true;
						amount = 0;
					}

					ColumnChartFactory.ChartSeries deviceSeries = new ColumnChartFactory.ChartSeries();
					deviceSeries.colors.add(colors[colorIndex]);
					deviceSeries.values.add(amount);
					labels.add(Long.toString(device.getId()));
					series.add(deviceSeries);
					// Scale colorIndex
					colorIndex++;
					if(colorIndex >= colors.length)
						colorIndex = 0;
				}


				chartInput = new ColumnChartFactory.ChartInput();
				chartInput.xAxisName = "Selected Devices";
				chartInput.yAxisName = "PIR Detections (x)";
				chartInput.labels = labels;
				chartInput.series = series;
				graph = ColumnChartFactory.createColumnChart(activity, chartInput);
				bigGraphLayout.removeAllViews();
				bigGraphLayout.addView(graph);
			}


			// If any value was unknown, both export icons only ask the user to fetch data first.
			if (hasFailed) {
				debug_file1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
					}
				});
				export_mail1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
					}
				});

			} else {
				// The lists built in this bind are captured for export. graphIndex itself is read
				// at click time, which still matches them, because changing the spinner rebinds
				// the row.
				final ArrayList<String> tempLabels = labels;
				final ArrayList<ColumnChartFactory.ChartSeries> tempSeries = series;
				final ArrayList<String> tempXLabels = xLabel;
				final ArrayList<ColumnChartFactory.ChartSeries> tempXSeries = seriesColumn;
				debug_file1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						boolean checkAllDevices = true;

						for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
							// Same EXPORT_STATS check as the overview export: the first
							// unsupported device opens one dialog and stops the export.
							if(!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
								new AlertDialog.Builder(activity).setTitle("Statistics package missing.").
										setMessage("Please enable the statistics package for all devices.").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										FragmentManager fragmentManager = activity.getFragmentManager();
										ControlDeviceGroupFeatureDialog dialog2 = new ControlDeviceGroupFeatureDialog();
										dialog2.show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");

									}}).setNeutralButton("Cancel", null ).show();
								checkAllDevices = false;
								break;

							}
						}
						if (checkAllDevices) {
							File fileSent = writeGraphCsv(graphIndex, tempLabels, tempSeries, tempXLabels, tempXSeries);
							if(fileSent != null) {
								Toast.makeText(activity, "Graph details written to " + activity.getStorage().readoutsPathPrefix, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
				export_mail1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						boolean checkAllDevices = true;
						for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
							if(!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
								new AlertDialog.Builder(activity).setTitle("Statistics package missing.").
										setMessage("Please enable the statistics package for all devices.").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										FragmentManager fragmentManager = activity.getFragmentManager();
										ControlDeviceGroupFeatureDialog dialog2 = new ControlDeviceGroupFeatureDialog();
										dialog2.show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");

									}}).setNeutralButton("Cancel", null ).show();
								checkAllDevices = false;
								break;

							}
						}
						if (checkAllDevices) {
							// Mail export writes the same file as the disk icon and attaches it
							// through the chooser.
							File filePath = writeGraphCsv(graphIndex, tempLabels, tempSeries, tempXLabels, tempXSeries);
							if(filePath != null) {
								Intent emailIntent = new Intent(Intent.ACTION_SEND);
								emailIntent.setType("message/rfc822");
								emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
								emailIntent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
								emailIntent.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, filePath));
								emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

								try {
									activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
								} catch (ActivityNotFoundException ex) {
									Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
			}
			break;
		}

		// Every RowType is handled above, so a view is always returned.
		return theView;
	}


}
