/*
 * Keeps one OAuth2 token for the current grant type and credentials, and puts it in an
 * HttpCommImpl's default Authorization header. Setters run under the object monitor; any real
 * change increments version, drops the token and erases its stored copy. authorize is serialized
 * by fetchLock. It reuses a usable token; otherwise it posts a refresh form or a grant form to
 * tokenUrl with the client's Basic credentials. The result is stored only if version has not
 * changed since the form was built. Listener callbacks are posted to the main looper, and
 * invalidate marks the current token expired so that the next authorize replaces it.
 */
package io.cess.comm.http.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpClientResponseImpl;
import io.cess.comm.http.HttpCommImpl;
import io.cess.comm.http.HttpRequestParam;
import io.cess.util.LocalStorage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * OAuth2 授权。设置授权方式与凭据后，下一个请求在发送前从令牌地址取得令牌(授权方式或凭据改变后重新取得，
 * 过期时先用 refresh_token 刷新)，并以 Authorization 头携带。取得的令牌与其授权方式保存在 LocalStorage 中，
 * 程序重启后仍然有效，所以须在 LocalStorage.init 之后创建。
 */
public class OAuth2Authentication
{
	private static final String KEY_GRANT = "io.cess.oauth2.grant";
	private static final String KEY_TOKEN = "io.cess.oauth2.token";

	private final String tokenUrl;
	private final String clientAuthorization;
	/**
	 * Held for all of authorize so only one token request runs at a time; it is separate from the
	 * object monitor so setters and role checks do not wait on the network.
	 */
	private final Object fetchLock = new Object();

	private OAuth2GrantType grantType = OAuth2GrantType.Client;
	private String username;
	private String password;
	private String wxCode;
	private String resultCode;
	private String mobile;
	private String msgCode;
	private String msgCodeId;
	private List<HttpRequestParam> params = Collections.emptyList();
	/**
	 * Never null: an empty token without access_token means none has been obtained yet.
	 */
	private OAuth2Token token = new OAuth2Token();
	/**
	 * Counts changes of grant and credentials, so a token fetched for older ones is not kept.
	 */
	private int version;
	/**
	 * Volatile because the runnables posted to the main thread read it without holding the
	 * monitor.
	 */
	private volatile OAuth2Listener listener;

