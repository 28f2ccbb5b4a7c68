/*
 * Runs one-time app start-up on an IntentService worker thread after start queues an init intent.
 * The steps run in order: image URLs, crash-handling mode, VM policy, a global HTTP fault listener
 * and fragment analytics hooks. Push, analytics, customer-service and Weibo SDK setup follow, then
 * a login-count request. From then on each request failure the listener sees is turned into a text
 * report and sent to the server through getErrorSave, except failures of the report request
 * itself.
 */
package info.zalvevan.fbsp;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sobot.chat.SobotApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import info.zalvevan.fbsp.pack.ErrorSavePack;
import info.zalvevan.fbsp.pack.LoginNumPackage;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.glide.GlideUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.HttpCommImpl;
import io.cess.comm.http.HttpPackage;
import io.cess.comm.http.HttpRequestListener;
import io.cess.comm.http.ResultListener;
import io.cess.core.AbsFragment;
import io.cess.core.CrashHandler;
import io.cess.core.Images;

import java.util.List;

public class InitializeService extends IntentService {
    private static final String ACTION_INIT = "initApplication";
    /**
     * Guards per service instance only; an IntentService stops once its queue is empty, so a later
     * start gets a new instance with this true again.
     */
    private boolean isOnly = true;

    public InitializeService() {
        super(ACTION_INIT);
    }

    /**
     * startService hands the intent to the service's worker thread, where onHandleIntent runs off
     * the main thread.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent or any other action does nothing.
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_INIT.equals(action)) {
                if (isOnly) {
                    initApplication();
                    configPlatform();
                    countLoginNumber();//登录次数
                    isOnly = false;
                }
            }
        }
    }

    private void initApplication() {
        Images.init(this);
        Images.setImageUrl(Constants.HTTP_IMG_URL);
        Images.setImageBackupUrl(Constants.HTTP_IMG_BACKUP_URL);
        GlideUtils.getInstance().setImageUrl(Constants.HTTP_IMG_URL);
        // Release builds exit on an uncaught crash, while debug builds restart.
        if (!FbspApplication.getInstance().isDebug()) {
            CrashHandler.getInstance().setHandlerType(CrashHandler.CrashHandlerType.EXIT);
        } else {
            CrashHandler.getInstance().setHandlerType(CrashHandler.CrashHandlerType.RESTART);
        }
        //Android 7.0及以上替换VM策略，避免文件URI暴露检查
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        // Added to HttpComm's listeners; of its callbacks only requestFault does any work.
        HttpComm.addHttpRequestListener(new HttpRequestListener() {
            @Override
            public void request(HttpCommImpl impl, HttpPackage hp) {

            }

            @Override
            public void requestComplete(HttpCommImpl impl, HttpPackage hp, Object result, List<Error> errors) {
            }

            @Override
            public void requestFault(HttpCommImpl impl, HttpPackage hp, Error error) {
                StringBuilder s = new StringBuilder();
                s.append("安卓");
                // With no package the report lacks the URL, params and headers.
                if (hp != null) {
                    // Failures of the error report itself are dropped, so a failing report never
                    // triggers another report in an endless loop.
                    if (hp.getUrl().equals("sys/error/save")){
                        return;
                    }
                    s.append(hp.getUrl());
                }
                s.append(" code:");
                s.append(error.getCode());
                s.append(" message:");
                s.append(error.getMessage());
                s.append(" cause:");
                s.append(error.getCause());
                s.append(" stackTrace:");
                s.append(error.getStackTrace());
                if (hp != null) {
                    s.append("params:");
                    s.append(hp.getParams());
                    s.append("headers:");
                    s.append(impl.defaultHeaders());
                }
                // Printed only in debug builds; sending the report does not depend on the build.
                if (FbspApplication.getInstance().isDebug()) {
                    System.out.println(s.toString());
                }
                // Code -1401 is the only code never reported.
                if (error.getCode() != -1401){
                    getErrorSave(s.toString());
                }
            }
        });
        // Page names are fragment class names, sent to Umeng on every resume and pause.
        AbsFragment.setOnLifecycle(new AbsFragment.OnLifecycle() {
            @Override
            public void onResume(Fragment fragment) {
                MobclickAgent.onPageStart(fragment.getClass().getName());
                MobclickAgent.onResume(fragment.getContext());
            }

            @Override
            public void onPause(Fragment fragment) {
                MobclickAgent.onPageEnd(fragment.getClass().getName());
                MobclickAgent.onPause(fragment.getContext());
            }
        });
    }

    private void configPlatform() {
        //集成极光推送Jpush
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        JPushInterface.setChannel(this, Constants.CHANNEL);
        //umeng统计
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置页面收集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //智齿客服
        SobotApi.initSobotSDK(this, Constants.SOBOT_APP_KEY, "");
        SobotApi.initPlatformUnion(this, Constants.SOBOT_UNION, "");
        // Client logins have their JPush alias and tags cleared, with sequence number 1 for both
        // calls.
        if (FbspApplication.getInstance().getAuth().isClient()) {
            JPushInterface.deleteAlias(this, 1);
            JPushInterface.cleanTags(this, 1);
        }
        //微博SDK
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", Constants.WEIBO_REDIRECT_URL, ""));
    }

    /**
     * Sends the report with os set to android and ignores both result and fault; a failure here is
     * skipped by the fault listener because of its URL.
     */
    public void getErrorSave(String error) {
        ErrorSavePack pack = new ErrorSavePack();
        pack.setError(error);
        pack.setOs("android");
        HttpComm.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object result, List<Error> errors) {
            }

            @Override
            public void fault(Error error) {
            }
        });
    }

    //登录数量
    public void countLoginNumber() {
        // Only non-client logins are counted, the opposite condition to the JPush cleanup in
        // configPlatform.
        if (!FbspApplication.getInstance().getAuth().isClient()) {
            HttpComm.request(new LoginNumPackage(), new ResultListener<Object>() {
                @Override
                public void result(Object result, List<Error> errors) {
                }

                @Override
                public void fault(Error error) {
                }
            });
        }

    }
}
