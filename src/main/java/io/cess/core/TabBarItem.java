package io.cess.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * A tab item that shows a count badge (a filled circle with a ring) at its top right corner.
 */
public class TabBarItem extends AppCompatRadioButton {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mCircleColor = Color.WHITE;
	private int mFontColor = Color.WHITE;
	private int mBackgroundColor = Color.RED;
	private int mMarginTop;
	private int mMarginRight;
	private int mBadge;
	private boolean mBadgeShown;

	public TabBarItem(Context context) {
		this(context, null);
	}

	public TabBarItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBadgeCircleColor(int color) {
		mCircleColor = color;
		invalidate();
	}

	public void setBadgeFontColor(int color) {
		mFontColor = color;
		invalidate();
	}

	public void setBadgeBackgroundColor(int color) {
		mBackgroundColor = color;
		invalidate();
	}

	/**
	 * Margins in dp from the item's edges; the badge sits at the top right, so left and bottom
	 * have no effect.
	 */
	public void setBadgeMargin(int left, int top, int right, int bottom) {
		float density = getResources().getDisplayMetrics().density;
		mMarginTop = (int) (top * density);
		mMarginRight = (int) (right * density);
		invalidate();
	}

	public void setBadge(int count) {
		mBadge = count;
		invalidate();
	}

	/**
	 * true shows the badge, false hides it.
	 */
	public void setBadgeHideOnShow(boolean shown) {
		mBadgeShown = shown;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!mBadgeShown) {
			return;
		}
		String text = mBadge > 99 ? "99+" : String.valueOf(mBadge);
		float density = getResources().getDisplayMetrics().density;
		mPaint.setTextSize(10 * density);
		float r = Math.max(8 * density, mPaint.measureText(text) / 2 + 3 * density);
		float cx = getWidth() - mMarginRight - r, cy = mMarginTop + r;
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(mBackgroundColor);
		canvas.drawCircle(cx, cy, r, mPaint);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(density);
		mPaint.setColor(mCircleColor);
		canvas.drawCircle(cx, cy, r, mPaint);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(mFontColor);
		mPaint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(text, cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
	}
}
