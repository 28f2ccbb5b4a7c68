/*
 * Shows the delivery-method screen and turns the caller's navigation arguments and the radio
 * selection into a delivery mode held in the view model. The framework injects the presenter, view
 * model and handler through the setters, and onCreateView then binds them to the layout. Each
 * radio change writes the mode string and toggles the store section. The store name, address and
 * phone come from the "Store_self" entry in LocalStorage, which the presenter writes after a store
 * is picked and reads again on confirm.
 */
package info.zalvevan.fbsp.order.express;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentDistributionModeBinding;
import info.zalvevan.fbsp.model.StoreListVoListBean;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Handler;
import io.cess.core.mvvm.Presenter;
import io.cess.core.mvvm.ViewModel;
import io.cess.util.LocalStorage;

@BindCls(FragmentDistributionModeBinding.class)
@NavTitle("配送方式选择")
@ResId(R.layout.fragment_distribution_mode)
@Handler(ExpressWayHandler.class)
@Presenter(ExpressWayPresenter.class)
@ViewModel(ExpressWayViewModel.class)
public class ExpressWayFragment extends BindFragment<FragmentDistributionModeBinding> implements ExpressWayContract.ExpressWayView, RadioGroup.OnCheckedChangeListener {
    private ExpressWayContract.ExpressWayPresenter mPresenter;
    private ExpressWayViewModel mViewModel;
    private ExpressWayHandler mHandler;
    @ViewById(R.id.mDelivery_lin)
    private LinearLayout mDelivery_lin;
    @ViewById(R.id.mDelivery_RadioGroup)
    private RadioGroup mDelivery_RadioGroup;//配送方式
    @ViewById(R.id.mDelivery_Express_mail)
    private RadioButton mDelivery_Express_mail;//快递选择
    @ViewById(R.id.mDelivery_Store_itself)
    private RadioButton mDelivery_Store_itself;//门店自取选择
    @ViewById(R.id.mDelivery_The_door)
    private RadioButton mDelivery_The_door;//门店送货上门选择
    @ViewById(R.id.mDelivery_news_lin)
    private LinearLayout mDelivery_news_lin;//所选择门店信息
    @ViewById(R.id.mDelivery_prompt)
    TextView mDelivery_prompt;//门店送货上门时的提示语句
    @ViewById(R.id.mDistribution_confirm)
    CommonButton mDistribution_confirm;
    @Override
    protected void onCreateView() {
        super.onCreateView();
        getBinding().setHandler(mHandler);
        getBinding().setViewModel(mViewModel);
        // The listener is registered before the preselection below so that setChecked fires
        // onCheckedChanged and the view model receives the mode. If it were set afterwards, a
        // preselected mode would exist only on screen.
        mDelivery_RadioGroup.setOnCheckedChangeListener(this);
        Object[] args = Nav.getNav(this).getArgs();
        // args[0] carries the payment method. When it is cash on delivery, the express option is
        // hidden and only the two store modes can be picked.
        if (args != null && args[0] != null) {
            String string = (String) args[0];
            if (string.equals("货到付款")) {
                mDelivery_Express_mail.setVisibility(View.GONE);//隐藏快递选择
            }
        }
        // args[1] carries the previously chosen mode string. Any value other than the three known
        // ones leaves every button unchecked and the distribution unset.
        if (args != null && args[1] != null) {
            switch ((String) args[1]) {
                case "快递平邮":
                    mDelivery_Express_mail.setChecked(true);//快递选择
                    break;
                case "门店自取":
                    mDelivery_Store_itself.setChecked(true);//门店自取选择
                    break;
                case "门店送货上门":
                    mDelivery_The_door.setChecked(true);//门店送货上门选择
                    break;
                default:
                    break;
            }
        }
        //如果之前选过门店
        if (!DataTypeUtils.isEmpty(LocalStorage.getItem("Store_self", StoreListVoListBean.class))) {
            StoreListVoListBean storeListVoListBean = LocalStorage.getItem("Store_self", StoreListVoListBean.class);
            mViewModel.setAddress(storeListVoListBean.getStoreName());
            mViewModel.setDetailedAddress(storeListVoListBean.getStoreAddress());
            mViewModel.setPhone(storeListVoListBean.getStorePhone());
            setAddress();
        }

    }


    @Override
    public void showError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAddress() {
        // The store block is shown only when a store name is set. Null and empty both count as
        // unset.
        if (TextUtils.isEmpty(mViewModel.getAddress())) {
            mDelivery_news_lin.setVisibility(View.GONE);
        } else {
            mDelivery_news_lin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(ExpressWayContract.ExpressWayPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setViewModel(ExpressWayViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void setHandler(ExpressWayHandler handler) {
        mHandler = handler;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Express hides the whole store section. Both store modes show it and refresh the store
        // block, and only home delivery also shows the extra prompt.
        if (checkedId == R.id.mDelivery_Express_mail) {//快递选择
            mDelivery_lin.setVisibility(View.GONE);
            mViewModel.setDistribution("快递平邮");
        } else if (checkedId == R.id.mDelivery_Store_itself) {//门店自取选择
            mDelivery_lin.setVisibility(View.VISIBLE);
            mViewModel.setDistribution("门店自取");
            mDelivery_prompt.setVisibility(View.GONE);
            setAddress();
        } else if (checkedId == R.id.mDelivery_The_door) {//门店送货上门选择
            mDelivery_lin.setVisibility(View.VISIBLE);
            mViewModel.setDistribution("门店送货上门");
            mDelivery_prompt.setVisibility(View.VISIBLE);
            setAddress();
        }

    }
}
