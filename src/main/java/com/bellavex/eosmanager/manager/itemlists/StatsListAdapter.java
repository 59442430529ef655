/*
 * Builds a four-row statistics list for the devices in the current network selection. The rows are
 * an Overview header, a combined energy row, a Graphs header and a chart row whose content follows
 * the spinner index held in selectedGraph. loadStats asks the readout manager for the parameters
 * that index needs, and the readout listener passes completion events on to the adapter's
 * callback. getView reads each Device's values, treats Long.MAX_VALUE as not yet read, draws
 * column charts and binds export icons that write semicolon-separated CSV files, which can then be
 * offered to a mail app. The update methods copy one figure per device into its graph fields and
 * notify the network.
 */
package com.bellavex.eosmanager.manager.itemlists;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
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
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device.values.CurrentParam;
import com.bellavex.eosmanager.eos.device.values.EosSensorStatId;
import com.bellavex.eosmanager.eos.device.values.InfoParam;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.StoragePaths;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;
import com.bellavex.eosmanager.manager.control.ControlDeviceGroupFeatureDialog;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory;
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
 * Each list position has its own view type, so a recycled row always comes back at the same
 * position with the layout inflated for that position. getView depends on this when it sets a
 * header title only at inflation time.
 */
public class StatsListAdapter extends BaseListAdapter{
    /**
     * Supplies everything the adapter touches: the user level, the selected devices, the readout
     * manager, the storage folders, the resources and the layout inflater. Every method reaches
     * shared state through this reference.
     */
    private EosManagerMainActivity activity;

    /**
     * Holds the device list last seen by getView. loadStats passes this same list to the readout
     * manager, so before getView has run it is the empty list created here and a readout started
     * then covers no devices.
     */
    private ArrayList<Device> devices = new ArrayList<>();
    /**
     * Row kind per list position. Its length is the full row count that getCount returns when the
     * graph rows are allowed.
     */
    private RowType[] rowTypes;
    /**
     * The shown code reads only the length of this array, which getViewTypeCount returns as the
     * number of view types.
     */
    private EosSensorStatId[] rowSlots;


    /**
     * HEADER_ITEM rows show a section title, OVERVIEW_ITEM shows the combined energy figures with
     * their export icons, and GRAPH_ITEM shows the spinner, the charts and their export icons.
     */
    private enum RowType {
        HEADER_ITEM, OVERVIEW_ITEM, GRAPH_ITEM
    }

    /**
     * Fixes the row layout when the adapter is built. The order set here must match getView, which
     * picks header titles by positions 0 and 2, and getCount, whose reduced count of 2 keeps only
     * positions 0 and 1.
     */
    public StatsListAdapter(EosManagerMainActivity activity) {
        super();

        this.activity = activity;

        int itemCount = 4; // header + overview + (header + graph) = 4
        rowTypes = new RowType[itemCount];
        rowSlots = new EosSensorStatId[itemCount];

        // Position 0 heads the overview row at position 1, and position 2 heads the chart row at
        // position 3. None of the four positions uses a slot value.
        rowTypes[0] = RowType.HEADER_ITEM;
        rowSlots[0] = null;

        rowTypes[1] = RowType.OVERVIEW_ITEM;
        rowSlots[1] = null;

        rowTypes[2] = RowType.HEADER_ITEM;
        rowSlots[2] = null;

        rowTypes[3] = RowType.GRAPH_ITEM;
        rowSlots[3] = null;

        boolean[] rowGroup = {false, false, false, false, false};

        if (activity.getUserInfo().level == UserLevel.BEVER){
            rowGroup[0] = true;
            rowGroup[1] = true;
            rowGroup[2] = true;
        }
    }

