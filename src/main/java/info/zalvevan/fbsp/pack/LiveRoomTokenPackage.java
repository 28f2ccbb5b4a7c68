/*
 * Describes a POST request to /live/ownerLive/assumeRole whose declared return type is LiveToken.
 * The annotated userId field is the only request parameter declared here, and it is filled through
 * its setter before sending.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveToken;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageUrl("/live/ownerLive/assumeRole")
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(LiveToken.class)
public class LiveRoomTokenPackage extends FbspHttpPackage {

    @HttpParam
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