	/**
	 * @param tokenUrl
	 *            令牌地址
	 * @param clientId
	 *            客户端标识
	 * @param clientSecret
	 *            客户端密钥
	 */
	public OAuth2Authentication(String tokenUrl, String clientId, String clientSecret)
	{
		this.tokenUrl = tokenUrl;
		// Built once as Basic plus the base64 of clientId:clientSecret in UTF-8 with no line
		// breaks, and sent on every token request.
		this.clientAuthorization = "Basic " + Base64.encodeToString((clientId + ":" + clientSecret).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
		String grant = LocalStorage.getItem(KEY_GRANT);
		String saved = LocalStorage.getItem(KEY_TOKEN);
		// A token is restored only when both keys were saved; changed() always removes both
		// together.
		if (grant != null && saved != null)
		{
			grantType = OAuth2GrantType.valueOf(grant);
			token = OAuth2Token.load(saved);
		}
	}

	public void setListener(OAuth2Listener listener)
	{
		this.listener = listener;
	}

	public synchronized void setGrantType(OAuth2GrantType grantType)
	{
		// Setting the same grant type keeps the token; only a real change invalidates it.
		if (this.grantType != grantType)
		{
			this.grantType = grantType;
			changed();
		}
	}

	public synchronized void setUsername(String username)
	{
		// Equal values, null to null included, leave the token alone. A different value
		// invalidates the token before it is stored, all under the monitor.
		if (changed(this.username, username))
			this.username = username;
	}

	public synchronized void setPassword(String password)
	{
		if (changed(this.password, password))
			this.password = password;
	}

	public synchronized void setWxCode(String wxCode)
	{
		if (changed(this.wxCode, wxCode))
			this.wxCode = wxCode;
	}

	public synchronized void setResultCode(String resultCode)
	{
		if (changed(this.resultCode, resultCode))
			this.resultCode = resultCode;
	}

	public synchronized void setMobile(String mobile)
	{
		if (changed(this.mobile, mobile))
			this.mobile = mobile;
	}

	public synchronized void setMsgCode(String msgCode)
	{
		if (changed(this.msgCode, msgCode))
			this.msgCode = msgCode;
	}

	public synchronized void setMsgCodeId(String msgCodeId)
	{
		if (changed(this.msgCodeId, msgCodeId))
			this.msgCodeId = msgCodeId;
	}

	/**
	 * 令牌请求附带的表单参数(复制一份保存)
	 */
	public synchronized void setParams(List<HttpRequestParam> params)
	{
		List<HttpRequestParam> copy = params == null ? Collections.<HttpRequestParam> emptyList() : new ArrayList<HttpRequestParam>(params);
		// Lists are compared by their name=value text, so an equal copy made of new objects counts
		// as unchanged.
		if (changed(this.params.toString(), copy.toString()))
			this.params = copy;
	}

	/**
	 * @return 是客户端(游客)授权
	 */
	public synchronized boolean isClient()
	{
		return grantType == OAuth2GrantType.Client;
	}

	/**
	 * @return 是用户授权
	 */
	public boolean isUser()
	{
		// Delegates to the synchronized isClient, so it needs no lock of its own.
		return !isClient();
	}

	public synchronized boolean hasRole(String role)
	{
		return token.getRoles().contains(role);
	}

	public synchronized boolean hasAnyRole(String... roles)
	{
		// Returns true at the first role the token holds; an empty argument list gives false.
		for (String role : roles)
		{
			if (token.getRoles().contains(role))
				return true;
		}
		return false;
	}

	public synchronized boolean hasAuthority(String authority)
	{
		return token.getAuthorities().contains(authority);
	}

	/**
	 * @return 当前令牌；还没有取得时为没有用户的空令牌
	 */
	public synchronized OAuth2Token getTokenValue()
	{
		// This is the live object: a later invalidate can mark it expired.
		return token;
	}

	/**
	 * 保证有可用的令牌并把它放进通讯实现的默认请求头；在工作线程调用
	 * 
	 * @param impl
	 *            通讯实现
	 * @return 取令牌失败时的错误，成功时为 null
	 */
	public Error authorize(HttpCommImpl impl)
	{
		synchronized (fetchLock)
		{
			// Loops again only after a refused refresh token, which empties the token so the next
			// pass sends the grant form.
			while (true)
			{
				OAuth2Token current;
				int fetchVersion;
				List<HttpRequestParam> form;
				boolean refreshing;
				synchronized (this)
				{
					// Token, version and form are captured together under the monitor, so the
					// network call below can run without it.
					current = token;
					fetchVersion = version;
					if (current.isUsable())
					{
						impl.defaultHeaders().put("Authorization", current.authorization());
						return null;
					}
					refreshing = current.getRefreshToken() != null;
					// A token that has a refresh_token is refreshed; an empty token sends the
					// grant form instead.
					form = refreshing ? refreshForm(current) : grantForm();
				}
				Map<String, String> headers = new LinkedHashMap<String, String>();
				headers.put("Authorization", clientAuthorization);
				HttpClientResponseImpl response = impl.send(tokenUrl, headers, form);
				Error error = HttpCommImpl.responseError(response);
				// A status of 700 or 701 ends authorize with the error at once, with no retry and
				// no listener call.
				if (error != null && (response.getStatusCode() == 700 || response.getStatusCode() == 701))
					return error;
				String body = HttpCommImpl.text(response);
				if (error != null && refreshing)
				{
					// A refused refresh token: fetch a new token with the grant instead.
					synchronized (this)
					{
						// The token is cleared only if no setter changed anything meanwhile;
						// otherwise changed() has already put an empty token in its place.
						if (fetchVersion == version)
							token = new OAuth2Token();
					}
					continue;
				}
				if (error != null)
				{
					// The listener receives an Error whose code comes from a code field in the
					// JSON body when there is one, otherwise from the HTTP error.
					final Error bad = badAuthError(body, error);
					notifyListener(new Runnable()
					{
						@Override
						public void run()
						{
							OAuth2Listener l = listener;
							if (l != null)
								l.badAuth(bad);
						}
					});
					return bad;
				}
				final OAuth2Token obtained = new OAuth2Token(JSON.parseObject(body), System.currentTimeMillis());
				synchronized (this)
				{
					// A token fetched for credentials replaced during the request still goes into
					// this header, but it is neither kept nor saved.
					if (fetchVersion == version)
					{
						token = obtained;
						LocalStorage.setItem(KEY_GRANT, grantType.name());
						LocalStorage.setItem(KEY_TOKEN, obtained.save());
					}
				}
				impl.defaultHeaders().put("Authorization", obtained.authorization());
				// Copied to a final local so the posted runnable can choose between refresh and
				// obtainToken.
				final boolean refreshed = refreshing;
				notifyListener(new Runnable()
				{
					@Override
					public void run()
					{
						OAuth2Listener l = listener;
						if (l == null)
							return;
						if (refreshed)
							l.refresh(obtained);
						else
							l.obtainToken(obtained);
					}
				});
				return null;
			}
		}
	}

	/**
	 * 服务器不再接受此授权头的令牌时调用：该令牌作废，下次请求时刷新或重新取得
	 * 
	 * @param authorization
	 *            请求所带的授权头
	 */
	public synchronized void invalidate(String authorization)
	{
		// Only the token that produced this exact header is expired. If the header is "Bearer abc"
		// while the current token gives "Bearer xyz", nothing happens.
		if (token.getAccessToken() != null && token.authorization().equals(authorization))
			token.expire();
	}

	private List<HttpRequestParam> grantForm()
	{
		List<HttpRequestParam> form = new ArrayList<HttpRequestParam>();
		// Called under the monitor from authorize. Client sends only grant_type plus the extra
		// params, and Password and Mobile share the username and password fields.
		form.add(new HttpRequestParam("grant_type", grantType.wireName));
		switch (grantType)
		{
			case Password:
			case Mobile:
				form.add(new HttpRequestParam("username", username));
				form.add(new HttpRequestParam("password", password));
				break;
			case WeChat:
				form.add(new HttpRequestParam("wxCode", wxCode));
				form.add(new HttpRequestParam("resultCode", resultCode));
				form.add(new HttpRequestParam("mobile", mobile));
				form.add(new HttpRequestParam("msgCode", msgCode));
				form.add(new HttpRequestParam("msgCodeId", msgCodeId));
				break;
			default:
				break;
		}
		// The extra params follow the grant fields; refreshForm does not include them.
		form.addAll(params);
		return form;
	}

	private static List<HttpRequestParam> refreshForm(OAuth2Token current)
	{
		List<HttpRequestParam> form = new ArrayList<HttpRequestParam>();
		form.add(new HttpRequestParam("grant_type", "refresh_token"));
		form.add(new HttpRequestParam("refresh_token", current.getRefreshToken()));
		return form;
	}

	private static Error badAuthError(String body, Error error)
	{
		long code = error.getCode();
		String message = error.getMessage();
		try
		{
			JSONObject json = JSON.parseObject(body);
			// A body without a code field keeps the HTTP-derived code. The message always comes
			// from the HTTP error, and the raw body becomes the Error's last argument.
			if (json != null && json.containsKey("code"))
				code = json.getLongValue("code");
		}
		catch (RuntimeException e)
		{
			// Not JSON: the HTTP status decides the code.
		}
		return new Error(code, message, null, body);
	}

	/**
	 * Must hold the monitor: grant or credentials changed, so the token no longer fits them.
	 */
	private void changed()
	{
		// Removing both keys stops the constructor from restoring a token for the old credentials
		// after a restart.
		version++;
		token = new OAuth2Token();
		LocalStorage.remove(KEY_GRANT);
		LocalStorage.remove(KEY_TOKEN);
	}

	private boolean changed(String old, String value)
	{
		if (old == null ? value == null : old.equals(value))
			return false;
		changed();
		return true;
	}

	private static void notifyListener(Runnable runnable)
	{
		// A new Handler on the main looper for each call; the callback runs later, after authorize
		// has returned.
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
