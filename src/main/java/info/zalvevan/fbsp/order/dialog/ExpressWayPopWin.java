/*
 * Supplies a popup's content by inflating the dialog_exprsee_mode layout, and returns null for the
 * click-to-dismiss view, the show animation and the animated view, so the base class gets only the
 * inflated layout to work with.
 */
package info.zalvevan.fbsp.order.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.BasePopupWindow;

public class ExpressWayPopWin extends BasePopupWindow {

    private RadioButton mDelivery_Express_mail;
    private RadioButton mDelivery_Store_itself;
    private RadioButton mDelivery_The_door;
    private RadioGroup mDelivery_RadioGroup;
    private LinearLayout mDelivery_lin;
    private LinearLayout mDelivery_news_lin;

    public ExpressWayPopWin(Activity context) {
        super(context);
    }

    @Override
    protected View getClickToDismissView() {
        return null;
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    public View getPopupView() {
        // Inflates with a null parent, so the root view is not attached to any container here and
        // is handed back on its own.
        return LayoutInflater.from(mContext).inflate(R.layout.dialog_exprsee_mode,null);
    }

    @Override
    public View getAnimaView() {
        return null;
    }
}
