/*
 * Checks, under Robolectric, how the statistics page turns statistic values into figures, charts
 * and CSV files. Each test opens the manager activity and puts devices into its registry with add,
 * luci, ambiente or module, setting the values a read would have left. It then selects the devices
 * and opens the page with openStatisticsPage, which fills the list and adapter fields. Next it
 * binds rows through adapter.getView, with row 1 as the overview and row 3 as the graph, and
 * checks their texts, chart columns, the value put on each device, toasts and the files written to
 * the readouts directory. A statistic set to Long.MAX_VALUE stands for a value that has not been
 * read.
 */
package com.bellavex.eosmanager.manager.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device.values2.FallbackStatCode;
import com.bellavex.eosmanager.eos.device.values.CurrentParam;
import com.bellavex.eosmanager.eos.device.values.EosSensorStatId;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.parameter.definition.InfoParameter;
import com.bellavex.eosmanager.eos.parameter.definition.StatKey;
import com.bellavex.eosmanager.eos.parameters2.EosConf;
import com.bellavex.eosmanager.eos.parameters2.EosInfo;
import com.bellavex.eosmanager.eos.parameters2.StatType;
import com.bellavex.eosmanager.eos.params.device.EosFallbackStatId;
import com.bellavex.eosmanager.eos.params.device.MaxOutputInfo;
import com.bellavex.eosmanager.host.EosHost;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * The rules the statistics figures rest on, through the statistics pages of the first-generation
 * Luci (CsvExporter) and Ambiente (ReportExporter): a value not read yet (Long.MAX_VALUE) stays out
 * of the sums, the energy and savings sums, and the layout of the CSV files. The devices are in
 * the app's registry with the values a read would have left.
 */
public class StatisticsRulesTest extends EosHost {

    /**
     * Set by openStatisticsPage; null until a test has called it.
     */
    ListView list;
    BaseListAdapter adapter;

    /**
     * Gives the view an exact 1080 by 1920 pixel size and lays it out there, so it and its
     * children have real sizes, as on a screen.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Registers the device with the brand code of its type, two 4-byte zero arrays and position
     * (10, 10), then fetches it back by id. The setValue calls that follow therefore change the
     * object the page reads.
     */
    Device add(DeviceType type, long id) {
        eos().getDeviceRegistry().addOrUpdateDevice(type.getCode(), id, type.getBrand().getCode(), new byte[4], new PointF(10, 10), new byte[4], 0, 5);
        return eos().getDeviceRegistry().getDevice(id);
    }

