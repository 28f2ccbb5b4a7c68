/*
 * Declares a POST request to the delete-my-sent-message path that carries a single msgId
 * parameter. Unlike the packages that name a reply type, it declares no return type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/sys/message/delMySendedMsg")
public class DelMySendedMsgPackage extends FbspHttpPackage {

	@HttpParam
	private String msgId;

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}
}
