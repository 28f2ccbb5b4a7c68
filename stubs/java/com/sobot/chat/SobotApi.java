// Stand-in for the Sobot customer-service SDK (com.sobot.chat), without a Sobot account: no chat session.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

public final class SobotApi {
    private SobotApi() {
    }

    public static void initSobotSDK(Context context, String appKey, String partnerId) {
    }

    public static void initPlatformUnion(Context context, String platformUnionCode, String platformSecretKey) {
    }

    public static void exitSobotChat(Context context) {
    }

    /** Without a Sobot account no chat screen opens. */
    public static void startSobotChat(Context context, Information information) {
    }
}
