/*
 * Screen for entering, or viewing, the user's bank card binding. On creation it asks the presenter
 * for the stored info and installs input rules. The presenter answers through getBankInfo, which
 * picks the layout from the bind status and prefills the fields. The submit click checks the four
 * fields in order and passes them to the presenter, whose success callback shows a toast and pops
 * this screen with the cardholder name.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GetBankInfo;
import info.zalvevan.fbsp.utils.BindBankCardUtil;
import info.zalvevan.fbsp.utils.SobotUtils;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

@NavTitle("银行卡绑定")
@ResId(value = R.layout.fragment_bind_card)
@Presenter(value = BindBankCardPresenter.class)
public class BindBankCardFragment extends ResFragment implements BindBankCardContract.BindBankCardView {
    @ViewById(value = R.id.tv_apply_partner_commit)
    TextView tv_apply_partner_commit;
    @ViewById(value = R.id.et_bind_bank_holder)
    EditText et_bind_bank_holder;
    @ViewById(value = R.id.et_bind_bank_num)
    EditText et_bind_bank_num;
    @ViewById(value = R.id.et_bind_bank_apply)
    EditText et_bind_bank_apply;
    @ViewById(value = R.id.et_bind_bank_sub)
    EditText et_bind_bank_sub;
    @ViewById(value = R.id.rl_bank_unbind)
    RelativeLayout rl_bank_unbind;
    @ViewById(value = R.id.rl_bind_bank_already)
    RelativeLayout rl_bind_bank_already;
    @ViewById(value = R.id.rl_connect_kefu)
    RelativeLayout rl_connect_kefu;

    @ViewById(value = R.id.iv_bank_da)
    ImageView iv_bank_da;
    @ViewById(value = R.id.tv_bank_name)
    TextView tv_bank_name;
    @ViewById(value = R.id.tv_image_branch)
    TextView tv_image_branch;
    @ViewById(value = R.id.tv_image_card_no)
    TextView tv_image_card_no;
    /**
     * Only assigned in setPresenter, so that call has to happen before onCreateView uses it.
     */
    private BindBankCardPresenter mPresenter;
    /**
     * These hold the trimmed values read at the last submit; cardholder is kept so bindBankCard
     * can hand it to Nav's pop.
     */
    private String bank;
    private String cardholder;
    private String bankCard;
    private String subBank;
    /**
     * Sent unchanged with every submission; no shown code here assigns it.
     */
    private int bankCardBindStatus;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        // The info only comes back through getBankInfo, so any prefill lands after initView has
        // installed the card-number watcher below.
        mPresenter.toGetBankInfo();
        initView();
    }

    private void initView() {
        // All four fields get the same space-blocking input rule.
        Util.setEditTextInhibitInputSpace(et_bind_bank_holder);
        Util.setEditTextInhibitInputSpace(et_bind_bank_num);
        Util.setEditTextInhibitInputSpace(et_bind_bank_apply);
        Util.setEditTextInhibitInputSpace(et_bind_bank_sub);

        et_bind_bank_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six characters is the threshold, e.g. typing 123456 looks up a bank name from
                // offset 0 and writes it into the bank field. Dropping back to five characters
                // clears that field, wiping even a name the user typed there by hand.
                if (s.toString().length() >= 6) {
                    String nameOfBank = BindBankCardUtil.getNameOfBank(s.toString().toCharArray(), 0);
                    et_bind_bank_apply.setText(nameOfBank);
                } else {
                    et_bind_bank_apply.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Click(value = {R.id.rl_connect_kefu, R.id.tv_apply_partner_commit})
    public void onCLickAction(View view) {

        switch (view.getId()) {

            case R.id.tv_apply_partner_commit:
                // Trimming first means input made only of spaces counts as empty in the checks
                // below.
                cardholder = et_bind_bank_holder.getText().toString().trim();
                bankCard = et_bind_bank_num.getText().toString().trim();
                bank = et_bind_bank_apply.getText().toString().trim();
                subBank = et_bind_bank_sub.getText().toString().trim();
                // Checks run in the order holder, card, bank, branch, and the first empty one
                // shows a toast and stops, so only one message shows per tap.
                if (TextUtils.isEmpty(cardholder)) {
                    Toast.makeText(getActivity(), "请填写持卡人", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(bankCard)) {
                    Toast.makeText(getActivity(), "请填写卡号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(bank)) {
                    Toast.makeText(getActivity(), "请填写开户行", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(subBank)) {
                    Toast.makeText(getActivity(), "请填写开户支行", Toast.LENGTH_SHORT).show();
                    return;
                }

                mPresenter.toBindBankCard(this.bankCardBindStatus,cardholder, bankCard, bank, subBank);

                break;
            //去联系客服
            case R.id.rl_connect_kefu:
                SobotUtils.startSobot(getContext());
                break;
        }
    }

    @Override
    public void bindBankCard() {
        Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
        // The cardholder captured at submit time is handed to Nav's pop for the previous screen.
        Nav.getNav(getContext()).pop(cardholder);
    }

    @Override
    public void getBankInfo(GetBankInfo getBankInfo) {
        // A null result leaves the layout as inflated and prefills nothing.
        if (getBankInfo != null) {
            // Status 0 and 2 show the editable form, 1 shows the same form but disables every
            // input and the submit button, and 3 swaps in the already-bound card panel. Any other
            // value changes no visibility but still reaches the prefill below.
            if(getBankInfo.getBankCardBindStatus()==0){
                //未绑定
                rl_bank_unbind.setVisibility(View.VISIBLE);
                rl_bind_bank_already.setVisibility(View.GONE);
            }else if(getBankInfo.getBankCardBindStatus()==1){
                rl_bank_unbind.setVisibility(View.VISIBLE);
                rl_bind_bank_already.setVisibility(View.GONE);
                et_bind_bank_holder.setEnabled(false);
                et_bind_bank_num.setEnabled(false);
                et_bind_bank_apply.setEnabled(false);
                et_bind_bank_sub.setEnabled(false);
                tv_apply_partner_commit.setEnabled(false);
                // The gray background marks the submit button as disabled in status 1.
                tv_apply_partner_commit.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_unlive));
            }else if(getBankInfo.getBankCardBindStatus()==2){
                //未绑定
                rl_bank_unbind.setVisibility(View.VISIBLE);
                rl_bind_bank_already.setVisibility(View.GONE);
            }else if(getBankInfo.getBankCardBindStatus()==3){
                //已经绑定
                rl_bank_unbind.setVisibility(View.GONE);
                rl_bind_bank_already.setVisibility(View.VISIBLE);
                String bankName = getBankInfo.getBank();
                tv_bank_name.setText(getBankInfo.getBank());
                tv_image_branch.setText(getBankInfo.getSubBank());
                // Only the tail of the card number is shown in the bound panel.
                tv_image_card_no.setText(BindBankCardUtil.getCardTailNum(getBankInfo.getBankCard()));
                // A logo is chosen only when the card number has at least six characters; shorter
                // numbers leave iv_bank_da as the layout set it.
                if(getBankInfo.getBankCard().toString().length()>=6){
                    char[] chars = getBankInfo.getBankCard().toString().toCharArray();
                    // Substring matches are tried top to bottom and the first hit wins; a name
                    // matching none of them gets the generic bank icon.
                    if(bankName.contains("北京银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.beijingyinhang));
                    }else if(bankName.contains("光大银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.guangdayinhang));
                    }else if(bankName.contains("广发银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.guangfayinhang));
                    }else if(bankName.contains("花旗银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.huaqiyinhang));
                    }else if(bankName.contains("华夏银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.huaxiayinhang));
                    }else if(bankName.contains("工商银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.icbc));
                    }else if(bankName.contains("建设银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.jianshe));
                    }else if(bankName.contains("交通银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.jiaotong));
                    }else if(bankName.contains("民生银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.minshengyinhang));
                    }else if(bankName.contains("农业银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.nongye));
                    }else if(bankName.contains("平安银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.pinganyinhang));
                    }else if(bankName.contains("浦发银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.pufayinhang));
                    }else if(bankName.contains("兴业银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.xingyeyinhang));
                    }else if(bankName.contains("邮政银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.youzhengyinhang));
                    }else if(bankName.contains("招商银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.zhaoshangyinhang));
                    }else if(bankName.contains("中国银行")){
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.zhongguo));
                    }else{
                        iv_bank_da.setImageDrawable(getResources().getDrawable(R.drawable.tongyongyinhang));
                    }


                }
            }
            // Prefill runs for every status, so in status 1 the disabled fields still show the
            // stored values.
            if (!TextUtils.isEmpty(getBankInfo.getCardholder())) {
                et_bind_bank_holder.setText(getBankInfo.getCardholder());
            }
            // Setting the card number fires the watcher, which may rewrite the bank field from the
            // prefix. The stored bank name is applied next, so when it is non-empty it replaces
            // that derived value.
            if (!TextUtils.isEmpty(getBankInfo.getBankCard())) {
                et_bind_bank_num.setText(getBankInfo.getBankCard());
            }
            if (!TextUtils.isEmpty(getBankInfo.getBank())) {
                et_bind_bank_apply.setText(getBankInfo.getBank());
            }
            if (!TextUtils.isEmpty(getBankInfo.getSubBank())) {
                et_bind_bank_sub.setText(getBankInfo.getSubBank());
            }

        }
    }

    @Override
    public void onError(String message) {
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // failing.
        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(BindBankCardContract.BindBankCardPresenter presenter) {
        // The cast lets the fragment call the concrete presenter type declared in its @Presenter
        // annotation.
        this.mPresenter = (BindBankCardPresenter) presenter;
    }
}
