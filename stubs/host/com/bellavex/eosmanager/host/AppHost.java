package com.bellavex.eosmanager.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.main.BeverAppMainActivity;
import com.bellavex.eosmanager.misc.database.BluetoothServiceManager;
import com.bellavex.eosmanager.misc.database.DatabaseHelper;
import com.bellavex.eosmanager.misc.database.DatabaseManager;
import com.bellavex.eosmanager.misc.database.DeviceLogStore;
import com.bellavex.eosmanager.misc.database.DeviceTable;
import com.bellavex.eosmanager.misc.extdatabase.ExtDatabaseManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Host of the start command (AppStart) and of the main app's tests, under Robolectric: starts the
 * server stand-in on this machine and points ServerUrls at it (system property
 * "eosmanager.server.url"), mounts external storage, and starts the app from BeverAppMainActivity
 * as a tap on its icon does. The store-install, debuggable and signature checks stay as they are,
 * and the host installs the app as this machine does, not from the store: the start is refused.
 * A test that needs the app past them makes its own call (installReleaseBuild).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    /** A made-up signing certificate; the stand-in accepts its hash only when a test asks it to. */
    public static final String RELEASE_CERTIFICATE = "454f53204d616e61676572207374616e642d696e2072656c65617365206365727469666963617465";

    protected ServerStandIn server;
    protected ActivityController<BeverAppMainActivity> controller;
    protected BeverAppMainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Stores are process-wide singletons; each test starts a fresh process.
        for (Class<?> store : new Class<?>[] {DatabaseManager.class, DeviceTable.class, BluetoothServiceManager.class,
                DatabaseHelper.class, DeviceLogStore.class, ExtDatabaseManager.class}) {
            Field instance = store.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // FileProvider keeps the storage roots it read first; each test has its own storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = ServerStandIn.start();
        System.setProperty("eosmanager.server.url", server.url());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stopServer() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
        System.clearProperty("eosmanager.server.url");
    }

    public static void installFromStore(String certificate) {
        Application app = RuntimeEnvironment.getApplication();
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[] {new Signature(certificate)};
        info.applicationInfo.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    /** A test's own call: installs the app from the store, signed with a certificate the stand-in accepts. */
    protected void installReleaseBuild() throws Exception {
        installFromStore(RELEASE_CERTIFICATE);
        server.acceptSignature(RELEASE_CERTIFICATE);
    }

    /** Starts the app as the launcher does and waits for its first dialog or finish. */
    protected BeverAppMainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), BeverAppMainActivity.class.getName());
        controller = Robolectric.buildActivity(BeverAppMainActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds, while the stand-in answers on its threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Dialog loginDialog() {
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag("Login");
        return fragment == null ? null : fragment.getDialog();
    }

    /** Types into the log-in dialog and taps its log-in button. */
    protected void typeLogin(String email, String password) {
        waitFor("log-in dialog", () -> loginDialog() != null && loginDialog().isShowing());
        Dialog dialog = loginDialog();
        ((EditText) dialog.findViewById(R.id.logindialog_email_input)).setText(email);
        ((EditText) dialog.findViewById(R.id.logindialog_password_input)).setText(password);
        ((Button) dialog.findViewById(R.id.logindialog_login_button)).performClick();
    }

    protected void logIn(String email, String password) {
        typeLogin(email, password);
        waitFor("log-in", () -> activity.loggedIn);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }
}
