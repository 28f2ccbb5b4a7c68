/*
 * Receives WeChat payment results and turns them into a toast and EventBus events. The shared
 * Global.isFast flag picks the event. When it is set, the result goes out as a LivePayEvent and
 * the flag is cleared, so it applies to one payment only. A success otherwise posts a WXPayEvent.
 * Responses of other types only finish the activity.
 */
package info.zalvevan.fbsp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.event.LivePayEvent;
import info.zalvevan.fbsp.event.WXPayEvent;
import info.zalvevan.fbsp.utils.Constants;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private boolean isFast = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WEIXIN_APP_ID);
        api.handleIntent(getIntent(),this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent matched to the result being handled when this activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        int errCode=baseResp.errCode;
        if(baseResp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
            // Success is errCode 0, and the events carry 1 for success and 0 for failure.
            if(baseResp.errCode  == 0){
                Toast.makeText(this, "微信支付成功", Toast.LENGTH_SHORT).show();
                if(Global.isFast){
                    Global.isFast = false;
                    EventBus.getDefault().post(new LivePayEvent(1));
                }else {
                    EventBus.getDefault().post(new WXPayEvent(1));
                }
            }else {
                // Code -2 gets the cancel toast; every other nonzero code gets the failure toast.
                if(errCode == -2 ){
                    Toast.makeText(this, "微信支付已取消", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, "微信支付失败", Toast.LENGTH_SHORT).show();
                }
                if(Global.isFast){
                    Global.isFast = false;
                    EventBus.getDefault().post(new LivePayEvent(0));
                }
                // On failure WXPayEvent(0) is posted even right after LivePayEvent(0), so
                // listeners of both events hear about it.
                EventBus.getDefault().post(new WXPayEvent(0));

            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
