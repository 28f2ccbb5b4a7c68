/*
 * Base for handlers that are given a data package, a transport implementation and request
 * parameters through setters before process is called. The public process method creates the
 * response object, passes it to the subclass's process, and turns any thrown error into a failure
 * response. It always hands exactly one response to the listener.
 */
package io.cess.comm.http;

import io.cess.util.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 提供抽象实现
 * 
 * @param <T>
 *            该句柄处理的通讯实现
 */
public abstract class AbstractHttpCommHandler<T extends HttpCommImpl> implements HttpCommHandler<T>
{
	protected HttpPackage mPack;
	protected T mImpl;
	protected HttpComm.Params mParams;
	protected List<HttpRequestParam> mRequestParams;
	
	/**
	 * 构造该句柄
	 */
	protected AbstractHttpCommHandler()
	{
	}
	
	/**
	 * 设置数据包
	 * 
	 * @param pack
	 *            数据包
	 */
	@Override
	public void setPackage(HttpPackage pack)
	{
		mPack = pack;
	}
	
	/**
	 * 设置通讯实现
	 * 
	 * @param impl
	 *            通讯实现
	 */
	@Override
	public void setImpl(T impl)
	{
		mImpl = impl;
	}
	
	/**
	 * 设置请求参数封装
	 * 
	 * @param params
	 *            请求参数封装
	 */
	@Override
	public void setParams(HttpComm.Params params)
	{
		mParams = params;
	}
	
	/**
	 * 设置请求参数数据包
	 * 
	 * @param requestParams
	 *            请求参数数据包
	 */
	@Override
	public void setRequestParams(List<HttpRequestParam> requestParams)
	{
		mRequestParams = requestParams;
	}
	
	/**
	 * 处理
	 * 
	 * @param listener
	 *            监察者
	 */
	@Override
	public final void process(HttpCommHandler.Listener listener)
	{
		HttpClientResponseImpl response = new HttpClientResponseImpl();
		
		try
		{
			process(response);
		}
		
		catch (IOException e)
		{
			response.setStatusCode(701);
			response.setMessage("读取网络数据错误");
			
			try
			{
				// The stack trace text is encoded with the charset named in the response's
				// Content-Type header, or utf-8 if there is none. If that charset is unsupported,
				// the data is left unset.
				response.setData(Utils.printStackTrace(e).getBytes(HttpUtils.parseCharset(response.getHeader("Content-Type"), "utf-8")));
			}
			catch (UnsupportedEncodingException e1)
			{
			}
		}
		catch (Throwable e)
		{
			response.setStatusCode(700);
			response.setMessage("未知错误");
			
			try
			{
				response.setData(Utils.printStackTrace(e).getBytes(HttpUtils.parseCharset(response.getHeader("Content-Type"), "utf-8")));
			}
			catch (UnsupportedEncodingException e1)
			{
			}
		}
		
		// Runs on success and after either failure branch, so callers always get a response
		// instead of an exception.
		listener.response(response);
	}
	
	/**
	 * 处理
	 * 
	 * @param response
	 *            响应
	 * @exception Throwable
	 *                处理异常
	 */
	protected abstract void process(HttpClientResponseImpl response) throws Throwable;
}
