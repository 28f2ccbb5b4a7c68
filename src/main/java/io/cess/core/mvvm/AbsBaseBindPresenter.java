package io.cess.core.mvvm;

/**
 * Presenter that keeps the view model Utils makes for its view.
 */
public abstract class AbsBaseBindPresenter<V extends BaseView, VM extends BaseViewModel> extends AbsBasePresenter<V> implements BaseBindPresenter<V, VM> {
	protected VM mViewModel;

	@Override
	public void setViewModel(VM viewModel) {
		mViewModel = viewModel;
	}
}
