/*
 * Declares a POST request to the delete-address path. It carries the address id together with
 * every other address field, and no reply type is declared. Only the id picks the address. The
 * rest go out with whatever values the caller has set, or with Java defaults.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Deletes the delivery address with the given id (the other fields go along as the caller sets them).
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/deleteUserAddress")
public class DeleteAddressPackage extends FbspHttpPackage {
    /**
     * The id of the address to delete. It is 0 if setId is never called, so a caller must set it
     * before sending.
     */
    @HttpParam
    private int id;

    /**
     * Unless set, this is null, as are the phone, area and address fields below.
     */
    @HttpParam
    private String recUserName;

    @HttpParam
    private String recPhone;

    @HttpParam
    private String recArea;

    @HttpParam
    private String recAddress;

    /**
     * Unless set, this is false, so it is sent as false even when the address being deleted was
     * the default.
     */
    @HttpParam
    private boolean defaultAddress;

    public int getId() {
        return id;
    }

    /**
     * Stores the id as given. Nothing here checks that it is positive.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getRecUserName() {
        return recUserName;
    }

    public void setRecUserName(String recUserName) {
        this.recUserName = recUserName;
    }

    public String getRecPhone() {
        return recPhone;
    }

    public void setRecPhone(String recPhone) {
        this.recPhone = recPhone;
    }

    public String getRecArea() {
        return recArea;
    }

    public void setRecArea(String recArea) {
        this.recArea = recArea;
    }

    public String getRecAddress() {
        return recAddress;
    }

    public void setRecAddress(String recAddress) {
        this.recAddress = recAddress;
    }

    /**
     * Named with "is" rather than "get" because the field is a primitive boolean, following the
     * bean convention.
     */
    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
