/*
 * Hashes a string's UTF-8 bytes with MD5 and writes each of the 16 bytes as two lowercase hex
 * digits.
 */
package io.cess.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5
{
	/**
	 * 取字符串(utf-8)的 MD5 摘要
	 * 
	 * @param s
	 *            字符串
	 * @return 32 位小写十六进制文本
	 */
	public static String digest(String s)
	{
		try
		{
			byte[] bytes = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder(bytes.length * 2);
			for (byte b : bytes)
			{
				// Masking turns a negative byte such as -1 into 255, printed as ff.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new RuntimeException(e);
		}
	}
}
