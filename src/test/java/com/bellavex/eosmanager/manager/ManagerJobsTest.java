package com.bellavex.eosmanager.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.app.Fragment;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.EosConnectionManager;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.datapoint.DeviceConfig;
import com.bellavex.eosmanager.eos.device.param2.DeviceSetting;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.host.EosDeviceStandIn;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.content.MainContentFragment;
import com.bellavex.eosmanager.manager.content.OverviewFragment;
import com.bellavex.eosmanager.manager.misc.HackyViewPager;
import com.bellavex.eosmanager.misc.database.DeviceTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * One test per job of the EOS Manager screens, each from EosManagerMainActivity opened as
 * LoginFragment opens it, with stand-in devices (stubs/host EosDeviceStandIn) answering over the
 * shadowed Bluetooth radio.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerJobsTest {

    static final int COMPANY = 0x0A5E;
    static final int[] CIPHER_KEY = {0x1B2C3D4E, 0x5F607182, 0x93A4B5C6, 0xD7E8F901};
    static final byte[] AUTH_KEY = {0x12, 0x34, 0x56, 0x78};
    static final long USER_ID = 48213;

    EosDeviceStandIn standIn;
    ActivityController<EosManagerMainActivity> controller;
    EosManagerMainActivity activity;

    @Before
    public void setUp() throws Exception {
        Field instance = DeviceTable.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        DeviceTable.init(app);
        DeviceTable.getInstance().open();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true);
        standIn = new EosDeviceStandIn(COMPANY, CIPHER_KEY, AUTH_KEY);
    }

    @After
    public void tearDown() {
        standIn.stop();
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Opens EOS Manager with the extras LoginFragment.openEosManager passes for a logged-in user. */
    void open(UserLevel level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EosManagerMainActivity.class);
        intent.putExtra("eosmanagermainactivity_useremail_string", "installer@example.com");
        intent.putExtra("eosmanagermainactivity_usertype_int", level.ordinal());
        intent.putExtra("eosmanagermainactivity_authkey_bytearray", AUTH_KEY);
        intent.putExtra("eosmanagermainactivity_remoteid_string", "android-id");
        intent.putExtra("eosmanagermainactivity_userid", USER_ID);
        intent.putExtra("eosmanagermainactivity_encryptkey", CIPHER_KEY);
        intent.putExtra("eosmanagermainactivity_manufactid", COMPANY);
        intent.putExtra("eosmanagermainactivity_trialhours", 48);
        intent.putExtra("eosmanagermainactivity_dfuallowed", 1);
        intent.putExtra("eosmanagermainactivity_assignedcomp", "");
        intent.putExtra("eosmanagermainactivity_eoscapability", 1);
        controller = Robolectric.buildActivity(EosManagerMainActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Opens EOS Manager, which searches and authorizes by itself, and waits until it is done. */
    void openAndAuthorize(UserLevel level) {
        open(level);
        run(40_000);
    }

    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    EosConnectionManager eos() {
        return activity.getEosNetwork();
    }

    EosDeviceStandIn.Device luci(long id, int network) {
        return standIn.add(DeviceType.BEVER_LUCI_SECOND_GEN, id, network)
                .set(DeviceSetting.CONF_POWER_LEVEL_PERC, 80)
                .set(DeviceSetting.CONF_MOTION_TIME_TO_DIM_S, 300)
                .set(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, 0);
    }

    void menu(int id) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        run(100);
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The drawer's list, laid out so that its rows exist. */
    ExpandableListView drawer() {
        activity.openDrawer();
        run(500);
        ExpandableListView list = (ExpandableListView) ((ViewGroup) activity.findViewById(R.id.eoscontrol_left_drawer_frame)).getChildAt(0);
        layOut(list);
        return list;
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }


    /** Selects a device as a tap on its icon in the drawer does. */
    void select(long id) {
        ExpandableListView list = drawer();
        for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(0); c++) {
            if (((Device) list.getExpandableListAdapter().getChild(0, c)).getId() == id) {
                list.getExpandableListAdapter().getChildView(0, c, false, null, list).findViewById(R.id.device_grouplist_device_icon).performClick();
            }
        }
        run(100);
    }

    /** Taps one of the slider header's config, info and stats icons. */
    void showPages(int icon) {
        activity.getFragmentManager().findFragmentByTag("Slider_Top_Fragment_Tag").getView().findViewById(icon).performClick();
        run(500);
    }

    MainContentFragment content() {
        return (MainContentFragment) activity.getFragmentManager().findFragmentByTag("Slider_Main_Content_Fragment_Tag");
    }

    HackyViewPager pager() {
        return (HackyViewPager) ((ViewGroup) content().getView()).getChildAt(1);
    }

    /** Shows the page with the tab title. */
    void showTab(String title) {
        HackyViewPager pager = pager();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.equals(pager.getAdapter().getPageTitle(i))) pager.setCurrentItem(i, false);
        }
        run(100);
    }

    /** The shown page (or one next to it) that has a row with the title. */
    OverviewFragment pageWith(String label) {
        for (Fragment f : content().getChildFragmentManager().getFragments()) {
            OverviewFragment page = (OverviewFragment) f;
            if (find(page, label) != null) return page;
        }
        throw new AssertionError("no page with " + label);
    }

    static View find(OverviewFragment page, String label) {
        ListView list = (ListView) page.getView().findViewById(R.id.items_listview);
        for (int i = 0; i < page.adapter.getCount(); i++) {
            View row = page.adapter.getView(i, null, list);
            TextView header = (TextView) row.findViewById(R.id.lv_item_header);
            if (header != null && label.equals(header.getText().toString())) return row;
        }
        return null;
    }

    /** The row with the title, as the list of its page shows it now. */
    View row(String label) {
        return find(pageWith(label), label);
    }

    static void pick(View row, int id, int value) {
        NumberPicker picker = (NumberPicker) row.findViewById(id);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, picker.getValue(), value);
    }

    @Test
    public void job14_drawerListsGroupsAndSelectsDevices() {
        luci(1001, 5);
        luci(1002, 5);
        openAndAuthorize(UserLevel.EXPERT);

        ExpandableListView list = drawer();
        assertEquals(eos().getGroupManager().getGroupCount(), list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(0);
        layOut(list);
        View child = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        child.findViewById(R.id.device_grouplist_device_icon).performClick();
        run(100);

        assertEquals(1, eos().getSelection().getSelectedCount());
        assertTrue(eos().getDeviceRegistry().getDevice(1001).isSelected());
    }

    @Test
    public void job16_editsAndAppliesSettingsThroughEachRowKind() {
        EosDeviceStandIn.Device a = luci(1001, 5).set(DeviceSetting.CONF_MOTION_OWN_PIR_USED, 1)
                .set(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, 0);
        openAndAuthorize(UserLevel.BEVER);
        select(1001);
        showPages(R.id.slider_top_conf);

        OverviewFragment basic = pageWith(DeviceSetting.CONF_POWER_LEVEL_PERC.getLabel());
        basic.getView().findViewById(R.id.overview_getdata_layout).performClick();
        run(30_000);
        assertEquals(80, eos().getDeviceRegistry().getDevice(1001).getValue(DeviceSetting.CONF_POWER_LEVEL_PERC));

        row(DeviceSetting.CONF_MOTION_OWN_PIR_USED.getLabel()).findViewById(R.id.item_switch).performClick();
        pick(row(DeviceSetting.CONF_POWER_LEVEL_PERC.getLabel()), R.id.item_value, 55);
        pick(row(DeviceSetting.CONF_MOTION_TIME_TO_DIM_S.getLabel()), R.id.item_value, 45);
        assertEquals(3, basic.adapter.getChangeCount());
        basic.getView().findViewById(R.id.overview_apply_layout).performClick();
        run(60_000);

        assertEquals(0L, (long) a.get(DeviceSetting.CONF_MOTION_OWN_PIR_USED));
        assertEquals(55L, (long) a.get(DeviceSetting.CONF_POWER_LEVEL_PERC));
        assertEquals(45 * 60L, (long) a.get(DeviceSetting.CONF_MOTION_TIME_TO_DIM_S));

        // bit string row on the service page: groups 3 and all
        showTab("Service");
        String groupsLabel = ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED.getLabel();
        OverviewFragment service = pageWith(groupsLabel);
        row(groupsLabel).findViewById(R.id.right_part_item).performClick();
        run(100);
        AlertDialog bits = latestDialog();
        ((CheckBox) bits.findViewById(R.id.dialogbitstring_group3_check)).setChecked(true);
        bits.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
        service.getView().findViewById(R.id.overview_apply_layout).performClick();
        run(60_000);
        assertEquals(1L << 3, (long) a.get(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED));

        // colour row of an RGB Luci
        EosDeviceStandIn.Device rgb = standIn.add(DeviceType.BEVER_RGB_LUCI_SECOND_GEN, 1003, 5)
                .set(com.bellavex.eosmanager.eos.device4.DeviceConfig.CONF_POWER_LEVEL_SETTING, 0x332211);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_start_discovery));
        run(40_000);
        select(1001);
        select(1003);
        showPages(R.id.slider_top_conf);
        String colourLabel = com.bellavex.eosmanager.eos.device4.DeviceConfig.CONF_POWER_LEVEL_SETTING.getLabel();
        OverviewFragment rgbPage = pageWith(colourLabel);
        row(colourLabel).findViewById(R.id.right_part_item).performClick();
        run(100);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        List<SeekBar> channels = all(picker.getWindow().getDecorView(), SeekBar.class);
        channels.get(0).setProgress(0x10);
        channels.get(1).setProgress(0x20);
        channels.get(2).setProgress(0x30);
        picker.findViewById(R.id.okColorButton).performClick();
        assertFalse(picker.isShowing());
        rgbPage.getView().findViewById(R.id.overview_apply_layout).performClick();
        run(60_000);
        assertEquals(0x302010L, (long) rgb.get(com.bellavex.eosmanager.eos.device4.DeviceConfig.CONF_POWER_LEVEL_SETTING));

        // dynadim row of an Ambiente: five night-time periods, edited and sent by the row itself
        EosDeviceStandIn.Device ambiente = standIn.add(DeviceType.BEVER_AMBIENTE_SECOND_GEN, 1004, 5);
        for (DeviceConfig p : new DeviceConfig[] {DeviceConfig.CONF_DYNADIM_PERIOD0_LENGTH_MIN, DeviceConfig.CONF_DYNADIM_PERIOD0_OUTPUT_PERC,
                DeviceConfig.CONF_DYNADIM_PERIOD1_LENGTH_MIN, DeviceConfig.CONF_DYNADIM_PERIOD1_OUTPUT_PERC, DeviceConfig.CONF_DYNADIM_PERIOD2_LENGTH_MIN,
                DeviceConfig.CONF_DYNADIM_PERIOD2_OUTPUT_PERC, DeviceConfig.CONF_DYNADIM_PERIOD3_LENGTH_MIN, DeviceConfig.CONF_DYNADIM_PERIOD3_OUTPUT_PERC,
                DeviceConfig.CONF_DYNADIM_PERIOD4_OUTPUT_PERC, DeviceConfig.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN})
            ambiente.set(p, 60);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_start_discovery));
        run(40_000);
        select(1003);
        select(1004);
        showPages(R.id.slider_top_conf);
        showTab("Advanced");
        row("Dimming Configurator").findViewById(R.id.right_part_item).performClick();
        run(100);
        AlertDialog dynadim = latestDialog();
        dynadim.findViewById(R.id.dynadim_button).performClick();
        run(30_000);
        EditText period0 = (EditText) dynadim.findViewById(R.id.dynadim_period0_perc);
        period0.setText("40");
        period0.getOnFocusChangeListener().onFocusChange(period0, false);
        dynadim.findViewById(R.id.dynadim_apply_button).performClick();
        run(60_000);
        assertEquals(40L, (long) ambiente.get(DeviceConfig.CONF_DYNADIM_PERIOD0_OUTPUT_PERC));
        assertEquals(60L, (long) ambiente.get(DeviceConfig.CONF_DYNADIM_PERIOD1_OUTPUT_PERC));
    }

    static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        return found;
    }
}
