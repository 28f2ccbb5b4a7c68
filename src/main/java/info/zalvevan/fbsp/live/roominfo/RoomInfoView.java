/*
 * Builds a live-room overlay: the constructor inflates a top bar (anchor avatar, room ID, camera
 * switch and close buttons) around an empty ViewPager, and setAlivcLiveRole must run next to
 * inflate the role-specific pages and fill the fields most other methods use. The pages are a
 * details page, a main page and a third page, with the main page shown first. The audience gets
 * read-only introduction and notice texts, a like animation and a purchase tip, while the host
 * gets editable texts, viewer and like counters and entries for the blacklist, goods and messages.
 * Later calls (setRoomInfo, count updates, system tips) write into whichever views the chosen role
 * created, and most of them post to the main thread so network callbacks can call them directly.
 */
package info.zalvevan.fbsp.live.roominfo;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alivc.live.room.constants.AlivcLiveRole;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.chatlist.ailp.LiveChatListView;
import info.zalvevan.fbsp.live.controlview.LiveControlView;
import info.zalvevan.fbsp.live.dialog.UserCommentPopWin;
import info.zalvevan.fbsp.live.like.LiveLikeView;
import info.zalvevan.fbsp.live.listener.IClientListener;
import info.zalvevan.fbsp.live.listener.IHandleUserListener;
import info.zalvevan.fbsp.live.listener.IHeiMingDanListener;
import info.zalvevan.fbsp.live.listener.IOnCloseListener;
import info.zalvevan.fbsp.live.listener.IRoomInfoViewListener;
import info.zalvevan.fbsp.live.utils.HandleUtils;
import info.zalvevan.fbsp.live.utils.LiveUtils;
import info.zalvevan.fbsp.live.utils.MyTextWatcher;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.live.view.ArchorAvatarView;
import info.zalvevan.fbsp.live.view.heimingdan.LiveHeiMingDanWindow;
import info.zalvevan.fbsp.mine.myorder.MyOrderHomeFragment;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.comm.http.ResultListener;
import io.cess.core.Nav;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 功能:直播间信息显示界面
 */
public class RoomInfoView extends RelativeLayout {

    /**
     * 该控件关联的视图控制容器，通过ViewPager切换不同的交互视图
     */
    private ViewPager viewPager;
    /**
     * Built fresh in each setAlivcLiveRole call from the details, main and third pages, in that
     * order.
     */
    private LiveRoomViewPagerAdapter viewPagerAdapter;

    /**
     * 主播头像和信息控件，包括主播头像、观看人数、关注
     */
    private ArchorAvatarView mArchorInfoView;

    /**
     * 评论列表控件
     */
    private LiveChatListView commentListView;

    /**
     * 直播控制界面
     */
    private LiveControlView controlView;

    /**
     * Context used for pop-ups, input and navigation, while inflation uses getContext();
     * setContext can replace only this one.
     */
    private Context mContext;

    /**
     * 切换摄像头、关闭按钮
     */
    private ImageView mSwitchCamera,
            mBtnClose;

    /**
     * 简介，公告，房间号
     */
    private TextView mTvJieShao,
            mTvNotice,
            mTvRoomId;

    /**
     * Editable host copies of the introduction and notice, created only in the host branch by
     * initHostView2.
     */
    private EditText mEtJieShao,
            mEtNotice;

    /**
     * 用户评论
     */
    private RelativeLayout mLive_User_Comment;

    /**
     * Comment-count badge on the main page, filled by getLiveCommentCount.
     */
    private TextView mLive_User_Comment_mun;

    /**
     * 黑名单
     */
    private LinearLayout mLayoutHeiMingDan;

    /**
     * 新消息提示
     */
    private RelativeLayout mLayoutNewMessage;

    /**
     * 商品列表
     */
    private RelativeLayout mLayoutGoodsList;

    /**
     * Points first to a view in the root layout, then setAlivcLiveRole repoints it to the control
     * view's counter (audience) or to the host main page's counter.
     */
    private TextView mGoodsListCount;

    /**
     * Exists only for the audience; the page listener starts its timer on the main page and stops
     * it elsewhere.
     */
    private LiveLikeView alicLikeView;

