/*
 * Return-reason popup in which a radio group of reasons controls whether the free-text reason
 * field is shown, and either the cancel button or a touch lifted outside the content area
 * dismisses it. The constructor looks up and wires all views only when the base class has produced
 * a popup view, and builds the required-field caption from a formatted HTML string resource.
 * getClickToDismissView returns null here, so outside touches are handled by the listener on the
 * whole popup view instead.
 */
package info.zalvevan.fbsp.order.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.BasePopupWindow;

public class ReasonGoodsPopWin extends BasePopupWindow {

    private RadioGroup mReason_RadioGroup;
    private EditText mReason_edt;
    private Button mReason_cancel;
    private Button mReason_confirm;
    private TextView mReason_bitian;
    private EditText mReason_danhao;
    private RadioButton mReason_bufu;
    private RadioButton mReason_posun;
    private RadioButton mReason_zhiliang;
    private RadioButton mReason_cuofa;
    private RadioButton mReason_qita;

    public ReasonGoodsPopWin(Activity context) {
        super(context);

        if (mPopupView != null) {
            mReason_bitian = (TextView) mPopupView.findViewById(R.id.mReason_bitian);
            mReason_RadioGroup = (RadioGroup) mPopupView.findViewById(R.id.mReason_RadioGroup);
            mReason_bufu = (RadioButton) mPopupView.findViewById(R.id.mReason_bufu);
            mReason_posun = (RadioButton) mPopupView.findViewById(R.id.mReason_posun);
            mReason_zhiliang = (RadioButton) mPopupView.findViewById(R.id.mReason_zhiliang);
            mReason_cuofa = (RadioButton) mPopupView.findViewById(R.id.mReason_cuofa);
            mReason_qita = (RadioButton) mPopupView.findViewById(R.id.mReason_qita);
            mReason_danhao = (EditText) mPopupView.findViewById(R.id.mReason_danhao);
            mReason_edt = (EditText) mPopupView.findViewById(R.id.mReason_edt);
            mReason_cancel = (Button) mPopupView.findViewById(R.id.mReason_cancel);
            mReason_confirm = (Button) mPopupView.findViewById(R.id.mReason_confirm);
            // string_status_reason is formatted with "(必填)" as its argument and the result is
            // parsed as HTML, so markup in the resource is rendered rather than shown as text.
            mReason_bitian.setText(Html.fromHtml(mContext.getString(R.string.string_status_reason,"(必填)")));
            mReason_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            mReason_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            mReason_RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Only the "other" option shows the free-text field; the other four hide it
                    // with GONE, so it takes no space.
                    switch (checkedId){
                        case R.id.mReason_bufu:
                            mReason_edt.setVisibility(View.GONE);
                            break;
                        case R.id.mReason_posun://破损
                            mReason_edt.setVisibility(View.GONE);
                            break;
                        case R.id.mReason_zhiliang://质量问题
                            mReason_edt.setVisibility(View.GONE);
                            break;
                        case R.id.mReason_cuofa://错发
                            mReason_edt.setVisibility(View.GONE);
                            break;
                        case R.id.mReason_qita://其他
                            mReason_edt.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });
            mPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch outside the mReason_lin area dismisses only on ACTION_UP, so a
                    // single tap closes the popup once instead of on each event of the gesture.
                    if (!inRangeOfView(mPopupView.findViewById(R.id.mReason_lin), event)) {
                        if (event.getAction() == MotionEvent.ACTION_UP){
                            dismiss();
                        }
                    }
                    // Returning true marks every touch this view receives as handled, which also
                    // keeps later events of the same gesture, such as ACTION_UP, coming to this
                    // listener.
                    return true;

                }
            });
        }
    }

    @Override
    protected View getClickToDismissView() {
        return null;
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    public View getPopupView() {
        return LayoutInflater.from(mContext).inflate(R.layout.dialog_reason_goods,null);
    }

    @Override
    public View getAnimaView() {
        return null;
    }
}
