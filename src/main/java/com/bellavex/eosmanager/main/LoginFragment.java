/*
 * Handles user login and the background upload of locally stored records for the main screen.
 * onCreateView builds a ServerRequestManager whose callback object handles every server reply. It
 * then sends a signature check, tests how the app was installed, and either starts login() or
 * finishes the activity. Login asks the server first; when that fails with error code 0 or 1, it
 * falls back to the credentials saved in DatabaseManager and counts logins made without internet.
 * The session fields filled by either path are packed into the Intent that starts
 * EosManagerMainActivity. A Handler then repeats syncLocalDatabases until onResume stops it, and
 * upload callbacks mark each confirmed row as synced.
 */
package com.bellavex.eosmanager.main;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.packages.PackageInfo;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.misc.database.BluetoothServiceManager;
import com.bellavex.eosmanager.misc.database.DatabaseManager;
import com.bellavex.eosmanager.misc.database.DeviceLogStore;
import com.bellavex.eosmanager.misc.database.DeviceTable;
import com.bellavex.eosmanager.misc.extdatabase.DownloadIntentService;
import com.bellavex.eosmanager.misc.extdatabase.ServerRequestManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sqlcipher.Cursor;

/**
 * Every method below dereferences activity, which is only assigned in onCreateView, so no login,
 * sync or launch may run before the view is created.
 */
public class LoginFragment extends Fragment {

    /**
     * Set only when login() shows the dialog; every callback null-checks it because the
     * stored-credential path never creates it.
     */
    private LoginDialogFragment loginDialog;
    /**
     * Cached host activity; supplies the dataStore and syncStore settings, deviceId, lastLocation
     * and bluetoothMode used throughout.
     */
    private BeverAppMainActivity activity;
    /**
     * Shown only by the remembered-user path of login(); both login callbacks dismiss it if it is
     * still showing.
     */
    private ProgressDialog progressDialog;

    /**
     * Created in onCreateView; login() null-checks it, while syncLocalDatabases and
     * verifySignature call it directly.
     */
    public ServerRequestManager syncClient;
    /**
     * Holds the last download request started after a successful online login.
     */
    private Intent downloadIntent;

    private String userEmail;
    /**
     * Set by login() to the last remembered email before the local user lookup.
     */
    private String storedUserKey;
    /**
     * Its ordinal is sent to EosManagerMainActivity and compared against license levels, so the
     * order of UserLevel constants carries meaning here.
     */
    private UserLevel userType = UserLevel.NOT_REGISTERED; // default at start
    /**
     * Four zero bytes until a login replaces it with the result of ValueConverter.longToBytes.
     */
    private byte[] authKey = new byte[4];
    private long userId = 0;   // to initialize
    /**
     * Four ints taken from the server reply, or from columns col_statickey0 to col_statickey3 on
     * the offline path.
     */
    private int[] encryptKey = new int[4];
    /**
     * On the offline path this comes from column col_statickey4 and not from a column of its own.
     */
    private int manufactId = 0;
    private String assignedComp;

    /**
     * These session values stay at their start values until a login path fills them.
     */
    private int trialHours = 0;
    private int dfuAllowed = 0;
    private Date validUntil = new Date();

