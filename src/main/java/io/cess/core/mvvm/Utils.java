/*
 * Reflection helpers that build and wire MVVM parts from class annotations. loadView reads an
 * activity's ViewCls annotation and creates either an Android view, trying three constructor
 * shapes in turn, or a support Fragment. processViewModel takes a view object and creates the
 * presenter, action handler and view model named by its annotations. It builds them in that order
 * so the handler and view model can receive the presenter already created. Any reflection failure
 * is rethrown as an unchecked RuntimeException.
 */
package io.cess.core.mvvm;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;

import io.cess.core.annotation.ViewCls;

import java.lang.reflect.Constructor;

public class Utils {

	@SuppressWarnings("deprecation")
	public static Object loadView(Activity activity) {
		try {
			ViewCls viewCls = activity.getClass().getAnnotation(ViewCls.class);
			if (viewCls == null) {
				return null;
			}

			Class clazz = viewCls.value();
			if (android.view.View.class.isAssignableFrom(clazz)) {
				// Constructors are tried from fewest to most parameters, and the first match is
				// used, with null attributes and style 0 passed for the extra parameters.
				Constructor<?> constructor = getConstructor(clazz, Context.class);
				if (constructor != null) {
					return constructor.newInstance(activity);
				}

				constructor = getConstructor(clazz, Context.class, AttributeSet.class);
				if (constructor != null) {
					return constructor.newInstance(activity, null);
				}

				constructor = getConstructor(clazz, Context.class, AttributeSet.class, int.class);
				return constructor.newInstance(activity, null, 0);
			} else if (Fragment.class.isAssignableFrom(clazz)) {
				return clazz.getConstructor().newInstance();
			} else {
				return null;
			}
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns null instead of throwing when no public constructor matches, so loadView can try the
	 * next shape.
	 */
	private static Constructor<?> getConstructor(Class<?> clazz, Class<?>... parameterTypes) {
		try {
			return clazz.getConstructor(parameterTypes);
		} catch (NoSuchMethodException e) {

		}
		return null;
	}

	public static void processViewModel(Object obj) {
		try {
			Class<?> viewCls = obj.getClass();
			View annoView = viewCls.getAnnotation(View.class);
			// Processing goes ahead when the object carries the View annotation or implements
			// BaseView.
			if (annoView == null && !(obj instanceof BaseView)) {
				return;
			}
			// find base component of view
			BaseView viewObj = (BaseView) obj;
			BasePresenter presenterObj = null;
			// create presenter if has
			Presenter annoPresenter = viewCls.getAnnotation(Presenter.class);
			if (annoPresenter != null) {
				presenterObj = annoPresenter.value().newInstance();
				presenterObj.setView(viewObj);
				viewObj.setPresenter(presenterObj);
			}
			// create handler if has
			Handler annoHandler = viewCls.getAnnotation(Handler.class);
			if (annoHandler != null) {
				ActionHandler handlerObj = annoHandler.value().newInstance();
				// presenterObj is still null when there is no Presenter annotation, and in that
				// case the handler receives null.
				handlerObj.setPresenter(presenterObj);
				if (viewObj instanceof BaseBindView) {
					((BaseBindView) viewObj).setHandler(handlerObj);
				}
			}
			// create viewModel if has
			ViewModel annoViewModel = viewCls.getAnnotation(ViewModel.class);
			if (annoViewModel != null) {
				BaseViewModel viewModelObj = annoViewModel.value().newInstance();
				// The view model reaches the presenter and the view only if each implements its
				// bind interface; otherwise nothing receives it.
				if (presenterObj instanceof BaseBindPresenter) {
					((BaseBindPresenter) presenterObj).setViewModel(viewModelObj);
				}
				if (viewObj instanceof BaseBindView) {
					((BaseBindView) viewObj).setViewModel(viewModelObj);
				}
			}
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}
}
