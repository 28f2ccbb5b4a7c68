package io.cess.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 一条转换声明，只作为 {@link PropertyConverts} 的元素
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface PropertyConvert
{
	/**
	 * 目标类
	 */
	Class<?> destCls();

	/**
	 * 转换器类
	 */
	Class<? extends PropertyConverter> converter();
}
