/*
 * Builds a four-row statistics list for the device network: an Overview header, a combined
 * consumption and savings overview, a Graphs header, and a graph card with charts of one chosen
 * statistic per device. Every figure is read from the device store, where Long.MAX_VALUE marks a
 * value not yet read. The integer selectedGraph, set by the spinner in the graph card, is the
 * shared state. loadStats uses it to pick which keys the sync manager fetches, getView to pick
 * which charts to draw, the card tap to pick which refresh method relabels the devices, and
 * saveGraphCsv to pick which CSV layout to write. Export icons write semicolon-separated files to
 * the readouts directory or hand them to a mail app, and sync end events are passed on to the
 * adapter's listener.
 */
package com.bellavex.eosmanager.manager.c.a.x.output;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.field.param.eos.EosInfo;
import com.bellavex.eosmanager.eos.field.param.eos.StatKey;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.StoragePaths;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;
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
 * Rows are drawn strictly by position. rowTypes picks the layout, and getItemViewType returns the
 * position itself, so each of the four rows has its own recycle pool and a reused view always
 * returns to the row it was built for.
 */
public class StatsListAdapter extends BaseListAdapter {

	/**
	 * Layouts a row can take. The two header rows share HEADER_ITEM and differ only in the title
	 * getView chooses by position.
	 */
	private enum RowType {
		HEADER_ITEM, OVERVIEW_ITEM, GRAPH_ITEM
	}

	/**
	 * Row layout per position, fixed at four entries. getView indexes it directly with the
	 * position, so getCount must never report more rows than this holds.
	 */
	private final RowType[] rowTypes;
	/**
	 * Only the length of this array is read: it gives the row count for users who are not
	 * observers and the number of view types.
	 */
	private final StatKey[] rowKeys;

	/**
	 * Device list captured by the most recent getView and handed to the sync manager in loadStats.
	 * It starts empty, so a loadStats before any row has been drawn passes no devices.
	 */
	private ArrayList<Device> devices = new ArrayList<Device>();

	/**
	 * Host activity. It supplies the user level, the device network and its store, the storage
	 * paths, the layout inflater and the fragment manager.
	 */
	private final EosManagerMainActivity activity;

	/**
	 * Index 0 to 9 of the statistic shown in the graph card, in spinner order: kWh, output %,
	 * light level, temperature and PIR detections, each as total and then as since startup. Even
	 * values read total-uptime keys and odd values read since-startup keys. loadStats, getView,
	 * the card tap handler and saveGraphCsv all branch on this one value, so the numbering must
	 * stay the same in all four.
	 */
	int selectedGraph = 0;

	/**
	 * Stores the activity and fixes the row layout as header, overview, header, graph card.
	 */
	public StatsListAdapter(final EosManagerMainActivity activity) {
		this.activity = activity;

		rowTypes = new RowType[] { RowType.HEADER_ITEM,
				RowType.OVERVIEW_ITEM, RowType.HEADER_ITEM,
				RowType.GRAPH_ITEM };

		rowKeys = new StatKey[] { null, null, null, null };

		boolean[] saIsHeader = new boolean[] { false, false, false, false };

		if (activity.getUserInfo().level == UserLevel.BEVER) {
			boolean[] isHeader = new boolean[] { true, true, true, false,
					false, };
		}
	}

	/**
	 * Writes the overview figures from getView to a new semicolon-separated file in the readouts
	 * directory and returns it. Returns null when external storage is not mounted, when the
	 * directory cannot be created, or when writing throws. The figures are written as passed,
	 * except the average watt column, which is derived again as combinedKwh / uptimeHours * 1000:
	 * 0.22 kWh over 10 h gives 22.0.
	 */
	private File saveOverviewCsv(double combinedKwh, double uptimeHours,
			long dimmingPercent, double dimmingSavedKwh, double compareWatt,
			long comparePercent, double compareSavedKwh) {

		// Get a valid output directory
		File curdir = null;
		// The readouts directory is used only when external storage reports MEDIA_MOUNTED. Any
		// other state leaves curdir null and ends in the toast below, with no file created.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			curdir = activity.getStorage().readoutsDirectory;
			// mkdirs also creates missing parent folders. If it fails, the export stops here
			// instead of opening a writer in a directory that does not exist.
			if (!curdir.exists()) {
				if (!curdir.mkdirs()) {
					curdir = null;
				}
			}
		}
		if (curdir == null) {
			Toast.makeText(activity, "Cannot create file to save to",
					Toast.LENGTH_SHORT).show();
			return null;
		}

