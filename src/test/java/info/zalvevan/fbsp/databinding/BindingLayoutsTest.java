package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.StoreListVoListBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The binding layouts agree with their generated bindings, and bound variables reach the views. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private static LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void everyBindingFindsEachOfItsViewsInItsLayout() throws Exception {
        List<String> bound = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            Class<?> impl;
            try {
                impl = Class.forName(getClass().getPackage().getName() + "." + bindingName(layout.getName()) + "Impl");
            } catch (ClassNotFoundException notABindingLayout) {
                continue;
            }
            View root = inflater().inflate(layout.getInt(null), null, false);
            ViewDataBinding binding = (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(null, root);
            assertSame(root, binding.getRoot());
            for (Field view : impl.getSuperclass().getDeclaredFields()) {
                if (View.class.isAssignableFrom(view.getType()) && Modifier.isPublic(view.getModifiers())) {
                    assertNotNull(layout.getName() + "." + view.getName(), view.get(binding));
                }
            }
            bound.add(layout.getName());
        }
        assertFalse(bound.isEmpty());
    }

    @Test
    public void settingAVariableUpdatesTheBoundViews() {
        ItemStoreItselfBinding binding = new ItemStoreItselfBindingImpl(null,
                inflater().inflate(R.layout.item_store_itself, null, false));
        StoreListVoListBean store = new StoreListVoListBean();
        store.setStoreName("城东店");
        binding.setResult(store);
        binding.executePendingBindings();
        assertEquals("城东店", binding.tvDeliveryAddressName.getText().toString());

        StoreListVoListBean other = new StoreListVoListBean();
        other.setStoreName("城西店");
        binding.setResult(other);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("城西店", binding.tvDeliveryAddressName.getText().toString());
    }

    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String word : layout.split("_")) {
            if (!word.isEmpty()) {
                name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return name.append("Binding").toString();
    }
}