    /** 100 h up: 50 h at 100 % and 50 h in the 50-60 % band, where its dim level of 56 % lies. */
    Device luci(long id) {
        Device d = add(DeviceType.BEVER_LUCI_FIRST_GEN, id);
        for (StatType band : new StatType[] {StatType.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN, StatType.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN,
                StatType.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN, StatType.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN, StatType.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN,
                StatType.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN, StatType.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN, StatType.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN,
                StatType.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN, StatType.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN})
            d.setValue(band, 0);
        // The two bands of 3000 min together make the 6000 min up time set below, so each band is
        // 50 % of the up time in the exported CSV row.
        d.setValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN, 3000);
        d.setValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN, 3000);
        d.setValue(StatType.STAT_TOTAL_UP_TIME_MIN, 6000);
        d.setValue(StatType.STAT_TIME_SINCE_STARTUP_MIN, 600);
        // The figures use 78, not this stored 75, unless the statistics setting is 1; see the CSV
        // row of the third test and the setting-1 step of the second.
        d.setValue(StatType.STAT_AVERAGE_OUTPUT_PERC_TOTAL, 75);
        d.setValue(EosConf.CONF_POWER_LEVEL_PERC, 80);
        d.setValue(EosConf.CONF_MOTION_DIM_PERC, 30);
        d.setValue(EosConf.CONF_MOTION_DEEPDIM_PERC, 90);
        d.setValue(EosInfo.INFO_MAX_OUTPUT_POWER_W, 52);
        return d;
    }

    /** An Ambiente with the given up time, all of it in the band of its power level. */
    Device ambiente(long id, long minutes, StatKey band, long level, long maxWatt, long average) {
        // Zeroes all twelve bands before the chosen one gets every minute. With minutes at 0,
        // every band and the up time are 0.
        Device d = add(DeviceType.BEVER_AMBIENTE_FIRST_GEN, id);
        for (StatKey b : new StatKey[] {StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN, StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN,
                StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN, StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN, StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN,
                StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN, StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN, StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN,
                StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN, StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN, StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN,
                StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN})
            d.setValue(b, 0);
        // The band and the up time are the same number, so the device spends 100 % of its time in
        // this one band.
        d.setValue(band, minutes);
        d.setValue(StatKey.STAT_TOTAL_UP_TIME_MIN, minutes);
        d.setValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL, average);
        d.setValue(ConfigParameter.CONF_POWER_LEVEL_PERC, level);
        d.setValue(ConfigParameter.CONF_MOTION_DIM_PERC, 50);
        d.setValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC, 100);
        d.setValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W, maxWatt);
        return d;
    }

    /** A module up 100 h, all of it between 20 and 30 degrees, with the statistics package. */
    Device module(long id) {
        Device d = add(DeviceType.BEVER_MODULE_SECOND_GEN, id);
        // Zeroes every temperature band found by name in FallbackStatCode, except 20-30, which
        // gets the full 6000 min.
        for (FallbackStatCode band : FallbackStatCode.values())
            if (band.name().startsWith("STAT_TEMP_") && band.name().endsWith("_TOTAL_TIME_MIN"))
                d.setValue(band, band == FallbackStatCode.STAT_TEMP_20_30_TOTAL_TIME_MIN ? 6000 : 0);
        d.setValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, 6000);
        d.setValue(FallbackStatCode.STAT_AVERAGE_TEMP_CELCIUS_TOTAL, 25);
        d.setValue(InfoParam.EOS_INFO_FEATURES_ENABLED, 1L << 30);
        return d;
    }

    /** Selects the given devices and opens the statistics page of the first one's type. */
    void openStatisticsPage(Device... selected) {
        // Selection must come before the click, because the page works on the devices selected at
        // that moment.
        for (Device d : selected)
            d.setSelected(true, false);
        activity.findViewById(R.id.slider_top_stats).performClick();
        // Lets the work the click posted run on the main looper before the views are looked up.
        run(500);
        layOut(activity.getWindow().getDecorView());
        list = (ListView) activity.findViewById(R.id.items_listview);
        // The list and its adapter exist only once the page is open, so they are read after the
        // run.
        adapter = (BaseListAdapter) list.getAdapter();
        layOut(list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the first value of the given column from the ColumnChartView that is the first child
     * of the layout. In these tests column 0 is device 2001 and column 1 is device 2002.
     */
    static float column(View row, int layout, int column) {
        ColumnChartView chart = (ColumnChartView) ((ViewGroup) row.findViewById(layout)).getChildAt(0);
        Column c = chart.getColumnChartData().getColumns().get(column);
        return c.getValues().get(0).getValue();
    }

    /**
     * Returns the lines of a file whose name starts with the prefix and a dash. It returns null
     * when no such file exists or the folder cannot be listed. If several files match, the listing
     * order decides which one is returned.
     */
    static List<String> exported(File folder, String prefix) throws Exception {
        File[] files = folder.listFiles();
        if (files != null)
            for (File f : files)
                if (f.getName().startsWith(prefix + "-"))
                    return Files.readAllLines(f.toPath());
        return null;
    }

    @Test
    public void aValueNotReadStaysOutOfTheFigures() throws Exception {
        // Opens with capability 1 and lets 1 s of looper time pass, so the startup work has run
        // before devices are added.
        open(1);
        run(1_000);
        Device read = luci(2001);
        Device notRead = luci(2002);
        // Only one device is left unread, which is enough to make the overview figures below N/A.
        notRead.setValue(StatType.STAT_TOTAL_UP_TIME_MIN, Long.MAX_VALUE);
        openStatisticsPage(read, notRead);

        // the overview needs every device: N/A, and no export
        View overview = adapter.getView(1, null, list);
        assertEquals("N/A", text(overview, R.id.stat_watt_value));
        assertEquals("N/A", text(overview, R.id.stat_kwh_reduction_value));
        overview.findViewById(R.id.graph_export_disk).performClick();
        // The export is refused with a toast, and no file is written.
        assertEquals("Not all information available. Please get data first.", ShadowToast.getTextOfLatestToast());

        // the graph plots the device read (78 % of 50 W plus 2 W for 100 h: 4 kWh) and 0 for the
        // other, and exports nothing
        View graph = adapter.getView(3, null, list);
        assertEquals(4f, column(graph, R.id.item_graph2_layout, 0), 0f);
        assertEquals(0f, column(graph, R.id.item_graph2_layout, 1), 0f);
        graph.findViewById(R.id.graph_export_disk).performClick();
        // Null here means that no file with this prefix was written.
        assertEquals(null, exported(activity.getStorage().readoutsDirectory, "Power consumption total"));

        // once read, the device counts
        notRead.setValue(StatType.STAT_TOTAL_UP_TIME_MIN, 6000);
        overview = adapter.getView(1, null, list);
        assertEquals("41.0 W", text(overview, R.id.stat_watt_value));
        assertEquals("200.0 h", text(overview, R.id.stat_uptime_value));
    }

    @Test
    public void energyAndSavingsAreSummedOverTheDevices() {
        open(1);
        run(1_000);
        // 100 h at 80 % of 52 W: 42 W, 4.2 kWh; 20 h at 95 % of 102 W: 97 W, 1.94 kWh
        Device first = ambiente(3001, 6000, StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN, 80, 52, 75);
        Device second = ambiente(3002, 1200, StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN, 95, 102, 90);
        openStatisticsPage(first, second);

        View overview = adapter.getView(1, null, list);
        // The power shown is the summed energy over the summed up time: (42 W × 100 h + 97 W × 20
        // h) / 120 h = 6140 / 120 = 51.2 W.
        assertEquals("51.2 W", text(overview, R.id.stat_watt_value));
        assertEquals("120.0 h", text(overview, R.id.stat_uptime_value));
        assertEquals("=  6.1 kWh", text(overview, R.id.stat_kwh_value));
        // against 400 W for the same 120 h (48 kWh): 41.86 kWh saved
        assertEquals("87 %", text(overview, R.id.stat_kwh_reduction_value));
        assertEquals("28 kg", text(overview, R.id.stat_c02_reduction_value));
        assertEquals("\u20ac 5", text(overview, R.id.stat_money_reduction_value));

        // a comparison below the use saves nothing
        ((EditText) overview.findViewById(R.id.stat_kwh_compare_edit)).setText("10");
        // Rebinding with the same view as convertView makes the adapter read the edited
        // comparison.
        overview = adapter.getView(1, overview, list);
        assertEquals("0 %", text(overview, R.id.stat_kwh_reduction_value));
        assertEquals("0 kg", text(overview, R.id.stat_c02_reduction_value));
        assertEquals("\u20ac 0", text(overview, R.id.stat_money_reduction_value));

        // tapping the overview shows each device's energy on the device
        overview.findViewById(R.id.item_layout).performClick();
        assertEquals("4.2 kWh", first.getSelectedItemValue());

        // the statistics setting 1 takes the devices' own average output: 39.5 W and 92 W
        eos().getSettings().setStatEos1Compat(1);
        overview = adapter.getView(1, overview, list);
        assertEquals("=  5.8 kWh", text(overview, R.id.stat_kwh_value));
    }

    @Test
    public void aGraphIsExportedWithOneColumnPerBand() throws Exception {
        open(1);
        run(1_000);
        Device first = luci(2001);
        openStatisticsPage(first);

        View graph = adapter.getView(3, null, list);
        Spinner spinner = (Spinner) graph.findViewById(R.id.graph_spinner);
        // Calls the spinner's listener directly with position 2 (the output percentage graph), so
        // the choice takes effect without a looper pass. The row is then bound again to show it.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 2, 2);
        graph = adapter.getView(3, graph, list);
        graph.findViewById(R.id.graph_export_disk).performClick();

        List<String> csv = exported(activity.getStorage().readoutsDirectory, "Output percentage total");
        assertEquals("Output percentage (Total uptime)", csv.get(0));
        assertTrue(csv.get(1).startsWith("Time of readout: ;"));
        // Each band label is written as a quoted ="..." formula, with the inner quotes doubled.
        assertEquals("Device id;Average output total (%);Total uptime (min);;\"=\"\"0\"\"\";\"=\"\"1-10\"\"\";\"=\"\"10-20\"\"\";"
                + "\"=\"\"20-30\"\"\";\"=\"\"30-40\"\"\";\"=\"\"40-50\"\"\";\"=\"\"50-60\"\"\";\"=\"\"60-70\"\"\";\"=\"\"70-80\"\"\";"
                + "\"=\"\"80-90\"\"\";\"=\"\"90-100\"\"\";\"=\"\"100\"\"\";", csv.get(3));
        // Columns: id, the average output of 78, up time in minutes, an empty column, then each
        // band's share of the up time, from 0 to 100.
        assertEquals("2001;78;6000;;0%;0%;0%;0%;0%;0%;50%;0%;0%;0%;0%;50%;", csv.get(4));
    }

    @Test
    public void theTemperatureGraphOfAModuleIsExportedAsTemperature() throws Exception {
        open(1);
        run(1_000);
        openStatisticsPage(module(6001));
        File folder = activity.getStorage().readoutsDirectory;

        // the module's page, and its statistics list that is built but not shown
        for (BaseListAdapter page : new BaseListAdapter[] {adapter, new com.bellavex.eosmanager.manager.menu.items.StatsListAdapter(activity)}) {
            View graph = page.getView(3, null, list);
            Spinner spinner = (Spinner) graph.findViewById(R.id.graph_spinner);
            // Position 4 is the temperature graph; its file prefix is "Temperature total".
            spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 4, 4);
            page.getView(3, graph, list).findViewById(R.id.graph_export_disk).performClick();

            List<String> csv = exported(folder, "Temperature total");
            assertEquals("Temperature (Total uptime)", csv.get(0));
            assertTrue(csv.get(3).startsWith("Device id;Average temperature total (Celcius);Total uptime (min);;\"=\"\"-30-\"\"\";"));
            // Of the fifteen bands, only the seventh (20-30) holds time, and it holds all of it.
            assertEquals("6001;25;6000;;0%;0%;0%;0%;0%;0%;100%;0%;0%;0%;0%;0%;0%;0%;0%;", csv.get(4));
            // Deleting the files makes the second pass's exported call able to find only that
            // pass's own file. The test fails if a file cannot be deleted.
            for (File f : folder.listFiles())
                assertTrue(f.delete());
        }
    }

    @Test
    public void anOverviewRowBoundAgainWithAValueNotReadDropsItsEnergy() {
        open(1);
        run(1_000);
        // 100 h at 50 % of 102 W: 52 W, 5.2 kWh
        Device supply = add(DeviceType.BEVER_POWER_SUPPLY_SECOND_GEN, 4001);
        supply.setValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, 6000);
        supply.setValue(MaxOutputInfo.INFO_MAX_OUTPUT_POWER_W, 102);
        supply.setValue(EosFallbackStatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL, 50);
        openStatisticsPage(supply);

        View overview = adapter.getView(1, null, list);
        assertEquals("=  5.2 kWh", text(overview, R.id.stat_kwh_value));
        supply.setValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, Long.MAX_VALUE);
        // The same view is reused, so the energy shown before must be replaced by N/A rather than
        // left standing.
        overview = adapter.getView(1, overview, list);
        assertEquals("N/A", text(overview, R.id.stat_watt_value));
        assertEquals("N/A", text(overview, R.id.stat_kwh_value));
    }

    @Test
    public void theTemperatureShownIsTheChartsReadingOfTheSensorPresent() {
        open(1);
        run(1_000);
        // an LC sensor only, 6 degrees below zero on average (the signed byte 250)
        Device horti = add(DeviceType.BEVER_LUCI_HORTI_SECOND_GEN, 5001);
        // With the LL sensor marked as not available, its average of 20 is not shown and the LC
        // average is used instead.
        horti.setValue(CurrentParam.CURR_LLTEMP_AVAILABLE, 0);
        horti.setValue(EosSensorStatId.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL, 20);
        // As a signed byte, 250 - 256 = -6.
        horti.setValue(EosSensorStatId.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL, 250);
        openStatisticsPage(horti);

        View graph = adapter.getView(3, null, list);
        Spinner spinner = (Spinner) graph.findViewById(R.id.graph_spinner);
        // Position 6 is the temperature graph for this device type.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 6, 6);
        graph = adapter.getView(3, graph, list);
        assertEquals(-6f, column(graph, R.id.item_graph2_layout, 0), 0f);
        // Tapping the graph row puts each device's charted reading on the device itself.
        graph.findViewById(R.id.item_graph_show).performClick();
        assertEquals("-6 (Celcius)", horti.getSelectedItemValue());
    }

    @Test
    public void aDeviceWithNoUpTimeYetCountsZero() {
        open(1);
        run(1_000);
        Device luci = luci(2001);
        // With every band and the up time at 0, each share has a zero denominator. The test
        // expects 0 in both places, not NaN or an error.
        luci.setValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN, 0);
        luci.setValue(StatType.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN, 0);
        luci.setValue(StatType.STAT_TOTAL_UP_TIME_MIN, 0);
        openStatisticsPage(luci);

        adapter.getView(1, null, list).findViewById(R.id.item_layout).performClick();
        assertEquals("0.0 kWh", luci.getSelectedItemValue());
        View graph = adapter.getView(3, null, list);
        Spinner spinner = (Spinner) graph.findViewById(R.id.graph_spinner);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 2, 2);
        adapter.getView(3, graph, list).findViewById(R.id.item_graph_show).performClick();
        assertEquals("0%", luci.getSelectedItemValue());
    }

    @Test
    public void anAmbienteWithNoUpTimeYetCountsZero() {
        open(1);
        run(1_000);
        // The up time of 0 makes every band and the up time 0, since ambiente writes minutes into
        // both.
        Device ambiente = ambiente(3001, 0, StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN, 80, 52, 75);
        openStatisticsPage(ambiente);

        adapter.getView(1, null, list).findViewById(R.id.item_layout).performClick();
        assertEquals("0.0 kWh", ambiente.getSelectedItemValue());
        assertEquals(0f, column(adapter.getView(3, null, list), R.id.item_graph2_layout, 0), 0f);
    }

    @Test
    public void aDeviceLackingABandZeroesOnlyItsOwnAverageOutput() {
        open(1);
        run(1_000);
        Device notRead = luci(2001);
        // Only one band of this device is unread, and its average becomes 0 in column 0. The other
        // device keeps its 78 in column 1.
        notRead.setValue(StatType.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN, Long.MAX_VALUE);
        Device read = luci(2002);
        openStatisticsPage(notRead, read);

        View graph = adapter.getView(3, null, list);
        Spinner spinner = (Spinner) graph.findViewById(R.id.graph_spinner);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 2, 2);
        graph = adapter.getView(3, graph, list);
        assertEquals(0f, column(graph, R.id.item_graph2_layout, 0), 0f);
        assertEquals(78f, column(graph, R.id.item_graph2_layout, 1), 0f);
    }
}
