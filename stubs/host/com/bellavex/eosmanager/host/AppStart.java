package com.bellavex.eosmanager.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.misc.extdatabase.DownloadIntentService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start command: starts the app under Robolectric from BeverAppMainActivity as a tap on its
 * icon does, with the server stand-in running on this machine (AppHost), walks the screens the
 * start shows and saves a PNG of each under target/screens/ (system property
 * "eosmanager.screens" to change the folder): the main screen, the log-in dialog, the main screen
 * after logging in with the stand-in's account basic@eos.example, and the Info, About, Help and
 * Licence dialogs of its menu. Then it opens EOS Manager as the user does (a tap on the main
 * screen), with two EOS device stand-ins (EosDeviceStandIn) near the phone that know the keys of
 * that log-in, and saves its main screen (found devices, map, slider), the drawer, the demo
 * devices, the screen after a discovery and the configuration page of a selected device with the
 * values read from it. Run: mvn -B -ntp test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppHost {
    private final File screens = new File(System.getProperty("eosmanager.screens", "target/screens"));

    private EosDeviceStandIn standIn;
    private ActivityController<EosManagerMainActivity> eosController;

    @Test
    public void start() throws IOException {
        screens.mkdirs();
        // The phone's Bluetooth is on and can advertise.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setIsMultipleAdvertisementSupported(true);
        launch();
        waitFor("log-in dialog", () -> loginDialog() != null && loginDialog().isShowing());
        save(activity.getWindow().getDecorView(), "01-main.png");
        save(loginDialog().getWindow().getDecorView(), "02-login.png");

        logIn("basic@eos.example", "basic-pass1");
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (download != null)
            Robolectric.buildIntentService(DownloadIntentService.class, download).create().handleIntent();
        idle();
        save(activity.getWindow().getDecorView(), "03-main-logged-in.png");

        saveMenuDialog(R.id.action_info, "BeverAppInfoDialogFragment", "04-info.png");
        saveMenuDialog(R.id.action_about, "BeverAppAboutDialogFragment", "05-about.png");
        saveMenuDialog(R.id.action_help, "BeverAppHelpDialogFragment", "06-help.png");
        saveMenuDialog(R.id.action_cloud, "LICENSE_DIALOG_FRAGMENT", "07-licences.png");

        // A tap on the main screen opens EOS Manager; the host starts the activity it asked for. Two
        // EOS devices are switched on near the phone and advertise their presence.
        click(activity.findViewById(R.id.beverapp_fragment_layout));
        Intent open = shadowOf(activity).getNextStartedActivity();
        standIn = new EosDeviceStandIn(open.getIntExtra("eosmanagermainactivity_manufactid", 0),
                open.getIntArrayExtra("eosmanagermainactivity_encryptkey"), open.getByteArrayExtra("eosmanagermainactivity_authkey_bytearray"));
        // Each holds the values of the rows of its Basic configuration page.
        Item[] page = DeviceType.BEVER_LUCI_SECOND_GEN.getPrimaryDescriptors();
        long[] values = {0, 80, 0, 1, 300, 30, 1, 600, 10, 0, 1, 800, 200, 0, 100, 50, 40};
        for (long id : new long[] {1001, 1002}) {
            EosDeviceStandIn.Device device = standIn.add(DeviceType.BEVER_LUCI_SECOND_GEN, id, 5).set(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, 0);
            for (int i = 0; i < page.length; i++) {
                if (page[i].getParameter() != null) device.set(page[i].getParameter(), values[i]);
            }
        }
        eosController = Robolectric.buildActivity(EosManagerMainActivity.class, open).setup();
        EosManagerMainActivity eos = eosController.get();
        standIn.beacon();
        run(40_000);
        save(eos.getWindow().getDecorView(), "08-eos-main.png");

        // The drawer (home button) with its group opened, then the demo devices (menu).
        shadowOf(eos).clickMenuItem(android.R.id.home);
        run(1_000);
        ((ExpandableListView) ((ViewGroup) eos.findViewById(R.id.eoscontrol_left_drawer_frame)).getChildAt(0)).expandGroup(0);
        save(eos.getWindow().getDecorView(), "09-eos-drawer.png");
        ((DrawerLayout) eos.findViewById(R.id.eoscontrol_drawer_layout)).closeDrawers();
        run(1_000);
        shadowOf(eos).clickMenuItem(R.id.action_demo);
        run(1_000);
        save(eos.getWindow().getDecorView(), "10-eos-demo.png");

        shadowOf(eos).clickMenuItem(R.id.action_start_discovery);
        run(40_000);
        save(eos.getWindow().getDecorView(), "11-eos-discovered.png");

        // A tap on the first found device selects it; the slider's configuration tab opens its page,
        // "Get data" reads its values, and a tap on the tab again shows the page with them.
        click(eos.getWindow().getDecorView().findViewWithTag(1001L));
        run(1_000);
        click(eos.findViewById(R.id.slider_top_conf));
        run(1_000);
        click(eos.findViewById(R.id.overview_getdata_layout));
        run(5_000);
        click(eos.findViewById(R.id.slider_top_conf));
        run(1_000);
        save(eos.getWindow().getDecorView(), "12-eos-config.png");
        System.out.println("Screens saved in " + screens.getAbsolutePath());
    }

    @After
    public void closeEosManager() {
        if (eosController != null) eosController.pause().stop().destroy();
        if (standIn != null) standIn.stop();
    }

    /** Runs the main looper for the given time of the app's clock. */
    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void saveMenuDialog(int menuItem, String tag, String name) throws IOException {
        shadowOf(activity).clickMenuItem(menuItem);
        idle();
        Dialog dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog();
        waitFor(tag, dialog::isShowing);
        save(dialog.getWindow().getDecorView(), name);
        dialog.dismiss();
        idle();
    }

    private void save(View view, String name) throws IOException {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // A screen draws frame after frame: a first frame lets running animations (the drawer) settle.
        view.draw(new Canvas(bitmap));
        run(100);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
