/*
 * Adds a clear button as the end compound drawable of an edit text, shown only while the field is
 * focused and not empty. updateClear recomputes this on every text change, on each focus change
 * and once at construction, keeping the other three compound drawables. A touch released over the
 * button empties the text and consumes the event; all other touches get the normal edit handling.
 */
package io.cess.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An edit text with a clear button at its end, shown while it has focus and text; a tap on it
 * empties the text.
 */
public class ClearEditText extends AppCompatEditText {

	private final Drawable mClear;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mClear = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
		// The icon is a square 1.2 times the text size: 20 px text gives a 24 px icon.
		int size = (int) (getTextSize() * 1.2f);
		mClear.setBounds(0, 0, size, size);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateClear();
			}
		});
		updateClear();
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateClear();
	}

	private void updateClear() {
		Drawable[] drawables = getCompoundDrawables();
		boolean show = mClear != null && hasFocus() && length() > 0;
		// setCompoundDrawables uses each drawable's own bounds, which is why the constructor sets
		// the bounds of mClear.
		setCompoundDrawables(drawables[0], drawables[1], show ? mClear : null, drawables[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Comparing the current end drawable with mClear limits clearing to while the button
		// shows. The hit area is the button's width just inside the right padding, measured in
		// view coordinates.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == mClear
				&& event.getX() >= getWidth() - getPaddingRight() - mClear.getBounds().width()) {
			// setText fires afterTextChanged, which hides the button again.
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}
}
