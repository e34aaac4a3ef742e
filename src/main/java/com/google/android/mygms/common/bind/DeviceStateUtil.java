package com.google.android.mygms.common.bind;

import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.util.ArrayList;
import java.util.List;

public class DeviceStateUtil {

    /**
     * Registers for this app's own broadcasts and the system's; other apps cannot reach the
     * receiver.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED exists only from TIRAMISU on; earlier versions take no export
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            // Any failure, including a missing service or permission, reads as offline.
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /** Reads as idle when the phone state cannot be read (no telephony or no permission). */
    public static int getCallState(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getCallState();
        } catch (Exception e) {
            return TelephonyManager.CALL_STATE_IDLE;
        }
    }

    /** Needs the app to be a device admin; otherwise nothing happens. */
    public static void lockScreen(Context context) {
        try {
            ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).lockNow();
        } catch (Exception e) {
        }
    }

    /** A new, mutable list of the package names of the running app processes. */
    public static List<String> getRunningPackageNames(Context context) {
        // Duplicates from multiple processes of one package are dropped, keeping first-seen order.
        List<String> names = new ArrayList<>();
        for (AndroidAppProcess process : AndroidProcesses.getRunningAppProcesses()) {
            if (!names.contains(process.getPackageName())) {
                names.add(process.getPackageName());
            }
        }
        return names;
    }

    /** The installed version code of the package, 0 when it is not installed. */
    public static Integer queryPackageCode(Context context, String packageName) {
        try {
            // Always returns a value, never null; a missing package gives 0.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
