/*
 * Builds the account screen of the app: on each resume it asks MineMainPresenter for collection,
 * subscription and order counts, plus goods, customer/partner and course data for merchant or
 * partner roles, and the MineMainView callbacks such as setOrderCount write the reported values
 * into the views. getUserScope resets every module to a default visibility, then hides or shows
 * blocks by the roles of the current OAuth2Authentication, fills in avatar, name and mobile, and
 * loads the banner when it is shown. One click handler sends guests to login and otherwise pushes
 * the matching screen through Nav. The live button asks for runtime permissions, shows a shared
 * progress dialog and asks the presenter for the host room; onLive then makes sure a valid STS
 * token exists before opening the push activity.
 */
package info.zalvevan.fbsp.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.LiveRoomPushActivity;
import info.zalvevan.fbsp.live.listener.IListener;
import info.zalvevan.fbsp.live.usermessage.LiveUserInfo;
import info.zalvevan.fbsp.live.usermessage.LiveUserManager;
import info.zalvevan.fbsp.live.utils.http.LiveStsManager;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.message.MessageCenterActivity;
import info.zalvevan.fbsp.mine.classroom.PartnerClassroomActivity;
import info.zalvevan.fbsp.mine.comment.CommentFragment;
import info.zalvevan.fbsp.mine.liveorder.LiveOrderListHomeFragment;
import info.zalvevan.fbsp.mine.minemessage.MineMessageFragment;
import info.zalvevan.fbsp.mine.minemessage.MyAdvertFragment;
import info.zalvevan.fbsp.mine.minemessage.MyCommisionFragment;
import info.zalvevan.fbsp.mine.minemessage.UserPushFragment;
import info.zalvevan.fbsp.mine.mycollection.MyCollectionFragment;
import info.zalvevan.fbsp.mine.myconsign.MyConsignFragment;
import info.zalvevan.fbsp.mine.mycustomer.MyCustomerFragment;
import info.zalvevan.fbsp.mine.myorder.MyOrderHomeFragment;
import info.zalvevan.fbsp.mine.mypartner.MyPartnerFragment;
import info.zalvevan.fbsp.mine.mypartner.SpreadPartnerFragment;
import info.zalvevan.fbsp.mine.mypartner.partnerorder.PartnerOrderHomeFragment;
import info.zalvevan.fbsp.mine.myproduct.MyProductFragment;
import info.zalvevan.fbsp.mine.mysubscription.MySubFragment;
import info.zalvevan.fbsp.mine.returnorder.ReturnGoodsListFragment;
import info.zalvevan.fbsp.mine.set.MineSetFragment;
import info.zalvevan.fbsp.model.GetOrderCountModel;
import info.zalvevan.fbsp.model.GetUserDetailed;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.PartnerCount;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.PermissionsUtils;
import info.zalvevan.fbsp.utils.SobotUtils;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.web.WebFragment;

import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

import java.util.List;

/**
 * 我的页面
 */

@ResId(R.layout.mine_main_view)
@Presenter(MineMainPresenter.class)
public class MineMainFragment extends ResFragment implements View.OnClickListener, MineMainContract.MineMainView {

