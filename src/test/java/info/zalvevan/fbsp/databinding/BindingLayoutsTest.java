/*
 * Checks the data-binding layouts against the app's generated DataBinderMapperImpl. Every R.layout
 * entry the mapper knows is inflated through DataBindingUtil, each public View field of its
 * binding must be filled, and exactly 95 such layouts must exist. A second test sets a
 * GoodsSaleDetail on the active-order binding and searches the inflated tree for the text the
 * binding should produce.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsSaleDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The binding layouts agree with their generated bindings, and bound variables reach the views. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private static LayoutInflater inflater() {
        // Themed with AppTheme so layouts that use theme attributes can inflate outside an
        // activity.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void everyLayoutOfTheAppMapperInflatesIntoItsBinding() throws Exception {
        DataBinderMapper mapper = new info.zalvevan.fbsp.DataBinderMapperImpl();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            // The mapper maps the root tag "layout/<name>_0" to a layout id; a layout it does not
            // bind gives a different id and is skipped.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != id) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater(), id, null, false);
            // The View fields are read from the superclass of the inflated binding's class, where
            // they are declared.
            for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (View.class.isAssignableFrom(view.getType()) && Modifier.isPublic(view.getModifiers())) {
                    assertNotNull(layout.getName() + "." + view.getName(), view.get(binding));
                }
            }
            bound++;
        }
        // Exact count: adding or removing a binding layout changes it and fails this test.
        assertEquals(95, bound);
    }

    @Test
    public void settingTheGoodsShowsItsTitleOnTheActiveOrder() {
        FragmentActiveOrderBinding binding = FragmentActiveOrderBinding.inflate(inflater());
        GoodsSaleDetail goods = new GoodsSaleDetail();
        goods.setGoodsName("羊绒围巾");
        binding.setGoods(goods);
        binding.executePendingBindings();
        // The expected text comes from getGoodsNameSerial() on the same object, so the test does
        // not depend on how that text is built from the name.
        assertTrue(showsText(binding.getRoot(), goods.getGoodsNameSerial()));
    }

    /**
     * Depth-first search over the whole tree that stops at the first TextView whose text equals
     * the given one exactly.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
