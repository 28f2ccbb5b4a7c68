/*
 * Runs a promotion page for the activity code "active-1". On creation it asks the presenter
 * whether the user already has an order for it and for a list of recent recipients, and it
 * requests the activity data with the recommend id, or an empty string when there is none.
 * Presenter callbacks then set the countdown image for 1 to 7 days, enable or restyle the buy
 * button, and fill an auto-scrolling recipient list. A countdown of 0, or no activity data, shows
 * a toast, posts IsActivityStopEvent and closes the page. A buy tap goes to login, a new order or
 * the existing order's details, depending on state set by getIsReceived.
 */
package info.zalvevan.fbsp.action;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.action.order.ActiveOrderFragment;
import info.zalvevan.fbsp.event.IsActivityStopEvent;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.model.ActionChristmas;
import info.zalvevan.fbsp.model.GetRandomData;
import info.zalvevan.fbsp.order.details.OrderDetailsFragment;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.NetUtils;
import info.zalvevan.fbsp.utils.TimeUtil;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.AutoPollRecyclerView;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.core.Nav;
import io.cess.util.LocalStorage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe：活动页
 */

@SuppressLint("ClickableViewAccessibility")
public class ActionActivity extends Activity implements ActionContract.ActionView, View.OnClickListener {


    private ImageView iv_close;
    private ImageView iv_countdown;
    private TextView tv_time;
    private CommonButton btn_buy;
    private AutoPollRecyclerView rcv_buyer;
    private ActionPresenter presenter;
    private ActionAdapter adapter;
    private TextView tv_ruler;
    private LinearLayout ll_action_wenan;
    /**
     * Latest activity data from either activity request; the buy tap reads its end date when
     * starting a new order.
     */
    private ActionChristmas actionChristmas;
    /**
     * Order number reported by getIsReceived when the user already has an order; while empty, a
     * buy tap starts a new order instead of opening details.
     */
    private String ordersNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_action);

        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        iv_countdown = findViewById(R.id.iv_countdown);
        tv_time = findViewById(R.id.tv_time);
        btn_buy = findViewById(R.id.btn_buy);
        btn_buy.setOnClickListener(this);
        rcv_buyer = findViewById(R.id.rcv_buyer);
        tv_ruler = findViewById(R.id.tv_ruler);
        tv_ruler.setOnClickListener(this);
        ll_action_wenan = findViewById(R.id.ll_action_wenan);

        Util.getRecommendId((recommendId, recommendInfo, recommendExtra) -> ActionActivity.this.isHaveRecommendId(recommendId, recommendInfo, recommendExtra));

        if (presenter == null) {
            presenter = new ActionPresenter(this);
            //判断用户是否是已经有这个活动的订单了
            presenter.toGetIsReceived();
            //获取随机的领取人
            presenter.toGetRandomData();
        }

        // The button stays disabled until the received-status request answers: getIsReceived
        // enables it for "0" or an order number, and setonError enables it on failure.
        btn_buy.setEnabled(false);
    }

    private void isHaveRecommendId(String recommendId, String recommendInfo, String recommendExtra) {
        if (recommendId != null) {
            presenter.toGetActiveData("active-1", recommendId);
        } else {
            presenter.toGetActiveData("active-1", "");
        }
    }

    @Override
    public void onClick(View v) {
        // Every click except close is ignored with a toast while there is no network.
        if (v.getId() != R.id.iv_close && !NetUtils.isNetworkConnected(this)) {
            Toast.makeText(this, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_buy:
                // When the auth reports a client session, the login page is pushed instead of any
                // order page.
                if (FbspApplication.getInstance().getAuth().isClient()) {
                    Nav.push(this, LoginFragment.class, null, new Object[0]);
                } else {
                    // With no order number stored, a new order is started with the activity end
                    // date; otherwise the existing order's details are opened.
                    if (TextUtils.isEmpty(ordersNo)) {
                        if (actionChristmas != null && !actionChristmas.equals("")) {
                            Nav.push(this, ActiveOrderFragment.class, null, actionChristmas.getEndDate());
                        }
                    } else {
                        Nav.push(this, OrderDetailsFragment.class, null, ordersNo);
                    }
                }
                // The page finishes after every buy tap, including when actionChristmas is still
                // null and nothing was pushed.
                finish();
                break;
            case R.id.tv_ruler:
                // The rules tap toggles the rules text block between shown and gone.
                if (ll_action_wenan.getVisibility() == View.GONE) {
                    ll_action_wenan.setVisibility(View.VISIBLE);
                    tv_ruler.setCompoundDrawablePadding(2);
                } else {
                    ll_action_wenan.setVisibility(View.GONE);
                    tv_ruler.setCompoundDrawablePadding(2);
                }
                break;
        }
    }

    //公共错误
    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getDataFromGoods(ActionChristmas obj) {
        actionChristmas = obj;
        // The countdown selects the image: -1 asks the server to refresh this activity by its id,
        // and the answer returns through getUpdateActiveDate. 0 ends the page. 1 to 7 pick the
        // matching day image, so a countdown of 3 shows action_day3. Any other value leaves the
        // image as it was.
        if (!DataTypeUtils.isEmpty(obj)) {
            switch (obj.getCountDown()) {
                case -1:
                    presenter.toGetUpdateActiveDate(obj.getId());
                    break;
                case 0:
                    Toast.makeText(this, "活动已结束", Toast.LENGTH_SHORT).show();
                    btn_buy.setEnabled(false);
                    EventBus.getDefault().post(new IsActivityStopEvent());
                    finish();
                    break;
                case 1:
                    iv_countdown.setImageDrawable(ContextCompat.getDrawable(ActionActivity.this, R.drawable.action_day1));
                    break;
                case 2:
                    iv_countdown.setImageDrawable(ContextCompat.getDrawable(ActionActivity.this, R.drawable.action_day2));
                    break;
                case 3:
                    iv_countdown.setImageDrawable(ContextCompat.getDrawable(ActionActivity.this, R.drawable.action_day3));
                    break;
                case 4:
                    iv_countdown.setImageDrawable(ContextCompat.getDrawable(ActionActivity.this, R.drawable.action_day4));
                    break;
                case 5:
                    iv_countdown.setImageDrawable(ContextCompat.getDrawable(ActionActivity.this, R.drawable.action_day5));
                    break;
                case 6:
                    iv_countdown.setImageDrawable(ContextCompat.getDrawable(ActionActivity.this, R.drawable.action_day6));
                    break;
                case 7:
                    iv_countdown.setImageDrawable(ContextCompat.getDrawable(ActionActivity.this, R.drawable.action_day7));
                    break;
            }

        }
    }

    @Override
    public void getUpdateActiveDate(ActionChristmas actionChristmas) {
        // Handles the same countdown values as getDataFromGoods, except that a refreshed -1
        // matches no case, so no further refresh request is sent. There is no emptiness check, so
        // the presenter must pass a non-null object, which it does.
        this.actionChristmas = actionChristmas;
        switch (actionChristmas.getCountDown()) {
            case 0:
                Toast.makeText(this, "活动已结束", Toast.LENGTH_SHORT).show();
                btn_buy.setEnabled(false);
                EventBus.getDefault().post(new IsActivityStopEvent());
                finish();
                break;
            case 1:
                iv_countdown.setImageDrawable(ContextCompat.getDrawable(ActionActivity.this, R.drawable.action_day1));
                break;
            case 2:
                iv_countdown.setImageDrawable(ContextCompat.getDrawable(ActionActivity.this, R.drawable.action_day2));
                break;
            case 3:
                iv_countdown.setImageDrawable(ContextCompat.getDrawable(ActionActivity.this, R.drawable.action_day3));
                break;
            case 4:
                iv_countdown.setImageDrawable(ContextCompat.getDrawable(ActionActivity.this, R.drawable.action_day4));
                break;
            case 5:
                iv_countdown.setImageDrawable(ContextCompat.getDrawable(ActionActivity.this, R.drawable.action_day5));
                break;
            case 6:
                iv_countdown.setImageDrawable(ContextCompat.getDrawable(ActionActivity.this, R.drawable.action_day6));
                break;
            case 7:
                iv_countdown.setImageDrawable(ContextCompat.getDrawable(ActionActivity.this, R.drawable.action_day7));
                break;
        }
    }

    @Override
    public void getRandomData(List<GetRandomData> list) {

        // The layout manager and adapter are rebuilt on each call, and start() begins the
        // automatic scrolling once the data is in place.
        rcv_buyer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ActionAdapter(this);
        adapter.setData(list);
        rcv_buyer.setAdapter(adapter);
        rcv_buyer.start();
    }

    //获取用户是否已领取
    @Override
    public void getIsReceived(String s) {
        // "0" means not yet received: the button is enabled and today's short date is stored under
        // "timeData". "1" means the purchase limit is reached: the button keeps its disabled state
        // but gets the received background. Any other string is kept as the existing order number,
        // so a buy tap opens that order.
        if (s.equals("0")) {
            btn_buy.setEnabled(true);
            LocalStorage.setItem("timeData", TimeUtil.getStringDateShort());
        } else if (s.equals("1")) {
            btn_buy.setBackground(ContextCompat.getDrawable(this, R.drawable.yilingqu_));
            Toast.makeText(this, "您已达到购买上限！", Toast.LENGTH_SHORT).show();
        } else {
            btn_buy.setEnabled(true);
            ordersNo = s;
        }

    }

    @Override
    public void setonError() {
        // If the status request fails, the button is still enabled; ordersNo stays empty, so a tap
        // starts a new order.
        btn_buy.setEnabled(true);
    }

    @Override
    public void setActionEnd() {
        Toast.makeText(this, "活动已结束", Toast.LENGTH_SHORT).show();
        btn_buy.setEnabled(false);
        EventBus.getDefault().post(new IsActivityStopEvent());
        finish();
    }


    @Override
    public void setPresenter(ActionContract.ActionPresenter presenter) {
        // The cast requires the concrete ActionPresenter from this package; any other
        // implementation would throw ClassCastException.
        this.presenter = (ActionPresenter) presenter;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true marks every touch that reaches the activity itself as consumed.
        return true;
    }
}
