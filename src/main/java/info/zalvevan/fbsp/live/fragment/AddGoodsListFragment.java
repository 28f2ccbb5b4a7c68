/*
 * Host screen for searching goods and adding them to a live room. onCreateView reads the room id
 * and the room's current goods count from the navigation args. It then builds the adapter with the
 * remaining slots and binds the presenter to the layout. The presenter pulls roomId and the search
 * text through this view and pushes results back via setData and complete. On destroy, if any add
 * succeeded, a LiveGoodsEvent is posted so the room's goods list reloads.
 */
package info.zalvevan.fbsp.live.fragment;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.LiveRoomPreAddGoodsListViewBinding;
import info.zalvevan.fbsp.event.LiveGoodsEvent;
import info.zalvevan.fbsp.model.LiveRoomGoods;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  直播间  主播看的 添加商品列表
 */

@BindCls(LiveRoomPreAddGoodsListViewBinding.class)
@Toolbar(false)
@Presenter(HostAddGoodsListPresenter.class)
public class AddGoodsListFragment extends BindFragment<LiveRoomPreAddGoodsListViewBinding> implements LiveContract.HostAddGoodsListView {



    @ViewById(value = R.id.nothing)
    private LinearLayout mNothing;

    @ViewById(value = R.id.ptr_live_pre_room_add_goods_list)
    private PtrRecyclerView mPtrRecycle;

    @ViewById(value = R.id.ptr_live_pre_room_add_goods_search)
    private EditText mEtSearch;

    private RecyclerView mRecycle;


    private AddGoodsListAdapter mAdapter;
    private String roomId;
    private HostAddGoodsListPresenter presenter;
    private int count = 0;


    @Override
    protected void onCreateView() {
        super.onCreateView();
        Object[] args = Nav.getNav(getContext()).getArgs();
        if (args != null) {
            roomId = (String) args[0];
            // args[1] is the room's current item count sent by GoodsListFragment, so with 17 goods
            // the adapter gets 20 - 17 = 3 slots. Without args, roomId stays null and count stays
            // 0, so every add tap only toasts.
            count = 20 - (int) args[1];
        }
        getBinding().setPresenter(presenter);
        mRecycle = mPtrRecycle.getView();
        mAdapter = new AddGoodsListAdapter(getContext(), count);
        mRecycle.setAdapter(mAdapter);
        Util.modifySystemBar(getActivity(), Color.WHITE);
        Util.hideSoft(getContext(), mEtSearch);
    }
    @Click(value = R.id.title_bar_left_text_button)
    private void toBack() {
        Nav.pop(getContext());
    }


    @Click(value = R.id.ptr_live_pre_room_add_goods_submit)
    private void onSearch(){
        // The search button only starts a refresh, and the new query is read back through
        // search().
        mPtrRecycle.autoRefresh();
    }


    @Override
    public void show(String hint) {
        if (getContext() == null) return;
        Toast.makeText(getContext(), hint, Toast.LENGTH_SHORT).show();

    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void setData(List<LiveRoomGoods> list) {
        // A null or empty list swaps in the empty layout. The adapter still gets the list, so its
        // old rows are cleared first.
        if (list != null && list.size() > 0) {
            mNothing.setVisibility(View.GONE);
            mPtrRecycle.setVisibility(View.VISIBLE);


        } else {
            mNothing.setVisibility(View.VISIBLE);
            mPtrRecycle.setVisibility(View.GONE);
        }
        mAdapter.setData(list);
    }

    @Override
    public void complete() {
        mPtrRecycle.complete();
    }

    @Override
    public String search() {
        return mEtSearch.getText().toString();
    }


    @Override
    public void setPresenter(LiveContract.HostAddGoodsListPresenter presenter) {
        this.presenter = (HostAddGoodsListPresenter) presenter;

    }


    @Override
    public void onDestroy() {
        // beforeViewUpdate is only true after a successful add, so a room with no new goods
        // triggers no reload.
        if (mAdapter.isBeforeViewUpdate()){
            EventBus.getDefault().post(new LiveGoodsEvent());
        }
        super.onDestroy();

    }


}
