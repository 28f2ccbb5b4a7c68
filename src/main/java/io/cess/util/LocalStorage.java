/*
 * A static key-value store over one private SharedPreferences file: setItem keeps strings as they
 * are and other values as JSON, removes the key for null, and commits synchronously, while the
 * typed getters reverse this. init must run first, or every other method fails on the null prefs
 * field.
 */
package io.cess.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;

/**
 * 持久的键值存储(SharedPreferences)。字符串原样保存，其它对象保存为 JSON。
 * 使用前由程序启动时调用一次 {@link #init(Context)}。
 */
public class LocalStorage
{
	private static final String PREFS = "io.cess.util.LocalStorage";
	private static SharedPreferences prefs;

	/**
	 * 初始化存储
	 * 
	 * @param context
	 *            程序环境
	 */
	public static void init(Context context)
	{
		prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * 取保存的原始文本
	 * 
	 * @param key
	 *            键
	 * @return 文本，没有时为 null
	 */
	public static String getItem(String key)
	{
		return prefs.getString(key, null);
	}

	public static boolean getItem(String key, boolean def)
	{
		String value = getItem(key);
		// A missing key gives def; any text other than true, ignoring case, reads as false.
		return value == null ? def : Boolean.parseBoolean(value);
	}

	@SuppressWarnings("unchecked")
	public static <T> T getItem(String key, Class<T> cls)
	{
		// Strings bypass JSON, so a plain string stored by setItem reads back unchanged.
		if (cls == String.class)
			return (T) getItem(key);
		return JsonUtil.deserialize(getItem(key), cls);
	}

	@SuppressWarnings("unchecked")
	public static <T> T getItem(String key, Type type)
	{
		if (type == String.class)
			return (T) getItem(key);
		return JsonUtil.deserialize(getItem(key), type);
	}

	/**
	 * 保存值；null 删除该键
	 * 
	 * @param key
	 *            键
	 * @param value
	 *            值
	 */
	public static void setItem(String key, Object value)
	{
		if (value == null)
		{
			remove(key);
			return;
		}
		String text = value instanceof String ? (String) value : JsonUtil.serialize(value);
		prefs.edit().putString(key, text).commit();
	}

	public static void remove(String key)
	{
		prefs.edit().remove(key).commit();
	}
}
