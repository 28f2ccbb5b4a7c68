package info.zalvevan.fbsp.live.mian;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dueeeke.videoplayer.player.IjkVideoView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.LiveJobs;
import info.zalvevan.fbsp.live.mian.adapter.LiveMainLiveAdapter;
import info.zalvevan.fbsp.main.FbspActivity;
import info.zalvevan.fbsp.model.LiveRoomInfo;

import io.cess.core.ptr.PtrRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing the live rooms from the 直播 tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class LiveBrowseJobTest {

    /**
     * A guest opens the 直播 tab: the sections come from the server after 推荐, 推荐 lists the
     * rooms with the one on air first, a section's tab lists only its rooms, each tab keeps its
     * own big or small cards.
     */
    @Test
    public void browseLiveRooms() {
        LiveJobs.fresh();
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        main.findViewById(R.id.mMain_tab_zhibo).performClick();
        LiveJobs.settle(100);
        LiveMainHomeFragment home = (LiveMainHomeFragment) main.getSupportFragmentManager()
                .findFragmentByTag(LiveMainHomeFragment.class.getName());
        View page = home.getView();
        TabLayout tabs = page.findViewById(R.id.tabLayout);

        LiveJobs.waitFor("tabs", () -> tabs.getTabCount() == 3);
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("美食", tabs.getTabAt(1).getText());
        assertEquals("茶饮", tabs.getTabAt(2).getText());
        assertEquals(View.GONE, page.findViewById(R.id.mLive_main_start).getVisibility());

        RecyclerView hot = LiveJobs.hotList(home);
        LiveJobs.waitFor("推荐 rooms", () -> titles(hot).size() >= 2);
        assertEquals("周末零食专场", titles(hot).get(0));
        List<String> listed = new ArrayList<>();
        for (LiveRoomInfo room : ((LiveMainLiveAdapter) hot.getAdapter()).getData())
            listed.add(room.getTitle());
        assertTrue(listed.containsAll(java.util.Arrays.asList("好茶品鉴", "会员专享茶会")));

        // small cards on 推荐 only
        page.findViewById(R.id.mLive_main_switch).performClick();
        LiveJobs.settle(200);
        assertFalse(((LiveMainLiveFragment) fragmentOf(home, 0)).isBigOrSmall());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        LiveJobs.settle(200);
        LiveMainTagsFragment tea = (LiveMainTagsFragment) fragmentOf(home, 2);
        RecyclerView teaList = ((PtrRecyclerView) tea.getView().findViewById(R.id.rcv_tag_page)).getView();
        LiveJobs.waitFor("茶饮 rooms", () -> titles(teaList).size() == 2);
        assertTrue(titles(teaList).contains("好茶品鉴"));
        assertTrue(titles(teaList).contains("会员专享茶会"));
        assertTrue(tea.isBigOrSmall());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        LiveJobs.settle(200);
        assertFalse(((LiveMainLiveFragment) fragmentOf(home, 0)).isBigOrSmall());
    }

    /** On Wi-Fi on a small screen, the live card plays once a scroll that brings it up (the only card on screen) comes to rest. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void liveCardPlaysAfterAScroll() {
        LiveJobs.fresh();
        onWifi();
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        RecyclerView hot = LiveJobs.hotList(LiveJobs.liveTab(main));
        LiveJobs.waitFor("the live card", () -> titles(hot).contains("周末零食专场"));
        IjkVideoView player = (IjkVideoView) hot.getChildAt(1).findViewById(R.id.video_player);
        assertFalse(player.isPlaying());
        hot.smoothScrollBy(0, hot.getChildAt(1).getTop());
        LiveJobs.waitFor("the live card playing", player::isPlaying);
    }

    /** The start button shows for a user with the LIVE role. */
    @Test
    public void startButtonForTheLiveRole() {
        LiveJobs.login("partner01", "pass1234");
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        main.findViewById(R.id.mMain_tab_zhibo).performClick();
        LiveJobs.settle(300);
        LiveMainHomeFragment home = (LiveMainHomeFragment) main.getSupportFragmentManager()
                .findFragmentByTag(LiveMainHomeFragment.class.getName());
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.mLive_main_start).getVisibility());
    }

    static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    static android.support.v4.app.Fragment fragmentOf(LiveMainHomeFragment home, int index) {
        @SuppressWarnings("unchecked")
        List<android.support.v4.app.Fragment> fragments = (List<android.support.v4.app.Fragment>) LiveJobs.field(home, "mFragments");
        return fragments.get(index);
    }

    /** The room titles the list shows, top first. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView title = list.getChildAt(i).findViewById(R.id.mLive_item_title);
            if (title != null && title.isShown())
                titles.add(title.getText().toString());
        }
        return titles;
    }

    /** A viewer who follows four rooms on air sees them in the header strip, also once the list has made its rows anew. */
    @Test
    public void followedRoomsStripAfterTheRowsAreMadeAnew() {
        LiveJobs.login("viewer01", "view1234");
        for (int i = 1; i <= 4; i++)
            LiveJobs.addRoom("760" + i, "追星" + i, 1, "1101");
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        RecyclerView hot = LiveJobs.hotList(LiveJobs.liveTab(main));
        LiveJobs.waitFor("the strip", () -> strip(hot) != null && strip(hot).getChildCount() > 0);
        // The list drops its rows and their pool, so the header is made again.
        hot.setAdapter(hot.getAdapter());
        LiveJobs.waitFor("the strip again", () -> strip(hot) != null && strip(hot).getChildCount() > 0);
    }

    private static RecyclerView strip(RecyclerView hot) {
        View head = hot.getLayoutManager().findViewByPosition(0);
        return head == null ? null : head.findViewById(R.id.rcv_live_main_mytake);
    }
}
