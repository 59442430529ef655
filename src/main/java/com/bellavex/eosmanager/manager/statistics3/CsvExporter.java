package com.bellavex.eosmanager.manager.statistics3;
import android.os.Environment;
import android.widget.Toast;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.parameters2.StatType;
import com.bellavex.eosmanager.eos.upload.SyncManager.Listener;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory.ChartSeries;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Writes statistics of the network's devices to semicolon-separated CSV files in the storage
 * export directory. It also relays sync events to the callback.
 */
public class CsvExporter extends BaseListAdapter  {

   private enum ItemType {
      HEADER_ITEM,
      OVERVIEW_ITEM,
      GRAPH_ITEM
   }

   private ItemType[] itemTypes;

   private EosManagerMainActivity activity;

   private int mode= 0;
   private StatType[] statKeys;

   private ArrayList<Device> devices = new ArrayList<>();

   public CsvExporter(EosManagerMainActivity activity) {
      this.activity= activity;

      // Item type for each list position, in order: header, overview, header, graph.
      itemTypes= new ItemType[] {
         ItemType.HEADER_ITEM,
         ItemType.OVERVIEW_ITEM,
         ItemType.HEADER_ITEM,
         ItemType.GRAPH_ITEM
      };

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

      UserLevel userLevel= activity.getNetwork().getUserSettings().userLevel;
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

      @Override
      public void onFinished() {
         // The callback may be unset. An event that arrives then is dropped, not queued. The other
         // forwarded events follow the same rule.
         if (CsvExporter.this.callback != null) {
            callback.onFinished();
         }
      }

      // Progress and per-item events are not forwarded to the callback.
      @Override
      public void onProgress(int progress) {
      }

      @Override
      public void onItemDone(Device device, int code) {
      }

      @Override
      public void onFailed(ArrayList<Long> devices) {
         if (CsvExporter.this.callback != null) {
            callback.onFailed(devices);
         }
      }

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

      File exportDir= null;
      // Export only runs while external storage is mounted. A failing mkdirs also leaves exportDir
      // null, which leads to the toast below.
      if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
         exportDir = activity.getStorage().exportDirectory;
         if (!exportDir.exists()) {
            if (!exportDir.mkdirs()) {
               exportDir= null;
            }
         }
      }

