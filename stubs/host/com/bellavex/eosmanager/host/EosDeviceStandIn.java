package com.bellavex.eosmanager.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.parameter.definition.InfoParameter;
import com.bellavex.eosmanager.eos.parameter.definition.StatKey;
import com.bellavex.eosmanager.eos.parameters2.EosConf;
import com.bellavex.eosmanager.eos.parameters2.EosInfo;
import com.bellavex.eosmanager.eos.parameters2.StatType;
import com.bellavex.eosmanager.eos.upload.BlockCipher;
import com.bellavex.eosmanager.eos.upload.MessageType;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in for EOS devices (Bluetooth LE), for runs and tests under Robolectric. It is not device
 * firmware and has no bootloader: each stand-in device keeps its own identity, network, challenge,
 * authorization and parameter values, hears what the app advertises (read from Robolectric's
 * BluetoothLeAdvertiser shadow) or writes over GATT in compatibility mode (Robolectric's
 * BluetoothGatt shadow), deciphers it with the key the app was given at log-in, and answers
 * presence, authorization, read and write requests from its own state with adverts that the
 * app's own scanner receives (through Robolectric's BluetoothLeScanner shadow and the Nordic
 * scanner). Reply layouts are those of the app's EosPacketDispatcher.
 */
public class EosDeviceStandIn {

    private static final UUID SERVICE = UUID.fromString("4b47a001-9ef7-c0a8-b340-687c4bf0c66c");
    private static final UUID CHARACTERISTIC = UUID.fromString("4b47b002-9ef7-c0a8-b340-687c4bf0c66c");
    private static final long BROADCAST = 0xFFFFFFFFL;

    /** One stand-in EOS device. */
    public static class Device {
        public final long id;
        public final DeviceType type;
        public final BluetoothDevice radio;
        public int network;
        public int group = 0;
        public int mapId = 0;
        /** The EOS packet version it reports: 1 for the first generation (or 0, set by a test), else 2. */
        public int packetVersion;
        public long challenge;
        public int rssi = -60;
        public boolean authorized = false;
        public boolean refused = false;
        public boolean askedForAuthorization = false;
        public boolean inBootloader = false;
        /** Flickering from a one-minute flicker operation until a stop flicker operation. */
        public boolean flickering = false;
        /** The group bitmap (packet versions 1 and up) and enabled features (2 and up) it reports with its authorization status. */
        public EosParameter groupsParameter;
        public EosParameter featuresParameter;
        /** Every message type it heard addressed to it, and every operation it was told to do. */
        public final List<MessageType> heard = new ArrayList<>();
        public final List<BlockCipher.DeviceCommand> operations = new ArrayList<>();
        private final HashMap<Integer, Long> values = new HashMap<>();
        private final HashMap<Integer, Integer> sizes = new HashMap<>();

        Device(long id, DeviceType type, int network, long challenge, BluetoothDevice radio) {
            this.id = id;
            this.type = type;
            this.network = network;
            this.challenge = challenge;
            this.radio = radio;
            this.packetVersion = type.getGeneration() == 1 ? 1 : 2;
        }

        private static int key(EosCategory category, int index) {
            return category.ordinal() * 0x10000 + index;
        }

        /** Gives the device a parameter with its value. */
        public Device set(EosParameter parameter, long value) {
            values.put(key(parameter.getCategory(), parameter.getIndex()), value);
            sizes.put(key(parameter.getCategory(), parameter.getIndex()), parameter.getSize());
            return this;
        }

        /** Its value of the parameter, or null when it has none. */
        public Long get(EosParameter parameter) {
            return values.get(key(parameter.getCategory(), parameter.getIndex()));
        }

        public int heardCount(MessageType type) {
            int n = 0;
            for (MessageType t : heard) if (t == type) n++;
            return n;
        }
    }

    private final int companyId;
    private final int[] cipherKey;
    private final byte[] userKey;
    private final List<Device> devices = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdvertiseData lastHeard;
    private int sequence = 0;
    private boolean running = true;
    private final HashMap<Integer, byte[]> gattFrames = new HashMap<>();

