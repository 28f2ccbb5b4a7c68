/*
 * Live home screen: shows one tab per category with a page fragment under each, and lets users
 * with the LIVE role start a broadcast. On creation it registers with EventBus and asks the
 * presenter for tab data. getTabData then builds the titles, the pages and a big or small flag for
 * each position, which page changes and the switch button keep in step. The start button runs a
 * network check, a permission request, a progress dialog and the presenter's room lookup, then
 * setLiveHost, which stores the live identity and makes sure the STS token is valid before opening
 * the push screen.
 */
package info.zalvevan.fbsp.live.mian;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.UpdateViewEvent;
import info.zalvevan.fbsp.live.LiveRoomPushActivity;
import info.zalvevan.fbsp.live.listener.IListener;
import info.zalvevan.fbsp.live.mian.search.LiveSearchFragment;
import info.zalvevan.fbsp.live.usermessage.LiveUserInfo;
import info.zalvevan.fbsp.live.usermessage.LiveUserManager;
import info.zalvevan.fbsp.live.utils.http.LiveStsManager;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.message.MessageCenterActivity;
import info.zalvevan.fbsp.model.GetUserDetailed;
import info.zalvevan.fbsp.model.LiveMiantab;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.NetUtils;
import info.zalvevan.fbsp.utils.PermissionsUtils;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ResId(R.layout.fragment_live_main_home)
@Toolbar(false)
@Presenter(LiveMainHomePresenter.class)
public class LiveMainHomeFragment extends ResFragment implements LiveMainHomeContract.LiveMainHomeView {
    @ViewById(R.id.tabLayout)
    private TabLayout tabLayout;
    @ViewById(R.id.viewPager)
    private ViewPager viewPager;
    @ViewById(R.id.mLive_main_back_top)
    private ImageView mLive_main_back_top;
    @ViewById(R.id.mLive_main_switch)
    private ImageView mLive_main_switch;
    @ViewById(R.id.mLive_main_start)
    private ImageView mLive_main_start;
    @ViewById(R.id.rl_base_home)
    private BaseRelativeLayout rl_base_home;
    /**
     * Tab titles in order; index 0 is the fixed first tab, and index i matches mFragments index i
     * and the adapter's page i.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Keyed by tab position from 0 to n-1, with true meaning big mode; onPageSelected reads it to
     * restore a page's mode, and the switch button writes it.
     */
    private HashMap<Integer, Boolean> mMapPosition = new HashMap<>();//每个页面是否都是大图模式
    /**
     * Assigned in setPresenter; it must be set before onCreateView, which calls it straight away.
     */
    private LiveMainHomePresenter mLiveMainPresenter;
    /**
     * Created on the first permission grant and then reused; it is dismissed when setLiveHost gets
     * no room, when the token refresh fails, or before the push screen opens.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // Undone in onDestroy; while registered, updateView receives UpdateViewEvent.
        EventBus.getDefault().register(this);
        mLiveMainPresenter.toGetTableData();
        tabLayout.setupWithViewPager(viewPager);
        // Retry shows loading and asks for tab data again, which ends once more in getTabData or
        // showError.
        rl_base_home.setErrorRetryListener(new BaseRelativeLayout.OnErrorRetryListener() {
            @Override
            public void onRetry() {
                rl_base_home.showLoading();
                mLiveMainPresenter.toGetTableData();
            }
        });

        // updateView runs the same role check, so an UpdateViewEvent re-evaluates the button.
        if(FbspApplication.getInstance().getAuth().hasRole("LIVE")){//有直播权限，显示直播按钮
            mLive_main_start.setVisibility(View.VISIBLE);
        }else {
            mLive_main_start.setVisibility(View.GONE);
        }

    }

    /**
     * Builds all tabs and pages from the loaded categories. Example: three categories give four
     * titles, the fixed first tab then c1, c2 and c3. Position 0 gets LiveMainLiveFragment and
     * positions 1 to 3 get LiveMainTagsFragment.newInstance(1..3), so the index passed is the tab
     * position, one more than the category's index in data.
     */
    @Override
    public void getTabData(List<LiveMiantab> data) {
        // A null context means the fragment is detached.
        if (DataTypeUtils.isEmpty(data) || getContext() == null) {
            rl_base_home.showError();
            return;
        }
        rl_base_home.showContent();

        // Nothing here clears mTitle, mFragments or mMapPosition, so a second successful call
        // appends another full set after the first.
        mTitle.add("推荐");//将推荐放在第一个
        for (int i = 0; i < data.size(); i++) {
            mTitle.add(data.get(i).getName());
        }
        for (int i = 0; i < mTitle.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTitle.get(i)));
            if (i == 0) {
                mFragments.add(LiveMainLiveFragment.newInstance());
            } else {
                mFragments.add(LiveMainTagsFragment.newInstance(i));
            }
            mMapPosition.put(i, true);//默认都是大图模式
        }

        // Pages are child fragments of this fragment. The adapter gets the same mTitle list, so
        // getCount equals the size of mFragments.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager(), mTitle);
        viewPager.setAdapter(mAdapter);
        // ViewPager raises any limit below 1 to 1, so the neighbouring page on each side stays
        // created.
        viewPager.setOffscreenPageLimit(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                VideoViewManager.instance().releaseVideoPlayer();//切换界面时，释放播放器
                // The size check keeps get(position) on a key that exists, because keys 0 to
                // size-1 were all put in getTabData, so unboxing isBig never meets null.
                if (DataTypeUtils.isEmpty(mFragments) || DataTypeUtils.isEmpty(mMapPosition) || position >= mMapPosition.size()) {
                    return;
                }
                Boolean isBig = mMapPosition.get(position);
                Fragment pageFragment = mFragments.get(position);
                // Big mode shows qiehuanxiaotu on the switch and small mode shows qiehuandatu;
                // onClick uses the same pairing.
                if (isBig) {
                    mLive_main_switch.setImageDrawable(getResources().getDrawable(R.drawable.qiehuanxiaotu));
                } else {
                    mLive_main_switch.setImageDrawable(getResources().getDrawable(R.drawable.qiehuandatu));
                }
                // getTabData creates only these two page types, so every page after the first is a
                // LiveMainTagsFragment and the cast holds.
                if (pageFragment instanceof LiveMainLiveFragment) {
                    ((LiveMainLiveFragment) pageFragment).setBigOrSmall(isBig);
                } else {
                    ((LiveMainTagsFragment) pageFragment).setBigOrSmall(isBig);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * One handler serves the five views listed in the annotation; a detached fragment ignores
     * clicks.
     */
    @Click({R.id.ib_live_search, R.id.ib_live_msg, R.id.mLive_main_back_top, R.id.mLive_main_switch, R.id.mLive_main_start})
    private void onClick(View view) {
        if (getContext() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ib_live_search:
                // Nav.push takes an Activity, so the host context is cast to one.
                Nav.push((Activity) getContext(), LiveSearchFragment.class, null);
                break;
            case R.id.ib_live_msg:
                // 消息中心
                if (FbspApplication.getInstance().getAuth().isClient()) {// 未登录
                    Nav.push((Activity) getContext(), LoginFragment.class, null);
                } else {// 已经登录
                    getContext().startActivity(new Intent(getContext(), MessageCenterActivity.class));
                }
                break;
            // The bounds check covers the time before getTabData has built any pages, when the
            // current item is 0 and mFragments is empty.
            case R.id.mLive_main_back_top:
                int currentItem = viewPager.getCurrentItem();
                if (currentItem >= mFragments.size()) {
                    return;
                }
                Fragment fragment = mFragments.get(currentItem);
                if (fragment == null) {
                    return;
                }
                if (fragment instanceof LiveMainLiveFragment) {
                    ((LiveMainLiveFragment) fragment).setScrollToPosition();
                } else {
                    ((LiveMainTagsFragment) fragment).setScrollToPosition();
                }
                break;
            // Toggles the current page, sets the icon from the page's new state, and saves that
            // state in mMapPosition so onPageSelected restores it when the user returns to this
            // tab.
            case R.id.mLive_main_switch:
                int currentItem1 = viewPager.getCurrentItem();
                if (currentItem1 >= mFragments.size()) {
                    return;
                }
                Fragment currentFragment = mFragments.get(currentItem1);
                if (currentFragment == null) {
                    return;
                }
                if (currentFragment instanceof LiveMainLiveFragment) {
                    ((LiveMainLiveFragment) currentFragment).setBigOrSmall();
                    if (((LiveMainLiveFragment) currentFragment).isBigOrSmall()) {
                        mLive_main_switch.setImageDrawable(getResources().getDrawable(R.drawable.qiehuanxiaotu));
                    } else {
                        mLive_main_switch.setImageDrawable(getResources().getDrawable(R.drawable.qiehuandatu));
                    }
                    if (currentItem1 < mMapPosition.size()) {
                        mMapPosition.put(currentItem1, ((LiveMainLiveFragment) currentFragment).isBigOrSmall());
                    }
                } else {
                    ((LiveMainTagsFragment) currentFragment).setBigOrSmall();
                    if (((LiveMainTagsFragment) currentFragment).isBigOrSmall()) {
                        mLive_main_switch.setImageDrawable(getResources().getDrawable(R.drawable.qiehuanxiaotu));
                    } else {
                        mLive_main_switch.setImageDrawable(getResources().getDrawable(R.drawable.qiehuandatu));
                    }
                    if (currentItem1 < mMapPosition.size()) {
                        mMapPosition.put(currentItem1, ((LiveMainTagsFragment) currentFragment).isBigOrSmall());
                    }
                }
                break;
            case R.id.mLive_main_start:
                //判断网络
                if (!NetUtils.isNetworkConnected(getContext())) {
                    showToast("请检查网络连接");
                    return;
                }
                // From here the start flow continues asynchronously: permission grant, presenter
                // room lookup, then setLiveHost.
                initPermission();
                break;
        }
    }

    /**
     * 检查直播所需的权限
     */
    private void initPermission() {
        // Requests the runtime permissions in PermissionsUtils.permissionManifestLive. On grant
        // the room lookup starts behind a progress dialog; on denial only a toast is shown and the
        // flow ends.
        AndPermission.with(this)
                .runtime()
                .permission(PermissionsUtils.permissionManifestLive)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Reuses one dialog across start attempts instead of creating a new one
                        // each time.
                        if(dialog == null){
                            dialog = new ProgressDialog(getContext());
                        }
                        dialog.setMessage("正在初始化房间请稍后");
                        dialog.show();
                        //获取直播间信息
                        mLiveMainPresenter.getLiveHostRoomId();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        showToast("请开启权限");
                    }
                })
                .start();
    }

    @Override
    public void showError(String msg) {
        rl_base_home.showError(msg);
    }

    /**
     * Ignores a null context and an empty message, so callers can pass any text without checking.
     */
    private void showToast(String msg) {
        if (getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes the host's room from the presenter; a model that DataTypeUtils.isEmpty rejects only
     * closes the progress dialog.
     */
    @Override
    public void setLiveHost(final LiveRoomInfo model) {
        if(DataTypeUtils.isEmpty(model)){
            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
            return;
        }

        // When Global holds no user info, LiveUserInfo still gets the room and host ids but no
        // user id or nickname.
        GetUserDetailed userInfo = Global.getUserInfo();
        LiveUserInfo mLiveUserInfo = new LiveUserInfo();

        if(userInfo != null){
            mLiveUserInfo.setUserId(userInfo.getUserId());
            mLiveUserInfo.setNickName(userInfo.getNickName());
        }
        mLiveUserInfo.setRoomId(model.getAliRoomId());
        mLiveUserInfo.setLiveHostId(model.getAnchorId());

        // Set before any path reaches startPushActivity, so the identity is in place when the push
        // screen starts.
        LiveUserManager.setUserInfo(mLiveUserInfo);

        // With a still-valid STS token the push screen opens at once; otherwise the token is first
        // refreshed for this anchor id, and a failure ends the flow with a toast.
        if(LiveStsManager.getInstance().isValid()){
            startPushActivity(model);
        }else {
            LiveStsManager.getInstance().refreshStsToken(model.getAnchorId(), new IListener() {
                @Override
                public void onSucces() {
                    startPushActivity(model);
                }

                @Override
                public void onFailure() {
                    if(dialog != null && dialog.isShowing()){
                        dialog.dismiss();
                    }
                    showToast("权限信息获取失败");
                }
            });
        }
    }

    /**
     * A detached fragment returns here before dismissing the dialog or starting anything.
     */
    private void startPushActivity(LiveRoomInfo model) {
        if(getContext() == null){
            return;
        }
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        Intent intent = new Intent();
        // The room goes as a fastjson string under the roomInfo extra, and the receiving activity
        // has to parse it back.
        intent.putExtra("roomInfo", JSON.toJSONString(model));
        intent.setClass(getContext(), LiveRoomPushActivity.class);
        startActivity(intent);//跳转直播间推流界面
    }

    @Override
    public void setPresenter(LiveMainHomeContract.LiveMainHomePresenter presenter) {
        this.mLiveMainPresenter = (LiveMainHomePresenter) presenter;
    }

    /**
     * Runs on the main thread: rechecks the LIVE role for the start button and reloads the current
     * page's data, with a guard so nothing happens before pages exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//更新界面
    public void updateView(UpdateViewEvent event) {
        if(FbspApplication.getInstance().getAuth().hasRole("LIVE")){//有直播权限，显示直播按钮
            mLive_main_start.setVisibility(View.VISIBLE);
        }else {
            mLive_main_start.setVisibility(View.GONE);
        }
        if(mFragments != null && viewPager != null && mFragments.size() > viewPager.getCurrentItem()){
            Fragment fragment = mFragments.get(viewPager.getCurrentItem());
            if (fragment == null) {
                return;
            }
            if (fragment instanceof LiveMainLiveFragment) {
                ((LiveMainLiveFragment) fragment).initData();
            } else {
                ((LiveMainTagsFragment) fragment).initData();
            }
        }
    }

    /**
     * A non-static inner class, so getItem can read the outer mFragments; the count comes from the
     * shared mTitle list, which grows in step with mFragments.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<String> titles;

        public MyPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Pairs with the register call in onCreateView, so EventBus keeps no reference to a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
