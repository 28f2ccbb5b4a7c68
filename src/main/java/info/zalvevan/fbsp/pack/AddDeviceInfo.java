/*
 * Collects channelCode, dataJson and referralCode, all package-private @HttpParam strings, for a
 * POST to /sys/device/addDeviceInfo with no declared reply type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/sys/device/addDeviceInfo")
public class AddDeviceInfo extends FbspHttpPackage {

    @HttpParam
    String channelCode;
    /**
     * A plain String, and this class neither builds nor parses JSON, so the caller supplies the
     * text already serialized.
     */
    @HttpParam
    String dataJson;

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    /**
     * Placed after its accessors, and it is null unless setReferralCode is called.
     */
    @HttpParam
    String referralCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
