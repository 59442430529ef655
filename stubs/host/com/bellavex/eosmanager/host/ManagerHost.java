package com.bellavex.eosmanager.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.datapoint.DeviceConfig;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceGroup;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.content.MainContentFragment;
import com.bellavex.eosmanager.manager.content.OverviewFragment;
import com.bellavex.eosmanager.manager.misc.HackyViewPager;
import com.bellavex.eosmanager.misc.database.DatabaseHelper;
import com.bellavex.eosmanager.misc.database.DeviceLogStore;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Host of the EOS Manager screen tests: EosHost's radio and device stand-ins, EosManagerMainActivity
 * opened as LoginFragment opens it for a user of a given level, and the screens reached as a user
 * reaches them: drawer, slider header, content pages and their rows.
 */
public abstract class ManagerHost extends EosHost {

    /** The settings of an Ambiente's dynadim row: five night-time periods. */
    protected static final DeviceConfig[] DYNADIM = {DeviceConfig.CONF_DYNADIM_PERIOD0_LENGTH_MIN, DeviceConfig.CONF_DYNADIM_PERIOD0_OUTPUT_PERC,
            DeviceConfig.CONF_DYNADIM_PERIOD1_LENGTH_MIN, DeviceConfig.CONF_DYNADIM_PERIOD1_OUTPUT_PERC, DeviceConfig.CONF_DYNADIM_PERIOD2_LENGTH_MIN,
            DeviceConfig.CONF_DYNADIM_PERIOD2_OUTPUT_PERC, DeviceConfig.CONF_DYNADIM_PERIOD3_LENGTH_MIN, DeviceConfig.CONF_DYNADIM_PERIOD3_OUTPUT_PERC,
            DeviceConfig.CONF_DYNADIM_PERIOD4_OUTPUT_PERC, DeviceConfig.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN};

    /** The licence stores BeverAppMainActivity opens before it opens EOS Manager. */
    @Before
    public void openLicenceStores() throws Exception {
        for (Class<?> store : new Class<?>[] {DatabaseHelper.class, DeviceLogStore.class}) {
            Field instance = store.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        DatabaseHelper.init(app);
        DatabaseHelper.getInstance().open();
        DeviceLogStore.init(app);
        DeviceLogStore.getInstance().open();
    }

    /** Opens EOS Manager with the extras LoginFragment.openEosManager passes for a logged-in user. */
    protected void open(UserLevel level) {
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
    protected void openAndAuthorize(UserLevel level) {
        open(level);
        run(40_000);
    }

    /** The device reports every feature package enabled with its authorization status. */
    protected static EosDeviceStandIn.Device licensed(EosDeviceStandIn.Device d) {
        d.featuresParameter = InfoParam.EOS_INFO_FEATURES_ENABLED;
        return d.set(InfoParam.EOS_INFO_FEATURES_ENABLED, 0x7FFFFFFFL);
    }

    protected void menu(int id) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        run(100);
    }

    protected static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The drawer's list, laid out so that its rows exist. */
    protected ExpandableListView drawer() {
        activity.openDrawer();
        run(500);
        ExpandableListView list = (ExpandableListView) ((ViewGroup) activity.findViewById(R.id.eoscontrol_left_drawer_frame)).getChildAt(0);
        layOut(list);
        return list;
    }

    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Selects a device as a tap on its icon in the drawer does. */
    protected void select(long id) {
        ExpandableListView list = drawer();
        for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(0); c++) {
            if (((Device) list.getExpandableListAdapter().getChild(0, c)).getId() == id) {
                list.getExpandableListAdapter().getChildView(0, c, false, null, list).findViewById(R.id.device_grouplist_device_icon).performClick();
            }
        }
        run(100);
    }

    /** Taps one of the slider header's config, info and stats icons. */
    protected void showPages(int icon) {
        activity.getFragmentManager().findFragmentByTag("Slider_Top_Fragment_Tag").getView().findViewById(icon).performClick();
        run(500);
    }

    protected MainContentFragment content() {
        return (MainContentFragment) activity.getFragmentManager().findFragmentByTag("Slider_Main_Content_Fragment_Tag");
    }

    protected HackyViewPager pager() {
        return (HackyViewPager) ((ViewGroup) content().getView()).getChildAt(1);
    }

    /** Shows the page with the tab title. */
    protected void showTab(String title) {
        HackyViewPager pager = pager();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.equals(pager.getAdapter().getPageTitle(i))) pager.setCurrentItem(i, false);
        }
        run(100);
    }

    /** The shown page (or one next to it) that has a row with the title. */
    protected OverviewFragment pageWith(String label) {
        for (Fragment f : content().getChildFragmentManager().getFragments()) {
            OverviewFragment page = (OverviewFragment) f;
            if (find(page, label) != null) return page;
        }
        throw new AssertionError("no page with " + label);
    }

    protected static View find(OverviewFragment page, String label) {
        ListView list = (ListView) page.getView().findViewById(R.id.items_listview);
        for (int i = 0; i < page.adapter.getCount(); i++) {
            View row = page.adapter.getView(i, null, list);
            TextView header = (TextView) row.findViewById(R.id.lv_item_header);
            if (header != null && label.equals(header.getText().toString())) return row;
        }
        return null;
    }

    /** The row with the title, as the list of its page shows it now. */
    protected View row(String label) {
        return find(pageWith(label), label);
    }

    protected static void pick(View row, int id, int value) {
        NumberPicker picker = (NumberPicker) row.findViewById(id);
        // Calls the value-change listener directly, so the picker itself keeps its old value,
        // unlike a user's scroll, which changes the picker's value before the listener runs.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, picker.getValue(), value);
    }

    protected static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        return found;
    }

    protected static String subtext(View row) {
        return ((TextView) row.findViewById(R.id.lv_item_subtext)).getText().toString();
    }

    /** A device with its feature package data: none enabled, no trial used, 1000 minutes up. */
    protected EosDeviceStandIn.Device unlicensed(long id) {
        EosDeviceStandIn.Device d = luci(id, 5).set(InfoParam.EOS_INFO_FEATURES_ENABLED, 0)
                .set(InfoParam.EOS_INFO_FEATURES_TRIAL_USED, 0).set(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, 1000);
        for (int i = 0; i <= 30; i++) d.set(InfoParam.valueOf("EOS_INFO_FEATURE_" + i + "_ENDS_WITH_UPTIME_M"), 0);
        d.featuresParameter = InfoParam.EOS_INFO_FEATURES_ENABLED;
        return d;
    }

    /** Opens the dialog of a group from the settings icon of its row in the drawer. */
    protected AlertDialog groupDialog(int groupId) {
        ExpandableListView list = drawer();
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            if (((DeviceGroup) list.getExpandableListAdapter().getGroup(g)).getGroupId() == groupId)
                list.getExpandableListAdapter().getGroupView(g, false, null, list).findViewById(R.id.device_grouplist_settings_icon).performClick();
        }
        run(100);
        return latestDialog();
    }

    /** Opens the feature packages dialog from the drawer's row of group 31 and gets the devices' data. */
    protected AlertDialog featureDialog() {
        AlertDialog dialog = groupDialog(31);
        dialog.findViewById(R.id.controlfeaturegroupdialog_getdata).performClick();
        run(90_000);
        return dialog;
    }

    protected List<String> tabs() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager().getAdapter().getCount(); i++) titles.add(pager().getAdapter().getPageTitle(i).toString());
        return titles;
    }
}
