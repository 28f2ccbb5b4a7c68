package info.zalvevan.fbsp.utils;

import android.content.Context;
import android.widget.EditText;

/**
 * Shows the text cursor of an input only while the user is working in it.
 */
public class EditTextUtil {

    /** Shows the cursor again and puts it after the text; used when the field is tapped. */
    public static void searchPoint(Context context, EditText editText) {
        editText.setCursorVisible(true);
        editText.setSelection(editText.getText().length());
    }

    /** Hides the cursor until the field is tapped. */
    public static void losePoint(Context context, EditText editText) {
        editText.setCursorVisible(false);
    }
}
