package info.zalvevan.fbsp.live.utils;

/**
 * Base64 of the live room's messages and user descriptions. The flags are android.util.Base64's
 * (0 default with line breaks, 2 no wrap); decoding skips line breaks either way.
 */
public class Base64 {

    public static String encodeToString(byte[] input, int flags) {
        return android.util.Base64.encodeToString(input, flags);
    }

    public static byte[] decode(String str, int flags) {
        return android.util.Base64.decode(str, flags);
    }
}
