// Stand-in for the Umeng analytics SDK (com.umeng), without an Umeng account: nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /**
     * Drops the event and its attributes, whereas the Umeng SDK counts the event under eventId for
     * its reports.
     */
    public static void onEvent(Context context, String eventId, Map<String, ?> attributes) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignIn(String provider, String userId) {
    }

    public static void onProfileSignOff() {
    }

    public static void setLocation(double longitude, double latitude) {
    }
}
