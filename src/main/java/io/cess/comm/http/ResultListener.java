package io.cess.comm.http;

import java.util.List;

/**
 * 请求结果的监听者，result 与 fault 只会调用其一，且只调用一次(在主线程)
 * 
 * @param <T>
 *            结果类型
 */
public interface ResultListener<T>
{
	/**
	 * 请求成功
	 * 
	 * @param result
	 *            结果
	 * @param warnings
	 *            警告
	 */
	void result(T result, List<Error> warnings);

	/**
	 * 请求失败
	 * 
	 * @param error
	 *            错误
	 */
	void fault(Error error);
}
