/*
 * Share popup based on CommonShareWindow that dims the host Activity's window while it is open and
 * hides the base window's image view. The constructor sets the dim to 0.6 at once, so building the
 * popup dims the screen even before it is shown, and dismiss restores full opacity. The context
 * must be an Activity, because both the constructor and dismiss cast it.
 */
package info.zalvevan.fbsp.goods.details;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CommonShareWindow;

public class GoodsSharePopWin extends CommonShareWindow {

    @Override
    protected void shareToWeiXin(String platformString) {
    }

    public GoodsSharePopWin(Context context) {
        super(context, true);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Width is the screen width minus the chat_user_pic_size dimension.
        setWidth(Util.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.chat_user_pic_size));
        setBackgroundAlpha((Activity) context, 0.6f);
        imageView.setVisibility(View.GONE);
    }

    public void setBackgroundAlpha(Activity context, float bgAlpha) {
        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackgroundAlpha((Activity) context, 1f);
    }
}
