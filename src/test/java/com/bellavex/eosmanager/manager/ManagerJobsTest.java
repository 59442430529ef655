/*
 * Works each screen of the EOS Manager through ManagerHost helpers. Devices are added, the
 * activity is opened and authorized at a user level, devices are picked with select(...), pages
 * are shown by slider id or tab, and rows are found by label. Each test then reads or writes
 * values through the UI and checks them on the device objects, the registry or the page text.
 * Every read or apply is followed by a long run(...) so the exchange with the devices can end
 * before the asserts.
 */
package com.bellavex.eosmanager.manager;

import com.bellavex.eosmanager.host.ManagerHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.datapoint.DeviceConfig;
import com.bellavex.eosmanager.eos.device.param2.DeviceSetting;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.parameters2.EosInfo;
import com.bellavex.eosmanager.eos.upload.BlockCipher;
import com.bellavex.eosmanager.eos.upload.MessageType;
import com.bellavex.eosmanager.host.EosDeviceStandIn;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.content.OverviewFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * One test per job of the EOS Manager screens, each from EosManagerMainActivity opened as
 * LoginFragment opens it, with stand-in devices (stubs/host EosDeviceStandIn) answering over the
 * shadowed Bluetooth radio.
 */
public class ManagerJobsTest extends ManagerHost {

    @Test
    public void job14_drawerListsGroupsAndSelectsDevices() {
        luci(1001, 5);
        luci(1002, 5);
        openAndAuthorize(UserLevel.EXPERT);

        // The drawer adapter must show exactly as many groups as the group manager holds.
        ExpandableListView list = drawer();
        assertEquals(eos().getGroupManager().getGroupCount(), list.getExpandableListAdapter().getGroupCount());
        // The group is expanded and the list laid out before the child view is fetched, so that
        // the first device row exists to be clicked.
        list.expandGroup(0);
        layOut(list);
        View child = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        // Clicking the device icon of group 0's first child must select device 1001 and nothing
        // else.
        child.findViewById(R.id.device_grouplist_device_icon).performClick();
        run(100);

        assertEquals(1, eos().getSelection().getSelectedCount());
        assertTrue(eos().getDeviceRegistry().getDevice(1001).isSelected());
    }

    @Test
    public void job16_editsAndAppliesSettingsThroughEachRowKind() {
        // Device 1001 starts with its own PIR on and no external motion groups, so the switch and
        // bit-string edits below each make a visible change.
        EosDeviceStandIn.Device a = luci(1001, 5).set(DeviceSetting.CONF_MOTION_OWN_PIR_USED, 1)
                .set(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, 0);
        openAndAuthorize(UserLevel.BEVER);
        select(1001);
        showPages(R.id.slider_top_conf);

        OverviewFragment basic = pageWith(DeviceSetting.CONF_POWER_LEVEL_PERC.getLabel());
        basic.getView().findViewById(R.id.overview_getdata_layout).performClick();
        // Reading the data first fills the page; 80 is the power level the device reports.
        run(30_000);
        assertEquals(80, eos().getDeviceRegistry().getDevice(1001).getValue(DeviceSetting.CONF_POWER_LEVEL_PERC));

        // Three edits follow: the switch turns the PIR off, power level is picked as 55 and time
        // to dim as 45. The adapter must count them as three changes.
        row(DeviceSetting.CONF_MOTION_OWN_PIR_USED.getLabel()).findViewById(R.id.item_switch).performClick();
        pick(row(DeviceSetting.CONF_POWER_LEVEL_PERC.getLabel()), R.id.item_value, 55);
        pick(row(DeviceSetting.CONF_MOTION_TIME_TO_DIM_S.getLabel()), R.id.item_value, 45);
        assertEquals(3, basic.adapter.getChangeCount());
        basic.getView().findViewById(R.id.overview_apply_layout).performClick();
        run(60_000);

        assertEquals(0L, (long) a.get(DeviceSetting.CONF_MOTION_OWN_PIR_USED));
        assertEquals(55L, (long) a.get(DeviceSetting.CONF_POWER_LEVEL_PERC));
        // The 45 picked on the row arrives as 45 * 60 = 2700 seconds, so the time-to-dim row is
        // edited in minutes.
        assertEquals(45 * 60L, (long) a.get(DeviceSetting.CONF_MOTION_TIME_TO_DIM_S));

        // bit string row on the service page: groups 3 and all
        showTab("Service");
        String groupsLabel = ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED.getLabel();
        OverviewFragment service = pageWith(groupsLabel);
        row(groupsLabel).findViewById(R.id.right_part_item).performClick();
        run(100);
        AlertDialog bits = latestDialog();
        ((CheckBox) bits.findViewById(R.id.dialogbitstring_group3_check)).setChecked(true);
        // Ticking group 3 and confirming gives 1 << 3 = 8 once the service page is applied.
        bits.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
        service.getView().findViewById(R.id.overview_apply_layout).performClick();
        run(60_000);
        assertEquals(1L << 3, (long) a.get(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED));

        // colour row of an RGB Luci
        EosDeviceStandIn.Device rgb = standIn.add(DeviceType.BEVER_RGB_LUCI_SECOND_GEN, 1003, 5)
                .set(com.bellavex.eosmanager.eos.device4.DeviceConfig.CONF_POWER_LEVEL_SETTING, 0x332211);
        // Device 1003 joins after start-up, so discovery is run again for 40 s before it can be
        // selected.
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
        // The picker's SeekBars are collected from its window. Channels 0, 1 and 2 set to 0x10,
        // 0x20 and 0x30 arrive as 0x302010, so channel 0 is the lowest byte of the stored colour,
        // replacing 0x332211.
        List<SeekBar> channels = all(picker.getWindow().getDecorView(), SeekBar.class);
        channels.get(0).setProgress(0x10);
        channels.get(1).setProgress(0x20);
        channels.get(2).setProgress(0x30);
        picker.findViewById(R.id.okColorButton).performClick();
        // OK closes the picker; the colour reaches the device only when the page is applied.
        assertFalse(picker.isShowing());
        rgbPage.getView().findViewById(R.id.overview_apply_layout).performClick();
        run(60_000);
        assertEquals(0x302010L, (long) rgb.get(com.bellavex.eosmanager.eos.device4.DeviceConfig.CONF_POWER_LEVEL_SETTING));

        // dynadim row of an Ambiente: five night-time periods, edited and sent by the row itself
        EosDeviceStandIn.Device ambiente = standIn.add(DeviceType.BEVER_AMBIENTE_SECOND_GEN, 1004, 5);
        // Every dynadim period starts at 60, so a change shows only where a value is typed.
        for (DeviceConfig p : DYNADIM)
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
        // The dynadim button reads the periods first. Period 0 is then typed as 40 and confirmed
        // through its focus listener.
        dynadim.findViewById(R.id.dynadim_button).performClick();
        run(30_000);
        EditText period0 = (EditText) dynadim.findViewById(R.id.dynadim_period0_perc);
        period0.setText("40");
        period0.getOnFocusChangeListener().onFocusChange(period0, false);
        dynadim.findViewById(R.id.dynadim_apply_button).performClick();
        run(60_000);
        // Period 0 now holds 40, while period 1 keeps its 60.
        assertEquals(40L, (long) ambiente.get(DeviceConfig.CONF_DYNADIM_PERIOD0_OUTPUT_PERC));
        assertEquals(60L, (long) ambiente.get(DeviceConfig.CONF_DYNADIM_PERIOD1_OUTPUT_PERC));
    }

