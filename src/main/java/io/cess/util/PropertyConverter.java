package io.cess.util;

import java.lang.reflect.Type;

/**
 * 属性复制时的转换器，实现类需有公开的无参构造
 * 
 * @param <TS>
 *            源类型
 * @param <TV>
 *            目标类型
 */
public interface PropertyConverter<TS, TV>
{
	/**
	 * 转换
	 * 
	 * @param source
	 *            源值
	 * @param type
	 *            要求的目标类型
	 * @param strategy
	 *            复制策略
	 * @return 目标值
	 */
	TV converter(TS source, Type type, PropertyUtil.Strategy strategy);
}
