/*
 * Records one show message by posting playId, userId, userName, type and price to the userLive
 * path, with no declared reply.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Records a message of a show (type 2 share, 5 trade) for the host's statistics.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/userLive/saveMessage")
public class LiveSaveMessagePackage extends FbspHttpPackage {
    /**
     * A String here, while LiveMessageStatisticsPackage takes playId as an int.
     */
    @HttpParam
    private String playId;

    @HttpParam
    private String userId;

    @HttpParam
    private String userName;

    /**
     * A primitive int, so it stays 0 unless setType is called, and values outside the two the
     * class comment names are kept as given.
     */
    @HttpParam
    private int type;

    /**
     * Boxed Long that starts null, so a message built without setPrice carries no price; the unit
     * of the amount is not stated here.
     */
    @HttpParam
    private Long price;

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }
}
