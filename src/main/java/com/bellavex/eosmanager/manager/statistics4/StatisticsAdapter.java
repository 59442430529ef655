/*
 * Shows statistics for the devices in the network's current selection as a four-row list: an
 * Overview header, a row of combined energy totals, a Graphs header, and a row of column charts.
 * Every figure comes from Device.getValue, where Long.MAX_VALUE means the value has not been read
 * yet and is shown as "N/A", as 0, or as "Unknown". The field selectedGraph (0 to 9) is the shared
 * switch. The spinner in the graph row sets it and rebinds the list, and readStats, chart
 * building, the "show" button's update methods and the graph CSV export all branch on it.
 * readStats hands the needed parameters to the SyncManager and relays its events through
 * readoutCallback. The export buttons first check that every selected device supports
 * EXPORT_STATS, then write a semicolon-separated file into the readouts directory and, for the
 * email button, attach it to a chooser intent.
 */
package com.bellavex.eosmanager.manager.statistics4;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.bellavex.eosmanager.eos.device.param2.CurrentReading;
import com.bellavex.eosmanager.eos.device.param2.DeviceInfoField;
import com.bellavex.eosmanager.eos.device.param2.DeviceStat;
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
 * List adapter with a fixed number of rows, one view type per row. getView rebuilds each row's
 * values from the current device selection on every bind. The update* methods push one chosen
 * statistic into every selected device's stat value, label and text, and then ask the network to
 * publish the change.
 */
public class StatisticsAdapter extends BaseListAdapter {

    /**
     * Only its length is used: it gives getViewTypeCount and the top row count in getCount. Each
     * entry is set to null in the constructor.
     */
    private DeviceStat[] viewTypes;
    /**
     * Index of the chosen graph, matching the order of graphSelectItems in getView: 0/1 kWh, 2/3
     * output %, 4/5 light, 6/7 temperature, 8/9 PIR, with even indexes for total uptime and odd
     * indexes for since startup. Only the spinner listener changes it, and every change is
     * followed by notifyDataSetChanged.
     */
    int selectedGraph = 0;
    /**
     * Maps a list position to the kind of row getView builds. getCount returns at most 4, so
     * positions 0 to 3 are the only ones indexed.
     */
    private RowType[] rowTypes;

    /**
     * Device list handed to the SyncManager by readStats. getView replaces it with the selection's
     * current list on every bind, so readStats reads whatever devices the last bind saw, and an
     * empty list if nothing has been bound yet.
     */
    private ArrayList<Device> devices = new ArrayList<Device>();
    /**
     * Relays SyncManager events to readoutListener, checking for null before each call so a
     * readout can run with no listener attached. Progress and per-item events are dropped, because
     * this adapter redraws only through getView.
     */
    private SyncManager.Listener readoutCallback = new SyncManager.Listener() {
        @Override
        public void onFinished() {
            if (readoutListener != null)
                readoutListener.onFinished();
        }

        // Progress steps are not passed on.
        @Override
        public void onProgress(int progress) {

        }

        // Per-device completion is not passed on either, and the size argument is ignored.
        @Override
        public void onItemDone(Device device, int newSize) {

        }

        // Forwards the list of failed action identifiers unchanged.
        @Override
        public void onFailed(ArrayList<Long> actions) {
            if (readoutListener != null)
                readoutListener.onFailed(actions);
        }

        // Cancellation is passed straight through.
        @Override
        public void onCancelled() {
            if (readoutListener != null)
                readoutListener.onCancelled();
        }

        // The idle state is passed straight through.
        @Override
        public void onIdle() {
            if (readoutListener != null)
                readoutListener.onIdle();
        }
    };

    /**
     * Row kinds: a section title, the combined energy summary, and the chart block with its
     * spinner.
     */
    private enum RowType {
        HEADER_ITEM, OVERVIEW_ITEM, GRAPH_ITEM
    }

    /**
     * Supplies user level, device selection, storage paths, layout inflater, fragment manager and
     * resources to every method in this adapter.
     */
    private EosManagerMainActivity activity;

    /**
     * Sets up the fixed row layout: header at 0, overview at 1, header at 2, graph at 3. getCount
     * may shorten this to the first two rows.
     */
    public StatisticsAdapter(EosManagerMainActivity activity) {
        super();
        this.activity = activity;

        // Both arrays need the same length, because getViewTypeCount and getCount read
        // viewTypes.length while getView indexes rowTypes by position.
        rowTypes = new RowType[4];
        viewTypes = new DeviceStat[4];

        rowTypes[0] = RowType.HEADER_ITEM;
        viewTypes[0] = null;

        rowTypes[1] = RowType.OVERVIEW_ITEM;
        viewTypes[1] = null;

        rowTypes[2] = RowType.HEADER_ITEM;
        viewTypes[2] = null;

        rowTypes[3] = RowType.GRAPH_ITEM;
        viewTypes[3] = null;

        boolean[] mEnabledViews = new boolean[]{false, false, false, false};

        if (activity.getUserInfo().level == UserLevel.BEVER)
            mEnabledViews = new boolean[]{true, true, true, false, false};

    }

    /**
     * Writes the overview totals that getView captured at bind time. The file has a title, device
     * count, readout time, a header row, one data row and the list of device ids. It returns the
     * new file, or null after showing a toast when the storage is unavailable, or after logging an
     * IOException.
     */
    private File exportOverviewCsv(double kWhTotalValue, double uptimeValue, long bucketSavedValue, double savedValue,
                                   double compareValue, long bucketCompareValue, double savedCompareValue)
    {
        File storage = null;

        // Writing happens only while external storage reports MEDIA_MOUNTED. The readouts
        // directory is created on demand, and a failed mkdirs sets storage back to null, which
        // leads to the toast and the null return below.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            storage = activity.getStorage().readoutsDirectory;
            if (!storage.exists()) {
                if (!storage.mkdirs())
                    storage = null;
            }
        }

