/*
 * Drives each EOS job end to end through EosManagerMainActivity under Robolectric, with devices
 * made by luci(id, network) answering as EosDeviceStandIn devices. Every test creates its devices
 * first, then opens the activity with open or openAndAuthorize, then starts a job through eos()'s
 * managers, a menu item or a view, and calls run with a span long enough for the job to end before
 * it asserts. The assertions check both ends: the app's device registry, groups and DeviceTable,
 * and what each EosDeviceStandIn device stored or heard.
 */
package com.bellavex.eosmanager.eos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device.param2.DeviceSetting;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.dfu.DfuService;
import com.bellavex.eosmanager.eos.upload.BlockCipher;
import com.bellavex.eosmanager.eos.upload.MessageType;
import com.bellavex.eosmanager.host.EosDeviceStandIn;
import com.bellavex.eosmanager.host.EosHost;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.control.DeviceListAdapter;
import com.bellavex.eosmanager.misc.database.DeviceTable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One test per EOS job, each from EosManagerMainActivity opened as LoginFragment opens it, with
 * stand-in devices (stubs/host EosDeviceStandIn) answering over the shadowed Bluetooth radio.
 */
public class EosJobsTest extends EosHost {

    @Test
    public void job12_discoversAndAuthorizesDevices() {
        // Two devices on network 5, both of which openAndAuthorize is expected to find and
        // authorize.
        luci(1001, 5);
        luci(1002, 5);

        openAndAuthorize();

        // Each device is checked on both ends: the registry entry must be typed and authorized,
        // and the EosDeviceStandIn device must record authorized too; group 31 must list every one
        // of them.
        for (EosDeviceStandIn.Device d : standIn.getDevices()) {
            Device device = eos().getDeviceRegistry().getDevice(d.id);
            assertNotNull(device);
            assertEquals(DeviceType.BEVER_LUCI_SECOND_GEN, device.getType());
            assertTrue(device.isAuthorized());
            assertTrue(d.authorized);
            assertTrue(eos().getGroupManager().findGroup(31).getDeviceIds().contains(d.id));
        }
        // DeviceTable counts stored rows, so 2 means each of the two authorized devices was stored
        // once, with no duplicate row for the same id.
        assertEquals(2, DeviceTable.getInstance().getCount());
    }

