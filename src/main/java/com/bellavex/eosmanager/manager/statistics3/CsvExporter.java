/*
 * Builds a four-row statistics list for the selected lighting devices and exports its numbers as
 * semicolon-separated CSV files. An overview row sums energy, uptime and savings, and a graph
 * row's spinner picks one of ten statistics (mode 0 to 9) and draws column charts through
 * ColumnChartFactory. updateStats asks the network's statistics reader for the parameters a mode
 * needs, and listener passes the reader's end events on to callback. Computations first call
 * hasRequiredValues, where Long.MAX_VALUE marks an unread value, and fall back to N/A or zero.
 * Show methods write per-device texts into the network's devices, and the disk and email icons
 * write a CSV file, then report it or mail it.
 */
package com.bellavex.eosmanager.manager.statistics3;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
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
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.parameters2.EosConf;
import com.bellavex.eosmanager.eos.parameters2.EosInfo;
import com.bellavex.eosmanager.eos.parameters2.StatType;
import com.bellavex.eosmanager.eos.upload.SyncManager.Listener;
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
import java.util.Iterator;
import java.util.Locale;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * The list framework drives this adapter through getCount, getItemViewType, getViewTypeCount and
 * getView. The statistics logic sits in updateStats, hasRequiredValues, the show and refresh
 * methods and the two CSV writers. State shared between them is small: mode picks the graph,
 * devices holds the last selection bound, and itemTypes and statKeys fix the row layout. View and
 * Toast calls in getView and the click handlers run on the thread the list framework uses for
 * binding and clicks.
 */
public class CsvExporter extends BaseListAdapter  {

   /**
    * Kind of row at a list position. itemTypes maps each position to one of these, and getView
    * switches on it to choose the layout and fill it. getType reports the ordinal of HEADER_ITEM,
    * which is 0.
    */
   private enum ItemType {
      HEADER_ITEM,
      OVERVIEW_ITEM,
      GRAPH_ITEM
   }

   /**
    * Row kind per position, read by getView with the position as a direct index. Its length of 4
    * bounds the positions getCount may report, so adding a row means adding an entry here and
    * growing statKeys to match.
    */
   private ItemType[] itemTypes;

   /**
    * Owning activity and the source of nearly everything this class reads: the network with its
    * device list, selection, settings and statistics reader, the storage paths, the user level,
    * the layout inflater and the resources. It is also the Context for every Toast, ArrayAdapter
    * and chart created here.
    */
   private EosManagerMainActivity activity;

   /**
    * Selected graph, 0 to 9, matching the spinner positions. It is kept across binds so the
    * spinner and charts come back in the same mode. Selects which parameter list updateStats
    * builds; any other value leaves the list empty.
    */
   private int mode= 0;
   /**
    * Within this class only the length of this array is read. Its four entries give getCount its
    * default of 4 rows and getViewTypeCount its 4 view types, so it must stay as long as
    * itemTypes.
    */
   private StatType[] statKeys;

   /**
    * Selection list seen by the most recent getView call. updateStats passes this list to the
    * statistics reader, so the reader works on the devices last shown; before any row has been
    * bound it receives this empty list.
    */
   private ArrayList<Device> devices = new ArrayList<>();

   /**
    * Stores the activity and fixes the row layout. The user level is read here through
    * activity.getUserInfo(), so the activity must already hold user info when the adapter is
    * built.
    */
   public CsvExporter(EosManagerMainActivity activity) {
      this.activity= activity;

      // Positions 0 and 2 are headers, titled Overview and Graphs in getView; position 1 is the
      // overview row and 3 the graph row. When getCount reports 2 for an observer, only the
      // Overview header and the overview row are shown.
      itemTypes= new ItemType[] {
         ItemType.HEADER_ITEM,
         ItemType.OVERVIEW_ITEM,
         ItemType.HEADER_ITEM,
         ItemType.GRAPH_ITEM
      };

      // Four nulls; see statKeys, which is read only for its length.
      statKeys= new StatType[] {
         null,
         null,
         null,
         null
      };

      boolean[] showList= new boolean[] {
         false,
         false,
         false,
         false
      };

      UserLevel userLevel= activity.getUserInfo().level;
      if (userLevel == UserLevel.BEVER) {
         showList= new boolean[] {
            true,
            true,
            true,
            false,
            false
         };
      }
   }

   /*****************************************************************************
    * Callback calls
    ***************************** ************************************************/

   // Forwards finish, failure, cancel and idle events to the callback
   private Listener listener = new Listener() {

      // Called by the statistics reader when a read run ends. The event is passed on only when
      // callback is set, so an adapter without a callback takes no action here and the list does
      // not redraw itself.
      @Override
      public void onFinished() {
         if (CsvExporter.this.callback != null) {
            callback.onFinished();
         }
      }

      // Progress values are not passed on; the rows keep their last computed values until the next
      // bind or show press.
      @Override
      public void onProgress(int progress) {
      }

      @Override
      public void onItemDone(Device device, int code) {
      }

      // The parameter named devices hides the adapter's devices field inside this method, so the
      // Long list reported by the reader is what reaches callback.onFailed, handed on as received.
      @Override
      public void onFailed(ArrayList<Long> devices) {
         if (CsvExporter.this.callback != null) {
            callback.onFailed(devices);
         }
      }

      // Cancellation goes through the same null check as finish and idle before reaching callback.
      @Override
      public void onCancelled() {
         if (CsvExporter.this.callback != null) {
            callback.onCancelled();
         }
      }

      @Override
      public void onIdle() {
         if (CsvExporter.this.callback != null) {
            callback.onIdle();
         }
      }
   };

   /*****************************************************************************
    * CSV based methods
    *****************************************************************************/

   private File writeOverviewCsv(double totalPowerCons, double totalUptime, long dimmingSavingsPercent, double dimmingSavingsCons, double consumptionAtRefLevel, long refLevelSavingsPercent, double refLevelSavingsCons) {

      // Writes the overview figures into a new CSV file and returns it, or returns null when
      // external storage is not mounted, the readouts directory cannot be made, or writing throws.
      // The caller passes total estimated energy in kWh, total run time in hours, the percent and
      // kWh saved against full rated power, the reference watt level, and the percent and kWh
      // saved against that level.
      File exportDir= null;
      // Storage counts as usable only when getExternalStorageState equals MEDIA_MOUNTED. Otherwise
      // exportDir stays null and the user gets the Cannot create file toast instead of an
      // exception.
      if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
         exportDir = activity.getStorage().readoutsDirectory;
         // mkdirs creates the directory with any missing parents. If it returns false the
         // directory is dropped, so no FileWriter is opened on a path that does not exist.
         if (!exportDir.exists()) {
            if (!exportDir.mkdirs()) {
               exportDir= null;
            }
         }
      }

