/*
 * Static helpers that gather device, app and network facts used as analytics parameters by
 * EventTracker. All but the Build getters read through the static LockApp.mContext, so it must be
 * set first. getAppVersion, getDeviceId and getIdentity catch their lookup failures and return an
 * empty string.
 */
package net.evroto.applock.analytics;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import java.util.UUID;

import net.evroto.applock.app.LockApp;

/**
 * 统计相关工具类
 *
 */

public class DeviceInfo {


    /**
     * 获取手机型号
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }


    /**
     * 获取手机厂商
     */

    public static String getBrand() {
        return android.os.Build.BRAND;
    }


    /**
     * 获取手机Android 版本
     */

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 应用版本号
     */
    public static String getAppVersion() {
        // Looks up this app's own package; if it is not found the empty string is returned.
        PackageManager packageManager = LockApp.mContext.getPackageManager();
        String version = "";
        try {
            version = packageManager.getPackageInfo(LockApp.mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    /**
     * 获取手机DeviceId
     */

    public static String getDeviceId() {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) LockApp.mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE granted the method returns an empty string at once instead
            // of asking; any exception from the telephony calls also leaves the empty default.
            if (ActivityCompat.checkSelfPermission(LockApp.mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // TODO: Consider calling
                //    ActivityCompat#requestPermissions
                // here to request the missing permissions, and then overriding
                //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                //                                          int[] grantResults)
                // to handle the case where the user grants the permission. See the documentation
                // for ActivityCompat#requestPermissions for more details.
                return "";
            }
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * 获取网络类型
     */

    public static String getNetworkType() {
        String strNetworkType = "";

        ConnectivityManager cm = (ConnectivityManager) LockApp.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives an empty string, as does any connection type other than Wi-Fi or
        // mobile.
        if (info == null) {
            return "";
        }
        int type = info.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            strNetworkType = "WIFI";
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            int networkType = info.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager) LockApp.mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Java binds && tighter than ||, so the roaming test applies only to LTE here, to
            // EVDO_0 in the 3G test and to CDMA in the 2G test; LTE while roaming therefore falls
            // through to 2G, while UMTS or HSDPA count as 3G even when roaming.
            if (networkType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
                strNetworkType = "4G";
            } else if (networkType == TelephonyManager.NETWORK_TYPE_UMTS || networkType == TelephonyManager.NETWORK_TYPE_HSDPA || networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager.isNetworkRoaming()) {
                strNetworkType = "3G";
            } else if (networkType == TelephonyManager.NETWORK_TYPE_GPRS || networkType == TelephonyManager.NETWORK_TYPE_EDGE || networkType == TelephonyManager.NETWORK_TYPE_CDMA && !telephonyManager.isNetworkRoaming()) {
                strNetworkType = "2G";
            } else {
                // Any other mobile subtype, e.g. a roaming EVDO_0 link, is also reported as 2G.
                strNetworkType = "2G";
            }
        }

        return strNetworkType;
    }


    /**
     * A random UUID is made on the first call and stored under "identity" in the default shared
     * preferences, so later calls return the same value until app data is cleared; any exception
     * gives an empty string.
     */
    public static String getIdentity() {
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LockApp.mContext);
            String identity = sp.getString("identity", null);
            if (identity == null) {
                identity = UUID.randomUUID().toString();
                sp.edit().putString("identity", identity).apply();
            }
            return identity;
        } catch (Exception e) {
            return "";
        }
    }
}