    private final Runnable listen = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter.getBluetoothLeAdvertiser() != null) {
                AdvertiseData data = shadowOf(adapter.getBluetoothLeAdvertiser()).getLastAdvertisingData();
                if (data != null && data != lastHeard) {
                    lastHeard = data;
                    byte[] message = data.getManufacturerSpecificData().get(companyId);
                    if (message != null) hear(message);
                }
            }
            // Each AdvertiseData object is heard once, compared by identity, and only the newest
            // one at each 20 ms poll. A real advertiser repeats the same data at every advertising
            // interval, so a device in range would hear it many times. Data the app replaces
            // within one poll is never heard here.
            handler.postDelayed(this, 20);
        }
    };

    /**
     * Starts listening to what the app advertises. companyId is the manufacturer id the app uses
     * (log-in "manufactid"), cipherKey the TEA key ("encryptkey"), userKey the user's 4-byte
     * authorization key ("authkey").
     */
    public EosDeviceStandIn(int companyId, int[] cipherKey, byte[] userKey) {
        this.companyId = companyId;
        this.cipherKey = cipherKey;
        this.userKey = userKey;
        handler.post(listen);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(listen);
    }

    /** Adds a device of the given type and id in the given network (0 = none). */
    public Device add(DeviceType type, long id, int network) {
        String address = String.format(Locale.ROOT, "EE:05:%02X:%02X:%02X:%02X", (id >> 24) & 0xFF, (id >> 16) & 0xFF, (id >> 8) & 0xFF, id & 0xFF);
        BluetoothDevice radio = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        Device device = new Device(id, type, network, (id * 2654435761L) & 0xFFFFFFFFL, radio);
        shadowOf(radio).setName("EOS " + id);
        shadowOf(radio).setGattConnectionInterceptor(gatt -> accept(device, gatt));
        devices.add(device);
        return device;
    }

    public List<Device> getDevices() {
        return devices;
    }

    /** Every device advertises its presence once (as a connectable device does by itself). */
    public void beacon() {
        for (Device d : devices) {
            reply(d, MessageType.RESPONSE_REPORT_PRESENCE, BROADCAST, presence(d));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // hearing

    private static long readLong(byte[] b, int offset) {
        return (b[offset] & 0xFFL) | (b[offset + 1] & 0xFFL) << 8 | (b[offset + 2] & 0xFFL) << 16 | (b[offset + 3] & 0xFFL) << 24;
    }

    private static void writeLong(byte[] b, int offset, long value) {
        for (int i = 0; i < 4; i++) b[offset + i] = (byte) (value >> (8 * i));
    }

    /** An enciphered 24-byte message the app sent. */
    void hear(byte[] enciphered) {
        if (enciphered.length != 24) return;
        byte[] msg = BlockCipher.decipher(enciphered.clone(), cipherKey);
        if ((msg[0] & 0xFF) >= MessageType.values().length) return;
        MessageType type = MessageType.values()[msg[0] & 0xFF];
        long source = readLong(msg, 3);
        long target = readLong(msg, 7);
        byte[] payload = Arrays.copyOfRange(msg, 11, 24);
        for (Device d : devices) {
            if (target == d.id || target == BROADCAST) {
                d.heard.add(type);
                handle(d, type, source, payload);
            }
        }
    }

    private void handle(Device d, MessageType type, long source, byte[] p) {
        switch (type) {
            case REQUEST_TO_REPORT_PRESENCE:
                reply(d, MessageType.RESPONSE_REPORT_PRESENCE, source, presence(d));
                break;
            case REQUEST_TO_AUTHORIZE: {
                // The proof is the device's challenge combined with the user's key.
                byte[] proof = BlockCipher.combineBytes(longBytes(d.challenge), userKey);
                d.askedForAuthorization = true;
                d.authorized = Arrays.equals(proof, Arrays.copyOf(p, 4)) && p[4] != 0;
                d.refused = !d.authorized;
                int mode = p[5];
                if (d.authorized && d.network == 0 && mode >= 1 && mode <= 30) d.network = mode;
                break;
            }
            case REQUEST_TO_UNAUTHORIZE:
                d.authorized = false;
                break;
            case REQUEST_TO_REPORT_AUTHORIZATION_STATUS: {
                byte[] r = new byte[13];
                r[0] = (byte) (d.authorized ? 1 : d.refused ? 2 : 0);
                writeLong(r, 1, d.id);
                // The two fields by packet version, as Authorizer.handleResponse reads them: 0 config
                // and stats, 1 groups and config, 2 and up groups and features.
                writeLong(r, 5, d.packetVersion == 0 ? firstGenConfig(d) : value(d, d.groupsParameter));
                writeLong(r, 9, d.packetVersion == 0 ? firstGenStats(d) : d.packetVersion == 1 ? firstGenConfig(d) : value(d, d.featuresParameter));
                reply(d, MessageType.RESPONSE_TO_REPORT_AUTHORIZATION_STATUS, source, r);
                break;
            }
            case REQUEST_TO_BROADCAST_ITEM_BITSTRING:
                if (d.authorized) answerRead(d, source, p);
                break;
            case REQUEST_TO_WRITE_ITEMS:
                if (d.authorized) write(d, p);
                break;
            case REQUEST_TO_PERFORM_OPERATION:
                if (!d.authorized) break;
                BlockCipher.DeviceCommand command = BlockCipher.DeviceCommand.values()[p[0]];
                d.operations.add(command);
                if (command == BlockCipher.DeviceCommand.CLEAR_ALL_AUTHORIZED_DEVICES) d.authorized = false;
                if (command == BlockCipher.DeviceCommand.FLICKER_1MIN) d.flickering = true;
                if (command == BlockCipher.DeviceCommand.STOP_FLICKER) d.flickering = false;
                if (command == BlockCipher.DeviceCommand.GO_TO_BOOTLOADER) {
                    d.inBootloader = true;
                    advertiseBootloader(d);
                }
                break;
            case REQUEST_TO_UPDATE_AUTH_DEVICE:
                if (!d.authorized) break;
                // Its manager slots (those it has): an add fills a free (0) slot, a remove clears the id's slot.
                for (int i = 0; i < 10; i++) {
                    InfoParam slot = InfoParam.valueOf("EOS_INFO_BLE_STORED_DEVICE" + i);
                    if (d.get(slot) != null && d.get(slot) == (p[0] == 1 ? 0 : readLong(p, 1))) {
                        d.set(slot, p[0] == 1 ? readLong(p, 1) : 0);
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /** Its value of the parameter, 0 when it has none. */
    private static long value(Device d, EosParameter parameter) {
        Long v = parameter == null ? null : d.get(parameter);
        return v == null ? 0 : v;
    }

    /**
     * The config field of a first-generation Luci or Ambiente (0 for other types): [0] power level %
     * with bit 7 the own PIR (Luci) or external motion groups (Ambiente) flag, [1] motion dim % with
     * bit 7 the own DLS flag, [2-3] motion time to dim in s, LE.
     */
    private static long firstGenConfig(Device d) {
        boolean luci = d.type == DeviceType.BEVER_LUCI_FIRST_GEN;
        if (!luci && d.type != DeviceType.BEVER_AMBIENTE_FIRST_GEN) return 0;
        long flag = value(d, luci ? EosConf.CONF_MOTION_OWN_PIR_USED : ConfigParameter.CONF_MOTION_EXTERNAL_GROUPS_USED) != 0 ? 0x80 : 0;
        long dls = value(d, luci ? EosConf.CONF_LIGHT_OWN_DLS_USED : ConfigParameter.CONF_LIGHT_OWN_DLS_USED) != 0 ? 0x80 : 0;
        return (value(d, luci ? EosConf.CONF_POWER_LEVEL_PERC : ConfigParameter.CONF_POWER_LEVEL_PERC) & 127 | flag)
                | (value(d, luci ? EosConf.CONF_MOTION_DIM_PERC : ConfigParameter.CONF_MOTION_DIM_PERC) & 127 | dls) << 8
                | (value(d, luci ? EosConf.CONF_MOTION_TIME_TO_DIM_S : ConfigParameter.CONF_MOTION_TIME_TO_DIM_S) & 0xFFFF) << 16;
    }

    /** The stats field of a first-generation Luci or Ambiente: [0-2] average output kWh, LE, [3] max output power W. */
    private static long firstGenStats(Device d) {
        boolean luci = d.type == DeviceType.BEVER_LUCI_FIRST_GEN;
        if (!luci && d.type != DeviceType.BEVER_AMBIENTE_FIRST_GEN) return 0;
        return (value(d, luci ? StatType.STAT_AVERAGE_OUTPUT_KWH_TOTAL : StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL) & 0xFFFFFF)
                | (value(d, luci ? EosInfo.INFO_MAX_OUTPUT_POWER_W : InfoParameter.INFO_MAX_OUTPUT_POWER_W) & 0xFF) << 24;
    }

    private static byte[] longBytes(long value) {
        byte[] b = new byte[4];
        writeLong(b, 0, value);
        return b;
    }

    private byte[] presence(Device d) {
        byte[] r = new byte[13];
        r[0] = (byte) d.type.getCode();
        r[1] = (byte) d.type.getBrand().getCode();
        r[2] = (byte) d.network;
        r[3] = (byte) d.group;
        writeLong(r, 4, d.challenge);
        r[8] = (byte) d.packetVersion;
        r[10] = (byte) d.mapId;
        r[11] = (byte) (d.mapId >> 8);
        return r;
    }

    /** Answers a read: the requested items it has, four 2-byte slots per reply. */
    private void answerRead(Device d, long source, byte[] p) {
        EosCategory category = EosCategory.values()[(p[0] & 0xFF) >> 3];
        int pages = p[0] & 0x07;
        byte[] r = null;
        int used = 0;
        for (int page = 0; page < 3; page++) {
            if ((pages & (1 << page)) == 0) continue;
            for (int bit = 0; bit < 96; bit++) {
                if ((p[1 + bit / 8] >> (bit % 8) & 1) == 0) continue;
                int index = page * 96 + bit;
                Long value = d.values.get(Device.key(category, index));
                if (value == null) continue;
                int need = d.sizes.get(Device.key(category, index)) > 2 ? 2 : 1;
                if (r != null && used + need > 4) {
                    reply(d, MessageType.RESPONSE_BROADCAST_ITEM, source, r);
                    r = null;
                }
                if (r == null) {
                    r = new byte[13];
                    r[0] = (byte) category.ordinal();
                    Arrays.fill(r, 1, 5, (byte) 0xFF);
                    used = 0;
                }
                for (int half = 0; half < need; half++) {
                    r[1 + used] = (byte) index;
                    r[5 + used * 2] = (byte) (value >> (16 * half));
                    r[6 + used * 2] = (byte) (value >> (16 * half + 8));
                    used++;
                }
            }
        }
        if (r != null) reply(d, MessageType.RESPONSE_BROADCAST_ITEM, source, r);
    }

    /** A write: up to four 2-byte slots; a 4-byte item takes two slots with its index twice. */
    private void write(Device d, byte[] p) {
        EosCategory category = EosCategory.values()[p[0]];
        for (int slot = 0; slot < 4; slot++) {
            int index = p[1 + slot] & 0xFF;
            if (index == 0xFF) continue;
            long value = (p[5 + slot * 2] & 0xFF) | (p[6 + slot * 2] & 0xFF) << 8;
            if (slot < 3 && (p[2 + slot] & 0xFF) == index) {
                value |= ((long) (p[7 + slot * 2] & 0xFF) << 16) | ((long) (p[8 + slot * 2] & 0xFF) << 24);
                slot++;
            }
            if (d.values.containsKey(Device.key(category, index))) d.values.put(Device.key(category, index), value);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // answering by advertising

    private void reply(Device d, MessageType type, long target, byte[] payload) {
        byte[] msg = new byte[24];
        msg[0] = (byte) type.ordinal();
        msg[2] = (byte) sequence++;
        writeLong(msg, 3, d.id);
        writeLong(msg, 7, target);
        System.arraycopy(payload, 0, msg, 11, 13);
        byte[] enciphered = BlockCipher.encipher(msg, cipherKey);
        // Flags (LE general discoverable, no BR/EDR) and the manufacturer data under the company id.
        byte[] record = new byte[31];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = 27;
        record[4] = (byte) 0xFF;
        record[5] = (byte) companyId;
        record[6] = (byte) (companyId >> 8);
        System.arraycopy(enciphered, 0, record, 7, 24);
        deliver(d, record);
    }

    /** A device in its bootloader advertises the firmware update service (0xFE59). */
    private void advertiseBootloader(Device d) {
        deliver(d, new byte[]{2, 0x01, 0x06, 3, 0x03, 0x59, (byte) 0xFE});
    }

    private void deliver(Device d, byte[] record) {
        final ScanResult result = new ScanResult(d.radio, ScanRecord.parseFromBytes(record), d.rssi, SystemClock.elapsedRealtimeNanos());
        handler.postDelayed(() -> {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter.getBluetoothLeScanner() == null) return;
            // Every registered scan callback gets every reply, with CALLBACK_TYPE_ALL_MATCHES and
            // the device's fixed rssi, and the reply always arrives 30 ms after it was sent. The
            // filters and settings a scan was started with are ignored, whereas Android's scanner
            // passes on only results that match a callback's filters.
            for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }, 30);
    }

    // ---------------------------------------------------------------------------------------------
    // compatibility mode: the app connects to the nearest device and writes each message in two
    // 20-byte frames ([0] part 1 or 2, [1] sequence, [8-19] half of the message)

    private void accept(Device d, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(service);
        handler.post(() -> {
            final BluetoothGattCallback app = shadow.getGattCallback();
            shadow.setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    app.onConnectionStateChange(g, status, newState);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    app.onServicesDiscovered(g, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    heardOverGatt(c.getValue());
                    // Reported afterwards, as the Bluetooth stack does, not from inside writeCharacteristic.
                    handler.post(() -> app.onCharacteristicWrite(g, c, status));
                }
            });
            ShadowBluetoothDevice radio = shadowOf(d.radio);
            radio.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        });
    }

    private void heardOverGatt(byte[] frame) {
        if (frame == null || frame.length != 20) return;
        if (frame[0] == 1) {
            gattFrames.put((int) frame[1], Arrays.copyOfRange(frame, 8, 20));
        } else if (frame[0] == 2 && gattFrames.containsKey((int) frame[1])) {
            byte[] message = new byte[24];
            System.arraycopy(gattFrames.remove((int) frame[1]), 0, message, 0, 12);
            System.arraycopy(frame, 8, message, 12, 12);
            hear(message);
        }
    }
}