      if (exportDir != null) {
         try {

            Calendar cal = Calendar.getInstance();
            // Both formats read the same Calendar, so the file name stamp and the readout time
            // agree. Names have one-second resolution, and a repeat export within that second
            // overwrites the file.
            SimpleDateFormat dateFmt = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            SimpleDateFormat dateFmt2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            String fileName = "Power consumption total overview" + "-" + dateFmt.format(cal.getTime()) + ".csv";
            File file = new File(exportDir, fileName);
            FileWriter fileWriter = new FileWriter(file);

            fileWriter.append("Power consumption overview").append("\n");
            // The count and the id list below both come from the same device list, so the number
            // matches the ids listed.
            fileWriter.append("Number of devices: ").append(";").append(Integer.toString(activity.getNetwork().getDeviceList().getCount())).append("\n");
            fileWriter.append("Time of readout: ").append(";").append(dateFmt2.format(cal.getTime())).append("\n").append("\n");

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
            fileWriter.append("Saved vs ");
            // Double.toString puts the reference consumption into the header text, so 60.0 gives
            // "Saved vs 60.0W (%)". The same value is used in the next two headers.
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
            // Dividing kWh by hours and multiplying by 1000 gives watts. For example, 12 kWh over
            // 100 h is 0.12 * 1000 = 120.0. If totalUptime is 0, the double division yields
            // Infinity, or NaN when totalPowerCons is also 0, and that text ends up in the cell.
            // String.format uses the default locale, so the decimal mark may be a comma, which
            // does not clash with the semicolon separator.
            fileWriter.append(String.format("%.1f", ((double) totalPowerCons / totalUptime * 1000)));
            fileWriter.append(";");
            fileWriter.append(String.format("%.1f", ((double) totalUptime)));
            fileWriter.append(";");
            fileWriter.append(String.format("%.1f", ((double) totalPowerCons)));
            fileWriter.append(";");
            fileWriter.append(Long.toString(dimmingSavingsPercent));
            fileWriter.append(";");
            // The cast truncates toward zero, so dimmingSavingsCons 100 gives 68.9551 and 68 is
            // written. The result goes into the CO2 column. The reference-level column below
            // follows the same pattern.
            fileWriter.append(Long.toString((long) (dimmingSavingsCons * 0.689551)));
            fileWriter.append(";");
            // The factor 0.12 matches the 12 cent/kWh in the header, so 100 kWh saved gives 12
            // euro. The cast drops fractions of a euro, so 8 kWh gives 0.96 and 0 is written.
            fileWriter.append(Long.toString((long) (dimmingSavingsCons * 0.12)));
            fileWriter.append(";");
            fileWriter.append(Long.toString(refLevelSavingsPercent));
            fileWriter.append(";");
            fileWriter.append(Long.toString((long) (refLevelSavingsCons * 0.689551)));
            fileWriter.append(";");
            fileWriter.append(Long.toString((long) (refLevelSavingsCons * 0.12)));
            fileWriter.append(";");

            fileWriter.append("\n").append("\n").append("List of devices: ").append("\n");

            for (Device dev : activity.getNetwork().getDeviceList().getDevices()) {
               fileWriter.append(Long.toString(dev.getId())).append("\n");
            }

            fileWriter.flush();
            fileWriter.close();
            // Returns the written file. The caller gets null on any failure, with a toast only
            // when no export directory is available.
            return file;
         } catch (IOException e) {
            e.printStackTrace();
         }
      } else {
         Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
      }
      return null;
   }


   /**
    * The type selects the report: 0/1 power consumption, 2/3 output percentage, 4/5 light level,
    * 6/7 temperature and 8/9 PIR detections. Even numbers use total uptime and odd ones use time
    * since last startup. Any other value writes nothing and returns null without a toast. Rows
    * follow dropdownDevices, so seriesList must hold at least as many entries, each with a first
    * value. Each entry of genericSeriesList (one per label) needs a value at every device index.
    */
   private File writeReportCsv(int type, ArrayList<String> dropdownDevices,  ArrayList<ChartSeries> seriesList, ArrayList<String> seriesLabels, ArrayList<ChartSeries> genericSeriesList) {

      File exportDir= null;
      if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
         exportDir= activity.getStorage().exportDirectory;
         if (!exportDir.exists()) {
            if (!exportDir.mkdirs()) {
               exportDir= null;
            }
         }
      }

      if (exportDir != null) {
         File file= null;
         FileWriter fileWriter = null;
         try {
            Calendar cal = Calendar.getInstance();
            // Both formats read the same Calendar, so the stamp in the file name and the readout
            // time always match. Names have one-second resolution. A second export of the same
            // type within that second gets the same name, and FileWriter replaces the file.
            SimpleDateFormat dateFmt = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            SimpleDateFormat dateFmt2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

            if(type == 0) {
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

               for (int i = 0; i < dropdownDevices.size(); i++) {

                  fileWriter.append(dropdownDevices.get(i));
                  fileWriter.append(";");
                  // values.get(0) is the one value shown per device in this column. An empty
                  // series throws IndexOutOfBoundsException.
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  // Entries of dropdownDevices must be decimal device ids. Otherwise
                  // Long.parseLong throws NumberFormatException, which the IOException handler
                  // below does not catch. A device missing from the list gets the readout hint
                  // instead of a time.
                  Device device = activity.getNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
                  if (device == null) {
                     fileWriter.append("Unknown. Please readout using app.");
                  } else {
                     long val = device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                     // getStatValue returning Long.MAX_VALUE is treated as "not read yet". The
                     // cell then gets the readout hint instead of a number. The same rule applies
                     // in every report type below.
                     if (val == Long.MAX_VALUE) {
                        fileWriter.append("Unknown. Please readout using app.");
                     } else {
                        fileWriter.append(Long.toString(val));
                     }
                  }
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
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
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
               // The doubled separator leaves an empty column before the label columns. Each data
               // row writes the same two separators, so values stay under their labels. Header and
               // rows must change together.
               fileWriter.append(";");
               for (int i = 0; i < seriesLabels.size(); i++) {
                  // Each label is written as "=""label""". That is a quoted field holding the
                  // formula ="label", so spreadsheet programs show the label as text instead of
                  // reading a value like 10-20 as a date or a number.
                  fileWriter.append("\"=\"\"" + seriesLabels.get(i) + "\"\"\"");
                  fileWriter.append(";");
               }
               fileWriter.append("\n");

               for (int i = 0; i < dropdownDevices.size(); i++) {

                  fileWriter.append(dropdownDevices.get(i));
                  fileWriter.append(";");
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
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
                     // values.get(i) is the value of device i in the series for label j. The loop
                     // runs over the label count, so genericSeriesList needs at least that many
                     // series, each with one value per device.
                     fileWriter.append(Long.toString(genericSeriesList.get(j).values.get(i)));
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
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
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
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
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
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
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
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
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
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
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
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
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
                  fileWriter.append(Long.toString(seriesList.get(i).values.get(0)));
                  fileWriter.append(";");

                  Device device = activity.getNetwork().getDeviceList().findDevice(Long.parseLong(dropdownDevices.get(i)));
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

            // fileWriter stays null when the type matched no branch. The file is then null too,
            // and null is returned.
            if (fileWriter != null) {
               fileWriter.flush();
               fileWriter.close();
            }
            return file;

         } catch (IOException e) {
            // On a write error the stack trace is printed and null is returned, with no toast
            // shown.
            e.printStackTrace();
         }
      } else {
         Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
      }
      return null;
   }
}
