/*
 * Reads facts about the host app and device: the package name, the first install time in seconds,
 * whether the app has not been updated, the default locale's country and whether Wi-Fi is switched
 * on.
 */
package orca.ads.demo.myadlibrary.internal.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

import java.util.Locale;

public class PackageUtils {

    /**
     * Returns an empty string for a null context or when the package manager cannot find the
     * package.
     */
    public static  String getAppPackageName(Context context) {
		if( context == null)
			return "";
        String pkgName = "";
        synchronized (context) {
            ApplicationInfo appInfo = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                appInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (appInfo != null) {
                pkgName = appInfo.packageName;
            }
        }
        return pkgName;
    }

    public static long getFirstInstallTime(Context context) {
		long result = 0;
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			result = packageInfo.firstInstallTime;
			// firstInstallTime is in milliseconds, and values of at least 10^12 are divided down
			// to seconds, so 1500000000000 becomes 1500000000. The method returns 0 if the lookup
			// throws.
			if (result >= 1000000000000l) {
				result = result / 1000;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	public static int isFirstInstall(Context ctx) {
		boolean result = false;
		PackageManager pm = ctx.getPackageManager();
		PackageInfo pinfo = null;
		try {
			pinfo = pm.getPackageInfo(ctx.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.debug("jdoe", "no package name:" + ctx.getPackageName());
		}

		// Equal install and update times mean no update since install, giving 1; any other case
		// gives 0, including a failed package lookup.
		if (pinfo != null && pinfo.firstInstallTime == pinfo.lastUpdateTime) {
			result = true;
		}
		return result ? 1 : 0;
	}

	public static String getCountryCode() {
		String countryCode = Locale.getDefault().getCountry();
		return countryCode;
	}

	public static boolean isWifiEnabled(Context context) {
		boolean isWifiEnabled = false;
			// Reports whether the Wi-Fi radio is on, not whether a network is connected.
			isWifiEnabled = ((WifiManager) context.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();

		return isWifiEnabled;
	}
}
