/*
 * Focusable, touchable PopupWindow whose dismiss() is ignored while canDismiss is false;
 * newDismiss sets the flag and then dismisses.
 */
package info.zalvevan.fbsp.view;

import android.widget.PopupWindow;

public class CommonPopupWindow extends PopupWindow {

    /**
     * Once newDismiss sets this to true, it stays true.
     */
    public boolean canDismiss = false;

    protected CommonPopupWindow(boolean isOutTouchable) {
        canDismiss = isOutTouchable;
        this.setOutsideTouchable(isOutTouchable);

        this.setFocusable(true);
        this.setTouchable(true);
    }

    @Override
    public void dismiss() {
        if (canDismiss)
            super.dismiss();
    }

    public void newDismiss() {
        canDismiss = true;
        this.dismiss();
    }

}
