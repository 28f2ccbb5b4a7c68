/*
 * Shows a commission summary screen with four tabs: cumulative earnings, withdrawable, withdrawn
 * and lost. Each tab asks the presenter for data with a status code from 1 to 4. The presenter
 * answers through findCommissionByCommissionStatus, which fills in the totals, draws six
 * proportional bars and hides parts of the screen by the user's role. Tapping an order button
 * opens MyCommisionOrderFragment with the chosen commission type and the current status, and the
 * withdraw button goes through the presenter's toGetCommission, whose string reply is handled in
 * getCommission. The click handler and the result callbacks share the commissionState field, and
 * pull-to-refresh is passed straight to the presenter's onRefresh.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentMyCommisionBinding;
import info.zalvevan.fbsp.mine.mycustomer.MyCommisionOrderFragment;
import info.zalvevan.fbsp.model.FindCommissionByCommissionStatus;
import info.zalvevan.fbsp.utils.ArithUtile;
import info.zalvevan.fbsp.utils.TimeUtil;
import info.zalvevan.fbsp.utils.UIUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CommonButton;
import info.zalvevan.fbsp.view.TipDialog;

import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ToolbarId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrScrollView;
import io.cess.core.ptr.PtrView;

/**
 * @describe 我的佣金首页
 */
