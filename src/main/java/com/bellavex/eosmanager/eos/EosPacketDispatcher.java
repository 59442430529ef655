/*
 * Splits each 24-byte advertisement into a type, a source id and a 13-byte payload, then calls the
 * matching PacketListener method. Anything of the wrong length or with an unknown type byte is
 * dropped. The data is deciphered with the counters of the DeviceRecord given at construction, so
 * that record must be ready before packets arrive. Replies, unlike the sensor info messages, add a
 * signal-strength sample to a list per device; getSampleStats prunes that list and averages it.
 * storeBroadcastItems is static and is called from outside with a device and a broadcast payload.
 */
package com.bellavex.eosmanager.eos;

import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.upload.BlockCipher;
import com.bellavex.eosmanager.eos.upload.MessageType;
import com.bellavex.eosmanager.main.DeviceRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Deciphers the EOS replies the scanner receives and hands each to its listener with the id of
 * the device that sent it and the 13 payload bytes. A reply has the layout of a request
 * (EosAdvertiser): [0] message type, [1] hops, [2] sequence, [3-6] source (the device id, LE),
 * [7-10] target, [11-23] payload, enciphered with the same TEA key. The payload layouts:
 * <ul>
 * <li>RESPONSE_REPORT_PRESENCE: [0] type code, [1] family, [2] network (1-30, 0 = none), [3] group,
 * [4-7] scan data (the device's challenge, LE), [8-11] status: [8] EOS packet version, [9] flags,
 * [10-11] map id (LE).</li>
 * <li>RESPONSE_TO_REPORT_AUTHORIZATION_STATUS: [0] response code, [1-4] source, [5-12] two 4-byte
 * fields that depend on the packet version (see Authorizer.handleResponse).</li>
 * <li>RESPONSE_BROADCAST_ITEM: as a write: [0] category ordinal, [1-4] item indices (0xFF =
 * unused slot), [5-12] four 2-byte LE values; a 4-byte item takes two adjacent slots with its index
 * repeated, the low half first.</li>
 * </ul>
 * The received signal strength of every reply is kept per device for the rank display.
 */
public class EosPacketDispatcher {

    /**
     * Offsets into the presence payload. PRESENCE_SCAN_DATA and PRESENCE_STATUS each start a
     * four-byte field.
     */
    public static final int PRESENCE_TYPE = 0;
    public static final int PRESENCE_FAMILY = 1;
    public static final int PRESENCE_NETWORK = 2;
    public static final int PRESENCE_GROUP = 3;
    public static final int PRESENCE_SCAN_DATA = 4;
    public static final int PRESENCE_STATUS = 8;

    public interface PacketListener {
        void onDeviceSeen(long deviceId);
        void onPresence(long deviceId, byte[] payload);
        void onAuthorizationStatus(long deviceId, byte[] payload);
        void onBroadcastItem(long deviceId, byte[] payload);
        void onMotionInfo(long deviceId, byte[] payload);
        void onLightInfo(long deviceId, byte[] payload);
        void onLevelInfo(long deviceId, byte[] payload);
        void onTestResponse(long deviceId, byte[] payload);
        void onGenericResponse(long deviceId, byte[] payload);
    }

    /**
     * Average and count of the signal strengths received in a time window; an average of
     * Integer.MAX_VALUE means none.
     */
    public static class SampleStats {
        public int average = Integer.MAX_VALUE;
        public int count = 0;
    }

    private static class Sample {
        long time;
        int rssi;
    }

    private PacketListener listener;
    private DeviceRecord config;
    /**
     * Samples per device, in arrival order. Entries are removed only by getSampleStats, and only
     * for the device asked about.
     */
    private HashMap<Long, ArrayList<Sample>> samples = new HashMap<>();

    public EosPacketDispatcher(PacketListener listener, DeviceRecord config) {
        this.listener = listener;
        this.config = config;
    }

    public void onPacketReceived(byte[] data, int rssi) {
        // A frame of any other length, for example 23 or 25 bytes, is dropped without notice.
        if (data == null || data.length != 24) {
            return;
        }
        // The decipher works on a copy, so the caller's array stays as it was received.
        byte[] msg = BlockCipher.decipher(Arrays.copyOf(data, 24), config.counters);
        int typeIndex = ValueConverter.toUnsigned(msg[0]);
        // A type byte beyond the last MessageType constant is dropped before values() is indexed,
        // so no exception is thrown.
        if (typeIndex >= MessageType.values().length) {
            return;
        }
        // copyOfRange excludes its end, so 3 to 7 takes bytes 3-6 and 11 to 24 takes the 13 bytes
        // 11-23.
        long source = ValueConverter.bytesToLong(Arrays.copyOfRange(msg, 3, 7));
        byte[] payload = Arrays.copyOfRange(msg, 11, 24);

        switch (MessageType.values()[typeIndex]) {
            case RESPONSE_REPORT_PRESENCE:
                // The three sensor info cases add no sample and raise no onDeviceSeen. Test and
                // generic responses add a sample but raise no onDeviceSeen.
                addSample(source, rssi);
                listener.onDeviceSeen(source);
                listener.onPresence(source, payload);
                break;
            case RESPONSE_TO_REPORT_AUTHORIZATION_STATUS:
                addSample(source, rssi);
                listener.onDeviceSeen(source);
                listener.onAuthorizationStatus(source, payload);
                break;
            case RESPONSE_BROADCAST_ITEM:
                addSample(source, rssi);
                listener.onDeviceSeen(source);
                listener.onBroadcastItem(source, payload);
                break;
            case MOTION_SENSOR_INFO:
                listener.onMotionInfo(source, payload);
                break;
            case LIGHT_SENSOR_INFO:
                listener.onLightInfo(source, payload);
                break;
            case LEVEL_SENSOR_INFO:
                listener.onLevelInfo(source, payload);
                break;
            case RESPONSE_TO_TEST:
                addSample(source, rssi);
                listener.onTestResponse(source, payload);
                break;
            case GENERIC_DEVICE_RESPONSE:
                addSample(source, rssi);
                listener.onGenericResponse(source, payload);
                break;
            default:
                // Requests (the app's own messages or other managers') carry nothing to hand on.
                break;
        }
    }

    private void addSample(long id, int rssi) {
        ArrayList<Sample> list = samples.get(id);
        if (list == null) {
            list = new ArrayList<>();
            samples.put(id, list);
        }
        Sample s = new Sample();
        s.time = Calendar.getInstance().getTimeInMillis();
        s.rssi = rssi;
        list.add(s);
    }

    /**
     * The signal strengths of the given device received in the last windowMs milliseconds.
     */
    public SampleStats getSampleStats(long id, long windowMs) {
        SampleStats stats = new SampleStats();
        ArrayList<Sample> list = samples.get(id);
        if (list == null) {
            return stats;
        }
        long now = Calendar.getInstance().getTimeInMillis();
        long sum = 0;
        // Walks from the end, so removing an old sample does not shift the ones still to visit.
        // Example with a window of 5000 ms and samples of -80, -60 and -70 taken 7000, 2000 and
        // 1000 ms ago: the first is removed, the sum is -130, the count 2 and the average -65.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (now - list.get(i).time > windowMs) {
                list.remove(i);
            } else {
                sum += list.get(i).rssi;
                stats.count++;
            }
        }
        if (stats.count > 0) {
            // Long division truncates toward zero, so a sum of -131 over 2 gives -65. With no
            // sample left, the average stays Integer.MAX_VALUE.
            stats.average = (int) (sum / stats.count);
        }
        return stats;
    }

    /**
     * Stores the items of a RESPONSE_BROADCAST_ITEM payload in the device.
     */
    public static void storeBroadcastItems(Device device, byte[] payload) {
        int categoryIndex = ValueConverter.toUnsigned(payload[0]);
        // A category byte beyond the last EosCategory constant drops the whole payload.
        if (categoryIndex >= EosCategory.values().length) {
            return;
        }
        EosCategory category = EosCategory.values()[categoryIndex];
        for (int slot = 0; slot < 4; slot++) {
            int index = ValueConverter.toUnsigned(payload[1 + slot]);
            if (index == 0xFF) {
                continue;
            }
            long value = ValueConverter.toUnsigned(payload[5 + slot * 2]) + (ValueConverter.toUnsigned(payload[6 + slot * 2]) << 8);
            // Two adjacent slots with the same index form one 4-byte value. Example: indices
            // 3,3,7,0xFF and value bytes 34 12 78 56 05 00 give item 3 = 0x56781234 and item 7 =
            // 5, and the 0xFF slot is skipped. Slot 3 has no neighbour, so it is always read as 2
            // bytes.
            if (slot < 3 && ValueConverter.toUnsigned(payload[2 + slot]) == index) {
                value += ((long) ValueConverter.toUnsigned(payload[7 + slot * 2]) << 16) + ((long) ValueConverter.toUnsigned(payload[8 + slot * 2]) << 24);
                // This increment plus the loop's own skips the slot that held the high half.
                slot++;
            }
            device.setReceivedValue(category, index, value);
        }
    }
}
