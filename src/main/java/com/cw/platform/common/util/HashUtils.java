/*
 * Hashes a text by digesting its UTF-8 bytes with MD5 and hex-encoding the result through
 * ByteCodec.
 */
package com.cw.platform.common.util;

import java.security.MessageDigest;

/**
 * Hash of a text: the lowercase hex MD5 of its UTF-8 bytes (32 digits).
 */
public final class HashUtils {

    private HashUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String hash(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // The 16 digest bytes become 32 characters, two per byte.
        return new String(ByteCodec.encode(digest));
    }
}
