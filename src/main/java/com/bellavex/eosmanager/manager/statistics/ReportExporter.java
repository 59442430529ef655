/*
 * Shows statistics for the selected devices as a four-row list (two headers, an overview row of
 * energy and savings figures, and a graph row) and exports them as semicolon-separated CSV files,
 * saved to the readouts folder or attached to an email. loadData picks the keys the current mode
 * needs and has the network's parameter reader fetch them for the device list cached by getView.
 * Sync outcomes reach the adapter's listener through syncListener. getView reads the values back,
 * passes each device through isRowAvailable, derives the figures and builds the charts. The mode
 * field, set by the spinner, is shared by loadData, getView, the click handlers and writeCsv.
 */
package com.bellavex.eosmanager.manager.statistics;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.parameter.definition.InfoParameter;
import com.bellavex.eosmanager.eos.parameter.definition.StatKey;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.StoragePaths;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory.ChartInput;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory.ChartSeries;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import lecho.lib.hellocharts.view.ColumnChartView;

// Statistics list adapter; also exports the read-out statistics as CSV files.
public class ReportExporter extends BaseListAdapter {

    /**
     * Kind of each list row. getView switches on it to choose the layout to inflate and the code
     * that fills it.
     */
    private enum ItemType {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM,
    }

    /**
     * Host activity. It supplies the network, the selection, the settings, the user level, the
     * storage paths, the resources and the layout inflater used throughout this class.
     */
    private EosManagerMainActivity activity;
    /**
     * Row kind by list position, filled once in the constructor. getView indexes it with the
     * position, so it must have an entry for every position getCount can report.
     */
    private ItemType[] itemTypes;
    /**
     * Holds four nulls. Its length of four sets both the row count in getCount and the view-type
     * count in getViewTypeCount.
     */
    private StatKey[] items;
    /**
     * Graph selection, 0 to 9 in the order of the spinner labels. Values 0 to 5 also pick the key
     * list in loadData, the row number passed to isRowAvailable, the update method run on a
     * graph-row click, and the file layout in writeCsv.
     */
    private int mode = 0; //0 = Total power consumption
    /**
     * Cache of the selection seen by the last getView call. It is compared against the live
     * selection to decide when refresh() must run. These devices are the ones passed to
     * readParameters. Every key in the selected list is requested for each of them.
     */
    private ArrayList<Device> devices = new ArrayList<Device>();

    // Forwards the sync callbacks to the adapter's listener
    private SyncManager.Listener syncListener = new SyncManager.Listener() {
        @Override
        public void onFinished() {
            // listener comes from BaseListAdapter and can be unset, so every forward checks it for
            // null before calling it.
            if (ReportExporter.this.listener != null) {
                ReportExporter.this.listener.onFinished();
            }
        }

        // Progress ticks are dropped, so the adapter's listener only hears about end states.
        @Override
        public void onProgress(int progress) {
        }

        // Per-device completion is dropped as well. Results are picked up when getView next reads
        // the device values.
        @Override
        public void onItemDone(Device device, int progress) {
        }

        // The ids of the devices that failed are handed on unchanged.
        @Override
        public void onFailed(ArrayList<Long> ids) {
            if (ReportExporter.this.listener != null) {
                ReportExporter.this.listener.onFailed(ids);
            }
        }

        // Cancellation is forwarded the same way as completion and failure.
        @Override
        public void onCancelled() {
            if (ReportExporter.this.listener != null) {
                ReportExporter.this.listener.onCancelled();
            }
        }

        // The idle state is forwarded too, so the listener learns when the reader has nothing
        // queued.
        @Override
        public void onIdle() {
            if (ReportExporter.this.listener != null) {
                ReportExporter.this.listener.onIdle();
            }
        }
    };

    /**
     * Only sets the activity and the fixed row plan. No data is read here; loadData and getView do
     * that later.
     */
    public ReportExporter(EosManagerMainActivity activity) {
        this.activity = activity;
        // Positions 0 and 2 are headers whose text getView picks by position ("Overview" and
        // "Graphs"). Position 1 is the overview row and position 3 is the graph row.
        itemTypes = new ItemType[] { ItemType.HEADER_ITEM, ItemType.OVERVIEW_ITEM, ItemType.HEADER_ITEM, ItemType.GRAPH_ITEM };
        // One slot per position, all null. Only the array's length is read anywhere in this class.
        items = new StatKey[] { null, null, null, null };
        boolean[] displayItems = new boolean[] { false, false, false, false };

        if (activity.getUserInfo().level == UserLevel.BEVER) {
            displayItems = new boolean[] { true, true, true, false, false };
        }
    }

