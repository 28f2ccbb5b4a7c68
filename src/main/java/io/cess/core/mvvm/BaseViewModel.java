/*
 * Observable base class for view models; it adds no members of its own.
 */
package io.cess.core.mvvm;

import android.databinding.BaseObservable;

public abstract class BaseViewModel<T extends BasePresenter> extends BaseObservable {

}
