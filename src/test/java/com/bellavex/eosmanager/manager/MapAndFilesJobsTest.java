/*
 * Drives EosManagerMainActivity through Robolectric to check five areas: map loading and device
 * placement, drop-point checks, storing and loading configuration files, the info dialog's
 * document list, and the digit page of DD20 displays. The helpers at the top wrap single UI steps,
 * such as a menu choice, an image-picker result, a drag onto the map or opening a configuration
 * page. Each helper calls run afterwards, so that queued work and Bluetooth exchanges with the
 * EosDeviceStandIn devices finish before the caller looks at the result. Assertions read either
 * the EosDeviceStandIn object, which holds what the device was sent, or the app's DeviceRegistry,
 * which holds what the app shows. Tests that touch files call grantStorage before opening the
 * activity.
 */
package com.bellavex.eosmanager.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Environment;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device.param2.DeviceInfoField;
import com.bellavex.eosmanager.eos.device.param2.DeviceSetting;
import com.bellavex.eosmanager.eos.device2.DeviceConf;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.upload.MessageType;
import com.bellavex.eosmanager.host.EosDeviceStandIn;
import com.bellavex.eosmanager.host.EosHost;
import com.bellavex.eosmanager.manager.content.MainContentFragment;
import com.bellavex.eosmanager.manager.content.OverviewFragment;
import com.bellavex.eosmanager.manager.dialog.MapFragment;
import com.bellavex.eosmanager.manager.digitnet.DigitnetAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Jobs 25 (map), 26 (configuration file), 29 (info dialog with documents) and 34 (DD20 display
 * page), each from EosManagerMainActivity opened as LoginFragment opens it, with stand-in devices
 * (stubs/host EosDeviceStandIn) answering over the shadowed Bluetooth radio; then the rules these
 * jobs rest on.
 */
public class MapAndFilesJobsTest extends EosHost {

    /**
     * Grants both external-storage permissions on the shadowed Application; call it before the
     * activity opens in any test that writes or reads map, configuration or document files.
     */
    void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    void menu(int id) {
        // The item is handed straight to onOptionsItemSelected without going through a real
        // toolbar, and run(100) then lets the dialog or picker request it posts appear before the
        // caller looks for it.
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        run(100);
    }

    static AlertDialog latestDialog() {
        // Casts to AlertDialog, so a newest dialog of another class throws ClassCastException
        // instead of failing an assertion.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** A Luci of the second generation that also keeps its map and site id. */
    EosDeviceStandIn.Device mapped(long id) {
        // Both parameters are set to 0 so that they exist on the device and the values the app
        // writes later can be read back with get.
        return luci(id, 5).set(ConfigParam.EOS_CONF_DEVICE_MAP_ID, 0).set(ConfigParam.EOS_CONF_SITE_ID, 0);
    }

    /** The device reports every feature package enabled with its authorization status. */
    static EosDeviceStandIn.Device licensed(EosDeviceStandIn.Device d) {
        // The feature query is answered from EOS_INFO_FEATURES_ENABLED, and the value sets all 31
        // low bits.
        d.featuresParameter = InfoParam.EOS_INFO_FEATURES_ENABLED;
        return d.set(InfoParam.EOS_INFO_FEATURES_ENABLED, 0x7FFFFFFFL);
    }

    /** A PNG image in the pictures folder, as the image picker would hand it. */
    static File picture(String name) throws IOException {
        // mkdirs makes the Pictures folder if it is missing and does nothing if it exists; the
        // file name carries the map name and, optionally, its id and site, which the app reads.
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 200 by 100 bitmap, so the map has a real image to decode.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the file in the picker that the last request opened. */
    void pick(File file) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        run(100);
    }

    /** Loads a map through the toolbar menu and the image picker. */
    void loadMap(File image) {
        menu(R.id.action_load_map);
        pick(image);
    }

    DragEvent drag(int action, float x, float y, View view) {
        // The dragged icon view travels as the event's local state, the way a real drag started
        // from that view would carry it.
        return DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).setLocalState(view).build();
    }

