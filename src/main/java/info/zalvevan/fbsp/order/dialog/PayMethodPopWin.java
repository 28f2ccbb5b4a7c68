/*
 * Payment-method popup in which a radio group keeps payType in step with the checked option, and
 * the confirm button hands payType to the registered OnConfirmListener and then dismisses. payType
 * holds the text of a string resource for the chosen method and starts as online payment, so
 * confirming without any change reports online payment. setDistribution decides from the
 * delivery-method text whether the third option is shown.
 */
package info.zalvevan.fbsp.order.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.BasePopupWindow;
import info.zalvevan.fbsp.view.CommonButton;

public class PayMethodPopWin extends BasePopupWindow {

    private CommonButton mPay_confirm;
    private RadioGroup mPay_RadioGroup;
    private RadioButton mPay_online_payment;
    private RadioButton mPay_deposit;
    private RadioButton mPay_to_pay;
    /**
     * Localized label of the chosen method; the listener receives this text, not a resource id.
     */
    private String payType;

    public PayMethodPopWin(Activity context) {
        super(context);

        if (mPopupView != null) {
            payType = context.getResources().getString(R.string.string_order_online_payment);
            mPay_confirm = (CommonButton) mPopupView.findViewById(R.id.mPay_confirm);
            mPay_RadioGroup = (RadioGroup) mPopupView.findViewById(R.id.mPay_RadioGroup);
            mPay_online_payment = (RadioButton) mPopupView.findViewById(R.id.mPay_online_payment);
            mPay_deposit = (RadioButton) mPopupView.findViewById(R.id.mPay_deposit);
            mPay_to_pay = (RadioButton) mPopupView.findViewById(R.id.mPay_to_pay);

            mPay_RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Each option maps to its own string resource; a checked id outside the three
                    // leaves payType unchanged.
                    if(checkedId == R.id.mPay_online_payment){
                        payType = context.getResources().getString(R.string.string_order_online_payment);
                    }else if(checkedId == R.id.mPay_deposit){
                        payType = context.getResources().getString(R.string.string_order_deposit);
                    }else if(checkedId == R.id.mPay_to_pay){
                        payType = context.getResources().getString(R.string.string_order_online_to_pay);
                    }
                }
            });

            mPopupView.findViewById(R.id.mDialog_itself_Cancel).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    }
            );
            mPay_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissal happens whether or not a listener is set.
                    if (confirmListener != null){
                        confirmListener.onConfirm(payType);
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * Shows the third option for any non-null delivery text other than "快递平邮"; null, or exactly
     * that text, hides it. Only visibility changes, not the checked state or payType.
     */
    public void setDistribution(String distribution){
        if (distribution != null && !distribution.equals("快递平邮")){
            mPay_to_pay.setVisibility(View.VISIBLE);
        }else {
            mPay_to_pay.setVisibility(View.GONE);
        }
    }

    @Override
    protected View getClickToDismissView() {
        return mPopupView.findViewById(R.id.id_download_dismiss);
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    public View getPopupView() {
        return LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_method,null);
    }

    @Override
    public View getAnimaView() {
        return null;
    }

    public OnConfirmListener confirmListener;
    public void setConfirmListener(OnConfirmListener listener){
        confirmListener = listener;
    }

    /**
     * Receives the method label current at the moment of confirmation.
     */
    public interface OnConfirmListener{
        void onConfirm(String type);
    }
}
