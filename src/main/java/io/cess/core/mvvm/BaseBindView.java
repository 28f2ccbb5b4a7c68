/*
 * View contract that also accepts a view model and an action handler.
 */
package io.cess.core.mvvm;

public interface BaseBindView<T extends BasePresenter, VM extends BaseViewModel, H extends ActionHandler> extends BaseView<T> {
	void setViewModel(VM viewModel);

	void setHandler(H handler);
}