    /** Drags a device's icon (a long press starts it) onto the map at the point given in percent. */
    void dragOntoMap(long id, float percentX, float percentY) {
        View icon = eos().getDeviceRegistry().getDevice(id).getView();
        // assertTrue checks that the long press was handled, which is what starts the drag.
        assertTrue(icon.performLongClick());
        ViewGroup map = (ViewGroup) activity.findViewById(R.id.whole_device_screen);
        // MapFragment turns percent coordinates into view pixels, so the drop lands at the
        // requested map point whatever size the view has.
        PointF at = mapFragment().toViewPoint(new PointF(percentX, percentY));
        // The events go in the framework's order, STARTED, then ENTERED, then DROP; no ENDED event
        // is sent.
        map.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, at.x, at.y, icon));
        map.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENTERED, at.x, at.y, icon));
        map.dispatchDragEvent(drag(DragEvent.ACTION_DROP, at.x, at.y, icon));
        run(100);
    }

    MapFragment mapFragment() {
        // Null when no map fragment has been added under that tag, so callers fail with
        // NullPointerException before any map is loaded.
        return (MapFragment) activity.getFragmentManager().findFragmentByTag("Map_Fragment_Tag");
    }

    static void assertNear(float x, float y, PointF p) {
        // Map positions are compared in percent, within 0.001.
        assertEquals(x, p.x, 0.001);
        assertEquals(y, p.y, 0.001);
    }

    static int iconOf(Device device) {
        // The icon is the first child of the device's view; getCreatedFromResId gives the drawable
        // resource id, which tests compare with the DeviceType icon ids.
        ImageView icon = (ImageView) ((ViewGroup) device.getView()).getChildAt(0);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Drop points in a map's drop-point file, each "x y manufacturer type [LED count]". */
    void dropPoints(String mapName, int[]... points) throws IOException {
        // For example, point(25, 50, t) becomes
        // <droppoint><x>25</x><y>50</y><manufactId>brand</manufactId><deviceTypeId>code</deviceTypeId></droppoint>,
        // and a fifth array element adds <nrLeds>.
        StringBuilder xml = new StringBuilder("<droppoints>");
        for (int[] p : points)
            xml.append("<droppoint><x>").append(p[0]).append("</x><y>").append(p[1]).append("</y><manufactId>").append(p[2])
                    .append("</manufactId><deviceTypeId>").append(p[3]).append("</deviceTypeId>")
                    .append(p.length > 4 ? "<nrLeds>" + p[4] + "</nrLeds>" : "").append("</droppoint>");
        xml.append("</droppoints>");
        // Written as mapName.xml in mapDlcDirectory, and found by the map image's base name, so
        // "Hall.png" uses "Hall.xml".
        Files.write(new File(activity.getStorage().mapDlcDirectory, mapName + ".xml").toPath(), xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    static int[] point(int x, int y, DeviceType type) {
        // Four elements only, so the drop point has no LED count.
        return new int[] {x, y, type.getBrand().getCode(), type.getCode()};
    }

    /** Loads a map without an id in its name: the app asks to add one. */
    void loadCustomMap(File image) {
        loadMap(image);
        // Confirms the question about adding an id; run(30_000) gives the new map id time to reach
        // every device.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(30_000);
    }

    /** Taps a device's icon on the main screen, which selects it. */
    void tap(long id) {
        // A second tap on a device that is already selected deselects it, as the configStore test
        // uses.
        eos().getDeviceRegistry().getDevice(id).getView().performClick();
        run(100);
    }

    /** Shows the configuration pages of the selection from the slider header; the first page. */
    OverviewFragment configPage() {
        // The slider header's configuration button opens the pages, and run(500) lets them be
        // created before the first child fragment of the main content is taken.
        activity.getFragmentManager().findFragmentByTag("Slider_Top_Fragment_Tag").getView().findViewById(R.id.slider_top_conf).performClick();
        run(500);
        MainContentFragment content = (MainContentFragment) activity.getFragmentManager().findFragmentByTag("Slider_Main_Content_Fragment_Tag");
        return (OverviewFragment) content.getChildFragmentManager().getFragments().get(0);
    }

    void getData(OverviewFragment page) {
        page.getView().findViewById(R.id.overview_getdata_layout).performClick();
        // run(120_000) leaves time for every parameter of the page to be read from every selected
        // device.
        run(120_000);
    }

    static String digit(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void job25_loadsAMapPlacesDevicesChecksDropPointsAndSendsMapAndSite() throws Exception {
        EosDeviceStandIn.Device a = mapped(1001);
        // Device b starts with site 3, so the site value 0 asserted later can only come from the
        // app.
        EosDeviceStandIn.Device b = mapped(1002).set(ConfigParam.EOS_CONF_SITE_ID, 3);
        grantStorage();
        openAndAuthorize();
        // the map's drop points: an Ambiente of the first generation and a Luci of the second
        dropPoints("Hall", point(25, 50, DeviceType.BEVER_AMBIENTE_FIRST_GEN), point(75, 50, DeviceType.BEVER_LUCI_SECOND_GEN));
        // With the check on, loading a map compares placed devices with the drop points.
        eos().getSettings().setDialuxVerify(true);

        File image = picture("Hall.png");
        loadCustomMap(image);
        // The image is copied into the map folder with the new id appended: "Hall.png" becomes
        // "Hall-ID65000.png", and 65000 is sent to both devices with site 0.
        assertTrue(new File(activity.getStorage().mapImageDirectory, "Hall-ID65000.png").exists());
        assertEquals(65000L, (long) a.get(ConfigParam.EOS_CONF_DEVICE_MAP_ID));
        assertEquals(65000L, (long) b.get(ConfigParam.EOS_CONF_DEVICE_MAP_ID));
        assertEquals(0L, (long) b.get(ConfigParam.EOS_CONF_SITE_ID));

        // dragged from the list onto the map near the points, the devices snap onto them
        dragOntoMap(1001, 27, 48);
        dragOntoMap(1002, 70, 55);
        Device first = eos().getDeviceRegistry().getDevice(1001);
        Device second = eos().getDeviceRegistry().getDevice(1002);
        assertNear(25, 50, first.getMapPosition());
        assertNear(75, 50, second.getMapPosition());
        // Placing moves the device's view into the map container.
        assertEquals(R.id.whole_device_screen, ((View) first.getView().getParent()).getId());

        // loading the map again checks each placed device against its drop point
        loadCustomMap(image);
        // Device 1001 is a Luci on an Ambiente first-generation drop point, so the drop point's
        // type is taken over and the cross icon is shown; device 1002 matches its point and keeps
        // the plain icon.
        assertEquals(DeviceType.BEVER_AMBIENTE_FIRST_GEN, first.getDeviceType());
        assertEquals(DeviceType.BEVER_AMBIENTE_FIRST_GEN.getUnselectedCrossIcon(), iconOf(first));
        assertEquals(DeviceType.BEVER_LUCI_SECOND_GEN.getUnselectedIcon(), iconOf(second));
    }

    @Test
    public void dropPoints_checkTheLedCountReadFromTheDevice() throws Exception {
        // The device will report 80 LEDs, and the drop point below asks for 60.
        mapped(1001).set(DeviceInfoField.INFO_NR_LEDS, 80);
        grantStorage();
        openAndAuthorize();
        DeviceType luci = DeviceType.BEVER_LUCI_SECOND_GEN;
        dropPoints("Hall", new int[] {75, 50, luci.getBrand().getCode(), luci.getCode(), 60});
        eos().getSettings().setDialuxVerify(true);
        File image = picture("Hall.png");
        loadCustomMap(image);
        dragOntoMap(1001, 75, 50);
        // Reads INFO_NR_LEDS from every device, so the app knows of the 80 LEDs before the map is
        // loaded again and the check runs.
        eos().getSyncManager().start(eos().getDeviceRegistry().getDevices(), params(DeviceInfoField.INFO_NR_LEDS), activity, eos(), new Reading(), false);
        run(30_000);

        // the 80 LEDs the device reported against the drop point's 60: flagged and taken over
        loadCustomMap(image);
        Device device = eos().getDeviceRegistry().getDevice(1001);
        assertEquals(luci.getUnselectedWarningIcon(), iconOf(device));
        assertEquals(60, device.getLedCount());
    }

    @Test
    public void mapNames_anIdAndSiteInTheNameAreSentACustomMapKeepsItsIdAndANewOneTakesTheNextFree() throws Exception {
        EosDeviceStandIn.Device a = mapped(1001);
        grantStorage();
        openAndAuthorize();
        File maps = activity.getStorage().mapImageDirectory;

        // An id and a site in the file name are sent as they are (12 and 7), and the image is not
        // copied, so the map folder stays empty.
        loadMap(picture("Dock-ID12-SITE7.png"));
        run(30_000);
        assertEquals(12L, (long) a.get(ConfigParam.EOS_CONF_DEVICE_MAP_ID));
        assertEquals(7L, (long) a.get(ConfigParam.EOS_CONF_SITE_ID));
        assertEquals(0, maps.list().length);

        // The first custom map takes 65000 and the next takes 65001; loading Hall again reuses the
        // 65000 kept in its copy's name, so the folder holds exactly 2 files.
        loadCustomMap(picture("Hall.png"));
        loadCustomMap(picture("Yard.png"));
        assertEquals(65001L, (long) a.get(ConfigParam.EOS_CONF_DEVICE_MAP_ID));
        loadCustomMap(picture("Hall.png"));
        assertEquals(65000L, (long) a.get(ConfigParam.EOS_CONF_DEVICE_MAP_ID));
        assertEquals(0L, (long) a.get(ConfigParam.EOS_CONF_SITE_ID));
        assertEquals(2, maps.list().length);

        // an id that is no number sends nothing
        loadMap(picture("Dock-IDx.png"));
        run(30_000);
        assertEquals(65000L, (long) a.get(ConfigParam.EOS_CONF_DEVICE_MAP_ID));
    }

    @Test
    public void snapping_onTheGridWithoutDropPointsATakenPointIsSkippedAndOffTheMapUnplaces() throws Exception {
        mapped(1001);
        mapped(1002);
        grantStorage();
        openAndAuthorize();
        // The name gives map id 300, and no Floor.xml exists, so drops snap to the grid.
        loadMap(picture("Floor-ID300.png"));
        run(30_000);

        // On a 5 % grid, (12, 13) snaps to (10, 15); the second device asks for the same point,
        // finds it taken and lands on (15, 15).
        dragOntoMap(1001, 12, 13);
        dragOntoMap(1002, 12, 13);
        Device first = eos().getDeviceRegistry().getDevice(1001);
        assertNear(10, 15, first.getMapPosition());
        assertNear(15, 15, eos().getDeviceRegistry().getDevice(1002).getMapPosition());

        // y = 150 % is off the map, so the device is unplaced and its view returns to the unplaced
        // list.
        dragOntoMap(1001, 50, 150);
        assertFalse(first.isPlaced());
        assertEquals(R.id.non_placed_device_screen, ((View) first.getView().getParent()).getId());
    }

    @Test
    public void dropPoints_fromADialuxLayoutAreSavedAndCheckedOnlyWhenTheCheckIsOn() throws Exception {
        grantStorage();
        open(1);
        run(15_000);
        // The demo entry fills the registry with demo devices, two of which the loop below finds
        // at (10, 20) and (50, 80).
        menu(R.id.action_demo);
        // the layout's lowest and highest luminaires mark its corners; the other two become drop
        // points, y turned so that up is up: (10, 80) -> (10, 20), (50, 20) -> (50, 80)
        Files.write(new File(activity.getStorage().mapDlcDirectory, "Plant.dlc").toPath(), ("<Project>"
                + "<LuminaireType><ID>1</ID><ArticleNumber>X 40W</ArticleNumber></LuminaireType>"
                + "<LuminaireType><ID>2</ID><ArticleNumber>X 80LED</ArticleNumber></LuminaireType>"
                + "<LuminaireArrangement><LuminaireTypeID>1</LuminaireTypeID>"
                + "<Luminaire><PosX>0</PosX><PosY>0</PosY></Luminaire><Luminaire><PosX>10</PosX><PosY>80</PosY></Luminaire>"
                + "<Luminaire><PosX>100</PosX><PosY>100</PosY></Luminaire></LuminaireArrangement>"
                + "<LuminaireArrangement><LuminaireTypeID>2</LuminaireTypeID>"
                + "<Luminaire><PosX>50</PosX><PosY>20</PosY></Luminaire></LuminaireArrangement>"
                + "</Project>").getBytes(StandardCharsets.UTF_8));
        // Both stay null if no demo device sits at those positions, and the icon checks then fail.
        Device at1020 = null, at5080 = null;
        for (Device d : eos().getDeviceRegistry().getDevices()) {
            if (d.getMapPosition().equals(10, 20)) at1020 = d;
            if (d.getMapPosition().equals(50, 80)) at5080 = d;
        }
        File image = picture("Plant.png");

        loadCustomMap(image);
        // Loading the map turns Plant.dlc into Plant.xml drop points; with the check off, at1020
        // keeps its plain icon.
        assertTrue(new File(activity.getStorage().mapDlcDirectory, "Plant.xml").exists());
        assertEquals(DeviceType.BEVER_LUCI_DEMO_SECOND_GEN.getUnselectedIcon(), iconOf(at1020));

        eos().getSettings().setDialuxVerify(true);
        loadCustomMap(image);
        // 180 W against the drop point's 40 W: flagged and taken over; 80 LEDs on both: not
        assertEquals(DeviceType.BEVER_LUCI_DEMO_SECOND_GEN.getUnselectedWarningIcon(), iconOf(at1020));
        assertEquals(40, at1020.getMaxOutputPower(false));
        assertEquals(DeviceType.BEVER_LUCI_DEMO_SECOND_GEN, at1020.getDeviceType());
        assertEquals(DeviceType.BEVER_LUCI_DEMO_SECOND_GEN.getUnselectedIcon(), iconOf(at5080));
    }

    @Test
    public void job26_storesAndLoadsAConfigurationFile() throws Exception {
        // Device a stores power level 65; b keeps its default, which the final assertions show is
        // 80.
        EosDeviceStandIn.Device a = licensed(luci(1001, 5)).set(DeviceSetting.CONF_POWER_LEVEL_PERC, 65);
        EosDeviceStandIn.Device b = licensed(luci(1002, 5));
        grantStorage();
        openAndAuthorize();
        tap(1001);
        tap(1002);
        // Both devices are selected, and their first configuration page is read, so the store has
        // downloaded values to save.
        getData(configPage());

        // store the basic settings of all devices; the values not downloaded are left out
        menu(R.id.action_load_store);
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.loadstoredialog_filename_input)).setText("hall");
        dialog.findViewById(R.id.loadstore_storebutton).performClick();
        run(100);
        // Confirms the follow-up dialog; the file is then written as hall.xml in confDirectory.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
        File stored = new File(activity.getStorage().confDirectory, "hall.xml");
        assertTrue(stored.exists());

        // the devices are set otherwise; loading the file sets each entry's values again, one
        // entry after the other
        eos().getUploadManager().start(eos().getDeviceRegistry().getDevices(), params(DeviceSetting.CONF_POWER_LEVEL_PERC, DeviceSetting.CONF_MOTION_TIME_TO_DIM_S),
                new ArrayList<>(Arrays.asList(10L, 20L)), new Writing(), activity, eos());
        run(60_000);
        assertEquals(10L, (long) b.get(DeviceSetting.CONF_POWER_LEVEL_PERC));

        menu(R.id.action_load_store);
        latestDialog().findViewById(R.id.loadstore_loadbutton).performClick();
        run(100);
        pick(stored);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(120_000);

        // Loading restores each device's stored values: 65 and 80 for power, and 300 for the
        // to-dim time on both.
        assertEquals(65L, (long) a.get(DeviceSetting.CONF_POWER_LEVEL_PERC));
        assertEquals(300L, (long) a.get(DeviceSetting.CONF_MOTION_TIME_TO_DIM_S));
        assertEquals(80L, (long) b.get(DeviceSetting.CONF_POWER_LEVEL_PERC));
        assertEquals(300L, (long) b.get(DeviceSetting.CONF_MOTION_TIME_TO_DIM_S));
    }

    @Test
    public void configStore_onlyTheTickedTiersOfTheSelectedDevicesTheirOwnParametersUnderTheGivenName() throws Exception {
        // Only 1001 has a network id, and it must stay out of the file even though it was read.
        licensed(luci(1001, 5)).set(DeviceSetting.CONF_ATTENDED_TIMEOUT_MIN, 15).set(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, 5);
        licensed(luci(1002, 5)).set(DeviceSetting.CONF_ATTENDED_TIMEOUT_MIN, 25);
        grantStorage();
        openAndAuthorize();
        tap(1001);
        tap(1002);
        configPage();
        MainContentFragment content = (MainContentFragment) activity.getFragmentManager().findFragmentByTag("Slider_Main_Content_Fragment_Tag");
        // Both pages are read, so values of the basic tier and of the second tier are present.
        getData((OverviewFragment) content.getChildFragmentManager().getFragments().get(0));
        getData((OverviewFragment) content.getChildFragmentManager().getFragments().get(1));
        // Deselects 1002, so only 1001 counts as selected.
        tap(1002);

        // the basic tier unticked, only the selected device, a name given with its extension
        menu(R.id.action_load_store);
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.loadstoredialog_filename_input)).setText("hall.xml");
        ((CheckBox) dialog.findViewById(R.id.loadstore_basic_check)).setChecked(false);
        ((CheckBox) dialog.findViewById(R.id.loadstore_selecteddevices_check)).setChecked(true);
        dialog.findViewById(R.id.loadstore_storebutton).performClick();
        run(100);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);

        String[] files = activity.getStorage().confDirectory.list();
        // The given name "hall.xml" is not given a second extension.
        assertEquals(1, files.length);
        assertEquals("hall.xml", files[0]);
        ArrayList<com.bellavex.eosmanager.manager.misc.DeviceConfig.Device> stored =
                new com.bellavex.eosmanager.manager.misc.DeviceConfig().parse(Files.newInputStream(new File(activity.getStorage().confDirectory, files[0]).toPath()));
        assertEquals(1, stored.size());
        assertEquals(1001L, stored.get(0).uniqueId);
        // the network id, a parameter all types share, has no key of the Luci's own to load back
        assertEquals(1, stored.get(0).confs.size());
        assertEquals(DeviceSetting.CONF_ATTENDED_TIMEOUT_MIN.getIndex(), stored.get(0).confs.get(0).key);
        assertEquals(15L, stored.get(0).confs.get(0).value);
    }

    @Test
    public void configLoad_anUnknownTypeIsSkippedAndAnEntryForIdZeroGoesToEveryDeviceOfItsType() throws Exception {
        EosDeviceStandIn.Device a = licensed(luci(1001, 5));
        EosDeviceStandIn.Device b = licensed(luci(1002, 5));
        grantStorage();
        openAndAuthorize();
        DeviceType luci = DeviceType.BEVER_LUCI_SECOND_GEN;
        // Opening XML for one power-level conf element; each device entry appends its value and
        // closes it.
        String power = "<conf><id>" + DeviceSetting.CONF_POWER_LEVEL_PERC.getIndex() + "</id><value>";
        File file = new File(activity.getStorage().confDirectory, "site.xml");
        Files.write(file.toPath(), ("<config>"
                + "<device><uniqueid>7</uniqueid><devicetype>99</devicetype><companyid>1</companyid>" + power + "5</value></conf></device>"
                + "<device><uniqueid>0</uniqueid><devicetype>" + luci.getCode() + "</devicetype><companyid>" + luci.getBrand().getCode() + "</companyid>"
                + power + "30</value></conf></device>"
                + "<device><uniqueid>1002</uniqueid><devicetype>" + luci.getCode() + "</devicetype><companyid>" + luci.getBrand().getCode() + "</companyid>"
                + power + "45</value></conf></device>"
                + "</config>").getBytes(StandardCharsets.UTF_8));

        menu(R.id.action_load_store);
        latestDialog().findViewById(R.id.loadstore_loadbutton).performClick();
        run(100);
        pick(file);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(120_000);

        // The entry with type 99 matches no device and is skipped. The id-0 entry sets 30 on both
        // Lucis, and the later 1002 entry then overwrites b with 45, so entry order decides the
        // result.
        assertEquals(30L, (long) a.get(DeviceSetting.CONF_POWER_LEVEL_PERC));
        assertEquals(45L, (long) b.get(DeviceSetting.CONF_POWER_LEVEL_PERC));
    }

    @Test
    public void job29_infoDialogListsTheDocumentsAndOpensOne() throws Exception {
        grantStorage();
        // The info dialog needs no authorization, only the open activity and run(15_000).
        open(1);
        run(15_000);
        File docs = activity.getStorage().docDirectory;
        assertTrue(new File(docs, "Luci manual.pdf").createNewFile());
        assertTrue(new File(docs, "Quick start.pdf").createNewFile());
        assertTrue(new File(docs, "notes.txt").createNewFile());

        menu(R.id.action_info);
        AlertDialog info = latestDialog();
        assertEquals("EOS id: " + USER_ID, ((TextView) info.findViewById(R.id.info_deviceid)).getText().toString());
        ListView list = (ListView) info.findViewById(R.id.eosinfo_doc_listview);
        // notes.txt is not counted, so only the two PDFs make rows.
        assertEquals(2, list.getAdapter().getCount());
        // The name is read from the row, not assumed, so the test does not depend on how the list
        // is sorted.
        View row = list.getAdapter().getView(1, null, list);
        String name = ((TextView) row.findViewById(R.id.doc_name)).getText().toString();
        row.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The app starts a chooser that wraps the ACTION_VIEW intent for the PDF.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // a content URI the viewer may read, not a file path
        assertEquals("content://" + activity.getPackageName() + ".fileprovider/doc/" + Uri.encode(name), view.getData().toString());
        // Without the read-grant flag, the chosen viewer could not open the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void job34_aSelectedDisplayShowsItsDigitsPage() {
        // A DD20 whose first four digits are 1, 2, 3 and 9.
        EosDeviceStandIn.Device display = standIn.add(DeviceType.BEVER_DD20_SECOND_GEN, 3001, 5)
                .set(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_1, 1).set(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_2, 2)
                .set(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_3, 3).set(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_4, 9);
        openAndAuthorize();
        tap(3001);

        OverviewFragment page = configPage();
        // A display type gets a DigitnetAdapter on its first page with two rows, and row 1 holds
        // the display's digits.
        assertTrue(page.adapter instanceof DigitnetAdapter);
        ListView list = (ListView) page.getView().findViewById(R.id.items_listview);
        assertEquals(2, page.adapter.getCount());
        getData(page);
        View row = page.adapter.getView(1, null, list);
        assertEquals("1", digit(row, R.id.digitnetChar_display0_digit0_value));
        assertEquals("9", digit(row, R.id.digitnetChar_display0_digit3_value));
        // The digits are drawn in the leddisplay font.
        assertEquals(ResourcesCompat.getFont(activity, R.font.leddisplay), ((TextView) row.findViewById(R.id.digitnetChar_display0_digit0_value)).getTypeface());

        // a digit tapped up wraps from 9 to 0 and is sent to the display a second later
        row.findViewById(R.id.digitnetChar_display0_digit3_plus).performClick();
        assertEquals("0", digit(row, R.id.digitnetChar_display0_digit3_value));
        // run(3_000) passes the one-second delay, and a count of 1 shows that the change went out
        // as a single request.
        run(3_000);
        assertEquals(1, display.heardCount(MessageType.DIGITNET_TO_DIGITS_REQUEST));
    }

    @Test
    public void job34_aDisplayListedWhileThePageIsOpenGetsItsRow() {
        standIn.add(DeviceType.BEVER_DD20_SECOND_GEN, 3001, 5);
        openAndAuthorize();
        tap(3001);
        OverviewFragment page = configPage();
        ListView list = (ListView) page.getView().findViewById(R.id.items_listview);

        // the search lists a second display, and the open page redraws twice before it is rebuilt
        eos().getDeviceRegistry().addOrUpdateDevice(DeviceType.BEVER_DD20_SECOND_GEN.getCode(), 3002, 1, new byte[4], null, new byte[4], 0, 5);
        eos().getDeviceRegistry().getDevice(3002).setValue(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_1, 7);
        for (int i = 0; i < 2; i++) {
            // Each pass refreshes the adapter and measures and lays out the list again at its
            // current size, so its child views are rebuilt.
            page.refreshAdapter();
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        // Three child views: the two rows from before and a row for the new display, whose first
        // digit shows 7.
        assertEquals(3, list.getChildCount());
        assertEquals("7", digit(list.getChildAt(2), R.id.digitnetChar_display0_digit0_value));
    }
}
