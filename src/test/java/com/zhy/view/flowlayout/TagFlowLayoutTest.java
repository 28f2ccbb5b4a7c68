/*
 * One tag layout with S, M and L and tag 0 preselected; tapping L then S must report each tag as
 * text@position and each selection in turn.
 */
package com.zhy.view.flowlayout;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;

/** Tapping tags: selection toggles and the listeners hear the selection and the tapped tag. */
@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {
    @Test
    public void tapTogglesSelectionAndReportsTheTag() {
        TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication());
        layout.setAdapter(new TagAdapter<String>(new String[]{"S", "M", "L"}) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(parent.getContext());
                tv.setText(s);
                return tv;
            }
        });
        // Set before the listeners, so the preselection raises no select event.
        layout.getAdapter().setSelectedList(0);
        List<Set<Integer>> selections = new ArrayList<>();
        List<String> clicked = new ArrayList<>();
        layout.setOnSelectListener(selections::add);
        layout.setOnTagClickListener((view, position, parent) -> clicked.add(((TextView) view).getText() + "@" + position));

        // Child 2 holds L, per the expected L@2. Tapping L adds it to the selection, giving {0,
        // 2}; tapping S then clears tag 0, leaving {2}.
        layout.getChildAt(2).performClick();
        layout.getChildAt(0).performClick();

        assertEquals(Arrays.asList("L@2", "S@0"), clicked);
        // Sets print in ascending order, as the expected strings require.
        assertEquals("[[0, 2], [2]]", selections.toString());
    }
}