    /**
     * Audience-only purchase reminder and its container, shown by updateBuyTip when the order
     * count is positive.
     */
    private CommonButton buyTip;

    private RelativeLayout buyTipLayout;

    /**
     * Host top bar that the page listener hides on the third page.
     */
    private LinearLayout mLive_Host_top_linLayout;
    /**
     * 当前用户角色
     */
    private AlivcLiveRole alivcLiveRole;
    /**
     * 点赞图标 观看人数 点赞数
     */
    private ImageView mLikeImage;

    /**
     * Host viewer and like counters; the like counter is also set for the audience from the main
     * page by initLike.
     */
    private TextView mRenShuCount,
            mTvLikeCount;

    /**
     * 直播间信息
     */
    private LiveRoomInfo roomInfo;

    /**
     * 最外层直播间容器
     */
    private RelativeLayout mLiveLayout;

    /**
     * 监听器
     */
    private IRoomInfoViewListener roomInfoViewListener;

    /**
     * Receives the close-button click registered in initView.
     */
    private IOnCloseListener onCloseListener;

    /**
     * 系统通知滚动界面
     */
    HorizontalScrollView mScroll;

    /**
     * 系统通知
     */
    TextView systemTip;

    /**
     * 系统通知滚动动画
     */
    TranslateAnimation mRightToLeftAnim;

    /**
     * 黑名单
     */
    private IHeiMingDanListener heiMingDanListener;

    /**
     * 系统通知滚动速度
     */
    private static final float SCOLL_V = 0.2f;

    /**
     * 动画是否结束
     */
    boolean isAnimationEnd;

    /**
     * 日志标签
     */
    private final String TAG = "AlivcRoomInfoView";

    /**
     * Each of the three constructors stores the context and calls initView, so the top bar exists
     * right after construction, but the paged content waits for setAlivcLiveRole.
     */
    public RoomInfoView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public RoomInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public RoomInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * 添加一个RoomInfoView监听事件，主要用于触发点击事件监听
     *
     * @param roomInfoViewListener 监听事件
     */
    public void setRoomInfoViewListener(
            IRoomInfoViewListener roomInfoViewListener) {
        this.roomInfoViewListener = roomInfoViewListener;
    }

    /**
     * @param onCloseListener 关闭按钮点击监听
     */
    public void setOnCloseListener(IOnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    /**
     * 为RoomInfoView的主播信息显示界面添加一个点击监听，点击是会被触发
     *
     * @param listener 监听
     */
    public void setClientListener(IClientListener listener) {
        // controlView is assigned only in setAlivcLiveRole, so this setter must be called after
        // it.
        mArchorInfoView.setClientListener(listener);
        controlView.setClientListener(listener);
    }

    /**
     * @return 界面容器
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Changes only the context used for pop-ups and navigation; views already inflated keep the
     * constructor's context.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    public LiveControlView getControlView() {
        return controlView;
    }

    public LiveChatListView getCommentListView() {
        return commentListView;
    }

    public ArchorAvatarView getArchorInfoView() {
        return mArchorInfoView;
    }

    public LiveLikeView getAlicLikeView() {
        return alicLikeView;
    }

    /**
     * Inflates the shared root layout into this view and wires the two top-bar buttons; the
     * role-specific pages are added later.
     */
    private void initView() {
        if (getContext() == null) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.alivc_live_room_info_layout, this, true);
        mLiveLayout = (RelativeLayout) view.findViewById(R.id.live_layout);
        mArchorInfoView = (ArchorAvatarView) view.findViewById(R.id.ahrchor_info_view);
        mGoodsListCount = (TextView) view.findViewById(R.id.goods_list_count);
        mLive_Host_top_linLayout = (LinearLayout) view.findViewById(R.id.mLive_Host_top_linLayout);
        mSwitchCamera = (ImageView) view.findViewById(R.id.live_host_switch_camera);
        mBtnClose = (ImageView) view.findViewById(R.id.live_close);
        viewPager = (ViewPager) view.findViewById(R.id.live_room_scroll_view_pager);
        mTvRoomId = (TextView) view.findViewById(R.id.tv_room_id);

        // The click forwards to the listener given in setRoomInfoViewListener, so that listener
        // must be set before the user can tap.
        mSwitchCamera.setOnClickListener(v -> roomInfoViewListener.switchCamera());

        mBtnClose.setOnClickListener(v -> onCloseListener.close());
    }

