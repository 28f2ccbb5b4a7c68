/*
 * Callbacks for watching requests made through an HttpCommImpl: one when a request is issued, then
 * one for success with warnings or one for failure.
 */
package io.cess.comm.http;

import java.util.List;

/**
 * 请求过程的监听者。request 在发起请求的线程调用，requestComplete/requestFault 在主线程、
 * 于结果监听者之前调用。下载时 pack 为 null。
 */
public interface HttpRequestListener
{
	void request(HttpCommImpl impl, HttpPackage pack);

	void requestComplete(HttpCommImpl impl, HttpPackage pack, Object result, List<Error> warnings);

	void requestFault(HttpCommImpl impl, HttpPackage pack, Error error);
}
