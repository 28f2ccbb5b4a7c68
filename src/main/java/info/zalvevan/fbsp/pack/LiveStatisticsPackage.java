/*
 * Describes a request to /live/ownerLive/getLiveCountInfo whose result is declared as a plain
 * String, with the live ID as its only parameter; playId is an int and stays 0 unless set.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageUrl("/live/ownerLive/getLiveCountInfo")
@HttpPackageReturnType(String.class)
public class LiveStatisticsPackage extends FbspHttpPackage {

    @HttpParam
    private int playId;//直播ID
    public int getPlayId() {
        return playId;
    }

    public void setPlayId(int playId) {
        this.playId = playId;
    }
}
