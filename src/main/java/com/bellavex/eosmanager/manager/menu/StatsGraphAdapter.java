/*
 * Backs a four-row statistics list for the currently selected lighting devices: an overview row of
 * combined energy and savings figures, and a graph row whose spinner picks one of six views
 * (energy, output share or light level, each over total uptime or since startup). getView reads
 * per-device values from the selection every time a row is bound, builds charts through
 * ColumnChartFactory, and wires disk and email icons that write semicolon-separated CSV files to
 * the readouts directory. reload asks the sync manager to read the parameters the current graph
 * needs, and statsCallback passes its terminal events on to readoutListener. The integer
 * selectedGraph is the shared state: the spinner sets it, and reload, getView, the row click and
 * writeGraphCsv all branch on it. Unread values arrive as Long.MAX_VALUE and become N/A, zero bars
 * or a blocked export.
 */
package com.bellavex.eosmanager.manager.menu;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.datapoint.LightStatKeys;
import com.bellavex.eosmanager.eos.device5.Capability;
import com.bellavex.eosmanager.eos.device5.Device;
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

import static com.bellavex.eosmanager.eos.datapoint.DeviceInfo.INFO_MAX_OUTPUT_POWER_W;
import static com.bellavex.eosmanager.eos.datapoint.LightStatKeys.*;
import static com.bellavex.eosmanager.eos.config2.EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN;
import static com.bellavex.eosmanager.eos.config2.EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN;

/**
 * Row positions are fixed: 0 and 2 are headers, 1 is the overview and 3 is the graph. getCount can
 * shorten the list to the first two rows, and it never reports more rows than there are entries in
 * itemTypes.
 */
public class StatsGraphAdapter extends BaseListAdapter {

    /**
     * Kind of row at a position. getView switches on it to choose the layout to inflate and how to
     * bind it.
     */
    private enum ItemType { HEADER_ITEM, OVERVIEW_ITEM, GRAPH_ITEM }

    /**
     * Row kind per position, indexed directly by the position getView receives. It has four
     * entries, and getCount never returns more than statTypes.length, which is also four, so the
     * lookup stays in range.
     */
    private ItemType itemTypes[];
    /**
     * Holds four nulls and only its length is read: it is the upper bound in getCount and the
     * view-type count in getViewTypeCount. If rows are added, it must grow together with
     * itemTypes, or getItemViewType would return a type outside the declared count.
     */
    private LightStatKeys[] statTypes;

    /**
     * The main activity, used for the user level, the device selection and network, storage paths,
     * the layout inflater, the fragment manager, resources and toasts; nearly every method here
     * reaches through it.
     */
    private EosManagerMainActivity activity;
    /**
     * Device list from the last getView call. reload hands this list, not the live selection, to
     * the sync manager, so before the first bind it is the empty list created here.
     */
    private ArrayList<Device> devices = new ArrayList<>();
    /**
     * Index of the chosen graph, 0 to 5, in the order of the spinner entries: 0 kWh total, 1 kWh
     * since startup, 2 output % total, 3 output % since startup, 4 light level total, 5 light
     * level since startup. It starts at 0 and changes only in the spinner listener. Values outside
     * 0 to 5 make every branch below fall through.
     */
    int selectedGraph=0;


    /**
     * Stores the activity and fixes the per-position row kinds; the device list stays empty until
     * getView first runs.
     */
    public StatsGraphAdapter(EosManagerMainActivity activity) {
        this.activity = activity;
        itemTypes = new ItemType[]{
                ItemType.HEADER_ITEM,
                ItemType.OVERVIEW_ITEM,
                ItemType.HEADER_ITEM,
                ItemType.GRAPH_ITEM
        };
        statTypes = new LightStatKeys[]{
                null,
                null,
                null,
                null
        };
        boolean exported[] = {
                false,
                false,
                false,
                false
        };
        UserLevel userLevel = activity.getUserInfo().level;
        if (userLevel == UserLevel.BEVER) {
            boolean selectable[] = {
                    true,
                    true,
                    true,
                    false,
                    false
            };
        }
    }


    /**
     * Listener handed to the sync manager in reload. Progress and per-device completion are
     * ignored. The failure, finish, cancel and idle events are forwarded unchanged to
     * readoutListener when one is set, and dropped when it is null.
     */
    private SyncManager.Listener statsCallback = new SyncManager.Listener() {
        @Override
        public void onProgress(final int percentage) {
            // Nothing
        }

        @Override
        public void onItemDone(final Device device, final int nofErrors) {
            // Nothing
        }

        @Override
        public void onFailed(final ArrayList<Long> failedIds) {
            // readoutListener is read when the event arrives, not when reload started, so a
            // listener set or cleared during a readout still applies to that readout's later
            // events.
            if (StatsGraphAdapter.this.readoutListener != null) {
                StatsGraphAdapter.this.readoutListener.onFailed(failedIds);
            }
        }

        @Override
        public void onFinished() {
            if (StatsGraphAdapter.this.readoutListener != null) {
                StatsGraphAdapter.this.readoutListener.onFinished();
            }
        }

        @Override
        public void onCancelled() {
            if (StatsGraphAdapter.this.readoutListener != null) {
                StatsGraphAdapter.this.readoutListener.onCancelled();
            }
        }

        @Override
        public void onIdle() {
            if (StatsGraphAdapter.this.readoutListener != null) {
                StatsGraphAdapter.this.readoutListener.onIdle();
            }
        }
    };

