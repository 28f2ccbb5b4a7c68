/*
 * Checks Util's price text, where a long counts units of 1/10000 yuan, and its mainland mobile
 * number check.
 */
package info.zalvevan.fbsp.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Prices (longs of 1/10000 yuan) as the goods, order and commission screens show them. */
public class UtilTest {

    @Test
    public void prices() {
        // 1990000 / 10000 = 199.00, and priceJudge drops the trailing zeros; 125000 likewise gives
        // 12.5.
        assertEquals("199", Util.priceJudge(1990000));
        assertEquals("12.5", Util.priceJudge(125000));
        assertEquals("9.99", Util.priceJudge(99900));
        // 1250 is 0.125, which rounds up to 0.13.
        assertEquals("0.13", Util.priceJudge(1250));

        // priceProcess always keeps two decimals, so 25.00 keeps its zeros.
        assertEquals("25.00", Util.priceProcess(250000));
        assertEquals("0.13", Util.priceProcess(1250));

        // 12399 is 1.2399 but shows as 1.23, so priceJudge1 cuts to two places instead of
        // rounding; zero still shows two decimals.
        assertEquals("1.23", Util.priceJudge1(12399));
        assertEquals("0.00", Util.priceJudge1(0));
    }

    @Test
    public void mainlandMobileNumbers() {
        assertTrue(Util.isPhoneNumber("13800138000"));
        // Rejected for the digit after the leading 1; the next case is rejected for having only
        // ten digits.
        assertFalse(Util.isPhoneNumber("12800138000"));
        assertFalse(Util.isPhoneNumber("1380013800"));
    }
}
