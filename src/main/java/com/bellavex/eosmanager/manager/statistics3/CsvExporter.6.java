package com.bellavex.eosmanager.manager.statistics3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.parameters2.EosConf;
import com.bellavex.eosmanager.eos.parameters2.EosInfo;
import com.bellavex.eosmanager.eos.parameters2.StatType;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory.ChartInput;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory.ChartSeries;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;

import java.io.File;
import java.util.ArrayList;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * List adapter for the statistics screen: section headers, an overview row with totals and
 * savings, and a graph row with a per-device chart and a per-band chart. Both data rows can export
 * CSV to disk or by email.
 */
public class CsvExporter extends BaseListAdapter {

    /**
     * Selected graph, 0 to 9, matching the spinner positions. It is kept across binds so the
     * spinner and charts come back in the same mode.
     */
    private int mode = 0;
    /**
     * Device selection as of the last bind, compared on each bind to detect a changed selection.
     */
    private ArrayList<Device> devices = new ArrayList<Device>();
    private EosManagerMainActivity activity;
    /**
     * Row kind per list position.
     */
    private ItemType[] itemTypes;
    private StatType[] statKeys;

    /**
     * Row kinds: section headers, the overview row and the graph row.
     */
    private enum ItemType {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM,
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        return statKeys.length;
    }

