/*
 * The two request methods a data package can choose from.
 */
package io.cess.comm.http;

/**
 * 请求方法
 */
public enum HttpMethod
{
	GET, POST
}
