/*
 * Computes MD5 digests of raw bytes or of strings encoded as UTF-8, optionally rendering them as
 * hex through HexUtil.
 */
package com.google.android.mygms.common.bind;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5Hex(String content, boolean uppercase) throws UnsupportedEncodingException,
            NoSuchAlgorithmException {
        // The uppercase flag is passed straight to HexUtil.toHex; the single-argument overload
        // passes false.
        return HexUtil.toHex(md5Bytes(content), uppercase);
    }

    public static String md5Hex(String content) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return md5Hex(content, false);
    }

    public static byte[] md5(byte[] content) throws NoSuchAlgorithmException {
        // A new MessageDigest per call keeps these static methods free of shared digest state.
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        return messageDigest.digest(content);
    }

    public static byte[] md5Bytes(String content) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return md5(content.getBytes("utf-8"));
    }
}
