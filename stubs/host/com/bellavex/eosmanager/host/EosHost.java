package com.bellavex.eosmanager.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.bellavex.eosmanager.eos.EosConnectionManager;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device.param2.DeviceSetting;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.eos.upload.UploadManager;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.misc.database.BluetoothServiceManager;
import com.bellavex.eosmanager.misc.database.DeviceTable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * Host of the EOS Manager tests under Robolectric: Bluetooth on, the device and data-log tables
 * open as the launcher leaves them, EOS device stand-ins (EosDeviceStandIn) on the shadowed radio,
 * and EosManagerMainActivity opened with the extras LoginFragment.openEosManager passes for a
 * logged-in user. Time runs on the main looper's clock (run).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class EosHost {
    public static final int COMPANY = 0x0A5E;
    public static final int[] CIPHER_KEY = {0x1B2C3D4E, 0x5F607182, 0x93A4B5C6, 0xD7E8F901};
    public static final byte[] AUTH_KEY = {0x12, 0x34, 0x56, 0x78};
    public static final long USER_ID = 48213;

    protected EosDeviceStandIn standIn;
    protected ActivityController<EosManagerMainActivity> controller;
    protected EosManagerMainActivity activity;

    @Before
    public void startRadio() throws Exception {
        for (Class<?> store : new Class<?>[] {DeviceTable.class, BluetoothServiceManager.class}) {
            Field instance = store.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // FileProvider keeps the storage roots it read first; each test has its own storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        DeviceTable.init(app);
        DeviceTable.getInstance().open();
        BluetoothServiceManager.init(app);
        BluetoothServiceManager.getInstance().open();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true);
        standIn = new EosDeviceStandIn(COMPANY, CIPHER_KEY, AUTH_KEY);
    }

    @After
    public void stopRadio() {
        standIn.stop();
        if (controller != null) controller.pause().stop().destroy();
        DeviceTable.getInstance().close();
        BluetoothServiceManager.getInstance().close();
    }

    /** Opens EOS Manager with the extras LoginFragment.openEosManager passes. */
    protected void open(int capability) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EosManagerMainActivity.class);
        intent.putExtra("eosmanagermainactivity_useremail_string", "installer@example.com");
        intent.putExtra("eosmanagermainactivity_usertype_int", UserLevel.BEVER.ordinal());
        intent.putExtra("eosmanagermainactivity_authkey_bytearray", AUTH_KEY);
        intent.putExtra("eosmanagermainactivity_remoteid_string", "android-id");
        intent.putExtra("eosmanagermainactivity_userid", USER_ID);
        intent.putExtra("eosmanagermainactivity_encryptkey", CIPHER_KEY);
        intent.putExtra("eosmanagermainactivity_manufactid", COMPANY);
        intent.putExtra("eosmanagermainactivity_trialhours", 0);
        intent.putExtra("eosmanagermainactivity_dfuallowed", 1);
        intent.putExtra("eosmanagermainactivity_assignedcomp", "");
        intent.putExtra("eosmanagermainactivity_eoscapability", capability);
        controller = Robolectric.buildActivity(EosManagerMainActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Opens EOS Manager, which searches and authorizes by itself, and waits until it is done. */
    protected void openAndAuthorize() {
        open(1);
        run(40_000);
    }

    /** Lets the given time pass on the main looper. */
    protected static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected EosConnectionManager eos() {
        return activity.getEosNetwork();
    }

    /** A second-generation Luci stand-in with a few settings and its group bitmap. */
    protected EosDeviceStandIn.Device luci(long id, int network) {
        EosDeviceStandIn.Device device = standIn.add(DeviceType.BEVER_LUCI_SECOND_GEN, id, network)
                .set(DeviceSetting.CONF_POWER_LEVEL_PERC, 80)
                .set(DeviceSetting.CONF_MOTION_TIME_TO_DIM_S, 300)
                .set(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, 0);
        device.groupsParameter = ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS;
        return device;
    }

    protected static ArrayList<EosParameter> params(EosParameter... p) {
        return new ArrayList<>(Arrays.asList(p));
    }

    /** Records how a read ends. */
    public static class Reading implements SyncManager.Listener {
        public boolean done;
        public ArrayList<Long> failed;
        public void onFinished() {}
        public void onProgress(int attempt) {}
        public void onItemDone(Device device, int count) {}
        public void onFailed(ArrayList<Long> ids) { failed = new ArrayList<>(ids); }
        public void onCancelled() {}
        public void onIdle() { done = true; }
    }

    /** Records how a write ends. */
    public static class Writing implements UploadManager.UploadListener {
        public ArrayList<Device> complete;
        public ArrayList<Long> failed;
        public void onComplete(ArrayList<Device> devices) { complete = devices; }
        public void onFailed(ArrayList<Long> ids) { failed = new ArrayList<>(ids); }
        public void onAlreadyRunning() {}
        public void onProgress(Device d, int attempts, int progress) {}
    }
}
