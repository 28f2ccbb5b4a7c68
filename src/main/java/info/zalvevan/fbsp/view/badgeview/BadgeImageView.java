/*
 * Draws a count badge over an image by handing its count, colour and shown flag to a BadgeDrawer.
 * Each setter returns this view, so calls can be chained, and the drawer invalidates the view so
 * the badge is repainted.
 */
package info.zalvevan.fbsp.view.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image (the cart icon) with a count badge.
 */
public class BadgeImageView extends AppCompatImageView implements IBadgeView {

    /**
     * Built with this view, so its setters can call invalidate on it and its draw can read this
     * view's size and padding.
     */
    private final BadgeDrawer mBadge = new BadgeDrawer(this);

    public BadgeImageView(Context context) {
        super(context);
    }

    public BadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public IBadgeView setBadgeColor(int color) {
        mBadge.setColor(color);
        return this;
    }

    @Override
    public IBadgeView setBadgeCount(int countNum) {
        mBadge.setCount(countNum);
        return this;
    }

    @Override
    public IBadgeView setBadgeShown(boolean show) {
        mBadge.setShown(show);
        return this;
    }

    /** The count last set. */
    public int getCount() {
        return mBadge.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after the image is drawn, so the badge is painted on top of it.
        mBadge.draw(canvas);
    }
}
