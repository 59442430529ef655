/*
 * Checks that BlockCipher round-trips a message. It also checks, through Robolectric, that the
 * app's own string resources load.
 */
package com.bellavex.eosmanager.eos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.upload.BlockCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BlockCipherTest {

    @Test
    public void encipheredMessageDeciphersWithTheSameKey() {
        // The key is four 32-bit words; both directions use the same array.
        int[] key = {0x01234567, 0x89abcdef, 0xfedcba98, 0x76543210};
        byte[] message = new byte[24];
        // The bytes run 3, 10, 17, … up to 164 for i = 23, so no two positions hold the same value
        // and a swapped or unchanged block would show.
        for (int i = 0; i < message.length; i++) message[i] = (byte) (i * 7 + 3);

        // Passing a clone keeps message untouched even if encipher writes into its argument, so
        // the comparisons below still see the plaintext.
        byte[] sent = BlockCipher.encipher(message.clone(), key);

        // A 24-byte input comes back 24 bytes long: at this length no padding or header is added,
        // and decipher gets exactly what encipher produced.
        assertEquals(24, sent.length);
        assertFalse(Arrays.equals(message, sent));
        assertArrayEquals(message, BlockCipher.decipher(sent, key));
        // the resources apk that aapt built is the one the app runs with
        assertEquals("Open", RuntimeEnvironment.getApplication().getString(R.string.open));
    }
}