    /**
     * Handed to the readout manager in loadStats. Progress and per-device completion are ignored
     * here. The finished, failed, cancelled and idle events are each forwarded to readoutCallback,
     * which is checked for null every time, so a readout can run with no callback set.
     */
    private SyncManager.Listener readoutListener = new SyncManager.Listener() {
        @Override
        public void onProgress(int streamPosition) {

        }

        @Override
        public void onItemDone(Device device, int streamPosition) {

        }

        @Override
        public void onFinished() {
            if (readoutCallback != null) {
                readoutCallback.onFinished();
            }
        }

        @Override
        public void onFailed(ArrayList<Long> failedDevices) {
            // The list of failed device ids is forwarded exactly as received. The adapter does not
            // mark those devices or change any row itself.
            if (readoutCallback != null) {
                readoutCallback.onFailed(failedDevices);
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

    // Writes the combined overview totals to a CSV file in the export folder
    private File writeOverviewCsv(double totalKwh, double totalHours, long stat_kwh_reduction, double diff, double kwhCompare, long stat_kwh_reduction_compare, double diff_compare){
        // Returns the written file, or null when external storage is not mounted, the folder
        // cannot be created or writing throws IOException. Only the folder case shows a toast in
        // this method. Callers show their own error toast whenever they get null, so that case
        // produces two messages.
        File file = null;

        File folder = null;
        // The export folder is used only when external storage reports MEDIA_MOUNTED. If the
        // folder is absent and mkdirs fails, folder becomes null, nothing is written and the toast
        // below explains it.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            folder = activity.getStorage().readoutsDirectory;
            if(!folder.exists()){
                if(!folder.mkdirs()){
                    folder = null;
                }
            }
        }

        if(folder != null){
            try {
                // A single Calendar instant feeds both the file name and the readout time written
                // in the file, so the two always agree to the second.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat date_mkFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
                // The compact pattern has no separators so it can go into a file name. The
                // readable pattern fills the 'Time of readout' cell.
                SimpleDateFormat date_wtFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

                String fileName = "Power consumption total overview-" + date_mkFormat.format(calendar.getTime()) + ".csv";
                file = new File(folder, fileName);

                // FileWriter creates the file, or truncates an existing file with the same name,
                // and writes in the platform default charset.
                FileWriter fileWriter = new FileWriter(file);

                fileWriter.append("Power consumption overview");
                fileWriter.append("\n");
                // Cells are separated by semicolons. Each label is followed by a ';' so its value
                // lands in the next column.
                fileWriter.append("Number of devices: ").append(";");
                // The device count is read from the live selection at export time, not from the
                // figures passed in, which were computed in an earlier getView pass.
                fileWriter.append(Integer.toString(activity.getEosNetwork().getSelection().getDeviceCount()));
                fileWriter.append("\n");
                fileWriter.append("Time of readout: ").append(";");
                fileWriter.append(date_wtFormat.format(calendar.getTime()));
                fileWriter.append("\n");
                fileWriter.append("\n");

                // Nine column titles. The three comparison titles embed kwhCompare through
                // Double.toString, so an int 400 from the caller is widened and appears as 'Saved
                // vs 400.0W (%)'.
                fileWriter.append("Combined Average Consumption (Watt)").append(";").append("Total Uptime (h)").append(";").append("Total power consumption (kWh)").append(";").append("Saved by dimming (%)").append(";").append("CO2 reduction by dimming (kg)").append(";").append("Money saved by dimming, 12 cent/kWh (euro)").append(";").append("Saved vs ").append(Double.toString(kwhCompare)).append("W (%)").append(";").append("CO2 reduction vs ").append(Double.toString(kwhCompare)).append(" W (kg)").append(";").append("Money saved vs ").append(Double.toString(kwhCompare)).append("W, 12 cent/kWh (euro)").append(";");

                fileWriter.append("\n");
                // Values row in the same column order. Average watts is totalKwh / totalHours *
                // 1000, so 0.52 kWh over 10 h gives 52.0. The CO2 and money cells multiply the
                // differences by 0.689551 and 0.12 and truncate to whole numbers through the long
                // cast, so a difference of 3.48 gives 2 and 0. Unlike the on-screen text these
                // cells are not clamped, so a negative difference is written as a negative number.
                // The %.1f values use the default locale's decimal separator.
                fileWriter.append(String.format("%.1f", totalKwh / totalHours * 1000.0)).append(";").append(String.format("%.1f", totalHours)).append(";").append(String.format("%.1f", totalKwh)).append(";").append(Long.toString(stat_kwh_reduction)).append(";").append(Long.toString((long) (diff*0.689551))).append(";").append(Long.toString((long) (diff * 0.12))).append(";").append(Long.toString(stat_kwh_reduction_compare)).append(";").append(Long.toString((long) (diff_compare * 0.689551))).append(";").append(Long.toString((long) (diff_compare * 0.12))).append(";");
                fileWriter.append("\n");
                fileWriter.append("\n");

                fileWriter.append("List of devices: ");
                fileWriter.append("\n");
                // One selected device id per line, in selection order. This reads the live
                // selection just like the count above.
                for(Device device : activity.getEosNetwork().getSelection().getDevices()){
                    fileWriter.append(Long.toString(device.getId()));
                    fileWriter.append("\n");
                }

                // The writer is flushed and closed before the file is returned, so the whole
                // content is on disk before the caller reports success or attaches the file to a
                // mail.
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
                file = null;
            }
        }

        // A null folder returns null after its toast. Otherwise file is returned, which is null
        // when writing threw.
        if(folder == null){
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
        } else {
            return file;
        }

        return null;
    }

    // Writes the data of the selected graph to a CSV file in the export folder
    private File writeGraphCsv(int selectedGraph, ArrayList<String> devices, ArrayList<ChartSeries> series, ArrayList<String> labels, ArrayList<ChartSeries> binSeries){
        // Writes the CSV for graph index selectedGraph from the lists getView built for that same
        // graph. devices holds id strings. series holds one single-value series per device in the
        // same order. labels holds the bin titles, and binSeries holds one series per bin with one
        // value per device. Indices 0 to 9 match the spinner entries. Any other index opens
        // nothing and returns null. Folder handling and return values follow writeOverviewCsv.
        File file = null;

        File folder = null;
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            folder = activity.getStorage().readoutsDirectory;
            if(!folder.exists()){
                if(!folder.mkdirs()){
                    folder = null;
                }
            }
        }

        if(folder != null){
            try {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat date_mkFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
                SimpleDateFormat date_wtFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

                FileWriter fileWriter;
                // Graphs 0, 1, 8 and 9 write three cells per device: id, the charted value and a
                // minute count. Graphs 2 to 7 add an empty spacer cell and then one cell per bin.
                if(selectedGraph == 0) {

                    // Each branch has its own file name prefix and title line. The timestamp line
                    // and the blank separator line have the same shape in every branch.
                    String fileName = "Power consumption total-" + date_mkFormat.format(calendar.getTime()) + ".csv";
                    file = new File(folder, fileName);
                    fileWriter = new FileWriter(file);

                    fileWriter.append("Power consumption (Total uptime)");
                    fileWriter.append("\n");
                    fileWriter.append("Time of readout: ").append(";");
                    fileWriter.append(date_wtFormat.format(calendar.getTime()));
                    fileWriter.append("\n");
                    fileWriter.append("\n");

                    // This header ends with a line break right away, because graphs without bins
                    // have no spacer or bin columns.
                    fileWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Total uptime (min)").append("\n");
                    for (int i = 0; i < devices.size(); i++) {
                        fileWriter.append(devices.get(i)).append(";");
                        // series.get(i).values.get(0) is the whole-kWh figure the chart shows.
                        // getView already truncated it to a long, so 0.52 kWh is written as 0.
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                        // The id string is parsed back to a long and the device is looked up
                        // again. A device that has left the selection since the chart was built
                        // gets the 'Unknown' text instead of a minute count.
                        Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(devices.get(i)));
                        if(device == null){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
                            // Long.MAX_VALUE marks an uptime that has not been read. It is written
                            // as text rather than as a huge number.
                            if (stat_uptime_min == Long.MAX_VALUE) {
                                fileWriter.append("Unknown. Please readout using app.");
                            } else {
                                fileWriter.append(Long.toString(stat_uptime_min));
                            }
                        }


                        fileWriter.append("\n");
                    }

                } else if(selectedGraph == 1) {

                    // Same layout as graph 0. The minute column comes from time since the last
                    // startup, matching the interval the since-startup kWh was charted over.
                    String fileName = "Power consumption since last startup-" + date_mkFormat.format(calendar.getTime()) + ".csv";
                    file = new File(folder, fileName);
                    fileWriter = new FileWriter(file);

                    fileWriter.append("Power consumption (Since last startup)");
                    fileWriter.append("\n");
                    fileWriter.append("Time of readout: ").append(";");
                    fileWriter.append(date_wtFormat.format(calendar.getTime()));
                    fileWriter.append("\n");
                    fileWriter.append("\n");

                    fileWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Time since startup (min)").append("\n");
                    // Row order follows the devices list, which is also the x-axis order of the
                    // chart, so row i and bar i describe the same device.
                    for (int i = 0; i < devices.size(); i++) {
                        fileWriter.append(devices.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                        Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(devices.get(i)));
                        if(device == null){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                            if (stat_uptime_min == Long.MAX_VALUE) {
                                fileWriter.append("Unknown. Please readout using app.");
                            } else {
                                fileWriter.append(Long.toString(stat_uptime_min));
                            }
                        }


                        fileWriter.append("\n");
                    }

                } else if(selectedGraph == 2) {

                    // Output percentage over total uptime, the first of the layouts with bins. Its
                    // bin titles come from labels, which getView filled with twelve entries for
                    // this graph.
                    String fileName = "Output percentage total-" + date_mkFormat.format(calendar.getTime()) + ".csv";
                    file = new File(folder, fileName);
                    fileWriter = new FileWriter(file);

                    fileWriter.append("Output percentage (Total uptime)");
                    fileWriter.append("\n");
                    fileWriter.append("Time of readout: ").append(";");
                    fileWriter.append(date_wtFormat.format(calendar.getTime()));
                    fileWriter.append("\n");
                    fileWriter.append("\n");

                    // The header ends with two semicolons, leaving an empty spacer column between
                    // the uptime column and the bin titles.
                    fileWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Total uptime (min)").append(";").append(";");
                    for (int i = 0; i < labels.size(); i++) {
                        // Each bin title is written as a text formula wrapped in doubled quotes,
                        // so a spreadsheet keeps a title such as 10-20 as text instead of
                        // converting it to a number or date.
                        fileWriter.append("\"=\"\"").append(labels.get(i)).append("\"\"\"").append(";");
                    }
                    fileWriter.append("\n");

                    for (int i = 0; i < devices.size(); i++) {
                        fileWriter.append(devices.get(i)).append(";");
                        // The second cell is the average output percentage that was charted for
                        // the device, which is 0 when the average was unread.
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                        Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(devices.get(i)));
                        if(device == null){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            // Uptime is read from the device again rather than taken from the
                            // chart lists. It is the same total that getView divided the bin
                            // minutes by.
                            long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
                            if (stat_uptime_min == Long.MAX_VALUE) {
                                fileWriter.append("Unknown. Please readout using app.");
                            } else {
                                fileWriter.append(Long.toString(stat_uptime_min));
                            }
                        }
                        // These two semicolons match the header's spacer, so each bin value lines
                        // up under its title.
                        fileWriter.append(";").append(";");
                        for (int j = 0; j < labels.size(); j++) {
                            // binSeries is indexed bin first, device second. Bin j holds one value
                            // per device in device order, so values.get(i) is device i's share of
                            // time in bin j, written with a percent sign, for example 5%.
                            fileWriter.append(Long.toString(binSeries.get(j).values.get(i))).append("%").append(";");
                        }

                        fileWriter.append("\n");
                    }

                } else if(selectedGraph == 3) {

                    // Output percentage since startup. The bin shares were computed against time
                    // since startup, which is the minute count written here.
                    String fileName = "Output percentage startup-" + date_mkFormat.format(calendar.getTime()) + ".csv";
                    file = new File(folder, fileName);
                    fileWriter = new FileWriter(file);

                    fileWriter.append("Output percentage (Since startup)");
                    fileWriter.append("\n");
                    fileWriter.append("Time of readout: ").append(";");
                    fileWriter.append(date_wtFormat.format(calendar.getTime()));
                    fileWriter.append("\n");
                    fileWriter.append("\n");

                    fileWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Time since last start (min)").append(";").append(";");
                    for (int i = 0; i < labels.size(); i++) {
                        fileWriter.append("\"=\"\"").append(labels.get(i)).append("\"\"\"").append(";");
                    }
                    fileWriter.append("\n");

                    for (int i = 0; i < devices.size(); i++) {
                        fileWriter.append(devices.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                        Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(devices.get(i)));
                        if(device == null){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            // The minute cell uses time since startup, so it matches the divisor
                            // behind this graph's bin shares.
                            long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                            if (stat_uptime_min == Long.MAX_VALUE) {
                                fileWriter.append("Unknown. Please readout using app.");
                            } else {
                                fileWriter.append(Long.toString(stat_uptime_min));
                            }
                        }
                        fileWriter.append(";").append(";");
                        for (int j = 0; j < labels.size(); j++) {
                            fileWriter.append(Long.toString(binSeries.get(j).values.get(i))).append("%").append(";");
                        }

                        fileWriter.append("\n");
                    }

                } else if(selectedGraph == 4) {

                    // Light level over total uptime. The second cell is the average light value
                    // after curveToPercent, as charted, and there are thirteen bin columns.
                    String fileName = "Light level total-" + date_mkFormat.format(calendar.getTime()) + ".csv";
                    file = new File(folder, fileName);
                    fileWriter = new FileWriter(file);

                    fileWriter.append("Light level (Total uptime)");
                    fileWriter.append("\n");
                    fileWriter.append("Time of readout: ").append(";");
                    fileWriter.append(date_wtFormat.format(calendar.getTime()));
                    fileWriter.append("\n");
                    fileWriter.append("\n");

                    fileWriter.append("Device id").append(";").append("Average light total").append(";").append("Total uptime (min)").append(";").append(";");
                    for (int i = 0; i < labels.size(); i++) {
                        fileWriter.append("\"=\"\"").append(labels.get(i)).append("\"\"\"").append(";");
                    }
                    fileWriter.append("\n");

                    for (int i = 0; i < devices.size(); i++) {
                        fileWriter.append(devices.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                        Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(devices.get(i)));
                        if(device == null){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            // Total uptime is the divisor getView used for the light bin shares on
                            // this graph.
                            long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
                            if (stat_uptime_min == Long.MAX_VALUE) {
                                fileWriter.append("Unknown. Please readout using app.");
                            } else {
                                fileWriter.append(Long.toString(stat_uptime_min));
                            }
                        }
                        fileWriter.append(";").append(";");
                        for (int j = 0; j < labels.size(); j++) {
                            fileWriter.append(Long.toString(binSeries.get(j).values.get(i))).append("%").append(";");
                        }

                        fileWriter.append("\n");
                    }

                } else if(selectedGraph == 5) {

                    // Light level since startup. Its shares and minute count both refer to time
                    // since the last startup.
                    String fileName = "Light level startup-" + date_mkFormat.format(calendar.getTime()) + ".csv";
                    file = new File(folder, fileName);
                    fileWriter = new FileWriter(file);

                    fileWriter.append("Light level (Since last startup)");
                    fileWriter.append("\n");
                    fileWriter.append("Time of readout: ").append(";");
                    fileWriter.append(date_wtFormat.format(calendar.getTime()));
                    fileWriter.append("\n");
                    fileWriter.append("\n");

                    fileWriter.append("Device id").append(";").append("Average light total").append(";").append("Time since last startup (min)").append(";").append(";");
                    for (int i = 0; i < labels.size(); i++) {
                        fileWriter.append("\"=\"\"").append(labels.get(i)).append("\"\"\"").append(";");
                    }
                    fileWriter.append("\n");

                    for (int i = 0; i < devices.size(); i++) {
                        fileWriter.append(devices.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                        Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(devices.get(i)));
                        if(device == null){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                            if (stat_uptime_min == Long.MAX_VALUE) {
                                fileWriter.append("Unknown. Please readout using app.");
                            } else {
                                fileWriter.append(Long.toString(stat_uptime_min));
                            }
                        }
                        fileWriter.append(";").append(";");
                        for (int j = 0; j < labels.size(); j++) {
                            fileWriter.append(Long.toString(binSeries.get(j).values.get(i))).append("%").append(";");
                        }

                        fileWriter.append("\n");
                    }

                } else if(selectedGraph == 6) {

                    // Temperature over total uptime. The second cell is the signed average from
                    // the LL or LC sensor as charted, and an unread average appears as 0. There
                    // are fifteen bin columns.
                    String fileName = "Temperature total-" + date_mkFormat.format(calendar.getTime()) + ".csv";
                    file = new File(folder, fileName);
                    fileWriter = new FileWriter(file);

                    fileWriter.append("Temperature (Total uptime)");
                    fileWriter.append("\n");
                    fileWriter.append("Time of readout: ").append(";");
                    fileWriter.append(date_wtFormat.format(calendar.getTime()));
                    fileWriter.append("\n");
                    fileWriter.append("\n");

                    fileWriter.append("Device id").append(";").append("Average temperature total (Celcius)").append(";").append("Total uptime (min)").append(";").append(";");
                    for (int i = 0; i < labels.size(); i++) {
                        fileWriter.append("\"=\"\"").append(labels.get(i)).append("\"\"\"").append(";");
                    }
                    fileWriter.append("\n");

                    for (int i = 0; i < devices.size(); i++) {
                        fileWriter.append(devices.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                        Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(devices.get(i)));
                        if(device == null){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
                            if (stat_uptime_min == Long.MAX_VALUE) {
                                fileWriter.append("Unknown. Please readout using app.");
                            } else {
                                fileWriter.append(Long.toString(stat_uptime_min));
                            }
                        }
                        fileWriter.append(";").append(";");
                        for (int j = 0; j < labels.size(); j++) {
                            fileWriter.append(Long.toString(binSeries.get(j).values.get(i))).append("%").append(";");
                        }

                        fileWriter.append("\n");
                    }

                } else if(selectedGraph == 7) {

                    // Temperature since startup. Its layout is the same as graph 6, with the
                    // since-startup bins and minute count.
                    String fileName = "Temperature startup-" + date_mkFormat.format(calendar.getTime()) + ".csv";
                    file = new File(folder, fileName);
                    fileWriter = new FileWriter(file);

                    fileWriter.append("Temperature (Since last startup)");
                    fileWriter.append("\n");
                    fileWriter.append("Time of readout: ").append(";");
                    fileWriter.append(date_wtFormat.format(calendar.getTime()));
                    fileWriter.append("\n");
                    fileWriter.append("\n");

                    fileWriter.append("Device id").append(";").append("Average temperature since startup (Celcius)").append(";").append("Time since last startup (min)").append(";").append(";");
                    for (int i = 0; i < labels.size(); i++) {
                        fileWriter.append("\"=\"\"").append(labels.get(i)).append("\"\"\"").append(";");
                    }
                    fileWriter.append("\n");

                    for (int i = 0; i < devices.size(); i++) {
                        fileWriter.append(devices.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                        Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(devices.get(i)));
                        if(device == null){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                            if (stat_uptime_min == Long.MAX_VALUE) {
                                fileWriter.append("Unknown. Please readout using app.");
                            } else {
                                fileWriter.append(Long.toString(stat_uptime_min));
                            }
                        }
                        fileWriter.append(";").append(";");
                        for (int j = 0; j < labels.size(); j++) {
                            fileWriter.append(Long.toString(binSeries.get(j).values.get(i))).append("%").append(";");
                        }

                        fileWriter.append("\n");
                    }

                } else if(selectedGraph == 8) {

                    // PIR detections have no bins. The second cell is the detection count, which
                    // is 0 when it was unread.
                    String fileName = "PIR detections total-" + date_mkFormat.format(calendar.getTime()) + ".csv";
                    file = new File(folder, fileName);
                    fileWriter = new FileWriter(file);

                    fileWriter.append("PIR detections (Total uptime)");
                    fileWriter.append("\n");
                    fileWriter.append("Time of readout: ").append(";");
                    fileWriter.append(date_wtFormat.format(calendar.getTime()));
                    fileWriter.append("\n");
                    fileWriter.append("\n");

                    fileWriter.append("Device id").append(";").append("PIR detections total (x)").append(";").append("Total uptime (min)").append("\n");
                    for (int i = 0; i < devices.size(); i++) {
                        fileWriter.append(devices.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                        Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(devices.get(i)));
                        if(device == null){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
                            if (stat_uptime_min == Long.MAX_VALUE) {
                                fileWriter.append("Unknown. Please readout using app.");
                            } else {
                                fileWriter.append(Long.toString(stat_uptime_min));
                            }
                        }


                        fileWriter.append("\n");
                    }


                } else if(selectedGraph == 9) {

                    // PIR detections since startup, paired with the time since startup in minutes.
                    String fileName = "PIR detections startup-" + date_mkFormat.format(calendar.getTime()) + ".csv";
                    file = new File(folder, fileName);
                    fileWriter = new FileWriter(file);

                    fileWriter.append("PIR detections (Since last startup)");
                    fileWriter.append("\n");
                    fileWriter.append("Time of readout: ").append(";");
                    fileWriter.append(date_wtFormat.format(calendar.getTime()));
                    fileWriter.append("\n");
                    fileWriter.append("\n");

                    fileWriter.append("Device id").append(";").append("PIR detections since last startup (x)").append(";").append("Time since last startup (min)").append("\n");
                    for (int i = 0; i < devices.size(); i++) {
                        fileWriter.append(devices.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                        Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(devices.get(i)));
                        if(device == null){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                            if (stat_uptime_min == Long.MAX_VALUE) {
                                fileWriter.append("Unknown. Please readout using app.");
                            } else {
                                fileWriter.append(Long.toString(stat_uptime_min));
                            }
                        }

                        fileWriter.append("\n");
                    }

                } else {
                    // For an unknown index no writer is opened and file stays null, so the method
                    // returns null and the caller shows its error toast.
                    fileWriter = null;
                }

                // The writer is closed only when a branch opened one.
                if(fileWriter != null) {
                    fileWriter.flush();
                    fileWriter.close();
                }
            } catch (IOException e) {
                // Any write error clears the file reference, so the caller reports failure rather
                // than announcing a file.
                e.printStackTrace();
                file = null;
            }
        }

