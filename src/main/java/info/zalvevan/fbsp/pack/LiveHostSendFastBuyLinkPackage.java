/*
 * Sends a quick-buy link into the host's room by posting price, describ and images as strings to
 * the ownerLive path, and declares no reply type. It carries no room id.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Sends a quick-buy link into the host's room.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/ownerLive/sendFastBuyLink")
public class LiveHostSendFastBuyLinkPackage extends FbspHttpPackage {
    /**
     * The price is held as a string, not a number, so no parsing or range check happens in this
     * class.
     */
    @HttpParam
    private String price;

    @HttpParam
    private String describ;

    /**
     * A single String, with no format check here.
     */
    @HttpParam
    private String images;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescrib() {
        return describ;
    }

    public void setDescrib(String describ) {
        this.describ = describ;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
