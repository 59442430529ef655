/*
 * Checks the permission, page-building and pending-edit rules of the EOS Manager screens. Each
 * test adds devices through luci or standIn, opens the activity at a user level through
 * ManagerHost, and selects devices and slider headers. It calls run to advance the main looper so
 * that scans, downloads and dialogs finish. Assertions read tab labels, row subtexts, toasts, the
 * latest dialog and the adapters of the OverviewFragment pages.
 */
package com.bellavex.eosmanager.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.datapoint.DeviceConfig;
import com.bellavex.eosmanager.eos.device.param2.DeviceSetting;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.host.EosDeviceStandIn;
import com.bellavex.eosmanager.host.ManagerHost;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.content.OverviewFragment;
import com.bellavex.eosmanager.manager.items2.ItemListAdapter;
import com.bellavex.eosmanager.manager.screen.items.StatisticsListAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** The rules the EOS Manager screens' jobs rest on, grouped. */
public class ManagerRulesTest extends ManagerHost {

    /**
     * Returns a page's Apply label, whose visibility and text show how many edits are pending.
     */
    View apply(OverviewFragment page) {
        return page.getView().findViewById(R.id.overview_apply_text);
    }

    @Test
    public void pendingEditsAreCountedCancelledAndDroppedWithTheSelection() {
        luci(1001, 5);
        luci(1002, 5);
        openAndAuthorize(UserLevel.EXPERT);
        select(1001);
        showPages(R.id.slider_top_conf);
        OverviewFragment basic = pageWith(DeviceSetting.CONF_POWER_LEVEL_PERC.getLabel());
        // With no pending edits, the Apply label is hidden but keeps its layout space.
        assertEquals(View.INVISIBLE, apply(basic).getVisibility());

        // the download shows its progress in place of the Get data label until it has ended
        basic.getView().findViewById(R.id.overview_getdata_layout).performClick();
        assertEquals(View.VISIBLE, basic.getView().findViewById(R.id.overview_getdata_progress).getVisibility());
        // A minute of looper time lets the download end, after which the label and the progress
        // view swap back.
        run(60_000);
        assertEquals(View.VISIBLE, basic.getView().findViewById(R.id.overview_getdata_text).getVisibility());
        assertEquals(View.INVISIBLE, basic.getView().findViewById(R.id.overview_getdata_progress).getVisibility());

        row(DeviceSetting.CONF_MOTION_OWN_PIR_USED.getLabel()).findViewById(R.id.item_switch).performClick();
        // A switch toggle and a value pick count as separate edits, and the label moves from "1
        // change" to "2 changes".
        assertEquals("Apply (1 change)", ((TextView) apply(basic)).getText().toString());
        pick(row(DeviceSetting.CONF_POWER_LEVEL_PERC.getLabel()), R.id.item_value, 50);
        assertEquals("Apply (2 changes)", ((TextView) apply(basic)).getText().toString());
        assertEquals(View.VISIBLE, apply(basic).getVisibility());

        basic.getView().findViewById(R.id.overview_cancel_layout).performClick();
        // Cancel drops every pending edit at once and hides the Apply label again.
        assertEquals(0, basic.adapter.getChangeCount());
        assertEquals(View.INVISIBLE, apply(basic).getVisibility());

        // an edit made for one selection is not applied to another
        pick(row(DeviceSetting.CONF_POWER_LEVEL_PERC.getLabel()), R.id.item_value, 50);
        assertEquals(1, basic.adapter.getChangeCount());
        select(1002);
        // The row lookup is made so that the page for the new selection exists before its adapter
        // is checked.
        row(DeviceSetting.CONF_POWER_LEVEL_PERC.getLabel());
        assertEquals(0, pageWith(DeviceSetting.CONF_POWER_LEVEL_PERC.getLabel()).adapter.getChangeCount());
    }

    @Test
    public void pagesFollowTheSliderHeaderTheDeviceTypeAndTheSelection() {
        // 1505 minutes is set so that, after Get data, the row shows 1d/1h/5m, since 1505 = 1440 +
        // 60 + 5.
        luci(1001, 5).set(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN, 1505);
        standIn.add(DeviceType.BEVER_LON_SECOND_GEN, 1002, 5);
        openAndAuthorize(UserLevel.EXPERT);
        showPages(R.id.slider_top_conf);
        // With nothing selected, the configuration slider offers no tabs.
        assertEquals(Collections.emptyList(), tabs());

        select(1001);
        showPages(R.id.slider_top_stats);
        assertEquals(Arrays.asList("Basic", "Advanced", "Expert"), tabs());
        // the basic statistics of a Luci are its overview with graphs, the others are tables
        showTab("Advanced");
        OverviewFragment advanced = pageWith(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN.getLabel());
        assertTrue(advanced.adapter instanceof ItemListAdapter);
        boolean graphs = false;
        for (android.app.Fragment f : content().getChildFragmentManager().getFragments())
            graphs |= ((OverviewFragment) f).adapter instanceof StatisticsListAdapter;
        assertTrue(graphs);

        assertEquals("Missing values.", subtext(row(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN.getLabel())));
        advanced.getView().findViewById(R.id.overview_getdata_layout).performClick();
        run(60_000);
        assertEquals("1d/1h/5m", subtext(row(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN.getLabel())));

        // a LON of the second generation has its statistics at the expert level too
        select(1001);
        select(1002);
        showPages(R.id.slider_top_stats);
        assertEquals(Arrays.asList("Basic", "Advanced", "Expert"), tabs());
    }

