// Stand-in for willy ratingbar (com.willy.ratingbar): a row of stars showing a rating, set by tapping a star.
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import info.zalvevan.fbsp.R;

/**
 * srb_numStars stars (5 by default); the first round(rating) show srb_drawableFilled, the rest
 * srb_drawableEmpty (a gold and a grey star when not given). Tapping star n sets the rating to n
 * unless srb_clickable is false.
 */
public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private float rating;
    private boolean clickable;
    private Drawable filled;
    private Drawable empty;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar);
        int numStars = a.getInt(R.styleable.BaseRatingBar_srb_numStars, 5);
        rating = a.getFloat(R.styleable.BaseRatingBar_srb_rating, 0);
        clickable = a.getBoolean(R.styleable.BaseRatingBar_srb_clickable, true);
        filled = a.getDrawable(R.styleable.BaseRatingBar_srb_drawableFilled);
        empty = a.getDrawable(R.styleable.BaseRatingBar_srb_drawableEmpty);
        a.recycle();
        // Stars are a fixed 20 dp with 2 dp padding. The library's srb_starWidth, srb_starHeight
        // and srb_starPadding attributes are not read here.
        int size = Math.round(20 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < numStars; i++) {
            ImageView star = new ImageView(context);
            star.setPadding(size / 10, size / 10, size / 10, size / 10);
            final int value = i + 1;
            // Only a tap sets the rating, always to a whole star. The library also rates as the
            // finger drags along the bar.
            star.setOnClickListener(v -> {
                if (this.clickable) {
                    changeRating(value, true);
                }
            });
            addView(star, new LayoutParams(size, size));
        }
        showStars();
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void changeRating(float value, boolean fromUser) {
        rating = Math.max(0, Math.min(getChildCount(), value));
        showStars();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    private void showStars() {
        for (int i = 0; i < getChildCount(); i++) {
            // Shows whole stars only: a rating of 2.5 fills round(2.5) = 3 stars. The library
            // instead draws part of a star for fractional ratings, following srb_stepSize.
            boolean on = i < Math.round(rating);
            Drawable d = on ? filled : empty;
            ((ImageView) getChildAt(i)).setImageDrawable(d != null ? d : star(on ? 0xFFFFB400 : 0xFFDDDDDD));
        }
    }

    private static Drawable star(int color) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double r = i % 2 == 0 ? 50 : 20;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = (float) (50 + r * Math.cos(angle)), y = (float) (52 + r * Math.sin(angle));
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        ShapeDrawable d = new ShapeDrawable(new PathShape(path, 100, 100));
        d.getPaint().setColor(color);
        return d;
    }
}
