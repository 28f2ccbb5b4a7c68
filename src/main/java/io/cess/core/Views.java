package io.cess.core;

import android.content.Context;
import android.view.View;

import io.cess.core.annotation.Click;
import io.cess.core.annotation.ViewById;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Resource lookup by name through the app's R class, and injection of @ViewById fields and @Click
 * methods.
 */
public class Views {

	private static Class<?> sResCls;

	/**
	 * The app's R class; the framework finds its own resources (named cess_*) in it by name.
	 */
	public static void setResCls(Class<?> rClass) {
		sResCls = rClass;
	}

	/**
	 * Id of the resource of the given type ("layout", "id", ...) and name, from the R class set
	 * with setResCls, or from the context's package when none is set; 0 when there is none.
	 */
	static int getResId(Context context, String type, String name) {
		if (sResCls != null) {
			try {
				return Class.forName(sResCls.getName() + "$" + type).getField(name).getInt(null);
			} catch (Exception e) {
				return 0;
			}
		}
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/**
	 * Sets every @ViewById field of target (and of its own superclasses) to the view with that id
	 * under root, and makes every @Click method the click listener of the views with its ids.
	 * Ids not found under root are left alone.
	 */
	static void inject(final Object target, View root) {
		for (Class<?> cls = target.getClass(); cls != null && !isFramework(cls); cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				ViewById viewById = field.getAnnotation(ViewById.class);
				if (viewById == null) {
					continue;
				}
				View view = root.findViewById(viewById.value());
				if (view != null) {
					try {
						field.setAccessible(true);
						field.set(target, view);
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
				}
			}
			for (final Method method : cls.getDeclaredMethods()) {
				Click click = method.getAnnotation(Click.class);
				if (click == null) {
					continue;
				}
				method.setAccessible(true);
				View.OnClickListener listener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (method.getParameterTypes().length == 0) {
							invoke(target, method);
						} else {
							invoke(target, method, v);
						}
					}
				};
				for (int id : click.value()) {
					View view = root.findViewById(id);
					if (view != null) {
						view.setOnClickListener(listener);
					}
				}
			}
		}
	}

	/**
	 * Calls an annotated handler; an exception it throws goes on unwrapped (as a RuntimeException
	 * when checked).
	 */
	static Object invoke(Object target, Method method, Object... args) {
		try {
			method.setAccessible(true);
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Android's own classes carry no annotations; the walk up stops there.
	 */
	static boolean isFramework(Class<?> cls) {
		return cls.getName().startsWith("android.") || cls.getName().startsWith("java.");
	}
}
