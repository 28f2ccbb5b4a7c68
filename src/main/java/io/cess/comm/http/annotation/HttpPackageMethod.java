/*
 * Class-level runtime annotation that HttpPackage.getMethod reads to choose GET or POST.
 */
package io.cess.comm.http.annotation;

import io.cess.comm.http.HttpMethod;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据包的请求方法，没有此注解时为 POST
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpPackageMethod
{
	HttpMethod value();
}
