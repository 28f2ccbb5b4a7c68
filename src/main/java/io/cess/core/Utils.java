/*
 * Reports whether the app's process is in the foreground by scanning the running processes for the
 * one named like the package.
 */
package io.cess.core;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class Utils {

	/**
	 * True while the app's process is the one the user sees (importance foreground).
	 */
	public static boolean isAppRunningForeground(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
		// With no list, or with no process carrying the package name, the answer is not
		// foreground, so isAppRunningBackground returns true.
		if (processes == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			if (process.processName.equals(context.getPackageName())) {
				return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}

	public static boolean isAppRunningBackground(Context context) {
		return !isAppRunningForeground(context);
	}
}
