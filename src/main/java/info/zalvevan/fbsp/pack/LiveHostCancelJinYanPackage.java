/*
 * Describes a request to /live/ownerLive/allowUserSay, typed to return a String, that carries the
 * identifier of one user.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * 主播取消禁言
 * 
 *  
 */
@HttpPackageReturnType(value = String.class)
@HttpPackageUrl(value = "/live/ownerLive/allowUserSay")
public class LiveHostCancelJinYanPackage extends FbspHttpPackage {

	@HttpParam
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	
	
}
