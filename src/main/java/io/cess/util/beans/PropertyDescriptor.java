/*
 * Package-private fields and constructor: only code in this package creates and fills it.
 */
package io.cess.util.beans;

import java.lang.reflect.Method;

/**
 * 一个属性的名字与读写方法，由 {@link BeanInfo} 填写
 */
public class PropertyDescriptor
{
	String name;
	Method readMethod;
	Method writeMethod;

	PropertyDescriptor()
	{
	}
}
