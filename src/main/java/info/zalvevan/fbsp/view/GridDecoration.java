package info.zalvevan.fbsp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps around grid cells, painted in one colour. The subclass says per adapter position which
 * sides get a gap ({left, top, right, bottom}); each such side gets half the spacing, so two
 * neighbouring cells that both have a gap on their shared side are the whole spacing apart.
 */
public abstract class GridDecoration extends RecyclerView.ItemDecoration {

    private final int mHalf;
    private final Paint mPaint = new Paint();

    /**
     * @param spacing the gap between two cells, in dp
     * @param color   colour painted into the gaps
     */
    public GridDecoration(Context context, int spacing, int color) {
        mHalf = Math.round(spacing * context.getResources().getDisplayMetrics().density / 2f);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** Which sides of the cell at this adapter position get a gap: {left, top, right, bottom}. */
    public abstract boolean[] getItemSidesIsHaveOffsets(int position);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        boolean[] sides = getItemSidesIsHaveOffsets(position);
        outRect.set(sides[0] ? mHalf : 0, sides[1] ? mHalf : 0, sides[2] ? mHalf : 0, sides[3] ? mHalf : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean[] sides = getItemSidesIsHaveOffsets(position);
            int l = child.getLeft();
            int t = child.getTop();
            int r = child.getRight();
            int b = child.getBottom();
            offsets.set(sides[0] ? mHalf : 0, sides[1] ? mHalf : 0, sides[2] ? mHalf : 0, sides[3] ? mHalf : 0);
            if (offsets.left > 0) c.drawRect(l - offsets.left, t - offsets.top, l, b + offsets.bottom, mPaint);
            if (offsets.right > 0) c.drawRect(r, t - offsets.top, r + offsets.right, b + offsets.bottom, mPaint);
            if (offsets.top > 0) c.drawRect(l, t - offsets.top, r, t, mPaint);
            if (offsets.bottom > 0) c.drawRect(l, b, r, b + offsets.bottom, mPaint);
        }
    }
}
