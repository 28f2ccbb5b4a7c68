/*
 * Tells whether an HTTP proxy is set on the device, using JVM system properties on Ice Cream
 * Sandwich and later and android.net.Proxy on older releases.
 */
package io.cess.comm;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;

public class Utils
{
	/**
	 * 探测网络 是否 存在代理
	 * @param ctx Context Android 程序环境
	 * @return true 存在代理，否则 false
	 */
	public static boolean detectIfProxyExist(final Context ctx)
	{
		String proxy = null;
		int proxyPort = -1;
		
		final boolean IS_ICS_OR_LATER = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH);
		if (IS_ICS_OR_LATER)
		{
			proxy = System.getProperty("http.proxyHost");
			String portStr = System.getProperty("http.proxyPort");
			// A missing port property becomes -1, and -1 is then read as "no proxy" even if a host
			// is set.
			proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
			
		}
		else
		{
			proxy = Proxy.getHost(ctx);
			proxyPort = Proxy.getPort(ctx);
			
		}
		
		return ((proxy == null || proxyPort == -1) ? false : true);
	}
}
