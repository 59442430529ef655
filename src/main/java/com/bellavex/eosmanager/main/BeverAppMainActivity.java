/*
 * Hosts the app's main screen. On create it starts crash reporting, builds the preference stores,
 * loads SQLCipher, opens the database stores, requests location and storage permissions, checks
 * Bluetooth LE capability, takes one location fix and adds the login fragment under a fixed tag.
 * The login fragment and the license dialog call back into the public methods here. Those methods
 * update the shared login and device fields and the bottom status text, then invalidate the
 * options menu so onPrepareOptionsMenu relabels the login item. Menu actions reach the login
 * fragment through the same tag lookup, and onDestroy restores Bluetooth and closes the stores.
 */
package com.bellavex.eosmanager.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.misc.database.BluetoothServiceManager;
import com.bellavex.eosmanager.misc.database.DatabaseHelper;
import com.bellavex.eosmanager.misc.database.DatabaseManager;
import com.bellavex.eosmanager.misc.database.DeviceLogStore;
import com.bellavex.eosmanager.misc.database.DeviceTable;
import com.bellavex.eosmanager.misc.extdatabase.ExtDatabaseManager;
import com.bellavex.eosmanager.misc.settings.AppPreferences;
import com.bellavex.eosmanager.misc.settings.LoginPreferences;
import com.splunk.mint.Mint;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.sqlcipher.database.SQLiteDatabase;

public class BeverAppMainActivity extends Activity {
    /**
     * Each dialog fragment is created once per activity instance; a Shown flag records that show()
     * was called, and only dismissWaitDialog reads or clears one.
     */
    DeviceInfoDialog infoDialog;
    boolean infoDialogShown;

    AboutDialogFragment aboutDialog;
    boolean aboutDialogShown;

    HelpDialogFragment helpDialog;
    boolean helpDialogShown;

    WaitDialogFragment waitDialog;
    boolean waitDialogShown;

    private TextView bottomText;

    public LoginPreferences dataStore;
    public AppPreferences syncStore;

    /**
     * Set only when the cloud menu action opens the license dialog; the license callbacks below
     * forward to it and do nothing while it is null.
     */
    private LicenseManagerDialog licenseDialog;

    private BluetoothAdapter bluetoothAdapter;
    /**
     * True when Bluetooth was already on at startup; onCreate then turns it off, and
     * updateUserStatus and onDestroy turn it back on.
     */
    private boolean wasBluetoothEnabled = false;
    /**
     * Holds a code from computeBluetoothMode: 0 when the LE scanner or advertiser is missing, 1
     * for full support, 2 when the adapter is absent or off, 3 for partial support. It starts at
     * 4, which that method never returns, until a mode is computed.
     */
    public int bluetoothMode = 4;

    /**
     * Android ID read in onCreate; it is replaced by a fixed placeholder when the system returns
     * null, so it is non-null after onCreate.
     */
    public String deviceId;
    /**
     * Most recent fix, taken either from a last-known location under two minutes old or from the
     * listener's first update.
     */
    public Location lastLocation;

    /**
     * Stays null until startLocationUpdates runs with both location permissions granted;
     * stopLocationUpdates skips removal while it is null.
     */
    LocationManager locationManager = null;
    LocationListener locationListener;

    /**
     * Login state, written by showUnregisteredUser and updateUserStatus; the menu label, the cloud
     * action and the license dialog read it.
     */
    public boolean loggedIn;
    public String userName;
    public String userToken;
    public UserLevel accountLevel;

    /**
     * Created in onCreate and returned by getStoragePaths, so it is null before onCreate.
     */
    private StoragePaths controller;

