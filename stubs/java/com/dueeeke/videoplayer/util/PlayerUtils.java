// Stand-in for dueeeke DKPlayer (com.dueeeke): a video view with the player's states, no decoding.
package com.dueeeke.videoplayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class PlayerUtils {
    private PlayerUtils() {
    }

    /** The Activity a context belongs to, or null. */
    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
