/*
 * Abstract share sheet built on CommonPopupWindow. init inflates common_share_window and looks up
 * each share item, then calls the initView hook, and only after that attaches the listeners. Every
 * item's listener comes from click, which maps the string resource id it is given onto one
 * protected hook and then calls newDismiss, so the sheet closes whatever canDismiss was.
 * Subclasses must implement shareToWeiXin; every other hook does nothing unless overridden. The
 * cancel button closes the sheet, while the advertisement image calls ToAdLink and leaves the
 * sheet open.
 */
package info.zalvevan.fbsp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import info.zalvevan.fbsp.R;

public abstract class CommonShareWindow extends CommonPopupWindow {
    public Context context;

    private Button mBtnCancel;

    public ImageItemView mBtnWenXinFriend;// 微信

    public ImageItemView mBtnWeiXinMoment;// 微信朋友圈

    public ImageItemView mBtnWeiXinVideo;// 微信视频

    public ImageItemView mBtnQQFriend;// QQ

    public ImageItemView mBtnQQMoment;// QQ空间

    public ImageItemView mBtnWeiBo;// 微博

    public ImageItemView mBtnWeiBoVideo;// 微博视频

    public ImageItemView mBtnToLink;//复制链接


    public ImageItemView mBtnDetailLink;//复制详情链接

    public ImageItemView mBtnSaveImages;//保存图片

    public ImageItemView mBtnSaveVideo;//保存视频


    public ImageItemView mBtnShareAll;//分享给小龙女
    public ImageItemView mBtnShareAllOne;//分享给助手


    public ImageView imageView;



    /**
     * init runs inside this constructor, so when it calls initView, the subclass's own field
     * initialisers and constructor body have not run yet.
     */
    public CommonShareWindow(Context context, boolean isOutTouchable) {
        super(isOutTouchable);
        this.context = context;
        init();
    }


