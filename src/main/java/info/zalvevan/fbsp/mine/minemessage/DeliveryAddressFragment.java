/*
 * Shows the user's delivery addresses, loading them through the presenter at creation, on error
 * retry and after returning from the add/edit screen. An optional boolean nav argument, typeGone,
 * turns on selection mode. In that mode, picking a row, or saving an address in the edit screen
 * that returns a value, pops this screen with that address. The edit icon opens
 * ChangeAddressFragment with the row's address, and the bottom button opens it with null. The
 * presenter's callbacks switch the loading layout between content, empty and error states.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentDeliveryAddressBinding;
import info.zalvevan.fbsp.model.FindUserAddressBean;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.CommonButton;
import info.zalvevan.fbsp.view.CustomLinearLayoutManager;
import info.zalvevan.fbsp.view.RecycleViewDivider;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

@Toolbar(true)
@NavTitle("收货地址")
@Presenter(DeliveryAddressPresenter.class)
@BindCls(FragmentDeliveryAddressBinding.class)
public class DeliveryAddressFragment extends BindFragment<FragmentDeliveryAddressBinding>
        implements DeliveryAddressContract.DeliveryAddressView {

    @ViewById(R.id.mLoadingLayout)
    BaseRelativeLayout mLoadingLayout;

    @ViewById(R.id.btn_commom_mine_message)
    CommonButton btn_commom_mine_message;
    @ViewById(R.id.rcv_delivery_address)
    PtrRecyclerView rcv_delivery_address;
    /**
     * Assigned through setPresenter and cast to the concrete class. initView calls it, so it must
     * be set before onCreateView runs.
     */
    private DeliveryAddressPresenter mPresenter;
    private DeliveryAddressAdapter mAdapter;
    /**
     * Stays false unless the screen was pushed with at least one argument.
     */
    private boolean typeGone;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        initView();
    }

    private void initView() {
        Object[] object = Nav.getNav(getContext()).getArgs();
        if (null != object && object.length > 0) {
            // This unboxing cast throws ClassCastException if the first argument is not a Boolean,
            // and NullPointerException if it is null.
            typeGone = (boolean) object[0];
        }
        getBinding().setPresenter(mPresenter);
        //适配器
        mAdapter = new DeliveryAddressAdapter(getContext(),typeGone);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getContext());
        linearLayoutManager.setScrollEnabled(false);
        rcv_delivery_address.getView().setLayoutManager(linearLayoutManager);
        rcv_delivery_address.getView().setAdapter(mAdapter);
        rcv_delivery_address.getView().addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));
        //监听
        mAdapter.setOnClickActionListener(position -> {
            startAddress("编辑收货地址", mAdapter.getItemAt(position));
        });
        // Delivers the chosen address as this screen's result 200 ms after selection, through a
        // Handler on the current thread.
        mAdapter.setOnItemListener(bean -> {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Nav.pop(getContext(),bean);
                }
            },200);
        });
        // A retry puts the layout back into its loading state before reloading.
        mLoadingLayout.setErrorRetryListener(() -> {
            mLoadingLayout.showLoading();
            mPresenter.toFindUserAddressList();
        });
        mPresenter.toFindUserAddressList();
    }

    @Click(R.id.btn_commom_mine_message)
    public void onClickAction(View view) {
        if (view.getId() == R.id.btn_commom_mine_message) {
            startAddress("新建收货地址", null);
        }
    }

    @Override
    public void findUserAddressList(List<FindUserAddressBean> findUserAddressBeans) {
        // An empty result clears the rows (the adapter's setData ignores an empty list) and shows
        // the empty page.
        if (DataTypeUtils.isEmpty(findUserAddressBeans)) {
            mAdapter.clearData();
            mLoadingLayout.showEmpty("没有收货地址");
        } else {
            mAdapter.setData(findUserAddressBeans);
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void showError(String errsg) {
        // With no context, the error is dropped.
        if (null == getContext()) return;
        // The full-page error appears only when there are no rows. With rows already shown, they
        // stay and the error is shown as a toast.
        if (DataTypeUtils.isEmpty(mAdapter.getData())) {
            mLoadingLayout.showError(errsg);
        } else {
            Toast.makeText(getContext(), errsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void recyclerCompleted() {
        rcv_delivery_address.complete();
    }

    @Override
    public void setPresenter(DeliveryAddressContract.DeliveryAddressPresenter presenter) {
        mPresenter = (DeliveryAddressPresenter) presenter;
    }

    /**
     * Pushes the edit screen with the title, typeGone and the address, which is null when creating
     * a new one. On return the list is always reloaded. In selection mode, a value returned by the
     * edit screen is popped on to this screen's caller.
     */
    private void startAddress(String title, FindUserAddressBean findUserAddressBean) {
        Nav.push(getActivity(), ChangeAddressFragment.class, objects -> {
            mPresenter.toFindUserAddressList();
            if (typeGone) {
                if (null != objects && objects.length > 0)
                    Nav.pop(getContext(),objects[0]);
            }
        }, title,typeGone,findUserAddressBean);
    }
}
