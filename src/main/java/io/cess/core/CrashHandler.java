/*
 * One app-wide handler for uncaught exceptions. init keeps the application context and installs
 * the handler as the default for all threads, and setHandlerType chooses what happens after a
 * crash. Each uncaught throwable is logged with the thread name and the stack trace, and then the
 * process is killed. In RESTART mode an alarm is set first to open the launcher intent one second
 * later in a fresh task.
 */
package io.cess.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import io.cess.core.log.Log;

/**
 * Handles exceptions no thread caught: logs them (Log.crash), then ends the app (EXIT) or ends
 * and starts it again (RESTART).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public enum CrashHandlerType {
		EXIT,
		RESTART
	}

	private static final CrashHandler sInstance = new CrashHandler();

	private Context mContext;
	private CrashHandlerType mHandlerType = CrashHandlerType.EXIT;

	public static CrashHandler getInstance() {
		return sInstance;
	}

	/**
	 * Installs the handler for every thread of the app.
	 */
	public void init(Context context) {
		// Keeps the application context, so this static instance holds no activity.
		mContext = context.getApplicationContext();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	public void setHandlerType(CrashHandlerType handlerType) {
		mHandlerType = handlerType;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		Log.crash("crash " + thread.getName(), android.util.Log.getStackTraceString(e));
		if (mHandlerType == CrashHandlerType.RESTART) {
			Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
			if (launch != null) {
				// NEW_TASK lets the intent start an activity from outside any activity, and
				// CLEAR_TASK drops the old back stack.
				launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				// The one-shot alarm fires 1000 ms after now on the elapsed-since-boot clock, by
				// which time the process below has been killed.
				PendingIntent pending = PendingIntent.getActivity(mContext, 0, launch, PendingIntent.FLAG_ONE_SHOT);
				((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE))
						.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, pending);
			}
		}
		// Whatever default handler was installed before is never called; the process simply ends
		// here.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
