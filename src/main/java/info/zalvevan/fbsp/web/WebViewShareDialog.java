/*
 * Bottom-anchored, full-width share sheet with WeChat friend, WeChat moments, Weibo, copy-link and
 * cancel buttons. The target buttons do no sharing themselves: each click goes to the
 * OnShareListener with the clicked view. The listener then calls back into WXShare, shareToWeiBo
 * or shareToLink. A listener must be set before a target is tapped.
 */
package info.zalvevan.fbsp.web;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.weibo.WBShareUtil;

public class WebViewShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Set through setOnShareListener; while it is null, target taps do nothing and the dialog
     * stays open.
     */
    OnShareListener listener;
    private Context mContext;

    public WebViewShareDialog(@NonNull Context context) {
        super(context, R.style.ShareViewDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_avatar);
        findViewById(R.id.btn_share_to_friend).setOnClickListener(this);
        findViewById(R.id.btn_share_to_moment).setOnClickListener(this);
        findViewById(R.id.btn_share_to_weibo).setOnClickListener(this);
        findViewById(R.id.share_to_link).setOnClickListener(this);
        findViewById(R.id.share_layout_cancel).setOnClickListener(this);
        setViewLocation();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel only dismisses; each other registered button is a share target passed to the
        // listener, and the dialog closes after the listener returns.
        if (id == R.id.share_layout_cancel) {
            dismiss();
        } else {
            if (listener != null) {
                listener.onShare(v);
                dismiss();
            }

        }
    }

    /**
     * Registers the app id on each call, then stops with a toast if WeChat is not installed.
     * Otherwise it wraps uri in a webpage message with title as its title, shareTitle as its
     * description and thumbIcon as its thumbnail. It sends the message to scene, which is
     * WXSceneSession for a chat or WXSceneTimeline for moments.
     */
    public void WXShare(final Context context, String uri, String title, String shareTitle, Bitmap thumbIcon, int scene) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, Constants.WEIXIN_APP_ID);
        wxapi.registerApp(Constants.WEIXIN_APP_ID);
        if (!wxapi.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = uri;

        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = title;
        message.description = shareTitle;
        message.setThumbImage(thumbIcon);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        wxapi.sendReq(req);
    }

    /**
     * Puts the link on the clipboard as plain text with no label and confirms with a toast.
     */
    protected void shareToLink(Context context, String shareUri) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, shareUri);
        cm.setPrimaryClip(clipData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Delegates to WBShareUtil.sendLink; shareTitle fills three of its text arguments, and one
     * argument is always an empty string.
     */
    protected void shareToWeiBo(Context context, WbShareHandler shareHandler, String shareUri, String title, String shareTitle) {
        WBShareUtil.sendLink(shareHandler, context, shareTitle, title, shareTitle, "", shareUri);
    }

    /**
     * Implemented by WebFragment, which tells the targets apart by the clicked view's id.
     */
    public interface OnShareListener {
        void onShare(View view);
    }

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    /**
     * Anchors the window to the bottom and stretches it to the screen width with content height;
     * it runs in onCreate after setContentView.
     */
    private void setViewLocation() {
        getWindow().setGravity(Gravity.BOTTOM);
        Window window = getWindow();
        //去除dialog边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
