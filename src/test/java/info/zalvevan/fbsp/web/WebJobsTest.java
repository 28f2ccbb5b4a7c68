/*
 * Drives a resource page end to end against the stub server. One path opens it from the home
 * banner, checks the HTML the server sent and the share dialog's copy-link and WeChat buttons,
 * then reads back the view and share counts the page posted. Other paths open unknown ids through
 * Nav.push and hold the server's answer until the page has been destroyed. The before and after
 * hooks reset the server state and close opened pages, so counts and pages don't carry over
 * between tests.
 */
package info.zalvevan.fbsp.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.main.FbspActivity;
import info.zalvevan.fbsp.main.StartFlow;

import io.cess.core.Nav;
import io.cess.core.ViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.WebApi;

import static info.zalvevan.fbsp.login.LoginTestSupport.closePages;
import static info.zalvevan.fbsp.login.LoginTestSupport.mainFromTheStart;
import static info.zalvevan.fbsp.login.LoginTestSupport.openPushed;
import static info.zalvevan.fbsp.login.LoginTestSupport.tap;
import static info.zalvevan.fbsp.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A resource page: its content from the server, its counts and its share window. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    /**
     * A plain host activity that pages are pushed from when a test skips the app's start flow.
     */
    private Activity from;

    @Before
    public void start() {
        // Clears recorded counts from earlier tests, so the size waits below count only this
        // test's posts.
        StubServer.reset();
        from = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void close() {
        closePages();
    }

    @Test
    public void aResourcePageShowsTheServersContentCountsAndShares() {
        // From the start, the home banner with a resource id opens it.
        FbspActivity main = mainFromTheStart();
        // The banner's pages live in a ViewPager child of this group; the loop below picks it out.
        ViewGroup banner = main.findViewById(R.id.mHome_banner);
        ViewGroup pages = null;
        for (int i = 0; pages == null; i++)
            if (banner.getChildAt(i) instanceof ViewPager)
                pages = (ViewGroup) banner.getChildAt(i);
        // Drains already started activities so the check below sees only the one a banner click
        // starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // (the promotion page the home may open first is passed over)
        }
        // Clicks banner items in turn until one of them starts an activity.
        for (int i = 0; i < pages.getChildCount() && shadowOf(main).peekNextStartedActivity() == null; i++)
            pages.getChildAt(i).performClick();
        // Builds the pushed host activity so the page inside it can be inspected.
        ViewActivity web = openPushed(main);
        // The page was opened with these arguments; 9001 is the resource id the stub server knows.
        assertArrayEquals(new Object[]{4, 9001}, Nav.getNav(web).getArgs());
        WebView view = web.findViewById(R.id.message_web_view);
        // The content arrives asynchronously and is loaded as data with a base URL, so the test
        // waits for that load.
        waitUntil(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("注册即送新人礼包"));
        // Opening the page posts one count before any tap.
        waitUntil(() -> counts().size() == 1);

        tap(web, R.id.mWeb_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof WebViewShareDialog && share.isShowing());
        share.findViewById(R.id.share_to_link).performClick();
        // The copied link is the server base plus the resource path with the id appended.
        String link = StubServer.start() + "sys/resource/getPageResource/9001";
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying confirms with a toast.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        tap(web, R.id.mWeb_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_to_friend).performClick();
        // Robolectric has no WeChat installed, so the friend share ends in this toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // A full down and up pair is needed for the back key to close the page.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
        // Opened, share tapped, link copied, share tapped, WeChat friend, back.
        waitUntil(() -> counts().size() == 6);
        // Every posted count must name resource 9001; the types are collected for one combined
        // check.
        List<Integer> types = new ArrayList<>();
        for (JSONObject count : counts()) {
            types.add(count.getIntValue("statisticsType"));
            assertEquals(9001, count.getIntValue("adId"));
        }
        // Sorted because the counts reach the server asynchronously and their order isn't fixed.
        types.sort(null);
        assertEquals("[0, 1, 1, 2, 3, 4]", types.toString());
        // The count of type 3 is the one that carries the copied link.
        assertEquals(link, StubServer.state().find("resourceCounts", "statisticsType", 3).getString("url"));
    }

    @Test
    public void anUnknownResourceShowsTheServersError() {
        // 4040 is an id the stub server has no resource for, so its error message should be shown
        // as a toast.
        Nav.push(from, WebFragment.class, null, new Object[]{4, 4040});
        openPushed(from);
        waitUntil(() -> "页面不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAnswerAfterThePageClosedIsDropped() {
        // The page's content is answered only once the page is closed.
        CountDownLatch closed = new CountDownLatch(1);
        // Replaces the content route with one that blocks on the latch, so the answer can only be
        // sent after the page is gone.
        StubServer.route("/sys/resource/getPageResource1", req -> {
            closed.await();
            JSONObject resource = new JSONObject();
            resource.put("content", "<p>注册即送新人礼包</p>");
            return resource;
        });
        try {
            Nav.push(from, WebFragment.class, null, new Object[]{4, 9001});
            // Paired with requestsInFlight below, which the test polls until the held request is
            // no longer outstanding.
            StartFlow.countRequests();
            // Creates the page and then takes it through pause, stop and destroy while its content
            // request is still held.
            Robolectric.buildActivity(ViewActivity.class, shadowOf(from).getNextStartedActivity()).setup()
                    .pause().stop().destroy();
            // Releases the held answer only once the page has been destroyed.
            closed.countDown();
            waitUntil(() -> StartFlow.requestsInFlight().isEmpty());
        } finally {
            // Re-registers the normal routes in a finally block, so later tests never get the
            // blocking one, even if this test fails.
            new WebApi().register();
        }
    }

    /**
     * Reads the counts the stub server recorded for resources and returns them as JSON objects.
     */
    private static List<JSONObject> counts() {
        List<JSONObject> counts = new ArrayList<>();
        for (Object count : StubServer.state().list("resourceCounts"))
            counts.add((JSONObject) count);
        return counts;
    }
}
