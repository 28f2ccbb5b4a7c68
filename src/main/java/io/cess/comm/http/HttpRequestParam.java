/*
 * Immutable name and value of one form field; toString gives the unencoded name=value text.
 */
package io.cess.comm.http;

/**
 * 一个请求表单参数
 */
public class HttpRequestParam
{
	private final String name;
	private final String value;

	public HttpRequestParam(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return name + "=" + value;
	}
}
