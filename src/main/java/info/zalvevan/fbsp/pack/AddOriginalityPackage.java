/*
 * Declares a POST to the idea-publishing path with four string parameters; unlike
 * AddAddressPackage, it names no reply type and extends the raw FbspHttpPackage.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Publishes an idea for a goods.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/originality/addOriginality")
public class AddOriginalityPackage extends FbspHttpPackage {
    @HttpParam
    private String goodsId;

    /** the idea text */
    @HttpParam
    private String goodsName;

    /** image keys, comma separated */
    @HttpParam
    private String images;

    /**
     * A single String, while images take several comma-joined keys.
     */
    @HttpParam
    private String video;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImages() {
        return images;
    }

    /**
     * Takes the keys already joined, so a caller holding a list must join it with commas before
     * setting it.
     */
    public void setImages(String images) {
        this.images = images;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
