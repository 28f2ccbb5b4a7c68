/*
 * Shows a return form in one of two modes: a new return with a chosen reason, or, when opened with
 * the supplement title, a form that only adds a waybill number beside a reason given earlier.
 * Navigation args set the mode, the order number and the goods id. At creation the presenter is
 * asked for the return address, and the confirm button sends the form through the presenter. The
 * presenter answers through showError, setReturnAddress and returnGoods; returnGoods pops back
 * with the goods serial and waybill number and posts a ReturnGoodsEvent.
 */
package info.zalvevan.fbsp.order.returngoods;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.ReturnGoodsEvent;
import info.zalvevan.fbsp.model.ReturnAddress;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 退货信息页面
 */
@NavTitle("退货信息")
@ResId(R.layout.fragment_return_goods)
@Presenter(ReturnGoodsPresenter.class)
public class ReturnGoodsFragment extends ResFragment implements ReturnGoodsContract.ReturnGoodsView {
    @ViewById(R.id.mReason_RadioGroup)
    RadioGroup mReason_RadioGroup;//添加退货信息——退货原因
    @ViewById(R.id.mReason_bitian)
    TextView mReason_bitian;//退货理由必填标识
    @ViewById(R.id.mReason_cuofa)
    RadioButton mReason_cuofa;
    @ViewById(R.id.mReason_bufu)
    RadioButton mReason_bufu;
    @ViewById(R.id.mReason_zhiliang)
    RadioButton mReason_zhiliang;
    @ViewById(R.id.mReason_posun)
    RadioButton mReason_posun;
    @ViewById(R.id.mReason_qita)
    RadioButton mReason_qita;
    @ViewById(R.id.mReason_edt)
    EditText mReason_edt;//点击‘其他’按钮后弹出输入原因框
    @ViewById(R.id.mReason_danhao)
    EditText mReason_danhao;//货物运单号输入框
    @ViewById(R.id.mReason_cancel)
    Button mReason_cancel;
    @ViewById(R.id.mReason_confirm)
    Button mReason_confirm;
    @ViewById(R.id.mOrder_name_tv)
    TextView mOrder_name_tv;
    @ViewById(R.id.mOrder_phone_tv)
    TextView mOrder_phone_tv;
    @ViewById(R.id.mOrder_shipping_address_tv)
    TextView mOrder_shipping_address_tv;

    @ViewById(R.id.mReturnGoodsReason_tv)
    TextView mReturnGoodsReason_tv;

    /**
     * Set by setPresenter and cast to the concrete class; initView calls it, so it must be set
     * before onCreateView runs.
     */
    private ReturnGoodsPresenter mPresenter;

    /**
     * The reason sent with a new return; a fixed radio choice writes it at once, while the
     * free-text 'other' reason is read into it only at confirm time.
     */
    private String mReturnGoodsReason;

    private String ordersNo;

    /**
     * Stays null when the third nav arg is null or fewer than three args are passed, and is then
     * passed on to the presenter as null.
     */
    private String goodsId;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {

        // Expected args are the title, order number and goods id, plus an optional fourth entry
        // with the earlier reason text in supplement mode; with fewer than three args none of
        // these fields is set and the title is left as it was.
        Object[] args = Nav.getNav(this).getArgs();
        if (args != null && args.length > 2) {
            String title = (String) args[0];
            Nav.getNav(getContext()).setTitle(title);
            // The supplement title hides the reason choices and shows the stored reason read-only,
            // since only the waybill number is collected in that mode.
            if (title.equals("补填退货信息")) {
                mReason_RadioGroup.setVisibility(View.GONE);
                mReturnGoodsReason_tv.setVisibility(View.VISIBLE);
                if (args.length > 3 && args[3] != null) {
                    mReturnGoodsReason_tv.setText((String) args[3]);
                }
                mReason_bitian.setText("退货理由");
            } else {
                mReason_RadioGroup.setVisibility(View.VISIBLE);
                mReturnGoodsReason_tv.setVisibility(View.GONE);
                //必填标识
                mReason_bitian.setText(Html.fromHtml(getString(R.string.string_status_reason, "(必填)")));
            }
            //订单编号
            ordersNo = (String) args[1];

            if (args[2] != null) {
                goodsId = (String) args[2];
            }
        }
        //退货地址
        mPresenter.getReturnAddress();
        //退货理由选择
        mReason_RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each fixed choice copies its button label as the reason and hides the free-text
                // box; 'other' only reveals the box, so the previous choice stays in the field
                // until onConfirm overwrites it.
                switch (checkedId) {
                    case R.id.mReason_bufu:
                        mReturnGoodsReason = mReason_bufu.getText().toString();
                        mReason_edt.setVisibility(View.GONE);
                        break;
                    case R.id.mReason_zhiliang:
                        mReturnGoodsReason = mReason_zhiliang.getText().toString();
                        mReason_edt.setVisibility(View.GONE);
                        break;
                    case R.id.mReason_cuofa:
                        mReturnGoodsReason = mReason_cuofa.getText().toString();
                        mReason_edt.setVisibility(View.GONE);
                        break;
                    case R.id.mReason_posun:
                        mReturnGoodsReason = mReason_posun.getText().toString();
                        mReason_edt.setVisibility(View.GONE);
                        break;
                    case R.id.mReason_qita:
                        mReason_edt.setVisibility(View.VISIBLE);

                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 确定
     */
    @Click(R.id.mReason_confirm)
    private void onConfirm() {
        // The mode is read back from the nav title set in initView, so a changed title string
        // there must also change here.
        if (Nav.getNav(getContext()).getTitle().equals("补填退货信息")) {
            // Supplement mode sends no reason, and its argument order puts the waybill number
            // before the goods id, unlike the addReturnGoodsMsg call below.
            mPresenter.supplementReturnGoodsMsg(ordersNo, mReason_danhao.getText().toString().trim(), goodsId);
        } else {
            if (mReason_qita.isChecked()) {
                // The text is read untrimmed; if it is empty, the presenter stops with a
                // choose-a-reason error.
                mReturnGoodsReason = mReason_edt.getText().toString();
            }
            mPresenter.addReturnGoodsMsg(ordersNo, goodsId, mReason_danhao.getText().toString().trim(), mReturnGoodsReason);

        }
    }

    /**
     * 取消
     */
    @Click(R.id.mReason_cancel)
    private void onCancel() {
        Nav.getNav(getContext()).pop(0);
    }

    @Override
    public void showError(String msg) {
        // Async callbacks can arrive after the fragment is detached, and then there is no context
        // for the toast.
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void returnGoods(String goodsSerial) {
        //退货成功后返回商品编号和运单号
        Nav.pop(getContext(), new Object[]{goodsSerial, mReason_danhao.getText().toString().trim()});
        // Posted after popping so that the return list and detail screens refresh.
        EventBus.getDefault().post(new ReturnGoodsEvent(ordersNo, goodsId));
    }

    @Override
    public void setReturnAddress(ReturnAddress returnAddress) {
        // An empty address leaves the labels as they were laid out.
        if (!DataTypeUtils.isEmpty(returnAddress)) {
            mOrder_name_tv.setText(returnAddress.getReturnUserName());
            mOrder_phone_tv.setText(returnAddress.getReturnPhone());
            mOrder_shipping_address_tv.setText(returnAddress.getReturnAddress());
        }
    }

    @Override
    public void setPresenter(ReturnGoodsContract.ReturnGoodsPresenter presenter) {
        mPresenter = (ReturnGoodsPresenter) presenter;
    }
}
