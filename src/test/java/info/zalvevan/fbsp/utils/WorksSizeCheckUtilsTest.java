/*
 * Runs under Robolectric so that real Button and EditText views exist. It checks that
 * WorksSizeCheckUtils makes a button clickable only while its watched fields hold text. Each text
 * change re-evaluates every field and reports the resulting state to the change listener, so the
 * listener sees one report per edit.
 */
package info.zalvevan.fbsp.utils;

import android.app.Application;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rule that enables a form's button only when every watched field holds text. */
@RunWith(RobolectricTestRunner.class)
public class WorksSizeCheckUtilsTest {

    @Test
    public void buttonFollowsWhetherEveryFieldHasText() {
        Application app = RuntimeEnvironment.getApplication();
        Button button = new Button(app);
        EditText name = new EditText(app);
        EditText phone = new EditText(app);
        List<Boolean> reports = new ArrayList<>();
        WorksSizeCheckUtils check = new WorksSizeCheckUtils();
        // Watches both fields and drives the button's clickable state from them.
        check.addAllEditText(button, name, phone);
        // Records every reported state in order, so the count and sequence of reports can be
        // checked.
        check.setChangeListener(reports::add);

        // Phone is still empty, so the button stays unclickable.
        name.setText("Li");
        assertFalse(button.isClickable());
        phone.setText("13800000000");
        assertTrue(button.isClickable());
        name.setText("");
        assertFalse(button.isClickable());
        // There are three text changes, so three reports; the second one, sent after phone was
        // filled, is the enabled state.
        assertEquals(3, reports.size());
        assertEquals(Boolean.TRUE, reports.get(1));
    }

    @Test
    public void minimumLengthAppliesToTheFieldBeingEdited() {
        Application app = RuntimeEnvironment.getApplication();
        Button button = new Button(app);
        EditText code = new EditText(app);
        EditText password = new EditText(app);
        WorksSizeCheckUtils check = new WorksSizeCheckUtils();
        // The 6 is a minimum length: a field with fewer characters counts as not filled.
        check.addAllEditText(button, 6, code, password);
        check.setChangeListener(flag -> { });

        code.setText("123456");
        // Three characters fall below the minimum of 6, so the button stays off even though the
        // code field is full.
        password.setText("abc");
        assertFalse(button.isClickable());
        password.setText("abcdef");
        assertTrue(button.isClickable());
    }
}
