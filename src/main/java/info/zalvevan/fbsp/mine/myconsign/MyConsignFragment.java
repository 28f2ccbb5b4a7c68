/*
 * Shows the user's consigned goods in a pull-to-refresh list. On creation it sets up the adapter,
 * asks the presenter for the current page, and makes the loading layout's retry run a refresh. The
 * presenter answers through setConsignData or onError. Both end the pull-to-refresh state. An
 * empty first page shows an empty message, and any other result goes to the adapter with its page
 * number. Tapping a row opens the goods details screen for that goods id. The options menu item
 * starts customer service.
 */
package info.zalvevan.fbsp.mine.myconsign;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentMyConsignBinding;
import info.zalvevan.fbsp.goods.details.GoodsDetailsFragment;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.SobotUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.OptionsMenu;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

/**
 *
 * 我的寄售
 */
@Presenter(MyConsignPresenter.class)
@MenuId(R.menu.customer)
@NavTitle("我的寄售")
@OptionsMenu
@BindCls(FragmentMyConsignBinding.class)
public class MyConsignFragment extends BindFragment<FragmentMyConsignBinding> implements MyConsignContract.MyConsignView{
    /**
     * Assigned through setPresenter. onCreateView uses it right away, so it must be set before
     * then.
     */
    private MyConsignContract.MyConsignPresenter mPresenter;

    @ViewById(R.id.rcv_my_collection)
    PtrRecyclerView rcv_my_collection;
    @ViewById(R.id.mLoadingLayout)
    BaseRelativeLayout mLoadingLayout;

    private MyConsignAdapter mAdapter;
    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(),Color.WHITE);
        getBinding().setPresenter(mPresenter);
        // Runs before the first request so that mAdapter exists when setConsignData is called.
        initView();

       mPresenter.getConsigeData();
        // Retry shows the loading state again, and onRefresh restarts paging from page 0.
        mLoadingLayout.setErrorRetryListener(new BaseRelativeLayout.OnErrorRetryListener() {
            @Override
            public void onRetry() {
                mLoadingLayout.showLoading();
                mPresenter.onRefresh();
            }
        });

    }

    private void initView() {
        mAdapter = new MyConsignAdapter(getContext());
        rcv_my_collection.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_my_collection.getView().setAdapter(mAdapter);
        mAdapter.setOnMyItemClick(new MyConsignAdapter.OnMyItemClickListener() {
            @Override
            public void onMyItemClick(int position, String goodsId) {
                // The goods id is the only navigation argument passed to the details screen.
                Nav.push(getActivity(), GoodsDetailsFragment.class, null, new Object[]{goodsId});
            }
        });
    }

    @MenuId(R.id.customer_service)
    private void startKefu(){
        SobotUtils.startSobot(getContext());
    }



    @Override
    public void setConsignData(List<GoodsSaleDetail> data, int pageNo) {
        // Ends the refresh or load-more state first, so it stops for empty results too.
        rcv_my_collection.complete();
        // Only an empty page 0 counts as no data. An empty later page still goes to setData with
        // its page number.
        if(DataTypeUtils.isEmpty(data) && pageNo == 0) {
            mLoadingLayout.showEmpty("您还没有寄售商品呦～");
        }else {
            mAdapter.setData(data, pageNo);
            if(mLoadingLayout != null) mLoadingLayout.showContent();
        }
    }

    @Override
    public void onError(String message) {
        rcv_my_collection.complete();
        // When the fragment is detached there is no toast, but the refresh state has already been
        // ended.
        if(getContext() == null) return;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(MyConsignContract.MyConsignPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
}