    @Test
    public void job13_addsDemoDevices() {
        // No EosDeviceStandIn devices are created here, so every device counted below comes from
        // the demo menu action, pressed after 15 s.
        open(1);
        run(15_000);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_demo));
        run(100);

        int luci = 0;
        int ambiente = 0;
        for (Device d : eos().getDeviceRegistry().getDevices()) {
            if (d.getType() == DeviceType.BEVER_LUCI_DEMO_SECOND_GEN) {
                luci++;
                // Demo luci devices must carry a power level of 80, the same value the
                // EosDeviceStandIn devices give when it is not set (see job15).
                assertEquals(80, d.getValue(DeviceSetting.CONF_POWER_LEVEL_PERC));
            }
            if (d.getType() == DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN) ambiente++;
            assertTrue(d.isConnected());
            assertTrue(d.isPlaced());
        }
        // Four demo luci plus two demo ambiente devices, 6 in all, and all 6 must sit in group 31.
        assertEquals(4, luci);
        assertEquals(2, ambiente);
        assertEquals(6, eos().getGroupManager().findGroup(31).count());
    }

    @Test
    public void job15_readsParameters() {
        // 1001 gets a power level of 65 and 1002 a group mask of 0x80000006, which has bits 1, 2
        // and 31 set; every other value stays at the device's own default.
        luci(1001, 5).set(DeviceSetting.CONF_POWER_LEVEL_PERC, 65);
        luci(1002, 5).set(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, 0x80000006L);
        openAndAuthorize();

        Reading reading = new Reading();
        // Three parameters are read from every registry device in one sync; reading.done is
        // asserted afterwards as the sign that the sync reached its end.
        eos().getSyncManager().start(eos().getDeviceRegistry().getDevices(),
                params(DeviceSetting.CONF_POWER_LEVEL_PERC, DeviceSetting.CONF_MOTION_TIME_TO_DIM_S, ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS),
                activity, eos(), reading, false);
        run(60_000);

        assertTrue(reading.done);
        Device first = eos().getDeviceRegistry().getDevice(1001);
        Device second = eos().getDeviceRegistry().getDevice(1002);
        assertEquals(65, first.getValue(DeviceSetting.CONF_POWER_LEVEL_PERC));
        // 300 and 80 were never set on these devices, so they are the defaults read back.
        assertEquals(300, first.getValue(DeviceSetting.CONF_MOTION_TIME_TO_DIM_S));
        assertEquals(80, second.getValue(DeviceSetting.CONF_POWER_LEVEL_PERC));
        // The 0x80000006 mask must come back whole as a long, so bit 31 survives the read without
        // the value turning negative.
        assertEquals(0x80000006L, second.getValue(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS));
    }

    @Test
    public void job15_aReadStartedRightAfterACancelRunsOnce() {
        luci(1001, 5);
        openAndAuthorize();
        // A one-element array lets the anonymous Reading count how often the second read ends;
        // onIdle and onFailed both count, since either one ends a read.
        final int[] ends = {0};
        Reading second = new Reading() {
            public void onIdle() { ends[0]++; }
            public void onFailed(ArrayList<Long> ids) { ends[0]++; }
        };

        // The first read gets 100 ms to be under way before it is cancelled and the second read is
        // started at once.
        eos().getSyncManager().start(eos().getDeviceRegistry().getDevices(), params(DeviceSetting.CONF_POWER_LEVEL_PERC), activity, eos(), new Reading(), false);
        run(100);
        eos().getSyncManager().cancel();
        eos().getSyncManager().start(eos().getDeviceRegistry().getDevices(), params(DeviceSetting.CONF_POWER_LEVEL_PERC), activity, eos(), second, false);
        run(60_000);

        // Exactly 1: the second read ended once, with no duplicate end and no end of the cancelled
        // read reaching the second callback.
        assertEquals(1, ends[0]);
    }

    @Test
    public void job16_writesParameters() {
        EosDeviceStandIn.Device a = luci(1001, 5);
        EosDeviceStandIn.Device b = luci(1002, 5);
        openAndAuthorize();

        Writing writing = new Writing();
        // Values pair with parameters by position: 55 goes to the power level and 900 to the dim
        // time, on every device.
        eos().getUploadManager().start(eos().getDeviceRegistry().getDevices(),
                params(DeviceSetting.CONF_POWER_LEVEL_PERC, DeviceSetting.CONF_MOTION_TIME_TO_DIM_S),
                new ArrayList<>(Arrays.asList(55L, 900L)), writing, activity, eos());
        run(60_000);

        assertNotNull(writing.complete);
        // Each EosDeviceStandIn device holds the written value, and the registry's copy of 1001
        // must also read 900, so the app's view matches the device.
        assertEquals(55L, (long) a.get(DeviceSetting.CONF_POWER_LEVEL_PERC));
        assertEquals(900L, (long) b.get(DeviceSetting.CONF_MOTION_TIME_TO_DIM_S));
        assertEquals(900, eos().getDeviceRegistry().getDevice(1001).getValue(DeviceSetting.CONF_MOTION_TIME_TO_DIM_S));
    }

    @Test
    public void job16_aCancelledWriteGoesToNoFurtherDevice() {
        luci(1001, 5);
        EosDeviceStandIn.Device b = luci(1002, 5);
        openAndAuthorize();

        eos().getUploadManager().start(eos().getDeviceRegistry().getDevices(),
                params(DeviceSetting.CONF_POWER_LEVEL_PERC), new ArrayList<>(Arrays.asList(55L)), new Writing(), activity, eos());
        // Steps 10 ms at a time until the connector queue is empty, so the write to the first
        // device has gone out before cancel is called.
        do run(10); while (eos().getConnector().queueSize() > 0);
        eos().getUploadManager().cancel();
        run(60_000);

        // 80 is the untouched default: after cancel, 1002 must never have received the 55.
        assertEquals(80L, (long) b.get(DeviceSetting.CONF_POWER_LEVEL_PERC));
    }

    @Test
    public void job20_controlsADeviceFromTheDrawer() {
        EosDeviceStandIn.Device a = luci(1001, 5);
        openAndAuthorize();

        // Builds the drawer adapter directly; child 0 of group 0 is the row of the only device,
        // 1001, and it is added to a parent view as the drawer would hold it.
        DeviceListAdapter adapter = new DeviceListAdapter(activity, eos());
        FrameLayout list = new FrameLayout(activity);
        View row = adapter.getChildView(0, 0, false, null, list);
        list.addView(row);
        // A long press on the row opens the control dialog; its preconfig button must send
        // PRECONFIG_CONF, which a.operations records.
        row.findViewById(R.id.device_grouplist_child_entire_view).performLongClick();
        run(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.controldialog_preconfig_conf).performClick();
        run(5_000);

        assertTrue(a.operations.contains(BlockCipher.DeviceCommand.PRECONFIG_CONF));
    }

    @Test
    public void job21_controlsAGroupFromItsSettings() {
        // Device 1001 starts sharing motion to no external groups (0), with 1 as its external
        // networks to inform and its can-share-motion info flag at 1.
        EosDeviceStandIn.Device a = luci(1001, 5)
                .set(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, 0)
                .set(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, 1)
                .set(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, 1);
        luci(1002, 5);
        openAndAuthorize();
        // Both devices join group 3 and get 10 s for the group write before the group's settings
        // are opened.
        eos().getGroupManager().addDevicesToGroup(eos().getDeviceRegistry().getDevices(), true, 3);
        run(10_000);

        // The drawer's group row opens the group's settings, which first downloads their data.
        DeviceListAdapter drawer = new DeviceListAdapter(activity, eos());
        FrameLayout list = new FrameLayout(activity);
        View groupRow = drawer.getGroupView(0, false, null, list);
        groupRow.findViewById(R.id.device_grouplist_settings_icon).performClick();
        run(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.controlgroupdialog_getdata).performClick();
        run(60_000);
        ListView rows = (ListView) dialog.findViewById(R.id.controlgroupdialog_listview);
        // The row at position 1 is built straight from the dialog's adapter; checking its
        // group_device_share_pir box is what the last assertion traces to device 1001.
        View first = rows.getAdapter().getView(1, null, rows);
        ((CheckBox) first.findViewById(R.id.group_device_share_pir)).setChecked(true);
        run(60_000);

        // Group 3 becomes 1L << 3, that is 8, in the shared-to-external-groups mask that started
        // at 0.
        assertEquals(1L << 3, (long) a.get(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS));
    }

    @Test
    public void job22_addsTheSelectionToAGroup() {
        EosDeviceStandIn.Device a = luci(1001, 5);
        EosDeviceStandIn.Device b = luci(1002, 5);
        openAndAuthorize();

        // Only 1001 is selected, so addDevicesToGroup gets a one-device list.
        eos().getDeviceRegistry().getDevice(1001).setSelected(true, false);
        eos().getGroupManager().addDevicesToGroup(eos().getDeviceRegistry().getSelectedDevices(), true, 3);
        run(10_000);

        // Group 3 sets bit 3 (8) in 1001's part-of-groups mask, while 1002, never selected, keeps
        // 0 and group 3 lists only 1001.
        assertEquals(1L << 3, (long) a.get(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS));
        assertEquals(0L, (long) b.get(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS));
        assertEquals(Arrays.asList(1001L), eos().getGroupManager().findGroup(3).getDeviceIds());
    }

    @Test
    public void job24_identifiesDevicesOneAfterTheOther() {
        EosDeviceStandIn.Device a = luci(1001, 5);
        EosDeviceStandIn.Device b = luci(1002, 5);
        openAndAuthorize();

        // Identify works through the devices in turn: within 2 s only 1001 has been sent
        // FLICKER_1MIN and is selected in the registry, and 1002 gets it within the next 20 s.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_identify));
        run(2_000);
        assertTrue(a.operations.contains(BlockCipher.DeviceCommand.FLICKER_1MIN));
        assertFalse(b.operations.contains(BlockCipher.DeviceCommand.FLICKER_1MIN));
        assertTrue(eos().getDeviceRegistry().getDevice(1001).isSelected());
        run(20_000);
        assertTrue(b.operations.contains(BlockCipher.DeviceCommand.FLICKER_1MIN));
    }

    /** Picks the first file in the update dialog that the scan opened, confirms it and gives the started service. */
    private Intent updateWithTheFirstFile() {
        // The item at position 0 is clicked with a view built from the adapter, then the latest
        // dialog's positive button confirms the choice; the started service's Intent is read from
        // the shadowed application, null if none was started.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        run(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void job31_firmwareUpdateStartsTheDfuService() throws Exception {
        luci(1001, 5);
        openAndAuthorize();
        // createNewFile must return true, so the file did not exist before; an empty zip with this
        // name is what the dialog lists.
        assertTrue(new File(activity.getStorage().dfuDirectory, "update-a-3-12.zip").createNewFile());

        // GO_TO_BOOTLOADER sent to 1001 must, within 3 s, bring up the file dialog that
        // updateWithTheFirstFile answers.
        eos().getCommandSender().sendCommand(1001, BlockCipher.DeviceCommand.GO_TO_BOOTLOADER, 10, 400, 100);
        run(3_000);
        Intent service = updateWithTheFirstFile();
        assertEquals(DfuService.class.getName(), service.getComponent().getClassName());

        // The service runs until it posts its foreground notification (the empty zip then fails).
        IntentServiceController<DfuService> dfu = Robolectric.buildIntentService(DfuService.class, service).create().handleIntent();
        Notification shown = shadowOf(dfu.get()).getLastForegroundNotification();
        dfu.destroy();
        assertEquals("dfu", shown.getChannelId());
        // What Android 8 and 14 ask before they show it: its channel, and for an app targeting 34,
        // the service's type from the manifest with that type's permission.
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("dfu"));
        PackageManager pm = activity.getPackageManager();
        // getServiceInfo with flags 0 reads the manifest entry of the component named in the
        // started Intent.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE, pm.getServiceInfo(service.getComponent(), 0).getForegroundServiceType());
        String[] permissions = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(permissions).contains(Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE));
    }

    @Test
    public void job31_aNamelessDeviceFoundBeforeItsUpdateFileWasPlacedIsUpdated() throws Exception {
        EosDeviceStandIn.Device a = luci(1001, 5);
        openAndAuthorize();
        // The device's Bluetooth name is cleared after authorization, so the update path has to
        // work for a device without a name.
        shadowOf(a.radio).setName(null);

        // Two GO_TO_BOOTLOADER attempts with no file in the DFU folder; the latest toast must then
        // ask for the file.
        for (int i = 0; i < 2; i++) {
            eos().getCommandSender().sendCommand(1001, BlockCipher.DeviceCommand.GO_TO_BOOTLOADER, 10, 400, 100);
            run(3_000);
        }
        assertEquals("Please place correct DFU file in EOS Manager DFU folder", ShadowToast.getTextOfLatestToast());
        // Only now is the file placed; a third attempt must find it and start DfuService for the
        // same nameless device.
        assertTrue(new File(activity.getStorage().dfuDirectory, "update-a-3-12.zip").createNewFile());
        eos().getCommandSender().sendCommand(1001, BlockCipher.DeviceCommand.GO_TO_BOOTLOADER, 10, 400, 100);
        run(3_000);
        Intent service = updateWithTheFirstFile();
        assertEquals(DfuService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void job33_sendsOverGattInCompatibilityMode() {
        EosDeviceStandIn.Device a = luci(1001, 5);
        // Opened with 0 rather than 1 or 3 as in other tests; the beacon and 15 s come before
        // discovery is started from the menu.
        open(0);
        standIn.beacon();
        run(15_000);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_start_discovery));
        run(40_000);

        // heardCount counts REQUEST_TO_REPORT_PRESENCE messages that reached 1001; at least one,
        // plus authorization on both ends, shows the job ran through the GATT path.
        assertTrue(a.heardCount(MessageType.REQUEST_TO_REPORT_PRESENCE) > 0);
        assertTrue(a.authorized);
        assertTrue(eos().getDeviceRegistry().getDevice(1001).isAuthorized());
    }

    @Test
    public void job33_showsTheLinkIconWhenLeIsOnlyPartlySupported() {
        EosDeviceStandIn.Device a = luci(1001, 5);
        // A strong signal of -41 dBm with the activity opened with 3; after the beacon, exactly
        // one BluetoothGatt must exist on a's radio.
        a.rssi = -41;
        open(3);
        standIn.beacon();
        run(15_000);

        assertEquals(1, shadowOf(a.radio).getBluetoothGatts().size());
        // The icon is looked up in the fragment tagged Overlay_Fragment_Tag and must be VISIBLE.
        View icon = activity.getFragmentManager().findFragmentByTag("Overlay_Fragment_Tag").getView().findViewById(R.id.connectionIcon);
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void job35_listsDiscoveredNetworks() {
        luci(1001, 5);
        EosDeviceStandIn.Device other = luci(2001, 7);
        open(1);
        // Devices on two networks, 5 and 7, with 11 s for the network choice dialog to appear.
        run(11_000);

        AlertDialog networks = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = networks.getListView();
        // Three rows: the two networks plus row 0.
        assertEquals(3, list.getAdapter().getCount());
        // Row 1 is the first network (5), row 2 the second (7).
        list.getAdapter().getView(2, null, list).performClick();
        run(30_000);

        assertTrue(other.authorized);
        // Picking network 7 authorizes only 2001; 1001, on network 5, must never be put in the
        // registry.
        assertNull(eos().getDeviceRegistry().getDevice(1001));
        assertTrue(eos().getDeviceRegistry().getDevice(2001).isAuthorized());
    }
}
