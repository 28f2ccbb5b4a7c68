/*
 * Opens a live room for the current user. enterRoom checks the network and, for VIP rooms, asks
 * for the room password. enterLiveRoom then stops other playback, settles the floating player
 * window and stores the viewer's LiveUserInfo. It opens the play screen once the STS token is
 * valid, refreshing the token first when needed. Blocked or failed cases end with a short toast.
 */
package info.zalvevan.fbsp.live;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dueeeke.videoplayer.player.VideoViewManager;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.live.floatView.FloatWindowManager;
import info.zalvevan.fbsp.live.listener.IListener;
import info.zalvevan.fbsp.live.usermessage.LiveUserInfo;
import info.zalvevan.fbsp.live.usermessage.LiveUserManager;
import info.zalvevan.fbsp.live.utils.http.LiveStsManager;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.model.GetUserDetailed;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.LivePasswordDialog;
import info.zalvevan.fbsp.utils.NetUtils;

import io.cess.core.Nav;
import io.cess.util.DeviceUtil;

public class EnterLiveRoomUtil {

    private static EnterLiveRoomUtil instance;
    /**
     * This is taken once, when the single instance is built, and is used to inspect or release the
     * floating player.
     */
    private FloatWindowManager mPIPManager=FloatWindowManager.getInstance();
    public static EnterLiveRoomUtil getInstance(){
        if(instance==null){
            instance=new EnterLiveRoomUtil();
        }
        return instance;

    }

    public synchronized void enterRoom(Context context, LiveRoomInfo info){
        if(info==null)return;
        if(context==null)return;
        if(!NetUtils.isNetworkConnected(context)){
            showToast(context, "请检查网络连接");
            return;
        }
        // Any value other than "0" takes the VIP path.
        if(info.getIsVipRoom().equals("0")){//..普通房间
            enterLiveRoom(context,info);
        }else{//..VIP房间,先检查密码
            if(FbspApplication.getInstance().getAuth().isClient()){
                // When the auth reports a client session, the user is sent to login instead. The
                // cast requires context to be an Activity here.
                Nav.push((Activity) context, LoginFragment.class, null);
                return;
            }
            LivePasswordDialog dialog=new LivePasswordDialog(context);
            dialog.setClickListener(password -> {
                // An empty or mismatching password closes the dialog after the toast, so another
                // try means calling enterRoom again.
                if(!TextUtils.isEmpty(password)&&password.equals(info.getRoomPwd())){//..密码正确
                    dialog.dismiss();
                    enterLiveRoom(context,info);
                }else{
                    showToast(context, "您输入的密码有误");
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    public void enterLiveRoom(Context context, LiveRoomInfo model){
        if(context==null)return;
        VideoViewManager.instance().releaseVideoPlayer();//..进房间结束其他播放
        // Suppose the floating window shows room A. Entering room B releases the window, while
        // entering A again pauses it and stops its service. A hidden window on another room is
        // left alone.
        if(mPIPManager.getLiveRoomView()!=null){
            if(mPIPManager.isWindowShow()&&!mPIPManager.getLiveRoomView().getRoomId().equals(model.getAliRoomId())){
                mPIPManager.releaseWindow();//..清理其他播放器
            }else if(mPIPManager.getLiveRoomView().getRoomId().equals(model.getAliRoomId())){
                mPIPManager.pause();
                mPIPManager.stopService(context);
            }
        }
        String userId="";
        String userNickName="翠友";
        // The device uuid serves as the id here, and the default nickname stays.
        if(FbspApplication.getInstance().getAuth().isClient()){//..未登录,则生成一个uid
            userId= DeviceUtil.uuid(context);
        }else{//..已登录取真实id
            GetUserDetailed detailed= Global.getUserInfo();
            if(detailed!=null){//..取用户昵称
                // A viewer can't enter a room whose anchor id equals their own user id, and
                // nothing is stored in that case.
                if(detailed.getUserId().equals(model.getAnchorId())){//..判断是否是自己的直播间
                    showToast(context,"不能自己观看自己的直播间");
                    return;
                }
                userId=detailed.getUserId();
                if(!TextUtils.isEmpty(detailed.getNickName())){
                    userNickName=detailed.getNickName();
                }
            }else{
                // With no cached user detail, the id comes from the auth token and the default
                // nickname is kept.
                userId=FbspApplication.getInstance().getAuth().getTokenValue().getUserId();
            }
        }
        LiveUserInfo info=new LiveUserInfo();//..保存用户信息
        info.setRoomId(model.getAliRoomId());
        info.setUserId(userId);
        info.setNickName(userNickName);
        info.setLiveHostId(model.getAnchorId());
        // The info is stored before either path below, so the refresh branch can read it back.
        LiveUserManager.setUserInfo(info);
        if(LiveStsManager.getInstance().isValid())//..判断Token是否有效
        {
            LiveRoomPlayActivity1.start(context,model);
        }
        else {
            LiveUserInfo user = LiveUserManager.getUserInfo();//..读取已保存的用户信息
            if(DataTypeUtils.isEmpty(user))return;
            ProgressDialog dialog = new ProgressDialog(context);//..刷新Token期间显示等待框
            dialog.setMessage("正在初始化房间请稍后");
            dialog.show();
            // The token is refreshed for the stored user id. Both callbacks close the progress
            // dialog, and only success opens the room.
            LiveStsManager.getInstance().refreshStsToken(user.getUserId(), new IListener() {
                @Override
                public void onSucces() {
                    if(dialog!=null&&dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    LiveRoomPlayActivity1.start(context, model);//..进入播放页
                }

                @Override
                public void onFailure() {
                    if(dialog!=null&&dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    showToast(context,"权限信息获取失败");
                }
            });
        }
    }


    /**
     * Opens LiveRoomPlayActivity with the room serialized as JSON under the "roomInfo" extra.
     * FLAG_ACTIVITY_NEW_TASK lets it start from a non-Activity context.
     */
    public void startActivity(Context context,LiveRoomInfo info){
        Intent intent=new Intent(context, LiveRoomPlayActivity.class);
        intent.putExtra("roomInfo", JSON.toJSONString(info));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showToast(Context context, String msg){
        if(context==null)return;
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }



}
