/*
 * Presenter contract: it receives its view and has a start hook.
 */
package io.cess.core.mvvm;

public interface BasePresenter<V extends BaseView> {
	void setView(V view);

	void start();
}
