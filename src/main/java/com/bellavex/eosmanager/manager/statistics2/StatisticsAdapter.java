/*
 * Shows device statistics for the network's current selection as a four-row list: an "Overview"
 * header, an overview row, a "Graphs" header and a graph row. getView computes combined energy and
 * savings figures for the overview row, and builds column charts for whichever statistic the graph
 * spinner selects, from values already cached on each Device. Tapping a row copies a per-device
 * summary into each device's info fields. The export and email buttons write semicolon-separated
 * CSV files to the readouts directory. loadStatistics picks the statistic keys for the selected
 * graph and starts the SyncManager, whose callbacks are passed on to the adapter's listener. The
 * spinner sets selectedGraph; getView, the click handlers, the exports and loadStatistics all read
 * it.
 */
package com.bellavex.eosmanager.manager.statistics2;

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
import com.bellavex.eosmanager.eos.eoscontrol.EosInfo;
import com.bellavex.eosmanager.eos.eoscontrol.StatKey;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.StoragePaths;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Row count, row types and the mapping from position to row kind are fixed at construction. All
 * row content is recomputed from device values each time getView binds a row.
 */
public class StatisticsAdapter extends BaseListAdapter {
    /**
     * getView switches on the type stored at each position in itemTypes. HEADER_ITEM rows set
     * their text only when inflated. OVERVIEW_ITEM and GRAPH_ITEM rows rebuild their content and
     * listeners on every bind.
     */
    private enum ItemType{HEADER_ITEM, OVERVIEW_ITEM, GRAPH_ITEM};

    /**
     * Supplies the user level, the network selection and its devices, storage paths, the layout
     * inflater, resources and the fragment manager. Every member of this class reaches the device
     * data through it.
     */
    private EosManagerMainActivity activity = null;
    /**
     * Indexed directly by list position in getView, so its length must cover every position
     * getCount can report.
     */
    private ItemType[] itemTypes;
    /**
     * Every slot is null. Only the array's length is used, as the row count in getCount and as the
     * view type count in getViewTypeCount, so it must stay the same length as itemTypes.
     */
    private StatKey[] rowSlots;
    /**
     * Index into the spinner items built in getView (0 to 7). The spinner listener writes it, and
     * getView, the row click handler, the export click handlers and loadStatistics read it. The
     * export handlers read it at click time, not at bind time.
     */
    private int selectedGraph = 0;
    /**
     * Starts empty, not null. getView replaces it with the selection's device list on every bind,
     * and loadStatistics syncs exactly this list. A load therefore covers the devices seen at the
     * last bind, or none if no row has been bound yet.
     */
    private ArrayList<Device> devices = new ArrayList<>();

    /**
     * The activity must already carry user info, because getUserInfo() is dereferenced here and
     * again in getCount and loadStatistics.
     */
    public StatisticsAdapter(EosManagerMainActivity activity) {
        this.activity = activity;

        // Positions 0 and 2 are headers, and getView chooses their text by position ("Overview" at
        // 0, "Graphs" at 2). Reordering these entries also needs the header text checks in getView
        // changed, and getCount's observer limit of two rows assumes the overview sits at
        // positions 0 and 1.
        itemTypes = new ItemType[] {
                ItemType.HEADER_ITEM, //0
                ItemType.OVERVIEW_ITEM,  //1
                ItemType.HEADER_ITEM,//2
                ItemType.GRAPH_ITEM//3
        };
        boolean[] ints = new boolean[] {
                false, //0
                false, //1
                false, //2
                false  //3
        };
        if(activity.getUserInfo().level == UserLevel.BEVER){
            ints = new boolean[] {
                    true,
                    true,
                    true,
                    false,
                    false
            };
        }

        // Four entries to match the four itemTypes. A longer array would let getCount report
        // positions that itemTypes[position] cannot index.
        rowSlots = new StatKey[] {
                null,//0
                null,//1
                null,//2
                null//3
        };
    }

    /**
     * Writes one overview CSV: a title block, a row of column names, one row of figures and the
     * list of selected device ids. Returns the file, or null if the directory is unusable (a toast
     * is shown then) or if writing throws. All figures arrive precomputed from getView's overview
     * branch. Only the average wattage is derived here.
     */
    private File exportOverviewCsv(double combinedKwh,
                                   double combinedUptimeH,
                                   long cmpSavedCombinedPercCost,
                                   double cmpSavedCombinedKwh,
                                   double compareTo,
                                   long cmpSavedCombinedPercComp,
                                   double cmpSavedCombinedKwhComp){
        File basedir = null;
        // The readouts directory is used only while external storage reports MEDIA_MOUNTED.
        // Otherwise basedir stays null and the method returns null after the toast.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            basedir = activity.getStorage().readoutsDirectory;
            if (!basedir.exists()) {
                // A failed mkdirs also leaves basedir null, so the same toast-and-null path is
                // taken.
                if (!basedir.mkdirs()) {
                    basedir = null;
                }
            }
        }

