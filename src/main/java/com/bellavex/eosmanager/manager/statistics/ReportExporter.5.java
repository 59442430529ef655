package com.bellavex.eosmanager.manager.statistics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.parameter.definition.InfoParameter;
import com.bellavex.eosmanager.eos.parameter.definition.StatKey;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory.ChartInput;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory.ChartSeries;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;

import java.io.File;
import java.util.ArrayList;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Adapter for the statistics list. getView picks the layout of each row from itemTypes[position]:
 * a header, the overview row with energy and savings totals, or the graph row whose charts depend
 * on mode. Every row is rebuilt from the devices currently selected in the controller.
 */
public class ReportExporter extends BaseListAdapter {

    private EosManagerMainActivity activity;
    private ItemType[] itemTypes;
    private StatKey[] statKeys;
    /**
     * Cache of the selection seen by the last getView call. It is compared against the live
     * selection to decide when refresh() must run.
     */
    private ArrayList<Device> devices = new ArrayList<Device>();
    /**
     * Index into the graph spinner's items, so the order of those items must match the mode
     * branches in getView. Changed only by the spinner listener.
     */
    private int mode = 0; //0 = Total power consumption

    /**
     * Row kinds for itemTypes. getView handles each kind in its own switch case.
     */
    private enum ItemType {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM
    }

