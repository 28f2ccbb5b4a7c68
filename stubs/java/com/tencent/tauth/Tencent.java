// Stand-in for the QQ open SDK (com.tencent.tauth), as on a device without QQ: shares end in onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    private static final int ERROR_NO_QQ = -6;
    private final String appId;
    /** What the app handed to the last share, as QQ would receive it. */
    public static Bundle lastShare;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastShare = params;
        activity.runOnUiThread(() -> listener.onError(new UiError(ERROR_NO_QQ, "没有安装QQ", null)));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        lastShare = params;
        activity.runOnUiThread(() -> listener.onError(new UiError(ERROR_NO_QQ, "没有安装QQ", null)));
    }
}
