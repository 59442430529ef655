/*
 * Builds a statistics screen of up to four rows: an Overview header and row that totals estimated
 * energy use across all devices and compares it with a wattage the user types in, then a Graphs
 * header and row whose spinner picks one of six chart views. The spinner index in selectedGraph
 * links the parts. loadStats uses it to choose which device parameters to request, getView uses it
 * to build the charts, the show button uses it to pick a refresh method that writes per-device
 * text onto each Device, and the export icons use it to pick a CSV layout. Values arrive on each
 * Device through the stats reader, and Long.MAX_VALUE is treated everywhere as a value not yet
 * read. Exports go to the readouts directory as semicolon-separated files, which are either saved
 * or attached to a mail chooser.
 */
package com.bellavex.eosmanager.manager.menu.items;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device.values2.FallbackStatCode;
import com.bellavex.eosmanager.eos.device.values2.InfoParameter;
import com.bellavex.eosmanager.eos.device5.Capability;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.packages.ConfigSupport;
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
 * Row positions and row types are fixed, so the adapter keeps no per-row data. Each getView call
 * rebuilds a row's content from the current device list and attaches new click listeners that
 * capture the figures computed in that same call.
 */
public class StatsListAdapter extends BaseListAdapter {

	/**
	 * Index into the spinner items at 609. Valid values are 0 to 5. The same index chooses the
	 * parameters read in loadStats, the chart built in getView, the refresh method run by the show
	 * button, and the CSV layout in writeGraphCsv, where 4 and 5 are layouts 6 and 7. All four
	 * must agree.
	 */
	int selectedGraph = 0;

	/**
	 * The three kinds of row content. Position 0 and position 2 are both headers and differ only
	 * in the text set in getView.
	 */
	private enum RowType {
		HEADER_ITEM, OVERVIEW_ITEM, GRAPH_ITEM
	}

	private EosManagerMainActivity activity = null;
	private ArrayList<Device> devices = new ArrayList<Device>();
	/**
	 * Indexed directly by list position in getView, so positions 0 to 3 map to header, overview,
	 * header, graph. getCount must never return more than this array's length.
	 */
	private RowType[] rowTypes;
	/**
	 * Only the length of this array, 4, is used. It sets the row count in getCount and the
	 * view-type count in getViewTypeCount.
	 */
	private FallbackStatCode[] slots;

	/**
	 * The activity supplies the user level, the device network, storage paths, the layout inflater
	 * and the fragment manager used by every other method. It must be non-null because the
	 * constructor reads its user info straight away.
	 */
	public StatsListAdapter(EosManagerMainActivity activity) {
		this.activity = activity;

		this.rowTypes = new RowType[] { RowType.HEADER_ITEM, RowType.OVERVIEW_ITEM, RowType.HEADER_ITEM, RowType.GRAPH_ITEM };
		this.slots = new FallbackStatCode[] { null, null, null, null };
		boolean[] showAdvancedFunctions = { false, false, false, false };

		if (this.activity.getUserInfo().level == UserLevel.BEVER) {
			showAdvancedFunctions = new boolean[] { true, true, true, false, false };
		}
	}

	/**
	 * Together with getItemViewType returning the position, this gives each of the four rows its
	 * own view type. A recycled convertView therefore always comes from the same position, which
	 * getView relies on when it sets header text only at inflation.
	 */
	@Override
	public int getViewTypeCount() {
		return slots.length;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	/**
	 * Reading is tracked through listener, so this adapter always reports that it is not
	 * loading.
	 */
	@Override
	public boolean isLoading() {
		return false;
	}

	@Override
	public void loadStats(boolean invalidateCache) {
		// Any level whose ordinal is below OBSERVER is refused with a toast, and nothing is
		// requested. OBSERVER and every level ordered after it may read.
		if (activity.getUserInfo().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
			Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
			return;
		}
		// Every branch begins with the same four parameters: average output percent total, total
		// uptime, maximum output power and average output kWh total. The overview row can
		// therefore be computed whichever graph is selected. If selectedGraph is outside 0 to 5,
		// only an empty list is passed on.
		ArrayList<EosParameter> stats = new ArrayList<EosParameter>();

		if (selectedGraph == 0) {
			stats.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			stats.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			stats.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
			stats.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
		}
		if (selectedGraph == 1) {
			stats.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			stats.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			stats.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
			stats.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			// The startup variants add time since startup and the average output since startup,
			// which are the inputs refreshKwhSinceStartup and the startup charts read.
			stats.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
		}
		if (selectedGraph == 2) {
			stats.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			stats.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			stats.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
			stats.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			// These twelve output-percent bins, in this order, are the ones getView reads for
			// graph 2 and labels from "0" to "100".
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);

		}
		if (selectedGraph == 3) {
			stats.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			stats.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			stats.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
			stats.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			stats.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);

		}
		if (selectedGraph == 4) {
			stats.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			stats.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			stats.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
			stats.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			// These bins are the ones getView reads for graph 4, from below minus thirty up to
			// above one hundred, plus the average temperature used for the per-device chart.
			stats.add(FallbackStatCode.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_0_10_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_10_20_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_20_30_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_30_40_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_30_40_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_40_50_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_50_60_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_60_70_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_70_80_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_80_90_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_90_100_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);
			stats.add(FallbackStatCode.STAT_AVERAGE_TEMP_CELCIUS_TOTAL);
		}
		if (selectedGraph == 5) {
			stats.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			stats.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			stats.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
			stats.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			stats.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);