		// Create file
		try {
			// Get timestamp
			Calendar cal = Calendar.getInstance();
			// The compact stamp goes into the file name and the dotted one into the file body.
			// Both format the same Calendar instant, so they always agree. Names change only once
			// per second, so two exports within one second target the same file, and FileWriter,
			// opened without append, replaces the first.
			SimpleDateFormat dformat = new SimpleDateFormat("ddMMyyyyHHmmss",
					Locale.getDefault());
			SimpleDateFormat dformat2 = new SimpleDateFormat(
					"dd.MM.yyyy HH:mm:ss", Locale.getDefault());
			String timestamp = dformat.format(cal.getTime());
			String timestamp2 = dformat2.format(cal.getTime());

			String filename = "Power consumption total overview-" + timestamp
					+ ".csv";

			File fout = new File(curdir, filename);
			FileWriter fw = new FileWriter(fout);

			fw.append("Power consumption overview").append("\n");
			// The device count and the device id list further down are read from the store when
			// the file is written, not when the overview was drawn. They can therefore differ from
			// the device set behind the passed totals if the store changed in between.
			fw.append("Number of devices: ").append(";")
					.append(Integer.toString(activity.getEosNetwork()
							.getDeviceStore().count())).append("\n");
			// A blank line follows the readout time, then one header row and one data row. The
			// compare wattage appears in three headers through Double.toString, so an entry of 400
			// reads "Saved vs 400.0W (%)". In the data row, the CO2 and money cells are the saved
			// kWh times 0.689551 and times 0.12, truncated to whole numbers. The one-decimal cells
			// use String.format with the default locale, which may print a decimal comma; the
			// semicolon separator keeps such a value in one cell.
			fw.append("Time of readout: ").append(";").append(timestamp2)
					.append("\n").append("\n");

			// Write headers
			fw.append("Combined Average Consumption (Watt)").append(";")
					.append("Total Uptime (h)").append(";")
					.append("Total power consumption (kWh)").append(";")
					.append("Saved by dimming (%)").append(";")
					.append("CO2 reduction by dimming (kg)").append(";")
					.append("Money saved by dimming, 12 cent/kWh (euro)")
					.append(";").append("Saved vs ")
					.append(Double.toString(compareWatt)).append("W (%)").append(";")
					.append("CO2 reduction vs ").append(Double.toString(compareWatt))
					.append(" W (kg)").append(";").append("Money saved vs ")
					.append(Double.toString(compareWatt)).append("W, 12 cent/kWh (euro)")
					.append(";").append("\n");

			// Write data
			fw.append(String.format("%.1f", (combinedKwh / uptimeHours * 1000))).append(";")
					.append(String.format("%.1f", uptimeHours)).append(";")
					.append(String.format("%.1f", combinedKwh)).append(";")
					.append(Long.toString(dimmingPercent)).append(";")
					.append(Long.toString((long) (dimmingSavedKwh * 0.689551))).append(";")
					.append(Long.toString((long) (dimmingSavedKwh * 0.12))).append(";")
					.append(Long.toString(comparePercent)).append(";")
					.append(Long.toString((long) (compareSavedKwh * 0.689551))).append(";")
					.append(Long.toString((long) (compareSavedKwh * 0.12))).append(";")
					.append("\n").append("\n");

			// Device ids follow the figures, one per line. With an empty store this section holds
			// only the title line.
			fw.append("List of devices: ").append("\n");
			for (Device device : activity.getEosNetwork().getDeviceStore().getAll()) {
				fw.append(Long.toString(device.getId())).append("\n");
			}

			// The File is returned only after the writer closes without error. Any IOException on
			// the way is printed and turned into null, which both callers report with the same
			// error toast.
			fw.flush();
			fw.close();

			return fout;
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		}
	}

	/**
	 * Writes the data of the chart currently drawn to a semicolon-separated file whose name, title
	 * and columns depend on graph, numbered as selectedGraph. deviceIds and deviceSeries hold one
	 * entry per device in the same order. For graphs 2 to 7, bucketSeries holds one series per
	 * bucket label, each with one value per device in that order, and the bucket loops below index
	 * them as bucketSeries.get(j).values.get(i). Returns null when no directory is available, on
	 * IOException, or for a graph outside 0 to 9, since fout then stays null.
	 */
	private File saveGraphCsv(int graph, ArrayList<String> deviceIds,
			ArrayList<ChartSeries> deviceSeries, ArrayList<String> bucketLabels,
			ArrayList<ChartSeries> bucketSeries) {

		// Get a valid output directory
		File curdir = null;
		// Directory selection works as in saveOverviewCsv: mounted storage and an existing or
		// creatable readouts directory, otherwise a toast and null.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			curdir = activity.getStorage().readoutsDirectory;
			if (!curdir.exists()) {
				if (!curdir.mkdirs()) {
					curdir = null;
				}
			}
		}
		if (curdir == null) {
			Toast.makeText(activity, "Cannot create file to save to",
					Toast.LENGTH_SHORT).show();
			return null;
		}

		// Create file
		try {
			// Get timestamp
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat dformat = new SimpleDateFormat("ddMMyyyyHHmmss",
					Locale.getDefault());
			SimpleDateFormat dformat2 = new SimpleDateFormat(
					"dd.MM.yyyy HH:mm:ss", Locale.getDefault());
			String timestamp = dformat.format(cal.getTime());
			String timestamp2 = dformat2.format(cal.getTime());

			// Determine which graph to write
			String filename = null;
			// Both stay null when no branch below matches. The check at the end then skips
			// closing, and the method returns null, which the caller reports as an error.
			File fout = null;
			FileWriter fw = null;

			// kWh total layout: device id, the plotted kWh value and the total uptime in minutes,
			// one row per device and no bucket columns.
			if (graph == 0) {
				filename = "Power consumption total-" + timestamp + ".csv";
				fout = new File(curdir, filename);
				fw = new FileWriter(fout);

				// Write description
				fw.append("Power consumption (Total uptime)").append("\n");
				fw.append("Time of readout: ").append(";").append(timestamp2)
						.append("\n").append("\n");

				// Write headers
				fw.append("Device id").append(";")
						.append("Power consumption total (kWh)").append(";")
						.append("Total uptime (min)").append("\n");

				// Write X axis
				for (int i = 0; i < deviceIds.size(); i++) {
					fw.append(deviceIds.get(i)).append(";");
					// values.get(0) is the only value a device series holds. For this graph it is
					// the whole-number kWh computed in getView, so a device that used 0.22 kWh is
					// written as 0.
					fw.append(
							Long.toString(deviceSeries.get(i).values.get(0).longValue()))
							.append(";");

					// Find total uptime
					Device current = activity
							.getEosNetwork()
							.getDeviceStore()
							.getDevice(Long.parseLong(deviceIds.get(i)));
					// The id string came from Long.toString in getView, so parseLong turns it back
					// into the id. A device no longer in the store, or one whose uptime still
					// holds the Long.MAX_VALUE marker of an unread value, gets the readout prompt
					// instead of a number in the time column.
					if (current == null) {
						fw.append("Unknown. Please readout using app.");
					} else {
						long uptime = current
								.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
						if (uptime == Long.MAX_VALUE) {
							fw.append("Unknown. Please readout using app.");
						} else {
							fw.append(Long.toString(uptime));
						}
					}

					fw.append("\n");
				}

			} else if (graph == 1) {
				// Same layout as graph 0, except that the value is kWh since startup and the time
				// column reads STAT_TIME_SINCE_STARTUP_MIN.
				filename = "Power consumption since last startup-" + timestamp
						+ ".csv";
				fout = new File(curdir, filename);
				fw = new FileWriter(fout);

				// Write description
				fw.append("Power consumption (Since last startup)").append("\n");
				fw.append("Time of readout: ").append(";").append(timestamp2)
						.append("\n").append("\n");

				// Write headers
				fw.append("Device id").append(";")
						.append("Power consumption total (kWh)").append(";")
						.append("Time since startup (min)").append("\n");

				// Write X axis
				for (int i = 0; i < deviceIds.size(); i++) {
					fw.append(deviceIds.get(i)).append(";");
					fw.append(
							Long.toString(deviceSeries.get(i).values.get(0).longValue()))
							.append(";");

					// Find time since startup
					Device current = activity
							.getEosNetwork()
							.getDeviceStore()
							.getDevice(Long.parseLong(deviceIds.get(i)));
					if (current == null) {
						fw.append("Unknown. Please readout using app.");
					} else {
						long uptime = current
								.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
						if (uptime == Long.MAX_VALUE) {
							fw.append("Unknown. Please readout using app.");
						} else {
							fw.append(Long.toString(uptime));
						}
					}

					fw.append("\n");
				}
			} else if (graph == 2) {
				// Output distribution layout. Columns are id, average output %, total uptime, then
				// one cell per output bucket holding the whole-number percentage of time that
				// device spent in the bucket, followed by a literal %.
				filename = "Output percentage total-" + timestamp + ".csv";
				fout = new File(curdir, filename);
				fw = new FileWriter(fout);

				// Write description
				fw.append("Output percentage (Total uptime)").append("\n");
				fw.append("Time of readout: ").append(";").append(timestamp2)
						.append("\n").append("\n");

				// Write headers, with an empty column before the buckets
				fw.append("Device id").append(";")
						.append("Average output total (%)").append(";")
						.append("Total uptime (min)").append(";").append(";");

				// For example, the label 10-20 is written as "=""10-20""", which a spreadsheet
				// reads as the formula ="10-20" and shows as 10-20.
				for (int i = 0; i < bucketLabels.size(); i++) {
					// Written as a formula so spreadsheets keep the label as text
					fw.append("\"=\"\"" + bucketLabels.get(i) + "\"\"\"")
							.append(";");
				}

				fw.append("\n");

				// Write X axis and Y axis
				for (int i = 0; i < deviceIds.size(); i++) {
					fw.append(deviceIds.get(i)).append(";");
					fw.append(
							Long.toString(deviceSeries.get(i).values.get(0).longValue()))
							.append(";");

					// Find total uptime
					Device current = activity
							.getEosNetwork()
							.getDeviceStore()
							.getDevice(Long.parseLong(deviceIds.get(i)));
					if (current == null) {
						fw.append("Unknown. Please readout using app.");
					} else {
						long uptime = current
								.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
						if (uptime == Long.MAX_VALUE) {
							fw.append("Unknown. Please readout using app.");
						} else {
							fw.append(Long.toString(uptime));
						}
					}

					// Empty column before the bucket values
					fw.append(";;");

					// bucketSeries.get(j).values.get(i) is device i's share of bucket j, so rows
					// follow deviceIds order and columns follow bucketLabels order. The header
					// loop above runs over the same label count, so each cell lands under its
					// label.
					for (int j = 0; j < bucketLabels.size(); j++) {
						fw.append(
								Long.toString(bucketSeries.get(j).values.get(i)
										.longValue())).append("%").append(";");
					}

					fw.append("\n");
				}
			} else if (graph == 3) {
				// Same layout as graph 2, with since-startup bucket shares and the time since
				// startup in the time column.
				filename = "Output percentage startup-" + timestamp + ".csv";
				fout = new File(curdir, filename);
				fw = new FileWriter(fout);

				// Write description
				fw.append("Output percentage (Since startup)").append("\n");
				fw.append("Time of readout: ").append(";").append(timestamp2)
						.append("\n").append("\n");

				// Write headers, with an empty column before the buckets
				fw.append("Device id").append(";")
						.append("Average output total (%)").append(";")
						.append("Time since last start (min)").append(";")
						.append(";");

				for (int i = 0; i < bucketLabels.size(); i++) {
					// Written as a formula so spreadsheets keep the label as text
					fw.append("\"=\"\"" + bucketLabels.get(i) + "\"\"\"")
							.append(";");
				}

				fw.append("\n");

				// Write X and Y axis
				for (int i = 0; i < deviceIds.size(); i++) {
					fw.append(deviceIds.get(i)).append(";");
					fw.append(
							Long.toString(deviceSeries.get(i).values.get(0).longValue()))
							.append(";");

					// Find time since startup
					Device current = activity
							.getEosNetwork()
							.getDeviceStore()
							.getDevice(Long.parseLong(deviceIds.get(i)));
					if (current == null) {
						fw.append("Unknown. Please readout using app.");
					} else {
						long uptime = current
								.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
						if (uptime == Long.MAX_VALUE) {
							fw.append("Unknown. Please readout using app.");
						} else {
							fw.append(Long.toString(uptime));
						}
					}

					// Empty column before the bucket values
					fw.append(";;");

					for (int j = 0; j < bucketLabels.size(); j++) {
						fw.append(
								Long.toString(bucketSeries.get(j).values.get(i)
										.longValue())).append("%").append(";");
					}

					fw.append("\n");

				}
			} else if (graph == 4) {
				// Light level distribution with thirteen bucket columns. The average column holds
				// the reading after ValueConverter.curveToPercent in getView, not the raw stored
				// value.
				filename = "Light level total-" + timestamp + ".csv";
				fout = new File(curdir, filename);
				fw = new FileWriter(fout);

				// Write description
				fw.append("Light level (Total uptime)").append("\n");
				fw.append("Time of readout: ").append(";").append(timestamp2)
						.append("\n").append("\n");

				// Write headers, with an empty column before the buckets
				fw.append("Device id").append(";").append("Average light total")
						.append(";").append("Total uptime (min)").append(";")
						.append(";");

				for (int i = 0; i < bucketLabels.size(); i++) {
					// Written as a formula so spreadsheets keep the label as text
					fw.append("\"=\"\"" + bucketLabels.get(i) + "\"\"\"")
							.append(";");
				}

				fw.append("\n");

				// Write X axis and Y axis
				for (int i = 0; i < deviceIds.size(); i++) {
					fw.append(deviceIds.get(i)).append(";");
					fw.append(
							Long.toString(deviceSeries.get(i).values.get(0).longValue()))
							.append(";");

					// Find total uptime
					Device current = activity
							.getEosNetwork()
							.getDeviceStore()
							.getDevice(Long.parseLong(deviceIds.get(i)));
					if (current == null) {
						fw.append("Unknown. Please readout using app.");
					} else {
						long uptime = current
								.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
						if (uptime == Long.MAX_VALUE) {
							fw.append("Unknown. Please readout using app.");
						} else {
							fw.append(Long.toString(uptime));
						}
					}

					// Empty column before the bucket values
					fw.append(";;");

					for (int j = 0; j < bucketLabels.size(); j++) {
						fw.append(
								Long.toString(bucketSeries.get(j).values.get(i)
										.longValue())).append("%").append(";");
					}

					fw.append("\n");
				}
			} else if (graph == 5) {
				// Same as graph 4, with since-startup bucket shares and the time since startup in
				// the time column.
				filename = "Light level startup-" + timestamp + ".csv";
				fout = new File(curdir, filename);
				fw = new FileWriter(fout);

				// Write description
				fw.append("Light level (Since last startup)").append("\n");
				fw.append("Time of readout: ").append(";").append(timestamp2)
						.append("\n").append("\n");

				// Write headers, with an empty column before the buckets
				fw.append("Device id").append(";").append("Average light total")
						.append(";").append("Time since last startup (min)")
						.append(";").append(";");

				for (int i = 0; i < bucketLabels.size(); i++) {
					// Written as a formula so spreadsheets keep the label as text
					fw.append("\"=\"\"" + bucketLabels.get(i) + "\"\"\"")
							.append(";");
				}

				fw.append("\n");

				// Write X axis and Y axis
				for (int i = 0; i < deviceIds.size(); i++) {
					fw.append(deviceIds.get(i)).append(";");
					fw.append(
							Long.toString(deviceSeries.get(i).values.get(0).longValue()))
							.append(";");

					// Find time since startup
					Device current = activity
							.getEosNetwork()
							.getDeviceStore()
							.getDevice(Long.parseLong(deviceIds.get(i)));
					if (current == null) {
						fw.append("Unknown. Please readout using app.");
					} else {
						long uptime = current
								.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
						if (uptime == Long.MAX_VALUE) {
							fw.append("Unknown. Please readout using app.");
						} else {
							fw.append(Long.toString(uptime));
						}
					}

					// Empty column before the bucket values
					fw.append(";;");

					for (int j = 0; j < bucketLabels.size(); j++) {
						fw.append(
								Long.toString(bucketSeries.get(j).values.get(i)
										.longValue())).append("%").append(";");
					}
					fw.append("\n");

				}
			} else if (graph == 6) {
				// Temperature distribution with fifteen bucket columns. The average column holds
				// the reading after ValueConverter.rawToPercent in getView, not the raw stored
				// value.
				filename = "Temperature total-" + timestamp + ".csv";
				fout = new File(curdir, filename);
				fw = new FileWriter(fout);

				// Write description
				fw.append("Temperature (Total uptime)").append("\n");
				fw.append("Time of readout: ").append(";").append(timestamp2)
						.append("\n").append("\n");

				// Write headers, with an empty column before the buckets
				fw.append("Device id").append(";")
						.append("Average temperature total (Celcius)")
						.append(";").append("Total uptime (min)").append(";")
						.append(";");

				for (int i = 0; i < bucketLabels.size(); i++) {
					// Written as a formula so spreadsheets keep the label as text
					fw.append("\"=\"\"" + bucketLabels.get(i) + "\"\"\"")
							.append(";");
				}

				fw.append("\n");

				// Write X axis and Y axis
				for (int i = 0; i < deviceIds.size(); i++) {
					fw.append(deviceIds.get(i)).append(";");
					fw.append(
							Long.toString(deviceSeries.get(i).values.get(0).longValue()))
							.append(";");

					// Find total uptime
					Device current = activity
							.getEosNetwork()
							.getDeviceStore()
							.getDevice(Long.parseLong(deviceIds.get(i)));
					if (current == null) {
						fw.append("Unknown. Please readout using app.");
					} else {
						long uptime = current
								.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
						if (uptime == Long.MAX_VALUE) {
							fw.append("Unknown. Please readout using app.");
						} else {
							fw.append(Long.toString(uptime));
						}
					}

					// Empty column before the bucket values
					fw.append(";;");

					for (int j = 0; j < bucketLabels.size(); j++) {
						fw.append(
								Long.toString(bucketSeries.get(j).values.get(i)
										.longValue())).append("%").append(";");
					}

					fw.append("\n");
				}
			} else if (graph == 7) {
				// Same as graph 6, with since-startup bucket shares and the time since startup in
				// the time column.
				filename = "Temperature startup-" + timestamp + ".csv";
				fout = new File(curdir, filename);
				fw = new FileWriter(fout);

				// Write description
				fw.append("Temperature (Since last startup)").append("\n");
				fw.append("Time of readout: ").append(";").append(timestamp2)
						.append("\n").append("\n");

				// Write headers, with an empty column before the buckets
				fw.append("Device id")
						.append(";")
						.append("Average temperature since startup (Celcius)")
						.append(";").append("Time since last startup (min)")
						.append(";").append(";");

				for (int i = 0; i < bucketLabels.size(); i++) {
					// Written as a formula so spreadsheets keep the label as text
					fw.append("\"=\"\"" + bucketLabels.get(i) + "\"\"\"")
							.append(";");
				}

				fw.append("\n");

				// Write X axis and Y axis
				for (int i = 0; i < deviceIds.size(); i++) {
					fw.append(deviceIds.get(i)).append(";");
					fw.append(
							Long.toString(deviceSeries.get(i).values.get(0).longValue()))
							.append(";");

					// Find time since startup
					Device current = activity
							.getEosNetwork()
							.getDeviceStore()
							.getDevice(Long.parseLong(deviceIds.get(i)));
					if (current == null) {
						fw.append("Unknown. Please readout using app.");
					} else {
						long uptime = current
								.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
						if (uptime == Long.MAX_VALUE) {
							fw.append("Unknown. Please readout using app.");
						} else {
							fw.append(Long.toString(uptime));
						}
					}

					// Empty column before the bucket values
					fw.append(";;");

					for (int j = 0; j < bucketLabels.size(); j++) {
						fw.append(
								Long.toString(bucketSeries.get(j).values.get(i)
										.longValue())).append("%").append(";");
					}

					fw.append("\n");
				}
			} else if (graph == 8) {
				// PIR detections layout: only id, detection count and total uptime. bucketLabels
				// and bucketSeries are not read for this graph.
				filename = "PIR detections total-" + timestamp + ".csv";
				fout = new File(curdir, filename);
				fw = new FileWriter(fout);

				// Write description
				fw.append("PIR detections (Total uptime)").append("\n");
				fw.append("Time of readout: ").append(";").append(timestamp2)
						.append("\n").append("\n");

				// Write headers
				fw.append("Device id").append(";")
						.append("PIR detections total (x)").append(";")
						.append("Total uptime (min)").append("\n");

				// Write X axis and Y axis
				for (int i = 0; i < deviceIds.size(); i++) {
					fw.append(deviceIds.get(i)).append(";");
					fw.append(
							Long.toString(deviceSeries.get(i).values.get(0).longValue()))
							.append(";");

					// Find total uptime
					Device current = activity
							.getEosNetwork()
							.getDeviceStore()
							.getDevice(Long.parseLong(deviceIds.get(i)));
					if (current == null) {
						fw.append("Unknown. Please readout using app.");
					} else {
						long uptime = current
								.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
						if (uptime == Long.MAX_VALUE) {
							fw.append("Unknown. Please readout using app.");
						} else {
							fw.append(Long.toString(uptime));
						}
					}

					fw.append("\n");
				}
			} else if (graph == 9) {
				// Same as graph 8, with the since-startup detection count and the time since
				// startup.
				filename = "PIR detections startup-" + timestamp + ".csv";
				fout = new File(curdir, filename);
				fw = new FileWriter(fout);

				// Write description
				fw.append("PIR detections (Since last startup)").append("\n");
				fw.append("Time of readout: ").append(";").append(timestamp2)
						.append("\n").append("\n");

				// Write headers
				fw.append("Device id").append(";")
						.append("PIR detections since last startup (x)")
						.append(";").append("Time since last startup (min)")
						.append("\n");

				// Write X axis and Y axis
				for (int i = 0; i < deviceIds.size(); i++) {
					fw.append(deviceIds.get(i)).append(";");
					fw.append(
							Long.toString(deviceSeries.get(i).values.get(0).longValue()))
							.append(";");

					// Find time since startup
					Device current = activity
							.getEosNetwork()
							.getDeviceStore()
							.getDevice(Long.parseLong(deviceIds.get(i)));
					if (current == null) {
						fw.append("Unknown. Please readout using app.");
					} else {
						long uptime = current
								.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
						if (uptime == Long.MAX_VALUE) {
							fw.append("Unknown. Please readout using app.");
						} else {
							fw.append(Long.toString(uptime));
						}
					}
					fw.append("\n");
				}
			}

			// Closes only when a branch opened a writer. For an unmatched graph value, no file was
			// created and fout is null.
			if (fw != null) {
				fw.flush();
				fw.close();
			}
			return fout;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Relabels every device with its total energy use for the device list, or shows N/A when the
	 * average output %, total uptime or maximum output power is unread. Average watts are the
	 * output % of (maximum - 2 W) plus 2 W, in whole-number arithmetic, times hours, divided by
	 * 1000. Example: 50 % of a 42 W device over 600 min gives 50*40/100+2 = 22 W, over 10 h, which
	 * is 0.22 kWh and shows as 0.2.
	 */
	private void refreshKwhTotal() { // consider totalUptime = 0

		// Write individual data to each device
		//	refresh kwh during total uptime
		for (Device d : activity.getEosNetwork().getDeviceStore().getAll()) {
			long output = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			long uptime = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
			long max_output = d.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);

			if (output == Long.MAX_VALUE || uptime == Long.MAX_VALUE
					|| max_output == Long.MAX_VALUE) {
				d.setShortValue("N/A");
				d.setLabel("kWh (Total):");
				d.setDetailText("N/A");
			} else {
				// Average usage in Watt, including the idle power
				int idleW = 2;
				long avg_usage = (output * (max_output - idleW) / 100) + idleW;
				double totalUptime = (double) uptime;
				double totalUptime_h = totalUptime / 60;
				double kwh = (avg_usage * totalUptime_h) / 1000;

				d.setShortValue(String.format("%.1f", kwh));
				d.setLabel("kWh (Total):");
				d.setDetailText(String.format("%.1f", kwh) + " kWh");
			}
		}
		// After all devices are relabelled, one change notification lets observers of the network
		// redraw. The slider panel is then collapsed only if the content frame holds a
		// SliderFragment; any other fragment, or none, is left as it is.
		activity.getEosNetwork().notifyChanged();

		Fragment slider = activity.getFragmentManager().findFragmentById(
				R.id.eoscontrol_content_frame);
		if (slider instanceof SliderFragment) {
			((SliderFragment) slider).collapsePanel();
		}
	}

	/**
	 * Same calculation and steps as refreshKwhTotal, using the since-startup average output % and
	 * the time since startup, labelled kWh (Since startup).
	 */
	private void refreshKwhSinceStartup() { // consider totalUptime_ssup=0

		// Write individual data to each device
		//	Refresh kwh since startup
		for (Device d : activity.getEosNetwork().getDeviceStore().getAll()) {
			long output = d
					.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			long max_output = d.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);
			long uptime = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

			if (output == Long.MAX_VALUE || uptime == Long.MAX_VALUE
					|| max_output == Long.MAX_VALUE) {
				d.setShortValue("N/A");
				d.setLabel("kWh (Since startup):");
				d.setDetailText("N/A");
			} else {
				int idleW = 2;
				// long arithmetic truncates before the idle 2 W is added. For example, 33 % of (42
				// - 2) W is 1320 / 100 = 13, giving 15 W.
				long avg_usage = (output * (max_output - idleW) / 100) + idleW;
				double totalUptime = (double) uptime;
				double totalUptime_h = totalUptime / 60;
				double kwh = (avg_usage * totalUptime_h) / 1000;

				d.setShortValue(String.format("%.1f", (kwh)));
				d.setLabel("kWh (Since startup):");
				d.setDetailText(String.format("%.1f", (kwh)) + " kWh");
			}
		}
		activity.getEosNetwork().notifyChanged();

		Fragment slider = activity.getFragmentManager().findFragmentById(
				R.id.eoscontrol_content_frame);
		if (slider instanceof SliderFragment) {
			((SliderFragment) slider).collapsePanel();
		}
	}

	/**
	 * Shows each device's total average output % as a whole number, with a % sign in the detail
	 * text, or N/A while the value is still Long.MAX_VALUE. The notify and collapse steps follow
	 * as in the other refresh methods.
	 */
	private void refreshOutputTotal() { // consider total uptime = 0

		// Write individual data to each device
		//	Refresh output during total uptime
		for (Device d : activity.getEosNetwork().getDeviceStore().getAll()) {
			long output = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			if (output == Long.MAX_VALUE) {
				d.setShortValue("N/A");
				d.setLabel("Output % (Total):");
				d.setDetailText("N/A");
			} else {
				d.setShortValue(Long.toString(output));
				d.setLabel("Output % (Total):");
				d.setDetailText(Long.toString(output) + "%");
			}
		}
		activity.getEosNetwork().notifyChanged();

		Fragment slider = activity.getFragmentManager().findFragmentById(
				R.id.eoscontrol_content_frame);
		if (slider instanceof SliderFragment) {
			((SliderFragment) slider).collapsePanel();
		}
	}

	/**
	 * Same as refreshOutputTotal, using the since-startup average output % and its own label.
	 */
	private void refreshOutputSinceStartup() { // consider startupTotalUptime = 0

		// Write individual data to each device
		//	Refresh output during startup uptime
		for (Device d : activity.getEosNetwork().getDeviceStore().getAll()) {
			long output = d
					.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			if (output == Long.MAX_VALUE) {
				d.setShortValue("N/A");
				d.setLabel("Output % (Since startup):");
				d.setDetailText("N/A");
			} else {
				d.setShortValue(Long.toString(output));
				d.setLabel("Output % (Since startup):");
				d.setDetailText(Long.toString(output) + "%");
			}
		}
		activity.getEosNetwork().notifyChanged();

		Fragment slider = activity.getFragmentManager().findFragmentById(
				R.id.eoscontrol_content_frame);
		if (slider instanceof SliderFragment) {
			((SliderFragment) slider).collapsePanel();
		}
	}

	/**
	 * Shows each device's total average light reading after ValueConverter.curveToPercent, the
	 * same conversion the light charts use, so the device list and the chart agree. The detail
	 * text is the bare number.
	 */
	private void refreshLightTotal() { // consider total uptime = 0

		// Write individual data to each device
		//	Refresh light level total
		for (Device d : activity.getEosNetwork().getDeviceStore().getAll()) {
			long val = d
					.getValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);

			if (val == Long.MAX_VALUE) {
				d.setShortValue("N/A");
				d.setLabel("Light (Total):");
				d.setDetailText("N/A");
			} else {
				// Conversion happens only after the Long.MAX_VALUE check, so the unread marker
				// itself is never converted.
				val = ValueConverter.curveToPercent(val);

				d.setShortValue(Long.toString(val));
				d.setLabel("Light (Total):");
				d.setDetailText("" + Long.toString(val));
			}
		}
		activity.getEosNetwork().notifyChanged();

		Fragment slider = activity.getFragmentManager().findFragmentById(
				R.id.eoscontrol_content_frame);
		if (slider instanceof SliderFragment) {
			((SliderFragment) slider).collapsePanel();
		}
	}

	/**
	 * Same as refreshLightTotal, using the since-startup average light reading and its own label.
	 */
	private void refreshLightSinceStartup() { // consider startupTotalUptime = 0

		// Write individual data to each device	
		// Refresh light level startup uptime
		for (Device d : activity.getEosNetwork().getDeviceStore().getAll()) {
			long val = d.getValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);

			if (val == Long.MAX_VALUE) {
				d.setShortValue("N/A");
				d.setLabel("Light (Since startup):");
				d.setDetailText("N/A");
			} else {
				val = ValueConverter.curveToPercent(val);

				d.setShortValue(Long.toString(val));
				d.setLabel("Light (Since startup):");
				d.setDetailText("" + Long.toString(val));
			}
		}
		activity.getEosNetwork().notifyChanged();

		Fragment slider = activity.getFragmentManager().findFragmentById(
				R.id.eoscontrol_content_frame);
		if (slider instanceof SliderFragment) {
			((SliderFragment) slider).collapsePanel();
		}
	}

	/**
	 * Shows each device's total average temperature reading after ValueConverter.rawToPercent, the
	 * same conversion the temperature charts use, with " (Celcius)" appended in the detail text.
	 */
	private void refreshTemperatureTotal() { // consider total uptime = 0

		// Write individual data to each device	
		//	Refresh temperature total
		for (Device d : activity.getEosNetwork().getDeviceStore().getAll()) {
			long val = d
					.getValue(StatKey.STAT_AVERAGE_LLTEMP_ADC_TOTAL);

			if (val == Long.MAX_VALUE) {
				d.setShortValue("N/A");
				d.setLabel("Temperature (Total):");
				d.setDetailText("N/A");
			} else {
				val = ValueConverter.rawToPercent(val);

				d.setShortValue(Long.toString(val));
				d.setLabel("Temperature (Total):");
				d.setDetailText(Long.toString(val) + " (Celcius)");
			}
		}
		activity.getEosNetwork().notifyChanged();

		Fragment slider = activity.getFragmentManager().findFragmentById(
				R.id.eoscontrol_content_frame);
		if (slider instanceof SliderFragment) {
			((SliderFragment) slider).collapsePanel();
		}
	}

	/**
	 * Same as refreshTemperatureTotal, using the since-startup average reading and its own label.
	 */
	private void refreshTemperatureSinceStartup() { // consider startupTotalUptime = 0

		// Write individual data to each device	
		//	Refresh temperature startup uptime
		for (Device d : activity.getEosNetwork().getDeviceStore().getAll()) {
			long val = d.getValue(StatKey.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP);

			if (val == Long.MAX_VALUE) {
				d.setShortValue("N/A");
				d.setLabel("Temperature (Since startup):");
				d.setDetailText("N/A");
			} else {
				val = ValueConverter.rawToPercent(val);

				d.setShortValue(Long.toString(val));
				d.setLabel("Temperature (Since startup):");
				d.setDetailText(Long.toString(val) + " (Celcius)");
			}
		}
		activity.getEosNetwork().notifyChanged();

		Fragment slider = activity.getFragmentManager().findFragmentById(
				R.id.eoscontrol_content_frame);
		if (slider instanceof SliderFragment) {
			((SliderFragment) slider).collapsePanel();
		}
	}

	/**
	 * Shows each device's total PIR detection count, with an x suffix in the detail text, or N/A
	 * while it is unread.
	 */
	private void refreshPirTotal() {

		// Write individual data to each device
		//	Refresh PIR detections total
		for (Device d : activity.getEosNetwork().getDeviceStore().getAll()) {
			long pir = d
					.getValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

			if (pir == Long.MAX_VALUE) {
				d.setShortValue("N/A");
				d.setLabel("PIR detections (Total):");
				d.setDetailText("N/A");
			} else {
				d.setShortValue(Long.toString(pir));
				d.setLabel("PIR detections (Total):");
				d.setDetailText(Long.toString(pir) + "x");
			}
		}
		activity.getEosNetwork().notifyChanged();

		Fragment slider = activity.getFragmentManager().findFragmentById(
				R.id.eoscontrol_content_frame);
		if (slider instanceof SliderFragment) {
			((SliderFragment) slider).collapsePanel();
		}
	}

	/**
	 * Same as refreshPirTotal, using the since-startup detection count and its own label.
	 */
	private void refreshPirSinceStartup() {

		// Write individual data to each device
		//	Refresh PIR detections since startup
		for (Device d : activity.getEosNetwork().getDeviceStore().getAll()) {
			long pir = d
					.getValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

			if (pir == Long.MAX_VALUE) {
				d.setShortValue("N/A");
				d.setLabel("PIR detections (Since startup):");
				d.setDetailText("N/A");
			} else {
				d.setShortValue(Long.toString(pir));
				d.setLabel("PIR detections (Since startup):");
				d.setDetailText(Long.toString(pir) + "x");
			}
		}
		activity.getEosNetwork().notifyChanged();

		Fragment slider = activity.getFragmentManager().findFragmentById(
				R.id.eoscontrol_content_frame);
		if (slider instanceof SliderFragment) {
			((SliderFragment) slider).collapsePanel();
		}
	}

	/**
	 * Reports zero. The two header rows of this list are ordinary positions that getView draws
	 * itself.
	 */
	@Override
	public int getHeaderCount() {
		return 0;
	}

	/**
	 * Asks the sync manager to fetch the keys the selected graph needs for the devices captured by
	 * the last getView. Every branch also adds five keys the overview row relies on: total uptime,
	 * time since startup, total kWh, total average output % and maximum output power. Users whose
	 * level ordinal is below OBSERVER get a toast and nothing is fetched. forceAll is passed
	 * through unchanged, and results come back through deviceListener.
	 */
	@Override
	public void loadStats(final boolean forceAll) {

		// Verify permission to read
		if (activity.getUserInfo().level
				.ordinal() < UserLevel.OBSERVER.ordinal()) {
			Toast.makeText(activity, "No permission to read",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// Parameters to fetch for the selected graph
		final ArrayList<EosParameter> parameters = new ArrayList<EosParameter>();

		// kWh total needs only the five overview keys, because getView derives the energy from
		// average output %, maximum power and total uptime.
		if (selectedGraph == 0) {
			parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
		}
		// Graph 1 adds the since-startup energy and average output keys to the keys the overview
		// needs.
		if (selectedGraph == 1) {
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
		}
		// Output buckets: total uptime as the denominator, the twelve bucket times from 0 % to 100
		// %, and the average output % for the device chart, followed by the overview keys.
		if (selectedGraph == 2) {
			parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			parameters.add(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

			parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
		}
		// Same as graph 2, with the since-startup bucket times, time since startup and the
		// since-startup average, then the overview keys.
		if (selectedGraph == 3) {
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

			parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
		}
		// Light buckets: total uptime, thirteen light-range times and the average light reading,
		// then the overview keys.
		if (selectedGraph == 4) {
			parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			parameters.add(StatKey.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);

			parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
		}
		if (selectedGraph == 5) {
			parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);

			parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
		}
		// Temperature buckets: total uptime, fifteen range times and the average temperature
		// reading, then the overview keys.
		if (selectedGraph == 6) {
			parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			parameters.add(StatKey.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN);
			parameters.add(StatKey.STAT_AVERAGE_LLTEMP_ADC_TOTAL);

			parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
		}
		if (selectedGraph == 7) {
			parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP);

			parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
		}
		// PIR graphs need only the detection count besides the overview keys.
		if (selectedGraph == 8) {
			parameters.add(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

			parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
		}
		if (selectedGraph == 9) {
			parameters.add(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

			parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			parameters.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			parameters.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
		}

		// Start the sync manager
		activity.getEosNetwork()
				.getSyncManager()
				.start(devices, parameters, activity, activity.getEosNetwork(),
						deviceListener, forceAll);
	}

	/**
	 * Called from getView when the store's device list differs from the one captured last time. It
	 * does nothing here.
	 */
	@Override
	public void onDevicesChanged() {
	}

	/**
	 * Draws the row at position according to its RowType. Before drawing, it replaces the devices
	 * list that loadStats syncs with the store's current list. Every listener and chart is set
	 * again on each call, so a reused view never keeps handlers bound to figures from an earlier
	 * draw.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ArrayList<Device> deviceList = activity.getEosNetwork().getDeviceStore()
				.getAll();
		// equals compares the list contents. A difference triggers onDevicesChanged before the
		// field is replaced.
		if (devices == null || !devices.equals(deviceList)) {
			onDevicesChanged();
		}
		devices = deviceList;

		// position indexes rowTypes directly. getCount keeps it within 0 to 3, or within 0 to 1
		// for observers.
		final RowType rowType = rowTypes[position];

		View result = convertView;

		switch (rowType) {

		case HEADER_ITEM:
			// The title is set only when the header is inflated. Because each position has its own
			// view type, a recycled header always belongs to the same position and already carries
			// its title: Overview at 0, Graphs at 2.
			if (convertView == null) {
				result = activity.getLayoutInflater().inflate(
						R.layout.listview_header, parent, false);

				((TextView) result.findViewById(R.id.lv_item_header))
						.setText(position == 2 ? "Graphs" : position == 0 ? "Overview"
								: "");
			}
			break;

		/*
		 * Combined overview of consumption and savings over all devices
		 */
		case OVERVIEW_ITEM: {
			if (convertView == null) {
				result = activity.getLayoutInflater().inflate(
						R.layout.listview_item_stats, parent, false);
			} else {
				result = convertView;
			}
			// Tapping the item refreshes the kWh values of the devices
			RelativeLayout button = (RelativeLayout) result
					.findViewById(R.id.item_layout);
			// Tapping the overview row relabels every device with its total kWh, whatever graph is
			// selected.
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					refreshKwhTotal();
				}
			});

			EditText kwhCompare = (EditText) result
					.findViewById(R.id.stat_kwh_compare_edit);

			// The compare field is read as a whole number of watts. Empty or non-numeric text is
			// replaced by 400, both in the field and in the calculation, and a toast is shown. A
			// new entry only takes effect when the row is drawn again.
			int kwhToCompare = 0;
			try {
				kwhToCompare = Integer.parseInt(kwhCompare.getText().toString());
			} catch (NumberFormatException e) {
				kwhCompare.setText("400");
				e.printStackTrace();
				Toast.makeText(activity, "Wrong kWh value selected",
						Toast.LENGTH_SHORT).show();
				kwhToCompare = 400;
			}

			// Get the icon of each of the 5 fields
			ImageView stat_watt_image = (ImageView) result
					.findViewById(R.id.stat_watt_image);
			ImageView stat_uptime_image = (ImageView) result
					.findViewById(R.id.stat_uptime_image);
			ImageView stat_kwh_reduction_image = (ImageView) result
					.findViewById(R.id.stat_kwh_reduction_image);
			ImageView stat_co2_reduction_image = (ImageView) result
					.findViewById(R.id.stat_c02_reduction_image);
			ImageView stat_money_reduction_image = (ImageView) result
					.findViewById(R.id.stat_money_reduction_image);
			ImageView exportDisk = (ImageView) result
					.findViewById(R.id.graph_export_disk);
			exportDisk.setVisibility(View.VISIBLE);
			ImageView exportEmail = (ImageView) result
					.findViewById(R.id.graph_export_email);
			exportEmail.setVisibility(View.VISIBLE);

			// Set icon for each of these fields
			stat_watt_image.setImageResource(R.drawable.total_kwh);
			stat_uptime_image.setImageResource(R.drawable.total_uptime);
			stat_kwh_reduction_image.setImageResource(R.drawable.kwh_reduction);
			stat_co2_reduction_image.setImageResource(R.drawable.co2_reduction);
			stat_money_reduction_image
					.setImageResource(R.drawable.money_reduction);

			// Get the value text of each field
			TextView stat_watt_value = (TextView) result
					.findViewById(R.id.stat_watt_value);
			TextView stat_uptime_value = (TextView) result
					.findViewById(R.id.stat_uptime_value);
			TextView stat_kwh_value = (TextView) result
					.findViewById(R.id.stat_kwh_value);
			TextView stat_kwh_reduction_value = (TextView) result
					.findViewById(R.id.stat_kwh_reduction_value);
			TextView stat_co2_reduction_value = (TextView) result
					.findViewById(R.id.stat_c02_reduction_value);
			TextView stat_money_reduction_value = (TextView) result
					.findViewById(R.id.stat_money_reduction_value);

			// Iterate through devices and collect stats
			boolean success = true;
			double totalKwh = 0D;
			double totalKwhCombined = 0D;
			double totalKwhToCompare = 0D;
			double totalUptime = 0D;

			// Sums four totals over all devices: uptime in hours, energy actually used, energy at
			// full maximum power, and energy at the entered compare wattage. The first device
			// missing any of its three inputs stops the loop, and the whole overview shows N/A.
			// Example for one device at 50 % of 42 W for 600 min, with 400 entered: 22 W average
			// over 10 h, 0.22 kWh used, 0.42 kWh at full power, 4.0 kWh compared.
			for (Device devData : activity.getEosNetwork().getDeviceStore()
					.getAll()) {
				long output = devData
						.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
				long uptime = devData.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
				long max_Output = devData
						.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);

				if (output == Long.MAX_VALUE || uptime == Long.MAX_VALUE || max_Output == Long.MAX_VALUE) {
					success = false;
					break;
				}

				// Average output in Watt, including the idle power
				int idleW = 2;
				// Whole-number arithmetic here: the output share is truncated to whole watts
				// before the 2 W idle power is added.
				long avg_output = ((output * (max_Output - idleW)) / 100) + idleW;
				double totalUptimeCurrent = uptime;
				double totalUptimeCurrent_h = totalUptimeCurrent / 60;

				totalUptime += totalUptimeCurrent_h;
				totalKwhCombined += ((avg_output) / 1000D) * totalUptimeCurrent / 60;
				totalKwh += max_Output / 1000D * totalUptimeCurrent_h;
				totalKwhToCompare += ((kwhToCompare) / 1000D) * totalUptimeCurrent_h;
			}
			// The network average in watts is total kWh over total hours times 1000, so 0.22 kWh
			// over 10 h shows as 22.0 W.
			if (success) {
				stat_watt_value.setText(String.format("%.1f", (totalKwhCombined
						/ totalUptime * 1000))
						+ " W");
				stat_uptime_value.setText(String.format("%.1f", (totalUptime))
						+ " h");

				stat_kwh_value.setText("="
						+ "  "
						+ String.format("%.1f", (totalKwhCombined))
						+ " kWh");

				// Dimming saving is the share of full-power energy not used: (0.42 - 0.22) / 0.42
				// * 100 = 47.6, truncated to 47. A zero full-power total overrides the result with
				// 0. This value goes only to the CSV export, not to the screen.
				long dimmingKwh = (long) ((totalKwh - totalKwhCombined) / totalKwh * 100);
				if (totalKwh == 0) {
					dimmingKwh = 0;
				}
				// Saving against the compare wattage: (4.0 - 0.22) / 4.0 * 100 = 94.5, truncated
				// to 94. Zero compare energy, as with an entry of 0, overrides the result with 0.
				long comparisonKwh = (long) ((totalKwhToCompare - totalKwhCombined) / totalKwhToCompare * 100);
				if (totalKwhToCompare == 0) {
					comparisonKwh = 0;
				}

				// The shown percentage is clamped to 0 to 100, so using more energy than the
				// compare wattage reads as 0 %.
				stat_kwh_reduction_value
						.setText(comparisonKwh < 0 ? "0 %"
								: comparisonKwh > 100 ? "100 %"
										: Long.toString(comparisonKwh) + " %");
				
				// CO2 and money use the kWh saved against the compare wattage, times 0.689551 and
				// times 0.12, truncated. For example, 3.78 kWh gives 2 kg and € 0. A negative
				// saving shows 0, and a saving above 10,000,000 kWh shows the "A lot" text instead
				// of a number.
				stat_co2_reduction_value
						.setText(((totalKwhToCompare - totalKwhCombined) < 0) ? "0 kg"
								: ((totalKwhToCompare - totalKwhCombined) > 10000000) ? " A lot of kg"
										: Long.toString((long) ((totalKwhToCompare - totalKwhCombined) * 0.689551))
												+ " kg");
				stat_money_reduction_value
						.setText(((totalKwhToCompare - totalKwhCombined) < 0) ? "€ 0"
								: ((totalKwhToCompare - totalKwhCombined) > 10000000) ? "A lot of €"
										: "€ " + Long.toString((long) ((totalKwhToCompare - totalKwhCombined) * 0.12)));

				// Values for the export
				final double combinedKwh = totalKwhCombined;
				// These finals freeze this draw's figures for the export listeners, so the file
				// holds the numbers on screen, not ones computed at click time. Unlike the screen,
				// the CSV's dimming kg and euro columns use the full-power saving, and its compare
				// columns use the compare saving.
				final double uptimeHours = totalUptime;
				final long dimmingPercent = dimmingKwh;
				final double dimmingSavedKwh = totalKwh - totalKwhCombined;
				final int compareWatt = kwhToCompare;
				final long comparePercent = comparisonKwh;
				final double compareSavedKwh = totalKwhToCompare - totalKwhCombined;
				// Each click writes a fresh file. A null result means no directory or a write
				// error and is reported with a toast.
				exportDisk.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						File f = saveOverviewCsv(combinedKwh, uptimeHours,
								dimmingPercent, dimmingSavedKwh, compareWatt,
								comparePercent, compareSavedKwh);
						if (f != null) {
							Toast.makeText(
									activity,
									"Graph details written to "
											+ activity.getStorage().readoutsPathPrefix,
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(activity, "Error. Could not create file",
									Toast.LENGTH_SHORT).show();
						}
					}
				});

				// Email part
				exportEmail.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						File f = saveOverviewCsv(combinedKwh, uptimeHours,
								dimmingPercent, dimmingSavedKwh, compareWatt,
								comparePercent, compareSavedKwh);
						if (f != null) {
							// The file is shared as a content URI, with read permission granted to
							// the receiving app. The message/rfc822 type steers the chooser toward
							// mail apps, and when no app can take the intent, the
							// ActivityNotFoundException becomes a toast.
							Intent i = new Intent(Intent.ACTION_SEND);
							i.setType("message/rfc822");
							i.putExtra(Intent.EXTRA_SUBJECT,
									"[EOS Manager] Statistics Read-out ");
							i.putExtra(
									Intent.EXTRA_TEXT,
									"Attached you will find an Excel-compatible .CSV file.");
							i.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, f));
							i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							try {
								activity.startActivity(Intent.createChooser(i,
										"Send mail..."));
							} catch (ActivityNotFoundException ex) {
								Toast.makeText(activity,
										"There are no email clients installed.",
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(activity, "Error. Could not create file",
									Toast.LENGTH_SHORT).show();
						}
					}
				});

			} else {
				// When any device is missing data, all six values read N/A and both export buttons
				// are rebound to a toast. This replaces listeners that a recycled view may still
				// carry from a complete draw.
				stat_watt_value.setText("N/A");
				stat_uptime_value.setText("N/A");
				stat_kwh_value.setText("N/A");
				stat_kwh_reduction_value.setText("N/A");
				stat_co2_reduction_value.setText("N/A");
				stat_money_reduction_value.setText("N/A");

				exportDisk.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(
								activity,
								"Not all information available. Please get data first.",
								Toast.LENGTH_SHORT).show();
					}
				});
				exportEmail.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(
								activity,
								"Not all information available. Please get data first.",
								Toast.LENGTH_SHORT).show();
					}
				});
			}

			break;
		}

		/*
		 * Graphs of the selected statistic for every device
		 */
		case GRAPH_ITEM: {
			if (convertView == null) {
				result = activity.getLayoutInflater().inflate(
						R.layout.listview_item_graph, parent, false);
			} else {
				result = convertView;
			}
			// Tapping the item refreshes the device values of the selected graph
			LinearLayout buttonLayout = (LinearLayout) result
					.findViewById(R.id.item_layout);
			// Tapping the graph card calls the refresh method for the current selectedGraph, which
			// relabels every device with that statistic.
			buttonLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (selectedGraph == 0) {
						refreshKwhTotal();
					}
					if (selectedGraph == 1) {
						refreshKwhSinceStartup();
					}
					if (selectedGraph == 2) {
						refreshOutputTotal();
					}
					if (selectedGraph == 3) {
						refreshOutputSinceStartup();
					}
					if (selectedGraph == 4) {
						refreshLightTotal();
					}
					if (selectedGraph == 5) {
						refreshLightSinceStartup();
					}
					if (selectedGraph == 6) {
						refreshTemperatureTotal();
					}
					if (selectedGraph == 7) {
						refreshTemperatureSinceStartup();
					}
					if (selectedGraph == 8) {
						refreshPirTotal();
					}
					if (selectedGraph == 9) {
						refreshPirSinceStartup();
					}
				}
			});

			// Clear both chart containers
			RelativeLayout fl = (RelativeLayout) result
					.findViewById(R.id.item_graph_layout);
			// Both chart containers are emptied first because the view may be reused. Graphs 0, 1,
			// 8 and 9 fill only the second container, which leaves the first one empty.
			fl.removeAllViews();

			RelativeLayout fl2 = (RelativeLayout) result
					.findViewById(R.id.item_graph2_layout);
			fl2.removeAllViews();

			final ImageView exportDisk = (ImageView) result
					.findViewById(R.id.graph_export_disk);
			exportDisk.setVisibility(View.VISIBLE);
			final ImageView exportEmail = (ImageView) result
					.findViewById(R.id.graph_export_email);
			exportEmail.setVisibility(View.VISIBLE);

			// Get views for graph spinner
			Spinner graphSpinner = (Spinner) result
					.findViewById(R.id.graph_spinner);

			// The item order must match the selectedGraph numbering used by loadStats, the chart
			// branches, the tap dispatch and saveGraphCsv.
			String[] items = new String[] { "kWh (Total)",
					"kWh (Startup)", "Output % (Total)",
					"Output % (Startup)", "Light Level (Total)",
					"Light Level (Startup)", "Temperature  (Total)",
					"Temperature  (Startup)", "PIR Detections  (Total)",
					"PIR Detections  (Startup)" };

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
					R.layout.spinner_layout, items);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			graphSpinner.setAdapter(adapter);

			// Index 0 is the spinner's default after a new adapter is set, so the selection is set
			// only for other values.
			if (selectedGraph != 0) {
				graphSpinner.setSelection(selectedGraph);
			}

			graphSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent,
						View selectedItemView, int position, long id) {
					// A new selection stores the index and redraws the list, which rebuilds this
					// card with the new chart; nothing is fetched until loadStats runs again. The
					// equality check stops a callback that reports the item already shown, as
					// after the adapter is set on a rebuilt card, from starting another redraw.
					if (position != selectedGraph) {
						selectedGraph = position;
						StatsListAdapter.this.notifyDataSetChanged();
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			// Determine colors
			final int[] colors = activity.getResources().getIntArray(
					R.array.colorsForItems);

			// Creating updatable variables
			final ArrayList<String> deviceIds = new ArrayList<String>();
			// These lists are final so the export listeners can pass them to saveGraphCsv. The
			// branch below fills them in one device order, and the CSV relies on that order.
			final ArrayList<ChartSeries> deviceSeries = new ArrayList<ChartSeries>();
			final ArrayList<String> bucketLabels = new ArrayList<String>();
			final ArrayList<ChartSeries> bucketSeries = new ArrayList<ChartSeries>();

			// Variable to see if any card is missing data
			boolean data = false;

			// GRAPH ////////////////////////////////////////////////////////////////////////////
			/*
			 * Prepare data for graph and build the graph. This part has
			 * multiple sub sections for each graph display. Each graph shares a
			 * minimum amount of code
			 */
			if (selectedGraph == 0) {
				// Colors come from the colorsForItems array in turn and wrap around: with 3
				// colors, five devices get indexes 0, 1, 2, 0, 1. A device missing any input is
				// plotted at 0 and sets data, which later rebinds the export buttons to a toast.
				int colorIndex = 0;

				// Get power consumption (kWh) for each device and add it to the
				// series
				for (Device devData : activity.getEosNetwork().getDeviceStore()
						.getAll()) {

					long output = devData
							.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
					long maxOutput = devData
							.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);
					long totalUptime = devData
							.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
					boolean success;

					if (output == Long.MAX_VALUE || maxOutput == Long.MAX_VALUE
							|| totalUptime == Long.MAX_VALUE) {
						success = false;
					} else {
						// Average output in Watt, including the idle power
						int idleW = 2;
						// This uses double division before adding the idle 2 W, then casts the kWh
						// result to long, so 0.22 kWh plots as 0 and 1.9 kWh as 1.
						double avg_output = ((output * (maxOutput - idleW)) / 100.0) + idleW;
						success = true;
						output = (long) (avg_output * totalUptime / 60.0 / 1000.0);
					}

					if (!success) {
						output = 0;
						data = true;
					}

					ChartSeries item = new ChartSeries();

					// Get colors
					item.colors.add(colors[colorIndex]);

					item.values.add(output);
					deviceIds.add(Long.toString(devData.getId()));
					deviceSeries.add(item);

					colorIndex++;
					if (colorIndex >= colors.length) {
						colorIndex = 0;
					}
				}
				// Add graph properties
				ChartInput chart1 = new ChartInput();
				chart1.xAxisName = "Selected Devices";
				chart1.yAxisName = "Power Consumption (KwH)";
				chart1.labels = deviceIds;
				chart1.series = deviceSeries;

				// draw the graph
				ColumnChartView chartView = ColumnChartFactory.createColumnChart(
						activity, chart1);

				fl2.removeAllViews();
				ViewGroup chartLayout = fl2;
				chartLayout.addView(chartView);
			}

			// Same as graph 0, using the since-startup average output % and the time since
			// startup.
			if (selectedGraph == 1) {
				int colorIndex = 0;

				// Get power consumption (kWh) since startup for each device and
				// add it to the series
				for (Device devData : activity.getEosNetwork().getDeviceStore()
						.getAll()) {

					long output = devData
							.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
					long maxOutput = devData
							.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);
					long startupUptime = devData
							.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
					boolean success;

					if (output == Long.MAX_VALUE || maxOutput == Long.MAX_VALUE
							|| startupUptime == Long.MAX_VALUE) {
						success = false;
					} else {
						// Average output in Watt, including the idle power
						int idleW = 2;
						double avg_output = ((output * (maxOutput - idleW)) / 100.0) + idleW;
						success = true;
						output = (long) (avg_output * startupUptime / 60.0 / 1000.0);
					}

					if (!success) {
						output = 0;
						data = true;
					}

					ChartSeries item = new ChartSeries();

					// Get colors
					item.colors.add(colors[colorIndex]);

					item.values.add(output);
					deviceIds.add(Long.toString(devData.getId()));
					deviceSeries.add(item);

					colorIndex++;
					if (colorIndex >= colors.length) {
						colorIndex = 0;
					}
				}
				// Add graph properties
				ChartInput chart1 = new ChartInput();
				chart1.xAxisName = "Selected Devices";
				chart1.yAxisName = "Power Consumption (KwH)";
				chart1.labels = deviceIds;
				chart1.series = deviceSeries;

				// draw the graph
				ColumnChartView chartView = ColumnChartFactory.createColumnChart(
						activity, chart1);

				fl2.removeAllViews();
				ViewGroup chartLayout = fl2;
				chartLayout.addView(chartView);
			}

			// Two charts: the second container shows each device's average output %, and the first
			// shows twelve bucket series, one per output range, each holding one percentage per
			// device. A device whose total uptime is unread or 0 gets 0 in every bucket, which
			// also avoids dividing by zero.
			if (selectedGraph == 2) {

				// Create one data series per output bucket
				for (int i = 0; i < 12; i++) {
					bucketSeries.add(new ChartSeries());
				}

				// Reset color index
				int colorIndex = 0;

				// Get the output distribution for each device and add it to the
				// series
				for (Device devData : activity.getEosNetwork().getDeviceStore()
						.getAll()) {

					// Get the total uptime for this device
					long totalUptime = devData
							.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
					boolean success;
					if (totalUptime == Long.MAX_VALUE || totalUptime == 0) {
						success = false;
					} else {
						success = true;
					}

					// post is 0 for every index except 0 until the matching key overwrites it. The
					// twelve keys follow the order of the labels added after the loop.
					for (int i = 0; i < 12; i++) {

						// Get the time spent in this bucket
						long post;

						if (i == 0) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
						} else {
							post = 0;
						}
						if (i == 1) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
						}
						if (i == 2) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
						}
						if (i == 3) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
						}
						if (i == 4) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
						}
						if (i == 5) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
						}
						if (i == 6) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
						}
						if (i == 7) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
						}
						if (i == 8) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
						}
						if (i == 9) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
						}
						if (i == 10) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
						}
						if (i == 11) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
						}

						// Calculate %
						if (post == Long.MAX_VALUE || success == false) {
							// Once one bucket is missing, success stays false, so that bucket and
							// every later bucket of the same device are recorded as 0.
							post = 0;
							success = false;
							data = true;
						} else {
							// Time in the bucket divided by the denominator time, as a truncated
							// percentage: 150 of 600 min gives 25.
							post = (long) (((double) post / (double) totalUptime) * 100.0);
						}

						// Specify Colors for this device
						bucketSeries.get(i).colors.add(colors[colorIndex]);

						// Specify values for this device in the series
						bucketSeries.get(i).values.add(post);
					}

					// Create a new series for each device to overlay the
					// buckets
					ChartSeries item = new ChartSeries();

					// Get colors
					item.colors.add(colors[colorIndex]);

					// Average value for this device
					long totalStatOutput = devData
							.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
					// A missing average is plotted as 0 but does not set data, so it alone does
					// not block export.
					if (totalStatOutput == Long.MAX_VALUE) {
						totalStatOutput = 0;
					}

					item.values.add(totalStatOutput);

					// Create this point in the series for this device
					deviceIds.add(Long.toString(devData.getId()));
					deviceSeries.add(item);

					colorIndex++;
					if (colorIndex >= colors.length) {
						colorIndex = 0;
					}
				}

				// Initialize graph properties for device
				ChartInput chart2 = new ChartInput();
				chart2.xAxisName = "Selected Devices";
				chart2.yAxisName = "Average Output (%)";
				chart2.labels = deviceIds;
				chart2.series = deviceSeries;

				// Draw the graph
				ColumnChartView chartView = ColumnChartFactory.createColumnChart(
						activity, chart2);
				fl2.removeAllViews();

				ViewGroup chartLayout = fl2;
				chartLayout.addView(chartView);

				// Initialize graph properties for buckets
				ChartInput chart1 = new ChartInput();
				chart1.xAxisName = "Output (%)";
				chart1.yAxisName = "Percentage of Total Time (%)";
				// Labels are added only after the device loop. Their count of twelve must match
				// the bucket series created above, because saveGraphCsv pairs label j with
				// bucketSeries.get(j).
				bucketLabels.add("0");
				bucketLabels.add("1-10");
				bucketLabels.add("10-20");
				bucketLabels.add("20-30");
				bucketLabels.add("30-40");
				bucketLabels.add("40-50");
				bucketLabels.add("50-60");
				bucketLabels.add("60-70");
				bucketLabels.add("70-80");
				bucketLabels.add("80-90");
				bucketLabels.add("90-100");
				bucketLabels.add("100");
				chart1.labels = bucketLabels;
				chart1.series = bucketSeries;

				// Draw the graph
				chartView = ColumnChartFactory.createColumnChart(
						activity, chart1);

				// The bucket chart goes into the first container, looked up again by id; fl is
				// that same view.
				fl.removeAllViews();
				((ViewGroup) result.findViewById(R.id.item_graph_layout))
						.addView(chartView);
			}

			// Same as graph 2, with the since-startup bucket times divided by the time since
			// startup and the since-startup average output %.
			if (selectedGraph == 3) {

				// Create data series
				for (int i = 0; i < 12; i++) {
					bucketSeries.add(new ChartSeries());
				}

				// Reset color index
				int colorIndex = 0;

				// Get the output distribution since startup for each device and
				// add it to the series
				for (Device devData : activity.getEosNetwork().getDeviceStore()
						.getAll()) {

					// Get the time since startup for this device
					long startupUptime = devData
							.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
					boolean success;
					if (startupUptime == Long.MAX_VALUE || startupUptime == 0) {
						success = false;
					} else {
						success = true;
					}

					for (int i = 0; i < 12; i++) {

						// Get the time spent in this bucket
						long post = 0;

						if (i == 0) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
						}
						if (i == 1) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
						}
						if (i == 2) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
						}
						if (i == 3) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
						}
						if (i == 4) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
						}
						if (i == 5) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
						}
						if (i == 6) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
						}
						if (i == 7) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
						}
						if (i == 8) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
						}
						if (i == 9) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
						}
						if (i == 10) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
						}
						if (i == 11) {
							post = devData
									.getValue(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
						}

						// Calculate %
						if (post == Long.MAX_VALUE || success == false) {
							post = 0;
							success = false;
							data = true;
						} else {
							post = (long) (((double) post / (double) startupUptime) * 100.0);
						}

						// Specify Colors for this device
						bucketSeries.get(i).colors.add(colors[colorIndex]);

						// Specify values for this device in the series
						bucketSeries.get(i).values.add(post);
					}

					// Create a new series for each device to overlay the
					// buckets
					ChartSeries item = new ChartSeries();

					// Get colors
					item.colors.add(colors[colorIndex]);

					// Average value for this device
					long totalStatOutput = devData
							.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
					if (totalStatOutput == Long.MAX_VALUE) {
						totalStatOutput = 0;
					}

					item.values.add(totalStatOutput);

					// Create this point in the series for this device
					deviceIds.add(Long.toString(devData.getId()));
					deviceSeries.add(item);

					colorIndex++;
					if (colorIndex >= colors.length) {
						colorIndex = 0;
					}
				}

				// Initialize graph properties for device
				ChartInput chart2 = new ChartInput();
				chart2.xAxisName = "Selected Devices";
				chart2.yAxisName = "Average Output (%)";
				chart2.labels = deviceIds;
				chart2.series = deviceSeries;

				// Draw the graph
				ColumnChartView chartView = ColumnChartFactory.createColumnChart(
						activity, chart2);
				fl2.removeAllViews();
				ViewGroup chartLayout = fl2;
				chartLayout.addView(chartView);

				// Initialize graph properties for buckets
				ChartInput chart1 = new ChartInput();
				chart1.xAxisName = "Output (%)";
				chart1.yAxisName = "Percentage of Time Since Startup (%)";
				bucketLabels.add("0");
				bucketLabels.add("1-10");
				bucketLabels.add("10-20");
				bucketLabels.add("20-30");
				bucketLabels.add("30-40");
				bucketLabels.add("40-50");
				bucketLabels.add("50-60");
				bucketLabels.add("60-70");
				bucketLabels.add("70-80");
				bucketLabels.add("80-90");
				bucketLabels.add("90-100");
				bucketLabels.add("100");
				chart1.labels = bucketLabels;
				chart1.series = bucketSeries;

				// Draw the graph
				chartView = ColumnChartFactory.createColumnChart(
						activity, chart1);

				fl.removeAllViews();
				((ViewGroup) result.findViewById(R.id.item_graph_layout))
						.addView(chartView);
			}

			// Light level bucket charts: thirteen range series, and a device chart of the average
			// reading converted with ValueConverter.curveToPercent, the same conversion as
			// refreshLightTotal.
			if (selectedGraph == 4) {

				// Create data series
				for (int i = 0; i < 13; i++) {
					bucketSeries.add(new ChartSeries());
				}

				// Reset color index
				int colorIndex = 0;

				// Get the light level distribution for each device and add it to
				// the series
				for (Device devData : activity.getEosNetwork().getDeviceStore()
						.getAll()) {

					// Get the total uptime for this device
					long totalUptime = devData
							.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
					boolean success;
					if (totalUptime == Long.MAX_VALUE || totalUptime == 0) {
						success = false;
					} else {
						success = true;
					}

					for (int i = 0; i < 13; i++) {

						// Get the time spent in this bucket
						long post = 0;

						if (i == 0) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
						}
						if (i == 1) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
						}
						if (i == 2) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
						}
						if (i == 3) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
						}
						if (i == 4) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
						}
						if (i == 5) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
						}
						if (i == 6) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
						}
						if (i == 7) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
						}
						if (i == 8) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
						}
						if (i == 9) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
						}
						if (i == 10) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
						}
						if (i == 11) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
						}
						if (i == 12) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);
						}

						// Calculate %
						if (post == Long.MAX_VALUE || success == false) {
							post = 0;
							success = false;
							data = true;
						} else {
							post = (long) (((double) post / (double) totalUptime) * 100.0);
						}

						// Specify Colors for this device
						bucketSeries.get(i).colors.add(colors[colorIndex]);

						// Specify values for this device in the series
						bucketSeries.get(i).values.add(post);
					}

					// Create a new series for each device to overlay the
					// buckets
					ChartSeries item = new ChartSeries();

					// Get colors
					item.colors.add(colors[colorIndex]);

					// Average value for this device
					long totalStatOutput = devData
							.getValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
					// Conversion applies only to a read value; the unread marker becomes 0
					// directly.
					if (totalStatOutput == Long.MAX_VALUE) {
						totalStatOutput = 0;
					} else {
						totalStatOutput = ValueConverter.curveToPercent(totalStatOutput);
					}

					item.values.add(totalStatOutput);

					// Create this point in the series for this device
					deviceIds.add(Long.toString(devData.getId()));
					deviceSeries.add(item);

					colorIndex++;
					if (colorIndex >= colors.length) {
						colorIndex = 0;
					}
				}

				// Initialize graph properties for device
				ChartInput chart2 = new ChartInput();
				chart2.xAxisName = "Selected Devices";
				chart2.yAxisName = "Average Light";
				chart2.labels = deviceIds;
				chart2.series = deviceSeries;

				// Draw the graph
				ColumnChartView chartView = ColumnChartFactory.createColumnChart(
						activity, chart2);
				fl2.removeAllViews();
				ViewGroup chartLayout = fl2;
				chartLayout.addView(chartView);

				// Initialize graph properties for buckets
				ChartInput chart1 = new ChartInput();
				chart1.xAxisName = "Light level";
				chart1.yAxisName = "Percentage of Total Time (%)";
				// Thirteen labels, one per light bucket key in the loop above, in the same order.
				bucketLabels.add("0-100");
				bucketLabels.add("100-150");
				bucketLabels.add("150-200");
				bucketLabels.add("200-250");
				bucketLabels.add("250-300");
				bucketLabels.add("300-350");
				bucketLabels.add("350-400");
				bucketLabels.add("400-500");
				bucketLabels.add("500-750");
				bucketLabels.add("750-1000");
				bucketLabels.add("1000-2500");
				bucketLabels.add("2500-5000");
				bucketLabels.add("5000+");
				chart1.labels = bucketLabels;
				chart1.series = bucketSeries;

				// Draw the graph
				chartView = ColumnChartFactory.createColumnChart(
						activity, chart1);

				fl.removeAllViews();
				((ViewGroup) result.findViewById(R.id.item_graph_layout))
						.addView(chartView);
			}

			// Same as graph 4, with the since-startup bucket times, time since startup and
			// since-startup average.
			if (selectedGraph == 5) {

				// Create data series
				for (int i = 0; i < 13; i++) {
					bucketSeries.add(new ChartSeries());
				}

				// Reset color index
				int colorIndex = 0;

				// Get the light level distribution since startup for each device
				// and add it to the series
				for (Device devData : activity.getEosNetwork().getDeviceStore()
						.getAll()) {

					// Get the time since startup for this device
					long startupUptime = devData
							.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
					boolean success;
					if (startupUptime == Long.MAX_VALUE || startupUptime == 0) {
						success = false;
					} else {
						success = true;
					}

					for (int i = 0; i < 13; i++) {

						// Get the time spent in this bucket
						long post = 0;

						if (i == 0) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
						}
						if (i == 1) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
						}
						if (i == 2) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
						}
						if (i == 3) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
						}
						if (i == 4) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
						}
						if (i == 5) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
						}
						if (i == 6) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
						}
						if (i == 7) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
						}
						if (i == 8) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
						}
						if (i == 9) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
						}
						if (i == 10) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
						}
						if (i == 11) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
						}
						if (i == 12) {
							post = devData
									.getValue(StatKey.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);
						}

						if (post == Long.MAX_VALUE || success == false) {
							post = 0;
							success = false;
							data = true;
						} else {
							post = (long) (((double) post / (double) startupUptime) * 100.0);
						}

						// Specify Colors for this device
						bucketSeries.get(i).colors.add(colors[colorIndex]);

						// Specify values for this device in the series
						bucketSeries.get(i).values.add(post);
					}

					// Create a new series for each device to overlay the
					// buckets
					ChartSeries item = new ChartSeries();

					// Get colors
					item.colors.add(colors[colorIndex]);

					// Average value for this device
					long totalStatOutput = devData
							.getValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
					if (totalStatOutput == Long.MAX_VALUE) {
						totalStatOutput = 0;
					} else {
						totalStatOutput = ValueConverter.curveToPercent(totalStatOutput);
					}

					item.values.add(totalStatOutput);

					// Create this point in the series for this device
					deviceIds.add(Long.toString(devData.getId()));
					deviceSeries.add(item);

					colorIndex++;
					if (colorIndex >= colors.length) {
						colorIndex = 0;
					}
				}

				// Initialize graph properties for device
				ChartInput chart2 = new ChartInput();
				chart2.xAxisName = "Selected Devices";
				chart2.yAxisName = "Average Light";
				chart2.labels = deviceIds;
				chart2.series = deviceSeries;

				// Draw the graph
				ColumnChartView chartView = ColumnChartFactory.createColumnChart(
						activity, chart2);
				fl2.removeAllViews();
				ViewGroup chartLayout = fl2;
				chartLayout.addView(chartView);

				// Initialize graph properties for buckets
				ChartInput chart1 = new ChartInput();
				chart1.xAxisName = "Light level";
				chart1.yAxisName = "Percentage of Time Since Startup (%)";
				bucketLabels.add("0-100");
				bucketLabels.add("100-150");
				bucketLabels.add("150-200");
				bucketLabels.add("200-250");
				bucketLabels.add("250-300");
				bucketLabels.add("300-350");
				bucketLabels.add("350-400");
				bucketLabels.add("400-500");
				bucketLabels.add("500-750");
				bucketLabels.add("750-1000");
				bucketLabels.add("1000-2500");
				bucketLabels.add("2500-5000");
				bucketLabels.add("5000+");
				chart1.labels = bucketLabels;
				chart1.series = bucketSeries;

				// Draw the graph
				chartView = ColumnChartFactory.createColumnChart(
						activity, chart1);

				fl.removeAllViews();
				((ViewGroup) result.findViewById(R.id.item_graph_layout))
						.addView(chartView);
			}

			// Temperature bucket charts: fifteen range series, and a device chart of the average
			// reading converted with ValueConverter.rawToPercent.
			if (selectedGraph == 6) {

				// Create data series
				for (int i = 0; i < 15; i++) {
					bucketSeries.add(new ChartSeries());
				}

				// Reset color index
				int colorIndex = 0;

				// Get temperature (Celcius) for each device and add it to the
				// series
				for (Device devData : activity.getEosNetwork().getDeviceStore()
						.getAll()) {

					// Get the total uptime for this device
					long totalUptime = devData
							.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
					boolean success;
					if (totalUptime == Long.MAX_VALUE || totalUptime == 0) {
						success = false;
					} else {
						success = true;
					}

					for (int i = 0; i < 15; i++) {

						// Get the time spent in this bucket
						long post = 0;

						if (i == 0) {
							post = devData
									.getValue(StatKey.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN);
						}
						if (i == 1) {
							post = devData
									.getValue(StatKey.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN);
						}
						if (i == 2) {
							post = devData
									.getValue(StatKey.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN);
						}
						if (i == 3) {
							post = devData
									.getValue(StatKey.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN);
						}
						if (i == 4) {
							post = devData
									.getValue(StatKey.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN);
						}
						if (i == 5) {
							post = devData
									.getValue(StatKey.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN);
						}
						if (i == 6) {
							post = devData
									.getValue(StatKey.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN);
						}
						if (i == 7) {
							post = devData
									.getValue(StatKey.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN);
						}
						if (i == 8) {
							post = devData
									.getValue(StatKey.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN);
						}
						if (i == 9) {
							post = devData
									.getValue(StatKey.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN);
						}
						if (i == 10) {
							post = devData
									.getValue(StatKey.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN);
						}
						if (i == 11) {
							post = devData
									.getValue(StatKey.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN);
						}
						if (i == 12) {
							post = devData
									.getValue(StatKey.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN);
						}
						if (i == 13) {
							post = devData
									.getValue(StatKey.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN);
						}
						if (i == 14) {
							post = devData
									.getValue(StatKey.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN);
						}

						// Calculate %
						if (post == Long.MAX_VALUE || success == false) {
							post = 0;
							success = false;
							data = true;
						} else {
							post = (long) (((double) post / (double) totalUptime) * 100.0);
						}

						// Specify Colors for this device
						bucketSeries.get(i).colors.add(colors[colorIndex]);

						// Specify values for this device in the series
						bucketSeries.get(i).values.add(post);
					}

					// Create a new series for each device to overlay the
					// buckets
					ChartSeries item = new ChartSeries();

					// Get colors
					item.colors.add(colors[colorIndex]);

					// Average value for this device
					long totalStatOutput = devData
							.getValue(StatKey.STAT_AVERAGE_LLTEMP_ADC_TOTAL);
					if (totalStatOutput == Long.MAX_VALUE) {
						totalStatOutput = 0;
					} else {
						totalStatOutput = ValueConverter.rawToPercent(totalStatOutput);
					}

					item.values.add(totalStatOutput);

					// Create this point in the series for this device
					deviceIds.add(Long.toString(devData.getId()));
					deviceSeries.add(item);

					colorIndex++;
					if (colorIndex >= colors.length) {
						colorIndex = 0;
					}
				}

				// Initialize graph properties for device
				ChartInput chart2 = new ChartInput();
				chart2.xAxisName = "Selected Devices";
				chart2.yAxisName = "Average Temperature (Celcius)";
				chart2.labels = deviceIds;
				chart2.series = deviceSeries;

				// Draw the graph
				ColumnChartView chartView = ColumnChartFactory.createColumnChart(
						activity, chart2);
				fl2.removeAllViews();
				ViewGroup chartLayout = fl2;
				chartLayout.addView(chartView);

				// Initialize graph properties for buckets
				ChartInput chart1 = new ChartInput();
				chart1.xAxisName = "Temperature (Celcius)";
				chart1.yAxisName = "Percentage of Total Time (%)";
				// Fifteen labels matching the fifteen temperature keys in loop order, which
				// saveGraphCsv writes as column headers.
				bucketLabels.add("-30-");
				bucketLabels.add("-30 - -20");
				bucketLabels.add("-20 - -10");
				bucketLabels.add("-10 - 0");
				bucketLabels.add("0 - 10");
				bucketLabels.add("10 - 20");
				bucketLabels.add("20 - 30");
				bucketLabels.add("30 - 40");
				bucketLabels.add("40 - 50");
				bucketLabels.add("50 - 60");
				bucketLabels.add("60 - 70");
				bucketLabels.add("70 - 80");
				bucketLabels.add("80 - 90");
				bucketLabels.add("90 - 100");
				bucketLabels.add("100+");
				chart1.labels = bucketLabels;
				chart1.series = bucketSeries;

				// Draw the graph
				chartView = ColumnChartFactory.createColumnChart(
						activity, chart1);

				fl.removeAllViews();
				((ViewGroup) result.findViewById(R.id.item_graph_layout))
						.addView(chartView);
			}

			// Same as graph 6, with the since-startup bucket times, time since startup and
			// since-startup average.
			if (selectedGraph == 7) {

				// Create data series
				for (int i = 0; i < 15; i++) {
					bucketSeries.add(new ChartSeries());
				}

				// Reset color index
				int colorIndex = 0;

				// Get temperature (Celcius) since startup for each device and add
				// it to the series
				for (Device devData : activity.getEosNetwork().getDeviceStore()
						.getAll()) {

					// Get the time since startup for this device
					long startupUptime = devData
							.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
					boolean success;
					if (startupUptime == Long.MAX_VALUE || startupUptime == 0) {
						success = false;
					} else {
						success = true;
					}

					for (int i = 0; i < 15; i++) {

						// Get the time spent in this bucket
						long post = 0;

						if (i == 0) {
							post = devData
									.getValue(StatKey.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN);
						}
						if (i == 1) {
							post = devData
									.getValue(StatKey.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN);
						}
						if (i == 2) {
							post = devData
									.getValue(StatKey.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN);
						}
						if (i == 3) {
							post = devData
									.getValue(StatKey.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN);
						}
						if (i == 4) {
							post = devData
									.getValue(StatKey.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN);
						}
						if (i == 5) {
							post = devData
									.getValue(StatKey.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN);
						}
						if (i == 6) {
							post = devData
									.getValue(StatKey.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN);
						}
						if (i == 7) {
							post = devData
									.getValue(StatKey.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN);
						}
						if (i == 8) {
							post = devData
									.getValue(StatKey.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN);
						}
						if (i == 9) {
							post = devData
									.getValue(StatKey.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN);
						}
						if (i == 10) {
							post = devData
									.getValue(StatKey.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN);
						}
						if (i == 11) {
							post = devData
									.getValue(StatKey.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN);
						}
						if (i == 12) {
							post = devData
									.getValue(StatKey.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN);
						}
						if (i == 13) {
							post = devData
									.getValue(StatKey.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN);
						}
						if (i == 14) {
							post = devData
									.getValue(StatKey.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN);
						}

						// Calculate %
						if (post == Long.MAX_VALUE || success == false) {
							post = 0;
							success = false;
							data = true;
						} else {
							post = (long) (((double) post / (double) startupUptime) * 100.0);
						}

						// Specify Colors for this device
						bucketSeries.get(i).colors.add(colors[colorIndex]);

						// Specify values for this device in the series
						bucketSeries.get(i).values.add(post);
					}

					// Create a new series for each device to overlay the
					// buckets
					ChartSeries item = new ChartSeries();

					// Get colors
					item.colors.add(colors[colorIndex]);

					// Average value for this device
					long totalStatOutput = devData
							.getValue(StatKey.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP);
					if (totalStatOutput == Long.MAX_VALUE) {
						totalStatOutput = 0;
					} else {
						totalStatOutput = ValueConverter.rawToPercent(totalStatOutput);
					}

					item.values.add(totalStatOutput);

					// Create this point in the series for this device
					deviceIds.add(Long.toString(devData.getId()));
					deviceSeries.add(item);

					colorIndex++;
					if (colorIndex >= colors.length) {
						colorIndex = 0;
					}
				}

				// Initialize graph properties for device
				ChartInput chart2 = new ChartInput();
				chart2.xAxisName = "Selected Devices";
				chart2.yAxisName = "Average Temperature (Celcius)";
				chart2.labels = deviceIds;
				chart2.series = deviceSeries;

				// Draw the graph
				ColumnChartView chartView = ColumnChartFactory.createColumnChart(
						activity, chart2);
				fl2.removeAllViews();
				ViewGroup chartLayout = fl2;
				chartLayout.addView(chartView);

				// Initialize graph properties for buckets
				ChartInput chart1 = new ChartInput();
				chart1.xAxisName = "Temperature (Celcius)";
				chart1.yAxisName = "Percentage of Time Since Startup (%)";
				bucketLabels.add("-30-");
				bucketLabels.add("-30 - -20");
				bucketLabels.add("-20 - -10");
				bucketLabels.add("-10 - 0");
				bucketLabels.add("0 - 10");
				bucketLabels.add("10 - 20");
				bucketLabels.add("20 - 30");
				bucketLabels.add("30 - 40");
				bucketLabels.add("40 - 50");
				bucketLabels.add("50 - 60");
				bucketLabels.add("60 - 70");
				bucketLabels.add("70 - 80");
				bucketLabels.add("80 - 90");
				bucketLabels.add("90 - 100");
				bucketLabels.add("100+");
				chart1.labels = bucketLabels;
				chart1.series = bucketSeries;

				// Draw the graph
				chartView = ColumnChartFactory.createColumnChart(
						activity, chart1);

				fl.removeAllViews();
				((ViewGroup) result.findViewById(R.id.item_graph_layout))
						.addView(chartView);
			}

			// A single chart of detection counts per device in the second container. bucketLabels
			// and bucketSeries stay empty, which matches what saveGraphCsv reads for this graph.
			if (selectedGraph == 8) {
				// Only shows the total PIR detections of each device
				int colorIndex = 0;

				// Get PIR detections for each device and add them to the
				// series
				for (Device devData : activity.getEosNetwork().getDeviceStore()
						.getAll()) {

					// Get the total PIR detections for this device
					long pir = devData
							.getValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

					if (pir == Long.MAX_VALUE) {
						pir = 0;
						data = true;
					}

					ChartSeries item = new ChartSeries();

					// Get colors
					item.colors.add(colors[colorIndex]);

					item.values.add(pir);
					deviceIds.add(Long.toString(devData.getId()));
					deviceSeries.add(item);

					colorIndex++;
					if (colorIndex >= colors.length) {
						colorIndex = 0;
					}
				}
				// Add graph properties
				ChartInput chart1 = new ChartInput();
				chart1.xAxisName = "Selected Devices";
				chart1.yAxisName = "PIR Detections (x)";
				chart1.labels = deviceIds;
				chart1.series = deviceSeries;

				// draw the graph
				ColumnChartView chartView = ColumnChartFactory.createColumnChart(
						activity, chart1);

				fl2.removeAllViews();
				ViewGroup chartLayout = fl2;
				chartLayout.addView(chartView);
			}

			// Same as graph 8, using the since-startup detection count.
			if (selectedGraph == 9) {
				// Only shows the PIR detections since startup of each device
				int colorIndex = 0;

				// Get PIR detections for each device and add them to the
				// series
				for (Device devData : activity.getEosNetwork().getDeviceStore()
						.getAll()) {

					// Get the PIR detections since startup for this device
					long pir = devData
							.getValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

					if (pir == Long.MAX_VALUE) {
						pir = 0;
						data = true;
					}

					ChartSeries item = new ChartSeries();

					// Get colors
					item.colors.add(colors[colorIndex]);

					item.values.add(pir);
					deviceIds.add(Long.toString(devData.getId()));
					deviceSeries.add(item);

					colorIndex++;
					if (colorIndex >= colors.length) {
						colorIndex = 0;
					}
				}
				// Add graph properties
				ChartInput chart1 = new ChartInput();
				chart1.xAxisName = "Selected Devices";
				chart1.yAxisName = "PIR Detections (x)";
				chart1.labels = deviceIds;
				chart1.series = deviceSeries;

				// draw the graph
				ColumnChartView chartView = ColumnChartFactory.createColumnChart(
						activity, chart1);

				fl2.removeAllViews();
				ViewGroup chartLayout = fl2;
				chartLayout.addView(chartView);
			}
			/*
			 * 
			 * SAVE BUTTONS
			 */
			// Export is only possible when all data is available
			if (data) {
				// Both buttons are rebound on every draw, so a reused card never exports lists
				// from an earlier draw.
				exportDisk.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(
								activity,
								"Not all information available. Please get data first.",
								Toast.LENGTH_SHORT).show();
					}
				});
				exportEmail.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(
								activity,
								"Not all information available. Please get data first.",
								Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				// Let the user write to disk
				exportDisk.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// selectedGraph is read at click time, while the lists were built in this
						// draw. A spinner change calls notifyDataSetChanged, which redraws the
						// card and rebinds these listeners with lists for the new selection.
						File f = saveGraphCsv(selectedGraph, deviceIds,
								deviceSeries, bucketLabels, bucketSeries);
						if (f != null) {
							Toast.makeText(
									activity,
									"Graph details written to "
											+ activity.getStorage().readoutsPathPrefix,
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(activity, "Error. Could not create file",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
				// Send mail
				exportEmail.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same sharing steps as the overview export, with the graph CSV as the
						// attachment.
						File f = saveGraphCsv(selectedGraph, deviceIds,
								deviceSeries, bucketLabels, bucketSeries);
						if (f != null) {
							Intent i = new Intent(Intent.ACTION_SEND);
							i.setType("message/rfc822");
							i.putExtra(Intent.EXTRA_SUBJECT,
									"[EOS Manager] Statistics Read-out ");
							i.putExtra(
									Intent.EXTRA_TEXT,
									"Attached you will find an Excel-compatible .CSV file.");
							i.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, f));
							i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							try {
								activity.startActivity(Intent.createChooser(i,
										"Send mail..."));
							} catch (ActivityNotFoundException ex) {
								Toast.makeText(activity,
										"There are no email clients installed.",
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(activity, "Error. Could not create file",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
			break;
		}
		}
		return result;
	}

	/**
	 * Does nothing; a running sync is not stopped here.
	 */
	@Override
	public void onPause() {
	}

	/*
	 * Forwards the sync events to the listener of this adapter
	 */
	private SyncManager.Listener deviceListener = new SyncManager.Listener() {

		// Progress and per-device completion are ignored; only the end states below are passed on.
		@Override
		public void onProgress(int progress) {

		}

		@Override
		public void onItemDone(Device device, int fetchId) {

		}

		@Override
		public void onFailed(ArrayList<Long> errors) {
			// listener is not declared in this class. Each forward checks it for null before
			// calling, so events arriving with no listener set are dropped.
			if (listener != null) {
				listener.onFailed(errors);
			}
		}

		@Override
		public void onCancelled() {
			if (listener != null) {
				listener.onCancelled();
			}
		}

		@Override
		public void onFinished() {
			if (listener != null) {
				listener.onFinished();
			}
		}

		@Override
		public void onIdle() {
			if (listener != null) {
				listener.onIdle();
			}
		}
	};

	/**
	 * Observers see only the first two rows, the Overview header and the overview. Every other
	 * level sees all four rows, including the graph card.
	 */
	@Override
	public int getCount() {
		return (activity.getUserInfo().level
				== UserLevel.OBSERVER) ? 2 : rowKeys.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * One view type per position, matching the four types reported by getViewTypeCount, so reuse
	 * never hands a view built for one row to another.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return rowKeys.length;
	}

	/**
	 * Fixed false: nothing in this adapter is tracked as changed.
	 */
	@Override
	public boolean hasChanges() {
		return false;
	}

	/**
	 * Every row is enabled, headers included, so taps reach any row.
	 */
	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

}
