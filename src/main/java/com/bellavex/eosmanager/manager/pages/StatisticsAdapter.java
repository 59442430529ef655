/*
 * Fills a statistics list for the devices selected in the activity's network. The list has an
 * Overview header, an energy summary row, a Graphs header and a chart row, and the last two are
 * hidden in some cases. loadData asks the readout manager for device values chosen by
 * selectedGraph, and graphListener passes the outcome to the inherited loadListener. getView reads
 * the stored values back from each Device, treating Long.MAX_VALUE as not read, and computes
 * summary figures or column charts. It also binds export icons that write CSV files or mail them.
 * selectedGraph, set by the chart row's spinner, ties loading, drawing, the show button and export
 * together.
 */
package com.bellavex.eosmanager.manager.pages;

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
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device.values2.FallbackStatCode;
import com.bellavex.eosmanager.eos.device.values2.InfoParameter;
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
 * Rows are addressed only by position. rowTypes maps positions 0 to 3 to a row kind, and
 * getItemViewType returns the position itself. So each row has its own view type, and any
 * convertView handed back to getView was built for that same position. Header captions and the
 * recycled chart containers both depend on this.
 */
public class StatisticsAdapter extends BaseListAdapter {
    /**
     * Only the length of this array is read in this class. It is the full row count in getCount
     * and the view type count in getViewTypeCount, so it has to stay equal to rowTypes.length if
     * rows are added or removed.
     */
    private FallbackStatCode[] viewTypeSlots;

    private EosManagerMainActivity activity;
    /**
     * Device list handed to the readout manager by loadData. It starts empty and is replaced by
     * whatever the selection's getDevices returns on each getView call. A loadData that runs
     * before the first getView therefore passes an empty list.
     */
    private ArrayList<Device> devices = new ArrayList<>();
    private RowType[] rowTypes;

    /**
     * Index of the chosen spinner entry, 0 to 5, starting at 0 (kWh total). Only the spinner
     * listener in getView changes it. loadData, the chart branches, the show button and the export
     * listeners all read it.
     */
    int selectedGraph =0;

    public StatisticsAdapter(EosManagerMainActivity activity){
        this.activity = activity;

        // Position to row kind: 0 and 2 are headers, 1 is the energy summary and 3 is the chart
        // row. getCount returns either 2 or 4, so either the Overview pair alone or all four rows
        // are shown.
        rowTypes = new RowType[]{
                RowType.HEADER_ITEM,
                RowType.OVERVIEW_ITEM,
                RowType.HEADER_ITEM,
                RowType.GRAPH_ITEM
        };

        viewTypeSlots = new FallbackStatCode[] { null,null, null,null};

        boolean[] available = new boolean[]{ false, false, false, false };

        if( activity.getUserInfo().level == UserLevel.BEVER ){
            available = new boolean[]{ true, true, true, false, false };
        }


    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    /**
     * Starts a readout for every device in the devices field, passing forced and graphListener
     * through to the readout manager. Each branch begins with the same four values the summary row
     * uses: average output %, total up time, maximum output power and average output kWh. So the
     * summary row stays filled whichever graph is selected, and the later entries of a branch add
     * only what that graph needs.
     */
    @Override
    public void loadData( boolean forced ) {

        // Relies on the declaration order of UserLevel. Any level declared before OBSERVER gets a
        // toast and no readout, so loadListener receives no callback for this call.
        if( activity.getUserInfo().level.ordinal() < UserLevel.OBSERVER.ordinal() ){
            Toast.makeText(activity , "No permission to read" , Toast.LENGTH_SHORT).show();
            return;
        }


        ArrayList< EosParameter> params = new ArrayList<>();

        // selectedGraph is read once, here. The spinner listener in getView does not call loadData
        // itself, so values for a newly chosen graph are requested by the next loadData call.
        if (selectedGraph == 0 ) {
            params.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
            params.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
        }
        // Graph 1 adds the time since startup and the average output since startup. The startup
        // kWh chart and updateStartupKwh use these in place of the totals.
        if (selectedGraph == 1 ) {
            params.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
            params.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
        }

        // Graph 2 adds the twelve total-time counters per output level. They are in the same order
        // the chart branch reads them as buckets 0 to 11: 0 %, 1-10 %, tens up to 90-100 %, and
        // 100 %.
        if ( selectedGraph == 2 ){
            params.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
            params.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN );
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
        }

        // Graph 3 is the since-startup counterpart of graph 2. It also adds the startup time the
        // bucket counters are divided by and the since-startup average output.
        if ( selectedGraph == 3 ){
            params.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
            params.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN );
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
        }

        // Graph 4 adds the temperature bucket counters over total uptime and the total average
        // temperature. The temperature chart and updateTotalTemp read these.
        if ( selectedGraph == 4 ){
            params.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
            params.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(FallbackStatCode.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN );
            params.add(FallbackStatCode.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_TEMP_0_10_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_TEMP_10_20_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_TEMP_20_30_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_TEMP_30_40_TOTAL_TIME_MIN );
            params.add(FallbackStatCode.STAT_TEMP_30_40_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_TEMP_40_50_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_TEMP_50_60_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_TEMP_60_70_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_TEMP_70_80_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_TEMP_80_90_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_TEMP_90_100_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);
            params.add(FallbackStatCode.STAT_AVERAGE_TEMP_CELCIUS_TOTAL);
        }

        // Graph 5 mirrors graph 4 with the since-startup counters and the since-startup average
        // temperature.
        if ( selectedGraph == 5 ){
            params.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
            params.add(FallbackStatCode.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN );
            params.add(FallbackStatCode.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);
            params.add(FallbackStatCode.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP);
        }

