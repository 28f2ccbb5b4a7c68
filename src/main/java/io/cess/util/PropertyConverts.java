/*
 * A runtime-retained annotation on a type that lists PropertyConvert entries through value(), so
 * reflection can read it.
 */
package io.cess.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 声明在源类上的转换器，对其子类同样有效
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PropertyConverts
{
	PropertyConvert[] value();
}
