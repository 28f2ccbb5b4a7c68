/*
 * View contract that exposes an Android context and accepts its presenter.
 */
package io.cess.core.mvvm;

import android.content.Context;

public interface BaseView<T extends BasePresenter> {
	Context getContext();

	void setPresenter(T presenter);
}
