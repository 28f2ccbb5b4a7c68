package io.cess.comm.http;

/**
 * 带进度的结果监听者
 */
public interface ProgressResultListener<T> extends ResultListener<T>
{
	/**
	 * 进度(在主线程)
	 * 
	 * @param loaded
	 *            已读字节数
	 * @param total
	 *            总字节数，未知时为 -1
	 */
	void progress(long loaded, long total);
}