    /**
     * Avatar view: getUserScope puts the default drawable here for guests, or when the head
     * portrait is empty, and otherwise loads the portrait as a circle image through GlideUtils.
     */
    @ViewById(R.id.mMine_icon)
    private RoundedImageView mMine_icon;
    /**
     * Nickname and mobile views are hidden for guests and filled from Global.getUserInfo for
     * logged-in users.
     */
    @ViewById(R.id.mMine_name)
    TextView mMine_name;
    @ViewById(R.id.mMine_mobile)
    TextView mMine_mobile;
    @ViewById(R.id.mMine_news_tv)
    private ImageView mMine_news_tv;
    @ViewById(R.id.mMine_service_tv)
    private TextView mMine_service_tv;
    @ViewById(R.id.mMine_order_pay)
    private TextView mMine_order_pay;
    @ViewById(R.id.mMine_order_deliver)
    private TextView mMine_order_deliver;
    @ViewById(R.id.mMine_order_reap)
    private TextView mMine_order_reap;
    @ViewById(R.id.mMine_order_reap_yes)
    private TextView mMine_order_reap_yes;
    @ViewById(R.id.mMine_order_return)
    private TextView mMine_order_return;
    /**
     * Relation block, hidden by the live-only, live-plus-NET_NAPA_STORE, NEXT_VERSION and
     * ordinary-user branches of getUserScope.
     */
    @ViewById(R.id.mMine_relation_lin)
    LinearLayout mMine_relation_lin;
    @ViewById(R.id.mMine_collect_lin)
    private LinearLayout mMine_collect_lin;
    @ViewById(R.id.mMine_subscribe_lin)
    private LinearLayout mMine_subscribe_lin;
    /**
     * Receives the collection count text exactly as setCollectionCount passes it.
     */
    @ViewById(R.id.mMine_collect_count)
    TextView mMine_collect_count;
    @ViewById(R.id.mMine_My_Live_lin)
    LinearLayout mMine_My_Live_lin;
    @ViewById(R.id.mMine_Live_tv)
    TextView mMine_Live_tv;
    @ViewById(R.id.mMine_push_tv)
    TextView mMine_push_tv;
    @ViewById(R.id.mMine_qr_card_tv)
    TextView mMine_qr_card_tv;
    @ViewById(R.id.mMine_set_tv)
    TextView mMine_set_tv;
    @ViewById(R.id.mMine_help_tv)
    TextView mMine_help_tv;
    @ViewById(R.id.mMine_user_order)
    private TextView mMine_user_order;
    @ViewById(R.id.mMine_partner_orders)
    private TextView mMine_partner_orders;
    @ViewById(R.id.mMine_distribution_orders)
    private TextView mMine_distribution_orders;
    @ViewById(R.id.mMine_ziti_orders)
    private TextView mMine_ziti_orders;
    /**
     * Live block, hidden by most role branches; it is shown again for LIVE_ASSISTANT users unless
     * the LIVE plus ENTITY_NAPA_STORE branch ran.
     */
    @ViewById(R.id.mMine_live_lin)
    LinearLayout mMine_live_lin;
    @ViewById(R.id.mMine_product_lin)
    private LinearLayout mMine_product_lin;
    @ViewById(R.id.mMine_product_count)
    TextView mMine_product_count;
    @ViewById(R.id.mMine_my_advertisement)
    LinearLayout mMine_my_advertisement;
    @ViewById(R.id.mMine_goods_news_no)
    TextView mMine_goods_news_no;
    @ViewById(R.id.mMine_goods_news_yes)
    TextView mMine_goods_news_yes;
    /**
     * Filled by setLiveRoomCount; onResume labels that request as the subscription count.
     */
    @ViewById(R.id.mMine_live_room_count)
    TextView mLiveRoomCount;
    @ViewById(R.id.mMine_my_commission)
    TextView mMine_my_commission;
    @ViewById(R.id.mMine_generalize_partner)
    TextView mMine_generalize_partner;
    @ViewById(R.id.mView_advertisement)
    View mView_advertisement;
    @ViewById(R.id.mView_partner)
    View mView_partner;
    @ViewById(R.id.mMine_partner_lin)
    LinearLayout mMine_partner_lin;
    @ViewById(R.id.mMine_commission_lin)
    LinearLayout mMine_commission_lin;
    @ViewById(R.id.mMine_my_partner_Lin)
    LinearLayout mMine_my_partner_Lin;
    @ViewById(R.id.mMine_my_partner)
    TextView mMine_my_partner;
    @ViewById(R.id.mMine_my_hhr_tv)
    TextView mMine_my_hhr_tv;
    @ViewById(R.id.mMine_my_user_tv)
    TextView mMine_my_user_tv;
    @ViewById(R.id.mMine_partner_user)
    TextView mMine_partner_user;
    @ViewById(R.id.mMine_partner_classroom)
TextView mMine_partner_classroom;
@ViewById(R.id.mMine_partner_classroom_img)
ImageView mMine_partner_classroom_img;
    @ViewById(R.id.mMine_partner_classroom_lin)
    LinearLayout mMine_partner_classroom_lin;
    @ViewById(R.id.mMine_login)
    TextView mMine_login;
    @ViewById(R.id.mMine_product_view)
    View mMine_product_view;
    @ViewById(R.id.view2)
    View view2;
    @ViewById(R.id.mMine_my_hhr_tv_Lin)
    LinearLayout mMine_my_hhr_tv_Lin;
    @ViewById(R.id.mMine_my_user_tv_Lin)
    LinearLayout mMine_my_user_tv_Lin;
    @ViewById(R.id.mMine_my_hhr_view)
    View mMine_my_hhr_view;
    /**
     * Top "fill in goods" entry. Only the LIVE plus ENTITY_NAPA_STORE branch makes it visible, so
     * getUserScope later reads its visibility as a marker of which branch ran.
     */
    @ViewById(R.id.mMine_goods_news_no_top)
    TextView mMine_goods_news_no_top;
    /**
     * Top commission entry with its divider, shown in place of the commission block for the LIVE
     * and LIVE plus NET_NAPA_STORE branches.
     */
    @ViewById(R.id.mMine_my_commission_top)
    TextView mMine_my_commission_top;
    @ViewById(R.id.mMine_my_commission_top_view)
    View mMine_my_commission_top_view;
    @ViewById(R.id.mMine_consign_tv)
    TextView mMine_consign_tv;
    /**
     * Banner image; whether getUserScope leaves it visible decides whether the banner picture is
     * requested at all.
     */
    @ViewById(R.id.mMine_banner_img)
    RoundedImageView mMine_banner_img;
    @ViewById(R.id.mMine_live_order)
    TextView mMine_live_order;

    /**
     * Badge for the not-yet-sent order count; setOrderCount shows it only for a count above zero.
     */
    @ViewById(R.id.tv_badgeView_2)
    private TextView tv_badgeView_2;

    // 跳转我的消息
    @ViewById(R.id.rl_start_mine_message)
    private RelativeLayout rl_start_mine_message;

    // 展示订单个数
    @ViewById(R.id.tv_badgeView_1)
    private TextView tv_badgeView_1;
    /**
     * Badge for the not-yet-received order count.
     */
    @ViewById(R.id.tv_badgeView_3)
    private TextView tv_badgeView_3;
    /**
     * Badge for the comment count.
     */
    @ViewById(R.id.tv_badgeView_4)
    private TextView tv_badgeView_4;
    /**
     * Badge for the return-goods count.
     */
    @ViewById(R.id.tv_badgeView_5)
    private TextView tv_badgeView_5;

