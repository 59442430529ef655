/*
 * Drives the main screen through end-to-end jobs. Each test prepares a build and, where needed, a
 * paid account on the server held by the AppHost base class. It then launches the activity and
 * acts on it through log-in calls, menu clicks and view clicks. It checks the visible text,
 * toasts, stored preferences, database tables, started intents and server uploads. The private
 * helpers read the bottom status line, fetch a showing dialog fragment by tag, search a view tree,
 * count unsynced device rows, write files and advance the main looper. Tables and storage
 * directories are reached through getInstance and the activity, so the tests seed and read them
 * back through the same objects.
 */
package com.bellavex.eosmanager.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.packages.PackageType;
import com.bellavex.eosmanager.host.AppHost;
import com.bellavex.eosmanager.host.EosDeviceStandIn;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.misc.database.BluetoothServiceManager;
import com.bellavex.eosmanager.misc.database.DeviceLogStore;
import com.bellavex.eosmanager.misc.database.DeviceTable;
import com.bellavex.eosmanager.misc.extdatabase.DownloadIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

/**
 * One test per job of the main app, each from the app's start against the server stand-in; each
 * begins behind the start's checks by its own calls (installReleaseBuild, addPaidAccount).
 */
public class MainJobsTest extends AppHost {

    private String bottomText() {
        return ((TextView) activity.findViewById(R.id.beverapp_main_bottom_text)).getText().toString();
    }

    /**
     * Idles first so that fragment work posted by a preceding menu click has run before the
     * lookup. It then fails, with the tag as message, if the fragment is absent or its dialog is
     * not showing.
     */
    private Dialog shownDialog(String tag) {
        idle();
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        assertTrue(fragment.getDialog().isShowing());
        return fragment.getDialog();
    }

    /**
     * Depth-first search that checks the root itself before its children, visits children in index
     * order and returns null when no view in the tree matches. For example, a decor view whose
     * only ListView sits several levels down yields that ListView.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Closes the cursor before returning, so polling this count repeatedly inside waitFor does not
     * leave cursors open.
     */
    private static int unsyncedDevices() {
        android.database.Cursor cursor = DeviceTable.getInstance().getUnsynced();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Creates or overwrites the file with the string's bytes in the default charset. The parent
     * directory must already exist, and try-with-resources closes the stream even when the write
     * throws.
     */
    private static void write(File file, String content) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
    }

    @Test
    public void startShowsMainScreenAndAsksForLogIn() throws Exception {
        installReleaseBuild();
        launch();

        assertNotNull(activity.getFragmentManager().findFragmentByTag("Bever_App_Main_Fragment_Tag"));
        assertNotNull(activity.findViewById(R.id.beverapp_fragment_eos));
        // The dialog is polled rather than checked once, because it may appear only after start-up
        // work has finished.
        waitFor("log-in dialog", () -> loginDialog() != null && loginDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(activity.loggedIn);
    }

    @Test
    public void logInWithEmailAndPassword() throws Exception {
        installReleaseBuild();
        // The level is passed as the enum ordinal, and the far expiry keeps the account valid for
        // the whole test.
        server.addPaidAccount("basic@eos.example", UserLevel.BASIC.ordinal(), "2099-12-31");
        launch();

        logIn("basic@eos.example", "basic-pass1");

        assertEquals("basic@eos.example (Basic)", bottomText());
        assertEquals(UserLevel.BASIC, activity.accountLevel);
        assertTrue(activity.dataStore.isUserRemembered());
        assertEquals("basic@eos.example", activity.dataStore.getLastEmail());
        assertEquals("Login succeeded", lastToast());
    }

    @Test
    public void logInWithWrongPasswordOrEmptyEmailIsRefused() throws Exception {
        installReleaseBuild();
        launch();

        typeLogin("basic@eos.example", "wrong-password");
        // The server's refusal arrives asynchronously, so its toast is awaited.
        waitFor("the server's refusal", () -> "Wrong e-mail address or password.".equals(lastToast()));
        assertFalse(activity.loggedIn);

        // The empty e-mail is refused at once, and its toast is asserted without waiting.
        typeLogin("", "basic-pass1");
        assertEquals("Please enter a valid Email", lastToast());
        assertFalse(activity.loggedIn);
    }

    @Test
    public void rememberedUserLogsInAutomaticallyAndOfflineWithoutServer() throws Exception {
        installReleaseBuild();
        server.addPaidAccount("basic@eos.example", UserLevel.BASIC.ordinal(), "2099-12-31");
        launch();
        logIn("basic@eos.example", "basic-pass1");
        // Destroying the activity ends the first session, so the next launch has to rely on the
        // remembered user.
        controller.pause().stop().destroy();

        launch();
        waitFor("automatic log-in", () -> activity.loggedIn);
        assertEquals("Login succeeded", lastToast());
        assertNull(loginDialog());
        controller.pause().stop().destroy();

        // With the server stopped, the third launch can only succeed from the stored user, which
        // its distinct toast confirms.
        server.stop();
        launch();
        waitFor("offline log-in", () -> activity.loggedIn);
        assertEquals("Login stored user succeeded", lastToast());
        assertEquals("basic@eos.example (Basic)", bottomText());
    }

    @Test
    public void logOutThroughTheBottomText() throws Exception {
        installReleaseBuild();
        launch();
        logIn("basic@eos.example", "basic-pass1");

        // Tapping the status line opens a confirmation alert whose positive button logs out and
        // forgets the remembered user.
        click(activity.findViewById(R.id.beverapp_main_bottom_text));
        click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));