@BindCls(FragmentMyCommisionBinding.class)
@ResId(R.layout.fragment_my_commision)
@ToolbarId(R.id.custom_toolbar_id2)
@Presenter(MyCommisionPresenter.class)
public class MyCommisionFragment extends BindFragment<FragmentMyCommisionBinding>
        implements MyCommisionContract.MyCommisionView {


    /**
     * Set by setPresenter, where it is cast to the concrete class, so every call through this
     * field goes to MyCommisionPresenter.
     */
    private MyCommisionPresenter mPresenter;
    /**
     * Status of the selected tab. It is -1 until the first tab click and then 1 to 4 as set in
     * onClickAction. Because onCreateView simulates a click on tv_shouyi, it is 1 once the view is
     * created. It is forwarded to the order screen and decides whether tv_tishi shows.
     */
    int commissionState = -1;
    /**
     * Order category passed to MyCommisionOrderFragment, from 1 to 6, set just before each push.
     */
    int commissionType = -1;
    @ViewById(R.id.iv_zhuangshi)
    ImageView iv_zhuangshi;
    @ViewById(R.id.rl_commision_head)
    RelativeLayout rl_commision_head;
    @ViewById(R.id.tv_total_price)
    TextView tv_total_price;
    @ViewById(R.id.tv_yitixian)
    TextView tv_yitixian;
    @ViewById(R.id.tv_ketixian)
    TextView tv_ketixian;
    @ViewById(R.id.tv_liushi)
    TextView tv_liushi;
    @ViewById(R.id.tv_tishi)
    TextView tv_tishi;


    @ViewById(R.id.tv_order_customer)
    TextView tv_order_customer;
    @ViewById(R.id.tv_order_partner)
    TextView tv_order_partner;
    @ViewById(R.id.tv_order_partner_customer)
    TextView tv_order_partner_customer;
    @ViewById(R.id.tv_order_live)
    TextView tv_order_live;

    @ViewById(R.id.rl_single_live_order)
    RelativeLayout rl_single_live_order;
    @ViewById(R.id.tv_single_live_order)
    TextView tv_single_live_order;


    @ViewById(R.id.tv_order_xihuo)
    TextView tv_order_xihuo;
    @ViewById(R.id.tv_order_tuijian)
    TextView tv_order_tuijian;


    //我的业务明细
    @ViewById(R.id.rl_commision_bar_1)
    RelativeLayout rl_commision_bar_1;
    @ViewById(R.id.rl_commision_bar_2)
    RelativeLayout rl_commision_bar_2;
    @ViewById(R.id.rl_commision_bar_3)
    RelativeLayout rl_commision_bar_3;
    @ViewById(R.id.rl_commision_bar_4)
    RelativeLayout rl_commision_bar_4;
    @ViewById(R.id.rl_commision_bar_5)
    RelativeLayout rl_commision_bar_5;
    @ViewById(R.id.rl_commision_bar_6)
    RelativeLayout rl_commision_bar_6;

    @ViewById(R.id.tv_commision_bar_1)
    TextView tv_commision_bar_1;
    @ViewById(R.id.tv_commision_bar_2)
    TextView tv_commision_bar_2;
    @ViewById(R.id.tv_commision_bar_3)
    TextView tv_commision_bar_3;
    @ViewById(R.id.tv_commision_bar_4)
    TextView tv_commision_bar_4;
    @ViewById(R.id.tv_commision_bar_5)
    TextView tv_commision_bar_5;
    @ViewById(R.id.tv_commision_bar_6)
    TextView tv_commision_bar_6;

    @ViewById(R.id.tv_commision_price_1)
    TextView tv_commision_price_1;
    @ViewById(R.id.tv_commision_price_2)
    TextView tv_commision_price_2;
    @ViewById(R.id.tv_commision_price_3)
    TextView tv_commision_price_3;
    @ViewById(R.id.tv_commision_price_4)
    TextView tv_commision_price_4;
    @ViewById(R.id.tv_commision_price_5)
    TextView tv_commision_price_5;
    @ViewById(R.id.tv_commision_price_6)
    TextView tv_commision_price_6;
    @ViewById(R.id.ll_commision_bar)
    LinearLayout ll_commision_bar;
    @ViewById(R.id.tv_all_2)
    CommonButton tv_all_2;
    @ViewById(R.id.tv_all_3)
    TextView tv_all_3;  //已提现
    @ViewById(R.id.tv_all_4)
    TextView tv_all_4;  //提现中
    @ViewById(R.id.tv_all_tixian)
    CommonButton tv_all_tixian;
    @ViewById(R.id.ll_my_commision_tab)
    LinearLayout ll_my_commision_tab;
    @ViewById(R.id.tv_date)
    TextView tv_date;
    @ViewById(R.id.tv_gongji)
    TextView tv_gongji;
    @ViewById(R.id.tv_shouyi)
    TextView tv_shouyi;

    @ViewById(R.id.top_layout)
    HorizontalScrollView top_layout;
    //--------收益---------
    private long commissionsMoney;  //总收益
    /**
     * Amounts as returned by FindCommissionByCommissionStatus. Every reply overwrites them, and
     * they are formatted with Util.priceJudge1 before display.
     */
    private long commissionCustomerMoney;   //客户收益
    private long commissionPartnerMoney;    //合伙人收益
    private long commissionCustomerAndPartnerMoney; //店铺扶持
    private long commmissionLiveMoney;  //直播收益
    private long commmissionPartnerRefereesMoney;   //推荐合伙人收益
    private long commmissionSuckMoney;  //吸粉收益
    //---------流水比例----------
    private double commissionCustomerMoney1;
    /**
     * Share of each amount in commissionsMoney, computed in findCommissionByCommissionStatus. Each
     * share is multiplied by the bar area's measured height to size bars 1 to 6, and all of them
     * stay 0.0 until a reply arrives.
     */
    private double commissionPartnerMoney1;
    private double commissionCustomerAndPartnerMoney1;
    private double commmissionLiveMoney1;
    private double commmissionPartnerRefereesMoney1;
    private double commmissionSuckMoney1;
    //---------提现中、已提现---------
    private long commissionOnWithdrawal;    //提现中
    /**
     * Withdrawn amount. Together with commissionOnWithdrawal it feeds setYiTixian on the withdrawn
     * tab.
     */
    private long commissionBringUp; //已提现
    private int pixel;
    @ViewById(R.id.ptr_scroll_commision)
    PtrScrollView ptr_scroll_commision;


    /**
     * Wires pull-to-refresh to the presenter, then calls onClickAction(tv_shouyi). That makes the
     * first load use status 1, so the earnings tab is styled as selected once data arrives.
     */
    @Override
    protected void onCreateView() {
        super.onCreateView();
        ptr_scroll_commision.setOnRefreshListener(new PtrView.OnRefreshListener() {
            @Override
            public void onRefresh(PtrView ptrView) {
                mPresenter.onRefresh();
            }
        });

        onClickAction(tv_shouyi);
        // The head's params are cast to LinearLayout.LayoutParams, which only works while
        // rl_commision_head sits in a LinearLayout. Its height is then set to 280dp converted to
        // pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_commision_head.getLayoutParams();
        layoutParams.height = UIUtils.dip2px(getContext(), 280);
        //收益额度
        tv_gongji.setPadding(0, UIUtils.dip2px(getContext(), 140), 0, 0);

    }

    /**
     * Handles the four tabs, the withdraw button and the order buttons. Before acting on the click
     * it reapplies role-based visibility, checking NAPA_STORE, then PARTNER, then LIVE and
     * applying only the first match. A user with both store and partner roles therefore gets the
     * store layout. Views are only hidden here, except rl_single_live_order for LIVE users.
     */
    @Click({R.id.tv_liushi, R.id.tv_ketixian, R.id.tv_yitixian, R.id.tv_shouyi, R.id.tv_all_tixian, R.id.tv_order_customer, R.id.tv_order_tuijian,
            R.id.tv_order_partner, R.id.tv_single_live_order, R.id.tv_order_partner_customer, R.id.tv_order_live, R.id.tv_order_xihuo})
    public void onClickAction(View view) {
        OAuth2Authentication auth = FbspApplication.getInstance().getAuth();

        //权限判断
        if (auth.hasAnyRole("NAPA_STORE")) {
            //自营门店
            rl_single_live_order.setVisibility(View.GONE);
            rl_commision_bar_5.setVisibility(View.GONE);
        } else if (auth.hasAnyRole("PARTNER")) {
            //合伙人
            rl_single_live_order.setVisibility(View.GONE);
            rl_commision_bar_2.setVisibility(View.GONE);
            rl_commision_bar_3.setVisibility(View.GONE);
            rl_commision_bar_4.setVisibility(View.GONE);
            rl_commision_bar_6.setVisibility(View.GONE);
        } else if (auth.hasAnyRole("LIVE")) {
            //直播网红
            top_layout.setVisibility(View.INVISIBLE);
            rl_single_live_order.setVisibility(View.VISIBLE);
        }

        // Tab clicks store the status in commissionState before requesting data, because the reply
        // handler reads that field to decide whether tv_tishi shows. Order clicks reuse whatever
        // status is currently stored.
        switch (view.getId()) {
            // The withdraw tap only asks the presenter. The bank-card checks and their outcome
            // come back through getCommission.
            case R.id.tv_all_tixian:   //提现
                //判断收款银行卡是否填写，未填写去绑定银行卡；待审核，跳转到联系客服弹窗。
                mPresenter.toGetCommission();
                break;
            case R.id.tv_shouyi:   //累计收益
                // Status codes are 1 for earnings, 2 for withdrawable, 3 for withdrawn and 4 for
                // lost. The same code is later sent to MyCommisionOrderFragment.
                commissionState = 1;
                mPresenter.toFindCommissionByCommissionStatus(commissionState);
                break;
            case R.id.tv_ketixian:   //可提现
                commissionState = 2;
                mPresenter.toFindCommissionByCommissionStatus(commissionState);
                break;
            case R.id.tv_yitixian:   //已提现
                commissionState = 3;
                mPresenter.toFindCommissionByCommissionStatus(commissionState);
                break;
            case R.id.tv_liushi:   //累计流失
                commissionState = 4;
                mPresenter.toFindCommissionByCommissionStatus(commissionState);

                break;
            case R.id.tv_order_customer:   //客户订单
                // Each order button sets a category (customer 1, partner 2, partner customer 3,
                // live 4, recommendation 5, tv_order_xihuo 6) and pushes the order list. The
                // arguments after the null result callback are commissionType and then
                // commissionState.
                commissionType = 1;
                Nav.push(getActivity(), MyCommisionOrderFragment.class, null, commissionType, commissionState);
                break;
            case R.id.tv_order_partner:   //合伙人订单
                commissionType = 2;
                Nav.push(getActivity(), MyCommisionOrderFragment.class, null, commissionType, commissionState);
                break;
            case R.id.tv_order_partner_customer:   //合伙人客户订单
                commissionType = 3;
                Nav.push(getActivity(), MyCommisionOrderFragment.class, null, commissionType, commissionState);
                break;
            case R.id.tv_order_live:   //直播订单
                commissionType = 4;
                Nav.push(getActivity(), MyCommisionOrderFragment.class, null, commissionType, commissionState);
                break;
            case R.id.tv_single_live_order:   //单个直播订单
                // Chooses the category from the button's own text.
                // findCommissionByCommissionStatus sets that text to a string containing 直播, so
                // type 4 is normally pushed. Text containing 客户 is checked first and gives type 1,
                // and text with neither word opens nothing.
                String order_type = tv_single_live_order.getText().toString();
                if (order_type.contains("客户")) {
                    commissionType = 1;
                    Nav.push(getActivity(), MyCommisionOrderFragment.class, null, commissionType, commissionState);
                } else if (order_type.contains("直播")) {
                    commissionType = 4;
                    Nav.push(getActivity(), MyCommisionOrderFragment.class, null, commissionType, commissionState);
                }

                break;
            case R.id.tv_order_tuijian:   //推荐订单
                commissionType = 5;
                Nav.push(getActivity(), MyCommisionOrderFragment.class, null, commissionType, commissionState);
                break;
            case R.id.tv_order_xihuo:
                commissionType = 6;
                Nav.push(getActivity(), MyCommisionOrderFragment.class, null, commissionType, commissionState);
                break;

            default:
                break;

        }


    }

    /**
     * Styles the lost tab as selected (20sp, white) and the other three as unselected (18sp,
     * white_70), then shows only tv_all_2 with the total. The other three tab setters follow the
     * same pattern for their own tab.
     */
    private void setLiushi(String totalPrice) {
        tv_shouyi.setTextSize(18);
        tv_shouyi.setTextColor(getResources().getColor(R.color.white_70));
        tv_yitixian.setTextSize(18);
        tv_yitixian.setTextColor(getResources().getColor(R.color.white_70));
        tv_ketixian.setTextSize(18);
        tv_ketixian.setTextColor(getResources().getColor(R.color.white_70));
        tv_liushi.setTextSize(20);
        tv_liushi.setTextColor(getResources().getColor(R.color.white));

        tv_all_2.setText("累计流失：¥" + totalPrice);
        tv_all_2.setVisibility(View.VISIBLE);
        tv_all_tixian.setVisibility(View.GONE);
        tv_all_3.setVisibility(View.GONE);
        tv_all_4.setVisibility(View.GONE);


    }

    /**
     * Shows the withdrawn and in-progress amounts. When the formatted in-progress amount is
     * exactly "0", only tv_all_2 appears, holding the withdrawn amount. Any other formatted text
     * takes the two-line branch with tv_all_3 and tv_all_4.
     */
    private void setYiTixian(String tixianzhong, String yitixian) {
        tv_shouyi.setTextSize(18);
        tv_shouyi.setTextColor(getResources().getColor(R.color.white_70));
        tv_yitixian.setTextSize(20);
        tv_yitixian.setTextColor(getResources().getColor(R.color.white));
        tv_ketixian.setTextSize(18);
        tv_ketixian.setTextColor(getResources().getColor(R.color.white_70));
        tv_liushi.setTextSize(18);
        tv_liushi.setTextColor(getResources().getColor(R.color.white_70));

        if (tixianzhong.equals("0") || tixianzhong == null) {
            tv_all_2.setText("已提现：¥" + yitixian);
            tv_all_2.setVisibility(View.VISIBLE);
            tv_all_3.setVisibility(View.GONE);
            tv_all_4.setVisibility(View.GONE);
        } else {
            tv_all_3.setVisibility(View.VISIBLE);
            tv_all_4.setVisibility(View.VISIBLE);
            tv_all_3.setText("已提现：¥" + yitixian);
            tv_all_4.setText("提现中：¥" + tixianzhong);
            tv_all_2.setVisibility(View.GONE);
        }

        tv_all_tixian.setVisibility(View.GONE);
    }

    /**
     * Styles the withdrawable tab and puts the total on tv_all_tixian; this is the only tab that
     * shows the withdraw button. Whether the button is enabled is left to
     * findCommissionByCommissionStatus.
     */
    private void setKeTixian(String totalPrice) {
        tv_shouyi.setTextSize(18);
        tv_shouyi.setTextColor(getResources().getColor(R.color.white_70));
        tv_ketixian.setTextSize(20);
        tv_ketixian.setTextColor(getResources().getColor(R.color.white));
        tv_yitixian.setTextSize(18);
        tv_yitixian.setTextColor(getResources().getColor(R.color.white_70));
        tv_liushi.setTextSize(18);
        tv_liushi.setTextColor(getResources().getColor(R.color.white_70));

        tv_all_tixian.setText("全部提现：¥" + totalPrice);
        tv_all_tixian.setVisibility(View.VISIBLE);
        tv_all_2.setVisibility(View.GONE);
        tv_all_3.setVisibility(View.GONE);
        tv_all_4.setVisibility(View.GONE);


    }

    private void setShouyi(String totalPrice) {

        // Returns before touching resources when the fragment has no context, since getResources()
        // needs an attached fragment and a late reply can arrive after detaching.
        if (getContext() == null) {
            return;
        }

        tv_shouyi.setTextSize(20);
        tv_shouyi.setTextColor(getResources().getColor(R.color.white));
        tv_ketixian.setTextSize(18);
        tv_ketixian.setTextColor(getResources().getColor(R.color.white_70));
        tv_yitixian.setTextSize(18);
        tv_yitixian.setTextColor(getResources().getColor(R.color.white_70));
        tv_liushi.setTextSize(18);
        tv_liushi.setTextColor(getResources().getColor(R.color.white_70));
        tv_all_2.setText("累计收益：¥" + totalPrice);
        tv_all_2.setVisibility(View.VISIBLE);
        tv_all_tixian.setVisibility(View.GONE);
        tv_all_3.setVisibility(View.GONE);
        tv_all_4.setVisibility(View.GONE);


    }

    /**
     * Throws ClassCastException if any other implementation of the contract's presenter is passed.
     */
    @Override
    public void setPresenter(MyCommisionContract.MyCommisionPresenter presenter) {
        mPresenter = (MyCommisionPresenter) presenter;
    }

    /**
     * 根据佣金状态，展示信息
     *
     * @param findCommissionByCommissionStatus
     * @param type
     */

    @Override
    public void findCommissionByCommissionStatus(FindCommissionByCommissionStatus findCommissionByCommissionStatus, int type) {

        // Ends the refresh indicator first, so it stops even when the result is null or the
        // fragment is detached and the method returns early.
        ptr_scroll_commision.complete();

        if (findCommissionByCommissionStatus == null) {
            return;
        }

        Context context = getContext();

        if (context == null) {
            return;
        }

        // Reads the field rather than the type argument, so the hint follows the last tab tapped
        // rather than the status of this reply.
        if (commissionState == 2) {
            tv_tishi.setVisibility(View.VISIBLE);
        } else {
            tv_tishi.setVisibility(View.GONE);
        }


        // A lastCashDate of "1" gives the withdraw button the live_text_color2 background and
        // disables it. A value of "0", null or any other value leaves the button's current state
        // untouched.
        String lastCashDate = findCommissionByCommissionStatus.getLastCashDate();

        if (lastCashDate != null) {
            switch (lastCashDate) {
                case "0":
                    break;
                case "1":
                    tv_all_tixian.setBackgroundColor(ContextCompat.getColor(context, R.color.live_text_color2));
                    tv_all_tixian.setEnabled(false);
                    break;
            }

        }


        //上次提现日期
        long commissionDate = findCommissionByCommissionStatus.getCommissionDate();
        // commissionDate is written into tv_date in the year-month-day pattern, and the view is
        // then set GONE, so the text is held but not shown.
        String last_payment_date = TimeUtil.convertTime("yyyy年MM月dd日", commissionDate);

        //本月结算日期
        long currentTime = TimeUtil.getCurrentTime();
        String this_last_payment_date = TimeUtil.convertTime("yyyy年MM月dd日", currentTime);

        tv_date.setText(last_payment_date);
        tv_date.setVisibility(View.GONE);


        // Copies every amount into fields before computing ratios, so all the labels and bars
        // below come from this one reply.
        commissionCustomerMoney = findCommissionByCommissionStatus.getCommissionCustomerMoney();  //客户收益
        commissionPartnerMoney = findCommissionByCommissionStatus.getCommissionPartnerMoney();    //合伙人收益
        commissionCustomerAndPartnerMoney = findCommissionByCommissionStatus.getCommissionCustomerAndPartnerMoney(); //店铺扶持
        commmissionLiveMoney = findCommissionByCommissionStatus.getCommmissionLiveMoney();  //直播收益
        commmissionPartnerRefereesMoney = findCommissionByCommissionStatus.getCommmissionPartnerRefereesMoney();   //推荐合伙人收益
        commmissionSuckMoney = findCommissionByCommissionStatus.getCommmissionSuckMoney();  //吸粉收益
        commissionsMoney = findCommissionByCommissionStatus.getCommissionsMoney();  //总收益

        commissionOnWithdrawal = findCommissionByCommissionStatus.getCommissionOnWithdrawal();    //提现中
        commissionBringUp = findCommissionByCommissionStatus.getCommissionBringUp(); //已提现

        //流水占比
        try {
            // Each amount is passed to ArithUtile.div with commissionsMoney and 4, and the results
            // act as fractions of the bar area's height. If a call throws IllegalAccessException,
            // that ratio and all after it keep their previous values (0.0 on the first reply).
            commissionCustomerMoney1 = ArithUtile.div(commissionCustomerMoney, commissionsMoney, 4);
            commissionPartnerMoney1 = ArithUtile.div(commissionPartnerMoney, commissionsMoney, 4);
            commissionCustomerAndPartnerMoney1 = ArithUtile.div(commissionCustomerAndPartnerMoney, commissionsMoney, 4);
            commmissionLiveMoney1 = ArithUtile.div(commmissionLiveMoney, commissionsMoney, 4);
            commmissionPartnerRefereesMoney1 = ArithUtile.div(commmissionPartnerRefereesMoney, commissionsMoney, 4);
            commmissionSuckMoney1 = ArithUtile.div(commmissionSuckMoney, commissionsMoney, 4);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        //总收益
        String totalPrice = Util.priceJudge1(commissionsMoney);
        //提现中
        String tixianzhong = Util.priceJudge1(commissionOnWithdrawal);
        //已提现
        String yitixian = Util.priceJudge1(commissionBringUp);

        //客户收益
        String customerPrice = Util.priceJudge1(commissionCustomerMoney);
        //合伙人收益
        String partnerPrice = Util.priceJudge1(commissionPartnerMoney);
        //店铺扶持
        String storeSupportPrice = Util.priceJudge1(commissionCustomerAndPartnerMoney);
        //直播收益
        String livePrice = Util.priceJudge1(commmissionLiveMoney);
        //推荐合伙人
        String refereePrice = Util.priceJudge1(commmissionPartnerRefereesMoney);
        //吸粉收益
        String suckPrice = Util.priceJudge1(commmissionSuckMoney);


        // The head total is set the same way for every tab.
        tv_total_price.setText("¥" + totalPrice);


        // Picks the tab styling from the type argument. Values outside 1 to 4 leave the tab area
        // as it was.
        switch (type) {
            case 1:   //累计收益
                setShouyi("" + totalPrice);
                break;
            case 2:   //可提现
                setKeTixian("" + totalPrice);

                break;
            case 3:   //已提现
                setYiTixian(tixianzhong, yitixian);

                break;
            case 4:   //累计流失
                setLiushi("" + totalPrice);
                break;

            default:

                break;
        }


        // measure(0, 0) passes an UNSPECIFIED MeasureSpec on both axes. measuredHeight is
        // therefore the height the bar container asks for without constraints, not its laid-out
        // height, and every bar below is scaled against it.
        ll_commision_bar.measure(0, 0);
        int measuredHeight = ll_commision_bar.getMeasuredHeight();


        //客户收益
        tv_commision_price_1.setText("¥" + customerPrice);


        // A non-zero product of at most 1 pixel is raised to height 1, so a tiny share still draws
        // a sliver instead of truncating to 0. With measuredHeight 300, a share of 0.002 gives 0.6
        // and height 1, a share of 0.25 gives 75, and a share of 0 gives 0. The same rule repeats
        // for bars 2 to 6.
        if ((measuredHeight * commissionCustomerMoney1) > 0 && (measuredHeight * commissionCustomerMoney1) <= 1) {
            tv_commision_bar_1.setHeight(1);
        } else {
            tv_commision_bar_1.setHeight((int) (measuredHeight * commissionCustomerMoney1));
        }

        //合伙人收益
        tv_commision_price_2.setText("¥" + partnerPrice);
        if ((measuredHeight * commissionPartnerMoney1) > 0 && (measuredHeight * commissionPartnerMoney1) <= 1) {
            tv_commision_bar_2.setHeight(1);
        } else {
            tv_commision_bar_2.setHeight((int) (measuredHeight * commissionPartnerMoney1));
        }

        //店铺扶持
        tv_commision_price_3.setText("¥" + storeSupportPrice);
        if ((measuredHeight * commissionCustomerAndPartnerMoney1) > 0 && (measuredHeight * commissionCustomerAndPartnerMoney1) <= 1) {
            tv_commision_bar_3.setHeight(1);
        } else {
            tv_commision_bar_3.setHeight((int) (measuredHeight * commissionCustomerAndPartnerMoney1));
        }


        // This text always contains 直播, which onClickAction relies on to push commission type 4
        // from the single live-order button.
        tv_single_live_order.setText("直播订单 ¥" + livePrice);

        //直播收益
        tv_commision_price_4.setText("¥" + livePrice);
        if ((measuredHeight * commmissionLiveMoney1) > 0 && (measuredHeight * commmissionLiveMoney1) <= 1) {
            tv_commision_bar_4.setHeight(1);
        } else {
            tv_commision_bar_4.setHeight((int) (measuredHeight * commmissionLiveMoney1));
        }

        //推荐收益
        tv_commision_price_5.setText("¥" + refereePrice);
        if ((measuredHeight * commmissionPartnerRefereesMoney1) > 0 && (measuredHeight * commmissionPartnerRefereesMoney1) <= 1) {
            tv_commision_bar_5.setHeight(1);
        } else {
            tv_commision_bar_5.setHeight((int) (measuredHeight * commmissionPartnerRefereesMoney1));
        }


        //吸粉收益
        tv_commision_price_6.setText("¥" + suckPrice);
        if ((measuredHeight * commmissionSuckMoney1) > 0 && (measuredHeight * commmissionSuckMoney1) <= 1) {
            tv_commision_bar_6.setHeight(1);
        } else {
            tv_commision_bar_6.setHeight((int) (measuredHeight * commmissionSuckMoney1));
        }


        //权限判断
        OAuth2Authentication auth = FbspApplication.getInstance().getAuth();

        // Uses the same role order as onClickAction but hides order buttons instead of bars.
        // Stores lose recommendation orders, and partners lose the live, partner, partner-customer
        // and tv_order_xihuo buttons. LIVE users get the single live-order button, with the tab
        // strip made invisible but still taking space.
        if (auth.hasAnyRole("NAPA_STORE")) {
            //自营门店
            rl_single_live_order.setVisibility(View.GONE);

            tv_order_tuijian.setVisibility(View.GONE);
        } else if (auth.hasAnyRole("PARTNER")) {
            //合伙人
            rl_single_live_order.setVisibility(View.GONE);
            tv_order_live.setVisibility(View.GONE);
            tv_order_partner.setVisibility(View.GONE);
            tv_order_partner_customer.setVisibility(View.GONE);
            tv_order_xihuo.setVisibility(View.GONE);

        } else if (auth.hasAnyRole("LIVE")) {
            //直播网红
            top_layout.setVisibility(View.INVISIBLE);
            rl_single_live_order.setVisibility(View.VISIBLE);

        }

    }

    /**
     * 提现
     *
     * @param response
     */
    @Override
    public void getCommission(String response) {

        // Stops the refresh indicator before handling the reply, as the other callbacks do.
        ptr_scroll_commision.complete();

        if (response == null) {
            return;
        }

        // Codes "0" and "2" both show the bind-card dialog, whose listener pushes
        // BindBankCardFragment and refreshes when that screen returns a result. Code "1" shows the
        // review dialog, "3" confirms success, and any other value is ignored.
        switch (response) {
            case "0"://没有绑定银行卡
                //提示 1.点击取消按钮 取消当前弹窗 2.点击绑定按钮 跳转到绑定页面
                TipDialog.showTipDialog(getContext(), "您还未绑定收款银行卡！", "取消", "去绑定", new TipDialog.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Nav.push(getActivity(), BindBankCardFragment.class, new Nav.Result() {
                            @Override
                            public void result(Object... object) {
                                mPresenter.onRefresh();
                            }
                        }, new Object[0]);
                    }
                });
                break;
            // The listener dials the same number shown in the message, through Util.makeCall.
            case "1"://审核中 拨打客服
                TipDialog.showTipDialog(getContext(), "银行卡审核中，暂不能提现\n客服电话：400-000-0000", "取消", "联系客服", new TipDialog.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Util.makeCall(getContext(), "400-000-0000");
                    }
                });

                break;
            case "2":

                TipDialog.showTipDialog(getContext(), "您还未绑定收款银行卡！", "取消", "去绑定", new TipDialog.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Nav.push(getActivity(), BindBankCardFragment.class, new Nav.Result() {
                            @Override
                            public void result(Object... object) {
                                mPresenter.onRefresh();
                            }
                        }, new Object[0]);
                    }
                });
                break;
            // Refreshes after the toast so the withdrawable and withdrawn figures reload from the
            // presenter.
            case "3"://提现成功
                Toast.makeText(getActivity(), "提现成功", Toast.LENGTH_SHORT).show();
                mPresenter.onRefresh();
                break;
            default:

                break;

        }
    }

    @Override
    public void onError(String error) {

        // Completes the refresh before the context check so the indicator never stays spinning.
        // The toast is skipped when the fragment is detached.
        ptr_scroll_commision.complete();

        Context context = getContext();
        if (context == null) {
            return;
        }
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }
}
