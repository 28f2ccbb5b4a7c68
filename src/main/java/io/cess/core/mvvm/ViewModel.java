/*
 * Runtime annotation naming the view model class that Utils.processViewModel creates and passes to
 * the bind presenter and the bind view.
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
public @interface ViewModel {
	Class<? extends BaseViewModel> value();
}
