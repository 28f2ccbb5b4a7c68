package info.zalvevan.fbsp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * Short toasts that may be asked for from any thread.
 */
public class ToastUtil {

    private static final String TAG = "ToastUtil";

    /**
     * Shows text to the user. detail (a status code or an error trace) is not shown; it goes to
     * the log next to the text.
     */
    public static void showToast(final Context context, final String text, String detail) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (!TextUtils.isEmpty(detail)) {
            Log.w(TAG, text + ": " + detail);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
