/*
 * Builds every EOS part once, handing each this object so the parts can reach one another through
 * its getters, and routes what the scanner and the advertiser report to the part that handles it.
 * Deciphered frames arrive through the ScanListener callbacks. Presence goes to discovery,
 * authorization replies go to the authorizer, broadcast items are stored in their device and then
 * shown on the slider page, and DFU scan results go to the firmware controller. GATT link events
 * from the advertiser are passed on to the StatusListener. Guided identification runs as a
 * Runnable that reposts itself on the Handler and shares identifyIndex and identifyDevices with
 * the stop methods. start() ends the session.
 */
package com.bellavex.eosmanager.eos;

import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.widget.Toast;

import com.bellavex.eosmanager.eos.authorization.Authorizer;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceManager;
import com.bellavex.eosmanager.eos.device5.DeviceSelection;
import com.bellavex.eosmanager.eos.device5.GroupManager;
import com.bellavex.eosmanager.eos.dfu.DfuController;
import com.bellavex.eosmanager.eos.discovery.DiscoveryManager;
import com.bellavex.eosmanager.eos.upload.BlockCipher;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.eos.upload.UploadManager;
import com.bellavex.eosmanager.main.DeviceRecord;
import com.bellavex.eosmanager.main.LocationInfo;
import com.bellavex.eosmanager.main.StoragePaths;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;
import com.bellavex.eosmanager.manager.dialog.DevicesFragment;
import com.bellavex.eosmanager.misc.settings.PreferenceStore;

import java.util.ArrayList;
import java.util.Random;

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Where the EOS parts meet: it creates the scanner and its packet dispatcher, the advertiser
 * (with its GATT connection for compatibility mode), the device and group registries, the
 * readers and the writer, the authorizer, the discovery and the firmware update controller, and
 * hands each received reply to the part that waits for it.
 */
public class EosConnectionManager implements BleScanner.ScanListener, EosAdvertiser.AdvertiserListener {

    /**
     * Connection state of the GATT link used in compatibility mode.
     */
    public interface StatusListener {
        void onConnected();
        void onConnecting();
        void onDisconnected();
    }

    private EosManagerMainActivity activity;
    private StatusListener statusListener;
    private DeviceRecord user;
    private LocationInfo connection;
    private StoragePaths storage;
    private PreferenceStore settings;

    private DeviceManager deviceManager;
    /**
     * Declared as DeviceManager but holds the DeviceSelection built over deviceManager in the
     * constructor. Only getSelection and getDeviceSelection return it.
     */
    private DeviceManager selection;
    private GroupManager groupManager;
    private SyncManager syncManager;
    /**
     * A second SyncManager, separate from syncManager. Only getMonitor and getSecondarySyncManager
     * return it; every other reader getter returns syncManager.
     */
    private SyncManager monitor;
    private UploadManager uploadManager;
    private Authorizer authorizer;
    private DfuController dfuController;
    private DiscoveryManager discoveryManager;
    private EosAdvertiser advertiser;
    private BleScanner scanner;

