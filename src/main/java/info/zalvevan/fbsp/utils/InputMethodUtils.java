package info.zalvevan.fbsp.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers.
 */
public class InputMethodUtils {

    /** Closes the keyboard that the field opened. */
    public static void closeKeybord(EditText editText, Context context) {
        hideSoftInput(context, editText);
    }

    /** Hides the keyboard from the window the view belongs to. */
    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
