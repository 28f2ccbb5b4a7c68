/*
 * Hosts the idea list. Navigation args choose the mode: type 1 with a MyGoodsPage loads that goods
 * item's ideas and enables the options menu, anything else loads store-wide pages. The presenter's
 * callbacks pick between empty, content and error states and replace or append adapter data by
 * page number. Row taps open CreateIdeasFragment or the image viewer, and returning from
 * CreateIdeasFragment triggers a refresh.
 */
package info.zalvevan.fbsp.mine.myproduct;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentMyIdeasBinding;
import info.zalvevan.fbsp.model.GetOriginalityPageForStore;
import info.zalvevan.fbsp.model.MyGoodsPage;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.ZoomImageFragment;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.OptionsMenu;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

/**
 * 我的创意
 */

@ResId(R.layout.fragment_my_ideas)
@NavTitle("创意列表")
@BindCls(FragmentMyIdeasBinding.class)
@Presenter(MyIdeasPresenter.class)
@MenuId(R.menu.creat_ideas)
@OptionsMenu
public class MyIdeasFragment extends BindFragment<FragmentMyIdeasBinding> implements MyIdeasContract.MyIdeasView {

    @ViewById(R.id.rcv_my_ideas)
    PtrRecyclerView rcv_my_ideas;
    @ViewById(R.id.rl_loading)
    BaseRelativeLayout rl_loading;

    private MyIdeasPresenter mPresenter;
    private MyIdeasAdapter mAdapter;
    private MyGoodsPage myGoodsPage;
    private int type;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        // With no args, no request is sent from here.
        Object[] args = Nav.getNav(getContext()).getArgs();
        if (args != null && args.length > 0) {
            int type = (int) args[0];
            if (args.length > 1 && args[1] != null) {
                myGoodsPage = (MyGoodsPage) args[1];
                Nav.getNav(getContext()).setTitle("【" + myGoodsPage.getId() + "】创意列表");

            }
            // Type 1 needs a MyGoodsPage in args[1]; the presenter calls getId() on it, and
            // createIdeas reads it too.
            if (type == 1) {
                setHasOptionsMenu(true);
                mPresenter.toGetOriginalityByGoodsId(myGoodsPage);
            } else {
                setHasOptionsMenu(false);
                mPresenter.toGetOriginalityPageForStore();
            }
        }
        // mPresenter is used above, so setPresenter must have run before onCreateView.
        getBinding().setPresenter(mPresenter);
        initView();
    }

    private void initView() {
        rcv_my_ideas.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyIdeasAdapter(getContext());
        rcv_my_ideas.getView().setAdapter(mAdapter);
        // Retry shows the loading state and reloads from page 0 in whichever mode the presenter
        // last used.
        rl_loading.setErrorRetryListener(() -> {
            rl_loading.showLoading();
            mPresenter.onRefresh();
        });
        //再次编写 快速发布
        mAdapter.setOnPublicAgainClick((position, str) -> {
            GetOriginalityPageForStore store = mAdapter.getItemAt(position);
            if (!DataTypeUtils.isEmpty(store)) {
                // Passes the idea's id, 0 and the idea itself; the result callback reloads from
                // page 0.
                Nav.push(getActivity(), CreateIdeasFragment.class, object -> {
                    mPresenter.onRefresh();
                }, store.getId(), 0, store);
            }

        });
        //删除创意
        mAdapter.setOnDeleteClickListener(position -> {
            // Removes the row from the adapter only; no request is sent from here.
            mAdapter.removeAt(position);
        });
        //跳转图片全屏查看页面
        mAdapter.setOnImageClickListener((position, pos) -> {
            GetOriginalityPageForStore store = mAdapter.getItemAt(position);
            if (!DataTypeUtils.isEmpty(store)) {
                // The whole comma-separated image string is passed on; the tapped image index is
                // not used.
                if (!TextUtils.isEmpty(store.getImages()))
                    Nav.push(getActivity(), ZoomImageFragment.class, null, store.getImages());
            }
        });
    }

    @MenuId(R.id.create)
    public void createIdeas() {
        // The menu is enabled only in the type 1 branch, which is where myGoodsPage gets read
        // here.
        Nav.push(getActivity(), CreateIdeasFragment.class, object -> {
            mPresenter.onRefresh();
        }, myGoodsPage.getId());
    }

    @Override
    public void getOriginalityPageForStore(List<GetOriginalityPageForStore> list, int pageNo) {
        // The title is replaced on every store-wide result, including a goods title set in
        // onCreateView.
        Nav.getNav(getContext()).setTitle("全部创意");
        type = 0;
        rcv_my_ideas.complete();
        // Example: an empty page 0 shows the empty state; an empty later page keeps the rows
        // already shown; a non-empty page 0 replaces the adapter list, while later pages are
        // appended.
        if (list.size() == 0 && pageNo == 0) {
            rl_loading.showEmpty();
        } else if (list.size() == 0 && pageNo > 0) {
            rl_loading.showContent();
        } else {
            rl_loading.showContent();
            if (pageNo == 0) {
                mAdapter.setData(list, type);
            } else {
                mAdapter.addAdapter(list, type);
            }
        }
    }

    @Override
    public void getOriginalityByGoodsId(List<GetOriginalityPageForStore> list, int pageNo) {
        // Same branching as the store-wide callback, but the presenter always passes page 0 here,
        // so results replace the list.
        type = 1;
        rcv_my_ideas.complete();
        if (list.size() == 0 && pageNo == 0) {
            rl_loading.showEmpty();
        } else if (list.size() == 0 && pageNo != 0) {
            rl_loading.showContent();
        } else {
            rl_loading.showContent();
            if (pageNo == 0) {
                mAdapter.setData(list, type);
            } else {
                mAdapter.addAdapter(list, type);
            }
        }
    }

    @Override
    public void onError(String message) {
        rcv_my_ideas.complete();
        // This one message shows the empty state with its text; every other message shows the
        // error state, whose retry refreshes.
        if (!TextUtils.isEmpty(message) && message.equals("店铺不存在")) {
            rl_loading.showEmpty(message);
        } else {
            rl_loading.showError(message);
        }
        // A detached fragment has no context, so the toast is skipped.
        if (getContext() == null)
            return;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(MyIdeasContract.MyIdeasPresenter presenter) {
        // The cast requires the concrete MyIdeasPresenter; any other implementation would throw
        // here.
        mPresenter = (MyIdeasPresenter) presenter;
    }

}
