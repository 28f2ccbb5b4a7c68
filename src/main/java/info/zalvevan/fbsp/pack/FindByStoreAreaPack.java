/*
 * Declares a POST request for stores, either by area or by position. Unlike the paged packages, it
 * fixes the generic type of FbspHttpPackage to FindByStoreArea, which matches the single-object
 * reply type it declares.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.FindByStoreArea;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Finds the stores of an area, or near a location when the area is empty.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/findByStoreArea")
@HttpPackageReturnType(FindByStoreArea.class)
public class FindByStoreAreaPack extends FbspHttpPackage<FindByStoreArea> {
    /**
     * The area text. When it is empty, the longitude and latitude below are what the lookup uses.
     */
    @HttpParam
    private String storeArea;

    /**
     * Held as a string, not a number, so the caller chooses the text format. It is null unless
     * set.
     */
    @HttpParam
    private String longitude;

    /**
     * Also a string. It is null unless set, and it must be set together with longitude for a
     * lookup by position.
     */
    @HttpParam
    private String latitude;

    public String getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
