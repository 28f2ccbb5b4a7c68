/*
 * Declares a POST request that edits one customer's name and WeChat. It names the customer by an
 * int id and declares no reply type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Changes a customer's name and WeChat.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/editCustomerInfo")
public class EditCustomerInfoPackage extends FbspHttpPackage {
    /**
     * The customer to edit. It is 0 if never set, so a caller should always call setId.
     */
    @HttpParam
    private int id;

    /**
     * The new name. It is null unless set, and is sent as whatever value it holds.
     */
    @HttpParam
    private String backUserName;

    /**
     * The new WeChat value. It is null if never set.
     */
    @HttpParam
    private String weixin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBackUserName() {
        return backUserName;
    }

    public void setBackUserName(String backUserName) {
        this.backUserName = backUserName;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
