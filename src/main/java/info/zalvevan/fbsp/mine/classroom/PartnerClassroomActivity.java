/*
 * Shows a swipeable deck of course cards and drives it from a presenter. Page results arrive in
 * setCourseList. Page 0 replaces the adapter data and jumps to the first course that has not
 * ended, while later pages are appended. Selecting the second-to-last card asks for the next page.
 * A subscribe tap goes from the adapter to onConfirm, then to the presenter, and comes back as
 * subscribeCourseConfirm, which rebuilds the adapter so the card shows its subscribed state.
 * Page-0 problems use the full-screen loading layout; later problems only show a toast.
 */
package info.zalvevan.fbsp.mine.classroom;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.CourseList;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.TimeUtil;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import java.util.List;

public class PartnerClassroomActivity extends AppCompatActivity implements PartnerClassroomContract.PartnerClassroomView,
        SideViewPager.onSideListener, PartnerPagerAdapter.OnConfirmListener, ViewPager.OnPageChangeListener {

    SideViewPager mPartner_viewpager;    // 顶部轮播复写SideViewPager
    private PartnerPagerAdapter mPagerAdapter;     // 轮播适配器
    private PartnerClassroomPresenter mPresenter;   // presenter
    private BaseRelativeLayout mLoadingLayout;      // 加载布局

    /**
     * Turns false once a later page comes back empty, and from then on onPageSelected stops
     * requesting more pages.
     */
    private boolean isLoadMore = true;
    /**
     * Updated in onPageSelected and read back through getCurrentPagerIdx.
     */
    private int mPosition;      // 轮播的位置

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_partner_classroom);
        initView();
    }

    /**
     * 初始化View*/
    private void initView() {
        mPartner_viewpager = (SideViewPager) findViewById(R.id.mPartner_viewpager);
        mLoadingLayout = (BaseRelativeLayout) findViewById(R.id.mLoadingLayout);
        // 点击加载重试回调
        mLoadingLayout.setErrorRetryListener(() -> {
            // Retry shows the spinner again and restarts loading from page 0.
            mLoadingLayout.showLoading();
            mPresenter.onRefresh();
        });

        findViewById(R.id.mPartner_back).setOnClickListener(v -> finish());

        // setPresenter may already have supplied a presenter, so one is only created when none is
        // set.
        if (mPresenter == null) {
            mPresenter = new PartnerClassroomPresenter(this);
        }
        mPagerAdapter = new PartnerPagerAdapter(getContext());
        // Keeps three pages on each side of the current one attached, so the neighbouring cards
        // scaled by CardTransformer stay built while swiping.
        mPartner_viewpager.setOffscreenPageLimit(3);
        mPartner_viewpager.setPageTransformer(true,new CardTransformer());
        mPartner_viewpager.setAdapter(mPagerAdapter);
        mPresenter.onRefresh();
        mPartner_viewpager.setOnSideListener(this);
        mPagerAdapter.setConfirmListener(this);
        mPartner_viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void showError(String error) {
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String errorMsg, int page) {
        // Only the first page owns the full-screen state, so its failure replaces the content with
        // a retryable error. A failed later page leaves the loaded cards in place and only toasts.
        if (page == 0) {
            mLoadingLayout.showError(errorMsg);
        } else {
            showError(errorMsg);
        }
    }

    @Override
    public void setCourseList(List<CourseList> courseLists,int page) {
        // An empty first page shows the empty state and returns before showContent; an empty later
        // page does not blank the screen.
        if (DataTypeUtils.isEmpty(courseLists) && page ==0) {
            mLoadingLayout.showEmpty();
            return;
        }
        if (page == 0) {
            mPagerAdapter.setCourseLists(courseLists);
            setViewPagerItem(courseLists);
        } else {
            // An empty later page means the list is exhausted, so no further load-more requests
            // are made.
            if (DataTypeUtils.isEmpty(courseLists))
                isLoadMore = false;
            mPagerAdapter.addCourseLists(courseLists);
        }

        mLoadingLayout.showContent();
    }

    @Override
    public void subscribeCourseConfirm(int position,int courseId) {
        showError("课程订阅成功");
        // 先获取旧值,清空适配器数据,再修改该订阅位置的值,然后重新赋值
        List<CourseList> data = mPagerAdapter.getData();
        // A new adapter makes the pager inflate every card again; notifyDataSetChanged alone would
        // keep existing cards, since getItemPosition is not overridden. data is the old adapter's
        // list and is copied into the new one by setCourseLists.
        mPagerAdapter = new PartnerPagerAdapter(getContext());
        mPagerAdapter.setConfirmListener(this);
        mPartner_viewpager.setAdapter(mPagerAdapter);
        for (CourseList courseList : data) {
            // Marks only the first card with the subscribed id as state 3, which the adapter
            // renders as subscribed; if none matches, the data goes back unchanged.
            if (courseList.getId() == courseId) {
                courseList.setExtraA(3);
                break;
            }
        }
        mPagerAdapter.setCourseLists(data);
        // Moves back to the card that was subscribed after the adapter swap.
        mPartner_viewpager.setCurrentItem(position);
    }


    @Override
    public Context getContext() {
        return this;
    }

    // 获取当前轮播位置
    public int getCurrentPagerIdx() {
        return mPosition;
    }

    /**
     *
     * 设置viewpager的位置, 启动时跳转广播最近一次的课程*/
    private void setViewPagerItem(List<CourseList> courseLists) {
        // Picks the first course whose end time is after now and otherwise falls back to the last
        // course. For example, with end times past, future, future, index 0 fails, index 1 passes
        // and is shown. The last-index test runs first, so the last card is chosen once reached
        // even if it has ended; an empty list selects nothing.
        long currentTime = TimeUtil.getLongTime();
        for (int i = 0; i < courseLists.size(); i++) {
            CourseList courseList = courseLists.get(i);
            if (i == courseLists.size() - 1) {
                mPartner_viewpager.setCurrentItem(i);
                break;
            }
            if (currentTime < courseList.getEndTime()) {
                mPartner_viewpager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void recyclerCompleted() {
        // 暂时不做操作
    }

    @Override
    public void setPresenter(PartnerClassroomContract.PartnerClassroomPresenter presenter) {
        mPresenter = (PartnerClassroomPresenter) presenter;
    }

    /**
     *
     * 左滑回调 自定义*/
    @Override
    public void onLeftSide() {
        showError("当前已是第一节课");
    }

    /**
     *
     * 右滑回调 自定义*/
    @Override
    public void onRightSide() {
        showError("当前已是最后一节课");
    }


    /**
     * 适配器回调订阅
     * */
    @Override
    public void onConfirm(int position,int courseId) {
        mPresenter.subscribeCourse(position,courseId);
    }


    /**
     * 监听各页的滑动状态*/
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 监听当前选中的页数值*/
    @Override
    public void onPageSelected(int position) {
        // Requests the next page when the second-to-last card is selected; with 20 cards that is
        // index 18.
        if (isLoadMore && mPartner_viewpager.getCurrentItem() == mPartner_viewpager.getAdapter().getCount() - 2) {
            mPresenter.onLoadMore();
        }
        mPosition = position;
    }

    /**
     * 监听滑动状态*/
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPageEnd and onPause calls in onPause, so the analytics page view and
        // time spent are recorded for each visit.
        MobclickAgent.onPageStart(getClass().getName()); // 统计页面
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }
}