    @Test
    public void job17_infoPageShowsTheDeviceInfo() {
        luci(1001, 5).set(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, 774411)
                .set(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, 3).set(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, 12);
        luci(1002, 5).set(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, 774422)
                .set(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, 3).set(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, 12);
        // The first-generation Luci reports its own type code, which is what the info page names
        // it by.
        standIn.add(DeviceType.BEVER_LUCI_FIRST_GEN, 1003, 5).set(EosInfo.INFO_DEVICE_TYPE, DeviceType.BEVER_LUCI_FIRST_GEN.getCode());
        openAndAuthorize(UserLevel.EXPERT);
        select(1001);
        select(1002);
        showPages(R.id.slider_top_info);

        String serial = InfoParam.EOS_INFO_DEVICE_SERIAL_NR.getLabel();
        pageWith(serial).getView().findViewById(R.id.overview_getdata_layout).performClick();
        run(90_000);

        // With two devices selected, differing serials are shown as a range and equal versions are
        // shown once, MAYOR and MINOR joined by a point: 3 and 12 give 3.12.
        assertEquals("774411 - 774422", subtext(row(serial)));
        assertEquals("3.12", subtext(row(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR.getLabel())));

        // once the read of the items the Lucis lack has ended, a first-generation Luci alone: its
        // type is named from its own generation's types
        run(30_000);
        select(1001);
        select(1002);
        select(1003);
        showPages(R.id.slider_top_info);
        String type = EosInfo.INFO_DEVICE_TYPE.getLabel();
        pageWith(type).getView().findViewById(R.id.overview_getdata_layout).performClick();
        run(90_000);
        // The type code of 1003 is shown as Luci EOS1 after its read.
        assertEquals("Luci EOS1", subtext(row(type)));
    }

    @Test
    public void job20_controlsADeviceThroughTheBeverDialog() {
        EosDeviceStandIn.Device a = luci(1001, 5);
        openAndAuthorize(UserLevel.BEVER);

        ExpandableListView list = drawer();
        // The row is added to a FrameLayout parent before the long click, which opens the control
        // dialog.
        FrameLayout parent = new FrameLayout(activity);
        View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, parent);
        parent.addView(row);
        row.findViewById(R.id.device_grouplist_child_entire_view).performLongClick();
        run(100);
        AlertDialog control = latestDialog();
        // Send level goes to the device first; the Bever button then opens a second dialog, read
        // back as the latest one shown.
        control.findViewById(R.id.controldialog_sendlevel).performClick();
        control.findViewById(R.id.controldialog_bever).performClick();
        run(100);
        AlertDialog bever = latestDialog();
        // Test mode, flicker, fallback and reset are clicked in that order, each followed by 5 s.
        // The asserts below match them to a test request, a one-minute flicker, fallback info and
        // a reset.
        for (int id : new int[] {R.id.controlbeverdialog_testmode, R.id.controlbeverdialog_flicker, R.id.controlbeverdialog_fallback, R.id.controlbeverdialog_reset}) {
            bever.findViewById(id).performClick();
            run(5_000);
        }

