package info.zalvevan.fbsp.main;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The first run: the launcher opens the guide, whose start button on its last page opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void firstRunShowsTheGuideWhoseLastPageStartsTheApp() {
        StubServer.reset();
        StartFlow.launcher();
        Activity guide = StartFlow.next();
        assertTrue(guide instanceof GuideActivity);

        ViewPager pager = guide.findViewById(R.id.mSplash_guide_vp);
        View start = guide.findViewById(R.id.mSplash_start);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertFalse(start.isShown());
        pager.setCurrentItem(3);
        assertTrue(start.isShown());
        StartFlow.settle();
        start.performClick();

        assertTrue(Global.getInstance().isFirstUser());
        assertTrue(StartFlow.next() instanceof FbspActivity);
        assertTrue(guide.isFinishing());
        // The main screen's first answers come in before the test ends, not in the next test's set-up.
        StartFlow.settle();
    }
}
