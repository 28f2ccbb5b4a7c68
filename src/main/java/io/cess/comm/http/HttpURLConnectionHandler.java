/*
 * Performs one HTTP exchange for the base handler's request parameters and fills the response with
 * the status, the message, the first value of each header and the body bytes. process encodes the
 * form once, putting it in the query string for GET or in the body for POST, with a 15 s connect
 * timeout and a 30 s read timeout. When a file is set and the status is 200, the body is streamed
 * to that file with progress callbacks. Any other body, including the error body for a status of
 * 400 or above, is read fully into memory. The stream and the connection are closed in finally
 * blocks even when reading throws.
 */
package io.cess.comm.http;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * 用 HttpURLConnection 完成一次请求：表单参数 GET 时在查询串中、POST 时在
 * application/x-www-form-urlencoded 的请求体中(utf-8)；下载时内容写入 Params 的文件
 */
class HttpURLConnectionHandler extends AbstractHttpCommHandler<HttpCommImpl>
{
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	@Override
	protected void process(HttpClientResponseImpl response) throws Throwable
	{
		String form = encode(mRequestParams);
		String url = mParams.url;
		if (mParams.method == HttpMethod.GET && form.length() > 0)
			url += (url.indexOf('?') < 0 ? "?" : "&") + form;
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try
		{
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestMethod(mParams.method.name());
			for (Map.Entry<String, String> header : mParams.headers.entrySet())
				conn.setRequestProperty(header.getKey(), header.getValue());
			if (mParams.method == HttpMethod.POST)
			{
				byte[] body = form.getBytes("utf-8");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
				// Fixed-length streaming sends the exact byte count as Content-Length without
				// buffering the body, so the bytes written below must match body.length.
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			int status = conn.getResponseCode();
			response.setStatusCode(status);
			response.setMessage(conn.getResponseMessage());
			for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet())
			{
				// getHeaderFields lists the status line under a null key, so that entry is
				// skipped; for repeated headers only the first value is kept.
				if (header.getKey() != null && !header.getValue().isEmpty())
					response.setHeader(header.getKey(), header.getValue().get(0));
			}
			// The error stream can be null when there is no body; the response then carries only
			// the status, the message and the headers.
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (in == null)
				return;
			try
			{
				// A download whose status is not 200 falls through to readAll, so the error body
				// still reaches the response. getContentLengthLong gives -1 when the length is
				// unknown.
				if (mParams.file != null && status == HttpURLConnection.HTTP_OK)
					download(in, conn.getContentLengthLong());
				else
					response.setData(readAll(in));
			}
			finally
			{
				in.close();
			}
		}
		finally
		{
			conn.disconnect();
		}
	}

	private void download(InputStream in, long total) throws Exception
	{
		OutputStream out = new FileOutputStream(mParams.file);
		try
		{
			byte[] buffer = new byte[16 * 1024];
			long loaded = 0;
			int n;
			// Progress is reported after every chunk with the running byte count; total stays -1
			// when the server sent no Content-Length.
			while ((n = in.read(buffer)) >= 0)
			{
				out.write(buffer, 0, n);
				loaded += n;
				if (mParams.progress != null)
					mParams.progress.progress(loaded, total);
			}
		}
		finally
		{
			out.close();
		}
	}

	private static byte[] readAll(InputStream in) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) >= 0)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	private static String encode(List<HttpRequestParam> params) throws Exception
	{
		StringBuilder s = new StringBuilder();
		if (params == null)
			return "";
		for (HttpRequestParam param : params)
		{
			// Null values are left out entirely rather than sent as empty. Names and values are
			// URL-encoded as UTF-8, so name "a b" with value "x&y" becomes a+b=x%26y.
			if (param.getValue() == null)
				continue;
			if (s.length() > 0)
				s.append('&');
			s.append(URLEncoder.encode(param.getName(), "utf-8")).append('=').append(URLEncoder.encode(param.getValue(), "utf-8"));
		}
		return s.toString();
	}
}
