/*
 * Checks the rules under the main app's jobs with AppHost's helpers and server: which installs the
 * start refuses, how log-in reacts to expiry and to a missing connection, and how refusals reach
 * the user. It also covers how the local stores merge rows and add up licences, and that downloads
 * are verified against their MD5. Some tests change what the server serves by restarting it from
 * an edited copy of the shipped data file. Others seed DatabaseManager with stored users so that
 * offline log-in has something to check against. Outcomes are read from toasts, alert titles, the
 * bottom text and the stores.
 */
package com.bellavex.eosmanager.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.packages.PackageType;
import com.bellavex.eosmanager.host.AppHost;
import com.bellavex.eosmanager.host.ServerStandIn;
import com.bellavex.eosmanager.misc.database.BluetoothServiceManager;
import com.bellavex.eosmanager.misc.database.DatabaseHelper;
import com.bellavex.eosmanager.misc.database.DatabaseManager;
import com.bellavex.eosmanager.misc.database.DeviceTable;
import com.bellavex.eosmanager.misc.extdatabase.DownloadIntentService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/** The rules the main app's jobs rest on: start checks, expiry, offline log-in, server replies, stores. */
public class MainRulesTest extends AppHost {

    /**
     * Formats days in the same yyyy-MM-dd form that addPaidAccount is given as an expiry.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Returns the date the given number of days from today, e.g. inDays(5) for an account that
     * falls inside the "less than 5 day(s)" alert.
     */
    private static String inDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return DAY.format(calendar.getTime());
    }

    /** Restarts the stand-in with its data file changed by the test. */
    private void serveData(JSONObject data) throws Exception {
        // Writes the JSON into a fresh temporary directory, starts a new server there and points
        // the app's server URL property at that server's url().
        server.stop();
        File dir = Files.createTempDirectory("server").toFile();
        Files.write(new File(dir, "data.json").toPath(), data.toString().getBytes("UTF-8"));
        server = ServerStandIn.start(dir);
        System.setProperty("eosmanager.server.url", server.url());
    }

    /**
     * Reads the shipped data file by a path relative to the working directory, so the tests must
     * run from the directory that holds stubs/host.
     */
    private static JSONObject shippedData() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File("stubs/host/server/data.json").toPath()), "UTF-8"));
    }

    /**
     * Saves a user directly through DatabaseManager with password "pass-word", the given level and
     * expiry, and the given number of log-ins already made without internet; all other fields are
     * fixed.
     */
    private static void storeUser(String email, int level, Date validUntil, int logInsWithoutInternet) {
        DatabaseManager.getInstance().saveUser(email, email, "Company", "pass-word", 5, level, 1L, validUntil,
                logInsWithoutInternet, new int[] {1, 2, 3, 4}, 1234, 0, 0, "Company");
    }

    private String bottomText() {
        return ((TextView) activity.findViewById(R.id.beverapp_main_bottom_text)).getText().toString();
    }

    /**
     * Logs out and opens log-in again through the LoginFragment so that the same launch can log in
     * once more, then idles until the dialog is up.
     */
    private void newLogIn() {
        LoginFragment loginFragment = (LoginFragment) activity.getFragmentManager().findFragmentByTag("Bever_App_Main_Fragment_Tag");
        loginFragment.logout();
        loginFragment.login();
        idle();
    }

    /**
     * Polls until the latest AlertDialog is showing with exactly this title, then returns it for
     * button clicks.
     */
    private AlertDialog waitForAlert(String title) {
        waitFor("dialog " + title, () -> latestAlert() != null && latestAlert().isShowing()
                && title.contentEquals(org.robolectric.Shadows.shadowOf(latestAlert()).getTitle()));
        return latestAlert();
    }

    /**
     * Three refused installs. The host's default install stops with error code 2 and later the
     * signature refusal. A release build flagged debuggable stops with code 4. A store install
     * with a certificate the server does not accept stops after the server's refusal.
     */
    @Test
    public void startStopsWhenNotInstalledFromTheStoreDebuggableOrWronglySigned() throws Exception {
        // as this host installs it: not from the store, signed with no certificate the server accepts
        launch();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowToast.showedToast("Incorrect installation. Please contact your sales representative (Error code: 2)"));
        waitFor("the signature refusal", () -> "This copy of EOS Manager is not signed by its publisher.".equals(lastToast()));
        controller.pause().stop().destroy();

        installReleaseBuild();
        // The flag is added after installReleaseBuild, so debuggability is the only change from an
        // accepted start.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        launch();
        assertTrue(activity.isFinishing());
        assertTrue(lastToast(), lastToast().endsWith("(Error code: 4)"));
        controller.pause().stop().destroy();

        installFromStore("0badc0de");
        launch();
        // This refusal depends on the server's reply, so finishing happens later and is polled.
        waitFor("the signature refusal", () -> activity.isFinishing());
        assertEquals("This copy of EOS Manager is not signed by its publisher.", lastToast());
    }

    @Test
    public void signatureCheckOffersAnUpdateWhenTheServerHasANewerVersion() throws Exception {
        // Serving versionCode 25 makes the start offer an update in an alert, while the app keeps
        // running.
        serveData(shippedData().put("versionCode", 25));
        installReleaseBuild();

        launch();

        waitForAlert("Update available");
        assertFalse(activity.isFinishing());
    }

    /**
     * Expiry at log-in: an expired account drops to REGISTERED demo level, 5 days left brings an
     * alert, and 20 days left only a note. That note reports 19 days for a date set 20 days ahead.
     */
    @Test
    public void expiredOrExpiringAccountsLogInWithWarnings() throws Exception {
        installReleaseBuild();
        launch();

        // the stand-in's basic account lapsed on 2026-06-30
        logIn("basic@eos.example", "basic-pass1");
        waitForAlert("Account is expired");
        assertEquals(UserLevel.REGISTERED, activity.accountLevel);
        assertEquals("Registered user (Demo)", bottomText());

        server.addPaidAccount("basic@eos.example", UserLevel.ADVANCED.ordinal(), inDays(5));
        newLogIn();
        logIn("basic@eos.example", "basic-pass1");
        waitForAlert("Account expires in less than 5 day(s)");
        assertEquals(UserLevel.ADVANCED, activity.accountLevel);

        server.addPaidAccount("basic@eos.example", UserLevel.ADVANCED.ordinal(), inDays(20));
        newLogIn();
        logIn("basic@eos.example", "basic-pass1");
        assertTrue(ShadowToast.showedToast("NOTE: Your current security level is expiring in 19 days"));
    }

    /**
     * With the server stopped, log-in is checked against stored users. An unknown e-mail or a
     * wrong password is refused, and an expired user gets Registered level. The count of offline
     * log-ins already used decides the rest: at 9 only a reminder, at 39 a warning alert with 10
     * remaining, at 49 a block.
     */
    @Test
    public void offlineLogInIsCheckedAgainstTheStoredUserAndCounted() throws Exception {
        installReleaseBuild();
        launch();
        server.stop();
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_YEAR, -1);
        storeUser("expired@eos.example", UserLevel.BASIC.ordinal(), past.getTime(), 0);
        storeUser("ten@eos.example", UserLevel.BASIC.ordinal(), new Date(4102358400000L), 9);
        storeUser("forty@eos.example", UserLevel.BASIC.ordinal(), new Date(4102358400000L), 39);
        storeUser("fifty@eos.example", UserLevel.BASIC.ordinal(), new Date(4102358400000L), 49);

        typeLogin("nobody@eos.example", "pass-word");
        waitFor("first time", () -> "First time login. Connect device to the internet and try again".equals(lastToast()));
        typeLogin("ten@eos.example", "wrong");
        waitFor("wrong password", () -> "Incorrect credentials. Connect device to the internet and try again".equals(lastToast()));

        logIn("expired@eos.example", "pass-word");
        assertEquals("Registered user (Demo)", bottomText());

        newLogIn();
        logIn("ten@eos.example", "pass-word");
        assertTrue(ShadowToast.showedToast("Please connect to internet to check for updates."));

        newLogIn();
        typeLogin("forty@eos.example", "pass-word");
        // The negative button of the no-internet alert continues the offline log-in, and idle lets
        // it complete.
        waitForAlert("No internet connection detected.").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("forty@eos.example (Basic)", bottomText());
        assertEquals("WARNING: 10 logins without internet remaining.", lastToast());

        newLogIn();
        typeLogin("fifty@eos.example", "pass-word");
        waitFor("blocked", () -> "Internet is needed to login. Please connect to internet and retry.".equals(lastToast()));
        assertFalse(activity.loggedIn);
    }

    /**
     * Before log-in, the cloud menu is refused with a toast. An unknown account is refused by the
     * server and is not remembered.
     */
    @Test
    public void serverReplyErrorsAndRefusalsReachTheUser() throws Exception {
        installReleaseBuild();
        launch();

        shadowOf(activity).clickMenuItem(R.id.action_cloud);
        assertEquals("Please log in with at least a Basic EOS Manager account.", lastToast());

        typeLogin("unknown@eos.example", "some-password");
        waitFor("refusal", () -> "Wrong e-mail address or password.".equals(lastToast()));
        assertFalse(activity.dataStore.isUserRemembered());
    }

    /**
     * Identical device inserts keep one row. Once that row is marked synced, an identical insert
     * leaves it synced, while changed values flag the same row again. Identical readings collapse,
     * licences add up, a null package is refused, and a stored user's password is checked.
     */
    @Test
    public void storesKeepOneRowPerDeviceAndReadingAndAddUpLicences() throws Exception {
        installReleaseBuild();
        launch();
        DeviceTable devices = DeviceTable.getInstance();
        devices.insertDevice(9, 1234, 2, 2, 1, 1, 10, 20, 99, 1, "a@eos.example");
        devices.insertDevice(9, 1234, 2, 2, 1, 1, 10, 20, 99, 1, "a@eos.example");
        Cursor unsynced = devices.getUnsynced();
        assertTrue(unsynced.moveToFirst());
        long rowId = unsynced.getLong(unsynced.getColumnIndex("_id"));
        unsynced.close();
        // markSynced takes the _id that getUnsynced returned for the single row.
        devices.markSynced(rowId);
        assertEquals(1, devices.getCount());
        devices.insertDevice(9, 1234, 2, 2, 1, 1, 10, 20, 99, 1, "a@eos.example");
        unsynced = devices.getUnsynced();
        assertEquals(0, unsynced.getCount());
        unsynced.close();
        // Changing the values 10 and 20 to 30 and 40 flags the existing row as unsynced again
        // without adding a row.
        devices.insertDevice(9, 1234, 2, 2, 1, 1, 30, 40, 99, 1, "a@eos.example");
        unsynced = devices.getUnsynced();
        assertEquals(1, unsynced.getCount());
        unsynced.close();
        assertEquals(1, devices.getCount());

        BluetoothServiceManager readings = BluetoothServiceManager.getInstance();
        readings.insertData(9, 1234, 2, 1, 3, 55, "a@eos.example");
        readings.insertData(9, 1234, 2, 1, 3, 55, "a@eos.example");
        readings.insertData(9, 1234, 2, 1, 3, 56, "a@eos.example");
        assertEquals(2, readings.getCount());

        DatabaseHelper licences = DatabaseHelper.getInstance();
        assertTrue(licences.addLicenses("a@eos.example", PackageType.BRIDGE_PACKAGE, 3));
        assertTrue(licences.addLicenses("a@eos.example", PackageType.BRIDGE_PACKAGE, 2));
        assertTrue(licences.addLicenses("a@eos.example", PackageType.BRIDGE_PACKAGE, -1));
        assertFalse(licences.addLicenses("a@eos.example", null, 1));
        Cursor row = licences.getLicenses("a@eos.example");
        assertTrue(row.moveToFirst());
        // The three adds give 3 + 2 + (-1) = 4, held for BRIDGE_PACKAGE in col_feature3_licenses;
        // the refused null add changes nothing.
        assertEquals(4, row.getInt(row.getColumnIndex("col_feature3_licenses")));
        row.close();

        assertFalse(DatabaseManager.getInstance().hasUser("a@eos.example"));
        storeUser("a@eos.example", 3, new Date(), 0);
        assertTrue(DatabaseManager.getInstance().isPasswordValid("a@eos.example", "pass-word"));
        assertFalse(DatabaseManager.getInstance().isPasswordValid("a@eos.example", "pass-wort"));
    }

    @Test
    public void downloadWithAWrongMd5IsNotStored() throws Exception {
        installReleaseBuild();
        launch();
        JSONArray files = shippedData().getJSONArray("files");
        JSONObject manual = files.getJSONObject(0);
        // The four lists are parallel, one index per file. Both entries fetch the same served
        // file, but the first carries a wrong MD5, so only the second, "Good.pdf", may be stored;
        // a failure does not stop the remaining files.
        Intent intent = new Intent(activity, DownloadIntentService.class)
                .putStringArrayListExtra("hashedFileNames", new ArrayList<>(Arrays.asList(manual.getString("hashedName"), manual.getString("hashedName"))))
                .putStringArrayListExtra("fileMd5s", new ArrayList<>(Arrays.asList("00000000000000000000000000000000", manual.getString("md5"))))
                .putStringArrayListExtra("fileTypes", new ArrayList<>(Arrays.asList("doc", "doc")))
                .putStringArrayListExtra("originalFileNames", new ArrayList<>(Arrays.asList("Corrupt.pdf", "Good.pdf")));

        Robolectric.buildIntentService(DownloadIntentService.class, intent).create().handleIntent();

        File docs = activity.getStoragePaths().docDirectory;
        assertFalse(new File(docs, "Corrupt.pdf").exists());
        assertTrue(new File(docs, "Good.pdf").exists());
    }

    /**
     * Overload for BeverAppMainActivity so that shadowOf(activity) yields a ShadowActivity here,
     * used for clickMenuItem.
     */
    private static org.robolectric.shadows.ShadowActivity shadowOf(BeverAppMainActivity activity) {
        return org.robolectric.Shadows.shadowOf(activity);
    }
}
