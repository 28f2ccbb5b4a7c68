/*
 * Launch screen that asks for the runtime permissions and then picks the next screen. After a
 * grant, or a plain denial, it sets up the HTTP headers and posts a delayed REQUEST_CODE_SETTING
 * message to mHandler; handling that message calls startActivity. Permissions denied for good
 * bring up a dialog: its settings button opens the system settings page, and onActivityResult
 * posts the same message on return, while its cancel button posts it directly. startActivity sends
 * the user to the guide, the main screen or, for client auth, to a server config check that may
 * open login. The Function callback stores a referral id and reports device info.
 */
package info.zalvevan.fbsp.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.pack.AddDeviceInfo;
import info.zalvevan.fbsp.pack.ConfigListPack;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Function;
import info.zalvevan.fbsp.utils.PermissionsUtils;
import info.zalvevan.fbsp.utils.Util;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.Nav;
import io.cess.core.Views;

import java.util.List;
import java.util.Map;

/**
 * 启动页
 *
 */

public class SplashActivity extends AppCompatActivity implements Function {

    /**
     * Doubles as the request code for the settings page and as the handler message's what value.
     */
    private static final int REQUEST_CODE_SETTING = 101;
    /**
     * Delay in milliseconds between deciding to move on and the actual navigation.
     */
    private static final int SPLASH_DISPLAY_LENGHT = 200;

    /**
     * 首次进入APP
     */
    private boolean mFirstUser;
    /**
     *推荐ID
     */
    private String mRecommendId;
    private boolean mInSetting;// 设置页打开着

