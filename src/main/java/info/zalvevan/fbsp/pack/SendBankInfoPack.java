/*
 * Describes a POST to /auth/message/sendBankInfo that sends one phone parameter and, unlike
 * SendMessagePack, declares no return type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * 发送绑卡认证码
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/message/sendBankInfo")
public class SendBankInfoPack extends FbspHttpPackage {

    /**
     * Null until setPhone is called; no format check happens here.
     */
    @HttpParam
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
