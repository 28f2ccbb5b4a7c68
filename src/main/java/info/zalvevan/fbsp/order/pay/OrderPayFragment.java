/*
 * Runs the cashier screen for one order. It reads the order passed in the navigation arguments,
 * shows its number, creation time and amount, and runs a countdown that closes the screen when it
 * reaches zero. The pay button asks the presenter for a payment string for Alipay or WeChat, or it
 * opens the online banking screen for bank cards. The presenter hands that string back to
 * setBeginPay, which starts the matching SDK. A successful Alipay result, or a WXPayEvent of type
 * 1, starts an order query whose answer reaches setPayOrder and then moves on to the next screen.
 * The fragment registers with EventBus in onCreateView and unregisters in onDestroy, so refresh
 * only receives events between those two calls.
 */
package info.zalvevan.fbsp.order.pay;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.IsActivityStopEvent;
import info.zalvevan.fbsp.event.LivePayEvent;
import info.zalvevan.fbsp.event.OrderStateEvent;
import info.zalvevan.fbsp.event.PaySuccessEvent;
import info.zalvevan.fbsp.event.WXPayEvent;
import info.zalvevan.fbsp.live.utils.HandleUtils;
import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.model.OrderSurePay;
import info.zalvevan.fbsp.order.details.OrderDetailsFragment;
import info.zalvevan.fbsp.utils.CountTimeUtils;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.TimeUtil;
import info.zalvevan.fbsp.utils.ToastUtil;
import info.zalvevan.fbsp.view.bottomdialog.AlertDialog;
import info.zalvevan.fbsp.wxapi.WeixinUtils;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NavTitle("收银台")
@Presenter(OrderPayPresenter.class)
@ResId(R.layout.fragment_order_pay)
public class OrderPayFragment extends ResFragment implements OrderPayContract
    .OrderPayView {
  private OrderPayContract.OrderPayPresenter mPresenter;
  @ViewById(R.id.mPay_order_number)
  TextView mPay_order_number;
  @ViewById(R.id.mPay_order_time)
  TextView mPay_order_time;
  @ViewById(R.id.mPay_time_payment)
  TextView mPay_time_payment;
  @ViewById(R.id.mPay_amount_payment)
  TextView mPay_amount_payment;
  @ViewById(R.id.mPay_RadioGroup)
  RadioGroup mPay_RadioGroup;
  @ViewById(R.id.mPay_zfb)
  RadioButton mPay_zfb;
  @ViewById(R.id.mPay_wx)
  RadioButton mPay_wx;
  @ViewById(R.id.mPay_yhk)
  RadioButton mPay_yhk;
  private AddOrderContent mOrderContent;
  /**
   * Read from the second navigation argument and left false when that argument is null. In
   * startOrderDetails, true opens order details and finishes the activity, while false posts order
   * state 21 and pops back.
   */
  private boolean backOrSkip;
  private CountTimeUtils mCountTimeUtils;

  @Override protected void onCreateView() {
    super.onCreateView();
    initView();
    EventBus.getDefault().register(this);
  }

  /**
   * Expects the navigation arguments in the order order content, then a Boolean flag. The flag is
   * read only when the first argument is present.
   */
  private void initView() {
    Object[] objects = Nav.getNav(this).getArgs();
    if (objects != null && objects[0] != null) {
      mOrderContent = (AddOrderContent) objects[0];
      mPay_order_number.setText(String.valueOf(mOrderContent.getOrdersNo()));
      mPay_order_time.setText(
          TimeUtil.convertToTime("yyyy-MM-dd HH:mm:ss",
              mOrderContent.getCreateAt()));
      mPay_amount_payment.setText(Html.fromHtml(
          getString(R.string.string_amount_payment,
              mOrderContent.getOrderRealePrice())));
      if (objects[1] != null) {
        backOrSkip = (Boolean) objects[1];
      }
    }
    //倒计时
    mCountTimeUtils =
        new CountTimeUtils(mOrderContent.getCountDown()) {
          @Override
          public void onTick(long millisUntilFinished) {
            // If the fragment has lost its context or its view, the timer cancels itself so later
            // ticks never touch a detached view.
            if (getContext() == null || mPay_time_payment == null) {
              mCountTimeUtils.cancel();
              return;
            }
            // At zero the user is told the order has closed, IsActivityStopEvent is posted, and
            // the screen is popped with 0.
            if (millisUntilFinished <= 0) {
              showError("订单已关闭，请重新下单!");
              EventBus.getDefault().post(new IsActivityStopEvent());
              Nav.getNav(getContext()).pop(0);
              return;
            }
            // The remaining milliseconds are cast to int before formatting, so only values within
            // int range format as given.
            String time = TimeUtil.formatTime((int) millisUntilFinished);
            mPay_time_payment
                .setText(Html.fromHtml(getString(R.string.string_time_payment, time)));
          }

          @Override public void onFinish() {
            if (mCountTimeUtils != null) {
              mCountTimeUtils.cancel();
            }
          }
        };
    mCountTimeUtils.start();
    // Back presses open the leave-confirmation dialog from startDialog.
    Nav.setOnBackPressed(OrderPayFragment.this, new Nav.OnBackPressed() {

      @Override public boolean isBackPressed() {
        startDialog();
        return false;
      }
    });
  }

  /**
   * Maps the checked radio button to a payment type: Alipay sends "ALIPAY_APP", and WeChat sends
   * "APP" only after the WeChat app check passes. The bank-card option opens OnlineBankingFragment
   * with the order and the flag instead. If no option is checked, nothing happens.
   */
  @Click(R.id.mPay_nowPay)
  private void startPay() {
    if (mPay_zfb.isChecked()) {
      mPresenter.setBeginPay(mOrderContent.getOrdersNo(), "ALIPAY_APP");
    } else if (mPay_wx.isChecked()) {
      //微信
      if (!WeixinUtils.checkWX(getContext())) {
        showError("请安装微信app");
        return;
      }
      mPresenter.setBeginPay(mOrderContent.getOrdersNo(), "APP");
    } else if (mPay_yhk.isChecked()) {
      Nav.push(getActivity(), OnlineBankingFragment.class, new Nav.Result() {
        @Override public void result(Object... objects) {
          // Any non-empty result from the banking screen posts order state 10. The activity is
          // finished only when the first value is the code 200.
          if (objects != null && objects.length > 0) {
            EventBus.getDefault()
                .post(new OrderStateEvent(mOrderContent.getOrdersNo(), 10));
            int code = (Integer) objects[0];
            if (200 == code) {
              getActivity().finish();
            }
          }
        }
      }, new Object[] { mOrderContent, backOrSkip });
    }
  }

  /**
   * The negative button has an empty handler. The positive button posts LivePayEvent(0) and pops
   * the screen only when an order was loaded.
   */
  private void startDialog() {
    if (getContext() == null) return;
    new AlertDialog(getContext()).builder().setCancelable(true)
        .setTitle("宝贝不等人，请三思而行～")
        .setNegativeButton("我再想想", new View.OnClickListener() {
          @Override public void onClick(View v) {

          }
        })
        .setPositiveButton("狠心离开", new View.OnClickListener() {
          @Override public void onClick(View v) {
            EventBus.getDefault().post(new LivePayEvent(0));
            if (mOrderContent != null) {
              Nav.getNav(getActivity()).pop(0);
            }
          }
        }).show();
  }

  @Override public void showError(String errorMessage) {
    if (getContext() == null) return;
    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
  }

  /**
   * Receives the payment string from the presenter's first request. The WeChat install check runs
   * again here, at response time. When the bank-card option is checked, there is no branch and
   * nothing happens.
   */
  @Override public void setBeginPay(String momeny) {
    if (mPay_zfb.isChecked()) {
      toAlicPay(momeny);
    } else if (mPay_wx.isChecked()) {
      if (!WeixinUtils.checkWX(getContext())) {
        ToastUtil.showToast(getContext(), "请安装微信app", null);
        return;
      }
      toWeiXinPay(momeny);
    }
  }

  /**
   * On success it posts LivePayEvent(1), shows a toast, and, when the query result is non-empty,
   * records a "__finish_payment" analytics event with the user id, order number and paid amount.
   * On failure it only shows a toast. Both paths then continue to startOrderDetails.
   */
  @Override
  public void setPayOrder(OrderSurePay orderSurePay, boolean success) {
    if (success) {
      EventBus.getDefault().post(new LivePayEvent(1));
      showError("支付成功");
      if(!DataTypeUtils.isEmpty(orderSurePay)){
        String user_id = FbspApplication.getInstance().getAuth().getTokenValue().getUserId();
        Map<String, String> prop = new HashMap<>();
        prop.put("userid", user_id);
        prop.put("orderid", orderSurePay.getOrderNo());
        prop.put("item", "正常流程物品");
        prop.put("amount", orderSurePay.getPayPrice());
        MobclickAgent.onEvent(getContext(), "__finish_payment", prop);
      }
    } else {
      showError("查询支付结果失败，请稍后查看或联系客服！");
    }
    startOrderDetails();
  }

  /**
   * The presenter calls this after a failed payment query, right after setPayOrder(null, false).
   */
  @Override public void toLive() {
    EventBus.getDefault().post(new LivePayEvent(-1));
  }

  /**
   * payV2 is run on a new thread rather than the main thread. Both outcomes are posted back to the
   * main-thread handler because they touch the presenter or the UI. Only the status "9000" starts
   * the order query; any other status, including null, shows a failure toast with that status.
   */
  private void toAlicPay(String momeny) {
    Runnable payRunnable = new Runnable() {

      @Override public void run() {
        PayTask alipay = new PayTask(getActivity());
        Map<String, String> result = alipay.payV2(momeny, true);
        final String status = result.get("resultStatus");
        if (status != null && "9000".equals(status)) {
          HandleUtils.getMainThreadHandler().post(new Runnable() {
            @Override public void run() {
              mPresenter.appPayOrderQuery(mOrderContent.getOrdersNo());
            }
          });
        } else {
          HandleUtils.getMainThreadHandler().post(new Runnable() {
            @Override public void run() {
              ToastUtil.showToast(getContext(), "支付失败", status);
            }
          });
        }
      }
    };
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  /**
   * Expects the payment string to be a JSON object with appid, partnerid, prepayid, noncestr,
   * sign, timestamp and package fields. The return value of sendReq is only logged. The payment
   * outcome arrives later as a WXPayEvent handled by refresh.
   */
  private void toWeiXinPay(String momeny) {
    JSONObject json = JSON.parseObject(momeny);
    final String appId = json.getString("appid");
    IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), appId);
    iwxapi.registerApp(appId);
    PayReq request = new PayReq();
    request.appId = appId;
    request.partnerId = json.getString("partnerid");
    request.prepayId = json.getString("prepayid");
    request.nonceStr = json.getString("noncestr");
    request.sign = json.getString("sign");
    request.timeStamp = json.getString("timestamp");
    request.packageValue = json.getString("package");
    Log.d("OrderPay","send return :" + iwxapi.sendReq(request));
  }

  @Override public void setPresenter(OrderPayContract.OrderPayPresenter presenter) {
    this.mPresenter = presenter;
  }

  /**
   * Delivered on the main thread. Only type 1 starts the order query; other types are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void refresh(WXPayEvent event) {
    if (event.getType() == 1) {
      // 微信
      mPresenter.appPayOrderQuery(mOrderContent.getOrdersNo());
    }
  }

  private void startOrderDetails() {
    // PaySuccessEvent carries the order's goods ids and is posted only when they are non-empty.
    if (!DataTypeUtils.isEmpty(mOrderContent.getGoodsIds())) {
      EventBus.getDefault().post(new PaySuccessEvent(mOrderContent.getGoodsIds()));
    }
    if (backOrSkip) {
      Nav.push(getActivity(), OrderDetailsFragment.class, null,
          mOrderContent.getOrdersNo());
      getActivity().finish();
    } else {
      EventBus.getDefault().post(new OrderStateEvent(mOrderContent.getOrdersNo(), 21));
      Nav.pop(getContext());
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onCreateView, so events stop reaching this fragment once it
    // is destroyed.
    EventBus.getDefault().unregister(this);
  }
}
