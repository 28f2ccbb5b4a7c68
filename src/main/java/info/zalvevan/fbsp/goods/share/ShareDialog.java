/*
 * A bottom share sheet: a dialog that inflates a fixed layout of share targets, sends each tap to
 * an overridable hook, then closes itself. onCreate binds the views, calls initView so a subclass
 * can adjust them, wires each ImageItemView through click(), and sizes the window. Subclasses must
 * implement the WeChat, QQ, Weibo and share-all hooks, while the other hooks do nothing by
 * default. The Context passed in must be an Activity, because the window placement reads that
 * Activity's display metrics.
 */
package info.zalvevan.fbsp.goods.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.CommonButton;
import info.zalvevan.fbsp.view.ImageItemView;

/**
 * 商品分享
 */

public abstract class ShareDialog extends Dialog{
    /**
     * Kept for setViewLocation, which casts it to Activity, so a non-Activity context makes
     * onCreate throw ClassCastException.
     */
    public Context mContext;

    public ImageItemView mBtnWenXinFriend; // 分享到微信好友
    public ImageItemView mBtnWeiXinMoment; // 分享到微信朋友圈
    public ImageItemView mBtnQQFriend; // 分享到 QQ
    public ImageItemView mBtnQQMoment; // 分享到 QQ 空间
    public ImageItemView mBtnWeiBo; // 分享到微博
    public ImageItemView mBtnWeiBoVideo;
    public ImageItemView mBtnToLink; // 链接分享
    public ImageItemView mBtnDetailLink; // 详情链接分享
    /**
     * Private unlike the other buttons, and its click only cancels the dialog.
     */
    private CommonButton mBtnCancel; // 取消
    public ImageItemView mBtnSaveImages; // 保存图片
    public ImageItemView mBtnWeiXinVideo;
    public View mLine;
    public ImageItemView mBtnShareAllOne;
    public ImageItemView mBtnShareAll;
    public ImageItemView mBtnSaveVideo;
    public HorizontalScrollView mShareOtherLayout;
    public HorizontalScrollView mShareLayout;

    /**
     * Applies the ShareViewDialogStyle theme; the public view fields stay null until onCreate
     * runs.
     */
    public ShareDialog(@NonNull Context context) {
        super(context, R.style.ShareViewDialogStyle);
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog_view);

        mBtnWenXinFriend = (ImageItemView) findViewById(R.id.btn_share_to_friend);

        mBtnWeiXinMoment = (ImageItemView) findViewById(R.id.btn_share_to_moment);

        mBtnQQFriend = (ImageItemView) findViewById(R.id.btn_share_to_qq);

        mBtnQQMoment= (ImageItemView) findViewById(R.id.btn_share_to_qq_moment);

        mBtnWeiBo = (ImageItemView) findViewById(R.id.btn_share_to_weibo);

        mBtnWeiBoVideo = (ImageItemView) findViewById(R.id.btn_share_to_weibo_video);

        mBtnToLink = (ImageItemView) findViewById(R.id.share_to_link);

        mBtnCancel = (CommonButton) findViewById(R.id.share_layout_cancel);

        mBtnDetailLink = (ImageItemView) findViewById(R.id.btn_share_link_to_moments);

        mBtnSaveImages = (ImageItemView) findViewById(R.id.save_image);

        mLine = findViewById(R.id.share_line);

        mBtnShareAllOne = (ImageItemView) findViewById(R.id.share_all1);

        mBtnShareAll = (ImageItemView) findViewById(R.id.share_all);
        mBtnSaveVideo = (ImageItemView) findViewById(R.id.save_video);
        mBtnWeiXinVideo = (ImageItemView) findViewById(R.id.btn_share_to_weixin_video);

        // Runs after every lookup, so an override sees bound views, and before any listener is
        // attached.
        initView();

        mBtnWenXinFriend.setListener(click(R.string.friends));
        mBtnWeiXinMoment.setListener(click(R.string.moments));
        mBtnQQFriend.setListener(click(R.string.qq));
        mBtnQQMoment.setListener(click(R.string.qzone));
        mBtnWeiBo.setListener(click(R.string.weibo));
        mBtnWeiBoVideo.setListener(click(R.string.weibo_video));
        mBtnToLink.setListener(click(R.string.copy_link));
        mBtnDetailLink.setListener(click(R.string.detail_link));
        mBtnSaveImages.setListener(click(R.string.save_image));
        // Both share-all buttons pass the same id, so either one reaches shareAll().
        mBtnShareAll.setListener(click(R.string.share_all));
        mBtnShareAllOne.setListener(click(R.string.share_all));
        mBtnSaveVideo.setListener(click(R.string.save_video));
        mBtnWeiXinVideo.setListener(click(R.string.weixin_video));
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        setViewLocation();
        // Back press and outside taps close the dialog the same way the cancel button does.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Empty hook for subclasses.
     */
    protected void initView(){

    }

    /**
     * Each listener captures one string resource id, and the switch matches it against R.string
     * constants. For example, mBtnQQMoment passes R.string.qzone, so a tap calls
     * shareToQQ("qzone") and then cancel().
     */
    private ImageItemView.OnClickListener click(final @StringRes int type) {
        return new ImageItemView.OnClickListener() {
            @Override
            public void onClick() {
                switch (type) {
                    case R.string.friends:
                        shareToWeiXin("friend");
                        break;
                    case R.string.moments:
                        // The tag is the only thing that tells friend sharing from moments sharing
                        // inside shareToWeiXin.
                        shareToWeiXin("momonts");
                        break;
                    case R.string.qq:
                        shareToQQ("qq");
                        break;
                    case R.string.qzone:
                        shareToQQ("qzone");
                        break;
                    case R.string.weibo:
                        shareToWeiBo();
                        break;
                    case R.string.copy_link:
                        shareToLink();
                        break;
                    case R.string.save_image:
                        saveImages();
                        break;
                    case R.string.share_all:
                        shareAll();
                        break;
                    case R.string.weibo_video:
                        shareToWeiBoVideo();
                        break;
                    case R.string.save_video:
                        saveVideo();
                        break;
                    case R.string.weixin_video:
                        shareToWeiXinVideo();
                        break;
                    case R.string.detail_link:
                        shareDetailLink();
                        break;
                }
                // Runs after every branch, and also for an id with no case, so the dialog closes
                // after any tap even when the hook does nothing.
                cancel();
            }
        };
    }

    /**
     * The optional hooks from here on do nothing by default, so a tap on their buttons only closes
     * the dialog unless a subclass overrides them.
     */
    protected void shareToLink(){

    }

    protected void shareDetailLink(){

    }

    /**
     * Receives "friend" or "momonts" from click().
     */
    protected abstract void shareToWeiXin(String tag);

    protected abstract void shareToWeiBo();

    /**
     * Receives "qq" or "qzone" from click().
     */
    protected abstract void shareToQQ(String tag);

    protected void saveImages(){

    }

    protected abstract void shareAll();

    protected void saveVideo(){

    }

    protected void shareToWeiBoVideo(){

    }

    protected void shareToWeiXinVideo(){

    }

    /**
     * Reads the Activity's screen height and writes it into the window's y position. For example,
     * on a 1080x1920 screen p.y becomes 1920. The window also spans the full width and takes its
     * height from its content.
     */
    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;// 获取屏幕高度
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.x = 0;   //新位置X坐标
        p.y = height;   //新位置Y坐标
        p.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高度
        // Passes the edited attributes back through the dialog's window callback so they take
        // effect.
        onWindowAttributesChanged(p);
    }

}
