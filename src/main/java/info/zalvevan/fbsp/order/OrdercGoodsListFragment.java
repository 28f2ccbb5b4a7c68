/*
 * Shows the goods sale details passed as the first Nav argument in a pull-to-refresh recycler
 * list. initView runs after super.onCreateView and hands the list to OrderGoodsListAdapter.
 */
package info.zalvevan.fbsp.order;

import android.support.v7.widget.LinearLayoutManager;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.order.adapter.OrderGoodsListAdapter;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

@NavTitle("商品列表")
@ResId(R.layout.fragment_order_goods_list)
public class OrdercGoodsListFragment extends ResFragment {

    @ViewById(R.id.mGoods_List_RecyclerView)
    private PtrRecyclerView mGoods_List_RecyclerView;

    private OrderGoodsListAdapter mAdapter;
    private List<GoodsSaleDetail> mSaleDetails;

    @Override
    protected void onCreateView() {
        super.onCreateView();

        initView();
    }

    private void initView() {
        Object[] args = Nav.getNav(this).getArgs();
        // Only the first argument is read. When the args are null or the first one is null,
        // mSaleDetails stays null and setData receives null.
        if (args != null && args[0] != null) {
            mSaleDetails = (List<GoodsSaleDetail>) args[0];
        }

        mAdapter = new OrderGoodsListAdapter(getContext());
        // PtrRecyclerView wraps the real list; the view from getView gets a vertical
        // LinearLayoutManager and the adapter.
        mGoods_List_RecyclerView.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        mGoods_List_RecyclerView.getView().setAdapter(mAdapter);
        mAdapter.setData(mSaleDetails);
    }
}
