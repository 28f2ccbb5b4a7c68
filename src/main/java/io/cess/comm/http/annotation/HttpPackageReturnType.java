package io.cess.comm.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据包结果的类型：value 为原始类，parameterizedType 为其类型参数，
 * 如 (value = List.class, parameterizedType = Goods.class) 表示 List&lt;Goods&gt;
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpPackageReturnType
{
	Class<?> value();

	Class<?>[] parameterizedType() default {};
}
