/*
 * Runtime annotation on a view class naming the presenter class that Utils.processViewModel
 * creates and links both ways with the view.
 */
package io.cess.core.mvvm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Presenter {
	Class<? extends BasePresenter> value();
}