    @Test
    public void pagesAreRebuiltWhenTheScreenIsRecreated() {
        luci(1001, 5);
        openAndAuthorize(UserLevel.EXPERT);
        select(1001);
        showPages(R.id.slider_top_conf);
        // recreate replaces the activity, so the field is refreshed from the controller and the
        // looper runs before the rebuilt pages are checked for adapters.
        controller.recreate();
        activity = controller.get();
        run(500);
        for (android.app.Fragment f : content().getChildFragmentManager().getFragments())
            assertNotNull(((OverviewFragment) f).adapter);
    }

    @Test
    public void observersMayLookButNotEditOrLoadMaps() {
        luci(1001, 5);
        openAndAuthorize(UserLevel.OBSERVER);
        select(1001);
        showPages(R.id.slider_top_conf);

        row(DeviceSetting.CONF_POWER_LEVEL_PERC.getLabel()).findViewById(R.id.right_part_item).performClick();
        // An observer's tap on a value is refused with a toast, while the settings menu still
        // opens a dialog.
        assertEquals("Not enough permissions to edit", ShadowToast.getTextOfLatestToast());
        menu(R.id.action_load_map);
        assertEquals("Cannot select a new map: Insufficient permissions", ShadowToast.getTextOfLatestToast());
        menu(R.id.action_settings);
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void withoutALoggedInUserOnlyTheDemoRuns() {
        luci(1001, 5);
        open(UserLevel.NOT_REGISTERED);
        assertEquals("No user logged in", shadowOf(latestDialog()).getTitle().toString());
        run(40_000);
        // Even after 40 s without a user, the device is never authorized.
        assertFalse(standIn.getDevices().get(0).authorized);

        menu(R.id.action_start_discovery);
        assertEquals("Searching for EOS devices not possible: Insufficient permissions.", ShadowToast.getTextOfLatestToast());
        menu(R.id.action_settings);
        assertEquals("No permissions to change settings.", ShadowToast.getTextOfLatestToast());
        menu(R.id.action_demo);
        // Demo mode fills the registry with six devices.
        assertEquals(6, eos().getDeviceRegistry().getDevices().size());
    }

    @Test
    public void groupDataDownloadOfOnlyDemoDevicesEndsAtOnce() {
        open(UserLevel.EXPERT);
        run(15_000);
        menu(R.id.action_demo);
        // Only demo devices go into group 2, so the group download has nothing to fetch.
        eos().getGroupManager().addDevicesToGroup(eos().getDeviceRegistry().getDevices(), false, 2);
        run(100);

        AlertDialog dialog = groupDialog(2);
        dialog.findViewById(R.id.controlgroupdialog_getdata).performClick();
        run(100);

        // The download ends at once: no progress dialog is left showing and the group dialog stays
        // open.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void dynadimOffersNoApplyWhileDevicesDiffer() {
        for (long id : new long[] {1004, 1005}) {
            EosDeviceStandIn.Device d = standIn.add(DeviceType.BEVER_AMBIENTE_SECOND_GEN, id, 5);
            for (DeviceConfig p : DYNADIM)
                d.set(p, id == 1004 ? 60 : 90);
        }
        openAndAuthorize(UserLevel.EXPERT);
        select(1004);
        select(1005);
        showPages(R.id.slider_top_conf);
        showTab("Advanced");
        row("Dimming Configurator").findViewById(R.id.right_part_item).performClick();
        run(100);
        AlertDialog dynadim = latestDialog();
        dynadim.findViewById(R.id.dynadim_button).performClick();
        run(60_000);

        // Because the values differ after the read, no Apply button is offered.
        assertEquals(View.INVISIBLE, dynadim.findViewById(R.id.dynadim_apply_button).getVisibility());
    }

    @Test
    public void groupDataDownloadStoppedWithTheScreenFreesTheScreen() {
        luci(1001, 5);
        luci(1002, 5);
        openAndAuthorize(UserLevel.EXPERT);
        eos().getGroupManager().addDevicesToGroup(eos().getDeviceRegistry().getDevices(), false, 2);
        run(100);
        AlertDialog dialog = groupDialog(2);
        dialog.findViewById(R.id.controlgroupdialog_getdata).performClick();
        run(100);
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());

        controller.pause().stop();
        // Stopping the screen dismisses the progress dialog, and after resume the group's Get data
        // control is visible again.
        assertFalse(progress.isShowing());
        controller.start().resume();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.controlgroupdialog_getdata).getVisibility());
    }

    @Test
    public void settingsDecideWhichLevelPagesShow() {
        luci(1001, 5);
        openAndAuthorize(UserLevel.EXPERT);
        select(1001);
        showPages(R.id.slider_top_conf);
        assertEquals(Arrays.asList("Basic", "Advanced", "Expert"), tabs());

        menu(R.id.action_settings);
        AlertDialog dialog = latestDialog();
        ((CheckBox) dialog.findViewById(R.id.settings_service_checkbox)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);

        // The service box appends a Service tab after the three level tabs.
        assertEquals(Arrays.asList("Basic", "Advanced", "Expert", "Service"), tabs());

        menu(R.id.action_settings);
        dialog = latestDialog();
        ((CheckBox) dialog.findViewById(R.id.settings_adv_checkbox)).setChecked(false);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
        // Clearing the advanced box leaves only Basic, dropping Advanced, Expert and Service
        // alike.
        assertEquals(Arrays.asList("Basic"), tabs());
    }
}
