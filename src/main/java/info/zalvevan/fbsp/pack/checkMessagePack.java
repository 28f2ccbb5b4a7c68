/*
 * Posts phone, code and codeId to /auth/message/checkMessage and reads the reply as a String.
 * ResetPasswordPack carries the same three fields.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Checks an SMS code before a password reset.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/message/checkMessage")
@HttpPackageReturnType(String.class)
public class checkMessagePack extends FbspHttpPackage<String> {
    @HttpParam
    private String phone;

    /**
     * The code the user typed, kept as a String so that leading zeros survive. It is sent together
     * with codeId, not alone.
     */
    @HttpParam
    private String code;

    /** id of the sent SMS code */
    @HttpParam
    private String codeId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }
}
