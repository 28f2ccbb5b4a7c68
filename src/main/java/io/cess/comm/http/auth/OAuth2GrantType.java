/*
 * Grant types, each carrying the grant_type value sent in the token request form.
 */
package io.cess.comm.http.auth;

/**
 * 授权方式：Client 客户端(游客)，Password 用户名与密码，Mobile 手机号与短信验证码，WeChat 微信
 */
public enum OAuth2GrantType
{
	Client("client_credentials"), Password("password"), Mobile("mobile"), WeChat("wechat");

	final String wireName;

	OAuth2GrantType(String wireName)
	{
		this.wireName = wireName;
	}
}
