package io.cess.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.OptionsMenu;

import java.lang.reflect.Method;

/**
 * Base of the framework's fragments: reports resume and pause to the global OnLifecycle, and runs
 * the options menu from annotations (@OptionsMenu turns it on, a class @MenuId is inflated into
 * it, a method @MenuId handles the item with that id).
 */
public abstract class AbsFragment extends Fragment {

	public interface OnLifecycle {
		void onResume(Fragment fragment);

		void onPause(Fragment fragment);
	}

	private static OnLifecycle sOnLifecycle;

	public static void setOnLifecycle(OnLifecycle onLifecycle) {
		sOnLifecycle = onLifecycle;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getClass().isAnnotationPresent(OptionsMenu.class)) {
			setHasOptionsMenu(true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (sOnLifecycle != null) {
			sOnLifecycle.onResume(this);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (sOnLifecycle != null) {
			sOnLifecycle.onPause(this);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		MenuId menuId = getClass().getAnnotation(MenuId.class);
		if (menuId != null) {
			inflater.inflate(menuId.value(), menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		for (Class<?> cls = getClass(); cls != null && !Views.isFramework(cls); cls = cls.getSuperclass()) {
			for (Method method : cls.getDeclaredMethods()) {
				MenuId menuId = method.getAnnotation(MenuId.class);
				if (menuId != null && menuId.value() == item.getItemId()) {
					Views.invoke(this, method);
					return true;
				}
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
