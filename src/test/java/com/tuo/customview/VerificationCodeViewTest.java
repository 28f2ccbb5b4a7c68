/*
 * Types five digits into the view's input field in two appends, then deletes one character, and
 * checks the listener: input completes once with four digits, and the delete reports the three
 * left.
 */
package com.tuo.customview;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The reset-password screen enables its button on inputComplete and reads getInputContent. */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeViewTest {
    @Test
    public void completesOnTheLastDigitAndReportsDeletes() {
        VerificationCodeView view = new VerificationCodeView(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        view.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                events.add("complete " + view.getInputContent());
            }

            @Override
            public void deleteContent() {
                events.add("delete " + view.getInputContent());
            }
        });
        // Child 1 of the view is taken as its input field; the test depends on that child order.
        EditText field = (EditText) view.getChildAt(1);

        field.append("12");
        field.append("345");
        // Removes the character at index 3, the fourth digit.
        field.getText().delete(3, 4);

        assertEquals("[complete 1234, delete 123]", events.toString());
    }
}
