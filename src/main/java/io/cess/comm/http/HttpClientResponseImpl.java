/*
 * Collects one response's status, status message, raw body and headers. HttpCommImpl reads them to
 * build errors and decode the body.
 */
package io.cess.comm.http;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求的响应：状态、消息、响应头与内容
 */
public class HttpClientResponseImpl
{
	private int statusCode;
	private String message;
	private byte[] data;
	/**
	 * Keys are case-insensitive, so getHeader("content-type") finds a header stored as
	 * "Content-Type", and setting a name in another case replaces the old value.
	 */
	private final Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

	public HttpClientResponseImpl()
	{
	}

	public int getStatusCode()
	{
		return statusCode;
	}

	public void setStatusCode(int statusCode)
	{
		this.statusCode = statusCode;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public byte[] getData()
	{
		return data;
	}

	public void setData(byte[] data)
	{
		this.data = data;
	}

	/**
	 * @param name
	 *            响应头名(不分大小写)
	 * @return 值，没有时为 null
	 */
	public String getHeader(String name)
	{
		return headers.get(name);
	}

	public void setHeader(String name, String value)
	{
		headers.put(name, value);
	}
}
