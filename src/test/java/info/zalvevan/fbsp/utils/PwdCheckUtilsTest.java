/*
 * Checks that PwdCheckUtils.isLetterDigit accepts strings of only letters and digits that hold at
 * least one of each, and rejects strings with one kind only, empty strings, and strings with a
 * space or underscore.
 */
package info.zalvevan.fbsp.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A new password needs both letters and digits, and nothing else. */
public class PwdCheckUtilsTest {

    @Test
    public void lettersAndDigitsBothRequired() {
        assertTrue(PwdCheckUtils.isLetterDigit("abc123"));
        assertTrue(PwdCheckUtils.isLetterDigit("9Z"));
        assertFalse(PwdCheckUtils.isLetterDigit("abcdef"));
        assertFalse(PwdCheckUtils.isLetterDigit("123456"));
        assertFalse(PwdCheckUtils.isLetterDigit("abc 123"));
        assertFalse(PwdCheckUtils.isLetterDigit("abc_123"));
        assertFalse(PwdCheckUtils.isLetterDigit(""));
    }
}