        assertFalse(activity.loggedIn);
        assertEquals("Unregistered user (DEMO mode)", bottomText());
        assertFalse(activity.dataStore.isUserRemembered());
    }

    @Test
    public void licenceManagerListIsRefusedByTheServer() throws Exception {
        installReleaseBuild();
        server.addPaidAccount("basic@eos.example", UserLevel.BASIC.ordinal(), "2099-12-31");
        launch();
        logIn("basic@eos.example", "basic-pass1");

        shadowOf(activity).clickMenuItem(R.id.action_cloud);
        Dialog dialog = shownDialog("LICENSE_DIALOG_FRAGMENT");

        // The list is read only after the refusal toast, so the dialog has handled the server's
        // answer before the rows are counted.
        waitFor("the refusal", () -> "Licence requests are not accepted by this server.".equals(lastToast()));
        ListView orders = (ListView) dialog.findViewById(R.id.licensedialog_listview);
        assertEquals(2, orders.getAdapter().getCount()); // header and "no orders"
    }

    @Test
    public void infoDialogShowsAccountFilesAndClearsTables() throws Exception {
        installReleaseBuild();
        server.addPaidAccount("registered@eos.example", UserLevel.EXPERT.ordinal(), "2099-12-31");
        launch();
        logIn("registered@eos.example", "registered-pass2");
        StoragePaths storage = activity.getStoragePaths();
        // The map name yields "Location: Hall" and the firmware name yields the versions and the
        // "Reset all" label checked below.
        write(new File(storage.mapImageDirectory, "floor-LOCHall-2.png"), "png");
        write(new File(storage.dfuDirectory, "luci-lc02-nrf_update-resetall-a-2-5-b-0-0-s-1-0.zip"), "zip");
        // One device row and two readout rows for the same account feed the Readouts line and are
        // the rows the clear button must remove.
        DeviceTable.getInstance().insertDevice(7, 1234, 2, 2, 1, 1, 10, 20, 99, 1, "registered@eos.example");
        BluetoothServiceManager.getInstance().insertData(7, 1234, 2, 1, 3, 55, "registered@eos.example");
        BluetoothServiceManager.getInstance().insertData(7, 1234, 2, 1, 4, 56, "registered@eos.example");

        shadowOf(activity).clickMenuItem(R.id.action_info);
        Dialog dialog = shownDialog("BeverAppInfoDialogFragment");

        assertEquals("Email: registered@eos.example", ((TextView) dialog.findViewById(R.id.info_account_email)).getText().toString());
        assertEquals("Level: Expert", ((TextView) dialog.findViewById(R.id.info_account_level)).getText().toString());
        assertEquals("DFU: Allowed", ((TextView) dialog.findViewById(R.id.info_account_dfu)).getText().toString());
        assertEquals("EOS id: 100002", ((TextView) dialog.findViewById(R.id.info_account_eosid)).getText().toString());
        assertEquals("Readouts: 2/1(1)/0", ((TextView) dialog.findViewById(R.id.info_dbsizes)).getText().toString());
        ListView maps = (ListView) dialog.findViewById(R.id.info_map_listview);
        assertEquals(1, maps.getAdapter().getCount());
        View map = maps.getAdapter().getView(0, null, maps);
        assertEquals("Location: Hall", ((TextView) map.findViewById(R.id.doc_name)).getText().toString());
        click(map);
        // A map click starts a chooser, and the actual view intent is nested in its EXTRA_INTENT
        // with a FileProvider content URI.
        Intent image = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://" + activity.getPackageName() + ".fileprovider/map-image/floor-LOCHall-2.png", image.getData().toString());
        ListView firmware = (ListView) dialog.findViewById(R.id.info_dfu_listview);
        assertEquals(" Application v2.5 Bootloader v0.0 Softdevice v1.0 ( Luci EOS2, Reset all )",
                ((TextView) firmware.getAdapter().getView(0, null, firmware).findViewById(R.id.doc_name)).getText().toString());

        ((CheckBox) dialog.findViewById(R.id.info_forcenoncomp_checkbox)).performClick();
        // performClick toggles the box through its click listener, while setChecked below goes
        // through the checked-change path, and both must reach the sync store.
        assertTrue(activity.syncStore.isForceNonCompatible());
        ((CheckBox) dialog.findViewById(R.id.info_repeat_readout_checkbox)).setChecked(true);
        assertTrue(activity.syncStore.isRepeatReadoutEnabled());

        // Clearing the remote database empties both local tables, including the readout rows
        // inserted above.
        click(dialog.findViewById(R.id.info_clear_remote_db));
        assertEquals(0, DeviceTable.getInstance().getCount());
        assertEquals(0, BluetoothServiceManager.getInstance().getCount());
    }

    @Test
    public void aboutDialog() throws Exception {
        installReleaseBuild();
        launch();

        shadowOf(activity).clickMenuItem(R.id.action_about);
        Dialog dialog = shownDialog("BeverAppAboutDialogFragment");

        String text = ((TextView) dialog.findViewById(R.id.info_about_text)).getText().toString();
        // The expected year is computed at run time, so the check does not go stale.
        assertTrue(text, text.contains("(\u00A9 " + Calendar.getInstance().get(Calendar.YEAR) + " All Rights Reserved)"));
    }

    @Test
    public void helpListsTheManualsAndOpensOne() throws Exception {
        installReleaseBuild();
        launch();
        // The manual is written after launch but before the menu click, so it is on disk when the
        // help list is built.
        write(new File(activity.getStoragePaths().docDirectory, "EOS-Manager-Manual.pdf"), "%PDF-1.4");

        shadowOf(activity).clickMenuItem(R.id.action_help);
        // The help list is found by type, as the first ListView under the dialog's decor view.
        ListView manuals = first(shownDialog("BeverAppHelpDialogFragment").getWindow().getDecorView(), ListView.class);

        assertEquals(1, manuals.getAdapter().getCount());
        View row = manuals.getAdapter().getView(0, null, manuals);
        assertEquals("EOS-Manager-Manual.pdf", ((TextView) row.findViewById(R.id.doc_name)).getText().toString());
        click(row);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        assertEquals("content://" + activity.getPackageName() + ".fileprovider/doc/EOS-Manager-Manual.pdf", view.getData().toString());
        // The read-grant flag lets the chosen viewer open the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * Advances the main looper's clock by the given milliseconds and runs every task due by then.
     * This lets timed scans, reads and repeated syncs fire without real waiting.
     */
    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void logInSyncsTheLocalTablesToTheServer() throws Exception {
        installReleaseBuild();
        server.addPaidAccount("basic@eos.example", UserLevel.BASIC.ordinal(), "2099-12-31");
        // Bluetooth is enabled with advertising support before launch, so the later device scan in
        // EOS Manager can run.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setIsMultipleAdvertisementSupported(true);
        launch();
        // One device row and one licence-usage entry exist before log-in, so the sync started by
        // log-in has one of each to upload.
        DeviceTable.getInstance().insertDevice(4242, 1234, 2, 2, 3, 4, 10, 20, 99, 5, "basic@eos.example");
        DeviceLogStore.getInstance().addEntry("basic@eos.example", PackageType.PREMIUM_PACKAGE, 4242, 1);

        logIn("basic@eos.example", "basic-pass1");

        // The wait ends only when no device row is still flagged and the usage log is empty.
        waitFor("uploads acknowledged", () -> unsyncedDevices() == 0 && DeviceLogStore.getInstance().getCount() == 0);
        Map<String, String> device = server.uploads("DEVICE").get(0);
        assertEquals("4242", device.get("1"));
        assertEquals("basic@eos.example", device.get("11"));
        Map<String, String> usage = server.uploads("LICENSE_USAGE").get(0);
        assertEquals(activity.deviceId, usage.get("2"));
        assertEquals("1", usage.get("3"));
        assertEquals(1, DeviceTable.getInstance().getCount()); // kept, no longer flagged

        // With readout on and repeated every 10 s (info dialog), EOS Manager reads a device's values
        // ("Get data") and the repeated sync uploads them from the data log.
        shadowOf(activity).clickMenuItem(R.id.action_info);
        Dialog info = shownDialog("BeverAppInfoDialogFragment");
        assertTrue(((CheckBox) info.findViewById(R.id.info_readout_checkbox)).isChecked());
        ((CheckBox) info.findViewById(R.id.info_repeat_readout_checkbox)).setChecked(true);
        EditText interval = (EditText) info.findViewById(R.id.info_reportinterval_picker);
        // The Done action is sent after the text is set, as a keyboard would, to commit the
        // interval.
        interval.setText("10");
        interval.onEditorAction(EditorInfo.IME_ACTION_DONE);
        info.dismiss();
        click(activity.findViewById(R.id.beverapp_fragment_layout));
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The simulated device takes the manufacturer id and both keys from the intent that would
        // open EOS Manager, so the two sides match.
        EosDeviceStandIn standIn = new EosDeviceStandIn(open.getIntExtra("eosmanagermainactivity_manufactid", 0),
                open.getIntArrayExtra("eosmanagermainactivity_encryptkey"), open.getByteArrayExtra("eosmanagermainactivity_authkey_bytearray"));
        EosParameter level = DeviceType.BEVER_LUCI_SECOND_GEN.getPrimaryDescriptors()[1].getParameter();
        // A second-generation Luci with id 1001, in no groups, whose second primary parameter
        // reads 77. That value later picks out the matching data-log upload.
        standIn.add(DeviceType.BEVER_LUCI_SECOND_GEN, 1001, 5).set(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, 0).set(level, 77);
        // EOS Manager is built from the captured intent, so it gets the same account and keys as a
        // real start.
        ActivityController<EosManagerMainActivity> eosController = Robolectric.buildActivity(EosManagerMainActivity.class, open).setup();
        EosManagerMainActivity eos = eosController.get();
        standIn.beacon();
        // Forty seconds of looper time let the scan find the beacon before the device row, tagged
        // with its id as a long, is tapped. The configuration slider and Get data follow, and 20 s
        // more cover the read.
        run(40_000);
        click(eos.getWindow().getDecorView().findViewWithTag(1001L));
        run(1_000);
        click(eos.findViewById(R.id.slider_top_conf));
        run(1_000);
        click(eos.findViewById(R.id.overview_getdata_layout));
        run(20_000);

        // The readout table empties once the repeated sync has uploaded it, and the DATALOG row
        // holding 77 ties the upload to this read.
        waitFor("data log uploaded", () -> BluetoothServiceManager.getInstance().getCount() == 0
                && server.uploads("DATALOG").stream().anyMatch(row -> "77".equals(row.get("6"))));
        Map<String, String> reading = server.uploads("DATALOG").stream().filter(row -> "77".equals(row.get("6"))).findFirst().get();
        assertEquals("1001", reading.get("1"));
        assertEquals(String.valueOf(DeviceType.BEVER_LUCI_SECOND_GEN.getBrand().getCode()), reading.get("2"));
        assertEquals(String.valueOf(DeviceType.BEVER_LUCI_SECOND_GEN.getCode()), reading.get("3"));
        assertEquals(String.valueOf(level.getCategory().ordinal()), reading.get("4"));
        assertEquals(String.valueOf(level.getIndex()), reading.get("5"));
        assertEquals("basic@eos.example", reading.get("8"));
        // Both the second activity and the device simulation are stopped, so neither keeps running
        // into later tests.
        eosController.pause().stop().destroy();
        standIn.stop();
    }

    @Test
    public void logInDownloadsTheFilesOfTheUsersLevel() throws Exception {
        installReleaseBuild();
        server.addPaidAccount("basic@eos.example", UserLevel.BASIC.ordinal(), "2099-12-31");
        launch();
        logIn("basic@eos.example", "basic-pass1");

        // Log-in hands downloading to a started service, so the test captures that intent and
        // checks its file list against the account's level.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadIntentService.class.getName(), download.getComponent().getClassName());
        // the firmware file needs EXPERT
        assertEquals(Arrays.asList("EOS-Manager-Manual.pdf", "floor-LOCHall-2.png"), download.getStringArrayListExtra("originalFileNames"));

        // The captured intent is handled directly on a Robolectric-built service, so the files are
        // on disk before the checks.
        Robolectric.buildIntentService(DownloadIntentService.class, download).create().handleIntent();

        StoragePaths storage = activity.getStoragePaths();
        byte[] manual = Files.readAllBytes(new File(storage.docDirectory, "EOS-Manager-Manual.pdf").toPath());
        assertTrue(new String(manual).startsWith("%PDF"));
        assertTrue(new File(storage.mapImageDirectory, "floor-LOCHall-2.png").isFile());
    }

    @Test
    public void tapOpensEosManagerWithTheAccount() throws Exception {
        installReleaseBuild();
        server.addPaidAccount("basic@eos.example", UserLevel.BASIC.ordinal(), "2099-12-31");
        launch();
        logIn("basic@eos.example", "basic-pass1");

        click(activity.findViewById(R.id.beverapp_fragment_layout));

        // Each account and device value the main screen holds must reach EOS Manager as an extra
        // of this intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EosManagerMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("basic@eos.example", intent.getStringExtra("eosmanagermainactivity_useremail_string"));
        assertEquals(UserLevel.BASIC.ordinal(), intent.getIntExtra("eosmanagermainactivity_usertype_int", -1));
        // The auth key travels as the bytes of a long converted by ValueConverter.
        assertArrayEquals(ValueConverter.longToBytes(305419896L), intent.getByteArrayExtra("eosmanagermainactivity_authkey_bytearray"));
        assertEquals(100001L, intent.getLongExtra("eosmanagermainactivity_userid", 0));
        assertArrayEquals(new int[] {11, 22, 33, 44}, intent.getIntArrayExtra("eosmanagermainactivity_encryptkey"));
        assertEquals(1234, intent.getIntExtra("eosmanagermainactivity_manufactid", 0));
        assertEquals(48, intent.getIntExtra("eosmanagermainactivity_trialhours", 0));
        assertEquals(0, intent.getIntExtra("eosmanagermainactivity_dfuallowed", -1));
        assertEquals("Stand-in Lighting", intent.getStringExtra("eosmanagermainactivity_assignedcomp"));
        assertEquals(activity.deviceId, intent.getStringExtra("eosmanagermainactivity_remoteid_string"));
        assertEquals(activity.bluetoothMode, intent.getIntExtra("eosmanagermainactivity_eoscapability", -1));
    }
}
