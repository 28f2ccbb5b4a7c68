package io.cess.core;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.cess.core.annotation.ResId;

/**
 * A fragment whose layout is its @ResId. Once the view exists, its @ViewById fields are set, its
 * @Click methods bound, its presenter, handler and view model made (mvvm.Utils.processViewModel),
 * a @ToolbarId toolbar put in place; then the onCreateView() hook runs.
 */
public class ResFragment extends AbsFragment {

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		ResId resId = getClass().getAnnotation(ResId.class);
		if (resId == null) {
			return super.onCreateView(inflater, container, savedInstanceState);
		}
		return inflater.inflate(resId.value(), container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Views.inject(this, view);
		io.cess.core.mvvm.Utils.processViewModel(this);
		Nav nav = Nav.getNav(this);
		if (nav != null && nav.activity != null) {
			nav.activity.onPageViewCreated(this, view);
		}
		onCreateView();
	}

	/**
	 * Runs once the page's view and everything above is in place.
	 */
	protected void onCreateView() {
	}
}
