/*
 * Carries an ID-card status flag and the front and back image URLs for a POST to /auth/bindIdCard,
 * with a GetIdCard reply.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GetIdCard;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/bindIdCard")
@HttpPackageReturnType(GetIdCard.class)
public class BindIdCardPackage extends FbspHttpPackage {

    /**
     * An int defaults to 0, so if setIdCardStatus is never called the field holds the code its
     * comment gives for wrong.
     */
    @HttpParam
    private int idCardStatus;//身份证是否正确 0=错误  1=正确
    /**
     * Both URL fields are plain strings with no format check, and either may stay null.
     */
    @HttpParam
    private String idCardUrl;//身份证正面照url
    @HttpParam
    private String conIdCardUrl;//身份证反面照url

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public void setIdCardStatus(int idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public String getIdCardUrl() {
        return idCardUrl;
    }

    public void setIdCardUrl(String idCardUrl) {
        this.idCardUrl = idCardUrl;
    }

    public String getConIdCardUrl() {
        return conIdCardUrl;
    }

    public void setConIdCardUrl(String conIdCardUrl) {
        this.conIdCardUrl = conIdCardUrl;
    }
}
