package info.zalvevan.fbsp.utils;

/**
 * Password rules of the reset and change password screens.
 */
public class PwdCheckUtils {

    /**
     * True when the password is made of letters and digits only and has at least one of each:
     * "abc123" passes, "abcdef", "123456" and "abc 123" do not.
     */
    public static boolean isLetterDigit(String str) {
        if (str == null) {
            return false;
        }
        boolean digit = false;
        boolean letter = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else {
                return false;
            }
        }
        return digit && letter;
    }
}
