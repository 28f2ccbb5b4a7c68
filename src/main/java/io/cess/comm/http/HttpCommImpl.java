/*
 * Carries out HttpComm requests. request() serialises a pack's parameters and resolves its URL on
 * the calling thread. A shared daemon thread pool then runs call(), which authorises, sends
 * through an HttpURLConnectionHandler, retries once on 401 and decodes the JSON envelope.
 * download() follows the same path but writes to a temporary file. Every outcome ends in
 * complete() or fault(), which post to the main thread, notify this instance's listeners, then the
 * global HttpComm ones, then the caller's listener, and finally release the Handle.
 */
package io.cess.comm.http;

import android.os.Handler;
import android.os.Looper;

import io.cess.comm.Constants;
import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.util.JsonUtil;
import io.cess.util.Utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 通讯实现：基地址、默认请求头、授权与监听者；请求在工作线程上经 HttpURLConnection 发送，
 * 结果在主线程交付。线路格式见 {@link HttpComm}。
 */
public class HttpCommImpl
{
	/**
	 * Cached pool shared by every instance; its daemon threads don't keep the process alive.
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory()
	{
		@Override
		public Thread newThread(Runnable r)
		{
			Thread thread = new Thread(r, "HttpComm");
			thread.setDaemon(true);
			return thread;
		}
	});

	private final String baseUrl;
	/**
	 * A synchronized map, because callers and worker threads may use it at the same time; call()
	 * copies it under its lock.
	 */
	private final Map<String, String> defaultHeaders = Collections.synchronizedMap(new LinkedHashMap<String, String>());
	private final List<HttpRequestListener> listeners = new CopyOnWriteArrayList<HttpRequestListener>();
	/**
	 * Volatile so that authentication set from one thread is seen by the workers; call() reads it
	 * once per attempt.
	 */
	private volatile OAuth2Authentication auth;

	/**
	 * @param baseUrl
	 *            数据包地址的基地址
	 */
	public HttpCommImpl(String baseUrl)
	{
		this.baseUrl = baseUrl;
	}

	/**
	 * 设置授权；之后的请求都带令牌
	 */
	public void setAuthentication(OAuth2Authentication auth)
	{
		this.auth = auth;
	}

	/**
	 * @return 每个请求都带的请求头(含授权头)
	 */
	public Map<String, String> defaultHeaders()
	{
		return defaultHeaders;
	}

	public void addHttpRequestListener(HttpRequestListener listener)
	{
		listeners.add(listener);
	}

