/*
 * A share popup for a live room that hides both QQ buttons and shares to WeChat, Weibo or the
 * clipboard. Every share path first calls shareListener.onShare, so setShareListener must be
 * called before any share button is used. The wording depends on whether role matches the host
 * role name. The link used is the url field: the given shareUrl, or, when that is empty, a room
 * link built from the room id and the current user id. An async short-URL request may later
 * replace that room link.
 */
package info.zalvevan.fbsp.live.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.alivc.live.room.constants.AlivcLiveRole;

import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.live.LiveRoomPlayActivity;
import info.zalvevan.fbsp.live.LiveRoomPushActivity;
import info.zalvevan.fbsp.live.listener.IShareListener;
import info.zalvevan.fbsp.model.GetUserDetailed;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.ShortUrl;
import info.zalvevan.fbsp.pack.ShorturlCreatePackage;
import info.zalvevan.fbsp.utils.ToastUtil;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CommonShareWindow;
import info.zalvevan.fbsp.weibo.WBShareUtil;
import info.zalvevan.fbsp.wxapi.WeixinUtils;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;

import java.util.List;

public class LiveShareWindow extends CommonShareWindow {

    private final LiveRoomInfo roomInfo;
    /**
     * Compared with the host role's living-room name; any other value, null included, gets the
     * viewer wording.
     */
    private final String role;
    private Context context;
    /**
     * Read at share time, so a share made before the short-URL reply arrives uses the long link.
     */
    private String url = "";
    private IShareListener shareListener;

    public LiveShareWindow(Context context, LiveRoomInfo roomInfo, String role, String shareUrl) {
        super(context, false);
        this.context = context;
        this.roomInfo = roomInfo;
        this.role = role;
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Width is the screen width less a margin of 10 converted through Util.toPixel.
        setWidth(Util.getScreenWidth(context) - Util.toPixel(context, 10));
        mBtnQQFriend.setVisibility(View.GONE);
        mBtnQQMoment.setVisibility(View.GONE);
        url = shareUrl;
        if (TextUtils.isEmpty(shareUrl)) {
            getShortUrl();
        }
    }

    public void setShareListener(IShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    protected void shareToWeiXin(String scene) {
        shareListener.onShare();
        String description ;
        String title = "";
        // For WeChat, scene "friend" puts the room sentence in the title and keeps the general
        // line as the description. Any other scene leaves the title empty and uses the room
        // sentence as the description.
        boolean isHost = AlivcLiveRole.ROLE_HOST.getLivingRoleName().equals(role);
        if(isHost){
            description = "全国百家门店担保，源头采购一手货源，专业主播带你畅游珠宝世界";
            if ("friend".equals(scene)) {
                title = "我在晶石优选开播啦，房间名【" + roomInfo.getTitle() + "】，一手源头货源，专业买手把关";
            } else {
                description = "我在晶石优选开播啦，房间名【" + roomInfo.getTitle() + "】，一手源头货源，专业买手把关";
            }
        }else{
            description = "全国百家门店担保，源头采购一手货源，专业主播带你畅游珠宝世界";
            if ("friend".equals(scene)) {
                title = "我在晶石优选看【" + roomInfo.getTitle() + "】直播，一手源头货源，专业买手把关";
            } else {
                description = "我在晶石优选看【" + roomInfo.getTitle() + "】直播，一手源头货源，专业买手把关";
            }
        }
        WeixinUtils.shareWeb((Activity) context, url, title, description,
                roomInfo.getLiveRoomCover(), scene);
    }

    @Override
    protected void shareToWeiBo() {
        shareListener.onShare();
        String description ;
        String title = "";
        boolean isHost = AlivcLiveRole.ROLE_HOST.getLivingRoleName().equals(role);
        if (isHost) {
            description = "我在晶石优选开播啦，房间名【"+ roomInfo.getTitle() + "】，一手源头货源，专业买手把关";
            title = "一起来我的直播间看看吧，全国百家门店担保，源头货源，假一罚十";
        } else {
            description = "我在晶石优选看【"+ roomInfo.getTitle() + "】直播，一手源头货源，专业买手把关";
            title = "一起来直播间看看吧，全国百家门店担保，源头货源，假一罚十";
        }
        // Weibo sending needs the shareHandler of a push or play room activity, so any other
        // context only fires onShare and sends nothing.
        if (context instanceof LiveRoomPushActivity) {
            WBShareUtil.sendLink(((LiveRoomPushActivity) context).shareHandler, context,
                    title, description, description, roomInfo.getLiveRoomCover(), url);
        } else if (context instanceof LiveRoomPlayActivity) {
            WBShareUtil.sendLink(((LiveRoomPlayActivity) context).shareHandler, context,
                    title, description, description, roomInfo.getLiveRoomCover(), url);
        }
    }

    @Override
    protected void shareToLink() {
        shareListener.onShare();
        // Here and in the WeChat path the context is cast to Activity, so the window must be
        // created with an activity.
        Util.copyTextToClip((Activity) context, url);
        ToastUtil.showToast(context, "直播间链接已成功复制", null);
    }

    @Override
    protected void ToAdLink() {

    }

    private void getShortUrl() {
        GetUserDetailed userInfo = Global.getUserInfo();
        // The long link is stored before the request, so sharing works at once. On a fault or a
        // null result it simply stays as the link.
        url = "https://m.liveshop.example/live/index.html?id=" + roomInfo.getId() + "&recommendId=" + userInfo.getUserId();
        ShorturlCreatePackage shorturlCreatePackage = new ShorturlCreatePackage();
        shorturlCreatePackage.setLongUrl(url);
        HttpComm.request(shorturlCreatePackage, new ResultListener<ShortUrl>() {
            @Override
            public void result(ShortUrl result, List<io.cess.comm.http.Error> datas) {
                if (result != null) {
                    url = result.getShortUrl();
                }
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {

            }
        });
    }
}
