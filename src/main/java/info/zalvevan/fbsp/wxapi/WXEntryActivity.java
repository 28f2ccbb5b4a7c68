/*
 * Receives WeChat SDK callbacks. The intent that opens this activity is handed to the IWXAPI,
 * which calls back onReq or onResp. A successful login authorization posts its code on the default
 * EventBus as a WeChatCodeEvent. Cancel, denial, payment and other responses post nothing, and
 * every response finishes the activity.
 */
package info.zalvevan.fbsp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import info.zalvevan.fbsp.event.WeChatCodeEvent;
import info.zalvevan.fbsp.utils.Constants;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI mApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApi = WXAPIFactory.createWXAPI(this, Constants.WEIXIN_APP_ID, true);
		mApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the intent now being handled when the activity is
		// reused.
		setIntent(intent);
		mApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		switch (baseResp.getType()) {
			case ConstantsAPI.COMMAND_SENDAUTH:
				switch (baseResp.errCode) {
					case BaseResp.ErrCode.ERR_OK:
						// The cast holds because the outer case has already matched the auth
						// command type.
						String code = ((SendAuth.Resp) baseResp).code;
						EventBus.getDefault().post(new WeChatCodeEvent(code));
						break;
					case BaseResp.ErrCode.ERR_USER_CANCEL:

						break;
					case BaseResp.ErrCode.ERR_AUTH_DENIED:

						break;
				}
				break;
			case ConstantsAPI.COMMAND_PAY_BY_WX:
				break;
			default:
				break;
		}
		finish();
	}
}