    /**
     * Every path that continues the start-up posts this message; returning false leaves the
     * message unconsumed for the Handler's own handling.
     */
    private Handler mHandler = new Handler(message ->{
        if (message.what == REQUEST_CODE_SETTING){
            startActivity();
        }
        return false;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Views.setResCls(R.class);
        setContentView(R.layout.activity_splash);
        Util.modifySystemBar(this, Color.WHITE);
        // mRecommendId is set only by the recommendId callback; if that has not run before the
        // login check, the check sees no referral id and skips that comparison.
        Util.getRecommendId(this);
        // Read once here; startActivity uses this value and does not read Global again.
        mFirstUser = Global.getInstance().isFirstUser();
        initPermission();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop keeps the splash screen out of the back stack, but not while the
        // settings page covers it: onActivityResult goes on with the start.
        if (!mInSetting)
            finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the Break key; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BREAK)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    private void initPermission(){
        AndPermission.with(this)
                .runtime()
                .permission(PermissionsUtils.permissionManifest)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        FbspApplication.getInstance().setHttpAddHeader();
                        mHandler.sendEmptyMessageDelayed(REQUEST_CODE_SETTING,SPLASH_DISPLAY_LENGHT);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // The settings dialog appears only for permissions denied with "don't ask
                        // again"; any other denial still moves on after the delay, so refusing
                        // does not block start-up.
                        if (AndPermission.hasAlwaysDeniedPermission(SplashActivity.this, permissions)){
                            showSettingDialog(SplashActivity.this,permissions);
                        }else {
                            mHandler.sendEmptyMessageDelayed(REQUEST_CODE_SETTING,SPLASH_DISPLAY_LENGHT);
                        }
                        // Runs in both denial branches, so the headers are set up even while the
                        // settings dialog is showing.
                        FbspApplication.getInstance().setHttpAddHeader();
                    }
                }).start();
    }

    /**
     * 获取必须登录的APP，没登录时候需登录
     */
    public void getMustIsLogin(String mRecommendId){
        HttpComm.request(new ConfigListPack(), new ResultListener<Map<String, Boolean>>() {
            @Override
            public void result(Map<String, Boolean> map, List<io.cess.comm.http.Error> errors) {
                // The errors list is ignored; an empty map leads to the main screen in
                // startIsLogin.
                startIsLogin(map,mRecommendId);
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                startFbspActivity();
            }
        });
    }

    /**
     * 是否登录的配置信息
     * @param map
     * @param mRecommendId
     */
    private void startIsLogin(Map<String, Boolean> map, String mRecommendId) {
        if (DataTypeUtils.isEmpty(map)){
            startFbspActivity();
            return;
        }
        // Only entries whose value is true count, and the first match opens login. The key
        // "android.app.login" always matches. Other keys are split on dots and their fifth segment
        // is compared with the channel and with the referral id. For example, "a.b.c.d.X" set to
        // true opens login when Constants.CHANNEL or mRecommendId equals "X". Keys with fewer than
        // five segments never match. With no match, the main screen opens.
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (entry.getValue()){
                if (entry.getKey().equals("android.app.login")){
                    gotoLogin();
                    return;
                }
                String[] split = entry.getKey().split("\\.");
                if (!DataTypeUtils.isEmpty(split) && split.length >= 5 && split[4] != null){
                    String key = split[4];
                    if (!TextUtils.isEmpty(key)) {
                        if (!TextUtils.isEmpty(Constants.CHANNEL) && Constants.CHANNEL.equals(key)) {
                            gotoLogin();
                            return;
                        }
                        if (!TextUtils.isEmpty(mRecommendId) && mRecommendId.equals(key)) {
                            gotoLogin();
                            return;
                        }
                    }
                }
            }
        }
        startFbspActivity();
    }

    public void gotoLogin(){
        // The login fragment gets the single argument 1. finish() drops the splash so that back
        // from login does not return here.
        Nav.push(SplashActivity.this, LoginFragment.class, null, new Object[] {1});
        finish();
    }

    public void showSettingDialog(Context context, List<String> permissions) {
        // Lists the readable names of the refused permissions, one per line, inside the string
        // resource.
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", Permission.transformText(context, permissions)));
        // Not cancelable, so the user must press one of the two buttons, and both lead on to the
        // next screen.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHandler.sendEmptyMessageDelayed(REQUEST_CODE_SETTING, SPLASH_DISPLAY_LENGHT);
                    }
                })
                .show();
    }

    private void setPermission(){
        // Set before the settings page opens so that onStop does not finish this activity while
        // the page covers it.
        mInSetting = true;
        AndPermission.with(this).runtime().setting().start(REQUEST_CODE_SETTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result code is not checked: coming back from settings continues start-up whatever
        // the user changed there.
        if (requestCode == REQUEST_CODE_SETTING){
            mHandler.sendEmptyMessageDelayed(REQUEST_CODE_SETTING,SPLASH_DISPLAY_LENGHT);
        }
    }

    private void startActivity(){
        // If mFirstUser is true and the auth is a client auth, the server config is checked. If it
        // is true with any other auth, the main screen opens. If it is false, the guide opens.
        if (mFirstUser) {
            if (FbspApplication.getInstance().getAuth().isClient()){
                getMustIsLogin(mRecommendId);
            }else {
                startFbspActivity();
            }
        } else {
            startGuideActivity();
        }
    }

    private void startFbspActivity(){
        Intent intent = new Intent(SplashActivity.this, FbspActivity.class);
        startActivity(intent);
        finish();
    }

    private void startGuideActivity(){
        Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void recommendId(String mRecommendId,String channelCode,String dataJson) {
        this.mRecommendId = mRecommendId;
        AddDeviceInfo addDeviceInfo = new AddDeviceInfo();
        addDeviceInfo.setReferralCode(mRecommendId);

        if (!TextUtils.isEmpty(channelCode)){
            addDeviceInfo.setChannelCode("OpenInstall."+channelCode);
        }
        if (!TextUtils.isEmpty(dataJson)){
            addDeviceInfo.setDataJson("OpenInstall."+dataJson);
        }
        HttpComm.request(addDeviceInfo,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops a delayed navigation from starting a screen after this
        // activity is gone.
        if (mHandler != null)
            mHandler.removeMessages(REQUEST_CODE_SETTING);
    }
}
