/*
 * Runs CountTimeUtils subclasses on Robolectric's main looper, collecting ticks in a list and
 * checking the finish call. A one-element array holds the finished flag because the anonymous
 * class can only use effectively final locals.
 */
package info.zalvevan.fbsp.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The payment countdown counts whole seconds down to a last tick of 0, then finishes. */
@RunWith(RobolectricTestRunner.class)
public class CountTimeUtilsTest {

    @Test
    public void ticksEverySecondDownToZero() {
        final List<Long> ticks = new ArrayList<>();
        final boolean[] finished = {false};
        new CountTimeUtils(3) {
            @Override
            public void onTick(long millisUntilFinished) {
                // the seconds shown (another test's thread left sleeping may move the clock a little)
                ticks.add(Math.round(millisUntilFinished / 1000.0));
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        }.start();

        // Advances five seconds, more than the three counted, so the last tick and onFinish both
        // run.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        // Three seconds give four ticks, 3, 2, 1 and 0, then the finish.
        assertEquals(Arrays.asList(3L, 2L, 1L, 0L), ticks);
        assertTrue(finished[0]);
    }

    @Test
    public void expiredOrderTicksZeroAtOnce() {
        final List<Long> ticks = new ArrayList<>();
        // A negative count gives a single tick of 0 rather than a countdown.
        new CountTimeUtils(-2) {
            @Override
            public void onTick(long millisUntilFinished) {
                ticks.add(millisUntilFinished);
            }

            @Override
            public void onFinish() {
            }
        }.start();
        // Runs only what is due now, without moving the clock, so that single tick comes at once.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ticks.size());
        assertEquals(Long.valueOf(0), ticks.get(0));
    }
}
