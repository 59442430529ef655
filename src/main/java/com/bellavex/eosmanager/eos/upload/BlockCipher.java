/*
 * Holds field containers for the frame layouts and a TEA block cipher that works on 24-byte
 * messages. EosMessage.toBytes lays a message out as 24 bytes pre-filled with 0xff, and encipher
 * and decipher then treat those bytes as three 8-byte blocks and change them in place. packBytes
 * packs each block big-endian into two ints, encipherBlock or decipherBlock runs 32 TEA rounds
 * over the pair with a four-int key, and unpackBytes writes the result back so the message length
 * never changes. combineBytes and FILLER_BYTES are separate helpers for 4-byte values.
 */
package com.bellavex.eosmanager.eos.upload;

import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.field.EosCategory;

// communication frames and TEA encryption helpers
public class BlockCipher
{

    /**
     * The frame classes below are plain mutable holders with public fields and no behaviour; their
     * array fields stay null and their byte fields stay 0 until set.
     */
    public static class AuthFrame {
        public byte code;
        public byte[] source;
        public byte[] config;
        public byte[] stats;
    }

    public static class LevelFrame {
        public byte type;
        public byte[] code;
        public byte[] nonce;
        public byte[] token;
    }

    public static class TripleFrame {
        public byte operation;
        public byte[] managerId;
        public byte[] extraValue;
    }

    public static class ShortFrame {
        public byte[] code;
        public byte flags;
    }

    public static class KeyFrame {
        public byte code;
        public byte[] source;
        public byte[] groups;
        public byte[] config;
    }

    public static class PresenceFrame {
        public byte presenceLevel;
        public byte[] senderId;
        public byte channel;
        public byte batteryLevel;
        public byte temperature;
        public byte strikeCount;
        public byte[] filler;
    }

    public static class BytePair {
        public byte[] command;
        public byte[] data;
    }

    public static class StandardFrame {
        public byte status;
        public byte[] senderId;
        public byte level;
        public byte fadeTime;
        public byte batteryLevel;
        public byte temperature;
        public byte strikeCount;
        public byte[] filler;
    }

    public static class TinyFrame {
        public byte[] key;
        public byte session;
        public byte authMode;
    }


    public static class BlockFrame {
        public byte code;
        public byte[] source;
        public byte[] groups;
        public byte[] features;
    }

    public enum DeviceCommand {
        FLICKER, RESET, GO_TO_BOOTLOADER, CLEAR_ALL_AUTHORIZED_DEVICES, PRECONFIG_CONF, PRECONFIG_INFO, PRECONFIG_STAT, UPDATE_HW_ID, FLICKER_1MIN, STOP_FLICKER
    }

    public static class LongFrame {
        public EosCategory category;
        public byte level;
        public byte channel;
        public byte status;
        public byte mode;
        public byte[] data;
        public byte[] extra;
        public byte[] checksum;
        public byte[] tail;
    }

    public static class ScheduleFrame {
        public byte type;
        public byte[] scheduleId;
        public byte hour;
        public byte minute;
        public byte[] days;
        public byte[] actions;
    }

    public static class ExtendedFrame {
        public byte targetMask;
        public byte[] senderId;
        public byte enabled;
        public byte[] timeout;
        public byte fallbackLevel;
        public byte step;
        public byte duration;
        public byte[] delay;
    }

    /**
     * toBytes needs timestamp and deviceId to hold at least 4 bytes each, and payload, when set,
     * to hold at least 13.
     */
    public static class EosMessage {
        public MessageType messageType;
        public byte slot;                // hops
        public byte sequence;
        public byte[] timestamp;         // 4 bytes, source: the user's EOS id
        public byte[] deviceId;          // 4 bytes, target
        public byte[] payload;        // 13 bytes, optional