    /**
     * Writes the overview figures to a new timestamped CSV in the readouts folder and returns the
     * file. It returns null when the folder cannot be made or writing fails. getView passes, in
     * order: summed kWh, summed up hours, percent saved against the rated maximum, kWh saved
     * against the rated maximum, the comparison wattage, percent saved against that wattage, and
     * kWh saved against it.
     */
    private File writeOverviewCsv(
            double totalEnergyForCompleteSystem,
            double averageEOSUsageDimming,
            long co2DimmingKgPercent,
            double money12CentDimmingEuroPercent,
            double averageUsageCompletelyOn,
            long saved,
            double saved1
    ) {
        // Stays null unless external storage is mounted and the readouts directory exists or can
        // be created. A null here leads to the early return below.
        File saveFolder = null;

        // Create the folder needed
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {// check that
                                                                                      // SD card is
                                                                                      // mounted and
                                                                                      // usable
            saveFolder = activity.getStorage().readoutsDirectory;
            // mkdirs runs only when the folder is missing. If it fails, saveFolder is cleared so
            // that the toast path runs.
            if (!saveFolder.exists() && !saveFolder.mkdirs()) {
                saveFolder = null;
            }
        }

        // The caller also toasts on a null result, so a storage failure shows this message
        // followed by the caller's error text.
        if (saveFolder == null) {
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        // The clock is read once, so the file name and the readout line inside the file record the
        // same instant.
        try {
            Calendar cal = Calendar.getInstance(); // creates calendar
            // timestamp used in the file name
            SimpleDateFormat dfu = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            // timestamp written into the file
            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

            // Create the csv file
            String fn = "Power consumption total overview" + "-"
                    + dfu.format(cal.getTime()) + ".csv";
            // The name is the fixed title, a dash, a 14-digit day-month-year-hour-minute-second
            // stamp and .csv. Two exports in the same second get the same name, and FileWriter
            // replaces the earlier file.
            File data = new File(saveFolder, fn);
            FileWriter fw = new FileWriter(data);

            // Fields are separated by semicolons and lines end with a bare newline. The title,
            // device count and readout time come before a blank line and the column header.
            fw.append("Power consumption overview").append("\n");
            // The device count and the id list at the end come from the network's whole device
            // list. The figures were summed over the current selection only.
            fw.append("Number of devices: ").append(";").append(Integer.toString(activity.getEosNetwork().getDeviceList().getDeviceCount())).append("\n");
            fw.append("Time of readout: ").append(";").append(df.format(cal.getTime())).append("\n");
            fw.append("\n");
            // Nine column headers, each followed by a semicolon. The comparison wattage arrives as
            // a double, so Double.toString prints 400 as 400.0, which gives a header such as
            // "Saved vs 400.0W (%)".
            fw.append("Combined Average Consumption (Watt)").append(";")
                    .append("Total Uptime (h)").append(";")
                    .append("Total power consumption (kWh)").append(";")
                    .append("Saved by dimming (%)").append(";")
                    .append("CO2 reduction by dimming (kg)").append(";")
                    .append("Money saved by dimming, 12 cent/kWh (euro)").append(";")
                    .append("Saved vs " + Double.toString(averageUsageCompletelyOn) + "W (%)").append(";")
                    .append("CO2 reduction vs " + Double.toString(averageUsageCompletelyOn) + " W (kg)").append(";")
                    .append("Money saved vs " + Double.toString(averageUsageCompletelyOn) + "W, 12 cent/kWh (euro)").append(";")
                    .append("\n");

            // Cells follow the header order. The first is average watts: kWh divided by hours,
            // times 1000, so 0.27 kWh over 10 h gives 27.0. Then come hours, kWh and the
            // full-power percent. Next is kWh saved against full power, multiplied by 0.689551 for
            // the CO2 cell and by 0.12 for the money cell. Last are the comparison percent and the
            // kWh saved against it, scaled by the same two factors. Each product is cast to long,
            // which truncates it, so 3.73 × 0.12 = 0.45 is written as 0. String.format uses the
            // default locale, so the decimal separator depends on the device.
            fw.append(String.format("%.1f",(totalEnergyForCompleteSystem / averageEOSUsageDimming) * 1000d)).append(";")
                    .append(String.format("%.1f", averageEOSUsageDimming)).append(";")
                    .append(String.format("%.1f",totalEnergyForCompleteSystem)).append(";")
                    .append(Long.toString(co2DimmingKgPercent)).append(";")
                    .append(Long.toString((long)(money12CentDimmingEuroPercent * 0.689551))).append(";")
                    .append(Long.toString((long)(money12CentDimmingEuroPercent * 0.12))).append(";")
                    .append(Long.toString(saved)).append(";")
                    .append(Long.toString((long)(saved1 * 0.689551))).append(";")
                    .append(Long.toString((long)(saved1 * 0.12))).append(";")
                    .append("\n");
            // A blank line separates the figures from the id list.
            fw.append("\n");
            fw.append("List of devices: ").append("\n");
            // One line per device id, in the order of the device list.
            for (Device device : activity.getEosNetwork().getDeviceList().getDevices()) {
                fw.append(Long.toString(device.getId())).append("\n");
            }
            // Buffered text is flushed and the file closed before it is returned, because the
            // email path attaches the file straight away.
            fw.flush();
            fw.close();

            return data;
        } catch (IOException e) {
            // An IO failure is logged and becomes a null return, which every caller reports with a
            // toast.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes one graph's data as a new CSV and returns it. It returns null on a storage or IO
     * failure, or for a type outside 0 to 9. The type is the graph mode. categories holds the
     * device ids used as chart labels, and total_data holds one single-value series per device in
     * the same order. date holds the band labels, and data_time holds one series per band whose
     * i-th value belongs to the i-th device. Types 0, 1, 8 and 9 write three columns; the other
     * types add an empty column and one column per band.
     */
    private File writeCsv(int type, ArrayList<String> categories,
            ArrayList<ChartSeries> total_data, ArrayList<String> date,
            ArrayList<ChartSeries> data_time) {
        // Same folder rule as the overview export: external storage must be mounted and the
        // readouts directory must exist or be creatable, otherwise the result is null.
        File saveFolder = null;

        // Create the folder needed
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {// check that
                                                                                      // SD card is
                                                                                      // mounted and
                                                                                      // usable
            saveFolder = activity.getStorage().readoutsDirectory;
            // A failed directory creation is turned into the null case handled just below.
            if (!saveFolder.exists() && !saveFolder.mkdirs()) {
                saveFolder = null;
            }
        }

        // The method returns before any file is opened, so a missing folder leaves nothing behind.
        if (saveFolder == null) {
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        try {
            // A single clock read feeds both the name stamp and the "Time of readout" line.
            Calendar cal = Calendar.getInstance(); // creates calendar
            // timestamp used in the file name
            SimpleDateFormat dfu = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            // timestamp written into the file
            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

            // Create the csv file
            String fn = "";
            // data and fw stay null for an unknown type. The checks at the end then skip closing
            // and return null as the failure value.
            File data = null;
            FileWriter fw = null;

            // Total energy. Each row holds the id, the bar value from the chart and the device's
            // total up time in minutes.
            if (type == 0) {
                fn = "Power consumption total" + "-" + dfu.format(cal.getTime()) + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                // Every branch starts the same way: a title line, the readout time, a blank line,
                // then the column header.
                fw.append("Power consumption (Total uptime)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
                fw.append("Device id").append(";").append("Power consumption total (kWh)")
                        .append(";").append("Total uptime (min)").append("\n");

                // categories and total_data are read with the same index, so they must match in
                // length and order. getView guarantees this by appending to both once per device
                // in selection order.
                for (int i = 0; i < categories.size(); i++) {
                    fw.append(categories.get(i)).append(";");
                    // values.get(0) is the only value in the device's series, the bar height. Bars
                    // are whole kWh, so a device that used 0.27 kWh is written as 0.
                    fw.append(Long.toString(total_data.get(i).values.get(0))).append(";");
                    // The label is parsed back to a long id and looked up in the whole device
                    // list. A non-numeric label would throw NumberFormatException, which this try
                    // does not catch.
                    Device device = activity.getEosNetwork().getDeviceList()
                            .getDevice(Long.parseLong(categories.get(i)));
                    // A device that is no longer in the list gets placeholder text in place of a
                    // time.
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long uptime = device.getStatistic(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        // Long.MAX_VALUE marks a value that was never read. It gets the same
                        // placeholder as a missing device.
                        if (uptime == Long.MAX_VALUE) {
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(uptime));
                        }
                    }
                    fw.append("\n");
                }
            } else if (type == 1) {
                // Since-startup energy. The columns are the same as type 0, but the third one
                // holds minutes since startup.
                fn = "Power consumption since last startup" + "-" + dfu.format(cal.getTime())
                        + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                fw.append("Power consumption (Since last startup)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
                fw.append("Device id").append(";").append("Power consumption total (kWh)")
                        .append(";").append("Time since startup (min)").append("\n");

                for (int i = 0; i < categories.size(); i++) {
                    fw.append(categories.get(i)).append(";");
                    // The energy here is the since-startup kWh truncated to whole kWh, taken from
                    // the mode-1 bar.
                    fw.append(Long.toString(total_data.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceList()
                            .getDevice(Long.parseLong(categories.get(i)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        // Minutes since startup are written, matching the header of this branch.
                        long time = device.getStatistic(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if (time == Long.MAX_VALUE) {
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(time));
                        }
                    }
                    fw.append("\n");
                }
            } else if (type == 2) {
                // Total output percentage. After the three fixed columns come an empty column and
                // one column per output band: 12 bands, labelled 0, 1-10 and so on up to 100.
                fn = "Output percentage total" + "-" + dfu.format(cal.getTime()) + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                fw.append("Output percentage (Total uptime)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
                // The header ends with two semicolons, which leaves an empty cell between the
                // fixed columns and the band labels.
                fw.append("Device id").append(";").append("Average output total (%)").append(";")
                        .append("Total uptime (min)").append(";").append(";");

                for (int i = 0; i < date.size(); i++) {
                    // Each band label is written as the quoted field "=""label""". A spreadsheet
                    // reads this as the formula ="label", so labels such as 1-10 stay text and are
                    // not converted.
                    fw.append("\"=\"\"").append(date.get(i)).append("\"\"\"").append(";");
                }
                fw.append("\n");

                for (int i = 0; i < categories.size(); i++) {
                    fw.append(categories.get(i)).append(";");
                    // For this type the second column is the average-output bar, a whole percent.
                    fw.append(Long.toString(total_data.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceList()
                            .getDevice(Long.parseLong(categories.get(i)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        // Total up time is the base that the band shares in this row were computed
                        // against.
                        long uptime = device.getStatistic(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if (uptime == Long.MAX_VALUE) {
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(uptime));
                        }
                    }
                    // Two semicolons again, so the band values line up under the band labels in
                    // the header.
                    fw.append(";").append(";");
                    // data_time.get(j) is band j and values.get(i) is device i, so this loop walks
                    // across the bands for one device. Each value is a whole percent of time and
                    // gets a % sign.
                    for (int j = 0; j < date.size(); j++) {
                        fw.append(Long.toString(data_time.get(j).values.get(i))).append("%")
                                .append(";");
                    }
                    fw.append("\n");
                }
            } else if (type == 3) {
                // Output share since startup. The layout is like type 2, but the third column is
                // minutes since startup and the bands come from the since-startup counters.
                fn = "Output percentage startup" + "-" + dfu.format(cal.getTime()) + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                fw.append("Output percentage (Since startup)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
                fw.append("Device id").append(";").append("Average output total (%)").append(";")
                        .append("Time since last start (min)").append(";").append(";");

                // These labels are the same 12 output bands, in the same order as the
                // since-startup series.
                for (int i = 0; i < date.size(); i++) {
                    fw.append("\"=\"\"").append(date.get(i)).append("\"\"\"").append(";");
                }
                fw.append("\n");

                for (int i = 0; i < categories.size(); i++) {
                    fw.append(categories.get(i)).append(";");
                    fw.append(Long.toString(total_data.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceList()
                            .getDevice(Long.parseLong(categories.get(i)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        // This is the time base for the since-startup shares written to the right
                        // of it.
                        long time = device.getStatistic(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if (time == Long.MAX_VALUE) {
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(time));
                        }
                    }
                    fw.append(";").append(";");
                    for (int j = 0; j < date.size(); j++) {
                        // A band value may be slightly above 100 here. getView lets a band exceed
                        // the time since startup by up to one minute.
                        fw.append(Long.toString(data_time.get(j).values.get(i))).append("%")
                                .append(";");
                    }
                    fw.append("\n");
                }
            } else if (type == 4) {
                // Total light. There are 13 band columns, from 0-100 up to 5000+, each a percent
                // of total up time. The second column is the stored light average after
                // ValueConverter.curveToPercent.
                fn = "Light level total" + "-" + dfu.format(cal.getTime()) + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                fw.append("Light level (Total uptime)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
                fw.append("Device id").append(";").append("Average light total").append(";")
                        .append("Total uptime (min)").append(";").append(";");

                // The 13 light-band labels are written as text cells in the same way as the output
                // bands.
                for (int i = 0; i < date.size(); i++) {
                    fw.append("\"=\"\"").append(date.get(i)).append("\"\"\"").append(";");
                }
                fw.append("\n");

                for (int i = 0; i < categories.size(); i++) {
                    fw.append(categories.get(i)).append(";");
                    // The second column holds the light bar from the mode-4 chart.
                    fw.append(Long.toString(total_data.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceList()
                            .getDevice(Long.parseLong(categories.get(i)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long uptime = device.getStatistic(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if (uptime == Long.MAX_VALUE) {
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(uptime));
                        }
                    }
                    fw.append(";").append(";");
                    for (int j = 0; j < date.size(); j++) {
                        // The % sign is appended here too. These cells are shares of time spent in
                        // each light band, not light readings.
                        fw.append(Long.toString(data_time.get(j).values.get(i))).append("%")
                                .append(";");
                    }
                    fw.append("\n");
                }
            } else if (type == 5) {
                // Light since startup. Same plan as type 4, using the since-startup light counters
                // and minutes since startup.
                fn = "Light level startup" + "-" + dfu.format(cal.getTime()) + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                fw.append("Light level (Since last startup)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
                fw.append("Device id").append(";").append("Average light total").append(";")
                        .append("Time since last startup (min)").append(";").append(";");

                for (int i = 0; i < date.size(); i++) {
                    fw.append("\"=\"\"").append(date.get(i)).append("\"\"\"").append(";");
                }
                fw.append("\n");

                for (int i = 0; i < categories.size(); i++) {
                    fw.append(categories.get(i)).append(";");
                    fw.append(Long.toString(total_data.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceList()
                            .getDevice(Long.parseLong(categories.get(i)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        // This is the divisor that getView used for these band shares, after
                        // capping each band at this time.
                        long time = device.getStatistic(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if (time == Long.MAX_VALUE) {
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(time));
                        }
                    }
                    fw.append(";").append(";");
                    for (int j = 0; j < date.size(); j++) {
                        // These shares never exceed 100, because getView caps each since-startup
                        // light band at the time since startup before dividing.
                        fw.append(Long.toString(data_time.get(j).values.get(i))).append("%")
                                .append(";");
                    }
                    fw.append("\n");
                }
            } else if (type == 6) {
                // Temperature, total. The column plan is the same as the light files. getView
                // builds no chart lists for modes 6 to 9, so when called from there this branch
                // writes only the title, time and header lines.
                fn = "Temperature total" + "-" + dfu.format(cal.getTime()) + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                fw.append("Temperature (Total uptime)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
                fw.append("Device id").append(";").append("Average temperature total (Celcius)")
                        .append(";").append("Total uptime (min)").append(";").append(";");

                // With an empty label list this loop adds nothing, and the header ends after its
                // two trailing semicolons.
                for (int i = 0; i < date.size(); i++) {
                    fw.append("\"=\"\"").append(date.get(i)).append("\"\"\"").append(";");
                }
                fw.append("\n");

                for (int i = 0; i < categories.size(); i++) {
                    fw.append(categories.get(i)).append(";");
                    fw.append(Long.toString(total_data.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceList()
                            .getDevice(Long.parseLong(categories.get(i)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long time = device.getStatistic(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if (time == Long.MAX_VALUE) {
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(time));
                        }
                    }
                    fw.append(";").append(";");
                    for (int j = 0; j < date.size(); j++) {
                        fw.append(Long.toString(data_time.get(j).values.get(i))).append("%")
                                .append(";");
                    }
                    fw.append("\n");
                }
            } else if (type == 7) {
                // Temperature since startup. Same shape as type 6, with minutes since startup in
                // the third column.
                fn = "Temperature startup" + "-" + dfu.format(cal.getTime()) + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                fw.append("Temperature (Since last startup)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
                // The header mirrors the total-temperature one, with since-startup wording.
                fw.append("Device id").append(";")
                        .append("Average temperature since startup (Celcius)").append(";")
                        .append("Time since last startup (min)").append(";").append(";");

                for (int i = 0; i < date.size(); i++) {
                    fw.append("\"=\"\"").append(date.get(i)).append("\"\"\"").append(";");
                }
                fw.append("\n");

                for (int i = 0; i < categories.size(); i++) {
                    fw.append(categories.get(i)).append(";");
                    fw.append(Long.toString(total_data.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceList()
                            .getDevice(Long.parseLong(categories.get(i)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long time = device.getStatistic(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if (time == Long.MAX_VALUE) {
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(time));
                        }
                    }
                    fw.append(";").append(";");
                    for (int j = 0; j < date.size(); j++) {
                        fw.append(Long.toString(data_time.get(j).values.get(i))).append("%")
                                .append(";");
                    }
                    fw.append("\n");
                }
            } else if (type == 8) {
                // PIR detections, total. Three columns as in type 0, with the detection count from
                // the series in the second column.
                fn = "PIR detections total" + "-" + dfu.format(cal.getTime()) + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                fw.append("PIR detections (Total uptime)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
                fw.append("Device id").append(";").append("PIR detections total (x)").append(";")
                        .append("Total uptime (min)").append("\n");

                for (int i = 0; i < categories.size(); i++) {
                    fw.append(categories.get(i)).append(";");
                    fw.append(Long.toString(total_data.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceList()
                            .getDevice(Long.parseLong(categories.get(i)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long uptime = device.getStatistic(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if (uptime == Long.MAX_VALUE) {
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(uptime));
                        }
                    }
                    fw.append("\n");
                }
            } else if (type == 9) {
                // PIR detections since startup. Three columns, with minutes since startup in the
                // third.
                fn = "PIR detections startup" + "-" + dfu.format(cal.getTime()) + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                fw.append("PIR detections (Since last startup)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
                fw.append("Device id").append(";").append("PIR detections since last startup (x)")
                        .append(";").append("Time since last startup (min)").append("\n");

                for (int i = 0; i < categories.size(); i++) {
                    fw.append(categories.get(i)).append(";");
                    fw.append(Long.toString(total_data.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceList()
                            .getDevice(Long.parseLong(categories.get(i)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long time = device.getStatistic(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if (time == Long.MAX_VALUE) {
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(time));
                        }
                    }
                    fw.append("\n");
                }
            }

            // fw is null only for an unknown type. In that case data is also null and is returned
            // as the failure value.
            if (fw != null) {
                fw.flush();
                fw.close();
            }

            return data;
        } catch (IOException e) {
            // IO errors during writing are logged and reported to the caller as null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets each device's stat value, label and display text to its estimated total energy in kWh,
     * or to N/A when a row-0 value is missing. This covers every device in the network's list, not
     * only the selection. Energy is the average output estimated from the band minutes, scaled
     * between 2 W and the rated maximum, multiplied by the up time.
     */
    private void updateTotalKwh() {
        String value;
        for (Device d : activity.getEosNetwork().getDeviceList().getDevices()) {
            // value is shared by both branches and becomes the display text after the if, so a
            // missing row gets N/A as both the stored value and the displayed text.
            if (!isRowAvailable(d, 0)) {
                value = "N/A";
                d.setStatValue(value);
                d.setStatLabel("kWh (Total):");
            } else {
                // A device can run at three levels: its configured level, the dimmed level and the
                // deep-dimmed level, each a whole percent. For example, level 80 with dim 30 and
                // deep dim 80 gives 80, 70 × 80 / 100 = 56 and 20 × 80 / 100 = 16.
                final long outputPercent = d.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC);
                final long outputPercentDim = (100 - d.getValue(ConfigParameter.CONF_MOTION_DIM_PERC)) * outputPercent / 100;
                final long outputPercentDeepDim = (100 - d.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC)) * outputPercent / 100;
                // Sum of minutes multiplied by percent over all bands. It is divided by the up
                // time further down to give the average percent.
                long total = 0;

                // Weight the minutes of each output band by the configured level inside that band, or by the band's midpoint
                total += d.getValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;

                // In each band, the first of the three levels that lies inside it is the weight,
                // checked in the order configured, dim, deep dim. If none lies inside, the band
                // midpoint is used, 95 here. The bounds are half-open, so a level of exactly 100
                // never matches this band.
                if ((outputPercent >= 90) && (outputPercent < 100)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 90) && (outputPercentDim < 100)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 90) && (outputPercentDeepDim < 100)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * 95;
                }

                // With the example levels 80, 56 and 16, the configured level 80 weighs this band.
                if ((outputPercent >= 80) && (outputPercent < 90)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 80) && (outputPercentDim < 90)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 80) && (outputPercentDeepDim < 90)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * 85;
                }

                // None of 80, 56 or 16 lies in 70 to 79, so the example takes the midpoint 75.
                if ((outputPercent >= 70) && (outputPercent < 80)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 70) && (outputPercentDim < 80)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 70) && (outputPercentDeepDim < 80)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * 75;
                }

                // The midpoint 65 applies unless one of the three levels lies in 60 to 69.
                if ((outputPercent >= 60) && (outputPercent < 70)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 60) && (outputPercentDim < 70)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 60) && (outputPercentDeepDim < 70)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * 65;
                }

                // The example dim level 56 falls here, so minutes in this band count at 56
                // percent.
                if ((outputPercent >= 50) && (outputPercent < 60)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 50) && (outputPercentDim < 60)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 50) && (outputPercentDeepDim < 60)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * 55;
                }

                // The midpoint 45 applies unless a level lies in 40 to 49.
                if ((outputPercent >= 40) && (outputPercent < 50)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 40) && (outputPercentDim < 50)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 40) && (outputPercentDeepDim < 50)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * 45;
                }

                // The midpoint 35 applies unless a level lies in 30 to 39.
                if ((outputPercent >= 30) && (outputPercent < 40)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 30) && (outputPercentDim < 40)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 30) && (outputPercentDeepDim < 40)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * 35;
                }

                // The midpoint 25 applies unless a level lies in 20 to 29.
                if ((outputPercent >= 20) && (outputPercent < 30)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 20) && (outputPercentDim < 30)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 20) && (outputPercentDeepDim < 30)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * 25;
                }

                // The example deep-dim level 16 weighs this band.
                if ((outputPercent >= 10) && (outputPercent < 20)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 10) && (outputPercentDim < 20)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 10) && (outputPercentDeepDim < 20)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * 15;
                }

                // Any level from 0 to 9 qualifies here. A dim of 100 makes the dimmed level 0,
                // which weighs the band at 0. The 0% band is never added, because its minutes
                // would add nothing, but they still count in the up time used as the divisor.
                if ((outputPercent >= 0) && (outputPercent < 10)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 0) && (outputPercentDim < 10)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 0) && (outputPercentDeepDim < 10)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * 5;
                }

                // This is long division, so the average is a whole percent rounded down. A zero
                // up-time gives an average of 0. The average is computed
                // even when setting 1 later discards it.
                final long average = (d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == 0) ? 0 : total / d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                // Minutes of total up time, the time base for the energy.
                long result = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                // Power above the fixed 2 W standby draw
                long freePower = d.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) - 2;
                // Power is linear between 2 W at 0% and the rated maximum at 100%. An average of
                // 50 with a 52 W maximum gives 50 × 50 / 100 + 2 = 27 W.
                double avgPower = average * freePower / 100.0 + 2.0;

                // Same formula applied to the average that the device reports for its total up
                // time.
                double avgPower2 = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) * freePower / 100.0 + 2.0;

                // Setting 1 uses the average reported by the device instead of the computed one
                if (activity.getEosNetwork().getSettings().getStatEos1Compat() == 1) {
                    avgPower = avgPower2;
                }
                // Watts times hours gives Wh, and dividing by 1000 gives kWh. 27 W over 600
                // minutes is 270 Wh, which is 0.27 kWh and is shown as 0.3.
                double doubleKwh = avgPower * (result / 60.0);
                doubleKwh /= 1000;
                // The stored value is the bare number. The display text adds the kWh unit.
                value = String.format("%.1f", doubleKwh);
                d.setStatValue(value);
                d.setStatLabel("kWh (Total):");
                value = String.format("%.1f", doubleKwh) + " kWh";
            }
            // Written in both branches, so every device ends the loop with fresh display text.
            d.setStatDisplayText(value);
        }
        // A single change notification after the whole loop, so observers redraw once for all
        // devices.
        activity.getEosNetwork().notifyDevicesChanged();
        // If the content frame holds a SliderFragment, its panel is collapsed. Any other fragment,
        // or none, is left as it is.
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (f instanceof SliderFragment) {
            ((SliderFragment) f).collapsePanel();
        }
    }

    /**
     * Since-startup energy per device, computed from the device's own since-startup average output
     * and not from a band estimate. A device gets N/A when a row-1 value is missing. It follows
     * the same display, notify and collapse sequence as updateTotalKwh.
     */
    private void updateKwhSinceStartup() {
        String value;
        for (Device d : activity.getEosNetwork().getDeviceList().getDevices()) {
            if (!isRowAvailable(d, 1)) {
                value = "N/A";
                d.setStatValue(value);
                d.setStatLabel("kWh (Since startup):");
            } else {
                // The since-startup average reported by the device, a whole percent.
                final long percent = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                final long powerRange = d.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) - 2;
                long time = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                // (percent × range / 100 + 2) W multiplied by hours. 40% with a 52 W maximum over
                // 180 minutes gives 22 W × 3 h = 66 Wh, which becomes 0.066 kWh below and is shown
                // as 0.1.
                double avgPower = (percent * powerRange / 100.0 + 2.0) * (time / 60.0);
                avgPower /= 1000;
                // One decimal place, formatted with the default locale.
                value = String.format("%.1f", avgPower);
                d.setStatValue(value);
                d.setStatLabel("kWh (Since startup):");
                value = String.format("%.1f", avgPower) + " kWh";
            }
            // The display text is set for available and N/A devices alike.
            d.setStatDisplayText(value);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (f instanceof SliderFragment) {
            ((SliderFragment) f).collapsePanel();
        }
    }

    /**
     * Sets each device's average output percent over its total up time. It is computed from the
     * band minutes as in updateTotalKwh, or taken from the device when setting 1 is on. A device
     * gets N/A when a row-2 value is missing.
     */
    private void updateTotalOutputPercent() {
        String value;
        for (Device d : activity.getEosNetwork().getDeviceList().getDevices()) {
            if (!isRowAvailable(d, 2)) {
                value = "N/A";
                d.setStatValue(value);
                d.setStatLabel("Output % (Total):");
            } else {
                // The same three levels as in the energy estimate. For example, level 100 with dim
                // 50 and deep dim 90 gives 100, 50 and 10.
                final long outputPercent = d.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC);
                final long outputPercentDim = (100 - d.getValue(ConfigParameter.CONF_MOTION_DIM_PERC)) * outputPercent / 100;
                final long outputPercentDeepDim = (100 - d.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC)) * outputPercent / 100;
                long total = 0;

                // Weight the minutes of each output band by the configured level inside that band, or by the band's midpoint
                total += d.getValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;

                // This band weighting copies the one in updateTotalKwh and the two in getView. A
                // change must be made in every copy, or the list, the overview and the charts will
                // disagree. In the example, 100 is excluded by the half-open bound and neither 50
                // nor 10 fits, so this band uses 95.
                if ((outputPercent >= 90) && (outputPercent < 100)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 90) && (outputPercentDim < 100)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 90) && (outputPercentDeepDim < 100)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * 95;
                }

                // In the example, no level lies in 80 to 89, so the midpoint 85 applies.
                if ((outputPercent >= 80) && (outputPercent < 90)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 80) && (outputPercentDim < 90)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 80) && (outputPercentDeepDim < 90)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * 85;
                }

                // In the example this band also falls back to its midpoint, 75.
                if ((outputPercent >= 70) && (outputPercent < 80)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 70) && (outputPercentDim < 80)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 70) && (outputPercentDeepDim < 80)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * 75;
                }

                // The midpoint 65 applies for the example levels.
                if ((outputPercent >= 60) && (outputPercent < 70)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 60) && (outputPercentDim < 70)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 60) && (outputPercentDeepDim < 70)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * 65;
                }

                // The example dim level 50 sits on the lower bound and is accepted, because the
                // lower bound is inclusive.
                if ((outputPercent >= 50) && (outputPercent < 60)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 50) && (outputPercentDim < 60)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 50) && (outputPercentDeepDim < 60)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * 55;
                }

                // No example level lies in 40 to 49, so the midpoint 45 applies.
                if ((outputPercent >= 40) && (outputPercent < 50)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 40) && (outputPercentDim < 50)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 40) && (outputPercentDeepDim < 50)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * 45;
                }

                // The midpoint 35 applies in the example.
                if ((outputPercent >= 30) && (outputPercent < 40)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 30) && (outputPercentDim < 40)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 30) && (outputPercentDeepDim < 40)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * 35;
                }

                // The midpoint 25 applies in the example.
                if ((outputPercent >= 20) && (outputPercent < 30)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 20) && (outputPercentDim < 30)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 20) && (outputPercentDeepDim < 30)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * 25;
                }

                // The example deep-dim level 10 weighs this band.
                if ((outputPercent >= 10) && (outputPercent < 20)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 10) && (outputPercentDim < 20)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 10) && (outputPercentDeepDim < 20)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * 15;
                }

                // In the example none of 100, 50 or 10 lies below 10, so the midpoint 5 applies.
                if ((outputPercent >= 0) && (outputPercent < 10)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 0) && (outputPercentDim < 10)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 0) && (outputPercentDeepDim < 10)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * 5;
                }

                // Same whole-percent average as the kWh figure, with the same 0 for a zero up-time.
                final long average = (d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == 0) ? 0 : total / d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                // The result stays a whole percent, stored bare and displayed with a % sign, for
                // example 70%.
                long result = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                // Setting 1 uses the average reported by the device instead of the computed one
                if (activity.getEosNetwork().getSettings().getStatEos1Compat() != 1) {
                    result = average;
                }
                // The stored value has no unit. The display text below adds the % sign.
                value = Long.toString(result);
                d.setStatValue(value);
                d.setStatLabel("Output % (Total):");
                value = Long.toString(result) + '%';
            }
            d.setStatDisplayText(value);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (f instanceof SliderFragment) {
            ((SliderFragment) f).collapsePanel();
        }
    }

    /**
     * Shows the device's own since-startup average output percent unchanged. Row 1 decides N/A.
     */
    private void updateOutputPercentSinceStartup() {
        String value;
        for (Device d : activity.getEosNetwork().getDeviceList().getDevices()) {
            if (!isRowAvailable(d, 3)) {
                value = "N/A";
                d.setStatValue(value);
                d.setStatLabel("Output % (Since startup):");
            } else {
                // No band estimate is made for the since-startup figure. The reported average is
                // used as it is.
                final long percent = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                d.setStatValue(Long.toString(percent));
                d.setStatLabel("Output % (Since startup):");
                value = Long.toString(percent) + '%';
            }
            d.setStatDisplayText(value);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (f instanceof SliderFragment) {
            ((SliderFragment) f).collapsePanel();
        }
    }

    /**
     * Shows the stored total light average after ValueConverter.curveToPercent. Unlike the other
     * update methods, the display text has no unit. Row 4 decides N/A.
     */
    private void updateTotalLight() {
        String value;
        for (Device d : activity.getEosNetwork().getDeviceList().getDevices()) {
            if (!isRowAvailable(d, 4)) {
                value = "N/A";
                d.setStatValue(value);
                d.setStatLabel("Light (Total):");
            } else {
                // The converted value is what both the stored value and the display text carry.
                final long light = ValueConverter.curveToPercent(d.getValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL));
                d.setStatValue(Long.toString(light));
                d.setStatLabel("Light (Total):");
                value = "" + Long.toString(light);
            }
            d.setStatDisplayText(value);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (f instanceof SliderFragment) {
            ((SliderFragment) f).collapsePanel();
        }
    }

    /**
     * Shows the since-startup light average after ValueConverter.curveToPercent, with row 5
     * deciding N/A.
     */
    private void updateLightSinceStartup() {
        String value;
        for (Device d : activity.getEosNetwork().getDeviceList().getDevices()) {
            if (!isRowAvailable(d, 5)) {
                value = "N/A";
                d.setStatValue(value);
                d.setStatLabel("Light (Since startup):");
            } else {
                // Same conversion as the total light figure, applied to the since-startup average.
                final long light = ValueConverter.curveToPercent(d.getValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP));
                d.setStatValue(Long.toString(light));
                d.setStatLabel("Light (Since startup):");
                value = "" + Long.toString(light);
            }
            d.setStatDisplayText(value);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (f instanceof SliderFragment) {
            ((SliderFragment) f).collapsePanel();
        }
    }

    /**
     * Fixed adapter type 0 reported to BaseListAdapter's users.
     */
    @Override
    public int getType() {
        return 0;
    }

    /**
     * Builds the key list for the current mode and asks the network's parameter reader to read
     * those keys from the cached devices, reporting through syncListener. The refresh flag is
     * passed straight to readParameters.
     */
    @Override
    public void loadData(boolean refresh) {

        // Levels are compared by enum ordinal. Any level declared before OBSERVER in UserLevel
        // gets a toast and no read.
        if (activity.getUserInfo().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
            Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each mode's list covers every key that isRowAvailable checks for the row with the same
        // number. After a full read, the matching chart and update method can show values instead
        // of N/A.
        ArrayList<EosParameter> parameters = new ArrayList<>();

        if (mode == 0) {
            // Mode 0 needs 18 keys: up time, rated maximum, the 12 total output bands, the three
            // level settings and the device's total average. These are the inputs to the overview
            // and the total-kWh figures.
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
        // giving 19 keys, and the since-startup average that its row needs added last.
        if (mode == 1) {
            // Covers everything row 1 checks. The mode-1 chart itself reads only the since-startup
            // average, the rated maximum and the minutes since startup.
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
            parameters.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
        }


        if (mode == 2) {
            // Mode 2 requests 19 keys: the mode-0 set in a different order, plus minutes since
            // startup, which row 2 also checks.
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

        if (mode == 3) {
            // The since-startup time, its 12 output bands and its average come first, followed by
            // the full row-3 total set. STAT_TIME_SINCE_STARTUP_MIN is added twice.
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

        if (mode == 4) {
            // The 13 total light bands and the total light average come first, followed by the
            // output set that row 4 also checks. STAT_TOTAL_UP_TIME_MIN is added twice.
            parameters.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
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

        if (mode == 5) {
            // The 13 since-startup light bands and their average come first, followed by the same
            // output set. STAT_TIME_SINCE_STARTUP_MIN is added twice.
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


        // Modes 6 to 9 add no keys, so for them this call receives an empty list. devices holds
        // the list cached by the last getView; before any getView it is the empty list from the
        // field initialiser.
        activity.getEosNetwork().getParameterReader().readParameters(devices, parameters, activity, activity.getEosNetwork(), syncListener, refresh);

    }

	/**
	 * Returns whether the device holds every value the given report row needs.
	 */
	public boolean isRowAvailable(Device device, int row){

		// Row 0, the overview and total-kWh figures, needs 18 values: total up time, 13 output
		// bands from 0% to 100%, the three level settings, the rated maximum and the total
		// average. Each check returns false at the first value equal to Long.MAX_VALUE.
		if(row == 0){
			// Overview Stats
			if(device.getStatValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE)
				return false;
			
			// The checks are independent, so their order only decides which missing value is found
			// first, not the result.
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
			
			// The 0% band is required here as well, although the row-0 sums read only the 11 bands
			// above it.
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
		
		// Row 1, since-startup energy, needs 20 values: the row-0 set plus minutes since startup
		// and the since-startup average.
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
			
			// The total output bands are required for this row too, even though its kWh figure
			// uses only the since-startup average.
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
			
			// The 0% total band completes the 13 total bands required for row 1.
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
		
		// Row 2, the total output graph, needs 19 values: the row-0 set plus minutes since
		// startup. The since-startup average is not required.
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
			
			// These 13 total bands are the ones the mode-2 band chart divides by total up time.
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
		
		// Row 3 needs 31 values, covering both the total and the since-startup output bands. The
		// since-startup average is not among them; the mode-3 average bar turns a missing one into
		// 0 on its own.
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
			
			// The 12 since-startup bands start here with the 0% one. They feed the mode-3 band
			// chart.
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
			
			// The 100% since-startup band is the last of the 12 since-startup bands.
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
		
		// Row 4 needs 33 values: the row-2 set plus the 13 total light bands and the total light
		// average.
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
			
			// The light bands follow in ascending lux order, the same order as the mode-4 chart
			// labels.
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
			
			// The open-ended top light band, charted as 5000+.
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
		
		// Row 5 has the same shape as row 4, with the since-startup light counters and the
		// since-startup light average, 33 values in all.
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
		
			// The since-startup light bands follow the same lux order as the mode-5 chart.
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
		// Reached when every check for the row passed, and also for any row outside 0 to 5, which
		// has no checks at all.
		return true;
	}
	/**
	 * Each position is its own view type, so the list only hands a recycled view back to the same
	 * position. getView can therefore trust that convertView already has that position's layout.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}
	/**
	 * Observer users get only positions 0 and 1, the Overview header and the overview row. The
	 * graph row is never built for them.
	 */
	@Override
	public int getCount() {
		int ret = items.length;

		// observers get a shorter report
		if ( this.activity.getUserInfo().level == UserLevel.OBSERVER) {
			ret = 2;
		}

		return ret;
	}
	/**
	 * Rows have no data object, so the position itself is returned.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}
	/**
	 * The position doubles as the stable id.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}
	/**
	 * Always reports no pending changes.
	 */
	@Override
	public boolean hasChanges() {
		return false;
	}
	@Override
	public void refresh() {
	
	}
	@Override
	public void release() {

	}

    /**
     * Must exceed the largest value getItemViewType returns. items.length is 4, which covers
     * positions 0 to 3.
     */
    @Override
    public int getViewTypeCount() {
        return items.length;
    }

    /**
     * Every row, headers included, accepts clicks.
     */
    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Builds the row for the position according to its ItemType. First it updates the cached
     * selection that loadData reads. The overview row sums energy over the selected devices and
     * wires its export buttons to writeOverviewCsv. The graph row rebuilds the spinner and up to
     * two charts for the current mode and wires its export buttons to writeCsv.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Scratch values shared by the overview and graph branches. Only one branch runs per call,
        // so they never carry over between rows.
        double total_kw = 0.0;
        double total_hours = 0.0;
        double saved_kw = 0.0;
        long percentage_saved = 0;
        long powerLevel = 0;
        long diminishedLevel = 0;
        long diminishedLevel2 = 0;
        long onePercent = 0;
        long averageOutput = 0;
        long totalTime = 0;
        long maxOutput = 0;

        // ArrayList.equals compares the lists element by element in order, so reordering the
        // selection also counts as a change and calls refresh().
        ArrayList<Device> currentDevices = this.activity.getEosNetwork().getSelection().getDevices();
        if ((this.devices == null) || (!this.devices.equals(currentDevices)))
            this.refresh();
        // The cache always takes the live list, whether it changed or not. loadData reads this
        // field.
        this.devices = currentDevices;

        switch (itemTypes[position]) {
            case HEADER_ITEM:


                // Header text is set only on inflation. A recycled header keeps its text, which
                // stays correct because view types are per position.
                if (v == null) {
                    LayoutInflater vi = this.activity.getLayoutInflater();
                    v = vi.inflate(R.layout.listview_header, parent, false);
                    TextView headerTextView = (TextView) v.findViewById(R.id.lv_item_header);
                    String headerText = "";
                    // Only positions 0 and 2 are headers. Any other header position would get
                    // empty text.
                    switch(position) {
                        case 2:
                            headerText = "Graphs";
                            break;
                        case 0:
                            headerText = "Overview";
                            break;
                    }
                    headerTextView.setText(headerText);
                }
                break;
            case OVERVIEW_ITEM:
                // A recycled view for this position already has the stats layout, so it is reused
                // without inflating again.
                if (v == null) {
                    LayoutInflater vi = this.activity.getLayoutInflater();
                    v = vi.inflate(R.layout.listview_item_stats, parent, false);
                }

                RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.item_layout);

                // A click on the overview row always computes total kWh into every device's
                // display text, whatever the spinner mode is. The listener is replaced on every
                // build.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            updateTotalKwh();
                    }
                });

                // Comparison wattage, 400 unless the edit box holds a valid integer.
                int kwh_compare = 400;

                EditText compare_kwh = (EditText) v.findViewById(R.id.stat_kwh_compare_edit);

                try {
                    // Empty text or a decimal such as 40.5 throws NumberFormatException. The box
                    // is then reset to 400 with a toast, and this happens on every rebuild that
                    // sees the bad text.
                    kwh_compare = Integer.parseInt(compare_kwh.getText().toString());
                } catch (NumberFormatException nfe) {
                    compare_kwh.setText("400");
                    nfe.printStackTrace();
                    Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
                }

                final ImageView kwhImage = (ImageView) v.findViewById(R.id.stat_watt_image);
                final ImageView uptimeImage = (ImageView) v.findViewById(R.id.stat_uptime_image);
                final ImageView kwhReductionImage = (ImageView) v.findViewById(R.id.stat_kwh_reduction_image);
                final ImageView c02ReductionImage = (ImageView) v.findViewById(R.id.stat_c02_reduction_image);
                final ImageView moneyReductionImage = (ImageView) v.findViewById(R.id.stat_money_reduction_image);

                final ImageView diskExport = (ImageView) v.findViewById(R.id.graph_export_disk);
                // Both export icons are made visible on every build. Their click handlers are set
                // further down, depending on whether the data is complete.
                diskExport.setVisibility(View.VISIBLE);

                final ImageView emailExport = (ImageView) v.findViewById(R.id.graph_export_email);
                emailExport.setVisibility(View.VISIBLE);


                // Icons are set on every build, recycled views included.
                kwhImage.setImageResource(R.drawable.total_kwh);
                uptimeImage.setImageResource(R.drawable.total_uptime);
                kwhReductionImage.setImageResource(R.drawable.kwh_reduction);
                c02ReductionImage.setImageResource(R.drawable.co2_reduction);
                moneyReductionImage.setImageResource(R.drawable.money_reduction);

                TextView kwhValue = (TextView) v.findViewById(R.id.stat_watt_value);
                TextView uptimeValue = (TextView) v.findViewById(R.id.stat_uptime_value);
                TextView kwhTotalValue = (TextView) v.findViewById(R.id.stat_kwh_value);
                TextView kwhConsumptionReductionValue = (TextView) v.findViewById(R.id.stat_kwh_reduction_value);
                TextView c02ReductionValue = (TextView) v.findViewById(R.id.stat_c02_reduction_value);
                TextView moneyReductionValue = (TextView) v.findViewById(R.id.stat_money_reduction_value);

                // showNA becomes true when any selected device lacks a row-0 value, and the loop
                // stops at that device.
                boolean showNA = false;
                // max_kw sums each device's energy at its rated maximum, and compare_kw the energy
                // at the comparison wattage, both over the same hours as the measured energy.
                double max_kw = 0.0;
                double compare_kw = 0.0;

                for (Device d : this.activity.getEosNetwork().getSelection().getDevices()) {
                    // Reassigned for each device, but the break below keeps it true once it is
                    // set.
                    showNA = !(this.isRowAvailable(d, 0));

                    if (showNA)
                        break;

                    // The same three levels as in the update methods. For example, level 60 with
                    // dim 0 and deep dim 50 gives 60, 60 and 30.
                    powerLevel = d.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC);
                    diminishedLevel = 100 - d.getValue(ConfigParameter.CONF_MOTION_DIM_PERC);
                    diminishedLevel = diminishedLevel * powerLevel / 100;
                    diminishedLevel2 = 100 - d.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC);
                    diminishedLevel2 = diminishedLevel2 * powerLevel / 100;

                    // Estimate the average output (%) from the time spent in each output band
                    onePercent = 0;
                    // The 100% band always weighs 100, whatever the settings.
                    onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;

                    // In the example none of 60, 60 or 30 lies in 90 to 99, so the midpoint 95
                    // applies.
                    if ((powerLevel >= 90) && (powerLevel < 100))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 90) && (diminishedLevel < 100))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 90) && (diminishedLevel2 < 100))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * 95;

                    // In the example the midpoint 85 applies.
                    if ((powerLevel >= 80) && (powerLevel < 90))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 80) && (diminishedLevel < 90))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 80) && (diminishedLevel2 < 90))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * 85;

                    // In the example the midpoint 75 applies.
                    if ((powerLevel >= 70) && (powerLevel < 80))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 70) && (diminishedLevel < 80))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 70) && (diminishedLevel2 < 80))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * 75;

                    // The configured level 60 weighs this band in the example. The dimmed level is
                    // also 60, but the configured level is checked first and wins; with equal
                    // values the result is the same.
                    if ((powerLevel >= 60) && (powerLevel < 70))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 60) && (diminishedLevel < 70))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 60) && (diminishedLevel2 < 70))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * 65;

                    // In the example the midpoint 55 applies.
                    if ((powerLevel >= 50) && (powerLevel < 60))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 50) && (diminishedLevel < 60))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 50) && (diminishedLevel2 < 60))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * 55;

                    // In the example the midpoint 45 applies.
                    if ((powerLevel >= 40) && (powerLevel < 50))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 40) && (diminishedLevel < 50))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 40) && (diminishedLevel2 < 50))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * 45;

                    // The example deep-dim level 30 weighs this band.
                    if ((powerLevel >= 30) && (powerLevel < 40))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 30) && (diminishedLevel < 40))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 30) && (diminishedLevel2 < 40))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * 35;

                    // In the example the midpoint 25 applies.
                    if ((powerLevel >= 20) && (powerLevel < 30))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 20) && (diminishedLevel < 30))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 20) && (diminishedLevel2 < 30))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * 25;

                    // In the example the midpoint 15 applies.
                    if ((powerLevel >= 10) && (powerLevel < 20))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 10) && (diminishedLevel < 20))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 10) && (diminishedLevel2 < 20))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * 15;

                    // In the example no level is below 10, so the midpoint 5 applies.
                    if ((powerLevel >= 0) && (powerLevel < 10))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 0) && (diminishedLevel < 10))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 0) && (diminishedLevel2 < 10))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * 5;

                    // The sum of minutes times percent, divided by total minutes, gives the
                    // average output in whole percent, truncated. For example, 60 min at 100% plus
                    // 120 min in the 50-60 band at a dimmed level of 56 gives 6000 + 6720 = 12720.
                    // Over 180 minutes of up time that is 70. An up time of 0 gives 0.
                    onePercent = (d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == 0) ? 0 : onePercent / d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                    // The device's reported total average, used in place of the estimate when
                    // setting 1 is on.
                    averageOutput = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                    totalTime = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                    maxOutput = d.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);

                    // A missing value here also turns the whole overview to N/A and stops the
                    // loop.
                    if ((onePercent == Long.MAX_VALUE) || (totalTime == Long.MAX_VALUE) || (maxOutput == Long.MAX_VALUE)) {
                        showNA = true;
                        break;
                    }

                    double consumed_kw;
                    // Mode 1 uses the device's own average output instead of the band estimate
                    if (this.activity.getEosNetwork().getSettings().getStatEos1Compat() == 1)
                        consumed_kw = averageOutput * (maxOutput - 2) / 100.0 + 2.0;
                    else
                        consumed_kw = onePercent * (maxOutput - 2) / 100.0 + 2.0;

                    // Up time in hours, added into the total that the average-watt figure divides
                    // by.
                    double device_hours = ((double) totalTime) / 60.0;
                    total_hours += device_hours;
                    // Watts become kWh per device and are summed. 27 W for 600 minutes adds 27 /
                    // 1000 × 600 / 60 = 0.27 kWh.
                    total_kw += consumed_kw / 1000.0 * totalTime / 60.0;
                    // Energy at the rated maximum over the same hours. 52 W for 10 h is 0.52 kWh,
                    // the baseline for the full-power saving.
                    max_kw += maxOutput / 1000.0 * device_hours;
                    // Energy at the comparison wattage over the same hours. 400 W for 10 h is 4.0
                    // kWh.
                    compare_kw += kwh_compare / 1000.0 * device_hours;
                }

                // On N/A both export icons only show a toast. The break skips the savings text.
                if (showNA) {
                    // All six figures show N/A together. The values summed so far are not shown.
                    kwhValue.setText("N/A");
                    uptimeValue.setText("N/A");
                    kwhTotalValue.setText("N/A");
                    kwhConsumptionReductionValue.setText("N/A");
                    c02ReductionValue.setText("N/A");
                    moneyReductionValue.setText("N/A");

                    // With incomplete data, both export buttons only ask for a read first.
                    diskExport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    emailExport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                }

                // Average watts across the selected devices, weighted by up time. 0.27 kWh over 10
                // summed hours shows as 27.0 W.
                kwhValue.setText(String.format("%.1f", total_kw / total_hours * 1000) + " W");
                uptimeValue.setText(String.format("%.1f", total_hours) + " h");
                kwhTotalValue.setText("=  " + String.format("%.1f", total_kw) + " kWh");

                // Saving against running at the rated maximum: 0.52 − 0.27 = 0.25 kWh, and
                // (long)(0.25 / 0.52 × 100) = 48 percent. A zero baseline gives 0 instead of
                // dividing.
                double max_saved_kw = max_kw - total_kw;
                long max_percentage_saved = (max_kw == 0.0) ? 0 : (long) (max_saved_kw / max_kw * 100);

                // Saving against the comparison wattage: 4.0 − 0.27 = 3.73 kWh, which is 93
                // percent. It is negative when the devices used more energy than the comparison.
                saved_kw = compare_kw - total_kw;
                percentage_saved = (compare_kw == 0.0) ? 0 : (long) (saved_kw / compare_kw * 100);

                String c02Val, priceVal;

                // The displayed percent is clamped to 0 to 100. The CSV receives the unclamped
                // value.
                kwhConsumptionReductionValue.setText((percentage_saved < 0) ? "0 %"
                        : (percentage_saved > 100) ? "100 %"
                        : Long.toString(percentage_saved) + " %");

                // A negative saving shows as zero. Above 10,000,000 kWh, fixed wording replaces
                // the number.
                if (saved_kw < 0) {
                    c02Val = "0 kg";
                    priceVal = "€ 0";
                } else if (saved_kw > 10000000) {
                    c02Val = " A lot of kg";
                    priceVal = "A lot of €";
                } else {
                    // Saved kWh times 0.689551 for the CO2 text and times 0.12 for the money text,
                    // each truncated to a long. 3.73 kWh gives 2 kg and € 0.
                    c02Val = Long.toString((long) (0.689551 * saved_kw)) + " kg";
                    priceVal = "€ " + Long.toString((long) (0.12 * saved_kw));
                }
                c02ReductionValue.setText(c02Val);
                moneyReductionValue.setText(priceVal);

                // Final copies for the click handlers below, because anonymous classes can only
                // capture effectively final locals. They hold the values from this build.
                final double kw = total_kw;
                final double hours = total_hours;
                final long percentage = max_percentage_saved;
                final double savedVsMax = max_saved_kw;
                final long pricekW = kwh_compare;
                final long morewatts = percentage_saved;
                final double savedforSavings = saved_kw;

                diskExport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Arguments go to writeOverviewCsv by position; its cell comment lists
                        // what each one becomes.
                        File errorFile = writeOverviewCsv(kw, hours, percentage, savedVsMax, pricekW, morewatts, savedforSavings);
                        // The success toast names the readouts path prefix, not the file name.
                        Toast.makeText(activity,errorFile != null ? "Graph details written to " + activity.getStorage().readoutsPathPrefix : "Error. Could not create file", Toast.LENGTH_SHORT).show();
                    }
                });

                emailExport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The file is written again on every email click, so each send carries a
                        // freshly timestamped file.
                        File attachedFile = writeOverviewCsv(kw, hours, percentage, savedVsMax, pricekW, morewatts, savedforSavings);
                        if (attachedFile != null) {

                            String emailSubject = "[EOS Manager] Statistics Read-out ";
                            String emailBody = "Attached you will find an Excel-compatible .CSV file.";

                            // ACTION_SEND with the message/rfc822 type asks for apps that handle
                            // email.
                            Intent sendEmailIntent = new Intent(Intent.ACTION_SEND);
                            sendEmailIntent.setType("message/rfc822");
                            sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                            sendEmailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
                            // The file is sent as a content URI from StoragePaths.contentUri. The
                            // read-permission flag lets the chosen app open it.
                            sendEmailIntent.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, attachedFile));
                            sendEmailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            try {
                                // Any ActivityNotFoundException from starting the chooser becomes
                                // a toast instead of a crash.
                                activity.startActivity(Intent.createChooser(sendEmailIntent, "Send mail..."));
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                        }
                    }

                });

                break;
            case GRAPH_ITEM:

                if (v == null) {
                    LayoutInflater vi = this.activity.getLayoutInflater();
                    v = vi.inflate(R.layout.listview_item_graph, parent, false);
                }

                // Bar colours. Devices take colours in turn and wrap to the start, so with three
                // colours the fourth device reuses the first.
                final int[] colors = this.activity.getResources().getIntArray(R.array.colorsForItems);

                LinearLayout linLayout = (LinearLayout) v.findViewById(R.id.item_layout);

                // A click on the graph row runs the update method for the current mode. Modes 6 to
                // 9 match none of these lines and change nothing.
                linLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mode == 0) updateTotalKwh();
                        if (mode == 1) updateKwhSinceStartup();
                        if (mode == 2) updateTotalOutputPercent();
                        if (mode == 3) updateOutputPercentSinceStartup();
                        if (mode == 4) updateTotalLight();
                        if (mode == 5) updateLightSinceStartup();
                    }
                });


                // Both chart containers are emptied first, so a rebuild never stacks a second
                // chart. item_graph_layout stays empty in modes 0 and 1, and both containers stay
                // empty in modes 6 to 9.
                RelativeLayout linearLayout = (RelativeLayout) v.findViewById(R.id.item_graph_layout);
                linearLayout.removeAllViews();

                RelativeLayout linearLayout2 = (RelativeLayout) v.findViewById(R.id.item_graph2_layout);
                linearLayout2.removeAllViews();

                final ImageView diskExport2 = (ImageView) v.findViewById(R.id.graph_export_disk);
                diskExport2.setVisibility(View.VISIBLE);

                final ImageView emailExport2 = (ImageView) v.findViewById(R.id.graph_export_email);
                emailExport2.setVisibility(View.VISIBLE);

                Spinner spinner = (Spinner) v.findViewById(R.id.graph_spinner);


                // Ten labels. Their positions are the mode values, so their order must match the
                // mode branches here, in loadData, in isRowAvailable and in writeCsv. Inside this
                // case the local array hides the items field.
                String[] items = new String[]{"kWh (Total)", "kWh (Startup)",
                        "Output % (Total)", "Output % (Startup)",
                        "Light Level (Total)", "Light Level (Startup)",
                        "Temperature  (Total)", "Temperature  (Startup)",
                        "PIR Detections  (Total)", "PIR Detections  (Startup)"};
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                        R.layout.spinner_layout,
                        items);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                // The adapter is new on every build and starts at position 0, so only a nonzero
                // mode needs restoring.
                if (mode != 0)
                    spinner.setSelection(mode);

                // A Spinner reports its selection when it is laid out, so onItemSelected fires
                // after each rebuild. The position != mode guard stops that from calling
                // notifyDataSetChanged again. A real change stores the new mode and redraws from
                // values already held; it does not call loadData.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapter, final View v,
                                               int position, long id) {
                        if (position != mode) {
                            mode = position;
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });


                // axis and chartSeries hold one label and one single-value series per selected
                // device, for the per-device chart. axis2 and chartSeries2 hold the band labels
                // and one series per band, with one value per device. The export handlers capture
                // all four and pass them to writeCsv.
                final ArrayList<String> axis = new ArrayList<String>();
                final ArrayList<ChartSeries> chartSeries = new ArrayList<ChartSeries>();
                final ArrayList<String> axis2 = new ArrayList<String>();
                final ArrayList<ChartSeries> chartSeries2 = new ArrayList<ChartSeries>();

                // Becomes true when any device lacks data for the mode. That turns both export
                // buttons into a toast.
                boolean showNA2 = false;

                // Per-device total kWh from the band estimate. Unlike the overview row, this chart
                // does not check setting 1.
                if (this.mode == 0) {
                    int curColor = 0;
                    for (Device d : this.activity.getEosNetwork().getSelection().getDevices()) {

                        // The same three levels again. For example, level 50 with dim 20 and deep
                        // dim 60 gives 50, 40 and 20.
                        powerLevel = d.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC);
                        diminishedLevel = 100 - d.getValue(ConfigParameter.CONF_MOTION_DIM_PERC);
                        diminishedLevel = diminishedLevel * powerLevel / 100;
                        diminishedLevel2 = 100 - d.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC);
                        diminishedLevel2 = diminishedLevel2 * powerLevel / 100;

                        // Estimate the average output (%) from the time spent in each output band
                        onePercent = 0;
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;

                        // In the example the midpoint 95 applies. The bands are summed before any
                        // availability check, so missing values can enter this sum; only the
                        // isRowAvailable test below decides whether the result is used.
                        if ((powerLevel >= 90) && (powerLevel < 100))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 90) && (diminishedLevel < 100))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 90) && (diminishedLevel2 < 100))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * 95;

                        // In the example the midpoint 85 applies.
                        if ((powerLevel >= 80) && (powerLevel < 90))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 80) && (diminishedLevel < 90))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 80) && (diminishedLevel2 < 90))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * 85;

                        // In the example the midpoint 75 applies.
                        if ((powerLevel >= 70) && (powerLevel < 80))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 70) && (diminishedLevel < 80))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 70) && (diminishedLevel2 < 80))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * 75;

                        // In the example the midpoint 65 applies.
                        if ((powerLevel >= 60) && (powerLevel < 70))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 60) && (diminishedLevel < 70))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 60) && (diminishedLevel2 < 70))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * 65;

                        // The example configured level 50 weighs this band.
                        if ((powerLevel >= 50) && (powerLevel < 60))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 50) && (diminishedLevel < 60))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 50) && (diminishedLevel2 < 60))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * 55;

                        // The example dimmed level 40 weighs this band.
                        if ((powerLevel >= 40) && (powerLevel < 50))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 40) && (diminishedLevel < 50))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 40) && (diminishedLevel2 < 50))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * 45;

                        // In the example the midpoint 35 applies.
                        if ((powerLevel >= 30) && (powerLevel < 40))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 30) && (diminishedLevel < 40))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 30) && (diminishedLevel2 < 40))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * 35;

                        // The example deep-dim level 20 weighs this band.
                        if ((powerLevel >= 20) && (powerLevel < 30))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 20) && (diminishedLevel < 30))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 20) && (diminishedLevel2 < 30))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * 25;

                        // In the example the midpoint 15 applies.
                        if ((powerLevel >= 10) && (powerLevel < 20))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 10) && (diminishedLevel < 20))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 10) && (diminishedLevel2 < 20))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * 15;

                        // In the example the midpoint 5 applies.
                        if ((powerLevel >= 0) && (powerLevel < 10))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 0) && (diminishedLevel < 10))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 0) && (diminishedLevel2 < 10))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * 5;

                        // This division runs before the availability check, so a device whose up
                        // time reads 0 gets 0 here instead of a division.
                        onePercent = (d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == 0) ? 0 : onePercent / d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                        maxOutput = d.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
                        totalTime = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                        // The mode is passed as the row number. A device that fails the check gets
                        // a 0 bar and blocks export.
                        if (this.isRowAvailable(d, this.mode)) {
                            double consumed_kw = onePercent * (maxOutput - 2) / 100.0 + 2.0;
                            // Same kWh as the overview row: 27 W for 600 minutes gives 0.27.
                            total_kw = consumed_kw * totalTime / 60.0 / 1000.0;
                        } else {
                            total_kw = 0;
                            showNA2 = true;
                        }

                        ChartSeries series = new ChartSeries();

                        series.colors.add(colors[curColor]);
                        // Bar heights are longs, so energy is truncated to whole kWh and 0.27 kWh
                        // plots as 0.
                        series.values.add((long) total_kw);
                        // Moves to the next colour and returns to index 0 after the last one.
                        curColor = (curColor + 1 < colors.length) ? curColor + 1 : 0;

                        chartSeries.add(series);

                        // The device id is the axis label. writeCsv parses it back to look up the
                        // device.
                        axis.add(Long.toString(d.getId()));
                    }
                    ChartInput input = new ChartInput();

                    input.xAxisName = "Selected Devices";

                    input.yAxisName = "Power Consumption (KwH)";

                    input.labels = axis;

                    input.series = chartSeries;

                    // The chart is built from the filled ChartInput and placed in
                    // item_graph2_layout below.
                    ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout2.removeAllViews();
                    linearLayout2.addView(columnChartView);
                }

                // Per-device since-startup kWh from the device's since-startup average. 40% with a
                // 52 W maximum over 180 minutes gives 22 W × 3 h = 0.066 kWh, which plots as 0.
                if (this.mode == 1) {
                    int curColor = 0;
                    for (Device d : this.activity.getEosNetwork().getSelection().getDevices()) {

                        averageOutput = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        maxOutput = d.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
                        totalTime = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

                        // Row 1 is checked, which also requires all the total-band values even
                        // though only three values are used here.
                        if (this.isRowAvailable(d, this.mode)) {
                            double consumed_kw = averageOutput * (maxOutput - 2) / 100.0 + 2.0;
                            total_kw = consumed_kw * totalTime / 60.0 / 1000.0;
                        } else {
                            total_kw = 0;
                            showNA2 = true;
                        }

                        ChartSeries series = new ChartSeries();

                        series.colors.add(colors[curColor]);
                        series.values.add((long) total_kw);
                        curColor = (curColor + 1 < colors.length) ? curColor + 1 : 0;

                        chartSeries.add(series);

                        axis.add(Long.toString(d.getId()));
                    }
                    ChartInput input = new ChartInput();

                    input.xAxisName = "Selected Devices";

                    input.yAxisName = "Power Consumption (KwH)";

                    input.labels = axis;

                    input.series = chartSeries;

                    ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout2.removeAllViews();
                    linearLayout2.addView(columnChartView);
                }

                // Two charts: each device's average output, and for each output band the share of
                // up time each device spent in it.
                if (this.mode == 2) {

                    // Twelve band series are created before the device loop, so each device can
                    // append one value to each of them.
                    for(int i = 0; i < 12; i++) {
                        chartSeries2.add(new ChartSeries());
                    }


                    int curColor = 0;
                    for (Device d : this.activity.getEosNetwork().getSelection().getDevices()) {

                        totalTime = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                        // Evaluated once per device. The first missing band also sets it to true,
                        // after which the remaining bands of that device plot as 0.
                        boolean notAvailable = !(this.isRowAvailable(d, this.mode));

                        for( int i = 0; i < 12; i++) {
                            long statValue = 0;

                            // Index 0 is the 0% band and index 11 the 100% band, matching the
                            // order of the axis2 labels below.
                            if (i == 0)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);

                            if (i == 1)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);

                            if (i == 2)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);

                            if (i == 3)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);

                            if (i == 4)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);

                            if (i == 5)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);

                            if (i == 6)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);

                            if (i == 7)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);

                            if (i == 8)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);

                            if (i == 9)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);

                            if (i == 10)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);

                            if (i == 11)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);


                            // Share of up time in whole percent, truncated. 90 of 600 minutes
                            // gives 15.
                            if ((statValue != Long.MAX_VALUE) && !notAvailable) {
                                statValue = (long)(((double)statValue / totalTime) * 100);
                            } else {
                                statValue = 0;
                                showNA2 = true;
                                notAvailable = true;
                            }

                            // Band i gets this device's colour and value, so the device order
                            // matches chartSeries and axis.
                            chartSeries2.get(i).colors.add(colors[curColor]);
                            chartSeries2.get(i).values.add(statValue);
                        }

                        // Average bar

                        ChartSeries series = new ChartSeries();

                        series.colors.add(colors[curColor]);

                        // Another copy of the band estimate, used for the average bar. For
                        // example, level 90 with dim 10 and deep dim 70 gives 90, 81 and 27.
                        powerLevel = d.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC);
                        diminishedLevel = 100 - d.getValue(ConfigParameter.CONF_MOTION_DIM_PERC);
                        diminishedLevel = diminishedLevel * powerLevel / 100;
                        diminishedLevel2 = 100 - d.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC);
                        diminishedLevel2 = diminishedLevel2 * powerLevel / 100;

                        // Estimate the average output (%) from the time spent in each output band
                        onePercent = 0;
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;

                        // The example configured level 90 weighs this band.
                        if ((powerLevel >= 90) && (powerLevel < 100))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 90) && (diminishedLevel < 100))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 90) && (diminishedLevel2 < 100))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * 95;

                        // The example dimmed level 81 weighs this band.
                        if ((powerLevel >= 80) && (powerLevel < 90))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 80) && (diminishedLevel < 90))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 80) && (diminishedLevel2 < 90))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * 85;

                        // In the example the midpoint 75 applies.
                        if ((powerLevel >= 70) && (powerLevel < 80))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 70) && (diminishedLevel < 80))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 70) && (diminishedLevel2 < 80))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * 75;

                        // In the example the midpoint 65 applies.
                        if ((powerLevel >= 60) && (powerLevel < 70))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 60) && (diminishedLevel < 70))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 60) && (diminishedLevel2 < 70))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * 65;

                        // In the example the midpoint 55 applies.
                        if ((powerLevel >= 50) && (powerLevel < 60))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 50) && (diminishedLevel < 60))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 50) && (diminishedLevel2 < 60))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * 55;

                        // In the example the midpoint 45 applies.
                        if ((powerLevel >= 40) && (powerLevel < 50))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 40) && (diminishedLevel < 50))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 40) && (diminishedLevel2 < 50))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * 45;

                        // In the example the midpoint 35 applies.
                        if ((powerLevel >= 30) && (powerLevel < 40))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 30) && (diminishedLevel < 40))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 30) && (diminishedLevel2 < 40))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * 35;

                        // The example deep-dim level 27 weighs this band.
                        if ((powerLevel >= 20) && (powerLevel < 30))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 20) && (diminishedLevel < 30))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 20) && (diminishedLevel2 < 30))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * 25;

                        // In the example the midpoint 15 applies.
                        if ((powerLevel >= 10) && (powerLevel < 20))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 10) && (diminishedLevel < 20))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 10) && (diminishedLevel2 < 20))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * 15;

                        // In the example the midpoint 5 applies.
                        if ((powerLevel >= 0) && (powerLevel < 10))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 0) && (diminishedLevel < 10))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 0) && (diminishedLevel2 < 10))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * 5;

                        onePercent = (d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == 0) ? 0 : onePercent / d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);


                        averageOutput = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                        // The computed estimate replaces the device's figure unless setting 1 is
                        // on.
                        if (this.activity.getEosNetwork().getSettings().getStatEos1Compat() != 1) {
                            averageOutput = onePercent;
                        }

                        // The bar is zeroed when this device has missing data.
                        if (notAvailable) averageOutput = 0;

                        series.values.add(averageOutput);

                        curColor = (curColor + 1 < colors.length) ? curColor + 1 : 0;

                        chartSeries.add(series);

                        axis.add(Long.toString(d.getId()));
                    }
                    ChartInput input = new ChartInput();

                    input.xAxisName = "Selected Devices";

                    input.yAxisName = "Average Output (%)";

                    input.labels = axis;

                    input.series = chartSeries;

                    ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout2.removeAllViews();
                    linearLayout2.addView(columnChartView);

                    input = new ChartInput();

                    input.xAxisName = "Output (%)";

                    input.yAxisName = "Percentage of Total Time (%)";

                    // Twelve labels in the same order as the band series indexes.
                    axis2.add("0");
                    axis2.add("1-10");
                    axis2.add("10-20");
                    axis2.add("20-30");
                    axis2.add("30-40");
                    axis2.add("40-50");
                    axis2.add("50-60");
                    axis2.add("60-70");
                    axis2.add("70-80");
                    axis2.add("80-90");
                    axis2.add("90-100");
                    axis2.add("100");

                    input.labels = axis2;

                    input.series = chartSeries2;

                    ColumnChartView columnChartView2 = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout.removeAllViews();
                    linearLayout.addView(columnChartView2);
                }

                // The same two charts as mode 2, built from since-startup counters. The average
                // bar is the device's own since-startup average.
                if (this.mode == 3) {

                    for(int i = 0; i < 12; i++) {
                        chartSeries2.add(new ChartSeries());
                    }


                    int curColor = 0;
                    for (Device d : this.activity.getEosNetwork().getSelection().getDevices()) {

                        // Minutes since startup are the divisor for the band shares.
                        totalTime = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

                        boolean notAvailable = !this.isRowAvailable(d, this.mode);

                        for( int i = 0; i < 12; i++) {
                            long statValue = 0;

                            if (i == 0)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);

                            if (i == 1)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);

                            if (i == 2)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);

                            if (i == 3)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);

                            if (i == 4)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);

                            if (i == 5)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);

                            if (i == 6)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);

                            if (i == 7)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);

                            if (i == 8)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);

                            if (i == 9)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);

                            if (i == 10)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);

                            if (i == 11)
                                statValue = d.getValue(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);


                            if ((statValue != Long.MAX_VALUE) && !notAvailable) {
                                // A band more than one minute longer than the time since startup
                                // triggers a toast and is zeroed. Up to one minute over is
                                // accepted. With 100 minutes, 102 is zeroed and 101 plots as 101.
                                if (statValue > totalTime + 1) {
                                    Toast.makeText(activity, "Incorrect statistics found on this device", Toast.LENGTH_SHORT).show();
                                    statValue = 0;
                                }
                                statValue = (long)(((double)statValue / totalTime) * 100);
                            } else {
                                statValue = 0;
                                notAvailable = true;
                                showNA2 = true;
                            }

                            chartSeries2.get(i).colors.add(colors[curColor]);
                            chartSeries2.get(i).values.add(statValue);
                        }

                        // Average bar

                        ChartSeries series = new ChartSeries();

                        series.colors.add(colors[curColor]);


                        averageOutput = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

                        // A missing since-startup average plots as 0. This bar does not depend on
                        // notAvailable, so it can show while the band bars are zero.
                        if (averageOutput == Long.MAX_VALUE) averageOutput = 0;

                        series.values.add(averageOutput);

                        curColor = (curColor + 1 < colors.length) ? curColor + 1 : 0;

                        chartSeries.add(series);

                        axis.add(Long.toString(d.getId()));
                    }
                    ChartInput input = new ChartInput();

                    input.xAxisName = "Selected Devices";

                    input.yAxisName = "Average Output (%)";

                    input.labels = axis;

                    input.series = chartSeries;

                    ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout2.removeAllViews();
                    linearLayout2.addView(columnChartView);

                    input = new ChartInput();

                    input.xAxisName = "Output (%)";

                    input.yAxisName = "Percentage of Time Since Startup (%)";

                    axis2.add("0");
                    axis2.add("1-10");
                    axis2.add("10-20");
                    axis2.add("20-30");
                    axis2.add("30-40");
                    axis2.add("40-50");
                    axis2.add("50-60");
                    axis2.add("60-70");
                    axis2.add("70-80");
                    axis2.add("80-90");
                    axis2.add("90-100");
                    axis2.add("100");

                    input.labels = axis2;

                    input.series = chartSeries2;

                    ColumnChartView columnChartView2 = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout.removeAllViews();
                    linearLayout.addView(columnChartView2);
                }

                // Total light: 13 light bands as shares of total up time, plus each device's light
                // average.
                if (this.mode == 4) {

                    // Thirteen series, one for each light label.
                    for(int i = 0; i < 13; i++) {
                        chartSeries2.add(new ChartSeries());
                    }


                    int curColor = 0;
                    for (Device d : this.activity.getEosNetwork().getSelection().getDevices()) {

                        totalTime = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                        boolean notAvailable = !this.isRowAvailable(d, this.mode);

                        for( int i = 0; i < 13; i++) {
                            long statValue = 0;

                            if (i == 0)
                                statValue = d.getValue(StatKey.STAT_LIGHT_0_100LUX_TOTAL_TIME_MIN);

                            if (i == 1)
                                statValue = d.getValue(StatKey.STAT_LIGHT_100_150LUX_TOTAL_TIME_MIN);

                            if (i == 2)
                                statValue = d.getValue(StatKey.STAT_LIGHT_150_200LUX_TOTAL_TIME_MIN);

                            if (i == 3)
                                statValue = d.getValue(StatKey.STAT_LIGHT_200_250LUX_TOTAL_TIME_MIN);

                            if (i == 4)
                                statValue = d.getValue(StatKey.STAT_LIGHT_250_300LUX_TOTAL_TIME_MIN);

                            if (i == 5)
                                statValue = d.getValue(StatKey.STAT_LIGHT_300_350LUX_TOTAL_TIME_MIN);

                            if (i == 6)
                                statValue = d.getValue(StatKey.STAT_LIGHT_350_400LUX_TOTAL_TIME_MIN);

                            if (i == 7)
                                statValue = d.getValue(StatKey.STAT_LIGHT_400_500LUX_TOTAL_TIME_MIN);

                            if (i == 8)
                                statValue = d.getValue(StatKey.STAT_LIGHT_500_750LUX_TOTAL_TIME_MIN);

                            if (i == 9)
                                statValue = d.getValue(StatKey.STAT_LIGHT_750_1000LUX_TOTAL_TIME_MIN);

                            if (i == 10)
                                statValue = d.getValue(StatKey.STAT_LIGHT_1000_2500LUX_TOTAL_TIME_MIN);

                            if (i == 11)
                                statValue = d.getValue(StatKey.STAT_LIGHT_2500_5000LUX_TOTAL_TIME_MIN);

                            if (i == 12)
                                statValue = d.getValue(StatKey.STAT_LIGHT_HIGHER5000LUX_TOTAL_TIME_MIN);


                            if ((statValue != Long.MAX_VALUE) && !notAvailable) {
                                // For example, 300 of 1200 minutes in the 0 to 100 lux band plots
                                // as 25.
                                statValue = (long)(((double)statValue / totalTime) * 100);
                            } else {
                                statValue = 0;
                                showNA2 = true;
                                notAvailable = true;
                            }

                            chartSeries2.get(i).colors.add(colors[curColor]);
                            chartSeries2.get(i).values.add(statValue);
                        }

                        // Average bar

                        ChartSeries series = new ChartSeries();

                        series.colors.add(colors[curColor]);

                        // The stored total light average, converted before charting.
                        averageOutput = d.getValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL);

                        // The stored average is passed through ValueConverter.curveToPercent before it is
                        // charted. Long.MAX_VALUE is treated as missing and gives 0.
                        if (averageOutput == Long.MAX_VALUE) averageOutput = 0;
                        else averageOutput = ValueConverter.curveToPercent(averageOutput);

                        series.values.add(averageOutput);

                        curColor = (curColor + 1 < colors.length) ? curColor + 1 : 0;

                        chartSeries.add(series);

                        axis.add(Long.toString(d.getId()));
                    }
                    ChartInput input = new ChartInput();

                    input.xAxisName = "Selected Devices";

                    input.yAxisName = "Average Light";

                    input.labels = axis;

                    input.series = chartSeries;

                    ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout2.removeAllViews();
                    linearLayout2.addView(columnChartView);

                    input = new ChartInput();

                    input.xAxisName = "Light level";

                    input.yAxisName = "Percentage of Total Time (%)";

                    // Thirteen lux ranges in ascending order, matching band indexes 0 to 12.
                    axis2.add("0-100");
                    axis2.add("100-150");
                    axis2.add("150-200");
                    axis2.add("200-250");
                    axis2.add("250-300");
                    axis2.add("300-350");
                    axis2.add("350-400");
                    axis2.add("400-500");
                    axis2.add("500-750");
                    axis2.add("750-1000");
                    axis2.add("1000-2500");
                    axis2.add("2500-5000");
                    axis2.add("5000+");

                    input.labels = axis2;

                    input.series = chartSeries2;

                    ColumnChartView columnChartView2 = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout.removeAllViews();
                    linearLayout.addView(columnChartView2);
                }

                // Light since startup: the same charts as mode 4, built from the since-startup
                // light counters.
                if (this.mode == 5) {

                    for(int i = 0; i < 13; i++) {
                        chartSeries2.add(new ChartSeries());
                    }


                    int curColor = 0;
                    for (Device d : this.activity.getEosNetwork().getSelection().getDevices()) {

                        // Minutes since startup, used both as the divisor and as the cap below.
                        totalTime = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

                        boolean notAvailable = !(this.isRowAvailable(d, this.mode));

                        for( int i = 0; i < 13; i++) {
                            long statValue = 0;

                            if (i == 0)
                                statValue = d.getValue(StatKey.STAT_LIGHT_0_100LUX_SINCE_STARTUP_MIN);

                            if (i == 1)
                                statValue = d.getValue(StatKey.STAT_LIGHT_100_150LUX_SINCE_STARTUP_MIN);

                            if (i == 2)
                                statValue = d.getValue(StatKey.STAT_LIGHT_150_200LUX_SINCE_STARTUP_MIN);

                            if (i == 3)
                                statValue = d.getValue(StatKey.STAT_LIGHT_200_250LUX_SINCE_STARTUP_MIN);

                            if (i == 4)
                                statValue = d.getValue(StatKey.STAT_LIGHT_250_300LUX_SINCE_STARTUP_MIN);

                            if (i == 5)
                                statValue = d.getValue(StatKey.STAT_LIGHT_300_350LUX_SINCE_STARTUP_MIN);

                            if (i == 6)
                                statValue = d.getValue(StatKey.STAT_LIGHT_350_400LUX_SINCE_STARTUP_MIN);

                            if (i == 7)
                                statValue = d.getValue(StatKey.STAT_LIGHT_400_500LUX_SINCE_STARTUP_MIN);

                            if (i == 8)
                                statValue = d.getValue(StatKey.STAT_LIGHT_500_750LUX_SINCE_STARTUP_MIN);

                            if (i == 9)
                                statValue = d.getValue(StatKey.STAT_LIGHT_750_1000LUX_SINCE_STARTUP_MIN);

                            if (i == 10)
                                statValue = d.getValue(StatKey.STAT_LIGHT_1000_2500LUX_SINCE_STARTUP_MIN);

                            if (i == 11)
                                statValue = d.getValue(StatKey.STAT_LIGHT_2500_5000LUX_SINCE_STARTUP_MIN);

                            if (i == 12)
                                statValue = d.getValue(StatKey.STAT_LIGHT_HIGHER5000LUX_SINCE_STARTUP_MIN);


                            if ((statValue != Long.MAX_VALUE) && !notAvailable) {
                                // Band minutes are capped at the time since startup, so a band
                                // never plots above 100. 130 of 120 minutes shows 100.
                                if (statValue > totalTime) statValue = totalTime;
                                statValue = (long)(((double)statValue / totalTime) * 100);
                            } else {
                                statValue = 0;
                                notAvailable = true;
                                showNA2 = true;
                            }

                            chartSeries2.get(i).colors.add(colors[curColor]);
                            chartSeries2.get(i).values.add(statValue);
                        }

                        // Average bar

                        ChartSeries series = new ChartSeries();

                        series.colors.add(colors[curColor]);

                        // The since-startup light average, converted before charting.
                        averageOutput = d.getValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP);

                        if (averageOutput == Long.MAX_VALUE) averageOutput = 0;
                        else averageOutput = ValueConverter.curveToPercent(averageOutput);

                        series.values.add(averageOutput);

                        curColor = (curColor + 1 < colors.length) ? curColor + 1 : 0;

                        chartSeries.add(series);

                        axis.add(Long.toString(d.getId()));
                    }
                    ChartInput input = new ChartInput();

                    input.xAxisName = "Selected Devices";

                    input.yAxisName = "Average Light";

                    input.labels = axis;

                    input.series = chartSeries;

                    ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout2.removeAllViews();
                    linearLayout2.addView(columnChartView);

                    input = new ChartInput();

                    input.xAxisName = "Light level";

                    input.yAxisName = "Percentage of Time Since Startup (%)";

                    axis2.add("0-100");
                    axis2.add("100-150");
                    axis2.add("150-200");
                    axis2.add("200-250");
                    axis2.add("250-300");
                    axis2.add("300-350");
                    axis2.add("350-400");
                    axis2.add("400-500");
                    axis2.add("500-750");
                    axis2.add("750-1000");
                    axis2.add("1000-2500");
                    axis2.add("2500-5000");
                    axis2.add("5000+");

                    input.labels = axis2;

                    input.series = chartSeries2;

                    ColumnChartView columnChartView2 = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout.removeAllViews();
                    linearLayout.addView(columnChartView2);
                }

                // If any device is missing data, both export buttons only show a toast. Otherwise
                // they export the lists built above, with the mode read when the button is
                // clicked.
                if (showNA2) {
                    diskExport2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    emailExport2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    diskExport2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes this build's four lists; writeCsv turns them into columns.
                            File errorFile = writeCsv(mode, axis, chartSeries, axis2, chartSeries2);
                            Toast.makeText(activity,errorFile != null ? "Graph details written to " + activity.getStorage().readoutsPathPrefix : "Error. Could not create file", Toast.LENGTH_SHORT).show();
                        }
                    });

                    emailExport2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // As with the overview email, the CSV is written again on every click.
                            File attachedFile = writeCsv(mode, axis, chartSeries, axis2, chartSeries2);
                            if (attachedFile != null) {

                                String emailSubject = "[EOS Manager] Statistics Read-out ";
                                String emailBody = "Attached you will find an Excel-compatible .CSV file.";

                                Intent sendEmailIntent = new Intent(Intent.ACTION_SEND);
                                sendEmailIntent.setType("message/rfc822");
                                sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                                sendEmailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
                                // Same content URI and read-permission handling as the overview
                                // email.
                                sendEmailIntent.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, attachedFile));
                                sendEmailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                try {
                                    activity.startActivity(Intent.createChooser(sendEmailIntent, "Send mail..."));
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(activity,"There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }


                break;
        }

        // The inflated or recycled view is returned for whichever case ran.
        return v;
    }
}
