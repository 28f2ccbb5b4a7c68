/*
 * Marks the fields, private ones included, that HttpPackage.getParams collects, keyed by this name
 * or by the field name.
 */
package io.cess.comm.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据包中作为请求参数发送的字段；value 为参数名，空时用字段名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpParam
{
	String value() default "";
}