        if(folder == null){
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
        } else {
            return file;
        }
        return null;
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////

    private void updateTotalKwh(){
        // For each selected device, sets graphValue to the total energy in kWh with one decimal
        // and graphLabel to 'kWh (Total):'. graphText gets the value with ' kWh' appended, or
        // plain 'N/A' when the average output, the uptime or the maximum power is unread. After
        // the loop it notifies the network once, then collapses the SliderFragment panel if one is
        // showing.
        long stat_uptime_min;
        long stat_watt_max;
        long stat_watt_perc;

        String watt_text, uptime_text;
        for(Device device : activity.getEosNetwork().getSelection().getDevices()){
            stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            stat_watt_perc = device.getValue(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            stat_watt_max = device.getValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);

            if(stat_watt_perc == Long.MAX_VALUE || stat_uptime_min == Long.MAX_VALUE || stat_watt_max == Long.MAX_VALUE){
                watt_text = "N/A";
                device.setGraphValue(watt_text);
                uptime_text = "kWh (Total):";
                device.setGraphLabel(uptime_text);
            } else {
                // average power (W) from the average output percentage, in whole watts
                long watt = stat_watt_perc * (stat_watt_max - 2) / 100 + 2;
                // The wattage is computed in integer math, so it is truncated before conversion.
                // For perc 33 and max 50: 33*48 = 1584, divided by 100 gives 15, plus 2 gives 17
                // W. Over 600 min that is 17*10/1000 = 0.17 kWh, shown as 0.2. The overview row
                // does the same sum in doubles.
                double kwh = watt * (stat_uptime_min / 60.0) / 1000.0;

                watt_text = String.format("%.1f", kwh);
                device.setGraphValue(watt_text);
                uptime_text = "kWh (Total):";
                device.setGraphLabel(uptime_text);

                watt_text += " kWh";
            }
            device.setGraphText(watt_text);
        }

        // The notification is sent once, after every device's fields are set, rather than once per
        // device.
        activity.getEosNetwork().notifyDevicesChanged();

        // The panel is collapsed only when the fragment in eoscontrol_content_frame is a
        // SliderFragment. Any other fragment is left unchanged. The same step ends every update
        // method.
        Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(currentFragment instanceof SliderFragment)   ((SliderFragment) currentFragment).collapsePanel();
    }

