/*
 * Observable presenter base that keeps its view and takes the Android context from it; start does
 * nothing unless a subclass overrides it.
 */
package io.cess.core.mvvm;

import android.content.Context;
import android.databinding.BaseObservable;

public abstract class AbsBasePresenter<V extends BaseView> extends BaseObservable implements BasePresenter<V> {
	public V mView;

	@Override
	public void setView(V view) {
		mView = view;
	}

	public V getView() {
		return mView;
	}

	/**
	 * Requires setView to have been called first, since the context comes from the view.
	 */
	public Context getContext() {
		return mView.getContext();
	}

	@Override
	public void start() {

	}
}
