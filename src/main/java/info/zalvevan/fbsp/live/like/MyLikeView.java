/*
 * Floats like icons up from the bottom of this layout along random cubic Bezier curves. addPraise
 * starts a fresh HandlerThread whose looper runs likeRunnable every 500 ms; each run hands
 * addLikeView to HandleUtils.getMainThreadHandler, and stopAnimation cancels the loop and quits
 * the thread. addLikeView picks one of eight pre-built ImageViews at random, adds it if not
 * already shown, and plays a 100 ms fade-and-grow followed by a 3000 ms curve, removing the view
 * at the end. The curve starts just above the children summed in onMeasure and uses the size
 * stored in onSizeChanged.
 */
package info.zalvevan.fbsp.live.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.utils.HandleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyLikeView extends RelativeLayout {

    private RelativeLayout.LayoutParams mLayoutParams;
    /**
     * Replaced by addPraise with a handler on the new worker looper; likeRunnable compares against
     * it to decide whether to repeat.
     */
    Handler handler = new Handler();
    private Runnable likeRunnable = new Runnable() {
        @Override
        public void run() {
            // Adding and animating views is handed to the handler from
            // HandleUtils.getMainThreadHandler, while the 500 ms timing stays on the worker
            // looper.
            HandleUtils.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    addLikeView();
                }
            });

            Handler current = handler;
            // Reposts only when running on the looper of the handler currently stored, so a run
            // left over from a replaced thread stops instead of repeating.
            if (Looper.myLooper() == current.getLooper()) {
                current.postDelayed(this,500);
            }
        }
    };

    /**
     * Eight reusable ImageViews, one per drawable in getImageList; because each is reused, at most
     * eight icons are in flight at once.
     */
    private List<ImageView> mImageViewList;

    private HandlerThread mThread;

    public MyLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams();
    }

    public MyLikeView(Context context) {
        this(context, null);
    }

    public MyLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int mViewWidth;
    private int mViewHeight;
    /**
     * Total height of the children found at the first measure pass, used as the bottom margin and
     * to lift the curve's start above them.
     */
    private int mChildViewHeight;

    private int mPicWidth;
    private int mPicHeight;

    private Random mRandom;

    private void initParams() {
        mImageViewList = new ArrayList<>();
        // Every icon is laid out in a box of this one drawable's intrinsic size, whatever its own
        // drawable measures.
        mPicWidth = generateDrawable(R.drawable.xin1_1).getIntrinsicWidth();
        mPicHeight = generateDrawable(R.drawable.xin1_1).getIntrinsicHeight();

        // This single LayoutParams object is shared by all eight views, so the bottomMargin set in
        // onMeasure applies to each of them.
        mLayoutParams =
                new LayoutParams(mPicWidth, mPicHeight);

        mLayoutParams.addRule(CENTER_HORIZONTAL);
        mLayoutParams.addRule(ALIGN_PARENT_BOTTOM);

        mRandom = new Random();

        getImageList();
    }

    private void getImageList() {
        int[] picRs = new int[]{
                R.drawable.huan1_1,
                R.mipmap.heart1_5,
                R.drawable.hulu1_1,
                R.mipmap.heart1_2,
                R.drawable.hulu1_2,
                R.drawable.quan1_1,
                R.drawable.xin1_1,
                R.mipmap.heart_1};
        for (int i = 0; i < picRs.length; i++) {

            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(picRs[i]);
            imageView.setLayoutParams(mLayoutParams);
            mImageViewList.add(imageView);
        }

    }

    private Drawable generateDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Sums only while the total is still zero or less; for example children of 40 and 60 px
        // give 100, after which later passes skip it. If the children measure to 0, the sum is
        // tried again on the next pass.
        if (mChildViewHeight <= 0) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                int measuredHeight = childView.getMeasuredHeight();
                mChildViewHeight += measuredHeight;
            }

            mLayoutParams.bottomMargin = mChildViewHeight;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = getWidth();
        mViewHeight = getHeight();
    }

    public void addLikeView() {

        int index = mRandom.nextInt(mImageViewList.size());

        ImageView imageView = mImageViewList.get(index);
        // If the randomly chosen view is still animating, this tick adds nothing rather than
        // picking another one.
        if (exist(imageView)) {
            return;
        }

        addView(imageView);
        startAnimation(imageView);
    }

    private boolean exist(View view) {
        if (view==null)
            return true;

        for (int i = 0; i < getChildCount(); i++) {
            if (view == getChildAt(i))
                return true;
        }
        return false;
    }

    public void addPraise(){
        // Each call stops any earlier loop and its thread, then starts a new thread and
        // replaces handler.
        stopAnimation();
        HandlerThread thread = new HandlerThread("MyLikeViewThread");
        thread.start();
        mThread = thread;
        handler = new Handler(thread.getLooper());
        handler.post(likeRunnable);
    }

    public void stopAnimation(){
        if(handler!=null) {
            handler.removeCallbacks(likeRunnable);
        }
        if (mThread != null) {
            // Quitting the looper drops any message still queued there, so the old runnable cannot
            // fire again from this thread.
            mThread.quit();
            mThread = null;
        }
    }

    private void startAnimation(View target) {
        AnimatorSet enterAnimation = generateEnterAnimation(target);

        ValueAnimator valueAnimator = generateCurveAnimation(target);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setTarget(target);
        animatorSet.playSequentially(enterAnimation, valueAnimator);

        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimationEndListener(target));
        animatorSet.start();
    }

    private class AnimationEndListener extends AnimatorListenerAdapter {

        private View target;

        public AnimationEndListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            // Removing the view makes exist report false for it, so addLikeView can pick it again.
            removeView(target);
        }
    }

    private AnimatorSet generateEnterAnimation(View target) {

        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.5f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alpha, scaleX, scaleY);
        animatorSet.setDuration(100);
        animatorSet.setTarget(target);

        return animatorSet;
    }

    private PointF generateCTRLPointF(int YDivisor) {

        PointF pointF = new PointF();


        // x lies up to 99 px left of center; y lies in [0, mViewHeight / YDivisor), which needs
        // the view to be at least YDivisor px tall, so this must run after sizing.
        pointF.x = mViewWidth / 2 - mRandom.nextInt(100);
        pointF.y = mRandom.nextInt(mViewHeight / YDivisor);
        return pointF;
    }

    private ValueAnimator generateCurveAnimation(View target) {

        // Example: width 400, height 800, children 100 and a 40x40 icon give a start at (180,
        // 660), centered and just above the children.
        PointF startPointF = new PointF((mViewWidth - mPicWidth) / 2, mViewHeight - mChildViewHeight - mPicHeight);
        // Divisor 1 lets the first control point sit anywhere in the height; divisor 2 keeps the
        // second in the top half, e.g. y below 400 for an 800 px view.
        PointF ctrl1 = generateCTRLPointF(1);
        PointF ctrl2 = generateCTRLPointF(2);
        PointF endPointF =
                new PointF(mViewWidth / 2 + (mRandom.nextBoolean() ? 1 : -1) * mRandom.nextInt(100), 0);

        CurveEvaluator curveEvaluator = new CurveEvaluator(ctrl1, ctrl2);

        ValueAnimator valueAnimator = ValueAnimator.ofObject(curveEvaluator, startPointF, endPointF);
        valueAnimator.setDuration(3000);

        valueAnimator.addUpdateListener(new CurveUpdateLister(target));
        valueAnimator.setTarget(target);


        return valueAnimator;
    }

    private class CurveUpdateLister implements ValueAnimator.AnimatorUpdateListener {

        private View target;

        public CurveUpdateLister(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();

            ViewCompat.setX(target, pointF.x);
            ViewCompat.setY(target, pointF.y);
            float ratio = animation.getAnimatedFraction();

            // Fades out as the curve progresses, e.g. alpha 0.5 at fraction 0.5, taking over from
            // the enter animation's final alpha of 1.
            ViewCompat.setAlpha(target, 1f - ratio);
        }
    }

    // Cubic Bezier curve between start and end with two control points
    private class CurveEvaluator implements TypeEvaluator<PointF> {

        private PointF ctrlPointF1;
        private PointF ctrlPointF2;

        public CurveEvaluator(PointF ctrlPointF1, PointF ctrlPointF2) {
            this.ctrlPointF1 = ctrlPointF1;
            this.ctrlPointF2 = ctrlPointF2;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {

            // Bernstein weights: at t = 0.5 they are 0.125, 0.375, 0.375 and 0.125 for start,
            // first control, second control and end; t = 0 returns the start and t = 1 the end.
            float invert_t = 1 - t;

            PointF pointF = new PointF();
            pointF.x = startValue.x * (float) Math.pow(invert_t, 3) + 3 * ctrlPointF1.x * t * (float) Math.pow(
                    invert_t,
                    2) + 3 * ctrlPointF2.x * invert_t * (float) Math.pow(t, 2) + endValue.x * (float) Math.pow(t, 3);

            pointF.y = startValue.y * (float) Math.pow(invert_t, 3) + 3 * ctrlPointF1.y * t * (float) Math.pow(
                    invert_t,
                    2) + 3 * ctrlPointF2.y * invert_t * (float) Math.pow(t, 2) + endValue.y * (float) Math.pow(t, 3);

            return pointF;
        }
    }
}