        if (storage == null) {
            // The caller also shows its own "Could not create file" toast when null comes back, so
            // this path shows two messages.
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        try {

            String extension = ".csv";
            // The final name is this prefix, a ddMMyyyyHHmmss timestamp and ".csv". The timestamp
            // has one-second resolution, so two exports in the same second get the same name and
            // the second one overwrites the first.
            String exportFileName = "Power consumption total overview" + "-";

            //Get current time
            Calendar calendar = Calendar.getInstance();
            // Two formats of the same Calendar instant: a compact one without separators for the
            // file name, and a readable one for the "Time of readout" line. Both show the same
            // moment.
            SimpleDateFormat fileNameSdf = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            SimpleDateFormat fileDateSdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

            String fileNameTimeStamp = fileNameSdf.format(calendar.getTime());

            //Set resulting file name
            exportFileName = exportFileName + fileNameTimeStamp + extension;

            //Create the file itself
            File exportFile = new File(storage, exportFileName);
            // FileWriter creates or truncates the file. Every value below is separated by ";"
            // rather than a comma.
            FileWriter fileWriter = null;

            fileWriter = new FileWriter(exportFile);
            fileWriter.append("Power consumption overview").append("\n");
            // The count comes from the live selection at click time. The totals came from the
            // selection at bind time, so they can differ if the selection changed in between.
            fileWriter.append("Number of devices: ").append(";").append(Integer.toString(activity.getEosNetwork().getDeviceSelection().getDeviceCount())).append("\n");
            fileWriter.append("Time of readout: ").append(";").append(fileDateSdf.format(calendar.getTime())).append("\n").append("\n");

            // compareValue is the watt figure from the compare EditText, not a kWh amount. With
            // the default it prints as "400.0", giving headers such as "Saved vs 400.0W (%)".
            fileWriter.append("Combined Average Consumption (Watt)").append(";")
                    .append("Total Uptime (h)").append(";")
                    .append("Total power consumption (kWh)").append(";")
                    .append("Saved by dimming (%)").append(";")
                    .append("CO2 reduction by dimming (kg)").append(";")
                    .append("Money saved by dimming, 12 cent/kWh (euro)").append(";")
                    .append("Saved vs ").append(Double.toString(compareValue)).append("W (%)").append(";")
                    .append("CO2 reduction vs ").append(Double.toString(compareValue)).append(" W (kg)").append(";")
                    .append("Money saved vs ").append(Double.toString(compareValue)).append("W, 12 cent/kWh (euro)").append(";").append("\n");

            // Average watts = total kWh / total hours × 1000; for example, 0.22 kWh over 10 h
            // gives 22.0. An uptimeValue of 0 makes the double division give NaN or Infinity,
            // which %.1f prints as text. The kg column is saved kWh × 0.689551 and the euro column
            // is saved kWh × 0.120, the 12 cent rate named in the header; both are cut toward zero
            // by the long cast. Example: 3.78 kWh saved gives 2 kg and 0 euro. Unlike the
            // on-screen text, negative savings and percentages are written as they are, without
            // clamping.
            fileWriter.append(String.format("%.1f", kWhTotalValue / uptimeValue * 1000)).append(";")
                    .append(String.format("%.1f", uptimeValue)).append(";")
                    .append(String.format("%.1f", kWhTotalValue)).append(";")
                    .append(Long.toString(bucketSavedValue)).append(";")
                    .append(Long.toString((long) (savedValue * 0.689551))).append(";")
                    .append(Long.toString((long) (savedValue * 0.120))).append(";")
                    .append(Long.toString(bucketCompareValue)).append(";")
                    .append(Long.toString((long) (savedCompareValue * 0.689551))).append(";")
                    .append(Long.toString((long) (savedCompareValue * 0.120))).append(";").append("\n").append("\n");

            // One id per line, in selection order, taken at click time.
            fileWriter.append("List of devices: ").append("\n");
            for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                fileWriter.append(Long.toString(device.getId())).append("\n");
            }

            // Flushing before closing makes sure the buffered rows reach the file before the File
            // is returned to the caller.
            fileWriter.flush();
            fileWriter.close();

            return exportFile;

        } catch (IOException e) {
            // Any write failure ends here. The stack trace is logged and the method falls through
            // to return null.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Writes the data behind the chart for one graph index. The parameter shadows the field of the
     * same name. Each branch writes a title, readout time, a header row and one row per device
     * label. labels[i] and series[i] describe device i, and for histogram graphs
     * xSeries[j].values[i] is device i's share of bucket j, so all four lists must come from the
     * same chart build. Indexes outside 0 to 9 produce no file and return null.
     */
    private File exportGraphCsv(int selectedGraph, ArrayList<String> labels, ArrayList<ColumnChartFactory.ChartSeries> series,
                                ArrayList<String> xLabels, ArrayList<ColumnChartFactory.ChartSeries> xSeries) {
        // Same storage rule as the overview export: mounted external storage, and a directory that
        // exists or can be created.
        File storage = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            storage = activity.getStorage().readoutsDirectory;
            if (!storage.exists()) {
                if (!storage.mkdirs())
                    storage = null;
            }
        }

        if (storage == null) {
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        try {

            String extension = ".csv";
            String exportFileName;

            //Get current time
            Calendar calendar = Calendar.getInstance();
            // The file-name timestamp and the header timestamp come from one Calendar reading, so
            // they match.
            SimpleDateFormat fileNameSdf = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            SimpleDateFormat fileDateSdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

            String fileNameTimeStamp = fileNameSdf.format(calendar.getTime());

            //Create file itself
            File exportFile;
            FileWriter fileWriter = null;

            //Set resulting file name
            if (selectedGraph == 0) {
                // Graph 0: the per-device value is the truncated whole kWh from the chart, and the
                // third column is total uptime in minutes.
                exportFileName = "Power consumption total" + "-";
                exportFileName = exportFileName + fileNameTimeStamp + extension;
                exportFile = new File(storage, exportFileName);

                fileWriter = new FileWriter(exportFile);
                fileWriter.append("Power consumption (Total uptime)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(fileDateSdf.format(calendar.getTime())).append("\n").append("\n");
                fileWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Total uptime (min)").append("\n");
                // labels and series have one entry per device in the same order, so index i pairs
                // an id with its chart value.
                for (int i = 0; i < labels.size(); i++) {
                    fileWriter.append(labels.get(i)).append(";");
                    fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                    // The label is parsed back to a long. This works because getView built it with
                    // Long.toString(device.getId()). When the selection no longer holds that id,
                    // the lookup yields null and the row says "Unknown. Please readout using app."
                    Device device = activity.getEosNetwork().getDeviceSelection().getDevice(Long.parseLong(labels.get(i)));
                    if (device == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptimetime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);

                        // Long.MAX_VALUE marks an unread statistic. Writing it would print a huge
                        // number, so the text placeholder is used instead.
                        if (uptimetime == Long.MAX_VALUE)
                            fileWriter.append("Unknown. Please readout using app.");
                        else
                            fileWriter.append(Long.toString(uptimetime));
                    }
                    fileWriter.append("\n");
                }
            } else if (selectedGraph == 1) {
                // Graph 1 has the same layout as graph 0, but the third column is minutes since
                // the last startup.
                exportFileName = "Power consumption since last startup" + "-";
                exportFileName = exportFileName + fileNameTimeStamp + extension;
                exportFile = new File(storage, exportFileName);

                fileWriter = new FileWriter(exportFile);
                fileWriter.append("Power consumption (Since last startup)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(fileDateSdf.format(calendar.getTime())).append("\n").append("\n");
                fileWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Time since startup (min)").append("\n");
                for (int i = 0; i < labels.size(); i++) {
                    fileWriter.append(labels.get(i)).append(";");
                    fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceSelection().getDevice(Long.parseLong(labels.get(i)));
                    if (device == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptimetime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        if (uptimetime == Long.MAX_VALUE)
                            fileWriter.append("Unknown. Please readout using app.");
                        else
                            fileWriter.append(Long.toString(uptimetime));
                    }
                    fileWriter.append("\n");
                }
            } else if (selectedGraph == 2) {
                // Graph 2 and the other histogram branches (3 to 7) add a blank column after the
                // uptime column, then one column per bucket label, and end each device row with
                // the bucket percentages.
                exportFileName = "Output percentage total" + "-";
                exportFileName = exportFileName + fileNameTimeStamp + extension;
                exportFile = new File(storage, exportFileName);

                fileWriter = new FileWriter(exportFile);
                fileWriter.append("Output percentage (Total uptime)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(fileDateSdf.format(calendar.getTime())).append("\n").append("\n");
                // The trailing ";;" leaves an empty separator column between the device fields and
                // the bucket columns. The data rows repeat it at the matching place so the columns
                // line up.
                fileWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Total uptime (min)").append(";").append(";");
                for (int j = 0; j < xLabels.size(); j++) {
                    // Each bucket label is written as a quoted ="..." formula, so a spreadsheet
                    // shows text such as "1-10" as written instead of converting it to a date or
                    // number.
                    fileWriter.append("\"=\"\"").append(xLabels.get(j)).append("\"\"\"").append(";");
                }
                fileWriter.append("\n");
                for (int i = 0; i < labels.size(); i++) {
                    fileWriter.append(labels.get(i)).append(";");
                    // series values here are the device's average output percentage, with 0 when
                    // it was not read.
                    fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceSelection().getDevice(Long.parseLong(labels.get(i)));
                    if (device == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptimetime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);

                        if (uptimetime == Long.MAX_VALUE)
                            fileWriter.append("Unknown. Please readout using app.");
                        else
                            fileWriter.append(Long.toString(uptimetime));
                    }
                    fileWriter.append(";").append(";");
                    for (int j = 0; j < xLabels.size(); j++) {
                        // Column j takes element i of bucket series j, because the chart build
                        // appended one value per device to each of the bucket series in device
                        // order. Each value is the whole-percent share of time spent in that
                        // bucket, with a "%" suffix.
                        fileWriter.append(Long.toString(xSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    fileWriter.append("\n");
                }
            } else if (selectedGraph == 3) {
                // Graph 3 uses the since-startup buckets, and its third column is minutes since
                // the last startup.
                exportFileName = "Output percentage startup" + "-";
                exportFileName = exportFileName + fileNameTimeStamp + extension;
                exportFile = new File(storage, exportFileName);

                fileWriter = new FileWriter(exportFile);
                fileWriter.append("Output percentage (Since startup)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(fileDateSdf.format(calendar.getTime())).append("\n").append("\n");
                fileWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Time since last start (min)").append(";").append(";");
                for (int j = 0; j < xLabels.size(); j++) {
                    fileWriter.append("\"=\"\"").append(xLabels.get(j)).append("\"\"\"").append(";");
                }
                fileWriter.append("\n");
                for (int i = 0; i < labels.size(); i++) {
                    fileWriter.append(labels.get(i)).append(";");
                    fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceSelection().getDevice(Long.parseLong(labels.get(i)));
                    if (device == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptimetime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        if (uptimetime == Long.MAX_VALUE)
                            fileWriter.append("Unknown. Please readout using app.");
                        else
                            fileWriter.append(Long.toString(uptimetime));
                    }
                    fileWriter.append(";").append(";");
                    for (int j = 0; j < xLabels.size(); j++) {
                        fileWriter.append(Long.toString(xSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    fileWriter.append("\n");
                }
            } else if (selectedGraph == 4) {
                // Graph 4 writes the converted average light value and the light-range buckets
                // against total uptime.
                exportFileName = "Light level total" + "-";
                exportFileName = exportFileName + fileNameTimeStamp + extension;
                exportFile = new File(storage, exportFileName);

                fileWriter = new FileWriter(exportFile);
                fileWriter.append("Light level (Total uptime)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(fileDateSdf.format(calendar.getTime())).append("\n").append("\n");
                fileWriter.append("Device id").append(";").append("Average light total").append(";").append("Total uptime (min)").append(";").append(";");
                for (int j = 0; j < xLabels.size(); j++) {
                    fileWriter.append("\"=\"\"").append(xLabels.get(j)).append("\"\"\"").append(";");
                }
                fileWriter.append("\n");
                for (int i = 0; i < labels.size(); i++) {
                    fileWriter.append(labels.get(i)).append(";");
                    fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceSelection().getDevice(Long.parseLong(labels.get(i)));
                    if (device == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptimetime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);

                        if (uptimetime == Long.MAX_VALUE)
                            fileWriter.append("Unknown. Please readout using app.");
                        else
                            fileWriter.append(Long.toString(uptimetime));
                    }
                    fileWriter.append(";").append(";");
                    for (int j = 0; j < xLabels.size(); j++) {
                        fileWriter.append(Long.toString(xSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    fileWriter.append("\n");
                }
            } else if (selectedGraph == 5) {
                // Graph 5 writes the same light columns measured since the last startup.
                exportFileName = "Light level startup" + "-";
                exportFileName = exportFileName + fileNameTimeStamp + extension;
                exportFile = new File(storage, exportFileName);

                fileWriter = new FileWriter(exportFile);
                fileWriter.append("Light level (Since last startup)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(fileDateSdf.format(calendar.getTime())).append("\n").append("\n");
                fileWriter.append("Device id").append(";").append("Average light total").append(";").append("Time since last startup (min)").append(";").append(";");
                for (int j = 0; j < xLabels.size(); j++) {
                    fileWriter.append("\"=\"\"").append(xLabels.get(j)).append("\"\"\"").append(";");
                }
                fileWriter.append("\n");
                for (int i = 0; i < labels.size(); i++) {
                    fileWriter.append(labels.get(i)).append(";");
                    fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceSelection().getDevice(Long.parseLong(labels.get(i)));
                    if (device == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptimetime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        if (uptimetime == Long.MAX_VALUE)
                            fileWriter.append("Unknown. Please readout using app.");
                        else
                            fileWriter.append(Long.toString(uptimetime));
                    }
                    fileWriter.append(";").append(";");
                    for (int j = 0; j < xLabels.size(); j++) {
                        fileWriter.append(Long.toString(xSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    fileWriter.append("\n");
                }
            } else if (selectedGraph == 6) {
                // Graph 6: the second column is the signed average temperature from the chart,
                // where 0 stands for not read, followed by the temperature buckets against total
                // uptime.
                exportFileName = "Temperature total" + "-";
                exportFileName = exportFileName + fileNameTimeStamp + extension;
                exportFile = new File(storage, exportFileName);

                fileWriter = new FileWriter(exportFile);
                fileWriter.append("Temperature (Total uptime)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(fileDateSdf.format(calendar.getTime())).append("\n").append("\n");
                fileWriter.append("Device id").append(";").append("Average temperature total (Celcius)").append(";").append("Total uptime (min)").append(";").append(";");
                for (int j = 0; j < xLabels.size(); j++) {
                    fileWriter.append("\"=\"\"").append(xLabels.get(j)).append("\"\"\"").append(";");
                }
                fileWriter.append("\n");
                for (int i = 0; i < labels.size(); i++) {
                    fileWriter.append(labels.get(i)).append(";");
                    fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceSelection().getDevice(Long.parseLong(labels.get(i)));
                    if (device == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptimetime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);

                        if (uptimetime == Long.MAX_VALUE)
                            fileWriter.append("Unknown. Please readout using app.");
                        else
                            fileWriter.append(Long.toString(uptimetime));
                    }
                    fileWriter.append(";").append(";");
                    for (int j = 0; j < xLabels.size(); j++) {
                        fileWriter.append(Long.toString(xSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    fileWriter.append("\n");
                }
            } else if (selectedGraph == 7) {
                // Graph 7 writes the temperature columns measured since the last startup.
                exportFileName = "Temperature startup" + "-";
                exportFileName = exportFileName + fileNameTimeStamp + extension;
                exportFile = new File(storage, exportFileName);

                fileWriter = new FileWriter(exportFile);
                fileWriter.append("Temperature (Since last startup)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(fileDateSdf.format(calendar.getTime())).append("\n").append("\n");
                fileWriter.append("Device id").append(";").append("Average temperature since startup (Celcius)").append(";").append("Time since last startup (min)").append(";").append(";");
                for (int j = 0; j < xLabels.size(); j++) {
                    fileWriter.append("\"=\"\"").append(xLabels.get(j)).append("\"\"\"").append(";");
                }
                fileWriter.append("\n");
                for (int i = 0; i < labels.size(); i++) {
                    fileWriter.append(labels.get(i)).append(";");
                    fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceSelection().getDevice(Long.parseLong(labels.get(i)));
                    if (device == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptimetime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        if (uptimetime == Long.MAX_VALUE)
                            fileWriter.append("Unknown. Please readout using app.");
                        else
                            fileWriter.append(Long.toString(uptimetime));
                    }
                    fileWriter.append(";").append(";");
                    for (int j = 0; j < xLabels.size(); j++) {
                        fileWriter.append(Long.toString(xSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    fileWriter.append("\n");
                }
            } else if (selectedGraph == 8) {
                // Graph 8 writes PIR counts with no histogram, so xLabels and xSeries are not read
                // and each row ends after the uptime column.
                exportFileName = "PIR detections total" + "-";
                exportFileName = exportFileName + fileNameTimeStamp + extension;
                exportFile = new File(storage, exportFileName);

                fileWriter = new FileWriter(exportFile);
                fileWriter.append("PIR detections (Total uptime)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(fileDateSdf.format(calendar.getTime())).append("\n").append("\n");
                fileWriter.append("Device id").append(";").append("PIR detections total (x)").append(";").append("Total uptime (min)").append("\n");
                for (int i = 0; i < labels.size(); i++) {
                    fileWriter.append(labels.get(i)).append(";");
                    fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceSelection().getDevice(Long.parseLong(labels.get(i)));
                    if (device == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptimetime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);

                        if (uptimetime == Long.MAX_VALUE)
                            fileWriter.append("Unknown. Please readout using app.");
                        else
                            fileWriter.append(Long.toString(uptimetime));
                    }
                    fileWriter.append("\n");
                }
            } else if (selectedGraph == 9) {
                // Graph 9 writes PIR counts since the last startup, with minutes since startup in
                // the third column.
                exportFileName = "PIR detections startup" + "-";
                exportFileName = exportFileName + fileNameTimeStamp + extension;
                exportFile = new File(storage, exportFileName);

                fileWriter = new FileWriter(exportFile);
                fileWriter.append("PIR detections (Since last startup)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(fileDateSdf.format(calendar.getTime())).append("\n").append("\n");
                fileWriter.append("Device id").append(";").append("PIR detections since last startup (x)").append(";").append("Time since last startup (min)").append("\n");
                for (int i = 0; i < labels.size(); i++) {
                    fileWriter.append(labels.get(i)).append(";");
                    fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceSelection().getDevice(Long.parseLong(labels.get(i)));
                    if (device == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptimetime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        if (uptimetime == Long.MAX_VALUE)
                            fileWriter.append("Unknown. Please readout using app.");
                        else
                            fileWriter.append(Long.toString(uptimetime));
                    }
                    fileWriter.append("\n");
                }
            } else {
                // An unknown graph index leaves both exportFile and fileWriter null, so the method
                // returns null without creating a file.
                exportFile = null;
            }

            // The null check is needed because the unknown-index branch never opens a writer.
            if (fileWriter != null) {
                fileWriter.flush();
                fileWriter.close();
            }

            return exportFile;

        } catch (IOException e) {
            // A failed open or write is logged and reported to the caller as null.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sets each selected device's stat fields to its estimated lifetime energy, then publishes the
     * change and closes the slider panel. Devices with any of the three inputs unread show "N/A"
     * under the same label.
     */
    private void updateKwhTotal() {
        for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {

            String newValue;

            // The three inputs are total uptime in minutes, average output as a whole percentage,
            // and maximum output power. All must be read for an estimate.
            long totalUpTimeMin = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);

            long bucketAverageOutputTotal = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            long maxPowerOutputMilliWatt = device.getValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);

            if (bucketAverageOutputTotal != Long.MAX_VALUE && totalUpTimeMin != Long.MAX_VALUE && maxPowerOutputMilliWatt != Long.MAX_VALUE) {
                // Converting to hours as a double keeps minutes that are not whole hours.
                double totalUpTimeHours = (double) totalUpTimeMin / 60.0;

                //Whole watts: the lamp's 2 W minimum plus the averaged share of the remaining output
                long lampMinOutputWatt = 2L;
                // Power = (average % × (max power − 2)) / 100 + 2 watts. Here the division is done
                // in long arithmetic, so fractions of a watt are dropped: 33 × (42 − 2) / 100 =
                // 13, not 13.2. With average 50, max 42 and 600 minutes: 50 × 40 / 100 = 20, plus
                // 2 is 22 W, × 10 h / 1000 = 0.22, shown as "0.2".
                long weatherGridWatt = (bucketAverageOutputTotal * (maxPowerOutputMilliWatt - lampMinOutputWatt)) / 100L;
                double kWhTotalValue = (weatherGridWatt + lampMinOutputWatt) * totalUpTimeHours / 1000.0;

                newValue = String.format("%.1f", kWhTotalValue);

                // The value field holds the bare number and the text field holds the number with
                // its unit. The label is set in both branches so the device list always shows
                // which statistic is displayed.
                device.setStatValue(newValue);
                device.setStatLabel("kWh (Total):");

                //Update the statistics data
                newValue = String.format("%.1f", kWhTotalValue) + " kWh";
                device.setStatText(newValue);

            } else {
                newValue = "N/A";

                device.setStatValue(newValue);
                device.setStatLabel("kWh (Total):");

                //Update the statistics data
                newValue = "N/A";
                device.setStatText(newValue);
            }
        }

        // Without this notification, views bound to these devices would keep showing the previous
        // statistic.
        activity.getEosNetwork().notifyDevicesChanged();

        // Only a SliderFragment in the content frame has its panel collapsed. Any other fragment,
        // or none, is left alone.
        Fragment fragment = activity.getFragmentManager()
                .findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * The same energy estimate as updateKwhTotal, but using minutes since startup and the
     * since-startup average output, under the "kWh (Since startup):" label.
     */
    private void updateKwhSinceStartup() {
        for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
            String newValue;

            long maxPowerOutputMilliWatt = device.getValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
            long timeSinceStartupMin = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            long bucketAverageOutputTotal = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

            if (bucketAverageOutputTotal != Long.MAX_VALUE && timeSinceStartupMin != Long.MAX_VALUE && maxPowerOutputMilliWatt != Long.MAX_VALUE) {
                double timeSinceStartupHours = (double) timeSinceStartupMin / 60.0;

                //Whole watts: the lamp's 2 W minimum plus the averaged share of the remaining output
                long lampMinOutputWatt = 2L;
                // This uses the same long arithmetic and truncation as the total version: (average
                // × (max − 2)) / 100 + 2 watts, times hours, divided by 1000.
                long weatherGridWatt = bucketAverageOutputTotal * (maxPowerOutputMilliWatt - lampMinOutputWatt) / 100L;
                double kWhTotalValue = (weatherGridWatt + lampMinOutputWatt) * timeSinceStartupHours / 1000.0;

                newValue = String.format("%.1f", kWhTotalValue);

                device.setStatValue(newValue);
                device.setStatLabel("kWh (Since startup):");

                //Update the statistics data
                newValue = String.format("%.1f", kWhTotalValue) + " kWh";

                device.setStatText(newValue);
            } else {
                newValue = "N/A";

                device.setStatValue(newValue);
                device.setStatLabel("kWh (Since startup):");


                //Update the statistics data
                newValue = "N/A";
                device.setStatText(newValue);
            }
        }

        // This publishes and collapses exactly as the other update methods do.
        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager()
                .findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * Shows each device's average output percentage over total uptime, with a "%" suffix in the
     * text field, or "N/A" when it is unread.
     */
    private void updateOutputTotal() {
        for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {

            String newValue;

            long bucketAverageOutputTotal = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            if (bucketAverageOutputTotal == Long.MAX_VALUE) {
                newValue = "N/A";

                device.setStatValue(newValue);
                device.setStatLabel("Output % (Total):");

                //Update the statistics data
                newValue = "N/A";
                device.setStatText(newValue);
            } else {

                // The raw reading is already a whole percentage and is shown without conversion.
                newValue = Long.toString(bucketAverageOutputTotal);

                device.setStatValue(newValue);
                device.setStatLabel("Output % (Total):");


                //Update the statistics data
                newValue = Long.toString(bucketAverageOutputTotal) + "%";

                device.setStatText(newValue);
            }
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager()
                .findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * Shows the average output percentage since the last startup, using the same N/A rule.
     */
    private void updateOutputSinceStartup() {
        for (Device device : activity.getEosNetwork().getDeviceSelection()
                .getDevices()) {
            String newValue;

            long bucketAverageOutputSinceStartup = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

            if (bucketAverageOutputSinceStartup == Long.MAX_VALUE) {
                newValue = "N/A";

                device.setStatValue(newValue);
                device.setStatLabel("Output % (Since startup):");

                //Update the statistics data
                newValue = "N/A";
                device.setStatText(newValue);
            } else {
                // The value is shown unchanged, with "%" added only in the text field.
                newValue = Long.toString(bucketAverageOutputSinceStartup);

                device.setStatValue(newValue);
                device.setStatLabel("Output % (Since startup):");

                //Update the statistics data
                newValue = Long.toString(bucketAverageOutputSinceStartup) + "%";

                device.setStatText(newValue);
            }
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager()
                .findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * Shows each device's average light level over total uptime. The raw reading is passed through
     * ValueConverter.curveToPercent before display, and the text has no unit suffix.
     */
    private void updateLightTotal() {
        for (Device device : activity.getEosNetwork().getDeviceSelection()
                .getDevices()) {
            String newValue;

            long averageLighTotalAdc = device.getValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);

            if (averageLighTotalAdc == Long.MAX_VALUE) {
                newValue = "N/A";

                device.setStatValue(newValue);
                device.setStatLabel("Light (Total):");

                //Update the statistics data
                newValue = "N/A";
                device.setStatText(newValue);
            } else {
                //Calculate value
                averageLighTotalAdc = ValueConverter.curveToPercent(averageLighTotalAdc);

                // After conversion the value and text fields hold the same number.
                newValue = Long.toString(averageLighTotalAdc);

                device.setStatValue(newValue);
                device.setStatLabel("Light (Total):");

                //Update the statistics data
                newValue = "" + Long.toString(averageLighTotalAdc);

                device.setStatText(newValue);
            }
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager()
                .findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * This applies the same conversion to the since-startup light average.
     */
    private void updateLightSinceStartup() {
        for (Device device : activity.getEosNetwork().getDeviceSelection()
                .getDevices()) {
            String newValue;
            long averageLighSinceStartupAdc = device.getValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);

            if (averageLighSinceStartupAdc == Long.MAX_VALUE) {
                newValue = "N/A";

                device.setStatValue(newValue);
                device.setStatLabel("Light (Since startup):");

                //Update the statistics data
                newValue = "N/A";
                device.setStatText(newValue);
            } else {
                //Calculate value
                averageLighSinceStartupAdc = ValueConverter.curveToPercent(averageLighSinceStartupAdc);

                // The converted value is used for both the value and text fields.
                newValue = Long.toString(averageLighSinceStartupAdc);

                device.setStatValue(newValue);
                device.setStatLabel("Light (Since startup):");

                //Update the statistics data
                newValue = "" + Long.toString(averageLighSinceStartupAdc);

                device.setStatText(newValue);
            }
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager()
                .findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * Stores each device's average temperature over its total uptime, from the LL or LC sensor as
     * CURR_LLTEMP_AVAILABLE picks, with the raw byte read as a signed value, or N/A when it is not
     * read. The text adds " (Celcius)".
     */
    private void updateTemperatureTotal() {
        for (Device device : activity.getEosNetwork().getDeviceSelection()
                .getDevices()) {
            String newValue;

            long sensorAvailableLL = device.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE);
            // When CURR_LLTEMP_AVAILABLE is unread, the average is treated as unread without being
            // fetched. A value of exactly 1 selects the LL average, and any other read value
            // selects the LC average.
            long averageTemperatureTotal = sensorAvailableLL == Long.MAX_VALUE ? Long.MAX_VALUE : device.getValue(sensorAvailableLL == 1 ? DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL : DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);

            // Example of the conversion in the else branch: a raw 250 becomes 250 − 256 = −6,
            // while 25 stays 25.
            if (averageTemperatureTotal == Long.MAX_VALUE) {
                newValue = "N/A";

                device.setStatValue(newValue);
                device.setStatLabel("Temperature (Total):");

                //Update the statistics data
                newValue = "N/A";
                device.setStatText(newValue);
            } else {
                //Calculate value
                if (averageTemperatureTotal > 127)
                    averageTemperatureTotal = averageTemperatureTotal - 256;

                // After the sign fix the value can be negative, and Long.toString keeps the minus
                // sign.
                newValue = Long.toString(averageTemperatureTotal);

                device.setStatValue(newValue);
                device.setStatLabel("Temperature (Total):");

                //Update the statistics data
                newValue = Long.toString(averageTemperatureTotal) + " (Celcius)";

                device.setStatText(newValue);
            }
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager()
                .findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * This uses the same sensor choice and byte sign conversion as updateTemperatureTotal, applied
     * to the since-startup averages.
     */
    private void updateTemperatureSinceStartup() {
        for (Device device : activity.getEosNetwork().getDeviceSelection()
                .getDevices()) {
            String newValue;
            long sensorAvailableLL = device.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE);
            // An unread availability flag gives "N/A" even if one of the averages happens to be
            // stored.
            long averageTemperatureSinceStartup = sensorAvailableLL == Long.MAX_VALUE ? Long.MAX_VALUE : device.getValue(sensorAvailableLL == 1 ? DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP : DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);

            if (averageTemperatureSinceStartup == Long.MAX_VALUE) {
                newValue = "N/A";

                device.setStatValue(newValue);
                device.setStatLabel("Temperature (Since startup):");

                //Update the statistics data
                newValue = "N/A";
                device.setStatText(newValue);
            } else {
                //Calculate value
                if (averageTemperatureSinceStartup > 127)
                    averageTemperatureSinceStartup = averageTemperatureSinceStartup - 256;

                // Example: a raw 200 is shown as −56 once the sign is applied.
                newValue = Long.toString(averageTemperatureSinceStartup);

                device.setStatValue(newValue);
                device.setStatLabel("Temperature (Since startup):");

                //Update the statistics data
                newValue = Long.toString(averageTemperatureSinceStartup) + " (Celcius)";

                device.setStatText(newValue);
            }
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager()
                .findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * Shows each device's total PIR detection count, with an "x" suffix in the text field.
     */
    private void updatePirTotal() {
        for (Device device : activity.getEosNetwork().getDeviceSelection()
                .getDevices()) {
            String newValue;

            long pirDetectionsTotal = device.getValue(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

            if (pirDetectionsTotal == Long.MAX_VALUE) {
                newValue = "N/A";

                device.setStatValue(newValue);
                device.setStatLabel("PIR detections (Total):");

                //Update the statistics data
                newValue = "N/A";
                device.setStatText(newValue);
            } else {
                // Counts are shown as read, with no conversion.
                newValue = Long.toString(pirDetectionsTotal);

                device.setStatValue(newValue);
                device.setStatLabel("PIR detections (Total):");

                //Update the statistics data
                newValue = Long.toString(pirDetectionsTotal) + "x";

                device.setStatText(newValue);
            }
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager()
                .findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * Shows PIR detections since the last startup, using the same N/A rule.
     */
    private void updatePirSinceStartup() {
        for (Device device : activity.getEosNetwork().getDeviceSelection()
                .getDevices()) {
            String newValue;
            long pirDetectionsSinceStartup = device.getValue(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

            if (pirDetectionsSinceStartup == Long.MAX_VALUE) {
                newValue = "N/A";

                device.setStatValue(newValue);
                device.setStatLabel("PIR detections (Since startup):");

                //Update the statistics data
                newValue = "N/A";
                device.setStatText(newValue);
            } else {
                // This is the since-startup count, shown unchanged.
                newValue = Long.toString(pirDetectionsSinceStartup);

                device.setStatValue(newValue);
                device.setStatLabel("PIR detections (Since startup):");

                //Update the statistics data
                newValue = Long.toString(pirDetectionsSinceStartup) + "x";

                device.setStatText(newValue);
            }
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager()
                .findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }


    /**
     * This adapter has no selectable rows, consistent with supportsSelection returning false.
     */
    @Override
    public int getSelectionCount() {
        return 0;
    }

    /**
     * Starts a SyncManager readout of the parameters the current graph needs, for the devices seen
     * at the last bind. The complete flag is passed through unchanged.
     */
    @Override
    public void readStats(boolean complete) {
        // The comparison uses enum order. Any level declared before OBSERVER is refused with a
        // toast and nothing is read.
        if (activity.getUserInfo().level.ordinal() < UserLevel.OBSERVER
                .ordinal()) {
            Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
            return;
        }

        // Every graph index also requests average output total, total uptime, maximum power and
        // the kWh total average. The first three are what the overview row needs, so any readout
        // also refreshes the overview.
        ArrayList<EosParameter> statisticsToRead = new ArrayList<>();

        // Each branch below adds the inputs its chart and export use. The branches are independent
        // ifs, and only the one matching selectedGraph adds anything.
        if (selectedGraph == 0) {
            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            statisticsToRead.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            statisticsToRead.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);

            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
        }

        // Graph 1 additionally needs minutes since startup and the since-startup average output
        // for its energy estimate.
        if (selectedGraph == 1) {
            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            statisticsToRead.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            statisticsToRead.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);

            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

            statisticsToRead.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
        }

        // Graph 2 needs the twelve output buckets in the order the chart reads them, from 0% to
        // 100%.
        if (selectedGraph == 2) {
            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            statisticsToRead.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            statisticsToRead.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);

            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
        }

        // Graph 3 needs the since-startup output buckets, plus startup time to divide them by.
        if (selectedGraph == 3) {
            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            statisticsToRead.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            statisticsToRead.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);

            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

            statisticsToRead.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
        }

        // Graph 4 needs the thirteen light ranges and the total light average.
        if (selectedGraph == 4) {
            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            statisticsToRead.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            statisticsToRead.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);

            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
        }

        // Graph 5 needs the since-startup light ranges and startup time.
        if (selectedGraph == 5) {
            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            statisticsToRead.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            statisticsToRead.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);

            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

            statisticsToRead.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            statisticsToRead.add(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);
        }

        // Graph 6 needs the temperature buckets, both sensor averages and the availability flag,
        // because the chart picks a sensor only once the flag is known.
        if (selectedGraph == 6) {
            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            statisticsToRead.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            statisticsToRead.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);

            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

            statisticsToRead.add(DeviceStat.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_0_10_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_10_20_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_20_30_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_30_40_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_30_40_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_40_50_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_50_60_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_60_70_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_70_80_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_80_90_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_90_100_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);

            statisticsToRead.add(DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);

            statisticsToRead.add(DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);

            // Without this flag, both the chart and updateTemperatureTotal would treat the
            // temperature as unread.
            statisticsToRead.add(CurrentReading.CURR_LLTEMP_AVAILABLE);
        }

        // Graph 7 needs the since-startup temperature buckets, both since-startup averages and the
        // flag.
        if (selectedGraph == 7) {
            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            statisticsToRead.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            statisticsToRead.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);

            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

            statisticsToRead.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_0_10_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_10_20_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_20_30_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_30_40_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_30_40_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_40_50_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_50_60_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_60_70_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_70_80_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_80_90_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_90_100_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);

            statisticsToRead.add(DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);

            statisticsToRead.add(DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);

            statisticsToRead.add(CurrentReading.CURR_LLTEMP_AVAILABLE);
        }

        // Graph 8 needs only the total PIR count beyond the common set.
        if (selectedGraph == 8) {
            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            statisticsToRead.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            statisticsToRead.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);

            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

            statisticsToRead.add(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
        }

        // Graph 9 needs the since-startup PIR count and startup time.
        if (selectedGraph == 9) {
            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            statisticsToRead.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            statisticsToRead.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);

            statisticsToRead.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

            statisticsToRead.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            statisticsToRead.add(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

        }

        // The SyncManager receives the activity and the network along with readoutCallback, so
        // progress and results flow back through the listener relay defined above.
        activity.getEosNetwork().getSyncManager().start(devices,
                statisticsToRead, activity, activity.getEosNetwork(), readoutCallback, complete);
    }


    @Override
    public boolean areAllItemsEnabled() {
        // Every row reports itself as enabled, including the headers.
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers are not blocked from clicks either.
        return true;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Tells the base adapter that rows cannot be selected.
     */
    @Override
    public boolean supportsSelection() {
        return false;
    }

    @Override
    public int getViewTypeCount() {
        // Four view types, one per row. Because getItemViewType returns the position, a recycled
        // view only ever comes back to the same row.
        return viewTypes.length;
    }

    /**
     * Returns 4 rows normally, or 2 (only the overview section) for an OBSERVER, or when any
     * selected device lacks EXT_STATS and the user's level is not BEVER. Example: three devices,
     * one without EXT_STATS, at a level other than BEVER gives 2. An empty selection gives 4
     * unless the user is an OBSERVER.
     */
    @Override
    public int getCount() {
        int viewCount = viewTypes.length;

        UserLevel userLevel = activity.getUserInfo().level;
        // This rule is applied before the device loop, so an OBSERVER gets 2 rows whatever the
        // devices support.
        if (userLevel == UserLevel.OBSERVER)
            viewCount = 2;

        ArrayList<Device> list = activity.getEosNetwork().getDeviceSelection()
                .getDevices();

        for (Device d : list) {
            // The first device lacking the capability decides the count, so the loop can stop
            // there.
            if (!ConfigSupport.isFeatureSupported(d, Capability.EXT_STATS)) {
                if (userLevel != UserLevel.BEVER) {
                    viewCount = 2;
                    break;
                }
            }
        }
        return viewCount;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no data object, and the position itself stands in for one.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type equals the position, which is what lets each row keep its own recycled
        // view. Header text set only at inflate time stays correct because of this.
        return position;
    }

    /**
     * Refreshes the device list, then builds one of three row kinds. Every value, chart and click
     * listener is rebuilt from the current selection on each call, and listeners are always
     * replaced so they never keep values from an earlier bind.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;

        ArrayList<Device> newList = activity.getEosNetwork().getDeviceSelection().getDevices();
        // ArrayList.equals compares element by element, so a selection with the same devices in
        // the same order counts as unchanged.
        if (devices == null || !devices.equals(newList))
            onResume();
        devices = newList;


        // position comes from getCount, which is at most 4, so it stays inside rowTypes.
        RowType rowType = rowTypes[position];

        switch (rowType) {
            case HEADER_ITEM:
                // The header title is written only when the view is first inflated. A recycled
                // view for this position already carries the right title.
                if (v == null) {
                    LayoutInflater inf = activity.getLayoutInflater();
                    v = inf.inflate(R.layout.listview_header, parent, false);

                    TextView headerText = (TextView) v
                            .findViewById(R.id.lv_item_header);

                    String headerString = "";

                    // Position 2 is the Graphs header and position 0 is the Overview header. No
                    // other position is a header.
                    if (position == 2)
                        headerString = "Graphs";

                    if (position == 0)
                        headerString = "Overview";

                    headerText.setText(headerString);
                }
                break;
            // The overview row sums energy over all selected devices and compares it with two
            // baselines: each device running at full power, and each device drawing the watts
            // typed in the compare field.
            case OVERVIEW_ITEM: {
                if (v == null) {
                    LayoutInflater inf = activity.getLayoutInflater();
                    v = inf.inflate(R.layout.listview_item_stats, parent,
                            false);

                }

                RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.item_layout);

                // Tapping the summary fills each device's stat fields with its own lifetime kWh
                // estimate.
                layout.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        updateKwhTotal();
                    }
                });

                // The compare wattage is read each time the row is bound, so a newly typed value
                // counts from the next rebind. Text that is not an integer, including an empty
                // field, is replaced with "400", a toast is shown, and 400 is used.
                final EditText compareWattText = (EditText) v.findViewById(R.id.stat_kwh_compare_edit);
                int wattGridDefault = 400;

                try {
                    wattGridDefault = Integer.parseInt(compareWattText.getText().toString());
                } catch (NumberFormatException e) {
                    compareWattText.setText("400");

                    e.printStackTrace();
                    Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
                }

                // A final copy is needed because the value is captured by the export listeners
                // below.
                final int wattGridDefaultFinal = wattGridDefault;

                ImageView wattImage = (ImageView) v.findViewById(R.id.stat_watt_image);
                ImageView uptimeImage = (ImageView) v.findViewById(R.id.stat_uptime_image);

                ImageView kwhImageReduction = (ImageView) v.findViewById(R.id.stat_kwh_reduction_image);
                ImageView c02ImageReduction = (ImageView) v.findViewById(R.id.stat_c02_reduction_image);
                ImageView moneyImageReduction = (ImageView) v.findViewById(R.id.stat_money_reduction_image);

                // Both export icons are made visible on every bind, because this layout may arrive
                // hidden.
                final ImageView graphExportDisk = (ImageView) v.findViewById(R.id.graph_export_disk);
                graphExportDisk.setVisibility(View.VISIBLE);

                final ImageView graphExportEmail = (ImageView) v.findViewById(R.id.graph_export_email);
                graphExportEmail.setVisibility(View.VISIBLE);

                wattImage.setImageResource(R.drawable.total_kwh);
                uptimeImage.setImageResource(R.drawable.total_uptime);

                kwhImageReduction.setImageResource(R.drawable.kwh_reduction);
                c02ImageReduction.setImageResource(R.drawable.co2_reduction);
                moneyImageReduction.setImageResource(R.drawable.money_reduction);

                TextView wattText = (TextView) v.findViewById(R.id.stat_watt_value);
                TextView uptimeText = (TextView) v.findViewById(R.id.stat_uptime_value);
                TextView kwhText = (TextView) v.findViewById(R.id.stat_kwh_value);

                TextView kwhTextReduction = (TextView) v.findViewById(R.id.stat_kwh_reduction_value);
                TextView c02TextReduction = (TextView) v.findViewById(R.id.stat_c02_reduction_value);
                TextView moneyTextReduction = (TextView) v.findViewById(R.id.stat_money_reduction_value);

                // gotValues starts true and is cleared by the first device missing any input. The
                // loop then stops, and every field shows N/A.
                boolean gotValues = true;

                double kWhTotalValue = 0.0;
                double uptimeValue = 0.0;

                double kWhReductionValue = 0.0;
                double kWhNoReductionValue = 0.0;
                double kWhReducedValue = 0.0;
                long percentageReducedValue = 0;

                double compareValue = 0.0;
                long percentageCompareValue = 0;
                double kWhNoCompareValue = 0.0;
                double savedCompareValue = 0.0;

                // An empty selection skips the loop, leaves gotValues true and all sums at 0, so
                // the average watt text divides 0.0 by 0.0 and shows NaN.
                for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                    long totalUpTimeMin = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);

                    long bucketAverageOutputTotal = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                    long maxPowerOutputMilliWatt = device.getValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);

                    // If any one of the three inputs is missing, the whole summary is dropped
                    // rather than summing only some of the devices.
                    if (bucketAverageOutputTotal == Long.MAX_VALUE || totalUpTimeMin == Long.MAX_VALUE || maxPowerOutputMilliWatt == Long.MAX_VALUE) {
                        gotValues = false;
                        break;
                    }

                    double totalUpTimeHours = (double) totalUpTimeMin / 60.0;

                    double lampMinOutputWatt = 2.0;
                    // Unlike updateKwhTotal, this uses double arithmetic, so fractional watts are
                    // kept: 33 × (42 − 2.0) / 100 = 13.2 W.
                    double weatherGridWatt = (bucketAverageOutputTotal * (maxPowerOutputMilliWatt - lampMinOutputWatt)) / 100;
                    // kW for this device: (13.2 + 2) / 1000 = 0.0152. It is multiplied by hours on
                    // the next line.
                    double kWhTotalValuePart = (weatherGridWatt + lampMinOutputWatt) / 1000;
                    double kWhTotalValueTemp = kWhTotalValuePart * totalUpTimeMin / 60.0;

                    // The full-power baseline is max power × hours / 1000. With 42 W and 10 h that
                    // is 0.42 kWh. It is recomputed for each device and then added into the sum.
                    kWhReductionValue = maxPowerOutputMilliWatt / 1000.0 * totalUpTimeHours;

                    // The compare baseline is the typed watts × hours / 1000, the same device
                    // hours at a fixed draw. With 400 W and 10 h that is 4.0 kWh.
                    compareValue = wattGridDefaultFinal / 1000.0 * totalUpTimeHours;

                    //Create total value
                    kWhTotalValue += kWhTotalValueTemp;

                    uptimeValue += totalUpTimeHours;

                    kWhNoReductionValue += kWhReductionValue;

                    kWhNoCompareValue += compareValue;
                }

                if (gotValues) {
                    // The average draw is summed kWh over summed hours × 1000. Example: 0.22 kWh
                    // over 10 h gives "22.0 W".
                    wattText.setText(String.format("%.1f", (kWhTotalValue / uptimeValue * 1000)) + " W");
                    uptimeText.setText(String.format("%.1f", uptimeValue) + " h");
                    kwhText.setText("=  " + String.format("%.1f", kWhTotalValue) + " kWh");

                    // Savings against full power: (0.42 − 0.22) / 0.42 × 100 = 47.6, truncated to
                    // 47. The zero check skips the division when there are no hours or no rated
                    // power, leaving 0.
                    kWhReducedValue = kWhNoReductionValue - kWhTotalValue;
                    if (kWhNoReductionValue != 0.0)
                        percentageReducedValue = (long) ((kWhReducedValue / kWhNoReductionValue) * 100.0);

                    // Savings against the compare wattage: 4.0 − 0.22 = 3.78 kWh, and 3.78 / 4.0 ×
                    // 100 = 94.5, truncated to 94.
                    savedCompareValue = kWhNoCompareValue - kWhTotalValue;
                    if (kWhNoCompareValue != 0.0)
                        percentageCompareValue = (long) ((savedCompareValue / kWhNoCompareValue) * 100.0);

                    //Calculate the variables
                    String percentageString = Long.toString(percentageCompareValue) + " %";
                    // Only the displayed text is limited to 0 to 100 %. The number kept for export
                    // is not changed.
                    if (percentageCompareValue < 0)
                        percentageString = "0 %";

                    if (percentageCompareValue > 100)
                        percentageString = "100 %";

                    // The reduction field shows the percentage against the compare wattage.
                    // percentageReducedValue is used only for the export.
                    kwhTextReduction.setText(percentageString);

                    // kg = saved kWh × 0.689551 and euros = saved kWh × 0.120, both cut to whole
                    // numbers. Example: 3.78 kWh gives "2 kg" and "€ 0".
                    String c02CompareString = Long.toString((long) (savedCompareValue * 0.689551)) + " kg";
                    String moneyCompareString = "€ " + Long.toString((long) (savedCompareValue * 0.120));

                    // A negative saving, meaning more use than the compare wattage, is shown as
                    // zero. Savings above 10,000,000 kWh are shown as a fixed phrase instead of a
                    // number.
                    if (savedCompareValue < 0.0) {
                        c02CompareString = "0 kg";
                        moneyCompareString = "€ 0";
                    } else if (savedCompareValue > 10000000.0) {
                        c02CompareString = " A lot of kg";
                        moneyCompareString = "A lot of €";
                    }

                    c02TextReduction.setText(c02CompareString);

                    moneyTextReduction.setText(moneyCompareString);

                    //Listen for disk events
                    final double kWhTotalValueFinal = kWhTotalValue;
                    // These final copies freeze the bind-time totals for the listeners, so an
                    // export writes what the screen showed when the row was last bound.
                    final double uptimeValueFinal = uptimeValue;
                    final long bucketSavedValueFinal = percentageReducedValue;
                    final double savedValueFinal = kWhReducedValue;
                    // The export gets the typed watt figure, not the local compareValue, which
                    // holds the last device's baseline kWh.
                    final double compareValueFinal = wattGridDefaultFinal;
                    final long bucketCompareValueFinal = percentageCompareValue;
                    final double savedCompareValueFinal = savedCompareValue;

                    // Replacing the listener on every bind keeps a recycled view from exporting
                    // totals left over from a previous bind.
                    graphExportDisk.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean hasPackage = true;
                            // The package check runs at click time over the current selection. The
                            // first device without EXPORT_STATS shows the dialog and stops the
                            // loop, so only one dialog appears.
                            for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
                                    hasPackage = false;

                                    // "Ok" opens the group feature dialog so the package can be
                                    // enabled. "Cancel" only dismisses, and no file is written in
                                    // either case.
                                    new AlertDialog.Builder(activity)
                                            .setTitle("Statistics package missing.")
                                            .setMessage("Please enable the statistics package for all devices.")
                                            //set positive button
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    //set what should happen when positive button is clicked
                                                    FragmentManager fm = activity.getFragmentManager();
                                                    ControlDeviceGroupFeatureDialog featureDialog = new ControlDeviceGroupFeatureDialog();
                                                    featureDialog.show(fm, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                                }
                                            })
                                            .setNeutralButton("Cancel", null)
                                            .show();

                                    break;
                                }
                            }
                            // Export runs only when every selected device passed the check.
                            if (hasPackage) {
                                //Actually do the export
                                File exportFile = exportOverviewCsv(kWhTotalValueFinal, uptimeValueFinal, bucketSavedValueFinal, savedValueFinal,
                                        compareValueFinal, bucketCompareValueFinal, savedCompareValueFinal);

                                // The success message shows the storage's readoutsPathPrefix, not
                                // the file name itself.
                                if (exportFile != null)
                                    Toast.makeText(activity, "Graph details written to " + activity.getStorage().readoutsPathPrefix, Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    // The email button applies the same check and writes the same file, then hands
                    // it to a mail chooser instead of only saving it.
                    graphExportEmail.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean hasPackage = true;
                            for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
                                    hasPackage = false;

                                    new AlertDialog.Builder(activity)
                                            .setTitle("Statistics package missing.")
                                            .setMessage("Please enable the statistics package for all devices.")
                                            //set positive button
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    //set what should happen when positive button is clicked
                                                    FragmentManager fm = activity.getFragmentManager();
                                                    ControlDeviceGroupFeatureDialog featureDialog = new ControlDeviceGroupFeatureDialog();
                                                    featureDialog.show(fm, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                                }
                                            })
                                            .setNeutralButton("Cancel", null)
                                            .show();

                                    break;
                                }
                            }
                            // If file creation fails, no intent is built and the user gets the
                            // error toast.
                            if (hasPackage) {
                                //Actually do the export
                                File exportFile = exportOverviewCsv(kWhTotalValueFinal, uptimeValueFinal, bucketSavedValueFinal, savedValueFinal,
                                        compareValueFinal, bucketCompareValueFinal, savedCompareValueFinal);

                                if (exportFile != null) {
                                    // The message/rfc822 type makes the chooser offer email apps.
                                    // The file is attached through a readable content Uri. If no
                                    // app can handle the intent, a toast is shown instead.
                                    Intent email = new Intent(Intent.ACTION_SEND);
                                    email.setType("message/rfc822");
                                    email.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                                    email.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                                    email.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, exportFile));
                                    email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    try {
                                        // the user can choose the email client
                                        activity.startActivity(Intent.createChooser(email, "Send mail..."));
                                    } catch (ActivityNotFoundException ex) {
                                        Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

                } else {
                    // Without all inputs, every value reads N/A and both export icons only tell
                    // the user to read data first.
                    wattText.setText("N/A");
                    uptimeText.setText("N/A");
                    kwhText.setText("N/A");
                    kwhTextReduction.setText("N/A");
                    c02TextReduction.setText("N/A");
                    moneyTextReduction.setText("N/A");

                    // These toast-only listeners replace any export listeners left on a recycled
                    // view, so stale totals cannot be exported.
                    graphExportDisk.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    graphExportEmail.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            }
            // The graph row holds a spinner, a "show" button and two chart containers. It rebuilds
            // the charts for selectedGraph from stored values on every bind.
            case GRAPH_ITEM: {
                if (v == null) {
                    LayoutInflater inf = activity.getLayoutInflater();
                    v = inf.inflate(R.layout.listview_item_graph, parent,
                            false);
                }

                Button graphShow = (Button) v.findViewById(R.id.item_graph_show);
                // The button copies the chosen statistic into each device's stat fields through
                // the update method with the same index. The ten checks are exclusive, because
                // selectedGraph holds one value.
                graphShow.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (selectedGraph == 0)
                            updateKwhTotal();
                        if (selectedGraph == 1)
                            updateKwhSinceStartup();
                        if (selectedGraph == 2)
                            updateOutputTotal();
                        if (selectedGraph == 3)
                            updateOutputSinceStartup();
                        if (selectedGraph == 4)
                            updateLightTotal();
                        if (selectedGraph == 5)
                            updateLightSinceStartup();
                        if (selectedGraph == 6)
                            updateTemperatureTotal();
                        if (selectedGraph == 7)
                            updateTemperatureSinceStartup();
                        if (selectedGraph == 8)
                            updatePirTotal();
                        if (selectedGraph == 9)
                            updatePirSinceStartup();
                    }
                });

                // Both containers are emptied first so a chart from the previous bind or graph
                // does not stay next to the new one. graphLayout stays empty for graphs without
                // buckets.
                RelativeLayout graphLayout = (RelativeLayout) v.findViewById(R.id.item_graph_layout);
                graphLayout.removeAllViews();

                RelativeLayout graph2Layout = (RelativeLayout) v.findViewById(R.id.item_graph2_layout);
                graph2Layout.removeAllViews();

                final ImageView graphExportDisk = (ImageView) v.findViewById(R.id.graph_export_disk);
                graphExportDisk.setVisibility(View.VISIBLE);

                final ImageView graphExportEmail = (ImageView) v.findViewById(R.id.graph_export_email);
                graphExportEmail.setVisibility(View.VISIBLE);

                Spinner graphSelect = (Spinner) v.findViewById(R.id.graph_spinner);

                // The order of these ten entries defines the meaning of selectedGraph in
                // readStats, the show button, the chart branches and exportGraphCsv.
                String[] graphSelectItems = new String[10];

                graphSelectItems[0] = "kWh (Total)";
                graphSelectItems[1] = "kWh (Startup)";
                graphSelectItems[2] = "Output % (Total)";
                graphSelectItems[3] = "Output % (Startup)";
                graphSelectItems[4] = "Light Level (Total)";
                graphSelectItems[5] = "Light Level (Startup)";
                graphSelectItems[6] = "Temperature  (Total)";
                graphSelectItems[7] = "Temperature  (Startup)";
                graphSelectItems[8] = "PIR Detections  (Total)";
                graphSelectItems[9] = "PIR Detections  (Startup)";

                ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<String>(
                        activity, R.layout.spinner_layout, graphSelectItems);

                spinnerArrayAdapter
                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // A new ArrayAdapter is set on every bind, which resets the spinner to position 0.
                graphSelect.setAdapter(spinnerArrayAdapter);

                // Position 0 is already the default after setAdapter, so only other indexes need
                // restoring.
                if (selectedGraph != 0)
                    graphSelect.setSelection(selectedGraph);


                // The listener is attached after the selection is restored. The spinner reports
                // the restored position itself, and the equality check then ignores it, which
                // prevents an endless rebind.
                graphSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // A real change stores the index and rebinds the list so the charts and
                        // export follow the new graph. The values shown stay whatever was stored
                        // until readStats fetches the new parameters.
                        if (i != selectedGraph) {
                            selectedGraph = i;
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Set by any missing input while the chart is built. When it ends true, both
                // export icons only show a toast, so no file is written with placeholder zeros.
                boolean notFullReadout = false;

                // Device colors come from a resource array in order and wrap around. With 3
                // colors, the fourth device gets colors[0] again.
                int[] colors = activity.getResources().getIntArray(R.array.colorsForItems);

                int curColor = 0;

                // One single-value series per device, labelled with its id. exportGraphCsv later
                // reads values.get(0) of each series.
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<ColumnChartFactory.ChartSeries> series = new ArrayList<>();

                // For bucket graphs, one series per bucket, each holding one value per device in
                // device order.
                ArrayList<String> xLabels = new ArrayList<>();
                ArrayList<ColumnChartFactory.ChartSeries> xSeries = new ArrayList<>();

                // Graph 0: per-device lifetime kWh, computed in double arithmetic, then cut to a
                // whole number for the chart. An estimate of 0.22 kWh plots, and exports, as 0.
                if (selectedGraph == 0) {
                    notFullReadout = false;

                    curColor = 0;

                    for (Device device : activity.getEosNetwork().getDeviceSelection()
                            .getDevices()) {
                        double kWhTotalValue = 0.0;
                        long maxPowerOutputMilliWatt = device.getValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
                        long totalUpTimeMin = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
                        long bucketAverageOutputTotal = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                        boolean notPresent = false;

                        // A device with any input missing plots as 0 and marks the readout as
                        // incomplete.
                        if (bucketAverageOutputTotal == Long.MAX_VALUE || maxPowerOutputMilliWatt == Long.MAX_VALUE || totalUpTimeMin == Long.MAX_VALUE) {
                            notPresent = true;
                        }

                        if (!notPresent) {
                            double weatherGridWatt = (double) bucketAverageOutputTotal * ((double) maxPowerOutputMilliWatt - 2.0) / 100.0;
                            double lampMinOutputWatt = 2.0;

                            kWhTotalValue = ((weatherGridWatt + lampMinOutputWatt) * (double) totalUpTimeMin / 60.0) / 1000.0;
                        } else {
                            notFullReadout = true;
                            kWhTotalValue = 0;
                        }

                        ChartSeries nSeries = new ChartSeries();
                        nSeries.colors.add(colors[curColor]);
                        // The (long) cast drops the fraction: 3.9 kWh becomes 3.
                        nSeries.values.add((long) kWhTotalValue);

                        labels.add(Long.toString(device.getId()));
                        series.add(nSeries);

                        // The color index moves on even for devices that plot 0, so colors stay
                        // tied to list position.
                        ++curColor;
                        if (curColor >= colors.length)
                            curColor = 0;
                    }

                    ChartInput input = new ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "Power Consumption (KwH)";
                    input.labels = labels;
                    input.series = series;

                    // The per-device chart goes into graph2Layout. Graphs 0, 1, 8 and 9 put
                    // nothing in graphLayout.
                    ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);
                }

                // Graph 1 uses the same estimate with startup minutes and the since-startup
                // average output.
                if (selectedGraph == 1) {
                    notFullReadout = false;

                    curColor = 0;

                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        double kWhTotalValue = 0.0;
                        long bucketAverageOutputSinceStartup = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        long maxPowerOutputMilliWatt = device.getValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
                        long timeSinceStartupMin = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        boolean notPresent = false;

                        if (bucketAverageOutputSinceStartup == Long.MAX_VALUE || maxPowerOutputMilliWatt == Long.MAX_VALUE || timeSinceStartupMin == Long.MAX_VALUE) {
                            notPresent = true;
                        }

                        if (!notPresent) {
                            // The factors are in a different order from graph 0, but the product
                            // is the same: (max − 2) × average / 100.
                            double weatherGridWatt = ((double) maxPowerOutputMilliWatt - 2.0) * (double) bucketAverageOutputSinceStartup / 100.0;
                            double lampMinOutputWatt = 2.0;

                            kWhTotalValue = ((weatherGridWatt + lampMinOutputWatt) * (double) timeSinceStartupMin / 60.0) / 1000.0;
                        } else {
                            notFullReadout = true;
                            kWhTotalValue = 0;
                        }

                        ChartSeries nSeries = new ChartSeries();
                        nSeries.colors.add(colors[curColor]);
                        nSeries.values.add((long) kWhTotalValue);

                        labels.add(Long.toString(device.getId()));
                        series.add(nSeries);

                        ++curColor;
                        if (curColor >= colors.length)
                            curColor = 0;
                    }

                    ChartInput input = new ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "Power Consumption (KwH)";
                    input.labels = labels;
                    input.series = series;

                    ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);
                }

                // Graph 2 builds a bar for each device's average output and a 12-bucket chart of
                // how much of the total uptime each device spent in each output range.
                if (selectedGraph == 2) {

                    // The flag is cleared before the branch tallies its own gaps.
                    notFullReadout = false;

                    //Create empty series
                    for (int i = 0; i < 12; ++i)
                        xSeries.add(new ChartSeries());

                    // The color index restarts so bucket bars and device bars share each device's
                    // color.
                    curColor = 0;

                    for (Device device : activity.getEosNetwork().getDeviceSelection()
                            .getDevices()) {

                        long totalTime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
                        boolean notPresent = false;

                        // An uptime of zero is treated as missing, which also avoids dividing by
                        // zero below.
                        if (totalTime == Long.MAX_VALUE || totalTime == 0)
                            notPresent = true;

                        // Index i picks the bucket in the same order as readStats requested them
                        // and as xLabels names them, from 0% up to 100%.
                        for (int i = 0; i < 12; ++i) {

                            long bucket0 = 0;

                            if (i == 0)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);

                            if (i == 1)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);

                            if (i == 2)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);

                            if (i == 3)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);

                            if (i == 4)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);

                            if (i == 5)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);

                            if (i == 6)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);

                            if (i == 7)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);

                            if (i == 8)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);

                            if (i == 9)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);

                            if (i == 10)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);

                            if (i == 11)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);

                            long bucketAverage = 0;

                            // notPresent sticks for the rest of this device. Once one bucket is
                            // missing, the remaining buckets of that device plot 0 as well.
                            if (bucket0 == Long.MAX_VALUE || notPresent) {
                                notPresent = true;
                            } else {
                                // Share = bucket minutes / total minutes. Example: 120 of 600
                                // gives 0.2, which becomes 20. Values above 100 are capped at 100.
                                double avgPercentage = (double) bucket0 / totalTime;
                                bucketAverage = (long) (100.0 * avgPercentage);
                                if (bucketAverage > 100)
                                    bucketAverage = 100;
                            }

                            // Any device with a gap disables export for the whole graph.
                            if (notPresent)
                                notFullReadout = true;

                            // Every device appends to every bucket, even with 0, so index i stays
                            // aligned with device i in labels and series.
                            xSeries.get(i).colors.add(colors[curColor]);
                            xSeries.get(i).values.add(bucketAverage);
                        }

                        ChartSeries nSeries = new ChartSeries();
                        nSeries.colors.add(colors[curColor]);
                        // A missing average plots as 0 and does not by itself mark the readout
                        // incomplete.
                        long averageOutputTotal = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                        if (averageOutputTotal == Long.MAX_VALUE)
                            averageOutputTotal = 0;
                        nSeries.values.add(averageOutputTotal);

                        labels.add(Long.toString(device.getId()));
                        series.add(nSeries);

                        ++curColor;
                        if (curColor >= colors.length)
                            curColor = 0;
                    }

                    // The first chart shows one bar per device with its average output.
                    ChartInput input = new ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "Average Output (%)";
                    input.labels = labels;
                    input.series = series;

                    ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);

                    // The second chart groups the bucket values, one group per output range, with
                    // one bar per device.
                    ChartInput input2 = new ChartInput();
                    input2.xAxisName = "Output (%)";
                    input2.yAxisName = "Percentage of Total Time (%)";
                    // The twelve labels must match the twelve bucket series by position.
                    xLabels.add("0");
                    xLabels.add("1-10");
                    xLabels.add("10-20");
                    xLabels.add("20-30");
                    xLabels.add("30-40");
                    xLabels.add("40-50");
                    xLabels.add("50-60");
                    xLabels.add("60-70");
                    xLabels.add("70-80");
                    xLabels.add("80-90");
                    xLabels.add("90-100");
                    xLabels.add("100");
                    input2.labels = xLabels;
                    input2.series = xSeries;

                    ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, input2);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chart2);

                }

                // Graph 3 is the same bucket layout, divided by startup minutes.
                if (selectedGraph == 3) {

                    notFullReadout = false;

                    //Create empty series
                    for (int i = 0; i < 12; ++i)
                        xSeries.add(new ChartSeries());

                    curColor = 0;

                    for (Device device : activity.getEosNetwork().getDeviceSelection()
                            .getDevices()) {

                        long startupTime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        boolean notPresent = false;

                        // A missing or zero startup time zeroes every bucket and marks the readout
                        // incomplete.
                        if (startupTime == Long.MAX_VALUE || startupTime == 0)
                            notPresent = true;

                        for (int i = 0; i < 12; ++i) {

                            long bucket0 = 0;

                            if (i == 0)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);

                            if (i == 1)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);

                            if (i == 2)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);

                            if (i == 3)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);

                            if (i == 4)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);

                            if (i == 5)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);

                            if (i == 6)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);

                            if (i == 7)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);

                            if (i == 8)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);

                            if (i == 9)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);

                            if (i == 10)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);

                            if (i == 11)
                                bucket0 = device.getValue(DeviceStat.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);

                            long bucketAverage = 0;

                            if (bucket0 == Long.MAX_VALUE || notPresent) {
                                notPresent = true;
                            } else {
                                // Example: 30 of 120 startup minutes gives 25 %.
                                double avgPercentage = (double) bucket0 / startupTime;
                                bucketAverage = (long) (100.0 * avgPercentage);
                                if (bucketAverage > 100)
                                    bucketAverage = 100;
                            }

                            if (notPresent)
                                notFullReadout = true;

                            xSeries.get(i).colors.add(colors[curColor]);
                            xSeries.get(i).values.add(bucketAverage);
                        }

                        ChartSeries nSeries = new ChartSeries();
                        nSeries.colors.add(colors[curColor]);

                        // The device bar shows the since-startup average output, with 0 when it is
                        // unread.
                        long averageOutputTotal = device.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        if (averageOutputTotal == Long.MAX_VALUE)
                            averageOutputTotal = 0;

                        nSeries.values.add(averageOutputTotal);

                        labels.add(Long.toString(device.getId()));
                        series.add(nSeries);

                        ++curColor;
                        if (curColor >= colors.length)
                            curColor = 0;
                    }

                    ChartInput input = new ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "Average Output (%)";
                    input.labels = labels;
                    input.series = series;

                    ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);

                    ChartInput input2 = new ChartInput();
                    input2.xAxisName = "Output (%)";
                    input2.yAxisName = "Percentage of Time Since Startup (%)";
                    xLabels.add("0");
                    xLabels.add("1-10");
                    xLabels.add("10-20");
                    xLabels.add("20-30");
                    xLabels.add("30-40");
                    xLabels.add("40-50");
                    xLabels.add("50-60");
                    xLabels.add("60-70");
                    xLabels.add("70-80");
                    xLabels.add("80-90");
                    xLabels.add("90-100");
                    xLabels.add("100");
                    input2.labels = xLabels;
                    input2.series = xSeries;

                    ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, input2);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chart2);

                }

                // Graph 4 uses thirteen light-range buckets over total uptime, and the device bar
                // shows the converted average light.
                if (selectedGraph == 4) {

                    notFullReadout = false;

                    //Create empty series
                    for (int i = 0; i < 13; ++i)
                        xSeries.add(new ChartSeries());

                    curColor = 0;

                    for (Device device : activity.getEosNetwork().getDeviceSelection()
                            .getDevices()) {

                        long totalTime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
                        boolean notPresent = false;

                        if (totalTime == Long.MAX_VALUE || totalTime == 0)
                            notPresent = true;

                        // The thirteen ADC-range statistics map by position to the thirteen labels
                        // added below.
                        for (int i = 0; i < 13; ++i) {

                            long bucket0 = 0;

                            if (i == 0)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);

                            if (i == 1)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);

                            if (i == 2)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);

                            if (i == 3)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);

                            if (i == 4)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);

                            if (i == 5)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);

                            if (i == 6)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);

                            if (i == 7)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);

                            if (i == 8)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);

                            if (i == 9)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);

                            if (i == 10)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);

                            if (i == 11)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);

                            if (i == 12)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);

                            long bucketAverage = 0;

                            if (bucket0 == Long.MAX_VALUE || notPresent) {
                                notPresent = true;
                            } else {
                                // Share of total uptime, truncated and capped at 100, as in the
                                // output buckets.
                                double avgPercentage = (double) bucket0 / totalTime;
                                bucketAverage = (long) (100.0 * avgPercentage);
                                if (bucketAverage > 100)
                                    bucketAverage = 100;
                            }
                            if (notPresent)
                                notFullReadout = true;

                            xSeries.get(i).colors.add(colors[curColor]);
                            xSeries.get(i).values.add(bucketAverage);
                        }

                        ChartSeries nSeries = new ChartSeries();
                        nSeries.colors.add(colors[curColor]);

                        // The average is converted with ValueConverter.curveToPercent only when it
                        // was read. An unread average plots as 0.
                        long averageTotalLight = device.getValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);

                        if (averageTotalLight == Long.MAX_VALUE)
                            averageTotalLight = 0;
                        else
                            averageTotalLight = ValueConverter.curveToPercent(averageTotalLight);

                        nSeries.values.add(averageTotalLight);

                        labels.add(Long.toString(device.getId()));
                        series.add(nSeries);

                        ++curColor;
                        if (curColor >= colors.length)
                            curColor = 0;
                    }

                    ChartInput input = new ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "Average Light";
                    input.labels = labels;
                    input.series = series;

                    ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);

                    // The bucket chart puts light levels on the x axis and percentage of total
                    // time on the y axis.
                    ChartInput input2 = new ChartInput();
                    input2.xAxisName = "Light level";
                    input2.yAxisName = "Percentage of Total Time (%)";
                    // These labels are matched to the buckets by list position only, so their
                    // order must follow the loop above.
                    xLabels.add("0-100");
                    xLabels.add("100-150");
                    xLabels.add("150-200");
                    xLabels.add("200-250");
                    xLabels.add("250-300");
                    xLabels.add("300-350");
                    xLabels.add("350-400");
                    xLabels.add("400-500");
                    xLabels.add("500-750");
                    xLabels.add("750-1000");
                    xLabels.add("1000-2500");
                    xLabels.add("2500-5000");
                    xLabels.add("5000+");
                    input2.labels = xLabels;
                    input2.series = xSeries;

                    ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, input2);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chart2);

                }

                // Graph 5 uses the same light buckets since startup.
                if (selectedGraph == 5) {

                    notFullReadout = false;

                    //Create empty series
                    for (int i = 0; i < 13; ++i)
                        xSeries.add(new ChartSeries());

                    curColor = 0;

                    for (Device device : activity.getEosNetwork().getDeviceSelection()
                            .getDevices()) {

                        long startupTime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        boolean notPresent = false;

                        // A startup time of zero would divide by zero, so it is handled as
                        // missing.
                        if (startupTime == Long.MAX_VALUE || startupTime == 0)
                            notPresent = true;

                        for (int i = 0; i < 13; ++i) {

                            long bucket0 = 0;

                            if (i == 0)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);

                            if (i == 1)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);

                            if (i == 2)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);

                            if (i == 3)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);

                            if (i == 4)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);

                            if (i == 5)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);

                            if (i == 6)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);

                            if (i == 7)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);

                            if (i == 8)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);

                            if (i == 9)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);

                            if (i == 10)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);

                            if (i == 11)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);

                            if (i == 12)
                                bucket0 = device.getValue(DeviceStat.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);

                            long bucketAverage = 0;

                            if (bucket0 == Long.MAX_VALUE || notPresent) {
                                notPresent = true;
                            } else {
                                double avgPercentage = (double) bucket0 / startupTime;
                                bucketAverage = (long) (100.0 * avgPercentage);
                                if (bucketAverage > 100)
                                    bucketAverage = 100;
                            }

                            if (notPresent)
                                notFullReadout = true;

                            xSeries.get(i).colors.add(colors[curColor]);
                            xSeries.get(i).values.add(bucketAverage);
                        }

                        ChartSeries nSeries = new ChartSeries();
                        nSeries.colors.add(colors[curColor]);

                        // The since-startup light average goes through the same conversion.
                        long averageLightSinceStartup = device.getValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);

                        if (averageLightSinceStartup == Long.MAX_VALUE)
                            averageLightSinceStartup = 0;
                        else
                            averageLightSinceStartup = ValueConverter.curveToPercent(averageLightSinceStartup);

                        nSeries.values.add(averageLightSinceStartup);

                        labels.add(Long.toString(device.getId()));
                        series.add(nSeries);

                        ++curColor;
                        if (curColor >= colors.length)
                            curColor = 0;
                    }

                    ChartInput input = new ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "Average Light";
                    input.labels = labels;
                    input.series = series;

                    ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);

                    ChartInput input2 = new ChartInput();
                    input2.xAxisName = "Light level";
                    input2.yAxisName = "Percentage of Time Since Startup (%)";
                    xLabels.add("0-100");
                    xLabels.add("100-150");
                    xLabels.add("150-200");
                    xLabels.add("200-250");
                    xLabels.add("250-300");
                    xLabels.add("300-350");
                    xLabels.add("350-400");
                    xLabels.add("400-500");
                    xLabels.add("500-750");
                    xLabels.add("750-1000");
                    xLabels.add("1000-2500");
                    xLabels.add("2500-5000");
                    xLabels.add("5000+");
                    input2.labels = xLabels;
                    input2.series = xSeries;

                    ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, input2);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chart2);

                }

                // Graph 6 uses fifteen temperature buckets over total uptime, and the device bar
                // shows the signed average temperature.
                if (selectedGraph == 6) {

                    notFullReadout = false;

                    //Create empty series
                    for (int i = 0; i < 15; ++i)
                        xSeries.add(new ChartSeries());

                    curColor = 0;

                    for (Device device : activity.getEosNetwork().getDeviceSelection()
                            .getDevices()) {

                        long totalTime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
                        boolean notPresent = false;

                        if (totalTime == Long.MAX_VALUE || totalTime == 0)
                            notPresent = true;

                        // Fifteen indexes cover the range from below −30 to above 100, in the
                        // order of the labels added later.
                        for (int i = 0; i < 15; ++i) {

                            long bucket0 = 0;

                            if (i == 0)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);

                            if (i == 1)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);

                            if (i == 2)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);

                            if (i == 3)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);

                            if (i == 4)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_0_10_TOTAL_TIME_MIN);

                            if (i == 5)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_10_20_TOTAL_TIME_MIN);

                            if (i == 6)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_20_30_TOTAL_TIME_MIN);

                            if (i == 7)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_30_40_TOTAL_TIME_MIN);

                            if (i == 8)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_40_50_TOTAL_TIME_MIN);

                            if (i == 9)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_50_60_TOTAL_TIME_MIN);

                            if (i == 10)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_60_70_TOTAL_TIME_MIN);

                            if (i == 11)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_70_80_TOTAL_TIME_MIN);

                            if (i == 12)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_80_90_TOTAL_TIME_MIN);

                            if (i == 13)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_90_100_TOTAL_TIME_MIN);

                            if (i == 14)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);

                            long bucketAverage = 0;

                            if (bucket0 == Long.MAX_VALUE || notPresent) {
                                notPresent = true;
                            } else {
                                double avgPercentage = (double) bucket0 / totalTime;
                                bucketAverage = (long) (100.0 * avgPercentage);
                                if (bucketAverage > 100)
                                    bucketAverage = 100;
                            }

                            if (notPresent)
                                notFullReadout = true;

                            xSeries.get(i).colors.add(colors[curColor]);
                            xSeries.get(i).values.add(bucketAverage);
                        }

                        ChartSeries nSeries = new ChartSeries();
                        nSeries.colors.add(colors[curColor]);

                        // The sentinel start means a missing availability flag leaves the
                        // temperature unread.
                        long averageTemperature = Long.MAX_VALUE;

                        // A flag of 1 picks the LL sensor average. Any other read value picks the
                        // LC average.
                        long sensorAvailableLL = device.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE);
                        boolean okLLSensor = sensorAvailableLL == 1;

                        if (sensorAvailableLL == Long.MAX_VALUE)
                            averageTemperature = Long.MAX_VALUE;
                        else
                            averageTemperature = device.getValue(okLLSensor ? DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL : DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);

                        //Interpret the raw byte as a signed (two's complement) value
                        if (averageTemperature == Long.MAX_VALUE)
                            averageTemperature = 0;
                        else if (averageTemperature > 127)
                            averageTemperature = averageTemperature - 256;

                        // At this point an unread temperature is 0 and a raw 250 is −6, so
                        // negative bars are possible.
                        nSeries.values.add(averageTemperature);

                        labels.add(Long.toString(device.getId()));
                        series.add(nSeries);

                        ++curColor;
                        if (curColor >= colors.length)
                            curColor = 0;
                    }

                    ChartInput input = new ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "Average Temperature (Celcius)";
                    input.labels = labels;
                    input.series = series;

                    ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);

                    // The bucket chart puts temperature ranges on the x axis and percentage of
                    // total time on the y axis.
                    ChartInput input2 = new ChartInput();
                    input2.xAxisName = "Temperature (Celcius)";
                    input2.yAxisName = "Percentage of Total Time (%)";
                    // There are fifteen labels, one per bucket index, from the lowest range to the
                    // highest.
                    xLabels.add("-30-");
                    xLabels.add("-30 - -20");
                    xLabels.add("-20 - -10");
                    xLabels.add("-10 - 0");
                    xLabels.add("0 - 10");
                    xLabels.add("10 - 20");
                    xLabels.add("20 - 30");
                    xLabels.add("30 - 40");
                    xLabels.add("40 - 50");
                    xLabels.add("50 - 60");
                    xLabels.add("60 - 70");
                    xLabels.add("70 - 80");
                    xLabels.add("80 - 90");
                    xLabels.add("90 - 100");
                    xLabels.add("100+");
                    input2.labels = xLabels;
                    input2.series = xSeries;

                    ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, input2);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chart2);

                }

                // Graph 7 uses the same temperature layout since startup.
                if (selectedGraph == 7) {

                    notFullReadout = false;

                    //Create empty series
                    for (int i = 0; i < 15; ++i)
                        xSeries.add(new ChartSeries());

                    curColor = 0;

                    for (Device device : activity.getEosNetwork().getDeviceSelection()
                            .getDevices()) {

                        long startupTime = device.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        boolean notPresent = false;

                        if (startupTime == Long.MAX_VALUE || startupTime == 0)
                            notPresent = true;

                        for (int i = 0; i < 15; ++i) {

                            long bucket0 = 0;

                            if (i == 0)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);

                            if (i == 1)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);

                            if (i == 2)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);

                            if (i == 3)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);

                            if (i == 4)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_0_10_SINCE_STARTUP_MIN);

                            if (i == 5)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_10_20_SINCE_STARTUP_MIN);

                            if (i == 6)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_20_30_SINCE_STARTUP_MIN);

                            if (i == 7)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_30_40_SINCE_STARTUP_MIN);

                            if (i == 8)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_40_50_SINCE_STARTUP_MIN);

                            if (i == 9)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_50_60_SINCE_STARTUP_MIN);

                            if (i == 10)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_60_70_SINCE_STARTUP_MIN);

                            if (i == 11)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_70_80_SINCE_STARTUP_MIN);

                            if (i == 12)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_80_90_SINCE_STARTUP_MIN);

                            if (i == 13)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_90_100_SINCE_STARTUP_MIN);

                            if (i == 14)
                                bucket0 = device.getValue(DeviceStat.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);

                            long bucketAverage = 0;

                            if (bucket0 == Long.MAX_VALUE || notPresent) {
                                notPresent = true;
                            } else {
                                double avgPercentage = (double) bucket0 / startupTime;
                                bucketAverage = (long) (100.0 * avgPercentage);
                                if (bucketAverage > 100)
                                    bucketAverage = 100;
                            }

                            if (notPresent)
                                notFullReadout = true;

                            xSeries.get(i).colors.add(colors[curColor]);
                            xSeries.get(i).values.add(bucketAverage);
                        }

                        ChartSeries nSeries = new ChartSeries();
                        nSeries.colors.add(colors[curColor]);

                        long averageTemperature = Long.MAX_VALUE;

                        // The sensor is chosen by the same flag as in graph 6, applied to the
                        // since-startup averages.
                        long sensorAvailableLL = device.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE);
                        boolean okLLSensor = sensorAvailableLL == 1;

                        if (sensorAvailableLL == Long.MAX_VALUE)
                            averageTemperature = Long.MAX_VALUE;
                        else
                            averageTemperature = device.getValue(okLLSensor ? DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP : DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);

                        //Interpret the raw byte as a signed (two's complement) value
                        if (averageTemperature == Long.MAX_VALUE)
                            averageTemperature = 0;
                        else if (averageTemperature > 127)
                            averageTemperature = averageTemperature - 256;

                        nSeries.values.add(averageTemperature);

                        labels.add(Long.toString(device.getId()));
                        series.add(nSeries);

                        ++curColor;
                        if (curColor >= colors.length)
                            curColor = 0;
                    }

                    ChartInput input = new ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "Average Temperature (Celcius)";
                    input.labels = labels;
                    input.series = series;

                    ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);

                    ChartInput input2 = new ChartInput();
                    input2.xAxisName = "Temperature (Celcius)";
                    input2.yAxisName = "Percentage of Time Since Startup (%)";
                    xLabels.add("-30-");
                    xLabels.add("-30 - -20");
                    xLabels.add("-20 - -10");
                    xLabels.add("-10 - 0");
                    xLabels.add("0 - 10");
                    xLabels.add("10 - 20");
                    xLabels.add("20 - 30");
                    xLabels.add("30 - 40");
                    xLabels.add("40 - 50");
                    xLabels.add("50 - 60");
                    xLabels.add("60 - 70");
                    xLabels.add("70 - 80");
                    xLabels.add("80 - 90");
                    xLabels.add("90 - 100");
                    xLabels.add("100+");
                    input2.labels = xLabels;
                    input2.series = xSeries;

                    ColumnChartView chart2 = ColumnChartFactory.createColumnChart(activity, input2);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chart2);

                }

                // Graph 8 has a single chart of total PIR counts. xLabels and xSeries stay empty.
                if (selectedGraph == 8) {

                    notFullReadout = false;

                    curColor = 0;

                    for (Device device : activity.getEosNetwork().getDeviceSelection()
                            .getDevices()) {
                        long pirevents = device.getValue(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

                        // A missing count plots as 0 and blocks export.
                        boolean notPresent = pirevents == Long.MAX_VALUE;
                        if (notPresent) {
                            pirevents = 0;
                            notFullReadout = true;
                        }

                        ChartSeries nSeries = new ChartSeries();
                        nSeries.colors.add(colors[curColor]);
                        nSeries.values.add(pirevents);

                        labels.add(Long.toString(device.getId()));
                        series.add(nSeries);

                        ++curColor;
                        if (curColor >= colors.length)
                            curColor = 0;
                    }

                    ChartInput input = new ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "PIR Detections (x)";
                    input.labels = labels;
                    input.series = series;

                    ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);
                }

                // Graph 9 is a single chart of PIR counts since startup.
                if (selectedGraph == 9) {

                    notFullReadout = false;

                    curColor = 0;

                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        long pirevents = device.getValue(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

                        boolean notPresent = pirevents == Long.MAX_VALUE;
                        if (notPresent) {
                            pirevents = 0;
                            notFullReadout = true;
                        }

                        ChartSeries nSeries = new ChartSeries();
                        nSeries.colors.add(colors[curColor]);
                        nSeries.values.add(pirevents);

                        labels.add(Long.toString(device.getId()));
                        series.add(nSeries);

                        ++curColor;
                        if (curColor >= colors.length)
                            curColor = 0;
                    }

                    ChartInput input = new ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "PIR Detections (x)";
                    input.labels = labels;
                    input.series = series;

                    ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, input);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);
                }

                // An incomplete readout replaces both export actions with a prompt to read data
                // first, which also discards export listeners from a previous bind.
                final boolean notFullReadoutFinal = notFullReadout;
                if (notFullReadoutFinal) {
                    graphExportDisk.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    graphExportEmail.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {

                    // The lists captured here are the ones the charts were built from, so the
                    // export matches what is on screen.
                    final ArrayList<String> labelsFinal = labels;
                    final ArrayList<ChartSeries> seriesFinal = series;

                    //Create data labels for export
                    final ArrayList<String> xLabelsFinal = xLabels;
                    final ArrayList<ChartSeries> xSeriesFinal = xSeries;

                    // The check and dialog flow is the same as the overview export. Only the
                    // writer differs.
                    graphExportDisk.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Devices are checked at click time. The first without EXPORT_STATS
                            // shows the dialog and ends the loop.
                            boolean hasPackage = true;
                            for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
                                    hasPackage = false;

                                    new AlertDialog.Builder(activity)
                                            .setTitle("Statistics package missing.")
                                            .setMessage("Please enable the statistics package for all devices.")
                                            //set positive button
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    //set what should happen when positive button is clicked
                                                    FragmentManager fm = activity.getFragmentManager();
                                                    ControlDeviceGroupFeatureDialog featureDialog = new ControlDeviceGroupFeatureDialog();
                                                    featureDialog.show(fm, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                                }
                                            })
                                            .setNeutralButton("Cancel", null)
                                            .show();

                                    break;
                                }
                            }
                            // The graph index is read from the field at click time. A spinner
                            // change rebinds the row and reinstalls these listeners with matching
                            // lists.
                            if (hasPackage) {
                                //Actually do the export
                                File exportFile = exportGraphCsv(selectedGraph, labelsFinal, seriesFinal, xLabelsFinal, xSeriesFinal);

                                if (exportFile != null)
                                    Toast.makeText(activity, "Graph details written to " + activity.getStorage().readoutsPathPrefix, Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    // The email export writes the same file as the disk icon, then offers it to a
                    // mail chooser.
                    graphExportEmail.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            boolean hasPackage = true;
                            for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
                                    hasPackage = false;

                                    new AlertDialog.Builder(activity)
                                            .setTitle("Statistics package missing.")
                                            .setMessage("Please enable the statistics package for all devices.")
                                            //set positive button
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    //set what should happen when positive button is clicked
                                                    FragmentManager fm = activity.getFragmentManager();
                                                    ControlDeviceGroupFeatureDialog featureDialog = new ControlDeviceGroupFeatureDialog();
                                                    featureDialog.show(fm, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                                }
                                            })
                                            .setNeutralButton("Cancel", null)
                                            .show();

                                    break;
                                }
                            }
                            if (hasPackage) {
                                //Actually do the export
                                File exportFile = exportGraphCsv(selectedGraph, labelsFinal, seriesFinal, xLabelsFinal, xSeriesFinal);

                                // The attachment is shared through StoragePaths.contentUri with
                                // read permission granted, as in the overview email path.
                                if (exportFile != null) {
                                    Intent email = new Intent(Intent.ACTION_SEND);
                                    email.setType("message/rfc822");
                                    email.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                                    email.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                                    email.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, exportFile));
                                    email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    try {
                                        // the user can choose the email client
                                        activity.startActivity(Intent.createChooser(email, "Send mail..."));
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

                // Only one of the three cases runs per call, since rowTypes gives each position a
                // single kind.
                break;
            }
        }

        // The view returned is the same one that was inflated or recycled, now carrying the fresh
        // values and listeners.
        return v;
    }
}
