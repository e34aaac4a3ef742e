package com.duapps.ad.internal.util;

/**
 * Byte helpers for AppUtils' server parameters. The SDK's cipher for hidden strings is not part
 * of this build, so decrypt refuses to run.
 */
public class CipherUtils {

    /**
     * Reads up to eight bytes from offset as a big-endian long.
     */
    public static long bytesToLong(byte[] bytes, int offset) {
        long value = 0;
        // Stops at the array end, so a short tail gives a smaller value: bytes 01 02 at offset 0
        // give 0x0102.
        for (int i = offset; i < offset + 8 && i < bytes.length; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /**
     * Always throws UnsupportedOperationException and never returns data.
     */
    public static byte[] decrypt(byte[] data, byte[] key, long seed) {
        throw new UnsupportedOperationException("hidden strings are not decoded in this build");
    }
}
