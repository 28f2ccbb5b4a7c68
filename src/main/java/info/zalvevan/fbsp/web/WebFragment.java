/*
 * Shows a web page chosen by the first navigation argument. Types 1 and 2 load bundled asset
 * pages, 3 and 5 load remote pages, and 4 fetches HTML by resource id through WebPresenter and
 * makes the share button visible. Opening and backing out are counted only for type 4, while share
 * taps and each share target are counted through saveCount. Taps in the WebViewShareDialog come
 * back through onShare(View), which builds the link and hands it to WeChat, Weibo or the
 * clipboard.
 */
package info.zalvevan.fbsp.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GetPageResource;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;


@ResId(R.layout.message_detail_view)
@Toolbar(false)
@Presenter(WebPresenter.class)
public class WebFragment extends ResFragment implements WebContract.WebView, WebViewShareDialog.OnShareListener, WbShareCallback {
    @ViewById(R.id.message_web_view)
    private WebView mWebView;
    @ViewById(R.id.mWeb_back)
    private ImageView mWeb_back;
    @ViewById(R.id.mWeb_title)
    private TextView mWeb_title;
    @ViewById(R.id.mWeb_share)
    private TextView mWeb_share;
    /**
     * Page type from args[0]; it stays 0 when no arguments were passed, so the back handler then
     * sends no close count.
     */
    private int mType;
    private WebPresenter mPresenter;
    private WebViewShareDialog mShareDialog;
    private String mShareUri;
    /**
     * Title that the WebView reports for the loaded page; it becomes the share message title and
     * is null until the first onReceivedTitle.
     */
    private String mTitle;
    /**
     * Share description from the fetched GetPageResource, set only once type 4 content arrives.
     */
    private String shareTitle;
    public WbShareHandler shareHandler;
    /**
     * Resource id from args[1] for type 4; it is the id sent with every saveCount and the last
     * path segment of the share link.
     */
    private int mResourceId;

    public WebFragment() {
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();
        initView();
        loadHtml();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
        // On back, type 4 pages report type 2 (close) with an empty URL before the handler returns
        // true.
        Nav.setOnBackPressed(this, new Nav.OnBackPressed() {
            @Override
            public boolean isBackPressed() {
                if (mType == 4) {
                    mPresenter.saveCount(2, "", mResourceId);
                }
                return true;
            }
        });

        // The cast requires getContext() to return an Activity, otherwise it throws
        // ClassCastException; the handler is later passed to the dialog for Weibo sharing.
        shareHandler = new WbShareHandler((Activity) getContext());
        shareHandler.registerApp();
    }

    private void loadHtml() {
        String uri = null;
        Object[] args = Nav.getNav(this).getArgs();
        // With no arguments, nothing is loaded and no title client is attached.
        if (args != null && args.length > 0) {
            mType = (int) args[0];
            switch (mType) {
                case 1:
                    Nav.getNav(getContext()).setTitle("示例商城用户协议");
                    uri = "file:///android_asset/web/user_agreement.html";
                    break;
                case 2:
                    Nav.getNav(getContext()).setTitle("用户使用准则");
                    uri = "file:///android_asset/web/user_safety_application.html";
                    break;
                case 3:
                    Nav.getNav(getContext()).setTitle("合伙人利益及使用说明");
                    uri = "http://www.sample-shop.example/yunjing.html";
                    break;
                // Type 4 leaves uri null because the body arrives later through setPageResource;
                // args must also hold an int resource id at index 1.
                case 4:
                    mWeb_share.setVisibility(View.VISIBLE);
                    mResourceId = (int) args[1];
                    mPresenter.getPageResource(mResourceId);
                    // Reports an open (type 0) as soon as the fetch starts, not after the content
                    // arrives.
                    mPresenter.saveCount(0, "", mResourceId);
                    break;
                case 5:
                    uri = "http://www.sample-shop.example/huifang.html";
                    break;
            }
            // Unknown types also leave uri empty, so the view stays blank.
            if (!TextUtils.isEmpty(uri)) {
                mWebView.loadUrl(uri);
            }
            // Copies each reported page title into mTitle and the custom title bar for every page
            // type.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(android.webkit.WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    mTitle = title;
                    mWeb_title.setText(title);
                }
            });
        }
    }

    @Override
    public void showError(String error) {
        // Results and Weibo callbacks arrive asynchronously and may come after the fragment is
        // detached, and a toast needs a context.
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setCount() {

    }

    @Override
    public void setPageResource(GetPageResource resource) {
        // mWebView is null after onDestroy, so a late fetch result is dropped; empty resources are
        // skipped as well.
        if (mWebView != null && !DataTypeUtils.isEmpty(resource)) {
            shareTitle = resource.getShareTitle();
            mWebView.loadDataWithBaseURL(null, resource.getContent(), "text/html", "utf-8", null);
        }
    }

    @Click(R.id.mWeb_share)
    public void onShare() {
        // The dialog is created once and reused, and the listener is set again on every tap.
        if (mShareDialog == null) {
            mShareDialog = new WebViewShareDialog(getContext());
        }
        // Counts a click (type 1) on each tap, before any target is chosen.
        mPresenter.saveCount(1, "", mResourceId);
        mShareDialog.setOnShareListener(this);
        mShareDialog.show();
    }

    @Click(R.id.mWeb_back)
    public void onBack() {
        Nav.getNav(getContext()).pop();
    }

    @Override
    public void setPresenter(WebContract.WebPresenter presenter) {
        mPresenter = (WebPresenter) presenter;
    }

    @Override
    public void onShare(View view) {
        // Rebuilt for every share from the resource id; for example, id 42 gives HTTP_COMM_URL
        // followed by /sys/resource/getPageResource/42.
        mShareUri = Constants.HTTP_COMM_URL + "/sys/resource/getPageResource/" + mResourceId;
        // Each target sends its own count type (4 friend, 5 moments, 6 Weibo, 3 link) after its
        // share call returns.
        switch (view.getId()) {
            case R.id.btn_share_to_friend:
                mShareDialog.WXShare(getContext(), mShareUri, mTitle, shareTitle, BitmapFactory.decodeResource(getResources(), R.drawable.app_logo_white), SendMessageToWX.Req.WXSceneSession);
                mPresenter.saveCount(4, mShareUri, mResourceId);
                break;
            case R.id.btn_share_to_moment:
                mShareDialog.WXShare(getContext(), mShareUri, mTitle, shareTitle, BitmapFactory.decodeResource(getResources(), R.drawable.app_logo_white), SendMessageToWX.Req.WXSceneTimeline);
                mPresenter.saveCount(5, mShareUri, mResourceId);
                break;
            case R.id.btn_share_to_weibo:
                // Weibo gets mTitle and an empty description, whereas the WeChat branches pass
                // shareTitle.
                mShareDialog.shareToWeiBo(getContext(), shareHandler, mShareUri, mTitle, "");
                mPresenter.saveCount(6, mShareUri, mResourceId);
                break;
            case R.id.share_to_link:
                mShareDialog.shareToLink(getContext(), mShareUri);
                mPresenter.saveCount(3, mShareUri, mResourceId);
                break;
        }
    }

    @Override
    public void onWbShareSuccess() {
        showError("分享成功");
    }

    @Override
    public void onWbShareCancel() {
        showError("取消分享");
    }

    @Override
    public void onWbShareFail() {
        showError("分享失败");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing child views, destroying the WebView and then nulling the field lets
        // setPageResource's null check ignore later results.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }
}
