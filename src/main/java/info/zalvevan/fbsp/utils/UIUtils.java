/*
 * Converts between dp and pixels using the screen density, sets a view's margins, and plays a
 * one-shot scale-and-wobble animation on a view. The conversions round to the nearest value by
 * adding 0.5 before truncating. The animation drives scaleX, scaleY and rotation together from
 * keyframes placed at fractions of the duration, and it ends at scale 1 and rotation 0.
 */
package info.zalvevan.fbsp.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class UIUtils {

    public static int dip2px(Context context, double dipValue) {
        float m = context.getResources().getDisplayMetrics().density;
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which is 28 px.
        return (int) (dipValue * m + 0.5);
    }

    public static final int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // This is the inverse of dip2px. For example, 28 px at density 2.75 gives 10.18 + 0.5,
        // which truncates to 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public static void setMargins(View v, int l, int t, int r, int b) {
        // Views whose layout params do not support margins are left unchanged, and no error is
        // raised.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            // This is needed so the parent lays the view out again with the new margins.
            v.requestLayout();
        }
    }

    public static void startShakeByPropertyAnim(View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {
        if (view == null) {
            return;
        }
        // Scale dips to scaleSmall at 5%, rises to scaleLarge at 10% and holds there until 75%,
        // drops to scaleSmall at 90%, then returns to 1 at the end.
        PropertyValuesHolder pvhscaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.05f, scaleSmall),
                Keyframe.ofFloat(0.1f, scaleLarge),
                Keyframe.ofFloat(0.15f, scaleLarge),
                Keyframe.ofFloat(0.3f, scaleLarge),
                Keyframe.ofFloat(0.45f, scaleLarge),
                Keyframe.ofFloat(0.6f, scaleLarge),
                Keyframe.ofFloat(0.75f, scaleLarge),
                Keyframe.ofFloat(0.9f, scaleSmall),
                Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder pvhscaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.05f, scaleSmall),
                Keyframe.ofFloat(0.1f, scaleLarge),
                Keyframe.ofFloat(0.15f, scaleLarge),
                Keyframe.ofFloat(0.3f, scaleLarge),
                Keyframe.ofFloat(0.45f, scaleLarge),
                Keyframe.ofFloat(0.6f, scaleLarge),
                Keyframe.ofFloat(0.75f, scaleLarge),
                Keyframe.ofFloat(0.9f, scaleSmall),
                Keyframe.ofFloat(1f, 1f));
        // Rotation stays at 0 for the first 10%. It then swings between -shakeDegrees and
        // +shakeDegrees at every 10% mark from 20% to 90%, eight swings in all. With a duration of
        // 1000, each swing lasts 100 ms.
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, 0),
                Keyframe.ofFloat(0.2f, -shakeDegrees),
                Keyframe.ofFloat(0.3f, shakeDegrees),
                Keyframe.ofFloat(0.4f, -shakeDegrees),
                Keyframe.ofFloat(0.5f, shakeDegrees),
                Keyframe.ofFloat(0.6f, -shakeDegrees),
                Keyframe.ofFloat(0.7f, shakeDegrees),
                Keyframe.ofFloat(0.8f, -shakeDegrees),
                Keyframe.ofFloat(0.9f, shakeDegrees),
                Keyframe.ofFloat(1f, 0f));

        // All three holders share one animator, so the scale and rotation keyframes stay in step.
        ObjectAnimator shakeAnim = ObjectAnimator.ofPropertyValuesHolder(view, pvhscaleX, pvhscaleY, pvhRotation);
        shakeAnim.setDuration(duration);
        shakeAnim.start();
    }

}