    /**
     * Binds one row. Every bind recomputes the statistics from the devices' current values, so the
     * numbers refresh whenever the list re-binds.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // ArrayList.equals compares element by element in order, so a reordered selection also
        // triggers refresh().
        ArrayList<Device> deviceListReordered = activity.getEosNetwork().getDeviceSelection().getDevices();
        if (devices == null || !devices.equals(deviceListReordered)) {
            refresh(); // rebuild the items when the list of devices has changed
        }

        // Stored after refresh() so the next bind compares against the selection used for this
        // one.
        devices = deviceListReordered;

        ItemType type = itemTypes[position];
        switch (type) {
            case HEADER_ITEM: {
                if (view == null) {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    view = inflater.inflate(R.layout.listview_header, parent, false);

                    TextView header = (TextView) view.findViewById(R.id.lv_item_header);
                    // Headers sit at positions 0 (Overview) and 2 (Graphs). Any other header
                    // position gets empty text. The text is set only when the header is first
                    // inflated.
                    header.setText(position == 2 ? "Graphs" : position == 0 ? "Overview" : "");
                }

                break;
            }

            case OVERVIEW_ITEM: {
                if (view == null) {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    view = inflater.inflate(R.layout.listview_item_stats, parent, false);
                }

                RelativeLayout item = (RelativeLayout) view.findViewById(R.id.item_layout);
                // Tapping the overview row calls the same handler as graph mode 0.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTotalKwh();
                    }
                });

                // level against which the kWh savings are compared, defaults to 400
                EditText kwhCompareEdit = (EditText) view.findViewById(R.id.stat_kwh_compare_edit);

                int kwhCompare = 0;

                // An empty or non-numeric entry resets the field to 400 and uses 400. A negative
                // number is accepted as typed.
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
                disk.setVisibility(View.VISIBLE);
                ImageView email = (ImageView) view.findViewById(R.id.graph_export_email);
                email.setVisibility(View.VISIBLE);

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

                // Running totals over all selected devices: energy used, hours, and the two
                // references it is compared against.
                double kwhSum = 0;
                double runtimeSum = 0;
                double kwhCompareSum = 0;
                double kwhCurrent = 0;

                // Stays true only if every selected device has all the values the overview needs.
                boolean action = true;

                // total run hours and kWh over all selected devices
                for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                    // The first device lacking values ends the loop and the overview shows N/A.
                    // Devices before it have already had their kWh stat stored.
                    if (!hasRequiredValues(device, 0)) {
                        action = false;
                        break;
                    }

                    long overallPower = device.getConfValue(EosConf.CONF_POWER_LEVEL_PERC);
                    // Dimmed output %: the overall level reduced by the dim %, truncated by
                    // integer division. With overall 80 and dim 50, (100 - 50) * 80 / 100 = 40.
                    long miniPower = (100 - device.getConfValue(EosConf.CONF_MOTION_DIM_PERC)) * overallPower / 100;
                    // Deep-dimmed output % in the same way. With overall 80 and deep dim 75, (100
                    // - 75) * 80 / 100 = 20.
                    long deepPower = (100 - device.getConfValue(EosConf.CONF_MOTION_DEEPDIM_PERC)) * overallPower / 100;

                    // Weighted sum in minute-percent: each band's minutes times the output %
                    // assumed for that band. The top band is exactly 100 %, so 600 minutes give
                    // 60000. The 0 % band would add nothing and is not read.
                    long range1 = device.getStatValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * (100) + 0;
                    long range2 = 0;

                    // Each band is weighted by the first of overall, dimmed and deep-dimmed level
                    // that lies inside it, checked in that order, so the overall level wins when
                    // two fall in the same band. With none inside, the band midpoint is used, 95
                    // here. Example with levels 80, 40 and 20: band 80-90 uses 80, band 40-50 uses
                    // 40, band 20-30 uses 20, and every other band uses its midpoint.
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
                    // The lowest band includes 0, so a level of exactly 0 gives this band a weight
                    // of 0 instead of the midpoint 5.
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
                    // Dividing by total uptime turns the weighted sum into a whole-number average
                    // output %, truncated. Example: 600 minutes at 100 (60000) plus 400 minutes at
                    // 40 (16000) over 1000 minutes up gives 76000 / 1000 = 76. Zero uptime yields
                    // 0 because long division by zero would throw ArithmeticException.
                    if (device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN) > 0) {
                        averPowerOutputTotal = range / device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                    } else {
                        averPowerOutputTotal = 0;
                    }

                    long averageOutputPerc = device.getStatValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                    long totalUpTimeMinutes = device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                    long maxOutputW = device.getInfoValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);

                    // A value equal to Long.MAX_VALUE is treated as not read from the device. One
                    // such device ends the loop and turns the whole overview into N/A.
                    if (averageOutputPerc == Long.MAX_VALUE || averPowerOutputTotal == Long.MAX_VALUE || totalUpTimeMinutes == Long.MAX_VALUE || maxOutputW == Long.MAX_VALUE) {
                        action = false;
                        break;
                    }

                    // Power model: a fixed 2 W plus the output % of the remaining wattage. With a
                    // 42 W maximum and 76 %, 76 * 40 / 100 + 2 = 32.4 W.
                    long watt = maxOutputW - 2;

                    // average power in W, from the output % intervals and from the device's own average output %
                    double averagePower = (averPowerOutputTotal * watt / 100.0) + 2;
                    // The same model applied to the device's own average output %, used instead of
                    // the band estimate when the kWh baseline setting is 1.
                    double baselinePower = (averageOutputPerc * watt / 100.0) + 2;

                    // and we need to save the kWh information now for that individual node in the instance
                    device.setStatValue(StatType.STAT_AVERAGE_OUTPUT_KWH_TOTAL, (long) (averagePower / 1000.0 * (double) totalUpTimeMinutes / 60.0));

                    // The kWh stat stored just above is written before this switch, so it always
                    // comes from the band estimate, whatever the setting. Its cast truncates to
                    // whole kWh: 32.4 W over 1000 minutes is 0.54 kWh and is stored as 0.
                    boolean avg_output_kwh = activity.getEosNetwork().getSettings().getKwhBaseline() == 1;

                    // if the actual baseline reference value for the kwh reduction is equal to 1 (hence, true)
                    if (avg_output_kwh) {
                        averagePower = baselinePower;
                    }

                    // we will now keep track of the final power information -> of uptime & kwh
                    double hours = totalUpTimeMinutes / 60.0;
                    runtimeSum += hours;
                    // Energy actually used, in kWh: watts / 1000 times hours. 32.4 W over 1000
                    // minutes adds 0.54.
                    kwhCurrent += averagePower / 1000.0 * (double) totalUpTimeMinutes / 60.0;

                    // Reference energy if the device had run at its maximum output for all its
                    // hours. This is the basis of percentage.
                    kwhSum += maxOutputW / 1000.0 * hours;
                    // kwhCompare is used as watts per device here: the reference energy if every
                    // device had drawn that much for its hours. A 400 W compare over 16.67 hours
                    // adds 6.67 kWh. This is the basis of the reduction shown on screen.
                    kwhCompareSum += kwhCompare / 1000.0 * hours;
                }

                // Values are shown only when every device was complete. The wattage shown is total
                // kWh over total hours times 1000, the mean draw per device-hour.
                if (action) {
                    // we will now update all values as they finally are retrieved
                    wattV.setText(String.format("%.1f", (kwhCurrent / runtimeSum) * 1000.0) + " W");
                    uptimeV.setText(String.format("%.1f", runtimeSum) + " h");
                    kwhV.setText("=  " + String.format("%.1f", kwhCurrent) + " kWh");

                    final double saved_kwh = kwhSum - kwhCurrent;
                    // This figure is computed against the maximum-output reference. It is not
                    // shown on screen and is only passed to the overview export.
                    final long percentage = kwhSum == 0 ? 0 : (long) ((saved_kwh / kwhSum) * 100.0);

                    final double saved_kwh_2 = kwhCompareSum - kwhCurrent;
                    // A zero reference gives 0 % instead of dividing by zero. Example: a reference
                    // of 6.67 kWh and 0.54 kWh used save 6.13 kWh, and (6.13 / 6.67) * 100
                    // truncates to 91.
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
                        co2ReductionV.setText("0 kg");
                        moneyReductionV.setText("€ 0");
                    } else if (saved_kwh_2 > 10000000) {
                        co2ReductionV.setText(" A lot of kg");
                        moneyReductionV.setText("A lot of €");
                    } else {
                        // Whole kg and whole euros, both truncated. 6.13 kWh saved gives 4 kg CO2
                        // and € 0.
                        co2ReductionV.setText(Long.toString((long) (0.689551 * saved_kwh_2)) + " kg");
                        moneyReductionV.setText("€ " + Long.toString((long) (0.12 * saved_kwh_2)));
                    }

                    // The values are copied into finals so the click handlers can capture them.
                    // The export writes the numbers of this bind, and it receives percentage2 and
                    // saved_kwh_2 unclamped; only the display above is limited.
                    final double kwhCurrentCopy = kwhCurrent;
                    final double runtimeCopy = runtimeSum;
                    final int finalKwhCompare = kwhCompare;
                    // Listeners are replaced on every bind because rows are recycled. A reused row
                    // would otherwise export the values captured for an earlier bind.
                    disk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            File file = writeOverviewCsv(kwhCurrentCopy, runtimeCopy, percentage, saved_kwh, finalKwhCompare, percentage2, saved_kwh_2);

                            EosManagerMainActivity tempActivity;
                            String tempString;

                            if (file != null) {
                                tempActivity = activity;
                                // The message names the export folder, not the file.
                                tempString = "Graph details written to " + activity.getStorage().exportPath;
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
                                Intent i = new Intent(Intent.ACTION_SEND);
                                // The message/rfc822 type limits the chooser to apps that handle
                                // email.
                                i.setType("message/rfc822");
                                i.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                                i.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                                // The CSV is attached through a file URI.
                                i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

                                try {
                                    activity.startActivity(Intent.createChooser(i, "Send mail..."));
                                    // Returning skips the toast, which is shown only when the file
                                    // or the chooser failed.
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
                } else {
                    wattV.setText("N/A");
                    uptimeV.setText("N/A");
                    kwhReductionV.setText("N/A");
                    co2ReductionV.setText("N/A");
                    moneyReductionV.setText("N/A");

                    // Without complete values the export buttons only say why nothing is written.
                    // They are replaced so a recycled row drops handlers bound to older values.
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

                // The button redraws the currently selected mode. Mode numbers match the spinner
                // positions.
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

                // Recycled rows keep their previous charts, so both containers are cleared first.
                // Modes 0, 1, 8 and 9 draw only into graph2 and leave graph empty.
                final RelativeLayout graph = (RelativeLayout) view.findViewById(R.id.item_graph_layout);
                graph.removeAllViews();
                final RelativeLayout graph2 = (RelativeLayout) view.findViewById(R.id.item_graph2_layout);
                graph2.removeAllViews();

                final ImageView disk = (ImageView) view.findViewById(R.id.graph_export_disk);
                disk.setVisibility(View.VISIBLE);
                final ImageView email = (ImageView) view.findViewById(R.id.graph_export_email);
                email.setVisibility(View.VISIBLE);

                Spinner spinner = (Spinner) view.findViewById(R.id.graph_spinner);
                // The entry order must match the mode numbers 0 to 9 used by the branches below,
                // by the show button and by writeReportCsv.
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
                // The spinner starts at position 0, so only other modes need selecting.
                if (mode != 0) {
                    spinner.setSelection(mode);
                }
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The spinner can report its current selection when it is laid out.
                        // Comparing with mode keeps that report from re-binding the list again and
                        // again. A real change re-binds the list, so this row is rebuilt with the
                        // charts of the new mode.
                        if (position != mode) {
                            mode = position;
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // Device colours come from a resource array and wrap around when there are more
                // devices than colours. Index i of the selection gets colour i modulo the array
                // length.
                int[] colors = activity.getResources().getIntArray(R.array.colorsForItems);

                // Per-device chart data with one column per device, drawn into graph2.
                ArrayList<String> labels = new ArrayList<String>();
                ArrayList<ChartSeries> series = new ArrayList<ChartSeries>();

                // Per-band chart data drawn into graph: one series per band, each holding one
                // value per device in selection order.
                ArrayList<String> graph2Labels = new ArrayList<String>();
                ArrayList<ChartSeries> graph2Series = new ArrayList<ChartSeries>();

                // kWh (Total)
                if (mode == 0) {
                    // Same band weighting as the overview, recomputed here. The result is plotted
                    // per device and not stored on the device.
                    int colorPos = 0;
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
                        // Zero uptime gives 0 because long division by zero would throw
                        // ArithmeticException.
                        if (totalUpTimeMinutes > 0) {
                            averPowerOutputTotal = range / totalUpTimeMinutes;
                        } else {
                            averPowerOutputTotal = 0;
                        }

                        long averageOutputKWhTotal = 0;

                        // A device lacking values still gets a column of 0, so the labels and
                        // series stay aligned. It only disables the exports.
                        if (!hasRequiredValues(device, 0)) {
                            action[0] = false;
                        } else {
                            long watt = maxOutputW - 2;

                            double totalUpTime = (double) totalUpTimeMinutes;
                            long averageOutputPerc = device.getStatValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                            // Whole kWh per device, truncated. 76 % of 40 W plus 2 W over 1000
                            // minutes is 32.4 * 1000 / 60 / 1000 = 0.54, plotted as 0.
                            averageOutputKWhTotal = (long) ((((averPowerOutputTotal * watt / 100.0) + 2)) * totalUpTime / 60.0 / 1000.0);
                            long baselineKwh = (long) ((((averageOutputPerc * watt / 100.0) + 2)) * totalUpTime / 60.0 / 1000.0);

                            // Same baseline switch as the overview: setting 1 plots the kWh
                            // derived from the device's own average output %.
                            boolean avg_output_kwh = activity.getEosNetwork().getSettings().getKwhBaseline() == 1;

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

                    ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);
                    graph2.removeAllViews();
                    graph2.addView(columnChartView);
                }

                // kWh (Startup)
                if (mode == 1) {
                    int colorPos = 0;
                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        // Since-startup kWh uses the device's own average output % and the time
                        // since startup with the same 2 W model. There is no band weighting here.
                        long averageOutputPerc = device.getStatValue(StatType.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        long maxOutputW = device.getInfoValue(EosInfo.INFO_MAX_OUTPUT_POWER_W);
                        long totalUpTimeMinutes = device.getStatValue(StatType.STAT_TIME_SINCE_STARTUP_MIN);
                        long kwh = 0;
                        if (!hasRequiredValues(device, 1)) {
                            action[0] = false;
                        } else {
                            long watt = maxOutputW - 2;
                            kwh = (long) ((((averageOutputPerc * watt / 100.0) + 2)) * (double) totalUpTimeMinutes / 60.0 / 1000.0);
                            // Stored on the device, truncated to whole kWh, and only for devices
                            // whose values are complete.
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
                    // One series per output band, from index 0 for 0 % to index 11 for 100 %,
                    // matching the twelve labels added below.
                    for (int i = 0; i < 12; i++) {
                        ChartSeries s = new ChartSeries();
                        graph2Series.add(s);
                    }

                    int colorPos = 0;
                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        long totalUpTimeMinutes = device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                        boolean added = false;

                        // added makes every band of a device lacking values plot 0. One value per
                        // band is still added, so the series stay aligned with the device labels.
                        if (!hasRequiredValues(device, 2)) {
                            action[0] = false;
                            added = true;
                        }
                        for (int i = 0; i < 12; i++) {
                            // i selects the band whose minutes are read. The order must stay the
                            // same as the labels of the per-band chart.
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

                            // A band value equal to Long.MAX_VALUE zeroes it and every remaining
                            // band of this device, and disables the exports.
                            if ((avg == Long.MAX_VALUE) || added) {
                                avg = 0;
                                added = true;
                                action[0] = false;
                            } else {
                                // Share of total uptime in whole percent, truncated. 250 of 1000
                                // minutes gives 25.
                                avg = (long) (((double) avg / (double) totalUpTimeMinutes) * 100.0);
                            }

                            // Every band series gets this device's colour, so a device keeps the
                            // same colour in both charts.
                            graph2Series.get(i).colors.add(colors[colorPos]);
                            graph2Series.get(i).values.add(avg);
                        }

                        ChartSeries s = new ChartSeries();
                        s.colors.add(colors[colorPos]);

                        // first we retrieve the power level
                        long overallPower = device.getConfValue(EosConf.CONF_POWER_LEVEL_PERC);
                        // From here the band weighting is the same as in mode 0 and gives the
                        // average output % for the per-device chart.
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

                        // final actions to retrieve total power output overall brightness levels
                        long averPowerOutputTotal = 0;
                        if (device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN) > 0) {
                            averPowerOutputTotal = range / device.getStatValue(StatType.STAT_TOTAL_UP_TIME_MIN);
                        } else {
                            averPowerOutputTotal = 0;
                        }

                        long averageOutputPerc = device.getStatValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                        // The band estimate is plotted by default, and the device's own average %
                        // when the baseline setting is 1. This mirrors the kWh calculation.
                        long baseline = averPowerOutputTotal;

                        // the device's own average output % is shown when it is the selected baseline
                        if (activity.getEosNetwork().getSettings().getKwhBaseline() == 1) {
                            baseline = averageOutputPerc;
                        }

                        if (action[0] == false) {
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
                        // These labels must be in the band order of graph2Series, from index 0 to
                        // 11.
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
                    for (int i = 0; i < 12; i++) {
                        ChartSeries s = new ChartSeries();
                        graph2Series.add(s);
                    }

                    int colorPos = 0;
                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        // Band shares here are percentages of the time since startup, not of total
                        // uptime.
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
                                    // Up to one minute above the time since startup is still
                                    // accepted. Beyond that, the band counts as 0 before the share
                                    // is computed.
                                    avg = 0;
                                }

                                avg = (long) (((double) avg / (double) totalUpTimeMinutes) * 100.0);
                            }

                            graph2Series.get(i).colors.add(colors[colorPos]);
                            graph2Series.get(i).values.add(avg);
                        }

                        ChartSeries s = new ChartSeries();
                        s.colors.add(colors[colorPos]);
                        // The average output % reported by the device itself. A value equal to
                        // Long.MAX_VALUE is plotted as 0.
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
                    // Thirteen light bands, matching the thirteen labels added below in the same
                    // order.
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
                                avg = (long) (((double) avg / (double) totalUpTimeMinutes) * 100.0);
                            }

                            graph2Series.get(i).colors.add(colors[colorPos]);
                            graph2Series.get(i).values.add(avg);
                        }

                        ChartSeries s = new ChartSeries();
                        s.colors.add(colors[colorPos]);
                        // The average light reading goes through ValueConverter.curveToPercent
                        // before plotting. A value equal to Long.MAX_VALUE is plotted as 0 and
                        // skips the conversion.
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
                        // Label i names the band read at index i in the loop above. Adding or
                        // removing a band needs both lists changed together.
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
                                // Minutes above the time since startup are capped, so no band
                                // exceeds 100 %.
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
                    // Fifteen temperature bands, matching the fifteen labels added below in the
                    // same order.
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
                                // Minutes above total uptime are capped, so no band exceeds 100 %.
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
                            // The average temperature reading goes through
                            // ValueConverter.rawToPercent before plotting. A value equal to
                            // Long.MAX_VALUE is plotted as 0 and skips the conversion.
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
                        // Label i names the band read at index i in the loop above. Both lists
                        // need changing together.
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
                    int colorPos = 0;
                    for (Device device : activity.getEosNetwork().getDeviceSelection().getDevices()) {
                        // PIR counts are plotted as read. A device lacking values plots 0 and
                        // disables the exports.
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
                    // These are the lists the charts were built from, so the export writes what is
                    // shown for this bind. For modes 0, 1, 8 and 9 the band lists stay empty.
                    final ArrayList<String> labelsCopy = labels;
                    final ArrayList<ChartSeries> seriesCopy = series;

                    final ArrayList<String> graph2LabelsCopy = graph2Labels;
                    final ArrayList<ChartSeries> graph2SeriesCopy = graph2Series;
                    disk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mode is read at click time while the lists were captured at bind
                            // time. A mode change re-binds the row and replaces these listeners,
                            // so the two match.
                            File file = writeReportCsv(mode, labelsCopy, seriesCopy, graph2LabelsCopy, graph2SeriesCopy);
                            EosManagerMainActivity tempActivity;
                            String tempString;

                            if (file != null) {
                                tempActivity = activity;

                                tempString = "Graph details written to " + activity.getStorage().exportPath;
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
                            File file = writeReportCsv(mode, labelsCopy, seriesCopy, graph2LabelsCopy, graph2SeriesCopy);
                            EosManagerMainActivity tempActivity;
                            String tempString;

                            if (file != null) {
                                Intent i = new Intent(Intent.ACTION_SEND);
                                i.setType("message/rfc822");
                                i.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                                i.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                                i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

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

        // For recycled rows this is convertView with its content rebound.
        return view;
    }
}
