package io.cess.core;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.cess.core.annotation.BindCls;

/**
 * A ResFragment whose view comes from its binding: the @BindCls class's static
 * inflate(LayoutInflater, ViewGroup, boolean) inflates the binding's own layout, so @ResId is not
 * needed. The binding exists before the views are injected and the onCreateView() hook runs.
 */
public class BindFragment<T extends ViewDataBinding> extends ResFragment {

	private T mBinding;

	public T getBinding() {
		return mBinding;
	}

	@SuppressWarnings("unchecked")
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		BindCls bindCls = getClass().getAnnotation(BindCls.class);
		if (bindCls == null) {
			return super.onCreateView(inflater, container, savedInstanceState);
		}
		try {
			mBinding = (T) Views.invoke(null, bindCls.value().getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class),
					inflater, container, false);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
		return mBinding.getRoot();
	}
}