        public byte[] toBytes() {
            // init with 0xff
            byte[] packet = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                    -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

            // Indexing values() by the ordinal gives back the same constant, so this byte equals
            // messageType.ordinal(), and a null messageType throws NullPointerException.
            packet[0] = (byte) MessageType.values()[messageType.ordinal()].ordinal();
            packet[1] = slot;
            packet[2] = sequence;
            // Bytes 3 to 6 take timestamp and bytes 7 to 10 take deviceId in their given order;
            // only the first four bytes of each array are read.
            packet[3] = timestamp[0];
            packet[4] = timestamp[1];
            packet[5] = timestamp[2];
            packet[6] = timestamp[3];
            packet[7] = deviceId[0];
            packet[8] = deviceId[1];
            packet[9] = deviceId[2];
            packet[10] = deviceId[3];

            // Without a payload, bytes 11 to 23 keep their 0xff fill, so the result is always 24
            // bytes, the three 8-byte blocks that encipher works on.
            if (payload != null) {
                packet[11] = payload[0];
                packet[12] = payload[1];
                packet[13] = payload[2];
                packet[14] = payload[3];
                packet[15] = payload[4];
                packet[16] = payload[5];
                packet[17] = payload[6];
                packet[18] = payload[7];
                packet[19] = payload[8];
                packet[20] = payload[9];
                packet[21] = payload[10];
                packet[22] = payload[11];
                packet[23] = payload[12];
            }

            return packet;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // encryption / decryption of TEA
    private static int DELTA = 0x9e3779b9;			// (sqrt(5)-1)*2^31

    // pack bytes into big-endian 32-bit words
    public static void packBytes(byte[] buf, int[] data, int offset)
    {
        // clear first data block
        data[offset] = 0;
        // Bytes fill each word from its most significant end, with shift going 24, 16, 8, 0 before
        // index moves on; for example, bytes 01 02 03 04 05 give data[offset] = 0x01020304 and
        // data[offset+1] = 0x05000000.
        int index = offset;
        int shift = 24;

        for (int i = 0; i < buf.length; i++) {
            // The & 0xff stops a negative byte from sign-extending into the upper bits of the
            // word, and OR-ing works because each word is zeroed before its first byte goes in.
            data[index] |= (buf[i] & 0xff) << shift;

            // move to next block?
            if (shift == 0) {
                index++;

                // The bounds check guards only the zeroing; a buffer longer than the words left
                // from offset still throws ArrayIndexOutOfBoundsException at the next OR.
                if (index < data.length)
                    data[index] = 0;

                shift = 24;
            } else {
                shift -= 8;
            }
        }
    }

    // unpack big-endian 32-bit words into an array of bytes
    public static byte[] unpackBytes(int[] data, int offset, int length)
    {
        byte[] buf = new byte[length];
        int index = offset;
        // shift counts bytes within the current word from 0 to 3 and takes the top byte first,
        // which reverses packBytes; for example, the word 0x01020304 yields 01 02 03 04.
        int shift = 0;

        // length can be any count, and a partial last word gives only its leading bytes.
        for (int i = 0; i < length; i++) {
            // extract a byte from 32-bit data and cast to byte type
            int value = (data[index] >> (24 - shift * 8)) & 0xff;

            // cast int to byte and save in buf
            buf[i] = (byte) value;
            shift++;

            // move to next index
            if (shift == 4) {
                index++;
                shift = 0;
            }
        }

        return buf;
    }

    // combine two byte arrays into one value; all 0xff if data is not 4 bytes long
    public static byte[] combineBytes(byte[] data, byte[] filler)
    {
        // Four 0xff bytes come back whenever data is not exactly 4 bytes long.
        byte[] nullRet = {-1, -1, -1, -1};

        if (data.length != 4)
            return nullRet;

        long l1 = ValueConverter.bytesToLong(data);
        long l2 = ValueConverter.bytesToLong(filler);

        // The (int) cast keeps only the low 32 bits of l1 << 4 and sign-extends them back to long
        // when they are added, while the other terms stay 64-bit.
        long l = l1 << 0x10;
        l += l2 << 8;
        l += (int) (l1 << 4);
        l += l2 << 2;
        l += l1;

        return ValueConverter.longToBytes(l);
    }

    // encrypt the first three 8-byte blocks of a message in place
    public static byte[] encipher(byte[] msg, int[] key) {
        // A key of any length other than four ints leaves msg untouched and returns it as it is.
        if (key.length != 4)
            return msg;

        // Exactly three blocks are processed, so msg must hold at least 24 bytes, and bytes after
        // index 23 are never changed.
        for (int i = 0; i < 3; i++) {
            byte[] data64 = new byte[8];
            data64[0] = msg[i * 8];
            data64[1] = msg[i * 8 + 1];
            data64[2] = msg[i * 8 + 2];
            data64[3] = msg[i * 8 + 3];
            data64[4] = msg[i * 8 + 4];
            data64[5] = msg[i * 8 + 5];
            data64[6] = msg[i * 8 + 6];
            data64[7] = msg[i * 8 + 7];

            // pack 8 bytes into two 32-bit words
            int[] words = new int[2];
            // packBytes fills words[0] and words[1] big-endian, so byte 0 of the block becomes the
            // top byte of the first TEA half.
            packBytes(data64, words, 0);

            // encipherBlock overwrites both words in place with the encrypted pair.
            encipherBlock(words, key);

            // unpack blocks into original byte array in order not to change received length of message
            byte[] sourceBuf = unpackBytes(words, 0, 8);

            // Writing back into msg makes the encryption in place: the caller's array is changed,
            // and the same reference is returned.
            msg[i * 8] = sourceBuf[0];
            msg[i * 8 + 1] = sourceBuf[1];
            msg[i * 8 + 2] = sourceBuf[2];
            msg[i * 8 + 3] = sourceBuf[3];
            msg[i * 8 + 4] = sourceBuf[4];
            msg[i * 8 + 5] = sourceBuf[5];
            msg[i * 8 + 6] = sourceBuf[6];
            msg[i * 8 + 7] = sourceBuf[7];
        }

        return msg;
    }

    // encrypt a 64-bits block
    public static void encipherBlock(int[] data, int[] key)
    {
        // y and z are the two 32-bit halves, and int overflow wraps modulo 2^32, which the round
        // arithmetic relies on.
        int y = data[0];
        int z = data[1];

        int key0 = key[0];
        int key1 = key[1];
        int key2 = key[2];
        int key3 = key[3];
        // sum grows by DELTA each round, so after 32 rounds it equals 32 * DELTA truncated to 32
        // bits, the value decipherBlock starts from.
        int sum = 0;
        int n = 32;

        while (n-- > 0) {
            sum += DELTA;
            // >>> is a logical shift, so the sign bit is not smeared into the mixed value; each
            // round updates y from z and then z from the new y.
            y += ((z << 4) + key0) ^ (z + sum) ^ ((z >>> 5) + key1);
            z += ((y << 4) + key2) ^ (y + sum) ^ ((y >>> 5) + key3);
        }

        data[0] = y;
        data[1] = z;
        System.out.println(y + "," + z);
    }

    // decrypt the first three 8-byte blocks of a message in place
    public static byte[] decipher(byte[] msg, int[] key) {

        // The same rules as encipher apply: a key that is not four ints returns msg unchanged, and
        // msg needs at least 24 bytes.
        if (key.length != 4)
            return msg;

        for (int i = 0; i < 3; i++) {
            byte[] data64 = new byte[8];
            data64[0] = msg[i * 8];
            data64[1] = msg[i * 8 + 1];
            data64[2] = msg[i * 8 + 2];
            data64[3] = msg[i * 8 + 3];
            data64[4] = msg[i * 8 + 4];
            data64[5] = msg[i * 8 + 5];
            data64[6] = msg[i * 8 + 6];
            data64[7] = msg[i * 8 + 7];

            // pack 8 bytes into two 32-bit words
            int[] words = new int[2];
            packBytes(data64, words, 0);

            // decipherBlock undoes encipherBlock under the same key, so decipher(encipher(m, k),
            // k) restores the first 24 bytes of m.
            decipherBlock(words, key);

            // unpack blocks into original byte array in order not to change received length of message
            byte[] sourceBuf = unpackBytes(words, 0, 8);

            msg[i * 8] = sourceBuf[0];
            msg[i * 8 + 1] = sourceBuf[1];
            msg[i * 8 + 2] = sourceBuf[2];
            msg[i * 8 + 3] = sourceBuf[3];
            msg[i * 8 + 4] = sourceBuf[4];
            msg[i * 8 + 5] = sourceBuf[5];
            msg[i * 8 + 6] = sourceBuf[6];
            msg[i * 8 + 7] = sourceBuf[7];
        }

        return msg;
    }

    // decrypt a 64-bits block
    public static void decipherBlock(int[] data, int[] key)
    {
        int y = data[0];
        int z = data[1];
        int key0 = key[0];
        int key1 = key[1];
        int key2 = key[2];
        int key3 = key[3];
        // 0xC6EF3720 is 32 * DELTA modulo 2^32, the sum the encryption loop ends on; each round
        // undoes one encryption round by updating z before y and only then subtracting DELTA.
        int sum = 0xC6EF3720;
        int n = 32;

        while (n-- > 0) {
            z -= ((y << 4) + key2) ^ (y + sum) ^ ((y >>> 5) + key3);
            y -= ((z << 4) + key0) ^ (z + sum) ^ ((z >>> 5) + key1);
            sum -= DELTA;
        }

        data[0] = y;
        data[1] = z;
    }

    // default 4-byte value, all 0xff
    public static final byte[] FILLER_BYTES = { (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff };
}