        // Set-to-scene comes from the send-level click in the control dialog.
        assertTrue(a.heardCount(MessageType.SET_TO_SCENE) > 0);
        assertTrue(a.heardCount(MessageType.REQUEST_TO_TEST) > 0);
        assertTrue(a.heardCount(MessageType.FALLBACK_MODE_INFO) > 0);
        assertTrue(a.operations.contains(BlockCipher.DeviceCommand.FLICKER_1MIN));
        assertTrue(a.operations.contains(BlockCipher.DeviceCommand.RESET));
    }

    @Test
    public void job22_addsTheSelectionToAGroupFromTheSliderHeader() {
        // Both devices are licensed, but only 1001 is selected.
        EosDeviceStandIn.Device a = licensed(luci(1001, 5));
        EosDeviceStandIn.Device b = licensed(luci(1002, 5));
        openAndAuthorize(UserLevel.EXPERT);
        select(1001);

        activity.getFragmentManager().findFragmentByTag("Slider_Top_Fragment_Tag").getView().findViewById(R.id.slidertop_devicegroup_image).performClick();
        run(100);
        AlertDialog add = latestDialog();
        NumberPicker picker = (NumberPicker) add.findViewById(R.id.add_group_np);
        // The picker opens on group 1. Choosing 4 and confirming puts 1 << 4 = 16 in 1001's
        // groups, while 1002 stays at 0.
        assertEquals(1, picker.getValue());
        picker.setValue(4);
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(20_000);

        assertEquals(1L << 4, (long) a.get(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS));
        assertEquals(0L, (long) b.get(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS));
    }

    @Test
    public void job23_startsAFeaturePackageTrial() {
        EosDeviceStandIn.Device a = unlicensed(1001);
        openAndAuthorize(UserLevel.EXPERT);

        AlertDialog dialog = featureDialog();
        CheckBox trial = (CheckBox) dialog.findViewById(R.id.controlfeaturegroupdialog_enabletrial);
        // The trial box must be enabled, since that is the only route taken here to turn on a
        // package.
        assertTrue(trial.isEnabled());
        trial.setChecked(true);
        ListView rows = (ListView) dialog.findViewById(R.id.controlfeaturegroupdialog_listview);
        // Row 2 holds one device, and ticking its first check box raises the confirmation read
        // next.
        View row = rows.getAdapter().getView(2, null, rows);
        ((CheckBox) row.findViewById(R.id.feature_1_check)).setChecked(true);
        run(100);
        AlertDialog ask = latestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(60_000);

        // Feature 2's end is the up time of 1000 minutes plus 48 hours: 1000 + 48 * 60 = 3880.
        assertEquals(1000 + 48 * 60L, (long) a.get(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M));
    }

    @Test
    public void job24_guidedIdentificationFlickersOnlyTheSelectedDeviceUntilTheSliderHeaderStopsIt() {
        EosDeviceStandIn.Device a = luci(1001, 5);
        EosDeviceStandIn.Device b = luci(1002, 5);
        EosDeviceStandIn.Device c = luci(1003, 5);
        openAndAuthorize(UserLevel.EXPERT);

        // Identification starts from the menu. The first device is expected after 2 s and each
        // next one after 9 s more.
        menu(R.id.action_identify);
        // Each step (9 s) selects the next device, and only that one flickers.
        for (EosDeviceStandIn.Device d : Arrays.asList(a, b)) {
            // After 2 s device a, and after 11 s device b, must be the only one selected and the
            // only one flickering.
            run(d == a ? 2_000 : 9_000);
            for (EosDeviceStandIn.Device e : Arrays.asList(a, b, c)) {
                assertEquals(e == d, eos().getDeviceRegistry().getDevice(e.id).isSelected());
                assertEquals(e == d, e.flickering);
            }
        }
        TextView header = (TextView) activity.getFragmentManager().findFragmentByTag("Slider_Top_Fragment_Tag").getView().findViewById(R.id.slidertop_text);
        assertEquals("Click to stop guided identification", header.getText().toString());
        // Clicking the header stops identification. After 20 s, b no longer flickers, c was never
        // sent a one-minute flicker, and the main fragment's slider is unlocked.
        header.performClick();
        run(20_000);

        assertFalse(b.flickering);
        assertFalse(c.operations.contains(BlockCipher.DeviceCommand.FLICKER_1MIN));
        assertFalse(((SliderFragment) activity.getFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag")).sliderLocked);
    }
}
