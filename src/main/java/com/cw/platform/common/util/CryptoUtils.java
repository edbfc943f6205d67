/*
 * Encrypts and decrypts text with an AES key derived from a shared string, producing Base64 text
 * that fits in a request or reply body.
 */
package com.cw.platform.common.util;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of the request and reply bodies.
 * <p>
 * Format: AES/ECB/PKCS5Padding over the UTF-8 bytes of the text. The AES key is the 16-byte MD5
 * digest of the UTF-8 bytes of key. The cipher text travels as standard Base64 (RFC 4648 alphabet
 * with '+', '/' and '=' padding) on one line, with no line breaks. decrypt is the inverse and gives
 * back the UTF-8 text. Both throw on a null or empty key, and decrypt throws when the text was not
 * made with the same key (bad padding) or is not Base64. Only javax.crypto and MD5 are used, so
 * the same code runs on a plain JDK (with java.util.Base64 in place of android.util.Base64).
 */
public final class CryptoUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final String CHARSET = "UTF-8";

    private CryptoUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String encrypt(String src, String key) throws Exception {
        // A new Cipher is made for every call, so no cipher state is shared between calls or
        // threads.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, toKey(key));
        // PKCS5 padding rounds up to whole 16-byte blocks: 10 bytes of text give 16 bytes and 16
        // give 32, so the Base64 output is 24 or 44 characters.
        return Base64.encodeToString(cipher.doFinal(src.getBytes(CHARSET)), Base64.NO_WRAP);
    }

    public static String decrypt(String src, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, toKey(key));
        // The Base64 is decoded first; doFinal then strips the padding, and that step fails when
        // the key differs.
        return new String(cipher.doFinal(Base64.decode(src, Base64.NO_WRAP)), CHARSET);
    }

    private static SecretKeySpec toKey(String key) throws Exception {
        if (key == null || key.length() == 0) {
            throw new IllegalArgumentException("empty key");
        }
        // An MD5 digest is always 16 bytes, so the key is AES-128 whatever the length of the key
        // string.
        return new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(CHARSET)), "AES");
    }
}