        if(basedir == null){
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        File exportTxt;
        try{
            Calendar c = Calendar.getInstance();
            // The file name carries a timestamp to the second. Two exports within the same second
            // produce the same name, and the new FileWriter overwrites the earlier file rather
            // than appending.
            SimpleDateFormat fileDateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            SimpleDateFormat normalDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            String newline = "\n";

            String filename = "Power consumption total overview-";
            filename += fileDateFormat.format(c.getTime());
            filename += ".csv";

            exportTxt = new File(basedir, filename);
            // Opened without the append flag, so any existing file of this name is truncated.
            // Everything below is written through this single writer and then flushed and closed
            // at the end of the try block.
            FileWriter fw = new FileWriter(exportTxt);

            //Write header
            fw.append("Power consumption overview").append(newline);
            // The device count is read from the selection now, at export time. The figures passed
            // in were captured when the row was last bound.
            fw.append("Number of devices: ").append(";").append(Integer.toString(activity.getEosNetwork().getSelection().getCount())).append(newline);
            fw.append("Time of readout: ").append(";").append(normalDateFormat.format(c.getTime())).append(newline).append(newline);

            //Write header column
            fw.append("Combined Average Consumption (Watt)").append(";");
            fw.append("Total Uptime (h)").append(";");
            fw.append("Total power consumption (kWh)").append(";");
            fw.append("Saved by dimming (%)").append(";");
            fw.append("CO2 reduction by dimming (kg)").append(";");
            fw.append("Money saved by dimming, 12 cent/kWh (euro)").append(";");
            // compareTo comes in as a double, so Double.toString prints an int such as 400 as
            // "400.0" in these three headers.
            fw.append("Saved vs ").append(Double.toString(compareTo)).append("W (%)").append(";");
            fw.append("CO2 reduction vs ").append(Double.toString(compareTo)).append(" W (kg)").append(";");
            fw.append("Money saved vs ").append(Double.toString(compareTo)).append("W, 12 cent/kWh (euro)").append(";");
            fw.append(newline);

            //Writing first row (second line) in the correct order, combining data.
            //Combined Average Consumption
            double combinedAvgConsumption = combinedKwh / combinedUptimeH * 1000.0;
            // String.format without a locale uses the default locale, so the decimal mark can be a
            // comma. The semicolon field separator keeps such values inside one column.
            fw.append(String.format("%.1f", combinedAvgConsumption)).append(";");
            fw.append(String.format("%.1f", (combinedUptimeH))).append(";");
            fw.append(String.format("%.1f", (combinedKwh))).append(";");

            //Calculate savings
            fw.append(Long.toString(cmpSavedCombinedPercCost)).append(";");
            // The CO2 column is the saved kWh times 0.689551, and the money column is the saved
            // kWh times 0.12. The long cast truncates toward zero, so 100 kWh gives 68 and 12, and
            // 3.48 kWh gives 2 and 0.
            fw.append(Long.toString((long)(cmpSavedCombinedKwh * 0.689551))).append(";");
            fw.append(Long.toString((long)(cmpSavedCombinedKwh * 0.12))).append(";");

            //Money saved vs compareTo
            fw.append(Long.toString(cmpSavedCombinedPercComp)).append(";");
            fw.append(Long.toString((long)(cmpSavedCombinedKwhComp * 0.689551))).append(";");
            fw.append(Long.toString((long)(cmpSavedCombinedKwhComp * 0.12))).append(";");
            fw.append(newline).append(newline);


            //Finally write a list of all devices
            fw.append("List of devices: ").append(newline);
            // One device id per line, taken from the live selection at export time, not from when
            // the figures were computed.
            for (Device d : activity.getEosNetwork().getSelection().getDevices()) {
                fw.append(Long.toString(d.getId())).append(newline);
            }

            // Flushed and closed only on the success path. An exception above skips these calls
            // and jumps to the catch.
            fw.flush();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return exportTxt;
    }

    /**
     * Writes a graph CSV whose layout is chosen by a format code from 0 to 9. Callers map spinner
     * indexes onto these codes. ids and items are per-device labels and single-value series. ids2
     * and items2 are bucket labels and per-bucket series whose values are indexed by device
     * position. For each row, the uptime column is looked up again by device id in the current
     * selection. Any other code writes nothing and returns null.
     */
    private File exportGraphCsv(int selectedGraph,
                                ArrayList<String> ids,
                                ArrayList<ColumnChartFactory.ChartSeries> items,
                                ArrayList<String> ids2,
                                ArrayList<ColumnChartFactory.ChartSeries> items2){
        File basedir = null;
        // Same mounted-storage and mkdirs checks as the overview export: an unusable directory
        // shows a toast and returns null before any file is named.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            basedir = activity.getStorage().readoutsDirectory;
            if (!basedir.exists()) {
                if (!basedir.mkdirs()) {
                    basedir = null;
                }
            }
        }

        if(basedir == null){
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        File exportTxt;
        try{
            Calendar c = Calendar.getInstance();
            SimpleDateFormat fileDateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            SimpleDateFormat normalDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            String newline = "\n";

            // Assigned in every branch below. The final else sets it to null explicitly so the
            // close step can tell that no file was opened.
            FileWriter fw;
            /** kWh TOTAL */
            if(selectedGraph == 0){
                String filename = "Power consumption total-";
                filename += fileDateFormat.format(c.getTime());
                filename += ".csv";
                exportTxt = new File(basedir, filename);
                fw = new FileWriter(exportTxt);

                //Header
                fw.append("Power consumption (Total uptime)").append(newline);
                fw.append("Time of readout: ").append(";").append(normalDateFormat.format(c.getTime())).append(newline).append(newline);

                //Header columns
                fw.append("Device id").append(";");
                fw.append("Power consumption total (kWh)").append(";");
                fw.append("Total uptime (min)").append(newline);

                for (int i = 0; i < ids.size(); i++){
                    fw.append(ids.get(i)).append(";");
                    // Each per-device series carries exactly one value. ids and items are filled
                    // together in getView, so index i refers to the same device in both lists.
                    fw.append(Long.toString(items.get(i).values.get(0))).append(";");
                    // The id string came from Long.toString in getView, so parseLong recovers it.
                    // findDevice returns null for a device no longer in the selection, and that
                    // row gets the "Unknown" text instead of a time.
                    Device d = activity.getEosNetwork().getSelection().findDevice(Long.parseLong(ids.get(i)));
                    if(d == null){
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long uptimeMinutes = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        // Long.MAX_VALUE is how a Device reports a statistic that has not been
                        // read yet. Every branch below treats it as unknown rather than printing
                        // the number.
                        if(uptimeMinutes == Long.MAX_VALUE){
                            fw.append("Unknown. Please readout using app.");
                        }else{
                            fw.append(Long.toString(uptimeMinutes));
                        }
                    }
                    fw.append(newline);
                }
            } else

            /** kWh STARTUP */
            if(selectedGraph == 1){
                String filename = "Power consumption since last startup-";
                filename += fileDateFormat.format(c.getTime());
                filename += ".csv";
                exportTxt = new File(basedir, filename);
                fw = new FileWriter(exportTxt);

                //Header
                fw.append("Power consumption (Since last startup)").append(newline);
                fw.append("Time of readout: ").append(";").append(normalDateFormat.format(c.getTime())).append(newline).append(newline);

                //Header columns
                fw.append("Device id").append(";");
                fw.append("Power consumption total (kWh)").append(";");
                fw.append("Time since startup (min)").append(newline);

                for (int i = 0; i < ids.size(); i++){
                    fw.append(ids.get(i)).append(";");
                    fw.append(Long.toString(items.get(i).values.get(0))).append(";");
                    Device d = activity.getEosNetwork().getSelection().findDevice(Long.parseLong(ids.get(i)));
                    if(d == null){
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long upTimeSinceStartup = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if(upTimeSinceStartup ==Long.MAX_VALUE){
                            fw.append("Unknown. Please readout using app.");
                        }else{
                            fw.append(Long.toString(upTimeSinceStartup));
                        }
                    }
                    fw.append(newline);
                }
            }

            /** OUTPUT % TOTAL */
            else if(selectedGraph == 2){
                String filename = "Output percentage total-";
                filename += fileDateFormat.format(c.getTime());
                filename += ".csv";
                exportTxt = new File(basedir, filename);
                fw = new FileWriter(exportTxt);

                //Header
                fw.append("Output percentage (Total uptime)").append(newline);
                fw.append("Time of readout: ").append(";").append(normalDateFormat.format(c.getTime())).append(newline).append(newline);

                //Header columns
                fw.append("Device id").append(";");
                fw.append("Average output total (%)").append(";");
                fw.append("Total uptime (min)").append(";;");

                for(int i = 0; i < ids2.size(); i++){
                    // The ="…" formula form makes a spreadsheet show the label as text instead of
                    // parsing it. For example, 1-10 is written as "=""1-10""", which reads as the
                    // formula ="1-10" and displays 1-10.
                    fw.append("\"=\"\"").append(ids2.get(i)).append("\"\"\"").append(";");
                }
                fw.append(newline);

                for (int i = 0; i < ids.size(); i++){
                    fw.append(ids.get(i)).append(";");
                    // For this format the single per-device value is the average output
                    // percentage, or 0 when getView found it unread.
                    fw.append(Long.toString(items.get(i).values.get(0))).append(";");
                    Device d = activity.getEosNetwork().getSelection().findDevice(Long.parseLong(ids.get(i)));
                    if(d == null){
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long totalUpTime = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if(totalUpTime == Long.MAX_VALUE){
                            fw.append("Unknown. Please readout using app.");
                        }else{
                            fw.append(Long.toString(totalUpTime));
                        }
                    }
                    // These two separators mirror the header's ";;" so each bucket value lines up
                    // under its label.
                    fw.append(";;");

                    // Bucket series are transposed relative to devices: items2[j].values[i] is
                    // device i's share of time in bucket j. This relies on getView appending one
                    // value per device to every bucket in the same order as ids. Each value is
                    // written with a "%" suffix.
                    for (int j = 0; j < ids2.size(); j++){
                        fw.append(Long.toString(items2.get(j).values.get(i))).append("%").append(";");
                    }
                    fw.append(newline);
                }
            }

            /** OUTPUT % SINCE STARTUP */
            else if(selectedGraph == 3){
                String filename = "Output percentage startup-";
                filename += fileDateFormat.format(c.getTime());
                filename += ".csv";
                exportTxt = new File(basedir, filename);
                fw = new FileWriter(exportTxt);

                //Header
                fw.append("Output percentage (Since startup)").append(newline);
                fw.append("Time of readout: ").append(";").append(normalDateFormat.format(c.getTime())).append(newline).append(newline);

                //Header columns
                fw.append("Device id").append(";");
                fw.append("Average output total (%)").append(";");
                fw.append("Time since last start (min)").append(";;");

                for(int i = 0; i < ids2.size(); i++){
                    fw.append("\"=\"\"").append(ids2.get(i)).append("\"\"\"").append(";");
                }
                fw.append(newline);

                for (int i = 0; i < ids.size(); i++){
                    fw.append(ids.get(i)).append(";");
                    fw.append(Long.toString(items.get(i).values.get(0))).append(";");
                    Device d = activity.getEosNetwork().getSelection().findDevice(Long.parseLong(ids.get(i)));
                    if(d == null){
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long sinceStartupTime = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if(sinceStartupTime == Long.MAX_VALUE){
                            fw.append("Unknown. Please readout using app.");
                        }else{
                            fw.append(Long.toString(sinceStartupTime));
                        }
                    }
                    fw.append(";;");

                    for (int j = 0; j < ids2.size(); j++){
                        fw.append(Long.toString(items2.get(j).values.get(i))).append("%").append(";");
                    }
                    fw.append(newline);
                }
            }
            /** LIGHT LEVEL TOTAL */
            else if(selectedGraph == 4){
                String filename = "Light level total-";
                filename += fileDateFormat.format(c.getTime());
                filename += ".csv";
                exportTxt = new File(basedir, filename);
                fw = new FileWriter(exportTxt);

                //Header
                fw.append("Light level (Total uptime)").append(newline);
                fw.append("Time of readout: ").append(";").append(normalDateFormat.format(c.getTime())).append(newline).append(newline);

                //Header columns
                fw.append("Device id").append(";");
                fw.append("Average light total").append(";");
                fw.append("Total uptime (min)").append(";;");

                for(int i = 0; i < ids2.size(); i++){
                    fw.append("\"=\"\"").append(ids2.get(i)).append("\"\"\"").append(";");
                }
                fw.append(newline);

                for (int i = 0; i < ids.size(); i++){
                    fw.append(ids.get(i)).append(";");
                    fw.append(Long.toString(items.get(i).values.get(0))).append(";");
                    Device d = activity.getEosNetwork().getSelection().findDevice(Long.parseLong(ids.get(i)));
                    if(d == null){
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long totalUpTime = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if(totalUpTime == Long.MAX_VALUE){
                            fw.append("Unknown. Please readout using app.");
                        }else{
                            fw.append(Long.toString(totalUpTime));
                        }
                    }
                    fw.append(";;");

                    for (int j = 0; j < ids2.size(); j++){
                        fw.append(Long.toString(items2.get(j).values.get(i))).append("%").append(";");
                    }
                    fw.append(newline);
                }
            }

            /** LIGHT LEVEL SINCE STARTUP */
            else if(selectedGraph == 5){
                String filename = "Light level startup-";
                filename += fileDateFormat.format(c.getTime());
                filename += ".csv";
                exportTxt = new File(basedir, filename);
                fw = new FileWriter(exportTxt);

                //Header
                fw.append("Light level (Since last startup)").append(newline);
                fw.append("Time of readout: ").append(";").append(normalDateFormat.format(c.getTime())).append(newline).append(newline);

                //Header columns
                fw.append("Device id").append(";");
                fw.append("Average light total").append(";");
                fw.append("Time since last startup (min)").append(";;");

                for(int i = 0; i < ids2.size(); i++){
                    fw.append("\"=\"\"").append(ids2.get(i)).append("\"\"\"").append(";");
                }
                fw.append(newline);

                for (int i = 0; i < ids.size(); i++){
                    fw.append(ids.get(i)).append(";");
                    fw.append(Long.toString(items.get(i).values.get(0))).append(";");
                    Device d = activity.getEosNetwork().getSelection().findDevice(Long.parseLong(ids.get(i)));
                    if(d == null){
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long sinceStartupTime = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if(sinceStartupTime == Long.MAX_VALUE){
                            fw.append("Unknown. Please readout using app.");
                        }else{
                            fw.append(Long.toString(sinceStartupTime));
                        }
                    }
                    fw.append(";;");

                    for (int j = 0; j < ids2.size(); j++){
                        fw.append(Long.toString(items2.get(j).values.get(i))).append("%").append(";");
                    }
                    fw.append(newline);
                }
            }

            /** TEMPERATURE TOTAL */
            else if(selectedGraph == 6){
                String filename = "Temperature total-";
                filename += fileDateFormat.format(c.getTime());
                filename += ".csv";
                exportTxt = new File(basedir, filename);
                fw = new FileWriter(exportTxt);

                //Header
                fw.append("Temperature (Total uptime)").append(newline);
                fw.append("Time of readout: ").append(";").append(normalDateFormat.format(c.getTime())).append(newline).append(newline);

                //Header columns
                fw.append("Device id").append(";");
                fw.append("Average temperature total (Celcius)").append(";");
                fw.append("Total uptime (min)").append(";;");

                for(int i = 0; i < ids2.size(); i++){
                    fw.append("\"=\"\"").append(ids2.get(i)).append("\"\"\"").append(";");
                }
                fw.append(newline);

                for (int i = 0; i < ids.size(); i++){
                    fw.append(ids.get(i)).append(";");
                    fw.append(Long.toString(items.get(i).values.get(0))).append(";");
                    Device d = activity.getEosNetwork().getSelection().findDevice(Long.parseLong(ids.get(i)));
                    if(d == null){
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long totalUpTime = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if(totalUpTime == Long.MAX_VALUE){
                            fw.append("Unknown. Please readout using app.");
                        }else{
                            fw.append(Long.toString(totalUpTime));
                        }
                    }
                    fw.append(";;");

                    for (int j = 0; j < ids2.size(); j++){
                        fw.append(Long.toString(items2.get(j).values.get(i))).append("%").append(";");
                    }
                    fw.append(newline);
                }
            }

            /** TEMPERATURE SINCE STARTUP */
            else if(selectedGraph == 7){
                String filename = "Temperature startup-";
                filename += fileDateFormat.format(c.getTime());
                filename += ".csv";
                exportTxt = new File(basedir, filename);
                fw = new FileWriter(exportTxt);

                //Header
                fw.append("Temperature (Since last startup)").append(newline);
                fw.append("Time of readout: ").append(";").append(normalDateFormat.format(c.getTime())).append(newline).append(newline);

                //Header columns
                fw.append("Device id").append(";");
                fw.append("Average temperature since startup (Celcius)").append(";");
                fw.append("Time since last startup (min)").append(";;");

                for(int i = 0; i < ids2.size(); i++){
                    fw.append("\"=\"\"").append(ids2.get(i)).append("\"\"\"").append(";");
                }
                fw.append(newline);

                for (int i = 0; i < ids.size(); i++){
                    fw.append(ids.get(i)).append(";");
                    fw.append(Long.toString(items.get(i).values.get(0))).append(";");
                    Device d = activity.getEosNetwork().getSelection().findDevice(Long.parseLong(ids.get(i)));
                    if(d == null){
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long sinceStartupTime = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if(sinceStartupTime == Long.MAX_VALUE){
                            fw.append("Unknown. Please readout using app.");
                        }else{
                            fw.append(Long.toString(sinceStartupTime));
                        }
                    }
                    fw.append(";;");

                    for (int j = 0; j < ids2.size(); j++){
                        fw.append(Long.toString(items2.get(j).values.get(i))).append("%").append(";");
                    }
                    fw.append(newline);
                }
            }

            /** PIR TOTAL */
            else if(selectedGraph == 8){
                String filename = "PIR detections total-";
                filename += fileDateFormat.format(c.getTime());
                filename += ".csv";
                exportTxt = new File(basedir, filename);
                fw = new FileWriter(exportTxt);

                //Header
                fw.append("PIR detections (Total uptime)").append(newline);
                fw.append("Time of readout: ").append(";").append(normalDateFormat.format(c.getTime())).append(newline).append(newline);

                //Header columns
                fw.append("Device id").append(";");
                fw.append("PIR detections total (x)").append(";");
                fw.append("Total uptime (min)").append(newline);

                for (int i = 0; i < ids.size(); i++){
                    fw.append(ids.get(i)).append(";");
                    fw.append(Long.toString(items.get(i).values.get(0))).append(";");
                    Device d = activity.getEosNetwork().getSelection().findDevice(Long.parseLong(ids.get(i)));
                    if(d == null){
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long totalUptime = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if(totalUptime == Long.MAX_VALUE){
                            fw.append("Unknown. Please readout using app.");
                        }else{
                            fw.append(Long.toString(totalUptime));
                        }
                    }
                    fw.append(newline);
                }
            }

            /** PIR SINCE STARTUP */
            else if(selectedGraph == 9){
                String filename = "PIR detections startup-";
                filename += fileDateFormat.format(c.getTime());
                filename += ".csv";
                exportTxt = new File(basedir, filename);
                fw = new FileWriter(exportTxt);

                //Header
                fw.append("PIR detections (Since last startup)").append(newline);
                fw.append("Time of readout: ").append(";").append(normalDateFormat.format(c.getTime())).append(newline).append(newline);

                //Header columns
                fw.append("Device id").append(";");
                fw.append("PIR detections since last startup (x)").append(";");
                fw.append("Time since last startup (min)").append(newline);

                for (int i = 0; i < ids.size(); i++){
                    fw.append(ids.get(i)).append(";");
                    fw.append(Long.toString(items.get(i).values.get(0))).append(";");
                    Device d = activity.getEosNetwork().getSelection().findDevice(Long.parseLong(ids.get(i)));
                    if(d == null){
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long startupTime = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if(startupTime == Long.MAX_VALUE){
                            fw.append("Unknown. Please readout using app.");
                        }else{
                            fw.append(Long.toString(startupTime));
                        }
                    }
                    fw.append(newline);
                }
            }
            else{
                fw=null;
                exportTxt=null;
            }

            // Guards the close because the unmatched-format branch leaves the writer null.
            if(fw != null){
                fw.flush();
                fw.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }


        return exportTxt;
    }

    /**
     * Shared pattern of every refresh method below: for each selected device, set the info value,
     * label and text from one statistic, notify the network once, then collapse the slider panel.
     * This one estimates energy over total uptime from the average output percentage and the
     * maximum output power.
     */
    private void refreshKwhTotal() {
        for (final Device d : activity.getEosNetwork().getSelection().getDevices()) {
            long avgTotalOutPerc = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            long uptimeMinutes = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
            long maxOutW = d.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);

            String val = null;
            // If any of the three inputs is unread, the device shows "N/A". The label is still
            // set, so the display names the statistic that is missing.
            if (avgTotalOutPerc == Long.MAX_VALUE || uptimeMinutes == Long.MAX_VALUE || maxOutW == Long.MAX_VALUE) {
                val = "N/A";
                d.setInfoValue(val);
                d.setInfoLabel("kWh (Total):");
                val = "N/A";
            } else {
                // Integer arithmetic truncates before the kWh step. For example, max 101 W at 33
                // %: 99 × 33 = 3267, / 100 = 32, + 2 = 34 W. Over 600 minutes that is 34 × 10 /
                // 1000 = 0.34, shown as "0.3".
                long outputWatts = maxOutW - 2;
                outputWatts = (outputWatts * avgTotalOutPerc / 100) + 2;
                double kWh = outputWatts * ((double) uptimeMinutes / 60.0) / 1000.0;
                // The info value holds the bare number and the info text holds it with a unit. The
                // unread branch puts "N/A" in both.
                d.setInfoValue(String.format("%.1f", kWh));
                d.setInfoLabel("kWh (Total):");
                val = String.format("%.1f", kWh) + " kWh";
            }
            d.setInfoText(val);
        }

        // Called after the loop, so observers are notified once with every device already updated.
        activity.getEosNetwork().notifyDevicesChanged();

        // Only a SliderFragment in the content frame is collapsed, so the list beneath is
        // revealed. Any other fragment there is left untouched.
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(f instanceof SliderFragment){
            SliderFragment sF = (SliderFragment) f;
            sF.collapsePanel();
        }
    }

    /**
     * Same computation and integer truncation as refreshKwhTotal, but it uses the since-startup
     * average output and minutes since startup, with labels marked "Since startup".
     */
    private void refreshKwhSinceStartup() {
        for (final Device d : activity.getEosNetwork().getSelection().getDevices()) {
            long avgTotalOutPerc = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            long maxOutW = d.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            long uptimeMinutes = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

            String val = null;
            if (avgTotalOutPerc == Long.MAX_VALUE || uptimeMinutes == Long.MAX_VALUE || maxOutW == Long.MAX_VALUE) {
                val = "N/A";
                d.setInfoValue(val);
                d.setInfoLabel("kWh (Since startup):");
                val = "N/A";
            } else {
                long outputWatts = maxOutW - 2;
                outputWatts = (outputWatts * avgTotalOutPerc / 100) + 2;
                double kWh = outputWatts * ((double) uptimeMinutes / 60.0) / 1000.0;
                d.setInfoValue(String.format("%.1f", kWh));
                d.setInfoLabel("kWh (Since startup):");
                val = String.format("%.1f", kWh) + " kWh";
            }
            d.setInfoText(val);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(f instanceof SliderFragment){
            SliderFragment sF = (SliderFragment) f;
            sF.collapsePanel();
        }

    }

    /**
     * Copies the average output percentage over total uptime into each device's info fields. The
     * text gets a "%" suffix and the value stays a bare number.
     */
    private void refreshOutputPercTotal() {
        for (final Device d : activity.getEosNetwork().getSelection().getDevices()) {
            long avgTotalOutPerc = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            String val = null;
            if (avgTotalOutPerc == Long.MAX_VALUE) {
                val = "N/A";

                d.setInfoValue(val);
                d.setInfoLabel("Output % (Total):");
                val = "N/A";
            } else {
                d.setInfoValue(Long.toString(avgTotalOutPerc));
                d.setInfoLabel("Output % (Total):");
                val = Long.toString(avgTotalOutPerc) + "%";
            }
            d.setInfoText(val);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(f instanceof SliderFragment){
            SliderFragment sF = (SliderFragment) f;
            sF.collapsePanel();
        }
    }

    /**
     * Same as refreshOutputPercTotal, but from the since-startup average percentage.
     */
    private void refreshOutputPercSinceStartup() {
        for (final Device d : activity.getEosNetwork().getSelection().getDevices()) {
            long avgTotalOutPerc = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

            String val = null;
            if (avgTotalOutPerc == Long.MAX_VALUE) {
                val = "N/A";

                d.setInfoValue(val);
                d.setInfoLabel("Output % (Since startup):");
                val = "N/A";
            } else {
                d.setInfoValue(Long.toString(avgTotalOutPerc));
                d.setInfoLabel("Output % (Since startup):");
                val = Long.toString(avgTotalOutPerc) + "%";
            }
            d.setInfoText(val);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(f instanceof SliderFragment){
            SliderFragment sF = (SliderFragment) f;
            sF.collapsePanel();
        }
    }

    /**
     * Converts the raw average temperature with ValueConverter.rawToPercent before display, the
     * same conversion getView applies to the temperature chart, so the list text and the chart
     * bars agree.
     */
    private void refreshTempTotal() {
        for (final Device d : activity.getEosNetwork().getSelection().getDevices()) {
            long avgTotalTemp = d.getValue(StatKey.STAT_AVERAGE_LCTEMP_ADC_TOTAL);

            String val = null;
            if (avgTotalTemp == Long.MAX_VALUE) {
                val = "N/A";

                d.setInfoValue(val);
                d.setInfoLabel("Temperature (Total):");
                val = "N/A";
            } else {
                avgTotalTemp = ValueConverter.rawToPercent(avgTotalTemp);
                d.setInfoValue(Long.toString(avgTotalTemp));
                d.setInfoLabel("Temperature (Total):");
                val = Long.toString(avgTotalTemp) + " (Celcius)";
            }
            d.setInfoText(val);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(f instanceof SliderFragment){
            SliderFragment sF = (SliderFragment) f;
            sF.collapsePanel();
        }
    }

    /**
     * Since-startup counterpart of refreshTempTotal, with the same conversion and "N/A" handling.
     */
    private void refreshTempSinceStartup() {
        for (final Device d : activity.getEosNetwork().getSelection().getDevices()) {
            long avgTotalTemp = d.getValue(StatKey.STAT_AVERAGE_LCTEMP_ADC_SINCE_STARTUP);

            String val = null;
            if (avgTotalTemp == Long.MAX_VALUE) {
                val = "N/A";
                d.setInfoValue(val);
                d.setInfoLabel("Temperature (Since startup):");
                val = "N/A";
            } else {
                avgTotalTemp = ValueConverter.rawToPercent(avgTotalTemp);
                d.setInfoValue(Long.toString(avgTotalTemp));
                d.setInfoLabel("Temperature (Since startup):");
                val = Long.toString(avgTotalTemp) + " (Celcius)";
            }
            d.setInfoText(val);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(f instanceof SliderFragment){
            SliderFragment sF = (SliderFragment) f;
            sF.collapsePanel();
        }
    }

    /**
     * Shows the total PIR detection count per device. The text gets an "x" suffix, for example
     * "12x".
     */
    private void refreshPirTotal() {
        for (final Device d : activity.getEosNetwork().getSelection().getDevices()) {
            long key = d.getValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

            String val = null;
            if (key == Long.MAX_VALUE) {
                val = "N/A";
                d.setInfoValue(val);
                d.setInfoLabel("PIR detections (Total):");
                val = "N/A";
            } else {
                d.setInfoValue(Long.toString(key));
                d.setInfoLabel("PIR detections (Total):");
                val = Long.toString(key) + "x";
            }
            d.setInfoText(val);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(f instanceof SliderFragment){
            SliderFragment sF = (SliderFragment) f;
            sF.collapsePanel();
        }
    }

    /**
     * Since-startup counterpart of refreshPirTotal.
     */
    private void refreshPirSinceStartup() {
        for (final Device d : activity.getEosNetwork().getSelection().getDevices()) {
            long key = d.getValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

            String val = null;
            if (key == Long.MAX_VALUE) {
                val = "N/A";
                d.setInfoValue(val);
                d.setInfoLabel("PIR detections (Since startup):");
                val = "N/A";
            } else {
                d.setInfoValue(Long.toString(key));
                d.setInfoLabel("PIR detections (Since startup):");
                val = Long.toString(key) + "x";
            }
            d.setInfoText(val);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if(f instanceof SliderFragment){
            SliderFragment sF = (SliderFragment) f;
            sF.collapsePanel();
        }
    }

    /**
     * Header rows here are ordinary positions typed HEADER_ITEM, so the base class is told there
     * are no separate header entries.
     */
    @Override
    public int getHeaderCount() {
        return 0;
    }

    /**
     * Observers get only the first two positions, the Overview header and the overview row, so
     * their list never binds the graph row. Every other level gets all four rows.
     */
    @Override
    public int getCount() {
        if(activity.getUserInfo().level == UserLevel.OBSERVER){
            return 2;
        }
        return rowSlots.length;
    }

    /**
     * Rows have no backing model objects, so the position itself serves as the item and as its id.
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
    public boolean areAllItemsEnabled() {
        return true;
    }

    /**
     * Every row, including the header rows, reports itself enabled.
     */
    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Each position is its own view type, so the ListView only hands a recycled view back to the
     * same position. getView depends on this: header text is set only on inflation, and the
     * overview and graph branches assume convertView already has their layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Must exceed the largest type getItemViewType returns. With positions 0 to 3, four types fit
     * exactly.
     */
    @Override
    public int getViewTypeCount() {
        return rowSlots.length;
    }

    /**
     * No-op hook. Rows recompute everything from device values on each bind instead.
     */
    @Override
    public void onDataChanged() {
    }

    /**
     * No-op. getView calls it whenever the selection list changes, so that check currently has no
     * effect.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Header rows are ordinary positions, so this only answers the base class's query.
     */
    @Override
    public boolean isHeaderSelectable() {
        return false;
    }

    /**
     * Records the current selection, then builds or rebinds the row for its type. Because view
     * types equal positions, a non-null convertView already has the right layout and only needs
     * its content and listeners refreshed.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;

        ArrayList<Device> deviceList = activity.getEosNetwork().getSelection().getDevices();
        // ArrayList.equals compares element by element, so a new list holding the same devices in
        // the same order does not count as a change. The field is replaced afterwards either way.
        if(devices == null || !devices.equals(deviceList)){
            onRefresh();
        }
        devices = deviceList;

        ItemType type = itemTypes[position];
        switch (type) {
            case HEADER_ITEM:
                // Text is set only when the header is inflated. A recycled header view always
                // comes back to the same position, so its text is still correct.
                if (convertView == null) {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    view = inflater.inflate(R.layout.listview_header, parent, false);

                    TextView header = (TextView) view.findViewById(R.id.lv_item_header);
                    String text = "";
                    // Any other position would get an empty header. With the current itemTypes
                    // only positions 0 and 2 are headers.
                    if(position == 2) {
                        text = "Graphs";
                    }else if(position == 0) {
                        text = "Overview";
                    }
                    header.setText(text);
                }
                break;
            // Everything below runs on every bind, not just on inflation, so the figures, the
            // compare value and the button listeners all follow the latest device data.
            case OVERVIEW_ITEM:{
                if (convertView == null) {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    view = inflater.inflate(R.layout.listview_item_stats, parent, false);
                }
                final RelativeLayout iLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
                // Tapping anywhere on the overview row pushes the per-device kWh total into each
                // device's info fields, whatever graph is selected.
                iLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshKwhTotal();
                    }
                });

                // The comparison wattage is read from the text field on each bind. Empty or
                // non-numeric text resets the field to 400 and shows a toast. For example, "abc"
                // makes the figures below use 400 W.
                final EditText editC = (EditText)view.findViewById(R.id.stat_kwh_compare_edit);
                int compareTo;
                try{
                    compareTo = Integer.parseInt(editC.getText().toString());
                } catch (NumberFormatException e) {
                    editC.setText("400");
                    compareTo = 400;
                    e.printStackTrace();
                    Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
                }

                ImageView wattImage = (ImageView) view.findViewById(R.id.stat_watt_image);
                ImageView uptimeImage = (ImageView) view.findViewById(R.id.stat_uptime_image);
                ImageView reductionImage = (ImageView) view.findViewById(R.id.stat_kwh_reduction_image);
                ImageView co2Image = (ImageView) view.findViewById(R.id.stat_c02_reduction_image);
                ImageView moneyImage = (ImageView) view.findViewById(R.id.stat_money_reduction_image);
                // Both export buttons are forced visible, and their listeners are replaced below
                // depending on whether every device had complete data.
                final ImageView exportImage = (ImageView) view.findViewById(R.id.graph_export_disk);
                exportImage.setVisibility(View.VISIBLE);
                final ImageView emailImage = (ImageView) view.findViewById(R.id.graph_export_email);
                emailImage.setVisibility(View.VISIBLE);

                wattImage.setImageResource(R.drawable.total_kwh);
                uptimeImage.setImageResource(R.drawable.total_uptime);
                reductionImage.setImageResource(R.drawable.kwh_reduction);
                co2Image.setImageResource(R.drawable.co2_reduction);
                moneyImage.setImageResource(R.drawable.money_reduction);

                TextView wattVal = (TextView) view.findViewById(R.id.stat_watt_value);
                TextView uptimeVal = (TextView) view.findViewById(R.id.stat_uptime_value);
                TextView kwhVal = (TextView) view.findViewById(R.id.stat_kwh_value);
                TextView reductionVal = (TextView) view.findViewById(R.id.stat_kwh_reduction_value);
                TextView co2Val = (TextView) view.findViewById(R.id.stat_c02_reduction_value);
                TextView moneyVal = (TextView) view.findViewById(R.id.stat_money_reduction_value);

                // combinedKwh is the estimated energy used and combinedUptimeH the summed hours.
                // combinedUptimeMax is the energy at each device's maximum power for its uptime,
                // and comparUptimeMax the energy at the compareTo wattage for the same hours. The
                // two "max" totals are the baselines for the savings.
                double combinedKwh = 0;
                double combinedUptimeH = 0;
                double combinedUptimeMax = 0;
                double comparUptimeMax = 0;

                //Check if we can calculate this, Important!
                boolean calculate = true;
                // Stops at the first device with an unread statistic. The partial sums are then
                // discarded, because calculate is false and every figure shows "N/A".
                for (Device d : activity.getEosNetwork().getSelection().getDevices()) {
                    long avgUsage = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                    long uptime = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                    long maxPower = d.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);

                    if (avgUsage == Long.MAX_VALUE || uptime == Long.MAX_VALUE || maxPower == Long.MAX_VALUE) {
                        //Not valid data, stop calculating
                        calculate = false;
                        break;
                    } else {
                        // Same wattage estimate as refreshKwhTotal, but kWh is computed in double.
                        // For example, 52 W over 600 minutes gives 52 / 1000 × 600 / 60 = 0.52
                        // kWh.
                        long outputWatts = maxPower - 2;
                        outputWatts = (outputWatts * avgUsage / 100) + 2;
                        combinedUptimeH += ((double) uptime / 60.0);
                        double kWh = outputWatts / 1000.0 * (double) uptime / 60.0;
                        combinedKwh += kWh;
                        // With a 102 W maximum and 600 minutes, the maximum baseline gains 0.102 ×
                        // 10 = 1.02 kWh. With compareTo 400, the comparison baseline gains 0.4 ×
                        // 10 = 4.0 kWh.
                        combinedUptimeMax += (double) maxPower / 1000.0 * ((double) uptime / 60.0);
                        comparUptimeMax += (double) compareTo / 1000.0 * ((double) uptime / 60.0);
                    }
                }

                // Effectively final copies so the anonymous click listeners below can capture the
                // values of this bind.
                final double finalCombinedKwh = combinedKwh;
                final double finalCombinedUptimeH = combinedUptimeH;
                final int finalCompareTo = compareTo;
                final double finalComparUptimeMax = comparUptimeMax;

                if (calculate) {
                    //Writing the actual values!
                    double combinedAvgConsumption = (combinedKwh / combinedUptimeH * 1000.0);
                    wattVal.setText(String.format("%.1f", combinedAvgConsumption) + " W");
                    uptimeVal.setText(String.format("%.1f", (combinedUptimeH)) + " h");
                    kwhVal.setText("=  " + String.format("%.1f", (combinedKwh)) + " kWh");
                    // Savings against the maximum baseline: 1.02 − 0.52 = 0.50 kWh, and 0.50 /
                    // 1.02 × 100 = 49.0, truncated to 49. The zero check keeps the percentage at 0
                    // when every uptime is zero.
                    double cmpSavedCombinedKwh = combinedUptimeMax - combinedKwh;
                    long cmpSavedCombinePercCost = 0;
                    if(combinedUptimeMax != 0) {
                        cmpSavedCombinePercCost = (long)(cmpSavedCombinedKwh / combinedUptimeMax * 100.0);
                    }
                    // Savings against the comparison baseline: 4.0 − 0.52 = 3.48 kWh, and 3.48 /
                    // 4.0 × 100 = 87. This goes negative when actual consumption exceeds the
                    // comparison energy.
                    double cmpSavedCombinedKwhComp = finalComparUptimeMax - combinedKwh;
                    long cmpSavedCombinedPercComp = 0;
                    if(finalComparUptimeMax != 0) {
                        cmpSavedCombinedPercComp = (long)(cmpSavedCombinedKwhComp / finalComparUptimeMax * 100.0);
                    }

                    // Only the comparison percentage is shown on screen, clamped to the range 0 to
                    // 100. The exports receive the unclamped value.
                    String reductionResult = Long.toString(cmpSavedCombinedPercComp) + " %";
                    if(cmpSavedCombinedPercComp < 0){
                        reductionResult = "0 %";
                    } else if(cmpSavedCombinedPercComp > 100){
                        reductionResult = "100 %";
                    }
                    reductionVal.setText(reductionResult);

                    // Both results are based on the comparison savings and truncated. 3.48 kWh
                    // gives "2 kg" and "€ 0". Negative savings show zero, and savings above
                    // 10,000,000 kWh show the "A lot of" texts instead of a number.
                    String co2Result = Long.toString((long)(cmpSavedCombinedKwhComp * 0.689551)) + " kg";
                    String moneyResult = "€ " + Long.toString((long)(cmpSavedCombinedKwhComp * 0.12));
                    if(cmpSavedCombinedKwhComp < 0){
                        co2Result = "0 kg";
                        moneyResult = "€ 0";
                    } else if(cmpSavedCombinedKwhComp > (10000.0 * 1000.0)){
                        co2Result = " A lot of kg";
                        moneyResult = "A lot of €";
                    }
                    co2Val.setText(co2Result);
                    moneyVal.setText(moneyResult);

                    //SET EXPORT BUTTONS
                    final long finalCmpSavedCombinePercCost = cmpSavedCombinePercCost;
                    final double finalCmpSavedCombinedKwh = cmpSavedCombinedKwh;
                    final long finalCmpSavedCombinedPercComp = cmpSavedCombinedPercComp;
                    final double finalCmpSavedCombinedKwhComp = cmpSavedCombinedKwhComp;
                    exportImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Writes both the maximum-based and the comparison-based savings to
                            // the file, unlike the screen, which shows only the comparison
                            // figures.
                            File f = exportOverviewCsv(finalCombinedKwh,
                                    finalCombinedUptimeH,
                                    finalCmpSavedCombinePercCost,
                                    finalCmpSavedCombinedKwh,
                                    finalCompareTo,
                                    finalCmpSavedCombinedPercComp,
                                    finalCmpSavedCombinedKwhComp);

                            String toastText = "Error. Could not create file";
                            if(f != null){
                                // The toast names the readouts path prefix, not the generated file
                                // name.
                                toastText = "Graph details written to " + activity.getStorage().readoutsPathPrefix;
                            }

                            Toast.makeText(activity, toastText, Toast.LENGTH_SHORT).show();
                        }
                    });

                    emailImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            File f = exportOverviewCsv(finalCombinedKwh,
                                    finalCombinedUptimeH,
                                    finalCmpSavedCombinePercCost,
                                    finalCmpSavedCombinedKwh,
                                    finalCompareTo,
                                    finalCmpSavedCombinedPercComp,
                                    finalCmpSavedCombinedKwhComp);

                            if(f != null){
                                // ACTION_SEND with the message/rfc822 type, so the chooser offers
                                // mail-capable apps. The CSV is attached as a content URI from
                                // StoragePaths, and the read-URI grant lets the chosen app open
                                // it.
                                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                                emailIntent.setType("message/rfc822");
                                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                                emailIntent.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, f));
                                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    // The chooser is wrapped so that having no matching app
                                    // produces a toast instead of an uncaught
                                    // ActivityNotFoundException.
                                    activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                } else {
                    // Incomplete data: every figure reads "N/A", and both buttons only ask the
                    // user to fetch data first, so no file can be written from partial sums.
                    wattVal.setText("N/A");
                    uptimeVal.setText("N/A");
                    kwhVal.setText("N/A");

                    reductionVal.setText("N/A");
                    co2Val.setText("N/A");
                    moneyVal.setText("N/A");

                    exportImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    emailImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
            break;
            // Builds the graph row for the current selectedGraph: one per-device chart in
            // itemGraph2 and, for the output and temperature graphs, a time-distribution chart in
            // itemGraph. The lists built here are also handed to the export listeners.
            case GRAPH_ITEM:{
                if (convertView == null) {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    view = inflater.inflate(R.layout.listview_item_graph, parent, false);
                }
                final LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
                // The tap runs the refresh method matching the spinner index, in spinner order: 0
                // and 1 kWh, 2 and 3 output %, 4 and 5 temperature, 6 and 7 PIR. selectedGraph
                // equals at most one of these values, so at most one refresh runs.
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(selectedGraph == 0){
                            refreshKwhTotal();
                        }

                        if(selectedGraph == 1){
                            refreshKwhSinceStartup();
                        }

                        if(selectedGraph == 2){
                            refreshOutputPercTotal();
                        }

                        if(selectedGraph == 3){
                            refreshOutputPercSinceStartup();
                        }

                        if(selectedGraph == 4){
                            refreshTempTotal();
                        }

                        if(selectedGraph == 5){
                            refreshTempSinceStartup();
                        }

                        if(selectedGraph == 6){
                            refreshPirTotal();
                        }

                        if(selectedGraph == 7){
                            refreshPirSinceStartup();
                        }
                    }
                });

                // Both chart containers are emptied on every bind. Graphs without a distribution
                // chart fill only itemGraph2, so itemGraph stays empty for them.
                RelativeLayout itemGraph = (RelativeLayout)view.findViewById(R.id.item_graph_layout);
                itemGraph.removeAllViews();
                RelativeLayout itemGraph2 = (RelativeLayout)view.findViewById(R.id.item_graph2_layout);
                itemGraph2.removeAllViews();
                final ImageView exportImage = (ImageView) view.findViewById(R.id.graph_export_disk);
                exportImage.setVisibility(View.VISIBLE);
                final ImageView emailImage = (ImageView) view.findViewById(R.id.graph_export_email);
                emailImage.setVisibility(View.VISIBLE);

                Spinner graphSpinner = (Spinner)view.findViewById(R.id.graph_spinner);
                // The order of these entries defines what selectedGraph means everywhere in this
                // adapter, including loadStatistics and the export code mapping.
                String[] spinnerItems = new String[]{"kWh (Total)", "kWh (Startup)", "Output % (Total)",
                                                     "Output % (Startup)", "Temperature  (Total)",
                                                     "Temperature  (Startup)", "PIR Detections  (Total)",
                                                     "PIR Detections  (Startup)"};
                // A fresh adapter each bind starts at position 0, which is why a non-zero
                // selection has to be restored on the next line.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_layout, spinnerItems);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                graphSpinner.setAdapter(dataAdapter);
                // Selection 0 needs no call because a fresh adapter already starts there.
                if(selectedGraph != 0)graphSpinner.setSelection(selectedGraph);
                // The Spinner reports its selection to this listener after binding too, not only
                // when the user picks an item.
                graphSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // That initial callback reports the index already stored. Without this
                        // guard every bind would call notifyDataSetChanged, which rebinds the row
                        // and fires the callback again, without end.
                        if(position != selectedGraph){
                            selectedGraph = position;
                            // Rebinding rebuilds the charts for the new index from values the
                            // devices already hold. No data is fetched here; loadStatistics does
                            // that.
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                //Add graph here
                int[] colors = activity.getResources().getIntArray(R.array.colorsForItems);
                // ids and items hold one label and one single-value series per device. ids2 and
                // items2 hold the bucket labels and one series per bucket. The PIR and kWh graphs
                // leave ids2 and items2 empty.
                ArrayList<String> ids = new ArrayList<>();
                ArrayList<ColumnChartFactory.ChartSeries> items = new ArrayList<>();
                ArrayList<String> ids2 = new ArrayList<>();
                ArrayList<ColumnChartFactory.ChartSeries> items2 = new ArrayList<>();
                ColumnChartFactory.ChartInput input;
                ColumnChartFactory.ChartInput input2;
                int c = 0;
                // Set when any device lacks a statistic the chart needs. It switches both export
                // buttons to the "get data first" toast.
                boolean anyInvalids = false;
                //KWH Total
                if(selectedGraph == 0) {
                    for (Device d : activity.getEosNetwork().getSelection().getDevices()) {
                        long usage = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                        long outputWatt = d.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);
                        long uptime = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        long kWhVal;
                        boolean isInvalid = false;

                        if (usage == Long.MAX_VALUE
                                || outputWatt == Long.MAX_VALUE
                                || uptime == Long.MAX_VALUE) {
                            isInvalid = true;
                            kWhVal = 0;
                        } else {
                            outputWatt = outputWatt - 2;
                            kWhVal = (long) ((usage * outputWatt / 100.0 + 2.0) * uptime / 60.0 / 1000.0);
                        }

                        // An invalid device still gets a zero bar and a label, so ids and items
                        // stay aligned with the selection order that exportGraphCsv indexes.
                        if (isInvalid) {
                            kWhVal = 0;
                            anyInvalids = true;
                        }

                        ColumnChartFactory.ChartSeries serie = new ColumnChartFactory.ChartSeries();
                        serie.colors.add(colors[c]);
                        serie.values.add(kWhVal);
                        ids.add(Long.toString(d.getId()));
                        items.add(serie);

                        // Wraps the color index back to the first color once the array is used up.
                        c += 1;
                        if (c >= colors.length) c = 0;
                    }

                    // The labels and series lists are handed over as they are, so the chart and
                    // the later export read the same list objects.
                    input = new ColumnChartFactory.ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "Power Consumption (KwH)";
                    input.labels = ids;
                    input.series = items;

                    ColumnChartView chartView = ColumnChartFactory.createColumnChart(activity, input);
                    itemGraph2.removeAllViews();
                    itemGraph2.addView(chartView);
                }

                /** KWH STARTUP */
                if(selectedGraph == 1) {
                    for (Device d : activity.getEosNetwork().getSelection().getDevices()) {
                        long usage = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        long outputWatt = d.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);
                        long uptime = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        long kWhVal;
                        boolean isInvalid = false;

                        if (usage == Long.MAX_VALUE
                                || outputWatt == Long.MAX_VALUE
                                || uptime == Long.MAX_VALUE) {
                            isInvalid = true;
                            kWhVal = 0;
                        } else {
                            outputWatt = outputWatt - 2;
                            kWhVal = (long) ((usage * outputWatt / 100.0 + 2.0) * uptime / 60.0 / 1000.0);
                        }

                        if (isInvalid) {
                            kWhVal = 0;
                            anyInvalids = true;
                        }

                        ColumnChartFactory.ChartSeries serie = new ColumnChartFactory.ChartSeries();
                        serie.colors.add(colors[c]);
                        serie.values.add(kWhVal);
                        ids.add(Long.toString(d.getId()));
                        items.add(serie);

                        c += 1;
                        if (c >= colors.length) c = 0;
                    }

                    input = new ColumnChartFactory.ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "Power Consumption (KwH)";
                    input.labels = ids;
                    input.series = items;

                    ColumnChartView chartView = ColumnChartFactory.createColumnChart(activity, input);
                    itemGraph2.removeAllViews();
                    itemGraph2.addView(chartView);
                }

                /** OUTPUT % TOTAL */
                if(selectedGraph == 2) {
                    //Start by creating all the `items` objects
                    for(int i = 0; i < 12; i++){
                        items2.add(new ColumnChartFactory.ChartSeries());
                    }

                    int colorC = 0;
                    for (Device d : activity.getEosNetwork().getSelection().getDevices()) {
                        long timeTotal = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        boolean isInvalid = false;
                        // A zero or unread total time marks the device invalid before any
                        // division. Its buckets then receive zeros instead of dividing by zero.
                        if(timeTotal == Long.MAX_VALUE || timeTotal == 0) {
                            isInvalid = true;
                        }

                        // Bucket index i selects its statistic key. The order must match the ids2
                        // labels added below, which pair with buckets by index.
                        for(int i = 0; i < 12; i++){
                            long timeSpent = 0;
                            if(i == 0) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
                            if(i == 1) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                            if(i == 2) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                            if(i == 3) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                            if(i == 4) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                            if(i == 5) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                            if(i == 6) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                            if(i == 7) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                            if(i == 8) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                            if(i == 9) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                            if(i == 10) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                            if(i == 11) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);

                            long perc = 0;
                            // Once any bucket is unread the flag stays set, so this and every
                            // later bucket of the device gets 0.
                            if(timeSpent == Long.MAX_VALUE || isInvalid){
                                isInvalid = true;
                            }else{
                                // For example, 90 minutes in a bucket out of a 600-minute total
                                // gives 15 %. Truncation means a device's buckets can add up to
                                // slightly less than 100.
                                double percentage = (double)timeSpent / (double)timeTotal;
                                percentage *= 100.0;
                                perc = (long)percentage;
                            }
                            items2.get(i).colors.add(colors[colorC]);
                            items2.get(i).values.add(perc);
                        } //For loop for all percentages

                        if (isInvalid) anyInvalids = true;

                        // The per-device chart shows the average output percentage. An unread
                        // average becomes 0 without setting anyInvalids on its own.
                        ColumnChartFactory.ChartSeries serie = new ColumnChartFactory.ChartSeries();
                        serie.colors.add(colors[colorC]);

                        long usPerc = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                        if(usPerc == Long.MAX_VALUE) usPerc = 0;
                        serie.values.add(usPerc);
                        ids.add(Long.toString(d.getId()));
                        items.add(serie);

                        colorC += 1;
                        if (colorC >= colors.length) colorC = 0;
                    }

                    // input2 drives the per-device chart in itemGraph2, and input drives the
                    // distribution chart in itemGraph.
                    input2 = new ColumnChartFactory.ChartInput();
                    input2.xAxisName = "Selected Devices";
                    input2.yAxisName = "Average Output (%)";
                    input2.labels = ids;
                    input2.series = items;

                    ColumnChartView chartView = ColumnChartFactory.createColumnChart(activity, input2);
                    itemGraph2.removeAllViews();
                    itemGraph2.addView(chartView);


                    input = new ColumnChartFactory.ChartInput();
                    input.xAxisName = "Output (%)";
                    input.yAxisName = "Percentage of Total Time (%)";

                    // Twelve labels, paired with the bucket series by index.
                    ids2.add("0");
                    ids2.add("1-10");
                    ids2.add("10-20");
                    ids2.add("20-30");
                    ids2.add("30-40");
                    ids2.add("40-50");
                    ids2.add("50-60");
                    ids2.add("60-70");
                    ids2.add("70-80");
                    ids2.add("80-90");
                    ids2.add("90-100");
                    ids2.add("100");

                    input.labels = ids2;
                    input.series = items2;

                    ColumnChartView chartView2 = ColumnChartFactory.createColumnChart(activity, input);

                    itemGraph.removeAllViews();
                    itemGraph.addView(chartView2);
                }

                /** OUTPUT % SINCE STARTUP */
                if(selectedGraph == 3){
                    //Start by creating all the `items` objects
                    for(int i = 0; i < 12; i++){
                        items2.add(new ColumnChartFactory.ChartSeries());
                    }

                    int colorC = 0;
                    for (Device d : activity.getEosNetwork().getSelection().getDevices()) {
                        long timeTotal = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        boolean isInvalid = false;
                        if(timeTotal == Long.MAX_VALUE || timeTotal == 0) {
                            isInvalid = true;
                        }

                        for(int i = 0; i < 12; i++){
                            long timeSpent = 0;
                            if(i == 0) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
                            if(i == 1) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
                            if(i == 2) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
                            if(i == 3) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
                            if(i == 4) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
                            if(i == 5) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
                            if(i == 6) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
                            if(i == 7) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
                            if(i == 8) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
                            if(i == 9) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
                            if(i == 10) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
                            if(i == 11) timeSpent = d.getValue(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);

                            long perc = 0;
                            if(timeSpent == Long.MAX_VALUE || isInvalid){
                                isInvalid = true;
                            }else{
                                double percentage = (double)timeSpent / (double)timeTotal;
                                percentage *= 100.0;
                                perc = (long)percentage;
                            }
                            items2.get(i).colors.add(colors[colorC]);
                            items2.get(i).values.add(perc);
                        } //For loop for all percentages

                        if (isInvalid) anyInvalids = true;

                        ColumnChartFactory.ChartSeries serie = new ColumnChartFactory.ChartSeries();
                        serie.colors.add(colors[colorC]);

                        long usPerc = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        if(usPerc == Long.MAX_VALUE){ usPerc = 0;}
                        serie.values.add(usPerc);
                        ids.add(Long.toString(d.getId()));
                        items.add(serie);

                        colorC += 1;
                        if (colorC >= colors.length) colorC = 0;
                    }

                    input2 = new ColumnChartFactory.ChartInput();
                    input2.xAxisName = "Selected Devices";
                    input2.yAxisName = "Average Output (%)";
                    input2.labels = ids;
                    input2.series = items;

                    ColumnChartView chartView = ColumnChartFactory.createColumnChart(activity, input2);
                    itemGraph2.removeAllViews();
                    itemGraph2.addView(chartView);


                    input = new ColumnChartFactory.ChartInput();
                    input.xAxisName = "Output (%)";
                    input.yAxisName = "Percentage of Time Since Startup (%)";

                    ids2.add("0");
                    ids2.add("1-10");
                    ids2.add("10-20");
                    ids2.add("20-30");
                    ids2.add("30-40");
                    ids2.add("40-50");
                    ids2.add("50-60");
                    ids2.add("60-70");
                    ids2.add("70-80");
                    ids2.add("80-90");
                    ids2.add("90-100");
                    ids2.add("100");

                    input.labels = ids2;
                    input.series = items2;

                    ColumnChartView chartView2 = ColumnChartFactory.createColumnChart(activity, input);

                    itemGraph.removeAllViews();
                    itemGraph.addView(chartView2);
                }

                /** TEMPERATURE TOTAL */
                if(selectedGraph == 4) {
                    //Start by creating all the `items` objects
                    for(int i = 0; i < 15; i++){
                        items2.add(new ColumnChartFactory.ChartSeries());
                    }

                    int colorC = 0;
                    for (Device d : activity.getEosNetwork().getSelection().getDevices()) {
                        long timeTotal = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        boolean isInvalid = false;
                        if(timeTotal == Long.MAX_VALUE || timeTotal == 0) {
                            isInvalid = true;
                        }

                        for(int i = 0; i < 15; i++){
                            long timeSpent = 0;
                            if(i == 0) timeSpent = d.getValue(StatKey.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN);
                            if(i == 1) timeSpent = d.getValue(StatKey.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN);
                            if(i == 2) timeSpent = d.getValue(StatKey.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN);
                            if(i == 3) timeSpent = d.getValue(StatKey.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN);
                            if(i == 4) timeSpent = d.getValue(StatKey.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN);
                            if(i == 5) timeSpent = d.getValue(StatKey.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN);
                            if(i == 6) timeSpent = d.getValue(StatKey.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN);
                            if(i == 7) timeSpent = d.getValue(StatKey.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN);
                            if(i == 8) timeSpent = d.getValue(StatKey.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN);
                            if(i == 9) timeSpent = d.getValue(StatKey.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN);
                            if(i == 10) timeSpent = d.getValue(StatKey.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN);
                            if(i == 11) timeSpent = d.getValue(StatKey.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN);
                            if(i == 12) timeSpent = d.getValue(StatKey.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN);
                            if(i == 13) timeSpent = d.getValue(StatKey.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN);
                            if(i == 14) timeSpent = d.getValue(StatKey.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN);

                            long perc = 0;
                            if(timeSpent == Long.MAX_VALUE || isInvalid){
                                isInvalid = true;
                            }else{
                                double percentage = (double)timeSpent / (double)timeTotal;
                                percentage *= 100.0;
                                perc = (long)percentage;
                            }
                            items2.get(i).colors.add(colors[colorC]);
                            items2.get(i).values.add(perc);
                        } //For loop for all percentages

                        if (isInvalid) anyInvalids = true;

                        ColumnChartFactory.ChartSeries serie = new ColumnChartFactory.ChartSeries();
                        serie.colors.add(colors[colorC]);

                        // The raw average goes through the same ValueConverter call as
                        // refreshTempTotal. An unread average becomes 0 and is not converted.
                        long usPerc = d.getValue(StatKey.STAT_AVERAGE_LCTEMP_ADC_TOTAL);
                        if(usPerc == Long.MAX_VALUE){ usPerc = 0;}
                        else{
                            usPerc = ValueConverter.rawToPercent(usPerc);
                        }
                        serie.values.add(usPerc);
                        ids.add(Long.toString(d.getId()));
                        items.add(serie);

                        colorC += 1;
                        if (colorC >= colors.length) colorC = 0;
                    }

                    input2 = new ColumnChartFactory.ChartInput();
                    input2.xAxisName = "Selected Devices";
                    input2.yAxisName = "Average Temperature (Celcius)";
                    input2.labels = ids;
                    input2.series = items;

                    ColumnChartView chartView = ColumnChartFactory.createColumnChart(activity, input2);
                    itemGraph2.removeAllViews();
                    itemGraph2.addView(chartView);


                    input = new ColumnChartFactory.ChartInput();
                    input.xAxisName = "Temperature (Celcius)";
                    input.yAxisName = "Percentage of Total Time (%)";

                    // Fifteen labels, paired by index with the bucket keys read in the loop above.
                    ids2.add("-30-");
                    ids2.add("-30 - -20");
                    ids2.add("-20 - -10");
                    ids2.add("-10 - 0");
                    ids2.add("0 - 10");
                    ids2.add("10 - 20");
                    ids2.add("20 - 30");
                    ids2.add("30 - 40");
                    ids2.add("40 - 50");
                    ids2.add("50 - 60");
                    ids2.add("60 - 70");
                    ids2.add("70 - 80");
                    ids2.add("80 - 90");
                    ids2.add("90 - 100");
                    ids2.add("100+");

                    input.labels = ids2;
                    input.series = items2;

                    ColumnChartView chartView2 = ColumnChartFactory.createColumnChart(activity, input);

                    itemGraph.removeAllViews();
                    itemGraph.addView(chartView2);
                }

                /** TEMPERATURE STARTUP */
                if(selectedGraph == 5){
                    //Start by creating all the `items` objects
                    for(int i = 0; i < 15; i++){
                        items2.add(new ColumnChartFactory.ChartSeries());
                    }

                    int colorC = 0;
                    for (Device d : activity.getEosNetwork().getSelection().getDevices()) {
                        long timeTotal = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        boolean isInvalid = false;
                        if(timeTotal == Long.MAX_VALUE || timeTotal == 0) {
                            isInvalid = true;
                        }

                        for(int i = 0; i < 15; i++){
                            long timeSpent = 0;
                            if(i == 0) timeSpent = d.getValue(StatKey.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN);
                            if(i == 1) timeSpent = d.getValue(StatKey.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN);
                            if(i == 2) timeSpent = d.getValue(StatKey.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN);
                            if(i == 3) timeSpent = d.getValue(StatKey.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN);
                            if(i == 4) timeSpent = d.getValue(StatKey.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN);
                            if(i == 5) timeSpent = d.getValue(StatKey.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN);
                            if(i == 6) timeSpent = d.getValue(StatKey.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN);
                            if(i == 7) timeSpent = d.getValue(StatKey.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN);
                            if(i == 8) timeSpent = d.getValue(StatKey.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN);
                            if(i == 9) timeSpent = d.getValue(StatKey.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN);
                            if(i == 10) timeSpent = d.getValue(StatKey.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN);
                            if(i == 11) timeSpent = d.getValue(StatKey.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN);
                            if(i == 12) timeSpent = d.getValue(StatKey.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN);
                            if(i == 13) timeSpent = d.getValue(StatKey.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN);
                            if(i == 14) timeSpent = d.getValue(StatKey.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN);

                            long perc = 0;
                            if(timeSpent == Long.MAX_VALUE || isInvalid){
                                isInvalid = true;
                            }else{
                                double percentage = (double)timeSpent / (double)timeTotal;
                                percentage *= 100.0;
                                perc = (long)percentage;
                            }
                            items2.get(i).colors.add(colors[colorC]);
                            items2.get(i).values.add(perc);
                        } //For loop for all percentages

                        if (isInvalid) anyInvalids = true;

                        ColumnChartFactory.ChartSeries serie = new ColumnChartFactory.ChartSeries();
                        serie.colors.add(colors[colorC]);

                        long usPerc = d.getValue(StatKey.STAT_AVERAGE_LCTEMP_ADC_SINCE_STARTUP);
                        if(usPerc == Long.MAX_VALUE){ usPerc = 0;}
                        else{
                            usPerc = ValueConverter.rawToPercent(usPerc);
                        }
                        serie.values.add(usPerc);
                        ids.add(Long.toString(d.getId()));
                        items.add(serie);

                        colorC += 1;
                        if (colorC >= colors.length) colorC = 0;
                    }

                    input2 = new ColumnChartFactory.ChartInput();
                    input2.xAxisName = "Selected Devices";
                    input2.yAxisName = "Average Temperature (Celcius)";
                    input2.labels = ids;
                    input2.series = items;

                    ColumnChartView chartView = ColumnChartFactory.createColumnChart(activity, input2);
                    itemGraph2.removeAllViews();
                    itemGraph2.addView(chartView);


                    input = new ColumnChartFactory.ChartInput();
                    input.xAxisName = "Temperature (Celcius)";
                    input.yAxisName = "Percentage of Time Since Startup (%)";

                    ids2.add("-30-");
                    ids2.add("-30 - -20");
                    ids2.add("-20 - -10");
                    ids2.add("-10 - 0");
                    ids2.add("0 - 10");
                    ids2.add("10 - 20");
                    ids2.add("20 - 30");
                    ids2.add("30 - 40");
                    ids2.add("40 - 50");
                    ids2.add("50 - 60");
                    ids2.add("60 - 70");
                    ids2.add("70 - 80");
                    ids2.add("80 - 90");
                    ids2.add("90 - 100");
                    ids2.add("100+");

                    input.labels = ids2;
                    input.series = items2;

                    ColumnChartView chartView2 = ColumnChartFactory.createColumnChart(activity, input);

                    itemGraph.removeAllViews();
                    itemGraph.addView(chartView2);
                }

                /** PIR TOTAL */
                if(selectedGraph == 6) {
                    int colorC = 0;
                    for (Device d : activity.getEosNetwork().getSelection().getDevices()) {
                        long value = 0;
                        boolean isInvalid = false;
                        long pirVal = d.getValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

                        if (pirVal == Long.MAX_VALUE) isInvalid = true;

                        if (isInvalid) {
                            value = 0;
                            anyInvalids = true;
                        } else {
                            value = pirVal;
                        }

                        ColumnChartFactory.ChartSeries serie = new ColumnChartFactory.ChartSeries();
                        serie.colors.add(colors[colorC]);
                        serie.values.add(value);
                        ids.add(Long.toString(d.getId()));
                        items.add(serie);

                        colorC += 1;
                        if (colorC >= colors.length) colorC = 0;
                    }

                    input = new ColumnChartFactory.ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "PIR Detections (x)";
                    input.labels = ids;
                    input.series = items;

                    ColumnChartView chartView = ColumnChartFactory.createColumnChart(activity, input);

                    itemGraph2.removeAllViews();
                    itemGraph2.addView(chartView);
                }


                /** PIR SINCE STARTUP */
                if(selectedGraph == 7) {
                    int colorC = 0;
                    for (Device d : activity.getEosNetwork().getSelection().getDevices()) {
                        long value = 0;
                        boolean isInvalid = false;
                        long pirVal = d.getValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

                        if (pirVal == Long.MAX_VALUE) isInvalid = true;

                        if (isInvalid) {
                            value = 0;
                            anyInvalids = true;
                        } else {
                            value = pirVal;
                        }

                        ColumnChartFactory.ChartSeries serie = new ColumnChartFactory.ChartSeries();
                        serie.colors.add(colors[colorC]);
                        serie.values.add(value);
                        ids.add(Long.toString(d.getId()));
                        items.add(serie);

                        colorC += 1;
                        if (colorC >= colors.length) colorC = 0;
                    }

                    input = new ColumnChartFactory.ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "PIR Detections (x)";
                    input.labels = ids;
                    input.series = items;

                    ColumnChartView chartView = ColumnChartFactory.createColumnChart(activity, input);

                    itemGraph2.removeAllViews();
                    itemGraph2.addView(chartView);
                }

                // Export needs complete data for every device, so a single invalid device disables
                // both buttons for this bind.
                if(anyInvalids) {
                    exportImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    emailImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    // The lists are captured, but selectedGraph is read when the button is
                    // clicked. A spinner change rebinds the row and replaces these listeners,
                    // which keeps the two consistent.
                    final ArrayList<String> finalIds = ids;
                    final ArrayList<ColumnChartFactory.ChartSeries> finalItems = items;
                    final ArrayList<String> finalIds2 = ids2;
                    final ArrayList<ColumnChartFactory.ChartSeries> finalItems2 = items2;
                    // Spinner indexes 0 to 3 pass through unchanged as format codes. From 4 up
                    // they are shifted by two, so spinner 4 (temperature total) becomes format 6
                    // and spinner 7 (PIR since startup) becomes format 9.
                    exportImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Export formats 4 and 5 are light level; temperature and PIR formats start at 6
                            File f = exportGraphCsv(selectedGraph >= 4 ? selectedGraph + 2 : selectedGraph,
                                    finalIds,
                                    finalItems,
                                    finalIds2,
                                    finalItems2);

                            String toastText = "Error. Could not create file";
                            if(f != null){
                                toastText = "Graph details written to " + activity.getStorage().readoutsPathPrefix;
                            }

                            Toast.makeText(activity, toastText, Toast.LENGTH_SHORT).show();
                        }
                    });

                    // Writes the same CSV as the export button, then offers it by mail.
                    emailImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Export formats 4 and 5 are light level; temperature and PIR formats start at 6
                            File f = exportGraphCsv(selectedGraph >= 4 ? selectedGraph + 2 : selectedGraph,
                                    finalIds,
                                    finalItems,
                                    finalIds2,
                                    finalItems2);

                            if(f != null){
                                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                                emailIntent.setType("message/rfc822");
                                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                                // Same content-URI attachment and read grant as the overview
                                // email, so the receiving app can open the file.
                                emailIntent.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, f));
                                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
            break;
          default:
                break;
        }

        // Either a freshly inflated view or the recycled one, now bound for this position.
        return view;
    }

    /**
     * Requests from the devices the statistics the selected graph needs. Every branch also adds
     * total uptime, time since startup, the kWh and output-percentage totals and the maximum
     * power, the inputs the overview row needs. Some keys appear twice in one list, and the list
     * is passed on as it is.
     */
    @Override
    public void loadStatistics(boolean forceall){
        // Compares enum ordinals, so it depends on UserLevel's declaration order. Any level
        // declared before OBSERVER is refused.
        if(activity.getUserInfo().level.ordinal()< UserLevel.OBSERVER.ordinal()){
            Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<EosParameter> paramList = new ArrayList<>();

        // Index 0 needs only the base keys used by both the overview and the total-kWh chart.
        if(this.selectedGraph == 0){
            paramList.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            paramList.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            paramList.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
        }

        // Index 1 adds the since-startup kWh and average-percentage keys.
        if(this.selectedGraph == 1){
            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP);
            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            paramList.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            paramList.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            paramList.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
        }

        // Index 2 adds the twelve total-time output buckets and the average output percentage read
        // by the distribution chart.
        if(this.selectedGraph == 2){
            paramList.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            paramList.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            paramList.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            paramList.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
        }

        // Index 3 adds the twelve since-startup output buckets and the since-startup average.
        if(this.selectedGraph == 3){
            paramList.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

            paramList.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            paramList.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            paramList.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
        }

        // Index 4 adds the fifteen total-time temperature buckets and the raw average temperature.
        if(this.selectedGraph == 4){
            paramList.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            paramList.add(StatKey.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN);
            paramList.add(StatKey.STAT_AVERAGE_LCTEMP_ADC_TOTAL);

            paramList.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            paramList.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            paramList.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
        }

        // Index 5 adds the since-startup temperature buckets and the since-startup average
        // temperature.
        if(this.selectedGraph == 5){
            paramList.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN);
            paramList.add(StatKey.STAT_AVERAGE_LCTEMP_ADC_SINCE_STARTUP);

            paramList.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            paramList.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            paramList.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
        }

        // Index 6 adds the total PIR detection count.
        if(this.selectedGraph == 6){
            paramList.add(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

            paramList.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            paramList.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            paramList.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
        }

        // Index 7 adds the since-startup PIR detection count.
        if(this.selectedGraph == 7){
            paramList.add(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

            paramList.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            paramList.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            paramList.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            paramList.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
        }
        // Syncs the device list recorded by the last getView, not a fresh read of the selection.
        // forceall is passed straight through, and the outcome arrives later through dataListener.
        activity.getEosNetwork().getSyncManager().start(devices, paramList, activity, activity.getEosNetwork(), dataListener, forceall);
    }

    /**
     * Bridges SyncManager callbacks to the adapter's listener field. Progress and per-device
     * callbacks are dropped. Finished, failed, cancelled and idle are forwarded only when a
     * listener is set, so without one a sync finishes silently.
     */
    private SyncManager.Listener dataListener = new SyncManager.Listener() {
        @Override
        public void onProgress(int value) {
            //Not used here
        }

        @Override
        public void onItemDone(Device device, int v) {
            //Not used
        }

        @Override
        public void onFinished() {
            if(listener != null){
                listener.onFinished();
            }
        }

        @Override
        public void onFailed(ArrayList<Long> params) {
            if(listener != null){
                listener.onFailed(params);
            }
        }

        @Override
        public void onCancelled() {
            if(listener != null){
                listener.onCancelled();
            }
        }

        @Override
        public void onIdle() {
            if(listener != null){
                listener.onIdle();
            }
        }
    };
}
