/*
 * Partner search screen: the typed text goes to SwitchPartnerPresenter, which answers through
 * switchPartner or onError. The framework annotations inflate the layout, bind the annotated views
 * and supply the presenter through setPresenter. The start button shows the loading layout and
 * starts a search. Pull-to-refresh and load-more on the list go straight to the presenter, and
 * every answer ends the list's refresh state with complete().
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.SwitchPartner;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.core.ClearEditText;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;

import java.util.List;

@Presenter(SwitchPartnerPresenter.class)
@Toolbar(false)
@ResId(R.layout.fragment_search_partner)
public class SearchPartnerFragment extends ResFragment implements SwitchPartnerContract.SwitchPartnerView {

    @ViewById(R.id.mSearch_search_edt)
    ClearEditText mSearch_search_edt;
    @ViewById(R.id.mSearch_back_img)
    ImageView mSearch_back_img;
    @ViewById(R.id.mSearch_start_button)
    CommonButton mSearch_start_button;
    @ViewById(R.id.live_RootLayout)
    BaseRelativeLayout mLoadingLayout;
    @ViewById(R.id.rcv_search_partner)
    PtrRecyclerView rcv_search_partner;

    private SwitchPartnerAdapter mAdapter;
    private SwitchPartnerPresenter mPresenter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        rcv_search_partner.setOnLoadMoreListener(new PtrView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(PtrView view) {
                mPresenter.onLoadMore();
            }
        });
        rcv_search_partner.setOnRefreshListener(new PtrView.OnRefreshListener() {
            @Override
            public void onRefresh(PtrView view) {
                mPresenter.onRefresh();
            }
        });
    }

    /**
     * The back image finishes the whole host activity, not just this fragment.
     */
    @Click({R.id.mSearch_back_img, R.id.mSearch_start_button})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.mSearch_back_img:
                getActivity().finish();
                break;
            case R.id.mSearch_start_button:
                String search = mSearch_search_edt.getText().toString();
                mPresenter.toSwitchPartner(search);
                // The loading layout is shown here, and the two callbacks later switch it to
                // content, empty or error.
                mLoadingLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void switchPartner(List<SwitchPartner> partners) {
        rcv_search_partner.complete();
        // An empty list shows the empty state and returns before the adapter is touched, so the
        // previous adapter stays attached.
        if (partners.size() == 0) {
            mLoadingLayout.showEmpty();
            return;
        } else {
            if (mLoadingLayout != null) {
                mLoadingLayout.showContent();
            }
        }
        // Each non-empty answer builds a fresh adapter around the given list, so only the latest
        // answer is shown. Rows from an earlier page are replaced rather than added to.
        mAdapter = new SwitchPartnerAdapter(getContext(), partners);
        rcv_search_partner.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_search_partner.getView().setAdapter(mAdapter);
        // The adapter calls this when a phone number is tapped, and the number is dialled through
        // Util.makeCall.
        mAdapter.setOnMakeCallListener(new MyPartnerAdapter.OnMakeCallListener() {
            @Override
            public void onMakeCall(String mobile) {
                Util.makeCall(getContext(), mobile);
            }
        });
    }

    @Override
    public void onError(String msg) {
        rcv_search_partner.complete();
        mLoadingLayout.showError(msg);
    }

    @Override
    public void setPresenter(SwitchPartnerContract.SwitchPartnerPresenter presenter) {
        // The cast assumes the concrete SwitchPartnerPresenter; any other implementation of the
        // contract would throw ClassCastException.
        mPresenter = (SwitchPartnerPresenter) presenter;
    }
}
