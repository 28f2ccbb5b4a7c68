/*
 * Referee picker: the search button sends the trimmed text to SelectRefereePresenter, choosing the
 * search by the signed-in user's role, and the answers are paged into SelectRefereeAdapter.
 * Tapping a row pops this screen through Nav with the row's "mobile name" string as the result,
 * and tapping a mobile dials it. Errors and an empty first page end the list's refresh state and
 * show a toast.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentSelectRefereeBinding;
import info.zalvevan.fbsp.model.PartnerUserBySearch;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.core.BindFragment;
import io.cess.core.ClearEditText;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

@Presenter(SelectRefereePresenter.class)
@ResId(R.layout.fragment_select_referee)
@NavTitle("选择推荐人")
@BindCls(FragmentSelectRefereeBinding.class)
public class SelectRefereeFragment extends BindFragment<FragmentSelectRefereeBinding> implements SelectRefereeContract.SelectRefereeView {


    @ViewById(R.id.rcv_referee)
    PtrRecyclerView rcv_referee;
    @ViewById(R.id.mSearch_search_edt)
    ClearEditText mSearch_search_edt;
    @ViewById(R.id.mSearch_start_button)
    CommonButton mSearch_start_button;
    @ViewById(R.id.search_common)
    LinearLayout search_common;

    private SelectRefereeAdapter mAdapter;
    private SelectRefereePresenter mPresenter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // Hands the presenter held in mPresenter to the layout's data binding.
        getBinding().setPresenter(mPresenter);
        // setPadding takes raw pixels, so these values are not scaled by screen density.
        search_common.setPadding(10, 5, 10, 10);
        search_common.setBackgroundColor(getResources().getColor(R.color.white));
        mAdapter = new SelectRefereeAdapter(getContext());
        rcv_referee.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnItemInfoListener(new SelectRefereeAdapter.OnItemInfoListener() {
            @Override
            public void onItemInfo(String userInfo) {
                // The tapped row's string becomes the result passed back when this screen is
                // popped.
                Nav.getNav(getContext()).pop(userInfo);
            }
        });
        mAdapter.setOnMakeCallListener(new MyPartnerAdapter.OnMakeCallListener() {
            @Override
            public void onMakeCall(String mobile) {
                Util.makeCall(getContext(),mobile);
            }
        });
        rcv_referee.getView().setAdapter(mAdapter);

    }

    @Override
    public void partnerUserBySearch(List<PartnerUserBySearch> list, int currentPage) {
        rcv_referee.complete();
        // Only an empty first page (page 0) counts as no results. An empty later page still goes
        // to setData with its page number.
        if (list.size() == 0 && currentPage == 0) {
            onError("暂无搜索结果");
        } else {
            mAdapter.setData(list, currentPage);
        }
    }

    @Override
    public void findPartnerByPartnerAndSearch(List<PartnerUserBySearch> list, int currentPage) {
        rcv_referee.complete();
        if (list.size() == 0 && currentPage == 0) {
            onError("暂无搜索结果");
        } else {
            mAdapter.setData(list, currentPage);
        }
    }


    @Click({R.id.mSearch_start_button})
    public void onSearch(){
        // Users with the PARTNER role search through toFindPartnerByPartnerAndSearch, and everyone
        // else through toPartnerUserBySearch. Either way the text is trimmed, so " ab " is sent as
        // "ab".
        if (FbspApplication.getInstance().getAuth().hasAnyRole("PARTNER")){
            mPresenter.toFindPartnerByPartnerAndSearch(mSearch_search_edt.getText().toString().trim());
        }else {
            mPresenter.toPartnerUserBySearch(mSearch_search_edt.getText().toString().trim());
        }
    }

    @Override
    public void onError(String msg) {
        rcv_referee.complete();
        // complete() runs first, so the refresh state ends even when the fragment is detached and
        // no toast can be shown.
        if (getContext() == null)
            return;
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(SelectRefereeContract.SelectRefereePresenter presenter) {
        // The cast assumes the concrete SelectRefereePresenter; another implementation of the
        // contract would throw ClassCastException.
        mPresenter = (SelectRefereePresenter) presenter;
    }
}
