package io.cess.comm.http;

/**
 * 用于处理操作终止
 */
public interface Aboutable
{
	/**
	 * 终止处理
	 */
	public void abort();
}
