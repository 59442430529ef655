/*
 * Checks the statistics page of a selected second-generation Luci, which shows graphs after "Get
 * data" and exports CSV files to disk or as a mail attachment. readStatisticsOfALuci sets up the
 * devices, opens the page, lays out the window at 1080 by 1920, taps "Get data" and runs 60 s,
 * leaving list and adapter for the test that called it. exported then finds a CSV in the readouts
 * folder by its name prefix.
 */
package com.bellavex.eosmanager.manager.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device.param2.DeviceInfoField;
import com.bellavex.eosmanager.eos.device.param2.DeviceStat;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.host.EosDeviceStandIn;
import com.bellavex.eosmanager.host.EosHost;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;
import com.bellavex.eosmanager.manager.screen.items.StatisticsListAdapter;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Jobs 18 and 19 from EosManagerMainActivity opened as LoginFragment opens it: the statistics
 * page of the selected device's type shows its graphs after "Get data" read the statistics from
 * the device, and exports the overview and a graph as CSV files, to disk or attached to a mail.
 */
public class StatisticsJobsTest extends EosHost {

    /**
     * Set by readStatisticsOfALuci and null until it has run.
     */
    ListView list;
    BaseListAdapter adapter;

    static void layOut(View view) {
        // Measures exactly 1080 by 1920, because a ListView that was never measured and laid out
        // creates no row views.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * A second-generation Luci that has run 100 h at 48 % of its 102 W on average, selected, with a
     * power supply in range that is not; its statistics page opened and "Get data" tapped.
     */
    void readStatisticsOfALuci() {
        // 6000 min of uptime is 100 h.
        EosDeviceStandIn.Device luci = luci(1001, 5)
                .set(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, 6000)
                .set(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W, 102)
                .set(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL, 48)
                .set(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL, 5)
                .set(InfoParam.EOS_INFO_FEATURES_ENABLED, (1L << 27) | (1L << 30));
        luci.featuresParameter = InfoParam.EOS_INFO_FEATURES_ENABLED;
        // A power supply that is listed but never selected, so the page covers one device.
        standIn.add(DeviceType.BEVER_POWER_SUPPLY_SECOND_GEN, 1002, 5);
        openAndAuthorize();
        // Selects the device directly, with no tap.
        eos().getDeviceRegistry().getDevice(1001).setSelected(true, false);
        run(100);

        activity.findViewById(R.id.slider_top_stats).performClick();
        run(500);
        // The window is laid out before the list is looked up, and the list is laid out again
        // after its adapter is taken.
        layOut(activity.getWindow().getDecorView());
        list = (ListView) activity.findViewById(R.id.items_listview);
        adapter = (BaseListAdapter) list.getAdapter();
        layOut(list);
        activity.findViewById(R.id.overview_getdata_layout).performClick();
        run(60_000);
    }

    static List<String> exported(File folder, String prefix) throws Exception {
        // The dash after the prefix keeps "Power consumption total" from matching "Power
        // consumption total overview-…". If the folder is missing, listFiles returns null and the
        // loop throws NullPointerException.
        for (File f : folder.listFiles())
            if (f.getName().startsWith(prefix + "-"))
                return Files.readAllLines(f.toPath());
        throw new AssertionError("no file " + prefix);
    }

    @Test
    public void job18_statisticsPageShowsGraphsAfterReadingTheStatistics() {
        readStatisticsOfALuci();

        assertTrue(adapter instanceof StatisticsListAdapter);
        // Row 3 holds the graph and row 1 the overview with the kWh value.
        View graphRow = adapter.getView(3, null, list);
        ColumnChartView chart = (ColumnChartView) ((ViewGroup) graphRow.findViewById(R.id.item_graph2_layout)).getChildAt(0);
        // (48 % of 100 W + 2 W) for 100 h is 5 kWh
        assertEquals(1, chart.getColumnChartData().getColumns().size());
        assertEquals(5f, chart.getColumnChartData().getColumns().get(0).getValues().get(0).getValue(), 0f);
        assertEquals("=  5.0 kWh", ((TextView) adapter.getView(1, null, list).findViewById(R.id.stat_kwh_value)).getText().toString());
    }

    @Test
    public void job19_exportsTheOverviewAndAGraphAsCsv() throws Exception {
        readStatisticsOfALuci();

        // Both exports are read back with no run in between, so the files are already written when
        // performClick returns.
        adapter.getView(1, null, list).findViewById(R.id.graph_export_disk).performClick();
        adapter.getView(3, null, list).findViewById(R.id.graph_export_disk).performClick();

        File folder = activity.getStorage().readoutsDirectory;
        List<String> overview = exported(folder, "Power consumption total overview");
        assertEquals("Number of devices: ;1", overview.get(1));
        assertEquals("Combined Average Consumption (Watt);Total Uptime (h);Total power consumption (kWh);Saved by dimming (%);"
                + "CO2 reduction by dimming (kg);Money saved by dimming, 12 cent/kWh (euro);Saved vs 400.0W (%);"
                + "CO2 reduction vs 400.0 W (kg);Money saved vs 400.0W, 12 cent/kWh (euro);", overview.get(4));
        // 5 kWh used of the 10.2 kWh at full power and of the 40 kWh at the 400 W compared with
        assertEquals("50.0;100.0;5.0;50;3;0;87;24;4;", overview.get(5));
        assertEquals("1001", overview.get(8));
        List<String> graph = exported(folder, "Power consumption total");
        assertEquals("Device id;Power consumption total (kWh);Total uptime (min)", graph.get(3));
        assertEquals("1001;5;6000", graph.get(4));
        assertEquals(5, graph.size());
    }

    @Test
    public void job19_mailsTheOverviewAsAContentUriTheMailAppMayRead() {
        readStatisticsOfALuci();

        adapter.getView(1, null, list).findViewById(R.id.graph_export_email).performClick();

        // The mail intent travels inside a chooser as EXTRA_INTENT, and its attachment is a
        // content URI of the app's file provider, under /readouts.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri csv = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + activity.getPackageName() + ".fileprovider", csv.getScheme() + "://" + csv.getAuthority());
        assertTrue(csv.getPath().startsWith("/readouts/Power consumption total overview-"));
        // The read-grant flag lets the mail app open the attachment.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
