// Stand-in for the JPush SDK (cn.jpush.android.api), without a JPush account: no registration, no pushes.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * Every method of this stub is empty, so no device registers and no alias or tag is ever sent. The
 * real SDK's init starts its push service.
 */
public final class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setChannel(Context context, String channel) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
    }

    public static void cleanTags(Context context, int sequence) {
    }
}
