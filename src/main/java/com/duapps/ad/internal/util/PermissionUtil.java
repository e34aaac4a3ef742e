/*
 * Decides whether the app holds given permissions, with an app-ops path for Xiaomi devices on
 * Marshmallow and later. hasPermissions skips any permission whose minimum SDK in
 * MIN_SDK_BY_PERMISSION exceeds the device level and sends the rest through checkPermission, which
 * chooses between checkAppOp and the support-library PermissionChecker. The first denial ends the
 * check with false. hasNetworkPermissions uses both routes for the two network permissions that
 * AppUtils.isNetworkAvailable needs.
 */
package com.duapps.ad.internal.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.support.v4.app.AppOpsManagerCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v4.util.SimpleArrayMap;

public class PermissionUtil {
    // maps permissions to their corresponding API levels.
    private static final SimpleArrayMap<String, Integer> MIN_SDK_BY_PERMISSION = new SimpleArrayMap<>(8);
    private static volatile int cachedSdkVersion = -1;

    private static boolean isSupportedOnDevice(String permission) {
        Integer minSdk = MIN_SDK_BY_PERMISSION.get(permission);
        // A permission not present in the map is treated as existing on every API level, so it is
        // always checked.
        return minSdk == null || Build.VERSION.SDK_INT >= minSdk;
    }

    /**
     * 动态请求版本判断权限是否赋予
     *
     * @param context any Context
     * @param perms   要申请权限
     * @return true 权限已经申请
     */
    public static boolean hasPermissions(Context context, String... perms) {
        // An empty argument list returns true. Permissions too new for the device are skipped
        // instead of counted as denied.
        for (String permission : perms) {
            if (isSupportedOnDevice(permission)) {
                if (!checkPermission(context, permission)) {
                    return false;
                }
            }
        }

        return true;
    }

    private static boolean checkPermission(Context context, String permission) {
        // On Xiaomi devices at API 23 or above, the app-op check is used instead of the plain
        // permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return checkAppOp(context, permission);
        }
        try {
            return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            // A RuntimeException from the checker counts as not granted.
            return false;
        }
    }

    private static boolean checkAppOp(Context context, String permission) {
        String op = AppOpsManagerCompat.permissionToOp(permission);
        // A permission with no matching app op has nothing to check here, so it counts as granted.
        if (op == null) {
            return true;
        }
        // check if we are granted
        int mode = AppOpsManagerCompat.noteOp(context, op, Process.myUid(), context.getPackageName());
        // noteOp also records the access. Only MODE_ALLOWED goes on to the permission check, and
        // any other mode is a denial.
        switch (mode) {
            case AppOpsManagerCompat.MODE_ALLOWED:
                return PermissionChecker.checkSelfPermission(context, permission)
                        == PackageManager.PERMISSION_GRANTED;
            default:
                return false;
        }

    }

    /**
     * 检查是否有基础网络权限
     *
     * @param context any Context
     * @return true 网络权限已经授权
     */
    public static boolean hasNetworkPermissions(Context context) {
        // INTERNET goes through the minimum-SDK gate in hasPermissions, while ACCESS_NETWORK_STATE
        // is checked directly.
        return hasPermissions(context, Manifest.permission.INTERNET)
                && checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
    }
}
