package info.zalvevan.fbsp.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * Base of the app's pop-up panels. The subclass supplies the panel's view (getPopupView), the view
 * whose tap closes it (getClickToDismissView) and the view and animation played on showing
 * (getAnimaView, getShowAnimation); any of the last three may be null. By default the panel fills
 * the screen over a dimmed background and shows at the bottom.
 */
public abstract class BasePopupWindow implements BasePopup {

    protected Activity mContext;
    protected View mPopupView;
    protected PopupWindow mPopupWindow;

    public BasePopupWindow(Activity context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Activity context, int width, int height) {
        mContext = context;
        mPopupView = getPopupView();
        mPopupWindow = new PopupWindow(mPopupView, width, height);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(width == ViewGroup.LayoutParams.MATCH_PARENT
                && height == ViewGroup.LayoutParams.MATCH_PARENT ? 0x66000000 : Color.TRANSPARENT));
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** The view whose tap closes the panel, or null. */
    protected abstract View getClickToDismissView();

    /** The animation played on getAnimaView when the panel shows, or null. */
    protected abstract Animation getShowAnimation();

    /** Shows the panel at the bottom of the screen. */
    public void showPopupWindow() {
        if (mContext == null || mContext.isFinishing() || mPopupView == null) {
            return;
        }
        View anchor = mContext.getWindow().getDecorView();
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        startAnimation();
    }

    /** Shows the panel below the anchor view, moved by the offsets. */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (mPopupView == null) {
            return;
        }
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
        startAnimation();
    }

    private void startAnimation() {
        Animation animation = getShowAnimation();
        View animaView = getAnimaView();
        if (animation != null && animaView != null) {
            animaView.startAnimation(animation);
        }
    }

    /** Whether the touch lies on the view, in screen coordinates. */
    protected boolean inRangeOfView(View view, MotionEvent event) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
