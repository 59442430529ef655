/*
 * Queues EOS messages and sends them one at a time, either as BLE manufacturer-data advertisements
 * or as writes through BleConnectionManager. Each public sender builds a BlockCipher.EosMessage
 * with a wrap-around sequence number, the hop count in its slot field and a 13-byte payload, then
 * appends it to requestQueue. A self-rescheduling sendTask on sendHandler checks the queue every
 * 500 ms while it is empty. Otherwise it takes the head message, enciphers it with
 * deviceInfo.counters and picks the channel from settings.count, then waits intervalMs + timeoutMs
 * before the next message. Advertising settings are re-read from eosState's presence state on each
 * send, and shutdown() stops the loop, any running advertisement and the BLE manager.
 */
package com.bellavex.eosmanager.eos;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.DialogInterface;
import android.os.Handler;

import com.bellavex.eosmanager.eos.ble.BleConnectionManager;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.upload.BlockCipher;
import com.bellavex.eosmanager.eos.upload.MessageType;
import com.bellavex.eosmanager.main.DeviceRecord;
import com.bellavex.eosmanager.main.LocationInfo;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

import java.util.LinkedList;
import java.util.Random;

public class EosAdvertiser {
    private BluetoothLeAdvertiser advertiser;
    /**
     * True from advertise() until stopAdvertising(). It lets advertise() stop a previous
     * advertisement first, and lets stopAdvertising() and shutdown() skip the work when nothing
     * was started.
     */
    private boolean advertising;
    /**
     * Set only by shutdown(). Once true, sendTask stops re-posting itself; nothing resets it, so a
     * shut-down instance cannot resume sending.
     */
    private boolean stopped = false;
    private DeviceRecord deviceInfo;
    private LocationInfo settings;
    private Activity activity;
    private Handler sendHandler;
    private Handler advertiseHandler;
    private Random random;
    /**
     * Value the next message will carry. It starts at a random 0..254 and wraps from 255 to 0 in
     * nextSequence().
     */
    private int sequence;
    private LinkedList<PendingRequest> requestQueue = new LinkedList<>();
    private BleConnectionManager bleManager;
    private AdvertiserListener listener;
    /**
     * True while a connect attempt has started but not yet connected. onScanTimeout shows the
     * out-of-range dialog only in that state.
     */
    private boolean deviceNearby;
    /**
     * Set by shutdown() before the BLE manager is stopped, so a connect result arriving during
     * shutdown does not trigger another connection attempt.
     */
    private boolean shuttingDown = false;
    private EosConnectionManager eosState;
    /**
     * Relays BleConnectionManager events to the AdvertiserListener and tracks deviceNearby. Events
     * with empty bodies are ignored.
     */
    private BleConnectionManager.ConnectionListener bleListener = new BleConnectionManager.ConnectionListener() {
        @Override
        public void onDeviceFound(final BleConnectionManager.FoundDevice result) {

        }

        @Override
        public void onServicesDiscovered2(BluetoothDevice device) {
            if(listener != null) {
                listener.onConnected();
            }
        }

        @Override
        public void onAlreadyConnected() {
            if(listener != null) {
                listener.onConnected();
            }
        }

        // The listener hears onDisconnected for every connect result, success or not. Unless
        // shutting down, the result is then passed back to startConnecting as its connect flag,
        // with silent=false.
        @Override
        public void onConnectResult(BluetoothDevice device, boolean result)
        {
            if(listener != null) {
                listener.onDisconnected();
            }

            if(shuttingDown) {
                return;
            }

            connectOrDisconnect(result, device, false);
        }

        @Override
        public void onConnecting(BluetoothDevice device) {
        }

        @Override
        public void onConnected(BluetoothDevice device) {
			// Cleared on connection so that a later scan timeout does not show the out-of-range
			// dialog.
			deviceNearby = false;
        }

        @Override
        public void onDisconnected(BluetoothDevice device) {
        }

        @Override
        public void onScanTimeout() {
			// A scan timeout with no connect attempt in progress is ignored.
			if(!deviceNearby) {
				return;
			}

            // Any exception from building or showing the dialog is swallowed, so a scan timeout
            // never raises an error back into the BLE manager.
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Not in range of an EOS Device.");
                builder.setMessage("Please get in range and try again");
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry re-enters startConnecting with no device and silent=true.
                        connectOrDisconnect(false, null, true);
                    }
                });

                builder.setNeutralButton("Cancel", null);
                builder.show();
            }
            catch(Exception ex) {
            }
        }

        @Override
        public void onConnectStarted() {
			// Marks that a connect attempt is under way, which arms the dialog in onScanTimeout
			// until onConnected clears it.
			deviceNearby = true;
            if(listener != null) {
                listener.onResponse();
            }
        }

        @Override
        public void onNotConnected() {
        }

        @Override
        public void onServiceDiscoveryFailed(BluetoothDevice device, int timedOut)
        {
        }

        @Override
        public void onWriteFailed(int status)
        {
        }
    };
    /**
     * The send loop. Each run handles at most one message and re-posts itself unless stopped is
     * set.
     */
    private Runnable sendTask = new Runnable() {
        @Override
        public void run() {
            // With nothing queued, the loop polls again after 500 ms.
            if(isQueueEmpty()) {
                if(!stopped) {
                    sendHandler.postDelayed(this, 500);
                }

                return;
            }

            EosAdvertiser.PendingRequest r = pollRequest();

            if(r == null) {
                return;
            }

            // The message is serialized and enciphered with the device counters just before
            // sending, not at enqueue time.
            byte[] encrypted = BlockCipher.encipher(r.message.toBytes(), deviceInfo.counters);

            // settings.count selects the channel. A value of 1 sends by advertisement; any other
            // value writes the enciphered bytes through bleManager with 1 as the second argument.
            if(settings.count != 1) {
                if(bleManager != null) {
                    bleManager.sendData(encrypted, 1);
                }
            }
            else {
                if(listener != null) {
                    listener.onSendStarted();
                }

                // The request's intervalMs becomes the advertisement's timeout, so it sets how
                // long this message is on air.
                advertise(encrypted, r.intervalMs);
            }

            if(!stopped) {
                // The gap before the next message is intervalMs + timeoutMs on both channels. For
                // example, 300 and 700 put the next send 1000 ms after this one.
                sendHandler.postDelayed(this, r.intervalMs + r.timeoutMs);
            }
        }
    };

    /**
     * Posted by advertise() to run timeoutMs + 10 ms after an advertisement starts, and removed by
     * stopAdvertising() when that advertisement is stopped early.
     */
    private Runnable advertiseTimeout = new Runnable() {
        @Override
        public void run() {
            // In timeout mode 1 the advertisement is stopped here.
            if (eosState.getPresenceState().getTimeoutMode() == 1) {
                stopAdvertising();
            }
            if(listener != null) {
                listener.onAdvertiseTimeout();
            }
        }
    };
    /**
     * Android identifies an advertisement by its callback object, so stopAdvertising() must pass
     * this same instance to stop what advertise() started.
     */
    private AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);

        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);

        }
    };

    /**
     * The activity is cast to EosManagerMainActivity for the BLE manager, so any other Activity
     * type throws ClassCastException here. The send loop starts as soon as the object is built.
     */
    public EosAdvertiser(Activity activity, BluetoothAdapter adapter, AdvertiserListener listener, DeviceRecord deviceInfo, LocationInfo settings, EosConnectionManager eosState) {
        this.activity = activity;
        this.listener = listener;
        this.deviceInfo = deviceInfo;
        this.settings = settings;
        this.eosState = eosState;

        sendHandler = new Handler();
        advertiseHandler = new Handler();
        random = new Random();
        // nextInt(255) is exclusive of 255, so the first sequence is 0..254.
        this.sequence = random.nextInt(255);

        // Android returns null when Bluetooth is off or LE advertising is unsupported. advertise()
        // and stopAdvertising() then return early.
        advertiser = adapter.getBluetoothLeAdvertiser();
        bleManager = new BleConnectionManager((EosManagerMainActivity)this.activity, bleListener, adapter);
        stopped = false;

        // Runs the first sendTask pass as soon as the handler's looper gets to it.
        sendHandler.post(sendTask);

        advertising = false;
    }

    /**
     * Notifies the listener with the new size after each append; pollRequest() reports the size
     * after each removal.
     */
    private void enqueue(BlockCipher.EosMessage msg, int intervalMs, int timeoutMs) {
        requestQueue.add(new PendingRequest(msg, intervalMs, timeoutMs));
        if(listener != null) {
            listener.onQueueSizeChanged(requestQueue.size());
        }
    }

    /**
     * At most one advertisement runs at a time: a running one is stopped before the new one
     * starts.
     */
    private void advertise(byte[] payload, int timeoutMs) {
        if(advertising) {
            stopAdvertising();
        }

        // With no advertiser, advertising stays false and no timeout is posted, so
        // onAdvertiseTimeout never fires for this message.
        if(advertiser == null) {
            return;
        }

        AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder();
        android.bluetooth.le.AdvertiseSettings.Builder settingsBuilder = new AdvertiseSettings.Builder();

        // Only connectable mode 1 makes the advertisement connectable; every other value makes it
        // non-connectable.
        if (eosState.getPresenceState().getConnectableMode() == 1) {
            settingsBuilder.setConnectable(true);
        } else {
            settingsBuilder.setConnectable(false);
        }

        // The stored mode is compared with Android's own constants. Any value that is neither
        // LOW_POWER nor BALANCED falls back to LOW_LATENCY.
        if(eosState.getPresenceState().getAdvertiseMode() == AdvertiseSettings.ADVERTISE_MODE_LOW_POWER) {
            settingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_POWER);
        }
        else if(eosState.getPresenceState().getAdvertiseMode() == AdvertiseSettings.ADVERTISE_MODE_BALANCED) {
            settingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED);
        }
        else {
            settingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        }

			// The same pattern applies to transmit power: any value not matching ULTRA_LOW, LOW or
			// MEDIUM falls back to HIGH.
			if(eosState.getPresenceState().getTxPowerMode() == AdvertiseSettings.ADVERTISE_TX_POWER_ULTRA_LOW) {
				settingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_ULTRA_LOW);
			}
			else if(eosState.getPresenceState().getTxPowerMode() == AdvertiseSettings.ADVERTISE_TX_POWER_LOW) {
				settingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_LOW);
			}
			else if(eosState.getPresenceState().getTxPowerMode() == AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM)  {
				settingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM);
			}
            else {
				settingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
			}

        // Only apply the Android timeout when the timeout mode is 0.
			if(eosState.getPresenceState().getTimeoutMode() == 0) {
				settingsBuilder.setTimeout(timeoutMs);
			}

        // deviceInfo.type is used as the manufacturer ID, and the enciphered message is the
        // manufacturer data.
        dataBuilder.addManufacturerData(this.deviceInfo.type, payload);

        // This local settings shadows the LocationInfo field of the same name for the rest of the
        // method.
        AdvertiseSettings settings = settingsBuilder.build();
        AdvertiseData data = dataBuilder.build();

        // A failed start is only printed. The timeout is still posted and advertising is still set
        // to true.
        try {
            advertiser.startAdvertising(settings, data, advertiseCallback);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        // Run the timeout handler 10 ms after the advertise timeout.
        advertiseHandler.postDelayed(advertiseTimeout, timeoutMs + 10);
        advertising = true;
    }

    private void stopAdvertising() {
        if(!advertising) {
            return;
        }

        if(advertiser == null) {
            return;
        }

        // Removing the pending timeout keeps a stopped advertisement's handler from firing during
        // the next one.
        advertiseHandler.removeCallbacks(advertiseTimeout);

        try {
            advertiser.stopAdvertising(advertiseCallback);
        }
        catch(IllegalStateException ex) {
            ex.printStackTrace();
        }

        advertising = false;
    }

    /**
     * Returns the current value and then advances it. For example, 255 is returned (passed to
     * toByte) and the next call starts again at 0.
     */
    private byte nextSequence() {
        int sequence = this.sequence;

        this.sequence++;
        if(this.sequence == 256) {
            this.sequence = 0;
        }

        return ValueConverter.toByte(sequence);
    }

    /**
     * Hop counts above 15 are dropped without notice. Every sender checks its arguments before
     * calling nextSequence(), so a rejected request consumes no sequence number.
     */
    public void sendTestRequest(long actorId, byte hops, final int intervalMs, final int timeoutMs) {

        if ( hops > 0xF) return;
        BlockCipher.EosMessage msg = new BlockCipher.EosMessage();
        msg.messageType = MessageType.REQUEST_TO_TEST;
        msg.sequence = nextSequence();
        msg.slot = hops;
        msg.deviceId = ValueConverter.longToBytes(actorId);
        msg.timestamp = ValueConverter.longToBytes(deviceInfo.timestamp);
        msg.payload = new byte[13];

        // Only the first payload byte is set, to 2; the other twelve stay zero.
        msg.payload[0] = 2;

        enqueue(msg, intervalMs, timeoutMs);
    }

    /**
     * hops arrives as an int and is narrowed with toByte only after the 15 limit has passed.
     */
    public void sendAuthorizationStatusRequest(long actorId, int hops, final int intervalMs, final int timeoutMs) {
        BlockCipher.EosMessage msg = new BlockCipher.EosMessage();

        if ( hops > 0xF) return;

        msg.messageType = MessageType.REQUEST_TO_REPORT_AUTHORIZATION_STATUS;
        msg.sequence = nextSequence();
        msg.slot = ValueConverter.toByte(hops);
        msg.deviceId = ValueConverter.longToBytes(actorId);
        msg.timestamp = ValueConverter.longToBytes(deviceInfo.timestamp);
        msg.payload = new byte[13];

        enqueue(msg, intervalMs, timeoutMs);
    }

    /**
     * eventType and eventParam keep only their low 8 bits, so 300 becomes 44.
     */
    public void sendPresenceRequest(long actorId, int hops, final int intervalMs, final int timeoutMs, int eventType, int eventParam) {
        BlockCipher.EosMessage msg = new BlockCipher.EosMessage();
        if ( hops > 0xF) return;
        msg.messageType = MessageType.REQUEST_TO_REPORT_PRESENCE;
        msg.sequence = nextSequence();
        msg.slot = ValueConverter.toByte(hops);
        msg.deviceId = ValueConverter.longToBytes(actorId);
        msg.timestamp = ValueConverter.longToBytes(deviceInfo.timestamp);
        msg.payload = new byte[13];

        msg.payload[0] = (byte)eventType;
        msg.payload[1]= (byte) eventParam;

        enqueue(msg, intervalMs, timeoutMs);
    }

    /**
     * Unlike the other senders, this one puts myDeviceId in the timestamp field and actorId in
     * deviceId. The payload uses 9 bytes: operation, four manager-ID bytes and four extra bytes;
     * bytes 9 to 12 stay zero.
     */
    public void sendUpdateAuthDevice(long myDeviceId, long actorId, BlockCipher.TripleFrame frame, byte hops, final int intervalMs, final int timeoutMs) {
        if ( hops > 0xF) return;
        BlockCipher.EosMessage msg = new BlockCipher.EosMessage();
        msg.messageType = MessageType.REQUEST_TO_UPDATE_AUTH_DEVICE;
        msg.sequence = nextSequence();
        msg.slot = hops;
        msg.deviceId = ValueConverter.longToBytes(actorId);
        msg.timestamp = ValueConverter.longToBytes(myDeviceId);
        msg.payload = new byte[13];

        msg.payload[0] = frame.operation;
        msg.payload[1] = frame.managerId[0];
        msg.payload[2] = frame.managerId[1];
        msg.payload[3] = frame.managerId[2];
        msg.payload[4] = frame.managerId[3];
        msg.payload[5] = frame.extraValue[0];
        msg.payload[6] = frame.extraValue[1];
        msg.payload[7] = frame.extraValue[2];
        msg.payload[8] = frame.extraValue[3];

        enqueue(msg, intervalMs, timeoutMs);
    }

    /**
     * All 13 payload bytes are used: the category ordinal, four single bytes, then four 2-byte
     * items. Any item whose length is not exactly 2 drops the whole request.
     */
    public void sendWriteItems(long myDeviceId, EosCategory category, byte byte4, byte byte3, byte byte2, byte byte1, byte[] item0, byte[] item1, byte[] item2, byte[] item3, int hops, final int intervalMs, final int timeoutMs) {
        if(item0.length != 2 || item1.length != 2 || item2.length != 2 || item3.length != 2) {
            return;
        }

        if ( hops > 0xF) return;

        BlockCipher.EosMessage msg = new BlockCipher.EosMessage();
        msg.messageType = MessageType.REQUEST_TO_WRITE_ITEMS;
        msg.sequence = nextSequence();
        msg.slot = ValueConverter.toByte(hops);
        msg.deviceId = ValueConverter.longToBytes(myDeviceId);
        msg.timestamp = ValueConverter.longToBytes(deviceInfo.timestamp);
        msg.payload = new byte[13];

        msg.payload[0] = (byte)category.ordinal();
        msg.payload[1] = byte4;
        msg.payload[2] = byte3;
        msg.payload[3] = byte2;
        msg.payload[4] = byte1;
        msg.payload[5] = item0[0];
        msg.payload[6] = item0[1];
        msg.payload[7] = item1[0];
        msg.payload[8] = item1[1];
        msg.payload[9] = item2[0];
        msg.payload[10] = item2[1];
        msg.payload[11] = item3[0];
        msg.payload[12] = item3[1];

        enqueue(msg, intervalMs, timeoutMs);
    }

    /**
     * The request is dropped unless the bitstring is exactly 12 bytes, version is at most 31 and
     * hops, intervalMs and timeoutMs are all nonzero.
     */
    public void sendBroadcastItemBitstring(long myDeviceId, EosCategory category, byte version, byte[] bitstring, int hops, final int intervalMs, final int timeoutMs) {
        if(bitstring.length != 12) {
            return;
        }

        if ((version > 31) || (hops == 0) || (intervalMs == 0) || (timeoutMs == 0)) return;

        if ( hops > 0xF) return;

        BlockCipher.EosMessage msg = new BlockCipher.EosMessage();
        msg.messageType = MessageType.REQUEST_TO_BROADCAST_ITEM_BITSTRING;
        msg.sequence = nextSequence();
        msg.slot = ValueConverter.toByte(hops);
        msg.deviceId = ValueConverter.longToBytes(myDeviceId);
        msg.timestamp = ValueConverter.longToBytes(deviceInfo.timestamp);
        msg.payload = new byte[13];

        msg.payload[0] = (byte)0;

        // The category ordinal is shifted left by 3 and ORed with version. For example, ordinal 2
        // and version 5 give 16 | 5 = 21.
        msg.payload[0] = (byte)((category.ordinal() << 3)|version);

        msg.payload[1] = bitstring[0];
        msg.payload[2] = bitstring[1];
        msg.payload[3] = bitstring[2];
        msg.payload[4] = bitstring[3];
        msg.payload[5] = bitstring[4];
        msg.payload[6] = bitstring[5];
        msg.payload[7] = bitstring[6];
        msg.payload[8] = bitstring[7];
        msg.payload[9] = bitstring[8];
        msg.payload[10] = bitstring[9];
        msg.payload[11] = bitstring[10];
        msg.payload[12] = bitstring[11];

        enqueue(msg, intervalMs, timeoutMs);
    }

    /**
     * The command's enum ordinal is the only payload byte, so reordering DeviceCommand changes
     * what is sent.
     */
    public void sendOperation(long actorId, BlockCipher.DeviceCommand operation, int hops, final int intervalMs, final int timeoutMs) {
        if ( hops > 0xF) return;

        BlockCipher.EosMessage msg = new BlockCipher.EosMessage();
        msg.messageType = MessageType.REQUEST_TO_PERFORM_OPERATION;
        msg.sequence = nextSequence();
        msg.slot = ValueConverter.toByte(hops);
        msg.deviceId = ValueConverter.longToBytes(actorId);
        msg.timestamp = ValueConverter.longToBytes(deviceInfo.timestamp);
        msg.payload = new byte[13];

        msg.payload[0] = (byte)operation.ordinal();

        enqueue(msg, intervalMs, timeoutMs);
    }

    /**
     * Two command bytes and eleven data bytes fill the payload. digit.data must have at least 11
     * elements, or this throws ArrayIndexOutOfBoundsException.
     */
    public void sendDigitsRequest(long myDeviceId, BlockCipher.BytePair digit, byte hops, final int intervalMs, final int timeoutMs) {
        if ( hops > 0xF) return;
        BlockCipher.EosMessage msg = new BlockCipher.EosMessage();
        msg.messageType = MessageType.DIGITNET_TO_DIGITS_REQUEST;
        msg.sequence = nextSequence();
        msg.slot = hops;
        msg.deviceId = ValueConverter.longToBytes(myDeviceId);
        msg.timestamp = ValueConverter.longToBytes(deviceInfo.timestamp);
        msg.payload = new byte[13];

        msg.payload[0] = digit.command[0];
        msg.payload[1] = digit.command[1];
        msg.payload[2] = digit.data[0];
        msg.payload[3] = digit.data[1];
        msg.payload[4] = digit.data[2];
        msg.payload[5] = digit.data[3];
        msg.payload[6] = digit.data[4];
        msg.payload[7] = digit.data[5];
        msg.payload[8] = digit.data[6];
        msg.payload[9] = digit.data[7];
        msg.payload[10] = digit.data[8];
        msg.payload[11] = digit.data[9];
        msg.payload[12] = digit.data[10];

        enqueue(msg, intervalMs, timeoutMs);
    }

    /**
     * Every field of the ExtendedFrame is copied in order, filling all 13 payload bytes.
     */
    public void sendFallbackModeInfo(long myDeviceId, BlockCipher.ExtendedFrame fallbackInfo, byte hops, final int intervalMs, final int timeoutMs) {
        if ( hops > 0xF) return;
        BlockCipher.EosMessage msg = new BlockCipher.EosMessage();
        msg.messageType = MessageType.FALLBACK_MODE_INFO;
        msg.sequence = nextSequence();
        msg.slot = hops;
        msg.deviceId = ValueConverter.longToBytes(myDeviceId);
        msg.timestamp = ValueConverter.longToBytes(deviceInfo.timestamp);
        msg.payload = new byte[13];

        msg.payload[0] = fallbackInfo.targetMask;
        msg.payload[1] = fallbackInfo.senderId[0];
        msg.payload[2] = fallbackInfo.senderId[1];
        msg.payload[3] = fallbackInfo.senderId[2];
        msg.payload[4] = fallbackInfo.senderId[3];
        msg.payload[5] = fallbackInfo.enabled;
        msg.payload[6] = fallbackInfo.timeout[0];
        msg.payload[7] = fallbackInfo.timeout[1];
        msg.payload[8] = fallbackInfo.fallbackLevel;
        msg.payload[9] = fallbackInfo.step;
        msg.payload[10] = fallbackInfo.duration;
        msg.payload[11] = fallbackInfo.delay[0];
        msg.payload[12] = fallbackInfo.delay[1];

        enqueue(msg, intervalMs, timeoutMs);
    }

    /**
     * A zero session or a key that is not exactly 4 bytes drops the request. The payload uses 6
     * bytes (key, session, auth mode), and the rest stay zero.
     */
    public void sendAuthorize(long deviceId, BlockCipher.TinyFrame info, int hops, final int intervalMs, final int timeoutMs) {
        if(ValueConverter.toUnsigned(info.session) == 0 || (info.key.length != 4)) {
            return;
        }

        if ( hops > 0xF) return;

        BlockCipher.EosMessage msg = new BlockCipher.EosMessage();
        msg.messageType = MessageType.REQUEST_TO_AUTHORIZE;
        msg.sequence = nextSequence();
        msg.slot = ValueConverter.toByte(hops);
        msg.deviceId = ValueConverter.longToBytes(deviceId);
        msg.timestamp = ValueConverter.longToBytes(deviceInfo.timestamp);
        msg.payload = new byte[13];

        msg.payload[0] = info.key[0];
        msg.payload[1] = info.key[1];
        msg.payload[2] = info.key[2];
        msg.payload[3] = info.key[3];
        msg.payload[4] = info.session;
        msg.payload[5] = info.authMode;

        enqueue(msg, intervalMs, timeoutMs);
    }

    public void sendUnauthorize(long deviceId, BlockCipher.ShortFrame info, int hops, final int intervalMs, final int timeoutMs) {
        if ( hops > 0xF) return;

        BlockCipher.EosMessage msg = new BlockCipher.EosMessage();
        msg.messageType = MessageType.REQUEST_TO_UNAUTHORIZE;
        msg.sequence = nextSequence();
        msg.slot = ValueConverter.toByte(hops);
        msg.deviceId = ValueConverter.longToBytes(deviceId);
        msg.timestamp = ValueConverter.longToBytes(deviceInfo.timestamp);
        msg.payload = new byte[13];

        // The first four payload bytes repeat the first four bytes of the same encoded timestamp
        // put in the timestamp field. The fifth carries info.flags.
        byte[] randomized = ValueConverter.longToBytes(deviceInfo.timestamp);
        msg.payload[0] = randomized[0];
        msg.payload[1] = randomized[1];
        msg.payload[2] = randomized[2];
        msg.payload[3] = randomized[3];
        msg.payload[4] = info.flags;

        enqueue(msg, intervalMs, timeoutMs);
    }

    /**
     * The payload takes 11 bytes from the PresenceFrame; bytes 11 and 12 stay zero.
     */
    public void sendSetToScene(long deviceId, BlockCipher.PresenceFrame info, byte hops, final int intervalMs, final int timeoutMs) {
        if ( hops > 0xF) return;
        BlockCipher.EosMessage msg = new BlockCipher.EosMessage();
        msg.messageType = MessageType.SET_TO_SCENE;
        msg.sequence = nextSequence();
        msg.slot = hops;
        msg.deviceId = ValueConverter.longToBytes(deviceId);
        msg.timestamp = ValueConverter.longToBytes(deviceInfo.timestamp);
        msg.payload = new byte[13];

        msg.payload[0] = info.presenceLevel;
        msg.payload[1] = info.senderId[0];
        msg.payload[2] = info.senderId[1];
        msg.payload[3] = info.senderId[2];
        msg.payload[4] = info.senderId[3];
        msg.payload[5] = info.channel;
        msg.payload[6] = info.batteryLevel;
        msg.payload[7] = info.temperature;
        msg.payload[8] = info.strikeCount;
        msg.payload[9] = info.filler[0];
        msg.payload[10] = info.filler[1];

        enqueue(msg, intervalMs, timeoutMs);
    }

    /**
     * Hands a scanned device and its RSSI to the BLE manager.
     */
    public void connect(BluetoothDevice device, int rssi) {
        bleManager.reportDevice(device, rssi);
    }

    public void connectOrDisconnect(boolean bConnect, BluetoothDevice devSelected, boolean silent) {
        bleManager.startConnecting(bConnect, devSelected, silent);
    }

    // The senders under the names their callers use.
    public void queueParameterWrite(long id, EosCategory category, byte b4, byte b3, byte b2, byte b1, byte[] i0, byte[] i1, byte[] i2, byte[] i3, int hops, int intervalMs, int timeoutMs) {
        sendWriteItems(id, category, b4, b3, b2, b1, i0, i1, i2, i3, hops, intervalMs, timeoutMs);
    }

    public void sendCommand(long id, BlockCipher.DeviceCommand operation, int hops, int intervalMs, int timeoutMs) {
        sendOperation(id, operation, hops, intervalMs, timeoutMs);
    }

    /**
     * The overload is chosen by argument type: a DeviceCommand goes to sendOperation, a BytePair
     * to sendDigitsRequest.
     */
    public void sendCommand(long id, BlockCipher.BytePair digit, byte hops, int intervalMs, int timeoutMs) {
        sendDigitsRequest(id, digit, hops, intervalMs, timeoutMs);
    }

    public void requestStatus(long id, int hops, int intervalMs, int timeoutMs, int eventType, int eventParam) {
        sendPresenceRequest(id, hops, intervalMs, timeoutMs, eventType, eventParam);
    }

    public void sendTestMode(long id, byte hops, int intervalMs, int timeoutMs) {
        sendTestRequest(id, hops, intervalMs, timeoutMs);
    }

    public void sendExtendedFrame(long id, BlockCipher.ExtendedFrame frame, byte hops, int intervalMs, int timeoutMs) {
        sendFallbackModeInfo(id, frame, hops, intervalMs, timeoutMs);
    }

    public void sendPresenceFrame(long id, BlockCipher.PresenceFrame frame, byte hops, int intervalMs, int timeoutMs) {
        sendSetToScene(id, frame, hops, intervalMs, timeoutMs);
    }

    public void sendUpdate(long myDeviceId, long id, BlockCipher.TripleFrame frame, byte hops, int intervalMs, int timeoutMs) {
        sendUpdateAuthDevice(myDeviceId, id, frame, hops, intervalMs, timeoutMs);
    }

    /**
     * Counts only messages still waiting. The one currently being sent has already been polled and
     * is not included.
     */
    public int getPendingCount() {
        return queueSize();
    }

    public boolean isSearching() {
        return eosState.getNetworkIdHandler().isSearching();
    }

    public boolean isQueueEmpty() {
        return requestQueue.isEmpty();
    }

    public int queueSize() {
        return requestQueue.size();
    }

    /**
     * Clearing does not notify the listener and does not stop an advertisement already on air.
     */
    public void clearQueue() {
        if(requestQueue != null) {
            requestQueue.clear();
        }
    }

    /**
     * Returns null on an empty queue. The listener is told the size after every call, including 0
     * when nothing was removed.
     */
    public PendingRequest pollRequest() {
        PendingRequest result;

        if(!requestQueue.isEmpty()) {
            result = requestQueue.removeFirst();
        }
        else {
            result = null;
        }

        if(listener != null) {
            listener.onQueueSizeChanged(requestQueue.size());
        }

        return result;
    }

    /**
     * shuttingDown is set first so that connect results produced while bleManager stops do not
     * reconnect. Then the advertisement and the send loop are stopped.
     */
    public void shutdown() {
        shuttingDown = true;
        if(advertising) {
            stopAdvertising();
        }

        stopped = true;
        sendHandler.removeCallbacks(sendTask);
        bleManager.stop();
    }

    /**
     * onQueueSizeChanged follows every enqueue and poll. onSendStarted and onAdvertiseTimeout fire
     * only on the advertising path; the connection callbacks come from the BLE manager.
     */
    public interface AdvertiserListener {
        void onResponse();
        void onDisconnected();
        void onConnected();
        void onQueueSizeChanged(int size);
        void onSendStarted();
        void onAdvertiseTimeout();
    }

    /**
     * One queued message with its timing. The private constructor limits creation to
     * EosAdvertiser.
     */
    public static class PendingRequest {
        public BlockCipher.EosMessage message;
        /**
         * Sets the advertisement duration and is the first part of the wait before the next send.
         */
        public int intervalMs;
        /**
         * Added to intervalMs to give the full wait before sendTask sends the next message.
         */
        public int timeoutMs;

        private PendingRequest(BlockCipher.EosMessage m, int interval, int timeout) {
            this.message = m;
            this.intervalMs = interval;
            this.timeoutMs = timeout;
        }
    }
}
