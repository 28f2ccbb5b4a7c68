/*
 * Posts a title and content to /sys/message/sendSysNotification. No return type is declared here,
 * and neither text is checked.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Sends a notification to the user's customers (it is reviewed first).
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/sys/message/sendSysNotification")
public class SendSysNotificationPack extends FbspHttpPackage {
    @HttpParam
    private String title;

    @HttpParam
    private String content;

    /**
     * The accessors for title are spelled getTittle and setTittle. Keep that spelling, because it
     * is the public name callers use.
     */
    public String getTittle() {
        return title;
    }

    public void setTittle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
