/*
 * Drives the EOS Manager activity through its dialogs with Robolectric and checks the results on
 * devices that are set up with luci(...) before the activity opens. Each test adds its devices
 * first and then opens the activity with the login extras built in open(...). It lets time pass
 * with run(...) and works the UI through menu ids, dialog fragment tags and view clicks. Before
 * each test the two licence stores are reset and opened, and after it they are closed, so the
 * package tests start with no licence bought. The helpers below find a dialog by fragment tag or
 * as the latest one shown, and pass typed text through a field's focus listener.
 */
package com.bellavex.eosmanager.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device5.DeviceGroup;
import com.bellavex.eosmanager.eos.upload.BlockCipher;
import com.bellavex.eosmanager.eos.upload.MessageType;
import com.bellavex.eosmanager.host.EosDeviceStandIn;
import com.bellavex.eosmanager.host.EosHost;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.misc.database.DatabaseHelper;
import com.bellavex.eosmanager.misc.database.DeviceLogStore;
import com.bellavex.eosmanager.misc.settings.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;

/**
 * One test per job of the EOS Manager dialogs (managers, settings, network id, shake,
 * re-authorization, back and close; job 23's trial is in ManagerJobsTest), each from EosManagerMainActivity opened as
 * LoginFragment opens it, with stand-in devices answering over the shadowed Bluetooth radio; then
 * the rules those jobs rest on.
 */
public class DialogJobsTest extends EosHost {

    /** The licence and licence-use stores, open as the launcher leaves them (no licence bought). */
    @Before
    public void openLicenceStores() throws Exception {
        // Each store's static instance field is set to null by reflection before init. Every test
        // therefore starts from a fresh init call rather than from whatever an earlier test left
        // in that field. The same loop handles both store classes.
        for (Class<?> store : new Class<?>[] {DatabaseHelper.class, DeviceLogStore.class}) {
            Field instance = store.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Init runs before open, and both stores must be open before any test opens the activity.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        DeviceLogStore.init(RuntimeEnvironment.getApplication());
        DatabaseHelper.getInstance().open();
        DeviceLogStore.getInstance().open();
    }

    @After
    public void closeLicenceStores() {
        // These close calls pair with the open calls in openLicenceStores, one per store.
        DatabaseHelper.getInstance().close();
        DeviceLogStore.getInstance().close();
    }

    /**
     * Holds one end-of-feature info parameter per feature index, 0 to 30, looked up by name in the
     * static block below, so a test can set or check all 31 at once.
     */
    static final InfoParam[] FEATURE_ENDS = new InfoParam[31];
    static {
        // The bound is inclusive, so 31 names are built; valueOf throws if any of them has no
        // matching constant.
        for (int i = 0; i <= 30; i++) FEATURE_ENDS[i] = InfoParam.valueOf("EOS_INFO_FEATURE_" + i + "_ENDS_WITH_UPTIME_M");
    }

    /** A second-generation Luci that reports its feature packages: none enabled, the given trials used. */
    EosDeviceStandIn.Device packagedLuci(long id, long trialsUsed) {
        // The device sits in network 5 with features enabled at 0, so no package is on. trialsUsed
        // is a bit mask; the packages test passes 1L << 2 for its second device. Total up time
        // starts at 1000 minutes.
        EosDeviceStandIn.Device d = luci(id, 5).set(InfoParam.EOS_INFO_FEATURES_ENABLED, 0)
                .set(InfoParam.EOS_INFO_FEATURES_TRIAL_USED, trialsUsed).set(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, 1000);
        // Every feature end starts at 0, which is the value the packages test later requires to be
        // unchanged.
        for (InfoParam end : FEATURE_ENDS) d.set(end, 0);
        return d;
    }

    /** Opens the package dialog from the settings icon of group 31 in the drawer and downloads its data. */
    AlertDialog openPackages() {
        // The drawer is opened and given 500 ms so that its list exists before it is read.
        activity.openDrawer();
        run(500);
        ExpandableListView list = (ExpandableListView) ((ViewGroup) activity.findViewById(R.id.eoscontrol_left_drawer_frame)).getChildAt(0);
        // Walks every group of the adapter and clicks the settings icon of each group whose id is
        // 31. The group is matched by id, not by its position in the list.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            if (((DeviceGroup) eos().getGroupManager().getGroupAt(g)).getId() == 31) {
                list.getExpandableListAdapter().getGroupView(g, false, null, list).findViewById(R.id.device_grouplist_settings_icon).performClick();
            }
        }
        run(100);
        // The click shows a DialogFragment under this tag; fragmentDialog fails if that fragment
        // is absent.
        AlertDialog dialog = fragmentDialog("LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
        dialog.findViewById(R.id.controlfeaturegroupdialog_getdata).performClick();
        // A full minute of run time is given to the data download before the dialog is returned to
        // the caller.
        run(60_000);
        return dialog;
    }

