/*
 * Runtime annotation on a package class; HttpPackage.getUrl returns its string unchanged.
 */
package io.cess.comm.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据包的请求地址，相对于通讯实现的基地址
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpPackageUrl
{
	String value();
}
