/*
 * Converts between raw bytes and their hex text, two characters per byte with the high nibble
 * first.
 */
package com.cw.platform.common.util;

/**
 * Hex codec for the values PrefsStore keeps: encode turns bytes into hex digits (two per byte,
 * lowercase), decode turns them back and accepts either case.
 */
public final class ByteCodec {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private ByteCodec() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static char[] encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The shift sign-extends negative bytes, so the mask keeps only the high nibble. For
            // example, (byte) 0xA5 is -91, >> 4 gives -6, and & 0x0F gives 10, the digit 'a'.
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0F];
            out[2 * i + 1] = DIGITS[data[i] & 0x0F];
        }
        return out;
    }

    /**
     * Throws IllegalArgumentException for an odd number of digits or a character that is not hex.
     */
    public static byte[] decode(char[] data) {
        // An empty array passes this check and gives an empty result.
        if (data.length % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits");
        }
        byte[] out = new byte[data.length / 2];
        for (int i = 0; i < out.length; i++) {
            // Each pair is read high digit then low; for example, '3','C' gives 3 << 4 | 12 =
            // 0x3C.
            out[i] = (byte) ((toDigit(data[2 * i]) << 4) | toDigit(data[2 * i + 1]));
        }
        return out;
    }

    private static int toDigit(char c) {
        // Character.digit accepts 0-9, a-f and A-F, and returns -1 for any other character.
        int digit = Character.digit(c, 16);
        if (digit < 0) {
            throw new IllegalArgumentException("not a hex digit: " + c);
        }
        return digit;
    }
}
