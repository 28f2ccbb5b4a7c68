package io.cess.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.PlayVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nav and ViewActivity with one of the app's pages (the store video preview). */
@RunWith(RobolectricTestRunner.class)
public class NavTest {

    private final List<Object[]> results = new ArrayList<>();
    private final Bitmap cover = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

    /** Pushes the preview with [video, cover url, cover bitmap, show delete] and opens its host. */
    private ViewActivity pushPreview() {
        Activity from = Robolectric.setupActivity(Activity.class);
        Nav.push(from, PlayVideoFragment.class, results::add, "v.mp4", "c.jpg", cover, true);
        return Robolectric.buildActivity(ViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void pushedPageReadsArgsBindsViewsAndClicksAndPopsItsResult() {
        ViewActivity page = pushPreview();
        assertEquals("视频预览", page.getSupportActionBar().getTitle());
        // The cover bitmap (args[2]) lands in the @ViewById image view.
        ImageView image = page.findViewById(R.id.video_image);
        assertSame(cover, ((BitmapDrawable) image.getDrawable()).getBitmap());

        // A tap on the play icon runs the @Click method: the cover gives way to the video.
        page.findViewById(R.id.store_video_icon).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.video_image_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.store_video).getVisibility());

        // The @MenuId delete item pops with an empty path, which reaches the pusher.
        shadowOf(page).clickMenuItem(R.id.action_delete);
        assertTrue(page.isFinishing());
        assertEquals(1, results.size());
        assertArrayEquals(new Object[]{""}, results.get(0));
    }

    @Test
    public void backKeyAsksOnBackPressedAndClosesWithNoResult() {
        ViewActivity page = pushPreview();
        Fragment fragment = page.getSupportFragmentManager().getFragments().get(0);
        Nav.setOnBackPressed(fragment, () -> false);
        pressBack(page);
        assertFalse(page.isFinishing());
        assertTrue(results.isEmpty());

        Nav.setOnBackPressed(fragment, () -> true);
        pressBack(page);
        assertTrue(page.isFinishing());
        assertEquals(1, results.size());
        assertEquals(0, results.get(0).length);
    }
}