      if (exportDir != null) {
         try {

            // A single Calendar reading feeds both the file name and the Time of readout line, so
            // the two agree to the second.
            Calendar cal = Calendar.getInstance();
            // The file-name stamp runs day, month, year, hour, minute and second without
            // separators. Two exports within the same second produce the same name, and FileWriter
            // then replaces the earlier file.
            SimpleDateFormat dateFmt = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            // Readable form of the same moment for the Time of readout row; the default locale is
            // used for formatting the digits.
            SimpleDateFormat dateFmt2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            String fileName = "Power consumption total overview" + "-" + dateFmt.format(cal.getTime()) + ".csv";
            File file = new File(exportDir, fileName);
            // new FileWriter(file) creates the file or truncates an existing one and encodes text
            // with the platform default charset.
            FileWriter fileWriter = new FileWriter(file);

            // Rows end in \n and cells are divided by ;, the layout spreadsheet programs with a
            // semicolon list separator open as columns. The first three rows are a title, the
            // device count and the readout time, followed by an empty row.
            fileWriter.append("Power consumption overview").append("\n");
            // Counts every device in the network's device list, not only the selection whose
            // totals the caller passed in, so this number can differ from the number of devices
            // behind the figures below.
            fileWriter.append("Number of devices: ").append(";").append(Integer.toString(activity.getEosNetwork().getDeviceList().getCount())).append("\n");
            fileWriter.append("Time of readout: ").append(";").append(dateFmt2.format(cal.getTime())).append("\n").append("\n");

            // Header row of nine columns, each cell closed by ;. The value row below writes its
            // nine values in the same order, so a column added here needs a matching value there.
            fileWriter.append("Combined Average Consumption (Watt)");
            fileWriter.append(";");
            fileWriter.append("Total Uptime (h)");
            fileWriter.append(";");
            fileWriter.append("Total power consumption (kWh)");
            fileWriter.append(";");
            fileWriter.append("Saved by dimming (%)");
            fileWriter.append(";");
            fileWriter.append("CO2 reduction by dimming (kg)");
            fileWriter.append(";");
            fileWriter.append("Money saved by dimming, 12 cent/kWh (euro)");
            fileWriter.append(";");
            // The reference level is printed with Double.toString, so the default 400 W appears as
            // 400.0 and the header reads Saved vs 400.0W (%); the next two headers repeat it the
            // same way.
            fileWriter.append("Saved vs ");
            fileWriter.append(Double.toString(consumptionAtRefLevel));
            fileWriter.append("W (%)");
            fileWriter.append(";");
            fileWriter.append("CO2 reduction vs ");
            fileWriter.append(Double.toString(consumptionAtRefLevel));
            fileWriter.append(" W (kg)");
            fileWriter.append(";");
            fileWriter.append("Money saved vs ");
            fileWriter.append(Double.toString(consumptionAtRefLevel));
            fileWriter.append("W, 12 cent/kWh (euro)");
            fileWriter.append(";");
            fileWriter.append("\n");
            // Average power in watts over all selected devices: energy in kWh divided by hours,
            // times 1000, e.g. 0.52 kWh over 10 h gives 52.0. String.format without a Locale uses
            // the default locale, so the decimal mark follows the device setting.
            fileWriter.append(String.format("%.1f", (totalPowerCons / totalUptime * 1000)));
            fileWriter.append(";");
            fileWriter.append(String.format("%.1f", totalUptime));
            fileWriter.append(";");
            fileWriter.append(String.format("%.1f", totalPowerCons));
            fileWriter.append(";");
            // The percent saved against full power, as computed by the overview row, e.g. 49 for
            // 0.52 kWh used where 1.02 kWh would be drawn at full power.
            fileWriter.append(Long.toString(dimmingSavingsPercent));
            fileWriter.append(";");
            // kWh saved against full power times 0.689551, cut to whole kilograms by the long
            // cast; the header names this column the CO2 reduction. E.g. 0.5 kWh gives 0.34 and so
            // writes 0.
            fileWriter.append(Long.toString((long) (dimmingSavingsCons * 0.689551)));
            fileWriter.append(";");
            // kWh saved times 0.12, the 12 cent per kWh named in the header, truncated to whole
            // euros, e.g. 3.48 kWh gives 0.41 and writes 0.
            fileWriter.append(Long.toString((long) (dimmingSavingsCons * 0.12)));
            fileWriter.append(";");
            // The reference percentage is written as received, without the 0 to 100 limits the
            // overview row applies to its display, so a reference level below actual use gives a
            // negative number here.
            fileWriter.append(Long.toString(refLevelSavingsPercent));
            fileWriter.append(";");
            // Same two factors applied to the kWh saved against the reference level, e.g. 3.48 kWh
            // gives 2 kg of CO2 and 0 euros.
            fileWriter.append(Long.toString((long) (refLevelSavingsCons * 0.689551)));
            fileWriter.append(";");
            fileWriter.append(Long.toString((long) (refLevelSavingsCons * 0.12)));
            fileWriter.append(";");

            // After two empty rows comes the id of every device in the network list, one per row,
            // independent of the selection.
            fileWriter.append("\n").append("\n").append("List of devices: ").append("\n");

            for (Device dev : activity.getEosNetwork().getDeviceList().getDevices()) {
               fileWriter.append(Long.toString(dev.getId())).append("\n");
            }

            // flush and close run before the file is returned; if any write throws, the catch
            // prints the stack trace and the method falls through to return null.
            fileWriter.flush();
            fileWriter.close();
            return file;
         } catch (IOException e) {
            e.printStackTrace();
         }
      } else {
         // Reached when storage is not mounted or the directory could not be made. The method then
         // returns null and the caller's click handler shows its own error toast as well.
         Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
      }
      return null;
   }


   /**
    * Writes the data of the graph currently shown as CSV and returns the file, or null when
    * storage, directory or writing fails or type is not 0 to 9. type is the graph mode.
    * dropdownDevices holds device ids as text, and seriesList holds one single-value series per
    * device at the same index. seriesLabels and genericSeriesList hold the bucket labels and one
    * series per bucket with one value per device; they are read only for types 2 to 7.
    */
   private File writeReportCsv(int type, ArrayList<String> dropdownDevices,  ArrayList<ChartSeries> seriesList, ArrayList<String> seriesLabels, ArrayList<ChartSeries> genericSeriesList) {

      File exportDir= null;
      // Same mounted-storage and directory checks as the overview export, with the same toast and
      // null result on failure.
      if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
         exportDir= activity.getStorage().readoutsDirectory;
         if (!exportDir.exists()) {
            if (!exportDir.mkdirs()) {
               exportDir= null;
            }
         }
      }

      if (exportDir != null) {
         // file and fileWriter start as null, so a type that matches none of the ten branches
         // writes nothing and returns null, which the caller reports as Could not create file.
         File file= null;
         FileWriter fileWriter = null;
         try {
            // One Calendar reading is shared by the file name and the readout row, as in the
            // overview export.
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat dateFmt = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            SimpleDateFormat dateFmt2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

            // Type 0, energy over the whole life: one row per device with its id, the kWh bar
            // value from the chart, and total uptime in minutes read again from the device.
            if(type == 0) {
               // Each branch names the file after its graph plus the same second-resolution stamp,
               // so exports of different graphs in the same second do not collide.
               String fileName = "Power consumption total" + "-" + dateFmt.format(cal.getTime()) + ".csv";
               file = new File(exportDir, fileName);
               fileWriter = new FileWriter(file);
               fileWriter.append("Power consumption (Total uptime)").append("\n");
               fileWriter.append("Time of readout: ").append(";").append(dateFmt2.format(cal.getTime())).append("\n").append("\n");
               fileWriter.append("Device id");
               fileWriter.append(";");
               fileWriter.append("Power consumption total (kWh)");
               fileWriter.append(";");
               fileWriter.append("Total uptime (min)");
               fileWriter.append("\n");

               // Index i walks the device labels, and the same i reads that device's chart series.
               // This relies on getView adding one label and one series per device in the same
               // loop iteration.
               for (int i = 0; i < dropdownDevices.size(); i++) {

                  fileWriter.append(dropdownDevices.get(i));
                  fileWriter.append(";");
                  // values.get(0) is the bar value; getView puts exactly one value into each
                  // per-device series.
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  // Labels come from Long.toString(device.getId()) in getView, so parsing gives
                  // back the id. The device is then looked up in the whole network device list.
                  Device device = activity.getEosNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
                  if (device == null) {
                     fileWriter.append("Unknown. Please readout using app.");
                  } else {
                     // Uptime is read from the device at export time rather than from the chart.
                     // Long.MAX_VALUE means the value was never read, and the cell gets the
                     // Unknown text instead of that number.
                     long val = device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                     if (val == Long.MAX_VALUE) {
                        fileWriter.append("Unknown. Please readout using app.");
                     } else {
                        fileWriter.append(Long.toString(val));
                     }
                  }
               // Ends the device row; types 0, 1, 8 and 9 write three cells per row and no bucket
               // columns.
               fileWriter.append("\n");
               }
            } else if (type == 1){
               String fileName = "Power consumption since last startup" + "-" + dateFmt.format(cal.getTime()) + ".csv";
               file = new File(exportDir, fileName);
               fileWriter = new FileWriter(file);
               fileWriter.append("Power consumption (Since last startup)").append("\n");
               fileWriter.append("Time of readout: ").append(";").append(dateFmt2.format(cal.getTime())).append("\n").append("\n");
               fileWriter.append("Device id");
               fileWriter.append(";");
               fileWriter.append("Power consumption total (kWh)");
               fileWriter.append(";");
               fileWriter.append("Time since startup (min)");
               fileWriter.append("\n");

               for (int i = 0; i < dropdownDevices.size(); i++) {

                  fileWriter.append(dropdownDevices.get(i));
                  fileWriter.append(";");
                  // This bar value is the since-startup energy that getView truncated to whole
                  // kWh, e.g. 5.2 is written as 5.
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getEosNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
                  if (device == null) {
                     fileWriter.append("Unknown. Please readout using app.");
                  } else {
                     // The time column here is minutes since startup, with the same Unknown text
                     // when the value is missing.
                     long val = device.getStatValue(StatType.STAT_TIME_SINCE_STARTUP_MIN);
                     if (val == Long.MAX_VALUE) {
                        fileWriter.append("Unknown. Please readout using app.");
                     } else {
                        fileWriter.append(Long.toString(val));
                     }
                  }
                  fileWriter.append("\n");
               }
            } else if (type == 2){
               String fileName = "Output percentage total" + "-" + dateFmt.format(cal.getTime()) + ".csv";
               file = new File(exportDir, fileName);
               fileWriter = new FileWriter(file);
               fileWriter.append("Output percentage (Total uptime)").append("\n");
               fileWriter.append("Time of readout: ").append(";").append(dateFmt2.format(cal.getTime())).append("\n").append("\n");
               fileWriter.append("Device id");
               fileWriter.append(";");
               fileWriter.append("Average output total (%)");
               fileWriter.append(";");
               fileWriter.append("Total uptime (min)");
               fileWriter.append(";");
               // Two separators leave an empty column between the time column and the first bucket
               // column; the rows below write two separators at the same place.
               fileWriter.append(";");
               // Each label is written as "=""label""", which after CSV unquoting reads ="label",
               // a spreadsheet formula whose result is the label text. Ranges such as 10-20
               // therefore stay as text instead of being read as dates or numbers.
               for (int i = 0; i < seriesLabels.size(); i++) {
                  fileWriter.append("\"=\"\"" + seriesLabels.get(i) + "\"\"\"");
                  fileWriter.append(";");
               }
               fileWriter.append("\n");

               for (int i = 0; i < dropdownDevices.size(); i++) {

                  fileWriter.append(dropdownDevices.get(i));
                  fileWriter.append(";");
                  // The bar value is the average output percent chosen in getView: the bucket
                  // estimate, or the device-reported average when the compat setting is 1, or 0
                  // for a device without complete data.
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getEosNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
                  if (device == null) {
                     fileWriter.append("Unknown. Please readout using app.");
                  } else {
                     long val = device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                     if (val == Long.MAX_VALUE) {
                        fileWriter.append("Unknown. Please readout using app.");
                     } else {
                        fileWriter.append(Long.toString(val));
                     }
                  }
                  // Two separators keep the spacer column aligned with the header row.
                  fileWriter.append(";");
                  fileWriter.append(";");


                  // genericSeriesList.get(j) is bucket j and values.get(i) is device i within it,
                  // so the row lists one device's share of time in each bucket, e.g. 15 for 90 of
                  // 600 minutes.
                  for (int j = 0; j < seriesLabels.size(); j++) {
                     fileWriter.append(Long.toString(genericSeriesList.get(j).values.get(i)));
                     // A literal % follows each share; the number itself is a whole percent of the
                     // device's uptime.
                     fileWriter.append("%");
                     fileWriter.append(";");


                  }
                  fileWriter.append("\n");
               }
            } else if (type == 3){
               String fileName = "Output percentage startup" + "-" + dateFmt.format(cal.getTime()) + ".csv";
               file = new File(exportDir, fileName);
               fileWriter = new FileWriter(file);
               fileWriter.append("Output percentage (Since startup)").append("\n");
               fileWriter.append("Time of readout: ").append(";").append(dateFmt2.format(cal.getTime())).append("\n").append("\n");
               fileWriter.append("Device id");
               fileWriter.append(";");
               fileWriter.append("Average output total (%)");
               fileWriter.append(";");
               fileWriter.append("Time since last start (min)");
               fileWriter.append(";");
               fileWriter.append(";");
               for (int i = 0; i < seriesLabels.size(); i++) {
                  fileWriter.append("\"=\"\"" + seriesLabels.get(i) + "\"\"\"");
                  fileWriter.append(";");
               }
               fileWriter.append("\n");

               for (int i = 0; i < dropdownDevices.size(); i++) {

                  fileWriter.append(dropdownDevices.get(i));
                  fileWriter.append(";");
                  // 0 stands in this cell when the since-startup average was not read; getView
                  // replaced Long.MAX_VALUE with 0 before charting.
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getEosNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
                  if (device == null) {
                     fileWriter.append("Unknown. Please readout using app.");
                  } else {
                     // Minutes since startup from the device, the same base getView divided each
                     // bucket by.
                     long val = device.getStatValue(StatType.STAT_TIME_SINCE_STARTUP_MIN);
                     if (val == Long.MAX_VALUE) {
                        fileWriter.append("Unknown. Please readout using app.");
                     } else {
                        fileWriter.append(Long.toString(val));
                     }
                  }
                  fileWriter.append(";");
                  fileWriter.append(";");


                  for (int j = 0; j < seriesLabels.size(); j++) {
                     // Shares from the since-startup buckets; getView set a bucket to 0 when its
                     // minutes exceeded the time since startup by more than one.
                     fileWriter.append(Long.toString(genericSeriesList.get(j).values.get(i)));
                     fileWriter.append("%");
                     fileWriter.append(";");


                  }
                  fileWriter.append("\n");
               }
            } else if (type == 4){
               String fileName = "Light level total" + "-" + dateFmt.format(cal.getTime()) + ".csv";
               file = new File(exportDir, fileName);
               fileWriter = new FileWriter(file);
               fileWriter.append("Light level (Total uptime)").append("\n");
               fileWriter.append("Time of readout: ").append(";").append(dateFmt2.format(cal.getTime())).append("\n").append("\n");
               fileWriter.append("Device id");
               fileWriter.append(";");
               fileWriter.append("Average light total");
               fileWriter.append(";");
               fileWriter.append("Total uptime (min)");
               fileWriter.append(";");
               fileWriter.append(";");
               for (int i = 0; i < seriesLabels.size(); i++) {
                  fileWriter.append("\"=\"\"" + seriesLabels.get(i) + "\"\"\"");
                  fileWriter.append(";");
               }
               fileWriter.append("\n");

               for (int i = 0; i < dropdownDevices.size(); i++) {

                  fileWriter.append(dropdownDevices.get(i));
                  fileWriter.append(";");
                  // Converted light value for the device, or 0 when its average reading was
                  // missing.
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getEosNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
                  if (device == null) {
                     fileWriter.append("Unknown. Please readout using app.");
                  } else {
                     long val = device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                     if (val == Long.MAX_VALUE) {
                        fileWriter.append("Unknown. Please readout using app.");
                     } else {
                        fileWriter.append(Long.toString(val));
                     }
                  }
                  fileWriter.append(";");
                  fileWriter.append(";");


                  for (int j = 0; j < seriesLabels.size(); j++) {
                     // Thirteen cells per row, matching the 13 light labels written in the header.
                     fileWriter.append(Long.toString(genericSeriesList.get(j).values.get(i)));
                     fileWriter.append("%");
                     fileWriter.append(";");


                  }
                  fileWriter.append("\n");
               }
            } else if (type == 5){
               String fileName = "Light level startup" + "-" + dateFmt.format(cal.getTime()) + ".csv";
               file = new File(exportDir, fileName);
               fileWriter = new FileWriter(file);
               fileWriter.append("Light level (Since last startup)").append("\n");
               fileWriter.append("Time of readout: ").append(";").append(dateFmt2.format(cal.getTime())).append("\n").append("\n");
               fileWriter.append("Device id");
               fileWriter.append(";");
               fileWriter.append("Average light total");
               fileWriter.append(";");
               fileWriter.append("Time since last startup (min)");
               fileWriter.append(";");
               fileWriter.append(";");
               for (int i = 0; i < seriesLabels.size(); i++) {
                  fileWriter.append("\"=\"\"" + seriesLabels.get(i) + "\"\"\"");
                  fileWriter.append(";");
               }
               fileWriter.append("\n");

               for (int i = 0; i < dropdownDevices.size(); i++) {

                  fileWriter.append(dropdownDevices.get(i));
                  fileWriter.append(";");
                  // Since-startup converted light value, or 0 when the average reading was
                  // missing.
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getEosNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
                  if (device == null) {
                     fileWriter.append("Unknown. Please readout using app.");
                  } else {
                     long val = device.getStatValue(StatType.STAT_TIME_SINCE_STARTUP_MIN);
                     if (val == Long.MAX_VALUE) {
                        fileWriter.append("Unknown. Please readout using app.");
                     } else {
                        fileWriter.append(Long.toString(val));
                     }
                  }
                  fileWriter.append(";");
                  fileWriter.append(";");


                  for (int j = 0; j < seriesLabels.size(); j++) {
                     // In getView each since-startup light bucket was limited to the time since
                     // startup before division, so these shares are at most 100.
                     fileWriter.append(Long.toString(genericSeriesList.get(j).values.get(i)));
                     fileWriter.append("%");
                     fileWriter.append(";");


                  }
                  fileWriter.append("\n");
               }
            } else if (type == 6){
               String fileName = "Temperature total" + "-" + dateFmt.format(cal.getTime()) + ".csv";
               file = new File(exportDir, fileName);
               fileWriter = new FileWriter(file);
               fileWriter.append("Temperature (Total uptime)").append("\n");
               fileWriter.append("Time of readout: ").append(";").append(dateFmt2.format(cal.getTime())).append("\n").append("\n");
               fileWriter.append("Device id");
               fileWriter.append(";");
               fileWriter.append("Average temperature total (Celcius)");
               fileWriter.append(";");
               fileWriter.append("Total uptime (min)");
               fileWriter.append(";");
               fileWriter.append(";");
               for (int i = 0; i < seriesLabels.size(); i++) {
                  fileWriter.append("\"=\"\"" + seriesLabels.get(i) + "\"\"\"");
                  fileWriter.append(";");
               }
               fileWriter.append("\n");

               for (int i = 0; i < dropdownDevices.size(); i++) {

                  fileWriter.append(dropdownDevices.get(i));
                  fileWriter.append(";");
                  // Converted average temperature, or 0 when the reading was missing.
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getEosNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
                  if (device == null) {
                     fileWriter.append("Unknown. Please readout using app.");
                  } else {
                     long val = device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                     if (val == Long.MAX_VALUE) {
                        fileWriter.append("Unknown. Please readout using app.");
                     } else {
                        fileWriter.append(Long.toString(val));
                     }
                  }
                  fileWriter.append(";");
                  fileWriter.append(";");


                  for (int j = 0; j < seriesLabels.size(); j++) {
                     // Fifteen cells per row, one for each temperature label; each total bucket
                     // was limited to total uptime, so each share is at most 100.
                     fileWriter.append(Long.toString(genericSeriesList.get(j).values.get(i)));
                     fileWriter.append("%");
                     fileWriter.append(";");


                  }
                  fileWriter.append("\n");
               }
            } else if (type == 7){
               String fileName = "Temperature startup" + "-" + dateFmt.format(cal.getTime()) + ".csv";
               file = new File(exportDir, fileName);
               fileWriter = new FileWriter(file);
               fileWriter.append("Temperature (Since last startup)").append("\n");
               fileWriter.append("Time of readout: ").append(";").append(dateFmt2.format(cal.getTime())).append("\n").append("\n");
               fileWriter.append("Device id");
               fileWriter.append(";");
               fileWriter.append("Average temperature since startup (Celcius)");
               fileWriter.append(";");
               fileWriter.append("Time since last startup (min)");
               fileWriter.append(";");
               fileWriter.append(";");
               for (int i = 0; i < seriesLabels.size(); i++) {
                  fileWriter.append("\"=\"\"" + seriesLabels.get(i) + "\"\"\"");
                  fileWriter.append(";");
               }
               fileWriter.append("\n");

               for (int i = 0; i < dropdownDevices.size(); i++) {

                  fileWriter.append(dropdownDevices.get(i));
                  fileWriter.append(";");
                  // Converted since-startup average temperature, or 0 when missing.
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getEosNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
                  if (device == null) {
                     fileWriter.append("Unknown. Please readout using app.");
                  } else {
                     long val = device.getStatValue(StatType.STAT_TIME_SINCE_STARTUP_MIN);
                     if (val == Long.MAX_VALUE) {
                        fileWriter.append("Unknown. Please readout using app.");
                     } else {
                        fileWriter.append(Long.toString(val));
                     }
                  }
                  fileWriter.append(";");
                  fileWriter.append(";");


                  for (int j = 0; j < seriesLabels.size(); j++) {
                     // These since-startup temperature shares are not limited to 100 in getView
                     // before being written.
                     fileWriter.append(Long.toString(genericSeriesList.get(j).values.get(i)));
                     fileWriter.append("%");
                     fileWriter.append(";");


                  }
                  fileWriter.append("\n");
               }
            } else if (type == 8){
               String fileName = "PIR detections total" + "-" + dateFmt.format(cal.getTime()) + ".csv";
               file = new File(exportDir, fileName);
               fileWriter = new FileWriter(file);
               fileWriter.append("PIR detections (Total uptime)").append("\n");
               fileWriter.append("Time of readout: ").append(";").append(dateFmt2.format(cal.getTime())).append("\n").append("\n");
               fileWriter.append("Device id");
               fileWriter.append(";");
               fileWriter.append("PIR detections total (x)");
               fileWriter.append(";");
               fileWriter.append("Total uptime (min)");
               fileWriter.append("\n");

               for (int i = 0; i < dropdownDevices.size(); i++) {

                  fileWriter.append(dropdownDevices.get(i));
                  fileWriter.append(";");
                  // The bar value is the raw detection count, or 0 when the device lacked any
                  // value the graph checks.
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getEosNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
                  if (device == null) {
                     fileWriter.append("Unknown. Please readout using app.");
                  } else {
                     long val = device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                     if (val == Long.MAX_VALUE) {
                        fileWriter.append("Unknown. Please readout using app.");
                     } else {
                        fileWriter.append(Long.toString(val));
                     }
                  }
                  fileWriter.append("\n");
               }
            } else if (type == 9){
               String fileName = "PIR detections startup" + "-" + dateFmt.format(cal.getTime()) + ".csv";
               file = new File(exportDir, fileName);
               fileWriter = new FileWriter(file);
               fileWriter.append("PIR detections (Since last startup)").append("\n");
               fileWriter.append("Time of readout: ").append(";").append(dateFmt2.format(cal.getTime())).append("\n").append("\n");
               fileWriter.append("Device id");
               fileWriter.append(";");
               fileWriter.append("PIR detections since last startup (x)");
               fileWriter.append(";");
               fileWriter.append("Time since last startup (min)");
               fileWriter.append("\n");

               for (int i = 0; i < dropdownDevices.size(); i++) {

                  fileWriter.append(dropdownDevices.get(i));
                  fileWriter.append(";");
                  // Raw count since startup, or 0 for a device without complete data.
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getEosNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
                  if (device == null) {
                     fileWriter.append("Unknown. Please readout using app.");
                  } else {
                     long val = device.getStatValue(StatType.STAT_TIME_SINCE_STARTUP_MIN);
                     if (val == Long.MAX_VALUE) {
                        fileWriter.append("Unknown. Please readout using app.");
                     } else {
                        fileWriter.append(Long.toString(val));
                     }
                  }
                  fileWriter.append("\n");
               }
            }

            // fileWriter is null only when type matched no branch; then file is null as well and
            // null is returned.
            if (fileWriter != null) {
               fileWriter.flush();
               fileWriter.close();
            }
            // Returned after flush and close, so callers can report or attach the file at once.
            return file;

         } catch (IOException e) {
            // An IOException from creating or writing the file is printed and the method returns
            // null below.
            e.printStackTrace();
         }
      } else {
         // Storage not mounted or directory not created: the toast appears and the click handler
         // adds its own error toast for the null result.
         Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
      }
      return null;
   }

	/**
	 * Writes each network device's total energy in kWh into its stat value, label and summary,
	 * then refreshes the device list and collapses the panel when a SliderFragment is the visible
	 * content. The energy is estimated from the minutes spent in each output bucket, weighted by
	 * the output percent the device most likely ran at. Devices missing any value checked by
	 * hasRequiredValues(device, 0) get N/A.
	 */
	private void showTotalKwh() {
		// Walks the whole network device list, not the selection that the graphs and overview row
		// use.
		Iterator<Device> iterator = activity.getEosNetwork().getDeviceList().getDevices().iterator();
		Device device;
		// kwh carries a value from one device to the next but is reassigned before each use, so no
		// value leaks between devices.
		double kwh = 0.0d;
		String kwhValue = null;
		
		while(iterator.hasNext()) {
			device = iterator.next();
			// On missing data the value and summary become N/A without a unit, and the label is
			// still set so the device shows which statistic is meant.
			if(!hasRequiredValues(device, 0)) {
				kwhValue = "N/A";
				device.setStatValue(kwhValue);
				device.setStatLabel("kWh (Total):");
			} else {
				// Weighted output percentage over all output buckets, weighted by the time spent in each
				long percentMinutes = 0;
				
				// Three output levels a device can run at: the configured power level, and that
				// level reduced by the dim and by the deep-dim percentage. E.g. level 80, dim 50
				// and deep-dim 90 give 80, (100-50)*80/100 = 40 and (100-90)*80/100 = 8, long
				// division truncating.
				long atendimPercentage;
				long ltdimPercentage;
				long ltdimdimPercentage;
				atendimPercentage = device.getValue(EosConf.CONF_POWER_LEVEL_PERC);
				ltdimPercentage = (100 - device.getValue(EosConf.CONF_MOTION_DIM_PERC)) * atendimPercentage/100;
				ltdimdimPercentage = (100 - device.getValue(EosConf.CONF_MOTION_DEEPDIM_PERC)) * atendimPercentage/100;
				
				
				// Minutes at exactly 100 % output enter at full weight, e.g. 60 minutes add 6000
				// percent-minutes.
				percentMinutes = device.getValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;   // 100%
				
				// Each bucket's minutes are weighted by the first of the three levels that falls
				// inside that bucket, else by the bucket midpoint. With levels 80, 40 and 8, the
				// 80-90 bucket uses 80, the 40-50 bucket 40, the 0-10 bucket 8, and the others 95,
				// 75, 65, 55, 35, 25 and 15.
				if (atendimPercentage >=90 && atendimPercentage < 100) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=90 && ltdimPercentage < 100) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=90 && ltdimdimPercentage < 100) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * 95;
				}
				
				// Level, dim and deep-dim are tested in that order, so when two of them fall into
				// the same bucket the earlier one wins.
				if (atendimPercentage >=80 && atendimPercentage < 90) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=80 && ltdimPercentage < 90) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=80 && ltdimdimPercentage < 90) {	
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * 85;
				}
				
				// 70 to 80 bucket; an unmatched bucket is weighted at 75.
				if (atendimPercentage >=70 && atendimPercentage < 80) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=70 && ltdimPercentage < 80) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=70 && ltdimdimPercentage < 80) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * 75;
				}
				
				// 60 to 70 bucket, weighted at 65 when no level lies inside it.
				if (atendimPercentage >=60 && atendimPercentage < 70) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=60 && ltdimPercentage < 70) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=60 && ltdimdimPercentage < 70) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * 65;
				}
				
				// 50 to 60 bucket, midpoint 55.
				if (atendimPercentage >=50 && atendimPercentage < 60) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=50 && ltdimPercentage < 60) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * ltdimPercentage;	
				} else if (ltdimdimPercentage >=50 && ltdimdimPercentage < 60) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * 55;
				}

				// 40 to 50 bucket, midpoint 45; with the example levels the dim level 40 is used
				// here.
				if (atendimPercentage >=40 && atendimPercentage < 50) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * atendimPercentage;			
				} else if (ltdimPercentage >=40 && ltdimPercentage < 50) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=40 && ltdimdimPercentage < 50) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * 45;
				}
				
				// 30 to 40 bucket, midpoint 35.
				if (atendimPercentage >=30 && atendimPercentage < 40) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=30 && ltdimPercentage < 40) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=30 && ltdimdimPercentage < 40) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * 35;
				}
				
				// 20 to 30 bucket, midpoint 25.
				if (atendimPercentage >=20 && atendimPercentage < 30) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=20 && ltdimPercentage < 30) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=20 && ltdimdimPercentage < 30) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * 25;
				} 
				
				// 10 to 20 bucket, midpoint 15.
				if (atendimPercentage >=10 && atendimPercentage < 20) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=10 && ltdimPercentage < 20) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=10 && ltdimdimPercentage < 20) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * 15;
				}	
				
				// The lowest bucket accepts 0 too, so a level of 0 weights its minutes by 0.
				// Minutes at exactly 0 % output are not added at all, which weights them by 0 as
				// well while they still count in the uptime divisor below.
				if (atendimPercentage >=0 && atendimPercentage < 10) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=0 && ltdimPercentage < 10) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=0 && ltdimdimPercentage < 10) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * 5;
				}
				
				// Calculate VOLTAGE * CURRENT * TIME(min)
				long currentAverage = device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN) > 0 ? percentMinutes/device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN) : 0;
				// The division above is long division. The average is truncated to whole percent,
				// so 8150 over 100 min gives 81, and a total up-time of 0 gives 0.
				long kwhTime = device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN);
				long maxLight = device.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W) - 2;  // the fixed 2 W are added back below
				// Power in watts: a fixed 2 W plus the rest of the rating scaled by the average
				// percent, e.g. 102 W maximum at 50 % gives 2 + 100*50/100.0 = 52 W.
				kwh = 2.0d + maxLight * currentAverage / 100.0d;
				// Watts times hours: 600 minutes are 10 h, giving 520 Wh.
				kwh = kwh * (kwhTime / 60.0d);
				// Divided by 1000 into kWh: 0.52, which %.1f shows as 0.5.
				kwh = kwh / 1000.0d;

				double cValue = 0;
				// Second estimate from the device's own reported average output percent instead of
				// the bucket weighting, with the same 2 W base and the same hours.
				currentAverage = device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
				cValue = 2.0d + currentAverage * maxLight / 100.0d;
				cValue = cValue * (kwhTime / 60.0d);
				cValue = cValue / 1000.0d;
				// The network setting picks the estimate: 1 keeps the device-reported average, any
				// other value uses the bucket-weighted one.
				if(activity.getEosNetwork().getSettings().getStatEos1Compat() != 1) {
					cValue = kwh;
				}

				// One decimal in the default locale's number format, so the decimal mark follows
				// the device setting.
				kwhValue = String.format("%.1f", cValue);
			
				device.setStatValue(kwhValue);
				device.setStatLabel("kWh (Total):");
				// The summary carries the unit while the stat value keeps the bare number.
				kwhValue = kwhValue + " kWh";
			}
			// Set in both branches; on missing data the summary is N/A without a unit.
			device.setStatSummary(kwhValue);
		}
		
		// Tells the network its device data changed so the screens listing devices redraw with the
		// new texts.
		activity.getEosNetwork().refreshDevices();
		
		// The panel is collapsed only when the content frame holds a SliderFragment; any other
		// fragment is left unchanged.
		Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(currentFragment instanceof SliderFragment) {
			((SliderFragment) currentFragment).collapsePanel();
		}
	}
	
	/**
	 * Same flow as showTotalKwh for the time since the last startup, but the percent comes only
	 * from the device-reported since-startup average; no bucket weighting is done. Devices failing
	 * hasRequiredValues(device, 1) get N/A.
	 */
	private void showKwhSinceStartup() {
		Iterator<Device> iterator = activity.getEosNetwork().getDeviceList().getDevices().iterator();
		Device device;
		double kwh = 0.0d;
		String kwhValue = null;

		while(iterator.hasNext()) {
			device = iterator.next();
			// Graph 1 also checks total uptime and the total output buckets, so a device without
			// those shows N/A even with its since-startup values read.
			if(!hasRequiredValues(device, 1)) {
				kwhValue = "N/A";
				device.setStatValue(kwhValue);
				device.setStatLabel("kWh (Since startup):");
			} else {
				// Calculate VOLTAGE * CURRENT * TIME(min)
				long currentAverage = device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
				long maxLight = device.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);
				long kwhTime = device.getValue(StatType.STAT_TIME_SINCE_STARTUP_MIN);
				// Same 2 W base as the total variant, e.g. 102 W at 50 % gives 52 W; 120 minutes
				// since startup then give 52*2/1000 = 0.104 kWh, shown as 0.1.
				kwh = 2.0d + currentAverage * (maxLight - 2) / 100.0d;
				kwh = kwh * (kwhTime / 60.0d);
				kwh = kwh / 1000.0d;

				// One decimal in the default locale; the summary below adds the kWh unit.
				kwhValue = String.format ("%.1f", kwh);
				device.setStatValue(kwhValue);
				device.setStatLabel("kWh (Since startup):");
				kwhValue = kwhValue + " kWh";
			}

			device.setStatSummary(kwhValue);
		}

		activity.getEosNetwork().refreshDevices();

		Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(currentFragment instanceof SliderFragment) {
			((SliderFragment) currentFragment).collapsePanel();
		}
	}

	/**
	 * Writes each network device's average output percent over its whole life into value, label
	 * and summary. The bucket weighting matches showTotalKwh, and the compat setting again chooses
	 * between it and the device-reported average. Devices failing hasRequiredValues(device, 2) get
	 * N/A.
	 */
	private void showOutputTotal() {
		Iterator<Device> iterator = activity.getEosNetwork().getDeviceList().getDevices().iterator();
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
				long percentMinutes = 0;
				
				// Configured level and its dimmed and deep-dimmed values, computed as in
				// showTotalKwh.
				long atendimPercentage;
				long ltdimPercentage;
				long ltdimdimPercentage;
				atendimPercentage = device.getValue(EosConf.CONF_POWER_LEVEL_PERC);
				ltdimPercentage = (100 - device.getValue(EosConf.CONF_MOTION_DIM_PERC)) * atendimPercentage/100;
				ltdimdimPercentage = (100 - device.getValue(EosConf.CONF_MOTION_DEEPDIM_PERC)) * atendimPercentage/100;
				
				
				// Full-weight minutes at 100 %. E.g. 60 minutes here plus 40 minutes in the 80-90
				// bucket with level 80 give 6000 + 3200 = 9200 percent-minutes, which over 100
				// minutes averages 92.
				percentMinutes = device.getValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;   // 100%
				
				// Bucket rules as in showTotalKwh: first matching level, else the midpoint.
				if (atendimPercentage >=90 && atendimPercentage < 100) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=90 && ltdimPercentage < 100) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=90 && ltdimdimPercentage < 100) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * 95;
				}
				
				if (atendimPercentage >=80 && atendimPercentage < 90) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=80 && ltdimPercentage < 90) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=80 && ltdimdimPercentage < 90) {	
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * 85;
				}
				
				if (atendimPercentage >=70 && atendimPercentage < 80) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=70 && ltdimPercentage < 80) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=70 && ltdimdimPercentage < 80) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * 75;
				}
				
				if (atendimPercentage >=60 && atendimPercentage < 70) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=60 && ltdimPercentage < 70) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=60 && ltdimdimPercentage < 70) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * 65;
				}
				
				if (atendimPercentage >=50 && atendimPercentage < 60) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=50 && ltdimPercentage < 60) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * ltdimPercentage;	
				} else if (ltdimdimPercentage >=50 && ltdimdimPercentage < 60) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * 55;
				}

				if (atendimPercentage >=40 && atendimPercentage < 50) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * atendimPercentage;			
				} else if (ltdimPercentage >=40 && ltdimPercentage < 50) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=40 && ltdimdimPercentage < 50) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * 45;
				}
				
				if (atendimPercentage >=30 && atendimPercentage < 40) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=30 && ltdimPercentage < 40) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=30 && ltdimdimPercentage < 40) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * 35;
				}
				
				if (atendimPercentage >=20 && atendimPercentage < 30) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=20 && ltdimPercentage < 30) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=20 && ltdimdimPercentage < 30) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * 25;
				} 
				
				if (atendimPercentage >=10 && atendimPercentage < 20) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=10 && ltdimPercentage < 20) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=10 && ltdimdimPercentage < 20) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * 15;
				}	
				
				// Lowest bucket, including 0; unmatched minutes weigh 5.
				if (atendimPercentage >=0 && atendimPercentage < 10) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * atendimPercentage;
				} else if (ltdimPercentage >=0 && ltdimPercentage < 10) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * ltdimPercentage;
				} else if (ltdimdimPercentage >=0 && ltdimdimPercentage < 10) {
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * ltdimdimPercentage;
				} else {   // guess
					percentMinutes += device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * 5;
				}
				
				// Long division truncates to whole percent; a total up-time of 0 gives 0.
				long calculatedAverage = device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN) > 0 ? percentMinutes/device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN) : 0;
			
				// Average reported by the device itself, used when the compat setting is 1.
				long currentAverage = device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
				if(activity.getEosNetwork().getSettings().getStatEos1Compat() != 1) {
					currentAverage = calculatedAverage;
				}
				
				// The percent is shown as a whole number without decimals.
				kwhValue = Long.toString(currentAverage);
			
				device.setStatValue(kwhValue);
				device.setStatLabel("Output % (Total):");
				// The summary gains a % sign while the stat value keeps the bare number.
				kwhValue = kwhValue + "%";
			}			
			device.setStatSummary(kwhValue);
		}
		
		activity.getEosNetwork().refreshDevices();
		
		Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(currentFragment instanceof SliderFragment) {
			((SliderFragment) currentFragment).collapsePanel();
		}
	}

	/**
	 * Writes each device's average output percent since startup as reported by the device; no
	 * bucket weighting happens here. Devices failing hasRequiredValues(device, 3) get N/A.
	 */
	private void showOutputSinceStartup() {
		Iterator<Device> iterator = activity.getEosNetwork().getDeviceList().getDevices().iterator();
		Device device;
		String kwhValue = null;

		while(iterator.hasNext()) {
			device = iterator.next();
			// Graph 3 checks total and since-startup buckets but not the since-startup average
			// read below.
			if(!hasRequiredValues(device, 3)) {
				kwhValue = "N/A";
				device.setStatValue(kwhValue);
				device.setStatLabel("Output % (Since startup):");
			} else {
				long currentAverage = device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			
				kwhValue = Long.toString(currentAverage);
				device.setStatValue(kwhValue);
				device.setStatLabel("Output % (Since startup):");
				// Summary with a % sign; the value stays the bare number.
				kwhValue = kwhValue + "%";
			}

			device.setStatSummary(kwhValue);
		}

		activity.getEosNetwork().refreshDevices();

		Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(currentFragment instanceof SliderFragment) {
			((SliderFragment) currentFragment).collapsePanel();
		}
	}
	

	/**
	 * Light level over total time, from the averaged ADC value passed through ValueConverter.curveToPercent.
	 */
	private void showLightTotal() {
		Iterator<Device> iterator = activity.getEosNetwork().getDeviceList().getDevices().iterator();
		Device device;
		String kwhValue = null;
		
		while(iterator.hasNext()) {
			device = iterator.next();
			// Graph 4 needs the total light buckets and average light reading besides the output
			// values; a missing one gives N/A.
			if(!hasRequiredValues(device, 4)) {
				kwhValue = "N/A";
				device.setStatValue(kwhValue);
				device.setStatLabel("Light (Total):");
			} else {
				// Convert the averaged ADC reading to a light level
				long currentAverage = ValueConverter.curveToPercent(device.getValue(StatType.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL));
				kwhValue = Long.toString(currentAverage);
	
				
				device.setStatValue(kwhValue);
				device.setStatLabel("Light (Total):");

				// Light values get no unit suffix, so summary and stat value hold the same text.
				kwhValue = "" + kwhValue;
			}			
			device.setStatSummary(kwhValue);
		}
		
		activity.getEosNetwork().refreshDevices();
	
		Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(currentFragment instanceof SliderFragment) {
			((SliderFragment) currentFragment).collapsePanel();
		}
	}
	

	/**
	 * Since-startup counterpart of showLightTotal, checked with graph number 5 and labelled Light
	 * (Since startup).
	 */
	private void showLightSinceStartup() {
		Iterator<Device> iterator = activity.getEosNetwork().getDeviceList().getDevices().iterator();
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
				long currentAverage = ValueConverter.curveToPercent(device.getValue(StatType.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP));

				kwhValue = Long.toString(currentAverage);
				device.setStatValue(kwhValue);
				device.setStatLabel("Light (Since startup):");
				// No unit is appended, as in the total light method.
				kwhValue = "" + kwhValue;
			}

			device.setStatSummary(kwhValue);
		}

		activity.getEosNetwork().refreshDevices();

		Fragment currentFragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(currentFragment instanceof SliderFragment) {
			((SliderFragment) currentFragment).collapsePanel();
		}
	}

    /**
     * Writes each network device's average temperature over its whole life. Unlike the kWh, output
     * and light methods it fills setStatText rather than setStatSummary, and it signals the change
     * with notifyDevicesChanged instead of refreshDevices. Devices failing
     * hasRequiredValues(device, 6) get N/A.
     */
    private void refreshTotalTemperature() {
        for (Device device : activity.getEosNetwork().getDeviceList().getDevices()) {
            String btnString;
            if (!hasRequiredValues(device, 6)) {
                btnString = "N/A";
                device.setStatValue(btnString);
                device.setStatLabel("Temperature (Total):");
                btnString = "N/A";
            }
            else {
                // ValueConverter.rawToPercent turns the averaged reading into the number labelled
                // Celcius; the reading comes through getStatValue, as in the graph row.
                long temperature = ValueConverter.rawToPercent(device.getStatValue(StatType.STAT_AVERAGE_LLTEMP_ADC_TOTAL));
                btnString = Long.toString(temperature); //TEMP (Celcius)
                device.setStatValue(btnString);
                device.setStatLabel("Temperature (Total):");
                // The text gains the Celcius suffix while the stat value keeps the bare number.
                btnString += " (Celcius)";
            }
            device.setStatText(btnString);
        }
        // Notifies listeners of the network that device data changed, then collapses a visible
        // SliderFragment panel as the other show methods do.
        activity.getEosNetwork().notifyDevicesChanged();
        // Let the visible fragment redraw with the new values
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }
    /**
     * Since-startup counterpart of refreshTotalTemperature, checked with graph number 7 and using
     * the since-startup average reading.
     */
    private void refreshStartupTemperature() {
        for (Device device : activity.getEosNetwork().getDeviceList().getDevices()) {
            String btnString;
            if (!hasRequiredValues(device, 7)) {
                btnString = "N/A";
                device.setStatValue(btnString);
                device.setStatLabel("Temperature (Since startup):");
                btnString = "N/A";
            }
            else {
                // Same conversion as the total variant, applied to the since-startup average.
                long temperature = ValueConverter.rawToPercent(device.getStatValue(StatType.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP));
                btnString = Long.toString(temperature); //TEMP (Celcius)
                device.setStatValue(btnString);
                device.setStatLabel("Temperature (Since startup):");
                btnString += " (Celcius)";
            }
            device.setStatText(btnString);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }
    /**
     * Writes each network device's total PIR detection count into value, label and text, with an x
     * suffix on the text.
     */
    private void refreshTotalPirDetections() {
        for (Device device : activity.getEosNetwork().getDeviceList().getDevices()) {
            String btnString;
            if (!hasRequiredValues(device, 8)) {
                btnString = "N/A";
                device.setStatValue(btnString);
                device.setStatLabel("PIR detections (Total):");
                btnString = "N/A";
            }
            else {
                // The count is shown as read, without conversion.
                long pirTotal = device.getStatValue(StatType.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
                btnString = Long.toString(pirTotal); //PIR total
                device.setStatValue(btnString);
                device.setStatLabel("PIR detections (Total):");
                btnString += "x";
            }
            device.setStatText(btnString);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }
    /**
     * Since-startup counterpart of refreshTotalPirDetections, checked with graph number 9.
     */
    private void refreshStartupPirDetections() {
        for (Device device : activity.getEosNetwork().getDeviceList().getDevices()) {
            String btnString;
            if (!hasRequiredValues(device, 9)) {
                btnString = "N/A";
                device.setStatValue(btnString);
                device.setStatLabel("PIR detections (Since startup):");
                btnString = "N/A";
            }
            else {
                // Raw detection count since startup, shown with an x suffix.
                long pirStartup = device.getStatValue(StatType.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
                btnString = Long.toString(pirStartup); //PIR startup
                device.setStatValue(btnString);
                device.setStatLabel("PIR detections (Since startup):");
                btnString += "x";
            }
            device.setStatText(btnString);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }
    }

    /**
     * Reports the ordinal of HEADER_ITEM, 0, as this adapter's type.
     */
    @Override
    public int getType() {
        return ItemType.HEADER_ITEM.ordinal();
    }

    // For each mode different variables are used
    @Override
    public void updateStats(boolean loading) {
        // Levels declared before OBSERVER in UserLevel may not read; they get a toast and no
        // request is made. The test compares enum ordinals, so it depends on the declaration order
        // of UserLevel.
        if (activity.getUserInfo().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
            Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
            return;
        }

        // Parameters to read for the current mode. Each list holds every parameter that
        // hasRequiredValues checks for the same number, so a complete read lets that graph and its
        // show method produce values. A mode outside 0 to 9 leaves the list empty.
        ArrayList<EosParameter> variables = new ArrayList<>();

        // Mode 0, energy total: uptime, rated power, the twelve total output buckets, the three
        // level settings and the reported total average.
        if (mode == 0) {
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

        }

        // Mode 1, energy since startup: mode 0's set plus time since startup and the since-startup
        // average output.
        if (mode == 1) {
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);


        }

        // Mode 2, output total: the twelve total buckets, level settings, uptime and time since
        // startup, rated power and total average.
        if (mode == 2) {
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);


        }

        // Mode 3, output since startup: the twelve since-startup buckets and their average,
        // followed by the mode 2 set.
        if (mode == 3) {
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

        }

        // Mode 4, light total: uptime, the thirteen total light buckets and their average reading,
        // followed by the mode 2 set.
        if (mode == 4) {
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

        }

        // Mode 5, light since startup: the thirteen since-startup light buckets and their average,
        // plus the mode 2 set.
        if (mode == 5) {
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

        }

        // Mode 6, temperature total: the fifteen total temperature buckets and their average
        // reading, plus the mode 2 set.
        if (mode == 6) {
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_AVERAGE_LLTEMP_ADC_TOTAL);
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

        }

        // Mode 7, temperature since startup: the fifteen since-startup temperature buckets and
        // their average, plus the mode 2 set.
        if (mode == 7) {
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN);
            variables.add(StatType.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP);
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
        }

        // Mode 8, PIR total: the total detection count plus the mode 2 set.
        if (mode == 8) {
            variables.add(StatType.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

        }

        // Mode 9, PIR since startup: the since-startup detection count plus the mode 2 set.
        if (mode == 9) {
            variables.add(StatType.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
            variables.add(StatType.STAT_TOTAL_UP_TIME_MIN);
            variables.add(StatType.STAT_TIME_SINCE_STARTUP_MIN);
            variables.add(EosInfo.INFO_MAX_OUTPUT_POWER_W);
            variables.add(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            variables.add(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            variables.add(EosConf.CONF_POWER_LEVEL_PERC);
            variables.add(EosConf.CONF_MOTION_DIM_PERC);
            variables.add(EosConf.CONF_MOTION_DEEPDIM_PERC);
            variables.add(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

        }

        // Starts the read for devices, the selection stored by the last getView, with the
        // parameter list and listener, so finish, failure, cancel and idle reach callback. loading
        // is passed through unchanged.
        activity.getEosNetwork().getStatisticsReader().start(devices, variables, activity, activity.getEosNetwork(), listener, loading);
    }

    // Long.MAX_VALUE as value means it is not filled
    public boolean hasRequiredValues(Device device, int graphNumber) {

        // Returns false at the first checked parameter still at Long.MAX_VALUE, true when all are
        // read; a graph number outside 0 to 9 matches no block and returns true. Graph 0 checks
        // total uptime, all twelve total output buckets, the three level settings, rated power and
        // the reported total average.
        if (graphNumber == 0) {
            if (device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 1 checks graph 0's set plus time since startup and the since-startup average
        // output.
        if (graphNumber == 1) {
            if (device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 2 checks graph 0's set plus time since startup; graphs 3 to 9 each add their own
        // parameters to this same base.
        if (graphNumber == 2) {
            if (device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 3 adds the twelve since-startup output buckets to the base. The since-startup
        // average output is not among these checks; getView's mode 3 tests it for Long.MAX_VALUE
        // separately.
        if (graphNumber == 3) {
            if (device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 4 adds the thirteen total light buckets and the total average light reading.
        if (graphNumber == 4) {
            if (device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 5 adds the thirteen since-startup light buckets and the since-startup average
        // light reading.
        if (graphNumber == 5) {
            if (device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 6 adds the fifteen total temperature buckets and the total average temperature
        // reading.
        if (graphNumber == 6) {
            if (device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AVERAGE_LLTEMP_ADC_TOTAL) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 7 adds the fifteen since-startup temperature buckets and their average reading.
        if (graphNumber == 7) {
            if (device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 8 adds the total PIR detection count to the base.
        if (graphNumber == 8) {
            if (device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Graph 9 adds the since-startup PIR detection count to the base.
        if (graphNumber == 9) {
            if (device.getValue(StatType.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosConf.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(EosInfo.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) {
                return false;
            } else if (device.getValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) {
                return false;
            }
        }

        // Reached when no checked value is missing, or when graphNumber named no graph.
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void release() {
    }

    /**
     * The adapter holds no edits of its own, so there is never anything pending to save.
     */
    @Override
    public boolean hasPendingChanges() {
        return false;
    }


    /**
     * Four rows by default, two for an OBSERVER. Within this method the local named mode holds the
     * user level and hides the field of the same name that selects the graph.
     */
    @Override
    public int getCount() {

        int amount = statKeys.length;
        UserLevel mode = activity.getUserInfo().level;

        if (mode == UserLevel.OBSERVER) {
            // Observer mode only shows the first two items
            amount = 2;
        }

        return amount;
    }

    /**
     * The position itself serves as item and id; rows carry no separate data object.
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
     * Combined with getViewTypeCount returning 4, a recycled view handed to getView was built for
     * the same position, which is why the header title is set only when the view is inflated.
     */
    @Override
    public int getItemViewType(int position) {
        return position; // Each position has its own view type
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Must exceed every value getItemViewType returns; positions run 0 to 3, and statKeys has
     * length 4.
     */
    @Override
    public int getViewTypeCount() {
        return statKeys.length;
    }

    /**
     * Builds or refreshes the view for one row. Header rows get their title, the overview row
     * computes totals over the selection and wires its export icons, and the graph row builds the
     * spinner, one or two charts and export icons for the current mode. Click listeners are set
     * anew on every bind and replace those of the previous bind.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // The selection is fetched on every bind, whichever row is being bound.
        ArrayList<Device> deviceListReordered = activity.getEosNetwork().getDeviceSelection().getDevices();
        // ArrayList.equals compares elements in order, so a reordered selection also counts as
        // changed.
        if (devices == null || !devices.equals(deviceListReordered)) {
            refresh(); // rebuild the items when the list of devices has changed
        }

        // Stored after the comparison, so the next bind compares against this list and updateStats
        // reads statistics for these devices.
        devices = deviceListReordered;

        // position indexes itemTypes directly; getCount keeps it below the array length of 4.
        ItemType type = itemTypes[position];
        switch (type) {
            case HEADER_ITEM: {
                if (view == null) {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    view = inflater.inflate(R.layout.listview_header, parent, false);

                    TextView header = (TextView) view.findViewById(R.id.lv_item_header);
                    // Position 2 is titled Graphs, position 0 Overview, and any other header
                    // position gets an empty title.
                    header.setText(position == 2 ? "Graphs" : position == 0 ? "Overview" : "");
                }

                break;
            }

            case OVERVIEW_ITEM: {
                if (view == null) {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    view = inflater.inflate(R.layout.listview_item_stats, parent, false);
                }

                // Tapping the overview row runs showTotalKwh, the same as choosing graph 0 and
                // pressing show.
                RelativeLayout item = (RelativeLayout) view.findViewById(R.id.item_layout);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTotalKwh();
                    }
                });

                // level against which the kWh savings are compared, defaults to 400
                EditText kwhCompareEdit = (EditText) view.findViewById(R.id.stat_kwh_compare_edit);

                int kwhCompare = 0;

                // The reference level is read from the text field on every bind. Empty or
                // non-numeric text resets the field to 400, shows a toast and uses 400 W; a
                // negative number parses and is used as typed.
                try {
                    kwhCompare = Integer.parseInt(kwhCompareEdit.getText().toString());
                } catch (NumberFormatException nfe) {
                    kwhCompareEdit.setText("400");
                    nfe.printStackTrace();
                    Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();

                    kwhCompare = 400;
                }

                // static icon images of the overview
                ImageView wattImage = (ImageView) view.findViewById(R.id.stat_watt_image);
                ImageView uptime = (ImageView) view.findViewById(R.id.stat_uptime_image);
                ImageView kwhReduction = (ImageView) view.findViewById(R.id.stat_kwh_reduction_image);
                ImageView co2Reduction = (ImageView) view.findViewById(R.id.stat_c02_reduction_image);
                ImageView moneyReduction = (ImageView) view.findViewById(R.id.stat_money_reduction_image);

                ImageView disk = (ImageView) view.findViewById(R.id.graph_export_disk);
                // The export icons are made visible on every bind, since a recycled view keeps
                // whatever state it had.
                disk.setVisibility(View.VISIBLE);
                ImageView email = (ImageView) view.findViewById(R.id.graph_export_email);
                email.setVisibility(View.VISIBLE);

                // Icons are set from drawables on every bind and do not depend on the data.
                wattImage.setImageResource(R.drawable.total_kwh);
                uptime.setImageResource(R.drawable.total_uptime);
                kwhReduction.setImageResource(R.drawable.kwh_reduction);
                co2Reduction.setImageResource(R.drawable.co2_reduction);
                moneyReduction.setImageResource(R.drawable.money_reduction);

                // values of the overview statistics
                final TextView wattV = (TextView) view.findViewById(R.id.stat_watt_value);
                final TextView uptimeV = (TextView) view.findViewById(R.id.stat_uptime_value);
                final TextView kwhV = (TextView) view.findViewById(R.id.stat_kwh_value);
                final TextView kwhReductionV = (TextView) view.findViewById(R.id.stat_kwh_reduction_value);
                final TextView co2ReductionV = (TextView) view.findViewById(R.id.stat_c02_reduction_value);
                final TextView moneyReductionV = (TextView) view.findViewById(R.id.stat_money_reduction_value);

                // kwhSum collects energy at full rated power, kwhCompareSum energy at the
                // reference watt level, runtimeSum hours, and kwhCurrent the estimated actual
                // energy, all over the selected devices.
                double kwhSum = 0;
                double runtimeSum = 0;
                double kwhCompareSum = 0;
                double kwhCurrent = 0;

                // Stays true only when every selected device has all graph 0 values; the first
                // device missing one stops the loop, and the row shows N/A with export icons that
                // only toast. An empty selection leaves it true with all sums at 0.
                boolean action = true;

                // total run hours and kWh over all selected devices
                for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                    if (!hasRequiredValues(device, 0)) {
                        action = false;
                        break;
                    }

                    // Same three levels as in showTotalKwh, read here through getConfValue.
                    long overallPower = device.getConfValue(EosConf.CONF_POWER_LEVEL_PERC);
                    long miniPower = (100 - device.getConfValue(EosConf.CONF_MOTION_DIM_PERC)) * overallPower / 100;
                    long deepPower = (100 - device.getConfValue(EosConf.CONF_MOTION_DEEPDIM_PERC)) * overallPower / 100;

                    // range collects minutes weighted by output percent, bucket by bucket, with
                    // the level-or-midpoint rule of showTotalKwh; exactly 100 % counts at full
                    // weight.
                    long range1 = device.getStatValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * (100) + 0;
                    long range2 = 0;

                    if (overallPower >= 90 && overallPower < 100) {
                        range2 = device.getStatValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * overallPower;
                    } else if (miniPower >= 90 && miniPower < 100) {
                        range2 = device.getStatValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * miniPower;
                    } else if (deepPower >= 90 && deepPower < 100) {
                        range2 = device.getStatValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * deepPower;
                    }

                    // --> we need to idealize as if it was actually checked precisely between different % values
                    else {
                        range2 = 95 * device.getStatValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                    }

                    // range grows by one bucket term per block below; the order of the blocks does
                    // not change the sum.
                    long range = range1 + range2;
                    long range3 = 0;

                    if (overallPower >= 80 && overallPower < 90) {
                        range3 = device.getStatValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * overallPower;
                    } else if (miniPower >= 80 && miniPower < 90) {
                        range3 = device.getStatValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * miniPower;
                    } else if (deepPower >= 80 && deepPower < 90) {
                        range3 = device.getStatValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * deepPower;
                    }

                    // --> we need to idealize as if it was actually checked precisely between different % values
                    else {
                        range3 = 85 * device.getStatValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                    }

                    range += range3;

                    long range4 = 0;
                    if (overallPower >= 70 && overallPower < 80) {
                        range4 = device.getStatValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * overallPower;
                    } else if (miniPower >= 70 && miniPower < 80) {
                        range4 = device.getStatValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * miniPower;
                    } else if (deepPower >= 70 && deepPower < 80) {
                        range4 = device.getStatValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * deepPower;
                    }

                    // --> we need to idealize as if it was actually checked precisely between different % values
                    else {
                        range4 = 75 * device.getStatValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                    }

                    range += range4;

                    long range5 = 0;
                    if (overallPower >= 60 && overallPower < 70) {
                        range5 = device.getStatValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * overallPower;
                    } else if (miniPower >= 60 && miniPower < 70) {
                        range5 = device.getStatValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * miniPower;
                    } else if (deepPower >= 60 && deepPower < 70) {
                        range5 = device.getStatValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * deepPower;
                    }

                    // --> we need to idealize as if it was actually checked precisely between different % values
                    else {
                        range5 = 65 * device.getStatValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                    }

                    range += range5;

                    long range6 = 0;
                    if (overallPower >= 50 && overallPower < 60) {
                        range6 = device.getStatValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * overallPower;
                    } else if (miniPower >= 50 && miniPower < 60) {
                        range6 = device.getStatValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * miniPower;
                    } else if (deepPower >= 50 && deepPower < 60) {
                        range6 = device.getStatValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * deepPower;
                    }

                    // --> we need to idealize as if it was actually checked precisely between different % values
                    else {
                        range6 = 55 * device.getStatValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                    }

                    range += range6;

                    long range7 = 0;
                    if (overallPower >= 40 && overallPower < 50) {
                        range7 = device.getStatValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * overallPower;
                    } else if (miniPower >= 40 && miniPower < 50) {
                        range7 = device.getStatValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * miniPower;
                    } else if (deepPower >= 40 && deepPower < 50) {
                        range7 = device.getStatValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * deepPower;
                    }

                    // --> we need to idealize as if it was actually checked precisely between different % values
                    else {
                        range7 = 45 * device.getStatValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                    }

                    range += range7;

                    long range8 = 0;
                    if (overallPower >= 30 && overallPower < 40) {
                        range8 = device.getStatValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * overallPower;
                    } else if (miniPower >= 30 && miniPower < 40) {
                        range8 = device.getStatValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * miniPower;
                    } else if (deepPower >= 30 && deepPower < 40) {
                        range8 = device.getStatValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * deepPower;
                    }

                    // --> we need to idealize as if it was actually checked precisely between different % values
                    else {
                        range8 = 35 * device.getStatValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                    }

                    range += range8;

                    long range9 = 0;
                    if (overallPower >= 20 && overallPower < 30) {
                        range9 = device.getStatValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * overallPower;
                    } else if (miniPower >= 20 && miniPower < 30) {
                        range9 = device.getStatValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * miniPower;
                    } else if (deepPower >= 20 && deepPower < 30) {
                        range9 = device.getStatValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * deepPower;
                    }

                    // --> we need to idealize as if it was actually checked precisely between different % values
                    else {
                        range9 = 25 * device.getStatValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                    }

                    range += range9;

                    long range10 = 0;
                    if (overallPower >= 10 && overallPower < 20) {
                        range10 = device.getStatValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * overallPower;
                    } else if (miniPower >= 10 && miniPower < 20) {
                        range10 = device.getStatValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * miniPower;
                    } else if (deepPower >= 10 && deepPower < 20) {
                        range10 = device.getStatValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * deepPower;
                    }

                    // --> we need to idealize as if it was actually checked precisely between different % values
                    else {
                        range10 = 15 * device.getStatValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                    }

                    range += range10;

                    long range11 = 0;
                    // The lowest bucket accepts a level of 0; minutes at exactly 0 % are not
                    // added.
                    if (overallPower >= 0 && overallPower < 10) {
                        range11 = device.getStatValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * overallPower;
                    } else if (miniPower >= 0 && miniPower < 10) {
                        range11 = device.getStatValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * miniPower;
                    } else if (deepPower >= 0 && deepPower < 10) {
                        range11 = device.getStatValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * deepPower;
                    }

                    // --> we need to idealize as if it was actually checked precisely between different % values
                    else {
                        range11 = 5 * device.getStatValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                    }

                    range += range11;

                    // final actions to retrieve total power output overall brightness levels
                    long averPowerOutputTotal = 0;
                    // Zero uptime gives an average of 0 instead of dividing by zero; long division
                    // truncates, e.g. 9200 over 100 minutes is 92.
                    if (device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN) > 0) {
                        averPowerOutputTotal = range / device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                    } else {
                        averPowerOutputTotal = 0;
                    }

                    long averageOutputPerc = device.getStatValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                    long totalUpTimeMinutes = device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                    long maxOutputW = device.getInfoValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);

                    // Second guard after hasRequiredValues; a Long.MAX_VALUE read here also ends
                    // the loop and the row shows N/A.
                    if (averageOutputPerc == Long.MAX_VALUE || averPowerOutputTotal == Long.MAX_VALUE || totalUpTimeMinutes == Long.MAX_VALUE || maxOutputW == Long.MAX_VALUE) {
                        action = false;
                        break;
                    }

                    // 2 W are taken as a fixed base, and only the remainder of the rating scales
                    // with output percent.
                    long watt = maxOutputW - 2;

                    // average power in W, from the output % intervals and from the device's own average output %
                    double averagePower = (averPowerOutputTotal * watt / 100.0) + 2;
                    // Device-reported estimate, e.g. 50 % of 100 W plus 2 gives 52 W; the bucket
                    // estimate above is built the same way from averPowerOutputTotal.
                    double baselinePower = (averageOutputPerc * watt / 100.0) + 2;

                    // and we need to save the kWh information now for that individual node in the instance
                    device.setStatValue(StatType.STAT_AVERAGE_OUTPUT_KWH_TOTAL, (long) (averagePower / 1000.0 * (double) totalUpTimeMinutes / 60.0));

                    // The value stored above is the bucket estimate truncated to whole kWh, e.g.
                    // 0.52 becomes 0; the compat setting only changes which power enters the sums
                    // below.
                    boolean avg_output_kwh = activity.getEosNetwork().getSettings().getStatEos1Compat() == 1;

                    // if the actual baseline reference value for the kwh reduction is equal to 1 (hence, true)
                    if (avg_output_kwh) {
                        averagePower = baselinePower;
                    }

                    // we will now keep track of the final power information -> of uptime & kwh
                    double hours = totalUpTimeMinutes / 60.0;
                    // Hours add up over devices, so two devices each running 10 h give 20 h.
                    runtimeSum += hours;
                    // Estimated energy, e.g. 52 W for 600 minutes adds 0.52 kWh.
                    kwhCurrent += averagePower / 1000.0 * (double) totalUpTimeMinutes / 60.0;

                    // Energy the device would use at full rating for the same hours, e.g. 102 W
                    // for 10 h is 1.02 kWh.
                    kwhSum += maxOutputW / 1000.0 * hours;
                    // Energy at the reference level for the same hours, e.g. 400 W for 10 h is 4.0
                    // kWh.
                    kwhCompareSum += kwhCompare / 1000.0 * hours;
                }

                if (action) {
                    // we will now update all values as they finally are retrieved
                    wattV.setText(String.format("%.1f", (kwhCurrent / runtimeSum) * 1000.0) + " W");
                    uptimeV.setText(String.format("%.1f", runtimeSum) + " h");
                    kwhV.setText("=  " + String.format("%.1f", kwhCurrent) + " kWh");

                    final double saved_kwh = kwhSum - kwhCurrent;
                    // Saving against full power; a zero sum gives 0 instead of dividing, e.g.
                    // (1.02 - 0.52) / 1.02 gives 49 after truncation. It is not displayed but goes
                    // into the CSV.
                    final long percentage = kwhSum == 0 ? 0 : (long) ((saved_kwh / kwhSum) * 100.0);

                    final double saved_kwh_2 = kwhCompareSum - kwhCurrent;
                    // Saving against the reference level, e.g. (4.0 - 0.52) / 4.0 * 100 gives 87.
                    final long percentage2 = kwhCompareSum == 0 ? 0 : (long) ((saved_kwh_2 / kwhCompareSum) * 100.0);

                    // we keep the kWh reduction % value between 0 and 100
                    if (percentage2 < 0) {
                        kwhReductionV.setText("0 %");
                    } else if (percentage2 > 100) {
                        kwhReductionV.setText("100 %");
                    } else {
                        kwhReductionV.setText(Long.toString(percentage2) + " %");
                    }

                    // side note: 0.689551 kg CO2 saved per kWh | and 0.12 Euro saved per kWh

                    // we display the final CO2 reduction and money saved -> while we also account for the afformentioned situations of negativity and too large a value
                    if (saved_kwh_2 < 0) {
                        // A negative saving shows 0 kg and € 0; a saving above 10000000 kWh shows
                        // fixed texts instead of numbers.
                        co2ReductionV.setText("0 kg");
                        moneyReductionV.setText("€ 0");
                    } else if (saved_kwh_2 > 10000000) {
                        co2ReductionV.setText(" A lot of kg");
                        moneyReductionV.setText("A lot of €");
                    } else {
                        // Truncated to whole units, e.g. 3.48 kWh saved gives 2 kg and € 0.
                        co2ReductionV.setText(Long.toString((long) (0.689551 * saved_kwh_2)) + " kg");
                        moneyReductionV.setText("€ " + Long.toString((long) (0.12 * saved_kwh_2)));
                    }

                    // final copies let the anonymous listeners keep the values of this bind; a
                    // changed reference field takes effect at the next bind.
                    final double kwhCurrentCopy = kwhCurrent;
                    final double runtimeCopy = runtimeSum;
                    final int finalKwhCompare = kwhCompare;
                    disk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Writes a new file on each click; the arguments are total kWh, hours,
                            // full-power percent and kWh, reference watts, and reference percent
                            // and kWh, in the order writeOverviewCsv expects.
                            File file = writeOverviewCsv(kwhCurrentCopy, runtimeCopy, percentage, saved_kwh, finalKwhCompare, percentage2, saved_kwh_2);

                            EosManagerMainActivity tempActivity;
                            String tempString;

                            if (file != null) {
                                tempActivity = activity;
                                // The toast names the readouts path prefix, not the full file
                                // name.
                                tempString = "Graph details written to " + activity.getStorage().readoutsPathPrefix;
                            } else {
                                tempActivity = activity;
                                tempString = "Error. Could not create file";
                            }

                            Toast.makeText(tempActivity, tempString, Toast.LENGTH_SHORT).show();
                        }
                    });

                    email.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            File file = writeOverviewCsv(kwhCurrentCopy, runtimeCopy, percentage, saved_kwh, finalKwhCompare, percentage2, saved_kwh_2);

                            EosManagerMainActivity tempActivity;
                            String tempString;

                            if (file != null) {
                                // Mails the file: ACTION_SEND with type message/rfc822, a subject
                                // and body text, the file as EXTRA_STREAM through
                                // StoragePaths.contentUri, and read permission granted on that
                                // URI.
                                Intent i = new Intent(Intent.ACTION_SEND);
                                i.setType("message/rfc822");
                                i.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                                i.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                                // The CSV is attached through a content URI the mail app may read.
                                i.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, file));
                                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                try {
                                    activity.startActivity(Intent.createChooser(i, "Send mail..."));
                                    // Returns so that no toast follows a successful launch of the
                                    // chooser.
                                    return;
                                } catch (ActivityNotFoundException ex) {
                                    // No activity can handle the chooser intent; the user is told
                                    // no email client is installed.
                                    tempActivity = activity;
                                    tempString = "There are no email clients installed.";
                                }
                            } else {
                                tempActivity = activity;
                                tempString = "Error. Could not create file";
                            }

                            Toast.makeText(tempActivity, tempString, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Without complete data every value reads N/A and both icons only show a
                    // toast, so no partial file is written.
                    wattV.setText("N/A");
                    uptimeV.setText("N/A");
                    kwhV.setText("N/A");
                    kwhReductionV.setText("N/A");
                    co2ReductionV.setText("N/A");
                    moneyReductionV.setText("N/A");

                    disk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    email.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            }

            case GRAPH_ITEM: {
                if (view == null) {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    view = inflater.inflate(R.layout.listview_item_graph, parent, false);
                }

                // Show dispatches on mode at click time to the matching show or refresh method,
                // which updates each network device's texts and refreshes the list.
                Button showButton = (Button) view.findViewById(R.id.item_graph_show);
                showButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mode == 0) {
                            showTotalKwh();
                        }

                        if (mode == 1) {
                            showKwhSinceStartup();
                        }

                        if (mode == 2) {
                            showOutputTotal();
                        }
                        if (mode == 3) {
                            showOutputSinceStartup();
                        }

                        if (mode == 4) {
                            showLightTotal();
                        }
                        if (mode == 5) {
                            showLightSinceStartup();
                        }

                        if (mode == 6) {
                            refreshTotalTemperature();
                        }
                        if (mode == 7) {
                            refreshStartupTemperature();
                        }

                        if (mode == 8) {
                            refreshTotalPirDetections();
                        }
                        if (mode == 9) {
                            refreshStartupPirDetections();
                        }
                    }
                });

                // false as soon as a device misses values for the selected graph
                final boolean[] action = {true};

                // graph holds the bucket distribution chart for modes 2 to 7 and graph2 the
                // per-device chart; both are emptied first so a recycled view keeps no chart of
                // the previous mode.
                final RelativeLayout graph = (RelativeLayout) view.findViewById(R.id.item_graph_layout);
                graph.removeAllViews();
                final RelativeLayout graph2 = (RelativeLayout) view.findViewById(R.id.item_graph2_layout);
                graph2.removeAllViews();

                final ImageView disk = (ImageView) view.findViewById(R.id.graph_export_disk);
                disk.setVisibility(View.VISIBLE);
                final ImageView email = (ImageView) view.findViewById(R.id.graph_export_email);
                email.setVisibility(View.VISIBLE);

                Spinner spinner = (Spinner) view.findViewById(R.id.graph_spinner);
                // Spinner entries in mode order; position n selects mode n, matching the show
                // dispatch, updateStats and writeReportCsv.
                String[] items = new String[]{
                        "kWh (Total)",
                        "kWh (Startup)",
                        "Output % (Total)",
                        "Output % (Startup)",
                        "Light Level (Total)",
                        "Light Level (Startup)",
                        "Temperature  (Total)",
                        "Temperature  (Startup)",
                        "PIR Detections  (Total)",
                        "PIR Detections  (Startup)",
                };

                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_layout, items);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(spinnerAdapter);
                // A freshly set adapter starts at position 0, so only a non-zero mode needs
                // setSelection.
                if (mode != 0) {
                    spinner.setSelection(mode);
                }
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The spinner may report its initial selection too; the equality test
                        // keeps that report from causing another rebind. A real change stores the
                        // mode and calls notifyDataSetChanged, so getView runs again and draws the
                        // new charts.
                        if (position != mode) {
                            mode = position;
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // Colors are handed out per device in order and wrap, e.g. with 3 colors five
                // devices get colors 0, 1, 2, 0 and 1; the array needs at least one entry.
                int[] colors = activity.getResources().getIntArray(R.array.colorsForItems);

                // labels and series get one entry per selected device, in the same order.
                // graph2Labels and graph2Series hold the bucket labels and one series per bucket,
                // each with one value per device. writeReportCsv relies on these positions.
                ArrayList<String> labels = new ArrayList<String>();
                ArrayList<ChartSeries> series = new ArrayList<ChartSeries>();

                ArrayList<String> graph2Labels = new ArrayList<String>();
                ArrayList<ChartSeries> graph2Series = new ArrayList<ChartSeries>();

                // kWh (Total)
                if (mode == 0) {
                    int colorPos = 0;
                    // Mode 0: one bar per device with its total kWh. The bucket sum is computed
                    // before the data check, and its result is used only when the check passes.
                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        long overallPower = device.getConfValue(EosConf.CONF_POWER_LEVEL_PERC);
                        long miniPower = (100 - device.getConfValue(EosConf.CONF_MOTION_DIM_PERC)) * overallPower / 100;
                        long deepPower = (100 - device.getConfValue(EosConf.CONF_MOTION_DEEPDIM_PERC)) * overallPower / 100;

                        long range1 = device.getStatValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * (100) + 0;
                        long range2 = 0;

                        if (overallPower >= 90 && overallPower < 100) {
                            range2 = device.getStatValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 90 && miniPower < 100) {
                            range2 = device.getStatValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 90 && deepPower < 100) {
                            range2 = device.getStatValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range2 = 95 * device.getStatValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                        }

                        long range = range1 + range2;
                        long range3 = 0;

                        if (overallPower >= 80 && overallPower < 90) {
                            range3 = device.getStatValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 80 && miniPower < 90) {
                            range3 = device.getStatValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 80 && deepPower < 90) {
                            range3 = device.getStatValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range3 = 85 * device.getStatValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                        }

                        range += range3;

                        long range4 = 0;
                        if (overallPower >= 70 && overallPower < 80) {
                            range4 = device.getStatValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 70 && miniPower < 80) {
                            range4 = device.getStatValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 70 && deepPower < 80) {
                            range4 = device.getStatValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range4 = 75 * device.getStatValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                        }

                        range += range4;

                        long range5 = 0;
                        if (overallPower >= 60 && overallPower < 70) {
                            range5 = device.getStatValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 60 && miniPower < 70) {
                            range5 = device.getStatValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 60 && deepPower < 70) {
                            range5 = device.getStatValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range5 = 65 * device.getStatValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                        }

                        range += range5;

                        long range6 = 0;
                        if (overallPower >= 50 && overallPower < 60) {
                            range6 = device.getStatValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 50 && miniPower < 60) {
                            range6 = device.getStatValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 50 && deepPower < 60) {
                            range6 = device.getStatValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range6 = 55 * device.getStatValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                        }

                        range += range6;

                        long range7 = 0;
                        if (overallPower >= 40 && overallPower < 50) {
                            range7 = device.getStatValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 40 && miniPower < 50) {
                            range7 = device.getStatValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 40 && deepPower < 50) {
                            range7 = device.getStatValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range7 = 45 * device.getStatValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                        }

                        range += range7;

                        long range8 = 0;
                        if (overallPower >= 30 && overallPower < 40) {
                            range8 = device.getStatValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 30 && miniPower < 40) {
                            range8 = device.getStatValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 30 && deepPower < 40) {
                            range8 = device.getStatValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range8 = 35 * device.getStatValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                        }

                        range += range8;

                        long range9 = 0;
                        if (overallPower >= 20 && overallPower < 30) {
                            range9 = device.getStatValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 20 && miniPower < 30) {
                            range9 = device.getStatValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 20 && deepPower < 30) {
                            range9 = device.getStatValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range9 = 25 * device.getStatValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                        }

                        range += range9;

                        long range10 = 0;
                        if (overallPower >= 10 && overallPower < 20) {
                            range10 = device.getStatValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 10 && miniPower < 20) {
                            range10 = device.getStatValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 10 && deepPower < 20) {
                            range10 = device.getStatValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range10 = 15 * device.getStatValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                        }

                        range += range10;

                        long range11 = 0;
                        if (overallPower >= 0 && overallPower < 10) {
                            range11 = device.getStatValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 0 && miniPower < 10) {
                            range11 = device.getStatValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 0 && deepPower < 10) {
                            range11 = device.getStatValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range11 = 5 * device.getStatValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                        }

                        range += range11;

                        long maxOutputW = device.getInfoValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);
                        long totalUpTimeMinutes = device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);

                        // final actions to retrieve total power output overall brightness levels
                        long averPowerOutputTotal = 0;
                        // Zero uptime gives an average of 0 rather than a division by zero.
                        if (totalUpTimeMinutes > 0) {
                            averPowerOutputTotal = range / totalUpTimeMinutes;
                        } else {
                            averPowerOutputTotal = 0;
                        }

                        long averageOutputKWhTotal = 0;

                        // Missing values give a 0 bar and turn off the exports for this bind.
                        if (!hasRequiredValues(device, 0)) {
                            action[0] = false;
                        } else {
                            long watt = maxOutputW - 2;

                            double totalUpTime = (double) totalUpTimeMinutes;
                            long averageOutputPerc = device.getStatValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                            // Whole kWh: (50 * 100 / 100.0 + 2) W times 600 minutes / 60 / 1000 is
                            // 0.52, truncated by the cast to 0.
                            averageOutputKWhTotal = (long) ((((averPowerOutputTotal * watt / 100.0) + 2)) * totalUpTime / 60.0 / 1000.0);
                            long baselineKwh = (long) ((((averageOutputPerc * watt / 100.0) + 2)) * totalUpTime / 60.0 / 1000.0);

                            // As in the overview, a compat setting of 1 swaps in the energy from
                            // the device-reported average.
                            boolean avg_output_kwh = activity.getEosNetwork().getSettings().getStatEos1Compat() == 1;

                            // if the actual baseline reference value for the kwh reduction is equal to 1 (hence, true)
                            if (avg_output_kwh) {
                                averageOutputKWhTotal = baselineKwh;
                            }
                        }

                        ChartSeries s = new ChartSeries();
                        s.colors.add(colors[colorPos]);
                        s.values.add(averageOutputKWhTotal);
                        labels.add(Long.toString(device.getId()));
                        series.add(s);

                        colorPos++;
                        if (colorPos >= colors.length) {
                            colorPos = 0;
                        }
                    }

                    ChartInput input = new ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "Power Consumption (KwH)";
                    input.labels = labels;
                    input.series = series;

                    // ColumnChartFactory builds the chart view from the axis names, labels and
                    // series; it replaces whatever graph2 held.
                    ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                    graph2.removeAllViews();
                    graph2.addView(columnChartView);
                }

                // kWh (Startup)
                if (mode == 1) {
                    int colorPos = 0;
                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        // Mode 1: one bar per device with kWh since startup from the
                        // device-reported since-startup average.
                        long averageOutputPerc = device.getStatValue(StatType.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        long maxOutputW = device.getInfoValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);
                        long totalUpTimeMinutes = device.getStatValue(StatType.STAT_TIME_SINCE_STARTUP_MIN);
                        long kwh = 0;
                        if (!hasRequiredValues(device, 1)) {
                            action[0] = false;
                        } else {
                            long watt = maxOutputW - 2;
                            // E.g. 50 % of a 102 W device for 6000 minutes since startup is 52 W
                            // for 100 h, 5.2 kWh, charted as 5.
                            kwh = (long) ((((averageOutputPerc * watt / 100.0) + 2)) * (double) totalUpTimeMinutes / 60.0 / 1000.0);
                            // In this class the since-startup kWh is stored on the device only
                            // here, and only for devices with complete graph 1 data.
                            device.setStatValue(StatType.STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP, kwh);
                        }

                        ChartSeries s = new ChartSeries();
                        s.colors.add(colors[colorPos]);
                        s.values.add(kwh);
                        labels.add(Long.toString(device.getId()));
                        series.add(s);

                        colorPos++;
                        if (colorPos >= colors.length) {
                            colorPos = 0;
                        }
                    }

                    {
                        ChartInput input = new ChartInput();
                        input.xAxisName = "Selected Devices";
                        input.yAxisName = "Power Consumption (KwH)";
                        input.labels = labels;
                        input.series = series;

                        ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                        graph2.removeAllViews();
                        graph2.addView(columnChartView);
                    }
                }

                // Outputs Total
                if (mode == 2) {
                    // Mode 2: twelve bucket series, index 0 for exactly 0 % up to index 11 for
                    // exactly 100 %, in the order of the labels added below.
                    for (int i = 0; i < 12; i++) {
                        ChartSeries s = new ChartSeries();
                        graph2Series.add(s);
                    }

                    int colorPos = 0;
                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        long totalUpTimeMinutes = device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                        // added marks a device without complete data; its bucket values and its
                        // bar are then 0.
                        boolean added = false;

                        if (!hasRequiredValues(device, 2)) {
                            action[0] = false;
                            added = true;
                        }
                        for (int i = 0; i < 12; i++) {
                            // The ternary gives index 0 its statistic and every other index 0
                            // before the following ifs pick the statistic for that index.
                            long avg = i == 0 ? device.getStatValue(StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) : 0;
                            if (i == 1) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                            }
                            if (i == 2) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                            }
                            if (i == 3) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                            }
                            if (i == 4) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                            }
                            if (i == 5) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                            }
                            if (i == 6) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                            }
                            if (i == 7) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                            }
                            if (i == 8) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                            }
                            if (i == 9) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                            }
                            if (i == 10) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                            }
                            if (i == 11) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
                            }

                            // A Long.MAX_VALUE bucket zeroes this and all later buckets of the
                            // device and turns off the exports.
                            if ((avg == Long.MAX_VALUE) || added) {
                                avg = 0;
                                added = true;
                                action[0] = false;
                            } else {
                                // Share of total uptime in whole percent, e.g. 90 of 600 minutes
                                // gives 15.
                                avg = (long) (((double) avg / (double) totalUpTimeMinutes) * 100.0);
                            }

                            // Each bucket series gets one color and one value per device, so
                            // bucket j's values line up with the device labels.
                            graph2Series.get(i).colors.add(colors[colorPos]);
                            graph2Series.get(i).values.add(avg);
                        }

                        ChartSeries s = new ChartSeries();
                        s.colors.add(colors[colorPos]);

                        // first we retrieve the power level
                        long overallPower = device.getConfValue(EosConf.CONF_POWER_LEVEL_PERC);
                        long miniPower = (100 - device.getConfValue(EosConf.CONF_MOTION_DIM_PERC)) * overallPower / 100;
                        long deepPower = (100 - device.getConfValue(EosConf.CONF_MOTION_DEEPDIM_PERC)) * overallPower / 100;

                        // Bucket-weighted average output, computed as in showOutputTotal, for the
                        // per-device bar.
                        long range1 = device.getStatValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * (100) + 0;
                        long range2 = 0;

                        if (overallPower >= 90 && overallPower < 100) {
                            range2 = device.getStatValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 90 && miniPower < 100) {
                            range2 = device.getStatValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 90 && deepPower < 100) {
                            range2 = device.getStatValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range2 = 95 * device.getStatValue(StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                        }

                        long range = range1 + range2;
                        long range3 = 0;

                        if (overallPower >= 80 && overallPower < 90) {
                            range3 = device.getStatValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 80 && miniPower < 90) {
                            range3 = device.getStatValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 80 && deepPower < 90) {
                            range3 = device.getStatValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range3 = 85 * device.getStatValue(StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                        }

                        range += range3;

                        long range4 = 0;
                        if (overallPower >= 70 && overallPower < 80) {
                            range4 = device.getStatValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 70 && miniPower < 80) {
                            range4 = device.getStatValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 70 && deepPower < 80) {
                            range4 = device.getStatValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range4 = 75 * device.getStatValue(StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                        }

                        range += range4;

                        long range5 = 0;
                        if (overallPower >= 60 && overallPower < 70) {
                            range5 = device.getStatValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 60 && miniPower < 70) {
                            range5 = device.getStatValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 60 && deepPower < 70) {
                            range5 = device.getStatValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range5 = 65 * device.getStatValue(StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                        }

                        range += range5;

                        long range6 = 0;
                        if (overallPower >= 50 && overallPower < 60) {
                            range6 = device.getStatValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 50 && miniPower < 60) {
                            range6 = device.getStatValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 50 && deepPower < 60) {
                            range6 = device.getStatValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range6 = 55 * device.getStatValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                        }

                        range += range6;

                        long range7 = 0;
                        if (overallPower >= 40 && overallPower < 50) {
                            range7 = device.getStatValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 40 && miniPower < 50) {
                            range7 = device.getStatValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 40 && deepPower < 50) {
                            range7 = device.getStatValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range7 = 45 * device.getStatValue(StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                        }

                        range += range7;

                        long range8 = 0;
                        if (overallPower >= 30 && overallPower < 40) {
                            range8 = device.getStatValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 30 && miniPower < 40) {
                            range8 = device.getStatValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 30 && deepPower < 40) {
                            range8 = device.getStatValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range8 = 35 * device.getStatValue(StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                        }

                        range += range8;

                        long range9 = 0;
                        if (overallPower >= 20 && overallPower < 30) {
                            range9 = device.getStatValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 20 && miniPower < 30) {
                            range9 = device.getStatValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 20 && deepPower < 30) {
                            range9 = device.getStatValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range9 = 25 * device.getStatValue(StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                        }

                        range += range9;

                        long range10 = 0;
                        if (overallPower >= 10 && overallPower < 20) {
                            range10 = device.getStatValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 10 && miniPower < 20) {
                            range10 = device.getStatValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 10 && deepPower < 20) {
                            range10 = device.getStatValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range10 = 15 * device.getStatValue(StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                        }

                        range += range10;

                        long range11 = 0;
                        if (overallPower >= 0 && overallPower < 10) {
                            range11 = device.getStatValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * overallPower;
                        } else if (miniPower >= 0 && miniPower < 10) {
                            range11 = device.getStatValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * miniPower;
                        } else if (deepPower >= 0 && deepPower < 10) {
                            range11 = device.getStatValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * deepPower;
                        }

                        // --> we need to idealize as if it was actually checked precisely between different % values
                        else {
                            range11 = 5 * device.getStatValue(StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                        }

                        range += range11;

                        // final actions to retrieve total power output overall brightness levels
                        long averPowerOutputTotal = 0;
                        // Zero uptime leaves the estimate at 0.
                        if (device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN) > 0) {
                            averPowerOutputTotal = range / device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                        } else {
                            averPowerOutputTotal = 0;
                        }

                        long averageOutputPerc = device.getStatValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                        // The bar starts as the bucket estimate; compat 1 swaps in the
                        // device-reported average, and a device without complete data shows 0.
                        long baseline = averPowerOutputTotal;

                        // the device's own average output % is shown when it is the selected baseline
                        if (activity.getEosNetwork().getSettings().getStatEos1Compat() == 1) {
                            baseline = averageOutputPerc;
                        }

                        if (added) {
                            baseline = 0;
                        }

                        s.values.add(baseline);

                        labels.add(Long.toString(device.getId()));
                        series.add(s);

                        colorPos++;
                        if (colorPos >= colors.length) {
                            colorPos = 0;
                        }
                    }

                    {
                        ChartInput input = new ChartInput();
                        input.xAxisName = "Selected Devices";
                        input.yAxisName = "Average Output (%)";
                        input.labels = labels;
                        input.series = series;

                        ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                        graph2.removeAllViews();
                        graph2.addView(columnChartView);
                    }

                    {
                        ChartInput input = new ChartInput();
                        input.xAxisName = "Output (%)";
                        input.yAxisName = "Percentage of Total Time (%)";
                        // Labels are added in bucket order, one per series index, and become the
                        // CSV bucket headers.
                        graph2Labels.add("0");
                        graph2Labels.add("1-10");
                        graph2Labels.add("10-20");
                        graph2Labels.add("20-30");
                        graph2Labels.add("30-40");
                        graph2Labels.add("40-50");
                        graph2Labels.add("50-60");
                        graph2Labels.add("60-70");
                        graph2Labels.add("70-80");
                        graph2Labels.add("80-90");
                        graph2Labels.add("90-100");
                        graph2Labels.add("100");
                        input.labels = graph2Labels;
                        input.series = graph2Series;

                        ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                        graph.removeAllViews();
                        graph.addView(columnChartView);
                    }
                }

                // Outputs Startup
                if (mode == 3) {
                    // Mode 3: the same twelve-bucket layout, filled from the since-startup
                    // statistics.
                    for (int i = 0; i < 12; i++) {
                        ChartSeries s = new ChartSeries();
                        graph2Series.add(s);
                    }

                    int colorPos = 0;
                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        // Shares in this mode are of the time since startup.
                        long totalUpTimeMinutes = device.getStatValue(StatType.STAT_TIME_SINCE_STARTUP_MIN);
                        boolean added = false;

                        if (!hasRequiredValues(device, 3)) {
                            action[0] = false;
                            added = true;
                        }

                        for (int i = 0; i < 12; i++) {
                            long avg = 0;
                            if (i == 0) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
                            } else {
                                avg = 0;
                            }
                            if (i == 1) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
                            }
                            if (i == 2) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
                            }
                            if (i == 3) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
                            }
                            if (i == 4) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
                            }
                            if (i == 5) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
                            }
                            if (i == 6) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
                            }
                            if (i == 7) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
                            }
                            if (i == 8) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
                            }
                            if (i == 9) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
                            }
                            if (i == 10) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
                            }
                            if (i == 11) {
                                avg = device.getStatValue(StatType.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
                            }

                            if ((avg == Long.MAX_VALUE) || added) {
                                avg = 0;
                                added = true;
                                action[0] = false;
                            } else {
                                // an interval longer than the time since startup is not plausible
                                if (avg > totalUpTimeMinutes + 1) {
                                    Toast.makeText(activity, "Incorrect statistics found on this device", Toast.LENGTH_SHORT);
                                    avg = 0;
                                }

                                avg = (long) (((double) avg / (double) totalUpTimeMinutes) * 100.0);
                            }

                            graph2Series.get(i).colors.add(colors[colorPos]);
                            graph2Series.get(i).values.add(avg);
                        }

                        ChartSeries s = new ChartSeries();
                        s.colors.add(colors[colorPos]);
                        // The bar is the device-reported since-startup average, 0 when unread.
                        long averPowerOutputTotal = device.getStatValue(StatType.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

                        if (averPowerOutputTotal == Long.MAX_VALUE) {
                            averPowerOutputTotal = 0;
                        }

                        s.values.add(averPowerOutputTotal);
                        labels.add(Long.toString(device.getId()));
                        series.add(s);

                        colorPos++;
                        if (colorPos >= colors.length) {
                            colorPos = 0;
                        }
                    }

                    {
                        ChartInput input = new ChartInput();
                        input.xAxisName = "Selected Devices";
                        input.yAxisName = "Average Output (%)";
                        input.labels = labels;
                        input.series = series;

                        ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                        graph2.removeAllViews();
                        graph2.addView(columnChartView);
                    }

                    {
                        ChartInput input = new ChartInput();
                        input.xAxisName = "Output (%)";
                        input.yAxisName = "Percentage of Time Since Startup (%)";
                        graph2Labels.add("0");
                        graph2Labels.add("1-10");
                        graph2Labels.add("10-20");
                        graph2Labels.add("20-30");
                        graph2Labels.add("30-40");
                        graph2Labels.add("40-50");
                        graph2Labels.add("50-60");
                        graph2Labels.add("60-70");
                        graph2Labels.add("70-80");
                        graph2Labels.add("80-90");
                        graph2Labels.add("90-100");
                        graph2Labels.add("100");
                        input.labels = graph2Labels;
                        input.series = graph2Series;

                        ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                        graph.removeAllViews();
                        graph.addView(columnChartView);
                    }
                }

                // Light Total
                if (mode == 4) {
                    // Mode 4: thirteen light buckets, index 0 for the lowest range up to 12 for
                    // the highest.
                    for (int i = 0; i < 13; i++) {
                        ChartSeries s = new ChartSeries();
                        graph2Series.add(s);
                    }

                    int colorPos = 0;
                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        long totalUpTimeMinutes = device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                        boolean added = false;

                        if (!hasRequiredValues(device, 4)) {
                            action[0] = false;
                            added = true;
                        }

                        for (int i = 0; i < 13; i++) {
                            long avg = 0;
                            if (i == 0) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
                            } else {
                                avg = 0;
                            }
                            if (i == 1) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 2) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 3) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 4) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 5) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 6) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 7) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 8) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 9) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 10) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 11) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 12) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);
                            }

                            if ((avg == Long.MAX_VALUE) || added) {
                                avg = 0;
                                added = true;
                                action[0] = false;
                            } else {
                                // Share of total uptime, not limited to 100 in this mode.
                                avg = (long) (((double) avg / (double) totalUpTimeMinutes) * 100.0);
                            }

                            graph2Series.get(i).colors.add(colors[colorPos]);
                            graph2Series.get(i).values.add(avg);
                        }

                        ChartSeries s = new ChartSeries();
                        s.colors.add(colors[colorPos]);
                        // Average light reading converted by ValueConverter.curveToPercent for the
                        // bar, 0 when unread.
                        long averPowerOutputTotal = device.getStatValue(StatType.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);

                        if (averPowerOutputTotal == Long.MAX_VALUE) {
                            averPowerOutputTotal = 0;
                        } else {
                            averPowerOutputTotal = ValueConverter.curveToPercent(averPowerOutputTotal);
                        }

                        s.values.add(averPowerOutputTotal);
                        labels.add(Long.toString(device.getId()));
                        series.add(s);

                        colorPos++;
                        if (colorPos >= colors.length) {
                            colorPos = 0;
                        }
                    }

                    {
                        ChartInput input = new ChartInput();
                        input.xAxisName = "Selected Devices";
                        input.yAxisName = "Average Light";
                        input.labels = labels;
                        input.series = series;

                        ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                        graph2.removeAllViews();
                        graph2.addView(columnChartView);
                    }

                    {
                        ChartInput input = new ChartInput();
                        input.xAxisName = "Light level";
                        input.yAxisName = "Percentage of Total Time (%)";
                        // Thirteen labels in bucket index order; writeReportCsv prints them as
                        // bucket headers.
                        graph2Labels.add("0-100");
                        graph2Labels.add("100-150");
                        graph2Labels.add("150-200");
                        graph2Labels.add("200-250");
                        graph2Labels.add("250-300");
                        graph2Labels.add("300-350");
                        graph2Labels.add("350-400");
                        graph2Labels.add("400-500");
                        graph2Labels.add("500-750");
                        graph2Labels.add("750-1000");
                        graph2Labels.add("1000-2500");
                        graph2Labels.add("2500-5000");
                        graph2Labels.add("5000+");
                        input.labels = graph2Labels;
                        input.series = graph2Series;

                        ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                        graph.removeAllViews();
                        graph.addView(columnChartView);
                    }
                }

                // Light Startup
                if (mode == 5) {
                    // Mode 5: the thirteen light buckets from the since-startup statistics.
                    for (int i = 0; i < 13; i++) {
                        ChartSeries s = new ChartSeries();
                        graph2Series.add(s);
                    }

                    int colorPos = 0;
                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        long totalUpTimeMinutes = device.getStatValue(StatType.STAT_TIME_SINCE_STARTUP_MIN);
                        boolean added = false;

                        if (!hasRequiredValues(device, 5)) {
                            action[0] = false;
                            added = true;
                        }
                        for (int i = 0; i < 13; i++) {
                            long avg = 0;
                            if (i == 0) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
                            } else {
                                avg = 0;
                            }
                            if (i == 1) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 2) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 3) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 4) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 5) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 6) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 7) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 8) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 9) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 10) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 11) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 12) {
                                avg = device.getStatValue(StatType.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);
                            }

                            if ((avg == Long.MAX_VALUE) || added) {
                                avg = 0;
                                added = true;
                                action[0] = false;
                            } else {
                                // Each bucket time is limited to the time since startup, so no
                                // share exceeds 100.
                                if (avg > totalUpTimeMinutes) {
                                    avg = totalUpTimeMinutes;
                                }

                                avg = (long) (((double) avg / (double) totalUpTimeMinutes) * 100.0);
                            }

                            graph2Series.get(i).colors.add(colors[colorPos]);
                            graph2Series.get(i).values.add(avg);
                        }

                        ChartSeries s = new ChartSeries();
                        s.colors.add(colors[colorPos]);
                        // Since-startup average light reading, converted for the bar or 0 when
                        // unread.
                        long averPowerOutputTotal = device.getStatValue(StatType.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);

                        if (averPowerOutputTotal == Long.MAX_VALUE) {
                            averPowerOutputTotal = 0;
                        } else {
                            averPowerOutputTotal = ValueConverter.curveToPercent(averPowerOutputTotal);
                        }

                        s.values.add(averPowerOutputTotal);
                        labels.add(Long.toString(device.getId()));
                        series.add(s);

                        colorPos++;
                        if (colorPos >= colors.length) {
                            colorPos = 0;
                        }
                    }

                    {
                        ChartInput input = new ChartInput();
                        input.xAxisName = "Selected Devices";
                        input.yAxisName = "Average Light";
                        input.labels = labels;
                        input.series = series;

                        ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                        graph2.removeAllViews();
                        graph2.addView(columnChartView);
                    }

                    {
                        ChartInput input = new ChartInput();
                        input.xAxisName = "Light level";
                        input.yAxisName = "Percentage of Time Since Startup (%)";
                        graph2Labels.add("0-100");
                        graph2Labels.add("100-150");
                        graph2Labels.add("150-200");
                        graph2Labels.add("200-250");
                        graph2Labels.add("250-300");
                        graph2Labels.add("300-350");
                        graph2Labels.add("350-400");
                        graph2Labels.add("400-500");
                        graph2Labels.add("500-750");
                        graph2Labels.add("750-1000");
                        graph2Labels.add("1000-2500");
                        graph2Labels.add("2500-5000");
                        graph2Labels.add("5000+");
                        input.labels = graph2Labels;
                        input.series = graph2Series;

                        ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                        graph.removeAllViews();
                        graph.addView(columnChartView);
                    }
                }

                // Temperature Total
                if (mode == 6) {
                    // Mode 6: fifteen temperature buckets, index 0 for the lowest range up to 14
                    // for the highest.
                    for (int i = 0; i < 15; i++) {
                        ChartSeries s = new ChartSeries();
                        graph2Series.add(s);
                    }

                    int colorPos = 0;
                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        long totalUpTimeMinutes = device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                        boolean added = false;

                        if (!hasRequiredValues(device, 6)) {
                            action[0] = false;
                            added = true;
                        }

                        for (int i = 0; i < 15; i++) {
                            long avg = 0;
                            if (i == 0) {
                                avg = device.getStatValue(StatType.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN);
                            } else {
                                avg = 0;
                            }
                            if (i == 1) {
                                avg = device.getStatValue(StatType.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 2) {
                                avg = device.getStatValue(StatType.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 3) {
                                avg = device.getStatValue(StatType.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 4) {
                                avg = device.getStatValue(StatType.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 5) {
                                avg = device.getStatValue(StatType.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 6) {
                                avg = device.getStatValue(StatType.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 7) {
                                avg = device.getStatValue(StatType.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 8) {
                                avg = device.getStatValue(StatType.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 9) {
                                avg = device.getStatValue(StatType.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 10) {
                                avg = device.getStatValue(StatType.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 11) {
                                avg = device.getStatValue(StatType.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 12) {
                                avg = device.getStatValue(StatType.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 13) {
                                avg = device.getStatValue(StatType.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN);
                            }
                            if (i == 14) {
                                avg = device.getStatValue(StatType.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN);
                            }

                            if ((avg == Long.MAX_VALUE) || added) {
                                avg = 0;
                                added = true;
                                action[0] = false;
                            } else {
                                // Limited to total uptime so each share stays at most 100.
                                if (avg > totalUpTimeMinutes) {
                                    avg = totalUpTimeMinutes;
                                }

                                avg = (long) (((double) avg / (double) totalUpTimeMinutes) * 100.0);
                            }

                            graph2Series.get(i).colors.add(colors[colorPos]);
                            graph2Series.get(i).values.add(avg);
                        }

                        ChartSeries s = new ChartSeries();
                        s.colors.add(colors[colorPos]);
                        long averPowerOutputTotal = device.getStatValue(StatType.STAT_AVERAGE_LLTEMP_ADC_TOTAL);

                        if (averPowerOutputTotal == Long.MAX_VALUE) {
                            averPowerOutputTotal = 0;
                        } else {
                            // The bar is ValueConverter.rawToPercent of the averaged reading,
                            // labelled in Celcius on the axis.
                            averPowerOutputTotal = ValueConverter.rawToPercent(averPowerOutputTotal);
                        }

                        s.values.add(averPowerOutputTotal);
                        labels.add(Long.toString(device.getId()));
                        series.add(s);

                        colorPos++;
                        if (colorPos >= colors.length) {
                            colorPos = 0;
                        }
                    }

                    {
                        ChartInput input = new ChartInput();
                        input.xAxisName = "Selected Devices";
                        input.yAxisName = "Average Temperature (Celcius)";
                        input.labels = labels;
                        input.series = series;

                        ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                        graph2.removeAllViews();
                        graph2.addView(columnChartView);
                    }

                    {
                        ChartInput input = new ChartInput();
                        input.xAxisName = "Temperature (Celcius)";
                        input.yAxisName = "Percentage of Total Time (%)";
                        // Fifteen labels in bucket index order, matching the fifteen series.
                        graph2Labels.add("-30-");
                        graph2Labels.add("-30 - -20");
                        graph2Labels.add("-20 - -10");
                        graph2Labels.add("-10 - 0");
                        graph2Labels.add("0 - 10");
                        graph2Labels.add("10 - 20");
                        graph2Labels.add("20 - 30");
                        graph2Labels.add("30 - 40");
                        graph2Labels.add("40 - 50");
                        graph2Labels.add("50 - 60");
                        graph2Labels.add("60 - 70");
                        graph2Labels.add("70 - 80");
                        graph2Labels.add("80 - 90");
                        graph2Labels.add("90 - 100");
                        graph2Labels.add("100+");
                        input.labels = graph2Labels;
                        input.series = graph2Series;

                        ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                        graph.removeAllViews();
                        graph.addView(columnChartView);
                    }
                }

                // Temperature Startup
                if (mode == 7) {
                    // Mode 7: fifteen temperature buckets from the since-startup statistics.
                    for (int i = 0; i < 15; i++) {
                        ChartSeries s = new ChartSeries();
                        graph2Series.add(s);
                    }

                    int colorPos = 0;
                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        long totalUpTimeMinutes = device.getStatValue(StatType.STAT_TIME_SINCE_STARTUP_MIN);
                        boolean added = false;

                        if (!hasRequiredValues(device, 7)) {
                            action[0] = false;
                            added = true;
                        }
                        for (int i = 0; i < 15; i++) {
                            long avg = 0;
                            if (i == 0) {
                                avg = device.getStatValue(StatType.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN);
                            } else {
                                avg = 0;
                            }
                            if (i == 1) {
                                avg = device.getStatValue(StatType.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 2) {
                                avg = device.getStatValue(StatType.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 3) {
                                avg = device.getStatValue(StatType.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 4) {
                                avg = device.getStatValue(StatType.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 5) {
                                avg = device.getStatValue(StatType.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 6) {
                                avg = device.getStatValue(StatType.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 7) {
                                avg = device.getStatValue(StatType.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 8) {
                                avg = device.getStatValue(StatType.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 9) {
                                avg = device.getStatValue(StatType.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 10) {
                                avg = device.getStatValue(StatType.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 11) {
                                avg = device.getStatValue(StatType.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 12) {
                                avg = device.getStatValue(StatType.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 13) {
                                avg = device.getStatValue(StatType.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN);
                            }
                            if (i == 14) {
                                avg = device.getStatValue(StatType.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN);
                            }

                            if ((avg == Long.MAX_VALUE) || added) {
                                avg = 0;
                                added = true;
                                action[0] = false;
                            } else {
                                // Unlike the total variant, bucket time is not limited here before
                                // the share is taken.
                                avg = (long) (((double) avg / (double) totalUpTimeMinutes) * 100.0);
                            }

                            graph2Series.get(i).colors.add(colors[colorPos]);
                            graph2Series.get(i).values.add(avg);
                        }

                        ChartSeries s = new ChartSeries();
                        s.colors.add(colors[colorPos]);
                        long averPowerOutputTotal = device.getStatValue(StatType.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP);

                        if (averPowerOutputTotal == Long.MAX_VALUE) {
                            averPowerOutputTotal = 0;
                        } else {
                            averPowerOutputTotal = ValueConverter.rawToPercent(averPowerOutputTotal);
                        }

                        s.values.add(averPowerOutputTotal);
                        labels.add(Long.toString(device.getId()));
                        series.add(s);

                        colorPos++;
                        if (colorPos >= colors.length) {
                            colorPos = 0;
                        }
                    }

                    {
                        ChartInput input = new ChartInput();
                        input.xAxisName = "Selected Devices";
                        input.yAxisName = "Average Temperature (Celcius)";
                        input.labels = labels;
                        input.series = series;

                        ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                        graph2.removeAllViews();
                        graph2.addView(columnChartView);
                    }

                    {
                        ChartInput input = new ChartInput();
                        input.xAxisName = "Temperature (Celcius)";
                        input.yAxisName = "Percentage of Time Since Startup (%)";
                        graph2Labels.add("-30-");
                        graph2Labels.add("-30 - -20");
                        graph2Labels.add("-20 - -10");
                        graph2Labels.add("-10 - 0");
                        graph2Labels.add("0 - 10");
                        graph2Labels.add("10 - 20");
                        graph2Labels.add("20 - 30");
                        graph2Labels.add("30 - 40");
                        graph2Labels.add("40 - 50");
                        graph2Labels.add("50 - 60");
                        graph2Labels.add("60 - 70");
                        graph2Labels.add("70 - 80");
                        graph2Labels.add("80 - 90");
                        graph2Labels.add("90 - 100");
                        graph2Labels.add("100+");
                        input.labels = graph2Labels;
                        input.series = graph2Series;

                        ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                        graph.removeAllViews();
                        graph.addView(columnChartView);
                    }
                }

                // PIR Total
                if (mode == 8) {
                    // Mode 8: one bar per device with the raw total detection count; no bucket
                    // chart is drawn, so graph stays empty.
                    int colorPos = 0;
                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        long averPowerOutputTotal = device.getStatValue(StatType.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

                        if (!hasRequiredValues(device, 8)) {
                            action[0] = false;

                            averPowerOutputTotal = 0;
                        }

                        ChartSeries s = new ChartSeries();
                        s.colors.add(colors[colorPos]);
                        s.values.add(averPowerOutputTotal);
                        labels.add(Long.toString(device.getId()));
                        series.add(s);

                        colorPos++;
                        if (colorPos >= colors.length) {
                            colorPos = 0;
                        }
                    }

                    {
                        ChartInput input = new ChartInput();
                        input.xAxisName = "Selected Devices";
                        input.yAxisName = "PIR Detections (x)";
                        input.labels = labels;
                        input.series = series;

                        ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                        graph2.removeAllViews();
                        graph2.addView(columnChartView);
                    }
                }

                // PIR Startup
                if (mode == 9) {
                    // Mode 9: the same single chart with detection counts since startup.
                    int colorPos = 0;
                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        long averPowerOutputTotal = device.getStatValue(StatType.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

                        if (!hasRequiredValues(device, 9)) {
                            action[0] = false;

                            averPowerOutputTotal = 0;
                        }

                        ChartSeries s = new ChartSeries();
                        s.colors.add(colors[colorPos]);
                        s.values.add(averPowerOutputTotal);
                        labels.add(Long.toString(device.getId()));
                        series.add(s);

                        colorPos++;
                        if (colorPos >= colors.length) {
                            colorPos = 0;
                        }
                    }

                    {
                        ChartInput input = new ChartInput();
                        input.xAxisName = "Selected Devices";
                        input.yAxisName = "PIR Detections (x)";
                        input.labels = labels;
                        input.series = series;

                        ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                        graph2.removeAllViews();
                        graph2.addView(columnChartView);
                    }
                }

                // exports are only offered when the values of all devices are available
                if (!action[0]) {
                    // With any device missing data, both icons only show a toast and no file is
                    // written.
                    disk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    email.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // The lists are kept as built in this bind, while mode is read from the field
                    // at click time; a mode change rebinds the row and replaces these listeners
                    // first.
                    final ArrayList<String> labelsCopy = labels;
                    final ArrayList<ChartSeries> seriesCopy = series;

                    final ArrayList<String> graph2LabelsCopy = graph2Labels;
                    final ArrayList<ChartSeries> graph2SeriesCopy = graph2Series;
                    disk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mode is passed as the CSV type, so the file layout matches the graph
                            // shown.
                            File file = writeReportCsv(mode, labelsCopy, seriesCopy, graph2LabelsCopy, graph2SeriesCopy);
                            EosManagerMainActivity tempActivity;
                            String tempString;

                            if (file != null) {
                                tempActivity = activity;

                                tempString = "Graph details written to " + activity.getStorage().readoutsPathPrefix;
                            } else {
                                tempActivity = activity;

                                tempString = "Error. Could not create file";
                            }

                            Toast.makeText(tempActivity, tempString, Toast.LENGTH_SHORT).show();
                        }
                    });

                    email.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each email click writes a new timestamped file before mailing it.
                            File file = writeReportCsv(mode, labelsCopy, seriesCopy, graph2LabelsCopy, graph2SeriesCopy);
                            EosManagerMainActivity tempActivity;
                            String tempString;

                            if (file != null) {
                                Intent i = new Intent(Intent.ACTION_SEND);
                                i.setType("message/rfc822");
                                i.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                                i.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                                i.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, file));
                                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                try {
                                    activity.startActivity(Intent.createChooser(i, "Send mail..."));
                                    return;
                                } catch (ActivityNotFoundException ex) {
                                    tempActivity = activity;
                                    tempString = "There are no email clients installed.";
                                }
                            } else {
                                tempActivity = activity;
                                tempString = "Error. Could not create file";
                            }

                            Toast.makeText(tempActivity, tempString, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                break;
            }
        }

        // Returns the inflated or recycled view after it has been filled for its row.
        return view;
    }
}