    public void setHandleUserListener(IHandleUserListener dataListener) {
        // commentListView is found in setAlivcLiveRole, so this call only works after the role has
        // been set.
        commentListView.setHandleUserListener(dataListener);
    }

    /**
     * 更新直播间区分用户角色
     *
     * @param alivcLiveRole 角色
     */
    public void setAlivcLiveRole(final AlivcLiveRole alivcLiveRole, boolean isLiveAssistant) {
        // Roles are compared by their role name, so any role whose name differs from the audience
        // name takes the host branch.
        if (getContext() == null) {
            return;
        }
        LayoutInflater inflater;
        View mainView, shangjiaView;
        View detailsView;
        this.alivcLiveRole = alivcLiveRole;
        inflater = LayoutInflater.from(getContext());

        // Audience layout: read-only detail texts, a purchase tip and a like view, with the camera
        // switch hidden.
        if (alivcLiveRole.getLivingRoleName().equals(AlivcLiveRole.ROLE_AUDIENCE.getLivingRoleName())) {
            //用户端部分界面
            mainView = inflater.inflate(R.layout.live_host_room_view1, null);
            detailsView = inflater.inflate(R.layout.live_host_room_view2, null);
            // The audience reuses the host's third-page layout; both branches inflate the same
            // resource here.
            shangjiaView = inflater.inflate(R.layout.live_host_room_view3, null);

            buyTip = (CommonButton) mainView.findViewById(R.id.live_buy_tip);
            buyTipLayout = (RelativeLayout) mainView.findViewById(R.id.live_buy_tip_layout);

            mTvJieShao = (TextView) detailsView.findViewById(R.id.live_room_jieshao);
            mTvNotice = (TextView) detailsView.findViewById(R.id.live_room_gonggao);
            // Scrolling movement lets long introduction and notice texts scroll inside their
            // fixed-size TextViews.
            mTvJieShao.setMovementMethod(ScrollingMovementMethod.getInstance());
            mTvNotice.setMovementMethod(ScrollingMovementMethod.getInstance());
            mSwitchCamera.setVisibility(GONE);

            // The avatar view swaps the host-name label for the client layout for viewers; the
            // host branch does the reverse.
            mArchorInfoView.mTvArchorHostName.setVisibility(GONE);
            mArchorInfoView.mLiveRoomClientLayout.setVisibility(VISIBLE);

            initLike(mainView);
        } else {
            // Host layout: editable detail page and a main page with counters, while the camera
            // switch depends on isLiveAssistant.
            mainView = inflater.inflate(R.layout.live_room_view1, null);
            detailsView = inflater.inflate(R.layout.live_room_view2, null);
            shangjiaView = inflater.inflate(R.layout.live_host_room_view3, null);
            //主播端部分界面
            initHostView2(detailsView);
            // For the live assistant, the camera switch is hidden here. Otherwise it is shown.
            if (isLiveAssistant) {
                mSwitchCamera.setVisibility(View.GONE);
            } else {
                mSwitchCamera.setVisibility(View.VISIBLE);
            }

            mArchorInfoView.mTvArchorHostName.setVisibility(VISIBLE);
            mArchorInfoView.mLiveRoomClientLayout.setVisibility(GONE);

            initHostMainView(mainView);
        }

        // Both role layouts must contain the comment entry views, because these lookups run for
        // either branch.
        mLive_User_Comment = (RelativeLayout) mainView.findViewById(R.id.mLive_User_Comment);
        mLive_User_Comment_mun = (TextView) mainView.findViewById(R.id.mLive_User_Comment_mun);
        mLive_User_Comment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without opening the comment window when Util.isContextShow reports true
                // for mContext.
                if (Util.isContextShow(mContext)) return;

                //数据为空
                if (DataTypeUtils.isEmpty(roomInfo)) return;

                UserCommentPopWin popWin = new UserCommentPopWin(mContext);
                popWin.setLiveId(roomInfo.getId());
                popWin.show();
            }
        });

        //直播间滚动消息栏
        mScroll = (HorizontalScrollView) mainView.findViewById(R.id.live_system_scroll);
        // The system-tip bar lives on the main page; updateSystemTip animates this TextView inside
        // the scroll view.
        systemTip = (TextView) mainView.findViewById(R.id.live_system_tip);

        //直播控制部分界面
        controlView = (LiveControlView) mainView.findViewById(R.id.live_room_control);
        if (alivcLiveRole.getLivingRoleName().equals(AlivcLiveRole.ROLE_AUDIENCE.getLivingRoleName())) {
            // For viewers, the goods counter is the one inside the control view, replacing the
            // root-layout view chosen in initView.
            mGoodsListCount = controlView.getTvCount();
        }
        if (controlView != null) {
            controlView.setAlivcLiveRole(alivcLiveRole, isLiveAssistant);
        }

        //设置评论EditText和ListView
        commentListView = (LiveChatListView) mainView.findViewById(R.id.live_chatlist_view);
        // Hands the main page and the role to the chat list so it can attach to its input
        // controls.
        commentListView.setParentView(mainView, alivcLiveRole);
        //详情页、主页面、第三页
        List<View> views = new ArrayList<>();
        views.add(detailsView);
        views.add(mainView);
        if (shangjiaView != null) {
            views.add(shangjiaView);
        }
        viewPagerAdapter = new LiveRoomViewPagerAdapter(views);
        viewPager.setAdapter(viewPagerAdapter);
        // Index 1 is the main page, so the user starts in the middle and can swipe to the details
        // page on one side or the third page on the other.
        viewPager.setCurrentItem(1);

        // 页面切换监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The listener captures the role passed in, so later role changes do not affect
                // this instance. The host hides its top bar on page 2, and the audience runs the
                // like timer only while the main page (1) is visible.
                if (alivcLiveRole.getLivingRoleName().equals(AlivcLiveRole.ROLE_HOST.getLivingRoleName())) {
                    if (i == 2) {
                        mLive_Host_top_linLayout.setVisibility(View.GONE);
                    } else {
                        mLive_Host_top_linLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (i == 1) {
                        alicLikeView.onStartTimer();
                    } else {
                        alicLikeView.onStopTimer();
                    }
                }
                // For both roles, the third page hides the avatar view and makes the close button
                // invisible while keeping its space.
                if (i == 2) {
                    mArchorInfoView.setVisibility(View.GONE);
                    mBtnClose.setVisibility(View.INVISIBLE);
                } else {
                    mArchorInfoView.setVisibility(View.VISIBLE);
                    mBtnClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initLike(View view) {
        // Audience main-page lookups for the like counter and the animated like view.
        mTvLikeCount = (TextView) view.findViewById(R.id.tv_like_count);
        alicLikeView = (LiveLikeView) view.findViewById(R.id.live_like_ami);
    }

    /**
     * Wires the host detail page: each button switches between 编辑 (edit) and 保存 (save) and uses
     * its current text to tell the states apart.
     */
    private void initHostView2(View view) {
        mEtJieShao = (EditText) view.findViewById(R.id.et_live_jieshao);
        mEtNotice = (EditText) view.findViewById(R.id.et_live_gonggao);
        final TextView btnJianJie = (TextView) view.findViewById(R.id.btn_live_jieshao);
        final TextView btnNotice = (TextView) view.findViewById(R.id.btn_live_gonggao);
        final TextView mWordJianJie = (TextView) view.findViewById(R.id.et_live_jieshao_count);
        final TextView mWordNotice = (TextView) view.findViewById(R.id.et_live_gonggao_count);
        btnJianJie.setOnClickListener(view1 -> {
            // Entering edit mode enables the field and opens the soft keyboard; leaving it
            // disables the field and sends the text to the listener's save callback.
            if ("编辑".equals(btnJianJie.getText())) {
                btnJianJie.setText("保存");
                mEtJieShao.setEnabled(true);
                mEtJieShao.setFocusable(true);
                LiveUtils.showInputMode(mContext, mEtJieShao);
            } else {
                btnJianJie.setText("编辑");
                mEtJieShao.setEnabled(false);
                mEtJieShao.setFocusable(false);
                roomInfoViewListener.onSaveJieShao(mEtJieShao.getText().toString());
            }
        });

        btnNotice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("编辑".equals(btnNotice.getText())) {
                    btnNotice.setText("保存");
                    mEtNotice.setEnabled(true);
                    mEtNotice.setFocusable(true);
                    LiveUtils.showInputMode(mContext, mEtNotice);
                } else {
                    btnNotice.setText("编辑");
                    mEtNotice.setEnabled(false);
                    mEtNotice.setFocusable(false);
                    //保存
                    roomInfoViewListener.onSaveGongGao(mEtNotice.getText().toString());
                }
            }
        });

        // Each field gets a MyTextWatcher with its counter view and the number 150 for the
        // introduction or 50 for the notice.
        mEtJieShao.addTextChangedListener(new MyTextWatcher(mWordJianJie, 150));
        mEtNotice.addTextChangedListener(new MyTextWatcher(mWordNotice, 50));
    }

    public void setHeiMingDanListener(IHeiMingDanListener heiMingDanListener) {
        this.heiMingDanListener = heiMingDanListener;

    }

    /**
     * 初始化主播端主页面
     *
     * @param view 主页面
     */
    private void initHostMainView(View view) {
        // Host main-page views; the counters found here are the ones updateViewerCount,
        // updateLikeCount and updateGoodsCount write for the host.
        mLayoutNewMessage = (RelativeLayout) view.findViewById(R.id.layout_new_message_info);
        mLayoutHeiMingDan = (LinearLayout) view.findViewById(R.id.layout_jinyan_info);
        mLayoutGoodsList = (RelativeLayout) view.findViewById(R.id.layout_shopping_info);
        mLikeImage = (ImageView) view.findViewById(R.id.live_host_dianzan_image);
        mRenShuCount = (TextView) view.findViewById(R.id.tv_guankanrenshu_count);
        mTvLikeCount = (TextView) view.findViewById(R.id.tv_like_count);
        mGoodsListCount = (TextView) view.findViewById(R.id.tv_goods_count);

        mLayoutHeiMingDan.setOnClickListener(view12 -> {
            // A new blacklist window is created on every tap and shown at the bottom centre of the
            // main page, forwarding to the listener from setHeiMingDanListener.
            LiveHeiMingDanWindow liveHeiMingDanWindow = new LiveHeiMingDanWindow(mContext, view);
            liveHeiMingDanWindow.setOnCanCelJinYanListener(heiMingDanListener);
            liveHeiMingDanWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        });

        // The goods and message entries only forward to the room-info listener, passing the main
        // page for the goods list.
        mLayoutGoodsList.setOnClickListener(view1 ->
                roomInfoViewListener.showHostView(view));
        mLayoutNewMessage.setOnClickListener(view13 -> roomInfoViewListener.onMessage());
    }

    /**
     * 更新主播信息，包括标题和封面
     *
     * @param alivcLiveRole 调用者角色
     */
    public void setArchorInfo(AlivcLiveRole alivcLiveRole) {
        // Depends on setRoomInfo having stored roomInfo; before that it only logs.
        if (roomInfo == null) {
            Log.d(TAG, "archor info is null");
            return;
        }
        mArchorInfoView.setData(roomInfo.getTitle(), roomInfo.getLiveRoomCover(), alivcLiveRole);
    }

    /**
     * 设置主播简介/公告信息
     */
    public void setJianJie(String jieshao, String gonggao) {
        // Uses the EditTexts for the host and the TextViews otherwise, so setAlivcLiveRole must
        // have created them first.
        if (alivcLiveRole == AlivcLiveRole.ROLE_HOST) {
            mEtJieShao.setText(jieshao);
            mEtNotice.setText(gonggao);
        } else {
            mTvJieShao.setText(jieshao);
            mTvNotice.setText(gonggao);
        }
    }

    /**
     * 设置直播间房间信息
     *
     * @param roomInfo 房间信息
     */
    public void setRoomInfo(LiveRoomInfo roomInfo) {

        if (roomInfo == null) {
            Log.d(TAG, "room info is null");
            return;
        }
        this.roomInfo = roomInfo;
        // Any VIP flag other than "0" hides sharing in the control view.
        if (!roomInfo.getIsVipRoom().equals("0")) {
            controlView.setShareGone();
        }

        commentListView.setLiveRoomInfo(roomInfo);

        mTvRoomId.setText("ID:" + roomInfo.getId());

        // The host sees getPlayTimesReal, while viewers see getPlayTimes and get the follow or
        // unfollow button from getIsFollow, where 0 shows follow.
        if (alivcLiveRole == AlivcLiveRole.ROLE_HOST) {
            updateViewerCount(roomInfo.getPlayTimesReal());
        } else {
            updateViewerCount(roomInfo.getPlayTimes());
            if (roomInfo.getIsFollow() == 0) {
                mArchorInfoView.mBtnAttention.setVisibility(VISIBLE);
                mArchorInfoView.mBtnCancelAttention.setVisibility(GONE);
            } else {
                mArchorInfoView.mBtnAttention.setVisibility(GONE);
                mArchorInfoView.mBtnCancelAttention.setVisibility(VISIBLE);
            }

        }
        mArchorInfoView.setRoomId(roomInfo.getId());

        // Starts a network request whose result fills the comment badge later.
        getLiveCommentCount(roomInfo.getId());

    }

    public void updateLikeCount(int count, OnLikeCountListener listener) {
        // Adds count to the number already shown: with "12" on screen and count 3, lk becomes 15.
        // An empty label counts as 0, but any other text must be digits or Long.parseLong throws.
        String shownText = mTvLikeCount.getText().toString();

        long lk = Long.parseLong(count + "");
        if (!TextUtils.isEmpty(shownText)) {
            long shownCount = Long.parseLong(shownText + "");
            lk = lk + shownCount;
        }

        // The listener receives the new total on the calling thread, before the label update
        // posted to the main thread has run.
        if (listener != null) {
            listener.onLike(lk);
        }

        long finalLk = lk;
        HandleUtils.getMainThreadHandler().post(() -> mTvLikeCount.setText("" + finalLk));
    }

    /**
     * 用户评论 获取评论数量
     *
     * @param liveId 直播间ID
     */
    private void getLiveCommentCount(String liveId) {
        // The result is posted to the main thread before touching the badge. Above 999 it shows
        // "999+", from 1 to 999 the exact number, and 0 or less leaves the text unchanged.
        LiveHttpManager.getInstance().getLiveCommentCount(liveId, new ResultListener<Integer>() {
            @Override
            public void result(Integer integer, List list) {
                HandleUtils.getMainThreadHandler().post(() -> {
                    if (mLive_User_Comment_mun != null) {
                        if (integer > 999) {
                            mLive_User_Comment_mun.setText("999+");
                        } else if (integer >= 1) {
                            mLive_User_Comment_mun.setText(String.valueOf(integer));
                        }
                    }
                });
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {

            }
        });
    }

    /**
     * Does nothing for the host. For viewers it asks for the paid-order count, and a positive
     * count shows the tip, whose tap opens the order page and needs mContext to be an Activity.
     */
    public void updateBuyTip(String roomId) {
        if (alivcLiveRole == AlivcLiveRole.ROLE_HOST) {

        } else {
            LiveHttpManager.getInstance().getOrderCount(roomId, new ResultListener<Integer>() {
                @Override
                public void result(Integer integer, List list) {
                    if (integer != null && integer > 0) {
                        buyTipLayout.setVisibility(VISIBLE);
                        buyTip.setText("你有" + integer + "笔商品已付款，待完善收货信息");
                        buyTipLayout.setOnClickListener(view -> Nav.push((Activity) mContext, MyOrderHomeFragment.class, null, 0));
                    } else {
                        buyTipLayout.setVisibility(GONE);
                    }
                }

                @Override
                public void fault(io.cess.comm.http.Error error) {

                }
            });
        }
    }

    /**
     * 更新系统通知
     *
     * @param tip 通知内容
     */
    public void updateSystemTip(final String tip) {

        // Empty or null tips are ignored, so a running banner is not replaced.
        if (TextUtils.isEmpty(tip)) {
            return;
        }

        systemTip.setText(tip);
        isAnimationEnd = false;
        mScroll.setVisibility(VISIBLE);

        // Posting waits for layout, so both widths are measured before the animation is built from
        // them.
        systemTip.post(() -> {
            // The text starts just past the right edge (x = scroll width) and ends fully off the
            // left (x = minus its own width).
            mRightToLeftAnim = new TranslateAnimation(mScroll.getWidth(), -systemTip.getWidth(),
                    0,
                    0);

            mRightToLeftAnim.setRepeatCount(0);
            mRightToLeftAnim.setInterpolator(new LinearInterpolator());
            // Duration is distance over SCOLL_V in pixels per millisecond: a 1000 px bar and a 600
            // px tip give (1000 + 600) / 0.2 = 8000 ms.
            mRightToLeftAnim.setDuration((long) ((mScroll.getWidth() + systemTip.getWidth()) / SCOLL_V));

            mRightToLeftAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    systemTip.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Marks completion so onAttachedToWindow will not restart the banner, and
                    // hides the bar until the next tip.
                    isAnimationEnd = true;
                    systemTip.clearAnimation();
                    mScroll.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            systemTip.startAnimation(mRightToLeftAnim);

        });

    }

    /**
     * 更新公告
     *
     * @param gonggao 公告
     */
    public void updateRoomNotice(final String gonggao) {
        // mTvNotice exists only in the audience layout, so for the host this update does nothing.
        HandleUtils.getMainThreadHandler().post(() -> {
            if (mTvNotice != null) {
                mTvNotice.setText(gonggao);
            }
        });
    }

    /**
     * 更新简介
     *
     * @param jieShao 简介
     */
    public void updateRoomInfo(final String jieShao) {
        // Same as updateRoomNotice: only the audience's read-only introduction is updated.
        HandleUtils.getMainThreadHandler().post(() -> {
            if (mTvJieShao != null) {
                mTvJieShao.setText(jieShao);
            }
        });
    }

    public void updateGoodsCount(int count) {
        // Not posted to the main thread, so callers must already be on it.
        mGoodsListCount.setText("" + count);
    }

    /**
     * 更新直播间观看人数数。
     *
     * @param viewerCount 观看人数
     */
    public void updateViewerCount(final long viewerCount) {
        // Host counts go to the main-page counter; viewer counts go to the avatar view's label.
        HandleUtils.getMainThreadHandler().post(() -> {
            if (alivcLiveRole == AlivcLiveRole.ROLE_HOST) {
                mRenShuCount.setText("" + viewerCount);
            } else {
                mArchorInfoView.mTvViewerCount.setText("" + viewerCount);
            }
        });
    }

    /**
     * 更新直播间背景。
     *
     * @param isLiving 为true时清除背景，否则显示主播不在的背景
     */
    public void updateBackground(final boolean isLiving) {
        // True removes any background; false shows the anchor-absent drawable on the outer
        // container.
        HandleUtils.getMainThreadHandler().post(() -> {
            if (isLiving) {
                if (mLiveLayout.getBackground() != null) {
                    mLiveLayout.setBackground(null);
                }
            } else {
                mLiveLayout.setBackground(getContext().getResources().getDrawable
                        (R.drawable.zhubobuzai));
            }
        });
    }

    public void setBackground() {
        // Runs on the calling thread and needs initView to have found mLiveLayout.
        if (getContext() != null && mLiveLayout != null) {
            mLiveLayout.setBackground(getContext().getResources().getDrawable
                    (R.drawable.di));
        }
    }

    /**
     * Receives the new total computed by updateLikeCount, not the increment.
     */
    public interface OnLikeCountListener {
        public void onLike(long likeCount);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (systemTip != null) {
            boolean wasEnded = isAnimationEnd;
            systemTip.clearAnimation();
            // Clearing triggers the end callback, so the unfinished state is put back here.
            isAnimationEnd = wasEnded;
            // The end callback also hid the bar, so an unfinished banner is made visible again for
            // the restart.
            if (!wasEnded && mRightToLeftAnim != null && mScroll != null) {
                mScroll.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts an unfinished banner from its start position when the view returns to a window.
        if (systemTip != null && mRightToLeftAnim != null && !isAnimationEnd) {
            systemTip.startAnimation(mRightToLeftAnim);
        }
    }
}
