/*
 * Shows bank-transfer details for a new order and lets the user have them sent to a phone.
 * onCreateView reads the order and a navigation flag from the arguments. The buttons either leave
 * the page, open order details first, or open a phone dialog. A successful send locks the send
 * button and runs a three-minute countdown that re-enables it.
 */
package info.zalvevan.fbsp.order.pay;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentOnlineBankingBinding;
import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.order.details.OrderDetailsFragment;
import info.zalvevan.fbsp.pack.SendBankInfoPack;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;

import java.util.List;

@BindCls(FragmentOnlineBankingBinding.class)
@NavTitle("银行转账")
@ResId(R.layout.fragment_online_banking)
public class OnlineBankingFragment extends BindFragment<FragmentOnlineBankingBinding> {
    @ViewById(R.id.mOnline_Order_send)
    CommonButton mOnline_Order_send;
    private SendPhoneDialog mDialog;
    private boolean backOrSkip;//true跳转订单详情，false返回上一页
    private String ordersNo;//订单号
    @Override
    protected void onCreateView() {
        super.onCreateView();
        Object[] args = Nav.getNav(this).getArgs();
        // args[0] is the order bound to the layout and supplies the order number. args[1], when
        // present, decides whether the details button opens order details; if it is absent, the
        // flag stays false.
        if (args != null && args[0] != null) {
            AddOrderContent addOrderContent = (AddOrderContent) args[0];
            getBinding().setOrder(addOrderContent);
            ordersNo = addOrderContent.getOrdersNo();
            if (args[1] != null) {
                backOrSkip = (boolean) args[1];
            }
        }
    }

    @Click({R.id.mOnline_Order_back, R.id.mOnline_Order_details, R.id.mOnline_Order_send})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.mOnline_Order_back:
                Nav.pop(getContext(), 200);
                break;
            case R.id.mOnline_Order_details:
                // With the flag set, the details page is pushed before the pop; otherwise this
                // button acts like back. Both paths return 200 to the caller.
                if (backOrSkip) {
                    Nav.push(getActivity(), OrderDetailsFragment.class, null, ordersNo);
                }
                Nav.pop(getContext(), 200);
                break;
            case R.id.mOnline_Order_send://发送到手机
                // The dialog is created once and reused. Its listener is set again on each click,
                // replacing the previous one.
                if (mDialog == null) {
                    mDialog = new SendPhoneDialog(getContext());
                }
                mDialog.setClickListener((phone) -> {//确定
                    SendBankInfo(phone);
                });
                mDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 发送到手机
     *
     * @param phone 手机号
     */
    private void SendBankInfo(String phone) {
        // A new progress dialog is created for each send and dismissed in both the success and
        // failure callbacks.
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("正在发送中...");
        dialog.show();
        SendBankInfoPack pack = new SendBankInfoPack();
        pack.setPhone(phone);
        HttpComm.request(pack, new ResultListener() {
            @Override
            public void result(Object result, List allResult) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The button is greyed and disabled only after the request succeeds, so a failed
                // send leaves it usable for a retry.
                mOnline_Order_send.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_EDF2F4));
                mOnline_Order_send.setTextColor(ContextCompat.getColor(getContext(), R.color.live_text_color2));
                mOnline_Order_send.setEnabled(false);//发送后不可点击
                startTime();//开始倒计时
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(getContext(), "发送失败，稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 开始倒计时
     */
    private void startTime() {
        // Runs for 180000 ms, ticking every 1000 ms. The label shows whole seconds left; for
        // example, 59500 ms gives 59 through integer division.
        new CountDownTimer(180000, 1000) {//3分钟
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops the timer once the fragment has no context, so later ticks do not touch a
                // detached view.
                if (getContext() == null) {
                    cancel();
                    return;
                }
                //设置按钮文字
                mOnline_Order_send.setText("发送到手机(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // Restores the green background, white text and a resend label, then enables the
                // button again.
                cancel();
                mOnline_Order_send.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_06823E));
                mOnline_Order_send.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
                mOnline_Order_send.setText("重新发送到手机");
                mOnline_Order_send.setEnabled(true);//发送结束后可以点击
            }
        }.start();
    }
}
