/*
 * Draws floating hearts that are timed by the wall clock rather than by the animator's value: each
 * heart stores its start time, and onDraw works out its position and fade from how long ago that
 * was. A repeating ValueAnimator only keeps calling invalidate() while hearts are alive. addPraise
 * starts it when it is missing, and onDraw, stopAnimation and detaching cancel it, so the next
 * praise starts a fresh one. All hearts share one Paint and one Path, which are reset for each
 * heart.
 */
package info.zalvevan.fbsp.view.heart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The likes of a live room: each praise sends a coloured heart floating up from the bottom centre,
 * swaying and fading out.
 */
public class MeiHeartView extends View {

    /**
     * Lifetime of one heart in ms. It is also the animator's cycle, which only matters as a redraw
     * trigger.
     */
    private static final long DURATION = 2500;
    private static final int[] COLORS = {0xFFFF4D6D, 0xFFFFA726, 0xFFAB47BC, 0xFF42A5F5, 0xFF66BB6A};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final Random mRandom = new Random();
    private final List<Heart> mHearts = new ArrayList<>();
    private ValueAnimator mTicker;

    private static class Heart {
        int color;
        float sway;
        long start;
    }

    public MeiHeartView(Context context) {
        super(context);
    }

    public MeiHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeiHeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sends one more heart up. */
    public void addPraise() {
        Heart heart = new Heart();
        heart.color = COLORS[mRandom.nextInt(COLORS.length)];
        // Sway lies in [-1, 1). It is the sideways swing as a fraction of the heart size, and its
        // sign sets the first direction.
        heart.sway = (mRandom.nextFloat() - 0.5f) * 2;
        heart.start = System.currentTimeMillis();
        mHearts.add(heart);
        if (mTicker == null) {
            mTicker = ValueAnimator.ofFloat(0, 1);
            mTicker.setDuration(DURATION);
            mTicker.setRepeatCount(ValueAnimator.INFINITE);
            mTicker.setInterpolator(new LinearInterpolator());
            mTicker.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    invalidate();
                }
            });
            mTicker.start();
        }
    }

    /** Removes every heart and stops the animation. */
    public void stopAnimation() {
        mHearts.clear();
        if (mTicker != null) {
            mTicker.cancel();
            mTicker = null;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        float size = Math.min(getWidth(), getHeight()) / 4f;
        // Walks backwards so that removing an expired heart by index doesn't skip the next one.
        for (int i = mHearts.size() - 1; i >= 0; i--) {
            Heart h = mHearts.get(i);
            float t = (now - h.start) / (float) DURATION;
            if (t >= 1) {
                mHearts.remove(i);
                continue;
            }
            // One full sine period over the lifetime: at t = 0.25, a heart with sway 0.8 and size
            // 50 sits 40 px right of centre.
            float x = getWidth() / 2f + (float) Math.sin(t * Math.PI * 2) * h.sway * size;
            // Rises linearly from height - size at t = 0 to 0 at t = 1; with height 800 and size
            // 50, t = 0.5 gives 375.
            float y = getHeight() - size - t * (getHeight() - size);
            mPaint.setColor(h.color);
            // Fades linearly, so t = 0.5 gives alpha 127.
            mPaint.setAlpha((int) (255 * (1 - t)));
            drawHeart(canvas, x, y, size);
        }
        // Once the last heart has expired, the ticker stops so an idle view does no redraws, and
        // addPraise will create a new one.
        if (mHearts.isEmpty() && mTicker != null) {
            mTicker.cancel();
            mTicker = null;
        }
    }

    private void drawHeart(Canvas canvas, float cx, float cy, float size) {
        // Two cubic curves run from the bottom tip at cy + size/2 up to the notch at cy - size/4,
        // one curve per lobe.
        float h = size / 2;
        mPath.reset();
        mPath.moveTo(cx, cy + h);
        mPath.cubicTo(cx - size * 1.2f, cy, cx - h, cy - h * 1.4f, cx, cy - h * 0.5f);
        mPath.cubicTo(cx + h, cy - h * 1.4f, cx + size * 1.2f, cy, cx, cy + h);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
