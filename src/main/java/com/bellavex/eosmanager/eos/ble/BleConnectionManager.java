/*
 * Manages one Bluetooth LE link to a device. Scan results are fed in through reportDevice, and
 * startConnecting either runs a retrying scan loop that connects to the strongest recent device or
 * reconnects to a given device. A GATT callback tracks the connection state, discovers services
 * and drives a write queue. sendData splits each 24-byte payload into two 20-byte packets and
 * queues them. The queue sends one packet at a time: queueRunnable writes a packet, and
 * onCharacteristicWrite clears writePending and schedules the next. connectionState, writePending
 * and queueScheduled are shared by all of these paths, and stop ends scanning, writing and the
 * link.
 */
package com.bellavex.eosmanager.eos.ble;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.bellavex.eosmanager.manager.EosManagerMainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class BleConnectionManager {

    /**
     * sendPacket looks up this service, then the characteristic below inside it. Both are public
     * static and not final, so a new value takes effect on the next write.
     */
    public static String SERVICE_UUID = "4b47a001-9ef7-c0a8-b340-687c4bf0c66c";
    public static String CHARACTERISTIC_UUID = "4b47b002-9ef7-c0a8-b340-687c4bf0c66c";

    /**
     * One scanned device, matched by MAC address in addOrUpdateDevice. On each new sighting rssi
     * and lastSeen are overwritten, and connectNearest uses lastSeen to skip stale entries.
     */
    public class FoundDevice {
        public BluetoothDevice device;
        public int rssi;
        public Calendar lastSeen;
    }

    public interface ConnectionListener {
        void onConnectStarted();
        void onAlreadyConnected();
        void onConnecting(BluetoothDevice device);
        void onConnected(BluetoothDevice device);
        void onServicesDiscovered2(BluetoothDevice device);
        void onDisconnected(BluetoothDevice device);
        void onConnectResult(BluetoothDevice device, boolean willRetry);
        void onDeviceFound(FoundDevice device);
        void onScanTimeout();
        void onServiceDiscoveryFailed(BluetoothDevice device, int status);
        void onNotConnected();
        void onWriteFailed(int status);
    }

    /**
     * Optional; almost every call site checks it for null before calling.
     */
    private ConnectionListener listener;

    private EosManagerMainActivity activity;

    // gatt
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice device;
    private BluetoothGatt gatt;

    /**
     * Stays null only when the constructor got a null adapter; reportDevice and addOrUpdateDevice
     * then ignore all input.
     */
    private ArrayList<FoundDevice> foundDevices;
    private List<BluetoothGattService> services;

    /**
     * Holds one inner list per discovered service, in the same order as services, and is rebuilt
     * on each successful discovery.
     */
    private ArrayList<ArrayList<BluetoothGattCharacteristic>> serviceCharacteristics  = new ArrayList<>();

    /**
     * Mirrors the last newState from onConnectionStateChange; startConnecting, queueRunnable and
     * sendPacket all check it against STATE_CONNECTED.
     */
    private int connectionState = BluetoothAdapter.STATE_DISCONNECTED;

    /**
     * Created lazily in startConnecting and reused. It is dismissed on scan timeout, on an
     * already-connected call, or after service discovery ends.
     */
    private ProgressDialog progressDialog = null;

    public BleConnectionManager(EosManagerMainActivity activity, ConnectionListener listener, BluetoothAdapter bluetoothAdapter) {

        // With a null adapter every field keeps its default, so reportDevice does nothing and
        // connectDevice returns false.
        if(bluetoothAdapter == null) return;

        this.activity = activity;
        this.listener = listener;
        this.bluetoothAdapter = bluetoothAdapter;

        foundDevices = new ArrayList<>();        
    }

    /**
     * Searches the list linearly by address. A repeat sighting only refreshes rssi and lastSeen,
     * so onDeviceFound fires once per address; for example, two reports of the same MAC give one
     * entry and one callback.
     */
    private void addOrUpdateDevice(FoundDevice foundDevice) {
        if(foundDevices == null) return;

        boolean alreadyExists = false;
        for (FoundDevice fd : foundDevices) {
            if(fd.device.getAddress().equals(foundDevice.device.getAddress())) {
                fd.rssi = foundDevice.rssi;
                fd.lastSeen = foundDevice.lastSeen;
                alreadyExists = true;
                break;
            }
        }

        if(!alreadyExists){
            foundDevices.add(foundDevice);
            if(listener != null) listener.onDeviceFound(foundDevice);
        }
    }

    /**
     * scanAttempts counts scan runs since the last non-reconnecting startConnecting; scanStopped
     * (Cancel button or stop) makes the next run return at once.
     */
    private int scanAttempts = 0;
    private boolean scanStopped = false;
    private Handler scanHandler = new Handler();

    /**
     * Entry point for scan results; each report is stamped with the current time, which
     * connectNearest's freshness window depends on.
     */
    public void reportDevice(BluetoothDevice device, int rssi){

        // ignore if not initialized
        if(foundDevices == null || device == null) return;

        FoundDevice foundDevice = new FoundDevice();
        foundDevice.device = device;
        foundDevice.rssi = rssi;
        foundDevice.lastSeen = Calendar.getInstance();

        addOrUpdateDevice(foundDevice);
    }

    private Runnable scanRunnable = new Runnable() {
        @Override public void run() {

            if(scanStopped) return;

            scanAttempts++;
            // The signal floor widens as attempts fail: runs 1–6 need rssi above -60, runs 7–10
            // above -80, and runs 11 and 12 above -90. For example, run 8 gets -80 from the first
            // line and keeps it on the second.
            int minRssi = scanAttempts > 6 ? -80 : -60;
            minRssi = scanAttempts > 10 ? -90 : minRssi;

            // scan nearest device
            boolean connected = connectNearest(30, minRssi);

            if(!connected){

                // After the twelfth run without a connection the loop stops; otherwise it reposts
                // itself one second later, giving at most twelve runs per startConnecting.
                if(scanAttempts >= 12){
                    // give up for now

                    if(listener != null) listener.onScanTimeout();

                    // dismiss progress dialog if exists
                    if(progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                    Toast.makeText(activity, "No devices found, please move in range of an EOS device and restart discovery", Toast.LENGTH_SHORT).show();

                    // Returns the status view to ready once scanning gives up.
                    activity.getEosNetwork().getStatusView().setReady(true);


                }else{
                    // if no signal is found, retry scanning in 1 second
                    scanHandler.postDelayed(this, 1000L);
                }
            }
        }
    };

    /**
     * Picks the strongest device seen in the last given seconds whose rssi is strictly greater
     * than upperRssiThreshold. For example, with a 30 s window and threshold -80, an entry at -55
     * seen 40 s ago is stale, so one at -70 seen 5 s ago wins.
     */
    private boolean connectNearest(int seconds, int upperRssiThreshold){

        Calendar now = Calendar.getInstance();

        BluetoothDevice nearest = null;
        int nearestRssi =  Integer.MIN_VALUE;
        boolean found = false;

        for (FoundDevice foundDevice : foundDevices) {

            // only devices seen within the last given seconds
            if(now.getTimeInMillis() - foundDevice.lastSeen.getTimeInMillis() < (seconds * 1000)){

                // Only devices with an RSSI above the threshold are candidates, and among them the
                // one with the strongest RSSI is kept.
                if(foundDevice.rssi > upperRssiThreshold && foundDevice.rssi > nearestRssi){
                    nearest = foundDevice.device;
                    nearestRssi = foundDevice.rssi;
                }

                // Set for any recent device, even one below the threshold, so a connect happens
                // only when nearest is also non-null.
                found = true;
            }
        }

        // no need to wait for any further devices
        if(found && nearest != null){

            boolean ok = connectDevice(nearest);
            // connectDevice only schedules the connect 100 ms ahead on a handler, so retryCount is
            // reset before any disconnect callback can decrement it.
            retryCount = activity.getEosNetwork().getSettings().getConnectRetries();

            final BluetoothDevice nearestDevice = nearest;
            activity.runOnUiThread(new Runnable() {
                @Override public void run() {
                    Toast.makeText(activity, "Connecting to nearest device " + nearestDevice.getAddress(), Toast.LENGTH_SHORT).show();
                }
            });


            return ok;
        }

        return false;
    }


    /**
     * With reconnecting true the scan is skipped and reconnectDevice is connected directly,
     * without resetting retryCount. Otherwise the scan loop restarts, delayed by the configured
     * seconds when instantTimeout or the settings flag is set.
     */
    public void startConnecting(boolean reconnecting, final BluetoothDevice reconnectDevice, final boolean instantTimeout){

        // An open link is reused: the caller is only told it is already connected.
        if(connectionState == BluetoothAdapter.STATE_CONNECTED) {
            if(listener != null) {
                listener.onAlreadyConnected();

                // dismiss progress dialog if exists
                if(progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            return;
        }

        // The Cancel button removes any pending scan run and sets scanStopped, so a run already
        // executing stops at its next repost.
        if(progressDialog == null){

            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Your device doesn't have native support for EOS.");
            progressDialog.setMessage("Starting up in EOS compatibility mode... \n(Please disable WiFi if this process takes too long.)");
            progressDialog.setCancelable(false);

            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {

                    // abort scan and close dialog
                    scanHandler.removeCallbacks(scanRunnable);
                    scanStopped = true;
                    dialog.dismiss();
                }
            });
        }

        if(!progressDialog.isShowing()){

            // Showing the dialog is posted to the UI thread, so isShowing may still be false right
            // after this call.
            activity.runOnUiThread(new Runnable() {
                @Override public void run() {
                    progressDialog.show();
                }
            });

        }

        if(!reconnecting){

            activity.getEosNetwork().getStatusView().setReady(true);

            // Resetting the counter restarts the threshold ladder at -60.
            scanAttempts = 0;
            scanStopped = false;

            // use settings
            int scanDelay = activity.getEosNetwork().getSettings().getScanDelaySeconds();
            boolean useDelayWhenInstantScanning = activity.getEosNetwork().getSettings().isScanDelayEnabled();

            // post the runnable (with a delay if set)
            if (instantTimeout || useDelayWhenInstantScanning)
                scanHandler.postDelayed(scanRunnable, scanDelay * 1000);
            else
                scanHandler.post(scanRunnable);
        }
        else
        {
            connectDevice(reconnectDevice);
            activity.runOnUiThread(new Runnable() {
                @Override public void run() {
                    Toast.makeText(activity, "Retry connecting to device " + reconnectDevice.getAddress(), Toast.LENGTH_SHORT).show();
                }
            });
        }

        if(listener != null)
            listener.onConnectStarted();
    }

    /**
     * Reconnect attempts left; each failed disconnect with a non-zero status uses one.
     */
    private int retryCount;

    /**
     * Closes any previous client first so only one GATT instance is held, and clears writePending
     * so a write lost with the old link cannot block the queue. It returns true once the connect
     * is scheduled, not when the link is up.
     */
    public boolean connectDevice(BluetoothDevice device) {

        // cannot connect without adapter, device or address
        if(bluetoothAdapter == null || device == null || device.getAddress() == null) return false;

        if(activity.getEosNetwork().getSettings().isScanDelayEnabled())
            activity.getEosNetwork().getStatusView().setWaiting(true);

        if(gatt != null){
            // close existing gatt connection
            gatt.close();
            gatt = null;
        }

        this.device = device;
        writePending = false;
        connectHandler.postDelayed(connectRunnable, 100);

        // assume something will happen..
        return true;
    }

    private Handler connectHandler = new Handler();
    private Runnable connectRunnable = new Runnable() {
        @Override public void run() {

            // The transport argument exists from API 23; TRANSPORT_LE makes dual-mode devices
            // connect over LE. autoConnect false asks for a direct connection attempt.
            if(Build.VERSION.SDK_INT >= 23){

                gatt = device.connectGatt(activity, false, gattCallback, BluetoothDevice.TRANSPORT_LE);

            }else{

                gatt = device.connectGatt(activity, false, gattCallback);

            }
        }
    };


    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, final int status, int newState) {

            // Stored before the listener runs, so code it triggers sees the new state.
            connectionState = newState;

            if (newState == BluetoothAdapter.STATE_CONNECTING) {
                if(listener != null) listener.onConnecting(device);

            } else if (newState ==  BluetoothAdapter.STATE_CONNECTED) {
                if(listener != null) listener.onConnected(device);

                // always discover services, we depend on it
                BleConnectionManager.this.gatt.discoverServices();

            } else if (newState == BluetoothAdapter.STATE_DISCONNECTING) {
                if(listener != null) listener.onDisconnected(device);

            } else if (newState == BluetoothAdapter.STATE_DISCONNECTED) {

                activity.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        Toast.makeText(activity, "Connection result: " + status, Toast.LENGTH_SHORT).show();
                    }
                });

                // on disconnect attempt retry
                if(status > 0 && retryCount > 0){

                    if(listener != null)
                        listener.onConnectResult(device, true);

                    retryCount--;

                }else{
                    if(listener != null) listener.onConnectResult(device, false);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // On success the services and their characteristic lists are cached, and the queue is
            // started so writes queued before the link came up get sent.
            if (status == BluetoothGatt.GATT_SUCCESS) {

                services = BleConnectionManager.this.gatt.getServices();
                serviceCharacteristics = new ArrayList<>();


                for (BluetoothGattService service : services) {

                    List<BluetoothGattCharacteristic> chars = service.getCharacteristics();
                    ArrayList<BluetoothGattCharacteristic> allChars = new ArrayList<>();

                    for (BluetoothGattCharacteristic ch : chars) {
                        allChars.add(ch);
                    }

                    serviceCharacteristics.add(allChars);
                }

                if(listener != null) listener.onServicesDiscovered2(device);
                processWriteQueue();

            }else{

                if(listener != null) listener.onServiceDiscoveryFailed(device, status);

            }

            // dismiss progress dialog if exists
            if(progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            activity.getEosNetwork().getStatusView().setReady(true);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {

        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {

        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Runs for any write status. Clearing the flag and rescheduling is what drains the
            // queue, one packet per completion.
            writePending = false;
            processWriteQueue();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

        }
    };

    private boolean writePending = false;

    private void enqueueWrite(byte[] data){
        writeQueue.add(data);
    }

    /**
     * Starts at -1 so the first sequence is 0. Byte overflow wraps 127 to -128, and after -1 the
     * next value is 0 again, a cycle of 256 values.
     */
    private byte sequenceNumber = -1;

    private byte nextSequence(){
        sequenceNumber = sequenceNumber == -1 ? (byte) 0 : (byte) (sequenceNumber + 1);

        return sequenceNumber;
    }


    public void sendData(byte[] data, int numFrames){

        // Payloads of any other length are dropped silently.
        if(data.length != 24) return;

        byte sequenceNum = nextSequence();
        // Each packet is 20 bytes: a part id (1 or 2), the shared sequence, six zero bytes, then
        // 12 payload bytes. Part 1 carries bytes 0–11 and part 2 bytes 12–23.
        byte[] sub1 = new byte[]{ 1, sequenceNum, 0,0,0,0,0,0, data[0], data[1], data[2], data[3], data[4], data[5], data[6], data[7], data[8], data[9], data[10], data[11] };
        // All copies of part 1 are queued before any of part 2. With numFrames 3 the queue gets
        // 1,1,1,2,2,2, all with the same sequence and sharing one array per part. With numFrames 0
        // nothing is queued, but the sequence still advances.
        for(int i = 0; i < numFrames; i++){
            enqueueWrite(sub1);
        }

        byte[] sub2 = new byte[]{ 2, sequenceNum, 0,0,0,0,0,0, data[12], data[13], data[14], data[15], data[16], data[17], data[18], data[19], data[20], data[21], data[22], data[23] };
        for(int i = 0; i < numFrames; i++) {
            enqueueWrite(sub2);
        }

        processWriteQueue();
    }

    private LinkedList<byte[]> writeQueue = new LinkedList<>();

    /**
     * Prevents more than one queueRunnable from being posted at a time; the flag is cleared at the
     * end of each run.
     */
    private boolean queueScheduled = false;
    private Handler queueHandler = new Handler();
    private Runnable queueRunnable = new Runnable() {
        @Override public void run() {

            // While not connected the listener is told and queued packets are kept for later.
            if(connectionState != BluetoothAdapter.STATE_CONNECTED){
                listener.onNotConnected();

            }else {

                // At most one packet goes out per run; the next is triggered from
                // onCharacteristicWrite.
                if (!writeQueue.isEmpty() && !writePending) {
                    byte[] writeData = writeQueue.removeFirst();
                    boolean success = sendPacket(writeData);

                    if (!success) {
                        listener.onWriteFailed(1);
                    }
                }
            }

            queueScheduled = false;
        }
    };

    private void processWriteQueue(){

        if(queueScheduled) return;
        queueScheduled = true;

        queueHandler.post(queueRunnable);
    }

    /**
     * Removes a pending run but leaves queued packets in place.
     */
    private void cancelQueue(){
        queueHandler.removeCallbacks(queueRunnable);
        queueScheduled = false;
    }

    private boolean sendPacket(byte[] msg){

        // only one write may be in flight at a time
        if (writePending) return false;

        // fail silently if not connected
        if(connectionState != BluetoothAdapter.STATE_CONNECTED) return false;

        String error;

        if(gatt == null){

            error = "lost connection";

        }else {

            UUID uuid = UUID.fromString(BleConnectionManager.SERVICE_UUID);
            BluetoothGattService service = gatt.getService(uuid);

            if (service == null) {

                error = "service not found!";

            } else {
                uuid = UUID.fromString(CHARACTERISTIC_UUID);
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);

                if (characteristic == null) {

                    error = "char not found!";

                } else {

                    characteristic.setValue(msg);
                    // writeCharacteristic returns false when the stack does not start the write.
                    // That leaves writePending false, so a failed start does not block the queue.
                    writePending = gatt.writeCharacteristic(characteristic);
                    return writePending;
                }
            }
        }

        // Failed lookups are only logged, and the caller reports onWriteFailed.
        Log.e("EosBleCntManager", error);
        return false;
    }


    /**
     * Also forgets the device; connectionState is left as it is.
     */
    public void closeGatt(){
        if(bluetoothAdapter == null || gatt == null) return;

        gatt.close();
        gatt = null;
        device = null;
    }


    /**
     * scanStopped does not remove a pending scan run; that run returns early when it fires. Queued
     * packets survive cancelQueue.
     */
    public void stop(){

        scanStopped = true;
        cancelQueue();
        closeGatt();
    }

}
