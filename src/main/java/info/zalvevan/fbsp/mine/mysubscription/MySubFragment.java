/*
 * Shows the user's followed live rooms in a pull-to-refresh list and lets the user open a room or
 * unfollow it. onCreateView asks the presenter for data and wires up the adapter. The adapter
 * sends an unfollow choice to the presenter, and the answer comes back through cancleFollowRoom to
 * remove that row. Each of the three view callbacks first ends the list's pending pull state, then
 * switches the loading layout between empty, content and error.
 */
package info.zalvevan.fbsp.mine.mysubscription;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentMySubBinding;
import info.zalvevan.fbsp.live.EnterLiveRoomUtil;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.BindFragment;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

@BindCls(FragmentMySubBinding.class)
@NavTitle("我的订阅")
@Presenter(MySubPresenter.class)
public class MySubFragment extends BindFragment<FragmentMySubBinding> implements MySubContract.MySubView {
    @ViewById(R.id.rl_loading)
    BaseRelativeLayout rl_loading;
    @ViewById(R.id.tv_sub_more)
    TextView tv_sub_more;
    @ViewById(R.id.rcv_sub)
    PtrRecyclerView rcv_sub;

    private MySubAdapter mAdapter;
    private MySubPresenter presenter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(),Color.WHITE);
        presenter.toGetMyFollowRooms();
        getBinding().setPresenter(presenter);
        tv_sub_more.setOnClickListener(view -> Toast.makeText(getContext(), "更多", Toast.LENGTH_SHORT).show());
        presenter.onRefresh();
        rl_loading.setErrorRetryListener(() -> {
            // Retry always goes back to the first page.
            rl_loading.showLoading();
            presenter.onRefresh();
        });
        mAdapter = new MySubAdapter(getContext());
        rcv_sub.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_sub.getView().setAdapter(mAdapter);
        mAdapter.setListener(new MySubAdapter.OnClickActionListener() {
            @Override
            public void onClickActionListener(int position, String roomId) {
                presenter.toCancleFollowRoom(roomId, position);
            }

            @Override
            public void onItemClick(LiveRoomInfo liveRoomInfo) {
                EnterLiveRoomUtil.getInstance().enterRoom(getActivity(), liveRoomInfo);
            }
        });
    }

    @Override
    public void setPresenter(MySubContract.MySubPresenter presenter) {
        // The cast accepts only MySubPresenter; any other implementation throws ClassCastException
        // here.
        this.presenter = (MySubPresenter) presenter;
    }

    @Override
    public void getMyFollowRooms(List<LiveRoomInfo> liveRoomInfoList, int pageNo) {
        rcv_sub.complete();
        // A first page with no rows shows the empty state; an empty later page just keeps the
        // current content. Any non-empty page shows content, hides the more link and goes to the
        // adapter, which replaces or appends by pageNo.
        if (pageNo == 0 && (liveRoomInfoList == null || liveRoomInfoList.size() == 0)) {
            rl_loading.showEmpty();
        } else if (pageNo > 0 && (liveRoomInfoList == null || liveRoomInfoList.size() == 0)) {
            rl_loading.showContent();
        }
        if (liveRoomInfoList != null && liveRoomInfoList.size() > 0) {
            rl_loading.showContent();
            tv_sub_more.setVisibility(View.GONE);
            mAdapter.setData(liveRoomInfoList, pageNo);
        }
    }

    @Override
    public void cancleFollowRoom(int position) {
        rcv_sub.complete();
        // Position is the one the adapter passed when the unfollow was chosen.
        mAdapter.removeAt(position);
    }

    @Override
    public void onError(String msg) {
        rcv_sub.complete();
        // Shows the message in the loading layout's error state.
        rl_loading.showError(msg);
    }
}