    /**
     * Re-entry guard for syncLocalDatabases, set at its start and cleared at its end.
     */
    private boolean updating = false;
    /**
     * Incremented on every run of pollTask.
     */
    int pollCount = 0;
    /**
     * Cleared when the EOS Manager is opened and set in onResume; pollTask checks it before
     * scheduling itself again.
     */
    private boolean paused = false;
    /**
     * Handler created with the fragment; pollTask is posted to it and removed from it.
     */
    private Handler handler = new Handler();
    /**
     * Self-rescheduling poll: each run uploads if repeat readout is enabled, then reposts itself
     * after the report interval. The interval is multiplied by 1000 because postDelayed takes
     * milliseconds; an interval of 30 gives a 30000 ms delay. The chain runs until paused is set
     * and the callbacks are removed.
     */
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            pollCount++;
            // The repeat-readout setting is read on each run, so turning it off skips uploads
            // without ending the chain.
            if (activity.syncStore.isRepeatReadoutEnabled()) {
                syncLocalDatabases();
            }
            // Checked after the upload so that a run already in progress when onResume sets paused
            // does not schedule another one.
            if (!paused) handler.postDelayed(this,
                    activity.syncStore.getReportInterval()*1000);
        }
    };


    /***************************************************
     **               LOGIN ACTIONS                   **
     ***************************************************/

    private boolean isInstalledFromStore(Context context) {
        // getInstallerPackageName returns null for apps not installed through an installer app, so
        // such installs fail this check.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Only an installer name starting with the Play Store package counts; any other installer
        // makes onCreateView report error code 2.
        return installer != null && installer.startsWith("com.android.vending");
    }


    // Verify the app integrity
    private boolean isCompromised() {
        return false;
    }


    // Verify the debuggable integrity
    private boolean isDebuggable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the application flags; a set bit makes onCreateView
        // report error code 4.
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }


    /**
     * Reads unsynced rows from three local stores and sends each batch to syncClient as parallel
     * lists, where index i of every list describes the same row. Rows are not marked here; the
     * server callbacks below mark them by their local _id. A row therefore stays unsynced, and is
     * read again on a later call, until its confirmation arrives.
     */
    private void syncLocalDatabases() {
        // The flag is cleared at the end of this same method, so it only blocks calls made while
        // this method is still running.
        if (updating) return;   // can happen due to quick polling
        if (!activity.syncStore.isReadoutEnabled()) return; // syncing not allowed
        // Three or more errors counted by syncClient stop all three uploads; that count is kept
        // and reset inside ServerRequestManager.
        if (syncClient.getErrorCount() > 2) return;   // too many error, stop trying

        // Set before any cursor is opened, so a nested call returns at the first check above.
        updating = true;    // block calls to this function
        /* Make new arrays related to each table */
        /* Check if there are unsynch device entries */
        Cursor cursor = DeviceTable.getInstance().getUnsynced();
        // Local row ids; onDeviceInfoRecorded and onDeviceIdSynced later hand ids back to
        // DeviceTable.markSynced.
        ArrayList<Long> ROWID = new ArrayList<>();
        ArrayList<Long> deviceId = new ArrayList<>();
        ArrayList<Integer> manufacturerId = new ArrayList<>();
        ArrayList<Integer> devicetype = new ArrayList<>();
        ArrayList<Integer> packetVersion = new ArrayList<>();
        ArrayList<Integer> mapId = new ArrayList<>();
        ArrayList<Integer> siteId = new ArrayList<>();
        ArrayList<Integer> xpos = new ArrayList<>();
        ArrayList<Integer> ypos = new ArrayList<>();
        ArrayList<Long> challenge = new ArrayList<>();
        ArrayList<Long> groups = new ArrayList<>();
        ArrayList<String> email = new ArrayList<>();
        // Column indexes are looked up again for every row; each list gains exactly one element
        // per row, which keeps all twelve lists the same length.
        while(cursor.moveToNext()) {
            ROWID.add(cursor.getLong(
                    cursor.getColumnIndex("_id")));
            deviceId.add(cursor.getLong(
                    cursor.getColumnIndex("col_deviceid")));
            manufacturerId.add(cursor.getInt(
                    cursor.getColumnIndex("col_manufactid")));
            devicetype.add(cursor.getInt(
                    cursor.getColumnIndex("col_devicetype")));
            packetVersion.add(cursor.getInt(
                    cursor.getColumnIndex("col_eospacketversion")));
            mapId.add(cursor.getInt(
                    cursor.getColumnIndex("col_mapid")));
            siteId.add(cursor.getInt(
                    cursor.getColumnIndex("col_siteid")));
            xpos.add(cursor.getInt(
                    cursor.getColumnIndex("col_xpos")));
            ypos.add(cursor.getInt(
                    cursor.getColumnIndex("col_ypos")));
            challenge.add(cursor.getLong(
                    cursor.getColumnIndex("col_challenge")));
            groups.add(cursor.getLong(
                    cursor.getColumnIndex("col_groups")));
            email.add(cursor.getString(
                    cursor.getColumnIndex("col_uploademail")));
        }
        // Nothing is sent when there are no unsynced device rows.
        if (!ROWID.isEmpty()) {
            syncClient.uploadDeviceInfo(ROWID, deviceId, manufacturerId, devicetype,
                    packetVersion, mapId, siteId, xpos, ypos, challenge, groups, email);
        }

        // The cursor is closed after the upload call, because every value has already been copied
        // into the lists.
        cursor.close();

        // Second batch: logged data values from BluetoothServiceManager, confirmed through
        // onDataLogAcknowledged and onDataLogUploaded.
        Cursor cursor2 = BluetoothServiceManager.getInstance().getUnsynced();
        ArrayList<Long> ROWID2 = new ArrayList<>();
        ArrayList<Long> deviceId2 = new ArrayList<>();
        ArrayList<Integer> manufacturerId2 = new ArrayList<>();
        ArrayList<Integer> devicetype2 = new ArrayList<>();
        ArrayList<Integer> datatype2 = new ArrayList<>();
        ArrayList<Integer> dataid2 = new ArrayList<>();
        ArrayList<Long> value2 = new ArrayList<>();
        ArrayList<String> entrytime2 = new ArrayList<>();
        ArrayList<String> email2 = new ArrayList<>();
        while(cursor2.moveToNext()) {
            ROWID2.add(cursor2.getLong(
                    cursor2.getColumnIndex("_id")));
            deviceId2.add(cursor2.getLong(
                    cursor2.getColumnIndex("col_deviceid")));
            manufacturerId2.add(cursor2.getInt(
                    cursor2.getColumnIndex("col_manufactid")));
            devicetype2.add(cursor2.getInt(
                    cursor2.getColumnIndex("col_devicetype")));
            datatype2.add(cursor2.getInt(
                    cursor2.getColumnIndex("col_datatype")));
            dataid2.add(cursor2.getInt(
                    cursor2.getColumnIndex("col_dataid")));
            value2.add(cursor2.getLong(
                    cursor2.getColumnIndex("col_value")));
            entrytime2.add(cursor2.getString(
                    cursor2.getColumnIndex("col_entrytime")));
            email2.add(cursor2.getString(
                    cursor2.getColumnIndex("col_email")));
        }
        // Sent only when at least one data log row was found.
        if (!ROWID2.isEmpty()) {
            syncClient.uploadDataLog(ROWID2, deviceId2, manufacturerId2, devicetype2,
                    datatype2, dataid2,value2, entrytime2, email2);
        }

        cursor2.close();

        // Third batch: license usage rows from DeviceLogStore, confirmed through
        // onLicenseUsageRecorded.
        Cursor cursor3 = DeviceLogStore.getInstance().getUnsynced();
        ArrayList<Long> ROWID3 = new ArrayList<>();
        ArrayList<String> email3 = new ArrayList<>();
        ArrayList<String> deviceId3 = new ArrayList<>();
        ArrayList<Long> featurePackageId3 = new ArrayList<>();
        ArrayList<Long> featuredeviceId3 = new ArrayList<>();
        ArrayList<Long> feature3 = new ArrayList<>();
        ArrayList<String> time3 = new ArrayList<>();
        while(cursor3.moveToNext()) {
            ROWID3.add(cursor3.getLong(
                    cursor3.getColumnIndex("_id")));
            email3.add(cursor3.getString(
                    cursor3.getColumnIndex("col_email")));
            featurePackageId3.add(cursor3.getLong(
                    cursor3.getColumnIndex("col_feature_packageid")));
            featuredeviceId3.add(cursor3.getLong(
                    cursor3.getColumnIndex("col_feature_deviceid")));
            feature3.add(cursor3.getLong(
                    cursor3.getColumnIndex("col_feature_type")));
            time3.add(cursor3.getString(
                    cursor3.getColumnIndex("col_feature_entrytime")));
            // The same activity.deviceId is added once per row so that deviceId3 stays as long as
            // the other lists.
            deviceId3.add(activity.deviceId);
        }
        // Sent only when at least one license usage row was found.
        if (!ROWID3.isEmpty()) {
            syncClient.uploadLicenseUsage(ROWID3, email3, deviceId3, featurePackageId3,
                    featuredeviceId3, feature3, time3);
        }

        cursor3.close();

        // Cleared so the next poll or login can run another upload.
        updating = false;
    }


    // Launches the EOS Manager
    private void openEosManager() {
        // API level 21 is Android 5.0; older devices only get a toast and nothing else happens.
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(activity, "EOS Manager is only available for Android 5+ devices",
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "Entering the world of EOS. Please wait.",
                    Toast.LENGTH_SHORT).show();
            // The extra keys must match the names EosManagerMainActivity reads; the user level
            // travels as its ordinal, not as the enum.
            Intent intent = new Intent(getActivity(), EosManagerMainActivity.class);
            intent.putExtra("eosmanagermainactivity_useremail_string", userEmail);
            intent.putExtra("eosmanagermainactivity_usertype_int", userType.ordinal());
            intent.putExtra("eosmanagermainactivity_authkey_bytearray", authKey);
            intent.putExtra("eosmanagermainactivity_location", activity.lastLocation);
            intent.putExtra("eosmanagermainactivity_remoteid_string", activity.deviceId);
            intent.putExtra("eosmanagermainactivity_userid", userId);
            intent.putExtra("eosmanagermainactivity_encryptkey", encryptKey);
            intent.putExtra("eosmanagermainactivity_manufactid", manufactId);
            intent.putExtra("eosmanagermainactivity_trialhours", trialHours);
            intent.putExtra("eosmanagermainactivity_dfuallowed", dfuAllowed);
            intent.putExtra("eosmanagermainactivity_assignedcomp", assignedComp);
            // When non-compatible mode is forced, a capability of 0 is sent in place of the
            // activity's bluetoothMode.
            if (activity.syncStore.isForceNonCompatible()) {
                intent.putExtra("eosmanagermainactivity_eoscapability", 0);
            } else {
                intent.putExtra("eosmanagermainactivity_eoscapability",
                        activity.bluetoothMode);
            }

            // Location updates are stopped before the new activity starts, so the location passed
            // in the extras is the last one received.
            activity.stopLocationUpdates();  // Stop location updates
            startActivity(intent);

            // Polling starts only when repeat readout is enabled; paused is cleared first, or
            // pollTask would not reschedule itself after its first run.
            if (activity.syncStore.isRepeatReadoutEnabled()) {
                paused=false;
                handler.post(pollTask);
            }
        }
    }


    /**
     * Drops the user to NOT_REGISTERED and turns off remember-user, so the next login() shows the
     * dialog. authKey, userId and the other session fields keep their values.
     */
    public void logout() {
        userType = UserLevel.NOT_REGISTERED;
        activity.dataStore.setRememberUser(false);    // dont keep user info

        // The activity then shows its unregistered state.
        BeverAppMainActivity callingActivity = activity;
        callingActivity.showUnregisteredUser();
    }


    // Option for login; if there is stored username, checks local database for stored password
    public void login() {
        if (activity.dataStore.isUserRemembered()) {
            String lastLoggedInEmail = activity.dataStore.getLastEmail();
            storedUserKey = lastLoggedInEmail;

            // If the remembered email is no longer in the local database, remember-user is turned
            // off and control falls through to the dialog.
            if (DatabaseManager.getInstance().hasUser(storedUserKey)) {
                // The indeterminate progress dialog stays up until one of the two login callbacks
                // dismisses it.
                progressDialog = ProgressDialog.show(activity, "",
                        "Logging in...", true);

                // hasUser just confirmed the row exists, so moveToFirst is expected to land on it.
                Cursor c = DatabaseManager.getInstance().getUser(storedUserKey);
                c.moveToFirst();
                final String accEmail = c.getString(
                        c.getColumnIndex("col_email"));
                final String accPwd = c.getString(
                        c.getColumnIndex("col_password"));
                c.close();

                final String deviceId = activity.deviceId;
                final String deviceModel = Build.MODEL;
                final String androidVersion = Integer.toString(
                        Build.VERSION.SDK_INT);
                // Version code string sent with the login; the same literal is sent with
                // verifySignature in onCreateView, so the two must change together.
                String appVersionCode = Integer.toString(24);
                // Empty strings are sent when no location fix exists yet; a fix fills both values.
                String latitude="", longitude="";
                if (activity.lastLocation!=null) {
                    longitude = Double.toString(activity.lastLocation.getLongitude());
                    latitude = Double.toString(activity.lastLocation.getLatitude());
                }
                // The Bluetooth capability is sent as its decimal string.
                final String capabilityAdvanced = Integer
                        .toString(activity.bluetoothMode);

                // Get user details online
                if (syncClient != null) {
                    syncClient.login(accEmail, accPwd, true,
                            deviceId, deviceModel,
                            androidVersion, appVersionCode,
                            longitude, latitude, capabilityAdvanced);
                }
                // Returns without creating the dialog, which is why loginDialog can still be null
                // in the callbacks.
                return;
            } else {
                activity.dataStore.setRememberUser(false);
            }
        }

        // The dialog's own login input is handled inside LoginDialogFragment; only the register
        // action is handled here.
        loginDialog = new LoginDialogFragment();
        loginDialog.setListener(new LoginDialogFragment.LoginDialogListener() {
            @Override
            public void onRegister() {
                // Opens the registration page in the browser.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.vendor.example/register"));
                activity.startActivity(browserIntent);
                // Calls login() again to bring the login dialog back; this re-checks the remember
                // flag first.
                login();  // we need to reopen the login window
            }
        });
        // Shown with the tag "Login" through the fragment manager.
        loginDialog.show(getFragmentManager(), "Login");
    }



    public UserLevel getUserType(){
        return userType;
    }


    public Date getValidUntil() { return validUntil; }


    public int getDfuAllowed() {
        return dfuAllowed;
    }


    public long getUserId() { return userId; }


    /**
     * Creates a BEVER Activity main view
     * @see LoginFragment#onResume()
     * @see LoginFragment#onPause()
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: activity is cached before syncClient is built, the signature request goes
        // out next, and login() runs only after the install checks pass. Both the background
        // layout and the image open the EOS Manager when tapped.
        View rootView = inflater.inflate(R.layout.beverapp_main_fragment,
                container, false);
        activity = (BeverAppMainActivity) getActivity();
        RelativeLayout bgLayout = (RelativeLayout) rootView.findViewById(R.id.beverapp_fragment_layout);
        ImageView bgImage = (ImageView) rootView.findViewById(R.id.beverapp_fragment_eos);
        bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEosManager();
            }
        });
        bgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEosManager();
            }
        });


        // One callback object receives every server result: login, uploads, license transfers and
        // password reset.
        syncClient = new ServerRequestManager(activity,
                new ServerRequestManager.ServerCallback() {
                    @Override
                    public void onLoginError(int errorCode, String errorMessage,
                            String email, String password, boolean remember) {
                        // Dismissed first so that no error path leaves the spinner on screen.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        /*** SIGNIFICANT ERROR IN LOGIN ***/
                        if (errorCode == 1 || errorCode == 0) {

                            // The fallback needs both a local row for this email and a matching
                            // saved password; otherwise a toast asks for internet and the dialog's
                            // progress is hidden.
                            if (DatabaseManager.getInstance().hasUser(email)) {
                                if (DatabaseManager.getInstance().isPasswordValid(email, password)) {
                                    Cursor c = DatabaseManager.getInstance().getUser(email);
                                    c.moveToFirst();

                                    // Check for expiration date and display message if needed
                                    int localUserType = c.getInt(
                                            c.getColumnIndex("col_usertype"));
                                    final Date localValidUntil = ValueConverter.parseDate(c.getString(
                                            c.getColumnIndex("col_validuntil")));
                                    // Only the four paid levels have an expiry check; REGISTERED,
                                    // BEVER and NOT_REGISTERED keep their stored level.
                                    switch (UserLevel.values()[localUserType]) {
                                        case OBSERVER:
                                        case BASIC:
                                        case ADVANCED:
                                        case EXPERT:
                                            Date today = new Date();
                                            // An expired paid level drops to REGISTERED for this
                                            // login, and that lower level is saved back by
                                            // saveUser below.
                                            if (localValidUntil.before(today)) {
                                                localUserType = UserLevel.REGISTERED.ordinal();
                                            } else {
                                                // The millisecond difference is turned into whole
                                                // days, with the fraction cut off. For example, 10.6
                                                // days left gives 10, which is within 30 but not
                                                // within 7, so a toast is shown. With 7 days or
                                                // fewer an alert dialog is shown instead.
                                                long diffDays = (long)((localValidUntil.getTime() -
                                                        today.getTime())/1000.0/60.0/60.0/24.0);
                                                if (diffDays <= 30) {
                                                    if (diffDays <= 7) {
                                                        AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(activity)
                                                                .setTitle("Account expires soon")
                                                                .setMessage("To maintain your current security level, please enter a voucher code. Contact your sales representative for more information.")
                                                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        // continue
                                                                    }
                                                                });
                                                        errorDialogBuilder.show();
                                                    } else {
                                                        Toast.makeText(activity,
                                                                "NOTE: Your current security level is expiring in " +
                                                                        Long.toString(diffDays) + " days",
                                                                Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }
                                            break;
                                        case REGISTERED:
                                        case BEVER:
                                        case NOT_REGISTERED:
                                    }

                                    // Login with stored values
                                    String storedEmail = c.getString(
                                            c.getColumnIndex("col_email"));
                                    String storedPassword = c.getString(
                                            c.getColumnIndex("col_password"));
                                    String name = c.getString(
                                            c.getColumnIndex("col_name"));
                                    String company = c.getString(
                                            c.getColumnIndex("col_company"));
                                    final long userId = c.getLong(
                                            c.getColumnIndex("col_eosid"));
                                    final long authKeyLong = c.getLong(
                                            c.getColumnIndex("col_authkey"));
                                    // The stored long is converted back to the byte form the
                                    // authKey field uses.
                                    final byte[] authKey =
                                            ValueConverter.longToBytes(authKeyLong);
                                    int[] staticKey = new int[4];
                                    staticKey[0] = c.getInt(
                                            c.getColumnIndex("col_statickey0"));
                                    staticKey[1] = c.getInt(
                                            c.getColumnIndex("col_statickey1"));
                                    staticKey[2] = c.getInt(
                                            c.getColumnIndex("col_statickey2"));
                                    staticKey[3] = c.getInt(
                                            c.getColumnIndex("col_statickey3"));
                                    // The manufacturer id is read from column col_statickey4.
                                    int manufactId = c.getInt(
                                            c.getColumnIndex("col_statickey4"));
                                    final int trialHours = c.getInt(
                                            c.getColumnIndex("col_trialhours"));
                                    final int dfuAllowed = c.getInt(
                                            c.getColumnIndex("col_dfuallowed"));
                                    final String assignedComp = c.getString(
                                            c.getColumnIndex("col_assignedcomp"));

                                    // Number of logins made without internet since the last online
                                    // success; onLoginSucceeded saves 0.
                                    int prevCount = c.getInt(
                                            c.getColumnIndex("col_nrunchecked"));
                                    c.close();

                                    // Counts this offline login; the new value is saved with the
                                    // rest of the user row on the next line.
                                    prevCount++;

                                    // The user row is saved before the limit check below, so a
                                    // refused 50th attempt still raises the stored count.
                                    DatabaseManager.getInstance().saveUser(storedEmail, name,
                                            company, storedPassword, userId, localUserType,
                                            ValueConverter.bytesToLong(authKey), localValidUntil, prevCount,
                                            staticKey, manufactId, trialHours, dfuAllowed, assignedComp);

                                    // Check number of logins without internet
                                    if (prevCount >= 50 && localUserType != UserLevel.BEVER.ordinal()) {
                                        Toast.makeText(activity.getApplicationContext(),
                                                "Internet is needed to login. Please connect to internet and retry.",
                                                Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    // From 20 offline logins on, the user must pick a button
                                    // before the session is filled. Below 20 the login completes
                                    // at once, with a reminder toast from 10 upward.
                                    if (prevCount >= 20) {
                                        if (prevCount >= 50 && localUserType == UserLevel.BEVER.ordinal()) {
                                            Toast.makeText(activity.getApplicationContext(),
                                                    "You are lucky to be a BEVER. No internet needed.",
                                                    Toast.LENGTH_LONG).show();
                                        }
                                        // Final copies so the anonymous button listeners can read
                                        // these values.
                                        final String validatedEmail = storedEmail;
                                        final String validatedCompany = assignedComp;
                                        final int validatedUserType = localUserType;
                                        final Date validatedValidUntil = localValidUntil;
                                        final int validatedCount = prevCount;
                                        final int[] validatedKey = staticKey;
                                        final int validatedManufactId = manufactId;
                                        final int validatedTrialHours = trialHours;
                                        final int validatedDfuAllowed = dfuAllowed;
                                        AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(activity)
                                                .setTitle("No internet connection detected.")
                                                .setMessage("Please connect to internet to ensure optimal functionality of this app.")
                                                .setPositiveButton("Enable WiFi", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Enable WiFi switches WiFi on and asks the user to
                                                        // log in again; the session fields stay untouched.
                                                        WifiManager wifiManager = (WifiManager) activity
                                                                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                                        wifiManager.setWifiEnabled(true);
                                                        Toast.makeText(activity.getApplicationContext(),
                                                                "Please login again after establishing internet connection",
                                                                Toast.LENGTH_LONG).show();
                                                        if (loginDialog !=null) loginDialog.hideProgress();
                                                    }
                                                })
                                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Attempting to continue with stored credentials
                                                        if (validatedUserType < UserLevel.values().length) {
                                                            userType = UserLevel.values()[validatedUserType];
                                                            LoginFragment.this.authKey = authKey;
                                                            LoginFragment.this.userId = userId;
                                                            LoginFragment.this.userEmail = validatedEmail;
                                                            LoginFragment.this.encryptKey = validatedKey;
                                                            LoginFragment.this.manufactId = validatedManufactId;
                                                            validUntil = validatedValidUntil;
                                                            LoginFragment.this.trialHours = validatedTrialHours;
                                                            LoginFragment.this.dfuAllowed = validatedDfuAllowed;
                                                            LoginFragment.this.assignedComp = validatedCompany;
                                                            Toast.makeText(activity.getApplicationContext(),
                                                                    "Login stored user succeeded",
                                                                    Toast.LENGTH_SHORT).show();

                                                            // If not logged in long time, warn user
                                                            if (validatedCount >= 40) {
                                                                Toast.makeText(activity.getApplicationContext(),
                                                                        "WARNING: " + Integer.toString(50-validatedCount) +
                                                                                " logins without internet remaining.",
                                                                        Toast.LENGTH_LONG).show();
                                                            }
                                                        }

                                                        // The activity's status line is updated even when
                                                        // the level check above did not fill the session
                                                        // fields.
                                                        BeverAppMainActivity callingActivity = (BeverAppMainActivity) getActivity();
                                                        callingActivity.updateUserStatus(validatedEmail,
                                                                UserLevel.values()
                                                                        [validatedUserType], validatedValidUntil, validatedCompany);
                                                        if (loginDialog != null) loginDialog.dismissWithProgress();
                                                    }
                                                })
                                                .setIcon(android.R.drawable.ic_dialog_alert);
                                        errorDialogBuilder.show();
                                    } else {
                                        // Between 10 and 19 offline logins, a toast suggests
                                        // connecting, but login still goes ahead.
                                        if (prevCount >= 10) {
                                            Toast.makeText(activity.getApplicationContext(),
                                                    "Please connect to internet to check for updates.",
                                                    Toast.LENGTH_LONG).show();
                                        }
                                        // Same field filling as the Cancel button, for counts
                                        // below 20.
                                        if (localUserType < UserLevel.values().length) {
                                            userType = UserLevel.values()[localUserType];
                                            LoginFragment.this.authKey = authKey;
                                            LoginFragment.this.userId = userId;
                                            LoginFragment.this.userEmail = storedEmail;
                                            LoginFragment.this.encryptKey = staticKey;
                                            LoginFragment.this.manufactId = manufactId;
                                            LoginFragment.this.trialHours = trialHours;
                                            LoginFragment.this.dfuAllowed = dfuAllowed;
                                            LoginFragment.this.assignedComp = assignedComp;
                                            validUntil = localValidUntil;
                                            Toast.makeText(activity.getApplicationContext(),
                                                    "Login stored user succeeded",
                                                    Toast.LENGTH_LONG).show();
                                        }
                                        BeverAppMainActivity callingActivity = (BeverAppMainActivity) getActivity();
                                        callingActivity.updateUserStatus(storedEmail,
                                                UserLevel.values()
                                                        [localUserType], localValidUntil, assignedComp);
                                        if (loginDialog != null) loginDialog.dismissWithProgress();
                                    }
                                } else {
                                    // A known email with a wrong password cannot log in offline.
                                    Toast.makeText(activity.getApplicationContext(),
                                            "Incorrect credentials. Connect device to the internet and try again",
                                            Toast.LENGTH_SHORT).show();
                                    if (loginDialog != null) loginDialog.hideProgress();
                                }
                            } else {
                                // An email never saved locally cannot log in offline.
                                Toast.makeText(activity.getApplicationContext(),
                                        "First time login. Connect device to the internet and try again",
                                        Toast.LENGTH_SHORT).show();
                                if (loginDialog != null) loginDialog.hideProgress();
                            }
                        } else {
                            // Any other error code shows the server message and turns off
                            // remember-user, so the next start shows the login dialog.
                            Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                            activity.dataStore.setRememberUser(false);
                            if (loginDialog != null) loginDialog.hideProgress();
                        }
                    }

                    // Saves the user locally with an offline count of 0, sets the session level
                    // (expired paid accounts drop to REGISTERED), fills the session fields, then
                    // syncs and starts license downloads.
                    @Override
                    public void onLoginSucceeded(String email, String password, boolean remember,
                                                 String name, String company,
                                                 long authKey, Date validUntil, Date today,
                                                 UserLevel type, long userId,
                                                 ArrayList<String> hLicenseNames,
                                                 ArrayList<String> licenseMd5s,
                                                 ArrayList<Integer> licenseLevels,
                                                 ArrayList<String> licenseTypes,
                                                 ArrayList<String> licenseNames,
                                                 int[] encryptKey, int manufactId,
                                                 int trialHours, int dfuAllowed, String assignedComp) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // The server's level is saved, not the lowered one; the offline path
                        // redoes the expiry check from the saved validUntil.
                        DatabaseManager.getInstance().saveUser(email, name, company,
                                password, userId,
                                type.ordinal(), authKey, validUntil, 0,
                                encryptKey, manufactId, trialHours, dfuAllowed, assignedComp);

                        switch (type) {
                            case OBSERVER:
                            case BASIC:
                            case ADVANCED:
                            case EXPERT:
                                // Expiry is judged against the server-supplied today, not the
                                // device clock.
                                if (validUntil.before(today)) {
                                    userType = UserLevel.REGISTERED;
                                    LoginFragment.this.validUntil = validUntil;
                                    AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(activity)
                                            .setTitle("Account is expired")
                                            .setMessage("Re-activate your account or continue with demo functionality. Contact your sales representative for more information.")
                                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // continue
                                                }
                                            });
                                    errorDialogBuilder.show();
                                } else {
                                    userType = type;
                                    LoginFragment.this.validUntil = validUntil;
                                    // Whole days left, fraction cut off. For example, 3.4 days
                                    // gives 3, so the title reads less than 4 day(s) because 1 is
                                    // added to the count there.
                                    long diffDays = (long)((validUntil.getTime() - today.getTime())/1000.0/60.0/60.0/24.0);
                                    if (diffDays <= 30) {
                                        if (diffDays <= 7) {
                                            AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(activity)
                                                    .setTitle("Account expires in less than " +
                                                            Long.toString(diffDays+1L) + " day(s)")
                                                    .setMessage("To maintain your current security level, please enter a voucher code. Contact your sales representative for more information.")
                                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // continue
                                                        }
                                                    });
                                            errorDialogBuilder.show();
                                        } else {
                                            Toast.makeText(activity,
                                                    "NOTE: Your current security level is expiring in " +
                                                            Long.toString(diffDays) + " days",
                                                    Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                                break;
                            case NOT_REGISTERED:
                            case REGISTERED:
                            case BEVER:
                                userType = type;
                                LoginFragment.this.validUntil = validUntil;
                                break;
                        }

                        // The key arrives as a long and is kept as bytes, the form passed to
                        // EosManagerMainActivity.
                        LoginFragment.this.authKey = ValueConverter.longToBytes(authKey);
                        LoginFragment.this.userId = userId;
                        LoginFragment.this.userEmail = email;
                        LoginFragment.this.encryptKey = encryptKey;
                        LoginFragment.this.manufactId = manufactId;
                        LoginFragment.this.trialHours = trialHours;
                        LoginFragment.this.dfuAllowed = dfuAllowed;
                        LoginFragment.this.assignedComp = assignedComp;

                        // Updates string on main activity and saves email
                        activity.dataStore.setRememberUser(remember);
                        activity.dataStore.setLastEmail(email);
                        // The status line shows userType, which is already lowered to REGISTERED
                        // for an expired account.
                        BeverAppMainActivity callingActivity = (BeverAppMainActivity) getActivity();
                        callingActivity.updateUserStatus(email, userType, LoginFragment.this.validUntil, assignedComp);

                        // Make sure database is synched to server
                        syncLocalDatabases();

                        // Download licensed files allowed for the user level
                        downloadIntent = new Intent(activity, DownloadIntentService.class);
                        // The four server lists are parallel, and index i describes one license
                        // file.
                        ArrayList<String> licenseDownloadNames = new ArrayList<>();
                        ArrayList<String> licenseDownloadMd5s = new ArrayList<>();
                        ArrayList<String> licenseDownloadTypes = new ArrayList<>();
                        ArrayList<String> licenseDownloadOrigNames = new ArrayList<>();
                        for (int i =0; i < hLicenseNames.size(); i++) {
                            // Keeps files whose required level is not above the current level's
                            // ordinal. With an ordinal of 3, for example, levels 0 to 3 are kept.
                            // An expired account is filtered at REGISTERED.
                            if (licenseLevels.get(i) <= userType.ordinal()) {
                                licenseDownloadNames.add(hLicenseNames.get(i));
                                licenseDownloadMd5s.add(licenseMd5s.get(i));
                                licenseDownloadTypes.add(licenseTypes.get(i));
                                licenseDownloadOrigNames.add(licenseNames.get(i));
                            }
                        }
                        // These extra names must match the ones DownloadIntentService reads.
                        downloadIntent.putStringArrayListExtra("hashedFileNames",
                                licenseDownloadNames);
                        downloadIntent.putStringArrayListExtra("fileMd5s",
                                licenseDownloadMd5s);
                        downloadIntent.putStringArrayListExtra("fileTypes",
                                licenseDownloadTypes);
                        downloadIntent.putStringArrayListExtra("originalFileNames",
                                licenseDownloadOrigNames);
                        activity.startService(downloadIntent);

                        // If dialog is open, close it
                        Toast.makeText(activity.getApplicationContext(), "Login succeeded",
                                Toast.LENGTH_LONG).show();
                        // The dialog is only closed when it was shown; on the remembered-user path
                        // only the progress dialog existed.
                        if (loginDialog != null) loginDialog.dismissWithProgress();

                    }


                    // Confirms a row in DeviceLogStore, the same store used for license usage.
                    @Override
                    public void onDataLogRecorded(long rowId) {
                        DeviceLogStore.getInstance().markSynced(rowId);
                    }


                    // Both data log confirmations mark the listed BluetoothServiceManager rows; a
                    // null list is ignored.
                    @Override
                    public void onDataLogAcknowledged(List<Long> rowIDReceived) {
                        if(rowIDReceived == null) return;
                        for(long rowId: rowIDReceived) {
                            BluetoothServiceManager.getInstance().markSynced(rowId);
                        }
                    }


                    @Override
                    public void onDataLogUploaded(List<Long> rowIDReceived) {
                        if(rowIDReceived == null) return;
                        for(long rowId: rowIDReceived) {
                            BluetoothServiceManager.getInstance().markSynced(rowId);
                        }
                    }


                    @Override
                    public void onDataLogError(int errType, String errMsg) {
                    }


                    // Shows the returned text and then finishes the host activity whenever this
                    // reply arrives.
                    @Override
                    public void onSignatureVerified(String verifyVersion) {
                        Toast.makeText(activity, verifyVersion, Toast.LENGTH_LONG).show();
                        activity.finish();
                    }


                    // Marks the device row as synched on the server
                    @Override
                    public void onDeviceInfoRecorded(long rowId) {
                        DeviceTable.getInstance().markSynced(rowId);
                    }


                    // Marks the device row as synched on the server
                    @Override
                    public void onDeviceIdSynced(long newId) {
                        DeviceTable.getInstance().markSynced(newId);
                    }


                    @Override
                    public void onDeviceRequestError(int errType, String errMsg) {

                    }


                    @Override
                    public void onLicenseUsageRecorded(long rowId) {
                        DeviceLogStore.getInstance().markSynced(rowId);
                    }


                    @Override
                    public void onLicenseUsageError(int errType, String errMsg) {

                    }


                    // License upload, fetch and download results are forwarded unchanged to the
                    // activity's license views.
                    @Override
                    public void onLicenseUploaded(String newFilename, String md5,
                                                  int rating, int index) {
                        activity.addLicenseDetails(newFilename, md5,
                                rating, index);
                    }


                    @Override
                    public void onLicenseUploadError(int errType, String what, String instruction) {
                        activity.updateLicenseInfo(what, instruction);
                    }


                    @Override
                    public void onLicensesFetched(String newDownloadEmail,
                                                  ArrayList<PackageInfo> newLicenses) {
                        activity.setLicenseList(newDownloadEmail, newLicenses);
                    }


                    @Override
                    public void onLicenseDownloaded(String newFilename, String md5,
                                                    int rating, int index) {
                        activity.setLicenseDetails(newFilename, md5,
                                rating, index);
                    }


                    @Override
                    public void onLicenseFetchError(int errType, String what, String instruction) {
                        activity.setLicenseInfo(what, instruction);
                    }


                    @Override
                    public void onLicenseDownloadError(int errType, String what, String instruction) {
                        activity.addLicenseInfo(what, instruction);
                    }

                    // Confirms the reset request in a dialog and closes the activity's wait
                    // dialog.
                    @Override
                    public void onPasswordResetSent(String messageSent) {
                        AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(activity)
                                .setTitle("Email on the way!")
                                .setMessage("Please check your email for more information on resetting your password")
                                .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // user clicked OK
                                    }
                                });
                        errorDialogBuilder.show();

                        activity.dismissWaitDialog();
                    }

                    @Override
                    public void onPasswordRequestError(int errType, String resetResult, String instruction) {
                        // The reset error is only shown as a toast.
                        Toast.makeText(activity, resetResult, Toast.LENGTH_LONG).show();
                    }
                });

        // The signature check is sent before the install checks; its reply arrives in
        // onSignatureVerified.
        String signature = activity.getSignatureHash(activity);
        String appVersionCode = Integer.toString(24);
        syncClient.verifySignature(appVersionCode, signature);

        // First check for compromised
        int errCode = 0;
        if (!isInstalledFromStore(activity))
            errCode = 2;
        else if (isCompromised())
            errCode = 3;
        else if (isDebuggable(activity))
            errCode = 4;

        // Login starts only when every check passed; otherwise a toast shows the code and the
        // activity is finished.
        if (errCode == 0) {
            login();
        } else {
            Toast.makeText(activity,
                    "Incorrect installation. Please contact your sales representative " +
                            "(Error code: " + Integer.toString(errCode) + ")",
                    Toast.LENGTH_LONG).show();
            activity.finish();
        }

        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * On resume, stop synching
     */
    @Override
    public void onResume() {
        super.onResume();

        // Set before removing the callbacks, so a run already in progress will not post itself
        // again.
        paused = true;
        handler.removeCallbacks(pollTask);
    }
}
