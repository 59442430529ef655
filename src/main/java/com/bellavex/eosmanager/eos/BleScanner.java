/*
 * Receives Bluetooth LE scan results through a callback, queues them, and drains the queue every
 * 200 ms on a Handler. Results carrying manufacturer data for the configured type go to an
 * EosPacketDispatcher, whose typed callbacks are relayed to a ScanListener; results advertising
 * either of two service UUIDs are passed to the listener whole. The constructor starts both the
 * drain loop and a scan, and release() stops both. Scan mode comes from the connection manager's
 * presence state each time a scan is started or restarted, and stops are throttled on API 24 and
 * later.
 */
package com.bellavex.eosmanager.eos;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelUuid;
import android.util.Log;
import android.widget.Toast;

import com.bellavex.eosmanager.main.DeviceRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class BleScanner
{
    /**
     * The owning Activity, which is also finished when no scanner can be obtained.
     */
    private Activity activity;
    private BluetoothLeScannerCompat scanner;
    private BluetoothAdapter adapter;
    /**
     * True from a successful startScan until a stop actually calls scanner.stopScan; a throttled
     * stop leaves it true.
     */
    private boolean scanning = false;
    private ScanListener listener;
    private DeviceRecord config;
    /**
     * Wall-clock time of the last real stop; starting at 0 means the first stop is never
     * throttled.
     */
    private long lastStopMillis = 0;
    private EosPacketDispatcher parser;
    private EosConnectionManager settingsProvider;

    public BleScanner(Activity activity, BluetoothAdapter adapter, ScanListener listener, DeviceRecord config, EosConnectionManager settingsProvider)
    {
        this.activity = activity;
        this.settingsProvider = settingsProvider;
        this.adapter = adapter;
        BluetoothLeScannerCompat scannerCompat = BluetoothLeScannerCompat.getScanner();
        // When no scanner exists, the constructor returns early, leaving listener, config and
        // parser null and starting neither the drain loop nor a scan.
        if (scannerCompat == null)
        {
            Toast.makeText(this.activity, "Scanning for EOS packets is not possible with this device. Please restart app", Toast.LENGTH_SHORT).show();
            this.activity.finish();
            return;
        }
        scanner = scannerCompat;
        this.listener = listener;
        this.config = config;
        // The parser is built before draining starts because drainTask hands matching data to it;
        // startScan then reads config.type.
        parser = new EosPacketDispatcher(packetListener, config);

        // handler, drainTask and pendingResults are field initializers, so they already exist here
        // even though they are declared further down.
        startDraining();

        //Start scanning immediately
        startScan(true);
    }

    public void startDraining()
    {
        // Each call posts another run of drainTask, and each run reposts itself, so this should be
        // called once per stopDraining.
        handler.post(drainTask);
    }

    /**
     * Callbacks are invoked from the drain loop and the scan callbacks, with the current time
     * passed through from the dispatcher.
     */
    public interface ScanListener
    {
        void onPendingCountChanged(int count);
        void onTick(long currentTime);

        void onPacketReceived(long currentTime, byte[] packet);

        void onDeviceSeen(BluetoothDevice device, int rssi);
        void onServiceScanResult(ScanResult result);

        void onFrameB(long currentTime, byte[] frame);
        void onFrameC(long currentTime, byte[] frame);
        void onFrameD(long currentTime, byte[] frame);
        void onFrameE(long currentTime, byte[] frame);
        void onFrameF(long currentTime, byte[] frame);
        void onFrameG(long currentTime, byte[] frame);
        void onFrameH(long currentTime, byte[] frame);

    }

    /**
     * Relays dispatcher events to the ScanListener: onDeviceSeen becomes onTick, onPresence
     * becomes onPacketReceived, and the remaining seven map in order to onFrameB through onFrameH,
     * each skipped when listener is null.
     */
    EosPacketDispatcher.PacketListener packetListener = new EosPacketDispatcher.PacketListener()
    {
        @Override
        public void onDeviceSeen(long currentTime)
        {
            if (listener != null)
            {
                listener.onTick(currentTime);
            }
        }

        @Override
        public void onPresence(long currentTime, byte[] frame)
        {
            if (listener != null)
            {
                listener.onPacketReceived(currentTime, frame);
            }
        }

        @Override
        public void onAuthorizationStatus(long currentTime, byte[] frame)
        {
            if (listener != null)
            {
                listener.onFrameB(currentTime, frame);
            }
        }

        @Override
        public void onBroadcastItem(long currentTime, byte[] frame)
        {
            if (listener != null)
            {
                listener.onFrameC(currentTime, frame);
            }
        }

        @Override
        public void onMotionInfo(long currentTime, byte[] frame)
        {
            if (listener != null)
            {
                listener.onFrameD(currentTime, frame);
            }
        }

        @Override
        public void onLightInfo(long currentTime, byte[] frame)
        {
            if (listener != null)
            {
                listener.onFrameE(currentTime, frame);
            }
        }

        @Override
        public void onLevelInfo(long currentTime, byte[] frame)
        {
            if (listener != null)
            {
                listener.onFrameF(currentTime, frame);
            }
        }

        @Override
        public void onTestResponse(long currentTime, byte[] frame)
        {
            if (listener != null)
            {
                listener.onFrameG(currentTime, frame);
            }
        }

        @Override
        public void onGenericResponse(long currentTime, byte[] frame)
        {
            if (listener != null)
            {
                listener.onFrameH(currentTime, frame);
            }
        }
    };

    /**
     * Gives callers the same dispatcher that receives the drained manufacturer data.
     */
    public EosPacketDispatcher getParser()
    {
        return parser;
    }

    //Queue of incoming scan results, drained periodically on the handler
    private LinkedList<ScanResult> pendingResults = new LinkedList<>();
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * drainTask runs there.
     */
    private Handler handler = new Handler();
    /**
     * Empties the whole queue in one run, then reschedules itself; it keeps running until
     * stopDraining removes the pending post.
     */
    private Runnable drainTask = new Runnable()
    {
        @Override
        public void run()
        {
            //Keep processing the pendingResults devices until there are none left
            while (!pendingResults.isEmpty())
            {
                //Remove the result
                ScanResult result = pendingResults.removeFirst();
                if (listener != null)
                {
                    // Reports the count left after this removal, so a queue of 3 reports 2, 1 and
                    // then 0.
                    listener.onPendingCountChanged(pendingResults.size());
                }
                //Get the address of the device
                result.getDevice().getAddress();


                byte[] data = null;

                    ScanRecord scanRecord = result.getScanRecord();

                    //Get the scan data for the EOS remote type
                if (scanRecord != null)
                {
                    // data stays null when there is no scan record or no manufacturer data under
                    // config.type, sending the result to the service-UUID checks instead; when
                    // data is set, scanRecord is known to be non-null.
                    data = scanRecord.getManufacturerSpecificData(config.type);
                }



                //See if there is EOS data
                if (data != null)
                {
                    //If the flag we need is set, send an event for the device
                    if (scanRecord.getAdvertiseFlags() == 6)
                    {
                        // onDeviceSeen fires only when the advertise flags equal exactly 6, but
                        // the data is still passed to the parser for any flag value.
                        if (listener != null)
                        {
                            listener.onDeviceSeen(result.getDevice(), result.getRssi());
                        }
                    }
                    Calendar.getInstance();
                    //Create a packet for this in our parser
                    parser.onPacketReceived(data, result.getRssi());

                    Calendar.getInstance();

                }
                else
                {
                    //Check for DFU service advertisements; send them to the listener if necessary
                    if (scanRecord != null && scanRecord.getServiceUuids() != null && scanRecord.getServiceUuids().contains(ParcelUuid.fromString("00001530-1212-efde-1523-785feabcd123")))
                    {
                        if (listener != null)
                        {
                            listener.onServiceScanResult(result);
                        }
                    }

                    // This check is independent of the one above, so a record listing both UUIDs
                    // is passed to onServiceScanResult twice.
                    if (scanRecord != null && scanRecord.getServiceUuids() != null && scanRecord.getServiceUuids().contains(ParcelUuid.fromString("0000fe59-0000-1000-8000-00805f9b34fb")))
                    {
                        if (listener != null)
                        {
                            listener.onServiceScanResult(result);
                        }
                    }
                }
            }
            // The 200 ms delay is counted from the end of this run, so results arriving meanwhile
            // wait up to that long.
            handler.postDelayed(this, 200);
        }
    };

    /**
     * Public entry for queuing a result; unlike onScanResult it does not reject a null result or a
     * missing scan record, which the drain loop then handles.
     */
    public void enqueueResult(ScanResult result)
    {
        pendingResults.add(result);
        if (listener != null)
        {
            listener.onPendingCountChanged(pendingResults.size());
        }
    }

    //Start scanning
    public boolean startScan(boolean allowOffload)
    {
        //If we are already scanning, do nothing
        if (scanning)
        {
            // An active scan is left running as is, so a changed scan mode setting takes effect
            // only after a stop and a new start.
            return true;
        }

        //See if we have a scanner to use
        if (scanner == null)
        {
            // Only reached when the constructor returned early without a scanner.
            return false;
        }

        //Build a manufacturer data filter for EOS packets (not passed to the scanner)
        ScanFilter.Builder builder = new ScanFilter.Builder();
        byte[] data = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        byte[] mask = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        builder.setManufacturerData(config.type, data, mask);
        List< ScanFilter > filters = new ArrayList<ScanFilter>();
        filters.add(builder.build());

        //Pick the scan mode from the configured setting
        ScanSettings.Builder builder2 = new ScanSettings.Builder();
        // Setting 1 selects balanced, 3 opportunistic, and 0 or any other value low latency; for
        // example a setting of 2 falls through to the low-latency branch.
        if (this.settingsProvider.getPresenceState().getScanModeSetting() != 0)
        {
            if (this.settingsProvider.getPresenceState().getScanModeSetting() == 1)
            {
                builder2.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
            }
            else if (this.settingsProvider.getPresenceState().getScanModeSetting() == 3)
            {
                builder2.setScanMode(ScanSettings.SCAN_MODE_OPPORTUNISTIC);
            }
            else
            {
                builder2.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            }
        }
        else
        {
            builder2.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        }
        // A delay of 0 asks for results one at a time through onScanResult rather than in batches.
        builder2.setReportDelay(0);
        ScanSettings settings;
        settings = builder2.build();
        try
        {
            if (allowOffload && adapter.isOffloadedFilteringSupported())
            {
                // Null filters make the scanner report every advertisement; the drain loop does
                // the matching by manufacturer type and service UUID.
                scanner.startScan(null, settings, scanCallback);
            }
            else
            {
                scanner.startScan(null, settings, scanCallback);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // On failure scanning stays false, so a later startScan will try again.
            return false;
        }
        scanning = true;
        return true;
    }

    public void stopDraining()
    {
        handler.removeCallbacks(drainTask);
    }

    /**
     * Always returns true, including when the stop was throttled, so the result does not tell
     * callers whether scanning stopped.
     */
    public boolean stopScan(boolean force)
    {
        //If we aren't scanning, do nothing
        if (!scanning)
        {
            return true;
        }
        // Example: with the last stop at 10000 ms and now at 13500 ms, 3500 is under 6000, so an
        // unforced call logs a remaining 2500 ms and leaves scanning true; the stop happens only
        // on a later call made once 6000 ms have passed.
        long newTime = System.currentTimeMillis();
        //Stopping scans repeatedly under Android N will result in the scanner never stopping and never starting. If this is
        //an Android N device, only stop if we haven't stopped in over 6 seconds
        if (Build.VERSION.SDK_INT >= 24 && (newTime - lastStopMillis) < 6000 && !force)
        {
            Log.d("EosScanner", "Not stopping scan because this is Android N and we keep scanning for a minimum of 6 seconds at a time. We will stop in " + (6000 - (newTime - lastStopMillis)) + " millisconds.");
        }
        else
        {
            //Otherwise, stop scanning
            try
            {
                scanner.stopScan(scanCallback);
            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
            }
            // The state is cleared and the time recorded even when stopScan threw
            // IllegalStateException.
            scanning = false;
            lastStopMillis = newTime;
        }
        return true;
    }

    /**
     * Forcing the stop bypasses the API 24 throttle so the scan really ends before draining is
     * halted.
     */
    public void release()
    {
        if (this.scanning)
        {
            this.stopScan(true);
        }
        stopDraining();
    }

    /**
     * Scan callbacks only enqueue; all parsing and listener work beyond the pending count happens
     * later in drainTask.
     */
    private ScanCallback scanCallback = new ScanCallback()
    {
        @Override
        public void onBatchScanResults(List<ScanResult> results)
        {
            // Batch results are queued in order without the null checks applied in onScanResult.
            for (ScanResult result : results)
            {
                enqueueResult(result);
            }
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode)
        {
            // Error codes 1 through 4 are only passed to the superclass; any other code stops the
            // scan and starts it again.
            if (errorCode < 1 || errorCode > 4)
            {
                scanner.stopScan(scanCallback);

                ScanSettings.Builder builder2 = new ScanSettings.Builder();
                if (settingsProvider.getPresenceState().getScanModeSetting() != 0)
                {
                    if (settingsProvider.getPresenceState().getScanModeSetting() == 1)
                    {
                        builder2.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
                    }
                    else if (settingsProvider.getPresenceState().getScanModeSetting() == 3)
                    {
                        builder2.setScanMode(ScanSettings.SCAN_MODE_OPPORTUNISTIC);
                    }
                    else
                    {
                        builder2.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
                    }
                }
                else
                {
                    builder2.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
                }
                builder2.setReportDelay(0);
                // Unlike startScan, the restart also requests every match as its callback type,
                // and it leaves the scanning flag untouched.
                builder2.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
                ScanSettings settings = builder2.build();

                try
                {
                    scanner.startScan(null, settings, scanCallback);
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                }
            }
            super.onScanFailed(errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result)
        {
            // Results without a scan record are dropped here, so they never reach the queue or the
            // pending count.
            if (result != null && result.getScanRecord() != null)
            {
                enqueueResult(result);
                super.onScanResult(callbackType, result);
            }
        }
    };



}
