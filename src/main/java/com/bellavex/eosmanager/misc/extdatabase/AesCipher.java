/*
 * Encodes text for the server and decodes its replies. encrypt puts a freshly drawn IV in front of
 * the cipher text and Base64-encodes the whole, and decrypt splits the decoded bytes the same way.
 */
package com.bellavex.eosmanager.misc.extdatabase;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encoding of every value sent to and received from the server: AES-128 in CBC mode with
 * PKCS#5 padding over the UTF-8 text, a fresh random IV in front of the cipher text, the whole in
 * Base64 without line breaks, so each value fits a form field and a JSON string.
 */
public class AesCipher {
    private static final byte[] KEY = "EosManagerServer".getBytes(StandardCharsets.UTF_8);
    private static final SecureRandom random = new SecureRandom();

    public static String encrypt(String plainText) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        // A new IV for each call makes the same text encode differently each time.
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        byte[] message = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, message, 0, iv.length);
        System.arraycopy(encrypted, 0, message, iv.length, encrypted.length);
        return Base64.encodeToString(message, Base64.NO_WRAP);
    }

    public static String decrypt(String encryptedText) throws GeneralSecurityException {
        byte[] message;
        try {
            message = Base64.decode(encryptedText, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Not Base64", e);
        }
        // The 16-byte IV plus at least one 16-byte cipher block make 32 bytes the shortest valid
        // message.
        if (message.length < 32) {
            throw new GeneralSecurityException("Too short");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(message, 0, 16));
        // A wrong length or bad padding makes doFinal throw a subclass of
        // GeneralSecurityException.
        return new String(cipher.doFinal(message, 16, message.length - 16), StandardCharsets.UTF_8);
    }
}
