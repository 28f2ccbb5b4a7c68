/*
 * Runs the settings screen. Two switches write user preferences straight to the `Global`
 * singleton, and the cost-price switch appears only for certain roles. The logout handler tears
 * down the signed-in state in order: push tags and alias, analytics profile, stored user, grant
 * type, chat SDK, live token and floating window. In between, it posts refresh events, and it pops
 * the screen last. Other taps open the account and feedback screens or clear the cache.
 */
package info.zalvevan.fbsp.mine.set;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.sobot.chat.SobotApi;
import com.umeng.analytics.MobclickAgent;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.ShoppingGoodCountEvent;
import info.zalvevan.fbsp.event.StartTimerEvent;
import info.zalvevan.fbsp.event.UpdateViewEvent;
import info.zalvevan.fbsp.live.floatView.FloatWindowManager;
import info.zalvevan.fbsp.live.utils.http.LiveStsManager;
import info.zalvevan.fbsp.mine.minemessage.ChangePassWordFragment;
import info.zalvevan.fbsp.model.GetUserDetailed;
import info.zalvevan.fbsp.utils.DataCleanManager;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.comm.http.auth.OAuth2GrantType;
import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.SwitchButton;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.util.LocalStorage;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

@NavTitle("设置")
@ResId(R.layout.fragment_mine_set)
public class MineSetFragment extends ResFragment {

    @ViewById(R.id.rl_no_wifi_auto_play)
    private RelativeLayout rl_no_wifi_auto_play;

    @ViewById(R.id.swbtn_no_wifi_auto_play)
    private SwitchButton swbtn_no_wifi_auto_play;

    @ViewById(R.id.mSet_hide_price_rel)
    private RelativeLayout mSet_hide_price_rel;

    @ViewById(R.id.mSet_hide_price)
    private SwitchButton mSet_hide_price;


    @ViewById(R.id.mSet_log_out)
    private CommonButton mSet_log_out;


    @Override
    protected void onCreateView() {
        super.onCreateView();
        initView();
    }

    private void initView() {
        // The auto-play row is always shown. Its switch starts from `Global`'s current value and
        // writes every toggle back immediately, with no confirm step.
        rl_no_wifi_auto_play.setVisibility(View.VISIBLE);
        swbtn_no_wifi_auto_play.setChecked(Global.getInstance().isAutoPlay());
        swbtn_no_wifi_auto_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Global.getInstance().setAutoPlay(isChecked);
            }
        });

        OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
        // The cost-price row appears only when the auth holds one of the five listed roles or
        // passes `hasAnyRole("NEXT_VERSION")`. Every other user gets the row hidden with no
        // listener attached.
        if (auth.hasRole("PARTNER")
                || auth.hasRole("ENTITY_NAPA_STORE")
                || auth.hasRole("NET_NAPA_STORE")
                || auth.hasRole("ABS_NET_NAPA_STORE")
                || auth.hasRole("MONEY_NET_NAPA_STORE") || auth.hasAnyRole("NEXT_VERSION")) {
            mSet_hide_price_rel.setVisibility(View.VISIBLE);
            // The switch state is read from `isDisplayCostPrice`, and each toggle is stored
            // unchanged through `setDisplayCostPrice`.
            mSet_hide_price.setChecked(Global.getInstance().isDisplayCostPrice());
            mSet_hide_price.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Global.getInstance().setDisplayCostPrice(isChecked);
                }
            });
        } else {
            mSet_hide_price_rel.setVisibility(View.GONE);
        }


    }

    //退出登录
    @Click(R.id.mSet_log_out)
    private void onLogOut() {
        // The method returns early when there is no `Context`, because the push, chat and
        // navigation calls below all need one.
        if (getContext() == null) return;
        // The user id comes from the current token and is read before the grant type is switched
        // to `Client` further down. It is then used as one of the two push tags removed. All three
        // JPush calls pass the same sequence number, 1.
        String userId = FbspApplication.getInstance().getAuth().getTokenValue().getUserId();

        Set<String> tagsSet = new HashSet<String>();
        tagsSet.add(userId);
        tagsSet.add("PARTNER");
        //删除标签
        JPushInterface.deleteTags(getContext(), 1, tagsSet);
        //解除别名
        JPushInterface.deleteAlias(getContext(), 1);
        //清空所有标签
        JPushInterface.cleanTags(getContext(), 1);
        //统计退出登录
        MobclickAgent.onProfileSignOff();
        //退出登录清除数据
        Global.getInstance().setUserInfo(null);
        // Both the in-memory user in `Global` and the persisted `"user"` entry in `LocalStorage`
        // are cleared.
        LocalStorage.remove("user");
        // 切换授权类型
        FbspApplication.getInstance().getAuth().setGrantType(OAuth2GrantType.Client);
        // 退出客服SDK
        SobotApi.exitSobotChat(getContext());
        // 清空直播的Token
        LiveStsManager.getInstance().resetToken();

        // These events are posted only after the user data and token state above have been reset,
        // so subscribers that refresh see the logged-out state.
        EventBus.getDefault().post(new UpdateViewEvent());
        EventBus.getDefault().post(new ShoppingGoodCountEvent());
        EventBus.getDefault().post(new StartTimerEvent());
        //  退出登录后，本机变为游客模式时，如果直播屏幕小窗口存在，则销毁小窗口
        FloatWindowManager.getInstance().releaseWindow();
        // The screen is popped as the final step, after every cleanup call has run.
        Nav.pop(getContext());
    }

    @Click(R.id.mSet_accounts)
    private void onAccounts() {
        GetUserDetailed info = Global.getUserInfo();
        // Without loaded user info the tap does nothing. Otherwise the mobile number is passed as
        // the only argument to the password screen.
        if (info != null) {
            Nav.push(getActivity(), ChangePassWordFragment.class, null, new Object[]{info.getMobile()});
        }
    }

    @Click(R.id.mSet_feedback)
    private void onFeedback() {
        // The feedback screen is pushed with an empty argument array.
        Nav.push(getActivity(), FeedbackFragment.class, null, new Object[0]);
    }

    @Click(R.id.mSet_cache)
    private void onCache() {

        //计算缓存的大小
        try {
            // Both cache calls share one `try`, so an exception while computing the size also
            // skips the clearing. Any failure is only printed to the stack trace, and the user
            // sees nothing.
            DataCleanManager.getTotalCacheSize(getContext());
            //清空缓存
            DataCleanManager.clearAllCache(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
