/*
 * A horizontal tab strip whose children are TextView tabs: the selected tab gets textColor, the
 * others defaultTextColor, and a stroked line is painted along the bottom under the tab at
 * mPosition. Tabs come from XML children, sized in onFinishInflate, or from setTitles, which
 * rebuilds them. A tap highlights the tab, moves the underline through scroll, then calls the
 * onItemClickListener, so one has to be set before any tab is tapped or scroll is called.
 */
package info.zalvevan.fbsp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;

import java.util.List;

public class ActionBarView extends LinearLayout {

    /**
     * Tabs per screen width; each tab gets screenWidth / mVisibleCount pixels, e.g. 1080 / 2 =
     * 540.
     */
    private int mVisibleCount;
    /**
     * Index of the underlined child; only scroll changes it.
     */
    private int mPosition = 0;
    private Paint mPaint;
    private Context mContext;
    private int mPaintColor;
    private List<String> titles;
    private int textColor;
    private int defaultTextColor;
    private float paintStrokeWidth;
    private boolean tabWeight;
    private onItemClickListener mOnListener;

    public ActionBarView(Context context) {
        this(context, null);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mOnListener = listener;
    }

    /**
     * Attributes are read by index in the ActionBarView styleable; a negative tab count falls back
     * to 2.
     */
    public ActionBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ActionBarView);
        mVisibleCount = array.getInt(4, 2);
        mPaintColor = array.getColor(2, Color.parseColor("#00ff00"));
        textColor = array.getColor(0, Color.parseColor("#00ff00"));
        defaultTextColor = array.getColor(1, Color.parseColor("#959595"));
        paintStrokeWidth = array.getFloat(3, 12);
        tabWeight = array.getBoolean(5, false);
        if (mVisibleCount < 0) {
            mVisibleCount = 2;
        }
        array.recycle();
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mPaintColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(paintStrokeWidth);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The save/restore pair keeps the translate from shifting the children that
        // super.dispatchDraw paints after the line.
        canvas.save();

        // When mPosition indexes no child, only the children are drawn.
        View view = getChildAt(mPosition);
        if (view == null) {
            canvas.restore();
            super.dispatchDraw(canvas);
            return;
        }
        // The line starts Util.toPixel(10) left of the tab and runs its width plus
        // Util.toPixel(20), covering both margins setTextView gives each tab. If those return 20
        // and 40, a tab at left 60 and width 100 gets a line from x=40 to x=180 at y =
        // getHeight().
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(view.getWidth() + Util.toPixel(getContext(), 20), 0);
        path.close();
        canvas.translate(view.getLeft() - Util.toPixel(getContext(), 10), getHeight());
        canvas.drawPath(path, mPaint);
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        if (count == 0) return;
        // With exactly two children, setNormalText inside this call already applies the same width
        // rule as the loop below.
        setHighLightText(0);
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            LinearLayout.LayoutParams lp = (LayoutParams) view.getLayoutParams();
            lp.width = getScreenWidth() / mVisibleCount;
            view.setLayoutParams(lp);
        }
        setItemOnClick();
    }

    public int getScreenWidth() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        return outMetrics.widthPixels;
    }

    /**
     * A null or empty list keeps the current tabs. Otherwise all children are replaced, position
     * is colored as selected and click handlers are attached; mPosition is untouched, so the
     * underline moves only on scroll.
     */
    public void setTitles(List<String> list, int position) {
        titles = list;
        if (titles != null && titles.size() > 0) {
            removeAllViews();
            View view;
            for (String title : titles) {
                view = setTextView(title);
                addView(view);
            }
            setHighLightText(position);
            setItemOnClick();
        }
    }

    private View setTextView(String name) {
        TextView textView = new TextView(getContext());
        LayoutParams lp;
        if (tabWeight) {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
        } else {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        lp.leftMargin = Util.toPixel(getContext(), 10);
        lp.rightMargin = Util.toPixel(getContext(), 10);
        textView.setLayoutParams(lp);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        textView.setText(name);
        textView.setClickable(true);

        return textView;
    }

    private void setNormalText() {
        int count = getChildCount();
        if (count == 2) {//如果只有两个子tab,那么只要显示实际个数规定个数即可
            for (int i = 0; i < (getChildCount()); i++) {
                View view = getChildAt(i);
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                lp.width = getScreenWidth() / mVisibleCount;
                view.setLayoutParams(lp);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(defaultTextColor);
            }
        }
    }

    /**
     * A position with no child gives null here, which leaves every tab unselected.
     */
    public void setHighLightText(int position) {
        View view = getChildAt(position);
        setNormalText();
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(textColor);
        }
    }

    /**
     * Every child is cast to TextView, so any other child type throws ClassCastException; the
     * final copy j gives each handler its own index.
     */
    private void setItemOnClick() {
        for (int i = 0; i < getChildCount(); i++) {
            final int j = i;
            TextView view = (TextView) getChildAt(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setHighLightText(j);
                    scroll(j);
                    mOnListener.onItemClick(j);
                }
            });
        }
    }

    /**
     * index must name an existing child. onTranslate gets the tab's left edge and three times its
     * width, e.g. left 40 and width 100 give (index, 40, 300); invalidate then redraws the
     * underline under the new tab.
     */
    public void scroll(int index) {
        TextView tv = (TextView) getChildAt(index);
        mPosition = index;
        mOnListener.onTranslate(index, tv.getLeft(), tv.getWidth() * 3);
        invalidate();
    }

    public interface onItemClickListener {

        void onItemClick(int position);

        void onTranslate(int position, int left, int width);
    }
}
