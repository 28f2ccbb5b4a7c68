/*
 * Shows the order search screen: on view creation it turns the system bar white and fills its
 * pull-to-refresh list with a MyOrderListAdapter created with 0.
 */
package info.zalvevan.fbsp.mine.myorder;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.ResFragment;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.ptr.PtrRecyclerView;

@ResId(R.layout.fragment_order_search)
public class OrderSearchFragment extends ResFragment {
    @ViewById(R.id.mOrder_search_RecyclerView)
    PtrRecyclerView mOrder_search_RecyclerView;
    private MyOrderListAdapter mAdapter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        initView();
    }

    private void initView() {
        // The layout manager refuses vertical scrolling, so the list lays out its rows but never
        // scrolls by itself.
        mOrder_search_RecyclerView.getView().setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new MyOrderListAdapter(getContext(), 0);
        mOrder_search_RecyclerView.getView().setAdapter(mAdapter);
    }


}
