/*
 * Main screen of the device manager. onCreate reads the user's level, key and name and the
 * connection details from the launching intent. Once Bluetooth is on, either directly or after the
 * enable request returns with code 4, setupFragments builds the connection manager, the storage
 * paths and the fragments. Until then eosNetwork and storage are null, so most handlers check
 * eosNetwork first. Menu items are gated by user level, and a picked map image (code 1) yields a
 * map and site id that sendMapToDevices writes to every registered device while a progress dialog
 * polls the write queue. In the foreground, a 60-second timer prompts for re-authorization and a
 * hard shake sends a flicker command.
 */
package com.bellavex.eosmanager.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Slide;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.EosConnectionManager;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.upload.BlockCipher;
import com.bellavex.eosmanager.main.DeviceRecord;
import com.bellavex.eosmanager.main.LocationInfo;
import com.bellavex.eosmanager.main.StoragePaths;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.control.DrawerFragment;
import com.bellavex.eosmanager.manager.dialog.BluetoothIconFragment;
import com.bellavex.eosmanager.manager.dialog.InfoDialogFragment;
import com.bellavex.eosmanager.manager.dialog.LoadStoreDialogFragment;
import com.bellavex.eosmanager.manager.dialog.MapFragment;
import com.bellavex.eosmanager.manager.dialog.ManagerManagementDialog;
import com.bellavex.eosmanager.manager.dialog.SettingsDialogFragment;
import com.bellavex.eosmanager.manager.misc.FilePathResolver;
import com.bellavex.eosmanager.manager.misc.HackyDrawerLayout;
import com.bellavex.eosmanager.misc.database.DeviceTable;
import com.bellavex.eosmanager.misc.settings.PreferenceStore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class EosManagerMainActivity extends Activity {

    /**
     * Starts true and is cleared in onCreate when the intent lacks a usable level, a 4-byte key or
     * a name. While it is false, the startup authorization request and manual device discovery are
     * both skipped.
     */
    private boolean loggedIn = true;

    /**
     * Built in onCreate from intent extras. Its level decides which menu actions, map writes and
     * re-authorization prompts are allowed.
     */
    private DeviceRecord userInfo;
    /**
     * count holds the capability code from the intent, defaulting to 2, and is recomputed by
     * checkBluetoothCapability after Bluetooth has been enabled. reference and location also come
     * straight from the intent.
     */
    private LocationInfo connectionInfo;

    /**
     * Null until setupFragments runs. That happens in onCreate only when Bluetooth is already on,
     * otherwise after the enable request succeeds.
     */
    private EosConnectionManager eosNetwork;
    private StoragePaths storage;

    private BluetoothAdapter bluetoothAdapter;

    /**
     * Per-user preference store keyed by the user's name. onCreate upgrades its defaults before
     * any write timing value is read from it.
     */
    private PreferenceStore settings;

    /**
     * Mirrors the connection state onto the overlay icon fragment, which is looked up by tag on
     * each call. When that fragment is not attached, the update is dropped.
     */
    private EosConnectionManager.StatusListener eosListener = new EosConnectionManager.StatusListener() {
        @Override
        public void onConnected() {
            BluetoothIconFragment newFrag = (BluetoothIconFragment) getFragmentManager().findFragmentByTag("Overlay_Fragment_Tag");
            if(newFrag != null) newFrag.showConnectedIcon();
        }

        @Override
        public void onConnecting() {
            BluetoothIconFragment newFrag = (BluetoothIconFragment) getFragmentManager().findFragmentByTag("Overlay_Fragment_Tag");
            if(newFrag != null) newFrag.showSearchingIcon();
        }

        @Override
        public void onDisconnected() {
            BluetoothIconFragment newFrag = (BluetoothIconFragment) getFragmentManager().findFragmentByTag("Overlay_Fragment_Tag");
            if(newFrag != null) newFrag.showDisconnectedIcon();
        }
    };

    /**
     * Set in onPause and cleared in onResume, so the immediate authorization check on resume runs
     * only when returning from a pause, not on first start.
     */
    private boolean wasPaused = false;
    /**
     * Set when Bluetooth starts turning off; onDestroy then skips disconnecting the sensor
     * receiver.
     */
    private boolean bluetoothLost = false;

    private HackyDrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Only the turning-off transition is handled: the activity records the loss, tells the user
     * and finishes. Every other state, including fully off and on, is ignored.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        bluetoothLost = true;
                        Toast.makeText(EosManagerMainActivity.this, "App is closed because Bluetooth connection lost. Please switch bluetooth on and try again.", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
            }
        }
    };

    /**
     * Classifies the adapter's Bluetooth LE support. It returns 2 when there is no adapter or it
     * is off, and 0 when the LE scanner or advertiser is missing. It returns 3 when both exist but
     * multiple advertisement, offloaded filtering or offloaded scan batching is unsupported, and 1
     * when every check passes. The checks run in that order, so a disabled adapter yields 2
     * whatever its hardware supports.
     */
    private int checkBluetoothCapability(BluetoothAdapter adapter) {

        if (adapter == null || !adapter.isEnabled()) {
            return 2;
        } else {
            if(adapter.getBluetoothLeScanner() == null
                    || adapter.getBluetoothLeAdvertiser() == null) {
                return 0;
            } else if(!adapter.isMultipleAdvertisementSupported()
                    || !adapter.isOffloadedFilteringSupported()
                    || !adapter.isOffloadedScanBatchingSupported()) {
                return 3;
            } else {
                return 1;
            }
        }
    }

    /**
     * Starts all the needed fragments and initializes the EOS connection manager.
     */
    private void setupFragments() {
        // Runs only once Bluetooth is enabled, since the connection manager receives the adapter
        // here. It also receives userInfo, connectionInfo and settings, which onCreate fills
        // before either call path reaches this method.
        storage = new StoragePaths();

        eosNetwork = new EosConnectionManager(this, eosListener, bluetoothAdapter, userInfo, connectionInfo, storage, settings);

        // The content fragment is looked up by its tag and added only when absent, so a recreated
        // activity does not get a second copy. The drawer fragment is added on every call without
        // a tag.
        if(getFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag") == null) {
            getFragmentManager().beginTransaction().add(R.id.eoscontrol_content_frame, new SliderFragment(), "Eos_Manager_Main_Fragment_Tag").commit();
        }

        getFragmentManager().beginTransaction().add(R.id.eoscontrol_left_drawer_frame, new DrawerFragment()).commit();

        // Demo-mode users, with loggedIn false, get no authorization request at startup.
        if(loggedIn) eosNetwork.requestAuthorization(true);
    }

    /**
     * Asks the user to select an image from its file system.
     */
    private void openMapPicker() {
        // Both storage permissions must already be granted. This method does not request them; it
        // only reports a missing one with a toast.
        List<String> permissions = new ArrayList<String>();

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if(permissions.isEmpty()) {
            Intent intent = new Intent();
            // Show only images, no videos or anything else
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            // Request code 1 routes the picked image to the map branch of onActivityResult.
            startActivityForResult(intent, 1);
        } else {
            Toast.makeText(EosManagerMainActivity.this, "Permission to access external storage not granted. Restart BeverApp and grant access to use this functionality", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the map id and the site id to all known devices and shows the progress.
     */
    private void sendMapToDevices(int mapValue, int siteValue) {
        // Relies on the declaration order of UserLevel: any level at or after BASIC may write the
        // map, and lower levels only get a toast.
        if(userInfo.level.ordinal() >= UserLevel.BASIC.ordinal()) {
            // Only the first two bytes of each converted value are copied into the payloads below,
            // so map and site ids travel as two-byte values.
            byte[] mapBytes = ValueConverter.longToBytes((long) mapValue);
            byte[] siteBytes = ValueConverter.longToBytes((long) siteValue);

            if(eosNetwork != null) {
                DeviceType deviceType;
                Device dd;

                byte parameterByte;
                byte parameter2Byte;

                for(long id : getEosNetwork().getDeviceRegistry().getDeviceIds()) {
                    deviceType = getEosNetwork().getDeviceRegistry().getDeviceType(id);

                    dd = getEosNetwork().getDeviceRegistry().getDevice(id);

                    // An id listed by the registry without a device object is skipped.
                    if(dd == null) {
                        continue;
                    }

                    long fullId = dd.getFullId();

                    EosCategory cat = EosCategory.EOS_CONF;

                    byte[] mapValueBytes = {mapBytes[0], mapBytes[1]};
                    // Stays zeroed unless the device type takes a site parameter, which only the
                    // default branch sets.
                    byte[] siteValueBytes = new byte[2];

                    EosParameter parameterCast = null;
                    EosParameter parameter2Cast = null;


                    // Each first-generation type takes its map-id parameter from its own
                    // definition set. Unknown and demo types get no parameter, and every other
                    // type gets both map and site parameters from ConfigParam.
                    switch (deviceType) {
                        case UNKNOWN:
                        case BEVER_LUCI_DEMO_SECOND_GEN:
                        case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                            parameterCast = null;
                            parameter2Cast = null;
                            break;
                        case BEVER_LUCI_FIRST_GEN:
                            parameterCast = com.bellavex.eosmanager.eos.parameters2.EosConf.CONF_DEVICE_MAP_ID;
                            parameter2Cast = null;
                            break;
                        case BEVER_AMBIENTE_FIRST_GEN:
                            parameterCast = com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter.CONF_DEVICE_MAP_ID;
                            parameter2Cast = null;
                            break;
                        case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                            parameterCast = com.bellavex.eosmanager.eos.c.a.stat.EosConfigParams.CONF_DEVICE_MAP_ID;
                            parameter2Cast = null;
                            break;
                        case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                            parameterCast = com.bellavex.eosmanager.eos.stats.ConfigKey.CONF_DEVICE_MAP_ID;
                            parameter2Cast = null;
                            break;
                        case BEVER_ELENA_FIRST_GEN:
                            parameterCast = com.bellavex.eosmanager.eos.eoscontrol.EosConf.CONF_DEVICE_MAP_ID;
                            parameter2Cast = null;
                            break;
                        case BEVER_RGB_LUCI_FIRST_GEN:
                            parameterCast = com.bellavex.eosmanager.eos.field.param.eos.EosConfig.CONF_DEVICE_MAP_ID;
                            parameter2Cast = null;
                            break;
                        default:
                            parameterCast = ConfigParam.EOS_CONF_DEVICE_MAP_ID;
                            parameter2Cast = ConfigParam.EOS_CONF_SITE_ID;
                            siteValueBytes[0] = siteBytes[0];
                            siteValueBytes[1] = siteBytes[1];
                            break;
                    }

                    // An index byte of -1 marks a parameter slot as unused in the queued write.
                    if(parameterCast == null) {
                        parameterByte = (byte) -1;
                    } else {
                        parameterByte = (byte)(parameterCast.getIndex());
                    }

                    if(parameter2Cast == null) {
                        parameter2Byte = (byte) -1;
                    } else {
                        parameter2Byte = (byte)(parameter2Cast.getIndex());
                    }

                    // Devices with neither parameter, the unknown and demo types, are skipped
                    // entirely: nothing is queued, cached or stored for them.
                    if(parameterByte != -1 || parameter2Byte != -1) {

                        byte[] parameterValue1 = new byte[2];
                        byte[] parameterValue2 = new byte[2];


                        // Retry count and timings are read from the per-user settings on every
                        // call rather than cached.
                        int retryNumber = settings.getRetryNumber();
                        int ackTimeout = settings.getAckTimeout();
                        int roundWaitTime = settings.getRoundWaitTime();

                        int batchSendings = settings.getBatchSendings();

                        // The same write is queued batchSendings times per device. With a value of
                        // zero no write is queued, but the cached parameters and the table row
                        // below are still updated.
                        for (int i = 0; i < batchSendings; i++) {
                            getEosNetwork().getConnector().queueParameterWrite(fullId, cat, parameterByte, parameter2Byte, (byte) -1, (byte) -1, mapValueBytes, siteValueBytes, parameterValue1, parameterValue2, retryNumber, ackTimeout, roundWaitTime);
                        }

                        // The cached device values and the stored table row are updated right
                        // after queueing. The queue call returns nothing that is checked, so no
                        // acknowledgement is awaited here.
                        dd.setParameter(parameterCast, (long) mapValue);

                        dd.setParameter(parameter2Cast, (long) siteValue);

                        DeviceTable.getInstance().storeMapAndSite(fullId, mapValue, siteValue, getEosNetwork().getAppSettings().name);
                    }
                }

                // Snapshot of the queue length after all writes are queued; progressRunnable
                // divides the remaining count by it to compute progress.
                pendingDeviceCount = getEosNetwork().getConnector().getPendingCount();

                // The dialog cannot be cancelled by the user and stays up until progressRunnable
                // finds the queue empty.
                progressDialog = new ProgressDialog(EosManagerMainActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setTitle("Please wait..");
                progressDialog.setMessage("Informing all devices about the new map");
                progressDialog.setProgressNumberFormat(null);
                progressDialog.setProgress(0);
                progressDialog.show();

                // The first poll comes after one second, and progressRunnable then reschedules
                // itself every second until the queue drains.
                progressHandler.postDelayed(progressRunnable, 1000);
            }
        } else {
            Toast.makeText(EosManagerMainActivity.this, "Map not stored on EOS devices; insufficient permissions.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Denominator for the progress percentage, set once per sendMapToDevices call.
     */
    private int pendingDeviceCount = 0;
    private Handler progressHandler = new Handler();
    private ProgressDialog progressDialog;
    /**
     * Polls the write queue once per second. Progress is 100 minus the remaining share: with 20
     * writes queued at the start and 5 pending now, 100 - (5/20)*100 = 75. Once the manager is
     * gone or nothing is pending, the dialog is dismissed and polling stops.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if(getEosNetwork() == null || getEosNetwork().getConnector().getPendingCount() <= 0) {
                if(progressDialog != null) {
                    progressDialog.dismiss();
                }
            } else {
                if(progressDialog != null) {
                    progressDialog.setProgress(100 - (int)(((double) getEosNetwork().getConnector().getPendingCount() / (double) pendingDeviceCount) * 100));
                }

                progressHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Opens the drawer with all the icons for the EOS manager
     */
    public void openDrawer() {
        // drawerLayout is set in onCreate; the null check covers calls made before that point.
        if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * Null until setupFragments has run.
     */
    public EosConnectionManager getEosNetwork() {
        return eosNetwork;
    }

    public StoragePaths getStorage() {
        return storage;
    }

    public DeviceRecord getUserInfo() {
        return userInfo;
    }

    public LocationInfo getConnectionInfo() {
        return connectionInfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Code 4 is the Bluetooth enable request from onCreate. If the intent reported a
        // capability code above 1, the code is recomputed now that the adapter is on. This happens
        // before setupFragments hands connectionInfo to the connection manager.
        if(requestCode == 4 && resultCode == Activity.RESULT_OK) {

            if(connectionInfo.count > 1) {
                // Spins until the adapter reports enabled, so the capability check below sees a
                // running adapter.
                while(!bluetoothAdapter.isEnabled()) {}

                connectionInfo.count = checkBluetoothCapability(bluetoothAdapter);
            }

            setupFragments();
        } else if(requestCode == 4 && resultCode == Activity.RESULT_CANCELED) {
            // Declining to enable Bluetooth closes the activity.
            Toast.makeText(this, "Bluetooth should be enabled to use EOS", Toast.LENGTH_SHORT).show();

            finish();
        } else if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Code 1 is the image picker from openMapPicker. The stream is decoded to a bitmap and
            // closed before the file path is resolved. A null path or an undecodable image only
            // shows a toast.
            try {
                Uri selectedImage = intent.getData();
                InputStream imageStream = getContentResolver().openInputStream(selectedImage);
                final Bitmap selected = BitmapFactory.decodeStream(imageStream);
                imageStream.close();

                final String path =
                        FilePathResolver.getPath(this, intent.getData());

                Toast toast;

                if(path == null || selected == null) {
                    toast = Toast.makeText(this, "Wrong file or location. Please select another file.", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    // Splits the path into base name and extension. For
                    // /maps/Office-ID65001-SITE3.png, nameOnly becomes Office-ID65001-SITE3 and
                    // extensionOnly .png. When the last dot does not come after the last slash,
                    // nameOnly stays empty.
                    int finalPart = path.lastIndexOf("/");
                    int extensionPart = path.lastIndexOf(".");

                    String selectedName = "";

                    if (finalPart < extensionPart) {
                        selectedName = path.substring(finalPart + 1, extensionPart);
                    }

                    final String nameOnly = selectedName;
                    final String extensionOnly = extensionPart >= 0 ? path.substring(extensionPart) : "";

                    // A name without -ID is treated as a custom map: after confirmation it gets an
                    // id and a copy in the maps folder. A name with -ID carries its map id, and
                    // optionally a site id, in the name itself.
                    if (!nameOnly.contains("-ID")) {
                        new AlertDialog.Builder(this)
                                .setTitle("Custom map selected")
                                .setMessage("Add an ID to this map and add it to the EOS manager maps (located in the maps folder)?")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // If the maps folder already holds a file containing this
                                        // base name plus -ID, that number is reused. With several
                                        // matches the last one listed wins, and an unparsable
                                        // number gives 0.
                                        int knownAlready = 0;
                                        boolean shouldUpdate = true;

                                        if(storage.mapImageDirectory != null && storage.mapImageDirectory.list() != null) {
                                            String[] files = storage.mapImageDirectory.list();

                                            for(String file : files) {
                                                if(file.contains(nameOnly + "-ID")) {
                                                    String idNumber = file.substring(file.indexOf("-ID") + 3, file.lastIndexOf(".") >= 0 ? file.lastIndexOf(".") : file.length());

                                                    knownAlready = 0;

                                                    try {
                                                        knownAlready = Integer.parseInt(idNumber);
                                                    } catch (NumberFormatException ex) {}
                                                }
                                            }
                                        }

                                        // Allocates the first id from 65000 to 65499 that no file
                                        // name in the maps folder contains as -ID followed by that
                                        // number. Reaching 65500 sets 0, which signals that no id
                                        // was free.
                                        if(knownAlready <= 0) {

                                            // search a free id in the range for custom maps
                                            knownAlready = 65000;

                                            while(true) {
                                                boolean isKnown = false;

                                                if (knownAlready >= 65500) {
                                                    knownAlready = 0;
                                                    break;
                                                }

                                                if(storage.mapImageDirectory != null && storage.mapImageDirectory.list() != null) {
                                                    String[] files = storage.mapImageDirectory.list();

                                                    for(String file : files) {
                                                        if(file.contains("-ID" + Integer.toString(knownAlready))) {
                                                            isKnown = true;
                                                        }
                                                    }
                                                }

                                                if(!isKnown) break;

                                                knownAlready++;
                                            }

                                            if(knownAlready == 0) {
                                                Toast.makeText(EosManagerMainActivity.this, "Could not create a new map id", Toast.LENGTH_SHORT).show();

                                                shouldUpdate = false;
                                            } else {
                                                // The bitmap is written as PNG at quality 100 under
                                                // the base name, -ID and the new number, plus the
                                                // picked extension. Any failure while writing or
                                                // closing the file stops the id from being sent.
                                                FileOutputStream out = null;

                                                boolean success = true;

                                                try {
                                                    out = new FileOutputStream(storage.mapImageDirectory + "/" + nameOnly + "-ID" + Integer.toString(knownAlready) + extensionOnly);
                                                    selected.compress(Bitmap.CompressFormat.PNG, 100, out);
                                                } catch (Exception e) {
                                                    e.printStackTrace();

                                                    success = false;
                                                } finally {
                                                    try {
                                                        if (out != null) {
                                                            out.close();
                                                        }
                                                    } catch (IOException e) {
                                                        e.printStackTrace();

                                                        success = false;
                                                    }
                                                }

                                                if (!success) {
                                                    shouldUpdate = false;
                                                }
                                            }
                                        } else {
                                            // A reused id is sent again without writing another
                                            // copy of the image.
                                            Toast.makeText(EosManagerMainActivity.this, "Custom map already stored in Maps folder.", Toast.LENGTH_SHORT).show();
                                        }

                                        // The picked image is shown on the map fragment, when one
                                        // is attached, whether or not an id could be assigned.
                                        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentByTag("Map_Fragment_Tag");

                                        if (mapFragment != null) {
                                            mapFragment.loadMap(selected, path.substring(finalPart + 1));
                                        }

                                        if(shouldUpdate) {

                                            // Custom maps are always sent with site id 0.
                                            Toast.makeText(EosManagerMainActivity.this, "Using map with ID " + Integer.toString(knownAlready), Toast.LENGTH_SHORT).show();

                                            sendMapToDevices(knownAlready, 0);
                                        } else {
                                            Toast.makeText(EosManagerMainActivity.this, "Could not send the new map id to the devices. Error in storing file.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {}
                                })
                                .show();
                    } else {
                        // Reads the text after -ID up to the next dash: for Office-ID65001-SITE3
                        // the value is 65001. The SITE part, read up to its next dash or the end,
                        // gives site 3. A site that fails to parse falls back to 0, while a map id
                        // that fails to parse aborts with a toast before anything is loaded or
                        // sent.
                        int start = nameOnly.indexOf("-ID");

                        int finish = nameOnly.indexOf("-", start + 1);

                        String value = "";

                        if(finish > 0) {
                            value = nameOnly.substring(start + 3, finish);
                        } else {
                            value = nameOnly.substring(start + 3);
                        }

                        int siteValue = 0;

                        if(nameOnly.contains("SITE")) {
                            start = nameOnly.indexOf("SITE");

                            finish = nameOnly.indexOf("-", start + 1);

                            String sValue = "";

                            if(finish > 0) {
                                sValue = nameOnly.substring(start + 4, finish);
                            } else {
                                sValue = nameOnly.substring(start + 4);
                            }

                            try {
                                siteValue = Integer.parseInt(sValue);
                            } catch (NumberFormatException ex) {
                                siteValue = 0;
                            }
                        }

                        try {
                            int mapValue = Integer.parseInt(value);

                            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentByTag("Map_Fragment_Tag");

                            if (mapFragment != null) {
                                mapFragment.loadMap(selected, path.substring(finalPart + 1));
                            }

                            sendMapToDevices(mapValue, siteValue);
                        } catch(NumberFormatException ex) {
                            toast = Toast.makeText(this, "Selected value has an invalid ID", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The superclass is called for every request code, including those handled above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Back is handled only while the slider fragment fills the content frame. With any other
        // fragment there the press does nothing, since the superclass is not called.
        Fragment mainFragment = getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);

        if(mainFragment instanceof SliderFragment) {

            SliderFragment sliderFragment = (SliderFragment) mainFragment;

            // An expanded panel is collapsed first, so closing is considered only on a later
            // press.
            if(sliderFragment.isExpanded()) {
                sliderFragment.collapsePanel();
            } else {
                int deviceRemaining = -1;

                // Demo devices do not count; confirmation is asked only when at least one other
                // connected device exists.
                for (Device device : getEosNetwork().getDeviceRegistry().getDevices()) {
                    if (device.isConnected()) {
                        if(device.getType() != DeviceType.BEVER_LUCI_DEMO_SECOND_GEN
                                && device.getType() != DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN) {
                            deviceRemaining = 1;
                            break;
                        }
                    }
                }

                if(deviceRemaining > 0) {
                    new AlertDialog.Builder(this)
                            .setTitle("Close app")
                            .setMessage("Disconnect from your EOS network?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    finish();
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {}
                            })
                            .show();
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Keeps the drawer toggle icon in step after rotation or any other configuration change.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content transitions must be requested before setContentView, or the window rejects the
        // feature.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Slide(Gravity.BOTTOM));

        setContentView(R.layout.eoscontrol_main_activity);

        setActionBar((Toolbar)findViewById(R.id.eoscontrol_toolbar));
        drawerLayout = (HackyDrawerLayout) findViewById(R.id.eoscontrol_drawer_layout);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);

        drawerLayout.addDrawerListener(drawerToggle);

        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);

        getActionBar().setDisplayShowTitleEnabled(false);


        // Missing storage or location permissions are only reported here. None are requested, so
        // the features that need them stay limited until they are granted.
        List<String> permissionsToCheck = new ArrayList<String>();

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsToCheck.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsToCheck.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // Location permissions are checked only from Android 6.0 (API 23), where runtime
        // permissions apply.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionsToCheck.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionsToCheck.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }

        if(!permissionsToCheck.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setTitle("Some permissions not granted")
                    .setMessage("Application capabilities limited.")
                    .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {}
                    })
                    .setCancelable(false)
                    .show();
        }

        // An absent level extra defaults to Integer.MAX_VALUE, which the bound check below resets
        // to 0, the first UserLevel constant.
        int userType = getIntent().getIntExtra("eosmanagermainactivity_usertype_int", Integer.MAX_VALUE);

        if(userType > UserLevel.values().length) userType = 0;

        userInfo = new DeviceRecord();
        userInfo.level = UserLevel.values()[userType];
        userInfo.key = getIntent().getByteArrayExtra("eosmanagermainactivity_authkey_bytearray");
        userInfo.counters = getIntent().getIntArrayExtra("eosmanagermainactivity_encryptkey");
        userInfo.timestamp = getIntent().getLongExtra("eosmanagermainactivity_userid", Long.MAX_VALUE);
        userInfo.type = getIntent().getIntExtra("eosmanagermainactivity_manufactid", 0);
        userInfo.name = getIntent().getStringExtra("eosmanagermainactivity_useremail_string");
        userInfo.flags = getIntent().getIntExtra("eosmanagermainactivity_trialhours", 0);
        userInfo.status = getIntent().getIntExtra("eosmanagermainactivity_dfuallowed", 0);
        userInfo.token = getIntent().getStringExtra("eosmanagermainactivity_assignedcomp");

        // Any one of these switches the app to demo mode: a missing or NOT_REGISTERED level, a key
        // that is not exactly 4 bytes long, or an empty name.
        if(userInfo.level == null || userInfo.level == UserLevel.NOT_REGISTERED
                || userInfo.key.length != 4
                || userInfo.name.equals("")) {
            loggedIn = false;
        }

        if(!loggedIn) {
            new AlertDialog.Builder(this)
                    .setTitle("No user logged in")
                    .setMessage("Application can only be used in DEMO mode")
                    .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {}
                    })
                    .setCancelable(false)
                    .show();
        }

        connectionInfo = new LocationInfo();
        // Defaults to 2 when the launcher passed no capability code, which makes onActivityResult
        // recompute it after Bluetooth is enabled.
        connectionInfo.count = getIntent().getIntExtra("eosmanagermainactivity_eoscapability", 2);
        connectionInfo.reference = getIntent().getStringExtra("eosmanagermainactivity_remoteid_string");
        Location lastLoc = (Location) getIntent().getParcelableExtra("eosmanagermainactivity_location");
        connectionInfo.location = lastLoc;

        // Registered here and unregistered in onDestroy, so a Bluetooth shutdown is caught for the
        // whole life of the activity.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, filter);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        lastShakeTime = 0;

        // Preferences are stored per user name, so each user keeps separate timing settings.
        settings = new PreferenceStore(this, userInfo.name);

        // Versioned defaults migration. A new store goes from 0 to 1 to 2 in one pass because the
        // checks run in sequence, while a store already at 1 only gets the send mode. A new step
        // must test the last version and then bump it.
        if(settings.getDefaultsVersion() == 0) {
            settings.setRefreshInterval(60);
            settings.setAckTimeout(400);
            settings.setRoundWaitTime(100);
            settings.setRetryNumber(5);
            settings.setScanTimeout(600);
            settings.setDebugMode(false);
            settings.setDefaultsVersion(1);
        }

        if(settings.getDefaultsVersion() == 1) {
            settings.setSendMode(1);
            settings.setDefaultsVersion(2);
        }

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // With Bluetooth off, setup waits for the enable request result, code 4, in
        // onActivityResult.
        if(bluetoothAdapter.isEnabled()) {
            setupFragments();
        } else {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 4);
        }

        // Keeps the display on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eosmanager_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Skipped after Bluetooth went down, the case in which the state receiver already finished
        // the activity.
        if(eosNetwork != null && !bluetoothLost) eosNetwork.getSensorReceiver().disconnect();

        if(eosNetwork != null) {
            eosNetwork.stopIdentify();
        }

        // One second later, cleanupRunnable calls start on the connection manager if one was
        // created.
        cleanupHandler.postDelayed(cleanupRunnable, 1000);

        unregisterReceiver(bluetoothStateReceiver);

        // Mirrors onResume, which registers the shake listener only when an accelerometer exists.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            sensorManager.unregisterListener(shakeListener);
        }
    }

    Handler cleanupHandler = new Handler();
    Runnable cleanupRunnable = new Runnable() {
        @Override
        public void run() {
            if(eosNetwork != null) {
                eosNetwork.start();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button to open or close the drawer. Every other item falls
        // through to the checks below, each an independent if on the item id.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        int id = item.getItemId();

        if(id == R.id.action_load_store) {
            LoadStoreDialogFragment file = new LoadStoreDialogFragment();
            file.show(getFragmentManager(), "loadStoreDialogFragment");
        }

        if(id == R.id.action_demo) {

            // Adds four demo devices and two demo sensors at fixed positions through the device
            // registry.
            getEosNetwork().getDeviceRegistry().addDemoDevice(10.0f, 20.0f);
            getEosNetwork().getDeviceRegistry().addDemoDevice(10.0f, 80.0f);
            getEosNetwork().getDeviceRegistry().addDemoDevice(50.0f, 80.0f);
            getEosNetwork().getDeviceRegistry().addDemoDevice(50.0f, 20.0f);
            getEosNetwork().getDeviceRegistry().addDemoSensor(90.0f, 20.0f);
            getEosNetwork().getDeviceRegistry().addDemoSensor(90.0f, 80.0f);
        }

        if(id == R.id.action_identify) {
            // Identify requires a level other than NOT_REGISTERED and REGISTERED.
            if(eosNetwork != null
                    && userInfo.level != UserLevel.NOT_REGISTERED
                    && userInfo.level != UserLevel.REGISTERED) {
                eosNetwork.startIdentify();
            } else {
                Toast.makeText(this, "Identifying EOS devices not possible: Insufficient permissions.", Toast.LENGTH_SHORT).show();
            }
        }

        if(id == R.id.action_add_manager) {
            ManagerManagementDialog manager = new ManagerManagementDialog();
            manager.show(getFragmentManager(), "ManagerDialogFragment");
        }

        if(id == R.id.action_load_map) {
            // Loading a map also excludes OBSERVER, and sendMapToDevices then requires at least
            // BASIC before writing.
            if(userInfo.level != UserLevel.NOT_REGISTERED
                    && userInfo.level != UserLevel.REGISTERED
                    && userInfo.level != UserLevel.OBSERVER) {
                openMapPicker();
            } else {
                Toast.makeText(EosManagerMainActivity.this, "Cannot select a new map: Insufficient permissions", Toast.LENGTH_SHORT).show();
            }
        }

        if(id == R.id.action_start_discovery) {
            // Manual discovery requires a logged-in user and is refused while a search is already
            // running. It passes false where startup passes true to requestAuthorization.
            if(eosNetwork != null && loggedIn) {
                if (!eosNetwork.getCommandSender().isSearching()) {
                    eosNetwork.requestAuthorization(false);
                } else {
                    Toast.makeText(EosManagerMainActivity.this, "Already searching for EOS devices", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Searching for EOS devices not possible: Insufficient permissions.", Toast.LENGTH_SHORT).show();
            }
        }

        if(id == R.id.action_info) {
            InfoDialogFragment dialog = new InfoDialogFragment();
            dialog.show(getFragmentManager(), "InfoDialogFragment");
        }

        if(id == R.id.action_settings) {
            if(userInfo.level != UserLevel.NOT_REGISTERED
                    && userInfo.level != UserLevel.REGISTERED) {
                SettingsDialogFragment dialog = new SettingsDialogFragment();
                dialog.show(getFragmentManager(), "SettingsDialogFragment");
            } else {
                Toast.makeText(EosManagerMainActivity.this, "No permissions to change settings.", Toast.LENGTH_SHORT).show();
            }
        }

        if(id == R.id.action_close) {

            boolean deviceRemaining = false;

            // Same test as onBackPressed: only a connected device of a type other than the two
            // demo types triggers the confirmation.
            for (Device device : getEosNetwork().getDeviceRegistry().getDevices()) {
                if (device.isConnected()) {
                    if(device.getType() != DeviceType.BEVER_LUCI_DEMO_SECOND_GEN
                            && device.getType() != DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN) {
                        deviceRemaining = true;
                        break;
                    }
                }
            }

            if(deviceRemaining) {
                new AlertDialog.Builder(this)
                        .setTitle("Close app")
                        .setMessage("Disconnect from your EOS network?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                finish();
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {}
                        })
                        .show();
            } else {
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Records the pause for onResume and removes the pending periodic check. inBackground also
        // stops a check that is already running from rescheduling itself.
        wasPaused = true;

        periodicHandler.removeCallbacks(periodicCheck);
        inBackground = true;

        if(eosNetwork != null) eosNetwork.unregisterDfuListener();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle indicator with the drawer's restored open or closed state.
        drawerToggle.syncState();
    }

    /**
     * Runs periodicCheck every 60 seconds while in the foreground; onResume starts the chain and
     * onPause removes it.
     */
    Handler periodicHandler = new Handler();
    boolean inBackground = false;
    Runnable periodicCheck = new Runnable() {
        @Override
        public void run() {
            if(!inBackground) {

                checkAuthorization();

                periodicHandler.postDelayed(this, 60000);
            }
        }
    };

    /**
     * True while the re-authorization dialog is shown.
     */
    private boolean authDialogShowing = false;
    /**
     * Becomes true when the user declines to re-authorize; reset on resume.
     */
    private boolean authDeclined = false;

    /**
     * Shows the re-authorization prompt when the registry reports it is needed and the user's
     * level is at or after OBSERVER in UserLevel order. It returns early while a prompt is open,
     * after a decline in this foreground session, or before the connection manager exists. Yes
     * authorizes every registered device except the two demo types. No shows a toast and
     * suppresses further prompts until the next resume.
     */
    private void checkAuthorization() {

        if(authDialogShowing) return;

        if(authDeclined) return;

        if(getEosNetwork() == null || getEosNetwork().getDeviceRegistry() == null) return;

        if(getEosNetwork().getDeviceRegistry().needsReauthorization()) {
            if(userInfo.level.ordinal() >= UserLevel.OBSERVER.ordinal()) {
                ArrayList<Long> deviceKeys = new ArrayList<Long>();

                for (long key : getEosNetwork().getDeviceRegistry().getDeviceIds()) {

                    // Demo devices are left out of the authorization request.
                    if (getEosNetwork().getDeviceRegistry().getDevice(key).getType() == DeviceType.BEVER_LUCI_DEMO_SECOND_GEN
                            || getEosNetwork().getDeviceRegistry().getDevice(key).getType() == DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN) {
                        continue;
                    }

                    deviceKeys.add(key);
                }

                authDialogShowing = true;

                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle("Long time since authorization for one or more devices")
                        .setMessage("Authorize again to ensure correct communication")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                eosNetwork.getSensorReceiver().authorize(deviceKeys, (byte) -1);

                                authDialogShowing = false;
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Toast.makeText(EosManagerMainActivity.this, "NOTE: Communication without authorization is not possible. Re-authorize manually if needed.", Toast.LENGTH_LONG).show();

                                authDeclined = true;
                                authDialogShowing = false;
                            }
                        });

                // The prompt cannot be dismissed without choosing, so one of the two buttons
                // always clears authDialogShowing.
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs before authDeclined is reset, so a decline made before the pause still suppresses
        // this immediate check. The periodic check 60 seconds later can prompt again.
        if(wasPaused) checkAuthorization();

        inBackground = false;

        authDeclined = false;

        // onPause removes pending posts of this runnable, so each resume starts a fresh chain.
        periodicHandler.postDelayed(periodicCheck, 60000);

        wasPaused = false;

        // Registered on each resume but unregistered only in onDestroy, so the listener stays
        // registered while the activity is paused.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }

        // Paired with unregisterDfuListener in onPause.
        if(eosNetwork != null) eosNetwork.registerDfuListener();
    }

    private SensorManager sensorManager;
    /**
     * Event timestamp, in nanoseconds, of the last accepted shake; it starts at 0.
     */
    private long lastShakeTime;
    SensorEventListener shakeListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                handleShake(event);
            }
        }
    };

    private void handleShake(SensorEvent event) {
        //get x,y and z values
        float x = event.values[0];
        float y = event.values[1];
        // Worked example: x = y = z = 18 m/s² gives 972 / 96.17 ≈ 10.1, which counts as a shake.
        // The threshold corresponds to a magnitude of about 3.16 g.
        float z = event.values[2];

        // squared acceleration divided by squared standard gravity
        if ((x * x + y * y + z * z) / 96.17039F >= 10.0F) {
            //Shake should register within a certain timeframe to reduce occurrence of false positives
            if (event.timestamp - lastShakeTime < (long) 2 * 1000000000) return;

            // Event timestamps are in nanoseconds, so 2 * 1000000000 is two seconds, and a shake
            // within that time of the last accepted one is ignored. The time is recorded even when
            // shake detection is off in the settings.
            lastShakeTime = event.timestamp;

            if(eosNetwork != null && settings.isShakeDetectionEnabled()) {

                Toast.makeText(this, "Shake detection: flicker all EOS devices in the network", Toast.LENGTH_SHORT).show();

                boolean connections = false;

                // The command is sent only if at least one registered device, demo or not, reports
                // a connection.
                for (Device ad : getEosNetwork().getDeviceRegistry().getDevices()) {
                    if (ad.isConnected()) {
                        connections = true;
                    }
                }

                if(connections) {
                    // Sends a single FLICKER command through the connector, addressed with the
                    // long built from BlockCipher.FILLER_BYTES rather than with one device's id.
                    eosNetwork.getConnector().sendCommand(ValueConverter.bytesToLong(BlockCipher.FILLER_BYTES), BlockCipher.DeviceCommand.FLICKER, 10, 500, 500);
                }
            }
        }
    }
}
