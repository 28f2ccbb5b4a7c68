/*
 * Describes a POST to /sys/message/registerMsgSystem with two String parameters, alisName and
 * tags, and no declared return type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/sys/message/registerMsgSystem")
public class RegisterMsgSystemPack extends FbspHttpPackage
{
    /**
     * Unlike the private fields in the other packages, both parameters here have package-private
     * access, so classes in this package can assign them without going through the setters.
     */
    @HttpParam
    String alisName;
    @HttpParam
    String tags;

    public String getAlisName() {
        return alisName;
    }

    public void setAlisName(String alisName) {
        this.alisName = alisName;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
