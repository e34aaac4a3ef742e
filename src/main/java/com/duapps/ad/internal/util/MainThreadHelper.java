/*
 * Detects and posts work to the main thread through one Handler bound to the main Looper, which is
 * created when the class loads so any thread can use it.
 */
package com.duapps.ad.internal.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 处理UI线程的工具类
 */
public class MainThreadHelper {
	
	/**
	 * 获取Handler 主线程Looper设定
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * 判断是否为UI线程
	 */
	public static boolean isOnMainThread() {
		// myLooper is null on a thread that never prepared a Looper, and equals then returns false
		// instead of throwing.
		final Looper myLooper = Looper.myLooper();
        return Looper.getMainLooper().equals(myLooper);
    }

	/**
	 * 主线程执行Runnable
	 */
	public static void postToMainThread(Runnable runnable) {
		mainHandler.post(runnable);
	}

	/**
	 * 主线程执行延时任务
	 */
	public static void postToMainThreadDelayed(Runnable runnable, int delay) {
		// The delay is in milliseconds and is measured from the moment of posting.
		mainHandler.postDelayed(runnable, delay);
	}

}