    /**
     * Only sets field defaults, because the activity has no attached context yet; all setup that
     * needs one waits for onCreate.
     */
    public BeverAppMainActivity ()
    {
        bluetoothAdapter = null;
        wasBluetoothEnabled = false;
        bluetoothMode = 4;

        deviceId = null;
        lastLocation = null;

        loggedIn = false;
        userName = "";
        userToken = "";
        accountLevel = UserLevel.NOT_REGISTERED;

        locationManager = null;
        // A one-shot listener: the first non-null fix is stored in lastLocation and updates are
        // stopped at once, so no further fixes arrive unless startLocationUpdates registers it
        // again.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {

                // Called when a new location is found.
                if (location != null) {
                    boolean isGPSProvider = location.getProvider().equals(LocationManager.GPS_PROVIDER);
                    boolean isNetworkProvider = location.getProvider().equals(LocationManager.NETWORK_PROVIDER);
                    lastLocation = location;
                    stopLocationUpdates();
                }
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };

        infoDialog = new DeviceInfoDialog();
        infoDialogShown = false;

        aboutDialog = new AboutDialogFragment();
        aboutDialogShown = false;

        helpDialog = new HelpDialogFragment();
        helpDialogShown = false;

        waitDialog = new WaitDialogFragment();
        waitDialogShown = false;

        bottomText = null;

        dataStore = null;
        syncStore = null;

        licenseDialog = null;

