package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Reports a client failure. InitializeService compares getUrl() with "sys/error/save"
 * so that failures of this report are not reported again.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("sys/error/save")
public class ErrorSavePack extends FbspHttpPackage {
    @HttpParam
    private String error;

    @HttpParam
    private String os;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
