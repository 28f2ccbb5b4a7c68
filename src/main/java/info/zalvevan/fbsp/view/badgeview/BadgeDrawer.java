package info.zalvevan.fbsp.view.badgeview;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws the red count badge of the badge views: a round dot, or a pill for two and more digits,
 * with the count in white; counts above 99 show "99+".
 */
class BadgeDrawer {

    private final View mView;
    private final Paint mBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mCount;
    private boolean mShown;

    BadgeDrawer(View view) {
        mView = view;
        mBackground.setColor(Color.RED);
        mText.setColor(Color.WHITE);
        mText.setTextAlign(Paint.Align.CENTER);
        mText.setTextSize(10 * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    void setColor(int color) {
        mBackground.setColor(color);
        mView.invalidate();
    }

    void setCount(int count) {
        mCount = count;
        mView.invalidate();
    }

    int getCount() {
        return mCount;
    }

    void setShown(boolean shown) {
        mShown = shown;
        mView.invalidate();
    }

    void draw(Canvas canvas) {
        if (!mShown) {
            return;
        }
        String text = mCount > 99 ? "99+" : String.valueOf(mCount);
        Paint.FontMetrics fm = mText.getFontMetrics();
        float height = (fm.descent - fm.ascent) + 4;
        float width = Math.max(height, mText.measureText(text) + height / 2);
        // Beside the top right of the icon: on a wide tab that is a little right of the middle.
        float right = Math.min(mView.getWidth() - mView.getPaddingRight(),
                mView.getWidth() / 2f + 24 * Resources.getSystem().getDisplayMetrics().density);
        float top = mView.getPaddingTop();
        mRect.set(right - width, top, right, top + height);
        canvas.drawRoundRect(mRect, height / 2, height / 2, mBackground);
        canvas.drawText(text, mRect.centerX(), mRect.centerY() - (fm.ascent + fm.descent) / 2, mText);
    }
}
