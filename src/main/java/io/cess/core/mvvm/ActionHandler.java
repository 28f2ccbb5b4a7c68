/*
 * Contract for objects that receive the presenter they act on.
 */
package io.cess.core.mvvm;

public interface ActionHandler<T extends BasePresenter> {
	void setPresenter(T presenter);
}