        // The activity and its network go along with the parameter list, and completion, failure,
        // cancellation and idle are reported back through graphListener.
        activity.getEosNetwork().getReadoutManager().start( devices, params, activity, activity.getEosNetwork(), graphListener, forced );

    }

    /**
     * Every row, headers included, is reported as enabled, so header rows also take touches.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Nothing is prepared when the page is shown; values are only fetched through loadData and
     * read in getView.
     */
    @Override
    public void onShow() {

    }

    @Override
    public void onDataChanged() {

    }

    /**
     * Always reports idle. Readout progress is not tracked in this adapter, and
     * graphListener.onProgress does nothing.
     */
    @Override
    public boolean isLoading() {
        return false;
    }

    /**
     * Returns four rows, or only the first two (Overview header and summary row) to hide the graph
     * section. An OBSERVER always gets 2. Any other level below BEVER gets 2 as soon as one
     * selected device lacks EXT_STATS. A BEVER user gets 4 even with unsupported devices, and an
     * empty selection gives 4 for anyone but an OBSERVER.
     */
    @Override
    public int getCount() {
        int size = viewTypeSlots.length;

        UserLevel level = activity.getUserInfo().level;

        if( level == UserLevel.OBSERVER ){
            size = 2;
        }


        // Reads the live selection rather than the devices field, so the count follows the current
        // selection even before getView has run.
        for( Device device : activity.getEosNetwork().getSelection().getDevices() ){

            // One unsupported device decides the result, so the loop stops at the first one.
            if( !ConfigSupport.isFeatureSupported( device, Capability.EXT_STATS ) && level != UserLevel.BEVER  ){
                size = 2;
                break;
            }
        }

        return size;
    }

    /**
     * Item and id are simply the position, because the rows carry no model object; getItem returns
     * it boxed as an Integer.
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
     * Using the position as the view type gives exactly four types, matching getViewTypeCount.
     * ListView then only recycles a view back into the position it came from.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Refreshes devices from the selection, then builds or refreshes the row at position according
     * to rowTypes. Header rows are filled once. The summary and chart rows are recomputed on every
     * call from the values stored on each Device, and their click listeners are bound again each
     * time. Those listeners therefore always capture the figures of the latest bind.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ArrayList<Device> newStats = activity.getEosNetwork().getSelection().getDevices();
        // onDataChanged is empty in this class, so the comparison triggers nothing more here. The
        // stored reference is replaced in either case.
        if (devices == null || !devices.equals(newStats)) {
            onDataChanged();
        }
        devices = newStats;

        // position has to be below rowTypes.length, which is 4; getCount never returns more than
        // that.
        RowType type = rowTypes[position];

        View view = convertView;

        switch (type) {

            case HEADER_ITEM: {
                // The caption is written only when the header is inflated. This works because each
                // position has its own view type, so a recycled view at position 0 already reads
                // "Overview" and one at position 2 already reads "Graphs".
                if (view == null) {
                    view = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
                    TextView textView = (TextView) view.findViewById(R.id.lv_item_header);



                    String value = "";

                    if( position == 2 ){
                        value = "Graphs";
                    }
                    if( position == 0 ){
                        value = "Overview";
                    }

                    textView.setText(value);
                }

                break;
            }

            case OVERVIEW_ITEM: {
                if (view == null) {
                    view = activity.getLayoutInflater().inflate(R.layout.listview_item_stats, parent, false);
                }
                // A tap anywhere on the summary row pushes total kWh figures onto each selected
                // device through updateTotalKwh, whatever graph the spinner shows.
                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.item_layout);
                layout.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateTotalKwh();
                    }
                });

                EditText compareEdit = ((EditText) view.findViewById(R.id.stat_kwh_compare_edit));

                // Comparison power in watts. 400 applies whenever the field does not parse, for
                // example when it is empty. The field is also reset to "400", so the next bind
                // parses cleanly.
                int compareWatts = 400;

                try { //Update input value
                    compareWatts = Integer.parseInt(compareEdit.getText().toString());
                } catch (NumberFormatException e) { //Parsing failed, reset to the default value
                    compareEdit.setText("400");
                    e.printStackTrace();
                    Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
                }

                ImageView wattImage = ((ImageView) view.findViewById(R.id.stat_watt_image));
                ImageView uptimeImage = ((ImageView) view.findViewById(R.id.stat_uptime_image));
                ImageView kwhReductionImage = ((ImageView) view.findViewById(R.id.stat_kwh_reduction_image));
                ImageView cO2ReductionImage = ((ImageView) view.findViewById(R.id.stat_c02_reduction_image));
                ImageView moneyReductionImage = ((ImageView) view.findViewById(R.id.stat_money_reduction_image));

                // The export icons are made visible on every bind. Their listeners are assigned
                // below: the real export when all data is present, otherwise a "get data first"
                // toast.
                ImageView exportCsvImage = ((ImageView) view.findViewById(R.id.graph_export_disk));
                exportCsvImage.setVisibility(View.VISIBLE);

                ImageView exportEmailImage = ((ImageView) view.findViewById(R.id.graph_export_email));
                exportEmailImage.setVisibility(View.VISIBLE);

                wattImage.setImageResource(R.drawable.total_kwh );
                uptimeImage.setImageResource(R.drawable.total_uptime );
                kwhReductionImage.setImageResource(R.drawable.kwh_reduction );
                cO2ReductionImage.setImageResource(R.drawable.co2_reduction );
                moneyReductionImage.setImageResource(R.drawable.money_reduction );

                TextView wattValue = (TextView) view.findViewById(R.id.stat_watt_value);
                TextView uptimeValue = (TextView) view.findViewById(R.id.stat_uptime_value);
                TextView kwhValue = (TextView) view.findViewById(R.id.stat_kwh_value);
                TextView kwhReductionValue = (TextView) view.findViewById(R.id.stat_kwh_reduction_value);
                TextView cO2ReductionValue = (TextView) view.findViewById(R.id.stat_c02_reduction_value);
                TextView moneyReductionValue = (TextView) view.findViewById(R.id.stat_money_reduction_value);

                // Sums over all selected devices: uptime hours, estimated kWh used, kWh at full
                // power, and kWh that a compareWatts load would have used in the same hours.
                double uptimeHours = 0;
                double actualkWh = 0;
                double potentialKWh = 0;
                double compareKwh = 0;

                boolean haveAllInfo = true;

                // Walks the live selection rather than the devices field, so the figures follow
                // the current selection using whatever values each Device last stored.
                for( Device dev : activity.getEosNetwork().getSelection().getDevices() ){

                    // All three values come from the last readout stored on the Device; nothing is
                    // requested from the network here.
                    long uptime = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN );
                    long maxWatt = dev.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W );
                    long output = dev.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL );

                    // A Long.MAX_VALUE in any of the three values means that value was never read.
                    // One such device makes the whole row N/A, and the loop stops early, so the
                    // partial sums are never shown.
                    if( output == Long.MAX_VALUE || uptime == Long.MAX_VALUE || maxWatt == Long.MAX_VALUE ){
                        haveAllInfo = false;
                        break;
                    }

                    // Power is modelled as a straight line from 2 W at 0 % output to maxWatt at
                    // 100 %. Example: maxWatt 102, output 50 and uptime 600 min give up = 10 h and
                    // wat = 2 + 100 * 50 / 100 = 52 W. That yields kWh = 0.052 * 10 = 0.52,
                    // kWhFull = 0.102 * 10 = 1.02 and, at 400 W, kWhCompare = 4.0.
                    long minWatt = 2;

                    double up = (double) uptime / 60d;

                    double wat = minWatt + ( (( (double) maxWatt - (double) minWatt) * (double) output ) / 100 );

                    double kWh = ( wat / 1000) * up;
                    double kWhFull = (((double) maxWatt)/1000d)*up;

                    double kWhCompare = ((double)compareWatts/1000d)*up;

                    // Uptimes are added across devices, so the row shows combined figures for the
                    // whole selection. Two devices running 10 h each count as 20 h.
                    uptimeHours = uptimeHours + up;

                    actualkWh = actualkWh + kWh;

                    potentialKWh = potentialKWh+ kWhFull;

                    compareKwh = compareKwh + kWhCompare;

                }

                if( haveAllInfo ){
                    // Average draw is total kWh over total hours, converted back to watts: 0.52
                    // kWh over 10 h gives 52.0 W. With no devices selected, the loop never runs,
                    // haveAllInfo stays true and 0 / 0 yields NaN for this figure.
                    double wattActual = (actualkWh / uptimeHours)*1000;
                    wattValue.setText( String.format("%.1f" ,wattActual ) + " W" );
                    uptimeValue.setText( String.format("%.1f" ,uptimeHours ) + " h" );
                    kwhValue.setText("=  " + String.format("%.1f" ,actualkWh ) + " kWh" );
                    // Saving against full power. With the example, 1.02 - 0.52 = 0.50 kWh, so
                    // percentageSaved = (long)(0.50 / 1.02 * 100) = 49. This figure is not
                    // displayed, only exported, and the zero check avoids dividing by a zero
                    // full-power total.
                    double kWhSavedPerc = potentialKWh-actualkWh;
                    long percentageSaved = potentialKWh == 0 ? 0 : (long) ((kWhSavedPerc/potentialKWh)*100) ;
                    // Saving against the comparison power: 4.0 - 0.52 = 3.48 kWh, so diffPerc =
                    // (long)(3.48 / 4.0 * 100) = 87. A zero comparison total gives 0 instead of a
                    // division by zero.
                    double kWhSavedVerus = compareKwh - actualkWh;
                    final long diffPerc = compareKwh == 0 ? 0 :  (long) ((kWhSavedVerus/compareKwh)*100) ;

                    // Only the displayed percentage is clamped to 0..100 %; the diffPerc value
                    // handed to the export keeps its raw value, which can be negative.
                    kwhReductionValue.setText( diffPerc < 0 ? "0 %" : diffPerc > 100 ? "100 %" : Long.toString( diffPerc ) + " %" );

                    // These defaults stand when the saving is negative: the CO2 cell shows 0 kg
                    // and the money cell stays at € 0.
                    String euro = "\u20ac 0";

                    if( kWhSavedVerus < 0 ){
                        cO2ReductionValue.setText("0 kg");
                    } else if( kWhSavedVerus > 10000000 ) {
                        cO2ReductionValue.setText( " A lot of kg");
                        euro =  "A lot of \u20ac";
                    } else {
                        // The kWh saved is multiplied by 0.689551 and shown as kg, and by 0.12 and
                        // shown in euros, both truncated to whole numbers. 3.48 kWh therefore
                        // gives 2 kg and € 0.
                        cO2ReductionValue.setText(Long.toString((long) (0.689551 * kWhSavedVerus)) + " kg");
                        euro= "\u20ac "+ Long.toString((long) (0.12 * kWhSavedVerus));
                    }

                    moneyReductionValue.setText( euro );

                    // Anonymous listeners can only capture final locals, so the computed figures
                    // are copied into finals. An export then writes exactly the figures that were
                    // on screen when the row was last bound.
                    final double actualKWhCopy = actualkWh;
                    final double uptimeHoursCopy = uptimeHours;
                    final double kWhSavedVerusCopy = kWhSavedVerus;

                    final double kwhSavedPercCopy = kWhSavedPerc;
                    final long percentageSavedCopy = percentageSaved;

                    final long diffPercCopy = diffPerc;
                    final int compareWattsCopy = compareWatts;

                    // Before writing, every selected device must support EXPORT_STATS. The first
                    // device without it shows one dialog and ends the check, and the dialog's Ok
                    // button opens the group feature dialog so the package can be enabled.
                    exportCsvImage.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            boolean supported = true;

                            for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
                                    supported = false;

                                    // Only the first unsupported device produces a dialog, because
                                    // of the break below; the tag string names the feature dialog
                                    // fragment in the FragmentManager.
                                    new AlertDialog.Builder(activity)
                                            .setTitle("Statistics package missing.")
                                            .setMessage("Please enable the statistics package for all devices.")
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    FragmentManager fragmentManager = activity.getFragmentManager();
                                                    new ControlDeviceGroupFeatureDialog().show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                                }
                                            }).setNeutralButton("Cancel", null)
                                            .show();

                                    break;
                                }
                            }

                            if( supported ){

                                // Arguments follow exportOverviewCsv's parameter order. The int
                                // compareWatts widens to the double parameter, so the file header
                                // prints 400 as "400.0".
                                File file = exportOverviewCsv(actualKWhCopy,uptimeHoursCopy,percentageSavedCopy,kwhSavedPercCopy,compareWattsCopy,diffPercCopy,kWhSavedVerusCopy);

                                if (file != null) {
                                    // The toast names the storage prefix, not the file itself.
                                    // When no directory could be made, exportOverviewCsv has
                                    // already shown its own toast before this error toast.
                                    Toast.makeText(activity, "Graph details written to " + activity.getStorage().readoutsPathPrefix, Toast.LENGTH_SHORT).show();




                                } else {
                                    Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                                }

                            }

                        }
                    });

                    // Same support check as the disk icon. A fresh CSV is then written and offered
                    // to a mail app instead of only being saved.
                    exportEmailImage.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {



                            boolean supported = true;

                            for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
                                    supported = false;

                                    new AlertDialog.Builder(activity)
                                            .setTitle("Statistics package missing.")
                                            .setMessage("Please enable the statistics package for all devices.")
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    FragmentManager fragmentManager = activity.getFragmentManager();
                                                    new ControlDeviceGroupFeatureDialog().show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                                }
                                            }).setNeutralButton("Cancel", null)
                                            .show();

                                    break;
                                }
                            }

                            if( supported ){

                                File file = exportOverviewCsv(actualKWhCopy,uptimeHoursCopy,percentageSavedCopy,kwhSavedPercCopy,compareWattsCopy,diffPercCopy,kWhSavedVerusCopy);

                                if (file != null) {

                                    // The type message/rfc822 offers the intent to mail apps, and
                                    // the CSV goes along as a readable content Uri in
                                    // EXTRA_STREAM. Without a matching app, starting the chooser
                                    // throws ActivityNotFoundException, which is caught below.
                                    Intent i = new Intent(Intent.ACTION_SEND);
                                    i.setType("message/rfc822");
                                    i.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                                    i.putExtra(Intent.EXTRA_TEXT   , "Attached you will find an Excel-compatible .CSV file.");
                                    i.putExtra(Intent.EXTRA_STREAM,StoragePaths.contentUri(activity, file));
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
                    // Without a complete readout every figure reads N/A, and both export icons
                    // only ask the user to fetch data first.
                    wattValue.setText( "N/A" );
                    uptimeValue.setText( "N/A" );
                    kwhValue.setText( "N/A" );

                    kwhReductionValue.setText("N/A");
                    cO2ReductionValue.setText("N/A");
                    moneyReductionValue.setText("N/A");


                    exportCsvImage.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    exportEmailImage.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first." , Toast.LENGTH_SHORT).show();
                        }
                    });

                }

                break;
            }

            case GRAPH_ITEM: {
                if ( view == null) {
                    view = activity.getLayoutInflater().inflate(R.layout.listview_item_graph, parent, false);
                }

                // The show button copies the selected graph's figure onto each selected device
                // through the matching update method. Indices 0 to 5 follow the spinner list.
                Button button = (Button) view.findViewById(R.id.item_graph_show);

                button.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if( selectedGraph == 0 ) {
                            updateTotalKwh();
                        }

                        if( selectedGraph == 1 ) {
                            updateStartupKwh();
                        }

                        if( selectedGraph == 2 ){
                            updateTotalOutputPerc();
                        }

                        if( selectedGraph == 3 ){
                            updateStartupOutputPerc();
                        }

                        if( selectedGraph == 4 ){
                            updateTotalTemp();
                        }

                        if( selectedGraph == 5 ){
                            updateStartupTemp();
                        }



                    }
                });

                // Both chart containers are emptied first because a recycled row still holds the
                // charts of its previous bind. layout receives the bucket chart of graphs 2 to 5
                // and layout2 the per-device chart, so for graphs 0 and 1 layout stays empty.
                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.item_graph_layout);
                layout.removeAllViews();

                RelativeLayout layout2 = (RelativeLayout) view.findViewById(R.id.item_graph2_layout );
                layout2.removeAllViews();


                // As in the summary row, the export icons are made visible here and receive their
                // listeners at the end of this case, once notHaveAllDatas is known.
                ImageView exportCsvImage = ((ImageView) view.findViewById(R.id.graph_export_disk));
                exportCsvImage.setVisibility(View.VISIBLE);



                ImageView exportEmailImage = ((ImageView) view.findViewById(R.id.graph_export_email));
                exportEmailImage.setVisibility(View.VISIBLE);


                Spinner graphSpinner = (Spinner) view.findViewById(R.id.graph_spinner);
                // The order of these entries defines selectedGraph: 0 and 1 are kWh, 2 and 3 are
                // output %, 4 and 5 are temperature, each as total then since startup. loadData,
                // the show button and the chart branches all switch on these same indices;
                // exportGraphCsv gets 4 and 5 as its temperature formats 6 and 7.
                String list[]= { "kWh (Total)", "kWh (Startup)","Output % (Total)","Output % (Startup)", "Temperature  (Total)","Temperature  (Startup)" };

                // A new adapter is set on every bind, which puts the spinner back on entry 0. The
                // saved selectedGraph is restored just below, and only when it differs from 0.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,  R.layout.spinner_layout , list );
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                graphSpinner.setAdapter(adapter);

                if (selectedGraph !=0){
                    graphSpinner.setSelection(selectedGraph);
                }

                graphSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // A Spinner also reports selections made by setAdapter and setSelection.
                        // The inequality check keeps those reports from starting another redraw,
                        // while a real change stores the index and redraws the list so this row is
                        // rebuilt for the new graph.
                        if(position != selectedGraph) {
                            selectedGraph = position;
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Devices take colours from the colorsForItems array in order and wrap to the
                // start when the array runs out. Each device therefore uses the same colour index
                // in both charts of a graph.
                int[] colors = activity.getResources().getIntArray(R.array.colorsForItems);
                int colorPointer = 0;

                // Set when any value a chart needs is missing. At the end of this case it swaps
                // both export listeners for a "get data first" toast.
                boolean notHaveAllDatas = false;

                // labels and series hold one entry per device in selection order, and each label
                // is the device address as a decimal string, which exportGraphCsv parses back to
                // find the device. rangeLabels and rangeSeries hold one entry per bucket, and
                // value i of every bucket series belongs to device i.
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<ChartSeries> series = new ArrayList<>();
                ArrayList<String> rangeLabels = new ArrayList<>();
                ArrayList<ChartSeries> rangeSeries = new ArrayList<>();

                if( selectedGraph == 0 ) {

                    // Walks the live selection. The order here fixes the order of labels, series
                    // and the rows of any exported CSV.
                    for (Device dev : activity.getEosNetwork().getSelection().getDevices()) {

                        long maxWatt = dev.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
                        long uptime = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
                        long avgPerc = dev.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                        long maxKWh = 0;

                        boolean invalidValues = false;

                        if (avgPerc == Long.MAX_VALUE || maxWatt == Long.MAX_VALUE || uptime == Long.MAX_VALUE) {
                            invalidValues = true;

                        } else {
                            // Same linear power model as the summary row, but cast to long, so
                            // only whole kWh remain. 102 W maximum, 50 % and 600 min give 0.52
                            // kWh, which is plotted and exported as 0.
                            maxKWh = (long) (((((double) maxWatt - 2d) * (((double) avgPerc / 100d)) + 2d) * ((double) uptime / 60d)) / 1000d);
                        }

                        // A device with a missing value still gets an entry, at 0, so labels and
                        // series stay aligned with the selection and with each other.
                        if (invalidValues) {
                            notHaveAllDatas = true;
                            maxKWh = 0;
                        }

                        ChartSeries series2 = new ChartSeries();

                        // Each device becomes its own series with one value and one colour. Index
                        // 0 of that series is what exportGraphCsv reads back.
                        series2.colors.add(Integer.valueOf(colors[colorPointer]));
                        series2.values.add(maxKWh);
                        labels.add(Long.toString(dev.getAddress()));

                        series.add(series2);

                        colorPointer++;

                        if (colorPointer >= colors.length) {
                            colorPointer = 0;
                        }
                    }

                    // ColumnChartFactory builds the chart view from the axis names and the two
                    // lists. layout2 is cleared again just before the view is added.
                    ChartInput input = new ChartInput();
                    input.xAxisName = "Selected Devices";
                    input.yAxisName = "Power Consumption (KwH)";
                    input.labels = labels;
                    input.series = series;
                    ColumnChartView chartView = ColumnChartFactory.createColumnChart(activity, input);
                    layout2.removeAllViews();
                    layout2.addView(chartView);

                }

                // Graph 1 repeats graph 0 using the time since startup and the since-startup
                // average output.
                if( selectedGraph == 1 ) {
                    for (Device dev : activity.getEosNetwork().getSelection().getDevices()) {

                        long maxWatt = dev.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
                        long uptime = dev.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN );
                        long avgPerc = dev.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        long maxKWh = 0;

                        boolean invalidValues = false;

                        if (avgPerc == Long.MAX_VALUE || maxWatt == Long.MAX_VALUE || uptime == Long.MAX_VALUE) {
                            invalidValues = true;

                        } else {
                            maxKWh = (long) (((((double) maxWatt - 2d) * (((double) avgPerc / 100d)) + 2d) * ((double) uptime / 60d)) / 1000d);
                        }

                        if (invalidValues) {
                            notHaveAllDatas = true;
                            maxKWh = 0;
                        }

                        ChartSeries series2 = new ChartSeries();

                        series2.colors.add(Integer.valueOf(colors[colorPointer]));
                        series2.values.add(maxKWh);
                        labels.add(Long.toString(dev.getAddress()));

                        series.add(series2);

                        colorPointer++;

                        if (colorPointer >= colors.length) {
                            colorPointer = 0;
                        }
                    }

                    ChartInput input2 = new ChartInput();
                    input2.xAxisName = "Selected Devices";
                    input2.yAxisName = "Power Consumption (KwH)";
                    input2.labels = labels;
                    input2.series = series;
                    ColumnChartView chartView2 = ColumnChartFactory.createColumnChart( activity , input2 );
                    layout2.removeAllViews();
                    layout2.addView( chartView2 );

                }

                if( selectedGraph == 2 ) {

                    // One empty series per output bucket. Each device appends one value and one
                    // colour to every bucket in the loop below.
                    for( int i = 0; i < 12; i++ ){
                        rangeSeries.add( new ChartSeries() );
                    }

                    for (Device dev : activity.getEosNetwork().getSelection().getDevices()) {

                        long uptime = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);

                        boolean invalidValues = false;

                        // A zero or missing uptime marks every bucket of this device as invalid,
                        // which also keeps the share calculation from dividing by zero.
                        if (uptime == Long.MAX_VALUE || uptime == 0) {
                            invalidValues = true;
                        }


                        // x selects the bucket in the same order as rangeLabels: 0 %, 1-10 %, then
                        // steps of ten, and 100 %.
                        for( int x = 0; x < 12; x++ ){

                            long percent = 0;
                            long time = 0;

                            if( x == 0 ) {
                               time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
                            }
                            if( x == 1 ) {
                               time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                            }
                            if( x == 2 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN );
                            }
                            if( x == 3 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                            }
                            if( x == 4 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                            }
                            if( x == 5 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                            }
                            if( x == 6 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                            }
                            if( x == 7 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                            }
                            if( x == 8 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                            }
                            if( x == 9 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                            }
                            if( x == 10 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                            }
                            if( x == 11 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
                            }

                            // Once one bucket is missing, invalidValues stays set, so every later
                            // bucket of the same device is also 0. Otherwise the bucket time
                            // becomes a truncated share of uptime: 90 of 600 minutes gives 15.
                            if(time == Long.MAX_VALUE || invalidValues){
                                notHaveAllDatas = true;
                                percent = 0;
                                invalidValues = true;
                            } else {
                                percent = (long) (((double) time / (double)uptime)*100);
                            }

                            // Caps the share at 100 when a bucket counter is larger than the
                            // uptime it is divided by.
                            if( percent > 100 ){
                                percent = 100;
                            }

                            // Uses the same colour index as this device's own series in the
                            // per-device chart, since colorPointer only advances after both are
                            // filled.
                            rangeSeries.get(x).colors.add( Integer.valueOf(colors[colorPointer] ));
                            rangeSeries.get(x).values.add(percent);
                        }

                        ChartSeries series2 = new ChartSeries();
                        series2.colors.add( Integer.valueOf(colors[colorPointer]) );

                        // A missing average plots as 0 but, unlike uptime and bucket times, does
                        // not set notHaveAllDatas, so export stays possible.
                        long avgPerc = dev.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL );

                        if( avgPerc == Long.MAX_VALUE ){
                            avgPerc = 0;
                        }

                        series2.values.add(avgPerc);
                        // The label and the per-device series are appended in the same iteration,
                        // which keeps index i on the same device in both lists and in the bucket
                        // series.
                        labels.add(Long.toString(dev.getAddress()));

                        series.add( series2 );

                        // Wrap-around example: with three colours, devices 0 to 4 get colours 0,
                        // 1, 2, 0, 1.
                        colorPointer++;

                        if(colorPointer >= colors.length ){
                            colorPointer = 0;
                        }
                    }

                    ChartInput input2 = new ChartInput();
                    input2.xAxisName = "Selected Devices";
                    input2.yAxisName = "Average Output (%)";
                    input2.labels = labels;
                    input2.series = series;
                    ColumnChartView chartView2 = ColumnChartFactory.createColumnChart( activity , input2 );
                    layout2.removeAllViews();
                    layout2.addView( chartView2 );


                    // Each bucket series carries one value and one colour per device, in selection
                    // order. rangeLabels must have as many entries as there are bucket series.
                    ChartInput input = new ChartInput();
                    input.xAxisName = "Output (%)";
                    input.yAxisName = "Percentage of Total Time (%)";


                    rangeLabels.add("0");
                    rangeLabels.add("1-10");
                    rangeLabels.add("10-20");
                    rangeLabels.add("20-30");
                    rangeLabels.add("30-40");
                    rangeLabels.add("40-50");
                    rangeLabels.add("50-60");
                    rangeLabels.add("60-70");
                    rangeLabels.add("70-80");
                    rangeLabels.add("80-90");
                    rangeLabels.add("90-100");
                    rangeLabels.add("100");

                    input.labels = rangeLabels;
                    input.series = rangeSeries;
                    ColumnChartView chartView = ColumnChartFactory.createColumnChart( activity , input );
                    layout.removeAllViews();
                    layout.addView( chartView );
                }

                // Graph 3 repeats graph 2 with since-startup counters divided by the time since
                // startup.
                if( selectedGraph == 3 ) {

                    for( int i = 0; i < 12; i++ ) {
                        rangeSeries.add(new ChartSeries());
                    }

                    for (Device dev : activity.getEosNetwork().getSelection().getDevices()) {

                        long startupuptime = dev.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        boolean invalidValues = false;

                        // Same zero and missing check as graph 2, applied to the time since
                        // startup.
                        if (startupuptime == Long.MAX_VALUE || startupuptime == 0) {
                            invalidValues = true;
                        }


                        for( int x = 0; x < 12; x++ ){

                            long percent = 0;
                            long time = 0;

                            if( x == 0 ) {
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
                            }
                            if( x == 1 ) {
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
                            }
                            if( x == 2 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN );
                            }
                            if( x == 3 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
                            }
                            if( x == 4 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
                            }
                            if( x == 5 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
                            }
                            if( x == 6 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
                            }
                            if( x == 7 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
                            }
                            if( x == 8 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
                            }
                            if( x == 9 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
                            }
                            if( x == 10 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
                            }
                            if( x == 11 ){
                                time = dev.getValue(FallbackStatCode.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
                            }

                            if(time == Long.MAX_VALUE || invalidValues){
                                notHaveAllDatas = true;
                                percent = 0;
                                invalidValues = true;
                            } else {
                                percent = (long) (((double) time / (double)startupuptime)*100);
                            }

                            if( percent > 100 ){
                                percent = 100;
                            }

                            rangeSeries.get(x).colors.add( Integer.valueOf(colors[colorPointer] ));
                            rangeSeries.get(x).values.add(percent);
                        }

                        ChartSeries series2 = new ChartSeries();
                        series2.colors.add( Integer.valueOf(colors[colorPointer]) );

                        long avgPerc = dev.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

                        if( avgPerc == Long.MAX_VALUE ){
                            avgPerc = 0;
                        }

                        series2.values.add(avgPerc);
                        labels.add(Long.toString(dev.getAddress()));

                        series.add( series2 );

                        colorPointer++;

                        if(colorPointer >= colors.length ){
                            colorPointer = 0;
                        }
                    }

                    ChartInput input2 = new ChartInput();
                    input2.xAxisName = "Selected Devices";
                    input2.yAxisName = "Average Output (%)";
                    input2.labels = labels;
                    input2.series = series;
                    ColumnChartView chartView2 = ColumnChartFactory.createColumnChart( activity , input2 );
                    layout2.removeAllViews();
                    layout2.addView( chartView2 );


                    ChartInput input = new ChartInput();
                    input.xAxisName = "Output (%)";
                    input.yAxisName = "Percentage of Time Since Startup (%)";


                    rangeLabels.add("0");
                    rangeLabels.add("1-10");
                    rangeLabels.add("10-20");
                    rangeLabels.add("20-30");
                    rangeLabels.add("30-40");
                    rangeLabels.add("40-50");
                    rangeLabels.add("50-60");
                    rangeLabels.add("60-70");
                    rangeLabels.add("70-80");
                    rangeLabels.add("80-90");
                    rangeLabels.add("90-100");
                    rangeLabels.add("100");

                    input.labels = rangeLabels;
                    input.series = rangeSeries;
                    ColumnChartView chartView = ColumnChartFactory.createColumnChart( activity , input );
                    layout.removeAllViews();
                    layout.addView( chartView );
                }

                // Temperature graphs use 15 buckets, from below -30 to above 100 degrees, each as
                // a share of uptime. The loop, the counters and rangeLabels below must keep the
                // same 15 positions.
                if( selectedGraph == 4 ) {

                    //-30-,-30--20,-20--10,-10-0,0-10,10-20,20-30,30-40,40-50,50-60,60-70,70-80,80-90,90-100,100+

                    for( int i = 0; i < 15; i++ ){
                        rangeSeries.add( new ChartSeries() );
                    }

                    for (Device dev : activity.getEosNetwork().getSelection().getDevices()) {

                        long uptime = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);

                        boolean invalidValues = false;

                        if (uptime == Long.MAX_VALUE || uptime == 0) {
                            invalidValues = true;
                        }


                        // x walks the 15 temperature buckets in the order of rangeLabels, coldest
                        // first.
                        for( int x = 0; x < 15; x++ ){

                            long percent = 0;
                            long time = 0;

                            if( x == 0 ) {
                               time = dev.getValue(FallbackStatCode.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
                            }
                            if( x == 1 ) {
                               time = dev.getValue(FallbackStatCode.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
                            }
                            if( x == 2 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN );
                            }
                            if( x == 3 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
                            }
                            if( x == 4 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_0_10_TOTAL_TIME_MIN);
                            }
                            if( x == 5 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_10_20_TOTAL_TIME_MIN);
                            }
                            if( x == 6 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_20_30_TOTAL_TIME_MIN);
                            }
                            if( x == 7 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_30_40_TOTAL_TIME_MIN);
                            }
                            if( x == 8 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_40_50_TOTAL_TIME_MIN);
                            }
                            if( x == 9 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_50_60_TOTAL_TIME_MIN);
                            }
                            if( x == 10 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_60_70_TOTAL_TIME_MIN );
                            }
                            if( x == 11 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_70_80_TOTAL_TIME_MIN);
                            }
                            if( x == 12 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_80_90_TOTAL_TIME_MIN);
                            }
                            if( x == 13 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_90_100_TOTAL_TIME_MIN);
                            }
                            if( x == 14 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);
                            }

                            // Same rule as the output buckets: a missing counter or an invalid
                            // uptime zeroes this bucket and every later bucket of the device.
                            if(time == Long.MAX_VALUE || invalidValues){
                                notHaveAllDatas = true;
                                percent = 0;
                                invalidValues = true;
                            } else {
                                percent = (long) (((double) time / (double)uptime)*100);
                            }

                            if( percent > 100 ){
                                percent = 100;
                            }

                            rangeSeries.get(x).colors.add( Integer.valueOf(colors[colorPointer] ));
                            rangeSeries.get(x).values.add(percent);
                        }

                        ChartSeries series2 = new ChartSeries();
                        series2.colors.add( Integer.valueOf(colors[colorPointer]) );

                        long temp = dev.getValue(FallbackStatCode.STAT_AVERAGE_TEMP_CELCIUS_TOTAL );

                        if( temp == Long.MAX_VALUE ){
                            temp = 0;
                        } else {
                            // The stored average is read as an unsigned byte and converted to a
                            // signed one: values above 127 have 256 subtracted, so 250 becomes -6
                            // while 20 stays 20.
                            if( temp > 127 ){
                                temp = temp - 256;
                            }
                        }

                        series2.values.add(temp);
                        labels.add(Long.toString(dev.getAddress()));

                        series.add( series2 );

                        colorPointer++;

                        if(colorPointer >= colors.length ){
                            colorPointer = 0;
                        }
                    }

                    ChartInput input2 = new ChartInput();
                    input2.xAxisName = "Selected Devices";
                    input2.yAxisName = "Average Temperature (Celcius)";
                    input2.labels = labels;
                    input2.series = series;
                    ColumnChartView chartView2 = ColumnChartFactory.createColumnChart( activity , input2 );
                    layout2.removeAllViews();
                    layout2.addView( chartView2 );


                    ChartInput input = new ChartInput();
                    input.xAxisName = "Temperature (Celcius)";
                    input.yAxisName = "Percentage of Total Time (%)";


                    rangeLabels.add("-30-");
                    rangeLabels.add("-30 - -20");
                    rangeLabels.add("-20 - -10");
                    rangeLabels.add("-10 - 0");
                    rangeLabels.add("0 - 10");
                    rangeLabels.add("10 - 20");
                    rangeLabels.add("20 - 30");
                    rangeLabels.add("30 - 40");
                    rangeLabels.add("40 - 50");
                    rangeLabels.add("50 - 60");
                    rangeLabels.add("60 - 70");
                    rangeLabels.add("70 - 80");
                    rangeLabels.add("80 - 90");
                    rangeLabels.add("90 - 100");
                    rangeLabels.add("100+");

                    input.labels = rangeLabels;
                    input.series = rangeSeries;
                    ColumnChartView chartView = ColumnChartFactory.createColumnChart( activity , input );
                    layout.removeAllViews();
                    layout.addView( chartView );
                }

                // Graph 5 repeats graph 4 with since-startup counters divided by the time since
                // startup.
                if( selectedGraph == 5 ) {

                    for( int i = 0; i < 15; i++ ) {
                        rangeSeries.add(new ChartSeries());

                    }
                    for (Device dev : activity.getEosNetwork().getSelection().getDevices()) {

                        long startupuptime = dev.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        boolean invalidValues = false;

                        // Same zero and missing check as graph 4, applied to the time since
                        // startup.
                        if (startupuptime == Long.MAX_VALUE || startupuptime == 0) {
                            invalidValues = true;
                        }


                        for( int x = 0; x < 15; x++ ){

                            long percent = 0;
                            long time = 0;

                            if( x == 0 ) {
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN );
                            }
                            if( x == 1 ) {
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
                            }
                            if( x == 2 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
                            }
                            if( x == 3 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
                            }
                            if( x == 4 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_0_10_SINCE_STARTUP_MIN );
                            }
                            if( x == 5 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
                            }
                            if( x == 6 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
                            }
                            if( x == 7 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
                            }
                            if( x == 8 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
                            }
                            if( x == 9 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
                            }
                            if( x == 10 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
                            }
                            if( x == 11 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
                            }
                            if( x == 12 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
                            }
                            if( x == 13 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
                            }
                            if( x == 14 ){
                                time = dev.getValue(FallbackStatCode.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);
                            }

                            if(time == Long.MAX_VALUE || invalidValues){
                                notHaveAllDatas = true;
                                percent = 0;
                                invalidValues = true;
                            } else {
                                percent = (long) (((double) time / (double)startupuptime)*100);
                            }

                            if( percent > 100 ){
                                percent = 100;
                            }

                            rangeSeries.get(x).colors.add( Integer.valueOf(colors[colorPointer] ));
                            rangeSeries.get(x).values.add(percent);
                        }

                        ChartSeries series2 = new ChartSeries();
                        series2.colors.add( Integer.valueOf(colors[colorPointer]) );

                        // Same byte-to-signed conversion as graph 4, so 250 is plotted as -6
                        // degrees.
                        long temp = dev.getValue(FallbackStatCode.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP);

                        if( temp == Long.MAX_VALUE ){
                            temp = 0;
                        } else {
                            if( temp > 127 ){
                                temp = temp - 256;
                            }
                        }
                        series2.values.add(temp);
                        labels.add(Long.toString(dev.getAddress()));

                        series.add( series2 );

                        colorPointer++;

                        if(colorPointer >= colors.length ){
                            colorPointer = 0;
                        }
                    }

                    ChartInput input2 = new ChartInput();
                    input2.xAxisName = "Selected Devices";
                    input2.yAxisName = "Average Temperature (Celcius)";
                    input2.labels = labels;
                    input2.series = series;
                    ColumnChartView chartView2 = ColumnChartFactory.createColumnChart( activity , input2 );
                    layout2.removeAllViews();
                    layout2.addView( chartView2 );


                    ChartInput input = new ChartInput();
                    input.xAxisName = "Temperature (Celcius)";
                    input.yAxisName = "Percentage of Time Since Startup (%)";


                    rangeLabels.add("-30-");
                    rangeLabels.add("-30 - -20");
                    rangeLabels.add("-20 - -10");
                    rangeLabels.add("-10 - 0");
                    rangeLabels.add("0 - 10");
                    rangeLabels.add("10 - 20");
                    rangeLabels.add("20 - 30");
                    rangeLabels.add("30 - 40");
                    rangeLabels.add("40 - 50");
                    rangeLabels.add("50 - 60");
                    rangeLabels.add("60 - 70");
                    rangeLabels.add("70 - 80");
                    rangeLabels.add("80 - 90");
                    rangeLabels.add("90 - 100");
                    rangeLabels.add("100+");

                    input.labels = rangeLabels;
                    input.series = rangeSeries;
                    ColumnChartView chartView = ColumnChartFactory.createColumnChart( activity , input );
                    layout.removeAllViews();
                    layout.addView( chartView );
                }

                // Missing data blocks both exports for this graph, although the charts above are
                // still drawn with zeros in place of the missing values.
                if( notHaveAllDatas ){

                    exportCsvImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    exportEmailImage.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(activity, "Not all information available. Please get data first." , Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {


                    // The lists just handed to the charts are captured as they are. They are
                    // created anew on every bind, so a later redraw builds new lists rather than
                    // changing the ones this listener exports.
                    final ArrayList<String> labelsCopy = labels;
                    final ArrayList<ChartSeries> seriesCopy = series;

                    final ArrayList<String> labelsCopy2 = rangeLabels;
                    final ArrayList<ChartSeries> seriesCopy2 = rangeSeries;


                    exportCsvImage.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {



                            boolean supported = true;

                            // Same EXPORT_STATS check and dialog as the summary row's export
                            // icons.
                            for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
                                    supported = false;

                                    new AlertDialog.Builder(activity)
                                            .setTitle("Statistics package missing.")
                                            .setMessage("Please enable the statistics package for all devices.")
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    FragmentManager fragmentManager = activity.getFragmentManager();
                                                    new ControlDeviceGroupFeatureDialog().show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                                }
                                            }).setNeutralButton("Cancel", null)
                                            .show();

                                    break;
                                }
                            }

                            if( supported ){

                                // selectedGraph is read as the field at click time. A spinner
                                // change redraws the row and rebinds this listener with matching
                                // lists. Export formats 4 and 5 are light level; the temperature
                                // graphs 4 and 5 are formats 6 and 7.
                                File file = exportGraphCsv(selectedGraph >= 4 ? selectedGraph + 2 : selectedGraph,labelsCopy,seriesCopy,labelsCopy2,seriesCopy2);

                                if (file != null) {
                                    Toast.makeText(activity, "Graph details written to " + activity.getStorage().readoutsPathPrefix, Toast.LENGTH_SHORT).show();




                                } else {
                                    Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
                                }

                            }

                        }
                    });

                    // Same support check as the disk icon; after writing, the file is attached to
                    // a mail intent.
                    exportEmailImage.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {



                            boolean supported = true;

                            for (Device device : activity.getEosNetwork().getSelection().getDevices()) {
                                if (!ConfigSupport.isFeatureSupported(device, Capability.EXPORT_STATS)) {
                                    supported = false;

                                    new AlertDialog.Builder(activity)
                                            .setTitle("Statistics package missing.")
                                            .setMessage("Please enable the statistics package for all devices.")
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    FragmentManager fragmentManager = activity.getFragmentManager();
                                                    new ControlDeviceGroupFeatureDialog().show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                                }
                                            }).setNeutralButton("Cancel", null)
                                            .show();

                                    break;
                                }
                            }

                            if( supported ){

                                //Export formats 4 and 5 are light level; temperature formats start at 6
                                File file = exportGraphCsv(selectedGraph >= 4 ? selectedGraph + 2 : selectedGraph,labelsCopy,seriesCopy,labelsCopy2,seriesCopy2);

                                if (file != null) {

                                    // Same mail intent as the summary row's email icon; only the
                                    // attached file differs.
                                    Intent i = new Intent(Intent.ACTION_SEND);
                                    i.setType("message/rfc822");
                                    i.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                                    i.putExtra(Intent.EXTRA_TEXT   , "Attached you will find an Excel-compatible .CSV file.");
                                    i.putExtra(Intent.EXTRA_STREAM,StoragePaths.contentUri(activity, file));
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

        }

        return view;
    }


    /**
     * Passes the readout outcome to the inherited loadListener when one is set, and ignores
     * progress and per-device completion. As a field initializer it is assigned before the
     * constructor body runs, so loadData always passes a non-null listener.
     */
    private SyncManager.Listener graphListener = new SyncManager.Listener() {
        @Override
        public void onProgress( int progress ) {

        }

        @Override
        public void onItemDone( Device device, int index ) {

        }

        @Override
        public void onFinished() {
            if( loadListener != null )
                loadListener.onLoadFinished();


        }

        @Override
        public void onFailed( ArrayList<Long> devices) {

            if( loadListener != null )
                loadListener.onLoadFailed(devices);

        }

        @Override
        public void onCancelled() {

            if( loadListener != null )
                loadListener.onLoadCancelled();
        }

        @Override
        public void onIdle() {
            if( loadListener != null )
                loadListener.onLoadIdle();
        }

    };

    /**
     * Has to cover every value getItemViewType returns, which are the positions 0 to 3.
     */
    @Override
    public int getViewTypeCount() {
        return viewTypeSlots.length;
    }

    /**
     * Row kinds used by rowTypes; each kind is handled by its own case in getView.
     */
    private enum RowType {
        HEADER_ITEM, OVERVIEW_ITEM, GRAPH_ITEM
    }

    /**
     * Writes the summary figures to a new CSV in the storage's readouts directory and returns the
     * file. It returns null when external storage is not mounted, the directory cannot be made, or
     * writing fails. saveDim is the saving against full power in percent and savedkWHDim that
     * saving in kWh. saveComp and savedkWHComp are the saving against wattKWhCompare watts.
     */
    private File exportOverviewCsv( double totalAmountkWh, double uptimeHours, long saveDim , double savedkWHDim, double wattKWhCompare, long saveComp , double savedkWHComp ) {

        File f = null;
        if( Environment.MEDIA_MOUNTED.equals( Environment.getExternalStorageState() ) ){

            File sdCard = activity.getStorage().readoutsDirectory;

            // exists() is checked first so an existing directory is used as is; mkdirs only runs
            // when it is missing.
            if( sdCard.exists() || sdCard.mkdirs() ) {
                f = sdCard;
            }

        }

        if (f == null) {
            Toast.makeText( activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        FileWriter fileWriter;

        try {
            Calendar cal = Calendar.getInstance();
            // The file name carries the time to the second, so each export gets a new file. The
            // exception is two exports within the same second, where FileWriter replaces the
            // earlier one.
            SimpleDateFormat fileDateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            SimpleDateFormat prettyDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

            String fileName = "Power consumption total overview-" + fileDateFormat.format(cal.getTime()) + ".csv";
            File file = new File(f, fileName);
            fileWriter = new FileWriter(file);

            // Cells are separated by semicolons and rows by newlines. The layout is a title block,
            // one header row, one value row, then one device address per line.
            fileWriter.append("Power consumption overview").append("\n");
            fileWriter.append("Number of devices: ").append(";").append(Integer.toString(activity.getEosNetwork().getSelection().getDeviceCount())).append("\n");
            fileWriter.append("Time of readout: ").append(";").append(prettyDateFormat.format(cal.getTime())).append("\n").append("\n");

            fileWriter.append("Combined Average Consumption (Watt)").append(";").append("Total Uptime (h)").append(";").append("Total power consumption (kWh)").append(";").append("Saved by dimming (%)").append(";")
                    .append("CO2 reduction by dimming (kg)").append(";").append("Money saved by dimming, 12 cent/kWh (euro)").append(";").append("Saved vs ").append(Double.toString(wattKWhCompare)).append("W (%)").append(";")
                    .append("CO2 reduction vs ").append(Double.toString(wattKWhCompare)).append(" W (kg)").append(";").append("Money saved vs ").append(Double.toString(wattKWhCompare)).append("W, 12 cent/kWh (euro)")
                    .append(";").append("\n");

            // The first cell turns kWh over hours back into average watts, as the summary row
            // does. The kg and euro cells use the same factors and truncation as the screen, but
            // without its clamping, so a negative saving is written as a negative number.
            fileWriter.append(String.format("%.1f", ((totalAmountkWh/uptimeHours) * 1000 ) )).append(";")
                    .append(String.format("%.1f", uptimeHours ) ).append(";")
                    .append(String.format("%.1f", totalAmountkWh ) ).append(";")
                    .append(Long.toString(saveDim)).append(";")
                    .append(Long.toString((long)(savedkWHDim*0.689551))).append(";")
                    .append(Long.toString((long)(savedkWHDim*0.12))).append(";")
                    .append(Long.toString(saveComp)).append(";")
                    .append(Long.toString((long)(savedkWHComp*0.689551))).append(";")
                    .append(Long.toString((long)(savedkWHComp*0.12))).append(";")
                    .append("\n").append("\n");

            fileWriter.append("List of devices: ").append("\n");
            for ( final Device dev : activity.getEosNetwork().getSelection().getDevices()) {
                long address = dev.getAddress();

                fileWriter.append(Long.toString(address)).append("\n");
            }

            fileWriter.flush();
            fileWriter.close();
            return file;

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the data behind one graph to a timestamped CSV in the readouts directory and returns
     * the file. It returns null when storage is unavailable, writing fails, or selectedGraph
     * matches no format. The parameter hides the field and uses export numbering, where 6 and 7
     * are the temperature graphs. labels and series are the per-device lists; labels2 and series2
     * are the bucket lists.
     */
    private File exportGraphCsv( int selectedGraph,ArrayList<String> labels,ArrayList<ChartSeries> series,ArrayList<String>labels2, ArrayList<ChartSeries> series2 ){
        File f = null;
        if( Environment.MEDIA_MOUNTED.equals( Environment.getExternalStorageState() ) ){

            File sdCard = activity.getStorage().readoutsDirectory;

            if( sdCard.exists() || sdCard.mkdirs() ) {
                f = sdCard;
            }

        }

        if (f == null) {
            Toast.makeText( activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        FileWriter fileWriter = null;

        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat fileDateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            SimpleDateFormat prettyDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            // Stays null when no branch matches. The method then returns null and the caller shows
            // its error toast.
            File file = null;

            //Total overview graph
            if( selectedGraph == 0 ){
                // Format 0 writes one line per device: the address, the whole-kWh figure from the
                // chart, and total uptime in minutes.
                String fileName = "Power consumption total-" + fileDateFormat.format(cal.getTime()) + ".csv";
                file = new File(f, fileName);
                fileWriter = new FileWriter(file);

                fileWriter.append("Power consumption (Total uptime)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(prettyDateFormat.format(cal.getTime())).append("\n").append("\n");

                fileWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Total uptime (min)").append("\n");

                // A device that is no longer in the selection, or one without a stored uptime,
                // gets an explanatory text in the uptime cell instead of a number.
                for( int i = 0; i < labels.size(); i++ ){

                    fileWriter.append( labels.get(i) ).append(";");
                    ArrayList<Long> vals = series.get(i).values;
                    // Each per-device series holds exactly one value, so index 0 is that device's
                    // figure.
                    fileWriter.append(Long.toString(vals.get(0))).append(";");

                    // The label must parse as a long. Labels come from Device.getAddress, so the
                    // lookup finds the same device unless the selection changed after the chart
                    // was built.
                    Device dev = activity.getEosNetwork().getSelection().getDevice( Long.parseLong( labels.get(i) ) );

                    if (dev == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptime = dev.getValue( EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN );

                        if( uptime == Long.MAX_VALUE ){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            fileWriter.append(Long.toString(uptime));
                        }
                    }
                    fileWriter.append("\n");

                }

            }

            //Startup overview graph
            if( selectedGraph == 1 ){
                // Format 1 is format 0 with the time since startup in the last column.
                String fileName = "Power consumption since last startup-" + fileDateFormat.format(cal.getTime()) + ".csv";
                file = new File(f, fileName);
                fileWriter = new FileWriter(file);

                fileWriter.append("Power consumption (Since last startup)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(prettyDateFormat.format(cal.getTime())).append("\n").append("\n");
                fileWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Time since startup (min)").append("\n");

                for( int i = 0; i < labels.size(); i++ ){

                    fileWriter.append( labels.get(i) ).append(";");
                    ArrayList<Long> vals = series.get(i).values;
                    fileWriter.append(Long.toString(vals.get(0))).append(";");

                    Device dev = activity.getEosNetwork().getSelection().getDevice( Long.parseLong( labels.get(i) ) );

                    if (dev == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptime = dev.getValue( EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN );

                        if( uptime == Long.MAX_VALUE ){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            fileWriter.append(Long.toString(uptime));
                        }
                    }
                    fileWriter.append("\n");

                }
            }

            //Percentage total overview graph
            if( selectedGraph == 2 ){
                // Format 2 writes, per device, the average output and the uptime, then a spacer
                // column, then one column per output bucket.
                String fileName = "Output percentage total-" + fileDateFormat.format(cal.getTime()) + ".csv";
                file = new File(f, fileName);
                fileWriter = new FileWriter(file);

                fileWriter.append("Output percentage (Total uptime)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(prettyDateFormat.format(cal.getTime())).append("\n").append("\n");

                // The header ends with two semicolons, which leave an empty column between the
                // device figures and the bucket columns; each row below leaves the same gap.
                fileWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Total uptime (min)").append(";").append(";");

                for( int i = 0; i < labels2.size(); i++ ){

                    // Each bucket label is written as "=""label""", which a spreadsheet reading
                    // quoted fields takes as the formula ="label" and shows as plain text. A label
                    // such as 1-10 therefore stays text instead of possibly being read as a date.
                    fileWriter.append("\"=\"" + "\"" + labels2.get(i) + "\"" + "\"" + "\"" ).append(";");

                }

                fileWriter.append("\n");
                for( int i = 0; i < labels.size(); i++ ){

                    fileWriter.append( labels.get(i) ).append(";");
                    ArrayList<Long> vals = series.get(i).values;
                    fileWriter.append(Long.toString(vals.get(0))).append(";");

                    Device dev = activity.getEosNetwork().getSelection().getDevice( Long.parseLong( labels.get(i) ) );

                    if (dev == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptime = dev.getValue( EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN );

                        if( uptime == Long.MAX_VALUE ){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            fileWriter.append(Long.toString(uptime));
                        }
                    }

                    fileWriter.append(";").append(";");

                    // Bucket w's series holds one value per device, so vals2.get(i) is device i's
                    // share in that bucket, written with a % sign.
                    for( int w = 0; w < labels2.size(); w++ ){

                        ArrayList<Long> vals2 = series2.get(w).values;
                        fileWriter.append(Long.toString(vals2.get(i))).append("%").append(";");

                    }

                    fileWriter.append("\n");
                }
            }

            //Percentage startup overview graph
            if( selectedGraph == 3 ){
                // Format 3 is format 2 with the time since startup in the uptime column.
                String fileName = "Output percentage startup-" + fileDateFormat.format(cal.getTime()) + ".csv";
                file = new File(f, fileName);
                fileWriter = new FileWriter(file);

                fileWriter.append("Output percentage (Since startup)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(prettyDateFormat.format(cal.getTime())).append("\n").append("\n");

                fileWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Time since last start (min)").append(";").append(";");

                for( int i = 0; i < labels2.size(); i++ ){

                    fileWriter.append("\"=\"" + "\"" + labels2.get(i) + "\"" + "\"" + "\"" ).append(";");

                }

                fileWriter.append("\n");
                for( int i = 0; i < labels.size(); i++ ){

                    fileWriter.append( labels.get(i) ).append(";");
                    ArrayList<Long> vals = series.get(i).values;
                    fileWriter.append(Long.toString(vals.get(0))).append(";");

                    Device dev = activity.getEosNetwork().getSelection().getDevice( Long.parseLong( labels.get(i) ) );

                    if (dev == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptime = dev.getValue( EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN );

                        if( uptime == Long.MAX_VALUE ){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            fileWriter.append(Long.toString(uptime));
                        }
                    }

                    fileWriter.append(";").append(";");

                    for( int w = 0; w < labels2.size(); w++ ){

                        ArrayList<Long> vals2 = series2.get(w).values;
                        fileWriter.append(Long.toString(vals2.get(i))).append("%").append(";");

                    }

                    fileWriter.append("\n");
                }
            }

            //Light total overview graph
            if( selectedGraph == 4 ){
                // Formats 4 and 5 use the same layout as formats 2 and 3, under light-level
                // titles.
                String fileName = "Light level total-" + fileDateFormat.format(cal.getTime()) + ".csv";
                file = new File(f, fileName);
                fileWriter = new FileWriter(file);

                fileWriter.append("Light level (Total uptime)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(prettyDateFormat.format(cal.getTime())).append("\n").append("\n");

                fileWriter.append("Device id").append(";").append("Average light total").append(";").append("Total uptime (min)").append(";").append(";");

                for( int i = 0; i < labels2.size(); i++ ){

                    fileWriter.append("\"=\"" + "\"" + labels2.get(i) + "\"" + "\"" + "\"" ).append(";");

                }

                fileWriter.append("\n");
                for( int i = 0; i < labels.size(); i++ ){

                    fileWriter.append( labels.get(i) ).append(";");
                    ArrayList<Long> vals = series.get(i).values;
                    fileWriter.append(Long.toString(vals.get(0))).append(";");

                    Device dev = activity.getEosNetwork().getSelection().getDevice( Long.parseLong( labels.get(i) ) );

                    if (dev == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptime = dev.getValue( EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN );

                        if( uptime == Long.MAX_VALUE ){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            fileWriter.append(Long.toString(uptime));
                        }
                    }

                    fileWriter.append(";").append(";");

                    for( int w = 0; w < labels2.size(); w++ ){

                        ArrayList<Long> vals2 = series2.get(w).values;
                        fileWriter.append(Long.toString(vals2.get(i))).append("%").append(";");

                    }

                    fileWriter.append("\n");
                }
            }

            //Light startup overview graph
            if( selectedGraph == 5 ){
                String fileName = "Light level startup-" + fileDateFormat.format(cal.getTime()) + ".csv";
                file = new File(f, fileName);
                fileWriter = new FileWriter(file);

                fileWriter.append("Light level (Since last startup)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(prettyDateFormat.format(cal.getTime())).append("\n").append("\n");

                fileWriter.append("Device id").append(";").append("Average light total").append(";").append("Time since last startup (min)").append(";").append(";");

                for( int i = 0; i < labels2.size(); i++ ){

                    fileWriter.append("\"=\"" + "\"" + labels2.get(i) + "\"" + "\"" + "\"" ).append(";");

                }

                fileWriter.append("\n");
                for( int i = 0; i < labels.size(); i++ ){

                    fileWriter.append( labels.get(i) ).append(";");
                    ArrayList<Long> vals = series.get(i).values;
                    fileWriter.append(Long.toString(vals.get(0))).append(";");

                    Device dev = activity.getEosNetwork().getSelection().getDevice( Long.parseLong( labels.get(i) ) );

                    if (dev == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptime = dev.getValue( EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN );

                        if( uptime == Long.MAX_VALUE ){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            fileWriter.append(Long.toString(uptime));
                        }
                    }

                    fileWriter.append(";").append(";");

                    for( int w = 0; w < labels2.size(); w++ ){

                        ArrayList<Long> vals2 = series2.get(w).values;
                        fileWriter.append(Long.toString(vals2.get(i))).append("%").append(";");

                    }

                    fileWriter.append("\n");
                }
            }

            //Temperature total overview graph
            if( selectedGraph == 6 ){
                // Format 6 takes the lists of the total temperature graph. The first value column
                // is the signed average temperature, and the bucket columns are shares of uptime,
                // which is why they carry a % sign.
                String fileName = "Temperature total-" + fileDateFormat.format(cal.getTime()) + ".csv";
                file = new File(f, fileName);
                fileWriter = new FileWriter(file);

                fileWriter.append("Temperature (Total uptime)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(prettyDateFormat.format(cal.getTime())).append("\n").append("\n");

                fileWriter.append("Device id").append(";").append("Average temperature total (Celcius)").append(";").append("Total uptime (min)").append(";").append(";");

                for( int i = 0; i < labels2.size(); i++ ){

                    fileWriter.append("\"=\"" + "\"" + labels2.get(i) + "\"" + "\"" + "\"" ).append(";");

                }

                fileWriter.append("\n");
                for( int i = 0; i < labels.size(); i++ ){

                    fileWriter.append( labels.get(i) ).append(";");
                    ArrayList<Long> vals = series.get(i).values;
                    fileWriter.append(Long.toString(vals.get(0))).append(";");

                    Device dev = activity.getEosNetwork().getSelection().getDevice( Long.parseLong( labels.get(i) ) );

                    if (dev == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptime = dev.getValue( EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN );

                        if( uptime == Long.MAX_VALUE ){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            fileWriter.append(Long.toString(uptime));
                        }
                    }

                    fileWriter.append(";").append(";");

                    for( int w = 0; w < labels2.size(); w++ ){

                        ArrayList<Long> vals2 = series2.get(w).values;
                        fileWriter.append(Long.toString(vals2.get(i))).append("%").append(";");

                    }

                    fileWriter.append("\n");
                }
            }

            //Temperature startup overview graph
            if( selectedGraph == 7 ){
                // Format 7 is format 6 with the time since last startup in the uptime column.
                String fileName = "Temperature startup-" + fileDateFormat.format(cal.getTime()) + ".csv";
                file = new File(f, fileName);
                fileWriter = new FileWriter(file);

                fileWriter.append("Temperature (Since last startup)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(prettyDateFormat.format(cal.getTime())).append("\n").append("\n");

                fileWriter.append("Device id").append(";").append("Average temperature since startup (Celcius)").append(";").append("Time since last startup (min)").append(";").append(";");

                for( int i = 0; i < labels2.size(); i++ ){

                    fileWriter.append("\"=\"" + "\"" + labels2.get(i) + "\"" + "\"" + "\"" ).append(";");

                }

                fileWriter.append("\n");
                for( int i = 0; i < labels.size(); i++ ){

                    fileWriter.append( labels.get(i) ).append(";");
                    ArrayList<Long> vals = series.get(i).values;
                    fileWriter.append(Long.toString(vals.get(0))).append(";");

                    Device dev = activity.getEosNetwork().getSelection().getDevice( Long.parseLong( labels.get(i) ) );

                    if (dev == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptime = dev.getValue( EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN );

                        if( uptime == Long.MAX_VALUE ){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            fileWriter.append(Long.toString(uptime));
                        }
                    }

                    fileWriter.append(";").append(";");

                    for( int w = 0; w < labels2.size(); w++ ){

                        ArrayList<Long> vals2 = series2.get(w).values;
                        fileWriter.append(Long.toString(vals2.get(i))).append("%").append(";");

                    }

                    fileWriter.append("\n");
                }
            }

            //PIR total overview graph
            if( selectedGraph == 8 ){
                // Formats 8 and 9 use the two-column layout of formats 0 and 1, under PIR
                // detection titles.
                String fileName = "PIR detections total-" + fileDateFormat.format(cal.getTime()) + ".csv";
                file = new File(f, fileName);
                fileWriter = new FileWriter(file);

                fileWriter.append("PIR detections (Total uptime)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(prettyDateFormat.format(cal.getTime())).append("\n").append("\n");

                fileWriter.append("Device id").append(";").append("PIR detections total (x)").append(";").append("Total uptime (min)").append("\n");

                for( int i = 0; i < labels.size(); i++ ){

                    fileWriter.append( labels.get(i) ).append(";");
                    ArrayList<Long> vals = series.get(i).values;
                    fileWriter.append(Long.toString(vals.get(0))).append(";");

                    Device dev = activity.getEosNetwork().getSelection().getDevice( Long.parseLong( labels.get(i) ) );

                    if (dev == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptime = dev.getValue( EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN );

                        if( uptime == Long.MAX_VALUE ){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            fileWriter.append(Long.toString(uptime));
                        }
                    }
                    fileWriter.append("\n");

                }

            }

            //PIR startup overview graph
            if( selectedGraph == 9 ){
                String fileName = "PIR detections startup-" + fileDateFormat.format(cal.getTime()) + ".csv";
                file = new File(f, fileName);
                fileWriter = new FileWriter(file);

                fileWriter.append("PIR detections (Since last startup)").append("\n");
                fileWriter.append("Time of readout: ").append(";").append(prettyDateFormat.format(cal.getTime())).append("\n").append("\n");
                fileWriter.append("Device id").append(";").append("PIR detections since last startup (x)").append(";").append("Time since last startup (min)").append("\n");

                for( int i = 0; i < labels.size(); i++ ){

                    fileWriter.append( labels.get(i) ).append(";");
                    ArrayList<Long> vals = series.get(i).values;
                    fileWriter.append(Long.toString(vals.get(0))).append(";");

                    Device dev = activity.getEosNetwork().getSelection().getDevice( Long.parseLong( labels.get(i) ) );

                    if (dev == null) {
                        fileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long uptime = dev.getValue( EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN );

                        if( uptime == Long.MAX_VALUE ){
                            fileWriter.append("Unknown. Please readout using app.");
                        } else {
                            fileWriter.append(Long.toString(uptime));
                        }
                    }
                    fileWriter.append("\n");

                }
            }



            // fileWriter is only opened inside a matching branch, so it is still null when no
            // format matched.
            if( fileWriter != null ) {
                fileWriter.flush();
                fileWriter.close();
            }
            return file;

        } catch (IOException e) {
            // Any write failure returns null, so the caller shows its error toast.
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Stores each selected device's estimated total kWh in its stat value, label and text. It then
     * notifies the network's device listeners and collapses the slider panel when the content
     * frame holds a SliderFragment. A missing input gives N/A for that device only.
     */
    private void updateTotalKwh(){

        for( Device dev: activity.getEosNetwork().getSelection().getDevices() ){
            long uptime = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN );
            long output = dev.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL );
            long maxWat = dev.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W );

            long totalWatt = 0;

            String kWh = "N/A";

            if( output != Long.MAX_VALUE && uptime != Long.MAX_VALUE && maxWat != Long.MAX_VALUE ) {

                long minWatt = 2;

                double up = (double) uptime / 60d;
                // Unlike the summary row, the wattage is cast to long before it is multiplied by
                // hours. maxWat 60 and output 25 give 2 + 58 * 25 / 100 = 16.5, kept as 16 W, and
                // 600 minutes then give 0.16, shown as 0.2 kWh.
                totalWatt = (long)( minWatt + ( (( (double) maxWat - (double) minWatt) * (double) output ) / 100 ) );
                double kWhVal = (( (double) totalWatt / 1000) * up);
                kWh =String.format("%.1f", kWhVal ) + " kWh";
                // The stat value holds the bare number while the stat text adds the unit. Both are
                // formatted through String.format, so the default locale's decimal separator
                // applies.
                dev.setStatValue( String.format("%.1f", kWhVal ) );
                dev.setStatLabel("kWh (Total):");
            } else {
                dev.setStatValue( "N/A" );
                dev.setStatLabel("kWh (Total):");
            }

            dev.setStatText(kWh);

        }

        // Listeners are notified once, after the loop, so they see every device already updated.
        activity.getEosNetwork().notifyDevicesChanged();

        // findFragmentById returns whatever fragment occupies the content frame. Only a
        // SliderFragment has its panel collapsed; any other fragment, or none, is left as it is.
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);

        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }

    }

    /**
     * Since-startup counterpart of updateTotalKwh, with the same truncation of the wattage to
     * whole watts.
     */
    private void updateStartupKwh(){

        for( Device dev: activity.getEosNetwork().getSelection().getDevices() ){
            long totalWatt = 0;
            long maxWat = dev.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W );
            long uptime = dev.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN );
            long output = dev.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP );
            String kWh = "N/A";

            if( output != Long.MAX_VALUE && uptime != Long.MAX_VALUE && maxWat != Long.MAX_VALUE ) {

                long minWatt = 2;

                double up = (double) uptime / 60d;
                totalWatt = (long)( minWatt + ( (( (double) maxWat - (double) minWatt) * (double) output ) / 100 ) );
                double kWhVal = (( (double) totalWatt / 1000) * up);
                kWh =String.format("%.1f", kWhVal ) + " kWh";
                dev.setStatValue( String.format("%.1f", kWhVal ) );
                dev.setStatLabel("kWh (Since startup):");
            } else {
                dev.setStatValue( "N/A" );
                dev.setStatLabel("kWh (Since startup):");
            }

            dev.setStatText(kWh);

        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);

        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }

    }

    /**
     * Copies each device's total average output into its stat fields. A missing value shows N/A;
     * otherwise the stat text gets a % sign.
     */
    private void updateTotalOutputPerc(){

        for( Device dev: activity.getEosNetwork().getSelection().getDevices() ){

            long output = dev.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_TOTAL );
            String perc = "N/A";

            if( output == Long.MAX_VALUE ) {
                dev.setStatValue( "N/A" );
                dev.setStatLabel("Output % (Total):");
            } else {
                dev.setStatValue( Long.toString(output) );
                dev.setStatLabel("Output % (Total):");
                perc = Long.toString(output) + "%";

            }

            dev.setStatText(perc);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);

        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }

    }

    /**
     * Since-startup counterpart of updateTotalOutputPerc, with the same N/A rule.
     */
    private void updateStartupOutputPerc(){

        for( Device dev: activity.getEosNetwork().getSelection().getDevices() ){

            long output = dev.getValue(FallbackStatCode.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP );
            String perc = "N/A";

            if( output == Long.MAX_VALUE ) {
                dev.setStatValue( "N/A" );
                dev.setStatLabel("Output % (Since startup):");
            } else {
                dev.setStatValue( Long.toString(output) );
                dev.setStatLabel("Output % (Since startup):");
                perc = Long.toString(output) + "%";

            }

            dev.setStatText(perc);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);

        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }

    }

    /**
     * Copies each device's total average temperature into its stat fields, using the same
     * byte-to-signed conversion as the chart, and shows N/A when the value was never read.
     */
    private void updateTotalTemp(){

        for( Device dev: activity.getEosNetwork().getSelection().getDevices() ){

            long output = dev.getValue(FallbackStatCode.STAT_AVERAGE_TEMP_CELCIUS_TOTAL );
            String perc = "N/A";

            if( output == Long.MAX_VALUE ) {
                dev.setStatValue( "N/A" );
                dev.setStatLabel("Temperature (Total):");
            } else {

                // Values above 127 have 256 subtracted, as in the chart: 250 becomes -6, 127 stays
                // 127.
                if( output > 127 ){
                    output = output - 256;
                }

                dev.setStatValue( Long.toString(output) );
                dev.setStatLabel("Temperature (Total):");
                perc = Long.toString(output) + " (Celcius)";

            }

            dev.setStatText(perc);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);

        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }

    }

    /**
     * Since-startup counterpart of updateTotalTemp, with the same signed conversion and N/A rule.
     */
    private void updateStartupTemp(){

        for( Device dev: activity.getEosNetwork().getSelection().getDevices() ){

            long output = dev.getValue(FallbackStatCode.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP );
            String perc = "N/A";

            if( output == Long.MAX_VALUE ) {
                dev.setStatValue( "N/A" );
                dev.setStatLabel("Temperature (Since startup):");
            } else {

                if( output > 127 ){
                    output = output - 256;
                }

                dev.setStatValue( Long.toString(output) );
                dev.setStatLabel("Temperature (Since startup):");
                perc = Long.toString(output) + " (Celcius)";

            }

            dev.setStatText(perc);
        }

        activity.getEosNetwork().notifyDevicesChanged();

        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);

        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).collapsePanel();
        }

    }

}
