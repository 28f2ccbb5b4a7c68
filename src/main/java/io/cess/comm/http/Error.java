/*
 * Describes one failed request and is handed to ResultListener.fault and to request listeners. Its
 * four values are set only through the constructor and read through getters, and toString joins
 * them all.
 */
package io.cess.comm.http;

/**
 * 请求的错误(不是 Throwable)。
 * code：服务器的业务码，或本地的码：-2 本地异常，-1401 未授权(HTTP 401)，-(1000 + HTTP 状态) 其它 HTTP 错误，
 * 700/701 通讯处理异常/读取网络数据错误。stackTrace 为堆栈文本或服务器返回的原始内容。
 */
public class Error
{
	private long code;
	private String message;
	private String cause;
	private String stackTrace;

	public Error(long code, String message, String cause, String stackTrace)
	{
		this.code = code;
		this.message = message;
		this.cause = cause;
		this.stackTrace = stackTrace;
	}

	public long getCode()
	{
		return code;
	}

	public String getMessage()
	{
		return message;
	}

	public String getCause()
	{
		return cause;
	}

	public String getStackTrace()
	{
		return stackTrace;
	}

	@Override
	public String toString()
	{
		return "Error{code=" + code + ", message=" + message + ", cause=" + cause + ", stackTrace=" + stackTrace + "}";
	}
}
