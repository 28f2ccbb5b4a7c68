/*
 * Contract for the object that performs one HTTP exchange: HttpCommImpl calls the four setters,
 * then process, and takes the response handed to the listener.
 */
package io.cess.comm.http;

import java.util.List;

/**
 * 一次请求的处理句柄：依次设置数据包、通讯实现、请求设置与表单参数，然后 process
 * 
 * @param <T>
 *            通讯实现
 */
public interface HttpCommHandler<T extends HttpCommImpl>
{
	/**
	 * 处理结果的监听者
	 */
	interface Listener
	{
		/**
		 * 每次 process 恰好调用一次
		 */
		void response(HttpClientResponseImpl response);
	}

	void setPackage(HttpPackage pack);

	void setImpl(T impl);

	void setParams(HttpComm.Params params);

	void setRequestParams(List<HttpRequestParam> params);

	void process(Listener listener);
}
