/*
 * Shows a list of commission orders filtered by two rows of tabs: four state tabs and up to six
 * type tabs, with the chosen pair sent to the presenter for loading. onClickAction is both the tab
 * click handler and the only place that changes commissionState, commissionType, tab styling and
 * which type tabs each role can see. On creation, the navigation arguments preselect the pair by
 * replaying taps through that same handler. The presenter reports back through
 * findByCommissionType or error, which switch the loading overlay and fill the adapter. Tapping a
 * type tab that is already selected pops this screen instead of reloading it.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentMyCommisionOrderBinding;
import info.zalvevan.fbsp.mine.minemessage.MyCommisionAdapter;
import info.zalvevan.fbsp.model.FindByCommissionType;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.CommonDialog;

import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.OptionsMenu;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ToolbarId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

@BindCls(FragmentMyCommisionOrderBinding.class)
@OptionsMenu
@ResId(R.layout.fragment_my_commision_order)
@Toolbar(false)
@ToolbarId(R.id.custom_toolbar_id3)
@Presenter(MyCommisionOrderPresenter.class)
public class MyCommisionOrderFragment extends BindFragment<FragmentMyCommisionOrderBinding> implements MyCommisionOrderContract.MyCommisionOrderView {
    /**
     * List of commission rows; its layout manager and adapter are attached only when a non-empty
     * result arrives in findByCommissionType.
     */
    @ViewById(R.id.rcv_my_commision)
    PtrRecyclerView rcv_my_commision;
    /**
     * The four state tabs, which set commissionState to 1, 2, 3 and 4 in onClickAction; two of the
     * field names drop the _1 suffix that their view ids keep.
     */
    @ViewById(R.id.tv_shouyi_1)
    TextView tv_shouyi_1;
    @ViewById(R.id.tv_ketixian_1)
    TextView tv_ketixian;
    @ViewById(R.id.tv_yitixian_1)
    TextView tv_yitixian;
    @ViewById(R.id.tv_liushi_1)
    TextView tv_liushi_1;
    /**
     * Horizontal scroller that holds the type tabs; onScrollView moves it so a tapped tab comes
     * into view, and the LIVE role hides it completely.
     */
    @ViewById(R.id.top_scroll)
    HorizontalScrollView top_scroll;
    /**
     * Both are created in initView and reused for every non-empty result instead of being rebuilt.
     */
    private LinearLayoutManager linearLayoutManager;
    private MyCommisionAdapter adapter;

    /**
     * Overlay that onClickAction, error and findByCommissionType switch between its loading,
     * error, empty and content views.
     */
    @ViewById(R.id.rl_base_loading)
    BaseRelativeLayout rl_base_loading;

    /**
     * Selected state, 1 to 4, or -1 while no state tab has been chosen; a type tab tap reloads
     * only once this is no longer -1.
     */
    int commissionState = -1;
    /**
     * Selected type, 1 to 6, or -1 before any type is chosen; state tab taps pass it to the
     * presenter even while it is still -1.
     */
    int commissionType = -1;
    /**
     * Assigned by setPresenter and used for every load request.
     */
    private MyCommisionOrderPresenter presenter;


    /**
     * Type tabs for commissionType 1 to 6: customer is 1, partner 2, partner customer 3 and live
     * 4, but tuijian is 5 and xihuo is 6, so the declaration order differs from the numbering.
     */
    @ViewById(R.id.tv_order_customer)
    TextView tv_order_customer;
    @ViewById(R.id.tv_order_partner)
    TextView tv_order_partner;
    @ViewById(R.id.tv_order_partner_customer)
    TextView tv_order_partner_customer;

    @ViewById(R.id.tv_order_live)
    TextView tv_order_live;
    @ViewById(R.id.tv_order_xihuo)
    TextView tv_order_xihuo;
    @ViewById(R.id.tv_order_tuijian)
    TextView tv_order_tuijian;

    @ViewById(R.id.ll_my_commision_tab)
    LinearLayout ll_my_commision_tab;


    /**
     * Reads the navigation arguments, asks the presenter for the matching orders, then replays
     * taps on the matching tabs so the styling and the selection flags agree with the passed
     * values.
     */
    @Override
    protected void onCreateView() {
        super.onCreateView();
        // Hands the presenter field to the binding, so setPresenter must already have run for the
        // binding to receive a non-null presenter.
        getBinding().setPresenter(presenter);

        // Index 0 is the type and index 1 is the state, and both must be boxed Integers for the
        // int casts to succeed. With fewer than two arguments, nothing is loaded or selected here
        // and both fields stay -1.
        Object[] objects = Nav.getNav(getContext()).getArgs();//获取传递过来的参数
        if (objects != null && objects.length > 1) {
            commissionType = (int) objects[0];
            commissionState = (int) objects[1];
            // Initial load with the passed pair, made before any tab replay changes the fields.
            presenter.toFindByCommissionType(commissionState, commissionType);
            commissionState = (int) objects[1];
            // A state outside 1 to 4 matches no tab, so no state tab is styled and no refresh
            // happens from this step.
            if (commissionState == 1) {
                onClickAction(tv_shouyi_1);
            } else if (commissionState == 2) {
                onClickAction(tv_ketixian);
            } else if (commissionState == 3) {
                onClickAction(tv_yitixian);
            } else if (commissionState == 4) {
                onClickAction(tv_liushi_1);
            }

            // Replays the type tab after the state tab, so commissionState is already set and the
            // type tab's own refresh guard passes. With arguments {2, 3}, the state tap calls
            // onRefresh(3, 2), and then the partner tab, whose isSelect2 is still false, calls
            // onRefresh(3, 2) again and marks itself selected.
            switch (commissionType) {
                case 1:
                    onClickAction(tv_order_customer);
                    break;
                case 2:
                    onClickAction(tv_order_partner);
                    break;
                case 3:
                    onClickAction(tv_order_partner_customer);
                    break;
                case 4:
                    onClickAction(tv_order_live);
                    break;
                case 5:
                    onClickAction(tv_order_tuijian);
                    break;
                case 6:
                    onClickAction(tv_order_xihuo);
                    break;
            }
        }

        // Runs only after the replays above, so the adapter and layout manager exist only from
        // this point on.
        initView();
    }

    /**
     * Creates the adapter and layout manager that findByCommissionType later attaches to the list.
     */
    private void initView() {
        adapter = new MyCommisionAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());
    }

    /**
     * Handles the options menu item: shows a short toast, then a dialog with a fixed layout whose
     * two sizes pass through Util.toPixel.
     */
    @MenuId(R.id.mynotice)
    public void onMenuClick() {
        Toast.makeText(getContext(), "提示", Toast.LENGTH_SHORT).show();
        CommonDialog commonDialog = new CommonDialog(getContext(), Util.toPixel(getContext(), 100), Util.toPixel(getContext(), 120));
        // Inflated with a null parent because the dialog supplies its own window as the container.
        commonDialog.setContentView(LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_commision_tishi, null));
        commonDialog.show();
    }

    /**
     * One flag per type tab, numbered by commissionType, so isSelect5 belongs to tuijian and
     * isSelect6 to xihuo. After any first tap on a type tab, only that tab's flag is true; a
     * second tap on the same tab sees its flag set and pops the screen.
     */
    boolean isSelect1 = false;
    boolean isSelect2 = false;
    boolean isSelect3 = false;
    boolean isSelect4 = false;
    boolean isSelect5 = false;
    boolean isSelect6 = false;

    /**
     * Handles every state tab and type tab. For each tap it shows the loading view, applies the
     * role-based visibility of the type tabs, then updates the tapped row's selection and usually
     * asks the presenter to refresh with the current pair.
     */
    @Click({R.id.tv_shouyi_1, R.id.tv_ketixian_1, R.id.tv_yitixian_1, R.id.tv_liushi_1, R.id.tv_order_customer, R.id.tv_order_partner, R.id.tv_order_partner_customer, R.id.tv_order_live, R.id.tv_order_tuijian, R.id.tv_order_xihuo})
    public void onClickAction(View view) {
        // Shown for every tap, including the second tap on a selected type tab, which pops the
        // screen instead of loading.
        rl_base_loading.showLoading();

        // The roles are checked in order and the first match wins, so a user holding both
        // NAPA_STORE and PARTNER gets the store layout. A user with none of the three roles keeps
        // whatever visibility the tabs already had.
        OAuth2Authentication auth2Authentication = FbspApplication.getInstance().getAuth();
        if(auth2Authentication.hasAnyRole("NAPA_STORE")){
            //店主
            tv_order_customer.setVisibility(View.VISIBLE);
            tv_order_partner.setVisibility(View.VISIBLE);
            tv_order_partner_customer.setVisibility(View.VISIBLE);
            tv_order_live.setVisibility(View.VISIBLE);
            tv_order_xihuo.setVisibility(View.VISIBLE);
            tv_order_tuijian.setVisibility(View.GONE);
        }else if(auth2Authentication.hasAnyRole("PARTNER")){
            //合伙人
            tv_order_customer.setVisibility(View.VISIBLE);
            tv_order_partner.setVisibility(View.GONE);
            tv_order_partner_customer.setVisibility(View.GONE);
            tv_order_live.setVisibility(View.GONE);
            tv_order_tuijian.setVisibility(View.VISIBLE);
            tv_order_xihuo.setVisibility(View.GONE);
        }else if(auth2Authentication.hasAnyRole("LIVE")){
            // LIVE hides the whole scroller as well as each type tab, so no type can be tapped for
            // this role.
            top_scroll.setVisibility(View.GONE);
            tv_order_customer.setVisibility(View.GONE);
            tv_order_partner.setVisibility(View.GONE);
            tv_order_partner_customer.setVisibility(View.GONE);
            tv_order_live.setVisibility(View.GONE);
            tv_order_xihuo.setVisibility(View.GONE);
            tv_order_tuijian.setVisibility(View.GONE);
        }

        // State tabs always refresh; type tabs refresh only on the first tap and only once a state
        // is known.
        switch (view.getId()) {
            // The tapped state tab is drawn at size 20 in white and the other three at 18 in
            // white_70, so exactly one state tab looks selected.
            case R.id.tv_shouyi_1:
                commissionState = 1;
                tv_shouyi_1.setTextSize(20);
                tv_shouyi_1.setTextColor(getResources().getColor(R.color.white));
                tv_ketixian.setTextSize(18);
                tv_ketixian.setTextColor(getResources().getColor(R.color.white_70));
                tv_yitixian.setTextSize(18);
                tv_yitixian.setTextColor(getResources().getColor(R.color.white_70));
                tv_liushi_1.setTextSize(18);
                tv_liushi_1.setTextColor(getResources().getColor(R.color.white_70));
                presenter.onRefresh(commissionState, commissionType);
                break;
            case R.id.tv_ketixian_1:
                commissionState = 2;
                tv_ketixian.setTextSize(20);
                tv_ketixian.setTextColor(getResources().getColor(R.color.white));
                tv_yitixian.setTextSize(18);
                tv_yitixian.setTextColor(getResources().getColor(R.color.white_70));
                tv_liushi_1.setTextSize(18);
                tv_liushi_1.setTextColor(getResources().getColor(R.color.white_70));
                tv_shouyi_1.setTextSize(18);
                tv_shouyi_1.setTextColor(getResources().getColor(R.color.white_70));
                presenter.onRefresh(commissionState, commissionType);
                break;
            case R.id.tv_yitixian_1:
                commissionState = 3;
                tv_yitixian.setTextSize(20);
                tv_yitixian.setTextColor(getResources().getColor(R.color.white));
                tv_ketixian.setTextSize(18);
                tv_ketixian.setTextColor(getResources().getColor(R.color.white_70));
                tv_liushi_1.setTextSize(18);
                tv_liushi_1.setTextColor(getResources().getColor(R.color.white_70));
                tv_shouyi_1.setTextSize(18);
                tv_shouyi_1.setTextColor(getResources().getColor(R.color.white_70));
                presenter.onRefresh(commissionState, commissionType);
                break;
            case R.id.tv_liushi_1:
                commissionState = 4;
                tv_liushi_1.setTextSize(20);
                tv_liushi_1.setTextColor(getResources().getColor(R.color.white));
                tv_yitixian.setTextSize(18);
                tv_yitixian.setTextColor(getResources().getColor(R.color.white_70));
                tv_ketixian.setTextSize(18);
                tv_ketixian.setTextColor(getResources().getColor(R.color.white_70));
                tv_shouyi_1.setTextSize(18);
                tv_shouyi_1.setTextColor(getResources().getColor(R.color.white_70));
                presenter.onRefresh(commissionState, commissionType);
                break;
            // Every type case follows the same pattern: scroll the tab into view; on a first tap,
            // set the type, refresh if a state exists, make this the only selected flag, and
            // restyle all six tabs; on a repeat tap, clear the flag and pop.
            case R.id.tv_order_customer:
                onScrollView(tv_order_customer);
                if (!isSelect1) {
                    //顾客
                    commissionType = 1;
                    // Skips the load while no state is chosen; the type is still stored, and a
                    // later state tap loads with it.
                    if (commissionState != -1) {
                        presenter.onRefresh(commissionState, commissionType);
                    }

                    // All six flags are reset here so that any other tab treats its next tap as a
                    // first tap.
                    isSelect1 = true;
                    isSelect2 = false;
                    isSelect3 = false;
                    isSelect4 = false;
                    isSelect5 = false;
                    isSelect6 = false;

                    // The selected tab gets the highlight background and the other five get
                    // barchart_bg2.
                    tv_order_customer.setBackgroundColor(getResources().getColor(R.color.text_bg_26995A));
                    tv_order_partner.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_partner_customer.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_live.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_xihuo.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_tuijian.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));

                    // The right-hand drawable marks the selected tab with shouqi and the other
                    // five with zhankai.
                    tv_order_customer.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shouqi), null);
                    tv_order_partner.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_partner_customer.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_live.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_xihuo.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_tuijian.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);

                } else {
                    // A repeat tap leaves this screen; the flag is cleared first, so the
                    // fragment's state is consistent if it is shown again.
                    isSelect1 = false;

                    Nav.getNav(getContext()).pop();

                }
                break;
            case R.id.tv_order_partner:
                onScrollView(tv_order_partner);
                if (!isSelect2) {
                    //合伙人
                    commissionType = 2;
                    if (commissionState != -1) {
                        presenter.onRefresh(commissionState, commissionType);
                    }

                    isSelect2 = true;
                    isSelect1 = false;
                    isSelect3 = false;
                    isSelect4 = false;
                    isSelect5 = false;
                    isSelect6 = false;

                    tv_order_partner.setBackgroundColor(getResources().getColor(R.color.text_bg_26995A));
                    tv_order_customer.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_partner_customer.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_live.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_xihuo.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_tuijian.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_partner.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shouqi), null);
                    tv_order_customer.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_partner_customer.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_live.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_xihuo.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_tuijian.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);

                } else {
                    isSelect2 = false;
                    Nav.getNav(getContext()).pop();
                }
                break;
            case R.id.tv_order_partner_customer:
                onScrollView(tv_order_partner_customer);
                if (!isSelect3) {
                    //合伙人顾客
                    commissionType = 3;
                    if (commissionState != -1) {
                        presenter.onRefresh(commissionState, commissionType);
                    }

                    isSelect3 = true;
                    isSelect1 = false;
                    isSelect2 = false;
                    isSelect4 = false;
                    isSelect5 = false;
                    isSelect6 = false;

                    tv_order_partner_customer.setBackgroundColor(getResources().getColor(R.color.text_bg_26995A));
                    tv_order_customer.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_partner.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_live.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_xihuo.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_tuijian.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_partner_customer.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shouqi), null);
                    tv_order_partner.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_customer.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_live.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_xihuo.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_tuijian.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);

                } else {
                    isSelect3 = false;
                    Nav.getNav(getContext()).pop();
                }
                break;

            case R.id.tv_order_live:
                onScrollView(tv_order_live);
                if (!isSelect4) {
                    //人脉直播
                    commissionType = 4;
                    if (commissionState != -1) {
                        presenter.onRefresh(commissionState, commissionType);
                    }

                    isSelect4 = true;
                    isSelect1 = false;
                    isSelect2 = false;
                    isSelect3 = false;
                    isSelect5 = false;
                    isSelect6 = false;

                    tv_order_live.setBackgroundColor(getResources().getColor(R.color.text_bg_26995A));
                    tv_order_partner_customer.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_customer.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_partner.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_xihuo.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_tuijian.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));

                    tv_order_live.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shouqi), null);
                    tv_order_partner_customer.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_partner.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_customer.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_xihuo.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_tuijian.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);

                } else {
                    isSelect4 = false;
                    Nav.getNav(getContext()).pop();
                }
                break;
            // Xihuo uses type 6 and isSelect6, even though it is listed before tuijian.
            case R.id.tv_order_xihuo:
                onScrollView(tv_order_xihuo);
                if (!isSelect6) {
                    //喜货
                    commissionType = 6;
                    if (commissionState != -1) {
                        presenter.onRefresh(commissionState, commissionType);
                    }

                    isSelect6 = true;
                    isSelect1 = false;
                    isSelect2 = false;
                    isSelect3 = false;
                    isSelect4 = false;
                    isSelect5 = false;

                    tv_order_xihuo.setBackgroundColor(getResources().getColor(R.color.text_bg_26995A));
                    tv_order_partner_customer.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_customer.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_partner.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_tuijian.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_live.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));

                    tv_order_xihuo.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shouqi), null);
                    tv_order_partner_customer.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_partner.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_customer.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_tuijian.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_live.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);

                } else {
                    isSelect6 = false;
                    Nav.getNav(getContext()).pop();
                }
                break;
            // Tuijian uses type 5 and isSelect5; for the NAPA_STORE role this tab is hidden, and
            // for PARTNER it is one of two visible tabs.
            case R.id.tv_order_tuijian:
                onScrollView(tv_order_tuijian);
                if (!isSelect5) {
                    //推荐有奖
                    commissionType = 5;
                    if (commissionState != -1) {
                        presenter.onRefresh(commissionState, commissionType);
                    }

                    isSelect5 = true;
                    isSelect1 = false;
                    isSelect2 = false;
                    isSelect3 = false;
                    isSelect4 = false;
                    isSelect6 = false;

                    tv_order_tuijian.setBackgroundColor(getResources().getColor(R.color.text_bg_26995A));
                    tv_order_partner_customer.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_customer.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_partner.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_xihuo.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));
                    tv_order_live.setBackgroundColor(getResources().getColor(R.color.barchart_bg2));

                    tv_order_tuijian.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shouqi), null);
                    tv_order_partner_customer.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_partner.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_customer.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_xihuo.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);
                    tv_order_live.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhankai), null);

                } else {
                    isSelect5 = false;
                    Nav.getNav(getContext()).pop();
                }
                break;

        }
    }

    /**
     * Passes the multi-window change straight to the base fragment with no handling of its own.
     */
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    /**
     * Scrolls the type-tab scroller to a tab only when the tab is entirely clipped; a tab that is
     * partly visible is left where it is.
     */
    public void onScrollView(TextView textView) {
        //获取scrollView所在的矩形位置
        Rect rect = new Rect();
        // getLocalVisibleRect then refills rect with the tab's own visible area and returns false
        // when no part of the tab is on screen, and that return value is what decides whether to
        // scroll.
        top_scroll.getHitRect(rect);
        //判断textView是否在scrollView中可见
        //如果不可见，重新定位scrollView位置
        if (!textView.getLocalVisibleRect(rect)) {
            // Posted so the scroll runs after the scroller's pending layout, when the tab's
            // getLeft is current. Scrolling to getLeft puts the tab's left edge at the start of
            // the scroller.
            top_scroll.post(new Runnable() {
                @Override
                public void run() {
                    top_scroll.scrollTo(textView.getLeft(), 0);
                }
            });
        }
    }

    /**
     * Stores the presenter through a cast to the concrete class, so any other implementation of
     * the contract interface throws ClassCastException here.
     */
    @Override
    public void setPresenter(MyCommisionOrderContract.MyCommisionOrderPresenter presenter) {
        this.presenter = (MyCommisionOrderPresenter) presenter;
    }

    /**
     * Shows the error view and calls complete() on the list, so a failed request ends the list's
     * pending load just as a successful one does.
     */
    @Override
    public void error() {
        rl_base_loading.showError();
        rcv_my_commision.complete();
    }

    @Override
    public void findByCommissionType(List<FindByCommissionType> data, int start) {
        rcv_my_commision.complete();
        // An empty result with start 0 means there are no orders at all for this pair, so the
        // empty view is shown.
        if (data.size() == 0 && start == 0) {
            rl_base_loading.showEmpty();
        } else if (data.size() == 0 && start > 0) {
            // An empty result with a positive start keeps the rows already shown and only switches
            // back from loading to content.
            rl_base_loading.showContent();
        } else {
            rl_base_loading.showContent();
            // The layout manager and adapter are set again on each non-empty result; this depends
            // on initView having already created both.
            rcv_my_commision.getView().setLayoutManager(linearLayoutManager);
            rcv_my_commision.getView().setAdapter(adapter);
            // Passes start along with the rows, so the adapter gets both the new rows and the
            // position they begin at.
            adapter.setData(data, start);
        }
    }
}
