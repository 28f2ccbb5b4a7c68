/*
 * Stores the presenter passed to setPresenter so handler subclasses can use it.
 */
package io.cess.core.mvvm;

public abstract class AbsActionHandler<T extends BasePresenter> implements ActionHandler<T> {
	protected T mPresenter;

	@Override
	public void setPresenter(T presenter) {
		mPresenter = presenter;
	}
}
