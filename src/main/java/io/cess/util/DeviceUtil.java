/*
 * Keeps one random UUID per install in private shared preferences: the first call creates and
 * commits it, and later calls read it back.
 */
package io.cess.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备工具
 */
public class DeviceUtil
{
	private static final String PREFS = "io.cess.util.DeviceUtil";
	private static final String KEY_UUID = "uuid";

	/**
	 * 取本次安装的匿名标识：第一次调用时生成，之后一直不变
	 * 
	 * @param context
	 *            程序环境
	 * @return 标识
	 */
	public static synchronized String uuid(Context context)
	{
		SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String uuid = prefs.getString(KEY_UUID, null);
		if (uuid == null)
		{
			uuid = UUID.randomUUID().toString();
			// Commit writes synchronously, and the class-wide lock keeps two first calls from
			// storing different ids.
			prefs.edit().putString(KEY_UUID, uuid).commit();
		}
		return uuid;
	}
}
