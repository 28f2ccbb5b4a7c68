package io.cess.comm.http;

/**
 * 通讯工具
 */
public class HttpUtils
{
	/**
	 * 取 Content-Type 中的 charset
	 * 
	 * @param contentType
	 *            Content-Type 值，可为 null
	 * @param defaultCharset
	 *            没有 charset 时的值
	 * @return 字符集
	 */
	public static String parseCharset(String contentType, String defaultCharset)
	{
		if (contentType != null)
		{
			for (String part : contentType.split(";"))
			{
				String[] kv = part.trim().split("=", 2);
				if (kv.length == 2 && kv[0].trim().equalsIgnoreCase("charset") && kv[1].trim().length() > 0)
					return kv[1].trim().replace("\"", "");
			}
		}
		return defaultCharset;
	}
}