    /** Taps package box 1-5 of a row: row 1 holds the boxes for all devices, row 2 on one device each. */
    static void tapPackage(AlertDialog packages, int row, int box) {
        // Row views are built straight from the adapter with a throwaway FrameLayout parent, so a
        // row exists whether or not the list has drawn it.
        ListView list = (ListView) packages.findViewById(R.id.controlfeaturegroupdialog_listview);
        FrameLayout parent = new FrameLayout(list.getContext());
        View view = list.getAdapter().getView(row, null, parent);
        // Index 0 is a filler, so box numbers 1 to 5 index the arrays directly. Row 1 uses the
        // select_text views and every other row uses the check boxes; row 3, box 1, for example,
        // clicks feature_1_check.
        int[] boxes = row == 1
                ? new int[] {0, R.id.feature_1_select_text, R.id.feature_2_select_text, R.id.feature_3_select_text, R.id.feature_4_select_text, R.id.feature_5_select_text}
                : new int[] {0, R.id.feature_1_check, R.id.feature_2_check, R.id.feature_3_check, R.id.feature_4_check, R.id.feature_5_check};
        view.findViewById(boxes[box]).performClick();
        run(100);
    }

    /** Opens EOS Manager with the extras LoginFragment.openEosManager passes, for this level and trial. */
    void open(UserLevel level, int trialHours) {
        // The extras mirror a login. level.ordinal() becomes the user type and trialHours the
        // trial allowance (the packages tests pass 48 and 0). The auth key, user id, cipher key
        // and company come from EosHost.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EosManagerMainActivity.class);
        intent.putExtra("eosmanagermainactivity_useremail_string", "installer@example.com");
        intent.putExtra("eosmanagermainactivity_usertype_int", level.ordinal());
        intent.putExtra("eosmanagermainactivity_authkey_bytearray", AUTH_KEY);
        intent.putExtra("eosmanagermainactivity_remoteid_string", "android-id");
        intent.putExtra("eosmanagermainactivity_userid", USER_ID);
        intent.putExtra("eosmanagermainactivity_encryptkey", CIPHER_KEY);
        intent.putExtra("eosmanagermainactivity_manufactid", COMPANY);
        intent.putExtra("eosmanagermainactivity_trialhours", trialHours);
        intent.putExtra("eosmanagermainactivity_dfuallowed", 1);
        intent.putExtra("eosmanagermainactivity_assignedcomp", "");
        intent.putExtra("eosmanagermainactivity_eoscapability", 1);
        // setup() takes the activity through create, start and resume, so its fragments and menu
        // handling are ready when open returns.
        controller = Robolectric.buildActivity(EosManagerMainActivity.class, intent).setup();
        activity = controller.get();
    }

    void menu(int id) {
        // Passes the id straight to the options handler without an action bar, then gives 100 ms
        // for any dialog it opens to show.
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        run(100);
    }

