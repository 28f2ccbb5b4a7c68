package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Counts an action on a page resource: 0 open, 1 share tap, 2 back, 3 copy, 4 WeChat friend,
 * 5 moments, 6 Weibo.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/sys/resource/saveCount")
@HttpPackageReturnType(String.class)
public class SaveCountPack extends FbspHttpPackage<String> {
    @HttpParam
    private int statisticsType;

    @HttpParam
    private String url;

    /** id of the page resource */
    @HttpParam
    private int adId;

    public int getStatisticsType() {
        return statisticsType;
    }

    public void setStatisticsType(int statisticsType) {
        this.statisticsType = statisticsType;
    }

    // No getter for url: getUrl() is HttpPackage's, the address the pack is sent to.

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }
}
