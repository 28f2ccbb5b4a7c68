// Stand-in for the Weibo SDK (com.sina.weibo.sdk), as on a device without the Weibo app: nothing is shared.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public final class Utility {
    private Utility() {
    }

    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
