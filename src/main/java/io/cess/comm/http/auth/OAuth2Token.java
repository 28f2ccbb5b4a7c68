/*
 * Wraps the token endpoint's JSON reply together with the millisecond time it was obtained. The
 * header, the expiry check and the role lists are derived from that JSON on each call. An expired
 * flag set by expire() overrides the time check. save and load write and read both parts as
 * {token, obtainedAt} JSON text.
 */
package io.cess.comm.http.auth;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * 令牌：令牌地址的应答 {"access_token","token_type","refresh_token","expires_in","userId","roles","authorities"}
 * 及其取得时间。空令牌(未取得)没有 access_token。
 */
public class OAuth2Token
{
	private final JSONObject json;
	private final long obtainedAt;
	/**
	 * Set only by expire and never cleared, so once set the token stays unusable.
	 */
	private volatile boolean expired;

	OAuth2Token()
	{
		// Empty JSON and time 0: there is no access_token, so isUsable is false and the role lists
		// are empty.
		this(new JSONObject(), 0);
	}

	OAuth2Token(JSONObject json, long obtainedAt)
	{
		this.json = json;
		this.obtainedAt = obtainedAt;
	}

	/**
	 * @return 用户标识，客户端令牌与空令牌为 null
	 */
	public String getUserId()
	{
		return json.getString("userId");
	}

	String getAccessToken()
	{
		return json.getString("access_token");
	}

	String getRefreshToken()
	{
		return json.getString("refresh_token");
	}

	String authorization()
	{
		String type = json.getString("token_type");
		// Capitalizes the first letter of token_type, so bearer with token abc gives "Bearer abc";
		// a missing type defaults to Bearer.
		return (type == null ? "Bearer" : Character.toUpperCase(type.charAt(0)) + type.substring(1)) + " " + getAccessToken();
	}

	boolean isUsable()
	{
		if (getAccessToken() == null || expired)
			return false;
		// Example: obtained at 1,000,000 ms with expires_in 3600, the token stays usable until
		// 1,000,000 + 3,600,000 - 10,000 = 4,590,000 ms. Without expires_in it never times out.
		Long expiresIn = json.getLong("expires_in");
		// Ten seconds of margin, so a token does not run out on its way to the server.
		return expiresIn == null || System.currentTimeMillis() < obtainedAt + expiresIn * 1000 - 10000;
	}

	void expire()
	{
		expired = true;
	}

	List<String> getRoles()
	{
		return list("roles");
	}

	List<String> getAuthorities()
	{
		return list("authorities");
	}

	private List<String> list(String name)
	{
		JSONArray array = json.getJSONArray(name);
		// A missing array gives an empty list, so role and authority checks on an empty token
		// return false.
		return array == null ? Collections.<String> emptyList() : array.toJavaList(String.class);
	}

	String save()
	{
		JSONObject saved = new JSONObject();
		saved.put("token", json);
		saved.put("obtainedAt", obtainedAt);
		return saved.toJSONString();
	}

	static OAuth2Token load(String saved)
	{
		JSONObject object = JSON.parseObject(saved);
		return new OAuth2Token(object.getJSONObject("token"), object.getLongValue("obtainedAt"));
	}

	@Override
	public String toString()
	{
		return json.toJSONString();
	}
}
