/*
 * Reduces any reflection Type to a Class by recursion: a parameterized type to its raw class, a
 * generic array to the array class of its component's raw class, a wildcard or type variable to
 * its first bound.
 */
package io.cess.util;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * 类型工具
 */
public class ClsUtil
{
	/**
	 * 取类型的原始类
	 * 
	 * @param type
	 *            类型
	 * @return 原始类，type 为 null 时为 null
	 */
	public static Class<?> getRawCls(Type type)
	{
		if (type == null)
			return null;
		if (type instanceof Class)
			return (Class<?>) type;
		if (type instanceof ParameterizedType)
			return getRawCls(((ParameterizedType) type).getRawType());
		if (type instanceof GenericArrayType)
			return Array.newInstance(getRawCls(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
		if (type instanceof WildcardType)
			return getRawCls(((WildcardType) type).getUpperBounds()[0]);
		if (type instanceof TypeVariable)
			return getRawCls(((TypeVariable<?>) type).getBounds()[0]);
		return null;
	}
}
