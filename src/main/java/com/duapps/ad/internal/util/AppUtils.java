/*
 * Static helpers for the ad code: a table-driven text encoder, hex and digest formatting, gzip
 * compression, decryption of hex-encoded parameters through CipherUtils, reflection lookups and
 * calls, network and package checks, view teardown, and small platform-level checks. Many methods
 * swallow their own failures and return a fallback such as false, null, "" or an empty array, so
 * callers must check what they get back. gzipCompress instead rethrows any failure unchecked
 * through sneakyThrow. The only static field is the encoding table, which the code only reads, and
 * isPackageInstalled also holds the class lock while it runs.
 */
package com.duapps.ad.internal.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.duapps.ad.base.AdConfig;
import com.duapps.ad.base.AdLog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils {
    /**
     * Holds 64 entries, one for each 6-bit value, so every index built in encodeCustomBase64 (0 to
     * 63) falls inside the table.
     */
    private static final byte[] ENCODE_TABLE = {'0', 'K', 'a', 'j', 'D', '7', 'A',
            'Z', 'c', 'F', '2', 'Q', 'n', 'P',
            'r', '5', 'f', 'w', 'i', 'H', 'R',
            'N', 'y', 'g', 'm', 'u', 'p', 'U',
            'T', 'I', 'X', 'x', '6', '9', 'B',
            'W', 'b', '-', 'h', 'M', 'C', 'G',
            'J', 'o', '_', 'V', '8', 'E', 's',
            'k', 'z', '1', 'Y', 'd', 'v', 'L',
            '3', '4', 'l', 'e', 't', 'q', 'S',
            'O'};

    public static String encodeCustomBase64(String arg) {
        // Null or empty input yields "" before any byte work starts.
        if (TextUtils.isEmpty(arg)) {
            return "";
        }
        byte[] arr = arg.getBytes();
        StringBuilder padded = new StringBuilder(arg);
        // Pads the text with "$" until its byte count is a multiple of 3: a remainder of 1 adds
        // two, a remainder of 2 adds one, and 0 adds none. For example, "ab" has 2 bytes, so one
        // "$" is added, giving 3 bytes.
        for (int i = arr.length % 3; i > 0 && i < 3; i++) {
            padded.append("$");
        }

        // The bytes are taken again from the padded text, so the loop below can always read three
        // bytes per step without running past the end.
        arr = padded.toString().getBytes();
        // Every 3 input bytes become 4 output bytes, so 3 padded bytes give 4 characters and 6
        // give 8.
        byte[] dst = new byte[arr.length / 3 * 4];
        int i1 = 0;
        int i2 = 0;
        while (i1 < arr.length) {
            // The four lines split 24 bits into four 6-bit table indices. For "ab$" (0x61 0x62
            // 0x24) the indices are 24, 22, 8 and 36.
            dst[i2] = ENCODE_TABLE[(arr[i1] & 252) >> 2];
            dst[i2 + 1] = ENCODE_TABLE[((arr[i1] & 3) << 4) + ((arr[i1 + 1] & 240) >> 4)];
            dst[i2 + 2] = ENCODE_TABLE[((arr[i1 + 1] & 15) << 2) + ((arr[i1 + 2] & 192) >> 6)];
            dst[i2 + 3] = ENCODE_TABLE[arr[i1 + 2] & 63];
            i1 += 3;
            i2 += 4;
        }

        return new String(dst);
    }

    /**
     * 判断包是否已经安装
     * isPackageInstalled
     *
     * @param context     any context
     * @param packageName PackageName
     * @return 安装返回true
     */
    public static synchronized boolean isPackageInstalled(Context context, String packageName) {
        // Any failure from getPackageInfo, not only a missing package, is reported as not
        // installed.
        PackageManager packageManager = context.getPackageManager();
        boolean installed;
        try {
            packageManager.getPackageInfo(packageName, 0);
            installed = true;
        } catch (Exception e) {
            installed = false;
        }

        return installed;
    }

    /**
     * 启动一个app
     *
     * @param context be used launch
     * @param s       要启动的包名
     */
    public static void launchApp(Context context, String s) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(s);
            if (null != intent) {
                // NEW_TASK is needed whenever the context is not an Activity. A package with no
                // launchable activity returns a null intent and is skipped without notice.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // empty
        }
    }


    /**
     * 判断网络是否可用 无网络、无权限等 = false
     *
     * @param context any context
     * @return 有权限并且有网情况下返回true
     */
    public static boolean isNetworkAvailable(Context context) {
        // Three gates are checked in order: the SDK network switch, the permissions, and then live
        // connectivity. Any one of them failing returns false.
        if (!AdConfig.isNetworkEnabled(context)) {
            return false;
        }
        if (!PermissionUtil.hasNetworkPermissions(context)) {
            return false;
        }
        ConnectivityManager conMan =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMan == null) {
            return false;
        }
        NetworkInfo net = conMan.getActiveNetworkInfo();
        // A network that is still connecting already counts as available.
        return net != null && net.isConnectedOrConnecting();

    }


    /**
     * 判断系统版本是否不低于 Honeycomb
     * supportsHoneycomb
     *
     * @return API>=11 时返回true
     */
    public static boolean supportsHoneycomb() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
    }

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        for (; i < bytes.length; i++) {
            // Masking with 0xFF turns a signed byte into 0 to 255, and single-digit values get a
            // leading zero. For example, 0x0A becomes "0a" and -1 becomes "ff", so each byte
            // always gives two characters.
            String hex = Integer.toHexString(bytes[i] & 0x000000FF);
            if (hex.length() == 1) {
                stringBuilder.append('0');
            }
            stringBuilder.append(hex);
        }
        return stringBuilder.toString();
    }

    /**
     * 安静的关闭和忽略掉异常
     *
     * @param closeable 任何需要关闭的流
     */
    public static void closeQuietly(Closeable closeable) {
        if (null == closeable) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // empty
        }
    }

    public static void validateSid(int sid) {
        if (sid <= 0) {
            throw new IllegalArgumentException("your sid(" + sid + ") is invalid, Please check it ");
        }
    }

    public static byte[] gzipCompress(String text) {
        try {
            // Null or empty text returns a zero-length array, not a gzip stream with only a
            // header.
            if (text != null && text.length() != 0) {
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream);
                gzipStream.write(text.getBytes("UTF-8"));
                // The gzip stream must be closed before toByteArray so the final block and trailer
                // are written into byteStream.
                gzipStream.close();

                return byteStream.toByteArray();
            } else {
                return new byte[0];
            }
        } catch (Throwable t) {
            // Any failure, checked or not, reaches the caller unchanged even though this method
            // declares no exceptions.
            throw sneakyThrow(t);
        }
    }

    /**
     * 转成错误栈的字符串 包括错误信息
     *
     * @param e 异常出错
     * @return 最终转的字符串
     */
    public static String stackTraceToString(Throwable e) {
        // Starts with the message, then writes each frame's toString on its own line, followed by
        // that frame's class name and line number run together.
        StackTraceElement[] stackTrace = e.getStackTrace();
        StringBuilder builder = new StringBuilder("");
        builder.append(e.getMessage());
        builder.append('\n');
        int count = stackTrace.length;

        for (int i = 0; i < count; ++i) {
            StackTraceElement element = stackTrace[i];
            builder.append(element.toString()).append('\n');
            builder.append(element.getClassName()).append(element.getLineNumber());
        }

        return builder.toString();
    }

    /**
     * 判断className 对应的Class是否存在
     *
     * @param clazz 反射类
     * @return 是否存在
     */
    public static boolean isClassPresent(String clazz) {
        // Relies on loadClassOrNull, which turns every loading failure, including linkage and
        // initializer errors, into null.
        return !TextUtils.isEmpty(clazz) && null != loadClassOrNull(clazz);
    }

    /**
     * 反射加载类
     * loadClassOrNull
     *
     * @param className 类名
     * @return 反射得到的class
     */
    public static Class<?> loadClassOrNull(String className) {
        if (TextUtils.isEmpty(className)) {
            return null;
        } else {
            try {
                // Class.forName loads and initializes the class using this class's loader.
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    public static String decodePostbackParam(String params) throws UnsupportedEncodingException {
        return decryptWithKey(params, "mobulaRD", "postback");
    }

    /**
     * 解析是否在线
     * decodeOnlineStatus
     *
     * @param params 参数
     * @return string
     * @throws UnsupportedEncodingException UnsupportedEncodingException
     */
    public static String decodeOnlineStatus(String params) throws UnsupportedEncodingException {
        return decryptWithKey(params, "onlineSt", "stOnline");
    }

    private static String decryptWithKey(String params, String keySalt, String seedSalt) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(params)) {
            return "";
        }
        // The hex string becomes the ciphertext. The seed comes from the seed text's UTF-8 bytes
        // starting at offset 0, and the key text's UTF-8 bytes are the key.
        byte[] encrpted = hexToBytes(params);
        long seed = CipherUtils.bytesToLong(seedSalt.getBytes("UTF-8"), 0);
        byte[] decrypted = CipherUtils.decrypt(encrpted, keySalt.getBytes("UTF-8"), seed);
        // Decrypted bytes are read in the platform charset and trimmed of surrounding whitespace.
        return (new String(decrypted)).trim();
    }

    private static byte[] hexToBytes(String str) {
        // Reads two hex digits per byte, so an odd trailing character is dropped. For example,
        // "0aff" gives {0x0a, (byte) 0xff}, and a non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[(str.length()) / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(str.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static List<String> getPriorityBrowsers(Context context) {
        List<String> browsers = new ArrayList<String>();
        String configList = AdConfig.getPriorityBrowsersConfig(context);
        boolean configReaded = false;
        // A configured JSON array is used only if it parses and has at least one entry, and its
        // order is kept. Otherwise the built-in list below is returned.
        if (!TextUtils.isEmpty(configList)) {
            try {
                JSONArray jsonArray = new JSONArray(configList);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        browsers.add(jsonArray.optString(i));
                    }
                    configReaded = true;
                }
            } catch (JSONException e) {
                AdLog.d("Utils", "Something unexpected happened when get priority browsers.");
            }
        }

        // Reached when there is no config, when the JSON fails to parse, or when the array is
        // empty.
        if (!configReaded) {
            // use default browser package name list
            browsers.add("com.UCMobile");
            browsers.add("com.UCMobile.intl");
            browsers.add("com.uc.browser.en");
            browsers.add("com.android.chrome");
            browsers.add("com.opera.browser");
            browsers.add("com.opera.mini.native");
            browsers.add("com.baidu.browser.inter");
            browsers.add("com.baidu.browser.inter.mini");
            browsers.add("org.mozilla.firefox");
            browsers.add("org.mozilla.firefox_beta");
            browsers.add("cn.mozilla.firefox");
            browsers.add("com.tencent.mtt.intl");
            browsers.add("com.tencent.mtt");
            browsers.add("com.qihoo.browser");
            browsers.add("com.ksmobile.cb");
            browsers.add("sogou.mobile.explorer");
            browsers.add("mobi.mgeek.TunnyBrowser");
        }
        return browsers;
    }


    /**
     * 找方法
     *
     * @param c              类
     * @param name           方法名
     * @param parameterTypes 类型
     * @return method
     */
    public static Method findMethod(Class<?> c, String name, Class<?>[] parameterTypes) {
        try {

            // getMethod finds only public methods, inherited ones included. A missing match
            // returns null.
            return c.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * 找方法
     * findMethodByClassName
     *
     * @param className      类名
     * @param name           方法名
     * @param parameterTypes 类型
     * @return method
     */
    public static Method findMethodByClassName(String className, String name, Class<?>[] parameterTypes) {
        try {
            // A class that cannot be found gives null instead of an exception, just as a missing
            // method does.
            Class cls = Class.forName(className);
            return findMethod(cls, name, parameterTypes);
        } catch (ClassNotFoundException c) {
            return null;
        }
    }

    /**
     * 反射调用
     * invokeMethod
     *
     * @param obj    obj
     * @param method method
     * @param params params
     * @return object
     */
    public static Object invokeMethod(Object obj, Method method, Object[] params) {
        try {
            // For a static method obj may be null. Every exception gives null, which callers
            // cannot tell apart from a method that really returned null.
            return method.invoke(obj, params);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取androidId 具有设备唯一性
     * getAndroidId
     *
     * @param context any context
     * @return androidId
     */
    public static String getAndroidId(Context context) {
        try {
            // Any exception while reading the setting is logged and turned into "".
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            AdLog.e("HttpParamsHelper", "Failed to get the getAndroidId info.", e);
            return "";
        }
    }


    /**
     * 根据API选取合适的SharedPreferences保存
     *
     * @param editor 待提交的Editor
     */
    public static void applyEdits(SharedPreferences.Editor editor) {
        // apply only exists from API 9, so Froyo and older commit the change synchronously.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static boolean hasFacebookNativeAd() {
        return isClassPresent("com.facebook.ads.NativeAd");
    }

    public static boolean hasAdmobNativeContentAd() {
        return isClassPresent("com.google.android.gms.ads.formats.NativeContentAd");
    }

    public static String sha1(String val) {
        // Uses the platform charset, unlike md5, which uses UTF-8. Returns null if SHA-1 is not
        // available.
        byte[] valBytes = val.getBytes();
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            sha.update(valBytes);
            byte[] sha1digest = sha.digest();
            return sha1Hex(sha1digest);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private static String sha1Hex(byte[] sha1digest) {
        String sha1Hex = "";
        for (int i = 0; i < sha1digest.length; i++) {
            // Each digest byte becomes two lowercase hex digits, so the 20-byte SHA-1 digest gives
            // 40 characters.
            String str = Integer.toHexString(0x000000FF & sha1digest[i]);
            if (str.length() == 1) {
                sha1Hex += "0";
            }
            sha1Hex += str;
        }
        return sha1Hex;
    }

    public static String md5(String str) {
        String md5Str = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes("UTF-8"));

            byte[] digest = md5.digest();
            StringBuffer md5Buff = new StringBuffer();
            // The 16-byte digest gives 32 lowercase hex characters. On failure the method returns
            // "".
            for (int i = 0; i < digest.length; i++) {
                if (Integer.toHexString(0xFF & digest[i]).length() == 1) {
                    md5Buff.append("0").append(Integer.toHexString(0xFF & digest[i]));
                } else {
                    md5Buff.append(Integer.toHexString(0xFF & digest[i]));
                }
            }
            md5Str = md5Buff.toString();
        } catch (NoSuchAlgorithmException e) {
            // empty
        } catch (UnsupportedEncodingException e) {
            // empty
        }
        return md5Str;
    }

    /**
     * 像素密度转换
     *
     * @param context any context
     * @param dp      dpToPx
     * @return int
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5px. Negative results are truncated toward
        // zero.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 清空一个activity
     * releaseActivity
     *
     * @param activity target
     */
    public static void releaseActivity(Activity activity) {
        if (null == activity) {
            return;
        }
        try {
            View v = activity.findViewById(android.R.id.content);
            // The content view tree is torn down first. The decor view's background is cleared
            // only below Jelly Bean, and any throwable is ignored.
            releaseView(v);
            v = activity.getWindow().getDecorView();
            if (v != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    v.setBackgroundDrawable(null);
                }
            }
        } catch (Throwable e) {
            // empty
        }
    }

    /**
     * 回收一个View
     *
     * @param v 需要回收的View
     */
    public static void releaseView(View v) {
        if (null == v) {
            return;
        }
        try {
            // Sets the private parent field to null by reflection. Any failure here is ignored, so
            // the listener and child cleanup below still runs.
            Field mParent = View.class.getDeclaredField("mParent");
            mParent.setAccessible(true);
            mParent.set(v, null);
        } catch (SecurityException e) {
            // empty
        } catch (IllegalArgumentException e) {
            // empty
        } catch (IllegalAccessException e) {
            // empty
        } catch (NoSuchFieldException e) {
            // empty
        } catch (NullPointerException e) {
            // empty
        }
        try {
            v.setVisibility(View.GONE);
            v.destroyDrawingCache();
            if (v.getBackground() != null) {
                v.setBackgroundDrawable(null);
            }
            v.setAnimation(null);
            v.setOnFocusChangeListener(null);
            v.setOnKeyListener(null);
            v.setOnLongClickListener(null);
            v.setOnTouchListener(null);
            // AdapterView throws if setOnClickListener is called, so it is skipped here and its
            // item listeners are cleared further down.
            if (!(v instanceof AdapterView)) {
                v.setOnClickListener(null);
            }

            // AdapterView is tested before ViewGroup because it is itself a ViewGroup, and its
            // removeAllViews is not supported. Its children come from the adapter, which is
            // cleared instead.
            if (v instanceof AdapterView) {
                AdapterView<?> adv = (AdapterView<?>) v;
                adv.setAdapter(null);
                adv.setAnimation(null);
                adv.setOnItemClickListener(null);
                adv.setOnItemSelectedListener(null);
                adv.setOnItemLongClickListener(null);
            } else if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                int vgcount = vg.getChildCount();
                // The child count is read once. Children are released depth-first and detached
                // together by removeAllViews only after the loop.
                for (int i = 0; i < vgcount; i++) {
                    final View vi = vg.getChildAt(i);
                    if (vi != null) {
                        releaseView(vi);
                    }
                }
                vg.removeAllViews();
            }
        } catch (Exception e) {
            //empty
        }
    }

    /**
     * 检查id参数是否等于url中对应的id参数
     *
     * @param urlString url地址
     * @param id        待匹配的id
     * @return id相等刚返回true
     */
    public static boolean matchesUrlId(String urlString, String id) {
        if (TextUtils.isEmpty(id)) {
            return true;
        } else if (TextUtils.isEmpty(urlString)) {
            return false;
        }

        String idFromUrl = null;
        try {
            Uri uri = Uri.parse(urlString);
            idFromUrl = uri.getQueryParameter("id");
        } catch (Exception e) {
        }
        return TextUtils.equals(idFromUrl, id);
    }

    public static boolean targetsAndroidO(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if(info==null){
            return false;
        }

        int targetSdkVersion = info.targetSdkVersion;
        // True only when both the device API level and the app's targetSdkVersion are at least O
        // (API 26).
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && targetSdkVersion >= Build.VERSION_CODES.O) {
            return true;
        }

        return false;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets callers write "throw sneakyThrow(t)", so the compiler treats the
        // call as ending the method, while the original throwable is thrown unwrapped.
        throw (T) thrown;
    }
}