    @Override
    public int getViewTypeCount() {
        return statKeys.length;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports enabled, headers included, so rows can receive clicks.
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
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

        // ArrayList.equals compares element by element and in order. The same devices selected in
        // a different order therefore also trigger refresh(). The cache is updated only after
        // refresh() runs, so the next call compares against this selection.
        ArrayList<Device> currentDevices = this.activity.getController().getSelection().getDevices();
        if ((this.devices == null) || (!this.devices.equals(currentDevices)))
            this.refresh();
        this.devices = currentDevices;

        switch (itemTypes[position]) {
            case HEADER_ITEM:


                // The header text is set only when a fresh view is inflated. A recycled
                // convertView keeps the text it was given before.
                if (v == null) {
                    LayoutInflater vi = this.activity.getLayoutInflater();
                    v = vi.inflate(R.layout.listview_header, parent, false);
                    TextView headerTextView = (TextView) v.findViewById(R.id.lv_item_header);
                    String headerText = "";
                    // Position 0 gets "Overview" and position 2 gets "Graphs". Any other header
                    // position shows an empty string.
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
                if (v == null) {
                    LayoutInflater vi = this.activity.getLayoutInflater();
                    v = vi.inflate(R.layout.listview_item_stats, parent, false);
                }

                RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.item_layout);

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            updateTotalKwh();
                    }
                });

                // Comparison load used when the text field does not hold an integer. It is treated
                // as watts per device-hour, as the compare_kw sum below shows.
                int kwh_compare = 400;

                EditText compare_kwh = (EditText) v.findViewById(R.id.stat_kwh_compare_edit);

                // An empty or non-numeric field throws NumberFormatException. The field is then
                // reset to "400" and kwh_compare keeps 400. This happens on every bind, so the
                // toast can repeat. Negative integers pass through unchanged.
                try {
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

                // The export icons are forced visible because the same ids also exist in the graph
                // row layout.
                final ImageView diskExport = (ImageView) v.findViewById(R.id.graph_export_disk);
                diskExport.setVisibility(View.VISIBLE);

                final ImageView emailExport = (ImageView) v.findViewById(R.id.graph_export_email);
                emailExport.setVisibility(View.VISIBLE);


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

                // Per-selection sums. max_kw is the energy if every device had run at full rated
                // power for its up time. compare_kw is the energy at kwh_compare watts for the
                // same hours.
                boolean showNA = false;
                double max_kw = 0.0;
                double compare_kw = 0.0;

                for (Device d : this.activity.getController().getSelection().getDevices()) {
                    // The first device without row-0 data stops the loop and switches the whole
                    // overview to N/A. The partial sums gathered so far are then not shown.
                    showNA = !(this.isRowAvailable(d, 0));

                    if (showNA)
                        break;

                    // The two dimmed levels are percentages of the configured power level. Integer
                    // division truncates them. For example, power 80 and dim 30 give
                    // (100-30)*80/100 = 56. Deep dim 90 gives 10*80/100 = 8.
                    powerLevel = d.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC);
                    diminishedLevel = 100 - d.getValue(ConfigParameter.CONF_MOTION_DIM_PERC);
                    diminishedLevel = diminishedLevel * powerLevel / 100;
                    diminishedLevel2 = 100 - d.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC);
                    diminishedLevel2 = diminishedLevel2 * powerLevel / 100;

                    // Estimate the average output (%) from the time spent in each output band
                    onePercent = 0;
                    onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;

                    // Each 10% output band is weighted by a level that falls inside it. The checks
                    // run in order: power level first, then dimmed, then deep-dimmed. If none
                    // falls inside, the band's midpoint is used. Only the first matching level
                    // counts per band. Minutes at 0% add nothing, and minutes at 100% are weighted
                    // 100.
                    if ((powerLevel >= 90) && (powerLevel < 100))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 90) && (diminishedLevel < 100))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 90) && (diminishedLevel2 < 100))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * 95;

                    if ((powerLevel >= 80) && (powerLevel < 90))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 80) && (diminishedLevel < 90))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 80) && (diminishedLevel2 < 90))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * 85;

                    if ((powerLevel >= 70) && (powerLevel < 80))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 70) && (diminishedLevel < 80))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 70) && (diminishedLevel2 < 80))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * 75;

                    if ((powerLevel >= 60) && (powerLevel < 70))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 60) && (diminishedLevel < 70))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 60) && (diminishedLevel2 < 70))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * 65;

                    if ((powerLevel >= 50) && (powerLevel < 60))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 50) && (diminishedLevel < 60))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 50) && (diminishedLevel2 < 60))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * 55;

                    if ((powerLevel >= 40) && (powerLevel < 50))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 40) && (diminishedLevel < 50))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 40) && (diminishedLevel2 < 50))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * 45;

                    if ((powerLevel >= 30) && (powerLevel < 40))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 30) && (diminishedLevel < 40))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 30) && (diminishedLevel2 < 40))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * 35;

                    if ((powerLevel >= 20) && (powerLevel < 30))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 20) && (diminishedLevel < 30))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 20) && (diminishedLevel2 < 30))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * 25;

                    if ((powerLevel >= 10) && (powerLevel < 20))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * powerLevel;
                    else if ((diminishedLevel >= 10) && (diminishedLevel < 20))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * diminishedLevel;
                    else if ((diminishedLevel2 >= 10) && (diminishedLevel2 < 20))
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * diminishedLevel2;
                    else
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * 15;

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
                    // Over 180 minutes of up time that is 70. This is long division, so an up time
                    // of 0 throws ArithmeticException.
                    onePercent = onePercent / d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                    // Used only when the power calculation mode is 1.
                    averageOutput = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                    totalTime = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                    maxOutput = d.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);

                    // Long.MAX_VALUE from getValue is treated as a value that was never read. Any
                    // such device turns the whole overview to N/A.
                    if ((onePercent == Long.MAX_VALUE) || (totalTime == Long.MAX_VALUE) || (maxOutput == Long.MAX_VALUE)) {
                        showNA = true;
                        break;
                    }

                    // The result is in watts, despite its name. Output percent scales the range
                    // above a 2 W floor, so 0% still draws 2 W. For example, 50% of a 102 W device
                    // gives 50*100/100 + 2 = 52 W.
                    double consumed_kw;
                    // Mode 1 uses the device's own average output instead of the band estimate
                    if (this.activity.getController().getSettings().getPowerCalculationMode() == 1)
                        consumed_kw = averageOutput * (maxOutput - 2) / 100.0 + 2.0;
                    else
                        consumed_kw = onePercent * (maxOutput - 2) / 100.0 + 2.0;

                    // Up time is stored in minutes.
                    double device_hours = ((double) totalTime) / 60.0;
                    total_hours += device_hours;
                    // Watts become kWh by dividing by 1000 and converting minutes to hours. For
                    // example, 52 W over 600 min gives 0.052 * 10 = 0.52 kWh.
                    total_kw += consumed_kw / 1000.0 * totalTime / 60.0;
                    // Rated maximum watts for the same hours give the full-power baseline in kWh.
                    max_kw += maxOutput / 1000.0 * device_hours;
                    // For example, 400 W compared over 10 h gives 4 kWh.
                    compare_kw += kwh_compare / 1000.0 * device_hours;
                }

                // On N/A both export icons only show a toast. The break skips the savings text,
                // and kwhTotalValue is not touched on this path.
                if (showNA) {
                    kwhValue.setText("N/A");
                    uptimeValue.setText("N/A");
                    kwhConsumptionReductionValue.setText("N/A");
                    c02ReductionValue.setText("N/A");
                    moneyReductionValue.setText("N/A");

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

                // Average power in watts is the total kWh per hour times 1000. For example, 0.52
                // kWh over 10 h gives 52.0 W. With an empty selection total_hours is 0, the
                // division gives NaN, and the text reads "NaN W". String.format uses the default
                // locale, so the decimal separator may be a comma.
                kwhValue.setText(String.format("%.1f", total_kw / total_hours * 1000) + " W");
                uptimeValue.setText(String.format("%.1f", total_hours) + " h");
                kwhTotalValue.setText("=  " + String.format("%.1f", total_kw) + " kWh");

                // The saving against the full-power baseline is shown nowhere on screen and goes
                // only into the CSV. The zero check keeps the division from producing NaN.
                double max_saved_kw = max_kw - total_kw;
                long max_percentage_saved = (max_kw == 0.0) ? 0 : (long) (max_saved_kw / max_kw * 100);

                // The saving against the comparison load can be negative when the devices used
                // more energy than the comparison. The percentage keeps its sign and is truncated
                // toward zero.
                saved_kw = compare_kw - total_kw;
                percentage_saved = (compare_kw == 0.0) ? 0 : (long) (saved_kw / compare_kw * 100);

                String c02Val, priceVal;

                // Only the displayed text is clamped to 0–100 %. The unclamped value is still what
                // gets exported.
                kwhConsumptionReductionValue.setText((percentage_saved < 0) ? "0 %"
                        : (percentage_saved > 100) ? "100 %"
                        : Long.toString(percentage_saved) + " %");

                // A negative saving shows as zero. Above 10,000,000 kWh a fixed text replaces the
                // numbers. In between, kWh are turned into kg CO2 at 0.689551 and euros at 0.12,
                // both truncated. For example, 1000 kWh gives 689 kg and € 120.
                if (saved_kw < 0) {
                    c02Val = "0 kg";
                    priceVal = "€ 0";
                } else if (saved_kw > 10000000) {
                    c02Val = " A lot of kg";
                    priceVal = "A lot of €";
                } else {
                    c02Val = Long.toString((long) (0.689551 * saved_kw)) + " kg";
                    priceVal = "€ " + Long.toString((long) (0.12 * saved_kw));
                }
                c02ReductionValue.setText(c02Val);
                moneyReductionValue.setText(priceVal);

                // Final copies let the click listeners use the totals from this bind. An export
                // always writes the figures shown when the row was last bound, not values
                // recalculated at click time.
                final double kw = total_kw;
                final double hours = total_hours;
                final long percentage = max_percentage_saved;
                final double savedVsMax = max_saved_kw;
                final long pricekW = kwh_compare;
                final long morewatts = percentage_saved;
                final double savedforSavings = saved_kw;

                // The listener is replaced on every bind, so the one from an earlier N/A state is
                // dropped. A null File from writeOverviewCsv means the write failed.
                diskExport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File errorFile = writeOverviewCsv(kw, hours, percentage, savedVsMax, pricekW, morewatts, savedforSavings);
                        Toast.makeText(activity,errorFile != null ? "Graph details written to " + activity.getConfig().exportPath : "Error. Could not create file", Toast.LENGTH_SHORT).show();
                    }
                });

                // The CSV is written anew on every tap, even when it is only being attached.
                emailExport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        File attachedFile = writeOverviewCsv(kw, hours, percentage, savedVsMax, pricekW, morewatts, savedforSavings);
                        if (attachedFile != null) {

                            String emailSubject = "[EOS Manager] Statistics Read-out ";
                            String emailBody = "Attached you will find an Excel-compatible .CSV file.";

                            Intent sendEmailIntent = new Intent(Intent.ACTION_SEND);
                            // The MIME type message/rfc822 narrows the chooser to apps that handle
                            // e-mail.
                            sendEmailIntent.setType("message/rfc822");
                            sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                            sendEmailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
                            sendEmailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(attachedFile));

                            // createChooser shows the app picker each time instead of reusing a
                            // default app. With no matching app, ActivityNotFoundException is
                            // caught and reported with a toast.
                            try {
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

                // Device colours are taken in selection order. The same index colours a device's
                // bar in both charts of a mode.
                final int[] colors = this.activity.getResources().getIntArray(R.array.colorsForItems);

                LinearLayout linLayout = (LinearLayout) v.findViewById(R.id.item_layout);

                // A tap on the row runs the update method for the mode currently shown. Modes
                // above 5 run nothing.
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


                // Recycled rows still hold the charts of their previous bind, so both chart
                // containers are emptied first. item_graph2_layout receives the per-device chart
                // and item_graph_layout the distribution chart.
                RelativeLayout linearLayout = (RelativeLayout) v.findViewById(R.id.item_graph_layout);
                linearLayout.removeAllViews();

                RelativeLayout linearLayout2 = (RelativeLayout) v.findViewById(R.id.item_graph2_layout);
                linearLayout2.removeAllViews();

                final ImageView diskExport2 = (ImageView) v.findViewById(R.id.graph_export_disk);
                diskExport2.setVisibility(View.VISIBLE);

                final ImageView emailExport2 = (ImageView) v.findViewById(R.id.graph_export_email);
                emailExport2.setVisibility(View.VISIBLE);

                Spinner spinner = (Spinner) v.findViewById(R.id.graph_spinner);


                // The spinner position becomes mode, so this order must stay in step with the mode
                // branches below and with the update calls in the row click listener.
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
                // A freshly created adapter starts at position 0. The selection is restored only
                // when it differs from that.
                if (mode != 0)
                    spinner.setSelection(mode);

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapter, final View v,
                                               int position, long id) {
                        // Spinner can report a selection during layout as well as on a user pick.
                        // Only a real change of mode triggers notifyDataSetChanged, so the rebind
                        // this causes does not loop.
                        if (position != mode) {
                            mode = position;
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });


                // These lists are final so the export listeners can capture them. axis and
                // chartSeries feed the per-device chart. axis2 and chartSeries2 feed the band
                // chart.
                final ArrayList<String> axis = new ArrayList<String>();
                final ArrayList<ChartSeries> chartSeries = new ArrayList<ChartSeries>();
                final ArrayList<String> axis2 = new ArrayList<String>();
                final ArrayList<ChartSeries> chartSeries2 = new ArrayList<ChartSeries>();

                // Set when any value needed by the current mode is missing. Once set, it disables
                // export for the whole row.
                boolean showNA2 = false;

                // Mode 0 gives one column per device, showing total-lifetime kWh. It always uses
                // the band estimate below, whatever power calculation mode is set.
                if (this.mode == 0) {
                    int curColor = 0;
                    for (Device d : this.activity.getController().getSelection().getDevices()) {

                        powerLevel = d.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC);
                        diminishedLevel = 100 - d.getValue(ConfigParameter.CONF_MOTION_DIM_PERC);
                        diminishedLevel = diminishedLevel * powerLevel / 100;
                        diminishedLevel2 = 100 - d.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC);
                        diminishedLevel2 = diminishedLevel2 * powerLevel / 100;

                        // Estimate the average output (%) from the time spent in each output band
                        onePercent = 0;
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;

                        if ((powerLevel >= 90) && (powerLevel < 100))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 90) && (diminishedLevel < 100))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 90) && (diminishedLevel2 < 100))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * 95;

                        if ((powerLevel >= 80) && (powerLevel < 90))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 80) && (diminishedLevel < 90))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 80) && (diminishedLevel2 < 90))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * 85;

                        if ((powerLevel >= 70) && (powerLevel < 80))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 70) && (diminishedLevel < 80))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 70) && (diminishedLevel2 < 80))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * 75;

                        if ((powerLevel >= 60) && (powerLevel < 70))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 60) && (diminishedLevel < 70))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 60) && (diminishedLevel2 < 70))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * 65;

                        if ((powerLevel >= 50) && (powerLevel < 60))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 50) && (diminishedLevel < 60))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 50) && (diminishedLevel2 < 60))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * 55;

                        if ((powerLevel >= 40) && (powerLevel < 50))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 40) && (diminishedLevel < 50))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 40) && (diminishedLevel2 < 50))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * 45;

                        if ((powerLevel >= 30) && (powerLevel < 40))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 30) && (diminishedLevel < 40))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 30) && (diminishedLevel2 < 40))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * 35;

                        if ((powerLevel >= 20) && (powerLevel < 30))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 20) && (diminishedLevel < 30))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 20) && (diminishedLevel2 < 30))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * 25;

                        if ((powerLevel >= 10) && (powerLevel < 20))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 10) && (diminishedLevel < 20))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 10) && (diminishedLevel2 < 20))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * 15;

                        if ((powerLevel >= 0) && (powerLevel < 10))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 0) && (diminishedLevel < 10))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 0) && (diminishedLevel2 < 10))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * 5;

                        // This division runs before the availability check, so a device whose up
                        // time reads 0 throws here.
                        onePercent = onePercent / d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                        maxOutput = d.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
                        totalTime = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                        if (this.isRowAvailable(d, this.mode)) {
                            double consumed_kw = onePercent * (maxOutput - 2) / 100.0 + 2.0;
                            // The value is reassigned for each device rather than summed. The cast
                            // to long when it is added truncates, so a device below 1 kWh shows a
                            // 0 column.
                            total_kw = consumed_kw * totalTime / 60.0 / 1000.0;
                        } else {
                            total_kw = 0;
                            showNA2 = true;
                        }

                        ChartSeries series = new ChartSeries();

                        series.colors.add(colors[curColor]);
                        series.values.add((long) total_kw);
                        // The colour index wraps to 0 after the last colour. With 3 colours the
                        // order is 0, 1, 2, 0, 1 and so on.
                        curColor = (curColor + 1 < colors.length) ? curColor + 1 : 0;

                        chartSeries.add(series);

                        // The x-axis labels are device ids, in the same order as the columns.
                        axis.add(Long.toString(d.getId()));
                    }
                    ChartInput input = new ChartInput();

                    input.xAxisName = "Selected Devices";

                    input.yAxisName = "Power Consumption (KwH)";

                    input.xLabels = axis;

                    input.columns = chartSeries;

                    ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout2.removeAllViews();
                    linearLayout2.addView(columnChartView);
                }

                // Mode 1 is like mode 0, but for the time since startup. It uses the device's own
                // average output instead of the band estimate.
                if (this.mode == 1) {
                    int curColor = 0;
                    for (Device d : this.activity.getController().getSelection().getDevices()) {

                        averageOutput = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        maxOutput = d.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
                        totalTime = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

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

                    input.xLabels = axis;

                    input.columns = chartSeries;

                    ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout2.removeAllViews();
                    linearLayout2.addView(columnChartView);
                }

                // Mode 2 builds one series per output band. Series i collects one value per
                // device, so a band shows a group of coloured bars across devices. The 12 series
                // match the 12 labels in axis2.
                if (this.mode == 2) {

                    for(int i = 0; i < 12; i++) {
                        chartSeries2.add(new ChartSeries());
                    }


                    int curColor = 0;
                    for (Device d : this.activity.getController().getSelection().getDevices()) {

                        totalTime = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                        // Missing data for the device turns every one of its band values into 0.
                        boolean notAvailable = !(this.isRowAvailable(d, this.mode));

                        // Index i selects the band from 0% up to 100%, matching the axis2 labels
                        // in order.
                        for( int i = 0; i < 12; i++) {
                            long statValue = 0;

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


                            // After the first missing band value, notAvailable stays set, so the
                            // remaining bands of this device are also written as 0.
                            if ((statValue != Long.MAX_VALUE) && !notAvailable) {
                                // Minutes in the band are turned into a percent of total up time,
                                // truncated. For example, 45 of 300 min gives 15. Double division
                                // avoids ArithmeticException. With totalTime 0 the cast gives 0
                                // for a zero count (NaN) and Long.MAX_VALUE for a positive one
                                // (Infinity).
                                statValue = (long)(((double)statValue / totalTime) * 100);
                            } else {
                                statValue = 0;
                                showNA2 = true;
                                notAvailable = true;
                            }

                            // Values are added band-major, so every band series holds the devices
                            // in selection order with the same colour per device.
                            chartSeries2.get(i).colors.add(colors[curColor]);
                            chartSeries2.get(i).values.add(statValue);
                        }

                        // Average bar

                        ChartSeries series = new ChartSeries();

                        series.colors.add(colors[curColor]);

                        // The average bar repeats the band estimate used by the overview, so both
                        // stay consistent for the same device.
                        powerLevel = d.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC);
                        diminishedLevel = 100 - d.getValue(ConfigParameter.CONF_MOTION_DIM_PERC);
                        diminishedLevel = diminishedLevel * powerLevel / 100;
                        diminishedLevel2 = 100 - d.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC);
                        diminishedLevel2 = diminishedLevel2 * powerLevel / 100;

                        // Estimate the average output (%) from the time spent in each output band
                        onePercent = 0;
                        onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;

                        if ((powerLevel >= 90) && (powerLevel < 100))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 90) && (diminishedLevel < 100))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 90) && (diminishedLevel2 < 100))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * 95;

                        if ((powerLevel >= 80) && (powerLevel < 90))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 80) && (diminishedLevel < 90))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 80) && (diminishedLevel2 < 90))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * 85;

                        if ((powerLevel >= 70) && (powerLevel < 80))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 70) && (diminishedLevel < 80))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 70) && (diminishedLevel2 < 80))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * 75;

                        if ((powerLevel >= 60) && (powerLevel < 70))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 60) && (diminishedLevel < 70))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 60) && (diminishedLevel2 < 70))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * 65;

                        if ((powerLevel >= 50) && (powerLevel < 60))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 50) && (diminishedLevel < 60))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 50) && (diminishedLevel2 < 60))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * 55;

                        if ((powerLevel >= 40) && (powerLevel < 50))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 40) && (diminishedLevel < 50))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 40) && (diminishedLevel2 < 50))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * 45;

                        if ((powerLevel >= 30) && (powerLevel < 40))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 30) && (diminishedLevel < 40))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 30) && (diminishedLevel2 < 40))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * 35;

                        if ((powerLevel >= 20) && (powerLevel < 30))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 20) && (diminishedLevel < 30))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 20) && (diminishedLevel2 < 30))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * 25;

                        if ((powerLevel >= 10) && (powerLevel < 20))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 10) && (diminishedLevel < 20))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 10) && (diminishedLevel2 < 20))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * 15;

                        if ((powerLevel >= 0) && (powerLevel < 10))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * powerLevel;
                        else if ((diminishedLevel >= 0) && (diminishedLevel < 10))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * diminishedLevel;
                        else if ((diminishedLevel2 >= 0) && (diminishedLevel2 < 10))
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * diminishedLevel2;
                        else
                            onePercent += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * 5;

                        onePercent = onePercent / d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);


                        averageOutput = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                        // This follows the overview rule. Mode 1 keeps the device's stored
                        // average, and any other mode uses the band estimate.
                        if (this.activity.getController().getSettings().getPowerCalculationMode() != 1) {
                            averageOutput = onePercent;
                        }

                        // The bar is zeroed whenever any device so far had missing data.
                        if (showNA2) averageOutput = 0;

                        series.values.add(averageOutput);

                        curColor = (curColor + 1 < colors.length) ? curColor + 1 : 0;

                        chartSeries.add(series);

                        axis.add(Long.toString(d.getId()));
                    }
                    ChartInput input = new ChartInput();

                    input.xAxisName = "Selected Devices";

                    input.yAxisName = "Average Output (%)";

                    input.xLabels = axis;

                    input.columns = chartSeries;

                    ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout2.removeAllViews();
                    linearLayout2.addView(columnChartView);

                    input = new ChartInput();

                    input.xAxisName = "Output (%)";

                    input.yAxisName = "Percentage of Total Time (%)";

                    // Labels for bands 0 to 11, in the same order as the band index i above.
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

                    input.xLabels = axis2;

                    input.columns = chartSeries2;

                    ColumnChartView columnChartView2 = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout.removeAllViews();
                    linearLayout.addView(columnChartView2);
                }

                // Mode 3 is like mode 2, but uses the since-startup counters and the device's
                // stored average output.
                if (this.mode == 3) {

                    for(int i = 0; i < 12; i++) {
                        chartSeries2.add(new ChartSeries());
                    }


                    int curColor = 0;
                    for (Device d : this.activity.getController().getSelection().getDevices()) {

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
                                // A band can exceed the time since startup by at most one minute
                                // before the statistics are rejected. A rejected band is shown as
                                // 0, and a toast appears for each band rejected.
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

                        // A missing average gives a 0 bar. It is not affected by showNA2.
                        if (averageOutput == Long.MAX_VALUE) averageOutput = 0;

                        series.values.add(averageOutput);

                        curColor = (curColor + 1 < colors.length) ? curColor + 1 : 0;

                        chartSeries.add(series);

                        axis.add(Long.toString(d.getId()));
                    }
                    ChartInput input = new ChartInput();

                    input.xAxisName = "Selected Devices";

                    input.yAxisName = "Average Output (%)";

                    input.xLabels = axis;

                    input.columns = chartSeries;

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

                    input.xLabels = axis2;

                    input.columns = chartSeries2;

                    ColumnChartView columnChartView2 = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout.removeAllViews();
                    linearLayout.addView(columnChartView2);
                }

                // Mode 4 gives the light-level distribution over total up time, in 13 lux bands
                // that match the 13 labels in axis2.
                if (this.mode == 4) {

                    for(int i = 0; i < 13; i++) {
                        chartSeries2.add(new ChartSeries());
                    }


                    int curColor = 0;
                    for (Device d : this.activity.getController().getSelection().getDevices()) {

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

                        averageOutput = d.getValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL);

                        // The stored average is passed through ValueConverter.toLux before it is
                        // charted. Long.MAX_VALUE is treated as missing and gives 0.
                        if (averageOutput == Long.MAX_VALUE) averageOutput = 0;
                        else averageOutput = ValueConverter.toLux(averageOutput);

                        series.values.add(averageOutput);

                        curColor = (curColor + 1 < colors.length) ? curColor + 1 : 0;

                        chartSeries.add(series);

                        axis.add(Long.toString(d.getId()));
                    }
                    ChartInput input = new ChartInput();

                    input.xAxisName = "Selected Devices";

                    input.yAxisName = "Average Light";

                    input.xLabels = axis;

                    input.columns = chartSeries;

                    ColumnChartView columnChartView = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout2.removeAllViews();
                    linearLayout2.addView(columnChartView);

                    input = new ChartInput();

                    input.xAxisName = "Light level";

                    input.yAxisName = "Percentage of Total Time (%)";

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

                    input.xLabels = axis2;

                    input.columns = chartSeries2;

                    ColumnChartView columnChartView2 = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout.removeAllViews();
                    linearLayout.addView(columnChartView2);
                }

                // Mode 5 is like mode 4, but for the time since startup.
                if (this.mode == 5) {

                    for(int i = 0; i < 13; i++) {
                        chartSeries2.add(new ChartSeries());
                    }


                    int curColor = 0;
                    for (Device d : this.activity.getController().getSelection().getDevices()) {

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
                                // In this mode a band is capped at the time since startup, so no
                                // band can show more than 100%.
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

                        averageOutput = d.getValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP);

                        if (averageOutput == Long.MAX_VALUE) averageOutput = 0;
                        else averageOutput = ValueConverter.toLux(averageOutput);

                        series.values.add(averageOutput);

                        curColor = (curColor + 1 < colors.length) ? curColor + 1 : 0;

                        chartSeries.add(series);

                        axis.add(Long.toString(d.getId()));
                    }
                    ChartInput input = new ChartInput();

                    input.xAxisName = "Selected Devices";

                    input.yAxisName = "Average Light";

                    input.xLabels = axis;

                    input.columns = chartSeries;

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

                    input.xLabels = axis2;

                    input.columns = chartSeries2;

                    ColumnChartView columnChartView2 = ColumnChartFactory.createColumnChart(activity, input);

                    linearLayout.removeAllViews();
                    linearLayout.addView(columnChartView2);
                }

                // Export is offered only when every value for the current mode was available.
                // Otherwise both icons only show a toast.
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
                            // mode is read when the icon is tapped, not captured at bind time. The
                            // lists are the ones captured from this bind. A spinner change rebinds
                            // the row, which keeps the two in step.
                            File errorFile = writeCsv(mode, axis, chartSeries, axis2, chartSeries2);
                            Toast.makeText(activity,errorFile != null ? "Graph details written to " + activity.getConfig().exportPath : "Error. Could not create file", Toast.LENGTH_SHORT).show();
                        }
                    });

                    emailExport2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            File attachedFile = writeCsv(mode, axis, chartSeries, axis2, chartSeries2);
                            if (attachedFile != null) {

                                String emailSubject = "[EOS Manager] Statistics Read-out ";
                                String emailBody = "Attached you will find an Excel-compatible .CSV file.";

                                Intent sendEmailIntent = new Intent(Intent.ACTION_SEND);
                                sendEmailIntent.setType("message/rfc822");
                                sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                                sendEmailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
                                sendEmailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(attachedFile));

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

        return v;
    }
}