    /**
     * Writes the overview figures already computed in getView to a timestamped CSV in the readouts
     * directory and returns the file. It returns null when external storage is not mounted, the
     * directory cannot be created, or writing throws IOException. percentSaved and kwhReduction
     * are the savings against each device's maximum wattage; percentSavedTotal and
     * kwhReductionTotal are the savings against kwhPerDevice, the comparison wattage typed into
     * the overview row.
     */
    private File writeOverviewCsv(double powerSum, double timeSum, long percentSaved, double kwhReduction, double kwhPerDevice, long percentSavedTotal, double kwhReductionTotal){
        File m;
        // Only mounted external storage is used; "mounted" is the string value of
        // Environment.MEDIA_MOUNTED. A missing readouts directory is created, and if mkdirs fails,
        // m is set to null so the check below stops the export.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            m = activity.getStorage().readoutsDirectory;
            if (!m.exists() && !m.mkdirs()) {
                m = null;
            }
        } else {
            m = null;
        }
        if (m == null) {
            // The caller also receives null and shows its own "Could not create file" toast, so
            // the user sees two messages in this case.
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        FileWriter fw = null;
        try {
            final Calendar c = Calendar.getInstance();
            // sdf gives a compact stamp with one-second resolution for the file name, and sdf2
            // gives a readable stamp for the header. Both format the same Calendar instant, so the
            // name and the content agree. Two exports within the same second produce the same
            // name, and FileWriter then replaces the earlier file.
            SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            String fileName = "Power consumption total overview-" + sdf.format(c.getTime()) + ".csv";
            final File file = new File(m, fileName);
            fw = new FileWriter(file);

            fw.append("Power consumption overview").append("\n");
            // The device count here and the ID list at the end are read from the selection at
            // write time, while the figures passed in were computed when the overview row was last
            // bound.
            fw.append("Number of devices: ").append(";").append(Integer.toString(activity.getEosNetwork().getSelection().size())).append("\n");
            fw.append("Time of readout: ").append(";").append(sdf2.format(c.getTime())).append("\n").append("\n");
            // Nine header cells, each ended by a semicolon. The value row below writes the same
            // nine cells in the same order, so a new column has to be added in both places.
            fw.append("Combined Average Consumption (Watt)").append(";");
            fw.append("Total Uptime (h)").append(";");
            fw.append("Total power consumption (kWh)").append(";");
            fw.append("Saved by dimming (%)").append(";");
            fw.append("CO2 reduction by dimming (kg)").append(";");
            fw.append("Money saved by dimming, 12 cent/kWh (euro)").append(";");
            // Double.toString renders the comparison wattage with a decimal, so 400 from the edit
            // field appears as "Saved vs 400.0W (%)".
            fw.append("Saved vs ").append(Double.toString(kwhPerDevice)).append("W (%)").append(";");
            fw.append("CO2 reduction vs ").append(Double.toString(kwhPerDevice)).append(" W (kg)").append(";");
            fw.append("Money saved vs ").append(Double.toString(kwhPerDevice)).append("W, 12 cent/kWh (euro)").append(";");
            fw.append("\n");


            // Average combined wattage, from kWh over hours times 1000: 5.2 kWh over 100 h gives
            // 52.0. String.format without a locale uses the device default, so the decimal mark
            // may be a comma; the semicolon delimiter keeps such a number in one cell. With no
            // hours the result is 0/0, NaN, written as "NaN".
            String readyLabel1 = String.format("%.1f", (powerSum / timeSum) * 1000);
            fw.append(readyLabel1).append(";");

            String readyLabel2 = String.format("%.1f", timeSum);
            fw.append(readyLabel2).append(";");

            String readyLabel3 = String.format("%.1f", powerSum);
            fw.append(readyLabel3).append(";");

            // Percentages are written as passed in, without the 0 to 100 limit the on-screen label
            // applies. The CO2 and money cells are cut to whole numbers by the long cast: 34.8 kWh
            // gives 23 kg (34.8 × 0.689551 ≈ 23.996) and 4 euro (34.8 × 0.12 = 4.176).
            fw.append(Long.toString(percentSaved)).append(";");
            fw.append(Long.toString((long)(kwhReduction * 0.689551))).append(";");
            fw.append(Long.toString((long)(kwhReduction * 0.12))).append(";");
            // The second trio uses the same conversions, applied to the savings against the
            // comparison wattage.
            fw.append(Long.toString(percentSavedTotal)).append(";");
            fw.append(Long.toString((long)(kwhReductionTotal * 0.689551))).append(";");
            fw.append(Long.toString((long)(kwhReductionTotal * 0.12))).append(";");

            fw.append("\n");
            fw.append("\n");
            fw.append("List of devices: ").append("\n");

            // One device ID per line follows the summary block, in selection order.
            for (final Device dev : activity.getEosNetwork().getSelection().getDevices()) {
                fw.append(Long.toString(dev.getId())).append("\n");
            }
            fw.flush();
            fw.close();
            // The File is returned so the email button can attach it through a content URI; the
            // disk button only checks it for null.
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the data behind the drawn graph to a CSV named after the graph kind and returns it.
     * It returns null on storage problems, on IOException, or when selectedGraph matches no
     * branch. legends holds device IDs as strings and chartSeries one single-value series per
     * device, both in selection order. persLegends and chartSeriesPers hold the bucket labels and
     * one series per bucket, whose values are indexed by device; both are empty for graphs 0 and
     * 1.
     */
    private File writeGraphCsv(int selectedGraph, ArrayList<String> legends, ArrayList<ChartSeries> chartSeries, ArrayList<String> persLegends, ArrayList<ChartSeries> chartSeriesPers){
        FileWriter fw = null;
        File file=null;
        File m;
        // Uses the same mounted-storage check and directory creation as writeOverviewCsv, with the
        // same toast-and-null result on failure.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            m = activity.getStorage().readoutsDirectory;
            if (!m.exists() && !m.mkdirs()) {
                m = null;
            }
        } else {
            m = null;
        }
        if (m == null) {
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        try {
            final Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

            // Each branch writes a title, the readout time, a header row and one row per device.
            // Only the file name, the texts, which uptime counter fills the third column, and
            // whether bucket columns follow differ between branches.
            if(selectedGraph == 0) {
                String fileName = "Power consumption total-" + sdf.format(c.getTime()) + ".csv";
                file = new File(m, fileName);
                fw = new FileWriter(file);

                fw.append("Power consumption (Total uptime)").append("\n");
                fw.append("Time of readout: ").append(";").append(sdf2.format(c.getTime())).append("\n").append("\n");
                fw.append("Device id").append(";");
                fw.append("Power consumption total (kWh)").append(";");
                fw.append("Total uptime (min)").append("\n");
                // Row i pairs legends.get(i) with chartSeries.get(i). This relies on getView
                // adding both in the same loop pass. The value written is the whole-kWh figure
                // already drawn in the chart, not a new calculation.
                for (int i = 0; i < legends.size(); i++) {
                    fw.append(legends.get(i)).append(";");
                    fw.append(Long.toString(chartSeries.get(i).values.get(0))).append(";");
                    // The ID string is parsed back to look the device up in the current selection.
                    // A device deselected since the row was drawn gives null, and the hint text is
                    // written instead of minutes.
                    final Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(legends.get(i)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        final long total_uptime = device.getValue(EOS_STAT_TOTAL_UP_TIME_MIN);
                        // Long.MAX_VALUE is how an unread value appears throughout this adapter,
                        // so it becomes the hint text rather than a nineteen-digit number.
                        if(total_uptime == Long.MAX_VALUE ){
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(total_uptime));
                        }
                    }
                    fw.append("\n");
                }
            }else if(selectedGraph == 1){
                // Same layout as graph 0, but the third column holds the time-since-startup
                // counter instead of total uptime.
                String fileName = "Power consumption since last startup-" + sdf.format(c.getTime()) + ".csv";
                file = new File(m, fileName);
                fw = new FileWriter(file);

                fw.append("Power consumption (Since last startup)").append("\n");
                fw.append("Time of readout: ").append(";").append(sdf2.format(c.getTime())).append("\n").append("\n");
                fw.append("Device id").append(";");
                fw.append("Power consumption total (kWh)").append(";");
                fw.append("Time since startup (min)").append("\n");
                for (int i = 0; i < legends.size(); i++) {
                    fw.append(legends.get(i)).append(";");
                    fw.append(Long.toString(chartSeries.get(i).values.get(0))).append(";");
                    final Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(legends.get(i)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        final long time_since_startup = device.getValue(EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        if(time_since_startup == Long.MAX_VALUE ){
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(time_since_startup));
                        }
                    }
                    fw.append("\n");
                }
            }else if(selectedGraph == 2){
                // Output-bucket export over total uptime. Bucket graphs add an empty column after
                // the uptime cell, then one column per bucket label.
                String fileName = "Output percentage total-" + sdf.format(c.getTime()) + ".csv";
                file = new File(m, fileName);
                fw = new FileWriter(file);

                fw.append("Output percentage (Total uptime)").append("\n");
                fw.append("Time of readout: ").append(";").append(sdf2.format(c.getTime())).append("\n").append("\n");
                fw.append("Device id").append(";");
                fw.append("Average output total (%)").append(";");
                fw.append("Total uptime (min)").append(";");
                fw.append(";");
                for (int i = 0; i < persLegends.size(); i++) {
                    // Each label is written as the quoted CSV field "=""label""", which a
                    // spreadsheet reads as the formula ="label". The bucket name then shows as
                    // text, so entries such as 1-10 or 10-20 are not turned into dates or numbers.
                    fw.append("\"=\"\"").append(persLegends.get(i)).append("\"\"\"").append(";");
                }
                fw.append("\n");
                // The outer loop is device row j and the inner loop bucket column i.
                // chartSeriesPers.get(i).values.get(j) is the share of device j's time in bucket
                // i. It exists for every j because getView appends exactly one value to every
                // bucket series for each device.
                for (int j = 0; j < legends.size(); j++) {
                    fw.append(legends.get(j)).append(";");
                    fw.append(Long.toString(chartSeries.get(j).values.get(0))).append(";");
                    final Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(legends.get(j)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        final long total_uptime = device.getValue(EOS_STAT_TOTAL_UP_TIME_MIN);
                        if(total_uptime == Long.MAX_VALUE ){
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(total_uptime));
                        }
                    }
                    // The first separator ends the uptime cell; the second leaves the empty column
                    // that lines up with the extra separator in the header row.
                    fw.append(";");
                    fw.append(";");
                    for (int i = 0; i < persLegends.size(); i++) {
                        // Bucket shares are whole percents taken from getView, with a literal %
                        // added to each cell, so 25 is written as 25%.
                        fw.append(Long.toString(chartSeriesPers.get(i).values.get(j))).append("%").append(";");
                    }
                    fw.append("\n");
                }
            }else if(selectedGraph == 3){
                // Output-bucket export since startup; the third column uses the time-since-startup
                // counter, and the rest matches graph 2.
                String fileName = "Output percentage startup-" + sdf.format(c.getTime()) + ".csv";
                file = new File(m, fileName);
                fw = new FileWriter(file);

                fw.append("Output percentage (Since startup)").append("\n");
                fw.append("Time of readout: ").append(";").append(sdf2.format(c.getTime())).append("\n").append("\n");
                fw.append("Device id").append(";");
                fw.append("Average output total (%)").append(";");
                fw.append("Time since last start (min)").append(";");
                fw.append(";");
                for (int i = 0; i < persLegends.size(); i++) {
                    fw.append("\"=\"\"").append(persLegends.get(i)).append("\"\"\"").append(";");
                }
                fw.append("\n");
                for (int j = 0; j < legends.size(); j++) {
                    fw.append(legends.get(j)).append(";");
                    fw.append(Long.toString(chartSeries.get(j).values.get(0))).append(";");
                    final Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(legends.get(j)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        final long time_since_startup = device.getValue(EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        if(time_since_startup == Long.MAX_VALUE ){
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(time_since_startup));
                        }
                    }
                    fw.append(";");
                    fw.append(";");
                    for (int i = 0; i < persLegends.size(); i++) {
                        fw.append(Long.toString(chartSeriesPers.get(i).values.get(j))).append("%").append(";");
                    }
                    fw.append("\n");
                }
            }else if(selectedGraph == 4){
                // Light-level export over total uptime, with thirteen bucket columns. The second
                // column is the average light value with no unit, while the bucket cells are time
                // shares and keep the % suffix.
                String fileName = "Light level total-" + sdf.format(c.getTime()) + ".csv";
                file = new File(m, fileName);
                fw = new FileWriter(file);

                fw.append("Light level (Total uptime)").append("\n");
                fw.append("Time of readout: ").append(";").append(sdf2.format(c.getTime())).append("\n").append("\n");
                fw.append("Device id").append(";");
                fw.append("Average light total").append(";");
                fw.append("Total uptime (min)").append(";");
                fw.append(";");
                for (int i = 0; i < persLegends.size(); i++) {
                    fw.append("\"=\"\"").append(persLegends.get(i)).append("\"\"\"").append(";");
                }
                fw.append("\n");
                for (int j = 0; j < legends.size(); j++) {
                    fw.append(legends.get(j)).append(";");
                    fw.append(Long.toString(chartSeries.get(j).values.get(0))).append(";");
                    final Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(legends.get(j)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        final long total_uptime = device.getValue(EOS_STAT_TOTAL_UP_TIME_MIN);
                        if(total_uptime == Long.MAX_VALUE ){
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(total_uptime));
                        }
                    }
                    fw.append(";");
                    fw.append(";");
                    for (int i = 0; i < persLegends.size(); i++) {
                        fw.append(Long.toString(chartSeriesPers.get(i).values.get(j))).append("%").append(";");
                    }
                    fw.append("\n");
                }
            }else if(selectedGraph == 5){
                // Light-level export since startup, built the same way as graph 4 but with the
                // time-since-startup counter.
                String fileName = "Light level startup-" + sdf.format(c.getTime()) + ".csv";
                file = new File(m, fileName);
                fw = new FileWriter(file);

                fw.append("Light level (Since last startup)").append("\n");
                fw.append("Time of readout: ").append(";").append(sdf2.format(c.getTime())).append("\n").append("\n");
                fw.append("Device id").append(";");
                fw.append("Average light total").append(";");
                fw.append("Time since last startup (min)").append(";");
                fw.append(";");
                for (int i = 0; i < persLegends.size(); i++) {
                    fw.append("\"=\"\"").append(persLegends.get(i)).append("\"\"\"").append(";");
                }
                fw.append("\n");
                for (int j = 0; j < legends.size(); j++) {
                    fw.append(legends.get(j)).append(";");
                    fw.append(Long.toString(chartSeries.get(j).values.get(0))).append(";");
                    final Device device = activity.getEosNetwork().getSelection().getDevice(Long.parseLong(legends.get(j)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        final long time_since_startup = device.getValue(EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        if(time_since_startup == Long.MAX_VALUE ){
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(time_since_startup));
                        }
                    }
                    fw.append(";");
                    fw.append(";");
                    for (int i = 0; i < persLegends.size(); i++) {
                        fw.append(Long.toString(chartSeriesPers.get(i).values.get(j))).append("%").append(";");
                    }
                    fw.append("\n");
                }
            }

            // fw is null only when no branch ran. Then no file was opened, and the null file is
            // returned.
            if(fw != null) {
                fw.flush();
                fw.close();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces each selected device's value, label and display text with its estimated energy over
     * total uptime, or N/A when any of the three inputs is unread. It then notifies the network
     * once and collapses the slider panel if one is showing. Example: 50 % output, 102 W maximum
     * and 6000 min give 50 × 100 / 100 + 2 = 52 W, and 52 × 100 h / 1000 = 5.2 kWh, displayed as
     * "5.2 kWh".
     */
    private void refreshTotalKwh(){
        for (final Device device : activity.getEosNetwork().getSelection().getDevices()) {
            final long percentTotal = device.getValue(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            final long totalUptime = device.getValue(EOS_STAT_TOTAL_UP_TIME_MIN);
            final long maxWatt = device.getValue(INFO_MAX_OUTPUT_POWER_W);
            if (percentTotal != Long.MAX_VALUE && totalUptime != Long.MAX_VALUE && maxWatt != Long.MAX_VALUE) {
                // This is long arithmetic: the product is divided by 100 and truncated before the
                // 2 W floor is added. For example, 33 % of 50 W gives 33 × 48 / 100 = 15, plus 2,
                // which is 17 W.
                final long actualWatt = percentTotal * (maxWatt - 2) / 100 + 2;
                final double actualKwH = actualWatt * (totalUptime/60.0) / 1000.0;
                // The label text is the same with or without data; only the value and display
                // texts switch to N/A.
                device.setValueText(String.format("%.1f", actualKwH));
                device.setLabelText("kWh since startup:");
                device.setDisplayText(String.format("%.1f", actualKwH) + " kWh");
            } else {
                device.setValueText("N/A");
                device.setLabelText("kWh since startup:");
                device.setDisplayText("N/A");
            }
        }
        // Listeners of the network are told once after all devices are updated, not once per
        // device.
        activity.getEosNetwork().notifyDevicesChanged();

        // Only a SliderFragment in the content frame has a panel to collapse. Any other fragment,
        // or an empty frame, is left alone.
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * Uses the same wattage and kWh calculation as refreshTotalKwh, but takes the since-startup
     * average output and the time since startup, so a device restarted recently shows a small
     * figure.
     */
    private void refreshKwhSinceStartup(){
        for(final Device device : activity.getEosNetwork().getSelection().getDevices()){
            final long percentSinceStartup = device.getValue(STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            final long maxWatt = device.getValue(INFO_MAX_OUTPUT_POWER_W);
            final long timeSinceStartup = device.getValue(EOS_STAT_TIME_SINCE_STARTUP_MIN);

            if(percentSinceStartup != Long.MAX_VALUE && timeSinceStartup != Long.MAX_VALUE && maxWatt != Long.MAX_VALUE) {
                // Same truncating long calculation as the total version: a 0 % average still
                // counts the 2 W floor, so a device running at 0 % for 600 min shows 0.0 kWh,
                // since 2 × 10 / 1000 = 0.02.
                final long actualWatt = percentSinceStartup * (maxWatt - 2) / 100 + 2;
                final double actualKwH = actualWatt * (timeSinceStartup/60.0) / 1000.0;
                device.setValueText(String.format("%.1f", actualKwH));
                device.setLabelText("kWh (Since startup):");
                device.setDisplayText(String.format("%.1f", actualKwH) + " kWh");
            }else{
                device.setValueText("N/A");
                device.setLabelText("kWh (Since startup):");
                device.setDisplayText("N/A");
            }
        }
        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * Copies each device's total average output percentage into its list texts without
     * calculation: 42 becomes the value "42" and the display "42%", and an unread value becomes
     * N/A.
     */
    private void refreshOutputTotal(){
        for(final Device device : activity.getEosNetwork().getSelection().getDevices()){
            final long percentSinceTotal = device.getValue(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            if(percentSinceTotal == Long.MAX_VALUE){
                device.setValueText("N/A");
                device.setLabelText("Output % (Total):");
                device.setDisplayText("N/A");
            }else{
                device.setValueText(Long.toString(percentSinceTotal));
                device.setLabelText("Output % (Total):");
                device.setDisplayText(Long.toString(percentSinceTotal) + "%");
            }
        }
        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * Same as refreshOutputTotal, using the since-startup average output percentage and its own
     * label.
     */
    private void refreshOutputSinceStartup(){
        for(final Device device : activity.getEosNetwork().getSelection().getDevices()){
            final long percentSinceStartup = device.getValue(STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            if(percentSinceStartup == Long.MAX_VALUE){
                device.setValueText("N/A");
                device.setLabelText("Output % (Since startup):");
                device.setDisplayText("N/A");
            }else{
                device.setValueText(Long.toString(percentSinceStartup));
                device.setLabelText("Output % (Since startup):");
                device.setDisplayText(Long.toString(percentSinceStartup) + "%");
            }
        }
        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * Shows the average light level over total uptime as a bare number with no unit. The "" +
     * prefix on the display text does not change it.
     */
    private void refreshLightTotal(){
        for(final Device device : activity.getEosNetwork().getSelection().getDevices()){
            final long lightTotal = device.getValue(STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL);
            if(lightTotal == Long.MAX_VALUE){
                device.setValueText("N/A");
                device.setLabelText("Light (Total):");
                device.setDisplayText("N/A");
            }else{
                device.setValueText(Long.toString(lightTotal));
                device.setLabelText("Light (Total):");
                device.setDisplayText("" + Long.toString(lightTotal));
            }
        }
        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * Same as refreshLightTotal, using the since-startup light average and its own label.
     */
    private void refreshLightSinceStartup(){
        for(final Device device : activity.getEosNetwork().getSelection().getDevices()){
            final long lightSinceStartup = device.getValue(STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP);
            if(lightSinceStartup == Long.MAX_VALUE){
                device.setValueText("N/A");
                device.setLabelText("Light (Since startup):");
                device.setDisplayText("N/A");
            }else{
                device.setValueText(Long.toString(lightSinceStartup));
                device.setLabelText("Light (Since startup):");
                device.setDisplayText("" + Long.toString(lightSinceStartup));
            }
        }
        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * Starts a readout of the parameters the selected graph needs from the devices in the devices
     * field. Users ranked below OBSERVER get a toast and no readout. Every list also contains
     * total uptime, total average output percentage and maximum output power, the three inputs of
     * the overview row, so the overview can be filled whichever graph is selected. wrappedAlert is
     * passed through unchanged.
     */
    @Override
    public void reload(final boolean wrappedAlert) {
        // The permission check compares enum ordinals, so it depends on the declaration order of
        // UserLevel.
        if (activity.getUserInfo().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
            Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
            return;
        }
        final ArrayList<EosParameter> params = new ArrayList<>();
        // Graph 0 needs the overview inputs, which are also what the kWh-over-total-uptime chart
        // reads, plus the time-since-startup and kWh-total statistics.
        if(selectedGraph==0) {
            params.add(EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(EOS_STAT_TIME_SINCE_STARTUP_MIN);
            params.add(STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(INFO_MAX_OUTPUT_POWER_W);
        }
        // Graph 1 adds the since-startup average output percentage, which getView and
        // refreshKwhSinceStartup combine with the time since startup.
        if(selectedGraph==1){
            params.add(STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP);
            params.add(STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            params.add(EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(EOS_STAT_TIME_SINCE_STARTUP_MIN);
            params.add(STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(INFO_MAX_OUTPUT_POWER_W);
        }
        // Graph 2 requests the twelve output-range counters over total uptime in the same order
        // getView reads them as buckets 0 to 11, followed by the shared inputs.
        if(selectedGraph==2){
            params.add(STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            params.add(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            params.add(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            params.add(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            params.add(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            params.add(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            params.add(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            params.add(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            params.add(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            params.add(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            params.add(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            params.add(STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            params.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(EOS_STAT_TIME_SINCE_STARTUP_MIN);
            params.add(STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(INFO_MAX_OUTPUT_POWER_W);
        }
        // Graph 3 requests the twelve since-startup output counters and the since-startup average;
        // getView divides them by the time since startup, which is also in the list.
        if(selectedGraph==3){
            params.add(STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
            params.add(STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
            params.add(STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
            params.add(STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
            params.add(STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
            params.add(STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
            params.add(STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
            params.add(STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
            params.add(STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
            params.add(STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
            params.add(STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
            params.add(STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
            params.add(STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            params.add(EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(EOS_STAT_TIME_SINCE_STARTUP_MIN);
            params.add(STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(INFO_MAX_OUTPUT_POWER_W);
        }
        // Graph 4 requests the thirteen light-level counters over total uptime and the total light
        // average. getView reads the counters as buckets 0 to 12 in this order.
        if(selectedGraph==4){
            params.add(STAT_LIGHT_0_100LUX_TOTAL_TIME_MIN);
            params.add(STAT_LIGHT_100_150LUX_TOTAL_TIME_MIN);
            params.add(STAT_LIGHT_150_200LUX_TOTAL_TIME_MIN);
            params.add(STAT_LIGHT_200_250LUX_TOTAL_TIME_MIN);
            params.add(STAT_LIGHT_250_300LUX_TOTAL_TIME_MIN);
            params.add(STAT_LIGHT_300_350LUX_TOTAL_TIME_MIN);
            params.add(STAT_LIGHT_350_400LUX_TOTAL_TIME_MIN);
            params.add(STAT_LIGHT_400_500LUX_TOTAL_TIME_MIN);
            params.add(STAT_LIGHT_500_750LUX_TOTAL_TIME_MIN);
            params.add(STAT_LIGHT_750_1000LUX_TOTAL_TIME_MIN);
            params.add(STAT_LIGHT_1000_2500LUX_TOTAL_TIME_MIN);
            params.add(STAT_LIGHT_2500_5000LUX_TOTAL_TIME_MIN);
            params.add(STAT_LIGHT_HIGHER5000LUX_TOTAL_TIME_MIN);
            params.add(STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL);
            params.add(EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(EOS_STAT_TIME_SINCE_STARTUP_MIN);
            params.add(STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(INFO_MAX_OUTPUT_POWER_W);
        }
        // Graph 5 requests the thirteen since-startup light counters and the since-startup light
        // average, divided in getView by the time since startup.
        if(selectedGraph==5){
            params.add(STAT_LIGHT_0_100LUX_SINCE_STARTUP_MIN);
            params.add(STAT_LIGHT_100_150LUX_SINCE_STARTUP_MIN);
            params.add(STAT_LIGHT_150_200LUX_SINCE_STARTUP_MIN);
            params.add(STAT_LIGHT_200_250LUX_SINCE_STARTUP_MIN);
            params.add(STAT_LIGHT_250_300LUX_SINCE_STARTUP_MIN);
            params.add(STAT_LIGHT_300_350LUX_SINCE_STARTUP_MIN);
            params.add(STAT_LIGHT_350_400LUX_SINCE_STARTUP_MIN);
            params.add(STAT_LIGHT_400_500LUX_SINCE_STARTUP_MIN);
            params.add(STAT_LIGHT_500_750LUX_SINCE_STARTUP_MIN);
            params.add(STAT_LIGHT_750_1000LUX_SINCE_STARTUP_MIN);
            params.add(STAT_LIGHT_1000_2500LUX_SINCE_STARTUP_MIN);
            params.add(STAT_LIGHT_2500_5000LUX_SINCE_STARTUP_MIN);
            params.add(STAT_LIGHT_HIGHER5000LUX_SINCE_STARTUP_MIN);
            params.add(STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP);
            params.add(EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(EOS_STAT_TIME_SINCE_STARTUP_MIN);
            params.add(STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(INFO_MAX_OUTPUT_POWER_W);
        }
        // Results are reported through statsCallback. The rows show them only when getView next
        // runs, because it reads values from the devices on every call.
        activity.getEosNetwork().getSyncManager().start(devices, params, activity, activity.getEosNetwork(), statsCallback, wrappedAlert);
    }

    /**
     * Nothing is prepared on start; all row data is read when rows are bound.
     */
    @Override
    public void onStart() {
    }

    /**
     * getView calls this when the selection has changed; it does nothing, so that call currently
     * has no effect.
     */
    @Override
    public void onStop() {
    }

    /*** List logic starts here ***/

    @Override
    public View getView(final int position, View v, final ViewGroup parent) {
        // The selection is fetched on every bind. If it differs from the stored list by equals,
        // onStop runs before devices is replaced, so the next reload uses the list that was shown
        // last.
        final ArrayList<Device> curDevices = activity.getEosNetwork().getSelection().getDevices();
        if (devices == null || !devices.equals(curDevices)) {
            onStop();
        }
        devices = curDevices;
        // Position indexes itemTypes directly; getCount keeps it below four.
        final ItemType type = itemTypes[position];
        switch (type) {
            case HEADER_ITEM:
                // Header text is set only when the view is inflated. That works because
                // getItemViewType returns the position, so the ListView recycles a header view
                // only into the same position, and its text never needs to change.
                if (v == null) {
                    v = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
                    // Only positions 0 and 2 are headers, so the empty default never appears.
                    String headerString = "";
                    if(position==2){
                        headerString = "Graphs";
                    }else if(position==0){
                        headerString = "Overview";
                    }
                    ((TextView) v.findViewById(R.id.lv_item_header)).setText(headerString);
                }
                break;
            case OVERVIEW_ITEM: {
                // Unlike the header, the overview row is rebound on every call. Its texts and
                // click listeners capture this pass's figures, so they must be replaced each time,
                // even on a recycled view.
                if (v == null) {
                    v = activity.getLayoutInflater().inflate(R.layout.listview_item_stats, parent, false);
                }
                ((RelativeLayout) v.findViewById(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Tapping the overview row writes each device's estimated kWh over total
                        // uptime into the device list.
                        refreshTotalKwh();
                    }
                });
                // Comparison wattage typed into the row. It is multiplied by hours and divided by
                // 1000 below, so it is treated as watts per device.
                final EditText kwhEdit = (EditText)v.findViewById(R.id.stat_kwh_compare_edit);
                int kwhPerDevice;
                try{
                    // parseInt rejects an empty field, decimals, non-digits and values beyond the
                    // int range. Each bind with such input resets the field to 400, prints the
                    // stack trace and shows a toast, and the calculation continues with 400.
                    kwhPerDevice = Integer.parseInt(kwhEdit.getText().toString());
                }catch (NumberFormatException nfe){
                    kwhPerDevice = 400; // default of kWh per device
                    kwhEdit.setText("400");
                    nfe.printStackTrace();
                    Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
                }

                /***  Design START ***/

                final ImageView watt_image = (ImageView)v.findViewById(R.id.stat_watt_image);
                // The five icon views are looked up and given fixed drawables on every bind; they
                // carry no data.
                final ImageView uptime_image = (ImageView)v.findViewById(R.id.stat_uptime_image);
                final ImageView kwh_reduction_image = (ImageView)v.findViewById(R.id.stat_kwh_reduction_image);
                final ImageView c02_image = (ImageView)v.findViewById(R.id.stat_c02_reduction_image);
                final ImageView money_reduction_image = (ImageView)v.findViewById(R.id.stat_money_reduction_image);

                final ImageView imageDisk = (ImageView)v.findViewById(R.id.graph_export_disk);
                // Both export icons are made visible on every bind. Their click behaviour is set
                // further down, depending on whether all data was present.
                imageDisk.setVisibility(View.VISIBLE);
                final ImageView imageEmail = (ImageView)v.findViewById(R.id.graph_export_email);
                imageEmail.setVisibility(View.VISIBLE);


                watt_image.setImageResource(R.drawable.total_kwh);
                uptime_image.setImageResource(R.drawable.total_uptime);
                kwh_reduction_image.setImageResource(R.drawable.kwh_reduction);
                c02_image.setImageResource(R.drawable.co2_reduction);
                money_reduction_image.setImageResource(R.drawable.money_reduction);

                /***  Design END ***/
                final TextView watt_value = (TextView)v.findViewById(R.id.stat_watt_value);
                // Six text views receive either the computed figures or N/A below; all six are
                // always set, so a recycled row never keeps old numbers.
                final TextView uptime_value = (TextView)v.findViewById(R.id.stat_uptime_value);
                final TextView kwh_value = (TextView)v.findViewById(R.id.stat_kwh_value);
                final TextView kwh_reduction_value = (TextView)v.findViewById(R.id.stat_kwh_reduction_value);
                final TextView CO2_value = (TextView)v.findViewById(R.id.stat_c02_reduction_value);
                final TextView money_reduction_value = (TextView)v.findViewById(R.id.stat_money_reduction_value);

                // Running sums over all selected devices: hours of uptime, actual kWh, kWh at full
                // power for the same hours, and kWh at the comparison wattage for the same hours.
                double totalPowerCombined = 0, totalTimeCombined = 0, totalMaxKwhCombined = 0, totalKwhPerDeviceCombined = 0;
                boolean errorCombined = false;

                for(final Device device : activity.getEosNetwork().getSelection().getDevices()){
                    final long averageOutputPerc = device.getValue(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                    final long totalTime = device.getValue(EOS_STAT_TOTAL_UP_TIME_MIN);
                    final long maxWatt = device.getValue(INFO_MAX_OUTPUT_POWER_W);

                    // if there is missing data, stop and show N/A
                    if(averageOutputPerc == Long.MAX_VALUE || totalTime == Long.MAX_VALUE || maxWatt == Long.MAX_VALUE){
                        // After the break the sums are partial, but they are never shown: the else
                        // branch below writes N/A everywhere and limits both icons to a hint.
                        errorCombined = true;
                        break;
                    }
                    // For example, 50 % of 102 W gives 50 × 100 / 100 + 2 = 52 W, and 0 % still
                    // counts 2 W. The division is integer, so the result is truncated before the
                    // floor is added.
                    long watt = averageOutputPerc * (maxWatt - 2) / 100 + 2; // assume 2 watt when zero is minimal necessary
                    totalTimeCombined += ((double)totalTime)/60.0;
                    // watt/1000.0 moves the sum into floating point: 52 W over 6000 min adds 0.052
                    // × 100 = 5.2 kWh.
                    totalPowerCombined += watt/1000.0 * totalTime/60.0;
                    // Full-power baseline: maxWatt for the same hours, for example 102 W × 100 h =
                    // 10.2 kWh.
                    totalMaxKwhCombined += maxWatt/1000.0 * (((double)totalTime)/60.0);
                    // Comparison baseline: the typed wattage for the same hours, for example 400 W
                    // × 100 h = 40 kWh.
                    totalKwhPerDeviceCombined += kwhPerDevice/1000.0 * (((double)totalTime)/60.0);
                }

                if(!errorCombined){
                    // Average wattage of the group: 5.2 kWh over 100 h gives 52.0 W. With no
                    // selected devices, every sum stays 0 and errorCombined stays false, so this
                    // is 0/0, NaN, shown as "NaN W".
                    final double readyLabel1 = (totalPowerCombined / totalTimeCombined) * 1000;
                    watt_value.setText(String.format("%.1f", readyLabel1) + " W");
                    uptime_value.setText(String.format("%.1f", totalTimeCombined) + " h");
                    kwh_value.setText("=  " + String.format("%.1f", totalPowerCombined) + " kWh");

                    // Savings against running every device at full power. With a 10.2 kWh baseline
                    // and 5.2 kWh used, the saving is 5.0 kWh, or 49 % after truncation. This
                    // percentage is not displayed; it goes only into the CSV.
                    final double readyKwhReduction = totalMaxKwhCombined - totalPowerCombined;
                    final long averageReduction;
                    // A zero baseline, from zero uptimes or an empty selection, yields 0 % instead
                    // of dividing by zero.
                    if (totalMaxKwhCombined == 0) {
                        averageReduction = 0;
                    } else {
                        averageReduction = (long) (readyKwhReduction / totalMaxKwhCombined * 100.0);
                    }
                    // Savings against the typed wattage, which is the figure the row displays: 40
                    // − 5.2 = 34.8 kWh, and 34.8 / 40 × 100 gives 87 %.
                    final double kwhReduction = totalKwhPerDeviceCombined - totalPowerCombined;
                    final long averageDeviceReduction;
                    if (totalKwhPerDeviceCombined == 0) {
                        averageDeviceReduction = 0;
                    } else {
                        averageDeviceReduction = (long) (kwhReduction / totalKwhPerDeviceCombined * 100.0);
                    }

                    // The label is limited to 0 to 100 %. A typed wattage below the group's real
                    // average makes the saving negative, and it is shown as 0 %.
                    if(averageDeviceReduction < 0){
                        kwh_reduction_value.setText("0 %");
                    }else if (averageDeviceReduction > 100){
                        kwh_reduction_value.setText("100 %");
                    }else{
                        kwh_reduction_value.setText(Long.toString(averageDeviceReduction) + " %");
                    }

                    // Negative savings show zero CO2 and money, and above ten million kWh fixed
                    // text replaces the numbers. Otherwise the long casts truncate, so 34.8 kWh
                    // shows 23 kg and € 4.
                    if(kwhReduction < 0){
                        CO2_value.setText("0 kg");
                        money_reduction_value.setText("€ 0");
                    }else if (kwhReduction > 10000000){
                        CO2_value.setText(" A lot of kg");
                        money_reduction_value.setText("A lot of €");
                    }else{
                        CO2_value.setText(Long.toString((long) (kwhReduction * 0.689551)) + " kg");
                        money_reduction_value.setText("€ " + Long.toString((long) (kwhReduction * 0.12)));
                    }

                    // The running sums and kwhPerDevice are reassigned in this method, so they are
                    // copied into final locals that the anonymous listeners can capture.
                    // readyKwhReduction and kwhReduction are already final.
                    final double finalTotalTimeCombined = totalTimeCombined;
                    final double finalTotalPowerCombined = totalPowerCombined;
                    final int finalKwhPerDevice = kwhPerDevice;
                    final long finalAverageReduction = averageReduction;
                    final long finalAverageDeviceReduction = averageDeviceReduction;

                    // Disk export requires every selected device to support EXPORT_STATS. The
                    // first device without it opens a dialog whose Ok button shows the group
                    // feature dialog, and the break keeps it to one dialog. The CSV is written
                    // only when no device failed.
                    imageDisk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            boolean fail = false;
                            for (final Device dev : activity.getEosNetwork().getSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(dev, Capability.EXPORT_STATS)) {
                                    final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                            .setTitle("Statistics package missing.")
                                            .setMessage("Please enable the statistics package for all devices.")
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    final FragmentManager manager = activity.getFragmentManager();
                                                    final ControlDeviceGroupFeatureDialog dg = new ControlDeviceGroupFeatureDialog();
                                                    dg.show(manager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                                }
                                            }).setNeutralButton("Cancel", null).show();
                                    fail = true;
                                    break;
                                }
                            }

                            if (!fail) {
                                final File csvFile;
                                // Arguments follow the parameter order of writeOverviewCsv. The
                                // savings against full power fill percentSaved and kwhReduction,
                                // and the savings against the typed wattage fill percentSavedTotal
                                // and kwhReductionTotal.
                                csvFile = writeOverviewCsv(finalTotalPowerCombined, finalTotalTimeCombined, finalAverageReduction, readyKwhReduction, finalKwhPerDevice, finalAverageDeviceReduction, kwhReduction);

                                if(csvFile==null){
                                    Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                                }else{
                                    // The toast names the readouts path prefix, not the generated
                                    // file name.
                                    Toast.makeText(activity, "Graph details written to " + activity.getStorage().readoutsPathPrefix, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

                    // Email export runs the same capability check and writes the same CSV as the
                    // disk icon, then offers the file to a mail app instead of only saving it.
                    imageEmail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            boolean fail = false;
                            for (final Device dev : activity.getEosNetwork().getSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(dev, Capability.EXPORT_STATS)) {
                                    final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                            .setTitle("Statistics package missing.")
                                            .setMessage("Please enable the statistics package for all devices.")
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    final FragmentManager manager = activity.getFragmentManager();
                                                    final ControlDeviceGroupFeatureDialog dg = new ControlDeviceGroupFeatureDialog();
                                                    dg.show(manager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                                }
                                            }).setNeutralButton("Cancel", null).show();
                                    fail = true;
                                    break;
                                }
                            }

                            if (!fail) {
                                final File csvFile;
                                csvFile = writeOverviewCsv(finalTotalPowerCombined, finalTotalTimeCombined, finalAverageReduction, readyKwhReduction, finalKwhPerDevice, finalAverageDeviceReduction, kwhReduction);

                                if(csvFile==null){
                                    Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                                }else{
                                    // ACTION_SEND with message/rfc822 asks for apps that handle
                                    // mail messages. The CSV goes along as EXTRA_STREAM through
                                    // its readable content URI.
                                    Intent i = new Intent(Intent.ACTION_SEND);
                                    // The message/rfc822 type limits the chooser to apps that
                                    // accept mail. The subject and body are fixed texts, and only
                                    // the attachment changes.
                                    i.setType("message/rfc822");
                                    i.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                                    i.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                                    i.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, csvFile));
                                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    try {
                                        // An ActivityNotFoundException from startActivity becomes
                                        // a toast instead of a crash.
                                        activity.startActivity(Intent.createChooser(i, "Send mail..."));
                                    } catch (ActivityNotFoundException ex) {
                                        Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    });
                }else{
                    // Missing data: every figure reads N/A, and both icons get listeners that only
                    // show a hint. These replace any export listener left on a recycled view from
                    // an earlier bind.
                    watt_value.setText("N/A");
                    uptime_value.setText("N/A");
                    kwh_value.setText("N/A");
                    kwh_reduction_value.setText("N/A");
                    CO2_value.setText("N/A");
                    money_reduction_value.setText("N/A");

                    imageDisk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // If there is missing data, only show a hint
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    imageEmail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // If there is missing data, only show a hint
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                break;
            }
            case GRAPH_ITEM: {
                if (v == null) {
                    // The graph row is rebuilt on every bind: charts, spinner adapter and all
                    // listeners are created anew.
                    v = activity.getLayoutInflater().inflate(R.layout.listview_item_graph, parent, false);
                }

                // On click, call appropriate refresh without spinner changing it (Selected graph)
                ((LinearLayout) v.findViewById(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Tapping the row copies the selected graph's per-device figure into each
                        // device's list text through the matching refresh method. A selectedGraph
                        // outside 0 to 5 does nothing.
                        if(selectedGraph == 0) {
                            refreshTotalKwh();
                        }
                        if(selectedGraph == 1) {
                            refreshKwhSinceStartup();
                        }
                        if(selectedGraph == 2) {
                            refreshOutputTotal();
                        }
                        if(selectedGraph == 3) {
                            refreshOutputSinceStartup();
                        }
                        if(selectedGraph == 4) {
                            refreshLightTotal();
                        }
                        if(selectedGraph == 5) {
                            refreshLightSinceStartup();
                        }
                    }
                });

                final RelativeLayout graphLayout = (RelativeLayout)v.findViewById(R.id.item_graph_layout);
                // Both chart containers are cleared on every bind so a recycled view does not keep
                // the previous chart. graphLayout stays empty for graphs 0 and 1, which draw only
                // the per-device chart into graphLayout2.
                graphLayout.removeAllViews();

                final RelativeLayout graphLayout2 = (RelativeLayout)v.findViewById(R.id.item_graph2_layout);
                graphLayout2.removeAllViews();

                final ImageView imageDisk = (ImageView)v.findViewById(R.id.graph_export_disk);
                imageDisk.setVisibility(View.VISIBLE);
                final ImageView imageEmail = (ImageView)v.findViewById(R.id.graph_export_email);
                imageEmail.setVisibility(View.VISIBLE);

                final Spinner spinner = (Spinner)v.findViewById(R.id.graph_spinner);
                // The order of these entries defines selectedGraph, because the spinner position
                // becomes its value. Adding or reordering an entry means changing every branch
                // that tests selectedGraph.
                String[] values = {"kWh (Total)", "kWh (Startup)", "Output % (Total)", "Output % (Startup)", "Light Level (Total)", "Light Level (Startup)"};
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(activity, R.layout.spinner_layout, values);
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(spinnerArrayAdapter);

                // A new adapter starts at position 0, so only a non-zero choice needs to be
                // restored.
                if(selectedGraph!=0){
                    spinner.setSelection(selectedGraph);
                }

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        // The Spinner reports its current selection after the adapter is set.
                        // notifyDataSetChanged rebuilds this row, sets a new adapter and listener,
                        // and receives that report again. Comparing with selectedGraph stops this
                        // from redrawing without end.
                        if(position!=selectedGraph) {
                            selectedGraph = position;
                            // The redraw makes getView build the charts for the new graph from
                            // values already on the devices. Data for it is fetched only by the
                            // next reload; until then, missing values draw as zeros and block
                            // export.
                            StatsGraphAdapter.this.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                        // leave empty
                    }
                });

                // A new ColumnChartView is created each time the graph is updated
                final int[] colorIntegers = this.activity.getResources().getIntArray(R.array.colorsForItems);

                // Set when any value the export would need is missing. It decides at the end
                // whether the icons write files or only show a hint.
                boolean error = false;
                // legends and chartSeries hold one device ID and one single-value series per
                // device. persLegends and chartSeriesPers hold one bucket label and one series per
                // bucket, each with one value per device. writeGraphCsv depends on these shapes.
                final ArrayList<String> legends = new ArrayList<>();
                final ArrayList<ChartSeries> chartSeries = new ArrayList<>();

                final ArrayList<String> persLegends = new ArrayList<>();
                final ArrayList<ChartSeries> chartSeriesPers = new ArrayList<>();

                if(selectedGraph==0) {
                    // Colours follow selection order and wrap around when there are more devices
                    // than palette entries. A device keeps the same colour in the per-device chart
                    // and in every bucket series.
                    int colorIndex = 0;
                    for (final Device device : activity.getEosNetwork().getSelection().getDevices()) {
                        final long averageOutputPerc = device.getValue(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                        final long maxPowerW = device.getValue(INFO_MAX_OUTPUT_POWER_W);
                        final long totalUptime = device.getValue(EOS_STAT_TOTAL_UP_TIME_MIN);
                        long totalKwhLabel;
                        // Any missing input draws a 0 bar and sets error, so every device still
                        // appears in the chart but export is blocked.
                        if(averageOutputPerc == Long.MAX_VALUE || maxPowerW == Long.MAX_VALUE || totalUptime == Long.MAX_VALUE) {
                            totalKwhLabel = 0;
                            error = true;
                            // If there is missing data, add zeros
                        } else {
                            // Same wattage model as the overview, but in floating point and then
                            // truncated to whole kWh. 50 %, 102 W and 6000 min give 52 W × 100 h =
                            // 5.2 kWh, drawn as 5. Anything below 1 kWh draws as 0.
                            totalKwhLabel = (long)((2 + (maxPowerW -2) * averageOutputPerc/100.0) * totalUptime/60.0/1000.0);
                        }

                        final ChartSeries value = new ChartSeries();
                        value.colors.add(colorIntegers[colorIndex]);
                        value.values.add(totalKwhLabel);

                        legends.add(Long.toString(device.getId()));
                        chartSeries.add(value);

                        colorIndex++;
                        if (colorIndex >= colorIntegers.length) {
                            colorIndex = 0;
                        }
                    }

                    // Per-device chart with one column per selected device, labelled by device ID.
                    final ChartInput chartInput = new ChartInput();
                    chartInput.xAxisName = "Selected Devices";
                    chartInput.yAxisName = "Power Consumption (KwH)";
                    chartInput.labels = legends;
                    chartInput.series = chartSeries;
                    final ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, chartInput);

                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chart);
                }

                if(selectedGraph==1) {

                    int colorIndex = 0;
                    for (final Device device : activity.getEosNetwork().getSelection().getDevices()) {

                        final long averageOutputPercSince = device.getValue(STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        final long maxPowerW = device.getValue(INFO_MAX_OUTPUT_POWER_W);
                        final long timeSinceStartup = device.getValue(EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        long sinceLabel;
                        if(averageOutputPercSince == Long.MAX_VALUE || maxPowerW == Long.MAX_VALUE || timeSinceStartup == Long.MAX_VALUE) {
                            sinceLabel = 0;
                            error = true;
                            // If there is missing data, add zeros
                        } else {
                            // Same formula as graph 0, using the since-startup average and the
                            // minutes since startup.
                            sinceLabel = (long)((2 + (maxPowerW -2) * averageOutputPercSince/100.0) * timeSinceStartup/60.0/1000.0);
                        }

                        final ChartSeries value = new ChartSeries();
                        value.colors.add(colorIntegers[colorIndex]);
                        value.values.add(sinceLabel);

                        legends.add(Long.toString(device.getId()));
                        chartSeries.add(value);

                        colorIndex++;
                        if (colorIndex >= colorIntegers.length) {
                            colorIndex = 0;
                        }
                    }

                    final ChartInput chartInput = new ChartInput();
                    chartInput.xAxisName = "Selected Devices";
                    chartInput.yAxisName = "Power Consumption (KwH)";
                    chartInput.labels = legends;
                    chartInput.series = chartSeries;
                    final ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, chartInput);

                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chart);
                }

                // Twelve bucket series are created first because values are appended to them
                // device by device. The count must match the twelve labels added to persLegends
                // below and the twelve cases in the inner loop.
                if(selectedGraph==2) {
                    for(int b=0;b<12;b++){
                        chartSeriesPers.add(new ChartSeries()); // Add 12 empty ChartSeries
                    }
                    int colorIndex = 0;
                    for(final Device device : activity.getEosNetwork().getSelection().getDevices()) {

                        final long totalUptime = device.getValue(EOS_STAT_TOTAL_UP_TIME_MIN);
                        boolean timeError = false;

                        // A zero or unread uptime counts as missing, which also prevents division
                        // by zero in the share below.
                        if(totalUptime == Long.MAX_VALUE || totalUptime == 0) {
                            // If there is missing data, Time Error
                            timeError = true;
                        }

                        // Bucket i reads the i-th output-range counter, from exactly 0 % up to
                        // exactly 100 %, in the same order as the labels in persLegends.
                        for (int i = 0; i < 12; i++) {

                            long persentageLabel = 0;

                            if(i==0) {
                                final long output_0_total = device.getValue(STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
                                persentageLabel = output_0_total;
                            }
                            if(i==1) {
                                final long output_1_total = device.getValue(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                                persentageLabel = output_1_total;
                            }
                            if(i==2) {
                                final long output_2_total = device.getValue(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                                persentageLabel = output_2_total;
                            }
                            if(i==3) {
                                final long output_3_total = device.getValue(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                                persentageLabel = output_3_total;
                            }
                            if(i==4) {
                                final long output_4_total = device.getValue(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                                persentageLabel = output_4_total;
                            }
                            if(i==5) {
                                final long output_5_total = device.getValue(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                                persentageLabel = output_5_total;
                            }
                            if(i==6) {
                                final long output_6_total = device.getValue(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                                persentageLabel = output_6_total;
                            }
                            if(i==7) {
                                final long output_7_total = device.getValue(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                                persentageLabel = output_7_total;
                            }
                            if(i==8) {
                                final long output_8_total = device.getValue(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                                persentageLabel = output_8_total;
                            }
                            if(i==9) {
                                final long output_9_total = device.getValue(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                                persentageLabel = output_9_total;
                            }
                            if(i==10) {
                                final long output_10_total = device.getValue(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                                persentageLabel = output_10_total;
                            }
                            if(i==11) {
                                final long output_11_total = device.getValue(STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
                                persentageLabel = output_11_total;
                            }

                            long totalPersentageLabel;

                            // Once timeError is set, every later bucket of this device is 0 too,
                            // while buckets already computed keep their values. Each such zero
                            // also sets error.
                            if(persentageLabel == Long.MAX_VALUE || timeError) {
                                totalPersentageLabel = 0;
                                timeError = true;
                                error = true;
                                // If there is missing data, add zeros
                            } else {
                                // Share of uptime spent in the bucket, truncated: 150 of 600
                                // minutes gives 25. After truncation, one device's shares need not
                                // add up to exactly 100.
                                totalPersentageLabel = (long)((double) persentageLabel / totalUptime * 100.0);
                            }

                            // Each bucket series receives this device's colour and value, so value
                            // index j in every bucket series belongs to device j.
                            chartSeriesPers.get(i).colors.add(colorIntegers[colorIndex]);
                            chartSeriesPers.get(i).values.add(totalPersentageLabel);
                        }

                        final ChartSeries value = new ChartSeries();
                        value.colors.add(colorIntegers[colorIndex]);

                        // A missing average draws a 0 bar but does not set error, unlike the
                        // bucket values.
                        long averagePersentage = device.getValue(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                        if(averagePersentage == Long.MAX_VALUE){
                            averagePersentage = 0;
                        }

                        value.values.add(averagePersentage);

                        legends.add(Long.toString(device.getId()));
                        chartSeries.add(value);

                        colorIndex++;
                        if (colorIndex >= colorIntegers.length) {
                            colorIndex = 0;
                        }
                    }

                    // The per-device average chart goes into graphLayout2. The distribution chart,
                    // with one group per bucket holding every device, goes into graphLayout.
                    final ChartInput chartInputAver = new ChartInput();
                    chartInputAver.xAxisName = "Selected Devices";
                    chartInputAver.yAxisName = "Average Output (%)";
                    chartInputAver.labels = legends;
                    chartInputAver.series = chartSeries;
                    final ColumnChartView chartAver = ColumnChartFactory.createColumnChart(activity, chartInputAver);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chartAver);

                    // Bucket labels are added only here, after the loop, so persLegends stays
                    // empty for graphs 0 and 1 and writeGraphCsv writes no bucket columns for
                    // them.
                    final ChartInput chartInput = new ChartInput();
                    chartInput.xAxisName = "Output (%)";
                    chartInput.yAxisName = "Percentage of Total Time (%)";
                    persLegends.add("0");
                    persLegends.add("1-10");
                    persLegends.add("10-20");
                    persLegends.add("20-30");
                    persLegends.add("30-40");
                    persLegends.add("40-50");
                    persLegends.add("50-60");
                    persLegends.add("60-70");
                    persLegends.add("70-80");
                    persLegends.add("80-90");
                    persLegends.add("90-100");
                    persLegends.add("100");
                    chartInput.labels = persLegends;
                    chartInput.series = chartSeriesPers;
                    final ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, chartInput);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chart);
                }

                // Same construction as graph 2, using the since-startup output counters with the
                // time since startup as divisor.
                if(selectedGraph==3){
                    for(int b=0;b<12;b++){
                        chartSeriesPers.add(new ChartSeries()); // Add 12 empty ChartSeries
                    }
                    int colorIndex = 0;
                    for(final Device device : activity.getEosNetwork().getSelection().getDevices()) {

                        final long timeSince = device.getValue(EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        boolean timeError = false;

                        // As in graph 2, zero or unread minutes since startup zero every bucket of
                        // this device and block export.
                        if(timeSince == Long.MAX_VALUE || timeSince == 0) {
                            // If there is missing data, Time Error
                            timeError = true;
                        }

                        for (int i = 0; i < 12; i++) {

                            long persentageLabel = 0;

                            if(i==0) {
                                final long output_0 = device.getValue(STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
                                persentageLabel = output_0;
                            }
                            if(i==1) {
                                final long output_1 = device.getValue(STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
                                persentageLabel = output_1;
                            }
                            if(i==2) {
                                final long output_2 = device.getValue(STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
                                persentageLabel = output_2;
                            }
                            if(i==3) {
                                final long output_3 = device.getValue(STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
                                persentageLabel = output_3;
                            }
                            if(i==4) {
                                final long output_4 = device.getValue(STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
                                persentageLabel = output_4;
                            }
                            if(i==5) {
                                final long output_5 = device.getValue(STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
                                persentageLabel = output_5;
                            }
                            if(i==6) {
                                final long output_6 = device.getValue(STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
                                persentageLabel = output_6;
                            }
                            if(i==7) {
                                final long output_7 = device.getValue(STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
                                persentageLabel = output_7;
                            }
                            if(i==8) {
                                final long output_8 = device.getValue(STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
                                persentageLabel = output_8;
                            }
                            if(i==9) {
                                final long output_9 = device.getValue(STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
                                persentageLabel = output_9;
                            }
                            if(i==10) {
                                final long output_10 = device.getValue(STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
                                persentageLabel = output_10;
                            }
                            if(i==11) {
                                final long output_11 = device.getValue(STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
                                persentageLabel = output_11;
                            }

                            long totalPersentageLabel;

                            if(persentageLabel == Long.MAX_VALUE || timeError) {
                                totalPersentageLabel = 0;
                                timeError = true;
                                error = true;
                                // If there is missing data, add zeros
                            } else {
                                // For example, 30 minutes at full output within 120 minutes since
                                // startup gives 25.
                                totalPersentageLabel = (long)((double) persentageLabel / timeSince * 100.0);
                            }

                            chartSeriesPers.get(i).colors.add(colorIntegers[colorIndex]);
                            chartSeriesPers.get(i).values.add(totalPersentageLabel);
                        }

                        final ChartSeries value = new ChartSeries();
                        value.colors.add(colorIntegers[colorIndex]);

                        // A missing since-startup average draws a 0 bar without setting error.
                        long averagePersentageSince = device.getValue(STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        if(averagePersentageSince == Long.MAX_VALUE){
                            averagePersentageSince = 0;
                        }

                        value.values.add(averagePersentageSince);

                        legends.add(Long.toString(device.getId()));
                        chartSeries.add(value);

                        colorIndex++;
                        if (colorIndex >= colorIntegers.length) {
                            colorIndex = 0;
                        }
                    }

                    final ChartInput chartInputAver = new ChartInput();
                    chartInputAver.xAxisName = "Selected Devices";
                    chartInputAver.yAxisName = "Average Output (%)";
                    chartInputAver.labels = legends;
                    chartInputAver.series = chartSeries;
                    final ColumnChartView chartAver = ColumnChartFactory.createColumnChart(activity, chartInputAver);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chartAver);

                    final ChartInput chartInput = new ChartInput();
                    chartInput.xAxisName = "Output (%)";
                    chartInput.yAxisName = "Percentage of Time Since Startup (%)";
                    persLegends.add("0");
                    persLegends.add("1-10");
                    persLegends.add("10-20");
                    persLegends.add("20-30");
                    persLegends.add("30-40");
                    persLegends.add("40-50");
                    persLegends.add("50-60");
                    persLegends.add("60-70");
                    persLegends.add("70-80");
                    persLegends.add("80-90");
                    persLegends.add("90-100");
                    persLegends.add("100");
                    chartInput.labels = persLegends;
                    chartInput.series = chartSeriesPers;
                    final ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, chartInput);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chart);
                }

                // Thirteen light-level buckets instead of twelve; the series count, the loop bound
                // and the labels must all agree on 13.
                if(selectedGraph==4) {
                    for(int b=0;b<13;b++){
                        chartSeriesPers.add(new ChartSeries()); // Add 13 empty ChartSeries
                    }
                    int colorIndex = 0;
                    for(final Device device : activity.getEosNetwork().getSelection().getDevices()) {

                        final long totalTime = device.getValue(EOS_STAT_TOTAL_UP_TIME_MIN);
                        boolean timeError = false;

                        if(totalTime == Long.MAX_VALUE || totalTime == 0) {
                            // If there is missing data, Time Error
                            timeError = true;
                        }

                        // Bucket i reads the i-th light-range counter, from the lowest range up to
                        // the open-ended top range, in the label order below.
                        for (int i = 0; i < 13; i++) {

                            long persentageLabel = 0;

                            if(i==0) {
                                final long light_0_100_Lux = device.getValue(STAT_LIGHT_0_100LUX_TOTAL_TIME_MIN);
                                persentageLabel = light_0_100_Lux;
                            }
                            if(i==1) {
                                final long light_100_150_Lux = device.getValue(STAT_LIGHT_100_150LUX_TOTAL_TIME_MIN);
                                persentageLabel = light_100_150_Lux;
                            }
                            if(i==2) {
                                final long light_150_200_Lux = device.getValue(STAT_LIGHT_150_200LUX_TOTAL_TIME_MIN);
                                persentageLabel = light_150_200_Lux;
                            }
                            if(i==3) {
                                final long light_200_250_Lux = device.getValue(STAT_LIGHT_200_250LUX_TOTAL_TIME_MIN);
                                persentageLabel = light_200_250_Lux;
                            }
                            if(i==4) {
                                final long light_250_300_Lux = device.getValue(STAT_LIGHT_250_300LUX_TOTAL_TIME_MIN);
                                persentageLabel = light_250_300_Lux;
                            }
                            if(i==5) {
                                final long light_300_350_Lux = device.getValue(STAT_LIGHT_300_350LUX_TOTAL_TIME_MIN);
                                persentageLabel = light_300_350_Lux;
                            }
                            if(i==6) {
                                final long light_350_400_Lux = device.getValue(STAT_LIGHT_350_400LUX_TOTAL_TIME_MIN);
                                persentageLabel = light_350_400_Lux;
                            }
                            if(i==7) {
                                final long light_400_500_Lux = device.getValue(STAT_LIGHT_400_500LUX_TOTAL_TIME_MIN);
                                persentageLabel = light_400_500_Lux;
                            }
                            if(i==8) {
                                final long light_500_750_Lux = device.getValue(STAT_LIGHT_500_750LUX_TOTAL_TIME_MIN);
                                persentageLabel = light_500_750_Lux;
                            }
                            if(i==9) {
                                final long light_750_1000_Lux = device.getValue(STAT_LIGHT_750_1000LUX_TOTAL_TIME_MIN);
                                persentageLabel = light_750_1000_Lux;
                            }
                            if(i==10) {
                                final long light_1000_2500_Lux = device.getValue(STAT_LIGHT_1000_2500LUX_TOTAL_TIME_MIN);
                                persentageLabel = light_1000_2500_Lux;
                            }
                            if(i==11) {
                                final long light_2500_5000_Lux = device.getValue(STAT_LIGHT_2500_5000LUX_TOTAL_TIME_MIN);
                                persentageLabel = light_2500_5000_Lux;
                            }
                            if(i==12) {
                                final long light_5000_higher_Lux = device.getValue(STAT_LIGHT_HIGHER5000LUX_TOTAL_TIME_MIN);
                                persentageLabel = light_5000_higher_Lux;
                            }

                            long totalPersentageLabel;

                            if(persentageLabel == Long.MAX_VALUE || timeError) {
                                totalPersentageLabel = 0;
                                timeError = true;
                                error = true;
                                // If there is missing data, add zeros
                            } else {
                                // Share of total uptime in this light range, truncated: 90 of 600
                                // minutes gives 15.
                                totalPersentageLabel = (long)((double) persentageLabel / totalTime * 100.0);
                            }

                            chartSeriesPers.get(i).colors.add(colorIntegers[colorIndex]);
                            chartSeriesPers.get(i).values.add(totalPersentageLabel);
                        }

                        final ChartSeries value = new ChartSeries();
                        value.colors.add(colorIntegers[colorIndex]);

                        // A missing light average draws a 0 bar and, as in the output graphs, does
                        // not set error.
                        long light_average_total = device.getValue(STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL);
                        if(light_average_total == Long.MAX_VALUE){
                            //if there is no data, add zeros
                            value.values.add((long)0);
                        }else{
                            value.values.add(light_average_total);
                        }

                        legends.add(Long.toString(device.getId()));
                        chartSeries.add(value);

                        colorIndex++;
                        if (colorIndex >= colorIntegers.length) {
                            colorIndex = 0;
                        }
                    }

                    final ChartInput chartInputAver = new ChartInput();
                    chartInputAver.xAxisName = "Selected Devices";
                    chartInputAver.yAxisName = "Average Light";
                    chartInputAver.labels = legends;
                    chartInputAver.series = chartSeries;
                    final ColumnChartView chartAver = ColumnChartFactory.createColumnChart(activity, chartInputAver);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chartAver);

                    // Unlike the output graphs, the last label is open-ended ("5000+"), matching
                    // the top counter.
                    final ChartInput chartInput = new ChartInput();
                    chartInput.xAxisName = "Light level";
                    chartInput.yAxisName = "Percentage of Total Time (%)";
                    persLegends.add("0-100");
                    persLegends.add("100-150");
                    persLegends.add("150-200");
                    persLegends.add("200-250");
                    persLegends.add("250-300");
                    persLegends.add("300-350");
                    persLegends.add("350-400");
                    persLegends.add("400-500");
                    persLegends.add("500-750");
                    persLegends.add("750-1000");
                    persLegends.add("1000-2500");
                    persLegends.add("2500-5000");
                    persLegends.add("5000+");
                    chartInput.labels = persLegends;
                    chartInput.series = chartSeriesPers;
                    final ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, chartInput);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chart);
                }

                // Same construction as graph 4, using the since-startup light counters with the
                // time since startup as divisor.
                if(selectedGraph==5){
                    for(int b=0;b<13;b++){
                        chartSeriesPers.add(new ChartSeries()); // Add 13 empty ChartSeries
                    }
                    int colorIndex = 0;
                    for(final Device device : activity.getEosNetwork().getSelection().getDevices()) {

                        final long timeSince = device.getValue(EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        boolean timeError = false;

                        // Zero or unread minutes since startup zero all thirteen buckets of this
                        // device and set error.
                        if(timeSince == Long.MAX_VALUE || timeSince == 0) {
                            // If there is missing data, Time Error
                            timeError = true;
                        }

                        for (int i = 0; i < 13; i++) {

                            long persentageLabel = 0;

                            if(i==0) {
                                final long light_0_100_Lux = device.getValue(STAT_LIGHT_0_100LUX_SINCE_STARTUP_MIN);
                                persentageLabel = light_0_100_Lux;
                            }
                            if(i==1) {
                                final long light_100_150_Lux = device.getValue(STAT_LIGHT_100_150LUX_SINCE_STARTUP_MIN);
                                persentageLabel = light_100_150_Lux;
                            }
                            if(i==2) {
                                final long light_150_200_Lux = device.getValue(STAT_LIGHT_150_200LUX_SINCE_STARTUP_MIN);
                                persentageLabel = light_150_200_Lux;
                            }
                            if(i==3) {
                                final long light_200_250_Lux = device.getValue(STAT_LIGHT_200_250LUX_SINCE_STARTUP_MIN);
                                persentageLabel = light_200_250_Lux;
                            }
                            if(i==4) {
                                final long light_250_300_Lux = device.getValue(STAT_LIGHT_250_300LUX_SINCE_STARTUP_MIN);
                                persentageLabel = light_250_300_Lux;
                            }
                            if(i==5) {
                                final long light_300_350_Lux = device.getValue(STAT_LIGHT_300_350LUX_SINCE_STARTUP_MIN);
                                persentageLabel = light_300_350_Lux;
                            }
                            if(i==6) {
                                final long light_350_400_Lux = device.getValue(STAT_LIGHT_350_400LUX_SINCE_STARTUP_MIN);
                                persentageLabel = light_350_400_Lux;
                            }
                            if(i==7) {
                                final long light_400_500_Lux = device.getValue(STAT_LIGHT_400_500LUX_SINCE_STARTUP_MIN);
                                persentageLabel = light_400_500_Lux;
                            }
                            if(i==8) {
                                final long light_500_750_Lux = device.getValue(STAT_LIGHT_500_750LUX_SINCE_STARTUP_MIN);
                                persentageLabel = light_500_750_Lux;
                            }
                            if(i==9) {
                                final long light_750_1000_Lux = device.getValue(STAT_LIGHT_750_1000LUX_SINCE_STARTUP_MIN);
                                persentageLabel = light_750_1000_Lux;
                            }
                            if(i==10) {
                                final long light_1000_2500_Lux = device.getValue(STAT_LIGHT_1000_2500LUX_SINCE_STARTUP_MIN);
                                persentageLabel = light_1000_2500_Lux;
                            }
                            if(i==11) {
                                final long light_2500_5000_Lux = device.getValue(STAT_LIGHT_2500_5000LUX_SINCE_STARTUP_MIN);
                                persentageLabel = light_2500_5000_Lux;
                            }
                            if(i==12) {
                                final long light_5000_higher_Lux = device.getValue(STAT_LIGHT_HIGHER5000LUX_SINCE_STARTUP_MIN);
                                persentageLabel = light_5000_higher_Lux;
                            }

                            long totalPersentageLabel;

                            if(persentageLabel == Long.MAX_VALUE || timeError) {
                                totalPersentageLabel = 0;
                                timeError = true;
                                error = true;
                                // If there is missing data, add zeros
                            } else {
                                // For example, 60 of 240 minutes since startup in a light range
                                // gives 25.
                                totalPersentageLabel = (long)((double) persentageLabel / timeSince * 100.0);
                            }

                            chartSeriesPers.get(i).colors.add(colorIntegers[colorIndex]);
                            chartSeriesPers.get(i).values.add(totalPersentageLabel);
                        }

                        final ChartSeries value = new ChartSeries();
                        value.colors.add(colorIntegers[colorIndex]);

                        // A missing since-startup light average draws a 0 bar without setting
                        // error.
                        long light_average_since = device.getValue(STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP);
                        if(light_average_since == Long.MAX_VALUE){
                            //if there is no data, add zeros
                            value.values.add((long)0);
                        }else{
                            value.values.add(light_average_since);
                        }

                        legends.add(Long.toString(device.getId()));
                        chartSeries.add(value);

                        colorIndex++;
                        if (colorIndex >= colorIntegers.length) {
                            colorIndex = 0;
                        }
                    }

                    final ChartInput chartInputAver = new ChartInput();
                    chartInputAver.xAxisName = "Selected Devices";
                    chartInputAver.yAxisName = "Average Light";
                    chartInputAver.labels = legends;
                    chartInputAver.series = chartSeries;
                    final ColumnChartView chartAver = ColumnChartFactory.createColumnChart(activity, chartInputAver);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chartAver);

                    // The bucket labels match graph 4, so the CSV columns of the two light exports
                    // line up.
                    final ChartInput chartInput = new ChartInput();
                    chartInput.xAxisName = "Light";
                    chartInput.yAxisName = "Percentage of Time Since Startup (%)";
                    persLegends.add("0-100");
                    persLegends.add("100-150");
                    persLegends.add("150-200");
                    persLegends.add("200-250");
                    persLegends.add("250-300");
                    persLegends.add("300-350");
                    persLegends.add("350-400");
                    persLegends.add("400-500");
                    persLegends.add("500-750");
                    persLegends.add("750-1000");
                    persLegends.add("1000-2500");
                    persLegends.add("2500-5000");
                    persLegends.add("5000+");
                    chartInput.labels = persLegends;
                    chartInput.series = chartSeriesPers;
                    final ColumnChartView chart = ColumnChartFactory.createColumnChart(activity, chartInput);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chart);

                }

                // Export is blocked whenever any value behind the graph was missing. These
                // listeners replace the export listeners from an earlier bind of this recycled
                // view.
                if(error){
                    // If there is missing data, only show a hint
                    imageDisk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    imageEmail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Final aliases of the lists just charted, so the listeners can capture them.
                    // The listeners read the field selectedGraph at click time, but a spinner
                    // change redraws the row and replaces them, so the lists and the index belong
                    // to the same graph.
                    final ArrayList<String> graphData1 = legends;
                    final ArrayList<ChartSeries> graphData2 = chartSeries;
                    final ArrayList<String> graphDataPers1 = persLegends;
                    final ArrayList<ChartSeries> graphDataPers = chartSeriesPers;

                    // Same capability gate as the overview export, followed by the graph CSV for
                    // the shown graph.
                    imageDisk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            boolean fail = false;
                            for (final Device dev : activity.getEosNetwork().getSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(dev, Capability.EXPORT_STATS)) {
                                    final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                            .setTitle("Statistics package missing.")
                                            .setMessage("Please enable the statistics package for all devices.")
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    final FragmentManager manager = activity.getFragmentManager();
                                                    final ControlDeviceGroupFeatureDialog dg = new ControlDeviceGroupFeatureDialog();
                                                    dg.show(manager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                                }
                                            }).setNeutralButton("Cancel", null).show();
                                    fail = true;
                                    break;
                                }
                            }

                            if (!fail) {
                                final File csvFile;
                                // A null result covers storage failure, IOException and an unknown
                                // graph index, all reported with the same toast.
                                csvFile = writeGraphCsv(selectedGraph, graphData1, graphData2, graphDataPers1, graphDataPers);

                                if(csvFile==null){
                                    Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(activity, "Graph details written to " + activity.getStorage().readoutsPathPrefix, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

                    // Email export of the graph CSV, built like the overview email: message/rfc822
                    // type, the file as EXTRA_STREAM through its content URI, and a read grant for
                    // the receiving app.
                    imageEmail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            boolean fail = false;
                            for (final Device dev : activity.getEosNetwork().getSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(dev, Capability.EXPORT_STATS)) {
                                    final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                            .setTitle("Statistics package missing.")
                                            .setMessage("Please enable the statistics package for all devices.")
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    final FragmentManager manager = activity.getFragmentManager();
                                                    final ControlDeviceGroupFeatureDialog dg = new ControlDeviceGroupFeatureDialog();
                                                    dg.show(manager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                                }
                                            }).setNeutralButton("Cancel", null).show();
                                    fail = true;
                                    break;
                                }
                            }

                            if (!fail) {
                                final File csvFile;
                                // The CSV is written fresh on every tap, so each mail gets a new
                                // timestamped file.
                                csvFile = writeGraphCsv(selectedGraph, graphData1, graphData2, graphDataPers1, graphDataPers);

                                if(csvFile==null){
                                    Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                                }else{
                                    Intent i = new Intent(Intent.ACTION_SEND);
                                    i.setType("message/rfc822");
                                    i.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                                    i.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                                    i.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, csvFile));
                                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    try {
                                        activity.startActivity(Intent.createChooser(i, "Send mail..."));
                                    } catch (ActivityNotFoundException ex) {
                                        Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    });
                }
                // End Of Graph
                break;
            }
        }
        // Returns the bound view, whether it was inflated here or recycled.
        return v;
    }

    /**
     * Returns four rows normally. OBSERVER users get only the overview header and row. Any
     * selected device lacking EXT_STATS also cuts the list to two rows, except for BEVER users,
     * who always see the graph row. An empty selection leaves four rows for everyone except
     * OBSERVER.
     */
    @Override
    public int getCount() {
        int max = statTypes.length;
        final UserLevel userLevel = activity.getUserInfo().level;
        // The graph rows are cut off by count, so position 3 never reaches getView for these
        // users.
        if (userLevel == UserLevel.OBSERVER) {
            max = 2;
        }
        // If one of the devices don't support stats, don't show buttons.
        for (final Device device : activity.getEosNetwork().getSelection().getDevices()) {
            // The loop stops at the first device without EXT_STATS, because one such device is
            // enough to hide the graph rows.
            if (!ConfigSupport.isFeatureSupported(device, Capability.EXT_STATS)) {
                if (userLevel != UserLevel.BEVER) {
                    max = 2;
                    break;
                }
            }
        }
        return max;
    }

    /**
     * The position itself, boxed as an Integer; rows carry no item objects.
     */
    @Override
    public Object getItem(final int position) {
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    /**
     * Each position is its own view type, so recycled views go back only to their own position.
     * Types 0 to 3 fit inside the count that getViewTypeCount reports.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    /**
     * Must stay at least as large as the highest position getCount can produce, since the position
     * is returned as the view type.
     */
    @Override
    public int getViewTypeCount() {
        return statTypes.length;
    }

    /**
     * Every row, headers included, reports as enabled.
     */
    @Override
    public boolean isEnabled(final int i) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    /**
     * Reports no sections for this list.
     */
    @Override
    public int getSectionCount() {
        return 0;
    }

    /**
     * The list offers no edit mode.
     */
    @Override
    public boolean isEditable() {
        return false;
    }
}
