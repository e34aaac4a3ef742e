/*
 * Encodes bytes as hex text, two digits per byte with the high nibble first; {0x1f, -1} gives
 * "1fff" or "1FFF".
 */
package com.google.android.mygms.common.bind;

public class HexUtil {
    private static final char[] LOWER = "0123456789abcdef".toCharArray();
    private static final char[] UPPER = "0123456789ABCDEF".toCharArray();

    public static String toHex(byte[] bytes, boolean uppercase) {
        char[] digits = uppercase ? UPPER : LOWER;
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask drops the sign bits the shift keeps for negative bytes: -1 >> 4 is -1, and
            // & 0xf makes it 15.
            out[i * 2] = digits[(bytes[i] >> 4) & 0xf];
            out[i * 2 + 1] = digits[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
