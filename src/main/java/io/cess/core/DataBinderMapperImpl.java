package io.cess.core;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The framework's binding mapper. The framework has no binding layouts of its own, so it binds
 * nothing; it names the binding property ids of io.cess.core.BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	private static SparseArray<String> sBrNames;

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		return 0;
	}

	@Override
	public String convertBrIdToString(int id) {
		if (sBrNames == null) {
			SparseArray<String> names = new SparseArray<>();
			for (Field field : BR.class.getFields()) {
				if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
					try {
						names.put(field.getInt(null), field.getName());
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
				}
			}
			sBrNames = names;
		}
		return sBrNames.get(id);
	}
}
