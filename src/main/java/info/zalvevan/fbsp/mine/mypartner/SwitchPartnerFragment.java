/*
 * Shows a pull-to-refresh list of partners to switch between, loaded page by page through
 * SwitchPartnerPresenter. onCreateView binds the presenter, asks for the first page with an empty
 * search, and hands load-more and refresh gestures to the presenter. The presenter answers through
 * switchPartner or onError, and both end the pending pull state. Each item's call action dials the
 * given number, and the search menu item opens SearchPartnerFragment.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentSwitchPartnerBinding;
import info.zalvevan.fbsp.model.SwitchPartner;
import info.zalvevan.fbsp.utils.Util;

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
import io.cess.core.ptr.PtrView;

import java.util.List;

@BindCls(FragmentSwitchPartnerBinding.class)
@MenuId(R.menu.search)
@NavTitle("切换合伙人")
@OptionsMenu
@ResId(R.layout.fragment_switch_partner)
@Presenter(SwitchPartnerPresenter.class)
public class SwitchPartnerFragment extends BindFragment<FragmentSwitchPartnerBinding> implements SwitchPartnerContract.SwitchPartnerView {


    @ViewById(R.id.rcv_switch_partner)
    PtrRecyclerView rcv_switch_partner;

    private SwitchPartnerAdapter mAdapter;
    /**
     * Assigned only in setPresenter, and onCreateView dereferences it, so setPresenter must have
     * run before the view is created.
     */
    private SwitchPartnerPresenter mPresenter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        getBinding().setPresenter(mPresenter);
        // The empty string differs from the presenter's initial null search, so this first request
        // starts from page 0.
        mPresenter.toSwitchPartner("");
        rcv_switch_partner.setOnLoadMoreListener(new PtrView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(PtrView view) {
                mPresenter.onLoadMore();
            }
        });
        rcv_switch_partner.setOnRefreshListener(new PtrView.OnRefreshListener() {
            @Override
            public void onRefresh(PtrView view) {
                mPresenter.onRefresh();
            }
        });
    }

    /**
     * Menu handler for the search action; it pushes the search screen with no arguments.
     */
    @MenuId(R.id.action_search)
    public void onSearch(){
        Nav.push(getActivity(), SearchPartnerFragment.class, null);
    }

    @Override
    public void switchPartner(List<SwitchPartner> list) {
        // Both this and onError call complete(), so every finished request releases the list's
        // pull state, whether it succeeded or failed.
        rcv_switch_partner.complete();
        // Each delivered page gets a fresh adapter and layout manager, which replace the previous
        // ones on the recycler view.
        mAdapter = new SwitchPartnerAdapter(getContext(),list);
        rcv_switch_partner.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_switch_partner.getView().setAdapter(mAdapter);
        mAdapter.setOnMakeCallListener(new MyPartnerAdapter.OnMakeCallListener() {
            @Override
            public void onMakeCall(String phoneNum) {
                Util.makeCall(getContext(),phoneNum);
            }
        });
    }

    @Override
    public void onError(String message) {
        // The message is not shown; only the pull state is ended.
        rcv_switch_partner.complete();
    }

    @Override
    public void setPresenter(SwitchPartnerContract.SwitchPartnerPresenter presenter) {
        this.mPresenter=(SwitchPartnerPresenter)presenter;
    }
}
