/*
 * Invoice-choice popup in which the user picks no invoice, an individual invoice or a company
 * invoice from a radio group, and the confirm button checks the fields that choice needs before
 * passing a numeric type, a display label and the entered texts to the registered
 * OnConfirmListener and dismissing. The radio listener and the confirm handler share invoiceType:
 * the listener rewrites it on each selection, and the confirm handler maps it to invoiceTypeInt
 * and the label. The individual name text is set from outside through setIndividualName, while
 * company name and code come from edit fields prefilled from the LocalStorage keys unitName and
 * unitCode.
 */
package info.zalvevan.fbsp.order.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.BasePopupWindow;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.util.LocalStorage;

public class InvoicePopWin extends BasePopupWindow {

    private RadioButton mInvoice_no;
    private RadioButton mInvoice_individual;
    private RadioButton mInvoice_unit;
    private CommonButton mInvoice_confirm;
    private RadioGroup mInvoice_RadioGroup;
    private TextView mInvoice_name_tv;
    private EditText mInvoice_unit_name_edt;
    private EditText mInvoice_unit_code_edt;
    /**
     * Text of the current choice; it starts as the string_order_invoice_no resource and is
     * replaced on each radio change.
     */
    private String invoiceType;
    /**
     * Numeric type sent to the listener, set to 0, 1 or 2 by the confirm switch and not reset
     * between confirms.
     */
    private int invoiceTypeInt;

    public InvoicePopWin(Activity context) {
        super(context);

        // Views are looked up and wired only when the base class has produced a popup view;
        // otherwise these fields stay null.
        if (mPopupView != null) {
            invoiceType = context.getResources().getString(R.string.string_order_invoice_no);
            mInvoice_RadioGroup = (RadioGroup) mPopupView.findViewById(R.id.mInvoice_RadioGroup);
            mInvoice_no = (RadioButton) mPopupView.findViewById(R.id.mInvoice_no);
            mInvoice_individual = (RadioButton) mPopupView.findViewById(R.id.mInvoice_individual);
            mInvoice_unit = (RadioButton) mPopupView.findViewById(R.id.mInvoice_unit);
            mInvoice_name_tv = (TextView) mPopupView.findViewById(R.id.mInvoice_name_tv);
            mInvoice_unit_name_edt = (EditText) mPopupView.findViewById(R.id.mInvoice_unit_name_edt);
            mInvoice_unit_code_edt = (EditText) mPopupView.findViewById(R.id.mInvoice_unit_code_edt);
            mInvoice_confirm = (CommonButton) mPopupView.findViewById(R.id.mInvoice_confirm);
            mInvoice_RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    if(checkedId == R.id.mInvoice_no){
                        mInvoice_name_tv.setVisibility(View.GONE);
                        // INVISIBLE keeps the edit fields' space in the layout, while GONE on the
                        // name text removes its space.
                        mInvoice_unit_name_edt.setVisibility(View.INVISIBLE);
                        mInvoice_unit_code_edt.setVisibility(View.INVISIBLE);
                        invoiceType = context.getResources().getString(R.string.string_order_invoice_no);
                    }else if(checkedId == R.id.mInvoice_individual){
                        mInvoice_name_tv.setVisibility(View.VISIBLE);
                        mInvoice_unit_name_edt.setVisibility(View.GONE);
                        mInvoice_unit_code_edt.setVisibility(View.INVISIBLE);
                        invoiceType = "普通发票";
                    }else if(checkedId ==R.id.mInvoice_unit){
                        mInvoice_name_tv.setVisibility(View.GONE);
                        // Prefills only when the stored value is non-empty, so an empty stored
                        // value leaves the field's current text in place.
                        if (!TextUtils.isEmpty(LocalStorage.getItem("unitName"))){
                            mInvoice_unit_name_edt.setText(LocalStorage.getItem("unitName"));
                        }
                        if (!TextUtils.isEmpty(LocalStorage.getItem("unitCode"))){
                            mInvoice_unit_code_edt.setText(LocalStorage.getItem("unitCode"));
                        }
                        mInvoice_unit_name_edt.setVisibility(View.VISIBLE);
                        mInvoice_unit_code_edt.setVisibility(View.VISIBLE);
                        invoiceType = "单位发票";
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
            mInvoice_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Validation follows the checked button rather than invoiceType, and the
                    // no-invoice choice needs no fields. Individual needs non-blank name text;
                    // company needs a non-blank name and then a non-blank code, showing a toast
                    // and returning at the first one missing.
                    if (mInvoice_individual.isChecked()){
                        if (TextUtils.isEmpty(mInvoice_name_tv.getText().toString().trim())){
                            Toast.makeText(mContext,"请填写发票开头",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }else if (mInvoice_unit.isChecked()){
                        if (TextUtils.isEmpty(mInvoice_unit_name_edt.getText().toString().trim())){
                            Toast.makeText(mContext,"请填写单位名称",Toast.LENGTH_SHORT).show();
                            return;
                        }else if (TextUtils.isEmpty(mInvoice_unit_code_edt.getText().toString().trim())){
                            Toast.makeText(mContext,"请填写单位识别编码",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    String label = invoiceType;
                    // For example, company name "ABC" gives type 1 and label "单位发票-ABC", built
                    // from the untrimmed name, while the individual choice gives type 2 and a
                    // fixed label. A string matching no case leaves the label as invoiceType and
                    // invoiceTypeInt at its previous value.
                    switch (invoiceType) {
                        case "无需发票":
                            invoiceTypeInt = 0;
                            break;
                        case "普通发票":
                            invoiceTypeInt = 2;
                            label = "单位发票-个人";
                            break;
                        case "单位发票":
                            invoiceTypeInt = 1;
                            label = "单位发票-"+mInvoice_unit_name_edt.getText().toString();
                            break;
                    }
                    if (confirmListener != null){
                        // All three texts are passed trimmed whatever the choice, including those
                        // from hidden fields.
                        confirmListener.onConfirm(invoiceTypeInt,label,mInvoice_name_tv.getText().toString().trim(),mInvoice_unit_name_edt.getText().toString().trim(),mInvoice_unit_code_edt.getText().toString().trim());
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * Null or empty names are ignored, so the earlier name stays; the individual-choice check on
     * confirm reads this text.
     */
    public void setIndividualName(String name){
        if (!TextUtils.isEmpty(name)){
            mInvoice_name_tv.setText(name);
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
        return LayoutInflater.from(mContext).inflate(R.layout.dialog_invoice,null);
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
     * Type is 0, 1 or 2, invoiceType is the label built on confirm, and the three strings are
     * trimmed field contents.
     */
    public interface OnConfirmListener{
        void onConfirm(int type, String invoiceType,String name, String unitName, String unitCode);
    }
}
