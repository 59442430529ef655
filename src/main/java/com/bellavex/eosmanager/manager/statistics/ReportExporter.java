package com.bellavex.eosmanager.manager.statistics;

import android.os.Environment;
import android.widget.Toast;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.parameter.definition.StatKey;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.misc.ChartSeries;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

// Statistics list adapter; also exports the read-out statistics as CSV files.
public class ReportExporter extends BaseListAdapter {

    /**
     * Row kinds for the statistics list; itemTypes holds one of these for each list position.
     */
    private enum ItemType {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM,
    }

    private EosManagerMainActivity activity;
    private ItemType[] itemTypes;
    private StatKey[] items;
    private int mode = 0;
    private ArrayList<Device> devices = new ArrayList<Device>();

    // Forwards the sync callbacks to the adapter's listener
    private SyncManager.Listener syncListener = new SyncManager.Listener() {
        // The progress callbacks below are left empty, so only start, id, finish and stop events
        // reach the adapter's listener.
        @Override
        public void onStarted() {
            // The inherited listener is checked on every call, so it may be set or cleared at any
            // time without breaking a running sync.
            if (ReportExporter.this.listener != null) {
                ReportExporter.this.listener.onStarted();
            }
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onDeviceProgress(Device device, int progress) {
        }

        @Override
        public void onIdsReceived(ArrayList<Long> ids) {
            if (ReportExporter.this.listener != null) {
                ReportExporter.this.listener.onIdsReceived(ids);
            }
        }

        @Override
        public void onFinished() {
            if (ReportExporter.this.listener != null) {
                ReportExporter.this.listener.onFinished();
            }
        }

        @Override
        public void onStopped() {
            if (ReportExporter.this.listener != null) {
                ReportExporter.this.listener.onStopped();
            }
        }
    };

    /**
     * Sets up a fixed four-row list: header, overview, header, graph. No StatKey is bound to any
     * row yet, so every entry of items starts as null.
     */
    public ReportExporter(EosManagerMainActivity activity) {
        this.activity = activity;
        itemTypes = new ItemType[] { ItemType.HEADER_ITEM, ItemType.OVERVIEW_ITEM, ItemType.HEADER_ITEM, ItemType.GRAPH_ITEM };
        items = new StatKey[] { null, null, null, null };
        boolean[] displayItems = new boolean[] { false, false, false, false };

        if (activity.getEosNetwork().getUser().level == UserLevel.BEVER) {
            displayItems = new boolean[] { true, true, true, false, false };
        }
    }

    /**
     * Writes a one-row summary CSV with ';' as the separator, then one line per known device id.
     * Returns the written file, or null when the export folder is unavailable or writing fails.
     * The caller supplies every figure; only the device count and the id list are read here.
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
        File saveFolder = null;

        // Create the folder needed
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {// check that
                                                                                      // SD card is
                                                                                      // mounted and
                                                                                      // usable
            saveFolder = activity.getStorage().exportFolder;
            // mkdirs() also returns false when the folder already exists, so the exists() check
            // must come first. Otherwise an existing folder would be treated as a failure.
            if (!saveFolder.exists() && !saveFolder.mkdirs()) {
                saveFolder = null;
            }
        }

        // Reached when external storage is not mounted or the folder could not be created. Toast
        // needs a thread with a Looper, so calling this from a plain background thread throws.
        if (saveFolder == null) {
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        try {
            // One Calendar is used for both the file name and the readout line, so the two
            // timestamps always match.
            Calendar cal = Calendar.getInstance(); // creates calendar
            // timestamp used in the file name
            SimpleDateFormat dfu = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            // timestamp written into the file
            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

            // Create the csv file
            String fn = "Power consumption total overview" + "-"
                    + dfu.format(cal.getTime()) + ".csv";
            // The file name is only precise to the second. A second export in the same second
            // reuses the name, and FileWriter then overwrites the earlier file instead of
            // appending to it.
            File data = new File(saveFolder, fn);
            FileWriter fw = new FileWriter(data);

            fw.append("Power consumption overview").append("\n");
            fw.append("Number of devices: ").append(";").append(Integer.toString(activity.getEosNetwork().getDeviceList().getDeviceCount())).append("\n");
            fw.append("Time of readout: ").append(";").append(df.format(cal.getTime())).append("\n");
            fw.append("\n");
            // The column headers embed averageUsageCompletelyOn through Double.toString. For
            // example, 100 gives "Saved vs 100.0W (%)". Every header and data cell ends with ';',
            // so each line ends in one empty cell. Keep the two lines the same length when adding
            // columns.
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

            // The first cell is kWh divided by hours, times 1000, which gives watts. For example,
            // 12 kWh over 240 h gives 0.05 * 1000 = "50.0". An hour value of 0 does not throw,
            // because this is double division; it prints as Infinity or NaN. String.format uses
            // the default locale, so the decimal mark may be a comma. The ';' separator keeps it
            // in one cell.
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
            fw.append("\n");
            fw.append("List of devices: ").append("\n");
            // This is the same device list that supplied the count on the second line, so the
            // count and the id list agree.
            for (Device device : activity.getEosNetwork().getDeviceList().getDevices()) {
                fw.append(Long.toString(device.getId())).append("\n");
            }
            fw.flush();
            fw.close();

            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes one statistics CSV chosen by type (0 to 9). Even types use total uptime, odd types
     * use time since startup. Returns the file, or null on storage or I/O failure. A type outside
     * 0 to 9 writes nothing and also returns null. categories and total_data are parallel: row i
     * uses categories.get(i) and the first value of total_data.get(i).
     */
    private File writeCsv(int type, ArrayList<String> categories,
            ArrayList<ChartSeries> total_data, ArrayList<String> date,
            ArrayList<ChartSeries> data_time) {
        File saveFolder = null;

        // Create the folder needed
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {// check that
                                                                                      // SD card is
                                                                                      // mounted and
                                                                                      // usable
            saveFolder = activity.getStorage().exportFolder;
            if (!saveFolder.exists() && !saveFolder.mkdirs()) {
                saveFolder = null;
            }
        }

        if (saveFolder == null) {
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        try {
            Calendar cal = Calendar.getInstance(); // creates calendar
            // timestamp used in the file name
            SimpleDateFormat dfu = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            // timestamp written into the file
            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

            // Create the csv file
            String fn = "";
            File data = null;
            FileWriter fw = null;

            // Types 0, 1, 8 and 9 have no per-date columns, so date and data_time are not read for
            // them.
            if (type == 0) {
                fn = "Power consumption total" + "-" + dfu.format(cal.getTime()) + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                fw.append("Power consumption (Total uptime)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
                fw.append("Device id").append(";").append("Power consumption total (kWh)")
                        .append(";").append("Total uptime (min)").append("\n");

                for (int i = 0; i < categories.size(); i++) {
                    fw.append(categories.get(i)).append(";");
                    // Only the first value of each total_data series is exported. A shorter
                    // total_data list or an empty series throws IndexOutOfBoundsException, which
                    // the IOException handler does not catch.
                    fw.append(Long.toString(total_data.get(i).values.get(0))).append(";");
                    Device device = activity.getEosNetwork().getDeviceList()
                            .getDevice(Long.parseLong(categories.get(i)));
                    if (device == null) {
                        fw.append("Unknown. Please readout using app.");
                    } else {
                        long uptime = device.getStatistic(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        // Long.MAX_VALUE is treated as "statistic not read out yet" and is never
                        // printed as a number.
                        if (uptime == Long.MAX_VALUE) {
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(uptime));
                        }
                    }
                    fw.append("\n");
                }
            } else if (type == 1) {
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
            } else if (type == 2) {
                fn = "Output percentage total" + "-" + dfu.format(cal.getTime()) + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                fw.append("Output percentage (Total uptime)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
                fw.append("Device id").append(";").append("Average output total (%)").append(";")
                        .append("Total uptime (min)").append(";").append(";");

                for (int i = 0; i < date.size(); i++) {
                    // Each date is written as "=""<date>""". Inside a quoted CSV field, doubled
                    // quotes stand for one quote, so the cell content is the formula ="<date>". A
                    // spreadsheet shows that as literal text rather than converting it to a date
                    // or number.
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
                        long uptime = device.getStatistic(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if (uptime == Long.MAX_VALUE) {
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(uptime));
                        }
                    }
                    fw.append(";").append(";");
                    for (int j = 0; j < date.size(); j++) {
                        // data_time is indexed by date first and device second. It needs at least
                        // date.size() series, each with at least categories.size() values, and
                        // values must follow the same device order as categories. Every value gets
                        // a '%' suffix.
                        fw.append(Long.toString(data_time.get(j).values.get(i))).append("%")
                                .append(";");
                    }
                    fw.append("\n");
                }
            } else if (type == 3) {
                // Same layout as type 2, with the time since startup in the time column.
                fn = "Output percentage startup" + "-" + dfu.format(cal.getTime()) + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                fw.append("Output percentage (Since startup)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
                fw.append("Device id").append(";").append("Average output total (%)").append(";")
                        .append("Time since last start (min)").append(";").append(";");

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
            } else if (type == 4) {
                // Same layout as type 2, so the '%' suffix is applied to these values too.
                fn = "Light level total" + "-" + dfu.format(cal.getTime()) + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                fw.append("Light level (Total uptime)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
                fw.append("Device id").append(";").append("Average light total").append(";")
                        .append("Total uptime (min)").append(";").append(";");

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
                        long uptime = device.getStatistic(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if (uptime == Long.MAX_VALUE) {
                            fw.append("Unknown. Please readout using app.");
                        } else {
                            fw.append(Long.toString(uptime));
                        }
                    }
                    fw.append(";").append(";");
                    for (int j = 0; j < date.size(); j++) {
                        fw.append(Long.toString(data_time.get(j).values.get(i))).append("%")
                                .append(";");
                    }
                    fw.append("\n");
                }
            } else if (type == 5) {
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
            } else if (type == 6) {
                // Same layout as type 2, including the '%' suffix on each per-date value.
                fn = "Temperature total" + "-" + dfu.format(cal.getTime()) + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                fw.append("Temperature (Total uptime)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
                fw.append("Device id").append(";").append("Average temperature total (Celcius)")
                        .append(";").append("Total uptime (min)").append(";").append(";");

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
                        // This even type reads total uptime even though the variable is named
                        // time.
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
                fn = "Temperature startup" + "-" + dfu.format(cal.getTime()) + ".csv";
                data = new File(saveFolder, fn);
                fw = new FileWriter(data);

                fw.append("Temperature (Since last startup)").append("\n");
                fw.append("Time of readout: ").append(";").append(df.format(cal.getTime()))
                        .append("\n");
                fw.append("\n");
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
                // Same layout as type 0, with no per-date columns.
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

            // fw is still null when no type matched, so there is nothing to flush or close and
            // data is returned as null.
            if (fw != null) {
                fw.flush();
                fw.close();
            }

            return data;
        } catch (IOException e) {
            // Write errors are only logged. The caller sees null and gets no toast, and a partly
            // written file may stay in the export folder.
            e.printStackTrace();
            return null;
        }
    }

}
