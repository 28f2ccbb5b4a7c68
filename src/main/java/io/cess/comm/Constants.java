package io.cess.comm;

/**
 * 请求使用的常量
 */
public class Constants
{
	/**
	 * 标准JSON协议参数这指定
	 */
	public static final String HTTP_JSON_PARAM = "__json_param__";
	
	/**
	 * 请求标识报错，用于请求使用
	 */
	public static final String HTTP_COMM_WITH_ERROR = "__http_comm_with_error__";
	
	/**
	 * 请求标识警告，用于请求协议
	 */
	public static final String HTTP_COMM_WITH_WARNING = "__http_comm_with_warning__";
	
	/**
	 * 请求协议调试标识
	 */
	public static final String HTTP_COMM_PROTOCOL_DEBUG = "__http_comm_debug__";
	
	/**
	 * 请求报文编码
	 */
	public static final String HTTP_REQUEST_CODING = "__request_coding__";
}
