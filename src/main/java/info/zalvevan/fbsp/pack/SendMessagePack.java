/*
 * Describes a POST to /auth/message/sendMessage with a single phone parameter and String as the
 * declared return type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/message/sendMessage")
@HttpPackageReturnType(String.class)
public class SendMessagePack extends FbspHttpPackage {
    /**
     * Kept as text, so leading zeros or a plus sign are preserved; nothing here validates the
     * number.
     */
    @HttpParam
    private String phone; //手机号码

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
