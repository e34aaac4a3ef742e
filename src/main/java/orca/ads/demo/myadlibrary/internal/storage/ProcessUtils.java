/*
 * Answers whether the host app, or a named process, is in the foreground. It uses either the top
 * running task from ActivityManager or the process list from the AndroidProcesses library. Each
 * check returns false for a null context, and turns any exception into false after printing its
 * stack trace.
 */
package orca.ads.demo.myadlibrary.internal.storage;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.util.List;

public class ProcessUtils {

    /**
     * 判断当前app是否处于栈顶位置
     */
    public static boolean isTopActivity(Context context){
        boolean isTop = false;
		if ( context == null)
			return false;
        try {
            String currentPackage = PackageUtils.getAppPackageName(context.getApplicationContext());

            // Only the single top task is read; an empty task list makes get(0) throw, which the
            // catch turns into false.
            ComponentName cn = ((ActivityManager)context.getSystemService(
                    Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).topActivity;
            String packageName = cn.getPackageName();
            if (packageName != null && packageName.equals(currentPackage)) {
                isTop = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isTop;
    }

    /**
     * 判断App是否在前台
     */
    public static boolean isAppForeground(Context context) {
        if ( context == null)
			return false;
        try {
            List<AndroidAppProcess> processInfoList = AndroidProcesses.getRunningAppProcesses();
            if (processInfoList == null || processInfoList.size() <= 0) {
                return false;
            }

            String currentPackage = PackageUtils.getAppPackageName(context.getApplicationContext());
            // The first process whose package matches the app decides the answer, so later
            // processes of the same package are not consulted.
            for (AndroidAppProcess appProcess: processInfoList) {
                String packageName = appProcess.getPackageName();
                if (packageName.equals(currentPackage)) {
                    return appProcess.foreground;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isAdProcessForeground(Context context, String processName) {
        if ( context == null)
            return false;
        try {

            String packageName = "";

            // Above KITKAT_WATCH, any foreground process whose name equals processName counts as a
            // match. On older versions, the top task's package name is compared with processName
            // instead, so a match there needs processName to equal a package name.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                List<AndroidAppProcess> appProcesses = AndroidProcesses.getRunningAppProcesses();
                // A null process list would throw here and end in false through the catch.
                for (AndroidAppProcess appProcess : appProcesses) {
                    if (appProcess.foreground) {
                        Logger.debug(Logger.TAG,"InterstitialAd--前台进程："+appProcess.name);
                        if(processName.equals(appProcess.name)){
                            packageName = processName;
                            Logger.debug(Logger.TAG,"InterstitialAd--插屏广告当前包名processName："+appProcess.getPackageName());
                        }
                    }
                }
            }else {
                ActivityManager manager = (ActivityManager) context.getSystemService(
                        Context.ACTIVITY_SERVICE);
                ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
                 packageName = cn.getPackageName();
                Logger.debug(Logger.TAG,"InterstitialAd--插屏广告当前包名："+packageName);
            }

            // packageName stays empty when no foreground process matched, so this comparison fails
            // unless processName is itself empty.
            if (packageName != null && packageName.equals(processName)) {
                return  true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
