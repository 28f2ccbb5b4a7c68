/*
 * Host screen for a live room's goods, with an edit mode to select and delete them and a button to
 * open the add screen. It registers on EventBus in onCreateView and unregisters in onDestroy. In
 * between, a LiveSelectGoodsEvent from the adapter updates the delete label, the select-all box
 * and the held selection. A LiveGoodsEvent from the add screen triggers a reload. Deleting sends
 * the held selection to the presenter, which on success calls removeGoods and posts a new
 * selection event to reset the controls.
 */
package info.zalvevan.fbsp.live.fragment;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.LivePreRoomGoodsListViewBinding;
import info.zalvevan.fbsp.event.LiveGoodsEvent;
import info.zalvevan.fbsp.event.LiveSelectGoodsEvent;
import info.zalvevan.fbsp.model.LiveRoomGoods;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.OptionsMenu;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主播端商品列表
 */
@BindCls(LivePreRoomGoodsListViewBinding.class)
@NavTitle("商品列表")
@OptionsMenu
@Presenter(HostGoodsListPresenter.class)
public class GoodsListFragment extends BindFragment<LivePreRoomGoodsListViewBinding>implements LiveContract.HostGoodsListView{

    @ViewById(value = R.id.ptr_live_pre_room_goods_list)
    private PtrRecyclerView mPtrRecycle;
    private RecyclerView mRecycle;

    private GoodsListAdapter mAdapter;
    private String roomId;
    private HostGoodsListPresenter presenter;


    @ViewById(value = R.id.live_pre_add_goods)
    private LinearLayout addLayout;
    @ViewById(value = R.id.live_pre_delete_goods)
    private LinearLayout deleteLayout;
    @ViewById(value = R.id.live_pre_goods_delete)
    private CommonButton mBtnDelete;
    @ViewById(value = R.id.live_pre_select_all_goods)
    private CheckBox selectAll;
    /**
     * Replaced by the list each LiveSelectGoodsEvent carries, which is the adapter's own selection
     * list.
     */
    private List<LiveRoomGoods> selectData = new ArrayList<>();

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Object[] args = Nav.getNav(getContext()).getArgs();
        if (args != null) {
            roomId = (String)args[0];
        }
        getBinding().setPresenter(presenter);
        mRecycle = mPtrRecycle.getView();
        mAdapter = new GoodsListAdapter(getContext());
        mRecycle.setAdapter(mAdapter);
        EventBus.getDefault().register(this);
        // This is a click listener rather than a checked-change listener, so update() can tick or
        // untick the box without selecting or clearing every row.
        selectAll.setOnClickListener(view -> selectGoodsAll(selectAll.isChecked()));
        Util.modifySystemBar(getActivity(), Color.WHITE);
        // the room's goods show when the page opens
        presenter.onRefresh();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.edit, menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit_menu:
                // The menu title doubles as the mode flag: one title enters edit mode and the
                // other leaves it. The selection is kept across the switch.
                if ("编辑".equals(item.getTitle())) {
                    item.setTitle("取消");
                    deleteLayout.setVisibility(View.VISIBLE);
                    addLayout.setVisibility(View.GONE);
                    mAdapter.setVisibleDelete(true);
                } else {
                    item.setTitle("编辑");
                    deleteLayout.setVisibility(View.GONE);
                    addLayout.setVisibility(View.VISIBLE);
                    mAdapter.setVisibleDelete(false);
                }
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Click(value = R.id.live_pre_to_add_goods)
    private void toAddGoods() {
        // roomId and the current row count become args[0] and args[1] of AddGoodsListFragment,
        // which derives its free slots from the count.
        Nav.push(getActivity(), AddGoodsListFragment.class, null, roomId,mAdapter.getItemCount());
    }

    @Click(value = R.id.live_pre_goods_delete)
    private void deleteGoods() {

        // Nothing is sent when no goods are selected, and the user gets a hint instead.
        if (selectData == null || selectData.size() == 0) {
            show("请选择一个商品");
        } else {
            presenter.deleteGoods(roomId, selectData);
        }

    }

    private void selectGoodsAll(boolean isChecked) {
        mAdapter.setSelectAll(isChecked);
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
        // The adapter keeps rows from earlier loads instead of replacing them.
        mAdapter.setData(list);
    }

    @Override
    public void complete() {
        mPtrRecycle.complete();
    }

    @Override
    public void removeGoods() {
        mAdapter.setRemoveGoods();

    }

    @Override
    public void setPresenter(LiveContract.HostGoodsListPresenter presenter) {
        this.presenter = (HostGoodsListPresenter) presenter;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(LiveGoodsEvent event) {
        // AddGoodsListFragment posts this event on destroy after at least one add has succeeded.
        presenter.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(LiveSelectGoodsEvent event) {
        selectData = event.getSelectGoodsList();
        // An event with a null or empty list resets the delete label and unticks select all.
        if (event.getSelectGoodsList() == null || event.getSelectGoodsList().size() == 0) {
            mBtnDelete.setText("删除");
            selectAll.setChecked(false);
        } else {
            mBtnDelete.setText("删除(" + event.getSelectGoodsList().size() + "件商品)");
            // Select all is ticked only when every row is selected. With 4 rows, 4 selected ticks
            // it and 3 unticks it.
            if (selectData.size() == mAdapter.getItemCount()) {
                selectAll.setChecked(true);
            } else {
                selectAll.setChecked(false);
            }
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
