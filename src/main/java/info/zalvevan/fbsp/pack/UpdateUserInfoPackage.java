/*
 * Posts up to five profile fields to /auth/updateUserInfo: head image address, nickname, sex,
 * birth date and address, all as Strings.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Changes the user's profile; the fields left empty are not changed.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/updateUserInfo")
public class UpdateUserInfoPackage extends FbspHttpPackage {
    /**
     * Address of the head image, a String taken as given.
     */
    @HttpParam
    private String headUrl;

    @HttpParam
    private String nickName;

    /**
     * Sex is a String here, and this class fixes no set of allowed values.
     */
    @HttpParam
    private String sex;

    /** yyyy-MM-dd */
    @HttpParam
    private String bornDate;

    @HttpParam
    private String userAddress;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBornDate() {
        return bornDate;
    }

    /**
     * Takes the date already formatted as text. Nothing here parses it, so a value in another
     * pattern is passed on unchanged.
     */
    public void setBornDate(String bornDate) {
        this.bornDate = bornDate;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }
}