    static AlertDialog latestDialog() {
        // Casts to AlertDialog, since every prompt the tests read through this method is checked
        // through AlertDialog buttons and titles.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    AlertDialog fragmentDialog(String tag) {
        // Throws NullPointerException if no fragment holds the tag, and ClassCastException if the
        // fragment or its dialog is of another type.
        return (AlertDialog) ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Opens the settings dialog, lets the edit change it and saves. */
    void saveSettings(java.util.function.Consumer<AlertDialog> edit) {
        // Opens the dialog, lets the caller change fields, then presses the positive button. The
        // saved values are checked after a 100 ms run.
        menu(R.id.action_settings);
        AlertDialog settings = fragmentDialog("SettingsDialogFragment");
        edit.accept(settings);
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
    }

    static void type(AlertDialog dialog, int id, String text) {
        EditText field = (EditText) dialog.findViewById(id);
        // setText alone does not reach the focus listener, so the field is then told it lost
        // focus. That is where the dialog clamps a typed value, as when 90 in the search timer
        // reads back as 60.
        field.setText(text);
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    @Test
    public void job27_addsAndRemovesAManagerOnTheSelectedDevices() {
        // Device 1001 starts with its write pointer and all ten stored device slots, 0 to 9, at 0.
        // Device 1002 is left as luci builds it.
        EosDeviceStandIn.Device a = luci(1001, 5).set(InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER, 0);
        for (int i = 0; i < 10; i++) a.set(InfoParam.valueOf("EOS_INFO_BLE_STORED_DEVICE" + i), 0);
        EosDeviceStandIn.Device b = luci(1002, 5);
        openAndAuthorize();
        // Only 1001 is selected, which is why 1002 must never hear an update-auth request below.
        eos().getDeviceRegistry().getDevice(1001).setSelected(true, false);

        menu(R.id.action_add_manager);
        AlertDialog dialog = fragmentDialog("ManagerDialogFragment");
        ((EditText) dialog.findViewById(R.id.managerdialog_eosid_input)).setText("770012");
        // Add and remove each get 30 s of run time before verify reports on the selected devices
        // through a toast.
        dialog.findViewById(R.id.managerdialog_add).performClick();
        run(30_000);
        dialog.findViewById(R.id.managerdialog_verify).performClick();
        assertEquals("All devices have EOS id 770012: AUTHORIZED", ShadowToast.getTextOfLatestToast());
        assertEquals(0, b.heardCount(MessageType.REQUEST_TO_UPDATE_AUTH_DEVICE));

        dialog.findViewById(R.id.managerdialog_remove).performClick();
        run(30_000);
        dialog.findViewById(R.id.managerdialog_verify).performClick();
        assertEquals("All devices have EOS id 770012: NOT AUTHORIZED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job28_aSavedSettingIsStoredAndUsedByTheSearch() {
        luci(1001, 5);
        open(1);
        run(40_000);

        // type goes through the focus listener, and 3 lies inside the range, so 3 is stored as
        // typed. PreferenceStore is keyed by the same email that open(...) puts in the intent.
        saveSettings(d -> type(d, R.id.settings_searchtimer_picker, "3"));
        assertEquals(3, new PreferenceStore(activity, "installer@example.com").getSearchTime());

        menu(R.id.action_start_discovery);
        // With a search time of 3, searching is on as soon as discovery starts and off after 3.1
        // s, just past the saved time.
        assertTrue(eos().getNetworkIdHandler().isSearching());
        run(3_100);
        assertFalse(eos().getNetworkIdHandler().isSearching());
    }

    @Test
    public void job30_devicesInNoNetworkGetThePickedNetworkId() {
        EosDeviceStandIn.Device a = luci(1001, 0);
        open(1);
        // Device 1001 is the only device and sits in network 0. The network id dialog is read
        // after 11 s, and the value picked in it is expected on that device.
        run(11_000);

        AlertDialog dialog = fragmentDialog("NetworkIdDialog");
        NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.add_group_np);
        picker.setValue(12);
        // The positive button sends the picked id, 12, and 30 s are given for the device to take
        // it and be authorized.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(30_000);

        assertEquals(12, a.network);
        assertTrue(a.authorized);
        assertTrue(eos().getDeviceRegistry().getDevice(1001).isAuthorized());
    }

    @Test
    public void job32_shakeFlickersStaleAuthorizationIsAskedAgainBackAsksAndBluetoothOffCloses() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added to the shadowed sensor manager before the activity opens, so
        // the sensor is already present when the activity starts.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        EosDeviceStandIn.Device a = luci(1001, 5);
        openAndAuthorize();

        // shake, with flicker on shake switched on in the settings
        saveSettings(d -> ((CheckBox) d.findViewById(R.id.settings_flickeronshake_checkbox)).setChecked(true));
        // A single reading of 40 on the x axis, with a 5 s timestamp (5_000_000_000 ns), is sent;
        // a flicker command is then expected within 3 s.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {40f, 0f, 0f}).setTimestamp(5_000_000_000L).build());
        run(3_000);
        assertTrue(a.operations.contains(BlockCipher.DeviceCommand.FLICKER));

        // the check every 60 s asks again once an authorization is older than the stay-alive time
        // (60 min); the device's last authorization is set back, as if an hour had passed
        int asked = a.heardCount(MessageType.REQUEST_TO_AUTHORIZE);
        // The calendar returned is moved in place. Using 61 minutes rather than 60 keeps the age
        // strictly over the limit when the next 60 s check runs.
        eos().getDeviceRegistry().getDevice(1001).getLastUpdateTime().add(Calendar.MINUTE, -61);
        run(60_000);
        AlertDialog prompt = latestDialog();
        assertEquals("Long time since authorization for one or more devices", shadowOf(prompt).getTitle().toString());
        // Accepting the prompt must send a new authorize request. The count taken before the
        // prompt keeps earlier requests from counting.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(10_000);
        assertTrue(a.heardCount(MessageType.REQUEST_TO_AUTHORIZE) > asked);
        assertFalse(eos().getDeviceRegistry().needsReauthorization());

        // back with a real device connected asks first; no stays
        activity.onBackPressed();
        run(100);
        AlertDialog confirm = latestDialog();
        assertEquals("Close app", shadowOf(confirm).getTitle().toString());
        // The negative button answers no to the Close app prompt, and the activity must not be
        // finishing afterwards.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        run(100);
        assertFalse(activity.isFinishing());

        // Bluetooth turning off closes
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
        // The broadcast carries STATE_TURNING_OFF, not STATE_OFF, so the activity is expected to
        // finish as soon as the radio starts turning off.
        run(100);
        assertTrue(activity.isFinishing());
    }

    // ---------------------------------------------------------------------------------------------
    // rules the jobs rest on

    @Test
    public void closing_onlyDemoDevicesCloseWithoutAsking() {
        // No devices are added here. After the 15 s start, the demo menu item brings in demo
        // devices, and close then finishes the activity with no prompt.
        open(1);
        run(15_000);
        menu(R.id.action_demo);
        menu(R.id.action_close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settings_outOfRangeValuesAreClampedAndNinetyNineHopsMeansNoLimit() {
        open(1);
        run(15_000);
        saveSettings(d -> {
            // Each typed value is out of range or not a number. As the asserts after Save show,
            // search timer 90 becomes 60, hops 99 becomes 15, advertise time 50 becomes 100, and
            // scan mode x becomes 2.
            type(d, R.id.settings_searchtimer_picker, "90");
            type(d, R.id.settings_hops_picker, "99");
            type(d, R.id.settings_advtime_picker, "50");
            type(d, R.id.settings_scanmode_picker, "x");
            assertEquals("60", ((EditText) d.findViewById(R.id.settings_searchtimer_picker)).getText().toString());
        });
        assertEquals(60, eos().getSettings().getSearchTime());
        // Hops 99 is stored as 15, while the 20 typed below is stored as 14.
        assertEquals(15, eos().getSettings().getHops());
        assertEquals(100, eos().getSettings().getAdvertiseTime());
        assertEquals(2, eos().getSettings().getScanMode());
        // typed and saved without leaving the field: Save clamps too
        saveSettings(d -> ((EditText) d.findViewById(R.id.settings_hops_picker)).setText("20"));
        assertEquals(14, eos().getSettings().getHops());
    }

    @Test
    public void settings_aBasicUserChangesOnlyTheDisplaySettings() {
        // Opens with UserLevel.BASIC and 0 trial hours. Of the three fields checked, only icon
        // size stays enabled.
        open(UserLevel.BASIC, 0);
        run(15_000);
        menu(R.id.action_settings);
        AlertDialog d = fragmentDialog("SettingsDialogFragment");
        assertTrue(d.findViewById(R.id.settings_iconsize_picker).isEnabled());
        assertFalse(d.findViewById(R.id.settings_searchtimer_picker).isEnabled());
        assertFalse(d.findViewById(R.id.settings_flickeronshake_checkbox).isEnabled());
    }

    @Test
    public void networkId_pickedFromOneToThirtyAndCancelGoesOnWithTheOtherNetwork() {
        EosDeviceStandIn.Device none = luci(1001, 0);
        EosDeviceStandIn.Device other = luci(1002, 7);
        open(1);
        run(11_000);

        AlertDialog dialog = fragmentDialog("NetworkIdDialog");
        NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.add_group_np);
        // The picker offers 1 to 30. The neutral button declines to give a network id to the
        // device in network 0.
        assertEquals(1, picker.getMinValue());
        assertEquals(30, picker.getMaxValue());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        run(30_000);

        // Device 1002 in network 7 is still authorized, while 1001 stays in network 0 and is
        // absent from the registry.
        assertTrue(other.authorized);
        assertFalse(none.authorized);
        assertEquals(0, none.network);
        assertNull(eos().getDeviceRegistry().getDevice(1001));
    }

    @Test
    public void packages_withoutLicenceOrPermittedTrialNothingIsEnabled() {
        EosDeviceStandIn.Device fresh = packagedLuci(1001, 0);
        EosDeviceStandIn.Device tried = packagedLuci(1002, 1L << 2);
        // The 48 trial hours let the trial box be enabled, so the refusals below come from the
        // missing licence and the used trial, not from a missing permission.
        open(UserLevel.EXPERT, 48);
        run(40_000);
        AlertDialog packages = openPackages();
        CheckBox trial = (CheckBox) packages.findViewById(R.id.controlfeaturegroupdialog_enabletrial);

        // trial not ticked: no licence, refused
        tapPackage(packages, 2, 1);
        // The trial box is still unticked, and no licence is bought in the stores, so this first
        // refusal names only the licence.
        assertEquals("No license available.", shadowOf(latestDialog()).getTitle().toString());
        // trial ticked, but the device used its trial already
        trial.performClick();
        // With the trial box ticked, row 3 is refused as well, and the title now names both
        // licence and trial.
        tapPackage(packages, 3, 1);
        assertEquals("No license or trial available", shadowOf(latestDialog()).getTitle().toString());
        // enabling for all devices takes one licence each
        tapPackage(packages, 1, 1);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
        assertEquals("Not enough licenses available. Please select less devices.", shadowOf(latestDialog()).getMessage().toString());
        // A further minute lets any write that did start reach the devices, so the loop below
        // shows that no feature end was ever set.
        run(60_000);

        // All 31 feature ends must still be 0 on both devices.
        for (InfoParam end : FEATURE_ENDS) {
            assertEquals(0L, (long) fresh.get(end));
            assertEquals(0L, (long) tried.get(end));
        }
    }

    @Test
    public void packages_noTrialHoursInTheLogInMeansNoTrial() {
        packagedLuci(1001, 0);
        // Zero trial hours in the login extras.
        open(UserLevel.EXPERT, 0);
        run(40_000);
        AlertDialog packages = openPackages();

        CheckBox trial = (CheckBox) packages.findViewById(R.id.controlfeaturegroupdialog_enabletrial);
        // The trial box is both disabled and relabelled with the reason.
        assertFalse(trial.isEnabled());
        assertEquals("No permissions to set trial", trial.getText().toString());
    }
}