    private void init() {
        // Outside touches are enabled whatever isOutTouchable was. If that argument was false,
        // canDismiss stays false and the dismiss() such a touch triggers is ignored.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(null);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popwin_anim_style);
        // Each lookup below is cast without a null check, so every id must exist in
        // common_share_window with the matching view type.
        View view = LayoutInflater.from(context).inflate(
                R.layout.common_share_window, null);
        this.setContentView(view);

        mBtnWenXinFriend = (ImageItemView) view
                .findViewById(R.id.btn_share_to_friend);// 微信

        mBtnWeiXinMoment = (ImageItemView) view
                .findViewById(R.id.btn_share_to_moment);// 微信朋友圈

        mBtnQQFriend = (ImageItemView) view
                .findViewById(R.id.btn_share_to_qq);// QQ

        mBtnQQMoment = (ImageItemView) view.findViewById(R.id.btn_share_to_qq_moment);// QQ空间

        mBtnWeiBo = (ImageItemView) view
                .findViewById(R.id.btn_share_to_weibo);// 微博

        mBtnWeiBoVideo= (ImageItemView) view.findViewById(R.id.btn_share_to_weibo_video);// 微博视频分享

        mBtnToLink = (ImageItemView) view
                .findViewById(R.id.share_to_link);//复制链接

        mBtnCancel = (Button) view.findViewById(R.id.share_layout_cancel);// 取消

        mBtnDetailLink=(ImageItemView)view.findViewById(R.id.btn_share_link_to_moments);//详情链接

        mBtnSaveImages=(ImageItemView)view.findViewById(R.id.save_image);//保存图片

        mBtnShareAllOne=(ImageItemView)view.findViewById(R.id.share_all1);//分享给助手

        mBtnShareAll=(ImageItemView)view.findViewById(R.id.share_all);//分享给小龙女

        mBtnSaveVideo=(ImageItemView)view.findViewById(R.id.save_video);//保存视频

        mBtnWeiXinVideo=(ImageItemView)view.findViewById(R.id.btn_share_to_weixin_video);//微信视频

        imageView = (ImageView) view.findViewById(R.id.share_advertisement_image);// 首页分享广告图



        // Runs after all views are found and before the listeners are attached, so subclasses can
        // hide or adjust items here.
        initView();//初始化所有view，在这里面setVisble或者不可见

        mBtnWenXinFriend.setListener(click(R.string.friends));//微信好友

        mBtnWeiXinMoment.setListener(click(R.string.moments));//微信朋友圈

        mBtnQQFriend.setListener(click(R.string.qq));//qq好友

        mBtnQQMoment.setListener(click(R.string.qzone));//qq空间

        mBtnWeiBo.setListener(click(R.string.weibo));//微博

        mBtnWeiBoVideo.setListener(click(R.string.weibo_video));//微博视频

        mBtnToLink.setListener(click(R.string.copy_link));//复制链接

        mBtnDetailLink.setListener(click(R.string.detail_link));//详情链接

        mBtnSaveImages.setListener(click(R.string.save_image));//保存图片

        // Both this item and the next map to share_all, so both call shareAll.
        mBtnShareAll.setListener(click(R.string.share_all));//分享给小龙女

        mBtnShareAllOne.setListener(click(R.string.share_all));//分享给助手

        mBtnSaveVideo.setListener(click(R.string.save_video));//保存视频

        mBtnWeiXinVideo.setListener(click(R.string.weixin_video));//微信视频

        // The ad image is not routed through click, so tapping it does not close the window.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToAdLink();//跳转到广告链接
            }
        });

        // 取消按钮
        mBtnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // newDismiss closes the window even when it was created with canDismiss false.
                newDismiss();
            }
        });

    }

    protected void initView()
    {

    }

    protected  void shareAll()//分享给小龙女
    {

    }

    protected  void saveImages()//保存图片
    {

    }

    protected  void saveVideo()//保存视频
    {

    }

    protected void shareToWeiXinVideo()//微信视频分享
    {

    }

    protected void shareDetailLink()//详情链接内容
    {

    }

    protected  void shareToLink()//复制到链接
    {

    }

    protected void shareToWeiBoVideo()//微博视频分享
    {

    }

    protected void ToAdLink()//广告链接
    {

    }

    /**
     * The only hook a subclass must implement; click passes it "friend" or "momonts".
     */
    protected abstract void shareToWeiXin(String type);//微信好友

    /**
     * click passes "qq" or "qzone" here.
     */
    protected  void shareToQQ( String type)//qq分享
    {

    }

    protected void shareToWeiBo()
    {
    }

    /**
     * The switch keys are string resource ids used only as tags. A type with no matching case runs
     * no hook but still closes the window.
     */
    private ImageItemView.OnClickListener click(final int type) {
        return new ImageItemView.OnClickListener() {
            @Override
            public void onClick() {
                switch (type) {
                    case R.string.friends:// 微信朋友
                        shareToWeiXin("friend");//微信朋友分享
                        break;
                    case R.string.moments:// 微信朋友圈
                        shareToWeiXin("momonts");//微信朋友圈分享
                        break;
                    case R.string.weixin_video:// 微信视频
                        shareToWeiXinVideo();//微信视频分享
                        break;
                    case R.string.qq:// QQ好友
                        shareToQQ("qq");
                        break;
                    case R.string.qzone:// QQ空间
                        shareToQQ("qzone");
                        break;
                    case R.string.weibo:// 微博
                        shareToWeiBo();
                        break;
                    case R.string.weibo_video:// 微博视频
                        shareToWeiBoVideo();
                        break;
                    case R.string.copy_link:// 复制到连接
                        shareToLink();
                        break;
                    case R.string.detail_link://详情链接
                        shareDetailLink();
                        break;
                    case R.string.save_image://保存图片
                        saveImages();
                        break;
                    case R.string.share_all://分享给小龙女
                        shareAll();
                        break;
                    case R.string.save_video://保存视频
                        saveVideo();
                        break;

                    default:
                        break;
                }
                // Forces the close even when the window was created with canDismiss false, so each
                // tap on a share item dismisses the sheet.
                newDismiss();//点击分享后取消显示
            }
        };
    }


}
