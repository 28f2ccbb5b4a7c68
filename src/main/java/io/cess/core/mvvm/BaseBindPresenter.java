/*
 * Presenter contract that can also receive a view model to bind against.
 */
package io.cess.core.mvvm;

public interface BaseBindPresenter<V extends BaseView, VM extends BaseViewModel> extends BasePresenter<V> {
	void setViewModel(VM viewModel);
}
