package io.cess.comm.http;

import io.cess.util.thread.AutoResetEvent;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 通讯入口：把数据包发给服务器，结果在主线程交给监听者。
 *
 * 线路格式(见 {@link HttpCommImpl})：
 * - 地址：通讯实现的基地址 + 数据包的 @HttpPackageUrl(有无开头的 "/" 均可)；方法为 @HttpPackageMethod，默认 POST。
 * - 参数：全部 @HttpParam 字段组成一个 JSON 对象，作为表单参数 "__json_param__"
 *   (io.cess.comm.Constants.HTTP_JSON_PARAM) 发送：POST 在 application/x-www-form-urlencoded(utf-8) 请求体中，
 *   GET 在查询串中。值为 null 的字段不发送。
 * - 授权：设置了 OAuth2Authentication 时，请求头 "Authorization: Bearer &lt;access_token&gt;"；令牌先从令牌地址取得
 *   (OAuth2 表单 grant_type=client_credentials|password|mobile|wechat|refresh_token，客户端以 HTTP Basic 认证)，
 *   应答 {"access_token","token_type","refresh_token","expires_in","userId","roles":[],"authorities":[]}，
 *   拒绝时为非 200 状态与 {"code","message","result"}。
 * - 应答：HTTP 200，application/json，{"code":0,"message":"...","result":&lt;结果&gt;}；code 为 0 表示成功，
 *   result 按数据包的 @HttpPackageReturnType(含 parameterizedType)解析；code 非 0 为业务错误，fault(Error(code, message))。
 * - 错误码：HTTP 401 为 -1401，其它非 200 状态为 -(1000 + 状态)，连接/读取失败为 701，处理中其它异常为 700，
 *   本地异常(如结果无法解析)为 -2；Error 的 stackTrace 为堆栈文本或服务器返回的原始内容。
 */
public class HttpComm
{
	private static volatile HttpCommImpl defaultImpl = new HttpCommImpl("");
	static final List<HttpRequestListener> listeners = new CopyOnWriteArrayList<HttpRequestListener>();

	/**
	 * 设置默认通讯实现(程序启动时调用)
	 * 
	 * @param impl
	 *            通讯实现
	 */
	public static void setDefaultImpl(HttpCommImpl impl)
	{
		defaultImpl = impl;
	}

	/**
	 * 添加对所有请求的监听者
	 */
	public static void addHttpRequestListener(HttpRequestListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * 发送数据包
	 * 
	 * @param pack
	 *            数据包
	 * @param listener
	 *            结果监听者
	 * @return 请求句柄
	 */
	public static <T> Handle request(HttpPackage pack, ResultListener<T> listener)
	{
		return defaultImpl.request(pack, listener);
	}

	/**
	 * 发送数据包，不关心结果
	 */
	public static Handle request(HttpPackage pack)
	{
		return defaultImpl.request(pack, null);
	}

	/**
	 * 下载到临时文件；listener 为 ProgressResultListener 时报告进度
	 * 
	 * @param url
	 *            完整地址
	 * @param listener
	 *            结果监听者
	 * @return 请求句柄
	 */
	public static Handle download(String url, ResultListener<FileInfo> listener)
	{
		return defaultImpl.download(url, listener);
	}

	/**
	 * 一次请求的设置
	 */
	public static class Params
	{
		final String url;
		final HttpMethod method;
		final Map<String, String> headers;
		final File file;
		final Progress progress;

		Params(String url, HttpMethod method, Map<String, String> headers, File file, Progress progress)
		{
			this.url = url;
			this.method = method;
			this.headers = headers;
			this.file = file;
			this.progress = progress;
		}
	}

	interface Progress
	{
		void progress(long loaded, long total);
	}

	/**
	 * 请求句柄
	 */
	public static class Handle
	{
		private final AutoResetEvent<Void> end = new AutoResetEvent<Void>();

		void end()
		{
			end.set();
		}

		/**
		 * 等待结果监听者的 result 或 fault 返回；不可在主线程调用
		 */
		public void waitForEnd()
		{
			end.waitOne(1000);
		}
	}
}
