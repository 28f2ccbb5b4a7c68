package info.zalvevan.fbsp.live.mian.search;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.LiveJobs;
import info.zalvevan.fbsp.main.FbspActivity;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.util.GeneralType;
import io.cess.util.LocalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Searching the live rooms, from the 直播 tab's search button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class LiveSearchJobTest {

    /**
     * The words find the rooms whose title, slogan or tags hold them (room 7001, on air); the term goes first in the
     * history kept from earlier visits (newest first), once, and the history keeps the five latest;
     * a blank term is refused; words that match nothing say so.
     */
    @Test
    public void searchRooms() {
        LiveJobs.fresh();
        LocalStorage.setItem("live_history", Arrays.asList("茶", "a", "零食", "b", "c"));
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        LiveJobs.liveTab(main).getView().findViewById(R.id.ib_live_search).performClick();
        ViewActivity page = LiveJobs.open(main);
        assertEquals(LiveSearchFragment.class, LiveJobs.fragment(page).getClass());
        EditText input = page.findViewById(R.id.et_live_search);

        input.setText("   ");
        page.findViewById(R.id.tv_search).performClick();
        assertEquals("请先输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(org.robolectric.Shadows.shadowOf(page).peekNextStartedActivity() != null);

        input.setText(" 零食 ");
        page.findViewById(R.id.tv_search).performClick();
        assertEquals(Arrays.asList("零食", "茶", "a", "b", "c"), history());
        ViewActivity results = LiveJobs.open(page);
        RecyclerView grid = ((PtrRecyclerView) results.findViewById(R.id.rcv_live_search)).getView();
        LiveJobs.waitFor("the rooms found", () -> grid.getAdapter() != null && grid.getChildCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertNotNull(LiveJobs.find(grid, "128观看"));

        input.setText("火锅");
        page.findViewById(R.id.tv_search).performClick();
        assertEquals(Arrays.asList("火锅", "零食", "茶", "a", "b"), history());
        ViewActivity none = LiveJobs.open(page);
        LiveJobs.waitFor("the empty state", () -> LiveJobs.find(none.getWindow().getDecorView(), "抱歉没有找到您要的直播～") != null);
    }

    /** Scrolling down a long result list and back up, the room on air keeps its live badge. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theLiveBadgeAfterScrollingBack() {
        LiveJobs.fresh();
        for (int i = 0; i < 30; i++)
            LiveJobs.addRoom("77" + (10 + i), "零食铺" + i, 0, null);
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        LiveJobs.liveTab(main).getView().findViewById(R.id.ib_live_search).performClick();
        ViewActivity page = LiveJobs.open(main);
        ((EditText) page.findViewById(R.id.et_live_search)).setText("零食");
        page.findViewById(R.id.tv_search).performClick();
        ViewActivity results = LiveJobs.open(page);
        RecyclerView grid = ((PtrRecyclerView) results.findViewById(R.id.rcv_live_search)).getView();
        LiveJobs.waitFor("the rooms found", () -> grid.getAdapter() != null && grid.getChildCount() > 0);
        int padding = ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_live)).getPaddingTop();
        // Down to the rows of resting rooms, short of the page's end (which loads the next page).
        LiveJobs.waitFor("the resting rooms", () -> {
            grid.scrollBy(0, grid.getHeight() / 4);
            return ((GridLayoutManager) grid.getLayoutManager()).findLastVisibleItemPosition() >= 15;
        });
        LiveJobs.waitFor("the top again", () -> {
            grid.scrollBy(0, -grid.getHeight() / 2);
            return !grid.canScrollVertically(-1);
        });
        TextView badge = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_live);
        assertEquals("直播中", badge.getText().toString());
        assertNull(badge.getBackground());
        assertEquals(padding, badge.getPaddingTop());
    }

    /** On a first visit there is no history kept yet; clearing it still just says it is cleared. */
    @Test
    public void clearHistoryOnAFirstVisit() {
        LiveJobs.fresh();
        LocalStorage.setItem("live_history", null);
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        LiveJobs.liveTab(main).getView().findViewById(R.id.ib_live_search).performClick();
        ViewActivity page = LiveJobs.open(main);
        page.findViewById(R.id.mSearch_delete_history).performClick();
        LiveJobs.tap("确定");
        assertEquals("清除历史记录", ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    private static List<String> history() {
        return (List<String>) LocalStorage.getItem("live_history", new GeneralType(ArrayList.class, String.class));
    }
}