    /**
     * Assigned only in setPresenter; onResume, onHiddenChanged and the permission callback
     * dereference it without a null check, so setPresenter must run before any of them.
     */
    private MineMainPresenter mPresenter;

    /**
     * Created lazily on the first permission grant and reused after that; every path that closes
     * it checks for null and isShowing first.
     */
    private ProgressDialog dialog;//加载动画
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs when the fragment is toggled with show/hide rather than resumed. It refreshes four
     * counts only when becoming visible, does not re-run getUserScope or the consign and partner
     * requests, and asks for the goods count whatever the user's roles.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            mPresenter.getCollectionCount();//刷新我的收藏
            mPresenter.getLiveRoomCount();//刷新订阅数量
            mPresenter.getMyGoodsCount();//刷新商品数量
            mPresenter.getOrderCount();//刷新订单数量
        }
    }
    @Override
    public void onResume() {
        // Each resume re-requests the counts, so values changed on a pushed screen show up after
        // returning.
        super.onResume();
        mPresenter.getCollectionCount();//刷新我的收藏
        mPresenter.getLiveRoomCount();//刷新订阅数量
        mPresenter.getOrderCount();//刷新订单数量
        // Auth is read fresh on every resume, so a login or logout since the last resume changes
        // which requests go out and which modules getUserScope shows.
        OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
        // The consign flag is requested only for logged-in users; for guests getUserScope hides
        // the consign entry instead.
        if (!auth.isClient()){
            mPresenter.isShowMyConsign();
        }

        // Passes if any one of the listed roles is held. For example, a user holding only LIVE
        // skips these three requests, so the product, partner and course views keep whatever text
        // they last had.
        if (auth.hasRole("PARTNER") ||
                auth.hasRole("ENTITY_NAPA_STORE") ||
                auth.hasRole("NET_NAPA_STORE") ||
                auth.hasRole("ABS_NET_NAPA_STORE") ||
                auth.hasRole("MONEY_NET_NAPA_STORE") ||
                auth.hasAnyRole("NEXT_VERSION")){  // 商家 合伙人才有权限
            mPresenter.getMyGoodsCount();//刷新商品数量
            mPresenter.getCustomerOrPartnerCount();//刷新合伙人、客户、推荐合伙人数量
            mPresenter.getPartnerCourseState();//获取开课状态
        }
        // Runs after the requests are dispatched, so the module visibility matches the current
        // auth even before any count arrives.
        getUserScope();//控制页面权限和UI
    }

    @Override
    @Click({R.id.mMine_order_more_tv, R.id.mMine_order_pay, R.id.mMine_order_deliver, R.id.mMine_order_reap, R.id.mMine_order_reap_yes,
            R.id.mMine_order_return, R.id.mMine_collect_lin, R.id.mMine_subscribe_lin, R.id.mMine_goods_news_no, R.id.mMine_goods_news_yes,
            R.id.mMine_product_lin, R.id.mMine_user_order, R.id.mMine_banner_img, R.id.mMine_my_commission_top,
            R.id.mMine_distribution_orders, R.id.mMine_ziti_orders, R.id.mMine_partner_orders, R.id.mMine_my_hhr_tv_Lin,
            R.id.mMine_generalize_partner, R.id.mMine_Live_tv, R.id.mMine_push_tv, R.id.mMine_partner_user,
            R.id.mMine_qr_card_tv, R.id.mMine_goods_news_no_top, R.id.mMine_consign_tv, R.id.mMine_partner_classroom_lin,
            R.id.mMine_my_user_tv_Lin, R.id.mMine_news_tv, R.id.mMine_icon, R.id.mMine_my_commission,R.id.mMine_help_tv
    ,R.id.mMine_live_order,R.id.mMine_my_partner_Lin,
    R.id.mMine_set_tv,R.id.rl_start_mine_message,R.id.mMine_my_advertisement
    })
    public void onClick(View v) {
        // Stops here if the fragment is detached, because every branch below needs an activity or
        // a context.
        if (getActivity() == null || getContext() == null)
            return;
        // For a guest every id in the @Click list, including avatar and help, opens LoginFragment
        // instead of its own target.
        if (FbspApplication.getInstance().getAuth().isClient()) {
            Nav.push(getActivity(), LoginFragment.class, null);
        }else {
            switch (v.getId()) {
                // The avatar click does nothing for a logged-in user.
                case R.id.mMine_icon:// 头像
                    break;
                case R.id.mMine_order_more_tv:// 全部订单
                    // The integer is passed on as the extra Nav.push argument; the clicks here
                    // send 0 for all orders, 1 for to-pay, 2 for to-deliver and 3 for to-receive.
                    startMyOrder(0);
                    break;
                case R.id.mMine_help_tv:// 帮助中心
                    Toast.makeText(getContext(), "帮助中心", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.mMine_order_pay:// 付款
                    startMyOrder(1);
                    break;
                case R.id.mMine_order_deliver:// 交货
                    startMyOrder(2);
                    break;
                case R.id.mMine_order_reap:// 待收货
                    startMyOrder(3);
                    break;
                // The "received" entry opens the comment list rather than an order list.
                case R.id.mMine_order_reap_yes:// 评价
                    Nav.push(getActivity(), CommentFragment.class, null);
                    break;
                case R.id.mMine_order_return:// 退货
                    Nav.push(getActivity(), ReturnGoodsListFragment.class, null);
                    break;
                case R.id.mMine_collect_lin:// 我的收藏
                    Nav.push(getActivity(), MyCollectionFragment.class, null);
                    break;
                case R.id.mMine_subscribe_lin:// 我的订阅
                    Nav.push(getActivity(), MySubFragment.class, null);
                    break;
                case R.id.mMine_my_commission:// 我的佣金
                // Both commission entries fall through to the same screen; which one is visible
                // depends on the role branch in getUserScope.
                case R.id.mMine_my_commission_top://我的佣金
                    Nav.push(getActivity(), MyCommisionFragment.class, null);
                    break;
                case R.id.mMine_consign_tv://我的寄售
                    Nav.push(getActivity(), MyConsignFragment.class, null);
                    break;
                case R.id.mMine_generalize_partner://推广合伙人
                    Nav.push(getActivity(), SpreadPartnerFragment.class, null);
                    break;
                case R.id.mMine_Live_tv://主播直播
                    // Starting a live stream first goes through the runtime permission request and
                    // does not push a screen directly.
                    initPermission();
                    break;
                case R.id.mMine_qr_card_tv://二维码名片
                    Toast.makeText(getContext(), "二维码名片", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.mMine_push_tv://直播推流
                    Nav.push(getActivity(), UserPushFragment.class, null);
                    break;
                case R.id.mMine_set_tv://设置
                    Nav.push(getActivity(), MineSetFragment.class, null);
                    break;
                case R.id.mMine_my_advertisement://我的广告
                    Nav.push(getActivity(), MyAdvertFragment.class, null);
                    break;
                case R.id.mMine_news_tv://消息中心
                    // The guest check is repeated here, but guests have already been routed to
                    // login above.
                    if (FbspApplication.getInstance().getAuth().isClient()){
                        Nav.push(getActivity(), LoginFragment.class, null);
                    }else{
                        // 消息中心
                        getActivity().startActivity(new Intent(getContext(), MessageCenterActivity.class));
                    }
                    break;
                case R.id.mMine_user_order://客户订单
                    // Each partner-order entry passes its own Chinese label as the target argument
                    // to PartnerOrderHomeFragment.
                    startPartnerOrder("客户订单");
                    break;
                case R.id.mMine_distribution_orders://配送订单
                    startPartnerOrder("配送订单");
                    break;
                case R.id.mMine_ziti_orders://自提订单
                    startPartnerOrder("自提订单");
                    break;
                case R.id.mMine_partner_orders://合伙人订单
                    startPartnerOrder("合伙人订单");
                    break;
                case R.id.mMine_my_hhr_tv_Lin:// 推荐合伙人
                    // The recommended-partner row and the my-partner row open the same
                    // MyPartnerFragment.
                    Nav.push(getActivity(), MyPartnerFragment.class, null);
                    break;
                case R.id.mMine_my_partner_Lin:// 我的合伙人
                    Nav.push(getActivity(), MyPartnerFragment.class, null);
                    break;
                case R.id.mMine_my_user_tv_Lin://我的客户
                    Nav.push(getActivity(), MyCustomerFragment.class, null);
                    break;
                case R.id.mMine_partner_user:// 合伙人客户订单
                    startPartnerOrder("合伙人客户订单");
                    break;
                case R.id.mMine_partner_classroom_lin://合伙人课堂
                    startActivity(new Intent(getActivity(), PartnerClassroomActivity.class));
                    break;
                case R.id.mMine_goods_news_yes:
                    // The "already filled" state shows only a toast.
                    Toast.makeText(getContext(), "已补填商品信息", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.mMine_goods_news_no://补填商品资料
                case R.id.mMine_goods_news_no_top://补填商品信息
                    // Both "fill in goods" entries, like the live-order entry below, open
                    // LiveOrderListHomeFragment.
                    Nav.push(getActivity(), LiveOrderListHomeFragment.class, null);
                    break;
                case R.id.mMine_product_lin://我的货品
                    Nav.push(getActivity(), MyProductFragment.class, null);
                    break;
                case R.id.mMine_live_order://直播订单
                    Nav.push(getActivity(), LiveOrderListHomeFragment.class, null);
                    break;
                case R.id.mMine_banner_img://banner
                    // The banner opens WebFragment with 3 as its extra argument.
                    Nav.push(getActivity(), WebFragment.class, null, 3);
                    break;
                case R.id.rl_start_mine_message:// 我的消息
                    Nav.push(getActivity(), MineMessageFragment.class, null);
                    break;
            }
        }
    }
    /**
     * Bound separately from onClick and never consults auth, so guests reach customer service too.
     */
    @Click({R.id.mMine_service_tv})
    private void onClickKf() {
        initKefu();
    }

    // 跳转商品订单
    private void startMyOrder(int target) {
        // Wraps the order-list push so every order entry sends its index the same way.
        Nav.push(getActivity(), MyOrderHomeFragment.class, null, target);
    }

    // 跳转合伙人订单
    private void startPartnerOrder(String target) {
        // Wraps the partner-order push; the label string is the only thing that differs between
        // entries.
        Nav.push(getActivity(), PartnerOrderHomeFragment.class, null, target);
    }
    private void initKefu() {
        // Hands the current context to SobotUtils.startSobot to open customer service.
        SobotUtils.startSobot(getContext());
    }

    private void initPermission() {

        // Asks at runtime for the permissions in PermissionsUtils.permissionManifestLive; exactly
        // one of the two actions runs once the user answers.
        AndPermission.with(this)
                .runtime()
                .permission(PermissionsUtils.permissionManifestLive)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The dialog is built once and reused, so repeated live starts do not pile
                        // up dialogs.
                        if (dialog == null)
                            dialog = new ProgressDialog(getContext());
                        dialog.setMessage("正在初始化房间请稍后。。。");
                        dialog.show();
                        // The dialog stays up after this call; it is closed in showError, in
                        // onLive's failure paths, or in startPushActivity.
                        mPresenter.getLiveHostRoomId();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // On denial only a toast appears; no room is requested and no dialog is
                        // shown.
                        showToast("请开启权限");
                    }
                })
                .start();
    }
    //权限处理
    private void getUserScope() {
        // 默认显示各模块，再按角色调整
        mMine_relation_lin.setVisibility(View.VISIBLE);
        // The reset block runs on every call, so a module hidden for one role on an earlier resume
        // is shown again before the role branches below decide.
        mMine_live_lin.setVisibility(View.VISIBLE);
        mMine_partner_lin.setVisibility(View.VISIBLE);
        mMine_commission_lin.setVisibility(View.VISIBLE);
        mMine_My_Live_lin.setVisibility(View.VISIBLE);
        mMine_product_lin.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
        mView_partner.setVisibility(View.VISIBLE);
        mMine_generalize_partner.setVisibility(View.VISIBLE);//推广合伙人
        mMine_my_advertisement.setVisibility(View.VISIBLE);//我的广告
        mView_partner.setVisibility(View.VISIBLE);
        mView_advertisement.setVisibility(View.VISIBLE);
        mMine_partner_orders.setVisibility(View.VISIBLE);//合伙人订单
        mMine_distribution_orders.setVisibility(View.VISIBLE);//配送订单
        mMine_ziti_orders.setVisibility(View.VISIBLE);//自提订单
        mMine_my_partner_Lin.setVisibility(View.VISIBLE);
        mMine_Live_tv.setVisibility(View.VISIBLE);
        mMine_push_tv.setVisibility(View.VISIBLE);//直播推流
        mMine_qr_card_tv.setVisibility(View.VISIBLE);//二维码名片
        mMine_product_view.setVisibility(View.VISIBLE);
        mMine_my_commission.setVisibility(View.VISIBLE);

        mMine_partner_user.setVisibility(View.VISIBLE);
        // These entries start hidden and are turned on only by specific role branches.
        mMine_my_commission_top.setVisibility(View.GONE);
        mMine_my_commission_top_view.setVisibility(View.GONE);
        mMine_goods_news_no_top.setVisibility(View.GONE);
        mMine_my_hhr_tv_Lin.setVisibility(View.GONE);
        mMine_my_hhr_view.setVisibility(View.GONE);
        mMine_banner_img.setVisibility(View.GONE);
        mMine_live_order.setVisibility(View.GONE);
        mMine_partner_classroom_lin.setVisibility(View.VISIBLE);

        // Only the first matching branch runs, and role combinations are tested before single
        // roles. For example, a user with LIVE and PARTNER falls into the live-only branch, and
        // PARTNER's branch never runs.
        OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
        // Guests lose the consign entry here, since onResume never asks the presenter about it for
        // them.
        if (auth.isClient()){// 游客
            mMine_consign_tv.setVisibility(View.GONE);
        }
        // Needs both roles through hasRole; this is the only branch that shows the top "fill in
        // goods" entry.
        if (auth.hasRole("LIVE") && auth.hasRole("ENTITY_NAPA_STORE")) {// 主播、商家
            mMine_live_lin.setVisibility(View.GONE);
            mMine_generalize_partner.setVisibility(View.GONE);
            mMine_goods_news_no_top.setVisibility(View.VISIBLE);
            mMine_banner_img.setVisibility(View.VISIBLE);
        }else if (auth.hasAnyRole("LIVE") &&
                (auth.hasRole("ABS_NET_NAPA_STORE") || auth.hasRole("MONEY_NET_NAPA_STORE"))){//主播、易颗粒、金币商
            // Reached with LIVE plus ABS_NET_NAPA_STORE or MONEY_NET_NAPA_STORE. INVISIBLE keeps a
            // view's space in the layout while GONE removes it, so here the distribution entry
            // collapses and the pickup entry leaves a blank slot.
            mMine_distribution_orders.setVisibility(View.GONE);//配送订单
            mMine_ziti_orders.setVisibility(View.INVISIBLE);//自提订单
            mMine_live_lin.setVisibility(View.GONE);
            mMine_generalize_partner.setVisibility(View.GONE);
            mMine_banner_img.setVisibility(View.VISIBLE);
            mMine_live_order.setVisibility(View.VISIBLE);
        }else if (auth.hasAnyRole("LIVE") && auth.hasRole("NET_NAPA_STORE")) {// 主播、网商
            // Live host with NET_NAPA_STORE: relation, partner, product, advertising and
            // commission blocks collapse, and the top commission entry takes the commission
            // block's place.
            mMine_relation_lin.setVisibility(View.GONE);
            mMine_partner_lin.setVisibility(View.GONE);
            mMine_product_lin.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            mMine_generalize_partner.setVisibility(View.GONE);
            mMine_my_advertisement.setVisibility(View.GONE);
            mView_partner.setVisibility(View.GONE);
            mView_advertisement.setVisibility(View.GONE);
            mMine_commission_lin.setVisibility(View.GONE);
            mMine_my_commission_top.setVisibility(View.VISIBLE);
            mMine_my_commission_top_view.setVisibility(View.VISIBLE);
        }else if (auth.hasAnyRole("LIVE")) {// 主播
            // Plain live host: the same as the previous branch, and the partner classroom is
            // hidden as well.
            mMine_relation_lin.setVisibility(View.GONE);
            mMine_partner_lin.setVisibility(View.GONE);
            mMine_product_lin.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            mMine_generalize_partner.setVisibility(View.GONE);
            mMine_my_advertisement.setVisibility(View.GONE);
            mView_partner.setVisibility(View.GONE);
            mView_advertisement.setVisibility(View.GONE);
            mMine_commission_lin.setVisibility(View.GONE);
            mMine_my_commission_top.setVisibility(View.VISIBLE);
            mMine_my_commission_top_view.setVisibility(View.VISIBLE);
            mMine_partner_classroom_lin.setVisibility(View.GONE);
        }
        else if (auth.hasAnyRole("PARTNER")) {// 合伙人
            // Partner: the recommended-partner row and its divider replace the my-partner row, and
            // the product and live blocks are hidden.
            mMine_product_lin.setVisibility(View.GONE);
            mMine_live_lin.setVisibility(View.GONE);
            mMine_distribution_orders.setVisibility(View.INVISIBLE);//配送订单
            mMine_ziti_orders.setVisibility(View.INVISIBLE);//自提订单
            mMine_my_partner_Lin.setVisibility(View.GONE);
            mMine_My_Live_lin.setVisibility(View.GONE);
            mMine_generalize_partner.setVisibility(View.GONE);
            mView_partner.setVisibility(View.GONE);
            mMine_my_hhr_tv_Lin.setVisibility(View.VISIBLE);
            mMine_my_hhr_view.setVisibility(View.VISIBLE);
            mMine_banner_img.setVisibility(View.VISIBLE);
        } else if (auth.hasAnyRole("ENTITY_NAPA_STORE")) {// 商户
            // ENTITY_NAPA_STORE without LIVE keeps the product list but hides both live buttons
            // and the live block.
            mMine_product_lin.setVisibility(View.VISIBLE);
            mMine_live_lin.setVisibility(View.GONE);
            mMine_Live_tv.setVisibility(View.GONE);
            mMine_push_tv.setVisibility(View.GONE);
            mMine_My_Live_lin.setVisibility(View.GONE);
            mMine_generalize_partner.setVisibility(View.GONE);
            mMine_banner_img.setVisibility(View.VISIBLE);
        } else if (auth.hasAnyRole("NET_NAPA_STORE")) {//网商
            // NET_NAPA_STORE keeps products, blanks the distribution and pickup slots with
            // INVISIBLE and hides the product divider.
            mMine_product_lin.setVisibility(View.VISIBLE);
            mMine_distribution_orders.setVisibility(View.INVISIBLE);//配送订单
            mMine_ziti_orders.setVisibility(View.INVISIBLE);//自提订单
            mMine_live_lin.setVisibility(View.GONE);
            mMine_qr_card_tv.setVisibility(View.GONE);
            mView_partner.setVisibility(View.GONE);
            mMine_generalize_partner.setVisibility(View.GONE);
            mMine_My_Live_lin.setVisibility(View.GONE);
            mMine_product_view.setVisibility(View.GONE);
            mMine_banner_img.setVisibility(View.VISIBLE);
        } else if (auth.hasAnyRole("ABS_NET_NAPA_STORE")) {//易颗粒
            // ABS_NET_NAPA_STORE: like the NET_NAPA_STORE branch, but the product list and its
            // divider stay at their default visibility.
            mMine_distribution_orders.setVisibility(View.INVISIBLE);//配送订单
            mMine_ziti_orders.setVisibility(View.INVISIBLE);//自提订单
            mMine_live_lin.setVisibility(View.GONE);
            mMine_qr_card_tv.setVisibility(View.GONE);
            mView_partner.setVisibility(View.GONE);
            mMine_generalize_partner.setVisibility(View.GONE);
            mMine_My_Live_lin.setVisibility(View.GONE);
            mMine_banner_img.setVisibility(View.VISIBLE);
        } else if (auth.hasAnyRole("MONEY_NET_NAPA_STORE")) {//金币商
            // MONEY_NET_NAPA_STORE: like the NET_NAPA_STORE branch, but the product list is
            // hidden.
            mMine_product_lin.setVisibility(View.GONE);
            mMine_distribution_orders.setVisibility(View.INVISIBLE);//配送订单
            mMine_ziti_orders.setVisibility(View.INVISIBLE);//自提订单
            mMine_live_lin.setVisibility(View.GONE);
            mMine_qr_card_tv.setVisibility(View.GONE);
            mView_partner.setVisibility(View.GONE);
            mMine_generalize_partner.setVisibility(View.GONE);
            mMine_My_Live_lin.setVisibility(View.GONE);
            mMine_product_view.setVisibility(View.GONE);
            mMine_banner_img.setVisibility(View.VISIBLE);
        } else if (auth.hasAnyRole("NEXT_VERSION")) {
            // NEXT_VERSION hides the product, relation, live, partner, commission and advertising
            // parts and shows the banner.
            mMine_product_view.setVisibility(View.GONE);
            mMine_product_lin.setVisibility(View.GONE);
            mMine_relation_lin.setVisibility(View.GONE);
            mMine_live_lin.setVisibility(View.GONE);
            mMine_partner_lin.setVisibility(View.GONE);
            mMine_my_commission.setVisibility(View.GONE);
            mView_partner.setVisibility(View.GONE);
            mView_advertisement.setVisibility(View.GONE);
            mMine_my_advertisement.setVisibility(View.GONE);
            mMine_My_Live_lin.setVisibility(View.GONE);
            mMine_banner_img.setVisibility(View.VISIBLE);
        } else {// 普通用户
            // Any user matching none of the roles above, guests included, loses every
            // role-specific block and the partner classroom.
            mMine_relation_lin.setVisibility(View.GONE);
            mMine_live_lin.setVisibility(View.GONE);
            mMine_partner_lin.setVisibility(View.GONE);
            mMine_commission_lin.setVisibility(View.GONE);
            mMine_My_Live_lin.setVisibility(View.GONE);
            mMine_product_lin.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            mMine_partner_classroom_lin.setVisibility(View.GONE);
        }
        // Because only the LIVE plus ENTITY_NAPA_STORE branch makes the top "fill in goods" entry
        // visible, a LIVE_ASSISTANT gets the live block back in every other branch.
        if(auth.hasAnyRole("LIVE_ASSISTANT")&&mMine_goods_news_no_top.getVisibility() == View.GONE){//主播助理
            mMine_live_lin.setVisibility(View.VISIBLE);
        }
        // These two are hidden after every branch, overriding the defaults set above.
        mMine_qr_card_tv.setVisibility(View.GONE);
        mMine_help_tv.setVisibility(View.GONE);

        GetUserDetailed userInfo;
        if (FbspApplication.getInstance().getAuth().isClient()) {
            // 游客
            mMine_login.setVisibility(View.VISIBLE);
            mMine_name.setVisibility(View.GONE);
            mMine_mobile.setVisibility(View.GONE);
            // Guests get the default avatar, so a portrait from an earlier session does not
            // remain.
            mMine_icon.setImageResource(R.drawable.morentouxiang);
        }else {
            // 登录用户
            mMine_login.setVisibility(View.GONE);
            mMine_name.setVisibility(View.VISIBLE);
            mMine_mobile.setVisibility(View.VISIBLE);
            userInfo = Global.getUserInfo();
            // If no user info is cached, the avatar, name and mobile keep their previous contents
            // while the views are made visible.
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getHeadPortrait())) {
                    GlideUtils.getInstance().loadCircleImage(getContext(), mMine_icon, userInfo.getHeadPortrait(), R.drawable.morentouxiang);
                }else {
                    mMine_icon.setImageResource(R.drawable.morentouxiang);
                }
                mMine_name.setText(userInfo.getNickName());
                mMine_mobile.setText(userInfo.getMobile());
            }
            }
        // 加载商家banner
        if (mMine_banner_img.getVisibility() == View.VISIBLE) {
            // The placeholder and the error image are the same drawable, so a failed load looks
            // like the loading state.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_mine_banner)
                    .error(R.drawable.icon_mine_banner)
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // The picture is requested only when the banner survived the role branches, and each
            // qualifying resume asks again, with AUTOMATIC disk caching applied.
            Glide.with(getContext()).load("http://cdn.example/mine_banner.jpeg").apply(options).into(mMine_banner_img);
        }
    }

    @Override
    public void showError(String msg) {
        // Only closes the live-start dialog if it is up; the message itself is not displayed.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
    @Override
    public void setCollectionCount(String count){
        // Count strings are shown as given, with no formatting.
        mMine_collect_count.setText(count);
    }

    @Override
    public void setLiveRoomCount(String count){
        // The live-room count is shown as given.
        mLiveRoomCount.setText(count);
    }

    @Override
    public void setMyGoodsCount(String count){
        // The goods count is shown as given.
        mMine_product_count.setText(count);
    }

    @Override
    public void onLive(final LiveRoomInfo model) {
        GetUserDetailed userInfo = Global.getUserInfo();
        // Without cached user info no live user is recorded and the dialog is closed with a toast.
        if (userInfo == null) {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            showToast("用户信息获取失败");
            return;
        }
        final LiveUserInfo liveUserInfo = new LiveUserInfo();
        liveUserInfo.setRoomId(model.getAliRoomId());
        liveUserInfo.setUserId(userInfo.getUserId());
        liveUserInfo.setNickName(userInfo.getNickName());
        liveUserInfo.setLiveHostId(model.getAnchorId());
        // The live user is stored before any token work, so it stays set even when the refresh
        // below fails.
        LiveUserManager.setUserInfo(liveUserInfo);
        // A still-valid token skips the network refresh and opens the push screen at once.
        if (LiveStsManager.getInstance().isValid()) {
            startPushActivity(model);
        } else {
            // The refresh uses the anchor id from the room model; its callbacks may arrive after
            // the fragment detaches, which startPushActivity checks for.
            LiveStsManager.getInstance().refreshStsToken(model.getAnchorId(), new IListener() {
                @Override
                public void onSucces() {
                    startPushActivity(model);
                }

                @Override
                public void onFailure() {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    showToast("权限信息获取失败");
                }
            });
        }
    }

    private void startPushActivity(LiveRoomInfo model) {
        // The dialog is closed before the context check, so it does not stay on screen when the
        // fragment has detached.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (getContext() == null)
            return;
        Intent intent = new Intent();
        // The whole room model travels as a fastjson string under the "roomInfo" key, and the push
        // activity has to parse that key back.
        intent.putExtra("roomInfo", JSON.toJSONString(model));
        intent.setClass(getContext(), LiveRoomPushActivity.class);
        startActivity(intent);
    }

    @Override
    public void setCustomerOrPartnerCount(PartnerCount model) {
        // When DataTypeUtils reports the model as empty, the three labels keep their old text.
        // Otherwise each reads like "共5人" for a count of 5.
        if (!DataTypeUtils.isEmpty(model)){
            mMine_my_partner.setText("共" + model.getPartnerCount() + "人");// 合伙人数量
            mMine_my_user_tv.setText("共" + model.getRecommendCount() + "人");// 客户数量
            mMine_my_hhr_tv.setText("共" + model.getPartnerRecommendCount() + "人");// 推荐合伙人
        }
    }
    @Override
    public void setPartnerCourseState(int status) {
        //0订阅 1开讲啦 2不显示
       switch (status){
           case 0:
               mMine_partner_classroom.setText("订阅");
               mMine_partner_classroom_img.setVisibility(View.GONE);
               break;
           case 1:
               mMine_partner_classroom.setText("开讲啦");
               mMine_partner_classroom_img.setVisibility(View.VISIBLE);
               break;
           case 2:
               mMine_partner_classroom.setText("");
               mMine_partner_classroom_img.setVisibility(View.GONE);
               break;

       }
    }
    @Override
    public void setOrderCount(GetOrderCountModel model) {
        // A null model leaves the badges as they were. Each badge shows only for a count above
        // zero; for example, NotPay 3 shows "3" on badge 1, while 0 hides it. The empty-string
        // concatenation turns the count into text for setText.
        if (model != null) {
            if (model.getNotPayOrderCount() > 0) {
                tv_badgeView_1.setVisibility(View.VISIBLE);
                tv_badgeView_1.setText("" + model.getNotPayOrderCount());
            }else {
                tv_badgeView_1.setVisibility(View.GONE);
            }
            if (model.getNotSendOrderCount() > 0) {
                tv_badgeView_2.setVisibility(View.VISIBLE);
                tv_badgeView_2.setText("" + model.getNotSendOrderCount());
            }else {
                tv_badgeView_2.setVisibility(View.GONE);
            }
            if (model.getNotReceiveOrderCount() > 0) {
                tv_badgeView_3.setVisibility(View.VISIBLE);
                tv_badgeView_3.setText("" + model.getNotReceiveOrderCount());
            }else {
                tv_badgeView_3.setVisibility(View.GONE);
            }
            if (model.getCommentCount() > 0) {
                tv_badgeView_4.setVisibility(View.VISIBLE);
                tv_badgeView_4.setText("" + model.getCommentCount());
            }else {
                tv_badgeView_4.setVisibility(View.GONE);
            }
            if (model.getReturnGoodCount() > 0) {
                tv_badgeView_5.setVisibility(View.VISIBLE);
                tv_badgeView_5.setText("" + model.getReturnGoodCount());
            }else {
                tv_badgeView_5.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setShowMyConsign(String Value) {
        // Only the exact string "true" shows the consign entry; any other value, such as "TRUE",
        // hides it.
        if (Value.equals("true")){
            mMine_consign_tv.setVisibility(View.VISIBLE);
        }else {
            mMine_consign_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOrderCountError() {
        // On failure all five badges are hidden rather than left with stale numbers.
        tv_badgeView_1.setVisibility(View.GONE);
        tv_badgeView_2.setVisibility(View.GONE);
        tv_badgeView_3.setVisibility(View.GONE);
        tv_badgeView_4.setVisibility(View.GONE);
        tv_badgeView_5.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(MineMainContract.MineMainPresenter presenter) {
        // Casts to the concrete MineMainPresenter, since onResume calls methods such as
        // getLiveHostRoomId through that type.
        this.mPresenter = (MineMainPresenter) presenter;
    }

    private void showToast(String msg) {
        // Does nothing once the fragment has detached, because async callbacks such as the token
        // refresh can arrive after that.
        if (getContext() == null)
            return;
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
