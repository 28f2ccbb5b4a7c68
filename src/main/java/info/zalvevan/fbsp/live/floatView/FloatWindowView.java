/*
 * Provides a small draggable video frame placed in its own system overlay window. The user can tap
 * it, close it, or drag it around. mParams holds the window's position and is the shared state:
 * touch moves rewrite x and y directly, and after a drag anchorToSide starts a frame-by-frame
 * animation that slides the window to the left or right edge. isAnchoring blocks touch handling
 * while that animation runs. isShowing, set from outside, lets the animation stop early. Callers
 * attach the view with addToWindow and detach it with removeFromWindow, and listen for taps and
 * the close button through OnClickListener.
 */
package info.zalvevan.fbsp.live.floatView;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import info.zalvevan.fbsp.R;

public class FloatWindowView extends FrameLayout {

    private static final String TAG = "FloatWindowView";
    private Context mContext;
    private View mRootView;

    private float mRatio = 1.6f;

    private float xInView, yInView; // 手指在PipView的坐标
    private float xDownInScreen, yDownInScreen; // 手指按下时在屏幕的坐标
    private float xInScreen, yInScreen; // 手指移动时在屏幕的坐标

    private WindowManager mWindowManager;

    private WindowManager.LayoutParams mParams;

    // 自动靠边动画运行过程中则为true，拦截触摸事件
    private boolean isAnchoring = false;
    //视频窗口是否正在显示
    private boolean isShowing = false;
    private FrameLayout mFloat_window_layout;

    /**
     * Read on every animation frame. When false, the running edge-snap stops without applying its
     * current step.
     */
    public void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    public FrameLayout getFloat_window_layout() {
        return mFloat_window_layout;
    }

    /* 点击事件的接口*/
    public interface OnClickListener {
        void onClose();

        void onClick();
    }

    private OnClickListener mClickListener;

    public FloatWindowView(Context context) {
        super(context);
        this.mContext = context;
        // initView has to come first because initWindowParams uses the mWindowManager it obtains.
        initView();
        initWindowParams();
    }

    /**
     * 悬浮窗口参数的设置
     */
    private void initWindowParams() {
        /*获取屏幕宽高*/
        Point size = new Point();
        mWindowManager.getDefaultDisplay().getSize(size);
        int windowWidth = size.x;
        int windowHeight = size.y;

        mParams = new WindowManager.LayoutParams();
        mParams.packageName = mContext.getPackageName();
        //进入首页需要显示悬浮窗设置
        mParams.width = dp2px(130);
        mParams.height = dp2px(210);

        // Not focusable, so keys and input still go to the app underneath. Not touch-modal, so
        // touches outside the frame pass through.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        /*window的type*/
        int windowType;
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays. Older versions
        // use TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        mParams.type = windowType;
        mParams.format = PixelFormat.RGBA_8888;
        // With top-left gravity, x and y are pixel offsets from the screen's top-left corner. The
        // drag and snap arithmetic depends on this.
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
        //进入首页的时候需要单机10dp的距离
        mParams.x = windowWidth - dp2px(10f + 130f);
        // Puts the right edge 10dp from the screen's right side and the bottom edge 50dp above the
        // screen's bottom. For example, on a 1080x1920 screen at density 3, x = 1080 - 420 = 660
        // and y = 1920 - 780 = 1140, so the 390x630 window ends at 1050 and 1770.
        mParams.y = windowHeight - dp2px(50f + 210f);
    }