    // Nonzero session byte sent with each authorization of this run.
    private int sessionId;
    private SendSettings sendSettings = new SendSettings();
    private StatusView statusView = new StatusView();
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that runs
     * the constructor. Every Runnable posted in this class, the identification steps included,
     * runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Passes only aborts and errors from the DFU library to dfuController; the other progress
     * events keep the adapter's empty defaults. It hears nothing until registerDfuListener has
     * registered it.
     */
    private DfuProgressListenerAdapter dfuListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDfuAborted(String deviceAddress) {
            dfuController.onDfuAborted(deviceAddress);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            dfuController.onDfuError(deviceAddress, error, errorType, message);
        }
    };

    public EosConnectionManager(EosManagerMainActivity activity, StatusListener statusListener, BluetoothAdapter adapter, DeviceRecord user, LocationInfo connection, StoragePaths storage, PreferenceStore settings) {
        this.activity = activity;
        this.statusListener = statusListener;
        this.user = user;
        this.connection = connection;
        this.storage = storage;
        this.settings = settings;
        // nextInt(255) returns 0 to 254, so the id is 1 to 255 and fits one unsigned byte. For
        // example, a draw of 0 gives 1 and a draw of 254 gives 255.
        this.sessionId = new Random().nextInt(255) + 1;

        // The callbacks below use these parts without null checks, so they are all built before
        // the advertiser and the scanner, which drive those callbacks.
        deviceManager = new DeviceManager(activity, this);
        selection = new DeviceSelection(activity, this, deviceManager);
        groupManager = new GroupManager(activity, this);
        syncManager = new SyncManager();
        monitor = new SyncManager();
        uploadManager = new UploadManager();
        authorizer = new Authorizer(activity, this);
        dfuController = new DfuController(activity, this);
        discoveryManager = new DiscoveryManager(activity, this);

        advertiser = new EosAdvertiser(activity, adapter, this, user, connection, this);
        scanner = new BleScanner(activity, adapter, this, user, this);

        // Without native advertising the messages go over a GATT connection to the nearest device.
        if (connection.count != 1) {
            // Posted rather than called directly, so the connect attempt runs after the
            // constructor has returned and not midway through construction.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    advertiser.connectOrDisconnect(false, null, false);
                }
            });
        }
    }

    // ---------------------------------------------------------------------------------------------
    // the parts

    public EosAdvertiser getConnector() {
        // getConnector, getCommandSender, getTransmitter and getManagerUpdater all return this one
        // advertiser, so state changed through one name is seen through the others.
        return advertiser;
    }

    public EosAdvertiser getCommandSender() {
        return advertiser;
    }

    public EosAdvertiser getTransmitter() {
        return advertiser;
    }

    public EosAdvertiser getManagerUpdater() {
        return advertiser;
    }

    public BleScanner getScanner() {
        return scanner;
    }

    /**
     * getDeviceRegistry, getDeviceManager, getDeviceList, getDevices and getDeviceStore all return
     * the same deviceManager.
     */
    public DeviceManager getDeviceRegistry() {
        return deviceManager;
    }

    public DeviceManager getDeviceManager() {
        return deviceManager;
    }

    public DeviceManager getDeviceList() {
        return deviceManager;
    }

    public DeviceManager getSelection() {
        return selection;
    }

    public DeviceManager getDeviceSelection() {
        return selection;
    }

    public DeviceManager getDevices() {
        return deviceManager;
    }

    public DeviceManager getDeviceStore() {
        return deviceManager;
    }

    public GroupManager getGroupManager() {
        return groupManager;
    }

    public GroupManager getGroupList() {
        return groupManager;
    }

    public SyncManager getSyncManager() {
        // The eight getters from here down to getParameterReader all return the same syncManager,
        // so a read started through one name and checked through another works on one object.
        return syncManager;
    }

    public SyncManager getReadoutManager() {
        return syncManager;
    }

    public SyncManager getDownloadManager() {
        return syncManager;
    }

    public SyncManager getStatisticsReader() {
        return syncManager;
    }

    public SyncManager getStatsReader() {
        return syncManager;
    }

    public SyncManager getTaskManager() {
        return syncManager;
    }

    public SyncManager getDataDownloader() {
        return syncManager;
    }

    public SyncManager getParameterReader() {
        return syncManager;
    }

    /**
     * The second reader, used by the writer to verify what it wrote.
     */
    public SyncManager getMonitor() {
        return monitor;
    }

    public SyncManager getSecondarySyncManager() {
        return monitor;
    }

    public UploadManager getUploadManager() {
        // All three upload getters return one UploadManager.
        return uploadManager;
    }

    public UploadManager getConfigUploader() {
        return uploadManager;
    }

    public UploadManager getFeatureTransfer() {
        return uploadManager;
    }

    public Authorizer getSensorReceiver() {
        return authorizer;
    }

    public DfuController getDfuSettings() {
        return dfuController;
    }

    public DiscoveryManager getNetworkIdHandler() {
        return discoveryManager;
    }

    // ---------------------------------------------------------------------------------------------
    // settings and the user

    public PreferenceStore getPresenceState() {
        // The four getters from here return the PreferenceStore passed to the constructor, and the
        // eight after them all return the user DeviceRecord.
        return settings;
    }

    public PreferenceStore getSettings() {
        return settings;
    }

    public PreferenceStore getAccessSettings() {
        return settings;
    }

    public PreferenceStore getGatewayInfo() {
        return settings;
    }

    public DeviceRecord getAppSettings() {
        return user;
    }

    public DeviceRecord getCurrentUser() {
        return user;
    }

    public DeviceRecord getUserInfo() {
        return user;
    }

    public DeviceRecord getUserSettings() {
        return user;
    }

    public DeviceRecord getAccount() {
        return user;
    }

    public DeviceRecord getAccessInfo() {
        return user;
    }

    public DeviceRecord getPermissions() {
        return user;
    }

    public DeviceRecord getNetworkSettings() {
        return user;
    }

    public LocationInfo getConnectionInfo() {
        return connection;
    }

    public StoragePaths getMainListener() {
        return storage;
    }

    public int getSessionId() {
        return sessionId;
    }

    public SendSettings getSendingScope() {
        return sendSettings;
    }

    public SendSettings getSendSettings() {
        return sendSettings;
    }

    public SendSettings getCryptoSettings() {
        return sendSettings;
    }

    public StatusView getStatusView() {
        return statusView;
    }

    /**
     * The three values every send takes: hops, advertising time (ms) and the pause after it (ms).
     */
    public class SendSettings {
        /**
         * Each getter reads the store on every call, so a changed setting applies to the next
         * send. The nine names map onto three values: the first three give the hops, the next
         * three the advertising time and the last three the pause.
         */
        public int getScope() { return settings.getNrHopsAuth(); }
        public int getPriority() { return settings.getNrHopsAuth(); }
        public int getKeyMajor() { return settings.getNrHopsAuth(); }
        public int getGroup() { return settings.getAuthTimeMsAuth(); }
        public int getTimeout() { return settings.getAuthTimeMsAuth(); }
        public int getKeyMinor() { return settings.getAuthTimeMsAuth(); }
        public int getIndex() { return settings.getMinTimeAfterAuth(); }
        public int getRetries() { return settings.getMinTimeAfterAuth(); }
        public int getClientId() { return settings.getMinTimeAfterAuth(); }
    }

    /**
     * The connection state shown while the GATT link of compatibility mode is being set up.
     */
    public class StatusView {
        public void setWaiting(boolean waiting) {
            // Only ever reports onConnecting. setWaiting(false) and setReady(true) do nothing, so
            // the connected and disconnected states come only from the advertiser's onConnected
            // and onDisconnected.
            if (waiting) statusListener.onConnecting();
        }

        public void setReady(boolean ready) {
            if (!ready) statusListener.onConnecting();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // discovery, authorization, identification

    public void requestAuthorization(boolean automatic) {
        // Authorization starts with a discovery search. The authorizer sees the replies later,
        // through onFrameB.
        discoveryManager.startSearch(automatic);
    }

    /**
     * Once a step has run, this is one past the device now flickering, so identifyIndex - 1 names
     * the device to stop.
     */
    private int identifyIndex;
    private ArrayList<Device> identifyDevices = new ArrayList<>();
    private Runnable identifyStep = new Runnable() {
        @Override
        public void run() {
            // Past the last device the chain ends through stopGuidedIdentification, which stops
            // the last flicker. No new post is made, so the loop ends here.
            if (identifyIndex >= identifyDevices.size()) {
                stopGuidedIdentification();
                return;
            }
            // One device at a time is selected and flickers, so it can be found and placed.
            if (identifyIndex > 0) advertiser.sendOperation(identifyDevices.get(identifyIndex - 1).getId(), BlockCipher.DeviceCommand.STOP_FLICKER, settings.getNrHopsAuth(), settings.getAuthTimeMsAuth(), settings.getMinTimeAfterAuth());
            // Every device is deselected first, so only the current one shows as selected.
            for (Device d : deviceManager.getDevices()) {
                d.setSelected(false, false);
            }
            // Example with three authorized devices A, B and C. The first run flickers A and sets
            // the index to 1. The second stops A and flickers B, and the third stops B and
            // flickers C. The fourth finds index 3, equal to the size, and ends, stopping C.
            Device device = identifyDevices.get(identifyIndex++);
            device.setSelected(true, false);
            advertiser.sendOperation(device.getId(), BlockCipher.DeviceCommand.FLICKER_1MIN, settings.getNrHopsAuth(), settings.getAuthTimeMsAuth(), settings.getMinTimeAfterAuth());
            // Reposts itself, so each device is shown for three times getDelayUpdateDevice ms
            // before the next step stops it. For example, a delay of 1000 gives 3000 ms per
            // device.
            handler.postDelayed(this, settings.getDelayUpdateDevice() * 3L);
        }
    };

    private SliderFragment getSliderFragment() {
        // Null when no fragment with this tag is attached; every caller checks for that before
        // use.
        return (SliderFragment) activity.getFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
    }

    /**
     * Guided identification: the authorized devices flicker one after the other while the slider
     * is locked, until the last one or a stop.
     */
    public void startIdentify() {
        // Only authorized devices are walked. The list is rebuilt on each start, so devices
        // authorized since the last run are included.
        identifyDevices = new ArrayList<>();
        for (Device d : deviceManager.getDevices()) {
            if (d.isAuthorized()) identifyDevices.add(d);
        }
        if (identifyDevices.isEmpty()) {
            Toast.makeText(activity, "No authorized EOS devices to identify", Toast.LENGTH_SHORT).show();
            return;
        }
        identifyIndex = 0;
        // The slider stays locked for the whole run. In this class only stopGuidedIdentification
        // unlocks it.
        if (getSliderFragment() != null) getSliderFragment().sliderLocked = true;
        // Pending steps are cleared first, so a second start does not run two chains over the same
        // index.
        handler.removeCallbacks(identifyStep);
        handler.post(identifyStep);
    }

    public void stopIdentify() {
        // Only cancels the next step. The current device keeps flickering and the slider stays
        // locked; stopGuidedIdentification also handles those.
        if (handler != null) handler.removeCallbacks(identifyStep);
    }

    public void stopGuidedIdentification() {
        stopIdentify();
        // With no run started the index is 0, so nothing is sent. After a full run the index
        // equals the size, and the last device is stopped.
        if (identifyIndex > 0 && identifyIndex <= identifyDevices.size()) {
            advertiser.sendOperation(identifyDevices.get(identifyIndex - 1).getId(), BlockCipher.DeviceCommand.STOP_FLICKER, settings.getNrHopsAuth(), settings.getAuthTimeMsAuth(), settings.getMinTimeAfterAuth());
        }
        identifyIndex = 0;
        if (getSliderFragment() != null) getSliderFragment().sliderLocked = false;
        refreshDevices();
    }

    // ---------------------------------------------------------------------------------------------
    // device views

    /**
     * A device seen for the first time joins the "All Devices" group and gets its view.
     */
    public void startListTimer(final long id) {
        // Runs later on the handler thread. A device removed from the registry before then is
        // skipped, so it is neither grouped nor placed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (deviceManager.getDevice(id) == null) return;
                groupManager.addToGroup(false, 31, id);
                DevicesFragment df = (DevicesFragment) activity.getFragmentManager().findFragmentByTag("Devices_Fragment_Tag");
                // When the devices dialog is not open, the new device is only grouped and the
                // views are refreshed.
                if (df != null) df.placeDevice(id);
                refreshDevices();
            }
        });
    }

    public void onDeviceStatusChanged(long id) {
        Device device = deviceManager.getDevice(id);
        if (device != null) device.notifyStateChanged();
    }

    public void refreshDevices() {
        for (Device d : deviceManager.getDevices()) {
            d.notifyStateChanged();
        }
        // Every device is notified before the ranks are recalculated, and only then is the slider
        // redrawn. The slider is redrawn only while its fragment has a view.
        deviceManager.refreshRanks();
        Fragment f = getSliderFragment();
        if (f != null && f.getView() != null) ((SliderFragment) f).refreshSlider();
    }

    /**
     * All of these names lead to the same full refresh of every device, the ranks and the slider.
     */
    public void notifyDevicesChanged() { refreshDevices(); }
    public void notifyChanged() { refreshDevices(); }
    public void notifyDataChanged() { refreshDevices(); }
    public void refresh() { refreshDevices(); }
    public void refreshLabels() { refreshDevices(); }
    public void refreshDeviceInfo() { refreshDevices(); }
    public void updateDeviceViews() { refreshDevices(); }
    public void commit() { refreshDevices(); }

    // ---------------------------------------------------------------------------------------------
    // firmware update listener and the end of the session

    public void registerDfuListener() {
        // Must be paired with unregisterDfuListener on the same activity. While unregistered, DFU
        // aborts and errors never reach dfuController.
        DfuServiceListenerHelper.registerProgressListener(activity, dfuListener);
    }

    public void unregisterDfuListener() {
        DfuServiceListenerHelper.unregisterProgressListener(activity, dfuListener);
    }

    /**
     * Runs after the activity is gone: scanning, advertising and the GATT link stop.
     */
    public void start() {
        // The identification chain is cancelled first, so no later step can post an operation to
        // an advertiser that has been shut down. No STOP_FLICKER is sent for the device that is
        // flickering.
        stopIdentify();
        scanner.release();
        advertiser.shutdown();
    }

    // ---------------------------------------------------------------------------------------------
    // what the scanner hands on (each frame is the source device id and the 13 payload bytes)

    @Override
    public void onPendingCountChanged(int count) {
    }

    @Override
    public void onTick(long deviceId) {
    }

    @Override
    public void onPacketReceived(long deviceId, byte[] payload) {
        // Presence frames go to discoveryManager alone.
        discoveryManager.onPresence(deviceId, payload);
    }

    @Override
    public void onDeviceSeen(BluetoothDevice device, int rssi) {
        // Every sighting the scanner reports is passed straight to advertiser.connect with its
        // signal strength.
        advertiser.connect(device, rssi);
    }

    @Override
    public void onServiceScanResult(ScanResult result) {
        dfuController.onDeviceScanned(result);
    }

    @Override
    public void onFrameB(long deviceId, byte[] payload) {
        // Authorization replies are handed on unread; the authorizer decodes the version-dependent
        // fields itself.
        authorizer.handleResponse(deviceId, payload);
    }

    @Override
    public void onFrameC(long deviceId, byte[] payload) {
        Device device = deviceManager.getDevice(deviceId);
        // Broadcast items from a device that is not in the registry are dropped.
        if (device == null) return;
        EosPacketDispatcher.storeBroadcastItems(device, payload);
        // the open pages show the values as they arrive
        SliderFragment f = getSliderFragment();
        // Values are stored even when no slider view exists. The panel is only synced while the
        // fragment has its view.
        if (f != null && f.getView() != null) f.syncPanelState();
    }

    /**
     * Frames D to H, the tick and the pending count are received but not used here.
     */
    @Override
    public void onFrameD(long deviceId, byte[] payload) {
    }

    @Override
    public void onFrameE(long deviceId, byte[] payload) {
    }

    @Override
    public void onFrameF(long deviceId, byte[] payload) {
    }

    @Override
    public void onFrameG(long deviceId, byte[] payload) {
    }

    @Override
    public void onFrameH(long deviceId, byte[] payload) {
    }

    // ---------------------------------------------------------------------------------------------
    // what the advertiser reports about the GATT link

    @Override
    public void onResponse() {
        // A response from the GATT peer is shown as connecting, not connected. Only onConnected
        // reports the link as up.
        statusListener.onConnecting();
    }

    @Override
    public void onConnected() {
        statusListener.onConnected();
    }

    @Override
    public void onDisconnected() {
        statusListener.onDisconnected();
    }

    /**
     * The queue size, send start and advertise timeout reports are not used.
     */
    @Override
    public void onQueueSizeChanged(int size) {
    }

    @Override
    public void onSendStarted() {
    }

    @Override
    public void onAdvertiseTimeout() {
    }
}