			stats.add(FallbackStatCode.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);
			stats.add(FallbackStatCode.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP);
		}

		// Stats are requested for this.devices, which holds the list captured by the most recent
		// getView call. Before any row has been drawn, that list is the empty list set at
		// construction. invalidateCache is passed through unchanged, and progress is reported
		// through statsCallback.
		activity.getEosNetwork().getStatsReader().readStats(devices, stats, activity, activity.getEosNetwork(), statsCallback, invalidateCache);
	}

	/**
	 * Forwards only start, finish, stop and unknown-device events, and only when a listener
	 * is set. Per-device progress and the device count are ignored.
	 */
	private SyncManager.Listener statsCallback = new SyncManager.Listener() {
		@Override
		public void onProgress(int numDevices) {
		}

		@Override
		public void onItemDone(Device d, int progress) {
		}

		@Override
		public void onFailed(ArrayList<Long> unknownDevices) {
			// The list holds the ids the reader could not match to a device. It is passed to the
			// listener as it is.
			if (listener != null) {
				listener.onFailed(unknownDevices);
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

		@Override
		public void onCancelled() {
			if (listener != null) {
				listener.onCancelled();
			}
		}
	};

	@Override
	public void onStatsLoaded() {
	}

	/**
	 * getView calls this whenever the network's device list no longer equals the captured one. It
	 * does nothing here, so a changed list only takes effect when rows are redrawn.
	 */
	@Override
	public void onDevicesChanged() {
	}

	@Override
	public int getSectionCount() {
		// The adapter reports no sections. The headers are ordinary rows, not sections.
		int count = 0;
		return count;
	}

	/**
	 * Normally returns 4. It returns 2, which keeps only the Overview header and row, either for
	 * OBSERVER users or when any device lacks the EXT_STATS capability and the user is not BEVER.
	 * With no devices the loop does nothing and the level alone decides.
	 */
	@Override
	public int getCount() {
		int count = slots.length;
		UserLevel level = activity.getUserInfo().level;

		if (level == UserLevel.OBSERVER) {
			count = 2;
		}

		ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
		// The first unsupported device is enough to hide the graph rows, so the loop stops there.
		for (Device device : devices) {
			if (!ConfigSupport.isFeatureSupported(device, Capability.EXT_STATS) && level != UserLevel.BEVER) {
				count = 2;
				break;
			}
		}

		return count;
	}

	@Override
	public Object getItem(int position) {
		// Rows carry no model object, so the position itself serves as both item and id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type. See getViewTypeCount.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The captured list is compared by equals before it is replaced. Whether a list holding
		// the same Device objects counts as equal depends on Device's equals.
		ArrayList<Device> newDevices = activity.getEosNetwork().getDeviceList().getDevices();
		if (this.devices == null || !this.devices.equals(newDevices)) {
			onDevicesChanged();
		}
		this.devices = newDevices;

		View view = convertView;
		RowType rowType = rowTypes[position];
		switch (rowType) {
			case HEADER_ITEM:
				// The header text is set only when a view is inflated. Because each position has
				// its own view type, a recycled header view already holds the right text for its
				// position. Position 2 shows "Graphs" and position 0 shows "Overview".
				if (view == null) {
					view = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
					TextView section_header = (TextView) view.findViewById(R.id.lv_item_header);
					String text = "";
					if (position == 2) {
						text = "Graphs";
					} else if (position == 0) {
						text = "Overview";
					}
					section_header.setText(text);
				}
				break;
			case OVERVIEW_ITEM: {

				// The overview totals are recomputed from the current device values on every bind,
				// so a redraw after a stats read shows the new figures.
				if (view == null) {
					view = activity.getLayoutInflater().inflate(R.layout.listview_item_stats, parent, false);
				}

				RelativeLayout item = (RelativeLayout) view.findViewById(R.id.item_layout);
				// Tapping anywhere on the overview row writes the total-kWh figure onto every
				// device view, the same as the show button does when graph 0 is selected.
				item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						refreshKwhTotal();
					}
				});
				int wattCompare = 0;
				EditText editText_kwh_compare = (EditText) view.findViewById(R.id.stat_kwh_compare_edit);
				// The comparison wattage is read from the EditText in this row, so text the user
				// typed survives redraws as long as the view is recycled.
				try {
					String edit_kwh_compare_string = editText_kwh_compare.getText().toString();
					wattCompare = Integer.parseInt(edit_kwh_compare_string);
				} catch (NumberFormatException exception) {
					// Empty text, non-numeric text or a number beyond int range falls back to 400
					// W. The field is rewritten to "400", so the next bind parses cleanly and
					// shows no second toast.
					wattCompare = 400;
					editText_kwh_compare.setText("400");
					exception.printStackTrace();
					Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
				}
				ImageView stat_watt_image = (ImageView) view.findViewById(R.id.stat_watt_image);
				ImageView stat_uptime_image = (ImageView) view.findViewById(R.id.stat_uptime_image);
				ImageView stat_kwh_reduction_image = (ImageView) view.findViewById(R.id.stat_kwh_reduction_image);
				ImageView stat_c02_reduction_image = (ImageView) view.findViewById(R.id.stat_c02_reduction_image);
				ImageView stat_money_reduction_image = (ImageView) view.findViewById(R.id.stat_money_reduction_image);

				ImageView image_disk = (ImageView) view.findViewById(R.id.graph_export_disk);
				image_disk.setVisibility(View.VISIBLE);
				ImageView image_email = (ImageView) view.findViewById(R.id.graph_export_email);
				image_email.setVisibility(View.VISIBLE);

				stat_watt_image.setImageResource(R.drawable.total_kwh);
				stat_uptime_image.setImageResource(R.drawable.total_uptime);
				stat_kwh_reduction_image.setImageResource(R.drawable.kwh_reduction);
				stat_c02_reduction_image.setImageResource(R.drawable.co2_reduction);
				stat_money_reduction_image.setImageResource(R.drawable.money_reduction);

				TextView approx_watt = (TextView) view.findViewById(R.id.stat_watt_value);
				TextView approx_uptime = (TextView) view.findViewById(R.id.stat_uptime_value);
				TextView approx_kwh_total = (TextView) view.findViewById(R.id.stat_kwh_value);
				TextView approx_kwh_reduction = (TextView) view.findViewById(R.id.stat_kwh_reduction_value);
				TextView approx_c02_reduction = (TextView) view.findViewById(R.id.stat_c02_reduction_value);
				TextView approx_money_reduction = (TextView) view.findViewById(R.id.stat_money_reduction_value);
				// The totals sum over every device. The first device missing any of the three
				// inputs stops the loop and turns every figure into N/A, so partial sums are never
				// shown.
				ArrayList<Device> devs = activity.getEosNetwork().getDeviceList().getDevices();
				double TOTAL_KWH = 0.0;
				double TOTAL_UPTIME = 0.0;
				double TOTAL_KWH_IF_BRIGHT = 0.0;
				double TOTAL_KWH_AGAINST_COMPARE = 0.0;
				boolean devicesMissingStats = false;
				for (int i = 0; i < devs.size(); i++) {
					Device dev = devs.get(i);
					long uptime = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
					long max_power = dev.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
					long output_percent = dev.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
					if (output_percent == Long.MAX_VALUE || uptime == Long.MAX_VALUE || max_power == Long.MAX_VALUE) {
						devicesMissingStats = true;
						break;
					}
					// Estimated power draw in W from the average output percentage
					double power_draw_now = ((((double) max_power - 2.0) * output_percent / 100.0) + 2.0);

					// Uptime arrives in minutes and is summed in hours. For example, 600 min adds
					// 10.0 h.
					TOTAL_UPTIME += uptime / 60.0;
					TOTAL_KWH += (power_draw_now / 1000.0) * uptime / 60.0;
					// Energy the device would use at full power for the same time. For 102 W over
					// 10 h this adds 1.02 kWh.
					TOTAL_KWH_IF_BRIGHT += ((max_power / 1000.0)) * (uptime / 60.0);
					double wattAlways = wattCompare;
					// Energy the typed wattage would use over each device's uptime. For 400 W over
					// 10 h this adds 4.0 kWh per device.
					TOTAL_KWH_AGAINST_COMPARE += ((wattAlways / 1000.0)) * (uptime / 60.0);

				}
				if (!devicesMissingStats) {
					// The combined average is total kWh over total hours, times 1000. For one
					// device at 102 W maximum and 50 % average for 600 min, the draw is (100 × 50
					// / 100) + 2 = 52 W, TOTAL_KWH is 0.52 and TOTAL_UPTIME is 10, so the row
					// shows "52.0 W".
					approx_watt.setText(String.format("%.1f", (TOTAL_KWH / TOTAL_UPTIME) * 1000.0) + " W");
					approx_uptime.setText(String.format("%.1f", TOTAL_UPTIME) + " h");
					approx_kwh_total.setText("=  " + String.format("%.1f", TOTAL_KWH) + " kWh");

					double TOTAL_BRIGHT_DARK_DIFF = (TOTAL_KWH_IF_BRIGHT - TOTAL_KWH);
					// Saving against full power. It is not shown in the row and goes only into the
					// overview CSV. For the example above, (1.02 − 0.52) / 1.02 × 100 = 49.0,
					// truncated to 49. The zero check avoids dividing by zero when every maximum
					// power or uptime is 0.
					long percent_saved = TOTAL_KWH_IF_BRIGHT == 0.0 ? 0 : (long) ((TOTAL_BRIGHT_DARK_DIFF / TOTAL_KWH_IF_BRIGHT) * 100.0);

					double AGAINST_COMPARE_KWH = (TOTAL_KWH_AGAINST_COMPARE - TOTAL_KWH);
					// Saving against the typed wattage. In the example, (4.0 − 0.52) / 4.0 × 100 =
					// 87. This becomes negative when the devices use more than the comparison
					// wattage would.
					long percent_against_compare = TOTAL_KWH_AGAINST_COMPARE == 0.0 ? 0 : (long) ((AGAINST_COMPARE_KWH / TOTAL_KWH_AGAINST_COMPARE) * 100.0);
					// Only the displayed value is clamped to 0..100
					approx_kwh_reduction.setText(percent_against_compare < 0 ? "0 %"
							: percent_against_compare > 100 ? "100 %" : Long.toString(percent_against_compare) + " %");

					// Negative savings show zero, and savings above ten million kWh show a fixed
					// text. Only values between those limits are converted into kilograms and
					// euros.
					if (AGAINST_COMPARE_KWH < 0.0) {
						approx_c02_reduction.setText("0 kg");
						approx_money_reduction.setText("€ " + "0");
					} else if (AGAINST_COMPARE_KWH > 10000000.0) {
						approx_c02_reduction.setText(" A lot of kg");
						approx_money_reduction.setText("A lot of €");
					} else {
						// Kilograms of CO2 per kWh saved. In the example, 3.48 kWh × 0.689551 =
						// 2.39, truncated to "2 kg". At 0.12 € per kWh the money figure is 0.41,
						// truncated to "€ 0".
						double CO2_PER_KWH = 0.689551;
						approx_c02_reduction.setText(Long.toString((long) (AGAINST_COMPARE_KWH * CO2_PER_KWH)) + " kg");
						double money_saved_money_per_KWH = 0.12;
						approx_money_reduction.setText("€ " + Long.toString((long) (AGAINST_COMPARE_KWH * money_saved_money_per_KWH)));
					}

					// Final copies let the anonymous listeners below capture the figures from this
					// bind. An export therefore writes what the row showed when it was drawn, not
					// values recomputed at click time.
					final double TOTAL_KWH_FINAL = TOTAL_KWH;
					final double TOTAL_UPTIME_FINAL = TOTAL_UPTIME;
					final long PERCENT_SAVED_FINAL = percent_saved;
					final long PERCENT_AGAINST_COMPARE_FINAL = percent_against_compare;
					final int WATT_COMPARE_F = wattCompare;
					final double KWH_AGAINST_COMPARE_F = AGAINST_COMPARE_KWH;
					final double TOTAL_KWH_DIFF_F = TOTAL_BRIGHT_DARK_DIFF;
					image_disk.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							// The EXPORT_STATS check runs at click time against the current device
							// list, not the list used for the totals. With no devices it passes.
							ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
							for (Device device : devices) {

								if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {

									AlertDialog.Builder alertIncompatibleProtocol = new AlertDialog.Builder(activity);
									alertIncompatibleProtocol.setTitle("Statistics package missing.");
									alertIncompatibleProtocol.setMessage("Please enable the statistics package for all devices.");
									alertIncompatibleProtocol.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											FragmentManager fm = activity.getFragmentManager();
											ControlDeviceGroupFeatureDialog childFragment = new ControlDeviceGroupFeatureDialog();
											childFragment.show(fm, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");

										}
									});

									alertIncompatibleProtocol.setNeutralButton("Cancel", null);

									alertIncompatibleProtocol.show();
									return;

								}

							}

							// On success writeOverviewCsv returns the written file. It returns
							// null when storage is unavailable or writing fails, and in that case
							// it may already have shown its own toast.
							File filePath = writeOverviewCsv(TOTAL_KWH_FINAL, TOTAL_UPTIME_FINAL, PERCENT_SAVED_FINAL, TOTAL_KWH_DIFF_F, WATT_COMPARE_F, PERCENT_AGAINST_COMPARE_FINAL,
									KWH_AGAINST_COMPARE_F);

							String notification = "Error. Could not create file";
							if (filePath != null) {
								// The toast names only the readouts path prefix, not the generated
								// file name.
								notification = "Graph details written to " + activity.getStorage().readoutsPathPrefix;
							}
							Toast.makeText(activity, notification, Toast.LENGTH_SHORT).show();
						}

					});
					image_email.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
							for (Device device : devices) {

								if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {

									AlertDialog.Builder alertIncompatibleProtocol = new AlertDialog.Builder(activity);
									alertIncompatibleProtocol.setTitle("Statistics package missing.");
									alertIncompatibleProtocol.setMessage("Please enable the statistics package for all devices.");
									alertIncompatibleProtocol.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											FragmentManager fm = activity.getFragmentManager();
											ControlDeviceGroupFeatureDialog childFragment = new ControlDeviceGroupFeatureDialog();
											childFragment.show(fm, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");

										}
									});

									alertIncompatibleProtocol.setNeutralButton("Cancel", null);

									alertIncompatibleProtocol.show();
									return;

								}

							}

							File filePath = writeOverviewCsv(TOTAL_KWH_FINAL, TOTAL_UPTIME_FINAL, PERCENT_SAVED_FINAL, TOTAL_KWH_DIFF_F, WATT_COMPARE_F, PERCENT_AGAINST_COMPARE_FINAL,
									KWH_AGAINST_COMPARE_F);
							String notification = "Error. Could not create file";

							if (filePath != null) {

								// message/rfc822 limits the chooser to mail apps. The CSV is
								// attached through a readable content Uri pointing into the export
								// directory.
								Intent sendIntent = new Intent(Intent.ACTION_SEND);
								sendIntent.setType("message/rfc822");
								sendIntent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
								sendIntent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");

								// StoragePaths turns the file into a content Uri. The
								// read-permission flag lets the chosen mail app open the
								// attachment.
								Uri u = StoragePaths.contentUri(activity, filePath);
								sendIntent.putExtra(Intent.EXTRA_STREAM, u);
								sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								try {
									// If no app can handle the chooser intent, only a toast is
									// shown. The file stays written either way.
									activity.startActivity(Intent.createChooser(sendIntent, "Send mail..."));
								} catch (ActivityNotFoundException ex) {
									notification = "There are no email clients installed.";
									Toast.makeText(activity, notification, Toast.LENGTH_SHORT).show();
								}
								return;
							}

							Toast.makeText(activity, notification, Toast.LENGTH_SHORT).show();

						}

					});

				} else {

					// Every figure shows N/A, and both export icons are rebound to a prompt
					// instead of an export, so no CSV is written from incomplete totals.
					approx_watt.setText("N/A");
					approx_uptime.setText("N/A");
					approx_kwh_total.setText("N/A");
					approx_kwh_reduction.setText("N/A");
					approx_c02_reduction.setText("N/A");
					approx_money_reduction.setText("N/A");

					// Setting a listener replaces any listener from an earlier bind. A recycled
					// view that once had complete data loses its export action here.
					image_disk.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							String notification = "Not all information available. Please get data first.";
							Toast.makeText(activity, notification, Toast.LENGTH_SHORT).show();

						}

					});

					image_email.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							String notification = "Not all information available. Please get data first.";
							Toast.makeText(activity, notification, Toast.LENGTH_SHORT).show();

						}

					});
				}

				break;
			}
			case GRAPH_ITEM: {

				if (view == null) {
					view = activity.getLayoutInflater().inflate(R.layout.listview_item_graph, parent, false);
				}

				// The show button calls exactly one refresh method, chosen by selectedGraph when
				// the button is clicked. Any other index does nothing.
				Button normalButtonText = (Button) view.findViewById(R.id.item_graph_show);
				normalButtonText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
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
							refreshTempTotal();
						}
						if (selectedGraph == 5) {
							refreshTempSinceStartup();
						}
					}
				});

				// Both chart containers are cleared on every bind, so charts from a previous
				// selection or data set do not pile up in a recycled view.
				RelativeLayout animalLayout = (RelativeLayout) view.findViewById(R.id.item_graph_layout);
				animalLayout.removeAllViews();

				RelativeLayout animalLayoutColor = (RelativeLayout) view.findViewById(R.id.item_graph2_layout);
				animalLayoutColor.removeAllViews();

				ImageView image_disk_graph = (ImageView) view.findViewById(R.id.graph_export_disk);
				image_disk_graph.setVisibility(View.VISIBLE);
				ImageView image_email_graph = (ImageView) view.findViewById(R.id.graph_export_email);
				image_email_graph.setVisibility(View.VISIBLE);

				Spinner spinner = (Spinner) view.findViewById(R.id.graph_spinner);

				// The order of these six entries defines selectedGraph. Entry 0 is kWh total, and
				// the last entry, 5, is temperature since startup. A new spinner adapter is set on
				// every bind.
				String[] items = new String[] { "kWh (Total)", "kWh (Startup)", "Output % (Total)", "Output % (Startup)", "Temperature  (Total)", "Temperature  (Startup)" };
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_layout, items);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner.setAdapter(adapter);
				// A new adapter starts at item 0, so only a non-zero selection needs restoring.
				if (selectedGraph != 0) {
					spinner.setSelection(selectedGraph);
				}
				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
						// Redrawing only on a real change keeps the selection event for the
						// already-selected item from starting another round of getView calls. A
						// change redraws the graph row but does not request the new graph's
						// parameters from the devices.
						if (position != selectedGraph) {
							selectedGraph = position;
							StatsListAdapter.this.notifyDataSetChanged();
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

				// Colors cycle by device index, so device n gets color n modulo the array length
				// in both the per-device chart and the bin chart.
				int[] mColors = activity.getResources().getIntArray(R.array.colorsForItems);

				// seriesIdentifiers holds device ids as strings in device order, and series holds
				// one single-value ChartSeries per device at the same index. labels and
				// labelSeries are filled only for graphs 2 to 5. writeGraphCsv relies on these
				// index pairings.
				ArrayList<String> seriesIdentifiers = new ArrayList<String>();
				ArrayList<ChartSeries> series = new ArrayList<ColumnChartFactory.ChartSeries>();
				ArrayList<String> labels = new ArrayList<String>();
				ArrayList<ChartSeries> labelSeries = new ArrayList<ColumnChartFactory.ChartSeries>();
				boolean devicesMissingStats = false;

				if (selectedGraph == 0) {

					int currentColor = 0;

					ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
					for (Device device : devices) {
						long INFO_MAX_OUTPUT_POWER_W = device.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
						long EOS_STAT_TOTAL_UP_TIME_MIN = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
						// The value read here is the average output percentage, and the kWh
						// estimate below is built from it.
						long STAT_AVERAGE_OUTPUT_KWH_TOTAL = device.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

						boolean missingInformation = false;

						if (STAT_AVERAGE_OUTPUT_KWH_TOTAL == Long.MAX_VALUE || INFO_MAX_OUTPUT_POWER_W == Long.MAX_VALUE || EOS_STAT_TOTAL_UP_TIME_MIN == Long.MAX_VALUE) {
							missingInformation = true;
						}
						// The estimate is truncated to whole kWh, and a missing input gives a 0
						// bar and marks the graph as incomplete. Example: 50 % of (102 − 2) W is
						// 5000 / 100.0 = 50.0, plus 2 gives 52 W; over 600 min that is 0.52 kWh,
						// which the chart and CSV show as 0.
						long kWH = missingInformation ? 0 : (long) (((STAT_AVERAGE_OUTPUT_KWH_TOTAL * (INFO_MAX_OUTPUT_POWER_W - 2)) / 100.0 + 2.0) * EOS_STAT_TOTAL_UP_TIME_MIN / 60.0 / 1000.0);
						if (missingInformation) {
							devicesMissingStats = true;
						}

						ChartSeries seriesDevice = new ChartSeries();
						seriesDevice.colors.add(mColors[currentColor]);
						seriesDevice.values.add(kWH);
						seriesIdentifiers.add(Long.toString(device.getId()));
						series.add(seriesDevice);
						currentColor++;
						// Wraps back to the first color once every color has been used.
						if (currentColor >= mColors.length) {
							currentColor = 0;
						}
					}

					// The x axis shows one column per device, labelled with its id.
					ChartInput input = new ChartInput();
					input.xAxisName = "Selected Devices";
					input.yAxisName = "Power Consumption (KwH)";
					input.labels = seriesIdentifiers;
					input.series = series;
					ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);
					animalLayoutColor.removeAllViews();
					animalLayoutColor.addView(chart);

				}

				if (selectedGraph == 1) {

					int currentColor = 0;
					ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
					for (Device device : devices) {
						long INFO_MAX_OUTPUT_POWER_W = device.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
						long EOS_STAT_TIME_SINCE_STARTUP_MIN = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
						long STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP = device.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

						boolean missingInformation = false;

						if (STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP == Long.MAX_VALUE || INFO_MAX_OUTPUT_POWER_W == Long.MAX_VALUE || EOS_STAT_TIME_SINCE_STARTUP_MIN == Long.MAX_VALUE) {
							missingInformation = true;
						}
						// This is the same estimate as graph 0, but it uses the time and average
						// output since startup instead of the totals.
						long kWH = missingInformation ? 0 : (long) ((((INFO_MAX_OUTPUT_POWER_W - 2) * STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP) / 100.0 + 2.0) * EOS_STAT_TIME_SINCE_STARTUP_MIN / 60.0 / 1000.0);
						if (missingInformation) {
							devicesMissingStats = true;
						}

						ChartSeries seriesDevice = new ChartSeries();
						seriesDevice.colors.add(mColors[currentColor]);
						seriesDevice.values.add(kWH);
						seriesIdentifiers.add(Long.toString(device.getId()));
						series.add(seriesDevice);
						currentColor++;
						if (currentColor >= mColors.length) {
							currentColor = 0;
						}
					}

					ChartInput input = new ChartInput();
					input.xAxisName = "Selected Devices";
					input.yAxisName = "Power Consumption (KwH)";
					input.labels = seriesIdentifiers;
					input.series = series;
					ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);
					animalLayoutColor.removeAllViews();
					animalLayoutColor.addView(chart);

				}

				if (selectedGraph == 2) {

					// 14 − 2 gives twelve output bins. Each bin gets one ChartSeries, and inside
					// it one value per device in device order.
					for (int i = 0; i < 14 - 2; i++) {
						labelSeries.add(new ChartSeries());
					}
					int currentColor = 0;
					ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
					for (Device device : devices) {

						long max_uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);

						// A zero or unread uptime marks the device as missing before any bin is
						// read, which also keeps the division below from dividing by zero.
						boolean missingInformation = max_uptime == Long.MAX_VALUE || max_uptime == 0;
						for (int i = 0; i < 14 - 2; i++) {

							long percentage = 0;

							long points = 0;
							if (i == 0) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
							}
							if (i == 1) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
							}
							if (i == 2) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
							}
							if (i == 3) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
							}
							if (i == 4) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
							}
							if (i == 5) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
							}
							if (i == 6) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
							}
							if (i == 7) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
							}
							if (i == 8) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
							}
							if (i == 9) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
							}
							if (i == 10) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
							}
							if (i == 11) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
							}

							if (points != Long.MAX_VALUE && !missingInformation) {
								// Each bin's minutes as a percentage of uptime, truncated. For
								// example, 150 min of 600 min gives 25. A result above 100 is
								// capped to 100 below.
								percentage = (long) (100.0 * ((((double) points)) / ((double) max_uptime)));
							} else {
								// Once set, the flag stays true for the rest of this device's
								// bins, so every later bin is charted as 0 even if it was read.
								missingInformation = true;
								devicesMissingStats = true;
							}
							if (percentage > 100) {
								percentage = 100;
							}

							// Bin i's series receives this device's value and color. After the
							// loop, labelSeries.get(i).values.get(d) is device d's share in bin i,
							// and the CSV export depends on that layout.
							ChartSeries seriesDevice = labelSeries.get(i);
							seriesDevice.colors.add(mColors[currentColor]);
							seriesDevice.values.add(percentage);
						}

						ChartSeries seriesDevice = new ChartSeries();
						seriesDevice.colors.add(mColors[currentColor]);
						long STAT_AVERAGE_OUTPUT_PERC_TOTAL = device.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
						// An unread average is charted as 0 but does not mark the graph
						// incomplete. Only the bins and uptime do that.
						if (STAT_AVERAGE_OUTPUT_PERC_TOTAL == Long.MAX_VALUE) {
							STAT_AVERAGE_OUTPUT_PERC_TOTAL = 0;
						}
						seriesDevice.values.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
						seriesIdentifiers.add(Long.toString(device.getId()));
						series.add(seriesDevice);
						currentColor++;
						if (currentColor >= mColors.length) {
							currentColor = 0;
						}
					}

					ChartInput input = new ChartInput();
					input.xAxisName = "Selected Devices";
					input.yAxisName = "Average Output (%)";
					input.labels = seriesIdentifiers;
					input.series = series;
					ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);
					animalLayoutColor.removeAllViews();
					animalLayoutColor.addView(chart);

					// The second chart has one group per bin along the x axis. The twelve labels
					// must stay in the same order as the bins read above.
					ChartInput input2 = new ChartInput();
					input2.xAxisName = "Output (%)";
					input2.yAxisName = "Percentage of Total Time (%)";
					labels.add("0");
					labels.add("1-10");
					labels.add("10-20");
					labels.add("20-30");
					labels.add("30-40");
					labels.add("40-50");
					labels.add("50-60");
					labels.add("60-70");
					labels.add("70-80");
					labels.add("80-90");
					labels.add("90-100");
					labels.add("100");

					input2.labels = labels;
					input2.series = labelSeries;
					ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, input2);
					animalLayout.removeAllViews();
					animalLayout.addView(chart2);

				}

				if (selectedGraph == 3) {

					for (int i = 0; i < 14 - 2; i++) {
						labelSeries.add(new ChartSeries());
					}
					int currentColor = 0;
					ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
					for (Device device : devices) {

						// Percentages here are relative to time since startup rather than total
						// uptime. Everything else works as in graph 2.
						long max_uptime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);

						boolean missingInformation = max_uptime == Long.MAX_VALUE || max_uptime == 0;
						for (int i = 0; i < 14 - 2; i++) {

							long percentage = 0;

							long points = 0;
							if (i == 0) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
							}
							if (i == 1) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
							}
							if (i == 2) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
							}
							if (i == 3) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
							}
							if (i == 4) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
							}
							if (i == 5) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
							}
							if (i == 6) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
							}
							if (i == 7) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
							}
							if (i == 8) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
							}
							if (i == 9) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
							}
							if (i == 10) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
							}
							if (i == 11) {
								points = device.getValue(FallbackStatCode.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
							}

							if (points != Long.MAX_VALUE && !missingInformation) {
								percentage = (long) (100.0 * ((((double) points)) / ((double) max_uptime)));
							} else {
								missingInformation = true;
								devicesMissingStats = true;
							}
							if (percentage > 100) {
								percentage = 100;
							}

							ChartSeries seriesDevice = labelSeries.get(i);
							seriesDevice.colors.add(mColors[currentColor]);
							seriesDevice.values.add(percentage);
						}

						ChartSeries seriesDevice = new ChartSeries();
						seriesDevice.colors.add(mColors[currentColor]);
						long STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP = device.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
						if (STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP == Long.MAX_VALUE) {
							STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP = 0;
						}
						seriesDevice.values.add(STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
						seriesIdentifiers.add(Long.toString(device.getId()));
						series.add(seriesDevice);
						currentColor++;
						if (currentColor >= mColors.length) {
							currentColor = 0;
						}
					}

					ChartInput input = new ChartInput();
					input.xAxisName = "Selected Devices";
					input.yAxisName = "Average Output (%)";
					input.labels = seriesIdentifiers;
					input.series = series;
					ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);
					animalLayoutColor.removeAllViews();
					animalLayoutColor.addView(chart);

					ChartInput input2 = new ChartInput();
					input2.xAxisName = "Output (%)";
					input2.yAxisName = "Percentage of Time Since Startup (%)";
					labels.add("0");
					labels.add("1-10");
					labels.add("10-20");
					labels.add("20-30");
					labels.add("30-40");
					labels.add("40-50");
					labels.add("50-60");
					labels.add("60-70");
					labels.add("70-80");
					labels.add("80-90");
					labels.add("90-100");
					labels.add("100");
					input2.labels = labels;
					input2.series = labelSeries;
					ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, input2);
					animalLayout.removeAllViews();
					animalLayout.addView(chart2);

				}

				if (selectedGraph == 4) {

					// 17 − 2 gives fifteen temperature bins, matching the fifteen labels added
					// further down.
					for (int i = 0; i < 17 - 2; i++) {
						labelSeries.add(new ChartSeries());
					}
					int currentColor = 0;
					ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
					for (Device device : devices) {

						long max_uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);

						boolean missingInformation = max_uptime == Long.MAX_VALUE || max_uptime == 0;
						for (int i = 0; i < 17 - 2; i++) {

							long percentage = 0;

							long points = 0;
							if (i == 0) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
							}
							if (i == 1) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
							}
							if (i == 2) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
							}
							if (i == 3) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
							}
							if (i == 4) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_0_10_TOTAL_TIME_MIN);
							}
							if (i == 5) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_10_20_TOTAL_TIME_MIN);
							}
							if (i == 6) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_20_30_TOTAL_TIME_MIN);
							}
							if (i == 7) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_30_40_TOTAL_TIME_MIN);
							}
							if (i == 8) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_40_50_TOTAL_TIME_MIN);
							}
							if (i == 9) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_50_60_TOTAL_TIME_MIN);
							}
							if (i == 10) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_60_70_TOTAL_TIME_MIN);
							}
							if (i == 11) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_70_80_TOTAL_TIME_MIN);
							}
							if (i == 12) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_80_90_TOTAL_TIME_MIN);
							}
							if (i == 13) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_90_100_TOTAL_TIME_MIN);
							}
							if (i == 14) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);
							}

							if (points != Long.MAX_VALUE && !missingInformation) {
								percentage = (long) (100.0 * ((((double) points)) / ((double) max_uptime)));
							} else {
								missingInformation = true;
								devicesMissingStats = true;
							}
							if (percentage > 100) {
								percentage = 100;
							}

							ChartSeries seriesDevice = labelSeries.get(i);
							seriesDevice.colors.add(mColors[currentColor]);
							seriesDevice.values.add(percentage);
						}

						ChartSeries seriesDevice = new ChartSeries();
						seriesDevice.colors.add(mColors[currentColor]);
						long STAT_AVERAGE_TEMP_CELCIUS_TOTAL = device.getValue(FallbackStatCode.STAT_AVERAGE_TEMP_CELCIUS_TOTAL);
						if (STAT_AVERAGE_TEMP_CELCIUS_TOTAL == Long.MAX_VALUE) {
							STAT_AVERAGE_TEMP_CELCIUS_TOTAL = 0;
						} else if (STAT_AVERAGE_TEMP_CELCIUS_TOTAL > 127) {
							// Temperature is a signed byte
							STAT_AVERAGE_TEMP_CELCIUS_TOTAL -= 256;
						}
						seriesDevice.values.add(STAT_AVERAGE_TEMP_CELCIUS_TOTAL);
						seriesIdentifiers.add(Long.toString(device.getId()));
						series.add(seriesDevice);
						currentColor++;
						if (currentColor >= mColors.length) {
							currentColor = 0;
						}
					}

					ChartInput input = new ChartInput();
					input.xAxisName = "Selected Devices";
					input.yAxisName = "Average Temperature (Celcius)";
					input.labels = seriesIdentifiers;
					input.series = series;
					ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);
					animalLayoutColor.removeAllViews();
					animalLayoutColor.addView(chart);

					ChartInput input2 = new ChartInput();
					input2.xAxisName = "Temperature (Celcius)";
					input2.yAxisName = "Percentage of Total Time (%)";
					labels.add("-30-");
					labels.add("-30 - -20");
					labels.add("-20 - -10");
					labels.add("-10 - 0");
					labels.add("0 - 10");
					labels.add("10 - 20");
					labels.add("20 - 30");
					labels.add("30 - 40");
					labels.add("40 - 50");
					labels.add("50 - 60");
					labels.add("60 - 70");
					labels.add("70 - 80");
					labels.add("80 - 90");
					labels.add("90 - 100");
					labels.add("100+");
					input2.labels = labels;
					input2.series = labelSeries;
					ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, input2);
					animalLayout.removeAllViews();
					animalLayout.addView(chart2);

				}

				if (selectedGraph == 5) {

					for (int i = 0; i < 17 - 2; i++) {
						labelSeries.add(new ChartSeries());
					}
					int currentColor = 0;
					ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
					for (Device device : devices) {

						long max_uptime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);

						boolean missingInformation = max_uptime == Long.MAX_VALUE || max_uptime == 0;
						for (int i = 0; i < 17 - 2; i++) {

							long percentage = 0;

							long points = 0;
							if (i == 0) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
							}
							if (i == 1) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
							}
							if (i == 2) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
							}
							if (i == 3) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
							}
							if (i == 4) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
							}
							if (i == 5) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
							}
							if (i == 6) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
							}
							if (i == 7) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
							}
							if (i == 8) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
							}
							if (i == 9) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
							}
							if (i == 10) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
							}
							if (i == 11) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
							}
							if (i == 12) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
							}
							if (i == 13) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
							}
							if (i == 14) {
								points = device.getValue(FallbackStatCode.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);
							}

							if (points != Long.MAX_VALUE && !missingInformation) {
								percentage = (long) (100.0 * ((((double) points)) / ((double) max_uptime)));
							} else {
								missingInformation = true;
								devicesMissingStats = true;
							}
							if (percentage > 100) {
								percentage = 100;
							}

							ChartSeries seriesDevice = labelSeries.get(i);
							seriesDevice.colors.add(mColors[currentColor]);
							seriesDevice.values.add(percentage);
						}

						ChartSeries seriesDevice = new ChartSeries();
						seriesDevice.colors.add(mColors[currentColor]);
						long STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP = device.getValue(FallbackStatCode.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP);
						if (STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP == Long.MAX_VALUE) {
							STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP = 0;
						} else if (STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP > 127) {
							// For example, a raw average of 250 is charted as −6 °C.
							STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP -= 256;
						}
						seriesDevice.values.add(STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP);
						seriesIdentifiers.add(Long.toString(device.getId()));
						series.add(seriesDevice);
						currentColor++;
						if (currentColor >= mColors.length) {
							currentColor = 0;
						}
					}

					ChartInput input = new ChartInput();
					input.xAxisName = "Selected Devices";
					input.yAxisName = "Average Temperature (Celcius)";
					input.labels = seriesIdentifiers;
					input.series = series;
					ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);
					animalLayoutColor.removeAllViews();
					animalLayoutColor.addView(chart);

					ChartInput input2 = new ChartInput();
					input2.xAxisName = "Temperature (Celcius)";
					input2.yAxisName = "Percentage of Time Since Startup (%)";
					labels.add("-30-");
					labels.add("-30 - -20");
					labels.add("-20 - -10");
					labels.add("-10 - 0");
					labels.add("0 - 10");
					labels.add("10 - 20");
					labels.add("20 - 30");
					labels.add("30 - 40");
					labels.add("40 - 50");
					labels.add("50 - 60");
					labels.add("60 - 70");
					labels.add("70 - 80");
					labels.add("80 - 90");
					labels.add("90 - 100");
					labels.add("100+");
					input2.labels = labels;
					input2.series = labelSeries;
					ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, input2);
					animalLayout.removeAllViews();
					animalLayout.addView(chart2);

				}
				// Any missing bin, uptime or kWh input turns both graph export icons into a
				// prompt, so no CSV is written from a partly read graph.
				if (devicesMissingStats) {
					image_disk_graph.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							String notification = "Not all information available. Please get data first.";
							Toast.makeText(activity, notification, Toast.LENGTH_SHORT).show();

						}

					});

					image_email_graph.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							String notification = "Not all information available. Please get data first.";
							Toast.makeText(activity, notification, Toast.LENGTH_SHORT).show();

						}

					});
				} else {

					// These are final aliases of the lists built in this bind, not copies. The
					// export writes the values charted at bind time.
					final ArrayList<String> FINAL_SERIES = seriesIdentifiers;
					final ArrayList<ChartSeries> FINAL_SERIES_AA = series;
					final ArrayList<String> FINAL_LABEL = labels;
					final ArrayList<ChartSeries> FINAL_LABEL_AA = labelSeries;

					image_disk_graph.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
							for (Device device : devices) {

								// Exporting is refused if any device lacks EXPORT_STATS. The
								// dialog's Ok button opens ControlDeviceGroupFeatureDialog instead.
								// With no devices the check passes.
								if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {

									AlertDialog.Builder alertIncompatibleProtocol = new AlertDialog.Builder(activity);
									alertIncompatibleProtocol.setTitle("Statistics package missing.");
									alertIncompatibleProtocol.setMessage("Please enable the statistics package for all devices.");
									alertIncompatibleProtocol.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											FragmentManager fm = activity.getFragmentManager();
											ControlDeviceGroupFeatureDialog childFragment = new ControlDeviceGroupFeatureDialog();
											childFragment.show(fm, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");

										}
									});

									alertIncompatibleProtocol.setNeutralButton("Cancel", null);

									alertIncompatibleProtocol.show();
									return;

								}

							}

							// selectedGraph is read when the button is clicked and chooses the CSV
							// layout: graphs 0-3 keep their number, and the temperature graphs 4 and
							// 5 are layouts 6 and 7 (layouts 4 and 5 are light level). Graphs 2-5
							// expect labels and labelSeries to hold the bins. Graphs 0 and 1 use
							// only the per-device series.
							File filePath = writeGraphCsv(selectedGraph >= 4 ? selectedGraph + 2 : selectedGraph, FINAL_SERIES, FINAL_SERIES_AA, FINAL_LABEL, FINAL_LABEL_AA);
							// The toast names only the directory prefix. The file name carries its
							// own timestamp.
							String notification = "Error. Could not create file";
							if (filePath != null)
								notification = "Graph details written to " + activity.getStorage().readoutsPathPrefix;

							Toast.makeText(activity, notification, Toast.LENGTH_SHORT).show();

						}

					});

					image_email_graph.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
							for (Device device : devices) {

								if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {

									AlertDialog.Builder alertIncompatibleProtocol = new AlertDialog.Builder(activity);
									alertIncompatibleProtocol.setTitle("Statistics package missing.");
									alertIncompatibleProtocol.setMessage("Please enable the statistics package for all devices.");
									alertIncompatibleProtocol.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											FragmentManager fm = activity.getFragmentManager();
											ControlDeviceGroupFeatureDialog childFragment = new ControlDeviceGroupFeatureDialog();
											childFragment.show(fm, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");

										}
									});

									alertIncompatibleProtocol.setNeutralButton("Cancel", null);

									alertIncompatibleProtocol.show();
									return;

								}

							}

							//Export layouts 4 and 5 are light level; temperature layouts start at 6
							File filePath = writeGraphCsv(selectedGraph >= 4 ? selectedGraph + 2 : selectedGraph, FINAL_SERIES, FINAL_SERIES_AA, FINAL_LABEL, FINAL_LABEL_AA);
							String notification = "Error. Could not create file";

							if (filePath != null) {

								Intent sendIntent = new Intent(Intent.ACTION_SEND);
								sendIntent.setType("message/rfc822");
								sendIntent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
								sendIntent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");

								Uri u = StoragePaths.contentUri(activity, filePath);
								sendIntent.putExtra(Intent.EXTRA_STREAM, u);
								sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								try {
									activity.startActivity(Intent.createChooser(sendIntent, "Send mail..."));
								} catch (ActivityNotFoundException ex) {
									notification = "There are no email clients installed.";
									Toast.makeText(activity, notification, Toast.LENGTH_SHORT).show();
								}
								return;
							}

							Toast.makeText(activity, notification, Toast.LENGTH_SHORT).show();

						}

					});
				}
				break;
			}

		}

		return view;

	}

	/**
	 * Writes a kWh-total label, value and text onto each Device, then asks the network to redraw
	 * the device views that show them. A device with any input unread shows N/A.
	 */
	private void refreshKwhTotal() {
		ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
		for (Device device : devices) {
			long uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
			long output_precent = device.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			long max_power = device.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
			if (output_precent == Long.MAX_VALUE || uptime == Long.MAX_VALUE || max_power == Long.MAX_VALUE) {
				device.setGraphValue("N/A");
				device.setGraphLabel("kWh (Total):");
				device.setGraphText("N/A");
			} else {
				// Whole watts, integer arithmetic
				long power_draw_now = output_precent * (max_power - 2) / 100 + 2;

				// Example: 50 % of a 102 W device gives 50 × 100 / 100 + 2 = 52 W, and over 600
				// min 52 × 10 / 1000 = 0.52, shown as "0.5". Because the draw is whole watts, 33 %
				// of 101 W gives 3267 / 100 = 32 + 2 = 34 W here, where the overview row computes
				// 34.67 W.
				double kWh_total_so_far = (power_draw_now * (uptime / 60.0)) / 1000.0;
				device.setGraphValue(String.format("%.1f", kWh_total_so_far));
				device.setGraphLabel("kWh (Total):");
				device.setGraphText(String.format("%.1f", kWh_total_so_far) + " kWh");
			}
		}
		// The Device fields set above reach the screen only through this call. Skipping it would
		// leave stale labels until something else redraws.
		activity.getEosNetwork().updateDeviceViews();

		// Only collapsed when the fragment in that frame is a SliderFragment. Any other
		// fragment, or none, is left alone.
		Fragment eosControllerFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if (eosControllerFragment instanceof SliderFragment) {
			((SliderFragment) eosControllerFragment).collapsePanel();
		}
	}

	/**
	 * Same as refreshKwhTotal, but it uses time and average output since startup and labels the
	 * result "Since startup".
	 */
	private void refreshKwhSinceStartup() {
		ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
		for (Device device : devices) {
			long INFO_MAX_OUTPUT_POWER_W = device.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
			long EOS_STAT_TIME_SINCE_STARTUP_MIN = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			long STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP = device.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			if (STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP == Long.MAX_VALUE || EOS_STAT_TIME_SINCE_STARTUP_MIN == Long.MAX_VALUE || INFO_MAX_OUTPUT_POWER_W == Long.MAX_VALUE) {
				device.setGraphValue("N/A");
				device.setGraphLabel("kWh (Since startup):");
				device.setGraphText("N/A");
			} else {
				long power_draw_now = STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP * (INFO_MAX_OUTPUT_POWER_W - 2) / 100 + 2;
				double kWh_total_so_far = (power_draw_now * (EOS_STAT_TIME_SINCE_STARTUP_MIN / 60.0)) / 1000.0;

				device.setGraphValue(String.format("%.1f", kWh_total_so_far));
				device.setGraphLabel("kWh (Since startup):");
				device.setGraphText(String.format("%.1f", kWh_total_so_far) + " kWh");
			}
		}
		activity.getEosNetwork().updateDeviceViews();

		Fragment eosControllerFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if (eosControllerFragment instanceof SliderFragment) {
			((SliderFragment) eosControllerFragment).collapsePanel();
		}
	}

	/**
	 * Shows each device's average output percentage over total uptime as a whole number, or N/A
	 * when it has not been read.
	 */
	private void refreshOutputTotal() {
		ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
		for (Device device : devices) {
			long output_percent = device.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			if (output_percent == Long.MAX_VALUE) {
				device.setGraphValue("N/A");
				device.setGraphLabel("Output % (Total):");
				device.setGraphText("N/A");
			} else {
				device.setGraphValue(Long.toString(output_percent));
				device.setGraphLabel("Output % (Total):");
				device.setGraphText(Long.toString(output_percent) + "%");
			}
		}
		activity.getEosNetwork().updateDeviceViews();

		Fragment eosControllerFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if (eosControllerFragment instanceof SliderFragment) {
			((SliderFragment) eosControllerFragment).collapsePanel();
		}

	}

	/**
	 * Same as refreshOutputTotal, but for the average output since startup.
	 */
	private void refreshOutputSinceStartup() {
		ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
		for (Device device : devices) {
			long output_percent = device.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			if (output_percent == Long.MAX_VALUE) {
				device.setGraphValue("N/A");
				device.setGraphLabel("Output % (Since startup):");
				device.setGraphText("N/A");
			} else {
				device.setGraphValue(Long.toString(output_percent));
				device.setGraphLabel("Output % (Since startup):");
				device.setGraphText(Long.toString(output_percent) + "%");
			}
		}
		activity.getEosNetwork().updateDeviceViews();

		Fragment eosControllerFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if (eosControllerFragment instanceof SliderFragment) {
			((SliderFragment) eosControllerFragment).collapsePanel();
		}

	}

	/**
	 * Shows each device's average total temperature in whole degrees after the signed-byte
	 * correction. An unread value shows N/A.
	 */
	private void refreshTempTotal() {
		ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
		for (Device device : devices) {
			long output_percent = device.getValue(FallbackStatCode.STAT_AVERAGE_TEMP_CELCIUS_TOTAL);
			if (output_percent == Long.MAX_VALUE) {
				device.setGraphValue("N/A");
				device.setGraphLabel("Temperature (Total):");
				device.setGraphText("N/A");
			} else {
				// Temperature is a signed byte
				if (output_percent > 127) {
					// For example, 250 becomes −6, while 127 and below stay as read.
					output_percent -= 256;
				}
				device.setGraphValue(Long.toString(output_percent));
				device.setGraphLabel("Temperature (Total):");
				device.setGraphText(Long.toString(output_percent) + " (Celcius)");
			}
		}
		activity.getEosNetwork().updateDeviceViews();

		Fragment eosControllerFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if (eosControllerFragment instanceof SliderFragment) {
			((SliderFragment) eosControllerFragment).collapsePanel();
		}
	}

	/**
	 * Same as refreshTempTotal, but for the average temperature since startup.
	 */
	private void refreshTempSinceStartup() {
		ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
		for (Device device : devices) {
			long output_percent = device.getValue(FallbackStatCode.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP);
			if (output_percent == Long.MAX_VALUE) {
				device.setGraphValue("N/A");
				device.setGraphLabel("Temperature (Since startup):");
				device.setGraphText("N/A");
			} else {
				if (output_percent > 127) {
					output_percent -= 256;
				}
				device.setGraphValue(Long.toString(output_percent));
				device.setGraphLabel("Temperature (Since startup):");
				device.setGraphText(Long.toString(output_percent) + " (Celcius)");
			}
		}
		activity.getEosNetwork().updateDeviceViews();

		Fragment eosControllerFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if (eosControllerFragment instanceof SliderFragment) {
			((SliderFragment) eosControllerFragment).collapsePanel();
		}
	}

	/**
	 * Writes one CSV chosen by graphType: 0 and 1 are kWh, 2 and 3 output percent, 4 and 5 light
	 * level, 6 and 7 temperature, 8 and 9 PIR detections. series and series_aa must share their
	 * order, and for layouts 2 to 7 labels_aa must hold one series per label with one value per
	 * device. Returns the file, or null when there is no usable directory, writing fails or
	 * graphType matches no layout.
	 */
	private File writeGraphCsv(int graphType, ArrayList<String> series, ArrayList<ChartSeries> series_aa, ArrayList<String> labels, ArrayList<ChartSeries> labels_aa) {

		File file = null;
		File directory = null;

		// The directory is used only when external storage is mounted and the directory exists or
		// can be created. Otherwise the user gets a toast and the caller shows its own error as
		// well.
		if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))) {

			directory = activity.getStorage().readoutsDirectory;
			if (!directory.exists()) {
				if (!directory.mkdirs()) {
					directory = null;
				}
			}
		}

		if (directory == null) {
			String notification = "Cannot create file to save to";
			Toast.makeText(activity, notification, Toast.LENGTH_SHORT).show();
			return null;
		}

		try {

			FileWriter writer = null;
			Calendar cal = Calendar.getInstance();
			// The first pattern stamps file names to the second, for example 05032024143000. A
			// second export of the same kind within the same second reuses the name, and
			// FileWriter replaces that file. The second pattern is the readable time written
			// inside the file.
			SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
			SimpleDateFormat formatter2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

			// The kWh layouts write three columns per device: id, the charted whole-kWh value and
			// the matching uptime in minutes.
			if (graphType == 0) {

				String name = "Power consumption total-" + formatter.format(cal.getTime()) + ".csv";
				file = new File(directory, name);
				writer = new FileWriter(file);

				writer.append("Power consumption (Total uptime)").append("\n");
				writer.append("Time of readout: ").append(";").append(formatter2.format(cal.getTime())).append("\n").append("\n");
				writer.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Total uptime (min)").append("\n");
				for (int i = 0; i < series.size(); i++) {
					writer.append(series.get(i)).append(";");
					// values.get(0) is the device's single charted value, so each per-device
					// series must hold at least one value.
					writer.append(Long.toString(series_aa.get(i).values.get(0))).append(";");
					final long deviceId = Long.parseLong(series.get(i));

					// The device is looked up again by the id string. If it has gone from the list
					// or its uptime is unread, the uptime cell gets a readout hint and the row
					// ends early.
					Device device = activity.getEosNetwork().getDeviceList().getDevice(deviceId);
					if (device == null) {
						writer.append("Unknown. Please readout using app.");
						writer.append("\n");
						continue;
					}
					long totalUptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
					if (Long.MAX_VALUE == totalUptime) {
						writer.append("Unknown. Please readout using app.");
						writer.append("\n");
						continue;

					}
					writer.append(Long.toString(totalUptime));

					writer.append("\n");

				}

			} else if (graphType == 1) {

				String name = "Power consumption since last startup-" + formatter.format(cal.getTime()) + ".csv";
				file = new File(directory, name);
				writer = new FileWriter(file);

				writer.append("Power consumption (Since last startup)").append("\n");
				writer.append("Time of readout: ").append(";").append(formatter2.format(cal.getTime())).append("\n").append("\n");
				writer.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Time since startup (min)").append("\n");
				for (int i = 0; i < series.size(); i++) {
					writer.append(series.get(i)).append(";");
					writer.append(Long.toString(series_aa.get(i).values.get(0))).append(";");
					final long deviceId = Long.parseLong(series.get(i));
					Device device = activity.getEosNetwork().getDeviceList().getDevice(deviceId);
					if (device == null) {
						writer.append("Unknown. Please readout using app.");
						writer.append("\n");
						continue;
					}
					long totalUptime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					if (Long.MAX_VALUE == totalUptime) {
						writer.append("Unknown. Please readout using app.");
						writer.append("\n");
						continue;
					}
					writer.append(Long.toString(totalUptime));

					writer.append("\n");

				}

			} else if (graphType == 2) {
				String name = "Output percentage total-" + formatter.format(cal.getTime()) + ".csv";
				file = new File(directory, name);
				writer = new FileWriter(file);

				writer.append("Output percentage (Total uptime)").append("\n");
				writer.append("Time of readout: ").append(";").append(formatter2.format(cal.getTime())).append("\n").append("\n");
				// The two trailing separators leave an empty column between the per-device figures
				// and the bin columns. Each data row below adds the same gap.
				writer.append("Device id").append(";").append("Average output total (%)").append(";").append("Total uptime (min)").append(";").append(";");
				for (int i = 0; i < labels.size(); i++) {
					// Each label is written as a quoted ="..." formula, for example "=""10-20""",
					// so spreadsheet programs show it as literal text rather than reading a range
					// such as 1-10 as a date or number.
					writer.append("\"=\"\"").append(labels.get(i)).append("\"\"\"");
					writer.append(";");
				}
				writer.append("\n");
				for (int i = 0; i < series.size(); i++) {
					writer.append(series.get(i)).append(";");
					writer.append(Long.toString(series_aa.get(i).values.get(0))).append(";");
					final long deviceId = Long.parseLong(series.get(i));
					Device device = activity.getEosNetwork().getDeviceList().getDevice(deviceId);
					if (device == null) {
						writer.append("Unknown. Please readout using app.");
					} else {
						long totalUptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
						if (Long.MAX_VALUE == totalUptime) {
							writer.append("Unknown. Please readout using app.");
						} else {
							writer.append(Long.toString(totalUptime));
						}
					}
					// Unlike layouts 0 and 1, a missing device or uptime does not end the row, and
					// the bins are still written. A row reads, for example, 1234;50;600;;0%;25%;
					// and so on for each bin.
					writer.append(";").append(";");
					for (int x = 0; x < labels.size(); x++) {
						// x selects the bin series and i the device within it, matching the layout
						// getView built for graphs 2 to 5.
						writer.append(Long.toString(labels_aa.get(x).values.get(i))).append("%").append(";");
					}
					writer.append("\n");

				}

			} else if (graphType == 3) {

				String name = "Output percentage startup-" + formatter.format(cal.getTime()) + ".csv";
				file = new File(directory, name);
				writer = new FileWriter(file);

				writer.append("Output percentage (Since startup)").append("\n");
				writer.append("Time of readout: ").append(";").append(formatter2.format(cal.getTime())).append("\n").append("\n");
				writer.append("Device id").append(";").append("Average output total (%)").append(";").append("Time since last start (min)").append(";").append(";");
				for (int i = 0; i < labels.size(); i++) {
					writer.append("\"=\"\"").append(labels.get(i)).append("\"\"\"");
					writer.append(";");
				}
				writer.append("\n");
				for (int i = 0; i < series.size(); i++) {
					writer.append(series.get(i)).append(";");
					writer.append(Long.toString(series_aa.get(i).values.get(0))).append(";");
					final long deviceId = Long.parseLong(series.get(i));
					Device device = activity.getEosNetwork().getDeviceList().getDevice(deviceId);
					if (device == null) {
						writer.append("Unknown. Please readout using app.");
					} else {
						long totalUptime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
						if (Long.MAX_VALUE == totalUptime) {
							writer.append("Unknown. Please readout using app.");
						} else {
							writer.append(Long.toString(totalUptime));
						}
					}
					writer.append(";").append(";");
					for (int x = 0; x < labels.size(); x++) {
						writer.append(Long.toString(labels_aa.get(x).values.get(i))).append("%").append(";");
					}
					writer.append("\n");

				}

			} else if (graphType == 4) {

				String name = "Light level total-" + formatter.format(cal.getTime()) + ".csv";
				file = new File(directory, name);
				writer = new FileWriter(file);

				writer.append("Light level (Total uptime)").append("\n");
				writer.append("Time of readout: ").append(";").append(formatter2.format(cal.getTime())).append("\n").append("\n");
				writer.append("Device id").append(";").append("Average light total").append(";").append("Total uptime (min)").append(";").append(";");
				for (int i = 0; i < labels.size(); i++) {
					writer.append("\"=\"\"").append(labels.get(i)).append("\"\"\"");
					writer.append(";");
				}
				writer.append("\n");
				for (int i = 0; i < series.size(); i++) {
					writer.append(series.get(i)).append(";");
					writer.append(Long.toString(series_aa.get(i).values.get(0))).append(";");
					final long deviceId = Long.parseLong(series.get(i));
					Device device = activity.getEosNetwork().getDeviceList().getDevice(deviceId);
					if (device == null) {
						writer.append("Unknown. Please readout using app.");
					} else {
						long totalUptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
						if (Long.MAX_VALUE == totalUptime) {
							writer.append("Unknown. Please readout using app.");
						} else {
							writer.append(Long.toString(totalUptime));
						}
					}
					writer.append(";").append(";");
					for (int x = 0; x < labels.size(); x++) {
						writer.append(Long.toString(labels_aa.get(x).values.get(i))).append("%").append(";");
					}
					writer.append("\n");

				}

			} else if (graphType == 5) {

				String name = "Light level startup-" + formatter.format(cal.getTime()) + ".csv";
				file = new File(directory, name);
				writer = new FileWriter(file);

				writer.append("Light level (Since last startup)").append("\n");
				writer.append("Time of readout: ").append(";").append(formatter2.format(cal.getTime())).append("\n").append("\n");
				writer.append("Device id").append(";").append("Average light total").append(";").append("Time since last startup (min)").append(";").append(";");
				for (int i = 0; i < labels.size(); i++) {
					writer.append("\"=\"\"").append(labels.get(i)).append("\"\"\"");
					writer.append(";");
				}
				writer.append("\n");
				for (int i = 0; i < series.size(); i++) {
					writer.append(series.get(i)).append(";");
					writer.append(Long.toString(series_aa.get(i).values.get(0))).append(";");
					final long deviceId = Long.parseLong(series.get(i));
					Device device = activity.getEosNetwork().getDeviceList().getDevice(deviceId);
					if (device == null) {
						writer.append("Unknown. Please readout using app.");
					} else {
						long totalUptime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
						if (Long.MAX_VALUE == totalUptime) {
							writer.append("Unknown. Please readout using app.");
						} else {
							writer.append(Long.toString(totalUptime));
						}
					}
					writer.append(";").append(";");
					for (int x = 0; x < labels.size(); x++) {
						writer.append(Long.toString(labels_aa.get(x).values.get(i))).append("%").append(";");
					}
					writer.append("\n");

				}

			} else if (graphType == 6) {

				String name = "Temperature total-" + formatter.format(cal.getTime()) + ".csv";
				file = new File(directory, name);
				writer = new FileWriter(file);

				writer.append("Temperature (Total uptime)").append("\n");
				writer.append("Time of readout: ").append(";").append(formatter2.format(cal.getTime())).append("\n").append("\n");
				writer.append("Device id").append(";").append("Average temperature total (Celcius)").append(";").append("Total uptime (min)").append(";").append(";");
				for (int i = 0; i < labels.size(); i++) {
					writer.append("\"=\"\"").append(labels.get(i)).append("\"\"\"");
					writer.append(";");
				}
				writer.append("\n");
				for (int i = 0; i < series.size(); i++) {
					writer.append(series.get(i)).append(";");
					writer.append(Long.toString(series_aa.get(i).values.get(0))).append(";");
					final long deviceId = Long.parseLong(series.get(i));
					Device device = activity.getEosNetwork().getDeviceList().getDevice(deviceId);
					if (device == null) {
						writer.append("Unknown. Please readout using app.");
					} else {
						long totalUptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
						if (Long.MAX_VALUE == totalUptime) {
							writer.append("Unknown. Please readout using app.");
						} else {
							writer.append(Long.toString(totalUptime));
						}
					}
					writer.append(";").append(";");
					for (int x = 0; x < labels.size(); x++) {
						writer.append(Long.toString(labels_aa.get(x).values.get(i))).append("%").append(";");
					}
					writer.append("\n");

				}

			} else if (graphType == 7) {

				String name = "Temperature startup-" + formatter.format(cal.getTime()) + ".csv";
				file = new File(directory, name);
				writer = new FileWriter(file);

				writer.append("Temperature (Since last startup)").append("\n");
				writer.append("Time of readout: ").append(";").append(formatter2.format(cal.getTime())).append("\n").append("\n");
				writer.append("Device id").append(";").append("Average temperature since startup (Celcius)").append(";").append("Time since last startup (min)").append(";").append(";");
				for (int i = 0; i < labels.size(); i++) {
					writer.append("\"=\"\"").append(labels.get(i)).append("\"\"\"");
					writer.append(";");
				}
				writer.append("\n");
				for (int i = 0; i < series.size(); i++) {
					writer.append(series.get(i)).append(";");
					writer.append(Long.toString(series_aa.get(i).values.get(0))).append(";");
					final long deviceId = Long.parseLong(series.get(i));
					Device device = activity.getEosNetwork().getDeviceList().getDevice(deviceId);
					if (device == null) {
						writer.append("Unknown. Please readout using app.");
					} else {
						long totalUptime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
						if (Long.MAX_VALUE == totalUptime) {
							writer.append("Unknown. Please readout using app.");
						} else {
							writer.append(Long.toString(totalUptime));
						}
					}
					writer.append(";").append(";");
					for (int x = 0; x < labels.size(); x++) {
						writer.append(Long.toString(labels_aa.get(x).values.get(i))).append("%").append(";");
					}
					writer.append("\n");

				}

			} else if (graphType == 8) {

				String name = "PIR detections total-" + formatter.format(cal.getTime()) + ".csv";
				file = new File(directory, name);
				writer = new FileWriter(file);

				writer.append("PIR detections (Total uptime)").append("\n");
				writer.append("Time of readout: ").append(";").append(formatter2.format(cal.getTime())).append("\n").append("\n");
				writer.append("Device id").append(";").append("PIR detections total (x)").append(";").append("Total uptime (min)").append("\n");
				for (int i = 0; i < series.size(); i++) {
					writer.append(series.get(i)).append(";");
					writer.append(Long.toString(series_aa.get(i).values.get(0))).append(";");
					final long deviceId = Long.parseLong(series.get(i));

					Device device = activity.getEosNetwork().getDeviceList().getDevice(deviceId);
					if (device == null) {
						writer.append("Unknown. Please readout using app.");
						writer.append("\n");
						continue;
					}
					long totalUptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
					if (Long.MAX_VALUE == totalUptime) {
						writer.append("Unknown. Please readout using app.");
						writer.append("\n");
						continue;

					}
					writer.append(Long.toString(totalUptime));

					writer.append("\n");

				}

			} else if (graphType == 9) {

				String name = "PIR detections startup-" + formatter.format(cal.getTime()) + ".csv";
				file = new File(directory, name);
				writer = new FileWriter(file);

				writer.append("PIR detections (Since last startup)").append("\n");
				writer.append("Time of readout: ").append(";").append(formatter2.format(cal.getTime())).append("\n").append("\n");
				writer.append("Device id").append(";").append("PIR detections since last startup (x)").append(";").append("Time since last startup (min)").append("\n");
				for (int i = 0; i < series.size(); i++) {
					writer.append(series.get(i)).append(";");
					writer.append(Long.toString(series_aa.get(i).values.get(0))).append(";");
					final long deviceId = Long.parseLong(series.get(i));

					Device device = activity.getEosNetwork().getDeviceList().getDevice(deviceId);
					if (device == null) {
						writer.append("Unknown. Please readout using app.");
						writer.append("\n");
						continue;
					}
					long totalUptime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					if (Long.MAX_VALUE == totalUptime) {
						writer.append("Unknown. Please readout using app.");
						writer.append("\n");
						continue;

					}
					writer.append(Long.toString(totalUptime));

					writer.append("\n");

				}

			}

			// The file is flushed and closed only when a layout created a writer. An unmatched
			// graphType leaves writer and file null, so null is returned.
			if (writer != null) {
				writer.flush();
				writer.close();
			}

		} catch (IOException e) {
			// Any write failure is logged and reported as null, which the callers turn into an
			// error toast.
			e.printStackTrace();
			return null;
		}

		return file;

	}

	/**
	 * Writes the overview figures passed in by getView as a header block and one data row,
	 * followed by the ids of the devices in the current list. Storage handling and the
	 * null-on-failure contract are the same as in writeGraphCsv.
	 */
	private File writeOverviewCsv(double TOTAL_KWH, double TOTAL_UPTIME, long PERCENT_SAVED_FINAL, double TOTAL_KWH_DIFF_F, double wattCompare, long PERCENT_AGAINST_COMPARE_FINAL, double KWH_AGAINST_COMPARE_F) {
		File file = null;
		File directory = null;

		if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))) {

			directory = activity.getStorage().readoutsDirectory;
			if (!directory.exists()) {
				if (!directory.mkdirs()) {
					directory = null;
				}
			}
		}

		if (directory == null) {
			String notification = "Cannot create file to save to";
			Toast.makeText(activity, notification, Toast.LENGTH_SHORT).show();
			return null;
		}

		try {

			FileWriter writer = null;
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
			SimpleDateFormat formatter2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

			String name = "Power consumption total overview-" + formatter.format(cal.getTime()) + ".csv";
			file = new File(directory, name);
			writer = new FileWriter(file);

			writer.append("Power consumption overview").append("\n");
			// The count comes from the device list at export time, which can differ from the list
			// the totals were computed from.
			writer.append("Number of devices: ").append(";").append(Integer.toString(activity.getEosNetwork().getDeviceList().getDeviceCount())).append("\n");
			writer.append("Time of readout: ").append(";").append(formatter2.format(cal.getTime())).append("\n").append("\n");
			writer.append("Combined Average Consumption (Watt)").append(";").append("Total Uptime (h)").append(";").append("Total power consumption (kWh)").append(";");
			writer.append("Saved by dimming (%)").append(";").append("CO2 reduction by dimming (kg)").append(";").append("Money saved by dimming, 12 cent/kWh (euro)").append(";");
			// The int wattage arrives as a double, so the header reads, for example, "Saved vs
			// 400.0W (%)".
			writer.append("Saved vs ").append(Double.toString(wattCompare)).append("W (%)").append(";");
			writer.append("CO2 reduction vs ").append(Double.toString(wattCompare)).append(" W (kg)").append(";");
			writer.append("Money saved vs ").append(Double.toString(wattCompare)).append("W, 12 cent/kWh (euro)").append(";");
			writer.append("\n");

			// This is the same combined average the overview row shows. For the earlier example it
			// is 0.52 / 10 × 1000 = 52.0.
			double TOTAL_AD_AVERAGE_POWER = ((TOTAL_KWH / TOTAL_UPTIME) * 1000);
			writer.append(String.format("%.1f", TOTAL_AD_AVERAGE_POWER)).append(";").append(String.format("%.1f", TOTAL_UPTIME)).append(";").append(String.format("%.1f", TOTAL_KWH)).append(";");
			// The full-power saving appears only in this file. Its CO2 and money cells multiply
			// the kWh difference by the same factors the row uses, truncated to whole numbers, so
			// 0.5 kWh gives 0 and 0.
			writer.append(Long.toString(PERCENT_SAVED_FINAL)).append(";").append(Long.toString((long) (TOTAL_KWH_DIFF_F * 0.689551))).append(";").append(Long.toString((long) (TOTAL_KWH_DIFF_F * 0.12))).append(";");
			// These savings against the typed wattage are written without the 0 to 100 clamp and
			// the zero floor applied on screen, so they can be negative here.
			writer.append(Long.toString(PERCENT_AGAINST_COMPARE_FINAL)).append(";").append(Long.toString((long) (KWH_AGAINST_COMPARE_F * 0.689551))).append(";").append(Long.toString((long) (KWH_AGAINST_COMPARE_F * 0.12))).append(";");
			writer.append("\n");
			writer.append("\n");

			// Ids are listed one per line, in the network's current device order.
			writer.append("List of devices: ").append("\n");
			ArrayList<Device> devices = activity.getEosNetwork().getDeviceList().getDevices();
			for (Device device : devices) {

				writer.append(Long.toString(device.getId())).append("\n");

			}

			if (writer != null) {
				writer.flush();
				writer.close();
			}

		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		// The file is returned only after the writer has been flushed and closed, so a caller
		// attaching it to mail sends the complete contents.
		return file;

	}

}
