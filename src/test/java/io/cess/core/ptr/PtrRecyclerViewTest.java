/*
 * Hosts a 50-row list in a PtrRecyclerView with refresh and load-more listeners that append to a
 * shared call log. Touch drags, auto refresh and scrolling to the end are driven by hand, and the
 * main looper is advanced a second after each step. The tests then compare the call log with what
 * each mode should allow, where Both allows pulls at both ends, Refresh only at the top and
 * Disable at neither. The drags depend on idle having run after each step, so that earlier
 * animations are done before the next gesture begins.
 */
package io.cess.core.ptr;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A list of 50 rows in a PtrRecyclerView, refreshed and paged the ways the app's screens do. */
@RunWith(RobolectricTestRunner.class)
public class PtrRecyclerViewTest {

    private PtrRecyclerView ptr;
    /**
     * Listener calls, in the order they happened, for comparing against expected sequences.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ptr = new PtrRecyclerView(activity);
        // The wrapped RecyclerView, which gets the layout manager and adapter.
        RecyclerView list = ptr.getView();
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Every row is 100 px tall, so 50 rows make 5000 px and the end can only be
                // reached by scrolling.
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 50;
            }
        });
        ptr.setOnRefreshListener(view -> calls.add("refresh"));
        ptr.setOnLoadMoreListener(view -> calls.add("loadMore"));
        activity.setContentView(ptr);
        // Lets the first layout and any posted work run before a test starts.
        idle();
    }

    private void idle() {
        // Advances the main looper by one second, running posted and delayed tasks such as scroll
        // and header animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Sends a down event, five evenly spaced moves and an up event; drag(50, 350) moves through
     * 110, 170, 230, 290 and 350, so a larger toY pulls down.
     */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
        idle();
    }

    /**
     * Ends the current refresh or load with complete and lets its animation run out before the
     * next gesture.
     */
    private void finish() {
        ptr.complete();
        idle();
    }

    @Test
    public void pullsAutoRefreshAndScrollingToTheEndCallTheListeners() {
        ptr.setMode(PtrView.Mode.Both);
        // A pull down at the top of the list gives the first refresh.
        drag(50, 350);
        finish();
        // Triggers the second refresh without a gesture.
        ptr.autoRefresh();
        finish();
        // Reaching the last row loads more on its own, which is the first loadMore.
        ptr.getView().scrollToPosition(49);
        idle();
        finish();
        // A pull up at the end gives the second loadMore.
        drag(350, 50);
        assertEquals(Arrays.asList("refresh", "refresh", "loadMore", "loadMore"), calls);
    }

    @Test
    public void modeDecidesWhichPullsWorkAndKeepsDefaultsOnceAdded() {
        // In refresh-only mode there is a header but no footer, so a pull up at the end calls
        // nothing.
        ptr.setMode(PtrView.Mode.Refresh);
        assertNotNull(ptr.getHeaderView());
        assertNull(ptr.getFooterView());
        ptr.getView().scrollToPosition(49);
        idle();
        drag(350, 50);
        assertEquals(Arrays.asList(), calls);

        // Switching to Both adds the footer, and the same pull up now loads more.
        ptr.setMode(PtrView.Mode.Both);
        assertNotNull(ptr.getFooterView());
        drag(350, 50);
        assertEquals(Arrays.asList("loadMore"), calls);
        finish();

        // Disable ignores the pull down at the top, but the header added earlier stays in place.
        ptr.setMode(PtrView.Mode.Disable);
        ptr.getView().scrollToPosition(0);
        idle();
        drag(50, 350);
        assertNotNull(ptr.getHeaderView());
        assertEquals(Arrays.asList("loadMore"), calls);
    }
}
