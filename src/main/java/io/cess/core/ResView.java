package io.cess.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import io.cess.core.annotation.ResId;

/**
 * A view that, while it is constructed, inflates its @ResId layout into itself, sets its @ViewById
 * fields, binds its @Click methods and makes its presenter, handler and view model.
 */
public class ResView extends FrameLayout {

	public ResView(Context context) {
		this(context, null);
	}

	public ResView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ResId resId = getClass().getAnnotation(ResId.class);
		if (resId != null) {
			LayoutInflater.from(context).inflate(resId.value(), this, true);
		}
		Views.inject(this, this);
		io.cess.core.mvvm.Utils.processViewModel(this);
	}
}
