// Stand-in for the Weibo SDK (com.sina.weibo.sdk), as on a device without the Weibo app: nothing is shared.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/** Without the Weibo app no share leaves the device, so no share result ever comes back. */
public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    public void setProgressColor(int color) {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }

    /** An intent that carries no Weibo share result calls no callback. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
    }
}
