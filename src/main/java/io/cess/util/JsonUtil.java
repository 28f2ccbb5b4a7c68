package io.cess.util;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * JSON 序列化与反序列化(fastjson，与程序中直接使用 fastjson 得到的 JSON 互通)
 */
public class JsonUtil
{
	/**
	 * 对象转为 JSON 文本
	 * 
	 * @param o
	 *            对象，可为 null
	 * @return JSON 文本
	 */
	public static String serialize(Object o)
	{
		return JSON.toJSONString(o);
	}

	/**
	 * JSON 文本转为对象
	 * 
	 * @param json
	 *            JSON 文本，为 null 或空时结果为 null
	 * @param cls
	 *            类型
	 * @return 对象
	 */
	public static <T> T deserialize(String json, Class<T> cls)
	{
		return JSON.parseObject(json, cls);
	}

	/**
	 * JSON 文本转为对象
	 * 
	 * @param json
	 *            JSON 文本，为 null 或空时结果为 null
	 * @param type
	 *            类型，可为泛型类型
	 * @return 对象
	 */
	public static <T> T deserialize(String json, Type type)
	{
		return JSON.parseObject(json, type);
	}
}
