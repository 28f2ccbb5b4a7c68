/*
 * Shows search results for one condition in a two-column grid. On creation it hands the presenter
 * to the data binding and wires the error layout's retry to a presenter refresh. When navigation
 * passed an argument, it puts that text in the search field and starts the search. The presenter
 * answers through searchRoomByCondition or onError. Tapping a result enters that live room, and
 * tapping the search bar pops back with "1", which LiveSearchFragment reads to make its field
 * focusable again.
 */
package info.zalvevan.fbsp.live.mian.search;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentLiveSearchDetailBinding;
import info.zalvevan.fbsp.live.EnterLiveRoomUtil;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.comm.http.Error;
import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

@Toolbar(false)
@Presenter(LiveSearchPresenter.class)
@ResId(R.layout.fragment_live_search_detail)
@BindCls(FragmentLiveSearchDetailBinding.class)
public class LiveSearchDetailFragment extends BindFragment<FragmentLiveSearchDetailBinding> implements LiveSearchContract.LiveSearchView {
    @ViewById(R.id.rcv_live_search)
    PtrRecyclerView rcv_live_search;
    @ViewById(R.id.iv_live_search_back)
    ImageView iv_live_search_back;
    @ViewById(R.id.et_live_search)
    TextView et_live_search;
    @ViewById(R.id.rl_live_search_in)
    RelativeLayout rl_live_search_in;
    @ViewById(R.id.live_search_RootLayout)
    BaseRelativeLayout mLoadingLayout;
    /**
     * Set only through setPresenter, which must run before onCreateView because onCreateView uses
     * it straight away.
     */
    private LiveSearchPresenter mPresenter;
    @Override
    protected void onCreateView() {
        super.onCreateView();
        getBinding().setPresenter(mPresenter);
        mLoadingLayout.setErrorRetryListener(new BaseRelativeLayout.OnErrorRetryListener() {
            @Override
            public void onRetry() {
                mLoadingLayout.showLoading();
                mPresenter.onRefresh();
            }
        });
        // The first navigation argument is taken as the search text; with no arguments no search
        // is started here.
        Object[] args = Nav.getNav(getContext()).getArgs();
        if (args != null && args.length > 0) {
            String liveName = (String) args[0];
            et_live_search.setText(liveName);
            mPresenter.toSearchRoomByCondition(liveName);
        }
    }

    @Click(value = {R.id.iv_live_search_back, R.id.rl_live_search_in})
    public void onClickAvtion(View v) {
        switch (v.getId()) {
            case R.id.iv_live_search_back:
                // Finishes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.rl_live_search_in:
                Nav.getNav(getContext()).pop("1");
                break;
        }

    }

    @Override
    public void searchRoomByCondition(List<LiveRoomInfo> rooms) {
        rcv_live_search.complete();
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        // A null or empty result shows the empty message over the list; the grid below is still
        // rebuilt, and the adapter's getItemCount treats a null list as zero rows.
        if (rooms == null || rooms.size() <= 0) {
            mLoadingLayout.setVisibility(View.VISIBLE);
            mLoadingLayout.showEmpty("抱歉没有找到您要的直播～");
        }
        rcv_live_search.setVisibility(View.VISIBLE);
        // Each call installs a new layout manager and adapter, so each delivered page replaces
        // what the grid showed before rather than being added to it.
        rcv_live_search.getView().setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcv_live_search.getView().setAdapter(new SearchLiveAdapter(getContext(), rooms, new SearchLiveAdapter.OnItemClickAction() {
            @Override
            public void onItemClickAction(LiveRoomInfo info) {
                EnterLiveRoomUtil.getInstance().enterRoom(getActivity(), info);
            }
        }));
    }

    @Override
    public void onError(Error error) {
        // complete() is called here too, as on success, so the list's pending refresh or load
        // state ends either way.
        mLoadingLayout.showError(error.getMessage());
        rcv_live_search.complete();
    }

    @Override
    public void setPresenter(LiveSearchContract.LiveSearchPresenter presenter) {
        // Casts to the concrete LiveSearchPresenter; any other implementation of the contract
        // interface fails here with a ClassCastException.
        mPresenter = (LiveSearchPresenter) presenter;
    }
}