    /**
     * Same calculation as updateTotalKwh, but over time since startup with the since-startup
     * average output and the label 'kWh (Since startup):'. For perc 50 and max 102: 50*100/100 + 2
     * = 52 W. Over 120 min that gives 52*2/1000 = 0.104 kWh, shown as 0.1.
     */
    private void updateTotalKwhSinceStartup(){
        long stat_uptime_min;
        long stat_watt_max;
        long stat_watt_perc;

        String watt_text, uptime_text;
        for(Device device : activity.getEosNetwork().getSelection().getDevices()){
            stat_watt_max = device.getValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            stat_watt_perc = device.getValue(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

            if(stat_watt_perc == Long.MAX_VALUE || stat_uptime_min == Long.MAX_VALUE || stat_watt_max == Long.MAX_VALUE){
                watt_text = "N/A";
                device.setGraphValue(watt_text);
                uptime_text = "kWh (Since startup):";
                device.setGraphLabel(uptime_text);
            } else {
                // average power (W) from the average output percentage, in whole watts
                long watt = stat_watt_perc * (stat_watt_max - 2) / 100 + 2;
                // Maximum power is read first here, but any of the three being unread still gives
                // 'N/A'.
                double kwh = watt * (stat_uptime_min / 60.0) / 1000.0;

                watt_text = String.format("%.1f", kwh);
                device.setGraphValue(watt_text);
                uptime_text = "kWh (Since startup):";
                device.setGraphLabel(uptime_text);

                watt_text += " kWh";
            }
            device.setGraphText(watt_text);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(currentFragment instanceof SliderFragment)   ((SliderFragment) currentFragment).collapsePanel();
    }

    /**
     * Shows the total average output percentage as read, with no conversion. graphValue holds the
     * bare number and graphText adds '%', so 45 becomes '45' and '45%'.
     */
    private void updateOutputTotal(){
        long stat_watt_perc;

        String watt_text, uptime_text;
        for(Device device : activity.getEosNetwork().getSelection().getDevices()){
            stat_watt_perc = device.getValue(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            if(stat_watt_perc == Long.MAX_VALUE){
                watt_text = "N/A";
                device.setGraphValue(watt_text);
                uptime_text = "Output % (Total):";
                device.setGraphLabel(uptime_text);
            } else {
                watt_text = Long.toString(stat_watt_perc);
                device.setGraphValue(watt_text);
                uptime_text = "Output % (Total):";
                device.setGraphLabel(uptime_text);

                watt_text += "%";
            }
            device.setGraphText(watt_text);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(currentFragment instanceof SliderFragment)   ((SliderFragment) currentFragment).collapsePanel();
    }

    /**
     * Same as updateOutputTotal for the since-startup average, with the label 'Output % (Since
     * startup):'.
     */
    private void updateOutputSinceStartup(){
        long stat_watt_perc;

        String watt_text, uptime_text;
        for(Device device : activity.getEosNetwork().getSelection().getDevices()){
            stat_watt_perc = device.getValue(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

            if(stat_watt_perc == Long.MAX_VALUE){
                watt_text = "N/A";
                device.setGraphValue(watt_text);
                uptime_text = "Output % (Since startup):";
                device.setGraphLabel(uptime_text);
            } else {
                watt_text = Long.toString(stat_watt_perc);
                device.setGraphValue(watt_text);
                uptime_text = "Output % (Since startup):";
                device.setGraphLabel(uptime_text);

                watt_text += "%";
            }
            device.setGraphText(watt_text);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(currentFragment instanceof SliderFragment)   ((SliderFragment) currentFragment).collapsePanel();
    }

    /**
     * Converts the raw total light average with ValueConverter.curveToPercent before display.
     * unit_t is empty, so graphText equals graphValue, and it stays 'N/A' when the value is
     * unread.
     */
    private void updateLightTotal(){
        long stat_light_adc;

        String watt_text, uptime_text;
        String unit_t = "";
        for(Device device : activity.getEosNetwork().getSelection().getDevices()){
            stat_light_adc = device.getValue(EosSensorStatId.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);

            if(stat_light_adc == Long.MAX_VALUE){
                watt_text = "N/A";
                device.setGraphValue(watt_text);
                uptime_text = "Light (Total):";
                device.setGraphLabel(uptime_text);

                watt_text += unit_t;
            } else {
                stat_light_adc = ValueConverter.curveToPercent(stat_light_adc);

                watt_text = Long.toString(stat_light_adc);
                device.setGraphValue(watt_text);
                uptime_text = "Light (Total):";
                device.setGraphLabel(uptime_text);

                watt_text += unit_t;
            }
            device.setGraphText(watt_text);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(currentFragment instanceof SliderFragment)   ((SliderFragment) currentFragment).collapsePanel();
    }

    /**
     * Same as updateLightTotal for the since-startup average, including the curveToPercent
     * conversion and the empty unit.
     */
    private void updateLightSinceStartup(){
        long stat_light_adc;

        String watt_text, uptime_text;
        String unit_t = "";
        for(Device device : activity.getEosNetwork().getSelection().getDevices()){
            stat_light_adc = device.getValue(EosSensorStatId.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);

            if(stat_light_adc == Long.MAX_VALUE){
                watt_text = "N/A";
                device.setGraphValue(watt_text);
                uptime_text = "Light (Since startup):";
                device.setGraphLabel(uptime_text);

                watt_text += unit_t;
            } else {
                stat_light_adc = ValueConverter.curveToPercent(stat_light_adc);

                watt_text = Long.toString(stat_light_adc);
                device.setGraphValue(watt_text);
                uptime_text = "Light (Since startup):";
                device.setGraphLabel(uptime_text);

                watt_text += unit_t;
            }
            device.setGraphText(watt_text);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(currentFragment instanceof SliderFragment)   ((SliderFragment) currentFragment).collapsePanel();
    }

    /**
     * Reads the LL or LC average, chosen by CURR_LLTEMP_AVAILABLE, and decodes it as signed
     * Celsius before appending the unit.
     */
    private void updateTempTotal(){
        // The availability flag is read first. When the flag itself is unread, the temperature
        // counts as unread and shows 'N/A'. Any flag value other than 1 selects the LC average.
        long stat_temp_raw;

        String watt_text, uptime_text;
        String unit_t = " (Celcius)";
        for(Device device : activity.getEosNetwork().getSelection().getDevices()){
            long llAvailable = device.getValue(CurrentParam.CURR_LLTEMP_AVAILABLE);
            if(llAvailable == Long.MAX_VALUE) stat_temp_raw = Long.MAX_VALUE;
            else if(llAvailable == 1)  stat_temp_raw = device.getValue(EosSensorStatId.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);
            else    stat_temp_raw = device.getValue(EosSensorStatId.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);

            if(stat_temp_raw == Long.MAX_VALUE){
                watt_text = "N/A";
                device.setGraphValue(watt_text);
                uptime_text = "Temperature (Total):";
                device.setGraphLabel(uptime_text);
            } else {
                // values above 127 are negative (signed byte)
                if(stat_temp_raw > 127) stat_temp_raw = stat_temp_raw - 256;

                // Raw values from 128 to 255 map to -128 to -1, so 250 becomes 250-256 = -6 while
                // 25 stays 25. Only graphText receives the ' (Celcius)' suffix.
                watt_text = Long.toString(stat_temp_raw);
                device.setGraphValue(watt_text);
                uptime_text = "Temperature (Total):";
                device.setGraphLabel(uptime_text);

                watt_text += unit_t;
            }
            device.setGraphText(watt_text);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(currentFragment instanceof SliderFragment)   ((SliderFragment) currentFragment).collapsePanel();
    }

    /**
     * Same sensor choice and sign handling as updateTempTotal, using the since-startup averages
     * and the label 'Temperature (Since startup):'.
     */
    private void updateTempSinceStartup(){
        long stat_temp_raw;

        String watt_text, uptime_text;
        String unit_t = " (Celcius)";
        for(Device device : activity.getEosNetwork().getSelection().getDevices()){
            long llAvailable = device.getValue(CurrentParam.CURR_LLTEMP_AVAILABLE);
            if(llAvailable == Long.MAX_VALUE) stat_temp_raw = Long.MAX_VALUE;
            else if(llAvailable == 1)  stat_temp_raw = device.getValue(EosSensorStatId.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);
            else    stat_temp_raw = device.getValue(EosSensorStatId.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);

            if(stat_temp_raw == Long.MAX_VALUE){
                watt_text = "N/A";
                device.setGraphValue(watt_text);
                uptime_text = "Temperature (Since startup):";
                device.setGraphLabel(uptime_text);
            } else {
                // For example, a raw 200 becomes -56 and a raw 127 stays 127.
                if(stat_temp_raw > 127) stat_temp_raw = stat_temp_raw - 256;

                watt_text = Long.toString(stat_temp_raw);
                device.setGraphValue(watt_text);
                uptime_text = "Temperature (Since startup):";
                device.setGraphLabel(uptime_text);

                watt_text += unit_t;
            }
            device.setGraphText(watt_text);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(currentFragment instanceof SliderFragment)   ((SliderFragment) currentFragment).collapsePanel();
    }

    /**
     * Shows the total PIR detection count unchanged. graphText appends 'x', so 12 becomes '12x'
     * while graphValue stays '12'.
     */
    private void updatePirTotal(){
        long stat_pir_count;

        String watt_text, uptime_text;
        String unit_t = "x";
        for(Device device : activity.getEosNetwork().getSelection().getDevices()){
            stat_pir_count = device.getValue(EosSensorStatId.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

            if(stat_pir_count == Long.MAX_VALUE){
                watt_text = "N/A";
                device.setGraphValue(watt_text);
                uptime_text = "PIR detections (Total):";
                device.setGraphLabel(uptime_text);
            } else {
                watt_text = Long.toString(stat_pir_count);
                device.setGraphValue(watt_text);
                uptime_text = "PIR detections (Total):";
                device.setGraphLabel(uptime_text);

                watt_text += unit_t;
            }
            device.setGraphText(watt_text);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(currentFragment instanceof SliderFragment)   ((SliderFragment) currentFragment).collapsePanel();
    }

    /**
     * Same as updatePirTotal for the count since startup.
     */
    private void updatePirSinceStartup(){
        long stat_pir_count;

        String watt_text, uptime_text;
        String unit_t = "x";
        for(Device device : activity.getEosNetwork().getSelection().getDevices()){
            stat_pir_count = device.getValue(EosSensorStatId.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

            if(stat_pir_count == Long.MAX_VALUE){
                watt_text = "N/A";
                device.setGraphValue(watt_text);
                uptime_text = "PIR detections (Since startup):";
                device.setGraphLabel(uptime_text);
            } else {
                watt_text = Long.toString(stat_pir_count);
                device.setGraphValue(watt_text);
                uptime_text = "PIR detections (Since startup):";
                device.setGraphLabel(uptime_text);

                watt_text += unit_t;
            }
            device.setGraphText(watt_text);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(currentFragment instanceof SliderFragment)   ((SliderFragment) currentFragment).collapsePanel();
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////

    int selectedGraph = 0;
    /**
     * Returns 0. The two section headers here are ordinary positions in rowTypes and go through
     * getCount and getView like the other rows.
     */
    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public void loadStats(boolean advanced) {
        if(activity.getUserInfo().level.ordinal() < UserLevel.OBSERVER.ordinal()){
            Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
            return;
        }

        // Every branch starts with the average output percentage, total uptime, maximum output
        // power and total kWh average, so each readout also refreshes the values the overview row
        // needs. Exactly one branch applies for indices 0 to 9. Any other index starts a readout
        // with an empty list.
        ArrayList<EosParameter> p_list = new ArrayList<>();
        if(selectedGraph == 0) //Total KwH
        {
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            p_list.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            p_list.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
        }

        // Since-startup energy also needs time since startup and the since-startup average output,
        // which updateTotalKwhSinceStartup and chart 1 read.
        if(selectedGraph == 1) //Startup KwH
        {
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            p_list.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            p_list.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            p_list.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
        }

        // The twelve bin durations are requested in the same order that getView reads them for the
        // output chart and that its twelve labels describe.
        if(selectedGraph == 2) { //Output Total
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            p_list.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            p_list.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
        }

        // Since-startup output adds time since startup, the divisor for the bin shares, and the
        // since-startup average for the bar chart.
        if(selectedGraph == 3) { //Output Startup
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            p_list.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            p_list.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            p_list.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
        }

        // Thirteen light bins plus the total light average, matching the thirteen bins and the
        // average bar of chart 4.
        if(selectedGraph == 4) { //Light Total
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            p_list.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            p_list.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            p_list.add(EosSensorStatId.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
        }

        // Since-startup light needs time since startup for the bin shares and the since-startup
        // light average for the bars.
        if(selectedGraph == 5) { //Light Startup
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            p_list.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            p_list.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            p_list.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
            p_list.add(EosSensorStatId.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);
        }

        // Both the LL and LC averages are requested along with CURR_LLTEMP_AVAILABLE, because the
        // temperature code picks one average by that flag after the readout.
        if(selectedGraph == 6) { //Temp Total
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            p_list.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            p_list.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            p_list.add(EosSensorStatId.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_0_10_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_10_20_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_20_30_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_30_40_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_30_40_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_40_50_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_50_60_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_60_70_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_70_80_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_80_90_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_90_100_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);
            p_list.add(EosSensorStatId.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);
            p_list.add(EosSensorStatId.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);
            p_list.add(CurrentParam.CURR_LLTEMP_AVAILABLE);
        }

        // The since-startup temperature readout uses the same sensor choice, with time since
        // startup as the divisor for its bins.
        if(selectedGraph == 7) { //Temp Startup
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            p_list.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            p_list.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            p_list.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);
            p_list.add(EosSensorStatId.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);
            p_list.add(CurrentParam.CURR_LLTEMP_AVAILABLE);
        }

        // PIR charts need only the detection count beyond the common four.
        if(selectedGraph == 8) { //PIR Total
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            p_list.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            p_list.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            p_list.add(EosSensorStatId.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
        }

        if(selectedGraph == 9) { //PIR Startup
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            p_list.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            p_list.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            p_list.add(EosSensorStatId.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            p_list.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            p_list.add(EosSensorStatId.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
        }


        // readoutListener forwards this readout's terminal events to readoutCallback. The values
        // drawn later are read through device.getValue in getView.
        activity.getEosNetwork().getReadoutManager().start(devices, p_list, activity, activity.getEosNetwork(), readoutListener, advanced);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    /**
     * Empty hooks: neither a readout start nor a readout failure changes any state in this
     * adapter.
     */
    @Override
    public void onReadoutFailed() {
    }

    @Override
    public void onReadoutStarted() {
    }

    /**
     * Always reports not loading. Nothing in this adapter tracks whether a readout is running.
     */
    @Override
    public boolean isLoading() {
        return false;
    }

    /**
     * Returns 4 rows normally. OBSERVER users get only the first 2 rows, and so does any user
     * other than BEVER whenever at least one selected device lacks EXT_STATS. BEVER users see the
     * graph rows for any selection. For example, a non-BEVER user with three devices, one lacking
     * EXT_STATS, gets 2 rows.
     */
    @Override
    public int getCount() {
        int rowCount = rowTypes.length;

        UserLevel userLevel = activity.getUserInfo().level;
        if(userLevel == UserLevel.OBSERVER)    rowCount = 2;  //Item 1 & 2, no graph

        for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
            // ConfigSupport decides support per device. A single unsupported device is enough to
            // hide the graph rows, so the loop stops there.
            if (!ConfigSupport.isFeatureSupported(device, Capability.EXT_STATS) && userLevel != UserLevel.BEVER) {
                rowCount = 2;  //Item 1 & 2, no graph
                break;
            }
        }
        return rowCount;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer, because no data object backs a row.
        return i;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Four view types, paired with getItemViewType returning the position itself. The list
     * therefore recycles a row only into the same position. This is why a header keeps the title
     * set when it was inflated, and why each position gets back the layout it inflated.
     */
    @Override
    public int getViewTypeCount() {
        return rowSlots.length;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row, headers included, reports itself as enabled.
        return true;
    }

    /**
     * Refreshes the stored device list from the selection, then builds the row for position by its
     * type. Header rows set their title only when newly inflated. The overview and chart rows
     * recompute their figures and rebind every listener on each call, so a recycled view does not
     * keep handlers that captured values from an earlier pass.
     */
    @Override
    public View getView(int position, final View convertView, ViewGroup parent) {
        RowType rowType;
        View rowView = convertView;

        ArrayList<Device> newDevices = activity.getEosNetwork().getSelection().getDevices();
        // When the selection differs from the list last seen (ArrayList.equals compares element by
        // element), onReadoutStarted is called. It is an empty hook in this adapter.
        if(devices == null || !devices.equals(newDevices)) {
            onReadoutStarted();
        }
        // Stored before the rows are built, so a later loadStats reads out the devices now shown.
        devices = newDevices;

        // rowTypes[position] is only valid for positions 0 to 3, and getCount never returns more
        // than 4.
        rowType = rowTypes[position];
        String headerText;
        switch (rowType) {
            case HEADER_ITEM:
                if (rowView == null) {
                    // Inflating with the parent but without attaching gives the row the parent's
                    // layout parameters and leaves attaching to the list.
                    rowView = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
                    headerText = "";
                    if(position == 2) headerText = "Graphs";
                    else if(position == 0) headerText = "Overview";
                    ((TextView) rowView.findViewById(R.id.lv_item_header)).setText(headerText);
                }
                break;

            case OVERVIEW_ITEM: {
                if (rowView == null) {
                    rowView = activity.getLayoutInflater().inflate(R.layout.listview_item_stats, parent, false);
                }

                RelativeLayout item_layout = (RelativeLayout) rowView.findViewById(R.id.item_layout);
                // Tapping the overview row writes the total-energy figures into each device's
                // graph fields through updateTotalKwh.
                item_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateTotalKwh();
                    }
                });

                // The comparison wattage defaults to 400. Text that does not parse as an int, an
                // empty field included, is reset to 400 with a toast, and 400 is used for this
                // pass. Since getView runs on every redraw, the field is read afresh each time.
                int kwhCompare = 400;
                EditText stat_kwh_compare_edit = (EditText) rowView.findViewById(R.id.stat_kwh_compare_edit);

                try {
                    kwhCompare = Integer.parseInt(stat_kwh_compare_edit.getText().toString());
                } catch (NumberFormatException ex) {
                    stat_kwh_compare_edit.setText("400");
                    ex.printStackTrace();
                    Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
                }

                ImageView stat_watt_image = (ImageView) rowView.findViewById(R.id.stat_watt_image);
                ImageView stat_uptime_image = (ImageView) rowView.findViewById(R.id.stat_uptime_image);
                ImageView stat_kwh_reduction_image = (ImageView) rowView.findViewById(R.id.stat_kwh_reduction_image);
                ImageView stat_c02_reduction_image = (ImageView) rowView.findViewById(R.id.stat_c02_reduction_image);
                ImageView stat_money_reduction_image = (ImageView) rowView.findViewById(R.id.stat_money_reduction_image);

                // Both export icons are made visible on every pass. Their click handlers are
                // chosen further down, depending on whether all data was read.
                final ImageView graph_export_disk = (ImageView) rowView.findViewById(R.id.graph_export_disk);
                graph_export_disk.setVisibility(View.VISIBLE);
                final ImageView graph_export_email = (ImageView) rowView.findViewById(R.id.graph_export_email);
                graph_export_email.setVisibility(View.VISIBLE);

                // The icons are set on every pass, so a recycled view always shows the same
                // images.
                stat_watt_image.setImageResource(R.drawable.total_kwh);
                stat_uptime_image.setImageResource(R.drawable.total_uptime);
                stat_kwh_reduction_image.setImageResource(R.drawable.kwh_reduction);
                stat_c02_reduction_image.setImageResource(R.drawable.co2_reduction);
                stat_money_reduction_image.setImageResource(R.drawable.money_reduction);

                TextView stat_watt_value = (TextView) rowView.findViewById(R.id.stat_watt_value);
                TextView stat_uptime_value = (TextView) rowView.findViewById(R.id.stat_uptime_value);
                TextView stat_kwh_value = (TextView) rowView.findViewById(R.id.stat_kwh_value);
                TextView stat_kwh_reduction_value = (TextView) rowView.findViewById(R.id.stat_kwh_reduction_value);
                TextView stat_c02_reduction_value = (TextView) rowView.findViewById(R.id.stat_c02_reduction_value);
                TextView stat_money_reduction_value = (TextView) rowView.findViewById(R.id.stat_money_reduction_value);


                long stat_uptime_min;
                long stat_watt_max;
                long stat_watt_perc;

                // Running sums over the selection. kwh is the estimated consumption, kwh_max the
                // consumption at full power over the same hours, kwh_compare the consumption at
                // the comparison wattage, and hours the summed uptime.
                double kwh = 0;
                double kwh_max = 0;
                double kwh_compare = 0;
                double hours = 0;

                // Cleared at the first device with any unread input. That stops the loop, so
                // partial sums are never displayed and the row switches to N/A.
                boolean readComplete = true;

                // per device: kWh = (perc * (max_watt - 2) / 100 + 2) / 1000 * uptime hours
                for(Device device : activity.getEosNetwork().getSelection().getDevices()){
                    stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
                    stat_watt_max = device.getValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
                    stat_watt_perc = device.getValue(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                    if(stat_watt_perc == Long.MAX_VALUE || stat_uptime_min == Long.MAX_VALUE || stat_watt_max == Long.MAX_VALUE){
                        readComplete = false;
                        break;
                    }

                    // deviceHours is shared by the maximum and comparison sums, so all three
                    // energies use the same time base per device.
                    double deviceHours = stat_uptime_min / 60.0;
                    hours += deviceHours;
                    // Computed in doubles, unlike updateTotalKwh. For perc 50, max 102 and 600
                    // min: (50*100/100 + 2)/1000 * 600/60 = 0.52 kWh. That same device adds
                    // 102/1000*10 = 1.02 to kwh_max and, at 400, 4.0 to kwh_compare.
                    kwh += (stat_watt_perc * (stat_watt_max - 2.0) / 100.0 + 2.0) / 1000.0 * stat_uptime_min / 60.0;
                    kwh_max += stat_watt_max / 1000.0 * deviceHours;
                    kwh_compare += kwhCompare / 1000.0 * deviceHours;
                }

                if(readComplete){
                    // Average power is total kWh over total hours, in watts: 0.52/10*1000 = 52.0
                    // W. Hours are summed across devices, so this is the average per device-hour.
                    stat_watt_value.setText(String.format("%.1f", kwh / hours * 1000.0) + " W");
                    stat_uptime_value.setText(String.format("%.1f", hours) + " h");
                    stat_kwh_value.setText("=  " + String.format("%.1f", kwh) + " kWh");

                    // Savings against full power: (1.02-0.52)/1.02*100 truncates to 49. A zero
                    // kwh_max leaves 0 instead of dividing. This figure goes only to the CSV
                    // export.
                    double diff = kwh_max - kwh;
                    long stat_kwh_reduction = 0;
                    if(kwh_max != 0)    stat_kwh_reduction = (long) (diff/kwh_max * 100);

                    // Savings against the comparison wattage: (4.0-0.52)/4.0*100 truncates to 87.
                    // This is the percentage displayed, clamped to the range 0 to 100 below. A
                    // zero kwh_compare leaves 0.
                    double diff_compare = kwh_compare - kwh;
                    long stat_kwh_reduction_compare = 0;
                    if(kwh_compare != 0)    stat_kwh_reduction_compare = (long) (diff_compare/kwh_compare * 100);
                    String percReductionText = "0 %";
                    if(stat_kwh_reduction_compare < 0) {
                        percReductionText = "0 %";
                    } else if(stat_kwh_reduction_compare > 100) {
                        percReductionText = "100 %";
                    } else {
                        percReductionText = Long.toString(stat_kwh_reduction_compare) + " %";
                    }

                    stat_kwh_reduction_value.setText(percReductionText);

                    // The CO2 text is 0.689551 times the comparison difference, truncated, so 3.48
                    // gives '2 kg'. A negative difference shows 0 kg, and a difference above
                    // 10000000 shows a fixed text instead of a number.
                    String stat_c02_reduction = "0 kg";
                    long co2Factor = 0;
                    if(diff_compare < 0)   stat_c02_reduction = "0 kg";
                    else if(diff_compare > 10000000) stat_c02_reduction = " A lot of kg";
                    else {
                        co2Factor = (long) (0.689551 * diff_compare);
                        stat_c02_reduction = Long.toString(co2Factor) + " kg";
                    }
                    stat_c02_reduction_value.setText(stat_c02_reduction);

                    // Money uses 0.12 per kWh of difference, as the CSV header states, with the
                    // same bounds. A difference of 3.48 gives '€ 0', since 0.4176 truncates to 0.
                    String stat_money_reduction = "0 kg";
                    long moneyCostFactor = 0;
                    if(diff_compare < 0)   stat_money_reduction = "\u20ac 0";
                    else if(diff_compare > 10000000) stat_money_reduction = "A lot of \u20ac";
                    else {
                        moneyCostFactor = (long) (0.12 * diff_compare);
                        stat_money_reduction = "\u20ac " + Long.toString(moneyCostFactor);
                    }
                    stat_money_reduction_value.setText(stat_money_reduction);

                    // Anonymous listeners can only capture final or effectively final locals, so
                    // the loop results are copied into finals for the export handlers.
                    final double capTotalKwh = kwh;
                    final double capTotalHours = hours;
                    final long capStat_kwh_reduction = stat_kwh_reduction;
                    final double capDiff = diff;
                    final int capKwhCompare = kwhCompare;
                    final long capStat_kwh_reduction_compare = stat_kwh_reduction_compare;
                    final double capDiff_compare = diff_compare;

                    // Export requires EXPORT_STATS on every selected device, checked when the icon
                    // is tapped. If any device lacks it, a dialog appears whose Ok button opens
                    // ControlDeviceGroupFeatureDialog. Otherwise the overview CSV is written and a
                    // toast reports the storage prefix.
                    graph_export_disk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean readyToToggle = true;
                            for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
                                    readyToToggle = false;
                                    break;
                                }
                            }

                            if(!readyToToggle){
                                new AlertDialog.Builder(activity)
                                        .setTitle("Statistics package missing.")
                                        .setMessage("Please enable the statistics package for all devices.")
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                FragmentManager fragmentManager = activity.getFragmentManager();
                                                ControlDeviceGroupFeatureDialog newFragment = new ControlDeviceGroupFeatureDialog();
                                                newFragment.show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                            }
                                        })
                                        .setNeutralButton("Cancel", null)
                                        .show();
                            } else {
                                // The figures written are the ones captured when this listener was
                                // bound, not a fresh calculation, while the device list in the
                                // file comes from the selection at click time.
                                File outputFile = writeOverviewCsv(capTotalKwh, capTotalHours, capStat_kwh_reduction, capDiff, capKwhCompare, capStat_kwh_reduction_compare, capDiff_compare);
                                if(outputFile != null){
                                    String feedBackText = "Graph details written to " + activity.getStorage().readoutsPathPrefix;
                                    Toast.makeText(activity, feedBackText, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

                    // Same EXPORT_STATS check as the disk icon, then the same CSV is written and
                    // offered by mail.
                    graph_export_email.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean readyToToggle = true;
                            for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
                                    readyToToggle = false;
                                    break;
                                }
                            }

                            if(!readyToToggle){
                                new AlertDialog.Builder(activity)
                                        .setTitle("Statistics package missing.")
                                        .setMessage("Please enable the statistics package for all devices.")
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                FragmentManager fragmentManager = activity.getFragmentManager();
                                                ControlDeviceGroupFeatureDialog newFragment = new ControlDeviceGroupFeatureDialog();
                                                newFragment.show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                            }
                                        })
                                        .setNeutralButton("Cancel", null)
                                        .show();
                            } else {
                                File outputFile = writeOverviewCsv(capTotalKwh, capTotalHours, capStat_kwh_reduction, capDiff, capKwhCompare, capStat_kwh_reduction_compare, capDiff_compare);
                                if(outputFile != null) {
                                    // message/rfc822 limits the chooser to mail apps, and the CSV
                                    // is attached as a readable content Uri. If no app can handle
                                    // it, ActivityNotFoundException is caught and reported.
                                    Intent i = new Intent(Intent.ACTION_SEND);
                                    i.setType("message/rfc822");
                                    i.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                                    i.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                                    i.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, outputFile));
                                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    try {
                                        activity.startActivity(Intent.createChooser(i, "Send mail..."));
                                    } catch (android.content.ActivityNotFoundException ex) {
                                        Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                } else {
                    // not all data available.
                    stat_watt_value.setText("N/A");
                    stat_uptime_value.setText("N/A");
                    stat_kwh_value.setText("N/A");
                    stat_kwh_reduction_value.setText("N/A");
                    stat_c02_reduction_value.setText("N/A");
                    stat_money_reduction_value.setText("N/A");

                    // With incomplete data both export icons only show a toast, so no CSV is built
                    // from partial sums.
                    graph_export_disk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    graph_export_email.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                break;
            }

            case GRAPH_ITEM:
                if (rowView == null) {
                    rowView = activity.getLayoutInflater().inflate(R.layout.listview_item_graph, parent, false);
                }

                // The button pushes the figure for the current graph into each device's graph
                // fields. selectedGraph is read when tapped, and an index outside 0 to 9 does
                // nothing.
                final Button stat_graph_show = (Button) rowView.findViewById(R.id.item_graph_show);
                stat_graph_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(selectedGraph == 0){
                            updateTotalKwh();
                        }

                        if(selectedGraph == 1){
                            updateTotalKwhSinceStartup();
                        }

                        if(selectedGraph == 2){
                            updateOutputTotal();
                        }

                        if(selectedGraph == 3){
                            updateOutputSinceStartup();
                        }

                        if(selectedGraph == 4){
                            updateLightTotal();
                        }

                        if(selectedGraph == 5){
                            updateLightSinceStartup();
                        }

                        if(selectedGraph == 6){
                            updateTempTotal();
                        }

                        if(selectedGraph == 7){
                            updateTempSinceStartup();
                        }

                        if(selectedGraph == 8){
                            updatePirTotal();
                        }

                        if(selectedGraph == 9){
                            updatePirSinceStartup();
                        }
                    }
                });

                // Both chart containers are emptied first, because a recycled row still holds the
                // charts from its previous pass. item_graph2_layout receives the per-device chart
                // and item_graph_layout the bin chart, which stays empty for graphs 0, 1, 8 and 9.
                RelativeLayout item_graph_layout = (RelativeLayout) rowView.findViewById(R.id.item_graph_layout);
                item_graph_layout.removeAllViews();
                RelativeLayout item_graph2_layout = (RelativeLayout) rowView.findViewById(R.id.item_graph2_layout);
                item_graph2_layout.removeAllViews();

                // Set by any branch that meets an unread value or, for bin graphs, a time that is
                // zero or unread. It decides which export handlers are bound at the end.
                boolean incompleteDataPresent = false;

                final ImageView graph_export_disk2 = (ImageView) rowView.findViewById(R.id.graph_export_disk);
                graph_export_disk2.setVisibility(View.VISIBLE);
                final ImageView graph_export_email2 = (ImageView) rowView.findViewById(R.id.graph_export_email);
                graph_export_email2.setVisibility(View.VISIBLE);

                //Spinner
                final Spinner graph_spinner = (Spinner) rowView.findViewById(R.id.graph_spinner);
                // Spinner positions 0 to 9 are the graph indices used by loadStats, the branches
                // below, the update dispatch and writeGraphCsv.
                String[] spinner_array = {"kWh (Total)", "kWh (Startup)", "Output % (Total)", "Output % (Startup)", "Light Level (Total)", "Light Level (Startup)", "Temperature  (Total)", "Temperature  (Startup)", "PIR Detections  (Total)", "PIR Detections  (Startup)"};
                // A new adapter is built on each pass, with the custom closed-state layout and the
                // platform dropdown layout.
                ArrayAdapter<String> spinner_adapter = new ArrayAdapter<>(activity, R.layout.spinner_layout, spinner_array);
                spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                graph_spinner.setAdapter(spinner_adapter);

                // Restores the current choice on the fresh adapter. Position 0 is the adapter's
                // default, so it is skipped.
                if(selectedGraph != 0)  graph_spinner.setSelection(selectedGraph);
                graph_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, final View view, final int proposedScheduleId, long id) {
                        // An unchanged position returns at once. The spinner reports its current
                        // selection after an adapter is set, and notifyDataSetChanged rebuilds
                        // this row with a new adapter, so reacting to an unchanged position would
                        // rebuild again and again. A new choice only redraws from the values the
                        // devices already hold; it starts no readout.
                        if(proposedScheduleId == selectedGraph){
                            return;
                        } else {
                            selectedGraph = proposedScheduleId;
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // Device colors cycle through R.array.colorsForItems. colorIndex wraps to 0 after
                // the last entry, so with eight colors the ninth device reuses the first.
                int[] colors = activity.getResources().getIntArray(R.array.colorsForItems);

                // These lists shadow the devices field. They hold id strings for chart labels and,
                // with the series lists, are captured by the export handlers, so an export writes
                // exactly what this pass charted.
                final ArrayList<String> devices = new ArrayList<String>();
                ArrayList<ColumnChartFactory.ChartSeries> series = new ArrayList<ColumnChartFactory.ChartSeries>();
                final ArrayList<String> labels = new ArrayList<String>();
                final ArrayList<ColumnChartFactory.ChartSeries> binSeries = new ArrayList<ColumnChartFactory.ChartSeries>();

                ColumnChartView chartbins;

                // Graph 0 draws one bar per device for total energy in whole kWh, with no bin
                // chart.
                if(selectedGraph == 0) {
                    ColumnChartFactory.ChartInput chartInput = new ColumnChartFactory.ChartInput();

                    long stat_uptime_min;
                    long stat_watt_max;
                    long stat_watt_perc;
                    int colorIndex = 0;
                    for(Device device : activity.getEosNetwork().getSelection().getDevices()){
                        stat_watt_max = device.getValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
                        stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
                        stat_watt_perc = device.getValue(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                        long kwh = 0;
                        if(stat_watt_perc == Long.MAX_VALUE || stat_watt_max == Long.MAX_VALUE || stat_uptime_min == Long.MAX_VALUE){
                            incompleteDataPresent = true;
                        } else {
                            // The long cast truncates to whole kWh, so 0.52 kWh draws as 0 and is
                            // exported as 0. Unread inputs also draw 0 and mark the data
                            // incomplete.
                            kwh = (long) ((stat_watt_perc*(stat_watt_max-2L)/100.0 + 2.0) * stat_uptime_min/60.0/1000.0);
                        }

                        // One single-value series per device, colored the same as that device in
                        // every chart of this row.
                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[colorIndex]);
                        chartSeries.values.add(kwh);
                        devices.add(Long.toString(device.getId()));
                        series.add(chartSeries);

                        // colorIndex wraps after the last color so it never goes past the array.
                        if(++colorIndex >= colors.length)   colorIndex = 0;
                    }

                    chartInput.xAxisName = "Selected Devices";
                    chartInput.yAxisName = "Power Consumption (KwH)";
                    // Device ids label the x-axis in selection order, the same order writeGraphCsv
                    // uses for its rows.
                    chartInput.labels = devices;
                    chartInput.series = series;
                    ColumnChartView chartTotal = ColumnChartFactory.createColumnChart(activity, chartInput);
                    // Cleared again before adding, so the container holds at most one chart.
                    item_graph2_layout.removeAllViews();
                    item_graph2_layout.addView(chartTotal);
                }

                // Graph 1 is the same as graph 0 over time since startup, using the since-startup
                // average output.
                if(selectedGraph == 1) {
                    ColumnChartFactory.ChartInput chartInput = new ColumnChartFactory.ChartInput();

                    long stat_uptime_min;
                    long stat_watt_max;
                    long stat_watt_perc;

                    int colorIndex = 0;
                    for(Device device : activity.getEosNetwork().getSelection().getDevices()){
                        stat_watt_max = device.getValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
                        stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        stat_watt_perc = device.getValue(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

                        long kwh = 0;
                        if(stat_watt_perc == Long.MAX_VALUE || stat_watt_max == Long.MAX_VALUE || stat_uptime_min == Long.MAX_VALUE){
                            incompleteDataPresent = true;
                        } else {
                            // For 52 W over 1200 min: 52*20/1000 = 1.04 kWh, drawn as 1.
                            kwh = (long) (((stat_watt_max - 2L)*stat_watt_perc/100.0 + 2.0) * stat_uptime_min/60.0/1000.0);
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[colorIndex]);
                        chartSeries.values.add(kwh);
                        devices.add(Long.toString(device.getId()));
                        series.add(chartSeries);

                        if(++colorIndex >= colors.length)   colorIndex = 0;
                    }

                    chartInput.xAxisName = "Selected Devices";
                    chartInput.yAxisName = "Power Consumption (KwH)";
                    chartInput.labels = devices;
                    chartInput.series = series;
                    ColumnChartView chartTotal = ColumnChartFactory.createColumnChart(activity, chartInput);
                    item_graph2_layout.removeAllViews();
                    item_graph2_layout.addView(chartTotal);
                }

                // Output bins: twelve series, one per bin, each gaining one value per device in
                // the loop below.
                if(selectedGraph == 2) {
                    for(int i = 0; i < 12; i++){
                        binSeries.add(new ColumnChartFactory.ChartSeries());
                    }

                    int colorIndex = 0;
                    for(Device device : activity.getEosNetwork().getSelection().getDevices()){
                        long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);

                        boolean missingTime = false;
                        // A zero or unread time is flagged up front, because it is the divisor for
                        // every bin share of this device.
                        if(stat_uptime_min == Long.MAX_VALUE || stat_uptime_min == 0){
                            incompleteDataPresent = true;
                            missingTime = true;
                        }

                        // Bin i reads the i-th duration in the order loadStats requested and the
                        // labels below describe.
                        for(int i = 0; i < 12; i++){
                            long value = 0;
                            if(i == 0) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
                            if(i == 1) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                            if(i == 2) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                            if(i == 3) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                            if(i == 4) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                            if(i == 5) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                            if(i == 6) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                            if(i == 7) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                            if(i == 8) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                            if(i == 9) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                            if(i == 10) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                            if(i == 11) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);

                            long percentage = 0;
                            // Once the device's time or any bin is missing, missingTime stays set,
                            // so that bin and every later bin of the device draw 0. Otherwise a
                            // bin shows its share of the time: 30 of 600 minutes gives 5.
                            if(value == Long.MAX_VALUE || missingTime == true){
                                incompleteDataPresent = true;
                                missingTime = true;
                                percentage = 0;
                            } else {
                                // The cast to double comes before the division so 30/600 is not
                                // truncated to 0 by integer division.
                                percentage = (long) (((double) value/stat_uptime_min)*100);
                            }
                            // Bin minutes can exceed the divisor, so shares are capped at 100.
                            if(percentage > 100) percentage = 100;
                            // Each bin's color list grows in step with its values, so bar k of
                            // every bin has device k's color.
                            binSeries.get(i).colors.add(colors[colorIndex]);
                            binSeries.get(i).values.add(percentage);
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[colorIndex]);
                        // The bar chart shows the device's average output percentage, drawn as 0
                        // when unread. Unlike the bins, an unread average does not set
                        // incompleteDataPresent.
                        long avgPerc = device.getValue(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                        if(avgPerc == Long.MAX_VALUE) {
                            avgPerc = 0;
                        }
                        chartSeries.values.add(avgPerc);
                        // devices, series and every bin grow once per device, keeping a single
                        // index per device across all of them. writeGraphCsv relies on that index
                        // when it reads binSeries.get(j).values.get(i).
                        devices.add(Long.toString(device.getId()));
                        series.add(chartSeries);

                        if(++colorIndex >= colors.length)   colorIndex = 0;
                    }

                    ColumnChartFactory.ChartInput chartInput = new ColumnChartFactory.ChartInput();
                    chartInput.xAxisName = "Selected Devices";
                    chartInput.yAxisName = "Average Output (%)";
                    chartInput.labels = devices;
                    chartInput.series = series;
                    ColumnChartView chartTotal = ColumnChartFactory.createColumnChart(activity, chartInput);
                    item_graph2_layout.removeAllViews();
                    item_graph2_layout.addView(chartTotal);

                    ColumnChartFactory.ChartInput chartInputBins = new ColumnChartFactory.ChartInput();
                    chartInputBins.xAxisName = "Output (%)";
                    chartInputBins.yAxisName = "Percentage of Total Time (%)";
                    // Twelve labels, in the same order as the twelve bins. writeGraphCsv writes
                    // them as its bin column titles.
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
                    chartInputBins.labels = labels;
                    chartInputBins.series = binSeries;
                    chartbins = ColumnChartFactory.createColumnChart(activity, chartInputBins);
                    item_graph_layout.removeAllViews();
                    item_graph_layout.addView(chartbins);
                }

                // Graph 3 mirrors graph 2 over time since startup, with the since-startup bins and
                // average.
                if(selectedGraph == 3) {
                    for(int i = 0; i < 12; i++){
                        binSeries.add(new ColumnChartFactory.ChartSeries());
                    }

                    int colorIndex = 0;
                    for(Device device : activity.getEosNetwork().getSelection().getDevices()){
                        long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        boolean missingTime = false;
                        if(stat_uptime_min == Long.MAX_VALUE || stat_uptime_min == 0){
                            incompleteDataPresent = true;
                            missingTime = true;
                        }

                        for(int i = 0; i < 12; i++){
                            long value = 0;
                            if(i == 0) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
                            if(i == 1) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
                            if(i == 2) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
                            if(i == 3) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
                            if(i == 4) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
                            if(i == 5) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
                            if(i == 6) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
                            if(i == 7) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
                            if(i == 8) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
                            if(i == 9) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
                            if(i == 10) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
                            if(i == 11) value = device.getValue(EosSensorStatId.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);

                            long percentage = 0;
                            if(value == Long.MAX_VALUE || missingTime == true){
                                incompleteDataPresent = true;
                                missingTime = true;
                                percentage = 0;
                            } else {
                                // The same double division as graph 2: 90 of 120 minutes since
                                // startup gives 75.
                                percentage = (long) (((double) value/stat_uptime_min)*100);
                            }
                            if(percentage > 100) percentage = 100;
                            binSeries.get(i).colors.add(colors[colorIndex]);
                            binSeries.get(i).values.add(percentage);
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[colorIndex]);
                        long avgPerc = device.getValue(EosSensorStatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        if(avgPerc == Long.MAX_VALUE) {
                            avgPerc = 0;
                        }
                        chartSeries.values.add(avgPerc);
                        devices.add(Long.toString(device.getId()));
                        series.add(chartSeries);

                        if(++colorIndex >= colors.length)   colorIndex = 0;
                    }

                    ColumnChartFactory.ChartInput chartInput = new ColumnChartFactory.ChartInput();
                    chartInput.xAxisName = "Selected Devices";
                    chartInput.yAxisName = "Average Output (%)";
                    chartInput.labels = devices;
                    chartInput.series = series;
                    ColumnChartView chartTotal = ColumnChartFactory.createColumnChart(activity, chartInput);
                    item_graph2_layout.removeAllViews();
                    item_graph2_layout.addView(chartTotal);

                    ColumnChartFactory.ChartInput chartInputBins = new ColumnChartFactory.ChartInput();
                    chartInputBins.xAxisName = "Output (%)";
                    chartInputBins.yAxisName = "Percentage of Time Since Startup (%)";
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
                    chartInputBins.labels = labels;
                    chartInputBins.series = binSeries;
                    chartbins = ColumnChartFactory.createColumnChart(activity, chartInputBins);
                    item_graph_layout.removeAllViews();
                    item_graph_layout.addView(chartbins);
                }

                // Graph 4 uses thirteen light bins, read in the order requested by loadStats.
                if(selectedGraph == 4) {
                    for(int i = 0; i < 13; i++){
                        binSeries.add(new ColumnChartFactory.ChartSeries());
                    }

                    int colorIndex = 0;
                    for(Device device : activity.getEosNetwork().getSelection().getDevices()){
                        long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);

                        boolean missingTime = false;
                        if(stat_uptime_min == Long.MAX_VALUE || stat_uptime_min == 0){
                            incompleteDataPresent = true;
                            missingTime = true;
                        }

                        for(int i = 0; i < 13; i++){
                            long value = 0;
                            if(i == 0) value = device.getValue(EosSensorStatId.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
                            if(i == 1) value = device.getValue(EosSensorStatId.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
                            if(i == 2) value = device.getValue(EosSensorStatId.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
                            if(i == 3) value = device.getValue(EosSensorStatId.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
                            if(i == 4) value = device.getValue(EosSensorStatId.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
                            if(i == 5) value = device.getValue(EosSensorStatId.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
                            if(i == 6) value = device.getValue(EosSensorStatId.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
                            if(i == 7) value = device.getValue(EosSensorStatId.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
                            if(i == 8) value = device.getValue(EosSensorStatId.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
                            if(i == 9) value = device.getValue(EosSensorStatId.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
                            if(i == 10) value = device.getValue(EosSensorStatId.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
                            if(i == 11) value = device.getValue(EosSensorStatId.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
                            if(i == 12) value = device.getValue(EosSensorStatId.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);

                            long percentage = 0;
                            if(value == Long.MAX_VALUE || missingTime == true){
                                incompleteDataPresent = true;
                                missingTime = true;
                                percentage = 0;
                            } else {
                                // The share is computed against total uptime: 300 of 1200 minutes
                                // gives 25.
                                percentage = (long) (((double) value/stat_uptime_min)*100);
                            }
                            if(percentage > 100) percentage = 100;
                            binSeries.get(i).colors.add(colors[colorIndex]);
                            binSeries.get(i).values.add(percentage);
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[colorIndex]);

                        // The average light goes through curveToPercent, as in updateLightTotal.
                        // An unread value draws 0 without marking the data incomplete.
                        long avgLight = device.getValue(EosSensorStatId.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
                        if(avgLight == Long.MAX_VALUE) {
                            avgLight = 0;
                        } else {
                            avgLight = ValueConverter.curveToPercent(avgLight);
                        }
                        chartSeries.values.add(avgLight);
                        devices.add(Long.toString(device.getId()));
                        series.add(chartSeries);

                        if(++colorIndex >= colors.length)   colorIndex = 0;
                    }

                    ColumnChartFactory.ChartInput chartInput = new ColumnChartFactory.ChartInput();
                    chartInput.xAxisName = "Selected Devices";
                    chartInput.yAxisName = "Average Light";
                    chartInput.labels = devices;
                    chartInput.series = series;
                    ColumnChartView chartTotal = ColumnChartFactory.createColumnChart(activity, chartInput);
                    item_graph2_layout.removeAllViews();
                    item_graph2_layout.addView(chartTotal);

                    ColumnChartFactory.ChartInput chartInputBins = new ColumnChartFactory.ChartInput();
                    chartInputBins.xAxisName = "Light level";
                    chartInputBins.yAxisName = "Percentage of Total Time (%)";
                    // Thirteen display labels for the thirteen bins, in order. They are fixed
                    // titles, not computed from the readings.
                    labels.add("0-100");
                    labels.add("100-150");
                    labels.add("150-200");
                    labels.add("200-250");
                    labels.add("250-300");
                    labels.add("300-350");
                    labels.add("350-400");
                    labels.add("400-500");
                    labels.add("500-750");
                    labels.add("750-1000");
                    labels.add("1000-2500");
                    labels.add("2500-5000");
                    labels.add("5000+");
                    chartInputBins.labels = labels;
                    chartInputBins.series = binSeries;
                    chartbins = ColumnChartFactory.createColumnChart(activity, chartInputBins);
                    item_graph_layout.removeAllViews();
                    item_graph_layout.addView(chartbins);
                }

                // Graph 5 mirrors graph 4 over time since startup.
                if(selectedGraph == 5) {
                    for(int i = 0; i < 13; i++){
                        binSeries.add(new ColumnChartFactory.ChartSeries());
                    }

                    int colorIndex = 0;
                    for(Device device : activity.getEosNetwork().getSelection().getDevices()){
                        long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        boolean missingTime = false;
                        if(stat_uptime_min == Long.MAX_VALUE || stat_uptime_min == 0){
                            incompleteDataPresent = true;
                            missingTime = true;
                        }

                        for(int i = 0; i < 13; i++){
                            long value = 0;
                            if(i == 0) value = device.getValue(EosSensorStatId.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
                            if(i == 1) value = device.getValue(EosSensorStatId.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
                            if(i == 2) value = device.getValue(EosSensorStatId.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
                            if(i == 3) value = device.getValue(EosSensorStatId.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
                            if(i == 4) value = device.getValue(EosSensorStatId.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
                            if(i == 5) value = device.getValue(EosSensorStatId.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
                            if(i == 6) value = device.getValue(EosSensorStatId.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
                            if(i == 7) value = device.getValue(EosSensorStatId.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
                            if(i == 8) value = device.getValue(EosSensorStatId.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
                            if(i == 9) value = device.getValue(EosSensorStatId.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
                            if(i == 10) value = device.getValue(EosSensorStatId.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
                            if(i == 11) value = device.getValue(EosSensorStatId.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
                            if(i == 12) value = device.getValue(EosSensorStatId.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);

                            long percentage = 0;
                            if(value == Long.MAX_VALUE || missingTime == true){
                                incompleteDataPresent = true;
                                missingTime = true;
                                percentage = 0;
                            } else {
                                percentage = (long) (((double) value/stat_uptime_min)*100);
                            }
                            if(percentage > 100) percentage = 100;
                            binSeries.get(i).colors.add(colors[colorIndex]);
                            binSeries.get(i).values.add(percentage);
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[colorIndex]);

                        long avgLight = device.getValue(EosSensorStatId.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
                        if(avgLight == Long.MAX_VALUE) {
                            avgLight = 0;
                        } else {
                            avgLight = ValueConverter.curveToPercent(avgLight);
                        }
                        chartSeries.values.add(avgLight);
                        devices.add(Long.toString(device.getId()));
                        series.add(chartSeries);

                        if(++colorIndex >= colors.length)   colorIndex = 0;
                    }

                    ColumnChartFactory.ChartInput chartInput = new ColumnChartFactory.ChartInput();
                    chartInput.xAxisName = "Selected Devices";
                    chartInput.yAxisName = "Average Light";
                    chartInput.labels = devices;
                    chartInput.series = series;
                    ColumnChartView chartTotal = ColumnChartFactory.createColumnChart(activity, chartInput);
                    item_graph2_layout.removeAllViews();
                    item_graph2_layout.addView(chartTotal);

                    ColumnChartFactory.ChartInput chartInputBins = new ColumnChartFactory.ChartInput();
                    chartInputBins.xAxisName = "Light level";
                    chartInputBins.yAxisName = "Percentage of Time Since Startup (%)";
                    labels.add("0-100");
                    labels.add("100-150");
                    labels.add("150-200");
                    labels.add("200-250");
                    labels.add("250-300");
                    labels.add("300-350");
                    labels.add("350-400");
                    labels.add("400-500");
                    labels.add("500-750");
                    labels.add("750-1000");
                    labels.add("1000-2500");
                    labels.add("2500-5000");
                    labels.add("5000+");
                    chartInputBins.labels = labels;
                    chartInputBins.series = binSeries;
                    chartbins = ColumnChartFactory.createColumnChart(activity, chartInputBins);
                    item_graph_layout.removeAllViews();
                    item_graph_layout.addView(chartbins);
                }

                // Graph 6 uses fifteen temperature bins, matching the fifteen labels below.
                if(selectedGraph == 6) {
                    for(int i = 0; i < 15; i++){
                        binSeries.add(new ColumnChartFactory.ChartSeries());
                    }

                    int colorIndex = 0;
                    for(Device device : activity.getEosNetwork().getSelection().getDevices()){
                        long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);

                        boolean missingTime = false;
                        if(stat_uptime_min == Long.MAX_VALUE || stat_uptime_min == 0){
                            incompleteDataPresent = true;
                            missingTime = true;
                        }

                        for(int i = 0; i < 15; i++){
                            long value = 0;
                            if(i == 0) value = device.getValue(EosSensorStatId.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
                            if(i == 1) value = device.getValue(EosSensorStatId.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
                            if(i == 2) value = device.getValue(EosSensorStatId.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
                            if(i == 3) value = device.getValue(EosSensorStatId.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
                            if(i == 4) value = device.getValue(EosSensorStatId.STAT_TEMP_0_10_TOTAL_TIME_MIN);
                            if(i == 5) value = device.getValue(EosSensorStatId.STAT_TEMP_10_20_TOTAL_TIME_MIN);
                            if(i == 6) value = device.getValue(EosSensorStatId.STAT_TEMP_20_30_TOTAL_TIME_MIN);
                            if(i == 7) value = device.getValue(EosSensorStatId.STAT_TEMP_30_40_TOTAL_TIME_MIN);
                            if(i == 8) value = device.getValue(EosSensorStatId.STAT_TEMP_40_50_TOTAL_TIME_MIN);
                            if(i == 9) value = device.getValue(EosSensorStatId.STAT_TEMP_50_60_TOTAL_TIME_MIN);
                            if(i == 10) value = device.getValue(EosSensorStatId.STAT_TEMP_60_70_TOTAL_TIME_MIN);
                            if(i == 11) value = device.getValue(EosSensorStatId.STAT_TEMP_70_80_TOTAL_TIME_MIN);
                            if(i == 12) value = device.getValue(EosSensorStatId.STAT_TEMP_80_90_TOTAL_TIME_MIN);
                            if(i == 13) value = device.getValue(EosSensorStatId.STAT_TEMP_90_100_TOTAL_TIME_MIN);
                            if(i == 14) value = device.getValue(EosSensorStatId.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);

                            long percentage = 0;
                            if(value == Long.MAX_VALUE || missingTime == true){
                                incompleteDataPresent = true;
                                missingTime = true;
                                percentage = 0;
                            } else {
                                // For example, 60 of 240 minutes in a bin gives 25.
                                percentage = (long) (((double) value/stat_uptime_min)*100);
                            }
                            if(percentage > 100) percentage = 100;
                            binSeries.get(i).colors.add(colors[colorIndex]);
                            binSeries.get(i).values.add(percentage);
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[colorIndex]);

                        // default value
                        long stat_temp_raw = Long.MAX_VALUE;
                        // the sensor used depends on CURR_LLTEMP_AVAILABLE
                        if(device.getValue(CurrentParam.CURR_LLTEMP_AVAILABLE) == Long.MAX_VALUE) stat_temp_raw = Long.MAX_VALUE;
                        else if(device.getValue(CurrentParam.CURR_LLTEMP_AVAILABLE) == 1)  stat_temp_raw = device.getValue(EosSensorStatId.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);
                        else    stat_temp_raw = device.getValue(EosSensorStatId.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);

                        // values above 127 are negative (signed byte)
                        if(stat_temp_raw == Long.MAX_VALUE) {
                            // An unread flag or average draws 0 and, unlike the bins, does not
                            // mark the data incomplete. A raw 250 draws as -6.
                            stat_temp_raw = 0;
                        } else if(stat_temp_raw > 127) {
                            stat_temp_raw = stat_temp_raw - 256;
                        }
                        chartSeries.values.add(stat_temp_raw);
                        devices.add(Long.toString(device.getId()));
                        series.add(chartSeries);

                        if(++colorIndex >= colors.length)   colorIndex = 0;
                    }

                    ColumnChartFactory.ChartInput chartInput = new ColumnChartFactory.ChartInput();
                    chartInput.xAxisName = "Selected Devices";
                    chartInput.yAxisName = "Average Temperature (Celcius)";
                    chartInput.labels = devices;
                    chartInput.series = series;
                    ColumnChartView chartTotal = ColumnChartFactory.createColumnChart(activity, chartInput);
                    item_graph2_layout.removeAllViews();
                    item_graph2_layout.addView(chartTotal);

                    ColumnChartFactory.ChartInput chartInputBins = new ColumnChartFactory.ChartInput();
                    chartInputBins.xAxisName = "Temperature (Celcius)";
                    chartInputBins.yAxisName = "Percentage of Total Time (%)";
                    // Fifteen labels, from the lowest range to the highest, in bin order.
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
                    chartInputBins.labels = labels;
                    chartInputBins.series = binSeries;
                    chartbins = ColumnChartFactory.createColumnChart(activity, chartInputBins);
                    item_graph_layout.removeAllViews();
                    item_graph_layout.addView(chartbins);
                }

                // Graph 7 mirrors graph 6 over time since startup.
                if(selectedGraph == 7) {
                    for(int i = 0; i < 15; i++){
                        binSeries.add(new ColumnChartFactory.ChartSeries());
                    }

                    int colorIndex = 0;
                    for(Device device : activity.getEosNetwork().getSelection().getDevices()){
                        long stat_uptime_min = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        boolean missingTime = false;
                        if(stat_uptime_min == Long.MAX_VALUE || stat_uptime_min == 0){
                            incompleteDataPresent = true;
                            missingTime = true;
                        }

                        for(int i = 0; i < 15; i++){
                            long value = 0;
                            if(i == 0) value = device.getValue(EosSensorStatId.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
                            if(i == 1) value = device.getValue(EosSensorStatId.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
                            if(i == 2) value = device.getValue(EosSensorStatId.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
                            if(i == 3) value = device.getValue(EosSensorStatId.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
                            if(i == 4) value = device.getValue(EosSensorStatId.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
                            if(i == 5) value = device.getValue(EosSensorStatId.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
                            if(i == 6) value = device.getValue(EosSensorStatId.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
                            if(i == 7) value = device.getValue(EosSensorStatId.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
                            if(i == 8) value = device.getValue(EosSensorStatId.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
                            if(i == 9) value = device.getValue(EosSensorStatId.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
                            if(i == 10) value = device.getValue(EosSensorStatId.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
                            if(i == 11) value = device.getValue(EosSensorStatId.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
                            if(i == 12) value = device.getValue(EosSensorStatId.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
                            if(i == 13) value = device.getValue(EosSensorStatId.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
                            if(i == 14) value = device.getValue(EosSensorStatId.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);

                            long percentage = 0;
                            if(value == Long.MAX_VALUE || missingTime == true){
                                incompleteDataPresent = true;
                                missingTime = true;
                                percentage = 0;
                            } else {
                                percentage = (long) (((double) value/stat_uptime_min)*100);
                            }
                            if(percentage > 100) percentage = 100;
                            binSeries.get(i).colors.add(colors[colorIndex]);
                            binSeries.get(i).values.add(percentage);
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[colorIndex]);

                        // default value
                        long stat_temp_raw = Long.MAX_VALUE;
                        // the sensor used depends on CURR_LLTEMP_AVAILABLE
                        if(device.getValue(CurrentParam.CURR_LLTEMP_AVAILABLE) == Long.MAX_VALUE) stat_temp_raw = Long.MAX_VALUE;
                        else if(device.getValue(CurrentParam.CURR_LLTEMP_AVAILABLE) == 1)  stat_temp_raw = device.getValue(EosSensorStatId.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);
                        else    stat_temp_raw = device.getValue(EosSensorStatId.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);

                        // values above 127 are negative (signed byte)
                        if(stat_temp_raw == Long.MAX_VALUE) {
                            // Same mapping as graph 6: unread draws 0 and raw 200 draws -56.
                            stat_temp_raw = 0;
                        } else if(stat_temp_raw > 127) {
                            stat_temp_raw = stat_temp_raw - 256;
                        }

                        chartSeries.values.add(stat_temp_raw);
                        devices.add(Long.toString(device.getId()));
                        series.add(chartSeries);

                        if(++colorIndex >= colors.length)   colorIndex = 0;
                    }

                    ColumnChartFactory.ChartInput chartInput = new ColumnChartFactory.ChartInput();
                    chartInput.xAxisName = "Selected Devices";
                    chartInput.yAxisName = "Average Temperature (Celcius)";
                    chartInput.labels = devices;
                    chartInput.series = series;
                    ColumnChartView chartTotal = ColumnChartFactory.createColumnChart(activity, chartInput);
                    item_graph2_layout.removeAllViews();
                    item_graph2_layout.addView(chartTotal);

                    ColumnChartFactory.ChartInput chartInputBins = new ColumnChartFactory.ChartInput();
                    chartInputBins.xAxisName = "Temperature (Celcius)";
                    chartInputBins.yAxisName = "Percentage of Time Since Startup (%)";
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
                    chartInputBins.labels = labels;
                    chartInputBins.series = binSeries;
                    chartbins = ColumnChartFactory.createColumnChart(activity, chartInputBins);
                    item_graph_layout.removeAllViews();
                    item_graph_layout.addView(chartbins);
                }

                // Graph 8 draws PIR counts with no bin chart. An unread count draws 0 and marks
                // the data incomplete, which blocks export.
                if(selectedGraph == 8) {
                    long stat_pir;
                    int colorIndex = 0;
                    for(Device device : activity.getEosNetwork().getSelection().getDevices()){
                        stat_pir = device.getValue(EosSensorStatId.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
                        if(stat_pir == Long.MAX_VALUE){
                            incompleteDataPresent = true;
                            stat_pir = 0;
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[colorIndex]);
                        chartSeries.values.add(stat_pir);
                        devices.add(Long.toString(device.getId()));
                        series.add(chartSeries);

                        if(++colorIndex >= colors.length)   colorIndex = 0;
                    }

                    ColumnChartFactory.ChartInput chartInput = new ColumnChartFactory.ChartInput();
                    chartInput.xAxisName = "Selected Devices";
                    chartInput.yAxisName = "PIR Detections (x)";
                    chartInput.labels = devices;
                    chartInput.series = series;
                    ColumnChartView chartTotal = ColumnChartFactory.createColumnChart(activity, chartInput);
                    item_graph2_layout.removeAllViews();
                    item_graph2_layout.addView(chartTotal);
                }

                // Graph 9 does the same for the count since startup.
                if(selectedGraph == 9) {
                    long stat_pir;
                    int colorIndex = 0;
                    for(Device device : activity.getEosNetwork().getSelection().getDevices()){
                        stat_pir = device.getValue(EosSensorStatId.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
                        if(stat_pir == Long.MAX_VALUE){
                            incompleteDataPresent = true;
                            stat_pir = 0;
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[colorIndex]);
                        chartSeries.values.add(stat_pir);
                        devices.add(Long.toString(device.getId()));
                        series.add(chartSeries);

                        if(++colorIndex >= colors.length)   colorIndex = 0;
                    }

                    ColumnChartFactory.ChartInput chartInput = new ColumnChartFactory.ChartInput();
                    chartInput.xAxisName = "Selected Devices";
                    chartInput.yAxisName = "PIR Detections (x)";
                    chartInput.labels = devices;
                    chartInput.series = series;
                    ColumnChartView chartTotal = ColumnChartFactory.createColumnChart(activity, chartInput);
                    item_graph2_layout.removeAllViews();
                    item_graph2_layout.addView(chartTotal);
                }

                // When incompleteDataPresent is set, both export icons only show a toast asking
                // for a readout.
                if(incompleteDataPresent){
                    graph_export_disk2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    graph_export_email2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // At click time, export checks EXPORT_STATS on every selected device. It then
                    // writes the CSV for selectedGraph as read at that moment, together with the
                    // lists captured from this pass. A spinner change rebuilds this row, so the
                    // two refer to the same graph once the rebuild has run.
                    graph_export_disk2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean readyToToggle = true;
                            for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
                                    readyToToggle = false;
                                    break;
                                }
                            }

                            if(!readyToToggle){
                                new AlertDialog.Builder(activity)
                                        .setTitle("Statistics package missing.")
                                        .setMessage("Please enable the statistics package for all devices.")
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                FragmentManager fragmentManager = activity.getFragmentManager();
                                                ControlDeviceGroupFeatureDialog newFragment = new ControlDeviceGroupFeatureDialog();
                                                newFragment.show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                            }
                                        })
                                        .setNeutralButton("Cancel", null)
                                        .show();
                            } else {
                                File outputFile = writeGraphCsv(selectedGraph, devices, series, labels, binSeries);
                                if(outputFile != null){
                                    String feedBackText = "Graph details written to " + activity.getStorage().readoutsPathPrefix;
                                    Toast.makeText(activity, feedBackText, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

                    // Mail export uses the same CSV writer and the same intent as the overview
                    // row. If no activity can handle the chooser, a toast says no mail client is
                    // installed.
                    graph_export_email2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean readyToToggle = true;
                            for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
                                    readyToToggle = false;
                                    break;
                                }
                            }

                            if(!readyToToggle){
                                new AlertDialog.Builder(activity)
                                        .setTitle("Statistics package missing.")
                                        .setMessage("Please enable the statistics package for all devices.")
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                FragmentManager fragmentManager = activity.getFragmentManager();
                                                ControlDeviceGroupFeatureDialog newFragment = new ControlDeviceGroupFeatureDialog();
                                                newFragment.show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                            }
                                        })
                                        .setNeutralButton("Cancel", null)
                                        .show();
                            } else {
                                File outputFile = writeGraphCsv(selectedGraph, devices, series, labels, binSeries);
                                if(outputFile != null) {
                                    Intent i = new Intent(Intent.ACTION_SEND);
                                    i.setType("message/rfc822");
                                    i.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                                    i.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                                    i.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, outputFile));
                                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    try {
                                        activity.startActivity(Intent.createChooser(i, "Send mail..."));
                                    } catch (android.content.ActivityNotFoundException ex) {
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

        // Returns the reused or newly inflated row. Every case inflates a view when none was
        // supplied, so the list never gets null.
        return rowView;
    }
}
