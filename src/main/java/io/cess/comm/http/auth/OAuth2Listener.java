package io.cess.comm.http.auth;

import io.cess.comm.http.Error;

/**
 * 授权过程的监听者(在主线程调用)
 */
public interface OAuth2Listener
{
	/**
	 * 令牌地址拒绝了授权；error.getStackTrace() 为其返回的原始 JSON {"code","message","result"}
	 */
	void badAuth(Error error);

	/**
	 * 取得了新令牌
	 */
	void obtainToken(OAuth2Token token);

	/**
	 * 令牌已刷新
	 */
	void refresh(OAuth2Token token);
}
