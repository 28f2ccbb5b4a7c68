/*
 * Pins the default time zone to UTC+8 around each test, then checks how TimeUtil formats epoch
 * milliseconds as dates and a millisecond duration as HH:mm:ss countdown text.
 */
package info.zalvevan.fbsp.utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/** The dates and the payment countdown as the screens show them. */
public class TimeUtilTest {

    private TimeZone saved;

    @Before
    public void setUp() {
        // Saved so tearDown can restore the JVM-wide default, which every other test in the run
        // shares.
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void datesInLocalTime() {
        // Epoch milliseconds; the expected strings hold only because the zone is pinned to UTC+8.
        long t = 1577151000000L; // 2019-12-24 09:30:00 +08:00
        assertEquals("2019-12-24 09:30:00", TimeUtil.convertToTime(t));
        assertEquals("2019年12月24日", TimeUtil.convertTime("yyyy年MM月dd日", t));
        assertEquals("12月24日09:30", TimeUtil.convertTime("MM月dd日HH:mm", t));
    }

    @Test
    public void countdownText() {
        // 90500 ms is 90 whole seconds plus 500 ms, and the remainder is dropped, so it shows 1
        // minute 30 seconds.
        assertEquals("00:01:30", TimeUtil.formatTime(90500));
        assertEquals("00:29:59", TimeUtil.formatTime(1799999));
        // 90000000 ms is 90000 s, or 25 hours, so the hour field is not wrapped at 24.
        assertEquals("25:00:00", TimeUtil.formatTime(90000000L));
        // A negative duration shows as zero rather than with a sign.
        assertEquals("00:00:00", TimeUtil.formatTime(-5));
    }
}