        controller = null;
    }


    /**
     * Maps adapter capability to the codes described at bluetoothMode. The enabled check comes
     * first, so a missing or disabled adapter yields 2 before its scanner or advertiser is
     * queried.
     */
    private int computeBluetoothMode (BluetoothAdapter adapter)
    {
        boolean peripheralSupport = true;
        boolean centralSupport = true;

        if (adapter == null || !adapter.isEnabled())
            return 2; // Not Supported;

        BluetoothLeScanner btLeScanner = adapter.getBluetoothLeScanner();
        BluetoothLeAdvertiser btLeAdvertiser = adapter.getBluetoothLeAdvertiser();

        if (btLeScanner == null)
            centralSupport = false;

        if (btLeAdvertiser == null)
            peripheralSupport = false;

        // Both roles are required; if either the scanner or the advertiser is null, the result is
        // 0.
        if (peripheralSupport == false || centralSupport == false)
            return 0; // Unsupported Mode

        // Full support (1) needs all three offload features. Example: scanner and advertiser
        // present but no offloaded scan batching skips this branch and returns 3.
        if (adapter.isMultipleAdvertisementSupported() &&
                adapter.isOffloadedFilteringSupported() && adapter.isOffloadedScanBatchingSupported())
            return 1; // Full Support Mode

        return 3; // Partial Support Mode
    }

    /**
     * Takes one location fix. It returns silently unless both fine and coarse location are
     * granted, which is why onRequestPermissionsResult calls it again. It reuses a recent
     * last-known fix and otherwise registers the one-shot listener with each available provider.
     */
    private void startLocationUpdates() {
        ArrayList<String> neededPermissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this,
                "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED)
            neededPermissions.add("android.permission.ACCESS_FINE_LOCATION");

        if (ContextCompat.checkSelfPermission(this,
                "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED)
            neededPermissions.add("android.permission.ACCESS_COARSE_LOCATION");

        if (!neededPermissions.isEmpty())
        {
            return;
        }

        locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

        Location lastLocation = null;
        if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER))
            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // When both providers exist, the network fix overwrites the GPS one, whichever is newer.
        if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER))
            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        // Use a previous location if it is valid for an interval of 2 minutes

        if (lastLocation != null && lastLocation.getTime() > Calendar.getInstance().getTimeInMillis() - 2 * 60 * 1000) {
            // The freshness window is 2 * 60 * 1000 = 120000 ms: a fix stamped 90 s ago is reused,
            // while one stamped 3 min ago leads to new requests. The local variable shadows the
            // field, hence this.
            this.lastLocation = lastLocation;
        }
        else {
            // Register the listener with the Location Manager to receive location updates
            if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER))
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
            // A minimum time and distance of 0 ask for every update; the listener removes itself
            // after the first.
            if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER))
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
        }
    }

    /**
     * Returns the Base64 SHA digest, without line wraps, of the first signing certificate. The
     * loop returns on its first pass, and the result is an empty string when the lookup or hashing
     * throws or no signature exists.
     */
    public String getSignatureHash (Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Switches to demo mode: it clears the login fields and makes a tap on the status text start
     * login through the tagged fragment. Unlike updateUserStatus it has no null check, so
     * bottomText must already be assigned in onCreate.
     */
    public void showUnregisteredUser ()
    {
        bottomText.setText("Unregistered user (DEMO mode)");

        loggedIn = false;
        userName = "";
        accountLevel = UserLevel.NOT_REGISTERED;

        bottomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginFragment loginFragment = (LoginFragment)getFragmentManager().
                        findFragmentByTag("Bever_App_Main_Fragment_Tag");
                if (loginFragment != null) {
                    loginFragment.login();
                }
            }
        });

        // Makes onPrepareOptionsMenu relabel item 0 as Log in.
        invalidateOptionsMenu();
    }

    /**
     * Applies a successful login. It picks the status label from the level, records name, token
     * and level, and turns a tap on the status text into a log-out confirmation. It returns
     * without recording anything while the view is not yet assigned.
     */
    public void updateUserStatus (String name, UserLevel level, Date expireDate, String token)
    {
        if (bottomText == null)
            return;

        // Levels not listed keep the previous label, but the login fields below are still updated.
        switch (level) {
            case NOT_REGISTERED:
                bottomText.setText("Not registered!");
                break;

            case REGISTERED:
                bottomText.setText("Registered user (Demo)");
                break;

            case OBSERVER:
                bottomText.setText(name + " (Observer)");
                break;

            case BASIC:
                bottomText.setText(name + " (Basic)");
                break;

            case ADVANCED:
                bottomText.setText(name + " (Advanced)");
                break;

            case EXPERT:
                bottomText.setText(name + " (Expert)");
                break;

            case BEVER:
                bottomText.setText(name + " (Acme)");
                break;

            default:
                break;
        }

        loggedIn = true;
        userName = name;
        userToken = token;
        accountLevel = level;

        bottomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(BeverAppMainActivity.this)
                        .setTitle("Log out")
                        .setMessage("Do you want to log out current user?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                LoginFragment loginFragment =
                                        (LoginFragment) getFragmentManager().findFragmentByTag("Bever_App_Main_Fragment_Tag");
                                if (loginFragment != null)
                                    loginFragment.logout ();
                            }
                        })

                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ;
                            }
                        }).show();
            }
        });

        // Relabels menu item 0 as Log out through onPrepareOptionsMenu.
        invalidateOptionsMenu();

        // Re-enable bluetooth if it was enabled at start-up
        if (wasBluetoothEnabled && !bluetoothAdapter.isEnabled())
            bluetoothAdapter.enable();
    }

    /**
     * This and the four similar methods below pass server results to the open license dialog by
     * name, e.g. setLicenseInfo reports a removal and addLicenseInfo a failed request. They are
     * dropped when no dialog has been opened.
     */
    public void setLicenseInfo (String licenseId, String deviceId)
    {
        if (licenseDialog != null)
            licenseDialog.onRemoveDone(licenseId, deviceId);
    }

    public void setLicenseDetails(String licenseId, String deviceId, int totalSlots, int availableSlots) {
        if (licenseDialog != null)
            licenseDialog.onUploadDone(licenseId, deviceId, totalSlots, availableSlots);
    }

    public void setLicenseList (String licenseId, ArrayList<com.bellavex.eosmanager.eos.packages.PackageInfo> licenseList)
    {
        if (licenseDialog != null)
            licenseDialog.onOnlineLicensesLoaded(licenseId, licenseList);
    }

    /**
     * Lists the four location and storage permissions still ungranted, in fixed order; the list is
     * empty when all are granted.
     */
    public ArrayList<String> getUngrantedPermissions () {
        ArrayList<String> neededPermissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this,
                "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED)
            neededPermissions.add("android.permission.ACCESS_FINE_LOCATION");

        if (ContextCompat.checkSelfPermission(this,
                "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED)
            neededPermissions.add("android.permission.ACCESS_COARSE_LOCATION");

        if (ContextCompat.checkSelfPermission(this,
                "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
            neededPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");

        if (ContextCompat.checkSelfPermission(this,
                "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
            neededPermissions.add("android.permission.READ_EXTERNAL_STORAGE");

        return neededPermissions;
    }

    public void addLicenseInfo (String licenseId, String licenseInfo) {
        if (licenseDialog != null)
            licenseDialog.onRequestFailed(licenseId, licenseInfo);
    }

    public void addLicenseDetails(String licenseId, String deviceId, int totalSlots, int availableSlots) {
        if (licenseDialog != null)
            licenseDialog.onDownloadDone(licenseId, deviceId, totalSlots, availableSlots);
    }

    /**
     * Prevents overlapping permission requests; only onRequestPermissionsResult clears it, on
     * request code 0.
     */
    private boolean permissionRequested = false;

    // Only one permission request is pending at a time
    public void requestPermissions () {
        if (permissionRequested)
            return;

        permissionRequested = true;

        ArrayList<String> neededPermissions = getUngrantedPermissions ();
        // If everything is already granted, no request is made, so no result callback arrives to
        // clear the flag.
        if (!neededPermissions.isEmpty()) {
            // Request code 0 is the one onRequestPermissionsResult accepts.
            ActivityCompat.requestPermissions(this, neededPermissions.toArray (new String [neededPermissions.size()]), 0);
        }
    }

    public void updateLicenseInfo (String licenseId, String deviceId)
    {
        if (licenseDialog != null)
            licenseDialog.onUpdateFailed (licenseId, deviceId);
    }

    /**
     * Removes the listener only when both location permissions are granted and a manager was
     * obtained; otherwise it returns without effect.
     */
    public void stopLocationUpdates() {
        ArrayList<String> neededPermissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this,
                "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED)
            neededPermissions.add("android.permission.ACCESS_FINE_LOCATION");

        if (ContextCompat.checkSelfPermission(this,
                "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED)
            neededPermissions.add("android.permission.ACCESS_COARSE_LOCATION");

        if (!neededPermissions.isEmpty())
        {
            return;
        }

        if (locationManager != null)
            locationManager.removeUpdates(locationListener);
    }

    /**
     * Each show uses its own fixed fragment tag and sets the matching Shown flag.
     */
    public void showInfoDialog() {
        if (infoDialog != null) {
            infoDialog.show(getFragmentManager(), "BeverAppInfoDialogFragment");
            infoDialogShown = true;
        }
    }

    public void showAboutDialog()
    {
        if (aboutDialog != null) {
            aboutDialog.show(getFragmentManager(), "BeverAppAboutDialogFragment");
            aboutDialogShown = true;
        }
    }

    public void showHelpDialog()
    {
        if (helpDialog != null) {
            helpDialog.show(getFragmentManager(), "BeverAppHelpDialogFragment");
            helpDialogShown = true;
        }
    }

    // Empty implementation
    public void noOp()
    {
    }

    /**
     * The flag check keeps dismiss from being called on a wait dialog that was not marked as
     * shown.
     */
    public void dismissWaitDialog() {
        if (waitDialog != null && waitDialogShown) {
            waitDialog.dismiss();
            waitDialogShown = false;
        }
    }

    public StoragePaths getStoragePaths ()
    {
       return controller;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 42 is the Bluetooth enable request from onCreate. On OK the mode is
        // computed now that the adapter is on; on cancel only a toast appears and bluetoothMode
        // keeps its earlier value.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            // Compute mode
            bluetoothMode = computeBluetoothMode(bluetoothAdapter);
        } else if (requestCode == 42 && resultCode == Activity.RESULT_CANCELED) {
            String msg = "Bluetooth should be enabled to use EOS. Please enable manually.";
            int toastDuration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(this, msg, toastDuration);
            toast.show();
        }
    }

    @Override
    public void onConfigurationChanged (Configuration config)
    {
        super.onConfigurationChanged(config);
    }

    /**
     * The order matters: SQLCipher's native libraries load before any store is used, each store's
     * init precedes its getInstance().open(), and bottomText is assigned before the login fragment
     * that updates it is added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -- Initialize the Splunk Mint crash reporting agent --

        Mint.initAndStartSession(this, "YOUR_MINT_API_KEY");

        setContentView(R.layout.beverapp_main_activity);

        Toolbar beverAppToolbar = (Toolbar)findViewById(R.id.beverapp_toolbar);

        // The toolbar serves as the action bar so the options menu shows in it; its title is
        // hidden.
        setActionBar(beverAppToolbar);
        if (getActionBar() != null)
            getActionBar().setDisplayShowTitleEnabled(false);

        // Preference stores
        dataStore = new LoginPreferences(this);
        syncStore = new AppPreferences(this);

        // Create a storage controller instance
        controller = new StoragePaths();

        // -- Prepare the database --

        // Load sqlCipher-Android libs for database
        SQLiteDatabase.loadLibs(this);

        // Initialize different stores
        DatabaseManager.init(this);
        // Each store receives this context in init before its getInstance is used below.
        DeviceTable.init(this);
        BluetoothServiceManager.init(this);
        DatabaseHelper.init(this);
        DeviceLogStore.init(this);

        // Open the database connection
        DatabaseManager.getInstance().openDatabase();

        // Open the device table
        DeviceTable.getInstance().open();

        // Open BLE Services table
        BluetoothServiceManager.getInstance().open();

        // Open Device Parameters and Logs table
        DatabaseHelper.getInstance().open();

        // Open device logs table
        DeviceLogStore.getInstance().open();

        // -- User interface --

        // Save a reference to the bottom text in the main UI area
        bottomText = (TextView)findViewById(R.id.beverapp_main_bottom_text);

        // Text is clicked, so show the login dialog
        bottomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginFragment loginFragment = (LoginFragment) getFragmentManager().
                        findFragmentByTag("Bever_App_Main_Fragment_Tag");
                if (loginFragment != null)
                    loginFragment.login();
            }
        });

        // -- Some common information gather routine --

        // Check and request for needed permissions
        requestPermissions ();

        // Query device Android ID
        deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A fixed placeholder keeps deviceId non-null for later use.
        if (deviceId == null)
            deviceId = "idNotAvailable";

        // Check the bluetooth mode and request to enable bluetooth if needed.
        // Note that the following code is executed after this request regardless of the accepted or denied status.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // If the adapter is off or absent, the user is asked to enable it with code 42, and the
        // mode is set later in onActivityResult. If it is on, the mode is computed while the
        // adapter is enabled, then Bluetooth is switched off and wasBluetoothEnabled is set so it
        // can be restored.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            Intent enableBTintent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBTintent, 42);
            wasBluetoothEnabled = false;
        } else {
            bluetoothMode = computeBluetoothMode(bluetoothAdapter);
            bluetoothAdapter.disable();
            wasBluetoothEnabled = true;
        }

        // Start location updates

        startLocationUpdates();

        // Create the main UI activity

        if (savedInstanceState == null) {
            // This runs only on a fresh start; after recreation the fragment manager restores the
            // tagged login fragment, and adding another would create a duplicate under the same
            // tag.
            getFragmentManager().beginTransaction()
                    .add(R.id.beverapp_main_framelayout, new LoginFragment(),
                            "Bever_App_Main_Fragment_Tag")
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.beverapp_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy ()
    {
        // Turn bluetooth back on if it was enabled at start-up and no login restored it
        if (wasBluetoothEnabled && !bluetoothAdapter.isEnabled())
            bluetoothAdapter.enable();

        // Closes every store, ExtDatabaseManager included, before super.onDestroy.
        ExtDatabaseManager.getInstance(this).close();
        BluetoothServiceManager.getInstance().close();
        DeviceTable.getInstance().close();
        DatabaseManager.getInstance().closeDatabase();
        DatabaseHelper.getInstance().close();
        DeviceLogStore.getInstance().close();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true except close, which finishes the activity and falls
        // through to super.
        int id = item.getItemId();

        if (id == R.id.action_login) {
            // When logged in, the user confirms, is logged out, and a new login starts at once for
            // a different user; the fragment is looked up again after logout.
            if (loggedIn) {
                final LoginFragment loginFragment = (LoginFragment)getFragmentManager().findFragmentByTag("Bever_App_Main_Fragment_Tag");
                if (loginFragment != null) {
                    new AlertDialog.Builder(this)
                            .setTitle("Log out?")
                            .setMessage("Are you sure you want to log out the current user?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    loginFragment.logout ();

                                    final LoginFragment loginFragment2 =
                                            (LoginFragment) getFragmentManager().findFragmentByTag("Bever_App_Main_Fragment_Tag");
                                    if (loginFragment2 != null)
                                        loginFragment2.login();		// Start login process for a different user.
                                }
                            })

                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ;
                                }
                            }).show();
                }
            }
            else {
                LoginFragment loginFragment = (LoginFragment) getFragmentManager().
                        findFragmentByTag("Bever_App_Main_Fragment_Tag");
                if (loginFragment != null)
                    loginFragment.login();
            }

            return true;
        } else if (id == R.id.action_cloud) {
            // The user should be logged in with at least a Basic account
            if (accountLevel.ordinal() < UserLevel.BASIC.ordinal()) {
                // The comparison relies on UserLevel's declaration order; any level declared
                // before BASIC gets this toast instead of the license dialog.
                String msg = "Please log in with at least a Basic EOS Manager account.";
                int toastDuration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(this, msg, toastDuration);
                toast.show();
            }
            else {
                final FragmentManager fm = getFragmentManager();

                // A new dialog instance replaces licenseDialog on each open, so the license
                // callbacks reach only the latest one.
                licenseDialog = LicenseManagerDialog.newInstance(userName);

                licenseDialog.show(fm, "LICENSE_DIALOG_FRAGMENT");
            }
            return true;
        } else if (id == R.id.action_info) {
            showInfoDialog ();
            return true;
        } else if (id == R.id.action_about) {
            showAboutDialog ();
            return true;
        }
        else if (id == R.id.action_help) {
            showHelpDialog ();
            return true;
        }
        else if (id == R.id.action_close)
        {
            finish ();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu)
    {
        // Assumes the login action is item 0 of the inflated menu.
        if (loggedIn)
            menu.getItem(0).setTitle("Log out");
        else
            menu.getItem(0).setTitle("Log in");

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores results for any request other than code 0 from requestPermissions.
        if (requestCode != 0) {
            return;
        }

        // Clearing the flag here lets the OK button below issue a fresh request.
        permissionRequested = false;

        // Gets a location fix now if location permission has just been granted.
        startLocationUpdates();

        // Only the first result decides the warning. Example: a request for fine location and
        // storage where location is granted and storage denied shows no dialog, while an empty
        // result array from an interrupted request does show it.
        if (!(grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Permissions denied");
            alertDialogBuilder
                    .setMessage("The AcmeApp needs all permissions to enable all functionality. Reconsider? \n\n(NOTE: If you set to never ask again for granting permissions, manually set the permissions in your Android settings.)")
                    .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            requestPermissions ();
                        }
                    })
                    .setNegativeButton("Ignore",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            ;
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
