package io.cess.core.log;

/**
 * The framework's log.
 */
public class Log {

	/**
	 * Records a crash-level entry (error priority of the system log).
	 */
	public static void crash(String tag, String message) {
		android.util.Log.e(tag, message != null ? message : "null");
	}
}