    private void initView() {
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Inflated with no parent and then added as this FrameLayout's only child.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.floatwindow_layout, null);
        mFloat_window_layout = mRootView.findViewById(R.id.mFloat_window_layout);
        // The back button reports onClose, which is separate from the tap that reports onClick.
        mRootView.findViewById(R.id.mFloat_back).setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onClose();
            }
        });

        addView(mRootView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the snap animation runs, every touch is consumed and ignored, so a drag cannot
        // fight the animation over mParams.
        if (isAnchoring) {
            return true;
        }
        switch (event.getAction()) {
            // Stores where the finger sits inside the view and where it went down on screen. The
            // later move and tap checks are measured against these.
            case MotionEvent.ACTION_DOWN:
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                // Each move repositions the window so the finger keeps the same offset inside it.
                updateViewPosition();
                break;
            // A tap counts only if the last recorded position is within the touch slop of the down
            // point on both axes. Any larger move counts as a drag and triggers the edge snap.
            case MotionEvent.ACTION_UP:
                // 手指移动异常小时，认为没有移动
                if (Math.abs(xDownInScreen - xInScreen) <= ViewConfiguration
                        .get(getContext()).getScaledTouchSlop()
                        && Math.abs(yDownInScreen - yInScreen) <= ViewConfiguration
                        .get(getContext()).getScaledTouchSlop()) {
                    if (mClickListener != null) {
                        //执行点击接口
                        mClickListener.onClick();
                    }
                } else {
                    //执行位置初始化
                    anchorToSide();
                }
                break;
        }

        // Returning true for every event keeps the whole gesture coming to this view.
        return true;
    }

    /**
     * 将悬浮窗添加到窗口,需要判断当前悬浮窗是否已经添加至窗口管理器
     */
    public void addToWindow() {
        // Attached-state is checked with isAttachedToWindow from KitKat on, and with getParent on
        // older versions. Any exception from addView is printed and swallowed, so a failed add
        // leaves the view detached without crashing.
        if (mWindowManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    if (!isAttachedToWindow()) {
                        mWindowManager.addView(this, mParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (getParent() == null) {
                        mWindowManager.addView(this, mParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 将悬浮窗移出窗口,需要判断当前窗口是否在窗口管理器中
     */
    public void removeFromWindow() {
        // Uses the same version-dependent attached check as addToWindow. removeViewImmediate
        // detaches synchronously, before the call returns.
        if (mWindowManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    if (isAttachedToWindow()) {
                        mWindowManager.removeViewImmediate(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (getParent() != null) {
                        mWindowManager.removeViewImmediate(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 靠边的效果
     */
    private void anchorToSide() {
        // Set here and cleared only by AnchorAnimRunnable, when it finishes or when isShowing is
        // false.
        isAnchoring = true;
        Point size = new Point();
        mWindowManager.getDefaultDisplay().getSize(size);
        int windowWidth = size.x;
        int windowHeight = size.y;
        // myX is the frame's horizontal centre in screen pixels. marginEdge is 0, because dp2px(0)
        // = (int) 0.5 = 0.
        int myX = mParams.x + getWidth() / 2 ;
        int marginEdge = dp2px(0);
        int targetX = 0;
        // targetX and targetY are deltas added to the current position, not absolute coordinates.
        // A centre in the left half moves the left edge to marginEdge, and any other centre moves
        // the right edge to the screen's right side. For example, with width 1080, a 390-wide view
        // at x=500 has centre 695 > 540, so targetX = 1080 - 500 - 390 = 190 and it ends at x=690.
        int targetY = 0;
        //x轴的映射
        if (myX <= getWidth() / 2 + marginEdge) {
            //初始化到左边
            targetX = marginEdge - mParams.x;
        } else if (myX > windowWidth / 2) {
            if (myX >= windowWidth - getWidth() / 2 - marginEdge) {
                //初始化到最右边
                targetX = windowWidth - mParams.x - getWidth()
                        - marginEdge;
            } else {
                //初始化到右边
                targetX = windowWidth - mParams.x - getWidth()
                        - marginEdge;
            }
        } else {
            //初始化到左边
            targetX = marginEdge - mParams.x;
        }

        //y轴的映射
        if (mParams.y < marginEdge) {
            //初始化到上边
            targetY = marginEdge - mParams.y;
        } else if (mParams.y + getHeight() + marginEdge >= windowHeight) {
            //初始化到下边
            targetY = windowHeight - marginEdge - mParams.y
                    - getHeight();
        }else{
            // Vertical position changes only when the frame sticks out above or below the screen.
            // Otherwise it keeps its height.
            targetY = 0;
        }
        //动画时间
        int animTime;
        // Duration scales with the larger delta: 600ms for a full screen width, 900ms for a full
        // height. The 190px move above gives (int)(190/1080*600) = 105ms. Negative deltas produce
        // negative times, which Math.abs corrects when posting.
        if (Math.abs(targetX) > Math.abs(targetY)) {
            animTime = (int) ((float) targetX / windowWidth * 600f);
        } else {
            animTime = (int) ((float) targetY / windowHeight * 900f);
        }
        post(new AnchorAnimRunnable(Math.abs(animTime), targetX, targetY, System
                .currentTimeMillis()));
    }

    /**
     * Each run sets mParams to the start position plus the interpolated share of the deltas and
     * reposts itself every 16ms. The last run lands exactly on the target.
     */
    private class AnchorAnimRunnable implements Runnable {
        private int animTime;
        private long currentStartTime;
        private Interpolator interpolator;
        private int startX, startY;
        private int xDistance, yDistance;

        public AnchorAnimRunnable(int animTime, int xDistance, int yDistance,
                                  long currentStartTime) {
            this.animTime = animTime;
            this.currentStartTime = currentStartTime;
            interpolator = new AccelerateDecelerateInterpolator();
            this.xDistance = xDistance;
            this.yDistance = yDistance;
            // The start position is captured when the runnable is built, so every frame is
            // computed from the same origin.
            startX = mParams.x;
            startY = mParams.y;
        }

        @Override
        public void run() {
            // When the time is up, the exact target is applied if it is not there yet. An animTime
            // of 0 ends on the first run.
            if (System.currentTimeMillis() >= currentStartTime + animTime) {
                if (mParams.x != startX + xDistance
                        || mParams.y != startY + yDistance) {
                    mParams.x = startX + xDistance;
                    mParams.y = startY + yDistance;
                    mWindowManager.updateViewLayout(FloatWindowView.this, mParams);
                }
                isAnchoring = false;
                return;
            }

            // Elapsed fraction of the duration, from 0 to 1, which the accelerate-decelerate curve
            // turns into travelled distance.
            float rate = (System.currentTimeMillis() - currentStartTime)
                    / ((float) animTime);
            int passedX = (int) (xDistance * interpolator.getInterpolation(rate));
            int passedY = (int) (yDistance * interpolator.getInterpolation(rate));
            mParams.x = startX + passedX;
            mParams.y = startY + passedY;
            // When the frame is no longer showing, the animation stops. mParams keeps the partial
            // step without pushing it to the WindowManager.
            if (!isShowing) {
                isAnchoring = false;
                return;
            }
            mWindowManager.updateViewLayout(FloatWindowView.this, mParams);
            postDelayed(this, 16);
        }
    }

    public int dp2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 130dp at density
        // 2.75 gives 357.5 + 0.5 = 358px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 手指移动的时候更新坐标
     */
    private void updateViewPosition() {
        // The new top-left corner is the finger's screen position minus its offset inside the
        // view. For example, a finger at (600, 900) that grabbed the view at (40, 60) gives (560,
        // 840).
        mParams.x = (int) (xInScreen - xInView);
        mParams.y = (int) (yInScreen - yInView);
        mWindowManager.updateViewLayout(this, mParams);
    }

    /**
     * An overload taking this class's own interface. Its onClick fires from the tap detection in
     * onTouchEvent, not from View's click handling.
     */
    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }
}
