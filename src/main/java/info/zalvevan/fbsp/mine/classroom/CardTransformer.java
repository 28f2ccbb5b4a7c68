package info.zalvevan.fbsp.mine.classroom;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Scales pages by distance from centre so the selected card is slightly enlarged and its
 * neighbours shrunk.
 */
public class CardTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;
    private static final float MAX_SCALE = 1.05f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= 1) { // [-Infinity,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = MIN_SCALE + (1 - Math.min(1f, Math.abs(position))) * (MAX_SCALE - MIN_SCALE);
            // Scale runs from 1.05 at position 0 down to 0.9 at position ±1; for example, position
            // 0.5 gives 0.9 + 0.5 × 0.15 = 0.975.
            page.setScaleX(scaleFactor);
            if (position > 0) {
                // Shifts side pages about two pixels toward the centre.
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