	<T> HttpComm.Handle request(final HttpPackage pack, final ResultListener<T> listener)
	{
		final HttpComm.Handle handle = new HttpComm.Handle();
		// Listeners hear about the request before any work, so they are told even when preparing
		// the pack fails.
		fireRequest(pack);
		final String url;
		final HttpMethod method;
		final String json;
		final Type type;
		try
		{
			url = resolve(pack.getUrl());
			method = pack.getMethod();
			json = JsonUtil.serialize(pack.getParams());
			type = pack.getReturnType();
		}
		catch (Throwable e)
		{
			// A bad URL, bad parameters or a bad return type fail here, still through fault() on
			// the main thread, so the caller gets the same callback path as for a network error.
			fault(handle, pack, listener, localError(e));
			return handle;
		}
		executor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				Object result;
				try
				{
					result = call(pack, url, method, json, type);
				}
				catch (FaultException e)
				{
					fault(handle, pack, listener, e.error);
					return;
				}
				catch (Throwable e)
				{
					fault(handle, pack, listener, localError(e));
					return;
				}
				complete(handle, pack, listener, result);
			}
		});
		return handle;
	}

	HttpComm.Handle download(final String url, final ResultListener<FileInfo> listener)
	{
		final HttpComm.Handle handle = new HttpComm.Handle();
		// Downloads have no pack, so listeners receive null for it.
		fireRequest(null);
		executor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				File file = null;
				try
				{
					file = File.createTempFile("download", null);
					HttpComm.Progress progress = null;
					if (listener instanceof ProgressResultListener)
					{
						// Progress is reported only for a ProgressResultListener, and each report
						// is posted to the main thread.
						final ProgressResultListener<FileInfo> progressListener = (ProgressResultListener<FileInfo>) listener;
						progress = new HttpComm.Progress()
						{
							@Override
							public void progress(final long loaded, final long total)
							{
								post(new Runnable()
								{
									@Override
									public void run()
									{
										progressListener.progress(loaded, total);
									}
								});
							}
						};
					}
					HttpClientResponseImpl response = send(null, url, HttpMethod.GET, new LinkedHashMap<String, String>(), null, file, progress);
					Error error = responseError(response);
					if (error != null)
					{
						// A failed download deletes the temporary file; on success the file passes
						// to the caller through FileInfo.
						file.delete();
						fault(handle, null, listener, error);
						return;
					}
				}
				catch (Throwable e)
				{
					if (file != null)
						file.delete();
					fault(handle, null, listener, localError(e));
					return;
				}
				complete(handle, null, listener, new FileInfo(file));
			}
		});
		return handle;
	}

	/**
	 * 发送表单(POST)，用于授权的令牌请求
	 * 
	 * @param url
	 *            完整地址
	 * @param headers
	 *            请求头
	 * @param form
	 *            表单参数
	 * @return 响应
	 */
	public HttpClientResponseImpl send(String url, Map<String, String> headers, List<HttpRequestParam> form)
	{
		return send(null, url, HttpMethod.POST, headers, form, null, null);
	}

	/**
	 * 响应对应的错误：700/701 原样，HTTP 401 为 -1401，其它非 200 状态为 -(1000 + 状态)
	 * 
	 * @param response
	 *            响应
	 * @return 错误，成功的响应为 null
	 */
	public static Error responseError(HttpClientResponseImpl response)
	{
		int status = response.getStatusCode();
		if (status == 200)
			return null;
		String body = text(response);
		if (status == 700 || status == 701)
			return new Error(status, response.getMessage(), null, body);
		String message = response.getMessage();
		try
		{
			JSONObject envelope = JSON.parseObject(body);
			if (envelope != null && envelope.getString("message") != null)
				message = envelope.getString("message");
		}
		catch (RuntimeException e)
		{
			// Not a JSON envelope: the HTTP status message stays.
		}
		// For example, 401 gives -1401 and 404 gives -1404; the raw body goes into stackTrace.
		return new Error(status == 401 ? -1401 : -(1000 + status), message, null, body);
	}

	/**
	 * @return 响应内容的文本(按 Content-Type 的字符集，默认 utf-8)
	 */
	public static String text(HttpClientResponseImpl response)
	{
		if (response.getData() == null)
			return "";
		try
		{
			return new String(response.getData(), HttpUtils.parseCharset(response.getHeader("Content-Type"), "utf-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			// Thrown when the charset named in Content-Type is unknown; inside request() or
			// download() this ends as local error -2.
			throw new RuntimeException(e);
		}
	}

	private Object call(HttpPackage pack, String url, HttpMethod method, String json, Type type)
	{
		List<HttpRequestParam> form = new ArrayList<HttpRequestParam>();
		form.add(new HttpRequestParam(Constants.HTTP_JSON_PARAM, json));
		// At most two attempts: the second runs only after a 401 on the first while auth is set.
		for (int attempt = 0;; attempt++)
		{
			// Read once per attempt so a concurrent setAuthentication cannot swap the object
			// between authorize and invalidate.
			OAuth2Authentication auth = this.auth;
			if (auth != null)
			{
				Error error = auth.authorize(this);
				// An authorisation failure ends the request with the error authorize returns,
				// without sending the request.
				if (error != null)
					throw new FaultException(error);
			}
			Map<String, String> headers;
			synchronized (defaultHeaders)
			{
				// Copied after authorize, under the map's own lock because copying iterates it.
				// The copy also tells invalidate which Authorization value was sent.
				headers = new LinkedHashMap<String, String>(defaultHeaders);
			}
			HttpClientResponseImpl response = send(pack, url, method, headers, form, null, null);
			// A token the server no longer knows is dropped once and the request repeated with a new one.
			if (response.getStatusCode() == 401 && auth != null && attempt == 0)
			{
				auth.invalidate(headers.get("Authorization"));
				continue;
			}
			// A 401 on the retry is not retried again; decode turns it into -1401.
			return decode(response, type);
		}
	}

	private static Object decode(HttpClientResponseImpl response, Type type)
	{
		Error error = responseError(response);
		if (error != null)
			throw new FaultException(error);
		String body = text(response);
		// A body that is not a JSON object makes this line or the next throw, and request()
		// reports that as local error -2.
		JSONObject envelope = JSON.parseObject(body);
		long code = envelope.getLongValue("code");
		if (code != 0)
			throw new FaultException(new Error(code, envelope.getString("message"), null, body));
		// Converts the result field to the pack's return type, including generic types.
		return envelope.getObject("result", type);
	}

	private HttpClientResponseImpl send(HttpPackage pack, String url, HttpMethod method, Map<String, String> headers, List<HttpRequestParam> form, File file, HttpComm.Progress progress)
	{
		HttpURLConnectionHandler handler = new HttpURLConnectionHandler();
		handler.setPackage(pack);
		handler.setImpl(this);
		handler.setParams(new HttpComm.Params(url, method, headers, file, progress));
		handler.setRequestParams(form);
		// A one-slot array lets the anonymous listener hand the response out. It is read right
		// after process returns, so this relies on process calling the listener before it returns.
		final HttpClientResponseImpl[] out = new HttpClientResponseImpl[1];
		handler.process(new HttpCommHandler.Listener()
		{
			@Override
			public void response(HttpClientResponseImpl response)
			{
				out[0] = response;
			}
		});
		return out[0];
	}

	private String resolve(String url)
	{
		if (url.startsWith("http://") || url.startsWith("https://"))
			return url;
		return baseUrl.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
	}

	private void fireRequest(HttpPackage pack)
	{
		for (HttpRequestListener l : listeners)
			l.request(this, pack);
		for (HttpRequestListener l : HttpComm.listeners)
			l.request(this, pack);
	}

	private <T> void complete(final HttpComm.Handle handle, final HttpPackage pack, final ResultListener<T> listener, final Object result)
	{
		post(new Runnable()
		{
			@SuppressWarnings("unchecked")
			@Override
			public void run()
			{
				try
				{
					// One list is shared by every listener, so warnings added by request listeners
					// reach the caller's result.
					List<Error> warnings = new ArrayList<Error>();
					for (HttpRequestListener l : listeners)
						l.requestComplete(HttpCommImpl.this, pack, result, warnings);
					for (HttpRequestListener l : HttpComm.listeners)
						l.requestComplete(HttpCommImpl.this, pack, result, warnings);
					// A pack sent with no listener (HttpComm.request(pack, null)) answers no one.
					if (listener != null)
						listener.result((T) result, warnings);
				}
				finally
				{
					// In finally so that waitForEnd is released even when a listener throws.
					handle.end();
				}
			}
		});
	}

	private void fault(final HttpComm.Handle handle, final HttpPackage pack, final ResultListener<?> listener, final Error error)
	{
		post(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					for (HttpRequestListener l : listeners)
						l.requestFault(HttpCommImpl.this, pack, error);
					for (HttpRequestListener l : HttpComm.listeners)
						l.requestFault(HttpCommImpl.this, pack, error);
					if (listener != null)
						listener.fault(error);
				}
				finally
				{
					handle.end();
				}
			}
		});
	}

	private static void post(Runnable runnable)
	{
		// Posting to the main looper puts every callback on the UI thread, in the order they were
		// posted.
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	private static Error localError(Throwable e)
	{
		// Falls back to the class name when there is no message, for example
		// java.lang.NullPointerException.
		return new Error(-2, e.getMessage() != null ? e.getMessage() : e.getClass().getName(),
				e.getCause() != null ? e.getCause().toString() : null, Utils.printStackTrace(e));
	}

	/**
	 * Unchecked so call() and decode() can throw a prepared Error up to request(), which keeps its
	 * code; any other exception there becomes -2.
	 */
	private static class FaultException extends RuntimeException
	{
		final Error error;

		FaultException(Error error)
		{
			super(error.getMessage());
			this.error = error;
		}
	}
}
