/*
 * Pull-to-refresh list of returned goods. onCreateView registers on EventBus and initView asks for
 * the first page. Pages arrive through setReturnGoodsList and failures through showError. A
 * ReturnGoodsEvent reloads one item's detail, and returnGoodsDetail swaps it into the adapter in
 * place. Row buttons open the refill form, which can write back a tracking number, or the detail
 * screen.
 */
package info.zalvevan.fbsp.mine.returnorder;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentReturnGoodsListBinding;
import info.zalvevan.fbsp.event.ReturnGoodsEvent;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;
import info.zalvevan.fbsp.order.returngoods.ReturnGoodsFragment;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 退货退款
 */
@BindCls(FragmentReturnGoodsListBinding.class)
@NavTitle(value = "退货退款")
@ResId(R.layout.fragment_return_goods_list)
@Presenter(ReturnGoodsListPresenter.class)
public class ReturnGoodsListFragment extends BindFragment<FragmentReturnGoodsListBinding>
        implements ReturnGoodsListContract.ReturnGoodsListView, ReturnGoodsListAdapter.OnClickListener {

    private ReturnGoodsListAdapter mAdapter;
    private ReturnGoodsListPresenter mPresenter;
    @ViewById(R.id.mGoods_List_PtrRecyclerView)
    PtrRecyclerView mGoods_List_PtrRecyclerView;
    @ViewById(R.id.mOrder_LoadingLayout)
    BaseRelativeLayout mOrder_LoadingLayout;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        // This needs mPresenter to be set already; the binding receives it before any data is
        // requested.
        getBinding().setPresenter(mPresenter);
        EventBus.getDefault().register(this);
        initView();
    }


    private void initView() {
        // The refresh is requested before mAdapter exists, and setReturnGoodsList ignores results
        // while mAdapter is null.
        mPresenter.onRefresh();
        mAdapter = new ReturnGoodsListAdapter(getContext());
        mAdapter.setClickListener(this);
        mGoods_List_PtrRecyclerView.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        mGoods_List_PtrRecyclerView.getView().setAdapter(mAdapter);
        // A retry shows the loading state and then repeats the first-page refresh.
        mOrder_LoadingLayout.setErrorRetryListener(new BaseRelativeLayout.OnErrorRetryListener() {
            @Override
            public void onRetry() {
                mOrder_LoadingLayout.showLoading();
                mPresenter.onRefresh();
            }
        });
    }

    @Override
    public void setReturnGoodsList(List<OrderGoodsVosBean> orderList, int offset) {
        if (mAdapter == null) return;
        // An empty first page shows the empty state. Other pages, including empty later ones, go
        // to the adapter at their offset.
        if (DataTypeUtils.isEmpty(orderList) && offset == 0) {
            mOrder_LoadingLayout.showEmpty("您还没相关订单～");
        } else {
            mAdapter.setData(orderList, offset);
            mOrder_LoadingLayout.showContent();
        }
    }

    @Override
    public void recyclerCompleted() {
        mGoods_List_PtrRecyclerView.complete();

    }

    @Override
    public void showError(String msg, int offset) {
        // A failure on the first page with no rows shows the full error state; in every other case
        // a toast appears and the rows stay.
        if (offset == 0 && DataTypeUtils.isEmpty(mAdapter.getData())) {
            mOrder_LoadingLayout.showError(msg);
        } else {
            showError(msg);
        }
    }

    @Override
    public void showError(String message) {
        if (getContext() == null) return;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void returnGoodsDetail(OrderGoodsVosBean bean) {
        // Matches on orderNo and goodsSerial. Only the first item with both values is replaced.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            OrderGoodsVosBean goodsVosBean = mAdapter.getItemAt(i);
            // orderNo is called on the list item directly, so list items need a non-null order
            // number. The goods serial is compared null-safely.
            if (goodsVosBean.getOrderNo().equals(bean.getOrderNo())
                    && TextUtils.equals(goodsVosBean.getGoodsSerial(), bean.getGoodsSerial())) {
                mAdapter.setData(bean,i);
                break;
            }
        }
    }

    @Override
    public void setPresenter(ReturnGoodsListContract.ReturnGoodsListPresenter presenter) {
        mPresenter = (ReturnGoodsListPresenter) presenter;
    }

    /**
     * Event接收
     * 实现接口事件
     *
     * @param event 刷新状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ReturnGoodsEvent event) {
        // Asks for just the item named in the event instead of reloading every page.
        if (mPresenter != null) mPresenter.returnGoodsDetail(event.getOrderNo(), event.getGoodsSerial());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCancelClick(final int position, String orderNo, String goodsSerial, String returnGoodsReason) { // 补填退货信息
        Nav.push(getActivity(), ReturnGoodsFragment.class, new Nav.Result() {
            @Override
            public void result(Object... results) {
                // A first result of "0" means nothing changed. Otherwise results[1] becomes the
                // row's tracking number, and notifyItemChanged rebinds the row, so a flag-2 row
                // then hides its refill button.
                if (results != null && results.length > 0 && !((String) results[0]).equals("0")) {
                    if (results.length > 1) {
                        String number = (String) results[1];
                        mAdapter.getItemAt(position).setSendThNumber(number);
                        mAdapter.notifyItemChanged(position);
                    }
                }
            }
        }, new Object[]{"补填退货信息", orderNo, goodsSerial, returnGoodsReason});
    }

    @Override
    public void onDetailsClick(int position, String orderNo, String goodsSerial) { // 查看详情
        // Passes only the order number and serial, so the detail screen leaves isBSide false and
        // uses the non-store endpoint.
        Nav.push(getActivity(), ReturnGoodsDetailsFragment.class, null, new Object[]{orderNo, goodsSerial});
    }
}
